package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fennevo.mobile.kqd.ui.a.baseball.WebViewBrowser;
import com.fennevo.mobile.kqd.ui.a.basketball.InitPrivacyActivity;
import com.fennevo.mobile.kqd.ui.a.football.CreateNewCheckInActivity;
import com.fennevo.mobile.kqd.ui.a.football.WActivityNew;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketballSetIndexDialog;
import com.fennevo.mobile.kqd3.ui.activity.ConversationListActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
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
 * The football score settings as a user opens them from the scores tab's settings button: each
 * switch shows its word, one turned off is saved at once, and the match push sheet, a kind turned on and closed, is
 * stored by the server and its count shown on the screen; the e-sports and baseball settings, opened from their pages.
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
            CreateNewCheckInActivity settings = openSettings(main, CreateNewCheckInActivity.class);

            // Each switch shows what it sets; the one that reads 联赛积分 turns the league points over and saves them.
            CheckBox rankShow = null;
            for (int id : new int[] {IdRes2.switch_cornerkick_warn, IdRes2.switch_yellow_card_warn, IdRes2.switch_match_rank_show,
                    IdRes2.switch_match_red_yellow_show, IdRes2.switch_axis, IdRes2.switch_att_match_push}) {
                CheckBox box = AppStartTest.shown(() -> settings.findViewById(id));
                assertTrue(box.getText().length() > 0);
                rankShow = "联赛积分".contentEquals(box.getText()) ? box : rankShow;
            }
            boolean was = rankShow.isChecked();
            AppStartTest.tapOnScreen(rankShow);
            assertEquals(!was, PreferenceStore.getBooleanOr("f_matchRankShow", was));

            // The push sheet: one more kind of notice turned on, then closed.
            AppStartTest.tapOnScreen(settings.findViewById(IdRes2.layout_push_setting));
            Dialog sheet = await(ShadowDialog::getLatestDialog);
            ViewGroup kinds = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
            CheckBox off = null;
            for (int i = 0; i < kinds.getChildCount() && off == null; i++) {
                if (kinds.getChildAt(i) instanceof CheckBox && !((CheckBox) kinds.getChildAt(i)).isChecked()) {
                    off = (CheckBox) kinds.getChildAt(i);
                }
            }
            AppStartTest.tapOnScreen(off);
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

            // The 数据跟踪 row opens the data-tracking screen on its panel, which 收起 hides; the screen's 数据跟踪 entry shows it again.
            TextView trackingRow = settings.findViewById(IdRes2.btn_w_activity);
            assertEquals("数据跟踪", trackingRow.getText().toString());
            AppStartTest.tapOnScreen(trackingRow);
            WActivityNew tracking = Robolectric.buildActivity(WActivityNew.class, AppStartTest.awaitStarted(settings, WActivityNew.class)).setup().get();
            ViewGroup panel = AppStartTest.shown(() -> tracking.trackingPanel);
            assertEquals("收起", ((TextView) panel.getChildAt(0)).getText().toString());
            AppStartTest.tapOnScreen(panel);
            assertFalse(panel.isShown());
            TextView entry = tracking.findViewById(ViewIds4.dataTrackingEntry);
            assertEquals("数据跟踪", entry.getText().toString());
            AppStartTest.tapOnScreen(entry);
            assertTrue(panel.isShown());
            tracking.finish();

            // Swiped up, the last switches show their words, and the one that reads 红卡震动 saves the red card vibration.
            TipsHomeJobTest.drag(settings.getWindow().getDecorView(), 500, 2000, 200);
            AppStartTest.settle(settings.getWindow().getDecorView());
            CheckBox redVibration = AppStartTest.shown(() -> settings.findViewById(IdRes2.switch_red_vibration));
            assertEquals("红卡震动", redVibration.getText().toString());
            CheckBox redVoice = AppStartTest.shown(() -> settings.findViewById(IdRes2.switch_red_voice));
            assertEquals("红卡声音", redVoice.getText().toString());
            boolean vibrating = redVibration.isChecked();
            AppStartTest.tapOnScreen(redVibration);
            assertEquals(!vibrating, PreferenceStore.getBooleanOr("FOOTBALL_RED_VIBRATION", vibrating));
        } finally {
            server.stop();
        }
    }

    /**
     * The push switches this device saved before, football's corner and yellow card on and basketball's finish, come back at the next start;
     * each sport's settings and the index sheet of its index row show their words, none "null".
     */
    @Test
    public void theStartReadsBackThePushSwitchesSavedForThisDevice() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String device = ApiHelper.getDeviceId();
            server.store.add("matchPush", JsonParser.parseString("{\"userId\": \"" + device + "\", \"sportId\": 1, \"sets\": ["
                    + "{\"eventType\": 1, \"isSelect\": 0}, {\"eventType\": 6, \"isSelect\": 1}, {\"eventType\": 7, \"isSelect\": 1}]}").getAsJsonObject());
            server.store.add("matchPush", JsonParser.parseString("{\"userId\": \"" + device + "\", \"sportId\": 2, \"sets\": ["
                    + "{\"eventType\": 2, \"isSelect\": 0}, {\"eventType\": 3, \"isSelect\": 1}, {\"eventType\": 8, \"isSelect\": 0}]}").getAsJsonObject());
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);

            MatchScoresJobTest.footballList(main);
            CreateNewCheckInActivity football = openSettings(main, CreateNewCheckInActivity.class);
            assertEquals("2/7", ((TextView) football.findViewById(IdRes2.tv_push_switch_num)).getText().toString());
            assertNoNullShownWithIndexSheet(football, IdRes2.layout_index_type);
            BasketballListJobTest.basketballPage(main);
            InitPrivacyActivity basketball = openSettings(main, InitPrivacyActivity.class);
            assertEquals("1/3", ((TextView) basketball.findViewById(IdRes2.tv_push_count_basket)).getText().toString());
            assertNoNullShownWithIndexSheet(basketball, IdRes2.setIndex);
        } finally {
            server.stop();
        }
    }

    /**
     * The e-sports settings, swiped up: 通知提醒 and 直播提醒 show whole, each as tall as its word, and a tap on
     * each turns over its own key alone.
     */
    @Test
    public void theEsportsSettingsLastSwitchesShowWhenSwipedAndSaveTheirOwnKeys() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchScoresJobTest.sportPage(main, ScoreLeagueFragment.class);
            ConversationListActivity settings = openSettings(main, ConversationListActivity.class);
            TipsHomeJobTest.drag(settings.getWindow().getDecorView(), 500, 2000, 200);
            AppStartTest.settle(settings.getWindow().getDecorView());
            CheckBox notify = AppStartTest.shown(() -> settings.findViewById(IdRes2.cb_notify_enabled));
            CheckBox liveRemind = AppStartTest.shown(() -> settings.findViewById(IdRes2.cb_live_remind));
            for (CheckBox box : new CheckBox[] {notify, liveRemind}) {
                assertTrue(box.getText() + " cut", box.getHeight() >= box.getLayout().getHeight());
            }
            boolean notifying = MatchSettingsStore.isNotifyEnabled();
            boolean reminding = MatchSettingsStore.isLiveRemindEnabled();
            AppStartTest.tapOnScreen(notify);
            assertEquals(List.of(!notifying, reminding), List.of(MatchSettingsStore.isNotifyEnabled(), MatchSettingsStore.isLiveRemindEnabled()));
            AppStartTest.tapOnScreen(liveRemind);
            assertEquals(List.of(!notifying, !reminding), List.of(MatchSettingsStore.isNotifyEnabled(), MatchSettingsStore.isLiveRemindEnabled()));
        } finally {
            server.stop();
        }
    }

    /** The baseball settings' sort box reads the word its screen gives the stored sort. */
    @Test
    public void theBaseballSettingsSortBoxShowsTheStoredSort() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchScoresJobTest.sportPage(main, LeagueTabFragment.class);
            WebViewBrowser settings = openSettings(main, WebViewBrowser.class);
            CheckBox sort = AppStartTest.shown(() -> settings.findViewById(IdRes2.cb_match_sort));
            assertEquals(settings.getSortTypeName(PreferenceStore.getBooleanOr("base_t_matchSort_Base", false)), sort.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The shown sport's settings, opened by the scores tab's settings button. */
    static <A extends Activity> A openSettings(GroupChatBubblePublishActivity main, Class<A> screen) throws Exception {
        AppStartTest.tapOnScreen(main.findViewById(ViewIds4.matchHomeHelp));
        return Robolectric.buildActivity(screen, AppStartTest.awaitStarted(main, screen)).setup().get();
    }

    /** The settings screen, then the index sheet that its index row opens, each without a shown "null". */
    private static void assertNoNullShownWithIndexSheet(Activity settings, int indexRow) throws Exception {
        AppStartTest.assertNoNullShown(settings.getWindow().getDecorView());
        AppStartTest.tapOnScreen(settings.findViewById(indexRow));
        Dialog sheet = await(() -> ShadowDialog.getLatestDialog() instanceof ScoreBasketballSetIndexDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        AppStartTest.assertNoNullShown(sheet.getWindow().getDecorView());
        sheet.dismiss();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
