package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd.ui.detail.activity.BaseMatchActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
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
            // The video's own back, always shown at its top, shows its picture, and its tap leaves
            // the room (the floating-window prompt already seen once).
            KvStorage.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
            ImageView back = back(player);
            assertNotNull(back.getDrawable());
            leaveByBack(room, back);
        } finally {
            server.stop();
        }
    }

    /**
     * Rooms of the test's own: 596's and 598's, with an opening message, play their own streams,
     * show the message and, played in full screen, each leave it by a tap on the video's back;
     * 597's and 599's, whose streams fail (no media), each leave the room by
     * their back while 重试 shows.
     */
    @Test
    public void aRoomInFullScreenAndARoomWhoseStreamFailsAreLeftByTheirBack() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int anchor = 596; anchor <= 599; anchor++) {
                LiveRoomJobTest.ownRoom(server, String.valueOf(anchor), 9000 + anchor, 1586 - anchor);
            }
            String streams = "http://127.0.0.1:" + server.port() + "/live/";
            for (int roomId : new int[]{9596, 9598}) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(streams + roomId + ".flv"),
                        new ShadowMediaPlayer.MediaInfo(600_000, 0));
                JsonObject room = server.store.find("rooms", "roomId", String.valueOf(roomId));
                room.addProperty("openingMessage", "Kick-off talk in room " + roomId);
                room.addProperty("openingMessageStatus", "1");
            }
            KvStorage.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AnchorHotFragment football = LiveCategoryJobTest.openFootballTab(main);
            for (int row = 0; row < 4; row++) {
                int at = row;
                // Frames come only as the clock moves on, so that the opening message slides in over seconds.
                ShadowChoreographer.setPaused(row % 2 == 0);
                AppStartTest.tapOnScreen(await(() -> football.recyclerView.getChildAt(at)));
                GroupChainCreateActivity room = Robolectric.buildActivity(GroupChainCreateActivity.class,
                        AppStartTest.awaitStarted(main, GroupChainCreateActivity.class)).setup().get();
                if (row % 2 == 0) {
                    EditText message = AppStartTest.shown(() -> {
                        // Half a second of the room's frames each look: the message slides in over four seconds.
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
                        return room.findViewById(R.id.fl_container).findViewById(R.id.tvFocusText);
                    });
                    assertEquals("Kick-off talk in room " + (9596 + row), message.getText().toString());
                    ShadowChoreographer.setPaused(false);
                }
                DKVideoView<?> player = await(() -> find(room.getWindow().getDecorView()));
                if (row % 2 == 0) {
                    await(() -> player.getCurrentPlayState() == DKVideoView.STATE_PLAYING ? Boolean.TRUE : null);
                    assertEquals(streams + (9596 + row) + ".flv", player.getmUrl());
                    AppStartTest.tapOnScreen(player);
                    AppStartTest.tapOnScreen(AppStartTest.shown(() -> player.findViewById(ControlIds.iv_full_screen)));
                    assertTrue(player.isFullScreen());
                    AppStartTest.tapOnScreen(back(player));
                    assertFalse(player.isFullScreen());
                } else {
                    TextView retry = AppStartTest.shown(() -> player.findViewById(R.id.status_btn));
                    assertEquals("重试", retry.getText().toString());
                    leaveByBack(room, back(player));
                }
                room.finish();
            }
        } finally {
            server.stop();
        }
    }

    /** The video's own back, once it shows. */
    private static ImageView back(DKVideoView<?> player) throws Exception {
        return AppStartTest.shown(() -> {
            for (int i = 0; i < player.getVideoController().getChildCount(); i++) {
                if (player.getVideoController().getChildAt(i) instanceof AnchorBackView) {
                    return player.getVideoController().getChildAt(i).findViewById(R.id.back);
                }
            }
            return null;
        });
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

    /**
     * A football match and a basketball game of the test's own, each with a room of the test's own
     * on air for it: the detail's 直播 tab lists that room's anchor first, and a tap opens the room.
     */
    @Test
    public void aMatchDetailsLiveTabListsItsRoomsAnchorAndOpensTheRoom() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MatchScoresJobTest.ownMatch(server, 3001, 3981, "Lakeside Rangers");
            MatchScoresJobTest.ownMatch(server, 3004, 3982, "Harbor Sharks");
            LiveRoomJobTest.ownRoom(server, "581", 9081, 10).addProperty("matchId", 3981);
            LiveRoomJobTest.ownRoom(server, "582", 9082, 10).addProperty("matchId", 3982);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            BaseMatchActivity football = MatchDetailJobTest.openDetail(main, MatchScoresJobTest.footballList(main),
                    CollectionManageActivity.class, ViewIds4.ll_match_item, 3981);
            openRoomFromLiveTab(football, "581");
            football.finish();
            MatchListFragment5 basketball = (MatchListFragment5) BasketballListJobTest.basketballPage(main).fragments.get(0);
            openRoomFromLiveTab(BasketballListJobTest.openDetail(main, basketball, 3982), "582");
        } finally {
            server.stop();
        }
    }

    /** The back tapped as a user's comes: the room takes none within 600 ms of its start. It leaves the room. */
    private static void leaveByBack(GroupChainCreateActivity room, View back) throws Exception {
        await(() -> System.currentTimeMillis() - room.startTimeMillis >= 600 ? room : null);
        AppStartTest.tapOnScreen(back);
        assertTrue(room.isFinishing());
    }

    /** The detail's 直播 tab, picked: its first card names the anchor, and tapped opens their room, titled with their id. */
    private static void openRoomFromLiveTab(BaseMatchActivity detail, String anchorId) throws Exception {
        RecyclerView cards = (RecyclerView) BasketballListJobTest.pickTab(detail, LiveFragmentFactory.class).getView();
        TextView nick = await(() -> cards.getChildCount() > 0 ? cards.getChildAt(0).findViewById(IdRes3.tv_nick) : null);
        assertEquals("Anchor " + anchorId, nick.getText().toString());
        AppStartTest.tapOnScreen(cards.getChildAt(0));
        GroupChainCreateActivity room = Robolectric.buildActivity(GroupChainCreateActivity.class,
                AppStartTest.awaitStarted(detail, GroupChainCreateActivity.class)).setup().get();
        TextView shownId = AppStartTest.shown(() -> room.findViewById(R.id.tvFollow2));
        await(() -> ("主播ID:" + anchorId).contentEquals(shownId.getText()) ? true : null);
        room.finish();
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
