package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.HotScoreBottomData;
import com.fennevo.mobile.baselib.api.entity.BasketFenChaBean;
import com.fennevo.mobile.baselib.api.entity.MatchTeamInfo;
import com.fennevo.mobile.baselib.api.entity.SingleScoreBean;
import com.fennevo.mobile.baselib.api.entity.Trend;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.kqd.ui.detail.widget.PtTextView;
import com.fennevo.mobile.user.ui.member.activity.MessageConversationEditActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
            MatchAnalysisFragment analysis = analysisPage(preview);
            // The two teams' earlier meeting, then the host's finished matches newest first.
            assertEquals(List.of("North City 2-0 Harbor United"), await(() -> rows(analysis.hostRecentAdapter.getData())));
            assertEquals(List.of("Valley Rovers 1-4 North City", "North City 2-0 Harbor United",
                    "Summit Athletic 0-2 North City", "North City 3-1 Valley Rovers"), await(() -> rows(analysis.hostHistoryAdapter.getData())));
            // The host's coming match; the guest has none.
            assertEquals(List.of("Summit Athletic 0-0 North City"), await(() -> rows(analysis.hostMatchAdapter.getData())));
            assertEquals(0, analysis.guestMatchAdapter.getCount());
            // Twenty matches picked for the half/full stats once the server no longer finds the
            // match: that section fails and empties rather than keep the ten matches' stats, and
            // the host's recent form stays.
            await(() -> analysis.halfFullAdapter);
            server.store.find("matches", "matchId", "3001").addProperty("matchId", "-3001");
            View twenty = analysis.halfFullCountSelector.getChildAt(1);
            twenty.requestRectangleOnScreen(new Rect(0, 0, twenty.getWidth(), twenty.getHeight()), true);
            AppStartTest.tapOnScreen(twenty);
            await(() -> analysis.halfFullAdapter.getData().isEmpty() ? true : null);
            assertEquals(List.of("North City 2-0 Harbor United"), rows(analysis.hostRecentAdapter.getData()));
        } finally {
            server.stop();
        }
    }

    /** The host's recent-form bar, filled again by a tap on its home-side toggle, shows once. */
    @Test
    public void theRecentFormBarShowsOnceAfterAReload() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            CollectionManageActivity detail = MatchDetailJobTest.openMatch3001(AppStartTest.startToMainScreen(server));
            MatchTabFragment3 preview = (MatchTabFragment3) pick(detail, MatchTabFragment3.class);
            MatchAnalysisFragment analysis = analysisPage(preview);
            Object first = await(() -> analysis.hostRecentAdapter.analysisHistory);
            assertEquals(1, analysis.hostRecentProgress.getChildCount());
            View toggle = analysis.hostRecentToggle;
            toggle.requestRectangleOnScreen(new Rect(0, 0, toggle.getWidth(), toggle.getHeight()), true);
            AppStartTest.tapOnScreen(toggle);
            await(() -> analysis.hostRecentAdapter.analysisHistory != first ? true : null);
            assertEquals(1, analysis.hostRecentProgress.getChildCount());
            assertEquals(analysis.hostRecentAdapter.analysisHistory.getHostWinNum() + "\u80dc",
                    ((TextView) analysis.hostRecentProgress.findViewById(ViewIds4.win_text)).getText().toString());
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

    /** The lineup tab shows each side's squad value, a player of the test's own in each squad, and the keeper's own value in his row. */
    @Test
    public void theLineupTabShowsEachSidesSquadValue() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int team = 101; team <= 102; team++) {
                JsonObject player = server.store.find("players", "id", "5001").deepCopy();
                player.addProperty("id", 5200 + team);
                player.addProperty("teamId", team);
                player.addProperty("marketvalue", 10.0);
                server.store.add("players", player);
            }
            // The host keeper's own value, 1234.05 万, shows in his row below the pitch rounded to whole 万.
            server.store.find("matchLineups", "matchId", "3001").getAsJsonArray("hostTeamMatchLineupList").get(0).getAsJsonObject().addProperty("marketValue", "12340500");
            CollectionManageActivity detail = MatchDetailJobTest.openMatch3001(AppStartTest.startToMainScreen(server));
            MatchLineupFragment lineup = (MatchLineupFragment) await(() -> pick(detail, MatchLineupFragment.class));
            await(() -> lineup.hostFirstPlayer);
            assertEquals("\u603b\u8eab\u4ef7\uff1a13.0M \u603b\u8eab\u4ef7\uff1a30.5M", lineup.hostMarketValueView.getText() + " " + lineup.guestMarketValueView.getText());
            View keeper = AppStartTest.rowOnScreen(detail, lineup.recyclerView, lineup.adapter, row -> row.getItemType() == 1 && row.getDataItem() != null && "K. Berg".equals(row.getDataItem().getPlayerName()));
            assertEquals("1234\u4e07\u6b27\u5143", ((TextView) keeper.findViewById(ViewIds4.tv_market_value)).getText().toString());
            AppStartTest.assertNoNullShown(lineup.getView());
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

    /**
     * The analysis tab's data page, tapped, computes each team's last ten finished matches, with
     * two of the test's own for the guest: goals by half, margins, the pair side by side, and the
     * handicap and goal-line results; it and the analysis page before it show no "null".
     */
    @Test
    public void theDataPageShowsEachTeamsHalvesMarginsAndTrends() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownMatch(server, 3095, 102, 104, "3-0 1-0", -2000, "0.25");
            ownMatch(server, 3096, 103, 102, "1-1 0-1", -5000, null);
            CollectionManageActivity detail = MatchDetailJobTest.openMatch3001(AppStartTest.startToMainScreen(server));
            MatchTabFragment3 preview = (MatchTabFragment3) pick(detail, MatchTabFragment3.class);
            // The analysis page first: the guest's record over its matches, with its rates' words.
            MatchAnalysisFragment analysis = analysisPage(preview);
            await(() -> rows(analysis.guestHistoryAdapter.getData()));
            AppStartTest.assertNoNullShown(analysis.getView());
            AppStartTest.tapOnScreen((View) preview.tabLayout.getTitleView(1).getParent());
            MatchDataFragment data = (MatchDataFragment) ((TabFragmentPagerAdapter) preview.viewPager.getAdapter()).getItem(1);

            List<SingleScoreBean> halves = await(() -> data.homeAdapter.getCount() == 2 ? data.homeAdapter.items : null);
            assertEquals("2.8 [1.3, 1.5, 0.0, 0.0, 0.0] 0.5 [0.3, 0.3, 0.0, 0.0, 0.0]", halves(halves.get(0)));
            assertEquals("1.5 [0.8, 0.8, 0.0, 0.0, 0.0] 1.3 [0.0, 1.3, 0.0, 0.0, 0.0]", halves(halves.get(1)));
            List<String> margins = new ArrayList<>();
            for (BasketFenChaBean gap : await(() -> data.thirdAdapter.getCount() == 3 ? data.thirdAdapter.items : null)) {
                margins.add(gap.getGap() + ": " + gap.getHomeWin() + "/" + gap.getHomeLose() + " " + gap.getAwayWin() + "/" + gap.getAwayLose());
            }
            assertEquals(List.of("1: 0/0 0/0", "2: 3/0 0/1", "3+: 1/0 1/0"), margins);
            List<String> pair = new ArrayList<>();
            for (HotScoreBottomData row : await(() -> data.guestAdapter.getCount() == 4 ? data.guestAdapter.items : null)) {
                pair.add(row.getType() + " " + row.getValue1() + " " + row.getValue2());
            }
            assertEquals(List.of("Goals 2.8 1.5", "Goals against 0.5 1.3", "Wins 4 1", "Clean sheets 2 1"), pair);
            List<Trend> trends = await(() -> data.fourthAdapter.trends != null && data.fourthAdapter.trends.size() == 2 ? data.fourthAdapter.trends : null);
            assertEquals("3/0/0 2/0/2", trends.get(0).getAsiaAllWin() + "/" + trends.get(0).getAsiaAllDraw() + "/" + trends.get(0).getAsiaAllLost()
                    + " " + trends.get(0).getXDW() + "/" + trends.get(0).getXDD() + "/" + trends.get(0).getXDA());
            assertEquals("1/0/1 2/0/2", trends.get(1).getAsiaAllWin() + "/" + trends.get(1).getAsiaAllDraw() + "/" + trends.get(1).getAsiaAllLost()
                    + " " + trends.get(1).getXDW() + "/" + trends.get(1).getXDD() + "/" + trends.get(1).getXDA());
            AppStartTest.assertNoNullShown(data.getView());
        } finally {
            server.stop();
        }
    }

    /**
     * The detail's AI tab, to a user whose store record opens the analyses: two finished matches
     * of the test's own, with the same analysis stored, each show it, and not the member layout,
     * with the rows' hits (win/draw/lose, score, handicap, corners, goals) counted from the match's
     * own score and corners.
     */
    @Test
    public void theAiTabShowsEachMatchsAnalysisAndHitsToAUserItIsOpenTo() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            int[][] matches = {{3961, 2, 1}, {3962, 0, 3}};
            for (int[] m : matches) {
                JsonObject own = MatchScoresJobTest.ownMatch(server, 3001, m[0], "Lakeside Rangers");
                own.addProperty("status", 4);
                own.addProperty("hostTeamScore", m[1]);
                own.addProperty("guestTeamScore", m[2]);
                server.store.add("matchStats", server.store.find("matchStats", "matchId", "3001").deepCopy()).addProperty("matchId", m[0]);
                server.store.add("aiMatches", JsonParser.parseString("{matchId: " + m[0] + ", homeTeamScore: 2, awayTeamScore: 1, homeTeamCorner: 5,"
                        + " awayTeamCorner: 2, adH: 0.5, adHText: 'Lakeside -0.5', analysis: 'Analysis " + m[0] + "'}").getAsJsonObject());
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            server.store.find("users", "mobile", "13800000001").addProperty("aiOpen", true);
            for (int[] m : matches) {
                CollectionManageActivity detail = (CollectionManageActivity) MatchDetailJobTest.openDetail(main, list, CollectionManageActivity.class, ViewIds4.ll_match_item, m[0]);
                MatchDetailFragment2 ai = (MatchDetailFragment2) await(() -> pick(detail, MatchDetailFragment2.class));
                View tab = await(ai::getView);
                assertEquals("Analysis " + m[0], await(() -> ((TextView) tab.findViewById(ViewIds4.c05)).getText().length() > 0
                        ? ((TextView) tab.findViewById(ViewIds4.c05)).getText().toString() : null));
                assertEquals(View.GONE, tab.findViewById(ViewIds4.dkc).getVisibility());
                List<String> hits = new ArrayList<>();
                for (int row : new int[]{ViewIds4.czq, ViewIds4.cz4, ViewIds4.czr, ViewIds4.c09, ViewIds4.c0v}) {
                    PtTextView shown = AppStartTest.shown(() -> (PtTextView) tab.findViewById(row));
                    hits.add(shadowOf(shown.iconView.getDrawable()).getCreatedFromResId() == DrawableRes3.adIconOn ? "on" : "off");
                }
                assertEquals(m[1] == 2 ? List.of("on", "on", "on", "on", "on") : List.of("off", "off", "off", "on", "on"), hits);
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The detail's AI tab, to a guest and to a user whose store record doesn't open the analyses,
     * on two matches of the test's own: the member layout with its button on screen, whose tap
     * opens the member page.
     */
    @Test
    public void theAiTabShowsTheMemberLayoutToAGuestAndAUserItIsNotOpenTo() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            int[] matches = {3963, 3964};
            for (int m : matches) {
                MatchScoresJobTest.ownMatch(server, 3001, m, "Lakeside Rangers");
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            for (String phone : new String[]{null, "13800000001"}) {
                if (phone != null) {
                    AppStartTest.logIn(server, phone);
                }
                for (int m : matches) {
                    CollectionManageActivity detail = (CollectionManageActivity) MatchDetailJobTest.openDetail(main, list, CollectionManageActivity.class, ViewIds4.ll_match_item, m);
                    MatchDetailFragment2 ai = (MatchDetailFragment2) await(() -> pick(detail, MatchDetailFragment2.class));
                    View member = AppStartTest.shown(() -> ai.getView() == null ? null : ai.getView().findViewById(ViewIds4.dkc));
                    TextView button = member.findViewById(ViewIds4.dk2);
                    assertTrue(button.getText().length() > 0);
                    AppStartTest.tapOnScreen(button);
                    AppStartTest.awaitStarted(detail, MessageConversationEditActivity.class);
                    detail.finish();
                }
            }
        } finally {
            server.stop();
        }
    }

    /** A finished league-11 match of the test's own, its score and half-time score as "h-g h-g", with a handicap line if given. */
    private static void ownMatch(ApiServer server, int id, int host, int guest, String scores, int minutes, String handicap) {
        JsonObject match = server.store.find("matches", "matchId", "3009").deepCopy();
        String[] score = scores.replace(' ', '-').split("-");
        match.addProperty("matchId", id);
        for (String side : new String[]{"host", "guest"}) {
            int team = side.equals("host") ? host : guest;
            match.addProperty(side + "TeamId", team);
            match.add(side + "TeamName", server.store.find("matches", "hostTeamId", String.valueOf(team)).get("hostTeamName"));
        }
        match.addProperty("hostTeamScore", Integer.parseInt(score[0]));
        match.addProperty("guestTeamScore", Integer.parseInt(score[1]));
        match.addProperty("hostHalfScore", Integer.parseInt(score[2]));
        match.addProperty("guestHalfScore", Integer.parseInt(score[3]));
        match.addProperty("matchTime", System.currentTimeMillis() + minutes * 60_000L);
        server.store.add("matches", match);
        if (handicap != null) {
            server.store.add("odds", JsonParser.parseString("{\"matchId\": " + id + ", \"bookId\": 31, \"typeId\": 1, \"changes\": [[-6000, \"0.9\", \"" + handicap + "\", \"0.9\"]]}").getAsJsonObject());
        }
    }

    private static String halves(SingleScoreBean team) {
        return team.getGetAvg() + " " + team.getGetQuarter() + " " + team.getLoseAvg() + " " + team.getLoseQuarter();
    }

    /** The detail's tab holding a page of the given type, tapped as a user taps it; null while there is none. */
    static Object pick(CollectionManageActivity detail, Class<?> type) throws Exception {
        FragmentTitleAdapter tabs = await(() -> detail.pagerAdapter);
        for (int i = 0; i < tabs.getCount(); i++) {
            if (type.isInstance(tabs.getItem(i))) {
                AppStartTest.tapOnScreen((View) detail.tabLayout.getTitleView(i).getParent());
                return tabs.getItem(i);
            }
        }
        return null;
    }

    /** The match preview's analysis page, its first, once the preview's pager is set. */
    private static MatchAnalysisFragment analysisPage(MatchTabFragment3 preview) throws Exception {
        return await(() -> preview.viewPager == null ? null
                : (MatchAnalysisFragment) ((TabFragmentPagerAdapter) preview.viewPager.getAdapter()).getItem(0));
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
