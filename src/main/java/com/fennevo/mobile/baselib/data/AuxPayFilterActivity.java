/*
 * Screen that inflates a layout found by name, runs fifteen helper routines in a fixed order on
 * creation, and then wires whichever controls the layout provides. Each helper builds fresh
 * objects, calls init on each, then makes a fixed series of calls, so no data passes from one
 * helper to the next inside this activity. Tapping the action button reads the input, checkbox,
 * spinner and radio group and runs one of two helpers. It then shows a summary, stores type, mode
 * and a timestamp in preferences, and shows a progress view that a worker thread hides after 200
 * to 599 ms. onResume reads the same preference keys back to show the last action or "idle".
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Screen state lives in final locals captured by the listeners rather than in fields, which is why
 * onResume has to look the status view up again.
 */
public class AuxPayFilterActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name; then no content
        // view is set, and every view lookup below may come back null.
        int layoutId = getResources().getIdentifier("aux_activity_pay_filter", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxPayFilterActivity", "Layout not found: aux_activity_pay_filter");
        }
        // A missing intent or a missing "scene" extra both leave rawScene null, and "default" is
        // shown in its place in the log and the status text.
        final String rawScene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxPayFilterActivity", "AuxPayFilterActivity created, scene=" + (rawScene != null ? rawScene : "default"));
        // These helpers run synchronously on the main thread before any view is bound, so their
        // combined cost delays the first frame; the order here is the only order they run in
        // during creation.
        processComponentSortStatus();
        attachMainGroupStatus();
        prepareNotifyGuideInfo();
        setupProfileChartInfo();
        syncContactCommonData();
        renderAudioLogInfo();
        createStyleClientInfo();
        loadMainUtilsList();
        fetchManagerListCache();
        attachGroupCameraInfo();
        syncAudioAdapterEntity();
        syncComponentNotifyDetail();
        processVideoHtmlList();
        setupGraphPlayerEntity();
        refreshBaseMainEntity();

        // Optional view bindings; safe if ids are missing
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio ids are never looked up as views; they are only compared with the group's
        // checked id in the action handler.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        // The casts assume each id names a view of the matching type; a different type throws
        // ClassCastException here, outside any try block.
        final TextView status = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText input = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner type = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup mode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Views may only be changed on the main thread, so the worker thread started by the action
        // button posts its UI update through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file with the same keys, so what the action button stores here
        // is what onResume shows.
        final SharedPreferences prefs = getSharedPreferences("AuxPayFilterActivity", Activity.MODE_PRIVATE);

        if (status != null) {
            // This text does not last: onResume runs right after onCreate and replaces it with the
            // last-action summary or "idle".
            status.setText(rawScene != null ? rawScene : "default");
        }

        // Populate spinner with 3 options
        if (type != null) {
            // The display strings double as stored values, because the selected item's toString
            // becomes typeValue, for example "beta".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            android.view.View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Each absent control falls back to a neutral value ("", false,
                            // "none", -1), so the handler still runs when the layout lacks them.
                            final String textValue = input != null ? input.getText().toString() : "";
                            final boolean isEnabled = enable != null && enable.isChecked();
                            final String typeValue = (type != null && type.getSelectedItem() != null) ? type.getSelectedItem().toString() : "none";
                            final int checkedId = mode != null ? mode.getCheckedRadioButtonId() : -1;
                            // Example: if the group reports rbBId, the result is "B"; with nothing
                            // checked getCheckedRadioButtonId returns -1, which matches neither
                            // id, so the result is "none".
                            final String modeValue = checkedId == rbAId ? "A"
                                    : checkedId == rbBId ? "B" : "none";

                            // Path depends on the enable checkbox
                            if (isEnabled) {
                                // The helper runs synchronously before the status text changes, so
                                // a slow helper delays the summary.
                                processComponentSortStatus();
                            } else {
                                attachMainGroupStatus();
                            }
                            if (status != null) {
                                // Example: input "42", box checked, "beta" selected and rb_a
                                // checked give "Action: 42 enable=true type=beta mode=A"; the
                                // typed text is shown but never stored.
                                status.setText("Action: " + textValue + " enable=" + isEnabled + " type=" + typeValue + " mode=" + modeValue);
                            }

                            // Simple loading indicator
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }

                            // Persist small piece of data
                            prefs.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Async work (fake 200-600ms) -> hide loading
                            new Thread(new Runnable() {
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background, so onResume sees the new values even
                                // before the write ends.
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms; an interrupt only
                                        // cuts the wait short, and the UI update is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Each tap starts its own thread, so after quick repeated taps
                                    // the first thread to finish hides the progress view and sets
                                    // "ready" while later threads are still sleeping.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("AuxPayFilterActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The catch covers only work done during the click, so a throwing
                            // helper skips the status, progress and preference steps after it; the
                            // worker thread's run() executes later and is outside this catch.
                            Log.w("AuxPayFilterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs only attachMainGroupStatus and sets "Retry"; it leaves the preferences and
        // the progress view untouched.
        if (btnRetryId != 0) {
            android.view.View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            attachMainGroupStatus();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxPayFilterActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume side effect, avoid crash even if views are null
        try {
            // This runs every time the activity comes to the foreground, including just after
            // onCreate, so on first launch processComponentSortStatus runs twice.
            processComponentSortStatus();
            SharedPreferences prefs = getSharedPreferences("AuxPayFilterActivity", Activity.MODE_PRIVATE);
            // A timestamp of 0 means no action was stored, giving "idle"; after an action the text
            // reads like "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            final String lastType = prefs.getString("last_type", "");
            final String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate's status variable is local to that
            // method.
            final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxPayFilterActivity", "onResume action failed: " + e.getMessage());
        }
    }


    /**
     * Every helper below follows the same pattern: create one object of a data class plus an
     * AuxSplashData, call init on both, then make the listed calls. AuxSplashData.init has an
     * empty body.
     */
    private void processComponentSortStatus() {
        GenOrderEntity entity = new GenOrderEntity();
        AuxSplashData setup = new AuxSplashData();
        entity.init();
        setup.init();

        entity.runAudioRefresh();
        entity.repeatWebLoad();
        entity.runImageSync();
        entity.repeatLoginSync();
        entity.runTeamSearch();
        entity.repeatTeamLoad();

        setup.resyncGuideState();
        setup.spinIdleThree();
        setup.refreshDataPipeline();
    }

    /**
     * Besides creation, this helper runs from the action button when the checkbox is unchecked and
     * from the retry button.
     */
    private void attachMainGroupStatus() {
        AppLoginData dataLayer = new AppLoginData();
        AuxSplashData setup = new AuxSplashData();
        dataLayer.init();
        setup.init();

        dataLayer.busyWaitA();
        dataLayer.startComponentSync();
        dataLayer.startDeviceSync();

        setup.syncEditChain();
        setup.refreshAndSync();
        setup.checkTeamState();
    }

    private void prepareNotifyGuideInfo() {
        ExtInfoEntity entity = new ExtInfoEntity();
        AuxSplashData setup = new AuxSplashData();
        entity.init();
        setup.init();

        entity.runXmEditPass();
        entity.idleRest();
        entity.runOrderPass();
        entity.runAuxPass();
        entity.runDataPass();

        // refreshAndSync fans out further: its cycleChatSetup call reaches rebootDeviceState twice
        // and so applyConfigState four times.
        setup.refreshAndSync();
        setup.applyConfigState();
    }

    private void setupProfileChartInfo() {
        ProMediaData dataLayer = new ProMediaData();
        AuxSplashData setup = new AuxSplashData();
        dataLayer.init();
        setup.init();

        dataLayer.runIdleTwoThenEdit();
        dataLayer.runIdleTwoThenComponent();
        dataLayer.runIdleTwoThenTeam();
        dataLayer.runIdleFiveC();

        setup.spinIdleTwo();
        setup.reviewTeamState();
        setup.checkTeamState();
    }

    private void syncContactCommonData() {
        XmTeamData dataLayer = new XmTeamData();
        AuxSplashData setup = new AuxSplashData();
        dataLayer.init();
        setup.init();

        dataLayer.chainModelEntity();
        dataLayer.chainTeamEntity();
        dataLayer.chainEntityData();
        dataLayer.chainNetworkEntity();

        dataLayer.spinIdleOnce();
        dataLayer.chainTextLoop();

        // rebootDeviceState calls applyConfigState twice, and applyConfigState then runs
        // ModConfigEntity.applyOrderConfig on a new instance.
        setup.rebootDeviceState();
        setup.refreshDataPipeline();
        setup.applyConfigState();
        setup.spinIdleFive();
    }

    private void renderAudioLogInfo() {
        ProMediaData dataLayer = new ProMediaData();
        AuxSplashData setup = new AuxSplashData();
        dataLayer.init();
        setup.init();

        dataLayer.runIdleFourE();
        dataLayer.runIdleOneThenBase();
        dataLayer.runIdleOneThenEdit();
        dataLayer.runIdleTwoThenComponent();
        dataLayer.runIdleFourThenModel();

        setup.checkTeamState();
        setup.spinIdleFive();
    }

    private void createStyleClientInfo() {
        ExtGuideData dataLayer = new ExtGuideData();
        AuxSplashData setup = new AuxSplashData();
        dataLayer.init();
        setup.init();

        dataLayer.runChainLambda();
        dataLayer.runChainIota();
        dataLayer.runStepFour();

        setup.tickOnce();
        setup.applyConfigState();
        setup.pollTeamStatus();
        setup.reviewTeamState();
    }

    private void loadMainUtilsList() {
        AppChatEntity entity = new AppChatEntity();
        AuxSplashData setup = new AuxSplashData();
        entity.init();
        setup.init();

        entity.processTextSync();
        entity.spinIdleEight();
        entity.processLoginBatch();
        entity.processToolsBatch();
        entity.processAuthBatch();
        entity.processChatBatch();

        setup.syncOrderChain();
        setup.resyncGuideState();
        setup.loadImageState();
        setup.pollTeamStatus();
    }

    private void fetchManagerListCache() {
        GenOrderEntity entity = new GenOrderEntity();
        AuxSplashData setup = new AuxSplashData();
        entity.init();
        setup.init();

        entity.runTeamSearch();
        entity.runSearchSync();
        entity.repeatNetworkSync();
        entity.runToolsSync();
        entity.repeatTeamSync();
        entity.runToolsLoad();

        setup.cycleChatSetup();
        setup.tickOnce();
        setup.relayAudioChain();
        // rebuildTeamTwice calls rebootDeviceState twice, which means four applyConfigState calls
        // from this one line.
        setup.rebuildTeamTwice();
    }

    private void attachGroupCameraInfo() {
        BaseDataData dataLayer = new BaseDataData();
        AuxSplashData setup = new AuxSplashData();
        dataLayer.init();
        setup.init();

        dataLayer.runTokenChainB();
        dataLayer.runLocationChainA();
        dataLayer.runEditChainA();
        dataLayer.runWebChainA();
        dataLayer.runDataStep();

        setup.tickOnce();
        setup.spinIdleThree();
        setup.pollTeamStatus();
        setup.refreshDataPipeline();
    }

    private void syncAudioAdapterEntity() {
        ModConfigEntity entity = new ModConfigEntity();
        AuxSplashData setup = new AuxSplashData();
        entity.init();
        setup.init();

        entity.spinDelayFive();
        entity.applyOrderConfig();
        entity.applyNetworkConfig();
        entity.applyLoginConfig();
        entity.applySearchModelConfig();
        entity.recurseChatConfig();

        // runComponentSetup calls refreshDataPipeline twice, and each of those calls reaches
        // pollTeamStatus.
        setup.runComponentSetup();
        setup.rebuildTeamTwice();
        setup.spinIdleThree();
        setup.refreshDataPipeline();
    }

    private void syncComponentNotifyDetail() {
        ExtProfileData dataLayer = new ExtProfileData();
        AuxSplashData setup = new AuxSplashData();
        dataLayer.init();
        setup.init();

        dataLayer.idleWaitMid();
        dataLayer.syncImageTokens();
        dataLayer.refreshGuideData();
        dataLayer.syncImageOcr();

        setup.syncOrderChain();
        setup.spinIdleFive();
        setup.runComponentSetup();
        setup.resyncGuideState();
    }

    private void processVideoHtmlList() {
        VipAppData dataLayer = new VipAppData();
        AuxSplashData setup = new AuxSplashData();
        dataLayer.init();
        setup.init();

        dataLayer.refreshVipState();
        dataLayer.syncVipData();
        dataLayer.loadVipContent();

        setup.loadImageState();
        setup.refreshDataPipeline();
    }

    private void setupGraphPlayerEntity() {
        BaseDataData dataLayer = new BaseDataData();
        AuxSplashData setup = new AuxSplashData();
        dataLayer.init();
        setup.init();

        dataLayer.idleStepD();
        dataLayer.runSearchChainB();
        dataLayer.runCacheChainB();

        setup.loadImageState();
        setup.notifyChatState();
        setup.refreshAndSync();
        setup.cycleChatSetup();
    }

    private void refreshBaseMainEntity() {
        ModModelEntity entity = new ModModelEntity();
        AuxSplashData setup = new AuxSplashData();
        entity.init();
        setup.init();

        entity.modelWebSync();
        entity.modelImageSync();
        entity.modelFileSync();
        entity.pauseModelIdle();

        // resyncGuideState calls cycleChatSetup twice, so this line alone leads to four
        // rebootDeviceState calls and eight applyConfigState calls.
        setup.resyncGuideState();
        setup.applyConfigState();
    }

}
