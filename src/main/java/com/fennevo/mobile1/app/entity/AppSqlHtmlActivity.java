/*
 * Android screen that inflates its layout and finds its widgets by resource name at run time, so
 * every widget is optional and each use is null-checked. On creation it runs twelve helper
 * routines in a fixed order, then wires an action button and a retry button. The action button
 * reads the text field, checkbox, spinner and radio group, reruns one of two helpers chosen by the
 * checkbox, shows a summary, and saves the type, mode and a timestamp to private shared
 * preferences. After a random delay on a worker thread it posts back to the main thread to reset
 * the status. onResume reads those saved values back into the status text.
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

public class AppSqlHtmlActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource of that name and type exists, which is what the
        // check below tests.
        int layoutResId = getResources()
                .getIdentifier("app_activity_sql_html", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            // Without a content view the widgets looked up below are not found, and the null
            // checks further down cover that case.
            Log.e("AppSqlHtmlActivity", "Layout not found: app_activity_sql_html");
        }

        // A missing intent or a missing extra both leave scene null, which is then shown and
        // logged as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AppSqlHtmlActivity", "AppSqlHtmlActivity created, scene=" + (scene != null ? scene : "default"));

        // Auto-invoke association methods
        prepareAdapterFileStatus();
        // These run synchronously on the main thread before any view wiring. None of them is
        // inside a try block, so an exception from any of them escapes onCreate.
        buildMediaChatInfo();
        applyMessageExtensionConfig();
        bindWidgetChatConfig();
        createCameraStyleList();
        loadGroupPlayerList();
        refreshBrowserPayList();
        setupUserGridDetail();
        bindAppCoreCache();
        bindManagerLoginCache();
        prepareFontGroupStatus();
        updateSettingSearchList();
        startSearchMessageEntity();

        // Optional: simple view wiring if present
        int btnRes = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvRes = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressRes = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etRes = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbRes = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryRes = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinRes = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgRes = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbARes = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBRes = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the views with these ids are of these widget types. A mismatch throws
        // ClassCastException here, outside any try block.
        final TextView tv = (tvRes != 0) ? (TextView) findViewById(tvRes) : null;
        final View progress = (progressRes != 0) ? findViewById(progressRes) : null;
        final EditText et = (etRes != 0) ? (EditText) findViewById(etRes) : null;
        final CheckBox cb = (cbRes != 0) ? (CheckBox) findViewById(cbRes) : null;
        final Spinner spType = (spinRes != 0) ? (Spinner) findViewById(spinRes) : null;
        final RadioGroup rg = (rgRes != 0) ? (RadioGroup) findViewById(rgRes) : null;
        // The listener compares the checked radio id against these two values to pick mode "A" or
        // "B".
        final int rbAId = rbARes;
        final int rbBId = rbBRes;
        // Bound to the main looper so the worker thread started by the button can hand its UI
        // reset back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preference file name that onResume reads from, so values saved on click appear on
        // the next resume.
        final SharedPreferences prefs = getSharedPreferences("AppSqlHtmlActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The button later reads the selected entry's text as the "type", so it is one of
            // these three strings.
            final String[] demoTypes = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, demoTypes);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnRes != 0) {
            View btn = findViewById(btnRes);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = "none";
                            // getSelectedItem can be null, for example when the adapter is empty,
                            // so type then stays "none".
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // With no radio group, checked is -1, which matches neither radio id,
                            // so mode stays "none"; if checked equals rbAId the mode becomes "A".
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // A checked box reruns prepareAdapterFileStatus; an unchecked or
                            // absent one reruns buildMediaChatInfo.
                            if (enabled) {
                                prepareAdapterFileStatus();
                            } else {
                                buildMediaChatInfo();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled +
                                        " type=" + type + " mode=" + mode);
                            }

                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() queues the write without blocking the click. A nonzero
                            // last_action_ts is what onResume uses to show "last=..." instead of
                            // "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread, so rapid clicks each post their
                            // own reset, and the last one to finish decides the final text.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The cast truncates Math.random()*400 to 0..399, so the
                                        // delay is 200 to 599 ms; for example, 0.5 gives 200 + 200
                                        // = 400 ms. An interrupt only cuts the wait short.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // The views may only be touched on the main thread, so the
                                    // reset is posted there instead of being done directly.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This overwrites the "Action: ..." summary set a
                                            // moment earlier.
                                            if (tv != null) {
                                                tv.setText("AppSqlHtmlActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown synchronously in the click are caught here;
                            // the worker thread and the posted runnable run later, outside this
                            // block.
                            Log.w("AppSqlHtmlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryRes != 0) {
            View retry = findViewById(retryRes);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns buildMediaChatInfo, whatever the checkbox state.
                            buildMediaChatInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppSqlHtmlActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so on first start the scene text set in
        // onCreate is replaced at once, and prepareAdapterFileStatus runs a second time.
        super.onResume();
        try {
            prepareAdapterFileStatus();
            SharedPreferences prefs = getSharedPreferences("AppSqlHtmlActivity", MODE_PRIVATE);
            // Defaults of 0 and "" apply before any click has been saved; with lastTs 0 the status
            // reads "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable.
            int tvRes = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvRes != 0) ? (TextView) findViewById(tvRes) : null;
            if (tv != null) {
                if (lastTs > 0) {
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("AppSqlHtmlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from every onResume, and from the action button when the checkbox is
     * checked. Like every helper below, it builds fresh instances, calls init on both before any
     * other call, and keeps no reference after returning.
     */
    private void prepareAdapterFileStatus() {
        GenSystemData obj = new GenSystemData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.resetSearchIndex();
        obj.renderChartSummary();
        obj.applySystemState();
        coreToken.chainAdapterBind();
        coreToken.chainImageCheck();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked or absent.
     */
    private void buildMediaChatInfo() {
        GenDbEntity obj = new GenDbEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.searchEntityPair();
        obj.waitBriefly();
        obj.syncDbRecords();
        coreToken.chainGridRefresh();
        coreToken.chainReportPair();
        coreToken.chainSearchFetch();
    }

    /**
     * Runs only once, from onCreate.
     */
    private void applyMessageExtensionConfig() {
        BaseDetailData obj = new BaseDetailData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.pollDetailMain();
        obj.rebuildDetailCache();
        obj.idleDetailE();
        obj.idleDetailB();
        coreToken.chainImageCheck();
        coreToken.chainDbSync();
    }

    /**
     * Runs only once, from onCreate; the six calls on obj come before the four chain calls on
     * coreToken.
     */
    private void bindWidgetChatConfig() {
        AppFeedbackData obj = new AppFeedbackData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.gatherVipGrid();
        obj.pushAppCache();
        obj.warmUpIdle();
        obj.rebuildCacheEntries();
        obj.noopWait();
        obj.fetchGenSystem();
        coreToken.chainXmlSync();
        coreToken.chainSystemSync();
        coreToken.chainAppBind();
        coreToken.chainSystemCheck();
    }

    /**
     * Runs only once, from onCreate. It uses the same AuxAppData type as prepareFontGroupStatus
     * but a separate instance.
     */
    private void createCameraStyleList() {
        AuxAppData obj = new AuxAppData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.recurseCacheEntry();
        obj.dispatchCoreBatchC();
        obj.dispatchAppBatchB();
        obj.dispatchTokenBatchD();
        coreToken.chainAdapterBind();
        coreToken.chainAppBind();
        coreToken.chainXmlMerge();
    }

    /**
     * Runs only once, from onCreate.
     */
    private void loadGroupPlayerList() {
        GenXmlEntity obj = new GenXmlEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.buildMainGrid();
        obj.collectReportEntries();
        obj.readVipXmlFile();
        obj.pollReportSlot();
        obj.loadChartBatch();
        coreToken.chainGridRefresh();
        coreToken.chainGridPrint();
    }

    /**
     * Runs only once, from onCreate, with its own BaseDetailData instance, separate from the one
     * in applyMessageExtensionConfig.
     */
    private void refreshBrowserPayList() {
        BaseDetailData obj = new BaseDetailData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.rebuildDetailCache();
        obj.checkDetailToken();
        obj.loadDetailMain();
        coreToken.chainSearchLog();
        coreToken.chainGridFill();
    }

    /**
     * Runs only once, from onCreate, with a new AppFeedbackData instance, separate from the one in
     * bindWidgetChatConfig.
     */
    private void setupUserGridDetail() {
        AppFeedbackData obj = new AppFeedbackData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.commitProPayRecords();
        obj.fetchVipAdapter();
        obj.handleAuxRefresh();
        coreToken.chainImageArchive();
        coreToken.chainReportSend();
    }

    /**
     * Runs only once, from onCreate; startSearchMessageEntity also uses VipResultEntity, but
     * through a separate instance.
     */
    private void bindAppCoreCache() {
        VipResultEntity obj = new VipResultEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.refreshAppData();
        obj.cacheChain();
        obj.cacheAdapterSync();
        obj.auxAppSync();
        obj.finishResultBatch();
        coreToken.chainImageArchive();
        coreToken.chainDbSync();
        coreToken.chainSearchLog();
        coreToken.chainReportSend();
    }

    /**
     * Runs only once, from onCreate.
     */
    private void bindManagerLoginCache() {
        AuxXmlEntity obj = new AuxXmlEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.decodeImageBatch();
        obj.loadXmlConfig();
        obj.retryMainSync();
        obj.updateCacheGrid();
        coreToken.chainSystemSync();
        coreToken.chainAdapterBind();
    }

    /**
     * Runs only once, from onCreate; like createCameraStyleList, it calls recurseCacheEntry first
     * after init.
     */
    private void prepareFontGroupStatus() {
        AuxAppData obj = new AuxAppData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.recurseCacheEntry();
        obj.relaySystemCacheBatch();
        obj.dispatchTokenBatchA();
        obj.spinShortA();
        coreToken.chainSearchLog();
        coreToken.chainGridRefresh();
        coreToken.chainGridFill();
    }

    /**
     * Runs only once, from onCreate; the six calls on obj run in this fixed order before the
     * coreToken chain calls.
     */
    private void updateSettingSearchList() {
        XmReportEntity obj = new XmReportEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.flushLog();
        obj.closeSession();
        obj.commitSettings();
        obj.validateInput();
        obj.tick();
        obj.warmUp();
        coreToken.chainImageArchive();
        coreToken.chainAppBind();
        coreToken.chainGridPrint();
    }

    /**
     * Runs last among the helpers in onCreate, and only there.
     */
    private void startSearchMessageEntity() {
        VipResultEntity obj = new VipResultEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        obj.init();
        coreToken.init();
        obj.cacheAdapterSync();
        obj.syncAdapterData();
        obj.reportXm();
        obj.cacheChain();
        obj.syncAdapterChain();
        coreToken.chainReportSend();
        coreToken.chainSearchLog();
        coreToken.chainImageArchive();
        coreToken.chainSystemSync();
    }

}
