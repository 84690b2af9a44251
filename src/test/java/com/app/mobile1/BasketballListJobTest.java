package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.FilterHeaderView;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.detail.activity.LiveMultiScreenShellActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The basketball page as a signed-in user opens it from the scores tab: its first list shows the
 * game in play, its results tab shows yesterday's finished game once that day is picked, and the
 * game in play is followed from its row and opens its detail screen, whose data tab shows each
 * half's points and each side's fouls. The screen is a phone's: on Robolectric's default 320x470
 * the detail's empty chat scrolls at every resize and the snapping header answers with another
 * resize, without end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class BasketballListJobTest {

    @Test
    public void theBasketballPageListsPicksADayFollowsAndOpensAGame() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            MatchTabsFragment2 basketball = basketballPage(main);
            MatchListFragment5 first = (MatchListFragment5) basketball.fragments.get(0);
            MatchScheduleScoreBean playing = await(() -> row(first, 3004));
            assertEquals("Metro Hawks 54 50 Bay Giants", playing.match.getHostTeamName() + " " + playing.match.hostTeamScore
                    + " " + playing.match.guestTeamScore + " " + playing.match.getGuestTeamName());
            assertTrue(playing.match.isPlaying());

            // The results tab, yesterday picked from its date strip: the game that ended then.
            MatchScheduleFragment results = null;
            for (int i = 0; i < basketball.fragments.size(); i++) {
                if (basketball.fragments.get(i) instanceof MatchScheduleFragment
                        && ((MatchScheduleFragment) basketball.fragments.get(i)).getDataType() == 3) {
                    results = (MatchScheduleFragment) basketball.fragments.get(i);
                    basketball.viewPager.setCurrentItem(i);
                }
            }
            MatchScheduleFragment resultTab = results;
            String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
            List<FilterHeaderView.DateItem> days = resultTab.dateHeader.dateAdapter.getData();
            int day = 0;
            while (!AppUtils.formatDate(days.get(day).getDate()).equals(yesterday)) {
                day++;
            }
            int picked = day;
            // The strip scrolled to that day, as a user scrolls it.
            resultTab.dateHeader.dateRecyclerView.scrollToPosition(picked);
            await(() -> resultTab.dateHeader.dateRecyclerView.findViewHolderForAdapterPosition(picked)).itemView.performClick();
            MatchScheduleScoreBean ended = await(() -> row(resultTab, 3011));
            assertEquals("98 101", ended.match.hostTeamScore + " " + ended.match.guestTeamScore);
            assertEquals(yesterday, resultTab.getCurrentKey());

            // Back on the first list: the game in play followed from its row, then opened.
            basketball.viewPager.setCurrentItem(0);
            ClickDebounce.lastClickTime = 0;
            rowView(first, 3004, ViewIds4.btn_focus).performClick();
            await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
            ClickDebounce.lastClickTime = 0;
            rowView(first, 3004, R.id.ll_match_content).performClick();
            Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
            assertEquals("com.fennevo.mobile.kqd.ui.detail.activity.LiveMultiScreenShellActivity", opened.getComponent().getClassName());
            assertEquals(3004, opened.getIntExtra("matchId", 0));

            // The detail's data tab: each quarter's points and the total, side by side.
            LiveMultiScreenShellActivity detail = Robolectric.buildActivity(LiveMultiScreenShellActivity.class, opened).setup().get();
            BasketballDetailFragment data = await(() -> {
                for (int i = 0; detail.pagerAdapter != null && i < detail.pagerAdapter.getCount(); i++) {
                    if (detail.pagerAdapter.getItem(i) instanceof BasketballDetailFragment) {
                        detail.viewPager.setCurrentItem(i);
                        return (BasketballDetailFragment) detail.pagerAdapter.getItem(i);
                    }
                }
                return null;
            });
            await(() -> data.hostScoreViews != null && data.hostScoreViews.texts != null ? true : null);
            assertEquals("[28, 26, 54]", data.hostScoreViews.texts.toString());
            assertEquals("[25, 25, 50]", data.guestScoreViews.texts.toString());
            // Its statistics: the fouls of each side.
            TextView hostFouls = data.getView().findViewById(ViewIds4.tv_host_foul);
            await(() -> "7".contentEquals(hostFouls.getText()) ? true : null);
            assertEquals("9", ((TextView) data.getView().findViewById(ViewIds4.tv_guest_foul)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The scores tab's basketball page, picked as a user picks it, once its lists are made. */
    static MatchTabsFragment2 basketballPage(GroupChatBubblePublishActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.g)).getChildAt(0).performClick();
        MatchHomeFragment3 home = (MatchHomeFragment3) main.fragments.get(0);
        ViewPager sports = await(() -> home.getView() == null ? null : home.getView().findViewById(ViewIds4.matchHomePager));
        TabPagerAdapter pages = await(() -> sports.getAdapter() != null
                && ((TabPagerAdapter) sports.getAdapter()).getItem(0).isResumed() ? (TabPagerAdapter) sports.getAdapter() : null);
        MatchTabsFragment2 basketball = null;
        for (int i = 0; i < pages.getCount(); i++) {
            if (pages.getItem(i) instanceof MatchTabsFragment2) {
                basketball = (MatchTabsFragment2) pages.getItem(i);
                sports.setCurrentItem(i);
            }
        }
        MatchTabsFragment2 page = basketball;
        return await(() -> page.fragments.isEmpty() ? null : page);
    }

    static MatchScheduleScoreBean row(MatchListFragment5 list, int matchId) {
        for (ItemTyped item : list.getAdapter().getData()) {
            if (item instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) item).match.matchId == matchId) {
                return (MatchScheduleScoreBean) item;
            }
        }
        return null;
    }

    static View rowView(MatchListFragment5 list, int matchId, int viewId) throws Exception {
        return await(() -> {
            List<ItemTyped> data = list.getAdapter().getData();
            for (int p = 0; p < data.size(); p++) {
                if (data.get(p) instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) data.get(p)).match.matchId == matchId) {
                    return list.getAdapter().getViewByPosition(list.recyclerView, p + list.getAdapter().getHeaderLayoutCount(), viewId);
                }
            }
            return null;
        });
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
