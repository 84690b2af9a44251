package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.common.sharesdk.InfoShareDialog2;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * A post's share button, in the community feed, asks for a short link to the post's share page;
 * the dialog's copy-link entry puts the short link on the clipboard, and the link leads back to
 * the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ShareLinkJobTest {

    @Test
    public void aSharedPostGetsAShortLinkToItsPage() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // The share button of post 7002's row in the community feed.
            CommunityHotFragment community = CommunityFeedJobTest.openCommunity(main);
            await(() -> community.adapter.getData().size() > 3 ? Boolean.TRUE : null);
            community.recyclerView.scrollToPosition(3);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> community.recyclerView.findViewHolderForAdapterPosition(3) == null ? null
                    : community.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(ResIds.share_button)));
            InfoShareDialog2 dialog = await(() -> ShadowDialog.getLatestDialog() instanceof InfoShareDialog2 ? (InfoShareDialog2) ShadowDialog.getLatestDialog() : null);
            await(() -> dialog.canShare && dialog.shareInfo.shortUrl != null ? Boolean.TRUE : null);

            // The copy-link entry, first in the dialog.
            RecyclerView targets = dialog.findViewById(ViewIds3.info_share_list);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> targets.findViewHolderForAdapterPosition(0) == null ? null
                    : targets.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds3.share_item)));
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            String shortUrl = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            assertTrue(shortUrl, shortUrl.startsWith("http://127.0.0.1:" + server.port() + "/s/"));
            try (InputStream in = new URL(shortUrl).openStream()) {
                String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(page, page.contains("\"data\":\"http://127.0.0.1:" + server.port() + "/p/7002\""));
            }
            assertEquals(1, server.store.list("shortUrls").size());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
