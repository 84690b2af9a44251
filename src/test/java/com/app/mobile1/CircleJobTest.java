package com.app.mobile1;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.circle.ui.activity.SmartAlbumPreviewActivity;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.user.entity.CommunityPostList;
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
 * A post's circle tag, on the post's detail screen, opens its circle: the circle's name and
 * introduction head the screen and its posts are listed under them; its recommended tab lists the
 * recommended ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class CircleJobTest {

    @Test
    public void aPostsCircleTagOpensTheCircleWithItsPosts() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's own recommended post in circle 1, beside the seed's 7001 and 7002.
            JsonObject own = server.store.find("posts", "id", "7001").deepCopy();
            own.addProperty("id", "7091");
            own.addProperty("recommend", "1");
            own.addProperty("createdDate", "1765600000000");
            server.store.add("posts", own);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // Post 7002, in circle 1, opened from the feed; its circle tag tapped.
            SmartAlbumPreviewActivity circle = openCircle(main, openPost(main, "1005"));
            await(() -> "Football".contentEquals(((TextView) circle.findViewById(ViewIds5.tv_title)).getText()) ? Boolean.TRUE : null);
            assertEquals("Matches, transfers and tactics", ((TextView) circle.findViewById(ViewIds5.tv_intro)).getText().toString());
            CircleSortFragment posts = (CircleSortFragment) await(() -> circle.fragments.isEmpty() ? null : circle.fragments.get(0));
            assertEquals(List.of("7002", "7001", "7091"), await(() -> ids(posts, 3)));

            // The recommended tab: the seed's and the test's recommended posts.
            AppStartTest.tapOnScreen(circle.sortSelector.getChildAt(1));
            assertEquals(List.of("7002", "7091"), await(() -> ids(posts, 2)));
        } finally {
            server.stop();
        }
    }

    /** The circle's listed post ids, once it lists the count. */
    private static List<String> ids(CircleSortFragment posts, int count) {
        if (posts.adapter == null || posts.adapter.getData().size() != count) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (Object post : posts.adapter.getData()) {
            ids.add(((CommunityPostList) post).getId());
        }
        return ids;
    }

    /** The author's first post in the community feed, opened on its detail screen by a tap on its row. */
    static RecommendPlayerActivity openPost(GroupChatBubblePublishActivity main, String authorId) throws Exception {
        CommunityHotFragment community = CommunityFeedJobTest.openCommunity(main);
        int row = await(() -> {
            List<?> rows = community.adapter == null ? List.of() : community.adapter.getData();
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) instanceof CommunityPostList && authorId.equals(String.valueOf(((CommunityPostList) rows.get(i)).userId))) {
                    return i;
                }
            }
            return null;
        });
        return CommunityFeedJobTest.openPost(main, community, row);
    }

    /** The circle tag of the post on its detail screen, tapped: the circle's screen. */
    static SmartAlbumPreviewActivity openCircle(GroupChatBubblePublishActivity main, RecommendPlayerActivity detail) throws Exception {
        RecyclerView rows = detail.findViewById(ViewIds5.recycler_view);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> {
            RecyclerView.ViewHolder post = rows.findViewHolderForAdapterPosition(0);
            return post == null || post.itemView.getWidth() == 0 ? null : post.itemView.findViewById(ViewIds5.circle_tag);
        }));
        Intent open = AppStartTest.awaitStarted(detail, SmartAlbumPreviewActivity.class);
        return Robolectric.buildActivity(SmartAlbumPreviewActivity.class, open).setup().get();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
