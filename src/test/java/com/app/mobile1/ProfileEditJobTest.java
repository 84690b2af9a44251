package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.user.ui.account.activity.ChatWidgetsGuideActivity;
import com.fennevo.mobile.user.ui.account.activity.TransActivity;
import com.fennevo.mobile.user.ui.account.activity.VivoOutsideFeedActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * From the account info screen a user picks an avatar from the server's list and saves it, then
 * changes the mobile number with a code sent to the new one: the server stores both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ProfileEditJobTest {

    @Test
    public void anAvatarAndANewMobileAreStoredOnTheServer() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            VivoOutsideFeedActivity info = Robolectric.buildActivity(VivoOutsideFeedActivity.class).setup().get();

            // The avatar: the row opens the picker, the second image is tapped and saved.
            info.findViewById(ViewIds6.stv_account).performClick();
            Intent pick = await(() -> shadowOf(info).getNextStartedActivity());
            TransActivity picker = Robolectric.buildActivity(TransActivity.class, pick).setup().get();
            await(() -> picker.iconAdapter.getData().size() == 3 ? Boolean.TRUE : null);
            picker.iconAdapter.getOnItemClickListener().onItemClick(picker.iconAdapter, null, 1);
            picker.saveButton.performClick();
            String avatar = "http://127.0.0.1:" + server.port() + "/avatar/2.png";
            await(() -> avatar.equals(server.store.find("users", "uid", "1001").get("img").getAsString()) ? Boolean.TRUE : null);

            // The mobile: a code is sent to the new number, typed in and confirmed.
            info.findViewById(ViewIds6.stv_mobile).performClick();
            Intent change = shadowOf(info).getNextStartedActivity();
            ChatWidgetsGuideActivity mobile = Robolectric.buildActivity(ChatWidgetsGuideActivity.class, change).setup().get();
            mobile.mobileInput.setText("13900000009");
            mobile.sendCodeView.performClick();
            String code = await(() -> server.store.issuedCode("13900000009"));
            mobile.codeInput.setText(code);
            mobile.findViewById(ViewIds6.d0m).performClick();
            await(() -> mobile.isFinishing() ? Boolean.TRUE : null);
            assertEquals("13900000009", server.store.find("users", "uid", "1001").get("mobile").getAsString());
            assertEquals("13900000009", UserSession.getUserInfo().getMobile());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
