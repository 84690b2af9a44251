package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.widget.dialog.VoteEditDialog;
import com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity;
import com.fennevo.mobile.kqd1.widget.CommunityContentView;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * An editor opens the post editor from the community tab's publish button and publishes a post
 * with a vote of three options made in the vote dialog; another user votes on it from the feed, sees the shares,
 * and cannot vote again.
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
            CommunityHotFragment community = CommunityFeedJobTest.openCommunity(main);

            // The post editor offers an editor the vote button.
            LiveShootingEmptyActivity editor = CommunityPostJobTest.openEditor(main);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> editor.voteButton));

            // The vote: a title, two options and a third added by its row, submitted from the dialog.
            VoteEditDialog dialog = (VoteEditDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(ViewIds3.et_title)).setText("Who wins the derby?");
            RecyclerView options = dialog.findViewById(ViewIds3.rv_options);
            ((EditText) await(() -> options.findViewHolderForAdapterPosition(0)).itemView.findViewById(ViewIds3.et_option)).setText("Home");
            ((EditText) await(() -> options.findViewHolderForAdapterPosition(1)).itemView.findViewById(ViewIds3.et_option)).setText("Away");
            AppStartTest.tapOnScreen(dialog.findViewById(ViewIds3.layout_add_option));
            ((EditText) await(() -> options.findViewHolderForAdapterPosition(2)).itemView.findViewById(ViewIds3.et_option)).setText("Draw");
            AppStartTest.tapOnScreen(dialog.findViewById(ViewIds3.tv_submit));
            assertEquals(View.VISIBLE, editor.votePanel.getVisibility());
            ((EditText) editor.findViewById(ViewIds5.jk9)).setText("Cast your vote");
            AppStartTest.tapOnScreen(editor.sendButton);
            JsonObject vote = await(() -> server.store.list("votes").isEmpty() ? null : server.store.list("votes").get(0).getAsJsonObject());
            assertEquals("Who wins the derby?", vote.get("voteTitle").getAsString());
            assertEquals("Draw", vote.getAsJsonArray("optionList").get(2).getAsJsonObject().get("voteOption").getAsString());

            // Another user pulls the feed down and votes "Away" on the post, now first in it.
            AppStartTest.logIn(server, "13800000001");
            CommunityFeedJobTest.pullDown(community.recyclerView);
            CommunityPostList post = await(() -> community.adapter.getData().get(2) instanceof CommunityPostList
                    && "Cast your vote".equals(((CommunityPostList) community.adapter.getData().get(2)).getContent()) ? (CommunityPostList) community.adapter.getData().get(2) : null);
            assertNotNull(post.getVote());
            community.recyclerView.scrollToPosition(2);
            CommunityContentView card = (CommunityContentView) await(() -> community.recyclerView.findViewHolderForAdapterPosition(2)).itemView.findViewById(IdRes3.community_content_view);
            RecyclerView choices = card.getVoteView().optionList;
            // The option's label, "Away", tapped.
            View target = AppStartTest.shown(() -> choices.findViewHolderForAdapterPosition(1) == null ? null
                    : choices.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds3.tv_vote_option));
            AppStartTest.tapOnScreen(target);
            await(() -> post.getVote().isVote() ? Boolean.TRUE : null);
            View away = await(() -> choices.findViewHolderForAdapterPosition(1)).itemView;
            assertTrue(((TextView) away.findViewById(ViewIds3.tv_vote_sum)).getText().toString().startsWith("1"));
            assertEquals(100, ((ProgressBar) away.findViewById(ViewIds3.pb_vote)).getProgress());

            // A second tap sends nothing: the vote is counted once.
            AppStartTest.tapOnScreen(await(() -> choices.findViewHolderForAdapterPosition(0)).itemView.findViewById(ViewIds3.tv_vote_option));
            assertEquals(1, server.store.markCount("vote", vote.get("id").getAsString()));
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
