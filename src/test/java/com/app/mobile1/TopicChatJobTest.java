package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd2.view.ui.activity.AccInActivity;
import com.fennevo.mobile.kqd2.view.ui.fragemnt.TopicChatRoomFragment;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonPrimitive;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The material tab's hot chat rooms: a room tapped is entered, its chat opens over the main screen,
 * and a message sent from the input dialog shows in it; the room list refuses a closed room and
 * enters an open one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class TopicChatJobTest {

    @Test
    public void aHotRoomTappedIsEnteredAndAMessageSentShowsInItsChat() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000001", 3);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) material.getActivity();
            // The hottest rooms lead the carousel's first page; the second of them is tapped.
            RecyclerView hot = await(() -> material.hotChatRoomView == null ? null : material.hotChatRoomView.findViewById(ViewIds5.recycler_view));
            View second = await(() -> hot.getChildAt(1));
            assertEquals("Cup nights", ((TextView) second.findViewById(ViewIds5.tv_name)).getText().toString());
            AppStartTest.tapOnScreen(second);

            TopicChatRoomFragment chat = await(() -> (TopicChatRoomFragment) main.getSupportFragmentManager().findFragmentByTag("tag_chat_room"));
            await(() -> chat.titleView);
            assertEquals("Cup nights", chat.titleView.getText().toString());
            assertTrue(server.store.find("chatRooms", "id", "62").getAsJsonArray("members").contains(new JsonPrimitive(1001)));

            // The input hint opens the dialog, whose send button sends the text into the room.
            TopicChatRoomChildFragment room = await(() -> (TopicChatRoomChildFragment) chat.getChildFragmentManager().findFragmentByTag("tag_chat_room_child"));
            await(() -> room.inputHint.isShown() ? Boolean.TRUE : null);
            AppStartTest.tapOnScreen(room.inputHint);
            await(() -> room.inputDialog.isShowing() ? Boolean.TRUE : null);
            room.inputLayout.getInputEt().setText("Extra time again?");
            AppStartTest.tapOnScreen(room.inputLayout.sendView);
            await(() -> room.chatAdapter.getData().stream().anyMatch(m -> "Extra time again?".equals(m.getContent())) ? Boolean.TRUE : null);
            room.inputDialog.dismiss();
            assertFalse(room.inputDialog.isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theRoomListRefusesAClosedRoomAndEntersAnOpenOne() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000001", 3);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) material.getActivity();
            // Nothing on screen opens the room list (the hot rooms enter their room), so it is started by its class.
            AccInActivity list = Robolectric.buildActivity(AccInActivity.class, new Intent(main, AccInActivity.class)).setup().get();
            await(() -> list.adapter.getData().size() == 5 ? Boolean.TRUE : null);
            RecyclerView rows = list.findViewById(ViewIds5.recycler_view);
            await(() -> rows.getChildCount() == 5 ? Boolean.TRUE : null);
            assertEquals("Basketball", ((TextView) rows.getChildAt(3).findViewById(ViewIds5.tv_label)).getText().toString());

            AppStartTest.tapOnScreen(rows.getChildAt(4));
            assertEquals("chat room closed", await(ShadowToast::getTextOfLatestToast));
            assertFalse(list.isFinishing());

            AppStartTest.tapOnScreen(rows.getChildAt(1));
            await(() -> list.isFinishing() ? Boolean.TRUE : null);
            TopicChatRoomFragment chat = await(() -> (TopicChatRoomFragment) main.getSupportFragmentManager().findFragmentByTag("tag_chat_room"));
            await(() -> chat.titleView);
            assertEquals("Derby talk", chat.titleView.getText().toString());
            assertTrue(server.store.find("chatRooms", "id", "61").getAsJsonArray("members").contains(new JsonPrimitive(1001)));
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 30);
    }
}
