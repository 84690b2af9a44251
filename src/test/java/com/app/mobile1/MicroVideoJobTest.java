package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.micro_video.activity.LabelActivity;
import com.fennevo.mobile.micro_video.bean.MicroVideo;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * The micro video tab, as the news tabs build it for its label, lists the published videos newest
 * first; a tapped video opens the video pager, which loads the same list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MicroVideoJobTest {

    @Test
    public void theMicroVideoTabOpensTheVideoPager() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            openVideo(main, openTab(main), 1);
        } finally {
            server.stop();
        }
    }

    /** A comment written from the video pager's comment bar is kept under each video, which carries no commentStatus. */
    @Test
    public void aCommentOnEachVideoIsKept() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            MicroVideoFragment tab = openTab(main);
            for (int row : new int[]{1, 0}) {
                LabelActivity videoPager = openVideo(main, tab, row);
                // The video that the pager plays, once it shows its page.
                String videoId = await(() -> android.text.TextUtils.isEmpty(videoPager.currentVideo.getId()) ? null : videoPager.currentVideo.getId());
                AppStartTest.tapOnScreen(videoPager.commentLayout);
                Dialog input = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
                ((EditText) input.findViewById(ViewIds5.input_text)).setText("Great save " + videoId);
                AppStartTest.tapOnScreen(input.findViewById(ViewIds5.send));
                await(() -> server.store.find("newsComments", "content", "Great save " + videoId));
                videoPager.finish();
            }
        } finally {
            server.stop();
        }
    }

    /** The micro video tab, as the news tabs build it for its label, once it lists the videos. */
    static MicroVideoFragment openTab(GroupChatBubblePublishActivity main) throws Exception {
        MicroVideoFragment tab = MicroVideoFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        await(() -> tab.adapter != null && tab.adapter.getData().size() == 2 ? Boolean.TRUE : null);
        List<MicroVideo> videos = tab.adapter.getData();
        assertEquals("Keeper's double save in slow motion", videos.get(0).getTitle());
        return tab;
    }

    /** The tab's video at the row, tapped: the video pager on the same list. */
    static LabelActivity openVideo(GroupChatBubblePublishActivity main, MicroVideoFragment tab, int row) throws Exception {
        await(() -> tab.recyclerView.findViewHolderForAdapterPosition(row)).itemView.performClick();
        Intent pager = shadowOf(main).getNextStartedActivity();
        assertEquals(LabelActivity.class.getName(), pager.getComponent().getClassName());
        LabelActivity videoPager = Robolectric.buildActivity(LabelActivity.class, pager).setup().get();
        RecyclerView shown = videoPager.recyclerView;
        await(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2 ? Boolean.TRUE : null);
        return videoPager;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
