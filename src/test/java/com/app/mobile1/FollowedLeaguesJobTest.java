package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.HotSearch;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.MatchLib;
import com.fennevo.mobile.baselib.entity.MatchLibGroup;
import com.fennevo.mobile.kqd.ui.a.activity.NewPlayerActivity;
import com.fennevo.mobile.kqd.ui.a.activity.RadioCommentActivity;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchSearchHotAdapter;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * The followed leagues, opened as the web page's data-library link opens them: the sport's region
 * lists its leagues, one is ticked in edit mode and saved, the server keeps it as followed, and the
 * league search's hot leagues then lead with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class FollowedLeaguesJobTest {

    @Test
    public void aTickedLeagueIsSavedAsFollowed() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserInfo user = AppStartTest.logIn(server, "13800000002");
            RadioCommentActivity leagues = open(main);

            // The football tab's default region, Europe, lists its league.
            MatchLibGroup europe = await(() -> leagues.expandAdapter.getGroupCount() == 0 ? null : (MatchLibGroup) leagues.expandAdapter.getGroup(0));
            assertEquals("North League", europe.getList().get(0).getCnAlias());
            assertEquals(1, leagues.groupTabs.getCurrentSelected());

            AppStartTest.tapOnScreen(leagues.editButton);
            AppStartTest.tapOnScreen(tick(leagues, 0));
            assertEquals(1, leagues.dragAdapter.getData().size());

            save(leagues);
            // The app keys a user's leagues by the hash of the user id.
            await(() -> server.store.marked("tournament", StringUtils2.encodeKey("" + user.getUid()), "11") ? true : null);
            MatchLib saved = leagues.dragAdapter.getData().get(0);
            assertEquals(11, saved.getTournamentId());
            assertTrue(!leagues.editButton.isSelected());

            // The title bar's search lists the hot leagues, the followed one first.
            AppStartTest.tapOnScreen(leagues.titleBar.getRightImageButton());
            NewPlayerActivity search = Robolectric.buildActivity(NewPlayerActivity.class, AppStartTest.awaitStarted(leagues, NewPlayerActivity.class)).setup().get();
            RecyclerView hot = await(() -> search.findViewById(ViewIds4.hot_list));
            List<String> names = await(() -> {
                List<String> shown = new ArrayList<>();
                for (HotSearch word : ((MatchSearchHotAdapter) hot.getAdapter()).getData()) {
                    shown.add(word.getName());
                }
                return shown.isEmpty() ? null : shown;
            });
            assertEquals(List.of("North League", "Coast Cup", "City Basketball League", "Summit Basketball League", "Delta Basketball League"), names);
        } finally {
            server.stop();
        }
    }

    /** Reopened, the screen lists and ticks the user's followed leagues; one more ticked and saved keeps them all. */
    @Test
    public void theFollowedLeaguesStayTickedAndKeptWhenOneIsAdded() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            addLeagues(server);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            String owner = StringUtils2.encodeKey("" + AppStartTest.logIn(server, "13800000002").getUid());
            server.store.mark("tournament", owner, "12", true);
            server.store.mark("tournament", owner, "11", true);
            RadioCommentActivity leagues = open(main);
            await(() -> leagues.dragAdapter.getData().size() == 2 && leagues.expandAdapter.getGroupCount() > 0 ? true : null);
            List<String> ticked = new ArrayList<>();
            for (MatchLib league : ((MatchLibGroup) leagues.expandAdapter.getGroup(0)).getList()) {
                if (league.isFollow()) ticked.add(league.getCnAlias());
            }
            assertEquals(List.of("North League", "South League"), ticked);

            AppStartTest.tapOnScreen(leagues.editButton);
            AppStartTest.tapOnScreen(tick(leagues, 2));
            save(leagues);
            await(() -> server.store.markedIds("tournament", owner).size() == 3 ? true : null);
            assertEquals(List.of("12", "11", "14"), server.store.markedIds("tournament", owner));
        } finally {
            server.stop();
        }
    }

    /**
     * In edit mode, with North League dragged to the end, two followed leagues' delete icons take
     * them off the grid and, once saved, off the user's follows.
     */
    @Test
    public void deletedLeaguesAreNoLongerFollowed() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            addLeagues(server);
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            String owner = StringUtils2.encodeKey("" + AppStartTest.logIn(server, "13800000002").getUid());
            for (String id : new String[]{"11", "12", "14"}) server.store.mark("tournament", owner, id, true);
            RadioCommentActivity leagues = open(main);
            await(() -> leagues.dragAdapter.getData().size() == 3 ? true : null);

            AppStartTest.tapOnScreen(leagues.editButton);
            leagues.dragAdapter.onItemMove(0, 2);
            AppStartTest.settle(leagues.getWindow().getDecorView());
            for (int left = 2; left > 0; left--) {
                int size = left;
                View delete = await(() -> {
                    View shown = leagues.recyclerView.getLayoutManager().findViewByPosition(size);
                    return shown == null ? null : shown.findViewById(ViewIds3.iv_delete);
                });
                assertEquals(View.VISIBLE, delete.getVisibility());
                AppStartTest.tapOnScreen(delete);
                await(() -> leagues.dragAdapter.getData().size() == size ? true : null);
            }
            assertEquals("South League", leagues.dragAdapter.getData().get(0).getCnAlias());
            save(leagues);
            await(() -> server.store.markedIds("tournament", owner).size() == 1 ? true : null);
            assertEquals(List.of("12"), server.store.markedIds("tournament", owner));
        } finally {
            server.stop();
        }
    }

    /** Two leagues of the test's own, South League (12) and West League (14), beside North League in its region. */
    private static void addLeagues(ApiServer server) {
        for (Object[] league : new Object[][]{{12, "South League"}, {14, "West League"}}) {
            JsonObject added = server.store.find("leagues", "leagueId", "11").deepCopy();
            added.addProperty("leagueId", (int) league[0]);
            added.addProperty("leagueName", (String) league[1]);
            server.store.add("leagues", added);
        }
    }

    /** The screen, as the web page's data-library link opens it: nothing on screen does. */
    static RadioCommentActivity open(GroupChatBubblePublishActivity main) throws Exception {
        ArouterHelper.getInstance().build("/SCORE/RadioCommentActivity").withInt("sportType", 1).navigation(main);
        return Robolectric.buildActivity(RadioCommentActivity.class, await(() -> shadowOf(main).getNextStartedActivity())).setup().get();
    }

    /** The tick of the first region's league at the index, its region opened by a tap as a user opens it. */
    private static View tick(RadioCommentActivity leagues, int child) throws Exception {
        ExpandableListView list = leagues.expandListView;
        if (!list.isGroupExpanded(0)) {
            AppStartTest.tapOnScreen(row(list, ExpandableListView.getPackedPositionForGroup(0)));
            await(() -> list.isGroupExpanded(0) ? true : null);
        }
        View tick = row(list, ExpandableListView.getPackedPositionForChild(0, child)).findViewById(ViewIds3.iv_check);
        assertTrue(tick.isClickable());
        return tick;
    }

    /** The list's row at the packed position, scrolled to the top as a user scrolls the list. */
    private static View row(ExpandableListView list, long packed) throws Exception {
        int flat = list.getFlatListPosition(packed);
        list.setSelection(flat);
        return await(() -> flat < list.getFirstVisiblePosition() || flat > list.getLastVisiblePosition() ? null : list.getChildAt(flat - list.getFirstVisiblePosition()));
    }

    /** Edit mode left by its button, and the save confirmed. */
    private static void save(RadioCommentActivity leagues) throws Exception {
        AppStartTest.tapOnScreen(leagues.editButton);
        Dialog confirm = await(ShadowDialog::getLatestDialog);
        AppStartTest.tapOnScreen(confirm.findViewById(ViewIds3.confirm));
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
