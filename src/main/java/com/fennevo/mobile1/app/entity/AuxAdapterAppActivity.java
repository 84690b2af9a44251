/*
 * Screen that, on creation, inflates a layout found by its resource name, runs a fixed series of
 * private helpers, and then wires an action button and a retry button to views that are also found
 * by name. Each helper creates one data or entity object plus a CoreTokenEntity, calls init on
 * both, and then calls a fixed list of their methods, so the helpers share no state with each
 * other or with the activity. The action button reads the form controls, runs one of two helpers,
 * and records the chosen type, mode and time in SharedPreferences. It also shows a busy state that
 * a background thread clears after a delay. onResume reads those same preference keys back to
 * build the status line.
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

public class AuxAdapterAppActivity extends Activity {

    /**
     * Like every helper below, this one makes new objects on each call, runs init on both before
     * any other method, and then calls the rest in a fixed order; nothing is returned or kept, so
     * the only effect is whatever those calls do.
     */
    private void applyContactTermsList() {
        ProChartData data = new ProChartData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.emptyPulseD();
        data.pulseFeedback();
        data.cycleGridEntity();
        data.emptyPulseA();
        entity.chainSystemSync();
        entity.chainAdapterBind();
    }

    private void attachAppUserCache() {
        BaseDetailData data = new BaseDetailData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.idleDetailA();
        data.checkDetailToken();
        data.flushDetailReport();
        data.syncDetailApp();
        data.idleDetailE();
        data.loadDetailChart();
        entity.chainReportSend();
        entity.chainImageArchive();
    }

    private void attachListJsonData() {
        VipMainEntity entity = new VipMainEntity();
        CoreTokenEntity entity1 = new CoreTokenEntity();
        entity.init();
        entity1.init();
        entity.markChartDone();
        entity.spinWait();
        entity.pushFeedbackRecord();
        entity.drawGenXml();
        entity1.chainGridRefresh();
        entity1.chainImageCheck();
    }

    private void attachSessionPlayerDetail() {
        XmReportEntity entity = new XmReportEntity();
        CoreTokenEntity entity1 = new CoreTokenEntity();
        entity.init();
        entity1.init();
        entity.exportReport();
        entity.parseHeader();
        entity.idleWait();
        entity1.chainAdapterBind();
        entity1.chainImageCheck();
        entity1.chainXmlSync();
    }

    private void bindChartVideoEntity() {
        BaseDetailData data = new BaseDetailData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.rebuildDetailCache();
        data.refreshDetailChain();
        data.loadDetailChart();
        entity.chainXmlMerge();
        entity.chainImageCheck();
    }

    private void createDeviceAboutList() {
        VipXmlData data = new VipXmlData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.tokenAdapterSync();
        data.searchSync();
        data.adapterSync();
        data.idleThree();
        data.genDbSync();
        data.appSync();
        entity.chainGridPrint();
        entity.chainSystemCheck();
        entity.chainDbSync();
    }

    private void fetchClientToolsData() {
        VipAudioEntity entity = new VipAudioEntity();
        CoreTokenEntity entity1 = new CoreTokenEntity();
        entity.init();
        entity1.init();
        entity.xmlSyncTwice();
        entity.idleLoopA();
        entity.reportStepAlt();
        entity.reportStepChain();
        entity1.chainSystemCheck();
        entity1.chainSearchFetch();
        entity1.noOpPulse();
        entity1.chainXmlMerge();
    }

    private void loadSortScoreInfo() {
        AppFeedbackData data = new AppFeedbackData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.warmUpIdle();
        data.flushXmCache();
        data.purgeExtGraph();
        entity.noOpPulse();
        entity.chainImageArchive();
        entity.chainGridPrint();
        entity.chainSearchLog();
    }

    private void prepareLocationApiEntity() {
        CoreTokenEntity entity = new CoreTokenEntity();
        GenDbEntity entity1 = new GenDbEntity();
        entity.init();
        entity1.init();
        entity.chainReportPair();
        entity.chainXmlSync();
        entity.chainGridFill();
        entity.chainDbSync();
        entity.chainSystemCheck();
        entity.chainReportSend();
        entity1.reloadChartPair();
        entity1.refreshXmlEntity();
    }

    private void processDeviceHelpStatus() {
        VipMainEntity entity = new VipMainEntity();
        CoreTokenEntity entity1 = new CoreTokenEntity();
        entity.init();
        entity1.init();
        entity.markChartDone();
        entity.exportImageData();
        entity.refreshGridView();
        entity.refreshAppData();
        entity.idleFeedback();
        entity1.chainReportSend();
        entity1.chainSystemSync();
        entity1.chainReportPair();
    }

    private void processPluginServerDetail() {
        GenXmlEntity entity = new GenXmlEntity();
        CoreTokenEntity entity1 = new CoreTokenEntity();
        entity.init();
        entity1.init();
        entity.updateChartSeries();
        entity.parseFeedbackXml();
        entity.readVipXmlFile();
        entity.loadChartBatch();
        entity1.noOpPulse();
        entity1.chainSearchFetch();
    }

    private void refreshSessionWebConfig() {
        AuxXmlEntity entity = new AuxXmlEntity();
        CoreTokenEntity entity1 = new CoreTokenEntity();
        entity.init();
        entity1.init();
        entity.searchMainIndex();
        entity.dispatchCacheRebuild();
        entity.applyTokenRefresh();
        entity.idleWait();
        entity.drawChartSeries();
        entity1.chainXmlSync();
        entity1.noOpPulse();
        entity1.chainImageCheck();
        entity1.chainReportPair();
    }

    private void renderApiInfoList() {
        AppImageData data = new AppImageData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.spinIdleShort();
        data.refreshXmReport();
        data.runVipMainDouble();
        data.runExtGraphCheck();
        data.runAuxAppTask();
        entity.chainImageCheck();
        entity.chainAppBind();
        entity.chainSystemCheck();
        entity.chainSystemSync();
    }

    private void syncEntityTeamInfo() {
        ProChartData data = new ProChartData();
        CoreTokenEntity entity = new CoreTokenEntity();
        data.init();
        entity.init();
        data.cycleAudioXml();
        data.cycleCacheXm();
        data.cycleAudioToken();
        entity.chainReportPair();
        entity.chainDbSync();
        entity.chainSearchFetch();
    }

    private void syncLocationResultList() {
        VipAudioEntity entity = new VipAudioEntity();
        CoreTokenEntity entity1 = new CoreTokenEntity();
        entity.init();
        entity1.init();
        entity.graphStepOnce();
        entity.auxImageStep();
        entity.idleLoopB();
        entity.reportStepAlt();
        entity.tokenChainStep();
        entity.systemStepChain();
        entity1.chainSearchLog();
        entity1.chainSearchFetch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name and type exists; the content view
        // is then never set, and the null checks further down let the screen carry on without its
        // views.
        int layoutId = getResources().getIdentifier("aux_activity_adapter_app", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxAdapterAppActivity", "Layout not found: aux_activity_adapter_app");
        }

        // scene stays null when the activity was started without a string extra named scene; both
        // the log line and the status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxAdapterAppActivity", "AuxAdapterAppActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously on the main thread, in this order, before any view is
        // wired; unlike the click handlers, these calls are not wrapped in a try, so an exception
        // here ends onCreate.
        syncLocationResultList();
        attachListJsonData();
        applyContactTermsList();
        refreshSessionWebConfig();
        createDeviceAboutList();
        bindChartVideoEntity();
        attachAppUserCache();
        syncEntityTeamInfo();
        renderApiInfoList();
        loadSortScoreInfo();
        attachSessionPlayerDetail();
        prepareLocationApiEntity();
        processDeviceHelpStatus();
        processPluginServerDetail();
        fetchClientToolsData();

        // Every id is resolved by name at runtime, and an id of 0 means that name is not defined;
        // rbAId and rbBId stay plain ints and are compared against the radio group's checked id in
        // the click handler.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view reference is null when its id is 0 or findViewById finds nothing, and every
        // later use checks for null; they are final so the anonymous listeners and runnables below
        // can capture them.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Handler bound to the main looper, so the background thread below can hand its UI updates
        // back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Private preference file named after the activity; the click handler writes last_type,
        // last_mode and last_action_ts here, and onResume reads the same keys.
        final SharedPreferences sp = getSharedPreferences("AuxAdapterAppActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Fixed three-item list; the selected string is read back as the type in the click
            // handler.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to defaults: empty input, enabled false
                            // and type "none"; type is also "none" when the spinner has no
                            // selected item.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 is
                            // also used when the group is missing, so mode stays "none" unless the
                            // checked id equals rbAId or rbBId; for example, with rb_b checked,
                            // mode becomes "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox chooses which helper runs; it runs synchronously before
                            // the status text changes, and an exception from it skips the rest of
                            // this handler and is only logged.
                            if (enabled) {
                                syncLocationResultList();
                            } else {
                                attachListJsonData();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background and reports no failure; the timestamp
                            // is milliseconds since the epoch, and onResume treats only a value
                            // above 0 as a recorded action.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Resets the status on the main thread after a short random delay.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast part is 0 to 399
                                        // and the delay runs from 200 to 599 ms; an interrupt only
                                        // cuts the wait short, and the reset still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views must only be touched on the main thread, so the reset
                                    // is posted there; pressing the button again starts another
                                    // thread, and each thread resets the text and hides the
                                    // progress view when its own delay ends.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AuxAdapterAppActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AuxAdapterAppActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry always runs attachListJsonData, the same helper the action button uses when the
        // checkbox is unchecked, and it neither shows progress nor writes preferences.
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            attachListJsonData();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxAdapterAppActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start this status line replaces the
        // scene text set there; the view id is looked up again because onCreate kept it only in
        // local variables.
        try {
            syncLocationResultList();
            SharedPreferences sp = getSharedPreferences("AuxAdapterAppActivity", MODE_PRIVATE);
            // These defaults stand for no saved action: lastTs 0 makes the status "idle", while a
            // saved action with type beta and mode A shows "last=" followed by its timestamp, then
            // "type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                String stamp = lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle";
                tv.setText(stamp);
            }
        } catch (Exception e) {
            Log.w("AuxAdapterAppActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
