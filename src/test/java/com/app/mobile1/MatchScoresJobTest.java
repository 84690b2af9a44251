package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.a.adapter.DatatrackingListAdapter;
import com.fennevo.mobile.kqd.ui.a.football.CreateNewCheckInActivity;
import com.fennevo.mobile.kqd.ui.a.football.WActivityNew;
import com.fennevo.mobile.kqd.ui.match.widget.HomeTabLayout;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The match tab as a user opens it: its football page's first list shows the day's football
 * matches, with their teams and scores, as the server's score lines give them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MatchScoresJobTest {

    @Test
    public void theFootballPageListsTheDaysMatchesWithTheirScores() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = footballList(main);

            Map<Integer, MatchScheduleListItemBean> shown = await(() -> {
                Map<Integer, MatchScheduleListItemBean> rows = new HashMap<>();
                for (ItemTyped item : list.getAdapter().getData()) {
                    if (item instanceof MatchScheduleScoreBean) {
                        rows.put(((MatchScheduleScoreBean) item).match.matchId, ((MatchScheduleScoreBean) item).match);
                    }
                }
                return rows.isEmpty() ? null : rows;
            });
            MatchScheduleListItemBean playing = shown.get(3001);
            assertEquals("North City", playing.getHostTeamName());
            assertEquals("Harbor United", playing.getGuestTeamName());
            assertEquals(1, playing.hostTeamScore);
            assertEquals(0, playing.guestTeamScore);
            assertTrue(playing.isPlaying());
            // Neither a basketball match nor one of last week is on it.
            assertTrue(!shown.containsKey(3004) && !shown.containsKey(3007));
            // The page draws its own controls only: no e-sports type tabs under its tab bar and list.
            assertNull(main.fragments.get(0).getView().findViewById(IdRes3.match_type_tab));
        } finally {
            server.stop();
        }
    }

    /**
     * A coming match's row on the schedule tab shows its teams, and the matches a user follows from
     * their rows on the in-play tab, the test's own beside the seed's, are listed on the followed tab.
     */
    @Test
    public void theScheduleTabShowsItsRowsAndTheFollowedTabTheFollowedMatches() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownMatch(server, 3014, 3914, "Lakeside Rangers");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserInfo user = AppStartTest.logIn(server, "13800000001");
            MatchTabsFragment3 football = (MatchTabsFragment3) footballList(main).getParentFragment();
            // The in-play tab's rows are followed by their follow bands, above the data-tracking sheet at the page's foot.
            MatchListFragment5 list = tab(main, football, MatchScheduleListFragment2.class, 1);
            assertTrue(main.fragments.get(0).getView().findViewById(ViewIds4.trackBannerBackground).isShown());
            for (int matchId : new int[]{3014, 3914}) {
                ClickDebounce.lastClickTime = 0;
                AppStartTest.tapOnScreen(BasketballListJobTest.rowView(list, matchId, ViewIds4.item_action_view));
                await(() -> server.store.markedIds("match", user.getUid()).contains(String.valueOf(matchId)) ? true : null);
            }

            MatchListFragment5 schedule = tab(main, football, ScheduleResultFragment.class, 2);
            BasketballListJobTest.pickDay(schedule, server.store.find("matches", "matchId", "3002").get("matchTime").getAsLong());
            TextView host = (TextView) BasketballListJobTest.rowView(schedule, 3002, ViewIds4.tv_host_name);
            assertEquals("Valley Rovers", host.getText().toString());

            MatchListFragment5 followed = tab(main, football, MatchScheduleFragment3.class, 4);
            assertEquals(Set.of(3014, 3914), await(() -> {
                Set<Integer> ids = new HashSet<>();
                for (ItemTyped item : followed.getAdapter().getData()) {
                    if (item instanceof MatchScheduleScoreBean) {
                        ids.add(((MatchScheduleScoreBean) item).match.matchId);
                    }
                }
                return ids.size() < 2 ? null : ids;
            }));
        } finally {
            server.stop();
        }
    }

    /**
     * The football page's data-tracking banner at the page's foot, shown from the first pick of
     * football with the teams' runs on its turning pages, lists in its sheet the teams' runs, the
     * test's own among them, under its two mode tabs; the data-tracking settings' switch hides it and
     * shows it again; it hides on basketball and on a cup's tab, and shows again on each return to football.
     */
    @Test
    public void theDataTrackingBannerShowsAgainAfterEachSportSwitch() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // Lakeside Rangers beat Pine Town in three finished games of the test's own, the last by 3-0
            // (over the goal line, the two before under it): runs of three wins and of three losses.
            for (int game = 0; game < 3; game++) {
                JsonObject own = ownMatch(server, 3007, 3921 + game, "Lakeside Rangers");
                own.addProperty("hostTeamId", 921);
                own.addProperty("guestTeamId", 922);
                own.addProperty("guestTeamName", "Pine Town");
                own.addProperty("hostTeamScore", game == 0 ? 3 : 1);
                own.addProperty("guestTeamScore", 0);
                own.addProperty("matchTime", System.currentTimeMillis() - (game + 1) * 86_400_000L);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            footballList(main);
            View home = main.fragments.get(0).getView();
            View banner = AppStartTest.shown(() -> home.findViewById(ViewIds4.trackBannerContainer));
            // The strip turns its pages by itself, from the first pick of football on: one names a team of the test's own.
            RecyclerView pages = (RecyclerView) ((Banner) home.findViewById(ViewIds4.trackBanner)).getViewPager2().getChildAt(0);
            await(() -> {
                for (int i = 0; i < pages.getChildCount(); i++) {
                    TextView team = pages.getChildAt(i).findViewById(ViewIds4.j51);
                    Rect shown = new Rect();
                    if (Set.of("Lakeside Rangers", "Pine Town").contains(team.getText().toString())
                            && team.getGlobalVisibleRect(shown) && shown.width() == team.getWidth()) {
                        return true;
                    }
                }
                return null;
            });
            // The sheet, opened at the strip's end, lists each team's run; a tap on the mask above it closes it.
            AppStartTest.tapOnScreen(home.findViewById(ViewIds4.trackExpand));
            RecyclerView rows = home.findViewById(ViewIds4.trackList);
            for (String team : new String[]{"Lakeside Rangers", "Pine Town"}) {
                View row = AppStartTest.rowOnScreen(main, rows, (DatatrackingListAdapter) rows.getAdapter(), run -> team.equals(run.teamName));
                assertEquals(team + " 3场", ((TextView) row.findViewById(ViewIds4.j51)).getText() + " "
                        + ((TextView) row.findViewById(ViewIds4.j7n)).getText());
            }
            // Its mode tabs: the odds tab picked, then the teams' again, each shows picked and the other not.
            View teamTab = home.findViewById(ViewIds4.trackTeamTab);
            View oddsTab = home.findViewById(ViewIds4.trackOddsTab);
            AppStartTest.tapOnScreen(oddsTab);
            assertTrue(oddsTab.isSelected() && !teamTab.isSelected());
            AppStartTest.tapOnScreen(teamTab);
            assertTrue(teamTab.isSelected() && !oddsTab.isSelected());
            AppStartTest.tapOnScreen(home.findViewById(ViewIds4.trackMask));
            // The data-tracking settings' switch, tapped off and then on, hides the banner and shows it
            // again as the scores tab resumes, back from the news tab.
            for (boolean on : new boolean[]{false, true}) {
                CreateNewCheckInActivity settings = ScoreSettingsJobTest.openSettings(main, CreateNewCheckInActivity.class);
                AppStartTest.tapOnScreen(settings.findViewById(IdRes2.btn_w_activity));
                WActivityNew tracking = Robolectric.buildActivity(WActivityNew.class, AppStartTest.awaitStarted(settings, WActivityNew.class)).setup().get();
                CheckBox box = AppStartTest.shown(() -> tracking.findViewById(ViewIds4.dataTrackingSwitch));
                AppStartTest.tapOnScreen(box);
                assertEquals(on, box.isChecked());
                tracking.finish();
                settings.finish();
                AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(1));
                AppStartTest.settle(main.getWindow().getDecorView());
                sportPage(main, MatchTabsFragment3.class);
                await(() -> banner.isShown() == on ? true : null);
            }
            AppStartTest.shown(() -> banner);
            for (Class<? extends Fragment> other : List.of(MatchTabsFragment2.class, MatchListFragment6.class)) {
                sportPage(main, other);
                await(() -> banner.isShown() ? null : true);
                sportPage(main, MatchTabsFragment3.class);
                AppStartTest.shown(() -> banner);
            }
        } finally {
            server.stop();
        }
    }

    /** A match of the test's own in the server's store: a copy of a seed match under another id and host. */
    static JsonObject ownMatch(ApiServer server, int copyOf, int matchId, String hostTeamName) {
        JsonObject own = server.store.find("matches", "matchId", String.valueOf(copyOf)).deepCopy();
        own.addProperty("matchId", matchId);
        own.addProperty("hostTeamName", hostTeamName);
        return server.store.add("matches", own);
    }

    /** The sport page's list of the kind and index (2 schedule, 3 results, 4 followed), its tab tapped as a user picks it. */
    static <L extends MatchListFragment5> L tab(GroupChatBubblePublishActivity main, MatchTabBaseFragment page, Class<L> kind, int index) {
        for (int i = 0; i < page.fragments.size(); i++) {
            if (kind.isInstance(page.fragments.get(i)) && page.fragments.get(i).getArguments().getInt("index") == index) {
                AppStartTest.tapOnScreen(BasketballListJobTest.tab(page.tabLayout, i));
                AppStartTest.settle(main.getWindow().getDecorView());
                return kind.cast(page.fragments.get(i));
            }
        }
        return null;
    }

    /** The scores tab's football page, picked as a user picks it, once its match list is made. */
    static MatchListFragment5 footballList(GroupChatBubblePublishActivity main) throws Exception {
        MatchTabsFragment3 page = sportPage(main, MatchTabsFragment3.class);
        return await(() -> page.fragments.isEmpty() ? null : (MatchListFragment5) page.fragments.get(0));
    }

    /** The scores tab's page of a sport, its tab tapped as a user picks it, once the tab's page has slid in. */
    static <P extends Fragment> P sportPage(GroupChatBubblePublishActivity main, Class<P> sport) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(0));
        AppStartTest.settle(main.getWindow().getDecorView());
        MatchHomeFragment3 home = (MatchHomeFragment3) main.fragments.get(0);
        ViewPager sports = await(() -> home.getView() == null ? null : home.getView().findViewById(ViewIds4.matchHomePager));
        // The sports' pages, once the current one shows.
        TabPagerAdapter pages = await(() -> sports.getAdapter() != null
                && ((TabPagerAdapter) sports.getAdapter()).getItem(sports.getCurrentItem()).isResumed() ? (TabPagerAdapter) sports.getAdapter() : null);
        // The guide laid over the page on a first start goes at the first tap, as a user taps it away.
        View guide = home.getView().findViewById(ViewIds4.matchHomeEsportGuide);
        if (guide.isShown()) {
            AppStartTest.tapOnScreen(guide);
        }
        HomeTabLayout sportTabs = home.getView().findViewById(ViewIds4.matchHomeTabs);
        for (int i = 0; i < pages.getCount(); i++) {
            if (sport.isInstance(pages.getItem(i))) {
                AppStartTest.tapOnScreen(sportTabs.tabContainer.getChildAt(i));
                AppStartTest.settle(main.getWindow().getDecorView());
                return sport.cast(pages.getItem(i));
            }
        }
        return null;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
