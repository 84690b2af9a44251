/*
 * Shows a screen whose layout and widgets are found by resource name at run time, runs a fixed
 * series of setup helpers, and wires an action button and a retry button. Each private helper
 * builds two new sibling-class objects, calls init on both, runs a fixed list of their methods and
 * drops them; the same helpers are rerun from clicks and from onResume. The action button reads
 * the input field, check box, spinner and radio group, stores type, mode and a timestamp in
 * SharedPreferences, and shows progress until a background thread posts back to the main thread.
 * onResume reads those preferences to show the last recorded action.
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
 * Has no fields; every view and preference handle lives in locals of onCreate or onResume, and the
 * listeners capture them as final variables.
 */
public class GenBrowserSqlActivity extends Activity {

    /**
     * Pattern shared by every helper below: init runs on both objects before any other method, and
     * both objects are local, so nothing they hold outlives the call.
     */
    private void initEditProfileCache() {
        ModClientEntity modClientEntity_0 = new ModClientEntity();
        ExtMainData extMainData_1 = new ExtMainData();

        modClientEntity_0.init();
        extMainData_1.init();

        modClientEntity_0.loadUserData();
        modClientEntity_0.applyAppColor();
        modClientEntity_0.matchColorModule();
        modClientEntity_0.matchModuleAlt();
        extMainData_1.syncHomeMain();
        extMainData_1.refreshAppCache();
        extMainData_1.syncLocationRecords();
    }

    /**
     * onCreate runs this first, the action button runs it when the box is ticked, and onResume
     * runs it too, so a fresh launch runs it twice, once from onCreate and once from the onResume
     * that follows.
     */
    private void processThemeStyleConfig() {
        AppSessionData appSessionData_12 = new AppSessionData();
        ExtMainData extMainData_13 = new ExtMainData();

        appSessionData_12.init();
        extMainData_13.init();

        appSessionData_12.pumpJsonSockets();
        appSessionData_12.resolveGroupSlots();
        appSessionData_12.matchGroupLayout();
        appSessionData_12.pruneSessionHomes();
        appSessionData_12.relinkJsonNodes();
        extMainData_13.recursiveGroupMain();
        extMainData_13.idleMainB();
        extMainData_13.refreshUserMain();
    }

    private void fetchColorEditEntity() {
        AuxThemeData auxThemeData_16 = new AuxThemeData();
        ExtMainData extMainData_17 = new ExtMainData();

        auxThemeData_16.init();
        extMainData_17.init();

        auxThemeData_16.logXmEvent();
        auxThemeData_16.updateLocationData();
        auxThemeData_16.idleUserTick();
        auxThemeData_16.reloadUserData();
        extMainData_17.refreshLocationMain();
        extMainData_17.refreshGridMain();
        extMainData_17.refreshThemeMain();
        extMainData_17.refreshClientMain();
    }

    private void refreshLoginHomeData() {
        ExtLocationData extLocationData_20 = new ExtLocationData();
        ExtMainData extMainData_21 = new ExtMainData();

        extLocationData_20.init();
        extMainData_21.init();

        extLocationData_20.resetHomeData();
        extLocationData_20.prepareGrid();
        extLocationData_20.idleTickB();
        extMainData_21.refreshGroupMain();
        extMainData_21.refreshLocationMain();
        extMainData_21.refreshQueryMain();
    }

    private void updateMainMessageEntity() {
        ExtDbEntity extDbEntity_24 = new ExtDbEntity();
        ExtMainData extMainData_25 = new ExtMainData();

        extDbEntity_24.init();
        extMainData_25.init();

        extDbEntity_24.runProfileSync();
        extDbEntity_24.runFontLoop();
        extDbEntity_24.runMainRefresh();
        extDbEntity_24.runBaseSync();
        extDbEntity_24.runSelfUserSync();
        extMainData_25.refreshLogMain();
        extMainData_25.runChartMain();
        extMainData_25.idleProfileMain();
    }

    private void createViewContactInfo() {
        ExtMainData extMainData_28 = new ExtMainData();
        BaseAppData baseAppData_29 = new BaseAppData();

        extMainData_28.init();
        baseAppData_29.init();

        extMainData_28.refreshJsonMain();
        extMainData_28.syncHomeMain();
        extMainData_28.refreshClientMain();
        baseAppData_29.pauseTick2();
        baseAppData_29.syncHomeChain();
        baseAppData_29.syncGroupWidget();
        baseAppData_29.syncMainData();
    }

    private void prepareSortBrowserConfig() {
        ProJsonEntity proJsonEntity_32 = new ProJsonEntity();
        ExtMainData extMainData_33 = new ExtMainData();

        proJsonEntity_32.init();
        extMainData_33.init();

        proJsonEntity_32.chartJsonLoad();
        proJsonEntity_32.reportProJson();
        proJsonEntity_32.sessionJsonDispatch();
        proJsonEntity_32.reportVipJson();
        proJsonEntity_32.moduleJsonChain();
        extMainData_33.syncLocationMain();
        extMainData_33.refreshSortMain();
        extMainData_33.refreshDbMain();
        extMainData_33.refreshConfigMain();
    }

    /**
     * Called from onCreate, from the action button when the box is unticked or missing, and from
     * the retry button; only the onCreate call is outside a try block.
     */
    private void fetchLayoutJsonStatus() {
        ExtDbEntity extDbEntity_36 = new ExtDbEntity();
        ExtMainData extMainData_37 = new ExtMainData();

        extDbEntity_36.init();
        extMainData_37.init();

        extDbEntity_36.idleQuad();
        extDbEntity_36.runSocketSync();
        extDbEntity_36.idleSingle();
        extDbEntity_36.runCacheSync();
        extDbEntity_36.runPairedSession();
        extDbEntity_36.runModuleSync();
        extMainData_37.refreshAppMain();
        extMainData_37.refreshUtilsMain();
        extMainData_37.syncLocationRecords();
    }

    /**
     * Drives GenBaseEntity, whose init is empty; refreshExtUtils plus refreshBaseApp make three
     * rebuildLogIndex passes, so six writeLogEntries calls run before extMainData_41 is used.
     */
    private void buildFontStyleEntity() {
        GenBaseEntity genBaseEntity_40 = new GenBaseEntity();
        ExtMainData extMainData_41 = new ExtMainData();

        genBaseEntity_40.init();
        extMainData_41.init();

        genBaseEntity_40.flushDbEntity();
        genBaseEntity_40.refreshExtUtils();
        genBaseEntity_40.primeAuxUtils();
        genBaseEntity_40.pauseBriefly();
        genBaseEntity_40.refreshAuxGroup();
        genBaseEntity_40.refreshBaseApp();
        extMainData_41.refreshLocationMain();
        extMainData_41.refreshThemeMain();
    }

    private void initTextResultCache() {
        ProSocketEntity proSocketEntity_44 = new ProSocketEntity();
        ExtMainData extMainData_45 = new ExtMainData();

        proSocketEntity_44.init();
        extMainData_45.init();

        proSocketEntity_44.syncLocationEntity();
        proSocketEntity_44.syncColorEntity();
        proSocketEntity_44.pumpSocketEntity();
        proSocketEntity_44.pauseFourSocket();
        proSocketEntity_44.doubleHomeSync();
        proSocketEntity_44.doubleModSync();
        extMainData_45.refreshDbMain();
        extMainData_45.refreshAppMain();
        extMainData_45.refreshLocationMain();
    }

    private void setupSocketMainEntity() {
        CoreThemeEntity coreThemeEntity_48 = new CoreThemeEntity();
        ExtMainData extMainData_49 = new ExtMainData();

        coreThemeEntity_48.init();
        extMainData_49.init();

        coreThemeEntity_48.idleTwo();
        coreThemeEntity_48.themeCycle();
        coreThemeEntity_48.rebuildReportsTwice();
        extMainData_49.refreshConfigMain();
        extMainData_49.refreshLogMain();
        extMainData_49.refreshGridMain();
    }

    private void processGroupClientData() {
        ExtLocationEntity extLocationEntity_52 = new ExtLocationEntity();
        ExtMainData extMainData_53 = new ExtMainData();

        extLocationEntity_52.init();
        extMainData_53.init();

        extLocationEntity_52.updateThemeRecords();
        extLocationEntity_52.reloadThemeSession();
        extLocationEntity_52.idleI();
        extMainData_53.syncHomeMain();
        extMainData_53.refreshUtilsCache();
    }

    private void bindManagerModuleStatus() {
        AuxThemeData auxThemeData_56 = new AuxThemeData();
        ExtMainData extMainData_57 = new ExtMainData();

        auxThemeData_56.init();
        extMainData_57.init();

        auxThemeData_56.refreshProfile();
        auxThemeData_56.updateLocationData();
        auxThemeData_56.pushAppProfile();
        auxThemeData_56.reloadThemeData();
        auxThemeData_56.idleThemeTick();
        extMainData_57.syncLocationRecords();
        extMainData_57.refreshGridMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; setContentView is then skipped, an
        // error is logged, and the rest of onCreate still runs.
        int layoutId = getResources().getIdentifier("gen_activity_browser_sql", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenBrowserSqlActivity", "Layout not found: gen_activity_browser_sql");
        }
        
        // A missing intent or a missing scene extra both give null, which is shown and logged as
        // default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenBrowserSqlActivity", "GenBrowserSqlActivity created, scene=" + (scene != null ? scene : "default"));

        // These thirteen calls run in this order on the main thread before any view is wired,
        // outside any try block, so an exception from one ends onCreate before the buttons get
        // listeners.
        processThemeStyleConfig();
        fetchLayoutJsonStatus();
        setupSocketMainEntity();
        createViewContactInfo();
        initEditProfileCache();
        initTextResultCache();
        buildFontStyleEntity();
        fetchColorEditEntity();
        bindManagerModuleStatus();
        processGroupClientData();
        updateMainMessageEntity();
        refreshLoginHomeData();
        prepareSortBrowserConfig();

        // Each id is 0 when the name is not found, and the lookups below treat 0 as an absent
        // view.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view stays null when its id is missing or findViewById finds nothing, and every later
        // use checks for null; the casts expect the named views to be these widget types.
        final TextView statusView = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText inputText = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Handler on the main looper lets the worker thread started by the action button hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Private preferences file named after the activity; onResume opens the same name to read
        // last_type, last_mode and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("GenBrowserSqlActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and overwrites this text whenever the status view
        // exists, so the scene shows only until then.
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        // Three fixed items; the click handler reports the selected one as type, or none when the
        // spinner or its selection is missing.
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception while handling the click, including from the helper calls,
                        // is caught below and only logged as a warning.
                        try {
                            // Captured views are read at click time, so each click sees current
                            // values; missing views give empty input and enabled false.
                            String inputValue = (inputText != null) ? inputText.getText().toString() : "";
                            boolean enabled = (enableBox != null) && enableBox.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null)
                                    ? spinner.getSelectedItem().toString() : "none";
                            // With no group the value is -1. A group with nothing checked reports
                            // -1, which matches neither option, so mode stays "none".
                            int checkedId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The check box picks the helper: ticked runs processThemeStyleConfig,
                            // unticked or missing runs fetchLayoutJsonStatus.
                            if (enabled) {
                                processThemeStyleConfig();
                            } else {
                                fetchLayoutJsonStatus();
                            }

                            // Example: input hello, box ticked, beta selected and rb_b checked
                            // give Action: hello enable=true type=beta mode=B.
                            if (statusView != null) {
                                statusView.setText("Action: " + inputValue + " enable=" + enabled +
                                        " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // apply writes without blocking the click; the type, mode and click
                            // time in milliseconds stored here are what onResume shows next.
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Worked range: Math.random lies in [0, 1), so the cast gives 0 to 399
                            // and the pause lasts 200 to 599 ms; an interrupt just ends the sleep
                            // early. Each click starts its own thread, so with quick repeated
                            // clicks an earlier thread can hide the progress view and show ready
                            // while a later one still sleeps.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("GenBrowserSqlActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenBrowserSqlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only fetchLayoutJsonStatus and sets the status text; stored preferences and
        // the progress view are left as they are.
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchLayoutJsonStatus();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenBrowserSqlActivity", "Retry failed: " + e.getMessage());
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
            processThemeStyleConfig();
            SharedPreferences prefs = getSharedPreferences("GenBrowserSqlActivity", MODE_PRIVATE);
            // ts stays 0 until the action button has stored a time, and 0 selects idle; otherwise
            // the text is last= followed by the stored milliseconds, then the stored type and
            // mode, such as type=alpha mode=none.
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps its views only in locals;
            // the whole body sits in a try, so any failure is only logged.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (statusView != null) {
                statusView.setText(ts > 0
                        ? "last=" + ts + " type=" + lastType + " mode=" + lastMode
                        : "idle");
            }
        } catch (Exception e) {
            Log.w("GenBrowserSqlActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
