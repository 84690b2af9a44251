/*
 * Sets up a configuration screen whose layout and views are all looked up by resource name at
 * runtime, so each view works only if the package has a resource with that name. onCreate runs
 * eleven private helpers in a fixed order. Each helper creates fresh objects, calls init on them
 * and then calls a fixed sequence of their methods. The action and retry buttons call two of those
 * helpers again. The action button reads the form, shows a summary, saves type, mode and a
 * timestamp to a preferences file, and hides the progress view after a short background delay.
 * onResume reads those saved values back.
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

/**
 * Keeps no fields: view references live in final locals of onCreate that the listeners capture,
 * and the last action lives in the preferences file.
 */
public class AppWidgetConfigActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the code only logs and goes on, so
        // the view lookups below may find nothing, which the null checks allow for.
        int layoutId = getResources().getIdentifier("app_activity_widget_config", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppWidgetConfigActivity", "Layout not found: app_activity_widget_config");
        }
        // The scene extra is optional; a null scene is logged and shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppWidgetConfigActivity", "AppWidgetConfigActivity created, scene=" + (scene != null ? scene : "default"));
        // Helpers run before any view is bound, and each builds its own new objects, so no state
        // passes from one call to the next.
        syncJsonListCache();
        renderGridGroupDetail();
        refreshNotifyGridEntity();
        startTextVideoList();
        prepareSettingLogDetail();
        refreshSortProfileCache();
        fetchAboutPrivacyStatus();
        bindEntityScoreConfig();
        prepareModelCoreList();
        refreshInfoSessionData();
        prepareModelImageInfo();
        // A 0 id means the resource is absent, and each 0 id below is treated as "no such view".
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never passed to findViewById; they are only compared with the radio
        // group's checked id.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the background thread below can post view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Mode 0 is MODE_PRIVATE; onResume opens the same file name and reads the same keys
        // written here.
        final SharedPreferences prefs = getSharedPreferences("AppWidgetConfigActivity", 0);
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        // init spinner if present
        if (typeSpinner != null) {
            // The selected string from this fixed list is what gets saved as last_type.
            String[] values = new String[] { "alpha", "beta", "gamma" };
            ArrayAdapter<String> spinAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values);
            spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(spinAdapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: empty input, unchecked,
                            // type "none".
                            String inputValue = inputView != null ? inputView.getText().toString() : "";
                            boolean isChecked = enableBox != null && enableBox.isChecked();
                            String typeValue = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            String modeValue = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and that
                            // value is also used when the group is absent, so mode stays "none";
                            // with rb_b checked, mode becomes "B".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                modeValue = "A";
                            } else if (checkedId == rbBId) {
                                modeValue = "B";
                            }
                            // The checkbox chooses which helper runs again: checked runs
                            // syncJsonListCache, unchecked runs renderGridGroupDetail.
                            if (isChecked) { syncJsonListCache(); } else { renderGridGroupDetail(); }
                            if (statusView != null) {
                                // For example, input "hi", box checked, "beta" and rb_a give
                                // "Action: hi enable=true type=beta mode=A".
                                String stateText = "Action: " + inputValue + " enable=" + isChecked + " type=" + typeValue + " mode=" + modeValue;
                                statusView.setText(stateText);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // Only type, mode and the click time are stored, not the input text or
                            // checkbox; apply writes in the background and does not report
                            // failure.
                            prefs.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so quick repeated clicks each
                            // reset the status when their own delay ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException interruptedException) {
                                        // progress wait interrupted
                                    }
                                    // Views must be touched on the UI thread, so the reset is
                                    // posted through the main-looper handler instead of run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary once the delay has
                                            // passed.
                                            if (statusView != null) {
                                                statusView.setText("AppWidgetConfigActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only what is thrown on this click path on the main thread;
                            // an exception inside the started thread is not caught here.
                            Log.w("AppWidgetConfigActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs renderGridGroupDetail, whatever the checkbox
                            // state.
                            renderGridGroupDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppWidgetConfigActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so syncJsonListCache runs twice on first
            // start.
            syncJsonListCache();
            SharedPreferences prefs = getSharedPreferences("AppWidgetConfigActivity", 0);
            // A stored timestamp of 0 means no action has been saved yet, and the status then
            // reads "idle"; this replaces the scene text set in onCreate.
            long ts = prefs.getLong("last_action_ts", 0L);
            String typeValue = prefs.getString("last_type", "");
            String modeValue = prefs.getString("last_mode", "");
            // The status view is looked up again because the activity keeps no reference to it.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // After choosing gamma with mode B, for example, this reads "last=<millis>
                // type=gamma mode=B".
                String msg = ts > 0 ? ("last=" + ts + " type=" + typeValue + " mode=" + modeValue) : "idle";
                statusView.setText(msg);
            }
        } catch (Exception e) {
            Log.w("AppWidgetConfigActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Creates new objects on every call, calls init on both before any other method, then runs the
     * data object's calls before the core ones; nothing is returned or kept. Called from onCreate,
     * onResume and the action button when checked.
     */
    private void syncJsonListCache() {
        GenSystemData data = new GenSystemData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.clearTokenState();
        data.sendFeedbackReport();
        data.processSystemData();
        data.reloadChartSeries();
        core.chainSystemCheck();
        core.chainAdapterBind();
        core.chainGridFill();
        core.chainGridRefresh();
    }

    /**
     * Called from onCreate, from the action button when unchecked, and from retry; each call
     * starts from freshly made objects.
     */
    private void renderGridGroupDetail() {
        GenXmlEntity xml = new GenXmlEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        xml.init();
        core.init();
        xml.rebuildAdapterRows();
        xml.fetchGraphSettings();
        xml.flushPayBatch();
        xml.syncFeedbackData();
        xml.loadChartBatch();
        xml.spinReportLoop();
        core.chainSearchFetch();
        core.chainReportSend();
        core.chainXmlMerge();
    }

    /**
     * Follows the same pattern: init on both objects first, then the cache object's calls, then
     * the core calls.
     */
    private void refreshNotifyGridEntity() {
        XmCacheEntity cache = new XmCacheEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        cache.init();
        core.init();
        cache.refreshCacheEntries();
        cache.genChainSync();
        cache.chartMainSync();
        core.chainSearchFetch();
        core.chainAdapterBind();
        core.chainGridPrint();
    }

    /**
     * Runs three calls on the app object before three core calls, after init on both.
     */
    private void startTextVideoList() {
        AuxAppData app = new AuxAppData();
        CoreTokenEntity core = new CoreTokenEntity();
        app.init();
        core.init();
        app.relayAudioBatch();
        app.dispatchTokenBatchA();
        app.dispatchCoreBatchC();
        core.chainGridRefresh();
        core.chainSearchFetch();
        core.chainAdapterBind();
    }

    /**
     * Here the core object is created and initialised before the db object, and all core calls
     * come before the db calls.
     */
    private void prepareSettingLogDetail() {
        CoreTokenEntity core = new CoreTokenEntity();
        GenDbEntity db = new GenDbEntity();
        core.init();
        db.init();
        core.chainSearchFetch();
        core.chainSearchLog();
        core.chainReportPair();
        core.chainAppBind();
        core.chainGridFill();
        core.chainXmlMerge();
        db.updateAudioState();
        db.chartDetailRound();
        db.pauseBriefly();
    }

    /**
     * Runs three adapter calls, then two core calls, after init on both.
     */
    private void refreshSortProfileCache() {
        VipAdapterData adapter = new VipAdapterData();
        CoreTokenEntity core = new CoreTokenEntity();
        adapter.init();
        core.init();
        adapter.runCycleSix();
        adapter.runCycleTwentyThree();
        adapter.runCycleFour();
        core.chainAdapterBind();
        core.chainSearchLog();
    }

    /**
     * Runs six grid calls before the two core calls, after init on both.
     */
    private void fetchAboutPrivacyStatus() {
        VipGridEntity grid = new VipGridEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        grid.init();
        core.init();
        grid.searchBaseIndex();
        grid.refreshGraphBuffer();
        grid.searchDetailRecords();
        grid.syncSystemData();
        grid.rebuildChartGroup();
        grid.payRefresh();
        core.chainSystemSync();
        core.chainGridFill();
    }

    /**
     * Runs four result calls, then two core calls, after init on both.
     */
    private void bindEntityScoreConfig() {
        VipResultEntity result = new VipResultEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        result.init();
        core.init();
        result.refreshAppData();
        result.idleLoopFive();
        result.auxAppSync();
        result.cacheChain();
        core.chainDbSync();
        core.chainSystemSync();
    }

    /**
     * Runs three token calls, then four core calls, after init on both.
     */
    private void prepareModelCoreList() {
        BaseTokenEntity token = new BaseTokenEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        token.init();
        core.init();
        token.runResultChain();
        token.idleWaitThree();
        token.runAudioChain();
        core.chainDbSync();
        core.noOpPulse();
        core.chainReportPair();
        core.chainXmlSync();
    }

    /**
     * Runs five feedback calls before the two core calls, after init on both.
     */
    private void refreshInfoSessionData() {
        AppFeedbackData feedback = new AppFeedbackData();
        CoreTokenEntity core = new CoreTokenEntity();
        feedback.init();
        core.init();
        feedback.refreshImageIndex();
        feedback.mergeCacheBatch();
        feedback.collectGenXml();
        feedback.scanBaseDetail();
        feedback.processFeedbackData();
        core.chainSystemCheck();
        core.chainReportPair();
    }

    /**
     * Last of the startup helpers in onCreate; runs six detail calls, then four core calls, after
     * init on both.
     */
    private void prepareModelImageInfo() {
        BaseDetailData detail = new BaseDetailData();
        CoreTokenEntity core = new CoreTokenEntity();
        detail.init();
        core.init();
        detail.rebuildDetailCache();
        detail.refreshDetailChain();
        detail.checkDetailToken();
        detail.loadDetailMain();
        detail.idleDetailD();
        detail.pollDetailMain();
        core.chainDbSync();
        core.chainImageCheck();
        core.chainImageArchive();
        core.chainReportSend();
    }

}
