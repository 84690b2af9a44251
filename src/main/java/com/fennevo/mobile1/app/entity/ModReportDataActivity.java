/*
 * Builds a screen whose layout and widgets are resolved by name at runtime, runs ten private
 * helper routines in a fixed order during creation, then wires an action button and a retry
 * button. The action click gathers the field text, checkbox state, spinner choice and radio mode,
 * reruns a helper picked by the checkbox, and shows a summary with a progress view. It also stores
 * type, mode and time in private preferences, and a background thread later resets the status
 * after a random pause. onResume reruns a helper and shows the stored last action from that
 * preferences file.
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

/**
 * Holds no fields. All widget, handler and preference references are onCreate locals captured by
 * the listeners, and onResume looks up its own.
 */
public class ModReportDataActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String __layoutName = "mod_activity_report_data";
        // A 0 id means no layout of this name exists. The error is logged and onCreate carries on
        // without a content view, relying on the id and null checks that guard each later widget
        // use.
        int __layoutId = getResources().getIdentifier(__layoutName, "layout", getPackageName());
        if (__layoutId != 0) {
            setContentView(__layoutId);
        } else {
            Log.e("ModReportDataActivity", "Layout not found: " + __layoutName);
        }

        // Stays null when there is no intent extra named "scene", and is then printed as "default"
        // in both the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModReportDataActivity", "ModReportDataActivity created, scene=" + (scene != null ? scene : "default"));
        // The ten helpers run in this order on the main thread, all before any listener exists.
        // None of them is wrapped in try, so an exception from one stops onCreate and leaves the
        // buttons unwired.
        processUserChartDetail();
        createImageBrowserData();
        updateClientVideoStatus();
        initGroupConfigConfig();
        syncEditViewInfo();
        updateHtmlManagerInfo();
        fetchPrivacyColorDetail();
        attachUserSensorData();
        renderResultWebCache();
        renderDetailTokenCache();
        // Each lookup yields 0 for a name the layout lacks, and every later use treats 0 as
        // absent. rb_a and rb_b serve only as values to match against the radio group's checked
        // id.
        int __btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int __tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int __progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int __etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int __cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int __btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int __spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int __rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int __rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int __rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are captured as finals by the listeners, so every click reads the live state
        // of these same objects rather than a snapshot.
        final TextView __tvStatus = (__tvStatusId != 0) ? (TextView) findViewById(__tvStatusId) : null;
        final View __progress = (__progressId != 0) ? findViewById(__progressId) : null;
        final EditText __etInput = (__etInputId != 0) ? (EditText) findViewById(__etInputId) : null;
        final CheckBox __cbEnable = (__cbEnableId != 0) ? (CheckBox) findViewById(__cbEnableId) : null;
        final Spinner __spType = (__spTypeId != 0) ? (Spinner) findViewById(__spTypeId) : null;
        final RadioGroup __rgMode = (__rgModeId != 0) ? (RadioGroup) findViewById(__rgModeId) : null;
        // Gives the background thread a way back onto the main thread, where all view changes must
        // happen.
        final Handler __mainHandler = new Handler(Looper.getMainLooper());
        // The file name matches what onResume opens, so the keys written on each action click are
        // the ones read there.
        final SharedPreferences __prefs = getSharedPreferences("ModReportDataActivity", MODE_PRIVATE);

        if (__tvStatus != null) {
            // onResume follows onCreate in the lifecycle, so this scene text is replaced by "idle"
            // or the saved last action before the user sees much of it.
            __tvStatus.setText(scene == null ? "default" : scene);
        }

        // Three fixed entries. The chosen one becomes the type string, or "none" when the spinner
        // is missing or has no selection.
        if (__spType != null) {
            ArrayAdapter<String> __adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            __adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            __spType.setAdapter(__adapter);
        }

        if (__btnId != 0) {
            View __btnView = findViewById(__btnId);
            if (__btnView != null) {
                __btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets give defaults: "" for input, false for enable, "none"
                            // for type and -1 for the mode id. A radio group with nothing checked
                            // also reports -1.
                            String __input = __etInput != null ? __etInput.getText().toString() : "";
                            boolean __enable = __cbEnable != null && __cbEnable.isChecked();
                            String __type = (__spType != null && __spType.getSelectedItem() != null) ? __spType.getSelectedItem().toString() : "none";
                            int __modeId = (__rgMode != null) ? __rgMode.getCheckedRadioButtonId() : -1;
                            String __mode = "none";
                            // Mapping by id comparison: with rb_a checked the first test matches
                            // and the mode is "A". An id matching neither looked-up button keeps
                            // "none".
                            if (__modeId == __rbAId) {
                                __mode = "A";
                            } else if (__modeId == __rbBId) {
                                __mode = "B";
                            }
                            // Checked reruns processUserChartDetail, the first helper from
                            // onCreate; unchecked reruns createImageBrowserData, the second. Both
                            // run on the main thread ahead of the status update.
                            if (__enable) {
                                processUserChartDetail();
                            } else {
                                createImageBrowserData();
                            }
                            if (__tvStatus != null) {
                                // For example, an empty field with the box unchecked, "gamma" and
                                // no mode gives "Action:  enable=false type=gamma mode=none", with
                                // two spaces after the colon.
                                __tvStatus.setText("Action: " + __input + " enable=" + __enable + " type=" + __type + " mode=" + __mode);
                            }
                            if (__progress != null) {
                                __progress.setVisibility(View.VISIBLE);
                            }
                            // apply() commits in the background without reporting an error. The
                            // stored time is System.currentTimeMillis(), which onResume only needs
                            // to be above 0.
                            __prefs.edit()
                                    .putString("last_type", __type)
                                    .putString("last_mode", __mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // A fresh thread is started per click, so several quick clicks each
                            // post their own reset.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The pause runs from 200 to 599 ms: a random value of 0.0
                                        // gives 0 + 200 = 200 ms, and 0.999 gives 399 + 200 = 599
                                        // ms. An interrupt only shortens the wait.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Posting to the main looper moves the view updates off the
                                    // worker thread. They put back the fixed "ready" text and hide
                                    // the progress view.
                                    __mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (__tvStatus != null) {
                                                __tvStatus.setText("ModReportDataActivity ready");
                                            }
                                            if (__progress != null) {
                                                __progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only exceptions thrown on the main thread during this click.
                            // They are logged by message, and nothing done before the throw is
                            // rolled back.
                            Log.w("ModReportDataActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns createImageBrowserData and sets "Retry". It writes no preferences and
        // leaves the progress view as it is.
        if (__btnRetryId != 0) {
            View __retryView = findViewById(__btnRetryId);
            if (__retryView != null) {
                __retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            createImageBrowserData();
                            if (__tvStatus != null) {
                                __tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModReportDataActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Runs after every onCreate and on each return to the screen. It reruns the first helper
        // and re-resolves the status view, since onCreate's locals are gone.
        super.onResume();
        try {
            processUserChartDetail();
            SharedPreferences __prefs = getSharedPreferences("ModReportDataActivity", MODE_PRIVATE);
            // With no saved action the timestamp is the 0L default and the text is "idle".
            // Otherwise it shows the stored milliseconds with the last type and mode.
            long __lastTs = __prefs.getLong("last_action_ts", 0L);
            String __lastType = __prefs.getString("last_type", "");
            String __lastMode = __prefs.getString("last_mode", "");
            int __tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView __tvStatus = (__tvStatusId != 0) ? (TextView) findViewById(__tvStatusId) : null;
            if (__tvStatus != null) {
                __tvStatus.setText(__lastTs > 0 ? ("last=" + __lastTs + " type=" + __lastType + " mode=" + __lastMode) : "idle");
            }
        } catch (Exception e) {
            // The try covers the helper as well, so a throw here only logs a warning and the
            // status keeps its earlier text.
            Log.w("ModReportDataActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Pattern shared by every helper here: two new local objects, init() on both first, then the
     * first object's calls followed by the second's, with nothing kept on the activity afterwards.
     * This one also reruns from onResume and from a checked action click.
     */
    private void processUserChartDetail() {
        AuxAppData __ref0 = new AuxAppData();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.dispatchCoreBatchC();
        __ref0.recurseCacheEntry();
        __ref0.dispatchTokenBatchD();
        __ref0.relayCacheDbBatch();
        __ref1.chainSystemSync();
        __ref1.chainGridRefresh();
        __ref1.chainXmlSync();
        __ref1.chainSystemCheck();
    }

    /**
     * Also reruns from an unchecked action click and from retry. Each run starts from fresh
     * instances.
     */
    private void createImageBrowserData() {
        XmCacheEntity __ref0 = new XmCacheEntity();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.feedbackChartSync();
        __ref0.genChainSync();
        __ref0.tokenChainSync();
        __ref1.chainSystemSync();
        __ref1.chainXmlSync();
    }

    private void updateClientVideoStatus() {
        BaseDetailData __ref0 = new BaseDetailData();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.loadDetailMain();
        __ref0.refreshDetailChain();
        __ref0.rebuildDetailCache();
        __ref0.syncDetailApp();
        __ref0.prepareDetailApp();
        __ref0.checkDetailToken();
        __ref1.chainImageCheck();
        __ref1.chainAdapterBind();
        __ref1.chainSearchFetch();
        __ref1.chainGridFill();
    }

    /**
     * Same type as one of the sibling screen's helpers, but it gets a new instance and a different
     * call sequence here.
     */
    private void initGroupConfigConfig() {
        VipAdapterData __ref0 = new VipAdapterData();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.runCycleFive();
        __ref0.runCycleTwenty();
        __ref0.runCycleTen();
        __ref1.chainReportPair();
        __ref1.noOpPulse();
        __ref1.chainImageCheck();
        __ref1.chainSearchLog();
    }

    private void syncEditViewInfo() {
        VipAudioEntity __ref0 = new VipAudioEntity();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.mainStepTwice();
        __ref0.payGraphStep();
        __ref0.tokenStepTwice();
        __ref1.chainGridRefresh();
        __ref1.chainAppBind();
    }

    private void updateHtmlManagerInfo() {
        GenDbEntity __ref0 = new GenDbEntity();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.refreshCacheRound();
        __ref0.reportDetailCache();
        __ref0.waitBriefly();
        __ref0.refreshDetailState();
        __ref0.loadAdapterVersion();
        __ref1.chainGridPrint();
        __ref1.chainSearchFetch();
        __ref1.chainReportPair();
        __ref1.chainSearchLog();
    }

    private void fetchPrivacyColorDetail() {
        AppFeedbackData __ref0 = new AppFeedbackData();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.syncGraphLayer();
        __ref0.openAuxAccount();
        __ref0.flushXmCache();
        __ref0.scanBaseDetail();
        __ref0.purgeExtGraph();
        __ref0.fetchGenSystem();
        __ref1.chainGridFill();
        __ref1.chainSystemCheck();
        __ref1.chainDbSync();
    }

    private void attachUserSensorData() {
        ProPayEntity __ref0 = new ProPayEntity();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.runGraphPairs();
        __ref0.runFeedbackStep();
        __ref0.runAuxGraph();
        __ref0.runXmlPairs();
        __ref0.runGridDbPairs();
        __ref1.chainSystemCheck();
        __ref1.chainSearchLog();
        __ref1.noOpPulse();
        __ref1.chainImageCheck();
    }

    private void renderResultWebCache() {
        BaseTokenEntity __ref0 = new BaseTokenEntity();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.runTokenPass();
        __ref0.runXmlPassTwice();
        __ref0.idleWaitSingle();
        __ref1.chainSystemCheck();
        __ref1.chainReportSend();
        __ref1.chainGridPrint();
    }

    /**
     * The last helper in onCreate's series. It follows the same init-first order with a new
     * instance of its type.
     */
    private void renderDetailTokenCache() {
        AppAppData __ref0 = new AppAppData();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.runGenXmlStep();
        __ref0.runGraphStep();
        __ref0.runGenDbStep();
        __ref0.runWarmupFive();
        __ref0.runWarmupTwo();
        __ref0.runSearchShortPass();
        __ref1.noOpPulse();
        __ref1.chainGridFill();
        __ref1.chainSearchFetch();
        __ref1.chainSearchLog();
    }

}
