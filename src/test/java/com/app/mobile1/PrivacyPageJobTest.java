package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.web.WebActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * The web-page host: the start-up config names the stand-in, and the login screen's privacy link
 * opens the web screen on its page, served from this machine, with the app's JS bridge added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PrivacyPageJobTest {

    /** On the first start, before the start-up config names the pages' host, the splash dialog's links open the pages of this machine. */
    @Test
    public void theFirstStartsDialogLinksOpenThePagesFromThisMachine() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // A first start: no host kept from an earlier start-up config.
            ConfigManager2.getInstance().h5Url = "";
            AppStartTest.startSplash(server);
            Dialog privacy = AppStartTest.await(ShadowDialog::getLatestDialog, 20);
            String host = "http://127.0.0.1:" + server.port();
            AppStartTest.tapOnScreen(privacy.findViewById(R.id.jw));
            assertEquals(host + "/h5/privacy_policy.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("KEY_WEB_URL"));
            AppStartTest.tapOnScreen(privacy.findViewById(R.id.jx));
            assertEquals(host + "/h5/user_agreement.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("KEY_WEB_URL"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePrivacyLinkLoadsThePageFromThisMachineWithTheBridge() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.await(() -> ConfigManager2.getInstance().chatEnabled ? Boolean.TRUE : null, 20);
            UserLoginActivity login = AppStartTest.openLogin(main);
            AppStartTest.tapOnScreen(login.privacyPolicyView);

            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
            WebView view = AppStartTest.await(() -> ((WebViewFragment3) web.fragment).getWebView(), 20);
            String url = "http://127.0.0.1:" + server.port() + "/h5/privacy_policy.html";
            assertEquals(url, AppStartTest.await(() -> shadowOf(view).getLastLoadedUrl(), 20));
            assertNotNull(shadowOf(view).getJavascriptInterface("publicInterfaceJs"));

            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            assertTrue(page.getContentType().startsWith("text/html"));
            try (InputStream in = page.getInputStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("publicInterfaceJs.getAPPUserId()"));
            }
        } finally {
            server.stop();
        }
    }
}
