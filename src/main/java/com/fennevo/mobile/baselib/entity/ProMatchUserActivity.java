/*
 * Runs a fixed series of helper routines when the screen is created, then wires an action button
 * and a retry button. Layout and view IDs are looked up by name at runtime, and any widget that
 * cannot be found becomes null and is skipped. The action button reads the form, re-runs one
 * helper and stores the chosen type, mode and a timestamp in the private preferences file
 * "ProMatchUserActivity". onResume reads those keys back to rebuild the status line.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.content.Context;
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

public class ProMatchUserActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the activity then logs an
        // error and carries on without a content view.
        int rootLayoutId = getResources().getIdentifier("pro_activity_match_user", "layout", getPackageName());
        if (rootLayoutId != 0) {
            setContentView(rootLayoutId);
        } else {
            Log.e("ProMatchUserActivity", "Layout not found: " + "pro_activity_match_user");
        }
        // The scene stays null when there is no intent or no "scene" extra, and null is shown as
        // "default" in the log and status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProMatchUserActivity", "ProMatchUserActivity created, scene=" + (scene != null ? scene : "default"));

        // These nine helpers run one after another on the main thread, in this fixed order, before
        // any widget is wired up.
        refreshSystemExtensionList();
        prepareClientStyleConfig();
        refreshLoginComponentStatus();
        buildComponentAudioInfo();
        updateAuthExtensionDetail();
        setupManagerXmlConfig();
        fetchPluginCommonDetail();
        fetchHelperFileDetail();
        processAudioViewList();
        // A 0 id means the widget is absent, so the matching local below becomes null, and every
        // later use checks for that.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAid = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBid = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts assume each resolved view has the expected type; a mismatch would throw
        // ClassCastException here, outside any try block.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // The handler is bound to the main looper so the worker thread below can hand its status
        // and progress updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SharedPreferences sp = getSharedPreferences("ProMatchUserActivity", Context.MODE_PRIVATE);
        // The radio ids are copied into final locals so the anonymous click listener can capture
        // them.
        final int RB_A = rbAid;
        final int RB_B = rbBid;
        // show scene in status
        if (status != null) {
            // onResume runs after onCreate and overwrites this text with "idle" or the last saved
            // action, so the scene shows only until the first resume.
            status.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // The spinner offers three fixed entries; with no user change getSelectedItem returns
            // "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionBtn = findViewById(actionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: text "", enable false, type
                            // "none".
                            String text = input != null ? input.getText().toString() : "";
                            boolean en = enable != null && enable.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int sel = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            // For example, if rb_b is checked, sel equals RB_B and mode is "B". If
                            // nothing is checked, getCheckedRadioButtonId returns -1 and mode
                            // stays "none".
                            if (sel == RB_A) mode = "A"; else if (sel == RB_B) mode = "B";
                            // The checkbox chooses the helper to re-run: checked re-runs
                            // refreshSystemExtensionList, unchecked re-runs
                            // prepareClientStyleConfig.
                            if (en) {
                                refreshSystemExtensionList();
                            } else {
                                prepareClientStyleConfig();
                            }
                            if (status != null) {
                                status.setText("Action: " + text + " enable=" + en + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background without blocking. These three keys
                            // are exactly what onResume reads back.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate async finish
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay falls between 200 and 599 ms, because
                                        // Math.random() * 400 truncates to 0..399. An interruption
                                        // is swallowed, so the post below still happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignore) {
                                    }
                                    // Views may only be touched on the UI thread, so the finishing
                                    // update is posted through mainHandler instead of being
                                    // applied from the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("ProMatchUserActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions from the synchronous part of the click are caught;
                            // anything thrown inside the worker thread or the posted runnable is
                            // outside this try.
                            Log.w("ProMatchUserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry re-runs only prepareClientStyleConfig and sets the status to "Retry". It leaves
        // the progress view and the stored preferences untouched.
        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            prepareClientStyleConfig();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProMatchUserActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // At launch this runs a second time, because onResume follows onCreate, which has
            // already called it.
            refreshSystemExtensionList();
            // restore last action display
            SharedPreferences sp = getSharedPreferences("ProMatchUserActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 is the default when no action has been saved and is shown as
            // "idle". Otherwise type "beta" and mode "A" give "last=<ts> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is resolved again here because the onCreate locals are not kept in
            // fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) { Log.w("ProMatchUserActivity", "onResume action failed: " + e.getMessage()); }
    }

    /**
     * Like every helper below, this creates fresh instances, calls init on both, then runs a fixed
     * call sequence; nothing is returned or kept, so no state carries between calls. It is called
     * only from onCreate.
     */
    private void buildComponentAudioInfo() {
        XmFilterData xmFilterData = new XmFilterData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmFilterData.init();
        vipWidgetData.init();

        xmFilterData.runLoginBieePass();
        xmFilterData.idleStepTwo();
        xmFilterData.runCoreSqlPass();
        vipWidgetData.updateCoreEntity();
        vipWidgetData.fontSync();
    }

    /**
     * Called only from onCreate, after fetchPluginCommonDetail.
     */
    private void fetchHelperFileDetail() {
        AuxSqlData auxSqlData = new AuxSqlData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        auxSqlData.init();
        vipWidgetData.init();

        auxSqlData.waitBriefly();
        auxSqlData.runFeedbackTwice();
        auxSqlData.playerSync();
        vipWidgetData.sensorSync();
        vipWidgetData.mediaStep();
    }

    /**
     * Called only from onCreate; it uses VipWidgetData for three follow-up calls after the
     * AppWebData steps.
     */
    private void fetchPluginCommonDetail() {
        AppWebData appWebData = new AppWebData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        appWebData.init();
        vipWidgetData.init();

        appWebData.syncModMessage();
        appWebData.syncPlayerTask();
        appWebData.refreshWidgetTask();
        vipWidgetData.clearBuffers();
        vipWidgetData.fontSync();
        vipWidgetData.notifyWeb();
    }

    /**
     * Called from three places: onCreate, an action click with the checkbox unchecked, and every
     * retry click. A change here affects all three.
     */
    private void prepareClientStyleConfig() {
        CoreToolsData coreToolsData = new CoreToolsData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        coreToolsData.init();
        vipWidgetData.init();

        coreToolsData.applyFontChain();
        coreToolsData.runToolChain();
        coreToolsData.idleTick();
        coreToolsData.sendModMessages();
        coreToolsData.idleSpin();
        vipWidgetData.loginCheck();
        vipWidgetData.baseDataSync();
    }

    /**
     * Called last among the onCreate helpers, just before the view ids are resolved.
     */
    private void processAudioViewList() {
        GenConfigData genConfigData = new GenConfigData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        genConfigData.init();
        vipWidgetData.init();

        genConfigData.playMedia();
        genConfigData.closeCoreSession();
        genConfigData.openBrowserTabs();
        genConfigData.syncPaymentState();
        genConfigData.applyFilterSet();
        genConfigData.resolveStyles();
        vipWidgetData.handleComponent();
        vipWidgetData.updateAuxSql();
        vipWidgetData.modMessageSync();
    }

    /**
     * Called only from onCreate, third in the sequence.
     */
    private void refreshLoginComponentStatus() {
        AuxHomeData auxHomeData = new AuxHomeData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        auxHomeData.init();
        vipWidgetData.init();

        auxHomeData.syncZoneA();
        auxHomeData.dualIdleWait();
        auxHomeData.runHomeStep();
        auxHomeData.chainToolsStep();
        auxHomeData.pauseShort();
        vipWidgetData.dispatchAuth();
        vipWidgetData.updateAuxSql();
        vipWidgetData.settingSync();
    }

    /**
     * The most frequently used helper: it runs from onCreate, from every onResume and from action
     * clicks with the checkbox checked.
     */
    private void refreshSystemExtensionList() {
        GenSettingEntity genSettingEntity = new GenSettingEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        genSettingEntity.init();
        vipWidgetData.init();

        genSettingEntity.recurseTwice();
        genSettingEntity.chainSqlSpin();
        genSettingEntity.pulseOne();
        genSettingEntity.spinOne();
        genSettingEntity.spinTwo();
        genSettingEntity.chainPlayerSpin();
        vipWidgetData.clearPending();
        vipWidgetData.coreEntitySync();
        vipWidgetData.applyPayment();
    }

    /**
     * Called only from onCreate, between updateAuthExtensionDetail and fetchPluginCommonDetail.
     */
    private void setupManagerXmlConfig() {
        GenSensorEntity genSensorEntity = new GenSensorEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        genSensorEntity.init();
        vipWidgetData.init();

        genSensorEntity.runMessageLinkPass();
        genSensorEntity.runFilterPass();
        genSensorEntity.runToolsPassTwiceSensor();
        vipWidgetData.notifyWeb();
        vipWidgetData.scoreSync();
        vipWidgetData.fontSync();
        vipWidgetData.modMessageSync();
    }

    /**
     * Called only from onCreate; the three XmScoreData steps run before the VipWidgetData calls.
     */
    private void updateAuthExtensionDetail() {
        XmScoreData xmScoreData = new XmScoreData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmScoreData.init();
        vipWidgetData.init();

        xmScoreData.runScoreStep();
        xmScoreData.runScorePass();
        xmScoreData.runScoreFinish();
        vipWidgetData.toolsCameraSync();
        vipWidgetData.loopSelf();
        vipWidgetData.settingSync();
    }

}
