/*
 * Builds a screen whose layout and views are all looked up by resource name at runtime, so any
 * missing piece is tolerated and each use is guarded by a zero-id or null check. onCreate runs ten
 * private helper routines in a fixed order, shows the launching intent's scene extra, and wires an
 * action button and a retry button. The action button reads the input, checkbox, spinner and radio
 * group, runs one of two helpers depending on the checkbox, and saves type, mode and a timestamp
 * to the activity's private preferences. It then resets the status from a background thread after
 * a short delay, and onResume reruns one helper and reports what those preferences hold.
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

public class CoreLogJsonActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the code then logs and
        // carries on without this layout, and every view used later is checked for null before
        // use.
        int chosen = getResources().getIdentifier("core_activity_log_json", "layout", getPackageName());
        if (chosen != 0) {
            setContentView(chosen);
        } else {
            Log.e("CoreLogJsonActivity", "Layout not found: core_activity_log_json");
        }
        // The scene extra stays null when there is no intent or it lacks the key; it is then
        // logged and shown as "default".
        String extra = null;
        if (getIntent() != null) {
            extra = getIntent().getStringExtra("scene");
        }
        Log.d("CoreLogJsonActivity", "CoreLogJsonActivity created, scene=" + (extra != null ? extra : "default"));
        // The ten helpers run once, in this order, before any view is wired; each creates its own
        // fresh objects, so nothing carries from one helper to the next within this class.
        loadGridModelCache();processChartPlayerCache();syncBrowserMapList();createChatPrivacyData();refreshPrivacyChartConfig();createExtensionScoreList();processClientLoginStatus();buildUtilsHtmlEntity();startHtmlNotifyStatus();initSessionChartConfig();
        // keep references used for UI actions
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // These ids are final so the anonymous listeners below can capture them; an id of 0 means
        // the resource is absent and its view is skipped.
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are only compared with the group's checked id in the click
        // handler; they are never looked up as views.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // mutable UI refs for inner classes
        TextView tmpTv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        View tmpProgress = (progressId != 0) ? findViewById(progressId) : null;
        EditText tmpEt = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        CheckBox tmpCb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner tmpSp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup tmpRg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

 // UI refs as finals for inner classes
 final TextView tv = tmpTv;
 final View progress = tmpProgress;
 final EditText et = tmpEt;
 final CheckBox cb = tmpCb;
 final Spinner sp = tmpSp;
 final RadioGroup rg = tmpRg;
 // Bound to the main looper so the background thread below can post view updates back onto the UI
 // thread.
 final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same preference file name, which is how the last action shows up on
        // the next resume.
        final SharedPreferences prefs = getSharedPreferences("CoreLogJsonActivity", MODE_PRIVATE);
        // onResume runs after onCreate and rewrites this same view, so this scene text is normally
        // replaced straight away.
        if (tv != null) tv.setText(extra == null ? "default" : extra);
        // populate spinner with placeholder items
        if (sp != null) {
            // Three fixed items; the selected one becomes "type" in the click handler and in the
            // saved preferences.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        // attach click handler for action button if present
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // gather UI state safely
                            String raw = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            // Falls back to "none" when there is no spinner or nothing is
                            // selected.
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int radioId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            // A checked id matching neither radio button leaves mode as "none".
                            // Example: input "hi", checkbox checked, spinner on "beta" and rb_b
                            // checked give "Action: hi enable=true type=beta mode=B".
                            if (radioId == rbAId) mode = "A"; else if (radioId == rbBId) mode = "B";
                            // The checkbox picks which helper runs: loadGridModelCache when
                            // checked, processChartPlayerCache otherwise.
                            if (enabled) {
                                loadGridModelCache();
                            } else {
                                processChartPlayerCache();
                            }
                            if (tv != null) tv.setText("Action: " + raw + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist some flags
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // random short delay in the background, then post back
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // 200 plus Math.random() times 400, cast to int, gives a delay
                                    // of 200 to 599 ms; an interrupt ends the sleep early and the
                                    // post below still happens.
                                    try { Thread.sleep((int)(200 + Math.random()*400)); } catch (InterruptedException e) {}
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted through the main-looper handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread and posts its own
                                            // reset. After quick repeated clicks the status can
                                            // read "ready" while other delays are still pending.
                                            if (tv != null) tv.setText("CoreLogJsonActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception thrown while reading the views, running the helper,
                            // saving or starting the thread is logged here and the click simply
                            // ends.
                            Log.w("CoreLogJsonActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // attach retry button if present
        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs processChartPlayerCache, whatever the checkbox
                            // state.
                            processChartPlayerCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("CoreLogJsonActivity", "Retry failed: " + ex.getMessage());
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
        // onResume also runs on first start, so at launch loadGridModelCache runs twice: once in
        // onCreate's sequence and once here.
        loadGridModelCache();
            // update status view if available
            SharedPreferences prefs = getSharedPreferences("CoreLogJsonActivity", MODE_PRIVATE);
            // The default of 0 means no action has ever been saved. The text is then "idle";
            // otherwise it looks like "last=<millis> type=beta mode=B".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again because the references from onCreate were locals there.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreLogJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper below follows one pattern: create fresh objects, call init on both before
     * anything else, then make the remaining calls in the shown order. No field keeps any of these
     * objects.
     */
    private void loadGridModelCache() {
        BaseDetailData v = new BaseDetailData();
        CoreTokenEntity vt = new CoreTokenEntity();
        v.init();
        vt.init();
        v.flushDetailReport();
        v.pollDetailMain();
        v.loadDetailMain();
        v.prepareDetailApp();
        v.finishDetailLoad();
        vt.chainDbSync();
        vt.noOpPulse();
    }

    /**
     * Besides calling chainReportSend directly, this helper reaches it twice more through
     * chainReportPair.
     */
    private void processChartPlayerCache() {
        GenXmlEntity c = new GenXmlEntity();
        CoreTokenEntity vt = new CoreTokenEntity();
        c.init();
        vt.init();
        c.loadAudioTracks();
        c.collectReportEntries();
        c.refreshGridView();
        vt.chainReportSend();
        vt.chainReportPair();
        vt.noOpPulse();
    }

    /**
     * This helper is the only one in this class that ends without calling chainXmlSync,
     * chainSystemSync or noOpPulse directly.
     */
    private void syncBrowserMapList() {
        AuxAppData n = new AuxAppData();
        CoreTokenEntity vt = new CoreTokenEntity();
        n.init();
        vt.init();
        n.relayTokenDbBatch();
        n.relayAppDataBatch();
        n.relayAudioBatch();
        n.recurseCacheEntry();
        n.relaySystemBatch();
        n.relayReportBatch();
        vt.chainImageArchive();
        vt.chainSystemCheck();
        vt.chainGridRefresh();
    }

    private void createChatPrivacyData() {
        VipAdapterData n = new VipAdapterData();
        CoreTokenEntity vt = new CoreTokenEntity();
        n.init();
        vt.init();
        n.runCycleSeven();
        n.runCycleSix();
        n.runCycleTwenty();
        n.runCycleEight();
        n.runCycleThirteen();
        vt.chainSystemSync();
        vt.chainGridPrint();
        vt.chainImageArchive();
    }

    private void refreshPrivacyChartConfig() {
        VipAudioEntity s = new VipAudioEntity();
        CoreTokenEntity vt = new CoreTokenEntity();
        s.init();
        vt.init();
        s.cacheCheckStep();
        s.xmlSyncTwice();
        s.tokenChainStep();
        s.idleLoopE();
        vt.chainDbSync();
        vt.chainXmlMerge();
        vt.chainGridFill();
    }

    private void createExtensionScoreList() {
        VipXmlData c = new VipXmlData();
        CoreTokenEntity vt = new CoreTokenEntity();
        c.init();
        vt.init();
        c.mainSync();
        c.tokenSync();
        c.graphTokenSync();
        vt.chainSystemCheck();
        vt.chainXmlSync();
        vt.chainSearchFetch();
    }

    private void processClientLoginStatus() {
        AppAppData m = new AppAppData();
        CoreTokenEntity vt = new CoreTokenEntity();
        m.init();
        vt.init();
        m.runCacheStep();
        m.runDoubleMainPass();
        m.runGraphStep();
        m.runTokenStep();
        vt.chainXmlSync();
        vt.chainReportPair();
        vt.chainImageCheck();
        vt.noOpPulse();
    }

    private void buildUtilsHtmlEntity() {
        AppImageData l = new AppImageData();
        CoreTokenEntity vt = new CoreTokenEntity();
        l.init();
        vt.init();
        l.runAuxAppTask();
        l.runAudioDoubleCheck();
        l.spinIdleSeven();
        l.runVipGridDouble();
        l.runVipAudioCheck();
        vt.chainImageArchive();
        vt.chainReportPair();
        vt.chainImageCheck();
    }

    private void startHtmlNotifyStatus() {
        ExtGraphData h = new ExtGraphData();
        CoreTokenEntity vt = new CoreTokenEntity();
        h.init();
        vt.init();
        h.forwardAppData();
        h.drawDoubleGrid();
        h.verifySystemState();
        h.loadAudioTrack();
        h.probeGenSearch();
        h.fetchDetailBase();
        vt.chainSystemCheck();
        vt.chainReportSend();
        vt.chainDbSync();
        vt.chainGridPrint();
    }

    /**
     * Shares the VipXmlData type with createExtensionScoreList but makes a different set of calls
     * on its own new instance.
     */
    private void initSessionChartConfig() {
        VipXmlData s = new VipXmlData();
        CoreTokenEntity vt = new CoreTokenEntity();
        s.init();
        vt.init();
        s.coreTokenSync();
        s.runSyncStep();
        s.baseTokenSync();
        s.idleOne();
        vt.chainImageCheck();
        vt.chainGridPrint();
        vt.chainSystemSync();
    }
}
