package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.main.ui.activity.Activity1_dialog;
import com.fennevo.mobile.user.ui.account.activity.BasicInfoQRActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The day's top anchor on the rankings opens their homepage with its tabs, the comments tab last
 * listing the replies they wrote, and is followed from it.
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
            // Two replies of the test's own by the anchor's user, 1004, to the seed's posts.
            reply(server, "9901", "7001", "Great save in the second half", 120_000);
            reply(server, "9902", "7002", "The coach got this one right", 60_000);

            Activity1_dialog rankings = AnchorRankingJobTest.openRankings(main);
            RankListFragment day = await(() -> {
                for (Fragment f : rankings.fragments.get(0).getChildFragmentManager().getFragments()) {
                    if (f instanceof RankListFragment && ((RankListFragment) f).loadType == 2 && !((RankListFragment) f).topThree.isEmpty()) {
                        return (RankListFragment) f;
                    }
                }
                return null;
            });
            AppStartTest.tapOnScreen(day.findViewById(ViewIds.firstRankLayout));
            Intent opened = AppStartTest.awaitStarted(rankings, BasicInfoQRActivity.class);
            BasicInfoQRActivity home = Robolectric.buildActivity(BasicInfoQRActivity.class, opened).setup().get();
            await(() -> home.viewPager.getAdapter());
            assertEquals("评论(2)", home.tabTitles.get(home.tabTitles.size() - 1));
            assertTrue(home.viewPager.getAdapter().getCount() >= 2);

            // The comments tab lists the replies, newest first.
            int last = home.tabTitles.size() - 1;
            AppStartTest.tapOnScreen(home.tabLayout.getTitleView(last));
            assertEquals(last, home.viewPager.getCurrentItem());
            InfoZoneCommentFragment comments = (InfoZoneCommentFragment) ((TabFragmentPagerAdapter) home.viewPager.getAdapter()).getItem(last);
            await(() -> comments.recyclerView.getChildCount() == 2 ? Boolean.TRUE : null);
            assertEquals("The coach got this one right", ((TextView) comments.recyclerView.getChildAt(0).findViewById(ResIds.tv_content)).getText().toString());
            assertEquals("Great save in the second half", ((TextView) comments.recyclerView.getChildAt(1).findViewById(ResIds.tv_content)).getText().toString());

            String uid = String.valueOf(home.personalInfo.getUserId());
            AppStartTest.tapOnScreen(home.followButton);
            await(() -> server.store.marked("user", 1001, uid) ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    /** A reply by user 1004 to the post, written the given milliseconds ago. */
    private static void reply(ApiServer server, String id, String postId, String content, long ago) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("postType", 1);
        reply.addProperty("content", content);
        reply.addProperty("userId", 1004);
        reply.addProperty("nickname", "Summit Anchor");
        reply.addProperty("headImgUrl", "");
        reply.addProperty("replyId", postId);
        reply.addProperty("createdDate", String.valueOf(System.currentTimeMillis() - ago));
        reply.addProperty("status", "1");
        server.store.add("posts", reply);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
