package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * Phone and password login on the login screen, against the API server stand-in: a wrong password
 * is refused with the server's message on the form, and the seed user's own password logs in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class LoginJobTest {

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLogsIn() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            assertFalse(UserSession.isLogin());
            UserLoginActivity login = AppStartTest.openLogin(main);

            // The password tab, as a user picks it; switching tabs clears the agreement box.
            AppStartTest.tapOnScreen((View) login.loginTabLayout.getTitleView(1).getParent());
            assertTrue(login.passwordLoginMode);
            AppStartTest.tapOnScreen(login.agreementCheckBox);
            login.phoneInput.setText("13800000001");
            login.passwordEditText.setText("wrong1");
            AppStartTest.tapOnScreen(login.loginButton);

            // Through the captcha and the server's refusal to the form's error line.
            TextView error = login.errorTextView;
            await(() -> error.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
            assertEquals("wrong account or password", error.getText().toString());
            assertEquals("", login.passwordEditText.getText().toString());
            assertFalse(UserSession.isLogin());

            // The seed user's own password, typed and sent with the button, past the form's
            // one-second guard against repeated taps.
            Thread.sleep(1000);
            login.passwordEditText.setText("password1");
            AppStartTest.tapOnScreen(login.loginButton);
            await(() -> UserSession.isLogin() && login.isFinishing() ? Boolean.TRUE : null);
            assertEquals("13800000001", UserSession.getUserInfo().getMobile());
            assertEquals("86", UserSession.getUserInfo().getAreaNo());
            assertFalse(UserSession.getUserInfo().getToken().isEmpty());
        } finally {
            server.stop();
        }
    }

    /** Logs the phone in from the login screen as a user does: its password tab, the agreement ticked, the button. */
    static void logInWithPassword(UserLoginActivity login, String phone, String password) throws Exception {
        AppStartTest.tapOnScreen((View) login.loginTabLayout.getTitleView(1).getParent());
        AppStartTest.tapOnScreen(login.agreementCheckBox);
        login.phoneInput.setText(phone);
        login.passwordEditText.setText(password);
        AppStartTest.tapOnScreen(login.loginButton);
        await(() -> UserSession.isLogin() && login.isFinishing() ? Boolean.TRUE : null);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
