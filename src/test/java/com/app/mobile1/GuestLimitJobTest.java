package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fennevo.mobile.common.manager.VideoPlayManager;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A guest plays match 3001's live stream from its detail screen: the player gets the stand-in's
 * stream address, and after two minutes of watching the login prompt comes up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class GuestLimitJobTest {

    @Test
    public void aGuestWatchesTheStreamUntilTheLoginPrompt() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            CollectionManageActivity detail = MatchDetailJobTest.openMatch3001(AppStartTest.startToMainScreen(server));
            await(() -> "North City".contentEquals(detail.hostNameText.getText()) ? true : null);

            AppStartTest.tapOnScreen(detail.videoLayout);
            String url = await(() -> detail.getVideoView() == null ? null : detail.getVideoView().getmUrl());
            assertEquals("http://127.0.0.1:" + server.port() + "/live/3001.m3u8", url);
            VideoPlayManager limit = VideoPlayManager.getInstance();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
            assertFalse(limit.loginDialog != null && limit.loginDialog.isDialogShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            assertTrue(limit.loginDialog.isDialogShowing());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
