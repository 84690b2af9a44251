package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.mobile1.app.service.TextFilterService;
import com.app.mobile1.app.service.UserFollowService;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.R.id;
import com.fennevo.mobile.common.im.ry.RyImClient;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * The splash's services: both start, the IM stand-in logs in and says so, and the push service
 * joins its rooms. Messages published to the rooms reach the app through the IM stand-in: a chat
 * message that another user sends into a live room shows in the room's chat; a lucky packet sent
 * in another anchor's room shows as the room's lucky card; two listed matches' new scores show
 * in their rows with their goal flash; a member's new level shows to that member only; a new
 * domain joins the app's domain list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ImConnectionJobTest {

    @Test
    public void theImLogsInJoinsTheGlobalRoomsAndAnotherUsersMessageAndALuckyPacketShowInTheRoom() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            Integer[] loginReported = new Integer[1];
            LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observeForever(status -> loginReported[0] = status);
            RyImClient im = connect();
            AppStartTest.await(() -> loginReported[0], 60);
            assertEquals(Integer.valueOf(ImClientBase.LOGIN_SUCCESS), loginReported[0]);
            AppStartTest.await(() -> im.joinedRooms.contains(UserFollowService.getRoomId()) ? true : null, 60);

            GroupChainCreateActivity room = LiveCategoryJobTest.openFootballRoom(main);
            LiveChatFragment chat = AppStartTest.await(() -> {
                for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                    if (f instanceof LiveChatFragment && ((LiveChatFragment) f).chatAdapter != null && im.joinedRooms.contains("9001")) {
                        return (LiveChatFragment) f;
                    }
                }
                return null;
            }, 60);

            sendChat(server, "13800000002", "9001", "Kick-off soon");
            AppStartTest.await(() -> {
                for (Object o : chat.chatAdapter.getData()) {
                    ChatMsgBody shown = (ChatMsgBody) o;
                    if ("Kick-off soon".equals(shown.getContent()) && "1002".equals(shown.getUserId())) {
                        return Boolean.TRUE;
                    }
                }
                return null;
            }, 60);

            GiftBannerManager banner = null;
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof LiveAnimationFragment) {
                    banner = ((LiveAnimationFragment) f).animationController.controller;
                }
            }
            // Anchor 502's user sends a lucky packet in 502's room.
            JsonObject packet = new JsonObject();
            packet.addProperty("roomId", "9002");
            packet.addProperty("userId", "1004");
            packet.addProperty("qz", "50");
            packet.addProperty("envelopeType", "1");
            synchronized (server.store) {
                server.store.add("luckyPackets", packet);
            }
            GiftBannerManager shown = banner;
            TextView brief = AppStartTest.await(() -> shown.luckyView != null && shown.luckyView.isShown()
                    ? (TextView) shown.luckyView.findViewById(id.ix) : null, 60);
            // The card shortens the anchor's name (Summit Anchor) to its first five letters.
            String text = brief.getText().toString();
            assertTrue(text, text.contains("发送一个粉丝,") && text.contains("Summi..."));
        } finally {
            server.stop();
        }
    }

    /**
     * Two listed matches' scores changed on the server show in their rows on the day's page, with
     * no pull of the list, each with its goal flash.
     */
    @Test
    public void aListedMatchsNewScoreShowsInItsRow() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject first = MatchScoresJobTest.ownMatch(server, 3001, 3931, "Lakeside Rangers");
            JsonObject second = MatchScoresJobTest.ownMatch(server, 3001, 3932, "Harbour Athletic");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            TextView score = AppStartTest.matchRow(main, list, 3931).findViewById(ViewIds4.tv_host_team_score);
            assertEquals("1", score.getText().toString());
            connect();

            pushGoal(server, main, list, first, 3);
            // The lists take one pushed row change in 400 ms (MatchCacheManager.notifyItemChanged).
            Thread.sleep(400);
            pushGoal(server, main, list, second, 2);
        } finally {
            server.stop();
        }
    }

    /**
     * The match's host scores on the server: its row shows the pushed score, which the push
     * service keeps for the match, and its goal flash plays, which leaves the score's flash view
     * with its resting background.
     */
    private static void pushGoal(ApiServer server, GroupChatBubblePublishActivity main, MatchListFragment5 list, JsonObject match, int hostScore) throws Exception {
        int matchId = match.get("matchId").getAsInt();
        assertNull(AppStartTest.matchRow(main, list, matchId).findViewById(ViewIds4.tv_host_score_anim).getBackground());
        synchronized (server.store) {
            match.addProperty("hostTeamScore", hostScore);
        }
        AppStartTest.await(() -> {
            Object pushed = FootballPushManager.getInstance().getCacheMap().get("PushScore_" + matchId);
            View row = AppStartTest.matchRow(main, list, matchId);
            TextView shown = row.findViewById(ViewIds4.tv_host_team_score);
            return pushed instanceof PsScore && ((PsScore) pushed).hostTeamNormalTimeScore == hostScore
                    && String.valueOf(hostScore).equals(shown.getText().toString())
                    && row.findViewById(ViewIds4.tv_host_score_anim).getBackground() != null ? true : null;
        }, 10);
    }

    /**
     * Members' new levels are pushed to all: the signed-in member sees theirs, and not another
     * member's; and a domain added to the server's list joins the app's domain list, unless its
     * CDN is not whitelisted.
     */
    @Test
    public void aMembersNewLevelShowsToThemOnlyAndANewDomainJoinsTheDomainList() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            connect();

            // The other member's push comes first, in the store's order of users.
            synchronized (server.store) {
                server.store.find("users", "uid", "1001").addProperty("experienceLevel", 7);
                server.store.find("users", "uid", "1002").addProperty("experienceLevel", 8);
            }
            AlertDialog dialog = AppStartTest.await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), 60);
            assertEquals("8", shadowOf(dialog).getMessage().toString());
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());

            JsonObject domain = new JsonObject();
            domain.addProperty("domain", "localhost:" + server.port());
            domain.addProperty("weight", 5);
            // One beside it whose CDN is a plain host name, not Base64 and not whitelisted, stays out.
            JsonObject plainCdn = new JsonObject();
            plainCdn.addProperty("domain", "127.0.0.2:" + server.port());
            plainCdn.addProperty("cdn", "cdn.example.com");
            synchronized (server.store) {
                server.store.add("domains", domain);
                server.store.add("domains", plainCdn);
            }
            AppStartTest.await(() -> DomainRepository.findBean("localhost:" + server.port()), 60);
            assertNull(DomainRepository.findBean("127.0.0.2:" + server.port()));
        } finally {
            server.stop();
        }
    }

    /** The splash's services started, once the IM has logged in and the push service has joined its rooms. */
    static RyImClient connect() throws Exception {
        UserFollowService push = startServices();
        RyImClient im = RyImClient.getInstance();
        AppStartTest.await(() -> push.imLoggedIn && im.joinedRooms.contains(PushRoomIdProvider.NO_ROOM) ? true : null, 60);
        return im;
    }

    /** A chat message that another user sends into the room through the server's word filter, as their app sends it. */
    static void sendChat(ApiServer server, String phone, String chatRoomId, String text) throws Exception {
        JsonObject user = server.store.find("users", "mobile", phone);
        JsonObject sent = new JsonObject();
        sent.addProperty("content", text);
        sent.addProperty("type", 0);
        sent.add("userId", user.get("uid"));
        sent.add("nickname", user.get("nickName"));
        sent.addProperty("sendSide", "android");
        JsonObject body = new JsonObject();
        body.addProperty("content", text);
        body.add("clientSendContent", sent);
        body.addProperty("chatRoomId", chatRoomId);
        body.addProperty("type", 0);
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/live-news/app/chat/commonFilter/send").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", "Bearer " + server.store.openSession(user));
        http.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"success\":true"));
    }

    /**
     * The host starts what the splash asked for, as Android would: the push service, then the
     * message check, in the order the splash starts them, once both are asked for (the push
     * service attaches to the IM login that the message check's token fetch ends in, on another
     * thread).
     */
    static UserFollowService startServices() throws Exception {
        Map<String, Intent> asked = new HashMap<>();
        AppStartTest.await(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent != null) {
                asked.put(intent.getComponent().getClassName(), intent);
            }
            return asked.containsKey(UserFollowService.class.getName()) && asked.containsKey(TextFilterService.class.getName()) ? Boolean.TRUE : null;
        }, 60);
        UserFollowService push = Robolectric.buildService(UserFollowService.class, asked.get(UserFollowService.class.getName())).create().get();
        Robolectric.buildService(TextFilterService.class, asked.get(TextFilterService.class.getName())).create();
        return push;
    }
}
