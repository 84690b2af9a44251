package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.user.ui.account.activity.GDDeActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A user who kept a post among the favourites opens "my favourites" from the account tab; its
 * posts tab lists the post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class FavouritesJobTest {

    @Test
    public void theFavouritesPostsTabListsAFavouritePost() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            // The user keeps post 7002 among the favourites (the test's input).
            server.store.mark("favorite", 1001L, "7002", true);

            ((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(4).performClick();
            AccountFragment account = (AccountFragment) main.fragments.get(4);
            List<?> entries = await(() -> account.bannerAdapter).getData();
            int favourites = 0;
            while (!"1".equals(((CommonBannerInfo) entries.get(favourites)).getPosition())) {
                favourites++;
            }
            // The entry's tap, as the grid's row hands it to the tab's handler.
            account.bannerAdapter.getOnItemClickListener().onItemClick(account.bannerAdapter, null, favourites);
            Intent open = await(() -> shadowOf(main).getNextStartedActivity());
            GDDeActivity page = Robolectric.buildActivity(GDDeActivity.class, open).setup().get();
            page.tabLayout.setCurrentTab(1);
            CollectionListFragment posts = (CollectionListFragment) page.fragments.get(1);
            CommunityPostList post = await(() -> posts.adapter != null && posts.items.size() == 1 ? (CommunityPostList) posts.items.get(0) : null);
            assertEquals("7002", post.getId());
            // Under its day's date header.
            assertEquals(2, posts.adapter.getData().size());
            assertEquals(2, post.getItemType());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
