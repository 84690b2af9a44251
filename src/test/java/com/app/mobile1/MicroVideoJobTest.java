package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

            MicroVideoFragment tab = MicroVideoFragment.newInstance();
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            await(() -> tab.adapter != null && tab.adapter.getData().size() == 2 ? Boolean.TRUE : null);
            List<MicroVideo> videos = tab.adapter.getData();
            assertEquals("Keeper's double save in slow motion", videos.get(0).getTitle());

            await(() -> tab.recyclerView.findViewHolderForAdapterPosition(1)).itemView.performClick();
            Intent pager = shadowOf(main).getNextStartedActivity();
            assertEquals(LabelActivity.class.getName(), pager.getComponent().getClassName());
            LabelActivity videoPager = Robolectric.buildActivity(LabelActivity.class, pager).setup().get();
            RecyclerView shown = videoPager.recyclerView;
            await(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2 ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
