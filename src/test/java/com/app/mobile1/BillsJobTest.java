package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.user.data.WallSpendData;
import com.fennevo.mobile.user.ui.account.activity.GeneralSettingsActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The account tab's bills: the recharge tab lists the user's recharges and the spending tab the
 * month's spending.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class BillsJobTest {

    @Test
    public void billsListRechargesAndTheMonthsSpending() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AccountFragment account = TipsHomeJobTest.openTab(server, "13800000002", 4);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) account.getActivity();
            account.findViewById(IdRes4.vv0).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            GeneralSettingsActivity bills = Robolectric.buildActivity(GeneralSettingsActivity.class, next).setup().get();

            DeviceStatFragment recharges = (DeviceStatFragment) bills.fragments.get(0);
            List<WallSpendData.WallSpendListData> rechargeRows = await(() -> recharges.adapter.getData().isEmpty() ? null : recharges.adapter.getData());
            assertEquals("20", rechargeRows.get(0).getAmount());

            bills.viewPager.setCurrentItem(1);
            WallSpendFragment spending = (WallSpendFragment) bills.fragments.get(1);
            List<WallSpendData.WallSpendListData> spendRows = await(() -> spending.adapter == null || spending.adapter.getData().isEmpty() ? null : spending.adapter.getData());
            assertEquals(1, spendRows.size());
            assertEquals("Gift", spendRows.get(0).getFlowTypeName());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
