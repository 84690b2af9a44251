package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * subscriptions list the tips of the expert the user follows, the purchases the tips the user
 * bought.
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
            FeedbackRouterDialogActivity tips = openMaterial(server, "13800000001");
            assertEquals(1001, tips.userId);
            MaterialSubscribeFragment subscribed = (MaterialSubscribeFragment) ((TabFragmentPagerAdapter) tips.viewPager.getAdapter()).getItem(0);
            assertSecondRowBy(subscribed.recyclerView, "Valley Anchor");
            assertEquals(2, subscribed.adapter.getData().size());
            assertEquals("6142", subscribed.adapter.getData().get(0).getId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePurchasesListTheTipsTheUserBought() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's own tips: two bought by user 1001, one by another user.
            TipsHomeJobTest.addTip(server, "6151", "1003", "3001", "38", "Hosts by two clear");
            TipsHomeJobTest.addTip(server, "6152", "1002", "3002", "18", "Under at the break");
            TipsHomeJobTest.addTip(server, "6153", "1003", "3002", "28", "Away win");
            server.store.mark("bought", 1001, "6151", true);
            server.store.mark("bought", 1001, "6152", true);
            server.store.mark("bought", 1002, "6153", true);
            MaterialConsumeFragment bought = openPurchases(server, "13800000001");
            assertSecondRowBy(bought.recyclerView, "Valley Anchor");
            assertEquals(2, bought.adapter.getData().size());
            assertEquals("6152", bought.adapter.getData().get(0).getId());
            assertEquals("6151", bought.adapter.getData().get(1).getId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePurchasesOfAUserWithNoneShowTheEmptyHint() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MaterialConsumeFragment bought = openPurchases(server, "13800000003");
            await(() -> bought.placeholderView.state == bought.placeholderView.STATE_EMPTY ? Boolean.TRUE : null);
            assertTrue(bought.adapter.getData().isEmpty());
            assertEquals(bought.getString(StringResIds.material_consume_empty), bought.placeholderView.emptyText.getText().toString());
            assertTrue(bought.placeholderView.emptyText.isShown());
        } finally {
            server.stop();
        }
    }

    /** The account tab's material screen, opened by its entry, for the user of the phone. */
    private static FeedbackRouterDialogActivity openMaterial(ApiServer server, String phone) throws Exception {
        AccountFragment account = TipsHomeJobTest.openTab(server, phone, 4);
        GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) account.getActivity();
        AppStartTest.tapOnScreen(account.findViewById(IdRes4.vvi));
        Intent next = AppStartTest.awaitStarted(main, FeedbackRouterDialogActivity.class);
        return Robolectric.buildActivity(FeedbackRouterDialogActivity.class, next).setup().get();
    }

    /** The purchases tab of the material screen, tapped open. */
    private static MaterialConsumeFragment openPurchases(ApiServer server, String phone) throws Exception {
        FeedbackRouterDialogActivity tips = openMaterial(server, phone);
        AppStartTest.tapOnScreen((View) tips.tabLayout.getTitleView(1).getParent());
        AppStartTest.settle(tips.getWindow().getDecorView());
        assertEquals(1, tips.viewPager.getCurrentItem());
        return (MaterialConsumeFragment) ((TabFragmentPagerAdapter) tips.viewPager.getAdapter()).getItem(1);
    }

    /** The list's second row shows the author's name on screen. */
    private static void assertSecondRowBy(RecyclerView list, String nickname) throws Exception {
        TextView author = await(() -> list.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.material_author_name);
        assertEquals(nickname, author.getText().toString());
        assertTrue(author.isShown() && author.getHeight() > 0);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
