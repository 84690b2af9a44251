package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd3.ui.activity.BbsPostTopicActivity;
import com.fennevo.mobile.kqd3.ui.activity.FacebookActivity;
import com.fennevo.mobile.kqd3.ui.activity.MyAiActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The e-sports team ranking: its game tabs, once each, its first game's teams by points, a team's
 * row opening the team, and the team's first player opening the player. A class of its own, since
 * the ranking's row navigates on the router's context, the first started application of a JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class EsportsTeamRankingJobTest {

    @Test
    public void theTeamRankingOpensATeamAndItsPlayer() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            // Nothing in the app opens the team ranking: its route is the code's own.
            Router.getInstance().build("/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY").navigation(main);
            BbsPostTopicActivity ranking = Robolectric.buildActivity(BbsPostTopicActivity.class,
                    await(() -> shadowOf(main).getNextStartedActivity())).setup().get();
            assertEquals(List.of("DOTA2", "CS:GO", "LOL", "KOG"), ranking.tabTitles);
            ScoreRankingFragment dota = (ScoreRankingFragment) ranking.getSupportFragmentManager().getFragments().get(0);
            RecyclerView teams = await(() -> dota.getView() == null || dota.adapter.getData().size() < 2 ? null
                    : (RecyclerView) dota.getView().findViewById(R.id.rv_list));
            assertEquals("Red Foxes 1620", dota.adapter.getData().get(0).teamName + " " + dota.adapter.getData().get(0).score);

            ClickDebounce.lastClickTime = 0;
            await(() -> teams.findViewHolderForAdapterPosition(dota.adapter.getHeaderLayoutCount())).itemView.performClick();
            MyAiActivity team = Robolectric.buildActivity(MyAiActivity.class,
                    await(() -> shadowOf(ranking).getNextStartedActivity())).setup().get();
            await(() -> "Red Foxes".contentEquals(team.teamNameView.getText()) ? true : null);
            assertEquals("1", team.worldRankView.getText().toString());

            ViewGroup players = await(() -> {
                ViewGroup row = team.findViewById(IdRes2.ll_players);
                return row == null || row.getChildCount() == 0 ? null : row;
            });
            ClickDebounce.lastClickTime = 0;
            players.getChildAt(0).performClick();
            FacebookActivity player = Robolectric.buildActivity(FacebookActivity.class,
                    await(() -> shadowOf(team).getNextStartedActivity())).setup().get();
            await(() -> "Ember".contentEquals(player.nameView.getText()) ? true : null);
            assertEquals("Red Foxes", player.teamNameView.getText().toString());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
