package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fennevo.mobile.R;
import com.fennevo.mobile.main.widget.AnchorDialog;
import com.fennevo.mobile.anchor.AnchorRecordGroup;
import com.fennevo.mobile.baselib.data.live.data.AnchorContribution;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorAppointment;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile.user.ui.account.activity.BasicInfoQRActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * Anchor 501's room, seen by user 1001 who gave the anchor a trophy today: the anchor tab shows its
 * header, whose avatar opens the anchor's homepage, and two sub-tabs, the anchor's recording and its announced match 3006 with its booking
 * button, offered still 5 min 50 s before the start; the ranking tab's day and week tabs list the user among the contributors,
 * and a second contributor, followed from the card their row opens, counts one more fan on the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class AnchorZoneJobTest {

    @Test
    public void theAnchorZoneShowsRecordingsPreviewsAndContributors() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            AnchorRankingJobTest.giveTrophy(server, "501");
            AnchorRankingJobTest.give(server, "501", 50, System.currentTimeMillis()).addProperty("userId", 1002);
            GroupChainCreateActivity room = LiveCategoryJobTest.openFootballRoom(main);

            // Match 3006 starts in 5 min 50 s: more than five minutes ahead, it can still be booked.
            server.store.find("matches", "matchId", "3006").addProperty("matchTime", System.currentTimeMillis() + 350_000);
            AppStartTest.tapOnScreen(tab(room, "主播"));
            AnchorZoneFragment zone = await(() -> find(room.getSupportFragmentManager(), AnchorZoneFragment.class));
            // The header loads with the zone, before any pull.
            await(() -> "Valley Anchor".contentEquals(zone.userName.getText()) ? Boolean.TRUE : null);
            // The anchor's avatar opens the anchor's homepage.
            AppStartTest.tapOnScreen(zone.userHeadImg);
            assertEquals("1003", AppStartTest.awaitStarted(room, BasicInfoQRActivity.class).getStringExtra("userId"));
            assertEquals(2, await(() -> zone.tabSelector).getChildCount());
            AnchorRecordFragment records = (AnchorRecordFragment) await(() -> zone.pagerAdapter).fragments.get(0);
            AnchorRecordGroup day = await(() -> records.adapter.getData().isEmpty() ? null : records.adapter.getData().get(0));
            assertEquals("Derby replay", day.getList().get(0).getTitle());

            AppStartTest.tapOnScreen(zone.tabSelector.getChildAt(1));
            AnchorReservationFragment previews = (AnchorReservationFragment) zone.pagerAdapter.fragments.get(1);
            AnchorAppointment next = await(() -> previews.appointmentAdapter.getData().isEmpty() ? null
                    : (AnchorAppointment) previews.appointmentAdapter.getData().get(0));
            assertEquals("3006", next.getMatchId());
            TextView book = await(() -> previews.recyclerView.getChildAt(0)).findViewById(IdRes3.nt);
            assertTrue(book.isShown());
            assertEquals("预约", book.getText().toString());

            // The ranking tab's day and week tabs, the week's list opened by its tab.
            AppStartTest.tapOnScreen(tab(room, "排行榜"));
            RankTabFragment ranking = await(() -> find(room.getSupportFragmentManager(), RankTabFragment.class));
            AppStartTest.tapOnScreen(ranking.tabSelector.getChildAt(1));
            AnchorFollowFragment week = (AnchorFollowFragment) ranking.fragments.get(1);
            await(() -> week.adapter != null && !week.adapter.getData().isEmpty() ? Boolean.TRUE : null);
            assertEquals("Riverside Fan", ((AnchorContribution) week.adapter.getData().get(0)).getNickname());
            AppStartTest.tapOnScreen(ranking.tabSelector.getChildAt(0));
            AnchorFollowFragment today = (AnchorFollowFragment) ranking.fragments.get(0);
            await(() -> today.adapter != null && !today.adapter.getData().isEmpty() ? Boolean.TRUE : null);
            assertEquals("Riverside Fan", ((AnchorContribution) today.adapter.getData().get(0)).getNickname());
            // The second contributor, followed from the card their row opens, counts one more fan
            // on the row at once.
            View coach = await(() -> today.recyclerView.getChildAt(1));
            TextView fans = coach.findViewById(IdRes3.rankValue);
            String followed = String.valueOf(Integer.parseInt(fans.getText().toString()) + 1);
            AppStartTest.tapOnScreen(coach);
            AnchorDialog card = await(() -> ShadowDialog.getLatestDialog() instanceof AnchorDialog ? (AnchorDialog) ShadowDialog.getLatestDialog() : null);
            AppStartTest.tapOnScreen(card.followButton);
            await(() -> followed.contentEquals(fans.getText()) ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    static View tab(GroupChainCreateActivity room, String title) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) room.findViewById(R.id.tabs)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            if (title.contentEquals(((TextView) tab.getChildAt(0)).getText())) {
                return tab;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The first fragment of the type, nested at any depth, whose view exists. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
