package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennevo.mobile.kqd1.data.CommitBean;
import com.fennevo.mobile.kqd1.ui.detail.CapaPortraitEditV2Activity;
import com.fennevo.mobile.kqd1.ui.detail.EditVideoActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A comment on an article: typed in the article's comment bar, sent, and shown in the article's
 * comments as the server keeps it; then a reply in an earlier comment's thread, listed there. Each
 * shows its time at once.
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

            AppStartTest.tapOnScreen(article.bottomLayout.findViewById(ViewIds5.comment_input));
            await(() -> article.inputView.getVisibility() == View.VISIBLE ? true : null);
            String text = "A fair result at the coast";
            ((EditText) article.inputView.findViewById(ViewIds3.et_input)).setText(text);
            AppStartTest.tapOnScreen(article.inputView.findViewById(ViewIds3.tv_send));
            await(() -> article.inputView.getVisibility() == View.GONE ? true : null);
            CommitBean shown = await(() -> {
                for (Object row : article.commentAdapter.getData()) {
                    if (row instanceof CommitBean && text.equals(((CommitBean) row).getContent())) return (CommitBean) row;
                }
                return null;
            });
            assertEquals(1, server.store.where("newsComments", c -> text.equals(c.get("content").getAsString())).size());
            assertEquals("8001", shown.getNewsId());
            // Its row shows its time at once, as the list's rows do.
            assertEquals("刚刚", ((TextView) commentRow(article, shown.getId()).findViewById(ViewIds5.cth)).getText().toString());

            // The earlier comment's thread: a reply typed there is listed under it.
            AppStartTest.tapOnScreen(commentRow(article, 9001).findViewById(ViewIds5.ctr));
            EditVideoActivity thread = Robolectric.buildActivity(EditVideoActivity.class, shadowOf(article).getNextStartedActivity()).setup().get();
            await(() -> thread.viewModel.sonCommentsLive.getValidValue());
            AppStartTest.tapOnScreen(thread.bottomLayout.findViewById(ViewIds5.comment_input));
            String reply = "It was the right call";
            ((EditText) thread.inputView.findViewById(ViewIds3.et_input)).setText(reply);
            AppStartTest.tapOnScreen(thread.inputView.findViewById(ViewIds3.tv_send));
            int replied = thread.adapter.getData().indexOf(await(() -> {
                for (Object item : thread.adapter.getData()) {
                    if (item instanceof CommitBean && reply.equals(((CommitBean) item).getContent())) return item;
                }
                return null;
            })) + thread.adapter.getHeaderLayoutCount();
            thread.recyclerView.scrollToPosition(replied);
            View replyRow = await(() -> thread.recyclerView.findViewHolderForAdapterPosition(replied)).itemView;
            assertEquals("刚刚", ((TextView) replyRow.findViewById(ViewIds5.comment_time)).getText().toString());
            assertEquals("9001", server.store.where("newsComments", c -> reply.equals(c.get("content").getAsString())).get(0).get("replyId").getAsString());
        } finally {
            server.stop();
        }
    }

    /** Likes on the article and on two of its comments are kept: reopened, each shows as liked, counted with another reader's. */
    @Test
    public void theArticlesAndItsCommentsLikesAreKept() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject comment = new JsonObject();
            for (String field : new String[]{"newsId", "replyId", "userId", "nickName", "headImgUrl", "createdTime", "createdDate"}) {
                comment.add(field, server.store.find("newsComments", "id", "9001").get(field));
            }
            comment.addProperty("id", 9101);
            comment.addProperty("content", "The keeper saved it late");
            server.store.add("newsComments", comment);
            server.store.mark("newsLike", 77, "8001", true);
            CapaPortraitEditV2Activity article = openArticle(server);
            AppStartTest.tapOnScreen(article.likeView);
            AppStartTest.tapOnScreen(commentRow(article, 9001).findViewById(ViewIds5.ct1));
            AppStartTest.tapOnScreen(commentRow(article, 9101).findViewById(ViewIds5.ct1));
            await(() -> server.store.markCount("commentLike", "9101") == 1 && server.store.markCount("newsLike", "8001") == 2 ? true : null);

            CapaPortraitEditV2Activity reopened = Robolectric.buildActivity(CapaPortraitEditV2Activity.class, article.getIntent()).setup().get();
            assertEquals("2", await(() -> reopened.likeCountView.getText().length() == 0 ? null : reopened.likeCountView.getText().toString()));
            assertTrue(reopened.likeCountView.isSelected());
            for (int id : new int[]{9001, 9101}) {
                CommitBean liked = comment(reopened, id);
                assertTrue(liked.isLike());
                assertEquals(1, liked.getLikeCount());
            }
        } finally {
            server.stop();
        }
    }

    /** The comment of the id, once listed. */
    static CommitBean comment(CapaPortraitEditV2Activity article, int id) throws Exception {
        return await(() -> {
            for (Object item : article.commentAdapter.getData()) {
                if (item instanceof CommitBean && ((CommitBean) item).getId() == id) return (CommitBean) item;
            }
            return null;
        });
    }

    /** The row of the comment of the id, scrolled on screen as a user scrolls the list. */
    static View commentRow(CapaPortraitEditV2Activity article, int id) throws Exception {
        int position = article.commentAdapter.getData().indexOf(comment(article, id)) + article.commentAdapter.getHeaderLayoutCount();
        article.recyclerView.scrollToPosition(position);
        return await(() -> article.recyclerView.findViewHolderForAdapterPosition(position)).itemView;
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
