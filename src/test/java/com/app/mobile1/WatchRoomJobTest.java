package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.ApiServer;

/**
 * Anchor 501's room, opened from the live tab's football list: the player plays the room's stream,
 * and the room's 数据 button slides out the score panel of its match (3001, football).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class WatchRoomJobTest {

    @Test
    public void aRoomFromTheLiveHomePlaysAndShowsItsScorePanel() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The device's media: the stream the stand-in names for room 9001.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/live/9001.flv"),
                    new ShadowMediaPlayer.MediaInfo(600_000, 0));
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AnchorHotFragment hot = LiveCategoryJobTest.openFootballTab(main);
            AppStartTest.tapOnScreen(await(() -> hot.recyclerView.getChildAt(0)));

            Intent open = shadowOf(main).getNextStartedActivity();
            GroupChainCreateActivity room = Robolectric.buildActivity(GroupChainCreateActivity.class, open).setup().get();
            DKVideoView<?> player = await(() -> find(room.getWindow().getDecorView()));
            await(() -> player.getCurrentPlayState() == DKVideoView.STATE_PLAYING ? Boolean.TRUE : null);
            openScorePanel(room, await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), LiveScoreFootballFragment.class)));
        } finally {
            server.stop();
        }
    }

    /** A basketball room (anchor 502's) and a tennis one (anchor 503's, gone live on match 3012) slide out their sports' score panels. */
    @Test
    public void basketballAndTennisRoomsShowTheirScorePanels() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.find("anchors", "anchorId", "503").addProperty("liveStatus", "1");
            server.store.find("rooms", "roomId", "9003").addProperty("matchId", 3012);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AnchorHotFragment basketball = LiveCategoryJobTest.openCategoryTab(main, "Basketball");
            AppStartTest.tapOnScreen(await(() -> basketball.recyclerView.getChildAt(0)));
            GroupChainCreateActivity room = Robolectric.buildActivity(GroupChainCreateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            LiveScoreBasketballFragment panel = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), LiveScoreBasketballFragment.class));
            assertEquals(3004, await(() -> panel.matchItem).getMatchId());
            openScorePanel(room, panel);

            AnchorHotFragment football = LiveCategoryJobTest.openFootballTab(main);
            AppStartTest.tapOnScreen(await(() -> football.recyclerView.getChildAt(1)));
            GroupChainCreateActivity tennisRoom = Robolectric.buildActivity(GroupChainCreateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            LiveScoreTennisBallFragment tennis = await(() -> AnchorZoneJobTest.find(tennisRoom.getSupportFragmentManager(), LiveScoreTennisBallFragment.class));
            assertEquals(3012, await(() -> tennis.matchItem).getMatchId());
            openScorePanel(tennisRoom, tennis);
        } finally {
            server.stop();
        }
    }

    /** The room's 数据 button, tapped, slides the score panel out on screen, and the button turns to 主播. */
    private static void openScorePanel(GroupChainCreateActivity room, Fragment panel) throws Exception {
        LiveRoomFragment4 side = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), LiveRoomFragment4.class));
        assertEquals("数据", side.titleText.getText().toString());
        AppStartTest.tapOnScreen(side.dataPanel);
        AppStartTest.shown(() -> panel.getView());
        AppStartTest.settle(room.getWindow().getDecorView());
        assertEquals("主播", side.titleText.getText().toString());
    }

    static DKVideoView<?> find(View view) {
        if (view instanceof DKVideoView) {
            return (DKVideoView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DKVideoView<?> found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
