package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.baselib.api.data.PlayerTransferIn;
import com.fennevo.mobile.kqd.ui.a.activity.ExternalWebViewActivityV3;
import com.fennevo.mobile.kqd.ui.a.activity.PrivacyMyDeclareActivity;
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
            TeamDetailFragment detail = detail(team);
            View more = await(() -> detail.findViewById(R7.id.transferMore).hasOnClickListeners() ? detail.findViewById(R7.id.transferMore) : null);
            PrivacyMyDeclareActivity transfers = open(team, more);
            assertEquals(List.of("in 12.5", "Leo Stone", "out 4.0", "Max Hale"), await(() -> rows(transfers)));
            assertEquals(List.of(2025), transfers.seasonIds);
        } finally {
            server.stop();
        }
    }

    /** The current season's transfers show on the team page, with their fees out and in; its summary and "more" both open them, with the team's logo. */
    @Test
    public void theCurrentSeasonsTransfersOpenFromTheTeamPage() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.add("playerTransfers", transfer(5101, "Ian Reyes", 1, 3.0));
            server.store.add("playerTransfers", transfer(5102, "Tom Beck", 2, 1.5));
            ExternalWebViewActivityV3 team = TeamJobTest.openTeam(AppStartTest.startToMainScreen(server));
            TeamDetailFragment detail = detail(team);
            TextView summary = detail.findViewById(R7.id.transferSummaryText);
            assertEquals("4.5M/2\u4eba", await(() -> summary.getText().length() == 0 ? null : summary.getText().toString()));
            TextView fees = detail.findViewById(R7.id.transferValue);
            assertEquals("1.5M/3.0M", await(() -> fees.getText().length() == 0 ? null : fees.getText().toString()));

            PrivacyMyDeclareActivity fromSummary = open(team, summary);
            assertEquals(List.of("in 3.0", "Ian Reyes", "out 1.5", "Tom Beck"), await(() -> rows(fromSummary)));
            assertEquals(List.of(2026, 2025), fromSummary.seasonIds);
            assertEquals("http://127.0.0.1:" + server.port() + "/logo/team.png", fromSummary.logo);

            PrivacyMyDeclareActivity fromMore = open(team, detail.findViewById(R7.id.transferMore));
            assertEquals(List.of("in 3.0", "Ian Reyes", "out 1.5", "Tom Beck"), await(() -> rows(fromMore)));

            // 2025's transfers withdrawn since its year was listed: picked, it shows none of 2026's rows.
            server.store.where("playerTransfers", t -> t.get("year").getAsInt() == 2025).forEach(t -> server.store.remove("playerTransfers", t));
            AppStartTest.tapOnScreen(fromMore.findViewById(IdRes.season_year));
            SeasonPickerDialog picker = await(() -> (SeasonPickerDialog) fromMore.getSupportFragmentManager().findFragmentByTag("SeasonPickerDialog"));
            View wheel = AppStartTest.shown(() -> picker.seasonPicker);
            LeagueJobTest.rollWheelUp(wheel);
            AppStartTest.tapOnScreen(picker.confirmView);
            assertEquals("2025", ((TextView) fromMore.findViewById(IdRes.season_year)).getText().toString());
            await(() -> fromMore.transferAdapter.getData().isEmpty() ? true : null);
        } finally {
            server.stop();
        }
    }

    /** The team page's overview, once its view is made. */
    private static TeamDetailFragment detail(ExternalWebViewActivityV3 team) throws Exception {
        return await(() -> {
            for (Fragment page : team.getSupportFragmentManager().getFragments()) {
                if (page instanceof TeamDetailFragment && page.getView() != null) return (TeamDetailFragment) page;
            }
            return null;
        });
    }

    /** The transfers page that a tap on the view opens. */
    private static PrivacyMyDeclareActivity open(ExternalWebViewActivityV3 team, View view) throws Exception {
        AppStartTest.tapOnScreen(view);
        Intent opened = await(() -> shadowOf(team).getNextStartedActivity());
        return Robolectric.buildActivity(PrivacyMyDeclareActivity.class, opened).setup().get();
    }

    /** The page's rows: each section's header as "in fee" or "out fee", then its players' names. */
    private static List<String> rows(PrivacyMyDeclareActivity transfers) {
        List<String> shown = new ArrayList<>();
        for (PlayerTransferIn row : transfers.transferAdapter.getData()) {
            shown.add(row.getUIType() == 1 ? (row.getTransferType() == 1 ? "in " : "out ") + row.getTransferFee()
                    : row.getPlayerCnName());
        }
        return shown.isEmpty() ? null : shown;
    }

    private static JsonObject transfer(int playerId, String name, int type, double fee) {
        JsonObject transfer = new JsonObject();
        transfer.addProperty("teamId", 102);
        transfer.addProperty("year", 2026);
        transfer.addProperty("playerId", playerId);
        transfer.addProperty("playerCnName", name);
        transfer.addProperty("transferType", type);
        transfer.addProperty("transferTeamId", 104);
        transfer.addProperty("transferTeamCnName", "Summit Athletic");
        transfer.addProperty("transferFee", fee);
        transfer.addProperty("transferFeeUnit", "M");
        transfer.addProperty("startTime", "2026-07-01");
        return transfer;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
