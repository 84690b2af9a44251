package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.circle.ui.activity.SmartAlbumPreviewActivity;
import com.fennevo.mobile.kqd1.ui.community.view.HostProfileActivity;
import com.fennevo.mobile.kqd1.widget.CommunityPostBlockDialog;
import com.fennevo.mobile.kqd1.widget.CommunityPostBlockTipDialog;
import com.fennevo.mobile.kqd1.widget.CommunityPostDeleteDialog;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * A moderator blocks a post's author for seven days from the more button of the post's row in its
 * circle, opened from the post's circle tag; blocking again shows the ban in force, and the block dialog's close button lists the
 * author's bans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class BlockedUsersJobTest {

    @Test
    public void aModeratorBlocksAnAuthorAndListsTheBan() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000004");

            // Post 7002's circle, whose list offers a moderator the more button on each row.
            SmartAlbumPreviewActivity circle = CircleJobTest.openCircle(main, CircleJobTest.openPost(main, "1005"));
            CircleSortFragment posts = (CircleSortFragment) await(() -> circle.fragments.isEmpty() ? null : circle.fragments.get(0));
            await(() -> posts.adapter != null && posts.adapter.adminMode && !posts.adapter.getData().isEmpty() ? Boolean.TRUE : null);

            // Seven days (the third choice) for the author of the first row, post 7002.
            pick(blockDialog(posts), 2);
            AppStartTest.tapOnScreen(((CommunityPostBlockDialog) ShadowDialog.getLatestDialog()).findViewById(ViewIds5.dialog_confirm));
            JsonObject ban = await(() -> server.store.list("bans").isEmpty() ? null : server.store.list("bans").get(0).getAsJsonObject());
            assertEquals(1005, ban.get("userId").getAsLong());
            assertEquals("7", ban.get("dayNum").getAsString());
            await(() -> AppContext2.getString(StringResIds.blockSuccess).equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);

            // A second block finds the ban in force and shows it instead.
            pick(blockDialog(posts), 0);
            AppStartTest.tapOnScreen(ShadowDialog.getLatestDialog().findViewById(ViewIds5.dialog_confirm));
            await(() -> ShadowDialog.getLatestDialog() instanceof CommunityPostBlockTipDialog ? Boolean.TRUE : null);
            assertEquals(1, server.store.list("bans").size());

            // The dialog's close button opens the author's bans.
            AppStartTest.tapOnScreen(blockDialog(posts).findViewById(ViewIds5.dialog_close));
            Intent bans = shadowOf(circle).getNextStartedActivity();
            HostProfileActivity list = Robolectric.buildActivity(HostProfileActivity.class, bans).setup().get();
            RecyclerView banRows = list.findViewById(ViewIds5.host_recycler_view);
            View row = await(() -> banRows.findViewHolderForAdapterPosition(0)).itemView;
            assertEquals("7天", ((TextView) row.findViewById(ViewIds5.tv_day_num)).getText().toString());
            assertTrue(list.titleText.getText().toString().startsWith("@Meadow Writer"));
        } finally {
            server.stop();
        }
    }

    /**
     * A moderator deletes two posts of the test's own from the circle's list, each for a reason
     * picked; once no longer a moderator, the same user's delete of another's post is refused.
     */
    @Test
    public void aModeratorDeletesPostsAndAnotherUserIsRefused() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (String id : new String[]{"7101", "7102"}) {
                JsonObject post = server.store.find("posts", "id", "7002").deepCopy();
                post.addProperty("id", id);
                post.addProperty("userId", 1002);
                post.addProperty("createdDate", "176572000000" + id.charAt(3));
                server.store.add("posts", post);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000004");
            SmartAlbumPreviewActivity circle = CircleJobTest.openCircle(main, CircleJobTest.openPost(main, "1005"));
            CircleSortFragment posts = (CircleSortFragment) await(() -> circle.fragments.isEmpty() ? null : circle.fragments.get(0));
            await(() -> posts.adapter != null && posts.adapter.adminMode && posts.adapter.getData().size() == 4 ? Boolean.TRUE : null);

            for (String id : new String[]{"7102", "7101"}) {
                assertEquals(id, ((CommunityPostList) posts.adapter.getData().get(0)).id);
                CommunityPostDeleteDialog delete = (CommunityPostDeleteDialog) menuDialog(posts, ResIds.tvDelete);
                pick(delete.recyclerView, 1);
                AppStartTest.tapOnScreen(delete.confirmView);
                await(() -> server.store.find("posts", "id", id) == null && !id.equals(((CommunityPostList) posts.adapter.getData().get(0)).id) ? Boolean.TRUE : null);
                assertEquals(AppContext2.getString(StringResIds.deleteSuccess), ShadowToast.getTextOfLatestToast());
            }

            server.store.find("users", "uid", "1004").addProperty("isNewsAdmin", 0);
            CommunityPostDeleteDialog delete = (CommunityPostDeleteDialog) menuDialog(posts, ResIds.tvDelete);
            pick(delete.recyclerView, 0);
            AppStartTest.tapOnScreen(delete.confirmView);
            await(() -> "only the author or a moderator can delete a post".equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
            assertEquals("7002", ((CommunityPostList) posts.adapter.getData().get(0)).id);
            assertTrue(server.store.find("posts", "id", "7002") != null);
        } finally {
            server.stop();
        }
    }

    /** The first row's more button, then the popup's block entry: the block dialog. */
    private static CommunityPostBlockDialog blockDialog(CircleSortFragment posts) throws Exception {
        return (CommunityPostBlockDialog) menuDialog(posts, ResIds.tvBlock);
    }

    /** The first row's more button, then the popup's entry: the dialog it opens. */
    private static Dialog menuDialog(CircleSortFragment posts, int entry) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        View more = AppStartTest.shown(() -> posts.recyclerView.findViewHolderForAdapterPosition(0) == null ? null
                : posts.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(ResIds.more_button));
        // The more button shows its picture, which the tap below finds with a size on screen.
        assertTrue(more.getBackground() != null);
        AppStartTest.tapOnScreen(more);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry)));
        return await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
    }

    private static void pick(CommunityPostBlockDialog dialog, int choice) throws Exception {
        pick(dialog.recyclerView, choice);
    }

    private static void pick(RecyclerView choices, int choice) throws Exception {
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> choices.findViewHolderForAdapterPosition(choice) == null ? null
                : choices.findViewHolderForAdapterPosition(choice).itemView));
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
