/*
 * Shows an edit screen whose layout and view ids are all looked up by name at runtime, so any of
 * them may be absent and each view is null-checked before use. onCreate runs fifteen private
 * helper routines in a fixed order, then wires an action button and a retry button. Each helper
 * builds one worker object plus a CoreTokenEntity, calls init on both, and then makes a fixed
 * sequence of calls on each. The action button reads the input widgets and writes the chosen type,
 * mode and a timestamp to the activity's private SharedPreferences file. It then resets the status
 * after a short background delay, and onResume reads those same keys back to show the last action.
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

public class AppEditAuthActivity extends Activity {
    /**
     * Calls init on both objects before any other method on them, then runs all the VipXmlData
     * calls before the CoreTokenEntity chain calls; every helper below follows this same
     * init-then-calls shape.
     */
    private void applyColorNetworkData() {
        VipXmlData data = new VipXmlData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.cacheSync();
        data.mainGenSync();
        data.reportSync();
        data.baseTokenSync();
        entity.chainReportSend();
        entity.noOpPulse();
        entity.chainXmlMerge();
        entity.chainSearchLog();
    }

    private void bindConfigGraphInfo() {
        AppAppData data = new AppAppData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.runSearchStep();
        data.runGenXmlStep();
        data.runCacheShortPass();
        data.runMainStep();
        data.runAudioTriplePass();
        data.runWarmupThree();
        entity.chainDbSync();
        entity.chainAdapterBind();
        entity.chainAppBind();
    }

    private void initApiImageCache() {
        AppImageData data = new AppImageData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.runVipAdapterDouble();
        data.runVipAudioCheck();
        data.rerunDbSync();
        entity.chainGridRefresh();
        entity.chainSearchFetch();
    }

    /**
     * Shared helper with three callers: onCreate, the action button when the checkbox is ticked,
     * and onResume on every resume.
     */
    private void initInfoDeviceEntity() {
        AuxAppData data = new AuxAppData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.spinShortA();
        data.relayProPayBatch();
        data.relaySearchBatch();
        data.relayTokenDbBatch();
        data.dispatchAppBatchB();
        entity.chainGridRefresh();
        entity.chainReportPair();
        entity.noOpPulse();
        entity.chainAppBind();
    }

    /**
     * Shared helper with three callers: onCreate, the action button when the checkbox is unticked
     * or missing, and the retry button.
     */
    private void prepareBaseManagerStatus() {
        BaseDetailData data = new BaseDetailData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.syncDetailApp();
        data.idleDetailA();
        data.idleDetailB();
        entity.chainGridPrint();
        entity.chainSearchLog();
    }

    private void prepareContactTeamStatus() {
        ProChartData data = new ProChartData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.pulseResult();
        data.cycleAuxCache();
        data.cycleGenXmlAudio();
        entity.chainAppBind();
        entity.chainReportPair();
        entity.chainReportSend();
        entity.chainAdapterBind();
    }

    /**
     * Unlike the others, this helper calls six methods on the AuxXmlEntity before the three
     * CoreTokenEntity chain calls.
     */
    private void refreshModelFontDetail() {
        AuxXmlEntity entity = new AuxXmlEntity();
        CoreTokenEntity entity1 = new CoreTokenEntity();
        entity.init();
        entity1.init();
        entity.refreshGraphToken();
        entity.sendFeedbackOnce();
        entity.syncGraphSet();
        entity.sendTokenFeedback();
        entity.renderGraphNodes();
        entity.updateCacheGrid();
        entity1.chainAppBind();
        entity1.chainReportPair();
        entity1.chainGridPrint();
    }

    private void renderModuleAppConfig() {
        AppImageData data = new AppImageData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.spinIdleSeven();
        data.runVipGridDouble();
        data.runVipAudioCheck();
        data.runVipAudioTask();
        data.runVipResultTask();
        data.runBaseSearchTask();
        entity.chainImageCheck();
        entity.chainSystemSync();
    }

    private void setupProfileBrowserData() {
        VipAudioEntity entity = new VipAudioEntity();
        CoreTokenEntity entity1 = new CoreTokenEntity();
        entity.init();
        entity1.init();
        entity.xmlStepLate();
        entity.cacheEntityStep();
        entity.gridStepTwice();
        entity.cacheStepTwice();
        entity1.chainAdapterBind();
        entity1.chainDbSync();
        entity1.chainAppBind();
    }

    private void startApiDetailCache() {
        ExtGraphData data = new ExtGraphData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.flushSystemData();
        data.tickEmpty();
        data.applyXmlGen();
        data.idleTwice();
        data.drawDoubleGrid();
        entity.chainGridFill();
        entity.chainSystemSync();
        entity.chainSearchFetch();
    }

    private void startCommonGroupDetail() {
        GenSystemData data = new GenSystemData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.renderChartSummary();
        data.clearTokenState();
        data.syncAudioTracks();
        data.flushAudioQueue();
        data.releaseTokenLock();
        entity.chainAdapterBind();
        entity.chainGridRefresh();
    }

    private void startMainEntityInfo() {
        GenXmlEntity entity = new GenXmlEntity();
        CoreTokenEntity entity1 = new CoreTokenEntity();
        entity.init();
        entity1.init();
        entity.updateChartSeries();
        entity.runEntityPass();
        entity.checkCoreToken();
        entity.spinReportLoop();
        entity.loadChartBatch();
        entity1.chainXmlMerge();
        entity1.chainImageArchive();
        entity1.chainGridFill();
    }

    private void startSortColorDetail() {
        AppImageData data = new AppImageData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.runGenSystemCheck();
        data.runExtGraphTask();
        data.runVipAudioTask();
        data.runOuterChain();
        data.runXmReportTask();
        entity.chainGridFill();
        entity.chainAdapterBind();
        entity.chainImageCheck();
        entity.chainXmlSync();
    }

    private void syncCommonGroupInfo() {
        BaseTokenEntity entity = new BaseTokenEntity();
        CoreTokenEntity entity1 = new CoreTokenEntity();
        entity.init();
        entity1.init();
        entity.runAuxXmlStep();
        entity.runCacheChain();
        entity.runSystemChain();
        entity.runGraphPassTwice();
        entity.runXmlChain();
        entity1.chainSystemSync();
        entity1.chainSearchFetch();
    }

    private void syncSettingSocketStatus() {
        AppAppData data = new AppAppData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.runDoubleAudioPass();
        data.runXmlDataStep();
        data.runDoubleGraphPass();
        entity.chainGridPrint();
        entity.chainGridRefresh();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getIdentifier returns 0 when no resource has that name. In that case the activity only
        // logs and carries on with no content view, so every later findViewById returns null and
        // the guarded code below skips that view.
        int layoutId = getResources().getIdentifier("app_activity_edit_auth", "layout",
                getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppEditAuthActivity", "Layout not found: app_activity_edit_auth");
        }
        String stringExtra;
        // The scene extra may be missing. A null value is logged as "default" and is also shown as
        // "default" in the status view.
        if (getIntent() != null) {
            stringExtra = getIntent().getStringExtra("scene");
        } else {
            stringExtra = null;
        }
        Log.d("AppEditAuthActivity", "AppEditAuthActivity created, scene=" + (stringExtra != null ? stringExtra : "default"));
        // These run before any view is wired and outside any try block, so an exception from a
        // helper ends onCreate before the buttons get listeners.
        initInfoDeviceEntity();
        prepareBaseManagerStatus();
        refreshModelFontDetail();
        startApiDetailCache();
        startMainEntityInfo();
        bindConfigGraphInfo();
        startCommonGroupDetail();
        applyColorNetworkData();
        setupProfileBrowserData();
        syncCommonGroupInfo();
        startSortColorDetail();
        prepareContactTeamStatus();
        initApiImageCache();
        syncSettingSocketStatus();
        renderModuleAppConfig();
        // Each id is 0 when the name is not found, and then the matching view reference below
        // stays null.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are only compared against the group's checked id; no view is
        // fetched for them.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can post view
        // changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name that onResume reads, so values written on a click are visible
        // there.
        final SharedPreferences sp = getSharedPreferences("AppEditAuthActivity", MODE_PRIVATE);
        if (statusView != null) {
            statusView.setText(stringExtra == null ? "default" : stringExtra);
        }
        if (typeSpinner != null) {
            // The spinner always offers the same three fixed choices.
            ArrayAdapter adapter = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnView = findViewById(btnActionId);
            if (btnView != null) {
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        try {
                            // Missing widgets fall back to defaults: no input field gives "", no
                            // checkbox gives false, and no spinner or no selection gives "none".
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null ?
                                    typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // is also used when the group is missing. Neither value matches a
                            // found radio id, so mode stays "none"; for example, checking rb_b
                            // gives mode "B".
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            // The checkbox only decides which of the two shared helpers runs for
                            // this click.
                            if (enabled) {
                                initInfoDeviceEntity();
                            } else {
                                prepareBaseManagerStatus();
                            }
                            if (statusView != null) {
                                // For example, input "x" with the box ticked, "beta" selected and
                                // rb_a checked shows "Action: x enable=true type=beta mode=A".
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() commits in the background without blocking the click.
                            // Because the timestamp is non-zero after any click, onResume switches
                            // from "idle" to the last=... form.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread. The delay is 200 plus a value from
                            // 0 to 399, because Math.random is below 1 and the int cast truncates,
                            // so the wait is 200 to 599 ms; an interrupted sleep just ends the
                            // wait early.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the UI thread, so the reset is
                                    // posted through mainHandler. With overlapping clicks, each
                                    // thread posts its own reset, and the first one to finish
                                    // already restores "ready" and hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("AppEditAuthActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions from reading widgets, the helper call or the preference
                            // write are only logged, and any view changes made before the failure
                            // stay in place.
                            Log.w("AppEditAuthActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnView = findViewById(btnRetryId);
            if (btnView != null) {
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        try {
                            // Retry only reruns the shared helper and sets the text; it neither
                            // touches the preferences nor shows the progress view.
                            prepareBaseManagerStatus();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AppEditAuthActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also follows onCreate on first launch, so at startup initInfoDeviceEntity
            // runs twice: once in onCreate and once here.
            initInfoDeviceEntity();
            SharedPreferences sharedPreferences = getSharedPreferences("AppEditAuthActivity", MODE_PRIVATE);
            // A default of 0 means no click has been recorded yet. Because this runs after
            // onCreate, it replaces the scene text with either "idle" or, after a click at time T
            // with beta and A, "last=T type=beta mode=A".
            long lastActionTs = sharedPreferences.getLong("last_action_ts", 0L);
            String lastType = sharedPreferences.getString("last_type", "");
            String lastMode = sharedPreferences.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(lastActionTs > 0L ?
                        "last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // Any failure here, including one from the helper, is logged and the resume continues.
            Log.w("AppEditAuthActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
