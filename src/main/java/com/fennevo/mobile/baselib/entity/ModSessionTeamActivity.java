/*
 * Shows a session screen built from a layout and widgets found by name at run time, so any of them
 * may be missing and each view is checked for null before use. onCreate first runs ten private
 * helpers in a fixed order; each creates its own local objects, inits them, then makes a fixed run
 * of calls. Clicking the action button gathers the field, checkbox, spinner and radio values,
 * re-runs one of two helpers and saves type, mode and time under this activity's own preferences
 * name. A worker thread waits a short random time and posts a reset of the status and progress
 * views back to the main thread, and onResume shows the saved values.
 */
package com.fennevo.mobile.baselib.entity;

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

/**
 * Keeps no fields; everything the listeners need is captured from final locals of onCreate.
 */
public class ModSessionTeamActivity extends Activity {
    /**
     * Called from onCreate, from every onResume and from an action click with the checkbox ticked,
     * so it runs at least twice as the screen opens. New objects are made and inited on each call.
     */
    private void prepareStatusSystemEntity() {
        ExtMediaData extMediaData0 = new ExtMediaData();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        extMediaData0.init();
        vipWidgetData0.init();
        extMediaData0.runUserLoop();
        extMediaData0.runStyleChain();
        extMediaData0.runFeedbackChain();
        extMediaData0.pauseFiveTicks();
        vipWidgetData0.settingSync();
        vipWidgetData0.messageTick();
        vipWidgetData0.primeBuffers();
        vipWidgetData0.pauseAll();
    }

    /**
     * Called at launch, on an action click with the checkbox clear or missing, and on each retry
     * click.
     */
    private void buildSqlFileInfo() {
        BaseVideoEntity baseVideoEntity0 = new BaseVideoEntity();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        baseVideoEntity0.init();
        vipWidgetData0.init();
        baseVideoEntity0.syncVipCoreState();
        baseVideoEntity0.playVideoQueue();
        baseVideoEntity0.idleTickH();
        baseVideoEntity0.flushVideoQueue();
        vipWidgetData0.dispatchAuth();
        vipWidgetData0.privacySync();
        vipWidgetData0.cameraVideoSync();
    }

    /**
     * Nothing returned by these calls is kept; the helper only runs them in this order after both
     * inits.
     */
    private void refreshCoreModelDetail() {
        CoreSqlData coreSqlData0 = new CoreSqlData();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        coreSqlData0.init();
        vipWidgetData0.init();
        coreSqlData0.spinThreeB();
        coreSqlData0.spinFourA();
        coreSqlData0.runAppChainA();
        coreSqlData0.runVideoChain();
        coreSqlData0.spinTwoB();
        coreSqlData0.runHelperFaChain();
        vipWidgetData0.mediaStep();
        vipWidgetData0.helperDispatch();
        vipWidgetData0.scoreSync();
        vipWidgetData0.loginEntitySync();
    }

    private void setupStatusSortInfo() {
        XmPayEntity xmPayEntity0 = new XmPayEntity();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        xmPayEntity0.init();
        vipWidgetData0.init();
        xmPayEntity0.syncProTools();
        xmPayEntity0.syncSensors();
        xmPayEntity0.flushPayments();
        xmPayEntity0.retryPendingOrders();
        vipWidgetData0.toolsCameraSync();
        vipWidgetData0.processProTools();
        vipWidgetData0.toolsEntityStep();
    }

    private void processLoginSensorList() {
        CoreToolsData coreToolsData0 = new CoreToolsData();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        coreToolsData0.init();
        vipWidgetData0.init();
        coreToolsData0.sendMessageChain();
        coreToolsData0.applyFontChain();
        coreToolsData0.chainLoginSync();
        vipWidgetData0.primeBuffers();
        vipWidgetData0.toolsCameraSync();
    }

    private void createBaseDeviceStatus() {
        GenSettingEntity genSettingEntity0 = new GenSettingEntity();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        genSettingEntity0.init();
        vipWidgetData0.init();
        genSettingEntity0.chainBaseSpin();
        genSettingEntity0.recurseFive();
        genSettingEntity0.chainEditSpin();
        genSettingEntity0.applySettings();
        vipWidgetData0.statusSync();
        vipWidgetData0.clearBuffers();
        vipWidgetData0.fetchToolsData();
        vipWidgetData0.cameraSync();
    }

    private void fetchApiSplashInfo() {
        CoreHelperData coreHelperData0 = new CoreHelperData();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        coreHelperData0.init();
        vipWidgetData0.init();
        coreHelperData0.relayQuarry();
        coreHelperData0.relayCadence();
        coreHelperData0.relayPapa();
        vipWidgetData0.fetchToolsData();
        vipWidgetData0.settingSync();
        vipWidgetData0.updateAuxSql();
    }

    private void initUserDbList() {
        GenColorEntity genColorEntity0 = new GenColorEntity();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        genColorEntity0.init();
        vipWidgetData0.init();
        genColorEntity0.warmBuffers();
        genColorEntity0.refreshLayout();
        genColorEntity0.dispatchEvents();
        vipWidgetData0.settingSync();
        vipWidgetData0.updateAuxSql();
    }

    private void loadSqlGraphConfig() {
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        ProToolsEntity proToolsEntity0 = new ProToolsEntity();
        vipWidgetData0.init();
        proToolsEntity0.init();
        vipWidgetData0.playerSync();
        vipWidgetData0.processProTools();
        vipWidgetData0.sendFileData();
        vipWidgetData0.statusSync();
        vipWidgetData0.loginEntitySync();
        proToolsEntity0.runVipToolsPass();
        proToolsEntity0.runMapPass();
        proToolsEntity0.runGraphPass();
    }

    private void updateViewEditDetail() {
        BaseAppData baseAppData0 = new BaseAppData();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        baseAppData0.init();
        vipWidgetData0.init();
        baseAppData0.flushPlayerCycle();
        baseAppData0.syncLoginBatch();
        baseAppData0.flushCoreCycle();
        baseAppData0.pauseThreeTicks();
        baseAppData0.syncLoginCache();
        vipWidgetData0.sendFileData();
        vipWidgetData0.videoDataSync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing layout gives id 0, so no content view is set and every findViewById below
        // returns null; the null checks then leave the screen empty but running.
        int layoutId = getResources().getIdentifier("mod_activity_session_team", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModSessionTeamActivity", "Layout not found: mod_activity_session_team");
        }

        // The "scene" extra is optional; when absent it is logged and shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModSessionTeamActivity", "ModSessionTeamActivity created, scene=" + (scene != null ? scene : "default"));
	// The ten helpers run once each, in this order and on the main thread, before any widget is
	// looked up.
	prepareStatusSystemEntity();
        buildSqlFileInfo();
        refreshCoreModelDetail();
        setupStatusSortInfo();
        processLoginSensorList();
        createBaseDeviceStatus();
        fetchApiSplashInfo();
        initUserDbList();
        loadSqlGraphConfig();
        updateViewEditDetail();

        // Names that are not packaged resolve to 0; each use below checks for 0 before calling
        // findViewById.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Used only as values to compare with the radio group's checked id, never to look up
        // views.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast expects the named view to be of this widget type; a mismatch would throw from
        // onCreate, which has no try block here.
        final TextView status = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText input = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox enable = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner typeSpinner = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup radioGroup = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        // Lets the worker thread queue view changes on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name matches this activity, so these saved values do not mix with the other
        // activity's; onResume reads them from the same file.
        final SharedPreferences prefs = getSharedPreferences("ModSessionTeamActivity", MODE_PRIVATE);

        if (status != null) {
            // Replaced almost at once on launch, since onResume follows onCreate and writes the
            // saved summary or "idle".
            status.setText(scene == null ? "default" : scene);
        }

        if (typeSpinner != null) {
            // Fixed choices; the selected one is saved as last_type, or "none" when the spinner is
            // missing or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = input != null ? input.getText().toString() : "";
                            // A missing checkbox counts as unchecked, and a missing input field as
                            // empty text.
                            boolean isChecked = enable != null && enable.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // -1 means no button is checked or there is no group; it never equals
                            // an id from getIdentifier, so mode stays "none". Example: rb_a
                            // checked gives mode "A".
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == idRbA) mode = "A";
                            else if (checkedId == idRbB) mode = "B";

                            // Ticked runs prepareStatusSystemEntity, otherwise buildSqlFileInfo,
                            // which retry also calls.
                            if (isChecked) {
                                ModSessionTeamActivity.this.prepareStatusSystemEntity();
                            } else {
                                ModSessionTeamActivity.this.buildSqlFileInfo();
                            }

                            if (status != null) {
                                // Example: empty input, unticked, "gamma" and no radio choice
                                // shows "Action:  enable=false type=gamma mode=none".
                                status.setText("Action: " + text + " enable=" + isChecked + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // Saved asynchronously by apply; the input text is shown but never
                            // saved, and the timestamp is what makes onResume show a summary
                            // instead of "idle".
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // A new thread per click, so several clicks in a row leave several
                            // threads running, and the earliest to wake resets the views.
                            Thread busyThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 200 plus a whole number from 0 to 399, giving a delay of
                                        // 200 to 599 ms.
                                        int time = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(time);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Reached whether or not the sleep was interrupted; the post
                                    // puts the view changes back on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) status.setText("ModSessionTeamActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                            busyThread.start();
                        } catch (Exception e) {
                            // Errors inside the click are only logged; the remaining steps of that
                            // click do not run.
                            Log.w("ModSessionTeamActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View retry = findViewById(idBtnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns buildSqlFileInfo and shows "Retry"; progress and saved
                            // values stay as they were.
                            ModSessionTeamActivity.this.buildSqlFileInfo();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModSessionTeamActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Also runs on the first resume, right after onCreate.
            ModSessionTeamActivity.this.prepareStatusSystemEntity();
            SharedPreferences prefs = getSharedPreferences("ModSessionTeamActivity", MODE_PRIVATE);
            // A timestamp of 0, including when none was saved, shows "idle"; otherwise
            // "last=<millis> type=alpha mode=B", for example.
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Resolved again here since onCreate did not keep the view in a field.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (status != null) {
                status.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModSessionTeamActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
