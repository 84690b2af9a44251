/*
 * Screen that looks up its layout and every view by resource name at runtime, so a missing
 * resource is handled by null checks rather than failing. onCreate runs sixteen helper routines in
 * a fixed order, then shows the launch scene and wires an action button and a retry button. The
 * action button reads the input, checkbox, spinner and radio state, reruns one helper, and records
 * type, mode and a timestamp in a private preferences file. It then shows progress briefly, using
 * a worker thread. onResume reads those preference keys back into the status text.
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

public class ExtSqlMediaActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // later lookups find no views, and the screen stays empty apart from the logged error.
        int layoutId = getResources().getIdentifier("ext_activity_sql_media", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtSqlMediaActivity", "Layout not found: ext_activity_sql_media");
        }

        // scene is null both when there is no intent and when the extra is absent; either way the
        // log and the status text fall back to default.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtSqlMediaActivity", "ExtSqlMediaActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously on the main thread, in this order, before any listener is
        // attached; each builds its own fresh objects and calls init on both before any other
        // method, so no state passes between them through this class.
        applyMatchLogDetail();
        updateChartFilterDetail();
        refreshThemeAuthStatus();
        startStatusHomeEntity();
        updateUserCacheData();
        refreshMainExtensionDetail();
        attachDbSystemDetail();
        createAuthSearchEntity();
        syncSessionApiInfo();
        attachStatusMessageConfig();
        attachWebBrowserDetail();
        refreshNetworkMediaCache();
        loadViewHomeConfig();
        buildSystemSearchInfo();
        updateFilterVideoCache();
        processSearchOrderCache();

        // Each id is 0 when the layout lacks that name; zero ids are checked before findViewById,
        // and the resulting views are null-checked at every use, including inside the listeners.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are only compared against the checked id, never looked up as views.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Posting through a main-looper handler lets the worker thread in the action listener hand
        // its UI updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name and the keys last_type, last_mode and last_action_ts are read in
        // onResume, so renaming either side breaks the round trip.
        final android.content.SharedPreferences sp = getSharedPreferences("ExtSqlMediaActivity", MODE_PRIVATE);

        // This text is short-lived: onResume runs right after onCreate and replaces it with idle
        // or the saved last action.
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // Fixed three entries; a Spinner with items selects the first by default, so type is
            // usually alpha and only falls back to none when the spinner or its selection is
            // missing.
            ArrayAdapter<String> a = new ArrayAdapter<String>(this, 
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(a);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets degrade to neutral values: empty input, enable
                            // false, type none.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String type = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            }
                            // With no radio group the mode becomes -1 instead of a checked button
                            // id.
                            int mode = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String modeStr = "none";
                            // -1 is never a resource id, so with no group or no checked button
                            // modeStr stays none; a checked button other than rb_a or rb_b also
                            // gives none.
                            if (mode == rbAId) modeStr = "A";
                            else if (mode == rbBId) modeStr = "B";

                            // The checkbox chooses which helper reruns on each click: checked
                            // reruns the routine onResume also uses, unchecked the one retry uses.
                            if (enable) {
                                applyMatchLogDetail();
                            } else {
                                updateChartFilterDetail();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + modeStr);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background; the stored timestamp is the current
                            // epoch milliseconds, always above 0, which is what makes onResume
                            // show the last= form instead of idle.
                            sp.edit().putString("last_type", type).putString("last_mode", modeStr).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            final Handler handler = mainHandler;
                            // A new thread per click; rapid clicks start overlapping threads, and
                            // whichever posts last sets the final text.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a value from 0 to 399, so 200 to
                                        // 599 ms; for example Math.random() returning 0.5 gives
                                        // 200 + 200 = 400.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // An interrupt only shortens the wait and the post still runs;
                                    // views are touched only inside the posted runnable, on the
                                    // main thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtSqlMediaActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from the widgets, helpers or preferences are logged and
                            // swallowed, so a failing click does not crash the screen.
                            Log.w("ExtSqlMediaActivity", "Action failed: " + e.getMessage());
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
                    public void onClick(View v) {
                        try {
                            // Retry ignores the widgets and always reruns updateChartFilterDetail,
                            // then marks the status; it writes no preferences, so onResume still
                            // shows the previous action.
                            updateChartFilterDetail();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtSqlMediaActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Also runs right after onCreate on first start, so applyMatchLogDetail executes twice at
        // launch and the scene text set in onCreate is replaced here.
        super.onResume();
        try {
            applyMatchLogDetail();
            final android.content.SharedPreferences sp = getSharedPreferences("ExtSqlMediaActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings cover the first run before any action click; a
            // timestamp of 0 selects the idle text.
            long lastTs = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate kept its views only in local variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView s = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (s != null) {
                // For example, after an action with type beta and mode A the text reads last=
                // followed by the stored milliseconds, then type=beta mode=A.
                s.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtSqlMediaActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Shared by onCreate, by the action button when the checkbox is checked, and by every
     * onResume; each call works on new GenXmlEntity and CoreTokenEntity instances that are dropped
     * on return.
     */
    private void applyMatchLogDetail() {
        GenXmlEntity entity = new GenXmlEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.loadAudioTracks();
        entity.prepareXmlEntries();
        entity.startScoreTimer();
        entity.loadAudioInfo();
        entity.spinReportLoop();
        token.chainSystemSync();
        token.chainSearchLog();
        token.chainGridPrint();
        token.chainAppBind();
    }

    /**
     * Shared by onCreate, by the action button when unchecked, and by the retry button; like every
     * helper here it calls init on both objects before any other method.
     */
    private void updateChartFilterDetail() {
        AppAppData entity = new AppAppData();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.runGraphStep();
        entity.runAudioTriplePass();
        entity.runGenXmlStep();
        entity.runWarmupTwo();
        token.chainDbSync();
        token.chainAdapterBind();
    }

    /**
     * This and the helpers below it are called once each, only from onCreate, in the order listed
     * there.
     */
    private void refreshThemeAuthStatus() {
        VipAdapterData entity = new VipAdapterData();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.runCycleStart();
        entity.runCycleTwentySeven();
        entity.runCycleSeventeen();
        entity.runCycleTwo();
        entity.runCycleTwentyFive();
        token.chainSystemCheck();
        token.chainXmlSync();
        token.chainGridRefresh();
        token.chainReportSend();
    }

    private void startStatusHomeEntity() {
        ExtGraphData entity = new ExtGraphData();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.bindVipXml();
        entity.loadAudioTrack();
        entity.updateAudioPanel();
        entity.relayCoreToken();
        token.chainGridFill();
        token.chainXmlSync();
    }

    /**
     * Uses GenXmlEntity as applyMatchLogDetail and attachDbSystemDetail do, but on its own new
     * instance, so nothing carries over between them.
     */
    private void updateUserCacheData() {
        GenXmlEntity entity = new GenXmlEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.buildMainGrid();
        entity.verifyCoreToken();
        entity.loadAudioInfo();
        entity.searchBaseIndex();
        token.chainXmlSync();
        token.chainSearchLog();
        token.chainGridFill();
    }

    /**
     * refreshMainExtensionDetail and attachWebBrowserDetail both use XmCacheEntity, each on a
     * separate instance with a different call sequence.
     */
    private void refreshMainExtensionDetail() {
        XmCacheEntity entity = new XmCacheEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.cacheRecurse();
        entity.resultSync();
        entity.idleThreeD();
        entity.idleTwoB();
        token.noOpPulse();
        token.chainReportSend();
    }

    private void attachDbSystemDetail() {
        GenXmlEntity entity = new GenXmlEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.prepareXmlEntries();
        entity.buildMainGrid();
        entity.updateChartSeries();
        entity.searchBaseIndex();
        entity.refreshGridView();
        entity.exportGridXml();
        token.chainReportSend();
        token.chainDbSync();
        token.chainXmlMerge();
        token.chainGridRefresh();
    }

    private void createAuthSearchEntity() {
        GenDbEntity entity = new GenDbEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.prepareDbEntry();
        entity.syncAppPair();
        entity.loadAdapterVersion();
        entity.processPayEntity();
        entity.reportXmlDetail();
        token.chainSystemSync();
        token.chainAdapterBind();
        token.chainGridRefresh();
    }

    private void syncSessionApiInfo() {
        ExtGraphData entity = new ExtGraphData();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.fetchDetailData();
        entity.loadGraphData();
        entity.commitGridEntries();
        entity.resetFeedbackCache();
        entity.flushGraphData();
        token.chainAppBind();
        token.chainImageArchive();
        token.chainXmlMerge();
        token.chainSearchFetch();
    }

    private void attachStatusMessageConfig() {
        GenSystemData entity = new GenSystemData();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.commitPayment();
        entity.syncAudioTracks();
        entity.scheduleTokenRefresh();
        entity.pauseSync();
        token.chainAppBind();
        token.chainSystemCheck();
        token.chainImageArchive();
        token.chainSearchFetch();
    }

    private void attachWebBrowserDetail() {
        XmCacheEntity entity = new XmCacheEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.genAudioSync();
        entity.reportDbSync();
        entity.refreshCacheEntry();
        entity.tokenChainSync();
        entity.idleOneB();
        entity.idleThreeD();
        token.chainSystemSync();
        token.chainSearchLog();
        token.chainGridRefresh();
    }

    private void refreshNetworkMediaCache() {
        BaseSearchEntity entity = new BaseSearchEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.runSystemDataChain();
        entity.waitSpin();
        entity.runGenXmlTwice();
        token.chainImageCheck();
        token.chainAdapterBind();
    }

    /**
     * Like refreshThemeAuthStatus, drives a new VipAdapterData, here through a different runCycle
     * sequence.
     */
    private void loadViewHomeConfig() {
        VipAdapterData entity = new VipAdapterData();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.runCycleThree();
        entity.runCycleOne();
        entity.runCycleTwentyEight();
        entity.runCycleEighteen();
        token.chainGridRefresh();
        token.noOpPulse();
        token.chainAppBind();
    }

    private void buildSystemSearchInfo() {
        XmReportEntity entity = new XmReportEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.pauseSync();
        entity.exportReport();
        entity.warmUp();
        token.chainReportSend();
        token.chainImageCheck();
    }

    private void updateFilterVideoCache() {
        VipGridEntity entity = new VipGridEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.pauseTick();
        entity.spinIdle();
        entity.syncRemoteIndex();
        entity.restoreCacheEntries();
        entity.appSync();
        entity.reloadXmlSection();
        token.chainGridPrint();
        token.chainGridRefresh();
        token.chainDbSync();
    }

    private void processSearchOrderCache() {
        ProPayEntity entity = new ProPayEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        entity.init();
        token.init();
        entity.runAuxStep();
        entity.runSystemPairs();
        entity.runAppFeedback();
        token.chainSearchLog();
        token.chainAppBind();
        token.chainSystemCheck();
        token.chainGridFill();
    }
}
