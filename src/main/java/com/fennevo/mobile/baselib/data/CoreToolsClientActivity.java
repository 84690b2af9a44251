/*
 * Sets up a screen whose layout and views are found by resource name at runtime, then runs a fixed
 * series of private helper routines on the main thread. Each helper builds a fresh pair of
 * objects, calls init on both, then calls a set sequence of methods, so no state is kept between
 * helpers. The action button reads the form inputs and runs one helper chosen by the checkbox. It
 * then saves the chosen type, mode and a timestamp to private SharedPreferences and shows a
 * progress view, which a worker thread hides again after a short random delay. onResume reads
 * those saved values back into the status text.
 */
package com.fennevo.mobile.baselib.data;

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

public class CoreToolsClientActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is looked up by name instead of a generated constant, and getIdentifier
        // returns 0 when no resource of that name and type exists in this package.
        int layoutId = getResources().getIdentifier(
                "core_activity_tools_client",
                "layout",
                getPackageName()
        );
        // If the layout is missing, no content view is set, so the view lookups below find
        // nothing; every later view use is guarded by an ID check or a null check for that reason.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreToolsClientActivity", "Layout not found: core_activity_tools_client");
        }

        // The "scene" extra may be absent, in which case "default" is used both in the log line
        // and as the first status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreToolsClientActivity", "CoreToolsClientActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously, in this order, before any view is looked up, so their
        // cost delays the first frame; each one discards its objects when it returns.
        updateGraphFilterEntity();
        attachModuleTokenConfig();
        updateAdapterSearchList();
        applyAuthPluginConfig();
        bindLayoutUserInfo();
        loadGroupPrivacyStatus();
        setupPayReportList();
        applyMessageStyleData();
        refreshFilterSocketInfo();
        createUtilsLogCache();
        startHelpAuthDetail();
        loadOrderMapList();
        attachSplashLayoutData();
        createUserImageEntity();
        renderDataHomeStatus();

        // A zero ID means no view of that name is defined, and the matching view or listener setup
        // below is skipped rather than failing.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // 初始化UI状态
        TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        // The casts assume each named view has the expected widget type; a view of another type
        // would throw ClassCastException here, which is not caught.
        View progressView = progressId != 0 ? findViewById(progressId) : null;
        EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The worker thread started by the action button cannot touch views, so it posts its UI
        // reset through this main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same private preferences file that onResume reads, so the keys written on click
        // ("last_type", "last_mode", "last_action_ts") must match there.
        final SharedPreferences sp = getSharedPreferences("CoreToolsClientActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        // The spinner has three fixed entries, and the selected string is what gets saved as
        // "last_type"; with no spinner the saved type is "none".
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // These final copies are what the listener captures, so it works on the views
                // found once in onCreate and never looks them up again.
                final TextView tv = statusView;
                final View progress = progressView;
                final EditText et = etInput;
                final CheckBox cb = cbEnable;
                final Spinner spType1 = spType;
                final RadioGroup rgMode1 = rgMode;

                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty text, disabled, type
                            // "none", and checked ID -1, which gives mode "none".
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean isEnabled = cb != null && cb.isChecked();
                            String selectedType = spType1 != null && spType1.getSelectedItem() != null ? spType1.getSelectedItem().toString() : "none";
                            int checkedId = rgMode1 != null ? rgMode1.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // The checked ID is compared to the two resolved radio IDs; for
                            // example, with rb_b checked the mode is "B", and with nothing checked
                            // getCheckedRadioButtonId returns -1 and mode stays "none".
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox only picks which helper runs on this click: checked
                            // runs updateGraphFilterEntity, unchecked runs
                            // attachModuleTokenConfig, both on the UI thread before the status
                            // text changes.
                            if (isEnabled) {
                                updateGraphFilterEntity();
                            } else {
                                attachModuleTokenConfig();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + isEnabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() writes in the background; the stored timestamp is nonzero
                            // from the first click on, which is what makes onResume show the
                            // detailed text instead of "idle".
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulated background work, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus 0 to 399 ms, because Math.random
                                        // is below 1 and the cast truncates, so about 200 to 599
                                        // ms. An interrupt is ignored and the reset is still
                                        // posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }

                                    // Each click starts its own thread, so on quick repeated
                                    // clicks the first thread to finish resets the text and hides
                                    // the progress while the others are still waiting.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("CoreToolsClientActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the work done directly in onClick; an
                            // exception thrown inside the worker thread or the posted runnable is
                            // not caught here.
                            Log.w("CoreToolsClientActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs attachModuleTokenConfig and sets the status text only; it leaves the progress
        // view and saved preferences untouched.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView tv = statusView;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            attachModuleTokenConfig();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreToolsClientActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Besides onCreate, this helper runs on every action click with the checkbox checked and on
     * every onResume, so on first launch it runs twice in a row.
     */
    private void updateGraphFilterEntity() {
        AuxBaseEntity entity = new AuxBaseEntity();
        AuxSplashData dataA = new AuxSplashData();
        entity.init();
        dataA.init();
        entity.recurseData();
        entity.loadVipChain();
        entity.applyGraphFilter();
        entity.loadCommonTwice();
        entity.loadLoginChain();
        entity.loadDeviceTokens();
        dataA.cycleChatSetup();
        dataA.loadImageState();
        dataA.spinIdleFive();
    }

    /**
     * Also run by the action button when the checkbox is unchecked and by the retry button, each
     * time with new objects.
     */
    private void attachModuleTokenConfig() {
        ExtNetworkEntity entity = new ExtNetworkEntity();
        AuxSplashData dataA = new AuxSplashData();
        entity.init();
        dataA.init();
        entity.refreshModEdits();
        entity.refreshBaseDetail();
        entity.refreshLocation();
        entity.syncCoreEntries();
        dataA.rebuildTeamTwice();
        dataA.checkTeamState();
    }

    private void updateAdapterSearchList() {
        VipAppData dataA = new VipAppData();
        AuxSplashData dataB = new AuxSplashData();
        dataA.init();
        dataB.init();
        dataA.loadSearchAdapter();
        dataA.filterSearchList();
        dataA.sortSearchList();
        dataA.updateSearchList();
        dataA.refreshSearchAdapter();
        dataB.syncEditChain();
        dataB.loadImageState();
        dataB.runComponentSetup();
        dataB.applyConfigState();
    }

    private void applyAuthPluginConfig() {
        AppSearchEntity entity = new AppSearchEntity();
        AuxSplashData dataA = new AuxSplashData();
        entity.init();
        dataA.init();
        entity.startNetworkRefresh();
        entity.startResultSync();
        entity.runEditGuideSyncTwice();
        dataA.tickOnce();
        dataA.reviewTeamState();
        dataA.syncEditChain();
        dataA.spinIdleFive();
    }

    private void bindLayoutUserInfo() {
        BaseDataData dataA = new BaseDataData();
        AuxSplashData dataB = new AuxSplashData();
        dataA.init();
        dataB.init();
        dataA.runWebChainA();
        dataA.runTextChainA();
        dataA.runInfoChainA();
        dataA.idleStepA();
        dataA.runEditChainC();
        dataA.idleStepC();
        dataB.reviewTeamState();
        dataB.rebootDeviceState();
        dataB.refreshDataPipeline();
        dataB.notifyChatState();
    }

    private void loadGroupPrivacyStatus() {
        CoreDetailEntity entity = new CoreDetailEntity();
        AuxSplashData dataA = new AuxSplashData();
        entity.init();
        dataA.init();
        entity.idleLoopTwo();
        entity.callNetworkTwiceNested();
        entity.loadPrivacyStatus();
        dataA.runComponentSetup();
        dataA.spinIdleTwo();
        dataA.relayAudioChain();
        dataA.notifyChatState();
    }

    private void setupPayReportList() {
        ModUserEntity entity = new ModUserEntity();
        AuxSplashData dataA = new AuxSplashData();
        entity.init();
        dataA.init();
        entity.userProfileSync();
        entity.recurseUserConfig();
        entity.spinUserThree();
        entity.spinUserFour();
        entity.userMediaSync();
        dataA.applyConfigState();
        dataA.cycleChatSetup();
        dataA.spinIdleTwo();
    }

    private void applyMessageStyleData() {
        AppOrderEntity entity = new AppOrderEntity();
        AuxSplashData dataA = new AuxSplashData();
        entity.init();
        dataA.init();
        entity.runOrderSyncTwice();
        entity.startConfigSync();
        entity.busyWaitH();
        dataA.checkTeamState();
        dataA.runComponentSetup();
        dataA.pollTeamStatus();
    }

    private void refreshFilterSocketInfo() {
        ModConfigEntity entity = new ModConfigEntity();
        AuxSplashData dataA = new AuxSplashData();
        entity.init();
        dataA.init();
        entity.applyHelpConfig();
        entity.applyModelConfig();
        entity.applyNetworkConfig();
        entity.applyTextModelConfig();
        entity.applyAuxFileConfig();
        dataA.reviewTeamState();
        dataA.spinIdleFive();
        dataA.refreshAndSync();
        dataA.loadImageState();
    }

    /**
     * Uses the same entity type as attachModuleTokenConfig but its own fresh instance, so the two
     * helpers share no state.
     */
    private void createUtilsLogCache() {
        ExtNetworkEntity entity = new ExtNetworkEntity();
        AuxSplashData dataA = new AuxSplashData();
        entity.init();
        dataA.init();
        entity.idleWaitLongest();
        entity.idleWaitMedium();
        entity.pauseBriefly();
        entity.loadSearchResults();
        entity.syncModText();
        dataA.spinIdleTwo();
        dataA.runComponentSetup();
    }

    private void startHelpAuthDetail() {
        BaseDataData dataA = new BaseDataData();
        AuxSplashData dataB = new AuxSplashData();
        dataA.init();
        dataB.init();
        dataA.runCacheChainB();
        dataA.runEditChainA();
        dataA.runVipChainA();
        dataB.runComponentSetup();
        dataB.spinIdleTwo();
        dataB.syncEditChain();
        dataB.rebootDeviceState();
    }

    private void loadOrderMapList() {
        XmCommonData dataA = new XmCommonData();
        AuxSplashData dataB = new AuxSplashData();
        dataA.init();
        dataB.init();
        dataA.refreshBaseEntity();
        dataA.reloadLocations();
        dataA.idleWaitY();
        dataA.recurseOrderSync();
        dataB.spinIdleFive();
        dataB.notifyChatState();
    }

    private void attachSplashLayoutData() {
        ExtGuideData dataA = new ExtGuideData();
        AuxSplashData dataB = new AuxSplashData();
        dataA.init();
        dataB.init();
        dataA.runChainOmicron();
        dataA.runChainTheta();
        dataA.runStepTwo();
        dataA.runChainBeta();
        dataA.runChainKappa();
        dataB.checkTeamState();
        dataB.resyncGuideState();
        dataB.rebootDeviceState();
    }

    private void createUserImageEntity() {
        XmEditEntity entity = new XmEditEntity();
        AuxSplashData dataA = new AuxSplashData();
        entity.init();
        dataA.init();
        entity.prepareUserImage();
        entity.loadUserImage();
        entity.buildUserImage();
        entity.cacheUserImage();
        dataA.pollTeamStatus();
        dataA.spinIdleThree();
    }

    private void renderDataHomeStatus() {
        AuxFileEntity entity = new AuxFileEntity();
        AuxSplashData dataA = new AuxSplashData();
        entity.init();
        dataA.init();
        entity.commonYValue();
        entity.webCacheRefresh();
        entity.loginChain();
        entity.chatTwice();
        entity.chatStateUpdate();
        dataA.runComponentSetup();
        dataA.syncEditChain();
        dataA.tickOnce();
    }

    @Override
    public void onResume() {
        // onResume also follows onCreate on first start, so the scene text set in onCreate is
        // replaced right away by either the saved summary or "idle".
        super.onResume();
        try {
            updateGraphFilterEntity();
            SharedPreferences sp = getSharedPreferences("CoreToolsClientActivity", MODE_PRIVATE);
            long lastTs = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // The status view is found again by name because onCreate keeps its views only in
            // locals and listener captures, not in fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // For example, after a click with type "beta" and mode "A", this shows
                // "last=<timestamp> type=beta mode=A"; before any click the timestamp defaults to
                // 0 and the text is "idle".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            // Any failure in the helper or the preference read is only logged, so the screen still
            // resumes with its current text.
            Log.w("CoreToolsClientActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
