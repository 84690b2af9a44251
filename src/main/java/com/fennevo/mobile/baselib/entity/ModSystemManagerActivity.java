/*
 * Sets up a screen whose layout and widgets are found by resource name, so each part is skipped
 * when its resource is absent. onCreate logs the optional "scene" extra, runs nine helper
 * sequences in a fixed order, then wires an action button and a retry button. The action button
 * gathers the form state, reruns one helper picked by the checkbox, shows a summary and saves
 * type, mode and a timestamp to a private preferences file. It then hides the progress view after
 * a short background delay. onResume reruns one helper and shows the values the action button last
 * saved.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModSystemManagerActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the activity then logs an error
        // and goes on without a content view instead of failing.
        int layoutId = getResources().getIdentifier("mod_activity_system_manager", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("ModSystemManagerActivity", "Layout not found: mod_activity_system_manager");

        // scene is null when there is no intent or no "scene" extra, and "default" is then shown
        // in the log and on the status view.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ModSystemManagerActivity", "ModSystemManagerActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper below builds new objects, calls init on them and runs a fixed series of
        // steps; none returns a value or stores anything in this activity.
        initJsonUserList();

        setupMatchSearchConfig();

        loadGroupMapEntity();

        loadColorNotifyData();

        applyHtmlListStatus();

        applyMainSystemConfig();

        refreshImageMapEntity();

        startChatBrowserList();

        initTeamApiStatus();

        // Each view id is resolved by name and is 0 when the resource is missing; a 0 id leaves
        // the matching reference null, and each later use of a view checks for that.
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
        final TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final android.widget.EditText inputEt = idEtInput != 0 ? (android.widget.EditText) findViewById(idEtInput) : null;
        final android.widget.CheckBox enableCb = idCbEnable != 0 ? (android.widget.CheckBox) findViewById(idCbEnable) : null;
        final Spinner typeSpinner = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup modeGroup = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        // Bound to the main looper, so the UI reset posted from the action button's background
        // thread runs on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same private preferences file that onResume reads; the action button writes last_type,
        // last_mode and last_action_ts here.
        final SharedPreferences sp = getSharedPreferences("ModSystemManagerActivity", MODE_PRIVATE);
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        if (typeSpinner != null) {
            // Three fixed entries; a spinner selects position 0 by default, so the action reports
            // type=alpha until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                final android.widget.EditText finalInputEt = inputEt;
                final android.widget.CheckBox finalEnableCb = enableCb;
                final Spinner finalTypeSpinner = typeSpinner;
                final RadioGroup finalModeGroup = modeGroup;
                final int finalRbA = idRbA;
                final int finalRbB = idRbB;
                final TextView finalTvStatus = tvStatus;
                final View finalProgress = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An Exception from any step is logged as a warning rather than escaping
                        // the click handler.
                        try {
                            String input = (finalInputEt != null) ? finalInputEt.getText().toString() : "";
                            boolean checked = (finalEnableCb != null && finalEnableCb.isChecked());
                            // type falls back to "none" when the spinner is absent or has no
                            // selection.
                            String type = (finalTypeSpinner != null && finalTypeSpinner.getSelectedItem() != null) ? finalTypeSpinner.getSelectedItem().toString() : "none";
                            int checkedId = (finalModeGroup != null) ? finalModeGroup.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a
                            // missing group also yields -1; that matches neither id here and maps
                            // to "none". Example: rb_b checked gives mode "B".
                            String mode = (checkedId == finalRbA) ? "A" : (checkedId == finalRbB ? "B" : "none");
                            // A checked box reruns initJsonUserList and an unchecked one reruns
                            // setupMatchSearchConfig; either runs on the UI thread before the
                            // status text changes.
                            if (checked) { initJsonUserList(); } else { setupMatchSearchConfig(); }
                            // Example: input "abc", box checked, beta selected and rb_a checked
                            // give "Action: abc enable=true type=beta mode=A".
                            if (finalTvStatus != null) finalTvStatus.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + mode);
                            if (finalProgress != null) finalProgress.setVisibility(View.VISIBLE);
                            // apply() queues the write without blocking the click; the timestamp
                            // is milliseconds since the epoch, and onResume treats any value above
                            // 0 as a saved action.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Sleeps 200 to 599 ms: Math.random()*400 lies in [0, 400), truncates
                            // to 0..399, and 200 is added. An interrupt only cuts the wait short.
                            // Each tap starts its own thread, so the last one to finish sets the
                            // final text.
                            new Thread(new Runnable() { public void run() { try { Thread.sleep((int)(Math.random()*400)+200);} catch (InterruptedException ign) {} mainHandler.post(new Runnable() { public void run(){ if (finalTvStatus != null) finalTvStatus.setText("ModSystemManagerActivity ready"); if (finalProgress != null) finalProgress.setVisibility(View.GONE); } }); } }).start();
                        } catch (Exception e) { Log.w("ModSystemManagerActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                final TextView finalTvStatus = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reruns only setupMatchSearchConfig and then marks the status; if the
                        // helper throws, the Exception is logged and the text stays as it was.
                        try { setupMatchSearchConfig(); if (finalTvStatus != null) finalTvStatus.setText("Retry"); } catch (Exception e) { Log.w("ModSystemManagerActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // onResume also follows onCreate on first start, so initJsonUserList runs twice at
            // launch and again on each return to the screen.
            initJsonUserList();
            SharedPreferences sp = getSharedPreferences("ModSystemManagerActivity", MODE_PRIVATE);
            // A stored 0 means no action was saved and the status shows "idle"; example:
            // last_action_ts 5000 with beta and A shows "last=5000 type=beta mode=A".
            long last = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // onCreate keeps its views in locals, not fields, so the status view is looked up
            // again here.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tvStatus != null) tvStatus.setText(last>0 ? ("last=" + last + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) { Log.w("ModSystemManagerActivity", "onResume action failed: " + e.getMessage()); }
    }

    /**
     * Creates a new CoreToolsData and VipWidgetData, calls init on both before any other step,
     * then runs three steps on each in turn; the objects are dropped on return, so no two callers
     * share instances.
     */
    private void initJsonUserList() {
            CoreToolsData coreToolsData  = new CoreToolsData();
        VipWidgetData appWidgetData  = new VipWidgetData();
        coreToolsData.init();
        appWidgetData.init();
        coreToolsData.tickTwice();
        coreToolsData.refreshListChain();
        coreToolsData.runProToolsChain();
        appWidgetData.toolsCameraSync();
        appWidgetData.styleSync();
        appWidgetData.pauseAll();
    }
    
    /**
     * Also run by the retry button and by an action tap with the box unchecked; the three
     * ProToolsEntity passes run only after all five VipWidgetData steps.
     */
    private void setupMatchSearchConfig() {
            VipWidgetData appWidgetData  = new VipWidgetData();
        ProToolsEntity  proToolsEntity = new ProToolsEntity();
        appWidgetData.init();
        proToolsEntity.init();
        appWidgetData.toolsEntityStep();
        appWidgetData.helperDispatch();
        appWidgetData.toolsCameraSync();
        appWidgetData.fontSync();
        appWidgetData.styleSync();
        proToolsEntity.runMapPass();
        proToolsEntity.runVipToolsPass();
        proToolsEntity.runHomeLoop();
    }
    
    /**
     * After init on both objects, three GenColorEntity steps run before three VipWidgetData steps.
     */
    private void loadGroupMapEntity() {
            GenColorEntity genColorEntity  = new GenColorEntity();
        VipWidgetData appWidgetData  = new VipWidgetData();
        genColorEntity.init();
        appWidgetData.init();
        genColorEntity.openStream();
        genColorEntity.syncPlayback();
        genColorEntity.warmCache();
        appWidgetData.processProTools();
        appWidgetData.refreshWidgetState();
        appWidgetData.privacySync();
    }
    
    /**
     * Same shape: three AuxHomeData steps, then two VipWidgetData steps.
     */
    private void loadColorNotifyData() {
            AuxHomeData auxHomeData  = new AuxHomeData();
        VipWidgetData appWidgetData  = new VipWidgetData();
        auxHomeData.init();
        appWidgetData.init();
        auxHomeData.pauseMedium();
        auxHomeData.flushLongZone();
        auxHomeData.refreshHomeState();
        appWidgetData.applyPayment();
        appWidgetData.mediaStep();
    }
    
    /**
     * Six CoreHelperData steps run before three VipWidgetData steps.
     */
    private void applyHtmlListStatus() {
            CoreHelperData coreHelperData  = new CoreHelperData();
        VipWidgetData appWidgetData  = new VipWidgetData();
        coreHelperData.init();
        appWidgetData.init();
        coreHelperData.idleXray();
        coreHelperData.relayBeacon();
        coreHelperData.idleZulu();
        coreHelperData.relayQuebec();
        coreHelperData.relayEpoch();
        coreHelperData.relayKeystone();
        appWidgetData.toolsEntityStep();
        appWidgetData.clearPending();
        appWidgetData.primeBuffers();
    }
    
    /**
     * Five BaseUserData steps, then two VipWidgetData steps.
     */
    private void applyMainSystemConfig() {
            BaseUserData baseUserData  = new BaseUserData();
        VipWidgetData appWidgetData  = new VipWidgetData();
        baseUserData.init();
        appWidgetData.init();
        baseUserData.applySettings();
        baseUserData.refreshMapState();
        baseUserData.syncVideoChain();
        baseUserData.runAuxSql();
        baseUserData.pulseExternalAuth();
        appWidgetData.updateCoreEntity();
        appWidgetData.videoDataSync();
    }
    
    /**
     * Four ProLoginEntity steps, then two VipWidgetData steps.
     */
    private void refreshImageMapEntity() {
            ProLoginEntity proLoginEntity  = new ProLoginEntity();
        VipWidgetData appWidgetData  = new VipWidgetData();
        proLoginEntity.init();
        appWidgetData.init();
        proLoginEntity.dispatchTools();
        proLoginEntity.loginSync();
        proLoginEntity.flushEdits();
        proLoginEntity.syncUsers();
        appWidgetData.scoreSync();
        appWidgetData.sendFileData();
    }
    
    /**
     * Five ProPrivacyData cycles, then four VipWidgetData steps.
     */
    private void startChatBrowserList() {
            ProPrivacyData proPrivacyData  = new ProPrivacyData();
        VipWidgetData appWidgetData  = new VipWidgetData();
        proPrivacyData.init();
        appWidgetData.init();
        proPrivacyData.runMessageCycle();
        proPrivacyData.runListSync();
        proPrivacyData.runScoreSync();
        proPrivacyData.runBrowserCycle();
        proPrivacyData.runFeedbackCycle();
        appWidgetData.updateAuxSql();
        appWidgetData.fileCameraSync();
        appWidgetData.updateCoreEntity();
        appWidgetData.refreshWidgetState();
    }
    
    /**
     * Last of the nine onCreate helpers: five XmFilterData passes, then four VipWidgetData steps,
     * all before any view is looked up.
     */
    private void initTeamApiStatus() {
            XmFilterData xmFilterData  = new XmFilterData();
        VipWidgetData appWidgetData  = new VipWidgetData();
        xmFilterData.init();
        appWidgetData.init();
        xmFilterData.runAppMessagePass();
        xmFilterData.runVipWidgetOxPass();
        xmFilterData.runBaseBasePass();
        xmFilterData.runAppVideoPass();
        xmFilterData.runVipToolsPass();
        appWidgetData.applyPayment();
        appWidgetData.toolsCameraSync();
        appWidgetData.processProTools();
        appWidgetData.fileCameraSync();
    }
    
}
