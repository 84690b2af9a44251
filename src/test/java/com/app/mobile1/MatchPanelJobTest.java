package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.kqd.ui.match.dialog.UniversalWidgetPreviewActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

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

            await(() -> detail.widgetEntry.isEnabled() ? true : null);
            detail.widgetEntry.performClick();
            Intent panelIntent = await(() -> shadowOf(detail).getNextStartedActivity());
            assertEquals("11", panelIntent.getStringExtra("leagueId"));
            UniversalWidgetPreviewActivity panel = Robolectric.buildActivity(UniversalWidgetPreviewActivity.class, panelIntent).setup().get();
            List<Integer> shown = new ArrayList<>();
            for (Object item : panel.adapter.getData()) {
                shown.add(((MatchScheduleScoreBean) item).match.matchId);
            }
            assertEquals(List.of(3002), shown);

            // A tap on that row switches the detail to match 3002: its detail opens, the panel and
            // the detail of 3001 close.
            View otherRow = await(() -> panel.adapter.getViewByPosition(panel.findViewById(IdRes2.rv_match_list), 0, ViewIds4.ll_match_item));
            otherRow.performClick();
            Intent switched = await(() -> shadowOf(panel).getNextStartedActivity());
            CollectionManageActivity other = Robolectric.buildActivity(CollectionManageActivity.class, switched).setup().get();
            await(() -> "Valley Rovers".contentEquals(other.hostNameText.getText()) ? true : null);
            await(() -> panel.isFinishing() && detail.isFinishing() ? true : null);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
