/*
 * Builds a screen whose layout and widgets are looked up by resource name at runtime, so each view
 * is optional and every use is guarded by a zero-id or null check. onCreate runs a fixed chain of
 * private helpers, each creating fresh helper objects, calling init on them and then a set list of
 * their methods, before wiring an action button and a retry button. The action button gathers the
 * form values, stores type, mode and a timestamp in a private SharedPreferences file, shows a
 * progress view, and a worker thread resets the status after a random delay by posting back
 * through a main-looper Handler. onResume reads that same preferences file to show the last
 * recorded action. The activity keeps no fields, so that file is the only state shared between
 * onCreate, the click handlers and onResume.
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

public class ProFontAdapterActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is resolved by name, so a missing resource yields 0; then only an error is
        // logged and the activity continues without setting a content view.
        int layoutId = getResources().getIdentifier("pro_activity_font_adapter", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProFontAdapterActivity", "Layout not found: pro_activity_font_adapter");
        }
        // The scene extra is optional; when it or the intent is absent, the text "default" is used
        // both in the log and in the status view.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProFontAdapterActivity", "ProFontAdapterActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run synchronously on the main thread in this fixed order, before any
        // listener is set; each builds its own objects, so nothing carries over from one call to
        // the next.
        refreshExtensionJsonDetail();
        startEntityNetworkStatus();
        syncSensorCacheConfig();
        loadManagerTokenCache();
        processGroupUserConfig();
        updateHomeAudioList();
        prepareClientTeamEntity();
        applyLoginEditEntity();
        createSettingMatchList();
        bindLayoutInfoInfo();
        setupHtmlBrowserDetail();
        bindGuideMessageList();
        initUtilsStyleInfo();
        initMainCommonCache();
        createServerColorStatus();
        syncOrderHtmlConfig();

        // Each id is 0 when no resource of that name exists. The radio button ids are never looked
        // up as views; they are only compared with the group's checked id in the click handler.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Checking the id first keeps findViewById from being called with 0, and the casts assume
        // the named views have these types. The locals are final so the anonymous listeners below
        // can capture them.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started on each click can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences name is read in onResume; the click handler writes last_type,
        // last_mode and last_action_ts here.
        final SharedPreferences prefs = getSharedPreferences("ProFontAdapterActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // Simple UI init: spinner options
        if (spType != null) {
            // The spinner gets three fixed options, and the selected item's text becomes the type
            // recorded on each click.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Simulated async/request flow
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back to a neutral value when its view is missing:
                            // an empty string for the text, false for the checkbox and "none" for
                            // the spinner.
                            String input = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A missing group gives -1, which matches neither radio id, so mode
                            // stays "none"; for example, checking rb_b gives mode "B".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";
                            // The checkbox chooses which helper is run again: when checked,
                            // refreshExtensionJsonDetail; otherwise startEntityNetworkStatus.
                            if (flag) {
                                refreshExtensionJsonDetail();
                            } else {
                                startEntityNetworkStatus();
                            }
                            // For example, input "hi", checkbox checked, "beta" selected and rb_b
                            // checked show "Action: hi enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() commits in the background; only type, mode and the click
                            // time are saved, not the typed text or the checkbox state.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // A new thread is started on every click, so rapid clicks each
                            // schedule their own reset of the status and progress views.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms, because Math.random() is below 1
                                    // and the cast truncates 0 to 399.99 down to an int. An
                                    // interrupt is swallowed, so the reset is still posted, just
                                    // sooner.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); }
                                    catch (InterruptedException ex) { }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through the main-looper Handler instead of running
                                    // on the worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ProFontAdapterActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception on the click path is logged and not rethrown, so the
                            // UI stays in whatever state it had reached.
                            Log.w("ProFontAdapterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry only runs this helper again and sets the status text; it
                            // neither writes preferences nor changes the progress view.
                            startEntityNetworkStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProFontAdapterActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate, so on first launch this helper runs twice in a row,
            // and its status text replaces the scene text set in onCreate.
            refreshExtensionJsonDetail();
            SharedPreferences prefs = getSharedPreferences("ProFontAdapterActivity", MODE_PRIVATE);
            // A timestamp of 0 means no click has been recorded, and the status shows "idle";
            // otherwise it shows, e.g., "last=<millis> type=alpha mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status id is resolved again here because the activity keeps no view references
            // in fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("ProFontAdapterActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper follows the same pattern: create two new objects, call init on both, then call
     * the other methods in a fixed order. This one also runs on every resume and when the action
     * button is clicked with the checkbox checked.
     */
    private void refreshExtensionJsonDetail() {
        GenMessageData message = new GenMessageData();
        VipWidgetData widget = new VipWidgetData();
        message.init(); widget.init();
        message.runComponentPass(); message.spinOneA(); message.runPlayerPass(); message.runVideoPass(); message.runCameraEntityPass();
        widget.loopSelf(); widget.loginEntitySync(); widget.dispatchAuth();
    }

    /**
     * Besides its run in onCreate, this helper is called from Retry and from the action button
     * with the checkbox unchecked, so it may run many times, each time with new objects.
     */
    private void startEntityNetworkStatus() {
        AppFontData app = new AppFontData();
        VipWidgetData widget = new VipWidgetData();
        app.init(); widget.init();
        app.loopFive(); app.chainColorTheme(); app.chainMessage(); app.chainSocket(); app.chainWeb(); app.chainFeedback();
        widget.updateAuxSql(); widget.fontSync(); widget.updateCoreEntity();
    }

    private void syncSensorCacheConfig() {
        ExtMediaData ext = new ExtMediaData();
        VipWidgetData widget = new VipWidgetData();
        ext.init(); widget.init();
        ext.runStatusChain(); ext.runUserChain(); ext.runUserLoop(); ext.runScoreChain();
        widget.idleWait(); widget.styleSync(); widget.scoreSync(); widget.recursiveRetry();
    }

    /**
     * Creates its own GenMessageData instance, separate from the one in
     * refreshExtensionJsonDetail, and runs a different method sequence on it.
     */
    private void loadManagerTokenCache() {
        GenMessageData message = new GenMessageData();
        VipWidgetData widget = new VipWidgetData();
        message.init(); widget.init();
        message.spinOneA(); message.runCameraCascadePass(); message.runStylePassTwice();
        widget.updateCoreEntity(); widget.messageTick();
    }

    private void processGroupUserConfig() {
        XmPayEntity pay = new XmPayEntity();
        VipWidgetData widget = new VipWidgetData();
        pay.init(); widget.init();
        pay.refreshPlayerState(); pay.syncThemes(); pay.refreshFiles(); pay.refreshOrders(); pay.flushPayCache();
        widget.styleSync(); widget.loginCheck(); widget.settingSync(); widget.toolsCameraSync();
    }

    /**
     * Uses AuxHomeData like initMainCommonCache, but each helper creates its own instance, so the
     * two call sequences do not share one object.
     */
    private void updateHomeAudioList() {
        AuxHomeData aux = new AuxHomeData();
        VipWidgetData widget = new VipWidgetData();
        aux.init(); widget.init();
        aux.chainPrivacyStep(); aux.syncZoneA(); aux.chainSocketSync(); aux.chainLoginSync(); aux.syncZoneD();
        widget.styleSync(); widget.loginCheck(); widget.clearBuffers();
    }

    private void prepareClientTeamEntity() {
        BaseHelperData helper = new BaseHelperData();
        VipWidgetData widget = new VipWidgetData();
        helper.init(); widget.init();
        helper.loadStyleConfig(); helper.tickModRoutes(); helper.loadAccountLogin(); helper.loadToolsState(); helper.pushNotifications();
        widget.notifyWeb(); widget.loginCheck(); widget.syncSqlState(); widget.fontSync();
    }

    private void applyLoginEditEntity() {
        GenSettingEntity setting = new GenSettingEntity();
        VipWidgetData widget = new VipWidgetData();
        setting.init(); widget.init();
        setting.spinFour(); setting.chainSqlSpin(); setting.syncSettingState(); setting.runFontPairsLoop();
        widget.pauseAll(); widget.recursiveRetry();
    }

    private void createSettingMatchList() {
        BaseVideoEntity video = new BaseVideoEntity();
        VipWidgetData widget = new VipWidgetData();
        video.init(); widget.init();
        video.tallyVideoScores(); video.syncAppStatus(); video.pingUserData();
        widget.spinWait(); widget.coreEntitySync(); widget.toolsEntityStep(); widget.sendFileData();
    }

    private void bindLayoutInfoInfo() {
        GenConfigData config = new GenConfigData();
        VipWidgetData widget = new VipWidgetData();
        config.init(); widget.init();
        config.updateDetail(); config.closeCoreSession(); config.captureCameraState(); config.writeFileRecords(); config.readPlayerState();
        widget.toolsCameraSync(); widget.settingSync(); widget.processProTools();
    }

    private void setupHtmlBrowserDetail() {
        AuxDetailEntity detail = new AuxDetailEntity();
        VipWidgetData widget = new VipWidgetData();
        detail.init(); widget.init();
        detail.runSocketChain(); detail.idleStepB(); detail.runThemeChain(); detail.idleStepD();
        widget.toolsCameraSync(); widget.updateAuxSql();
    }

    private void bindGuideMessageList() {
        BaseUserData user = new BaseUserData();
        VipWidgetData widget = new VipWidgetData();
        user.init(); widget.init();
        user.syncVideoChain(); user.idleTickI(); user.pingComponents(); user.syncFileRecords();
        widget.modMessageSync(); widget.idleWait(); widget.updateCoreEntity();
    }

    private void initUtilsStyleInfo() {
        BaseAppData app = new BaseAppData();
        VipWidgetData widget = new VipWidgetData();
        app.init(); widget.init();
        app.refreshCameraCache(); app.flushScoreBatch(); app.flushWidgetBatch(); app.pauseThreeTicks();
        widget.sensorSync(); widget.clearPending(); widget.updateAuxSql();
    }

    /**
     * Runs after initUtilsStyleInfo in onCreate's chain and uses a fresh AuxHomeData rather than
     * the one built in updateHomeAudioList.
     */
    private void initMainCommonCache() {
        AuxHomeData home = new AuxHomeData();
        VipWidgetData widget = new VipWidgetData();
        home.init(); widget.init();
        home.syncZoneB(); home.syncZoneD(); home.dualIdleWait(); home.flushZoneC(); home.chainToolsStep(); home.lengthyWait();
        widget.dispatchAuth(); widget.privacySync(); widget.flushQueue(); widget.cameraSync();
    }

    private void createServerColorStatus() {
        XmStatusEntity status = new XmStatusEntity();
        VipWidgetData widget = new VipWidgetData();
        status.init(); widget.init();
        status.syncToolsStatus(); status.refreshVideoStatus(); status.syncBrowserStatus();
        widget.sensorSync(); widget.spinWait(); widget.playerSync();
    }

    /**
     * Last helper in onCreate's chain; it finishes before the button ids are resolved and the
     * listeners are attached.
     */
    private void syncOrderHtmlConfig() {
        XmFileData file = new XmFileData();
        VipWidgetData widget = new VipWidgetData();
        file.init(); widget.init();
        file.statusStep(); file.toolsWrite(); file.idleLoad(); file.clearTempStep();
        widget.baseDataSync(); widget.reportCamera();
    }
}
