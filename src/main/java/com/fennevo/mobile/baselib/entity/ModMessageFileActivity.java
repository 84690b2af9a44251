/*
 * Shows a screen whose layout and widgets are all found by resource name, so any of them may be
 * missing. Every later use is guarded against a zero id or a null view. onCreate runs sixteen
 * setup routines in a fixed order, then wires an action button and a retry button. The action
 * handler reads the input widgets, runs one of two routines, saves the choice to SharedPreferences
 * and shows a progress view, which a worker thread hides after a random delay. onResume reads
 * those preference keys back into the status text.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModMessageFileActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires the super call before anything else; omitting it makes the framework
        // throw.
        super.onCreate(savedInstanceState);
        
        // Layout is looked up by name; it may be missing
        int layoutId = getResources().getIdentifier("mod_activity_message_file", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. The screen then has no content,
        // and the view lookups below find nothing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModMessageFileActivity", "Layout not found: mod_activity_message_file");
        }
        
        // Get intent data
        String scene = null;
        // scene only feeds the log line and the status label. A missing intent or extra leaves it
        // null, and "default" is shown instead.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        
        Log.d("ModMessageFileActivity", "ModMessageFileActivity created, scene=" + (scene != null ? scene : "default"));
        
        // The sixteen routines run in this order on every creation, before any view is touched.
        // Each builds its own objects, so none passes state to the next here. setupEditModuleData
        // and applyAppCameraCache run again later from the buttons and from onResume.
        setupEditModuleData();        applyAppCameraCache();        startWidgetImageConfig();        syncHelpModuleCache();        createBaseHtmlData();        setupWidgetHomeList();        setupToolsMessageCache();        createFontAuthStatus();        attachLogUtilsList();        processServerManagerCache();        buildDataListConfig();        initThemeModelList();        setupTeamClientInfo();        applyChatPayEntity();        loadColorAdapterCache();        applyComponentLayoutList();
        
        // View ids are looked up by name; 0 means not present
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Final because the click listener captures both ids to map the checked radio button to
        // mode A or B.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        
        // Only get views if IDs are valid
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        // A zero id keeps the reference null, so the listeners can test each widget for absence
        // instead of failing on a missing view.
        final View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        
        // Bound to the main looper, so the worker thread below can post view changes back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name and reads the same keys, which is how the last action
        // survives leaving and returning to the screen.
        final SharedPreferences sp_prefs = getSharedPreferences("ModMessageFileActivity", MODE_PRIVATE);
        
        // Show status
        if (tvStatus != null) {
            // onResume runs after onCreate, so its text soon replaces this scene label.
            tvStatus.setText(scene != null ? scene : "default");
        }
        
        // Setup spinner options
        if (sp != null) {
            // Fixed three choices; the selected string becomes the type saved under last_type.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }
        
        // Setup btn_action click handler
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Read inputs
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // A spinner with no selection gives "none" rather than failing on a
                            // null item.
                            String selectedType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int checked = rg == null ? 0 : rg.getCheckedRadioButtonId();
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither id and yields "none".
                            String mode = checked == rbAId ? "A" : checked == rbBId ? "B" : "none";
                            
                            // Executing the requested group of methods based on enable flag
                            if (enabled) {
                                // A checked box runs setupEditModuleData. A clear box runs
                                // applyAppCameraCache, the same routine the retry button uses.
                                setupEditModuleData();
                            } else {
                                applyAppCameraCache();
                            }

                            // Example: et holds "hi", cb is checked, the spinner is on beta and
                            // rb_b is checked, so the label reads "Action: hi enable=true
                            // type=beta mode=B".
                            if (tvStatus != null) tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            // The progress view becomes visible here and is hidden only by the
                            // runnable posted below. Each click therefore shows it for the random
                            // delay.
                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);

                            // Persist last action info to SharedPreferences
                            sp_prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulate work with small random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast gives 0 to 399 and
                                        // the delay 200 to 599 ms. A random value of 0.5 gives 400
                                        // ms.
                                        int delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {}
                                    // An interrupted sleep is swallowed, so the reset is still
                                    // posted. Posting to mainHandler is needed because views may
                                    // only be changed on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the Action summary set at click time with
                                            // the ready text.
                                            if (tvStatus != null) tvStatus.setText("ModMessageFileActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from the setup routine, the views or the preference
                            // edit lands here and is only logged, so a click does not end the
                            // activity. Code inside the worker thread is outside this try.
                            Log.w("ModMessageFileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        
        // Setup btn_retry click handler
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Re-run starting methods
                            applyAppCameraCache();
                            // Runs applyAppCameraCache whatever the checkbox says, then sets the
                            // label to Retry.
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModMessageFileActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Refresh state and restore last action info
        try {
            // Runs on every resume, including the first one right after onCreate, so on launch
            // this routine runs twice.
            setupEditModuleData();
            SharedPreferences sp = getSharedPreferences("ModMessageFileActivity", MODE_PRIVATE);
            // 0L is the default when no action has been saved yet, and it selects the idle text
            // below.
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because the view references in onCreate were local variables.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            // Example: after an action with type beta and mode B saved at time t ms, this shows
            // "last=t type=beta mode=B". Before any action it shows "idle".
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
        } catch (Exception e) {
            Log.w("ModMessageFileActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs VipCoreEntity's six steps, then VipWidgetData's three. Both objects are created here
     * and dropped at return, so each call starts from new instances.
     */
    private void setupEditModuleData() {
        VipCoreEntity coreEntity = new VipCoreEntity();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        // Both objects get init before any of their steps; the entity's steps then all run before
        // the widget's.
        coreEntity.init();
        widgetData.init();
        coreEntity.syncCoreState();
        coreEntity.retryMapSync();
        coreEntity.runProToolsChain();
        coreEntity.refreshAppState();
        coreEntity.syncBrowserData();
        coreEntity.resolveLoginChain();
        widgetData.colorSync();
        widgetData.loginSync();
        widgetData.scoreSync();
    }
    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from retry. The
     * map entity runs four relay or dispatch steps, then the widget runs two.
     */
    private void applyAppCameraCache() {
        ModMapEntity mapEntity = new ModMapEntity();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        mapEntity.init();
        widgetData.init();
        mapEntity.relayPlayerRefresh();
        mapEntity.relayHomeRefresh();
        mapEntity.doubleCoreComponentDispatch();
        mapEntity.relayToDetailGuide();
        widgetData.mediaStep();
        widgetData.pauseAll();
    }
    /**
     * Called only from onCreate: the message entity does four steps, then the widget four.
     */
    private void startWidgetImageConfig() {
        AppMessageEntity messageEntity = new AppMessageEntity();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        messageEntity.init();
        widgetData.init();
        messageEntity.syncMessageQueue();
        messageEntity.idleTick();
        messageEntity.flushAuxSql();
        messageEntity.spinIdle();
        widgetData.loginSync();
        widgetData.fontSync();
        widgetData.flushQueue();
        widgetData.fileCameraSync();
    }
    /**
     * Five relay calls on the helper run in a fixed order before the widget's two steps.
     */
    private void syncHelpModuleCache() {
        CoreHelperData helperData = new CoreHelperData();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        helperData.init();
        widgetData.init();
        helperData.relayGolf();
        helperData.relayPapa();
        helperData.relayVictor();
        helperData.relayNovember();
        helperData.relayAnchor();
        widgetData.loginEntitySync();
        widgetData.applyPayment();
    }
    private void createBaseHtmlData() {
        CoreComponentEntity componentEntity = new CoreComponentEntity();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        componentEntity.init();
        widgetData.init();
        componentEntity.loadComponentState();
        componentEntity.refreshComponentLayout();
        componentEntity.syncComponentData();
        componentEntity.applyComponentStyle();
        componentEntity.resolveComponentTheme();
        componentEntity.dispatchComponentEvents();
        widgetData.loginCheck();
        widgetData.messageTick();
        widgetData.spinWait();
    }
    private void setupWidgetHomeList() {
        CoreThemeData themeData = new CoreThemeData();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        themeData.init();
        widgetData.init();
        themeData.syncHomeState();
        themeData.pauseBriefly();
        themeData.loadFileState();
        themeData.tickOnce();
        themeData.applySettings();
        widgetData.processProTools();
        widgetData.sensorSync();
        widgetData.widgetStatusSync();
        widgetData.helperDispatch();
    }
    /**
     * Same pattern with AuxStatusEntity: four status steps, then four widget steps.
     */
    private void setupToolsMessageCache() {
        AuxStatusEntity statusEntity = new AuxStatusEntity();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        statusEntity.init();
        widgetData.init();
        statusEntity.scoreSync();
        statusEntity.verifyPayment();
        statusEntity.fileSync();
        statusEntity.notifySync();
        widgetData.toolsEntityStep();
        widgetData.fontSync();
        widgetData.messageEntitySync();
        widgetData.baseDataSync();
    }
    private void createFontAuthStatus() {
        ProToolsEntity toolsEntity = new ProToolsEntity();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        toolsEntity.init();
        widgetData.init();
        toolsEntity.runToolsSyncPass();
        toolsEntity.runToolsUpdatePass();
        toolsEntity.runBrowserDoublePass();
        toolsEntity.runFeedbackFlow();
        toolsEntity.runMessageSyncPass();
        widgetData.baseDataSync();
        widgetData.updateAuxSql();
        widgetData.processProTools();
    }
    /**
     * Uses ModMapEntity like applyAppCameraCache, but calls a different set of its methods on a
     * new instance.
     */
    private void attachLogUtilsList() {
        ModMapEntity mapEntity = new ModMapEntity();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        mapEntity.init();
        widgetData.init();
        mapEntity.idlePaddingB();
        mapEntity.doublePlayerDispatch();
        mapEntity.relaySensorStatus();
        mapEntity.relayMessageRelay();
        widgetData.loginEntitySync();
        widgetData.flushQueue();
        widgetData.applyPayment();
    }
    private void processServerManagerCache() {
        XmToolsData toolsData = new XmToolsData();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        toolsData.init();
        widgetData.init();
        toolsData.clearVideoCache();
        toolsData.syncSqlDataTools();
        toolsData.syncFileDataTools();
        toolsData.syncFileTools();
        toolsData.clearPlayerCache();
        widgetData.primeBuffers();
        widgetData.mediaStep();
        widgetData.resetCounters();
    }
    /**
     * The camera steps open and close with pause calls; the widget's three steps follow.
     */
    private void buildDataListConfig() {
        BaseCameraEntity cameraEntity = new BaseCameraEntity();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        cameraEntity.init();
        widgetData.init();
        cameraEntity.pauseOneTickCam();
        cameraEntity.syncBrowserCamera();
        cameraEntity.syncSensorCamera();
        cameraEntity.syncFileCamera();
        cameraEntity.pauseThreeTicksCam();
        widgetData.loginCheck();
        widgetData.settingSync();
        widgetData.refreshTheme();
    }
    private void initThemeModelList() {
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        videoEntity.init();
        widgetData.init();
        videoEntity.filterVideoList();
        videoEntity.pingUserData();
        videoEntity.refreshWidgetChain();
        videoEntity.bootAppData();
        videoEntity.dispatchModMessages();
        videoEntity.drivePlayerStatus();
        widgetData.recursiveRetry();
        widgetData.modMessageSync();
    }
    /**
     * The user data runs three steps before the widget resets its counters and syncs video data.
     */
    private void setupTeamClientInfo() {
        BaseUserData userData = new BaseUserData();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        userData.init();
        widgetData.init();
        userData.propagateMapUpdate();
        userData.routeBaseUpdates();
        userData.loadGenConfig();
        widgetData.resetCounters();
        widgetData.videoDataSync();
    }
    private void applyChatPayEntity() {
        XmFeedbackEntity feedbackEntity = new XmFeedbackEntity();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        feedbackEntity.init();
        widgetData.init();
        feedbackEntity.clearDrafts();
        feedbackEntity.idleUser();
        feedbackEntity.flushFeedbackState();
        widgetData.settingSync();
        widgetData.recursiveRetry();
    }
    private void loadColorAdapterCache() {
        BaseBaseData baseData = new BaseBaseData();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        baseData.init();
        widgetData.init();
        baseData.pauseFourTicksB();
        baseData.syncVideoScores();
        baseData.syncCoreHelperState();
        baseData.syncCoreComponent();
        baseData.syncVideoEntries();
        baseData.syncAppMessage();
        widgetData.settingSync();
        widgetData.helperDispatch();
    }
    /**
     * Last of the sixteen routines in onCreate, so it runs just before the view ids are resolved.
     */
    private void applyComponentLayoutList() {
        XmScoreData scoreData = new XmScoreData();
        
        VipWidgetData widgetData = new VipWidgetData();
        
        scoreData.init();
        widgetData.init();
        scoreData.loadScoreState();
        scoreData.refreshScoreBoard();
        scoreData.syncScoreData();
        scoreData.applyScoreRules();
        widgetData.cameraVideoSync();
        widgetData.loopSelf();
    }

}
