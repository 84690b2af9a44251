/*
 * Shows one screen whose layout and widgets are found by resource name at run time, so any of them
 * may be absent; each use is guarded against a zero id or a null view. onCreate runs fifteen
 * private helpers in a fixed order on the main thread. Each helper builds a fresh object plus a
 * ModOrderData and calls init() on both before its own call sequence. It then wires two buttons:
 * an action button, which reads the widgets, saves the choice to SharedPreferences and briefly
 * shows progress through a background thread, and a retry button. onResume reruns one helper and
 * shows what the last action saved.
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

public class VipMatchManagerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. In that case no content view is
        // set and the error is logged, and the view lookups below yield null. The screen stays
        // blank, but the activity still starts.
        int resId = getResources().getIdentifier("vip_activity_match_manager", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            android.util.Log.e("VipMatchManagerActivity", "Layout not found: vip_activity_match_manager");
        }

        // The optional "scene" extra serves only as a label: it is logged and put in tv_status,
        // and "default" is used when there is no intent or no extra.
        String intentTag = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("VipMatchManagerActivity", "VipMatchManagerActivity created, scene=" + (intentTag != null ? intentTag : "default"));
        // These calls run synchronously in this order and outside any try. If one of them throws,
        // the exception leaves onCreate, so the later helpers and the widget wiring below never
        // run.
        refreshFeedbackViewData();
        updateAdapterGroupData();
        createListMainInfo();
        fetchSettingOrderEntity();
        startJsonDeviceConfig();
        renderUtilsInfoDetail();
        refreshDetailCoreCache();
        preparePayScoreData();
        syncContactSearchList();
        renderViewHelpConfig();
        buildFontAudioInfo();
        createLogImageList();
        initFilterAdapterInfo();
        updateFilterDetailInfo();
        attachBaseSqlList();

        // Each lookup yields 0 when the layout lacks that id. radioAId and radioBId are read
        // inside the click listener, which Java allows because they are never reassigned.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText editInput = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // The background thread that a click starts uses this handler to pass view updates back to
        // the UI thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preference file name and reads back the keys the action button
        // writes here.
        final SharedPreferences prefs = getSharedPreferences("VipMatchManagerActivity", MODE_PRIVATE);

        // onResume runs after onCreate and sets this TextView again, so the scene label is soon
        // replaced by "idle" or by the last saved action.
        if (tvStatus != null) {
            tvStatus.setText(intentTag != null ? intentTag : "default");
        }

        if (spType != null) {
            // These three labels become the spinner items; the selected one is saved as last_type
            // on each action.
            String[] types = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    VipMatchManagerActivity.this,
                    android.R.layout.simple_spinner_item,
                    types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            final TextView fp = tvStatus;
            View btnAction = findViewById(btnId);
            if (btnAction != null) {
                final EditText fEditInput = editInput;
                final CheckBox fCbEnable = cbEnable;
                final Spinner fSpType = spType;
                final RadioGroup fRgMode = rgMode;
                final TextView fTv = fp;
                final View fProgress = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // When a widget is missing, a default is used instead: empty input,
                            // not enabled, type "none" and mode id -1.
                            String input = fEditInput != null ? fEditInput.getText().toString() : "";
                            boolean enabled = fCbEnable != null && fCbEnable.isChecked();
                            String type = fSpType != null && fSpType.getSelectedItem() != null
                                    ? fSpType.getSelectedItem().toString() : "none";
                            int modeId = fRgMode != null ? fRgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // never equals a found id, so mode becomes "none". For example, with
                            // rb_b checked, modeId equals radioBId and mode is "B". If rb_a is
                            // missing, radioAId is 0, which also never matches a checked id.
                            String mode = modeId == radioAId ? "A" : (modeId == radioBId ? "B" : "none");
                            // The checkbox picks which helper reruns on the main thread before the
                            // status text changes: checked runs refreshFeedbackViewData, unchecked
                            // runs updateAdapterGroupData.
                            if (enabled) {
                                refreshFeedbackViewData();
                            } else {
                                updateAdapterGroupData();
                            }
                            if (fTv != null) {
                                fTv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (fProgress != null) {
                                fProgress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // later, so onResume sees these values even while the disk write is
                            // pending.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts a new thread that waits a random 200 to 599 ms.
                            // Math.random() is in [0, 1), so 200 + r*400 stays below 600 and the
                            // int cast truncates; r = 0.9999 gives 599. Overlapping clicks start
                            // overlapping threads, and the first one to finish hides the progress
                            // view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Posted to the main looper because view updates must run on
                                    // the UI thread. If the sleep was interrupted, the post
                                    // happens early rather than being skipped.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (fTv != null) {
                                                fTv.setText("VipMatchManagerActivity ready");
                                            }
                                            if (fProgress != null) {
                                                fProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions raised while handling the click end up here. The
                            // background thread and the posted runnable run later, outside this
                            // try.
                            android.util.Log.w("VipMatchManagerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                final TextView fp = tvStatus;
                // Retry reruns only updateAdapterGroupData and leaves the preferences untouched,
                // so onResume still shows the last action.
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            updateAdapterGroupData();
                            if (fp != null) {
                                fp.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("VipMatchManagerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs on every onCreate, on every onResume, and on an action with the checkbox ticked. A
     * first launch therefore runs it twice: once from onCreate and once from onResume.
     */
    private void refreshFeedbackViewData() {
        AuxSettingData settingData = new AuxSettingData();
        ModOrderData orderData = new ModOrderData();
        settingData.init();
        orderData.init();
        settingData.reloadProfile();
        settingData.emptyTask();
        settingData.noopDelay();
        orderData.refreshGenListZa();
        orderData.syncVipImageTwice();
    }

    /**
     * Traced through VipImageEntity: spinFourModule reaches ModLoginData.loginStateCheck twice and
     * then VipModuleData.runServerSync. spinTwoOrders reaches ExtComponentData.syncOrders twice,
     * refreshListTwice reaches GenListData.refreshAppApiStatus twice, and spinFiveC runs only its
     * loop. Called from onCreate, from the action with the checkbox clear, and from retry.
     */
    private void updateAdapterGroupData() {
        VipImageEntity imageEntity = new VipImageEntity();
        ModOrderData orderData = new ModOrderData();
        imageEntity.init();
        orderData.init();
        imageEntity.spinFourModule();
        imageEntity.spinTwoOrders();
        imageEntity.refreshListTwice();
        imageEntity.spinFiveC();
        orderData.refreshProCore();
        orderData.refreshAuxCommonWrj();
        orderData.pauseOneAlt();
        orderData.refreshProDevice();
    }

    private void createListMainInfo() {
        AuxCommonData commonData = new AuxCommonData();
        ModOrderData orderData = new ModOrderData();
        commonData.init();
        orderData.init();
        commonData.chainImageBT();
        commonData.spinFiveAgain();
        commonData.chainDeviceKvh();
        orderData.syncProCoreTwice();
        orderData.pauseFourFinal();
        orderData.syncGenListTwice();
        orderData.syncCoreSql();
    }

    /**
     * spinThreeCoreLayout reaches ModLoginData.loginStateCheck twice and then
     * CoreLayoutData.idleFive. refreshImageTwice reaches ModOrderData.refreshProCore and
     * AuxImageEntity.loadPremiumModules twice each, on instances separate from orderData here.
     */
    private void fetchSettingOrderEntity() {
        VipImageEntity imageEntity = new VipImageEntity();
        ModOrderData orderData = new ModOrderData();
        imageEntity.init();
        orderData.init();
        imageEntity.spinThreeCoreLayout();
        imageEntity.refreshImageTwice();
        imageEntity.spinFourB();
        orderData.pauseFourSecond();
        orderData.refreshVipVideo();
    }

    private void startJsonDeviceConfig() {
        CoreDbData dbData = new CoreDbData();
        ModOrderData orderData = new ModOrderData();
        dbData.init();
        orderData.init();
        dbData.loadChartEntities();
        dbData.spinFive();
        dbData.syncExtChat();
        dbData.syncModLogin();
        dbData.syncProDeviceInfo();
        orderData.idleCycleThree();
        orderData.idleCycleTwo();
    }

    private void renderUtilsInfoDetail() {
        GenListData listData = new GenListData();
        ModOrderData orderData = new ModOrderData();
        listData.init();
        orderData.init();
        listData.reloadAuxSettings();
        listData.refreshCoreFont();
        listData.refreshInfoCodes();
        orderData.refreshProCoreFonts();
        orderData.syncExtComponent();
        orderData.refreshGenList();
        orderData.refreshAuxCommon();
    }

    private void refreshDetailCoreCache() {
        ExtChatEntity chatEntity = new ExtChatEntity();
        ModOrderData orderData = new ModOrderData();
        chatEntity.init();
        orderData.init();
        chatEntity.loadSplash();
        chatEntity.syncRosterB();
        chatEntity.syncHistory();
        chatEntity.recurseChat();
        orderData.syncProDeviceTwice();
        orderData.syncVipVideoTwice();
    }

    /**
     * The VipVideoEntity pay and score steps run as one ordered sequence (prepare, load, sync,
     * refresh, finish) before any order call.
     */
    private void preparePayScoreData() {
        VipVideoEntity videoEntity = new VipVideoEntity();
        ModOrderData orderData = new ModOrderData();
        videoEntity.init();
        orderData.init();
        videoEntity.preparePay();
        videoEntity.loadScore();
        videoEntity.syncPayScore();
        videoEntity.refreshScore();
        videoEntity.finishPayScore();
        orderData.refreshVipVideo();
        orderData.syncProCoreTwice();
        orderData.pauseFour();
        orderData.syncCoreContactTwice();
    }

    private void syncContactSearchList() {
        AppLocationEntity locationEntity = new AppLocationEntity();
        ModOrderData orderData = new ModOrderData();
        locationEntity.init();
        orderData.init();
        locationEntity.invokeApiOnce();
        locationEntity.invokeComponentChain();
        locationEntity.invokeApiTwice();
        locationEntity.invokeSqlOnce();
        locationEntity.invokeSettingOnce();
        locationEntity.invokeMessageChain();
        orderData.pauseFour();
        orderData.pauseThree();
    }

    private void renderViewHelpConfig() {
        AppLocationEntity locationEntity = new AppLocationEntity();
        ModOrderData orderData = new ModOrderData();
        locationEntity.init();
        orderData.init();
        locationEntity.invokeChartOnce();
        locationEntity.invokeMessageOnce();
        locationEntity.invokeApiThrice();
        locationEntity.invokeLayoutOnce();
        locationEntity.invokeSqlTwice();
        orderData.syncProCoreTwice();
        orderData.refreshAuxCommon();
    }

    private void buildFontAudioInfo() {
        ExtChatEntity chatEntity = new ExtChatEntity();
        ModOrderData orderData = new ModOrderData();
        chatEntity.init();
        orderData.init();
        chatEntity.flushGroups();
        chatEntity.syncFonts();
        chatEntity.loadMain();
        orderData.refreshAuxCommonWrj();
        orderData.syncProDeviceTwice();
        orderData.refreshGenListData();
        orderData.refreshVipVideo();
    }

    private void createLogImageList() {
        VipSplashData splashData = new VipSplashData();
        ModOrderData orderData = new ModOrderData();
        splashData.init();
        orderData.init();
        splashData.runImageSync();
        splashData.runLayoutRefresh();
        splashData.runApiRefresh();
        splashData.runApiLoad();
        splashData.pauseStage();
        orderData.syncProCoreTwice();
        orderData.refreshLogImages();
        orderData.refreshGenList();
    }

    private void initFilterAdapterInfo() {
        AuxCommonData commonData = new AuxCommonData();
        ModOrderData orderData = new ModOrderData();
        commonData.init();
        orderData.init();
        commonData.recurseInfoData();
        commonData.chainLocationData();
        commonData.chainApiEntityTwo();
        commonData.chainModuleEmj();
        commonData.chainApiEntityThree();
        commonData.chainServerRunner();
        orderData.syncVipImageTwice();
        orderData.pauseThreeAlt();
        orderData.refreshGenListData();
    }

    private void updateFilterDetailInfo() {
        ModLoginData loginData = new ModLoginData();
        ModOrderData orderData = new ModOrderData();
        loginData.init();
        orderData.init();
        loginData.loginMessageCheck();
        loginData.loginPluginCheck();
        loginData.loginStateCheck();
        loginData.loginMessageTwice();
        loginData.idleThree();
        loginData.loginSettingRead();
        orderData.pauseThree();
        orderData.refreshExtComponent();
    }

    private void attachBaseSqlList() {
        VipVideoEntity videoEntity = new VipVideoEntity();
        ModOrderData orderData = new ModOrderData();
        videoEntity.init();
        orderData.init();
        videoEntity.loadSqlList();
        videoEntity.attachSqlBase();
        videoEntity.syncSqlEntries();
        orderData.pauseTwo();
        orderData.refreshCoreSqlEm();
        orderData.pauseOneAlt();
        orderData.refreshGenList();
    }

    @Override
    public void onResume() {
        // Android calls this after onCreate and each time the activity returns to the foreground.
        // The status therefore reflects preferences written by any earlier action, including one
        // from a previous launch, since the file persists.
        super.onResume();
        try {
            refreshFeedbackViewData();
            SharedPreferences prefs = getSharedPreferences("VipMatchManagerActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been saved, shows "idle". Otherwise
            // a saved type beta and mode A show as "last=" followed by the epoch milliseconds,
            // then "type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Unlike in onCreate, errors from refreshFeedbackViewData are caught here and logged,
            // so a failure does not stop the resume.
            android.util.Log.w("VipMatchManagerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
