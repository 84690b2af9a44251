package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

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
import org.robolectric.Robolectric;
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

    /**
     * Two football anchors of the test's own, live: each room, opened from its row on the live
     * tab's football page, shows its anchor's id in the title bar, and no text of the room or of
     * its match tab reads "null".
     */
    @Test
    public void eachRoomShowsItsAnchorIdAndNoTextReadsNull() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // Hotter than the seed's anchor 501, so the first two rows.
            ownRoom(server, "531", 9031, 900);
            ownRoom(server, "532", 9032, 800);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            AnchorHotFragment football = LiveCategoryJobTest.openFootballTab(main);
            for (String anchorId : new String[]{"531", "532"}) {
                AppStartTest.tapOnScreen(await(() -> football.recyclerView.getChildAt("531".equals(anchorId) ? 0 : 1)));
                GroupChainCreateActivity room = Robolectric.buildActivity(GroupChainCreateActivity.class,
                        AppStartTest.awaitStarted(main, GroupChainCreateActivity.class)).setup().get();
                TextView shownId = AppStartTest.shown(() -> room.findViewById(R.id.tvFollow2));
                await(() -> ("主播ID:" + anchorId).contentEquals(shownId.getText()) ? Boolean.TRUE : null);
                AppStartTest.tapOnScreen(AnchorZoneJobTest.tab(room, LiveNavigator.MATCH_TAB));
                MatchFragment match = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), MatchFragment.class));
                AppStartTest.shown(() -> match.binding.recyclerView.getChildAt(0));
                AppStartTest.assertNoNullShown(room.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    /** A football anchor of the test's own and their room, live as anchor 501's, with the viewers given. */
    static JsonObject ownRoom(ApiServer server, String anchorId, int roomId, int viewers) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", Integer.parseInt(anchorId) + 1000);
        user.addProperty("nickName", "Anchor " + anchorId);
        user.addProperty("img", "");
        server.store.add("users", user);
        JsonObject anchor = server.store.find("anchors", "anchorId", "501").deepCopy();
        anchor.addProperty("anchorId", anchorId);
        anchor.add("userId", user.get("uid"));
        server.store.add("anchors", anchor);
        JsonObject room = server.store.find("rooms", "roomId", "9001").deepCopy();
        room.addProperty("roomId", String.valueOf(roomId));
        room.addProperty("chatId", String.valueOf(roomId));
        room.addProperty("anchorId", anchorId);
        room.addProperty("onlineCount", viewers);
        return server.store.add("rooms", room);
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
