package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile.kqd.ui.a.basketball.PermissionPrivacyDetailActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A player from the team page's squad: the squad's first league lists the team's players, and a
 * row opens the player's page with the player's names, number and latest season, and its tabs.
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
            TeamLineupFragment squad = await(() -> {
                for (Fragment page : team.getSupportFragmentManager().getFragments()) {
                    if (page instanceof TeamLineupFragment && page.getView() != null) return (TeamLineupFragment) page;
                }
                return null;
            });
            await(() -> squad.leftAdapter.getData().size() == 3 ? true : null);
            await(() -> squad.leftRecycler.findViewHolderForAdapterPosition(1)).itemView.performClick();
            Intent opened = await(() -> shadowOf(team).getNextStartedActivity());
            PermissionPrivacyDetailActivity player = Robolectric.buildActivity(PermissionPrivacyDetailActivity.class, opened).setup().get();

            TextView name = player.findViewById(IdRes2.name_text);
            assertEquals("Leo Stone", await(() -> name.getText().length() == 0 ? null : name.getText().toString()));
            assertEquals("9", ((TextView) player.findViewById(IdRes2.shirt_number_title)).getText().toString());
            assertEquals("2026", await(() -> {
                CharSequence season = ((TextView) player.findViewById(IdRes2.season_text)).getText();
                return season.length() == 0 ? null : season.toString();
            }));
            assertEquals(2, ((ViewPager) player.findViewById(IdRes2.viewPager)).getAdapter().getCount());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
