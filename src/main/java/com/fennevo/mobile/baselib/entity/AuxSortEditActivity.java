/*
 * Hosts a screen whose layout and views are found by resource name at run time, so any missing
 * resource leaves that view null and its wiring is skipped. onCreate runs eight helper methods in
 * a fixed order. Each helper builds fresh data objects, calls init on both, then runs a fixed
 * chain of their methods; nothing is kept in fields, so no state carries between runs. The action
 * button reads the input, checkbox, spinner and radio group, reruns one helper and saves the type,
 * mode and time in private preferences. It then shows a busy state that a background thread clears
 * after a short random delay, and onResume reruns one helper and shows the saved state.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.content.Context;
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

public class AuxSortEditActivity extends Activity {

    /**
     * Builds its own AuxHomeData and VipWidgetData, so each call starts from new objects; init
     * runs on both before any other method, the order every helper here keeps. The retry button
     * calls this, and so does the action button when the checkbox is clear.
     */
    private void createWebThemeList() {
        AuxHomeData homeData = new AuxHomeData();
        VipWidgetData widgetData = new VipWidgetData();
        homeData.init();
        widgetData.init();
        homeData.lengthyWait();
        homeData.pauseShort();
        homeData.chainConfigSync();
        widgetData.settingSync();
        widgetData.recursiveRetry();
    }

    /**
     * The AuxSqlData calls here reach its flushTools eleven times: once directly, twice through
     * syncTools and eight times through syncMessages, whose refreshVideos fans out as traced in
     * that class.
     */
    private void setupLogFilterData() {
        AuxSqlData sqlData = new AuxSqlData();
        VipWidgetData widgetData = new VipWidgetData();
        sqlData.init();
        widgetData.init();
        sqlData.reloadThemes();
        sqlData.waitLonger();
        sqlData.loadFiles();
        sqlData.flushTools();
        sqlData.syncTools();
        sqlData.syncMessages();
        widgetData.coreEntitySync();
        widgetData.loopSelf();
    }

    private void refreshFontCoreData() {
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        VipWidgetData widgetData = new VipWidgetData();
        videoEntity.init();
        widgetData.init();
        videoEntity.filterScoreHits();
        videoEntity.prepareVideoHelper();
        videoEntity.idleTickA();
        videoEntity.scoreVideoHits();
        videoEntity.tallyVideoScores();
        widgetData.processProTools();
        widgetData.cameraVideoSync();
        widgetData.clearBuffers();
        widgetData.baseDataSync();
    }

    private void setupPluginCameraEntity() {
        GenEditData editData = new GenEditData();
        VipWidgetData widgetData = new VipWidgetData();
        editData.init();
        widgetData.init();
        editData.loadEditPlugins();
        editData.syncEditPlugins();
        editData.refreshEditPlugins();
        editData.flushEditPlugins();
        widgetData.fileCameraSync();
        widgetData.updateCoreEntity();
        widgetData.loginSync();
    }

    private void processSettingAdapterEntity() {
        GenSettingEntity settingEntity = new GenSettingEntity();
        VipWidgetData widgetData = new VipWidgetData();
        settingEntity.init();
        widgetData.init();
        settingEntity.pulseOne();
        settingEntity.chainEditSpin();
        settingEntity.chainSqlSpin();
        settingEntity.runFontPairs();
        settingEntity.pulseSpin();
        settingEntity.chainBaseSpin();
        widgetData.reportCamera();
        widgetData.pauseAll();
        widgetData.messageEntitySync();
    }

    private void refreshHelpMediaList() {
        XmFilterData filterData = new XmFilterData();
        VipWidgetData widgetData = new VipWidgetData();
        filterData.init();
        widgetData.init();
        filterData.runCoreHelperXuPass();
        filterData.runXmPayDhPass();
        filterData.runToolsRaPass();
        filterData.runHelperPass();
        filterData.runModMapF7Pass();
        filterData.runLoginBieePass();
        widgetData.loginEntitySync();
        widgetData.primeBuffers();
        widgetData.sendFileData();
    }

    private void attachScoreAboutEntity() {
        XmPayEntity payEntity = new XmPayEntity();
        VipWidgetData widgetData = new VipWidgetData();
        payEntity.init();
        widgetData.init();
        payEntity.syncProTools();
        payEntity.syncThemeStyles();
        payEntity.syncRefunds();
        payEntity.syncFilters();
        payEntity.syncMaps();
        payEntity.refreshFiles();
        widgetData.updateCoreEntity();
        widgetData.fontSync();
    }

    /**
     * Runs once in onCreate, again on every onResume and on each action click with the checkbox
     * ticked; each run builds new objects, so repeated runs do not see one another's values.
     */
    private void initCorePayDetail() {
        GenConfigData configData = new GenConfigData();
        VipWidgetData widgetData = new VipWidgetData();
        configData.init();
        widgetData.init();
        configData.buildUserCache();
        configData.syncPaymentState();
        configData.retryUpload();
        configData.writeToolEntry();
        widgetData.fileCameraSync();
        widgetData.primeBuffers();
        widgetData.fetchToolsData();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout via resources
        int layoutId = getResources().getIdentifier("aux_activity_sort_edit", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxSortEditActivity", "Layout not found: aux_activity_sort_edit");
        }

        // Null when there is no intent or the extra is absent; the log line and the status text
        // both fall back to "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxSortEditActivity", "AuxSortEditActivity created, scene=" + (scene != null ? scene : "default"));

        // These run on the main thread before any view is wired, so the buttons have no listeners
        // until all eight return.
        this.initCorePayDetail();
        this.createWebThemeList();
        this.setupLogFilterData();
        this.refreshFontCoreData();
        this.setupPluginCameraEntity();
        this.refreshHelpMediaList();
        this.attachScoreAboutEntity();
        this.processSettingAdapterEntity();

        // UI wiring using resource ids (null-safe)
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressBar = pbId != 0 ? findViewById(pbId) : null;
        final EditText etInput = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Same preferences name as in onResume, which is how the state saved on click is read back
        // there.
        final SharedPreferences prefs = getSharedPreferences("AuxSortEditActivity", Context.MODE_PRIVATE);

        // onResume runs after onCreate and replaces this text with either "idle" or the last saved
        // action, so the scene shows only briefly.
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        // Simple spinner setup
        if (spType != null) {
            // Fixed choices; the selected one is saved as last_type on click, or "none" when the
            // spinner is missing or has no selection.
            String[] items = {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither id, so mode is "none"; a missing radio group gives
                            // -1 and the same result. Example: with rb_b checked, checkedId equals
                            // rbBId and mode is "B".
                            String mode = (checkedId == rbAId) ? "A" : (checkedId == rbBId) ? "B" : "none";

                            // Ticked runs initCorePayDetail and clear runs createWebThemeList;
                            // either runs on the UI thread before the status text changes.
                            if (enabled) {
                                initCorePayDetail();
                            } else {
                                createWebThemeList();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // Made visible here and hidden only by the runnable posted below, so
                            // it stays visible for at least the worker's sleep.
                            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

                            // persist last action state
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulate work
                            new Thread(new Runnable() {
                                // Sleeps 200 to 599 ms: Math.random() lies in [0,1), so the int
                                // cast of its product with 400 gives 0 to 399. An interrupt cuts
                                // the sleep short and the reset still runs.
                                @Override public void run() {
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the UI thread, hence the post
                                    // through the main-looper handler. Each click starts its own
                                    // thread, so after quick repeated clicks the first thread to
                                    // finish resets the text and hides the bar while later ones
                                    // still sleep.
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tvStatus != null) tvStatus.setText("AuxSortEditActivity ready");
                                            if (progressBar != null) progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading the views, running the helper or starting
                            // the thread is logged as a warning and the click ends there;
                            // getMessage may be null and is then logged as "null".
                            Log.w("AuxSortEditActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            final View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always takes the createWebThemeList path whatever the checkbox says,
                            // then sets the status text; preferences and the progress bar are left
                            // as they are.
                            createWebThemeList();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxSortEditActivity", "Retry failed: " + e.getMessage());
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
            // On first start this is the second run of initCorePayDetail, right after the one in
            // onCreate.
            initCorePayDetail();

            SharedPreferences prefs = getSharedPreferences("AuxSortEditActivity", Context.MODE_PRIVATE);
            // 0 is the default before any click is saved and selects the "idle" text. Example:
            // after choosing beta with A checked, the text reads last=<millis> type=beta mode=A.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");

            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because the view references from onCreate were locals of that
            // method.
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxSortEditActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
