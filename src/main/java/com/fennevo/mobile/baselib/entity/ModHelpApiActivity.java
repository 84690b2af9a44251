/*
 * Android screen that, when created, sets a layout found by resource name, reads an optional
 * "scene" extra and runs sixteen private helper routines in a fixed order, each pairing one entity
 * or data object with a VipWidgetData. It then wires up whichever optional views the layout
 * provides. An action button gathers the text, checkbox, spinner and radio-group state, runs one
 * of two helpers, stores type, mode and a timestamp in private SharedPreferences, and shows a
 * progress view that a background thread hides after a short random delay. A retry button reruns
 * one helper. On each resume the stored values are read back into the status text, so that
 * preferences file links the click path to onResume.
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

/**
 * Keeps no fields; every object a helper creates lives only for that call, and view references are
 * captured as final locals by the listeners built in onCreate.
 */
public class ModHelpApiActivity extends Activity {

    /**
     * Each helper follows the same shape: create the objects, call init on both before any other
     * method, then run the steps top to bottom. This one runs in onCreate, again on every
     * onResume, and on action clicks while the enable box is checked.
     */
    private void updateFilterTokenCache() {
        AppMessageEntity entity = new AppMessageEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.syncPayQueue();
        entity.updateFilterData();
        entity.dispatchMapLayer();
        entity.rebuildMapLayer();
        widgetData.modMessageSync();
        widgetData.playerSync();
    }
    /**
     * Runs once in onCreate, on action clicks while the enable box is unchecked or absent, and on
     * every retry click.
     */
    private void attachPluginModelConfig() {
        BaseVideoEntity entity = new BaseVideoEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.idleTickD();
        entity.applyConfigSnapshot();
        entity.clearVideoState();
        entity.updateVideoState();
        entity.idleTickA();
        widgetData.sendFileData();
        widgetData.coreEntitySync();
        widgetData.cameraSync();
    }
    /**
     * Runs once during onCreate; the VipWidgetData steps follow all AppFontData steps.
     */
    private void buildAppWidgetEntity() {
        AppFontData data = new AppFontData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.chainThemeB();
        data.chainFontStyle();
        data.chainVideo();
        data.warmupOne();
        data.chainSql();
        widgetData.recursiveRetry();
        widgetData.messageEntitySync();
        widgetData.messageTick();
        widgetData.fileCameraSync();
    }
    /**
     * Runs once during onCreate, fourth in the startup sequence.
     */
    private void fetchSqlScoreInfo() {
        GenEditData data = new GenEditData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.loadEditState();
        data.validateEditInput();
        data.applyEditChanges();
        data.saveEditDraft();
        data.clearEditState();
        widgetData.cameraVideoSync();
        widgetData.processProTools();
        widgetData.scoreSync();
    }
    /**
     * Runs once during onCreate; it shares the recursiveRetry and messageTick steps with
     * buildAppWidgetEntity, on a separate VipWidgetData instance.
     */
    private void applyGroupTeamConfig() {
        XmPayEntity entity = new XmPayEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.loadReceipts();
        entity.syncSensors();
        entity.applyPayConfig();
        entity.resetPayState();
        widgetData.recursiveRetry();
        widgetData.idleWait();
        widgetData.syncSqlState();
        widgetData.messageTick();
    }
    /**
     * Runs once during onCreate; recursiveRetry comes last here, after pauseAll.
     */
    private void processChatPrivacyList() {
        AuxDetailEntity entity = new AuxDetailEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.runHelperCheck();
        entity.runSocketChain();
        entity.idleStepB();
        widgetData.scoreSync();
        widgetData.reportCamera();
        widgetData.pauseAll();
        widgetData.recursiveRetry();
    }
    /**
     * Uses a fresh AuxDetailEntity, so nothing from processChatPrivacyList's instance is reused,
     * as far as this class holds references.
     */
    private void processReportGridData() {
        AuxDetailEntity entity = new AuxDetailEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.runCoreToolsPair();
        entity.idleStepB();
        entity.runAuthSequence();
        entity.recurseHomeLoop();
        entity.runScoreSequence();
        widgetData.updateAuxSql();
        widgetData.fetchToolsData();
        widgetData.loginSync();
    }
    /**
     * Runs last but one in onCreate, just before applySplashComponentStatus.
     */
    private void startAppToolsConfig() {
        GenSettingEntity entity = new GenSettingEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.chainFontSpin();
        entity.chainPlayerSpin();
        entity.chainPlayerPairs();
        entity.chainToolsSpin();
        entity.recurseToolsFour();
        entity.spinOne();
        widgetData.notifyWeb();
        widgetData.mediaStep();
    }
    /**
     * Runs once during onCreate; the five passes run before either VipWidgetData step.
     */
    private void setupExtensionServerCache() {
        XmFilterData data = new XmFilterData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.runHelperPass();
        data.runGenConfigL8Pass();
        data.runColorPass();
        data.runModMapBxPass();
        data.runGenConfigPass();
        widgetData.scoreSync();
        widgetData.syncSqlState();
    }
    /**
     * Runs once during onCreate, after updateMapPlayerDetail.
     */
    private void updateComponentMediaList() {
        ProLoginEntity entity = new ProLoginEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.mapSync();
        entity.deviceTools();
        entity.retryConfig();
        entity.tokenVips();
        entity.checkAuthStatus();
        entity.refreshStyles();
        widgetData.coreEntitySync();
        widgetData.processProTools();
        widgetData.fileCameraSync();
    }
    /**
     * Runs once during onCreate, straight after setupAppSessionStatus despite being declared
     * later.
     */
    private void renderFilterTokenInfo() {
        XmStatusEntity entity = new XmStatusEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.syncToolsStatus();
        entity.syncBaseStatus();
        entity.clearStatusCache();
        entity.resetStatus();
        entity.refreshVideoEntity();
        widgetData.colorSync();
        widgetData.settingSync();
    }
    /**
     * Runs once during onCreate; loadConfigData is called before the five refresh steps.
     */
    private void updateMapPlayerDetail() {
        BaseHelperData data = new BaseHelperData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.loadConfigData();
        data.refreshFileMessages();
        data.refreshComponents();
        data.refreshRouteData();
        data.refreshMessageBus();
        data.refreshUserProfile();
        widgetData.toolsEntityStep();
        widgetData.dispatchAuth();
        widgetData.applyPayment();
        widgetData.baseDataSync();
    }
    /**
     * Runs once during onCreate, between renderFilterTokenInfo and updateMapPlayerDetail.
     */
    private void refreshSplashBaseData() {
        AuxSqlData data = new AuxSqlData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.loadThemes();
        data.refreshScores();
        data.syncWidgetsFromPrepare();
        widgetData.fetchToolsData();
        widgetData.resetCounters();
        widgetData.settingSync();
    }
    /**
     * Final helper of the startup sequence, so its steps run before any view is looked up.
     */
    private void applySplashComponentStatus() {
        GenListEntity entity = new GenListEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.loadListItems();
        entity.sortListItems();
        entity.filterListItems();
        entity.bindListItems();
        entity.refreshListView();
        widgetData.loginCheck();
        widgetData.mediaStep();
    }
    /**
     * Runs once during onCreate; like updateFilterTokenCache it uses AppMessageEntity and calls
     * dispatchMapLayer, on a new instance.
     */
    private void refreshJsonDetailList() {
        AppMessageEntity entity = new AppMessageEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.reloadLoginState();
        entity.refreshAuxHome();
        entity.idlePayTask();
        entity.syncMessageQueue();
        entity.dispatchMapLayer();
        widgetData.videoStep();
        widgetData.flushQueue();
    }
    /**
     * Runs once during onCreate, seventh in the sequence.
     */
    private void setupAppSessionStatus() {
        XmFilterData data = new XmFilterData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.runSocketPass();
        data.runAuxStatusPass();
        data.runHelperKdPass();
        data.runCoreSqlPass();
        data.runAppMessagePass();
        widgetData.spinWait();
        widgetData.toolsEntityStep();
        widgetData.modMessageSync();
        widgetData.syncSessionState();
    }
    /**
     * Builds the screen, runs the startup helpers, then binds the optional views. The status text
     * set here is replaced right away, because onResume follows onCreate on every fresh start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no such layout exists; in that case no content view is set,
        // so every later findViewById returns null and each view-dependent branch is skipped.
        int layoutId = getResources().getIdentifier("mod_activity_help_api", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ModHelpApiActivity", "Layout not found: mod_activity_help_api");
        }
        // Stays null when there is no intent or no "scene" extra; the log line and status text
        // then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ModHelpApiActivity", "ModHelpApiActivity created, scene=" + (scene == null ? "default" : scene));
        // All sixteen helpers run synchronously on the main thread before any view is bound, so
        // their order here is the order of their side effects.
        updateFilterTokenCache();
        attachPluginModelConfig();
        buildAppWidgetEntity();
        fetchSqlScoreInfo();
        applyGroupTeamConfig();
        processChatPrivacyList();
        processReportGridData();
        setupAppSessionStatus();
        renderFilterTokenInfo();
        refreshSplashBaseData();
        updateMapPlayerDetail();
        updateComponentMediaList();
        setupExtensionServerCache();
        refreshJsonDetailList();
        startAppToolsConfig();
        applySplashComponentStatus();

        // Views are looked up by name; any of them may be missing from the layout
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int modeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int modeBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A zero id skips the lookup; a nonzero id can still give null if that view is not in the
        // inflated layout, so every later use checks for null.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper so the worker thread started by a click can hand view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and MODE_PRIVATE as in onResume; the keys written on click are the ones
        // read back there.
        final SharedPreferences prefs = getSharedPreferences("ModHelpApiActivity", MODE_PRIVATE);
        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }
        // The spinner always gets the same three fixed choices, and its selected item later
        // becomes the stored "type".
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        // The listener is attached only when both the id resolves and the view exists.
        if (actionId != 0) {
            View actionButton = findViewById(actionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty input, enabled false, and
                            // type "none" when there is no spinner or no selection.
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type;
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                type = typeSpinner.getSelectedItem().toString();
                            } else {
                                type = "none";
                            }
                            // With no group, the checked id is -1. With nothing selected, the
                            // platform returns -1. Either way, an id matching neither button
                            // leaves the mode as "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == modeAId) {
                                mode = "A";
                            } else if (checkedId == modeBId) {
                                mode = "B";
                            }
                            // The checkbox picks which helper runs; with no checkbox, enabled is
                            // false and attachPluginModelConfig runs.
                            if (enabled) {
                                updateFilterTokenCache();
                            } else {
                                attachPluginModelConfig();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply writes asynchronously; the timestamp is wall-clock
                            // milliseconds, which onResume only tests for being above zero.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The try block covers only work done inside the click; the thread
                            // body runs later, outside it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random gives a value in [0, 1), so the pause is 200
                                        // to 599 ms; for example 0.5 gives (int) 200.0 + 200 = 400
                                        // ms. An interrupt ends the pause early and goes straight
                                        // on to the post.
                                        Thread.sleep((int) (Math.random() * 400.0) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views must only be touched on the main thread, so the reset
                                    // is posted to mainHandler rather than done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ModHelpApiActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the click body is logged by its message only, and
                            // the screen keeps whatever state it reached.
                            android.util.Log.w("ModHelpApiActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Unlike the action button, retry sets no progress view, writes no preferences and starts
        // no thread.
        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            attachPluginModelConfig();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ModHelpApiActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on first display and again each time the screen returns to the
     * foreground, so updateFilterTokenCache runs at least twice on a fresh start.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            updateFilterTokenCache();
            android.content.SharedPreferences prefs = getSharedPreferences("ModHelpApiActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings stand for no recorded action yet.
            long last = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView statusView = null;
            if (statusId != 0) {
                statusView = findViewById(statusId);
            }
            if (statusView != null) {
                // With no stored timestamp the text is "idle"; after a click with type "beta" and
                // mode "A", it reads "last=<millis> type=beta mode=A".
                statusView.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // A failure in the helper or the lookups is logged and the resume continues without a
            // status update.
            android.util.Log.w("ModHelpApiActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
