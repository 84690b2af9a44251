/*
 * Runs a screen whose layout and widgets are found by resource name at runtime, so any missing
 * layout, id or view is skipped instead of being used. onCreate runs thirteen private helper
 * routines in a fixed order, then wires an action button and a retry button. onResume reruns one
 * helper and shows the last recorded action. Each helper makes a fresh instance of one data class
 * plus a fresh ExtMainData, calls init on both, then runs a fixed series of methods, keeping both
 * objects only as locals. The action click reads the input widgets, reruns one of two helpers
 * according to the checkbox, records type, mode and time in preferences named after the class, and
 * shows a progress view that a background thread hides after a random delay; onResume reads those
 * same preferences back.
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
 * Vip Splash Home
 */
public class VipSplashHomeActivity extends Activity {

    /**
     * Runs six location steps, then four main steps. onCreate, every onResume and each action
     * click with the checkbox ticked call it, so it runs again far more often than the other
     * helpers.
     */
    private void syncXmlLoginList() {
        ExtLocationData locData = new ExtLocationData();
        ExtMainData mainData = new ExtMainData();
        locData.init();
        mainData.init();
        locData.resetHomeData();
        locData.updateModuleData();
        locData.runMainSync();
        locData.warmUpGrid();
        locData.syncLocationCache();
        locData.idleTickA();
        mainData.refreshSocketMain();
        mainData.runChartMain();
        mainData.refreshLocationMain();
        mainData.refreshUtilsMain();
    }

    /**
     * Runs five BaseAppData steps before four ExtMainData steps. Besides onCreate, it runs on
     * every retry click and on each action click made with the checkbox unticked or absent.
     */
    private void prepareDetailSocketDetail() {
        BaseAppData baseData = new BaseAppData();
        ExtMainData mainData = new ExtMainData();
        baseData.init();
        mainData.init();
        baseData.syncModuleMain();
        baseData.syncGroupData();
        baseData.syncModuleTwice();
        baseData.syncGroupWidget();
        baseData.syncModuleLoop();
        mainData.refreshUtilsCache();
        mainData.refreshUtilsMain();
        mainData.idleMainD();
        mainData.refreshAppMain();
    }

    /**
     * Called only from onCreate; all six report steps run before the four main steps.
     */
    private void setupClientLoginInfo() {
        ExtReportData reportData = new ExtReportData();
        ExtMainData mainData = new ExtMainData();
        reportData.init();
        mainData.init();
        reportData.prepareReportInfo();
        reportData.syncReportEntries();
        reportData.applyReportStyle();
        reportData.flushReportQueue();
        reportData.commitReportData();
        reportData.idleReportTick();
        mainData.refreshCoreMain();
        mainData.refreshClientMain();
        mainData.idleMainD();
        mainData.refreshGridCache();
    }

    /**
     * Called only from onCreate, after setupClientLoginInfo; the entity's four steps precede the
     * three main steps.
     */
    private void renderXmlPayEntity() {
        GenBaseEntity entity = new GenBaseEntity();
        ExtMainData mainData = new ExtMainData();
        entity.init();
        mainData.init();
        entity.retryModuleSync();
        entity.clearAuxUtils();
        entity.loadModuleRecords();
        entity.applySessionProfile();
        mainData.refreshUserMain();
        mainData.idleMainB();
        mainData.syncLocationRecords();
    }

    /**
     * Shares its BaseAppData type with prepareDetailSocketDetail but builds its own instance, so
     * nothing carries over between the two.
     */
    private void prepareTeamConfigStatus() {
        BaseAppData baseData = new BaseAppData();
        ExtMainData mainData = new ExtMainData();
        baseData.init();
        mainData.init();
        baseData.syncGroupData();
        baseData.syncModuleLoop();
        baseData.syncGenBase();
        baseData.pauseTick2();
        baseData.syncLocationTwice();
        baseData.syncHomeChain();
        mainData.refreshLogMain();
        mainData.runChartMain();
    }

    private void fetchXmlStatusConfig() {
        AppCacheData cacheData = new AppCacheData();
        ExtMainData mainData = new ExtMainData();
        cacheData.init();
        mainData.init();
        cacheData.loadAuxTheme();
        cacheData.updateModule();
        cacheData.recurseAux();
        cacheData.refreshExtLocation();
        mainData.refreshGridCache();
        mainData.idleMainD();
        mainData.refreshUserMain();
    }

    private void loadAuthFontStatus() {
        ExtGridData gridData = new ExtGridData();
        ExtMainData mainData = new ExtMainData();
        gridData.init();
        mainData.init();
        gridData.loadGridAuth();
        gridData.runGridMatchSync();
        gridData.runGridUserSync();
        gridData.runGridBaseSync();
        gridData.runGridThemeEntitySync();
        gridData.runGridSocketSync();
        mainData.idleMainD();
        mainData.refreshCoreMain();
    }

    private void attachCommonCoreConfig() {
        AppProfileData profileData = new AppProfileData();
        ExtMainData mainData = new ExtMainData();
        profileData.init();
        mainData.init();
        profileData.applyGenModule();
        profileData.flushAuxEntries();
        profileData.rebuildFontIndex();
        profileData.spinWaitProfile();
        profileData.mergeHomeRecords();
        profileData.loadProfileCache();
        mainData.refreshAppCache();
        mainData.idleProfileMain();
    }

    private void bindBaseScoreEntity() {
        VipToolsData toolsData = new VipToolsData();
        ExtMainData mainData = new ExtMainData();
        toolsData.init();
        mainData.init();
        toolsData.runThemeSync();
        toolsData.runThemeDataTwice();
        toolsData.runUserGroupTwice();
        toolsData.runClientLogSync();
        toolsData.runModuleChainSync();
        mainData.refreshLocationMain();
        mainData.refreshGridMain();
        mainData.refreshGroupMain();
    }

    private void prepareChatGraphCache() {
        GenBaseEntity entity = new GenBaseEntity();
        ExtMainData mainData = new ExtMainData();
        entity.init();
        mainData.init();
        entity.rebuildXmLog();
        entity.resetChartState();
        entity.fetchProfileInfo();
        entity.dispatchVipTools();
        mainData.syncCoreRecords();
        mainData.refreshLocationMain();
        mainData.refreshAppCache();
    }

    private void createEntityLoginDetail() {
        GenModuleData moduleData = new GenModuleData();
        ExtMainData mainData = new ExtMainData();
        moduleData.init();
        mainData.init();
        moduleData.runModMatchStep();
        moduleData.runExtUtilsChainB();
        moduleData.spinTwoTimesE();
        mainData.idleProfileMain();
        mainData.refreshLocationMain();
        mainData.runChartMain();
    }

    private void bindLayoutHelpList() {
        VipFontEntity entity = new VipFontEntity();
        ExtMainData mainData = new ExtMainData();
        entity.init();
        mainData.init();
        entity.matchSequence();
        entity.repeatHelpSteps();
        entity.runModuleSequence();
        mainData.syncLocationRecords();
        mainData.runChartMain();
        mainData.refreshAppCache();
    }

    private void fetchReportManagerEntity() {
        ExtDbEntity dbEntity = new ExtDbEntity();
        ExtMainData mainData = new ExtMainData();
        dbEntity.init();
        mainData.init();
        dbEntity.idleDouble();
        dbEntity.idleMinor();
        dbEntity.runProfileSync();
        dbEntity.runUtilsLoop();
        dbEntity.runDoubleSync();
        dbEntity.runLocationLoop();
        mainData.syncLocationRecords();
        mainData.refreshGroupMain();
        mainData.refreshAppMain();
        mainData.idleProfileMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name. Then no content
        // view is set, findViewById finds nothing, and every widget step below is skipped by its
        // null check.
        int layoutId = getResources().getIdentifier("vip_activity_splash_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipSplashHomeActivity", "Layout not found: vip_activity_splash_home");
        }
        // The extra is null when the intent lacks "scene". "default" then stands in for it in both
        // the log line and the first status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipSplashHomeActivity", "VipSplashHomeActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run synchronously on the UI thread in this order, all before any listener
        // exists, so a click can never overlap them.
        syncXmlLoginList();
        prepareDetailSocketDetail();
        setupClientLoginInfo();
        renderXmlPayEntity();
        prepareTeamConfigStatus();
        fetchXmlStatusConfig();
        loadAuthFontStatus();
        attachCommonCoreConfig();
        bindBaseScoreEntity();
        prepareChatGraphCache();
        createEntityLoginDetail();
        bindLayoutHelpList();
        fetchReportManagerEntity();
        // Each id is 0 when no id of that name exists. The lookups below then leave the matching
        // reference null, and later code checks each one before use.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so that work posted from the delay thread runs on the UI
        // thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name matches the one onResume opens, which is how the last action reaches the
        // status text on the next resume.
        final SharedPreferences prefs = getSharedPreferences("VipSplashHomeActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        // Gives the spinner three fixed entries, so the click handler reads one of these strings,
        // or "none" if no spinner exists.
        if (spType != null) {
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" }
            );
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(typeAdapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final EditText capturedInput = etInput;
                final CheckBox capturedEnable = cbEnable;
                final Spinner capturedType = spType;
                final RadioGroup capturedMode = rgMode;
                final TextView capturedStatus = tvStatus;
                final View capturedProgress = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets fall back to fixed values: input "", enabled false,
                            // type "none". The status line and the preferences then carry these
                            // values.
                            String input = capturedInput != null ? capturedInput.getText().toString() : "";
                            boolean enabled = capturedEnable != null && capturedEnable.isChecked();
                            String type = capturedType != null && capturedType.getSelectedItem() != null
                                    ? capturedType.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // With no radio group, checkedId is -1, never the 0 that getIdentifier
                            // gives for a missing id, so an absent rb_a does not match and yield
                            // mode "A". With nothing checked the group returns -1, and mode stays
                            // "none".
                            int checkedId = capturedMode != null ? capturedMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox decides which helper reruns. A missing checkbox counts
                            // as unticked, so prepareDetailSocketDetail runs.
                            if (enabled) {
                                VipSplashHomeActivity.this.syncXmlLoginList();
                            } else {
                                VipSplashHomeActivity.this.prepareDetailSocketDetail();
                            }
                            if (capturedStatus != null) {
                                // Typing "hi", ticking the box, choosing "beta" and checking rb_b
                                // shows "Action: hi enable=true type=beta mode=B".
                                capturedStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (capturedProgress != null) {
                                capturedProgress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. The timestamp is the current epoch
                            // time in milliseconds, which is positive, so onResume shows the
                            // "last=" line after any click.
                            prefs.edit()
                                 .putString("last_type", type)
                                 .putString("last_mode", mode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();
                            // Each click starts its own thread. When clicks come quickly, each
                            // thread resets the text and hides the progress when its own delay
                            // ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the wait is 200 to 599 ms;
                                        // a value of 0.5 gives 200 + 200 = 400 ms. An interrupt
                                        // only ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (capturedStatus != null) {
                                                capturedStatus.setText("VipSplashHomeActivity ready");
                                            }
                                            if (capturedProgress != null) {
                                                capturedProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Catches only what the click itself throws, helpers included;
                            // failures on the delay thread are not caught here.
                            Log.w("VipSplashHomeActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns prepareDetailSocketDetail and sets "Retry", without touching the progress
        // view or the preferences.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView capturedStatus = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            VipSplashHomeActivity.this.prepareDetailSocketDetail();
                            if (capturedStatus != null) {
                                capturedStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("VipSplashHomeActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate on first start, so at launch syncXmlLoginList runs twice and
        // the scene text set in onCreate is replaced here.
        try {
            syncXmlLoginList();
            SharedPreferences prefs2 = getSharedPreferences("VipSplashHomeActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever recorded, and the status shows "idle".
            // Because the preferences persist, an action from an earlier run still shows.
            long lastTs = prefs2.getLong("last_action_ts", 0L);
            String lastType = prefs2.getString("last_type", "");
            String lastMode = prefs2.getString("last_mode", "");
            // Looked up again because onCreate keeps its views in locals, not fields.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId2 != 0 ? (TextView) findViewById(tvStatusId2) : null;
            if (statusView != null) {
                // After choosing "gamma" with nothing checked, this shows "last=<millis>
                // type=gamma mode=none".
                statusView.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception ex) {
            Log.w("VipSplashHomeActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
