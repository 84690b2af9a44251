package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.baselib.api.data.FootBallRankBean;
import com.fennevo.mobile.kqd.ui.a.activity.CellInfoMockActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The football standings from the data library's football entry: the first league's table, its
 * teams ranked by points from the league's finished matches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class StandingsJobTest {

    @Test
    public void theFootballEntryShowsTheFirstLeaguesTable() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            FootballRankFragment first = firstTable(AppStartTest.startToMainScreen(server));
            assertEquals(List.of("1 Harbor United 0/1/0 1", "2 Valley Rovers 0/1/0 1"), await(() -> rows(first)));
        } finally {
            server.stop();
        }
    }

    /** The table counts the current season's matches, its own among them, and none of a past season. */
    @Test
    public void theTableCountsOnlyTheCurrentSeason() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.add("matches", result(server, 3101, 6009, 2, 0));
            server.store.add("matches", result(server, 3102, 5009, 0, 3));
            FootballRankFragment first = firstTable(AppStartTest.startToMainScreen(server));
            assertEquals(List.of("1 Valley Rovers 1/1/0 4", "2 Harbor United 0/1/1 1"), await(() -> rows(first)));
        } finally {
            server.stop();
        }
    }

    /**
     * A table of six teams: a row view that showed one of places 4 to 6 in blue, reused for one of
     * the top three, shows the layout's indicator again.
     */
    @Test
    public void aReusedRowOfTheTopThreeLosesTheBlueIndicator() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int i = 0; i < 2; i++) {
                JsonObject match = result(server, 3111 + i, 6009, 1, 0);
                for (String side : new String[]{"host", "guest"}) {
                    int team = 6101 + 2 * i + ("host".equals(side) ? 0 : 1);
                    match.addProperty(side + "TeamId", team);
                    match.addProperty(side + "TeamName", "Team " + team);
                }
                server.store.add("matches", match);
            }
            FootballRankFragment first = firstTable(AppStartTest.startToMainScreen(server));
            await(() -> first.rankAdapter.getData().size() == 6 ? Boolean.TRUE : null);
            BaseViewHolder2 row = first.rankAdapter.createViewHolder(first.binding.recyclerView, first.rankAdapter.getItemViewType(4));
            first.rankAdapter.bindViewHolder(row, 4);
            first.rankAdapter.bindViewHolder(row, 0);
            BaseViewHolder2 fresh = first.rankAdapter.createViewHolder(first.binding.recyclerView, first.rankAdapter.getItemViewType(0));
            first.rankAdapter.bindViewHolder(fresh, 0);
            assertEquals(fresh.getView(ViewIds4.rank_indicator).getBackground(), row.getView(ViewIds4.rank_indicator).getBackground());
        } finally {
            server.stop();
        }
    }

    /** A finished Coast Cup match of the season, Valley Rovers at home against Harbor United. */
    private static JsonObject result(ApiServer server, int id, int season, int home, int away) {
        JsonObject match = server.store.find("matches", "matchId", "3003").deepCopy();
        match.addProperty("matchId", id);
        match.addProperty("seasonId", season);
        for (String field : new String[]{"TeamId", "TeamName", "TeamLogo"}) {
            JsonElement host = match.get("host" + field);
            match.add("host" + field, match.get("guest" + field));
            match.add("guest" + field, host);
        }
        match.addProperty("hostTeamScore", home);
        match.addProperty("guestTeamScore", away);
        return match;
    }

    /** The table's rows as "rank team won/drawn/lost points", or null while it is empty. */
    private static List<String> rows(FootballRankFragment table) {
        List<String> shown = new ArrayList<>();
        for (FootBallRankBean.ListDTO.StatDTO row : table.rankAdapter.getData()) {
            shown.add(row.getRank() + " " + row.getTeamName() + " " + row.getWinNum() + "/" + row.getDrawNum() + "/" + row.getLoseNum() + " " + row.getScore());
        }
        return shown.isEmpty() ? null : shown;
    }

    /** The standings' first page, opened from the data library's football entry. */
    static FootballRankFragment firstTable(GroupChatBubblePublishActivity main) throws Exception {
        MatchLibFragment2 library = DataLibraryJobTest.dataLibrary(main);
        AppStartTest.tapOnScreen(library.findViewById(ViewIds5.football_entry));
        Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
        CellInfoMockActivity standings = Robolectric.buildActivity(CellInfoMockActivity.class, opened).setup().get();
        return await(() -> {
            for (Fragment page : standings.getSupportFragmentManager().getFragments()) {
                if (page instanceof FootballRankFragment && "9".equals(((FootballRankFragment) page).leagueId)) {
                    return (FootballRankFragment) page;
                }
            }
            return null;
        });
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
