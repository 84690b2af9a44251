package com.app.mobile1;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.fennevo.mobile.kqd1.data.CommitBean;
import com.fennevo.mobile.kqd1.ui.detail.CapaPortraitEditV2Activity;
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
 * comments as the server keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ArticleCommentJobTest {

    @Test
    public void aCommentIsPostedAndListedUnderTheArticle() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000003");
            SearchResultFragment results = ArticleJobTest.search(main, "Harbor United");
            await(() -> results.newsAdapter.getData().size() == 2 ? true : null);
            CapaPortraitEditV2Activity article = Robolectric.buildActivity(CapaPortraitEditV2Activity.class, ArticleJobTest.openNews(results, 0)).setup().get();
            await(() -> article.viewModel.articleLiveData.getValidValue());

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
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
