/*
 * Sets up an Android screen whose layout and controls are found by resource name at runtime, runs
 * a fixed series of helper routines when created, and wires the controls it finds. Each private
 * routine builds a fresh helper object and a fresh AuxSplashData, calls init on both, then makes a
 * fixed sequence of calls; no state is kept between routines. The action button reads the input,
 * checkbox, spinner and radio group, runs one of two routines, shows a summary and saves type,
 * mode and a timestamp in private SharedPreferences. A background thread then restores the status
 * through a main-thread Handler. onResume reads those same keys back to show the last action, or
 * "idle".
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

public class AuxCacheGuideActivity extends Activity {
    /**
     * Runs on every creation, on every resume, and on each action click while the checkbox is
     * checked, so it can run many times per activity lifetime; each run starts from new objects.
     */
    private void processSocketClientData() {
        ModModelEntity obj = new ModModelEntity();
        AuxSplashData util = new AuxSplashData();
        // Both objects get init before any other call, the same order every routine in this class
        // keeps.
        obj.init();
        util.init();
        obj.modelComponentSync();
        obj.spinModelThree();
        obj.modelImageBatch();
        obj.modelEditApply();
        util.spinIdleTwo();
        util.reviewTeamState();
    }

    /**
     * Runs on action clicks when the checkbox is unchecked or missing, and on every retry click,
     * as well as once during creation.
     */
    private void applyInfoColorConfig() {
        BaseSearchEntity obj = new BaseSearchEntity();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.runProfileLong();
        obj.runEditOnce();
        obj.runHelpCycle();
        obj.runNetworkCycle();
        obj.idleOnce();
        util.rebuildTeamTwice();
        util.syncOrderChain();
        util.notifyChatState();
    }

    /**
     * Like the routines around it, this creates its objects locally, so they are discarded when it
     * returns.
     */
    private void bindDbSettingList() {
        ExtAudioEntity obj = new ExtAudioEntity();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.refreshTokenChain();
        obj.rebuildModConfig();
        obj.syncAuxBase();
        util.cycleChatSetup();
        util.pollTeamStatus();
        util.resyncGuideState();
        util.syncEditChain();
    }

    private void refreshBaseSystemDetail() {
        ModUserEntity obj = new ModUserEntity();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.recurseUserConfig();
        obj.userModelSync();
        obj.spinUserThree();
        obj.idleUserOne();
        obj.userCommonSync();
        obj.recurseUserMedia();
        util.cycleChatSetup();
        util.rebootDeviceState();
        util.syncEditChain();
    }

    private void initGroupBrowserDetail() {
        AppLoginData obj = new AppLoginData();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.runFileSyncTwice();
        obj.startComponentRefresh();
        obj.runCommonTwice();
        obj.startModelSync();
        obj.startProfileChatSync();
        util.pollTeamStatus();
        util.checkTeamState();
    }

    private void buildReportGridInfo() {
        VipSqlEntity obj = new VipSqlEntity();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.runDataDouble();
        obj.runExtChain();
        obj.runConfigChain();
        util.applyConfigState();
        util.resyncGuideState();
        util.syncOrderChain();
    }

    private void loadEditMapConfig() {
        BaseSearchEntity obj = new BaseSearchEntity();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.idleFiveTimesB();
        obj.runHelpCycle();
        obj.runProfileCycle();
        obj.idleThreeTimes();
        obj.runTeamCycle();
        obj.runEditCycle();
        util.relayAudioChain();
        util.checkTeamState();
    }

    /**
     * The helper calls finish before the AuxSplashData calls start, the split every routine here
     * follows.
     */
    private void updateBaseSystemList() {
        ExtToolsData obj = new ExtToolsData();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.warmupChatIdle();
        obj.syncWebData();
        obj.warmupEditIdle();
        obj.refreshUserTwice();
        util.applyConfigState();
        util.rebootDeviceState();
        util.pollTeamStatus();
    }

    private void buildDeviceHomeEntity() {
        CoreSessionData obj = new CoreSessionData();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.callMediaChain();
        obj.callChatTwice();
        obj.callVipSqlOnce();
        util.syncOrderChain();
        util.refreshAndSync();
        util.notifyChatState();
    }

    private void renderJsonFeedbackStatus() {
        XmTeamData obj = new XmTeamData();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.chainSplashTwice();
        obj.chainSplashIdle();
        obj.chainEntityData();
        util.reviewTeamState();
        util.tickOnce();
        util.syncOrderChain();
    }

    private void syncFontSystemData() {
        VipSqlEntity obj = new VipSqlEntity();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.spinThrice();
        obj.runDataDouble();
        obj.runDataChain();
        util.relayAudioChain();
        util.checkTeamState();
        util.rebootDeviceState();
    }

    private void bindOrderEntityData() {
        BaseSearchEntity obj = new BaseSearchEntity();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.runResultOnce();
        obj.idleFiveTimes();
        obj.runCacheCycle();
        obj.runOrderCycle();
        util.spinIdleThree();
        util.refreshDataPipeline();
        util.rebootDeviceState();
        util.spinIdleTwo();
    }

    private void applyCommonLoginInfo() {
        CoreDetailEntity obj = new CoreDetailEntity();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.relayToTeamAndModel();
        obj.recurseAndCallModel();
        obj.recurseNetworkCall();
        obj.callConfigTwice();
        obj.idleLoopFour();
        util.checkTeamState();
        util.refreshAndSync();
        util.rebuildTeamTwice();
        util.spinIdleThree();
    }

    private void applyMainClientStatus() {
        CoreDetailEntity obj = new CoreDetailEntity();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.callDetailChain();
        obj.callNetworkTwiceNested();
        obj.idleLoopTwo();
        obj.callTeamTwice();
        obj.recurseAndCallModel();
        obj.callInfoAndChat();
        util.notifyChatState();
        util.reviewTeamState();
        util.syncEditChain();
    }

    private void setupFontBaseConfig() {
        VipEntityData obj = new VipEntityData();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.spinBriefly();
        obj.runGuideTeamChain();
        obj.runTokenTeamChain();
        obj.runEntityChain();
        obj.spinTwice();
        util.syncOrderChain();
        util.pollTeamStatus();
        util.loadImageState();
        util.tickOnce();
    }

    private void refreshSettingListDetail() {
        ExtNetworkEntity obj = new ExtNetworkEntity();
        AuxSplashData util = new AuxSplashData();
        obj.init();
        util.init();
        obj.syncCoreDetail();
        obj.syncModTextBatch();
        obj.loadSearchResults();
        obj.updateFileCache();
        obj.syncModEdits();
        util.pollTeamStatus();
        util.spinIdleFive();
        util.syncOrderChain();
        util.syncEditChain();
    }

    /**
     * Everything below runs on the main thread, so the sixteen routines and the resource lookups
     * all finish before the first frame is drawn.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name, so the layout is set only if
        // found; without it, findViewById yields null and the null checks below skip all wiring.
        int layoutId = getResources().getIdentifier("aux_activity_cache_guide", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxCacheGuideActivity", "Layout not found: aux_activity_cache_guide");
        }

        // The extra is absent when the launching intent did not set it; null is then logged and
        // shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxCacheGuideActivity", "AuxCacheGuideActivity created, scene=" + (scene != null ? scene : "default"));

        // All sixteen routines run once, in this fixed order, before any view is looked up.
        processSocketClientData();
        applyInfoColorConfig();
        bindDbSettingList();
        refreshBaseSystemDetail();
        initGroupBrowserDetail();
        buildReportGridInfo();
        loadEditMapConfig();
        updateBaseSystemList();
        buildDeviceHomeEntity();
        renderJsonFeedbackStatus();
        syncFontSystemData();
        bindOrderEntityData();
        applyCommonLoginInfo();
        applyMainClientStatus();
        setupFontBaseConfig();
        refreshSettingListDetail();

        // Any name missing from resources gives id 0, which yields a null view below; every later
        // use of these views checks for null.
        int buttonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These ids are final so the anonymous click listener can capture them.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are final for the same reason: both listeners read them after onCreate has
        // returned.
        final View btn = buttonId != 0 ? findViewById(buttonId) : null;
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final View retry = retryId != 0 ? findViewById(retryId) : null;
        final Spinner spType = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        // Views may only be changed on the main thread, so the worker thread started by the action
        // button posts its UI updates through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts must match what
        // onResume reads.
        final SharedPreferences prefs = getSharedPreferences("AuxCacheGuideActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        // The three fixed options are the only values besides "none" that can be stored as
        // last_type.
        if (spType != null) {
            String[] types = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each missing control has a fallback: empty text, unchecked, or type
                        // "none".
                        String text = (et != null) ? et.getText().toString() : "";
                        boolean enabled = (cb != null) ? cb.isChecked() : false;
                        String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // getCheckedRadioButtonId returns -1 when nothing is checked, and a
                        // missing group also gives -1, which matches neither resolved id. Mode
                        // then stays "none"; with rb_b checked it becomes "B".
                        int selectedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                        if (selectedId == rbAId) mode = "A";
                        else if (selectedId == rbBId) mode = "B";

                        // The checkbox only decides which of the two routines runs; its value is
                        // not saved.
                        if (enabled) {
                            processSocketClientData();
                        } else {
                            applyInfoColorConfig();
                        }

                        // Example: input "hi", box checked, "beta", rb_a gives "Action: hi
                        // enable=true type=beta mode=A".
                        if (tv != null) {
                            tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        }
                        // The progress view stays visible until the worker thread's post hides it.
                        // The preference write that follows uses apply, which saves in the
                        // background.
                        if (progress != null) progress.setVisibility(View.VISIBLE);
                        // persist selections
                        prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // A new thread is started on every click, so quick repeated clicks each
                        // schedule their own reset of the status and progress views.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The delay is 200 to 599 ms: Math.random is in [0,1), times 400
                                // truncates to 0..399, and 200 is added. An interrupt only cuts
                                // the wait short; the post still happens.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This overwrites the summary set by the click.
                                        if (tv != null) tv.setText("AuxCacheGuideActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Any exception on the click path is logged and swallowed, leaving the
                        // views as they were at the point of failure.
                        Log.w("AuxCacheGuideActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        // Retry runs applyInfoColorConfig and sets the status text, but writes no preferences and
        // shows no progress.
        if (retry != null) {
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // If the routine throws, the status is not set to "Retry".
                        applyInfoColorConfig();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) {
                        Log.w("AuxCacheGuideActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * onResume runs after onCreate and again each time the activity returns to the foreground, so
     * the status text set during creation is replaced here.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // This routine reruns on every resume, each time with new objects.
            processSocketClientData();
            SharedPreferences p = getSharedPreferences("AuxCacheGuideActivity", MODE_PRIVATE);
            // A default of 0 means no action was saved yet. Any saved value comes from
            // currentTimeMillis and is shown raw, in milliseconds since the epoch.
            long ts = p.getLong("last_action_ts", 0);
            String lastType = p.getString("last_type", "");
            String lastMode = p.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvR = statusId != 0 ? (TextView) findViewById(statusId) : null;
            // The stored type and mode strings come from the last action click; both default to
            // empty if only the timestamp were present.
            if (ts > 0) {
                if (tvR != null) tvR.setText("last=" + ts + " type=" + lastType + " mode=" + lastMode);
            } else {
                if (tvR != null) tvR.setText("idle");
            }
        } catch (Exception e) {
            // Failures here are logged and swallowed, so a resume never ends in an exception from
            // this block.
            Log.w("AuxCacheGuideActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
