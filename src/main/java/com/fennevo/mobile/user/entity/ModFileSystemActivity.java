/*
 * Screen that shows a layout found by name and runs ten fixed helper sequences when it is created.
 * It then wires optional views: an Action button reads the text field, check box, spinner and
 * radio group. It runs one helper, writes a status line, saves the choice to private preferences
 * and starts a worker thread. After a random delay, that thread posts back to the main thread to
 * reset the status and hide the progress view. Retry reruns one helper. onResume reruns the sensor
 * helper and shows the last saved action from the same preferences.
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

public class ModFileSystemActivity extends Activity {
    /**
     * Every helper follows one pattern: create a fresh data object and a ModOrderData, call init
     * on both, then call a fixed sequence. No state is shared between helpers or between runs.
     */
    private void attachClientStatusEntity() {
        VipModuleData data = new VipModuleData();
        ModOrderData orderData = new ModOrderData();
        data.init();
        orderData.init();
        data.runServerLocationSync();
        data.runChartSync();
        data.runCoreLoopSync();
        orderData.syncAppLocationTwice();
        orderData.syncCoreContactTwice();
    }

    private void createSearchStyleEntity() {
        VipVideoEntity entity = new VipVideoEntity();
        ModOrderData orderData = new ModOrderData();
        entity.init();
        orderData.init();
        entity.loadVideoConfig();
        entity.loadVideoCache();
        entity.playVideoStage();
        entity.pauseVideoStage();
        entity.finishVideoStage();
        orderData.pauseFourThird();
        orderData.pauseFourFinal();
    }

    private void initInfoUserEntity() {
        VipSplashData data = new VipSplashData();
        ModOrderData orderData = new ModOrderData();
        data.init();
        orderData.init();
        data.runComponentStage();
        data.runDbStage();
        data.runCoreSync();
        data.waitStage();
        data.runApiLoad();
        orderData.refreshExtComponent();
        orderData.refreshCoreSqlEm();
        orderData.refreshCoreCache();
    }

    private void loadExtensionSettingConfig() {
        CoreDbData data = new CoreDbData();
        ModOrderData orderData = new ModOrderData();
        data.init();
        orderData.init();
        data.syncModLogin();
        data.syncGenInfo();
        data.idleOnce();
        data.syncChartData();
        data.syncOrderData();
        data.syncLayoutData();
        orderData.syncVipVideoTwice();
        orderData.refreshExtComponent();
        orderData.refreshProCore();
    }

    private void prepareContactSocketList() {
        ModSplashEntity entity = new ModSplashEntity();
        ModOrderData orderData = new ModOrderData();
        entity.init();
        orderData.init();
        entity.loadSplashCache();
        entity.refreshModChart();
        entity.refreshExtChat();
        entity.syncVipModule();
        entity.pauseFour();
        orderData.pauseThreeAlt();
        orderData.pauseOne();
        orderData.syncGenListTwice();
        orderData.refreshProCore();
    }

    private void refreshExtensionSqlList() {
        GenListData data = new GenListData();
        ModOrderData orderData = new ModOrderData();
        data.init();
        orderData.init();
        data.reloadVipImage();
        data.refreshVipSplash();
        data.refreshModOrderList();
        data.refreshInfoCodes();
        orderData.pauseThreeSecond();
        orderData.refreshAuxCommonWrj();
        orderData.syncVipPluginTwice();
        orderData.syncVipVideoTwice();
    }

    private void refreshUserSensorInfo() {
        AppLocationEntity entity = new AppLocationEntity();
        ModOrderData orderData = new ModOrderData();
        entity.init();
        orderData.init();
        entity.probeSensorOnce();
        entity.spinThrice();
        entity.invokeApiOnce();
        entity.invokeMessageOnce();
        entity.invokeLayoutOnce();
        entity.releaseSensorLock();
        orderData.pauseFourThird();
        orderData.pauseThreeSecond();
        orderData.syncApiEntityTwice();
    }

    private void renderMessageImageStatus() {
        CoreSqlData data = new CoreSqlData();
        ModOrderData orderData = new ModOrderData();
        data.init();
        orderData.init();
        data.idleTickC();
        data.fetchApi();
        data.refreshOrders();
        data.syncSettings();
        data.syncVipImages();
        data.loadLocation();
        orderData.idleCycleFour();
        orderData.refreshAuxCommonWrj();
        orderData.refreshProCore();
    }

    private void startListAdapterList() {
        ExtComponentData data = new ExtComponentData();
        ModOrderData orderData = new ModOrderData();
        data.init();
        orderData.init();
        data.syncExtensions();
        data.loadLayout();
        data.idleTickE();
        orderData.syncExtComponentTwice();
        orderData.syncProDeviceTwice();
        orderData.syncApiEntityTwice();
    }

    private void updatePrivacyBrowserList() {
        VipModuleData data = new VipModuleData();
        ModOrderData orderData = new ModOrderData();
        data.init();
        orderData.init();
        data.runDeviceSync();
        data.spinFiveTimes();
        data.runCoreSync();
        data.runImageHomeSync();
        data.runFontSync();
        data.runSplashImageSync();
        orderData.refreshGenListZa();
        orderData.syncVipImageTwice();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {
            // getIdentifier returns 0 when the name is unknown. In that case no content view is
            // set, and the later id lookups and null checks let the screen run without any of its
            // widgets.
            int _id = getResources().getIdentifier("mod_activity_file_system", "layout", getPackageName());
            if (_id != 0) {
                setContentView(_id);
            } else {
                Log.e("ModFileSystemActivity", "Layout not found: " + "mod_activity_file_system");
            }
        }

        // Log scene info if provided
        String scene = null;
        // The optional "scene" extra is used only for this log line and the initial status text. A
        // missing extra shows "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModFileSystemActivity", "ModFileSystemActivity created, scene=" + (scene != null ? scene : "default"));

        // These run before any view is looked up. Because onResume always follows onCreate,
        // refreshUserSensorInfo runs twice on a first launch: once here and once in onResume.
        refreshUserSensorInfo();
        initInfoUserEntity();
        attachClientStatusEntity();
        prepareContactSocketList();
        startListAdapterList();
        createSearchStyleEntity();
        refreshExtensionSqlList();
        updatePrivacyBrowserList();
        loadExtensionSettingConfig();
        renderMessageImageStatus();



        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // An id of 0 skips findViewById entirely. Each widget reference may therefore be null, and
        // every later use checks for that.
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The worker thread started by the Action button cannot touch views. It posts its view
        // updates through this handler, which is bound to the main looper.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preference file and keys are read back in onResume. That is how the last action
        // survives leaving and returning to the screen.
        final SharedPreferences sp = getSharedPreferences("ModFileSystemActivity", MODE_PRIVATE);
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        // This text is short-lived: onResume runs right after onCreate and replaces it with "idle"
        // or the saved last action.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to fixed values: empty input, false,
                            // "none", and checked id -1. This lets the status line always be
                            // built.
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            // a missing radio group counts as checked id -1
                            final int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // yields "none". If both the radio group and rb_a are missing,
                            // checkedId is -1 and rbAId is 0, so mode stays "none".
                            final String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The check box decides which helper runs. The helper runs before the
                            // status and preferences are written, so if it throws, the catch below
                            // logs the error and neither is updated.
                            if (enabled) {
                                refreshUserSensorInfo();
                            } else {
                                initInfoUserEntity();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. The timestamp is what makes onResume show a
                            // summary instead of "idle".
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the added term is 0 to 399.
                                        // The delay is therefore 200 to 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // The post is reached whether or not the sleep was
                                    // interrupted, so the progress view is always hidden again
                                    // once the thread ends.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ModFileSystemActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ModFileSystemActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs initInfoUserEntity, unlike Action, which picks a
                            // helper from the check box. It does not touch preferences or the
                            // progress view.
                            initInfoUserEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModFileSystemActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from the helper or the view lookup is logged as a warning, so resuming
        // still completes.
        try {
            refreshUserSensorInfo();
            SharedPreferences sp = getSharedPreferences("ModFileSystemActivity", MODE_PRIVATE);
            // The default of 0 means no action was ever saved, which selects "idle". Once the
            // Action button has run, the stored timestamp is positive.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int resumeStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (resumeStatusId != 0) {
                TextView tv = (TextView) findViewById(resumeStatusId);
                if (tv != null) {
                    tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
                }
            }
        } catch (Exception e) {
            Log.w("ModFileSystemActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
