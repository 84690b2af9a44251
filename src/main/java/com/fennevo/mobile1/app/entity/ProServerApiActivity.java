/*
 * Builds a screen whose layout and widgets are looked up by resource name at run time, then runs a
 * fixed chain of private helper routines while the screen is created. Each helper makes fresh
 * local instances of a data class and CoreTokenEntity, calls init on both, and then calls a set
 * series of their methods. An action button reads the input widgets, runs one of two helpers,
 * saves the chosen type and mode with a timestamp, and updates the status text again after a short
 * background delay. onResume reads the same preferences file back into the status text, so the
 * click handler and onResume share that file and its key names.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The class declares no fields, so every view reference lives in onCreate locals that the
 * listeners capture, and onResume must look the status view up again.
 */
public class ProServerApiActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set layout if available
        int layoutId = getResources().getIdentifier("pro_activity_server_api", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProServerApiActivity", "Layout not found: pro_activity_server_api");
        }

        // Parse parameters if present
        String scene = null;
        // A missing intent or missing "scene" extra leaves scene null, which is shown as "default"
        // both in this log line and in the status text below.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProServerApiActivity", "ProServerApiActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run one after another on the main thread in this order. loadAboutHtmlInfo
        // runs again in onResume, so on first launch it runs twice, and startWidgetCameraData is
        // also reused by both buttons.
        loadAboutHtmlInfo();

        startWidgetCameraData();

        bindTermsSensorDetail();

        refreshHelpBaseConfig();

        renderSplashSortCache();

        createGroupMapEntity();

        attachWebFilterDetail();

        startHtmlMessageConfig();

        startThemeViewEntity();

        bindSocketResultInfo();

        startDeviceEntityDetail();

        createNetworkHtmlEntity();

        initViewTeamConfig();

        processHelperHomeStatus();

        applyManagerServerStatus();
        initContactPrivacyDetail();

        // 交互示例：获取常用控件（按资源名存在则绑定），不存在则忽略
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        // 控件ID（Spinner、RadioGroup）
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        // rb_a and rb_b are only compared with the checked id of rg_mode. If either is missing its
        // id is 0, which does not match -1, the value used when no button is checked or rg_mode is
        // absent.
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the resource with that name is of the stated widget type; the casts
        // run outside any try block.
        final TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progress = (progId != 0) ? findViewById(progId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so the worker thread started on click can hand UI updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name must match the one onResume opens, or the saved action will not be shown.
        final SharedPreferences sp2 = getSharedPreferences("ProServerApiActivity", Context.MODE_PRIVATE);

        // 初始化控件内容（如有对应控件）
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        // The spinner gets three fixed entries, and whichever is selected becomes the "type" value
        // on click.
        if (sp != null) {
            // 默认项
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // Without a btn_action id, or without that view in the layout, no click handling is
        // attached.
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 读取输入文本、开关、Spinner与RadioGroup
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode;
                            // For example, a checked id equal to rbBId gives mode "B", and a
                            // checked id of -1 gives "none".
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            } else {
                                mode = "none";
                            }

                            // 根据开关选择不同的初始化分支
                            if (enabled) {
                                loadAboutHtmlInfo();
                            } else {
                                startWidgetCameraData();
                            }

                            if (tv != null) {
                                // For input "x", box checked, spinner on "alpha" and rb_a checked
                                // this shows "Action: x enable=true type=alpha mode=A".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }

                            // 显示进度（如有）
                            if (progress != null) {
                                // The progress view stays visible until the posted runnable below
                                // hides it.
                                progress.setVisibility(View.VISIBLE);
                            }

                            // 模拟加载流程，异步完成后更新 UI
                            sp2.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // The delay is 200 to 599 ms: Math.random() is in [0, 1), times 400
                            // and cast to int gives 0 to 399, plus 200.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // Views are changed only inside this posted runnable, which
                                    // runs on the main thread, and not on the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This replaces the "Action: ..." text written a
                                            // moment before, so that summary is visible only
                                            // during the delay.
                                            if (tv != null) tv.setText("ProServerApiActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged with its message only, and
                            // the click ends without updating the view further.
                            Log.w("ProServerApiActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // 重试按钮交互
        if (retryId != 0) {
            // As with the action button, retry is wired only when both the id and the view exist.
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs only startWidgetCameraData, whatever the checkbox state,
                            // and then sets the status text to "Retry".
                            startWidgetCameraData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProServerApiActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume follows onCreate on every launch, so its status text replaces the scene text set in
     * onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // 恢复时刷新 UI 状态
            loadAboutHtmlInfo();
            // 恢复最近一次操作时间/类型（演示）
            SharedPreferences sp2 = getSharedPreferences("ProServerApiActivity", Context.MODE_PRIVATE);
            // The 0L default marks that no action was ever saved, which leads to "idle" below.
            long last = sp2.getLong("last_action_ts", 0L);
            String lastType = sp2.getString("last_type", "");
            String lastMode = sp2.getString("last_mode", "");
            // The status view is looked up again here because onCreate kept it only in a local
            // variable.
            int tvId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = (tvId2 != 0) ? (TextView) findViewById(tvId2) : null;
            if (tv2 != null) {
                if (last > 0) {
                    // The timestamp is printed raw as milliseconds since the epoch, for example
                    // "last=1700000000000 type=beta mode=B".
                    tv2.setText("last=" + last + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv2.setText("idle");
                }
            }
        } catch (Exception e) {
            // Failures in onResume are logged with their message only, and the screen stays as it
            // was.
            Log.w("ProServerApiActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * On each call both objects are new locals, init runs on each before any other method, and the
     * BaseDetailData calls come before the CoreTokenEntity calls.
     */
    private void loadAboutHtmlInfo() {
        BaseDetailData detailData = new BaseDetailData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        detailData.init();
        coreToken.init();
        detailData.rebuildDetailCache();
        detailData.flushDetailReport();
        detailData.idleDetailA();
        detailData.pollDetailMain();
        detailData.refreshDetailChain();
        coreToken.chainGridRefresh();
        coreToken.noOpPulse();
        coreToken.chainSearchFetch();
    }

    /**
     * Reached from onCreate, from the action click when the checkbox is off, and from retry, and
     * it builds new instances each time.
     */
    private void startWidgetCameraData() {
        GenXmlEntity xmlEntity = new GenXmlEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        xmlEntity.init();
        coreToken.init();
        xmlEntity.searchBaseIndex();
        xmlEntity.rebuildAdapterRows();
        xmlEntity.readVipXmlFile();
        xmlEntity.pollReportSlot();
        xmlEntity.loadChartBatch();
        xmlEntity.readAuxXml();
        coreToken.chainSearchFetch();
        coreToken.chainAppBind();
        coreToken.chainSystemCheck();
    }

    /**
     * ProChartData is also used by three other helpers, and each creates its own instance and
     * calls init again.
     */
    private void bindTermsSensorDetail() {
        ProChartData chartData = new ProChartData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        chartData.init();
        coreToken.init();
        chartData.pulseAuxApp();
        chartData.cycleCacheRefresh();
        chartData.pulseGenSystem();
        chartData.cycleGenSync();
        chartData.cycleGenXmlAudio();
        coreToken.chainSearchFetch();
        coreToken.chainAppBind();
        coreToken.chainGridPrint();
    }

    /**
     * Starts with the same pulseAuxApp call as bindTermsSensorDetail, then moves on to a different
     * series of calls.
     */
    private void refreshHelpBaseConfig() {
        ProChartData chartData = new ProChartData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        chartData.init();
        coreToken.init();
        chartData.pulseAuxApp();
        chartData.cycleMainEntity();
        chartData.cycleAuxCache();
        coreToken.chainGridFill();
        coreToken.chainSearchFetch();
        coreToken.chainImageArchive();
        coreToken.chainSystemCheck();
    }

    /**
     * XmCacheEntity methods run in sequence first, then three CoreTokenEntity calls.
     */
    private void renderSplashSortCache() {
        XmCacheEntity cacheEntity = new XmCacheEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        cacheEntity.init();
        coreToken.init();
        cacheEntity.idleTwo();
        cacheEntity.tokenChainSync();
        cacheEntity.xmlGenSync();
        cacheEntity.chartMainSync();
        cacheEntity.genChainSync();
        coreToken.chainAdapterBind();
        coreToken.chainReportSend();
        coreToken.chainImageArchive();
    }

    /**
     * AppAppData is also used by applyManagerServerStatus, which uses its own instance and calls
     * different methods.
     */
    private void createGroupMapEntity() {
        AppAppData appData = new AppAppData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        appData.init();
        coreToken.init();
        appData.runDoubleImagePass();
        appData.runGraphStep();
        appData.runDoubleMainPass();
        coreToken.chainSearchFetch();
        coreToken.chainXmlSync();
    }

    /**
     * The four AppImageData calls run before the four CoreTokenEntity calls.
     */
    private void attachWebFilterDetail() {
        AppImageData imageData = new AppImageData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        imageData.init();
        coreToken.init();
        imageData.spinIdleSix();
        imageData.spinIdleSeven();
        imageData.runVipGridDouble();
        imageData.recurseBaseToken();
        coreToken.chainGridPrint();
        coreToken.chainSearchLog();
        coreToken.chainXmlMerge();
        coreToken.chainGridRefresh();
    }

    /**
     * Uses a ProChartData instance separate from the other ProChartData helpers.
     */
    private void startHtmlMessageConfig() {
        ProChartData chartData = new ProChartData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        chartData.init();
        coreToken.init();
        chartData.notifyMainEntity();
        chartData.cycleVipXmlGen();
        chartData.pulseAppData();
        coreToken.chainSearchLog();
        coreToken.chainReportPair();
    }

    /**
     * After init, VipAudioEntity methods run first and CoreTokenEntity methods last, as in the
     * other helpers.
     */
    private void startThemeViewEntity() {
        VipAudioEntity audioEntity = new VipAudioEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        audioEntity.init();
        coreToken.init();
        audioEntity.reportStepTwice();
        audioEntity.syncChartTwice();
        audioEntity.systemStepChain();
        audioEntity.syncAdapterTwice();
        audioEntity.graphStepTwice();
        coreToken.chainReportPair();
        coreToken.chainSearchLog();
        coreToken.chainAdapterBind();
        coreToken.chainXmlSync();
    }

    /**
     * Six VipGridEntity calls run in order, then four CoreTokenEntity calls.
     */
    private void bindSocketResultInfo() {
        VipGridEntity gridEntity = new VipGridEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        gridEntity.init();
        coreToken.init();
        gridEntity.flushXmlData();
        gridEntity.warmUp();
        gridEntity.rebuildChartGroup();
        gridEntity.loadDetailView();
        gridEntity.applyMainLayout();
        gridEntity.bindAuxXml();
        coreToken.chainAdapterBind();
        coreToken.chainXmlSync();
        coreToken.chainGridFill();
        coreToken.chainGridRefresh();
    }

    /**
     * Uses BaseDetailData like loadAboutHtmlInfo, but with a separate instance and a shorter
     * series that still includes rebuildDetailCache.
     */
    private void startDeviceEntityDetail() {
        BaseDetailData detailData = new BaseDetailData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        detailData.init();
        coreToken.init();
        detailData.loadDetailMain();
        detailData.idleDetailC();
        detailData.rebuildDetailCache();
        coreToken.chainSystemCheck();
        coreToken.chainGridRefresh();
        coreToken.chainSystemSync();
    }

    /**
     * BaseTokenEntity calls run first, then four CoreTokenEntity calls ending with chainXmlSync.
     */
    private void createNetworkHtmlEntity() {
        BaseTokenEntity baseToken = new BaseTokenEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        baseToken.init();
        coreToken.init();
        baseToken.runAuxChain();
        baseToken.runEntityChain();
        baseToken.runCacheChain();
        coreToken.chainImageCheck();
        coreToken.chainGridRefresh();
        coreToken.chainAppBind();
        coreToken.chainXmlSync();
    }

    /**
     * noOpPulse appears here and in loadAboutHtmlInfo, each time between other CoreTokenEntity
     * calls.
     */
    private void initViewTeamConfig() {
        BaseSearchEntity searchEntity = new BaseSearchEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        searchEntity.init();
        coreToken.init();
        searchEntity.runChartChain();
        searchEntity.runProChainTwice();
        searchEntity.runSystemDataChain();
        coreToken.chainXmlSync();
        coreToken.chainReportPair();
        coreToken.noOpPulse();
        coreToken.chainImageCheck();
    }

    /**
     * Five ProChartData calls run in order on a new instance, then two CoreTokenEntity calls.
     */
    private void processHelperHomeStatus() {
        ProChartData chartData = new ProChartData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        chartData.init();
        coreToken.init();
        chartData.emptyPulseE();
        chartData.cycleTokenSync();
        chartData.pulseResult();
        chartData.emptyPulseF();
        chartData.pulseVipXmlInit();
        coreToken.chainGridRefresh();
        coreToken.chainXmlSync();
    }

    /**
     * A new AppAppData instance, separate from the one in createGroupMapEntity, gets a different
     * series of calls.
     */
    private void applyManagerServerStatus() {
        AppAppData appData = new AppAppData();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        appData.init();
        coreToken.init();
        appData.runSearchStep();
        appData.runCacheShortPass();
        appData.runGenDbStep();
        appData.runSearchShortPass();
        coreToken.chainAdapterBind();
        coreToken.chainGridFill();
        coreToken.chainReportPair();
    }

    /**
     * Uses the same two classes as startWidgetCameraData in a different order, calling
     * streamAudioXml and running readVipXmlFile after pollReportSlot.
     */
    private void initContactPrivacyDetail() {
        GenXmlEntity xmlEntity = new GenXmlEntity();
        CoreTokenEntity coreToken = new CoreTokenEntity();
        xmlEntity.init();
        coreToken.init();
        xmlEntity.searchBaseIndex();
        xmlEntity.streamAudioXml();
        xmlEntity.pollReportSlot();
        xmlEntity.readVipXmlFile();
        xmlEntity.rebuildAdapterRows();
        coreToken.chainXmlSync();
        coreToken.chainSystemSync();
        coreToken.chainSearchFetch();
    }
}
