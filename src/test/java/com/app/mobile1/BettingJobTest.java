package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.fennevo.mobile.baselib.data.live.data.entity.BtingInfo;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile.widget.TwoTextView;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * Betting in anchor 501's room, opened from the live tab, on its match (3001, in play): the match
 * tab lists the stand-in's in-play odds, a tap on the home side opens the slip, a stake under the
 * minimum is refused, a stake of 20 is placed at the server's odds, and the record tab, pulled to
 * refresh, lists it; back on the match tab, the in-play loss cell of the win/draw/lose row opens a
 * slip that names the loss.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BettingJobTest {

    @Test
    public void aBetIsPlacedOnAnOptionAndShowsInTheRecords() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            JsonObject user = server.store.find("users", "uid", "1002");
            user.addProperty("balance", "50000");
            GroupChainCreateActivity room = LiveCategoryJobTest.openFootballRoom(main);
            BettingFragment slip = openSlip(room);
            assertEquals("全场", slip.binding.playTypeText.getText().toString());
            AppStartTest.tapOnScreen(slip.binding.amountInput);
            slip.binding.amountInput.setText("5");
            AppStartTest.tapOnScreen(slip.binding.submitButton);
            // The word table's currency word is a display word, empty here.
            assertEquals("额必须10以上", ShadowToast.getTextOfLatestToast());
            assertEquals(0, server.store.list("bets").size());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            slip.binding.amountInput.setText("20");
            AppStartTest.tapOnScreen(slip.binding.submitButton);
            JsonObject bet = await(() -> server.store.find("bets", "userId", "1002"));
            assertEquals("0.95", bet.get("od").getAsString());
            assertEquals("48000", user.get("balance").getAsString());

            // The slip closes; the match tab's record tab lists the bet once pulled to refresh.
            await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), BettingFragment.class) == null ? Boolean.TRUE : null);
            MatchDetailFragment match = AnchorZoneJobTest.find(room.getSupportFragmentManager(), MatchDetailFragment.class);
            AppStartTest.tapOnScreen(match.binding.tabBar.getChildAt(1));
            AppStartTest.settle(room.getWindow().getDecorView());
            MatchRecordFragment records = (MatchRecordFragment) ((MatchDetailFragment.TabPagerAdapter) match.binding.viewPager.getAdapter()).fragments.get(1);
            int[] at = new int[2];
            AppStartTest.shown(records::getView).getLocationInWindow(at);
            TipsHomeJobTest.drag(room.getWindow().getDecorView(), at[0] + 300, at[1] + 300, at[1] + 1200);
            BtingInfo shown = await(() -> records.adapter.getData().isEmpty() ? null : records.adapter.getData().get(0));
            assertEquals(bet.get("bttingNo").getAsString(), shown.getBttingNo());
            assertEquals("主队", shown.getBttingItem());
            AppStartTest.shown(() -> ((ViewGroup) records.getView().findViewById(IdRes3.recycler_view)).getChildAt(0));

            // Back on the odds tab, the in-play loss cell of the win/draw/lose row opens a slip that names the loss.
            AppStartTest.tapOnScreen(match.binding.tabBar.getChildAt(0));
            AppStartTest.settle(room.getWindow().getDecorView());
            MatchFragment odds = AnchorZoneJobTest.find(room.getSupportFragmentManager(), MatchFragment.class);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> odds.binding.recyclerView.getChildAt(3).findViewById(IdRes3.tw_details_5)));
            BettingFragment loss = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), BettingFragment.class));
            await(() -> loss.binding.oddsLabel.getText().toString().startsWith("@ ") ? Boolean.TRUE : null);
            assertEquals("负", loss.binding.oddsValueText.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * Two football rooms of the test's own, each on a match of its own in play: the slip that a tap
     * on the match tab's odds opens, and the exchange screen that its confirm opens, read no "null".
     */
    @Test
    public void theSlipAndItsExchangeScreenReadNoNull() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int own : new int[]{1, 2}) {
                LiveRoomJobTest.ownRoom(server, "53" + own, 9030 + own, 1000 - own).addProperty("matchId", 3930 + own);
                MatchScoresJobTest.ownMatch(server, 3001, 3930 + own, "Lakeside Rangers " + own);
                for (JsonObject odds : server.store.where("odds", o -> o.get("matchId").getAsInt() == 3001)) {
                    server.store.add("odds", odds.deepCopy()).addProperty("matchId", 3930 + own);
                }
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            AnchorHotFragment football = LiveCategoryJobTest.openFootballTab(main);
            for (int row = 0; row < 2; row++) {
                int shown = row;
                AppStartTest.tapOnScreen(await(() -> football.recyclerView.getChildAt(shown)));
                GroupChainCreateActivity room = Robolectric.buildActivity(GroupChainCreateActivity.class,
                        AppStartTest.awaitStarted(main, GroupChainCreateActivity.class)).setup().get();
                BettingFragment slip = openSlip(room);
                AppStartTest.assertNoNullShown(slip.getView());
                AppStartTest.tapOnScreen(slip.binding.confirmButton);
                ExchangeFragment exchange = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), ExchangeFragment.class));
                await(() -> exchange.binding.timesText.getText().length() > 0 ? Boolean.TRUE : null);
                AppStartTest.assertNoNullShown(exchange.getView());
            }
        } finally {
            server.stop();
        }
    }

    /** The slip that a tap on the in-play home cell of the handicap row on the room's match tab opens, at the server's odds. */
    private static BettingFragment openSlip(GroupChainCreateActivity room) throws Exception {
        AppStartTest.tapOnScreen(AnchorZoneJobTest.tab(room, LiveNavigator.MATCH_TAB));
        AppStartTest.settle(room.getWindow().getDecorView());
        MatchFragment odds = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), MatchFragment.class));
        // The handicap row's in-play home cell, once the match and its odds are in.
        TwoTextView home = AppStartTest.shown(() -> odds.adapter.matchItem == null || odds.adapter.getData().get(0).data == null
                ? null : odds.binding.recyclerView.getChildAt(1).findViewById(IdRes3.tw_details_4));
        AppStartTest.tapOnScreen(home);
        BettingFragment slip = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), BettingFragment.class));
        await(() -> "0.95".equals(slip.request.getOd()) ? Boolean.TRUE : null);
        return slip;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
