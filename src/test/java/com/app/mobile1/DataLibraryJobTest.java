package com.app.mobile1;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.entity.MatchLib;
import com.fennevo.mobile.baselib.entity.MatchLibGroup;
import com.fennevo.mobile.baselib.widget.drag.NearMatchAdapter;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The data library on the news tab: the sport's recent leagues show, and the leagues of the first
 * region come back grouped under it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class DataLibraryJobTest {

    @Test
    public void theDataLibraryListsRecentLeaguesAndTheFirstRegionsLeagues() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MatchLibFragment2 library = dataLibrary(AppStartTest.startToMainScreen(server));
            RecyclerView near = library.findViewById(ViewIds5.rv_near);
            List<String> recent = await(() -> {
                List<String> names = new ArrayList<>();
                for (MatchLib lib : ((NearMatchAdapter) near.getAdapter()).getData()) {
                    if (!lib.isEmpty) names.add(lib.getCnAlias());
                }
                return names.isEmpty() ? null : names;
            });
            assertEquals(List.of("North League", "Coast Cup"), recent);

            RecyclerView groups = library.findViewById(ViewIds5.rv_group);
            assertEquals(List.of("Coast Cup"), await(() -> leagues(groups)));
            assertEquals("\u56fd\u9645", ((MatchLibGroupAdapter) groups.getAdapter()).getData().get(0).getCnName());
        } finally {
            server.stop();
        }
    }

    /** The news tab's data library, opened as a user opens the tab. */
    static MatchLibFragment2 dataLibrary(GroupChatBubblePublishActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.g)).getChildAt(1).performClick();
        HomeInformationFragment news = (HomeInformationFragment) main.fragments.get(1);
        return await(() -> news.fragments.isEmpty() || news.fragments.get(0).getView() == null ? null : (MatchLibFragment2) news.fragments.get(0));
    }

    /** The names of the leagues in the listed groups, or null while none are listed. */
    private static List<String> leagues(RecyclerView groups) {
        List<String> names = new ArrayList<>();
        if (groups.getAdapter() != null) {
            for (MatchLibGroup group : ((MatchLibGroupAdapter) groups.getAdapter()).getData()) {
                for (MatchLib lib : group.getList()) names.add(lib.getCnAlias());
            }
        }
        return names.isEmpty() ? null : names;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
