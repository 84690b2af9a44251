/*
 * Shows a screen whose layout and views are all resolved by resource name at runtime, then runs
 * ten helper routines that each build fresh data objects and call their methods in a fixed order.
 * Views are wired only when they are found. The action button reads the text field, checkbox,
 * spinner and radio group, runs one of two helpers, shows progress, and stores the chosen type,
 * mode and a timestamp in a private preferences file. A background thread then sleeps briefly and
 * posts back to the main thread to reset the status and hide progress. onResume reads the same
 * preference keys back into the status view, so the file name and keys must match in both places.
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

public class XmFontSocketActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflate the layout by name and wire simple behaviors
        String sdkPkg = getPackageName();
        // getIdentifier returns 0 when no layout of that name exists in this package; in that case
        // no content view is set, the error is only logged, and onCreate carries on.
        int layoutId = getResources().getIdentifier("xm_activity_font_socket", "layout", sdkPkg);
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmFontSocketActivity", "Layout not found: xm_activity_font_socket");
        }

        // read the launch scene from the intent
        String origin = null;
        // getStringExtra gives null when the intent has no "scene" extra, and null is shown as
        // "default" both in this log line and in the status view below.
        if (getIntent() != null) origin = getIntent().getStringExtra("scene");
        Log.d("XmFontSocketActivity", "XmFontSocketActivity created, scene=" + (origin == null ? "default" : origin));

        // run the data helpers
        fetchSensorConfigData();
        // These helpers run synchronously on the UI thread inside onCreate, before any view is
        // bound. createPlayerClientDetail and fetchSensorConfigData run again later from the click
        // handlers and from onResume.
        createPlayerClientDetail();
        renderSensorGuideCache();
        processXmlThemeCache();
        buildThemeAuthConfig();
        updateCoreContactDetail();
        initPayTermsList();
        startContactColorData();
        processStyleModelCache();
        initCommonMediaData();

        // bind UI components if present in layout
        int idBtn = getResources().getIdentifier("btn_action", "id", sdkPkg);
        int idStatus = getResources().getIdentifier("tv_status", "id", sdkPkg);
        int idProgress = getResources().getIdentifier("progress_loading", "id", sdkPkg);
        int idEdit = getResources().getIdentifier("et_input", "id", sdkPkg);
        int idCheck = getResources().getIdentifier("cb_enable", "id", sdkPkg);
        int idRetry = getResources().getIdentifier("btn_retry", "id", sdkPkg);
        int idSpinner = getResources().getIdentifier("sp_type", "id", sdkPkg);
        int idRadio = getResources().getIdentifier("rg_mode", "id", sdkPkg);
        // The two radio button ids are never turned into views; they are only compared with the
        // group's checked id in the click handler.
        int idRadioA = getResources().getIdentifier("rb_a", "id", sdkPkg);
        int idRadioB = getResources().getIdentifier("rb_b", "id", sdkPkg);

        // Each view is looked up only when its id resolved to non-zero, and is null otherwise.
        // Every later use checks for null, so a layout that lacks a view just skips that wiring.
        final View btn = (idBtn != 0) ? findViewById(idBtn) : null;
        final TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idEdit != 0) ? (EditText) findViewById(idEdit) : null;
        final CheckBox cb = (idCheck != 0) ? (CheckBox) findViewById(idCheck) : null;
        final View retry = (idRetry != 0) ? findViewById(idRetry) : null;
        final Spinner spType = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = (idRadio != 0) ? (RadioGroup) findViewById(idRadio) : null;
        // A Handler on the main looper lets the background thread started by the action button
        // hand UI updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Mode 0 is MODE_PRIVATE. onResume opens the same file name, and both places must agree on
        // the keys last_type, last_mode and last_action_ts.
        final SharedPreferences sp = getSharedPreferences("XmFontSocketActivity", 0);

        // onResume runs right after onCreate and writes either the stored last action or "idle"
        // into this same view, so this scene text is replaced.
        if (tv != null) tv.setText(origin == null ? "default" : origin);

        // populate sample spinner values
        if (spType != null) {
            // The spinner holds three fixed strings, so the type read on click is one of them, or
            // "none" when the spinner is absent or nothing is selected.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String input = (et != null) ? et.getText().toString() : "";
                        boolean enabled = (cb != null) && cb.isChecked();
                        String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // Gives -1 when the group is missing. getCheckedRadioButtonId gives -1 when
                        // nothing is checked, which leaves mode as "none".
                        int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                        // For example, if rb_b is checked the group returns idRadioB and mode
                        // becomes "B"; any other id leaves mode as "none".
                        if (checked == idRadioA) mode = "A";
                        else if (checked == idRadioB) mode = "B";
                        // The checkbox decides which helper runs on each click: checked runs
                        // fetchSensorConfigData, unchecked runs createPlayerClientDetail.
                        if (enabled) {
                            fetchSensorConfigData();
                        } else {
                            createPlayerClientDetail();
                        }
                        // With input hello, the box checked, beta picked and rb_a checked, the
                        // status reads "Action: hello enable=true type=beta mode=A".
                        if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        if (progress != null) progress.setVisibility(View.VISIBLE);

                        // persist last action metadata
                        sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // wait a random short delay, then update the UI on the main thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random() is in [0, 1), so the cast term is 0 to 399 and
                                    // the sleep lasts 200 to 599 ms. An interrupt ends the wait
                                    // early, but the reset is still posted.
                                    Thread.sleep(200 + (int) (Math.random() * 400));
                                } catch (InterruptedException ignored) {}
                                // Views may only be touched on the UI thread, so the reset goes
                                // through mainHandler. Each click starts its own thread, so rapid
                                // clicks each schedule a separate reset.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tv != null) tv.setText("XmFontSocketActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Only exceptions thrown synchronously inside onClick land here; the
                        // background thread runs after onClick returns and is outside this try.
                        Log.w("XmFontSocketActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        if (retry != null) {
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry runs createPlayerClientDetail whatever the checkbox state, and
                        // writes no preferences.
                        createPlayerClientDetail();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) {
                        Log.w("XmFontSocketActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        try {
            fetchSensorConfigData();
            SharedPreferences sp = getSharedPreferences("XmFontSocketActivity", 0);
            // A stored timestamp of 0 means no action has been saved yet, which shows "idle".
            // Otherwise the raw epoch milliseconds are shown, e.g. "last=<millis> type=beta
            // mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again because the one bound in onCreate is a local of
            // that method.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any exception here, including one from fetchSensorConfigData, is logged and the
            // resume continues.
            Log.w("XmFontSocketActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper creates its objects locally, calls init on both before any other method, runs a
     * fixed call sequence and then drops them. No state carries between helpers or between
     * repeated calls.
     */
    private void buildThemeAuthConfig() {
        AppSessionData session = new AppSessionData();
        ExtMainData mainData = new ExtMainData();
        session.init(); mainData.init();
        session.prepareSession();
        session.loadSession();
        session.validateSession();
        session.refreshSession();
        session.syncSession();
        mainData.loadMainConfig();
        mainData.applyMainConfig();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from retry, so
     * it can run many times during one activity lifetime.
     */
    private void createPlayerClientDetail() {
        ModClientEntity client = new ModClientEntity();
        ExtMainData mainData = new ExtMainData();
        client.init(); mainData.init();
        client.connectClient();
        client.authorizeClient();
        client.refreshClient();
        client.detachClient();
        mainData.refreshMainState();
        mainData.syncMainState();
        mainData.checkMainState();
        mainData.flushMainState();
    }

    /**
     * Called from onCreate, from every onResume, and from the action button when the checkbox is
     * checked.
     */
    private void fetchSensorConfigData() {
        ModClientEntity client = new ModClientEntity();
        ExtMainData mainData = new ExtMainData();
        client.init(); mainData.init();
        client.readClientSensors();
        client.parseClientSensors();
        client.storeClientSensors();
        mainData.readMainCache();
        mainData.writeMainCache();
        mainData.clearMainCache();
    }

    /**
     * Ends the client part with refreshClient after the three media calls, and only then runs the
     * ExtMainData media sequence.
     */
    private void initCommonMediaData() {
        ModClientEntity client = new ModClientEntity();
        ExtMainData mainData = new ExtMainData();
        client.init(); mainData.init();
        client.loadClientMedia();
        client.decodeClientMedia();
        client.cacheClientMedia();
        client.refreshClient();
        mainData.prepareMainMedia();
        mainData.updateMainStyle();
        mainData.loadMainMedia();
        mainData.releaseMainMedia();
    }

    /**
     * The XmHomeData calls here nest deeply. drawSocketChart calls connectHomeSocket twice, each
     * of which calls cleanHomeDb twice, and each cleanHomeDb resets a client twice, so that one
     * call leads to 8 resetClient calls. Between the direct loadPayTools and the two inside
     * buildHomeBase, applyVipTools runs 3 times.
     */
    private void initPayTermsList() {
        XmHomeData home = new XmHomeData();
        ExtMainData mainData = new ExtMainData();
        home.init(); mainData.init();
        home.loadPayTools();
        home.buildHomeBase();
        home.pauseForTerms();
        home.pauseForList();
        home.drawSocketChart();
        mainData.resetMainIndex();
        mainData.clearMainCache();
    }

    /**
     * The help object is opened first and closed last, and the ExtMainData calls come only after
     * closeHelp.
     */
    private void startContactColorData() {
        ProHelpData help = new ProHelpData();
        ExtMainData mainData = new ExtMainData();
        help.init(); mainData.init();
        help.openHelp();
        help.loadHelpContacts();
        help.loadHelpColors();
        help.applyHelpColors();
        help.saveHelpContacts();
        help.closeHelp();
        mainData.updateMainContacts();
        mainData.syncMainState();
    }

    /**
     * Uses the same ProReportData methods as processXmlThemeCache but in a longer order that
     * starts with openReport; the two helpers share no object.
     */
    private void updateCoreContactDetail() {
        ProReportData report = new ProReportData();
        ExtMainData mainData = new ExtMainData();
        report.init(); mainData.init();
        report.openReport();
        report.parseReport();
        report.loadReport();
        report.prepareReport();
        report.mergeReport();
        report.closeReport();
        mainData.mergeMainContacts();
        mainData.saveMainReport();
        mainData.updateMainContacts();
        mainData.flushMainState();
    }

    private void processXmlThemeCache() {
        ProReportData report = new ProReportData();
        ExtMainData mainData = new ExtMainData();
        report.init(); mainData.init();
        report.prepareReport();
        report.loadReport();
        report.closeReport();
        mainData.resetMainIndex();
        mainData.saveMainReport();
    }

    /**
     * Runs the three colour calls before building the main index and rendering the guide on a
     * separate ExtMainData.
     */
    private void renderSensorGuideCache() {
        AppColorEntity color = new AppColorEntity();
        ExtMainData mainData = new ExtMainData();
        color.init(); mainData.init();
        color.loadColors();
        color.mixColors();
        color.applyColors();
        mainData.buildMainIndex();
        mainData.renderMainGuide();
    }

    /**
     * The location object is refreshed and cleared after the style model is cached, and only then
     * does ExtMainData update style and build and sort its index.
     */
    private void processStyleModelCache() {
        ExtLocationEntity location = new ExtLocationEntity();
        ExtMainData mainData = new ExtMainData();
        location.init(); mainData.init();
        location.loadStyleModel();
        location.applyStyleModel();
        location.cacheStyleModel();
        location.refreshLocation();
        location.clearLocation();
        mainData.updateMainStyle();
        mainData.buildMainIndex();
        mainData.sortMainIndex();
    }

}
