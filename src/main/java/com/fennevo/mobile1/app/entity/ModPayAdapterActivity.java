/*
 * Builds a screen whose layout and widgets are found by resource name at runtime, runs a fixed
 * series of private helper routines on creation, and wires two buttons. The action button reads
 * the text field, checkbox, spinner and radio group, reruns one helper chosen by the checkbox,
 * shows a summary and a progress view, and saves the type, mode and a timestamp to private
 * preferences. A background thread then clears the progress view after a short random delay. The
 * retry button reruns one helper, and onResume reruns another and shows the last saved action from
 * the same preferences file.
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
 * Declares no fields. Every widget reference, the handler and the preferences object are onCreate
 * locals captured by the listeners, so onResume has to look up its own copies again.
 */
public class ModPayAdapterActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String __layoutName = "mod_activity_pay_adapter";
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, only an error is logged, and execution continues; every widget use further down is
        // guarded by an id check and a null check.
        int __layoutId = getResources().getIdentifier(__layoutName, "layout", getPackageName());
        if (__layoutId != 0) {
            setContentView(__layoutId);
        } else {
            Log.e("ModPayAdapterActivity", "Layout not found: " + __layoutName);
        }

        // The scene extra is optional. It is null when the intent lacks it, and the log and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModPayAdapterActivity", "ModPayAdapterActivity created, scene=" + (scene != null ? scene : "default"));
        // These ten helpers run in this fixed order on the main thread before any listener is
        // attached. Nothing here catches their exceptions, so a throw from any of them ends
        // onCreate before the buttons are wired.
        setupUserComponentInfo();
        renderPlayerModelEntity();
        setupHtmlSocketEntity();
        prepareMediaAdapterList();
        prepareGuideModuleList();
        prepareCommonGroupList();
        setupSqlBaseInfo();
        attachDetailSocketInfo();
        syncCommonAudioList();
        startProfileScoreDetail();
        setupMainAudioInfo();
        // A result of 0 means the layout defines no such id, and each later use treats 0 as
        // absent. rb_a and rb_b are never fetched as views; they are only compared with the radio
        // group's checked id.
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

        // The widgets are resolved once here and captured as finals by the listeners, so each
        // click reads the current state of these same view objects.
        final TextView __tvStatus = (__tvStatusId != 0) ? (TextView) findViewById(__tvStatusId) : null;
        final View __progress = (__progressId != 0) ? findViewById(__progressId) : null;
        final EditText __etInput = (__etInputId != 0) ? (EditText) findViewById(__etInputId) : null;
        final CheckBox __cbEnable = (__cbEnableId != 0) ? (CheckBox) findViewById(__cbEnableId) : null;
        final Spinner __spType = (__spTypeId != 0) ? (Spinner) findViewById(__spTypeId) : null;
        final RadioGroup __rgMode = (__rgModeId != 0) ? (RadioGroup) findViewById(__rgModeId) : null;
        // A handler on the main looper lets the background thread below hand its view changes back
        // to the main thread, the only thread allowed to touch views.
        final Handler __mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after the class. onResume opens the same file and reads
        // the three keys written on each action click.
        final SharedPreferences __prefs = getSharedPreferences("ModPayAdapterActivity", MODE_PRIVATE);

        if (__tvStatus != null) {
            // This text is short-lived, because onResume runs after onCreate and overwrites it
            // with either the last saved action or "idle".
            __tvStatus.setText(scene == null ? "default" : scene);
        }

        if (__spType != null) {
            // The spinner always offers these three fixed entries. Its selected item is read back
            // as the type string, which falls back to "none" when nothing is selected or the
            // spinner is absent.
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
                            // Missing widgets fall back to defaults: an empty input, enable false,
                            // type "none", and a mode id of -1, which is also what a radio group
                            // reports when nothing is checked.
                            String __input = __etInput != null ? __etInput.getText().toString() : "";
                            boolean __enable = __cbEnable != null && __cbEnable.isChecked();
                            String __type = (__spType != null && __spType.getSelectedItem() != null) ? __spType.getSelectedItem().toString() : "none";
                            int __modeId = (__rgMode != null) ? __rgMode.getCheckedRadioButtonId() : -1;
                            String __mode = "none";
                            // The checked id is mapped to a label by comparing it with the two
                            // looked-up button ids. For example, with rb_b checked the first test
                            // fails, the second matches and the mode becomes "B". Any other id
                            // leaves "none".
                            if (__modeId == __rbAId) {
                                __mode = "A";
                            } else if (__modeId == __rbBId) {
                                __mode = "B";
                            }
                            // The checkbox picks which helper reruns: checked reruns the first
                            // helper of onCreate's series, unchecked the second. Either runs on
                            // the main thread before the status text changes.
                            if (__enable) {
                                setupUserComponentInfo();
                            } else {
                                renderPlayerModelEntity();
                            }
                            if (__tvStatus != null) {
                                // For example, input "x" with the box checked, "beta" and rb_a
                                // gives "Action: x enable=true type=beta mode=A". This text stays
                                // until the delayed reset replaces it.
                                __tvStatus.setText("Action: " + __input + " enable=" + __enable + " type=" + __type + " mode=" + __mode);
                            }
                            if (__progress != null) {
                                __progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes asynchronously and reports no failure. The timestamp
                            // is wall-clock milliseconds, which onResume treats as a saved action
                            // whenever it is above 0.
                            __prefs.edit()
                                    .putString("last_type", __type)
                                    .putString("last_mode", __mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so rapid clicks each schedule a
                            // separate reset and the status ends with whichever reset runs last.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms; for example, 0.5 gives
                                        // 200 + 200 = 400 ms. An interrupt only cuts the wait
                                        // short, and the reset still gets posted.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset is posted to the main looper because views may
                                    // only change on the main thread. It restores a fixed "ready"
                                    // text and hides the progress view.
                                    __mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (__tvStatus != null) {
                                                __tvStatus.setText("ModPayAdapterActivity ready");
                                            }
                                            if (__progress != null) {
                                                __progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in this click path is logged with its message only.
                            // Steps already done before the throw, such as a changed status text,
                            // stay in place. Exceptions inside the started thread fall outside
                            // this catch because they happen on another thread.
                            Log.w("ModPayAdapterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only the second helper of onCreate's series and sets "Retry". It touches
        // neither the preferences nor the progress view.
        if (__btnRetryId != 0) {
            View __retryView = findViewById(__btnRetryId);
            if (__retryView != null) {
                __retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            renderPlayerModelEntity();
                            if (__tvStatus != null) {
                                __tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModPayAdapterActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on every return to the screen. It reruns the first helper and
        // then rebuilds the status from the saved preferences, looking the widget up again because
        // onCreate's locals are gone.
        super.onResume();
        try {
            setupUserComponentInfo();
            SharedPreferences __prefs = getSharedPreferences("ModPayAdapterActivity", MODE_PRIVATE);
            // The 0L default means no action has been saved yet, which selects "idle". After a
            // click with "alpha" and no mode, the text reads "last=" plus the milliseconds, then "
            // type=alpha mode=none".
            long __lastTs = __prefs.getLong("last_action_ts", 0L);
            String __lastType = __prefs.getString("last_type", "");
            String __lastMode = __prefs.getString("last_mode", "");
            int __tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView __tvStatus = (__tvStatusId != 0) ? (TextView) findViewById(__tvStatusId) : null;
            if (__tvStatus != null) {
                __tvStatus.setText(__lastTs > 0 ? ("last=" + __lastTs + " type=" + __lastType + " mode=" + __lastMode) : "idle");
            }
        } catch (Exception e) {
            // Unlike onCreate, this whole body is inside try, so a throwing helper only logs a
            // warning and leaves the status text as it was before.
            Log.w("ModPayAdapterActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper here builds two new objects, calls init() on both before anything else, then
     * runs the first object's steps and then the second's in a fixed order. Both objects are
     * locals, so the activity keeps nothing between calls. This one also reruns from onResume and
     * from an action click with the box checked.
     */
    private void setupUserComponentInfo() {
        ProPayEntity __ref0 = new ProPayEntity();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.runMainPairs();
        __ref0.runSearchStep();
        __ref0.runSearchAudit();
        __ref0.runChartPair();
        __ref1.chainSearchFetch();
        __ref1.chainAdapterBind();
    }

    /**
     * Same pattern as above. It reruns from an action click with the box unchecked and from retry.
     */
    private void renderPlayerModelEntity() {
        GenSystemData __ref0 = new GenSystemData();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.warmUpGrid();
        __ref0.parseVipXml();
        __ref0.pauseSync();
        __ref1.chainImageArchive();
        __ref1.chainSearchLog();
        __ref1.chainGridFill();
    }

    private void setupHtmlSocketEntity() {
        VipResultEntity __ref0 = new VipResultEntity();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.idleLoopFive();
        __ref0.genXmlChain();
        __ref0.reportXm();
        __ref0.startAudioSync();
        __ref1.chainXmlSync();
        __ref1.chainGridFill();
    }

    private void prepareMediaAdapterList() {
        ProChartData __ref0 = new ProChartData();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.cycleReportQuery();
        __ref0.pulseVipXml();
        __ref0.recurseReport();
        __ref1.chainReportSend();
        __ref1.chainReportPair();
        __ref1.noOpPulse();
    }

    private void prepareGuideModuleList() {
        VipAdapterData __ref0 = new VipAdapterData();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.runCycleTwentyTwo();
        __ref0.runCycleTwentyEight();
        __ref0.runCycleTwo();
        __ref0.runCycleSixteen();
        __ref1.noOpPulse();
        __ref1.chainSearchFetch();
        __ref1.chainSystemCheck();
        __ref1.chainGridPrint();
    }

    private void prepareCommonGroupList() {
        VipMainEntity __ref0 = new VipMainEntity();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.syncSystemRecords();
        __ref0.syncGridCache();
        __ref0.flushAudioQueue();
        __ref0.exportImageData();
        __ref0.refreshAppData();
        __ref0.spinWait();
        __ref1.chainReportSend();
        __ref1.chainSearchFetch();
    }

    private void setupSqlBaseInfo() {
        AppAppData __ref0 = new AppAppData();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.runDoubleMainPass();
        __ref0.runTokenStep();
        __ref0.runDoubleDetailPass();
        __ref0.runDoubleAudioPass();
        __ref0.runProPayStep();
        __ref0.runDoubleXmlPass();
        __ref1.chainAppBind();
        __ref1.noOpPulse();
        __ref1.chainReportPair();
    }

    private void attachDetailSocketInfo() {
        XmReportEntity __ref0 = new XmReportEntity();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.parseHeader();
        __ref0.validateInput();
        __ref0.openSession();
        __ref0.commitSettings();
        __ref0.exportReport();
        __ref0.refreshCache();
        __ref1.chainAdapterBind();
        __ref1.chainImageCheck();
    }

    /**
     * Uses the same type as the previous helper, but with a fresh instance that goes through its
     * own init() rather than continuing from the earlier one.
     */
    private void syncCommonAudioList() {
        XmReportEntity __ref0 = new XmReportEntity();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.flushPending();
        __ref0.processQueue();
        __ref0.drainReportQueue();
        __ref0.refreshCache();
        __ref1.chainAppBind();
        __ref1.chainSearchLog();
    }

    private void startProfileScoreDetail() {
        AuxAppData __ref0 = new AuxAppData();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.relaySystemBatchTriple();
        __ref0.relayReportBatch();
        __ref0.relaySearchBatch();
        __ref0.dispatchCoreBatchC();
        __ref1.chainAppBind();
        __ref1.chainReportSend();
        __ref1.chainXmlMerge();
    }

    private void setupMainAudioInfo() {
        GenXmlEntity __ref0 = new GenXmlEntity();
        CoreTokenEntity __ref1 = new CoreTokenEntity();
        __ref0.init();
        __ref1.init();
        __ref0.buildMainGrid();
        __ref0.exportGridXml();
        __ref0.renderXmlBlock();
        __ref0.mergePayXml();
        __ref0.updateChartSeries();
        __ref1.chainSystemSync();
        __ref1.chainImageCheck();
        __ref1.chainGridRefresh();
    }

}
