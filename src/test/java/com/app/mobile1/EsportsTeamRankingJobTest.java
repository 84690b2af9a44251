package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.excelpanel.ExcelPanel;
import com.fennevo.mobile.kqd3.ui.activity.BbsPostTopicActivity;
import com.fennevo.mobile.kqd3.ui.activity.FacebookActivity;
import com.fennevo.mobile.kqd3.ui.activity.LiveListActivity;
import com.fennevo.mobile.kqd3.model.CompetetionRecentMatchBean;
import com.fennevo.mobile.kqd3.model.CompetetionTeamInfoBean;
import com.fennevo.mobile.kqd3.ui.activity.MatchDetailESportsActivity;
import com.fennevo.mobile.kqd3.ui.activity.MomentsSettingActivity;
import com.fennevo.mobile.kqd3.ui.activity.MyAiActivity;
import com.fennevo.mobile.kqd3.ui.activity.ScheduleSpecialActivity;
import com.fennevo.mobile.kqd3.ui.activity.StickyNoteEditActivity;
import com.fennevo.mobile.kqd3.ui.activity.TemplateDetailPrepareActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The e-sports team ranking: its game tabs, once each, its first game's teams by points, a team's
 * row opening the team, and the team's players, the seed's and the test's own, opening theirs. A
 * class of its own, since the ranking's row navigates on the router's context, the first started
 * application of a JVM. The team's info tab shows its honours and transfers, and opens its
 * honours' page. The CS:GO tab lists that game's teams, and one opens with its name and players,
 * whose cards open their pages, and its match tab lists its matches played and to come. A DOTA2
 * and a LOL match's battles, and a user's follows of teams and players from their pages, beside
 * EsportsJobTest's, whose JVM holds the lists of its apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class EsportsTeamRankingJobTest {

    @Test
    public void theTeamRankingOpensATeamAndItsPlayer() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // CS:GO teams of the test's own, one with a player of its own.
            for (String[] own : new String[][]{{"697", "Own Falcons", "990"}, {"698", "Own Vipers", "960"}}) {
                JsonObject team = server.store.find("esportTeams", "teamId", "605").deepCopy();
                team.addProperty("teamId", own[0]);
                team.addProperty("teamName", own[1]);
                team.addProperty("worldPoints", Integer.parseInt(own[2]));
                server.store.add("esportTeams", team);
            }
            EsportsJobTest.ownPlayer(server, 797, 697, "Own Entry");
            EsportsJobTest.ownPlayer(server, 798, 697, "Own Lurker");
            // The CS:GO team's matches of the test's own: two played, the later with a battle, and two to come.
            for (int[] own : new int[][]{{5071, 3, -3000, 2, 0}, {5072, 3, -1500, 1, 2}, {5073, 1, 3000, 0, 0}, {5074, 1, 4500, 0, 0}}) {
                JsonObject match = server.store.find("esportMatches", "matchId", "5005").deepCopy();
                match.addProperty("matchId", own[0]);
                match.addProperty("status", own[1]);
                match.addProperty("matchTime", System.currentTimeMillis() + own[2] * 60_000L);
                match.addProperty("hostId", 697);
                match.addProperty("hostScore", String.valueOf(own[3]));
                match.addProperty("awayScore", String.valueOf(own[4]));
                server.store.add("esportMatches", match);
            }
            // A match to come has no score yet.
            server.store.find("esportMatches", "matchId", "5074").remove("awayScore");
            server.store.add("esportBattles", JsonParser.parseString(
                    "{matchId:5072,battleId:1,mapName:'炼狱小镇',winnerId:606,hostScore:11,awayScore:16,r1Id:697,r16Id:606}").getAsJsonObject());
            // A player of the test's own in the team, beside the seed's.
            JsonObject quill = server.store.find("esportPlayers", "id", "701").deepCopy();
            quill.addProperty("id", 781);
            quill.addProperty("playerName", "Quill");
            server.store.add("esportPlayers", quill);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            // Nothing in the app opens the team ranking: its route is the code's own.
            Router.getInstance().build("/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY").navigation(main);
            BbsPostTopicActivity ranking = Robolectric.buildActivity(BbsPostTopicActivity.class,
                    await(() -> shadowOf(main).getNextStartedActivity())).setup().get();
            assertEquals(List.of("DOTA2", "CS:GO", "LOL", "KOG"), ranking.tabTitles);
            ScoreRankingFragment dota = (ScoreRankingFragment) ranking.getSupportFragmentManager().getFragments().get(0);
            RecyclerView teams = await(() -> dota.getView() == null || dota.adapter.getData().size() < 2 ? null
                    : (RecyclerView) dota.getView().findViewById(R.id.rv_list));
            assertEquals("Red Foxes 1620", dota.adapter.getData().get(0).teamName + " " + dota.adapter.getData().get(0).score);

            ClickDebounce.lastClickTime = 0;
            AppStartTest.tapOnScreen(await(() -> teams.findViewHolderForAdapterPosition(dota.adapter.getHeaderLayoutCount())).itemView);
            MyAiActivity team = Robolectric.buildActivity(MyAiActivity.class,
                    await(() -> shadowOf(ranking).getNextStartedActivity())).setup().get();
            await(() -> "Red Foxes".contentEquals(team.teamNameView.getText()) ? true : null);
            assertEquals("1", team.worldRankView.getText().toString());

            ViewGroup players = await(() -> {
                ViewGroup row = team.findViewById(IdRes2.ll_players);
                return row == null || row.getChildCount() < 2 ? null : row;
            });
            ClickDebounce.lastClickTime = 0;
            AppStartTest.tapOnScreen(players.getChildAt(0));
            FacebookActivity player = Robolectric.buildActivity(FacebookActivity.class,
                    await(() -> shadowOf(team).getNextStartedActivity())).setup().get();
            await(() -> "Ember".contentEquals(player.nameView.getText()) ? true : null);
            assertEquals("Red Foxes", player.teamNameView.getText().toString());
            ClickDebounce.lastClickTime = 0;
            AppStartTest.tapOnScreen(players.getChildAt(1));
            FacebookActivity second = Robolectric.buildActivity(FacebookActivity.class,
                    await(() -> shadowOf(team).getNextStartedActivity())).setup().get();
            await(() -> "Quill".contentEquals(second.nameView.getText()) ? true : null);

            // The team's info tab: its honours, its players transferred in, and the honours' page.
            AppStartTest.tapOnScreen((View) team.tabLayout.getTitleView(2).getParent());
            TeamListFragment info = PlayerJobTest.page(team, TeamListFragment.class);
            await(() -> info.adapter.getData().stream().anyMatch(row -> row.titleType == 4) ? true : null);
            CompetetionTeamInfoBean honor = info.adapter.getData().stream().filter(row -> row.titleType == 2).findFirst().get();
            assertEquals("Spring Cup 1st", honor.middleText + " " + honor.ranking);
            AppStartTest.assertNoNullShown(info.getView());
            CompetetionTeamInfoBean transfer = info.adapter.getData().stream().filter(row -> row.titleType == 4).findFirst().get();
            assertEquals("Ember Blue Owls", transfer.leftText + " " + transfer.fromTeamName);
            int honorsTitle = info.adapter.getData().indexOf(info.adapter.getData().stream().filter(row -> row.titleType == 1).findFirst().get());
            ClickDebounce.lastClickTime = 0;
            AppStartTest.tapOnScreen(await(() -> info.recyclerView.findViewHolderForAdapterPosition(honorsTitle + info.adapter.getHeaderLayoutCount()))
                    .itemView.findViewById(IdRes2.layoutHonorAction));
            StickyNoteEditActivity honors = Robolectric.buildActivity(StickyNoteEditActivity.class,
                    await(() -> shadowOf(team).getNextStartedActivity())).setup().get();
            TextView firsts = await(() -> honors.noteAdapter.getData().size() == 2 ? honors.findViewById(IdRes2.tv_first_count) : null);
            assertEquals("1 Winter Open", firsts.getText() + " " + honors.noteAdapter.getData().get(1).middleText);

            // The CS:GO tab: the game's teams by points, and the first of them opens with its name and player.
            AppStartTest.tapOnScreen((View) ranking.tabLayout.getTitleView(1).getParent());
            ScoreRankingFragment cs = (ScoreRankingFragment) ((TabFragmentPagerAdapter) ranking.viewPager.getAdapter()).getItem(1);
            assertEquals(List.of("Own Falcons", "Iron Bears", "Own Vipers", "Storm Cats"), await(() -> cs.adapter.getData().size() < 4 ? null
                    : cs.adapter.getData().stream().map(row -> row.teamName).collect(Collectors.toList())));
            // Its TI tab, with no TI types for the game, keeps the teams by points.
            AppStartTest.tapOnScreen(cs.tabFirst);
            assertEquals(4, cs.adapter.getData().size());
            RecyclerView csTeams = cs.getView().findViewById(R.id.rv_list);
            ClickDebounce.lastClickTime = 0;
            AppStartTest.tapOnScreen(await(() -> csTeams.findViewHolderForAdapterPosition(cs.adapter.getHeaderLayoutCount())).itemView);
            MyAiActivity csTeam = Robolectric.buildActivity(MyAiActivity.class,
                    await(() -> shadowOf(ranking).getNextStartedActivity())).setup().get();
            await(() -> "Own Falcons".contentEquals(csTeam.teamNameView.getText()) ? true : null);
            ViewGroup csPlayers = await(() -> {
                ViewGroup row = csTeam.findViewById(IdRes2.ll_players);
                return row == null || row.getChildCount() == 0 ? null : row;
            });
            assertEquals("Own Entry", ((TextView) ((ViewGroup) csPlayers.getChildAt(0)).getChildAt(1)).getText().toString());
            // Its players' cards open their CS:GO pages.
            for (String name : new String[]{"Own Entry", "Own Lurker"}) {
                ClickDebounce.lastClickTime = 0;
                AppStartTest.tapOnScreen(await(() -> csPlayers.getChildCount() < 2 ? null : csPlayers).getChildAt(name.equals("Own Entry") ? 0 : 1));
                FacebookActivity csPlayer = Robolectric.buildActivity(FacebookActivity.class,
                        await(() -> shadowOf(csTeam).getNextStartedActivity())).setup().get();
                await(() -> name.contentEquals(csPlayer.nameView.getText()) ? true : null);
                assertEquals("Own Falcons", csPlayer.teamNameView.getText().toString());
                AppStartTest.assertNoNullShown(await(() -> csPlayer.basicsDataLayout.mapTotalText.getText().length() == 0 ? null : csPlayer.getWindow().getDecorView()));
            }

            // Its match tab: the matches played, newest first, the later's battle under it once opened, and those to come.
            AppStartTest.tapOnScreen((View) csTeam.tabLayout.getTitleView(1).getParent());
            LeagueMatchFragment matches = PlayerJobTest.page(csTeam, LeagueMatchFragment.class);
            LeagueMatchListFragment played = (LeagueMatchListFragment) ((TabFragmentPagerAdapter) matches.viewPager.getAdapter()).getItem(0);
            assertEquals(List.of("1-2", "2-0"), await(() -> rows(played, 2)));
            ClickDebounce.lastClickTime = 0;
            AppStartTest.tapOnScreen(await(() -> played.recyclerView.findViewHolderForAdapterPosition(1 + played.adapter.getHeaderLayoutCount())).itemView);
            CompetetionRecentMatchBean.TeamBattle battle = await(() -> (CompetetionRecentMatchBean.TeamBattle) played.adapter.getData().stream()
                    .filter(row -> row instanceof CompetetionRecentMatchBean.TeamBattle).findFirst().orElse(null));
            assertEquals("50721 11-16 0 1 0", battle.battleId + " " + battle.hostScore + "-" + battle.awayScore + " " + battle.isWinner
                    + " " + battle.periodOneFirstWin + " " + battle.periodTwoFirstWin);
            AppStartTest.tapOnScreen(matches.secondTab);
            LeagueMatchListFragment coming = (LeagueMatchListFragment) ((TabFragmentPagerAdapter) matches.viewPager.getAdapter()).getItem(1);
            assertEquals(List.of("5074", "5073"), await(() -> rows(coming, 2)));
        } finally {
            server.stop();
        }
    }

    /**
     * A finished DOTA2 match and a LOL match in play of the test's own, two battles each, opened
     * from their leagues' tabs: each battle's 赛况 shows both teams, the host first, with their
     * players' lines summed and the winner marked, and the players' computed figures, a row's 展开
     * unfolding them and a second tap folding them; its 阵容 both
     * teams' heroes with their rates over the battles decided.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aDotaAndALolMatchsBattlesShowTheirPlayersAndLineups() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            EsportsJobTest.ownMatch(server, 5071, 104, 51, 601, 671);
            server.store.find("esportMatches", "matchId", "5071").addProperty("status", 3);
            EsportsJobTest.ownMatch(server, 5072, 102, 52, 603, 672);
            String[] names = {"Own Carry", "Own Mid", "Own Roamer", "Own Jungler", "Own Marksman"};
            int[] teams = {601, 601, 671, 603, 672};
            for (int p = 0; p < names.length; p++) {
                EsportsJobTest.ownPlayer(server, 771 + p, teams[p], names[p]);
            }
            for (String battle : new String[]{"{matchId:5071,battleId:1,timePlayed:1800,winnerId:601,firstBloodId:601,firstTowerId:671,fiveKillsId:601,tenKillsId:601}",
                    "{matchId:5071,battleId:2,timePlayed:2400,hostCamp:2,winnerId:671,firstBloodId:671,firstTowerId:671,fiveKillsId:671,tenKillsId:601}",
                    "{matchId:5072,battleId:1,timePlayed:1950,hostCamp:2,winnerId:603,firstBloodId:672,firstTowerId:603,fiveKillsId:603,tenKillsId:603}",
                    "{matchId:5072,battleId:2,timePlayed:600,firstBloodId:672}"}) {
                server.store.add("esportBattles", JsonParser.parseString(battle).getAsJsonObject());
            }
            // Each line: player, match, battle, hero, kills, deaths, assists, gold, experience.
            for (String line : new String[]{"771 5071 1 Sage 10 2 3 18000 21000", "772 5071 1 Ward 4 3 8 12000 15000", "773 5071 1 Fang 5 14 0 9000 12000",
                    "771 5071 2 Sage 6 7 2 16000 20000", "772 5071 2 Bolt 3 8 6 11000 16000", "773 5071 2 Fang 12 9 0 20000 24000",
                    "774 5072 1 Lancer 7 1 0 13000 14000", "775 5072 1 Archer 2 6 0 9500 10000", "774 5072 2 Lancer 1 2 0 3000 3600", "775 5072 2 Archer 2 1 0 3500 3000"}) {
                String[] v = line.split(" ");
                JsonObject own = JsonParser.parseString("{level:18,lastHits:210,denies:12,heroDamage:24000,damageTaken:16000,items:['']}").getAsJsonObject();
                String[] fields = {"playerId", "matchId", "battleId", "heroName", "kills", "deaths", "assists", "gold", "xp"};
                for (int f = 0; f < fields.length; f++) {
                    own.add(fields[f], JsonParser.parseString(v[f]));
                }
                server.store.add("esportPlayerStats", own);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            ScoreLeagueFragment esports = EsportsJobTest.esportsPage(main);
            TemplateDetailPrepareActivity dota = Robolectric.buildActivity(TemplateDetailPrepareActivity.class,
                    EsportsJobTest.openMatch(main, esports, 0, "5071", row -> { })).setup().get();
            // 赛况: name, level, kills/deaths/assists, gold, then folded: experience and gold a minute
            // (DOTA2), KDA, last hits (and denies), share of the team's kills, damage dealt and taken (LOL).
            assertEquals(List.of(List.of("Red Foxes W 14/5/11 30000", "Own Carry 18 10/2/3 18000 展开 700 600 6.5 210/12 93%",
                    "Own Mid 18 4/3/8 12000 展开 500 400 4.0 210/12 86%", "Team 671 5/14/0 9000", "Own Roamer 18 5/14/0 9000 展开 400 300 0.4 210/12 100%"),
                    List.of("Red Foxes 9/15/8 27000", "Own Carry 18 6/7/2 16000 展开 500 400 1.1 210/12 89%", "Own Mid 18 3/8/6 11000 展开 400 275 1.1 210/12 100%",
                            "Team 671 W 12/9/0 20000", "Own Roamer 18 12/9/0 20000 展开 600 500 1.3 210/12 100%")), battleTabs(dota, "DOTA_OUTS", 5));
            expandsAndFolds(dota, "DOTA_OUTS", 2, "1.1");
            // 阵容: each hero's rates of win, first blood, first tower, five and ten kills.
            assertEquals(List.of(List.of("Red Foxes", "Sage 50% 50% 0% 50% 100%", "Ward 100% 100% 0% 100% 100%", "Team 671", "Fang 50% 50% 100% 50% 0%"),
                    List.of("Red Foxes", "Sage 50% 50% 0% 50% 100%", "Bolt 0% 0% 0% 0% 100%", "Team 671", "Fang 50% 50% 100% 50% 0%")),
                    battleTabs(dota, "DOTA_BATTLE", 5));
            ScheduleSpecialActivity lol = Robolectric.buildActivity(ScheduleSpecialActivity.class,
                    EsportsJobTest.openMatch(main, esports, 1, "5072", row -> { })).setup().get();
            assertEquals(List.of(List.of("Grey Wolves W 7/1/0 13000", "Own Jungler 18 7/1/0 13000 展开 7.0 210 100% 24000 16000",
                    "Team 672 2/6/0 9500", "Own Marksman 18 2/6/0 9500 展开 0.3 210 100% 24000 16000"),
                    List.of("Grey Wolves 1/2/0 3000", "Own Jungler 18 1/2/0 3000 展开 0.5 210 100% 24000 16000",
                            "Team 672 2/1/0 3500", "Own Marksman 18 2/1/0 3500 展开 2.0 210 100% 24000 16000")), battleTabs(lol, "LOL_OUTS", 4));
            expandsAndFolds(lol, "LOL_OUTS", 3, "2.0");
            // The battle in play counts in no hero's rates.
            List<String> lineup = List.of("Grey Wolves", "Lancer 100% 0% 100% 100% 100%", "Team 672", "Archer 0% 100% 0% 0% 0%");
            assertEquals(List.of(lineup, lineup), battleTabs(lol, "LOL_BATTLE", 4));
        } finally {
            server.stop();
        }
    }

    /**
     * A DOTA2 and a CS:GO match of the test's own, whose players of its own keep only battle lines
     * (kills, deaths, assists and gold or damage, no averages): each match's players tab compares
     * the two sides' first players by the figures counted from those lines, a round or a minute of
     * their battles, and each league's ranking tab, opened from the data library, lists its teams
     * and players with them.
     */
    @Test
    public void playersWithBattleLinesShowInTheirMatchAndLeagueRankings() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            EsportsJobTest.ownMatch(server, 5081, 104, 51, 601, 681);
            EsportsJobTest.ownMatch(server, 5082, 101, 53, 605, 682);
            String[] names = {"Own Carry", "Own Safe", "Own Entry", "Own Awper"};
            int[] teams = {601, 681, 605, 682};
            for (int p = 0; p < names.length; p++) {
                EsportsJobTest.ownPlayer(server, 781 + p, teams[p], names[p]);
                server.store.find("esportPlayers", "id", String.valueOf(781 + p)).addProperty("position", 1);
            }
            for (String battle : new String[]{"{matchId:5081,battleId:1,timePlayed:1800,winnerId:601}", "{matchId:5081,battleId:2,timePlayed:2400,winnerId:681}",
                    "{matchId:5082,battleId:1,winnerId:605,rounds:26}", "{matchId:5082,battleId:2,winnerId:682,rounds:20}"}) {
                JsonObject own = JsonParser.parseString(battle).getAsJsonObject();
                if (own.has("rounds")) {
                    JsonArray rounds = new JsonArray();
                    for (int i = own.get("rounds").getAsInt(); i > 0; i--) rounds.add(new JsonObject());
                    own.add("rounds", rounds);
                }
                server.store.add("esportBattles", own);
            }
            // Each line: player, match, battle, kills, deaths, assists, then gold and experience
            // (DOTA2) or damage a round and KAST (CS:GO).
            for (String line : new String[]{"781 5081 1 10 2 3 18000 21000", "781 5081 2 6 7 2 16000 20000", "782 5081 1 5 14 0 9000 12000",
                    "782 5081 2 12 9 0 20000 24000", "783 5082 1 24 15 3 80.5 70%", "783 5082 2 15 14 5 72 65%",
                    "784 5082 1 17 21 4 66 60%", "784 5082 2 16 15 2 90.5 75%"}) {
                String[] v = line.split(" ");
                String[] fields = {"playerId", "matchId", "battleId", "kills", "deaths", "assists", v[1].equals("5081") ? "gold" : "adr", v[1].equals("5081") ? "xp" : "kast"};
                JsonObject own = new JsonObject();
                for (int f = 0; f < fields.length; f++) {
                    own.addProperty(fields[f], v[f]);
                }
                server.store.add("esportPlayerStats", own);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            ScoreLeagueFragment esports = EsportsJobTest.esportsPage(main);
            // 平均击杀, 平均阵亡, XPM, GPM and KDA of each side's player at position 1.
            TemplateDetailPrepareActivity dota = Robolectric.buildActivity(TemplateDetailPrepareActivity.class,
                    EsportsJobTest.openMatch(main, esports, 0, "5081", row -> { })).setup().get();
            DotaPlayerFragment dotaPlayers = EsportsJobTest.tab(dota, DotaPlayerFragment.class);
            assertEquals(List.of("8.0 8.5 平均击杀", "4.5 11.5 平均阵亡", "600.0 500.0 XPM", "500.0 400.0 GPM", "3.8 0.8 KDA"),
                    await(() -> options(dotaPlayers.recyclerView, 1, 5)));
            MomentsSettingActivity cs = Robolectric.buildActivity(MomentsSettingActivity.class,
                    EsportsJobTest.openMatch(main, esports, 2, "5082", row -> { })).setup().get();
            CsPlayerFragment csPlayers = EsportsJobTest.tab(cs, CsPlayerFragment.class);
            assertEquals(List.of("1.20 1.03 Rating评分", "0.84 0.73 KPR每回合击杀", "0.64 0.78 DPR每回合死亡", "67.50 67.50 KAST", "1.45 1.19 IMPACT伤害",
                    "76.25 78.25 ADR每回合平均伤害"), await(() -> options(csPlayers.optionRecycler, 0, 6)));

            MatchLibFragment2 library = DataLibraryJobTest.dataLibrary(main);
            // The DOTA2 league's teams: battles, their players' mean KDA and win rate; its players: KDA and lines.
            assertEquals(List.of(List.of("Red Foxes 5 4.61 60.00", "Blue Owls 3 2.10 33.33", "Team 681 2 0.85 50.00"),
                    List.of("Ember 6.20 1", "Own Carry 3.82 2", "Hoot 2.10 1", "Own Safe 0.85 2")), rankings(library, 0, "Valley Spring Split", 3, 4, 3));
            // The CS:GO league's teams: battles and win rate; its players: lines, kills, assists and deaths a round.
            assertEquals(List.of(List.of("Iron Bears 2 50.00", "Team 682 2 50.00", "Storm Cats 0 0.00"),
                    List.of("Own Entry 2 0.84 0.18 0.64", "Own Awper 2 0.73 0.13 0.78")), rankings(library, 1, "Summit Masters", 3, 2, 4));
        } finally {
            server.stop();
        }
    }

    /** The compared figures' rows on screen from the first given, each its name and the two sides' values; null until all show. */
    private static List<String> options(RecyclerView list, int first, int rows) {
        List<String> shown = new ArrayList<>();
        for (int row = first; row < first + rows; row++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
            if (holder == null) return null;
            List<String> words = new ArrayList<>();
            texts(holder.itemView, words);
            shown.add(String.join(" ", words));
        }
        return shown;
    }

    /**
     * The data library's first e-sports league of the game (by its tab), of the name, opened by its
     * title, then its 数据榜 tab: the rows of its team ranking and of its player ranking, picked by
     * their tab, as many as asked, each row its name and its first columns' values.
     */
    private static List<List<String>> rankings(MatchLibFragment2 library, int game, String name, int teamCount, int playerCount, int columns) throws Exception {
        LiveListActivity league = EsportsJobTest.dataLibraryLeague(library, game, 0, name);
        AppStartTest.tapOnScreen(await(() -> ((ViewGroup) league.tabLayout.getChildAt(0)).getChildAt(3)));
        RankingTabsFragment ranking = (RankingTabsFragment) league.getSupportFragmentManager().getFragments().get(3);
        ExcelPanel teams = await(() -> ((LeagueTeamRankingFragment) ranking.getChildFragmentManager().getFragments().get(0)).panel);
        List<String> teamRows = await(() -> table(teams, teamCount, columns));
        AppStartTest.tapOnScreen((View) ranking.tabLayout.getTitleView(1).getParent());
        ExcelPanel players = ((PlayerRankingFragment) ranking.getChildFragmentManager().getFragments().get(1)).excelPanel;
        return List.of(teamRows, await(() -> table(players, playerCount, columns)));
    }

    /** The table's rows on screen: each its name, then the texts shown in its first columns' cells; null until as many rows show. */
    private static List<String> table(ExcelPanel panel, int rows, int columns) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < panel.leftRecycler.getChildCount(); i++) {
            List<String> words = new ArrayList<>(List.of(((TextView) panel.leftRecycler.getChildAt(i).findViewById(IdRes2.tv_name)).getText().toString()));
            for (int c = 0; c < columns && c < panel.contentRecycler.getChildCount(); c++) {
                View cell = ((ViewGroup) panel.contentRecycler.getChildAt(c)).getChildAt(i);
                if (cell == null) return null;
                for (int id : new int[]{IdRes2.tv_value, IdRes2.tv_first_value}) {
                    TextView value = cell.findViewById(id);
                    if (value != null && value.isShown()) words.add(value.getText().toString());
                }
            }
            shown.add(String.join(" ", words));
        }
        return shown.size() < rows ? null : shown;
    }

    /**
     * The detail's battle tabs of the page type, picked as a user picks them, then each of its two
     * battles' tabs: the rows each battle's page shows.
     */
    private static List<List<String>> battleTabs(MatchDetailESportsActivity match, String pageType, int rows) throws Exception {
        int tab = await(() -> {
            for (int i = 0; i < match.tabFragments.size(); i++) {
                Fragment page = match.tabFragments.get(i);
                if (page instanceof MatchTabFragment && pageType.equals(page.getArguments().getString("MATCH_PAGE_TYPE"))) {
                    return i;
                }
            }
            return null;
        });
        AppStartTest.tapOnScreen((View) match.tabLayout.getTitleView(tab).getParent());
        MatchTabFragment battles = (MatchTabFragment) match.tabFragments.get(tab);
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            int battle = i;
            AppStartTest.tapOnScreen((View) await(() -> battles.tabFragments.size() < 2 ? null : battles.tabLayout).getTitleView(battle).getParent());
            shown.add(await(() -> {
                View page = battles.tabFragments.get(battle).getView();
                RecyclerView list = page == null ? null : page.findViewById(IdRes3.recycler_view);
                List<String> texts = new ArrayList<>();
                for (int row = 0; list != null && row < rows; row++) {
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
                    if (holder == null) return null;
                    List<String> words = new ArrayList<>();
                    texts(holder.itemView, words);
                    texts.add(String.join(" ", words));
                }
                return texts.isEmpty() ? null : texts;
            }));
        }
        return shown;
    }

    /**
     * On the last battle's page of the page type, a tap on the row's 展开 shows its folded KDA under
     * 收起, and a second tap folds it under 展开.
     */
    private static void expandsAndFolds(MatchDetailESportsActivity match, String pageType, int row, String kda) throws Exception {
        MatchTabFragment battles = (MatchTabFragment) match.tabFragments.stream().filter(page -> page instanceof MatchTabFragment
                && pageType.equals(page.getArguments().getString("MATCH_PAGE_TYPE"))).findFirst().get();
        RecyclerView list = battles.tabFragments.get(1).getView().findViewById(IdRes3.recycler_view);
        for (String label : new String[]{"收起", "展开"}) {
            AppStartTest.tapOnScreen(list.findViewHolderForAdapterPosition(row).itemView.findViewById(IdRes2.btnExpand));
            View shown = await(() -> label.contentEquals(((TextView) list.findViewHolderForAdapterPosition(row).itemView
                    .findViewById(IdRes2.btnExpand)).getText()) ? list.findViewHolderForAdapterPosition(row).itemView : null);
            TextView ratio = shown.findViewById(IdRes2.tvKdaRatio);
            assertEquals(label.equals("收起") + " " + kda, ratio.isShown() + " " + ratio.getText());
        }
    }

    /** The texts a row shows or holds folded, in their order, and W where a win mark shows; a nested list's left out. */
    private static void texts(View view, List<String> words) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            words.add(((TextView) view).getText().toString());
        } else if (view.getId() == IdRes2.ivWin && view.isShown()) {
            words.add("W");
        } else if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }

    /** The match rows of a team's match list: a played one's score, a coming one's id; null until there are as many as asked. */
    private static List<String> rows(LeagueMatchListFragment list, int count) {
        List<String> rows = new ArrayList<>();
        for (Object row : list.adapter == null ? List.of() : list.adapter.getData()) {
            if (row instanceof CompetetionRecentMatchBean.MatchMainInfo) {
                CompetetionRecentMatchBean.MatchMainInfo match = (CompetetionRecentMatchBean.MatchMainInfo) row;
                rows.add(list.isBefore ? match.homeTeamScore + "-" + match.awayTeamScore : match.matchId);
            }
        }
        return rows.size() < count ? null : rows;
    }

    /**
     * A signed-in user follows, then lets go, two teams of the test's own, each from its page that
     * the league's 战队 tab opens, and a player of each, from the card that the team's page opens:
     * each control shows what the store keeps, reopened too.
     */
    @Test
    public void aUserFollowsAndLetsGoTwoTeamsAndAPlayerOfEachFromTheirPages() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            TeamMemberFragment teams = ownTeams(server);
            UserInfo user = AppStartTest.logIn(server, "13800000001");
            for (boolean follow : new boolean[]{true, false}) {
                for (String[] own : new String[][]{{"691", "Own Ace", "791"}, {"692", "Own Guard", "792"}}) {
                    MyAiActivity team = teamPage(teams, own[0]);
                    assertEquals(follow ? DrawableRes4.ic_follow_off : DrawableRes4.ic_follow_on, shadowOf(team.followButton.getDrawable()).getCreatedFromResId());
                    AppStartTest.tapOnScreen(team.followButton);
                    await(() -> shadowOf(team.followButton.getDrawable()).getCreatedFromResId() == (follow ? DrawableRes4.ic_follow_on : DrawableRes4.ic_follow_off)
                            && server.store.marked("esportTeam", user.getUid(), own[0]) == follow ? true : null);

                    FacebookActivity player = firstPlayerCard(team);
                    assertEquals(own[1], player.nameView.getText().toString());
                    assertEquals(!follow, player.followButton.isSelected());
                    AppStartTest.tapOnScreen(player.followButton);
                    await(() -> player.followButton.isSelected() == follow && server.store.marked("esportPlayer", user.getUid(), own[2]) == follow ? true : null);
                    player.finish();
                    team.finish();
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * A guest's follow taps on two teams' pages, opened from the league's 战队 tab, and on a
     * player's card each open the login screen; a login on the last makes all three follows, each
     * control turned, with no second tap.
     */
    @Test
    public void guestsFollowTapsOnTwoTeamsAndAPlayerAreMadeAfterTheirLogin() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            TeamMemberFragment teams = ownTeams(server);
            MyAiActivity first = teamPage(teams, "691");
            AppStartTest.tapOnScreen(first.followButton);
            AppStartTest.awaitStarted(first, UserLoginActivity.class);
            FacebookActivity player = firstPlayerCard(first);
            AppStartTest.tapOnScreen(player.followButton);
            AppStartTest.awaitStarted(player, UserLoginActivity.class);
            MyAiActivity second = teamPage(teams, "692");
            AppStartTest.tapOnScreen(second.followButton);
            LoginJobTest.logInWithPassword(Robolectric.buildActivity(UserLoginActivity.class,
                    AppStartTest.awaitStarted(second, UserLoginActivity.class)).setup().get(), "13800000001", "password1");
            Long uid = UserSession.getUserInfo().getUid();
            await(() -> server.store.marked("esportTeam", uid, "691") && server.store.marked("esportTeam", uid, "692")
                    && server.store.marked("esportPlayer", uid, "791") && player.followButton.isSelected()
                    && shadowOf(first.followButton.getDrawable()).getCreatedFromResId() == DrawableRes4.ic_follow_on
                    && shadowOf(second.followButton.getDrawable()).getCreatedFromResId() == DrawableRes4.ic_follow_on ? true : null);
        } finally {
            server.stop();
        }
    }

    /** The 战队 tab of the data library's DOTA2 league, opened by taps, with two teams of the test's own and a player of each. */
    private static TeamMemberFragment ownTeams(ApiServer server) throws Exception {
        EsportsJobTest.ownMatch(server, 5096, 104, 51, 601, 691);
        EsportsJobTest.ownMatch(server, 5097, 104, 51, 602, 692);
        EsportsJobTest.ownPlayer(server, 791, 691, "Own Ace");
        EsportsJobTest.ownPlayer(server, 792, 692, "Own Guard");
        MatchLibFragment2 library = DataLibraryJobTest.dataLibrary(AppStartTest.startToMainScreen(server));
        LiveListActivity league = EsportsJobTest.dataLibraryLeague(library, 0, 0, "Valley Spring Split");
        AppStartTest.tapOnScreen(((ViewGroup) league.tabLayout.getChildAt(0)).getChildAt(2));
        return (TeamMemberFragment) league.getSupportFragmentManager().getFragments().get(2);
    }

    /** The team's page, opened by its row on the league's 战队 tab, once loaded. */
    private static MyAiActivity teamPage(TeamMemberFragment teams, String teamId) throws Exception {
        int row = await(() -> teams.adapter.getData().stream().filter(t -> teamId.equals(t.teamId)).findFirst().map(teams.adapter.getData()::indexOf).orElse(null));
        AppStartTest.tapOnScreen(await(() -> teams.recyclerView.findViewHolderForAdapterPosition(row + teams.adapter.getHeaderLayoutCount())).itemView);
        return openedTwice(AppStartTest.awaitStarted(teams.requireActivity(), MyAiActivity.class), MyAiActivity.class, page -> page.detailViewModel.competitionData);
    }

    /** The card of the team's first player, opened by its tap on the team's page, once loaded. */
    private static FacebookActivity firstPlayerCard(MyAiActivity team) throws Exception {
        ViewGroup players = await(() -> {
            ViewGroup shown = team.findViewById(IdRes2.ll_players);
            return shown == null || shown.getChildCount() < 1 ? null : shown;
        });
        ClickDebounce.lastClickTime = 0;
        AppStartTest.tapOnScreen(players.getChildAt(0));
        return openedTwice(AppStartTest.awaitStarted(team, FacebookActivity.class), FacebookActivity.class, card -> card.playerViewModel.playerInfo);
    }

    /**
     * An e-sports page, started, once both of its loads have answered: it asks twice as it opens
     * (BaseESportsActivity.initPage), and the later answer would undo a tap made before it.
     */
    private static <A extends Activity> A openedTwice(Intent intent, Class<A> screen, Function<A, LiveData<?>> loaded) throws Exception {
        ActivityController<A> page = Robolectric.buildActivity(screen, intent).create();
        AtomicInteger answers = new AtomicInteger();
        loaded.apply(page.get()).observeForever(answer -> answers.incrementAndGet());
        A shown = page.start().postCreate(null).resume().visible().get();
        return await(() -> answers.get() == 2 ? shown : null);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
