/*
 * Tennis settings screen. It has checkboxes for match push, match sorting, score voice, score
 * vibration and a pan-score option. It also has rows that open language, push and reminder
 * dialogs, and two entries into the live-plan detail screen. initViews restores every control from
 * keys ending in "_tenis" and builds the push dialog; initData then attaches the listeners, so
 * restoring values triggers no save or toast. Each checkbox change is saved, toasted and posted on
 * the tennis settings channel. The same channel is observed to refresh the language and reminder
 * rows when those keys are posted. onResume and onDestroy mark the settings page active or
 * inactive in AppSettings.
 */
package com.fennevo.mobile.kqd.ui.a.tennis;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreTennisBallSetLanguageDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreTennisBaseBallSetMatchRemainDialog;
import com.fennevo.mobile.kqd3.ui.activity.AlphaLivePlanDetailAct;
import com.app.mobile1.AppSettings;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.SettingEvent;
import com.app.mobile1.PushSettingsHelper;
import com.app.mobile1.SettingViewModel;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.StringRes5;

public class AlphaEnterRoomDebugActivity extends SystemBarActivity {

    public SettingViewModel viewModel;
    public CheckBox attMatchSortBox;
    public ScoreBasketTennisBaseBallSetPushDialog pushDialog;
    public CommonTitleBar titleBar;

    public CheckBox panScoreBox;
    public CheckBox scoreVibrationBox;
    public CheckBox scoreVoiceBox;
    public TextView remindText;
    public LinearLayout remindLayout;
    public TextView languageText;
    public TextView countText;
    public CheckBox matchPushBox;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ViewIds4.titleBar);
        matchPushBox = (CheckBox) getViewById(ViewIds4.matchPushSwitch);
        // Built once and reused on every push-row click. initData attaches its dismiss listener,
        // so it must exist before initData runs.
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 5);
        attMatchSortBox = (CheckBox) getViewById(ViewIds4.matchSortSwitch);
        final boolean isCurrentMatchSort = KvStorage.getBooleanOr("t_matchSort_tenis", false);
        attMatchSortBox.setChecked(isCurrentMatchSort);
        countText = (TextView) getViewById(ViewIds4.pushCountText);
        languageText = (TextView) getViewById(ViewIds4.languageText);
        // The saved language defaults to 1, which languageName shows as simplified Chinese.
        languageText.setText(languageName(KvStorage.getIntOr("t_language_tenis", 1)));
        final boolean currentPush = KvStorage.getBooleanOr("t_attMatchPush_tenis", true);
        matchPushBox.setChecked(currentPush);
        remindText = (TextView) getViewById(ViewIds4.remindText);
        // The reminder type defaults to 0. Type 2 hides the reminder layout below, and the
        // observer in initData applies the same rule after a change.
        final int remindType = KvStorage.getIntOr("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        remindText.setText(remindName(remindType));
        scoreVoiceBox = (CheckBox) getViewById(ViewIds4.scoreVoiceSwitch);
        boolean scoreVoice = KvStorage.getBooleanOr("t_scoreVoice_tenis", false);
        scoreVoiceBox.setChecked(scoreVoice);
        scoreVibrationBox = (CheckBox) getViewById(ViewIds4.scoreVibrationSwitch);
        boolean scoreVibrationKey = KvStorage.getBooleanOr("t_scoreVibration_tenis", false);
        scoreVibrationBox.setChecked(scoreVibrationKey);
        panScoreBox = (CheckBox) getViewById(ViewIds4.panScoreSwitch);
        final boolean panScoreB = KvStorage.getBooleanOr("TENNIS_MATCH_PAN_SCORE_tenis", true);
        panScoreBox.setChecked(panScoreB);
        remindLayout = (LinearLayout) getViewById(ViewIds4.remindLayout);
        remindLayout.setVisibility(remindType != 2 ? View.VISIBLE : View.GONE);
    }

    public final void onOptionChanged(CompoundButton buttonView, boolean isChecked) {
        String saveKey = "";
        // Four of the checkboxes also update their AppSettings flag. The pan-score box is only
        // saved, not passed to AppSettings.
        if (buttonView.getId() == ViewIds4.matchPushSwitch)  {
            AppSettings.DEFAULT.setAttMatchPush(isChecked);
            saveKey = "t_attMatchPush_tenis";
        } else if (buttonView.getId() == ViewIds4.matchSortSwitch) {
            AppSettings.DEFAULT.setMatchSort(isChecked);
            saveKey = "t_matchSort_tenis";
        } else if (buttonView.getId() == ViewIds4.scoreVoiceSwitch) {
            AppSettings.DEFAULT.setScoreVoice(isChecked);
            saveKey = "t_scoreVoice_tenis";
        } else if (buttonView.getId() == ViewIds4.scoreVibrationSwitch) {
            AppSettings.DEFAULT.setScoreVibration(isChecked);
            saveKey = "t_scoreVibration_tenis";
        } else if (buttonView.getId() == ViewIds4.panScoreSwitch) {
            saveKey = "TENNIS_MATCH_PAN_SCORE_tenis";
        }
        // saveKey stays empty for an id not listed above, so no toast, save or event follows.
        if (!TextUtils.isEmpty(saveKey)) {
            ToastUtil.show(StringRes5.settingChanged);
            KvStorage.putBoolean(saveKey, isChecked);
            // This screen also observes the channel, but its observer reacts only to the language
            // and reminder keys, so these posts change nothing here.
            LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent(saveKey, 5));
        }
    }

    @Override
    public void initData() {
        titleBar.setListener(this::onTitleBarAction);
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this::onOptionChanged;
        matchPushBox.setOnCheckedChangeListener(onCheckedChangeListener);
        attMatchSortBox.setOnCheckedChangeListener(onCheckedChangeListener);
        scoreVoiceBox.setOnCheckedChangeListener(onCheckedChangeListener);
        scoreVibrationBox.setOnCheckedChangeListener(onCheckedChangeListener);
        panScoreBox.setOnCheckedChangeListener(onCheckedChangeListener);
        setClickListenerById(ViewIds4.languageRow);
        setClickListener(getViewById(ViewIds4.pushRow));
        setClickListener(getViewById(ViewIds4.livePlanRow));
        setClickListener(getViewById(ViewIds4.remindRow));
        // Observing with this activity as the lifecycle owner stops delivery once the activity is
        // destroyed.
        LiveEventBus.get("key_setting_event_tennisball", SettingEvent.class).observe(this, new Observer<SettingEvent>() {
            @Override
            public void onChanged(SettingEvent settingEvent) {
                // Null events are ignored. The new value is read back from storage by key, not
                // taken from the event.
                if (settingEvent != null) {
                    String key = settingEvent.getKey();
                    if ("t_language_tenis".equals(key)) {
                        languageText.setText(languageName(KvStorage.getIntOr("t_language_tenis", 1)));
                    } else if ("TENNIS_MATCH_REMIND_TYPE_tenis".equals(key)) {
                        remindText.setText(remindName(KvStorage.getInt("TENNIS_MATCH_REMIND_TYPE_tenis")));
                        remindLayout.setVisibility(KvStorage.getInt("TENNIS_MATCH_REMIND_TYPE_tenis") != 2 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
        pushDialog.setOnDismissListener(AlphaEnterRoomDebugActivity.this::onPushDialogDismissed);
        final View vy = findViewTyped(ViewIds4.livePlanEntry);
        vy.setOnClickListener(AlphaEnterRoomDebugActivity.this::openLivePlanDetail);
        // simply attach shock listener
        ViewTracker.INSTANCE.attachShockListeners(attMatchSortBox, scoreVoiceBox, scoreVibrationBox, panScoreBox, matchPushBox);
    }

    private void onTitleBarAction(View view, int action, String s) {
        // Only title-bar action 2 is handled, and it closes the screen; other actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    /**
     * 2 gives traditional Chinese and 3 gives English. 1, or any other value such as 9, falls back
     * to simplified Chinese.
     */
    public String languageName(int type) {
        String languageName = "中文简体";
        switch (type) {
            case 2:
                languageName = "中文繁体";
                break;
            case 3:
                languageName = "English";
                break;
        }
        return languageName;
    }

    /**
     * 0 shows all matches, 1 favourites only and 2 off. Any other value, such as 5, shows the
     * favourites-only label, the same as 1.
     */
    public String remindName(int type) {
        String name = "仅收藏";
        switch (type) {
            case 0:
                name = "全部比赛";
                break;
            case 1:
                name = "仅收藏";
                break;
            case 2:
                name = "关闭";
                break;
        }
        return name;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.tennisSetting;
    }

    @Override
    public void bindEvents() {
        // Shows how many of the three tennis pushes are enabled, for example "2/3".
        countText.setText(PushSettingsHelper.countTennisEnabled() + "/3");
    }

    private void onPushDialogDismissed(DialogInterface dialog) {
        // Recounts when the push dialog closes, so changes made inside it show at once.
        countText.setText(PushSettingsHelper.countTennisEnabled() + "/3");
    }

    private void openLivePlanDetail(final View view) {
        // This entry opens the detail screen with type 1, while the live-plan row in onViewClick
        // passes type 2.
        startActivity(new Intent(getActivityContext(), AlphaLivePlanDetailAct.class).putExtra("type", 1));
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(SettingViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppSettings.DEFAULT.setSettingPageActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume; onDestroy clears it.
        AppSettings.DEFAULT.setSettingPageActive(true);
    }

    @Override
    public void onViewClick(View v) {
        Dialog dialog = null;
        // The language and reminder dialogs are created fresh on each click. The push row reuses
        // the shared pushDialog, so its dismiss listener stays attached.
        if (v.getId() == ViewIds4.languageRow) {
            dialog = new ScoreTennisBallSetLanguageDialog(this);
        } else if (v.getId() == ViewIds4.pushRow) {
            dialog = pushDialog;
        } else if (v.getId() == ViewIds4.livePlanRow) {
            startActivity(new Intent(this, AlphaLivePlanDetailAct.class).putExtra("type", 2));
            return;
        } else if (v.getId() == ViewIds4.remindRow) {
            dialog = new ScoreTennisBaseBallSetMatchRemainDialog(this, 2);
        }
        // A click from any other id leaves dialog null and does nothing.
        if (null == dialog) {
            return;
        }
        dialog.show();
    }
}
