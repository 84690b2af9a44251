package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.a.baseball.WebViewBrowser;
import com.fennevo.mobile.kqd.ui.a.basketball.InitPrivacyActivity;
import com.fennevo.mobile.kqd.ui.a.football.CreateNewCheckInActivity;
import com.fennevo.mobile.kqd.ui.a.football.WActivityNew;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBaseballSetLanguageDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketballSetIndexDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketballSetLanguageDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketballSetMatchRemainDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreFootballSetOddCompanyDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreTennisBaseBallSetMatchRemainDialog;
import com.fennevo.mobile.kqd3.ui.activity.AlphaLivePlanDetailAct;
import com.fennevo.mobile.kqd3.ui.activity.ConversationListActivity;
import com.fennevo.mobile.kqd3.widget.ScoreESportSetPushDialog;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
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
 * switch shows its word, one turned off is saved at once, each row and sheet choice shows its word, the match push
 * sheet, a kind turned on and closed, is stored by the server and its count shown on the screen, and an odds company
 * picked is kept and asked for by the football and basketball lists; the basketball settings' rows, and the e-sports and
 * baseball settings, opened from their pages.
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

            // Each row shows what it sets, with the value the page writes in it; each choice of the language and reminder
            // sheets shows its word, which the row then names as the pick; the two preview rows open the page of their word.
            int[][] rows = {{IdRes2.layout_index_type, IdRes2.tv_index_type}, {IdRes2.layout_odd_company, IdRes2.tv_odd_company},
                    {IdRes2.layout_language, IdRes2.tv_language}, {IdRes2.layout_match_remind, IdRes2.tv_match_remind},
                    {IdRes2.layout_push_setting, IdRes2.tv_push_switch_num}, {IdRes2.btn_live_plan_type2, 0}, {IdRes2.btn_live_plan_type1, 0}};
            for (int[] row : rows) {
                ViewGroup shown = AppStartTest.shown(() -> settings.findViewById(row[0]));
                assertTrue(((TextView) shown.getChildAt(0)).getText().length() > 0);
                assertTrue(row[1] == 0 || settings.findViewById(row[1]).getParent() == shown);
            }
            int[][] sheets = {{IdRes2.layout_language, IdRes2.tv_language, ViewIds4.c0g, ViewIds4.c0n, ViewIds4.c0w},
                    {IdRes2.layout_match_remind, IdRes2.tv_match_remind, ViewIds4.oe, ViewIds4.x3, ViewIds4.ga, ViewIds4.czh, ViewIds4.cze}};
            for (int[] sheet : sheets) {
                for (int i = 2; i < sheet.length; i++) {
                    int id = sheet[i];
                    AppStartTest.tapOnScreen(settings.findViewById(sheet[0]));
                    Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
                    TextView choice = AppStartTest.shown(() -> dialog.findViewById(id));
                    String word = choice.getText().toString();
                    assertTrue(word.length() > 0);
                    AppStartTest.tapOnScreen(choice);
                    assertEquals(word, ((TextView) settings.findViewById(sheet[1])).getText().toString());
                }
            }
            for (int row : new int[] {IdRes2.btn_live_plan_type2, IdRes2.btn_live_plan_type1}) {
                TextView word = (TextView) ((ViewGroup) settings.findViewById(row)).getChildAt(0);
                AppStartTest.tapOnScreen(word);
                AlphaLivePlanDetailAct page = Robolectric.buildActivity(AlphaLivePlanDetailAct.class,
                        AppStartTest.awaitStarted(settings, AlphaLivePlanDetailAct.class)).setup().get();
                assertEquals(word.getText().toString(), ((TextView) page.findViewById(IdRes2.tv_title)).getText().toString());
                page.finish();
            }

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
     * Two odds companies of the test's own for each of the football and basketball lists, each picked from its sport's
     * settings' odds company row: it reads in its picker's colours, is kept when the settings open again, and its odds
     * are what the list's row then shows.
     */
    @Test
    public void aPickedOddsCompanyIsKeptAndTheFootballAndBasketballListsShowItsOdds() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String[][] books = {{"33", "Tidewater Book", "0.71", "3001"}, {"34", "Lantern Odds", "0.64", "3001"},
                    {"35", "Quayside Lines", "1.82", "3004"}, {"36", "Moorgate Book", "1.93", "3004"}};
            for (String[] book : books) {
                server.store.add("oddsBooks", JsonParser.parseString("{\"id\": " + book[0] + ", \"name\": \"" + book[1] + "\"}").getAsJsonObject());
                server.store.add("odds", JsonParser.parseString("{\"matchId\": " + book[3] + ", \"bookId\": " + book[0] + ", \"typeId\": 1, \"changes\": [["
                        + System.currentTimeMillis() + ", \"" + book[2] + "\", \"0.5\", \"1.15\"]]}").getAsJsonObject());
            }
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchListFragment5 football = MatchScoresJobTest.footballList(main);
            pickOddsCompanies(main, CreateNewCheckInActivity.class, IdRes2.layout_odd_company, IdRes2.tv_odd_company, football, books[0], books[1]);
            MatchListFragment5 basketball = (MatchListFragment5) BasketballListJobTest.basketballPage(main).fragments.get(0);
            pickOddsCompanies(main, InitPrivacyActivity.class, IdRes2.setOdd, IdRes2.txt_odd_company_name, basketball, books[2], books[3]);
        } finally {
            server.stop();
        }
    }

    /**
     * Each company, picked in turn from the settings' odds company row, is named there when they open again, and the list
     * asks again for the day's odds, the picked company's: its own home odds for its match.
     */
    private static void pickOddsCompanies(GroupChatBubblePublishActivity main, Class<? extends Activity> screen, int oddsRow, int picked,
            MatchListFragment5 list, String[]... books) throws Exception {
        for (String[] book : books) {
            Activity settings = openSettings(main, screen);
            AppStartTest.tapOnScreen(settings.findViewById(oddsRow));
            Dialog picker = await(() -> ShadowDialog.getLatestDialog() instanceof ScoreFootballSetOddCompanyDialog
                    && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
            ViewGroup companies = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            // Its names read on its white list, the picked one in a colour of its own.
            TextView company = null;
            Set<Integer> colours = new HashSet<>();
            for (int i = 0; i < companies.getChildCount(); i++) {
                TextView row = companies.getChildAt(i).findViewById(ViewIds4.tvCompany);
                colours.add(row.getCurrentTextColor());
                company = book[1].contentEquals(row.getText()) ? row : company;
            }
            assertEquals(2, colours.size());
            assertFalse(colours.contains(Color.WHITE));
            AppStartTest.tapOnScreen(company);
            settings.finish();
            Activity again = openSettings(main, screen);
            await(() -> book[1].contentEquals(((TextView) again.findViewById(picked)).getText()) ? true : null);
            again.finish();
            AppStartTest.rowOnScreen(main, list.recyclerView, list.getAdapter(), item -> {
                MatchScheduleListItemBean match = item instanceof MatchScheduleScoreBean ? ((MatchScheduleScoreBean) item).match : null;
                return match != null && book[3].equals(String.valueOf(match.matchId)) && match.adO != null && match.adO._1 != null
                        && book[2].equals(match.adO._1.valueForType1);
            });
        }
    }

    /**
     * The push switches this device saved before, football's corner and yellow card on and basketball's finish, come back at the next start;
     * each sport's settings and the index sheet of its index row show their words, none "null", the sheet's choices in colours that read.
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
            Object[][] rows = {{IdRes2.setIndex, IdRes2.showIndex, ScoreBasketballSetIndexDialog.class},
                    {IdRes2.setOdd, IdRes2.txt_odd_company_name, ScoreFootballSetOddCompanyDialog.class},
                    {IdRes2.setLanguage, IdRes2.language, ScoreBasketballSetLanguageDialog.class},
                    {IdRes2.setRemind, IdRes2.txt_basketball_remind, ScoreBasketballSetMatchRemainDialog.class},
                    {IdRes2.setPush, IdRes2.tv_push_count_basket, ScoreBasketTennisBaseBallSetPushDialog.class},
                    {IdRes2.setGuide, 0, AlphaLivePlanDetailAct.class}, {IdRes2.iv_help, 0, AlphaLivePlanDetailAct.class}};
            assertRowsOpen(basketball, rows);
        } finally {
            server.stop();
        }
    }

    /**
     * The e-sports settings: DOTA2's and LOL's 比赛信息显示 sheets count as their rows do; swiped up, 通知提醒
     * and 直播提醒 show whole, each as tall as its word, and a tap on
     * each turns over its own key alone.
     */
    @Test
    public void theEsportsSettingsLastSwitchesShowWhenSwipedAndSaveTheirOwnKeys() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchScoresJobTest.sportPage(main, ScoreLeagueFragment.class);
            ConversationListActivity settings = openSettings(main, ConversationListActivity.class);
            // Each choice of the 比赛提醒 and 排版方式 sheets shows its word, the picked one in a colour of its own, and the
            // row then names the pick; 取消 closes the sheet.
            Object[][] sheets = {{IdRes2.remain_entry, IdRes2.tv_remain, IdRes.tv_remain_second, IdRes.tv_remain_third, IdRes.tv_remain_first},
                    {IdRes2.layout_mode_entry, IdRes2.tv_layout_mode, IdRes2.jyy, IdRes2.jyc, IdRes2.oe}};
            for (Object[] sheet : sheets) {
                for (int i = 2; i < sheet.length; i++) {
                    AppStartTest.tapOnScreen(settings.findViewById((int) sheet[0]));
                    Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
                    Set<Integer> colours = new HashSet<>();
                    for (int j = 2; j < sheet.length && (int) sheet[j] != IdRes2.oe; j++) {
                        colours.add(((TextView) dialog.findViewById((int) sheet[j])).getCurrentTextColor());
                    }
                    assertEquals(2, colours.size());
                    assertFalse(colours.contains(Color.WHITE));
                    int id = (int) sheet[i];
                    TextView choice = AppStartTest.shown(() -> dialog.findViewById(id));
                    String word = choice.getText().toString();
                    assertTrue(word.length() > 0);
                    String before = ((TextView) settings.findViewById((int) sheet[1])).getText().toString();
                    AppStartTest.tapOnScreen(choice);
                    assertFalse(dialog.isShowing());
                    assertEquals(id != IdRes2.oe ? word : before, ((TextView) settings.findViewById((int) sheet[1])).getText().toString());
                }
            }
            // The 比赛信息显示 sheets of DOTA2 and LOL, which have no game-win box, count as their rows do.
            for (int[] row : new int[][] {{IdRes2.dota_push_entry, IdRes2.tv_dota_push_count, 4}, {IdRes2.lol_push_entry, IdRes2.tv_lol_push_count, 6}}) {
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> settings.findViewById(row[0])));
                Dialog sheet = await(() -> ShadowDialog.getLatestDialog() instanceof ScoreESportSetPushDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
                String count = row[2] + "/" + row[2];
                assertEquals(count + "|" + count, ((TextView) settings.findViewById(row[1])).getText() + "|" + ((TextView) sheet.findViewById(IdRes2.jyo)).getText());
                sheet.dismiss();
            }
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

    /** The baseball settings' sort box reads the word its screen gives the stored sort, a tap turns it over, and each row opens what it sets. */
    @Test
    public void theBaseballSettingsSortBoxShowsTheStoredSort() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchScoresJobTest.sportPage(main, LeagueTabFragment.class);
            WebViewBrowser settings = openSettings(main, WebViewBrowser.class);
            CheckBox sort = AppStartTest.shown(() -> settings.findViewById(IdRes2.cb_match_sort));
            boolean stored = PreferenceStore.getBooleanOr("base_t_matchSort_Base", false);
            assertEquals(settings.getSortTypeName(stored), sort.getText().toString());
            // A tap turns the sort over: the box names the new sort, which is stored and is the one the lists ask for.
            AppStartTest.tapOnScreen(sort);
            assertEquals(settings.getSortTypeName(!stored), sort.getText().toString());
            assertEquals(List.of(!stored, !stored), List.of(PreferenceStore.getBooleanOr("base_t_matchSort_Base", stored), AlertConfig.INSTANCE.isEnabled()));
            assertRowsOpen(settings, new Object[][] {{IdRes2.layout_language, IdRes2.tv_language, ScoreBaseballSetLanguageDialog.class},
                    {IdRes2.layout_push_setting, IdRes2.tv_push_count, ScoreBasketTennisBaseBallSetPushDialog.class},
                    {IdRes2.layout_plan_type2, 0, AlphaLivePlanDetailAct.class}, {IdRes2.layout_plan_type1, 0, AlphaLivePlanDetailAct.class},
                    {IdRes2.layout_match_remind, IdRes2.tv_remind_type, ScoreTennisBaseBallSetMatchRemainDialog.class}});
            assertRemindSheetNamesItsPicks(settings, IdRes2.layout_match_remind, IdRes2.tv_remind_type);
        } finally {
            server.stop();
        }
    }

    /** The shown sport's settings, opened by the scores tab's settings button. */
    static <A extends Activity> A openSettings(GroupChatBubblePublishActivity main, Class<A> screen) throws Exception {
        AppStartTest.tapOnScreen(main.findViewById(ViewIds4.matchHomeHelp));
        return Robolectric.buildActivity(screen, AppStartTest.awaitStarted(main, screen)).setup().get();
    }

    /**
     * Each row {row, its value or 0, what it opens} shows its word, with the value the page writes in it, and a tap on
     * its word opens its sheet or the page of its word.
     */
    static void assertRowsOpen(Activity settings, Object[][] rows) throws Exception {
        for (Object[] row : rows) {
            ViewGroup shown = AppStartTest.shown(() -> settings.findViewById((int) row[0]));
            TextView word = (TextView) shown.getChildAt(0);
            assertTrue(word.getText().length() > 0);
            if ((int) row[1] != 0) {
                TextView value = settings.findViewById((int) row[1]);
                assertTrue(value.getParent() == shown);
                // The index row's value is of held words, empty against the stand-in.
                await(() -> value.getText().length() > 0 || row[0].equals(IdRes2.setIndex) ? true : null);
            }
            AppStartTest.tapOnScreen(word);
            if (row[2] == AlphaLivePlanDetailAct.class) {
                AlphaLivePlanDetailAct page = Robolectric.buildActivity(AlphaLivePlanDetailAct.class,
                        AppStartTest.awaitStarted(settings, AlphaLivePlanDetailAct.class)).setup().get();
                assertEquals(word.getText().toString(), ((TextView) page.findViewById(IdRes2.tv_title)).getText().toString());
                page.finish();
            } else {
                await(() -> ((Class<?>) row[2]).isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing() ? true : null);
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
    }

    /**
     * The baseball and tennis 比赛提醒 sheet, opened by its row three times: each choice shows its word, the one the
     * row names in the checked colour and the others in the unchecked one, and the choice tapped is named in the row.
     */
    static void assertRemindSheetNamesItsPicks(Activity settings, int row, int value) throws Exception {
        TextView named = settings.findViewById(value);
        int[][] choices = {{ViewIds4.ce3, R.string.remind_followed}, {ViewIds4.ce5, R.string.live_notice_close}, {ViewIds4.cek, R.string.remind_all}};
        for (int[] picked : choices) {
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> settings.findViewById(row)));
            Dialog sheet = await(() -> ShadowDialog.getLatestDialog() instanceof ScoreTennisBaseBallSetMatchRemainDialog
                    && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
            for (int[] choice : choices) {
                TextView shown = AppStartTest.shown(() -> sheet.findViewById(choice[0]));
                assertEquals(settings.getString(choice[1]), shown.getText().toString());
                boolean stored = named.getText().toString().equals(shown.getText().toString());
                assertEquals(settings.getColor(stored ? R.color.color_selected : R.color.picker_normal_text), shown.getCurrentTextColor());
            }
            AppStartTest.tapOnScreen(sheet.findViewById(picked[0]));
            assertFalse(sheet.isShowing());
            await(() -> settings.getString(picked[1]).equals(named.getText().toString()) ? Boolean.TRUE : null);
        }
    }

    /** The settings screen, then the index sheet that its index row opens, each without a shown "null". */
    private static void assertNoNullShownWithIndexSheet(Activity settings, int indexRow) throws Exception {
        AppStartTest.assertNoNullShown(settings.getWindow().getDecorView());
        AppStartTest.tapOnScreen(settings.findViewById(indexRow));
        Dialog sheet = await(() -> ShadowDialog.getLatestDialog() instanceof ScoreBasketballSetIndexDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        AppStartTest.assertNoNullShown(sheet.getWindow().getDecorView());
        // Its choices read on its white sheet, the picked one in a colour of its own.
        Set<Integer> colours = new HashSet<>();
        for (int choice : new int[] {ViewIds4.czz, ViewIds4.cyf, ViewIds4.cz0}) {
            colours.add(((TextView) sheet.findViewById(choice)).getCurrentTextColor());
        }
        assertEquals(2, colours.size());
        assertFalse(colours.contains(Color.WHITE));
        sheet.dismiss();
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
