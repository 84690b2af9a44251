/*
 * Drives one screen: onCreate loads its layout and views by resource name, runs ten private
 * routines in a fixed order, then wires an action button and a retry button. Each routine builds
 * its own fresh helper objects, and the activity keeps nothing in fields. The action button saves
 * the chosen type, the mode and a millisecond timestamp into a private preferences file named
 * after the class. onResume reads those three keys back to show the last action or "idle". Every
 * view lookup tolerates a missing resource by leaving that view null and skipping its use.
 */
package com.fennevo.mobile1.app.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

public class ModFeedbackSettingActivity extends Activity {
    /**
     * Each of the ten routines follows one pattern: it constructs a new helper and a new
     * CoreTokenEntity, calls init on both, then calls a fixed sequence on the helper followed by a
     * fixed sequence on the CoreTokenEntity. The objects are dropped when the method returns. This
     * routine runs only from onCreate.
     */
    private void applyBaseUserConfig() {
        AuxAppData auxAppData = new AuxAppData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxAppData.init();
        coreTokenEntity.init();
        auxAppData.spinShortB();
        auxAppData.relaySystemBatch();
        auxAppData.relayCacheDbBatch();
        auxAppData.relayAppDataBatch();
        auxAppData.relayProPayBatch();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainXmlSync();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is ticked, and again from every
     * onResume. On first start it therefore runs twice in a row, because onResume follows
     * onCreate.
     */
    private void applyCoreGridDetail() {
        VipAudioEntity vipAudioEntity = new VipAudioEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAudioEntity.init();
        coreTokenEntity.init();
        vipAudioEntity.payStepOnce();
        vipAudioEntity.auxStepTwice();
        vipAudioEntity.reportStepTwice();
        vipAudioEntity.xmlStepTwice();
        coreTokenEntity.chainReportSend();
        coreTokenEntity.chainGridRefresh();
        coreTokenEntity.chainImageCheck();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked or missing, and
     * from the retry button.
     */
    private void applySystemAdapterEntity() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appFeedbackData.init();
        coreTokenEntity.init();
        appFeedbackData.fetchVipAdapter();
        appFeedbackData.probeBaseToken();
        appFeedbackData.warmUpIdle();
        appFeedbackData.reloadProfileData();
        appFeedbackData.flushPendingEvents();
        appFeedbackData.completeSetup();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainXmlMerge();
        coreTokenEntity.chainSearchLog();
        coreTokenEntity.chainGridPrint();
    }

    /**
     * Like the remaining routines below, this runs only once, from onCreate.
     */
    private void bindCacheApiEntity() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appFeedbackData.init();
        coreTokenEntity.init();
        appFeedbackData.refreshImageIndex();
        appFeedbackData.loadVipXmlBatch();
        appFeedbackData.buildVipGrid();
        coreTokenEntity.chainReportPair();
        coreTokenEntity.chainXmlMerge();
    }

    private void buildStatusEditList() {
        GenSystemData genSystemData = new GenSystemData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genSystemData.init();
        coreTokenEntity.init();
        genSystemData.processAudioStream();
        genSystemData.parseVipXml();
        genSystemData.sendFeedbackReport();
        genSystemData.applySystemDefaults();
        genSystemData.reloadChartSeries();
        coreTokenEntity.chainSystemSync();
        coreTokenEntity.chainXmlMerge();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainSystemCheck();
    }

    private void fetchBaseMediaList() {
        BaseSearchEntity baseSearchEntity = new BaseSearchEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        baseSearchEntity.init();
        coreTokenEntity.init();
        baseSearchEntity.runChartOnce();
        baseSearchEntity.runAuxXmlChain();
        baseSearchEntity.runMainSyncTwice();
        baseSearchEntity.runDbChain();
        coreTokenEntity.chainImageCheck();
        coreTokenEntity.chainGridPrint();
    }

    private void refreshUserTextConfig() {
        GenXmlEntity genXmlEntity = new GenXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genXmlEntity.init();
        coreTokenEntity.init();
        genXmlEntity.updateChartSeries();
        genXmlEntity.pollReportSlot();
        genXmlEntity.startScoreTimer();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainSystemCheck();
        coreTokenEntity.chainGridRefresh();
    }

    private void renderChartModelStatus() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appFeedbackData.init();
        coreTokenEntity.init();
        appFeedbackData.dropSearchEntries();
        appFeedbackData.openAuxAccount();
        appFeedbackData.reloadProfileData();
        appFeedbackData.noopWait();
        appFeedbackData.syncGraphLayer();
        appFeedbackData.idleTick();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainAppBind();
    }

    private void startLoginVideoDetail() {
        AuxAppData auxAppData = new AuxAppData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxAppData.init();
        coreTokenEntity.init();
        auxAppData.relaySystemBatchTriple();
        auxAppData.relaySearchBatch();
        auxAppData.dispatchTokenBatchA();
        auxAppData.relayGenDbFlush();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainReportSend();
    }

    private void syncToolsManagerList() {
        GenDbEntity genDbEntity = new GenDbEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genDbEntity.init();
        coreTokenEntity.init();
        genDbEntity.refreshCacheRound();
        genDbEntity.checkPayThenApp();
        genDbEntity.syncSystemPair();
        genDbEntity.chartDetailRound();
        genDbEntity.idleStep();
        coreTokenEntity.chainSearchLog();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainSystemCheck();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The activity then has no
        // content view, later findViewById calls return null, and the null checks below skip each
        // view.
        int layoutId = getResources().getIdentifier("mod_activity_feedback_setting", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModFeedbackSettingActivity", "Layout not found: mod_activity_feedback_setting");
        }
        // scene stays null when the activity was started without that extra. It is then shown as
        // "default" both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModFeedbackSettingActivity", "ModFeedbackSettingActivity created, scene=" + (scene != null ? scene : "default"));
        // These ten routines run in this exact order before any view is looked up. Unlike the
        // click handlers, they sit outside any try block, so an exception from one propagates out
        // of onCreate.
        applyCoreGridDetail();
        applySystemAdapterEntity();
        buildStatusEditList();
        bindCacheApiEntity();
        applyBaseUserConfig();
        startLoginVideoDetail();
        refreshUserTextConfig();
        renderChartModelStatus();
        syncToolsManagerList();
        fetchBaseMediaList();
        // Each id is resolved by name and is 0 when absent. Views are fetched only for non-zero
        // ids, so a layout missing any of them just leaves that reference null.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are only compared against the group's checked id and are never used to
        // fetch views.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final android.widget.TextView tv = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread started by the action button can hand
        // its view updates back to the UI thread, which is the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SharedPreferences sp2 = getSharedPreferences("ModFeedbackSettingActivity", MODE_PRIVATE);
        if (tv != null) {
            // This text is replaced as soon as onResume runs right after onCreate, which writes
            // either the last saved action or "idle".
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // A spinner selects its first entry by default once it has an adapter, so "alpha" is
            // reported until the user picks another entry. "none" is reported only when the
            // spinner view is missing.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Each missing widget falls back to a neutral value: empty input,
                            // enabled false, type "none" and checked id -1.
                            String inputText = (et != null) ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and that
                            // matches neither resolved id because getIdentifier gives 0 or a
                            // positive id, so mode stays "none". Checking the button whose id
                            // equals rbBId gives "B".
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";
                            // The checkbox picks which routine runs. A missing checkbox counts as
                            // unticked, so applySystemAdapterEntity runs.
                            if (enabled) {
                                applyCoreGridDetail();
                            } else {
                                applySystemAdapterEntity();
                            }
                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply writes the three keys asynchronously, and onResume reads them
                            // back. last_action_ts holds milliseconds since the epoch, so any
                            // recorded action is greater than the read default of 0.
                            sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Casting after the addition gives a delay of 200 to 599
                                        // ms. random() is below 1, so 200 + 0.999×400 = 599.6
                                        // truncates to 599, and random() = 0.5 gives 400 ms.
                                        Thread.sleep((int)(200 + Math.random()*400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupted sleep is swallowed and the reset is still
                                    // posted. The status reset and the hiding of the progress view
                                    // then run on the main thread through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ModFeedbackSettingActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the steps above is logged and the remaining steps
                            // are skipped. For example, if the chosen routine throws, the status
                            // text, the preferences and the delayed reset are all left untouched.
                            Log.w("ModFeedbackSettingActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry runs the same routine as the unticked path of the action
                            // button and only changes the status text; it saves nothing to
                            // preferences.
                            applySystemAdapterEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModFeedbackSettingActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The whole body is wrapped, so a failing routine or lookup is logged rather than thrown
        // out of onResume.
        try {
            applyCoreGridDetail();
            SharedPreferences sp2 = getSharedPreferences("ModFeedbackSettingActivity", MODE_PRIVATE);
            // The defaults of 0 and empty strings apply until the action button has been pressed
            // once. ts > 0 picks the "last=" text, otherwise "idle" is shown. For example, a saved
            // type beta and mode A gives "last=<ts> type=beta mode=A".
            long ts = sp2.getLong("last_action_ts", 0);
            String lt = sp2.getString("last_type", "");
            String lm = sp2.getString("last_mode", "");
            // The view is looked up again here because onCreate keeps its view references only in
            // local variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lt + " mode=" + lm) : "idle");
        } catch (Exception e) {
            Log.w("ModFeedbackSettingActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
