package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd2.view.ui.activity.DebugActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.ReLoginActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A user with no authentication yet fills in the special authentication form, gets an SMS code
 * through the captcha, and submits it with an ID photo: the record is stored and the screen shows
 * it under review.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class SpecialAuthJobTest {

    @Test
    public void aSubmittedAuthenticationIsStoredUnderReview() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // The material tab's publish entry, then the match picker's publish button, which sends
            // a user who is no tips author to the special authentication.
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(3));
            MaterialFragment material = (MaterialFragment) main.fragments.get(3);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> material.headerLayout == null ? null : material.headerLayout.findViewById(R.id.header_publish_layout)));
            DebugActivity picker = Robolectric.buildActivity(DebugActivity.class, AppStartTest.awaitStarted(main, DebugActivity.class)).setup().get();
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> picker.publishButton));
            await(() -> picker.materialStatus >= 0 ? Boolean.TRUE : null);
            AppStartTest.tapOnScreen(picker.publishButton);
            ReLoginActivity auth = Robolectric.buildActivity(ReLoginActivity.class, AppStartTest.awaitStarted(picker, ReLoginActivity.class)).setup().get();
            await(() -> auth.refreshLayout.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
            auth.nameEdit.setText("Lin Hai");
            auth.idCardEdit.setText("11010519491231002X");
            // The picker's answer for the ID photo.
            File photo = File.createTempFile("id-photo", ".png");
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            ArrayList<String> picked = new ArrayList<>(List.of(photo.getPath()));
            auth.setIdPhoto(picked);
            if (auth.phoneEdit.getText().toString().isEmpty()) {
                auth.phoneEdit.setText("13800000001");
            }

            AppStartTest.tapOnScreen(AppStartTest.shown(() -> auth.getCodeView));
            String code = await(() -> server.store.issuedCode("13800000001"));
            auth.codeEdit.setText(code);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> auth.submitButton));

            await(() -> auth.statusLayout.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
            assertEquals(auth.getString(StringRes6.reviewing), auth.statusText.getText().toString());
            JsonObject review = server.store.list("specialReviews").get(0).getAsJsonObject();
            assertEquals("Lin Hai", review.get("name").getAsString());
            assertEquals(0, review.get("reviewStatus").getAsInt());
            assertEquals(1001, review.get("userId").getAsLong());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
