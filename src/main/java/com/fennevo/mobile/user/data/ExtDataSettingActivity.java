/*
 * Builds a settings screen whose layout and widget ids are all looked up by resource name, so a
 * missing resource gives id 0 and the matching view is left null and skipped. onCreate runs
 * fifteen private pipeline steps in a fixed order. Each step creates fresh helper objects, calls
 * init on them and then calls a fixed list of their methods, with an ExtMainData instance in every
 * step. The action button gathers form values, runs one of two pipeline steps, shows a status and
 * a progress view, saves type, mode and a timestamp to private preferences, and clears the
 * progress from a background thread through the main looper. onResume reruns one pipeline step and
 * shows the saved summary read from the same preferences file.
 */
package com.fennevo.mobile.user.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Declares no fields. The views, handler and preferences that the click handlers use are final
 * locals captured in onCreate, so each onCreate builds its own set.
 */
public class ExtDataSettingActivity extends Activity {

    /**
     * Both helpers are new instances, and init runs on each before any other call, so nothing from
     * an earlier pipeline step carries over through these locals. The three VipToolsData calls run
     * before the four ExtMainData calls. Like most steps, this one is called once, from onCreate.
     */
    private void loadLogOrderList() {
        VipToolsData vipToolsData = new VipToolsData();
        ExtMainData extMainData = new ExtMainData();
        vipToolsData.init();
        extMainData.init();
        vipToolsData.runLogSyncTwice();
        vipToolsData.runReportDataSync();
        vipToolsData.runHomeGridTwice();
        extMainData.refreshUtilsCache();
        extMainData.idleMainD();
        extMainData.syncHomeMain();
        extMainData.refreshAppMain();
    }

    /**
     * Runs first in onCreate, again from the action button when the checkbox is checked, and again
     * on every onResume. ProHelpData's six calls all finish before ExtMainData's four.
     */
    private void initTermsHelperDetail() {
        ProHelpData proHelpData = new ProHelpData();
        ExtMainData extMainData = new ExtMainData();
        proHelpData.init();
        extMainData.init();
        proHelpData.dispatchHomeSetup();
        proHelpData.refreshWidgetState();
        proHelpData.groupAuxDispatch();
        proHelpData.runThemeSync();
        proHelpData.loadLocationBatch();
        proHelpData.syncThemeCore();
        extMainData.refreshTermsMain();
        extMainData.refreshLocationMain();
        extMainData.idleProfileMain();
        extMainData.recursiveGroupMain();
    }

    /**
     * Runs second in onCreate, from the action button when the checkbox is unchecked or absent,
     * and from the retry button.
     */
    private void updateJsonEntityStatus() {
        ProHelpData proHelpData = new ProHelpData();
        ExtMainData extMainData = new ExtMainData();
        proHelpData.init();
        extMainData.init();
        proHelpData.groupAuxDispatch();
        proHelpData.logXmBatch();
        proHelpData.syncUserCore();
        proHelpData.pollUserCore();
        proHelpData.resyncClientJson();
        extMainData.refreshSessionMain();
        extMainData.refreshUserMain();
        extMainData.refreshLocationMain();
        extMainData.refreshClientMain();
    }

    /**
     * XmHomeData's four calls run first, then four ExtMainData refresh calls.
     */
    private void updateHelperMediaCache() {
        XmHomeData xmHomeData = new XmHomeData();
        ExtMainData extMainData = new ExtMainData();
        xmHomeData.init();
        extMainData.init();
        xmHomeData.pauseBriefly();
        xmHomeData.trimHistory();
        xmHomeData.exportLogs();
        xmHomeData.restoreState();
        extMainData.refreshThemeMain();
        extMainData.refreshAppMain();
        extMainData.refreshUtilsMain();
        extMainData.refreshGroupMain();
    }

    /**
     * Uses six AppProfileData calls, then three ExtMainData calls that include refreshAppCache,
     * syncHomeMain and syncLocationMain.
     */
    private void fetchReportThemeEntity() {
        AppProfileData appProfileData = new AppProfileData();
        ExtMainData extMainData = new ExtMainData();
        appProfileData.init();
        extMainData.init();
        appProfileData.invalidateExtCache();
        appProfileData.writeLogEntries();
        appProfileData.syncUserRecords();
        appProfileData.pumpSocketFrames();
        appProfileData.refreshMainData();
        appProfileData.flushReportLog();
        extMainData.refreshAppCache();
        extMainData.syncHomeMain();
        extMainData.syncLocationMain();
    }

    /**
     * The four ExtWidgetData item calls run in the order refresh, load, sync, update, before the
     * ExtMainData chart, grid and app calls.
     */
    private void refreshToolsComponentList() {
        ExtWidgetData extWidgetData = new ExtWidgetData();
        ExtMainData extMainData = new ExtMainData();
        extWidgetData.init();
        extMainData.init();
        extWidgetData.refreshWidgetItems();
        extWidgetData.loadWidgetItems();
        extWidgetData.syncWidgetItems();
        extWidgetData.updateWidgetItems();
        extMainData.runChartMain();
        extMainData.refreshGridMain();
        extMainData.refreshAppMain();
    }

    private void updateNetworkGraphStatus() {
        XmHomeData xmHomeData = new XmHomeData();
        ExtMainData extMainData = new ExtMainData();
        xmHomeData.init();
        extMainData.init();
        xmHomeData.mergeRecords();
        xmHomeData.recordEvents();
        xmHomeData.yieldBriefly();
        xmHomeData.syncPreferences();
        extMainData.refreshGridCache();
        extMainData.refreshLocationMain();
        extMainData.refreshCoreMain();
    }

    /**
     * The ModMatchData step calls run before the ExtMainData session, db and json refreshes.
     */
    private void bindSensorAudioEntity() {
        ModMatchData modMatchData = new ModMatchData();
        ExtMainData extMainData = new ExtMainData();
        modMatchData.init();
        extMainData.init();
        modMatchData.runCacheDoubleStep();
        modMatchData.runCacheStep();
        modMatchData.runUserDoubleStep();
        modMatchData.spinIdleThree();
        extMainData.refreshSessionMain();
        extMainData.refreshDbMain();
        extMainData.refreshJsonMain();
    }

    /**
     * Six ProSocketEntity calls, two of them pause calls, run before four ExtMainData calls.
     */
    private void syncSplashModelEntity() {
        ProSocketEntity proSocketEntity = new ProSocketEntity();
        ExtMainData extMainData = new ExtMainData();
        proSocketEntity.init();
        extMainData.init();
        proSocketEntity.syncModMatch();
        proSocketEntity.doubleLocationSync();
        proSocketEntity.pauseFourShort();
        proSocketEntity.syncCacheAndUser();
        proSocketEntity.doubleHomeSync();
        proSocketEntity.pauseFourSocket();
        extMainData.syncLocationMain();
        extMainData.refreshSessionMain();
        extMainData.recursiveGroupMain();
        extMainData.refreshLogMain();
    }

    private void bindChartSearchInfo() {
        ProJsonEntity proJsonEntity = new ProJsonEntity();
        ExtMainData extMainData = new ExtMainData();
        proJsonEntity.init();
        extMainData.init();
        proJsonEntity.flushMatchJson();
        proJsonEntity.locationJsonPing();
        proJsonEntity.chartJsonBind();
        proJsonEntity.vipJsonPush();
        proJsonEntity.widgetJsonFetch();
        proJsonEntity.themeJsonSession();
        extMainData.refreshUserMain();
        extMainData.refreshGridMain();
    }

    private void processCoreBaseList() {
        AppColorEntity appColorEntity = new AppColorEntity();
        ExtMainData extMainData = new ExtMainData();
        appColorEntity.init();
        extMainData.init();
        appColorEntity.clearChartCache();
        appColorEntity.applyColorEntries();
        appColorEntity.mergeUtilsEntries();
        appColorEntity.reconcileThemeData();
        appColorEntity.dropCacheEntries();
        appColorEntity.resetColorEntries();
        extMainData.refreshUserMain();
        extMainData.runChartMain();
        extMainData.refreshProfileMain();
    }

    /**
     * The shortest step: three ProSocketEntity calls, then idleMainB and syncHomeMain on
     * ExtMainData.
     */
    private void initMainServerStatus() {
        ProSocketEntity proSocketEntity = new ProSocketEntity();
        ExtMainData extMainData = new ExtMainData();
        proSocketEntity.init();
        extMainData.init();
        proSocketEntity.pauseTwoSocket();
        proSocketEntity.pauseFiveSocket();
        proSocketEntity.syncThemeEntity();
        extMainData.idleMainB();
        extMainData.syncHomeMain();
    }

    private void processScoreFontDetail() {
        ExtLocationEntity extLocationEntity = new ExtLocationEntity();
        ExtMainData extMainData = new ExtMainData();
        extLocationEntity.init();
        extMainData.init();
        extLocationEntity.updateUtilsRecords();
        extLocationEntity.notifyModuleRecords();
        extLocationEntity.pushClientRecords();
        extLocationEntity.idleE();
        extMainData.refreshCoreMain();
        extMainData.idleProfileMain();
        extMainData.refreshGroupMain();
    }

    /**
     * ExtMatchData refresh calls alternate with idle calls, three of each, before two ExtMainData
     * calls.
     */
    private void startSessionAboutStatus() {
        ExtMatchData extMatchData = new ExtMatchData();
        ExtMainData extMainData = new ExtMainData();
        extMatchData.init();
        extMainData.init();
        extMatchData.refreshGroupMatches();
        extMatchData.idleMatchB();
        extMatchData.refreshSessionMatches();
        extMatchData.idleMatchD();
        extMatchData.refreshAppMatches();
        extMatchData.idleMatchA();
        extMainData.refreshJsonMain();
        extMainData.refreshAppCache();
    }

    /**
     * The same ExtLocationEntity class as processScoreFontDetail, but with a different list of six
     * calls ending in idleC.
     */
    private void setupHelperListInfo() {
        ExtLocationEntity extLocationEntity = new ExtLocationEntity();
        ExtMainData extMainData = new ExtMainData();
        extLocationEntity.init();
        extMainData.init();
        extLocationEntity.finalizeUtilsRecords();
        extLocationEntity.resetMatchRecords();
        extLocationEntity.pushClientRecords();
        extLocationEntity.refreshUserRecords();
        extLocationEntity.refreshDbRecords();
        extLocationEntity.idleC();
        extMainData.refreshGridMain();
        extMainData.refreshLocationMain();
        extMainData.idleMainB();
        extMainData.idleProfileMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载布局
        int layoutId = getResources().getIdentifier("ext_activity_data_setting", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists. In that case setContentView
        // is skipped and only an error is logged, and the activity keeps going.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtDataSettingActivity", "Layout not found: ext_activity_data_setting");
        }

        // scene stays null when there is no intent or no "scene" extra. The log line and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtDataSettingActivity", "ExtDataSettingActivity created, scene=" + (scene != null ? scene : "default"));

        // 运行流水线
        initTermsHelperDetail();
        // All fifteen steps run on the main thread, one after another, in an order that differs
        // from their declaration order. The first two are the steps that the buttons and onResume
        // run again.
        updateJsonEntityStatus();
        loadLogOrderList();
        updateHelperMediaCache();
        fetchReportThemeEntity();
        refreshToolsComponentList();
        updateNetworkGraphStatus();
        bindSensorAudioEntity();
        syncSplashModelEntity();
        bindChartSearchInfo();
        initMainServerStatus();
        processCoreBaseList();
        processScoreFontDetail();
        startSessionAboutStatus();
        setupHelperListInfo();

        // 绑定 UI（按名称查找控件 id）
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is resolved by name, and 0 means absent. The button ids are kept as ints because
        // the buttons are looked up only when a listener is attached. idRbA and idRbB are compared
        // against the checked id of rg_mode.
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // final so that the anonymous listeners and the worker Runnable can capture them. Each is
        // null when its id is 0, and every later use checks for null.
        final TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // A handler on the main looper lets the worker thread below post its UI reset back to the
        // main thread, since views may only be changed there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name that onResume reads, so values saved by the action button appear
        // on the next resume.
        final SharedPreferences sp = getSharedPreferences("ExtDataSettingActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            // onResume always runs after onCreate and sets this text again, so the scene text is
            // replaced by the saved summary or "idle".
            tv.setText(scene == null ? "default" : scene);
        }

        // 填充下拉内容
        if (spType != null) {
            // Three fixed choices. The one selected when the action button is clicked becomes the
            // saved "last_type".
            ArrayAdapter<String> adp = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adp);
        }

        // 给操作按钮绑定提交逻辑：收集输入、更新 UI、持久化、模拟异步处理
        if (idBtnAction != 0) {
            View b = findViewById(idBtnAction);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 收集表单数据
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enable = cb != null && cb.isChecked();
                            final String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            final String mode;
                            // -1 is what RadioGroup reports when nothing is checked, and it is
                            // also used when rg_mode is missing; it maps to "none". Example: if
                            // the checked id equals idRbB, mode is "B".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checked == idRbA) mode = "A"; else if (checked == idRbB) mode = "B"; else mode = "none";

                            // 立即执行内部初始化流水线并显示进度
                            if (enable) {
                                initTermsHelperDetail();
                            } else {
                                updateJsonEntityStatus();
                            }

                            // Example: input "hi", box checked, "beta" selected and rb_a checked
                            // give "Action: hi enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // 持久化最近一次动作
                            sp.edit().putString("last_type", type)
                                     .putString("last_mode", mode)
                                     .putLong("last_action_ts", System.currentTimeMillis())
                                     .apply();

                            // 模拟异步处理
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The sleep lasts 200 ms plus (int)(random × 400), which is 0
                                    // to 399, so 200 to 599 ms. An interrupt only ends the wait
                                    // early, and the reset is still posted.
                                    try {
                                        // 模拟耗时
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Every click starts its own thread, so with quick repeated
                                    // clicks the first thread to finish hides the progress view,
                                    // even while later ones are still sleeping.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary with a fixed ready text,
                                            // so the summary is visible only for the length of the
                                            // sleep.
                                            if (tv != null) tv.setText("ExtDataSettingActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Catches errors raised during the click itself, such as from the
                            // pipeline step, and logs only the message. The worker thread runs
                            // after onClick returns and is not covered by this try.
                            Log.w("ExtDataSettingActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // 绑定重试按钮
        if (idBtnRetry != 0) {
            // The retry button reruns updateJsonEntityStatus and shows "Retry". It saves nothing
            // to preferences and leaves the progress view as it is.
            View r = findViewById(idBtnRetry);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 重新运行流水线并更新状态
                            updateJsonEntityStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ExtDataSettingActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initTermsHelperDetail runs on every resume. On first launch it therefore runs twice:
        // once from the onCreate pipeline and once here.
        try {
            // 在界面显示时确保初始化流水线已运行并更新摘要状态
            initTermsHelperDetail();
            // 若存在 tv_status，显示最后一次持久化的动作摘要
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            // tv_status is looked up again because onResume cannot reach the locals of onCreate.
            TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            SharedPreferences sp = getSharedPreferences("ExtDataSettingActivity", Context.MODE_PRIVATE);
            // A timestamp of 0, the default when nothing has been saved, shows "idle". Otherwise,
            // for example, saved ts 12345, type beta and mode A show "last=12345 type=beta
            // mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception ex) {
            // Any failure in the lookups, the pipeline step or the preference reads is logged
            // here, and the resume still completes.
            Log.w("ExtDataSettingActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
