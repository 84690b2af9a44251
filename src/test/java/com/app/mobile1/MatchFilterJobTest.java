package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.match.filter.MsgVideoPlayerActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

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
            MsgVideoPlayerActivity filter = openFilter(main);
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
            filter = openFilter(main);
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
        } finally {
            server.stop();
        }
    }

    /** The filter screen, opened by the scores tab's filter button. */
    private static MsgVideoPlayerActivity openFilter(GroupChatBubblePublishActivity main) throws Exception {
        View button = main.fragments.get(0).getView().findViewById(ViewIds4.matchHomeFilter);
        assertEquals(View.VISIBLE, button.getVisibility());
        AppStartTest.tapOnScreen(button);
        return Robolectric.buildActivity(MsgVideoPlayerActivity.class,
                AppStartTest.awaitStarted(main, MsgVideoPlayerActivity.class)).setup().get();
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
