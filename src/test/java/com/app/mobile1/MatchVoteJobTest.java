package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The vote in a match's detail header: a logged-in user opens a coming match from the scores tab,
 * sees the sides' even shares, votes for the home side, and sees its share with the side taken; the
 * server holds the one vote, and a second tap is turned away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MatchVoteJobTest {

    @Test
    public void aVoteForTheHomeSideShowsItsShareAndIsKeptOnce() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // A coming match of the test's own, starting now so that it is on today's list at any hour.
            MatchScoresJobTest.ownMatch(server, 3002, 3902, "Lakeside Rangers").addProperty("matchTime", System.currentTimeMillis());
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserInfo user = AppStartTest.logIn(server, "13800000003");
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            View matchRow = await(() -> {
                List<ItemTyped> data = list.getAdapter().getData();
                for (int p = 0; p < data.size(); p++) {
                    if (data.get(p) instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) data.get(p)).match.matchId == 3902) {
                        int position = p + list.getAdapter().getHeaderLayoutCount();
                        list.recyclerView.scrollToPosition(position);
                        return list.getAdapter().getViewByPosition(list.recyclerView, position, ViewIds4.ll_match_item);
                    }
                }
                return null;
            });
            AppStartTest.tapOnScreen(matchRow);
            Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
            CollectionManageActivity detail = Robolectric.buildActivity(CollectionManageActivity.class, opened).setup().get();

            // No votes yet: even shares, and no side taken.
            await(() -> detail.survey);
            assertEquals("50% 50%", detail.homeVoteText.getText() + " " + detail.awayVoteText.getText());
            await(() -> detail.matchItem);

            AppStartTest.tapOnScreen(detail.homeVoteText);
            await(() -> detail.survey.getIsHight() == 1 ? true : null);
            assertEquals("100% 0%", detail.homeVoteText.getText() + " " + detail.awayVoteText.getText());
            assertEquals(100, detail.voteProgress.getProgress());
            assertEquals(1, detail.survey.getType());
            assertTrue(server.store.marked("vote1", user.getUid(), "3902"));

            // One vote a user: the away side's tap is turned away and nothing more is kept.
            AppStartTest.tapOnScreen(detail.awayVoteText);
            assertEquals("你已经投过票啦", ShadowToast.getTextOfLatestToast());
            assertFalse(server.store.marked("vote2", user.getUid(), "3902"));
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
