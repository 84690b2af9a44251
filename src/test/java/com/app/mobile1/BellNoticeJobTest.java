package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.live.data.entity.Notification;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The live tab's bell: a guest has no notices and sees no bell; a logged-in user with unread
 * notices sees it, taps it to list them, newest first, and confirming marks them read, after
 * which the bell goes away. The account centre's messages stay unread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class BellNoticeJobTest {

    @Test
    public void theBellListsTheUsersNoticesAndReadingThemHidesIt() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity guestMain = AppStartTest.startToMainScreen(server);
            NewLiveMainFragment guestLive = (NewLiveMainFragment) guestMain.fragments.get(2);
            await(() -> guestLive.viewModel.bannerGifData.getValue());
            assertEquals(View.GONE, guestLive.bannerGif.getVisibility());

            // Logged in, the main screen opens again, and the live tab's bell shows the unread notices.
            AppStartTest.logIn(server, "13800000001");
            GroupChatBubblePublishActivity main = Robolectric.buildActivity(GroupChatBubblePublishActivity.class).setup().get();
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(2));
            NewLiveMainFragment live = (NewLiveMainFragment) main.fragments.get(2);
            await(() -> live.bannerGif.getVisibility() == View.VISIBLE ? Boolean.TRUE : null);
            assertEquals(Integer.valueOf(2), live.viewModel.bannerGifData.getValue().getData());

            AppStartTest.tapOnScreen(live.bannerGif);
            NoticeDialog dialog = await(() -> live.noticeDialog != null && live.noticeDialog.isShowing() ? live.noticeDialog : null);
            List<String> titles = new ArrayList<>();
            for (Notification notice : dialog.notices) {
                titles.add(notice.getTitle());
            }
            assertEquals(List.of("New room gifts", "Derby tonight"), titles);

            // Confirming marks both read; the count comes back as none and the bell hides.
            ViewGroup content = dialog.getDialog().findViewById(android.R.id.content);
            AppStartTest.tapOnScreen(((ViewGroup) content.getChildAt(0)).getChildAt(1));
            await(() -> server.store.markedIds("bellRead", 1001).size() == 2 ? Boolean.TRUE : null);
            await(() -> live.bannerGif.getVisibility() == View.GONE ? Boolean.TRUE : null);
            assertTrue(server.store.markedIds("read", 1001).isEmpty());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
