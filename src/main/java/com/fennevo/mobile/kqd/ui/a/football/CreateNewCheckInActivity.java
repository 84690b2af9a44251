/*
 * Football settings page. initViews loads each stored preference into its switch or label,
 * initData wires the listeners and bus observers, and bindEvents reads the intent and starts
 * loading odds companies. Every switch toggle goes through saveSwitchSetting, which updates
 * AppSwitches.scoreSettings, writes PreferenceStore and posts a SettingEvent on the football bus.
 * Observers on that same bus refresh the index-type, voice, language and reminder labels when
 * those keys arrive. The push dialog's settings are saved through SettingViewModel when it closes,
 * odds companies are fetched and kept in oddCompanies, and the company dialog's callback stores
 * the chosen id.
 */
package com.fennevo.mobile.kqd.ui.a.football;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd.data.QueryOdsBookBeen;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreFootballSetGetScoreVoiceDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreFootballSetIndexDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreFootballSetLanguageDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreFootballSetMatchRemainDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreFootballSetOddCompanyDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreFootballSetPushDialog;
import com.fennevo.mobile.kqd3.ui.activity.AlphaLivePlanDetailAct;
import com.app.mobile1.AnimationHelper;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.AppContext2;
import com.app.mobile1.AppSwitches;
import com.app.mobile1.DimenIds;
import com.app.mobile1.FeatureFlags;
import com.app.mobile1.IdRes2;
import com.app.mobile1.IndexRepository;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.Resource;
import com.app.mobile1.PairCallback;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.PushSettingsHelper;
import com.app.mobile1.CompositeDisposable;
import com.app.mobile1.SettingEvent;
import com.app.mobile1.SettingViewModel;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.ViewTracker;

import java.util.List;

/**
 * 足球设置页
 */
public class CreateNewCheckInActivity extends SystemBarActivity {
    /**
     * Found in initViews and returned by getTitleBar. initData sets its action listener.
     */
    public CommonTitleBar titleBar;
    /**
     * Shows the "n/7" count of enabled push items, read from "f_attPushSwitchNum" with "4/7" as
     * the default.
     */
    public TextView switchAllNum;
    public TextView languageText;
    public TextView remindText;
    /**
     * Reminder detail section. It is hidden when the reminder mode is 2, which is labelled 关闭.
     */
    public ViewGroup remindLayout;

    /**
     * Passed to the odds-company request and disposed in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared by every switch and check box on the page. It routes to saveSwitchSetting, which
     * decides what to do by the view id.
     */
    public CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            saveSwitchSetting(compoundButton, b);
        }
    };

    /**
     * Assigned in onPostInit. It must be set before initData observes its resultLiveData.
     */
    public SettingViewModel viewModel;

    public LinearLayout scoreVoiceLayout;
    public TextView scoreVoiceValueText;

    public CheckBox goalVibrationCheckBox;
    public CheckBox rcCard2VoiceCheckBox;
    public CheckBox dataTracingCheckBox;
    public CheckBox rcCard2VibrationCheckBox;

    public CheckBox attMatchPushCheckBox;

    /**
     * Created in initViews and reused for the whole page: bindEvents fills it, closing it triggers
     * the save, and onPushResult refills and refreshes it.
     */
    public ScoreFootballSetPushDialog setPushDlg;

    //odds
    public List<QueryOdsBookBeen> oddCompanies;
    /**
     * Position in oddCompanies of the chosen company. The value -1 means none is chosen yet, and
     * showOddCompanies then falls back to 0 if no stored id matches.
     */
    public int oddCompanySelectIndx = -1;
    /**
     * Preference key that saveOddCompanySelection writes the company name to. The value
     * "f_odd_company_name_all" makes it write both the rq and the dx keys instead.
     */
    public String oddType;
    public IndexRepository indexRepository = new IndexRepository();

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        // Title bar actions go to onTitleBarAction, where action 2 closes the page.
        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        // These views are looked up in initViews, so that method must run before this one.
        goalVibrationCheckBox.setOnCheckedChangeListener(listener);
        rcCard2VoiceCheckBox.setOnCheckedChangeListener(listener);
        rcCard2VibrationCheckBox.setOnCheckedChangeListener(listener);
        dataTracingCheckBox.setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(IdRes2.switch_cornerkick_warn)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(IdRes2.switch_yellow_card_warn)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(IdRes2.switch_match_rank_show)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(IdRes2.switch_match_red_yellow_show)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getViewById(IdRes2.switch_axis)).setOnCheckedChangeListener(listener);
        attMatchPushCheckBox.setOnCheckedChangeListener(listener);


        // Hands the same switches to ViewTracker's shock listeners, in addition to the settings
        // listener.
        ViewTracker.INSTANCE.attachShockListeners(
                goalVibrationCheckBox, rcCard2VoiceCheckBox, rcCard2VibrationCheckBox, dataTracingCheckBox,
                getViewById(IdRes2.switch_cornerkick_warn),
                getViewById(IdRes2.switch_yellow_card_warn),
                getViewById(IdRes2.switch_match_rank_show),
                getViewById(IdRes2.switch_match_rank_show),
                getViewById(IdRes2.switch_match_red_yellow_show),
                getViewById(IdRes2.switch_axis),
                attMatchPushCheckBox
        );


        // Each row sends its clicks to onViewClick, which branches on the view id.
        setClickListener(getViewById(IdRes2.layout_index_type));
        setClickListener(getViewById(IdRes2.layout_odd_company));
        setClickListener(getViewById(IdRes2.layout_language));
        setClickListener(getViewById(IdRes2.layout_match_remind));
        setClickListener(getViewById(IdRes2.layout_push_setting));
        setClickListener(getViewById(IdRes2.btn_live_plan_type2));
        setClickListener(getViewById(IdRes2.btn_live_plan_type1));
        setClickListener(getViewById(IdRes2.layout_score_voice));

        // Two observers share the football bus key. This one handles the index-type and voice
        // keys, and the next one handles the language and reminder keys. Other keys, such as those
        // this page posts itself, pass through both with no effect.
        LiveEventBus.get("key_setting_event_football", SettingEvent.class)
                .observe(this, (event) -> onSettingEvent(event));
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this, new Observer<SettingEvent>() {
            @Override
            public void onChanged(SettingEvent event) {
                if (event != null) {
                    String key = event.getKey();
                    if ("f_language".equals(key)) {
                        // The event carries only the key. The language code is reread from
                        // PreferenceStore, with 1 as the default.
                        int lag = PreferenceStore.getIntOr("f_language", 1);
                        languageText.setText(languageName(lag));
                    } else if ("f_football_match_remind".equals(key)) {
                        int remind = PreferenceStore.getIntOr("f_football_match_remind", 3);
                        remindText.setText(remindName(remind));
                        // Mode 2 hides the detail section, the same rule initViews applies.
                        remindLayout.setVisibility(2 != remind ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });


        // Closing the push dialog for any reason saves its settings through the view model.
        setPushDlg.setOnDismissListener((dialog) -> onPushDialogDismiss(dialog));

        // Every save result comes back here to update the count label and show a toast.
        viewModel.resultLiveData.observe(this, sl -> onPushResult(sl));

        findViewTyped(IdRes2.btn_w_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WActivityNew with the extra "flag" set to true, through
                // AppContext2.startIfAllowed.
                AppContext2.startIfAllowed(CreateNewCheckInActivity.this,
                        new Intent(CreateNewCheckInActivity.this, WActivityNew.class)
                                .putExtra("flag", true)
                );
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_create_new_check_in;
    }

    @Override
    public void bindEvents() {

        // The setOdd extra decides whether the companies dialog opens once the list has loaded. It
        // stays false when there is no intent.
        boolean setOdd = false;
        Intent intent = getIntent();
        if (intent != null) {
            oddType = intent.getStringExtra("oddType");
            // A missing or empty extra falls back to the all-plays key, so both company-name keys
            // get written.
            if (oddType == null || TextUtils.isEmpty(oddType)) {
                oddType = "f_odd_company_name_all";
            }
            setOdd = intent.getBooleanExtra("setOdd", false);
        }
        //自动加载公司名
        loadOddCompanies(setOdd);

        // The push dialog starts from the football push defaults, and switchAllNum shows the
        // stored count, defaulting to "4/7".
        setPushDlg.setData(PushSettingsHelper.footballDefaults());
        switchAllNum.setText(PreferenceStore.getStringOr("f_attPushSwitchNum", "4/7"));
    }

    @Override
    public void onPostInit() {
        // Must run before initData, which observes this view model's result.
        viewModel = getViewModel(SettingViewModel.class);
    }

    @Override
    public void initViews() {

        // Must exist before initData attaches its dismiss listener and before bindEvents fills it.
        setPushDlg = new ScoreFootballSetPushDialog(this);

        titleBar = (CommonTitleBar) findViewById(IdRes2.title_bar);
        ((TextView) findViewTyped(IdRes2.tv_index_show_label)).setText(AppConfig2.indexSuffix + "显示");
        switchAllNum = (TextView) getViewById(IdRes2.tv_push_switch_num);
        attMatchPushCheckBox = (CheckBox) getViewById(IdRes2.switch_att_match_push);
        languageText = (TextView) getViewById(IdRes2.tv_language);
        {
            // Stored language code, defaulting to 1. languageName shows 中文简体 for any code other
            // than 1, 2 or 3.
            int lag = PreferenceStore.getIntOr("f_language", 1);
            languageText.setText(languageName(lag));
        }

        scoreVoiceLayout = (LinearLayout) getViewById(IdRes2.layout_score_voice);
        scoreVoiceValueText = (TextView) getViewById(IdRes2.tv_score_voice);
        {
            // The stored voice type defaults to "Voice_Silence". An unknown type shows an empty
            // label.
            String s = PreferenceStore.getStringOr("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Silence");
            scoreVoiceValueText.setText(voiceName(s));
        }

        {
            AppSwitches.ScoreSettingsValues settings = AppSwitches.scoreSettings;
            // When no preference is stored, the default is the current value in
            // AppSwitches.scoreSettings, not a fixed constant.
            boolean checked = PreferenceStore.getBooleanOr("FOOTBALL_GOAL_VIBRATION", settings.isGoalVibration());
            goalVibrationCheckBox = (CheckBox) getViewById(IdRes2.switch_goal_vibration);
            goalVibrationCheckBox.setChecked(checked);
        }
        {
            // Data tracking defaults to on.
            boolean checked = PreferenceStore.getBooleanOr("FOOTBALL_DATA_TRACKING", true);
            dataTracingCheckBox = (CheckBox) getViewById(IdRes2.switch_data_tracking);
            dataTracingCheckBox.setChecked(checked);
        }
        {
            AppSwitches.ScoreSettingsValues settings = AppSwitches.scoreSettings;
            // The red-card voice and vibration switches take their fallbacks from scoreSettings,
            // the same way the goal vibration switch does.
            boolean checked1 = PreferenceStore.getBooleanOr("FOOTBALL_RED_VOICE", settings.isRedVoice());
            boolean checked2 = PreferenceStore.getBooleanOr("FOOTBALL_RED_VIBRATION", settings.isRedVibration());
            rcCard2VoiceCheckBox = (CheckBox) getViewById(IdRes2.switch_red_voice);
            rcCard2VibrationCheckBox = (CheckBox) getViewById(IdRes2.switch_red_vibration);
            rcCard2VoiceCheckBox.setChecked(checked1);
            rcCard2VibrationCheckBox.setChecked(checked2);
        }
        {
            // The corner-kick, yellow-card and rank switches default to off. The red/yellow
            // counts, axis and attention-push switches default to on.
            boolean checked = PreferenceStore.getBooleanOr("f_cornerkick_warn", false);
            ((CompoundButton) getViewById(IdRes2.switch_cornerkick_warn)).setChecked(checked);
        }
        {
            boolean checked = PreferenceStore.getBooleanOr("f_yellow_card_warn", false);
            ((CompoundButton) getViewById(IdRes2.switch_yellow_card_warn)).setChecked(checked);
        }
        {
            boolean checked = PreferenceStore.getBooleanOr("f_matchRankShow", false);
            ((CompoundButton) getViewById(IdRes2.switch_match_rank_show)).setChecked(checked);
        }
        {
            boolean checked = PreferenceStore.getBooleanOr("f_matchRedYellowShow", true);
            ((CompoundButton) getViewById(IdRes2.switch_match_red_yellow_show)).setChecked(checked);
        }
        {
            boolean checked = PreferenceStore.getBooleanOr("f_Axis", true);
            ((CompoundButton) getViewById(IdRes2.switch_axis)).setChecked(checked);
        }
        {
            boolean checked = PreferenceStore.getBooleanOr("f_attMatchPush", true);
            attMatchPushCheckBox.setChecked(checked);
        }
        {
            // The index type is stored as a string code, defaulting to "1".
            String s = PreferenceStore.getStringOr("f_index_type", "1");
            String txt = formatIndexType(s);
            ((TextView) getViewById(IdRes2.tv_index_type)).setText(txt);
        }
        {
            remindText = (TextView) getViewById(IdRes2.tv_match_remind);
            // Reminder mode, defaulting to 3, which is labelled 默认.
            int remind = PreferenceStore.getIntOr("f_football_match_remind", 3);
            remindText.setText(remindName(remind));
            remindLayout = (ViewGroup) getViewById(IdRes2.layout_remind_detail);
            remindLayout.setVisibility(2 != remind ? View.VISIBLE : View.GONE);

        }
        {
            // On a tablet, notched or not, rows 2 and 3 are hidden. On a phone all three rows are
            // hidden, and a notch screen also sets row 2's top margin to DimenIds.dp_8.
            boolean isTablet = FeatureFlags.isTabletLayout();
            boolean isNotchScreen = FeatureFlags.isNotchScreen();
            RelativeLayout setScoreCheckbox1Layout = (RelativeLayout) getViewById(IdRes2.layout_score_checkbox1);
            RelativeLayout setScoreCheckbox2Layout = (RelativeLayout) getViewById(IdRes2.layout_score_checkbox2);
            // This cast requires row 2's parent to be a LinearLayout.
            LinearLayout.LayoutParams setScoreCheckbox2LayoutParams = (LinearLayout.LayoutParams) setScoreCheckbox2Layout.getLayoutParams();
            View setScoreCheckbox3Layout = getViewById(IdRes2.layout_score_checkbox3);
            if (isTablet && isNotchScreen) {
                setScoreCheckbox2Layout.setVisibility(View.GONE);
                setScoreCheckbox3Layout.setVisibility(View.GONE);
            }
            else if (isTablet) {
                setScoreCheckbox2Layout.setVisibility(View.GONE);
                setScoreCheckbox3Layout.setVisibility(View.GONE);
            } else {
                setScoreCheckbox1Layout.setVisibility(View.GONE);
                setScoreCheckbox2Layout.setVisibility(View.GONE);
                setScoreCheckbox3Layout.setVisibility(View.GONE);
                if (isNotchScreen) {
                    setScoreCheckbox2LayoutParams.topMargin = (int) getResources().getDimension(DimenIds.dp_8);
                }
            }
        }

    }

    /**
     * Maps the stored code to a label: "1" gives AppConfig2.indexTypeDomestic, "2" gives 欧洲, and
     * "3" gives AppConfig2.indexTypeOther, each followed by indexSuffix. Any other code falls back
     * to the "1" label.
     */
    public String formatIndexType(String s) {
        String txt = AppConfig2.indexTypeDomestic + AppConfig2.indexSuffix;
        switch (s) {
            case "1":
                txt = AppConfig2.indexTypeDomestic + AppConfig2.indexSuffix;
                break;
            case "2":
                txt = "欧洲" + AppConfig2.indexSuffix;
                break;
            case "3":
                txt = AppConfig2.indexTypeOther + AppConfig2.indexSuffix;
                break;
        }
        return txt;
    }

    /**
     * Codes 1, 2 and 3 give simplified Chinese, traditional Chinese and English. Any other value
     * keeps the simplified default.
     */
    public String languageName(int lag) {
        String str = "中文简体";
        switch (lag) {
            case 1:
                str = "中文简体";
                break;
            case 2:
                str = "中文繁体";
                break;
            case 3:
                str = "English";
                break;
        }
        return str;
    }

    /**
     * Codes 0 to 4 each map to a label. Code 3 (默认) is both the stored default and the fallback
     * for unknown codes, and code 2 (关闭) is the mode that hides the detail section.
     */
    public String remindName(int remind) {
        String str = "默认";
        switch (remind) {
            case 0:
                str = "全部比赛";
                break;
            case 3:
                str = "默认";
                break;
            case 2:
                str = "关闭";
                break;
            case 1:
                str = "仅收藏";
                break;
            case 4:
                str = "仅热门";
                break;
        }
        return str;
    }

    /**
     * Maps the seven known voice types to labels. Unlike the other label helpers, it returns an
     * empty string for an unknown type rather than a default label.
     */
    public final String voiceName(String voiceType) {
        switch (voiceType) {
            case "Voice_Default":
                return "默认";
            case "Voice_Silence":
                return "静音";
            case "Voice_Whistle":
                return "哨子";
            case "Voice_Tum":
                return "鼓声";
            case "Voice_Broadcast":
                return "广播";
            case "Voice_Horn":
                return "号角";
            case "Voice_Win":
                return "胜利";
        }
        return "";
    }

    /**
     * Caches the list, then selects the company whose id matches "f_odd_company_id" (default 31),
     * writing its name to the label and the name keys. Example: if the stored id sits at position
     * 2, the index becomes 2. If no id matches while no index is chosen and the list is not empty,
     * position 0 is used, and only its name is saved, not its id.
     */
    public void showOddCompanies(List<QueryOdsBookBeen> teams, boolean shouldShow) {


        oddCompanies = teams;

        int selectedId = PreferenceStore.getIntOr("f_odd_company_id", 31);
        for (int i = 0; i < teams.size(); i++) {
            if (selectedId == teams.get(i).getId()) {
                ((TextView) getViewById(IdRes2.tv_odd_company)).setText(teams.get(i).getName());
                saveOddCompanySelection(teams.get(i).getName());
                oddCompanySelectIndx = i;
                break;
            }
        }
        if (oddCompanySelectIndx < 0 && teams.size() > 0) {
            oddCompanySelectIndx = 0;
            ((TextView) getViewById(IdRes2.tv_odd_company)).setText(teams.get(0).getName());
            saveOddCompanySelection(teams.get(0).getName());
        }
        // The dialog opens only when the caller asked for it. The loading dialog shown in
        // loadOddCompanies is dismissed at the same point.
        if (shouldShow) {
            (new ScoreFootballSetOddCompanyDialog(this, oddCompanies, oddCompanyCallback, oddCompanySelectIndx)).show();
            dismissLoading();
        }
    }


    /**
     * Reuses a non-empty cached list to open the dialog at once. Otherwise it fetches the list,
     * showing a loading dialog only when shouldShow is set.
     */
    public void loadOddCompanies(boolean shouldShow) {

        if (oddCompanies != null && oddCompanies.size() > 0) {
            (new ScoreFootballSetOddCompanyDialog(this, oddCompanies, oddCompanyCallback, oddCompanySelectIndx)).show();
        } else {
            if (shouldShow) {
                showLoadingDialog();
            }
            // Both onSuccess and the trailing result lambda lead to showOddCompanies with the same
            // shouldShow. A failure is shown as a toast only when the dialog was requested.
            indexRepository.loadOddsCompanies(disposables, new ApiCallback<List<QueryOdsBookBeen>>(this) {
                @Override
                public void onSuccess(List<QueryOdsBookBeen> data) {
                    showOddCompanies(data, shouldShow);
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (shouldShow) {
                        dismissLoading();
                        ToastUtil.showMessage(msg);
                    }
                }
            }, (team) -> onOddCompanyResult(shouldShow, team));
        }
    }

    public final void saveOddCompanySelection(String name) {
        /* 如果是一种玩法,就只保存这一种玩法的公司名;
           如果是所有玩法或oddType为空,就保存让球、大小球的公司名 */
        if (oddType.equals("f_odd_company_name_all") || TextUtils.isEmpty(oddType)) {
            PreferenceStore.putString("f_odd_company_name_rq", name);
            PreferenceStore.putString("f_odd_company_name_dx", name);
        } else {
            // Any other oddType is itself the preference key for the company name.
            PreferenceStore.putString(oddType, name);
        }
    }

    /**
     * Maps the view id to a preference key and the matching AppSwitches.scoreSettings setter, so
     * the in-memory setting changes at once and the stored value keeps it for later. An id that is
     * not listed leaves key null, so nothing is toasted, stored or posted.
     */
    public final void saveSwitchSetting(CompoundButton buttonView, boolean isChecked) {
        String key = null;
        if (buttonView.getId() == IdRes2.switch_goal_voice) {//进球声音
            key = "FOOTBALL_GOAL_VOICE";
            AppSwitches.scoreSettings.setGoalVoice(isChecked);
        } else if (buttonView.getId() == IdRes2.switch_goal_vibration) {//进球震动
            key = "FOOTBALL_GOAL_VIBRATION";
            AppSwitches.scoreSettings.setGoalVibration(isChecked);
        } else if (buttonView.getId() == IdRes2.switch_red_voice) {//红卡声音
            key = "FOOTBALL_RED_VOICE";
            AppSwitches.scoreSettings.setRedVoice(isChecked);
        } else if (buttonView.getId() == IdRes2.switch_red_vibration) {//红卡震动
            key = "FOOTBALL_RED_VIBRATION";
            AppSwitches.scoreSettings.setRedVibration(isChecked);
        } else if (buttonView.getId() == IdRes2.switch_cornerkick_warn) {//角球提醒
            key = "f_cornerkick_warn";
            AppSwitches.scoreSettings.setCornerKickWarn(isChecked);
        } else if (buttonView.getId() == IdRes2.switch_yellow_card_warn) {//黄牌提醒
            key = "f_yellow_card_warn";
            AppSwitches.scoreSettings.setYellowCardWarn(isChecked);
        } else if (buttonView.getId() == IdRes2.switch_match_rank_show) {//联赛积分
            key = "f_matchRankShow";
            AppSwitches.scoreSettings.setMatchRankShow(isChecked);
        } else if (buttonView.getId() == IdRes2.switch_match_red_yellow_show) {//红黄牌数
            key = "f_matchRedYellowShow";
            AppSwitches.scoreSettings.setMatchRedYellowShow(isChecked);
        } else if (buttonView.getId() == IdRes2.switch_axis) {//盘口轴线
            key = "f_Axis";
            AppSwitches.scoreSettings.setAxis(isChecked);
        } else if (buttonView.getId() == IdRes2.switch_att_match_push) {//赛事推送
            key = "f_attMatchPush";
            AppSwitches.scoreSettings.setAttMatchPush(isChecked);
        } else if (buttonView.getId() == IdRes2.switch_data_tracking) {//赛事追踪
            key = "FOOTBALL_DATA_TRACKING";
            AppSwitches.scoreSettings.setDataTracking(isChecked);
        }
        if (!TextUtils.isEmpty(key)) {
            ToastUtil.showMessageRes(StringRes2.setting_changed_tip);
            PreferenceStore.putBoolean(key, isChecked);
            // Posts the changed key with type 1 on the football bus. This page's own observers do
            // not react to these keys.
            LiveEventBus.get("key_setting_event_football").post(new SettingEvent(key, 1));
        }

    }


    @Override
    public void onDestroy() {
        // Disposes the odds request before the base class tears down.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == IdRes2.layout_index_type) {//指数显示
            (new ScoreFootballSetIndexDialog(this)).show();
        } else if (v.getId() == IdRes2.layout_odd_company) {//指数关注公司
            // The odds row always asks for the dialog, loading the list first if it is not cached.
            loadOddCompanies(true);
        } else if (v.getId() == IdRes2.layout_language) {//语言切换
            (new ScoreFootballSetLanguageDialog(this)).show();
        } else if (v.getId() == IdRes2.layout_match_remind) {//比赛提醒
            (new ScoreFootballSetMatchRemainDialog(this)).show();
        } else if (v.getId() == IdRes2.layout_push_setting) {//推送设置
            setPushDlg.show();
        } else if (v.getId() == IdRes2.btn_live_plan_type1) {
            // Both live plan buttons open the same detail screen, with a "type" extra of 1 or 2.
            startActivity(new Intent(this, AlphaLivePlanDetailAct.class)
                    .putExtra("type",1));
        } else if (v.getId() == IdRes2.btn_live_plan_type2) {
            startActivity(new Intent(this, AlphaLivePlanDetailAct.class)
                    .putExtra("type",2));
        } else if (v.getId() == IdRes2.layout_score_voice) {//进球语音
            (new ScoreFootballSetGetScoreVoiceDialog(this)).show();
        }
    }

    /**
     * For "f_index_type" it rereads the stored code and updates the label. For a voice key it
     * plays that sound as a preview and shows its label, because the voice type arrives as the
     * event key itself.
     */
    private void onSettingEvent(SettingEvent event) {
        String key = event.getKey();
        if ("f_index_type".equals(key)) {
            String s = PreferenceStore.getStringOr("f_index_type", "1");
            String txt = formatIndexType(s);
            ((TextView) getViewById(IdRes2.tv_index_type)).setText(txt);
        } else if ("Voice_Silence".equals(key) ||
                "Voice_Default".equals(key) ||
                "Voice_Whistle".equals(key) ||
                "Voice_Tum".equals(key) ||
                "Voice_Broadcast".equals(key) ||
                "Voice_Horn".equals(key) ||
                "Voice_Win".equals(key)) {
            AnimationHelper.playSound(AnimationHelper.getVoiceSoundRes(key));
            scoreVoiceValueText.setText(voiceName(key));
        }
    }

    private void onOddCompanyResult(boolean isCompany, List<QueryOdsBookBeen> list) {
        // The shouldShow flag from loadOddCompanies arrives here as isCompany.
        showOddCompanies(list, isCompany);
    }

    /**
     * The dialog reports the chosen company name and its list index. Both are kept so the next
     * open preselects it; the company's id is kept under "f_odd_company_id" and posted, so the
     * lists ask for its odds.
     */
    public PairCallback<String, Integer> oddCompanyCallback = new PairCallback<String, Integer>() {
        @Override
        public void call(String title, Integer indx) {
            ((TextView) getViewById(IdRes2.tv_odd_company)).setText(title);
            saveOddCompanySelection(title);
            oddCompanySelectIndx = indx;
            // indx must be a valid position in oddCompanies, the list that was handed to the
            // dialog.
            int id = oddCompanies.get(indx).getId();
            AppSwitches.scoreSettings.setOddCompanyId(id);
            PreferenceStore.putInt("f_odd_company_id", id);
            LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_odd_company_id", 1));
        }
    };

    private void onPushDialogDismiss(DialogInterface dialog) {
        // The loading dialog stays up until onPushResult dismisses it.
        this.showLoadingDialog();

        // The value is fixed at false, so every save passes allOff as false, along with type 1 and
        // the dialog's current settings.
        boolean allOff = false;
        viewModel.saveSetting(1, setPushDlg.getSettings(), allOff);
    }

    private void onPushResult(Resource result) {
        this.dismissLoading();
        String str;
        // On success the count label is reread from "f_attPushSwitchNum". On failure the toast
        // shows the error message instead.
        if (result.isSuccessed()) {
            switchAllNum.setText(PreferenceStore.getStringOr("f_attPushSwitchNum", "4/7"));
            str = "设置成功";
        } else {
            str = result.getErrorMsg();
        }
        ToastUtil.showMessage(str);

        // In either case the dialog is reset to the football defaults and redrawn for its next
        // opening.
        setPushDlg.setData(PushSettingsHelper.footballDefaults());
        setPushDlg.refresh();
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // Only action 2 is handled, and it closes the page.
        if (action == 2) {
            finish();
        }
    }
}
