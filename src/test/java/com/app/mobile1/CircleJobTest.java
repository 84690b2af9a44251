package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.circle.ui.activity.SmartAlbumPreviewActivity;
import com.fennevo.mobile.kqd1.data.ZoneParams;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A post's circle tag, on the post's detail screen, opens its circle: the circle's name and
 * introduction head the screen and its posts are listed under them.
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
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // Post 7002, in circle 1, opened from its author's list; its circle tag tapped.
            RecommendPlayerActivity detail = openPost(main, "1005");
            RecyclerView rows = detail.findViewById(ViewIds5.recycler_view);
            await(() -> rows.findViewHolderForAdapterPosition(0)).itemView.findViewById(ViewIds5.circle_tag).performClick();
            Intent circleIntent = shadowOf(detail).getNextStartedActivity();
            assertEquals(SmartAlbumPreviewActivity.class.getName(), circleIntent.getComponent().getClassName());
            SmartAlbumPreviewActivity circle = Robolectric.buildActivity(SmartAlbumPreviewActivity.class, circleIntent).setup().get();

            await(() -> "Football".contentEquals(((TextView) circle.findViewById(ViewIds5.tv_title)).getText()) ? Boolean.TRUE : null);
            assertEquals("Matches, transfers and tactics", ((TextView) circle.findViewById(ViewIds5.tv_intro)).getText().toString());
            CircleSortFragment posts = (CircleSortFragment) await(() -> circle.fragments.isEmpty() ? null : circle.fragments.get(0));
            await(() -> posts.adapter != null && posts.adapter.getData().size() == 2 ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    /** The first post of the author's list, opened on its detail screen as a tap on its row does. */
    static RecommendPlayerActivity openPost(GroupChatBubblePublishActivity main, String authorId) throws Exception {
        ZonePostListFragment authorList = ZonePostListFragment.newInstance(new ZoneParams().setUserId(authorId));
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, authorList).commitNow();
        await(() -> authorList.posts.isEmpty() ? null : Boolean.TRUE);
        authorList.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RecommendPlayerActivity.class, detail).setup().get();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
