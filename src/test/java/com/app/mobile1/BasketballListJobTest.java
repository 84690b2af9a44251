package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.MatchCompareView;
import com.fennevo.mobile.common.dialog.BaskeyballPersonInfoDetailDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.common.widget.FilterHeaderView;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.detail.activity.BaseMatchActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.LiveMultiScreenShellActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The basketball page as a signed-in user opens it from the scores tab: its first list shows the
 * game in play, its results tab shows yesterday's finished game once that day is picked, and the
 * game in play is followed from its row and opens its detail screen, whose data tab shows each
 * half's points and each side's fouls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class BasketballListJobTest {

    @Test
    public void theBasketballPageListsPicksADayFollowsAndOpensAGame() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            MatchTabsFragment2 basketball = basketballPage(main);
            MatchListFragment5 first = (MatchListFragment5) basketball.fragments.get(0);
            MatchScheduleScoreBean playing = await(() -> row(first, 3004));
            assertEquals("Metro Hawks 54 50 Bay Giants", playing.match.getHostTeamName() + " " + playing.match.hostTeamScore
                    + " " + playing.match.guestTeamScore + " " + playing.match.getGuestTeamName());
            assertTrue(playing.match.isPlaying());

            // The results tab, yesterday picked from its date strip: the game that ended then.
            MatchScheduleFragment resultTab = resultsTab(main, basketball);
            String yesterday = pickDay(resultTab, System.currentTimeMillis() - 86_400_000L);
            MatchScheduleScoreBean ended = await(() -> row(resultTab, 3011));
            assertEquals("98 101", ended.match.hostTeamScore + " " + ended.match.guestTeamScore);
            assertEquals(yesterday, resultTab.getCurrentKey());

            // Back on the first list: the game in play followed from its row, then opened.
            backToFirstList(main, basketball, first);
            ClickDebounce.lastClickTime = 0;
            AppStartTest.tapOnScreen(rowView(first, 3004, ViewIds4.btn_focus));
            await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
            // The detail's data tab: each quarter's points, none yet for the last two, and the total.
            BasketballDetailFragment data = openData(main, first, 3004);
            assertEquals("[28, 26, -, -, 54]", data.hostScoreViews.texts.toString());
            assertEquals("[25, 25, -, -, 50]", data.guestScoreViews.texts.toString());
            // Its statistics: the fouls of each side.
            TextView hostFouls = data.getView().findViewById(ViewIds4.tv_host_foul);
            await(() -> "7".contentEquals(hostFouls.getText()) ? true : null);
            assertEquals("9", ((TextView) data.getView().findViewById(ViewIds4.tv_guest_foul)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /**
     * A game of the test's own, followed from its row beside 3004, is listed with it on the
     * followed tab; opened after 3004, the own game's data tab lays out its own quarters.
     */
    @Test
    public void aSecondFollowedGameIsListedOnTheFollowedTabAndOpensItsOwnDetail() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject own = MatchScoresJobTest.ownMatch(server, 3004, 3904, "Harbor Sharks");
            own.add("periods", JsonParser.parseString("[[30, 25], [22, 27]]"));
            own.addProperty("hostTeamScore", 52);
            own.addProperty("guestTeamScore", 52);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserInfo user = AppStartTest.logIn(server, "13800000001");
            MatchTabsFragment2 basketball = basketballPage(main);
            MatchListFragment5 first = (MatchListFragment5) basketball.fragments.get(0);
            for (int matchId : new int[]{3004, 3904}) {
                ClickDebounce.lastClickTime = 0;
                AppStartTest.tapOnScreen(rowView(first, matchId, ViewIds4.btn_focus));
                await(() -> server.store.markedIds("match", user.getUid()).contains(String.valueOf(matchId)) ? true : null);
            }
            MatchListFragment5 followed = MatchScoresJobTest.tab(main, basketball, MatchScheduleFragment2.class, 4);
            await(() -> row(followed, 3004) != null && row(followed, 3904) != null ? true : null);
            // Both read their quarter, as the in-play tab shows it.
            for (int matchId : new int[]{3004, 3904}) {
                assertEquals("\u7b2c\u4e8c\u8282", ((TextView) rowView(followed, matchId, ViewIds4.tv_game_minute)).getText().toString());
            }
            backToFirstList(main, basketball, first);
            openData(main, first, 3004).requireActivity().onBackPressed();
            BasketballDetailFragment data = openData(main, first, 3904);
            assertEquals("[30, 22, -, -, 52]", data.hostScoreViews.texts.toString());
            assertTrue(data.hostScoreViews.getHeight() > 0);
        } finally {
            server.stop();
        }
    }

    /**
     * Two games of the test's own, followed from their detail's menu and let go again, as a
     * football match's are: the followed tab lists both, then neither.
     */
    @Test
    public void twoGamesAreFollowedAndLetGoFromTheirDetailsMenu() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int matchId : new int[]{3941, 3942}) {
                MatchScoresJobTest.ownMatch(server, 3004, matchId, "Harbor Sharks");
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 first = (MatchListFragment5) basketballPage(main).fragments.get(0);
            MatchDetailJobTest.followAndLetGo(server, main, first, MatchScheduleFragment2.class, LiveMultiScreenShellActivity.class,
                    R.id.ll_match_content, 3941, 3942);
        } finally {
            server.stop();
        }
    }

    /** Two finished games of the test's own, picked on the results tab, each show their four quarters and the total. */
    @Test
    public void aFinishedGameShowsItsFourQuarters() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String[] quarters = {"[[20, 25], [24, 26], [30, 22], [24, 28]]", "[[31, 18], [22, 27], [19, 25], [29, 31]]"};
            for (int i = 0; i < 2; i++) {
                MatchScoresJobTest.ownMatch(server, 3011, 3911 + i, "Harbor Sharks").add("periods", JsonParser.parseString(quarters[i]));
            }
            server.store.find("matches", "matchId", "3912").addProperty("hostTeamScore", 101);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchScheduleFragment results = resultsTab(main, basketballPage(main));
            pickDay(results, System.currentTimeMillis() - 86_400_000L);
            await(() -> row(results, 3912));
            String[] hosts = {"[20, 24, 30, 24, 98]", "[31, 22, 19, 29, 101]"};
            for (int i = 0; i < 2; i++) {
                BasketballDetailFragment data = openData(main, results, 3911 + i);
                assertEquals(hosts[i], data.hostScoreViews.texts.toString());
                data.requireActivity().onBackPressed();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Two games of the test's own, with their text live, counts and players in the store: the data
     * tab's 文字直播 shows each game's phrase, its 统计 its counts, three-pointers included, and the
     * players' tab lists the host's players under 主队 and the guest's under 客队.
     */
    @Test
    public void twoGamesShowTheirTextLiveCountsAndPlayers() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int i = 0; i < 2; i++) {
                int matchId = 3961 + i;
                MatchScoresJobTest.ownMatch(server, 3004, matchId, "Harbor Sharks");
                server.store.add("matchPhrases", JsonParser.parseString("{matchId: " + matchId + ", id: " + (9610 + i) + ", period: 2, occurTime: "
                        + (310 + i) + ", team: 1, hostScore: '54', guestScore: '50', cnText: 'Dunk " + matchId + "'}").getAsJsonObject());
                server.store.add("basketballStats", JsonParser.parseString("{matchId: " + matchId + ", hostThrPnt: " + (7 + i)
                        + ", guestThrPnt: 5, hostThrPntMade: 3, guestThrPntMade: " + (2 + i) + "}").getAsJsonObject());
                server.store.add("basketballPlayerStats", playerLine(matchId, 201, 1, "Host " + matchId));
                server.store.add("basketballPlayerStats", playerLine(matchId, 202, 2, "Guest " + matchId));
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 first = (MatchListFragment5) basketballPage(main).fragments.get(0);
            for (int i = 0; i < 2; i++) {
                int matchId = 3961 + i;
                LiveMultiScreenShellActivity detail = openDetail(main, first, matchId);
                BasketballDetailFragment data = pickTab(detail, BasketballDetailFragment.class);
                String time = " 05:1" + i;
                await(() -> underTabs(data).contains("Dunk " + matchId) ? true : null);
                assertTrue(underTabs(data).stream().anyMatch(text -> text.endsWith(time)));
                AppStartTest.tapOnScreen(data.getView().findViewById(ViewIds4.rb_statistics));
                List<String> counts = List.of((7 + i) + " Basketball three point 5", "3 Basketball three point made " + (2 + i));
                await(() -> underTabs(data).containsAll(counts) ? true : null);
                BasketballMatchDetailFragment players = pickTab(detail, BasketballMatchDetailFragment.class);
                // Its page swiped up until the 主队/客队 bar is at the top.
                View sides = await(() -> players.getView().findViewById(R.id.rg_stats_tab));
                ((View) sides.getParent().getParent()).scrollTo(0, sides.getTop());
                for (int side : new int[]{R.id.rb_guest_stats, R.id.rb_host_stats}) {
                    AppStartTest.tapOnScreen(AppStartTest.shown(() -> sides.findViewById(side)));
                    String name = side == R.id.rb_host_stats ? "Host " + matchId : "Guest " + matchId;
                    Callable<List<String>> tables = () -> Stream.concat(shownTexts(players.hostStatsContainer).stream(),
                            shownTexts(players.guestStatsContainer).stream()).collect(Collectors.toList());
                    List<String> shown = await(() -> {
                        List<String> read = tables.call();
                        return read.contains(name) ? read : null;
                    });
                    assertTrue(shown.contains(name) && !shown.contains(side == R.id.rb_host_stats ? "Guest " + matchId : "Host " + matchId));
                }
                detail.onBackPressed();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Two games of the test's own, each on its players' tab: a tap on the first cell of each side's
     * lineup opens the player's card, with their age, height and weight and their line of the game.
     */
    @Test
    public void aTapOnALineupPlayerShowsTheirCard() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int matchId : new int[]{3981, 3982}) {
                MatchScoresJobTest.ownMatch(server, 3004, matchId, "Harbor Sharks");
                for (int side = 1; side <= 2; side++) {
                    int playerId = matchId * 10 + side;
                    server.store.add("basketballPlayerStats", playerLine(matchId, 200 + side, playerId, "Player " + playerId));
                    server.store.add("players", JsonParser.parseString("{id: " + playerId + ", teamId: " + (200 + side) + ", cnPlayerName: 'Player "
                            + playerId + "', age: " + (20 + side) + ", height: '19" + side + "', weight: '9" + side + "'}").getAsJsonObject());
                }
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 first = (MatchListFragment5) basketballPage(main).fragments.get(0);
            for (int matchId : new int[]{3981, 3982}) {
                LiveMultiScreenShellActivity detail = openDetail(main, first, matchId);
                BasketballMatchDetailFragment players = pickTab(detail, BasketballMatchDetailFragment.class);
                for (int side = 1; side <= 2; side++) {
                    FlexboxLayout lineup = side == 1 ? players.hostLineupLayout : players.guestLineupLayout;
                    View cell = await(() -> lineup.getChildAt(0));
                    // Name, age/height/weight, close, then the line: time, points, free throws, two- and three-pointers,
                    // field goals (attempted, made), rebounds, assists, blocks, turnovers, fouls, steals and plus-minus.
                    assertEquals("Player " + (matchId * 10 + side) + " 2" + side + "/19" + side + "/9" + side + " 关闭 20 12 4 3 6 3 3 1 9 4 0 0 3 0 1 2 1 0",
                            String.join(" ", MatchDetailJobTest.card(cell, BaskeyballPersonInfoDetailDialog.class)));
                }
                detail.onBackPressed();
            }
        } finally {
            server.stop();
        }
    }

    /** Two games of the test's own in play with their video: a tap on 视频 plays each in the detail's header, shown with a size. */
    @Test
    public void aGamesVideoPlaysInItsHeader() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int matchId : new int[]{3991, 3992}) {
                MatchScoresJobTest.ownMatch(server, 3004, matchId, "Harbor Sharks");
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 first = (MatchListFragment5) basketballPage(main).fragments.get(0);
            for (int matchId : new int[]{3991, 3992}) {
                LiveMultiScreenShellActivity detail = openDetail(main, first, matchId);
                MatchDetailJobTest.playsInItsHeader(server, detail, matchId, R.id.video_button);
                detail.onBackPressed();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * A game's video in the detail's header, tapped: its controls show their pictures; full screen
     * takes its tap and turns its picture, and the title's back, not the bar's refresh, takes the
     * next and leaves full screen; in portrait the title's back, not the host's logo under it,
     * takes its tap and closes the video. Two games of the test's own.
     */
    @Test
    public void aGamesVideoControlsShowTheirPicturesAndTakeTaps() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int matchId : new int[]{3947, 3948}) {
                MatchScoresJobTest.ownMatch(server, 3004, matchId, "Harbor Sharks");
            }
            KvStorage.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            for (int matchId : new int[]{3947, 3948}) {
                LiveMultiScreenShellActivity detail = openDetail(main, (MatchListFragment5) basketballPage(main).fragments.get(0), matchId);
                MatchDetailJobTest.playsInItsHeader(server, detail, matchId, R.id.video_button);
                AppStartTest.tapOnScreen(detail.getVideoView());
                for (View control : new View[]{detail.titleView.findViewById(R.id.back), detail.liveControlView.findViewById(R.id.iv_refresh)}) {
                    assertNotNull(((ImageView) AppStartTest.shown(() -> control)).getDrawable());
                }
                ImageView fullScreen = AppStartTest.shown(() -> detail.liveControlView.findViewById(R.id.fullscreen));
                Drawable before = fullScreen.getDrawable().getCurrent();
                AppStartTest.tapOnScreen(fullScreen);
                assertTrue(detail.getVideoView().isFullScreen());
                assertNotSame(before, fullScreen.getDrawable().getCurrent());
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> detail.titleView.findViewById(R.id.back)));
                assertFalse(detail.getVideoView().isFullScreen());
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> detail.titleView.findViewById(R.id.back)));
                assertFalse(detail.getVideoView().isShown());
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /** A player's line of the game in the store's basketballPlayerStats. */
    static JsonObject playerLine(int matchId, int teamId, int playerId, String name) {
        return JsonParser.parseString("{matchId: " + matchId + ", teamId: " + teamId + ", playerId: " + playerId + ", shirtNumber: '9', name: '" + name
                + "', playTime: 20, point: 12, rebound: 5, assist: 3, fieldGoalMade: 4, fieldGoalAttempted: 9, threePointMade: 1, threePointAttempted: 3,"
                + " freeThrowMade: 3, freeThrowAttempted: 4, steal: 1, block: 0, foul: 2, turnover: 1}").getAsJsonObject();
    }

    /** The data tab's list swiped up until its tab bar is at the top: the texts shown below the bar. */
    static List<String> underTabs(BasketballDetailFragment data) {
        View tabs = data.getView().findViewById(ViewIds4.layout_tabs);
        data.recyclerView.scrollBy(0, ((View) data.headerView.getParent()).getTop() + tabs.getTop());
        return tabs.isShown() ? shownTexts(data.recyclerView) : List.of();
    }

    /** The texts shown under the view, a drawn comparison row's as host, title and guest. */
    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view.isShown() && view instanceof MatchCompareView) {
            MatchCompareView.MatchCompareData row = ((MatchCompareView) view).data;
            texts.add(row.hostText + " " + row.title + " " + row.guestText);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The basketball page's results tab, tapped as a user picks it. */
    static MatchScheduleFragment resultsTab(GroupChatBubblePublishActivity main, MatchTabsFragment2 basketball) {
        for (int i = 0; i < basketball.fragments.size(); i++) {
            if (basketball.fragments.get(i) instanceof MatchScheduleFragment
                    && ((MatchScheduleFragment) basketball.fragments.get(i)).getDataType() == 3) {
                AppStartTest.tapOnScreen(tab(basketball.tabLayout, i));
                AppStartTest.settle(main.getWindow().getDecorView());
                return (MatchScheduleFragment) basketball.fragments.get(i);
            }
        }
        return null;
    }

    /**
     * The first list's tab tapped again. The list reloads as it is shown, and builds its rows off
     * the main thread after the answer has come: a row tapped before they are laid out has no
     * place in the list, which drops the tap. So the rows are tapped once the reload's are in.
     */
    static void backToFirstList(GroupChatBubblePublishActivity main, MatchTabsFragment2 basketball, MatchListFragment5 first) throws Exception {
        MatchScheduleScoreBean shown = row(first, 3004);
        AppStartTest.tapOnScreen(tab(basketball.tabLayout, 0));
        await(() -> row(first, 3004) != shown ? row(first, 3004) : null);
        AppStartTest.settle(main.getWindow().getDecorView());
    }

    /** The list's row of the game, tapped, opens its detail, whose data tab is tapped and shows the quarters. */
    static BasketballDetailFragment openData(GroupChatBubblePublishActivity main, MatchListFragment5 list, int matchId) throws Exception {
        BasketballDetailFragment data = pickTab(openDetail(main, list, matchId), BasketballDetailFragment.class);
        return await(() -> data.hostScoreViews != null && data.hostScoreViews.texts != null ? data : null);
    }

    /** The list's row of the game, tapped, opens its detail screen. */
    static LiveMultiScreenShellActivity openDetail(GroupChatBubblePublishActivity main, MatchListFragment5 list, int matchId) throws Exception {
        ClickDebounce.lastClickTime = 0;
        AppStartTest.tapOnScreen(rowView(list, matchId, R.id.ll_match_content));
        Intent opened = AppStartTest.awaitStarted(main, LiveMultiScreenShellActivity.class);
        assertEquals(matchId, opened.getIntExtra("matchId", 0));
        return Robolectric.buildActivity(LiveMultiScreenShellActivity.class, opened).setup().get();
    }

    /** The detail's tab of the page's kind, tapped once the detail lists it. */
    static <F> F pickTab(BaseMatchActivity detail, Class<F> kind) throws Exception {
        F page = await(() -> {
            for (int i = 0; detail.pagerAdapter != null && i < detail.pagerAdapter.getCount(); i++) {
                if (kind.isInstance(detail.pagerAdapter.getItem(i))) {
                    AppStartTest.tapOnScreen(tab(detail.tabLayout, i));
                    return kind.cast(detail.pagerAdapter.getItem(i));
                }
            }
            return null;
        });
        AppStartTest.settle(detail.getWindow().getDecorView());
        return page;
    }

    /** The scores tab's basketball page, picked as a user picks it, once its lists are made. */
    static MatchTabsFragment2 basketballPage(GroupChatBubblePublishActivity main) throws Exception {
        MatchTabsFragment2 page = MatchScoresJobTest.sportPage(main, MatchTabsFragment2.class);
        return await(() -> page.fragments.isEmpty() ? null : page);
    }

    static MatchScheduleScoreBean row(MatchListFragment5 list, int matchId) {
        for (ItemTyped item : list.getAdapter().getData()) {
            if (item instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) item).match.matchId == matchId) {
                return (MatchScheduleScoreBean) item;
            }
        }
        return null;
    }

    static View rowView(MatchListFragment5 list, int matchId, int viewId) throws Exception {
        return await(() -> {
            List<ItemTyped> data = list.getAdapter().getData();
            for (int p = 0; p < data.size(); p++) {
                if (data.get(p) instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) data.get(p)).match.matchId == matchId) {
                    list.recyclerView.scrollToPosition(p + list.getAdapter().getHeaderLayoutCount());
                    return list.getAdapter().getViewByPosition(list.recyclerView, p + list.getAdapter().getHeaderLayoutCount(), viewId);
                }
            }
            return null;
        });
    }

    /** The day of the time picked from the list's date strip, scrolled to it as a user scrolls it; answers the day. */
    static String pickDay(MatchListFragment5 list, long time) throws Exception {
        FilterHeaderView header = list.createFilterHeader();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
        List<FilterHeaderView.DateItem> days = header.dateAdapter.getData();
        int picked = 0;
        while (!AppUtils.formatDate(days.get(picked).getDate()).equals(day)) {
            picked++;
        }
        int position = picked;
        header.dateRecyclerView.scrollToPosition(position);
        // A user's tap on a day comes well after the half second in which the strip drops a second tap.
        ClickDebounce.lastClickTime = 0;
        AppStartTest.tapOnScreen(await(() -> header.dateRecyclerView.findViewHolderForAdapterPosition(position)).itemView);
        return day;
    }

    /** A tab of the strip, scrolled into view as a user swipes the strip. */
    static View tab(SlidingTabLayout strip, int index) {
        View tab = ((ViewGroup) strip.getChildAt(0)).getChildAt(index);
        strip.scrollTo(tab.getLeft(), 0);
        return tab;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
