package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd2.view.ui.activity.UserPrivacyDialogActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * A logged-in author publishes a free prediction from the material tab's form, confirming it goes
 * out free; the tab's list, reloaded on the publish, shows it first, under the author.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PredictionJobTest {

    @Test
    public void aPublishedPredictionLeadsThePredictionsList() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000002", 3);
            UserPrivacyDialogActivity form = PublishTipJobTest.openForm(material);
            form.titleInput.setText("Home side to win the derby");
            form.reasonInput.setText("The home side has won its last five at home and the visitors miss two defenders.");
            // No price picked: the form asks, and the prediction goes out free once confirmed.
            AppStartTest.tapOnScreen(form.submitButton);
            Dialog free = await(ShadowDialog::getLatestDialog);
            AppStartTest.tapOnScreen(free.findViewById(ViewIds3.tv_dialog_confirm));
            String published = await(() -> shadowOf(form).getNextStartedActivity()).getStringExtra("MTL_ID");
            assertEquals("0", server.store.find("prophecies", "id", published).get("price").getAsString());

            MaterialListFragment tips = (MaterialListFragment) material.mFragments.get(0);
            await(() -> tips.adapter.getData().isEmpty() || !published.equals(tips.adapter.getData().get(0).getId()) ? null : Boolean.TRUE);
            TipsHomeJobTest.drag(material.getActivity().getWindow().getDecorView(), 600, 2400, 200);
            TextView author = await(() -> tips.recyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.material_author_name);
            assertEquals("Harbor Coach", author.getText().toString());
            assertTrue(author.isShown() && author.getHeight() > 0);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
