package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fennevo.mobile.baselib.widget.chat.GiftLayout;
import com.fennevo.mobile.common.data.bean.LiveVideo;
import com.fennevo.mobile.common.im.entity.ChatMessageContent;
import com.fennevo.mobile.common.im.entity.MsgCheckResult;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The live room's rules: the chat's link messages, the checks before sending and the filter's
 * answer, the off-air room's next-match banner repeat, and a room's detail that no request answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class LiveRoomRulesTest {

    @Test
    public void linkPartsAreSplitOnlyFromLinkMessages() {
        ChatMessageSender sender = new ChatMessageSender();
        ChatMsgBody full = message("1", "see **the replay** now");
        sender.parseLinks(full);
        assertEquals("see ", full.getPreLink());
        assertEquals("the replay", full.getLink());
        assertEquals(" now", full.getSufLink());

        ChatMsgBody linkOnly = message("1", "replay**");
        sender.parseLinks(linkOnly);
        assertEquals("replay", linkOnly.getLink());
        assertNull(linkOnly.getPreLink());

        ChatMsgBody plain = message("0", "a**b");
        sender.parseLinks(plain);
        assertNull(plain.getLink());
    }

    @Test
    public void theFiltersAnswerMarksTheMessageSentOrFailed() {
        List<JsonObject> sent = new ArrayList<>();
        List<MsgCheckResult> answers = new ArrayList<>();
        ChatMessageSender sender = new ChatMessageSender();
        sender.chatApi = new ImHttpApi() {
            @Override
            public void sendChatMessage(ChatMessageContent content, ResultCallback5<MsgCheckResult> callback) {
                sent.add(new Gson().toJsonTree(content).getAsJsonObject());
                callback.onSuccess(answers.remove(0));
            }
        };
        List<Resource<ChatMsgBody>> results = new ArrayList<>();

        // A guest's message goes out as a visitor's, and is taken whatever the filter says.
        UserSession.userInfo = null;
        answers.add(check("{success:false,content:'hello!'}"));
        sender.sendMessage(message("0", "hello"), 0, "LIVE_CHAT_ROOM", "9001", "77", null, results::add);
        assertEquals("VISITOR_JOIN", sent.get(0).get("enumItem").getAsString());
        assertFalse(sent.get(0).has("userId"));
        assertEquals("hello!", results.get(0).getData().getContent());

        UserInfo user = new UserInfo();
        user.setUid(42L);
        UserSession.setUserInfo(user);
        ChatMsgBody rejected = message("0", "bad word");
        answers.add(check("{success:false}"));
        sender.sendMessage(rejected, 0, "LIVE_CHAT_ROOM", "9001", "77", null, results::add);
        assertEquals("LIVE_CHAT_ROOM", sent.get(1).get("enumItem").getAsString());
        assertEquals("42", sent.get(1).get("userId").getAsString());
        assertEquals(Integer.MIN_VALUE, results.get(1).getErrorCode());
        assertEquals("发送消息失败", results.get(1).getErrorMsg());
        assertSame(rejected, results.get(1).getTag());

        // An accepted message takes the server's text and id, and its link is read from that text.
        answers.add(check("{success:true,content:'go **here**',isLink:'1',juggleMsgId:'j7',rongMsgId:'j7'}"));
        sender.sendMessage(message("0", "go here"), 0, "LIVE_CHAT_ROOM", "9001", "77", null, results::add);
        ChatMsgBody accepted = results.get(2).getData();
        assertEquals("go **here**", accepted.getContent());
        assertEquals("here", accepted.getLink());
        assertEquals("j7", accepted.getMsgUid());
    }

    @Test
    public void aChatMessageNeedsTextAndThenALoggedInUser() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            UserSession.userInfo = null;
            GroupChainCreateActivity room = openRoom("501");
            LiveChatFragment chat = AppStartTest.await(() -> {
                for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                    if (f instanceof LiveChatFragment && ((LiveChatFragment) f).chatAdapter != null) {
                        return (LiveChatFragment) f;
                    }
                }
                return null;
            }, 20);
            int listed = chat.chatAdapter.getData().size();

            chat.sendMsgInternal(message("0", ""), true);
            assertEquals("聊天内容不可以为空", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(room).getNextStartedActivity());

            chat.sendMsgInternal(message("0", "What a save"), true);
            assertEquals(UserLoginActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
            assertEquals(listed, chat.chatAdapter.getData().size());
        } finally {
            server.stop();
        }
    }

    /**
     * Anchor 561 off air and 562 live, both on match 3002 still to come. 561's next-match banner
     * slides in, holds and slides out, and 15 minutes later slides in again; its close, tapped
     * during that hold, leaves no repeat to come. 562's room binds the match but shows no banner
     * and leaves no repeat pending.
     */
    @Test
    public void theNextMatchBannerRepeatsEvery15MinutesOnlyOffAirAndUntilClosed() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // Frames come only as the clock moves on, so that the banner's slides are stepped with it.
            ShadowChoreographer.setPaused(true);
            AppStartTest.startToMainScreen(server);
            for (String anchorId : new String[]{"561", "562"}) {
                LiveRoomJobTest.ownRoom(server, anchorId, 9000 + Integer.parseInt(anchorId), 0).addProperty("matchId", 3002);
            }
            server.store.find("anchors", "anchorId", "561").addProperty("liveStatus", "0");
            for (String anchorId : new String[]{"561", "562"}) {
                GroupChainCreateActivity room = openRoom(anchorId);
                LiveRoomFragment live = AppStartTest.await(() -> (LiveRoomFragment) room.getSupportFragmentManager().findFragmentByTag(LiveRoomFragment.class.getName()), 20);
                AppStartTest.await(() -> live.marqueeLayout != null && ((TextView) live.marqueeLayout.findViewById(IdRes3.jnv)).length() > 0 ? Boolean.TRUE : null, 20);
                // The banner's task, posted as the match is bound, runs once the frame drawing it
                // has come; shown, it slides in over 500 ms from its first frame, holds 5 s and
                // slides out over 500 ms; its repeat is due 15 minutes after the show.
                frames(1000);
                View banner = live.marqueeLayout;
                if ("562".equals(anchorId)) {
                    assertTrue(live.isLiveRunning());
                    assertEquals(View.GONE, banner.getVisibility());
                    assertFalse(live.handler.hasCallbacks(live.refreshTask));
                    continue;
                }
                assertTrue(banner.isShown());
                assertEquals(0f, banner.getTranslationX(), 0);
                frames(5500);
                assertEquals(-ScreenUtils2.getScreenWidth(), banner.getTranslationX(), 0);
                frames(900000 - 5000);
                assertTrue(banner.isShown());
                assertEquals(0f, banner.getTranslationX(), 0);

                AppStartTest.tapOnScreen(live.closeButton);
                assertEquals(View.GONE, banner.getVisibility());
                assertFalse(live.handler.hasCallbacks(live.refreshTask));
                frames(900000);
                assertEquals(View.GONE, banner.getVisibility());
            }
        } finally {
            server.stop();
        }
    }

    /** With the server gone, all three of a room's detail requests fail, and the detail is a failure, not an empty room. */
    @Test
    public void aRoomsDetailWithNoRequestAnsweredIsAFailure() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            server.stop();
            LiveDetailViewModel3 detail = new LiveDetailViewModel3(RuntimeEnvironment.getApplication());
            detail.setRoomId("501");
            detail.refreshLiveDetail();
            Resource<LiveDetailEntityV4> result = AppStartTest.await(() -> detail.getDetailLiveData().getValue(), 20);
            assertFalse(result.isSuccessed());
            assertEquals(-1, result.getErrorCode());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aStreamsAddressGivesEachDefinitionItsUrl() {
        LiveDefinitionLoader source = new LiveDefinitionLoader();
        source.setPlayAddr("{\"ORIGIN_flv\":\"http://a/o.flv\",\"HD_flv\":\"http://a/h.flv\",\"broken\":\"http://a/x.flv\"}");
        assertEquals("http://a/o.flv", source.getUrl(LiveVideo.Definition.ORIGIN));
        assertEquals("http://a/h.flv", source.getUrl(LiveVideo.Definition.HD));
        assertEquals("http://a/o.flv", source.getDefaultUrl());
        assertEquals(LiveVideo.Definition.HD, source.getDefinitionName("http://a/h.flv"));
    }

    @Test
    public void theGiftPanelReadsItsBalancesPastTheirUnits() {
        GiftLayout panel = new GiftLayout(RuntimeEnvironment.getApplication());
        panel.setTk("100");
        panel.setMoney("12.5");
        assertEquals(100, panel.getTk());
        assertEquals(12.5, panel.getMoney(), 0);
        assertEquals(0, panel.parseTk("Tk1.5"));
    }

    /** The main looper's clock moved on by the time given, a tenth of a second at a time, so that frames come as it goes. */
    private static void frames(long millis) {
        for (long passed = 0; passed < millis; passed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The anchor's room, opened through the app's navigator. */
    private static GroupChainCreateActivity openRoom(String anchorId) {
        LiveParams params = new LiveParams();
        params.setAnchorId(anchorId);
        LiveNavigator.start(RuntimeEnvironment.getApplication(), params);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(GroupChainCreateActivity.class, intent).setup().get();
    }

    private static ChatMsgBody message(String isLink, String content) {
        ChatMsgBody body = new ChatMsgBody();
        body.setIsLink(isLink);
        body.setContent(content);
        return body;
    }

    private static MsgCheckResult check(String json) {
        return new Gson().fromJson(json, MsgCheckResult.class);
    }
}
