package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.sharesdk.TopicDetailShareDialog;
import com.fennevo.mobile.kqd1.ui.detail.CapaPortraitEditV2Activity;
import com.fennevo.mobile.kqd1.widget.TipOffDialog;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * An article reported from its share sheet's report entry, and one of its comments from the
 * comment's more button, each for the first of the server's reasons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ArticleReportJobTest {

    @Test
    public void anArticleAndACommentAreReportedWithAReason() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            CapaPortraitEditV2Activity article = ArticleCommentJobTest.openArticle(server);

            // The article: the share sheet's report entry (after "more") opens the reasons.
            await(() -> article.reportCommentDialog.getReasons().isEmpty() ? null : true);
            AppStartTest.tapOnScreen(article.getTitleBar().getRightCustomView().findViewById(ViewIds5.col));
            TopicDetailShareDialog share = await(() -> ShadowDialog.getLatestDialog() instanceof TopicDetailShareDialog ? (TopicDetailShareDialog) ShadowDialog.getLatestDialog() : null);
            RecyclerView entries = share.findViewById(ViewIds3.info_share_list);
            AppStartTest.tapOnScreen(await(() -> entries.findViewHolderForAdapterPosition(1)).itemView.findViewById(ViewIds3.share_item));
            TipOffDialog reasons = await(() -> ShadowDialog.getLatestDialog() instanceof TipOffDialog ? (TipOffDialog) ShadowDialog.getLatestDialog() : null);
            RecyclerView reasonList = reasons.findViewById(ViewIds3.rv_reason_list);
            TextView first = await(() -> reasonList.findViewHolderForAdapterPosition(0)).itemView.findViewById(ReasonViewIds.reason_text);
            assertEquals("Misleading headline", first.getText().toString());
            AppStartTest.tapOnScreen(first);
            JsonObject report = await(() -> server.store.list("postReports").isEmpty() ? null : server.store.list("postReports").get(0).getAsJsonObject());
            assertEquals(8001, report.get("postId").getAsInt());
            assertEquals(5, report.get("idType").getAsInt());
            assertEquals(62, report.get("reasonId").getAsInt());
            await(() -> article.getString(StringResIds.reportSuccessTip).equals(ShadowToast.getTextOfLatestToast()) ? true : null);

            // The comment 9001: its more button opens the comment reasons' popup.
            AppStartTest.tapOnScreen(ArticleCommentJobTest.commentRow(article, 9001).findViewById(ViewIds5.cav));
            PopupWindow popup = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            RecyclerView commentReasons = popup.getContentView().findViewById(ViewIds5.c7i);
            TextView firstForComment = await(() -> commentReasons.findViewHolderForAdapterPosition(0)).itemView.findViewById(ReasonViewIds.reason_text);
            assertEquals("Off-topic comment", firstForComment.getText().toString());
            AppStartTest.tapOnScreen(firstForComment);
            JsonObject commentReport = await(() -> server.store.list("postReports").size() < 2 ? null : server.store.list("postReports").get(1).getAsJsonObject());
            assertEquals(9001, commentReport.get("postId").getAsInt());
            assertEquals(3, commentReport.get("idType").getAsInt());
            assertEquals(71, commentReport.get("reasonId").getAsInt());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
