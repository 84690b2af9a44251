/*
 * Builds a screen whose layout and widgets are found by resource name at runtime, so each missing
 * resource gives id 0 and is skipped rather than failing. onCreate first runs a fixed series of
 * private helpers, each of which creates new helper objects, calls init() on them and then calls
 * their methods in a set order. It then wires an action button and a retry button. The action
 * handler reads the widgets and reruns one helper. It also writes type, mode and time to a private
 * preferences file and resets the status from a short-lived worker thread through a main-thread
 * Handler. onResume reads the same preference keys back to show the last action.
 */
package com.fennevo.mobile.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class XmDataCommonActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name, which is why the
        // result is checked before setContentView.
        int layoutId = getResources().getIdentifier("xm_activity_data_common", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // With no content view, every findViewById below returns null, and the null checks
            // that follow keep the screen running with no widgets.
            Log.e("XmDataCommonActivity", "Layout not found: xm_activity_data_common");
        }
        // The scene extra is optional, so a missing intent or extra becomes null here and is shown
        // as "default" in both the log and the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("XmDataCommonActivity", "XmDataCommonActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run synchronously on the main thread, one after another, before any view
        // is looked up or any listener is attached.
        updateDetailGraphList();
        processUtilsPluginEntity();
        setupEditHelpStatus();
        loadHelpServerDetail();
        syncXmlCommonInfo();
        initSplashDetailDetail();
        prepareSensorPluginList();
        renderThemeAudioData();
        attachTokenHelpCache();
        prepareSystemVideoDetail();
        createChartNotifyEntity();
        attachPluginStyleCache();
        processListContactList();
        // Each id below is 0 when the named resource does not exist, and every later use checks
        // for 0 or for a null view.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the group's checked id and are never looked up as
        // views. getCheckedRadioButtonId gives -1 when nothing is checked, so the mode stays
        // "none".
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The locals are final so the anonymous listeners can capture them. Each cast assumes the
        // named id belongs to a view of that type.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox checkBox = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup radioGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;

        // Posting through a Handler on the main looper lets the worker thread started by the
        // action button update views on the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume opens the same file name and reads the same keys, so both must change together.
        final android.content.SharedPreferences prefs = getSharedPreferences("XmDataCommonActivity", MODE_PRIVATE);
        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // The spinner's entries are fixed, and the selected entry's text becomes the "type"
            // that is saved and displayed.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btnAction = findViewById(actionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Values are read when the button is clicked, not when the activity is
                            // created, so each click sees the current input.
                            String value = input != null ? input.getText().toString() : "";
                            boolean enabled = checkBox == null ? false : checkBox.isChecked();
                            // type becomes "none" when the spinner is missing or has no selection.
                            // Otherwise it is the entry's text, for example "beta".
                            String type = (typeSpinner == null || typeSpinner.getSelectedItem() == null)
                                    ? "none" : typeSpinner.getSelectedItem().toString();
                            // With no group, checkedId is 0. That matches radioAId only if rb_a is
                            // also missing, in which case mode becomes "A".
                            int checkedId = radioGroup == null ? 0 : radioGroup.getCheckedRadioButtonId();
                            String mode = "none";
                            if (checkedId == radioAId) {
                                mode = "A";
                            } else if (checkedId == radioBId) {
                                mode = "B";
                            }
                            // The checkbox decides which helper reruns. Checked reruns
                            // updateDetailGraphList, unchecked reruns processUtilsPluginEntity.
                            if (enabled) {
                                updateDetailGraphList();
                            } else {
                                processUtilsPluginEntity();
                            }
                            if (status != null) {
                                status.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. A nonzero last_action_ts is what
                            // tells onResume that an action has been recorded.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a value from 0 to 399, so it is
                                        // 200 to 599 ms. For example, Math.random() returning 0.5
                                        // gives 200 + 200 = 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Each click starts its own thread. With rapid clicks, an
                                    // earlier thread can reset the status and hide the progress
                                    // bar while a later delay is still running.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("XmDataCommonActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown while the handler itself runs are caught
                            // here. The worker thread and the posted Runnable run later, outside
                            // this try.
                            Log.w("XmDataCommonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns the same helper as an unchecked action, whatever
                            // the checkbox state.
                            processUtilsPluginEntity();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmDataCommonActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on first start, so the scene text set there is
            // replaced below. Every resume reruns this helper.
            updateDetailGraphList();
            android.content.SharedPreferences prefs = getSharedPreferences("XmDataCommonActivity", MODE_PRIVATE);
            // A default of 0 means no action has been saved, and the status shows "idle". For
            // example, ts 1000, type "beta" and mode "A" display "last=1000 type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because onCreate keeps its views only in local
            // variables.
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("XmDataCommonActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs from onCreate, from a checked action click and on every resume. Each call uses new
     * instances, so no objects from an earlier call are reused.
     */
    private void updateDetailGraphList() {
        AppLocationEntity entity = new AppLocationEntity();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.invokeLayoutTwice();
        entity.invokeApiThrice();
        entity.invokeImageOnce();
        entity.refreshAppLocation();
        loginData.pauseFourFinal();
        loginData.refreshBaseDevice();
    }

    /**
     * Runs from onCreate, from an unchecked action click and from retry.
     */
    private void processUtilsPluginEntity() {
        ModReportEntity entity = new ModReportEntity();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.refreshProDevice();
        entity.syncVipModule();
        entity.pauseThree();
        entity.refreshProDeviceBy();
        entity.refreshAppApi();
        entity.refreshVipImage();
        loginData.pauseThreeSecond();
        loginData.idleCycleThree();
        loginData.syncExtComponentTwice();
    }

    private void setupEditHelpStatus() {
        ModOrderData loginData = new ModOrderData();
        ExtMessageEntity entity = new ExtMessageEntity();
        loginData.init();
        entity.init();
        loginData.refreshCoreSql();
        loginData.refreshExtComponent();
        loginData.syncGenListTwice();
        loginData.syncProDeviceTwice();
        loginData.pauseThreeAlt();
        loginData.idleCycleTwo();
        entity.syncModuleChain();
        entity.syncCoreMessages();
    }

    /**
     * Each of the four XmExtensionEntity calls fans out through that class's chain methods into
     * several other classes before ModOrderData runs.
     */
    private void loadHelpServerDetail() {
        XmExtensionEntity entity = new XmExtensionEntity();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.syncLoginChain();
        entity.runPluginChain();
        entity.loadCommonChain();
        entity.relayAuxImage();
        loginData.idleCycleFour();
        loginData.syncProCoreTwice();
        loginData.pauseFourThird();
        loginData.refreshCoreFont();
    }

    private void syncXmlCommonInfo() {
        ModLoginData entity = new ModLoginData();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.loginMessageCheck();
        entity.idleFiveLogin();
        entity.loginSettingRead();
        loginData.syncVipVideoTwice();
        loginData.refreshCoreSqlEm();
    }

    /**
     * Both objects are initialised before any other call, the same order every helper here keeps.
     */
    private void initSplashDetailDetail() {
        ModLoginData entity = new ModLoginData();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.loginImageIdle();
        entity.idleFourAgain();
        entity.idleTwo();
        loginData.pauseThreeAlt();
        loginData.idleCycleThree();
        loginData.pauseFourFinal();
    }

    private void prepareSensorPluginList() {
        CoreMainData entity = new CoreMainData();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.syncApiMain();
        entity.syncVipPluginWindow();
        entity.syncDeviceDeep();
        loginData.syncExtComponentTwice();
        loginData.refreshExtComponent();
    }

    private void renderThemeAudioData() {
        GenListData entity = new GenListData();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.refreshExtComponent();
        entity.refreshAppApiList();
        entity.refreshProDeviceStatus();
        loginData.syncApiEntityTwice();
        loginData.refreshProDevice();
        loginData.pauseFour();
    }

    private void attachTokenHelpCache() {
        VipVideoEntity entity = new VipVideoEntity();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.pollVideoState();
        entity.fetchVideoMeta();
        entity.stopVideoStream();
        entity.clearVideoCache();
        loginData.refreshExtComponent();
        loginData.pauseFourThird();
        loginData.refreshCoreSql();
        loginData.refreshGenListZa();
    }

    private void prepareSystemVideoDetail() {
        AppServerEntity entity = new AppServerEntity();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.prepareServerPage();
        entity.chainCommonData();
        entity.spinThree();
        entity.spinOneAgain();
        entity.spinTwo();
        loginData.refreshAuxCommon();
        loginData.syncCoreContactTwice();
        loginData.idleCycleTwo();
        loginData.pauseThreeSecond();
    }

    private void createChartNotifyEntity() {
        BaseDeviceData entity = new BaseDeviceData();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.querySql();
        entity.refreshVideo();
        entity.pauseLoop();
        loginData.pauseThreeAlt();
        loginData.refreshProCoreFonts();
        loginData.idleCycleFour();
    }

    private void attachPluginStyleCache() {
        CoreMainData entity = new CoreMainData();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.syncComponentMain();
        entity.syncImageMainB();
        entity.syncImageMain();
        entity.syncContactMain();
        entity.pauseFour();
        entity.syncPluginMain();
        loginData.refreshCoreSqlEm();
        loginData.pauseOneAlt();
        loginData.refreshVipVideo();
        loginData.refreshProCoreFonts();
    }

    /**
     * Last helper in onCreate. It finishes before the view ids are resolved.
     */
    private void processListContactList() {
        ProDeviceData entity = new ProDeviceData();
        ModOrderData loginData = new ModOrderData();
        entity.init();
        loginData.init();
        entity.notifySplashData();
        entity.pushModReport();
        entity.pushVipVideo();
        entity.checkDeviceServer();
        entity.checkLayoutLink();
        loginData.refreshCoreFont();
        loginData.refreshGenList();
    }
}
