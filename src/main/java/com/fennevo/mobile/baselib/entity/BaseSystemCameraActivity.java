/*
 * Builds a screen whose layout and widget ids are looked up by name at run time, so a missing
 * resource leaves its view null and the matching step skipped instead of failing. onCreate runs
 * all twelve private routines in a fixed order. Each routine creates two fresh local objects,
 * calls init on both, then calls a fixed chain of their methods. onCreate then wires an action
 * button and a retry button. The action handler reads the form, reruns one routine, saves the
 * chosen type, mode and a timestamp to SharedPreferences named after the class, and shows a
 * progress view that a background thread hides after a short random delay. onResume reruns one
 * routine and writes the saved values into the status text.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Declares no fields, so nothing is shared between calls except the locals captured by the
 * listeners in onCreate and the SharedPreferences file that the action handler writes and onResume
 * reads.
 */
public class BaseSystemCameraActivity extends Activity {



    /**
     * As in every routine in this class, both objects are new locals on each call, so no state
     * carries over from an earlier call; init runs on each object before any of its other methods,
     * and the remaining calls keep the listed order.
     */
    private void buildTermsClientConfig() {
        ProToolsEntity entity = new ProToolsEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.runFeedbackFlow();
        entity.runCameraPass();
        entity.runToolsSyncPass();
        entity.runMapPass();
        entity.runVideoPass();
        widgetData.resetCounters();
        widgetData.cameraSync();
        widgetData.reportCamera();
        widgetData.cameraVideoSync();

    }


    /**
     * Called once, from onCreate, after syncLogMessageCache and before updateReportScoreCache.
     */
    private void fetchSettingStatusEntity() {
        CoreToolsData toolsData = new CoreToolsData();
        VipWidgetData widgetData = new VipWidgetData();
        toolsData.init();
        widgetData.init();
        toolsData.playVideoChain();
        toolsData.idleTick();
        toolsData.loadVideoChain();
        toolsData.syncVipWidget();
        widgetData.styleSync();
        widgetData.helperDispatch();

    }


    /**
     * Called once, from onCreate, between prepareNotifyPrivacyEntity and prepareListSessionStatus.
     */
    private void loadMatchFeedbackList() {
        AppVideoData videoData = new AppVideoData();
        VipWidgetData widgetData = new VipWidgetData();
        videoData.init();
        widgetData.init();
        videoData.updateToolsState();
        videoData.syncAuthCache();
        videoData.refreshListState();
        widgetData.settingSync();
        widgetData.fileCameraSync();
        widgetData.clearPending();
        widgetData.fontSync();

    }


    /**
     * Builds the VipWidgetData before the ProToolsEntity and initialises them in that order, then
     * runs the five widget calls before the two entity passes.
     */
    private void loadVideoGroupConfig() {
        VipWidgetData widgetData = new VipWidgetData();
        ProToolsEntity entity = new ProToolsEntity();
        widgetData.init();
        entity.init();
        widgetData.videoDataSync();
        widgetData.applyPayment();
        widgetData.reportCamera();
        widgetData.idleWait();
        widgetData.warmupVipCache();
        entity.runEditPass();
        entity.runToolsSyncPass();

    }


    /**
     * Runs from three places: once in onCreate, from the action handler whenever the checkbox is
     * unchecked or missing, and on every retry click, so it may run many times while the screen is
     * open.
     */
    private void prepareGuideGraphConfig() {
        GenColorEntity colorEntity = new GenColorEntity();
        VipWidgetData widgetData = new VipWidgetData();
        colorEntity.init();
        widgetData.init();
        colorEntity.resetSession();
        colorEntity.flushQueue();
        colorEntity.pollStatus();
        colorEntity.renderFrame();
        widgetData.resetCounters();
        widgetData.settingSync();
        widgetData.clearBuffers();

    }


    private void prepareListSessionStatus() {
        AppFontData fontData = new AppFontData();
        VipWidgetData widgetData = new VipWidgetData();
        fontData.init();
        widgetData.init();
        fontData.loopTwo();
        fontData.loopFourB();
        fontData.warmupOne();
        fontData.chainStatus();
        widgetData.sensorSync();
        widgetData.processProTools();
        widgetData.pauseAll();
        widgetData.mediaStep();

    }


    private void prepareNotifyPrivacyEntity() {
        ExtThemeData themeData = new ExtThemeData();
        VipWidgetData widgetData = new VipWidgetData();
        themeData.init();
        widgetData.init();
        themeData.syncCameraState();
        themeData.clearThemeHook();
        themeData.resyncFilterData();
        themeData.syncUserRecords();
        widgetData.notifyWeb();
        widgetData.sendFileData();
        widgetData.clearPending();

    }


    /**
     * Called once, from onCreate, after loadVideoGroupConfig.
     */
    private void syncLogMessageCache() {
        BaseLoginEntity loginEntity = new BaseLoginEntity();
        VipWidgetData widgetData = new VipWidgetData();
        loginEntity.init();
        widgetData.init();
        loginEntity.refreshVipWidget();
        loginEntity.syncExtBrowser();
        loginEntity.syncXmFilter();
        widgetData.videoDataSync();
        widgetData.clearPending();
        widgetData.pauseAll();
        widgetData.syncSqlState();

    }


    private void syncNetworkNotifyInfo() {
        CoreHelperData helperData = new CoreHelperData();
        VipWidgetData widgetData = new VipWidgetData();
        helperData.init();
        widgetData.init();
        helperData.relayGrove();
        helperData.relayGolf();
        helperData.relayHarbor();
        helperData.relayUniform();
        widgetData.warmupVipCache();
        widgetData.loginSync();
        widgetData.dispatchAuth();

    }


    /**
     * Runs in onCreate, again in every onResume (so twice during the first start), and from the
     * action handler when the checkbox is checked.
     */
    private void syncVideoImageEntity() {
        ExtStyleData styleData = new ExtStyleData();
        VipWidgetData widgetData = new VipWidgetData();
        styleData.init();
        widgetData.init();
        styleData.syncImageState();
        styleData.updateMapEntries();
        styleData.notifySocketPeer();
        styleData.syncHelperRecords();
        styleData.resetImageCache();
        styleData.drainVipBuffer();
        widgetData.loginCheck();
        widgetData.clearPending();

    }


    private void updateMapLayoutEntity() {
        AuxDetailEntity detailEntity = new AuxDetailEntity();
        VipWidgetData widgetData = new VipWidgetData();
        detailEntity.init();
        widgetData.init();
        detailEntity.recurseHomeLoop();
        detailEntity.refreshMapLayout();
        detailEntity.runRecurseJump();
        detailEntity.runPaySequence();
        widgetData.spinWait();
        widgetData.reportCamera();

    }


    private void updateReportScoreCache() {
        AppFontData fontData = new AppFontData();
        VipWidgetData widgetData = new VipWidgetData();
        fontData.init();
        widgetData.init();
        fontData.chainHelper();
        fontData.loopTwo();
        fontData.chainPlayer();
        fontData.chainMessageC();
        fontData.loopFour();
        widgetData.recursiveRetry();
        widgetData.processProTools();
        widgetData.privacySync();
        widgetData.applyPayment();

    }


      @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; the activity then has no content
        // view, so the later findViewById calls find nothing and the null checks below skip every
        // view step.
        int layoutResID = getResources().getIdentifier("base_activity_system_camera", "layout", getPackageName());
        if (layoutResID != 0) {
            setContentView(layoutResID);
        } else {
            Log.e("BaseSystemCameraActivity", "Layout not found: base_activity_system_camera");
        }
        // Read the optional scene passed in the intent
        String scene = null;
        // scene stays null when the intent has no "scene" extra; both the log line and the status
        // text then show "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseSystemCameraActivity", "BaseSystemCameraActivity created, scene=" + (scene != null ? scene : "default"));
        // All twelve routines run synchronously on the main thread, in this order, before any
        // listener is attached, so a click can never overlap them.
        syncVideoImageEntity();
        prepareGuideGraphConfig();
        updateMapLayoutEntity();
        loadVideoGroupConfig();
        syncLogMessageCache();
        fetchSettingStatusEntity();
        updateReportScoreCache();
        buildTermsClientConfig();
        prepareNotifyPrivacyEntity();
        loadMatchFeedbackList();
        prepareListSessionStatus();
        syncNetworkNotifyInfo();
        // Each id resolves to 0 when the layout has no view of that name; the later lookups test
        // for 0 before calling findViewById.
        final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The views are final locals because the anonymous listeners and the posted runnable
        // capture them; any of them may be null and every later use checks for that first.
        final android.widget.TextView status = statusId != 0 ? findViewById(statusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText input = inputId != 0 ? findViewById(inputId) : null;
        final android.widget.CheckBox checkbox = checkId != 0 ? findViewById(checkId) : null;
        final android.widget.Spinner spinnerType = spinnerId != 0 ? findViewById(spinnerId) : null;
        final android.widget.RadioGroup radioGroup = groupId != 0 ? findViewById(groupId) : null;
        // A handler on the main looper lets the background thread started by the action button
        // hand its UI update back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name is the class's simple name, "BaseSystemCameraActivity", and onResume opens
        // the same file to read back what the action handler stores here.
        final SharedPreferences prefs = getSharedPreferences(BaseSystemCameraActivity.class.getSimpleName(), MODE_PRIVATE);
        if (status != null) {
            status.setText(scene == null ? "default" : scene);
        }
        if (spinnerType != null) {
            // Offers three fixed choices, so a selected type is always "alpha", "beta" or "gamma",
            // and "none" appears only when there is no spinner or no selection.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerType.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            android.view.View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field gives an empty string, and a missing checkbox
                            // counts as unchecked, which sends the branch below to
                            // prepareGuideGraphConfig.
                            String inputValue = input != null ? input.getText().toString() : "";
                            boolean enableValue = checkbox != null && checkbox.isChecked();
                            String selectedType = (spinnerType != null && spinnerType.getSelectedItem() != null) ? spinnerType.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // Without a radio group the id is -1. When the group has nothing
                            // checked, getCheckedRadioButtonId returns -1, which matches neither
                            // button and leaves the mode as "none".
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }
                            // The checkbox picks which routine reruns: checked runs
                            // syncVideoImageEntity, unchecked or absent runs
                            // prepareGuideGraphConfig.
                            if (enableValue) {
                                syncVideoImageEntity();
                            } else {
                                prepareGuideGraphConfig();
                            }
                            if (status != null) {
                                // Example: input "x", checkbox checked, "beta" selected and button
                                // A checked produce "Action: x enable=true type=beta mode=A".
                                status.setText("Action: " + inputValue + " enable=" + enableValue + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background without blocking the click. The
                            // timestamp is milliseconds since the epoch, and onResume treats any
                            // value above 0 as proof that an action was saved.
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulate async work on a background thread, then update the UI on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the product is in [0,
                                        // 400), the cast truncates it to 0..399, and the sleep
                                        // lasts 200 to 599 ms; an interrupt only ends the sleep
                                        // early and the post still happens.
                                        Thread.sleep(200 + ((int)(Math.random() * 400)));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the status
                                    // and progress updates are posted to mainHandler instead of
                                    // running here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This overwrites the "Action: ..." text, so the
                                            // summary is visible only for the length of the random
                                            // delay.
                                            if (status != null) {
                                                status.setText("BaseSystemCameraActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The catch covers only the work done inside onClick; the thread body
                            // and the posted runnable run after onClick has returned.
                            Log.w("BaseSystemCameraActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only prepareGuideGraphConfig, replaces the status with "Retry", and writes
        // nothing to the preferences.
        if (retryBtnId != 0) {
            android.view.View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            prepareGuideGraphConfig();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseSystemCameraActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the status text set there from the scene is
        // replaced at once by the saved summary or "idle".
        try {
            syncVideoImageEntity();
            SharedPreferences prefs = getSharedPreferences(BaseSystemCameraActivity.class.getSimpleName(), MODE_PRIVATE);
            // The default 0 stands for no action ever saved and gives "idle". Example: after an
            // action with "gamma" and mode B, the text reads "last=<millis> type=gamma mode=B".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because the status local from onCreate is out of scope
            // here.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView status = statusId != 0 ? findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseSystemCameraActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
