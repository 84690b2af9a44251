package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fennevo.mobile.R;
import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.time.Duration;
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
 * The live tab's football category: its tab lists the live football anchors, hottest first, and
 * tapping the tab again pulls the list to refresh, which brings in an anchor gone live since. The
 * 全部 page lists all live anchors below its top, which scrolls away, and opens their rooms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class LiveCategoryJobTest {

    @Test
    public void aCategoryTabListsItsAnchorsAndPullsToRefresh() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AnchorHotFragment hot = openFootballTab(main);
            assertEquals(List.of("501"), await(() -> anchorIds(hot.anchorInfos)));

            server.store.find("anchors", "anchorId", "503").addProperty("liveStatus", "1");
            NewLiveMainFragment live = (NewLiveMainFragment) main.fragments.get(2);
            AppStartTest.tapOnScreen(((ViewGroup) live.tabLayout.getChildAt(0)).getChildAt(live.fragments.indexOf(hot)));
            assertEquals(List.of("501", "503"), await(() -> anchorIds(hot.anchorInfos).size() == 2 ? anchorIds(hot.anchorInfos) : null));
        } finally {
            server.stop();
        }
    }

    /**
     * The live tab's 全部 page lists the live anchors, hottest first, below its top, and a tap on the
     * first row opens that anchor's room.
     */
    @Test
    public void theAllPageListsTheLiveAnchorsAndOpensARoom() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.find("anchors", "anchorId", "503").addProperty("liveStatus", "1");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchHomeFragment2 all = openCategoryTab(main, "全部");
            assertEquals(List.of("501", "502", "503"), await(() -> all.recyclerView.getChildCount() < 3 ? null : anchorIds(all.anchors)));

            // The page's top scrolls away under a finger drawn up it, bringing the list up.
            View top = all.getView().findViewById(R.id.app_bar_layout);
            dragUp(top, top.getHeight());
            AppStartTest.tapOnScreen(all.recyclerView.getChildAt(0));
            Intent room = AppStartTest.awaitStarted(main, GroupChainCreateActivity.class);
            assertEquals("501", ((LiveParams) room.getSerializableExtra(BundleUtil.KEY_PARAMS)).getAnchorId());
        } finally {
            server.stop();
        }
    }

    /** The live tab's football page, as a user's taps on the live tab and then on its tab open it. */
    static AnchorHotFragment openFootballTab(GroupChatBubblePublishActivity main) throws Exception {
        return openCategoryTab(main, "Football");
    }

    /** The live tab's page of the title, as a user's taps on the live tab and then on its tab open it. */
    @SuppressWarnings("unchecked")
    static <P extends LiveTabFragment> P openCategoryTab(GroupChatBubblePublishActivity main, String title) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(2));
        NewLiveMainFragment live = (NewLiveMainFragment) main.fragments.get(2);
        await(() -> live.pagerAdapter);
        int tab = live.tabTitles.indexOf(title);
        AppStartTest.tapOnScreen(((ViewGroup) live.tabLayout.getChildAt(0)).getChildAt(tab));
        // A tab's first visit shows its guide over the screen half a second on; a tap on it takes it away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ViewGroup screen = (ViewGroup) main.getWindow().getDecorView();
        View top = screen.getChildAt(screen.getChildCount() - 1);
        if (top.getClass().getName().endsWith("GuideCover")) {
            AppStartTest.tapOnScreen(top);
        }
        return (P) live.fragments.get(tab);
    }

    /** A finger's drag from the middle of the view's visible part up by the distance, in steps, as a user scrolls. */
    private static void dragUp(View view, int distance) {
        Rect visible = new Rect();
        view.getGlobalVisibleRect(visible);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        float x = visible.exactCenterX();
        float y = visible.exactCenterY();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y - distance * step / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x, y - distance, 0));
        AppStartTest.settle(root);
    }

    /** Anchor 501's room, as a user's tap on its row in the live tab's football page opens it. */
    static GroupChainCreateActivity openFootballRoom(GroupChatBubblePublishActivity main) throws Exception {
        AnchorHotFragment football = openFootballTab(main);
        AppStartTest.tapOnScreen(await(() -> football.recyclerView.getChildAt(0)));
        return Robolectric.buildActivity(GroupChainCreateActivity.class, AppStartTest.awaitStarted(main, GroupChainCreateActivity.class)).setup().get();
    }

    private static List<String> anchorIds(List<AnchorInfo> anchors) {
        if (anchors == null || anchors.isEmpty()) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (AnchorInfo info : anchors) {
            ids.add(info.getAnchorId());
        }
        return ids;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
