package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.baselib.api.data.MatchLibRankDataModel;
import com.fennevo.mobile.kqd.ui.a.activity.Activity1_singleInstance1;
import com.fennevo.mobile.kqd.ui.a.activity.RadioCommentActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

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
            Activity1_singleInstance1 ranks = openRanks(AppStartTest.startToMainScreen(server));
            assertEquals(List.of("1 Southland 1755 1", "2 Northland 1750 -1"), await(() -> rows(ranks)));
        } finally {
            server.stop();
        }
    }

    /** The filter's region picked and confirmed lists only that region's teams, with their world ranks. */
    @Test
    public void theFilterNarrowsTheRankingToARegion() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.add("worldRanks", rank(904, "Westland", "UEFA", 1700));
            server.store.add("worldRanks", rank(905, "Eastmark", "AFC", 1760));
            Activity1_singleInstance1 ranks = openRanks(AppStartTest.startToMainScreen(server));
            await(() -> rows(ranks));

            AppStartTest.tapOnScreen(ranks.countryView);
            OptionPickerDialog2 filter = await(() -> (OptionPickerDialog2) ranks.getSupportFragmentManager().findFragmentByTag("FirstDialogFragment"));
            filter.firstPicker.setOpt1SelectedPosition(filter.firstOptions.indexOf("\u6b27\u6d32"));
            AppStartTest.tapOnScreen(filter.confirmView);
            List<String> europe = List.of("3 Northland 1750 -2", "4 Westland 1700 0");
            assertEquals(europe, await(() -> europe.equals(rows(ranks)) ? rows(ranks) : null));
            assertEquals("\u6b27\u6d32", ranks.countryView.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The data library's club ranking shortcut lists the clubs by points, two of the test's own first. */
    @Test
    public void theClubShortcutListsTheClubsByPoints() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (JsonObject club : List.of(rank(906, "Stone Bridge", "UEFA", 1900), rank(907, "Lake Side Athletic", "AFC", 1850))) {
                club.addProperty("rankType", "club");
                server.store.add("worldRanks", club);
            }
            RadioCommentActivity library = FollowedLeaguesJobTest.open(AppStartTest.startToMainScreen(server));
            AppStartTest.tapOnScreen(library.shortcutTwo);
            Activity1_singleInstance1 clubs = Robolectric.buildActivity(Activity1_singleInstance1.class,
                    AppStartTest.awaitStarted(library, Activity1_singleInstance1.class)).setup().get();
            assertEquals(List.of("1 Stone Bridge 1900 0", "2 Lake Side Athletic 1850 0"), await(() -> rows(clubs)).subList(0, 2));
        } finally {
            server.stop();
        }
    }

    /** The data library's rankings entry, tapped. */
    private static Activity1_singleInstance1 openRanks(GroupChatBubblePublishActivity main) throws Exception {
        MatchLibFragment2 library = DataLibraryJobTest.dataLibrary(main);
        AppStartTest.tapOnScreen(library.findViewById(ViewIds5.score_entry));
        Intent opened = await(() -> shadowOf(library.getActivity()).getNextStartedActivity());
        return Robolectric.buildActivity(Activity1_singleInstance1.class, opened).setup().get();
    }

    /** The listed teams as "rank name points change", or null while none are listed. */
    private static List<String> rows(Activity1_singleInstance1 ranks) {
        List<String> shown = new ArrayList<>();
        for (MatchLibRankDataModel row : ranks.adapter.getData()) {
            if (row.getItemType() == 3) {
                shown.add(row.getIndex() + " " + row.getName() + " " + row.getValue1() + " " + row.getValue3());
            }
        }
        return shown.isEmpty() ? null : shown;
    }

    private static JsonObject rank(int id, String name, String confederation, double points) {
        JsonObject team = new JsonObject();
        team.addProperty("rankType", "soccer");
        team.addProperty("gender", 0);
        team.addProperty("confederation", confederation);
        team.addProperty("teamId", id);
        team.addProperty("teamName", name);
        team.addProperty("point", points);
        team.addProperty("prePoint", points);
        return team;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
