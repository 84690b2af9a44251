/*
 * Screen that resolves its layout and widget IDs by resource name, runs a fixed series of helper
 * routines when created, and wires an action button and a retry button. Each private routine
 * builds a fresh domain object and a fresh AuxSplashData, calls init on both, then runs a set
 * sequence of methods, so routines share no objects. The action button reads the form, runs one
 * routine chosen by the checkbox, and records type, mode and a timestamp in private
 * SharedPreferences. It also shows a progress view that a background thread clears on the main
 * thread after a random delay. onResume reads those preferences back and shows the last action, or
 * idle.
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

public class BaseLocationVideoActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 通过 Resources.getIdentifier 获取资源 ID
        int layoutId = getResources().getIdentifier("base_activity_location_video", "layout", getPackageName());
        // getIdentifier returns 0 when no resource of that name and type exists. In that case the
        // screen only logs and carries on with no content view instead of failing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseLocationVideoActivity", "Layout not found: base_activity_location_video");
        }
        // A missing intent or a missing "scene" extra both leave scene null, which is then shown
        // as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseLocationVideoActivity", "BaseLocationVideoActivity created, scene=" + (scene != null ? scene : "default"));

        // These calls sit outside any try block, so an exception from any routine propagates out
        // of onCreate, unlike the button handlers, which catch and log.
        processEditFileInfo();
        loadMessageSortInfo();
        applyListGraphList();
        syncMapLocationEntity();
        prepareChatLogInfo();
        applyPluginComponentStatus();
        loadCoreChartInfo();
        createColorNotifyEntity();
        renderChartCoreData();
        refreshMessageSearchData();
        loadMainTextList();
        buildWidgetModuleCache();

    // Each ID is 0 when its name is absent from the package. Every lookup below tests for 0 before
    // calling findViewById, leaving the widget null.
    int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
    int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
    int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
    int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

    // The casts assume the view with each ID is of the matching widget type; any other type throws
    // ClassCastException here.
    TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
    View progress = progId != 0 ? findViewById(progId) : null;
    EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
    CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
    Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
    RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

    // The Handler is bound to the main looper so the worker thread started on click can hand UI
    // updates back to the UI thread.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    // The same file name and keys are read in onResume, which shows what the action handler writes
    // here.
    SharedPreferences prefs = getSharedPreferences("BaseLocationVideoActivity", MODE_PRIVATE);

    // This text stays only until onResume, which always follows onCreate and replaces it with
    // "idle" or the last saved action.
    if (tv != null) {
        tv.setText(scene != null ? scene : "default");
    }

    // The spinner options are fixed. Whichever string is selected at click time is saved as
    // last_type, or "none" if nothing is selected.
    if (spType != null) {
        String[] types = new String[]{"alpha", "beta", "gamma"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(adapter);
    }

    if (actionId != 0) {
        View btn = findViewById(actionId);
        if (btn != null) {
            // The anonymous listener captures the local views and IDs. They are never reassigned,
            // which is what lets the inner class use them.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String inputTxt = et != null ? et.getText().toString() : "";
                        boolean enabled = cb != null && cb.isChecked();
                        String typ = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // The value is -1 when there is no group or no button is checked. That
                        // matches neither rbAId nor rbBId, so mode stays "none".
                        int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                        if (checkedId == rbAId) mode = "A";
                        else if (checkedId == rbBId) mode = "B";

                        // Exactly one routine runs per click: processEditFileInfo when the box is
                        // checked, otherwise loadMessageSortInfo, including when the checkbox is
                        // missing.
                        if (enabled) {
                            processEditFileInfo();
                        } else {
                            loadMessageSortInfo();
                        }
                        if (tv != null) {
                            tv.setText("Action: " + inputTxt + " enable=" + enabled + " type=" + typ + " mode=" + mode);
                        }
                        if (progress != null) progress.setVisibility(View.VISIBLE);

                        // apply queues the write and returns at once. The stored value is
                        // milliseconds since the epoch, and any value above 0 makes onResume show
                        // the saved action.
                        prefs.edit().putString("last_type", typ)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Math.random() is in [0,1); times 400 and truncated, that gives
                                // 0–399, so the delay is 200–599 ms. For example, 0.5 gives 200 +
                                // 200 = 400 ms.
                                int delay = 200 + (int)(Math.random() * 400);
                                // An interrupt is swallowed so the reset below is still posted.
                                try { Thread.sleep(delay); } catch (InterruptedException ignored) {}
                                // Views may only be changed on the main thread, hence the post.
                                // Each click starts its own thread, so with rapid clicks the
                                // earliest finisher hides progress and resets the text while later
                                // threads repeat it.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tv != null) tv.setText("BaseLocationVideoActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        Log.w("BaseLocationVideoActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    if (retryId != 0) {
        View rbtn = findViewById(retryId);
        if (rbtn != null) {
            rbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry always runs loadMessageSortInfo regardless of the checkbox, and it
                        // leaves progress and preferences untouched.
                        loadMessageSortInfo();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) {
                        Log.w("BaseLocationVideoActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The whole body is inside the try, so a failure in the routine or a lookup is logged
        // rather than thrown out of onResume.
        try {
            // This also runs on the first resume, so on start processEditFileInfo runs twice: once
            // from onCreate and once here.
            processEditFileInfo();
            SharedPreferences prefs = getSharedPreferences("BaseLocationVideoActivity", MODE_PRIVATE);
            // The default 0 marks that no action has been saved yet, which selects the "idle" text
            // below.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // The view is looked up again because the widget locals from onCreate are out of scope
            // here.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseLocationVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Both objects are locals created per call and init runs on each before any other method, so
     * repeated calls, from onCreate, the action button or onResume, always start from new objects.
     */
    private void processEditFileInfo() {
        XmEditEntity obj = new XmEditEntity();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.prepareEditState();
        obj.loadEditFile();
        obj.applyEditFile();
        obj.syncEditFile();
        obj.checkEditFile();
        obj.saveEditFile();
        helper.refreshDataPipeline();
        helper.checkTeamState();
    }

    /**
     * This is reached from onCreate, from the action button when unchecked, and from retry, each
     * time with new ExtProfileData and AuxSplashData instances.
     */
    private void loadMessageSortInfo() {
        ExtProfileData obj = new ExtProfileData();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.refreshGuideData();
        obj.refreshTextModel();
        obj.syncToolsBatch();
        obj.syncEditMods();
        obj.syncImageTokens();
        obj.loadGuideEdit();
        helper.refreshDataPipeline();
        helper.runComponentSetup();
        helper.spinIdleFive();
    }

    private void applyListGraphList() {
        ExtHelpEntity obj = new ExtHelpEntity();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.runHelpChainAlpha();
        obj.runHelpStepSix();
        obj.runHelpChainBeta();
        helper.checkTeamState();
        helper.spinIdleTwo();
        helper.reviewTeamState();
        helper.rebootDeviceState();
    }

    private void syncMapLocationEntity() {
        CoreDetailEntity obj = new CoreDetailEntity();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.idleLoopTwo();
        obj.callModelTwice();
        obj.callInfoTwice();
        obj.callNetworkTwiceNested();
        helper.runComponentSetup();
        helper.cycleChatSetup();
        helper.spinIdleTwo();
        helper.tickOnce();
    }

    private void prepareChatLogInfo() {
        VipStatusData obj = new VipStatusData();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.prepareStatusLog();
        obj.runVipPair();
        obj.runProfilePair();
        obj.runTeamFour();
        helper.rebootDeviceState();
        helper.relayAudioChain();
        helper.runComponentSetup();
        helper.refreshAndSync();
    }

    /**
     * This uses its own ExtModelEntity, separate from the one in loadCoreChartInfo, although both
     * call runFileCheck.
     */
    private void applyPluginComponentStatus() {
        ExtModelEntity obj = new ExtModelEntity();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.idleSpin();
        obj.runFileCheck();
        obj.runOrderRounds();
        obj.runModelPass();
        helper.rebuildTeamTwice();
        helper.runComponentSetup();
    }

    private void loadCoreChartInfo() {
        ExtModelEntity obj = new ExtModelEntity();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.runSearchPass();
        obj.runWebPass();
        obj.runBaseDataPass();
        obj.runFileCheck();
        obj.runSearchRecursion();
        obj.runComponentRounds();
        helper.spinIdleTwo();
        helper.tickOnce();
        helper.refreshAndSync();
        helper.reviewTeamState();
    }

    /**
     * This creates a separate XmEditEntity from processEditFileInfo, so its color steps do not act
     * on that routine's object.
     */
    private void createColorNotifyEntity() {
        XmEditEntity obj = new XmEditEntity();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.refreshEditState();
        obj.updateEditColor();
        obj.notifyEditColor();
        obj.resetEditColor();
        helper.spinIdleTwo();
        helper.reviewTeamState();
    }

    private void renderChartCoreData() {
        VipContactData obj = new VipContactData();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.loadContactChart();
        obj.renderContactChart();
        obj.updateContactData();
        obj.syncContactData();
        helper.applyConfigState();
        helper.relayAudioChain();
        helper.checkTeamState();
        helper.rebuildTeamTwice();
    }

    /**
     * The ProMediaData calls run first, then three AuxSplashData calls, all on objects dropped
     * when the method returns.
     */
    private void refreshMessageSearchData() {
        ProMediaData obj = new ProMediaData();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.runIdleTwoThenComponent();
        obj.refreshMediaSearch();
        obj.runIdleFiveThenCacheB();
        obj.runIdleThreeC();
        helper.checkTeamState();
        helper.rebootDeviceState();
        helper.applyConfigState();
    }

    private void loadMainTextList() {
        VipEntityData obj = new VipEntityData();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.runMediaSyncPair();
        obj.loadEntityText();
        obj.runWidgetHelp();
        obj.runTeamPair();
        helper.reviewTeamState();
        helper.resyncGuideState();
        helper.spinIdleFive();
        helper.spinIdleThree();
    }

    /**
     * This is the last routine in onCreate's sequence. It runs before any widget IDs are resolved,
     * so none of these routines can depend on the views.
     */
    private void buildWidgetModuleCache() {
        CoreSessionData obj = new CoreSessionData();
        AuxSplashData helper = new AuxSplashData();
        obj.init();
        helper.init();
        obj.callInfoTwiceSession();
        obj.callVipSqlOnce();
        obj.callMediaChain();
        helper.spinIdleTwo();
        helper.checkTeamState();
        helper.resyncGuideState();
    }

}
