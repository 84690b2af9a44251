package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.AttentionEntity;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A logged-in user in an anchor's live room (anchor 501, room 9001): a chat message goes through
 * the server's word filter into the room and shows in the chat list as sent; following the anchor
 * from the room's title puts the anchor in the user's followed list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class LiveRoomJobTest {

    @Test
    public void aChatMessageReachesTheRoomAndShowsAsSent() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChainCreateActivity room = openRoomLoggedIn(server);
            UserInfo user = UserSession.getUserInfo();
            LiveChatFragment chat = await(() -> {
                for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                    if (f instanceof LiveChatFragment && ((LiveChatFragment) f).chatAdapter != null) {
                        return (LiveChatFragment) f;
                    }
                }
                return null;
            });

            AppStartTest.tapOnScreen(chat.inputHintText);
            chat.inputLayout.editText.append("What a save");
            AppStartTest.tapOnScreen(chat.inputLayout.findViewById(R.id.tv_send));

            JsonObject stored = await(() -> server.store.find("chat", "content", "What a save"));
            assertEquals(String.valueOf(user.getUid()), stored.get("userId").getAsString());
            assertEquals("9001", stored.get("chatRoomId").getAsString());
            ChatMsgBody shown = await(() -> {
                for (Object o : chat.chatAdapter.getData()) {
                    ChatMsgBody m = (ChatMsgBody) o;
                    if ("What a save".equals(m.getContent()) && m.getStatus() == 1) {
                        return m;
                    }
                }
                return null;
            });
            assertEquals(stored.get("rongMsgId").getAsString(), shown.getMsgUid());
        } finally {
            server.stop();
        }
    }

    @Test
    public void followingTheAnchorFromTheRoomListsThemAmongFollowedAnchors() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChainCreateActivity room = openRoomLoggedIn(server);
            UserInfo user = UserSession.getUserInfo();
            // The follow control beside the room's tabs, once the room's detail has loaded.
            await(() -> room.getSupportFragmentManager().findFragmentByTag(LiveRoomFragment.class.getName()));
            AppStartTest.tapOnScreen(room.findViewById(R.id.fl_follow));

            AttentionViewModel followed = new AttentionViewModel(RuntimeEnvironment.getApplication());
            List<AttentionEntity> anchors = await(() -> {
                followed.loadAttentionList(user.getUid());
                Resource<List<AttentionEntity>> page = await(() -> followed.attentionList.getValue());
                followed.attentionList.setValue(null);
                return page.getData() == null || page.getData().isEmpty() ? null : page.getData();
            });
            assertEquals("1003", anchors.get(0).getUserId());
            assertNotNull(anchors.get(0).getNickname());
        } finally {
            server.stop();
        }
    }

    /** Anchor 501's room, opened from the live tab by user 1002. */
    private static GroupChainCreateActivity openRoomLoggedIn(ApiServer server) throws Exception {
        GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
        AppStartTest.logIn(server, "13800000002");
        return LiveCategoryJobTest.openFootballRoom(main);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
