package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBestPostList;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityHotCircle;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The news tab's community page lists the hot circles, the best posts and the posts; a tapped
 * post opens its detail.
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
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            ((ViewGroup) main.findViewById(R.id.g)).getChildAt(1).performClick();
            HomeInformationFragment news = (HomeInformationFragment) main.fragments.get(1);
            await(() -> news.tabLayout);
            news.tabLayout.setCurrentTab(1);
            CommunityHotFragment community = (CommunityHotFragment) news.fragments.get(1);
            List<?> rows = await(() -> community.adapter != null && community.adapter.getData().size() == 5 ? community.adapter.getData() : null);
            assertTrue(rows.get(0) instanceof CommunityHotCircle);
            assertTrue(rows.get(1) instanceof CommunityBestPostList);
            assertEquals("7003", ((CommunityPostList) rows.get(2)).id);

            // The hot circles' row, most posts first.
            RecyclerView circles = (RecyclerView) await(() -> community.recyclerView.findViewHolderForAdapterPosition(0)).itemView;
            TextView first = await(() -> circles.findViewHolderForAdapterPosition(0)).itemView.findViewById(ViewIds5.circleName);
            assertEquals("Football", first.getText().toString());

            community.recyclerView.scrollToPosition(2);
            await(() -> community.recyclerView.findViewHolderForAdapterPosition(2)).itemView.performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(RecommendPlayerActivity.class.getName(), detail.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
