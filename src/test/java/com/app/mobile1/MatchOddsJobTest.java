package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.detail.activity.AvatarEditActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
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
 * A match's odds as a user reaches them: the football list's row of match 3001 shows the chosen
 * company's handicap and opens the match's detail, whose index tab lists the companies' handicap
 * odds from the server, the major company first and every company once "all" is picked; a
 * company's row opens its history of those odds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MatchOddsJobTest {

    @Test
    public void theMatchsIndexTabListsTheCompaniesOdds() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            // The row of match 3001, once it carries the chosen company's odds, tapped where a user taps it.
            View row = await(() -> {
                List<ItemTyped> data = list.getAdapter().getData();
                for (int p = 0; p < data.size(); p++) {
                    if (data.get(p) instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) data.get(p)).match.matchId == 3001
                            && ((MatchScheduleScoreBean) data.get(p)).match.adO != null) {
                        MatchOdsItemBean handicap = ((MatchScheduleScoreBean) data.get(p)).match.adO._1;
                        assertEquals("0.95 0.5 0.91", handicap.getValueForType1() + " " + handicap.getOvalue() + " " + handicap.getValueForType2());
                        list.recyclerView.scrollToPosition(p + list.getAdapter().getHeaderLayoutCount());
                        return list.getAdapter().getViewByPosition(list.recyclerView, p + list.getAdapter().getHeaderLayoutCount(), ViewIds4.ll_match_item);
                    }
                }
                return null;
            });
            AppStartTest.tapOnScreen(row);
            Intent detail = await(() -> shadowOf(main).getNextStartedActivity());
            assertEquals(CollectionManageActivity.class.getName(), detail.getComponent().getClassName());
            CollectionManageActivity activity = Robolectric.buildActivity(CollectionManageActivity.class, detail).setup().get();

            MatchTabsFragment odds = openIndexTab(activity);
            IndexListFragment handicap = await(() -> odds.mainFragment);
            assertEquals(List.of("North Odds 0.90 0.5 0.96 0.95 0.5 0.91"), await(() -> shown(handicap)));

            AppStartTest.tapOnScreen(handicap.tabAll);
            assertEquals(List.of("North Odds 0.90 0.5 0.96 0.95 0.5 0.91", "Harbor Odds 0.88 0.5 0.98 0.84 0.75 1.02"),
                    shown(handicap));
            AppStartTest.assertNoNullShown(odds.getView());

            // A company's row (after the table's head) opens its handicap history, newest first.
            AppStartTest.settle(activity.getWindow().getDecorView());
            AppStartTest.tapOnScreen(handicap.mainList.getChildAt(2));
            Intent history = await(() -> shadowOf(activity).getNextStartedActivity());
            AvatarEditActivity changes = Robolectric.buildActivity(AvatarEditActivity.class, history).setup().get();
            assertEquals(List.of("0.84 0.75 1.02", "0.88 0.5 0.98"), await(() -> {
                List<String> rows = new ArrayList<>();
                for (MatchIndex i : changes.adapter.getData()) {
                    rows.add(i.getValueForType1() + " " + i.getOvalue() + " " + i.getValueForType2());
                }
                return rows.isEmpty() ? null : rows;
            }));
        } finally {
            server.stop();
        }
    }

    /** The detail's index tab, tapped: its page. */
    static MatchTabsFragment openIndexTab(CollectionManageActivity activity) throws Exception {
        FragmentTitleAdapter tabs = await(() -> activity.pagerAdapter);
        int index = -1;
        for (int i = 0; i < tabs.getCount(); i++) {
            if (tabs.getItem(i) instanceof MatchTabsFragment) {
                index = i;
            }
        }
        AppStartTest.tapOnScreen(BasketballListJobTest.tab(activity.tabLayout, index));
        AppStartTest.settle(activity.getWindow().getDecorView());
        return (MatchTabsFragment) tabs.getItem(index);
    }

    /** Each listed company with its opening and current home, line and away values. */
    private static List<String> shown(IndexListFragment page) {
        List<MatchIndex> rows = page.subAdapter.getData();
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        List<String> shown = new ArrayList<>();
        for (MatchIndex i : rows) {
            shown.add(String.join(" ", i.getBookName(), i.getValue0ForType1(), i.getOvalue0(), i.getValue0ForType2(),
                    i.getValueForType1(), i.getOvalue(), i.getValueForType2()));
        }
        return shown;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
