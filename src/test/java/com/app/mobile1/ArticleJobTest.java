package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd1.data.ArticleDetailBean;
import com.fennevo.mobile.kqd1.ui.detail.CapaPortraitEditV2Activity;
import com.fennevo.mobile.kqd1.ui.detail.DianDianImageActivity;
import com.fennevo.mobile.main.search.activity.MatLibDetailRActivity;
import com.fennevo.mobile.main.search.activity.QAdH5Activity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import server.ApiServer;

/**
 * News articles found by the live tab's search: the text article opens its detail with its title
 * and body, the video article opens the video detail with its title and its player at the height of the app's
 * other players, in the window's top part under its title bar, whose left shows the page's back that closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ArticleJobTest {

    @Test
    public void anArticleAndAVideoArticleOpenFromTheSearch() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            SearchResultFragment results = search(main, "Harbor United");
            assertEquals(2, await(() -> results.newsAdapter.getData().size() == 2 ? results.newsAdapter : null).getData().size());

            CapaPortraitEditV2Activity article = Robolectric.buildActivity(CapaPortraitEditV2Activity.class, openNews(results, 0)).setup().get();
            ArticleDetailBean text = await(() -> article.viewModel.articleLiveData.getValidValue());
            assertEquals("Harbor United hold Valley Rovers to a draw", text.getNews().getTitle());
            assertEquals("Harbor United hold Valley Rovers to a draw", text.getHtmlParseData().getTitle());
            // The title bar's floating-window button shows its picture; tapped, it keeps the article and closes the page.
            assertNotNull(AppStartTest.shown(() -> article.favoriteButton).getDrawable());
            ShadowSettings.setCanDrawOverlays(true);
            AppStartTest.tapOnScreen(article.favoriteButton);
            assertTrue(SuspensionWindowStore.getInstance().containsEntry("8001") && article.isFinishing());

            DianDianImageActivity video = Robolectric.buildActivity(DianDianImageActivity.class, openNews(results, 1)).setup().get();
            ArticleDetailBean shown = await(() -> video.viewModel.articleLiveData.getValidValue());
            assertEquals("Harbor United goals of the week", shown.getNews().getTitle());
            assertEquals(1, shown.getNews().getMediaType());

            // Two video articles of the test's own: each detail's player stands at the height of the app's other players,
            // in the window's top part under its title bar.
            for (String id : new String[]{"8691", "8692"}) {
                JsonObject own = server.store.add("news", server.store.find("news", "id", "8002").deepCopy());
                own.addProperty("id", id);
                own.addProperty("title", "Quayside clip " + id);
            }
            SearchResultFragment clips = search(main, "Quayside clip");
            await(() -> clips.newsAdapter.getData().size() == 2 ? true : null);
            for (int row = 0; row < 2; row++) {
                DianDianImageActivity clip = Robolectric.buildActivity(DianDianImageActivity.class, openNews(clips, row)).setup().get();
                await(() -> clip.viewModel.articleLiveData.getValidValue());
                assertEquals(Math.round(200 * clip.getResources().getDisplayMetrics().density), AppStartTest.shown(() -> clip.videoView).getHeight());
                View titleBar = AppStartTest.shown(() -> clip.findViewById(R.id.title_bar));
                int[] bar = new int[2];
                int[] player = new int[2];
                titleBar.getLocationInWindow(bar);
                clip.videoView.getLocationInWindow(player);
                assertTrue("player at " + player[1], bar[1] + titleBar.getHeight() <= player[1]
                        && player[1] < titleBar.getRootView().getHeight() / 4);
                // The title bar shows the page's back at its left, in the place of its own button; back closes the page.
                View back = clip.findViewById(R.id.back);
                int[] left = new int[2];
                back.getLocationInWindow(left);
                assertTrue("back at " + left[0] + "," + left[1], back.isShown() && left[0] == bar[0] && left[1] >= bar[1]
                        && left[1] + back.getHeight() <= bar[1] + titleBar.getHeight() && !((CommonTitleBar) titleBar).getLeftImageButton().isShown());
                AppStartTest.tapOnScreen(back);
                assertTrue(clip.isFinishing());
            }
        } finally {
            server.stop();
        }
    }

    /** The live tab's search, run for the word as a user types it. */
    static SearchResultFragment search(GroupChatBubblePublishActivity main, String word) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(2));
        NewLiveMainFragment live = (NewLiveMainFragment) main.fragments.get(2);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> live.leftLayout));
        MatLibDetailRActivity searchPage = Robolectric.buildActivity(MatLibDetailRActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        searchPage.searchInput.setText(word);
        searchPage.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(searchPage).getNextStartedActivity();
        QAdH5Activity resultsPage = Robolectric.buildActivity(QAdH5Activity.class, search).setup().get();
        return (SearchResultFragment) resultsPage.fragments.get(0);
    }

    /** A tap on the title of the news row at the position (an article's or a video's), and the screen it starts. */
    static Intent openNews(SearchResultFragment results, int position) throws Exception {
        results.newsList.scrollToPosition(position);
        RecyclerView.ViewHolder row = await(() -> results.newsList.findViewHolderForAdapterPosition(position));
        View title = row.itemView.findViewById(R.id.tv_title);
        AppStartTest.tapOnScreen(title != null ? title : row.itemView.findViewById(R.id.title));
        return await(() -> shadowOf(results.getActivity()).getNextStartedActivity());
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
