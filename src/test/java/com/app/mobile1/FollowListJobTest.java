package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.user.ui.account.activity.DetailFeedActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The account tab's follow count opens the follows and fans lists: each shows its people, and a
 * fan's row follows them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class FollowListJobTest {

    @Test
    public void theFollowListsShowTheirPeopleAndAFanIsFollowedBack() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            server.store.mark("user", 1001, 1003, true);
            server.store.mark("user", 1002, 1001, true);
            GroupChatBubblePublishActivity main = Robolectric.buildActivity(GroupChatBubblePublishActivity.class).setup().get();
            AccountFragment account = AccountJobTest.openAccountTab(main);
            AppStartTest.tapOnScreen(account.focusCountView);
            Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
            DetailFeedActivity lists = Robolectric.buildActivity(DetailFeedActivity.class, opened).setup().visible().get();

            AttentionListFragment3 follows = (AttentionListFragment3) lists.fragments.get(0);
            await(() -> follows.recyclerView.getChildCount() == 1 ? Boolean.TRUE : null);
            assertEquals("1003", follows.adapter.getData().get(0).getUserId());

            AppStartTest.tapOnScreen(lists.tabLayout.getTitleView(1));
            AttentionListFragment3 fans = (AttentionListFragment3) lists.fragments.get(1);
            RecyclerView fanRows = await(() -> fans.recyclerView != null && fans.recyclerView.getChildCount() == 1 ? fans.recyclerView : null);
            assertFalse(fans.adapter.getData().get(0).isIsAttention());
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> fanRows.getChildAt(0).findViewById(R.id.follow_button)));
            await(() -> server.store.marked("user", 1001, 1002) ? Boolean.TRUE : null);
            await(() -> fans.adapter.getData().get(0).isIsAttention() ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
