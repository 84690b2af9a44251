package com.app.mobile1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.app.mobile1.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The WeChat pay callback: the entry screen that WeChat opens with a pay result is declared and
 * open to it, and takes the intent to the WeChat SDK, which here has no WeChat to vouch for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PayCallbackJobTest {

    @Test
    public void wechatsPayResultReachesTheDeclaredEntryScreen() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            // As WeChat addresses it: the app's package and the entry's class name.
            Intent result = new Intent().setClassName(RuntimeEnvironment.getApplication().getPackageName(), WXPayEntryActivity.class.getName());
            ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(result, 0);
            assertNotNull(entry);
            assertTrue(entry.activityInfo.exported);
            WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get();
            assertNotNull(screen.api);
        } finally {
            server.stop();
        }
    }
}
