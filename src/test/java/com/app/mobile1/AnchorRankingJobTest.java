package com.app.mobile1;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.main.ui.activity.Activity1_dialog;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The anchor rankings: with a gift given to anchor 502 today, the day's list opens with that anchor
 * on top, the other anchors after.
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
            AppStartTest.startToMainScreen(server);
            giveTrophy(server, "502");

            Activity1_dialog rankings = Robolectric.buildActivity(Activity1_dialog.class).setup().get();
            RankListFragment day = await(() -> {
                for (Fragment f : rankings.fragments.get(0).getChildFragmentManager().getFragments()) {
                    if (f instanceof RankListFragment && ((RankListFragment) f).loadType == 2) {
                        return (RankListFragment) f;
                    }
                }
                return null;
            });
            await(() -> "Summit Anchor".equals(day.firstNickname.getText().toString()) ? Boolean.TRUE : null);
            assertEquals("Valley Anchor", day.secondNickname.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** A trophy (100 tickets) that user 1001 gave the anchor just now. */
    static void giveTrophy(ApiServer server, String anchorId) {
        JsonObject given = new JsonObject();
        given.addProperty("userId", 1001);
        given.addProperty("anchorId", anchorId);
        given.addProperty("giftId", "2");
        given.addProperty("value", 100);
        given.addProperty("time", System.currentTimeMillis());
        server.store.add("giftsGiven", given);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
