package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A team from the standings' first row: its page shows the team's names and its latest season,
 * and builds the team's tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class TeamJobTest {

    @Test
    public void aStandingsRowOpensItsTeam() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ExternalWebViewActivityV3 team = openTeam(AppStartTest.startToMainScreen(server));
            await(() -> team.viewPager.getAdapter());
            assertEquals(4, team.viewPager.getAdapter().getCount());
            assertEquals("2026", team.seasonText.getText().toString());
            assertEquals("Harbor United", await(() -> team.cnNameText.getText().length() == 0 ? null : team.cnNameText.getText().toString()));
        } finally {
            server.stop();
        }
    }

    /** The team of the standings' first row, tapped. */
    static ExternalWebViewActivityV3 openTeam(GroupChatBubblePublishActivity main) throws Exception {
        FootballRankFragment table = StandingsJobTest.firstTable(main);
        RecyclerView rows = table.binding.recyclerView;
        AppStartTest.tapOnScreen(await(() -> rows.findViewHolderForAdapterPosition(0)).itemView.findViewById(ViewIds4.rl_item));
        Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
        return Robolectric.buildActivity(ExternalWebViewActivityV3.class, opened).setup().get();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
