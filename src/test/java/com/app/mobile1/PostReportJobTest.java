package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * A logged-in user reports another user's reply on a post's detail screen: the row's more button
 * opens the reasons the screen loaded, a reason is picked, and the server records the report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PostReportJobTest {

    @Test
    public void aReasonPickedFromTheMoreButtonFilesAReportOfTheReply() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // User 1002's reply under post 7002.
            JsonObject reply = new JsonObject();
            reply.addProperty("id", "7102");
            reply.addProperty("postType", 1);
            reply.addProperty("content", "Not convinced by the midfield");
            reply.add("postImgLists", new JsonArray());
            reply.addProperty("userId", 1002);
            reply.addProperty("nickname", "Second");
            reply.addProperty("replyId", "7002");
            reply.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
            reply.addProperty("postDate", String.valueOf(System.currentTimeMillis()));
            reply.addProperty("status", "1");
            reply.addProperty("commentStatus", 1);
            server.store.add("posts", reply);

            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // Post 7002 opened from the community feed.
            RecommendPlayerActivity activity = CircleJobTest.openPost(main, "1005");

            // The reply's row (under the post and the comment header): its more button opens the
            // report popup with the reasons in their order.
            RecyclerView list = activity.findViewById(ViewIds5.recycler_view);
            await(() -> list.getAdapter().getItemCount() > 2 ? Boolean.TRUE : null);
            list.scrollToPosition(2);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> list.findViewHolderForAdapterPosition(2) == null ? null
                    : list.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds5.more_button)));
            PopupWindow popup = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            RecyclerView reasons = popup.getContentView().findViewById(ViewIds5.c7i);
            TextView first = await(() -> reasons.findViewHolderForAdapterPosition(0)).itemView.findViewById(ReasonViewIds.reason_text);
            assertEquals("Spam or advertising", first.getText().toString());
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> first));

            JsonObject report = await(() -> server.store.list("postReports").isEmpty() ? null
                    : server.store.list("postReports").get(0).getAsJsonObject());
            assertEquals("7102", report.get("postId").getAsString());
            assertEquals(42, report.get("reasonId").getAsInt());
            assertEquals(1001, report.get("userId").getAsLong());
            assertEquals(1, report.get("idType").getAsInt());
            await(() -> activity.getString(StringResIds.reportSuccessTip).equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
