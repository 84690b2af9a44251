package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.user.ui.member.activity.MessageConversationEditActivity;
import com.fennevo.mobile.user.ui.member.bean.MemberDoneTaskBean;
import com.fennevo.mobile.user.ui.member.bean.MemberUnDoneTaskBean;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonArray;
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
 * A member checked in today opens the member page from the account tab: level 1's rights in their
 * rows, the day's check-in among the done tasks and the rest of the daily tasks still to do.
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
            JsonArray levelOne = server.store.find("memberLevels", "level", "1").getAsJsonArray("privileges");
            levelOne.add(right("Horn", "1"));
            levelOne.add(right("Gift discount", "5%"));
            // The missions, as the main screen asks for them at login, check the user in.
            MissionManager.getInstance().fetchMissionData();
            await(() -> server.store.markedIds("checkin", "1001").isEmpty() ? null : Boolean.TRUE);

            AppStartTest.tapOnScreen(((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(4));
            AccountFragment account = (AccountFragment) main.fragments.get(4);
            AppStartTest.tapOnScreen(account.memberEntry);
            Intent open = shadowOf(main).getNextStartedActivity();
            MessageConversationEditActivity page = Robolectric.buildActivity(MessageConversationEditActivity.class, open).setup().get();
            // Level 1's rights as its rows show them, two of them the test's own.
            RecyclerView rights = page.binding.secondaryList;
            NestedScrollView scroll = (NestedScrollView) rights.getParent().getParent();
            await(() -> rights.getChildCount() == 4 ? Boolean.TRUE : null);
            // Scrolled down to them, as a user does, they are on screen.
            scroll.scrollTo(0, rights.getTop());
            AppStartTest.await(() -> rights.getChildAt(3).getGlobalVisibleRect(new Rect()) ? Boolean.TRUE : null, 20);
            assertEquals("Badge V1", ((TextView) rights.getChildAt(0)).getText().toString());
            assertEquals("Horn 1", ((TextView) rights.getChildAt(2)).getText().toString());
            assertEquals("Gift discount 5%", ((TextView) rights.getChildAt(3)).getText().toString());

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

    private static JsonObject right(String name, String value) {
        JsonObject right = new JsonObject();
        right.addProperty("privilegeName", name);
        right.addProperty("privilegeValue", value);
        return right;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
