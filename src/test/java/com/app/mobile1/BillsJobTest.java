package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;

import com.fennevo.mobile.user.data.WallSpendData;
import com.fennevo.mobile.user.ui.account.activity.GeneralSettingsActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The account tab's bills: the recharge tab lists the user's recharges and the spending tab, tapped,
 * the month's spending.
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
            // The test's own flows of user 1002, newer than the seed's: a recharge and a spend.
            addFlow(server, "recharge", "Bank", "45", 5);
            addFlow(server, "spend", "Horn", "-12", 10);
            AccountFragment account = TipsHomeJobTest.openTab(server, "13800000002", 4);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) account.getActivity();
            AppStartTest.tapOnScreen(account.findViewById(IdRes4.vv0));
            Intent next = shadowOf(main).getNextStartedActivity();
            GeneralSettingsActivity bills = Robolectric.buildActivity(GeneralSettingsActivity.class, next).setup().get();

            DeviceStatFragment recharges = (DeviceStatFragment) bills.fragments.get(0);
            List<WallSpendData.WallSpendListData> rechargeRows = await(() -> recharges.adapter.getData().size() < 2 ? null : recharges.adapter.getData());
            assertEquals("45", rechargeRows.get(0).getAmount());
            assertEquals("20", rechargeRows.get(1).getAmount());

            // The spending tab, tapped, shows the month's rows on screen, newest first.
            AppStartTest.tapOnScreen(((ViewGroup) bills.tabLayout.getChildAt(0)).getChildAt(1));
            WallSpendFragment spending = (WallSpendFragment) bills.fragments.get(1);
            RecyclerView rows = spending.getView().findViewById(ViewIds6.recycler_view);
            TextView second = await(() -> rows.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.tv_event_name);
            assertEquals(2, spending.adapter.getData().size());
            assertEquals("Horn", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_event_name)).getText().toString());
            assertEquals("Gift", second.getText().toString());
            assertTrue(second.isShown() && second.getHeight() > 0);
        } finally {
            server.stop();
        }
    }

    private static void addFlow(ApiServer server, String kind, String name, String amount, int minutesAgo) {
        JsonObject flow = new JsonObject();
        flow.addProperty("uid", 1002);
        flow.addProperty("kind", kind);
        flow.addProperty("flowTypeName", name);
        flow.addProperty("flowTypeImg", "");
        flow.addProperty("amount", amount);
        flow.addProperty("status", "1");
        flow.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * 60_000L)));
        server.store.add("walletFlows", flow);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
