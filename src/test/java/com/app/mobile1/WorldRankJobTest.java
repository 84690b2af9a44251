package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.baselib.api.data.MatchLibRankDataModel;
import com.fennevo.mobile.kqd.ui.a.activity.Activity1_singleInstance1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The world rankings from the data library's rankings entry: the men's national teams by points,
 * each with its rank, points and change of rank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class WorldRankJobTest {

    @Test
    public void theRankingsEntryListsTheTeamsByPoints() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MatchLibFragment2 library = DataLibraryJobTest.dataLibrary(AppStartTest.startToMainScreen(server));
            library.findViewById(ViewIds5.score_entry).performClick();
            Intent opened = await(() -> shadowOf(library.getActivity()).getNextStartedActivity());
            Activity1_singleInstance1 ranks = Robolectric.buildActivity(Activity1_singleInstance1.class, opened).setup().get();

            List<String> rows = await(() -> {
                List<String> shown = new ArrayList<>();
                for (MatchLibRankDataModel row : ranks.adapter.getData()) {
                    if (row.getItemType() == 3) {
                        shown.add(row.getIndex() + " " + row.getName() + " " + row.getValue1() + " " + row.getValue3());
                    }
                }
                return shown.isEmpty() ? null : shown;
            });
            assertEquals(List.of("1 Southland 1755 1", "2 Northland 1750 -1"), rows);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
