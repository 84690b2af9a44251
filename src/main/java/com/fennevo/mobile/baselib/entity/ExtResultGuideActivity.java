/*
 * An Android screen that finds its layout and widgets by resource name and keeps running when any
 * of them is absent. onCreate runs ten helper routines in a fixed order; each creates two new
 * objects, calls init on both, then a fixed series of their methods, and no state is kept between
 * calls. An action button reads the input widgets, reruns one helper chosen by the checkbox, and
 * saves type, mode and a timestamp to private preferences named after the class. A retry button
 * reruns syncInfoVideoInfo. onResume reruns applyGroupModuleStatus and shows the saved values.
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
 * The click listeners capture final locals from onCreate, since the activity keeps no fields.
 */
public class ExtResultGuideActivity extends Activity {
    /**
     * Runs from onCreate, from every onResume and from an action click with the checkbox checked,
     * so at first start it runs twice before any input.
     */
    private void applyGroupModuleStatus() {
        CoreThemeData themeData = new CoreThemeData();
        VipWidgetData widgetData = new VipWidgetData();
        themeData.init();
        widgetData.init();
        themeData.chainPaymentSync();
        themeData.applyStyleSync();
        themeData.refreshConfigChain();
        themeData.syncUserState();
        themeData.applySettings();
        widgetData.syncGroupState();
        widgetData.notifyWeb();
    }

    /**
     * Initialises both objects before the ModMapEntity calls, then the VipWidgetData calls;
     * onCreate is its only caller.
     */
    private void buildTeamTextStatus() {
        ModMapEntity mapEntity = new ModMapEntity();
        VipWidgetData widgetData = new VipWidgetData();
        mapEntity.init();
        widgetData.init();
        mapEntity.idlePaddingB();
        mapEntity.relayToPlayerSetup();
        mapEntity.doubleUserDispatch();
        mapEntity.relayConfigSetup();
        widgetData.privacySync();
        widgetData.applyPayment();
        widgetData.helperDispatch();
    }

    private void initAdapterWebData() {
        ExtBrowserData browserData = new ExtBrowserData();
        VipWidgetData widgetData = new VipWidgetData();
        browserData.init();
        widgetData.init();
        browserData.idleTickG();
        browserData.payPlayerSync();
        browserData.helperSyncPass();
        widgetData.playerSync();
        widgetData.videoDataSync();
        widgetData.fontSync();
    }

    /**
     * Shares BaseCameraEntity with renderSessionSettingData, but each helper makes its own
     * instance, so neither sees the other's calls.
     */
    private void initSplashUtilsData() {
        BaseCameraEntity cameraEntity = new BaseCameraEntity();
        VipWidgetData widgetData = new VipWidgetData();
        cameraEntity.init();
        widgetData.init();
        cameraEntity.syncHelperPsy();
        cameraEntity.syncComponentCamera();
        cameraEntity.syncVideoCamera();
        cameraEntity.syncHelperCamera();
        widgetData.loginSync();
        widgetData.videoDataSync();
        widgetData.refreshTheme();
    }

    private void prepareDetailWidgetData() {
        CoreHelperData helperData = new CoreHelperData();
        VipWidgetData widgetData = new VipWidgetData();
        helperData.init();
        widgetData.init();
        helperData.relayAlpha();
        helperData.relayJourney();
        helperData.relayVictor();
        helperData.idleZulu();
        helperData.relayQuarry();
        widgetData.prepareDetail();
        widgetData.videoStep();
    }

    private void renderAuthUtilsCache() {
        AuxHomeData homeData = new AuxHomeData();
        VipWidgetData widgetData = new VipWidgetData();
        homeData.init();
        widgetData.init();
        homeData.chainLoginSync();
        homeData.chainConfigSync();
        homeData.chainToolsStep();
        widgetData.loopSelf();
        widgetData.handleComponent();
        widgetData.fetchToolsData();
        widgetData.refreshTheme();
    }

    private void renderEntityChartConfig() {
        AppFontData fontData = new AppFontData();
        VipWidgetData widgetData = new VipWidgetData();
        fontData.init();
        widgetData.init();
        fontData.chainMessage();
        fontData.chainThemeB();
        fontData.loopFourB();
        fontData.chainColorTheme();
        fontData.chainStatusC();
        fontData.chainSocket();
        widgetData.toolsEntityStep();
        widgetData.settingSync();
        widgetData.colorSync();
        widgetData.fetchToolsData();
    }

    private void renderSessionSettingData() {
        BaseCameraEntity cameraEntity = new BaseCameraEntity();
        VipWidgetData widgetData = new VipWidgetData();
        cameraEntity.init();
        widgetData.init();
        cameraEntity.pauseThreeTicksCam();
        cameraEntity.syncToolsRecurse();
        cameraEntity.syncHelperPsy();
        cameraEntity.syncHelperCamera();
        widgetData.loopSelf();
        widgetData.fetchToolsData();
        widgetData.clearBuffers();
    }

    /**
     * Unlike the other helpers, VipWidgetData is created and initialised first here, and its calls
     * run before the ProToolsEntity calls.
     */
    private void setupStatusThemeEntity() {
        VipWidgetData widgetData = new VipWidgetData();
        ProToolsEntity toolsEntity = new ProToolsEntity();
        widgetData.init();
        toolsEntity.init();
        widgetData.colorSync();
        widgetData.settingSync();
        widgetData.playerSync();
        widgetData.syncStatusTheme();
        widgetData.applyStatusTheme();
        widgetData.finishStatusTheme();
        toolsEntity.runStatusSyncPass();
        toolsEntity.runToolsPass();
    }

    /**
     * Runs from onCreate, from an action click with the checkbox unchecked and from the retry
     * button; each call starts from new XmFileData and VipWidgetData objects.
     */
    private void syncInfoVideoInfo() {
        XmFileData fileData = new XmFileData();
        VipWidgetData widgetData = new VipWidgetData();
        fileData.init();
        widgetData.init();
        fileData.noticeChunk();
        fileData.baseWebStep();
        fileData.noticeWrite();
        fileData.clearTempStep();
        fileData.mapStep();
        fileData.idleStatus();
        widgetData.styleSync();
        widgetData.syncFileInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 result means no layout has this name; setContentView is skipped and the later null
        // checks keep the screen from failing.
        int layoutId = getResources().getIdentifier("ext_activity_result_guide", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtResultGuideActivity", "Layout not found: ext_activity_result_guide");
        }
        // A missing "scene" extra gives null, shown as "default" in both the log and the status
        // text.
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtResultGuideActivity", "ExtResultGuideActivity created, scene=" + (scene != null ? scene : "default"));
        // Ten helper calls in a fixed order, made before any view lookup.
        applyGroupModuleStatus();
        syncInfoVideoInfo();
        initSplashUtilsData();
        buildTeamTextStatus();
        renderSessionSettingData();
        renderEntityChartConfig();
        prepareDetailWidgetData();
        setupStatusThemeEntity();
        initAdapterWebData();
        renderAuthUtilsCache();
        // Every widget is resolved by name; a missing name yields 0 and the matching view stays
        // null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int toggleId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Used only to tell which radio button is checked when the action button is clicked.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = (statusId != 0) ? findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? findViewById(inputId) : null;
        final CheckBox cb = (toggleId != 0) ? findViewById(toggleId) : null;
        final Spinner sp = (spinnerId != 0) ? findViewById(spinnerId) : null;
        final RadioGroup rg = (groupId != 0) ? findViewById(groupId) : null;
        // Lets the background thread in the click handler return its view updates to the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file onResume reads, so the values saved on click show up on the next resume.
        final SharedPreferences sp2 = getSharedPreferences("ExtResultGuideActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (sp != null) {
            // Three fixed entries; a spinner with items starts on the first one, "alpha".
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
                            // Each widget is optional, so every read has a fallback: "" for input,
                            // false for the checkbox, "none" for the spinner.
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // The value is -1 when no button is checked or when there is no
                            // group. Only an exact match with rb_a or rb_b sets the mode.
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B";
                            // The checkbox picks which helper reruns: checked runs
                            // applyGroupModuleStatus, unchecked runs syncInfoVideoInfo.
                            if (enabled) applyGroupModuleStatus(); else syncInfoVideoInfo();
                            // Example: input "x", box unchecked, "gamma" and rb_a give "Action: x
                            // enable=false type=gamma mode=A".
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() saves without blocking the click; the timestamp is always
                            // above 0, which onResume uses to decide between "idle" and the
                            // summary.
                            sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                public void run() {
                                    // Sleeps 200 to 599 ms, random() in [0, 1) times 400 truncated
                                    // to 0..399; an interrupt ends the sleep early and the reset
                                    // still runs.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // The reset is posted to the main thread because views may not
                                    // be changed from this worker thread.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Overwrites the "Action: ..." text once the delay
                                            // ends.
                                            if (tv != null) tv.setText("ExtResultGuideActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ExtResultGuideActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only syncInfoVideoInfo and sets "Retry"; preferences and the progress view
        // are left as they are.
        if (retryId != 0) {
            View r = findViewById(retryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncInfoVideoInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtResultGuideActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // On first start this follows onCreate, so the scene text is replaced straight away by
        // "idle" or the saved summary.
        super.onResume();
        try {
            applyGroupModuleStatus();
            SharedPreferences sp = getSharedPreferences("ExtResultGuideActivity", MODE_PRIVATE);
            // The default 0 marks that no action has been saved yet.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again because the view found in onCreate is a local there.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? findViewById(statusId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // Only the work after super.onResume is guarded, so an exception here is logged and
            // the resume still completes.
            Log.w("ExtResultGuideActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
