/*
 * Screen that finds its layout and widgets by resource name at run time, so any of them may be
 * absent without a crash. onCreate reads an optional "scene" extra and runs twelve entity-setup
 * routines in a fixed order. It then wires an action button and a retry button. The action button
 * reads the input widgets, writes type, mode and a timestamp to a private preferences file, and
 * shows a progress view. A background thread waits and then posts the reset back to the main
 * thread. onResume reads the same preferences file back to fill the status line.
 */
package com.fennevo.mobile1.app.entity;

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

public class AppMessageBaseActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, every later findViewById returns null, and the null checks below skip all widget
        // work.
        int layoutId = getResources().getIdentifier("app_activity_message_base", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppMessageBaseActivity", "Layout not found: " + "app_activity_message_base");
        }

        // Stays null without an intent or without the extra, and the log and status text then show
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppMessageBaseActivity", "AppMessageBaseActivity created, scene=" + (scene != null ? scene : "default"));

        // These twelve routines run synchronously on the main thread before any listener is
        // attached. Unlike the click handlers they sit in no try block, so an exception thrown by
        // one ends onCreate.
        attachLoginMatchDetail();
        syncLogProfileInfo();
        applyLogPlayerCache();
        startMapLayoutList();
        createLoginClientConfig();
        startDbSessionEntity();
        fetchCacheReportList();
        startSplashThemeEntity();
        updateGridSessionCache();
        bindConfigSearchList();
        createTextMediaDetail();
        buildSearchDbConfig();
        // A result of 0 marks a missing id. rbAId and rbBId are never looked up as views; they
        // only serve as values to compare with the group's checked id.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView capturedStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View capturedProgress = progressId != 0 ? findViewById(progressId) : null;
        final EditText capturedInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox capturedCheck = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner capturedSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup capturedGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same private file that onResume reads, so a click's saved values show up on the next
        // resume.
        final SharedPreferences prefs = getSharedPreferences("AppMessageBaseActivity", MODE_PRIVATE);
        if (capturedStatus != null) {
            capturedStatus.setText(scene != null ? scene : "default");
        }
        if (capturedSpinner != null) {
            // The three fixed labels are what getSelectedItem returns later, and that label is
            // saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" }
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            capturedSpinner.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "", false, "none" and -1. The status
                            // line and the saved preferences therefore always get a value.
                            String input = capturedInput != null ? capturedInput.getText().toString() : "";
                            boolean enabled = capturedCheck != null && capturedCheck.isChecked();
                            String type = capturedSpinner != null && capturedSpinner.getSelectedItem() != null
                                    ? capturedSpinner.getSelectedItem().toString()
                                    : "none";
                            int selectedId = capturedGroup != null ? capturedGroup.getCheckedRadioButtonId() : -1;
                            // Example: if the group reports the id of rb_b, mode is "B". With no
                            // group the id is -1, and with nothing checked it matches neither
                            // button, so mode is "none".
                            String mode = selectedId == rbAId ? "A" : selectedId == rbBId ? "B" : "none";
                            // The checkbox chooses which setup routine reruns. Each routine builds
                            // new entity objects, so a rerun does not reuse the ones from
                            // onCreate.
                            if (enabled) {
                                attachLoginMatchDetail();
                            } else {
                                syncLogProfileInfo();
                            }
                            if (capturedStatus != null) {
                                capturedStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (capturedProgress != null) {
                                capturedProgress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without waiting for it. last_action_ts
                            // becomes greater than 0 here, which onResume uses to tell a saved
                            // action from "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms: Math.random() is below 1, so the
                                        // product is below 400 and the int cast gives 0 to 399. An
                                        // interrupt only cuts the wait short, and the reset below
                                        // is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are touched only on the main thread, so the worker
                                    // posts the status reset and the hiding of the progress view
                                    // through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (capturedStatus != null) {
                                                capturedStatus.setText("AppMessageBaseActivity ready");
                                            }
                                            if (capturedProgress != null) {
                                                capturedProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the handler is logged. Steps that already ran, such
                            // as a visible progress view or a saved preference, are not undone.
                            Log.w("AppMessageBaseActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                // Retry always runs syncLogProfileInfo, whatever the checkbox state, and only
                // replaces the status text.
                final TextView status = capturedStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncLogProfileInfo();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AppMessageBaseActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate on first launch. attachLoginMatchDetail therefore runs
        // twice at startup, and the scene text set in onCreate is replaced here.
        try {
            attachLoginMatchDetail();
            SharedPreferences prefs = getSharedPreferences("AppMessageBaseActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id is looked up again because the views captured in onCreate are locals of that
            // method.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (status != null) {
                // Example: before any action click the stored timestamp defaults to 0, so the
                // status reads "idle". After a click it shows the saved millisecond timestamp,
                // type and mode.
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("AppMessageBaseActivity", "onResume action failed: " + ex.getMessage());
        }
}

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked.
     * Like every setup routine here, it calls init on both new objects before any of their other
     * methods.
     */
    private void attachLoginMatchDetail() {
        VipAudioEntity vipAudioEntity = new VipAudioEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAudioEntity.init();
        coreTokenEntity.init();
        vipAudioEntity.imageStepOnce();
        vipAudioEntity.payGraphStep();
        vipAudioEntity.idleLoopB();
        vipAudioEntity.reportStepAlt();
        vipAudioEntity.xmlStepLate();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainSystemSync();
        coreTokenEntity.noOpPulse();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button, each time on new objects.
     */
    private void syncLogProfileInfo() {
        GenDbEntity genDbEntity = new GenDbEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genDbEntity.init();
        coreTokenEntity.init();
        genDbEntity.reportDetailCache();
        genDbEntity.refreshDetailAndMain();
        genDbEntity.chartDetailRound();
        genDbEntity.applyXmlQuery();
        genDbEntity.flushLogBuffer();
        genDbEntity.mainAudioRound();
        coreTokenEntity.chainSearchFetch();
        coreTokenEntity.chainSearchLog();
        coreTokenEntity.chainDbSync();
        coreTokenEntity.chainImageCheck();
    }

    /**
     * Runs only once, from onCreate. The objects are locals and are dropped when the method
     * returns.
     */
    private void applyLogPlayerCache() {
        VipResultEntity vipResultEntity = new VipResultEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipResultEntity.init();
        coreTokenEntity.init();
        vipResultEntity.syncXmlTwice();
        vipResultEntity.startAudioSync();
        vipResultEntity.idleLoopFive();
        vipResultEntity.auxSync();
        vipResultEntity.auxAppSync();
        coreTokenEntity.chainReportSend();
        coreTokenEntity.chainSearchFetch();
    }

    private void startMapLayoutList() {
        VipResultEntity vipResultEntity = new VipResultEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipResultEntity.init();
        coreTokenEntity.init();
        vipResultEntity.openLayoutMap();
        vipResultEntity.auxSync();
        vipResultEntity.cacheAdapterSync();
        vipResultEntity.cacheChain();
        vipResultEntity.syncAdapterChain();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainSearchFetch();
        coreTokenEntity.chainXmlMerge();
        coreTokenEntity.noOpPulse();
    }

    private void createLoginClientConfig() {
        GenXmlEntity genXmlEntity = new GenXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genXmlEntity.init();
        coreTokenEntity.init();
        genXmlEntity.fetchVipXml();
        genXmlEntity.readAuxXml();
        genXmlEntity.spinReportLoop();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainAppBind();
    }

    private void startDbSessionEntity() {
        GenXmlEntity genXmlEntity = new GenXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genXmlEntity.init();
        coreTokenEntity.init();
        genXmlEntity.verifyCoreToken();
        genXmlEntity.refreshGridView();
        genXmlEntity.tickPaymentQueue();
        genXmlEntity.fetchVipXml();
        genXmlEntity.streamAudioBatch();
        genXmlEntity.startScoreTimer();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainAdapterBind();
    }

    /**
     * Runs three VipAdapterData cycles in the fixed order ten, sixteen, two, then three
     * CoreTokenEntity calls.
     */
    private void fetchCacheReportList() {
        VipAdapterData vipAdapterData = new VipAdapterData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAdapterData.init();
        coreTokenEntity.init();
        vipAdapterData.runCycleTen();
        vipAdapterData.runCycleSixteen();
        vipAdapterData.runCycleTwo();
        coreTokenEntity.chainReportPair();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainImageCheck();
    }

    private void startSplashThemeEntity() {
        VipAudioEntity vipAudioEntity = new VipAudioEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAudioEntity.init();
        coreTokenEntity.init();
        vipAudioEntity.payStepOnce();
        vipAudioEntity.cacheStepOnce();
        vipAudioEntity.prepareXmlSync();
        vipAudioEntity.xmlStepTwice();
        vipAudioEntity.xmlPrepareStep();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainGridRefresh();
    }

    private void updateGridSessionCache() {
        VipAudioEntity vipAudioEntity = new VipAudioEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAudioEntity.init();
        coreTokenEntity.init();
        vipAudioEntity.imageStepOnce();
        vipAudioEntity.reportStepTwice();
        vipAudioEntity.auxImageStep();
        vipAudioEntity.payGraphStep();
        vipAudioEntity.xmlStepTwice();
        vipAudioEntity.imageStepTwice();
        coreTokenEntity.chainReportSend();
        coreTokenEntity.chainXmlMerge();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainDbSync();
    }

    private void bindConfigSearchList() {
        GenDbEntity genDbEntity = new GenDbEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genDbEntity.init();
        coreTokenEntity.init();
        genDbEntity.checkAppData();
        genDbEntity.syncAppPair();
        genDbEntity.waitForXml();
        coreTokenEntity.chainSystemCheck();
        coreTokenEntity.chainDbSync();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainSystemSync();
    }

    private void createTextMediaDetail() {
        VipAdapterData vipAdapterData = new VipAdapterData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAdapterData.init();
        coreTokenEntity.init();
        vipAdapterData.runCycleThirteen();
        vipAdapterData.runCycleSeventeen();
        vipAdapterData.releaseTextCache();
        coreTokenEntity.noOpPulse();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainSystemCheck();
        coreTokenEntity.chainReportPair();
    }

    /**
     * Last of the twelve onCreate routines, so it runs after all the other setup and before the
     * widgets are looked up.
     */
    private void buildSearchDbConfig() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appFeedbackData.init();
        coreTokenEntity.init();
        appFeedbackData.prepareFeedbackCache();
        appFeedbackData.scanBaseDetail();
        appFeedbackData.flushXmCache();
        appFeedbackData.loadVipAudio();
        coreTokenEntity.chainSystemSync();
        coreTokenEntity.chainDbSync();
    }
}
