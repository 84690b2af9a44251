package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.EmojiDataProvider;
import com.fennevo.mobile.baselib.api.data.FootballMatchStatistics;
import com.fennevo.mobile.baselib.api.data.MatchPhraseBean;
import com.fennevo.mobile.baselib.widget.MatchCompareView;
import com.fennevo.mobile.common.dialog.FootballPersonInfoDetailDialog;
import com.fennevo.mobile.common.im.entity.EventPhraseBean;
import com.fennevo.mobile.common.webview.MatchWebView;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.common.im.ry.RyImClient;
import com.fennevo.mobile.kqd.ui.detail.activity.BaseMatchActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.CollectionManageActivity;
import com.fennevo.mobile.kqd.ui.detail.activity.LiveMultiScreenShellActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.ApiServer;

/**
 * A match's detail as a user opens it from the scores tab: the football list's row of match 3001
 * opens the detail screen, whose header shows the teams, the score and the minute, and whose live
 * tab lists the match's goals and cards and shows its possession and shots, as the server holds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class MatchDetailJobTest {

    @Test
    public void theMatchRowOpensItsHeaderEventsAndStatistics() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            CollectionManageActivity detail = openMatch3001(AppStartTest.startToMainScreen(server));

            // The header: teams, score and the minute of the match in play.
            await(() -> "North City".contentEquals(detail.hostNameText.getText()) ? true : null);
            assertEquals("Harbor United", detail.guestNameText.getText().toString());
            assertEquals("1 0", detail.hostScoreText.getText() + " " + detail.guestScoreText.getText());
            assertEquals(View.VISIBLE, detail.scoreLayout.getVisibility());
            // Forty minutes in when the server started: the first half's minute, on a flickering clock.
            int minute = Integer.parseInt(((TextView) detail.findViewById(ViewIds4.matchStatusDesc)).getText().toString());
            assertTrue(minute > 40 && minute <= 45);
            assertEquals(View.VISIBLE, detail.clockView.getVisibility());

            // The live tab, the one shown first: the goal and the cards in the order they came.
            MatchDetailFragment5 live = (MatchDetailFragment5) await(() -> detail.pagerAdapter).getItem(detail.viewPager.getCurrentItem());
            assertEquals(List.of("9 1 1380 R. Holm", "18 2 1860 D. Varga", "18 1 2220 T. Okafor"), await(() -> events(live)));
            // Its statistics: possession, shots and shots on target, and the cards the events count.
            assertEquals("58 42", live.possessionArcView.leftValue + " " + live.possessionArcView.rightValue);
            assertEquals("9 4", live.homeArcView.leftValue + " " + live.homeArcView.rightValue);
            assertEquals("4 1", live.awayArcView.leftValue + " " + live.awayArcView.rightValue);
            assertEquals("1 1", live.contrastView.yellowCardsTeam1 + " " + live.contrastView.yellowCardsTeam2);
            // The statistics tab, as a user picks it, lists the counts that either team has.
            AppStartTest.tapOnScreen(live.headerView.findViewById(ViewIds4.rb_statistics));
            List<String> rows = new ArrayList<>();
            for (ItemTyped item : live.adapter.getData()) {
                if (item instanceof FootballMatchStatistics) {
                    MatchCompareView.MatchCompareData row = ((FootballMatchStatistics) item).getData();
                    rows.add(row.title + " " + row.hostText + " " + row.guestText);
                }
            }
            assertEquals(List.of("犯规 7 10"), rows);
        } finally {
            server.stop();
        }
    }

    /**
     * Two football matches of the test's own, each opened from its row: the live tab's 事件, 文字直播
     * and 统计 show their words, and each tap lists that match's own rows, its phrase at its minute;
     * the index tab's 全场 and 半场 show theirs, and 半场 takes the company pick off the handicap's
     * rows, as its reply comes, until 全场 brings it back.
     */
    @Test
    public void aFootballMatchsTabsShowTheirWordsAndEachTapSwitchesItsContent() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            int[] matchIds = {3951, 3952};
            for (int id : matchIds) {
                MatchScoresJobTest.ownMatch(server, 3001, id, "Lakeside Rangers");
                server.store.add("matchEvents", JsonParser.parseString("{matchId:" + id + ",id:" + id + ",typeId:9,team:1,occurTime:600,playerName:'P. " + id + "'}").getAsJsonObject());
                server.store.add("matchPhrases", JsonParser.parseString("{matchId:" + id + ",id:" + id + ",typeId:'9',team:1,occurTime:600,cnText:'Goal " + id + "'}").getAsJsonObject());
                JsonObject stats = server.store.add("matchStats", server.store.find("matchStats", "matchId", "3001").deepCopy());
                stats.addProperty("matchId", id);
                stats.add("fouls", JsonParser.parseString("[" + id % 100 + ",3]"));
                for (JsonObject odds : server.store.where("odds", o -> o.get("matchId").getAsInt() == 3001)) {
                    server.store.add("odds", odds.deepCopy()).addProperty("matchId", id);
                }
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            for (int id : matchIds) {
                CollectionManageActivity detail = (CollectionManageActivity) openDetail(main, list, CollectionManageActivity.class, ViewIds4.ll_match_item, id);
                MatchDetailFragment5 live = (MatchDetailFragment5) await(() -> detail.pagerAdapter).getItem(detail.viewPager.getCurrentItem());
                assertEquals(List.of("9 1 600 P. " + id), await(() -> events(live)));
                await(() -> live.statisticsItems.isEmpty() ? null : true);
                assertEquals(List.of("Goal " + id), tapTab(live, ViewIds4.rb_phrases, "文字直播", MatchPhraseBean.class, p -> p.getCnText()));
                // Scrolled down past the header, the phrase's row shows its minute.
                live.recyclerView.scrollToPosition(live.adapter.getHeaderLayoutCount() + live.adapter.getData().indexOf(live.phraseItems.get(0)));
                assertEquals("10'", AppStartTest.shown(() -> (TextView) live.recyclerView.findViewById(ViewIds4.cen)).getText().toString());
                assertEquals(List.of("犯规 " + id % 100 + " 3"), tapTab(live, ViewIds4.rb_statistics, "统计", FootballMatchStatistics.class,
                        s -> s.getData().title + " " + s.getData().hostText + " " + s.getData().guestText));
                assertEquals(List.of("P. " + id), tapTab(live, ViewIds4.rb_timeline, "事件", EventPhraseBean.class,
                        e -> e.getItemType() == 3 ? e.getPlayerName() : null));

                MatchTabsFragment odds = MatchOddsJobTest.openIndexTab(detail);
                IndexListFragment handicap = await(() -> odds.mainFragment);
                for (String time : new String[]{"半场", "全场"}) {
                    RadioButton button = odds.getView().findViewById(time.equals("半场") ? ViewIds4.rb_half_time : ViewIds4.rb_full_time);
                    assertEquals(time, AppStartTest.shown(() -> button).getText().toString());
                    await(() -> handicap.leftList.getChildCount() > 1 ? true : null);
                    AppStartTest.tapOnScreen(button);
                    boolean half = time.equals("半场");
                    await(() -> handicap.half == half && handicap.leftList.getChildAt(1).findViewById(IdRes2.iv_radio).isShown() != half ? true : null);
                }
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * A football match and a basketball game of the test's own, each open on its 文字直播: a phrase
     * added to the store comes to the top of the list as the open detail refreshes, not reopened.
     */
    @Test
    public void aNewPhraseComesToTheTopOfAnOpenTextLive() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int[] own : new int[][]{{3001, 3991}, {3004, 3992}}) {
                MatchScoresJobTest.ownMatch(server, own[0], own[1], "Lakeside Rangers");
                server.store.add("matchPhrases", phrase(own[1], 1));
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            BaseMatchActivity football = openDetail(main, MatchScoresJobTest.footballList(main), CollectionManageActivity.class, ViewIds4.ll_match_item, 3991);
            MatchDetailFragment5 live = (MatchDetailFragment5) await(() -> football.pagerAdapter).getItem(football.viewPager.getCurrentItem());
            assertEquals(List.of("Phrase 3991 1"), tapTab(live, ViewIds4.rb_phrases, "文字直播", MatchPhraseBean.class, p -> p.getCnText()));
            server.store.add("matchPhrases", phrase(3991, 2));
            // The detail asks for newer phrases every 15 seconds or so.
            AppStartTest.await(() -> live.phraseItems.size() == 2 ? true : null, 40);
            live.recyclerView.scrollToPosition(live.adapter.getHeaderLayoutCount() + live.adapter.getData().indexOf(live.phraseItems.get(0)));
            assertEquals("Phrase 3991 2", AppStartTest.shown(() -> (TextView) live.recyclerView.findViewById(ViewIds4.gp)).getText().toString());
            football.finish();

            MatchListFragment5 list = (MatchListFragment5) BasketballListJobTest.basketballPage(main).fragments.get(0);
            BasketballDetailFragment data = BasketballListJobTest.pickTab(BasketballListJobTest.openDetail(main, list, 3992), BasketballDetailFragment.class);
            await(() -> BasketballListJobTest.underTabs(data).contains("Phrase 3992 1") ? true : null);
            server.store.add("matchPhrases", phrase(3992, 2));
            // The top row under the tab bar, within the 10 seconds after which the detail asks again.
            AppStartTest.await(() -> BasketballListJobTest.underTabs(data).stream().filter(text -> text.startsWith("Phrase "))
                    .findFirst().orElse("").equals("Phrase 3992 2") ? true : null, 30);
        } finally {
            server.stop();
        }
    }

    /** The match's nth phrase of its text live, n minutes after its fifth minute (a basketball game's in its second quarter). */
    private static JsonObject phrase(int matchId, int n) {
        return JsonParser.parseString("{matchId: " + matchId + ", id: " + (matchId * 10 + n) + ", typeId: '1', period: 2, team: 1, occurTime: "
                + (300 + n * 60) + ", hostScore: '54', guestScore: '50', cnText: 'Phrase " + matchId + " " + n + "'}").getAsJsonObject();
    }

    /** The live tab's radio tab, shown with its word and tapped: the rows of the kind it lists, as read. */
    private static <T> List<String> tapTab(MatchDetailFragment5 live, int tabId, String word, Class<T> kind, Function<T, String> read) throws Exception {
        RadioButton tab = AppStartTest.shown(() -> live.headerView.findViewById(tabId));
        assertEquals(word, tab.getText().toString());
        AppStartTest.tapOnScreen(tab);
        return await(() -> {
            List<String> rows = new ArrayList<>();
            for (ItemTyped item : live.adapter.getData()) {
                String row = kind.isInstance(item) ? read.apply(kind.cast(item)) : null;
                if (row != null) {
                    rows.add(row);
                }
            }
            return rows.isEmpty() ? null : rows;
        });
    }

    /** Two basketball games of the test's own, each opened from its row: every tab of the detail, tapped in turn, shows no "null". */
    @Test
    public void aBasketballGamesTabsShowTheirWords() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MatchScoresJobTest.ownMatch(server, 3004, 3904, "Harbor Sharks");
            MatchScoresJobTest.ownMatch(server, 3004, 3905, "Valley Bears");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = (MatchListFragment5) BasketballListJobTest.basketballPage(main).fragments.get(0);
            for (int matchId : new int[]{3904, 3905}) {
                ClickDebounce.lastClickTime = 0;
                AppStartTest.tapOnScreen(BasketballListJobTest.rowView(list, matchId, R.id.ll_match_content));
                LiveMultiScreenShellActivity detail = Robolectric.buildActivity(LiveMultiScreenShellActivity.class,
                        AppStartTest.awaitStarted(main, LiveMultiScreenShellActivity.class)).setup().get();
                FragmentTitleAdapter tabs = await(() -> detail.pagerAdapter);
                for (int i = 0; i < tabs.getCount(); i++) {
                    AppStartTest.tapOnScreen(BasketballListJobTest.tab(detail.tabLayout, i));
                    AppStartTest.settle(detail.getWindow().getDecorView());
                    AppStartTest.assertNoNullShown(detail.getWindow().getDecorView());
                }
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Two football matches of the test's own, one in play and one to come, each on its 阵容 tab: a
     * tap on each coach, the referee and a player of each side opens their card, with the name that
     * the store holds and a player's age, height and weight.
     */
    @Test
    public void aTapOnALineupsCoachRefereeOrPlayerShowsTheirCard() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int[] own : new int[][]{{3001, 3971}, {3002, 3972}}) {
                int id = own[1];
                // Each starts now, so that today's list shows both at any hour.
                MatchScoresJobTest.ownMatch(server, own[0], id, "Lakeside Rangers").addProperty("matchTime", System.currentTimeMillis());
                JsonObject lineup = server.store.add("matchLineups", server.store.find("matchLineups", "matchId", "3001").deepCopy());
                lineup.addProperty("matchId", id);
                lineup.addProperty("refereeId", id);
                lineup.addProperty("refereeName", "Referee " + id);
                server.store.add("referees", JsonParser.parseString("{id: " + id + ", name: 'Referee " + id + "'}").getAsJsonObject());
                // Each side's coach, and a starter of each: the host's keeper and the guest's first in its rows.
                for (int side = 1; side <= 2; side++) {
                    String prefix = side == 1 ? "host" : "guest";
                    lineup.addProperty(prefix + "CoachId", id * 10 + side);
                    lineup.addProperty(prefix + "CoachName", "Coach " + (id * 10 + side));
                    server.store.add("coaches", JsonParser.parseString("{id: " + (id * 10 + side) + ", cnName: 'Coach " + (id * 10 + side) + "'}").getAsJsonObject());
                    int playerId = id * 10 + side + 2;
                    JsonObject starter = lineup.getAsJsonArray(prefix + "TeamMatchLineupList").get(side - 1).getAsJsonObject();
                    starter.addProperty("matchId", id);
                    starter.addProperty("playerId", playerId);
                    starter.addProperty("playerName", "Player " + playerId);
                    server.store.add("players", JsonParser.parseString("{id: " + playerId + ", cnPlayerName: 'Player " + playerId + "', age: " + (20 + side)
                            + ", height: '18" + side + "', weight: '7" + side + "'}").getAsJsonObject());
                }
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            for (int id : new int[]{3971, 3972}) {
                CollectionManageActivity detail = (CollectionManageActivity) openDetail(main, list, CollectionManageActivity.class, ViewIds4.ll_match_item, id);
                MatchLineupFragment lineup = (MatchLineupFragment) await(() -> MatchAnalysisJobTest.pick(detail, MatchLineupFragment.class));
                await(() -> lineup.guestFlexLayout.getChildCount() > 0 ? true : null);
                List<String> cards = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    // Read at each tap: the lineup's reload a minute on lays out its rows again.
                    View[] tapped = {lineup.hostCoachClickView, lineup.guestCoachClickView, lineup.refereeView, lineup.hostLineupView,
                            lineup.guestFlexLayout.getChildAt(0)};
                    cards.add(String.join(" ", card(tapped[i], FootballPersonInfoDetailDialog.class)));
                }
                assertEquals(List.of("Coach " + (id * 10 + 1) + " 主教练 关闭", "Coach " + (id * 10 + 2) + " 主教练 关闭", "Referee " + id + " 裁判 关闭",
                        "Player " + (id * 10 + 3) + " 21岁/181cm/71kg 关闭", "Player " + (id * 10 + 4) + " 22岁/182cm/72kg 关闭"), cards);
                // The list below the pitch: each side's coach row, the guest's by its team's tab, names the coach and shows no "null".
                for (int side = 1; side <= 2; side++) {
                    if (side == 2) {
                        AppStartTest.tapOnScreen(AppStartTest.rowOnScreen(detail, lineup.recyclerView, lineup.adapter, row -> row.getItemType() == -1).findViewById(ViewIds4.tv_guest_name));
                    }
                    View coach = AppStartTest.rowOnScreen(detail, lineup.recyclerView, lineup.adapter, row -> row.getItemType() == 1 && "教练".equals(row.getDataItem().getPositionOften()));
                    assertEquals("Coach " + (id * 10 + side), ((TextView) coach.findViewById(ViewIds4.tv_name)).getText().toString());
                    AppStartTest.assertNoNullShown(coach);
                }
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /** The view, scrolled into its list or page as a user swipes it and tapped: the texts of the card of the kind that it opens, closed again. */
    static List<String> card(View tapped, Class<? extends Dialog> kind) throws Exception {
        ViewParent scroller = tapped.getParent();
        while (!(scroller instanceof ScrollingView)) {
            scroller = scroller.getParent();
        }
        int[] at = new int[2];
        int[] top = new int[2];
        tapped.getLocationInWindow(at);
        ((View) scroller).getLocationInWindow(top);
        ((View) scroller).scrollBy(0, at[1] - top[1]);
        AppStartTest.tapOnScreen(tapped);
        Dialog card = await(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        List<String> texts = BasketballListJobTest.shownTexts(card.getWindow().getDecorView());
        card.onBackPressed();
        return texts;
    }

    /** A match's detail joins the match's chat room, and joins it again when the network comes back. */
    @Test
    public void aMatchDetailRejoinsItsRoomWhenTheNetworkComesBack() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject own = server.store.find("matches", "matchId", "3001").deepCopy();
            own.addProperty("matchId", 3901);
            server.store.add("matches", own);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            ImConnectionJobTest.startServices();
            RyImClient im = RyImClient.getInstance();
            await(() -> im.isConnected() ? true : null);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            for (String matchId : new String[]{"3001", "3901"}) {
                AppStartTest.tapOnScreen(AppStartTest.matchRow(main, list, Integer.parseInt(matchId)).findViewById(ViewIds4.ll_match_item));
                ActivityController<CollectionManageActivity> screen = Robolectric.buildActivity(CollectionManageActivity.class,
                        AppStartTest.awaitStarted(main, CollectionManageActivity.class)).setup();
                CollectionManageActivity detail = screen.get();
                await(() -> im.joinedRooms.contains(matchId) ? true : null);

                // The connection drops, and the room with it; then the network comes back.
                im.joinedRooms.remove(matchId);
                detail.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                await(() -> im.joinedRooms.contains(matchId) ? true : null);
                // Closed, the detail leaves the room.
                detail.finish();
                screen.pause().stop().destroy();
                assertFalse(im.joinedRooms.contains(matchId));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Two matches of the test's own, followed from their detail's menu and let go again: a guest's
     * tap asks for login; signed in, the menu's follow turns and the followed tab lists both, then
     * neither.
     */
    @Test
    public void twoMatchesAreFollowedAndLetGoFromTheirDetailsMenu() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int matchId : new int[]{3941, 3942}) {
                MatchScoresJobTest.ownMatch(server, 3001, matchId, "Lakeside Rangers");
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            followAndLetGo(server, main, list, MatchScheduleFragment3.class, CollectionManageActivity.class, ViewIds4.ll_match_item, 3941, 3942);
        } finally {
            server.stop();
        }
    }

    /** Two matches of the test's own in play with their video: a tap on the detail's video button plays each in its header. */
    @Test
    public void aMatchsVideoPlaysInItsHeader() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            for (int matchId : new int[]{3943, 3944}) {
                MatchScoresJobTest.ownMatch(server, 3001, matchId, "Lakeside Rangers");
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            for (int matchId : new int[]{3943, 3944}) {
                BaseMatchActivity detail = openDetail(main, list, CollectionManageActivity.class, ViewIds4.ll_match_item, matchId);
                playsInItsHeader(server, detail, matchId, ViewIds4.csm);
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Two football matches and two basketball games of the test's own in play with their animation:
     * 动画, shown with its word in each detail's header and tapped, shows the match's animation there.
     */
    @Test
    public void aMatchsAnimationShowsInItsHeader() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            int[][] own = {{3001, 3965}, {3001, 3966}, {3004, 3975}, {3004, 3976}};
            for (int[] match : own) {
                MatchScoresJobTest.ownMatch(server, match[0], match[1], "Lakeside Rangers").addProperty("animUrl", "http://127.0.0.1:" + server.port() + "/anim/" + match[1]);
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 football = MatchScoresJobTest.footballList(main);
            for (int[] match : own) {
                BaseMatchActivity detail = match[0] == 3001 ? openDetail(main, football, CollectionManageActivity.class, ViewIds4.ll_match_item, match[1])
                        : BasketballListJobTest.openDetail(main, (MatchListFragment5) BasketballListJobTest.basketballPage(main).fragments.get(0), match[1]);
                animationShows(server, detail, match[1], match[0] == 3001 ? ViewIds4.csp : ViewIds4.anim_button);
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * A guest's tap on the first match's follow in its detail's menu asks for login; signed in, each
     * match is followed from its detail's menu opened from the list, listed on the page's followed
     * tab, let go from the menu opened there, and gone from the tab picked again.
     */
    static void followAndLetGo(ApiServer server, GroupChatBubblePublishActivity main, MatchListFragment5 list,
                               Class<? extends MatchListFragment5> followedKind, Class<? extends BaseMatchActivity> detailKind,
                               int rowId, int... matchIds) throws Exception {
        BaseMatchActivity guest = openDetail(main, list, detailKind, rowId, matchIds[0]);
        AppStartTest.tapOnScreen(menuFollow(guest));
        AppStartTest.awaitStarted(guest, UserLoginActivity.class);
        guest.finish();
        Long uid = AppStartTest.logIn(server, "13800000001").getUid();
        MatchTabBaseFragment page = (MatchTabBaseFragment) list.getParentFragment();
        MatchListFragment5 followed = null;
        for (boolean follow : new boolean[]{true, false}) {
            for (int matchId : matchIds) {
                BaseMatchActivity detail = openDetail(main, follow ? list : followed, detailKind, rowId, matchId);
                await(() -> detail.matchItem);
                View button = menuFollow(detail);
                assertEquals(!follow, button.isSelected());
                AppStartTest.tapOnScreen(button);
                await(() -> button.isSelected() == follow
                        && server.store.markedIds("match", uid).contains(String.valueOf(matchId)) == follow ? true : null);
                detail.finish();
            }
            // The followed tab, picked after another, loads the follows again.
            AppStartTest.tapOnScreen(BasketballListJobTest.tab(page.tabLayout, 0));
            MatchListFragment5 tab = MatchScoresJobTest.tab(main, page, followedKind, 4);
            await(() -> {
                for (int matchId : matchIds) {
                    if ((BasketballListJobTest.row(tab, matchId) != null) != follow) {
                        return null;
                    }
                }
                return true;
            });
            followed = tab;
        }
        // The first tab picked again, as the app opens on the tab picked last.
        AppStartTest.tapOnScreen(BasketballListJobTest.tab(page.tabLayout, 0));
    }

    /**
     * A football match and a basketball game of the test's own, each on its detail's chat: the
     * emoji panel stays closed until the button beside the input opens it; an emoji tapped there
     * goes into the input, and sent, it reaches the match's room in the store; a line typed and
     * sent before it is drawn as a row of the chat list, which has most of the page above the chat
     * bar and still draws the row while the panel is open.
     */
    @Test
    public void anEmojiTappedInEachSportsMatchChatIsSent() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MatchScoresJobTest.ownMatch(server, 3001, 3981, "Lakeside Rangers").addProperty("matchTime", System.currentTimeMillis());
            MatchScoresJobTest.ownMatch(server, 3004, 3982, "Harbor Sharks");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            BaseMatchActivity football = openDetail(main, MatchScoresJobTest.footballList(main), CollectionManageActivity.class, ViewIds4.ll_match_item, 3981);
            sendEmoji(server, football, 0);
            LiveGiftJobTest.close(football);
            MatchListFragment5 list = (MatchListFragment5) BasketballListJobTest.basketballPage(main).fragments.get(0);
            sendEmoji(server, BasketballListJobTest.openDetail(main, list, 3982), 1);
        } finally {
            server.stop();
        }
    }

    /** The detail's chat tab picked, a line typed and sent, then the nth emoji tapped in from the panel that its button opens, and sent. */
    private static void sendEmoji(ApiServer server, BaseMatchActivity detail, int n) throws Exception {
        MatchLiveChatFragment chat = BasketballListJobTest.pickTab(detail, MatchLiveChatFragment.class);
        String line = "Go team " + detail.getMatchId();
        chat.chatLayout.getInputEt().setText(line);
        AppStartTest.tapOnScreen(chat.chatLayout.getSendTv());
        Callable<TextView> lineRow = () -> {
            for (int i = 0; i < chat.rvChat.getChildCount(); i++) {
                TextView row = chat.rvChat.getChildAt(i).findViewById(ViewIds4.hc);
                if (row.getText().toString().contains(line)) {
                    return row;
                }
            }
            return null;
        };
        AppStartTest.shown(lineRow);
        // The chat list has most of the page above the chat bar, the booked-index tip hidden.
        assertTrue(chat.rvChat.getHeight() * 2 > chat.chatLayout.getTop());
        // A second later, past the half second in which the send button takes no second tap.
        AppStartTest.settle(detail.getWindow().getDecorView());
        View panel = chat.chatLayout.findViewById(ViewIds3.emoji_layout);
        assertFalse(panel.isShown());
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> chat.chatLayout.emojiIcon));
        String emoji = EmojiDataProvider.providerEmoji().get(n);
        View cell = await(() -> {
            RecyclerView grid = panel.isShown() ? panel.findViewById(ViewIds3.rv_emoji) : null;
            return grid != null && grid.getChildCount() > n ? grid.getChildAt(n) : null;
        });
        // Above the open panel, the list still draws the line's row.
        AppStartTest.shown(lineRow);
        AppStartTest.tapOnScreen(cell);
        assertEquals(emoji, chat.chatLayout.getInputContent());
        AppStartTest.tapOnScreen(chat.chatLayout.getSendTv());
        JsonObject sent = await(() -> server.store.find("chat", "content", emoji));
        assertEquals(String.valueOf(detail.getMatchId()), sent.get("chatRoomId").getAsString());
    }

    /**
     * Two football matches of the test's own with Wharfside Odds' handicap and goals: the company's
     * pin in the index tab books it for the chat, whose tip then shows that match's odds of both
     * types; the tip's close hides it and lets the booking go.
     */
    @Test
    public void aPinnedCompanysOddsShowInTheMatchChatsTip() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            server.store.add("oddsBooks", JsonParser.parseString("{id: 83, name: 'Wharfside Odds', major: true}").getAsJsonObject());
            for (int id : new int[]{3933, 3934}) {
                MatchScoresJobTest.ownMatch(server, 3001, id, "Lakeside Rangers");
                for (String odds : new String[]{"typeId: 1, changes: [[-6000, '0.80', '0.5', '1.06'], [-60, '0." + id % 100 + "', '0.75', '1.02']]",
                        "typeId: 3, changes: [[-60, '0.9" + id % 10 + "', '2.5', '0.88']]"}) {
                    server.store.add("odds", JsonParser.parseString("{matchId: " + id + ", bookId: 83, " + odds + "}").getAsJsonObject());
                }
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 list = MatchScoresJobTest.footballList(main);
            for (int id : new int[]{3933, 3934}) {
                CollectionManageActivity detail = (CollectionManageActivity) openDetail(main, list, CollectionManageActivity.class, ViewIds4.ll_match_item, id);
                IndexListFragment handicap = await(() -> MatchOddsJobTest.openIndexTab(detail).mainFragment);
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> handicap.leftList.getChildCount() > 1
                        ? handicap.leftList.getChildAt(1).findViewById(IdRes2.iv_radio) : null));
                assertEquals("已置顶聊天室", ShadowToast.getTextOfLatestToast());
                MatchLiveChatFragment chat = BasketballListJobTest.pickTab(detail, MatchLiveChatFragment.class);
                AppStartTest.shown(() -> chat.bookTipView);
                assertEquals("0." + id % 100 + " 0.75 1.02", String.join(" ", chat.mtvRank1.texts));
                assertEquals("0.9" + id % 10 + " 2.5 0.88", String.join(" ", chat.mtvRank2.texts));
                AppStartTest.tapOnScreen(chat.bookTipView.findViewById(ViewIds4.cd));
                assertFalse(chat.bookTipView.isShown());
                assertEquals("", KvStorage.getString("bookId"));
                detail.finish();
            }
        } finally {
            server.stop();
        }
    }

    /** The list's row of the match, tapped, opens its detail screen. */
    static BaseMatchActivity openDetail(GroupChatBubblePublishActivity main, MatchListFragment5 list,
                                        Class<? extends BaseMatchActivity> detailKind, int rowId, int matchId) throws Exception {
        ClickDebounce.lastClickTime = 0;
        AppStartTest.tapOnScreen(BasketballListJobTest.rowView(list, matchId, rowId));
        return Robolectric.buildActivity(detailKind, AppStartTest.awaitStarted(main, detailKind)).setup().get();
    }

    /** The detail's menu, opened from its top bar, with nothing shown as null; answers its follow. */
    static View menuFollow(BaseMatchActivity detail) {
        ClickDebounce.lastClickTime = 0;
        AppStartTest.tapOnScreen(detail.findViewById(ViewIds4.moreLayout));
        AppStartTest.assertNoNullShown(detail.getWindow().getDecorView());
        AppStartTest.assertNoNullShown(detail.favoriteIcon.getRootView());
        return detail.favoriteIcon;
    }

    /** The football list's row of match 3001, tapped, opens its detail screen. */
    static CollectionManageActivity openMatch3001(GroupChatBubblePublishActivity main) throws Exception {
        MatchListFragment5 list = MatchScoresJobTest.footballList(main);
        View matchRow = await(() -> {
            List<ItemTyped> data = list.getAdapter().getData();
            for (int p = 0; p < data.size(); p++) {
                if (data.get(p) instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) data.get(p)).match.matchId == 3001) {
                    list.recyclerView.scrollToPosition(p + list.getAdapter().getHeaderLayoutCount());
                    return list.getAdapter().getViewByPosition(list.recyclerView, p + list.getAdapter().getHeaderLayoutCount(), ViewIds4.ll_match_item);
                }
            }
            return null;
        });
        AppStartTest.tapOnScreen(matchRow);
        Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
        return Robolectric.buildActivity(CollectionManageActivity.class, opened).setup().get();
    }

    /** The event rows the live tab lists: type, side, second and player. */
    private static List<String> events(MatchDetailFragment5 live) {
        List<String> shown = new ArrayList<>();
        for (ItemTyped item : live.adapter.getData()) {
            if (item instanceof EventPhraseBean && item.getItemType() == 3) {
                EventPhraseBean e = (EventPhraseBean) item;
                shown.add(e.getTypeId() + " " + e.getTeam() + " " + e.getOccurTime() + " " + e.getPlayerName());
            }
        }
        return shown.isEmpty() ? null : shown;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
    /** The detail's video control tapped: the match's stream plays in the detail's player, shown with a size. */
    static void playsInItsHeader(ApiServer server, BaseMatchActivity detail, int matchId, int control) throws Exception {
        String url = "http://127.0.0.1:" + server.port() + "/live/" + matchId + ".m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> detail.findViewById(control)));
        DKVideoView<?> player = await(() -> detail.getVideoView() != null && url.equals(detail.getVideoView().getmUrl()) ? detail.getVideoView() : null);
        AppStartTest.shown(() -> player.getParent() == detail.videoContainer ? player : null);
        await(() -> player.getCurrentPlayState() == DKVideoView.STATE_PLAYING ? true : null);
    }

    /** The detail's 动画, shown with its word and tapped: the match's animation in the detail's header, shown with a size, its loading picture read. */
    static void animationShows(ApiServer server, BaseMatchActivity detail, int matchId, int control) throws Exception {
        ViewGroup button = AppStartTest.shown(() -> detail.findViewById(control));
        assertEquals("动画", ((TextView) button.getChildAt(0)).getText().toString());
        AppStartTest.tapOnScreen(button);
        MatchWebView anim = AppStartTest.shown(() -> detail.getWebView() != null && detail.getWebView().getParent() == detail.webContainer ? detail.getWebView() : null);
        assertTrue(shadowOf(anim.webView).getLastLoadedUrl().startsWith("http://127.0.0.1:" + server.port() + "/anim/" + matchId));
        await(() -> anim.loadingAnimation.getComposition());
    }
}
