/*
 * Sets up a screen from resources looked up by name, runs nine private routines at creation, and
 * attaches an action button and a retry button. Each routine builds new helper objects, calls init
 * on both, and then calls a fixed list of their methods. A click on the action button runs one of
 * two routines depending on the checkbox. It writes the selected type and mode with a timestamp to
 * private preferences and shows a progress view that a background thread hides after a short
 * random wait. On resume one routine runs again, and the status text shows the last saved click.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;

public class ProBaseFontActivity extends Activity {

    /**
     * Run by the onCreate startup sequence, by the action button when the checkbox is checked, and
     * on every resume, so a fresh start runs it twice.
     */
    private void updateFilterDbList() {
    ExtGuideData data = new ExtGuideData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.runChainPi();
    data.runChainLambda();
    data.runChainEta();
    data.runChainMu();
    data.runChainZeta();
    data.runChainDelta();
    splashData.tickOnce();
    splashData.notifyChatState();
}

/**
 * Also the routine for an unchecked or missing checkbox and for the retry button.
 */
private void processToolsTextConfig() {
    ProTeamEntity entity = new ProTeamEntity();
    AuxSplashData splashData = new AuxSplashData();
    entity.init();
    splashData.init();
    entity.syncProfileBatch();
    entity.syncAudioBatch();
    entity.relayCacheSync();
    entity.idleThree();
    entity.syncGuideBatch();
    splashData.reviewTeamState();
    splashData.notifyChatState();
}

/**
 * Runs only from the startup sequence; its two objects are locals, gone once it returns.
 */
private void applyPlayerPayList() {
    VipContactData data = new VipContactData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.fetchContactGroups();
    data.mergeContactGroups();
    data.cacheContactGroups();
    splashData.refreshDataPipeline();
    splashData.notifyChatState();
    splashData.tickOnce();
}

private void renderLoginPluginList() {
    VipAppData data = new VipAppData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.checkVipState();
    data.loadVipApps();
    data.refreshVipApps();
    data.saveVipApps();
    splashData.notifyChatState();
    splashData.relayAudioChain();
    splashData.applyConfigState();
}

private void attachServerImageData() {
    ExtInfoEntity entity = new ExtInfoEntity();
    AuxSplashData splashData = new AuxSplashData();
    entity.init();
    splashData.init();
    entity.runXmEditPass();
    entity.runVipPass();
    entity.runCachePass();
    entity.runAppPass();
    entity.runOrderPass();
    splashData.spinIdleThree();
    splashData.loadImageState();
    splashData.spinIdleFive();
}

private void syncAboutReportEntity() {
    VipStatusData data = new VipStatusData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.runTeamFour();
    data.spinOnceStatus();
    data.spinFiveStatus();
    data.runEditChain();
    data.runToolsChain();
    splashData.syncOrderChain();
    splashData.loadImageState();
    splashData.spinIdleFive();
    splashData.notifyChatState();
}

private void createDetailSplashInfo() {
    CoreSessionData data = new CoreSessionData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.callFileEntity();
    data.callVipSqlOnce();
    data.callInfoTwiceSession();
    splashData.syncOrderChain();
    splashData.checkTeamState();
    splashData.tickOnce();
    splashData.reviewTeamState();
}

private void buildAuthSqlData() {
    BaseSearchEntity entity = new BaseSearchEntity();
    AuxSplashData splashData = new AuxSplashData();
    entity.init();
    splashData.init();
    entity.runTextShort();
    entity.runFileShort();
    entity.runSearchRound();
    entity.runResultOnce();
    splashData.notifyChatState();
    splashData.relayAudioChain();
    splashData.runComponentSetup();
    splashData.loadImageState();
}

/**
 * Last of the nine startup routines and called nowhere else.
 */
private void startHelpToolsList() {
    XmTeamData data = new XmTeamData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.chainImageDataFive();
    data.chainComponentData();
    data.chainDetailEntity();
    data.chainTokenEntity();
    splashData.refreshDataPipeline();
    splashData.syncEditChain();
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load layout by name
        int layoutId = getResources().getIdentifier("pro_activity_base_font", "layout", getPackageName());
        // getIdentifier gives 0 for an unknown layout name. The activity then has no content view,
        // so every view lookup below yields null and no listener gets attached.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProBaseFontActivity", "Layout not found: pro_activity_base_font");
        }
        // Read extras from intent (params optional) and apply to UI
        String scene = null;
        if (getIntent()!=null) {
            // A missing extra leaves scene null, which is logged and displayed as "default".
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProBaseFontActivity", "ProBaseFontActivity created, scene=" + (scene!=null?scene:"default"));

        // Run startup routines
        updateFilterDbList();
        // These calls run unguarded in onCreate. An exception from one skips the remaining calls
        // and all of the view setup after them.
        processToolsTextConfig();
        applyPlayerPayList();
        renderLoginPluginList();
        attachServerImageData();
        syncAboutReportEntity();
        createDetailSplashInfo();
        buildAuthSqlData();
        startHelpToolsList();


        // Resolve view ids by name
        String pkg = getPackageName();
        int actionId = getResources().getIdentifier("btn_action", "id", pkg);
        int statusId = getResources().getIdentifier("tv_status", "id", pkg);
        int progressId = getResources().getIdentifier("progress_loading", "id", pkg);
        int inputId = getResources().getIdentifier("et_input", "id", pkg);
        int enableId = getResources().getIdentifier("cb_enable", "id", pkg);
        int retryId = getResources().getIdentifier("btn_retry", "id", pkg);
        int spinnerId = getResources().getIdentifier("sp_type", "id", pkg);
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", pkg);
        int rbAId = getResources().getIdentifier("rb_a", "id", pkg);
        int rbBId = getResources().getIdentifier("rb_b", "id", pkg);
        // Each view stays null when its id is 0 or the layout lacks it; every later use checks for
        // null first.
        final android.widget.TextView tv = (statusId!=0) ? (android.widget.TextView) findViewById(statusId) : null;
        final android.view.View progress = (progressId!=0) ? findViewById(progressId) : null;
        final android.widget.EditText et = (inputId!=0) ? (android.widget.EditText) findViewById(inputId) : null;
        final android.widget.CheckBox cb = (enableId!=0) ? (android.widget.CheckBox) findViewById(enableId) : null;
        final android.widget.Spinner sp = (spinnerId!=0) ? (android.widget.Spinner) findViewById(spinnerId) : null;
        final android.widget.RadioGroup rg = (radioGroupId!=0) ? (android.widget.RadioGroup) findViewById(radioGroupId) : null;
        // Posting here moves the delayed reset from the worker thread onto the main thread, where
        // Android requires view changes.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // File name matches the one onResume reads, which links the saved last action to the
        // resume text.
        final android.content.SharedPreferences sp_prefs = getSharedPreferences("ProBaseFontActivity", MODE_PRIVATE);
        // Show scene if provided
        if (tv!=null) { tv.setText(scene==null?"default":scene); }
        // Populate Spinner with mock data
        if (sp!=null) {
            // The spinner shows these three fixed strings. With a non-empty adapter it starts on
            // "alpha", so that is the type an untouched spinner reports.
            String[] arr = new String[]{"alpha","beta","gamma"};
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arr);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (actionId!=0) {
            android.view.View btn = findViewById(actionId);
            if (btn!=null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            // read UI controls safely
                            final String inputText = (et!=null) ? et.getText().toString() : "";
                            // Short-circuits: with no checkbox, enabled is false and the else
                            // branch runs.
                            final boolean enabled = (cb!=null) && cb.isChecked();
                            String typeSel = "none";
                            if (sp!=null && sp.getSelectedItem()!=null) { typeSel = sp.getSelectedItem().toString(); }
                            String modeSel = "none";
                            // without a radio group the checked id counts as -1
                            int id = (rg!=null) ? rg.getCheckedRadioButtonId() : -1;
                            // A missing group or no checked button yields -1, and resource ids are
                            // never -1, so modeSel stays "none". Example: rb_a checked gives "A".
                            if (id==rbAId) modeSel = "A"; else if (id==rbBId) modeSel = "B";
                            final String typeSel2 = typeSel;
                            final String modeSel2 = modeSel;
                            // run routine depending on the enable checkbox
                            if (enabled) { updateFilterDbList(); } else { processToolsTextConfig(); }
                            // Reached only if the routine above returned normally. A throw there
                            // jumps to the catch and skips the status, progress and preferences
                            // steps.
                            if (tv!=null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeSel2 + " mode=" + modeSel2);
                            // show progress
                            if (progress!=null) progress.setVisibility(android.view.View.VISIBLE);
                            // persist last action
                            sp_prefs.edit().putString("last_type", typeSel2).putString("last_mode", modeSel2).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // wait a random delay off the main thread, then update UI
                            new Thread(new Runnable(){
                                @Override public void run(){
                                    // Waits 200 to 599 ms; for example, a draw of 0.25 gives 200 +
                                    // 100 = 300 ms. An interrupt ends the wait early, but the
                                    // reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e) {}
                                    mainHandler.post(new Runnable(){
                                        @Override public void run(){
                                            // Each click posts its own reset, and this one runs
                                            // without any condition once its thread's delay ends.
                                            if (tv!=null) tv.setText("ProBaseFontActivity ready");
                                            if (progress!=null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("ProBaseFontActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId!=0) {
            android.view.View btn2 = findViewById(retryId);
            if (btn2!=null) {
                btn2.setOnClickListener(new android.view.View.OnClickListener(){
                    @Override public void onClick(android.view.View v) {
                        // Shows "Retry" only after processToolsTextConfig returns, and leaves the
                        // progress view and saved preferences as they are.
                        try { processToolsTextConfig(); if (tv!=null) tv.setText("Retry"); } catch (Exception e) {
                            android.util.Log.w("ProBaseFontActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate, so the status text set here replaces the scene text set
        // there.
        try {
            // Refresh on resume
            updateFilterDbList();
            // Show last action info if present
            android.content.SharedPreferences sp = getSharedPreferences("ProBaseFontActivity", MODE_PRIVATE);
            // Without a saved click the timestamp is 0 and the text reads "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String ltype = sp.getString("last_type", "");
            String lmode = sp.getString("last_mode", "");
            String pkg = getPackageName();
            // Looked up again by name, since the view references in onCreate are locals there.
            int statusId = getResources().getIdentifier("tv_status", "id", pkg);
            android.widget.TextView tv = (statusId!=0) ? (android.widget.TextView) findViewById(statusId) : null;
            if (tv!=null) {
                if (ts>0) {
                    // The timestamp prints as raw milliseconds, for example "last=12345 type=gamma
                    // mode=none".
                    tv.setText("last=" + ts + " type=" + ltype + " mode=" + lmode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            android.util.Log.w("ProBaseFontActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
