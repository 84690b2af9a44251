package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.mobile1.app.service.TextFilterService;
import com.app.mobile1.app.service.UserFollowService;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.R.id;
import com.fennevo.mobile.common.im.ry.RyImClient;
import com.fennevo.mobile.common.im.ry.RyMessageReceive;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The splash's services: both start, the IM stand-in logs in and says so, the push service joins
 * the global rooms, and a message that another member sends into a live room's chat through the
 * IM stand-in passes the message check and shows in the room's chat; a lucky packet that another
 * anchor sends, pushed by the IM to the listener that the push service registered on its
 * receiver, shows as the room's lucky card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ImConnectionJobTest {

    @Test
    public void theImLogsInJoinsTheGlobalRoomsAndARoomMessageAndALuckyPacketShowInTheRoom() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            Integer[] loginReported = new Integer[1];
            LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observeForever(status -> loginReported[0] = status);
            UserFollowService push = startServices();
            AppStartTest.await(() -> push.imLoggedIn && loginReported[0] != null ? Boolean.TRUE : null, 60);
            assertEquals(Integer.valueOf(ImClientBase.LOGIN_SUCCESS), loginReported[0]);
            RyImClient im = RyImClient.getInstance();
            assertTrue(im.joinedRooms.contains(UserFollowService.getRoomId()));

            GroupChainCreateActivity room = LiveCategoryJobTest.openFootballRoom(main);
            LiveChatFragment chat = AppStartTest.await(() -> {
                for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                    if (f instanceof LiveChatFragment && ((LiveChatFragment) f).chatAdapter != null && im.joinedRooms.contains("9001")) {
                        return (LiveChatFragment) f;
                    }
                }
                return null;
            }, 60);

            ChatMsgBody message = new ChatMsgBody();
            message.setMsgType(0);
            message.setUserId("1002");
            message.setNickName("North Stand");
            message.setSendSide("android");
            message.setContent("Kick-off soon");
            int[] state = new int[]{-1};
            im.sendChatRoomTextMessage("9001", GsonUtil2.toJson(message), new EventCallback2() {
                @Override
                public void onStateChanged(int s) {
                    state[0] = s;
                }

                @Override
                public void onEvent(long deadline, String idDeal, String type, long value) {
                }
            });
            assertEquals(0, state[0]);
            AppStartTest.await(() -> {
                for (Object o : chat.chatAdapter.getData()) {
                    if ("Kick-off soon".equals(((ChatMsgBody) o).getContent())) {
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
            RyMessageReceive.getInstance().typingListener.accept(UserFollowService.getRoomId(),
                    "{\"type\":8,\"data\":{\"anchorId\":\"502\",\"anchorName\":\"Owl Ray\",\"isAnchor\":\"true\","
                            + "\"qz\":\"50\",\"envelopeType\":\"1\",\"levelImg\":{\"img\":\"\"}}}");
            GiftBannerManager shown = banner;
            TextView brief = AppStartTest.await(() -> shown.luckyView != null && shown.luckyView.isShown()
                    ? (TextView) shown.luckyView.findViewById(id.ix) : null, 60);
            assertTrue(brief.getText().toString(), brief.getText().toString().contains("Owl Ray:发送一个粉丝,"));
        } finally {
            server.stop();
        }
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
