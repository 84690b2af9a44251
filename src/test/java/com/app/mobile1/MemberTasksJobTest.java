package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.user.ui.member.activity.MessageConversationEditActivity;
import com.fennevo.mobile.user.ui.member.bean.MemberDoneTaskBean;
import com.fennevo.mobile.user.ui.member.bean.MemberUnDoneTaskBean;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A member checked in today opens the member page from the account tab: level 1's rights, the
 * day's check-in among the done tasks and the rest of the daily tasks still to do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MemberTasksJobTest {

    @Test
    public void theMemberPageShowsRightsAndTasks() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            // The missions, as the main screen asks for them at login, check the user in.
            MissionManager.getInstance().fetchMissionData();
            await(() -> server.store.markedIds("checkin", "1001").isEmpty() ? null : Boolean.TRUE);

            ((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(4).performClick();
            AccountFragment account = (AccountFragment) main.fragments.get(4);
            await(() -> account.memberEntry).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            MessageConversationEditActivity page = Robolectric.buildActivity(MessageConversationEditActivity.class, open).setup().get();
            await(() -> page.privilegeAdapter.getData().size() == 2 ? Boolean.TRUE : null);

            MemberTaskFragment tasks = (MemberTaskFragment) page.getSupportFragmentManager().findFragmentById(IdRes4.fragment_member_task);
            List<MemberDoneTaskBean> done = await(() -> tasks.doneAdapter.getData().isEmpty() ? null : tasks.doneAdapter.getData());
            assertEquals("Daily check-in", done.get(0).getTaskName());
            List<MemberUnDoneTaskBean.DailyTaskDetailListBean> daily = await(() -> tasks.taskGroups.get("每日任务"));
            assertEquals(1, daily.size());
            assertEquals("Watch a live room", daily.get(0).getTaskName());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
