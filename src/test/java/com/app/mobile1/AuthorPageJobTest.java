package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd1.widget.InfoListZoneItemView;
import com.fennevo.mobile.kqd1.widget.InfoVideoListZoneItemView;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.user.ui.account.activity.BasicInfoQRActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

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
 * An author's page opens with its tabs; the user follows the author from it, and reports the
 * author for a reason picked from the title bar's more menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class AuthorPageJobTest {

    @Test
    public void anAuthorPageIsFollowedAndReported() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // Nothing on screen opens the page: no route, start method or intent names it, and
            // CpVipFloatPanelActivity.openQrCode, which the author taps of posts and tips call,
            // opens the user's homepage; its extras are the author's id and the tab kind.
            CpVipFloatPanelActivity page = openPage("1005", 1);
            await(() -> page.viewPager.getAdapter() != null && page.viewPager.getAdapter().getCount() > 0 ? Boolean.TRUE : null);
            assertEquals("Meadow Writer", page.nicknameText.getText().toString());

            AppStartTest.tapOnScreen(AppStartTest.shown(() -> page.followLayout));
            await(() -> server.store.marked("user", 1001L, "1005") ? Boolean.TRUE : null);

            // The more menu's report entry, then the first reason.
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> ((CommonTitleBar) page.findViewById(ViewIds5.ctb_title)).getRightCustomView()));
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> menu.getContentView().findViewById(ViewIds5.c2f)));
            RecyclerView reasons = await(() -> page.tipOffDialog.isShowing() ? page.tipOffDialog.findViewById(ViewIds3.rv_reason_list) : null);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> reasons.findViewHolderForAdapterPosition(0) == null ? null
                    : reasons.findViewHolderForAdapterPosition(0).itemView));
            JsonObject report = await(() -> server.store.list("postReports").isEmpty() ? null : server.store.list("postReports").get(0).getAsJsonObject());
            assertEquals(1005, report.get("authorId").getAsLong());
            assertEquals(51, report.get("reasonId").getAsInt());
            assertEquals(1001, report.get("userId").getAsLong());
        } finally {
            server.stop();
        }
    }

    /**
     * An expert's tip tab reads the figures of their settled tips, two of the test's own (a win and
     * a draw) beside the seed's loss, each word of its cards and tabs in place.
     */
    @Test
    public void anExpertsTipTabReadsTheirFigures() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            TipsHomeJobTest.addTip(server, "6151", "1002", "3003", "0", "Valley keep it tight").addProperty("result", "win");
            TipsHomeJobTest.addTip(server, "6152", "1002", "3003", "0", "Level at the end").addProperty("result", "draw");
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            CpVipFloatPanelActivity page = openPage("1002", 3);
            ProfileTabsFragment tips = await(() -> page.fragments.stream().filter(ProfileTabsFragment.class::isInstance)
                    .map(ProfileTabsFragment.class::cast).findFirst().orElse(null));
            MaterialStatisticsFragment figures = await(() -> tips.viewPager == null || tips.viewPager.getAdapter() == null ? null
                    : (MaterialStatisticsFragment) ((TabFragmentPagerAdapter) tips.viewPager.getAdapter()).getItem(0));
            assertEquals("1   1   1", await(() -> figures.subtitleText == null || figures.subtitleText.length() == 0 ? null
                    : figures.subtitleText.getText().toString()));
            AppStartTest.assertNoNullShown(page.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /**
     * Two video articles of the test's own on an author's page, reached from the main screen: a tap
     * on each row's cover plays its video in the row, the player shown with a size, and its controls;
     * each row's mute takes one tap, the first row's cover and start come back and play it again,
     * and play takes its tap in full screen.
     */
    @Test
    public void anAuthorsVideoArticlePlaysInItsRow() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // An editor's page has the 头条 tab.
            server.store.find("users", "uid", "1002").addProperty("isEditor", 1);
            for (String id : new String[]{"8191", "8192"}) {
                JsonObject news = server.store.find("news", "id", "8002").deepCopy();
                news.addProperty("id", id);
                news.addProperty("userId", 1002L);
                news.addProperty("playUrl", "http://127.0.0.1:" + server.port() + "/videos/" + id + ".mp4");
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(news.get("playUrl").getAsString()), new ShadowMediaPlayer.MediaInfo(600_000, 0));
                server.store.add("news", news);
            }
            BasicInfoQRActivity page = MicroVideoJobTest.openAuthorPage(server);
            InfoZonePublishFragment articles = MicroVideoJobTest.openTab(page, "头条");
            // Newest first: 8192's row, then 8191's. Each row's video plays with sound, and its mute
            // button's one tap silences it and turns the button's picture.
            DKVideoView<?> player = articles.playerHelper.player;
            for (int row : new int[]{1, 0}) {
                InfoVideoListZoneItemView item = (InfoVideoListZoneItemView) AppStartTest.shown(() -> articles.recyclerView.getChildCount() == 2
                        ? articles.recyclerView.getChildAt(row) : null);
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> item.getNewsPrepareView().findViewById(R.id.start_play)));
                AppStartTest.shown(() -> player.getParent() == item.getPlayerContainer() ? player : null);
                await(() -> player.getCurrentPlayState() == DKVideoView.STATE_PLAYING ? Boolean.TRUE : null);
                assertEquals("http://127.0.0.1:" + server.port() + "/videos/819" + (2 - row) + ".mp4", player.getmUrl());
                ImageView mute = AppStartTest.shown(() -> player.findViewById(R.id.iv_mute));
                assertFalse(player.isMute());
                Drawable before = mute.getDrawable().getCurrent();
                AppStartTest.tapOnScreen(mute);
                assertTrue(player.isMute());
                assertNotSame(before, mute.getDrawable().getCurrent());
            }
            // 8191's row, played before, shows its cover and start (its picture) again, and its start plays it there.
            InfoVideoListZoneItemView first = (InfoVideoListZoneItemView) articles.recyclerView.getChildAt(1);
            ImageView start = AppStartTest.shown(() -> first.getNewsPrepareView().findViewById(R.id.start_play));
            assertNotNull(start.getDrawable());
            AppStartTest.tapOnScreen(start);
            AppStartTest.shown(() -> player.getParent() == first.getPlayerContainer() ? player : null);
            await(() -> player.getCurrentPlayState() == DKVideoView.STATE_PLAYING && player.getmUrl().endsWith("/8191.mp4") ? Boolean.TRUE : null);
            // A tap on the playing video shows its controls, each a picture with a size; in full
            // screen, play (not the title's back) takes its tap and pauses the video.
            AppStartTest.tapOnScreen(player);
            for (int control : new int[]{R.id.iv_play, R.id.fullscreen}) {
                assertNotNull(AppStartTest.shown(() -> (ImageView) player.findViewById(control)).getDrawable());
            }
            AppStartTest.tapOnScreen(player.findViewById(R.id.fullscreen));
            assertTrue(player.isFullScreen());
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> articles.playerHelper.vodControlView.findViewById(R.id.iv_play)));
            assertEquals(DKVideoView.STATE_PAUSED, player.getCurrentPlayState());
            assertTrue(player.isFullScreen());
        } finally {
            server.stop();
        }
    }

    /** A text article of the test's own on an author's page: a tap on its row's action area, on the row's like, likes it. */
    @Test
    public void anAuthorsTextArticleIsLikedFromItsRow() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.find("users", "uid", "1002").addProperty("isEditor", 1);
            JsonObject news = server.store.find("news", "id", "8001").deepCopy();
            news.addProperty("id", "8193");
            news.addProperty("userId", 1002L);
            server.store.add("news", news);
            InfoZonePublishFragment articles = MicroVideoJobTest.openTab(MicroVideoJobTest.openAuthorPage(server), "头条");
            Callable<InfoListZoneItemView> row = () -> articles.recyclerView.getChildAt(0) instanceof InfoListZoneItemView
                    ? (InfoListZoneItemView) articles.recyclerView.getChildAt(0) : null;
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> row.call() == null ? null : row.call().actionArea));
            await(() -> "1".contentEquals(row.call().functionView.likeCountText.getText()) ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    /** The user's homepage, as the author taps of posts and tips would open it on the tab of the type. */
    private static CpVipFloatPanelActivity openPage(String userId, int type) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CpVipFloatPanelActivity.class)
                .putExtra("userId", userId).putExtra("type", type);
        return Robolectric.buildActivity(CpVipFloatPanelActivity.class, open).setup().get();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
