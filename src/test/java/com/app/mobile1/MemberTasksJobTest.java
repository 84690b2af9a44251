package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile.mission.MissionAddFriendDialog;
import com.fennevo.mobile.user.ui.account.activity.GamingRankNavActivity;
import com.fennevo.mobile.mission.AdPrivacySettingActivity;
import com.fennevo.mobile.user.ui.member.activity.MessageConversationEditActivity;
import com.fennevo.mobile.user.ui.member.bean.MemberDoneTaskBean;
import com.fennevo.mobile.user.ui.member.bean.MemberUnDoneTaskBean;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
 * A member checked in today opens the member page from the account tab: level 1's rights in their
 * rows, the day's check-in among the done tasks and the rest of the daily tasks still to do; the
 * tasks that a room watched and a first post finish; the task centre's two flows.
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

            MessageConversationEditActivity page = memberPage(main);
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

            MemberTaskFragment tasks = tasks(page);
            List<MemberDoneTaskBean> done = await(() -> tasks.doneAdapter.getData().isEmpty() ? null : tasks.doneAdapter.getData());
            assertEquals("Daily check-in", done.get(0).getTaskName());
            List<MemberUnDoneTaskBean.DailyTaskDetailListBean> daily = await(() -> tasks.taskGroups.get("每日任务"));
            assertEquals(1, daily.size());
            assertEquals("Watch a live room", daily.get(0).getTaskName());
        } finally {
            server.stop();
        }
    }

    /**
     * A user of the test's own watches anchor 501's room until its heartbeat reports the watch
     * task's 30 s, and publishes a first post: both tasks are among the done ones and no longer
     * to do. Another user of the test's own, who did neither, still has both to do.
     */
    @Test
    public void watchingARoomAndAFirstPostFinishTheirTasks() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownUser(server, 1101);
            ownUser(server, 1102);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800001101");
            LiveCategoryJobTest.openFootballRoom(main);
            AppStartTest.await(() -> server.store.find("watches", "second", "30000"), 60);
            CommunityFeedJobTest.openCommunity(main);
            CommunityPostJobTest.publish(server, main, 1, "My very first post");

            MemberTaskFragment watcher = tasks(memberPage(main));
            assertEquals(List.of("Daily check-in", "Watch a live room", "First post"), await(() -> doneRows(watcher)));
            assertEquals(List.of(), await(() -> watcher.taskGroups.get("每日任务")));
            assertEquals(List.of(), watcher.taskGroups.get("新手任务"));

            AppStartTest.logIn(server, "13800001102");
            MemberTaskFragment other = tasks(memberPage(main));
            assertEquals(List.of("Daily check-in"), await(() -> doneRows(other)));
            assertEquals("Watch a live room", await(() -> other.taskGroups.get("每日任务")).get(0).getTaskName());
            assertEquals("First post", other.taskGroups.get("新手任务").get(0).getTaskName());
        } finally {
            server.stop();
        }
    }

    /**
     * Two tasks of the test's own, one of each flow, in the task centre that the account tab's
     * tasks entry opens: its first tab lists the first steps' cash tasks, a first post to do; its
     * second, by a tap on its title, the daily ones, the user's check-in of today done.
     */
    @Test
    public void theTaskCentreListsEachFlowsTasksWithTheUsersProgress() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownUser(server, 1101);
            server.store.add("taskConfigs", taskConfig("first-post", "1", "Post in a circle", "3"));
            server.store.add("taskConfigs", taskConfig("checkin", "2", "Check in today", "2"));
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800001101");
            AdPrivacySettingActivity centre = taskCentre(main);

            MatchListFragment3 first = (MatchListFragment3) centre.fragments.get(0);
            assertEquals(List.of("Publish a first post(0/1) 去完成", "Post in a circle(0/1) 去完成"), await(() -> rows(first.list1)));
            AppStartTest.tapOnScreen(BasketballListJobTest.tab(centre.tabLayout, 1));
            MatchListFragment3 daily = (MatchListFragment3) centre.fragments.get(1);
            assertEquals(List.of("Check in(1/1) 已完成", "Watch a live room(0/1) 去完成", "Check in today(1/1) 已完成"), await(() -> rows(daily.list2)));
        } finally {
            server.stop();
        }
    }

    /**
     * Two tasks of the test's own of each kind, one in each flow, each 去完成 tapped in the task
     * centre as the account tab opens it: a done task's 已完成 goes nowhere; an invite task opens
     * the add-friend dialog, whose link, copied, is the user's invite link as a short link; the
     * scores, news and community tasks (business types 1, 2, 4) and a watch task of a group that
     * picks no anchor show their main tabs (the community is on the news tab); a watch task of a
     * group that picks one shows the live tab and opens the room of an anchor on air, the test's
     * own; a withdrawal task opens the wallet.
     */
    @Test
    public void eachTasksGoToGoesWhereItsKindSends() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownUser(server, 1101);
            LiveRoomJobTest.ownRoom(server, "531", 9031, 900);
            LiveRoomJobTest.ownRoom(server, "532", 9032, 800);
            // The seed's anchors off air, the test's own on air.
            server.store.find("anchors", "anchorId", "501").addProperty("liveStatus", "0");
            server.store.find("anchors", "anchorId", "502").addProperty("liveStatus", "0");
            // The groups that pick an anchor differ by flow; 3 is the seed's watch task's in the second.
            String[] anchorGroups = {"3", "8"};
            for (String flow : new String[]{"1", "2"}) {
                for (String[] kind : new String[][]{{"Done", "5", "25"}, {"Invite", "6", "15"}, {"Scores", "1", "21"}, {"News", "2", "22"},
                        {"Community", "4", "23"}, {"Live", "3", "24"}, {"Anchor", "3", anchorGroups[Integer.parseInt(flow) - 1]}, {"Wallet", "6", "5"}}) {
                    JsonObject task = taskConfig(kind[0].equals("Done") ? "checkin" : "to-do", flow, kind[0] + " " + flow, "3");
                    task.addProperty("businessTypeId", kind[1]);
                    task.addProperty("groupType", kind[2]);
                    server.store.add("taskConfigs", task);
                }
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800001101");
            String link = "http://127.0.0.1:" + server.port() + "/invite/1101";
            for (String flow : new String[]{"1", "2"}) {
                AdPrivacySettingActivity centre = goTo(main, flow, "Done");
                AppStartTest.settle(main.getWindow().getDecorView());
                assertEquals(4, main.tabSelector.getCurrentSelected());
                assertEquals(null, shadowOf(centre).getNextStartedActivity());
                assertFalse(centre.isFinishing() || centre.addFriendDialog.isShowing());

                AppStartTest.tapOnScreen(row(centre, flow, "Invite").findViewById(ViewIds3.goButton));
                MissionAddFriendDialog invite = await(() -> centre.addFriendDialog.isShowing() ? centre.addFriendDialog : null);
                await(() -> invite.qrBitmap);
                AppStartTest.tapOnScreen(invite.shareButton);
                String shortUrl = ((ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
                assertEquals("http://127.0.0.1:" + server.port() + "/s/" + server.store.find("shortUrls", "url", link).get("code").getAsString(), shortUrl);
                AppStartTest.tapOnScreen(invite.closeButton);

                String[] tabs = {"Scores", "News", "Community", "Live"};
                int[] shown = {0, 1, 1, 2};
                for (int i = 0; i < tabs.length; i++) {
                    int index = shown[i];
                    AdPrivacySettingActivity left = goTo(main, flow, tabs[i]);
                    await(() -> left.isFinishing() && main.tabSelector.getCurrentSelected() == index ? Boolean.TRUE : null);
                }

                goTo(main, flow, "Anchor");
                Intent room = AppStartTest.awaitStarted(main, GroupChainCreateActivity.class);
                String anchorId = ((LiveParams) room.getSerializableExtra(BundleUtil.KEY_PARAMS)).getAnchorId();
                assertTrue(anchorId, anchorId.equals("531") || anchorId.equals("532"));
                assertEquals(2, main.tabSelector.getCurrentSelected());

                AdPrivacySettingActivity wallet = goTo(main, flow, "Wallet");
                AppStartTest.awaitStarted(wallet, GamingRankNavActivity.class);
                assertTrue(wallet.isFinishing());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Nineteen task groups of the test's own in each flow, more than its page shows: the flow's
     * last row, swiped up into view, takes its 去完成's tap to the scores tab.
     */
    @Test
    public void eachFlowsLastTaskScrollsIntoViewAndGoes() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownUser(server, 1101);
            for (String flow : new String[]{"1", "2"}) {
                for (int i = 1; i <= 19; i++) {
                    server.store.add("taskConfigs", taskConfig("to-do", flow, "Scores " + flow + "." + i, "2")).addProperty("businessTypeId", "1");
                }
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800001101");
            for (String flow : new String[]{"1", "2"}) {
                AdPrivacySettingActivity centre = taskCentre(main);
                if (flow.equals("2")) {
                    AppStartTest.tapOnScreen(BasketballListJobTest.tab(centre.tabLayout, 1));
                }
                ViewGroup list = ((MatchListFragment3) centre.fragments.get(Integer.parseInt(flow) - 1)).list2;
                View last = await(() -> rows(list) != null && rows(list).get(list.getChildCount() - 1).startsWith("Scores " + flow + ".19(")
                        ? list.getChildAt(list.getChildCount() - 1) : null);
                AppStartTest.settle(centre.getWindow().getDecorView());
                assertFalse(LeagueJobTest.whole(last));
                assertEquals(List.of("去完成"), LeagueJobTest.reached(last.findViewById(ViewIds3.goButton)));
                AppStartTest.tapOnScreen(last.findViewById(ViewIds3.goButton));
                await(() -> centre.isFinishing() && main.tabSelector.getCurrentSelected() == 0 ? Boolean.TRUE : null);
            }
        } finally {
            server.stop();
        }
    }

    /** The task centre as the account tab's tasks entry opens it, a second after the last tap on it. */
    private static AdPrivacySettingActivity taskCentre(GroupChatBubblePublishActivity main) throws Exception {
        AppStartTest.settle(main.getWindow().getDecorView());
        AppStartTest.tapOnScreen(accountTab(main).getView().findViewById(IdRes4.vvl));
        return Robolectric.buildActivity(AdPrivacySettingActivity.class,
                AppStartTest.awaitStarted(main, AdPrivacySettingActivity.class)).setup().get();
    }

    /** The task centre opened, the flow's tab picked by a tap on its title, and the named task's 去完成 tapped. */
    private static AdPrivacySettingActivity goTo(GroupChatBubblePublishActivity main, String flow, String task) throws Exception {
        AdPrivacySettingActivity centre = taskCentre(main);
        if (flow.equals("2")) {
            AppStartTest.tapOnScreen(BasketballListJobTest.tab(centre.tabLayout, 1));
        }
        AppStartTest.tapOnScreen(row(centre, flow, task).findViewById(ViewIds3.goButton));
        return centre;
    }

    /** The flow's row of the task of the test's own, once shown. */
    private static View row(AdPrivacySettingActivity centre, String flow, String task) throws Exception {
        ViewGroup list = ((MatchListFragment3) centre.fragments.get(Integer.parseInt(flow) - 1)).list1;
        return AppStartTest.shown(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                String title = ((TextView) list.getChildAt(i).findViewById(ViewIds3.titleText)).getText().toString();
                if (title.startsWith(task + " " + flow + "(")) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
    }

    /** The account tab, shown by a tap on its place. */
    private static AccountFragment accountTab(GroupChatBubblePublishActivity main) {
        AppStartTest.tapOnScreen(((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(4));
        return (AccountFragment) main.fragments.get(4);
    }

    /** The account tab's member entry, tapped: the member page. */
    private static MessageConversationEditActivity memberPage(GroupChatBubblePublishActivity main) throws Exception {
        AppStartTest.tapOnScreen(accountTab(main).memberEntry);
        Intent open = AppStartTest.awaitStarted(main, MessageConversationEditActivity.class);
        return Robolectric.buildActivity(MessageConversationEditActivity.class, open).setup().get();
    }

    private static MemberTaskFragment tasks(MessageConversationEditActivity page) {
        return (MemberTaskFragment) page.getSupportFragmentManager().findFragmentById(IdRes4.fragment_member_task);
    }

    /** The done tasks' names as their rows show them, once shown. */
    private static List<String> doneRows(MemberTaskFragment tasks) {
        RecyclerView list = tasks.binding.rvDoneTasks;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(MemberViewIds.tv_task_name)).getText().toString());
        }
        return names.isEmpty() ? null : names;
    }

    /** A task list's rows as shown: the group's name and steps, and its button's word. */
    private static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(ViewIds3.titleText)).getText() + " " + ((TextView) row.findViewById(ViewIds3.goButton)).getText());
        }
        return rows.isEmpty() ? null : rows;
    }

    /** A member of the test's own, as seed user 1001 but with no post and its own number. */
    private static void ownUser(ApiServer server, int uid) {
        JsonObject user = server.store.find("users", "uid", "1001").deepCopy();
        user.addProperty("uid", uid);
        user.addProperty("mobile", "1380000" + uid);
        user.addProperty("nickName", "Member " + uid);
        server.store.add("users", user);
    }

    /** A task centre's task of the flow, in a group of its own, rewarding 2 of the reward type. */
    private static JsonObject taskConfig(String taskId, String flow, String name, String rewardType) {
        JsonObject task = new JsonObject();
        task.addProperty("taskId", taskId);
        task.addProperty("taskTypeId", flow);
        task.addProperty("groupType", name);
        task.addProperty("groupName", name);
        task.addProperty("businessTypeId", "5");
        task.addProperty("rewardTypeId", rewardType);
        task.addProperty("rewardAmount", "2");
        return task;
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
