/*
 * An Android screen that sets its layout by looking up a resource name, runs a fixed series of
 * private routines, and then wires an action button and a retry button to those routines and to a
 * few status views. Every layout and view id is resolved at runtime with getIdentifier, so a
 * missing resource gives id 0 and the code skips that view instead of failing. The action handler
 * reads the input, checkbox, spinner and radio group, writes type, mode and a timestamp to private
 * preferences, and starts a worker thread that later posts back to the main thread to reset the
 * status. onResume reads the same preference file and keys to show the last action, so the names
 * written in the click handler and read in onResume must stay identical.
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
 * The activity keeps no fields of its own: all state lives in helper objects made inside each
 * routine, in locals captured by the click listeners, and in the shared preferences file named
 * after the class.
 */
public class ExtServerSocketActivity extends Activity {
    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, so on a first launch it runs twice before the user touches anything. Like every
     * routine here, it creates fresh helper objects and calls init on each one before any other
     * call on it.
     */
    private void fetchLocationStyleEntity() {
        BaseSearchEntity baseSearch = new BaseSearchEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        baseSearch.init();
        coreToken.init();
        baseSearch.waitShort();
        baseSearch.idleTwo();
        baseSearch.runPayTwice();
        baseSearch.runGenXmlTwice();
        baseSearch.runAdapterTwice();
        coreToken.noOpPulse();
        coreToken.chainGridRefresh();
        coreToken.chainSystemSync();
        coreToken.chainGridPrint();
    }

    /**
     * Also runs from the action button when the checkbox is unchecked and from the retry button,
     * so it can run many times in one activity lifetime.
     */
    private void initPluginGuideStatus() {
        VipResultEntity vipResult = new VipResultEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        vipResult.init();
        coreToken.init();
        vipResult.idleLoopTwo();
        vipResult.syncXmlTwice();
        vipResult.cacheAdapterSync();
        vipResult.reportXm();
        vipResult.audioTwice();
        vipResult.cacheChain();
        coreToken.chainGridPrint();
        coreToken.chainAdapterBind();
        coreToken.chainSearchLog();
    }

    /**
     * This routine and the ones below it, down to refreshTermsModelData, are called only once,
     * from onCreate.
     */
    private void createUserClientList() {
        CoreTokenEntity coreToken = new CoreTokenEntity();
        GenDbEntity genDb = new GenDbEntity();
        coreToken.init();
        genDb.init();
        coreToken.chainXmlMerge();
        coreToken.chainReportSend();
        coreToken.chainGridRefresh();
        coreToken.chainAdapterBind();
        coreToken.chainSearchLog();
        coreToken.chainGridPrint();
        genDb.loadXmlEntity();
        genDb.idleStep();
    }

    /**
     * Both helpers are initialised before either is used, and every CoreTokenEntity call is made
     * before the GenDbEntity calls, in the order written.
     */
    private void syncEntityExtensionInfo() {
        CoreTokenEntity coreToken = new CoreTokenEntity();
        GenDbEntity genDb = new GenDbEntity();
        coreToken.init();
        genDb.init();
        coreToken.chainGridPrint();
        coreToken.chainDbSync();
        coreToken.chainSystemCheck();
        coreToken.chainImageArchive();
        coreToken.chainSearchFetch();
        genDb.refreshXmlEntity();
        genDb.syncAppPair();
        genDb.loadXmlEntity();
        genDb.reportDetailCache();
    }

    private void buildModuleSqlList() {
        VipResultEntity vipResult = new VipResultEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        vipResult.init();
        coreToken.init();
        vipResult.idleLoopFive();
        vipResult.cacheAdapterSync();
        vipResult.auxAppSync();
        coreToken.chainDbSync();
        coreToken.noOpPulse();
        coreToken.chainImageArchive();
    }

    /**
     * Pairs a ProChartData with a CoreTokenEntity and follows the same init-first pattern as the
     * routines above.
     */
    private void processReportColorStatus() {
        ProChartData data = new ProChartData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        data.init();
        coreToken.init();
        data.cycleAudioXml();
        data.pulseResult();
        data.emptyPulseC();
        data.pulseFeedback();
        data.cycleGraphData();
        coreToken.chainSystemCheck();
        coreToken.chainGridFill();
    }

    private void syncAudioToolsEntity() {
        GenDbEntity genDb = new GenDbEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        genDb.init();
        coreToken.init();
        genDb.loadXmlEntity();
        genDb.reportXmlDetail();
        genDb.refreshCacheRound();
        genDb.syncSystemPair();
        genDb.syncMainPair();
        coreToken.chainDbSync();
        coreToken.chainGridPrint();
        coreToken.chainSystemCheck();
    }

    private void buildCommonInfoStatus() {
        AppFeedbackData data = new AppFeedbackData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        data.init();
        coreToken.init();
        data.noopWait();
        data.reloadProfileData();
        data.gatherVipGrid();
        coreToken.chainSearchLog();
        coreToken.chainImageArchive();
        coreToken.noOpPulse();
    }

    /**
     * The AuxAppData calls run in the order written, before any CoreTokenEntity call.
     */
    private void startCommonHtmlEntity() {
        AuxAppData data = new AuxAppData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        data.init();
        coreToken.init();
        data.relaySystemCacheBatch();
        data.dispatchTokenBatchD();
        data.relayGenDbBatch();
        data.relayReportBatch();
        data.relayGenDbFlush();
        data.dispatchTokenBatchA();
        coreToken.chainSystemSync();
        coreToken.chainAdapterBind();
        coreToken.chainDbSync();
        coreToken.chainReportSend();
    }

    private void syncGraphTokenCache() {
        VipResultEntity vipResult = new VipResultEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        vipResult.init();
        coreToken.init();
        vipResult.gridSync();
        vipResult.cacheAdapterSync();
        vipResult.auxAppSync();
        vipResult.extGraphSync();
        coreToken.chainReportPair();
        coreToken.chainSearchFetch();
    }

    private void refreshLayoutCommonStatus() {
        AuxAppData data = new AuxAppData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        data.init();
        coreToken.init();
        data.relayProPayBatch();
        data.dispatchAppBatchB();
        data.spinShortA();
        data.relaySearchBatch();
        coreToken.chainAppBind();
        coreToken.chainGridRefresh();
        coreToken.chainSystemCheck();
    }

    private void startTokenHtmlData() {
        AuxAppData data = new AuxAppData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        data.init();
        coreToken.init();
        data.relayGenDbFlush();
        data.relayAppDataBatch();
        data.dispatchAppBatchB();
        data.dispatchCoreBatchC();
        data.dispatchTokenBatchD();
        coreToken.chainImageCheck();
        coreToken.chainReportPair();
    }

    private void attachAuthAppConfig() {
        XmCacheEntity xmCache = new XmCacheEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        xmCache.init();
        coreToken.init();
        xmCache.idleTwoB();
        xmCache.runCachePass();
        xmCache.idleTwo();
        coreToken.chainImageCheck();
        coreToken.chainAppBind();
        coreToken.chainImageArchive();
        coreToken.chainGridPrint();
    }

    private void setupSessionVideoCache() {
        CoreTokenEntity coreToken = new CoreTokenEntity();
        GenDbEntity genDb = new GenDbEntity();
        coreToken.init();
        genDb.init();
        coreToken.chainSystemSync();
        coreToken.chainImageArchive();
        coreToken.chainXmlSync();
        coreToken.chainReportPair();
        genDb.checkXmlPair();
        genDb.searchEntityPair();
    }

    private void buildTeamSystemDetail() {
        BaseSearchEntity baseSearch = new BaseSearchEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        baseSearch.init();
        coreToken.init();
        baseSearch.runAdapterTwice();
        baseSearch.runMainEntityChain();
        baseSearch.runAudioSyncTwice();
        baseSearch.runAdapterChain();
        coreToken.chainSearchLog();
        coreToken.chainReportPair();
    }

    private void refreshTermsModelData() {
        AppFeedbackData data = new AppFeedbackData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        data.init();
        coreToken.init();
        data.syncGraphLayer();
        data.loadVipAudio();
        data.bindSearchIndex();
        coreToken.chainAdapterBind();
        coreToken.chainSearchFetch();
        coreToken.chainAppBind();
    }

    /**
     * Builds the screen in three stages: set the layout, run all sixteen routines in sequence on
     * the main thread, then find the views and attach the listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the code then only logs, and later
        // findViewById calls return null, which the view null checks below handle.
        int layoutId = getResources().getIdentifier("ext_activity_server_socket", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtServerSocketActivity", "Layout not found: ext_activity_server_socket");
        }
        // scene stays null when there is no intent or no "scene" extra; in that case the log line
        // and the status text use "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtServerSocketActivity", "ExtServerSocketActivity created, scene=" + (scene != null ? scene : "default"));

        // Run the module routines
        fetchLocationStyleEntity();
        // These calls, together with the one just above, sit outside any try block. An exception
        // from any of them leaves onCreate before the listeners are attached, unlike the click
        // handlers and onResume, which catch and log their errors.
        initPluginGuideStatus();
        createUserClientList();
        syncEntityExtensionInfo();
        buildModuleSqlList();
        processReportColorStatus();
        syncAudioToolsEntity();
        buildCommonInfoStatus();
        startCommonHtmlEntity();
        syncGraphTokenCache();
        refreshLayoutCommonStatus();
        startTokenHtmlData();
        attachAuthAppConfig();
        setupSessionVideoCache();
        buildTeamSystemDetail();
        refreshTermsModelData();

        // UI assembly
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are final because the anonymous click listener compares the checked radio
        // button against them.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id is 0 or the inflated layout has no such view. The
        // listeners capture these final references and check for null on every use rather than
        // once here.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputText = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the runnable posted from the worker thread changes views on
        // the UI thread; the worker itself never touches a view.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and mode must match the ones onResume uses, or the saved values would not
        // be seen there.
        final SharedPreferences sp = getSharedPreferences("ExtServerSocketActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        // The three fixed entries are the only values the selected type can take, apart from
        // "none" when there is no spinner or no selection.
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 收集 UI 参数：输入、开关、类型与模式
                            String text = (inputText != null) ? inputText.getText().toString() : "";
                            // Counts as false when the checkbox view is missing, which sends the
                            // flow to initPluginGuideStatus.
                            boolean enabled = (enableBox != null) && enableBox.isChecked();
                            String type = "none";
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                type = typeSpinner.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and the
                            // code also uses -1 when there is no group. Neither matches a real id,
                            // so mode stays "none". Example: input "hi", box checked, "beta"
                            // selected and rb_b checked gives the status "Action: hi enable=true
                            // type=beta mode=B".
                            int checkedId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // 根据开关选择执行的流程
                            if (enabled) {
                                fetchLocationStyleEntity();
                            } else {
                                initPluginGuideStatus();
                            }

                            // 根据参数更新 UI
                            if (statusView != null) {
                                statusView.setText("Action: " + text + " enable=" + enabled +
                                        " type=" + type + " mode=" + mode);
                            }
                            // The progress view stays visible until the worker thread's posted
                            // runnable hides it.
                            if (progressView != null) progressView.setVisibility(View.VISIBLE);

                            // 保存本次操作的参数与时间
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 后台线程随机延迟后回到主线程恢复状态
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 ms plus (int)(Math.random() * 400), with
                                    // Math.random in [0, 1), so it falls between 200 and 599 ms.
                                    // For example, 0.5 gives 200 + 200 = 400 ms.
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // An interrupt only cuts the sleep short; the post below still
                                    // runs, so the status and progress view are always restored.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Overwrites the "Action: ..." text, so the user sees
                                            // that summary only for the length of the delay.
                                            if (statusView != null) statusView.setText("ExtServerSocketActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch covers only the synchronous part of the click. Anything
                            // thrown inside the worker thread or the posted runnable is not caught
                            // here.
                            Log.w("ExtServerSocketActivity", "Action failed: " + ex.getMessage());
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
                            // 重新执行流程并显示 Retry
                            initPluginGuideStatus();
                            // Retry always takes the initPluginGuideStatus path, whatever the
                            // checkbox says, and leaves the progress view as it is.
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ExtServerSocketActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate on every start and return to the foreground, so this block
        // replaces the scene text set in onCreate with the saved summary or "idle".
        try {
            // 读取上次操作的参数并显示
            fetchLocationStyleEntity();
            SharedPreferences sp = getSharedPreferences("ExtServerSocketActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet and selects "idle". After a
            // click with "gamma" and rb_a, this shows "last=<millis> type=gamma mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The id and view are looked up again because onCreate's locals are out of reach here;
            // a missing tv_status leaves the screen unchanged.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("ExtServerSocketActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
