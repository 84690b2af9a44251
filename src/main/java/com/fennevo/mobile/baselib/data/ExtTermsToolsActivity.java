/*
 * Activity that, on creation, loads a layout looked up by name, runs twelve helper routines and
 * then wires an action button and a retry button. Each helper creates one fresh model object plus
 * a fresh AuxSplashData, calls init() on both, then calls a fixed sequence of their methods; no
 * objects are kept between calls. Views and the layout are found by resource name at runtime, and
 * a missing one is skipped rather than failing. The action button reads the input widgets, runs
 * one helper, shows a summary, saves type, mode and a timestamp to private preferences, and resets
 * the status view later from a background thread. onResume runs one helper and shows the saved
 * values, so the preferences file is the only state linking clicks to later resumes.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ExtTermsToolsActivity extends Activity {
    /**
     * Runs the BaseDataData sequence, then the AuxSplashData sequence, each after its own init().
     * It is also called from onResume and from the action button when the checkbox is ticked, so
     * it can run many times per activity lifetime, each time on brand-new objects.
     */
    private void processChatMapEntity() {
        BaseDataData baseDataData = new BaseDataData();
        AuxSplashData auxSplashData = new AuxSplashData();

        baseDataData.init();
        auxSplashData.init();

        baseDataData.runCacheChainD();

        baseDataData.idleStepA();
        baseDataData.idleStepF();

        auxSplashData.resyncGuideState();
        auxSplashData.tickOnce();
        auxSplashData.notifyChatState();

    }

    /**
     * Same pattern with ModTextData. This helper is shared by three paths: onCreate, the retry
     * button, and the action button when the checkbox is unticked or missing.
     */
    private void applyJsonPrivacyInfo() {
        ModTextData modTextData = new ModTextData();
        AuxSplashData auxSplashData = new AuxSplashData();

        modTextData.init();
        auxSplashData.init();

        modTextData.idleTextSix();
        modTextData.textModelSync();
        modTextData.textOrderSync();
        modTextData.idleTextFive();

        auxSplashData.rebootDeviceState();
        auxSplashData.loadImageState();
        auxSplashData.checkTeamState();

    }

    private void initJsonPluginEntity() {
        AuxFileEntity auxFileEntity = new AuxFileEntity();
        AuxSplashData auxSplashData = new AuxSplashData();

        auxFileEntity.init();
        auxSplashData.init();

        auxFileEntity.commonYValue();
        auxFileEntity.applyToolsConfig();
        auxFileEntity.updateContactOne();
        auxFileEntity.infoRefresh();

        auxSplashData.spinIdleFive();
        auxSplashData.refreshDataPipeline();

    }

    private void createHelpModuleEntity() {
        ExtAudioEntity extAudioEntity = new ExtAudioEntity();
        AuxSplashData auxSplashData = new AuxSplashData();

        extAudioEntity.init();
        auxSplashData.init();

        extAudioEntity.pauseForFrames();
        extAudioEntity.prepareGuide();
        extAudioEntity.syncAuxBase();
        extAudioEntity.waitBriefly();

        auxSplashData.rebootDeviceState();
        auxSplashData.spinIdleThree();
        auxSplashData.tickOnce();
        auxSplashData.rebuildTeamTwice();

    }

    private void initMessageManagerInfo() {
        ModUserEntity modUserEntity = new ModUserEntity();
        AuxSplashData auxSplashData = new AuxSplashData();

        modUserEntity.init();
        auxSplashData.init();

        modUserEntity.recurseUserConfig();
        modUserEntity.idleUserOne();
        modUserEntity.userNetworkSync();
        modUserEntity.userCommonSync();

        auxSplashData.reviewTeamState();
        auxSplashData.syncOrderChain();
        auxSplashData.refreshAndSync();

    }

    private void bindPrivacyFileList() {
        VipAppData vipAppData = new VipAppData();
        AuxSplashData auxSplashData = new AuxSplashData();

        vipAppData.init();
        auxSplashData.init();

        vipAppData.prepareVipApp();
        vipAppData.loadVipAppState();
        vipAppData.syncVipAppConfig();
        vipAppData.refreshVipAppCache();
        vipAppData.updateVipAppStatus();
        vipAppData.finishVipAppSetup();

        auxSplashData.rebootDeviceState();
        auxSplashData.refreshAndSync();
        auxSplashData.runComponentSetup();
        auxSplashData.notifyChatState();

    }

    private void attachOrderCoreEntity() {
        AppOrderEntity appOrderEntity = new AppOrderEntity();
        AuxSplashData auxSplashData = new AuxSplashData();

        appOrderEntity.init();
        auxSplashData.init();

        appOrderEntity.startConfigSync();
        appOrderEntity.runTokenSyncTwice();
        appOrderEntity.runGuideSyncTwice();

        auxSplashData.syncOrderChain();
        auxSplashData.spinIdleThree();
        auxSplashData.cycleChatSetup();

    }

    private void attachLayoutViewConfig() {
        AppLoginData appLoginData = new AppLoginData();
        AuxSplashData auxSplashData = new AuxSplashData();

        appLoginData.init();
        auxSplashData.init();

        appLoginData.startProfileChatSync();
        appLoginData.busyWaitE();
        appLoginData.startNetworkSync();
        appLoginData.startComponentRefresh();
        appLoginData.syncVipStatus();

        auxSplashData.rebuildTeamTwice();
        auxSplashData.resyncGuideState();

    }

    private void refreshMapMediaCache() {
        BaseComponentData baseComponentData = new BaseComponentData();
        AuxSplashData auxSplashData = new AuxSplashData();

        baseComponentData.init();
        auxSplashData.init();

        baseComponentData.pauseShort();
        baseComponentData.reloadTeamAuxState();
        baseComponentData.teamRefreshTwice();
        baseComponentData.networkTwice();

        auxSplashData.pollTeamStatus();
        auxSplashData.runComponentSetup();
        auxSplashData.tickOnce();

    }

    private void initAuthClientCache() {
        ProTokenEntity proTokenEntity = new ProTokenEntity();
        AuxSplashData auxSplashData = new AuxSplashData();

        proTokenEntity.init();
        auxSplashData.init();

        proTokenEntity.spinFiveTicks();
        proTokenEntity.refreshOrderChain();
        proTokenEntity.runModelNotify();
        proTokenEntity.prepareTokenState();
        proTokenEntity.runBaseDataTwice();
        proTokenEntity.runGenOrderSync();

        auxSplashData.cycleChatSetup();
        auxSplashData.relayAudioChain();
        auxSplashData.refreshDataPipeline();
        auxSplashData.syncOrderChain();

    }

    private void loadImageFileEntity() {
        ModUserEntity modUserEntity = new ModUserEntity();
        AuxSplashData auxSplashData = new AuxSplashData();

        modUserEntity.init();
        auxSplashData.init();

        modUserEntity.userWebSync();
        modUserEntity.spinUserFour();
        modUserEntity.recurseUserMedia();

        auxSplashData.spinIdleFive();
        auxSplashData.refreshAndSync();
        auxSplashData.rebootDeviceState();

    }

    private void loadResultTermsDetail() {
        ExtProfileData extProfileData = new ExtProfileData();
        AuxSplashData auxSplashData = new AuxSplashData();

        extProfileData.init();
        auxSplashData.init();

        extProfileData.idleWaitMid();
        extProfileData.refreshSplashEdit();
        extProfileData.refreshEditVip();

        auxSplashData.rebootDeviceState();
        auxSplashData.reviewTeamState();

    }

    /**
     * Everything here runs on the main thread in order: layout, scene, the twelve helpers, then
     * view lookup and listeners. The buttons therefore only respond after all helpers have
     * returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. The activity then stays without a
        // content view instead of crashing, and each later view lookup gets 0 or null and is
        // skipped.
        int layoutId = getResources().getIdentifier("ext_activity_terms_tools", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ExtTermsToolsActivity", "Layout not found: ext_activity_terms_tools");
        }

        String scene = null;
        // The scene extra is optional. When there is no intent or no "scene" string, both the log
        // and the status text fall back to "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ExtTermsToolsActivity", "ExtTermsToolsActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper builds its own objects, so only this call order links them. Changing the
        // order changes the order in which the helper classes' methods run.
        processChatMapEntity();
        applyJsonPrivacyInfo();
        initMessageManagerInfo();
        attachOrderCoreEntity();
        loadImageFileEntity();
        bindPrivacyFileList();
        refreshMapMediaCache();
        loadResultTermsDetail();
        initJsonPluginEntity();
        createHelpModuleEntity();
        initAuthClientCache();
        attachLayoutViewConfig();

        // IDs are resolved by name, and 0 marks a name missing from the resources. rb_a and rb_b
        // are only compared against the checked radio ID and never looked up as views.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its ID is unresolved or absent from the current layout. The
        // references are final so both listeners can capture them, and every use below checks for
        // null first.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = pbLoadingId != 0 ? findViewById(pbLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the delayed worker thread can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file name must match the one read in onResume, otherwise the saved
        // action would never be shown there.
        final SharedPreferences sp = getSharedPreferences("ExtTermsToolsActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner always offers the same three fixed labels, so chosenType in the click
            // handler is one of them, or "none" when there is no spinner or no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A snapshot of the widgets is taken at click time. A missing widget
                            // gives a neutral default: "" for text, false for the checkbox, "none"
                            // for type and mode.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String chosenType = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                chosenType = spType.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // getCheckedRadioButtonId returns View.NO_ID (-1) when nothing is
                            // checked. The code uses the same value when the group is missing, so
                            // mode stays "none". For example, if rb_b is checked, checkedId equals
                            // rbBId and mode becomes "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks which helper runs. Ticked runs
                            // processChatMapEntity; unticked or missing runs applyJsonPrivacyInfo.
                            if (enabled) {
                                processChatMapEntity();
                            } else {
                                applyJsonPrivacyInfo();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + chosenType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without blocking the UI. last_action_ts is
                            // the value onResume checks against 0 to decide whether an action was
                            // ever recorded.
                            sp.edit()
                                    .putString("last_type", chosenType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Restore the status view after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 ms plus a random 0 to 399 ms, for
                                        // example 200 + (int)(0.5 * 400) = 400 ms. An interrupt
                                        // only cuts the wait short, and the reset still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted to the main handler instead of being done on the
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ExtTermsToolsActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from a helper or a widget is logged and swallowed.
                            // Steps that ran before the failure, such as the status text or the
                            // progress view, keep their new state.
                            android.util.Log.w("ExtTermsToolsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only applyJsonPrivacyInfo and sets the status to "Retry". It does not touch
        // the preferences or the progress view.
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyJsonPrivacyInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ExtTermsToolsActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume follows onCreate and every return to the activity, so its text replaces the scene
     * text set in onCreate. It also runs processChatMapEntity again on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            processChatMapEntity();
            SharedPreferences sp = getSharedPreferences("ExtTermsToolsActivity", MODE_PRIVATE);
            // A timestamp of 0 means no saved action, and the view shows "idle". After an action
            // the text becomes, for example, "last=<millis> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate kept its references only in local
            // variables, not in fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ExtTermsToolsActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
