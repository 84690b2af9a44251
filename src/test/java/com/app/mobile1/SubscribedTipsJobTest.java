package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.user.ui.account.activity.FeedbackRouterDialogActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The account tab's material entry opens the user's subscribed and purchased tips; the
 * subscriptions list the tips of the expert the user follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class SubscribedTipsJobTest {

    @Test
    public void theSubscriptionsListAFollowedExpertsTips() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's own tips, by 1003, whom user 1001 follows.
            TipsHomeJobTest.addTip(server, "6141", "1003", "3001", "0", "Hosts to score first");
            TipsHomeJobTest.addTip(server, "6142", "1003", "3002", "58", "Draw at the break");
            server.store.mark("user", 1001, "1003", true);
            AccountFragment account = TipsHomeJobTest.openTab(server, "13800000001", 4);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) account.getActivity();
            AppStartTest.tapOnScreen(account.findViewById(IdRes4.vvi));
            Intent next = AppStartTest.awaitStarted(main, FeedbackRouterDialogActivity.class);
            assertEquals(1001, next.getLongExtra("user_id", 0));

            FeedbackRouterDialogActivity tips = Robolectric.buildActivity(FeedbackRouterDialogActivity.class, next).setup().get();
            MaterialSubscribeFragment subscribed = (MaterialSubscribeFragment) ((TabFragmentPagerAdapter) tips.viewPager.getAdapter()).getItem(0);
            TextView author = await(() -> subscribed.recyclerView.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.material_author_name);
            assertEquals(2, subscribed.adapter.getData().size());
            assertEquals("6142", subscribed.adapter.getData().get(0).getId());
            assertEquals("Valley Anchor", author.getText().toString());
            assertTrue(author.isShown() && author.getHeight() > 0);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
