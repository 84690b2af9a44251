/*
 * Screen that, on creation, runs fourteen fixed setup chains, each pairing one helper object with
 * an ExtMainData, and then binds its views, which it finds by resource name so that any of them
 * may be absent. An action button reads the input, checkbox, spinner and radio group, reruns one
 * of two chains chosen by the checkbox, shows a summary and progress, saves the choice to private
 * preferences and resets the status from a background timer through a main-thread Handler. A retry
 * button reruns one chain. On resume the screen reruns a chain and shows the last saved action
 * read back from the same preferences file.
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

public class AppTextDataActivity extends Activity {
    /**
     * Runs from onCreate, from the action button when the box is checked, and on every resume;
     * like each chain here it creates its helpers fresh and calls init on both before any step.
     */
    private void prepareThemeFileEntity() {
        GenBaseEntity genBase = new GenBaseEntity();
        ExtMainData extMain = new ExtMainData();
        genBase.init();
        extMain.init();
        genBase.waitIdle();
        genBase.runGroupModule();
        genBase.retryModuleSync();
        extMain.runChartMain();
        extMain.refreshDbMain();
        extMain.refreshClientMain();
        extMain.idleMainB();
    }

    /**
     * Runs from onCreate, from the action button when the box is unchecked, and from the retry
     * button.
     */
    private void updateGridVideoConfig() {
        ExtDbEntity extDb = new ExtDbEntity();
        ExtMainData extMain = new ExtMainData();
        extDb.init();
        extMain.init();
        extDb.runSocketSync();
        extDb.runModuleSync();
        extDb.runUserRefresh();
        extDb.runMainRefresh();
        extDb.idleSingle();
        extDb.runProfileSync();
        extMain.refreshJsonMain();
        extMain.syncLocationMain();
        extMain.refreshUtilsMain();
        extMain.recursiveGroupMain();
    }

    private void preparePluginStyleStatus() {
        ExtWidgetData extWidget = new ExtWidgetData();
        ExtMainData extMain = new ExtMainData();
        extWidget.init();
        extMain.init();
        extWidget.warmWidgetCache();
        extWidget.flushWidgetBatch();
        extWidget.syncWidgetIndex();
        extWidget.pruneWidgetData();
        extMain.refreshGroupMain();
        extMain.refreshJsonMain();
    }

    private void setupMainTokenEntity() {
        GenModuleData genModule = new GenModuleData();
        ExtMainData extMain = new ExtMainData();
        genModule.init();
        extMain.init();
        genModule.spinTwoTimesF();
        genModule.spinTwoTimesC();
        genModule.runReportChainA();
        genModule.runAuxUtilsChain();
        genModule.runAppCacheBatch();
        genModule.runGenBaseChain();
        extMain.recursiveGroupMain();
        extMain.refreshJsonMain();
        extMain.refreshUtilsMain();
        extMain.refreshProfileMain();
    }

    private void syncContactDataInfo() {
        VipFontEntity vipFont = new VipFontEntity();
        ExtMainData extMain = new ExtMainData();
        vipFont.init();
        extMain.init();
        vipFont.warmUpAndSync();
        vipFont.matchHomeSequence();
        vipFont.cycleToolsTwice();
        extMain.refreshLogMain();
        extMain.refreshClientMain();
        extMain.refreshUtilsCache();
        extMain.runChartMain();
    }

    private void createJsonGroupDetail() {
        ExtReportData extReport = new ExtReportData();
        ExtMainData extMain = new ExtMainData();
        extReport.init();
        extMain.init();
        extReport.flushReportBatch();
        extReport.renewReportCache();
        extReport.pruneReportEntries();
        extReport.mergeReportGroups();
        extMain.refreshGridCache();
        extMain.refreshJsonGroup();
        extMain.refreshUtilsMain();
    }

    private void applyThemePayDetail() {
        ExtUtilsEntity extUtils = new ExtUtilsEntity();
        ExtMainData extMain = new ExtMainData();
        extUtils.init();
        extMain.init();
        extUtils.warmThemeUtils();
        extUtils.flushThemePay();
        extUtils.syncPayUtils();
        extUtils.pruneThemeUtils();
        extMain.syncThemeMain();
        extMain.runChartMain();
    }

    private void startMainMapData() {
        AuxThemeData auxTheme = new AuxThemeData();
        ExtMainData extMain = new ExtMainData();
        auxTheme.init();
        extMain.init();
        auxTheme.refreshWidgetData();
        auxTheme.updateLocationData();
        auxTheme.refreshProfile();
        extMain.runChartMain();
        extMain.refreshThemeMain();
    }

    private void createSplashColorCache() {
        ProHelpData proHelp = new ProHelpData();
        ExtMainData extMain = new ExtMainData();
        proHelp.init();
        extMain.init();
        proHelp.syncClientModule();
        proHelp.dispatchHomeSetup();
        proHelp.flushModuleData();
        proHelp.logXmBatch();
        extMain.refreshAppCache();
        extMain.syncThemeMain();
        extMain.refreshUserMain();
        extMain.runChartMain();
    }

    private void createLayoutFilterEntity() {
        ModMatchData matchData = new ModMatchData();
        ExtMainData extMain = new ExtMainData();
        matchData.init();
        extMain.init();
        matchData.runCacheQuadStep();
        matchData.spinIdleTwo();
        matchData.runClientStep();
        extMain.refreshJsonMain();
        extMain.refreshCoreMain();
        extMain.syncLocationMain();
    }

    /**
     * Unlike the other chains, ExtMainData's steps run here before the helper's.
     */
    private void buildFontTeamStatus() {
        ExtMainData extMain = new ExtMainData();
        BaseAppData baseApp = new BaseAppData();
        extMain.init();
        baseApp.init();
        extMain.refreshGridMain();
        extMain.refreshThemeMain();
        extMain.syncLocationRecords();
        baseApp.syncGenBase();
        baseApp.syncLocationTwice();
        baseApp.syncGroupData();
        baseApp.syncModuleChain();
    }

    private void startContactDataData() {
        BaseChartData baseChart = new BaseChartData();
        ExtMainData extMain = new ExtMainData();
        baseChart.init();
        extMain.init();
        baseChart.idleChart5();
        baseChart.idleChart2();
        baseChart.syncChartLocationIc();
        extMain.refreshUtilsCache();
        extMain.refreshJsonMain();
        extMain.refreshAppCache();
    }

    private void applyCacheSettingDetail() {
        ProJsonEntity proJson = new ProJsonEntity();
        ExtMainData extMain = new ExtMainData();
        proJson.init();
        extMain.init();
        proJson.refreshThemeJson();
        proJson.flushMatchJson();
        proJson.themeKgJson();
        proJson.matchJsonReport();
        proJson.noopJson();
        extMain.refreshGridCache();
        extMain.idleProfileMain();
        extMain.refreshClientMain();
    }

    /**
     * pruneUtilsCache reaches AppProfileData.persistSessionSnapshot and from there
     * AppSessionData.verifyToolsSession; fetchGridAndLocation runs twice, once directly and once
     * inside applyGenModule.
     */
    private void startCoreEditCache() {
        AppProfileData profileData = new AppProfileData();
        ExtMainData extMain = new ExtMainData();
        profileData.init();
        extMain.init();
        profileData.pruneUtilsCache();
        profileData.fetchGridAndLocation();
        profileData.applyGenModule();
        extMain.refreshLocationMain();
        extMain.refreshUserMain();
    }

    /**
     * Called when the activity is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; the screen is then left without
        // content and only an error is logged, so every later view lookup must cope with a missing
        // view.
        int contentViewId = getResources().getIdentifier("app_activity_text_data", "layout", getPackageName());
        if (contentViewId != 0) {
            setContentView(contentViewId);
        } else {
            Log.e("AppTextDataActivity", "Layout not found: app_activity_text_data");
        }

        // The optional "scene" extra feeds only the log line and the first status text; a missing
        // intent or extra falls back to "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppTextDataActivity", "AppTextDataActivity created, scene=" + (scene != null ? scene : "default"));

        // The chains run in this fixed order on the main thread before any view is bound, and
        // nothing here catches an exception they throw.
        prepareThemeFileEntity();
        updateGridVideoConfig();
        preparePluginStyleStatus();
        setupMainTokenEntity();
        syncContactDataInfo();
        createJsonGroupDetail();
        applyThemePayDetail();
        startMainMapData();
        createSplashColorCache();
        createLayoutFilterEntity();
        buildFontTeamStatus();
        startContactDataData();
        applyCacheSettingDetail();
        startCoreEditCache();

        // Each id is resolved by name and is 0 when absent; views are looked up only for non-zero
        // ids, so a missing id leaves a null reference that every later use checks.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progIdId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Declared final so the click listeners and the delayed Runnable can capture them.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View prog = progIdId != 0 ? findViewById(progIdId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Lets the background timer thread post its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same private preferences file that onResume reads; the keys written on each action here
        // are the ones it displays.
        final SharedPreferences prefs = getSharedPreferences("AppTextDataActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text lasts only until onResume, which the lifecycle runs right after onCreate
            // and which overwrites the status.
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // Fixed three-entry list; the selected entry's string becomes the type the action
            // button reports and saves.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // Action button: gathers the inputs, runs a setup chain and shows progress for a short random delay.
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input has a fallback: empty text, false, type "none" and mode
                            // -1 when its view is missing or nothing is selected.
                            final String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            final int selectedMode = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // With rb_b checked the mode is "B"; with nothing checked the group
                            // reports -1, which matches no resource id and gives "none".
                            final String mode = selectedMode == rbAId ? "A" : selectedMode == rbBId ? "B" : "none";
                            // The chain runs before the status and preferences are touched, so if
                            // it throws, the catch below logs it and neither the text nor the
                            // saved values change.
                            if (enabled) {
                                prepareThemeFileEntity();
                            } else {
                                updateGridVideoConfig();
                            }
                            if (tv != null) {
                                // For example, input "hi", box checked, spinner "beta" and rb_a
                                // checked give "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (prog != null) {
                                prog.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes them to
                            // disk in the background, so onResume can read them back straight
                            // away.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The wait runs on its own thread so the UI thread is not blocked
                            // while the progress view shows.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Random delay of 200-599 ms before the status is reset
                                    int delay = 200 + (int) (Math.random() * 400);
                                    try {
                                        // An interrupt only ends the wait early; the reset below
                                        // is still posted.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset
                                    // goes through the main-looper Handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AppTextDataActivity ready");
                                            }
                                            if (prog != null) {
                                                prog.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AppTextDataActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button reruns the grid setup chain.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the chain the action button uses when the box is unchecked;
                            // the status becomes "Retry" only if that chain finishes without
                            // throwing.
                            updateGridVideoConfig();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppTextDataActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show the last saved action from the prefs.
        try {
            // Runs on every resume, including the first one right after onCreate, so at launch
            // this chain runs twice.
            prepareThemeFileEntity();
            SharedPreferences prefs = getSharedPreferences("AppTextDataActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when nothing was saved, shows "idle"; otherwise
            // the text is "last=" with the saved epoch milliseconds, then the saved type and mode.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again by name because onCreate keeps its view references in locals, not
            // fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("AppTextDataActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
