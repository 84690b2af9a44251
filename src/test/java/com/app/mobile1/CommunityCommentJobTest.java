package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A logged-in user opens a post from the community feed, replies to it and likes it: the reply
 * shows under the post, the like count rises, and the feed shows both, as it is and as the server
 * gives it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class CommunityCommentJobTest {

    @Test
    public void aReplyAndALikeShowOnThePostAndInItsAuthorsList() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // Post 7002, in the community feed; a tap on it opens its detail.
            RecommendPlayerActivity activity = CircleJobTest.openPost(main, "1005");
            CommunityHotFragment community = (CommunityHotFragment) ((HomeInformationFragment) main.fragments.get(1)).fragments.get(1);
            CommunityPostList post = (CommunityPostList) community.adapter.getData().get(3);
            assertEquals("7002", post.getId());
            TextView nickname = activity.getTitleBar().getLeftCustomView().findViewById(ViewIds5.tv_nickname);
            await(() -> nickname.getText().length() > 0 ? Boolean.TRUE : null);

            // The reply: the comment bar opens the input, the text is typed and sent.
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> activity.findViewById(ViewIds5.tv_comment)));
            View input = activity.findViewById(ViewIds5.input_view);
            await(() -> input.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
            String text = "Agreed, the back four were solid";
            ((EditText) input.findViewById(ViewIds3.et_input)).setText(text);
            AppStartTest.tapOnScreen(input.findViewById(ViewIds3.tv_send));
            await(() -> input.getVisibility() == View.GONE ? Boolean.TRUE : null);
            // Under the post (row 0) and the comment header (row 1), the reply leads the comments.
            RecyclerView list = activity.findViewById(ViewIds5.recycler_view);
            BaseQuickAdapter2<?, ?> rows = (BaseQuickAdapter2<?, ?>) list.getAdapter();
            CommunityPostList reply = (CommunityPostList) rows.getData().get(2);
            assertEquals(text, reply.getContent());

            // A like tapped inside the reply's row reaches the screen's handler and the server.
            list.scrollToPosition(2);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> list.findViewHolderForAdapterPosition(2) == null ? null
                    : list.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds5.like_button)));
            await(() -> server.store.markCount("like", reply.getId()) == 1 ? Boolean.TRUE : null);

            // The like from the bottom bar.
            AppStartTest.tapOnScreen(activity.findViewById(ViewIds5.like_layout));
            TextView likeCount = activity.findViewById(ViewIds5.tv_like_count);
            await(() -> "1".equals(likeCount.getText().toString()) ? Boolean.TRUE : null);

            // The feed's row, as it stands and as pulled down again.
            assertEquals(1, post.getSonNum());
            assertEquals(1, post.getLikeCount());
            community.recyclerView.scrollToPosition(0);
            CommunityFeedJobTest.pullDown(community.recyclerView);
            CommunityPostList again = await(() -> {
                for (Object row : community.adapter.getData()) {
                    if (row != post && row instanceof CommunityPostList && "7002".equals(((CommunityPostList) row).getId())) {
                        return (CommunityPostList) row;
                    }
                }
                return null;
            });
            assertEquals(1, again.getSonNum());
            assertEquals(1, again.getLikeCount());
            assertTrue(again.isLike());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
