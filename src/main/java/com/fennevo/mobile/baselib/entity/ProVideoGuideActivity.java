/*
 * Screen that sets a layout looked up by name, runs eight fixed helper sequences on creation, and
 * wires an action button and a retry button to whichever named views exist. Each helper builds
 * fresh data objects and calls their methods in a set order, keeping nothing between calls. The
 * action button turns the current input, checkbox, spinner and radio choice into a status line,
 * saves type, mode and a timestamp to private preferences, and clears a progress view after a
 * short background delay. onResume reads those preferences back, so the status shown on return
 * reflects the last action.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;

public class ProVideoGuideActivity extends Activity {
    /**
     * Builds a new CoreToolsData and VipWidgetData, calls init on each, then runs the remaining
     * calls in this exact order. Both objects are local, so no state survives past the method.
     * Also run by the retry button, and by the action button when the checkbox is unchecked.
     */
    private void attachCacheLogStatus() {
        com.fennevo.mobile.baselib.entity.CoreToolsData data = new com.fennevo.mobile.baselib.entity.CoreToolsData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widgetData = new com.fennevo.mobile.baselib.entity.VipWidgetData();
        data.init();
        widgetData.init();
        data.idleSpin();
        data.tickTwice();
        data.applyFontChain();
        data.syncVipWidget();
        data.sendModMessages();
        data.loadVideoChain();
        widgetData.clearPending();
        widgetData.loginCheck();
        widgetData.syncSqlState();
    }
    /**
     * Same pattern with a CoreThemeData; called last during onCreate and from nowhere else in this
     * class.
     */
    private void initLogReportStatus() {
        com.fennevo.mobile.baselib.entity.CoreThemeData data = new com.fennevo.mobile.baselib.entity.CoreThemeData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widgetData = new com.fennevo.mobile.baselib.entity.VipWidgetData();
        data.init();
        widgetData.init();
        data.applyStyleSync();
        data.runLoginChain();
        data.runHelperChain();
        data.pollAppStatus();
        data.syncComponents();
        data.applySettings();
        widgetData.privacySync();
        widgetData.widgetStateSync();
        widgetData.notifyWeb();
        widgetData.modMessageSync();
    }
    /**
     * Same pattern with an AuxSqlData, run only once from onCreate.
     */
    private void processMediaCacheDetail() {
        com.fennevo.mobile.baselib.entity.AuxSqlData data = new com.fennevo.mobile.baselib.entity.AuxSqlData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widgetData = new com.fennevo.mobile.baselib.entity.VipWidgetData();
        data.init();
        widgetData.init();
        data.loadEdit();
        data.refreshWidgets();
        data.playerSync();
        data.syncWidgetsFromPrepare();
        widgetData.primeBuffers();
        widgetData.loginEntitySync();
    }
    /**
     * Same pattern with an AuxHomeData, run only once from onCreate.
     */
    private void refreshUserDeviceEntity() {
        com.fennevo.mobile.baselib.entity.AuxHomeData data = new com.fennevo.mobile.baselib.entity.AuxHomeData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widgetData = new com.fennevo.mobile.baselib.entity.VipWidgetData();
        data.init();
        widgetData.init();
        data.syncZoneB();
        data.chainToolsStep();
        data.shortWait();
        data.chainLoginSync();
        data.dualIdleWait();
        data.idleWait();
        widgetData.privacySync();
        widgetData.toolsEntityStep();
        widgetData.coreEntitySync();
        widgetData.mediaStep();
    }
    /**
     * Same pattern with an ExtStyleData, run only once from onCreate.
     */
    private void setupStatusLogDetail() {
        com.fennevo.mobile.baselib.entity.ExtStyleData data = new com.fennevo.mobile.baselib.entity.ExtStyleData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widgetData = new com.fennevo.mobile.baselib.entity.VipWidgetData();
        data.init();
        widgetData.init();
        data.releaseStyleBuffer();
        data.refreshLayout();
        data.flushScoreBuffer();
        data.reloadLoginProfile();
        widgetData.primeBuffers();
        widgetData.loginCheck();
        widgetData.fontSync();
    }
    /**
     * Same pattern with a BaseUserData, run only once from onCreate.
     */
    private void startCommonDataData() {
        com.fennevo.mobile.baselib.entity.BaseUserData data = new com.fennevo.mobile.baselib.entity.BaseUserData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widgetData = new com.fennevo.mobile.baselib.entity.VipWidgetData();
        data.init();
        widgetData.init();
        data.idleTickH();
        data.idleTickA();
        data.commitEditBatch();
        data.syncThemeState();
        widgetData.helperDispatch();
        widgetData.modMessageSync();
        widgetData.processProTools();
        widgetData.recursiveRetry();
    }
    /**
     * Uses the same CoreThemeData type as initLogReportStatus, but on a separate instance with a
     * different call sequence.
     */
    private void updateCacheSessionData() {
        com.fennevo.mobile.baselib.entity.CoreThemeData data = new com.fennevo.mobile.baselib.entity.CoreThemeData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widgetData = new com.fennevo.mobile.baselib.entity.VipWidgetData();
        data.init();
        widgetData.init();
        data.pollAppStatus();
        data.syncHomeState();
        data.chainPaymentSync();
        data.runHelperChain();
        widgetData.coreEntitySync();
        widgetData.updateAuxSql();
        widgetData.pauseAll();
    }
    /**
     * Runs in every onCreate and onResume, and from the action button when the checkbox is
     * checked, so on first launch it executes twice before the user does anything.
     */
    private void updateStyleTeamInfo() {
        com.fennevo.mobile.baselib.entity.AppFontData data = new com.fennevo.mobile.baselib.entity.AppFontData();
        com.fennevo.mobile.baselib.entity.VipWidgetData widgetData = new com.fennevo.mobile.baselib.entity.VipWidgetData();
        data.init();
        widgetData.init();
        data.applyFontStep();
        data.chainHelper();
        data.loopTwo();
        data.loopFive();
        data.loopTwoB();
        widgetData.handleComponent();
        widgetData.coreEntitySync();
        widgetData.updateAuxSql();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The activity then logs and
        // continues without a content view, every later findViewById yields null, and the null
        // checks below absorb that.
        int layoutId = getResources().getIdentifier("pro_activity_video_guide", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ProVideoGuideActivity", "Layout not found: pro_activity_video_guide");
        }
        // The scene extra is optional; a missing intent or extra falls back to the label "default"
        // for both the log and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ProVideoGuideActivity", "ProVideoGuideActivity created, scene=" + (scene != null ? scene : "default"));

        // Call business methods from this activity
        updateStyleTeamInfo();
        // This and the surrounding helper calls run synchronously on the main thread before any
        // listener is attached, so all of them finish before the first click can be handled.
        attachCacheLogStatus();
        refreshUserDeviceEntity();
        updateCacheSessionData();
        processMediaCacheDetail();
        startCommonDataData();
        setupStatusLogDetail();
        initLogReportStatus();
        // 事件绑定
        int nActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int nStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int nProgressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int nEtInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int nCbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int nBtnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int nSpTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int nRgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The radio button ids are kept as plain ints to compare against the group's checked id,
        // not to look up views.
        int nRbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int nRbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final android.widget.TextView tv = nStatusId != 0 ? (android.widget.TextView) findViewById(nStatusId) : null;
        final android.view.View progress = nProgressId != 0 ? findViewById(nProgressId) : null;
        final android.widget.EditText et = nEtInputId != 0 ? (android.widget.EditText) findViewById(nEtInputId) : null;
        final android.widget.CheckBox cb = nCbEnableId != 0 ? (android.widget.CheckBox) findViewById(nCbEnableId) : null;
        final android.widget.Spinner spType = nSpTypeId != 0 ? (android.widget.Spinner) findViewById(nSpTypeId) : null;
        final android.widget.RadioGroup rgMode = nRgModeId != 0 ? (android.widget.RadioGroup) findViewById(nRgModeId) : null;
        // Handler bound to the main looper so the background thread started by the action button
        // can hand UI updates back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Private preferences file written by the action button and read in onResume under the
        // keys last_type, last_mode and last_action_ts.
        final android.content.SharedPreferences sp = getSharedPreferences("ProVideoGuideActivity", android.content.Context.MODE_PRIVATE);
        // onResume runs after onCreate and replaces this text with either the saved last action or
        // "idle".
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (spType != null) {
            // Spinner choices are fixed; the chosen entry's text is what gets stored as last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (nActionId != 0) {
            android.view.View btnAction = findViewById(nActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Each control falls back when absent: empty input, disabled, type
                            // "none", and checked id -1.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // Maps the checked radio id to a label. With rb_b checked this gives
                            // "B"; with nothing checked the group reports -1, giving "none".
                            String mode = checkedId == nRbAId ? "A" : (checkedId == nRbBId ? "B" : "none");
                            // The checkbox decides which single helper sequence runs on this
                            // click.
                            if (enabled) {
                                updateStyleTeamInfo();
                            } else {
                                attachCacheLogStatus();
                            }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // asynchronously, so a later onResume sees the new values without
                            // waiting.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // A fresh thread per click waits between 200 and 599 ms. Math.random
                            // is below 1, so the added term is 0 to 399. It then resets the UI
                            // through mainHandler, because views may only be touched on the main
                            // thread. Rapid clicks start overlapping threads, and each resets the
                            // status when it ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt just ends the wait early; the reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignore) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ProVideoGuideActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click path is logged as a warning instead of
                            // crashing the activity.
                            android.util.Log.w("ProVideoGuideActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (nBtnRetryId != 0) {
            android.view.View btnRetry = findViewById(nBtnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry reruns only the unchecked-path helper and leaves the progress
                            // view and preferences untouched.
                            attachCacheLogStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("ProVideoGuideActivity", "Retry failed: " + e.getMessage());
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
            // Runs again on every resume, including the first one right after onCreate.
            updateStyleTeamInfo();
            android.content.SharedPreferences sp = getSharedPreferences("ProVideoGuideActivity", android.content.Context.MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, which shows "idle". Otherwise
            // the raw epoch milliseconds of the last action are shown with its type and mode.
            long last = sp.getLong("last_action_ts", 0L);
            String typ = sp.getString("last_type", "");
            String mod = sp.getString("last_mode", "");
            // The status view is looked up again here because onCreate's local reference is out of
            // scope.
            int nStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = nStatusId != 0 ? (android.widget.TextView) findViewById(nStatusId) : null;
            if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + typ + " mode=" + mod) : "idle");
        } catch (Exception e) {
            android.util.Log.w("ProVideoGuideActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
