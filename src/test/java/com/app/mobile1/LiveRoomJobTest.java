package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.AttentionEntity;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.common.im.ry.RyImClient;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile.main.widget.LiveChatAdminDialog;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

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

    /**
     * Rooms 9031 and 9032 of the test's own: each 相关视频 tab lists the other anchors live in
     * football, hottest first, and a tap on the first opens that anchor's room.
     */
    @Test
    public void eachRoomsRelatedVideosListTheOtherLiveAnchorsAndOneOpens() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AnchorHotFragment football = ownRoomsListed(server, "13800000002");
            String seedAnchor = server.store.find("users", "uid", "1003").get("nickName").getAsString();
            for (int row = 0; row < 2; row++) {
                String other = row == 0 ? "532" : "531";
                GroupChainCreateActivity room = openRow(football, row);
                AppStartTest.tapOnScreen(AnchorZoneJobTest.tab(room, "相关视频"));
                RelatedVideosFragment videos = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), RelatedVideosFragment.class));
                TextView first = AppStartTest.shown(() -> (TextView) videos.adapter.getViewByPosition(videos.recyclerView, 1, R.id.tv_nick));
                assertEquals("Anchor " + other, first.getText().toString());
                assertEquals(seedAnchor, ((TextView) videos.adapter.getViewByPosition(videos.recyclerView, 2, R.id.tv_nick)).getText().toString());
                assertEquals(2, videos.adapter.getData().size());
                AppStartTest.tapOnScreen(first);
                GroupChainCreateActivity opened = Robolectric.buildActivity(GroupChainCreateActivity.class,
                        AppStartTest.awaitStarted(room, GroupChainCreateActivity.class)).setup().get();
                TextView shownId = AppStartTest.shown(() -> opened.findViewById(R.id.tvFollow2));
                await(() -> ("主播ID:" + other).contentEquals(shownId.getText()) ? Boolean.TRUE : null);
            }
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
            AnchorHotFragment football = ownRoomsListed(server, "13800000002");
            for (String anchorId : new String[]{"531", "532"}) {
                GroupChainCreateActivity room = openRow(football, "531".equals(anchorId) ? 0 : 1);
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

    /**
     * Two rooms of the test's own, 9031 and 9032 (anchors 531 and 532, users 1531 and 1532): the
     * 有料 tab of each lists only its anchor's tips on the room's match, 531's own beside another
     * author's tip on that match, and 532, with none, shows the empty state.
     */
    @Test
    public void eachRoomsMaterialTabListsOnlyItsAnchorsTips() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject tip = server.store.find("prophecies", "id", "6002").deepCopy();
            tip.addProperty("id", "6531");
            tip.addProperty("userId", "1531");
            server.store.add("prophecies", tip);
            AnchorHotFragment football = ownRoomsListed(server, "13800000002");
            for (int row = 0; row < 2; row++) {
                GroupChainCreateActivity room = openRow(football, row);
                AppStartTest.tapOnScreen(AnchorZoneJobTest.tab(room, "有料"));
                MaterialMatchFragment2 tips = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), MaterialMatchFragment2.class));
                if (row == 0) {
                    TextView author = AppStartTest.shown(() -> tips.recyclerView.getChildAt(0) == null ? null
                            : (TextView) tips.recyclerView.getChildAt(0).findViewById(R.id.material_author_name));
                    assertEquals("Anchor 531", author.getText().toString());
                    assertEquals(1, tips.adapter.getData().size());
                } else {
                    await(() -> tips.placeholderView.state == tips.placeholderView.STATE_EMPTY ? Boolean.TRUE : null);
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Anchor 531 in their own room taps the names of two users' chat lines: each opens that user's
     * options, the mute button reading the user's own mute state in the room (1002 muted there).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAnchorTapsTwoChatLinesAndGetsEachUsersMuteState() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AnchorHotFragment football = ownRoomsListed(server, "13800000531");
            RyImClient im = ImConnectionJobTest.connect();
            server.store.mark("mute", "9031", "1002", true);
            GroupChainCreateActivity room = openRow(football, 0);
            LiveChatFragment chat = await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), LiveChatFragment.class));
            AppStartTest.await(() -> im.joinedRooms.contains("9031") ? true : null, 60);
            String[][] senders = {{"13800000002", "Harbor Coach", "解除禁言"}, {"13800000005", "Meadow Writer", "禁发言"}};
            for (String[] sender : senders) {
                ImConnectionJobTest.sendChat(server, sender[0], "9031", "Hello from " + sender[1]);
                TextView line = await(() -> {
                    for (int i = 0; i < chat.chatList.getChildCount(); i++) {
                        TextView text = chat.chatList.getChildAt(i).findViewById(R.id.na);
                        if (text != null && text.isShown() && text.getText().toString().contains("Hello from " + sender[1])) {
                            return text;
                        }
                    }
                    return null;
                });
                // The sender's name is the line's link to their options: a tap on its first letters.
                int at = line.getText().toString().indexOf(sender[1] + ":");
                int[] origin = new int[2];
                line.getLocationInWindow(origin);
                Layout text = line.getLayout();
                int row = text.getLineForOffset(at);
                AppStartTest.tap(line.getRootView(), origin[0] + line.getTotalPaddingLeft() + text.getPrimaryHorizontal(at + 1),
                        origin[1] + line.getTotalPaddingTop() + (text.getLineTop(row) + text.getLineBottom(row)) / 2f);
                LiveChatAdminDialog options = await(() -> ShadowDialog.getLatestDialog() instanceof LiveChatAdminDialog
                        && ShadowDialog.getLatestDialog().isShowing() ? (LiveChatAdminDialog) ShadowDialog.getLatestDialog() : null);
                // The dialog shortens a name to its first seven letters.
                assertEquals(sender[1].substring(0, 7) + "...", options.nicknameView.getText().toString());
                assertEquals(sender[2], AppStartTest.shown(() -> options.muteButton).getText().toString());
                AppStartTest.tapOnScreen(options.findViewById(R.id.iv_close));
            }
        } finally {
            server.stop();
        }
    }

    /** Room 9031's stored strip shows over its video; room 9032, with none, shows no strip. */
    @Test
    public void aRoomsStoredStripShowsOverItsVideoAndNoneWithout() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AnchorHotFragment football = ownRoomsListed(server, "13800000002");
            JsonObject strip = new JsonObject();
            strip.addProperty("content", "Quiz in room 9031");
            strip.addProperty("position", "2");
            server.store.find("rooms", "roomId", "9031").add("liveAd", strip);
            server.store.find("rooms", "roomId", "9032").remove("liveAd");
            for (int row = 0; row < 2; row++) {
                GroupChainCreateActivity room = openRow(football, row);
                TextView ad = await(() -> room.findViewById(R.id.i0));
                if (row == 0) {
                    await(() -> ad.isShown() && "Quiz in room 9031".contentEquals(ad.getText()) ? Boolean.TRUE : null);
                } else {
                    await(() -> ad.getVisibility() == View.GONE ? Boolean.TRUE : null);
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Rooms 9031 and 9032 of the test's own anchors 531 and 532, hotter than the seed's anchor 501,
     * so the first two rows of the live tab's football page, which the phone's user opens.
     */
    private static AnchorHotFragment ownRoomsListed(ApiServer server, String phone) throws Exception {
        ownRoom(server, "531", 9031, 900);
        ownRoom(server, "532", 9032, 800);
        GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
        AppStartTest.logIn(server, phone);
        return LiveCategoryJobTest.openFootballTab(main);
    }

    /** The room of the football page's row, opened by a tap on it. */
    private static GroupChainCreateActivity openRow(AnchorHotFragment football, int row) throws Exception {
        AppStartTest.tapOnScreen(await(() -> football.recyclerView.getChildAt(row)));
        return Robolectric.buildActivity(GroupChainCreateActivity.class,
                AppStartTest.awaitStarted(football.requireActivity(), GroupChainCreateActivity.class)).setup().get();
    }

    /** A football anchor of the test's own and their room, live as anchor 501's, with the viewers given. */
    static JsonObject ownRoom(ApiServer server, String anchorId, int roomId, int viewers) {
        JsonObject user = server.store.find("users", "uid", "1003").deepCopy();
        user.addProperty("uid", Integer.parseInt(anchorId) + 1000);
        user.addProperty("nickName", "Anchor " + anchorId);
        user.addProperty("mobile", "13800000" + anchorId);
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
