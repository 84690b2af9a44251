package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile.common.activity.SearchAgentPageActivity;
import com.fennevo.mobile.mission.AdPrivacySettingActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * A user logs in with an SMS code; the main screen asks for the missions, which checks the user in
 * for the day, and opens the check-in page with the seven days and the first one done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class CheckInJobTest {

    @Test
    public void theCheckInPageOpensAfterLoginWithTheDayCheckedIn() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserLoginActivity login = AppStartTest.openLogin(main);
            login.phoneInput.setText("13800000002");
            AppStartTest.tapOnScreen(login.sendCodeView);
            String code = await(() -> server.store.issuedCode("13800000002"));
            login.codeEditText.setText(code);
            AppStartTest.tapOnScreen(login.agreementCheckBox);
            AppStartTest.tapOnScreen(login.loginButton);

            Intent open = await(() -> {
                Intent started = shadowOf(main).getNextStartedActivity();
                return started != null && SearchAgentPageActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
            });
            assertTrue(server.store.marked("checkin", "1002", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

            SearchAgentPageActivity page = Robolectric.buildActivity(SearchAgentPageActivity.class, open).setup().get();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            View first = dialog.findViewById(ViewIds3.ll_day_one);
            assertEquals(View.VISIBLE, dialog.findViewById(ViewIds3.iv_day_one_done).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(ViewIds3.iv_day_two_done).getVisibility());
            assertEquals("+10", ((TextView) first.findViewById(ViewIds3.tv_day_reward)).getText().toString());

            // 关闭 closes the page with its dialog; opened again, 任务中心 opens the tasks page.
            TextView close = dialog.findViewById(ViewIds3.tv_mission_close);
            assertEquals("关闭", close.getText().toString());
            AppStartTest.tapOnScreen(close);
            assertTrue(page.isFinishing());
            SearchAgentPageActivity again = Robolectric.buildActivity(SearchAgentPageActivity.class, open).setup().get();
            ViewGroup tasks = ShadowDialog.getLatestDialog().findViewById(ViewIds3.ll_mission_privacy);
            assertEquals("任务中心", ((TextView) tasks.getChildAt(0)).getText().toString());
            AppStartTest.tapOnScreen(tasks);
            AppStartTest.awaitStarted(again, AdPrivacySettingActivity.class);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
