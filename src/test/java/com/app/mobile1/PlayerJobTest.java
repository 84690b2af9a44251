package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile.kqd.ui.a.basketball.PermissionPrivacyDetailActivity;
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
 * A player from the team page's squad: the squad's first league lists the team's players under
 * its coach's card, and a row opens the player's page with the player's names, number and latest
 * season; its overview shows the career stats, ability and transfers, its matches tab the games.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PlayerJobTest {

    @Test
    public void aSquadRowOpensItsPlayer() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ExternalWebViewActivityV3 team = TeamJobTest.openTeam(AppStartTest.startToMainScreen(server));
            TeamLineupFragment squad = page(team, TeamLineupFragment.class);
            await(() -> squad.leftAdapter.getData().size() == 3 ? true : null);
            TextView coach = squad.getView().findViewById(ViewIds4.tv_coach_name);
            assertEquals("B. Moreau", await(() -> coach.getText().length() == 0 ? null : coach.getText().toString()));
            assertEquals(View.VISIBLE, squad.getView().findViewById(ViewIds4.coach_card).getVisibility());
            AppStartTest.assertNoNullShown(squad.getView());
            PermissionPrivacyDetailActivity player = openRow(team, 1);

            TextView name = player.findViewById(IdRes2.name_text);
            assertEquals("Leo Stone", await(() -> name.getText().length() == 0 ? null : name.getText().toString()));
            assertEquals("9", ((TextView) player.findViewById(IdRes2.shirt_number_title)).getText().toString());
            assertEquals("2026", await(() -> {
                CharSequence season = ((TextView) player.findViewById(IdRes2.season_text)).getText();
                return season.length() == 0 ? null : season.toString();
            }));
            assertEquals(2, ((ViewPager) player.findViewById(IdRes2.viewPager)).getAdapter().getCount());

            PlayerDetailFragment overview = page(player, PlayerDetailFragment.class);
            // The title row, then one row for each league the player played in.
            await(() -> overview.careerAdapter.getData().size() == 3 ? true : null);
            assertEquals("进攻[82]", await(() -> overview.attackText.getText().length() == 0 ? null : overview.attackText.getText().toString()));
            assertEquals("累计12.5M", await(() -> overview.transferFeeText.getText().length() == 0 ? null : overview.transferFeeText.getText().toString()));
            assertEquals("North City", overview.transferAdapter.getData().get(0).fromTeamName);
            assertEquals("2002-03-14", overview.birthdateText.getText().toString());
            AppStartTest.assertNoNullShown(overview.getView());

            openMatchesTab(player);
            PlayerMatchFragment matches = page(player, PlayerMatchFragment.class);
            await(() -> matches.adapter.getData().size() == 2 ? true : null);
            assertEquals("Harbor United", matches.adapter.getData().get(0).homeTeamName);
        } finally {
            server.stop();
        }
    }

    /** The matches tab shows the scores and half-time scores of two matches of the test's own that the player played. */
    @Test
    public void theMatchesTabShowsHalfTimeScores() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int[] m : new int[][]{{3211, 3, 1, 2, 0}, {3212, 0, 1, 0, 1}}) {
                JsonObject match = server.store.find("matches", "matchId", "3009").deepCopy();
                match.addProperty("matchId", m[0]);
                match.addProperty("hostTeamScore", m[1]);
                match.addProperty("guestTeamScore", m[2]);
                match.addProperty("hostHalfScore", m[3]);
                match.addProperty("guestHalfScore", m[4]);
                server.store.add("matches", match);
                JsonObject played = server.store.find("playerMatches", "matchId", "3009").deepCopy();
                played.addProperty("matchId", m[0]);
                server.store.add("playerMatches", played);
            }
            PermissionPrivacyDetailActivity player = openRow(TeamJobTest.openTeam(AppStartTest.startToMainScreen(server)), 1);
            openMatchesTab(player);
            PlayerMatchFragment matches = page(player, PlayerMatchFragment.class);
            List<String> rows = await(() -> {
                List<String> shown = new ArrayList<>();
                for (int p = 0; p < matches.adapter.getData().size(); p++) {
                    RecyclerView.ViewHolder row = matches.recyclerView.findViewHolderForAdapterPosition(p + matches.adapter.getHeaderLayoutCount());
                    if (row == null) return null;
                    shown.add(((TextView) row.itemView.findViewById(ViewIds4.full_score)).getText() + " " + ((TextView) row.itemView.findViewById(ViewIds4.half_score)).getText());
                }
                return shown.size() == 4 ? shown : null;
            });
            assertTrue(rows.toString(), rows.containsAll(List.of("3-1 2-0", "0-1 0-1")));
            AppStartTest.assertNoNullShown(matches.getView());
        } finally {
            server.stop();
        }
    }

    static void openMatchesTab(PermissionPrivacyDetailActivity player) {
        SlidingTabLayout tabs = player.findViewById(IdRes2.tabLayout);
        AppStartTest.tapOnScreen((View) tabs.getTitleView(1).getParent());
    }

    /** The player of the squad's row (1 the first), opened by a tap on it from the squad's tab. */
    static PermissionPrivacyDetailActivity openRow(ExternalWebViewActivityV3 team, int row) throws Exception {
        TeamLineupFragment squad = page(team, TeamLineupFragment.class);
        AppStartTest.tapOnScreen((View) team.tabLayout.getTitleView(3).getParent());
        squad.leftRecycler.scrollToPosition(row);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> squad.leftRecycler.findViewHolderForAdapterPosition(row) == null ? null : squad.leftRecycler.findViewHolderForAdapterPosition(row).itemView));
        Intent opened = await(() -> shadowOf(team).getNextStartedActivity());
        return Robolectric.buildActivity(PermissionPrivacyDetailActivity.class, opened).setup().get();
    }

    /** The screen's page of the given type, once its view is made. */
    static <T> T page(FragmentActivity screen, Class<T> type) throws Exception {
        return await(() -> {
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(page) && page.getView() != null) return type.cast(page);
            }
            return null;
        });
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
