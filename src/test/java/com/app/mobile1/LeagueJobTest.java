package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd.ui.a.activity.SFootBSPsActivity;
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

    /** Two leagues added from their pages are kept: reopened, each shows its remove button. */
    @Test
    public void aLeagueAddedFromItsPageStaysAdded() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            String owner = "" + AppStartTest.logIn(server, "13800000002").getUid();
            for (int row = 0; row < 2; row++) {
                SFootBSPsActivity league = openLeague(main, row);
                await(() -> league.leagueInfo);
                AppStartTest.tapOnScreen(league.followLayout);
                await(() -> "- \u79fb\u9664".equals(league.followText.getText().toString()) ? true : null);
                SFootBSPsActivity reopened = Robolectric.buildActivity(SFootBSPsActivity.class, league.getIntent()).setup().get();
                assertEquals("- \u79fb\u9664", await(() -> reopened.leagueInfo == null ? null : reopened.followText.getText().toString()));
            }
            assertEquals(List.of("11", "9"), server.store.markedIds("tournament", owner));
        } finally {
            server.stop();
        }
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
            AppStartTest.tapOnScreen((View) await(() -> league.viewPager.getAdapter() == null ? null : league.tabLayout.h(3)).getParent());
            MatchDataFragment2 data = PlayerJobTest.page(league, MatchDataFragment2.class);
            assertEquals("Lake Town 2, Pine FC 3", await(() -> goals(data, "Lake Town", "Pine FC")));
            AppStartTest.tapOnScreen(data.hostButton);
            assertEquals("Lake Town 0, Pine FC 3", await(() -> goals(data, "Lake Town", "Pine FC")));
            AppStartTest.tapOnScreen((View) league.tabLayout.h(5).getParent());
            MatchLibRankFragment profile = PlayerJobTest.page(league, MatchLibRankFragment.class);
            RecyclerView rows = profile.recyclerView;
            assertEquals("Pine FC 30.0M", await(() -> rows.findViewHolderForAdapterPosition(1) == null ? null : value(rows, 1)));
            assertEquals("Harbor United 20.5M", value(rows, 2));
            assertEquals("Lake Town 20.0M", value(rows, 3));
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
}
