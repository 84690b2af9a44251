package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.ScheduleMatch;
import com.fennevo.mobile.baselib.entity.MatchLib;
import com.fennevo.mobile.baselib.widget.drag.NearMatchAdapter;
import com.fennevo.mobile.kqd.ui.a.activity.SFootBSPsActivity;
import com.fennevo.mobile.kqd.ui.a.adapter.ScheduleMatchRcvAdapter;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballMatchArcView;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A league from the data library's recent leagues: its page shows the league's header, picks its
 * current season and builds the football tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class LeagueJobTest {

    @Test
    public void aRecentLeagueOpensWithItsSeasonAndTabs() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            SFootBSPsActivity league = openLeague(main);
            await(() -> league.viewPager.getAdapter());
            assertEquals(6, league.viewPager.getAdapter().getCount());
            assertEquals("2026", league.seasonText.getText().toString());
            assertEquals("North League", await(() -> league.leagueInfo).getCnName());
            assertEquals("North League", league.collapsedTitleText.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Two basketball leagues of the test's own, each opened from the library's basketball tab: 概况 shows each side's
     * points a game over the season's two finished games, and its rebounds, assists and shooting rates over their lines.
     */
    @Test
    public void aBasketballOverviewAveragesTheSeasonsGames() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String[] names = {"Cove Basketball League", "Dune Basketball League"};
            for (int i = 0; i < 2; i++) {
                // Games 100-90 and 110-90 (110-80 in the second league), each with the seed's game's host and guest lines.
                Object[][] games = {{3721 + 2 * i, 201, "Metro Hawks", 202, "Bay Giants", 100, 90}, {3722 + 2 * i, 201, "Metro Hawks", 202, "Bay Giants", 110, 90 - 10 * i}};
                ownLeague(server, "21", "3011", 24 + i, names[i], games);
                for (int g = 0; g < 2; g++) {
                    for (String player : new String[]{"5011", "5013"}) {
                        JsonObject line = server.store.add("basketballPlayerStats", server.store.find("basketballPlayerStats", "playerId", player).deepCopy());
                        line.addProperty("matchId", (Integer) games[g][0]);
                        line.addProperty("rebound", line.get("rebound").getAsInt() + g + i);
                    }
                }
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.tapOnScreen(DataLibraryJobTest.dataLibrary(main).findViewById(ViewIds5.tv_second_tab));
            for (int i = 0; i < 2; i++) {
                SFootBSPsActivity league = openLeague(main, names[i]);
                SeasonMatchSurveyFragment survey = PlayerJobTest.page(league, SeasonMatchSurveyFragment.class);
                List<String> rows = List.of("105.0 得分 " + (90 - 5 * i) + ".0", (9.5 + i) + " 篮板 " + (14.5 + i), "4.0 助攻 2.0",
                        "54.5 投篮% 61.1", "37.5 三分% 0.0", "80.0 罚球% 62.5");
                await(() -> survey.hostAwayAdapter.getData().isEmpty() || "-".equals(survey.hostAwayAdapter.getData().get(0).getHostValue()) ? null : true);
                assertEquals("[rows 6]", String.valueOf(reached(survey.statsRecyclerView)));
                assertEquals(rows, rowsOnScreen(survey.statsRecyclerView, 6, ViewIds4.tv_host_value, ViewIds4.tv_des, ViewIds4.tv_away_value));
                league.finish();
            }
        } finally {
            server.stop();
        }
    }

    /** Two leagues added from their pages are kept: reopened, each shows its remove button, and the data library's grid lists them. */
    @Test
    public void aLeagueAddedFromItsPageStaysAdded() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            String owner = StringUtils2.encodeKey("" + AppStartTest.logIn(server, "13800000002").getUid());
            for (int row = 0; row < 2; row++) {
                SFootBSPsActivity league = openLeague(main, row);
                await(() -> league.leagueInfo);
                AppStartTest.tapOnScreen(league.followLayout);
                await(() -> "- \u79fb\u9664".equals(league.followText.getText().toString()) ? true : null);
                SFootBSPsActivity reopened = Robolectric.buildActivity(SFootBSPsActivity.class, league.getIntent()).setup().get();
                assertEquals("- \u79fb\u9664", await(() -> reopened.leagueInfo == null ? null : reopened.followText.getText().toString()));
            }
            assertEquals(List.of("11", "9"), server.store.markedIds("tournament", owner));
            RecyclerView grid = DataLibraryJobTest.dataLibrary(main).findViewById(ViewIds5.rv_drag);
            assertEquals(List.of("North League", "Coast Cup"), await(() -> DataLibraryJobTest.followed(grid)));
        } finally {
            server.stop();
        }
    }

    /** The schedule tab opens on the season's current round; its next button steps to two rounds of the test's own. */
    @Test
    public void theScheduleTabStepsThroughTheSeasonsRounds() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.add("matches", coming(server, 3301, "2", 1));
            server.store.add("matches", coming(server, 3302, "3", 8));
            SFootBSPsActivity league = openLeague(AppStartTest.startToMainScreen(server));
            AppStartTest.tapOnScreen((View) await(() -> league.viewPager.getAdapter() == null ? null : league.tabLayout.getTitleView(1)).getParent());
            MatchLibScheduleFragment schedule = PlayerJobTest.page(league, MatchLibScheduleFragment.class);
            assertEquals(List.of("3007", "3008", "3009", "3010", "3001", "3002"), await(() -> shown(schedule, "1")));
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> schedule.nextButton));
            assertEquals(List.of("3301"), await(() -> shown(schedule, "2")));
            AppStartTest.tapOnScreen(schedule.nextButton);
            assertEquals(List.of("3302"), await(() -> shown(schedule, "3")));
        } finally {
            server.stop();
        }
    }

    /** A league of the test's own with a match in each of two rounds: each round, picked from the picker that a tap on the round's name opens, lists its match. */
    @Test
    public void aRoundPickedFromTheRoundsNameListsItsMatches() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownLeague(server, "11", "3002", 15, "Fen League", new Object[][]{{3351, 151, "Fen FC", 152, "Moor Town", 0, 0}, {3352, 152, "Moor Town", 151, "Fen FC", 0, 0}});
            server.store.find("matches", "matchId", "3352").addProperty("round", "2");
            SFootBSPsActivity league = openLeague(AppStartTest.startToMainScreen(server), "Fen League");
            AppStartTest.tapOnScreen((View) await(() -> league.viewPager.getAdapter() == null ? null : league.tabLayout.getTitleView(1)).getParent());
            MatchLibScheduleFragment schedule = PlayerJobTest.page(league, MatchLibScheduleFragment.class);
            assertEquals(List.of("3351"), await(() -> shown(schedule, "1")));
            for (String[] pick : new String[][]{{"2", "3352"}, {"1", "3351"}}) {
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> schedule.roundTitleView));
                GroupPickerDialog picker = await(() -> (GroupPickerDialog) schedule.getChildFragmentManager().findFragmentByTag("GroupPickerDialog"));
                View wheel = AppStartTest.shown(() -> picker.roundPicker);
                int[] at = new int[2];
                wheel.getLocationInWindow(at);
                // Swiped up to the later round, down to the earlier one.
                TipsHomeJobTest.drag(wheel.getRootView(), at[0] + wheel.getWidth() / 2f, at[1] + wheel.getHeight() / 2f, at[1] + ("2".equals(pick[0]) ? 0 : wheel.getHeight()));
                AppStartTest.settle(wheel.getRootView());
                AppStartTest.tapOnScreen(picker.confirmView);
                assertEquals(List.of(pick[1]), await(() -> shown(schedule, pick[0])));
            }
        } finally {
            server.stop();
        }
    }

    /** Two rows of the test's own on the schedule's current round, each tapped, open their own match's detail. */
    @Test
    public void aScheduleRowOpensItsMatch() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int id : new int[]{3305, 3306}) {
                MatchScoresJobTest.ownMatch(server, 3002, id, "Host " + id);
            }
            SFootBSPsActivity league = openLeague(AppStartTest.startToMainScreen(server));
            AppStartTest.tapOnScreen((View) await(() -> league.viewPager.getAdapter() == null ? null : league.tabLayout.getTitleView(1)).getParent());
            MatchLibScheduleFragment schedule = PlayerJobTest.page(league, MatchLibScheduleFragment.class);
            for (String id : new String[]{"3305", "3306"}) {
                AppStartTest.tapOnScreen(await(() -> row(schedule.recyclerView, id)).findViewById(ViewIds4.flItem));
                CollectionManageActivity detail = Robolectric.buildActivity(CollectionManageActivity.class,
                        AppStartTest.awaitStarted(league, CollectionManageActivity.class)).setup().get();
                assertEquals("Host " + id, await(() -> detail.hostNameText.length() == 0 ? null : detail.hostNameText.getText().toString()));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Two finished matches of the test's own: the overview tab counts them in the season's results,
     * its texts joining no missing word, and the schedule's rows show their scores and half-time scores.
     */
    @Test
    public void theOverviewAndScheduleShowTheSeasonsFinishedMatches() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.add("matches", finished(server, 3303, 3, 1));
            server.store.add("matches", finished(server, 3304, 0, 2));
            SFootBSPsActivity league = openLeague(AppStartTest.startToMainScreen(server));
            FootballOverviewFragment overview = PlayerJobTest.page(league, FootballOverviewFragment.class);
            assertEquals("\u4e3b\u80dc3\u573a", await(() -> overview.euroDescText.getText().length() == 0 ? null : overview.euroDescText.getText().toString()));
            AppStartTest.assertNoNullShown(league.getWindow().getDecorView());
            AppStartTest.tapOnScreen((View) league.tabLayout.getTitleView(1).getParent());
            MatchLibScheduleFragment schedule = PlayerJobTest.page(league, MatchLibScheduleFragment.class);
            assertEquals("3-1 1-1", await(() -> scores(schedule.recyclerView, "3303")));
            assertEquals("0-2 0-1", await(() -> scores(schedule.recyclerView, "3304")));
            AppStartTest.assertNoNullShown(schedule.recyclerView);
        } finally {
            server.stop();
        }
    }

    /** The standings tab shows the season's stage and table; a past season of the test's own, picked, shows its own. */
    @Test
    public void theStandingsTabShowsTheTableOfTheSeasonPicked() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject past = new JsonObject();
            past.addProperty("seasonId", 5011);
            past.addProperty("leagueId", 11);
            past.addProperty("year", "2025");
            server.store.add("seasons", past);
            server.store.add("matches", result(server, 3311, "3010", 2, 0));
            server.store.add("matches", result(server, 3312, "3009", 1, 1));
            SFootBSPsActivity league = openLeague(AppStartTest.startToMainScreen(server));
            AppStartTest.tapOnScreen((View) await(() -> league.viewPager.getAdapter() == null ? null : league.tabLayout.getTitleView(2)).getParent());
            IntegralMatchFragment tab = PlayerJobTest.page(league, IntegralMatchFragment.class);
            IntegralFragment standings = await(() -> (IntegralFragment) tab.currentFragment);
            assertEquals("11 North League", standings.groupId + " " + standings.tabName);
            assertEquals(List.of("1 North City 9 12", "2 Summit Athletic -2 0", "3 Harbor United -2 0", "4 Valley Rovers -5 0"), await(() -> table(standings, 4)));

            AppStartTest.tapOnScreen(league.seasonLayout);
            SeasonPickerDialog2 picker = await(() -> (SeasonPickerDialog2) league.getSupportFragmentManager().findFragmentByTag("SeasonPickerDialog2"));
            View wheel = AppStartTest.shown(() -> picker.seasonPicker);
            rollWheelUp(wheel);
            AppStartTest.tapOnScreen(picker.confirmView);
            assertEquals("2025", league.seasonText.getText().toString());
            assertEquals(List.of("1 Valley Rovers 2 3", "2 Harbor United 0 1", "3 North City -2 1"), await(() -> table(standings, 3)));
        } finally {
            server.stop();
        }
    }

    /**
     * A league of the test's own, two finished matches whose halves differ from their full times: its
     * 上半场 table counts the first halves (Pine FC 1-0 in both), its 下半场 the second (Lake Town 2-0, 1-0),
     * each with its goal differences.
     */
    @Test
    public void theHalfTablesCountEachHalf() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject own = server.store.find("leagues", "leagueId", "11").deepCopy();
            own.addProperty("leagueId", 12);
            own.addProperty("leagueName", "Lake League");
            own.addProperty("seasonId", 6012);
            server.store.add("leagues", own);
            JsonObject season = new JsonObject();
            season.addProperty("seasonId", 6012);
            season.addProperty("leagueId", 12);
            season.addProperty("year", "2026");
            server.store.add("seasons", season);
            int[][] matches = {{3321, 121, 122, 1, 2, 1, 0}, {3322, 122, 121, 1, 1, 0, 1}};
            for (int[] m : matches) {
                JsonObject match = server.store.find("matches", "matchId", "3009").deepCopy();
                match.addProperty("matchId", m[0]);
                match.addProperty("leagueId", 12);
                match.addProperty("seasonId", 6012);
                match.addProperty("matchTime", System.currentTimeMillis());
                match.addProperty("hostTeamId", m[1]);
                match.addProperty("hostTeamName", m[1] == 121 ? "Pine FC" : "Lake Town");
                match.addProperty("guestTeamId", m[2]);
                match.addProperty("guestTeamName", m[2] == 121 ? "Pine FC" : "Lake Town");
                match.addProperty("hostTeamScore", m[3]);
                match.addProperty("guestTeamScore", m[4]);
                match.addProperty("hostHalfScore", m[5]);
                match.addProperty("guestHalfScore", m[6]);
                server.store.add("matches", match);
            }
            SFootBSPsActivity league = openLeague(AppStartTest.startToMainScreen(server));
            AppStartTest.tapOnScreen((View) await(() -> league.viewPager.getAdapter() == null ? null : league.tabLayout.getTitleView(2)).getParent());
            IntegralMatchFragment tab = PlayerJobTest.page(league, IntegralMatchFragment.class);
            IntegralFragment standings = await(() -> (IntegralFragment) tab.currentFragment);
            List<String> full = await(() -> table(standings, 2));
            assertEquals(List.of("1 Lake Town 1 4", "2 Pine FC -1 1"), full);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> tab.floatTab.halfUpButton));
            List<String> firstHalf = await(() -> full.equals(table(standings, 2)) ? null : table(standings, 2));
            assertEquals(List.of("1 Pine FC 2 6", "2 Lake Town -2 0"), firstHalf);
            AppStartTest.tapOnScreen(tab.floatTab.halfDownButton);
            assertEquals(List.of("1 Lake Town 3 6", "2 Pine FC -3 0"), await(() -> firstHalf.equals(table(standings, 2)) ? null : table(standings, 2)));
        } finally {
            server.stop();
        }
    }

    /**
     * Two football leagues of the test's own, two finished matches each: the overview shows its three
     * arcs whole on screen, each as high as its drawing, with its title and values.
     */
    @Test
    public void aFootballOverviewShowsItsThreeArcs() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String[] names = {"Pine League", "Lake League"};
            List<String> shown = List.of("[胜平负 0 100, 让球 0 0, 大小 50 50]", "[胜平负 50 50, 让球 0 0, 大小 50 50]");
            Object[][][] games = {{{3331, 131, "Pine FC", 132, "Elm Town", 2, 0}, {3332, 132, "Elm Town", 131, "Pine FC", 3, 1}},
                    {{3341, 141, "Lake Town", 142, "Reed FC", 0, 0}, {3342, 142, "Reed FC", 141, "Lake Town", 1, 2}}};
            for (int i = 0; i < 2; i++) {
                ownLeague(server, "11", "3009", 13 + i, names[i], games[i]);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            for (int i = 0; i < 2; i++) {
                SFootBSPsActivity league = openLeague(main, names[i]);
                FootballOverviewFragment overview = PlayerJobTest.page(league, FootballOverviewFragment.class);
                await(() -> overview.euroDescText.getText().length() == 0 ? null : overview.euroDescText);
                assertEquals(shown.get(i), String.valueOf(reached(overview.euroArcView, overview.asiaArcView, overview.totalArcView)));
                league.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Two basketball leagues of the test's own from the library's basketball leagues, each page drawn
     * as it opens: its overview counts its finished games and reaches its arcs, texts and stats list on
     * screen, its schedule lists them, its ranking tab shows its stage's table on screen and its best tab
     * its teams' games and wins, each tab tapped.
     */
    @Test
    public void aBasketballLeaguesTabsShowItsGames() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String[] names = {"Harbor Basketball League", "River Basketball League"};
            List<List<String>> shown = List.of(
                    List.of("已赛2/2场 100.0% 主胜2场", "[3701, 3702]", "[Harbor Basketball League, 排名 球队 胜/负 胜率, 1 Harbor Cranes 1/1 50.0%, 2 Harbor Seals 1/1 50.0%]",
                            "[2, 2, 0.00, 0.00, 50.00, 50.00, 0.00, 0.00, 1, Harbor Cranes, 2, Harbor Seals, 场次, KDA, 胜率, 一血率, 球队]",
                            "[胜平负 0 100, 100.0%, 主胜2场, 让球 0 0, 0.0%, 0场, 大小 0 100, 100.0%, 小分2场, rows 6]"),
                    List.of("已赛2/2场 50.0% 主胜1场", "[3711, 3712]", "[River Basketball League, 排名 球队 胜/负 胜率, 1 River Pikes 2/0 100.0%, 2 River Otters 0/2 0.0%]",
                            "[2, 2, 0.00, 0.00, 100.00, 0.00, 0.00, 0.00, 1, River Pikes, 2, River Otters, 场次, KDA, 胜率, 一血率, 球队]",
                            "[胜平负 50 50, 50.0%, 主胜1场, 让球 0 0, 0.0%, 0场, 大小 0 100, 100.0%, 小分2场, rows 6]"));
            // Each league's two games: id, host and guest team, and their scores.
            Object[][][] games = {{{3701, 231, "Harbor Seals", 232, "Harbor Cranes", 90, 80}, {3702, 232, "Harbor Cranes", 231, "Harbor Seals", 95, 80}},
                    {{3711, 233, "River Otters", 234, "River Pikes", 70, 88}, {3712, 234, "River Pikes", 233, "River Otters", 99, 98}}};
            for (int i = 0; i < 2; i++) {
                ownLeague(server, "21", "3011", 22 + i, names[i], games[i]);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchLibFragment2 library = DataLibraryJobTest.dataLibrary(main);
            AppStartTest.tapOnScreen(library.findViewById(ViewIds5.tv_second_tab));
            for (int i = 0; i < 2; i++) {
                SFootBSPsActivity league = openLeague(main, names[i]);
                View screen = league.getWindow().getDecorView();
                AppStartTest.tapOnScreen((View) await(() -> league.viewPager.getAdapter() == null ? null : league.tabLayout.getTitleView(0)).getParent());
                AppStartTest.settle(screen);
                SeasonMatchSurveyFragment survey = PlayerJobTest.page(league, SeasonMatchSurveyFragment.class);
                assertEquals(shown.get(i).get(0), await(() -> survey.finishedCountText.getText().length() == 0 ? null
                        : survey.finishedCountText.getText() + " " + survey.euroPercentText.getText() + " " + survey.euroDescText.getText()));
                assertEquals(shown.get(i).get(4), String.valueOf(reached(survey.euroArcView, survey.euroPercentText, survey.euroDescText, survey.asiaArcView,
                        survey.asiaPercentText, survey.asiaDescText, survey.overUnderArcView, survey.overUnderPercentText, survey.overUnderDescText, survey.statsRecyclerView)));

                AppStartTest.tapOnScreen((View) league.tabLayout.getTitleView(1).getParent());
                MatchLibScheduleFragment schedule = PlayerJobTest.page(league, MatchLibScheduleFragment.class);
                assertEquals(shown.get(i).get(1), String.valueOf(await(() -> schedule.adapter.getData().isEmpty() ? null : ids(schedule))));

                assertEquals(shown.get(i).get(2), ranking(league));
                assertEquals(shown.get(i).get(3), best(league));
                AppStartTest.assertNoNullShown(screen);
                league.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * A basketball league of the test's own, Canyon Elks 2 won of 3 and Prairie Owls 1: its ranking
     * tab shows their rates to a tenth of a percent, its best tab to a hundredth.
     */
    @Test
    public void aBasketballLeaguesBestTabShowsItsRatesToTheHundredth() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownLeague(server, "21", "3011", 26, "Prairie Five", new Object[][] {{3741, 251, "Canyon Elks", 252, "Prairie Owls", 90, 80},
                    {3742, 252, "Prairie Owls", 251, "Canyon Elks", 85, 80}, {3743, 251, "Canyon Elks", 252, "Prairie Owls", 88, 70}});
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.tapOnScreen(DataLibraryJobTest.dataLibrary(main).findViewById(ViewIds5.tv_second_tab));
            SFootBSPsActivity league = openLeague(main, "Prairie Five");
            assertEquals("[Prairie Five, 排名 球队 胜/负 胜率, 1 Canyon Elks 2/1 66.7%, 2 Prairie Owls 1/2 33.3%]", ranking(league));
            assertEquals("[3, 3, 0.00, 0.00, 66.67, 33.33, 0.00, 0.00, 1, Canyon Elks, 2, Prairie Owls, 场次, KDA, 胜率, 一血率, 球队]", best(league));
        } finally {
            server.stop();
        }
    }

    /** A basketball league's ranking tab, tapped: its title, header and two teams' rows as laid out whole on screen. */
    private static String ranking(SFootBSPsActivity league) throws Exception {
        AppStartTest.tapOnScreen((View) await(() -> league.viewPager.getAdapter() == null ? null : league.tabLayout.getTitleView(2)).getParent());
        SeasonStageFragment stages = PlayerJobTest.page(league, SeasonStageFragment.class);
        MatchIntegralFragment2 ranking = await(() -> stages.getChildFragmentManager().getFragments().isEmpty() ? null
                : (MatchIntegralFragment2) stages.getChildFragmentManager().getFragments().get(0));
        RecyclerView rows = AppStartTest.shown(() -> ranking.getView().findViewById(IdRes2.recycler_view));
        return String.valueOf(await(() -> rowsOnScreen(rows, 4, ViewIds4.title, ViewIds4.rank, ViewIds4.teamName, ViewIds4.math, ViewIds4.lose)));
    }

    /** A basketball league's best tab, tapped: the texts that it shows, once its header does. */
    private static String best(SFootBSPsActivity league) throws Exception {
        AppStartTest.tapOnScreen((View) league.tabLayout.getTitleView(3).getParent());
        LeagueTeamRankingFragment best = PlayerJobTest.page(league, LeagueTeamRankingFragment.class);
        return await(() -> {
            AppStartTest.settle(league.getWindow().getDecorView());
            List<String> texts = BasketballListJobTest.shownTexts(best.getView());
            texts.removeIf(String::isEmpty);
            return texts.contains("球队") ? String.valueOf(texts) : null;
        });
    }

    /**
     * A league of the test's own, a copy of the seed's league given, with its current season (6000 and
     * its id) and its games copied from the seed's match given, each {id, host id, host, guest id,
     * guest, host's score, guest's score}, a day apart up to now.
     */
    static JsonObject ownLeague(ApiServer server, String from, String fromMatch, int id, String name, Object[][] games) {
        JsonObject league = server.store.add("leagues", server.store.find("leagues", "leagueId", from).deepCopy());
        league.addProperty("leagueId", id);
        league.addProperty("leagueName", name);
        league.addProperty("seasonId", 6000 + id);
        JsonObject season = server.store.add("seasons", server.store.find("seasons", "leagueId", from).deepCopy());
        season.addProperty("seasonId", 6000 + id);
        season.addProperty("leagueId", id);
        return ownGames(server, fromMatch, league, games);
    }

    /** Games of the test's own in the league's current season, as ownLeague adds them; answers the league. */
    static JsonObject ownGames(ApiServer server, String fromMatch, JsonObject league, Object[][] games) {
        for (int n = 0; n < games.length; n++) {
            Object[] g = games[n];
            JsonObject match = server.store.add("matches", server.store.find("matches", "matchId", fromMatch).deepCopy());
            match.addProperty("matchId", (Integer) g[0]);
            match.add("leagueId", league.get("leagueId"));
            match.add("leagueName", league.get("leagueName"));
            match.add("seasonId", league.get("seasonId"));
            match.addProperty("matchTime", System.currentTimeMillis() - (games.length - 1 - n) * 86_400_000L);
            for (int side = 0; side < 2; side++) {
                String prefix = side == 0 ? "host" : "guest";
                match.addProperty(prefix + "TeamId", (Integer) g[1 + 2 * side]);
                match.addProperty(prefix + "TeamName", (String) g[2 + 2 * side]);
                match.addProperty(prefix + "TeamScore", (Integer) g[5 + side]);
            }
        }
        return league;
    }

    /**
     * What a user sees of each view as swipes up the screen bring it whole into the window: an arc's
     * title and values where it is as high as its ring (lifted by its offset) and stroke, a text, a
     * list's rows; null for one that no swipe brings in.
     */
    static List<String> reached(View... views) {
        View root = views[0].getRootView();
        List<String> seen = new ArrayList<>();
        for (View view : views) {
            for (int swipe = 0; swipe < 8 && !whole(view); swipe++) {
                TipsHomeJobTest.drag(root, root.getWidth() / 2f, root.getHeight() * 0.6f, root.getHeight() * 0.4f);
                AppStartTest.settle(root);
            }
            FootballMatchArcView arc = view instanceof FootballMatchArcView ? (FootballMatchArcView) view : null;
            if (!whole(view) || arc != null && view.getHeight() < 2 * (arc.heightOffset + arc.radius + arc.strokeWidth / 2)) {
                seen.add(null);
            } else {
                seen.add(arc != null ? arc.title + " " + arc.leftValue + " " + arc.rightValue
                        : view instanceof TextView ? ((TextView) view).getText().toString() : "rows " + ((ViewGroup) view).getChildCount());
            }
        }
        return seen;
    }

    /** Whether the view is shown with a size, whole inside its window. */
    static boolean whole(View view) {
        Rect visible = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(visible) && visible.height() == view.getHeight() && visible.width() == view.getWidth()
                && visible.height() > 0 && visible.bottom <= view.getRootView().getHeight();
    }

    /**
     * The list's rows laid out whole inside the window, each as the texts of the ids given that it
     * holds, once they are as many as the count.
     */
    static List<String> rowsOnScreen(RecyclerView list, int count, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            View row = list.getChildAt(r);
            List<String> texts = new ArrayList<>();
            for (int id : ids) {
                if (row.findViewById(id) instanceof TextView) texts.add(text(row, id));
            }
            if (whole(row)) rows.add(String.join(" ", texts));
        }
        return rows.size() == count ? rows : null;
    }

    /** A finished match of the past season, copied from one of the seed's, with the score given. */
    private static JsonObject result(ApiServer server, int id, String from, int home, int away) {
        JsonObject match = server.store.find("matches", "matchId", from).deepCopy();
        match.addProperty("matchId", id);
        match.addProperty("seasonId", 5011);
        match.addProperty("hostTeamScore", home);
        match.addProperty("guestTeamScore", away);
        return match;
    }

    /** The standings' rows as the screen shows them, "rank team goal-difference points", once they are as many as the count. */
    private static List<String> table(IntegralFragment standings, int count) {
        List<String> rows = new ArrayList<>();
        for (int g = 0; g < standings.recyclerView.getChildCount(); g++) {
            RecyclerView group = standings.recyclerView.getChildAt(g).findViewById(ViewIds4.recyclerView);
            for (int r = 0; group != null && r < group.getChildCount(); r++) {
                View row = group.getChildAt(r);
                rows.add(text(row, ViewIds4.tv_score_rank) + " " + text(row, ViewIds4.tv_team_name) + " "
                        + text(row, ViewIds4.tv_goal_differential) + " " + text(row, ViewIds4.tv_score));
            }
        }
        return rows.size() == count ? rows : null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A coming North League match of the season in the round given, days from now. */
    private static JsonObject coming(ApiServer server, int id, String round, int days) {
        JsonObject match = server.store.find("matches", "matchId", "3002").deepCopy();
        match.addProperty("matchId", id);
        match.addProperty("round", round);
        match.addProperty("matchTime", System.currentTimeMillis() + days * 86_400_000L);
        return match;
    }

    /** A finished North League match of the season's first round, its half-time score one goal a side at most. */
    private static JsonObject finished(ApiServer server, int id, int home, int away) {
        JsonObject match = server.store.find("matches", "matchId", "3009").deepCopy();
        match.addProperty("matchId", id);
        match.addProperty("hostTeamScore", home);
        match.addProperty("guestTeamScore", away);
        match.addProperty("hostHalfScore", Math.min(home, 1));
        match.addProperty("guestHalfScore", Math.min(away, 1));
        return match;
    }

    /** The score and half-time score that a schedule's row of the match shows, once it is laid out. */
    static String scores(RecyclerView rows, String matchId) {
        View row = row(rows, matchId);
        return row == null ? null : ((TextView) row.findViewById(ViewIds4.tvScore)).getText() + " " + ((TextView) row.findViewById(ViewIds4.tvHalfScore)).getText();
    }

    /** A schedule's row of the match, scrolled to, once it is laid out. */
    static View row(RecyclerView rows, String matchId) {
        ScheduleMatchRcvAdapter adapter = (ScheduleMatchRcvAdapter) rows.getAdapter();
        for (int p = 0; p < adapter.getData().size(); p++) {
            if (adapter.getData().get(p).getMatchId().equals(matchId)) {
                rows.scrollToPosition(p + adapter.getHeaderLayoutCount());
                RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(p + adapter.getHeaderLayoutCount());
                return row == null ? null : row.itemView;
            }
        }
        return null;
    }

    /** The schedule's matches by id once its title shows the round. */
    private static List<String> shown(MatchLibScheduleFragment schedule, String round) {
        return round.equals(schedule.roundTitleView.getText().toString()) && !schedule.adapter.getData().isEmpty() ? ids(schedule) : null;
    }

    private static List<String> ids(MatchLibScheduleFragment schedule) {
        List<String> ids = new ArrayList<>();
        for (ScheduleMatch match : schedule.adapter.getData()) ids.add(match.getMatchId());
        return ids;
    }

    /**
     * The data tab ranks the season's teams by goals, two of the test's own among them, and its home
     * button by their home goals; the profile tab ranks them by their squads' values, and its other
     * tab by their world ranks.
     */
    @Test
    public void theDataAndProfileTabsRankTheSeasonsTeams() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            int[][] own = {{3301, 111, 112, 3, 0}, {3302, 101, 112, 1, 2}};
            for (int[] m : own) {
                JsonObject match = server.store.find("matches", "matchId", "3009").deepCopy();
                match.addProperty("matchId", m[0]);
                match.addProperty("hostTeamId", m[1]);
                match.addProperty("hostTeamName", m[1] == 111 ? "Pine FC" : "North City");
                match.addProperty("guestTeamId", m[2]);
                match.addProperty("guestTeamName", "Lake Town");
                match.addProperty("hostTeamScore", m[3]);
                match.addProperty("guestTeamScore", m[4]);
                server.store.add("matches", match);
            }
            for (int team = 111; team <= 112; team++) {
                JsonObject player = server.store.find("players", "id", "5001").deepCopy();
                player.addProperty("id", 5100 + team);
                player.addProperty("teamId", team);
                player.addProperty("marketvalue", team == 111 ? 30.0 : 20.0);
                server.store.add("players", player);
            }
            SFootBSPsActivity league = openLeague(AppStartTest.startToMainScreen(server));
            AppStartTest.tapOnScreen((View) await(() -> league.viewPager.getAdapter() == null ? null : league.tabLayout.getTitleView(3)).getParent());
            MatchDataFragment2 data = PlayerJobTest.page(league, MatchDataFragment2.class);
            assertEquals("Lake Town 2, Pine FC 3", await(() -> goals(data, "Lake Town", "Pine FC")));
            AppStartTest.tapOnScreen(data.hostButton);
            assertEquals("Lake Town 0, Pine FC 3", await(() -> goals(data, "Lake Town", "Pine FC")));
            AppStartTest.assertNoNullShown(data.getView());
            AppStartTest.tapOnScreen((View) league.tabLayout.getTitleView(5).getParent());
            MatchLibRankFragment profile = PlayerJobTest.page(league, MatchLibRankFragment.class);
            RecyclerView rows = profile.recyclerView;
            assertEquals("Pine FC 30.0M", await(() -> rows.findViewHolderForAdapterPosition(1) == null ? null : value(rows, 1)));
            assertEquals("Harbor United 20.5M", value(rows, 2));
            assertEquals("Lake Town 20.0M", value(rows, 3));
            AppStartTest.assertNoNullShown(rows);
            AppStartTest.tapOnScreen(profile.secondTab);
            assertEquals("North City 1800", await(() -> value(rows, 1).endsWith("M") ? null : value(rows, 1)));
        } finally {
            server.stop();
        }
    }

    /** The goals cell of each named team as the table's rows show it, once it shows them all. */
    private static String goals(MatchDataFragment2 data, String... teams) {
        List<String> shown = new ArrayList<>();
        for (int p = 1; p < data.leftAdapter.getData().size(); p++) {
            RecyclerView.ViewHolder left = data.leftRecycler.findViewHolderForAdapterPosition(p);
            RecyclerView.ViewHolder right = data.rightRecycler.findViewHolderForAdapterPosition(p);
            if (left == null || right == null) return null;
            String name = ((TextView) left.itemView.findViewById(ViewIds4.tv_name)).getText().toString();
            if (Arrays.asList(teams).contains(name)) shown.add(name + " " + ((TextView) ((ViewGroup) right.itemView).getChildAt(0)).getText());
        }
        Collections.sort(shown);
        return shown.size() == teams.length ? String.join(", ", shown) : null;
    }

    /** A ranking row's team and second value (total value, or previous points) as the row shows them. */
    private static String value(RecyclerView rows, int position) {
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(ViewIds4.tv_name)).getText() + " " + ((TextView) row.findViewById(ViewIds4.tv_value2)).getText();
    }

    /** The data library's first recent league, tapped. */
    static SFootBSPsActivity openLeague(GroupChatBubblePublishActivity main) throws Exception {
        return openLeague(main, 0);
    }

    /** The data library's recent league of the name, tapped, once the library lists it. */
    static SFootBSPsActivity openLeague(GroupChatBubblePublishActivity main, String name) throws Exception {
        RecyclerView near = DataLibraryJobTest.dataLibrary(main).findViewById(ViewIds5.rv_near);
        List<MatchLib> recent = ((NearMatchAdapter) near.getAdapter()).getData();
        int row = await(() -> recent.stream().filter(lib -> name.equals(lib.getCnAlias())).findFirst().map(recent::indexOf).orElse(null));
        AppStartTest.tapOnScreen(await(() -> near.findViewHolderForAdapterPosition(row)).itemView);
        return Robolectric.buildActivity(SFootBSPsActivity.class, await(() -> shadowOf(main).getNextStartedActivity())).setup().get();
    }

    /** The data library's recent league of the row, tapped. */
    static SFootBSPsActivity openLeague(GroupChatBubblePublishActivity main, int row) throws Exception {
        MatchLibFragment2 library = DataLibraryJobTest.dataLibrary(main);
        RecyclerView near = library.findViewById(ViewIds5.rv_near);
        AppStartTest.tapOnScreen(await(() -> near.findViewHolderForAdapterPosition(row)).itemView);
        Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
        return Robolectric.buildActivity(SFootBSPsActivity.class, opened).setup().get();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }

    /** A season wheel dragged up from its middle to its top, as a finger rolls it on, and let settle. */
    static void rollWheelUp(View wheel) {
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        TipsHomeJobTest.drag(wheel.getRootView(), at[0] + wheel.getWidth() / 2f, at[1] + wheel.getHeight() / 2f, at[1]);
        AppStartTest.settle(wheel.getRootView());
    }
}
