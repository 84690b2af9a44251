/*
 * Builds a screen whose layout and widgets are looked up by resource name at runtime, so a missing
 * layout or view is tolerated instead of required. On creation it runs sixteen private routines in
 * a fixed order. Each routine creates fresh helper objects, calls init on them, then calls a fixed
 * sequence of their methods. An action button reads the input widgets, runs one of two routines,
 * shows a status line, stores the choice in private preferences and simulates a short background
 * load that finishes on the main thread. onResume reruns one routine and shows the stored choice.
 */
package com.fennevo.mobile1.app.entity;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class GenClientGridActivity extends Activity {

    /**
     * Every routine below has the same shape: two new local objects, init on both before any other
     * call, then the data object's steps followed by the CoreTokenEntity chain steps. Because the
     * objects are local, a routine run again by the click handlers or onResume starts from newly
     * built instances each time, and no state carries over between runs inside this class.
     */
    private void applyConfigUtilsStatus() {
        GenDbEntity cache = new GenDbEntity();
        CoreTokenEntity goTo = new CoreTokenEntity();
        cache.init();
        goTo.init();
        cache.reloadChartPair();
        cache.loadXmlEntity();
        cache.refreshPayGenXml();
        goTo.chainSearchFetch();
        goTo.chainXmlSync();
    }

    private void createListExtensionStatus() {
        GenDbEntity cache = new GenDbEntity();
        CoreTokenEntity goTo = new CoreTokenEntity();
        cache.init();
        goTo.init();
        cache.refreshXmlEntity();
        cache.refreshDetailState();
        cache.updateAudioState();
        cache.checkAppData();
        cache.reportDetailPair();
        cache.idleStep();
        goTo.chainSearchLog();
        goTo.chainReportSend();
        goTo.chainSystemSync();
        goTo.chainXmlMerge();
    }

    private void startMediaColorStatus() {
        AppImageData data = new AppImageData();
        CoreTokenEntity goTo = new CoreTokenEntity();
        data.init();
        goTo.init();
        data.runVipMainDouble();
        data.runVipAudioCheck();
        data.runGenXmlCheck();
        data.rerunDbSync();
        data.runVipGridDouble();
        goTo.chainAppBind();
        goTo.chainGridRefresh();
        goTo.chainXmlMerge();
        goTo.chainGridFill();
    }

    private void processClientLogCache() {
        VipAudioEntity entity = new VipAudioEntity();
        CoreTokenEntity goTo = new CoreTokenEntity();
        entity.init();
        goTo.init();
        entity.reportStepTwice();
        entity.syncChartTwice();
        entity.syncAdapterTwice();
        goTo.chainGridRefresh();
        goTo.chainSearchFetch();
    }

    private void loadSessionEntityCache() {
        ProChartData data = new ProChartData();
        CoreTokenEntity goTo = new CoreTokenEntity();
        data.init();
        goTo.init();
        data.pulseGenSystem();
        data.cycleCacheXm();
        data.notifyMainEntity();
        data.pulseVipXmlInit();
        goTo.chainXmlSync();
        goTo.chainDbSync();
        goTo.chainXmlMerge();
        goTo.chainAdapterBind();
    }

    private void fetchMediaTeamInfo() {
        VipAdapterData data = new VipAdapterData();
        CoreTokenEntity goTo = new CoreTokenEntity();
        data.init();
        goTo.init();
        data.runCycleNine();
        data.runCycleTwentyTwo();
        data.runCycleTwo();
        goTo.chainImageArchive();
        goTo.chainSearchFetch();
        goTo.chainSystemSync();
        goTo.chainReportSend();
    }

    private void processJsonEditData() {
        VipXmlData data = new VipXmlData();
        CoreTokenEntity goTo = new CoreTokenEntity();
        data.init();
        goTo.init();
        data.cacheSync();
        data.idleOne();
        data.gridGenSync();
        data.idleFour();
        data.graphTokenSync();
        goTo.noOpPulse();
        goTo.chainSystemSync();
        goTo.chainImageCheck();
        goTo.chainReportPair();
    }

    private void renderInfoHomeStatus() {
        XmCacheEntity entity = new XmCacheEntity();
        CoreTokenEntity goTo = new CoreTokenEntity();
        entity.init();
        goTo.init();
        entity.imageChainSync();
        entity.audioXmlSync();
        entity.dbSync();
        goTo.chainXmlMerge();
        goTo.chainImageArchive();
        goTo.chainSystemSync();
        goTo.chainXmlSync();
    }

    private void startAuthLogList() {
        VipMainEntity entity = new VipMainEntity();
        CoreTokenEntity goTo = new CoreTokenEntity();
        entity.init();
        goTo.init();
        entity.pushFeedbackRecord();
        entity.pushXmlUpdate();
        entity.spinWait();
        goTo.chainAdapterBind();
        goTo.chainGridRefresh();
    }

    private void buildClientLocationEntity() {
        GenSystemData data = new GenSystemData();
        CoreTokenEntity goTo = new CoreTokenEntity();
        data.init();
        goTo.init();
        data.loadGraphData();
        data.flushAudioQueue();
        data.tickChart();
        goTo.chainXmlMerge();
        goTo.chainImageArchive();
        goTo.chainGridRefresh();
        goTo.noOpPulse();
    }

    /**
     * Runs in onCreate, again on every onResume, and from the action button when the checkbox is
     * ticked.
     */
    private void startDataViewData() {
        AuxAppData data = new AuxAppData();
        CoreTokenEntity goTo = new CoreTokenEntity();
        data.init();
        goTo.init();
        data.relayCacheDbBatch();
        data.dispatchTokenBatchA();
        data.relayAppDataBatch();
        data.relayGenDbFlush();
        data.relayReportBatch();
        data.spinShortB();
        goTo.chainDbSync();
        goTo.chainSystemCheck();
    }

    private void buildSettingExtensionConfig() {
        ExtGraphData data = new ExtGraphData();
        CoreTokenEntity goTo = new CoreTokenEntity();
        data.init();
        goTo.init();
        data.adaptVipList();
        data.noopTick();
        data.rebuildSearchIndex();
        goTo.chainImageCheck();
        goTo.chainReportSend();
        goTo.noOpPulse();
    }

    private void applyViewFileStatus() {
        AppAppData data = new AppAppData();
        CoreTokenEntity goTo = new CoreTokenEntity();
        data.init();
        goTo.init();
        data.runDoubleFeedbackPass();
        data.runPayStep();
        data.runWarmupThreeB();
        data.runDoubleGraphPass();
        goTo.chainAppBind();
        goTo.chainSearchFetch();
        goTo.chainImageArchive();
    }

    /**
     * Runs in onCreate and from both buttons: from the action button when the checkbox is unticked
     * or absent, and from the retry button on every press.
     */
    private void attachTokenMatchList() {
        VipAdapterData data = new VipAdapterData();
        CoreTokenEntity goTo = new CoreTokenEntity();
        data.init();
        goTo.init();
        data.runCycleTwentyFive();
        data.runCycleEight();
        data.runCycleFour();
        data.runCycleNineteen();
        goTo.chainGridRefresh();
        goTo.noOpPulse();
        goTo.chainImageCheck();
        goTo.chainReportSend();
    }

    private void syncHelpGraphEntity() {
        GenSystemData data = new GenSystemData();
        CoreTokenEntity goTo = new CoreTokenEntity();
        data.init();
        goTo.init();
        data.clearTokenState();
        data.applyPaymentRules();
        data.sendFeedbackReport();
        goTo.chainAppBind();
        goTo.chainGridRefresh();
        goTo.chainSearchFetch();
        goTo.chainReportPair();
    }

    private void setupSessionDbConfig() {
        VipXmlData data = new VipXmlData();
        CoreTokenEntity goTo = new CoreTokenEntity();
        data.init();
        goTo.init();
        data.systemSync();
        data.appRepeatSync();
        data.cacheSync();
        goTo.chainDbSync();
        goTo.chainGridFill();
        goTo.chainXmlMerge();
        goTo.chainImageArchive();
    }

    /* ================= Activity Lifecycle ================= */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set and the error is logged. The widget lookups below then find nothing and come back
        // null, and every later use checks for null.
        int layoutId = getResources().getIdentifier("gen_activity_client_grid", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenClientGridActivity", "Layout not found: gen_activity_client_grid");
        }

        // scene stays null when there is no intent or no scene extra. The log and the status line
        // then show it as default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("GenClientGridActivity", "GenClientGridActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread before any widget is wired, so their combined
        // cost adds to the time before the screen is first drawn.
        startDataViewData();
        attachTokenMatchList();
        processClientLogCache();
        syncHelpGraphEntity();
        fetchMediaTeamInfo();
        loadSessionEntityCache();
        renderInfoHomeStatus();
        createListExtensionStatus();
        applyConfigUtilsStatus();
        setupSessionDbConfig();
        buildSettingExtensionConfig();
        processJsonEditData();
        startAuthLogList();
        buildClientLocationEntity();
        applyViewFileStatus();
        startMediaColorStatus();

        /* ================= Optional UI 安全初始化 ================= */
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

        // Each reference is null when its id name does not resolve (id 0) or the view is not in
        // the inflated layout. The click handlers capture these final references and check each
        // one before use.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The handler is bound to the main looper so the background thread below can post its view
        // updates back to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // This is the same preferences file name that onResume reads, so values saved by the
        // action button show up there.
        final android.content.SharedPreferences sp0 = getSharedPreferences("GenClientGridActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs after onCreate and always overwrites this text, either with the stored
            // state or with idle, so this value is visible only until then.
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // These are fixed choices; the selected item's string is what the action button stores
            // as last_type.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // A listener is attached only when the id name resolves and the view also exists in the
        // layout. Otherwise the button does nothing.
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Missing widgets fall back to "", false, "none" and -1, so the status
                            // line and the stored values are always complete.
                            String val = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // mode stays none when rg is missing, when nothing is checked (-1), or
                            // when the checked button is neither rb_a nor rb_b.
                            String mode = "none";
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // A ticked checkbox runs startDataViewData. An unticked or missing
                            // checkbox runs attachTokenMatchList.
                            if (enabled) {
                                startDataViewData();
                            } else {
                                attachTokenMatchList();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + val + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            // The progress view is shown here and hidden only by the delayed post
                            // below. With repeated clicks, each click starts its own thread, and
                            // the first one to finish hides the progress view.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // 简单本地持久化
                            sp0.edit().putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 模拟异步加载
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the delay ranges from 200
                                        // to 599 ms. For example, 0.5 gives 200 + (int)(0.5 * 400)
                                        // = 400 ms.
                                        int sleep = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(sleep);
                                    } catch (InterruptedException ignore) {}
                                    // The post happens even when the sleep is interrupted, so the
                                    // status is always reset, and the views are touched only on
                                    // the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This replaces the Action status text once the
                                            // simulated load ends. Nothing in this class cancels
                                            // the post, so it runs whenever the delay expires.
                                            if (tv != null) tv.setText("GenClientGridActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception ex) {
                            // Any exception from the routines, the widget reads or the preferences
                            // edit is logged as a warning, and the click is otherwise dropped.
                            android.util.Log.w("GenClientGridActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Retry always takes the attachTokenMatchList path, whatever the
                            // checkbox state.
                            attachTokenMatchList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("GenClientGridActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 本地恢复上次状态
        try {
            // This runs before the status text is read, so an exception thrown here skips the
            // status update and goes straight to the warning log.
            startDataViewData();
            android.content.SharedPreferences sp0 = getSharedPreferences("GenClientGridActivity", MODE_PRIVATE);
            // last_action_ts defaults to 0, so before the first action press the status shows
            // idle. After a press it shows the stored epoch-millisecond timestamp with type and
            // mode, which become empty strings if their keys are absent.
            long last = sp0.getLong("last_action_ts", 0L);
            String lastType = sp0.getString("last_type", "");
            String lastMode = sp0.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                if (last > 0) {
                    tv.setText("last=" + last + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            android.util.Log.w("GenClientGridActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
