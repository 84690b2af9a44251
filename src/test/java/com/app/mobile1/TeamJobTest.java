package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.ScheduleMatch;
import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile.kqd.ui.a.basketball.PermissionPrivacyDetailActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.LiveMultiScreenShellActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * A team from the standings' first row: its page shows the team's names and its latest season,
 * and builds the team's tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class TeamJobTest {

    @Test
    public void aStandingsRowOpensItsTeam() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ExternalWebViewActivityV3 team = openTeam(AppStartTest.startToMainScreen(server));
            await(() -> team.viewPager.getAdapter());
            assertEquals(4, team.viewPager.getAdapter().getCount());
            assertEquals("2026", team.seasonText.getText().toString());
            assertEquals("Harbor United", await(() -> team.cnNameText.getText().length() == 0 ? null : team.cnNameText.getText().toString()));
        } finally {
            server.stop();
        }
    }

    /**
     * The schedule tab lists the team's matches of its first league's season, its own among them with
     * their scores and half-time scores; its home button keeps the home ones.
     */
    @Test
    public void theScheduleTabListsTheSeasonsMatchesAndItsHomeOnes() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject home = match(server, 3201, 102, "Harbor United", 104, "Summit Athletic");
            home.addProperty("hostHalfScore", 1);
            server.store.add("matches", home);
            server.store.add("matches", match(server, 3202, 103, "Valley Rovers", 102, "Harbor United"));
            ExternalWebViewActivityV3 team = openTeam(AppStartTest.startToMainScreen(server));
            AppStartTest.tapOnScreen((View) await(() -> team.viewPager.getAdapter() == null ? null : team.tabLayout.getTitleView(1)).getParent());
            ScheduleMatchFragment schedule = PlayerJobTest.page(team, ScheduleMatchFragment.class);
            assertEquals(List.of("3001", "3009", "3201", "3202"), await(() -> shown(schedule, 4)));
            assertEquals("2-0 1-0", await(() -> LeagueJobTest.scores(schedule.recyclerView, "3201")));
            assertEquals("2-0 0-0", await(() -> LeagueJobTest.scores(schedule.recyclerView, "3202")));
            AppStartTest.assertNoNullShown(schedule.recyclerView);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> schedule.getView().findViewById(ViewIds4.dtn)));
            assertEquals(List.of("3201"), await(() -> shown(schedule, 1)));
        } finally {
            server.stop();
        }
    }

    /** Two teams of the test's own, each opened from its standings row: 客场 on their schedule tab lists the team's away match. */
    @Test
    public void theScheduleTabsAwayButtonListsTheAwayMatches() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // Cedar FC and Birch Town each win at home and away, and top the Coast Cup's table in that order.
            JsonObject[] results = {match(server, 3961, 121, "Cedar FC", 103, "Valley Rovers"), match(server, 3962, 104, "Summit Athletic", 121, "Cedar FC"),
                    match(server, 3963, 122, "Birch Town", 101, "North City"), match(server, 3964, 103, "Valley Rovers", 122, "Birch Town")};
            int[][] scores = {{2, 0}, {0, 3}, {1, 0}, {0, 3}};
            for (int i = 0; i < results.length; i++) {
                results[i].addProperty("seasonId", 6009);
                results[i].addProperty("leagueId", 9);
                results[i].addProperty("hostTeamScore", scores[i][0]);
                results[i].addProperty("guestTeamScore", scores[i][1]);
                server.store.add("matches", results[i]);
            }
            FootballRankFragment table = StandingsJobTest.firstTable(AppStartTest.startToMainScreen(server));
            for (String[] row : new String[][]{{"0", "3962"}, {"1", "3964"}}) {
                ExternalWebViewActivityV3 team = openTeam(table, Integer.parseInt(row[0]));
                AppStartTest.tapOnScreen((View) await(() -> team.viewPager.getAdapter() == null ? null : team.tabLayout.getTitleView(1)).getParent());
                ScheduleMatchFragment schedule = PlayerJobTest.page(team, ScheduleMatchFragment.class);
                await(() -> shown(schedule, 2));
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> schedule.getView().findViewById(ViewIds4.dtc)));
                assertEquals(List.of(row[1]), await(() -> shown(schedule, 1)));
                team.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Two football matches of the test's own, one in play and one over, each opened from its row: its header
     * reads the names, the score, the clock or the finished state, the time and the league, none over
     * another as their letters are drawn; the host logo opens the host team's page, the guest logo the guest team's.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMatchDetailsLogosOpenTheirTeams() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // Id, host and guest team, status (2 in play, 4 over) and host score.
            int[][] matches = {{3951, 103, 102, 2, 2}, {3952, 104, 101, 4, 3}};
            for (int[] m : matches) {
                JsonObject own = MatchScoresJobTest.ownMatch(server, 3001, m[0], "Lakeside Rangers");
                own.addProperty("hostTeamId", m[1]);
                own.addProperty("guestTeamId", m[2]);
                own.addProperty("status", m[3]);
                own.addProperty("hostTeamScore", m[4]);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            for (int[] m : matches) {
                CollectionManageActivity detail = (CollectionManageActivity) MatchDetailJobTest.openDetail(main, list, CollectionManageActivity.class, ViewIds4.ll_match_item, m[0]);
                await(() -> detail.matchItem);
                View state = m[3] == 2 ? detail.clockView : detail.statusText;
                List<View> header = new ArrayList<>(List.of(detail.hostNameText, detail.guestNameText, detail.hostScoreText, detail.scoreText,
                        detail.guestScoreText, state, detail.timeText, detail.leagueText, detail.hostLogo, detail.guestLogo));
                if (m[3] == 4) {
                    header.add(detail.halfScoreText);
                }
                assertApart(header);
                assertEquals(List.of("Lakeside Rangers", "Harbor United", m[4] + "-0", m[3] == 2 ? "'" : "完场", "North League1"),
                        List.of(detail.hostNameText.getText().toString(), detail.guestNameText.getText().toString(),
                                detail.hostScoreText.getText() + "" + detail.scoreText.getText() + detail.guestScoreText.getText(),
                                ((TextView) state).getText().toString(), detail.leagueText.getText().toString()));
                assertTrue(detail.timeText.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
                AppStartTest.tapOnScreen(detail.hostLogo);
                assertEquals(m[1], AppStartTest.awaitStarted(detail, ExternalWebViewActivityV3.class).getIntExtra("teamId", 0));
                AppStartTest.tapOnScreen(detail.guestLogo);
                assertEquals(m[2], AppStartTest.awaitStarted(detail, ExternalWebViewActivityV3.class).getIntExtra("teamId", 0));
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The overview counts the season from the team's side, two away wins of its own among them, lists
     * its matches, the one in play with its score, names its coach and world rank, and sums its squad's value, two players of its own
     * among them.
     */
    @Test
    public void theOverviewCountsTheSeasonFromTheTeamsSide() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (JsonObject away : new JsonObject[]{match(server, 3203, 104, "Summit Athletic", 102, "Harbor United"),
                    match(server, 3204, 103, "Valley Rovers", 102, "Harbor United")}) {
                away.addProperty("hostTeamScore", 0);
                away.addProperty("guestTeamScore", 3);
                server.store.add("matches", away);
            }
            for (int id = 5201; id <= 5202; id++) {
                JsonObject player = server.store.find("players", "id", "5001").deepCopy();
                player.addProperty("id", id);
                server.store.add("players", player);
            }
            ExternalWebViewActivityV3 team = openTeam(AppStartTest.startToMainScreen(server));
            TeamDetailFragment overview = PlayerJobTest.page(team, TeamDetailFragment.class);
            assertEquals("\u80dc2\u573a", await(() -> overview.euroResultText.getText().length() == 0 ? null : overview.euroResultText.getText().toString()));
            assertEquals("50.0%", overview.euroPercentText.getText().toString());
            assertEquals(5, (int) await(() -> overview.headAdapter.getData().isEmpty() ? null : overview.headAdapter.getData().size()));
            View inPlay = AppStartTest.rowOnScreen(team, overview.headRecyclerView, overview.headAdapter, m -> m.getMatchId() == 3001);
            assertEquals("1-0", ((TextView) inPlay.findViewById(ViewIds4.tv_host_score)).getText() + "-" + ((TextView) inPlay.findViewById(ViewIds4.tv_guest_score)).getText());
            TextView coach = overview.findViewById(R7.id.coachName);
            assertEquals("B. Moreau", await(() -> coach.getText().length() == 0 ? null : coach.getText().toString()));
            assertEquals("\u7b2c2\u540d", ((TextView) overview.findViewById(R7.id.worldRank)).getText().toString());
            assertEquals("48.5M", ((TextView) overview.findViewById(R7.id.teamValue)).getText().toString());
            AppStartTest.assertNoNullShown(overview.getView());
        } finally {
            server.stop();
        }
    }

    /** The data tab's goal tables count the team's away matches, two of the test's own among them, with its goal's minute. */
    @Test
    public void theDataTabCountsTheSeasonsGoals() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int[] m : new int[][]{{3205, 105, 1, 3}, {3206, 106, 1, 2}}) {
                JsonObject away = match(server, m[0], m[1], m[1] == 105 ? "Pine FC" : "Lake Town", 102, "Harbor United");
                away.addProperty("hostTeamScore", m[2]);
                away.addProperty("guestTeamScore", m[3]);
                server.store.add("matches", away);
            }
            JsonObject goal = server.store.find("matchEvents", "id", "1").deepCopy();
            goal.addProperty("matchId", 3206);
            goal.addProperty("team", 2);
            goal.addProperty("occurTime", 4800);
            server.store.add("matchEvents", goal);
            ExternalWebViewActivityV3 team = openTeam(AppStartTest.startToMainScreen(server));
            AppStartTest.tapOnScreen((View) await(() -> team.viewPager.getAdapter() == null ? null : team.tabLayout.getTitleView(2)).getParent());
            TeamStatsFragment data = PlayerJobTest.page(team, TeamStatsFragment.class);
            assertEquals("\u5ba2 3 0 0 1 1 1 0 0 0", await(() -> awayRow(data, "\u8fdb\u7403\u603b\u6570")));
            assertEquals("\u5ba2 1 0 0 0 0 0 1", awayRow(data, "\u8fdb\u7403\u65f6\u95f4"));
        } finally {
            server.stop();
        }
    }

    /**
     * Two basketball teams of the test's own, each opened by its logo from its game's detail: 概况 averages its two
     * finished games and counts its squad, 数据 its player's lines, 阵容 names its coach and opens the player from
     * the row, whose page heads with the player's birthdate and team logo and averages the player's finished games of
     * the stage each tab names; a logged-in user's follow is kept.
     */
    @Test
    public void aBasketballTeamsPageCountsItsGamesAndPlayers() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int t = 0; t < 2; t++) {
                int team = 251 + t;
                JsonObject inPlay = MatchScoresJobTest.ownMatch(server, 3004, 3971 + t, "Team " + team);
                JsonObject player = server.store.add("players", server.store.find("players", "id", "5011").deepCopy());
                player.addProperty("id", 5251 + t);
                player.addProperty("teamId", team);
                player.addProperty("cnPlayerName", "Player " + team);
                player.addProperty("birthdate", "2001-0" + (t + 1) + "-15");
                JsonObject coach = server.store.add("coaches", server.store.find("coaches", "teamId", "201").deepCopy());
                coach.addProperty("teamId", team);
                coach.addProperty("cnName", "Coach " + team);
                // Home wins 90-80 and 100-80 (101-80 for the second team, a playoff game), its player scoring all of its
                // points; the game in play stands at 110-80 (112-80).
                for (int g = 0; g < 3; g++) {
                    JsonObject game = g == 2 ? inPlay : MatchScoresJobTest.ownMatch(server, 3011, 3973 + 2 * t + g, "Team " + team);
                    game.addProperty("hostTeamId", team);
                    game.addProperty("hostTeamScore", 90 + g * (10 + t));
                    game.addProperty("guestTeamScore", 80);
                    JsonObject line = server.store.add("basketballPlayerStats", server.store.find("basketballPlayerStats", "playerId", "5011").deepCopy());
                    line.add("matchId", game.get("matchId"));
                    line.addProperty("teamId", team);
                    line.add("playerId", player.get("id"));
                    line.add("point", game.get("hostTeamScore"));
                    line.addProperty("rebound", 10 + t + g);
                    if (t == 1 && g == 1) {
                        game.addProperty("stageType", 2);
                    }
                }
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            long uid = AppStartTest.logIn(server, "13800000001").getUid();
            MatchListFragment5 first = (MatchListFragment5) BasketballListJobTest.basketballPage(main).fragments.get(0);
            for (int t = 0; t < 2; t++) {
                int own = 251 + t;
                LiveMultiScreenShellActivity detail = BasketballListJobTest.openDetail(main, first, 3971 + t);
                await(() -> detail.matchItem);
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> detail.hostLogoView));
                ExternalWebViewActivityV3 team = Robolectric.buildActivity(ExternalWebViewActivityV3.class,
                        AppStartTest.awaitStarted(detail, ExternalWebViewActivityV3.class)).setup().get();
                String points = t == 0 ? "95.0" : "95.5", rebounds = t == 0 ? "10.5" : "11.5";
                TeamDetailFragment overview = PlayerJobTest.page(team, TeamDetailFragment.class);
                List<String> averages = List.of(points, "得分", "80.0", rebounds, "篮板", "0.0");
                await(() -> Collections.indexOfSubList(BasketballListJobTest.shownTexts(overview.getView()), averages) < 0 ? null : true);
                TextView squadSize = overview.findViewById(R7.id.transferSummaryText);
                assertEquals("1", await(() -> squadSize.getText().length() == 0 ? null : squadSize.getText().toString()));
                AppStartTest.tapOnScreen((View) team.tabLayout.getTitleView(2).getParent());
                TeamDataFragment2 data = PlayerJobTest.page(team, TeamDataFragment2.class);
                await(() -> BasketballListJobTest.shownTexts(data.getView()).containsAll(List.of(points, rebounds, "54.5%", "Player " + own)) ? true : null);
                AppStartTest.tapOnScreen((View) team.tabLayout.getTitleView(3).getParent());
                LineupFragment squad = PlayerJobTest.page(team, LineupFragment.class);
                assertEquals("Coach " + own, await(() -> {
                    CharSequence coach = ((TextView) squad.getView().findViewById(ViewIds4.dg6)).getText();
                    return coach.length() == 0 ? null : coach.toString();
                }));
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> squad.playerList.findViewHolderForAdapterPosition(1) == null ? null
                        : squad.playerList.findViewHolderForAdapterPosition(1).itemView));
                PermissionPrivacyDetailActivity player = Robolectric.buildActivity(PermissionPrivacyDetailActivity.class,
                        AppStartTest.awaitStarted(team, PermissionPrivacyDetailActivity.class)).setup().get();
                PlayerDetailFragment2 career = PlayerJobTest.page(player, PlayerDetailFragment2.class);
                // Its header shows the player's birthdate and, with no team logo, the logo's placeholder.
                assertEquals("2001-0" + (t + 1) + "-15", AppStartTest.shown(() -> career.birthdateView.getText().length() == 0 ? null
                        : career.birthdateView).getText().toString());
                assertEquals(ResourceIds6.coverPlaceholder, shadowOf(AppStartTest.shown(() -> career.teamLogoView).getDrawable()).getCreatedFromResId());
                String regular = t == 0 ? "95.0 10.5" : "90.0 11.0";
                assertEquals(regular, await(() -> career.pointsView.getText().length() < 2 ? null
                        : career.pointsView.getText() + " " + career.reboundsView.getText()));
                assertEquals("常规赛 季后赛", career.regularSeasonTab.getText() + " " + career.playoffTab.getText());
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> career.playoffTab));
                assertEquals(t == 0 ? "- -" : "101.0 12.0", await(() -> {
                    String shown = career.pointsView.getText() + " " + career.reboundsView.getText();
                    return shown.equals(regular) ? null : shown;
                }));
                AppStartTest.tapOnScreen(team.followText);
                await(() -> server.store.marked("team", uid, own) ? true : null);
                assertEquals("- 取消", team.followText.getText().toString());
                AppStartTest.assertNoNullShown(team.getWindow().getDecorView());
                player.finish();
                team.finish();
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /** The away row of the data tab's table of the title, its cells as shown, once the table is there. */
    private static String awayRow(TeamStatsFragment data, String title) {
        ViewGroup tables = data.getView().findViewById(ViewIds4.teamDataLayout);
        for (int t = 0; t < tables.getChildCount(); t++) {
            if (((TextView) tables.getChildAt(t).findViewById(ViewIds4.tableTitle)).getText().toString().equals(title)) {
                ViewGroup row = (ViewGroup) ((ViewGroup) tables.getChildAt(t).findViewById(ViewIds4.tableRows)).getChildAt(2);
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < row.getChildCount(); c++) cells.add(((TextView) row.getChildAt(c)).getText().toString());
                return String.join(" ", cells);
            }
        }
        return null;
    }

    /** A finished 2026 North League match of the two teams, copied from one of the seed's. */
    private static JsonObject match(ApiServer server, int id, int host, String hostName, int guest, String guestName) {
        JsonObject match = server.store.find("matches", "matchId", "3009").deepCopy();
        match.addProperty("matchId", id);
        match.addProperty("hostTeamId", host);
        match.addProperty("hostTeamName", hostName);
        match.addProperty("guestTeamId", guest);
        match.addProperty("guestTeamName", guestName);
        return match;
    }

    /** The listed matches' ids in order, once the list holds the count. */
    private static List<String> shown(ScheduleMatchFragment schedule, int count) {
        List<String> ids = new ArrayList<>();
        for (ScheduleMatch match : schedule.matchAdapter.getData()) ids.add(match.getMatchId());
        Collections.sort(ids);
        return ids.size() == count ? ids : null;
    }

    /** The team of the standings' first row, tapped. */
    static ExternalWebViewActivityV3 openTeam(GroupChatBubblePublishActivity main) throws Exception {
        return openTeam(StandingsJobTest.firstTable(main), 0);
    }

    /** The team of the table's row, tapped. */
    private static ExternalWebViewActivityV3 openTeam(FootballRankFragment table, int row) throws Exception {
        RecyclerView rows = table.binding.recyclerView;
        AppStartTest.tapOnScreen(await(() -> rows.findViewHolderForAdapterPosition(row)).itemView.findViewById(ViewIds4.rl_item));
        Intent opened = await(() -> shadowOf(table.requireActivity()).getNextStartedActivity());
        return Robolectric.buildActivity(ExternalWebViewActivityV3.class, opened).setup().get();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }

    /** Each view shown whole on screen, and none drawn over another. */
    static void assertApart(List<? extends View> views) throws Exception {
        List<Rect> seen = new ArrayList<>();
        for (View view : views) {
            Rect at = new Rect();
            AppStartTest.shown(() -> view).getGlobalVisibleRect(at);
            for (Rect other : seen) {
                assertFalse(view + " over " + other, Rect.intersects(at, other));
            }
            seen.add(at);
        }
    }
}
