package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fennevo.mobile.user.ui.account.activity.AccSetBrActivity;
import com.fennevo.mobile.user.ui.account.activity.GamingRankNavActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The account tab's wallet entry opens the wallet, which lists the server's payment channels for
 * this app and their amounts; a recharge opens its pay page and the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class WalletJobTest {

    @Test
    public void theWalletListsChannelsAndARechargeStaysUnpaid() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AccountFragment account = TipsHomeJobTest.openTab(server, "13800000002", 4);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) account.getActivity();
            await(() -> AuthGuard.INSTANCE.isAuthorized() ? Boolean.TRUE : null);
            account.findViewById(IdRes4.vvc).performClick();
            Intent next = AppStartTest.awaitStarted(main, GamingRankNavActivity.class);

            GamingRankNavActivity wallet = Robolectric.buildActivity(GamingRankNavActivity.class, next).setup().get();
            WalletRechargeFragment recharge = (WalletRechargeFragment) wallet.fragments.get(0);
            // The channels open to this app (openClient holds 1), the first chosen with its amounts.
            await(() -> recharge.tabList.isEmpty() ? null : Boolean.TRUE);
            assertEquals(2, recharge.tabList.size());
            assertEquals("KJ_H5", recharge.selectedTab.getChannelId());
            assertEquals(3, recharge.amountList.size());

            recharge.customAmountInput.setText("20");
            wallet.actionButton.performClick();
            Intent pay = AppStartTest.awaitStarted(wallet, AccSetBrActivity.class);
            JsonObject order = server.store.find("walletFlows", "payOrderId", pay.getStringExtra("recharge"));
            assertEquals("0", order.get("status").getAsString());
            assertTrue(pay.getStringExtra("wallUrl").endsWith("payOrderId=" + pay.getStringExtra("recharge")));
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
