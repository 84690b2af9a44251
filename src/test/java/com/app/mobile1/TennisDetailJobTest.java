package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd.ui.detail.activity.QrCResActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A tennis match's detail as a user opens it from the tennis page's list, which lists the test's
 * own match beside it: match 3012's header names the players and its match tab shows the games of
 * each set, as the server holds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class TennisDetailJobTest {

    @Test
    public void aTennisMatchShowsItsSetScores() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // A tennis match of the test's own, listed beside the seed's.
            MatchScoresJobTest.ownMatch(server, 3012, 3912, "L. Duarte");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            LeagueTabsFragment tennis = MatchScoresJobTest.sportPage(main, LeagueTabsFragment.class);
            MatchListFragment5 list = await(() -> tennis.fragments.isEmpty() ? null : (MatchListFragment5) tennis.fragments.get(0));
            assertNotNull(BasketballListJobTest.rowView(list, 3912, IdRes2.ll_match_item));
            ClickDebounce.lastClickTime = 0;
            AppStartTest.tapOnScreen(BasketballListJobTest.rowView(list, 3012, IdRes2.ll_match_item));
            Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
            QrCResActivity detail = Robolectric.buildActivity(QrCResActivity.class, opened).setup().get();
            await(() -> "A. Novak".contentEquals(detail.hostNameText.getText()) ? true : null);
            assertEquals("M. Costa", detail.guestNameText.getText().toString());

            TennisMatchFragment match = await(() -> {
                for (int i = 0; detail.pagerAdapter != null && i < detail.pagerAdapter.getCount(); i++) {
                    if (detail.pagerAdapter.getItem(i) instanceof TennisMatchFragment) {
                        return (TennisMatchFragment) detail.pagerAdapter.getItem(i);
                    }
                }
                return null;
            });
            LinearLayout home = await(() -> match.getView() == null ? null : match.getView().findViewById(R.id.ll_home));
            LinearLayout away = match.getView().findViewById(R.id.ll_away);
            await(() -> "6".equals(games(home, 1)) ? true : null);
            assertEquals("6 4 3 5", games(home, 1) + " " + games(away, 1) + " " + games(home, 2) + " " + games(away, 2));
        } finally {
            server.stop();
        }
    }

    /** The games a side won in a set, as its cell shows them. */
    private static String games(LinearLayout side, int set) {
        return ((TextView) ((ViewGroup) side.getChildAt(set)).getChildAt(0)).getText().toString();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
