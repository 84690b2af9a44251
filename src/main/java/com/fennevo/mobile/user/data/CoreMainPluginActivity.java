/*
 * Sets up a plugin screen by loading its layout and widgets by resource name, runs twelve private
 * helpers in a fixed order at creation, and wires an action and a retry button. Each helper
 * creates a new pair of objects, one of them always ExtMainData, calls init on both first, then
 * runs a fixed call sequence, and keeps no state in fields. A click records the chosen type, mode
 * and time in preferences named after the class, shows a summary with a progress view, and
 * restores a ready message after a short background wait. On resume the last saved action is read
 * back and shown.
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

/**
 * Declares no fields; the views, handler and preferences are final locals in onCreate, captured by
 * the anonymous listeners.
 */
public class CoreMainPluginActivity extends Activity {
    /**
     * Six VipFontEntity steps run before three ExtMainData steps. This helper runs first in
     * onCreate, from the action button when the checkbox is checked, and on every onResume.
     */
    private void attachAppNetworkDetail() {
        VipFontEntity entityRef0 = new VipFontEntity();
        ExtMainData mgrRef1 = new ExtMainData();
        entityRef0.init();
        mgrRef1.init();
        entityRef0.homeSequence();
        entityRef0.processLogEntry();
        entityRef0.chartSequence();
        entityRef0.repeatHelpSteps();
        entityRef0.warmUpAndSync();
        entityRef0.themeSequence();
        mgrRef1.idleMainB();
        mgrRef1.refreshThemeMain();
        mgrRef1.refreshLogMain();
    }

    /**
     * Four ProSocketEntity steps, then four ExtMainData steps; called only during creation.
     */
    private void bindGraphUserCache() {
        ProSocketEntity entityRef0 = new ProSocketEntity();
        ExtMainData mgrRef1 = new ExtMainData();
        entityRef0.init();
        mgrRef1.init();
        entityRef0.syncCacheAndUser();
        entityRef0.pauseFourShort();
        entityRef0.syncModMatch();
        entityRef0.syncThemeAndMod();
        mgrRef1.refreshDbMain();
        mgrRef1.refreshGroupMain();
        mgrRef1.refreshSessionMain();
        mgrRef1.idleProfileMain();
    }

    /**
     * Pairs BaseAppData with ExtMainData, four steps each, and runs eleventh of the twelve helpers
     * in onCreate.
     */
    private void bindManagerAppConfig() {
        BaseAppData baseRef0 = new BaseAppData();
        ExtMainData mgrRef1 = new ExtMainData();
        baseRef0.init();
        mgrRef1.init();
        baseRef0.syncLocationTwice();
        baseRef0.syncLogChain();
        baseRef0.syncGenBase();
        baseRef0.syncGroupData();
        mgrRef1.refreshSessionMain();
        mgrRef1.refreshLogMain();
        mgrRef1.refreshGroupMain();
        mgrRef1.runChartMain();
    }

    /**
     * Six AuxThemeData steps followed by two ExtMainData steps; runs only at creation.
     */
    private void bindSqlHtmlInfo() {
        AuxThemeData auxRef0 = new AuxThemeData();
        ExtMainData mgrRef1 = new ExtMainData();
        auxRef0.init();
        mgrRef1.init();
        auxRef0.refreshTools();
        auxRef0.reloadUserData();
        auxRef0.flushAppData();
        auxRef0.idleThemeTick();
        auxRef0.updateLocationData();
        auxRef0.refreshProfile();
        mgrRef1.runChartMain();
        mgrRef1.idleMainD();
    }

    /**
     * The shortest sequence here: three ModMatchData steps, then two ExtMainData steps, called
     * only from onCreate.
     */
    private void createAuthComponentConfig() {
        ModMatchData matchRef0 = new ModMatchData();
        ExtMainData mgrRef1 = new ExtMainData();
        matchRef0.init();
        mgrRef1.init();
        matchRef0.runDbStep();
        matchRef0.spinIdleSeven();
        matchRef0.runVipDoubleStep();
        mgrRef1.refreshUserMain();
        mgrRef1.syncScoreMain();
    }

    /**
     * Five ExtGridData sync steps, then four ExtMainData steps; called only at creation.
     */
    private void createSearchScoreStatus() {
        ExtGridData gridRef0 = new ExtGridData();
        ExtMainData mgrRef1 = new ExtMainData();
        gridRef0.init();
        mgrRef1.init();
        gridRef0.runGridGenSync();
        gridRef0.runGridCacheSync();
        gridRef0.runGridLayoutSync();
        gridRef0.runGridReportSync();
        gridRef0.runGridSocketSync();
        mgrRef1.refreshAppMain();
        mgrRef1.refreshUtilsCache();
        mgrRef1.refreshGroupMain();
        mgrRef1.refreshLocationMain();
    }

    /**
     * Six ExtReportData steps, ending in cleanReportTemp, then three ExtMainData steps; called
     * only at creation.
     */
    private void fetchHelpServerConfig() {
        ExtReportData reportRef0 = new ExtReportData();
        ExtMainData mgrRef1 = new ExtMainData();
        reportRef0.init();
        mgrRef1.init();
        reportRef0.prepareReportIndex();
        reportRef0.buildReportTable();
        reportRef0.trimReportRecords();
        reportRef0.syncReportCache();
        reportRef0.relinkReportNodes();
        reportRef0.cleanReportTemp();
        mgrRef1.refreshUserMain();
        mgrRef1.idleProfileMain();
        mgrRef1.refreshProfileMain();
    }

    /**
     * Five XmLogEntity steps, then three ExtMainData steps, run only from onCreate.
     */
    private void renderFileTeamDetail() {
        XmLogEntity logRef0 = new XmLogEntity();
        ExtMainData mgrRef1 = new ExtMainData();
        logRef0.init();
        mgrRef1.init();
        logRef0.serializeEntries();
        logRef0.syncLogs();
        logRef0.rotateFiles();
        logRef0.cleanupHistory();
        logRef0.delayStep();
        mgrRef1.idleMainB();
        mgrRef1.refreshProfileMain();
        mgrRef1.refreshAppCache();
    }

    /**
     * Six AppCacheData steps, then four ExtMainData steps. Besides its second place in onCreate,
     * it runs when the action button fires with the checkbox unchecked and whenever retry is
     * pressed.
     */
    private void renderListManagerStatus() {
        AppCacheData cacheRef0 = new AppCacheData();
        ExtMainData mgrRef1 = new ExtMainData();
        cacheRef0.init();
        mgrRef1.init();
        cacheRef0.refreshVipFontState();
        cacheRef0.refreshHome();
        cacheRef0.loadVipTools();
        cacheRef0.idleFive();
        cacheRef0.idleTick();
        cacheRef0.idleThree();
        mgrRef1.refreshUtilsMain();
        mgrRef1.idleMainD();
        mgrRef1.refreshDbMain();
        mgrRef1.syncLocationRecords();
    }

    /**
     * Six ExtWidgetData steps, then four ExtMainData steps; runs only at creation.
     */
    private void setupBaseSplashEntity() {
        ExtWidgetData widgetRef0 = new ExtWidgetData();
        ExtMainData mgrRef1 = new ExtMainData();
        widgetRef0.init();
        mgrRef1.init();
        widgetRef0.loadWidgetTheme();
        widgetRef0.refreshWidgetGrid();
        widgetRef0.syncWidgetState();
        widgetRef0.bindWidgetCache();
        widgetRef0.pruneWidgetRecords();
        widgetRef0.runWidgetLoop();
        mgrRef1.syncLocationMain();
        mgrRef1.refreshUtilsMain();
        mgrRef1.refreshGridMain();
        mgrRef1.syncHomeMain();
    }

    /**
     * Five GenModuleData steps, then three ExtMainData steps; runs only at creation.
     */
    private void startNotifyBaseConfig() {
        GenModuleData moduleRef0 = new GenModuleData();
        ExtMainData mgrRef1 = new ExtMainData();
        moduleRef0.init();
        mgrRef1.init();
        moduleRef0.runExtWidgetBatch();
        moduleRef0.runAppSessionChain();
        moduleRef0.runAuxGroupStep();
        moduleRef0.runExtMatchChain();
        moduleRef0.runExtUtilsStepD();
        mgrRef1.refreshCoreMain();
        mgrRef1.refreshUtilsCache();
        mgrRef1.syncLocationRecords();
    }

    /**
     * Three ExtLocationEntity steps, then four ExtMainData steps; called last among the creation
     * helpers.
     */
    private void startScoreSettingData() {
        ExtLocationEntity entityRef0 = new ExtLocationEntity();
        ExtMainData mgrRef1 = new ExtMainData();
        entityRef0.init();
        mgrRef1.init();
        entityRef0.refreshThemeRecords();
        entityRef0.refreshUserRecords();
        entityRef0.cacheAppRecords();
        mgrRef1.refreshProfileMain();
        mgrRef1.syncLocationMain();
        mgrRef1.refreshThemeMain();
        mgrRef1.syncScoreMain();
    }

    /**
     * The layout must be set before any view lookup. The twelve helpers run before the widgets are
     * wired, and the listeners only capture final locals, so each lookup happens once per
     * creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String layoutName = "core_activity_main_plugin";
        // A result of 0 means no layout by that name exists in this package; the activity then
        // stays without content and logs an error instead of throwing.
        int layoutResId = getResources().getIdentifier(layoutName, "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("CoreMainPluginActivity", "Layout not found: " + layoutName);
        }
        // Reads the optional "scene" string extra; when the intent or the extra is absent, logging
        // and the status text use "default" instead.
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreMainPluginActivity", "CoreMainPluginActivity created, scene=" + (scene != null ? scene : "default"));
        attachAppNetworkDetail();
        renderListManagerStatus();
        bindSqlHtmlInfo();
        fetchHelpServerConfig();
        renderFileTeamDetail();
        setupBaseSplashEntity();
        bindGraphUserCache();
        startNotifyBaseConfig();
        createAuthComponentConfig();
        createSearchScoreStatus();
        bindManagerAppConfig();
        startScoreSettingData();
        // Every widget id is looked up by name; a missing one yields 0, and its view reference
        // stays null.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never used to fetch views; they only decide which letter the checked
        // radio id maps to.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = loadingId != 0 ? findViewById(loadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Tied to the main looper so that work posted from the background thread below updates the
        // views on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences name is opened again in onResume, which is how the last action
        // survives into the resume status.
        final SharedPreferences prefs = getSharedPreferences("CoreMainPluginActivity", MODE_PRIVATE);
        if (tv != null) {
            // Shown only briefly at startup, because onResume, which follows onCreate, overwrites
            // it with the saved action or "idle".
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // Three fixed entries; the spinner starts on the first one, so an untouched spinner
            // reports "alpha".
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, new CharSequence[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Catches any runtime exception from reading widgets or writing
                        // preferences, and logs its message as a warning.
                        try {
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // -1 stands for "no group" and matches what RadioGroup returns when no
                            // button is checked.
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // A checked rb_a gives "A" and a checked rb_b gives "B"; -1 or any
                            // other id gives "none".
                            String selectedMode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox chooses the helper: checked runs
                            // attachAppNetworkDetail, and unchecked or missing runs
                            // renderListManagerStatus.
                            if (checked) {
                                attachAppNetworkDetail();
                            } else {
                                renderListManagerStatus();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputVal + " enable=" + checked + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }
                            // The three keys go into one editor so they are applied together;
                            // apply() returns at once and writes to disk in the background.
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Wait a short random time in the background, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The cast truncates Math.random() * 400 to 0..399, so the
                                    // wait lasts 200 to 599 ms; a random value of 0.25 gives 300
                                    // ms. An interrupt ends the wait early and is ignored.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Posting to the main-looper handler moves the view updates
                                    // off the worker thread. Every click posts its own reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("CoreMainPluginActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("CoreMainPluginActivity", "Action failed: " + e.getMessage());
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
                            // Retry always uses renderListManagerStatus, whichever way the
                            // checkbox is set, and only changes the status text.
                            renderListManagerStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreMainPluginActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs attachAppNetworkDetail on each resume, then shows the stored action; tv_status is
     * looked up afresh, since onCreate's reference is not kept in a field.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            attachAppNetworkDetail();
            SharedPreferences prefs = getSharedPreferences("CoreMainPluginActivity", MODE_PRIVATE);
            // The key defaults to 0 when no action has been saved, and 0 is the value the check
            // below treats as "idle".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // For example, a saved timestamp with type "gamma" and mode "none" shows as
                // "last=<millis> type=gamma mode=none".
                String info = ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tv.setText(info);
            }
        } catch (Exception e) {
            // Any failure in the resume work or the status update is logged as a warning and does
            // not stop the activity.
            Log.w("CoreMainPluginActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
