package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.fennevo.mobile.baselib.data.live.data.itemdata.TheHornItem;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.main.ui.activity.TagSActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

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
 * sends it: one horn is used, and the horn records, opened from the same bar and from the
 * account tab's horn history entry, list the line.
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
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            LiveChatFragment chat = LiveGiftJobTest.openRoomChat(main);
            await(() -> chat.inputBar.getHornCount() == 2 ? Boolean.TRUE : null);

            AppStartTest.tapOnScreen(chat.inputHintText);
            AppStartTest.tapOnScreen(chat.inputLayout.topLayout.hornIcon);
            assertEquals(2, chat.inputLayout.getInputType());
            chat.inputLayout.editText.append("Kick-off in five");
            AppStartTest.tapOnScreen(chat.inputLayout.findViewById(R.id.tv_send));
            await(() -> chat.inputBar.getHornCount() == 1 ? Boolean.TRUE : null);

            // The horn picked again shows its records link.
            AppStartTest.tapOnScreen(chat.inputLayout.topLayout.hornIcon);
            AppStartTest.tapOnScreen(chat.inputLayout.topLayout.hornTip);
            assertEquals("Kick-off in five", firstRecord().getContent());

            // The account tab's horn history entry lists the same records.
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(4));
            AccountFragment account = (AccountFragment) main.fragments.get(4);
            int entry = await(() -> {
                for (int i = 0; i < account.bannerAdapter.getData().size(); i++) {
                    if ("6".equals(((CommonBannerInfo) account.bannerAdapter.getData().get(i)).getPosition())) {
                        return i;
                    }
                }
                return null;
            });
            AppStartTest.tapOnScreen(account.bannerRecycler.getChildAt(entry));
            assertEquals("Kick-off in five", firstRecord().getContent());
        } finally {
            server.stop();
        }
    }

    /** The first row of the horn records screen just started. */
    private static TheHornItem firstRecord() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TagSActivity.class.getName(), next.getComponent().getClassName());
        TagSActivity records = Robolectric.buildActivity(TagSActivity.class, next).setup().get();
        return await(() -> records.adapter.getData().isEmpty() ? null : (TheHornItem) records.adapter.getData().get(0));
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
