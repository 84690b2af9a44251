package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity;
import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
            AppStartTest.startToMainScreen(server);

            UserInfo user = AppStartTest.logIn(server, "13800000001");
            assertNotNull(user);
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

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
