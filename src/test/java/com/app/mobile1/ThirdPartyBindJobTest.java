package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.app.mobile.user.ui.login.ThirdBindPhoneActivity;
import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.ApiServer;

/**
 * WeChat sign-in from the login screen: the SDK's answer names an account; a new one goes to the
 * bind screen, where the phone's code binds it and the login screen logs the user in, and one bound
 * before logs in at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ThirdPartyBindJobTest {

    @Test
    public void anUnboundSignInBindsAPhoneAndABoundOneLogsIn() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // A guest's tap on the account tab's wallet entry opens the login screen.
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AccountFragment account = TipsHomeJobTest.tapTab(main, 4);
            AppStartTest.tapOnScreen(account.findViewById(IdRes4.vvc));
            Intent toLogin = AppStartTest.awaitStarted(main, UserLoginActivity.class);
            UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
            signInWithWeChat(login, "wx-code-77");
            // The bind screen, opened for its result (after WeChat's answer, which is among the starts).
            ShadowActivity.IntentForResult next = await(() -> {
                ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
                return started != null && started.requestCode == 1122 ? started : null;
            });
            ThirdBindPhoneActivity bind = Robolectric.buildActivity(ThirdBindPhoneActivity.class, next.intent).setup().get();

            // The area selector opens the country picker; Hong Kong, turned to on its wheel and
            // confirmed, takes the code's place, and its eight-digit number is bound under it.
            AppStartTest.tapOnScreen(bind.areaSelector);
            CountryCodePopup picker = (CountryCodePopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ViewGroup wheelUnderBar = (ViewGroup) picker.getContentView();
            for (int i = 0; i < picker.getCountryList().size(); i++) {
                if ("852".equals(picker.getCountryList().get(i).getStateCode())) {
                    ((NumberPicker) wheelUnderBar.getChildAt(1)).setValue(i);
                }
            }
            AppStartTest.tapOnScreen(((ViewGroup) wheelUnderBar.getChildAt(0)).getChildAt(1));
            assertEquals("+852", bind.areaCodeView.getText().toString());

            bind.phoneInput.setText("59000007");
            AppStartTest.tapOnScreen(bind.findViewById(IdRes4.send_code));
            String code = await(() -> server.store.issuedCode("59000007"));
            bind.codeInput.setText(code);
            AppStartTest.tapOnScreen(bind.findViewById(IdRes4.submit));
            await(() -> bind.isFinishing() ? Boolean.TRUE : null);

            ShadowActivity done = shadowOf(bind);
            assertEquals(Activity.RESULT_OK, done.getResultCode());
            shadowOf(login).receiveResult(next.intent, done.getResultCode(), done.getResultIntent());
            assertTrue(UserSession.isLogin());
            assertEquals("59000007", UserSession.getUserInfo().getMobile());
            assertEquals("852", UserSession.getUserInfo().getAreaNo());

            // The test's own account, user 1003, bound to a WeChat account before: it logs in at once.
            server.store.mark("third", "WX:wx-code-88", "1003", true);
            UserLoginActivity again = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
            signInWithWeChat(again, "wx-code-88");
            await(() -> "13800000003".equals(UserSession.getUserInfo().getMobile()) ? Boolean.TRUE : null);
            assertEquals(1003L, (long) UserSession.getUserInfo().getUid());
        } finally {
            server.stop();
        }
    }

    /**
     * The WeChat button tapped (this host has no WeChat, so the SDK reports it missing), then
     * WeChat's answer with the sign-in's code, sent as WeChat sends it, by the SDK's own message
     * sender to the app's package and its WeChat entry, which takes it.
     */
    @SuppressWarnings("unchecked")
    private static void signInWithWeChat(UserLoginActivity login, String code) throws Exception {
        AppStartTest.tapOnScreen(login.wechatLoginButton);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wx_login";
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = login.getPackageName();
        answer.targetClassName = "com.app.mobile1.wxapi.WXEntryActivity";
        answer.token = "com.tencent.mm.openapi.token";
        answer.content = "weixin://sendresp";
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        MMessageActV2.send(login, answer);
        // WeChat marks its answers with its token, which the SDK checks.
        Intent fromWeChat = shadowOf(login).getNextStartedActivity().putExtra("wx_token_key", answer.token);
        ResolveInfo entry = login.getPackageManager().resolveActivity(fromWeChat, 0);
        assertTrue(entry.activityInfo.exported);
        Activity opened = Robolectric.buildActivity((Class<Activity>) Class.forName(entry.activityInfo.name), fromWeChat).setup().get();
        assertTrue(opened.isFinishing());
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
