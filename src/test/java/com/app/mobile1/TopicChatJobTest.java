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
 * The material tab's hot chat rooms open the room list; a closed room is refused, an open one is
 * entered and its chat opens over the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class TopicChatJobTest {

    @Test
    public void aHotRoomOpensTheRoomListWhereARoomIsEntered() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000001", 3);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) material.getActivity();
            // The hottest room leads the carousel's first page.
            RecyclerView hot = await(() -> material.hotChatRoomView == null ? null : material.hotChatRoomView.findViewById(ViewIds5.recycler_view));
            View first = await(() -> hot.getChildAt(0));
            assertEquals("Derby talk", ((TextView) first.findViewById(ViewIds5.tv_name)).getText().toString());
            first.performClick();

            Intent opened = AppStartTest.awaitStarted(main, AccInActivity.class);
            AccInActivity list = Robolectric.buildActivity(AccInActivity.class, opened).setup().get();
            await(() -> list.adapter.getData().size() == 5 ? Boolean.TRUE : null);
            RecyclerView rows = list.findViewById(ViewIds5.recycler_view);
            await(() -> rows.getChildCount() == 5 ? Boolean.TRUE : null);
            assertEquals("Basketball", ((TextView) rows.getChildAt(3).findViewById(ViewIds5.tv_label)).getText().toString());

            rows.getChildAt(4).performClick();
            assertEquals("chat room closed", await(ShadowToast::getTextOfLatestToast));
            assertFalse(list.isFinishing());

            rows.getChildAt(1).performClick();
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
