package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile.main.ui.activity.AVReplayLoadingActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * User 1001 books anchor 501's two announced matches from the room's anchor zone; the account
 * tab's reservations entry and the live tab's reservations button list both as booked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MyReservationsJobTest {

    @Test
    public void myReservationsListWhatWasBooked() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // Anchor 501 announces the coming match 3002 beside the seed's 3006 (the test's input).
            server.store.find("anchors", "anchorId", "501").getAsJsonArray("orders").add(3002);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // Both booked by the buttons of the room's anchor zone previews.
            GroupChainCreateActivity room = LiveCategoryJobTest.openFootballRoom(main);
            AppStartTest.tapOnScreen(AnchorZoneJobTest.tab(room, "主播"));
            AnchorZoneFragment zone = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), AnchorZoneFragment.class));
            AppStartTest.tapOnScreen(await(() -> zone.tabSelector).getChildAt(1));
            AnchorReservationFragment previews = (AnchorReservationFragment) zone.pagerAdapter.fragments.get(1);
            await(() -> previews.recyclerView.getChildCount() == 2 ? Boolean.TRUE : null);
            for (int row = 0; row < 2; row++) {
                View book = previews.recyclerView.getChildAt(row).findViewById(IdRes3.nt);
                AppStartTest.tapOnScreen(book);
                await(() -> book.isEnabled() ? Boolean.TRUE : null);
            }
            await(() -> server.store.markedIds("book", "1001").size() == 2 ? Boolean.TRUE : null);

            AppStartTest.tapOnScreen(((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(4));
            AccountFragment account = (AccountFragment) main.fragments.get(4);
            AppStartTest.tapOnScreen(await(() -> account.getView() == null ? null : (View) account.getView().findViewById(IdRes4.vvh)));
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            AVReplayLoadingActivity screen = Robolectric.buildActivity(AVReplayLoadingActivity.class, open).setup().get();
            AnchorReservationFragment2 mine = (AnchorReservationFragment2) screen.fragments.get(0);
            await(() -> mine.adapter9.getData().size() == 2 ? Boolean.TRUE : null);
            List<String> ids = new ArrayList<>();
            for (Object match : mine.adapter9.getData()) {
                ids.add(((MatchInfo) match).getMatchId());
            }
            assertEquals(Set.of("3002", "3006"), new HashSet<>(ids));
            assertTrue(await(() -> mine.recyclerView.getChildAt(1)).isShown());

            // The live tab's reservations button opens the same list.
            AppStartTest.tapOnScreen(((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(2));
            AppStartTest.tapOnScreen(((NewLiveMainFragment) main.fragments.get(2)).rightLayout);
            AVReplayLoadingActivity fromLive = Robolectric.buildActivity(AVReplayLoadingActivity.class,
                    AppStartTest.awaitStarted(main, AVReplayLoadingActivity.class)).setup().get();
            AnchorReservationFragment2 booked = (AnchorReservationFragment2) fromLive.fragments.get(0);
            await(() -> booked.adapter9.getData().size() == 2 ? Boolean.TRUE : null);
            assertTrue(await(() -> booked.recyclerView.getChildAt(1)).isShown());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
