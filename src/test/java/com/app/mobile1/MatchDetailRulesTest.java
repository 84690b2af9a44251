package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The match detail's header and live tab for a match not yet started, and the header's clock and half-score rules. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MatchDetailRulesTest {

    @Test
    public void aMatchStartingWithinADayCountsDownOnItsPreviewTabAndListsNoEvents() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            // Match 3002 starts three hours after the server did.
            MatchRouter.openMatchTab(main, 3002, 1);
            Intent opened = shadowOf(main).getNextStartedActivity();
            CollectionManageActivity detail = Robolectric.buildActivity(CollectionManageActivity.class, opened).setup().get();

            String countdown = await(() -> {
                TextView text = detail.findViewById(ViewIds4.countdownText);
                return text.getText().toString().startsWith("02:5") ? text.getText().toString() : null;
            });
            assertEquals(View.VISIBLE, detail.findViewById(ViewIds4.countdownLayout).getVisibility());
            assertEquals(View.GONE, detail.clockView.getVisibility());
            assertEquals("Valley Rovers", detail.hostNameText.getText().toString());
            // Not started: the preview tab opens first, and the live tab asks for no events.
            assertTrue(detail.pagerAdapter.getItem(detail.viewPager.getCurrentItem()) instanceof MatchTabFragment3);
            MatchDetailFragment5 live = detail.getDetailFragment();
            assertFalse(countdown, live.refreshStarted);
            assertTrue(live.adapter.getData().isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theVoteTakesALoggedInUserAndAMatchNotYetStarted() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            // A guest's tap on the coming match's home side opens the login screen.
            MatchRouter.openMatchTab(main, 3002, 1);
            CollectionManageActivity coming = Robolectric.buildActivity(CollectionManageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            await(() -> coming.matchItem);
            coming.homeVoteText.performClick();
            assertEquals("com.app.mobile.user.ui.login.UserLoginActivity",
                    await(() -> shadowOf(coming).getNextStartedActivity()).getComponent().getClassName());

            // Logged in, the tap on a match in play sends no vote.
            long uid = AppStartTest.logIn(server, "13800000003").getUid();
            MatchRouter.openMatchTab(main, 3001, 1);
            CollectionManageActivity playing = Robolectric.buildActivity(CollectionManageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            await(() -> playing.matchItem != null && playing.survey != null ? true : null);
            playing.homeVoteText.performClick();
            Thread.sleep(1000);
            assertFalse(server.store.marked("vote1", uid, "3001"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theClockFlickersOnARunningMinuteAndTheHalfScoreShowsPastTheFirstHalf() {
        CollectionManageActivity detail = Robolectric.buildActivity(CollectionManageActivity.class).get();
        assertTrue(detail.isFlickerTime("45") && detail.isFlickerTime("90+3") && detail.isFlickerTime("90 +3"));
        assertFalse(detail.isFlickerTime("90+10") || detail.isFlickerTime("完场") || detail.isFlickerTime(""));

        // Over, extra time (100), or in play beyond the first half; not before or in the first half.
        assertTrue(detail.isOvertimeStatus(3, 0) && detail.isOvertimeStatus(2, 2) && detail.isOvertimeStatus(1, 100));
        assertFalse(detail.isOvertimeStatus(2, 1) || detail.isOvertimeStatus(2, 10) || detail.isOvertimeStatus(1, 0));

        // A merged time never moves back.
        assertEquals(2700, detail.maxTimePlayed(2700, 2400));
        assertEquals(2760, detail.maxTimePlayed(-2700, 2760));
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
