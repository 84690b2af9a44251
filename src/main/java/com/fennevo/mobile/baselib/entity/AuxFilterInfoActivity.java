/*
 * Shows a screen whose layout and widget ids are looked up by name at runtime, runs a fixed series
 * of setup routines, and wires an action button and a retry button. The action button reads the
 * text field, checkbox, spinner and radio group. It reruns one of two setup routines, saves the
 * chosen type, mode and a timestamp to private preferences, and shows a progress view that a
 * background thread hides after a short random delay. onResume reads those preferences back into
 * the status text, so the click handler and onResume share state only through that preferences
 * file. Every widget is optional, and null checks skip any whose id or view is missing.
 */
package com.fennevo.mobile.baselib.entity;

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

public class AuxFilterInfoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name. In that case the layout is not
        // set, an error is logged, and onCreate still carries on, relying on the null checks
        // below.
        int layoutId = getResources().getIdentifier("aux_activity_filter_info", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxFilterInfoActivity", "Layout not found: aux_activity_filter_info");
        }

        // The scene extra is optional. A missing intent or extra leaves scene null, which is
        // logged and displayed as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxFilterInfoActivity", "AuxFilterInfoActivity created, scene=" + (scene != null ? scene : "default"));

        // These fourteen routines run in this fixed order on the main thread before any widget is
        // bound. Each one builds its own fresh objects, so none of them passes state to another
        // through this activity.
        renderApiUtilsList();
        bindGridLayoutInfo();
        initFeedbackSettingCache();
        bindWebTokenStatus();
        startGuideSplashConfig();
        renderNotifyUtilsDetail();
        prepareMessageFontInfo();
        startTermsColorStatus();
        syncSocketSensorList();
        initLoginHelperEntity();
        loadThemeFeedbackEntity();
        bindFilePayList();
        setupFileExtensionList();
        applySocketChartStatus();

        // All ids are resolved by name. A value of 0 means the resource does not exist, and the
        // matching lookup below is then skipped.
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

        // A reference stays null when its id is 0 or when findViewById finds no such view in the
        // current layout. Every later use checks for null first.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // The handler is bound to the main looper so that the background thread in the click
        // handler can hand its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The click handler writes to this same private preferences file and onResume reads from
        // it. The file name must match in both places.
        final SharedPreferences prefs = getSharedPreferences("AuxFilterInfoActivity", MODE_PRIVATE);

        // This text lasts only briefly, because onResume runs right after onCreate and overwrites
        // the status with either the saved action or "idle".
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // The spinner offers three fixed entries. The selected entry becomes the "type" that the
        // action button displays and saves.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                final EditText fInput = etInput;
                final CheckBox fEnable = cbEnable;
                final Spinner fType = spType;
                final RadioGroup fMode = rgMode;
                final TextView fStatus = tvStatus;
                final View fProgress = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing widget falls back to a default rather than failing: "" for
                            // the input, false for enable, and "none" for type and mode.
                            String in = fInput != null ? fInput.getText().toString() : "";
                            boolean on = fEnable != null && fEnable.isChecked();
                            String type = "none";
                            if (fType != null && fType.getSelectedItem() != null) {
                                type = fType.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // The value is -1 when the group is absent or nothing is checked. It
                            // is compared with the ids resolved from "rb_a" and "rb_b". For
                            // example, if the checked id equals rbBId, mode becomes "B"; if it
                            // matches neither, mode stays "none".
                            int checked = fMode != null ? fMode.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";

                            // The checkbox picks which setup routine runs again:
                            // renderApiUtilsList when checked, bindGridLayoutInfo otherwise.
                            if (on) {
                                renderApiUtilsList();
                            } else {
                                bindGridLayoutInfo();
                            }

                            if (fStatus != null) {
                                fStatus.setText("Action: " + in + " enable=" + on + " type=" + type + " mode=" + mode);
                            }
                            if (fProgress != null) {
                                fProgress.setVisibility(View.VISIBLE);
                            }
                            // apply() commits the edit in memory at once and writes to disk in the
                            // background. onResume reads these three keys, and a nonzero
                            // last_action_ts is what makes it show the saved values instead of
                            // "idle".
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Simulated background work, then reset the status on the main thread
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // The delay is 200 plus an int from 0 to 399 ms, so it
                                        // falls between 200 and 599 ms. For example, a random
                                        // value of 0.5 gives 200 + 200 = 400 ms. An interrupt is
                                        // ignored, so the reset below is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted through the main handler. Each click starts its own
                                    // thread. After rapid clicks, the first thread to finish
                                    // resets the status and hides the progress view while later
                                    // threads are still sleeping.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (fStatus != null) {
                                                fStatus.setText("AuxFilterInfoActivity ready");
                                            }
                                            if (fProgress != null) {
                                                fProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception raised while reading the widgets, rerunning the
                            // routine or starting the thread is logged with its message, and the
                            // click ends there.
                            Log.w("AuxFilterInfoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                final TextView fStatus = tvStatus;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only bindGridLayoutInfo and sets the status to "Retry".
                            // It leaves the preferences and the progress view untouched.
                            bindGridLayoutInfo();
                            if (fStatus != null) {
                                fStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxFilterInfoActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on first launch, so renderApiUtilsList runs twice at
            // startup and once more each time the screen returns to the foreground.
            renderApiUtilsList();
            SharedPreferences prefs = getSharedPreferences("AuxFilterInfoActivity", MODE_PRIVATE);
            // A default of 0 means no action has been saved yet, and the status then reads "idle".
            // Otherwise it shows the stored epoch milliseconds, for example "last=1700000000000
            // type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // onCreate kept its views only in local variables, so the status view is looked up by
            // name again here.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxFilterInfoActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every setup routine below, this creates a new worker object and a new VipWidgetData,
     * calls init on both, and then makes a fixed sequence of calls. Nothing is returned or stored.
     * This routine and syncSocketSensorList both use XmToolsData and both call syncPlayerTools.
     */
    private void applySocketChartStatus() {
        XmToolsData cameraManager = new XmToolsData();
        VipWidgetData toolCacheManager = new VipWidgetData();
        cameraManager.init();
        toolCacheManager.init();
        cameraManager.syncStyleComponents();
        cameraManager.syncBaseTools();
        cameraManager.syncPlayerTools();
        cameraManager.syncSqlTools();
        toolCacheManager.fileCameraSync();
        toolCacheManager.handleComponent();
    }

    /**
     * Runs only from onCreate. It calls six BaseCameraEntity sync steps, then three VipWidgetData
     * calls, after init on both objects.
     */
    private void bindFilePayList() {
        BaseCameraEntity toolDataManager = new BaseCameraEntity();
        VipWidgetData toolCacheManager = new VipWidgetData();
        toolDataManager.init();
        toolCacheManager.init();
        toolDataManager.syncDetailCamera();
        toolDataManager.syncToolsRecurse();
        toolDataManager.syncStyleCamera();
        toolDataManager.syncFileCamera();
        toolDataManager.syncVideoCamera();
        toolDataManager.syncLoginCamera();
        toolCacheManager.messageTick();
        toolCacheManager.styleSync();
        toolCacheManager.fetchToolsData();
    }

    /**
     * Besides onCreate, this also runs when the action button is clicked with the checkbox
     * unchecked, and on every retry click.
     */
    private void bindGridLayoutInfo() {
        AppFontData cameraManager = new AppFontData();
        VipWidgetData toolCacheManager = new VipWidgetData();
        cameraManager.init();
        toolCacheManager.init();
        cameraManager.chainAuth();
        cameraManager.chainStatusB();
        cameraManager.chainPlayer();
        cameraManager.chainLoginB();
        cameraManager.chainTools();
        cameraManager.chainVipWidget();
        toolCacheManager.refreshWidgetState();
        toolCacheManager.updateAuxSql();
    }

    private void bindWebTokenStatus() {
        BaseAppData paymentDataManager = new BaseAppData();
        VipWidgetData toolCacheManager = new VipWidgetData();
        paymentDataManager.init();
        toolCacheManager.init();
        paymentDataManager.syncHelperScores();
        paymentDataManager.pauseThreeTicks();
        paymentDataManager.syncFilterPay();
        toolCacheManager.reportCamera();
        toolCacheManager.fontSync();
        toolCacheManager.flushQueue();
    }

    /**
     * Uses AppFontData just as bindGridLayoutInfo does, but with a different chain of calls,
     * ending with recurseSensor. It runs only from onCreate.
     */
    private void initFeedbackSettingCache() {
        AppFontData cameraManager = new AppFontData();
        VipWidgetData toolCacheManager = new VipWidgetData();
        cameraManager.init();
        toolCacheManager.init();
        cameraManager.chainStatusB();
        cameraManager.chainTheme();
        cameraManager.chainVipWidget();
        cameraManager.recurseSensor();
        toolCacheManager.reportCamera();
        toolCacheManager.styleSync();
    }

    private void initLoginHelperEntity() {
        ExtStyleData dataWarehouseManager = new ExtStyleData();
        VipWidgetData toolCacheManager = new VipWidgetData();
        dataWarehouseManager.init();
        toolCacheManager.init();
        dataWarehouseManager.reloadLoginProfile();
        dataWarehouseManager.applyFilterRules();
        dataWarehouseManager.clearScoreQueue();
        dataWarehouseManager.loadWebCache();
        dataWarehouseManager.warmFilterCache();
        toolCacheManager.processProTools();
        toolCacheManager.resetCounters();
        toolCacheManager.dispatchAuth();
        toolCacheManager.refreshWidgetState();
    }

    private void loadThemeFeedbackEntity() {
        AuxStatusEntity cfgDataManager = new AuxStatusEntity();
        VipWidgetData toolCacheManager = new VipWidgetData();
        cfgDataManager.init();
        toolCacheManager.init();
        cfgDataManager.helperSync();
        cfgDataManager.pauseLong();
        cfgDataManager.fileSync();
        toolCacheManager.loopSelf();
        toolCacheManager.messageEntitySync();
        toolCacheManager.idleWait();
    }

    private void prepareMessageFontInfo() {
        XmFileData paymentDataManager = new XmFileData();
        VipWidgetData toolCacheManager = new VipWidgetData();
        paymentDataManager.init();
        toolCacheManager.init();
        paymentDataManager.scoreWrite();
        paymentDataManager.noticeFlush();
        paymentDataManager.paymentWrite();
        paymentDataManager.baseWebStep();
        paymentDataManager.idleFlush();
        toolCacheManager.updateAuxSql();
        toolCacheManager.modMessageSync();
        toolCacheManager.videoDataSync();
    }

    /**
     * This is the most frequently run routine. It is called from onCreate, from every onResume,
     * and from the action button when the checkbox is checked.
     */
    private void renderApiUtilsList() {
        ModMessageData dataWarehouseManager = new ModMessageData();
        VipWidgetData toolCacheManager = new VipWidgetData();
        dataWarehouseManager.init();
        toolCacheManager.init();
        dataWarehouseManager.refreshStyleCacheOnce();
        dataWarehouseManager.refreshFilterRules();
        dataWarehouseManager.refreshMessageRecord();
        toolCacheManager.refreshWidgetState();
        toolCacheManager.refreshTheme();
        toolCacheManager.fetchToolsData();
    }

    private void renderNotifyUtilsDetail() {
        ExtAuthData paymentDataManager = new ExtAuthData();
        VipWidgetData toolCacheManager = new VipWidgetData();
        paymentDataManager.init();
        toolCacheManager.init();
        paymentDataManager.cacheEvictRun();
        paymentDataManager.idleListTick();
        paymentDataManager.refreshThemeColors();
        paymentDataManager.syncThemeSettings();
        paymentDataManager.applyStyleBundle();
        paymentDataManager.retryCameraLink();
        toolCacheManager.toolsEntityStep();
        toolCacheManager.dispatchAuth();
    }

    private void setupFileExtensionList() {
        ExtBrowserData loginDataManager = new ExtBrowserData();
        VipWidgetData toolCacheManager = new VipWidgetData();
        loginDataManager.init();
        toolCacheManager.init();
        loginDataManager.idleTickI();
        loginDataManager.sensorSyncPass();
        loginDataManager.vipCoreSync();
        loginDataManager.idleTickE();
        loginDataManager.messageFlushRun();
        toolCacheManager.flushQueue();
        toolCacheManager.helperDispatch();
        toolCacheManager.fetchToolsData();
        toolCacheManager.recursiveRetry();
    }

    /**
     * The six VipToolsEntity dispatch calls run in the order written, and then four VipWidgetData
     * calls follow, ending with pauseAll.
     */
    private void startGuideSplashConfig() {
        VipToolsEntity paymentDataManager = new VipToolsEntity();
        VipWidgetData toolCacheManager = new VipWidgetData();
        paymentDataManager.init();
        toolCacheManager.init();
        paymentDataManager.dispatchZ6Theme();
        paymentDataManager.dispatchX0gFilter();
        paymentDataManager.dispatchKCC();
        paymentDataManager.syncVsTwice();
        paymentDataManager.dispatchPyMessage();
        paymentDataManager.dispatchKevb();
        toolCacheManager.helperDispatch();
        toolCacheManager.loginSync();
        toolCacheManager.settingSync();
        toolCacheManager.pauseAll();
    }

    private void startTermsColorStatus() {
        CoreToolsData loginDataManager = new CoreToolsData();
        VipWidgetData toolCacheManager = new VipWidgetData();
        loginDataManager.init();
        toolCacheManager.init();
        loginDataManager.chainLoginSync();
        loginDataManager.runProLogin();
        loginDataManager.runVipTools();
        toolCacheManager.clearPending();
        toolCacheManager.fetchToolsData();
    }

    /**
     * Shares XmToolsData with applySocketChartStatus, but creates its own instances, so the two
     * calls share no state through this activity.
     */
    private void syncSocketSensorList() {
        XmToolsData cameraManager = new XmToolsData();
        VipWidgetData toolCacheManager = new VipWidgetData();
        cameraManager.init();
        toolCacheManager.init();
        cameraManager.syncWidgetTools();
        cameraManager.syncPlayerTools();
        cameraManager.syncFontFilters();
        toolCacheManager.flushQueue();
        toolCacheManager.toolsCameraSync();
        toolCacheManager.privacySync();
    }
}
