package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.fennevo.mobile.R;
import com.fennevo.mobile.cast.engine.DlnaService;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.ApiServer;

/**
 * Casting a live room to a TV: the room's cast button opens the device list, whose search starts
 * the DLNA service; on this machine no device answers, so the list ends with none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class CastJobTest {

    @Test
    public void theCastButtonOpensTheDeviceListWhichFindsNone() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChainCreateActivity room = openPlayingRoom(server, AppStartTest.startToMainScreen(server));

            // A tap on the playing video shows its controls, the cast button among them.
            showControls(room);
            AppStartTest.tapOnScreen(room.findViewById(R.id.share_screen));
            DeviceListDialog dialog = AppStartTest.await(() -> {
                for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                    if (f instanceof DeviceListDialog && ((DeviceListDialog) f).getDialog() != null && ((DeviceListDialog) f).getDialog().isShowing()) {
                        return (DeviceListDialog) f;
                    }
                }
                return null;
            }, 20);

            AppStartTest.tapOnScreen(dialog.searchButton);
            Intent search = AppStartTest.await(() -> {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                return started == null || DlnaService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
            }, 20);
            Robolectric.buildService(DlnaService.class, search).create().startCommand(0, 1);
            AppStartTest.await(() -> dialog.progressLayout.getVisibility() == View.VISIBLE && !dialog.searching ? Boolean.TRUE : null, 20);
            assertTrue(dialog.devices.isEmpty());
            assertEquals(View.INVISIBLE, dialog.deviceList.getVisibility());
        } finally {
            server.stop();
        }
    }

    /** Anchor 501's room, opened from the live tab, its stream playing (the device's media: the stream the stand-in names for room 9001). */
    static GroupChainCreateActivity openPlayingRoom(ApiServer server, GroupChatBubblePublishActivity main) throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/live/9001.flv"),
                new ShadowMediaPlayer.MediaInfo(600_000, 0));
        return LiveCategoryJobTest.openFootballRoom(main);
    }

    static void showControls(GroupChainCreateActivity room) throws Exception {
        DKVideoView<?> player = AppStartTest.await(() -> WatchRoomJobTest.find(room.getWindow().getDecorView()), 20);
        AppStartTest.await(() -> player.getCurrentPlayState() == DKVideoView.STATE_PLAYING ? Boolean.TRUE : null, 20);
        View cast = room.findViewById(R.id.share_screen);
        AppStartTest.await(() -> cast.isShown() ? null : Boolean.TRUE, 20);
        AppStartTest.tapOnScreen(player);
        AppStartTest.settle(room.getWindow().getDecorView());
    }
}
