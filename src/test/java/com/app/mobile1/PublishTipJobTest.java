package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd2.view.ui.activity.CapaCaptureActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.DebugActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.UserPrivacyDialogActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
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
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000005", 3);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) material.getActivity();
            await(() -> material.headerLayout);
            material.headerLayout.findViewById(R.id.header_publish_layout).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            DebugActivity picker = Robolectric.buildActivity(DebugActivity.class, next).setup().get();
            await(() -> picker.materialStatus == 1 ? Boolean.TRUE : null);
            picker.publishButton.performClick();
            MaterialMatchFragment3 football = picker.firstFragment;
            await(() -> football.adapter.getData().isEmpty() ? null : Boolean.TRUE);
            assertEquals("3002", String.valueOf(football.adapter.getData().get(0).getMatchId()));

            // The first coming match ticked and sent on to the publish form.
            football.recyclerView.measure(0, 0);
            football.recyclerView.layout(0, 0, 1080, 1920);
            football.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(ResIds.select_box).performClick();
            football.publishButton.performClick();
            UserPrivacyDialogActivity form = Robolectric.buildActivity(UserPrivacyDialogActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
            await(() -> form.firstMatchView.getData());
            form.firstMatchView.oddView.oddContainer.getChildAt(0).performClick();
            form.titleInput.setText("Rovers to cover the line");
            form.reasonInput.setText("Valley Rovers have won their last four home games by two goals or more.");
            form.submitButton.performClick();
            // No price set: the tip goes out free once that is confirmed.
            Dialog free = await(ShadowDialog::getLatestDialog);
            free.findViewById(ViewIds3.tv_dialog_confirm).performClick();
            Intent done = await(() -> shadowOf(form).getNextStartedActivity());
            assertEquals(CapaCaptureActivity.class.getName(), done.getComponent().getClassName());
            Robolectric.buildActivity(CapaCaptureActivity.class, done).setup();

            JsonObject tip = server.store.find("prophecies", "id", done.getStringExtra("MTL_ID"));
            assertEquals("1005", tip.get("userId").getAsString());
            assertEquals("3002", tip.get("matchId").getAsString());
            assertEquals("Rovers to cover the line", tip.get("title").getAsString());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
