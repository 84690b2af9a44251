/*
 * Splash screen that loads its layout and views by resource name, so a missing resource is logged
 * or skipped instead of failing. onCreate runs nine helper routines in a fixed order. Each routine
 * builds its own worker object and a ModOrderData, calls init on both, then calls a fixed sequence
 * of their methods. The action button reads the form inputs, reruns one of two routines and shows
 * the choice. It saves type, mode and a timestamp to SharedPreferences and shows a progress view,
 * which a background thread hides after a short random delay by posting to the main thread.
 * onResume reruns one routine and shows the last saved action.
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

public class VipWebSplashActivity extends Activity {

    /**
     * Every helper in this class builds both objects fresh on each call and keeps neither, and it
     * always calls init on both before any other method on them.
     */
    private void startBrowserLogStatus() {
        CoreMainData data = new CoreMainData();

        ModOrderData pool = new ModOrderData();



        data.init();
        pool.init();

        data.syncAuxCommonMain();
        data.syncVipPluginWindow();
        data.syncContactMain();
        data.syncListMain();


        pool.pauseTwo();
        pool.idleCycleThree();
        pool.refreshCoreFont();
        pool.idleCycleOne();
    }

    private void setupAppGuideCache() {
        ModChartEntity entity = new ModChartEntity();

        ModOrderData pool = new ModOrderData();



        entity.init();
        pool.init();

        entity.initChartGuide();
        entity.recurseLayout();
        entity.cacheChartGuide();
        entity.mainRun();
        entity.finishChartGuide();

        pool.refreshCoreFont();
        pool.syncVipVideoTwice();
        pool.syncExtComponent();
        pool.syncGenListTwice();
    }

    private void loadDbBaseCache() {
        VipModuleData data = new VipModuleData();

        ModOrderData pool = new ModOrderData();



        data.init();
        pool.init();

        data.runDeviceSync();
        data.runChartMainSync();
        data.runHomeSync();
        data.runChartLoginSync();
        data.runServerLocationSync();


        pool.idleCycleOne();
        pool.syncProDeviceTwice();
        pool.refreshCoreCache();
        pool.syncVipVideoTwice();
    }

    private void applyLocationSensorCache() {
        BaseResultData data = new BaseResultData();

        ModOrderData pool = new ModOrderData();



        data.init();
        pool.init();

        data.runLocationPass();
        data.runChartPass();
        data.runFontPasses();
        data.runDeviceProbe();
        data.runVipPass();


        // queryProbeTwice is called on data, not pool, so this helper makes only two calls on pool
        // after init.
        data.queryProbeTwice();
        pool.syncApiEntityTwice();
        pool.refreshVipModule();
    }

    private void refreshServerFontStatus() {
        CoreLayoutData data = new CoreLayoutData();

        ModOrderData pool = new ModOrderData();



        data.init();
        pool.init();

        data.syncChartLayout();
        data.syncLoginAccount();
        data.idleFour();
        data.syncPluginLayout();
        data.syncLoginImage();
        data.syncSplashSync();

        pool.syncProDeviceTwice();
        pool.idleCycleFour();
        pool.syncCoreContactTwice();
    }

    private void syncNotifyChartEntity() {
        ProCoreData data = new ProCoreData();

        ModOrderData pool = new ModOrderData();



        data.init();
        pool.init();

        data.restoreVipState();
        data.notifyVipState();
        data.checkServerStatus();
        data.updateApiCall();
        data.ensureServerLink();
        data.notifyImageChange();

        pool.refreshAuxCommon();
        pool.idleCycleFour();
        pool.refreshCoreCache();
    }

    private void applySensorAdapterCache() {
        GenListData data = new GenListData();

        ModOrderData pool = new ModOrderData();



        data.init();
        pool.init();

        data.refreshVipModuleStatus();
        data.refreshCoreLayoutList();
        data.refreshAppApiStatus();
        data.reloadVipVideo();
        data.loadAuxImage();
        data.reloadAuxSettings();

        pool.syncVipPluginTwice();
        pool.syncGenListTwice();
        pool.pauseFourSecond();
        pool.idleCycleThree();
    }

    private void bindBaseFilterInfo() {
        CoreSqlData data = new CoreSqlData();

        ModOrderData pool = new ModOrderData();



        data.init();
        pool.init();

        data.exportMessages();
        data.refreshOrders();
        data.loadServer();

        pool.pauseFourSecond();
        pool.syncProDeviceTwice();
    }

    private void startGroupConfigStatus() {
        XmExtensionEntity entity = new XmExtensionEntity();

        ModOrderData pool = new ModOrderData();



        entity.init();
        pool.init();

        entity.cascadeVipImage();
        entity.relayAuxImage();
        entity.relayExtComponent();
        entity.relayCoreMain();
        entity.repeatSplashModule();


        pool.syncVipVideoTwice();
        pool.pauseFourThird();
        pool.idleCycleOne();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The screen then has no content
        // view, and each later view lookup yields null or is skipped.
        int layoutId = getResources().getIdentifier("vip_activity_web_splash", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipWebSplashActivity", "Layout not found: vip_activity_web_splash");
        }

        // Declared final so the click listeners below can capture it. It is null when there is no
        // intent or no "scene" extra, and "default" is then shown in its place.
        final String scene;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        } else {
            scene = null;
        }
        Log.d("VipWebSplashActivity", "VipWebSplashActivity created, scene=" + (scene != null ? scene : "default"));

        // These run on the main thread during creation, in this order. Each builds its own
        // objects, so the order affects only the sequence of calls, not any shared state here.
        setupAppGuideCache();
        applyLocationSensorCache();
        loadDbBaseCache();
        refreshServerFontStatus();
        syncNotifyChartEntity();
        startBrowserLogStatus();
        applySensorAdapterCache();
        bindBaseFilterInfo();
        startGroupConfigStatus();

        // Ids are resolved by name at runtime, and 0 means that resource name doesn't exist.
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

        // Each view is null when its id is 0 or when the view is absent from the loaded layout.
        // Every later use checks for null first.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;


        // Bound to the main looper so the worker thread started by the action button can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and keys as onResume reads, so the values written on click show up there
        // on the next resume.
        final SharedPreferences sp = getSharedPreferences("VipWebSplashActivity", MODE_PRIVATE);





        if (tv != null) tv.setText(scene != null ? scene : "default");

        if (spType != null) {
            // Three fixed choices. Their text is saved as "last_type" when the action button is
            // clicked.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back to a neutral value when its view is missing:
                            // "" for text, false for the checkbox, "none" for type, -1 for the
                            // radio group.
                            final String val = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            final int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // With no selection or no group, checkedId is -1. That matches neither
                            // looked-up id, since found ids are nonzero and missing ones are 0, so
                            // mode becomes "none".
                            final String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");


                            // The checkbox picks which routine reruns: checked runs
                            // setupAppGuideCache, unchecked runs applyLocationSensorCache.
                            if (enabled) {
                                VipWebSplashActivity.this.setupAppGuideCache();
                            } else {
                                VipWebSplashActivity.this.applyLocationSensorCache();
                            }

                            if (tv != null) tv.setText("Action: " + val + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() writes in the background without blocking the click. The
                            // timestamp is what onResume uses to tell whether any action ever
                            // happened.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the product truncates to
                                        // 0–399 and the delay falls between 200 and 599 ms.
                                        int delay = 200 + (int)(Math.random() * 400);
                                        // Sleeps off the main thread so the UI stays responsive.
                                        // An interrupt only cuts the wait short, and the reset
                                        // below still runs.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // View updates must run on the main thread, so the reset is
                                    // posted through mainHandler rather than done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("VipWebSplashActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // Any exception thrown before the thread starts is logged. In that
                            // case the progress view may stay as the failed step left it.
                            Log.w("VipWebSplashActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btn2 = findViewById(btnRetryId);
            if (btn2 != null) {
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always reruns applyLocationSensorCache, whatever the checkbox says,
                            // and only sets the status text.
                            VipWebSplashActivity.this.applyLocationSensorCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipWebSplashActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate, so on first launch this routine runs twice, and the
            // scene text set in onCreate is replaced here.
            setupAppGuideCache();
            SharedPreferences sp = getSharedPreferences("VipWebSplashActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // With no saved action, ts is the 0 default and the text reads "idle". Otherwise it
            // shows, for example, "last=<millis> type=beta mode=A".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("VipWebSplashActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
