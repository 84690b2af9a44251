/*
 * Builds a screen whose layout and views are all looked up by resource name at run time, and
 * carries on when any of them is missing. Every private helper creates a local VipWidgetData plus
 * one other object, calls init on both, then makes a fixed series of calls on each; the activity
 * holds no fields. onCreate runs all nine helpers and wires an action button and a retry button.
 * The action handler saves the chosen type and mode with a timestamp to a private
 * SharedPreferences file named after the class, and onResume reads those keys back into the status
 * text.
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

public class CoreFeedbackViewActivity extends Activity {

    /**
     * Pairs an AuxHomeData with a VipWidgetData and inits both, then makes four AuxHomeData calls
     * and two widget calls. It runs from onCreate, from every onResume, and from the action button
     * when the checkbox is ticked, each time on new objects.
     */
    private void updateWidgetDbDetail() {
        AuxHomeData auxHomeData = new AuxHomeData();

        VipWidgetData widgetData = new VipWidgetData();

        auxHomeData.init();
        widgetData.init();
        auxHomeData.dualIdleWait();
        auxHomeData.syncHomeCache();
        auxHomeData.chainLoginSync();
        auxHomeData.pauseMedium();
        widgetData.loginCheck();
        widgetData.processProTools();
    }

    /**
     * Pairs an ExtThemeData with a VipWidgetData; after both inits, five model calls run before
     * two widget calls. It runs from onCreate, from an action with the checkbox unticked or
     * absent, and from every retry click.
     */
    private void loadXmlFeedbackList() {
        ExtThemeData baseModel = new ExtThemeData();

        VipWidgetData widgetData = new VipWidgetData();

        baseModel.init();
        widgetData.init();
        baseModel.bindVipWidget();
        baseModel.pushVideoEntry();
        baseModel.reloadFontBundle();
        baseModel.noopVideoHook();
        baseModel.syncUserRecords();
        widgetData.cameraSync();
        widgetData.loginCheck();
    }

    /**
     * Pairs a BaseLoginEntity with a VipWidgetData; after the inits, four login-entity calls run,
     * then three widget calls. It runs once, from onCreate.
     */
    private void applyBrowserEntityEntity() {
        BaseLoginEntity baseLoginEntity = new BaseLoginEntity();

        VipWidgetData widgetData = new VipWidgetData();

        baseLoginEntity.init();
        widgetData.init();
        baseLoginEntity.idleShort();
        baseLoginEntity.syncLoginBase();
        baseLoginEntity.syncAppVideo();
        baseLoginEntity.syncBaseUser();
        widgetData.modMessageSync();
        widgetData.styleSync();
        widgetData.playerSync();
    }

    /**
     * Pairs an ExtThemeData with a VipWidgetData; after the inits, four theme calls precede three
     * widget calls. It runs only from onCreate.
     */
    private void attachCommonWebStatus() {
        ExtThemeData themeData = new ExtThemeData();

        VipWidgetData widgetData = new VipWidgetData();

        themeData.init();
        widgetData.init();
        themeData.applyOilTint();
        themeData.fetchVideoMeta();
        themeData.notifyStyleSync();
        themeData.refreshThemeCache();
        widgetData.spinWait();
        widgetData.helperDispatch();
        widgetData.cameraVideoSync();
    }

    /**
     * Pairs a VipPlayerData with a VipWidgetData; after the inits, three player calls run, then
     * three widget calls. It runs once, from onCreate.
     */
    private void createHelpChartConfig() {
        VipPlayerData playerEntity = new VipPlayerData();

        VipWidgetData widgetData = new VipWidgetData();

        playerEntity.init();
        widgetData.init();
        playerEntity.applyExtraTheme();
        playerEntity.resetBaseData();
        playerEntity.updateMapEntity();
        widgetData.sendFileData();
        widgetData.modMessageSync();
        widgetData.toolsCameraSync();
    }

    /**
     * Pairs an AuxDetailEntity with a VipWidgetData; after the inits, four entity calls run before
     * four widget calls. It runs once, from onCreate.
     */
    private void processHtmlLogData() {
        AuxDetailEntity auxDetailEntity = new AuxDetailEntity();

        VipWidgetData widgetData = new VipWidgetData();

        auxDetailEntity.init();
        widgetData.init();
        auxDetailEntity.runHelperCheck();
        auxDetailEntity.idleStepB();
        auxDetailEntity.repeatFeedbackCycle();
        auxDetailEntity.recurseHomeLoop();
        widgetData.reportCamera();
        widgetData.recursiveRetry();
        widgetData.idleWait();
        widgetData.flushQueue();
    }

    /**
     * Pairs an XmPayEntity with a VipWidgetData; after the inits, three pay calls run, then three
     * widget calls. It runs only from onCreate.
     */
    private void applyProfileMatchStatus() {
        XmPayEntity payEntity = new XmPayEntity();

        VipWidgetData widgetData = new VipWidgetData();

        payEntity.init();
        widgetData.init();
        payEntity.refreshLedger();
        payEntity.refreshAccounts();
        payEntity.syncThemeStyles();
        widgetData.reportCamera();
        widgetData.coreEntitySync();
        widgetData.processProTools();
    }

    /**
     * Pairs an AppWebData with a VipWidgetData; after the inits, four calls run on the first
     * object and three on the second. It runs once, from onCreate.
     */
    private void startTokenExtensionDetail() {
        AppWebData item1 = new AppWebData();

        VipWidgetData item2 = new VipWidgetData();

        item1.init();
        item2.init();
        item1.syncWidgetEntity();
        item1.flushBaseQueue();
        item1.reloadPlayerModel();
        item1.refreshFontQueue();
        item2.spinWait();
        item2.playerSync();
        item2.colorSync();
    }

    /**
     * Pairs an AppMessageEntity with a VipWidgetData; after the inits, four calls run on the first
     * object and two on the second. It is the last helper onCreate runs.
     */
    private void bindVideoSearchInfo() {
        AppMessageEntity node1 = new AppMessageEntity();

        VipWidgetData node2 = new VipWidgetData();

        node1.init();
        node2.init();
        node1.rebuildMapLayer();
        node1.idlePayTask();
        node1.dispatchVideoEntity();
        node1.syncWidgetState();
        node2.playerSync();
        node2.processProTools();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 根据 layout 资源名动态加载界面。

        int layoutId = getResources().getIdentifier(
                "core_activity_feedback_view",
                "layout",
                getPackageName()
        );
        // A zero id means the app has no layout of that name. The content view is then never set
        // and only an error is logged, so the view references built below end up null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreFeedbackViewActivity", "Layout not found: " + "core_activity_feedback_view");
        }

        // A missing "scene" extra leaves scene null, which is shown as "default" in the log and on
        // the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreFeedbackViewActivity", "CoreFeedbackViewActivity created, scene="
                + (scene == null ? "default" : scene));

        // All nine helpers run in turn on the main thread before any listener is attached.
        updateWidgetDbDetail();
        loadXmlFeedbackList();
        applyBrowserEntityEntity();
        attachCommonWebStatus();
        createHelpChartConfig();
        processHtmlLogData();
        applyProfileMatchStatus();
        startTokenExtensionDetail();
        bindVideoSearchInfo();

        // Interaction wiring for the optional views
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when no view resource of that name exists. The zero checks below then skip
        // the lookup and leave the reference null.
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id is 0 or the layout lacks the view, and later uses
        // null-check it. The listeners therefore work with any subset of these views.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The worker thread started by the action button posts its view update through this
        // main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens this same preferences file and reads the three keys written by the action
        // button. The names must match on both sides.
        final SharedPreferences sp = getSharedPreferences("CoreFeedbackViewActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume follows onCreate and overwrites this scene text with the saved summary or
            // "idle".
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The spinner gets three fixed entries and starts on "alpha", so selectedType is
            // "none" only when the spinner view is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to input "", enabled false, type "none" and
                            // mode "none".
                            String input = etInput == null ? "" : etInput.getText().toString();
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            // With no group or nothing checked, the id is View.NO_ID (-1) and mode
                            // stays "none". Otherwise it becomes "A" or "B" when the id matches
                            // rb_a or rb_b.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // A ticked box reruns updateWidgetDbDetail; an unticked or missing one
                            // reruns loadXmlFeedbackList.
                            if (enabled) {
                                updateWidgetDbDetail();
                            } else {
                                loadXmlFeedbackList();
                            }

                            if (tvStatus != null) {
                                // For example, input "", the box unticked, "gamma" selected and no
                                // radio checked give "Action:  enable=false type=gamma mode=none".
                                tvStatus.setText("Action: " + input + " enable=" + enabled
                                        + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() changes the in-memory preferences immediately and writes to
                            // disk asynchronously, so a later onResume reads the new type, mode
                            // and millisecond timestamp.
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Holds the progress view visible for 200 + (int)(random*400) ms, so
                            // 200 to 599 ms, then posts the reset. An interrupt only ends the wait
                            // early, and each click starts its own thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset is posted to the main thread because views must
                                    // not be changed from the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("CoreFeedbackViewActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions raised before the thread starts are logged here instead
                            // of ending the click.
                            Log.w("CoreFeedbackViewActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns the helper used by an unticked action and sets "Retry",
                            // leaving the preferences and the progress view unchanged.
                            loadXmlFeedbackList();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("CoreFeedbackViewActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onResume() {
        // onResume runs after onCreate and on every return to the foreground, rerunning
        // updateWidgetDbDetail first.
        super.onResume();
        try {
            updateWidgetDbDetail();
            SharedPreferences sp = getSharedPreferences("CoreFeedbackViewActivity", MODE_PRIVATE);
            // A timestamp of 0, the default before any action has been saved, shows "idle". A
            // saved action with type "alpha" and mode "A" shows "last=<millis> type=alpha mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again here because onCreate kept it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0
                        ? ("last=" + ts + " type=" + type + " mode=" + mode)
                        : "idle");
            }
        } catch (Exception ex) {
            // Failures in the helper, the preferences read or the view update are logged, so
            // resuming does not crash the activity.
            Log.w("CoreFeedbackViewActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
