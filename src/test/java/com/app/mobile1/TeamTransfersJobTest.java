package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.baselib.api.data.PlayerTransferIn;
import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile.kqd.ui.a.activity.PrivacyMyDeclareActivity;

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
 * A team's transfers: the team page's current season has none, so its "more" opens the transfers
 * page, which picks the latest year that has any and lists the players in and out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class TeamTransfersJobTest {

    @Test
    public void theTeamsTransfersListThePlayersInAndOut() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            ExternalWebViewActivityV3 team = TeamJobTest.openTeam(AppStartTest.startToMainScreen(server));
            TeamDetailFragment detail = await(() -> {
                for (Fragment page : team.getSupportFragmentManager().getFragments()) {
                    if (page instanceof TeamDetailFragment && page.getView() != null) return (TeamDetailFragment) page;
                }
                return null;
            });
            View more = await(() -> detail.findViewById(R7.id.transferMore).hasOnClickListeners() ? detail.findViewById(R7.id.transferMore) : null);
            more.performClick();
            Intent opened = await(() -> shadowOf(team).getNextStartedActivity());
            PrivacyMyDeclareActivity transfers = Robolectric.buildActivity(PrivacyMyDeclareActivity.class, opened).setup().get();

            List<String> rows = await(() -> {
                List<String> shown = new ArrayList<>();
                for (PlayerTransferIn row : transfers.transferAdapter.getData()) {
                    shown.add(row.getUIType() == 1 ? (row.getTransferType() == 1 ? "in " : "out ") + row.getTransferFee()
                            : row.getPlayerCnName());
                }
                return shown.isEmpty() ? null : shown;
            });
            assertEquals(List.of("in 12.5", "Leo Stone", "out 4.0", "Max Hale"), rows);
            assertEquals(List.of(2025), transfers.seasonIds);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
