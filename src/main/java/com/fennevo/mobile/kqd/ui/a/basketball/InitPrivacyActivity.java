/*
 * Basketball settings screen that shows stored preferences, saves the user's changes and tells
 * other screens about them. initViews reads PreferenceStore into the checkboxes and labels, and
 * creates pushDialog; initData then attaches listeners to those same fields, so initViews has to
 * run first. Every checkbox goes through onSettingChanged, which updates FeatureRegistry, saves
 * the boolean and posts a SettingEvent on "key_setting_event_basketball". The screen also observes
 * that channel to refresh the language and remind labels. The odds company list is fetched through
 * IndexRepository and kept in oddCompanies. selectedOddIndex is shared by applyOddCompanies, the
 * company dialog and oddCompanyCallback.
 */
package com.fennevo.mobile.kqd.ui.a.basketball;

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
import com.fennevo.mobile.kqd.data.QueryOdsBookBeen;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketballSetIndexDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketballSetLanguageDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreBasketballSetMatchRemainDialog;
import com.fennevo.mobile.kqd.ui.a.widget.ScoreFootballSetOddCompanyDialog;
import com.fennevo.mobile.kqd3.ui.activity.AlphaLivePlanDetailAct;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.AppSwitches;
import com.app.mobile1.CompositeDisposable;
import com.app.mobile1.FeatureRegistry;
import com.app.mobile1.IdRes2;
import com.app.mobile1.IndexRepository;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.PairCallback;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.PushSettingsHelper;
import com.app.mobile1.SettingEvent;
import com.app.mobile1.SettingViewModel;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.ViewTracker;

import java.util.List;

public class InitPrivacyActivity extends SystemBarActivity {
    CommonTitleBar titleBar;

    /**
     * Holds the odds request subscription; onDestroy disposes it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private IndexRepository presenter = new IndexRepository();
    /**
     * Created once in initViews. initData attaches its dismiss listener, and each setPush click
     * reopens this same instance.
     */
    ScoreBasketTennisBaseBallSetPushDialog pushDialog;

    TextView pushCountText,oddCompanyText;
    CheckBox matchPushCheck;
    TextView languageText, indexTypeText, remindTypeText;
    LinearLayout remindDetailLayout;
    CheckBox goalVoiceCheck, goalVibrationCheck, chapterHintCheck;

    /**
     * Null until the first successful load. Once it is non-empty, loadOddCompanies reuses it
     * instead of requesting again.
     */
    private List<QueryOdsBookBeen> oddCompanies;
    /**
     * 当前选中的公司
     */
    private int selectedOddIndex = -1;

    /**
     * Called when a company is picked in the dialog. It shows and saves the name and keeps the
     * index, so the dialog reopens on that company; the company's id is kept under
     * "f_odd_company_id" and posted, so the lists ask for its odds.
     */
    private PairCallback<String, Integer> oddCompanyCallback = new PairCallback<String, Integer>() {
        // t2 indexes oddCompanies, so it must be a valid position in the list the dialog was built
        // from.
        @Override
        public void call(String t1, Integer t2) {
            oddCompanyText.setText(t1);

            // Same key that applyOddCompanies writes, so the stored name follows the latest pick.
            PreferenceStore.putString("f_odd_company_name_all", t1);

            selectedOddIndex = t2;
            int id = oddCompanies.get(t2).getId();
            AppSwitches.scoreSettings.setOddCompanyId(id);
            PreferenceStore.putInt("f_odd_company_id", id);
            LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_odd_company_id", 1));
        }
    };


    /**
     * Only action 2 closes the screen; every other action is ignored.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    private void onPushDialogDismiss(DialogInterface dialog) {
        // Recounts when the push dialog closes, so the label reflects anything toggled there; with
        // two enabled it reads "2/3".
        pushCountText.setText(PushSettingsHelper.countBasketEnabled()+"/3");
    }

    @Override
    public void initData() {
        titleBar.setListener(this::onTitleBarAction);

        // One listener serves all five checkboxes; onSettingChanged tells them apart by view id.
        CompoundButton.OnCheckedChangeListener l = this::onSettingChanged;
        ((CompoundButton) getViewById(IdRes2.cb_rank)).setOnCheckedChangeListener(l);
        matchPushCheck.setOnCheckedChangeListener(l);

        setClickListener(getViewById(IdRes2.setLanguage));
        setClickListenerById(IdRes2.setIndex);
        setClickListenerById(IdRes2.setOdd);
        setClickListener(getViewById(IdRes2.setPush));
        setClickListener(getViewById(IdRes2.setGuide));
        setClickListener(getViewById(IdRes2.setRemind));
        goalVoiceCheck.setOnCheckedChangeListener(l);
        goalVibrationCheck.setOnCheckedChangeListener(l);
        chapterHintCheck.setOnCheckedChangeListener(l);

        ViewTracker.INSTANCE.attachShockListeners(
                getViewById(IdRes2.cb_rank),
                matchPushCheck,
                goalVoiceCheck,
                goalVibrationCheck,
                chapterHintCheck
        );

        // Observation is tied to this activity's lifecycle. Checkbox keys posted by
        // onSettingChanged also arrive here but match neither branch, so only the language and
        // remind keys change the UI.
        LiveEventBus
                .get("key_setting_event_basketball", SettingEvent.class)
                .observe(this, new Observer<SettingEvent>() {
                    @Override
                    public void onChanged(SettingEvent event) {
                        if (event == null) return;
                        String key = event.getKey();
                        if ("b_language_basket".equals(key)) {
                            // Falls back to 1 when no language has been stored.
                            languageText.setText(getLanguageName(PreferenceStore.getIntOr("b_language_basket", 1)));
                        } else if ("BASKETBALL_MATCH_REMIND_TYPE_basket".equals(key)) {
                            remindTypeText.setText(getRemindTypeName(PreferenceStore.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket")));
                            // Remind type 2 hides the detail rows; any other value shows them.
                            remindDetailLayout.setVisibility(PreferenceStore.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket") == 2 ? View.GONE : View.VISIBLE);
                        }
                    }
                });
        pushDialog.setOnDismissListener(this::onPushDialogDismiss);
        // Built once with type 1 and sportType 2; each tap on the help icon starts it again.
        Intent intent = new Intent(getActivityContext(), AlphaLivePlanDetailAct.class);
        intent.putExtra("type", 1);
        intent.putExtra("sportType", 2);
        findViewTyped(IdRes2.iv_help).setOnClickListener(v -> startPlanDetail(intent,v));
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_setting_basketball;
    }

    /**
     * Code 3 gives "English" and code 2 its own label. Code 1 and any unmatched value keep the
     * initial label, so 0 or 4 display the same text as 1.
     */
    public String getLanguageName(int language) {
//        1 中文简体 2  中文繁体  3 英文
        String languageName = "\u4e2d\u6587\u7b80\u4f53";
        switch (language) {
            case 1:
                languageName = "\u4e2d\u6587\u7b80\u4f53";
                break;
            case 2:
                languageName = "\u4e2d\u6587\u7e41\u4f53";
                break;
            case 3:
                languageName = "English";
                break;
            default:
                break;
        }
        return languageName;
    }

    /**
     * 获取比赛提醒类型名称
     */
    public String getRemindTypeName(int i) {
        // The initial label equals case 3, so an unmatched value such as 5 or -1 displays the same
        // text as 3, which is also initViews' default.
        String languageName = "\u9ed8\u8ba4";
        switch (i) {
            case 0:
                languageName = "\u5168\u90e8\u6bd4\u8d5b";
                break;
            case 1:
                languageName = "\u4ec5\u6536\u85cf";
                break;
            case 2:
                languageName = "\u5173\u95ed";
                break;
            case 3:
                languageName = "\u9ed8\u8ba4";
                break;
            case 4:
                languageName = "\u4ec5\u70ed\u95e8";
                break;
            default:
                break;
        }
        return languageName;
    }

    @Override
    public void bindEvents() {
        // Shown right away, before any dialog is opened.
        pushCountText.setText(PushSettingsHelper.countBasketEnabled()+"/3");
        // Preloads with forceShow false so the company label is filled without opening the dialog.
        loadOddCompanies(false);
    }

    /**
     * 获取指数的名称
     */
    public String getIndexTypeName(String f_index_type) {
        // Each branch appends AppConfig2.indexLabel. "1" and any unmatched value use
        // AppConfig2.defaultIndexName, and a null argument throws NullPointerException from the
        // string switch.
        String f_index_name;
        switch (f_index_type) {
            case "1":
                f_index_name = AppConfig2.defaultIndexName + AppConfig2.indexLabel;
                break;
            case "2":
                f_index_name = "\u6b27\u6d32" + AppConfig2.indexLabel;
                break;
            case "3":
                f_index_name = "\u603b\u5206" + AppConfig2.indexLabel;
                break;
            default:
                f_index_name = AppConfig2.defaultIndexName + AppConfig2.indexLabel;
                break;
        }
        return f_index_name;
    }


    private SettingViewModel viewModel;

    @Override
    public void onPostInit(){
        // Assigned here, outside initViews and initData.
        viewModel= getViewModel(SettingViewModel.class);
    }

    @Override
    public void initViews() {
        titleBar = findViewById(IdRes2.title_football_setting);
        // Built before initData runs, because initData sets its dismiss listener.
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this,2);
        matchPushCheck = getViewById(IdRes2.cb_match_push);
        ((TextView) findViewTyped(IdRes2.tv_index)).setText(AppConfig2.indexLabel + "\u663e\u793a");
        pushCountText = getViewById(IdRes2.tv_push_count_basket);
        languageText = getViewById(IdRes2.language);
        // Boxes are checked here, before initData attaches the listener, so loading stored values
        // triggers no toast, save or event.
        languageText.setText(getLanguageName(PreferenceStore.getIntOr("b_language_basket", 1)));
        ((CompoundButton) getViewById(IdRes2.cb_rank)).setChecked(PreferenceStore.getBooleanOr("b_matchRankShow_basket", false));
        // Match push and chapter hint default to on when unset; rank, goal voice and vibration
        // default to off.
        matchPushCheck.setChecked(PreferenceStore.getBooleanOr("b_attMatchPush_basket", true));
        indexTypeText = getViewById(IdRes2.showIndex);
        String index_type = PreferenceStore.getStringOr("f_index_type", "1");
        indexTypeText.setText(getIndexTypeName(index_type));

        remindTypeText = getViewById(IdRes2.txt_basketball_remind);
        // Remind type defaults to 3 when unset.
        int basketball_match_remind_type = PreferenceStore.getIntOr("BASKETBALL_MATCH_REMIND_TYPE_basket",3);
        remindTypeText.setText(getRemindTypeName(basketball_match_remind_type));

        goalVoiceCheck = getViewById(IdRes2.cb_goal_play);
        goalVibrationCheck = getViewById(IdRes2.cb_shock);
        boolean F_GOAL_VOICE = PreferenceStore.getBooleanOr("BASKET_GOAL_VOICE_basket", false);
        boolean F_GOAL_VIBRATION = PreferenceStore.getBooleanOr("BASKET_GOAL_VIBRATION_basket", false);
        goalVoiceCheck.setChecked(F_GOAL_VOICE);
        goalVibrationCheck.setChecked(F_GOAL_VIBRATION);
        chapterHintCheck = getViewById(IdRes2.cb_chapter_hint);
        boolean BASKETBALL_MATCH_CHAPTER_HINT = PreferenceStore.getBooleanOr("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
        chapterHintCheck.setChecked(BASKETBALL_MATCH_CHAPTER_HINT);
        oddCompanyText = getViewById(IdRes2.txt_odd_company_name);
        remindDetailLayout = getViewById(IdRes2.txt_basketball_remind_layout);
    }



    /**
     * Matches the stored company id against the fetched list and shows that company's name; the
     * name is also saved. For example, with stored id 31 and list ids [8, 31, 12], index 1 is
     * selected. If nothing matches and no index was set before, the first company is used. An
     * earlier index is kept, because the fallback only runs while the index is negative. On an
     * empty list no text is set and the index can stay -1.
     */
    public void applyOddCompanies(List<QueryOdsBookBeen> companies, final boolean forceShow) {
        this.oddCompanies = companies;

        // 从本地获取已经选择的公司
        final int f_odd_company_id = PreferenceStore.getIntOr("f_odd_company_id", 31);
        // 如果是，则更新显示
        for (int i = 0; i < companies.size(); i++) {
            if (f_odd_company_id == companies.get(i).getId()) {
                oddCompanyText.setText(companies.get(i).getName());
                PreferenceStore.putString("f_odd_company_name_all", companies.get(i).getName());
                selectedOddIndex = i;
                break;
            }
        }

        if (selectedOddIndex < 0 && companies.size() > 0) {
            selectedOddIndex = 0;
            oddCompanyText.setText(companies.get(0).getName());
            PreferenceStore.putString("f_odd_company_name_all", companies.get(0).getName());
        }

        // 只有显示dialog状态才进行下面的显示
        if (!forceShow) return;

        new ScoreFootballSetOddCompanyDialog(this, oddCompanies, oddCompanyCallback, selectedOddIndex).show();

        dismissLoading();
    }

    /**
     * 加载赔率公司信息
     *
     * @param forceShow true, 加载完成后显示dialog
     */
    public void loadOddCompanies(final boolean forceShow) {
        // 如果有缓存，直接显示
        if (this.oddCompanies != null && this.oddCompanies.size() > 0) {
            // With a cached non-empty list the dialog opens directly at the last index, and no
            // request is made.
            new ScoreFootballSetOddCompanyDialog(this, oddCompanies, oddCompanyCallback, selectedOddIndex).show();
            return;
        }

        // The spinner appears only for a user-triggered load, which is the case that later
        // dismisses it.
        if (forceShow)
            showLoadingDialog();
        // Passes disposables, which onDestroy disposes. The third argument is a second route that
        // also feeds companies into applyOddCompanies with the same flag.
        presenter.loadOddsCompanies(disposables, new ApiCallback<List<QueryOdsBookBeen>>(this) {
            /**
             * 请求成功
             */
            @Override
            public void onSuccess(List<QueryOdsBookBeen> result) {
                applyOddCompanies(result, forceShow);
            }

            /**
             * 请求失败
             */
            @Override
            public void onFailed(int code, String message) {
                // A failed preload stays silent; only a user-triggered load dismisses the spinner
                // and shows the message.
                if (forceShow) {
                    dismissLoading();
                    ToastUtil.showText(message);
                }
            }
        }, companies -> applyOddCompanies(companies, forceShow));
    }


    /**
     * Maps each checkbox id to its FeatureRegistry setter and preference key. An unknown id leaves
     * the key empty, so nothing is shown, saved or posted. Otherwise each change shows a toast,
     * saves the boolean under that key and posts it with type 2 on the basketball channel.
     */
    private void onSettingChanged(CompoundButton view, boolean isChecked) {
        String actionKey;
        if (view.getId() == IdRes2.cb_rank) {
            FeatureRegistry.INSTANCE.setRankShow(isChecked);
            actionKey = "b_matchRankShow_basket";
        } else if (view.getId() == IdRes2.cb_goal_play) {
            FeatureRegistry.INSTANCE.setGoalVoice(isChecked);
            actionKey = "BASKET_GOAL_VOICE_basket";
        } else if (view.getId() == IdRes2.cb_shock) {
            FeatureRegistry.INSTANCE.setGoalVibration(isChecked);
            actionKey = "BASKET_GOAL_VIBRATION_basket";
        } else if (view.getId() == IdRes2.cb_match_push) {
            FeatureRegistry.INSTANCE.setMatchPush(isChecked);
            actionKey = "b_attMatchPush_basket";
        } else if (view.getId() == IdRes2.cb_chapter_hint) {
            FeatureRegistry.INSTANCE.setChapterHint(isChecked);
            actionKey = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
        } else {
            actionKey = "";
        }

        if (!TextUtils.isEmpty(actionKey)) {
            ToastUtil.showRes(StringRes2.setting_saved);
            PreferenceStore.putBoolean(actionKey, isChecked);

            LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent(actionKey, 2));
        }
    }

    private void startPlanDetail(Intent intent,View view) {
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here in onDestroy, while onResume sets it, so the flag stays true while the
        // screen is only paused.
        FeatureRegistry.INSTANCE.setSettingPageActive(false);
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        FeatureRegistry.INSTANCE.setSettingPageActive(true);
    }


    @Override
    public void onViewClick(View v) {
        // setOdd loads with forceShow true, so the company dialog opens once data is ready.
        // setGuide opens the same activity as the help icon but with type 2.
        if (v.getId() == IdRes2.setLanguage) {
            new ScoreBasketballSetLanguageDialog(this).show();
        } else if (v.getId() == IdRes2.setIndex) {
            new ScoreBasketballSetIndexDialog(this).show();
        } else if (v.getId() == IdRes2.setOdd) {
            loadOddCompanies(true);
        } else if (v.getId() == IdRes2.setPush) {
            pushDialog.show();
        } else if (v.getId() == IdRes2.setGuide) {
            startActivity(new Intent(this, AlphaLivePlanDetailAct.class).putExtra("type", 2));
        } else if (v.getId() == IdRes2.setRemind) {
            ScoreBasketballSetMatchRemainDialog dialog = new ScoreBasketballSetMatchRemainDialog(this);
            dialog.show();
        }
    }
}
