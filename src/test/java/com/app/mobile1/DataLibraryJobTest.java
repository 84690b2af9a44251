package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.MatchLib;
import com.fennevo.mobile.baselib.entity.MatchLibGroup;
import com.fennevo.mobile.baselib.widget.drag.MatchDragAdapter;
import com.fennevo.mobile.baselib.widget.drag.NearMatchAdapter;
import com.fennevo.mobile.kqd.ui.a.activity.CellInfoMockActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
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
 * The data library on the news tab: the sport's recent leagues show, and the leagues of the first
 * region come back grouped under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class DataLibraryJobTest {

    @Test
    public void theDataLibraryListsRecentLeaguesAndTheFirstRegionsLeagues() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MatchLibFragment2 library = dataLibrary(AppStartTest.startToMainScreen(server));
            RecyclerView near = library.findViewById(ViewIds5.rv_near);
            List<String> recent = await(() -> recentNames(near).isEmpty() ? null : recentNames(near));
            assertEquals(List.of("North League", "Coast Cup"), recent);

            AppStartTest.tapOnScreen(library.findViewById(ViewIds5.tv_right_tab));
            RecyclerView groups = library.findViewById(ViewIds5.rv_group);
            assertEquals(List.of("Coast Cup"), await(() -> leagues(groups)));
            assertEquals("\u56fd\u9645", ((MatchLibGroupAdapter) groups.getAdapter()).getData().get(0).getCnName());
        } finally {
            server.stop();
        }
    }

    /**
     * Two recent leagues of the test's own, the sport's only ones, show with their counts of today's
     * matches, not those of other days; the rows padding them show nothing and open nothing.
     */
    @Test
    public void theRecentLeaguesShowTheirCountsAndThePaddingNothing() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.where("leagues", l -> l.get("sportType").getAsInt() == 1).forEach(l -> server.store.remove("leagues", l));
            long now = System.currentTimeMillis();
            for (int id = 12; id <= 13; id++) {
                server.store.add("leagues", league(id, id == 12 ? "South League" : "Lake League", "\u6b27\u6d32"));
                // Three matches each: South League's first two today, Lake League's first one, the rest days later.
                for (int n = 0; n < 3; n++) {
                    JsonObject match = server.store.find("matches", "matchId", "3002").deepCopy();
                    match.addProperty("matchId", 3300 + 10 * n + id);
                    match.addProperty("leagueId", id);
                    match.addProperty("matchTime", n < 14 - id ? now : now + n * 86_400_000L);
                    server.store.add("matches", match);
                }
            }
            MatchLibFragment2 library = dataLibrary(AppStartTest.startToMainScreen(server));
            RecyclerView near = library.findViewById(ViewIds5.rv_near);
            assertEquals("South League \u4eca\u65e52\u573a", await(() -> row(near, 0)));
            assertEquals("Lake League \u4eca\u65e51\u573a", row(near, 1));
            assertEquals(View.GONE, near.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds3.content_view).getVisibility());
            AppStartTest.assertNoNullShown(near);
            AppStartTest.tapOnScreen(near.findViewHolderForAdapterPosition(2).itemView);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(shadowOf(library.getActivity()).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    /**
     * The library's sport tabs show their words, and a tap on each lists that sport's recent leagues,
     * a league of the test's own, its match today, first.
     */
    @Test
    public void eachSportTabListsItsSportsRecentLeagues() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            List<List<String>> listed = List.of(List.of("South League", "North League", "Coast Cup"), List.of("Harbor Basketball League", "City Basketball League", "Summit Basketball League"));
            for (int sport = 1; sport <= 2; sport++) {
                JsonObject league = server.store.add("leagues", league(11 + sport, listed.get(sport - 1).get(0), "\u6b27\u6d32"));
                league.addProperty("sportType", sport);
                JsonObject match = server.store.add("matches", server.store.find("matches", "matchId", sport == 1 ? "3002" : "3004").deepCopy());
                match.addProperty("matchId", 3320 + sport);
                match.add("leagueId", league.get("leagueId"));
                match.addProperty("matchTime", System.currentTimeMillis());
            }
            MatchLibFragment2 library = dataLibrary(AppStartTest.startToMainScreen(server));
            RecyclerView near = library.findViewById(ViewIds5.rv_near);
            for (int sport : new int[]{2, 1}) {
                TextView tab = library.findViewById(sport == 1 ? ViewIds5.tv_first_tab : ViewIds5.tv_second_tab);
                assertEquals(sport == 1 ? "\u8db3\u7403" : "\u7bee\u7403", AppStartTest.shown(() -> tab).getText().toString());
                AppStartTest.tapOnScreen(tab);
                String own = listed.get(sport - 1).get(0);
                await(() -> String.valueOf(row(near, 0)).startsWith(own + " ") ? Boolean.TRUE : null);
                assertEquals(listed.get(sport - 1), recentNames(near));
            }
        } finally {
            server.stop();
        }
    }

    /** A region's tab lists that region's leagues; a logged-in user's followed leagues fill the grid above. */
    @Test
    public void aRegionTabListsItsLeaguesAndTheGridTheFollowedOnes() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.add("leagues", league(12, "South League", "\u6b27\u6d32"));
            server.store.add("leagues", league(13, "Lake League", "\u975e\u6d32"));
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserInfo user = AppStartTest.logIn(server, "13800000002");
            for (String id : new String[]{"13", "11"}) {
                server.store.mark("tournament", StringUtils2.encodeKey("" + user.getUid()), id, true);
            }
            MatchLibFragment2 library = dataLibrary(main);
            RecyclerView grid = library.findViewById(ViewIds5.rv_drag);
            assertEquals(List.of("Lake League", "North League"), await(() -> followed(grid)));

            AppStartTest.tapOnScreen(library.findViewById(ViewIds5.tv_right_tab));
            RecyclerView regions = library.findViewById(ViewIds5.rv_region);
            RecyclerView groups = library.findViewById(ViewIds5.rv_group);
            await(() -> leagues(groups));
            AppStartTest.tapOnScreen(await(() -> regions.findViewHolderForAdapterPosition(1)).itemView);
            assertEquals(List.of("North League", "South League"), await(() -> List.of("North League", "South League").equals(leagues(groups)) ? leagues(groups) : null));
            AppStartTest.tapOnScreen(regions.findViewHolderForAdapterPosition(5).itemView);
            assertEquals(List.of("Lake League"), await(() -> List.of("Lake League").equals(leagues(groups)) ? leagues(groups) : null));
        } finally {
            server.stop();
        }
    }

    /**
     * The basketball entry's rankings: the seed's two leagues in its tabs' places with games of the
     * test's own, each tab its current season's table of their games on screen, ranked by the share
     * of their games won, not by points, however many they played; the first's conferences of the
     * test's teams, each by its chip.
     */
    @Test
    public void theBasketballRankingsListEachLeaguesTable() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // By points (three a win), the Seals (2/2) would lead the Cranes (1/0), and the Owls (1/2, 18 up) the Larks (1/1, 4 up).
            JsonObject first = LeagueJobTest.ownGames(server, "3011", server.store.find("leagues", "leagueId", "580"), new Object[][]{
                    {3721, 241, "Harbor Seals", 243, "Bay Owls", 99, 98}, {3722, 243, "Bay Owls", 241, "Harbor Seals", 110, 90},
                    {3723, 241, "Harbor Seals", 244, "Bay Larks", 90, 89}, {3724, 244, "Bay Larks", 241, "Harbor Seals", 95, 90},
                    {3725, 242, "Harbor Cranes", 243, "Bay Owls", 100, 99}});
            first.add("categories", JsonParser.parseString("[{'categoryName': '\u897f\u90e8\u8054\u76df', 'teamIds': [241, 242]},"
                    + " {'categoryName': '\u4e1c\u90e8\u8054\u76df', 'teamIds': [243, 244]}]"));
            LeagueJobTest.ownGames(server, "3011", server.store.find("leagues", "leagueId", "673"), new Object[][]{
                    {3731, 251, "River Otters", 252, "River Pikes", 70, 88}, {3732, 252, "River Pikes", 251, "River Otters", 80, 95},
                    {3733, 252, "River Pikes", 251, "River Otters", 90, 85}});
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.tapOnScreen(dataLibrary(main).findViewById(ViewIds5.basketball_entry));
            CellInfoMockActivity rankings = Robolectric.buildActivity(CellInfoMockActivity.class, await(() -> shadowOf(main).getNextStartedActivity())).setup().get();
            BasketRankingFragment nba = ranking(rankings, "580");
            assertEquals(List.of("1 Harbor Cranes 1/0 100.0% -", "2 Harbor Seals 2/2 50.0% 0.5"), await(() -> table(nba, "Harbor Cranes", 2)));
            AppStartTest.tapOnScreen(nba.binding.tabSelector.getChildAt(1));
            assertEquals(List.of("1 Bay Larks 1/1 50.0% -", "2 Bay Owls 1/2 33.3% 0.5"), await(() -> table(nba, "Bay Larks", 2)));
            AppStartTest.tapOnScreen(BasketballListJobTest.tab(rankings.binding.tabLayout, 1));
            BasketRankingFragment cba = ranking(rankings, "673");
            // The seed's game, Delta Herons 88 Reed Otters 92, stands in the table with the test's; by points the Pikes would lead.
            assertEquals(List.of("1 Reed Otters 1/0 100.0% -", "2 River Pikes 2/1 66.7% -", "3 River Otters 1/2 33.3% 1", "4 Delta Herons 0/1 0.0% 1"),
                    await(() -> table(cba, "Reed Otters", 4)));
        } finally {
            server.stop();
        }
    }

    /** The rankings' page of the league, once its list is shown whole. */
    private static BasketRankingFragment ranking(CellInfoMockActivity rankings, String leagueId) throws Exception {
        BasketRankingFragment ranking = await(() -> rankings.getSupportFragmentManager().getFragments().stream().filter(page -> page instanceof BasketRankingFragment
                && leagueId.equals(((BasketRankingFragment) page).leagueId) && page.getView() != null).map(page -> (BasketRankingFragment) page).findFirst().orElse(null));
        AppStartTest.shown(() -> ranking.binding.recyclerView);
        return ranking;
    }

    /** A ranking's team rows on screen, "rank team won/lost rate games-behind", once the first team given leads them. */
    private static List<String> table(BasketRankingFragment ranking, String leader, int teams) {
        List<String> rows = LeagueJobTest.rowsOnScreen(ranking.binding.recyclerView, teams + 1, ViewIds4.rank, ViewIds4.teamName, ViewIds4.played, ViewIds4.winRate, ViewIds4.gamesBehind);
        return rows != null && rows.get(1).contains(leader) ? rows.subList(1, teams + 1) : null;
    }

    static JsonObject league(int id, String name, String region) {
        JsonObject league = new JsonObject();
        league.addProperty("leagueId", id);
        league.addProperty("leagueName", name);
        league.addProperty("sportType", 1);
        league.addProperty("group", "football");
        league.addProperty("region", region);
        league.addProperty("seasonId", 2026);
        return league;
    }

    /** The names of the recent leagues listed, the padding left out. */
    private static List<String> recentNames(RecyclerView near) {
        List<String> names = new ArrayList<>();
        for (MatchLib lib : ((NearMatchAdapter) near.getAdapter()).getData()) {
            if (!lib.isEmpty) names.add(lib.getCnAlias());
        }
        return names;
    }

    /** The name and count that the recent leagues' row shows, once it is laid out. */
    private static String row(RecyclerView near, int position) {
        RecyclerView.ViewHolder row = near.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(ViewIds3.tv_name)).getText() + " " + ((TextView) row.itemView.findViewById(ViewIds3.tv_match_num)).getText();
    }

    /** The news tab's data library, opened as a user opens the tab. */
    static MatchLibFragment2 dataLibrary(GroupChatBubblePublishActivity main) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(1));
        HomeInformationFragment news = (HomeInformationFragment) main.fragments.get(1);
        MatchLibFragment2 library = await(() -> news.fragments.isEmpty() || news.fragments.get(0).getView() == null ? null : (MatchLibFragment2) news.fragments.get(0));
        AppStartTest.shown(() -> library.getView());
        return library;
    }

    /** The names of the followed leagues in the grid, or null while none are listed. */
    static List<String> followed(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (MatchLib lib : ((MatchDragAdapter) grid.getAdapter()).getData()) names.add(lib.getCnAlias());
        return names.isEmpty() ? null : names;
    }

    /** The names of the leagues in the listed groups, or null while none are listed. */
    private static List<String> leagues(RecyclerView groups) {
        List<String> names = new ArrayList<>();
        if (groups.getAdapter() != null) {
            for (MatchLibGroup group : ((MatchLibGroupAdapter) groups.getAdapter()).getData()) {
                for (MatchLib lib : group.getList()) names.add(lib.getCnAlias());
            }
        }
        return names.isEmpty() ? null : names;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
