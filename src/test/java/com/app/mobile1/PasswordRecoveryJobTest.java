package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.mobile.user.ui.login.UserFindPassActivity;
import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.fennevo.mobile.baselib.data.UserInfo;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The login screen's forgotten-password link: the code sent to the number is checked, a new
 * password set with it logs the user in, and the new password logs in afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PasswordRecoveryJobTest {

    @Test
    public void aRecoveredPasswordLogsIn() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserLoginActivity login = AppStartTest.openLogin(main);
            // The password tab, as a user picks it, shows the forgotten password link.
            AppStartTest.tapOnScreen((View) login.loginTabLayout.getTitleView(1).getParent());
            AppStartTest.tapOnScreen(login.forgotPasswordView);
            Intent next = shadowOf(login).getNextStartedActivity();
            UserFindPassActivity find = Robolectric.buildActivity(UserFindPassActivity.class, next).setup().get();

            // The area code opens the country picker: the country under its wheel, confirmed,
            // takes the code's place, and China's, scrolled to from the name beside it, brings +86
            // back.
            TextView areaCode = find.findViewById(ViewIds6.tv_area_code);
            AppStartTest.tapOnScreen(areaCode);
            CountryCodePopup picker = (CountryCodePopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ViewGroup wheelUnderBar = (ViewGroup) picker.getContentView();
            View confirm = ((ViewGroup) wheelUnderBar.getChildAt(0)).getChildAt(1);
            AppStartTest.tapOnScreen(confirm);
            assertEquals("+" + picker.getCountryList().get(0).getStateCode(), areaCode.getText().toString());
            AppStartTest.tapOnScreen(find.findViewById(ViewIds6.tv_area_name));
            for (int i = 0; i < picker.getCountryList().size(); i++) {
                if ("86".equals(picker.getCountryList().get(i).getStateCode())) {
                    ((NumberPicker) wheelUnderBar.getChildAt(1)).setValue(i);
                }
            }
            AppStartTest.tapOnScreen(confirm);
            assertEquals("+86", areaCode.getText().toString());

            // Step one: the number, the code sent to it (through the captcha), checked. Each
            // step's button says what it does.
            assertTrue(((Button) find.findViewById(ViewIds6.btn_verify_code)).getText().length() > 0);
            ((EditText) find.findViewById(ViewIds6.et_account)).setText("13800000003");
            AppStartTest.tapOnScreen(find.findViewById(ViewIds6.tv_send_code));
            String code = await(() -> server.store.issuedCode("13800000003"));
            ((EditText) find.findViewById(ViewIds6.et_verify_code)).setText(code);
            AppStartTest.tapOnScreen(find.findViewById(ViewIds6.btn_verify_code));
            await(() -> find.findViewById(ViewIds6.ll_step_two).getVisibility() == View.VISIBLE ? Boolean.TRUE : null);

            // Step two: the new password, twice.
            assertTrue(((Button) find.findViewById(ViewIds6.btn_confirm)).getText().length() > 0);
            ((EditText) find.findViewById(ViewIds6.et_new_password)).setText("newpass33");
            ((EditText) find.findViewById(ViewIds6.et_confirm_password)).setText("newpass33");
            AppStartTest.tapOnScreen(find.findViewById(ViewIds6.btn_confirm));
            await(() -> find.isFinishing() ? Boolean.TRUE : null);
            assertTrue(UserSession.isLogin());
            assertEquals("13800000003", UserSession.getUserInfo().getMobile());

            LoginViewModel again = new LoginViewModel(RuntimeEnvironment.getApplication());
            again.loginByUsername("13800000003", "newpass33", "86");
            UserInfo user = await(() -> again.usernameLoginResult.getData());
            assertEquals("13800000003", user.getMobile());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 120);
    }
}
