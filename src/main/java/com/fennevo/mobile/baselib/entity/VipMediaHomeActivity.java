/*
 * Activity screen that finds its layout and widgets by resource name at runtime, so a missing
 * layout or view is tolerated rather than fatal. onCreate runs eight private helpers in a fixed
 * order, wires an action button and a retry button, and fills a three-item spinner. Each helper
 * builds a fresh entity object and a fresh VipWidgetData, calls init on both, then makes a fixed
 * series of calls. The action button reads the form, runs one of two helpers, saves type, mode and
 * a timestamp to private SharedPreferences, and restores a "ready" status after a short background
 * delay. onResume reads those same preference keys back to show the last action.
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

public class VipMediaHomeActivity extends Activity {

    /**
     * Both objects are created anew on every call and dropped at return, so this activity keeps no
     * entity state between calls. init runs on each object before any of its other methods, and
     * the component calls run in the order written.
     */
    private void fetchFontEntityInfo() {
        com.fennevo.mobile.baselib.entity.CoreComponentEntity component =
                new com.fennevo.mobile.baselib.entity.CoreComponentEntity();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        component.init();
        widget.init();
        component.loadComponentConfig();
        component.prepareComponentState();
        component.syncComponentData();
        component.refreshComponentCache();
        component.applyComponentSettings();
        component.finishComponentSetup();
        widget.processProTools();
        widget.clearBuffers();
        widget.updateCoreEntity();
    }

    /**
     * Same shape as the other helpers: fresh AppWebData and VipWidgetData, init on both, then the
     * web calls before the widget calls.
     */
    private void prepareFilterAboutDetail() {
        com.fennevo.mobile.baselib.entity.AppWebData web =
                new com.fennevo.mobile.baselib.entity.AppWebData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        web.init();
        widget.init();
        web.idleGate();
        web.idleBeat();
        web.reloadToolsState();
        widget.toolsCameraSync();
        widget.colorSync();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button, so its calls may repeat many times per screen.
     */
    private void setupSensorSettingStatus() {
        com.fennevo.mobile.baselib.entity.BaseVideoEntity video =
                new com.fennevo.mobile.baselib.entity.BaseVideoEntity();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        video.init();
        widget.init();
        video.syncHelperVideos();
        video.idleTickE();
        video.mapVideoUpdate();
        video.openBrowserPreview();
        video.pollVipTools();
        widget.fetchToolsData();
        widget.refreshTheme();
    }

    /**
     * Like the other helpers it takes no arguments and returns nothing; its whole effect lies in
     * the calls it makes on the two new objects.
     */
    private void updateDetailAudioInfo() {
        com.fennevo.mobile.baselib.entity.VipPlayerData player =
                new com.fennevo.mobile.baselib.entity.VipPlayerData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        player.init();
        widget.init();
        player.refreshFilters();
        player.resetBaseData();
        player.loadHomeData();
        widget.colorSync();
        widget.cameraSync();
        widget.privacySync();
    }

    private void buildCoreDeviceData() {
        com.fennevo.mobile.baselib.entity.BaseLoginEntity login =
                new com.fennevo.mobile.baselib.entity.BaseLoginEntity();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        login.init();
        widget.init();
        login.refreshVipWidgetMfy();
        login.syncGenConfig();
        login.syncAppVideo();
        login.pauseShort();
        widget.colorSync();
        widget.spinWait();
        widget.settingSync();
    }

    private void startExtensionThemeStatus() {
        com.fennevo.mobile.baselib.entity.AuxStatusEntity aux =
                new com.fennevo.mobile.baselib.entity.AuxStatusEntity();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        aux.init();
        widget.init();
        aux.syncVideoCache();
        aux.pauseShort();
        aux.notifyRefresh();
        aux.reenterStatus();
        aux.pauseMedium();
        aux.messageCheck();
        widget.modMessageSync();
        widget.updateCoreEntity();
        widget.settingSync();
    }

    private void startManagerFeedbackCache() {
        com.fennevo.mobile.baselib.entity.ModMapEntity map =
                new com.fennevo.mobile.baselib.entity.ModMapEntity();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        map.init();
        widget.init();
        map.idlePaddingC();
        map.doubleBrowserDispatch();
        map.relayCameraStatus();
        widget.loginEntitySync();
        widget.settingSync();
        widget.loginSync();
    }

    private void processCommonVideoStatus() {
        com.fennevo.mobile.baselib.entity.XmCameraEntity camera =
                new com.fennevo.mobile.baselib.entity.XmCameraEntity();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        camera.init();
        widget.init();
        camera.authSync();
        camera.userRelay();
        camera.widgetRelay();
        camera.emptyStep();
        widget.sensorSync();
        widget.handleComponent();
        widget.fileCameraSync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package; then
        // setContentView is skipped and only an error is logged, so the activity still starts.
        int layoutId = getResources().getIdentifier("vip_activity_media_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipMediaHomeActivity", "Layout not found: vip_activity_media_home");
        }
        // The "scene" extra is optional; when it is absent the value stays null and "default" is
        // shown in both the log and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipMediaHomeActivity", "VipMediaHomeActivity created, scene=" + (scene != null ? scene : "default"));
        // The eight helpers run before any view is looked up, and the order here differs from
        // their order in the source.
        fetchFontEntityInfo();
        setupSensorSettingStatus();
        updateDetailAudioInfo();
        buildCoreDeviceData();
        startExtensionThemeStatus();
        prepareFilterAboutDetail();
        startManagerFeedbackCache();
        processCommonVideoStatus();

        // Each id is resolved by name and is 0 when missing; every view reference below is then
        // null, and all later uses check for null before touching it.
        final int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idEdit = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText editInput = idEdit != 0 ? (EditText) findViewById(idEdit) : null;
        final CheckBox checkEnable = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner spinner = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup radioGroup = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;
        // Bound to the main looper so the background thread started by the action button can hand
        // its UI updates back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after this activity, and onResume opens the same file and
        // reads the same three keys written by the action button.
        final SharedPreferences prefs = getSharedPreferences("VipMediaHomeActivity", Context.MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spinner != null) {
            // Three fixed labels; the selected one becomes the "type" saved on each action click.
            String[] items = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Every form value has a fallback: an empty input when the field is
                            // missing, false when the checkbox is missing, and "none" for type
                            // when the spinner or its selection is absent.
                            String input = editInput != null ? editInput.getText().toString() : "";
                            boolean enabled = checkEnable != null && checkEnable.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null)
                                    ? spinner.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // -1 stands for no radio group; getCheckedRadioButtonId also returns
                            // -1 when nothing is checked. For example, if rb_b is checked, checked
                            // equals idRbB and mode becomes "B"; with nothing checked it is -1,
                            // matches neither id, and mode stays "none".
                            int checked = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : -1;
                            if (checked == idRbA) {
                                mode = "A";
                            } else if (checked == idRbB) {
                                mode = "B";
                            }
                            // The checkbox picks the helper: checked runs fetchFontEntityInfo, and
                            // unchecked or missing runs setupSensorSettingStatus.
                            if (enabled) {
                                fetchFontEntityInfo();
                            } else {
                                setupSensorSettingStatus();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type
                                        + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without blocking the click. The timestamp
                            // is milliseconds since the epoch, and onResume treats any value above
                            // 0 as a recorded action.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // A new thread starts on every click, so rapid clicks give several
                            // overlapping timers, each of which later sets the ready text and
                            // hides the progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the product is below 400
                                        // and the cast truncates to 0..399, which gives a delay of
                                        // 200 to 599 ms. An interrupt only cuts the wait short;
                                        // the status update is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the update
                                    // is posted through mainHandler instead of being run on the
                                    // sleeping thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("VipMediaHomeActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown in the click handler is logged and the rest of
                            // the click is skipped. Code inside the posted Runnables runs later,
                            // outside this try block.
                            Log.w("VipMediaHomeActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns the same helper as an unchecked action and sets the text to "Retry"; it
        // saves nothing to preferences and shows no progress.
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            setupSensorSettingStatus();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipMediaHomeActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so this text replaces the scene text set
            // there. With no saved action, ts is 0 and "idle" is shown; a saved ts of 5000 with
            // beta and A shows "last=5000 type=beta mode=A".
            fetchFontEntityInfo();
            SharedPreferences prefs = getSharedPreferences("VipMediaHomeActivity", Context.MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate kept it only in local
            // variables, not in fields.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("VipMediaHomeActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
