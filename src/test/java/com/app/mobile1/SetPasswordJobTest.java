package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.user.ui.account.activity.GroupThresholdActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A new number's code login signs up and leads to setting a password, which then logs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class SetPasswordJobTest {

    @Test
    public void aNewUsersPasswordIsSetAndLogsIn() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserLoginActivity login = AppStartTest.openLogin(main);
            AppStartTest.tapOnScreen(login.agreementCheckBox);
            login.phoneInput.setText("13900000008");
            AppStartTest.tapOnScreen(login.sendCodeView);
            String code = await(() -> server.store.issuedCode("13900000008"));
            login.codeEditText.setText(code);
            AppStartTest.tapOnScreen(login.loginButton);
            Intent next = await(() -> shadowOf(login).getNextStartedActivity());
            assertEquals(GroupThresholdActivity.class.getName(), next.getComponent().getClassName());

            GroupThresholdActivity set = Robolectric.buildActivity(GroupThresholdActivity.class, next).setup().get();
            ((EditText) set.findViewById(IdRes4.new_password_edit)).setText("corner42");
            ((EditText) set.findViewById(IdRes4.confirm_password_edit)).setText("corner42");
            AppStartTest.tapOnScreen(set.findViewById(IdRes4.submit_button));
            await(() -> set.isFinishing() ? Boolean.TRUE : null);

            LoginViewModel again = new LoginViewModel(RuntimeEnvironment.getApplication());
            again.loginByUsername("13900000008", "corner42", "86");
            UserInfo user = await(() -> again.usernameLoginResult.getData());
            assertEquals("13900000008", user.getMobile());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
