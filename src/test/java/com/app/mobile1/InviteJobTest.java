package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.VisitorRecord;
import com.fennevo.mobile.user.ui.account.activity.CanvasAdvertActivity;
import com.fennevo.mobile.user.ui.account.activity.GroupLabelActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A user who invited two others opens the invite page (as the news list's rule result routes it):
 * the count and commission show, and the title bar's button lists the invited users.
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
            ArouterHelper.getInstance().build("/USER/CanvasAdvertActivity").withLong("uid", 1001L)
                    .withString("leastMoney", "10").withString("ruleExplain", "").navigation();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CanvasAdvertActivity invite = Robolectric.buildActivity(CanvasAdvertActivity.class, open).setup().get();
            await(() -> "2".contentEquals(invite.inviteCountView.getText()) ? Boolean.TRUE : null);
            // 800 hundredths of commission.
            assertEquals("8", invite.commissionView.getText().toString());

            ((CommonTitleBar) invite.findViewById(IdRes4.title_bar)).getRightImageButton().performClick();
            Intent records = shadowOf(invite).getNextStartedActivity();
            assertEquals(GroupLabelActivity.class.getName(), records.getComponent().getClassName());
            GroupLabelActivity list = Robolectric.buildActivity(GroupLabelActivity.class, records).setup().get();
            RecyclerView rows = list.findViewById(IdRes4.record_list);
            List<?> invited = await(() -> rows.getAdapter().getItemCount() == 2 ? ((BaseQuickAdapter2<?, ?>) rows.getAdapter()).getData() : null);
            assertEquals("Summit Anchor", ((VisitorRecord.RecordsBean) invited.get(0)).getNickname());
            assertEquals("2", ((TextView) list.findViewById(IdRes4.visit_count_text)).getText().toString());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
