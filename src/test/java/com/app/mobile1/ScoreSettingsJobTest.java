package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fennevo.mobile.kqd.ui.a.football.CreateNewCheckInActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The football score settings as a user opens them from the scores tab's settings button: a
 * switch turned off is saved at once, and the match push sheet, a kind turned on and closed, is
 * stored by the server and its count shown on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ScoreSettingsJobTest {

    @Test
    public void theSettingsSwitchesSaveAndThePushSettingIsStored() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchScoresJobTest.footballList(main);
            main.findViewById(ViewIds4.matchHomeHelp).performClick();
            Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
            CreateNewCheckInActivity settings = Robolectric.buildActivity(CreateNewCheckInActivity.class, opened).setup().get();

            // The league points switch turned over and saved.
            CheckBox rankShow = settings.findViewById(IdRes2.switch_match_rank_show);
            boolean was = rankShow.isChecked();
            rankShow.performClick();
            assertEquals(!was, PreferenceStore.getBooleanOr("f_matchRankShow", was));

            // The push sheet: one more kind of notice turned on, then closed.
            settings.findViewById(IdRes2.layout_push_setting).performClick();
            Dialog sheet = await(ShadowDialog::getLatestDialog);
            ViewGroup kinds = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
            CheckBox off = null;
            for (int i = 0; i < kinds.getChildCount() && off == null; i++) {
                if (kinds.getChildAt(i) instanceof CheckBox && !((CheckBox) kinds.getChildAt(i)).isChecked()) {
                    off = (CheckBox) kinds.getChildAt(i);
                }
            }
            off.performClick();
            sheet.dismiss();
            await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
            JsonObject stored = server.store.list("matchPush").get(0).getAsJsonObject();
            assertEquals(1, stored.get("sportId").getAsInt());
            int on = 0;
            for (int i = 0; i < stored.getAsJsonArray("sets").size(); i++) {
                on += stored.getAsJsonArray("sets").get(i).getAsJsonObject().get("isSelect").getAsInt();
            }
            TextView count = settings.findViewById(IdRes2.tv_push_switch_num);
            assertEquals(on + "/7", count.getText().toString());
            assertTrue(on > 0);
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
