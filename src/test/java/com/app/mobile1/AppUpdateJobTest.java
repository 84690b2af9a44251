package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fennevo.mobile.common.activity.UpdateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The update check: the main screen asks the server about the installed version, and a newer
 * version that the server offers opens the update screen with it, whose link opens the official site.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class AppUpdateJobTest {

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateScreen() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject newer = new JsonObject();
            newer.addProperty("version", "1.1");
            newer.addProperty("status", "available");
            newer.addProperty("downloadUrl", "http://127.0.0.1:" + server.port() + "/files/app-1.1.apk");
            newer.addProperty("content", "Faster score lists");
            server.store.add("versions", newer);
            String site = "http://127.0.0.1:" + server.port() + "/site";
            server.store.object("config").getAsJsonObject("echat").addProperty("h5Url", site);
            AppStartTest.startToMainScreen(server);

            Intent update = AppStartTest.await(() -> {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started != null && UpdateActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
            }, 20);
            UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
            assertEquals("1.1", screen.pkgInfo.getVersion());
            assertEquals("Faster score lists", screen.pkgInfo.getContent());
            assertTrue(screen.updateDialog.isShowing());
            TextView link = screen.updateDialog.findViewById(ViewIds3.tv_update_agreement);
            assertEquals("官方网站", link.getText().toString());
            AppStartTest.tapOnScreen(link);
            assertEquals(site, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }
}
