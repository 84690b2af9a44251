package com.app.mobile1;

import static org.junit.Assert.assertEquals;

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
            AccountFragment account = TipsHomeJobTest.openTab(server, "13800000001", 4);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) account.getActivity();
            // The test's input: user 1001 follows expert 1005, the author of tips 6001 and 6002.
            server.store.mark("user", 1001, "1005", true);
            account.findViewById(IdRes4.vvi).performClick();
            Intent next = AppStartTest.awaitStarted(main, FeedbackRouterDialogActivity.class);
            assertEquals(1001, next.getLongExtra("user_id", 0));

            FeedbackRouterDialogActivity tips = Robolectric.buildActivity(FeedbackRouterDialogActivity.class, next).setup().get();
            MaterialSubscribeFragment subscribed = (MaterialSubscribeFragment) ((TabFragmentPagerAdapter) tips.viewPager.getAdapter()).getItem(0);
            await(() -> subscribed.adapter == null || subscribed.adapter.getData().isEmpty() ? null : Boolean.TRUE);
            assertEquals(2, subscribed.adapter.getData().size());
            TextView author = await(() -> subscribed.recyclerView.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.material_author_name);
            assertEquals(server.store.find("users", "uid", "1005").get("nickName").getAsString(), author.getText().toString());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
