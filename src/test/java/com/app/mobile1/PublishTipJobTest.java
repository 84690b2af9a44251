package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd2.view.ui.activity.CapaCaptureActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.DebugActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.InGalActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.UserPrivacyDialogActivity;
import com.fennevo.mobile.kqd2.view.widget.MaterialPublishTipDialog;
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
 * one is picked, and the tip written for it goes out at a price of the server's rule.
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
            // The author may ask 8 at most.
            server.store.object("publishRule").addProperty("qzLimit", 8);
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000005", 3);
            UserPrivacyDialogActivity form = openForm(material);
            form.titleInput.setText("Rovers");
            form.reasonInput.setText("Valley Rovers have won their last four home games by two goals or more.");
            // The price steps of the server's rule: 18, above the author's limit, is refused, and the first one open to a paying reader picked.
            RecyclerView prices = form.priceSelector.qzSelector.findViewById(ViewIds5.rv_price_list);
            await(() -> form.priceSelector.qzSelector.adapter.getData().size() > 3 ? Boolean.TRUE : null);
            AppStartTest.tapOnScreen(await(() -> prices.findViewHolderForAdapterPosition(2)).itemView);
            assertEquals("", form.priceSelector.getPrice());
            AppStartTest.tapOnScreen(await(() -> prices.findViewHolderForAdapterPosition(1)).itemView);
            // A title too short is refused by a dialog, which its 确定 closes.
            AppStartTest.tapOnScreen(form.submitButton);
            Dialog refused = ShadowDialog.getLatestDialog();
            TextView confirm = refused.findViewById(ViewIds5.tv_dialog_confirm);
            assertEquals("确定", confirm.getText().toString());
            AppStartTest.tapOnScreen(confirm);
            assertFalse(refused.isShowing());
            form.titleInput.setText("Rovers to cover the line");
            // A user's second submit comes well after the 600 ms in which the form drops one.
            ClickThrottle2.lastClickTime = 0;
            AppStartTest.tapOnScreen(form.submitButton);
            Intent done = await(() -> shadowOf(form).getNextStartedActivity());
            assertEquals(CapaCaptureActivity.class.getName(), done.getComponent().getClassName());
            JsonObject tip = server.store.find("prophecies", "id", done.getStringExtra("MTL_ID"));
            assertEquals("1005", tip.get("userId").getAsString());
            assertEquals("3002", tip.get("matchId").getAsString());
            assertEquals("Rovers to cover the line", tip.get("title").getAsString());
            assertEquals("8", tip.get("price").getAsString());
            assertEquals("2", tip.get("payType").getAsString());

            // The published screen's buttons, for this tip and one more of the test's own: 取消 closes it, 确定 closes it
            // and opens the picker to publish again, 编辑 opens the tip.
            TipsHomeJobTest.addTip(server, "6191", "1005", "3002", "8", "Hosts to win by two");
            for (String[] published : new String[][] {{tip.get("id").getAsString(), "Rovers to cover the line"}, {"6191", "Hosts to win by two"}}) {
                Intent launch = new Intent(done).putExtra("MTL_ID", published[0]);
                for (int button : new int[] {ViewIds5.tv_cancel, ViewIds5.tv_confirm, ViewIds5.tv_edit}) {
                    CapaCaptureActivity screen = Robolectric.buildActivity(CapaCaptureActivity.class, launch).setup().get();
                    assertEquals("取消 确定 编辑", String.join(" ", ((TextView) screen.findViewById(ViewIds5.tv_cancel)).getText(),
                            ((TextView) screen.findViewById(ViewIds5.tv_confirm)).getText(), ((TextView) screen.findViewById(ViewIds5.tv_edit)).getText()));
                    AppStartTest.tapOnScreen(screen.findViewById(button));
                    assertEquals(button != ViewIds5.tv_edit, screen.isFinishing());
                    if (button == ViewIds5.tv_confirm) {
                        AppStartTest.awaitStarted(screen, DebugActivity.class);
                    } else if (button == ViewIds5.tv_edit) {
                        InGalActivity detail = Robolectric.buildActivity(InGalActivity.class, AppStartTest.awaitStarted(screen, InGalActivity.class)).setup().get();
                        await(() -> published[1].equals(detail.titleText.getText().toString()) ? Boolean.TRUE : null);
                    }
                }
            }
        } finally {
            server.stop();
        }
    }

    /** The picker's first opening shows its play rules, then two coming matches of the test's own, each word in place. */
    @Test
    public void thePickersRulesAndMatchesReadWhole() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MatchScoresJobTest.ownMatch(server, 3002, 3911, "Lakeside Rangers");
            MatchScoresJobTest.ownMatch(server, 3002, 3912, "Hillside Town");
            DebugActivity picker = openPicker(TipsHomeJobTest.openTab(server, "13800000005", 3));
            Dialog rules = await(() -> ShadowDialog.getLatestDialog() instanceof MaterialPublishTipDialog ? ShadowDialog.getLatestDialog() : null);
            AppStartTest.assertNoNullShown(rules.getWindow().getDecorView());
            AppStartTest.tapOnScreen(rules.findViewById(ViewIds5.ivDialogVerifyTip));
            MaterialMatchFragment3 football = picker.firstFragment;
            await(() -> football.adapter.getData().size() < 3 ? null : football.recyclerView.findViewHolderForAdapterPosition(2));
            AppStartTest.assertNoNullShown(picker.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /**
     * The material tab's publish button: the picker lists the coming matches, the first is ticked
     * and sent on to the publish form, whose first play is chosen.
     */
    static UserPrivacyDialogActivity openForm(MaterialFragment material) throws Exception {
        DebugActivity picker = openPicker(material);
        MaterialMatchFragment3 football = picker.firstFragment;
        await(() -> football.adapter.getData().isEmpty() ? null : Boolean.TRUE);
        assertEquals("3002", String.valueOf(football.adapter.getData().get(0).getMatchId()));
        AppStartTest.tapOnScreen(await(() -> football.recyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(ResIds.select_box));
        AppStartTest.tapOnScreen(football.publishButton);
        UserPrivacyDialogActivity form = Robolectric.buildActivity(UserPrivacyDialogActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        await(() -> form.firstMatchView.getData());
        AppStartTest.tapOnScreen(form.firstMatchView.oddView.oddContainer.getChildAt(0));
        return form;
    }

    /** The material tab's publish button: the picker, in publish mode once the author is confirmed. */
    static DebugActivity openPicker(MaterialFragment material) throws Exception {
        AppStartTest.tapOnScreen(material.headerLayout.findViewById(R.id.header_publish_layout));
        DebugActivity picker = Robolectric.buildActivity(DebugActivity.class, shadowOf(material.getActivity()).getNextStartedActivity()).setup().get();
        // Opened to publish, the picker enters publish mode itself once the author is confirmed.
        await(() -> picker.isPublishTipShown() ? Boolean.TRUE : null);
        return picker;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
