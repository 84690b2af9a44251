package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.user.ui.account.activity.AlphaPlaybackDetailActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The account tab's customer service entry opens the contacts page, which shows the QQ number and
 * e-mail address of the server's channel config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class CustomerServiceJobTest {

    @Test
    public void theCustomerServicePageShowsTheConfiguredContacts() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AccountFragment account = AccountJobTest.openAccountTab(main);
            List<?> entries = account.bannerAdapter.getData();
            int service = 0;
            while (!"3".equals(((CommonBannerInfo) entries.get(service)).getPosition())) {
                service++;
            }
            AppStartTest.tapOnScreen(account.bannerRecycler.getChildAt(service));

            Intent open = await(() -> shadowOf(main).getNextStartedActivity());
            assertEquals(AlphaPlaybackDetailActivity.class.getName(), open.getComponent().getClassName());
            AlphaPlaybackDetailActivity page = Robolectric.buildActivity(AlphaPlaybackDetailActivity.class, open).setup().get();
            assertEquals(View.VISIBLE, page.findViewById(ViewIds6.layout_qq_service).getVisibility());
            assertEquals("800100200", ((TextView) page.findViewById(ViewIds6.tv_qq_service)).getText().toString());
            assertEquals("service@example.com", ((TextView) page.findViewById(ViewIds6.tv_email_service)).getText().toString());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
