/*
 * Sets up a screen by looking up its layout and views by resource name, runs thirteen private
 * startup routines, then wires an action button and a retry button. Each routine creates new
 * helper objects, calls init on both, then calls a fixed list of their methods; the objects are
 * local and are dropped when the routine returns. A click on the action button reads the input,
 * checkbox, spinner and radio group and runs one of two routines. It saves the chosen type and
 * mode with a timestamp to private preferences and shows a progress view that a background thread
 * hides after a random delay. onResume reruns one routine and shows the last saved click from
 * those same preferences.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;

public class ModVideoComponentActivity extends Activity {

    /**
     * Called from three places: the onCreate startup sequence, the action button when the enable
     * checkbox is checked, and every onResume. Since onResume always follows onCreate, a fresh
     * launch runs it twice. Like every routine here, it calls init on both new objects before any
     * other method on them.
     */
    private void processManagerXmlDetail() {
    BaseSearchEntity entity = new BaseSearchEntity();
    AuxSplashData splashData = new AuxSplashData();
    entity.init();
    splashData.init();
    entity.idleFourTimes();
    entity.recurseTwice();
    entity.runNetworkCycle();
    entity.runSearchPass();
    splashData.tickOnce();
    splashData.syncOrderChain();
    splashData.pollTeamStatus();
    splashData.syncEditChain();
}

/**
 * Declared second but run last in the onCreate startup sequence, and called nowhere else.
 */
private void renderStatusJsonDetail() {
    GenOrderEntity entity = new GenOrderEntity();
    AuxSplashData splashData = new AuxSplashData();
    entity.init();
    splashData.init();
    entity.idleDelay();
    entity.runNetworkSync();
    entity.repeatTeamRefresh();
    entity.repeatNetworkSync();
    splashData.spinIdleThree();
    splashData.applyConfigState();
    splashData.spinIdleFive();
    splashData.reviewTeamState();
}

/**
 * Shared by three paths: onCreate startup, the action button when the checkbox is unchecked or
 * missing, and the retry button.
 */
private void startProfileChartCache() {
    ExtModelEntity entity = new ExtModelEntity();
    AuxSplashData splashData = new AuxSplashData();
    entity.init();
    splashData.init();
    entity.runSearchRecursion();
    entity.runAudioPass();
    entity.runComponentRounds();
    splashData.reviewTeamState();
    splashData.spinIdleThree();
    splashData.spinIdleTwo();
    splashData.rebootDeviceState();
}

/**
 * Runs once, from onCreate; the five image calls all finish before the two splash calls start.
 */
private void buildModuleCameraData() {
    XmImageData data = new XmImageData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.prepareImageData();
    data.loadImageData();
    data.scaleImageData();
    data.cacheImageData();
    data.releaseImageData();
    splashData.refreshDataPipeline();
    splashData.rebootDeviceState();
}

private void syncApiAboutData() {
    ProTokenEntity entity = new ProTokenEntity();
    AuxSplashData splashData = new AuxSplashData();
    entity.init();
    splashData.init();
    entity.runXmEditChain();
    entity.runSearchChain();
    entity.warmUpAppCache();
    splashData.spinIdleThree();
    splashData.checkTeamState();
}

private void loadTermsViewCache() {
    ExtProfileData data = new ExtProfileData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.syncBaseModelTools();
    data.syncToolsBatch();
    data.loadLoginOrders();
    data.syncProfileFields();
    data.refreshSplashEdit();
    splashData.refreshAndSync();
    splashData.runComponentSetup();
    splashData.reviewTeamState();
    splashData.tickOnce();
}

/**
 * openEditSession and closeEditSession bracket the other entity calls on the same instance, and
 * the splash calls come only after the close.
 */
private void applyGuideAuthInfo() {
    XmEditEntity entity = new XmEditEntity();
    AuxSplashData splashData = new AuxSplashData();
    entity.init();
    splashData.init();
    entity.openEditSession();
    entity.validateEditInput();
    entity.applyEditChanges();
    entity.saveEditState();
    entity.refreshEditView();
    entity.closeEditSession();
    splashData.checkTeamState();
    splashData.spinIdleTwo();
    splashData.notifyChatState();
    splashData.cycleChatSetup();
}

private void startProfileWidgetConfig() {
    VipContactData data = new VipContactData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.loadContacts();
    data.sortContacts();
    data.syncContacts();
    splashData.syncOrderChain();
    splashData.runComponentSetup();
    splashData.relayAudioChain();
}

private void updateReportMainList() {
    ProMediaData data = new ProMediaData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.runIdleTwoThenDevice();
    data.runIdleFiveThenCache();
    data.runIdleThreeThenDevice();
    splashData.spinIdleTwo();
    splashData.rebootDeviceState();
    splashData.loadImageState();
    splashData.reviewTeamState();
}

/**
 * Uses its own new CoreSessionData, separate from the instance in syncPrivacyLayoutConfig, and
 * makes a different set of calls on it.
 */
private void startPlayerDetailDetail() {
    CoreSessionData data = new CoreSessionData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.recurseAuxSplash();
    data.callFileEntity();
    data.callSearchTwice();
    data.callInfoTwiceSession();
    splashData.spinIdleTwo();
    splashData.notifyChatState();
    splashData.pollTeamStatus();
}

private void syncPrivacyLayoutConfig() {
    CoreSessionData data = new CoreSessionData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.callOrderOnce();
    data.idleLoopOne();
    data.callChatTwice();
    data.callVipSqlOnce();
    data.callDeviceChain();
    splashData.applyConfigState();
    splashData.cycleChatSetup();
}

private void applyDeviceUtilsEntity() {
    ExtHelpEntity entity = new ExtHelpEntity();
    AuxSplashData splashData = new AuxSplashData();
    entity.init();
    splashData.init();
    entity.runHelpChainEpsilon();
    entity.runHelpStepTwo();
    entity.runHelpStepSix();
    entity.runHelpStepFive();
    splashData.checkTeamState();
    splashData.reviewTeamState();
}

private void fetchMessageApiList() {
    AppLoginData data = new AppLoginData();
    AuxSplashData splashData = new AuxSplashData();
    data.init();
    splashData.init();
    data.startDeviceSync();
    data.busyWaitA();
    data.startContactPairSync();
    data.busyWaitF();
    data.startNetworkSync();
    data.startProfileRefresh();
    splashData.applyConfigState();
    splashData.refreshAndSync();
    splashData.spinIdleTwo();
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load layout by name
        int layoutId = getResources().getIdentifier("mod_activity_video_component", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. No content view is then set, every
        // findViewById below returns null and no listener is attached, though the startup routines
        // still run.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModVideoComponentActivity", "Layout not found: mod_activity_video_component");
        }
        // Read extras from intent (params optional) and apply to UI
        String scene = null;
        if (getIntent()!=null) {
            // getStringExtra gives null when the extra is absent, and the log and status text then
            // show "default".
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModVideoComponentActivity", "ModVideoComponentActivity created, scene=" + (scene!=null?scene:"default"));

        // Run startup routines
        processManagerXmlDetail();
        // None of these thirteen calls sits in a try block. An exception from any one skips the
        // rest and leaves onCreate before the views below are wired.
        startProfileChartCache();
        buildModuleCameraData();
        syncApiAboutData();
        loadTermsViewCache();
        applyGuideAuthInfo();
        startProfileWidgetConfig();
        updateReportMainList();
        startPlayerDetailDetail();
        syncPrivacyLayoutConfig();
        applyDeviceUtilsEntity();
        fetchMessageApiList();
        renderStatusJsonDetail();


        // Resolve view ids by name
        String pkg = getPackageName();
        // Each id is 0 when the name is not a resource. A found id can still give null from
        // findViewById if the loaded layout lacks that view, hence the two checks before each use.
        int actionId = getResources().getIdentifier("btn_action", "id", pkg);
        int statusId = getResources().getIdentifier("tv_status", "id", pkg);
        int progressId = getResources().getIdentifier("progress_loading", "id", pkg);
        int inputId = getResources().getIdentifier("et_input", "id", pkg);
        int enableId = getResources().getIdentifier("cb_enable", "id", pkg);
        int retryId = getResources().getIdentifier("btn_retry", "id", pkg);
        int spinnerId = getResources().getIdentifier("sp_type", "id", pkg);
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", pkg);
        // rbAId and rbBId are only compared with the checked id in the click handler, never looked
        // up as views.
        int rbAId = getResources().getIdentifier("rb_a", "id", pkg);
        int rbBId = getResources().getIdentifier("rb_b", "id", pkg);
        final android.widget.TextView tv = (statusId!=0) ? (android.widget.TextView) findViewById(statusId) : null;
        final android.view.View progress = (progressId!=0) ? findViewById(progressId) : null;
        final android.widget.EditText et = (inputId!=0) ? (android.widget.EditText) findViewById(inputId) : null;
        final android.widget.CheckBox cb = (enableId!=0) ? (android.widget.CheckBox) findViewById(enableId) : null;
        final android.widget.Spinner sp = (spinnerId!=0) ? (android.widget.Spinner) findViewById(spinnerId) : null;
        final android.widget.RadioGroup rg = (radioGroupId!=0) ? (android.widget.RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so the worker thread can hand the delayed reset back to the
        // main thread, where Android requires view changes.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Count of clicks whose delayed reset has not run yet; touched only on the main thread.
        final int[] pendingActions = new int[]{0};
        // Same file name that onResume opens, so the keys written on click are the ones it reads
        // back.
        final android.content.SharedPreferences sp_prefs = getSharedPreferences("ModVideoComponentActivity", MODE_PRIVATE);
        // Show scene if provided
        if (tv!=null) { tv.setText(scene==null?"default":scene); }
        // Populate Spinner with mock data
        if (sp!=null) {
            // A Spinner with a non-empty adapter starts on position 0, so an untouched spinner
            // reports "alpha" on click.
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
                            // A missing checkbox counts as unchecked, which sends the click to
                            // startProfileChartCache.
                            final boolean enabled = (cb!=null) && cb.isChecked();
                            String typeSel = "none";
                            if (sp!=null && sp.getSelectedItem()!=null) { typeSel = sp.getSelectedItem().toString(); }
                            String modeSel = "none";
                            // without a radio group the checked id counts as -1
                            int id = (rg!=null) ? rg.getCheckedRadioButtonId() : -1;
                            // Ids from getIdentifier are 0 or positive, so -1 (no group, or no
                            // button checked) matches neither and modeSel stays "none". Example:
                            // with rb_b checked, id equals rbBId and modeSel becomes "B".
                            if (id==rbAId) modeSel = "A"; else if (id==rbBId) modeSel = "B";
                            final String typeSel2 = typeSel;
                            final String modeSel2 = modeSel;
                            // run routine depending on the enable checkbox
                            if (enabled) { processManagerXmlDetail(); } else { startProfileChartCache(); }
                            // The routine runs before this status update, the progress, the
                            // counter and the preferences write. If it throws, the catch below
                            // logs it and none of these steps happen.
                            if (tv!=null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeSel2 + " mode=" + modeSel2);
                            // show progress
                            if (progress!=null) progress.setVisibility(android.view.View.VISIBLE);
                            // Incremented once per click, and each delayed reset decrements once.
                            // For two quick clicks the count goes to 2. The first reset brings it
                            // to 1 and returns early, and only the second, reaching 0, restores
                            // the status text and hides the progress.
                            pendingActions[0]++;
                            // persist last action
                            sp_prefs.edit().putString("last_type", typeSel2).putString("last_mode", modeSel2).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // wait a random delay off the main thread, then update UI
                            new Thread(new Runnable(){
                                // Each click starts its own thread. With rapid clicks, only the
                                // last thread to finish hides the progress.
                                @Override public void run(){
                                    // Sleeps 200 to 599 ms: Math.random is in [0,1), times 400 and
                                    // truncated gives 0 to 399, so a draw of 0.5 gives 400 ms. An
                                    // interrupt only ends the wait early; the reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e) {}
                                    mainHandler.post(new Runnable(){
                                        @Override public void run(){
                                            if (--pendingActions[0] > 0) return;
                                            if (tv!=null) tv.setText("ModVideoComponentActivity ready");
                                            if (progress!=null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // getMessage can be null, and string concatenation then logs "Action
                            // failed: null".
                            android.util.Log.w("ModVideoComponentActivity", "Action failed: " + e.getMessage());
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
                        // Reruns startProfileChartCache and sets "Retry" without touching the
                        // progress view, the counter or the saved preferences.
                        try { startProfileChartCache(); if (tv!=null) tv.setText("Retry"); } catch (Exception e) {
                            android.util.Log.w("ModVideoComponentActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on first start and again on each return to the foreground, so the
        // status text set here replaces the scene text onCreate showed.
        try {
            // Refresh on resume
            processManagerXmlDetail();
            // Show last action info if present
            android.content.SharedPreferences sp = getSharedPreferences("ModVideoComponentActivity", MODE_PRIVATE);
            // 0 is the default when no click was ever saved, and it selects the "idle" text below.
            long ts = sp.getLong("last_action_ts", 0);
            String ltype = sp.getString("last_type", "");
            String lmode = sp.getString("last_mode", "");
            String pkg = getPackageName();
            // Looked up again by name because the view references from onCreate were locals there.
            int statusId = getResources().getIdentifier("tv_status", "id", pkg);
            android.widget.TextView tv = (statusId!=0) ? (android.widget.TextView) findViewById(statusId) : null;
            if (tv!=null) {
                if (ts>0) {
                    // Example: ts 12345, type beta, mode A shows "last=12345 type=beta mode=A";
                    // the millisecond count is printed unformatted.
                    tv.setText("last=" + ts + " type=" + ltype + " mode=" + lmode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            android.util.Log.w("ModVideoComponentActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
