package com.app.mobile1;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;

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
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            LiveChatFragment chat = openRoomChat();

            chat.giftEntry.performClick();
            RecyclerView page = await(() -> chat.giftLayout.giftPages.isEmpty() ? null : chat.giftLayout.giftPages.get(0));
            await(() -> page.getChildCount() == 2 ? page : null).getChildAt(1).findViewById(R.id.itemRoot).performClick();
            assertEquals("Trophy", chat.giftLayout.selectedGift.getName());
            chat.giftLayout.sendButton.performClick();

            await(() -> server.store.find("users", "uid", "1001").get("integralAmount").getAsInt() == 0 ? Boolean.TRUE : null);
            await(() -> "Tk0".equals(chat.giftLayout.tkText.getText().toString()) ? Boolean.TRUE : null);
            assertEquals("501", server.store.list("giftsGiven").get(0).getAsJsonObject().get("anchorId").getAsString());

            chat.giftLayout.sendButton.performClick();
            await(() -> chat.choiceDialog != null && chat.choiceDialog.isShowing() ? Boolean.TRUE : null);
            assertEquals(1, server.store.list("giftsGiven").size());
        } finally {
            server.stop();
        }
    }

    /** Anchor 501's room's chat, once the room has joined it. */
    static LiveChatFragment openRoomChat() throws Exception {
        GroupChainCreateActivity room = CastJobTest.openRoom();
        return await(() -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof LiveChatFragment && ((LiveChatFragment) f).chatAdapter != null) {
                    return (LiveChatFragment) f;
                }
            }
            return null;
        });
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
