package com.app.mobile1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.circle.ui.activity.MessageSearchDetailActivity;
import com.fennevo.mobile.circle.ui.activity.SmartAlbumPreviewActivity;
import com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity;
import com.fennevo.mobile.main.ui.activity.ShortVideoFeedActivity;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * A user logged in by SMS code opens the post editor from the community tab's publish button,
 * picks a circle, writes a post and sends it; the circle, opened from the feed's hot circles, lists
 * the post, and its join button opens the editor on it. A user under a ban is refused. Two pictures picked in the short post writer are sent
 * with its post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class CommunityPostJobTest {

    @Test
    public void aLoggedInUsersPostComesBackInItsCircle() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            CommunityHotFragment community = CommunityFeedJobTest.openCommunity(main);

            // The editor, its circle picker's second circle, the text typed and sent.
            String text = "Late winner, what a match";
            publish(server, main, 1, text);

            // The feed's second hot circle lists the post first.
            RecyclerView hot = (RecyclerView) await(() -> community.recyclerView.findViewHolderForAdapterPosition(0)).itemView;
            hot.scrollToPosition(1);
            AppStartTest.tapOnScreen(await(() -> hot.findViewHolderForAdapterPosition(1)).itemView);
            Intent open = AppStartTest.awaitStarted(main, SmartAlbumPreviewActivity.class);
            assertEquals(2, open.getLongExtra("circle_id", -1));
            SmartAlbumPreviewActivity circle = Robolectric.buildActivity(SmartAlbumPreviewActivity.class, open).setup().get();
            CircleSortFragment posts = (CircleSortFragment) await(() -> circle.fragments.isEmpty() ? null : circle.fragments.get(0));
            CommunityPostList found = (CommunityPostList) await(() -> posts.adapter != null && !posts.adapter.getData().isEmpty() ? posts.adapter.getData().get(0) : null);
            assertEquals(text, found.getContent());
            assertEquals("1001", String.valueOf(found.userId));
            // The circle's join button opens the post editor on this circle.
            AppStartTest.tapOnScreen(circle.joinButton);
            assertEquals(2, AppStartTest.awaitStarted(circle, LiveShootingEmptyActivity.class).getLongExtra("circleId", -1));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aBannedUsersPostIsRefused() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's own ban of user 1002, for three days.
            JsonObject ban = new JsonObject();
            ban.addProperty("id", 1);
            ban.addProperty("userId", 1002);
            ban.addProperty("dayNum", "3");
            ban.addProperty("removeBannedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3 * 86_400_000L)));
            server.store.add("bans", ban);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            CommunityFeedJobTest.openCommunity(main);

            LiveShootingEmptyActivity editor = openEditor(main);
            ((EditText) editor.findViewById(ViewIds5.jk9)).setText("Let me post anyway");
            AppStartTest.tapOnScreen(editor.sendButton);
            await(() -> "banned from posting".equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
            assertFalse(editor.isFinishing());
            assertEquals(3, server.store.list("posts").size());
        } finally {
            server.stop();
        }
    }

    /**
     * The short post writer, which its route opens (no entry on screen does): its video button
     * opens the album on videos once the user grants its access, its photo button on pictures, and
     * two pictures picked are sent with the post.
     */
    @Test
    public void twoPicturesPickedByThePhotoButtonAreSentWithThePost() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            ArouterHelper.getInstance().build("/LIVE/ShortVideoFeedActivity").withLong("circleId", -1L).navigation(main);
            ShortVideoFeedActivity writer = Robolectric.buildActivity(ShortVideoFeedActivity.class, AppStartTest.awaitStarted(main, ShortVideoFeedActivity.class)).setup().get();

            // The video button asks for the album's access, which the user grants.
            AppStartTest.tapOnScreen(writer.videoButton);
            ShadowActivity.PermissionsRequest asked = shadowOf(writer).getLastRequestedPermission();
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            writer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            SelectorConfig album = SelectorProviders.getInstance().getSelectorConfig();
            assertEquals(SelectMimeType.ofVideo(), album.chooseMode);
            album.onResultCallListener.onCancel();
            // A second's pause: the album drops an opening that follows the last within 600 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppStartTest.tapOnScreen(writer.photoButton);
            album = SelectorProviders.getInstance().getSelectorConfig();
            assertEquals(SelectMimeType.ofImage(), album.chooseMode);
            album.onResultCallListener.onResult(new ArrayList<>(List.of(picture(), picture())));
            assertFalse(writer.videoButton.isEnabled());

            writer.inputEditText.setText("Two from the stands");
            AppStartTest.tapOnScreen(writer.sendButton);
            JsonObject post = await(() -> server.store.find("posts", "content", "Two from the stands"));
            assertEquals(2, post.getAsJsonArray("postImgLists").size());
        } finally {
            server.stop();
        }
    }

    /** Posts sent to the first and the second circle show their circles' names in the feed, pulled to refresh. */
    @Test
    public void postsSentToCirclesShowTheirCirclesInTheFeed() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            CommunityHotFragment community = CommunityFeedJobTest.openCommunity(main);
            String[] texts = {"Derby day at the river", "Courtside before tip-off"};
            for (int i = 0; i < 2; i++) {
                publish(server, main, i, texts[i]);
            }
            CommunityFeedJobTest.pullDown(community.recyclerView);
            String[] circles = {"Football", "Basketball"};
            for (int i = 0; i < 2; i++) {
                String text = texts[i];
                int row = await(() -> {
                    List<?> rows = community.adapter.getData();
                    for (int p = 0; p < rows.size(); p++) {
                        if (rows.get(p) instanceof CommunityPostList && text.equals(((CommunityPostList) rows.get(p)).getContent())) return p;
                    }
                    return null;
                });
                community.recyclerView.scrollToPosition(row);
                View tag = AppStartTest.shown(() -> {
                    RecyclerView.ViewHolder holder = community.recyclerView.findViewHolderForAdapterPosition(row);
                    return holder == null ? null : holder.itemView.findViewById(ViewIds3.circle_tag_name);
                });
                assertEquals(circles[i], ((TextView) tag).getText().toString());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Two posts, each with a video over 3 MB picked by the editor's album button, are published:
     * the editor closes on its success, and each post's stored video, uploaded in parts, holds the
     * bytes picked; the second video's file name has no dot. The editor's camera button, tapped
     * first, opens the album on pictures.
     */
    @Test
    public void postsWithVideosOverThreeMegabytesArePublished() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            CommunityFeedJobTest.openCommunity(main);
            for (String[] post : new String[][]{{"Long range screamer", ".mp4"}, {"Derby highlights", ""}}) {
                String text = post[0];
                byte[] bytes = new byte[3 * 1024 * 1024 + 4096];
                new Random().nextBytes(bytes);
                File file = File.createTempFile("video", post[1]);
                Files.write(file.toPath(), bytes);
                // The device's decoder gives the video's first frame, which the editor takes as its cover.
                ShadowMediaMetadataRetriever.addFrame(file.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
                LiveShootingEmptyActivity editor = openEditor(main);
                AppStartTest.tapOnScreen(editor.cameraButton);
                assertEquals(SelectMimeType.ofImage(), SelectorProviders.getInstance().getSelectorConfig().chooseMode);
                SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onCancel();
                // A second's pause: the album drops an opening that follows the last within 600 ms.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                AppStartTest.tapOnScreen(editor.albumButton);
                LocalMedia video = new LocalMedia();
                video.setRealPath(file.getPath());
                video.setPath(file.getPath());
                video.setMimeType("video/mp4");
                SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(video)));
                await(() -> editor.presenter.thumbFile);

                String url = publish(server, editor, 0, text).get("videoUrl").getAsString();
                await(() -> editor.isFinishing() ? Boolean.TRUE : null);
                assertArrayEquals(bytes, server.store.file(url.substring(url.lastIndexOf('/') + 1)));
            }
        } finally {
            server.stop();
        }
    }

    /** A picture of the album: a small PNG file. */
    static LocalMedia picture() throws IOException {
        File file = File.createTempFile("picture", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        media.setPath(file.getPath());
        return media;
    }

    /** A post written in the editor from the community tab's publish button, into the picker's circle at the row, sent and kept. */
    static void publish(ApiServer server, GroupChatBubblePublishActivity main, int circleRow, String text) throws Exception {
        publish(server, openEditor(main), circleRow, text);
    }

    /** A post written in the editor, into the picker's circle at the row, sent: the post kept. */
    static JsonObject publish(ApiServer server, LiveShootingEmptyActivity editor, int circleRow, String text) throws Exception {
        AppStartTest.tapOnScreen(editor.circleSearchLayout);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        MessageSearchDetailActivity circles = Robolectric.buildActivity(MessageSearchDetailActivity.class, pick).setup().get();
        RecyclerView rows = circles.findViewById(ViewIds5.recycler_view);
        AppStartTest.tapOnScreen(await(() -> rows.findViewHolderForAdapterPosition(circleRow)).itemView);
        shadowOf(editor).receiveResult(pick, shadowOf(circles).getResultCode(), shadowOf(circles).getResultIntent());
        ((EditText) editor.findViewById(ViewIds5.jk9)).setText(text);
        // A user's send comes well after the 600 ms in which the editor drops a second one.
        ClickThrottle2.lastClickTime = 0;
        AppStartTest.tapOnScreen(editor.sendButton);
        return await(() -> server.store.find("posts", "content", text));
    }

    /** The community tab's publish button, shown from the tab's first showing: the post editor. */
    static LiveShootingEmptyActivity openEditor(GroupChatBubblePublishActivity main) throws Exception {
        HomeInformationFragment news = (HomeInformationFragment) main.fragments.get(1);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> news.actionButton));
        Intent editor = AppStartTest.awaitStarted(main, LiveShootingEmptyActivity.class);
        return Robolectric.buildActivity(LiveShootingEmptyActivity.class, editor).setup().get();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
