/*
 * Builds a screen whose layout and views are all found by resource name at runtime, so a missing
 * resource only disables the part that needs it. onCreate runs fifteen private helper routines in
 * a fixed order, then wires an action button and a retry button. The action path reads the input
 * widgets, picks one helper by the checkbox, saves the chosen type, mode and a timestamp to a
 * private SharedPreferences file named after the class, and resets the status later from a
 * background thread through a main-thread Handler. onResume runs one helper again and shows the
 * saved values, so those keys link the two lifecycle steps.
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

/**
 * Declares no fields: state lives in onCreate locals captured by the listeners and in the
 * preferences file, so only what was saved there is seen again by onResume.
 */
public class AuxDetailLocationActivity extends Activity {

    /**
     * Every helper creates fresh local objects, calls init on each, then calls the first object's
     * methods before the second's; nothing is kept between runs. This one runs from onCreate, from
     * onResume and from the action button when the checkbox is ticked, so on first launch it runs
     * twice, once in the batch and once when onResume follows.
     */
    private void syncProfileInfoDetail() {
        VipToolsEntity entity = new VipToolsEntity();
        VipWidgetData data = new VipWidgetData();
        entity.init();
        data.init();
        entity.idleFour();
        entity.dispatchPAA();
        entity.dispatchFaStyle();
        data.styleSync();
        data.widgetStateSync();
        data.baseDataSync();
    }

    /**
     * Runs from the onCreate batch, from the action button when the checkbox is unticked or
     * absent, and from the retry button.
     */
    private void processTermsLoginConfig() {
        GenSensorEntity entity = new GenSensorEntity();
        VipWidgetData data = new VipWidgetData();
        entity.init();
        data.init();
        entity.runProToolsPass();
        entity.runFilterPass();
        entity.runVideoLinkPass();
        entity.runSqlHelperPass();
        data.spinWait();
        data.primeBuffers();
        data.videoDataSync();
    }

    /**
     * This helper and each one after it, through setupUtilsSessionConfig, is called only once,
     * from the onCreate batch.
     */
    private void bindManagerHelpList() {
        AppVideoData data = new AppVideoData();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.dispatchBrowserState();
        data.syncMessageModel();
        data.refreshListState();
        data.syncLoginState();
        data.reloadFontEntity();
        other.reportCamera();
        other.cameraSync();
        other.updateAuxSql();
        other.loginEntitySync();
    }

    private void syncBrowserSearchInfo() {
        AppVideoData data = new AppVideoData();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.refreshEditState();
        data.refreshCameraEntity();
        data.syncAuthCache();
        data.syncSensorState();
        data.idleWindow();
        other.cameraSync();
        other.videoDataSync();
    }

    private void initSplashPluginConfig() {
        XmFilterData data = new XmFilterData();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.spinFourTimes();
        data.runLoginBieePass();
        data.runToolsRaPass();
        data.runCoreHelperXuPass();
        other.widgetStateSync();
        other.playerSync();
        other.handleComponent();
    }

    private void updateSettingCameraInfo() {
        ExtStyleData data = new ExtStyleData();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.closeAuthSession();
        data.dispatchComponents();
        data.drainVipBuffer();
        data.rebuildConfigIndex();
        other.refreshTheme();
        other.notifyWeb();
    }

    /**
     * Builds its own AppFontData instance, not the one createToolsSortCache builds.
     */
    private void refreshListPayData() {
        AppFontData data = new AppFontData();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.loopFourB();
        data.chainStatusC();
        data.chainSql();
        data.chainFeedback();
        data.loopThreeB();
        other.privacySync();
        other.toolsCameraSync();
    }

    private void updateClientCommonList() {
        ExtThemeData data = new ExtThemeData();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.loadAuxDetail();
        data.notifyStyleSync();
        data.rebuildDetailIndex();
        data.noopVideoHook();
        other.scoreSync();
        other.loopSelf();
        other.clearPending();
    }

    private void refreshAdapterAuthData() {
        XmCameraEntity data = new XmCameraEntity();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.fontRelay();
        data.authChain();
        data.colorRelay();
        data.browserRelay();
        data.helperRelay();
        other.fontSync();
        other.messageTick();
        other.primeBuffers();
    }

    private void syncFontServerList() {
        AuxSocketData data = new AuxSocketData();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.chainAppSyncDouble();
        data.idleMediumWait();
        data.chainComponentSync();
        data.chainCameraStep();
        data.chainFilterStep();
        other.cameraVideoSync();
        other.loginCheck();
    }

    private void buildHelpOrderEntity() {
        CoreThemeData data = new CoreThemeData();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.runLoginChain();
        data.loadFileState();
        data.applySettings();
        data.syncHomeState();
        other.reportCamera();
        other.sendFileData();
    }

    private void startCameraInfoCache() {
        ExtBrowserData data = new ExtBrowserData();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.mapFileSync();
        data.toolsPayloadSync();
        data.idleTickE();
        data.playerWebSync();
        other.primeBuffers();
        other.clearPending();
    }

    private void createToolsSortCache() {
        AppFontData data = new AppFontData();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.loopTwoC();
        data.chainMessageB();
        data.chainVipWidget();
        data.chainExtTheme();
        other.privacySync();
        other.coreEntitySync();
        other.toolsCameraSync();
        other.loginEntitySync();
    }

    private void fetchColorTokenEntity() {
        ProToolsEntity data = new ProToolsEntity();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.runBrowserPass();
        data.runMessageSyncPass();
        data.runEditPass();
        data.runToolsPass();
        data.runBrowserDoublePass();
        other.idleWait();
        other.coreEntitySync();
        other.updateAuxSql();
    }

    private void setupUtilsSessionConfig() {
        AuxHomeData data = new AuxHomeData();
        VipWidgetData other = new VipWidgetData();
        data.init();
        other.init();
        data.flushLongZone();
        data.chainPrivacyStep();
        data.pauseShort();
        other.pauseAll();
        other.clearBuffers();
        other.coreEntitySync();
        other.modMessageSync();
    }

    /**
     * Sets up in a single pass: layout, scene label, the helper batch, then view wiring; the
     * listeners capture the final locals declared below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource by that name exists, so the layout is set only
        // for a non-zero id; without it the view lookups below find nothing and each widget branch
        // is skipped.
        final int layoutId = getResources().getIdentifier("aux_activity_detail_location", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxDetailLocationActivity", "Layout not found: aux_activity_detail_location");
        }

        // scene stays null when the activity has no intent or no "scene" extra; it is then shown
        // as "default" both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxDetailLocationActivity", "AuxDetailLocationActivity created, scene=" + (scene != null ? scene : "default"));

        // The batch runs on the main thread before any listener is attached, so no click can
        // arrive while it is still running.
        syncProfileInfoDetail();
        processTermsLoginConfig();
        bindManagerHelpList();
        syncBrowserSearchInfo();
        initSplashPluginConfig();
        updateSettingCameraInfo();
        refreshListPayData();
        updateClientCommonList();
        refreshAdapterAuthData();
        syncFontServerList();
        buildHelpOrderEntity();
        startCameraInfoCache();
        createToolsSortCache();
        fetchColorTokenEntity();
        setupUtilsSessionConfig();

        // Every view id is looked up by name; 0 means not found, and each later use checks for it.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each widget is null when its id is 0 or the view is absent from the layout; the click
        // listeners capture these finals and null-check every one.
        final TextView tv = (tvStatusId != 0) ? findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Lets the background thread started on click hand its UI updates back to the main thread
        // that owns the views.
        final Handler mh = new Handler(Looper.getMainLooper());
        // Same file name and mode as onResume uses, so both read and write one store.
        final SharedPreferences prefs = getSharedPreferences("AuxDetailLocationActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Three fixed labels; once the adapter is set the spinner selects the first, so type
            // reads "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // type "none".
                            String inputVal = (et != null) ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // With no radio group, checkedId is -1, as the group itself reports
                            // when nothing is checked, which matches neither button and leaves
                            // mode "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox chooses which single helper runs; an absent checkbox
                            // counts as unticked.
                            if (enabled) {
                                syncProfileInfoDetail();
                            } else {
                                processTermsLoginConfig();
                            }
                            // Example: input "x", ticked, "beta" and rb_b checked give "Action: x
                            // enable=true type=beta mode=B".
                            if (tv != null) {
                                tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume reads these values; the input
                            // text and enabled flag are not saved.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // The worker thread only waits; every view change goes through mh so
                            // it happens on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the pause is 200 to 599 ms;
                                        // for example 0.5 gives 200 + 200 = 400 ms. An interrupt
                                        // just ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignore) {
                                    }
                                    // Replaces the action summary with a fixed ready text and
                                    // hides the progress view shown before the thread started.
                                    mh.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AuxDetailLocationActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions thrown on the main thread during the click are logged and
                            // swallowed; the worker thread and the posted runnable run outside
                            // this try.
                            Log.w("AuxDetailLocationActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs one helper and sets a fixed label; it does not touch the progress view or the
        // saved preferences.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            processTermsLoginConfig();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AuxDetailLocationActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on each return to the foreground, re-reading the preferences so the
     * status shows the last saved action.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            syncProfileInfoDetail();
            SharedPreferences prefs = getSharedPreferences("AuxDetailLocationActivity", Context.MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been saved, selects "idle"; after
            // choosing beta and B the text reads "last=" followed by the epoch milliseconds, then
            // "type=beta mode=B".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because onCreate keeps its views only in locals, not fields.
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception ex) {
            // Failures from the helper or the lookups are logged, and resuming carries on.
            Log.w("AuxDetailLocationActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
