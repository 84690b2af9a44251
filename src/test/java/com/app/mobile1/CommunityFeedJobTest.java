package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBestPostList;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityHotCircle;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The news tab's community page lists the hot circles, the best posts and the posts; a tapped
 * recommended post and a tapped post each open their detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class CommunityFeedJobTest {

    @Test
    public void theCommunityTabListsCirclesBestPostsAndPosts() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's own recommended post, in the second circle, beside the seed's 7002.
            JsonObject own = server.store.find("posts", "id", "7003").deepCopy();
            own.addProperty("id", "7090");
            own.addProperty("circleName", "Basketball");
            own.addProperty("recommend", "1");
            own.addProperty("createdDate", "1765000000000");
            server.store.add("posts", own);

            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            CommunityHotFragment community = openCommunity(main);
            List<?> rows = await(() -> community.adapter != null && community.adapter.getData().size() == 6 ? community.adapter.getData() : null);
            assertTrue(rows.get(0) instanceof CommunityHotCircle);
            assertTrue(rows.get(1) instanceof CommunityBestPostList);
            assertEquals("7003", ((CommunityPostList) rows.get(2)).id);

            // The hot circles' row, most posts first.
            RecyclerView circles = (RecyclerView) await(() -> community.recyclerView.findViewHolderForAdapterPosition(0)).itemView;
            TextView first = await(() -> circles.findViewHolderForAdapterPosition(0)).itemView.findViewById(ViewIds5.circleName);
            assertEquals("Football", first.getText().toString());

            // The recommended posts, by their circles: the test's own opens its detail.
            RecyclerView best = await(() -> community.recyclerView.findViewHolderForAdapterPosition(1)).itemView.findViewById(ViewIds5.recycler_view);
            TextView recommended = (TextView) await(() -> best.findViewHolderForAdapterPosition(1)).itemView;
            assertEquals("Basketball", recommended.getText().toString());
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> recommended));
            assertEquals("7090", AppStartTest.awaitStarted(main, RecommendPlayerActivity.class).getStringExtra("topicId"));

            // A post's row opens its detail.
            assertEquals("7003", openPost(main, community, 2).getIntent().getStringExtra("topicId"));
        } finally {
            server.stop();
        }
    }

    /** The news tab, then its community tab, tapped as a user does. */
    static CommunityHotFragment openCommunity(GroupChatBubblePublishActivity main) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(1));
        HomeInformationFragment news = (HomeInformationFragment) main.fragments.get(1);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> news.tabLayout == null ? null : news.tabLayout.h(1)));
        return (CommunityHotFragment) news.fragments.get(1);
    }

    /** A finger's pull down the list from its middle, far enough to refresh what it shows. */
    static void pullDown(View list) throws Exception {
        Rect visible = new Rect();
        AppStartTest.shown(() -> list).getGlobalVisibleRect(visible);
        View root = list.getRootView();
        long now = SystemClock.uptimeMillis();
        float x = visible.exactCenterX();
        float y = visible.top + 10;
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x, y + step * 50, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, x, y + 1000, 0));
    }

    /** The feed's row at the position, brought on screen and tapped: the post's detail screen. */
    static RecommendPlayerActivity openPost(GroupChatBubblePublishActivity main, CommunityHotFragment community, int position) throws Exception {
        await(() -> community.adapter.getData().size() > position ? Boolean.TRUE : null);
        community.recyclerView.scrollToPosition(position);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> {
            RecyclerView.ViewHolder row = community.recyclerView.findViewHolderForAdapterPosition(position);
            return row == null ? null : row.itemView;
        }));
        Intent detail = AppStartTest.awaitStarted(main, RecommendPlayerActivity.class);
        return Robolectric.buildActivity(RecommendPlayerActivity.class, detail).setup().get();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
