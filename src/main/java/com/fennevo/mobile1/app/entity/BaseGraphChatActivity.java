/*
 * Builds a status screen from resources looked up by name, runs a fixed series of helper routines,
 * and wires an action button and a retry button. Each helper creates fresh entity objects, calls
 * init on them, then calls a fixed sequence of their methods. The action click reads the input,
 * checkbox, spinner and radio group, and reruns one of two helpers. It shows a progress view,
 * saves the chosen type, mode and a timestamp to a private SharedPreferences file, then clears the
 * progress from a background thread through a main-looper Handler. onResume reads those saved
 * values back to show the last action or "idle".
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

public class BaseGraphChatActivity extends Activity {
    /**
     * If no layout was set, every findViewById below returns null, and each later use checks for
     * null, so the activity still starts with no buttons wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolve the layout by name; a missing layout is only logged
        int layoutId = getResources().getIdentifier("base_activity_graph_chat", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseGraphChatActivity", "Layout not found: base_activity_graph_chat");
        }

        // The scene extra may be absent or the intent may be null; in both cases "default" is
        // logged and shown.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseGraphChatActivity", "BaseGraphChatActivity created, scene=" + (scene != null ? scene : "default"));
        // All ten helpers run synchronously on the main thread before any view is looked up. Each
        // keeps its entity objects local and drops them on return.
        syncColorContactInfo();
        updateComponentReportEntity();
        attachTokenColorList();
        initSqlResultEntity();
        createCacheAboutDetail();
        applyLoginXmlStatus();
        setupFileAppEntity();
        renderSessionToolsEntity();
        processAuthResultInfo();
        createGroupHelpConfig();

        // View ids are looked up by name; 0 means the view is absent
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

        // These casts assume the named views have the matching widget types. A mismatch throws
        // ClassCastException here, outside any try block.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Views may only be touched on the UI thread, so the worker thread started on each action
        // click posts its UI reset through this main-looper Handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // The same file name is reopened in onResume, which reads back the last_type, last_mode
        // and last_action_ts keys written on each action click.
        final SharedPreferences sp = getSharedPreferences("BaseGraphChatActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // There are three fixed choices, so getSelectedItem later yields "alpha", "beta" or
            // "gamma", or "none" when the spinner is absent.
            ArrayAdapter<String> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        String ev = et != null ? et.getText().toString() : "";
                        boolean enabled = cb != null && cb.isChecked();
                        String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                        // getCheckedRadioButtonId returns -1 when nothing is checked, and selId is
                        // also -1 when the group is absent. Both cases map to "none", because a
                        // looked-up id is either positive or 0.
                        int selId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                        String modeStr = selId == rbAId ? "A" : (selId == rbBId ? "B" : "none");
                        // When the box is checked, the sync helper reruns. When it is unchecked or
                        // the checkbox is absent, the update helper reruns. Both do this on the UI
                        // thread before the status text changes.
                        if (enabled) {
                            syncColorContactInfo();
                        } else {
                            updateComponentReportEntity();
                        }
                        if (tv != null) tv.setText("Action: " + ev + " enable=" + enabled + " type=" + type + " mode=" + modeStr);
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // apply() writes in the background. The timestamp is wall-clock
                        // milliseconds, and onResume treats any value above 0 as proof that an
                        // action happened.
                        sp.edit().putString("last_type", type).putString("last_mode", modeStr).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // simulate async work then update UI
                        new Thread(new Runnable() {
                            @Override public void run() {
                                // The delay is 200 plus a value from 0 to 399, so it lasts 200 to
                                // 599 ms. An interrupt just ends the wait early, and the reset
                                // below still runs.
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override public void run() {
                                        // This overwrites the "Action: ..." text and hides the
                                        // progress view. Rapid repeated clicks each start a
                                        // thread, so the first thread to finish resets the UI
                                        // while later ones are still pending.
                                        if (tv != null) tv.setText("BaseGraphChatActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        Log.w("BaseGraphChatActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        // Retry only reruns the update helper and sets the text. It writes no
                        // preferences and does not show the progress view.
                        updateComponentReportEntity();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) {
                        Log.w("BaseGraphChatActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * onResume also follows onCreate, so the scene text set there is replaced at once. For
     * example, on a first launch ts is 0 and the text becomes "idle". After an action it reads
     * like "last=<ms> type=beta mode=A".
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            syncColorContactInfo();
            SharedPreferences sp = getSharedPreferences("BaseGraphChatActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0L ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseGraphChatActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Besides onCreate, this also runs on every checked action click and on every onResume. Both
     * objects get init before any other method is called on them.
     */
    private void syncColorContactInfo() {
        VipAudioEntity entity = new VipAudioEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        entity.init();
        core.init();
        entity.xmlSyncTwice();
        entity.chartStepTwice();
        entity.payStepOnce();
        core.chainGridFill();
        core.chainSearchFetch();
    }
    /**
     * This is shared by onCreate, unchecked action clicks and the retry button. It is the only
     * helper that runs from more than one button.
     */
    private void updateComponentReportEntity() {
        ProChartData entity = new ProChartData();
        CoreTokenEntity core = new CoreTokenEntity();
        entity.init();
        core.init();
        entity.recurseReport();
        entity.pulseVipXml();
        entity.emptyPulseB();
        entity.pulseGenSystem();
        entity.pulseAuxXml();
        core.chainGridRefresh();
        core.noOpPulse();
        core.chainSystemSync();
        core.chainXmlMerge();
    }

    /**
     * This and the helpers below it are called only once, from onCreate.
     */
    private void attachTokenColorList() {
        AppFeedbackData entity = new AppFeedbackData();
        CoreTokenEntity core = new CoreTokenEntity();
        entity.init();
        core.init();
        entity.probeBaseToken();
        entity.fetchGenSystem();
        entity.purgeExtGraph();
        entity.collectGenXml();
        entity.finishFeedbackPass();
        core.chainSearchLog();
        core.chainXmlSync();
        core.chainSystemCheck();
        core.chainImageArchive();
    }

    /**
     * Unlike the other helpers, this one runs init on the CoreTokenEntity before the other entity.
     */
    private void initSqlResultEntity() {
        CoreTokenEntity core = new CoreTokenEntity();
        GenDbEntity entity = new GenDbEntity();
        core.init();
        entity.init();
        core.chainSearchLog();
        core.chainGridPrint();
        core.chainXmlSync();
        core.chainSearchFetch();
        entity.mainAudioRound();
        entity.reportXmlDetail();
        entity.chartDetailRound();
        entity.syncAdapterPair();
    }

    private void createCacheAboutDetail() {
        GenXmlEntity entity = new GenXmlEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        entity.init();
        core.init();
        entity.publishMainGrid();
        entity.refreshGridItems();
        entity.streamAudioXml();
        core.chainReportPair();
        core.chainGridPrint();
    }

    private void applyLoginXmlStatus() {
        VipMainEntity entity = new VipMainEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        entity.init();
        core.init();
        entity.refreshAppData();
        entity.syncAuxXml();
        entity.submitFeedback();
        entity.submitPayRecord();
        entity.holdIdle();
        entity.pushFeedbackRecord();
        core.chainSystemCheck();
        core.chainDbSync();
        core.chainImageArchive();
    }

    private void setupFileAppEntity() {
        VipAdapterData entity = new VipAdapterData();
        CoreTokenEntity core = new CoreTokenEntity();
        entity.init();
        core.init();
        entity.runCycleSeven();
        entity.runAdapterCycle();
        entity.runCycleFive();
        entity.runCycleTwenty();
        entity.runCycleTwentySeven();
        core.chainReportPair();
        core.chainXmlMerge();
        core.chainReportSend();
        core.chainImageArchive();
    }

    private void renderSessionToolsEntity() {
        XmReportEntity entity = new XmReportEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        entity.init();
        core.init();
        entity.pauseSync();
        entity.processQueue();
        entity.validateInput();
        core.chainImageCheck();
        core.chainSystemSync();
        core.chainXmlMerge();
        core.chainSystemCheck();
    }

    private void processAuthResultInfo() {
        AppImageData entity = new AppImageData();
        CoreTokenEntity core = new CoreTokenEntity();
        entity.init();
        core.init();
        entity.runVipAudioCheck();
        entity.runGenSystemCheck();
        entity.runOuterChain();
        entity.runVipAdapterDouble();
        entity.runVipMainDouble();
        entity.spinIdleFour();
        core.chainReportSend();
        core.noOpPulse();
        core.chainSystemCheck();
    }

    private void createGroupHelpConfig() {
        VipResultEntity entity = new VipResultEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        entity.init();
        core.init();
        entity.gridSync();
        entity.resolveResultState();
        entity.syncAdapterData();
        entity.refreshAppData();
        entity.syncAdapterChain();
        core.chainSystemSync();
        core.chainAppBind();
        core.chainDbSync();
    }
}
