/*
 * Runs a screen whose layout and views are looked up by resource name at runtime, so each lookup
 * is checked for a zero id or null view before use. onCreate inflates the layout, runs eight
 * private setup routines in fixed order, shows the intent's scene, fills a type spinner, and wires
 * an action button and a retry button. The action button reads the input, checkbox, spinner and
 * radio group, and runs one of two setup routines depending on the checkbox. It also saves the
 * selection to SharedPreferences and resets the status from a background thread after a random
 * delay. onResume reruns one setup routine and shows the saved selection; the click handler and
 * onResume share state only through that preferences file.
 */
package com.fennevo.mobile.user.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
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

public class ProTermsEditActivity extends Activity {

    /**
     * Creates fresh helper objects, calls init on both, then runs every location step before the
     * main-data steps. Nothing is returned or kept, so each call repeats the full sequence on new
     * objects. onCreate, onResume and the action button with the checkbox ticked all call it.
     */
    private void initVideoCommonEntity() {
        ExtLocationData locationData = new ExtLocationData();
        ExtMainData mainData = new ExtMainData();
        locationData.init();
        mainData.init();
        locationData.prepareLocation();
        locationData.loadLocationState();
        locationData.syncLocationCache();
        locationData.refreshLocationIndex();
        locationData.flushLocationQueue();
        mainData.syncMainState();
        mainData.refreshMainCache();
        mainData.flushMainQueue();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button. It runs the cache steps in load, validate, trim, index, sync, flush order before the
     * two main-data calls.
     */
    private void processWidgetClientStatus() {
        AppCacheData cacheData = new AppCacheData();
        ExtMainData mainData = new ExtMainData();
        cacheData.init();
        mainData.init();
        cacheData.loadCacheEntries();
        cacheData.validateCache();
        cacheData.trimCache();
        cacheData.refreshCacheIndex();
        cacheData.syncCacheWidgets();
        cacheData.flushCache();
        mainData.updateMainWidgets();
        mainData.applyMainStatus();
    }

    /**
     * The home steps run from loadHomeState through finishHomeSetup before any main-data component
     * call.
     */
    private void applyComponentDataStatus() {
        XmHomeData homeData = new XmHomeData();
        ExtMainData mainData = new ExtMainData();
        homeData.init();
        mainData.init();
        homeData.loadHomeState();
        homeData.prepareHomeComponents();
        homeData.refreshHomeFeed();
        homeData.updateHomeStatus();
        homeData.syncHomeData();
        homeData.finishHomeSetup();
        mainData.loadMainComponents();
        mainData.refreshMainData();
        mainData.commitMainComponents();
    }

    /**
     * The font steps run load, measure, apply and release, and only then come the three chart
     * calls on ExtMainData.
     */
    private void renderSqlChartData() {
        VipFontEntity fontEntity = new VipFontEntity();
        ExtMainData mainData = new ExtMainData();
        fontEntity.init();
        mainData.init();
        fontEntity.loadFonts();
        fontEntity.measureFonts();
        fontEntity.applyFontStyle();
        fontEntity.releaseFonts();
        mainData.prepareChart();
        mainData.renderChart();
        mainData.flushChartExtra();
    }

    /**
     * All six report steps finish before the main data is refreshed, flushed and synced with its
     * extensions.
     */
    private void bindCommonExtensionData() {
        ExtReportData reportData = new ExtReportData();
        ExtMainData mainData = new ExtMainData();
        reportData.init();
        mainData.init();
        reportData.refreshReportBase();
        reportData.syncReportFlags();
        reportData.flushReportQueue();
        reportData.pauseReportStep();
        reportData.refreshReportCache();
        reportData.syncReportLog();
        mainData.refreshMainData();
        mainData.flushMainQueue();
        mainData.syncMainExtensions();
    }

    /**
     * Uses ProReportData. flushJson alone runs pauseOne, AppSessionData.resolveGroupSlots and
     * ProJsonEntity.reportVipJson, and refreshBaseWidgets reaches refreshLocations, which syncs
     * location entities twice.
     */
    private void buildXmlGridInfo() {
        ProReportData reportData = new ProReportData();
        ExtMainData mainData = new ExtMainData();
        reportData.init();
        mainData.init();
        reportData.flushJson();
        reportData.refreshBaseWidgets();
        reportData.pauseOne();
        reportData.pauseFour();
        reportData.refreshBaseStats();
        reportData.syncWidgets();
        mainData.buildMainGrid();
        mainData.refreshMainData();
    }

    /**
     * The match is prepared, checked, ordered and finished before the main grid, config and auth
     * calls run.
     */
    private void initOrderAuthStatus() {
        ModMatchData matchData = new ModMatchData();
        ExtMainData mainData = new ExtMainData();
        matchData.init();
        mainData.init();
        matchData.prepareMatch();
        matchData.checkMatchAuth();
        matchData.resolveMatchOrder();
        matchData.finishMatch();
        mainData.buildMainGrid();
        mainData.resolveMainConfig();
        mainData.verifyMainAuth();
    }

    /**
     * The heaviest routine. Through ProSocketEntity's nesting, syncThemeEntity triggers eight
     * AppCacheData.syncExtDb calls and doubleGridSync triggers another eight, each on a new
     * object.
     */
    private void buildPlayerXmlConfig() {
        ProSocketEntity socketEntity = new ProSocketEntity();
        ExtMainData mainData = new ExtMainData();
        socketEntity.init();
        mainData.init();
        socketEntity.syncThemeEntity();
        socketEntity.doubleGridSync();
        socketEntity.doubleSessionSync();
        socketEntity.pauseFourSocket();
        socketEntity.doubleLocationSync();
        mainData.syncMainExtensions();
        mainData.resolveMainConfig();
        mainData.syncMainState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate layout by name
        int layoutId = getResources().getIdentifier("pro_activity_terms_edit", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists. The activity then has no
        // content view, so the view lookups below find nothing and the null checks skip their use.
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("ProTermsEditActivity", "Layout not found: pro_activity_terms_edit");

        // read the optional scene from the intent
        String extra = null;
        // A missing intent or missing extra leaves extra null, which the log and the status text
        // show as default.
        if (getIntent() != null) extra = getIntent().getStringExtra("scene");
        Log.d("ProTermsEditActivity", "ProTermsEditActivity created, scene=" + (extra != null ? extra : "default"));

        // The routines run synchronously on the main thread, in this order, before any listener is
        // attached.
        initVideoCommonEntity();
        processWidgetClientStatus();
        applyComponentDataStatus();
        renderSqlChartData();
        bindCommonExtensionData();
        buildXmlGridInfo();
        initOrderAuthStatus();
        buildPlayerXmlConfig();

        Resources res = getResources();
        // Bound to the main looper so the background thread below can hand its view updates back
        // to the UI thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name as onResume, so the values the action button saves here are the
        // ones onResume reads back.
        SharedPreferences sp = getSharedPreferences("ProTermsEditActivity", Context.MODE_PRIVATE);

        int idAction = res.getIdentifier("btn_action", "id", getPackageName());
        int idStatus = res.getIdentifier("tv_status", "id", getPackageName());
        int idProgress = res.getIdentifier("progress_loading", "id", getPackageName());
        int idInput = res.getIdentifier("et_input", "id", getPackageName());
        int idCheck = res.getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = res.getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = res.getIdentifier("sp_type", "id", getPackageName());
        int idRadio = res.getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = res.getIdentifier("rb_a", "id", getPackageName());
        int idRbB = res.getIdentifier("rb_b", "id", getPackageName());

        // Each view is looked up only when its id resolved and stays null otherwise; every later
        // use checks for null.
        final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner sp_type = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg_mode = idRadio != 0 ? (RadioGroup) findViewById(idRadio) : null;
        // Copies of the radio button ids for the click handler; either one is 0 if that button
        // name does not resolve.
        final int ridA = idRbA;
        final int ridB = idRbB;
        // onResume runs right after onCreate and rewrites this text, so the scene stays visible
        // only until then.
        if (tv != null) tv.setText((extra != null ? extra : "default"));

        // fill the type spinner with static items
        if (sp_type != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(ProTermsEditActivity.this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_type.setAdapter(adapter);
        }

        if (idAction != 0) {
            View action = findViewById(idAction);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // gather input values (nullable guarded)
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // Falls back to none when the spinner is missing or has no selected
                            // item.
                            String selectedType = (sp_type != null && sp_type.getSelectedItem() != null) ? sp_type.getSelectedItem().toString() : "none";
                            // -1 means no checked button, both when the group is missing and when
                            // nothing is selected.
                            int rgCheckedId = rg_mode != null ? rg_mode.getCheckedRadioButtonId() : -1;
                            // Button A is tested first; any id matching neither A nor B, including
                            // -1, gives none.
                            String mode = rgCheckedId == ridA ? "A" : (rgCheckedId == ridB ? "B" : "none");

                            // run the setup path that matches the checkbox
                            if (enabled) initVideoCommonEntity(); else processWidgetClientStatus();

                            // show the action and the progress indicator
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            // The indicator stays visible until the delayed reset hides it. The
                            // preference write that follows uses apply, which queues the write
                            // instead of blocking this click.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist the last selection
                            sp.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // reset the status after a short random delay
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try {
                                        // Math.random is in [0,1), so the cast gives 0 to 399 and
                                        // the sleep lasts 200 to 599 ms; for example, 0.5 gives
                                        // 200 + 200 = 400 ms.
                                        Thread.sleep((int) (Math.random() * 400.0) + 200);
                                    } catch (InterruptedException ignored) {}

                                    // Posting moves the reset onto the UI thread. An interrupt
                                    // ends the sleep early and the reset is posted at once. Each
                                    // click starts its own thread, so after quick repeated clicks
                                    // the first thread to wake resets the status while later ones
                                    // still sleep.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("ProTermsEditActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures from the setup call, the view updates and the
                            // preference write. An exception inside the background thread is not
                            // caught here, because that thread runs after onClick returns.
                            Log.w("ProTermsEditActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // retry re-runs the widget status setup
                            processWidgetClientStatus();
                            // Only the status text changes; the progress indicator keeps whatever
                            // visibility the action button left it with.
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProTermsEditActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so
        // initVideoCommonEntity runs twice at launch.
        try {
            initVideoCommonEntity();
            SharedPreferences sp = getSharedPreferences("ProTermsEditActivity", Context.MODE_PRIVATE);
            // 0 is the default when no action has been saved yet, which shows idle; any stored
            // time above 0 shows the saved type and mode.
            long last = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because onCreate kept its view references only in local variables.
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tv != null) tv.setText(last > 0 ? "last=" + last + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception e) {
            // Any failure in the setup call or the status update is logged and the resume carries
            // on.
            Log.w("ProTermsEditActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
