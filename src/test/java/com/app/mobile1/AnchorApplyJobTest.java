package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.fennevo.mobile.R;
import com.fennevo.mobile.main.anchor.activity.DslJsonEditActivity;
import com.fennevo.mobile.main.anchor.activity.ThemeSelectActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The live tab's apply entry: a user whose application was refused sees its state and reason,
 * and applying again opens the application form, served by the stand-in, which its back icon closes;
 * in the night theme the form is asked for dark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class AnchorApplyJobTest {

    @Test
    public void theApplyEntryShowsTheApplicationAndOpensTheForm() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            GroupChatBubblePublishActivity main = Robolectric.buildActivity(GroupChatBubblePublishActivity.class).setup().get();
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(2));
            NewLiveMainFragment live = (NewLiveMainFragment) main.fragments.get(2);
            AppStartTest.tapOnScreen(live.decorGif);
            Intent opened = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(ThemeSelectActivity.class.getName(), opened.getComponent().getClassName());
            ThemeSelectActivity state = Robolectric.buildActivity(ThemeSelectActivity.class, opened).setup().get();
            await(() -> state.resultMessage.getText().toString().contains("photo unclear") ? Boolean.TRUE : null);

            AppStartTest.tapOnScreen(state.reapplyButton);
            Intent form = await(() -> shadowOf(state).getNextStartedActivity());
            assertEquals(DslJsonEditActivity.class.getName(), form.getComponent().getClassName());
            String url = form.getStringExtra("KEY_WEB_URL");
            assertTrue(url, url.endsWith("/PendingAnchor"));
            assertTrue(EventPageJobTest.fetchPage(server, url).contains("<form"));
            DslJsonEditActivity page = Robolectric.buildActivity(DslJsonEditActivity.class, form).setup().get();
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> page.backView));
            assertTrue(page.isFinishing());

            // With the night theme picked on the account tab, applying again asks for the form's dark page.
            AccountFragment account = AccountJobTest.openAccountTab(main);
            AppStartTest.tapOnScreen(account.themeIcon);
            ThemeSwitchDialog sheet = await(() -> account.themeDialog != null && account.themeDialog.getView() != null ? account.themeDialog : null);
            AppStartTest.tapOnScreen(sheet.getView().findViewById(ViewIds6.theme_night));
            AppStartTest.tapOnScreen(state.reapplyButton);
            String night = await(() -> shadowOf(state).getNextStartedActivity()).getStringExtra("KEY_WEB_URL");
            assertTrue(night, night.endsWith("/PendingAnchor?theme=dark"));
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
