package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.match.filter.MsgVideoPlayerActivity;
import com.fennevo.mobile.kqd3.model.MatchFilter;
import com.fennevo.mobile.kqd3.ui.activity.ImAllMediaHistoryActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The scores tab's filter button as a user taps it: the league page lists the day's leagues and
 * the country page their countries; one unticked and confirmed leaves the football list without
 * its matches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MatchFilterJobTest {

    @Test
    public void aLeagueOrACountryUntickedLeavesTheListWithoutItsMatches() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            await(() -> matches(list).contains(3001) && matches(list).contains(3014) ? Boolean.TRUE : null);
            MsgVideoPlayerActivity filter = openFilter(main, MsgVideoPlayerActivity.class);
            MatchFilterFragment2 leagues = (MatchFilterFragment2) filter.fragments.get(0);
            // The hot tab opens first; the user goes to the whole day's leagues.
            await(() -> leagues.fragments.size() == 2 ? Boolean.TRUE : null);
            AppStartTest.tapOnScreen(BasketballListJobTest.tab(leagues.tabLayout, 0));
            AppStartTest.settle(filter.getWindow().getDecorView());
            RecyclerView shown = leagues.currentFragment.recyclerView;
            assertEquals(List.of("North League", "Coast Cup"), await(() -> entries(shown)));
            tap(shown, "Coast Cup");
            AppStartTest.tapOnScreen(filter.confirmTextView);
            assertTrue(await(() -> matches(list).contains(3014) ? null : matches(list)).contains(3001));

            // The country page, the last tab, lists the countries of all the day's leagues; the odds
            // pages on the way show their tip of the chosen company, none a "null".
            filter = openFilter(main, MsgVideoPlayerActivity.class);
            for (int i = 1; i < filter.fragments.size(); i++) {
                AppStartTest.tapOnScreen(BasketballListJobTest.tab(filter.tabLayout, i));
                AppStartTest.settle(filter.getWindow().getDecorView());
                AppStartTest.assertNoNullShown(filter.getWindow().getDecorView());
            }
            MatchFilterFragment countries = (MatchFilterFragment) filter.fragments.get(filter.fragments.size() - 1);
            assertEquals(List.of("Coastland", "Northland"), await(() -> entries(countries.recyclerView)));
            tap(countries.recyclerView, "Northland");
            AppStartTest.tapOnScreen(filter.confirmTextView);
            assertTrue(await(() -> matches(list).contains(3001) ? null : matches(list)).contains(3014));

            // A day without football matches: each page of the filter shows its empty state, not a load error.
            server.store.where("matches", m -> m.get("sportType").getAsInt() == 1).forEach(m -> server.store.remove("matches", m));
            MsgVideoPlayerActivity again = openFilter(main, MsgVideoPlayerActivity.class);
            MatchFilterFragment3 dayLeagues = await(() -> ((MatchFilterFragment2) again.fragments.get(0)).currentFragment);
            for (int i = 0; i < again.fragments.size(); i++) {
                AppStartTest.tapOnScreen(BasketballListJobTest.tab(again.tabLayout, i));
                PlaceholderView page = (i == 0 ? dayLeagues : (BasePlaceholderFragment) again.fragments.get(i)).getPlaceholderView();
                assertEquals("page " + i, page.STATE_EMPTY, (int) await(() -> page.state == page.STATE_EMPTY || page.isErrorState() ? page.state : null));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The e-sports page's filter, on the DOTA2 game's tab: it lists the game's leagues of the day,
     * each ticked with its count of matches, two of them the test's own; those two alone, picked
     * after 反选, leave the game's list with their matches only.
     */
    @Test
    public void theEsportsFilterListsTheGamesLeaguesAndTwoPickedNarrowTheList() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (String league : new String[]{"{leagueId:54,leagueName:'Own Dota Cup',sportType:104}", "{leagueId:55,leagueName:'Own Dota Open',sportType:104}"}) {
                server.store.add("esportLeagues", JsonParser.parseString(league).getAsJsonObject());
            }
            EsportsJobTest.ownMatch(server, 5061, 104, 54, 601, 661);
            EsportsJobTest.ownMatch(server, 5062, 104, 55, 602, 662);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            ScoreLeagueFragment esports = EsportsJobTest.esportsPage(main);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> (View) ((SlidingTabLayout) esports.getView().findViewById(ViewIds4.esport_tab_layout)).getTitleView(3).getParent()));
            MatchListFragment6 dota = (MatchListFragment6) esports.getFragments().get(esports.getViewPager().getCurrentItem());
            MatchListFragment2 full = await(() -> dota.tabs.isEmpty() ? null : (MatchListFragment2) dota.tabs.get(0));
            await(() -> esportsMatches(full).containsAll(List.of("5001", "5061", "5062")) ? true : null);

            ImAllMediaHistoryActivity filter = openFilter(main, ImAllMediaHistoryActivity.class);
            List<String> leagues = await(() -> {
                List<String> rows = new ArrayList<>();
                for (int i = 0; i < filter.recyclerView.getChildCount(); i++) {
                    View row = filter.recyclerView.getChildAt(i);
                    rows.add(((TextView) row.findViewById(IdRes2.c97)).getText() + " " + ((TextView) row.findViewById(IdRes2.c9u)).getText() + " " + row.isSelected());
                }
                return rows.size() < 3 ? null : rows;
            });
            assertTrue(leagues.get(0), leagues.get(0).startsWith("Valley Spring Split ") && leagues.get(0).endsWith(" true"));
            assertEquals(List.of("Own Dota Cup 1 true", "Own Dota Open 1 true"), leagues.subList(1, 3));
            // The screen asks its leagues twice as it opens (BaseESportsActivity.initPage runs bindEvents
            // twice), each answer showing every league picked: the user picks once the second has come,
            // or after eight seconds with the page unchanged.
            MatchFilter first = filter.filters.get(0);
            long unchanged = System.currentTimeMillis() + 8_000;
            await(() -> filter.filters.get(0) != first || System.currentTimeMillis() > unchanged ? true : null);
            AppStartTest.tapOnScreen(filter.invertSelectionButton);
            for (int row : new int[]{1, 2}) {
                AppStartTest.tapOnScreen(filter.recyclerView.findViewHolderForAdapterPosition(row).itemView);
            }
            AppStartTest.tapOnScreen(filter.confirmButton);
            assertEquals(List.of("5061", "5062"), await(() -> esportsMatches(full).contains("5001") ? null : esportsMatches(full)));

            // After a restart the pick is read back from storage: the filter, opened again, ticks those two alone.
            MatchFilterCache.instance = null;
            ImAllMediaHistoryActivity again = openFilter(main, ImAllMediaHistoryActivity.class);
            assertEquals(List.of(false, true, true), await(() -> again.filters.size() < 3 ? null
                    : List.of(again.filters.get(0).isSelected(), again.filters.get(1).isSelected(), again.filters.get(2).isSelected())));
        } finally {
            server.stop();
        }
    }

    /** The ids of the matches that an e-sports list shows. */
    private static List<String> esportsMatches(MatchListFragment2 list) {
        List<String> ids = new ArrayList<>();
        for (Object row : list.getAdapter().getData()) {
            if (((MatchItem) row).getMatchId() != null) ids.add(((MatchItem) row).getMatchId());
        }
        return ids;
    }

    /** The filter screen, opened by the scores tab's filter button. */
    private static <A extends Activity> A openFilter(GroupChatBubblePublishActivity main, Class<A> screen) throws Exception {
        View button = main.fragments.get(0).getView().findViewById(ViewIds4.matchHomeFilter);
        assertEquals(View.VISIBLE, button.getVisibility());
        AppStartTest.tapOnScreen(button);
        return Robolectric.buildActivity(screen, AppStartTest.awaitStarted(main, screen)).setup().get();
    }

    private static Set<Integer> matches(MatchListFragment5 list) {
        Set<Integer> ids = new HashSet<>();
        for (ItemTyped item : list.getAdapter().getData()) {
            if (item instanceof MatchScheduleScoreBean) {
                ids.add(((MatchScheduleScoreBean) item).match.matchId);
            }
        }
        return ids;
    }

    /** The names that a filter page shows, group by group; null until it shows any. */
    private static List<String> entries(RecyclerView groups) {
        List<String> names = new ArrayList<>();
        for (View item : items(groups)) {
            names.add(((TextView) item.findViewById(ViewIds4.tvCountry)).getText().toString());
        }
        return names.isEmpty() ? null : names;
    }

    private static void tap(RecyclerView groups, String name) {
        for (View item : items(groups)) {
            if (((TextView) item.findViewById(ViewIds4.tvCountry)).getText().toString().equals(name)) {
                AppStartTest.tapOnScreen(item);
            }
        }
    }

    private static List<View> items(RecyclerView groups) {
        List<View> items = new ArrayList<>();
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView group = groups.getChildAt(g).findViewById(ViewIds4.rv_items);
            for (int i = 0; group != null && i < group.getChildCount(); i++) {
                items.add(group.getChildAt(i));
            }
        }
        return items;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
