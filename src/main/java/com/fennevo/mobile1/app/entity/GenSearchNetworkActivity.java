/*
 * Builds a screen whose views are all found by resource name at run time, so any of them may be
 * absent and each use is guarded by a zero-id or null check. onCreate first runs ten helper
 * routines in a fixed order, each of which makes fresh local objects, calls init on them and then
 * a set sequence of their methods. The action button reads the input text, checkbox, spinner and
 * radio choice, runs one of two helpers, saves the choice and a timestamp to private preferences
 * and shows progress until a background thread posts a reset after a short random delay. onResume
 * reads those saved values back into the status line.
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

public class GenSearchNetworkActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has this name; the activity then logs and
        // carries on without a content view instead of failing, which is why every later view
        // lookup is guarded.
        int genLayoutId = getResources().getIdentifier("gen_activity_search_network", "layout", getPackageName());
        if (genLayoutId != 0) {
            setContentView(genLayoutId);
        } else {
            Log.e("GenSearchNetworkActivity", "Layout not found: gen_activity_search_network");
        }

        // The intent is null-checked because the scene extra is optional; a missing intent and a
        // missing extra both give null, which is logged and shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("GenSearchNetworkActivity", "GenSearchNetworkActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper builds and drops its own local objects, so no state passes between these
        // calls through this class, and they all finish on the main thread before any view is
        // touched.
        setupSortResultEntity();
        renderScoreManagerDetail();
        createUserMainDetail();
        updateGridScoreStatus();
        loadMainServerDetail();
        processCameraImageConfig();
        buildTokenProfileEntity();
        updateWebListList();
        syncPrivacyServerDetail();
        loadServerLoginCache();

        // A 0 here means no id of that name exists, and that view is treated as absent below; rb_a
        // and rb_b are never looked up as views, only compared against the group's checked id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named view has the matching widget type. These finals are captured
        // by the click listeners, so the listeners always act on the views found here.
        final TextView statusView = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText inputView = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread started on each click can post its UI
        // reset back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name and reads the keys the action button writes, so the
        // file name and the three keys must stay in step between the two places.
        final SharedPreferences prefs = getSharedPreferences("GenSearchNetworkActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and overwrites this text, so the scene is replaced at
        // once by either the last saved action or "idle".
        if (statusView != null) statusView.setText(scene == null ? "default" : scene);

        // A Spinner selects its first item as soon as a non-empty adapter is set, so type reads
        // "alpha" until the user picks another; "none" appears only when the spinner is absent or
        // has no selection.
        if (typeSpinner != null) {
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent views fall back to neutral values: empty input, enabled false
                            // and type "none".
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            // With no group, as in an unchecked group, the id is -1, which
                            // matches neither radio id, so mode stays "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";
                            // The checkbox decides which helper runs on each click; the unchecked
                            // path runs the same helper as the retry button.
                            if (enabled) {
                                setupSortResultEntity();
                            } else {
                                renderScoreManagerDetail();
                            }
                            // Example: with input "cat", the box ticked, "beta" chosen and rb_b
                            // checked, setupSortResultEntity runs and the status reads "Action:
                            // cat enable=true type=beta mode=B".
                            if (statusView != null) statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progressView != null) progressView.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory values at once and writes to disk in
                            // the background, so the click isn't blocked; a nonzero last_action_ts
                            // is what moves onResume off the "idle" text.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread and earlier ones are not cancelled,
                            // so after quick repeated clicks the first thread to finish already
                            // resets the status and hides progress.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a whole number from 0 to 399, so
                                        // 200 to 599 ms; a random value of 0.5 gives 200 + 200 =
                                        // 400 ms. An interrupt only cuts the wait short, and the
                                        // reset is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is handed to mainHandler instead of running on this worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) statusView.setText("GenSearchNetworkActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from the handler body, including any thrown by the
                            // helpers, are logged as warnings instead of ending the activity;
                            // steps already done, such as showing progress, are not undone.
                            Log.w("GenSearchNetworkActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns the helper used by an unchecked action but saves
                            // nothing and starts no timer, so the progress view keeps whatever
                            // state it had.
                            renderScoreManagerDetail();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenSearchNetworkActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, so at first launch setupSortResultEntity runs twice: once from
            // onCreate and once here.
            setupSortResultEntity();
            SharedPreferences prefs = getSharedPreferences("GenSearchNetworkActivity", MODE_PRIVATE);
            // The defaults stand for "nothing saved yet": a timestamp of 0 selects the "idle"
            // text. After an action with "gamma" and mode A the line becomes "last=<millis>
            // type=gamma mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate kept it only in a local captured by its
            // listeners.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Failures in these steps are logged, so they don't propagate out of onResume;
            // super.onResume has already run by this point.
            Log.w("GenSearchNetworkActivity", "onResume action failed: " + e.getMessage());
        }
    }

    // helper entity creation
    private void setupSortResultEntity() {
        // Both objects are new on every call and dropped at return, and init is called on each
        // before any other method. Called from onCreate, onResume and a checked action click.
        XmReportEntity xmReportEntity = new XmReportEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        xmReportEntity.init();
        coreTokenEntity.init();
        xmReportEntity.idleWait();
        xmReportEntity.loadSettings();
        xmReportEntity.refreshCache();
        xmReportEntity.closeSession();
        xmReportEntity.flushPending();
        coreTokenEntity.chainReportPair();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainReportSend();
    }

    /**
     * Called from onCreate, from the retry button and from an unchecked action click; the
     * loadAudioInfo call here walks loadAudioTracks, which polls the report slot twice.
     */
    private void renderScoreManagerDetail() {
        GenXmlEntity genXmlEntity = new GenXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genXmlEntity.init();
        coreTokenEntity.init();
        genXmlEntity.startScoreTimer();
        genXmlEntity.tickPaymentQueue();
        genXmlEntity.loadAudioInfo();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainSearchFetch();
    }

    /**
     * Like every helper here, this repeats its whole sequence from a fresh init each time it is
     * called, since nothing is kept between calls.
     */
    private void createUserMainDetail() {
        AppAppData appAppData = new AppAppData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appAppData.init();
        coreTokenEntity.init();
        appAppData.runWarmupThreeB();
        appAppData.runSearchShortPass();
        appAppData.runWarmupOne();
        appAppData.runDoubleGraphTriplePass();
        appAppData.runXmlStep();
        coreTokenEntity.chainImageCheck();
        coreTokenEntity.chainReportPair();
    }

    private void updateGridScoreStatus() {
        VipAdapterData vipAdapterData = new VipAdapterData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAdapterData.init();
        coreTokenEntity.init();
        vipAdapterData.runCycleThirteen();
        vipAdapterData.runCycleEight();
        vipAdapterData.runCycleEighteen();
        vipAdapterData.runCycleFour();
        vipAdapterData.runCycleSixteen();
        vipAdapterData.runCycleTwentySeven();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainGridFill();
    }

    private void loadMainServerDetail() {
        XmReportEntity xmReportEntity = new XmReportEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        xmReportEntity.init();
        coreTokenEntity.init();
        xmReportEntity.flushPending();
        xmReportEntity.closeSession();
        xmReportEntity.processQueue();
        xmReportEntity.renderPreview();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainReportPair();
        coreTokenEntity.chainReportSend();
        coreTokenEntity.chainAdapterBind();
    }

    private void processCameraImageConfig() {
        ProPayEntity proPayEntity = new ProPayEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        proPayEntity.init();
        coreTokenEntity.init();
        proPayEntity.runDetailPairs();
        proPayEntity.runFeedbackChain();
        proPayEntity.runSystemPairs();
        proPayEntity.runGraphPairs();
        proPayEntity.runAppFeedback();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainSystemCheck();
    }

    private void buildTokenProfileEntity() {
        AppImageData appImageData = new AppImageData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appImageData.init();
        coreTokenEntity.init();
        appImageData.runExtGraphDouble();
        appImageData.runVipAudioTask();
        appImageData.runExtGraphCheck();
        appImageData.runGenXmlCheck();
        appImageData.runAuxXmlTask();
        appImageData.spinIdleThree();
        coreTokenEntity.chainDbSync();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainAppBind();
    }

    private void updateWebListList() {
        VipMainEntity vipMainEntity = new VipMainEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipMainEntity.init();
        coreTokenEntity.init();
        vipMainEntity.syncGenXmlState();
        vipMainEntity.markReady();
        vipMainEntity.reloadDetailRecords();
        vipMainEntity.syncSystemRecords();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainSystemSync();
    }

    private void syncPrivacyServerDetail() {
        AuxAppData auxAppData = new AuxAppData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxAppData.init();
        coreTokenEntity.init();
        auxAppData.spinShortA();
        auxAppData.relaySearchBatch();
        auxAppData.relayReportBatch();
        auxAppData.recurseCacheEntry();
        auxAppData.relaySystemBatchTriple();
        auxAppData.relayGenDbFlush();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.noOpPulse();
        coreTokenEntity.chainAdapterBind();
    }

    /**
     * Runs last in onCreate, just before the view ids are resolved; the token object's three chain
     * calls come only after every GenDbEntity step.
     */
    private void loadServerLoginCache() {
        GenDbEntity genDbEntity = new GenDbEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genDbEntity.init();
        coreTokenEntity.init();
        genDbEntity.waitForXml();
        genDbEntity.idleStep();
        genDbEntity.loadXmlEntity();
        genDbEntity.syncAppPair();
        genDbEntity.applyXmlQuery();
        genDbEntity.checkAppData();
        coreTokenEntity.chainReportSend();
        coreTokenEntity.chainReportPair();
        coreTokenEntity.chainSystemSync();
    }
}
