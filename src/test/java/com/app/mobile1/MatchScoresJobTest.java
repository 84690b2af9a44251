package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        } finally {
            server.stop();
        }
    }

    /** The scores tab's football page, picked as a user picks it, once its match list is made. */
    static MatchListFragment5 footballList(GroupChatBubblePublishActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.g)).getChildAt(0).performClick();
        MatchHomeFragment3 home = (MatchHomeFragment3) main.fragments.get(0);
        ViewPager sports = await(() -> home.getView() == null ? null : home.getView().findViewById(ViewIds4.matchHomePager));
        // The sports' pages, once the first one shows; then the football page, as a user picks it.
        TabPagerAdapter pages = await(() -> sports.getAdapter() != null
                && ((TabPagerAdapter) sports.getAdapter()).getItem(0).isResumed() ? (TabPagerAdapter) sports.getAdapter() : null);
        MatchTabsFragment3 football = null;
        for (int i = 0; i < pages.getCount(); i++) {
            if (pages.getItem(i) instanceof MatchTabsFragment3) {
                football = (MatchTabsFragment3) pages.getItem(i);
                sports.setCurrentItem(i);
            }
        }
        MatchTabsFragment3 page = football;
        return await(() -> page.fragments.isEmpty() ? null : (MatchListFragment5) page.fragments.get(0));
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
