/*
 * Baseball settings screen that shows the stored sort, remind, language and alert settings and
 * saves the user's changes. Each check box change is written to PreferenceStore, to
 * AlertConfig.INSTANCE where it has a setter, and as a SettingEvent on the
 * key_setting_event_baseball channel. initViews finds the views and seeds them from stored values.
 * initData then attaches the listeners, the channel observer and the push dialog's dismiss
 * handler, and bindEvents fills in the push count. The observer relabels the language, sort and
 * remind views when their keys are posted, including the sort key this screen posts itself.
 */
package com.fennevo.mobile.kqd.ui.a.baseball;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBaseballSetLanguageDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreTennisBaseBallSetMatchRemainDialog;
import com.fennevo.mobile.kqd3.ui.activity.AlphaLivePlanDetailAct;
import com.app.mobile1.AlertConfig;
import com.app.mobile1.IdRes2;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.PushSettingsHelper;
import com.app.mobile1.SettingEvent;
import com.app.mobile1.SettingViewModel;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.ViewTracker;

public class WebViewBrowser extends SystemBarActivity {

    public TextView languageText;
    public CheckBox sortCheckBox;
    public SettingViewModel viewModel;
    public TextView switchCountText;
    public TextView remindTypeText;
    /**
     * Built once in initViews and reused on every push-setting click, so the dismiss handler set
     * in initData stays attached.
     */
    public ScoreBasketTennisBaseBallSetPushDialog pushDialog;
    public CheckBox attMatchPushCheckBox;
    public CheckBox scoreVoiceCheckBox;
    public CheckBox scoreVibrationCheckBox;
    public CheckBox panScoreCheckBox;
    public CommonTitleBar titleBar;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        // One listener serves all five check boxes. They have to be attached after initViews sets
        // their stored states; otherwise seeding them would also store, show a toast and post.
        CompoundButton.OnCheckedChangeListener listener = this::onSwitchChanged;

        titleBar.setListener((v, pos, title) -> onTitleBarAction(v, pos, title));

        setClickListenerById(IdRes2.layout_language);
        setClickListener(getViewById(IdRes2.layout_push_setting));
        setClickListener(getViewById(IdRes2.layout_plan_type2));
        setClickListener(getViewById(IdRes2.layout_plan_type1));
        setClickListener(getViewById(IdRes2.layout_match_remind));

        sortCheckBox.setOnCheckedChangeListener(listener);
        attMatchPushCheckBox.setOnCheckedChangeListener(listener);
        scoreVoiceCheckBox.setOnCheckedChangeListener(listener);
        scoreVibrationCheckBox.setOnCheckedChangeListener(listener);
        panScoreCheckBox.setOnCheckedChangeListener(listener);

        // The observer is tied to this activity's lifecycle. Only the language, sort and
        // remind-type keys change the UI. Every other key, including the other switch keys this
        // screen posts, is ignored.
        LiveEventBus.get("key_setting_event_baseball", SettingEvent.class).observe(this, new Observer<SettingEvent>() {
            @Override
            public void onChanged(SettingEvent event) {
                if (event != null) {
                    String key = event.getKey();
                    TextView targetView = null;
                    String displayText = null;

                    // The sort branch re-reads the stored value, which onSwitchChanged writes
                    // before posting, so the label matches the new state. It returns early because
                    // it labels the check box itself.
                    if ("base_t_language_Base".equals(key)) {
                        targetView = languageText;
                        displayText = getLanguageName(PreferenceStore.getIntOr("base_t_language_Base", 1));
                    } else if ("base_t_matchSort_Base".equals(key)) {
                        boolean sortType = PreferenceStore.getBooleanOr("base_t_matchSort_Base", false);
                        sortCheckBox.setText(getSortTypeName(sortType));
                        return;
                    } else if (!"BASEBALL_MATCH_REMIND_TYPE_Base".equals(key)) {
                        return;
                    } else {
                        targetView = remindTypeText;
                        displayText = getRemindTypeName(PreferenceStore.getInt("BASEBALL_MATCH_REMIND_TYPE_Base"));
                    }

                    // Only the language and remind branches reach this line, and each has set
                    // targetView.
                    targetView.setText(displayText);
                }
            }
        });

        pushDialog.setOnDismissListener(this::onDialogDismiss);

        ViewTracker.INSTANCE.attachShockListeners(sortCheckBox, attMatchPushCheckBox, scoreVoiceCheckBox,
                scoreVibrationCheckBox, panScoreCheckBox);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_baseball_setting;
    }

    /**
     * Codes 1 to 3 have their own names; any other code gets the same name as 1.
     */
    public String getLanguageName(int languageCode) {
        String language = "中文简体";
        switch (languageCode) {
            case 1:
                language = "中文简体";
                break;
            case 2:
                language = "中文繁体";
                break;
            case 3:
                language = "English";
                break;
        }
        return language;
    }

    /**
     * Values 0 to 2 have their own names; any other value gets the name for 1.
     */
    public String getRemindTypeName(int remindType) {
        String typeName = "仅收藏";
        switch (remindType) {
            case 0:
                typeName = "全部比赛";
                break;
            case 1:
                typeName = "仅收藏";
                break;
            case 2:
                typeName = "关闭";
                break;
        }
        return typeName;
    }

    public String getSortTypeName(boolean sortByTime) {
        return sortByTime ? "按时间" : "按联赛";
    }

    /**
     * Push switches are changed inside the dialog, so the "n/3" count is recomputed from the
     * stored settings each time it closes, just as bindEvents does at start.
     */
    private void onDialogDismiss(DialogInterface dialogInterface) {
        switchCountText.setText(PushSettingsHelper.countBaseEnabled() + "/3");
    }

    /**
     * Only title-bar position 2 closes the screen; other positions are ignored.
     */
    private void onTitleBarAction(View v, int pos, String title) {
        if (pos == 2) {
            finish();
        }
    }

    public final void onSwitchChanged(final CompoundButton buttonView, final boolean newvalue) {
        int itemId = buttonView.getId();
        String prefKey = "";

        // The first three switches and the sort switch also update AlertConfig.INSTANCE. The pan
        // score switch is only stored and posted.
        if (itemId == IdRes2.cb_att_match_push) {
            AlertConfig.INSTANCE.setMatchPushEnabled(newvalue);
            prefKey = "base_t_attMatchPush_Base";
        } else if (itemId == IdRes2.cb_score_voice) {
            AlertConfig.INSTANCE.setScoreVoiceEnabled(newvalue);
            prefKey = "base_t_scoreVoice_Base";
        } else if (itemId == IdRes2.cb_score_vibration) {
            AlertConfig.INSTANCE.setScoreVibrationEnabled(newvalue);
            prefKey = "base_t_scoreVibration_Base";
        } else if (itemId == IdRes2.cb_pan_score) {
            prefKey = "TENNIS_MATCH_PAN_SCORE_Base";
        } else if (itemId == IdRes2.cb_match_sort) {
            AlertConfig.INSTANCE.setMatchSort(newvalue);
            prefKey = "base_t_matchSort_Base";
        }

        // A view without a key leaves prefKey empty and changes nothing. The value is stored
        // before the event is posted, so an observer that reads PreferenceStore sees the new
        // value.
        if (!TextUtils.isEmpty(prefKey)) {
            ToastUtil.showTextRes(StringRes2.setting_changed_toast);
            PreferenceStore.putBoolean(prefKey, newvalue);
            LiveEventBus.get("key_setting_event_baseball").post(new SettingEvent(prefKey, 3));
        }
    }

    @Override
    public void bindEvents() {
        switchCountText.setText(PushSettingsHelper.countBaseEnabled() + "/3");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AlertConfig.INSTANCE.setActive(false);
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(SettingViewModel.class);
    }

    @Override
    public void initViews() {
        titleBar = findViewById(IdRes2.title_bar);
        attMatchPushCheckBox = (CheckBox) getViewById(IdRes2.cb_att_match_push);
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 3);
        switchCountText = (TextView) getViewById(IdRes2.tv_push_count);

        sortCheckBox = (CheckBox) getViewById(IdRes2.cb_match_sort);
        // Defaults differ per setting: sort, voice and vibration are off, pan score and match push
        // are on, remind type is 0 and language is 1.
        sortCheckBox.setChecked(PreferenceStore.getBooleanOr("base_t_matchSort_Base", false));

        remindTypeText = (TextView) getViewById(IdRes2.tv_remind_type);
        int remindType = PreferenceStore.getIntOr("BASEBALL_MATCH_REMIND_TYPE_Base", 0);
        remindTypeText.setText(getRemindTypeName(remindType));

        scoreVoiceCheckBox = (CheckBox) getViewById(IdRes2.cb_score_voice);
        scoreVoiceCheckBox.setChecked(PreferenceStore.getBooleanOr("base_t_scoreVoice_Base", false));

        scoreVibrationCheckBox = (CheckBox) getViewById(IdRes2.cb_score_vibration);
        scoreVibrationCheckBox.setChecked(PreferenceStore.getBooleanOr("base_t_scoreVibration_Base", false));

        panScoreCheckBox = (CheckBox) getViewById(IdRes2.cb_pan_score);
        panScoreCheckBox.setChecked(PreferenceStore.getBooleanOr("TENNIS_MATCH_PAN_SCORE_Base", true));

        languageText = (TextView) getViewById(IdRes2.tv_language);
        languageText.setText(getLanguageName(PreferenceStore.getIntOr("base_t_language_Base", 1)));
        attMatchPushCheckBox.setChecked(PreferenceStore.getBooleanOr("base_t_attMatchPush_Base", true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume and cleared only in onDestroy, so the flag stays true while the
        // screen is paused.
        AlertConfig.INSTANCE.setActive(true);
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == IdRes2.btn_back) {
            finish();
            return;
        }

        // The language and remind dialogs are built anew on each click, while the push dialog is
        // reused. Plan entries open AlphaLivePlanDetailAct with type 1 or 2 and return before the
        // show call, and so do unknown views.
        Dialog dialog = null;
        if (view.getId() == IdRes2.layout_language) {
            dialog = new ScoreBaseballSetLanguageDialog(this);
        } else if (view.getId() == IdRes2.layout_push_setting) {
            dialog = pushDialog;
        } else if (view.getId() == IdRes2.layout_plan_type1) {
            startActivity(new Intent(this, AlphaLivePlanDetailAct.class).putExtra("type", 1));
            return;
        } else if (view.getId() == IdRes2.layout_plan_type2) {
            startActivity(new Intent(this, AlphaLivePlanDetailAct.class).putExtra("type", 2));
            return;
        } else if (view.getId() == IdRes2.layout_match_remind) {
            dialog = new ScoreTennisBaseBallSetMatchRemainDialog(this, 3);
        } else {
            return;
        }

        dialog.show();
    }
}
