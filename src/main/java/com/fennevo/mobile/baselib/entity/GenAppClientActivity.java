/*
 * Runs a screen whose layout and widgets are looked up by resource name at runtime, so a widget
 * missing from the layout is skipped instead of crashing. onCreate logs and shows the "scene"
 * extra, runs thirteen helper routines in a fixed order, fills the spinner and wires two buttons.
 * The action button reads the form, runs one of two helper routines, saves the type, mode and a
 * timestamp to private SharedPreferences, and shows a progress view that a worker thread hides
 * again on the main thread after a short random delay. onResume reruns one helper routine and
 * replaces the status text with the saved values, or "idle" when nothing was saved.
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

public class GenAppClientActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; then no content view is set, the
        // widget lookups below find nothing, and each widget variable ends up null so its setup is
        // skipped.
        int layoutId = getResources().getIdentifier("gen_activity_app_client", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenAppClientActivity", "Layout not found: gen_activity_app_client");
        }

        // A missing intent or a missing "scene" extra both leave scene null, which the log and the
        // status text show as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenAppClientActivity", "GenAppClientActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread before any widget is looked up; each helper
        // creates its own objects and passes nothing to the next, so the only link between them is
        // the order of the calls.
        buildDbEntityData();
        setupMatchUserInfo();
        applyPlayerContactData();
        processSocketEditConfig();
        renderColorThemeData();
        loadPayDetailData();
        initOrderSettingConfig();
        attachSystemUtilsList();
        fetchEditModuleList();
        prepareDeviceAudioStatus();
        loadSessionContactStatus();
        buildHelperTermsEntity();
        syncSettingEntityStatus();

        // Each id is 0 when the name is not defined, and every lookup below checks for 0 before
        // calling findViewById.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgressLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named view has the matching widget type; a different type throws
        // ClassCastException here, outside any try block, so onCreate fails.
        final TextView status = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgressLoading != 0 ? findViewById(idProgressLoading) : null;
        final EditText input = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox enable = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner type = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup mode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences file by the same name to read back what the action
        // button saves.
        final SharedPreferences sp = getSharedPreferences("GenAppClientActivity", MODE_PRIVATE);

        // The scene text stays only until onResume, which runs after onCreate and overwrites
        // tv_status with the saved action or "idle".
        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }

        // The three fixed entries are what getSelectedItem returns below, so one of them is what
        // gets saved as last_type.
        if (type != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        // The listener is attached only when the id resolves and the view exists in the current
        // layout.
        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "", false, "none" and -1, so the handler
                            // works with any subset of the layout.
                            String val = input != null ? input.getText().toString() : "";
                            boolean flag = enable != null && enable.isChecked();
                            String choice = type != null && type.getSelectedItem() != null ? type.getSelectedItem().toString() : "none";
                            int checked = mode != null ? mode.getCheckedRadioButtonId() : -1;
                            // Example: if the checked button id equals the id of rb_b the mode is
                            // "B"; -1, meaning nothing is checked or there is no group, matches
                            // neither because getIdentifier never returns -1, so the mode is
                            // "none".
                            String modeVal = checked == idRbA ? "A" : (checked == idRbB ? "B" : "none");

                            // The checkbox decides which single helper routine runs on this click;
                            // the other one does not run.
                            if (flag) {
                                buildDbEntityData();
                            } else {
                                setupMatchUserInfo();
                            }
                            if (status != null) {
                                status.setText("Action: " + val + " enable=" + flag + " type=" + choice + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume reads these values even if
                            // the write has not finished.
                            sp.edit().putString("last_type", choice)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread; with overlapping clicks the first
                            // thread to finish hides the progress view while the others are still
                            // sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the extra part is 0 to
                                        // 399 and the delay 200 to 599 ms; for example 0.5 gives
                                        // 200 + 200 = 400 ms.
                                        int ms = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(ms);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted to the main handler rather than done on this worker
                                    // thread; an interrupted sleep still reaches this post.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("GenAppClientActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch only covers work done during the click itself; anything
                            // thrown later inside the worker thread or the posted runnable is
                            // outside it.
                            Log.w("GenAppClientActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If this helper throws, the status is not set to "Retry" and the
                            // failure is only logged.
                            setupMatchUserInfo();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenAppClientActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wrapping the whole body means a failing helper routine or lookup is logged instead of
        // stopping the resume.
        try {
            // onResume also runs right after onCreate, so on first start this routine runs twice,
            // once from the onCreate list and once here.
            buildDbEntityData();
            SharedPreferences sp = getSharedPreferences("GenAppClientActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been saved, is what selects "idle"
            // below.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            int idTvStatusResume = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusResume = idTvStatusResume != 0 ? (TextView) findViewById(idTvStatusResume) : null;
            if (statusResume != null) {
                // Example: after choosing "beta" with mode A the text reads "last=<saved millis>
                // type=beta mode=A"; with nothing saved it is "idle".
                String info = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                statusResume.setText(info);
            }
        } catch (Exception e) {
            Log.w("GenAppClientActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper routine follows one pattern: create two new objects, call init on both before
     * any other method, then make the listed calls in order; neither object is kept after the
     * method returns.
     */
    private void applyPlayerContactData() {
        VipWidgetData vipWidgetData = new VipWidgetData();
        ProToolsEntity proToolsEntity = new ProToolsEntity();
        vipWidgetData.init();
        proToolsEntity.init();
        vipWidgetData.resetCounters();
        vipWidgetData.syncContactWidget();
        vipWidgetData.toolsCameraSync();
        vipWidgetData.loginEntitySync();
        proToolsEntity.runStatusPass();
        proToolsEntity.runStatusSyncPass();
        proToolsEntity.runToolsPass();
    }

    private void attachSystemUtilsList() {
        ExtThemeData extThemeData = new ExtThemeData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        extThemeData.init();
        vipWidgetData.init();
        extThemeData.syncScoreCore();
        extThemeData.refreshVideoRow();
        extThemeData.prepareHomeIndex();
        vipWidgetData.messageEntitySync();
        vipWidgetData.mediaStep();
    }

    private void prepareDeviceAudioStatus() {
        XmFeedbackEntity xmFeedbackEntity = new XmFeedbackEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmFeedbackEntity.init();
        vipWidgetData.init();
        xmFeedbackEntity.replyStep();
        xmFeedbackEntity.listStep();
        xmFeedbackEntity.playerStep();
        xmFeedbackEntity.audioFeedbackStep();
        xmFeedbackEntity.filterStep();
        vipWidgetData.colorSync();
        vipWidgetData.toolsEntityStep();
        vipWidgetData.sendFileData();
        vipWidgetData.deviceStatusSync();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked, and from the
     * Retry button.
     */
    private void setupMatchUserInfo() {
        GenEditData genEditData = new GenEditData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        genEditData.init();
        vipWidgetData.init();
        genEditData.prepareMatchEdit();
        genEditData.loadUserEdit();
        genEditData.matchUserEdit();
        genEditData.applyUserInfoEdit();
        genEditData.validateMatchEdit();
        genEditData.commitUserInfoEdit();
        vipWidgetData.flushQueue();
        vipWidgetData.sensorSync();
    }

    /**
     * Runs last of the thirteen routines in onCreate, just before the widget ids are resolved.
     */
    private void syncSettingEntityStatus() {
        VipCoreEntity vipCoreEntity = new VipCoreEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        vipCoreEntity.init();
        vipWidgetData.init();
        vipCoreEntity.refreshAppState();
        vipCoreEntity.checkIdleState();
        vipCoreEntity.relayFilterChain();
        vipCoreEntity.syncSettingChain();
        vipCoreEntity.emptyCycleStep();
        vipWidgetData.toolsEntityStep();
        vipWidgetData.flushQueue();
        vipWidgetData.recursiveRetry();
        vipWidgetData.applyPayment();
    }

    private void loadSessionContactStatus() {
        AuxHomeData auxHomeData = new AuxHomeData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        auxHomeData.init();
        vipWidgetData.init();
        auxHomeData.syncZoneA();
        auxHomeData.flushZoneC();
        auxHomeData.notifyIdle();
        vipWidgetData.handleComponent();
        vipWidgetData.privacySync();
        vipWidgetData.idleWait();
    }

    private void loadPayDetailData() {
        XmStatusEntity xmStatusEntity = new XmStatusEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmStatusEntity.init();
        vipWidgetData.init();
        xmStatusEntity.syncSocketStatus();
        xmStatusEntity.refreshVideoStatus();
        xmStatusEntity.resetStatus();
        xmStatusEntity.syncWidgetStatus();
        vipWidgetData.handleComponent();
        vipWidgetData.flushQueue();
        vipWidgetData.syncSqlState();
    }

    private void processSocketEditConfig() {
        XmFilterData xmFilterData = new XmFilterData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmFilterData.init();
        vipWidgetData.init();
        xmFilterData.runAuxStatusPass();
        xmFilterData.runProCacheTfPass();
        xmFilterData.runVipCoreQaPass();
        xmFilterData.idleStepThree();
        vipWidgetData.loginSync();
        vipWidgetData.syncSqlState();
        vipWidgetData.clearBuffers();
    }

    private void initOrderSettingConfig() {
        AuxSocketData auxSocketData = new AuxSocketData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        auxSocketData.init();
        vipWidgetData.init();
        auxSocketData.chainBrowserStep();
        auxSocketData.shortPause();
        auxSocketData.chainConfigStep();
        auxSocketData.idleFourWait();
        auxSocketData.idleShortWait();
        auxSocketData.idleMediumWait();
        vipWidgetData.cameraVideoSync();
        vipWidgetData.primeBuffers();
        vipWidgetData.messageTick();
        vipWidgetData.notifyWeb();
    }

    private void renderColorThemeData() {
        XmScoreData xmScoreData = new XmScoreData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmScoreData.init();
        vipWidgetData.init();
        xmScoreData.renderColorScore();
        xmScoreData.renderThemeScore();
        xmScoreData.applyScoreData();
        vipWidgetData.toolsEntityStep();
        vipWidgetData.loginCheck();
    }

    private void buildHelperTermsEntity() {
        XmPayEntity xmPayEntity = new XmPayEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmPayEntity.init();
        vipWidgetData.init();
        xmPayEntity.flushPayments();
        xmPayEntity.syncProTools();
        xmPayEntity.refreshVideos();
        vipWidgetData.updateCoreEntity();
        vipWidgetData.flushQueue();
        vipWidgetData.toolsEntityStep();
        vipWidgetData.scoreSync();
    }

    /**
     * Called from onCreate, from every onResume, and from the action button when the checkbox is
     * checked, so it runs far more often than the other routines.
     */
    private void buildDbEntityData() {
        VipWidgetData vipWidgetData = new VipWidgetData();
        ProToolsEntity proToolsEntity = new ProToolsEntity();
        vipWidgetData.init();
        proToolsEntity.init();
        vipWidgetData.clearBuffers();
        vipWidgetData.scoreSync();
        vipWidgetData.baseDataSync();
        vipWidgetData.loopSelf();
        vipWidgetData.syncSqlState();
        proToolsEntity.runFeedbackFlow();
        proToolsEntity.runBrowserPass();
        proToolsEntity.runVipToolsPass();
        proToolsEntity.runBrowserDoublePass();
    }

    /**
     * Runs ninth in onCreate; it is not reached from any button or from onResume.
     */
    private void fetchEditModuleList() {
        CoreToolsData coreToolsData = new CoreToolsData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        coreToolsData.init();
        vipWidgetData.init();
        coreToolsData.applyFontChain();
        coreToolsData.refreshListChain();
        coreToolsData.sendModMessages();
        vipWidgetData.fetchToolsData();
        vipWidgetData.spinWait();
        vipWidgetData.messageEntitySync();
    }
}
