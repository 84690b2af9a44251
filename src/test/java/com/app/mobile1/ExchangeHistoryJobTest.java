package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.user.ui.member.activity.AtmosphereDetailActivity;
import com.fennevo.mobile.user.ui.member.activity.CsDetailEActivity;
import com.fennevo.mobile.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;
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
 * A member who exchanged tickets before opens the exchange screen from the account tab and its
 * title bar's history: the exchange is listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ExchangeHistoryJobTest {

    @Test
    public void theExchangeHistoryListsAnEarlierExchange() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            // An earlier exchange of 20 tickets for 2.00 (the test's input).
            JsonObject record = new JsonObject();
            record.addProperty("uid", 1001);
            record.addProperty("createTime", "2026-12-01 09:30:00");
            record.addProperty("exchangeAmount", 20);
            record.addProperty("gainAmount", 2);
            record.addProperty("status", 1);
            server.store.add("exchanges", record);

            AccountFragment account = AccountJobTest.openAccountTab(main);
            AppStartTest.tapOnScreen(account.profileEntryView);
            CsDetailEActivity exchange = Robolectric.buildActivity(CsDetailEActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            AppStartTest.tapOnScreen(exchange.binding.titleBar.getRightTextView());
            Intent open = shadowOf(exchange).getNextStartedActivity();
            AtmosphereDetailActivity history = Robolectric.buildActivity(AtmosphereDetailActivity.class, open).setup().get();
            MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean row = await(() -> history.adapter.getData().isEmpty() ? null : history.adapter.getData().get(0));
            assertEquals(20, row.getExchangeAmount());
            assertEquals("2026-12-01 09:30:00", row.getCreateTime());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
