/*
 * Sets up a grid-home screen that finds its layout and views by resource name, so a missing layout
 * or view is skipped instead of failing. onCreate logs the optional "scene" extra and runs sixteen
 * private helper routines once each, in a fixed order. It then wires an action button, a retry
 * button and a three-item spinner. Each helper creates two fresh local objects, calls init on both
 * before anything else, then runs a fixed sequence of methods on them and keeps nothing
 * afterwards. The action button saves its last type, mode and timestamp in a private
 * SharedPreferences file, which onResume reads back to show the last action or "idle"; a worker
 * thread resets the status text after a short random delay by posting back through a main-looper
 * Handler.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Keeps no fields. Values shared by onCreate's listeners live in captured final locals, and values
 * shared with onResume go through SharedPreferences.
 */
public class CoreGridHomeActivity extends Activity {
    /**
     * Like every helper below, it creates its two objects as locals and drops them on return, so
     * each call starts from new instances. init runs on both objects before any other method on
     * them.
     */
    private void buildColorAdapterList() {
        GenSettingEntity genSettingEntity = new GenSettingEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        genSettingEntity.init();
        vipWidgetData.init();
        genSettingEntity.spinTwo();
        genSettingEntity.chainFileSpin();
        genSettingEntity.spinFive();
        genSettingEntity.spinFour();
        vipWidgetData.processProTools();
        vipWidgetData.notifyWeb();
        vipWidgetData.videoStep();
    }

    /**
     * Called only from onCreate. All the BaseVideoEntity calls finish before the first call on
     * VipWidgetData.
     */
    private void applyContactToolsCache() {
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        baseVideoEntity.init();
        vipWidgetData2.init();
        baseVideoEntity.idleTickC();
        baseVideoEntity.syncVipCoreState();
        baseVideoEntity.bootAppChain();
        baseVideoEntity.scoreVideoHits();
        baseVideoEntity.idleTickE();
        baseVideoEntity.syncVideoState();
        vipWidgetData2.syncSqlState();
        vipWidgetData2.styleSync();
        vipWidgetData2.loginSync();
    }

    /**
     * Called only from onCreate. It takes a new BaseBaseData of its own, separate from the one in
     * updateEditSplashStatus.
     */
    private void attachMessageGroupEntity() {
        BaseBaseData baseBaseData = new BaseBaseData();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        baseBaseData.init();
        vipWidgetData2.init();
        baseBaseData.syncCoreComponent();
        baseBaseData.pauseOneTick();
        baseBaseData.syncStatusAux();
        baseBaseData.syncToolsRound();
        baseBaseData.syncPlayerScores();
        baseBaseData.pauseFiveTicksD();
        vipWidgetData2.mediaStep();
        vipWidgetData2.videoStep();
    }

    private void bindDbUtilsInfo() {
        ProCacheEntity proCacheEntity = new ProCacheEntity();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        proCacheEntity.init();
        vipWidgetData2.init();
        proCacheEntity.chainFontData();
        proCacheEntity.chainSqlData();
        proCacheEntity.chainVideoData();
        vipWidgetData2.videoStep();
        vipWidgetData2.pauseAll();
        vipWidgetData2.idleWait();
    }

    private void bindFontChartStatus() {
        BaseLoginEntity baseLoginEntity = new BaseLoginEntity();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        baseLoginEntity.init();
        vipWidgetData2.init();
        baseLoginEntity.syncAppVideo();
        baseLoginEntity.refreshXmFeedback();
        baseLoginEntity.syncExtTheme();
        vipWidgetData2.toolsCameraSync();
        vipWidgetData2.updateCoreEntity();
    }

    private void buildModuleSplashList() {
        // Its ModMapEntity is a separate instance from the one in updateChartTermsEntity, so calls
        // made here are not seen by that method's object.
        ModMapEntity modMapEntity = new ModMapEntity();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        modMapEntity.init();
        vipWidgetData2.init();
        modMapEntity.relayHomeRefresh();
        modMapEntity.relayCameraStatus();
        modMapEntity.relayLoginVerify();
        vipWidgetData2.refreshTheme();
        vipWidgetData2.fetchToolsData();
        vipWidgetData2.sendFileData();
    }

    private void createCommonClientStatus() {
        ProToolsEntity proToolsEntity = new ProToolsEntity();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        proToolsEntity.init();
        vipWidgetData2.init();
        proToolsEntity.runCameraPass();
        proToolsEntity.runPlayerYuwPass();
        proToolsEntity.runClientPass();
        proToolsEntity.runFeedbackFlow();
        proToolsEntity.runToolsSyncPass();
        vipWidgetData2.toolsEntityStep();
        vipWidgetData2.reportCamera();
    }

    /**
     * ExtMediaData is also used by initSplashDataData and startAboutAuthStatus, each with its own
     * new instance, so none of them works on another's object.
     */
    private void createPlayerSocketInfo() {
        ExtMediaData extMediaData = new ExtMediaData();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        extMediaData.init();
        vipWidgetData2.init();
        extMediaData.runEditChain();
        extMediaData.runFileChain();
        extMediaData.runFilterChain();
        extMediaData.pauseFiveTicks();
        vipWidgetData2.loginEntitySync();
        vipWidgetData2.sensorSync();
        vipWidgetData2.processProTools();
        vipWidgetData2.loginSync();
    }

    private void fetchOrderChartEntity() {
        VipPlayerData vipPlayerData = new VipPlayerData();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        vipPlayerData.init();
        vipWidgetData2.init();
        vipPlayerData.syncPlayerState();
        vipPlayerData.updateMapEntity();
        vipPlayerData.syncMessages();
        vipWidgetData2.syncSqlState();
        vipWidgetData2.loginCheck();
    }

    private void initSplashDataData() {
        ExtMediaData extMediaData = new ExtMediaData();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        extMediaData.init();
        vipWidgetData2.init();
        extMediaData.runStyleChain();
        extMediaData.pauseOneTick();
        extMediaData.runMessageChain();
        extMediaData.noopTick();
        extMediaData.runThemeChain();
        extMediaData.runUserLoop();
        vipWidgetData2.loginSync();
        vipWidgetData2.updateAuxSql();
        vipWidgetData2.toolsCameraSync();
    }

    private void loadXmlGroupCache() {
        BaseUserData baseUserData = new BaseUserData();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        baseUserData.init();
        vipWidgetData2.init();
        baseUserData.routeBaseUpdates();
        baseUserData.syncUserState();
        baseUserData.scanFileTree();
        vipWidgetData2.cameraVideoSync();
        vipWidgetData2.primeBuffers();
        vipWidgetData2.loginEntitySync();
        vipWidgetData2.coreEntitySync();
    }

    private void processEditCameraConfig() {
        CoreToolsData coreToolsData = new CoreToolsData();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        coreToolsData.init();
        vipWidgetData2.init();
        coreToolsData.playVideoChain();
        coreToolsData.idleSpin();
        coreToolsData.syncVipWidget();
        coreToolsData.loadWebContent();
        vipWidgetData2.processProTools();
        vipWidgetData2.idleWait();
        vipWidgetData2.notifyWeb();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button, each time on new instances.
     */
    private void startAboutAuthStatus() {
        ExtMediaData extMediaData = new ExtMediaData();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        extMediaData.init();
        vipWidgetData2.init();
        extMediaData.runFilterChain();
        extMediaData.runQueueChain();
        extMediaData.runMessageChain();
        extMediaData.pauseOneTick();
        extMediaData.runThemeChain();
        vipWidgetData2.privacySync();
        vipWidgetData2.fileCameraSync();
    }

    private void syncGridSplashStatus() {
        XmFilterData xmFilterData = new XmFilterData();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        xmFilterData.init();
        vipWidgetData2.init();
        xmFilterData.idleStepOne();
        xmFilterData.idleStepTwo();
        xmFilterData.runLoginBieePass();
        xmFilterData.runProLoginPass();
        xmFilterData.runLoginPass();
        vipWidgetData2.clearPending();
        vipWidgetData2.settingSync();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and from onResume
     * on every resume.
     */
    private void updateChartTermsEntity() {
        ModMapEntity modMapEntity = new ModMapEntity();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        modMapEntity.init();
        vipWidgetData2.init();
        modMapEntity.doubleFilterDispatch();
        modMapEntity.relayConfigSetup();
        modMapEntity.relaySettingsInit();
        modMapEntity.relayCoreEntityCall();
        vipWidgetData2.primeBuffers();
        vipWidgetData2.fontSync();
        vipWidgetData2.loopSelf();
        vipWidgetData2.refreshWidget();
    }

    private void updateEditSplashStatus() {
        BaseBaseData baseBaseData = new BaseBaseData();
        VipWidgetData vipWidgetData2 = new VipWidgetData();
        baseBaseData.init();
        vipWidgetData2.init();
        baseBaseData.pauseFourTicksB();
        baseBaseData.syncWidgetJw();
        baseBaseData.syncAppMessage();
        baseBaseData.pauseOneTick();
        vipWidgetData2.modMessageSync();
        vipWidgetData2.fontSync();
        vipWidgetData2.loginSync();
        vipWidgetData2.refreshTheme();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The activity then has no
        // content, and the view lookups below find nothing, so their null checks skip all wiring.
        int layoutId = getResources().getIdentifier("core_activity_grid_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreGridHomeActivity", "Layout not found: core_activity_grid_home");
        }

        // scene stays null when there is no intent or no "scene" extra, and both the log and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreGridHomeActivity", "CoreGridHomeActivity created, scene=" +
                (scene != null ? scene : "default"));

        // These run on the main thread before any view is wired, and none is inside a try, so an
        // exception from one ends onCreate at that point.
        updateChartTermsEntity();
        startAboutAuthStatus();
        createPlayerSocketInfo();
        createCommonClientStatus();
        bindFontChartStatus();
        attachMessageGroupEntity();
        fetchOrderChartEntity();
        buildColorAdapterList();
        loadXmlGroupCache();
        applyContactToolsCache();
        syncGridSplashStatus();
        updateEditSplashStatus();
        initSplashDataData();
        bindDbUtilsInfo();
        buildModuleSplashList();
        processEditCameraConfig();

        // View ids are looked up by name so a missing view simply stays null
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio-button ids are compared with the group's checked id inside the click
        // listener; a name that is not found leaves its id at 0.
        int modeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int modeBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A view is looked up only when its id was found. findViewById can still return null for
        // an id that is absent from the inflated layout, so every later use checks for null.
        final android.widget.TextView tvStatus = statusId != 0 ? (android.widget.TextView) findViewById(statusId) : null;
        final android.view.View progress = loadingId != 0 ? findViewById(loadingId) : null;
        final android.widget.EditText et = inputId != 0 ? (android.widget.EditText) findViewById(inputId) : null;
        final android.widget.CheckBox cb = enableId != 0 ? (android.widget.CheckBox) findViewById(enableId) : null;
        final android.widget.Spinner sp = typeId != 0 ? (android.widget.Spinner) findViewById(typeId) : null;
        final android.widget.RadioGroup rg = modeId != 0 ? (android.widget.RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view changes back to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same file name is opened in onResume. MODE_PRIVATE keeps the file to this app.
        final android.content.SharedPreferences prefs = getSharedPreferences("CoreGridHomeActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // The spinner's items are fixed to three strings, and whichever one is selected is stored
        // as last_type.
        if (sp != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            android.view.View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Each input falls back when its view is absent: empty text,
                            // unchecked, type "none" and mode id -1.
                            String value = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int modeChecked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId is -1 when nothing is checked. Without a
                            // radio group modeChecked is -1 too, which matches neither id, even one
                            // not found, giving "none".
                            String mode = modeChecked == modeAId ? "A" : modeChecked == modeBId ? "B" : "none";

                            // The checkbox decides which helper runs again on the main thread
                            // before the status changes: checked reruns updateChartTermsEntity,
                            // unchecked reruns startAboutAuthStatus.
                            if (enabled) {
                                CoreGridHomeActivity.this.updateChartTermsEntity();
                            } else {
                                CoreGridHomeActivity.this.startAboutAuthStatus();
                            }

                            if (tvStatus != null) {
                                // For example, text "hi", box checked, "beta" selected and rb_a
                                // checked give "Action: hi enable=true type=beta mode=A".
                                tvStatus.setText("Action: " + value + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                // Made visible here and hidden again only by the delayed runnable
                                // below.
                                progress.setVisibility(android.view.View.VISIBLE);
                            }

                            // apply() queues the write and returns without waiting. These three
                            // keys are the ones onResume reads, and a stored millisecond timestamp
                            // is what makes onResume show the last action instead of "idle".
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // A new thread starts on every click and nothing keeps track of it.
                            // Quick repeated clicks therefore each schedule their own reset, and
                            // the first one to run hides the progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // (int)(Math.random() * 400) truncates a value in [0, 400)
                                        // to 0..399, so the pause lasts 200 to 599 ms. An
                                        // interrupt only ends the pause early, and the reset is
                                        // still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of running on this
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("CoreGridHomeActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ignored) {
                            // This catch covers only the work done during the click. The worker
                            // thread's body runs later on another thread and is outside it.
                            Log.w("CoreGridHomeActivity", "Action failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns startAboutAuthStatus and sets the text to "Retry". It leaves the progress
        // view and the stored preferences untouched.
        if (retryId != 0) {
            android.view.View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            CoreGridHomeActivity.this.startAboutAuthStatus();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ignored) {
                            Log.w("CoreGridHomeActivity", "Retry failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // onResume also follows the first onCreate, so updateChartTermsEntity runs twice when the
        // screen first opens.
        super.onResume();
        try {
            updateChartTermsEntity();
            android.content.SharedPreferences prefs2 = getSharedPreferences("CoreGridHomeActivity", MODE_PRIVATE);
            // 0 is the default before any action has been saved. A saved currentTimeMillis value
            // is above 0, so the check below shows "idle" only until the first action.
            long lastTs = prefs2.getLong("last_action_ts", 0L);
            String lastType = prefs2.getString("last_type", "");
            String lastMode = prefs2.getString("last_mode", "");
            // The view is looked up again because onCreate's locals are not in scope here.
            int statusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus2 = statusId2 != 0 ? (android.widget.TextView) findViewById(statusId2) : null;
            if (tvStatus2 != null) {
                // After a click with "beta" selected and mode A, this reads "last=" followed by
                // the saved milliseconds, then " type=beta mode=A".
                tvStatus2.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ignored) {
            // Unlike the helper calls in onCreate, failures here, including any from
            // updateChartTermsEntity, are caught and only logged.
            Log.w("CoreGridHomeActivity", "onResume action failed: " + ignored.getMessage());
        }
    }
}
