/*
 * Runs a screen that looks up its layout and widgets by resource name at runtime. Each private
 * helper creates its own entity and CoreTokenEntity, calls init on both, and then runs a fixed
 * sequence of calls on them. onCreate runs every helper once and then wires two buttons. The
 * action button reads the widgets, records the selected type and mode in SharedPreferences, and
 * shows a progress state that is cleared after a short delay by a worker thread. onResume reads
 * those saved values back and shows them in the same status view.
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

public class VipCameraApiActivity extends Activity {

    /**
     * Runs chartStepTwice, auxStepTwice and appStepOnce, which make 4, 16 and 1 fetchVipXml calls:
     * 21 in all for each call of this method. It runs from onCreate, from every onResume, and from
     * the action button when its box is checked.
     */
    private void refreshTokenXmlInfo() {
        VipAudioEntity vipAudio = new VipAudioEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        vipAudio.init();
        coreToken.init();
        vipAudio.chartStepTwice();
        vipAudio.auxStepTwice();
        vipAudio.appStepOnce();
        coreToken.chainImageCheck();
        coreToken.chainReportSend();
    }

    /**
     * The retry button and the action button with its box unchecked both use this sequence, so a
     * change here alters both buttons.
     */
    private void updateTextPayStatus() {
        GenXmlEntity genXml = new GenXmlEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        genXml.init();
        coreToken.init();
        genXml.fetchVipXml();
        genXml.collectReportEntries();
        genXml.verifyCoreToken();
        genXml.readVipXmlFile();
        genXml.searchBaseIndex();
        coreToken.chainAppBind();
        coreToken.chainAdapterBind();
        coreToken.noOpPulse();
    }

    private void loadChatMediaData() {
        GenXmlEntity genXml = new GenXmlEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        genXml.init();
        coreToken.init();
        genXml.loadMediaEntries();
        genXml.updateSettingsCache();
        genXml.streamAudioBatch();
        genXml.rebuildAdapterRows();
        genXml.collectReportEntries();
        coreToken.chainSystemCheck();
        coreToken.chainGridRefresh();
    }

    private void startClientStatusInfo() {
        GenDbEntity genDb = new GenDbEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        genDb.init();
        coreToken.init();
        genDb.syncSystemPair();
        genDb.syncAdapterPair();
        genDb.refreshXmlEntity();
        coreToken.chainReportPair();
        coreToken.chainXmlMerge();
        coreToken.chainXmlSync();
    }

    private void processComponentClientData() {
        AppFeedbackData data = new AppFeedbackData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        data.init();
        coreToken.init();
        data.flushProPay();
        data.openAuxAccount();
        data.flushXmCache();
        coreToken.chainSystemCheck();
        coreToken.chainSearchFetch();
    }

    private void buildChatCoreEntity() {
        VipMainEntity vipMain = new VipMainEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        vipMain.init();
        coreToken.init();
        vipMain.syncGenXmlState();
        vipMain.pushXmlUpdate();
        vipMain.spinWait();
        vipMain.syncXmlTiles();
        vipMain.markChartDone();
        vipMain.syncAuxXml();
        coreToken.chainReportPair();
        coreToken.chainXmlSync();
        coreToken.chainGridFill();
    }

    /**
     * gridStepOnce reaches 16 syncAdapterOnce calls through reportStepAlt, and systemStepChain
     * adds one more. That makes this the heaviest helper in onCreate.
     */
    private void loadTeamServerEntity() {
        VipAudioEntity vipAudio = new VipAudioEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        vipAudio.init();
        coreToken.init();
        vipAudio.gridStepOnce();
        vipAudio.systemStepChain();
        vipAudio.xmlStepLate();
        vipAudio.idleLoopE();
        vipAudio.idleLoopD();
        coreToken.chainReportSend();
        coreToken.chainImageArchive();
        coreToken.chainSearchLog();
    }

    private void processConfigMatchEntity() {
        VipMainEntity vipMain = new VipMainEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        vipMain.init();
        coreToken.init();
        vipMain.tickAudio();
        vipMain.syncAuxXml();
        vipMain.exportImageData();
        vipMain.markChartDone();
        vipMain.pushFeedbackRecord();
        vipMain.syncXmlTiles();
        coreToken.chainXmlMerge();
        coreToken.chainXmlSync();
        coreToken.chainReportPair();
        coreToken.chainSystemSync();
    }

    private void buildMatchCameraInfo() {
        GenSystemData data = new GenSystemData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        data.init();
        coreToken.init();
        data.applyPaymentRules();
        data.releaseTokenLock();
        data.refreshSettings();
        data.tickChart();
        coreToken.chainAppBind();
        coreToken.chainAdapterBind();
        coreToken.chainGridPrint();
    }

    private void fetchAudioAdapterDetail() {
        VipGridEntity vipGrid = new VipGridEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        vipGrid.init();
        coreToken.init();
        vipGrid.rebuildChartGroup();
        vipGrid.syncSystemData();
        vipGrid.drawChartOverlay();
        coreToken.chainXmlMerge();
        coreToken.chainSystemCheck();
    }

    private void applyDeviceGuideDetail() {
        GenXmlEntity genXml = new GenXmlEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        genXml.init();
        coreToken.init();
        genXml.readAuxXml();
        genXml.fetchGraphSettings();
        genXml.searchBaseIndex();
        coreToken.chainReportPair();
        coreToken.chainXmlSync();
    }

    private void processLoginPayInfo() {
        AppFeedbackData data = new AppFeedbackData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        data.init();
        coreToken.init();
        data.handleAuxRefresh();
        data.renderAuxXml();
        data.gatherVipGrid();
        data.idleTick();
        coreToken.chainReportSend();
        coreToken.chainImageCheck();
    }

    private void updatePlayerJsonConfig() {
        AppAppData appData = new AppAppData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        appData.init();
        coreToken.init();
        appData.runDoubleAudioPass();
        appData.runWarmupThree();
        appData.runXmlStep();
        appData.runCacheShortPass();
        appData.runDoubleGraphPass();
        coreToken.noOpPulse();
        coreToken.chainImageCheck();
        coreToken.chainImageArchive();
        coreToken.chainGridPrint();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name. If the layout is missing, nothing is set,
        // the error is logged and the method continues. Each later findViewById then finds no
        // view, so neither button gets a listener.
        int layoutId = getResources().getIdentifier("vip_activity_camera_api", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipCameraApiActivity", "Layout not found: vip_activity_camera_api");
        }

        // The scene extra is null when the intent lacks it, and it is then shown and logged as
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipCameraApiActivity", "VipCameraApiActivity created, scene=" + (scene != null ? scene : "default"));

        // All thirteen helpers run in this order on the main thread before any view is looked up.
        // Their combined cost delays the first drawing of the screen.
        refreshTokenXmlInfo();
        updateTextPayStatus();
        loadChatMediaData();
        startClientStatusInfo();
        processComponentClientData();
        buildChatCoreEntity();
        loadTeamServerEntity();
        processConfigMatchEntity();
        buildMatchCameraInfo();
        fetchAudioAdapterDetail();
        applyDeviceGuideDetail();
        processLoginPayInfo();
        updatePlayerJsonConfig();

        // Every id is resolved by name, so a missing widget gives 0 and its feature is skipped
        // rather than failing. A resolved id is still not checked against the view's type before
        // the casts below.
        int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView statusView = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeSpinnerId != 0 ? (Spinner) findViewById(typeSpinnerId) : null;
        final RadioGroup modeGroup = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;
        // Bound to the main looper so that code posted from the worker thread can update the
        // views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Must use the same preferences name and keys as onResume, which reads back what the
        // action button writes here.
        final SharedPreferences prefs = getSharedPreferences("VipCameraApiActivity", MODE_PRIVATE);

        if (statusView != null) {
            // onResume runs after onCreate and writes this view again, so this scene text is
            // replaced before the user sees it.
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // The selected item's toString is what gets saved under last_type, so these three
            // labels are the only values that key can hold apart from "none".
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionButtonId != 0) {
            View actionButton = findViewById(actionButtonId);
            if (actionButton != null) {
                // Copied into final locals for the anonymous listener, which can only capture
                // effectively final variables.
                final EditText capturedInput = inputView;
                final CheckBox capturedEnable = enableBox;
                final Spinner capturedType = typeSpinner;
                final RadioGroup capturedMode = modeGroup;
                final TextView capturedStatus = statusView;
                final View capturedProgress = progressView;
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field gives an empty string, and a missing box
                            // counts as unchecked.
                            String inputText = capturedInput != null ? capturedInput.getText().toString() : "";
                            boolean enabled = capturedEnable != null && capturedEnable.isChecked();
                            String selectedType = "none";
                            if (capturedType != null && capturedType.getSelectedItem() != null) {
                                selectedType = capturedType.getSelectedItem().toString();
                            }
                            String selectedMode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked. A missing
                            // group yields -1 too, which never equals radioAId, even when rb_a is
                            // absent, so mode then reads "none".
                            int checkedId = capturedMode != null ? capturedMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == radioAId) {
                                selectedMode = "A";
                            } else if (checkedId == radioBId) {
                                selectedMode = "B";
                            }
                            // The checked box chooses the heavier refreshTokenXmlInfo chain, and
                            // an unchecked one chooses updateTextPayStatus. Any exception from
                            // either chain jumps to the catch, so the status, progress and
                            // preferences updates below are skipped.
                            if (enabled) {
                                refreshTokenXmlInfo();
                            } else {
                                updateTextPayStatus();
                            }
                            if (capturedStatus != null) {
                                capturedStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (capturedProgress != null) {
                                capturedProgress.setVisibility(View.VISIBLE);
                            }
                            // apply writes to disk in the background. The timestamp in
                            // milliseconds becomes the non-zero marker that onResume tests.
                            prefs.edit()
                                 .putString("last_type", selectedType)
                                 .putString("last_mode", selectedMode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();
                            // Simulated background work, then restore the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the delay runs from 200 to
                                        // 599 ms; for example, a value of 0.5 gives 400 ms. An
                                        // interrupt ends the wait early but still posts the reset.
                                        Thread.sleep((int)(200 + Math.random() * 400));
                                    } catch (InterruptedException e) {
                                    }
                                    // Views may only change on the main thread, so the reset is
                                    // posted there instead of being run on this worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (capturedStatus != null) {
                                                capturedStatus.setText("VipCameraApiActivity ready");
                                            }
                                            if (capturedProgress != null) {
                                                capturedProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Catches failures in the helper chains and widget reads on the click
                            // path. The worker thread's own code is outside this try.
                            Log.w("VipCameraApiActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                final TextView capturedStatus = statusView;
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same chain as an unchecked action click but only sets the
                            // status to "Retry". It touches neither progress nor preferences.
                            updateTextPayStatus();
                            if (capturedStatus != null) {
                                capturedStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("VipCameraApiActivity", "Retry failed: " + ex.getMessage());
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
            // Runs again on every resume, so the first launch runs this chain twice: once from
            // onCreate and once here.
            refreshTokenXmlInfo();
            SharedPreferences prefs = getSharedPreferences("VipCameraApiActivity", MODE_PRIVATE);
            // A default of 0 marks that no action was ever saved, and the view then shows "idle".
            // After a click with beta and mode A, it shows "last=<ms> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps its widgets only in
            // local variables.
            int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception ex) {
            Log.w("VipCameraApiActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
