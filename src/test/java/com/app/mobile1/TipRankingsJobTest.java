package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.fennevo.mobile.kqd2.view.ui.activity.AvLiveMoreSettingActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.GroupNotificationSettingActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.LiveGoodsProductGoodsManageActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * From the material tab: the rankings show their entry rules, an expert found by the tip search
 * is followed, and the followed experts list holds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class TipRankingsJobTest {

    @Test
    public void rankingsWithTheirRuleSearchAndFollowedExperts() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000001", 3);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) material.getActivity();
            await(() -> material.rankEntry);

            material.rankEntry.performClick();
            AvLiveMoreSettingActivity rankings = Robolectric.buildActivity(AvLiveMoreSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            RankingFragment ranked = (RankingFragment) rankings.mFragments.get(1);
            assertEquals("50", await(() -> ranked.rankRule).getWRateListLimit());

            // The search button: a word finds the expert, who is followed from the results.
            material.manageEntry.performClick();
            LiveGoodsProductGoodsManageActivity search = Robolectric.buildActivity(LiveGoodsProductGoodsManageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            search.etSearch.setText("meadow");
            search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            FocusListFragment found = await(() -> search.getSupportFragmentManager().findFragmentByTag("TAG_02") instanceof FocusListFragment
                    ? (FocusListFragment) search.getSupportFragmentManager().findFragmentByTag("TAG_02") : null);
            await(() -> found.adapter == null || found.adapter.getData().isEmpty() ? null : Boolean.TRUE);
            assertEquals(1005, found.adapter.getData().get(0).userId);
            found.toggleFollowItem(found.adapter.getData().get(0), 0);
            await(() -> server.store.marked("user", 1001, "1005") ? Boolean.TRUE : null);

            rankings.findViewById(ViewIds5.iv_notification_setting).performClick();
            Intent next = shadowOf(rankings).getNextStartedActivity();
            GroupNotificationSettingActivity followed = Robolectric.buildActivity(GroupNotificationSettingActivity.class, next).setup().get();
            await(() -> followed.adapter.getData().isEmpty() ? null : Boolean.TRUE);
            assertEquals("Meadow Writer", followed.adapter.getData().get(0).nickname);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
