package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

/**
 * Layout and view ids are looked up by name at run time, so any of them may be missing. Every view
 * use below first checks for a 0 id or a null view.
 */
public class ProGroupFontActivity extends Activity {

    /**
     * Each step below follows the same rule: make a new data object and a new AuxSplashData, call
     * init on both before any other call, then run the steps in order. Nothing is kept after the
     * method returns.
     */
    private void applySqlMatchList() {
        VipContactData contactData = new VipContactData();
        AuxSplashData splashData = new AuxSplashData();
        contactData.init();
        splashData.init();
        contactData.loadContacts();
        contactData.sortContacts();
        contactData.mergeContacts();
        contactData.filterContacts();
        contactData.saveContacts();
        splashData.prepareSplash();
        splashData.refreshSplashState();
        splashData.finishSplashCycle();
    }

    /**
     * Uses the same login type as renderServerMainEntity, but runs a different set of its steps.
     */
    private void applySystemAppList() {
        AppLoginData loginData = new AppLoginData();
        AuxSplashData splashData = new AuxSplashData();
        loginData.init();
        splashData.init();
        loginData.prepareLogin();
        loginData.checkLoginState();
        loginData.refreshLoginToken();
        loginData.clearLoginCache();
        splashData.prepareSplash();
        splashData.loadSplashConfig();
        splashData.syncSplashCache();
        splashData.finishSplashCycle();
    }

    private void bindMatchSessionData() {
        GenDeviceData deviceData = new GenDeviceData();
        AuxSplashData splashData = new AuxSplashData();
        deviceData.init();
        splashData.init();
        deviceData.runTeamCycle();
        deviceData.readDeviceInfo();
        deviceData.syncDeviceState();
        deviceData.updateDeviceCache();
        deviceData.reportDeviceStatus();
        splashData.updateSplashTheme();
        splashData.resetSplashTimer();
        splashData.bindSplashView();
    }

    private void buildAdapterViewCache() {
        ExtGuideData guideData = new ExtGuideData();
        AuxSplashData splashData = new AuxSplashData();
        guideData.init();
        splashData.init();
        guideData.loadGuideSteps();
        guideData.buildGuideCache();
        guideData.showGuideHint();
        splashData.cacheSplashImage();
        splashData.applySplashLayout();
    }

    private void createColorSocketStatus() {
        ProMediaData mediaData = new ProMediaData();
        AuxSplashData splashData = new AuxSplashData();
        mediaData.init();
        splashData.init();
        // The first call fans out widely. Per call, ProMediaData makes 4 decodeImage, 8
        // measureChildren, 4 cacheImage and 2 spinTwice calls.
        mediaData.runIdleOneThenEntity();
        mediaData.runIdleFiveThenSearch();
        mediaData.runIdleThreeThenProfile();
        splashData.applySplashLayout();
        splashData.checkSplashReady();
        splashData.cacheSplashImage();
        splashData.loadSplashConfig();
    }

    private void fetchPrivacyThemeList() {
        GenOrderEntity orderEntity = new GenOrderEntity();
        AuxSplashData splashData = new AuxSplashData();
        orderEntity.init();
        splashData.init();
        orderEntity.loadOrders();
        orderEntity.validateOrder();
        orderEntity.repeatTeamUpdate();
        orderEntity.saveOrder();
        splashData.checkSplashReady();
        splashData.clearSplashQueue();
        splashData.updateSplashTheme();
        splashData.resetSplashTimer();
    }

    private void loadGuideFeedbackInfo() {
        ModResultData resultData = new ModResultData();
        AuxSplashData splashData = new AuxSplashData();
        resultData.init();
        splashData.init();
        resultData.collectResults();
        resultData.resultTextSync();
        resultData.publishResults();
        splashData.applyConfigState();
        splashData.syncSplashCache();
        splashData.trackSplashShown();
    }

    private void refreshCommonLogEntity() {
        ModLocationEntity locationEntity = new ModLocationEntity();
        AuxSplashData splashData = new AuxSplashData();
        locationEntity.init();
        splashData.init();
        locationEntity.requestLocation();
        locationEntity.updateLocation();
        locationEntity.cacheLocation();
        locationEntity.formatLocation();
        locationEntity.clearLocation();
        splashData.refreshSplashState();
        splashData.updateSplashTheme();
        splashData.finishSplashCycle();
    }

    private void renderServerMainEntity() {
        AppLoginData loginData = new AppLoginData();
        AuxSplashData splashData = new AuxSplashData();
        loginData.init();
        splashData.init();
        loginData.loadLoginProfile();
        loginData.validateLoginInput();
        loginData.updateLoginSession();
        loginData.finishLogin();
        splashData.scheduleSplashTask();
        splashData.trackSplashShown();
        splashData.applySplashLayout();
    }

    private void setupFeedbackFileInfo() {
        ModTextData textData = new ModTextData();
        AuxSplashData splashData = new AuxSplashData();
        textData.init();
        splashData.init();
        textData.loadText();
        textData.formatText();
        textData.saveText();
        splashData.validateSplashData();
        splashData.applySplashLayout();
        splashData.refreshSplashState();
        splashData.scheduleSplashTask();
    }

    private void updateHelperReportStatus() {
        CoreDetailEntity detailEntity = new CoreDetailEntity();
        AuxSplashData splashData = new AuxSplashData();
        detailEntity.init();
        splashData.init();
        detailEntity.loadDetail();
        detailEntity.parseDetail();
        detailEntity.cacheDetail();
        detailEntity.renderDetail();
        splashData.applySplashLayout();
        splashData.updateSplashTheme();
        splashData.checkSplashReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name. The activity then carries on without a
        // content view, later lookups find no views, and the null checks skip them.
        int layoutId = getResources().getIdentifier("pro_activity_group_font", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProGroupFontActivity", "Layout not found: pro_activity_group_font");
        }

        // A missing intent or extra leaves scene null, which shows as "default" in both the log
        // and the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ProGroupFontActivity", "ProGroupFontActivity created, scene=" + (scene != null ? scene : "default"));

        // These eleven steps run in this fixed order on every creation, before any view is bound.
        // Each step builds its own new objects, so no state carries from one step to the next.
        updateHelperReportStatus();
        refreshCommonLogEntity();
        applySqlMatchList();
        bindMatchSessionData();
        fetchPrivacyThemeList();
        setupFeedbackFileInfo();
        buildAdapterViewCache();
        applySystemAppList();
        renderServerMainEntity();
        loadGuideFeedbackInfo();
        createColorSocketStatus();

        // View ids are looked up by name; a missing id resolves to 0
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

        // These are final so the click listeners can capture them. A missing id or view gives null
        // here, and each later use checks for it.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = (progressId != 0) ? findViewById(progressId) : null;
        final android.widget.EditText et = (etInputId != 0) ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = (cbEnableId != 0) ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = (rgModeId != 0) ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // The worker thread below may not touch views, so it posts its UI updates through this
        // main-looper handler.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Mode 0 is private mode. onResume reads this same preferences name, so the two names must
        // stay equal.
        final android.content.SharedPreferences prefs = getSharedPreferences("ProGroupFontActivity", 0);

        if (tv != null) tv.setText((scene == null) ? "default" : scene);

        // Populate spinner with sample choices
        if (spType != null) {
            // Three fixed choices. The chosen text is saved under last_type and shown again by
            // onResume.
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        if (btnActionId != 0) {
            android.view.View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // A missing input field counts as empty text, not as an error.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            // Spinner selection (may be null if not present)
                            String selected = "none";
                            if (spType != null && spType.getSelectedItem() != null) selected = spType.getSelectedItem().toString();

                            // RadioGroup selection
                            String radioSelected = "none";
                            // Any id other than the two radio buttons leaves radioSelected as
                            // "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) radioSelected = "A";
                            else if (checkedId == rbBId) radioSelected = "B";

                            // Run a data step depending on the checkbox
                            if (enabled) {
                                updateHelperReportStatus();
                            } else {
                                refreshCommonLogEntity();
                            }

                            // brief local feedback
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selected + " mode=" + radioSelected);
                            // show progress spinner (if available)
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // persist last action
                            prefs.edit().putString("last_type", selected).putString("last_mode", radioSelected).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // background delay before the status returns to ready
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The wait is 200 to 599 ms. Math.random is in [0, 1), so
                                        // the extra part truncates to 0 through 399.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ex) { }
                                    // The status text and progress view are changed back only on
                                    // the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ProGroupFontActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click is logged as a warning and not rethrown,
                            // so the activity stays up.
                            Log.w("ProGroupFontActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            android.view.View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry runs only this one step again, whatever the checkbox says.
                            refreshCommonLogEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProGroupFontActivity", "Retry failed: " + e.getMessage());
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
            // This runs each time the activity comes to the front, including right after onCreate
            // on first start.
            updateHelperReportStatus();

            // Show the last persisted action, if any
            android.content.SharedPreferences prefs = getSharedPreferences("ProGroupFontActivity", 0);
            // Defaults of 0 and empty strings stand for "no action saved yet".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // Only a saved timestamp decides what is shown. Type and mode are printed even if
                // they are empty.
                if (lastTs > 0) {
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("ProGroupFontActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
