/*
 * Shows a help screen whose layout and widgets are found by resource name at runtime, so any view
 * may be missing and each is null-checked before use. onCreate sets the layout, logs the optional
 * "scene" extra and runs a fixed series of private helpers on the main thread, then wires an
 * action button and a retry button. Each helper builds fresh objects and calls init on them before
 * their other methods. The action handler reads the widgets, saves the chosen type, mode and a
 * timestamp to private SharedPreferences, and a worker thread resets the status after a random
 * delay. onResume reads those preferences back to show the last action.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class ProSplashHelpActivity extends Activity {
    /**
     * Serves as the log tag, the SharedPreferences file name and the prefix of the "ready" status
     * text, so renaming it leaves earlier saved preferences in a file that is no longer read.
     */
    private static final String TAG = "ProSplashHelpActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when this package has no layout of that name; then no content
        // view is set, and every later lookup is guarded by a nonzero id check and a null check.
        int layoutId = getResources().getIdentifier("pro_activity_splash_help", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: pro_activity_splash_help");
        }

        // A missing intent or extra leaves scene null, and it is shown as "default" in both the
        // log line and the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d(TAG, TAG + " created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously, in this order, before any view is bound; none of them
        // stores anything in this activity, so each starts from newly created objects.
        updateInfoFontConfig();
        fetchTextSortList();
        buildLoginContactStatus();
        bindFilterHelperData();
        createBrowserXmlEntity();
        buildHtmlViewCache();
        loadCommonProfileCache();
        prepareManagerHelpStatus();
        setupConfigWidgetInfo();
        loadSessionDbStatus();
        refreshTokenDbDetail();
        refreshDetailGraphDetail();
        applyModelTokenConfig();

        // A missing id resolves to 0; rb_a and rb_b are only compared with the group's checked id,
        // and a 0 never equals the -1 that an empty or missing group gives.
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

        // Views are kept as final locals so the click listeners and the posted runnable can
        // capture them; each is null when its id or its view is missing.
        final android.widget.TextView tv = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText et = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // A Handler on the main looper lets the worker thread post view changes back to the UI
        // thread, where they must run.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // This is the same preferences file that onResume opens, and the action handler writes the
        // three keys that it reads.
        final android.content.SharedPreferences sp = getSharedPreferences(TAG, MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The spinner always offers these three fixed entries, and the selected string is what
            // gets stored under last_type.
            android.widget.ArrayAdapter<String> spAdapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }

        if (btnActionId != 0) {
            android.view.View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // The try wraps the whole handler, so an exception from a helper or widget
                        // call is logged as a warning and the remaining steps are skipped,
                        // including the preferences write and the delayed reset.
                        try {
                            // Each input falls back when its widget is missing: empty text, not
                            // enabled, and type "none".
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String sel = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, so
                            // modeStr stays "none". A missing group yields -1 too.
                            int mode = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String modeStr = "none";
                            // Example: if rb_b is checked, mode equals rbBId and modeStr becomes
                            // "B"; a checked button other than rb_a or rb_b leaves "none".
                            if (mode == rbAId) modeStr = "A";
                            else if (mode == rbBId) modeStr = "B";
                            // The checkbox selects which helper reruns on each press, and it runs
                            // synchronously before the status text changes.
                            if (enabled) {
                                updateInfoFontConfig();
                            } else {
                                fetchTextSortList();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + sel + " mode=" + modeStr);
                            }
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume sees the new values without
                            // the click blocking. The timestamp is in milliseconds since the
                            // epoch.
                            sp.edit().putString("last_type", sel).putString("last_mode", modeStr).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The sleep lasts 200 to 599 ms: Math.random() is in [0,1), so
                                    // 400 times it cast to int gives 0 to 399. An interrupt only
                                    // ends the wait early, and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // The reset is posted to mainHandler because views may only be
                                    // changed on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The status shows TAG followed by " ready", and the
                                            // progress view that this press made visible is hidden
                                            // again.
                                            if (tv != null) tv.setText(TAG + " ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            android.view.View btnR = findViewById(btnRetryId);
            if (btnR != null) {
                btnR.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry always reruns fetchTextSortList, whatever the checkbox state;
                            // if it throws, the status text is left unchanged.
                            fetchTextSortList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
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
            // This also runs on the first resume right after onCreate, so updateInfoFontConfig
            // runs twice at launch.
            updateInfoFontConfig();
            android.content.SharedPreferences sp = getSharedPreferences(TAG, MODE_PRIVATE);
            // 0 is the default when no action has been saved yet and shows "idle"; otherwise the
            // text reads like "last=<millis> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its view references only in local
            // variables.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * New instances are built on every call, so a call from the action button starts from fresh
     * objects and does not reuse anything from the launch-time run.
     */
    private void updateInfoFontConfig() {
        VipStatusData data = new VipStatusData();
        AuxSplashData aux = new AuxSplashData();
        data.init();
        aux.init();
        data.runToolsChain();
        data.runCacheChain();
        data.runEditChain();
        data.runTeamFour();
        aux.runComponentSetup();
        aux.pollTeamStatus();
        aux.rebuildTeamTwice();
    }

    /**
     * Called at launch, by the action button when the checkbox is unchecked, and by the retry
     * button, so it must tolerate repeated calls on the main thread.
     */
    private void fetchTextSortList() {
        ExtHelpEntity entity = new ExtHelpEntity();
        AuxSplashData aux = new AuxSplashData();
        entity.init();
        aux.init();
        entity.runHelpChainDelta();
        entity.runHelpChainZeta();
        entity.runHelpChainAlpha();
        entity.runHelpStepSeven();
        entity.runHelpChainBeta();
        aux.cycleChatSetup();
        aux.loadImageState();
    }

    private void buildLoginContactStatus() {
        ProTeamEntity entity = new ProTeamEntity();
        AuxSplashData aux = new AuxSplashData();
        entity.init();
        aux.init();
        entity.syncTokenBatch();
        entity.relayResultBatch();
        entity.relayHeartbeat();
        entity.syncNetworkBatch();
        entity.syncToolsRelay();
        aux.refreshAndSync();
        aux.spinIdleThree();
        aux.syncEditChain();
    }

    private void bindFilterHelperData() {
        AuxFileEntity entity = new AuxFileEntity();
        AuxSplashData aux = new AuxSplashData();
        entity.init();
        aux.init();
        entity.spinOnce();
        entity.commonYValue();
        entity.spinTwo();
        entity.pumpIdle();
        entity.applyEditTwice();
        aux.refreshAndSync();
        aux.applyConfigState();
        aux.syncEditChain();
        aux.cycleChatSetup();
    }

    private void createBrowserXmlEntity() {
        ProMediaData data = new ProMediaData();
        AuxSplashData aux = new AuxSplashData();
        data.init();
        aux.init();
        data.runIdleFourD();
        data.runIdleOneThenEdit();
        data.runIdleFourE();
        data.runIdleTwoThenTeam();
        aux.rebuildTeamTwice();
        aux.syncEditChain();
        aux.notifyChatState();
        aux.resyncGuideState();
    }

    private void buildHtmlViewCache() {
        VipEntityData data = new VipEntityData();
        AuxSplashData aux = new AuxSplashData();
        data.init();
        aux.init();
        data.runTokenPair();
        data.spinBriefly();
        data.runGuideFileChain();
        data.runGuideTeamChain();
        data.runCounterSearch();
        aux.refreshDataPipeline();
        aux.pollTeamStatus();
        aux.loadImageState();
    }

    private void loadCommonProfileCache() {
        CoreSessionData data = new CoreSessionData();
        AuxSplashData aux = new AuxSplashData();
        data.init();
        aux.init();
        data.callChatTwice();
        data.idleLoopOne();
        data.callFileEntity();
        data.recurseAuxSplash();
        aux.checkTeamState();
        aux.pollTeamStatus();
        aux.spinIdleTwo();
    }

    private void prepareManagerHelpStatus() {
        AppLoginData data = new AppLoginData();
        AuxSplashData aux = new AuxSplashData();
        data.init();
        aux.init();
        data.startChatSync();
        data.noopTick();
        data.runCommonTwice();
        data.busyWaitE();
        aux.applyConfigState();
        aux.checkTeamState();
    }

    private void setupConfigWidgetInfo() {
        XmImageData data = new XmImageData();
        AuxSplashData aux = new AuxSplashData();
        data.init();
        aux.init();
        data.loadImageConfig();
        data.applyImageConfig();
        data.refreshImageConfig();
        aux.reviewTeamState();
        aux.spinIdleTwo();
        aux.relayAudioChain();
    }

    private void loadSessionDbStatus() {
        // Unlike the other helpers, this one creates and initialises the AuxSplashData before its
        // entity.
        AuxSplashData aux = new AuxSplashData();
        ProTeamEntity entity = new ProTeamEntity();
        aux.init();
        entity.init();
        aux.reviewTeamState();
        aux.rebootDeviceState();
        aux.refreshDataPipeline();
        entity.tickSearchStatus();
        entity.syncToolBatch();
    }

    private void refreshTokenDbDetail() {
        // refreshTokenDbDetail and applyModelTokenConfig both use BaseSearchEntity, but each
        // creates its own instance and calls a different set of its methods.
        BaseSearchEntity entity = new BaseSearchEntity();
        AuxSplashData aux = new AuxSplashData();
        entity.init();
        aux.init();
        entity.runFileShort();
        entity.runVipCycle();
        entity.runAudioCycle();
        entity.runTextShort();
        aux.notifyChatState();
        aux.loadImageState();
        aux.reviewTeamState();
    }

    private void refreshDetailGraphDetail() {
        GenOrderEntity entity = new GenOrderEntity();
        AuxSplashData aux = new AuxSplashData();
        entity.init();
        aux.init();
        entity.runDeviceSync();
        entity.repeatNetworkSync();
        entity.runSearchLoad();
        aux.relayAudioChain();
        aux.cycleChatSetup();
        aux.refreshAndSync();
        aux.checkTeamState();
    }

    private void applyModelTokenConfig() {
        BaseSearchEntity entity = new BaseSearchEntity();
        AuxSplashData aux = new AuxSplashData();
        entity.init();
        aux.init();
        entity.runResultOnce();
        entity.runNetworkCycle();
        entity.runSearchStep();
        entity.runProfileLong();
        entity.runSearchCycle();
        aux.syncOrderChain();
        aux.relayAudioChain();
        aux.refreshAndSync();
        aux.checkTeamState();
    }
}
