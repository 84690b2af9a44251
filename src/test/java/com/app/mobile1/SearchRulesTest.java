package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchAnchor;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchPopular;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile.main.search.activity.QAdH5Activity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The search's history (each word once, the newest first, at most 25, as the search page shows it)
 * and the results' follow control for a guest and for an anchor already followed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class SearchRulesTest {

    @Test
    public void theHistoryHoldsEachWordOnceNewestFirstAndAtMostTwentyFive() throws Exception {
        List<String> stored = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            stored.add("w" + i);
        }
        KvStorage.putString("key_live_search_history", new Gson().toJson(stored));
        LiveSearchViewModel search = new LiveSearchViewModel(RuntimeEnvironment.getApplication());
        search.setKeyword("w7");
        search.loadHistoryAsync();
        await(() -> KvStorage.getStringOr("key_live_search_history", "").startsWith("[\"w7\"") ? Boolean.TRUE : null);

        LiveSearchViewModel2 page = new LiveSearchViewModel2(RuntimeEnvironment.getApplication());
        page.refreshHistory();
        List<LiveSearchPopular> shown = await(() -> page.popularLiveData.getValue() == null ? null : page.popularLiveData.getValue().getData());
        assertEquals(25, shown.size());
        assertEquals("w7", shown.get(0).getContent());
        assertEquals("w0", shown.get(1).getContent());
        assertEquals("w8", shown.get(8).getContent());
        assertEquals("w24", shown.get(24).getContent());
    }

    @Test
    public void aGuestsFollowOpensTheLoginPageAndAFollowedAnchorsOpensTheirRoom() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            UserSession.userInfo = null;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), QAdH5Activity.class).putExtra("search", "harbor");
            QAdH5Activity page = Robolectric.buildActivity(QAdH5Activity.class, intent).setup().get();
            SearchResultFragment results = (SearchResultFragment) page.fragments.get(0);
            View follow = await(() -> {
                RecyclerView.ViewHolder row = results.anchorList.findViewHolderForAdapterPosition(0);
                return row == null ? null : row.itemView.findViewById(IdRes3.fl_follow);
            });

            follow.performClick();
            Intent login = shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(0, server.store.markCount("user", "1002"));

            LiveSearchAnchor anchor = results.anchorAdapter.getData().get(0);
            anchor.setIsAttention("1");
            follow.performClick();
            Intent room = shadowOf(page).getNextStartedActivity();
            assertEquals(GroupChainCreateActivity.class.getName(), room.getComponent().getClassName());
            // Not live: the room opens on its anchor's tab.
            LiveParams params = (LiveParams) room.getSerializableExtra(BundleUtil.KEY_PARAMS);
            assertEquals("503", params.getAnchorId());
            assertEquals("主播", params.getTabName());
            assertEquals(0, server.store.markCount("user", "1002"));
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
