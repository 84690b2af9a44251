package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.fennevo.mobile.kqd1.data.CommitBean;
import com.fennevo.mobile.kqd1.ui.detail.CapaPortraitEditV2Activity;
import com.fennevo.mobile.kqd1.ui.detail.EditVideoActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A comment on an article: typed in the article's comment bar, sent, and shown in the article's
 * comments as the server keeps it; then a reply in an earlier comment's thread, listed there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ArticleCommentJobTest {

    @Test
    public void aCommentAndAReplyArePostedAndListed() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            CapaPortraitEditV2Activity article = openArticle(server);

            article.bottomLayout.findViewById(ViewIds5.comment_input).performClick();
            await(() -> article.inputView.getVisibility() == View.VISIBLE ? true : null);
            String text = "A fair result at the coast";
            ((EditText) article.inputView.findViewById(ViewIds3.et_input)).setText(text);
            article.inputView.findViewById(ViewIds3.tv_send).performClick();
            await(() -> article.inputView.getVisibility() == View.GONE ? true : null);
            CommitBean shown = await(() -> {
                for (Object row : article.commentAdapter.getData()) {
                    if (row instanceof CommitBean && text.equals(((CommitBean) row).getContent())) return (CommitBean) row;
                }
                return null;
            });
            assertEquals(1, server.store.where("newsComments", c -> text.equals(c.get("content").getAsString())).size());
            assertEquals("8001", shown.getNewsId());

            // The earlier comment's thread: a reply typed there is listed under it.
            int row = article.commentAdapter.getData().indexOf(await(() -> {
                for (Object item : article.commentAdapter.getData()) {
                    if (item instanceof CommitBean && ((CommitBean) item).getId() == 9001) return item;
                }
                return null;
            }));
            article.recyclerView.scrollToPosition(row + article.commentAdapter.getHeaderLayoutCount());
            await(() -> article.recyclerView.findViewHolderForAdapterPosition(row + article.commentAdapter.getHeaderLayoutCount()))
                    .itemView.findViewById(ViewIds5.ctr).performClick();
            EditVideoActivity thread = Robolectric.buildActivity(EditVideoActivity.class, shadowOf(article).getNextStartedActivity()).setup().get();
            await(() -> thread.viewModel.sonCommentsLive.getValidValue());
            thread.bottomLayout.findViewById(ViewIds5.comment_input).performClick();
            String reply = "It was the right call";
            ((EditText) thread.inputView.findViewById(ViewIds3.et_input)).setText(reply);
            thread.inputView.findViewById(ViewIds3.tv_send).performClick();
            await(() -> {
                for (Object item : thread.adapter.getData()) {
                    if (item instanceof CommitBean && reply.equals(((CommitBean) item).getContent())) return item;
                }
                return null;
            });
            assertEquals("9001", server.store.where("newsComments", c -> reply.equals(c.get("content").getAsString())).get(0).get("replyId").getAsString());
        } finally {
            server.stop();
        }
    }

    /** A logged-in user's search for "Harbor United" opens its first article. */
    static CapaPortraitEditV2Activity openArticle(ApiServer server) throws Exception {
        GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
        AppStartTest.logIn(server, "13800000003");
        SearchResultFragment results = ArticleJobTest.search(main, "Harbor United");
        await(() -> results.newsAdapter.getData().size() == 2 ? true : null);
        CapaPortraitEditV2Activity article = Robolectric.buildActivity(CapaPortraitEditV2Activity.class, ArticleJobTest.openNews(results, 0)).setup().get();
        await(() -> article.viewModel.articleLiveData.getValidValue());
        return article;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
