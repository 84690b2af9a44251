/*
 * Builds a screen whose layout and views are all looked up by resource name, so any missing piece
 * is skipped rather than failing. Fifteen private helpers each create a fresh pair of model
 * objects, call init on both, then call a fixed series of their methods. onCreate runs every
 * helper once, shows the "scene" intent extra, fills a type spinner and wires two buttons. The
 * action button reads the form, runs one of two helpers, saves the choice to SharedPreferences and
 * clears the busy state after a random delay on a worker thread. onResume shows the saved values.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AuxAboutSortActivity extends Activity {

    /**
     * Runs from onCreate, again from onResume, and from the action button when the checkbox is
     * ticked, so a first launch calls it at least twice. The objects are new on every call, so
     * nothing carries over between calls here.
     */
    private void updateSplashChartData() {
        GenSettingEntity o1 = new GenSettingEntity();
        VipWidgetData o2 = new VipWidgetData();
        o1.init();
        o2.init();
        o1.runFontPairs();
        o1.pulseSpin();
        o1.chainToolsSpin();
        o1.recurseTwice();
        o2.sensorSync();
        o2.resetCounters();
        o2.helperDispatch();
        o2.widgetSync();
    }

    /**
     * Runs once from onCreate, from the retry button, and from the action button when the checkbox
     * is clear. Each object gets init before any other call on it.
     */
    private void syncLogAppData() {
        CoreThemeData o3 = new CoreThemeData();
        VipWidgetData o4 = new VipWidgetData();
        o3.init();
        o4.init();
        o3.tickOnce();
        o3.syncComponents();
        o3.runLoginChain();
        o3.pauseBriefly();
        o3.chainPaymentSync();
        o4.clearPending();
        o4.helperDispatch();
        o4.mediaStep();
    }

    /**
     * Runs only from onCreate. Both objects are local and are dropped when the method returns.
     */
    private void updateExtensionNetworkInfo() {
        XmStatusEntity o5 = new XmStatusEntity();
        VipWidgetData o6 = new VipWidgetData();
        o5.init();
        o6.init();
        o5.resetStatus();
        o5.syncBaseStatus();
        o5.syncSocketStatus();
        o6.fetchToolsData();
        o6.fileCameraSync();
        o6.flushQueue();
    }

    /**
     * Runs only from onCreate. It calls every method on the first object before any method on the
     * second.
     */
    private void prepareDeviceSearchDetail() {
        VipToolsEntity o7 = new VipToolsEntity();
        VipWidgetData o8 = new VipWidgetData();
        o7.init();
        o8.init();
        o7.dispatchTyAc();
        o7.dispatchVb0Score();
        o7.dispatchGvpWidget();
        o7.dispatchKivTheme();
        o7.spinIdle();
        o7.resetAndClean();
        o8.syncSqlState();
        o8.loginEntitySync();
        o8.toolsCameraSync();
    }

    private void setupModelViewInfo() {
        ExtBrowserData o9 = new ExtBrowserData();
        VipWidgetData o10 = new VipWidgetData();
        o9.init();
        o10.init();
        o9.cameraToolsSync();
        o9.payFilterRun();
        o9.filterPayRun();
        o9.fileSyncRun();
        o9.browserSync();
        o10.idleWait();
        o10.fileCameraSync();
        o10.cameraSync();
    }

    /**
     * Runs only from onCreate. It follows the same init-first pattern with a shorter call series.
     */
    private void renderStatusDbEntity() {
        AppVideoData o11 = new AppVideoData();
        VipWidgetData o12 = new VipWidgetData();
        o11.init();
        o12.init();
        o11.syncSensorState();
        o11.idleBaseTask();
        o11.refreshCameraEntity();
        o12.loopSelf();
        o12.fileCameraSync();
    }

    private void fetchGroupSearchEntity() {
        GenEditData o13 = new GenEditData();
        VipWidgetData o14 = new VipWidgetData();
        o13.init();
        o14.init();
        o13.prepareEdit();
        o13.syncEditState();
        o13.refreshEditFields();
        o13.validateEdit();
        o13.applyEdit();
        o14.styleSync();
        o14.reportCamera();
        o14.primeBuffers();
        o14.cameraVideoSync();
    }

    private void buildTextUtilsCache() {
        GenListEntity o15 = new GenListEntity();
        VipWidgetData o16 = new VipWidgetData();
        o15.init();
        o16.init();
        o15.loadList();
        o15.sortList();
        o15.filterList();
        o15.refreshList();
        o15.clearList();
        o16.videoDataSync();
        o16.videoStep();
        o16.loopSelf();
        o16.fetchToolsData();
    }

    private void loadSortImageCache() {
        AuxHomeData o17 = new AuxHomeData();
        VipWidgetData o18 = new VipWidgetData();
        o17.init();
        o18.init();
        o17.chainToolsStep();
        o17.dualIdleWait();
        o17.chainPrivacyStep();
        o17.chainSocketSync();
        o17.pauseMedium();
        o18.reportCamera();
        o18.loginEntitySync();
        o18.cameraVideoSync();
    }

    private void attachViewFilterData() {
        ModMapEntity o19 = new ModMapEntity();
        VipWidgetData o20 = new VipWidgetData();
        o19.init();
        o20.init();
        o19.doublePrivacyDispatch();
        o19.idlePaddingD();
        o19.relayWebSetup();
        o19.idlePaddingB();
        o19.relayToWidgetSync();
        o19.doubleFilterDispatch();
        o20.scoreSync();
        o20.flushQueue();
    }

    /**
     * The VipWidgetData object is created and driven first here, the reverse of the other helpers,
     * so its calls run before those on ProToolsEntity.
     */
    private void buildAuthServerCache() {
        VipWidgetData o21 = new VipWidgetData();
        ProToolsEntity o22 = new ProToolsEntity();
        o21.init();
        o22.init();
        o21.refreshWidget();
        o21.videoStep();
        o21.messageEntitySync();
        o21.widgetSync();
        o21.toolsCameraSync();
        o21.baseDataSync();
        o22.runBrowserPass();
        o22.runFeedbackFlow();
        o22.runVipToolsPass();
    }

    private void startProfileAudioInfo() {
        ProToolsEntity o23 = new ProToolsEntity();
        VipWidgetData o24 = new VipWidgetData();
        o23.init();
        o24.init();
        o23.runHomeLoop();
        o23.runPlayerYuwPass();
        o23.runMessageSyncPass();
        o23.runMapPass();
        o23.runVideoPass();
        o23.runMessagePass();
        o24.updateAuxSql();
        o24.privacySync();
        o24.messageEntitySync();
    }

    private void createDbSplashList() {
        ExtAuthData o25 = new ExtAuthData();
        VipWidgetData o26 = new VipWidgetData();
        o25.init();
        o26.init();
        o25.listLoginCheck();
        o25.toolsSync();
        o25.processFileBatch();
        o25.refreshSqlState();
        o25.appCameraRefresh();
        o25.browserSyncTask();
        o26.primeBuffers();
        o26.clearBuffers();
        o26.updateCoreEntity();
        o26.fontSync();
    }

    /**
     * Uses the same GenEditData type as fetchGroupSearchEntity, but on a new instance. This one
     * calls applyEdit before resetEdit and syncEditState.
     */
    private void renderStatusMessageConfig() {
        GenEditData o27 = new GenEditData();
        VipWidgetData o28 = new VipWidgetData();
        o27.init();
        o28.init();
        o27.applyEdit();
        o27.resetEdit();
        o27.syncEditState();
        o28.primeBuffers();
        o28.refreshWidget();
    }

    private void initMessageSortInfo() {
        CoreSqlData o29 = new CoreSqlData();
        VipWidgetData o30 = new VipWidgetData();
        o29.init();
        o30.init();
        o29.runHomeChain();
        o29.runFontChain();
        o29.spinThreeB();
        o30.fetchToolsData();
        o30.primeBuffers();
        o30.notifyWeb();
    }

    /**
     * Sets up the screen in three stages: layout and scene first, then the helpers, then view
     * lookups and listeners. Each view reference is final so the anonymous listeners below can
     * capture it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are resolved by name at runtime; 0 means the resource is absent
        int layoutId = getResources().getIdentifier("aux_activity_about_sort", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Without a layout the activity keeps running with no content. Every view lookup below
            // is guarded, so no listener is attached and the screen stays blank.
            android.util.Log.e("AuxAboutSortActivity", "Layout not found: " + "aux_activity_about_sort");
        }
        // scene stays null when there is no intent or no "scene" extra. The log and the status
        // text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("AuxAboutSortActivity", "AuxAboutSortActivity created, scene=" + (scene != null ? scene : "default"));
        // These calls run in sequence on the main thread. Unlike the click handlers they sit
        // outside any try block, so an exception here leaves onCreate.
        updateSplashChartData();
        syncLogAppData();
        updateExtensionNetworkInfo();
        prepareDeviceSearchDetail();
        setupModelViewInfo();
        renderStatusDbEntity();
        fetchGroupSearchEntity();
        buildTextUtilsCache();
        loadSortImageCache();
        attachViewFilterData();
        buildAuthServerCache();
        startProfileAudioInfo();
        createDbSplashList();
        renderStatusMessageConfig();
        initMessageSortInfo();

        // Any of these ids is 0 when the name is absent. rbAId and rbBId are never used to find
        // views; they are only compared with the group's checked id.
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

        // Each reference is null when its id resolved to 0 or when findViewById finds nothing.
        // Every later use checks for null first.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The worker thread below must not touch views itself, so it posts its UI changes through
        // this handler bound to the main looper.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The file name matches the one onResume reads, which is how the last action is shown
        // there.
        final android.content.SharedPreferences sp = getSharedPreferences("AuxAboutSortActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs straight after onCreate and rewrites this text, so the scene value is
            // replaced almost at once.
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The items are fixed strings. The selected one is saved as last_type when the action
            // button is pressed.
            String[] items = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing views fall back to defaults: empty input, enabled false and
                            // type "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when no button is checked, and this
                            // code uses -1 when the group is missing. With rbAId and rbBId both
                            // nonzero, -1 matches neither, so mode stays "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // Only one of the two helpers runs per click, chosen by the checkbox.
                            if (enabled) {
                                updateSplashChartData();
                            } else {
                                syncLogAppData();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() writes in the background. last_action_ts is what onResume
                            // tests to choose between the saved values and "idle".
                            sp.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // A new thread per click, so rapid clicks start overlapping delays.
                            // Each one resets the status when its own delay ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0,1), so the cast gives 0..399 and the
                                    // delay is 200..599 ms; for example, 0.5 gives 200+200 = 400
                                    // ms.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // The reset runs on the main thread through the handler. It
                                    // overwrites the "Action:" text and hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("AuxAboutSortActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the form reads, the helpers or the preferences
                            // ends the click with this warning instead of crashing the activity.
                            android.util.Log.w("AuxAboutSortActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only syncLogAppData and sets the label. It does not touch the progress view
        // or the saved preferences.
        if (btnRetryId != 0) {
            final View btn2 = findViewById(btnRetryId);
            if (btn2 != null) {
                btn2.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            syncLogAppData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("AuxAboutSortActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on first launch and on every return to the screen. The status view is
     * looked up again by name because onCreate's references are local to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            updateSplashChartData();
            android.content.SharedPreferences sp = getSharedPreferences("AuxAboutSortActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has ever been saved. For example, a first run shows
            // "idle", while after picking beta and A it shows "last=<millis> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("AuxAboutSortActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
