package com.app.mobile1;

import static org.junit.Assert.assertNotNull;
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

/** The material tab opened by a guest: its list page is made, with its placeholder. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MaterialTabJobTest {

    @Test
    public void aGuestOpensTheMaterialTab() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            ((ViewGroup) main.findViewById(R.id.g)).getChildAt(3).performClick();
            MaterialFragment material = (MaterialFragment) main.fragments.get(3);
            MaterialListFragment list = await(() -> {
                for (androidx.fragment.app.Fragment child : material.getChildFragmentManager().getFragments()) {
                    if (child instanceof MaterialListFragment && ((MaterialListFragment) child).recyclerView != null) {
                        return (MaterialListFragment) child;
                    }
                }
                return null;
            });
            assertTrue(list.isResumed());
            assertNotNull(list.placeholderView);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
