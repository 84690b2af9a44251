/*
 * Shows a feedback screen whose layout and widgets are found by resource name at runtime, so a
 * missing resource leaves its widget null and the code skips it. onCreate loads the layout, reads
 * the optional "scene" extra, runs eight private helpers and then wires the action and retry
 * buttons. The action button saves type, mode and a timestamp to class-named SharedPreferences and
 * shows progress. A background thread hides that progress after a short random delay. onResume
 * reads the saved keys back into the status text.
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

public class BaseLayoutFeedbackActivity extends Activity {
    /**
     * Like the other seven helpers, this builds two fresh objects, one of them a VipWidgetData,
     * and calls init on both before any other call. It then runs a fixed call list and keeps
     * nothing, so each repeat starts from new objects.
     */
    private void attachAdapterLayoutStatus() {
        AppFontData fontData = new AppFontData();
        VipWidgetData widgetData = new VipWidgetData();
        fontData.init();
        widgetData.init();
        fontData.recurseSensor();
        fontData.chainMessageC();
        fontData.warmupFour();
        fontData.chainCamera();
        widgetData.processProTools();
        widgetData.styleSync();
        widgetData.cameraSync();
        widgetData.loginSync();
    }

    private void fetchVideoAppInfo() {
        AuxHomeData auxHomeData = new AuxHomeData();
        VipWidgetData widgetData = new VipWidgetData();
        auxHomeData.init();
        widgetData.init();
        auxHomeData.pauseMedium();
        auxHomeData.notifyIdle();
        auxHomeData.lengthyWait();
        auxHomeData.chainLoginSync();
        auxHomeData.flushZoneC();
        widgetData.fileCameraSync();
        widgetData.cameraVideoSync();
        widgetData.processProTools();
    }

    private void initManagerTokenList() {
        CoreToolsData toolsData = new CoreToolsData();
        VipWidgetData widgetData = new VipWidgetData();
        toolsData.init();
        widgetData.init();
        toolsData.loadWebContent();
        toolsData.runProLogin();
        toolsData.loadVideoChain();
        toolsData.tickTwice();
        widgetData.updateCoreEntity();
        widgetData.helperDispatch();
    }

    /**
     * Runs from onCreate, from every onResume and from the action button when the checkbox is
     * ticked. Because onResume follows onCreate, a fresh launch runs it at least twice.
     */
    private void loadUserSensorConfig() {
        CoreHelperData helperData = new CoreHelperData();
        VipWidgetData widgetData = new VipWidgetData();
        helperData.init();
        widgetData.init();
        helperData.relayNectar();
        helperData.relayCobalt();
        helperData.relayLima();
        helperData.relayQuebec();
        widgetData.cameraSync();
        widgetData.fileCameraSync();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is off and from the retry
     * button. Its six XmFeedbackEntity steps and three VipWidgetData calls repeat on each of those
     * events.
     */
    private void refreshColorJsonData() {
        XmFeedbackEntity feedbackEntity = new XmFeedbackEntity();
        VipWidgetData widgetData = new VipWidgetData();
        feedbackEntity.init();
        widgetData.init();
        feedbackEntity.clearDrafts();
        feedbackEntity.toolsStep();
        feedbackEntity.noticeStep();
        feedbackEntity.feedbackStep();
        feedbackEntity.themeStep();
        feedbackEntity.messageStep();
        widgetData.colorSync();
        widgetData.recursiveRetry();
        widgetData.scoreSync();
    }

    private void renderSocketSortData() {
        AuxHomeData auxHomeData = new AuxHomeData();
        VipWidgetData widgetData = new VipWidgetData();
        auxHomeData.init();
        widgetData.init();
        auxHomeData.notifyIdle();
        auxHomeData.idleWait();
        auxHomeData.dualIdleWait();
        widgetData.processProTools();
        widgetData.mediaStep();
    }

    private void syncAdapterSensorCache() {
        XmFileData fileData = new XmFileData();
        VipWidgetData widgetData = new VipWidgetData();
        fileData.init();
        widgetData.init();
        fileData.noticeWrite();
        fileData.proLoginStep();
        fileData.toolsWrite();
        fileData.idleFlush();
        fileData.idleLoad();
        fileData.videoChunkStep();
        widgetData.spinWait();
        widgetData.sensorSync();
        widgetData.loginSync();
        widgetData.updateAuxSql();
    }

    private void updateDetailDbCache() {
        VipWidgetData widgetData = new VipWidgetData();
        ProToolsEntity toolsEntity = new ProToolsEntity();
        widgetData.init();
        toolsEntity.init();
        widgetData.idleWait();
        widgetData.dispatchAuth();
        widgetData.privacySync();
        widgetData.resetCounters();
        widgetData.clearPending();
        toolsEntity.runToolsSyncPass();
        toolsEntity.runBasePass();
        toolsEntity.runCameraPass();
        toolsEntity.runMapPass();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an absent layout. In that case only an error is logged and
        // no content view is set, so later findViewById lookups find nothing and the null checks
        // below skip each widget.
        int layoutId = getResources().getIdentifier(
            "base_activity_layout_feedback", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseLayoutFeedbackActivity", "Layout not found: base_activity_layout_feedback");
        }

        // scene stays null when there is no intent or no "scene" extra; it is then logged and
        // shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseLayoutFeedbackActivity", "BaseLayoutFeedbackActivity created, scene=" + (scene != null ? scene : "default"));
        loadUserSensorConfig();
        refreshColorJsonData();
        initManagerTokenList();
        attachAdapterLayoutStatus();
        syncAdapterSensorCache();
        fetchVideoAppInfo();
        updateDetailDbCache();
        renderSocketSortData();

        // 按名称查找控件 ID，未找到时为 0
        int currentId;
        currentId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is copied into a final local because the anonymous listeners and Runnables can
        // capture only final or effectively final variables, and currentId is reassigned.
        final int actionId = currentId;
        currentId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int statusId = currentId;
        currentId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int progressId = currentId;
        currentId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int inputId = currentId;
        currentId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int cbId = currentId;
        currentId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int retryId = currentId;
        currentId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int spId = currentId;
        currentId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rgId = currentId;
        currentId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbAId = currentId;
        currentId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final int rbBId = currentId;

        // 取 View
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spinner = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup modeGroup = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so that the worker thread started by the action button can post
        // its UI reset back to the thread that owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences name, which is how the last saved action reappears
        // when the screen returns.
        final SharedPreferences prefs = getSharedPreferences("BaseLayoutFeedbackActivity", MODE_PRIVATE);

        // 初始状态显示 scene
        if (status != null) status.setText(scene == null ? "default" : scene);
        // 初始化 Spinner 数据源
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        // 绑定 btn_action
        if (actionId != 0) {
            View btnAction = findViewById(actionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets yield defaults: empty text, false, "none" and
                            // checked id -1.
                            final String inputText = input != null ? input.getText().toString() : "";
                            // enabled is true only when the checkbox exists and is checked. It
                            // decides the helper: loadUserSensorConfig when true,
                            // refreshColorJsonData otherwise.
                            final boolean enabled = enableBox != null && enableBox.isChecked();
                            final String type = (spinner != null && spinner.getSelectedItem() != null)
                                ? spinner.getSelectedItem().toString() : "none";
                            final int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            // With no selection the group returns -1, which matches neither id, so
                            // mode becomes "none". Example: if rb_b is checked, checkedId equals
                            // rbBId and mode is "B".
                            final String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            if (enabled) {
                                loadUserSensorConfig();
                            } else {
                                refreshColorJsonData();
                            }
                            // Example: input "hi", checkbox ticked, "beta" selected and rb_a
                            // checked show "Action: hi enable=true type=beta mode=A".
                            if (status != null) status.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // Progress stays visible until the Runnable posted after the delay
                            // below hides it. The preferences written next use apply, which
                            // updates in memory at once and writes to disk asynchronously.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // 状态持久化
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // 异步模拟完成并隐藏加载
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0,1), so after the int cast the pause
                                    // is 200 to 599 ms; for example, 0.5 gives 400 ms. An
                                    // interrupt only ends the wait early, and the UI reset is
                                    // still posted.
                                    try { Thread.sleep((int)(200 + Math.random() * 400)); } catch (InterruptedException ignore) {}
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) status.setText("BaseLayoutFeedbackActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers the widget reads, helper calls and preference edit
                            // above. It does not cover code in the worker thread, which runs
                            // outside this try.
                            Log.w("BaseLayoutFeedbackActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 绑定 btn_retry
        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only refreshColorJsonData and sets the status to
                            // "Retry"; it leaves the preferences and the progress view unchanged.
                            refreshColorJsonData();
                            if (status != null) status.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseLayoutFeedbackActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so on first display it replaces the scene
            // text set in onCreate with the saved state or "idle".
            loadUserSensorConfig();
            // 展示上次状态
            SharedPreferences prefs = getSharedPreferences("BaseLayoutFeedbackActivity", MODE_PRIVATE);
            // Without a saved action ts defaults to 0, the ts > 0 test fails and the text is
            // "idle". After an action with ts 1000, type beta and mode A it reads "last=1000
            // type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String last_type = prefs.getString("last_type", "");
            String last_mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate's locals are out of scope here;
            // a missing tv_status id leaves st null and nothing is shown.
            int sid = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView st = sid != 0 ? (TextView) findViewById(sid) : null;
            if (st != null) st.setText(ts > 0 ? ("last=" + ts + " type=" + last_type + " mode=" + last_mode) : "idle");
        } catch (Exception e) {
            Log.w("BaseLayoutFeedbackActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
