/*
 * Shows a screen whose layout and widgets are looked up by resource name, then runs a fixed series
 * of helper routines on fresh data objects from the same package. onCreate runs all eight routines
 * once, wires an action button and a retry button, and fills a spinner. The action button picks a
 * routine from the checkbox, shows a summary, saves type, mode and a timestamp to private
 * SharedPreferences, and resets the status after a short background delay. onResume, which the
 * platform calls after onCreate, runs one routine again and shows the last saved action from the
 * same preferences file.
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

public class CoreWebTextActivity extends Activity {

    /**
     * Each routine below builds two new local objects, calls init on both before any other method,
     * then makes a fixed call sequence. Nothing is kept in fields, so every call starts from new
     * instances.
     */
    private void applyPluginModelInfo() {
		ExtDbEntity extDbEntity = new ExtDbEntity();
		ExtMainData extMainData = new ExtMainData();
		extDbEntity.init();
		extMainData.init();
		extDbEntity.runMatchSync();
		extDbEntity.idleSingle();
		extDbEntity.idleMinor();
		extMainData.idleMainD();
		extMainData.recursiveGroupMain();
		extMainData.runChartMain();
    }

    private void bindReportHomeEntity() {
		ExtReportData extReportData = new ExtReportData();
		ExtMainData extMainData = new ExtMainData();
		extReportData.init();
		extMainData.init();
		extReportData.prepareReportCache();
		extReportData.flushReportBuffers();
		extReportData.mergeReportRows();
		extReportData.pruneReportRows();
		extReportData.syncReportTotals();
		extReportData.refreshReportDigest();
		extMainData.refreshUtilsCache();
		extMainData.refreshUserMain();
    }

    private void createReportViewData() {
		XmHomeData xmHomeData = new XmHomeData();
		ExtMainData extMainData = new ExtMainData();
		xmHomeData.init();
		extMainData.init();
		xmHomeData.reloadSettings();
		xmHomeData.scheduleTasks();
		xmHomeData.primeLocations();
		xmHomeData.syncPreferences();
		xmHomeData.awaitSignal();
		xmHomeData.archiveBatches();
		extMainData.idleMainD();
		extMainData.refreshMainSummary();
		extMainData.refreshUtilsMain();
    }

    private void fetchPrivacyMediaInfo() {
		AuxUtilsEntity auxUtilsEntity = new AuxUtilsEntity();
		ExtMainData extMainData = new ExtMainData();
		auxUtilsEntity.init();
		extMainData.init();
		auxUtilsEntity.syncUserProfile();
		auxUtilsEntity.noopWarmup();
		auxUtilsEntity.flushDbEntity();
		auxUtilsEntity.syncCoreChain();
		extMainData.refreshLocationMain();
		extMainData.refreshUtilsCache();
		extMainData.idleMainD();
    }

    private void initChartListCache() {
		ExtDbEntity extDbEntity = new ExtDbEntity();
		ExtMainData extMainData = new ExtMainData();
		extDbEntity.init();
		extMainData.init();
		extDbEntity.runDoubleSync();
		extDbEntity.idleMinor();
		extDbEntity.runLogSync();
		extMainData.idleProfileMain();
		extMainData.refreshGridCache();
    }

    private void setupClientAuthStatus() {
		GenModuleData genModuleData = new GenModuleData();
		ExtMainData extMainData = new ExtMainData();
		genModuleData.init();
		extMainData.init();
		genModuleData.spinTwoTimesF();
		genModuleData.spinThreeTimesE();
		genModuleData.runModMatchChainB();
		genModuleData.runLocationStep();
		extMainData.refreshDbMain();
		extMainData.refreshJsonMain();
    }

    private void setupGridSqlStatus() {
		BaseChartData baseChartData = new BaseChartData();
		ExtMainData extMainData = new ExtMainData();
		baseChartData.init();
		extMainData.init();
		baseChartData.syncChartModule();
		baseChartData.syncChartSessionTwice();
		baseChartData.idleChart5();
		baseChartData.syncMatchChart();
		baseChartData.syncChartLocationIc();
		baseChartData.idleChart2();
		extMainData.refreshMainSummary();
		extMainData.idleMainD();
    }

    private void updateLogModelCache() {
		AppColorEntity appColorEntity = new AppColorEntity();
		ExtMainData extMainData = new ExtMainData();
		appColorEntity.init();
		extMainData.init();
		appColorEntity.finalizeChartRender();
		appColorEntity.syncRemoteState();
		appColorEntity.rebuildTileGrid();
		appColorEntity.dropCacheEntries();
		extMainData.refreshUtilsMain();
		extMainData.runChartMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name exists, so the layout is set only
        // when found. Otherwise the error is logged and the app's own views are absent, so the ID
        // lookups below give 0 or null.
        int layoutId = getResources().getIdentifier("core_activity_web_text", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreWebTextActivity", "Layout not found: core_activity_web_text");
        }

        String scene = null;
        // The "scene" extra is optional; when it is absent, scene stays null and both the log and
        // the status text fall back to "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("CoreWebTextActivity", "CoreWebTextActivity created, scene=" + (scene!=null?scene:"default"));
        // The eight routines run in this fixed order on every creation, before any view is looked
        // up, so they run even when the layout is missing.
        applyPluginModelInfo();
        setupClientAuthStatus();
        bindReportHomeEntity();
        initChartListCache();
        updateLogModelCache();
        setupGridSqlStatus();
        createReportViewData();
        fetchPrivacyMediaInfo();

        // IDs are resolved by name at run time; a missing name gives 0, which the checks below
        // treat as an absent widget.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its ID is 0. The final locals let the click listeners below read
        // them.
        final TextView status = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText input = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox enable = (idEnable != 0) ? (CheckBox) findViewById(idEnable) : null;
        final Spinner spinner = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup radios = (idRadio != 0) ? (RadioGroup) findViewById(idRadio) : null;

        // The Handler is bound to the main looper so the worker thread below can hand view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same preferences file name, so values saved by the action button show
        // up there.
        final SharedPreferences prefs = getSharedPreferences("CoreWebTextActivity", Context.MODE_PRIVATE);
        // onResume follows onCreate and replaces this text with either the last saved action or
        // "idle".
        if (status != null) status.setText(scene != null ? scene : "default");

        if (spinner != null) {
            // Three fixed choices. With an adapter set, the spinner starts on the first one,
            // "alpha", so the "none" type in the click handler comes from a missing spinner.
            String[] values = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets give neutral defaults: empty text, flag false, type
                            // "none", and checked -1.
                            String text = input != null ? input.getText().toString() : "";
                            boolean flag = enable != null && enable.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            int checked = radios != null ? radios.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // yields "none". Without a group, checked is -1 too.
                            String mode = (checked == idRadioA) ? "A" : (checked == idRadioB) ? "B" : "none";

                            // A checked box runs applyPluginModelInfo; an unchecked or missing box
                            // runs setupClientAuthStatus.
                            if (flag) applyPluginModelInfo();
                            else setupClientAuthStatus();

                            // Example: text "hi", box checked, "beta" selected and rb_b checked
                            // give "Action: hi enable=true type=beta mode=B".
                            if (status != null) status.setText("Action: " + text + " enable=" + flag + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply writes in the background. onResume uses this millisecond
                            // timestamp to tell a past action from none.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random()*400 lies in [0, 400) and the cast truncates,
                                    // so the delay is 200 to 599 ms. An interrupt only cuts the
                                    // wait short.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // This runnable runs on the new worker thread, so the views
                                    // are only touched through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (status != null) status.setText("CoreWebTextActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the routine, the views or the preferences is
                            // logged and swallowed. The screen stays as it was when the failure
                            // happened.
                            Log.w("CoreWebTextActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View r = findViewById(idRetry);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Retry runs setupClientAuthStatus whatever the checkbox says, and only
                        // then sets "Retry". A failure skips the text and is logged.
                        try { setupClientAuthStatus(); if (status != null) status.setText("Retry"); } catch (Exception e) { Log.w("CoreWebTextActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Because onResume follows onCreate, a fresh launch runs applyPluginModelInfo twice.
            applyPluginModelInfo();
            SharedPreferences p = getSharedPreferences("CoreWebTextActivity", Context.MODE_PRIVATE);
            // 0L marks "no saved action", since the action button stores currentTimeMillis, which
            // is positive.
            long lastTs = p.getLong("last_action_ts", 0L);
            String lastType = p.getString("last_type", "");
            String lastMode = p.getString("last_mode", "");
            // The view is looked up again because onCreate keeps it only in a local variable.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            // Example: after an action saved type "gamma" and mode "A", the status reads
            // "last=<timestamp> type=gamma mode=A"; with no saved action it reads "idle".
            if (tv != null) tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) {
            Log.w("CoreWebTextActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
