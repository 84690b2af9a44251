package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd1.ui.auth.PlayDetailActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.DebugActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.ReLoginActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.utils.DoubleUtils;

import java.lang.reflect.Field;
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
 * it under review. A user whose review was rejected sees the resubmit button, which opens the form
 * filled from the record.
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
            AppStartTest.logIn(server, ownUser(server, 2101));
            ReLoginActivity auth = openReLogin(main);
            await(() -> auth.savedPhone);
            auth.nameEdit.setText("Lin Hai");
            auth.idCardEdit.setText("11010519491231002X");
            pickIdPhoto(auth.idImage);

            AppStartTest.tapOnScreen(AppStartTest.shown(() -> auth.getCodeView));
            auth.codeEdit.setText(await(() -> server.store.issuedCode("13900002101")));
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> auth.submitButton));

            assertEquals(auth.getString(StringRes6.reviewing), AppStartTest.shown(() -> auth.statusText).getText().toString());
            assertEquals(DrawableRes3.ic_reviewing, shadowOf(AppStartTest.shown(() -> auth.statusImage).getDrawable()).getCreatedFromResId());
            JsonObject review = server.store.list("specialReviews").get(0).getAsJsonObject();
            assertEquals("Lin Hai", review.get("name").getAsString());
            assertEquals(0, review.get("reviewStatus").getAsInt());
            assertEquals(2101, review.get("userId").getAsLong());

            // Another user, whose review was rejected, opens it again to resubmit.
            AppStartTest.logIn(server, ownUser(server, 2102));
            rejectedReview(server, 2102, 2, "Zhou Bo");
            ReLoginActivity again = openReLogin(main);
            AppStartTest.tapOnScreen(resubmit(() -> again.actionButton));
            assertEquals("Zhou Bo", AppStartTest.shown(() -> again.nameEdit).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The same two users on the form that the task page's author tab opens. */
    @Test
    public void theAuthorTabsAuthenticationShowsItsReviewState() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, ownUser(server, 2201));
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(4));
            PlayDetailActivity auth = openPlayDetail(main);
            await(() -> auth.mobileNumber);
            auth.nameEdit.setText("Lin Hai");
            auth.idCardEdit.setText("11010519491231002X");
            pickIdPhoto(auth.idImage);

            AppStartTest.tapOnScreen(AppStartTest.shown(() -> auth.getCodeButton));
            auth.codeEdit.setText(await(() -> server.store.issuedCode("13900002201")));
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> auth.submitButton));

            assertEquals(auth.getString(StringRes6.auth_reviewing), AppStartTest.shown(() -> auth.statusText).getText().toString());
            assertEquals(DrawableRes3.ic_auth_reviewing, shadowOf(AppStartTest.shown(() -> auth.statusImage).getDrawable()).getCreatedFromResId());
            JsonObject review = server.store.list("specialReviews").get(0).getAsJsonObject();
            assertEquals(2201, review.get("userId").getAsLong());
            assertEquals("1", review.get("type").getAsString());

            AppStartTest.logIn(server, ownUser(server, 2202));
            rejectedReview(server, 2202, 1, "Zhou Bo");
            PlayDetailActivity again = openPlayDetail(main);
            AppStartTest.tapOnScreen(resubmit(() -> again.editButton));
            assertEquals("Zhou Bo", AppStartTest.shown(() -> again.nameEdit).getText().toString());

            // The area code opens the country picker, whose confirmed country takes the code's
            // place; the country name beside it opens the picker too.
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> again.areaCodeText));
            assertTrue(again.areaPicker.isShowing());
            AppStartTest.tapOnScreen(((ViewGroup) ((ViewGroup) again.areaPicker.getContentView()).getChildAt(0)).getChildAt(1));
            assertEquals("+" + again.areaPicker.getCountryList().get(0).getStateCode(), again.areaCodeText.getText().toString());
            AppStartTest.tapOnScreen(again.areaNameText);
            assertTrue(again.areaPicker.isShowing());
        } finally {
            server.stop();
        }
    }

    /** The material tab's publish entry, then the match picker's publish button, which sends a user who is no tips author to the special authentication. */
    private static ReLoginActivity openReLogin(GroupChatBubblePublishActivity main) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(3));
        MaterialFragment material = (MaterialFragment) main.fragments.get(3);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> material.headerLayout == null ? null : material.headerLayout.findViewById(R.id.header_publish_layout)));
        DebugActivity picker = Robolectric.buildActivity(DebugActivity.class, AppStartTest.awaitStarted(main, DebugActivity.class)).setup().get();
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> picker.publishButton));
        await(() -> picker.materialStatus >= 0 ? Boolean.TRUE : null);
        AppStartTest.tapOnScreen(picker.publishButton);
        return Robolectric.buildActivity(ReLoginActivity.class, AppStartTest.awaitStarted(picker, ReLoginActivity.class)).setup().get();
    }

    /** The account tab's tasks entry, then the task page's author tab and its action, as ArticleEditorJobTest taps them. */
    private static PlayDetailActivity openPlayDetail(GroupChatBubblePublishActivity main) throws Exception {
        return Robolectric.buildActivity(PlayDetailActivity.class, ArticleEditorJobTest.openAuthorTask(main, PlayDetailActivity.class)).setup().get();
    }

    /** A user of the test's own, with a 139 number ending in the uid; the number. */
    private static String ownUser(ApiServer server, int uid) {
        String phone = "1390000" + uid;
        server.store.add("users", JsonParser.parseString("{\"uid\": " + uid + ", \"userName\": \"" + phone + "\", \"mobile\": \"" + phone
                + "\", \"areaNo\": \"86\", \"nickName\": \"Fan " + uid + "\", \"img\": \"\", \"balance\": \"0\"}").getAsJsonObject());
        return phone;
    }

    /** A rejected review of the user's, of the form's type, on record. */
    private static void rejectedReview(ApiServer server, int uid, int type, String name) {
        server.store.add("specialReviews", JsonParser.parseString("{\"id\": \"" + uid + "\", \"userId\": " + uid + ", \"type\": \"" + type
                + "\", \"name\": \"" + name + "\", \"idCard\": \"11010519491231002X\", \"idUrl\": \"http://127.0.0.1/id.png\", \"imgUrl\": \"\", \"phoneNum\": \"1390000"
                + uid + "\", \"reviewStatus\": 2}").getAsJsonObject());
    }

    /** The status's button once the record's review came, showing the resubmit word. */
    private static View resubmit(Callable<Button> button) throws Exception {
        Button shown = AppStartTest.shown(button);
        assertEquals(shown.getContext().getString(StringRes6.resubmit), shown.getText().toString());
        return shown;
    }

    /** The ID photo cell tapped, the album's answer a small PNG (8 px, the placeholder 48), and the cell showing it. */
    private static void pickIdPhoto(ImageView cell) throws Exception {
        // The album drops an opening within 600 ms of the last, which it keeps from the other
        // case on a clock that each case starts again; a user's tap comes well after it.
        Field lastOpening = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpening.setAccessible(true);
        lastOpening.setLong(null, 0);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> cell));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(CommunityPostJobTest.picture())));
        // The photo fades in over the placeholder: the fade's last layer is the photo.
        await(() -> cell.getDrawable() instanceof TransitionDrawable && ((TransitionDrawable) cell.getDrawable()).getDrawable(1) instanceof BitmapDrawable
                && ((BitmapDrawable) ((TransitionDrawable) cell.getDrawable()).getDrawable(1)).getBitmap().getWidth() == 8 ? cell : null);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
