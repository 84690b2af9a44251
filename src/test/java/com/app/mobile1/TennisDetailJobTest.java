package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fennevo.mobile.common.webview.MatchWebView;
import com.fennevo.mobile.kqd.ui.a.tennis.AlphaEnterRoomDebugActivity;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreTennisBallSetLanguageDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreTennisBaseBallSetMatchRemainDialog;
import com.fennevo.mobile.kqd.ui.detail.activity.QrCResActivity;
import com.fennevo.mobile.kqd3.ui.activity.AlphaLivePlanDetailAct;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A tennis match's detail as a user opens it from the tennis page's list, which lists the test's
 * own match beside it: match 3012's header names the players and its match tab shows the games of
 * each set, as the server holds them. Two matches of its own show, from their points, their serve
 * figures, each set's tab with its game's points, and their 统计. The tennis settings' rows open
 * what they set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class TennisDetailJobTest {

    @Test
    public void aTennisMatchShowsItsSetScores() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // A tennis match of the test's own, listed beside the seed's.
            MatchScoresJobTest.ownMatch(server, 3012, 3912, "L. Duarte");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            LeagueTabsFragment tennis = MatchScoresJobTest.sportPage(main, LeagueTabsFragment.class);
            MatchListFragment5 list = await(() -> tennis.fragments.isEmpty() ? null : (MatchListFragment5) tennis.fragments.get(0));
            assertNotNull(BasketballListJobTest.rowView(list, 3912, IdRes2.ll_match_item));
            QrCResActivity detail = (QrCResActivity) MatchDetailJobTest.openDetail(main, list, QrCResActivity.class, IdRes2.ll_match_item, 3012);
            await(() -> "A. Novak".contentEquals(detail.hostNameText.getText()) ? true : null);
            assertEquals("M. Costa", detail.guestNameText.getText().toString());

            TennisMatchFragment match = BasketballListJobTest.pickTab(detail, TennisMatchFragment.class);
            LinearLayout home = await(() -> match.getView() == null ? null : match.getView().findViewById(R.id.ll_home));
            LinearLayout away = match.getView().findViewById(R.id.ll_away);
            await(() -> "6".equals(games(home, 1)) ? true : null);
            assertEquals("6 4 3 5", games(home, 1) + " " + games(away, 1) + " " + games(home, 2) + " " + games(away, 2));
            detail.finish();

            // The tennis settings, opened by the scores tab's settings button: the push row counts tennis's own pushes,
            // one of them off, and each row opens what it sets.
            PreferenceStore.putBoolean("t_attPushStarting_tenis", false);
            AlphaEnterRoomDebugActivity settings = ScoreSettingsJobTest.openSettings(main, AlphaEnterRoomDebugActivity.class);
            assertEquals("2/3", ((TextView) AppStartTest.shown(() -> settings.findViewById(ViewIds4.pushCountText))).getText().toString());
            ScoreSettingsJobTest.assertRowsOpen(settings, new Object[][] {{ViewIds4.languageRow, ViewIds4.languageText, ScoreTennisBallSetLanguageDialog.class},
                    {ViewIds4.pushRow, ViewIds4.pushCountText, ScoreBasketTennisBaseBallSetPushDialog.class},
                    {ViewIds4.livePlanRow, 0, AlphaLivePlanDetailAct.class}, {ViewIds4.livePlanEntry, 0, AlphaLivePlanDetailAct.class},
                    {ViewIds4.remindRow, ViewIds4.remindText, ScoreTennisBaseBallSetMatchRemainDialog.class}});
            ScoreSettingsJobTest.assertRemindSheetNamesItsPicks(settings, ViewIds4.remindRow, ViewIds4.remindText);
        } finally {
            server.stop();
        }
    }

    @Test
    public void twoTennisMatchesShowTheirServeFiguresPointsAndStatistics() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // Two tennis matches of the test's own, each point as its set, server, serve in (1
            // first, 2 second, 0 a double fault), winner and ace: 3913's host serves a game of
            // four aces, then in the second set wins the guest's double fault and loses the next
            // point; 3914's guest serves an ace, loses a first serve's point and double-faults.
            MatchScoresJobTest.ownMatch(server, 3012, 3913, "R. Lind");
            MatchScoresJobTest.ownMatch(server, 3012, 3914, "T. Berg");
            for (int[] point : new int[][]{{3913, 1, 1, 1, 1, 1}, {3913, 1, 1, 1, 1, 1}, {3913, 1, 1, 1, 1, 1}, {3913, 1, 1, 1, 1, 1},
                    {3913, 2, 2, 0, 1, 0}, {3913, 2, 2, 1, 2, 0}, {3914, 1, 2, 1, 2, 1}, {3914, 1, 2, 1, 1, 0}, {3914, 1, 2, 0, 1, 0}}) {
                server.store.add("tennisPoints", JsonParser.parseString(String.format("{matchId: %d, set: %d, server: %d, serve: %d, winner: %d, ace: %d}",
                        point[0], point[1], point[2], point[3], point[4], point[5])).getAsJsonObject());
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            LeagueTabsFragment tennis = MatchScoresJobTest.sportPage(main, LeagueTabsFragment.class);
            MatchListFragment5 list = await(() -> tennis.fragments.isEmpty() ? null : (MatchListFragment5) tennis.fragments.get(0));

            QrCResActivity first = (QrCResActivity) MatchDetailJobTest.openDetail(main, list, QrCResActivity.class, IdRes2.ll_match_item, 3913);
            assertEquals("aces 4:0, first serve won 100%:100% | 第一盘 第二盘 | 0:0 15:0 15:15",
                    matchTab(BasketballListJobTest.pickTab(first, TennisMatchFragment.class), 1));
            assertEquals("ACE- 直接得分 4:0, 双发失误 0:1, 总得分 5:1", statistics(BasketballListJobTest.pickTab(first, TennisStatsFragment.class)));

            QrCResActivity second = (QrCResActivity) MatchDetailJobTest.openDetail(main, list, QrCResActivity.class, IdRes2.ll_match_item, 3914);
            assertEquals("aces 0:1, first serve won 0%:50% | 第一盘 | 0:0 0:15 15:15 30:15",
                    matchTab(BasketballListJobTest.pickTab(second, TennisMatchFragment.class), 0));
            assertEquals("ACE- 直接得分 0:1, 双发失误 0:1, 总得分 2:1", statistics(BasketballListJobTest.pickTab(second, TennisStatsFragment.class)));
        } finally {
            server.stop();
        }
    }

    /**
     * Two matches of the test's own in play with their video and animation: a tap on the header's
     * 视频 plays each in the header's player; back, a tap on 动画 shows its animation there, each
     * shown with a size.
     */
    @Test
    public void aMatchsVideoAndAnimationShowInItsHeader() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int matchId : new int[]{3915, 3916}) {
                JsonObject own = MatchScoresJobTest.ownMatch(server, 3012, matchId, "J. Ekberg");
                own.addProperty("hasLive", 1);
                own.addProperty("animUrl", "http://127.0.0.1:" + server.port() + "/anim/" + matchId);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            LeagueTabsFragment tennis = MatchScoresJobTest.sportPage(main, LeagueTabsFragment.class);
            MatchListFragment5 list = await(() -> tennis.fragments.isEmpty() ? null : (MatchListFragment5) tennis.fragments.get(0));
            for (int matchId : new int[]{3915, 3916}) {
                QrCResActivity detail = (QrCResActivity) MatchDetailJobTest.openDetail(main, list, QrCResActivity.class, IdRes2.ll_match_item, matchId);
                assertEquals("视频", ((TextView) detail.videoButton.getChildAt(0)).getText().toString());
                MatchDetailJobTest.playsInItsHeader(server, detail, matchId, ViewIds4.fl_video_button);
                detail.onBackPressed();
                assertEquals("动画", ((TextView) detail.animButton.getChildAt(0)).getText().toString());
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> detail.animButton));
                MatchWebView anim = AppStartTest.shown(() -> detail.getWebView() != null && detail.getWebView().getParent() == detail.webContainer ? detail.getWebView() : null);
                assertTrue(shadowOf(anim.webView).getLastLoadedUrl().startsWith("http://127.0.0.1:" + server.port() + "/anim/" + matchId));
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The match tab's aces and first serves' points won, host first, its sets' tabs and, the set's
     * tab tapped, its first game's games and each point's call.
     */
    private static String matchTab(TennisMatchFragment match, int set) throws Exception {
        TextView aces = await(() -> match.getView() == null || match.pageData == null ? null : match.getView().findViewById(R.id.tv_ace_home));
        StringBuilder shown = new StringBuilder("aces " + aces.getText() + ":" + text(match.getView(), R.id.tv_ace_away)
                + ", first serve won " + text(match.getView(), R.id.tv_first_hit_rate_home) + ":" + text(match.getView(), R.id.tv_first_hit_rate_away) + " |");
        for (int i = 0; i < match.pageData.size(); i++) {
            shown.append(" ").append(match.tabLayout.getTitleView(i).getText());
        }
        // The sets' tabs sit below the figures: the page is scrolled to them as a user scrolls it.
        ((View) match.tabLayout.getParent().getParent()).scrollTo(0, match.tabLayout.getTop());
        AppStartTest.tapOnScreen(BasketballListJobTest.tab(match.tabLayout, set));
        View game = AppStartTest.shown(() -> match.recyclerView.getChildAt(0));
        shown.append(" | ").append(text(game, ViewIds4.d7x)).append(":").append(text(game, ViewIds4.d7n));
        ViewGroup home = game.findViewById(ViewIds4.c7q);
        ViewGroup away = game.findViewById(ViewIds4.d7g);
        for (int i = 2; home.getChildAt(i).isShown(); i++) {
            shown.append(" ").append(((TextView) home.getChildAt(i)).getText()).append(":").append(((TextView) away.getChildAt(i)).getText());
        }
        return shown.toString();
    }

    /** The 统计 tab's 总盘, tapped, in its first three rows: each row's name and its host's and guest's figures. */
    private static String statistics(TennisStatsFragment stats) throws Exception {
        await(() -> stats.tabTitles.isEmpty() ? null : true);
        AppStartTest.tapOnScreen(BasketballListJobTest.tab(stats.tabLayout, stats.tabTitles.size() - 1));
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            int row = i;
            View line = AppStartTest.shown(() -> stats.recyclerView.getChildAt(row));
            shown.append(i == 0 ? "" : ", ").append(text(line, ViewIds4.tv_stat_name)).append(" ")
                    .append(text(line, ViewIds4.tv_left_value)).append(":").append(text(line, ViewIds4.tv_right_value));
        }
        return shown.toString();
    }

    private static CharSequence text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText();
    }

    /** The games a side won in a set, as its cell shows them. */
    private static String games(LinearLayout side, int set) {
        return ((TextView) ((ViewGroup) side.getChildAt(set)).getChildAt(0)).getText().toString();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
