package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fennevo.mobile.R;
import com.fennevo.mobile.anchor.AnchorInfo;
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
 * tapping the tab again pulls the list to refresh, which brings in an anchor gone live since.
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
            assertEquals(List.of("501"), await(() -> anchorIds(hot)));

            server.store.find("anchors", "anchorId", "503").addProperty("liveStatus", "1");
            NewLiveMainFragment live = (NewLiveMainFragment) main.fragments.get(2);
            AppStartTest.tapOnScreen(((ViewGroup) live.tabLayout.getChildAt(0)).getChildAt(live.fragments.indexOf(hot)));
            assertEquals(List.of("501", "503"), await(() -> anchorIds(hot).size() == 2 ? anchorIds(hot) : null));
        } finally {
            server.stop();
        }
    }

    /** The live tab's football page, as a user's taps on the live tab and then on its tab open it. */
    static AnchorHotFragment openFootballTab(GroupChatBubblePublishActivity main) throws Exception {
        return openCategoryTab(main, "Football");
    }

    /** The live tab's page of the title, as a user's taps on the live tab and then on its tab open it. */
    static AnchorHotFragment openCategoryTab(GroupChatBubblePublishActivity main, String title) throws Exception {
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
        return (AnchorHotFragment) live.fragments.get(tab);
    }

    /** Anchor 501's room, as a user's tap on its row in the live tab's football page opens it. */
    static GroupChainCreateActivity openFootballRoom(GroupChatBubblePublishActivity main) throws Exception {
        AnchorHotFragment football = openFootballTab(main);
        AppStartTest.tapOnScreen(await(() -> football.recyclerView.getChildAt(0)));
        return Robolectric.buildActivity(GroupChainCreateActivity.class, AppStartTest.awaitStarted(main, GroupChainCreateActivity.class)).setup().get();
    }

    private static List<String> anchorIds(AnchorHotFragment hot) {
        if (hot.anchorInfos == null || hot.anchorInfos.isEmpty()) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (AnchorInfo info : hot.anchorInfos) {
            ids.add(info.getAnchorId());
        }
        return ids;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
