package com.app.mobile1;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.fennevo.mobile.user.ui.account.activity.MessageListActivity;
import com.fennevo.mobile.user.ui.account.activity.VivoOutsideFeedActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * A logged-in user verifies the account's phone from the account info screen: a code is sent to
 * the number, typed and confirmed, and the check logs the user out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PhoneVerifyJobTest {

    @Test
    public void theCodeSentToTheAccountsPhoneLogsOut() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");

            VivoOutsideFeedActivity info = ProfileEditJobTest.openAccountInfo(main);
            AppStartTest.tapOnScreen(info.findViewById(ViewIds6.stv_message));
            Intent next = shadowOf(info).getNextStartedActivity();
            MessageListActivity verify = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();

            // The send button, through the captcha, has a code sent to the account's number.
            AppStartTest.tapOnScreen(verify.sendCodeView);
            String code = await(() -> server.store.issuedCode("13800000002"));
            verify.codeInput.setText(code);
            AppStartTest.tapOnScreen(verify.submitButton);
            Dialog confirm = await(ShadowDialog::getLatestDialog);
            AppStartTest.tapOnScreen(confirm.findViewById(ViewIds3.tv_dialog_confirm));

            await(() -> UserSession.isLogin() ? null : Boolean.TRUE);
            assertFalse(UserSession.isLogin());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
