package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.user.ui.member.activity.CsDetailEActivity;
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
 * A logged-in member opens the exchange screen from the account tab, sees the rights, and turns
 * 30 tickets into wallet amount: the server records the exchange and the screen's count drops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MemberExchangeJobTest {

    @Test
    public void ticketsExchangedFromTheAccountTabAreRecordedAndCounted() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // The account tab's entry opens the screen with the user's 100 tickets.
            AccountFragment account = AccountJobTest.openAccountTab(main);
            AppStartTest.tapOnScreen(account.profileEntryView);
            Intent open = shadowOf(main).getNextStartedActivity();
            CsDetailEActivity screen = Robolectric.buildActivity(CsDetailEActivity.class, open).setup().get();
            MemberInfoBinding views = screen.binding;

            // Level 1's rights: 2 times and 10 of wallet amount at 10 tickets to 1.
            await(() -> "2/2".contentEquals(views.labelFourth.getText()) ? Boolean.TRUE : null);
            assertEquals("10:1", views.labelEighth.getText().toString());
            assertEquals("10.00", views.amountSecond.getBinding().tvAmount.getText().toString());

            views.orderEt.setText("30");
            assertEquals("3.00", views.labelTenth.getText().toString());
            AppStartTest.tapOnScreen(views.labelEleventh);

            JsonObject record = await(() -> server.store.list("exchanges").size() == 1
                    ? server.store.list("exchanges").get(0).getAsJsonObject() : null);
            assertEquals(30, record.get("exchangeAmount").getAsInt());
            JsonObject member = server.store.find("users", "uid", "1001");
            assertEquals(70, member.get("integralAmount").getAsInt());
            // 3 of wallet amount, in the hundredths the wallet keeps.
            assertEquals("300", member.get("balance").getAsString());
            await(() -> "70".contentEquals(views.amountFirst.getBinding().tvAmount.getText()) ? Boolean.TRUE : null);
            await(() -> "2/1".contentEquals(views.labelFourth.getText()) ? Boolean.TRUE : null);
            assertEquals("10.00/7.00", views.labelSixth.getText().toString());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
