package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * An author's page opens with its tabs; the user follows the author from it, and reports the
 * author for a reason picked from the title bar's more menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class AuthorPageJobTest {

    @Test
    public void anAuthorPageIsFollowedAndReported() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // Nothing on screen opens the page: no route, start method or intent names it, and
            // CpVipFloatPanelActivity.openQrCode, which the author taps of posts and tips call,
            // opens the user's homepage; its extras are the author's id and the tab kind.
            Intent open = new Intent(RuntimeEnvironment.getApplication(), CpVipFloatPanelActivity.class)
                    .putExtra("userId", "1005").putExtra("type", 1);
            CpVipFloatPanelActivity page = Robolectric.buildActivity(CpVipFloatPanelActivity.class, open).setup().get();
            await(() -> page.viewPager.getAdapter() != null && page.viewPager.getAdapter().getCount() > 0 ? Boolean.TRUE : null);
            assertEquals("Meadow Writer", page.nicknameText.getText().toString());

            AppStartTest.tapOnScreen(AppStartTest.shown(() -> page.followLayout));
            await(() -> server.store.marked("user", 1001L, "1005") ? Boolean.TRUE : null);

            // The more menu's report entry, then the first reason.
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> ((CommonTitleBar) page.findViewById(ViewIds5.ctb_title)).getRightCustomView()));
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> menu.getContentView().findViewById(ViewIds5.c2f)));
            RecyclerView reasons = await(() -> page.tipOffDialog.isShowing() ? page.tipOffDialog.findViewById(ViewIds3.rv_reason_list) : null);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> reasons.findViewHolderForAdapterPosition(0) == null ? null
                    : reasons.findViewHolderForAdapterPosition(0).itemView));
            JsonObject report = await(() -> server.store.list("postReports").isEmpty() ? null : server.store.list("postReports").get(0).getAsJsonObject());
            assertEquals(1005, report.get("authorId").getAsLong());
            assertEquals(51, report.get("reasonId").getAsInt());
            assertEquals(1001, report.get("userId").getAsLong());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
