/*
 * An Android screen that inflates a layout found by name at runtime and runs twelve private helper
 * routines in a fixed order during creation. It then wires whichever named widgets exist into an
 * action button and a retry button. Each helper builds a fresh pair of objects, always including a
 * VipWidgetData, calls init on both and then a fixed series of calls on each. The action click
 * stores its last type, mode and time in a private preferences file, and onResume reads that file
 * back into the same status text.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Views and state are not kept in fields, so onCreate passes them to the click listeners through
 * final locals and onResume looks the status view up again.
 */
public class CoreFontSensorActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, nothing is inflated, and the null checks below skip every widget.
        final int layoutId = getResources().getIdentifier("core_activity_font_sensor", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreFontSensorActivity", "Layout not found: core_activity_font_sensor");
        }
        // The scene extra is optional. When it is missing, "default" is used both in the log and
        // as the first status text.
        final String msg = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreFontSensorActivity", "CoreFontSensorActivity created, scene=" + (msg == null ? "default" : msg));
        // These twelve calls run one after another on the main thread, before any widget is wired.
        // A slow helper here delays the first frame.
        processSortMapDetail();
        updatePlayerHelperDetail();
        startWidgetViewConfig();
        refreshStatusScoreData();
        buildDetailAuthDetail();
        refreshGuideFileList();
        fetchStatusViewInfo();
        updateDataUtilsStatus();
        setupAuthExtensionStatus();
        renderSqlSplashEntity();
        loadGroupTermsEntity();
        initSqlPluginConfig();

        // Demo interactions (minimal): status text + progress + action button
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each of these ids is 0 when the layout resources have no view by that name. Every later
        // use of them is guarded, so any subset of the widgets may be left out.
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require each named view to be of the stated widget type. A view of another
        // type under the same name would throw ClassCastException during onCreate.
        final android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = pbId != 0 ? findViewById(pbId) : null;
        final android.widget.EditText et = inputId != 0 ? (android.widget.EditText) findViewById(inputId) : null;
        final android.widget.CheckBox cb = cbId != 0 ? (android.widget.CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner sp = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // The worker thread started by the action button posts through this handler, because the
        // views may only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // Preload SharedPreferences for quick stats display (lightweight)
        final android.content.SharedPreferences sp_prefs = getSharedPreferences("CoreFontSensorActivity", MODE_PRIVATE);
        
        // initial status
        if (tvStatus != null) tvStatus.setText(msg == null ? "default" : msg);

        // populate spinner demo values
        if (sp != null) {
            // These three fixed entries are the only values "type" can take besides "none", which
            // is used when there is no spinner or nothing is selected.
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (btnActionId != 0) {
            final android.widget.EditText fet = et;
            final android.widget.CheckBox fcb = cb;
            final android.widget.Spinner fsp = sp;
            final android.widget.RadioGroup frg = rg;
            final android.widget.TextView ftv = tvStatus;
            final android.view.View fprogress = progress;

            android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // With no input field the text is empty, so the status line still
                            // shows "Action: " followed by the other fields.
                            String text = fet != null ? fet.getText().toString() : "";
                            boolean checked = fcb != null && fcb.isChecked();
                            String type = (fsp != null && fsp.getSelectedItem() != null) ? fsp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when no button is checked, and -1 is
                            // used when there is no group. Any id other than rb_a or rb_b is
                            // reported as "none".
                            int sel = frg != null ? frg.getCheckedRadioButtonId() : -1;
                            // For example, if the checked button's id equals rb_b's id, mode is
                            // "B". If no layout provides the group, sel stays -1 and mode is
                            // "none".
                            String mode = (sel == rbAId) ? "A" : (sel == rbBId) ? "B" : "none";

                            // The checkbox decides which helper this click runs. When no checkbox
                            // exists, checked is false and updatePlayerHelperDetail is run.
                            if (checked) {
                                processSortMapDetail();
                            } else {
                                updatePlayerHelperDetail();
                            }

                            // For example, input "hi" with the box ticked, "beta" selected and
                            // rb_a checked shows "Action: hi enable=true type=beta mode=A".
                            if (ftv != null) ftv.setText("Action: " + text + " enable=" + checked + " type=" + type + " mode=" + mode);
                            if (fprogress != null) fprogress.setVisibility(View.VISIBLE);

                            // persist last action quickly
                            sp_prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate async work (lightweight, non-blocking)
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus 0 to 399 ms, so it falls between 200
                                    // and 599 ms. An interrupt only ends the sleep early, and the
                                    // reset is still posted.
                                    try { Thread.sleep(200 + (int)(400 * Math.random())); } catch (InterruptedException ignored) {}
                                    // Every click starts its own thread. With quick repeated
                                    // clicks, each thread resets the status and hides the progress
                                    // view when it finishes, even while a later click is still
                                    // pending.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (ftv != null) ftv.setText("CoreFontSensorActivity ready");
                                            if (fprogress != null) fprogress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the exception message is logged. Steps that ran before the
                            // failure, such as the status text, keep their new values.
                            Log.w("CoreFontSensorActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry always runs updatePlayerHelperDetail, whatever the checkbox state, and then sets
        // the status to "Retry".
        if (retryId != 0) {
            final android.widget.TextView ft = tvStatus;
            android.view.View btnRetry = findViewById(retryId);
            if (btnRetry != null) btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    try {
                        updatePlayerHelperDetail();
                        if (ft != null) ft.setText("Retry");
                    } catch (Exception e) {
                        Log.w("CoreFontSensorActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * onResume also runs right after onCreate, so the scene or "default" text set there is
     * replaced at once by the saved stats or "idle". processSortMapDetail runs again on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            processSortMapDetail();
            // restore quick stats from prefs
            android.content.SharedPreferences prefs = getSharedPreferences("CoreFontSensorActivity", MODE_PRIVATE);
            // A stored value of 0, which is also the default when nothing was saved, counts as "no
            // action yet". For example, ts=0 shows "idle", while a saved ts shows "last=<ts>
            // type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again by name here because onCreate keeps it only in
            // locals.
            final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("CoreFontSensorActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * This routine runs at creation, on every resume and on each action click with the box ticked.
     * It calls five methods on the first object, then three on the VipWidgetData.
     */
    private void processSortMapDetail() {
        XmFilterData prepEntity = new XmFilterData();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.runBaseAppPass();
        prepEntity.runLoginPass();
        prepEntity.runAppFontLgPass();
        prepEntity.runToolsRaPass();
        prepEntity.runVipWidgetOxPass();
        coreEntity.refreshTheme();
        coreEntity.filterSync();
        coreEntity.settingSync();
    }

    /**
     * This routine runs at creation, on action clicks with the box unticked and on every retry
     * click. Both objects are created anew on each call, so nothing carries over between calls.
     */
    private void updatePlayerHelperDetail() {
        CoreThemeData prepEntity = new CoreThemeData();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.runLoginChain();
        prepEntity.applyStyleSync();
        prepEntity.syncUserState();
        prepEntity.syncHomeState();
        coreEntity.loginSync();
        coreEntity.resetCounters();
        coreEntity.videoDataSync();
        coreEntity.idleWait();
    }

    /**
     * Both objects are initialised before the first object's four calls, and the VipWidgetData's
     * three calls come after them.
     */
    private void startWidgetViewConfig() {
        ExtStyleData prepEntity = new ExtStyleData();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.closeAuthSession();
        prepEntity.pollCoreNotice();
        prepEntity.commitVipTools();
        prepEntity.cleanAppData();
        coreEntity.scoreSync();
        coreEntity.refreshTheme();
        coreEntity.dispatchAuth();
    }

    /**
     * The four sync calls on the first object are made before the VipWidgetData's two calls.
     */
    private void refreshStatusScoreData() {
        BaseLoginEntity prepEntity = new BaseLoginEntity();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.syncVipPlayer();
        prepEntity.syncModMap();
        prepEntity.syncCoreSql();
        prepEntity.syncVipTools();
        coreEntity.updateAuxSql();
        coreEntity.handleComponent();
    }

    /**
     * Five calls on the camera entity come first, then four on the VipWidgetData. videoDataSync
     * and settingSync are also called from other routines on their own fresh instances.
     */
    private void buildDetailAuthDetail() {
        BaseCameraEntity prepEntity = new BaseCameraEntity();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.recurseCameraEntity();
        prepEntity.pauseThreeTicksCam();
        prepEntity.syncSensorCamera();
        prepEntity.syncHelperCamera();
        prepEntity.syncToolsRecurse();
        coreEntity.clearPending();
        coreEntity.videoDataSync();
        coreEntity.cameraSync();
        coreEntity.settingSync();
    }

    /**
     * This routine shares the CoreHelperData type with fetchStatusViewInfo and
     * initSqlPluginConfig. Each routine creates its own instance, and relayXenon also runs in
     * initSqlPluginConfig.
     */
    private void refreshGuideFileList() {
        CoreHelperData prepEntity = new CoreHelperData();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.relayHotel();
        prepEntity.relayVictor();
        prepEntity.relayXenon();
        coreEntity.toolsCameraSync();
        coreEntity.settingSync();
        coreEntity.sensorSync();
    }

    /**
     * The three relay calls come first, followed by four VipWidgetData calls that end with
     * mediaStep, which setupAuthExtensionStatus also calls.
     */
    private void fetchStatusViewInfo() {
        CoreHelperData prepEntity = new CoreHelperData();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.relayMeadow();
        prepEntity.relayAlpha();
        prepEntity.relayWhiskey();
        coreEntity.fileCameraSync();
        coreEntity.fontSync();
        coreEntity.processProTools();
        coreEntity.mediaStep();
    }

    /**
     * The first object's four calls precede the VipWidgetData's four, the last of which is
     * fontSync.
     */
    private void updateDataUtilsStatus() {
        AppWebData prepEntity = new AppWebData();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.idleChannel();
        prepEntity.refreshFontQueue();
        prepEntity.idleSignal();
        prepEntity.reloadWidgetState();
        coreEntity.messageEntitySync();
        coreEntity.loginCheck();
        coreEntity.baseDataSync();
        coreEntity.fontSync();
    }

    /**
     * The score object's four calls run before pauseAll and mediaStep on a VipWidgetData that is
     * used nowhere else.
     */
    private void setupAuthExtensionStatus() {
        XmScoreData prepEntity = new XmScoreData();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.syncScoreState();
        prepEntity.refreshScoreCache();
        prepEntity.applyScoreRules();
        prepEntity.commitScoreData();
        coreEntity.pauseAll();
        coreEntity.mediaStep();
    }

    /**
     * This routine uses BaseCameraEntity like buildDetailAuthDetail, but on a separate new
     * instance, and calls recurseCameraEntity in a different position.
     */
    private void renderSqlSplashEntity() {
        BaseCameraEntity prepEntity = new BaseCameraEntity();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.syncFileCamera();
        prepEntity.syncBrowserCamera();
        prepEntity.recurseCameraEntity();
        prepEntity.syncLoginVideo();
        coreEntity.recursiveRetry();
        coreEntity.idleWait();
    }

    /**
     * The three relay calls on the first object come before playerSync, loopSelf and dispatchAuth
     * on the VipWidgetData.
     */
    private void loadGroupTermsEntity() {
        XmCameraEntity prepEntity = new XmCameraEntity();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.helperRelay();
        prepEntity.coreRelay();
        prepEntity.toolsRelay();
        coreEntity.playerSync();
        coreEntity.loopSelf();
        coreEntity.dispatchAuth();
    }

    /**
     * This is the last of the twelve creation routines. It makes five relay calls and then
     * resetCounters and updateAuxSql, both of which also appear in earlier routines.
     */
    private void initSqlPluginConfig() {
        CoreHelperData prepEntity = new CoreHelperData();
        VipWidgetData coreEntity = new VipWidgetData();
        prepEntity.init();
        coreEntity.init();
        prepEntity.relayDelta();
        prepEntity.relayOrchard();
        prepEntity.relayUniform();
        prepEntity.relayCadence();
        prepEntity.relayXenon();
        coreEntity.resetCounters();
        coreEntity.updateAuxSql();
    }
}
