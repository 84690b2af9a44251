package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.EmojiDataProvider;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.kqd1.ui.detail.DianDianImageActivity;
import com.fennevo.mobile.micro_video.activity.LabelActivity;
import com.fennevo.mobile.user.entity.MicroVideoList;
import com.fennevo.mobile.user.ui.account.activity.GDDeActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * A user finds a micro video by the search and keeps it from its detail; the favourites' micro
 * video tab lists it beside another kept one, newest first, and a tapped video opens the video
 * pager on the kept videos, at its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MicroVideoJobTest {

    @Test
    public void aKeptMicroVideoOpensTheVideoPager() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's own micro video of user 1002, kept by the user beforehand.
            JsonObject own = server.store.find("news", "id", "8004").deepCopy();
            own.addProperty("id", "8090");
            own.addProperty("title", "Free kick over the wall");
            own.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
            server.store.add("news", own);
            server.store.mark("newsFavorite", 1001L, "8090", true);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // The seed's corner routine, found by the search and kept from its detail.
            SearchResultFragment results = SearchJobTest.search(SearchJobTest.openSearch(main), "corner routine");
            await(() -> results.newsAdapter.getData().size() == 1 ? Boolean.TRUE : null);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> results.newsList.findViewHolderForAdapterPosition(0) == null ? null
                    : results.newsList.findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes3.title_text)));
            Intent open = AppStartTest.awaitStarted(results.getActivity(), DianDianImageActivity.class);
            DianDianImageActivity video = Robolectric.buildActivity(DianDianImageActivity.class, open).setup().get();
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> video.bottomLayout == null ? null : video.bottomLayout.findViewById(ViewIds5.collect_layout)));
            await(() -> server.store.marked("newsFavorite", 1001L, "8003") ? Boolean.TRUE : null);

            // The favourites' micro video tab: both, newest first.
            GDDeActivity favourites = FavouritesJobTest.openFavourites(main);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> favourites.tabLayout.h(2)));
            CollectionListFragment videos = (CollectionListFragment) favourites.fragments.get(2);
            List<String> kept = await(() -> {
                List<String> ids = new ArrayList<>();
                for (Object item : videos.items) {
                    ids.add(((MicroVideoList) item).getId());
                }
                return ids.size() == 2 ? ids : null;
            });
            assertEquals(List.of("8090", "8003"), kept);

            // The first opens the pager on the two kept videos; the second, another author's, plays there.
            LabelActivity first = openVideo(favourites, videos, 0);
            await(() -> first.recyclerView.getAdapter().getItemCount() == 2 ? Boolean.TRUE : null);
            first.finish();
            LabelActivity second = openVideo(favourites, videos, 1);
            await(() -> "8003".equals(second.currentVideo.getId()) ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    /**
     * A video's page and its comment sheet count its comments and replies: of two kept videos, the
     * one with three reads 3 on both and lists them, no input opened; paged on to the one with
     * none, its page reads the label and its sheet no comments, with the input open.
     */
    @Test
    public void aVideosPageCountsItsComments() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            addComment(server, "9221", "8095", 0, "What a leap");
            addComment(server, "9222", "8095", 0, "Unstoppable");
            addComment(server, "9223", "8095", 9221, "Higher than the bar");
            LabelActivity videoPager = openOwnVideos(server, AppStartTest.startToMainScreen(server), new String[][]{{"8095", "Header at the far post"}, {"8096", "Chip from forty yards"}});
            assertEquals("3", pageText(videoPager, 0, ResIds.tv_pl1));
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> videoPager.adapter.getViewByPosition(videoPager.recyclerView, 0, ResIds.ll_comment)));
            CommentSheet sheet = videoPager.commentPopup;
            awaitRow(sheet, 0, "Unstoppable");
            assertEquals("3" + videoPager.getString(StringResIds.commentCountSuffix), sheet.commentCountText.getText().toString());
            assertTrue(sheet.inputDialog == null || !sheet.inputDialog.isShowing());
            AppStartTest.tapOnScreen(sheet.commentCloseButton);

            turnPage(videoPager, 1);
            assertEquals(videoPager.getString(StringResIds.pinglun), pageText(videoPager, 1, ResIds.tv_pl1));
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> videoPager.adapter.getViewByPosition(videoPager.recyclerView, 1, ResIds.ll_comment)));
            await(() -> sheet.inputDialog != null && sheet.inputDialog.isShowing() ? Boolean.TRUE : null);
            assertEquals(videoPager.getString(StringResIds.noComments), sheet.commentCountText.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** Each page of the pager shown counts a view: paged from the first kept video to the second and back, the favourites' tab reads 2 and 1. */
    @Test
    public void eachPageShownCountsAView() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            LabelActivity videoPager = openOwnVideos(server, main, new String[][]{{"8097", "Volley on the turn"}, {"8098", "Penalty down the middle"}});
            turnPage(videoPager, 1);
            turnPage(videoPager, 0);
            videoPager.finish();
            GDDeActivity favourites = FavouritesJobTest.openFavourites(main);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> favourites.tabLayout.h(2)));
            CollectionListFragment videos = (CollectionListFragment) favourites.fragments.get(2);
            await(() -> {
                RecyclerView.ViewHolder first = videos.recyclerView.findViewHolderForAdapterPosition(0);
                RecyclerView.ViewHolder second = videos.recyclerView.findViewHolderForAdapterPosition(1);
                return first != null && second != null && "2".equals(((TextView) first.itemView.findViewById(ItemViewIds.tv_num_type1)).getText().toString())
                        && "1".equals(((TextView) second.itemView.findViewById(ItemViewIds.tv_num_type1)).getText().toString()) ? Boolean.TRUE : null;
            });
        } finally {
            server.stop();
        }
    }

    /** The share sheet of each of two kept videos offers to let it go, and its 更多 shares the video's title with its link. */
    @Test
    public void aSharedVideoCarriesItsLink() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String[][] shared = {{"8099", "Solo run from halfway"}, {"8100", "Overhead kick in the rain"}};
            LabelActivity videoPager = openOwnVideos(server, AppStartTest.startToMainScreen(server), shared);
            for (int page = 0; page < 2; page++) {
                int position = page;
                turnPage(videoPager, page);
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> videoPager.adapter.getViewByPosition(videoPager.recyclerView, position, ResIds.ll_share)));
                RecyclerView items = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        ? ShadowDialog.getLatestDialog().findViewById(ViewIds3.info_share_list) : null);
                AppStartTest.settle(items.getRootView());
                assertEquals("取消收藏", ((TextView) items.getChildAt(1).findViewById(ViewIds3.share_item)).getText().toString());
                AppStartTest.tapOnScreen(items.getChildAt(0).findViewById(ViewIds3.share_item));
                Intent chooser = await(() -> shadowOf(videoPager).getNextStartedActivity());
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(shared[page][1] + "\nhttp://127.0.0.1:" + server.port() + "/v/" + shared[page][0], send.getStringExtra(Intent.EXTRA_TEXT));
            }
        } finally {
            server.stop();
        }
    }

    /** The video pager on the test's own micro videos (id, title; newest first), copies of the seed's, kept by user 1001. */
    static LabelActivity openOwnVideos(ApiServer server, GroupChatBubblePublishActivity main, String[][] videos) throws Exception {
        for (int i = 0; i < videos.length; i++) {
            JsonObject video = server.store.find("news", "id", "8004").deepCopy();
            video.addProperty("id", videos[i][0]);
            video.addProperty("title", videos[i][1]);
            video.addProperty("createdDate", String.valueOf(System.currentTimeMillis() - i * 60_000L));
            server.store.add("news", video);
        }
        return openKeptVideo(server, main, new String[]{"13800000001", "1001", videos[0][0], videos[1][0]});
    }

    /** The text of the page's view, once bound. */
    static String pageText(LabelActivity videoPager, int position, int viewId) throws Exception {
        return await(() -> {
            View text = videoPager.adapter.getViewByPosition(videoPager.recyclerView, position, viewId);
            return text == null ? null : ((TextView) text).getText().toString();
        });
    }

    /** A swipe over the pager to the next or the previous page, until that page plays its video; none on the page shown. */
    static void turnPage(LabelActivity videoPager, int position) throws Exception {
        if (position == videoPager.currentPosition) {
            return;
        }
        View root = videoPager.getWindow().getDecorView();
        boolean down = position > videoPager.currentPosition;
        TipsHomeJobTest.drag(root, root.getWidth() / 2f, root.getHeight() * (down ? 0.8f : 0.2f), root.getHeight() * (down ? 0.2f : 0.8f));
        await(() -> {
            AppStartTest.settle(root);
            return videoPager.currentVideo == videoPager.videoList.get(position) ? Boolean.TRUE : null;
        });
    }

    /** A comment written from the video pager's comment bar is kept under a kept video, which carries no commentStatus: each of two users comments on the one they kept. */
    @Test
    public void aCommentOnEachVideoIsKept() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            for (String[] kept : new String[][]{{"13800000002", "1002", "8003"}, {"13800000003", "1003", "8004"}}) {
                LabelActivity videoPager = openKeptVideo(server, main, kept);
                Dialog input = openCommentDialog(videoPager);
                ((EditText) input.findViewById(ViewIds5.input_text)).setText("Great save " + kept[2]);
                AppStartTest.tapOnScreen(input.findViewById(ViewIds5.send));
                await(() -> server.store.find("newsComments", "content", "Great save " + kept[2]));
                videoPager.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The video page's comment icon lists the video's comments, each of two videos its own; on the
     * second, a comment's replies open under it, a reply written there shows under its parent and,
     * back in the list, a new comment shows at its top.
     */
    @Test
    public void aVideosCommentListOpensWithItsReplies() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            addComment(server, "9201", "8003", 0, "Top corner, no chance");
            addComment(server, "9202", "8003", 9201, "The keeper never moved");
            addComment(server, "9211", "8004", 0, "Reflexes of a cat");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            LabelActivity videoPager = openKeptVideo(server, main, new String[]{"13800000003", "1003", "8004"});
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> videoPager.adapter.getViewByPosition(videoPager.recyclerView, 0, ResIds.ll_comment)));
            awaitRow(videoPager.commentPopup, 0, "Reflexes of a cat");
            videoPager.finish();

            LabelActivity second = openKeptVideo(server, main, new String[]{"13800000002", "1002", "8003"});
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> second.adapter.getViewByPosition(second.recyclerView, 0, ResIds.ll_comment)));
            CommentSheet sheet = second.commentPopup;
            AppStartTest.tapOnScreen(awaitRow(sheet, 0, "Top corner, no chance").findViewById(ResIds.tv_reply_count));
            awaitRow(sheet, 1, "The keeper never moved");
            sendFromInputBar(sheet, "Not even a dive");
            awaitRow(sheet, 1, "Not even a dive");
            assertEquals(9201, server.store.find("newsComments", "content", "Not even a dive").get("replyId").getAsInt());

            AppStartTest.tapOnScreen(sheet.replyBackButton);
            sendFromInputBar(sheet, "Goal of the month");
            awaitRow(sheet, 0, "Goal of the month");
            awaitRow(sheet, 1, "Top corner, no chance");
        } finally {
            server.stop();
        }
    }

    /** The test's own comment on the video, a reply where replyId names its comment. */
    static void addComment(ApiServer server, String id, String videoId, long replyId, String content) {
        JsonObject comment = server.store.find("newsComments", "id", "9001").deepCopy();
        comment.addProperty("id", Long.parseLong(id));
        comment.addProperty("newsId", videoId);
        comment.addProperty("replyId", replyId);
        comment.addProperty("content", content);
        server.store.add("newsComments", comment);
    }

    /** The comment sheet's row, once it shows the text. */
    static View awaitRow(CommentSheet sheet, int row, String content) throws Exception {
        return AppStartTest.shown(() -> {
            RecyclerView.ViewHolder holder = sheet.recyclerView == null ? null : sheet.recyclerView.findViewHolderForAdapterPosition(row);
            TextView text = holder == null ? null : holder.itemView.findViewById(ResIds.tv_content);
            return text != null && content.equals(text.getText().toString()) ? holder.itemView : null;
        });
    }

    /** The text written in the dialog that the sheet's input bar opens, and sent. */
    static void sendFromInputBar(CommentSheet sheet, String content) throws Exception {
        AppStartTest.tapOnScreen(sheet.inputBar);
        Dialog input = await(() -> sheet.inputDialog != null && sheet.inputDialog.isShowing() ? sheet.inputDialog : null);
        ((EditText) input.findViewById(ViewIds5.input_text)).setText(content);
        AppStartTest.tapOnScreen(input.findViewById(ViewIds5.send));
    }

    /**
     * The comment dialog's emoji button opens its emoji panel, its image turned to the keyboard's;
     * two emoji tapped there make the comment that is kept; the more button shows its tip.
     */
    @Test
    public void emojiTappedInTheCommentDialogAreKept() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            LabelActivity videoPager = openKeptVideo(server, AppStartTest.startToMainScreen(server), new String[]{"13800000002", "1002", "8003"});
            Dialog input = openCommentDialog(videoPager);
            ImageView emojiButton = input.findViewById(ViewIds5.emoji_button);
            Drawable keyboardImage = emojiButton.getDrawable().getCurrent();
            assertFalse(input.findViewById(ViewIds5.panel_root).isShown());
            AppStartTest.tapOnScreen(emojiButton);
            RecyclerView emojiPage = AppStartTest.shown(() -> {
                RecyclerView page = input.findViewById(ViewIds3.rv_emoji);
                return page != null && page.getChildCount() > 1 ? page : null;
            });
            assertTrue(emojiButton.isSelected());
            assertNotSame(keyboardImage, emojiButton.getDrawable().getCurrent());

            AppStartTest.tapOnScreen(emojiPage.getChildAt(0));
            AppStartTest.tapOnScreen(emojiPage.getChildAt(1));
            String emoji = EmojiDataProvider.providerEmoji().get(0) + EmojiDataProvider.providerEmoji().get(1);
            assertEquals(emoji, ((EditText) input.findViewById(ViewIds5.input_text)).getText().toString());
            AppStartTest.tapOnScreen(input.findViewById(ViewIds5.more_button));
            assertEquals(videoPager.getString(StringRes6.more_button_tip), ShadowToast.getTextOfLatestToast());
            AppStartTest.tapOnScreen(input.findViewById(ViewIds5.send));
            await(() -> server.store.find("newsComments", "content", emoji));
        } finally {
            server.stop();
        }
    }

    /**
     * The video pager on the videos that the user of kept (phone, id, then the videos, newest
     * first) keeps, opened from the favourites' micro video tab at the first.
     */
    static LabelActivity openKeptVideo(ApiServer server, GroupChatBubblePublishActivity main, String[] kept) throws Exception {
        for (int video = 2; video < kept.length; video++) {
            server.store.mark("newsFavorite", Long.parseLong(kept[1]), kept[video], true);
        }
        AppStartTest.logIn(server, kept[0]);
        GDDeActivity favourites = FavouritesJobTest.openFavourites(main);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> favourites.tabLayout.h(2)));
        CollectionListFragment videos = (CollectionListFragment) favourites.fragments.get(2);
        await(() -> videos.items.size() == kept.length - 2 ? Boolean.TRUE : null);
        LabelActivity videoPager = openVideo(favourites, videos, 0);
        // The video that the pager plays, once it shows its page.
        String videoId = await(() -> android.text.TextUtils.isEmpty(videoPager.currentVideo.getId()) ? null : videoPager.currentVideo.getId());
        assertEquals(kept[2], videoId);
        favourites.finish();
        return videoPager;
    }

    /** The comment dialog that the pager's comment bar, tapped, opens. */
    static Dialog openCommentDialog(LabelActivity videoPager) throws Exception {
        AppStartTest.tapOnScreen(videoPager.commentLayout);
        return await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
    }

    /** The favourites' video at the row, tapped: the video pager, once it lists the kept videos. */
    static LabelActivity openVideo(GDDeActivity favourites, CollectionListFragment videos, int row) throws Exception {
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> {
            RecyclerView.ViewHolder holder = videos.recyclerView.findViewHolderForAdapterPosition(row);
            return holder == null ? null : holder.itemView.findViewById(ItemViewIds.iv_img_dis);
        }));
        Intent pager = AppStartTest.awaitStarted(favourites, LabelActivity.class);
        LabelActivity videoPager = Robolectric.buildActivity(LabelActivity.class, pager).setup().get();
        RecyclerView shown = videoPager.recyclerView;
        await(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0 ? Boolean.TRUE : null);
        return videoPager;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
