package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.kqd1.data.MaterialDetailParams;
import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.fennevo.mobile.kqd2.view.ui.activity.DebugActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.InGalActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The material tab of a logged-in user lists the tips and holds the subscriptions page, which,
 * loaded before the user's first follow, shows the followed expert's tips once turned to; its
 * publish, rankings and search buttons open their screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class TipsHomeJobTest {

    @Test
    public void theMaterialTabListsTipsAndItsButtonsOpenTheirScreens() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's own tips, by expert 1002, whom the user follows only later, beside the seed's.
            addTip(server, "6101", "1002", "3001", "0", "Hosts to score first");
            addTip(server, "6102", "1002", "3002", "0", "Goals in both halves");
            MaterialFragment material = openTab(server, "13800000001", 3);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) material.getActivity();
            // The subscriptions page, built beside the list page, loads with nothing followed yet.
            MaterialSubscribeFragment subscribed = (MaterialSubscribeFragment) material.mFragments.get(1);
            await(() -> subscribed.viewModel == null || subscribed.viewModel.listLiveData.getValue() == null ? null : Boolean.TRUE);
            assertTrue(subscribed.adapter.getData().isEmpty());
            // As the tab first shows, its list page loads the tips, newest first.
            MaterialListFragment tips = (MaterialListFragment) material.mFragments.get(0);
            await(() -> tips.adapter == null || tips.adapter.getData().size() < 6 ? null : Boolean.TRUE);
            assertEquals("6102", tips.adapter.getData().get(0).getId());
            assertEquals("6101", tips.adapter.getData().get(1).getId());

            AppStartTest.tapOnScreen(material.headerLayout.findViewById(R.id.header_publish_layout));
            assertEquals(DebugActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            AppStartTest.tapOnScreen(material.rankEntry);
            assertNotNull(shadowOf(main).getNextStartedActivity());
            AppStartTest.tapOnScreen(material.headerLayout.findViewById(R.id.scan_layout));
            assertNotNull(shadowOf(main).getNextStartedActivity());
            // Swiped up, the header gives way to the list, whose row opens its tip, whose author is followed there.
            AppStartTest.tapOnScreen(tipRow(tips, 0));
            Intent toTip = await(() -> shadowOf(main).getNextStartedActivity());
            assertEquals("6102", ((MaterialDetailParams) toTip.getSerializableExtra("params")).getId());
            InGalActivity detail = Robolectric.buildActivity(InGalActivity.class, toTip).setup().get();
            AppStartTest.tapOnScreen(await(() -> detail.materialDetail.getId() == null ? null : detail.followLayout));
            await(() -> server.store.marked("user", 1001, "1002") ? Boolean.TRUE : null);
            detail.finish();

            // The follow tab, turned to, shows the subscriptions page again: the followed expert's tips, the test's first.
            AppStartTest.tapOnScreen(material.mainTab.thirdTab);
            assertEquals(1, material.mContent.getCurrentItem());
            await(() -> subscribed.adapter == null || subscribed.adapter.getData().size() < 4 ? null : Boolean.TRUE);
            assertEquals("6102", subscribed.adapter.getData().get(0).getId());
            assertEquals("6101", subscribed.adapter.getData().get(1).getId());
            for (MaterialData tip : subscribed.adapter.getData()) {
                assertEquals("1002", tip.getAuthorVo().getUserId());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The tab's streak ranking, two experts of the test's own each on a run of wins, and its
     * filter panel, opened by its word, read whole, each word in place; a pay type confirmed there
     * closes the panel and lists only that type's tips.
     */
    @Test
    public void theStreakRankingAndFilterReadWhole() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            addTip(server, "6161", "1003", "3003", "0", "Valley keep it tight").addProperty("result", "win");
            JsonObject summit = addTip(server, "6162", "1004", "3003", "0", "Summit score late");
            summit.addProperty("result", "win");
            summit.addProperty("payType", "0");
            MaterialFragment material = openTab(server, "13800000001", 3);
            View screen = material.getActivity().getWindow().getDecorView();
            AppStartTest.tapOnScreen(material.rankTab.typeSelector.getChildAt(3));
            await(() -> material.rankAdapter.getData().size() < 3 ? null : material.rankRecycler.findViewHolderForAdapterPosition(2));
            AppStartTest.assertNoNullShown(screen);
            AppStartTest.tapOnScreen(material.filterToggle.findViewById(R.id.filter_label));
            await(() -> material.filterViewCustom.isShowing() ? Boolean.TRUE : null);
            AppStartTest.assertNoNullShown(screen);
            // The pay type of the test's second tip, confirmed, closes the panel and lists that tip alone.
            AppStartTest.tapOnScreen(material.filterViewCustom.payRecyclerView.findViewHolderForAdapterPosition(1).itemView);
            AppStartTest.tapOnScreen(material.filterViewCustom.confirmButton);
            MaterialListFragment tips = (MaterialListFragment) material.mFragments.get(0);
            await(() -> tips.adapter.getData().size() == 1 ? Boolean.TRUE : null);
            assertEquals("6162", tips.adapter.getData().get(0).getId());
            assertFalse(material.filterViewCustom.isShowing());
        } finally {
            server.stop();
        }
    }

    /**
     * Swiped up, the header gives way to the floating tabs: 篮球 lists the basketball tips alone,
     * the test's two, and 全部 the football ones, the test's among them.
     */
    @Test
    public void theFloatingBasketballTabListsOnlyBasketballTips() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            addTip(server, "6171", "1002", "3004", "0", "City hosts by ten");
            addTip(server, "6172", "1002", "3005", "0", "Over in the fourth");
            addTip(server, "6173", "1002", "3001", "0", "Rovers to keep a clean sheet");
            MaterialFragment material = openTab(server, "13800000001", 3);
            MaterialListFragment tips = (MaterialListFragment) material.mFragments.get(0);
            await(() -> tips.adapter == null || tips.adapter.getData().size() < 7 ? null : Boolean.TRUE);
            tipRow(tips, 0);
            assertEquals("全部", material.suspendedRankTab.tabText1.getText().toString());
            assertEquals("篮球", material.suspendedRankTab.tabText2.getText().toString());
            AppStartTest.tapOnScreen(material.suspendedRankTab.tabLayout2);
            await(() -> tips.adapter.getData().size() == 2 ? Boolean.TRUE : null);
            assertEquals("6172", tips.adapter.getData().get(0).getId());
            assertEquals("6171", tips.adapter.getData().get(1).getId());
            AppStartTest.tapOnScreen(material.suspendedRankTab.tabLayout1);
            await(() -> tips.adapter.getData().size() == 5 ? Boolean.TRUE : null);
            assertEquals("6173", tips.adapter.getData().get(0).getId());
        } finally {
            server.stop();
        }
    }

    /** From the start, the phone's user logged in, the main screen's tab at index tapped. */
    static <F> F openTab(ApiServer server, String phone, int index) throws Exception {
        GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
        AppStartTest.logIn(server, phone);
        return tapTab(main, index);
    }

    /** The main screen's tab at index tapped, its page slid into view. */
    @SuppressWarnings("unchecked")
    static <F> F tapTab(GroupChatBubblePublishActivity main, int index) throws Exception {
        AppStartTest.tapOnScreen(((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(index));
        // The pager slides to the tab's page.
        AppStartTest.settle(main.getWindow().getDecorView());
        int[] at = new int[2];
        await(() -> {
            main.fragments.get(index).getView().getLocationInWindow(at);
            return at[0] == 0 ? Boolean.TRUE : null;
        });
        return (F) main.fragments.get(index);
    }

    /** A finger's swipe on the screen from one height to another, in steps. */
    static void drag(View root, float x, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tip list's row once it is on screen: while it is not, the user swipes the header up
     * again (it may have grown back as its own content came), by no more than it has left to go.
     */
    static View tipRow(MaterialListFragment tips, int position) throws Exception {
        AppBarLayout header = ((MaterialFragment) tips.getParentFragment()).appBarLayout;
        View screen = tips.requireActivity().getWindow().getDecorView();
        return AppStartTest.shown(() -> {
            RecyclerView.ViewHolder row = tips.recyclerView.findViewHolderForAdapterPosition(position);
            if (row != null && row.itemView.getGlobalVisibleRect(new Rect())) {
                return row.itemView;
            }
            int left = header.getTop() + header.getTotalScrollRange();
            if (left > 0) {
                drag(screen, 600, 2400, 2400 - Math.min(left, 2200));
            }
            return null;
        });
    }

    /** A free or priced tip of the test's own, on a coming match, newer than any before it. */
    static JsonObject addTip(ApiServer server, String id, String author, String matchId, String price, String title) {
        JsonObject tip = new JsonObject();
        for (String[] field : new String[][]{{"id", id}, {"userId", author}, {"matchId", matchId}, {"playType", "1"}, {"payType", "2"},
                {"price", price}, {"title", title}, {"reason", title + ", as the form shows."}, {"result", "pending"}}) {
            tip.addProperty(field[0], field[1]);
        }
        tip.addProperty("createdDate", String.valueOf(System.currentTimeMillis() + server.store.nextId()));
        return server.store.add("prophecies", tip);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
