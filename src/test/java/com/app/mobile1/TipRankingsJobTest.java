package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import com.fennevo.mobile.kqd2.view.ui.activity.AvLiveMoreSettingActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.GroupNotificationSettingActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.LiveGoodsProductGoodsManageActivity;
import com.fennevo.mobile.user.ui.account.activity.BasicInfoQRActivity;
import com.fennevo.mobile.kqd2.view.widget.RankingRuleDialog;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * From the material tab: the rankings show their entry rules, an expert found by the tip search
 * is followed, and the followed experts list holds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class TipRankingsJobTest {

    @Test
    public void rankingsWithTheirRuleSearchAndFollowedExperts() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's own experts: 1003 and 1004, each with a settled tip of their own.
            TipsHomeJobTest.addTip(server, "6121", "1003", "3003", "0", "Valley keep it tight").addProperty("result", "win");
            TipsHomeJobTest.addTip(server, "6122", "1004", "3003", "0", "Summit score late").addProperty("result", "win");
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000001", 3);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) material.getActivity();

            AppStartTest.tapOnScreen(material.rankEntry);
            AvLiveMoreSettingActivity rankings = Robolectric.buildActivity(AvLiveMoreSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            RankingFragment ranked = (RankingFragment) rankings.mFragments.get(1);
            assertEquals("50", await(() -> ranked.rankRule).getWRateListLimit());
            // The ranking's rows stand in its list.
            await(() -> ranked.recyclerView.findViewHolderForAdapterPosition(3));

            // The search button: a word finds both experts, each followed from their row.
            AppStartTest.tapOnScreen(material.manageEntry);
            LiveGoodsProductGoodsManageActivity search = Robolectric.buildActivity(LiveGoodsProductGoodsManageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            search.etSearch.setText("anchor");
            search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            FocusListFragment found = await(() -> search.getSupportFragmentManager().findFragmentByTag("TAG_02") instanceof FocusListFragment
                    ? (FocusListFragment) search.getSupportFragmentManager().findFragmentByTag("TAG_02") : null);
            RecyclerView rows = found.getView().findViewById(R.id.recycler_view);
            for (int i = 0; i < 2; i++) {
                int row = i;
                AppStartTest.tapOnScreen(await(() -> rows.findViewHolderForAdapterPosition(row)).itemView.findViewById(R.id.followLayout));
                String expert = String.valueOf(found.adapter.getData().get(row).userId);
                await(() -> server.store.marked("user", 1001, expert) ? Boolean.TRUE : null);
            }

            AppStartTest.tapOnScreen(rankings.findViewById(ViewIds5.iv_notification_setting));
            Intent next = shadowOf(rankings).getNextStartedActivity();
            GroupNotificationSettingActivity followed = Robolectric.buildActivity(GroupNotificationSettingActivity.class, next).setup().get();
            View second = await(() -> followed.recyclerView.findViewHolderForAdapterPosition(1)).itemView;
            assertEquals(2, followed.adapter.getData().size());
            assertEquals("Summit Anchor", ((TextView) second.findViewById(R.id.tv_nickname)).getText().toString());
            // Its row's follow button unfollows the expert, and says so.
            AppStartTest.tapOnScreen(second.findViewById(R.id.layout_follow));
            await(() -> server.store.marked("user", 1001, "1004") ? null : Boolean.TRUE);
            await(() -> "Unfollow success".equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    /**
     * Signed in, a tap on a ranking row's avatar opens that expert's page, and its 关注 follows
     * them and, tapped again, lets them go: for two experts of the test's own, each with a won tip.
     */
    @Test
    public void aRowsAvatarOpensTheExpertsPageAndItsFollowFollowsAndLetsGo() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's own experts, ranked beside the seed's on a won tip each.
            String[][] experts = {{"1051", "Cliff Tipster"}, {"1052", "Dune Tipster"}};
            for (String[] expert : experts) {
                JsonObject user = new JsonObject();
                user.addProperty("uid", Integer.parseInt(expert[0]));
                user.addProperty("nickName", expert[1]);
                user.addProperty("img", "");
                server.store.add("users", user);
                TipsHomeJobTest.addTip(server, "61" + expert[0], expert[0], "3003", "0", expert[1] + " calls it").addProperty("result", "win");
            }
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000001", 3);
            AppStartTest.tapOnScreen(material.rankEntry);
            AvLiveMoreSettingActivity rankings = Robolectric.buildActivity(AvLiveMoreSettingActivity.class, shadowOf(material.getActivity()).getNextStartedActivity()).setup().get();
            AppStartTest.tapOnScreen(BasketballListJobTest.tab(rankings.findViewById(ViewIds5.tab_layout), 1));
            RankingFragment wins = (RankingFragment) rankings.mFragments.get(1);
            await(() -> rows(wins));
            AppStartTest.assertNoNullShown(rankings.getWindow().getDecorView());
            for (String[] expert : experts) {
                int position = wins.rankAdapter.getData().stream().map(row -> row.userId).collect(Collectors.toList()).indexOf(expert[0]);
                AppStartTest.tapOnScreen(wins.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds5.iv_avatar));
                BasicInfoQRActivity page = Robolectric.buildActivity(BasicInfoQRActivity.class, AppStartTest.awaitStarted(rankings, BasicInfoQRActivity.class)).setup().get();
                await(() -> expert[1].equals(((TextView) page.findViewById(ViewIds6.nickname_text)).getText().toString()) ? Boolean.TRUE : null);
                for (boolean follows : new boolean[]{true, false}) {
                    // A user's next tap comes past the second in which the list drops a follow tap after the last.
                    Thread.sleep(1000);
                    AppStartTest.tapOnScreen(await(() -> wins.recyclerView.findViewHolderForAdapterPosition(position)).itemView.findViewById(ViewIds5.fl_follow));
                    await(() -> server.store.marked("user", 1001, expert[0]) == follows && wins.recyclerView.findViewHolderForAdapterPosition(position) != null
                            && wins.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds5.fl_follow).isSelected() == follows ? Boolean.TRUE : null);
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The ranking's rules, the tip search's rows and the followed experts read whole, for two
     * experts of the test's own on runs of wins whom the user follows, each word in place.
     */
    @Test
    public void theRulesSearchAndFollowedExpertsReadWhole() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (String expert : new String[]{"1003", "1004"}) {
                TipsHomeJobTest.addTip(server, "616" + expert.charAt(3), expert, "3003", "0", "Tip of " + expert).addProperty("result", "win");
                server.store.mark("user", 1001, expert, true);
            }
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000001", 3);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) material.getActivity();
            AppStartTest.tapOnScreen(material.rankEntry);
            AvLiveMoreSettingActivity rankings = Robolectric.buildActivity(AvLiveMoreSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            AppStartTest.tapOnScreen(BasketballListJobTest.tab(rankings.findViewById(ViewIds5.tab_layout), 1));
            RankingFragment ranked = (RankingFragment) rankings.mFragments.get(1);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> ranked.tabLayout.iconView));
            Dialog rules = await(() -> ShadowDialog.getLatestDialog() instanceof RankingRuleDialog ? ShadowDialog.getLatestDialog() : null);
            AppStartTest.assertNoNullShown(rules.getWindow().getDecorView());
            rules.dismiss();

            AppStartTest.tapOnScreen(material.manageEntry);
            LiveGoodsProductGoodsManageActivity search = Robolectric.buildActivity(LiveGoodsProductGoodsManageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            search.etSearch.setText("anchor");
            search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            await(() -> search.getSupportFragmentManager().findFragmentByTag("TAG_02") instanceof FocusListFragment
                    ? ((RecyclerView) search.getSupportFragmentManager().findFragmentByTag("TAG_02").getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1) : null);
            AppStartTest.assertNoNullShown(search.getWindow().getDecorView());

            AppStartTest.tapOnScreen(rankings.findViewById(ViewIds5.iv_notification_setting));
            GroupNotificationSettingActivity followed = Robolectric.buildActivity(GroupNotificationSettingActivity.class, shadowOf(rankings).getNextStartedActivity()).setup().get();
            await(() -> followed.recyclerView.findViewHolderForAdapterPosition(1));
            AppStartTest.assertNoNullShown(followed.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /**
     * Two experts of the test's own, ranked beside the seed's: the win-rate tab by the share of the
     * week's settled tips won, its last-ten page over the last ten (a loss of eight days ago among
     * them), the return tab by what their tips paid back on their odds less the stakes (Summit's
     * at win/draw/lose odds, which hold the stake), the streak tab by the current run of wins, each
     * row with its figure; the tabs' titles hold their word's join.
     */
    @Test
    public void eachRankingTabOrdersTheExpertsByItsOwnFigureAndPeriod() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // Valley Anchor (1003) lost, then won four; Summit Anchor (1004) lost eight days ago, then won three.
            String[] results = {"lose", "win", "win", "win", "win", "lose", "win", "win", "win"};
            for (int i = 0; i < results.length; i++) {
                JsonObject tip = TipsHomeJobTest.addTip(server, String.valueOf(6130 + i), i < 5 ? "1003" : "1004", "3003", "0", "Tip " + i);
                tip.addProperty("result", results[i]);
                tip.addProperty("playType", i < 5 ? "1" : "2");
                tip.addProperty("ods", i < 5 ? "1.00" : "1.40");
            }
            server.store.find("prophecies", "id", "6135").addProperty("createdDate", String.valueOf(System.currentTimeMillis() - 8 * 86_400_000L));
            MaterialFragment material = TipsHomeJobTest.openTab(server, "13800000001", 3);
            AppStartTest.tapOnScreen(material.rankEntry);
            AvLiveMoreSettingActivity rankings = Robolectric.buildActivity(AvLiveMoreSettingActivity.class, shadowOf(material.getActivity()).getNextStartedActivity()).setup().get();
            SlidingTabLayout strip = rankings.findViewById(ViewIds5.tab_layout);
            assertEquals("\u699c", strip.getTitleView(1).getText().toString());

            AppStartTest.tapOnScreen(BasketballListJobTest.tab(strip, 1));
            RankingFragment wins = (RankingFragment) rankings.mFragments.get(1);
            assertEquals(List.of("Summit Anchor 100%", "Meadow Writer 100%", "Valley Anchor 80%", "Harbor Coach 0%"), await(() -> rows(wins)));
            AppStartTest.tapOnScreen(wins.tabLayout.tabRight);
            assertEquals(List.of("Meadow Writer 100%", "Valley Anchor 80%", "Summit Anchor 75%", "Harbor Coach 0%"),
                    await(() -> rows(wins) != null && rows(wins).get(2).startsWith("Summit") ? rows(wins) : null));

            // Meadow Writer's seed tips won at 0.95 and 0.85, Harbor Coach's lost its stake.
            AppStartTest.tapOnScreen(BasketballListJobTest.tab(strip, 2));
            RankingFragment returns = (RankingFragment) rankings.mFragments.get(2);
            assertEquals(List.of("Meadow Writer 90%", "Valley Anchor 60%", "Summit Anchor 40%", "Harbor Coach -100%"), await(() -> rows(returns)));

            AppStartTest.tapOnScreen(BasketballListJobTest.tab(strip, 3));
            RankingFragment streaks = (RankingFragment) rankings.mFragments.get(3);
            assertEquals(List.of("Valley Anchor 4", "Summit Anchor 3", "Meadow Writer 2", "Harbor Coach 0"), await(() -> rows(streaks)));
        } finally {
            server.stop();
        }
    }

    /** The ranking's four rows as shown, each its name and figure, or null before they stand in the list. */
    private static List<String> rows(RankingFragment ranking) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            RecyclerView.ViewHolder row = ranking.recyclerView.findViewHolderForAdapterPosition(i);
            if (row == null || ranking.rankAdapter.getData().size() != 4) {
                return null;
            }
            rows.add(((TextView) row.itemView.findViewById(ViewIds5.tv_nickname)).getText() + " " + ((TextView) row.itemView.findViewById(ViewIds5.tv_rate)).getText());
        }
        return rows;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
