package com.app.mobile1;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A football match's analysis, lineup and tips tabs, each picked on the detail that the football
 * list's row of match 3001 opens, showing what the server computes from its matches or keeps for
 * the match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MatchAnalysisJobTest {

    @Test
    public void theAnalysisTabListsMeetingsRecentAndComingMatches() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            CollectionManageActivity detail = MatchDetailJobTest.openMatch3001(AppStartTest.startToMainScreen(server));
            MatchTabFragment3 preview = (MatchTabFragment3) pick(detail, MatchTabFragment3.class);
            MatchAnalysisFragment analysis = await(() -> preview.viewPager == null ? null
                    : (MatchAnalysisFragment) ((TabFragmentPagerAdapter) preview.viewPager.getAdapter()).getItem(0));
            // The two teams' earlier meeting, then the host's finished matches newest first.
            assertEquals(List.of("North City 2-0 Harbor United"), await(() -> rows(analysis.hostRecentAdapter.getData())));
            assertEquals(List.of("Valley Rovers 1-4 North City", "North City 2-0 Harbor United",
                    "Summit Athletic 0-2 North City", "North City 3-1 Valley Rovers"), await(() -> rows(analysis.hostHistoryAdapter.getData())));
            // The host's coming match; the guest has none.
            assertEquals(List.of("Summit Athletic 0-0 North City"), await(() -> rows(analysis.hostMatchAdapter.getData())));
            assertEquals(0, analysis.guestMatchAdapter.getCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theLineupTabShowsBothSidesFormations() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            CollectionManageActivity detail = MatchDetailJobTest.openMatch3001(AppStartTest.startToMainScreen(server));
            MatchLineupFragment lineup = (MatchLineupFragment) await(() -> pick(detail, MatchLineupFragment.class));
            // The keeper stands apart, the other ten starters in the formation's rows.
            await(() -> lineup.hostFirstPlayer);
            assertEquals("K. Berg D. Varga", lineup.hostFirstPlayer.getPlayerName() + " " + lineup.guestFirstPlayer.getPlayerName());
            assertEquals("10 10", lineup.hostFlexLayout.getChildCount() + " " + lineup.guestFlexLayout.getChildCount());
            assertEquals("教练：A. Strand 教练：B. Moreau", lineup.hostCoachNameView.getText() + " " + lineup.guestCoachNameView.getText());
            assertEquals("同阵型3胜1平0负", lineup.hostHistoryView.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theTipsTabShowsEachTeamsStrengthsAndWeaknesses() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            CollectionManageActivity detail = MatchDetailJobTest.openMatch3001(AppStartTest.startToMainScreen(server));
            MatchTipsFragment tips = (MatchTipsFragment) pick(detail, MatchTipsFragment.class);
            await(() -> tips.team1GoodText != null && tips.team1GoodText.getText().length() > 0 ? true : null);
            assertEquals("Wins the ball high Quick on the break", tips.team1GoodText.getText() + " " + tips.team2GoodText.getText());
            // The guest has no weakness written: a dash in its place.
            assertEquals("Slow at the back -", tips.team1BadText.getText() + " " + tips.team2BadText.getText());
            assertEquals(View.VISIBLE, tips.badRow.getVisibility());
        } finally {
            server.stop();
        }
    }

    /** The detail's tab holding a page of the given type, tapped as a user taps it; null while there is none. */
    static Object pick(CollectionManageActivity detail, Class<?> type) throws Exception {
        FragmentTitleAdapter tabs = await(() -> detail.pagerAdapter);
        for (int i = 0; i < tabs.getCount(); i++) {
            if (type.isInstance(tabs.getItem(i))) {
                ((View) detail.tabLayout.h(i).getParent()).performClick();
                return tabs.getItem(i);
            }
        }
        return null;
    }

    /** Each listed match as its names and score read. */
    private static List<String> rows(List<?> matches) {
        if (matches == null || matches.isEmpty()) {
            return null;
        }
        List<String> shown = new ArrayList<>();
        for (Object o : matches) {
            MatchTeamInfo m = (MatchTeamInfo) o;
            shown.add(m.getHostTeamName() + " " + m.getHostTeamScore() + "-" + m.getGuestTeamScore() + " " + m.getGuestTeamName());
        }
        return shown;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
