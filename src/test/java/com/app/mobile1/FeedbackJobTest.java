package com.app.mobile1;

import static org.junit.Assert.assertEquals;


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
            // Two question types of the test's own after the seed's three.
            catalog(server, 91, "Payments", 4);
            catalog(server, 92, "Predictions", 5);
            // No entry of the account tab or its settings opens the feedback page (the FAQ entry
            // opens the same screen as type 1): the test starts it as its type 2 means.
            PrivacySettingsActivity.startWithType(main, 2);
            PrivacySettingsActivity page = Robolectric.buildActivity(PrivacySettingsActivity.class, AppStartTest.awaitStarted(main, PrivacySettingsActivity.class)).setup().get();
            ViewPager pager = page.findViewById(ViewIds6.view_pager);
            ReportFeedbackFragment form = (ReportFeedbackFragment) ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(0);
            await(() -> form.catalogRecycler.getChildCount() == 5 ? Boolean.TRUE : null);
            assertEquals("Account", form.catalogAdapter.getData().get(0).getCatalogName());

            // A type of the test's own picked and only blanks written: the form refuses it.
            AppStartTest.tapOnScreen(form.catalogRecycler.getChildAt(4));
            form.contentEdit.setText("   ");
            AppStartTest.tapOnScreen(form.submitButton);
            assertEquals(0, feedbacks(server).size());

            form.contentEdit.setText("The live room froze twice");
            AppStartTest.tapOnScreen(form.submitButton);
            JsonObject report = await(() -> feedbacks(server).size() == 1 ? feedbacks(server).get(0) : null);
            // The one report is the written one, of the type picked: the blank never went out.
            assertEquals("The live room froze twice", report.getAsJsonObject("params").get("content").getAsString());
            assertEquals("[92]", report.getAsJsonObject("params").get("typeIds").getAsString());
            assertEquals(1, feedbacks(server).size());
        } finally {
            server.stop();
        }
    }

    private static void catalog(ApiServer server, int id, String name, int sort) {
        JsonObject type = new JsonObject();
        type.addProperty("id", id);
        type.addProperty("catalogName", name);
        type.addProperty("sort", sort);
        type.addProperty("display", 1);
        server.store.add("feedbackCatalog", type);
    }

    private static List<JsonObject> feedbacks(ApiServer server) {
        return server.store.where("reports", r -> "/account/report".equals(r.get("path").getAsString()));
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
