package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.fennevo.mobile.R;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The material tab opened by a guest: its list page loads the tips as it first shows, and its
 * filter opens and closes; across logins it keeps one subscriptions page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MaterialTabJobTest {

    @Test
    public void aGuestOpensTheMaterialTab() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            TipsHomeJobTest.addTip(server, "6111", "1005", "3001", "0", "Rovers to keep a clean sheet");
            TipsHomeJobTest.addTip(server, "6112", "1002", "3002", "58", "Draw at the break");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(3));
            MaterialFragment material = (MaterialFragment) main.fragments.get(3);
            MaterialListFragment list = await(() -> material.mFragments.isEmpty() ? null : (MaterialListFragment) material.mFragments.get(0));
            await(() -> list.adapter == null || list.adapter.getData().size() < 6 ? null : Boolean.TRUE);
            assertTrue(list.isResumed());
            assertEquals("6112", list.adapter.getData().get(0).getId());
            assertEquals("6111", list.adapter.getData().get(1).getId());

            // The filter's arrow opens the custom filter, and its confirm closes it.
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> material.getView().findViewById(R.id.filter_arrow)));
            assertTrue(material.filterViewCustom.isShowing());
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> material.filterViewCustom.findViewById(R.id.btn_confirm)));
            assertFalse(material.filterViewCustom.isShowing());
        } finally {
            server.stop();
        }
    }

    /**
     * Logged in, out and in as another user, the material tab's pager still holds the list and
     * one subscriptions page, which the follow tab turns to: it lists the tips of the expert that
     * the second user follows.
     */
    @Test
    public void oneSubscriptionsPageStaysAcrossLogins() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            TipsHomeJobTest.addTip(server, "6113", "1005", "3001", "0", "Rovers to win by two");
            server.store.mark("user", 1002, "1005", true);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MaterialFragment material = TipsHomeJobTest.tapTab(main, 3);
            LoginJobTest.logInWithPassword(AppStartTest.openLogin(main), "13800000001", "password1");
            AccountJobTest.logOut(main, AccountJobTest.openAccountTab(main));
            LoginJobTest.logInWithPassword(AppStartTest.openLogin(main), "13800000002", "password2");

            TipsHomeJobTest.tapTab(main, 3);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> material.mainTab.thirdTab));
            assertEquals(1, material.mContent.getCurrentItem());
            assertEquals(2, material.mContent.getAdapter().getCount());
            MaterialSubscribeFragment subscribed = (MaterialSubscribeFragment) material.mFragments.get(1);
            // The test's tip first, beside the seed's two of the same expert.
            await(() -> subscribed.adapter.getData().size() == 3 && "6113".equals(subscribed.adapter.getData().get(0).getId()) ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
