/*
 * Shows a screen whose layout and views are found by resource name, and runs sixteen fixed
 * component sequences while it is created. Each private sequence builds one component plus an
 * AuxSplashData, calls init() on both, then makes a fixed list of calls, all on the calling
 * thread. onCreate runs all sixteen in order, then wires an action button and a retry button to
 * two of them. The action button also saves its choices to the "ModJsonUtilsActivity"
 * SharedPreferences file and shows a progress view for a short random delay. onResume reruns one
 * sequence and reads those saved choices back, so that preferences file is the only state shared
 * between the click handler and onResume.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class ModJsonUtilsActivity extends Activity {

    /**
     * This sequence is reused beyond onCreate. The action button runs it when the checkbox is
     * ticked, and onResume runs it on every resume, so a first launch runs it twice. Both init()
     * calls come before any other call, and all VipSqlEntity calls finish before the AuxSplashData
     * calls start.
     */
    private void processCoreBaseDetail() {
        VipSqlEntity dataComponent = new VipSqlEntity();
        AuxSplashData launchComponent = new AuxSplashData();
        dataComponent.init();
        launchComponent.init();
        dataComponent.spinOnceSql();
        dataComponent.runTeamChain();
        // runDataChain is also reached from ModEditData.runSqlRounds, which builds its own
        // VipSqlEntity for each call.
        dataComponent.runDataChain();
        dataComponent.runTextChain();
        dataComponent.spinThrice();
        dataComponent.runConfigChain();
        launchComponent.loadImageState();
        launchComponent.notifyChatState();
        launchComponent.rebuildTeamTwice();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unticked, and from the
     * retry button. Each call builds new objects, so a retry restarts the whole sequence from
     * init().
     */
    private void loadHelperWidgetInfo() {
        ProTeamEntity loginComponent = new ProTeamEntity();
        AuxSplashData launchComponent = new AuxSplashData();
        loginComponent.init();
        launchComponent.init();
        loginComponent.chainSplashData();
        loginComponent.bindVipCache();
        loginComponent.retryChain();
        // relayOrderBatch is also called by ModEditData.runTokenRound, on a separate
        // ProTeamEntity.
        loginComponent.relayOrderBatch();
        loginComponent.syncToolsRelay();
        launchComponent.reviewTeamState();
        launchComponent.runComponentSetup();
        launchComponent.spinIdleFive();
        launchComponent.cycleChatSetup();
    }

    /**
     * Like its siblings, it has no try. When run from onCreate, any exception here stops the
     * remaining sequences and the button wiring that follows them.
     */
    private void updateTeamWebStatus() {
        VipEntityData baseComponent = new VipEntityData();
        AuxSplashData launchComponent = new AuxSplashData();
        baseComponent.init();
        launchComponent.init();
        baseComponent.runGuideWidget();
        baseComponent.spinFive();
        baseComponent.runFileChainTwo();
        baseComponent.runGuideTeamChain();
        baseComponent.runCounterSearch();
        baseComponent.runTokenPair();
        launchComponent.tickOnce();
        launchComponent.spinIdleThree();
        launchComponent.checkTeamState();
    }

    private void prepareHelpSensorConfig() {
        VipSqlEntity dataComponent = new VipSqlEntity();
        AuxSplashData launchComponent = new AuxSplashData();
        dataComponent.init();
        launchComponent.init();
        dataComponent.spinTwiceSql();
        dataComponent.runDataDouble();
        dataComponent.runDataChain();
        dataComponent.runConfigPair();
        dataComponent.spinThrice();
        dataComponent.runDataPair();
        launchComponent.rebuildTeamTwice();
        launchComponent.refreshAndSync();
        launchComponent.notifyChatState();
        launchComponent.pollTeamStatus();
    }

    private void processGridMediaCache() {
        ProMediaData mediaComponent = new ProMediaData();
        AuxSplashData launchComponent = new AuxSplashData();
        mediaComponent.init();
        launchComponent.init();
        mediaComponent.runIdleFourThenImage();
        mediaComponent.runIdleFourC();
        mediaComponent.runIdleFiveB();
        mediaComponent.runIdleOneThenBase();
        mediaComponent.runIdleFourThenTeam();
        // runIdleFourE is also reached twice per ModEditData.runMediaHolderRounds call, there on
        // fresh ProMediaData objects.
        mediaComponent.runIdleFourE();
        launchComponent.reviewTeamState();
        launchComponent.resyncGuideState();
    }

    private void syncUtilsColorDetail() {
        ModModelEntity baseComponent = new ModModelEntity();
        AuxSplashData launchComponent = new AuxSplashData();
        baseComponent.init();
        launchComponent.init();
        baseComponent.modelEditContact();
        baseComponent.spinModelThree();
        baseComponent.modelTextGuide();
        baseComponent.modelWebSync();
        launchComponent.syncEditChain();
        launchComponent.tickOnce();
        launchComponent.notifyChatState();
        launchComponent.checkTeamState();
    }

    private void prepareEntityModelData() {
        ProMediaData mediaComponent = new ProMediaData();
        AuxSplashData launchComponent = new AuxSplashData();
        mediaComponent.init();
        launchComponent.init();
        mediaComponent.runIdleThreeThenEditC();
        mediaComponent.runIdleFourC();
        mediaComponent.runIdleFourThenWidget();
        mediaComponent.runIdleThreeB();
        mediaComponent.runIdleTwoThenOrder();
        launchComponent.spinIdleThree();
        launchComponent.pollTeamStatus();
        launchComponent.spinIdleTwo();
    }

    /**
     * resetModEdit is the same method ModEditData.runExternalConfigRounds calls after each of its
     * runWebRounds.
     */
    private void fetchDeviceUtilsData() {
        ExtConfigEntity baseComponent = new ExtConfigEntity();
        AuxSplashData launchComponent = new AuxSplashData();
        baseComponent.init();
        launchComponent.init();
        baseComponent.reloadTextData();
        baseComponent.clearSqlEntity();
        baseComponent.resetModEdit();
        baseComponent.reloadModModel();
        baseComponent.recurseSession();
        launchComponent.pollTeamStatus();
        launchComponent.syncOrderChain();
        launchComponent.resyncGuideState();
    }

    private void attachGuideComponentCache() {
        AppOrderEntity baseComponent = new AppOrderEntity();
        AuxSplashData launchComponent = new AuxSplashData();
        baseComponent.init();
        launchComponent.init();
        baseComponent.startToolsSync();
        baseComponent.runGuideSyncTwice();
        baseComponent.startGuideRefresh();
        baseComponent.busyWaitH();
        baseComponent.runTokenSyncTwice();
        launchComponent.refreshDataPipeline();
        launchComponent.resyncGuideState();
        launchComponent.applyConfigState();
    }

    private void bindColorFileCache() {
        VipContactData loginComponent = new VipContactData();
        AuxSplashData launchComponent = new AuxSplashData();
        loginComponent.init();
        launchComponent.init();
        loginComponent.prepareContactData();
        loginComponent.syncContactData();
        loginComponent.refreshContactData();
        launchComponent.rebootDeviceState();
        launchComponent.spinIdleFive();
        launchComponent.pollTeamStatus();
        launchComponent.resyncGuideState();
    }

    private void createModelCommonConfig() {
        ProMediaData mediaComponent = new ProMediaData();
        AuxSplashData launchComponent = new AuxSplashData();
        mediaComponent.init();
        launchComponent.init();
        mediaComponent.runIdleTwoThenEdit();
        mediaComponent.runIdleTwoThenSplash();
        // runIdleOneThenText is also the last step of ModEditData.runMediaImageRounds.
        mediaComponent.runIdleOneThenText();
        mediaComponent.runIdleFiveThenSearch();
        mediaComponent.runMediaStep();
        mediaComponent.runIdleFourA();
        launchComponent.rebuildTeamTwice();
        launchComponent.pollTeamStatus();
        launchComponent.runComponentSetup();
        launchComponent.notifyChatState();
    }

    private void startLoginEntityCache() {
        ExtModelEntity loginComponent = new ExtModelEntity();
        AuxSplashData launchComponent = new AuxSplashData();
        loginComponent.init();
        launchComponent.init();
        loginComponent.runModelPass();
        // This is ExtModelEntity's own runOrderRounds. ModEditData's method of the same name is
        // not called here.
        loginComponent.runOrderRounds();
        loginComponent.idleSpin();
        loginComponent.runBaseDataPass();
        loginComponent.runWebPass();
        launchComponent.syncOrderChain();
        launchComponent.refreshAndSync();
        launchComponent.relayAudioChain();
    }

    private void buildClientDeviceEntity() {
        ExtWebData loginComponent = new ExtWebData();
        AuxSplashData launchComponent = new AuxSplashData();
        loginComponent.init();
        launchComponent.init();
        loginComponent.pauseFive();
        loginComponent.resetLoop();
        loginComponent.syncOrders();
        loginComponent.idleFive();
        launchComponent.loadImageState();
        launchComponent.runComponentSetup();
        launchComponent.applyConfigState();
    }

    private void loadGraphFeedbackStatus() {
        VipAppData networkComponent = new VipAppData();
        AuxSplashData launchComponent = new AuxSplashData();
        networkComponent.init();
        launchComponent.init();
        networkComponent.prepareAppData();
        networkComponent.loadAppData();
        networkComponent.syncAppData();
        networkComponent.refreshAppData();
        networkComponent.flushAppData();
        launchComponent.notifyChatState();
        launchComponent.rebootDeviceState();
        launchComponent.spinIdleThree();
    }

    private void initProfileNotifyConfig() {
        ProTokenEntity loginComponent = new ProTokenEntity();
        AuxSplashData launchComponent = new AuxSplashData();
        loginComponent.init();
        launchComponent.init();
        loginComponent.runModEditChain();
        loginComponent.runSearchChain();
        loginComponent.runBaseDataTwice();
        loginComponent.refreshModEdit();
        loginComponent.syncModModel();
        launchComponent.spinIdleThree();
        launchComponent.relayAudioChain();
        launchComponent.runComponentSetup();
        launchComponent.tickOnce();
    }

    private void fetchFilterGroupCache() {
        ProMediaData mediaComponent = new ProMediaData();
        AuxSplashData launchComponent = new AuxSplashData();
        mediaComponent.init();
        launchComponent.init();
        mediaComponent.runIdleOneThenEdit();
        mediaComponent.runIdleOneThenBase();
        mediaComponent.runIdleFourThenWidget();
        launchComponent.notifyChatState();
        launchComponent.syncOrderChain();
        launchComponent.relayAudioChain();
        launchComponent.applyConfigState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name, and passing 0 to
        // setContentView would throw. Checking for 0 lets the activity continue with no views,
        // logging an error instead.
        int layoutId = getResources().getIdentifier("mod_activity_json_utils", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModJsonUtilsActivity", "Layout not found: mod_activity_json_utils");
        }
        // Stays null when there is no intent or the intent has no "scene" extra. Both the log line
        // and the status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModJsonUtilsActivity", "ModJsonUtilsActivity created, scene=" + (scene != null ? scene : "default"));
        // The sixteen sequences run in this order on the main thread before any view is looked up,
        // so their total time delays the first frame. None is wrapped in try, so one exception
        // ends onCreate before either button gets a listener.
        processCoreBaseDetail();
        loadHelperWidgetInfo();
        updateTeamWebStatus();
        prepareHelpSensorConfig();
        processGridMediaCache();
        syncUtilsColorDetail();
        prepareEntityModelData();
        fetchDeviceUtilsData();
        attachGuideComponentCache();
        bindColorFileCache();
        createModelCommonConfig();
        startLoginEntityCache();
        buildClientDeviceEntity();
        loadGraphFeedbackStatus();
        initProfileNotifyConfig();
        fetchFilterGroupCache();
        // Bind UI actions; view ids are looked up by name
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when no view of that name exists. Every later use checks for 0 or for a
        // null view before touching it.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The cast assumes the view with this id has the named widget type; a different type
        // throws ClassCastException here, outside any try. When setContentView was skipped,
        // findViewById finds nothing and returns null, which the later checks handle.
        final android.widget.TextView status = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText input = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox enableCheck = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner typeSpinner = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup modeGroup = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // UI updates back to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Mode 0 is Context.MODE_PRIVATE. onResume opens this same file by name to read what the
        // action button saves.
        final android.content.SharedPreferences prefs = getSharedPreferences("ModJsonUtilsActivity", 0);
        // Initialize UI content: status shows scene; spinner gets fixed options
        if (status != null) {
            // onResume runs straight after onCreate and replaces this text with the last saved
            // action or "idle".
            status.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // getSelectedItem can only return one of these three strings, or null when nothing is
            // selected, which the click handler maps to "none".
            final String[] options = new String[] { "alpha", "beta", "gamma" };
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            android.view.View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Values are read at click time rather than when the listener is
                            // bound, so each click sees the current widget state. Missing widgets
                            // fall back to "", false and "none".
                            String inputText = input != null ? input.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String typeSel = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                            String modeSel = "none";
                            // NO_ID is -1 and real view ids are never 0 or -1. So with no radio
                            // checked or no group, neither comparison matches and modeSel stays
                            // "none", and a missing rb_a or rb_b id (0) never matches either. With
                            // rb_b checked, checkedId equals rbBId and modeSel becomes "B".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            if (checkedId == rbAId) modeSel = "A";
                            else if (checkedId == rbBId) modeSel = "B";
                            // Execute distinct business flows based on enabled
                            if (enabled) {
                                // Runs synchronously inside the click, so the status, progress and
                                // preference updates below wait until it returns. An exception
                                // jumps to the catch and skips all of them.
                                processCoreBaseDetail();
                            } else {
                                loadHelperWidgetInfo();
                            }
                            if (status != null) status.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeSel + " mode=" + modeSel);
                            // Shown here and hidden only by the posted runnable after the delay.
                            // Rapid clicks each start a thread, and whichever finishes first hides
                            // the view and sets "ready" while the others are still sleeping.
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. onResume therefore sees these values even before
                            // the write completes.
                            prefs.edit()
                                    .putString("last_type", typeSel)
                                    .putString("last_mode", modeSel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Simulate background work and dispatch results to UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus 0–399 ms, so 200–599 ms; for example,
                                    // Math.random() returning 0.5 gives 400 ms. An interrupt only
                                    // cuts the sleep short, and the UI reset still follows.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views must only be changed on their own thread, so the reset
                                    // is posted to mainHandler instead of being done on this
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) status.setText("ModJsonUtilsActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Covers the business flow, widget reads, status text and preference
                            // edit in this click. The worker thread's body runs later, outside
                            // this try.
                            Log.w("ModJsonUtilsActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Wired independently of the action button. Each button is skipped on its own when its id
        // or view is missing.
        if (btnRetryId != 0) {
            android.view.View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Always runs loadHelperWidgetInfo whatever the checkbox says. It
                            // leaves progress and preferences untouched.
                            loadHelperWidgetInfo();
                            if (status != null) status.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ModJsonUtilsActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Runs after onCreate on first launch and again on every return to the foreground. Its
        // status text therefore replaces whatever onCreate or a click last showed.
        super.onResume();
        // Run the core flow again and show the last saved action from SharedPreferences
        try {
            // Adds to the run onCreate already made rather than replacing it. A launch followed by
            // one return from the background runs this sequence three times in all.
            processCoreBaseDetail();
            android.content.SharedPreferences prefs = getSharedPreferences("ModJsonUtilsActivity", 0);
            // A timestamp of 0, the default when nothing has been saved yet, is shown as "idle".
            // Otherwise the raw epoch milliseconds are shown with the saved values, as in
            // "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            android.widget.TextView status = null;
            // Looked up again because onCreate keeps its views in local variables, not fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvStatusId != 0) status = (android.widget.TextView) findViewById(tvStatusId);
            if (status != null) {
                status.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            // Also catches failures from processCoreBaseDetail. In that case the status update is
            // skipped, but the resume itself still completes.
            Log.w("ModJsonUtilsActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
