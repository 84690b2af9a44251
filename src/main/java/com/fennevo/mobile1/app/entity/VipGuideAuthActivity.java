/*
 * Shows a screen whose layout and views are found by resource name at run time, lets the user
 * submit a choice, and saves it. onCreate runs eight setup helpers, then wires an action button
 * and a retry button; onResume later reads back what the action saved. The click handler and
 * onResume share state only through the SharedPreferences file named after the class, under the
 * keys last_type, last_mode and last_action_ts. Each setup helper builds one collaborator plus a
 * CoreTokenEntity, calls init on both, runs a fixed sequence of calls and then drops both objects.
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

public class VipGuideAuthActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name; the activity then only logs and
        // keeps running, and because every view below is null-checked, a missing layout or view
        // leaves that part unwired rather than throwing.
        int layoutId = getResources().getIdentifier("vip_activity_guide_auth", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipGuideAuthActivity", "Layout not found: vip_activity_guide_auth");
        }
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipGuideAuthActivity", "VipGuideAuthActivity created, scene=" + (scene != null ? scene : "default"));
        // fetchFilterSystemStatus runs here and again in onResume, which Android calls after
        // onCreate, so on first launch it runs twice.
        fetchFilterSystemStatus();
        renderEditPlayerDetail();
        prepareSqlConfigEntity();
        fetchCameraTeamEntity();
        processModelAuthEntity();
        setupServerComponentDetail();
        attachLayoutGuideCache();
        buildTextLayoutConfig();
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A zero id skips findViewById, while a nonzero id whose view is absent from the layout
        // still yields null, so every view here may be null.
        TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread below can hand UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same private file that onResume opens; the click handler writes the keys onResume reads.
        final SharedPreferences sp0 = getSharedPreferences("VipGuideAuthActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume runs after onCreate and overwrites this text, so the scene label does not
            // stay once the activity has resumed.
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                // Copies into final locals so the anonymous listener can capture them; null copies
                // are kept and checked on each click.
                final EditText et = input;
                final CheckBox cb0 = cb;
                final Spinner sp1 = sp;
                final RadioGroup rg0 = rg;
                final TextView tv0 = tv;
                final View progress0 = progress;
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb0 != null && cb0.isChecked();
                            String selected = sp1 != null && sp1.getSelectedItem() != null ? sp1.getSelectedItem().toString() : "none";
                            // -1 stands for no RadioGroup or no checked button, which leaves the
                            // mode as "none".
                            int checkedId = rg0 != null ? rg0.getCheckedRadioButtonId() : -1;
                            String selectedMode = "none";
                            if (checkedId == rbAId) selectedMode = "A";
                            else if (checkedId == rbBId) selectedMode = "B";
                            // The checkbox picks which setup helper runs again: checked repeats
                            // fetchFilterSystemStatus, unchecked repeats renderEditPlayerDetail,
                            // each with new collaborator objects.
                            if (enabled) {
                                fetchFilterSystemStatus();
                            } else {
                                renderEditPlayerDetail();
                            }
                            if (tv0 != null) {
                                tv0.setText("Action: " + inputText + " enable=" + enabled + " type=" + selected + " mode=" + selectedMode);
                            }
                            if (progress0 != null) { progress0.setVisibility(View.VISIBLE); }
                            // apply queues the write without blocking the click; the stored
                            // timestamp is what onResume uses to choose between the idle text and
                            // the last-action text.
                            sp0.edit().putString("last_type", selected).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Short random pause off the main thread, then reset the status views
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0,1), so times 400 and cast to int
                                    // gives 0–399, and the sleep lasts 200 to 599 ms; an interrupt
                                    // only ends the wait early.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of running here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv0 != null) tv0.setText("VipGuideAuthActivity ready");
                                            if (progress0 != null) progress0.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged; if the failure comes before the thread
                            // is started, the status and progress views are not reset.
                            Log.w("VipGuideAuthActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs renderEditPlayerDetail again and marks the status text; it leaves the stored
        // preferences as they are.
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                final TextView tv1 = tv;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            renderEditPlayerDetail();
                            if (tv1 != null) tv1.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipGuideAuthActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the one right after onCreate, and always on the main
            // thread.
            fetchFilterSystemStatus();
            SharedPreferences pp = getSharedPreferences("VipGuideAuthActivity", MODE_PRIVATE);
            // The 0 default means nothing was saved; any saved System.currentTimeMillis value is
            // positive, so the text then shows those millis with the stored type and mode, e.g.
            // type=beta mode=A.
            long ts = pp.getLong("last_action_ts", 0);
            String type = pp.getString("last_type", "");
            String mode = pp.getString("last_mode", "");
            // Looked up again because onCreate kept the status view only in local variables.
            int resId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = resId != 0 ? (TextView) findViewById(resId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipGuideAuthActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Both objects are local, so every call starts from newly constructed instances; init runs on
     * both before any other call.
     */
    private void attachLayoutGuideCache() {
        VipResultEntity scanL2 = new VipResultEntity();
        CoreTokenEntity scanL1 = new CoreTokenEntity();
        scanL2.init();
        scanL1.init();
        scanL2.startAudioSync();
        scanL2.gridSync();
        scanL2.idleLoopTwo();
        scanL2.syncAdapterChain();
        scanL2.reportXm();
        scanL2.syncAdapterData();
        scanL1.chainXmlSync();
        scanL1.chainGridFill();
        scanL1.chainAppBind();
        scanL1.chainSearchLog();
    }

    private void prepareSqlConfigEntity() {
        ProPayEntity layoutL4 = new ProPayEntity();
        CoreTokenEntity layoutL1 = new CoreTokenEntity();
        layoutL4.init();
        layoutL1.init();
        layoutL4.runGraphStep();
        layoutL4.spinOnce();
        layoutL4.runSearchAudit();
        layoutL4.pauseCycle();
        layoutL1.chainAdapterBind();
        layoutL1.chainImageArchive();
        layoutL1.noOpPulse();
    }

    /**
     * Called from onCreate, from the unchecked branch of the action click and from the retry
     * button.
     */
    private void renderEditPlayerDetail() {
        AppAppData cacheViewS2 = new AppAppData();
        CoreTokenEntity cacheViewS1 = new CoreTokenEntity();
        cacheViewS2.init();
        cacheViewS1.init();
        cacheViewS2.runGraphShortPass();
        cacheViewS2.runWarmupThree();
        cacheViewS2.runAudioStep();
        cacheViewS1.chainReportSend();
        cacheViewS1.chainDbSync();
        cacheViewS1.noOpPulse();
    }

    private void setupServerComponentDetail() {
        XmReportEntity serverDetailV2 = new XmReportEntity();
        CoreTokenEntity serverDetailV1 = new CoreTokenEntity();
        serverDetailV2.init();
        serverDetailV1.init();
        serverDetailV2.closeSession();
        serverDetailV2.syncRecords();
        serverDetailV2.flushPending();
        serverDetailV2.pauseSync();
        serverDetailV1.chainImageCheck();
        serverDetailV1.chainGridRefresh();
    }

    private void processModelAuthEntity() {
        AppImageData modelS2 = new AppImageData();
        CoreTokenEntity modelS1 = new CoreTokenEntity();
        modelS2.init();
        modelS1.init();
        modelS2.runOuterChain();
        modelS2.runAudioDoubleCheck();
        modelS2.rerunDbSync();
        modelS1.chainSystemCheck();
        modelS1.chainSystemSync();
        modelS1.chainAppBind();
    }

    /**
     * Through VipGridEntity, reloadXmlSection alone leads to 32 AppAppData.runProPayStep calls;
     * graphSweep and pulseWait run before it, indexGenXml after it.
     */
    private void fetchCameraTeamEntity() {
        VipGridEntity authS2 = new VipGridEntity();
        CoreTokenEntity authS1 = new CoreTokenEntity();
        authS2.init();
        authS1.init();
        authS2.graphSweep();
        authS2.pulseWait();
        authS2.reloadXmlSection();
        authS2.indexGenXml();
        authS1.chainXmlSync();
        authS1.chainReportPair();
        authS1.chainGridPrint();
    }

    /**
     * Called from onCreate, from the checked branch of the action click and from every onResume,
     * each time on the main thread.
     */
    private void fetchFilterSystemStatus() {
        XmReportEntity cameraCore2 = new XmReportEntity();
        CoreTokenEntity cameraCore1 = new CoreTokenEntity();
        cameraCore2.init();
        cameraCore1.init();
        cameraCore2.flushLog();
        cameraCore2.resolveLinks();
        cameraCore2.tick();
        cameraCore2.pauseSync();
        cameraCore1.chainSearchFetch();
        cameraCore1.chainXmlSync();
    }

    /**
     * Runs the most calls of the helpers: six on the GenXmlEntity, then four on the
     * CoreTokenEntity.
     */
    private void buildTextLayoutConfig() {
        GenXmlEntity layoutS2 = new GenXmlEntity();
        CoreTokenEntity layoutS1 = new CoreTokenEntity();
        layoutS2.init();
        layoutS1.init();
        layoutS2.mergePayXml();
        layoutS2.buildMainGrid();
        layoutS2.loadChartBatch();
        layoutS2.checkCoreToken();
        layoutS2.syncFeedbackData();
        layoutS2.readAuxXml();
        layoutS1.chainReportSend();
        layoutS1.chainAppBind();
        layoutS1.chainSearchFetch();
        layoutS1.chainImageCheck();
    }
}
