/*
 * Builds a screen from a layout looked up by name, logs the optional "scene" intent extra, then
 * runs fifteen private helpers in a fixed order, each of which creates new helper objects, calls
 * init on both and then a fixed sequence of their methods. It then wires an action button and a
 * retry button to views that may be absent. A click on the action button reads the form, runs one
 * of two helpers, shows a summary, saves type, mode and time to private preferences, and clears a
 * progress view after a random delay. onResume runs one helper again and reads those preferences
 * back into the status text. The class has no fields: the listeners share final local variables,
 * and onCreate and onResume share only the preferences file.
 */
package com.fennevo.mobile.user.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class GenWebExtensionActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            // getIdentifier returns 0 when no layout has this name; the screen then gets no
            // content view, and every view used later is null-checked.
            int id = getResources().getIdentifier("gen_activity_web_extension","layout", getPackageName());
            if (id != 0) setContentView(id); else android.util.Log.e("GenWebExtensionActivity", "Layout not found: gen_activity_web_extension");
        }
        // Either getIntent() or the extra may be null; scene stays null then and is shown as
        // "default" in both the log and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("GenWebExtensionActivity", "GenWebExtensionActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper below creates its own objects, so no helper state survives between these
        // calls; only the order of the calls is fixed here.
        fetchImageMatchInfo();
        setupCommonContactList();
        buildToolsSplashInfo();
        attachNotifyCommonInfo();
        prepareChartServerEntity();
        fetchStyleSettingStatus();
        loadColorMapEntity();
        startCommonAboutDetail();
        attachSplashDetailEntity();
        applyBaseJsonCache();
        applyVideoTeamCache();
        syncProfileHelpEntity();
        refreshDetailModuleData();
        buildCameraSensorList();
        buildBrowserToolsData();

        // Views are looked up by resource name; a missing id yields 0 and the view is skipped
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

        // A view found under one of these ids must be of the cast type, or onCreate throws
        // ClassCastException outside any try block.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The background thread started by the action button may not touch views, so it posts its
        // update through this main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and keys are shared with onResume, which reads last_type, last_mode and
        // last_action_ts back from the same file.
        final SharedPreferences prefs = getSharedPreferences("GenWebExtensionActivity", MODE_PRIVATE);

        // onResume runs after onCreate and overwrites this text, either with the last saved action
        // or with "idle".
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // The selected entry's string is what the action button saves as last_type.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The catch turns an exception thrown here, including one from either
                        // helper, into a warning log instead of a crash; it does not cover the
                        // background thread's body.
                        try {
                            // Absent views fall back to empty text, unchecked, "none" and id -1.
                            String text = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when no button is checked, and -1
                            // never equals an id that exists, so the mode is "none". If the button
                            // checked is rb_b, modeId equals rbBId and the mode is "B".
                            String mode = modeId == rbAId ? "A" : modeId == rbBId ? "B" : "none";
                            // The checkbox chooses the helper: checked runs fetchImageMatchInfo,
                            // unchecked runs setupCommonContactList, the same helper the retry
                            // button runs.
                            if (checked) {
                                fetchImageMatchInfo();
                            } else {
                                setupCommonContactList();
                            }
                            if (tv != null) {
                                // With input "hi", the box checked, "beta" selected and rb_a
                                // checked, the text reads "Action: hi enable=true type=beta
                                // mode=A".
                                tv.setText("Action: " + text + " enable=" + checked + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background; a timestamp above 0 is what
                            // onResume takes as proof that an action has happened.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Every click starts its own thread, so quick clicks overlap and each
                            // thread resets the status and progress when its delay ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0, 1), so the cast gives 0 to 399 and
                                    // the delay is 200 to 599 ms. An interrupt only shortens the
                                    // wait; the update is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This replaces the action summary shown in the click
                                            // handler.
                                            if (tv != null) tv.setText("GenWebExtensionActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("GenWebExtensionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only runs setupCommonContactList and sets the text; it neither saves preferences
        // nor shows the progress view.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            setupCommonContactList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("GenWebExtensionActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs from onCreate, from the action button when the box is checked, and from every onResume.
     * Like each helper here, it calls init on both objects before any other method and calls the
     * first object's methods before the second's.
     */
    private void fetchImageMatchInfo() {
        ExtReportData s1 = new ExtReportData();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.loadReportData();
        s1.syncReportData();
        s1.refreshReportData();
        s1.updateReportData();
        s1.prepareReportData();
        s1.flushReportData();
        s2.refreshAppMain();
        s2.refreshGridMain();
    }

    /**
     * Runs from onCreate, from the action button when the box is unchecked, and from the retry
     * button.
     */
    private void setupCommonContactList() {
        ExtUtilsEntity s1 = new ExtUtilsEntity();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.loadUtilsData();
        s1.syncUtilsData();
        s1.refreshUtilsData();
        s1.updateUtilsData();
        s1.flushUtilsData();
        s2.refreshClientMain();
        s2.refreshCoreMain();
        s2.syncLocationRecords();
        s2.refreshLocationMain();
    }

    private void buildToolsSplashInfo() {
        ModMatchData s1 = new ModMatchData();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.runChartBaseStep();
        s1.runUtilsSpinStep();
        s1.runThemeThriceStep();
        s2.idleProfileMain();
        s2.refreshDbMain();
    }

    private void attachNotifyCommonInfo() {
        ModClientEntity s1 = new ModClientEntity();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.idleStepSix();
        s1.loadToolsData();
        s1.reloadModulesTwice();
        s1.refreshUtilsCycle();
        s1.loadCoreUser();
        s1.loopGroupTwice();
        s2.refreshProfileMain();
        s2.syncMainState();
        s2.refreshThemeMain();
    }

    private void prepareChartServerEntity() {
        ExtLocationData s1 = new ExtLocationData();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.idleTickA();
        s1.refreshAuxGroup();
        s1.updateModuleData();
        s1.prepareGrid();
        s1.resetHomeData();
        s1.warmUpGrid();
        s2.refreshProfileMain();
        s2.refreshUserMain();
    }

    private void fetchStyleSettingStatus() {
        AppCacheData s1 = new AppCacheData();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.syncMainData();
        s1.refreshModMatchAll();
        s1.chartHome();
        s1.syncExtDb();
        s2.syncHomeMain();
        s2.syncLocationMain();
        s2.refreshUtilsCache();
        s2.updateMainState();
    }

    private void loadColorMapEntity() {
        // Here ExtMainData is the first object, so its calls run before those of BaseAppData.
        ExtMainData s1 = new ExtMainData();
        BaseAppData s2 = new BaseAppData();
        s1.init();
        s2.init();
        s1.refreshProfileMain();
        s1.idleMainD();
        s1.refreshJsonMain();
        s1.refreshAppCache();
        s1.refreshThemeMain();
        s2.syncWidgetTwice();
        s2.syncModuleMain();
        s2.refreshAppData();
        s2.syncGroupPair();
    }

    private void startCommonAboutDetail() {
        AuxUtilsEntity s1 = new AuxUtilsEntity();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.flushDbTwice();
        s1.syncProJson();
        s1.syncModClientState();
        s1.syncModClient();
        s1.refreshUtils();
        s1.syncWidgetData();
        s2.refreshMainState();
        s2.updateMainState();
        s2.refreshGridMain();
    }

    private void attachSplashDetailEntity() {
        ProSocketEntity s1 = new ProSocketEntity();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.syncSocketState();
        s1.syncCacheAndUser();
        s1.syncLocationEntity();
        s1.doubleLocationSync();
        s2.runChartMain();
        s2.refreshCoreMain();
        s2.recursiveGroupMain();
        s2.refreshGridMain();
    }

    private void applyBaseJsonCache() {
        CoreUserData s1 = new CoreUserData();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.spinFour();
        s1.runDbLoad();
        s1.runThemeLoad();
        s1.runChartLoad();
        s1.runJsonInit();
        s2.refreshThemeMain();
        s2.syncHomeMain();
        s2.refreshGridMain();
        s2.refreshUserMain();
    }

    private void applyVideoTeamCache() {
        BaseChartData s1 = new BaseChartData();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.syncChartTheme();
        s1.syncChartUser();
        s1.syncChartJson();
        s1.syncChartProJsonTwice();
        s1.syncUtilsChart();
        s1.syncChartThemeTwice();
        s2.refreshGridMain();
        s2.refreshMainState();
        s2.syncLocationRecords();
    }

    private void syncProfileHelpEntity() {
        ExtGridData s1 = new ExtGridData();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.loadGridData();
        s1.runGridChartLoop();
        s1.idleGridA();
        s1.runGridGenSync();
        s1.flushGridData();
        s2.refreshAppCache();
        s2.refreshUtilsMain();
        s2.refreshLogMain();
    }

    private void refreshDetailModuleData() {
        // Uses the same ProHelpData type as buildCameraSensorList but a new instance with a
        // different call sequence.
        ProHelpData s1 = new ProHelpData();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.syncThemeCore();
        s1.pingWidgetTwice();
        s1.pushLogBatch();
        s2.idleMainD();
        s2.refreshCoreMain();
        s2.idleMainB();
    }

    private void buildCameraSensorList() {
        // A fresh ProHelpData is created here rather than reusing the one from
        // refreshDetailModuleData, so init runs again on new state.
        ProHelpData s1 = new ProHelpData();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.resyncClientJson();
        s1.syncUserCore();
        s1.chainChartLoad();
        s1.idleSpin();
        s1.warmLocationCache();
        s2.refreshProfileMain();
        s2.refreshGridMain();
        s2.syncLocationMain();
        s2.refreshMainState();
    }

    /**
     * Last helper in the onCreate sequence; it runs before any view is looked up or any listener
     * is set.
     */
    private void buildBrowserToolsData() {
        GenBaseEntity s1 = new GenBaseEntity();
        ExtMainData s2 = new ExtMainData();
        s1.init();
        s2.init();
        s1.retryModuleSync();
        s1.refreshBaseApp();
        s1.flushModuleQueue();
        s1.waitIdle();
        s2.syncLocationRecords();
        s2.refreshMainState();
        s2.refreshUtilsCache();
        s2.syncMainState();
    }

    @Override
    public void onResume() {
        // Android calls onResume after onCreate at first launch, so fetchImageMatchInfo runs twice
        // before the screen is first shown.
        super.onResume();
        try {
            fetchImageMatchInfo();
            SharedPreferences prefs = getSharedPreferences("GenWebExtensionActivity", MODE_PRIVATE);
            // A stored timestamp of 0, or none at all, means no action has been saved yet, and the
            // text becomes "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views in local variables, not
            // fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // After an action saved type "beta" and mode "A", the text reads "last=<millis>
            // type=beta mode=A".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            android.util.Log.w("GenWebExtensionActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
