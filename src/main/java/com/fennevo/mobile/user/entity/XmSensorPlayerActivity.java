/*
 * Runs one screen: on creation it sets a layout found by name, reads an optional "scene" intent
 * extra, and calls all ten private helpers below in a fixed order. Each helper builds fresh local
 * instances of one helper type and of ModOrderData, calls init on both first, then runs a fixed
 * call sequence, and keeps nothing. Widgets are found by resource name and may each be missing, so
 * every use checks for null. The action button records its form choices in a private
 * SharedPreferences file, and onResume shows them again.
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

public class XmSensorPlayerActivity extends Activity {

    /**
     * Runs only from onCreate. Three location calls come first, then two order-data pauses.
     */
    private void bindReportMainStatus() {
        AppLocationEntity locationEntity = new AppLocationEntity();
        ModOrderData orderData = new ModOrderData();
        locationEntity.init();
        orderData.init();
        locationEntity.invokeTwiceResult();
        locationEntity.invokeAuxImageChain();
        locationEntity.invokeComponentOnce();
        orderData.pauseFour();
        orderData.pauseFourSecond();
    }

    /**
     * Runs last in onCreate.
     */
    private void createNotifyImageCache() {
        ExtMessageEntity messageEntity = new ExtMessageEntity();
        ModOrderData orderData = new ModOrderData();
        messageEntity.init();
        orderData.init();
        messageEntity.refreshModuleMessages();
        messageEntity.syncVipImageMessages();
        messageEntity.syncApiBatch();
        messageEntity.recurseImages();
        orderData.pauseFourSecond();
        orderData.refreshCoreFont();
    }

    /**
     * Runs only from onCreate. The report entity's calls finish before the four order-data calls.
     */
    private void createPlayerProfileList() {
        ModReportEntity reportEntity = new ModReportEntity();
        ModOrderData orderData = new ModOrderData();
        reportEntity.init();
        orderData.init();
        reportEntity.syncAppLocation();
        reportEntity.refreshProDevice();
        reportEntity.pollFive();
        orderData.refreshProCoreFonts();
        orderData.syncApiEntityTwice();
        orderData.idleCycleFour();
        orderData.refreshProDevice();
    }

    /**
     * Runs only from onCreate.
     */
    private void fetchTermsDetailInfo() {
        ProCoreData coreData = new ProCoreData();
        ModOrderData orderData = new ModOrderData();
        coreData.init();
        orderData.init();
        coreData.dispatchDeviceOrder();
        coreData.scheduleLocationUpdate();
        coreData.runDeviceAux();
        orderData.pauseFourFinal();
        orderData.refreshProCore();
        orderData.syncGenListTwice();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is off or missing, and from
     * every retry click, so a change here affects all three paths.
     */
    private void initTextExtensionCache() {
        VipModuleData moduleData = new VipModuleData();
        ModOrderData orderData = new ModOrderData();
        moduleData.init();
        orderData.init();
        moduleData.runSettingSync();
        moduleData.runResultSync();
        moduleData.runServerLocationSync();
        moduleData.runVideoLocationSync();
        moduleData.runSplashSync();
        moduleData.runSettingMessageSync();
        orderData.refreshVipVideo();
        orderData.refreshProCoreFonts();
    }

    /**
     * Runs only from onCreate. Five device calls come before four order-data calls.
     */
    private void loadExtensionTeamInfo() {
        ProDeviceData deviceData = new ProDeviceData();
        ModOrderData orderData = new ModOrderData();
        deviceData.init();
        orderData.init();
        deviceData.handleAuxCommon();
        deviceData.checkLayoutLink();
        deviceData.sendExtChat();
        deviceData.notifyExtChat();
        deviceData.runModChart();
        orderData.syncExtComponentTwice();
        orderData.idleCycleTwo();
        orderData.pauseFourSecond();
        orderData.syncVipVideoTwice();
    }

    /**
     * Runs only from onCreate.
     */
    private void prepareAboutScoreStatus() {
        ExtChatEntity chatEntity = new ExtChatEntity();
        ModOrderData orderData = new ModOrderData();
        chatEntity.init();
        orderData.init();
        chatEntity.syncBase();
        chatEntity.saveSessions();
        chatEntity.fetchVideoList();
        chatEntity.syncRosterB();
        orderData.refreshLoginSession();
        orderData.refreshProDevice();
        orderData.syncCoreContactTwice();
        orderData.refreshGenList();
    }

    /**
     * Runs only from onCreate. The message entity's five calls precede the order-data calls.
     */
    private void refreshDeviceModelData() {
        ExtMessageEntity messageEntity = new ExtMessageEntity();
        ModOrderData orderData = new ModOrderData();
        messageEntity.init();
        orderData.init();
        messageEntity.syncImageChain();
        messageEntity.pauseMessagesC();
        messageEntity.syncChatMessages();
        messageEntity.idleTickI();
        messageEntity.pauseMessagesD();
        orderData.refreshAuxCommon();
        orderData.pauseThreeSecond();
        orderData.syncApiEntityTwice();
        orderData.refreshCoreFont();
    }

    /**
     * Unlike the other helpers here, the order-data calls run before the message-entity calls,
     * though both inits still come first. It is called from onCreate, from onResume, and from the
     * action button when the checkbox is on, so a fresh launch runs it twice.
     */
    private void setupSplashServerCache() {
        ModOrderData orderData = new ModOrderData();
        ExtMessageEntity messageEntity = new ExtMessageEntity();
        orderData.init();
        messageEntity.init();
        orderData.syncVipImageTwice();
        orderData.refreshCoreCache();
        orderData.syncAppLocationTwice();
        messageEntity.syncApiMessages();
        messageEntity.pauseMessagesC();
        messageEntity.syncImageChain();
        messageEntity.syncVipImageMessages();
    }

    /**
     * Runs only from onCreate. The login checks run before the order-data calls.
     */
    private void startMapDeviceEntity() {
        ModLoginData loginData = new ModLoginData();
        ModOrderData orderData = new ModOrderData();
        loginData.init();
        orderData.init();
        loginData.loginMessageCheck();
        loginData.loginGenCheck();
        loginData.loginImageIdle();
        loginData.loginSplashTwice();
        orderData.refreshCoreFont();
        orderData.syncVipVideoTwice();
        orderData.pauseFour();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name. Then no layout is set, an error is logged,
        // and the widget lookups below find nothing.
        int layoutId = getResources().getIdentifier("xm_activity_sensor_player", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmSensorPlayerActivity", "Layout not found: xm_activity_sensor_player");
        }
        // A missing intent or extra leaves scene null, which is shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmSensorPlayerActivity", "XmSensorPlayerActivity created, scene=" + (scene == null ? "default" : scene));
        // The ten helpers run on the main thread before the widgets are wired.
        setupSplashServerCache();
        initTextExtensionCache();
        loadExtensionTeamInfo();
        createPlayerProfileList();
        prepareAboutScoreStatus();
        startMapDeviceEntity();
        fetchTermsDetailInfo();
        bindReportMainStatus();
        refreshDeviceModelData();
        createNotifyImageCache();

        // A value of 0 marks a missing resource. The rb_a and rb_b ids serve only for comparison
        // with the group's checked id.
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

        // The casts assume the named views have these types.
        TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The background thread below uses this handler to get back onto the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name is shared with onResume, which reads the keys written here.
        final SharedPreferences prefs = getSharedPreferences("XmSensorPlayerActivity", MODE_PRIVATE);

        // The onResume that follows onCreate replaces this text whenever tv_status exists.
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            final View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // Final copies let the listener capture the widgets, any of which may be null.
                final EditText logInputField = etInput;
                final CheckBox flagCheck = cbEnable;
                final Spinner typeSp = spType;
                final RadioGroup modeGroup = rgMode;
                final TextView statusView = tvStatus;
                final View loadingView = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets give "", false and "none" as the defaults.
                            String keyword = logInputField != null ? logInputField.getText().toString() : "";
                            boolean enabled = flagCheck != null && flagCheck.isChecked();
                            String variant = typeSp != null && typeSp.getSelectedItem() != null
                                    ? typeSp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // No group, or no checked button, yields -1, which leaves mode as
                            // "none".
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // When checked, the box runs setupSplashServerCache; otherwise
                            // initTextExtensionCache runs.
                            if (enabled) {
                                setupSplashServerCache();
                            } else {
                                initTextExtensionCache();
                            }

                            if (statusView != null) {
                                // For example, empty input, an unchecked box, "alpha" and rb_b
                                // give "Action: enable=false type=alpha mode=B" with two spaces
                                // after the colon.
                                statusView.setText("Action: " + keyword + " enable=" + enabled + " type=" + variant + " mode=" + mode);
                            }
                            if (loadingView != null) {
                                loadingView.setVisibility(View.VISIBLE);
                            }
                            // Only the type, the mode and a positive millisecond timestamp are
                            // stored, and onResume's last > 0 test depends on that timestamp.
                            prefs.edit()
                                    .putString("last_type", variant)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // One thread is started per click, and each resets the views when its
                            // own wait ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The wait is between 200 and 599 ms; a random value of
                                        // 0.9 gives 560 ms. An interrupt skips the rest of the
                                        // wait.
                                        Thread.sleep((long) (200 + (Math.random() * 400)));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The view changes are posted to the main thread, where
                                    // Android requires them.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("XmSensorPlayerActivity ready");
                                            }
                                            if (loadingView != null) {
                                                loadingView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // The failure is logged with its message, and earlier steps of the
                            // click are not undone.
                            Log.w("XmSensorPlayerActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView statusView = tvStatus;
                // Retry always runs initTextExtensionCache and shows "Retry", whatever the form
                // state.
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initTextExtensionCache();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("XmSensorPlayerActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on each return to the foreground, repeating
        // setupSplashServerCache before refreshing the status.
        super.onResume();
        try {
            setupSplashServerCache();
            SharedPreferences prefs = getSharedPreferences("XmSensorPlayerActivity", MODE_PRIVATE);
            // Missing keys give 0 and "", so before any action click the text is "idle".
            long last = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // tv_status is resolved again, because the views found in onCreate were held only in
            // locals.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                if (last > 0L) {
                    tvStatus.setText("last=" + last + " type=" + type + " mode=" + mode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception ex) {
            // A failure is logged as a warning, and the screen keeps its previous text.
            Log.w("XmSensorPlayerActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
