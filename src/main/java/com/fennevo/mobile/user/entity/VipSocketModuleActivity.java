/*
 * Shows a screen whose layout and views are looked up by resource name at run time, runs a fixed
 * set of setup helpers, and wires an action button and a retry button. Each helper builds fresh
 * entity objects, calls init on them, then calls a fixed sequence of their methods, all on the
 * main thread. The action button reads the input, check box, spinner and radio group, and saves
 * the last type, mode and time to SharedPreferences. It also shows a progress view, which a
 * background thread hides after a short delay. onResume reads the saved values back into the
 * status text.
 */
package com.fennevo.mobile.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class VipSocketModuleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name. The screen then gets no content
        // view and later view lookups find nothing; the activity only logs this and carries on.
        int layoutResId = getResources().getIdentifier("vip_activity_socket_module", "layout", getPackageName());
        if (layoutResId != 0) setContentView(layoutResId); else android.util.Log.e("VipSocketModuleActivity", "Layout not found: vip_activity_socket_module");

        // The scene extra is only shown and logged. A missing intent or extra gives null, which is
        // displayed as default.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("VipSocketModuleActivity", "VipSocketModuleActivity created, scene=" + (scene != null ? scene : "default"));

        // All fourteen setup helpers run here in this fixed order, synchronously on the main
        // thread and outside any try block. An exception from any of them ends onCreate before the
        // buttons are wired.
        setupSettingWebConfig();
        bindCacheModelList();
        processHtmlGraphData();
        startSocketStyleList();
        initPluginModuleStatus();
        attachEntitySystemDetail();
        renderAppHomeCache();
        syncAppPayStatus();
        setupAppSearchEntity();
        renderScoreStyleData();
        processAboutFeedbackEntity();
        fetchMessageUtilsStatus();
        applyHelpMainList();
        setupMapWidgetCache();

        // Each id is 0 when its name is missing from the resources. The matching view is then left
        // null, and every later use checks for null first.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // A handler on the main looper lets the background thread below hand its view updates back
        // to the UI thread, where Android requires them to run.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preference file name is opened in onResume, so the keys written by the action
        // button are read back there.
        final SharedPreferences sp = getSharedPreferences("VipSocketModuleActivity", MODE_PRIVATE);

        // On first start this text does not last: onResume runs right after onCreate and replaces
        // it with idle or the saved summary.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // The spinner choices are fixed. With no selection, the click handler uses none as the
        // type.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to empty input, unchecked and type none, so
                            // the handler still runs with a partial layout.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // gives mode "none". With no group, checkedId is -1 too, which matches
                            // no radioAId, even when rb_a is not found.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = checkedId == radioAId ? "A" : (checkedId == radioBId ? "B" : "none");

                            // The check box picks which helper reruns, synchronously and before
                            // the status text changes. Checked reruns setupSettingWebConfig;
                            // unchecked reruns bindCacheModelList.
                            if (enabled) setupSettingWebConfig(); else bindCacheModelList();

                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // Saves the type, mode and click time with apply, which writes in the
                            // background. onResume shows these values and uses a time above 0 to
                            // tell a past click from none.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The thread sleeps 200 ms plus a random 0 to 399 ms, so 200 to 599 ms
                            // in all. It then posts the status reset and the hiding of the
                            // progress view to the main thread. An interrupt only cuts the sleep
                            // short.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) { }
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("VipSocketModuleActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged with its message and dropped.
                            // Steps done before it, such as showing the progress view or the
                            // helper rerun, stay in effect.
                            android.util.Log.w("VipSocketModuleActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns bindCacheModelList, whatever the check box says,
                            // then sets the status to Retry.
                            bindCacheModelList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) { android.util.Log.w("VipSocketModuleActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so
        // setupSettingWebConfig runs twice on first start. Any exception is logged and the rest of
        // the method is skipped.
        try {
            setupSettingWebConfig();
            SharedPreferences sp = getSharedPreferences("VipSocketModuleActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings mean no click has been saved yet. For example,
            // last=0 shows idle, while a saved click of beta in mode A shows last=<millis>
            // type=beta mode=A.
            long last = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            android.util.Log.w("VipSocketModuleActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Calls init on both objects before anything else, as every helper here does, then runs the
     * three video steps followed by the four order steps.
     */
    private void applyHelpMainList() {
        VipVideoEntity v = new VipVideoEntity();
        ModOrderData d = new ModOrderData();
        v.init(); d.init();
        v.loadVideoList(); v.syncVideoState(); v.refreshVideoCache(); d.pauseThreeSecond(); d.refreshGenListZa(); d.refreshVipModule(); d.syncVipPluginTwice();
    }

    /**
     * Steps the SQL object through prepare, load, table sync, index refresh and cache flush in
     * that order, then makes the two order calls.
     */
    private void attachEntitySystemDetail() {
        CoreSqlData sql = new CoreSqlData();
        ModOrderData order = new ModOrderData();
        sql.init(); order.init();
        sql.prepareSqlState(); sql.loadSqlRecords(); sql.syncSqlTables(); sql.refreshSqlIndex(); sql.flushSqlCache(); order.refreshCoreCache(); order.pauseFourFinal();
    }

    /**
     * Also runs from the action button when the box is unchecked and from the retry button, each
     * time with new objects.
     */
    private void bindCacheModelList() {
        ModChartEntity chart = new ModChartEntity();
        ModOrderData order = new ModOrderData();
        chart.init(); order.init();
        chart.recurseLayout(); chart.syncTwiceDevices(); chart.loopFive(); chart.commonSyncTwice(); chart.imageSyncTwice(); chart.reloadSettingsTwice();
        order.pauseThreeSecond(); order.syncVipImageTwice(); order.syncExtComponent();
    }

    private void fetchMessageUtilsStatus() {
        AuxImageEntity img = new AuxImageEntity();
        ModOrderData order = new ModOrderData();
        img.init(); order.init();
        img.resetSettingData(); img.loadOrderData(); img.loadServerInfo(); img.refreshImageState(); order.refreshCoreSql(); order.refreshExtComponent(); order.pauseOneAlt(); order.pauseFourFinal();
    }

    private void initPluginModuleStatus() {
        AuxSettingData media = new AuxSettingData();
        ModOrderData order = new ModOrderData();
        media.init(); order.init();
        // The six settings calls all run before the order object's API sync and pause.
        media.waitLoop(); media.reloadProfile(); media.loadVipProfile(); media.refreshHome(); media.loadComponentWeb(); media.loadImages(); order.syncApiEntityTwice(); order.pauseTwo();
    }

    private void processAboutFeedbackEntity() {
        ModSplashEntity splash = new ModSplashEntity();
        ModOrderData order = new ModOrderData();
        splash.init(); order.init();
        splash.refreshExtChat(); splash.loadSplashConfig(); splash.syncModOrder(); order.refreshCoreSqlEm(); order.idleCycleOne(); order.refreshAuxCommon();
    }

    private void processHtmlGraphData() {
        AppApiEntity api = new AppApiEntity();
        ModOrderData order = new ModOrderData();
        api.init(); order.init();
        api.runContactPair(); api.runOrderChain(); api.runWebChain(); api.runImageLocation(); order.refreshCoreSql(); order.pauseFourFinal(); order.syncCoreContactTwice();
    }

    /**
     * The only helper that uses VipSplashData. Its runComponentStage call and the two component
     * passes inside runChatSync each go through runExtSplashStage. This one helper therefore sets
     * off three full image and chart chains in that class.
     */
    private void renderAppHomeCache() {
        VipSplashData splash = new VipSplashData();
        ModOrderData order = new ModOrderData();
        splash.init(); order.init();
        splash.waitStage(); splash.runApiLoad(); splash.runComponentStage(); splash.runCoreStage(); splash.idleStage(); splash.runChatSync(); order.refreshCoreFont(); order.idleCycleFour();
    }

    private void renderScoreStyleData() {
        AppApiEntity api = new AppApiEntity();
        ModOrderData order = new ModOrderData();
        api.init(); order.init();
        api.loopThreeTimes(); api.runWebChain(); api.runSplashPair(); api.runCoreOnce(); api.loopTwice(); order.refreshCoreSqlEm(); order.syncVipVideoTwice(); order.pauseThree(); order.refreshBaseDevice();
    }

    private void setupAppSearchEntity() {
        ExtComponentData component = new ExtComponentData();
        ModOrderData order = new ModOrderData();
        component.init(); order.init();
        component.refreshInfo(); component.refreshDevice(); component.loadImageComponent(); component.refreshOrdersLayout(); component.loadWeb(); component.refreshModulesApi(); order.pauseFourSecond(); order.syncExtComponent();
    }

    private void setupMapWidgetCache() {
        CoreDbData db = new CoreDbData();
        ModOrderData order = new ModOrderData();
        db.init(); order.init();
        db.syncGenInfo(); db.syncChartData(); db.syncExtChat(); order.refreshAuxCommon(); order.idleCycleThree();
    }

    /**
     * Runs from onCreate, from onResume and from the action button when the box is checked. Each
     * run builds new objects, so nothing is kept between runs.
     */
    private void setupSettingWebConfig() {
        AppApiEntity api = new AppApiEntity();
        ModOrderData order = new ModOrderData();
        api.init(); order.init();
        api.runLocationPair(); api.runCoreOnce(); api.loopOnce(); api.runMainPair(); api.runDbLogin(); api.runLayoutPair(); order.refreshCoreFont(); order.syncGenListTwice(); order.refreshGenListZa();
    }

    private void startSocketStyleList() {
        CoreLayoutData layout = new CoreLayoutData();
        ModOrderData order = new ModOrderData();
        layout.init(); order.init();
        // The layout syncs and the idle step all run before the splash state sync, which comes
        // last among the layout calls.
        layout.syncSqlLayout(); layout.syncProLayout(); layout.idleFive(); layout.syncSplashState(); order.refreshBaseDevice(); order.refreshCoreSqlEm();
    }

    private void syncAppPayStatus() {
        XmExtensionEntity xm = new XmExtensionEntity();
        ModOrderData order = new ModOrderData();
        xm.init(); order.init();
        xm.runPluginChain(); xm.relayCoreMain(); xm.chainBarsCheck(); xm.relayExtMessage(); order.refreshCoreCache(); order.syncVipVideoTwice();
    }
}
