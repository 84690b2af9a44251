/*
 * Android screen that, when created, loads its layout by resource name, runs twelve private helper
 * routines in a fixed order, then binds optional views that are also looked up by name. The action
 * button reads the text field, checkbox, spinner and radio group and shows them in the status
 * text. It also saves type, mode and a timestamp to a private SharedPreferences file, and starts a
 * short background delay that resets the status on the main thread. onResume reads that same file
 * back to show the last saved action. The preferences file is the only state shared between the
 * click handler and onResume.
 */
package com.fennevo.mobile.user.entity;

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

public class AppChartModuleActivity extends Activity {

    /**
     * Each helper creates its own new pair of objects on every call and calls init on both before
     * any other method. It then runs the first object's calls before the ModOrderData calls. This
     * helper is called only from onCreate.
     */
    private void attachFilterModuleData() {
        AppLocationEntity appLocationEntity = new AppLocationEntity();
        ModOrderData modOrderData = new ModOrderData();
        appLocationEntity.init();
        modOrderData.init();
        appLocationEntity.invokeProDeviceOnce();
        appLocationEntity.spinThrice();
        appLocationEntity.invokeChartTwice();
        appLocationEntity.invokeSqlMultiple();
        appLocationEntity.applyFilterStep();
        appLocationEntity.invokeFontOnce();
        modOrderData.refreshGenListZa();
        modOrderData.pauseFourSecond();
        modOrderData.pauseThree();
    }

    /**
     * Called only from onCreate; follows the same init-first pattern with a VipVideoEntity.
     */
    private void bindFilterPrivacyStatus() {
        VipVideoEntity vipVideoEntity = new VipVideoEntity();
        ModOrderData modOrderData = new ModOrderData();
        vipVideoEntity.init();
        modOrderData.init();
        vipVideoEntity.prepareFilter();
        vipVideoEntity.bindFilter();
        vipVideoEntity.checkPrivacy();
        vipVideoEntity.updatePrivacy();
        vipVideoEntity.applyStatus();
        modOrderData.syncExtComponentTwice();
        modOrderData.refreshBaseDevice();
        modOrderData.refreshGenListZa();
        modOrderData.pauseFour();
    }

    /**
     * Called only from onCreate; follows the init-first pattern with an XmExtensionEntity.
     */
    private void fetchModelTermsData() {
        XmExtensionEntity xmExtensionEntity = new XmExtensionEntity();
        ModOrderData modOrderData = new ModOrderData();
        xmExtensionEntity.init();
        modOrderData.init();
        xmExtensionEntity.runPluginChain();
        xmExtensionEntity.relayCoreLayout();
        xmExtensionEntity.relayAuxImage();
        xmExtensionEntity.cascadeDeviceBase();
        xmExtensionEntity.loadCommonChain();
        modOrderData.syncVipVideoTwice();
        modOrderData.pauseTwo();
        modOrderData.syncProDeviceTwice();
    }

    private void fetchScoreUtilsCache() {
        CoreLayoutData coreLayoutData = new CoreLayoutData();
        ModOrderData modOrderData = new ModOrderData();
        coreLayoutData.init();
        modOrderData.init();
        coreLayoutData.syncSplashLayoutB();
        coreLayoutData.syncSettingLayout();
        coreLayoutData.syncPluginLayout();
        coreLayoutData.syncScoreLayout();
        modOrderData.syncCoreContactTwice();
        modOrderData.refreshCoreSql();
        modOrderData.syncVipVideoTwice();
    }

    private void fetchSearchImageCache() {
        CoreDbData coreDbData = new CoreDbData();
        ModOrderData modOrderData = new ModOrderData();
        coreDbData.init();
        modOrderData.init();
        coreDbData.syncCoreLayout();
        coreDbData.syncAuxCommon();
        coreDbData.syncModLogin();
        modOrderData.refreshGenList();
        modOrderData.syncVipPluginTwice();
    }

    private void prepareStyleClientCache() {
        ExtChatEntity extChatEntity = new ExtChatEntity();
        ModOrderData modOrderData = new ModOrderData();
        extChatEntity.init();
        modOrderData.init();
        extChatEntity.recurseChat();
        extChatEntity.loadMain();
        extChatEntity.syncBase();
        extChatEntity.loadLocation();
        extChatEntity.saveDevice();
        extChatEntity.fetchVideoList();
        modOrderData.refreshProCoreFonts();
        modOrderData.refreshCoreSqlEm();
        modOrderData.refreshGenListZa();
        modOrderData.refreshGenList();
    }

    private void setupBrowserOrderDetail() {
        ExtComponentData extComponentData = new ExtComponentData();
        ModOrderData modOrderData = new ModOrderData();
        extComponentData.init();
        modOrderData.init();
        extComponentData.refreshApi();
        extComponentData.idleTickE();
        extComponentData.pauseTiny();
        modOrderData.syncProCoreTwice();
        modOrderData.refreshCoreFont();
        modOrderData.pauseTwo();
    }

    /**
     * Runs from onCreate, from every onResume, and from the action button when the checkbox is
     * ticked. A normal launch therefore runs it twice, because onResume follows onCreate.
     */
    private void startGuidePayData() {
        AppLocationEntity appLocationEntity = new AppLocationEntity();
        ModOrderData modOrderData = new ModOrderData();
        appLocationEntity.init();
        modOrderData.init();
        appLocationEntity.invokeChartTwice();
        appLocationEntity.invokeAuxImageTwice();
        appLocationEntity.invokeLayoutOnce();
        appLocationEntity.applyGuideStep();
        modOrderData.syncAppLocationTwice();
        modOrderData.refreshVipModule();
        modOrderData.refreshVipVideo();
        modOrderData.pauseThreeAlt();
    }

    /**
     * Runs from onCreate, from the retry button, and from the action button when the checkbox is
     * clear.
     */
    private void syncHelpBrowserCache() {
        AppApiEntity appApiEntity = new AppApiEntity();
        ModOrderData modOrderData = new ModOrderData();
        appApiEntity.init();
        modOrderData.init();
        appApiEntity.runListChain();
        appApiEntity.runChatPair();
        appApiEntity.loopFiveTimesC();
        modOrderData.pauseThreeSecond();
        modOrderData.pauseThreeAlt();
        modOrderData.syncVipImageTwice();
    }

    private void syncInfoDataData() {
        BaseResultData baseResultData = new BaseResultData();
        ModOrderData modOrderData = new ModOrderData();
        baseResultData.init();
        modOrderData.init();
        baseResultData.idleWait();
        baseResultData.spinIdle();
        baseResultData.waitIdle();
        baseResultData.runVipPass();
        modOrderData.refreshProDevice();
        modOrderData.refreshGenList();
        modOrderData.idleCycleFour();
        modOrderData.refreshAuxCommon();
    }

    private void syncProfileAuthCache() {
        ProCoreData proCoreData = new ProCoreData();
        ModOrderData modOrderData = new ModOrderData();
        proCoreData.init();
        modOrderData.init();
        proCoreData.publishGenList();
        proCoreData.startServerTask();
        proCoreData.validateModuleState();
        proCoreData.syncAuxImage();
        proCoreData.fetchModuleData();
        modOrderData.idleCycleOne();
        modOrderData.pauseFour();
        modOrderData.syncCoreContactTwice();
        modOrderData.refreshCoreFont();
    }

    private void updateInfoSensorInfo() {
        GenListData genListData = new GenListData();
        ModOrderData modOrderData = new ModOrderData();
        genListData.init();
        modOrderData.init();
        genListData.idleWait();
        genListData.refreshXmExtension();
        genListData.updateSensorInfo();
        modOrderData.refreshCoreSql();
        modOrderData.refreshCoreCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called; the framework throws if it is skipped.
        super.onCreate(savedInstanceState);

        // Set layout
        int layoutId = getResources().getIdentifier(
            "app_activity_chart_module",
            "layout",
            getPackageName()
        );
        // getIdentifier returns 0 for an unknown name. In that case no layout is set and the
        // screen still runs, because every view use below is guarded by an id or null check.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppChartModuleActivity", "Layout not found: app_activity_chart_module");
        }

        // Handle scene parameter if provided
        String scene = null;
        // scene stays null when there is no intent or no "scene" extra, and both the log and the
        // status text then show "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppChartModuleActivity", "AppChartModuleActivity created, scene=" + (scene != null ? scene : "default"));

        // These calls run synchronously on the UI thread before any view is bound, so their
        // combined running time delays the first frame.
        startGuidePayData();
        syncHelpBrowserCache();
        syncProfileAuthCache();
        fetchModelTermsData();
        fetchSearchImageCache();
        updateInfoSensorInfo();
        attachFilterModuleData();
        prepareStyleClientCache();
        fetchScoreUtilsCache();
        setupBrowserOrderDetail();
        bindFilterPrivacyStatus();
        syncInfoDataData();

        // Initialize UI components
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id yields a null view, and every later use checks for null. The views are final
        // so the anonymous listeners below can capture them.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Views may only be changed on the main thread, so the worker thread started by the action
        // button posts its UI reset through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is read in onResume, so the keys written by the click handler must
        // match the keys read there.
        final SharedPreferences sp = getSharedPreferences("AppChartModuleActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (spinner != null) {
            // The three fixed choices are the only values, besides "none", that can be saved as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        // Setup action button
        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a neutral value: empty text, enable
                            // false, type "none" and checked -1.
                            String text = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked. A
                            // missing rb_a or rb_b has id 0, which matches neither -1 nor a real
                            // view id, so mode stays "none". Checking rb_b gives mode "B".
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The checkbox decides which helper runs: ticked runs
                            // startGuidePayData, clear runs syncHelpBrowserCache.
                            if (enable) {
                                startGuidePayData();
                            } else {
                                syncHelpBrowserCache();
                            }
                            if (tv != null) {
                                // For input "hi", checkbox ticked, spinner on beta and rb_a
                                // checked, the status reads "Action: hi enable=true type=beta
                                // mode=A".
                                tv.setText("Action: " + text + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // Only type, mode and the timestamp are saved; the text and the
                            // checkbox state are not. apply writes to disk in the background. A
                            // timestamp above zero is what makes onResume show the last action
                            // instead of "idle".
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulated work: wait 200-599 ms, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt is swallowed, which only shortens the wait; the
                                    // reset below is still posted.
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                    }
                                    // Each click starts its own thread. With several quick clicks,
                                    // the first thread to finish hides the progress view and
                                    // resets the text while the later delays are still running.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AppChartModuleActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception inside the handler is logged as a warning with its
                            // message only, and the click then has no further effect.
                            Log.w("AppChartModuleActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Setup retry button
        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only syncHelpBrowserCache and sets the status text. It
                            // does not touch the progress view or the saved preferences.
                            syncHelpBrowserCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppChartModuleActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Activity requires super.onResume to be called before the screen's own work.
        super.onResume();

        // Show the last saved action, or "idle" if none was recorded
        try {
            // The helper runs again on every return to the foreground, not just on the first
            // launch.
            startGuidePayData();
            SharedPreferences sp = getSharedPreferences("AppChartModuleActivity", MODE_PRIVATE);
            // The defaults of 0 and "" apply until the action button has been used once. After
            // that the values persist across launches because they live in SharedPreferences.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again here because onResume keeps no fields and cannot
            // use the locals from onCreate.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // This replaces the scene text set in onCreate, because onResume runs after it. A
                // saved type of gamma with mode B shows as "last=<timestamp> type=gamma mode=B".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // A failure here is only logged, and the status text keeps whatever it showed before.
            Log.w("AppChartModuleActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
