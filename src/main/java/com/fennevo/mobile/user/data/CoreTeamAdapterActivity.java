/*
 * An Android screen that sets up its view from a layout found by name, reads an optional "scene"
 * extra, runs thirteen setup routines, then wires whichever widgets it can find by resource name.
 * Each routine creates a fresh helper object and a fresh ExtMainData, calls init on both, then
 * runs a fixed sequence of methods on each, and keeps nothing in fields. The action button reads
 * the input widgets, reruns one routine, writes a status line and saves the last type, mode and
 * time to private preferences. It also hides a progress view after a short background delay.
 * onResume reruns one routine and shows the saved values.
 */
package com.fennevo.mobile.user.data;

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

public class CoreTeamAdapterActivity extends Activity {

    /**
     * Like every routine below, init is called on both objects before any other method, and both
     * objects are local, so they are dropped when the method returns. This routine is called only
     * from onCreate.
     */
    private void fetchLogCacheCache() {
        ModClientEntity moduleData = new ModClientEntity();
        ExtMainData mainData = new ExtMainData();
        moduleData.init();
        mainData.init();
        moduleData.matchModuleData();
        moduleData.prepareLogCache();
        moduleData.idleStepOne();
        mainData.runChartMain();
        mainData.refreshAppMain();
    }

    /**
     * Runs from three places: once in onCreate, from the action button when the checkbox is
     * unchecked or missing, and from the retry button. Each run builds new objects, so nothing
     * passes between runs through this method.
     */
    private void buildFeedbackGuideList() {
        ExtUtilsEntity moduleUtils = new ExtUtilsEntity();
        ExtMainData mainData = new ExtMainData();
        moduleUtils.init();
        mainData.init();
        moduleUtils.collectFeedbackGuides();
        moduleUtils.sortFeedbackGuides();
        moduleUtils.publishFeedbackGuides();
        mainData.syncHomeMain();
        mainData.refreshProfileMain();
        mainData.syncLocationMain();
        mainData.idleMainB();
    }

    private void processDataDbList() {
        AuxUtilsEntity moduleUtils = new AuxUtilsEntity();
        ExtMainData mainData = new ExtMainData();
        moduleUtils.init();
        mainData.init();
        moduleUtils.syncCoreUserTwice();
        moduleUtils.reloadThemeCache();
        moduleUtils.syncMatchTwice();
        mainData.refreshLocationMain();
        mainData.refreshThemeMain();
        mainData.syncHomeMain();
        mainData.syncLocationRecords();
    }

    /**
     * Runs from onCreate, from onResume and from the action button when the checkbox is checked.
     * Because onResume follows onCreate, it runs twice in a row when the screen first appears.
     */
    private void attachDeviceOrderEntity() {
        ExtDbEntity moduleData = new ExtDbEntity();
        ExtMainData mainData = new ExtMainData();
        moduleData.init();
        mainData.init();
        moduleData.runModuleSync();
        moduleData.idleSingle();
        moduleData.runUserRefresh();
        moduleData.runMainRefresh();
        mainData.refreshDbMain();
        mainData.refreshGroupMain();
        mainData.syncMainState();
    }

    private void bindComponentServerList() {
        GenBaseEntity moduleData = new GenBaseEntity();
        ExtMainData mainData = new ExtMainData();
        moduleData.init();
        mainData.init();
        moduleData.pushGridData();
        moduleData.drainChartBuffer();
        moduleData.dispatchVipTools();
        moduleData.spinBriefly();
        mainData.idleMainD();
        mainData.refreshGridCache();
        mainData.refreshAppCache();
        mainData.refreshCoreMain();
    }

    private void loadLocationModuleCache() {
        AppSessionData sessionData = new AppSessionData();
        ExtMainData mainData = new ExtMainData();
        sessionData.init();
        mainData.init();
        sessionData.idleSessionSpin();
        sessionData.resolveGroupSlots();
        sessionData.matchGroupLayout();
        sessionData.pumpJsonSockets();
        sessionData.verifyToolsSession();
        mainData.runChartMain();
        mainData.refreshGridMain();
    }

    private void prepareLocationCacheData() {
        VipFontEntity fontData = new VipFontEntity();
        ExtMainData mainData = new ExtMainData();
        fontData.init();
        mainData.init();
        fontData.repeatHelpSteps();
        fontData.chartSequence();
        fontData.matchSequence();
        fontData.matchHomeSequence();
        fontData.warmUpAndSync();
        mainData.syncMainState();
        mainData.syncLocationRecords();
        mainData.refreshAppCache();
    }

    /**
     * ExtUtilsEntity.refreshDetailState is also called at the end of the sensor routine, so both
     * routines share that step on separate instances.
     */
    private void bindPrivacyTextDetail() {
        ExtUtilsEntity moduleUtils = new ExtUtilsEntity();
        ExtMainData mainData = new ExtMainData();
        moduleUtils.init();
        mainData.init();
        moduleUtils.preparePrivacyText();
        moduleUtils.loadPrivacySection();
        moduleUtils.refreshDetailState();
        moduleUtils.bindPrivacyLinks();
        moduleUtils.applyPrivacyStyle();
        moduleUtils.finishPrivacyDetail();
        mainData.refreshAppCache();
        mainData.refreshUserMain();
    }

    private void bindUserTeamList() {
        ExtGridData gridData = new ExtGridData();
        ExtMainData mainData = new ExtMainData();
        gridData.init();
        mainData.init();
        gridData.loadTeamGrid();
        gridData.sortTeamGrid();
        gridData.renderTeamGrid();
        mainData.syncHomeMain();
        mainData.syncMainState();
        mainData.syncLocationRecords();
    }

    private void updateUtilsPayDetail() {
        AuxGroupData groupUtils = new AuxGroupData();
        ExtMainData mainData = new ExtMainData();
        groupUtils.init();
        mainData.init();
        groupUtils.flushThemeCache();
        groupUtils.drainQueue();
        groupUtils.flushPending();
        groupUtils.pingSocket();
        mainData.refreshThemeMain();
        mainData.idleMainB();
        mainData.syncMainState();
        mainData.refreshJsonMain();
    }

    private void updateMessageInfoInfo() {
        AppSessionData sessionData = new AppSessionData();
        ExtMainData mainData = new ExtMainData();
        sessionData.init();
        mainData.init();
        sessionData.matchGroupLayout();
        sessionData.pruneSessionHomes();
        sessionData.resolveGroupSlots();
        mainData.syncMainState();
        mainData.refreshCoreMain();
    }

    /**
     * Calls the sensor settings steps in read, validate, apply, store, notify order on one
     * instance, then refreshes detail state. It is called only from onCreate.
     */
    private void refreshSettingSensorDetail() {
        ExtUtilsEntity moduleUtils = new ExtUtilsEntity();
        ExtMainData mainData = new ExtMainData();
        moduleUtils.init();
        mainData.init();
        moduleUtils.readSensorSettings();
        moduleUtils.validateSensorSettings();
        moduleUtils.applySensorSettings();
        moduleUtils.storeSensorSettings();
        moduleUtils.notifySensorSettings();
        moduleUtils.refreshDetailState();
        mainData.syncLocationMain();
        mainData.refreshUtilsMain();
    }

    private void syncCameraUtilsDetail() {
        CoreUserData userData = new CoreUserData();
        ExtMainData mainData = new ExtMainData();
        userData.init();
        mainData.init();
        userData.runGroupSync();
        userData.runToolsSync();
        userData.runThemeApply();
        userData.runMatchLoad();
        userData.runDbSync();
        userData.spinFiveLast();
        mainData.refreshCameraMain();
        mainData.refreshGridMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout is looked up by name; the activity continues without it if missing
        int layoutId = getResources().getIdentifier("core_activity_team_adapter", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreTeamAdapterActivity", "Layout not found: core_activity_team_adapter");
        }

        // Stays null when there is no intent or no "scene" extra; the log and the status text then
        // show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreTeamAdapterActivity", "CoreTeamAdapterActivity created, scene=" + (scene != null ? scene : "default"));

        // The thirteen routines run on the main thread in this fixed order, before any widget is
        // wired. None of them is inside a try, so an exception thrown by one skips the rest of
        // onCreate.
        attachDeviceOrderEntity();
        buildFeedbackGuideList();
        refreshSettingSensorDetail();
        processDataDbList();
        fetchLogCacheCache();
        syncCameraUtilsDetail();
        updateUtilsPayDetail();
        updateMessageInfoInfo();
        bindPrivacyTextDetail();
        bindUserTeamList();
        prepareLocationCacheData();
        loadLocationModuleCache();
        bindComponentServerList();

        // getIdentifier returns 0 for a name it cannot find. Each findViewById below is guarded by
        // a 0 check, so a missing widget leaves its variable null and its feature is skipped.
        int infoId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int infoId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
        int infoId3 = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int infoId4 = getResources().getIdentifier("et_input", "id", getPackageName());
        int infoId5 = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int infoId6 = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int infoId7 = getResources().getIdentifier("sp_type", "id", getPackageName());
        int infoId8 = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int infoId9 = getResources().getIdentifier("rb_a", "id", getPackageName());
        int infoId10 = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = infoId2 != 0 ? (TextView) findViewById(infoId2) : null;
        final View progress = infoId3 != 0 ? findViewById(infoId3) : null;
        final EditText et = infoId4 != 0 ? (EditText) findViewById(infoId4) : null;
        final CheckBox cb = infoId5 != 0 ? (CheckBox) findViewById(infoId5) : null;
        final Spinner spType = infoId7 != 0 ? (Spinner) findViewById(infoId7) : null;
        final RadioGroup rgMode = infoId8 != 0 ? (RadioGroup) findViewById(infoId8) : null;
        // Bound to the main looper so the background thread started by the action button can hand
        // its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same private preferences file that onResume reads, so keys written here show
        // up there.
        final SharedPreferences sp = getSharedPreferences("CoreTeamAdapterActivity", MODE_PRIVATE);

        // This text is short-lived on launch, because onResume runs right after onCreate and
        // overwrites it.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Offers three fixed choices. Once the adapter is set, the spinner reports its first
            // item, so the type is "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (infoId != 0) {
            View btn = findViewById(infoId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input without the
                            // EditText, false without the checkbox, and "none" without the spinner
                            // or a selection.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A value of -1 stands for no group or no checked button, and mode
                            // then stays "none". For example, with rb_b checked, selected equals
                            // infoId10 and mode becomes "B".
                            int selected = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (selected == infoId9) {
                                mode = "A";
                            } else if (selected == infoId10) {
                                mode = "B";
                            }
                            // The checkbox decides which single routine reruns on each tap.
                            if (enabled) {
                                attachDeviceOrderEntity();
                            } else {
                                buildFeedbackGuideList();
                            }
                            if (tv != null) {
                                // Example: input "x", checkbox checked, spinner on "beta" and rb_a
                                // checked give "Action: x enable=true type=beta mode=A".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. The timestamp is in epoch
                            // milliseconds, and onResume treats any value above 0 as a previous
                            // action.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The wait lasts 200 to 599 ms, since Math.random is below
                                        // 1 and the cast truncates. An interrupt ends the wait
                                        // early and the update is posted at once.
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) { }
                                    // Views may only be touched on the UI thread, so the reset of
                                    // the text and the progress view goes through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("CoreTeamAdapterActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged as a warning instead of
                            // reaching the framework, so the button keeps working on later taps.
                            Log.w("CoreTeamAdapterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (infoId6 != 0) {
            View btn = findViewById(infoId6);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns the same routine as an action with the checkbox
                            // unchecked, whatever the widgets hold.
                            buildFeedbackGuideList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreTeamAdapterActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The whole body sits inside the try, so a failing routine or lookup is logged and the
        // resume still completes.
        try {
            attachDeviceOrderEntity();
            SharedPreferences sp = getSharedPreferences("CoreTeamAdapterActivity", MODE_PRIVATE);
            // The default of 0 means no action has been saved yet, which makes the status read
            // "idle".
            long last = sp.getLong("last_action_ts", 0L);
            String ltype = sp.getString("last_type", "");
            String lmode = sp.getString("last_mode", "");
            // The id is resolved again because the view references from onCreate were locals and
            // are gone.
            int infoId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = infoId2 != 0 ? (TextView) findViewById(infoId2) : null;
            if (tv != null) {
                // After an action with type "beta" and mode "A", the status reads "last=<saved
                // millis> type=beta mode=A".
                tv.setText(last > 0 ? ("last=" + last + " type=" + ltype + " mode=" + lmode) : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreTeamAdapterActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
