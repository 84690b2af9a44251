package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.kqd1.ui.detail.CapaPortraitEditV2Activity;
import com.fennevo.mobile.user.entity.CollectionNewsList;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.user.ui.account.activity.GDDeActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A user who kept a post, an article and a micro video among the favourites opens "my favourites"
 * from the account tab; its posts tab lists the post, its headlines tab the article alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class FavouritesJobTest {

    @Test
    public void theFavouritesTabsListTheirOwnKind() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            // The user keeps post 7002, article 8001 and micro video 8004 (the test's input).
            server.store.mark("favorite", 1001L, "7002", true);
            server.store.mark("newsFavorite", 1001L, "8001", true);
            server.store.mark("newsFavorite", 1001L, "8004", true);

            GDDeActivity page = openFavourites(main);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> page.tabLayout.getTitleView(1)));
            CollectionListFragment posts = (CollectionListFragment) page.fragments.get(1);
            CommunityPostList post = await(() -> posts.adapter != null && posts.items.size() == 1 ? (CommunityPostList) posts.items.get(0) : null);
            assertEquals("7002", post.getId());
            // Under its day's date header.
            assertEquals(2, posts.adapter.getData().size());
            assertEquals(2, post.getItemType());

            // The headlines tab: the article, not the micro video.
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> page.tabLayout.getTitleView(0)));
            CollectionListFragment news = (CollectionListFragment) page.fragments.get(0);
            List<?> articles = await(() -> news.adapter != null && !news.items.isEmpty() ? news.items : null);
            assertEquals(1, articles.size());
            assertEquals("8001", ((CollectionNewsList) articles.get(0)).getId());
        } finally {
            server.stop();
        }
    }

    /**
     * Two articles that an author publishes from the article editor and keeps: the headlines tab
     * lists them under today's date, and each, opened from its row, shows its time on its detail.
     */
    @Test
    public void publishedArticlesSitUnderTheirDayAndShowTheirTimeOnTheirDetail() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000005");
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(4));
            List<JsonObject> published = new ArrayList<>();
            for (String title : new String[]{"Harbour derby notes", "Cup draw notes"}) {
                JsonObject article = ArticleEditorJobTest.publish(server, main, title);
                server.store.mark("newsFavorite", 1005L, article.get("id").getAsString(), true);
                published.add(article);
            }

            GDDeActivity page = openFavourites(main);
            CollectionListFragment news = (CollectionListFragment) page.fragments.get(0);
            await(() -> news.adapter != null && news.items.size() == 2 ? Boolean.TRUE : null);
            // One header, today's, then each article (type 1), the second below its day's blank row (11).
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            TextView header = AppStartTest.shown(() -> news.recyclerView.findViewById(ItemViewIds.tv_collect_tag));
            assertEquals(today + " / 今天", header.getText().toString());
            assertEquals(List.of(0, 1, 11, 1), news.adapter.getData().stream().map(i -> ((ItemTyped) i).getItemType()).collect(Collectors.toList()));
            AppStartTest.assertNoNullShown(page.getWindow().getDecorView());

            for (int i = 0; i < 2; i++) {
                int row = 1 + 2 * i;
                news.recyclerView.scrollToPosition(row);
                AppStartTest.tapOnScreen(await(() -> news.recyclerView.findViewHolderForAdapterPosition(row)).itemView.findViewById(ItemViewIds.tv_title));
                CapaPortraitEditV2Activity detail = Robolectric.buildActivity(CapaPortraitEditV2Activity.class,
                        AppStartTest.awaitStarted(page, CapaPortraitEditV2Activity.class)).setup().get();
                TextView time = AppStartTest.shown(() -> detail.userFollowView == null || detail.userFollowView.timeView.length() == 0 ? null : detail.userFollowView.timeView);
                assertEquals(published.get(i).get("createdDate").getAsString(), time.getText().toString());
                assertTrue(time.getText().toString().startsWith(today + " "));
                AppStartTest.assertNoNullShown(detail.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    /** The account tab's favourites entry, tapped: "my favourites". */
    static GDDeActivity openFavourites(GroupChatBubblePublishActivity main) throws Exception {
        tapAccountEntry(main, "1");
        Intent open = AppStartTest.awaitStarted(main, GDDeActivity.class);
        return Robolectric.buildActivity(GDDeActivity.class, open).setup().get();
    }

    /** A tap on the account tab's entry of the position (1 我的收藏, 2 财富等级, ...). */
    static void tapAccountEntry(GroupChatBubblePublishActivity main, String position) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(4));
        AccountFragment account = (AccountFragment) main.fragments.get(4);
        List<?> entries = await(() -> account.bannerAdapter == null || account.bannerAdapter.getData().isEmpty() ? null : account.bannerAdapter.getData());
        int found = 0;
        while (!position.equals(((CommonBannerInfo) entries.get(found)).getPosition())) {
            found++;
        }
        int entry = found;
        account.bannerRecycler.scrollToPosition(entry);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> {
            RecyclerView.ViewHolder row = account.bannerRecycler.findViewHolderForAdapterPosition(entry);
            return row == null ? null : row.itemView;
        }));
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
