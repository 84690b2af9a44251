package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.user.ui.account.activity.PrivacySettingsActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The feedback page (type 2, as PrivacySettingsActivity.startWithType builds it) lists the
 * server's question types; a blank feedback is refused on the form, a written one is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class FeedbackJobTest {

    @Test
    public void aWrittenFeedbackIsSentAndABlankOneRefused() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            PrivacySettingsActivity.startWithType(main, 2);
            Intent open = shadowOf(main).getNextStartedActivity();
            PrivacySettingsActivity page = Robolectric.buildActivity(PrivacySettingsActivity.class, open).setup().get();
            ViewPager pager = page.findViewById(ViewIds6.view_pager);
            ReportFeedbackFragment form = (ReportFeedbackFragment) ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(0);
            await(() -> form.catalogAdapter.getData().size() == 3 ? Boolean.TRUE : null);
            assertEquals("Account", form.catalogAdapter.getData().get(0).getCatalogName());

            // A type picked and only blanks written: the form refuses it.
            form.catalogAdapter.getOnItemClickListener().onItemClick(form.catalogAdapter, null, 0);
            form.contentEdit.setText("   ");
            form.submitButton.performClick();
            assertEquals(0, feedbacks(server).size());

            form.contentEdit.setText("The live room froze twice");
            form.submitButton.performClick();
            JsonObject report = await(() -> feedbacks(server).size() == 1 ? feedbacks(server).get(0) : null);
            // The one report is the written one: the blank never went out.
            assertEquals("The live room froze twice", report.getAsJsonObject("params").get("content").getAsString());
            assertEquals(1, feedbacks(server).size());
        } finally {
            server.stop();
        }
    }

    private static List<JsonObject> feedbacks(ApiServer server) {
        return server.store.where("reports", r -> "/account/report".equals(r.get("path").getAsString()));
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
