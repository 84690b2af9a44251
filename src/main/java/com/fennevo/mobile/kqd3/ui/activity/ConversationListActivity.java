/*
 * Holds the e-sports match settings: three switches, per-sport push and type rows, a match
 * reminder, a push count and a layout mode. Each switch writes its new state to MatchSettingsStore
 * on click. Each row opens a dialog whose result text is copied back into the row when it is
 * dismissed. initViews assigns every view field and builds the eight per-sport dialogs, and
 * bindListeners and bindEvents dereference those fields, so they rely on initViews running first.
 * bindEvents fills the rows from the store, and afterInit listens for layout mode changes posted
 * through LiveEventBus.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd3.base.BaseESportsActivity;
import com.fennevo.mobile.kqd3.widget.ScoreESportSetPushDialog;
import com.fennevo.mobile.kqd3.widget.ScoreESportSetTypeSettingDialog;
import com.fennevo.mobile.kqd3.widget.ScoreEsportPushDialog;
import com.fennevo.mobile.kqd3.widget.ScoreEsportSetMatchRemainDialog;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.MatchSettingsStore;
import com.app.mobile1.SportPermissions;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.ToastUtils;

public class ConversationListActivity extends BaseESportsActivity {

    public CommonTitleBar titleBar;
    public TextView dotaPushCountText;
    public TextView lolPushCountText;
    public TextView csPushCountText;
    public TextView kogPushCountText;
    public TextView layoutModeText;
    public RelativeLayout dotaRow;
    public RelativeLayout lolRow;
    public RelativeLayout csRow;
    public RelativeLayout kogRow;
    public TextView dotaTypeCountText;
    public TextView lolTypeCountText;
    public TextView csTypeCountText;
    public TextView kogTypeCountText;
    public TextView remainText;
    public TextView pushSettingText;
    public CheckBox pushEnabledBox;
    public CheckBox notifyEnabledBox;
    public CheckBox liveRemindBox;

    /**
     * The push and type dialogs are the same class, split by the boolean passed at construction:
     * false for push, true for type. They are built once in initViews and reused, so each keeps
     * its state between openings.
     */
    public ScoreESportSetPushDialog dotaPushDialog;
    public ScoreESportSetPushDialog lolPushDialog;
    public ScoreESportSetPushDialog csPushDialog;
    public ScoreESportSetPushDialog kogPushDialog;
    public ScoreESportSetPushDialog dotaTypeDialog;
    public ScoreESportSetPushDialog lolTypeDialog;
    public ScoreESportSetPushDialog csTypeDialog;
    public ScoreESportSetPushDialog kogTypeDialog;
    /**
     * Unlike the eight dialogs above, these two are recreated on every open, and the field always
     * points at the newest instance.
     */
    public ScoreEsportSetMatchRemainDialog remainDialog;
    public ScoreEsportPushDialog pushDialog;

    /**
     * Only action code 2 closes the screen; any other title bar action is ignored.
     */
    private void onTitleBarAction(View view, int action, String tag) {
        if (action == 2) {
            finish();
        }
    }

    /**
     * A CheckBox toggles before its click listener runs, so isChecked already holds the new state
     * that gets stored.
     */
    private void onPushEnabledChecked(View view) {
        MatchSettingsStore.setPushEnabled(pushEnabledBox.isChecked());
    }

    private void onNotifyChecked(View view) {
        MatchSettingsStore.setNotifyEnabled(notifyEnabledBox.isChecked());
    }

    private void onLiveRemindChecked(View view) {
        MatchSettingsStore.setLiveRemindEnabled(liveRemindBox.isChecked());
    }

    /**
     * Runs on any dismissal, so the row shows whatever score text the dialog holds at close,
     * whether or not anything changed.
     */
    private void onDotaPushDismissed(DialogInterface dialog) {
        dotaPushCountText.setText(dotaPushDialog.getScoreText());
    }

    private void onLolPushDismissed(DialogInterface dialog) {
        lolPushCountText.setText(lolPushDialog.getScoreText());
    }

    private void onCsPushDismissed(DialogInterface dialog) {
        csPushCountText.setText(csPushDialog.getScoreText());
    }

    private void onKogPushDismissed(DialogInterface dialog) {
        kogPushCountText.setText(kogPushDialog.getScoreText());
    }

    private void onDotaTypeDismissed(DialogInterface dialog) {
        dotaTypeCountText.setText(dotaTypeDialog.getScoreText());
    }

    private void onLolTypeDismissed(DialogInterface dialog) {
        lolTypeCountText.setText(lolTypeDialog.getScoreText());
    }

    private void onCsTypeDismissed(DialogInterface dialog) {
        csTypeCountText.setText(csTypeDialog.getScoreText());
    }

    private void onKogTypeDismissed(DialogInterface dialog) {
        kogTypeCountText.setText(kogTypeDialog.getScoreText());
    }

    private void showDotaPushDialog(View view) {
        dotaPushDialog.show();
    }

    private void showLolPushDialog(View view) {
        lolPushDialog.show();
    }

    private void showCsPushDialog(View view) {
        csPushDialog.show();
    }

    private void showKogPushDialog(View view) {
        kogPushDialog.show();
    }

    private void showDotaTypeDialog(View view) {
        dotaTypeDialog.show();
    }

    private void showLolTypeDialog(View view) {
        lolTypeDialog.show();
    }

    private void showCsTypeDialog(View view) {
        csTypeDialog.show();
    }

    private void showKogTypeDialog(View view) {
        kogTypeDialog.show();
    }

    /**
     * Type 1 opens the goal tip preview.
     */
    private void openNormalLivePlan(View view) {
        startActivity(new Intent(context, AlphaLivePlanDetailAct.class).putExtra("type", 1));
    }

    /**
     * Type 2 takes the preview screen's non-1 branch, the match push preview. No sportType is
     * sent, so it reads the default.
     */
    private void openSportLivePlan(View view) {
        startActivity(new Intent(context, AlphaLivePlanDetailAct.class).putExtra("type", 2));
    }

    private void showPushDialog(View view) {
        pushDialog = new ScoreEsportPushDialog(ConversationListActivity.this);
        // The listener reads the pushDialog field, which at dismiss time is this same newly
        // created instance.
        pushDialog.setOnDismissListener(ConversationListActivity.this::onPushDialogDismissed);
        pushDialog.show();
    }

    private void onPushDialogDismissed(DialogInterface dialog) {
        pushSettingText.setText(pushDialog.getCountText());
        // Shown on each dismissal of this dialog.
        ToastUtils.show("设置成功");
    }

    private void showRemainDialog(View view) {
        remainDialog = new ScoreEsportSetMatchRemainDialog(this);
        // The dialog's chosen reminder text is written straight into the row.
        remainDialog.setListener(remainText::setText);
        remainDialog.show();
    }

    private void showTypeSettingDialog(View view) {
        // The dialog isn't kept. After opening, the row text changes only through the event
        // observed in afterInit.
        new ScoreESportSetTypeSettingDialog(context).show();
    }

    private void openPip(View view) {
        startActivity(new Intent(context, PipActivity.class));
    }

    /**
     * true maps to "专业竖版" and false to "传统横版", the same mapping bindEvents uses for the stored
     * flag.
     */
    private void onLayoutModeChanged(Boolean tradition) {
        layoutModeText.setText(tradition ? "专业竖版" : "传统横版");
    }

    /**
     * A null activity is ignored, so callers needn't check.
     */
    public static void launch(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, ConversationListActivity.class));
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void bindListeners() {
        // Every field used here is assigned in initViews; calling this earlier would throw a
        // NullPointerException.
        titleBar.setListener(ConversationListActivity.this::onTitleBarAction);
        pushEnabledBox.setOnClickListener(ConversationListActivity.this::onPushEnabledChecked);
        notifyEnabledBox.setOnClickListener(ConversationListActivity.this::onNotifyChecked);
        liveRemindBox.setOnClickListener(ConversationListActivity.this::onLiveRemindChecked);
        dotaPushDialog.setOnDismissListener(ConversationListActivity.this::onDotaPushDismissed);
        csPushDialog.setOnDismissListener(ConversationListActivity.this::onCsPushDismissed);
        lolPushDialog.setOnDismissListener(ConversationListActivity.this::onLolPushDismissed);
        kogPushDialog.setOnDismissListener(ConversationListActivity.this::onKogPushDismissed);
        dotaTypeDialog.setOnDismissListener(ConversationListActivity.this::onDotaTypeDismissed);
        lolTypeDialog.setOnDismissListener(ConversationListActivity.this::onLolTypeDismissed);
        csTypeDialog.setOnDismissListener(ConversationListActivity.this::onCsTypeDismissed);
        kogTypeDialog.setOnDismissListener(ConversationListActivity.this::onKogTypeDismissed);
        findViewById(IdRes2.layout_mode_entry).setOnClickListener(ConversationListActivity.this::showTypeSettingDialog);
        findViewById(IdRes2.dota_push_entry).setOnClickListener(ConversationListActivity.this::showDotaPushDialog);
        findViewById(IdRes2.lol_push_entry).setOnClickListener(ConversationListActivity.this::showLolPushDialog);
        findViewById(IdRes2.cs_push_entry).setOnClickListener(ConversationListActivity.this::showCsPushDialog);
        findViewById(IdRes2.kog_push_entry).setOnClickListener(ConversationListActivity.this::showKogPushDialog);
        findViewById(IdRes2.dota_type_entry).setOnClickListener(ConversationListActivity.this::showDotaTypeDialog);
        findViewById(IdRes2.lol_type_entry).setOnClickListener(ConversationListActivity.this::showLolTypeDialog);
        findViewById(IdRes2.cs_type_entry).setOnClickListener(ConversationListActivity.this::showCsTypeDialog);
        findViewById(IdRes2.kog_type_entry).setOnClickListener(ConversationListActivity.this::showKogTypeDialog);
        findViewById(IdRes2.remain_entry).setOnClickListener(ConversationListActivity.this::showRemainDialog);
        findViewById(IdRes2.push_setting_entry).setOnClickListener(ConversationListActivity.this::showPushDialog);
        findViewById(IdRes2.goal_tip_entry).setOnClickListener(ConversationListActivity.this::openNormalLivePlan);
        findViewById(IdRes2.match_push_entry).setOnClickListener(ConversationListActivity.this::openSportLivePlan);
        findViewById(IdRes2.pip_entry).setOnClickListener(ConversationListActivity.this::openPip);
        ViewTracker.INSTANCE.attachShockListeners(pushEnabledBox, notifyEnabledBox, liveRemindBox);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_esport_settings;
    }

    @Override
    public void bindEvents() {
        // The initial text comes from the store, and later the dismiss listeners replace it with
        // the dialogs' own text. The denominators are fixed here: 4 or 6 for push rows, 5 or 7 for
        // type rows, and 2 for push. For example, a DOTA display count of 3 shows "3/4".
        pushEnabledBox.setChecked(MatchSettingsStore.isPushEnabled());
        notifyEnabledBox.setChecked(MatchSettingsStore.isNotifyEnabled());
        liveRemindBox.setChecked(MatchSettingsStore.isLiveRemindEnabled());
        // The config read with false supplies the push rows through getDisplayCount, and the one
        // read with true supplies the type rows through getPushCount.
        dotaPushCountText.setText((MatchSettingsStore.getDotaConfig(false).getDisplayCount()) + "/4");
        lolPushCountText.setText(MatchSettingsStore.getLolConfig(false).getDisplayCount() + "/6");
        csPushCountText.setText((MatchSettingsStore.getCsConfig(false).getDisplayCount()) + "/4");
        kogPushCountText.setText(MatchSettingsStore.getKogConfig(false).getDisplayCount() + "/6");
        dotaTypeCountText.setText(MatchSettingsStore.getDotaConfig(true).getPushCount() + "/5");
        lolTypeCountText.setText((MatchSettingsStore.getLolConfig(true).getPushCount()) + "/7");
        csTypeCountText.setText(MatchSettingsStore.getCsConfig(true).getPushCount() + "/5");
        kogTypeCountText.setText(MatchSettingsStore.getKogConfig(true).getPushCount() + "/7");
        pushSettingText.setText(MatchSettingsStore.getPushOpenCount() + "/2");
        // The text is looked up from the stored reminder type.
        remainText.setText(MatchSettingsStore.getMatchRemainText(MatchSettingsStore.getMatchRemainType()));
        // The same true-to-"专业竖版" mapping as onLayoutModeChanged, so the initial and updated texts
        // agree.
        layoutModeText.setText(MatchSettingsStore.isEsportTypesetting() ? "专业竖版" : "传统横版");
    }

    @Override
    public void onPostInit() {
    }

    @Override
    public void initViews() {
        titleBar = findViewTyped(IdRes2.title_bar);
        dotaPushCountText = findViewTyped(IdRes2.tv_dota_push_count);
        lolPushCountText = findViewTyped(IdRes2.tv_lol_push_count);
        csPushCountText = findViewTyped(IdRes2.tv_cs_push_count);
        kogPushCountText = findViewTyped(IdRes2.tv_kog_push_count);
        layoutModeText = findViewTyped(IdRes2.tv_layout_mode);
        dotaRow = findViewTyped(IdRes2.rl_dota);
        lolRow = findViewTyped(IdRes2.rl_lol);
        csRow = findViewTyped(IdRes2.rl_cs);
        kogRow = findViewTyped(IdRes2.rl_kog);
        remainText = findViewTyped(IdRes2.tv_remain);
        dotaTypeCountText = findViewTyped(IdRes2.tv_dota_type_count);
        lolTypeCountText = findViewTyped(IdRes2.tv_lol_type_count);
        csTypeCountText = findViewTyped(IdRes2.tv_cs_type_count);
        kogTypeCountText = findViewTyped(IdRes2.tv_kog_type_count);
        pushSettingText = findViewTyped(IdRes2.tv_push_setting);
        pushEnabledBox = findViewTyped(IdRes2.cb_push_enabled);
        notifyEnabledBox = findViewTyped(IdRes2.cb_notify_enabled);
        liveRemindBox = findViewTyped(IdRes2.cb_live_remind);
        // Each sport gets two dialogs keyed by its MatchEnum code; false marks the push dialog and
        // true the type dialog.
        dotaPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.DOTA.code, false);
        lolPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.LOL.code, false);
        csPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.CS.code, false);
        kogPushDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.KOG.code, false);
        dotaTypeDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.DOTA.code, true);
        lolTypeDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.LOL.code, true);
        csTypeDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.CS.code, true);
        kogTypeDialog = new ScoreESportSetPushDialog(getActivityContext(), MatchEnum.KOG.code, true);
        // The dialogs are built first, so a hidden sport still has its dialogs; only its row and
        // extra view are hidden.
        hideUnsupportedSports();
    }

    @Override
    public void afterInit() {
        // Observing with this activity as owner ties the subscription to its lifecycle, so each
        // posted Boolean updates the layout mode text while the screen exists.
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).observe(this, ConversationListActivity.this::onLayoutModeChanged);
    }

    /**
     * Each disabled sport loses both its row and its matching extra view. The four checks are
     * independent, so their order doesn't matter.
     */
    public final void hideUnsupportedSports() {
        if (!SportPermissions.isDotaEnabled()) {
            dotaRow.setVisibility(View.GONE);
            findViewTyped(IdRes2.v_dota_extra).setVisibility(View.GONE);
        }
        if (!SportPermissions.isLolEnabled()) {
            lolRow.setVisibility(View.GONE);
            findViewTyped(IdRes2.v_lol_extra).setVisibility(View.GONE);
        }
        if (!SportPermissions.isCsEnabled()) {
            csRow.setVisibility(View.GONE);
            findViewTyped(IdRes2.v_cs_extra).setVisibility(View.GONE);
        }
        if (!SportPermissions.isKogEnabled()) {
            kogRow.setVisibility(View.GONE);
            findViewTyped(IdRes2.v_kog_extra).setVisibility(View.GONE);
        }
    }
}
