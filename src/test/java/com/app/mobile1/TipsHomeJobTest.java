package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.kqd2.view.ui.activity.DebugActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The material tab of a logged-in user lists the tips and holds the subscriptions page; its
 * publish, rankings and search buttons open their screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class TipsHomeJobTest {

    @Test
    public void theMaterialTabListsTipsAndItsButtonsOpenTheirScreens() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MaterialFragment material = openTab(server, "13800000001", 3);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) material.getActivity();
            await(() -> material.mFragments.size() == 2 ? Boolean.TRUE : null);
            MaterialListFragment tips = (MaterialListFragment) material.mFragments.get(0);
            // Pulled down, the tab reloads and its list page asks for the tips.
            material.onRefresh();
            await(() -> tips.adapter == null || tips.adapter.getData().isEmpty() ? null : Boolean.TRUE);
            assertEquals(MaterialSubscribeFragment.class, material.mFragments.get(1).getClass());

            material.headerLayout.findViewById(R.id.header_publish_layout).performClick();
            assertEquals(DebugActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            material.rankEntry.performClick();
            assertNotNull(shadowOf(main).getNextStartedActivity());
            material.headerLayout.findViewById(R.id.scan_layout).performClick();
            assertNotNull(shadowOf(main).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    /** From the start, the phone's user logged in, the main screen's tab at index tapped. */
    @SuppressWarnings("unchecked")
    static <F> F openTab(ApiServer server, String phone, int index) throws Exception {
        GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
        AppStartTest.logIn(server, phone);
        ((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(index).performClick();
        return (F) main.fragments.get(index);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
