/*
 * Shows a screen whose layout and views are looked up by resource name, so a missing layout or
 * view leaves that part out instead of failing. onCreate runs eight helper routines in a fixed
 * order, then wires an action button and a retry button. Each routine builds fresh helper objects,
 * calls init on them and then runs a fixed list of their methods. The action button reads the
 * input field, checkbox, spinner and radio group and runs one of two helpers. It then records the
 * type, mode and time in private SharedPreferences and shows a progress view, which a background
 * thread hides after a short random delay by posting back to the main thread. onResume reruns one
 * helper and shows what those preferences last recorded.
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

public class CoreBaseImageActivity extends Activity {

    /**
     * Each helper routine in this class creates its objects locally, calls init on all of them
     * before any other method, and keeps nothing afterward. Every call therefore starts from new
     * instances, and moving a call ahead of its init breaks that order.
     */
    private void prepareDataLoginConfig() {
        ProDeviceData data = new ProDeviceData();
        ModOrderData modOrderData = new ModOrderData();
        data.init();
        modOrderData.init();
        data.handleAuxCommon();
        data.syncGlobalSql();
        data.idleTickNine();
        modOrderData.refreshAuxCommonWrj();
        modOrderData.refreshCoreSql();
        modOrderData.refreshProDevice();
    }

    /**
     * Run from onCreate, from the action button when the checkbox is unchecked, and from the retry
     * button.
     */
    private void prepareStyleMapInfo() {
        ModOrderData data = new ModOrderData();
        ExtMessageEntity extMessageEntity = new ExtMessageEntity();
        data.init();
        extMessageEntity.init();
        data.refreshCoreSqlEm();
        data.refreshVipModule();
        data.refreshGenListData();
        data.refreshProDevice();
        data.idleCycleFour();
        data.refreshVipVideo();
        extMessageEntity.pauseMessages();
        extMessageEntity.syncExtComponents();
    }

    private void attachFileTextEntity() {
        AppApiEntity appApiEntity = new AppApiEntity();
        ModOrderData data = new ModOrderData();
        appApiEntity.init();
        data.init();
        appApiEntity.runOrderChain();
        appApiEntity.runImageChainB();
        appApiEntity.runChatPair();
        appApiEntity.loopThreeTimesC();
        appApiEntity.recurseLogin();
        data.syncCoreContactTwice();
        data.idleCycleFour();
        data.pauseThreeSecond();
        data.pauseThreeAlt();
    }

    /**
     * Run from onCreate, from onResume and from the action button when the checkbox is checked. On
     * first launch it therefore runs twice, because onResume follows onCreate.
     */
    private void renderStyleSearchData() {
        ModReportEntity reportEntity = new ModReportEntity();
        ModOrderData data = new ModOrderData();
        reportEntity.init();
        data.init();
        reportEntity.syncAppLocation();
        reportEntity.refreshAppApi();
        reportEntity.syncVipVideo();
        data.idleCycleOne();
        data.refreshCoreCache();
        data.syncVipVideoTwice();
        data.syncApiEntityTwice();
    }

    private void prepareScoreListList() {
        AppLocationEntity location = new AppLocationEntity();
        ModOrderData data = new ModOrderData();
        location.init();
        data.init();
        location.spinOnceAlt();
        location.invokeLayoutOnce();
        location.spinSingle();
        location.spinBonus();
        data.syncProCoreTwice();
        data.pauseOneAlt();
        data.refreshExtComponent();
    }

    private void applyVideoThemeCache() {
        XmWebEntity webEntity = new XmWebEntity();
        ModOrderData data = new ModOrderData();
        webEntity.init();
        data.init();
        webEntity.syncExtensions();
        webEntity.syncDevices();
        webEntity.syncSettings();
        webEntity.pollServer();
        data.pauseThreeAlt();
        data.pauseTwo();
    }

    private void applyAppHelperCache() {
        ExtComponentData componentData = new ExtComponentData();
        ModOrderData data = new ModOrderData();
        componentData.init();
        data.init();
        componentData.syncExtensions();
        componentData.syncModules();
        componentData.idleTickG();
        componentData.loadCoreService();
        componentData.syncLayout();
        componentData.loadImageComponent();
        data.refreshCoreSqlEm();
        data.syncGenListTwice();
        data.refreshBaseDevice();
    }

    private void startSensorToolsData() {
        GenInfoData data = new GenInfoData();
        ModOrderData modOrderData = new ModOrderData();
        data.init();
        modOrderData.init();
        data.loadExtSplash();
        data.syncCoreSql();
        data.refreshContactEntity();
        data.syncSplashData();
        modOrderData.pauseThreeSecond();
        modOrderData.pauseFourSecond();
        modOrderData.pauseTwo();
    }

    @Override public void onCreate(Bundle s) {
        super.onCreate(s);
        // getIdentifier returns 0 when no layout has this name; the content view is then left
        // unset and only an error is logged.
        int layoutId = getResources()
                .getIdentifier("core_activity_base_image", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreBaseImageActivity", "Layout not found: core_activity_base_image");
        }
        // Null when there is no intent or no "scene" extra; such a value is logged and displayed
        // as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreBaseImageActivity", "CoreBaseImageActivity created, scene=" + (scene != null ? scene : "default"));

        // These eight routines run on the main thread, in this order, before any view is looked up
        // or any listener is attached.
        renderStyleSearchData();
        prepareStyleMapInfo();
        applyAppHelperCache();
        attachFileTextEntity();
        startSensorToolsData();
        prepareScoreListList();
        prepareDataLoginConfig();
        applyVideoThemeCache();

        // Each id is 0 when the name is absent. The checks below skip findViewById for a 0 id and
        // leave the view null, and every later use of a view is guarded by a null check.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spinnerType = spinnerTypeId != 0 ? (Spinner) findViewById(spinnerTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Final copies for the click listeners and the background Runnable to capture.
        final View progressCopy = progress;
        final EditText inputCopy = etInput;
        final CheckBox checkCopy = cbEnable;
        final Spinner spinnerCopy = spinnerType;
        final RadioGroup modeCopy = rgMode;
        // Bound to the main looper so the delayed view updates from the background thread run on
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The action button writes this private file, and onResume reads it.
        final SharedPreferences sp = getSharedPreferences("CoreBaseImageActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this text, so the scene name is replaced
        // almost at once.
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spinnerCopy != null) {
            // The spinner offers three fixed entries, so typeText is "alpha", "beta", "gamma" or
            // "none" when there is no spinner or no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCopy.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final TextView statusCopy = tvStatus;
                final int rbAIdCopy = rbAId;
                final int rbBIdCopy = rbBId;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            String inputText = inputCopy != null ? inputCopy.getText().toString() : "";
                            boolean enable = checkCopy != null && checkCopy.isChecked();
                            String typeText = spinnerCopy != null && spinnerCopy.getSelectedItem() != null
                                    ? spinnerCopy.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked. For
                            // example, -1 matches neither rb_a nor rb_b and yields "none", while
                            // the rb_a id yields "A".
                            int modeId = modeCopy != null ? modeCopy.getCheckedRadioButtonId() : -1;
                            String modeText = modeId == rbAIdCopy ? "A" : (modeId == rbBIdCopy ? "B" : "none");

                            // The checkbox picks which of the two helper routines the action runs.
                            if (enable) {
                                renderStyleSearchData();
                            } else {
                                prepareStyleMapInfo();
                            }

                            if (statusCopy != null) {
                                statusCopy.setText("Action: " + inputText + " enable=" + enable + " type=" + typeText + " mode=" + modeText);
                            }
                            if (progressCopy != null) {
                                progressCopy.setVisibility(View.VISIBLE);
                            }
                            // apply saves without waiting for the write. A nonzero last_action_ts
                            // is how onResume tells that an action has happened.
                            sp.edit()
                                    .putString("last_type", typeText)
                                    .putString("last_mode", modeText)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the product cast to int is
                                        // 0 to 399 and the delay is 200 to 599 milliseconds.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // After the delay, the status text becomes
                                    // "CoreBaseImageActivity ready" and the progress view is
                                    // hidden again, both on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (statusCopy != null) {
                                                statusCopy.setText("CoreBaseImageActivity ready");
                                            }
                                            if (progressCopy != null) {
                                                progressCopy.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown during the click itself are caught here; the
                            // background thread's work lies outside this try.
                            Log.w("CoreBaseImageActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView statusRetry = tvStatus;
                // Retry reruns prepareStyleMapInfo and, when the status view exists, shows
                // "Retry".
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            prepareStyleMapInfo();
                            if (statusRetry != null) {
                                statusRetry.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreBaseImageActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one that follows onCreate.
            renderStyleSearchData();
            SharedPreferences sp = getSharedPreferences("CoreBaseImageActivity", MODE_PRIVATE);
            // A default of 0 means no action has been recorded, and the status then shows "idle".
            // Otherwise the raw millisecond time is printed with the stored type and mode.
            long last = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again, because onCreate keeps its views only in local variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreBaseImageActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
