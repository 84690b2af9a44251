package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.fennevo.mobile.common.activity.UpdateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Predicate;

import server.ApiServer;

/**
 * The update check: the main screen asks the server about the installed version, and a newer
 * version that the server offers opens the update screen with it, whose link opens the official site.
 * Its confirm downloads the apk in the progress dialog, from a host of the test's own that answers
 * each download only when the test does, so that the dialog is seen while the download runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class AppUpdateJobTest {

    private static final Predicate<Intent> INSTALL = started -> "application/vnd.android.package-archive".equals(started.getType());

    @Test
    public void aNewerVersionOnTheServerOpensTheUpdateScreen() throws Exception {
        ApiServer server = ApiServer.start(0);
        try (ServerSocket apkHost = new ServerSocket(0)) {
            // A latest version marked available is offered as a forced update.
            JsonObject newer = version("1.1", "available", apkHost);
            newer.addProperty("content", "Faster score lists");
            server.store.add("versions", newer);
            String site = "http://127.0.0.1:" + server.port() + "/site";
            server.store.object("config").getAsJsonObject("echat").addProperty("h5Url", site);
            UpdateActivity screen = updateScreen(server);
            assertEquals("1.1", screen.pkgInfo.getVersion());
            assertEquals("Faster score lists", screen.pkgInfo.getContent());
            assertTrue(screen.updateDialog.isShowing());
            TextView link = screen.updateDialog.findViewById(ViewIds3.tv_update_agreement);
            assertEquals("官方网站", link.getText().toString());
            AppStartTest.tapOnScreen(link);
            assertEquals(site, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

            // The progress dialog's buttons stay hidden while the download runs; a failed download
            // shows the confirm, whose tap downloads again, and an ended one shows it to install.
            Socket download = startDownload(screen, apkHost);
            View buttons = screen.progressDialog.findViewById(ViewIds3.ll_update_progress);
            TextView confirm = screen.progressDialog.findViewById(ViewIds3.tv_update_confirm);
            AppStartTest.settle(buttons.getRootView());
            assertFalse(confirm.isShown());
            answer(download, 404, new byte[0]);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> confirm));
            assertFalse(screen.progressDialog.findViewById(ViewIds3.tv_update_cancel).isShown());
            assertFalse(buttons.isShown());
            answer(nextDownload(apkHost), 200, new byte[1_100_000]);
            AppStartTest.await(() -> confirm.isShown() && "Update install".contentEquals(confirm.getText()) ? true : null, 20);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            AppStartTest.tapOnScreen(confirm);
            nextStarted(INSTALL);

            // The download's notification, tapped, opens the update screen again as a forced update, with no cancel.
            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            shadowOf(notifications).getNotification(100).contentIntent.send();
            UpdateActivity reopened = Robolectric.buildActivity(UpdateActivity.class, nextStarted(started -> started.getComponent() != null
                    && UpdateActivity.class.getName().equals(started.getComponent().getClassName()))).setup().get();
            assertTrue(reopened.updateDialog.isShowing());
            assertFalse(reopened.updateDialog.findViewById(ViewIds3.tv_update_cancel).isShown());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNormalUpdatesDownloadIsStoppedOrGoesOnByTheProgressDialogsButtons() throws Exception {
        ApiServer server = ApiServer.start(0);
        try (ServerSocket apkHost = new ServerSocket(0)) {
            // A latest version marked deprecated is offered as a normal update.
            server.store.add("versions", version("1.2", "deprecated", apkHost));
            UpdateActivity screen = updateScreen(server);
            Socket download = startDownload(screen, apkHost);
            TextView cancel = screen.progressDialog.findViewById(ViewIds3.tv_update_cancel);
            assertEquals("Confirm", AppStartTest.shown(() -> screen.progressDialog.<TextView>findViewById(ViewIds3.tv_update_confirm)).getText().toString());
            assertEquals("Cancel", AppStartTest.shown(() -> cancel).getText().toString());
            AppStartTest.tapOnScreen(cancel);
            assertTrue(screen.isFinishing());
            assertFalse(UpdateManager.getInstance().isDownloading());
            download.close();

            // Opened again, its confirm leaves the download to go on and installs the apk once it ends.
            UpdateActivity again = Robolectric.buildActivity(UpdateActivity.class, screen.getIntent()).setup().get();
            download = startDownload(again, apkHost);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> again.progressDialog.findViewById(ViewIds3.tv_update_confirm)));
            assertTrue(again.isFinishing());
            assertTrue(UpdateManager.getInstance().isDownloading());
            answer(download, 200, new byte[1_100_000]);
            nextStarted(INSTALL);
        } finally {
            server.stop();
        }
    }

    /** A newer version the server lists, its apk on the test's host. */
    private static JsonObject version(String name, String status, ServerSocket apkHost) {
        JsonObject version = new JsonObject();
        version.addProperty("version", name);
        version.addProperty("status", status);
        version.addProperty("downloadUrl", "http://127.0.0.1:" + apkHost.getLocalPort() + "/app-" + name + ".apk");
        return version;
    }

    /** The update screen that the main screen's check opens. */
    private static UpdateActivity updateScreen(ApiServer server) throws Exception {
        // The apk's provider keeps the paths of the first app that this JVM ran, another test's files.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // A new start has a new update manager, not the one of the app that this JVM ran before.
        UpdateManager.instance = null;
        AppStartTest.startToMainScreen(server);
        Intent update = nextStarted(started -> started.getComponent() != null
                && UpdateActivity.class.getName().equals(started.getComponent().getClassName()));
        return Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
    }

    private static Intent nextStarted(Predicate<Intent> wanted) throws Exception {
        return AppStartTest.await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && wanted.test(started) ? started : null;
        }, 20);
    }

    /** Taps the update dialog's confirm, which opens the progress dialog and starts the download. */
    private static Socket startDownload(UpdateActivity screen, ServerSocket apkHost) throws Exception {
        AppStartTest.tapOnScreen(screen.updateDialog.findViewById(ViewIds3.tv_update_confirm));
        assertTrue(screen.progressDialog.isShowing());
        return nextDownload(apkHost);
    }

    /** The next download the app asks the host for, its request read and left unanswered. */
    private static Socket nextDownload(ServerSocket apkHost) throws IOException {
        apkHost.setSoTimeout(20000);
        Socket download = apkHost.accept();
        InputStream request = download.getInputStream();
        for (int last = 0, read; last != 0x0d0a0d0a && (read = request.read()) >= 0; ) {
            last = last << 8 | read;
        }
        return download;
    }

    private static void answer(Socket download, int status, byte[] apk) throws IOException {
        try (Socket answered = download; OutputStream response = answered.getOutputStream()) {
            response.write(("HTTP/1.1 " + status + " " + (status == 200 ? "OK" : "Not Found") + "\r\nContent-Length: " + apk.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            response.write(apk);
        }
    }
}
