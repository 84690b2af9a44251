/*
 * Builds a screen whose layout and views are all looked up by resource name at run time, and
 * carries on when any of them is missing. Every private helper creates a local VipWidgetData plus
 * one other object, calls init on both, then runs a fixed sequence of methods on each; the
 * activity has no fields, so nothing survives between runs. onCreate runs all eleven helpers and
 * wires an action button and a retry button. The action handler saves its choices to a private
 * SharedPreferences file named after the class, and onResume reads the same keys back into the
 * status text.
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

public class CoreDbFileActivity extends Activity {

    /**
     * Creates a ModMapEntity and a VipWidgetData and inits both, then makes four ModMapEntity
     * calls followed by three VipWidgetData calls. It runs from onCreate, from every onResume, and
     * from the action button when the checkbox is ticked, so it can run many times per activity,
     * each time on new objects.
     */
    private void bindPayNetworkDetail() {
        ModMapEntity mapEntity = new ModMapEntity();

        VipWidgetData widgetData = new VipWidgetData();

        mapEntity.init();
        widgetData.init();
        mapEntity.relayCameraDispatch();
        mapEntity.relayToDetailGuide();
        mapEntity.doubleMessageDispatch();
        mapEntity.doubleAuthDispatch();
        widgetData.settingSync();
        widgetData.playerSync();
        widgetData.refreshTheme();
    }

    /**
     * Pairs a ModMessageData with a VipWidgetData, inits both, then makes five model calls before
     * four helper calls. It runs from onCreate, from the action button when the checkbox is
     * unticked or absent, and from every retry click.
     */
    private void createFeedbackInfoStatus() {
        ModMessageData mainModel = new ModMessageData();
        VipWidgetData helper = new VipWidgetData();

        mainModel.init();
        helper.init();
        mainModel.pauseIdleTwoC();
        mainModel.syncPlayerStateTwice();
        mainModel.refreshColorPaletteTwice();
        mainModel.pauseIdleFour();
        mainModel.refreshFilterRulesTwice();
        helper.colorSync();
        helper.applyPayment();
        helper.primeBuffers();
        helper.commitFeedbackState();
    }

    /**
     * Pairs a CoreComponentEntity with a VipWidgetData; both are inited before the five entity
     * calls, and the three widget calls follow. It runs once, from onCreate.
     */
    private void applySessionClientStatus() {
        CoreComponentEntity coreEntity = new CoreComponentEntity();

        VipWidgetData widgetData = new VipWidgetData();

        coreEntity.init();
        widgetData.init();
        coreEntity.loadSessionConfig();
        coreEntity.syncCoreBuffers();
        coreEntity.resetCoreCache();
        coreEntity.flushCoreQueue();
        coreEntity.checkCoreStatus();
        widgetData.videoStep();
        widgetData.reportCamera();
        widgetData.playerSync();
    }

    /**
     * Pairs an AppMessageEntity with a VipWidgetData; after both inits, three entity calls run,
     * then two widget calls. It runs only from onCreate.
     */
    private void processFileAppEntity() {
        AppMessageEntity appEntity = new AppMessageEntity();

        VipWidgetData widgetData = new VipWidgetData();

        appEntity.init();
        widgetData.init();

        appEntity.syncSqlData();
        appEntity.idleWait();
        appEntity.refreshScoreBoard();
        widgetData.processProTools();
        widgetData.spinWait();
    }

    /**
     * Pairs an AppPlayerData with a VipWidgetData; both are inited, then four player calls precede
     * two helper calls. It runs once, from onCreate.
     */
    private void refreshMatchCoreStatus() {
        AppPlayerData playerData = new AppPlayerData();

        VipWidgetData helper = new VipWidgetData();

        playerData.init();
        helper.init();
        playerData.updateCameraAuth();
        playerData.flushDetailEntity();
        playerData.reloadCameraEntity();
        playerData.refreshBaseApp();
        helper.loopSelf();
        helper.helperDispatch();
    }

    /**
     * Pairs an AuxHomeData with a VipWidgetData; after the inits, three AuxHomeData calls run
     * before three helper calls. It is the last helper onCreate runs.
     */
    private void bindMediaCacheStatus() {
        AuxHomeData auxHomeData = new AuxHomeData();

        VipWidgetData helper = new VipWidgetData();

        auxHomeData.init();
        helper.init();
        auxHomeData.idleWait();
        auxHomeData.shortWait();
        auxHomeData.syncHomeCache();
        helper.loginEntitySync();
        helper.helperDispatch();
        helper.sendFileData();
    }

    /**
     * Pairs an AuxHomeData with a VipWidgetData; after the inits, three AuxHomeData calls run,
     * then two helper calls. It runs only from onCreate.
     */
    private void processSessionModelStatus() {
        AuxHomeData auxHomeData = new AuxHomeData();

        VipWidgetData helper = new VipWidgetData();

        auxHomeData.init();
        helper.init();
        auxHomeData.pauseMedium();
        auxHomeData.syncZoneB();
        auxHomeData.chainToolsStep();
        helper.settingSync();
        helper.spinWait();
    }

    /**
     * Pairs a ModMessageData with a VipWidgetData; after the inits, five model calls run, then
     * three helper calls. It runs once, from onCreate.
     */
    private void syncDataNotifyList() {
        ModMessageData mainModel = new ModMessageData();

        VipWidgetData helper = new VipWidgetData();

        mainModel.init();
        helper.init();
        mainModel.syncUserAccountTwice();
        mainModel.pauseIdleTwo();
        mainModel.pauseIdleLong();
        mainModel.refreshToolsRecordTwice();
        mainModel.refreshHelperState();
        helper.spinWait();
        helper.syncScoreBoardState();
        helper.toolsCameraSync();
    }

    /**
     * Pairs an XmToolsData with a VipWidgetData; after both inits, four tools calls run before
     * four widget calls. It runs once, from onCreate.
     */
    private void loadServerApiCache() {
        XmToolsData toolsData = new XmToolsData();

        VipWidgetData widgetData = new VipWidgetData();

        toolsData.init();
        widgetData.init();
        toolsData.resetToolsState();
        toolsData.syncMessageTools();
        toolsData.syncMessageEntityTools();
        toolsData.syncSettingTools();
        widgetData.refreshTheme();
        widgetData.coreEntitySync();
        widgetData.scoreSync();
        widgetData.playerSync();
    }

    /**
     * Pairs an AppFontData with a VipWidgetData; after the inits, four AppFontData calls run, then
     * two helper calls. It runs once, from onCreate.
     */
    private void prepareBaseDeviceStatus() {
        AppFontData baseModel = new AppFontData();

        VipWidgetData helper = new VipWidgetData();

        baseModel.init();
        helper.init();
        baseModel.chainThemeB();
        baseModel.chainConfig();
        baseModel.loopTwoB();
        baseModel.loopThree();
        helper.coreEntitySync();
        helper.processProTools();
    }

    /**
     * Pairs an XmPayEntity with a VipWidgetData; after the inits, three pay calls run, then four
     * widget calls. It runs once, from onCreate.
     */
    private void fetchSystemGroupEntity() {
        XmPayEntity xmPayEntity = new XmPayEntity();

        VipWidgetData widgetData = new VipWidgetData();

        xmPayEntity.init();
        widgetData.init();
        xmPayEntity.refreshVideos();
        xmPayEntity.syncWallet();
        xmPayEntity.syncCards();
        widgetData.styleSync();
        widgetData.colorSync();
        widgetData.coreEntitySync();
        widgetData.notifyWeb();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 根据 layout 资源名动态加载界面。

        int layoutId = getResources().getIdentifier(
                "core_activity_db_file",
                "layout",
                getPackageName()
        );
        // getIdentifier returns 0 when no layout of that name exists. The content view is then
        // never set; the error is logged and setup goes on, and the view references built below
        // end up null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreDbFileActivity", "Layout not found: " + "core_activity_db_file");
        }

        // scene stays null when the activity was started without a "scene" string extra. Null is
        // shown as "default" both in this log line and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreDbFileActivity", "CoreDbFileActivity created, scene="
                + (scene == null ? "default" : scene));

        // The helpers run synchronously on the main thread, in this order rather than their
        // declaration order, before any view is wired.
        bindPayNetworkDetail();
        createFeedbackInfoStatus();
        prepareBaseDeviceStatus();
        refreshMatchCoreStatus();
        processFileAppEntity();
        applySessionClientStatus();
        syncDataNotifyList();
        processSessionModelStatus();
        loadServerApiCache();
        fetchSystemGroupEntity();
        bindMediaCacheStatus();

        // Interaction wiring for the optional views
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the app has no view resource of that name. The zero checks below use
        // that to skip the lookup and leave the reference null.
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A reference is null when its id is 0 or the set layout lacks the view, and later uses
        // check for null first. The handlers therefore work with any subset of these views
        // present.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the worker thread started by the action
        // button can hand its view update back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This SharedPreferences file is shared with onResume through the file name and the keys
        // last_type, last_mode and last_action_ts. Both sides must use the same strings.
        final SharedPreferences sp = getSharedPreferences("CoreDbFileActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // Shows the launching scene only briefly: onResume runs right after onCreate and
            // replaces this text with the saved summary or "idle".
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // A fixed three-entry list. With a non-empty adapter the spinner selects "alpha" by
            // default, so selectedType falls back to "none" only when the spinner view is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the current form state, with defaults for missing views: input "",
                        // enabled false, type "none" and mode "none".
                        try {
                            String input = etInput == null ? "" : etInput.getText().toString();
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            // The checked id is View.NO_ID (-1) when the group is absent or
                            // nothing is checked. Mode becomes "A" or "B" only when the checked id
                            // equals the looked-up rb_a or rb_b id.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // A ticked checkbox reruns bindPayNetworkDetail. An unticked or absent
                            // one reruns createFeedbackInfoStatus.
                            if (enabled) {
                                bindPayNetworkDetail();
                            } else {
                                createFeedbackInfoStatus();
                            }

                            if (tvStatus != null) {
                                // For example, input "abc", the box ticked, "beta" selected and
                                // rb_b checked give "Action: abc enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + input + " enable=" + enabled
                                        + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so the next onResume sees the values. The stored
                            // wall-clock milliseconds are what onResume tests against zero.
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulates loading: the thread sleeps 200 + (int)(random*400) ms, so
                            // 200 to 599 ms, then hands the reset to the main thread. An interrupt
                            // only cuts the sleep short, and each click starts its own thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the worker
                                    // posts this runnable instead of touching tvStatus itself.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("CoreDbFileActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception thrown while reading the form, running the helper,
                            // saving or starting the thread is logged here and the click returns
                            // normally.
                            Log.w("CoreDbFileActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns the same helper as an unticked action and changes only
                            // the status text; preferences and the progress view are left alone.
                            createFeedbackInfoStatus();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("CoreDbFileActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onResume() {
        // onResume runs after onCreate and on every return to the foreground, rerunning
        // bindPayNetworkDetail each time.
        super.onResume();
        try {
            bindPayNetworkDetail();
            SharedPreferences sp = getSharedPreferences("CoreDbFileActivity", MODE_PRIVATE);
            // ts keeps its default of 0 until an action has been saved, and 0 shows "idle".
            // Otherwise, for example, type "beta" and mode "B" show "last=<millis> type=beta
            // mode=B".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // tv_status is looked up again here because onCreate kept its reference only in a
            // local variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0
                        ? ("last=" + ts + " type=" + type + " mode=" + mode)
                        : "idle");
            }
        } catch (Exception ex) {
            // An exception from the helper, the preferences or the view is logged, so resuming
            // does not crash the activity.
            Log.w("CoreDbFileActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
