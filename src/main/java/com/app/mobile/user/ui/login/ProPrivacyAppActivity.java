/*
 * An Activity that loads its layout and widgets by resource name rather than through generated
 * ids, then runs a fixed sequence of helper routines during creation. It wires an action button
 * and a retry button. Both buttons pick between two of those routines through the static
 * enableFeature/disableFeature entry points. The action button also saves the chosen type, mode
 * and a timestamp to a private SharedPreferences file, which onResume reads back into the status
 * text. UI updates from the action's background thread return to the main thread through a Handler
 * bound to the main looper.
 */
package com.app.mobile.user.ui.login;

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

import com.app.mobile1.AlarmScheduler;
import com.app.mobile1.SessionTracker;
import com.app.mobile1.CallChain;
import com.app.mobile1.Counters;
import com.app.mobile1.ChainRunner2;
import com.app.mobile1.PhaseRunner;
import com.app.mobile1.NumericConfig;
import com.app.mobile1.FlowDispatcher;
import com.app.mobile1.ScheduleStubs;

public class ProPrivacyAppActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, and every later view lookup yields null, which the null checks below absorb.
        int __layoutId = getResources().getIdentifier("pro_activity_privacy_app", "layout", getPackageName());
        if (__layoutId != 0) {
            setContentView(__layoutId);
        } else {
            Log.e("ProPrivacyAppActivity", "Layout not found: pro_activity_privacy_app");
        }

        // The "scene" extra is optional; a missing intent or extra leaves scene null, and it is
        // shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProPrivacyAppActivity", "ProPrivacyAppActivity created, scene=" + (scene != null ? scene : "default"));

        // Each of these routines creates its own local helper objects, so no state passes between
        // them through this class. The order here is the only order they run in during creation.
        reportAndStore();
        checkPermissions();
        syncData();
        refreshCache();
        reportStatus();
        syncNetworkProbe();
        buildReport();
        loadConfigAlt();
        loadConfig();
        refreshToken();
        // Widget ids are looked up by name; a missing id is 0 and its view stays null
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Casts assume the view found under each name has the matching widget type; a different
        // type would throw ClassCastException here. The views are final locals so the anonymous
        // listeners below can capture them.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressBar = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can post view
        // updates back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Mode 0 is the private mode. The same file name and keys are read again in onResume, so
        // renaming either side breaks the "last=" display.
        final SharedPreferences prefs = getSharedPreferences("ProPrivacyAppActivity", 0);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner always offers exactly these three entries; the action handler reports
            // the selected one's text as the type.
            ArrayAdapter<String> spAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }

        if (btnActionId != 0) {
            View target = findViewById(btnActionId);
            if (target != null) {
                target.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a neutral value: an empty text,
                            // enabled=false, type "none" and checked id -1.
                            String text = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = spType != null && spType.getSelectedItem() != null
                                ? spType.getSelectedItem().toString()
                                : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither radio id and yields "none". For example, a checked
                            // id equal to rbBId yields "B".
                            String mode = checkedId == rbAId ? "A" : checkedId == rbBId ? "B" : "none";
                            // A checked box leads through enableFeature to reportAndStore. An
                            // unchecked or missing box leads through disableFeature to
                            // checkPermissions.
                            if (enabled) {
                                enableFeature(ProPrivacyAppActivity.this);
                            } else {
                                disableFeature(ProPrivacyAppActivity.this);

                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            // apply() writes asynchronously. These three keys are the ones
                            // onResume reads to rebuild the status line.
                            prefs.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // The work runs off the main thread so the sleep does not block the UI
                            // while the progress view is shown.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the product is 0..399
                                        // after truncation, giving a delay of 200 to 599 ms.
                                        int delayMs = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delayMs);
                                    } catch (InterruptedException ie) {

                                    }
                                    // Views may only be touched on the UI thread, so the reset to
                                    // "ready" and the hiding of the progress view are posted back
                                    // through the main-looper handler. This still runs if the
                                    // sleep was interrupted.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ProPrivacyAppActivity ready");
                                            }
                                            if (progressBar != null) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions thrown in the click body are logged and swallowed. Code
                            // inside the started thread is not covered by this catch.
                            Log.w("ProPrivacyAppActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always takes the disable path, whatever the checkbox state.
                            disableFeature(ProPrivacyAppActivity.this);
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ProPrivacyAppActivity", "Retry failed: " + ex.getMessage());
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
            // onResume follows onCreate on first launch, so reportAndStore runs twice at startup
            // and once more on every later resume.
            reportAndStore();
            SharedPreferences prefs = getSharedPreferences("ProPrivacyAppActivity", 0);
            // A stored timestamp of 0 means no action has been saved yet, and the status shows
            // "idle". Any positive value shows the saved type and mode next to it.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // The id and view are looked up again because onCreate kept them only in local
            // variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0
                    ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                    : "idle");
            }
        } catch (Exception ex) {
            Log.w("ProPrivacyAppActivity", "onResume action failed: " + ex.getMessage());
        }
    }
    /**
     * Creates new helper instances on each call and invokes their methods in this fixed order. It
     * is the target of enableFeature.
     */
    public final void reportAndStore() {
        AlarmScheduler h = new AlarmScheduler();
        SessionTracker i = new SessionTracker();

        h.setupAlarm();
        i.startSession();
        h.rescheduleAlarm();
        h.snoozeAlarm();
        h.clearAlarm();
        h.checkAlarm();
        i.openSession();
        i.sendMetric();

        i.finishSession();
        i.pauseSession();
    }
    /**
     * Same pattern as reportAndStore, with a different helper set. It is reached from onCreate and
     * from both buttons through disableFeature.
     */
    public final void checkPermissions() {
        Counters a = new Counters();
        SessionTracker i = new SessionTracker();

        a.noOp();
        i.startSession();
        a.balanceTree();
        a.rebalanceShards();
        a.commitBatch();
        a.verifyChecksum();
        a.flushQueue();
        a.tickWindow();
        i.clearSession();
        i.publishSession();
        i.openSession();
        i.flushSession();
    }
    /**
     * Static entry point that needs a live activity instance. It only forwards to reportAndStore.
     */
    public static void enableFeature(ProPrivacyAppActivity o) {
        o.reportAndStore();

    }
    /**
     * Static counterpart of enableFeature; it forwards to checkPermissions on the given instance.
     */
    public static void disableFeature(ProPrivacyAppActivity o) {
        o.checkPermissions();

    }
    /**
     * Each call builds fresh objects, so nothing carries over from earlier calls or from the other
     * routines.
     */
    public final void syncData() {
        ChainRunner2 c = new ChainRunner2();
        SessionTracker i = new SessionTracker();

        c.noop();
        i.startSession();
        c.noop();
        c.noop();
        c.noop();
        c.noop();
        c.noop();
        c.noop();



        i.recordMetric();
        i.sendMetric();
        i.clearSession();
        i.finishSession();
    }
    /**
     * The ScheduleStubs calls run between startSession and the final session calls on the same
     * tracker.
     */
    public final void refreshCache() {
        ScheduleStubs e = new ScheduleStubs();
        SessionTracker j = new SessionTracker();

        e.warmUp();
        j.startSession();
        e.flushQueue();
        e.dispatchEvents();
        e.compactStore();
        e.syncRemote();

        j.pauseSession();
        j.resumeSession();
        j.closeSession();
        j.clearSession();
    }
    /**
     * Builds its own AlarmScheduler, separate from the one in reportAndStore.
     */
    public final void reportStatus() {
        AlarmScheduler f = new AlarmScheduler();
        SessionTracker i = new SessionTracker();

        f.setupAlarm();
        i.startSession();
        f.armAlarm();
        f.disarmAlarm();
        f.rescheduleAlarm();
        f.fireAlarm();
        i.markSession();
        i.publishSession();

        i.stopSession();
    }
    /**
     * The stage methods are called in this listed order, not in their numeric order.
     */
    public final void syncNetworkProbe() {
        CallChain c = new CallChain();
        SessionTracker j = new SessionTracker();

        c.doNothing();
        j.startSession();
        c.runStageNineteen();
        c.runStageThirteen();
        c.runStageSixteen();
        c.runStageTen();

        j.stopSession();
        j.flushSession();
    }
    public final void buildReport() {
        NumericConfig h = new NumericConfig();
        SessionTracker i = new SessionTracker();

        h.noOp();
        i.startSession();
        h.validateSamples();
        h.flushQueue();
        h.warmUp();
        i.pauseSession();
        i.publishSession();

        i.openSession();
        i.saveSession();
    }
    /**
     * Runs after loadConfigAlt in onCreate. Each builds its own PhaseRunner, and both call
     * runStageJ first.
     */
    public final void loadConfig() {
        PhaseRunner g = new PhaseRunner();
        SessionTracker i = new SessionTracker();

        g.runStageJ();
        i.startSession();
        g.runTaskI();
        g.runStageL();
        g.runTaskX();
        i.trackEvent();

        i.logEvent();
    }
    public final void loadConfigAlt() {
        PhaseRunner g = new PhaseRunner();
        SessionTracker l = new SessionTracker();

        g.runStageJ();
        l.startSession();
        g.runTaskJ();
        g.runTaskZ();
        g.runTaskU();
        g.runTaskX();
        l.notifySession();

        l.syncSession();
    }
    /**
     * The last routine in onCreate's startup sequence, before the widgets are looked up.
     */
    public final void refreshToken() {
        FlowDispatcher d = new FlowDispatcher();
        SessionTracker k = new SessionTracker();

        d.onIdle();
        k.startSession();
        d.rebuildIndex();
        d.collectStats();
        d.drainQueue();
        d.syncAll();
        k.resetSession();
        k.recordMetric();

        k.publishSession();
    }
}
