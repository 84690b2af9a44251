package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The detail of a match that the server keeps no lineup and no tips for. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MatchAnalysisRulesTest {

    @Test
    public void aMatchWithoutLineupHasNoLineupTabAndItsTipsTabSaysNoData() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchRouter.openMatchTab(main, 3002, 1);
            CollectionManageActivity detail = Robolectric.buildActivity(CollectionManageActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            MatchTipsFragment tips = (MatchTipsFragment) AppStartTest.await(() -> MatchAnalysisJobTest.pick(detail, MatchTipsFragment.class), 20);
            // hasLineup "0": no lineup tab; an empty tips list: the no-data placeholder.
            assertFalse(MatchAnalysisJobTest.pick(detail, MatchLineupFragment.class) instanceof MatchLineupFragment);
            AppStartTest.await(() -> tips.placeholderView != null && tips.placeholderView.state == tips.placeholderView.STATE_EMPTY ? true : null, 20);
            assertEquals(View.VISIBLE, tips.placeholderView.getVisibility());
            assertEquals("", tips.team1GoodText.getText().toString());
        } finally {
            server.stop();
        }
    }
}
