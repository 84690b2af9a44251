package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fennevo.mobile.user.ui.member.activity.CsDetailEActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The exchange screen's rules: the input is cleared while the member's rights are not met, the
 * count must be a multiple of 10, and an exchange the server refuses changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MemberExchangeRulesTest {

    @Test
    public void anExchangeOutsideTheRulesIsNotMade() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);

            // 1003's valid tickets (500) are below the limit (1000): what is typed is cleared.
            AppStartTest.logIn(server, "13800000003");
            MemberInfoBinding low = open("300");
            low.orderEt.setText("30");
            assertEquals("", low.orderEt.getText().toString());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("不满足条件"));

            AppStartTest.logIn(server, "13800000001");
            MemberInfoBinding views = open("100");
            views.orderEt.setText("05");
            assertEquals("", views.orderEt.getText().toString());
            views.orderEt.setText("25");
            views.labelEleventh.performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith("数量必须是10的倍数"));

            // More tickets than the member holds: the server refuses, and the count stays.
            MemberInfoBinding more = open("100");
            more.orderEt.setText("110");
            more.labelEleventh.performClick();
            await(() -> "not a valid number of tickets".equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
            assertEquals("100", more.amountFirst.getBinding().tvAmount.getText().toString());
            assertEquals(0, server.store.list("exchanges").size());
            assertEquals(100, server.store.find("users", "uid", "1001").get("integralAmount").getAsInt());
        } finally {
            server.stop();
        }
    }

    /** The screen as the account tab opens it, once the member's rights have loaded. */
    private static MemberInfoBinding open(String tickets) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CsDetailEActivity.class);
        intent.putExtra("qiupiao_count", tickets);
        MemberInfoBinding views = Robolectric.buildActivity(CsDetailEActivity.class, intent).setup().get().binding;
        await(() -> views.labelEighth.getText().length() > 0 ? Boolean.TRUE : null);
        return views;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
