/*
 * Sets up an order-map screen from a layout found by name, shows the optional "scene" extra, and
 * runs a fixed sequence of helper routines once at creation. Views are looked up by resource name
 * and each may be null, so every use is guarded. The action button reads the input, checkbox,
 * spinner and radio group, runs one of two helpers, shows a summary, saves the choice and a
 * timestamp, then shows progress until a background thread posts a reset back to the main thread.
 * The SharedPreferences file named after the class is the only state shared between that click
 * handler and onResume, which shows the last saved action.
 */
package com.fennevo.mobile1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds no fields: the views, handler and preferences built in onCreate live on only through the
 * click listeners that capture them.
 */
public class XmOrderMapActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no such layout exists; then no content view is set, every
        // later findViewById yields null, and each view-dependent block below is skipped.
        int layoutId = getResources().getIdentifier("xm_activity_order_map", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("XmOrderMapActivity", "Layout not found: xm_activity_order_map");
        }
        // Stays null when there is no intent or no "scene" extra, and is then logged and shown as
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("XmOrderMapActivity", "XmOrderMapActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs the sixteen helpers in this fixed order before any view is wired. Each helper
        // creates its own objects, so nothing carries over from one call to the next.
        // bindFeedbackContactStatus runs again in onResume, and processPrivacySensorStatus runs
        // again from the action and retry buttons.
        bindFeedbackContactStatus();
        processPrivacySensorStatus();
        updateClientGraphConfig();
        fetchUserPayInfo();
        fetchHtmlWidgetEntity();
        bindCommonPayDetail();
        renderImageExtensionDetail();
        bindPrivacyHelpStatus();
        updateSearchExtensionData();
        refreshGroupSearchData();
        syncGroupPayCache();
        updateSocketWidgetStatus();
        updateSqlVideoStatus();
        startAppClientConfig();
        updateViewDataData();
        initApiFileList();

        // Views are looked up by name; any of them may be missing from the layout.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id is missing from resources or its view is not in the
        // layout; these finals are captured by the listeners below.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the delayed reset posted from the worker thread touches the
        // views on the UI thread, which Android requires.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Both this activity and onResume open the preferences under the same name and key names,
        // which is how onResume finds the last action saved by the click handler.
        final android.content.SharedPreferences sp = getSharedPreferences("XmOrderMapActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume runs after onCreate and rewrites this text, so the scene label is replaced
            // by "idle" or the last saved action as soon as the screen resumes.
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // With a non-empty adapter the spinner starts on position 0, so an untouched spinner
            // reports "alpha" rather than "none".
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final android.view.View actionView = findViewById(btnActionId);
            if (actionView != null) {
                actionView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Any exception in the handler is logged as a warning, so a failed tap
                        // does not propagate out of onClick.
                        try {
                            String s = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            // getSelectedItem is null when the spinner has no adapter items, which
                            // yields "none".
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, as does
                            // the missing-group case, and -1 matches neither id, so the mode
                            // becomes "none". If rb_a is missing, rbAId is 0 and also cannot match
                            // -1.
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // A checked box runs bindFeedbackContactStatus; unchecked or missing
                            // runs processPrivacySensorStatus, the same routine the retry button
                            // uses.
                            if (enabled) {
                                bindFeedbackContactStatus();
                            } else {
                                processPrivacySensorStatus();
                            }

                            if (tv != null) {
                                // For example, input "abc", box checked, spinner on "beta" and
                                // rb_a checked give "Action: abc enable=true type=beta mode=A".
                                tv.setText("Action: " + s + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // asynchronously, so a later onResume reads these values even before
                            // the write finishes. The input text and checkbox state are not saved.
                            sp.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // The delay is 200 plus a whole number from 0 to 399, so 200 to 599
                            // ms. For example, Math.random() = 0.5 gives 200 + 200 = 400 ms before
                            // the status resets and the progress view hides.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ie) {}
                                    // Every tap starts its own thread, so quick repeated taps
                                    // queue several resets, each hiding progress and writing
                                    // "XmOrderMapActivity ready".
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("XmOrderMapActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("XmOrderMapActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            final android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                // Retry always runs processPrivacySensorStatus, whatever the checkbox says, then
                // sets the status to "Retry". It saves nothing to the preferences.
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            processPrivacySensorStatus();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("XmOrderMapActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the screen. It repeats bindFeedbackContactStatus
     * and shows the last saved action.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            bindFeedbackContactStatus();
            android.content.SharedPreferences sp = getSharedPreferences("XmOrderMapActivity", MODE_PRIVATE);
            // Defaults of 0 and "" cover a fresh install; a timestamp of 0 means no action was
            // ever saved.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // For example, after an action with type "gamma" and no radio button checked, this
                // shows "last=" followed by the saved millisecond time, then " type=gamma
                // mode=none"; with nothing saved it shows "idle".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("XmOrderMapActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper below follows one pattern: create fresh instances, call init on both before any
     * other method, call a fixed list of methods in order, and keep no reference afterwards.
     */
    private void bindFeedbackContactStatus() {
        VipXmlData data = new VipXmlData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.appSync(); data.mainSync(); data.graphTokenSync();
        entity.chainDbSync(); entity.chainSearchFetch(); entity.chainSystemSync();
    }

    /**
     * Shared by the unchecked action path and the retry button, so changes here affect both.
     */
    private void processPrivacySensorStatus() {
        VipAdapterData data = new VipAdapterData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.runCycleTwo(); data.runCycleThree(); data.runCycleOnce();
        entity.chainXmlMerge(); entity.chainImageCheck(); entity.noOpPulse(); entity.chainImageArchive();
    }

    private void updateClientGraphConfig() {
        BaseSearchEntity entity = new BaseSearchEntity(); CoreTokenEntity e2 = new CoreTokenEntity();
        entity.init(); e2.init();
        entity.runPayTwice(); entity.runSystemDataChain(); entity.runChartOnce();
        entity.runAdapterDataChain(); entity.runXmlDataChain(); entity.runXmlDataTwice();
        e2.chainAppBind(); e2.chainDbSync(); e2.chainSearchFetch();
    }

    private void fetchUserPayInfo() {
        GenSystemData data = new GenSystemData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.pauseSync(); data.refreshSettings(); data.mixAudioFrames(); data.searchEntries();
        entity.chainSystemSync(); entity.chainImageArchive(); entity.chainAppBind(); entity.chainDbSync();
    }

    private void fetchHtmlWidgetEntity() {
        AppImageData data = new AppImageData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.runOuterChain(); data.runBaseSearchTask(); data.runXmReportTask();
        data.runWidgetTask(); data.runVipAdapterDouble();
        entity.chainXmlSync(); entity.chainDbSync();
    }

    private void bindCommonPayDetail() {
        ProChartData data = new ProChartData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.emptyPulseA(); data.pulseFeedback(); data.emptyPulseE();
        data.cycleAppRefresh(); data.cycleGenSync();
        entity.chainGridPrint(); entity.chainReportSend(); entity.chainSearchLog();
    }

    private void renderImageExtensionDetail() {
        AppImageData data = new AppImageData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.spinIdleSeven(); data.runVipAdapterDouble(); data.runOuterChain();
        entity.chainGridFill(); entity.chainSystemSync(); entity.chainImageArchive();
    }

    private void bindPrivacyHelpStatus() {
        BaseDetailData data = new BaseDetailData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.reloadDetail(); data.idleDetailD(); data.loadDetailMain();
        data.checkDetailToken(); data.idleDetailA(); data.idleDetailC();
        entity.chainReportPair(); entity.chainGridFill(); entity.chainSystemCheck(); entity.chainGridRefresh();
    }

    private void updateSearchExtensionData() {
        ExtGraphData data = new ExtGraphData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.fetchDetailData(); data.bindVipAudio(); data.refreshGraph();
        entity.chainXmlMerge(); entity.chainImageArchive(); entity.noOpPulse();
    }

    private void refreshGroupSearchData() {
        CoreTokenEntity entity = new CoreTokenEntity(); GenDbEntity e2 = new GenDbEntity();
        entity.init(); e2.init();
        entity.chainImageCheck(); entity.chainDbSync(); entity.chainSearchFetch(); entity.chainReportSend();
        e2.checkAppData(); e2.dispatchAudioToken(); e2.checkPayThenApp(); e2.reportXmlDetail();
    }

    private void syncGroupPayCache() {
        GenXmlEntity entity = new GenXmlEntity(); CoreTokenEntity e2 = new CoreTokenEntity();
        entity.init(); e2.init();
        entity.verifyCoreToken(); entity.updateAdapterCache(); entity.streamAudioBatch(); entity.loadAudioTracks();
        e2.noOpPulse(); e2.chainXmlSync(); e2.chainSearchFetch();
    }

    private void updateSocketWidgetStatus() {
        BaseDetailData data = new BaseDetailData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.idleDetailE(); data.pollDetailMain(); data.loadDetailChart();
        data.pollDetailChart(); data.idleDetailA(); data.idleDetailC();
        entity.chainGridPrint(); entity.chainGridRefresh(); entity.chainSearchFetch();
    }

    private void updateSqlVideoStatus() {
        AppImageData data = new AppImageData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.runProChartDouble(); data.refreshXmReport(); data.runAuxAppTask();
        data.recurseBaseToken(); data.runGenSystemCheck();
        entity.chainReportPair(); entity.chainImageCheck();
    }

    private void initApiFileList() {
        AppAppData data = new AppAppData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.runWarmupThree(); data.runProPayStep(); data.runDoubleAdapterPass();
        entity.chainAppBind(); entity.chainXmlSync();
    }

    private void startAppClientConfig() {
        AppImageData data = new AppImageData(); CoreTokenEntity entity = new CoreTokenEntity();
        data.init(); entity.init();
        data.runVipGridDouble(); data.runGenSystemCheck(); data.checkExtMainRelay();
        data.recurseBaseToken(); data.resetProChartPipeline();
        entity.chainAppBind(); entity.noOpPulse(); entity.chainXmlMerge();
    }

    private void updateViewDataData() {
        BaseSearchEntity entity = new BaseSearchEntity(); CoreTokenEntity e2 = new CoreTokenEntity();
        entity.init(); e2.init();
        entity.runXmlDataChain(); entity.runExtGraphChain(); entity.runGenXmlTwice(); entity.runViewDataChain();
        e2.chainGridPrint(); e2.chainSearchFetch();
    }
}
