/*
 * Drives one screen: onCreate loads its layout and view ids by resource name at runtime, reads an
 * optional "scene" string extra, runs thirteen private routines in a fixed order, then wires an
 * action button and a retry button. Each routine builds fresh helper objects in local variables
 * and calls init on every one of them before any other method, so nothing carries over between
 * calls. The action button reads the text field, checkbox, spinner and radio group, picks one of
 * two routines, shows a summary and a progress view, and saves the last type, mode and time to a
 * private SharedPreferences file. A background thread then waits briefly and posts a reset of the
 * status and progress views to the main thread, and onResume reads the saved values back.
 */
package com.fennevo.mobile.user.data;

import android.app.Activity;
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
 * VipToolsLoginActivity - 视图布局Activity
 */
public class VipToolsLoginActivity extends Activity {

    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is
     * checked, so it runs again on every return to the screen.
     */
    private void loadTeamGuideConfig() {
        ProHelpData data = new ProHelpData();
        ExtMainData extData = new ExtMainData();
        data.init();
        extData.init();
        data.loadLocationBatch();
        data.pollUserCore();
        data.refreshWidgetState();
        data.resyncClientJson();
        extData.refreshProfileMain();
        extData.refreshJsonMain();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked or missing.
     */
    private void renderChartFontEntity() {
        ExtMainData data = new ExtMainData();
        BaseAppData baseData = new BaseAppData();
        data.init();
        baseData.init();
        data.idleMainD();
        data.refreshAppMain();
        data.syncLocationMain();
        data.refreshClientMain();
        data.runChartMain();
        data.refreshLocationMain();
        baseData.syncMainExt();
        baseData.pauseTick2();
        baseData.syncWidgetPair();
    }

    /**
     * This routine and the later ones up to syncServerMessageEntity are called only from onCreate,
     * once per activity creation.
     */
    private void startAdapterCameraEntity() {
        AppSessionData data = new AppSessionData();
        ExtMainData extData = new ExtMainData();
        data.init();
        extData.init();
        data.pumpJsonSockets();
        data.pruneSessionHomes();
        data.emitReportDigest();
        data.reportHelpSession();
        extData.idleMainB();
        extData.refreshSessionMain();
        extData.refreshDbMain();
        extData.refreshClientMain();
    }

    private void fetchTeamEntityStatus() {
        AppProfileData data = new AppProfileData();
        ExtMainData extData = new ExtMainData();
        data.init();
        extData.init();
        data.retryFontFetch();
        data.reloadFontTable();
        data.flushReportLog();
        data.commitMatchCache();
        data.expandHelpNodes();
        extData.idleProfileMain();
        extData.refreshClientMain();
        extData.refreshAppCache();
        extData.refreshUserMain();
    }

    private void bindSocketHelperCache() {
        ExtLocationEntity locationEntity = new ExtLocationEntity();
        ExtMainData data = new ExtMainData();
        locationEntity.init();
        data.init();
        locationEntity.idleG();
        locationEntity.logModuleRecords();
        locationEntity.updateThemeRecords();
        data.refreshJsonMain();
        data.refreshUserMain();
        data.refreshThemeMain();
    }

    private void bindXmlDataDetail() {
        AppProfileData data = new AppProfileData();
        ExtMainData extData = new ExtMainData();
        data.init();
        extData.init();
        data.fetchGridData();
        data.mergeHomeRecords();
        data.refreshMainData();
        extData.refreshCoreMain();
        extData.syncLocationMain();
    }

    private void buildMessageCacheInfo() {
        ProReportData reportData = new ProReportData();
        ExtMainData extData = new ExtMainData();
        reportData.init();
        extData.init();
        reportData.refreshBaseData();
        reportData.refreshLogs();
        reportData.syncWidgets();
        reportData.refreshBaseStats();
        reportData.pauseTwo();
        reportData.refreshWidgets();
        extData.idleProfileMain();
        extData.refreshUtilsCache();
        extData.refreshGridMain();
    }

    private void processFeedbackWebStatus() {
        ExtLocationData data = new ExtLocationData();
        ExtMainData extData = new ExtMainData();
        data.init();
        extData.init();
        data.runMainSync();
        data.prepareGrid();
        data.idleTickB();
        data.refreshAuxGroup();
        extData.runChartMain();
        extData.refreshDbMain();
        extData.refreshAppCache();
        extData.refreshModelMain();
    }

    private void initMapChatCache() {
        AuxUtilsEntity auxUtilsEntity = new AuxUtilsEntity();
        ExtMainData extData = new ExtMainData();
        auxUtilsEntity.init();
        extData.init();
        // setupModelSqlDetail makes the same call on its own new AuxUtilsEntity, so the two
        // routines share no instance.
        auxUtilsEntity.syncMatchTwice();
        auxUtilsEntity.cacheAppData();
        auxUtilsEntity.syncWidgetData();
        auxUtilsEntity.refreshWidget();
        auxUtilsEntity.refreshMapData();
        auxUtilsEntity.spinTick();
        extData.refreshCoreMain();
        extData.refreshModelMain();
        extData.refreshLogMain();
        extData.refreshAppMain();
    }

    private void setupModelSqlDetail() {
        AuxUtilsEntity auxUtilsEntity = new AuxUtilsEntity();
        ExtMainData extData = new ExtMainData();
        auxUtilsEntity.init();
        extData.init();
        auxUtilsEntity.syncMatchTwice();
        auxUtilsEntity.syncModClientGroup();
        auxUtilsEntity.refreshWidget();
        extData.syncLocationRecords();
        extData.idleMainB();
        extData.refreshClientMain();
    }

    private void applyListCameraData() {
        VipFontEntity vipFontEntity = new VipFontEntity();
        ExtMainData extData = new ExtMainData();
        vipFontEntity.init();
        extData.init();
        vipFontEntity.cycleToolsTwice();
        vipFontEntity.themeSequence();
        vipFontEntity.matchSequence();
        extData.idleMainB();
        extData.refreshModelMain();
        extData.refreshUtilsCache();
        extData.runChartMain();
    }

    private void buildCacheSearchData() {
        ExtMatchData data = new ExtMatchData();
        ExtMainData extData = new ExtMainData();
        data.init();
        extData.init();
        data.refreshJsonSync();
        data.refreshGroupMatches();
        data.idleMatchB();
        extData.idleProfileMain();
        extData.refreshGridMain();
        extData.refreshAppCache();
    }

    private void syncServerMessageEntity() {
        ExtUtilsEntity utilsEntity = new ExtUtilsEntity();
        ExtMainData extData = new ExtMainData();
        utilsEntity.init();
        extData.init();
        utilsEntity.syncServerData();
        utilsEntity.loadMessageRecords();
        utilsEntity.refreshUtilsState();
        utilsEntity.flushServerQueue();
        utilsEntity.updateMessageEntity();
        extData.refreshThemeMain();
        extData.refreshMessageMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call and throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; then only an error is logged, and
        // the view lookups below yield 0 ids or null views, so their wiring is skipped.
        int layoutId = getResources().getIdentifier("vip_activity_tools_login", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipToolsLoginActivity", "Layout not found: vip_activity_tools_login");
        }

        // A null intent or a missing extra both leave scene null, which the log and the status
        // text show as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipToolsLoginActivity", "VipToolsLoginActivity created, scene=" + (scene != null ? scene : "default"));

        // These calls are outside any try block, so an exception from one of them ends onCreate
        // before the buttons are wired.
        loadTeamGuideConfig();

        renderChartFontEntity();

        startAdapterCameraEntity();

        fetchTeamEntityStatus();

        bindSocketHelperCache();

        buildMessageCacheInfo();

        initMapChatCache();

        bindXmlDataDetail();

        syncServerMessageEntity();

        setupModelSqlDetail();

        applyListCameraData();

        processFeedbackWebStatus();

        buildCacheSearchData();

        // Each id is 0 when the name is absent from the resources; the button, retry and
        // radio-button ids stay plain ints and are checked later.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Declared final so the anonymous listeners and runnables below can capture them; each
        // stays null when its id was not found.
        final TextView tv = (tvId != 0) ? (TextView) this.findViewById(tvId) : null;
        final View progress = (pbId != 0) ? this.findViewById(pbId) : null;
        final EditText et = (etId != 0) ? (EditText) this.findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) this.findViewById(cbId) : null;
        final Spinner spType = (typeId != 0) ? (Spinner) this.findViewById(typeId) : null;
        final RadioGroup rgMode = (rgId != 0) ? (RadioGroup) this.findViewById(rgId) : null;

        // Views may only be changed on the main thread, so the worker thread started by the action
        // button posts its updates through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is opened in onResume, which reads back the keys written by the
        // action button.
        final android.content.SharedPreferences prefs = this.getSharedPreferences("VipToolsLoginActivity", MODE_PRIVATE);

        // onResume runs after onCreate, so this scene text is replaced there by either "idle" or
        // the saved summary.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        if (spType != null) {
            // With an adapter set, the spinner selects the first item, "alpha", until the user
            // picks another.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = this.findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the steps below is caught and logged, and it skips
                        // every step after the one that failed, including the save to preferences.
                        try {
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                selectedType = spType.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // is also used when the group is missing; neither matches a found
                            // radio id, so mode stays "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // Checked box runs loadTeamGuideConfig; an unchecked or missing box
                            // runs renderChartFontEntity.
                            if (enabled) loadTeamGuideConfig(); else renderChartFontEntity();

                            // Example: input "abc", box checked, "beta" selected and rb_a checked
                            // give "Action: abc enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes asynchronously; last_action_ts is the millisecond
                            // wall-clock time, which onResume treats as "an action happened"
                            // whenever it is above 0.
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // A new thread is started on each click, so rapid clicks overlap, and
                            // each one resets the views when its own delay ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() lies in [0, 1), so the cast term is 0 to 399
                                    // and the delay is 200 to 599 ms; an interrupt ends the wait
                                    // early and still leads to the reset.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // The reset goes back to the main thread, where the status
                                    // text becomes "VipToolsLoginActivity ready" and the progress
                                    // view is hidden.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("VipToolsLoginActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the exception message is logged; the views keep whatever state
                            // the failed step left them in.
                            Log.w("VipToolsLoginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = this.findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If this throws, the status text is not changed to "Retry" and only a
                            // warning is logged.
                            renderChartFontEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipToolsLoginActivity", "Retry failed: " + e.getMessage());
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
            // Unlike in onCreate, the routine and the preference reads here are inside a try
            // block, so an exception is logged instead of propagating.
            loadTeamGuideConfig();
            android.content.SharedPreferences prefs = this.getSharedPreferences("VipToolsLoginActivity", MODE_PRIVATE);
            // The defaults apply before any action has been saved: 0 for the time and empty
            // strings for type and mode.
            long last = prefs.getLong("last_action_ts", 0L);
            String lt = prefs.getString("last_type", "");
            String lm = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) this.findViewById(tvId) : null;
            if (tv != null) {
                // Example: after an action with "beta" and mode A, the text reads "last=<saved
                // millis> type=beta mode=A"; with no saved action it reads "idle".
                tv.setText(last > 0 ? ("last=" + last + " type=" + lt + " mode=" + lm) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipToolsLoginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
