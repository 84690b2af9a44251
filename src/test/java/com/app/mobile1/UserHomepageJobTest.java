package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.main.ui.activity.Activity1_dialog;
import com.fennevo.mobile.user.ui.account.activity.BasicInfoQRActivity;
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
 * The day's top anchor on the rankings opens their homepage with its tabs, the comments tab last,
 * and is followed from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class UserHomepageJobTest {

    @Test
    public void aUsersHomepageOpensWithItsTabsAndIsFollowed() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            AnchorRankingJobTest.giveTrophy(server, "502");

            Activity1_dialog rankings = Robolectric.buildActivity(Activity1_dialog.class).setup().get();
            RankListFragment day = await(() -> {
                for (Fragment f : rankings.fragments.get(0).getChildFragmentManager().getFragments()) {
                    if (f instanceof RankListFragment && ((RankListFragment) f).loadType == 2 && !((RankListFragment) f).topThree.isEmpty()) {
                        return (RankListFragment) f;
                    }
                }
                return null;
            });
            day.findViewById(ViewIds.firstRankLayout).performClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            BasicInfoQRActivity home = Robolectric.buildActivity(BasicInfoQRActivity.class, opened).setup().visible().get();
            await(() -> home.viewPager.getAdapter());
            assertTrue(home.tabTitles.get(home.tabTitles.size() - 1).startsWith("评论"));
            assertTrue(home.viewPager.getAdapter().getCount() >= 2);

            String uid = String.valueOf(home.personalInfo.getUserId());
            home.followButton.performClick();
            await(() -> server.store.marked("user", 1001, uid) ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
