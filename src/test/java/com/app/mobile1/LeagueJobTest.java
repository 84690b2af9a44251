package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd.ui.a.activity.SFootBSPsActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A league from the data library's recent leagues: its page shows the league's header, picks its
 * current season and builds the football tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class LeagueJobTest {

    @Test
    public void aRecentLeagueOpensWithItsSeasonAndTabs() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            SFootBSPsActivity league = openLeague(main);
            await(() -> league.viewPager.getAdapter());
            assertEquals(6, league.viewPager.getAdapter().getCount());
            assertEquals("2026", league.seasonText.getText().toString());
            assertEquals("North League", await(() -> league.leagueInfo).getCnName());
            assertEquals("North League", league.collapsedTitleText.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** Two leagues added from their pages are kept: reopened, each shows its remove button. */
    @Test
    public void aLeagueAddedFromItsPageStaysAdded() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            String owner = "" + AppStartTest.logIn(server, "13800000002").getUid();
            for (int row = 0; row < 2; row++) {
                SFootBSPsActivity league = openLeague(main, row);
                await(() -> league.leagueInfo);
                AppStartTest.tapOnScreen(league.followLayout);
                await(() -> "- \u79fb\u9664".equals(league.followText.getText().toString()) ? true : null);
                SFootBSPsActivity reopened = Robolectric.buildActivity(SFootBSPsActivity.class, league.getIntent()).setup().get();
                assertEquals("- \u79fb\u9664", await(() -> reopened.leagueInfo == null ? null : reopened.followText.getText().toString()));
            }
            assertEquals(List.of("11", "9"), server.store.markedIds("tournament", owner));
        } finally {
            server.stop();
        }
    }

    /** The data library's first recent league, tapped. */
    static SFootBSPsActivity openLeague(GroupChatBubblePublishActivity main) throws Exception {
        return openLeague(main, 0);
    }

    /** The data library's recent league of the row, tapped. */
    static SFootBSPsActivity openLeague(GroupChatBubblePublishActivity main, int row) throws Exception {
        MatchLibFragment2 library = DataLibraryJobTest.dataLibrary(main);
        RecyclerView near = library.findViewById(ViewIds5.rv_near);
        AppStartTest.tapOnScreen(await(() -> near.findViewHolderForAdapterPosition(row)).itemView);
        Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
        return Robolectric.buildActivity(SFootBSPsActivity.class, opened).setup().get();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
