package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd3.ui.activity.BbsPostTopicActivity;
import com.fennevo.mobile.kqd3.ui.activity.FacebookActivity;
import com.fennevo.mobile.kqd3.model.CompetetionRecentMatchBean;
import com.fennevo.mobile.kqd3.model.CompetetionTeamInfoBean;
import com.fennevo.mobile.kqd3.ui.activity.MyAiActivity;
import com.fennevo.mobile.kqd3.ui.activity.StickyNoteEditActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The e-sports team ranking: its game tabs, once each, its first game's teams by points, a team's
 * row opening the team, and the team's players, the seed's and the test's own, opening theirs. A
 * class of its own, since the ranking's row navigates on the router's context, the first started
 * application of a JVM. The team's info tab shows its honours and transfers, and opens its
 * honours' page. The CS:GO tab lists that game's teams, and one opens with its name and players,
 * whose cards open their pages, and its match tab lists its matches played and to come.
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
            AppStartTest.tapOnScreen((View) team.tabLayout.h(2).getParent());
            TeamListFragment info = PlayerJobTest.page(team, TeamListFragment.class);
            await(() -> info.adapter.getData().stream().anyMatch(row -> row.titleType == 4) ? true : null);
            CompetetionTeamInfoBean honor = info.adapter.getData().stream().filter(row -> row.titleType == 2).findFirst().get();
            assertEquals("Spring Cup 1st", honor.middleText + " " + honor.ranking);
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
            AppStartTest.tapOnScreen((View) ranking.tabLayout.h(1).getParent());
            ScoreRankingFragment cs = (ScoreRankingFragment) ((TabFragmentPagerAdapter) ranking.viewPager.getAdapter()).getItem(1);
            assertEquals(List.of("Own Falcons", "Iron Bears", "Own Vipers", "Storm Cats"), await(() -> cs.adapter.getData().size() < 4 ? null
                    : cs.adapter.getData().stream().map(row -> row.teamName).collect(Collectors.toList())));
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
            }

            // Its match tab: the matches played, newest first, the later's battle under it once opened, and those to come.
            AppStartTest.tapOnScreen((View) csTeam.tabLayout.h(1).getParent());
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

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
