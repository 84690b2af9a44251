package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.excelpanel.ExcelPanel;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.webview.MatchWebView;
import com.fennevo.mobile.kqd.ui.match.widget.HomeTabLayout;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreListEventLayout;
import com.fennevo.mobile.kqd3.model.MatchOdsItem;
import com.fennevo.mobile.kqd3.model.MatchOdsLogData;
import com.fennevo.mobile.kqd3.model.TournamentMatchListBean;
import com.fennevo.mobile.kqd3.model.cs.CsLogData;
import com.fennevo.mobile.kqd3.model.cs.CsMap;
import com.fennevo.mobile.kqd3.model.dota.CsDataBattle;
import com.fennevo.mobile.kqd3.model.dota.DotaDataBattle;
import com.fennevo.mobile.kqd3.model.dota.DotaDataMatch;
import com.fennevo.mobile.kqd3.model.kog.KogLeague;
import com.fennevo.mobile.kqd3.ui.activity.LiveListActivity;
import com.fennevo.mobile.kqd3.ui.activity.MatchDetailESportsActivity;
import com.fennevo.mobile.kqd3.ui.activity.MomentsSettingActivity;
import com.fennevo.mobile.kqd3.ui.activity.SafetyTipsActivity;
import com.fennevo.mobile.kqd3.ui.activity.ScheduleSpecialActivity;
import com.fennevo.mobile.kqd3.ui.activity.TemplateDetailPrepareActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The e-sports page of the scores tab: its league tab lists the league's matches, and a match's
 * row opens the match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class EsportsJobTest {

    @Test
    public void theLeagueTabListsItsMatchesAndARowOpensTheMatch() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            ScoreLeagueFragment esports = esportsPage(main);
            assertEquals("Valley Spring Split", esports.getLeagueTabs().get(0).getCnAlias());
            Intent opened = openMatch(main, esports, 0, "5001", playing -> assertEquals("Red Foxes 1 0 Blue Owls",
                    playing.getHostName() + " " + playing.getHostScore() + " " + playing.getAwayScore() + " " + playing.getAwayName()));
            TemplateDetailPrepareActivity match = Robolectric.buildActivity(TemplateDetailPrepareActivity.class, opened).setup().get();
            await(() -> "Valley Spring Split".contentEquals(match.leagueNameText.getText()) ? true : null);
            // Back, with no video played (the floating-window prompt already seen once), past the
            // screen's 600 ms guard against an early back, closes the match.
            KvStorage.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
            Thread.sleep(600);
            match.onBackPressed();
            assertTrue(match.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theDataLibrarysLeagueOpensWithItsMatches() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            LiveListActivity league = dataLibraryLeague(server);

            // Its standings' two tabs read their words; the tapped one turns white.
            MatchIntegralFragment standings = (MatchIntegralFragment) league.getSupportFragmentManager().getFragments().get(0);
            assertEquals("积分|晋级", standings.leftTabText.getText() + "|" + standings.rightTabText.getText());
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> standings.rightTab));
            assertEquals(Color.WHITE, standings.rightTabText.getCurrentTextColor());

            // Its matches tab: the league's three matches under their days.
            AppStartTest.tapOnScreen(((ViewGroup) league.tabLayout.getChildAt(0)).getChildAt(1));
            MatchListFragment4 matches = (MatchListFragment4) league.getSupportFragmentManager().getFragments().get(1);
            List<String> shown = await(() -> {
                List<String> rows = new ArrayList<>();
                for (TournamentMatchListBean row : matches.adapter == null ? List.<TournamentMatchListBean>of() : matches.adapter.getData()) {
                    if (row.id != null) rows.add(row.id);
                }
                return rows.size() < 3 ? null : rows;
            });
            assertEquals(List.of("5003", "5001", "5002"), shown);
        } finally {
            server.stop();
        }
    }

    /**
     * A LOL and a CS:GO match of the test's own, each opened from its league's tab of the e-sports
     * page: the detail's league tab lists the teams of the league's matches.
     */
    @Test
    public void aLolAndACsgoMatchsLeagueTabListsItsTeams() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownMatch(server, 5094, 102, 52, 603, 697);
            ownMatch(server, 5095, 101, 53, 606, 698);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            ScoreLeagueFragment esports = esportsPage(main);
            assertEquals(List.of("603", "604", "697"), leagueTeams(Robolectric.buildActivity(ScheduleSpecialActivity.class,
                    openMatch(main, esports, 1, "5094", row -> { })).setup().get()));
            assertEquals(List.of("605", "606", "698"), leagueTeams(Robolectric.buildActivity(MomentsSettingActivity.class,
                    openMatch(main, esports, 2, "5095", row -> { })).setup().get()));
        } finally {
            server.stop();
        }
    }

    /**
     * A CS:GO match of the test's own, opened from its league's tab: its log names the players of
     * its lines, its maps tab each team's wins on the maps of their earlier meeting, its players tab
     * both teams' players, and its data page's head-to-head the meeting's battles; its odds tab opens.
     */
    @Test
    public void aCsgoMatchsLogMapsPlayersAndHistoryShowItsData() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownMatch(server, 5098, 101, 53, 605, 699);
            ownMatch(server, 5081, 101, 53, 605, 698);
            JsonObject met = server.store.find("esportMatches", "matchId", "5081");
            met.addProperty("awayId", 699);
            met.addProperty("status", 3);
            met.addProperty("matchTime", System.currentTimeMillis() - 3000 * 60_000L);
            for (String battle : new String[]{
                    "{matchId:5081,battleId:1,mapName:'炼狱小镇',mapEnName:'Inferno',winnerId:605,hostScore:16,awayScore:12,r1Id:605,r16Id:699,win5Id:605,win10Id:605}",
                    "{matchId:5081,battleId:2,mapName:'荒漠迷城',mapEnName:'Mirage',winnerId:699,hostScore:9,awayScore:16,r1Id:699,r16Id:699,win5Id:699,win10Id:699}"}) {
                server.store.add("esportBattles", JsonParser.parseString(battle).getAsJsonObject());
            }
            ownPlayer(server, 791, 605, "Own Rifler");
            ownPlayer(server, 792, 699, "Own Sniper");
            for (String line : new String[]{"{playerId:791,rating:1.21", "{playerId:792,rating:0.98"}) {
                server.store.add("esportPlayerStats", JsonParser.parseString(line + ",matchId:5081,kpr:0.7,dpr:0.6,kast:70,impact:1.1,adr:80}").getAsJsonObject());
            }
            for (String log : new String[]{"{matchId:5098,typeId:5}", "{matchId:5098,typeId:7,playerId:791,victimId:792,side:'ct'}",
                    "{matchId:5098,typeId:6,winnerId:605,side:'ct',ctScore:3,tScore:1}"}) {
                server.store.add("esportLogs", JsonParser.parseString(log).getAsJsonObject());
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MomentsSettingActivity match = Robolectric.buildActivity(MomentsSettingActivity.class,
                    openMatch(main, esportsPage(main), 2, "5098", row -> { })).setup().get();

            CsLogFragment log = tab(match, CsLogFragment.class);
            assertEquals(List.of("6 Iron Bears", "7 Own Rifler Own Sniper", "5 null"), await(() -> {
                List<String> lines = new ArrayList<>();
                for (CsLogData line : log.adapter.getData()) {
                    lines.add(line.getTypeId() + " " + (line.getTypeId() == 6 ? line.getWinner() : line.getPlayerNick()
                            + (line.getVictimNick() == null ? "" : " " + line.getVictimNick())));
                }
                return lines.size() < 3 ? null : lines;
            }));
            CsMapFragment maps = tab(match, CsMapFragment.class);
            assertEquals(List.of("炼狱小镇 1 100 0 0", "荒漠迷城 0 0 1 100"), await(() -> {
                List<String> rows = new ArrayList<>();
                for (CsMap map : maps.adapter.getData()) {
                    rows.add(map.getMapName() + " " + map.getHostWinnerNum() + " " + map.getHostWinnerRate() + " " + map.getAwayWinnerNum() + " " + map.getAwayWinnerRate());
                }
                return rows.size() < 2 ? null : rows;
            }));
            CsPlayerFragment players = tab(match, CsPlayerFragment.class);
            assertEquals("Own Rifler 1.21 Own Sniper 0.98", await(() -> players.homePlayers.isEmpty() ? null
                    : players.homePlayers.get(0).getPlayerCnName() + " " + players.homePlayers.get(0).getRating() + " "
                    + players.awayPlayers.get(0).getPlayerCnName() + " " + players.awayPlayers.get(0).getRating()));
            assertEquals("Iron Bears Team 699", players.homeNameView.getText() + " " + players.awayNameView.getText());

            DotaDataFragment data = tab(match, DotaDataFragment.class);
            MatchDetailFragment6 history = (MatchDetailFragment6) ((TabPagerAdapter) await(() -> data.viewPager).getAdapter()).getItem(0);
            assertEquals(List.of("炼狱小镇 16 12 1", "荒漠迷城 9 16 0"), await(() -> {
                List<String> rows = new ArrayList<>();
                for (CsDataBattle battle : history.csDetailAdapter == null ? List.<CsDataBattle>of() : history.csDetailAdapter.getData()) {
                    if (battle.getMatchId() != null) rows.add(battle.getMapName() + " " + battle.getLeftScore() + " " + battle.getRightScore() + " " + battle.getIsWinner());
                }
                return rows.size() < 2 ? null : rows;
            }));

            // The odds tab, whose title is a display word, held empty.
            int odds = match.tabFragments.indexOf(match.tabFragments.stream().filter(f -> f instanceof MatchOdsFragment).findFirst().get());
            AppStartTest.tapOnScreen((View) match.tabLayout.getTitleView(odds).getParent());
            assertEquals(odds, match.viewPager.getCurrentItem());
        } finally {
            server.stop();
        }
    }

    /**
     * A DOTA2 match's odds tab, opened: two companies' odds of the test's own, a tab a battle, each
     * row its opening and current values and their last move; a company's row tapped shows its
     * log, newest first, with the return rates.
     */
    @Test
    public void aMatchsOddsTabListsTheCompaniesAndARowItsLog() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            long now = System.currentTimeMillis();
            for (String odds : new String[]{"{battleId:0,bookId:31,changes:[[" + (now - 90_000_000) + ",'1.80','2.00'],[" + (now - 600_000) + ",'1.60','2.40']]}",
                    "{battleId:0,bookId:32,changes:[[" + (now - 80_000_000) + ",'1.90','1.90']]}", "{battleId:1,bookId:31,changes:[[" + now + ",'1.50','2.50']]}",
                    "{battleId:2,bookId:32,changes:[[" + now + ",'2.10','1.70']]}"}) {
                JsonObject item = JsonParser.parseString(odds).getAsJsonObject();
                item.addProperty("matchId", 5001);
                server.store.add("esportOdds", item);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            TemplateDetailPrepareActivity match = Robolectric.buildActivity(TemplateDetailPrepareActivity.class,
                    openMatch(main, esportsPage(main), 0, "5001", row -> { })).setup().get();
            MatchOdsFragment odds = tab(match, MatchOdsFragment.class);
            assertEquals(List.of("全局", "第1局", "第2局"), await(() -> odds.tabTitles.size() < 3 ? null : odds.tabTitles));
            assertEquals(List.of("North Odds 1.8 1.6 -1 2.0 2.4 1", "Harbor Odds 1.9 1.9 0 1.9 1.9 0"), oddsRows(odds));

            AppStartTest.tapOnScreen(await(() -> odds.rvOdds.findViewHolderForAdapterPosition(0)).itemView);
            assertEquals(List.of("1.50 2.50 93.75", "1.60 2.40 96.00", "1.80 2.00 94.74"), await(() -> {
                List<String> log = new ArrayList<>();
                for (MatchOdsLogData line : odds.logAdapter.getData()) {
                    log.add(line.getHomeValue() + " " + line.getAwayValue() + " " + line.getReBack());
                }
                return log.isEmpty() || !odds.rvLog.isShown() ? null : log;
            }));

            // A battle's tab, tapped once, closes the log and lists that battle's odds.
            AppStartTest.tapOnScreen((View) odds.tabLayout.getTitleView(1).getParent());
            assertEquals(List.of("North Odds 1.5 1.5 0 2.5 2.5 0"), oddsRows(odds));
            AppStartTest.tapOnScreen((View) odds.tabLayout.getTitleView(2).getParent());
            assertEquals(List.of("Harbor Odds 2.1 2.1 0 1.7 1.7 0"), oddsRows(odds));
        } finally {
            server.stop();
        }
    }

    /** The odds tab's rows on screen: each company's opening and current values and their last move; none while the log shows. */
    private static List<String> oddsRows(MatchOdsFragment odds) {
        List<String> rows = new ArrayList<>();
        for (MatchOdsItem row : odds.rvOdds.isShown() ? odds.oddsAdapter.getData() : List.<MatchOdsItem>of()) {
            rows.add(row.getCompanyName() + " " + row.getHomeValue0() + " " + row.getHomeValue() + " " + row.getHomeTeamAOdsUp()
                    + " " + row.getAwayValue0() + " " + row.getAwayValue() + " " + row.getAwayTeamAOdsUp());
        }
        return rows;
    }

    /**
     * A CS:GO match of the test's own in play, with two battles: its first tab, 赛况, shows each
     * battle's map, score, halves and players (a third, without rounds, no data), and its maps tab
     * the maps each team banned or picked and the one left.
     */
    @Test
    public void aCsgoMatchsOutsShowItsBattlesAndItsMapsTheirBanPick() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownMatch(server, 5099, 101, 53, 605, 696);
            // Battle 1 won 16-10 (the host's first 16 rounds), battle 2 at 3-5; the host starts on CT, then T.
            for (int[] own : new int[][]{{1, 1, 16, 10}, {2, 2, 3, 5}}) {
                JsonObject battle = JsonParser.parseString("{matchId:5099,r1Id:605,win5Id:696}").getAsJsonObject();
                battle.addProperty("battleId", own[0]);
                battle.addProperty("mapName", own[0] == 1 ? "炼狱小镇" : "荒漠迷城");
                battle.addProperty("hostCamp", own[1]);
                JsonArray rounds = new JsonArray();
                for (int i = 0; i < own[2] + own[3]; i++) {
                    rounds.add(JsonParser.parseString("{winTeamId:" + (i < own[2] ? 605 : 696) + ",winReason:" + (i % 4 + 1) + "}"));
                }
                battle.add("rounds", rounds);
                server.store.add("esportBattles", battle);
            }
            server.store.add("esportBattles", JsonParser.parseString("{matchId:5099,battleId:3,mapName:'核子危机'}").getAsJsonObject());
            ownPlayer(server, 793, 605, "Own Entry");
            ownPlayer(server, 794, 696, "Own Awper");
            for (String line : new String[]{"{playerId:793,battleId:1,kills:24,deaths:15", "{playerId:794,battleId:1,kills:17,deaths:21",
                    "{playerId:793,battleId:2,kills:5,deaths:6", "{playerId:794,battleId:2,kills:7,deaths:4"}) {
                server.store.add("esportPlayerStats", JsonParser.parseString(line + ",matchId:5099,assists:3,adr:'80.5',kast:'70%',fkDiff:'+1'}").getAsJsonObject());
            }
            for (String bp : new String[]{"{teamId:605,mapName:'殒命大厦',mapEnName:'Vertigo',banPick:1}",
                    "{teamId:696,mapName:'炼狱小镇',mapEnName:'Inferno',banPick:2}", "{mapName:'荒漠迷城',mapEnName:'Mirage',banPick:2}"}) {
                JsonObject row = JsonParser.parseString(bp).getAsJsonObject();
                row.addProperty("matchId", 5099);
                server.store.add("esportBanPicks", row);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MomentsSettingActivity match = Robolectric.buildActivity(MomentsSettingActivity.class,
                    openMatch(main, esportsPage(main), 2, "5099", row -> { })).setup().get();

            MatchTabFragment outs = tab(match, MatchTabFragment.class);
            List<String> battles = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                int battle = i;
                AppStartTest.tapOnScreen((View) await(() -> outs.tabFragments.size() < 2 ? null : outs.tabLayout).getTitleView(battle).getParent());
                MatchDetailFragment7 page = (MatchDetailFragment7) outs.tabFragments.get(battle);
                battles.add(await(() -> page.hostPlayerAdapter == null || page.hostPlayerAdapter.getData().size() < 2 ? null
                        : page.mapNameText.getText() + " " + page.hostScoreText.getText() + "-" + page.awayScoreText.getText() + " "
                        + page.hostCampText.getText() + " " + page.halfAdapter.getData().stream().map(half -> half.getHostHalfScore() + "-" + half.getAwayHalfScore()).collect(Collectors.toList())
                        + " " + page.hostPlayerAdapter.getData().get(1).getPlayerCnName() + " " + page.hostPlayerAdapter.getData().get(1).getKills()
                        + " " + page.awayPlayerAdapter.getData().get(1).getPlayerCnName() + " " + page.hostAchieveAdapter.getData() + page.awayAchieveAdapter.getData()));
            }
            assertEquals(List.of("地图 炼狱小镇 16-10 T [15-0, 1-10] Own Entry 24 Own Awper [7][9]",
                    "地图 荒漠迷城 3-5 T [3-5] Own Entry 5 Own Awper [7][9]"), battles);
            // The third battle, whose rounds the store does not keep, has no data to show.
            AppStartTest.tapOnScreen((View) outs.tabLayout.getTitleView(2).getParent());
            PlaceholderView third = ((MatchDetailFragment7) outs.tabFragments.get(2)).getPlaceholderView();
            await(() -> third.state == third.STATE_EMPTY ? true : null);
            AppStartTest.settle(third.getRootView());
            assertEquals("暂无数据 false", third.emptyText.getText() + " " + third.isErrorState());

            CsMapFragment maps = tab(match, CsMapFragment.class);
            // The host's mark on the left, the guest's on the right, the map left to decide on the left too.
            assertEquals(List.of("殒命大厦 left 1/1", "炼狱小镇 right 2/2", "荒漠迷城 left 3/2"), await(() -> {
                List<String> rows = new ArrayList<>();
                for (int i = 0; i < maps.adapter.getData().size(); i++) {
                    RecyclerView.ViewHolder row = maps.recyclerView.findViewHolderForAdapterPosition(i + maps.adapter.getHeaderLayoutCount());
                    if (row == null) return null;
                    CsMap map = maps.adapter.getData().get(i);
                    rows.add(map.getMapName() + " " + (row.itemView.findViewById(IdRes2.jqs).isShown() ? "left" : "")
                            + (row.itemView.findViewById(IdRes2.jqe).isShown() ? "right" : "") + " " + map.getBpTeam() + "/" + map.getBanPick());
                }
                return rows.size() < 3 ? null : rows;
            }));
        } finally {
            server.stop();
        }
    }

    /**
     * A signed-in user's follows: two football matches in play of the test's own, followed from
     * their rows, show their events on the football list; two e-sports matches of its own,
     * followed from the rows of their game's page, are listed on its followed tab.
     */
    @Test
    public void followedMatchesAreListedAndShowTheirEvents() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int matchId : new int[]{3991, 3992}) {
                MatchScoresJobTest.ownMatch(server, 3001, matchId, "Lakeside Rangers");
                server.store.add("matchEvents", JsonParser.parseString("{matchId:" + matchId + ",id:" + matchId
                        + ",typeId:9,team:2,occurTime:" + (matchId - 3000) + "}").getAsJsonObject());
            }
            ownMatch(server, 5088, 104, 51, 601, 688);
            ownMatch(server, 5089, 104, 51, 602, 689);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserInfo user = AppStartTest.logIn(server, "13800000001");

            MatchListFragment5 football = MatchScoresJobTest.footballList(main);
            for (int matchId : new int[]{3991, 3992}) {
                ClickDebounce.lastClickTime = 0;
                // The row is taller than the list above the data-tracking banner: its follow control is scrolled into view.
                View follow = AppStartTest.matchRow(main, football, matchId).findViewById(ViewIds4.item_action_view);
                follow.requestRectangleOnScreen(new Rect(0, 0, follow.getWidth(), follow.getHeight()), true);
                AppStartTest.tapOnScreen(follow);
                await(() -> server.store.markedIds("match", user.getUid()).contains(String.valueOf(matchId)) ? true : null);
            }

            ScoreLeagueFragment esports = MatchScoresJobTest.sportPage(main, ScoreLeagueFragment.class);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> esports.getFragments().isEmpty() ? null
                    : (View) ((SlidingTabLayout) esports.getView().findViewById(ViewIds4.esport_tab_layout)).getTitleView(3).getParent()));
            MatchListFragment6 dota = (MatchListFragment6) esports.getFragments().get(esports.getViewPager().getCurrentItem());
            MatchListFragment2 full = await(() -> dota.tabs.isEmpty() ? null : (MatchListFragment2) dota.tabs.get(0));
            for (String matchId : new String[]{"5088", "5089"}) {
                int row = await(() -> {
                    for (int i = 0; i < full.getAdapter().getData().size(); i++) {
                        if (matchId.equals(((MatchItem) full.getAdapter().getData().get(i)).getMatchId())) {
                            return i + full.getAdapter().getHeaderLayoutCount();
                        }
                    }
                    return null;
                });
                full.recyclerView.scrollToPosition(row);
                ClickDebounce.lastClickTime = 0;
                AppStartTest.tapOnScreen(await(() -> full.recyclerView.findViewHolderForAdapterPosition(row)).itemView.findViewById(IdConstants.FOLLOW_BUTTON));
                await(() -> server.store.markedIds("match", user.getUid()).contains(matchId) ? true : null);
            }
            // The followed tab, which shows what it loaded before the follows until the game's tab is picked again.
            // A game's pick reloads its page's saved tab, and each pick has every game page reselect the saved tab
            // 800 ms on (SelectTabRunnable): the page is let settle before the followed tab is picked, so that the
            // reselect left from the pick of the game can't turn it back to 完整 before the picks below.
            AppStartTest.settle(main.getWindow().getDecorView());
            AppStartTest.tapOnScreen(BasketballListJobTest.tab(dota.tabLayout, 4));
            for (int tab : new int[]{0, 3}) {
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> (View) ((SlidingTabLayout) esports.getView().findViewById(ViewIds4.esport_tab_layout)).getTitleView(tab).getParent()));
            }
            MatchListFragment2 followed = (MatchListFragment2) dota.tabs.get(4);
            assertEquals(List.of("5088", "5089"), await(() -> {
                List<String> ids = new ArrayList<>();
                for (Object row : followed.getAdapter().getData()) {
                    ids.add(((MatchItem) row).getMatchId());
                }
                return ids.size() < 2 ? null : ids;
            }));

            // The football list, picked again, shows the followed rows in play with their events.
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            for (int matchId : new int[]{3991, 3992}) {
                assertEquals(matchId - 3000, (int) await(() -> {
                    ScoreListEventLayout axis = (ScoreListEventLayout) BasketballListJobTest.rowView(list, matchId, ViewIds4.score_event_layout);
                    return axis.isShown() && axis.eventView.matchEvents != null && !axis.eventView.matchEvents.guestEvents.isEmpty()
                            ? axis.eventView.matchEvents.guestEvents.get(0).time : null;
                }));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Each game's followed tab asks for its own game: two CS:GO matches of the test's own, followed
     * from the rows of the CS:GO game's tab, are listed on its followed tab after the lists were
     * refreshed, by a second tap on the scores' e-sports tab, while a DOTA2 league's tab was picked.
     */
    @Test
    public void aGamesFollowedTabListsItsOwnFollows() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.add("esportGames", JsonParser.parseString("{leagueName:'CS:GO',sportType:101}").getAsJsonObject());
            ownMatch(server, 5086, 101, 53, 605, 686);
            ownMatch(server, 5087, 101, 53, 606, 687);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserInfo user = AppStartTest.logIn(server, "13800000001");
            ScoreLeagueFragment esports = esportsPage(main);
            SlidingTabLayout games = esports.getView().findViewById(ViewIds4.esport_tab_layout);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> (View) games.getTitleView(4).getParent()));
            MatchListFragment6 csgo = (MatchListFragment6) esports.getFragments().get(esports.getViewPager().getCurrentItem());
            // The game's page turns to the score tab picked last (an earlier run's 关注) as it settles, and a pick
            // of the game reloads only that tab's list: 完整 is picked, then another game and this one again.
            AppStartTest.settle(main.getWindow().getDecorView());
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> BasketballListJobTest.tab(csgo.tabLayout, 0)));
            for (int tab : new int[]{0, 4}) {
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> (View) games.getTitleView(tab).getParent()));
            }
            MatchListFragment2 full = await(() -> csgo.tabs.isEmpty() ? null : (MatchListFragment2) csgo.tabs.get(0));
            for (String matchId : new String[]{"5086", "5087"}) {
                int row = await(() -> {
                    for (int i = 0; i < full.getAdapter().getData().size(); i++) {
                        if (matchId.equals(((MatchItem) full.getAdapter().getData().get(i)).getMatchId())) return i + full.getAdapter().getHeaderLayoutCount();
                    }
                    return null;
                });
                full.recyclerView.scrollToPosition(row);
                ClickDebounce.lastClickTime = 0;
                AppStartTest.tapOnScreen(await(() -> full.recyclerView.findViewHolderForAdapterPosition(row)).itemView.findViewById(IdConstants.FOLLOW_BUTTON));
                await(() -> server.store.markedIds("match", user.getUid()).contains(matchId) ? true : null);
            }
            AppStartTest.tapOnScreen((View) games.getTitleView(0).getParent());
            HomeTabLayout home = main.fragments.get(0).getView().findViewById(ViewIds4.matchHomeTabs);
            AppStartTest.tapOnScreen(home.tabContainer.getChildAt(home.selectedIndex));
            AppStartTest.tapOnScreen((View) games.getTitleView(4).getParent());
            AppStartTest.tapOnScreen(BasketballListJobTest.tab(csgo.tabLayout, 4));
            MatchListFragment2 followed = (MatchListFragment2) csgo.tabs.get(4);
            assertEquals(List.of("5086", "5087"), await(() -> {
                List<String> ids = new ArrayList<>();
                for (Object row : followed.getAdapter().getData()) {
                    ids.add(((MatchItem) row).getMatchId());
                }
                return ids.size() < 2 ? null : ids;
            }));
        } finally {
            server.stop();
        }
    }

    /**
     * Two DOTA2 matches of the test's own, followed from their detail's menu and let go again: a
     * guest's tap asks for login; signed in, the menu's follow turns and the game's followed tab
     * lists both, then shows its empty-follow prompt.
     */
    @Test
    public void theDetailsMenuFollowsAndLetsGoTwoMatches() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownMatch(server, 5096, 104, 51, 601, 696);
            ownMatch(server, 5097, 104, 51, 602, 697);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            ScoreLeagueFragment esports = esportsPage(main);
            MatchDetailESportsActivity guest = openDetail(main, esports, "5096");
            AppStartTest.tapOnScreen(menuFollow(guest));
            AppStartTest.awaitStarted(guest, UserLoginActivity.class);
            guest.finish();
            UserInfo user = AppStartTest.logIn(server, "13800000001");
            SlidingTabLayout games = esports.getView().findViewById(ViewIds4.esport_tab_layout);
            for (boolean follow : new boolean[]{true, false}) {
                for (String matchId : new String[]{"5096", "5097"}) {
                    MatchDetailESportsActivity match = openDetail(main, esports, matchId);
                    View button = menuFollow(match);
                    assertEquals(!follow, button.isSelected());
                    AppStartTest.tapOnScreen(button);
                    await(() -> button.isSelected() == follow && server.store.markedIds("match", user.getUid()).contains(matchId) == follow ? true : null);
                    match.finish();
                }
                // The game's followed tab, which shows what it loaded before until the game's tab is picked again.
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> (View) games.getTitleView(3).getParent()));
                MatchListFragment6 dota = (MatchListFragment6) esports.getFragments().get(esports.getViewPager().getCurrentItem());
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> BasketballListJobTest.tab(dota.tabLayout, 4)));
                for (int tab : new int[]{0, 3}) {
                    AppStartTest.tapOnScreen(AppStartTest.shown(() -> (View) games.getTitleView(tab).getParent()));
                }
                // Once both are let go, a reload that isn't the timer's shows the empty-follow prompt over the old rows.
                MatchListFragment2 followed = (MatchListFragment2) dota.tabs.get(4);
                await(() -> (follow ? followed.getAdapter().getData().size() == 2 && !followed.placeholderView.isShown()
                        : followed.placeholderView.isErrorState() && followed.placeholderView.isShown()) ? true : null);
            }
        } finally {
            server.stop();
        }
    }

    /** The match's detail opened from its league's tab, once it shows the match's league. */
    private static MatchDetailESportsActivity openDetail(GroupChatBubblePublishActivity main, ScoreLeagueFragment esports, String matchId) throws Exception {
        MatchDetailESportsActivity match = Robolectric.buildActivity(TemplateDetailPrepareActivity.class, openMatch(main, esports, 0, matchId, row -> { })).setup().get();
        return await(() -> "Valley Spring Split".contentEquals(match.leagueNameText.getText()) ? match : null);
    }

    /** The detail's menu, opened from its top bar, with nothing shown as null; answers its follow. */
    private static View menuFollow(MatchDetailESportsActivity match) {
        ClickDebounce.lastClickTime = 0;
        AppStartTest.tapOnScreen(match.menuButton);
        AppStartTest.assertNoNullShown(match.getWindow().getDecorView());
        AppStartTest.assertNoNullShown(match.popupFollowButton.getRootView());
        return match.popupFollowButton;
    }

    /**
     * Two KOG matches of the test's own, a finished and an in-play one, each opened from its
     * league's tab: 赛况 has a page for each battle, 联赛 lists the league's teams, and 数据 the two
     * teams' finished meetings and each team's own, under the team's wins, draws and losses.
     */
    @Test
    public void aKogMatchsTabsShowItsBattlesLeagueAndTheTeamsHistory() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.add("esportLeagues", JsonParser.parseString("{leagueId:54,leagueName:'Canyon Cup',sportType:103,group:'esport',logoUrl:''}").getAsJsonObject());
            for (int team = 681; team <= 683; team++) {
                JsonObject own = server.store.find("esportTeams", "teamId", "601").deepCopy();
                own.addProperty("teamId", team);
                own.addProperty("teamName", "Team " + team);
                server.store.add("esportTeams", own);
            }
            // id, host, away, scores, state, minutes from now (the finished match on the league tab's day)
            for (int[] own : new int[][]{{5071, 681, 682, 3, 1, 3, 0}, {5072, 682, 681, 1, 0, 2, -20}, {5073, 681, 683, 2, 2, 3, -3000},
                    {5074, 683, 682, 0, 2, 3, -4500}}) {
                JsonObject match = server.store.find("esportMatches", "matchId", "5003").deepCopy();
                String[] fields = {"matchId", "hostId", "awayId", "hostScore", "awayScore", "status"};
                for (int f = 0; f < fields.length; f++) {
                    match.addProperty(fields[f], own[f]);
                }
                match.addProperty("sportId", 103);
                match.addProperty("tournamentId", 54);
                match.addProperty("matchTime", System.currentTimeMillis() + own[6] * 60_000L);
                server.store.add("esportMatches", match);
            }
            for (String battle : new String[]{"{matchId:5071,battleId:1}", "{matchId:5071,battleId:2}", "{matchId:5072,battleId:1}"}) {
                server.store.add("esportBattles", JsonParser.parseString(battle).getAsJsonObject());
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            ScoreLeagueFragment esports = esportsPage(main);
            List<String> shown = new ArrayList<>();
            for (String id : new String[]{"5071", "5072"}) {
                SafetyTipsActivity match = Robolectric.buildActivity(SafetyTipsActivity.class, openMatch(main, esports, 3, id, row -> { })).setup().get();
                MatchTabFragment outs = tab(match, MatchTabFragment.class);
                shown.add(id + " " + await(() -> outs.tabLayout == null ? null : outs.tabTitles));
                KogLeagueFragment league = tab(match, KogLeagueFragment.class);
                shown.add(await(() -> league.adapter == null || league.adapter.getData().isEmpty() ? null
                        : league.adapter.getData().stream().map(KogLeague::getTeamId).collect(Collectors.joining(" "))));
                KogDataFragment data = tab(match, KogDataFragment.class);
                shown.add(await(() -> data.adapter == null || data.adapter.getData().isEmpty() ? null : data.adapter.getData().stream()
                        .map(row -> row.getItemType() == GlobalFlags.mode ? row.getTitleTeamName() + " " + row.getWinCount() + "-"
                                + row.getAvgCount() + "-" + row.getLoseCount() + " " + row.getWRate()
                                : row.getHomeTeamName() + " " + row.getHomeTeamScore() + ":" + row.getAwayTeamScore())
                        .collect(Collectors.joining(", "))));
            }
            assertEquals(List.of("5071 [第1局, 第2局]", "681 682 683",
                    "Team 681 1-0-0 100%, Team 681 3:1, Team 681 1-1-0 50%, Team 681 3:1, Team 681 2:2, Team 682 1-0-1 50%, Team 681 3:1, Team 683 0:2",
                    "5072 [第1局]", "681 682 683",
                    "Team 682 0-0-1 0%, Team 681 3:1, Team 682 1-0-1 50%, Team 681 3:1, Team 683 0:2, Team 681 1-1-0 50%, Team 681 3:1, Team 681 2:2"), shown);
        } finally {
            server.stop();
        }
    }

    /** The detail's tab of the kind, tapped as a user picks it. */
    static <F extends Fragment> F tab(MatchDetailESportsActivity match, Class<F> kind) throws Exception {
        int tab = await(() -> match.tabFragments.stream().filter(kind::isInstance).findFirst().map(match.tabFragments::indexOf).orElse(null));
        AppStartTest.tapOnScreen((View) match.tabLayout.getTitleView(tab).getParent());
        return kind.cast(match.tabFragments.get(tab));
    }

    /**
     * A DOTA2 match's league tab lists the league's teams, its data page's recent tab each team's
     * record and finished matches, two of them the test's own, and its players tab, a position's
     * tab tapped once, the two teams' players at that position, two of them the test's own.
     */
    @Test
    public void aDotaMatchsLeagueAndRecentDataTabsListItsTeamsAndMatches() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (String[] own : new String[][]{{"5092", "601", "602", "0", "2", "-3000"}, {"5093", "602", "601", "1", "2", "-4000"}}) {
                JsonObject match = server.store.find("esportMatches", "matchId", "5003").deepCopy();
                String[] fields = {"matchId", "hostId", "awayId", "hostScore", "awayScore"};
                for (int f = 0; f < fields.length; f++) {
                    match.addProperty(fields[f], own[f]);
                }
                match.addProperty("matchTime", System.currentTimeMillis() + Long.parseLong(own[5]) * 60_000);
                server.store.add("esportMatches", match);
            }
            ownPlayer(server, 793, 602, "Own Mid");
            ownPlayer(server, 794, 601, "Own Carry");
            server.store.find("esportPlayers", "id", "794").addProperty("position", 3);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            TemplateDetailPrepareActivity match = Robolectric.buildActivity(TemplateDetailPrepareActivity.class,
                    openMatch(main, esportsPage(main), 0, "5001", row -> { })).setup().get();
            assertEquals(List.of("601", "602"), leagueTeams(match));
            int tab = await(() -> match.tabFragments.stream().filter(f -> f instanceof DotaDataFragment).findFirst().map(match.tabFragments::indexOf).orElse(null));
            AppStartTest.tapOnScreen((View) match.tabLayout.getTitleView(tab).getParent());
            DotaDataFragment data = (DotaDataFragment) match.tabFragments.get(tab);
            AppStartTest.tapOnScreen((View) await(() -> data.tabLayout).getTitleView(1).getParent());
            MatchDetailFragment3 recent = (MatchDetailFragment3) ((TabPagerAdapter) data.viewPager.getAdapter()).getItem(1);
            List<String> rows = await(() -> {
                List<String> shown = new ArrayList<>();
                for (DotaDataMatch row : recent.matchListAdapter == null ? List.<DotaDataMatch>of() : recent.matchListAdapter.getData()) {
                    shown.add(row.getMatchId() != null ? row.getMatchId() : row.getTitleTeamName() + " " + row.getWinCount() + "-" + row.getFailCount());
                }
                return shown.size() < 8 ? null : shown;
            });
            assertEquals(List.of("Red Foxes 2-1", "5003", "5092", "5093", "Blue Owls 1-2", "5003", "5092", "5093"), rows);
            // The host's battles of those matches: the seed keeps 5003's three, the first and last won.
            List<String> battles = await(() -> {
                List<String> shown = new ArrayList<>();
                for (DotaDataBattle battle : recent.dotaHostBattleAdapter == null ? List.<DotaDataBattle>of() : recent.dotaHostBattleAdapter.getData()) {
                    if (battle.getMatchId() != null) shown.add(battle.getMatchId() + ":" + battle.getIsWinner());
                }
                return shown.isEmpty() ? null : shown;
            });
            assertEquals(List.of("5003:1", "5003:0", "5003:1"), battles);
            // A DOTA2 battle row shows neither of LoL's dragon columns.
            int battleRow = recent.dotaHostBattleAdapter.getHeaderLayoutCount()
                    + recent.dotaHostBattleAdapter.getData().indexOf(recent.dotaHostBattleAdapter.getData().stream().filter(b -> b.getMatchId() != null).findFirst().get());
            View dragon = await(() -> recent.dotaHostBattleAdapter.getViewByPosition(battleRow, IdRes2.iv_small_dragon));
            assertEquals(View.GONE, dragon.getVisibility());
            assertEquals(View.GONE, recent.dotaHostBattleAdapter.getViewByPosition(battleRow, IdRes2.layout_big_dragon).getVisibility());
            // The host's 同赛事 toggle reloads the league's matches, one played since among them, and ends the loading it shows.
            JsonObject since = server.store.find("esportMatches", "matchId", "5092").deepCopy();
            since.addProperty("matchId", "5094");
            server.store.add("esportMatches", since);
            View screen = match.getWindow().getDecorView();
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> {
                RecyclerView.ViewHolder row = recent.recyclerView.findViewHolderForAdapterPosition(recent.matchListAdapter.getHeaderLayoutCount());
                if (row == null || !row.itemView.getGlobalVisibleRect(new Rect())) {
                    TipsHomeJobTest.drag(screen, screen.getWidth() / 2f, screen.getHeight() * 0.8f, screen.getHeight() * 0.4f);
                    return null;
                }
                return row.itemView.findViewById(IdRes2.filter_league);
            }));
            await(() -> recent.matchListAdapter.getData().stream().anyMatch(row -> "5094".equals(row.getMatchId())) ? true : null);
            await(() -> recent.getChildFragmentManager().findFragmentByTag("LoadingDialog") == null ? true : null);

            // The players tab opens on position 1, where only the guest has a player.
            int players = match.tabFragments.indexOf(match.tabFragments.stream().filter(f -> f instanceof DotaPlayerFragment).findFirst().get());
            AppStartTest.tapOnScreen((View) match.tabLayout.getTitleView(players).getParent());
            DotaPlayerFragment byPosition = (DotaPlayerFragment) match.tabFragments.get(players);
            await(() -> "|Hoot".equals(byPosition.tvNameA.getText() + "|" + byPosition.tvNameB.getText()) ? true : null);
            AppStartTest.tapOnScreen((View) byPosition.tabLayout.getTitleView(1).getParent());
            assertEquals("Ember|Own Mid", byPosition.tvNameA.getText() + "|" + byPosition.tvNameB.getText());
            AppStartTest.tapOnScreen((View) byPosition.tabLayout.getTitleView(2).getParent());
            assertEquals("Own Carry|", byPosition.tvNameA.getText() + "|" + byPosition.tvNameB.getText());
            // Pulled again once position 3 has no player, the tabs fall back to the first position.
            server.store.find("esportPlayers", "id", "794").addProperty("position", 1);
            CommunityFeedJobTest.pullDown(byPosition.refreshLayout);
            await(() -> "Own Carry|Hoot".equals(byPosition.tvNameA.getText() + "|" + byPosition.tvNameB.getText()) ? true : null);
        } finally {
            server.stop();
        }
    }

    /** The data library's e-sports tab, the all-leagues side, then its first game's first league, opened. */
    private static LiveListActivity dataLibraryLeague(ApiServer server) throws Exception {
        return dataLibraryLeague(DataLibraryJobTest.dataLibrary(AppStartTest.startToMainScreen(server)), 0, 0, "Valley Spring Split");
    }

    /** The data library's e-sports tab, the all-leagues side, then the game's (by its tab) league at the row, opened. */
    static LiveListActivity dataLibraryLeague(MatchLibFragment2 library, int game, int row, String name) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) library.findViewById(ViewIds5.tab_selector)).getChildAt(2));
        AppStartTest.tapOnScreen(library.findViewById(ViewIds5.tv_right_tab));
        RecyclerView games = library.findViewById(ViewIds5.rv_region);
        AppStartTest.tapOnScreen(await(() -> games.findViewHolderForAdapterPosition(game)).itemView);
        RecyclerView groups = library.findViewById(ViewIds5.rv_group);
        ClickDebounce.lastClickTime = 0;
        AppStartTest.tapOnScreen(await(() -> groups.getAdapter() == null || ((MatchLibGroupAdapter) groups.getAdapter()).getData().size() <= row
                || !name.equals(((MatchLibGroupAdapter) groups.getAdapter()).getData().get(row).getCnName()) ? null
                : groups.findViewHolderForAdapterPosition(row)).itemView.findViewById(ViewIds3.ou));
        LiveListActivity league = Robolectric.buildActivity(LiveListActivity.class,
                await(() -> shadowOf(library.getActivity()).getNextStartedActivity())).setup().get();
        await(() -> name.contentEquals(league.nameView.getText()) ? true : null);
        return league;
    }

    /**
     * The league page's ranking tab: its team ranking lists the league's teams by battles played,
     * two of them the test's own, one with a battle won, and its player ranking their players.
     */
    @Test
    public void theLeaguesRankingTabListsItsTeamsAndPlayers() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownMatch(server, 5096, 104, 51, 601, 691);
            ownMatch(server, 5097, 104, 51, 602, 692);
            JsonObject battle = server.store.find("esportBattles", "matchId", "5003").deepCopy();
            for (String field : new String[]{"winnerId", "firstBloodId", "fiveKillsId", "tenKillsId", "firstTowerId"}) {
                battle.addProperty(field, 691);
            }
            battle.addProperty("matchId", 5096);
            server.store.add("esportBattles", battle);
            ownPlayer(server, 791, 691, "Own Ace");
            LiveListActivity league = dataLibraryLeague(server);

            AppStartTest.tapOnScreen(((ViewGroup) league.tabLayout.getChildAt(0)).getChildAt(3));
            RankingTabsFragment ranking = (RankingTabsFragment) league.getSupportFragmentManager().getFragments().get(3);
            ExcelPanel teams = await(() -> ((LeagueTeamRankingFragment) ranking.getChildFragmentManager().getFragments().get(0)).panel);
            assertEquals(List.of("Red Foxes|4", "Blue Owls|3", "Team 691|1", "Team 692|0"), await(() -> table(teams, 4)));

            AppStartTest.tapOnScreen((View) ranking.tabLayout.getTitleView(1).getParent());
            ExcelPanel players = ((PlayerRankingFragment) ranking.getChildFragmentManager().getFragments().get(1)).excelPanel;
            assertEquals(List.of("Ember|6.20", "Hoot|2.10", "Own Ace|0.00"), await(() -> table(players, 3)));
        } finally {
            server.stop();
        }
    }

    /**
     * Two leagues of the test's own, a DOTA2 one and a CS:GO one, opened from the data library: 赛况
     * shows their points tables by stage and group, counted from their finished matches (a CS:GO
     * team's rounds won less lost from its battles' rounds), and their stages, a stage's bracket
     * the stage's matches, the page opening on 晋级, marked, with the bracket and stage strip alone, and 积分 showing the table alone; 数据榜 ranks the
     * DOTA2 league's heroes by the battles played, and the
     * CS:GO league's maps with the rounds won on them by each side.
     */
    @Test
    public void ownLeaguesShowTheirTablesStagesAndHeroOrMapRankings() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (String league : new String[]{"{leagueId:54,leagueName:'Own Dota Cup',sportType:104}", "{leagueId:55,leagueName:'Own CS Cup',sportType:101}"}) {
                server.store.add("esportLeagues", JsonParser.parseString(league).getAsJsonObject());
            }
            // id, game, league, host, away, host's score, guest's, state, stage, group
            for (String[] own : new String[][]{{"5071", "104", "54", "601", "691", "2", "0", "3", "Groups", ""},
                    {"5072", "104", "54", "691", "602", "2", "1", "3", "Groups", ""}, {"5073", "104", "54", "601", "602", "2", "1", "3", "Playoffs", ""},
                    {"5074", "104", "54", "601", "691", "0", "0", "1", "Playoffs", ""}, {"5075", "101", "55", "605", "695", "2", "1", "3", "Groups", "A"},
                    {"5076", "101", "55", "606", "696", "0", "2", "3", "Groups", "B"}}) {
                ownMatch(server, Integer.parseInt(own[0]), Integer.parseInt(own[1]), Integer.parseInt(own[2]), Integer.parseInt(own[3]), Integer.parseInt(own[4]));
                JsonObject match = server.store.find("esportMatches", "matchId", own[0]);
                String[] fields = {"hostScore", "awayScore", "status", "stageName", "groupName"};
                for (int f = 0; f < fields.length; f++) {
                    match.addProperty(fields[f], own[f + 5]);
                }
            }
            // 5071's two battles, Axe played by Ember (Red Foxes) in both, Lina by the guest's player in the first.
            for (int battle = 1; battle <= 2; battle++) {
                server.store.add("esportBattles", JsonParser.parseString("{matchId:5071,battleId:" + battle + ",winnerId:601,timePlayed:1800,"
                        + "firstBloodId:601,fiveKillsId:601,tenKillsId:601,firstTowerId:691}").getAsJsonObject());
            }
            ownPlayer(server, 795, 691, "Own Support");
            for (String line : new String[]{"{playerId:701,battleId:1,heroName:'Axe'", "{playerId:701,battleId:2,heroName:'Axe'", "{playerId:795,battleId:1,heroName:'Lina'"}) {
                server.store.add("esportPlayerStats", JsonParser.parseString(line + ",matchId:5071,heroImg:'',kills:6,deaths:2,assists:4,"
                        + "kpr:6,dpr:2,xpm:600,gpm:500,kda:5}").getAsJsonObject());
            }
            // 5075's three battles: Inferno won 3-1 by the host on CT, Mirage lost 0-2 on T, Inferno won 1-0 on T.
            for (String battle : new String[]{"{battleId:1,mapName:'炼狱小镇',hostCamp:1,won:'1101'}", "{battleId:2,mapName:'荒漠迷城',hostCamp:2,won:'00'}",
                    "{battleId:3,mapName:'炼狱小镇',hostCamp:2,won:'1'}"}) {
                JsonObject b = JsonParser.parseString(battle).getAsJsonObject();
                JsonArray rounds = new JsonArray();
                for (char won : b.remove("won").getAsString().toCharArray()) {
                    rounds.add(JsonParser.parseString("{winReason:1,winTeamId:" + (won == '1' ? 605 : 695) + "}"));
                }
                b.add("rounds", rounds);
                b.addProperty("matchId", 5075);
                server.store.add("esportBattles", b);
            }
            MatchLibFragment2 library = DataLibraryJobTest.dataLibrary(AppStartTest.startToMainScreen(server));

            LiveListActivity dota = dataLibraryLeague(library, 0, 1, "Own Dota Cup");
            MatchIntegralFragment outs = (MatchIntegralFragment) dota.getSupportFragmentManager().getFragments().get(0);
            LinearLayout stages = outs.getView().findViewById(IdRes3.jed);
            assertEquals(List.of("Groups", "Playoffs"), await(() -> stages.getChildCount() < 2 ? null
                    : List.of(((TextView) stages.getChildAt(0)).getText().toString(), ((TextView) stages.getChildAt(1)).getText().toString())));
            assertTabsShowTheirPanels(outs);
            assertEquals(List.of("Groups", "小分", "1 Red Foxes 1 0 0 2-0 3", "2 Team 691 1 0 1 2-3 3", "3 Blue Owls 0 0 1 1-2 0",
                    "Playoffs", "小分", "1 Red Foxes 1 0 0 2-1 3", "2 Team 691 0 0 0 0-0 0", "3 Blue Owls 0 0 1 1-2 0"), await(() -> integrals(outs, 10)));
            AppStartTest.tapOnScreen(outs.rightTab);
            AppStartTest.tapOnScreen(stages.getChildAt(1));
            // The final's card, in the column after the semi-final whose winner plays it.
            assertEquals(List.of("Red Foxes 2 1 Blue Owls", "Red Foxes 0 0 Team 691"), await(() -> bracket(outs.promotionContainer)));
            AppStartTest.tapOnScreen(((ViewGroup) dota.tabLayout.getChildAt(0)).getChildAt(3));
            RankingTabsFragment ranking = (RankingTabsFragment) dota.getSupportFragmentManager().getFragments().get(3);
            AppStartTest.tapOnScreen((View) await(() -> ranking.tabLayout).getTitleView(2).getParent());
            ExcelPanel heroes = await(() -> ((HeroRankingFragment) ranking.getChildFragmentManager().getFragments().get(2)).excelPanel);
            assertEquals(List.of("Axe|2", "Lina|1"), await(() -> table(heroes, 2)));

            LiveListActivity cs = dataLibraryLeague(library, 1, 1, "Own CS Cup");
            MatchIntegralFragment csOuts = (MatchIntegralFragment) cs.getSupportFragmentManager().getFragments().get(0);
            assertTabsShowTheirPanels(csOuts);
            assertEquals(List.of("Groups-A", "回合差", "1 Iron Bears 1 0 0 1 3", "2 Team 695 0 0 1 -1 0",
                    "Groups-B", "回合差", "1 Team 696 1 0 0 0 3", "2 Storm Cats 0 0 1 0 0"), await(() -> integrals(csOuts, 8)));
            AppStartTest.tapOnScreen(((ViewGroup) cs.tabLayout.getChildAt(0)).getChildAt(3));
            RankingTabsFragment csRanking = (RankingTabsFragment) cs.getSupportFragmentManager().getFragments().get(3);
            AppStartTest.tapOnScreen((View) await(() -> csRanking.tabLayout).getTitleView(2).getParent());
            RecyclerView maps = await(() -> ((MapRankingFragment) csRanking.getChildFragmentManager().getFragments().get(2)).getView()).findViewById(IdRes3.recycler_view);
            assertEquals(List.of("炼狱小镇 2场 60% 40%", "荒漠迷城 1场 100% 0%"), await(() -> {
                List<String> rows = new ArrayList<>();
                for (int i = 0; i < maps.getChildCount(); i++) {
                    View row = maps.getChildAt(i);
                    rows.add(Stream.of(IdRes3.jl6, IdRes3.j7w, IdRes3.j7x, IdRes3.j7g).map(id -> ((TextView) row.findViewById(id)).getText().toString()).collect(Collectors.joining(" ")));
                }
                return rows.size() < 2 ? null : rows;
            }));
        } finally {
            server.stop();
        }
    }

    /**
     * Two DOTA2 matches of the test's own with their video and animation, each opened from its
     * league's tab: the header's 视频 and 动画 show their words, and 动画 tapped shows the match's
     * animation in the header, shown with a size, its loading picture read.
     */
    @Test
    public void aMatchsAnimationShowsInItsHeader() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int id : new int[]{5061, 5062}) {
                ownMatch(server, id, 104, 51, 601, id - 4370);
                JsonObject match = server.store.find("esportMatches", "matchId", String.valueOf(id));
                match.addProperty("hasLive", 1);
                match.addProperty("animationUrl", "http://127.0.0.1:" + server.port() + "/anim/" + id);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            ScoreLeagueFragment esports = esportsPage(main);
            for (int id : new int[]{5061, 5062}) {
                TemplateDetailPrepareActivity match = Robolectric.buildActivity(TemplateDetailPrepareActivity.class,
                        openMatch(main, esports, 0, String.valueOf(id), row -> { })).setup().get();
                assertEquals("视频", ((TextView) AppStartTest.shown(() -> match.liveButton).getChildAt(0)).getText().toString());
                assertEquals("动画", ((TextView) AppStartTest.shown(() -> match.animationButton).getChildAt(0)).getText().toString());
                AppStartTest.tapOnScreen(match.animationButton);
                MatchWebView anim = AppStartTest.shown(() -> match.webView);
                assertTrue(shadowOf(anim.webView).getLastLoadedUrl().startsWith("http://127.0.0.1:" + server.port() + "/anim/" + id));
                await(() -> anim.loadingAnimation.getComposition());
                match.finish();
            }
        } finally {
            server.stop();
        }
    }

    /** The 赛况 tab's table rows on screen: a stage's title, the columns' score title, a team's rank, name, counts, score and points. */
    private static List<String> integrals(MatchIntegralFragment outs, int rows) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < outs.recyclerView.getChildCount(); i++) {
            View row = outs.recyclerView.getChildAt(i);
            ViewGroup info = row.findViewById(IdRes2.layout_info);
            TextView title = row.findViewById(info == null && row.findViewById(IdRes2.tv_stage_name) != null ? IdRes2.tv_stage_name : IdRes2.tv_score_title);
            if (info == null) {
                shown.add(title.getText().toString());
                continue;
            }
            List<String> cells = new ArrayList<>();
            for (int c = 0; c < info.getChildCount(); c++) {
                View cell = info.getChildAt(c);
                cells.add(((TextView) (cell instanceof ViewGroup ? ((ViewGroup) cell).getChildAt(1) : cell)).getText().toString());
            }
            shown.add(String.join(" ", cells));
        }
        return shown.size() < rows ? null : shown;
    }

    /**
     * The standings, their two stages loaded, open on 晋级 as switchTab(false) leaves them, so does 晋级 tapped: 晋级 marked,
     * the bracket with its zoom buttons and stage strip shown, the table not; 积分 tapped, the other way, the strip gone.
     */
    private static void assertTabsShowTheirPanels(MatchIntegralFragment outs) throws Exception {
        await(() -> ((ViewGroup) outs.getView().findViewById(IdRes3.jed)).getChildCount() < 2 ? null : true);
        for (int tap = 0; tap < 3; tap++) {
            boolean points = tap == 2;
            if (tap > 0) AppStartTest.tapOnScreen(AppStartTest.shown(() -> points ? outs.leftTab : outs.rightTab));
            Function<View, Integer> look = tab -> tab.getBackground() == null ? 0 : shadowOf(tab.getBackground()).getCreatedFromResId();
            assertEquals(List.of(DrawableRes4.b8, DrawableRes4.bz, Color.WHITE, outs.getResources().getColor(ColorRes3.tx)), List.of(look.apply(points ? outs.leftTab
                    : outs.rightTab), look.apply(points ? outs.rightTab : outs.leftTab), (points ? outs.leftTabText : outs.rightTabText).getCurrentTextColor(),
                    (points ? outs.rightTabText : outs.leftTabText).getCurrentTextColor()));
            assertEquals(List.of(points, !points, !points, !points, !points), Stream.of(IdRes3.jy3, IdRes3.je6, IdRes3.jef, IdRes3.jet, IdRes3.jeo)
                    .map(id -> outs.getView().findViewById(id).isShown()).collect(Collectors.toList()));
        }
    }

    /** The bracket's cards on screen, left to right: each team's name and score. */
    private static List<String> bracket(ViewGroup container) {
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).findViewById(IdRes3.jew) != null) cards.add(container.getChildAt(i));
        }
        cards.sort(Comparator.comparingInt(View::getLeft));
        List<String> shown = new ArrayList<>();
        for (View card : cards) {
            shown.add(Stream.of(IdRes3.jew, IdRes3.jeg, IdRes3.je2, IdRes3.jey).map(id -> ((TextView) card.findViewById(id)).getText().toString()).collect(Collectors.joining(" ")));
        }
        return shown.size() < 2 || cards.get(0).getLeft() >= cards.get(1).getLeft() ? null : shown;
    }

    /** Each row on screen of the table: its name on the left and its first column's value; null until all are shown. */
    private static List<String> table(ExcelPanel panel, int rows) {
        List<String> shown = new ArrayList<>();
        RecyclerView first = (RecyclerView) panel.contentRecycler.getChildAt(0);
        for (int i = 0; first != null && i < Math.min(panel.leftRecycler.getChildCount(), first.getChildCount()); i++) {
            TextView name = shownText(panel.leftRecycler.getChildAt(i), IdRes2.tv_name, IdRes2.heroName);
            TextView value = shownText(first.getChildAt(i), IdRes2.tv_value, IdRes2.tv_first_value, IdRes2.cellValue);
            if (name != null && value != null && name.getWidth() > 0 && value.getWidth() > 0 && name.getGlobalVisibleRect(new Rect()) && value.getGlobalVisibleRect(new Rect())) {
                shown.add(name.getText() + "|" + value.getText());
            }
        }
        return shown.size() < rows ? null : shown;
    }

    /** The first of the views by those ids in the row that is shown, or null. */
    private static TextView shownText(View row, int... ids) {
        for (int id : ids) {
            TextView text = row.findViewById(id);
            if (text != null && text.isShown()) return text;
        }
        return null;
    }

    /** A player of the test's own in the team: a copy of the seed's player 701 under another id and name. */
    static void ownPlayer(ApiServer server, int id, int teamId, String name) {
        JsonObject player = server.store.find("esportPlayers", "id", "701").deepCopy();
        player.addProperty("id", id);
        player.addProperty("teamId", teamId);
        player.addProperty("playerName", name);
        server.store.add("esportPlayers", player);
    }

    /** A match of the game in the league, between one of the seed's teams and a team of the test's own. */
    static void ownMatch(ApiServer server, int id, int game, int league, int host, int away) {
        JsonObject team = server.store.find("esportTeams", "teamId", String.valueOf(host)).deepCopy();
        team.addProperty("teamId", away);
        team.addProperty("teamName", "Team " + away);
        server.store.add("esportTeams", team);
        JsonObject match = server.store.find("esportMatches", "matchId", "5001").deepCopy();
        match.addProperty("matchId", id);
        match.addProperty("sportId", game);
        match.addProperty("tournamentId", league);
        match.addProperty("hostId", host);
        match.addProperty("awayId", away);
        server.store.add("esportMatches", match);
    }

    /** The e-sports page's league tab tapped, then the match's row, checked first; the detail's start. */
    static Intent openMatch(GroupChatBubblePublishActivity main, ScoreLeagueFragment esports, int tab, String matchId,
                                    Consumer<MatchItem> check) throws Exception {
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> (View) ((SlidingTabLayout) esports.getView().findViewById(ViewIds4.esport_tab_layout)).getTitleView(tab).getParent()));
        MatchListFragment6 league = (MatchListFragment6) esports.getFragments().get(esports.getViewPager().getCurrentItem());
        MatchListFragment2 full = await(() -> league.tabs.isEmpty() ? null : (MatchListFragment2) league.tabs.get(0));
        int row = await(() -> {
            for (int i = 0; i < full.getAdapter().getData().size(); i++) {
                if (matchId.equals(((MatchItem) full.getAdapter().getData().get(i)).getMatchId())) {
                    return i;
                }
            }
            return null;
        });
        check.accept((MatchItem) full.getAdapter().getData().get(row));
        RecyclerView list = full.getView().findViewById(IdConstants.RECYCLER_VIEW);
        list.scrollToPosition(row);
        ClickDebounce.lastClickTime = 0;
        AppStartTest.tapOnScreen(await(() -> list.findViewHolderForAdapterPosition(row + full.getAdapter().getHeaderLayoutCount())).itemView);
        return await(() -> shadowOf(main).getNextStartedActivity());
    }

    /** The detail's league tab, tapped: the team of each row it lists. */
    private static List<String> leagueTeams(MatchDetailESportsActivity match) throws Exception {
        int tab = await(() -> {
            for (int i = 0; i < match.tabFragments.size(); i++) {
                if (match.tabFragments.get(i) instanceof DotaLeagueFragment) {
                    return i;
                }
            }
            return null;
        });
        AppStartTest.tapOnScreen((View) match.tabLayout.getTitleView(tab).getParent());
        DotaLeagueFragment league = (DotaLeagueFragment) match.tabFragments.get(tab);
        return await(() -> {
            List<String> teams = new ArrayList<>();
            for (KogLeague row : league.adapter == null ? List.<KogLeague>of() : league.adapter.getData()) {
                teams.add(row.getTeamId());
            }
            return teams.isEmpty() ? null : teams;
        });
    }

    /** The scores tab's e-sports page, picked as a user picks it, once its pages are made. */
    static ScoreLeagueFragment esportsPage(GroupChatBubblePublishActivity main) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(0));
        MatchHomeFragment3 home = (MatchHomeFragment3) main.fragments.get(0);
        ViewPager sports = await(() -> home.getView() == null ? null : home.getView().findViewById(ViewIds4.matchHomePager));
        TabPagerAdapter pages = await(() -> sports.getAdapter() != null
                && ((TabPagerAdapter) sports.getAdapter()).getItem(0).isResumed() ? (TabPagerAdapter) sports.getAdapter() : null);
        // The page's guide lies over it until a first tap takes it away.
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> home.getView().findViewById(ViewIds4.matchHomeEsportGuide)));
        HomeTabLayout tabs = home.getView().findViewById(ViewIds4.matchHomeTabs);
        ScoreLeagueFragment esports = null;
        for (int i = 0; i < pages.getCount(); i++) {
            if (pages.getItem(i) instanceof ScoreLeagueFragment) {
                esports = (ScoreLeagueFragment) pages.getItem(i);
                AppStartTest.tapOnScreen(tabs.tabContainer.getChildAt(i));
            }
        }
        ScoreLeagueFragment page = esports;
        return await(() -> page.getFragments().isEmpty() ? null : page);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
