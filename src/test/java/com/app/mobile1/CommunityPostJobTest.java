package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.app.mobile1.app.ui.splash.SplashActivity;
import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity;
import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * A user logged in by SMS code writes a post in the post editor and sends it; the community post
 * list read back through its view model carries the post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class CommunityPostJobTest {

    @Test
    public void aLoggedInUsersPostComesBackInTheCommunityList() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            startToMainScreen(server);

            // Log in as the login screen does: an SMS code, read off the "phone", then the login.
            String phone = "13800000001";
            LoginViewModel login = new LoginViewModel(RuntimeEnvironment.getApplication());
            login.sendVerifyCode(phone, "86");
            String code = await(() -> server.store.issuedCode(phone));
            login.loginByPhone(phone, code, "86", null, null);
            UserInfo user = await(() -> login.loginResult.getValue()).getData();
            assertNotNull(user);
            UserSession.setUserInfo(user);
            assertTrue(UserSession.isLogin());

            // The post editor: text typed, send tapped; a published post closes the editor.
            Intent editor = new Intent(RuntimeEnvironment.getApplication(), LiveShootingEmptyActivity.class).putExtra("circleId", -1L);
            LiveShootingEmptyActivity activity = Robolectric.buildActivity(LiveShootingEmptyActivity.class, editor).setup().get();
            String text = "Late winner, what a match";
            ((EditText) activity.findViewById(ViewIds5.jk9)).setText(text);
            activity.findViewById(ViewIds5.jaw).performClick();
            await(() -> activity.isFinishing() ? Boolean.TRUE : null);

            // The community list, as its screen loads it.
            CommunityPostViewModel3 list = new CommunityPostViewModel3(RuntimeEnvironment.getApplication());
            list.refresh();
            List<CommunityPostList> posts = await(() -> list.listLiveData.getValue()).getData();
            CommunityPostList found = null;
            for (CommunityPostList post : posts) {
                if (text.equals(post.getContent())) {
                    found = post;
                }
            }
            assertNotNull("the published post is in the list", found);
            assertEquals(String.valueOf(user.getUid()), String.valueOf(found.userId));
        } finally {
            server.stop();
        }
    }

    /** The start as a user goes through it: launcher, privacy dialog agreed to, main screen. */
    private static void startToMainScreen(ApiServer server) throws Exception {
        DomainManager.getInstance().saveDomainBean(new DomainBean("127.0.0.1:" + server.port(), null, "A"));
        BuildEnv.setDebugEnabled(true);
        BuildEnv.setEnv(EnvironmentType.TEST.getValue());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog privacy = await(ShadowDialog::getLatestDialog);
        privacy.findViewById(R.id.jt).performClick();
        privacy.findViewById(R.id.jn).performClick();
        Intent next = await(() -> {
            Intent started = shadowOf(splash).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(GroupChatBubblePublishActivity.class.getName()) ? started : null;
        });
        Robolectric.buildActivity(GroupChatBubblePublishActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, with time for the background threads, until poll has an answer. */
    private static <T> T await(Callable<T> poll) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = poll.call();
            if (value != null) {
                return value;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
