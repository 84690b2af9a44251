package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fennevo.mobile.kqd2.view.ui.activity.InGalActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * A free tip reads whole once its author is followed; a paid one, with no balance, ends at the
 * recharge prompt and stays locked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ReadTipJobTest {

    @Test
    public void aFreeTipReadsWholeAndAPaidOneStaysUnpaid() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // A tip's row opens its detail as the list does.
            LoginChecker.openMaterial(main, "6001");
            InGalActivity free = Robolectric.buildActivity(InGalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            await(() -> free.materialDetail.getId());
            free.followLayout.performClick();
            await(() -> free.unlockedLayout.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
            assertEquals("The hosts have kept three clean sheets in a row.", free.reasonText.getText().toString());

            LoginChecker.openMaterial(main, "6004");
            InGalActivity paid = Robolectric.buildActivity(InGalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            await(() -> paid.materialDetail.getId());
            assertEquals("", paid.reasonText.getText().toString());
            paid.payButton.performClick();
            Dialog recharge = await(ShadowDialog::getLatestDialog);
            assertTrue(recharge.isShowing());
            assertEquals("", paid.reasonText.getText().toString());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
