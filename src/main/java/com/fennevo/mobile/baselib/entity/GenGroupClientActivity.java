/*
 * Screen that looks up its layout and view ids by name at runtime, runs a fixed series of helper
 * routines on create, and wires up an action button and a retry button. Each helper builds a new
 * worker object and a new VipWidgetData, calls init on both, then calls a fixed list of their
 * methods. The action button reads the input views, runs one helper and saves type and mode to
 * private preferences. A background thread then posts a status reset to the main thread. onResume
 * reads the preferences back into the status view.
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

public class GenGroupClientActivity extends Activity {

    /**
     * Like every helper here, it calls init on both new objects before calling any of their other
     * methods.
     */
    private void syncJsonAudioCache() {
        ExtAuthData step = new ExtAuthData();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.idleTickC();
        step.idleListTick();
        step.idleTickD();
        step.warmUpCache();
        relay.pauseAll();
        relay.refreshTheme();
        relay.loginEntitySync();
    }

    private void updateMainFontList() {
        BaseVideoEntity step = new BaseVideoEntity();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.pingUserData();
        step.idleTickD();
        step.idleTickG();
        step.syncVipCoreState();
        relay.recursiveRetry();
        relay.toolsEntityStep();
    }

    private void startListMatchInfo() {
        GenColorEntity step = new GenColorEntity();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.openStream();
        step.queueTask();
        step.warmBuffers();
        step.renderFrame();
        step.bindSurface();
        step.refreshLayout();
        relay.loopSelf();
        relay.modMessageSync();
        relay.sendFileData();
    }

    private void updateColorClientEntity() {
        XmScoreData step = new XmScoreData();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.loadScoreEntries();
        step.refreshScoreList();
        step.updateClientScore();
        relay.pauseAll();
        relay.sensorSync();
    }

    private void refreshEditModuleStatus() {
        XmFeedbackEntity step = new XmFeedbackEntity();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.mapStep();
        step.filterStep();
        step.playerStep();
        step.componentStep();
        step.configStep();
        relay.spinWait();
        relay.editStatusSync();
        relay.fetchToolsData();
    }

    private void refreshWebChartCache() {
        ExtBrowserData step = new ExtBrowserData();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.playerRefresh();
        step.webChartRefresh();
        step.coreFlushPass();
        relay.clearPending();
        relay.syncSqlState();
        relay.pauseAll();
        relay.toolsCameraSync();
    }

    private void buildResultWidgetStatus() {
        XmStatusEntity step = new XmStatusEntity();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.clearStatusCache();
        step.syncBrowserStatus();
        step.syncSocketStatus();
        relay.updateCoreEntity();
        relay.refreshTheme();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from every retry click.
     */
    private void bindBrowserModelEntity() {
        VipPlayerData step = new VipPlayerData();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.applyExtraTheme();
        step.applyBrowserData();
        step.syncMessages();
        step.refreshPlayerState();
        step.refreshVideos();
        step.resetBaseData();
        relay.videoStep();
        relay.clearBuffers();
        relay.loginEntitySync();
        relay.playerSync();
    }

    private void bindColorThemeData() {
        ProPrivacyData step = new ProPrivacyData();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.runFeedbackCycle();
        step.runScoreSync();
        step.runToolkitCycle();
        step.runLoginCycle();
        step.runBrowserCycle();
        step.runFontCycle();
        relay.videoDataSync();
        relay.notifyWeb();
    }

    private void loadSocketPlayerInfo() {
        AuxSocketData step = new AuxSocketData();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.chainComponentSync();
        step.chainHelperSync();
        step.chainVideoStep();
        step.chainSocketStep();
        step.chainMessageStep();
        relay.styleSync();
        relay.loginSync();
    }

    /**
     * Runs from onCreate, from every onResume, and from the action button when the checkbox is
     * checked. On a first launch it therefore runs twice: once in onCreate and again in onResume.
     */
    private void renderHelpInfoConfig() {
        AppMessageEntity step = new AppMessageEntity();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.repeatBaseData();
        step.loadVideoBatch();
        step.dispatchVipTools();
        step.idleMarker();
        relay.recursiveRetry();
        relay.flushQueue();
        relay.messageEntitySync();
    }

    private void renderDeviceSqlInfo() {
        ModMapEntity step = new ModMapEntity();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.doubleFilterDispatch();
        step.recursiveMessageRelay();
        step.relayToolsRefresh();
        step.relaySensorStatus();
        step.relayCameraDispatch();
        relay.scoreSync();
        relay.colorSync();
        relay.refreshTheme();
        relay.resetCounters();
    }

    /**
     * Uses XmFeedbackEntity like refreshEditModuleStatus, but on its own new instance, with
     * scoreStep and utilsStep replacing the map-to-config steps.
     */
    private void renderUtilsAppInfo() {
        XmFeedbackEntity step = new XmFeedbackEntity();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.scoreStep();
        step.componentStep();
        step.utilsStep();
        relay.toolsEntityStep();
        relay.privacySync();
    }

    private void renderNetworkGuideData() {
        XmToolsData step = new XmToolsData();
        VipWidgetData relay = new VipWidgetData();
        step.init();
        relay.init();
        step.clearVideoCache();
        step.syncBaseTools();
        step.syncFileDataTools();
        relay.networkGuideSync();
        relay.toolsCameraSync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The activity then logs an error
        // and carries on without a content view, and the null checks below let the rest of the
        // method run without those views.
        int layoutId = getResources().getIdentifier("gen_activity_group_client", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenGroupClientActivity", "Layout not found: " + "gen_activity_group_client");
        }

        // getIntent is checked for null before the optional scene extra is read. A missing extra
        // is logged as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenGroupClientActivity", "GenGroupClientActivity created, scene=" + (scene != null ? scene : "default"));

        // The fourteen helpers run in this fixed order on the main thread, each finishing before
        // the next starts. All of them run before any view is looked up.
        renderHelpInfoConfig();
        bindBrowserModelEntity();
        updateColorClientEntity();
        buildResultWidgetStatus();
        refreshWebChartCache();
        refreshEditModuleStatus();
        syncJsonAudioCache();
        renderDeviceSqlInfo();
        renderUtilsAppInfo();
        renderNetworkGuideData();
        updateMainFontList();
        startListMatchInfo();
        loadSocketPlayerInfo();
        bindColorThemeData();

        // View ids are resolved by name. A name absent from the resources gives 0, and the
        // matching view below is left null instead of being passed to findViewById.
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
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SharedPreferences sp = getSharedPreferences("GenGroupClientActivity", MODE_PRIVATE);

        // On a normal start, onResume runs after onCreate and replaces this text with the saved
        // action summary or idle, so the scene text is overwritten before the screen resumes.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner offers three fixed labels. The label selected at click time is saved as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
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
                            // Each missing view falls back to a default: empty input text, enabled
                            // false, type none. For example, with no checkbox, the else branch
                            // below runs bindBrowserModelEntity.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // Without a radio group, checked is -1, and with nothing checked
                            // getCheckedRadioButtonId gives -1. Mode stays "none" unless the value
                            // equals the rb_a or rb_b id.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";
                            if (enabled) {
                                renderHelpInfoConfig();
                            } else {
                                bindBrowserModelEntity();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes the three keys in one edit without blocking the click.
                            // onResume reads the same keys from the same preferences name, and a
                            // last_action_ts above 0 makes it show the summary instead of idle.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts a new thread. With rapid clicks several threads
                            // run, and the status ends on the ready text once the last of them has
                            // posted.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random gives a value in [0,1), so the cast part is
                                        // 0 to 399 and the delay is 200 to 599 ms. For example,
                                        // 0.5 gives 200 + 200 = 400 ms. An interrupt just ends the
                                        // wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                        // ignore
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of running on this
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("GenGroupClientActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions raised while the click itself runs are logged here.
                            // The worker thread and the posted runnable run later, outside this
                            // try.
                            Log.w("GenGroupClientActivity", "Action failed: " + e.getMessage());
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
                            // Retry always takes the bindBrowserModelEntity path whatever the
                            // checkbox state, and leaves the progress view as it is.
                            bindBrowserModelEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenGroupClientActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including right after onCreate, so renderHelpInfoConfig runs
            // once more each time the screen comes back.
            renderHelpInfoConfig();
            SharedPreferences sp = getSharedPreferences("GenGroupClientActivity", MODE_PRIVATE);
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps its views only in
            // local variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // With no saved action, lastTs is 0 and the status shows idle. After one click
                // with type alpha and mode A, it shows last=, then the saved millisecond time,
                // then type=alpha mode=A.
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // A failure here is logged as a warning instead of ending the resume. super.onResume
            // has already run by this point.
            Log.w("GenGroupClientActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
