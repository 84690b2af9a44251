package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.kqd3.model.TournamentMatchListBean;
import com.fennevo.mobile.kqd3.ui.activity.LiveListActivity;
import com.fennevo.mobile.kqd3.ui.activity.TemplateDetailPrepareActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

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
            MatchListFragment6 league = (MatchListFragment6) esports.getFragments().get(esports.getViewPager().getCurrentItem());
            MatchListFragment2 full = await(() -> league.tabs.isEmpty() ? null : (MatchListFragment2) league.tabs.get(0));
            int row = await(() -> {
                for (int i = 0; i < full.getAdapter().getData().size(); i++) {
                    if ("5001".equals(((MatchItem) full.getAdapter().getData().get(i)).getMatchId())) {
                        return i;
                    }
                }
                return null;
            });
            MatchItem playing = (MatchItem) full.getAdapter().getData().get(row);
            assertEquals("Red Foxes 1 0 Blue Owls", playing.getHostName() + " " + playing.getHostScore()
                    + " " + playing.getAwayScore() + " " + playing.getAwayName());

            RecyclerView list = full.getView().findViewById(IdConstants.RECYCLER_VIEW);
            list.scrollToPosition(row);
            ClickDebounce.lastClickTime = 0;
            await(() -> list.findViewHolderForAdapterPosition(row + full.getAdapter().getHeaderLayoutCount())).itemView.performClick();
            Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
            TemplateDetailPrepareActivity match = Robolectric.buildActivity(TemplateDetailPrepareActivity.class, opened).setup().get();
            await(() -> "Valley Spring Split".contentEquals(match.leagueNameText.getText()) ? true : null);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theDataLibrarysLeagueOpensWithItsMatches() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MatchLibFragment2 library = DataLibraryJobTest.dataLibrary(AppStartTest.startToMainScreen(server));
            // The all-leagues side, its e-sports tab, then its first game's first league.
            library.findViewById(ViewIds5.tv_right_tab).performClick();
            ((ViewGroup) library.findViewById(ViewIds5.tab_selector)).getChildAt(2).performClick();
            RecyclerView groups = library.findViewById(ViewIds5.rv_group);
            ClickDebounce.lastClickTime = 0;
            await(() -> groups.getAdapter() == null || ((MatchLibGroupAdapter) groups.getAdapter()).getData().isEmpty()
                    || !((MatchLibGroupAdapter) groups.getAdapter()).getData().get(0).isESport ? null
                    : groups.findViewHolderForAdapterPosition(0)).itemView.findViewById(ViewIds3.ou).performClick();
            LiveListActivity league = Robolectric.buildActivity(LiveListActivity.class,
                    await(() -> shadowOf(library.getActivity()).getNextStartedActivity())).setup().get();
            await(() -> "Valley Spring Split".contentEquals(league.nameView.getText()) ? true : null);

            // Its matches tab: the league's three matches under their days.
            league.viewPager.setCurrentItem(1);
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

    /** The scores tab's e-sports page, picked as a user picks it, once its pages are made. */
    static ScoreLeagueFragment esportsPage(GroupChatBubblePublishActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.g)).getChildAt(0).performClick();
        MatchHomeFragment3 home = (MatchHomeFragment3) main.fragments.get(0);
        ViewPager sports = await(() -> home.getView() == null ? null : home.getView().findViewById(ViewIds4.matchHomePager));
        TabPagerAdapter pages = await(() -> sports.getAdapter() != null
                && ((TabPagerAdapter) sports.getAdapter()).getItem(0).isResumed() ? (TabPagerAdapter) sports.getAdapter() : null);
        ScoreLeagueFragment esports = null;
        for (int i = 0; i < pages.getCount(); i++) {
            if (pages.getItem(i) instanceof ScoreLeagueFragment) {
                esports = (ScoreLeagueFragment) pages.getItem(i);
                sports.setCurrentItem(i);
            }
        }
        ScoreLeagueFragment page = esports;
        return await(() -> page.getFragments().isEmpty() ? null : page);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
