package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.AttentionEntity;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.widget.ColumnWheelDialog;
import com.fennevo.mobile.common.im.ry.RyImClient;
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile.main.widget.LiveChatAdminDialog;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.shadows.ShadowToast;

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

    /** Room 9031 of the test's own, with 123456 viewers, shows their count in 万 once its stream plays. */
    @Test
    public void aRoomOfManyViewersShowsTheirCountInTenThousands() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ownRoom(server, "531", 9031, 123456);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            GroupChainCreateActivity room = openRow(LiveCategoryJobTest.openFootballTab(main), 0);
            TextView viewers = await(() -> room.findViewById(R.id.tv_online_num));
            AppStartTest.settle(viewers.getRootView());
            assertEquals("12.35万", viewers.getText().toString());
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
            LiveChatFragment chat = chat(ownRoomsJoined(server, "13800000531"), 0);
            String[][] senders = {{"13800000002", "Harbor Coach", "解除禁言"}, {"13800000005", "Meadow Writer", "禁发言"}};
            for (String[] sender : senders) {
                ImConnectionJobTest.sendChat(server, sender[0], "9031", "Hello from " + sender[1]);
            }
            server.store.mark("mute", "9031", "1002", true);
            for (String[] sender : senders) {
                LiveChatAdminDialog options = card(chat, sender[1], "Hello from " + sender[1]);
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
     * Anchor 531 in room 9031 mutes user 1002 for the picker's first length (10 minutes) and
     * unmutes 1005, muted there before, each by the buttons of the user's card and their confirm
     * dialogs; the next card of each reads the other state, and 1005 is kicked out from the card.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAnchorMutesOneUserUnmutesAnotherAndKicksOneOutFromTheirCards() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            LiveChatFragment chat = chat(ownRoomsJoined(server, "13800000531"), 0);
            String[][] users = {{"13800000002", "Harbor Coach", "禁发言", "解除禁言"}, {"13800000005", "Meadow Writer", "解除禁言", "禁发言"}};
            for (String[] user : users) {
                ImConnectionJobTest.sendChat(server, user[0], "9031", "Hi from " + user[1]);
            }
            server.store.mark("mute", "9031", "1005", true);
            for (String[] user : users) {
                LiveChatAdminDialog options = card(chat, user[1], "Hi from " + user[1]);
                assertEquals(user[2], AppStartTest.shown(() -> options.muteButton).getText().toString());
                AppStartTest.tapOnScreen(options.muteButton);
                if ("禁发言".equals(user[2])) {
                    ColumnWheelDialog<?> lengths = await(() -> ShadowDialog.getLatestDialog() instanceof ColumnWheelDialog
                            ? (ColumnWheelDialog<?>) ShadowDialog.getLatestDialog() : null);
                    AppStartTest.tapOnScreen(AppStartTest.shown(() -> lengths.confirmView));
                }
                confirm();
                String uid = server.store.find("users", "mobile", user[0]).get("uid").getAsString();
                await(() -> server.store.marked("mute", "9031", uid) == "禁发言".equals(user[2]) ? Boolean.TRUE : null);
                LiveChatAdminDialog next = card(chat, user[1], "Hi from " + user[1]);
                assertEquals(user[3], AppStartTest.shown(() -> next.muteButton).getText().toString());
                if ("禁发言".equals(user[2])) {
                    long until = server.store.list("mutes").get(0).getAsJsonObject().get("until").getAsLong();
                    assertEquals(10, Math.round((until - System.currentTimeMillis()) / 60_000.0));
                    AppStartTest.tapOnScreen(next.findViewById(R.id.iv_close));
                } else {
                    AppStartTest.tapOnScreen(AppStartTest.shown(() -> next.infoButton));
                    confirm();
                    await(() -> "已将Meadow Writer踢出直播间".equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * In room 9031 a platform admin of the test's own bans 1002's device and 1004's IP from their
     * cards; 1005, a manager the room holds, makes 1004 a manager from 1004's card; each next card
     * reads the new state, and 1004's own tap on a line then shows a manager's options.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAdminBansADeviceAndAnIpAndAManagerMakesAnotherManager() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject admin = server.store.find("users", "uid", "1002").deepCopy();
            admin.addProperty("uid", 1540);
            admin.addProperty("mobile", "13800000540");
            admin.addProperty("isAdmin", "1");
            server.store.add("users", admin);
            server.store.mark("roomManager", "9031", "1005", true);
            AnchorHotFragment football = ownRoomsJoined(server, "13800000540");
            LiveChatFragment chat = chat(football, 0);
            String[][] bans = {{"13800000002", "Harbor Coach", "1002", "banDevice", "解禁设备"}, {"13800000004", "Summit Anchor", "1004", "banIp", "解禁IP"}};
            for (String[] ban : bans) {
                ImConnectionJobTest.sendChat(server, ban[0], "9031", "Hi from " + ban[1]);
                LiveChatAdminDialog options = card(chat, ban[1], "Hi from " + ban[1]);
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> "banDevice".equals(ban[3]) ? options.deviceBanButton : options.ipBanButton));
                confirm();
                await(() -> server.store.marked(ban[3], "9031", ban[2]) ? Boolean.TRUE : null);
                LiveChatAdminDialog next = card(chat, ban[1], "Hi from " + ban[1]);
                assertEquals(ban[4], ("banDevice".equals(ban[3]) ? next.deviceBanButton : next.ipBanButton).getText().toString());
                AppStartTest.tapOnScreen(next.findViewById(R.id.iv_close));
            }
            String[][] managers = {{"13800000005", "13800000004", "Summit Anchor"}, {"13800000004", "13800000002", "Harbor Coach"}};
            for (String[] manager : managers) {
                AppStartTest.logIn(server, manager[0]);
                LiveChatFragment own = chat(football, 0);
                String name = manager[2];
                ImConnectionJobTest.sendChat(server, manager[1], "9031", "Hey from " + name);
                LiveChatAdminDialog options = card(own, name, "Hey from " + name);
                assertEquals("禁发言", AppStartTest.shown(() -> options.deviceBanButton).getText().toString());
                assertEquals("设为房管", AppStartTest.shown(() -> options.ipBanButton).getText().toString());
                if ("Summit Anchor".equals(name)) {
                    AppStartTest.tapOnScreen(options.ipBanButton);
                    await(() -> server.store.marked("roomManager", "9031", "1004") ? Boolean.TRUE : null);
                    assertEquals("取消房管", card(own, name, "Hey from " + name).ipBanButton.getText().toString());
                }
                AppStartTest.tapOnScreen(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.iv_close));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Users 1002 in room 9031 and 1005 in room 9032, each muted there by the room's anchor while in
     * the room: their next line is refused and they read that they are muted; kicked out by the
     * anchor, they leave the room. Neither may ask the path themselves.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMutedUsersLineIsRefusedAndAKickedUserLeavesTheRoom() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String[][] users = {{"13800000002", "1002", "531", "9031"}, {"13800000005", "1005", "532", "9032"}};
            AnchorHotFragment football = ownRoomsJoined(server, users[0][0]);
            for (String[] user : users) {
                AppStartTest.logIn(server, user[0]);
                LiveChatFragment room = chat(football, "9031".equals(user[3]) ? 0 : 1);
                assertEquals(ApiServer.BAD_REQUEST, operate(server, user[0], user[3], "unmute", user[1]));
                assertEquals(ApiServer.OK, operate(server, "13800000" + user[2], user[3], "mute", user[1]));
                AppStartTest.tapOnScreen(room.inputHintText);
                room.inputLayout.editText.append("Let me speak");
                AppStartTest.tapOnScreen(room.inputLayout.findViewById(R.id.tv_send));
                await(() -> room.inputHintText.getText().toString().startsWith("你已被禁言") ? Boolean.TRUE : null);
                assertNull(server.store.find("chat", "content", "Let me speak"));
                assertEquals(ApiServer.OK, operate(server, "13800000" + user[2], user[3], "kickOut", user[1]));
                await(() -> room.requireActivity().isFinishing() ? Boolean.TRUE : null);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The card's close, cancel and kick-out buttons and the confirm dialogs' buttons carry their
     * words: anchor 531 closes 1002's card and cancels the kick-out dialog from it, cancels 1005's
     * card, and confirms the low-balance dialog of a ticket gift that they can't afford.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCardsAndTheConfirmDialogsButtonsShowTheirWordsAndTakeTaps() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The anchors of the test's own are copies of user 1003, here with no tickets.
            server.store.find("users", "uid", "1003").addProperty("integralAmount", 0);
            LiveChatFragment chat = chat(ownRoomsJoined(server, "13800000531"), 0);
            for (String[] user : new String[][]{{"13800000002", "Harbor Coach"}, {"13800000005", "Meadow Writer"}}) {
                ImConnectionJobTest.sendChat(server, user[0], "9031", "Hi from " + user[1]);
                LiveChatAdminDialog options = card(chat, user[1], "Hi from " + user[1]);
                if ("Harbor Coach".equals(user[1])) {
                    AppStartTest.tapOnScreen(AppStartTest.shown(() -> options.findViewById(R.id.iv_close)));
                    assertFalse(options.isShowing());
                    LiveChatAdminDialog again = card(chat, user[1], "Hi from " + user[1]);
                    assertEquals("踢出", AppStartTest.shown(() -> again.infoButton).getText().toString());
                    AppStartTest.tapOnScreen(again.infoButton);
                    ChoiceDialog kick = choice();
                    assertEquals(chat.getString(R.string.confirm), AppStartTest.shown(() -> kick.confirmButton).getText().toString());
                    tapWord(kick.cancelButton, R.string.cancel);
                    assertFalse(kick.isShowing());
                } else {
                    tapWord(options.findViewById(R.id.tv_cancel), R.string.cancel);
                    assertFalse(options.isShowing());
                }
            }
            AppStartTest.tapOnScreen(chat.giftEntry);
            RecyclerView page = await(() -> chat.giftLayout.giftPages.isEmpty() ? null : chat.giftLayout.giftPages.get(0));
            AppStartTest.tapOnScreen(await(() -> page.getChildCount() == 2 ? page : null).getChildAt(0).findViewById(R.id.itemRoot));
            AppStartTest.tapOnScreen(chat.giftLayout.sendButton);
            ChoiceDialog balance = await(() -> chat.choiceDialog != null && chat.choiceDialog.isShowing() ? chat.choiceDialog : null);
            assertEquals(chat.getString(R.string.cancel), AppStartTest.shown(() -> balance.cancelButton).getText().toString());
            tapWord(balance.confirmButton, R.string.confirm);
            assertFalse(balance.isShowing());
        } finally {
            server.stop();
        }
    }

    /** The rooms listed and the IM connected, the phone's user logged in. */
    private static AnchorHotFragment ownRoomsJoined(ApiServer server, String phone) throws Exception {
        AnchorHotFragment football = ownRoomsListed(server, phone);
        ImConnectionJobTest.connect();
        return football;
    }

    /** The chat of the room of the football page's row, once the IM has joined the room. */
    private static LiveChatFragment chat(AnchorHotFragment football, int row) throws Exception {
        GroupChainCreateActivity room = openRow(football, row);
        String roomId = row == 0 ? "9031" : "9032";
        AppStartTest.await(() -> RyImClient.getInstance().joinedRooms.contains(roomId) ? true : null, 60);
        return await(() -> AnchorZoneJobTest.find(room.getSupportFragmentManager(), LiveChatFragment.class));
    }

    /** The user's card, opened by a tap on their name where it is drawn on their chat line that reads the text. */
    private static LiveChatAdminDialog card(LiveChatFragment chat, String name, String text) throws Exception {
        TextView line = await(() -> {
            for (int i = 0; i < chat.chatList.getChildCount(); i++) {
                TextView shown = chat.chatList.getChildAt(i).findViewById(R.id.na);
                if (shown != null && shown.isShown() && shown.getText().toString().contains(text)) {
                    return shown;
                }
            }
            return null;
        });
        // The sender's name is the line's link to their options: a tap on its first letters.
        int at = line.getText().toString().indexOf(name + ":");
        int[] origin = new int[2];
        line.getLocationInWindow(origin);
        Layout layout = line.getLayout();
        int row = layout.getLineForOffset(at);
        AppStartTest.tap(line.getRootView(), origin[0] + line.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at + 1),
                origin[1] + line.getTotalPaddingTop() + (layout.getLineTop(row) + layout.getLineBottom(row)) / 2f);
        return await(() -> ShadowDialog.getLatestDialog() instanceof LiveChatAdminDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (LiveChatAdminDialog) ShadowDialog.getLatestDialog() : null);
    }

    /** The confirm dialog now showing. */
    private static ChoiceDialog choice() throws Exception {
        return await(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (ChoiceDialog) ShadowDialog.getLatestDialog() : null);
    }

    /** Taps the confirm dialog now showing on its confirm button, which reads its word. */
    private static void confirm() throws Exception {
        ChoiceDialog dialog = choice();
        tapWord(dialog.confirmButton, R.string.confirm);
    }

    /** Taps the button once it shows the word. */
    private static void tapWord(View button, int word) throws Exception {
        TextView shown = AppStartTest.shown(() -> (TextView) button);
        assertEquals(shown.getContext().getString(word), shown.getText().toString());
        AppStartTest.tapOnScreen(shown);
    }

    /** The room's operator path asked as the phone's user's app asks it (LiveApiRepository.operatorChat): the reply's code. */
    private static int operate(ApiServer server, String phone, String roomId, String type, String userId) throws Exception {
        JsonObject user = server.store.find("users", "mobile", phone);
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/live-product/anonymous/v2/room/online/user/operator?chatId=" + roomId + "&roomId=" + roomId + "&operatorType=" + type
                + "&operatorUserId=" + user.get("uid").getAsString() + "&setUserId=" + userId + "&time=10").openConnection();
        http.setRequestProperty("Authorization", "Bearer " + server.store.openSession(user));
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsInt();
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
