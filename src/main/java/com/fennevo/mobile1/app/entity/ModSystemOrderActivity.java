/*
 * Android screen that loads a layout found by name at run time, runs a fixed batch of helper
 * routines, then wires whichever expected views exist so that the user's choices are shown and
 * saved. Views are looked up by resource name, and a missing one leaves a null reference that
 * every later use checks first. Each of the twelve private helpers builds fresh local objects,
 * calls init on both, then makes a fixed series of calls; onCreate runs all twelve once, and the
 * buttons and onResume run one each. The action button saves type, mode and a timestamp to a
 * private SharedPreferences file that onResume reads back into the status text, and a short
 * background thread posts back to the main thread to reset the status and hide the progress view.
 */
package com.fennevo.mobile1.app.entity;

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
 * The activity holds no fields, so all state between callbacks lives in captured locals or in the
 * SharedPreferences file.
 */
public class ModSystemOrderActivity extends Activity {
    /**
     * Builds an AppFeedbackData and a CoreTokenEntity and calls init on both before any other
     * call. Both objects are locals, so nothing carries over between runs of this helper.
     */
    private void applySortFontConfig() {
        AppFeedbackData core = new AppFeedbackData();
        CoreTokenEntity tools = new CoreTokenEntity();
        core.init();
        tools.init();
        core.warmUpIdle();
        core.refreshImageIndex();
        core.scanBaseDetail();
        tools.chainImageCheck();
        tools.chainGridFill();
        tools.chainXmlSync();
    }

    /**
     * Same pattern with a VipMainEntity: both inits first, then the VipMainEntity calls, then the
     * CoreTokenEntity calls.
     */
    private void attachGuideThemeDetail() {
        VipMainEntity data = new VipMainEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.flushAuxApp();
        data.renderChartFrame();
        data.pushXmlUpdate();
        core.chainSearchFetch();
        core.chainGridFill();
        core.chainSystemCheck();
    }

    /**
     * Runs five ExtGraphData calls and then four CoreTokenEntity calls, in that fixed order.
     */
    private void buildNotifyConfigDetail() {
        ExtGraphData data = new ExtGraphData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.loadAudioTrack();
        data.renderXmCache();
        data.applyXmlGen();
        data.fetchDetailBase();
        data.noopTick();
        core.chainSearchLog();
        core.noOpPulse();
        core.chainSearchFetch();
        core.chainAppBind();
    }

    /**
     * Runs three VipAdapterData cycles and then two CoreTokenEntity calls.
     */
    private void buildReportSplashStatus() {
        VipAdapterData data = new VipAdapterData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.runCycleSeventeen();
        data.runCycleEight();
        data.runCycleEleven();
        core.chainSearchFetch();
        core.chainImageCheck();
    }

    /**
     * Pairs an AppImageData with a CoreTokenEntity; the AppImageData calls all finish before the
     * CoreTokenEntity ones start.
     */
    private void createBaseMediaDetail() {
        AppImageData data = new AppImageData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.spinIdleSeven();
        data.runGenXmlCheck();
        data.runAuxXmlTask();
        data.runXmReportTask();
        core.chainImageCheck();
        core.chainSystemCheck();
    }

    /**
     * Uses a second, separate VipMainEntity instance from attachGuideThemeDetail, so the two
     * helpers share no object.
     */
    private void refreshHomeNotifyCache() {
        VipMainEntity data = new VipMainEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.reloadDetailRecords();
        data.markReady();
        data.holdPosition();
        data.syncAuxXml();
        core.chainGridFill();
        core.chainReportPair();
    }

    /**
     * Runs five VipAdapterData calls, then three CoreTokenEntity calls.
     */
    private void renderAppPayStatus() {
        VipAdapterData data = new VipAdapterData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.runCycleSeven();
        data.runCycleTwentySeven();
        data.runCycleTwentyOne();
        data.runCycleEighteen();
        data.runAdapterCycle();
        core.chainXmlSync();
        core.chainImageCheck();
        core.chainGridFill();
    }

    /**
     * Run at startup, when the checkbox is ticked on an action click, and on every resume.
     */
    private void renderReportColorDetail() {
        ProPayEntity data = new ProPayEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.runGraphPairs();
        data.runMainPairs();
        data.runSearchPairs();
        core.chainAppBind();
        core.chainImageCheck();
        core.noOpPulse();
        core.chainSystemSync();
    }

    /**
     * Run at startup, on an action click with the checkbox clear, and on every retry click.
     */
    private void setupSplashNotifyEntity() {
        BaseSearchEntity data = new BaseSearchEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.runChartOnce();
        data.runProChainTwice();
        data.runMainSyncTwice();
        data.runFeedbackChain();
        data.runCacheSecond();
        data.runAdapterTwice();
        core.chainSystemCheck();
        core.chainGridFill();
        core.chainImageCheck();
    }

    /**
     * Pairs an AppFeedbackData with a CoreTokenEntity, as applySortFontConfig does, with a
     * different call series.
     */
    private void startLocationToolsList() {
        AppFeedbackData core = new AppFeedbackData();
        CoreTokenEntity tools = new CoreTokenEntity();
        core.init();
        tools.init();
        core.buildVipGrid();
        core.refreshImageIndex();
        core.openAuxAccount();
        tools.chainSearchFetch();
        tools.chainSystemCheck();
        tools.chainAppBind();
    }

    /**
     * Here the CoreTokenEntity is created and initialised first, and its six calls all run before
     * the two GenDbEntity calls.
     */
    private void startUtilsChartDetail() {
        CoreTokenEntity tools = new CoreTokenEntity();
        GenDbEntity core = new GenDbEntity();
        tools.init();
        core.init();
        tools.chainXmlMerge();
        tools.chainReportSend();
        tools.chainGridPrint();
        tools.noOpPulse();
        tools.chainGridFill();
        tools.chainImageCheck();
        core.reportDetailPair();
        core.syncMainPair();
    }

    /**
     * Runs three GenDbEntity calls, then four CoreTokenEntity calls.
     */
    private void updatePlayerServerData() {
        GenDbEntity data = new GenDbEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.pauseBriefly();
        data.resetTokenState();
        data.checkPayThenApp();
        core.chainSystemCheck();
        core.chainSearchLog();
        core.chainGridFill();
        core.chainImageArchive();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the screen then carries on without
        // a content view, and the null checks below skip the views it cannot find.
        int layoutId = getResources().getIdentifier("mod_activity_system_order", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModSystemOrderActivity", "Layout not found: mod_activity_system_order");
        }

        // scene stays null when there is no intent or no "scene" extra; both cases are logged and
        // shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("ModSystemOrderActivity", "ModSystemOrderActivity created, scene=" + (scene != null ? scene : "default"));

        // All twelve helpers run once, in this order, on the main thread, before any view is
        // wired.
        renderReportColorDetail();
        setupSplashNotifyEntity();
        startLocationToolsList();
        renderAppPayStatus();
        buildNotifyConfigDetail();
        createBaseMediaDetail();
        updatePlayerServerData();
        refreshHomeNotifyCache();
        applySortFontConfig();
        startUtilsChartDetail();
        buildReportSplashStatus();
        attachGuideThemeDetail();

        // A result of 0 means that no id has that name. radioAId and radioBId are only compared
        // against the checked button id, so they are never used to look up a view.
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

        // Each reference stays null when its id is 0 or findViewById finds nothing. They are final
        // so the anonymous listeners below can capture them.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (checkId != 0) ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the worker thread can hand UI updates back to the thread
        // that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name and reads the keys written below, so the names must
        // match in both places.
        final SharedPreferences sp = getSharedPreferences("ModSystemOrderActivity", Context.MODE_PRIVATE);

        // Shows the scene, but onResume runs right after onCreate and replaces this text.
        if (tv != null) {
            if (scene != null) {
                tv.setText(scene);
            } else {
                tv.setText("default");
            }
        }

        // Three fixed entries; the spinner starts on "alpha" unless the user changes it.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // With no input view, no checkbox, no spinner and no radio group, the
                            // status reads "Action:  enable=false type=none mode=none".
                            String inputValue = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // A missing radio group counts as id -1
                            int modeId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            // A missing group, like an empty selection, gives -1, which matches
                            // neither id unless one of them
                            // is -1. A is tested first.
                            if (modeId == radioAId) mode = "A";
                            else if (modeId == radioBId) mode = "B";

                            // The checkbox alone decides which of the two helpers runs on this
                            // click.
                            if (enabled) {
                                renderReportColorDetail();
                            } else {
                                setupSplashNotifyEntity();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputValue + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The progress view is shown here and hidden only by the posted
                            // runnable below.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply writes in the background, and the timestamp is in milliseconds
                            // since the epoch; onResume treats any value above 0 as a saved
                            // action.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread. The sleep lasts 200 to 599 ms,
                            // because Math.random() times 400 is truncated to 0..399. Overlapping
                            // clicks each post a reset, so an earlier thread can clear a later
                            // click's status.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupted sleep is ignored, and the reset is then
                                    // posted at once.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignore) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary shown above.
                                            if (tv != null) tv.setText("ModSystemOrderActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged. Steps that ran before the failure, such
                            // as showing progress, are not undone.
                            Log.w("ModSystemOrderActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                // Retry always runs setupSplashNotifyEntity, whatever the checkbox state.
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            setupSplashNotifyEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModSystemOrderActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one straight after onCreate, so on first
            // launch this helper runs twice.
            renderReportColorDetail();

            SharedPreferences sp = getSharedPreferences("ModSystemOrderActivity", Context.MODE_PRIVATE);
            // The defaults of 0 and "" stand for "no action saved yet", which shows as "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again here because the references built in onCreate are locals
            // and not fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                if (ts > 0) {
                    // For example, after an action with type beta and mode A, the status reads
                    // "last=<millis> type=beta mode=A".
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so resume continues without an updated status.
            Log.w("ModSystemOrderActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
