package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fennevo.mobile.R;

import com.fennevo.mobile.common.widget.AnchorRankAttentionView;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;

import com.fennevo.mobile.main.ui.activity.Activity1_dialog;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The anchor rankings, opened by the live tab's ranking icon: the week's and the month's tabs count
 * the gifts given since the week's and the month's start, the all-time tab every gift; an anchor's
 * control shows whether they are on air.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class AnchorRankingJobTest {

    @Test
    public void theRankingsListTheAnchorsByGiftsReceived() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's gifts: 100 to anchor 502 now, 300 to anchor 501 early this week and month,
            // 1000 to anchor 503 a year ago.
            giveTrophy(server, "502");
            LocalDate weekStart = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            LocalDate monthStart = LocalDate.now().withDayOfMonth(1);
            long weekAndMonth = (weekStart.isAfter(monthStart) ? weekStart : monthStart).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 3_600_000L;
            give(server, "501", 300, weekAndMonth);
            give(server, "503", 1000, System.currentTimeMillis() - 365L * 86_400_000L);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);

            Activity1_dialog rankings = openRankings(main);
            RankingFragment3 anchors = (RankingFragment3) rankings.fragments.get(0);
            assertEquals(List.of("Valley Anchor", "Summit Anchor"), leaders(anchors, 2));
            assertEquals(List.of("Valley Anchor", "Summit Anchor"), leaders(anchors, 3));
            assertEquals(List.of("Harbor Coach", "Valley Anchor"), leaders(anchors, 0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theWealthRankingShowsTheAnchorsByGiftsReceivedOnItsFirstShow() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's anchor, user 1011's 511, given 700 today, and 250 given to anchor 503.
            addAnchor(server, "511", 1011, "Lakeside Anchor", "0");
            give(server, "511", 700, System.currentTimeMillis());
            give(server, "503", 250, System.currentTimeMillis());
            // 100 more to 511 yesterday: in the week's figure unless today is a Monday, never in the day's.
            give(server, "511", 100, LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 60_000);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);

            Activity1_dialog rankings = openRankings(main);
            AppStartTest.tapOnScreen(((ViewGroup) rankings.tabLayout.getChildAt(0)).getChildAt(1));
            String week = LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY ? "壕气 700" : "壕气 800";
            assertEquals(List.of("Lakeside Anchor", week, "Harbor Coach", "壕气 250"), podium(rankings.fragments.get(1), 2));
            assertEquals(List.of("Lakeside Anchor", "壕气 700", "Harbor Coach", "壕气 250"), podium(rankings.fragments.get(1), 3));
        } finally {
            server.stop();
        }
    }

    /**
     * A signed-in user's tap on a podium anchor's control, on the 人气 and the 壕气 rankings: an
     * on-air anchor's opens their room, an off-air anchor's follows them and turns the control.
     */
    @Test
    public void aTapOnAnAnchorsControlOpensTheRoomOnAirAndFollowsOffAir() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's anchors, leading today: 521 on air, 522 and 523 off air.
            addAnchor(server, "521", 1021, "Ridge Anchor", "1");
            addAnchor(server, "522", 1022, "Meadow Anchor", "0");
            addAnchor(server, "523", 1023, "Cove Anchor", "0");
            give(server, "521", 900, System.currentTimeMillis());
            give(server, "522", 800, System.currentTimeMillis());
            give(server, "523", 700, System.currentTimeMillis());
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            Activity1_dialog rankings = openRankings(main);

            RankListFragment popularity = page(rankings.fragments.get(0), RankListFragment.class, f -> f.loadType == 2 && f.topThree.size() == 3);
            await(() -> "Ridge Anchor".equals(popularity.firstNickname.getText().toString()) ? Boolean.TRUE : null);
            assertEquals(List.of("直播中", "关注", "关注"), List.of(popularity.firstAttention.labelView.getText().toString(),
                    popularity.secondAttention.labelView.getText().toString(), popularity.thirdAttention.labelView.getText().toString()));
            followAndOpenRoom(server, rankings, () -> popularity.secondAttention, popularity.firstAttention, "1022", "521");

            AppStartTest.tapOnScreen(((ViewGroup) rankings.tabLayout.getChildAt(0)).getChildAt(1));
            AnchorRankFragment wealth = page(rankings.fragments.get(1), AnchorRankFragment.class, f -> f.loadType == 2 && f.topRankBeans.size() == 3);
            await(() -> "Ridge Anchor".equals(wealth.rank1NicknameText.getText().toString()) ? Boolean.TRUE : null);
            assertEquals(List.of("直播中", "已关注", "关注"), List.of(wealth.rank1AttentionView.labelView.getText().toString(),
                    wealth.rank2AttentionView.labelView.getText().toString(), wealth.rank3AttentionView.labelView.getText().toString()));
            followAndOpenRoom(server, rankings, () -> wealth.rank3AttentionView, wealth.rank1AttentionView, "1023", "521");
        } finally {
            server.stop();
        }
    }

    /**
     * The same on the rows below the podium, for the test's anchors: 531 on air, 532 and 533 off
     * air, each row's control read for its word.
     */
    @Test
    public void aTapOnARowsControlOpensTheRoomOnAirAndFollowsOffAir() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The seed's anchors lead; the test's follow in the rows, which placeholders pad to seven.
            for (String seed : new String[]{"501", "502", "503"}) {
                giveTrophy(server, seed);
            }
            addAnchor(server, "531", 1031, "Glen Anchor", "1");
            addAnchor(server, "532", 1032, "Brook Anchor", "0");
            addAnchor(server, "533", 1033, "Fern Anchor", "0");
            give(server, "531", 30, System.currentTimeMillis());
            give(server, "532", 20, System.currentTimeMillis());
            give(server, "533", 10, System.currentTimeMillis());
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            Activity1_dialog rankings = openRankings(main);

            RankListFragment popularity = page(rankings.fragments.get(0), RankListFragment.class, f -> f.loadType == 2 && ours(f.adapter));
            RecyclerView popularityRows = popularity.getView().findViewById(ViewIds.rankList);
            assertEquals(List.of("直播中", "关注", "关注"), List.of(control(popularityRows, 0).labelView.getText().toString(),
                    control(popularityRows, 1).labelView.getText().toString(), control(popularityRows, 2).labelView.getText().toString()));
            AppStartTest.assertNoNullShown(rankings.getWindow().getDecorView());
            followAndOpenRoom(server, rankings, () -> control(popularityRows, 1), control(popularityRows, 0), "1032", "531");

            AppStartTest.tapOnScreen(((ViewGroup) rankings.tabLayout.getChildAt(0)).getChildAt(1));
            AnchorRankFragment wealth = page(rankings.fragments.get(1), AnchorRankFragment.class, f -> f.loadType == 2 && ours(f.adapter));
            RecyclerView wealthRows = wealth.getView().findViewById(IdRes3.rank_list);
            AppStartTest.shown(() -> control(wealthRows, 2));
            AppStartTest.assertNoNullShown(rankings.getWindow().getDecorView());
            followAndOpenRoom(server, rankings, () -> control(wealthRows, 2), control(wealthRows, 0), "1033", "531");
        } finally {
            server.stop();
        }
    }

    /** Taps the off-air anchor's control, which turns once user 1001 follows them, then the on-air one's, which opens their room. */
    private static void followAndOpenRoom(ApiServer server, Activity1_dialog rankings, Callable<AnchorRankAttentionView> offAir,
            AnchorRankAttentionView onAir, String offAirUserId, String onAirAnchorId) throws Exception {
        AppStartTest.tapOnScreen(offAir.call());
        await(() -> "已关注".equals(offAir.call().labelView.getText().toString()) ? Boolean.TRUE : null);
        assertTrue(server.store.marked("user", 1001L, offAirUserId));
        AppStartTest.tapOnScreen(onAir);
        LiveParams room = (LiveParams) AppStartTest.awaitStarted(rankings, GroupChainCreateActivity.class).getSerializableExtra(BundleUtil.KEY_PARAMS);
        assertEquals(onAirAnchorId, room.getAnchorId());
    }

    /** Whether the rows, padded to seven, begin with the test's three anchors. */
    private static boolean ours(AnchorRankAdapter rows) {
        return rows.getData().size() == 7 && "531".equals(rows.getData().get(0).getAnchorId()) && "533".equals(rows.getData().get(2).getAnchorId());
    }

    /** The control of the ranking's row at the position, counted from fourth place. */
    private static AnchorRankAttentionView control(RecyclerView rows, int position) throws Exception {
        return await(() -> rows.findViewHolderForAdapterPosition(position)).itemView.findViewById(IdRes3.attentionView);
    }

    /** The ranking's page of the type, once it is ready. */
    private static <T extends Fragment> T page(Fragment ranking, Class<T> type, Predicate<T> ready) throws Exception {
        return await(() -> {
            for (Fragment f : ranking.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && ready.test(type.cast(f))) {
                    return type.cast(f);
                }
            }
            return null;
        });
    }

    /** An anchor of the test's own, with their user. */
    private static void addAnchor(ApiServer server, String anchorId, int uid, String nickName, String liveStatus) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("nickName", nickName);
        user.addProperty("img", "");
        server.store.add("users", user);
        JsonObject anchor = new JsonObject();
        anchor.addProperty("anchorId", anchorId);
        anchor.addProperty("userId", String.valueOf(uid));
        anchor.addProperty("liveStatus", liveStatus);
        server.store.add("anchors", anchor);
    }

    /** The first two anchors of the tab of the rank type, opened by a tap on its title. */
    private static List<String> leaders(RankingFragment3 anchors, int rankType) throws Exception {
        RankListFragment list = await(() -> {
            for (Fragment f : anchors.getChildFragmentManager().getFragments()) {
                if (f instanceof RankListFragment && ((RankListFragment) f).loadType == rankType && f.getView() != null) {
                    return (RankListFragment) f;
                }
            }
            return null;
        });
        SlidingTabLayout tabs = anchors.getView().findViewById(IdRes3.tab_layout);
        AppStartTest.tapOnScreen(((ViewGroup) tabs.getChildAt(0)).getChildAt(List.of(2, 3, 0).indexOf(rankType)));
        await(() -> list.firstNickname.getText().length() > 0 ? Boolean.TRUE : null);
        return List.of(list.firstNickname.getText().toString(), list.secondNickname.getText().toString());
    }

    /** The podium's first two names and figures of the wealth ranking's page of the type, shown by a tap on its title unless first. */
    private static List<String> podium(Fragment wealth, int loadType) throws Exception {
        if (loadType != 2) {
            SlidingTabLayout tabs = wealth.getView().findViewById(IdRes3.tab_layout);
            AppStartTest.tapOnScreen(((ViewGroup) tabs.getChildAt(0)).getChildAt(List.of(2, 3, 0).indexOf(loadType)));
        }
        AnchorRankFragment page = await(() -> {
            for (Fragment f : wealth.getChildFragmentManager().getFragments()) {
                if (f instanceof AnchorRankFragment && ((AnchorRankFragment) f).loadType == loadType && f.getView() != null) {
                    return (AnchorRankFragment) f;
                }
            }
            return null;
        });
        AppStartTest.shown(() -> page.rank1NicknameText);
        await(() -> page.rank1NicknameText.getText().length() > 0 ? Boolean.TRUE : null);
        return List.of(page.rank1NicknameText.getText().toString(), page.rank1PriceText.getText().toString(),
                page.rank2NicknameText.getText().toString(), page.rank2PriceText.getText().toString());
    }

    /** A trophy (100 tickets) that user 1001 gave the anchor just now. */
    static void giveTrophy(ApiServer server, String anchorId) {
        give(server, anchorId, 100, System.currentTimeMillis());
    }

    /** A gift of the worth that user 1001, unless the caller names another, gave the anchor at the time. */
    static JsonObject give(ApiServer server, String anchorId, int value, long time) {
        JsonObject given = new JsonObject();
        given.addProperty("userId", 1001);
        given.addProperty("anchorId", anchorId);
        given.addProperty("giftId", "2");
        given.addProperty("value", value);
        given.addProperty("time", time);
        server.store.add("giftsGiven", given);
        return given;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }

    /** The rankings, as the live tab's ranking icon opens them. */
    static Activity1_dialog openRankings(GroupChatBubblePublishActivity main) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(2));
        AppStartTest.tapOnScreen(((NewLiveMainFragment) main.fragments.get(2)).refreshIcon);
        return Robolectric.buildActivity(Activity1_dialog.class, AppStartTest.awaitStarted(main, Activity1_dialog.class)).setup().get();
    }
}
