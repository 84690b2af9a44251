package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.fennevo.mobile.baselib.data.match.MatchOdsItemBean;
import com.fennevo.mobile.common.widget.MultTextView;
import com.fennevo.mobile.kqd.data.CompanyWheel;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.detail.activity.AvatarEditActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.VideoCoverChooseActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A match's odds as a user reaches them: the football list's row of match 3001 shows the chosen
 * company's handicap and opens the match's detail, whose index tab lists the companies' handicap
 * odds from the server, the major company first and every company once "all" is picked; a
 * company's row opens its history of those odds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MatchOddsJobTest {

    @Test
    public void theMatchsIndexTabListsTheCompaniesOdds() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            // The row of match 3001, once it carries the chosen company's odds, tapped where a user taps it.
            View row = await(() -> {
                List<ItemTyped> data = list.getAdapter().getData();
                for (int p = 0; p < data.size(); p++) {
                    if (data.get(p) instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) data.get(p)).match.matchId == 3001
                            && ((MatchScheduleScoreBean) data.get(p)).match.adO != null) {
                        MatchOdsItemBean handicap = ((MatchScheduleScoreBean) data.get(p)).match.adO._1;
                        assertEquals("0.95 0.5 0.91", handicap.getValueForType1() + " " + handicap.getOvalue() + " " + handicap.getValueForType2());
                        list.recyclerView.scrollToPosition(p + list.getAdapter().getHeaderLayoutCount());
                        return list.getAdapter().getViewByPosition(list.recyclerView, p + list.getAdapter().getHeaderLayoutCount(), ViewIds4.ll_match_item);
                    }
                }
                return null;
            });
            AppStartTest.tapOnScreen(row);
            Intent detail = await(() -> shadowOf(main).getNextStartedActivity());
            assertEquals(CollectionManageActivity.class.getName(), detail.getComponent().getClassName());
            CollectionManageActivity activity = Robolectric.buildActivity(CollectionManageActivity.class, detail).setup().get();

            MatchTabsFragment odds = openIndexTab(activity);
            IndexListFragment handicap = await(() -> odds.mainFragment);
            assertEquals(List.of("North Odds 0.90 0.5 0.96 0.95 0.5 0.91"), await(() -> shown(handicap)));

            AppStartTest.tapOnScreen(handicap.tabAll);
            assertEquals(List.of("North Odds 0.90 0.5 0.96 0.95 0.5 0.91", "Harbor Odds 0.88 0.5 0.98 0.84 0.75 1.02"),
                    shown(handicap));
            AppStartTest.assertNoNullShown(odds.getView());

            // A company's row (after the table's head) opens its handicap history, newest first.
            AppStartTest.settle(activity.getWindow().getDecorView());
            AppStartTest.tapOnScreen(handicap.mainList.getChildAt(2));
            Intent history = await(() -> shadowOf(activity).getNextStartedActivity());
            AvatarEditActivity changes = Robolectric.buildActivity(AvatarEditActivity.class, history).setup().get();
            assertEquals(List.of("0.84 0.75 1.02", "0.88 0.5 0.98"), await(() -> {
                List<String> rows = new ArrayList<>();
                for (MatchIndex i : changes.adapter.getData()) {
                    rows.add(i.getValueForType1() + " " + i.getOvalue() + " " + i.getValueForType2());
                }
                return rows.isEmpty() ? null : rows;
            }));
            // A rise shows one colour in every column: the line's 0.5 to 0.75 as the away odds' 0.98
            // to 1.02, and not as the home odds' fall from 0.88 to 0.84.
            BaseViewHolder2 newest = changes.adapter.createViewHolder(changes.recyclerView, changes.adapter.getItemViewType(0));
            changes.adapter.bindViewHolder(newest, 0);
            List<ColoredText> columns = ((MultTextView<ColoredText>) newest.getView(ViewIds4.tv_index_value)).texts;
            assertEquals(columns.get(2).textColor, columns.get(1).textColor);
            assertNotEquals(columns.get(0).textColor, columns.get(1).textColor);
        } finally {
            server.stop();
        }
    }

    /**
     * Two matches of the test's own, each opened from its row: the index tab's history table counts
     * the finished matches whose latest handicap of the company is the match's, all of them and those
     * of its league, with the results by hand, and a tap on its row (全部, then 同联赛) lists those
     * matches newest first; a tap on the page's same-league switch lists the other set, another the
     * first again.
     */
    @Test
    public void theIndexTabsHistoryCountsTheFinishedMatchesOfTheSameOdds() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String[] handicaps = {"\"0.80\", \"0.25\", \"1.05\"", "\"0.85\", \"1\", \"0.99\""};
            // Finished matches: id, league, score, minutes ago and handicap (the own matches' first, their second, or another).
            String[][] finished = {{"3971", "11", "2 0", "3000", handicaps[0]}, {"3972", "11", "0 1", "2000", handicaps[0]},
                    {"3973", "9", "1 1", "1000", handicaps[0]}, {"3974", "11", "2 1", "3000", handicaps[1]},
                    {"3975", "9", "3 0", "2000", handicaps[1]}, {"3976", "11", "5 0", "1000", "\"0.80\", \"0.5\", \"1.05\""}};
            for (String[] f : finished) {
                JsonObject match = server.store.add("matches", server.store.find("matches", "matchId", "3009").deepCopy());
                match.addProperty("matchId", Integer.parseInt(f[0]));
                match.add("leagueId", server.store.find("leagues", "leagueId", f[1]).get("leagueId"));
                match.add("leagueName", server.store.find("leagues", "leagueId", f[1]).get("leagueName"));
                match.addProperty("hostTeamScore", Integer.parseInt(f[2].split(" ")[0]));
                match.addProperty("guestTeamScore", Integer.parseInt(f[2].split(" ")[1]));
                match.addProperty("matchTime", System.currentTimeMillis() - Long.parseLong(f[3]) * 60_000);
                server.store.add("odds", JsonParser.parseString("{matchId: " + f[0] + ", bookId: 31, typeId: 1, changes: [[-6000, " + f[4] + "]]}").getAsJsonObject());
            }
            int[] matchIds = {3961, 3962};
            for (int i = 0; i < 2; i++) {
                MatchScoresJobTest.ownMatch(server, 3001, matchIds[i], "Lakeside Rangers");
                server.store.add("odds", JsonParser.parseString("{matchId: " + matchIds[i] + ", bookId: 31, typeId: 1, changes: [[-60, " + handicaps[i] + "]]}").getAsJsonObject());
            }
            List<String> odds = List.of("0.80 0/0.5 1.05", "0.85 1 0.99");
            List<List<String>> totals = List.of(List.of("全部 1 0 2 33 0 67", "同联赛 1 0 1 50 0 50"), List.of("全部 1 1 0 50 50 0", "同联赛 0 1 0 0 100 0"));
            List<List<String>> listed = List.of(List.of("Coast Cup 1-1 输", "North League 0-1 输", "North League 2-0 赢"),
                    List.of("North League 2-1 走"));
            List<List<String>> switched = List.of(List.of("North League 0-1 输", "North League 2-0 赢"), List.of("Coast Cup 3-0 赢", "North League 2-1 走"));
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            for (int i = 0; i < 2; i++) {
                CollectionManageActivity detail = (CollectionManageActivity) MatchDetailJobTest.openDetail(main, list, CollectionManageActivity.class,
                        ViewIds4.ll_match_item, matchIds[i]);
                MatchTabsFragment tab = openIndexTab(detail);
                IndexListFragment handicap = await(() -> tab.mainFragment);
                assertEquals(totals.get(i), await(() -> {
                    List<String> rows = new ArrayList<>();
                    // Each row, under the table's head, once its counts have a height on screen.
                    for (int row = 1; row < handicap.historyList.getChildCount(); row++) {
                        View shown = handicap.historyList.getChildAt(row);
                        if (handicap.historyList.getChildAt(0).findViewById(ViewIds4.headMultText).getHeight() == 0
                                || shown.findViewById(ViewIds4.multTextView1).getHeight() == 0 || shown.findViewById(ViewIds4.multTextView2).getHeight() == 0) {
                            return null;
                        }
                        rows.add(((TextView) shown.findViewById(ViewIds4.textView)).getText() + " "
                                + String.join(" ", ((MultTextView<String>) shown.findViewById(ViewIds4.multTextView1)).texts) + " "
                                + String.join(" ", ((MultTextView<String>) shown.findViewById(ViewIds4.multTextView2)).texts));
                    }
                    return rows.isEmpty() || rows.get(0).contains("-") ? null : rows;
                }));
                assertEquals(odds.get(i), String.join(" ", AppStartTest.shown(() -> handicap.statsView).texts));
                AppStartTest.settle(detail.getWindow().getDecorView());
                AppStartTest.tapOnScreen(handicap.historyList.getChildAt(1 + i));
                ActivityController<VideoCoverChooseActivity> historyPage = Robolectric.buildActivity(VideoCoverChooseActivity.class,
                        AppStartTest.awaitStarted(detail, VideoCoverChooseActivity.class)).setup();
                VideoCoverChooseActivity history = historyPage.get();
                Callable<List<String>> shownRows = () -> {
                    List<String> rows = new ArrayList<>();
                    AppStartTest.settle(history.getWindow().getDecorView());
                    for (int row = 0; row < history.recyclerView.getChildCount(); row++) {
                        View shown = history.recyclerView.getChildAt(row);
                        rows.add(((TextView) shown.findViewById(ViewIds4.tv_league_name)).getText() + " "
                                + ((TextView) shown.findViewById(ViewIds4.tv_score)).getText() + " "
                                + ((TextView) shown.findViewById(ViewIds4.tv_result)).getText());
                    }
                    return rows.isEmpty() ? null : rows;
                };
                assertEquals(listed.get(i), await(shownRows));
                // The company name opens the picker of the index page's companies.
                AppStartTest.tapOnScreen(history.headView.companyView);
                CompanyWheelDialog picker = await(() -> (CompanyWheelDialog) history.getSupportFragmentManager().findFragmentByTag("CompanyWheelDialog"));
                assertEquals(List.of("North Odds"), picker.wheels.stream().map(CompanyWheel::getWheelText).collect(Collectors.toList()));
                picker.dismiss();
                for (List<String> expected : List.of(switched.get(i), listed.get(i))) {
                    AppStartTest.tapOnScreen(history.findViewById(ViewIds4.right_text));
                    await(() -> expected.equals(shownRows.call()) ? Boolean.TRUE : null);
                }
                // Made again by the system, as on turning the phone, the page's company name still
                // opens the picker.
                VideoCoverChooseActivity turned = historyPage.recreate().get();
                AppStartTest.settle(turned.getWindow().getDecorView());
                AppStartTest.tapOnScreen(turned.headView.companyView);
                CompanyWheelDialog again = await(() -> (CompanyWheelDialog) turned.getSupportFragmentManager().findFragmentByTag("CompanyWheelDialog"));
                assertEquals(List.of("North Odds"), again.wheels.stream().map(CompanyWheel::getWheelText).collect(Collectors.toList()));
                again.dismiss();
                turned.finish();
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /** The detail's index tab, tapped: its page. */
    static MatchTabsFragment openIndexTab(CollectionManageActivity activity) throws Exception {
        FragmentTitleAdapter tabs = await(() -> activity.pagerAdapter);
        int index = -1;
        for (int i = 0; i < tabs.getCount(); i++) {
            if (tabs.getItem(i) instanceof MatchTabsFragment) {
                index = i;
            }
        }
        AppStartTest.tapOnScreen(BasketballListJobTest.tab(activity.tabLayout, index));
        AppStartTest.settle(activity.getWindow().getDecorView());
        return (MatchTabsFragment) tabs.getItem(index);
    }

    /** Each listed company with its opening and current home, line and away values. */
    private static List<String> shown(IndexListFragment page) {
        List<MatchIndex> rows = page.subAdapter.getData();
        if (rows == null || rows.isEmpty()) {
            return null;
        }
        List<String> shown = new ArrayList<>();
        for (MatchIndex i : rows) {
            shown.add(String.join(" ", i.getBookName(), i.getValue0ForType1(), i.getOvalue0(), i.getValue0ForType2(),
                    i.getValueForType1(), i.getOvalue(), i.getValueForType2()));
        }
        return shown;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
