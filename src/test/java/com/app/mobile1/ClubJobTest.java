package com.app.mobile1;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fennevo.mobile.kqd1.ui.profile.view.TextInputActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A club's page shows its record, its season's survey and its agenda.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ClubJobTest {

    @Test
    public void aClubShowsItsRecordSeasonAndAgenda() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);

            // Nothing in the app opens the page; its extras are the team's and season's ids and the
            // club kind.
            Intent open = new Intent(RuntimeEnvironment.getApplication(), TextInputActivity.class)
                    .putExtra("teamId", "102").putExtra("seasonId", "6011").putExtra("type", 2);
            TextInputActivity club = Robolectric.buildActivity(TextInputActivity.class, open).setup().get();
            await(() -> club.pagerAdapter);
            assertEquals("Harbor United", club.nameView.getText().toString());
            assertEquals("0胜1平1负", club.rankStatsView.texts.get(1).toString());

            ClubSeasonFragment season = (ClubSeasonFragment) club.fragments.get(1);
            assertEquals("4队", await(() -> season.teamNumText == null || season.teamNumText.getText().length() == 0 ? null : season.teamNumText.getText().toString()));
            assertEquals("已赛4/6场", season.finishedCountText.getText().toString());

            ClubAgendaFragment agenda = (ClubAgendaFragment) club.fragments.get(2);
            assertEquals(2, (int) await(() -> agenda.adapter7.getData().isEmpty() ? null : agenda.adapter7.getData().size()));
            AppStartTest.assertNoNullShown(club.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
