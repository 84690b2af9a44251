/*
 * Builds a screen from a layout and view ids that are looked up by resource name at runtime. It
 * runs a fixed series of helper routines on creation and wires two buttons. The action button
 * reads the text field, checkbox, spinner and radio group, runs one of two routines chosen by the
 * checkbox, and shows a summary. It then stores the chosen type and mode with a timestamp in
 * private preferences and hides the progress view after a short background delay. onResume reads
 * the same preference keys back to show the last action or "idle", and each view is optional, so a
 * lookup that gives 0 or null skips only its own step.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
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

public class AuxSqlFontActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is resolved by name, so a missing resource gives 0; then no content view is
        // set, and the code only logs an error and goes on.
        int layoutId = getResources().getIdentifier("aux_activity_sql_font", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxSqlFontActivity", "Layout not found: aux_activity_sql_font");
        }

        // scene stays null when there is no intent or no "scene" extra, and null is shown as
        // "default" in both the log and the status text.
        String scene = null;
        Intent incoming = getIntent();
        if (incoming != null) {
            scene = incoming.getStringExtra("scene");
        }
        Log.d("AuxSqlFontActivity", "AuxSqlFontActivity created, scene=" + (scene == null ? "default" : scene));

        // These eleven routines run once, in this order, on the main thread before any view is
        // wired; each makes its own helper objects, and the class has no fields to carry state
        // between them.
        createToolsModuleInfo();
        syncUtilsPayData();
        startApiClientEntity();
        setupModuleViewDetail();
        prepareGraphStatusInfo();
        attachComponentFeedbackList();
        applyTeamHtmlCache();
        fetchSearchSettingEntity();
        bindMessageGroupList();
        processStatusTermsEntity();
        buildCameraPrivacyCache();

        // Views are looked up by resource name; a missing id resolves to 0
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These locals are final so the listeners and the worker thread below can capture them;
        // each is null when its id resolved to 0.
        final TextView statusText = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The worker thread in the action listener posts through this handler, because views may
        // only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after the activity and is shared with onResume, which
        // reads the same last_type, last_mode and last_action_ts keys.
        final SharedPreferences sp = getSharedPreferences("AuxSqlFontActivity", MODE_PRIVATE);

        if (statusText != null) {
            statusText.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // With three fixed items the spinner starts on position 0, so getSelectedItem gives
            // "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the click handler, whether from a routine or a view
                        // call, is caught and logged as a warning instead of ending the process.
                        try {
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // Falls back to "none" when there is no spinner or no selected item.
                            String selectedType = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            String selectedMode = "none";
                            // RadioGroup returns -1 when nothing is checked, and -1 is also used
                            // when the group is missing, so neither id matches and the mode stays
                            // "none"; checking rb_b makes checkedId equal rbBId and gives "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }
                            // A checked box runs createToolsModuleInfo and an unchecked one runs
                            // syncUtilsPayData; both also ran once in onCreate.
                            if (enabled) {
                                createToolsModuleInfo();
                            } else {
                                syncUtilsPayData();
                            }
                            if (statusText != null) {
                                // For input "x" with the box checked, the spinner on beta and rb_a
                                // chosen, this shows "Action: x enable=true type=beta mode=A".
                                statusText.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so the click doesn't block and onResume can read
                            // the values later.
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The worker sleeps 200 to 599 ms (Math.random times 400 truncates to
                            // 0..399), then posts back to reset the status text and hide the
                            // progress view; a second click starts another thread, and each resets
                            // the views when it ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusText != null) {
                                                statusText.setText("AuxSqlFontActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AuxSqlFontActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry only reruns syncUtilsPayData and sets "Retry"; it leaves the
                            // progress view and the preferences as they are.
                            syncUtilsPayData();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxSqlFontActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one right after onCreate, so
        // createToolsModuleInfo runs twice on launch.
        try {
            createToolsModuleInfo();
            SharedPreferences sp = getSharedPreferences("AuxSqlFontActivity", MODE_PRIVATE);
            // The default 0 means no action was saved and shows "idle"; a stored ts of 1000 with
            // type beta and mode A shows "last=1000 type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again because the one found in onCreate is a local of
            // that method.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusText != null) {
                statusText.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxSqlFontActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each routine from here on makes new helper instances, calls init on all of them before any
     * other method, then calls the rest in a fixed order; nothing is returned or kept.
     */
    private void createToolsModuleInfo() {
        GenDeviceData sqlUtils = new GenDeviceData();
        AuxSplashData dateUtils = new AuxSplashData();
        sqlUtils.init();
        dateUtils.init();
        sqlUtils.retryOrderSync();
        sqlUtils.pauseBriefly();
        sqlUtils.pumpMediaQueue();
        dateUtils.syncEditChain();
        dateUtils.reviewTeamState();
    }

    /**
     * Besides its run in onCreate, this also runs on every retry click and every action click with
     * the box unchecked, each time with fresh instances.
     */
    private void syncUtilsPayData() {
        ModEditData contactUtils = new ModEditData();
        AuxSplashData dateUtils = new AuxSplashData();
        contactUtils.init();
        dateUtils.init();
        contactUtils.waitFiveTicks();
        contactUtils.runSessionRounds();
        contactUtils.runOrderRounds();
        contactUtils.runBaseDataRound();
        contactUtils.runNetworkRound();
        dateUtils.syncEditChain();
        dateUtils.applyConfigState();
    }

    private void startApiClientEntity() {
        GenOrderEntity dataUtils = new GenOrderEntity();
        AuxSplashData dateUtils = new AuxSplashData();
        dataUtils.init();
        dateUtils.init();
        dataUtils.runWebSync();
        dataUtils.runDataSync();
        dataUtils.runEditSync();
        dateUtils.applyConfigState();
        dateUtils.refreshDataPipeline();
    }

    private void setupModuleViewDetail() {
        XmCommonData socialUtils = new XmCommonData();
        AuxSplashData dateUtils = new AuxSplashData();
        socialUtils.init();
        dateUtils.init();
        socialUtils.syncTeamCache();
        socialUtils.recurseOrderSync();
        socialUtils.refreshEditList();
        socialUtils.idleWaitLong();
        socialUtils.refreshCommonState();
        socialUtils.reloadLocations();
        dateUtils.notifyChatState();
        dateUtils.syncEditChain();
    }

    private void prepareGraphStatusInfo() {
        AppOrderEntity mediaUtils = new AppOrderEntity();
        AuxSplashData dateUtils = new AuxSplashData();
        mediaUtils.init();
        dateUtils.init();
        mediaUtils.startGuideRefresh();
        mediaUtils.runOrderSyncTwice();
        mediaUtils.startToolsSync();
        dateUtils.reviewTeamState();
        dateUtils.cycleChatSetup();
        dateUtils.loadImageState();
    }

    private void attachComponentFeedbackList() {
        ModTextData ctxUtils = new ModTextData();
        AuxSplashData dateUtils = new AuxSplashData();
        ctxUtils.init();
        dateUtils.init();
        ctxUtils.textNetworkSync();
        ctxUtils.syncTextState();
        ctxUtils.idleTextThree();
        ctxUtils.recurseTextTeam();
        dateUtils.notifyChatState();
        dateUtils.cycleChatSetup();
        dateUtils.checkTeamState();
        dateUtils.rebootDeviceState();
    }

    private void applyTeamHtmlCache() {
        AppOrderEntity netUtils = new AppOrderEntity();
        AuxSplashData dateUtils = new AuxSplashData();
        netUtils.init();
        dateUtils.init();
        netUtils.startToolsSync();
        netUtils.runSessionSyncTwice();
        netUtils.runGuideSyncTwice();
        netUtils.startLocationSync();
        netUtils.busyWaitH();
        dateUtils.rebuildTeamTwice();
        dateUtils.relayAudioChain();
        dateUtils.rebootDeviceState();
    }

    private void fetchSearchSettingEntity() {
        GenOrderEntity typeUtils = new GenOrderEntity();
        AuxSplashData dateUtils = new AuxSplashData();
        typeUtils.init();
        dateUtils.init();
        typeUtils.runSearchRefresh();
        typeUtils.runToolsRefresh();
        typeUtils.idleFive();
        typeUtils.runContactSyncTwice();
        dateUtils.checkTeamState();
        dateUtils.syncOrderChain();
        dateUtils.pollTeamStatus();
        dateUtils.notifyChatState();
    }

    private void bindMessageGroupList() {
        BaseComponentData stateUtils = new BaseComponentData();
        AuxSplashData dateUtils = new AuxSplashData();
        stateUtils.init();
        dateUtils.init();
        stateUtils.textTwice();
        stateUtils.loadCacheRecord();
        stateUtils.profileSyncSeq();
        stateUtils.applyEditConfig();
        dateUtils.runComponentSetup();
        dateUtils.relayAudioChain();
        dateUtils.notifyChatState();
        dateUtils.cycleChatSetup();
    }

    private void processStatusTermsEntity() {
        ModLocationEntity queryUtils = new ModLocationEntity();
        AuxSplashData dateUtils = new AuxSplashData();
        queryUtils.init();
        dateUtils.init();
        queryUtils.recurseTextData();
        queryUtils.chatOrderLoop();
        queryUtils.syncSplashAux();
        queryUtils.routeChatTeam();
        dateUtils.syncEditChain();
        dateUtils.rebootDeviceState();
        dateUtils.resyncGuideState();
        dateUtils.runComponentSetup();
    }

    private void buildCameraPrivacyCache() {
        ExtInfoEntity security = new ExtInfoEntity();
        AuxSplashData dateUtils = new AuxSplashData();
        security.init();
        dateUtils.init();
        security.runResultPass();
        security.runComponentPass();
        security.runOrderPass();
        security.pauseBriefly();
        security.runModelComponentPass();
        dateUtils.syncOrderChain();
        dateUtils.refreshAndSync();
    }
}
