package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.mobile.user.ui.login.ThirdBindPhoneActivity;
import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile.user.data.ThirdLoginData;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.ApiServer;

/**
 * A third-party sign-in whose account has no phone yet: the login screen opens the bind screen
 * with the sign-in's data, the phone's code binds it, and the login screen logs the user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ThirdPartyBindJobTest {

    @Test
    public void anUnboundSignInBindsAPhoneAndLogsIn() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, new Intent()).setup().get();
            // What the sign-in service hands over for an account not yet bound (its SDK is a stand-in).
            ThirdLoginData signIn = new Gson().fromJson(
                    "{\"platform\":7,\"thirdType\":\"wechat\",\"openId\":\"wx-open-77\",\"nickName\":\"Winger\",\"isBind\":false}",
                    ThirdLoginData.class);
            ThirdBindPhoneActivity.start(login, signIn);
            ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
            ThirdBindPhoneActivity bind = Robolectric.buildActivity(ThirdBindPhoneActivity.class, next.intent).setup().get();

            bind.phoneInput.setText("13900000007");
            bind.findViewById(IdRes4.send_code).performClick();
            String code = await(() -> server.store.issuedCode("13900000007"));
            bind.codeInput.setText(code);
            bind.findViewById(IdRes4.submit).performClick();
            await(() -> bind.isFinishing() ? Boolean.TRUE : null);

            ShadowActivity done = shadowOf(bind);
            assertEquals(Activity.RESULT_OK, done.getResultCode());
            shadowOf(login).receiveResult(next.intent, done.getResultCode(), done.getResultIntent());
            assertTrue(UserSession.isLogin());
            assertEquals("13900000007", UserSession.getUserInfo().getMobile());
            assertEquals("Winger", UserSession.getUserInfo().getNickName());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
