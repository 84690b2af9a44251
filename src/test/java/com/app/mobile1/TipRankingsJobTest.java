package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;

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
            // The test's own experts: 1003 and 1004, each with a settled tip of their own.
            TipsHomeJobTest.addTip(server, "6121", "1003", "3003", "0", "Valley keep it tight").addProperty("result", "win");
            TipsHomeJobTest.addTip(server, "6122", "1004", "3003", "0", "Summit score late").addProperty("result", "win");
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000001", 3);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) material.getActivity();

            AppStartTest.tapOnScreen(material.rankEntry);
            AvLiveMoreSettingActivity rankings = Robolectric.buildActivity(AvLiveMoreSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            RankingFragment ranked = (RankingFragment) rankings.mFragments.get(1);
            assertEquals("50", await(() -> ranked.rankRule).getWRateListLimit());
            // The ranking's rows stand in its list.
            await(() -> ranked.recyclerView.findViewHolderForAdapterPosition(3));

            // The search button: a word finds both experts, each followed from their row.
            AppStartTest.tapOnScreen(material.manageEntry);
            LiveGoodsProductGoodsManageActivity search = Robolectric.buildActivity(LiveGoodsProductGoodsManageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            search.etSearch.setText("anchor");
            search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            FocusListFragment found = await(() -> search.getSupportFragmentManager().findFragmentByTag("TAG_02") instanceof FocusListFragment
                    ? (FocusListFragment) search.getSupportFragmentManager().findFragmentByTag("TAG_02") : null);
            RecyclerView rows = found.getView().findViewById(R.id.recycler_view);
            for (int i = 0; i < 2; i++) {
                int row = i;
                AppStartTest.tapOnScreen(await(() -> rows.findViewHolderForAdapterPosition(row)).itemView.findViewById(R.id.followLayout));
                String expert = String.valueOf(found.adapter.getData().get(row).userId);
                await(() -> server.store.marked("user", 1001, expert) ? Boolean.TRUE : null);
            }

            AppStartTest.tapOnScreen(rankings.findViewById(ViewIds5.iv_notification_setting));
            Intent next = shadowOf(rankings).getNextStartedActivity();
            GroupNotificationSettingActivity followed = Robolectric.buildActivity(GroupNotificationSettingActivity.class, next).setup().get();
            View second = await(() -> followed.recyclerView.findViewHolderForAdapterPosition(1)).itemView;
            assertEquals(2, followed.adapter.getData().size());
            assertEquals("Summit Anchor", ((TextView) second.findViewById(R.id.tv_nickname)).getText().toString());
            // Its row's follow button unfollows the expert.
            AppStartTest.tapOnScreen(second.findViewById(R.id.layout_follow));
            await(() -> server.store.marked("user", 1001, "1004") ? null : Boolean.TRUE);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
