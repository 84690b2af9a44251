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

public class GenPlayerSplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is looked up by name, and getIdentifier returns 0 when it is absent. The
        // activity then keeps running with no content view, every findViewById below returns null,
        // and the null checks skip those views.
        int layoutId = getResources().getIdentifier("gen_activity_player_splash", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenPlayerSplashActivity", "Layout not found: " + "gen_activity_player_splash");
        }
        // A null intent or a missing extra leaves scene null. It is then shown as "default" in
        // both the log and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenPlayerSplashActivity", "GenPlayerSplashActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run in this order on the main thread before any view is wired. Each one
        // builds its own new objects, so no state passes between them.
        loadStyleSqlEntity();
        createMainUtilsStatus();
        processTextModuleCache();
        buildHelperMainData();
        buildMatchSessionDetail();
        createChatDeviceEntity();
        attachAudioExtensionCache();
        attachGridModelEntity();
        // Each id is 0 when the name is not in the resources. A 0 id leaves the matching view
        // null, and every later use checks for null.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int editId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View tvProgress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = editId != 0 ? (EditText) findViewById(editId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Both ids may be 0. rb_a is tested first, so when the checked id matches both, the mode
        // is "A".
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SharedPreferences sp0 = getSharedPreferences("GenPlayerSplashActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                final EditText fET = et;
                final CheckBox fCB = cb;
                final Spinner fSP = sp;
                final RadioGroup fRG = rg;
                final TextView fTV = tv;
                final View fPROG = tvProgress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = fET != null ? fET.getText().toString() : "";
                            boolean enabled = fCB != null && fCB.isChecked();
                            // getSelectedItem is null when the spinner has no items, and type then
                            // falls back to "none".
                            String type = fSP != null && fSP.getSelectedItem() != null ? fSP.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A missing radio group gives -1 here, the same -1 a group returns when
                            // nothing is checked.
                            int checked = fRG != null ? fRG.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            // The checkbox only decides which helper runs. Both helpers build
                            // fresh objects on each click.
                            if (enabled) {
                                loadStyleSqlEntity();
                            } else {
                                createMainUtilsStatus();
                            }
                            if (fTV != null) {
                                fTV.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (fPROG != null) {
                                fPROG.setVisibility(View.VISIBLE);
                            }
                            // apply() writes asynchronously. onResume reads these three keys back,
                            // and last_action_ts is wall-clock milliseconds.
                            sp0.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast term is 0 to 399.
                                        // The delay is therefore 200 to 599 ms. An interrupt ends
                                        // the wait early and the reset still runs.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The views may only be changed on the main thread, so the
                                    // reset is posted to a Handler bound to the main looper.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (fTV != null) {
                                                fTV.setText("GenPlayerSplashActivity ready");
                                            }
                                            if (fPROG != null) {
                                                fPROG.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });
                            t.start();
                        } catch (Exception e) {
                            Log.w("GenPlayerSplashActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                final TextView fTV2 = tv;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            createMainUtilsStatus();
                            if (fTV2 != null) {
                                fTV2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenPlayerSplashActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    @Override
    public void onResume() {
        // onResume also runs right after onCreate. The helper therefore runs a second time on
        // first start, and the scene text set in onCreate is replaced.
        super.onResume();
        try {
            loadStyleSqlEntity();
            SharedPreferences sp = getSharedPreferences("GenPlayerSplashActivity", MODE_PRIVATE);
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // lastTs keeps its default of 0 until a click stores a timestamp. Until then the
                // status reads "idle".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenPlayerSplashActivity", "onResume action failed: " + e.getMessage());
        }
    }
    /**
     * init is called on both objects before any other method, and every helper below keeps that
     * order.
     */
    private void loadStyleSqlEntity() {
        AuxHomeEntity homeEntity = new AuxHomeEntity();
        ModOrderData orderData = new ModOrderData();
        homeEntity.init();
        orderData.init();
        homeEntity.loadHomeData();
        homeEntity.syncHomeData();
        homeEntity.refreshHomeCache();
        homeEntity.updateHomeState();
        homeEntity.saveHomeState();
        orderData.loadOrderStyle();
        orderData.applyOrderStyle();
    }

    private void createMainUtilsStatus() {
        AppLocationEntity locationEntity = new AppLocationEntity();
        ModOrderData orderData = new ModOrderData();
        locationEntity.init();
        orderData.init();
        locationEntity.loadLocation();
        locationEntity.updateLocation();
        locationEntity.saveLocation();
        orderData.prepareOrder();
        orderData.finishOrder();
    }

    private void processTextModuleCache() {
        AuxHomeEntity homeEntity = new AuxHomeEntity();
        ModOrderData orderData = new ModOrderData();
        homeEntity.init();
        orderData.init();
        homeEntity.prepareHomeText();
        homeEntity.updateHomeState();
        homeEntity.loadHomeData();
        orderData.loadOrderDetail();
        orderData.saveOrderDetail();
    }

    private void buildHelperMainData() {
        VipModuleData moduleData = new VipModuleData();
        ModOrderData orderData = new ModOrderData();
        moduleData.init();
        orderData.init();
        moduleData.loadModuleList();
        moduleData.syncModuleState();
        moduleData.refreshModuleCache();
        moduleData.runLoginSync();
        orderData.syncOrderItems();
        orderData.refreshOrderItems();
    }

    private void buildMatchSessionDetail() {
        GenListData listData = new GenListData();
        ModOrderData orderData = new ModOrderData();
        listData.init();
        orderData.init();
        listData.reloadVipImageEntity();
        listData.idleCheck();
        listData.reloadVipVideo();
        listData.loadAuxImage();
        listData.syncCoreSqlList();
        listData.refreshVipModuleList();
        orderData.refreshOrderItems();
        orderData.buildOrderSummary();
    }

    private void createChatDeviceEntity() {
        AuxCommonData commonData = new AuxCommonData();
        ModOrderData orderData = new ModOrderData();
        commonData.init();
        orderData.init();
        commonData.loadCommonData();
        commonData.syncCommonData();
        commonData.refreshCommonCache();
        commonData.clearCommonCache();
        orderData.loadOrderDetail();
        orderData.validateOrder();
        orderData.updateOrderStatus();
        orderData.applyOrderFilter();
    }

    private void attachAudioExtensionCache() {
        ProDeviceData deviceData = new ProDeviceData();
        ModOrderData orderData = new ModOrderData();
        deviceData.init();
        orderData.init();
        deviceData.syncDeviceState();
        deviceData.loadDeviceCache();
        deviceData.refreshDeviceInfo();
        orderData.syncOrderCache();
        orderData.loadOrderList();
        orderData.refreshOrderState();
        orderData.clearOrderCache();
    }

    private void attachGridModelEntity() {
        ModLoginData loginData = new ModLoginData();
        ModOrderData orderData = new ModOrderData();
        loginData.init();
        orderData.init();
        loginData.prepareLogin();
        loginData.loadLoginState();
        loginData.refreshLoginState();
        loginData.saveLoginState();
        orderData.refreshAuxCommon();
        orderData.updateOrderStatus();
        orderData.loadOrderDetail();
        orderData.saveOrderDetail();
    }

}
