package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fennevo.mobile.kqd.ui.a.basketball.PermissionPrivacyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** A player of the squad that the server keeps no games, ability or transfers for. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PlayerRulesTest {

    @Test
    public void aPlayerWithoutGamesHasAnEmptyCareerAndMatchesTab() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            PermissionPrivacyDetailActivity player = PlayerJobTest.openRow(TeamJobTest.openTeam(AppStartTest.startToMainScreen(server)), 2);
            PlayerDetailFragment overview = PlayerJobTest.page(player, PlayerDetailFragment.class);
            assertEquals("1997-11-02", AppStartTest.await(() -> overview.birthdateText.getText().length() == 0 ? null : overview.birthdateText.getText().toString(), 20));
            // An empty career list and transfer history leave their lists empty; an unknown ability its labels.
            AppStartTest.await(() -> overview.viewModel.careerStatsLiveData.getValue() != null
                    && overview.viewModel.transferRecordLiveData.getValue() != null ? true : null, 20);
            assertTrue(overview.careerAdapter.getData().isEmpty());
            assertTrue(overview.transferAdapter.getData().isEmpty());
            assertEquals("", overview.attackText.getText().toString());

            // No games in the season: the matches tab says there is no data.
            PlayerJobTest.openMatchesTab(player);
            PlayerMatchFragment matches = PlayerJobTest.page(player, PlayerMatchFragment.class);
            AppStartTest.await(() -> matches.getPlaceholderView().state == matches.getPlaceholderView().STATE_EMPTY ? true : null, 20);
            assertEquals(View.VISIBLE, matches.getPlaceholderView().getVisibility());
            assertTrue(matches.adapter.getData().isEmpty());
        } finally {
            server.stop();
        }
    }
}
