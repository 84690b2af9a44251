/*
 * Activity screen built on the same pattern as its sibling, with its own layout name, preferences
 * file and eight helpers. Layout and view ids are resolved by name at runtime, and each missing
 * resource leaves a null reference that later code checks. Each helper makes a fresh entity plus a
 * VipWidgetData, calls init on both, and then a fixed sequence of calls. The action button
 * collects the form state, chooses between loadMapTokenData and refreshSqlFilterData by the
 * checkbox, stores type, mode and time in private SharedPreferences, and resets the status after a
 * random delay. onResume reruns loadMapTokenData and shows the stored values, or "idle" when none
 * were saved.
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

public class VipMessageLogActivity extends Activity {

    /**
     * Both objects live only for this call, so repeated calls start from newly constructed,
     * freshly initialized instances; init precedes every other call on each object.
     */
    private void loadMapTokenData() {
        com.fennevo.mobile.baselib.entity.AuxHomeData aux =
                new com.fennevo.mobile.baselib.entity.AuxHomeData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        aux.init();
        widget.init();
        aux.chainConfigSync();
        aux.shortWait();
        aux.lengthyWait();
        aux.dualIdleWait();
        aux.syncZoneB();
        widget.handleComponent();
        widget.colorSync();
    }

    /**
     * Only calls on the two local objects happen here; nothing is returned and no view is touched.
     */
    private void fetchExtensionAppCache() {
        com.fennevo.mobile.baselib.entity.BaseAppData base =
                new com.fennevo.mobile.baselib.entity.BaseAppData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        base.init();
        widget.init();
        base.syncToolsCore();
        base.syncScoreHelper();
        base.syncProLoginVideo();
        widget.flushQueue();
        widget.loginSync();
        widget.sensorSync();
        widget.playerSync();
    }

    private void startPayColorDetail() {
        com.fennevo.mobile.baselib.entity.CoreThemeData theme =
                new com.fennevo.mobile.baselib.entity.CoreThemeData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        theme.init();
        widget.init();
        theme.refreshConfigChain();
        theme.loadFileState();
        theme.runHelperChain();
        widget.videoDataSync();
        widget.messageEntitySync();
        widget.notifyWeb();
    }

    private void startListHomeInfo() {
        com.fennevo.mobile.baselib.entity.XmFeedbackEntity feedback =
                new com.fennevo.mobile.baselib.entity.XmFeedbackEntity();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        feedback.init();
        widget.init();
        feedback.mapStep();
        feedback.toolsStep();
        feedback.idleUser();
        feedback.listStep();
        widget.baseDataSync();
        widget.processProTools();
        widget.resetCounters();
        widget.clearBuffers();
    }

    /**
     * The pay calls run before any widget call, and the widget calls follow in the order written.
     */
    private void refreshDataVideoStatus() {
        com.fennevo.mobile.baselib.entity.XmPayEntity pay =
                new com.fennevo.mobile.baselib.entity.XmPayEntity();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        pay.init();
        widget.init();
        pay.resetPayState();
        pay.refreshAccounts();
        pay.syncCards();
        pay.refreshOrders();
        widget.toolsEntityStep();
        widget.fetchToolsData();
        widget.loginSync();
        widget.handleComponent();
    }

    /**
     * Shared by onCreate, by the action button when the checkbox is off or missing, and by the
     * retry button.
     */
    private void refreshSqlFilterData() {
        com.fennevo.mobile.baselib.entity.BaseVideoEntity video =
                new com.fennevo.mobile.baselib.entity.BaseVideoEntity();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        video.init();
        widget.init();
        video.checkVipVideo();
        video.syncVipCoreState();
        video.refreshVipWidget();
        video.chainHelperBoot();
        video.idleTickG();
        widget.syncSqlState();
        widget.sendFileData();
    }

    /**
     * Same pattern: two new objects, init on both, then the helper calls followed by the widget
     * calls.
     */
    private void bindDbModuleCache() {
        com.fennevo.mobile.baselib.entity.BaseHelperData helper =
                new com.fennevo.mobile.baselib.entity.BaseHelperData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        helper.init();
        widget.init();
        helper.refreshWidgetPanel();
        helper.refreshModMessages();
        helper.loadStyleConfig();
        helper.refreshSocketSession();
        helper.syncThemeConfig();
        widget.loopSelf();
        widget.baseDataSync();
        widget.primeBuffers();
    }

    private void updateGroupSplashCache() {
        com.fennevo.mobile.baselib.entity.GenEditData gen =
                new com.fennevo.mobile.baselib.entity.GenEditData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widget =
                new com.fennevo.mobile.baselib.entity.VipWidgetData();
        gen.init();
        widget.init();
        gen.loadEditDraft();
        gen.prepareEditState();
        gen.syncEditData();
        gen.refreshEditCache();
        gen.applyEditChanges();
        gen.finishEditSession();
        widget.loginEntitySync();
        widget.messageTick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero id means no layout of that name exists; the content view is then left unset and
        // an error is logged instead of failing.
        int layoutId = getResources().getIdentifier("vip_activity_message_log", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipMessageLogActivity", "Layout not found: vip_activity_message_log");
        }
        // A missing "scene" extra leaves null, which is shown as "default" in the log and in the
        // status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipMessageLogActivity", "VipMessageLogActivity created, scene=" + (scene != null ? scene : "default"));
        // All eight helpers finish before any view lookup, in an order that differs from their
        // order in the source.
        loadMapTokenData();
        refreshSqlFilterData();
        startPayColorDetail();
        startListHomeInfo();
        fetchExtensionAppCache();
        updateGroupSplashCache();
        refreshDataVideoStatus();
        bindDbModuleCache();

        // Ids are looked up by name and are 0 when absent; the matching view reference is then
        // null and is checked before each use.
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
        // Lets the delay thread post its UI changes back onto the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name matches this activity; onResume reads back the same last_type, last_mode
        // and last_action_ts keys.
        final SharedPreferences prefs = getSharedPreferences("VipMessageLogActivity", Context.MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spinner != null) {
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
                            // Fallbacks keep the handler working with any subset of widgets: an
                            // empty input, enabled false, and type "none".
                            String input = editInput != null ? editInput.getText().toString() : "";
                            boolean enabled = checkEnable != null && checkEnable.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null)
                                    ? spinner.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // View.NO_ID is -1, the same value getCheckedRadioButtonId returns
                            // when no button is checked, so both cases leave mode as "none".
                            // Checking rb_a gives "A".
                            int checked = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == idRbA) {
                                mode = "A";
                            } else if (checked == idRbB) {
                                mode = "B";
                            }
                            // A checked box runs loadMapTokenData; otherwise refreshSqlFilterData
                            // runs.
                            if (enabled) {
                                loadMapTokenData();
                            } else {
                                refreshSqlFilterData();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type
                                        + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // The write is asynchronous through apply(); a stored timestamp above
                            // 0 is what onResume uses to tell that an action happened.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread, so overlapping clicks each reset
                            // the status and progress view when their delay ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus 0..399 from the truncated random
                                        // product, so 200 to 599 ms. An interrupt just ends the
                                        // sleep early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Widget changes have to run on the main thread, so they are
                                    // posted through the handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("VipMessageLogActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions in the click body are logged and swallowed; the posted
                            // Runnables run later, outside this try.
                            Log.w("VipMessageLogActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns refreshSqlFilterData and shows "Retry" without saving anything or showing
        // progress.
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            refreshSqlFilterData();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipMessageLogActivity", "Retry failed: " + e.getMessage());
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
            // Runs after onCreate too, so the first visible text is "idle" when nothing is stored,
            // for example ts 0, or "last=<ts> type=<type> mode=<mode>" when an action was saved.
            loadMapTokenData();
            SharedPreferences prefs = getSharedPreferences("VipMessageLogActivity", Context.MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Resolved again because onCreate kept the status view only in local variables.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("VipMessageLogActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
