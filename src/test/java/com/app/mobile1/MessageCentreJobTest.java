package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.user.data.MessageInfo;
import com.fennevo.mobile.user.ui.account.activity.LiveSeResActivity;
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
 * A logged-in user sees the unread message count on the account tab and opens the message centre
 * from it: the messages are marked read, and the likes, replies and system tabs list the user's
 * messages of each kind, a tap opening the post; the account tab's count then drops to none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MessageCentreJobTest {

    @Test
    public void theMessageCentreListsEachKindAndOpeningItClearsTheUnreadCount() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");

            // The account tab counts the user's three unread messages, with the badge shown.
            AccountFragment account = AccountJobTest.openAccountTab(main);
            await(() -> account.inviteCountView != null && "3".contentEquals(account.inviteCountView.getText()) ? Boolean.TRUE : null);
            await(() -> account.messageBadge.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);

            // Tapping the count opens the message centre and marks every message read.
            AppStartTest.tapOnScreen(account.inviteCountView);
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(LiveSeResActivity.class.getName(), open.getComponent().getClassName());
            await(() -> server.store.markedIds("read", 1001).size() == 3 ? Boolean.TRUE : null);
            await(() -> account.messageBadge.getVisibility() == View.GONE ? Boolean.TRUE : null);

            LiveSeResActivity centre = Robolectric.buildActivity(LiveSeResActivity.class, open).setup().get();
            TabFragmentPagerAdapter tabs = (TabFragmentPagerAdapter) centre.viewPager.getAdapter();
            assertEquals(3, tabs.getCount());
            assertEquals("Harbor Coach", await(() -> onlyMessage(tabs, 0)).getNickName());
            assertEquals("Meadow Writer", await(() -> onlyMessage(tabs, 1)).getNickName());
            assertEquals("System", await(() -> onlyMessage(tabs, 2)).getNickName());

            // The reply's row shows who replied and what, the like's who liked; a tap opens the post.
            AppStartTest.tapOnScreen(centre.tabLayout.getTitleView(1));
            MessageListFragment replies = (MessageListFragment) tabs.getItem(1);
            View row = await(() -> replies.adapter.getViewByPosition(replies.recyclerView, 0, ViewIds6.layout_content));
            assertEquals("Meadow Writer 回复我: Agreed!", ((TextView) replies.adapter.getViewByPosition(replies.recyclerView, 0, ViewIds6.tv_reply_me)).getText().toString());
            MessageListFragment likes = (MessageListFragment) tabs.getItem(0);
            assertEquals("Harbor Coach 赞了我  ", ((TextView) likes.adapter.getViewByPosition(likes.recyclerView, 0, ViewIds6.tv_reply_me)).getText().toString());
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> row));
            Intent post = shadowOf(centre).getNextStartedActivity();
            assertEquals(RecommendPlayerActivity.class.getName(), post.getComponent().getClassName());
            assertEquals("7001", post.getStringExtra("topicId"));

            // Back on the account tab, its counts reload: nothing is left unread.
            account.onResumeLoad();
            await(() -> "0".contentEquals(account.inviteCountView.getText()) ? Boolean.TRUE : null);
            assertEquals(View.GONE, account.messageBadge.getVisibility());
        } finally {
            server.stop();
        }
    }

    /**
     * The replies tab shows the user's own reply on the row of each message that has one, a post's
     * and an article's, and none on a row without one: three reply messages of the test's own to
     * user 1003, newest first.
     */
    @Test
    public void aReplyRowShowsTheUsersOwnReply() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String[][] own = {{"7003", "My take on the training tips"}, {"8387", "My take on the article"}, {"7003", ""}};
            for (int m = 0; m < own.length; m++) {
                JsonObject message = server.store.add("messages", server.store.find("messages", "msgId", "8001").deepCopy());
                message.addProperty("id", own[m][0]);
                message.addProperty("msgId", "8" + own[m][0] + m);
                message.addProperty("toUserId", 1003);
                message.addProperty("meReply", own[m][1]);
                message.addProperty("createTime", String.valueOf(1765720000000L - m));
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000003");
            AccountFragment account = AccountJobTest.openAccountTab(main);
            AppStartTest.tapOnScreen(await(() -> account.inviteCountView != null && "3".contentEquals(account.inviteCountView.getText()) ? account.inviteCountView : null));
            LiveSeResActivity centre = Robolectric.buildActivity(LiveSeResActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            AppStartTest.tapOnScreen(centre.tabLayout.getTitleView(1));
            MessageListFragment replies = (MessageListFragment) ((TabFragmentPagerAdapter) centre.viewPager.getAdapter()).getItem(1);
            for (int m = 0; m < own.length; m++) {
                int row = m;
                TextView meReply = await(() -> (TextView) replies.adapter.getViewByPosition(replies.recyclerView, row, ViewIds6.tv_me_reply));
                if (own[m][1].isEmpty()) {
                    assertEquals(View.GONE, meReply.getVisibility());
                } else {
                    assertEquals(own[m][1], AppStartTest.shown(() -> meReply).getText().toString());
                }
            }
        } finally {
            server.stop();
        }
    }

    /** The one message a tab lists, once its list has loaded. */
    private static MessageInfo.MessageBean onlyMessage(TabFragmentPagerAdapter tabs, int tab) {
        MessageListFragment list = (MessageListFragment) tabs.getItem(tab);
        List<?> rows = list.adapter == null ? null : list.adapter.getData();
        return rows != null && rows.size() == 1 ? (MessageInfo.MessageBean) rows.get(0) : null;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
