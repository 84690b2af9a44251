package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.baselib.data.live.data.itemdata.TheHornItem;
import com.fennevo.mobile.main.ui.activity.TagSActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * In anchor 501's room, user 1001 (two horns) picks the horn in the chat bar, writes a line and
 * sends it: one horn is used, and the horn records, opened from the same bar, list the line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class LiveHornJobTest {

    @Test
    public void aHornIsUsedAndShowsInTheHornRecords() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            LiveChatFragment chat = LiveGiftJobTest.openRoomChat();
            await(() -> chat.inputBar.getHornCount() == 2 ? Boolean.TRUE : null);

            chat.inputHintText.performClick();
            chat.inputLayout.topLayout.hornIcon.performClick();
            assertEquals(2, chat.inputLayout.getInputType());
            chat.inputLayout.editText.append("Kick-off in five");
            chat.inputLayout.findViewById(R.id.tv_send).performClick();
            await(() -> chat.inputBar.getHornCount() == 1 ? Boolean.TRUE : null);

            chat.inputLayout.topLayout.hornTip.performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(TagSActivity.class.getName(), next.getComponent().getClassName());
            TagSActivity records = Robolectric.buildActivity(TagSActivity.class, next).setup().get();
            TheHornItem used = await(() -> records.adapter.getData().isEmpty() ? null : (TheHornItem) records.adapter.getData().get(0));
            assertEquals("Kick-off in five", used.getContent());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
