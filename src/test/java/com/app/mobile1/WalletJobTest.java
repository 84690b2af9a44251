package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.user.ui.account.activity.AccSetBrActivity;
import com.fennevo.mobile.user.ui.account.activity.GamingRankNavActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * The account tab's wallet entry opens the wallet, which lists the server's payment channels for
 * this app and their amounts; a recharge opens its pay page, whose script names it, and the order
 * stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class WalletJobTest {

    @Test
    public void theWalletListsChannelsAndARechargeStaysUnpaid() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's own channel, open to the app, beside the seed's.
            JsonObject own = JsonParser.parseString("{\"channelId\": \"KJ_BANK\", \"showName\": \"Bank\", \"logoUrl\": \"\", \"openClient\": \"1\","
                    + " \"isCustomize\": 0, \"minAmount\": 1, \"maxAmount\": 500, \"moneyList\": [{\"money\": \"30\"}, {\"money\": \"60\"}]}").getAsJsonObject();
            server.store.add("walletTabs", own);
            AccountFragment account = TipsHomeJobTest.openTab(server, "13800000002", 4);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) account.getActivity();
            await(() -> AuthGuard.INSTANCE.isAuthorized() ? Boolean.TRUE : null);
            AppStartTest.tapOnScreen(account.findViewById(IdRes4.vvc));
            Intent next = AppStartTest.awaitStarted(main, GamingRankNavActivity.class);

            GamingRankNavActivity wallet = Robolectric.buildActivity(GamingRankNavActivity.class, next).setup().get();
            WalletRechargeFragment recharge = (WalletRechargeFragment) wallet.fragments.get(0);
            // The channels open to this app (openClient holds 1), the first chosen with its amounts.
            await(() -> recharge.tabList.isEmpty() ? null : Boolean.TRUE);
            assertEquals(3, recharge.tabList.size());
            assertEquals("KJ_H5", recharge.selectedTab.getChannelId());
            assertEquals(3, recharge.amountList.size());
            assertEquals("请输入购钻数量（1-5000）", recharge.customAmountInput.getHint().toString());

            // The test's channel and its second amount picked from their rows, then paid.
            AppStartTest.tapOnScreen(await(() -> recharge.tabRecycler.findViewHolderForAdapterPosition(2)).itemView);
            assertEquals("KJ_BANK", recharge.selectedTab.getChannelId());
            RecyclerView amounts = recharge.getView().findViewById(ViewIds6.rv_amounts);
            AppStartTest.tapOnScreen(await(() -> amounts.findViewHolderForAdapterPosition(1)).itemView);
            AppStartTest.tapOnScreen(wallet.actionButton);
            Intent pay = AppStartTest.awaitStarted(wallet, AccSetBrActivity.class);
            JsonObject order = server.store.find("walletFlows", "payOrderId", pay.getStringExtra("recharge"));
            assertEquals("0", order.get("status").getAsString());
            assertEquals("60", order.get("amount").getAsString());
            assertTrue(pay.getStringExtra("wallUrl").endsWith("payOrderId=" + pay.getStringExtra("recharge")));
            // The pay page's script names the page through its bridge, from the web view's own thread.
            AccSetBrActivity payPage = Robolectric.buildActivity(AccSetBrActivity.class, pay).setup().get();
            WalletJsBridge bridge = (WalletJsBridge) await(() -> payPage.webFragment.getWebView() == null ? null
                    : shadowOf(payPage.webFragment.getWebView()).getJavascriptInterface("KJPaymentJs"));
            FutureTask<Void> script = new FutureTask<>(() -> bridge.showTitle("收银台"), null);
            new Thread(script).start();
            script.get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("收银台", payPage.titleView.getText().toString());

            // Back on the card channel, an amount typed into its field, tapped again to move the
            // cursor, is the one paid.
            AppStartTest.tapOnScreen(await(() -> recharge.tabRecycler.findViewHolderForAdapterPosition(0)).itemView);
            AppStartTest.tapOnScreen(recharge.customAmountInput);
            recharge.customAmountInput.setText("120");
            AppStartTest.tapOnScreen(recharge.customAmountInput);
            // A user's second recharge comes well after the 1500 ms in which the button drops one.
            wallet.lastClickTime = 0;
            AppStartTest.tapOnScreen(wallet.actionButton);
            pay = AppStartTest.awaitStarted(wallet, AccSetBrActivity.class);
            assertEquals("120", server.store.find("walletFlows", "payOrderId", pay.getStringExtra("recharge")).get("amount").getAsString());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
