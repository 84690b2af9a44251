package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.EmojiDataProvider;
import com.fennevo.mobile.common.sharesdk.TopicDetailShareDialog;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.kqd1.ui.detail.DianDianImageActivity;
import com.fennevo.mobile.kqd1.ui.home.widget.DeleteMicroVideoDialog;
import com.fennevo.mobile.kqd1.widget.InfoListZoneItemView;
import com.fennevo.mobile.kqd1.widget.TipOffDialog;
import com.fennevo.mobile.micro_video.activity.LabelActivity;
import com.fennevo.mobile.user.entity.MicroVideoList;
import com.fennevo.mobile.user.ui.account.activity.BasicInfoQRActivity;
import com.fennevo.mobile.user.ui.account.activity.GDDeActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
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
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> favourites.tabLayout.getTitleView(2)));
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
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> favourites.tabLayout.getTitleView(2)));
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
            assertEquals("1" + second.getString(StringResIds.replyCountSuffix), sheet.replyCountText.getText().toString());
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
     * The heart likes and then unlikes each of two videos: the heart turns, the count moves on from
     * another user's like, and the store keeps the user's like, then lets it go.
     */
    @Test
    public void theHeartLikesAndUnlikesEachOfTwoVideos() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            for (String[] kept : new String[][]{{"13800000002", "1002", "8191"}, {"13800000003", "1003", "8192"}}) {
                addVideo(server, kept[2], 1005);
                server.store.mark("newsLike", 1004L, kept[2], true);
                LabelActivity videoPager = openKeptVideo(server, main, kept);
                View heart = pageView(videoPager, ResIds.btn_focus);
                TextView count = (TextView) pageView(videoPager, ResIds.tv_zhicount);
                assertEquals("1", count.getText().toString());
                AppStartTest.tapOnScreen(heart);
                await(() -> heart.isSelected() && "2".equals(count.getText().toString()) ? Boolean.TRUE : null);
                assertTrue(server.store.marked("newsLike", kept[1], kept[2]));
                AppStartTest.tapOnScreen(heart);
                await(() -> !heart.isSelected() && "1".equals(count.getText().toString()) ? Boolean.TRUE : null);
                assertFalse(server.store.marked("newsLike", kept[1], kept[2]));
                videoPager.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * A single tap on the video pauses it and the next plays it on; a double tap likes a video not
     * yet liked, and on a liked one does nothing.
     */
    @Test
    public void aSingleTapPausesAndADoubleTapLikes() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            addVideo(server, "8193", 1005);
            // The device's media: the video's file, as the page plays it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/files/save.mp4"), new ShadowMediaPlayer.MediaInfo(600_000, 0));
            LabelActivity videoPager = openKeptVideo(server, AppStartTest.startToMainScreen(server), new String[]{"13800000002", "1002", "8193"});
            View video = pageView(videoPager, ResIds.lin_videoview);
            await(() -> videoPager.videoView.isPlaying() ? Boolean.TRUE : null);
            AppStartTest.tapOnScreen(video);
            await(() -> videoPager.videoView.isPlaying() ? null : Boolean.TRUE);
            AppStartTest.tapOnScreen(video);
            await(() -> videoPager.videoView.isPlaying() ? Boolean.TRUE : null);

            View heart = pageView(videoPager, ResIds.btn_focus);
            for (int time = 0; time < 2; time++) {
                AppStartTest.tapOnScreen(video);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                AppStartTest.tapOnScreen(video);
                await(() -> heart.isSelected() && server.store.marked("newsLike", "1002", "8193") ? Boolean.TRUE : null);
            }
            AppStartTest.settle(video.getRootView());
            assertTrue(server.store.marked("newsLike", "1002", "8193"));
            assertEquals("1", ((TextView) pageView(videoPager, ResIds.tv_zhicount)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The follow button follows each of two authors and then lets each go, turning as the store does. */
    @Test
    public void theFollowButtonFollowsAndUnfollowsEachOfTwoAuthors() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            for (String[] kept : new String[][]{{"13800000002", "1002", "8194", "1004"}, {"13800000003", "1003", "8195", "1005"}}) {
                addVideo(server, kept[2], Long.parseLong(kept[3]));
                LabelActivity videoPager = openKeptVideo(server, main, Arrays.copyOf(kept, 3));
                View follow = pageView(videoPager, ResIds.rela_follow);
                assertFalse(follow.isSelected());
                AppStartTest.tapOnScreen(follow);
                await(() -> follow.isSelected() && server.store.marked("user", kept[1], kept[3]) ? Boolean.TRUE : null);
                AppStartTest.tapOnScreen(follow);
                await(() -> !follow.isSelected() && !server.store.marked("user", kept[1], kept[3]) ? Boolean.TRUE : null);
                videoPager.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * On each of two kept videos (the second's id with a small letter) the share sheet offers
     * 取消收藏, which lets the video go, and then 收藏, which keeps it again.
     */
    @Test
    public void theShareSheetKeepsAndLetsGoEachOfTwoVideos() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            for (String[] kept : new String[][]{{"13800000002", "1002", "8196"}, {"13800000003", "1003", "8197a"}}) {
                addVideo(server, kept[2], 1005);
                LabelActivity videoPager = openKeptVideo(server, main, kept);
                for (String offer : new String[]{"取消收藏", "收藏"}) {
                    TextView entry = shareEntry(videoPager, 1);
                    assertEquals(offer, entry.getText().toString());
                    AppStartTest.tapOnScreen(entry);
                    boolean keeps = "收藏".equals(offer);
                    await(() -> server.store.marked("newsFavorite", kept[1], kept[2]) == keeps && videoPager.currentVideo.isFavorite() == keeps ? Boolean.TRUE : null);
                }
                videoPager.finish();
            }
        } finally {
            server.stop();
        }
    }

    /** The share sheet's 删除, confirmed, deletes the user's own videos: the first leaves the pager on the other, the last closes it. */
    @Test
    public void theShareSheetDeletesTheUsersOwnVideos() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (String id : new String[]{"8198", "8199"}) {
                addVideo(server, id, 1002);
                server.store.mark("newsFavorite", 1002L, id, true);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            GDDeActivity favourites = FavouritesJobTest.openFavourites(main);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> favourites.tabLayout.getTitleView(2)));
            CollectionListFragment videos = (CollectionListFragment) favourites.fragments.get(2);
            await(() -> videos.items.size() == 2 ? Boolean.TRUE : null);
            LabelActivity videoPager = openVideo(favourites, videos, 0);
            String deleted = "";
            for (int left = 1; left >= 0; left--) {
                String gone = deleted;
                String id = await(() -> android.text.TextUtils.isEmpty(videoPager.currentVideo.getId()) || gone.equals(videoPager.currentVideo.getId()) ? null : videoPager.currentVideo.getId());
                TextView delete = shareEntry(videoPager, 3);
                assertEquals("删除", delete.getText().toString());
                AppStartTest.tapOnScreen(delete);
                DeleteMicroVideoDialog confirm = await(() -> ShadowDialog.getLatestDialog() instanceof DeleteMicroVideoDialog && ShadowDialog.getLatestDialog().isShowing()
                        ? (DeleteMicroVideoDialog) ShadowDialog.getLatestDialog() : null);
                AppStartTest.tapOnScreen(confirm.confirmButton);
                await(() -> server.store.find("news", "id", id) == null ? Boolean.TRUE : null);
                deleted = id;
                int count = left;
                await(() -> count == 0 ? (videoPager.isFinishing() ? Boolean.TRUE : null)
                        : videoPager.recyclerView.getAdapter().getItemCount() == count ? Boolean.TRUE : null);
            }
        } finally {
            server.stop();
        }
    }

    /** The share sheet's 举报 reports each of two other authors' videos, as a video (idType 6), for the first reason. */
    @Test
    public void theShareSheetReportsEachOfTwoVideos() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            for (String[] kept : new String[][]{{"13800000002", "1002", "8201"}, {"13800000003", "1003", "8202"}}) {
                addVideo(server, kept[2], 1005);
                LabelActivity videoPager = openKeptVideo(server, main, kept);
                await(() -> ((ReportDialogProvider) videoPager.reportProvider).dialog.getReasons().isEmpty() ? null : Boolean.TRUE);
                TextView report = shareEntry(videoPager, 3);
                assertEquals("举报", report.getText().toString());
                AppStartTest.tapOnScreen(report);
                TipOffDialog reasons = await(() -> ShadowDialog.getLatestDialog() instanceof TipOffDialog ? (TipOffDialog) ShadowDialog.getLatestDialog() : null);
                RecyclerView reasonList = reasons.findViewById(ViewIds3.rv_reason_list);
                AppStartTest.tapOnScreen(await(() -> reasonList.findViewHolderForAdapterPosition(0)).itemView.findViewById(ReasonViewIds.reason_text));
                JsonObject stored = await(() -> server.store.find("postReports", "postId", kept[2]));
                assertEquals(6, stored.get("idType").getAsInt());
                assertEquals(kept[1], stored.get("userId").getAsString());
                videoPager.finish();
            }
        } finally {
            server.stop();
        }
    }

    /** The test's own micro video of the author, newer than the seed's. */
    static void addVideo(ApiServer server, String id, long author) {
        JsonObject video = server.store.find("news", "id", "8004").deepCopy();
        video.addProperty("id", id);
        video.addProperty("title", "Volley from the edge of the box " + id);
        video.addProperty("userId", author);
        video.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
        server.store.add("news", video);
    }

    /** The view of the pager's page on screen, once shown. */
    static View pageView(LabelActivity videoPager, int id) throws Exception {
        return AppStartTest.shown(() -> videoPager.adapter.getViewByPosition(videoPager.recyclerView, videoPager.currentPosition, id));
    }

    /** The share sheet's entry at the place, once the page's share button has opened the sheet. */
    static TextView shareEntry(LabelActivity videoPager, int place) throws Exception {
        AppStartTest.tapOnScreen(pageView(videoPager, ResIds.ll_share));
        TopicDetailShareDialog share = await(() -> ShadowDialog.getLatestDialog() instanceof TopicDetailShareDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (TopicDetailShareDialog) ShadowDialog.getLatestDialog() : null);
        RecyclerView entries = share.findViewById(ViewIds3.info_share_list);
        return AppStartTest.shown(() -> entries.findViewHolderForAdapterPosition(place) == null ? null
                : entries.findViewHolderForAdapterPosition(place).itemView.findViewById(ViewIds3.share_item));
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
     * The pager's author name opens the author's page, whose headlines tab lists the author's two
     * articles of the test's own, newest first, and not another author's.
     */
    @Test
    public void anAuthorsPageListsTheirArticles() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.find("users", "uid", "1002").addProperty("isEditor", 1);
            for (String[] article : new String[][]{{"8095", "1002", "Pressing from the front"}, {"8096", "1004", "Notes from the studio"},
                    {"8097", "1002", "Why the back three works"}}) {
                JsonObject news = server.store.find("news", "id", "8001").deepCopy();
                news.addProperty("id", article[0]);
                news.addProperty("userId", Long.parseLong(article[1]));
                news.addProperty("title", article[2]);
                server.store.add("news", news);
            }
            BasicInfoQRActivity page = openAuthorPage(server);
            InfoZonePublishFragment articles = openTab(page, "头条");
            assertTrue(page.tabTitles.toString(), page.tabTitles.contains("头条(2)"));
            AppStartTest.shown(() -> articles.recyclerView.getChildCount() == 2 ? articles.recyclerView.getChildAt(1) : null);
            assertEquals("Why the back three works", ((InfoListZoneItemView) articles.recyclerView.getChildAt(0)).titleView.getText().toString());
            assertEquals("Pressing from the front", ((InfoListZoneItemView) articles.recyclerView.getChildAt(1)).titleView.getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * An expert's page, opened from the pager, shows their figures from the tips of the test's
     * own and the seed's: the week's won and lost with its win rate and run of wins, and the last
     * ten's won and lost, an older tip among them.
     */
    @Test
    public void anExpertsPageShowsTheirTipsFigures() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // Newest first: won, won, lost, then the seed's lost of two days ago, and one won ten days ago.
            long now = System.currentTimeMillis();
            for (Object[] tip : new Object[][]{{"6091", "win", 3_600_000L}, {"6092", "win", 7_200_000L}, {"6093", "lose", 86_400_000L},
                    {"6094", "win", 10 * 86_400_000L}}) {
                JsonObject own = server.store.find("prophecies", "id", "6003").deepCopy();
                own.addProperty("id", (String) tip[0]);
                own.addProperty("result", (String) tip[1]);
                own.addProperty("createdDate", String.valueOf(now - (long) tip[2]));
                server.store.add("prophecies", own);
            }
            BasicInfoQRActivity page = openAuthorPage(server);
            MaterialStatisticsFragment figures = openTab(page, "有料");
            assertTrue(page.tabTitles.toString(), page.tabTitles.contains("有料(6)"));
            String week = "2" + StringConstants.winSuffix + "   0" + StringConstants.stopSuffix + "   2" + StringConstants.loseSuffix;
            AppStartTest.shown(() -> figures.summaryText != null && week.equals(figures.summaryText.getText().toString()) ? figures.summaryText : null);
            assertEquals("50%", ((TextView) figures.winRateContainer.findViewById(R.id.card_number)).getText().toString());
            assertEquals("2", ((TextView) figures.streakContainer.findViewById(R.id.card_number)).getText().toString());
            String lastTen = "3" + StringConstants.winSuffix + "   0" + StringConstants.stopSuffix + "   2" + StringConstants.loseSuffix;
            // The last ten come in a reply of their own.
            assertEquals(lastTen, await(() -> figures.subtitleText.length() == 0 ? null : figures.subtitleText.getText().toString()));
        } finally {
            server.stop();
        }
    }

    /**
     * User 1002's page as user 1003 reaches it: the pager on the two videos they keep, opened at
     * user 1005's, swiped back to 1002's, whose author name is tapped; once the page shows its tabs.
     */
    static BasicInfoQRActivity openAuthorPage(ApiServer server) throws Exception {
        server.store.mark("newsFavorite", 1003L, "8003", true);
        server.store.mark("newsFavorite", 1003L, "8004", true);
        GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
        AppStartTest.logIn(server, "13800000003");
        GDDeActivity favourites = FavouritesJobTest.openFavourites(main);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> favourites.tabLayout.getTitleView(2)));
        CollectionListFragment videos = (CollectionListFragment) favourites.fragments.get(2);
        await(() -> videos.items.size() == 2 ? Boolean.TRUE : null);
        LabelActivity videoPager = openVideo(favourites, videos, 1);
        await(() -> "8003".equals(videoPager.currentVideo.getId()) ? Boolean.TRUE : null);
        View screen = videoPager.getWindow().getDecorView();
        TipsHomeJobTest.drag(screen, screen.getWidth() / 2f, screen.getHeight() / 4f, screen.getHeight() * 3 / 4f);
        AppStartTest.settle(screen);
        await(() -> "8004".equals(videoPager.currentVideo.getId()) ? Boolean.TRUE : null);
        AppStartTest.tapOnScreen(pageView(videoPager, ResIds.tv_nickname));
        BasicInfoQRActivity page = Robolectric.buildActivity(BasicInfoQRActivity.class, AppStartTest.awaitStarted(videoPager, BasicInfoQRActivity.class)).setup().get();
        await(() -> page.viewPager.getAdapter());
        return page;
    }

    /** The page's tab whose title starts with the word, tapped: its fragment. */
    @SuppressWarnings("unchecked")
    static <F> F openTab(BasicInfoQRActivity page, String word) {
        for (int tab = 0; tab < page.tabTitles.size(); tab++) {
            if (page.tabTitles.get(tab).startsWith(word)) {
                AppStartTest.tapOnScreen(page.tabLayout.getTitleView(tab));
                return (F) ((TabFragmentPagerAdapter) page.viewPager.getAdapter()).getItem(tab);
            }
        }
        throw new AssertionError("no tab " + word + " in " + page.tabTitles);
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
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> favourites.tabLayout.getTitleView(2)));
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
