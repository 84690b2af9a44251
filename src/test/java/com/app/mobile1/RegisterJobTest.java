package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.app.mobile.user.ui.login.UserRegisterActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A new user opens registration from the login screen: the number's code leads to the second
 * step, whose nickname and password make the account and log it in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class RegisterJobTest {

    @Test
    public void aNewNumberRegistersWithANicknameAndPassword() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserLoginActivity login = AppStartTest.openLogin(main);
            AppStartTest.tapOnScreen(login.helpTextView);
            Intent next = shadowOf(login).getNextStartedActivity();
            UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class, next).setup().get();

            register.etPhone.setText("13900000009");
            AppStartTest.tapOnScreen(register.tvSendCode);
            String code = await(() -> server.store.issuedCode("13900000009"));
            register.etCode.setText(code);
            AppStartTest.tapOnScreen(register.cbAgree);
            AppStartTest.tapOnScreen(register.btnNext);
            await(() -> register.isCodeStep ? Boolean.TRUE : null);
            assertEquals(View.VISIBLE, register.codeLayout.getVisibility());

            register.etNickname.setText("Striker7");
            register.etPassword.setText("goal2026");
            AppStartTest.tapOnScreen(register.btnSubmit);
            await(() -> register.isFinishing() ? Boolean.TRUE : null);
            assertTrue(UserSession.isLogin());
            assertEquals("Striker7", UserSession.getUserInfo().getNickName());
            assertEquals("13900000009", UserSession.getUserInfo().getMobile());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
