/*
 * Builds a screen whose layout and widgets are looked up by resource name at runtime, so a missing
 * name yields id 0 and a null widget that later steps skip. onCreate runs twelve private helpers
 * in a fixed order. Each helper creates two fresh objects, calls init on both, then runs a fixed
 * call sequence, and keeps no reference to them after returning. The action button reads the
 * widgets, runs one of two helpers, saves type, mode and time in a private preferences file, and
 * resets the status text from a short background thread. onResume reads that file back to show the
 * last action.
 */
package com.fennevo.mobile.user.entity;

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
 * AppNetworkTeamActivity - 应用网络团队页面
 */
public class AppNetworkTeamActivity extends Activity {

    /**
     * Runs synchronously on whatever thread calls it. It is reached from the startup sequence,
     * from every onResume, and from the action button when the checkbox is ticked, so its cost
     * lands on the main thread each time.
     */
    private void setupMatchModuleCache() {
        CoreSqlData sqlData = new CoreSqlData();

        ModOrderData orderData = new ModOrderData();
        // Both init calls come before any other call on either object, and every helper in this
        // class keeps that rule.
        sqlData.init();
        orderData.init();
        sqlData.loadSqlCache();
        sqlData.syncSqlIndex();
        sqlData.refreshSqlRows();
        sqlData.flushSqlData();
        orderData.refreshCoreCache();
        orderData.refreshOrderCache();
        orderData.pauseThreeSecond();
        orderData.refreshCoreFont();
    }

    /**
     * Called only once, from the startup sequence in onCreate, after bindDataStyleCache.
     */
    private void updateOrderHomeStatus() {

        CoreDbData dbData = new CoreDbData();

        ModOrderData orderData = new ModOrderData();
        dbData.init();
        orderData.init();
        dbData.spinFive();
        dbData.syncProDeviceInfo();
        dbData.loadChartEntities();
        dbData.syncVipModuleStatus();
        dbData.syncLayoutData();
        dbData.idleOnce();
        orderData.refreshCoreCache();
        orderData.refreshCoreSqlEm();
        orderData.syncAppLocationTwice();
        orderData.refreshGenListData();
    }

    private void startEntityPlayerEntity() {

        ExtComponentData componentData = new ExtComponentData();

        ModOrderData orderData = new ModOrderData();
        componentData.init();
        orderData.init();
        componentData.loadLocationLayout();
        componentData.pauseMediumB();
        componentData.syncDeviceLayout();
        componentData.syncModules();
        componentData.refreshOrdersComponent();
        componentData.syncCoreService();
        orderData.refreshCoreSql();
        orderData.refreshAuxCommon();
        orderData.refreshCoreFont();
    }

    private void attachUtilsExtensionEntity() {
        ProCoreData coreData = new ProCoreData();
        ModOrderData orderData = new ModOrderData();

        coreData.init();
        orderData.init();
        coreData.startLoginFlow();
        coreData.processCoreData();
        coreData.idleTickFour();
        orderData.idleCycleTwo();
        orderData.pauseThreeAlt();
        orderData.syncProDeviceTwice();
    }

    private void bindDataStyleCache() {
        ExtMessageEntity messageEntity = new ExtMessageEntity();
        ModOrderData orderData = new ModOrderData();

        messageEntity.init();
        orderData.init();
        messageEntity.recurseImages();
        messageEntity.syncContactMessages();
        messageEntity.syncApiBatch();
        messageEntity.syncCoreMessages();
        messageEntity.syncChatMessages();
        messageEntity.refreshModuleMessages();
        orderData.refreshAuxCommon();
        orderData.pauseThreeAlt();
    }

    /**
     * Reached from three places: the startup sequence right after setupMatchModuleCache, the
     * action button when the checkbox is clear, and the retry button. Only the two button paths
     * catch an exception thrown from it.
     */
    private void startContactGraphStatus() {
        ModSplashEntity splashEntity = new ModSplashEntity();
        ModOrderData orderData = new ModOrderData();

        splashEntity.init();
        orderData.init();
        splashEntity.syncExtChat();
        splashEntity.refreshVipVideo();
        splashEntity.refreshExtMessage();
        splashEntity.refreshModChart();
        splashEntity.syncProCore();
        splashEntity.syncModOrder();
        orderData.pauseThreeSecond();
        orderData.refreshGenListZa();
    }

    /**
     * Here orderData is initialised before messageEntity, the reverse of the other helpers. Each
     * object's init still precedes that object's own calls.
     */
    private void renderLoginGroupDetail() {
        ModOrderData orderData = new ModOrderData();
        ExtMessageEntity messageEntity = new ExtMessageEntity();

        orderData.init();
        messageEntity.init();
        orderData.refreshAuxCommon();
        orderData.syncExtComponent();
        orderData.pauseOne();
        orderData.pauseFour();
        messageEntity.syncImageMessages();
        messageEntity.syncPluginChain();
        messageEntity.syncMainMessages();
    }

    /**
     * The AuxCommonData calls fan out widely. chainLocationMVm makes two chainLocationTj and two
     * ModChartEntity reloadSettingsTwice calls. chainComponentData reaches CoreDbData
     * syncProDevices eight times, and chainServerRunner reaches AppServerEntity chainLayoutData
     * twice. All of this finishes before the two ModOrderData calls run.
     */
    private void updateDeviceFileInfo() {
        AuxCommonData commonData = new AuxCommonData();
        ModOrderData orderData = new ModOrderData();

        commonData.init();
        orderData.init();
        commonData.chainLocationMVm();
        commonData.chainListData();
        commonData.spinFour();
        commonData.chainComponentData();
        commonData.chainServerRunner();
        orderData.refreshExtComponent();
        orderData.pauseThree();
    }

    private void fetchXmlHelpList() {
        CoreMainData mainData = new CoreMainData();

        ModOrderData orderData = new ModOrderData();
        mainData.init();
        orderData.init();
        mainData.syncExtMessageMain();
        mainData.syncExtensionMain();
        mainData.syncResultChain();
        mainData.syncImageMain();
        mainData.syncImageMainB();
        orderData.pauseOne();
        orderData.pauseThree();
    }

    private void processThemeTokenStatus() {
        ModReportEntity reportEntity = new ModReportEntity();
        ModOrderData orderData = new ModOrderData();

        reportEntity.init();
        orderData.init();
        reportEntity.pauseOneReport();
        reportEntity.syncCoreMain();
        reportEntity.refreshVipImageHz();
        reportEntity.refreshProDevice();
        reportEntity.syncAppLocation();
        orderData.pauseThree();
        orderData.syncAppLocationTwice();
        orderData.refreshProDevice();
    }

    private void applyBaseSearchList() {
        ModChartEntity chartEntity = new ModChartEntity();

        ModOrderData orderData = new ModOrderData();
        chartEntity.init();
        orderData.init();
        chartEntity.mainCommon();
        chartEntity.loadGenList();
        chartEntity.reloadSettingsTwice();
        chartEntity.mainRun();
        chartEntity.imageOrder();
        chartEntity.refreshAllCharts();
        orderData.refreshGenListZa();
        orderData.refreshCoreCache();
        orderData.idleCycleThree();
        orderData.syncExtComponent();
    }

    private void renderInfoManagerList() {
        AuxSettingData settingData = new AuxSettingData();

        ModOrderData orderData = new ModOrderData();
        settingData.init();
        orderData.init();

        settingData.flushCharts();
        settingData.idleTick();
        settingData.startChat();
        settingData.openWebPage();
        orderData.refreshCoreSqlEm();
        orderData.refreshVipModule();
        orderData.syncProDeviceTwice();
    }

    /**
     * Everything here runs on the main thread. The content view is set first so the findViewById
     * calls below can find widgets. The twelve helpers then run outside any try block, so an
     * exception from one of them leaves onCreate before either button gets a listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置布局
        int layoutResId = getResources().getIdentifier(
            "app_activity_network_team", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists. The screen then gets no
        // content view, and the widget lookups below find nothing and are skipped.
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("AppNetworkTeamActivity", "Layout not found: app_activity_network_team");
        }

        // 读取传入的场景参数
        String scene = null;
        // scene stays null when the intent has no such extra. It is then logged, and shown in the
        // status text, as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("AppNetworkTeamActivity", "AppNetworkTeamActivity created, scene=" + (scene != null ? scene : "default"));

        // 依次调用各准备方法
        setupMatchModuleCache();startContactGraphStatus(); bindDataStyleCache();updateOrderHomeStatus();
        // Together with the line above, this runs all twelve helpers once, in an order different
        // from their declaration order. Android calls onResume right after onCreate, so at first
        // launch setupMatchModuleCache runs a second time there.
        startEntityPlayerEntity();attachUtilsExtensionEntity();processThemeTokenStatus();updateDeviceFileInfo();  applyBaseSearchList();
        renderInfoManagerList();renderLoginGroupDetail();fetchXmlHelpList();

        // 页面控件初始化（按命名约定查找对应ID并绑定）
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never turned into views. They are only compared with the checked
        // button id at click time, and each is 0 if no view of that name exists.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each widget is null when its id was not found or the view is absent, and every later use
        // of these six checks for null first.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The background thread in the click handler posts its view updates through this handler,
        // because views may only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name in MODE_PRIVATE, so what a click writes is what
        // onResume reads back.
        final SharedPreferences prefs = getSharedPreferences("AppNetworkTeamActivity", Context.MODE_PRIVATE);

        // 初始化文本与下拉选项
        if (tv != null) tv.setText(scene != null ? scene : "default");
        // The spinner gets three fixed choices and starts on the first one. A click therefore
        // reports type "alpha" unless the user picks another.
        if (sp != null) {
            String[] items = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // 绑定按钮点击
        if (btnActionId != 0) {
            // If this view is missing, no action listener is set and none of the click logic below
            // ever runs.
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final EditText fEt = et;
                final CheckBox fCb = cb;
                final Spinner fSp = sp;
                final RadioGroup fRg = rg;
                final TextView fTv = tv;
                final View fProgress = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing widget gives a neutral value: empty text, enabled false,
                            // type "none", or mode -1.
                            final String text = fEt != null ? fEt.getText().toString() : "";
                            boolean enabled = fCb != null && fCb.isChecked();
                            String type = (fSp != null && fSp.getSelectedItem() != null) ? fSp.getSelectedItem().toString() : "none";
                            int mode = (fRg != null) ? fRg.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when no button is checked, and a
                            // missing group also gives -1. Example: a checked id equal to rbBId
                            // gives "B", while -1 matches neither id and gives "none".
                            String selectedMode = (mode == rbAId) ? "A" : (mode == rbBId ? "B" : "none");

                            // 简单的分支反馈：根据开关触发 setupMatchModuleCache 或 startContactGraphStatus
                            if (enabled) {
                                // Both branches run synchronously before the status text changes.
                                // An exception from either skips the text, progress and preference
                                // steps and goes to the catch below.
                                setupMatchModuleCache();
                            } else {
                                startContactGraphStatus();
                            }

                            // Example: input "hi", box ticked, second spinner item and button B
                            // give "Action: hi enable=true type=beta mode=B".
                            if (fTv != null) fTv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + selectedMode);
                            // The progress view stays visible until the posted runnable below
                            // hides it again.
                            if (fProgress != null) fProgress.setVisibility(View.VISIBLE);

                            // 记录用户操作
                            prefs.edit().putString("last_type", type).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 模拟后台处理
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms. Math.random lies in [0,1), so
                                    // multiplying by 400 and truncating gives 0 to 399, and adding
                                    // 200 shifts that range up. A random value of 0.5 gives 400
                                    // ms.
                                    int work = (int) (Math.random() * 400) + 200;
                                    // An interrupt only cuts the sleep short; the post below still
                                    // happens.
                                    try { Thread.sleep(work); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This replaces the Action summary written in onClick
                                            // once the delay has passed.
                                            if (fTv != null) fTv.setText("AppNetworkTeamActivity ready");
                                            if (fProgress != null) fProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch only covers code that runs synchronously inside onClick.
                            // An exception inside the background thread's run method does not
                            // reach it.
                            Log.w("AppNetworkTeamActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // 绑定重试按钮
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView fTv = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 再次准备相关数据
                            startContactGraphStatus();
                            // The label is set only after startContactGraphStatus returns
                            // normally. If that call throws, the label keeps its old text and the
                            // catch logs a warning.
                            if (fTv != null) fTv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AppNetworkTeamActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 每次页面返回前台时执行
        try {
            // Runs on every return to the foreground, including the first one right after
            // onCreate. An exception here skips the status refresh below and is logged.
            setupMatchModuleCache();

            // 读取上次用户操作
            SharedPreferences prefs = getSharedPreferences("AppNetworkTeamActivity", Context.MODE_PRIVATE);
            // 0 is the default when no click has been saved yet, and the check below turns that
            // case into "idle".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // 取得状态文本视图并刷新（若无则跳过）
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // Because onResume follows onCreate, this replaces the scene text set there.
                // Example: saved type beta and mode A give "last=" followed by the saved
                // milliseconds, then " type=beta mode=A".
                String info = lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle";
                tv.setText(info);
            }
        } catch (Exception ex) {
            Log.w("AppNetworkTeamActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
