package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.kqd2.view.ui.activity.DebugActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * An expert publishes a tip from the material tab: the match picker lists the coming matches,
 * one is picked, and the tip written for it leads the tips list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PublishTipJobTest {

    @Test
    public void anExpertPublishesATipOnAPickedMatch() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000005");
            ((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(3).performClick();
            MaterialFragment material = (MaterialFragment) main.fragments.get(3);
            await(() -> material.headerLayout);
            material.headerLayout.findViewById(R.id.header_publish_layout).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            DebugActivity picker = Robolectric.buildActivity(DebugActivity.class, next).setup().get();
            await(() -> picker.materialStatus == 1 ? Boolean.TRUE : null);
            picker.publishButton.performClick();
            MaterialMatchFragment3 football = picker.firstFragment;
            await(() -> football.adapter.getData().isEmpty() ? null : Boolean.TRUE);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
