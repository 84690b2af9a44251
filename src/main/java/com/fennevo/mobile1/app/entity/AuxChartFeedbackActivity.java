/*
 * Runs a fixed series of helper routines when the screen is created, then wires an optional form
 * (text input, checkbox, spinner, radio group) to an action button and a retry button. Every
 * layout and view is looked up by resource name at runtime, so a missing one leaves its reference
 * null and the code that uses it is skipped. The action button stores the chosen type, mode and a
 * timestamp in a private SharedPreferences file, and onResume reads those three keys back into the
 * status text. After each action, a short delay on a background thread is followed by a post to
 * the main thread that returns the status to a ready state.
 */
package com.fennevo.mobile1.app.entity;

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

public class AuxChartFeedbackActivity extends Activity {
    /**
     * Creates a new VipAudioEntity and CoreTokenEntity and calls init on both before any other
     * step. It then runs six steps on the first and four on the second; both are locals, so
     * nothing carries over between calls.
     */
    private void applyUtilsProfileStatus() {
        VipAudioEntity an1 = new VipAudioEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.idleLoopA();
        an1.systemStepOnce();
        an1.appStepOnce();
        an1.auxStepTwice();
        an1.auxImageStep();
        an1.chartStepTwice();
        an2.chainSystemSync();
        an2.chainReportPair();
        an2.chainXmlSync();
        an2.chainSystemCheck();
    }

    /**
     * Same pattern with a VipAdapterData: five runCycle steps in the order shown, then four chain
     * steps on a fresh CoreTokenEntity.
     */
    private void buildAuthManagerInfo() {
        VipAdapterData an1 = new VipAdapterData();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.runCycleTwenty();
        an1.runCycleFourteen();
        an1.runCycleTen();
        an1.runCycleTwentyTwo();
        an1.runCycleFour();
        an2.chainSearchLog();
        an2.chainSearchFetch();
        an2.chainXmlMerge();
        an2.chainGridRefresh();
    }

    /**
     * VipGridEntity routine with six entity steps plus four token steps. Besides onCreate, it runs
     * on every retry click and on action clicks with the checkbox clear.
     */
    private void createCoreViewEntity() {
        VipGridEntity an1 = new VipGridEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.bindAuxXml();
        an1.reportFilterState();
        an1.chartSync();
        an1.spinIdle();
        an1.appSync();
        an1.tickGraph();
        an2.chainSystemSync();
        an2.chainDbSync();
        an2.chainReportSend();
        an2.chainImageCheck();
    }

    /**
     * GenDbEntity routine: four entity steps, then two token steps; it is the last of the nine
     * routines run in onCreate.
     */
    private void preparePayDeviceInfo() {
        GenDbEntity an1 = new GenDbEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.syncAppPair();
        an1.waitBriefly();
        an1.applyXmlQuery();
        an1.loadXmlEntity();
        an2.chainGridPrint();
        an2.chainReportSend();
    }

    /**
     * VipMainEntity routine with three entity steps followed by two token steps.
     */
    private void refreshSessionServerInfo() {
        VipMainEntity an1 = new VipMainEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.playAudioCue();
        an1.refreshGridView();
        an1.holdPosition();
        an2.chainImageArchive();
        an2.chainSystemCheck();
    }

    /**
     * VipXmlData routine with three entity steps and three token steps. It is called from
     * onCreate, onResume and checked action clicks, so a first launch runs it twice: once in
     * onCreate and again in the onResume that follows.
     */
    private void startSystemFileData() {
        VipXmlData an1 = new VipXmlData();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.genDbSync();
        an1.gridTwoSync();
        an1.idleThree();
        an2.chainGridPrint();
        an2.chainSearchFetch();
        an2.chainSystemCheck();
    }

    /**
     * ProPayEntity routine: four entity steps, then three token steps.
     */
    private void syncMatchSocketInfo() {
        ProPayEntity an1 = new ProPayEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.runXmlPairs();
        an1.runAuxChain();
        an1.runAppFeedback();
        an1.runTokenStep();
        an2.chainSystemSync();
        an2.chainImageArchive();
        an2.chainGridRefresh();
    }

    /**
     * ProChartData routine: four entity steps, then four token steps ending with NOOp.
     */
    private void syncResultCommonDetail() {
        ProChartData an1 = new ProChartData();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.cycleBegin();
        an1.cycleAudioToken();
        an1.cycleResultInit();
        an1.cycleCacheXm();
        an2.chainGridRefresh();
        an2.chainXmlSync();
        an2.chainAppBind();
        an2.NOOp();
    }

    /**
     * Second VipAudioEntity routine. It runs a different six-step order than
     * applyUtilsProfileStatus and only two token steps afterwards.
     */
    private void updateTextEditStatus() {
        VipAudioEntity an1 = new VipAudioEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.payGraphStep();
        an1.reportStepChain();
        an1.chartStepTwice();
        an1.graphStepOnce();
        an1.xmlStepOnce();
        an1.idleLoopA();
        an2.chainSystemCheck();
        an2.chainSystemSync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. In that case no content view is
        // set, every later findViewById returns null, and the null checks below skip the related
        // UI.
        int layoutId = getResources().getIdentifier("aux_activity_chart_feedback", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxChartFeedbackActivity", "Layout not found: aux_activity_chart_feedback");
        }
        
        // The scene extra may be absent; null is shown and logged as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxChartFeedbackActivity", "AuxChartFeedbackActivity created, scene=" + (scene != null ? scene : "default"));

        // The nine routines run one after another on the main thread before any view is wired.
        // Unlike the calls inside the click handlers, they are not wrapped in a try.
        startSystemFileData();
        createCoreViewEntity();
        applyUtilsProfileStatus();
        refreshSessionServerInfo();
        syncMatchSocketInfo();
        buildAuthManagerInfo();
        syncResultCommonDetail();
        updateTextEditStatus();
        preparePayDeviceInfo();

        // Resolve UI ids by name
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are used only to compare against the radio group's checked id in the click
        // handler.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id was not found. The listeners capture these finals, so
        // every later use checks for null first.
        final TextView statusView = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText inputView = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        final CheckBox enableBox = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner typeSpinner = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup modeGroup = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;
        // The handler is bound to the main looper so the delayed reset can touch views, which
        // Android allows only on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences file name, so it reads back the keys the action
        // button writes here.
        final SharedPreferences prefs = getSharedPreferences("AuxChartFeedbackActivity", MODE_PRIVATE);

        // Initialize UI with scene info
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // The spinner always offers these three fixed entries.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btnView = findViewById(idBtnAction);
            if (btnView != null) {
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to "", false and "none", so the status text
                            // and the saved values are always filled.
                            String text = (inputView != null) ? inputView.getText().toString() : "";
                            boolean checked = (enableBox != null) && enableBox.isChecked();
                            String typeSel = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither radio id, so mode stays "none". Example: with rb_b
                            // checked, id equals idRbB and mode becomes "B".
                            int id = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (id == idRbA) mode = "A"; else if (id == idRbB) mode = "B";

                            // Logic branching with different calls
                            if (checked) {
                                // The helper runs synchronously, before the status and preferences
                                // are updated.
                                startSystemFileData();
                            } else {
                                createCoreViewEntity();
                            }

                            if (statusView != null) statusView.setText("Action: " + text + " enable=" + checked + " type=" + typeSel + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes the three keys asynchronously. last_action_ts is
                            // wall-clock milliseconds, and onResume treats any value above 0 as a
                            // saved action.
                            prefs.edit().putString("last_type", typeSel).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The wait happens on a new thread so the main thread stays free while
                            // the progress view is visible.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay runs from 200 to 599 ms: Math.random() is in
                                        // [0, 1), and times 400 it truncates to 0..399. For
                                        // example, 0.5 gives 200 + 200 = 400 ms. An interrupt just
                                        // ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignore) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With several quick clicks, the first reset to fire
                                            // hides the progress view even if a later click's
                                            // delay is still running.
                                            if (statusView != null) {
                                                statusView.setText("AuxChartFeedbackActivity ready");
                                            }
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is only logged as a warning; steps
                            // already done, such as the helper call, are not undone.
                            Log.w("AuxChartFeedbackActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        
        if (idBtnRetry != 0) {
            View retry = findViewById(idBtnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always takes the checkbox-clear path, waits for nothing and
                            // saves nothing, so onResume keeps showing the last action's values.
                            createCoreViewEntity();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxChartFeedbackActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs right after onCreate on first display and on every return to the foreground, so the
     * status text set in onCreate is replaced at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Inside the try, an exception from this routine is logged, but it also skips the
            // status refresh below.
            startSystemFileData();
            // Read last saved state and reflect
            SharedPreferences prefs = getSharedPreferences("AuxChartFeedbackActivity", MODE_PRIVATE);
            // The 0 default means nothing was saved and selects "idle". Otherwise the text reads
            // like "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only as a local captured
            // by its listeners.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView statusView = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxChartFeedbackActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
