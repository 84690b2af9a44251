/*
 * Shows a screen that loads its layout and views by resource name, runs fourteen data-preparation
 * helpers, and wires an action button and a retry button. Each helper creates new helper-class
 * instances, calls init on both, and then runs their steps in a fixed order. All of this runs
 * synchronously on the main thread. The action handler reads the form widgets, picks one of two
 * helpers, shows progress, and writes the choices and a timestamp to private preferences. It then
 * clears the progress after a random delay on a worker thread. onResume reads those preferences
 * back into the status view, so the last action's values persist across launches.
 */
package com.fennevo.mobile.user.data;

import android.app.Activity;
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

public class ProFilterDataActivity extends Activity {
    
    private static final String TAG = "ProFilterDataActivity";

    /**
     * Creates a VipToolsData and an ExtMainData and calls init on each before any step. It then
     * runs all the tools steps before the main-data steps. onCreate and onResume call it
     * unconditionally, and the action button calls it when the checkbox is ticked.
     */
    private void updateCommonReportEntity() {
        VipToolsData toolsData = new VipToolsData();
        ExtMainData mainData = new ExtMainData();
        toolsData.init();
        mainData.init();
        toolsData.runHomeGridTwice();
        toolsData.idleStepA();
        toolsData.runClientLogSync();
        toolsData.runLocationSyncTwice();
        toolsData.runReportWidgetSync();
        mainData.refreshProfileMain();
        mainData.refreshClientMain();
        mainData.idleMainB();
        mainData.syncLocationMain();
    }

    /**
     * Uses the same init-then-steps pattern with a shorter sequence. The action button runs this
     * instead of updateCommonReportEntity when the checkbox is unticked or absent, and the retry
     * button runs it on every tap.
     */
    private void renderPrivacyMatchList() {
        VipToolsData toolsData = new VipToolsData();
        ExtMainData mainData = new ExtMainData();
        toolsData.init();
        mainData.init();
        toolsData.runLogSyncTwice();
        toolsData.idleStepC();
        toolsData.runModuleChainSync();
        toolsData.runThemeDataTwice();
        mainData.idleMainD();
        mainData.refreshUtilsMain();
    }

    /**
     * For this helper and every later one, onCreate is the only caller. Each pairs one
     * helper-class instance with a new ExtMainData, initialises both first, and runs the first
     * instance's steps before the ExtMainData ones.
     */
    private void syncHtmlTextDetail() {
        AppCacheData cacheData = new AppCacheData();
        ExtMainData mainData = new ExtMainData();
        cacheData.init();
        mainData.init();
        cacheData.noopVip();
        cacheData.recurseModMatch();
        cacheData.reloadAuxGroupState();
        cacheData.refreshGenModule();
        cacheData.pollWidget();
        mainData.runMainCycle();
        mainData.idleMainD();
        mainData.refreshDbMain();
    }

    private void syncServerSensorInfo() {
        XmLogEntity logEntity = new XmLogEntity();
        ExtMainData mainData = new ExtMainData();
        logEntity.init();
        mainData.init();
        logEntity.idleTick();
        logEntity.slowTick();
        logEntity.queueEntries();
        logEntity.renderLines();
        mainData.idleProfileMain();
        mainData.idleMainB();
    }

    private void processComponentAboutDetail() {
        AppCacheData cacheData = new AppCacheData();
        ExtMainData mainData = new ExtMainData();
        cacheData.init();
        mainData.init();
        cacheData.reloadAuxGroup();
        cacheData.syncExtUtils();
        cacheData.refreshCoreMem();
        cacheData.refreshExtLocation();
        mainData.refreshGridMain();
        mainData.refreshLocationMain();
        mainData.refreshProfileMain();
        mainData.flushMainQueue();
    }

    private void setupModuleSettingInfo() {
        XmHomeData homeData = new XmHomeData();
        ExtMainData mainData = new ExtMainData();
        homeData.init();
        mainData.init();
        homeData.sendHeartbeat();
        homeData.holdLock();
        homeData.exportLogs();
        homeData.syncPreferences();
        homeData.syncSnapshots();
        homeData.compactStore();
        mainData.refreshCoreMain();
        mainData.syncLocationRecords();
    }

    private void renderFontBrowserList() {
        ExtMatchData matchData = new ExtMatchData();
        ExtMainData mainData = new ExtMainData();
        matchData.init();
        mainData.init();
        matchData.refreshHomeMatches();
        matchData.refreshClientMatches();
        matchData.refreshAppMatches();
        matchData.refreshJsonMatches();
        matchData.idleMatchA();
        mainData.refreshUtilsCache();
        mainData.idleMainB();
        mainData.refreshDbMain();
        mainData.refreshMainList();
    }

    private void bindSensorFeedbackDetail() {
        GenBaseEntity baseEntity = new GenBaseEntity();
        ExtMainData mainData = new ExtMainData();
        baseEntity.init();
        mainData.init();
        baseEntity.spinBriefly();
        baseEntity.rebuildXmLog();
        baseEntity.syncExtUtils();
        baseEntity.runGroupModule();
        baseEntity.refreshAuxGroup();
        mainData.runMainCycle();
        mainData.refreshUserMain();
        mainData.refreshLocationMain();
    }

    private void buildCoreModuleInfo() {
        ProHelpData helpData = new ProHelpData();
        ExtMainData mainData = new ExtMainData();
        helpData.init();
        mainData.init();
        helpData.syncClientModule();
        helpData.pollUserCore();
        helpData.resyncClientJson();
        mainData.idleMainB();
        mainData.refreshUserMain();
    }

    private void loadUserEntityStatus() {
        ExtWidgetData widgetData = new ExtWidgetData();
        ExtMainData mainData = new ExtMainData();
        widgetData.init();
        mainData.init();
        widgetData.syncWidgetState();
        widgetData.loadWidgetLayout();
        widgetData.bindWidgetViews();
        widgetData.refreshWidgetCache();
        widgetData.updateWidgetItems();
        widgetData.flushWidgetQueue();
        mainData.refreshThemeMain();
        mainData.refreshDbMain();
        mainData.refreshProfileMain();
        mainData.refreshCoreMain();
    }

    private void updateUserSocketData() {
        ProJsonEntity jsonEntity = new ProJsonEntity();
        ExtMainData mainData = new ExtMainData();
        jsonEntity.init();
        mainData.init();
        jsonEntity.chartJsonBind();
        jsonEntity.themeKgJson();
        jsonEntity.refreshThemeJson();
        mainData.refreshProfileMain();
        mainData.refreshUtilsMain();
        mainData.idleMainD();
        mainData.refreshGroupMain();
    }

    private void processTermsCacheStatus() {
        ExtUtilsEntity utilsEntity = new ExtUtilsEntity();
        ExtMainData mainData = new ExtMainData();
        utilsEntity.init();
        mainData.init();
        utilsEntity.prepareUtils();
        utilsEntity.loadUtilsConfig();
        utilsEntity.applyUtilsRules();
        utilsEntity.syncUtilsEntries();
        utilsEntity.flushUtilsCache();
        mainData.runMainCycle();
        mainData.refreshCoreMain();
        mainData.idleMainB();
    }

    private void applyManagerModuleStatus() {
        AppColorEntity colorEntity = new AppColorEntity();
        ExtMainData mainData = new ExtMainData();
        colorEntity.init();
        mainData.init();
        colorEntity.applyColorScheme();
        colorEntity.refreshLocalIndex();
        colorEntity.resumeUserSync();
        mainData.refreshUtilsMain();
        mainData.idleMainB();
        mainData.refreshAppCache();
        mainData.syncHomeMain();
    }

    private void fetchLoginFilterCache() {
        AppColorEntity colorEntity = new AppColorEntity();
        ExtMainData mainData = new ExtMainData();
        colorEntity.init();
        mainData.init();
        colorEntity.dispatchJsonBatch();
        colorEntity.refreshLocalIndex();
        colorEntity.mergeUtilsEntries();
        colorEntity.clearChartCache();
        colorEntity.finalizeChartRender();
        mainData.idleMainB();
        mainData.refreshProfileMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package. The screen
        // then logs and carries on with no content view, so every later lookup either gets id 0 or
        // finds no view, and the null checks below absorb both cases.
        int id = getResources().getIdentifier("pro_activity_filter_data", "layout", getPackageName());
        if (id != 0) {
            setContentView(id);
        } else {
            Log.e(TAG, "Layout not found: pro_activity_filter_data");
        }
        // scene stays null when there is no intent or no "scene" extra; both the log line and the
        // status view then show "default".
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d(TAG, "ProFilterDataActivity created, scene=" + (scene != null ? scene : "default"));
        // These fourteen calls finish on the main thread before any listener is attached, so the
        // buttons respond only after all of them return. The call order differs from the
        // declaration order: updateUserSocketData runs before buildCoreModuleInfo.
        updateCommonReportEntity();
        renderPrivacyMatchList();
        syncHtmlTextDetail();
        syncServerSensorInfo();
        processComponentAboutDetail();
        setupModuleSettingInfo();
        renderFontBrowserList();
        updateUserSocketData();
        buildCoreModuleInfo();
        bindSensorFeedbackDetail();
        loadUserEntityStatus();
        processTermsCacheStatus();
        applyManagerModuleStatus();
        fetchLoginFilterCache();
        // 按名称查找视图资源 id
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is fetched only when its id resolved. A 0 id or an absent view leaves the
        // reference null, and every later use of these references checks for null first.
        final TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText etInput = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cbEnable = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idRadio != 0 ? (RadioGroup) findViewById(idRadio) : null;

        // Views may only be touched on the main thread, so the worker thread below posts its
        // status reset through this main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This private preferences file is named after the screen. The action handler writes
        // last_type, last_mode and last_action_ts here, and onResume reads them back.
        final SharedPreferences sp = getSharedPreferences("ProFilterDataActivity", Activity.MODE_PRIVATE);

        // 设置初始 UI 状态
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        // 初始化 spinner 示例数据（如果存在）
        if (spType != null) {
            // With these three fixed entries the spinner starts on "alpha", so getSelectedItem in
            // the click handler returns a value once the adapter is set.
            ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }

        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Missing widgets fall back to fixed values: empty text, enabled false and
                        // type "none". The status line and the saved preferences therefore always
                        // receive a string.
                        String inputText = etInput != null ? etInput.getText().toString() : "";
                        boolean enabled = cbEnable != null && cbEnable.isChecked();
                        String selectedType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // 没有单选组时按 -1 比较
                        int sel = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                        // sel is -1 both when the group is missing and when nothing in it is
                        // checked. If rb_a or rb_b is not a resource, its id is 0, which no
                        // checked id equals, so mode stays "none". For example, with the group
                        // present, rb_b checked and its id resolved, mode becomes "B".
                        if (sel == idRadioA) mode = "A";
                        else if (sel == idRadioB) mode = "B";

                        // The checkbox decides which helper runs, and that helper finishes before
                        // the status text changes.
                        if (enabled) updateCommonReportEntity(); else renderPrivacyMatchList();
                        if (tvStatus != null) tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // 持久化最后一次行为
                        sp.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // The preference write above uses apply(), which queues the save without
                        // blocking the click. The worker then sleeps 200 to 599 ms, because
                        // Math.random() is in [0,1); a value of 0.5 gives 200 + 200 = 400 ms after
                        // the int cast. An interrupt only shortens the wait, and the reset is
                        // posted either way, replacing the "Action:" text with the ready message
                        // and hiding the progress view.
                        new Thread(new Runnable() {
                            @Override public void run() {
                                try { Thread.sleep((int)(200 + Math.random()*400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override public void run() {
                                        if (tvStatus != null) tvStatus.setText("ProFilterDataActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception ex) {
                        // Only failures raised during the click itself reach this catch. Anything
                        // thrown later inside the worker or the posted runnable runs on another
                        // turn or thread, outside this try.
                        Log.w(TAG, "Action failed: " + ex.getMessage());
                    }
                }
            });
        }
        if (idRetry != 0) {
            View r = findViewById(idRetry);
            if (r != null) r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry always takes the unticked-checkbox path. It does not read the
                        // form, write preferences or show progress.
                        renderPrivacyMatchList();
                        if (tvStatus != null) tvStatus.setText("Retry");
                    } catch (Exception e) {
                        Log.w(TAG, "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * onResume also follows onCreate, so on first launch updateCommonReportEntity runs twice and
     * the scene text set in onCreate is replaced at once. A stored timestamp of 0, the default
     * when nothing was saved, shows "idle". After an action with beta and mode A it shows
     * "last=<millis> type=beta mode=A". Any exception is logged and the resume continues.
     */
    @Override
    public void onResume() { super.onResume(); try { updateCommonReportEntity(); SharedPreferences sp = getSharedPreferences("ProFilterDataActivity", Activity.MODE_PRIVATE); long ts = sp.getLong("last_action_ts", 0); String t = sp.getString("last_type", ""); String m = sp.getString("last_mode", ""); int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName()); TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null; if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + t + " mode=" + m : "idle"); } catch (Exception e) { Log.w(TAG, "onResume action failed: " + e.getMessage()); } }

}
