/*
 * Builds a screen whose layout and views are all looked up by resource name at runtime, so any of
 * them may be absent and every use is null-guarded. onCreate runs fourteen private setup routines
 * in a fixed order. Each routine builds its own fresh helper objects, calls init on both, then a
 * fixed sequence of their methods, so no helper state is kept between routines. The action button
 * reruns one routine, shows the form values and saves the last type, mode and timestamp to
 * SharedPreferences. onResume reruns a routine and reads those saved values back into the status
 * text.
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

public class BaseSessionJsonActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name, so the content view is only set
        // for a nonzero id and a missing layout is only logged.
        int layoutId = getResources().getIdentifier("base_activity_session_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseSessionJsonActivity", "Layout not found: base_activity_session_json");
        }
        // The "scene" extra is optional; when it is missing, "default" is used in both the log
        // line and the initial status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseSessionJsonActivity", "BaseSessionJsonActivity created, scene=" + (scene != null ? scene : "default"));
        // These routines run once each, in this order, before any listeners exist; only
        // syncSessionNetworkData and initHelperLocationEntity are called again later, from the
        // buttons and onResume.
        syncSessionNetworkData();
        initHelperLocationEntity();
        loadSearchNotifyStatus();
        prepareUtilsScoreInfo();
        renderApiPluginEntity();
        preparePlayerStatusList();
        attachModelReportList();
        applyListUserStatus();
        refreshHtmlViewCache();
        updateModuleToolsList();
        applyStyleBrowserStatus();
        prepareDeviceColorDetail();
        updateInfoToolsConfig();
        createHtmlScoreEntity();
        // Every id is resolved by name and is 0 when absent; the lookups below map a 0 id to a
        // null view, and later code checks each view for null before use.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;
        // Handler bound to the main looper lets the worker thread started by the action button
        // post its view updates back onto the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences file that onResume reads, shared through the keys last_type, last_mode
        // and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("BaseSessionJsonActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner always offers exactly these three strings; the selected one becomes the
            // saved "type" value.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                final int rbAId = idRbA;
                final int rbBId = idRbB;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = (et != null) ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            // Falls back to "none" when the spinner is missing or has no
                            // selection.
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // -1 stands for "no radio group" and is also what a group returns with
                            // nothing checked; it matches neither button id, so mode stays "none".
                            // Example: if rb_b is checked, selected equals rbBId and mode becomes
                            // "B".
                            int selected = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            if (selected == rbAId) {
                                mode = "A";
                            } else if (selected == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks which setup routine reruns: checked reruns
                            // syncSessionNetworkData, unchecked reruns initHelperLocationEntity.
                            if (checked) {
                                syncSessionNetworkData();
                            } else {
                                initHelperLocationEntity();
                            }
                            if (tv != null) {
                                // Example: input "hi", box checked, "beta" selected, rb_a checked
                                // gives "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + text + " enable=" + checked + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // The timestamp is milliseconds since the epoch; onResume treats any
                            // value above 0 as proof that an action has been saved. apply() writes
                            // in the background, so the click is not held up by disk.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, which sleeps a random 200 to 599
                            // ms: Math.random() is in [0,1), so times 400 and cast to int gives 0
                            // to 399. The first thread to wake resets the text and hides the
                            // progress, even while threads from later clicks are still sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // an interrupted delay just finishes early
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of being done in the
                                    // worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("BaseSessionJsonActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown in the click handler is logged as a warning and
                            // otherwise ignored, so a failed action leaves the screen as far as it
                            // got.
                            Log.w("BaseSessionJsonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only reruns initHelperLocationEntity and sets the text; it neither shows the
        // progress view nor writes preferences.
        if (idBtnRetry != 0) {
            View btn = findViewById(idBtnRetry);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initHelperLocationEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseSessionJsonActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the screen. It reruns syncSessionNetworkData and
     * then replaces the scene text set in onCreate with the last saved action. If nothing has been
     * saved, ts is its default 0 and "idle" is shown. Otherwise it shows, for example, "last=<ms>
     * type=beta mode=A". The status view is looked up again because the activity keeps no view
     * fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            syncSessionNetworkData();
            SharedPreferences prefs = getSharedPreferences("BaseSessionJsonActivity", MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseSessionJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }
    /**
     * Called from onCreate, from onResume and from the action button when the box is checked; each
     * call creates new GenXmlEntity and CoreTokenEntity instances and calls init on both before
     * the rest of the sequence.
     */
    private void syncSessionNetworkData() {
        GenXmlEntity genXmlEntity = new GenXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genXmlEntity.init();
        coreTokenEntity.init();
        genXmlEntity.fetchVipXml();
        genXmlEntity.buildMainGrid();
        genXmlEntity.mergePayXml();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainImageCheck();
    }

    /**
     * Called from onCreate, from the action button when the box is unchecked, and from the retry
     * button; it uses fresh GenDbEntity and CoreTokenEntity instances and calls init on each
     * first.
     */
    private void initHelperLocationEntity() {
        GenDbEntity genDbEntity = new GenDbEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genDbEntity.init();
        coreTokenEntity.init();
        genDbEntity.checkAppData();
        genDbEntity.syncAdapterPair();
        genDbEntity.idleStep();
        genDbEntity.runDbStep();
        coreTokenEntity.chainImageCheck();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainReportPair();
    }
    /**
     * This routine and every one below it are called only once, from onCreate. Each one follows
     * the same pattern: it makes fresh helper instances, calls init on them, then runs a fixed
     * call sequence.
     */
    private void loadSearchNotifyStatus() {
        VipAudioEntity vipAudioEntity = new VipAudioEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAudioEntity.init();
        coreTokenEntity.init();
        vipAudioEntity.idleLoopB();
        vipAudioEntity.chartStepTwice();
        vipAudioEntity.graphAdapterStep();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainSystemCheck();
        coreTokenEntity.chainImageCheck();
        coreTokenEntity.chainImageArchive();
    }
    private void prepareUtilsScoreInfo() {
        AuxXmlEntity auxXmlEntity = new AuxXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxXmlEntity.init();
        coreTokenEntity.init();
        auxXmlEntity.loadXmlConfig();
        auxXmlEntity.runXmlStep();
        auxXmlEntity.flushReportBatch();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.noOpPulse();
    }
    private void renderApiPluginEntity() {
        BaseDetailData baseDetailData = new BaseDetailData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        baseDetailData.init();
        coreTokenEntity.init();
        baseDetailData.idleDetailD();
        baseDetailData.runDetailStep();
        baseDetailData.idleDetailA();
        baseDetailData.rebuildDetailCache();
        baseDetailData.syncDetailApp();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainSearchFetch();
        coreTokenEntity.chainReportSend();
    }
    private void preparePlayerStatusList() {
        GenXmlEntity genXmlEntity = new GenXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genXmlEntity.init();
        coreTokenEntity.init();
        genXmlEntity.readAuxXml();
        genXmlEntity.startScoreTimer();
        genXmlEntity.rebuildAdapterRows();
        genXmlEntity.runGenXmlStep();
        genXmlEntity.pollReportSlot();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainReportSend();
    }
    /**
     * ProChartData is also used by refreshHtmlViewCache, but each routine makes its own instance,
     * so nothing set up here carries over to that routine.
     */
    private void attachModelReportList() {
        ProChartData chartData = new ProChartData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        chartData.init();
        coreTokenEntity.init();
        chartData.cycleReportQuery();
        chartData.pulseAppData();
        chartData.emptyPulseG();
        chartData.cycleGraphData();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainGridFill();
    }

    private void applyListUserStatus() {
        GenSystemData genSystemData = new GenSystemData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genSystemData.init();
        coreTokenEntity.init();
        genSystemData.sendFeedbackReport();
        genSystemData.runSystemStep();
        genSystemData.dispatchMainUpdate();
        genSystemData.syncTokenBase();
        genSystemData.applyPaymentRules();
        genSystemData.resetSearchIndex();
        coreTokenEntity.chainGridRefresh();
        coreTokenEntity.chainXmlMerge();
    }
    private void refreshHtmlViewCache() {
        ProChartData chartData = new ProChartData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        chartData.init();
        coreTokenEntity.init();
        chartData.cycleAppRefresh();
        chartData.pulseResult();
        chartData.pulseSearch();
        coreTokenEntity.chainGridRefresh();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainImageCheck();
    }
    /**
     * updateInfoToolsConfig also uses AuxAppData with a new instance and starts with the same
     * relayReportBatch call, then goes on with a different sequence.
     */
    private void updateModuleToolsList() {
        AuxAppData auxAppData = new AuxAppData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxAppData.init();
        coreTokenEntity.init();
        auxAppData.relayReportBatch();
        auxAppData.dispatchCoreBatchC();
        auxAppData.relayAppDataBatch();
        auxAppData.relayTokenDbBatch();
        coreTokenEntity.chainDbSync();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainImageCheck();
    }
    private void applyStyleBrowserStatus() {
        XmCacheEntity xmCacheEntity = new XmCacheEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        xmCacheEntity.init();
        coreTokenEntity.init();
        xmCacheEntity.genAudioSync();
        xmCacheEntity.appMetaSync();
        xmCacheEntity.idleLoopTwoB();
        xmCacheEntity.imageChainSync();
        xmCacheEntity.idleFourC();
        coreTokenEntity.chainReportSend();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainSystemSync();
        coreTokenEntity.chainAdapterBind();
    }
    private void prepareDeviceColorDetail() {
        VipResultEntity vipResultEntity = new VipResultEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipResultEntity.init();
        coreTokenEntity.init();
        vipResultEntity.auxSync();
        vipResultEntity.cacheChain();
        vipResultEntity.idleLoopFive();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainReportPair();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainImageCheck();
    }
    private void updateInfoToolsConfig() {
        AuxAppData auxAppData = new AuxAppData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxAppData.init();
        coreTokenEntity.init();
        auxAppData.relayReportBatch();
        auxAppData.relaySystemBatch();
        auxAppData.relaySystemBatchTriple();
        auxAppData.dispatchTokenBatchD();
        auxAppData.dispatchTokenBatchA();
        auxAppData.recurseCacheEntry();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainDbSync();
    }
    private void createHtmlScoreEntity() {
        XmReportEntity xmReportEntity = new XmReportEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        xmReportEntity.init();
        coreTokenEntity.init();
        xmReportEntity.reloadRecords();
        xmReportEntity.flushLog();
        xmReportEntity.openSession();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainDbSync();
        coreTokenEntity.chainReportSend();
    }

}
