/*
 * Shows one screen that runs a fixed batch of helper routines at creation, wires an action button
 * and a retry button, and keeps the last action's type, mode and time in private shared
 * preferences. Each of the sixteen private helpers builds fresh local objects, calls init on both,
 * then calls a fixed sequence of methods, so no helper state outlives a call. onCreate inflates
 * the layout by name, runs every helper once, then resolves views by name and null-checks each
 * one. Clicks read the form, run a helper, save preferences and schedule a delayed status reset;
 * onResume shows the saved values.
 */
package com.fennevo.mobile.user.entity;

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

public class GenPrivacyEditActivity extends Activity {

    /**
     * Runs more often than any other helper: once in onCreate, again on every onResume (including
     * the first, right after onCreate), and on each action click while the checkbox is checked.
     */
    private void renderEditSortInfo() {
        XmExtensionEntity entity = new XmExtensionEntity();
        ModOrderData data = new ModOrderData();
        entity.init();
        data.init();
        entity.loadExtension();
        entity.parseExtension();
        entity.applyExtension();
        entity.clearExtension();
        data.loadOrder();
        data.parseOrder();
        data.validateOrder();
        data.saveOrder();
    }

    /**
     * Runs in onCreate, on an action click while the checkbox is unchecked, and on every retry
     * click; its two objects are new each time, so repeated clicks start again from init.
     */
    private void applyPlayerMapInfo() {
        GenInfoData data = new GenInfoData();
        ModOrderData data1 = new ModOrderData();
        data.init();
        data1.init();
        data.loadInfo();
        data.parseInfo();
        data.mergeInfo();
        data.saveInfo();
        data1.refreshOrder();
        data1.sortOrders();
        data1.filterOrders();
        data1.mergeOrders();
    }

    /**
     * This helper and the rest below are called only from onCreate, in the order listed there, and
     * each builds its objects from scratch on every call.
     */
    private void applyPrivacySqlDetail() {
        ExtChatEntity entity = new ExtChatEntity();
        ModOrderData data = new ModOrderData();
        entity.init();
        data.init();
        entity.openChat();
        entity.loadChatHistory();
        entity.parseChatMessages();
        entity.loadRosterExt();
        entity.markChatRead();
        entity.flushExtChat();
        data.validateOrder();
        data.syncOrder();
        data.cacheOrder();
    }

    private void setupModelUserStatus() {
        AuxSettingData data = new AuxSettingData();
        ModOrderData data1 = new ModOrderData();
        data.init();
        data1.init();
        data.loadSettings();
        data.parseSettings();
        data.validateSettings();
        data.applySettings();
        data.saveSettings();
        data.resetSettings();
        data1.resetOrder();
        data1.clearOrders();
    }

    private void initTeamViewList() {
        ModSplashEntity entity = new ModSplashEntity();
        ModOrderData data = new ModOrderData();
        entity.init();
        data.init();
        entity.loadSplash();
        entity.prepareSplash();
        entity.refreshSplashLocal();
        entity.showSplash();
        entity.hideSplash();
        entity.pauseSplash();
        data.syncOrder();
        data.updateOrderStatus();
        data.countOrders();
    }

    private void createTermsFileConfig() {
        AuxHomeEntity entity = new AuxHomeEntity();
        ModOrderData data = new ModOrderData();
        entity.init();
        data.init();
        entity.loadHome();
        entity.parseHomeTerms();
        entity.buildHomeLayout();
        entity.saveHomeTerms();
        entity.clearHomeCache();
        data.buildOrder();
        data.parseOrder();
        data.formatOrder();
        data.flushOrders();
    }

    private void updateSensorTeamEntity() {
        ModReportEntity entity = new ModReportEntity();
        ModOrderData data = new ModOrderData();
        entity.init();
        data.init();
        entity.createReport();
        entity.collectReportData();
        entity.formatReport();
        entity.queueReport();
        entity.clearReport();
        data.flushOrders();
        data.reportOrder();
    }

    private void processAdapterAuthDetail() {
        BaseResultData data = new BaseResultData();
        ModOrderData data1 = new ModOrderData();
        data.init();
        data1.init();
        data.loadResult();
        data.parseResult();
        data.validateResult();
        data.mapResult();
        data.cacheResult();
        data.clearResult();
        data1.syncOrder();
        data1.checkOrderAuth();
        data1.commitOrder();
    }

    private void syncChartComponentInfo() {
        AuxHomeEntity entity = new AuxHomeEntity();
        ModOrderData data = new ModOrderData();
        entity.init();
        data.init();
        entity.loadHome();
        entity.syncHomeChart();
        entity.buildHomeLayout();
        entity.updateHomeComponents();
        entity.refreshHome();
        data.mapOrder();
        data.updateOrderStatus();
    }

    private void initSystemMainStatus() {
        CoreFontEntity entity = new CoreFontEntity();
        ModOrderData data = new ModOrderData();
        entity.init();
        data.init();
        entity.loadFont();
        entity.parseFont();
        entity.applyFont();
        entity.syncFontLocal();
        entity.cacheFont();
        entity.releaseFont();
        data.restoreOrder();
        data.cacheOrder();
        data.trimOrders();
    }

    private void processToolsUtilsEntity() {
        CoreLayoutData data = new CoreLayoutData();
        ModOrderData data1 = new ModOrderData();
        data.init();
        data1.init();
        data.loadLayout();
        data.syncLayoutBase();
        data.measureLayout();
        data.applyLayout();
        data1.copyOrder();
        data1.releaseOrder();
    }

    private void bindTextColorStatus() {
        ModChartEntity entity = new ModChartEntity();
        ModOrderData data = new ModOrderData();
        entity.init();
        data.init();
        entity.commonLoad();
        entity.parseChart();
        entity.drawChart();
        data.markOrderRead();
        data.loadOrder();
        data.clearOrders();
    }

    private void setupDataHomeDetail() {
        BaseDeviceData data = new BaseDeviceData();
        ModOrderData data1 = new ModOrderData();
        data.init();
        data1.init();
        data.loadDevice();
        data.readDeviceInfo();
        data.saveDevice();
        data1.prepareOrder();
        data1.refreshOrder();
    }

    private void processTeamLoginData() {
        ExtComponentData data = new ExtComponentData();
        ModOrderData data1 = new ModOrderData();
        data.init();
        data1.init();
        data.createComponent();
        data.loadComponent();
        data.bindComponent();
        data.updateComponent();
        data.saveComponent();
        data.releaseComponent();
        data1.lockOrder();
        data1.syncOrder();
        data1.saveOrder();
        data1.commitOrder();
    }

    private void renderUserAboutData() {
        ModChartEntity entity = new ModChartEntity();
        ModOrderData data = new ModOrderData();
        entity.init();
        data.init();
        entity.commonSyncOnce();
        entity.updateChart();
        entity.clearChart();
        data.flushOrders();
        data.computeOrderTotal();
        data.archiveOrder();
        data.saveOrder();
    }

    private void createSortCoreDetail() {
        AppLocationEntity entity = new AppLocationEntity();
        ModOrderData data = new ModOrderData();
        entity.init();
        data.init();
        entity.loadLocation();
        entity.parseLocation();
        entity.sortLocations();
        entity.cacheLocation();
        entity.clearLocation();
        data.refreshOrder();
        data.computeOrderTotal();
        data.filterOrders();
    }

    /**
     * Helpers and view wiring both run on the main thread before the first frame; unlike the click
     * handlers, nothing here is wrapped in a try, so an exception from a helper fails creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the screen then stays empty and
        // logs an error instead of crashing, and every later view lookup comes back null.
        int lytId = getResources().getIdentifier("gen_activity_privacy_edit", "layout", getPackageName());
        if (lytId != 0) {
            setContentView(lytId);
        } else {
            Log.e("GenPrivacyEditActivity", "Layout not found: gen_activity_privacy_edit");
        }
        
        // The launching intent may carry no "scene" extra; a null value is shown as "default" both
        // in the log and in the initial status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenPrivacyEditActivity", "GenPrivacyEditActivity created, scene=" + (scene != null ? scene : "default"));
        
        renderEditSortInfo();
        applyPlayerMapInfo();
        applyPrivacySqlDetail();
        setupModelUserStatus();
        initTeamViewList();
        createTermsFileConfig();
        updateSensorTeamEntity();
        processAdapterAuthDetail();
        syncChartComponentInfo();
        initSystemMainStatus();
        processToolsUtilsEntity();
        bindTextColorStatus();
        setupDataHomeDetail();
        processTeamLoginData();
        renderUserAboutData();
        createSortCoreDetail();
        
        // Views are looked up by name, so any of them may be missing from the layout.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio ids are kept only for comparing with the group's checked id; the buttons
        // themselves are never fetched.
        int idRadA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadB = getResources().getIdentifier("rb_b", "id", getPackageName());
        
        // Each view is null when its id is 0 or the id is not in the inflated layout; they are
        // final so the anonymous listeners below can capture them.
        final TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText etInput = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cbEnable = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idGroup != 0 ? (RadioGroup) findViewById(idGroup) : null;
        
        // Bound to the main looper so the worker thread started on click can hand view updates
        // back; Android views must only be touched on the thread that created them.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is read in onResume, so the keys written on click here are what that
        // method displays.
        final SharedPreferences prefs = getSharedPreferences("GenPrivacyEditActivity", MODE_PRIVATE);
        
        // This text is short-lived: onResume always follows onCreate and overwrites the status
        // with "idle" or the last saved action.
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        
        // Three fixed entries; a spinner selects position 0 once the adapter is set, so "type"
        // reads "alpha" until the user changes it.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        
        if (idAction != 0) {
            View btnAction = findViewById(idAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String input = etInput != null ? etInput.getText().toString() : "";
                            final boolean enabled = cbEnable != null && cbEnable.isChecked();
                            final String type = spType != null && spType.getSelectedItem() != null
                                ? spType.getSelectedItem().toString()
                                : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a
                            // missing group also yields -1, so mode becomes "none"; if rb_a is
                            // checked its id matches idRadA and mode is "A".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            final String mode = checkedId == idRadA ? "A" : checkedId == idRadB ? "B" : "none";

                            // The checkbox only chooses which helper runs; the typed input is
                            // shown in the status but never saved.
                            if (enabled) {
                                renderEditSortInfo();
                            } else {
                                applyPlayerMapInfo();
                            }
                            
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            
                            // apply() updates the in-memory values at once and writes to disk in
                            // the background; the wall-clock timestamp is above 0, which is how
                            // onResume tells a past action from none.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            
                            // The worker sleeps 200 to 599 ms: Math.random() is in [0,1), times
                            // 400 truncates to 0..399, so a draw of 0.5 gives 400 ms. An interrupt
                            // is swallowed and the reset is still posted; repeated clicks each
                            // start their own thread and reset the status independently.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // View changes are posted back to the main looper because this
                                    // runnable executes on the background thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenPrivacyEditActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the form reads, the helper or the preference
                            // write is logged by message only, so the button keeps working on the
                            // next click.
                            Log.w("GenPrivacyEditActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        
        // Retry reruns one helper and stamps the status; it neither shows progress nor writes
        // preferences.
        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyPlayerMapInfo();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenPrivacyEditActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    
    /**
     * The view is looked up again here because onResume holds no reference from onCreate; failures
     * are logged rather than thrown, so resuming never crashes on them.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            renderEditSortInfo();
            SharedPreferences prefs = getSharedPreferences("GenPrivacyEditActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tvStatus != null) {
                // A stored timestamp of 0 (the default when nothing was saved) shows "idle"; after
                // a click it shows, for example, "last=<ms> type=alpha mode=A".
                if (lastTs > 0) {
                    tvStatus.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("GenPrivacyEditActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
