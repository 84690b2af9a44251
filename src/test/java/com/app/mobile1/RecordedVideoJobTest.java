package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.fennevo.mobile.main.ui.activity.GroupChatJoinUserActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.google.gson.JsonParser;

import server.ApiServer;

/**
 * Anchor 501's recording, tapped in the room's anchor zone, opens the recorded video screen and
 * plays on the player stand-in; its two banners' close hides them and the room plays on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class RecordedVideoJobTest {

    @Test
    public void aRecordingOpensAndPlays() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The device's media: the recording the stand-in names.
            String url = "http://127.0.0.1:" + server.port() + "/records/7101.mp4";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600_000, 0));
            // Two banners of the test's own at the recorded room's position.
            for (String title : new String[]{"Bar Spring Cup", "Bar Night Final"}) {
                server.store.add("banners", JsonParser.parseString("{title: '" + title + "', img: '', link: '', position: '8', redirectType: '0'}").getAsJsonObject());
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            GroupChainCreateActivity room = LiveCategoryJobTest.openFootballRoom(main);
            AppStartTest.tapOnScreen(AnchorZoneJobTest.tab(room, "主播"));
            AnchorZoneFragment zone = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), AnchorZoneFragment.class));
            AnchorRecordFragment records = (AnchorRecordFragment) await(() -> zone.pagerAdapter).fragments.get(0);
            View dayRow = await(() -> records.recordList.getChildAt(0));
            AppStartTest.tapOnScreen(await(() -> ((RecyclerView) dayRow.findViewById(R.id.rv_records)).getChildAt(0)).findViewById(R.id.iv_record_cover));

            Intent open = shadowOf(room).getNextStartedActivity();
            GroupChatJoinUserActivity video = Robolectric.buildActivity(GroupChatJoinUserActivity.class, open).setup().get();
            DKVideoView<?> player = await(() -> video.videoView);
            await(() -> player.getCurrentPlayState() == DKVideoView.STATE_PLAYING ? Boolean.TRUE : null);

            // The banners' close hides them; past the carousel's next turn the room still plays.
            await(() -> video.userPresenter.banners.size() == 2 ? Boolean.TRUE : null);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> video.findViewById(IdRes3.j3p)));
            assertFalse(video.findViewById(IdRes3.rl_live_banner).isShown());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(DKVideoView.STATE_PLAYING, player.getCurrentPlayState());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
