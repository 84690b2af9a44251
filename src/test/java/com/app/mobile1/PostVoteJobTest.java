package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.circle.ui.activity.SmartAlbumPreviewActivity;
import com.fennevo.mobile.common.widget.dialog.VoteEditDialog;
import com.fennevo.mobile.kqd1.data.ZoneParams;
import com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.kqd1.widget.CommunityContentView;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * An editor joins a circle's talk from its page and publishes a post with a vote made in the vote
 * dialog; another user votes on it from the author's list, sees the shares, and cannot vote again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PostVoteJobTest {

    @Test
    public void anEditorsVoteIsVotedOnOnce() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000005");

            // The circle's join button opens the post editor, which offers an editor the vote button.
            RecommendPlayerActivity detail = CircleJobTest.openPost(main, "1005");
            RecyclerView rows = detail.findViewById(ViewIds5.recycler_view);
            await(() -> rows.findViewHolderForAdapterPosition(0)).itemView.findViewById(ViewIds5.circle_tag).performClick();
            SmartAlbumPreviewActivity circle = Robolectric.buildActivity(SmartAlbumPreviewActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
            await(() -> circle.circle.id == 1 ? Boolean.TRUE : null);
            circle.joinButton.performClick();
            LiveShootingEmptyActivity editor = Robolectric.buildActivity(LiveShootingEmptyActivity.class, shadowOf(circle).getNextStartedActivity()).setup().get();
            await(() -> editor.voteButton.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);

            // The vote: a title and two options, submitted from the dialog.
            editor.voteButton.performClick();
            VoteEditDialog dialog = (VoteEditDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(ViewIds3.et_title)).setText("Who wins the derby?");
            RecyclerView options = dialog.findViewById(ViewIds3.rv_options);
            ((EditText) await(() -> options.findViewHolderForAdapterPosition(0)).itemView.findViewById(ViewIds3.et_option)).setText("Home");
            ((EditText) await(() -> options.findViewHolderForAdapterPosition(1)).itemView.findViewById(ViewIds3.et_option)).setText("Away");
            dialog.findViewById(ViewIds3.tv_submit).performClick();
            assertEquals(View.VISIBLE, editor.votePanel.getVisibility());
            ((EditText) editor.findViewById(ViewIds5.jk9)).setText("Cast your vote");
            editor.findViewById(ViewIds5.jaw).performClick();
            await(() -> editor.isFinishing() ? Boolean.TRUE : null);
            JsonObject vote = server.store.list("votes").get(0).getAsJsonObject();
            assertEquals("Who wins the derby?", vote.get("voteTitle").getAsString());

            // Another user votes "Away" on the post, first in the editor's list.
            AppStartTest.logIn(server, "13800000001");
            ZonePostListFragment authorList = ZonePostListFragment.newInstance(new ZoneParams().setUserId("1005"));
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, authorList).commitNow();
            CommunityPostList post = await(() -> authorList.posts.isEmpty() ? null : authorList.posts.get(0));
            assertNotNull(post.getVote());
            CommunityContentView card = (CommunityContentView) await(() -> authorList.recyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(IdRes3.community_content_view);
            RecyclerView choices = card.getVoteView().optionList;
            await(() -> choices.findViewHolderForAdapterPosition(1)).itemView.performClick();
            await(() -> post.getVote().isVote() ? Boolean.TRUE : null);
            View away = await(() -> choices.findViewHolderForAdapterPosition(1)).itemView;
            assertTrue(((TextView) away.findViewById(ViewIds3.tv_vote_sum)).getText().toString().startsWith("1"));
            assertEquals(100, ((ProgressBar) away.findViewById(ViewIds3.pb_vote)).getProgress());

            // A second tap sends nothing: the vote is counted once.
            await(() -> choices.findViewHolderForAdapterPosition(0)).itemView.performClick();
            assertEquals(1, server.store.markCount("vote", vote.get("id").getAsString()));
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
