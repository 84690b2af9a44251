package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.ColumnWheelDialog;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.VisitorRecord;
import com.fennevo.mobile.user.ui.account.activity.CanvasAdvertActivity;
import com.fennevo.mobile.user.ui.account.activity.EditLocationDetailActivity;
import com.fennevo.mobile.user.ui.account.activity.GroupLabelActivity;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * A user who invited four others opens the invite page (as the news list's rule result routes it):
 * the count and commission show, the title bar's button lists the invited users, and a part of the
 * commission withdrawn to an account is recorded and counted as paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class InviteJobTest {

    @Test
    public void theInvitePageCountsTheInvitedAndListsThem() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            // Two users invited of the test's own beside the seed's two.
            invite(server, 1002, 1200, "2026-12-01 08:00:00");
            invite(server, 1005, 800, "2026-12-02 08:00:00");
            // Nothing in the app posts the event that opens the invite page: the test takes its route.
            ArouterHelper.getInstance().build("/USER/CanvasAdvertActivity").withLong("uid", 1001L)
                    .withString("leastMoney", "1000").withString("ruleExplain", "").navigation();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ActivityController<CanvasAdvertActivity> page = Robolectric.buildActivity(CanvasAdvertActivity.class, open).setup();
            CanvasAdvertActivity invite = page.get();
            await(() -> "4".contentEquals(invite.inviteCountView.getText()) ? Boolean.TRUE : null);
            // 2800 hundredths of commission.
            assertEquals("28", invite.commissionView.getText().toString());

            AppStartTest.tapOnScreen(((CommonTitleBar) invite.findViewById(IdRes4.title_bar)).getRightImageButton());
            GroupLabelActivity list = Robolectric.buildActivity(GroupLabelActivity.class, AppStartTest.awaitStarted(invite, GroupLabelActivity.class)).setup().get();
            RecyclerView rows = list.findViewById(IdRes4.record_list);
            List<?> invited = await(() -> rows.getChildCount() == 4 ? ((BaseQuickAdapter2<?, ?>) rows.getAdapter()).getData() : null);
            assertEquals("Meadow Writer", ((VisitorRecord.RecordsBean) invited.get(0)).getNickname());
            assertEquals("4", ((TextView) list.findViewById(IdRes4.visit_count_text)).getText().toString());

            // 10.00 of it withdrawn to an Alipay account: recorded, and the page counts it as paid.
            AppStartTest.tapOnScreen(invite.confirmButton);
            EditLocationDetailActivity withdraw = Robolectric.buildActivity(EditLocationDetailActivity.class, AppStartTest.awaitStarted(invite, EditLocationDetailActivity.class)).setup().get();
            assertEquals("可" + StringConstants.WITHDRAW_TEXT + "金额", ((TextView) withdraw.findViewById(IdRes4.tv_available_title)).getText().toString());
            AppStartTest.tapOnScreen(withdraw.methodView);
            ColumnWheelDialog<?> methods = await(() -> {
                for (Dialog shown : ShadowDialog.getShownDialogs()) {
                    if (shown instanceof ColumnWheelDialog && shown.isShowing()) {
                        return (ColumnWheelDialog<?>) shown;
                    }
                }
                return null;
            });
            AppStartTest.tapOnScreen(methods.confirmView);
            withdraw.amountInput.setText("10");
            withdraw.accountInput.setText("lilei@example.com");
            AppStartTest.tapOnScreen(withdraw.confirmButton);
            await(() -> withdraw.isFinishing() ? Boolean.TRUE : null);
            assertEquals("成功，等待审核", ShadowToast.getTextOfLatestToast());
            JsonObject transfer = server.store.list("transfers").get(0).getAsJsonObject();
            assertEquals(1000, transfer.get("money").getAsInt());
            assertEquals("lilei@example.com", transfer.get("account").getAsString());
            page.pause().resume();
            await(() -> invite.earnedView.getText().toString().endsWith(" 10元") ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    private static void invite(ApiServer server, int invitee, int commission, String time) {
        JsonObject invite = new JsonObject();
        invite.addProperty("inviteUserId", 1001);
        invite.addProperty("inviteeUserId", invitee);
        invite.addProperty("commission", commission);
        invite.addProperty("createTsStr", time);
        server.store.add("invites", invite);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
