/*
 * An Android screen that loads its layout and views by resource name at runtime, so a missing
 * layout or view leaves it running with that part skipped. On creation it runs twelve helper
 * routines in a fixed order, then wires an action button and a retry button. Each helper builds
 * two new objects, calls init on both and then a fixed sequence of their methods; the activity has
 * no fields, so nothing is shared between helper calls. The action click records the chosen type,
 * mode and a timestamp in private preferences named after the class, and onResume reads them back
 * into the status text.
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

/**
 * View references live only as final locals in onCreate, captured by the click listeners.
 */
public class ExtNetworkSearchActivity extends Activity {
    /**
     * Each call creates its own XmStatusEntity and VipWidgetData and calls init on both before any
     * other method. onCreate, the action button when the checkbox is unchecked, and the retry
     * button all call it.
     */
    private void applySystemPluginCache() {
        XmStatusEntity statusEntity = new XmStatusEntity();
        VipWidgetData widgetData = new VipWidgetData();
        statusEntity.init();
        widgetData.init();
        statusEntity.refreshVideoStatus();
        statusEntity.syncWidgetStatus();
        statusEntity.syncBrowserStatus();
        statusEntity.syncToolsStatus();
        statusEntity.clearStatusCache();
        widgetData.syncMediaState();
        widgetData.clearBuffers();
    }

    /**
     * Follows the same pattern as the other helpers, with init on both objects first; onCreate is
     * its only caller.
     */
    private void bindSystemProfileEntity() {
        CoreThemeData themeData = new CoreThemeData();
        VipWidgetData widgetData = new VipWidgetData();
        themeData.init();
        widgetData.init();
        themeData.runLoginChain();
        themeData.loadFileState();
        themeData.refreshFileState();
        widgetData.processProTools();
        widgetData.fetchToolsData();
    }

    private void createTextGuideCache() {
        XmToolsData toolsData = new XmToolsData();
        VipWidgetData widgetData = new VipWidgetData();
        toolsData.init();
        widgetData.init();
        toolsData.syncSqlTools();
        toolsData.syncWidgetTools();
        toolsData.syncVipPlayer();
        widgetData.cameraVideoSync();
        widgetData.handleComponent();
    }

    private void fetchHelpScoreList() {
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        VipWidgetData widgetData = new VipWidgetData();
        videoEntity.init();
        widgetData.init();
        videoEntity.routeHelperMessages();
        videoEntity.bootAppData();
        videoEntity.pollVipTools();
        videoEntity.updateStatusScores();
        widgetData.cameraVideoSync();
        widgetData.messageEntitySync();
    }

    /**
     * Called once from onCreate; runs eight calls after the two init calls, with the
     * ProLoginEntity calls all before the VipWidgetData ones.
     */
    private void loadSystemTokenStatus() {
        ProLoginEntity loginEntity = new ProLoginEntity();
        VipWidgetData widgetData = new VipWidgetData();
        loginEntity.init();
        widgetData.init();
        loginEntity.refreshStyles();
        loginEntity.noopSettle();
        loginEntity.loadTools();
        loginEntity.settingsSync();
        loginEntity.listSync();
        widgetData.colorSync();
        widgetData.cameraVideoSync();
        widgetData.fetchToolsData();
    }

    private void prepareMapPrivacyConfig() {
        XmFeedbackEntity feedbackEntity = new XmFeedbackEntity();
        VipWidgetData widgetData = new VipWidgetData();
        feedbackEntity.init();
        widgetData.init();
        feedbackEntity.videoStep();
        feedbackEntity.feedbackStep();
        feedbackEntity.themeStep();
        widgetData.loginSync();
        widgetData.styleSync();
        widgetData.updateCoreEntity();
        widgetData.fileCameraSync();
    }

    private void prepareSocketWebCache() {
        AppVideoData videoData = new AppVideoData();
        VipWidgetData widgetData = new VipWidgetData();
        videoData.init();
        widgetData.init();
        videoData.idlePulse();
        videoData.flushConfigState();
        videoData.syncProCache();
        videoData.syncMessageModel();
        videoData.idleBaseTask();
        videoData.refreshWebState();
        widgetData.toolsCameraSync();
        widgetData.scoreSync();
        widgetData.messageTick();
        widgetData.flushWebState();
    }

    private void refreshContactCacheEntity() {
        ProPrivacyData privacyData = new ProPrivacyData();
        VipWidgetData widgetData = new VipWidgetData();
        privacyData.init();
        widgetData.init();
        privacyData.runMessageCycle();
        privacyData.runFeedbackCycle();
        privacyData.runBrowserCycle();
        privacyData.runFileSync();
        widgetData.videoStep();
        widgetData.pauseAll();
    }

    /**
     * Runs first in onCreate, again on every onResume, and again on an action click when the
     * checkbox is checked, so at first start it runs twice before the user does anything.
     */
    private void setupLoginInfoData() {
        AppMessageEntity messageEntity = new AppMessageEntity();
        VipWidgetData widgetData = new VipWidgetData();
        messageEntity.init();
        widgetData.init();
        messageEntity.notifyGenMessage();
        messageEntity.refreshToolsEntity();
        messageEntity.flushAuxSql();
        messageEntity.dispatchMessageTask();
        messageEntity.refreshAuxHome();
        widgetData.pauseAll();
        widgetData.fetchToolsData();
        widgetData.updateCoreEntity();
        widgetData.sendFileData();
    }

    private void setupPluginChartConfig() {
        CoreThemeData themeData = new CoreThemeData();
        VipWidgetData widgetData = new VipWidgetData();
        themeData.init();
        widgetData.init();
        themeData.refreshFileState();
        themeData.applyStyleSync();
        themeData.syncHomeState();
        themeData.tickOnce();
        themeData.syncComponents();
        widgetData.updateCoreEntity();
        widgetData.cameraVideoSync();
        widgetData.loopSelf();
    }

    private void startUtilsMediaList() {
        BaseHelperData helperData = new BaseHelperData();
        VipWidgetData widgetData = new VipWidgetData();
        helperData.init();
        widgetData.init();
        helperData.loadHelperConfig();
        helperData.loadStyleConfig();
        helperData.syncUserSettings();
        helperData.syncBrowserPlayer();
        widgetData.syncMediaState();
        widgetData.messageTick();
        widgetData.toolsEntityStep();
        widgetData.updateAuxSql();
    }

    private void updateWidgetChatDetail() {
        ExtBrowserData browserData = new ExtBrowserData();
        VipWidgetData widgetData = new VipWidgetData();
        browserData.init();
        widgetData.init();
        browserData.helperSyncPass();
        browserData.scoreBrowserStep();
        browserData.scoreSettingsRun();
        browserData.privacyStoreSync();
        widgetData.handleComponent();
        widgetData.playerSync();
        widgetData.scoreSync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the screen then has no content,
        // and every later lookup checks for a 0 id or a null view.
        int layoutId = getResources().getIdentifier("ext_activity_network_search", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtNetworkSearchActivity", "Layout not found: ext_activity_network_search");
        }
        // getStringExtra gives null when the intent has no "scene" extra, and null is shown and
        // logged as "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtNetworkSearchActivity", "ExtNetworkSearchActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers touch no views, so running them before the view lookups is not required for
        // the wiring below.
        setupLoginInfoData();
        applySystemPluginCache();
        startUtilsMediaList();
        fetchHelpScoreList();
        setupPluginChartConfig();
        bindSystemProfileEntity();
        prepareSocketWebCache();
        createTextGuideCache();
        prepareMapPrivacyConfig();
        updateWidgetChatDetail();
        loadSystemTokenStatus();
        refreshContactCacheEntity();
        // Each id is 0 when no resource of that name exists, and a 0 id is turned into a null view
        // rather than passed to findViewById.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int toggleId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the checked radio button id in the click handler;
        // no views are looked up for them.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = (statusId != 0) ? findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? findViewById(inputId) : null;
        final CheckBox cb = (toggleId != 0) ? findViewById(toggleId) : null;
        final Spinner sp = (spinnerId != 0) ? findViewById(spinnerId) : null;
        final RadioGroup rg = (groupId != 0) ? findViewById(groupId) : null;
        // Bound to the main looper so the background thread below can post view updates back to
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file onResume reads; writes here are what onResume reports.
        final SharedPreferences sp2 = getSharedPreferences("ExtNetworkSearchActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (sp != null) {
            // With these three fixed items the spinner starts on "alpha", so "type" is "none" only
            // when there is no spinner.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Every view may be null, so each value falls back: "" for input,
                            // false for the checkbox, "none" for type.
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when no button is checked, and with
                            // no group the value is -1. Any id that matches neither rb_a nor rb_b
                            // leaves mode as "none".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B";
                            // The checkbox only chooses which helper reruns: checked runs
                            // setupLoginInfoData, unchecked runs applySystemPluginCache.
                            if (enabled) setupLoginInfoData(); else applySystemPluginCache();
                            // Example: input "abc", box checked, "beta" selected and rb_b checked
                            // gives "Action: abc enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background without blocking the click. The
                            // timestamp is milliseconds from currentTimeMillis and is always above
                            // 0, which onResume uses to tell that an action has happened.
                            sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread, so quick repeated clicks each
                            // schedule their own reset of the status and progress views.
                            new Thread(new Runnable() {
                                public void run() {
                                    // The wait is 200 to 599 ms: random() is in [0, 1), times 400
                                    // truncated to 0..399. An interrupt ends the wait early and
                                    // the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // goes through mainHandler instead of running here.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Replaces the "Action: ..." summary written by the
                                            // click.
                                            if (tv != null) tv.setText("ExtNetworkSearchActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ExtNetworkSearchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns applySystemPluginCache and shows "Retry"; it does not touch preferences or
        // the progress view.
        if (retryId != 0) {
            View r = findViewById(retryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applySystemPluginCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtNetworkSearchActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // On first start onResume follows onCreate, so the scene text set there is replaced at
        // once by "idle" or the last action summary.
        super.onResume();
        try {
            setupLoginInfoData();
            SharedPreferences sp = getSharedPreferences("ExtNetworkSearchActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved, giving "idle"; otherwise the text
            // reads like "last=12345 type=alpha mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The id is looked up again here because the views found in onCreate are locals there.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? findViewById(statusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // super.onResume runs before the try, so a failure in the helper or the lookups is
            // only logged and the lifecycle call still completes.
            Log.w("ExtNetworkSearchActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
