package com.app.mobile1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.fennevo.mobile.main.ui.activity.GroupChatJoinUserActivity;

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
 * Anchor 501's recording, tapped in the room's anchor zone, opens the recorded video screen and
 * plays on the player stand-in.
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
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
