/*
 * Shows a screen whose layout and views are all looked up by resource name at run time, so any
 * view may be absent and each is null-checked before use. onCreate reads an optional "scene"
 * extra, runs eight private helper chains in a fixed order, then wires an action button and a
 * retry button. The action handler reads the input, checkbox, spinner and radio group, and runs
 * one of two helper chains. It saves type, mode and a timestamp to a private SharedPreferences
 * file, and clears the busy indicator later from a worker thread via a main-looper Handler.
 * onResume reads those saved values back into the status text.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class VipBaseSqlActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 for a name that does not exist. In that case no content view is
        // set and the error is only logged, so the later findViewById calls can find none of the
        // named views and those locals end up null.
        int layoutId = this.getResources().getIdentifier("vip_activity_base_sql", "layout", this.getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipBaseSqlActivity", "Layout not found: vip_activity_base_sql");
        }

        // scene stays null when the activity was started without a "scene" extra; it is logged and
        // shown as "default" then.
        String scene = null;
        Intent intent = this.getIntent();
        if (intent != null) {
            scene = intent.getStringExtra("scene");
        }
        Log.d("VipBaseSqlActivity", "VipBaseSqlActivity created, scene=" + (scene != null ? scene : "default"));

        // These chains run synchronously on the main thread before any view is wired, so their
        // time is spent before the screen is shown. processChartFontList and
        // processChatSessionList run again later from the buttons and onResume.
        processChartFontList();
        processChatSessionList();
        renderGroupChartList();
        refreshExtensionPlayerCache();
        setupInfoChatStatus();
        fetchMessageUtilsCache();
        refreshFeedbackReportConfig();
        startDbAdapterDetail();

        int id = this.getResources().getIdentifier(
                "btn_action",
                "id",
                this.getPackageName());
        int tvId = this.getResources().getIdentifier(
                "tv_status",
                "id",
                this.getPackageName());
        int progId = this.getResources().getIdentifier(
                "progress_loading",
                "id",
                this.getPackageName());
        int etId = this.getResources().getIdentifier(
                "et_input",
                "id",
                this.getPackageName());
        int cbId = this.getResources().getIdentifier(
                "cb_enable",
                "id",
                this.getPackageName());
        int retryId = this.getResources().getIdentifier(
                "btn_retry",
                "id",
                this.getPackageName());
        int spId = this.getResources().getIdentifier(
                "sp_type",
                "id",
                this.getPackageName());
        int rgId = this.getResources().getIdentifier(
                "rg_mode",
                "id",
                this.getPackageName());
        int rbA = this.getResources().getIdentifier(
                "rb_a",
                "id",
                this.getPackageName());
        int rbB = this.getResources().getIdentifier(
                "rb_b",
                "id",
                this.getPackageName());

        // A lookup is skipped when its name did not resolve. Each cast assumes the view with that
        // id has the cast type; a view of another type would throw ClassCastException here,
        // outside any try block.
        final TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progress = (progId != 0) ? findViewById(progId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand view
        // updates back to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Same file name as onResume reads, so values written on click are what the status line
        // shows when the activity returns to the foreground.
        final SharedPreferences sp2 = this.getSharedPreferences("VipBaseSqlActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            // This text is short-lived: onResume always runs after onCreate and overwrites it with
            // "idle" or the last saved action.
            tv.setText(scene != null ? scene : "default");
        }

        // spinner adapter init
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (id != 0) {
            View btn = findViewById(id);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // State is read at click time. A missing or unchecked checkbox counts
                            // as disabled, and a missing spinner or null selection gives type
                            // "none"; with the three-item adapter the spinner starts on "alpha".
                            String action = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // also stands for a missing group. Example: with rb_b checked, checked
                            // equals rbB and mode becomes "B"; with neither checked, mode stays
                            // "none".
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            if (checked == rbA)
                                mode = "A";
                            else if (checked == rbB)
                                mode = "B";

                            // The checkbox chooses the chain: checked runs processChartFontList,
                            // unchecked runs processChatSessionList, the same chain the retry
                            // button uses.
                            if (enabled) {
                                processChartFontList();
                            } else {
                                processChatSessionList();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + action + " enable=" + enabled + " type=" + type
                                        + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory values at once and writes to disk in
                            // the background, so a following onResume already sees the new values.
                            sp2.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The sleep lasts 200 to 599 ms, since (int)(Math.random() * 400) is 0
                            // to 399. An interrupt is swallowed and the view update is still
                            // posted.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views must not be touched from this worker thread, so
                                    // resetting the status and hiding the progress view are posted
                                    // to the main-thread handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("VipBaseSqlActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from a helper chain, the views or the preferences is
                            // logged as a warning and the click ends there.
                            Log.w("VipBaseSqlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always runs processChatSessionList regardless of the checkbox, and
                            // leaves the progress view and saved preferences untouched.
                            processChatSessionList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipBaseSqlActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every return to the foreground, including the first one right after
            // onCreate, so on launch processChartFontList runs twice.
            processChartFontList();
            SharedPreferences sp = this.getSharedPreferences("VipBaseSqlActivity", Context.MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because onCreate kept the status view only in local variables.
            int tvId = this.getResources().getIdentifier("tv_status", "id", this.getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // ts is 0 until the action button has been clicked at least once for this
                // preferences file, giving "idle"; after a click the text reads like
                // "last=<millis> type=beta mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipBaseSqlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like the other helpers, this builds its own collaborators and calls init() on each before
     * anything else, then runs a fixed sequence. Nothing is kept in fields, so every call starts
     * from fresh objects.
     */
    private void processChartFontList() {

        ExtHelpEntity aServer = new ExtHelpEntity();

        AuxSplashData aSplash = new AuxSplashData();

        aServer.init();
        aSplash.init();

        aServer.runHelpChainEpsilon();
        aServer.runHelpStepSix();

        aServer.runHelpChainDelta();
        aServer.runHelpStepSeven();

        aSplash.spinIdleThree();
        aSplash.cycleChatSetup();
    }

    /**
     * Reached from onCreate, the retry button and an unchecked action click, each time with new
     * ExtInfoEntity and AuxSplashData instances.
     */
    private void processChatSessionList() {

        ExtInfoEntity aInfo = new ExtInfoEntity();

        AuxSplashData aSplash = new AuxSplashData();

        aInfo.init();
        aSplash.init();

        aInfo.syncModelRounds();
        aInfo.runDevicePass();

        aInfo.idleWait();
        aInfo.syncComponentRounds();

        aSplash.checkTeamState();
        aSplash.reviewTeamState();
        aSplash.resyncGuideState();
    }

    private void renderGroupChartList() {

        ModResultData resultData = new ModResultData();

        AuxSplashData splashData = new AuxSplashData();

        resultData.init();
        splashData.init();

        resultData.idleResultTwo();
        resultData.resultMediaSync();

        resultData.resultEditSync();
        resultData.resultGuideSync();

        resultData.recurseImageData();
        splashData.reviewTeamState();
        splashData.cycleChatSetup();
        splashData.syncEditChain();
    }

    private void refreshExtensionPlayerCache() {

        ExtWebData aWeb = new ExtWebData();

        AuxSplashData a = new AuxSplashData();

        aWeb.init();
        a.init();

        aWeb.loadSettings();
        aWeb.scheduleBatch();

        aWeb.batchUpload();
        a.spinIdleThree();

        a.checkTeamState();
    }

    private void refreshFeedbackReportConfig() {

        AuxBaseEntity aBase = new AuxBaseEntity();

        AuxSplashData aSplash = new AuxSplashData();

        aBase.init();
        aSplash.init();

        aBase.loadChatPrefix();
        aBase.loadDeviceChain();

        aBase.loadDeviceTokens();
        aBase.loadCommonChain();

        aSplash.runComponentSetup();

        aSplash.spinIdleTwo();

        aSplash.resyncGuideState();
        aSplash.syncEditChain();
    }

    /**
     * Runs last of the eight onCreate chains, just before the views are resolved.
     */
    private void startDbAdapterDetail() {

        ModLocationEntity locationData = new ModLocationEntity();

        AuxSplashData splashData = new AuxSplashData();

        locationData.init();
        splashData.init();

        locationData.syncSplashAux();
        locationData.recurseTeamData();

        locationData.editTeamSync();
        locationData.routeChatTeam();

        splashData.syncOrderChain();
        splashData.refreshDataPipeline();
        splashData.runComponentSetup();
    }

    private void setupInfoChatStatus() {

        XmEditEntity entity = new XmEditEntity();
        AuxSplashData splashData = new AuxSplashData();

        entity.init();
        splashData.init();
        entity.prepareEdit();
        entity.validateEdit();
        entity.applyEdit();
        entity.refreshEdit();
        entity.finishEdit();
        splashData.spinIdleFive();
        splashData.refreshAndSync();
        splashData.pollTeamStatus();
        splashData.tickOnce();
    }

    /**
     * Runs sixth in onCreate; all of its VipEntityData and AuxSplashData calls finish on the main
     * thread before it returns.
     */
    private void fetchMessageUtilsCache() {

        VipEntityData vipEntity = new VipEntityData();
        AuxSplashData splashData = new AuxSplashData();

        vipEntity.init();
        splashData.init();
        vipEntity.runGuideWidget();
        vipEntity.runEntityCheck();
        vipEntity.runWidgetHelp();
        vipEntity.runOrderChain();
        vipEntity.spinOnce();
        vipEntity.runMediaSyncPair();
        splashData.syncOrderChain();
        splashData.rebuildTeamTwice();
        splashData.spinIdleThree();
        splashData.checkTeamState();
    }

}
