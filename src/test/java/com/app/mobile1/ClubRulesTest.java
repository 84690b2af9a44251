package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fennevo.mobile.baselib.api.data.CommonSurveyDigitalOdStat;
import com.fennevo.mobile.baselib.api.data.SoccerSurveyDigital;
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
 * The club page's rules: the season tab names the outcome that leads, and a club the server doesn't
 * know shows the page's error state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ClubRulesTest {

    @Test
    public void theSeasonNamesTheLeadingOutcomeAndAnUnknownClubFails() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            TextInputActivity club = open("102");
            await(() -> club.pagerAdapter);
            ClubSeasonFragment season = (ClubSeasonFragment) club.fragments.get(1);
            await(() -> season.euroDescText == null || season.euroDescText.getText().length() == 0 ? null : season.euroDescText);

            // Home wins lead unless away wins or draws strictly exceed them; a strict draw majority wins.
            assertEquals("主胜3场", euro(season, 3, 3, 2));
            assertEquals("客胜4场", euro(season, 3, 1, 4));
            assertEquals("平局3场", euro(season, 1, 3, 3));
            assertEquals("平局5场", euro(season, 4, 5, 2));

            TextInputActivity unknown = open("999");
            assertTrue(await(() -> unknown.placeholderView.isErrorState() ? Boolean.TRUE : null));
            assertEquals(null, unknown.pagerAdapter);
        } finally {
            server.stop();
        }
    }

    private static TextInputActivity open(String teamId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TextInputActivity.class)
                .putExtra("teamId", teamId).putExtra("seasonId", "6011").putExtra("type", 2);
        return Robolectric.buildActivity(TextInputActivity.class, open).setup().get();
    }

    /** The euro outcome's description for the given home wins, draws and away wins. */
    private static String euro(ClubSeasonFragment season, int win, int draw, int lose) {
        season.bindOddsSummary(new SoccerSurveyDigital(stat(0, 0, 0), stat(0, 0, 0), stat(win, draw, lose), 0, null, null, 0));
        return season.euroDescText.getText().toString();
    }

    private static CommonSurveyDigitalOdStat stat(int win, int draw, int lose) {
        CommonSurveyDigitalOdStat stat = new CommonSurveyDigitalOdStat();
        stat.winNum = win;
        stat.drawNum = draw;
        stat.loseNum = lose;
        return stat;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
