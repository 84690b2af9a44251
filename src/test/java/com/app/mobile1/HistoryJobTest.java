package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.kqd1.ui.detail.CapaPortraitEditV2Activity;
import com.fennevo.mobile.user.entity.CollectionNewsList;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.user.ui.account.activity.GDDeActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * An article and a post that a user opens are listed in the user's history, the article under
 * today's date. Nothing in the app opens the history (the collection list's type 2), so the test
 * routes to it as the account tab routes to the favourites, with type 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class HistoryJobTest {

    @Test
    public void anOpenedArticleAndPostAreListedInTheHistory() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            SearchResultFragment results = ArticleJobTest.search(main, "Harbor United");
            await(() -> results.newsAdapter.getData().isEmpty() ? null : Boolean.TRUE);
            CapaPortraitEditV2Activity article = Robolectric.buildActivity(CapaPortraitEditV2Activity.class, ArticleJobTest.openNews(results, 0)).setup().get();
            await(() -> article.viewModel.articleLiveData.getValidValue());
            CircleJobTest.openPost(main, "1005");

            // Nothing in the app opens the collection list's history (type 2): the test takes its route.
            ArouterHelper.getInstance().build("/USER/UserCollectionList").withInt("type", 2).withLong("userId", UserSession.getUserId()).navigation();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            GDDeActivity history = Robolectric.buildActivity(GDDeActivity.class, open).setup().get();
            CollectionListFragment news = (CollectionListFragment) history.fragments.get(0);
            CollectionNewsList seen = await(() -> news.items.size() == 1 ? (CollectionNewsList) news.items.get(0) : null);
            assertEquals("8001", seen.getId());
            CollectionNewsList header = (CollectionNewsList) news.adapter.getData().get(0);
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), header.getFootprintDate());

            AppStartTest.tapOnScreen(history.tabLayout.getTitleView(1));
            CollectionListFragment posts = (CollectionListFragment) history.fragments.get(1);
            CommunityPostList post = await(() -> posts.items.size() == 1 ? (CommunityPostList) posts.items.get(0) : null);
            assertEquals("7002", post.getId());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
