package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.user.ui.account.activity.BasicInfoQRActivity;

import com.fennevo.mobile.user.ui.account.activity.ChatWidgetsGuideActivity;
import com.fennevo.mobile.user.ui.account.activity.GroupSpaceActivity;
import com.fennevo.mobile.user.ui.account.activity.TransActivity;
import com.fennevo.mobile.user.ui.account.activity.VivoOutsideFeedActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * From the account info screen, reached from the account tab through the user's homepage, a user
 * picks avatars from the server's list and saves them, sets a new password, then changes the
 * mobile number with a code sent to the new one: the server stores both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ProfileEditJobTest {

    @Test
    public void anAvatarAndANewMobileAreStoredOnTheServer() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            // A user who has not changed the password yet (the test's input).
            server.store.find("users", "uid", "1001").addProperty("modifyPwd", "0");
            AppStartTest.logIn(server, "13800000001");
            // Two avatars of the test's own beside the seed's three.
            server.store.list("avatars").add("/avatar/own-1.png");
            server.store.list("avatars").add("/avatar/own-2.png");
            VivoOutsideFeedActivity info = openAccountInfo(main);

            // The avatar: its row opens the picker, an image's row is tapped and saved; then the other.
            for (int own = 1; own <= 2; own++) {
                AppStartTest.tapOnScreen(info.findViewById(ViewIds6.rl_avatar));
                TransActivity picker = Robolectric.buildActivity(TransActivity.class, AppStartTest.awaitStarted(info, TransActivity.class)).setup().get();
                RecyclerView rows = picker.findViewById(ViewIds6.rv_avatar_list);
                int row = 2 + own;
                await(() -> picker.iconAdapter.getData().size() == 5 ? Boolean.TRUE : null);
                rows.scrollToPosition(row);
                View avatarRow = await(() -> rows.findViewHolderForAdapterPosition(row) == null ? null : rows.findViewHolderForAdapterPosition(row).itemView);
                AppStartTest.tapOnScreen(avatarRow);
                AppStartTest.tapOnScreen(picker.saveButton);
                String avatar = "http://127.0.0.1:" + server.port() + "/avatar/own-" + own + ".png";
                await(() -> avatar.equals(server.store.find("users", "uid", "1001").get("img").getAsString()) ? Boolean.TRUE : null);
                await(() -> picker.isFinishing() ? Boolean.TRUE : null);
            }

            // The password: a code sent to the number and a new password set; the row then reads
            // as modified.
            AppStartTest.tapOnScreen(info.findViewById(ViewIds6.stv_password));
            GroupSpaceActivity password = Robolectric.buildActivity(GroupSpaceActivity.class, AppStartTest.awaitStarted(info, GroupSpaceActivity.class)).setup().get();
            String loginCode = server.store.issuedCode("13800000001");
            AppStartTest.tapOnScreen(password.findViewById(IdRes4.send_code_text));
            String passwordCode = await(() -> java.util.Objects.equals(loginCode, server.store.issuedCode("13800000001")) ? null : server.store.issuedCode("13800000001"));
            ((TextView) password.findViewById(IdRes4.code_edit)).setText(passwordCode);
            ((TextView) password.findViewById(IdRes4.password_edit)).setText("654321");
            AppStartTest.tapOnScreen(password.findViewById(IdRes4.submit_button));
            await(() -> password.isFinishing() ? Boolean.TRUE : null);
            assertEquals(info.getString(StringRes2.password_modified_label), ((TextView) info.passwordRow.getChildAt(0)).getText().toString());

            // The mobile: a code is sent to the new number, typed in and confirmed.
            AppStartTest.tapOnScreen(info.findViewById(ViewIds6.stv_mobile));
            ChatWidgetsGuideActivity mobile = Robolectric.buildActivity(ChatWidgetsGuideActivity.class, AppStartTest.awaitStarted(info, ChatWidgetsGuideActivity.class)).setup().get();
            // The area code opens the country picker.
            AppStartTest.tapOnScreen(mobile.areaCodeView);
            assertTrue(mobile.areaPicker.isShowing());
            mobile.areaPicker.dismiss();
            mobile.mobileInput.setText("13900000009");
            AppStartTest.tapOnScreen(mobile.sendCodeView);
            String code = await(() -> server.store.issuedCode("13900000009"));
            mobile.codeInput.setText(code);
            AppStartTest.tapOnScreen(mobile.findViewById(ViewIds6.d0m));
            await(() -> mobile.isFinishing() ? Boolean.TRUE : null);
            assertEquals("13900000009", server.store.find("users", "uid", "1001").get("mobile").getAsString());
            assertEquals("13900000009", UserSession.getUserInfo().getMobile());
        } finally {
            server.stop();
        }
    }

    /** The account tab's avatar opens the user's homepage, whose edit button opens the account info screen. */
    static VivoOutsideFeedActivity openAccountInfo(GroupChatBubblePublishActivity main) throws Exception {
        AccountFragment account = AccountJobTest.openAccountTab(main);
        AppStartTest.tapOnScreen(account.avatarView);
        BasicInfoQRActivity home = Robolectric.buildActivity(BasicInfoQRActivity.class, AppStartTest.awaitStarted(main, BasicInfoQRActivity.class)).setup().get();
        await(() -> home.personalInfo);
        AppStartTest.tapOnScreen(home.roomButton);
        return Robolectric.buildActivity(VivoOutsideFeedActivity.class, AppStartTest.awaitStarted(home, VivoOutsideFeedActivity.class)).setup().get();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
