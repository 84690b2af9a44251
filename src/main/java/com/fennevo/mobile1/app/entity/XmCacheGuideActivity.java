/*
 * An activity screen that loads its layout by resource name and logs the launch scene taken from
 * the intent. It then runs thirteen private helper routines in a fixed order and wires an action
 * button and a retry button to views it finds by name. Each helper builds fresh objects, calls
 * init on each, then runs a fixed sequence of calls, so no helper state outlives one helper call.
 * The action button reads the form controls, runs one of two helpers chosen by the checkbox, and
 * saves the choice and a timestamp to private preferences. It then shows progress until a
 * background thread posts a reset to the main thread, and onResume reads those preferences back
 * into the status text.
 */
package com.fennevo.mobile1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Views and layout are resolved by name at run time rather than through compile-time ids, so any
 * lookup can yield 0 or null, and each later use is guarded for that.
 */
public class XmCacheGuideActivity extends Activity {
    /**
     * Builds one ProChartData and one CoreTokenEntity that live only for this call, runs four
     * calls on the first and two on the second, and returns nothing.
     */
    private void attachGroupMessageDetail() {
        ProChartData mGate = new ProChartData();
        CoreTokenEntity mScope = new CoreTokenEntity();
        // Both objects get init before any other call on either, the order that every helper in
        // this class keeps.
        mGate.init();
        mScope.init();
        mGate.cycleVipXmlGen();
        mGate.pulseAppData();
        mGate.emptyPulseE();
        mGate.pulseVipXmlInit();
        mScope.chainGridPrint();
        mScope.chainXmlSync();
    }

    /**
     * Same shape with AppAppData: six calls on it, then two on the CoreTokenEntity.
     */
    private void bindGroupPrivacyList() {
        AppAppData mAdapter = new AppAppData();
        CoreTokenEntity mToken = new CoreTokenEntity();
        mAdapter.init();
        mToken.init();
        mAdapter.runGenDbStep();
        mAdapter.runWarmupFive();
        mAdapter.runPayStep();
        mAdapter.runTokenStep();
        mAdapter.runDoubleSearchPass();
        mAdapter.runWarmupThreeB();
        mToken.chainImageArchive();
        mToken.chainImageCheck();
    }

    /**
     * Same shape with XmReportEntity: six calls on it, then two on the CoreTokenEntity.
     */
    private void buildAudioImageConfig() {
        XmReportEntity mTimer = new XmReportEntity();
        CoreTokenEntity mParser = new CoreTokenEntity();
        mTimer.init();
        mParser.init();
        mTimer.openSession();
        mTimer.commitSettings();
        mTimer.reloadRecords();
        mTimer.loadSettings();
        mTimer.syncRecords();
        mTimer.saveSettings();
        mParser.chainXmlMerge();
        mParser.chainImageCheck();
    }

    /**
     * Runs six calls on GenSystemData, then three on the CoreTokenEntity; both button handlers
     * reach this helper as well as onCreate.
     */
    private void buildMessageWebEntity() {
        GenSystemData mApi = new GenSystemData();
        CoreTokenEntity mToken = new CoreTokenEntity();
        mApi.init();
        mToken.init();
        mApi.refreshSystemState();
        mApi.prepareXmlBuffer();
        mApi.clearTokenState();
        mApi.rebuildGridLayout();
        mApi.refreshChartCache();
        mApi.refreshAdapterRows();
        mToken.chainReportSend();
        mToken.chainImageArchive();
        mToken.chainImageCheck();
    }

    /**
     * Runs three calls on ExtGraphData, then four on the CoreTokenEntity.
     */
    private void createCommonCacheStatus() {
        ExtGraphData mEncode = new ExtGraphData();
        CoreTokenEntity mKey = new CoreTokenEntity();
        mEncode.init();
        mKey.init();
        mEncode.publishImageData();
        mEncode.applyXmlGen();
        mEncode.processGraphData();
        mKey.chainAppBind();
        mKey.chainSearchLog();
        mKey.chainGridRefresh();
        mKey.chainXmlMerge();
    }

    /**
     * Runs four calls on BaseSearchEntity, then three on the CoreTokenEntity; onCreate, onResume
     * and the action button with the box checked all call it.
     */
    private void createLogGuideCache() {
        BaseSearchEntity mApi = new BaseSearchEntity();
        CoreTokenEntity mToken = new CoreTokenEntity();
        mApi.init();
        mToken.init();
        mApi.runXmlDataTwice();
        mApi.runProChainTwice();
        mApi.runGridRecursive();
        mApi.waitThree();
        mToken.chainReportSend();
        mToken.chainImageCheck();
        mToken.chainSystemCheck();
    }

    /**
     * Runs six calls on AppFeedbackData, then two on the CoreTokenEntity; this is the last helper
     * onCreate runs.
     */
    private void fetchLayoutImageData() {
        AppFeedbackData mBuffer = new AppFeedbackData();
        CoreTokenEntity mCloud = new CoreTokenEntity();
        mBuffer.init();
        mCloud.init();
        mBuffer.fetchGenSystem();
        mBuffer.syncGenXmlRecords();
        mBuffer.mergeCacheBatch();
        mBuffer.updateFeedbackData();
        mBuffer.flushProPay();
        mBuffer.flushXmCache();
        mCloud.chainReportPair();
        mCloud.chainGridRefresh();
    }

    /**
     * Runs six calls on GenDbEntity, then four on the CoreTokenEntity.
     */
    private void fetchModelSettingDetail() {
        GenDbEntity mDecoder = new GenDbEntity();
        CoreTokenEntity mPayload = new CoreTokenEntity();
        mDecoder.init();
        mPayload.init();
        mDecoder.loadAdapterVersion();
        mDecoder.checkXmlPair();
        mDecoder.refreshDetailState();
        mDecoder.reportDetailCache();
        mDecoder.resetTokenState();
        mDecoder.playAudioPair();
        mPayload.chainGridPrint();
        mPayload.chainSystemCheck();
        mPayload.chainXmlMerge();
        mPayload.noOpPulse();
    }

    /**
     * Runs three calls on VipResultEntity, then four on the CoreTokenEntity.
     */
    private void prepareDbListEntity() {
        VipResultEntity mEditor = new VipResultEntity();
        CoreTokenEntity mView = new CoreTokenEntity();
        mEditor.init();
        mView.init();
        mEditor.cacheAdapterSync();
        mEditor.idleLoopFive();
        mEditor.reportXm();
        mView.chainImageArchive();
        mView.chainSystemSync();
        mView.chainSearchFetch();
        mView.chainSystemCheck();
    }

    /**
     * Uses ExtGraphData with a different call sequence from the other ExtGraphData helpers, then
     * four CoreTokenEntity calls.
     */
    private void prepareLayoutHomeConfig() {
        ExtGraphData mGate = new ExtGraphData();
        CoreTokenEntity mScope = new CoreTokenEntity();
        mGate.init();
        mScope.init();
        mGate.idleTwice();
        mGate.refreshGridView();
        mGate.relayCoreToken();
        mScope.chainSystemSync();
        mScope.chainSearchLog();
        mScope.chainImageArchive();
        mScope.chainGridRefresh();
    }

    /**
     * Reverses the usual order: the CoreTokenEntity calls run first, then two calls on
     * GenDbEntity.
     */
    private void renderSessionClientList() {
        CoreTokenEntity mToken = new CoreTokenEntity();
        GenDbEntity mBackoff = new GenDbEntity();
        mToken.init();
        mBackoff.init();
        mToken.chainAdapterBind();
        mToken.chainGridRefresh();
        mToken.chainSearchFetch();
        mBackoff.waitBriefly();
        mBackoff.refreshDetailState();
    }

    /**
     * Runs four calls on BaseDetailData, then three on the CoreTokenEntity.
     */
    private void renderSystemUserDetail() {
        BaseDetailData mDto = new BaseDetailData();
        CoreTokenEntity mToken = new CoreTokenEntity();
        mDto.init();
        mToken.init();
        mDto.prepareDetailApp();
        mDto.loadDetailMain();
        mDto.flushDetailReport();
        mDto.checkDetailToken();
        mToken.chainSearchLog();
        mToken.chainAdapterBind();
        mToken.chainImageCheck();
    }

    /**
     * A third ExtGraphData sequence of five calls, then two CoreTokenEntity calls.
     */
    private void startCoreApiConfig() {
        ExtGraphData mZoom = new ExtGraphData();
        CoreTokenEntity mClip = new CoreTokenEntity();
        mZoom.init();
        mClip.init();
        mZoom.idleTwice();
        mZoom.dispatchResultVip();
        mZoom.mergeAppData();
        mZoom.tickEmpty();
        mZoom.fetchDetailData();
        mClip.chainXmlMerge();
        mClip.chainReportSend();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name; in that case no content view is set and
        // every later findViewById finds nothing.
        int layoutId = getResources().getIdentifier("xm_activity_cache_guide", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmCacheGuideActivity", "Layout not found: xm_activity_cache_guide");
        }
        // scene stays null when there is no intent or no "scene" extra, and it is then logged and
        // shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmCacheGuideActivity", "XmCacheGuideActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run on the main thread before any listener is attached; unlike the listener
        // bodies, onCreate does not catch exceptions, so a throw from any helper ends onCreate
        // there.
        createLogGuideCache();
        buildMessageWebEntity();
        bindGroupPrivacyList();
        startCoreApiConfig();
        prepareLayoutHomeConfig();
        renderSystemUserDetail();
        createCommonCacheStatus();
        renderSessionClientList();
        fetchModelSettingDetail();
        attachGroupMessageDetail();
        buildAudioImageConfig();
        prepareDbListEntity();
        fetchLayoutImageData();
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Each cast assumes the view under that name has the matching widget type; a view of
        // another type would throw ClassCastException here.
        final android.widget.TextView statusText = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
        final android.view.View progressView = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText inputField = inputId != 0 ? (android.widget.EditText) findViewById(inputId) : null;
        final android.widget.CheckBox enableCheck = enableId != 0 ? (android.widget.CheckBox) findViewById(enableId) : null;
        final android.widget.Spinner typeSpinner = spinnerId != 0 ? (android.widget.Spinner) findViewById(spinnerId) : null;
        final android.widget.RadioGroup modeGroup = radioId != 0 ? (android.widget.RadioGroup) findViewById(radioId) : null;
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The handler is bound to the main looper so that the background thread started by the
        // action button can hand view updates back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same preferences name is used in onResume, so the keys written by the action button
        // are the ones read there.
        final android.content.SharedPreferences sp = getSharedPreferences("XmCacheGuideActivity", MODE_PRIVATE);

        if (statusText != null) {
            // For example, a launch with no scene extra shows "default".
            statusText.setText(scene == null ? "default" : scene);
        }
        if (typeSpinner != null) {
            // The spinner offers three fixed strings, and the selected string is what gets stored
            // as last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            android.view.View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // A missing input field gives an empty string instead of failing.
                            String input = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            // type falls back to "none" when the spinner is missing or has no
                            // selection.
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            // With no radio button checked, getCheckedRadioButtonId() returns -1.
                            // A missing group gives -1 too. Anything that matches neither rb_a
                            // nor rb_b leaves mode as "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox picks the helper: when checked, createLogGuideCache
                            // runs; when unchecked or missing, buildMessageWebEntity runs.
                            if (enabled) {
                                createLogGuideCache();
                            } else {
                                buildMessageWebEntity();
                            }
                            if (statusText != null) {
                                // With input "abc", the box checked, "beta" selected and rb_b
                                // checked, this shows "Action: abc enable=true type=beta mode=B".
                                statusText.setText("Action: " + input + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply commits asynchronously; the stored millisecond timestamp is
                            // always above 0, which onResume takes to mean an action was recorded.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Short random delay in the background, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random() is in [0,1),
                                        // times 400 is below 400, and the int cast truncates to
                                        // 0..399. An interrupt ends the sleep early, and the reset
                                        // is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // View changes must happen on the main thread, so the reset
                                    // goes through mainHandler. Each click starts its own thread,
                                    // so with quick repeated clicks the first thread to wake
                                    // resets the status and hides progress while later threads are
                                    // still sleeping.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusText != null) {
                                                statusText.setText("XmCacheGuideActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the helpers or view calls is logged as a warning
                            // and the click otherwise has no further effect; getMessage() can be
                            // null, which logs as "null".
                            Log.w("XmCacheGuideActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only buildMessageWebEntity and sets the status text; it leaves the
        // preferences and the progress view unchanged.
        if (retryId != 0) {
            android.view.View btn = findViewById(retryId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            buildMessageWebEntity();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmCacheGuideActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so on first launch createLogGuideCache runs
        // twice, and the status text set from the scene in onCreate is replaced here.
        super.onResume();
        try {
            createLogGuideCache();
            android.content.SharedPreferences sp = getSharedPreferences("XmCacheGuideActivity", MODE_PRIVATE);
            // Defaults apply when nothing was saved: ts 0 gives "idle". A stored ts of 12345 with
            // type beta and mode A shows "last=12345 type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // tv_status is looked up again because onCreate keeps its reference only in a local
            // variable, not in a field.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView statusText = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
            if (statusText != null) {
                statusText.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            // Failures in the helper or the lookups are logged, and the resume itself goes on,
            // since super.onResume already ran.
            Log.w("XmCacheGuideActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
