package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.user.ui.account.activity.BasicInfoQRActivity;
import com.fennevo.mobile.user.ui.account.activity.MsgV2Activity;
import com.fennevo.mobile.user.ui.account.activity.PersonalizationTagMgrActivity;
import com.fennevo.mobile.user.ui.account.activity.SearchUsersActivity;
import com.fennevo.mobile.user.ui.account.activity.VivoOutsideFeedActivity;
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
 * A logged-in user opens the nickname editor from the account info screen, reached from the
 * account tab, and saves a new name; the server's user info and the account tab show it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class AccountJobTest {

    @Test
    public void aNewNicknameIsSavedAndShownOnTheAccountTab() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);

            UserInfo user = AppStartTest.logIn(server, "13800000001");

            // The account info screen's nickname row opens the editor; a new name typed and sent.
            VivoOutsideFeedActivity info = ProfileEditJobTest.openAccountInfo(main);
            AppStartTest.tapOnScreen(info.findViewById(ViewIds6.stv_nickname));
            MsgV2Activity editor = Robolectric.buildActivity(MsgV2Activity.class, AppStartTest.awaitStarted(info, MsgV2Activity.class)).setup().get();
            String name = "Goalkeeper9";
            ((EditText) editor.findViewById(ViewIds6.et_nickname)).setText(name);
            AppStartTest.tapOnScreen(editor.findViewById(ViewIds6.btn_submit));
            await(() -> editor.isFinishing() ? Boolean.TRUE : null);

            // The user read back from the server, as the account tab refreshes it, carries the name.
            AccountFragment account = (AccountFragment) main.fragments.get(4);
            UserInfo[] read = new UserInfo[1];
            account.repository.fetchUserInfoByIdQuery(user.getUid(), new ApiCallback<UserInfo>(main) {
                @Override
                public void onSuccess(UserInfo data) {
                    read[0] = data;
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
            assertEquals(name, await(() -> read[0]).getNickName());

            // The account tab shows the user's name.
            await(() -> account.nicknameView != null && name.contentEquals(account.nicknameView.getText()) ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    /**
     * The account tab's avatar of a user with no picture shows its placeholder and opens the user's
     * page; its settings icon opens the settings, whose log-out entry, confirmed, logs the user out.
     */
    @Test
    public void theSettingsIconLogsOut() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.find("users", "uid", "1002").remove("img");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            AccountFragment account = openAccountTab(main);
            assertNotNull(AppStartTest.shown(() -> account.avatarView).getDrawable());
            AppStartTest.tapOnScreen(account.avatarView);
            assertEquals("1002", AppStartTest.awaitStarted(main, BasicInfoQRActivity.class).getStringExtra("userId"));
            logOut(main, account);
        } finally {
            server.stop();
        }
    }

    /** An anchor's 财富等级 entry opens the wealth page, whose detail's 收起 hides the detail. */
    @Test
    public void theWealthEntryOpensTheAnchorsWealthPage() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000003");
            openAccountTab(main);
            await(UserSession::getUserAnchor);
            FavouritesJobTest.tapAccountEntry(main, "2");
            SearchUsersActivity wealth = Robolectric.buildActivity(SearchUsersActivity.class,
                    AppStartTest.awaitStarted(main, SearchUsersActivity.class)).setup().get();
            UserWealthFragment page = (UserWealthFragment) wealth.fragments.get(0);
            TextView hide = (TextView) AppStartTest.shown(() -> page.detailPanel);
            assertEquals("收起", hide.getText().toString());
            AppStartTest.tapOnScreen(hide);
            assertFalse(hide.isShown() || page.detailText.isShown());
        } finally {
            server.stop();
        }
    }

    /** The account tab's theme switch opens the theme sheet, whose night row, tapped, is kept and marked. */
    @Test
    public void theThemeSwitchPicksTheNightTheme() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AccountFragment account = openAccountTab(main);
            AppStartTest.tapOnScreen(account.themeIcon);
            ThemeSwitchDialog sheet = await(() -> account.themeDialog != null && account.themeDialog.getView() != null ? account.themeDialog : null);
            AppStartTest.tapOnScreen(sheet.getView().findViewById(ViewIds6.theme_night));
            assertEquals(ThemeMode.NIGHT, AppConfig.getInstance().getThemeMode());
            assertTrue(sheet.nightIcon.isSelected() && !sheet.dayIcon.isSelected());
        } finally {
            server.stop();
        }
    }

    /** The account tab tapped as a user does, once its page has scrolled into the window. */
    /** The account tab's settings icon, the settings' log-out entry and its confirm, tapped: the user is logged out and the settings close. */
    static void logOut(GroupChatBubblePublishActivity main, AccountFragment account) throws Exception {
        AppStartTest.tapOnScreen(account.tagSettingsIcon);
        PersonalizationTagMgrActivity settings = Robolectric.buildActivity(PersonalizationTagMgrActivity.class,
                AppStartTest.awaitStarted(main, PersonalizationTagMgrActivity.class)).setup().get();
        AppStartTest.tapOnScreen(settings.findViewById(ViewIds6.dze));
        CommonDialog confirm = await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog ? (CommonDialog) ShadowDialog.getLatestDialog() : null);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> confirm.confirmButton));
        await(() -> !UserSession.isLogin() && settings.isFinishing() ? Boolean.TRUE : null);
    }

    static AccountFragment openAccountTab(GroupChatBubblePublishActivity main) throws Exception {
        AppStartTest.tapOnScreen(((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(4));
        AccountFragment account = (AccountFragment) main.fragments.get(4);
        AppStartTest.shown(() -> account.getView());
        return account;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
