package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd.ui.detail.activity.BaseMatchActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * In anchor 501's room, user 1001 (100 tickets) opens the gift panel and sends a trophy (100
 * tickets): the server charges it and the panel shows none left; a second trophy is refused for
 * want of tickets, and nothing more is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class LiveGiftJobTest {

    @Test
    public void aTicketGiftIsSentAndChargedAndOneTooDearIsRefused() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            LiveChatFragment chat = openRoomChat(main);

            AppStartTest.tapOnScreen(chat.giftEntry);
            RecyclerView page = await(() -> chat.giftLayout.giftPages.isEmpty() ? null : chat.giftLayout.giftPages.get(0));
            AppStartTest.tapOnScreen(await(() -> page.getChildCount() == 2 ? page : null).getChildAt(1).findViewById(R.id.itemRoot));
            assertEquals("Trophy", chat.giftLayout.selectedGift.getName());
            AppStartTest.tapOnScreen(chat.giftLayout.sendButton);

            await(() -> server.store.find("users", "uid", "1001").get("integralAmount").getAsInt() == 0 ? Boolean.TRUE : null);
            await(() -> "Tk0".equals(chat.giftLayout.tkText.getText().toString()) ? Boolean.TRUE : null);
            assertEquals("501", server.store.list("giftsGiven").get(0).getAsJsonObject().get("anchorId").getAsString());

            AppStartTest.tapOnScreen(chat.giftLayout.sendButton);
            await(() -> chat.choiceDialog != null && chat.choiceDialog.isShowing() ? Boolean.TRUE : null);
            assertEquals(1, server.store.list("giftsGiven").size());
            close(chat.requireActivity());
        } finally {
            server.stop();
        }
    }

    /**
     * User 1001's wallet holds 50 (5000 hundredths): the panel shows it in hundredths, and a
     * diamond gift of the test's own (a rocket, 1200) sent is charged from it.
     */
    @Test
    public void aDiamondGiftIsChargedFromTheBalanceThePanelShows() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject rocket = server.store.find("gifts", "id", "2").deepCopy();
            rocket.addProperty("id", "9");
            rocket.addProperty("name", "Rocket");
            rocket.addProperty("type", 2);
            rocket.addProperty("price", "1200");
            server.store.add("gifts", rocket);
            server.store.find("users", "uid", "1001").addProperty("balance", "5000");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            LiveChatFragment chat = openRoomChat(main);

            AppStartTest.tapOnScreen(chat.giftEntry);
            await(() -> "Gm5000".equals(chat.giftLayout.moneyText.getText().toString()) ? Boolean.TRUE : null);
            RecyclerView page = await(() -> chat.giftLayout.giftPages.isEmpty() ? null : chat.giftLayout.giftPages.get(0));
            AppStartTest.tapOnScreen(await(() -> page.getChildCount() == 3 ? page : null).getChildAt(2).findViewById(R.id.itemRoot));
            assertEquals("Rocket", chat.giftLayout.selectedGift.getName());
            AppStartTest.tapOnScreen(chat.giftLayout.sendButton);

            await(() -> "3800".equals(server.store.find("users", "uid", "1001").get("balance").getAsString()) ? Boolean.TRUE : null);
            await(() -> "Gm3800".equals(chat.giftLayout.moneyText.getText().toString()) ? Boolean.TRUE : null);
            close(chat.requireActivity());
        } finally {
            server.stop();
        }
    }

    /**
     * User 1001 (100 tickets) sends, from the chat of each of two matches of the test's own, the
     * seed's flower (10 tickets) twice in one streak, a combo gift charged once its combo ends,
     * then a gift of the test's own, a pennant (30 tickets) and a scarf (20), charged at once: each
     * is charged in the store as given in its match, and the panel opened again shows what is left.
     */
    @Test
    public void comboAndOtherGiftsSentFromTwoMatchChatsAreChargedAndTheBalanceShowsIt() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String[][] gifts = {{"21", "Pennant", "30", "3961"}, {"22", "Scarf", "20", "3962"}};
            for (String[] g : gifts) {
                JsonObject gift = server.store.find("gifts", "id", "2").deepCopy();
                gift.addProperty("id", g[0]);
                gift.addProperty("name", g[1]);
                gift.addProperty("integral", g[2]);
                server.store.add("gifts", gift);
                MatchScoresJobTest.ownMatch(server, 3001, Integer.parseInt(g[3]), g[1] + " Town").addProperty("matchTime", System.currentTimeMillis());
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            int left = 100;
            for (int i = 0; i < 2; i++) {
                String[] g = gifts[i];
                BaseMatchActivity detail = MatchDetailJobTest.openDetail(main, list, CollectionManageActivity.class, ViewIds4.ll_match_item, Integer.parseInt(g[3]));
                MatchLiveChatFragment chat = BasketballListJobTest.pickTab(detail, MatchLiveChatFragment.class);
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> chat.chatLayout.giftIcon));
                RecyclerView page = await(() -> chat.giftLayout.giftPages.isEmpty() ? null : chat.giftLayout.giftPages.get(0));
                AppStartTest.tapOnScreen(await(() -> page.getChildCount() == 4 ? page : null).getChildAt(0).findViewById(R.id.itemRoot));
                AppStartTest.tapOnScreen(chat.giftLayout.sendButton);
                // A second tap 0.3 s later, within the flower's streak: the whole streak is charged.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                AppStartTest.tapOnScreen(chat.giftLayout.sendButton);
                int comboCharged = left -= 20;
                await(() -> server.store.find("users", "uid", "1001").get("integralAmount").getAsInt() == comboCharged ? Boolean.TRUE : null);
                assertEquals(g[3], lastGiven(server).get("matchId").getAsString());

                AppStartTest.tapOnScreen(page.getChildAt(2 + i).findViewById(R.id.itemRoot));
                assertEquals(g[1], chat.giftLayout.selectedGift.getName());
                AppStartTest.tapOnScreen(await(() -> chat.giftLayout.sendButton.isEnabled() ? chat.giftLayout.sendButton : null));
                int charged = left -= Integer.parseInt(g[2]);
                await(() -> server.store.find("users", "uid", "1001").get("integralAmount").getAsInt() == charged ? Boolean.TRUE : null);
                assertEquals(g[3], lastGiven(server).get("matchId").getAsString());
                // The panel reopened shows the balance that the app holds once the server's answer has come.
                await(() -> UserSession.getUserInfo().getIntegralAmount() == charged ? Boolean.TRUE : null);
                AppStartTest.tapOnScreen(chat.giftDialog.findViewById(ViewIds3.view_close));
                ClickDebounce.lastClickTime = 0;
                AppStartTest.tapOnScreen(chat.chatLayout.giftIcon);
                await(() -> ("Tk" + charged).equals(chat.giftLayout.tkText.getText().toString()) ? Boolean.TRUE : null);
                close(detail);
            }
        } finally {
            server.stop();
        }
    }

    /** Anchor 501's room's chat, once the room has joined it. */
    static LiveChatFragment openRoomChat(GroupChatBubblePublishActivity main) throws Exception {
        GroupChainCreateActivity room = LiveCategoryJobTest.openFootballRoom(main);
        // The chat is taken once its gift panel's send button, locked for 400 ms as it is built,
        // can be tapped.
        return await(() -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof LiveChatFragment && ((LiveChatFragment) f).chatAdapter != null
                        && ((LiveChatFragment) f).giftLayout.sendButton.isEnabled()) {
                    return (LiveChatFragment) f;
                }
            }
            return null;
        });
    }

    /**
     * The screen closed as a user's back closes it, finished and then paused, stopped and destroyed
     * as the system does: a chat left open hears the end of any later combo, whose key no room
     * owns, and reports that gift in its own room.
     */
    static void close(Activity screen) {
        screen.finish();
        Instrumentation system = new Instrumentation();
        system.callActivityOnPause(screen);
        system.callActivityOnStop(screen);
        system.callActivityOnDestroy(screen);
    }

    /** The gift that the store recorded last. */
    private static JsonObject lastGiven(ApiServer server) {
        JsonArray given = server.store.list("giftsGiven");
        return given.get(given.size() - 1).getAsJsonObject();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
