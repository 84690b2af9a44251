package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


import com.fennevo.mobile.baselib.data.live.data.entity.BtingInfo;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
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
 * Betting in anchor 501's room on its match (3001, in play): the match tab lists the stand-in's
 * odds, a tap on the home side opens the slip, a stake under the minimum is refused, a stake of
 * 20 is placed at the server's odds and shows in the record tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class BettingJobTest {

    @Test
    public void aBetIsPlacedOnAnOptionAndShowsInTheRecords() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            JsonObject user = server.store.find("users", "uid", "1002");
            user.addProperty("balance", "50000");
            LiveParams params = new LiveParams();
            params.setAnchorId("501");
            params.setTabName(LiveNavigator.MATCH_TAB);
            LiveNavigator.start(RuntimeEnvironment.getApplication(), params);
            GroupChainCreateActivity room = Robolectric.buildActivity(GroupChainCreateActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
            MatchFragment odds = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), MatchFragment.class));
            View home = await(() -> odds.binding.recyclerView.getChildCount() > 1
                    && odds.adapter.getData().get(0).data != null ? odds.binding.recyclerView.getChildAt(1).findViewById(IdRes3.tw_details_1) : null);

            home.performClick();
            BettingFragment slip = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), BettingFragment.class));
            await(() -> "0.95".equals(slip.request.getOd()) ? Boolean.TRUE : null);
            slip.binding.amountInput.setText("5");
            slip.binding.submitButton.performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().contains("10"));
            assertEquals(0, server.store.list("bets").size());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            slip.binding.amountInput.setText("20");
            slip.binding.submitButton.performClick();
            JsonObject bet = await(() -> server.store.find("bets", "userId", "1002"));
            assertEquals("0.95", bet.get("od").getAsString());
            assertEquals("48000", user.get("balance").getAsString());

            MatchRecordFragment records = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), MatchRecordFragment.class));
            records.onRefresh();
            BtingInfo shown = await(() -> records.adapter.getData().isEmpty() ? null : records.adapter.getData().get(0));
            assertEquals(bet.get("bttingNo").getAsString(), shown.getBttingNo());
            assertEquals("主队", shown.getBttingItem());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
