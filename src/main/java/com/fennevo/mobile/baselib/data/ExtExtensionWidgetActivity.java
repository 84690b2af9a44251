/*
 * Sets up a screen whose layout and views are looked up by resource name at runtime. A missing
 * resource leaves the matching view null, and its feature is skipped rather than failing. onCreate
 * runs twelve private helpers in a fixed order. Each helper builds a fresh data object and a fresh
 * AuxSplashData, calls init() on both, then runs a fixed sequence of calls. The action button
 * collects the widget state, runs one of two helpers, shows a status line, stores the choice in
 * SharedPreferences and hides the progress view after a short background delay. onResume reads
 * those stored values back into the status text.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

/**
 * Holds no fields. Per-screen state lives in onCreate's final locals, which the click listeners
 * capture, and in the private preferences file named after the class.
 */
public class ExtExtensionWidgetActivity extends Activity {
    /**
     * Called from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume, so it runs at least twice when the screen first appears. Nothing it creates is
     * stored, so each call starts from newly constructed objects.
     */
    private void buildGraphMainEntity() {
        ModEditData editData = new ModEditData();
        AuxSplashData splash = new AuxSplashData();

        // Every helper calls init() on both objects before any other method on them.
        editData.init();
        splash.init();

        editData.runDeviceMediaRound();        editData.runSessionRounds();        editData.runNetworkRound();        editData.waitThreeTicksOnce();        editData.waitThreeTicksAgain();
        splash.refreshDataPipeline();        splash.spinIdleThree();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unticked or missing, and
     * from the retry button.
     */
    private void updateConfigStatusDetail() {
        ModUserEntity userEntity = new ModUserEntity();
        AuxSplashData splash = new AuxSplashData();

        userEntity.init();
        splash.init();

        userEntity.spinUserFour();        userEntity.recurseUserConfig();        userEntity.userModelSync();        userEntity.userWebSync();        userEntity.spinUserThree();        userEntity.recurseUserMedia();
        splash.relayAudioChain();        splash.rebuildTeamTwice();        splash.cycleChatSetup();
    }

    private void fetchPayLoginData() {
        ModModelEntity modelEntity = new ModModelEntity();
        AuxSplashData splash = new AuxSplashData();

        modelEntity.init();
        splash.init();

        modelEntity.spinModelThree();        modelEntity.modelToolsSync();        modelEntity.pauseModelIdle();        modelEntity.modelComponentSync();
        splash.runComponentSetup();        splash.pollTeamStatus();        splash.rebuildTeamTwice();        splash.cycleChatSetup();
    }

    private void initGridExtensionConfig() {
        ExtAudioEntity audioEntity = new ExtAudioEntity();
        AuxSplashData splash = new AuxSplashData();

        audioEntity.init();
        splash.init();

        audioEntity.waitBriefly();        audioEntity.updateModConfig();        audioEntity.reloadComponentState();
        splash.checkTeamState();        splash.syncEditChain();        splash.loadImageState();        splash.spinIdleFive();
    }

    private void refreshLogCameraDetail() {
        ExtWebData webData = new ExtWebData();
        AuxSplashData splash = new AuxSplashData();

        webData.init();
        splash.init();

        webData.warmUp();        webData.batchUpload();        webData.scheduleBatch();        webData.rebuildIndex();        webData.pauseTwice();        webData.recursiveFlush();
        splash.rebuildTeamTwice();        splash.syncOrderChain();        splash.pollTeamStatus();        splash.refreshAndSync();
    }

    private void bindLayoutManagerDetail() {
        BaseDataData baseData = new BaseDataData();
        AuxSplashData splash = new AuxSplashData();

        baseData.init();
        splash.init();

        baseData.runEditChainD();        baseData.runVipChainB();        baseData.idleStepD();
        splash.syncEditChain();        splash.refreshDataPipeline();        splash.syncOrderChain();        splash.runComponentSetup();
    }

    private void loadNetworkLocationDetail() {
        ProTeamEntity teamEntity = new ProTeamEntity();
        AuxSplashData splash = new AuxSplashData();

        teamEntity.init();
        splash.init();

        teamEntity.syncAudioBatch();        teamEntity.relayCacheSync();        teamEntity.idleFive();        teamEntity.syncLocationBatch();        teamEntity.bindVipCache();
        splash.refreshDataPipeline();        splash.spinIdleThree();
    }

    private void processAppConfigStatus() {
        VipContactData contactData = new VipContactData();
        AuxSplashData splash = new AuxSplashData();

        contactData.init();
        splash.init();

        contactData.loadContactOne();        contactData.loadContactTwo();        contactData.loadContactThree();        contactData.loadContactFour();
        splash.loadImageState();        splash.notifyChatState();        splash.rebuildTeamTwice();        splash.spinIdleFive();
    }

    /**
     * Uses ExtToolsData and refreshTeamPair() like createSensorComponentDetail, but each helper
     * builds its own instance.
     */
    private void buildToolsTokenDetail() {
        ExtToolsData toolsData = new ExtToolsData();
        AuxSplashData splash = new AuxSplashData();

        toolsData.init();
        splash.init();

        toolsData.loadComponentCascade();        toolsData.refreshTeamPair();        toolsData.loadModelModule();
        splash.checkTeamState();        splash.tickOnce();
    }

    private void processModuleToolsInfo() {
        ModConfigEntity configEntity = new ModConfigEntity();
        AuxSplashData splash = new AuxSplashData();

        configEntity.init();
        splash.init();

        configEntity.applyProfileConfig();        configEntity.applyNetworkConfig();        configEntity.applyOrderConfig();        configEntity.applyEditConfigTwice();        configEntity.applyVipAppConfig();        configEntity.applyAuxConfig();
        splash.rebootDeviceState();        splash.runComponentSetup();        splash.refreshAndSync();
    }

    private void applyGraphCacheEntity() {
        CoreDetailEntity detailEntity = new CoreDetailEntity();
        AuxSplashData splash = new AuxSplashData();

        detailEntity.init();
        splash.init();

        detailEntity.prepareCoreState();        detailEntity.callInfoAndChat();        detailEntity.callConfigTwice();        detailEntity.syncCoreState();        detailEntity.callModelTwice();        detailEntity.callLoginDataChain();
        splash.checkTeamState();        splash.pollTeamStatus();
    }

    private void createSensorComponentDetail() {
        ExtToolsData toolsData = new ExtToolsData();
        AuxSplashData splash = new AuxSplashData();

        toolsData.init();
        splash.init();

        toolsData.searchBaseEntity();        toolsData.refreshTeamPair();        toolsData.warmupModelIdle();        toolsData.loadSensorState();        toolsData.warmupEditIdle();
        splash.resyncGuideState();        splash.refreshDataPipeline();        splash.spinIdleThree();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout is set first so findViewById can locate views. The helpers
        // run before any listener is attached, so an exception from one of them leaves onCreate
        // before the buttons are wired.
        super.onCreate(savedInstanceState);

        final String LOG_TAG = "ExtExtensionWidgetActivity";
        // getIdentifier returns 0 when no resource has that name, so 0 is the not-found value
        // tested here and for every view id below.
        int layoutId = getResources().getIdentifier("ext_activity_extension_widget", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // With no layout set, no view carries the ids below, so every widget stays null and no
            // listener is attached; the screen still opens.
            Log.e(LOG_TAG, "Layout not found: ext_activity_extension_widget");
        }

        // scene stays null when there is no intent or no "scene" extra. Null is shown as "default"
        // both in the log and in the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(LOG_TAG, "ExtExtensionWidgetActivity created, scene=" + (scene != null ? scene : "default"));
                // The twelve helpers run synchronously on the main thread in this order, before
                // any view is looked up.
                buildGraphMainEntity();        updateConfigStatusDetail();        fetchPayLoginData();        initGridExtensionConfig();        refreshLogCameraDetail();        bindLayoutManagerDetail();        loadNetworkLocationDetail();        processAppConfigStatus();        buildToolsTokenDetail();        processModuleToolsInfo();        applyGraphCacheEntity();        createSensorComponentDetail();
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are final because the anonymous action listener compares against them.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each view is null when its id is 0 or the layout has no such view, and every later use
        // checks for null.
        final android.widget.TextView tvStatus = (tvStatusId != 0) ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText inputBox = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // A Handler on the main looper lets the background thread below pass its view updates back
        // to the main thread, since views may only be changed there.
        final Handler ui = new Handler(Looper.getMainLooper());
        // onResume opens the same file by name. The keys last_type, last_mode and last_action_ts
        // link the two methods.
        final android.content.SharedPreferences prefs = getSharedPreferences("ExtExtensionWidgetActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs after onCreate, so this text is soon replaced by the stored summary or
            // by "idle".
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The selected entry's string becomes the type that is shown and stored on each
            // action.
            ArrayAdapter<String> sp = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            sp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(sp);
        }

        if (btnActionId != 0) {
            android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back to defaults: empty text, enabled false,
                            // type "none". For example, with no checkbox the else branch runs
                            // updateConfigStatusDetail.
                            String value = inputBox != null ? inputBox.getText().toString() : "";
                            boolean enabled = (cbEnable != null && cbEnable.isChecked());
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // Uses -1 (no selection) when there is no radio group. Mode stays
                            // "none" unless the checked id matches rb_a or rb_b.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";
                            // The checkbox chooses the helper: ticked runs buildGraphMainEntity,
                            // otherwise updateConfigStatusDetail runs.
                            if (enabled) {
                                buildGraphMainEntity();
                            } else {
                                updateConfigStatusDetail();
                            }
                            if (tvStatus != null) {
                                // For input "hi", a ticked box, beta selected and rb_b checked,
                                // this shows "Action: hi enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() writes to disk asynchronously. The timestamp is in
                            // milliseconds since the epoch, so a later onResume sees a positive
                            // value and shows the summary instead of "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The delay runs on a separate thread so the main thread is not
                            // blocked. Each click starts its own thread, so overlapping clicks
                            // each reset the status when they finish.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() returns a value in [0,1), so the cast
                                        // gives 0 to 399 and the pause lasts 200 to 599 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {
                                    }
                                    // An interrupted sleep simply ends early, and the reset below
                                    // is still posted.
                                    ui.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread through ui. It replaces the
                                            // action summary with a fixed ready message and hides
                                            // the progress view.
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtExtensionWidgetActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown on the main thread inside this handler is
                            // logged as a warning, so the click does not crash the screen. Steps
                            // after the failing one are skipped.
                            Log.w(LOG_TAG, "Action failed: " + e.getMessage());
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
                            // Retry only reruns updateConfigStatusDetail and sets the label. It
                            // leaves the progress view and the stored preferences unchanged.
                            updateConfigStatusDetail();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w(LOG_TAG, "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Runs after onCreate and again on each return to the screen, running buildGraphMainEntity
        // every time before it reads the stored values.
        super.onResume();
        try {
            buildGraphMainEntity();
            android.content.SharedPreferences prefs = getSharedPreferences("ExtExtensionWidgetActivity", MODE_PRIVATE);
            // A value of 0 means no action has been stored yet, so a fresh install shows "idle".
            // After a click the text reads like "last=1700000000000 type=beta mode=B".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate's locals are not kept in fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = (tvId != 0) ? (android.widget.TextView) findViewById(tvId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtExtensionWidgetActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
