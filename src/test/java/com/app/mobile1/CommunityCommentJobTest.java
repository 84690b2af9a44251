package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.data.ZoneParams;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A logged-in user opens a post from its author's post list, replies to it and likes it: the reply
 * shows under the post, the like count rises, and the author's list shows both, as it is and as
 * the server gives it again.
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

            // The post list of user 1005, whose one post is 7002; a tap on it opens its detail.
            ZonePostListFragment authorList = ZonePostListFragment.newInstance(new ZoneParams().setUserId("1005"));
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, authorList).commitNow();
            await(() -> authorList.posts.isEmpty() ? null : Boolean.TRUE);
            CommunityPostList post = authorList.posts.get(0);
            assertEquals("7002", post.getId());
            authorList.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent detail = shadowOf(main).getNextStartedActivity();
            RecommendPlayerActivity activity = Robolectric.buildActivity(RecommendPlayerActivity.class, detail).setup().get();
            TextView nickname = activity.getTitleBar().getLeftCustomView().findViewById(ViewIds5.tv_nickname);
            await(() -> nickname.getText().length() > 0 ? Boolean.TRUE : null);

            // The reply: the comment bar opens the input, the text is typed and sent.
            activity.findViewById(ViewIds5.tv_comment).performClick();
            View input = activity.findViewById(ViewIds5.input_view);
            await(() -> input.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
            String text = "Agreed, the back four were solid";
            ((EditText) input.findViewById(ViewIds3.et_input)).setText(text);
            input.findViewById(ViewIds3.tv_send).performClick();
            await(() -> input.getVisibility() == View.GONE ? Boolean.TRUE : null);
            // Under the post (row 0) and the comment header (row 1), the reply leads the comments.
            RecyclerView list = activity.findViewById(ViewIds5.recycler_view);
            BaseQuickAdapter2<?, ?> rows = (BaseQuickAdapter2<?, ?>) list.getAdapter();
            CommunityPostList reply = (CommunityPostList) rows.getData().get(2);
            assertEquals(text, reply.getContent());

            // A like tapped inside the reply's row reaches the screen's handler and the server.
            list.scrollToPosition(2);
            await(() -> list.findViewHolderForAdapterPosition(2)).itemView.findViewById(ViewIds5.like_button).performClick();
            await(() -> server.store.markCount("like", reply.getId()) == 1 ? Boolean.TRUE : null);

            // The like from the bottom bar.
            activity.findViewById(ViewIds5.like_layout).performClick();
            TextView likeCount = activity.findViewById(ViewIds5.tv_like_count);
            await(() -> "1".equals(likeCount.getText().toString()) ? Boolean.TRUE : null);

            // The author's list, as it stands and as loaded again.
            assertEquals(1, post.getSonNum());
            assertEquals(1, post.getLikeCount());
            CommunityPostViewModel2 again = new CommunityPostViewModel2(RuntimeEnvironment.getApplication());
            again.setZoneParams(new ZoneParams().setUserId("1005"));
            again.refresh();
            List<CommunityPostList> posts = await(() -> again.listLiveData.getValue()).getData();
            assertEquals(1, posts.get(0).getSonNum());
            assertEquals(1, posts.get(0).getLikeCount());
            assertTrue(posts.get(0).isLike());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
