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
import com.fennevo.mobile.kqd1.widget.CommunityContentView;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.user.ui.account.activity.GDDeActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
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

    /**
     * Two posts of the test's own, two hours and three days old, with a reply each: the feed shows
     * their ages, a post's detail its time and its reply's as text, and the favourites list them
     * under their own days.
     */
    @Test
    public void postTimesShowAsTheAppFormatsThem() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            long now = System.currentTimeMillis();
            long[] posted = {now - 2 * 3_600_000L, now - 3 * 86_400_000L};
            long[] replied = {now - 1_800_000L, now - 2 * 86_400_000L};
            for (int i = 0; i < 2; i++) {
                JsonObject own = server.store.find("posts", "id", "7003").deepCopy();
                own.addProperty("id", "709" + (5 + i));
                own.remove("recommend");
                own.addProperty("createdDate", String.valueOf(posted[i]));
                own.addProperty("postDate", String.valueOf(posted[i]));
                server.store.add("posts", own);
                JsonObject reply = own.deepCopy();
                reply.addProperty("id", "709" + (7 + i));
                reply.addProperty("replyId", own.get("id").getAsString());
                reply.addProperty("createdDate", String.valueOf(replied[i]));
                reply.addProperty("postDate", String.valueOf(replied[i]));
                server.store.add("posts", reply);
            }
            SimpleDateFormat text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            CommunityHotFragment community = openCommunity(main);
            String[] ages = {"2小时前", "3天前"};
            for (int i = 0; i < 2; i++) {
                int row = 2 + i;
                await(() -> community.adapter.getData().size() > row ? Boolean.TRUE : null);
                community.recyclerView.scrollToPosition(row);
                CommunityContentView card = AppStartTest.shown(() -> community.recyclerView.findViewHolderForAdapterPosition(row) == null ? null
                        : community.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(IdRes3.community_content_view));
                assertEquals(ages[i], card.userInfoView.dateView.getText().toString());
                // The detail: the post's time on its header (row 0), its reply's under the comment bar (row 2).
                RecyclerView list = openPost(main, community, row).findViewById(ViewIds5.recycler_view);
                TextView time = await(() -> list.findViewHolderForAdapterPosition(2) == null ? null : list.findViewHolderForAdapterPosition(0).itemView.findViewById(ResIds.headerTime));
                assertEquals(text.format(new Date(posted[i])), time.getText().toString());
                TextView replyTime = list.findViewHolderForAdapterPosition(2).itemView.findViewById(ResIds.postDate);
                assertEquals(text.format(new Date(replied[i])), replyTime.getText().toString());
            }

            // Kept, the two posts are listed in the favourites under their days' headers.
            AppStartTest.logIn(server, "13800000001");
            server.store.mark("favorite", 1001L, "7095", true);
            server.store.mark("favorite", 1001L, "7096", true);
            GDDeActivity page = FavouritesJobTest.openFavourites(main);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> page.tabLayout.getTitleView(1)));
            CollectionListFragment kept = (CollectionListFragment) page.fragments.get(1);
            RecyclerView rows = await(() -> kept.adapter != null && kept.adapter.getData().size() == 4 ? kept.recyclerView : null);
            for (int i = 0; i < 2; i++) {
                int header = 2 * i;
                TextView day = AppStartTest.shown(() -> rows.findViewHolderForAdapterPosition(header) == null ? null
                        : rows.findViewHolderForAdapterPosition(header).itemView.findViewById(ItemViewIds.tv_collect_tag));
                assertTrue(day.getText().toString().startsWith(text.format(new Date(posted[i])).substring(0, 10)));
            }
        } finally {
            server.stop();
        }
    }

    /** The news tab, then its community tab, tapped as a user does. */
    static CommunityHotFragment openCommunity(GroupChatBubblePublishActivity main) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(1));
        HomeInformationFragment news = (HomeInformationFragment) main.fragments.get(1);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> news.tabLayout == null ? null : news.tabLayout.getTitleView(1)));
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
