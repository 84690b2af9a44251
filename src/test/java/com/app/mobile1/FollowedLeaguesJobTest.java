package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.HotSearch;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.MatchLib;
import com.fennevo.mobile.baselib.entity.MatchLibGroup;
import com.fennevo.mobile.kqd.ui.a.activity.NewPlayerActivity;
import com.fennevo.mobile.kqd.ui.a.activity.RadioCommentActivity;
import com.fennevo.mobile.kqd.ui.a.adapter.MatchSearchHotAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
            AppStartTest.startToMainScreen(server);
            UserInfo user = AppStartTest.logIn(server, "13800000002");
            Intent link = new Intent(RuntimeEnvironment.getApplication(), RadioCommentActivity.class).putExtra("sportType", 1);
            RadioCommentActivity leagues = Robolectric.buildActivity(RadioCommentActivity.class, link).setup().get();

            // The football tab's default region, Europe, lists its league.
            MatchLibGroup europe = await(() -> leagues.expandAdapter.getGroupCount() == 0 ? null : (MatchLibGroup) leagues.expandAdapter.getGroup(0));
            assertEquals("North League", europe.getList().get(0).getCnAlias());
            assertEquals(1, leagues.groupTabs.getCurrentSelected());

            leagues.editButton.performClick();
            View row = leagues.expandAdapter.getChildView(0, 0, false, null, leagues.expandListView);
            View tick = row.findViewById(ViewIds3.iv_check);
            assertTrue(tick.isClickable());
            tick.performClick();
            assertEquals(1, leagues.dragAdapter.getData().size());

            leagues.editButton.performClick();
            Dialog confirm = await(ShadowDialog::getLatestDialog);
            confirm.findViewById(ViewIds3.confirm).performClick();
            // The app keys a user's leagues by the hash of the user id.
            await(() -> server.store.marked("tournament", StringUtils2.encodeKey("" + user.getUid()), "11") ? true : null);
            MatchLib saved = leagues.dragAdapter.getData().get(0);
            assertEquals(11, saved.getTournamentId());
            assertTrue(!leagues.editButton.isSelected());

            // The title bar's search lists the hot leagues, the followed one first.
            leagues.titleBar.getRightImageButton().performClick();
            NewPlayerActivity search = Robolectric.buildActivity(NewPlayerActivity.class, shadowOf(leagues).getNextStartedActivity()).setup().get();
            RecyclerView hot = await(() -> search.findViewById(ViewIds4.hot_list));
            List<String> names = await(() -> {
                List<String> shown = new ArrayList<>();
                for (HotSearch word : ((MatchSearchHotAdapter) hot.getAdapter()).getData()) {
                    shown.add(word.getName());
                }
                return shown.isEmpty() ? null : shown;
            });
            assertEquals(List.of("North League", "Coast Cup", "City Basketball League"), names);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
