/*
 * Runs one screen: on creation it sets a layout found by resource name and reads an optional
 * "scene" string from the launching intent. It then calls all twelve private helpers below in a
 * fixed order. Each helper builds fresh local instances of one helper type and of ModOrderData,
 * calls init on both, then runs a fixed call sequence and keeps nothing. Widgets are looked up by
 * name at runtime, so any of them may be absent, and every use checks for null. The action button
 * saves its choices to a private SharedPreferences file, and onResume reads the same keys back
 * into the status text.
 */
package com.fennevo.mobile.user.entity;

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

public class XmManagerModuleActivity extends Activity {

    /**
     * Runs only from onCreate. Like every helper here, it builds its own instances and calls init
     * on both before any other method, so no state is shared between helpers through this
     * activity.
     */
    private void applyFilterXmlInfo() {
        AppApiEntity apiEntity = new AppApiEntity();
        ModOrderData orderData = new ModOrderData();
        apiEntity.init();
        orderData.init();
        apiEntity.loopOnce();
        apiEntity.runResultPair();
        apiEntity.runImageChainB();
        apiEntity.runDbLogin();
        apiEntity.runLocationSplash();
        apiEntity.runChatPair();
        orderData.syncApiEntityTwice();
        orderData.idleCycleOne();
        orderData.refreshAuxCommonWrj();
        orderData.refreshProDevice();
    }

    /**
     * Reached from three paths: onCreate, the action button when the checkbox is off, and the
     * retry button every time. A change here therefore affects all three.
     */
    private void applyStatusBaseDetail() {
        CoreFontEntity fontEntity = new CoreFontEntity();
        ModOrderData orderData = new ModOrderData();
        fontEntity.init();
        orderData.init();
        fontEntity.pauseThree();
        fontEntity.idleFive();
        fontEntity.syncProDeviceFont();
        orderData.syncExtComponent();
        orderData.idleCycleTwo();
    }

    /**
     * Runs only from onCreate. The AppServerEntity calls all finish before the ModOrderData calls
     * start.
     */
    private void fetchCacheFeedbackInfo() {
        AppServerEntity serverEntity = new AppServerEntity();
        ModOrderData orderData = new ModOrderData();
        serverEntity.init();
        orderData.init();
        serverEntity.chainHomeSkuo();
        serverEntity.chainImageEntity();
        serverEntity.chainModuleLwb();
        serverEntity.spinOnce();
        serverEntity.spinFourAgain();
        orderData.syncCoreContactTwice();
        orderData.pauseTwo();
    }

    /**
     * Runs only from onCreate. The location entity's four invoke calls precede the four order-data
     * calls.
     */
    private void fetchSettingSystemEntity() {
        AppLocationEntity locationEntity = new AppLocationEntity();
        ModOrderData orderData = new ModOrderData();
        locationEntity.init();
        orderData.init();
        locationEntity.invokeApiChain();
        locationEntity.invokeSettingHelper();
        locationEntity.invokeFontOnce();
        locationEntity.invokeMessageOnce();
        orderData.pauseFourThird();
        orderData.pauseTwo();
        orderData.refreshProDevice();
        orderData.pauseFourFinal();
    }

    /**
     * Runs last in onCreate, after the other eleven helpers have finished.
     */
    private void initConfigGroupData() {
        BaseResultData resultData = new BaseResultData();
        ModOrderData orderData = new ModOrderData();
        resultData.init();
        orderData.init();
        resultData.runChartPass();
        resultData.idleWait();
        resultData.runFontPasses();
        orderData.refreshGenList();
        orderData.idleCycleTwo();
        orderData.pauseThree();
    }

    /**
     * Runs only from onCreate. The login checks run before the order-data sync and refresh calls.
     */
    private void preparePluginHelperConfig() {
        ModLoginData loginData = new ModLoginData();
        ModOrderData orderData = new ModOrderData();
        loginData.init();
        orderData.init();
        loginData.idleThree();
        loginData.loginGenCheck();
        loginData.loginSettingRead();
        orderData.syncApiEntityTwice();
        orderData.refreshAuxCommon();
        orderData.pauseFourThird();
    }

    /**
     * Runs only from onCreate. Six chat-entity calls run, then two order-data refreshes.
     */
    private void refreshLoginTextDetail() {
        ExtChatEntity chatEntity = new ExtChatEntity();
        ModOrderData orderData = new ModOrderData();
        chatEntity.init();
        orderData.init();
        chatEntity.loadLocationChat();
        chatEntity.refreshChats();
        chatEntity.loadMain();
        chatEntity.recurseMessages();
        chatEntity.fetchVideoList();
        chatEntity.syncRoster();
        orderData.refreshCoreFont();
        orderData.refreshCoreSql();
    }

    /**
     * Runs only from onCreate.
     */
    private void renderGuideLoginEntity() {
        VipModuleData moduleData = new VipModuleData();
        ModOrderData orderData = new ModOrderData();
        moduleData.init();
        orderData.init();
        moduleData.runLoginSync();
        moduleData.runCoreLoopSync();
        moduleData.runVideoLocationSync();
        moduleData.spinFiveTimes();
        orderData.syncExtComponentTwice();
        orderData.pauseThreeSecond();
        orderData.refreshVipModule();
    }

    /**
     * Runs only from onCreate. The contact calls finish before the order-data idle and pause
     * calls.
     */
    private void setupExtensionStyleData() {
        CoreContactEntity contactEntity = new CoreContactEntity();
        ModOrderData orderData = new ModOrderData();
        contactEntity.init();
        orderData.init();
        contactEntity.refreshFont();
        contactEntity.syncContacts();
        contactEntity.loadContacts();
        contactEntity.refreshMain();
        contactEntity.saveContacts();
        orderData.idleCycleFour();
        orderData.pauseOne();
        orderData.pauseOneAlt();
        orderData.idleCycleTwo();
    }

    /**
     * Runs only from onCreate and uses a separate AppServerEntity instance from the one in
     * fetchCacheFeedbackInfo.
     */
    private void setupGuideApiCache() {
        AppServerEntity serverEntity = new AppServerEntity();
        ModOrderData orderData = new ModOrderData();
        serverEntity.init();
        orderData.init();
        serverEntity.chainCommonData();
        serverEntity.spinFive();
        serverEntity.chainCoreData();
        serverEntity.spinOneAgain();
        serverEntity.chainModuleLwb();
        orderData.syncAppLocationTwice();
        orderData.syncProCoreTwice();
    }

    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is on. A
     * fresh launch therefore runs it twice, because onResume follows onCreate.
     */
    private void startAudioComponentList() {
        GenInfoData genData = new GenInfoData();
        ModOrderData orderData = new ModOrderData();
        genData.init();
        orderData.init();
        genData.applySplashState();
        genData.rebuildDeviceCache();
        genData.refreshGenList();
        genData.refreshProCore();
        orderData.syncProCoreTwice();
        orderData.syncCoreContactTwice();
        orderData.pauseThreeAlt();
        orderData.pauseThreeSecond();
    }

    /**
     * Runs only from onCreate.
     */
    private void updateModuleBrowserInfo() {
        VipImageEntity imageEntity = new VipImageEntity();
        ModOrderData orderData = new ModOrderData();
        imageEntity.init();
        orderData.init();
        imageEntity.spinOneC();
        imageEntity.spinThreeExtensionSync();
        imageEntity.spinOneChart();
        imageEntity.refreshListTwice();
        orderData.refreshCoreFont();
        orderData.refreshCoreSql();
        orderData.idleCycleTwo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, an error is logged, and creation continues. All later widget lookups then find
        // nothing, so the widget features are skipped.
        int layoutId = getResources().getIdentifier("xm_activity_manager_module", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmManagerModuleActivity", "Layout not found: xm_activity_manager_module");
        }
        // scene stays null when there is no intent or no "scene" extra. Both the log line and the
        // status text show "default" in that case.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmManagerModuleActivity", "XmManagerModuleActivity created, scene=" + (scene == null ? "default" : scene));
        // All twelve helpers run on the main thread before any widget is wired, so their total
        // duration delays the first frame.
        startAudioComponentList();
        applyStatusBaseDetail();
        setupGuideApiCache();
        setupExtensionStyleData();
        fetchCacheFeedbackInfo();
        renderGuideLoginEntity();
        applyFilterXmlInfo();
        refreshLoginTextDetail();
        updateModuleBrowserInfo();
        fetchSettingSystemEntity();
        preparePluginHelperConfig();
        initConfigGroupData();

        // Each id is resolved by name, and 0 means the view is absent. rb_a and rb_b are never
        // turned into views: their ids are only compared with the radio group's checked id.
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

        // The casts require these ids to name views of the cast types. A missing id gives null
        // instead of a lookup.
        TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The handler is bound to the main looper, so the background thread below can post view
        // changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This preferences file name must match the one onResume reads, or the saved action will
        // not appear there.
        final SharedPreferences prefs = getSharedPreferences("XmManagerModuleActivity", MODE_PRIVATE);

        // This text is short-lived when tv_status exists: onResume runs after onCreate and
        // replaces it with "idle" or the last saved action.
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }
        // The spinner offers three fixed strings, and the selected one becomes the saved
        // "last_type".
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            final View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // The widgets are copied into final locals so the anonymous listener can capture
                // them. Any of them may be null.
                final EditText logInputField = etInput;
                final CheckBox flagCheck = cbEnable;
                final Spinner typeSp = spType;
                final RadioGroup modeGroup = rgMode;
                final TextView statusView = tvStatus;
                final View loadingView = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each field falls back to a default. No input field gives "", a
                            // missing or unchecked checkbox gives false, and no spinner or no
                            // selection gives "none".
                            String keyword = logInputField != null ? logInputField.getText().toString() : "";
                            boolean enabled = flagCheck != null && flagCheck.isChecked();
                            String variant = typeSp != null && typeSp.getSelectedItem() != null
                                    ? typeSp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no group, or with nothing checked, checked is -1. That value
                            // matches neither a real id nor a missing one (0), so mode stays
                            // "none".
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The checkbox picks which helper runs. When it is on,
                            // startAudioComponentList runs; when it is off or missing,
                            // applyStatusBaseDetail runs.
                            if (enabled) {
                                startAudioComponentList();
                            } else {
                                applyStatusBaseDetail();
                            }

                            if (statusView != null) {
                                // For example, keyword "abc", checked box, "beta" and rb_a give
                                // "Action: abc enable=true type=beta mode=A".
                                statusView.setText("Action: " + keyword + " enable=" + enabled + " type=" + variant + " mode=" + mode);
                            }
                            if (loadingView != null) {
                                loadingView.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk in the
                            // background, so a later onResume sees them. The timestamp is
                            // positive, which onResume's last > 0 check relies on. The keyword and
                            // the checkbox state are not saved.
                            prefs.edit()
                                    .putString("last_type", variant)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread. After rapid clicks, each thread
                            // resets the status and hides the loader when its own delay ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus up to 400 ms, truncated, so it
                                        // falls between 200 and 599 ms; a random value of 0.25
                                        // gives 300 ms. An interrupt cuts the wait short, but the
                                        // post below still happens.
                                        Thread.sleep((long) (200 + (Math.random() * 400)));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted there through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("XmManagerModuleActivity ready");
                                            }
                                            if (loadingView != null) {
                                                loadingView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception from the helpers or view updates is logged as a
                            // warning. Steps that ran before the failure keep their effect.
                            Log.w("XmManagerModuleActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry ignores the form and always runs applyStatusBaseDetail. It neither saves
        // preferences nor touches the loading view.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView statusView = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyStatusBaseDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("XmManagerModuleActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Runs after onCreate and whenever the screen returns to the foreground, re-running
        // startAudioComponentList before the status text is refreshed.
        super.onResume();
        try {
            startAudioComponentList();
            SharedPreferences prefs = getSharedPreferences("XmManagerModuleActivity", MODE_PRIVATE);
            // The defaults are 0 and "". last stays 0 until the action button has saved at least
            // once, which makes the text "idle".
            long last = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // onCreate's locals are gone by now, so tv_status is looked up again.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                if (last > 0L) {
                    // For example, after a click that saved "gamma" and "B", this shows
                    // "last=<epoch millis> type=gamma mode=B".
                    tvStatus.setText("last=" + last + " type=" + type + " mode=" + mode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception ex) {
            // A failure in the helper or the lookup is logged as a warning, and the status text
            // stays as it was.
            Log.w("XmManagerModuleActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
