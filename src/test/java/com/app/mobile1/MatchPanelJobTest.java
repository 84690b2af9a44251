package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.kqd.ui.match.dialog.UniversalWidgetPreviewActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A match's panel as a user opens it from the detail of match 3001, reached from the football
 * list: it lists the league's other matches of the day, the one shown left out, and a tap on one
 * switches the detail to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MatchPanelJobTest {

    @Test
    public void thePanelListsTheLeaguesOtherMatchesAndSwitchesToOne() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            CollectionManageActivity detail = MatchDetailJobTest.openMatch3001(main);
            assertTrue(detail.getIntent().getIntExtra("preloader_id", 0) > 0);

            UniversalWidgetPreviewActivity panel = openPanel(detail);
            assertEquals(List.of(3002), shown(panel));

            // A tap on that row switches the detail to match 3002: its detail opens, the panel and
            // the detail of 3001 close.
            AppStartTest.tapOnScreen(await(() -> panel.adapter.getViewByPosition(panel.findViewById(IdRes2.rv_match_list), 0, ViewIds4.ll_match_item)));
            Intent switched = await(() -> shadowOf(panel).getNextStartedActivity());
            CollectionManageActivity other = Robolectric.buildActivity(CollectionManageActivity.class, switched).setup().get();
            await(() -> "Valley Rovers".contentEquals(other.hostNameText.getText()) ? true : null);
            await(() -> panel.isFinishing() && detail.isFinishing() ? true : null);
        } finally {
            server.stop();
        }
    }

    /** A signed-in user follows two of the panel's matches by their rows' follow views; both are kept. */
    @Test
    public void aRowsFollowInThePanelIsKept() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int id : new int[]{3091, 3092}) {
                JsonObject match = server.store.find("matches", "matchId", "3002").deepCopy();
                match.addProperty("matchId", id);
                match.addProperty("matchTime", System.currentTimeMillis() + (id - 3089) * 3_600_000L);
                server.store.add("matches", match);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            String uid = String.valueOf(AppStartTest.logIn(server, "13800000001").getUid());
            UniversalWidgetPreviewActivity panel = openPanel(MatchDetailJobTest.openMatch3001(main));
            assertEquals(List.of(3002, 3091, 3092), shown(panel));

            for (int p : new int[]{1, 2}) {
                AppStartTest.tapOnScreen(await(() -> panel.adapter.getViewByPosition(panel.findViewById(IdRes2.rv_match_list), p, ViewIds4.item_action_view)));
                String id = String.valueOf(3090 + p);
                await(() -> server.store.marked("match", uid, id) ? true : null);
                await(() -> ((MatchScheduleScoreBean) panel.adapter.getItem(p)).match.focus == 1 ? true : null);
            }
            assertEquals(0, ((MatchScheduleScoreBean) panel.adapter.getItem(0)).match.focus);
        } finally {
            server.stop();
        }
    }

    /**
     * The detail's panel entry, tapped once the detail has loaded the match and the league's other
     * matches (the entry is enabled from the start, so its state alone does not tell).
     */
    private static UniversalWidgetPreviewActivity openPanel(CollectionManageActivity detail) throws Exception {
        await(() -> detail.pendingValue != null && detail.widgetEntry.isEnabled() ? true : null);
        AppStartTest.tapOnScreen(detail.widgetEntry);
        Intent panelIntent = await(() -> shadowOf(detail).getNextStartedActivity());
        assertEquals("11", panelIntent.getStringExtra("leagueId"));
        return Robolectric.buildActivity(UniversalWidgetPreviewActivity.class, panelIntent).setup().get();
    }

    private static List<Integer> shown(UniversalWidgetPreviewActivity panel) {
        List<Integer> shown = new ArrayList<>();
        for (Object item : panel.adapter.getData()) {
            shown.add(((MatchScheduleScoreBean) item).match.matchId);
        }
        return shown;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
