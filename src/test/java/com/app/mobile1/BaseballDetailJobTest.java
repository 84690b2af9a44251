package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd.ui.detail.activity.BaseMatchActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.R3DGDevActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A baseball match's detail as a user opens it from the baseball page's list, which lists the
 * test's own match beside it: match 3013's score tab lists each side's runs by inning, "-" for
 * innings not played, and the total last, as the server holds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class BaseballDetailJobTest {

    @Test
    public void aBaseballMatchShowsItsInnings() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // A baseball match of the test's own, listed beside the seed's.
            MatchScoresJobTest.ownMatch(server, 3013, 3913, "Lake Otters");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            LeagueTabFragment baseball = MatchScoresJobTest.sportPage(main, LeagueTabFragment.class);
            MatchListFragment5 list = await(() -> baseball.fragments.isEmpty() ? null : (MatchListFragment5) baseball.fragments.get(0));
            assertNotNull(BasketballListJobTest.rowView(list, 3913, ViewIds4.item_container));
            ClickDebounce.lastClickTime = 0;
            AppStartTest.tapOnScreen(BasketballListJobTest.rowView(list, 3013, ViewIds4.item_container));
            Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
            R3DGDevActivity detail = Robolectric.buildActivity(R3DGDevActivity.class, opened).setup().get();
            BaseballScoreFragment score = await(() -> {
                for (int i = 0; detail.pagerAdapter != null && i < detail.pagerAdapter.getCount(); i++) {
                    if (detail.pagerAdapter.getItem(i) instanceof BaseballScoreFragment) {
                        return (BaseballScoreFragment) detail.pagerAdapter.getItem(i);
                    }
                }
                return null;
            });
            await(() -> score.team1ScoreView != null && score.team1ScoreView.texts != null ? true : null);
            assertEquals("0 2 1 - - - - - - - 3", runs(score.team1ScoreView));
            assertEquals("1 0 1 - - - - - - - 2", runs(score.team2ScoreView));
            assertTrue(score.team2ScoreView.getHeight() > 0);
        } finally {
            server.stop();
        }
    }

    /**
     * Two matches of the test's own in play with their video and animation: a tap on 视频 plays each
     * in the detail's header, shown with a size; back, a tap on 动画 shows its animation there.
     */
    @Test
    public void aMatchsVideoAndAnimationShowInItsHeader() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int matchId : new int[]{3914, 3915}) {
                JsonObject own = MatchScoresJobTest.ownMatch(server, 3013, matchId, "Lake Otters");
                own.addProperty("hasLive", 1);
                own.addProperty("animUrl", "http://127.0.0.1:" + server.port() + "/anim/" + matchId);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            LeagueTabFragment baseball = MatchScoresJobTest.sportPage(main, LeagueTabFragment.class);
            MatchListFragment5 list = await(() -> baseball.fragments.isEmpty() ? null : (MatchListFragment5) baseball.fragments.get(0));
            for (int matchId : new int[]{3914, 3915}) {
                BaseMatchActivity detail = MatchDetailJobTest.openDetail(main, list, R3DGDevActivity.class, ViewIds4.item_container, matchId);
                MatchDetailJobTest.playsInItsHeader(server, detail, matchId, LayoutIds6.video_button);
                detail.onBackPressed();
                MatchDetailJobTest.animationShows(server, detail, matchId, LayoutIds6.anim_button);
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    private static String runs(MultTextView<?> row) {
        StringBuilder shown = new StringBuilder();
        for (Object text : row.texts) {
            shown.append(shown.length() == 0 ? "" : " ").append(text);
        }
        return shown.toString();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
