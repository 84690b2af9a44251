/*
 * Builds a settings-style screen whose layout and views are all looked up by resource name at
 * runtime, so any missing piece is skipped rather than crashing. onCreate runs twelve private
 * setup helpers in a fixed order. It then finds the views and wires an action button and a retry
 * button. The action button reads the input, checkbox, spinner and radio group, shows a summary
 * and saves type, mode and a timestamp to a private SharedPreferences file. onResume reads that
 * file back into the status text. After the action, a background thread waits briefly and then
 * posts a reset back to the main thread.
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
 * Keeps no fields. Every view and preference handle lives in locals of onCreate or onResume, and
 * the click listeners capture them as final variables.
 */
public class XmStyleCameraActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. A missing layout is logged
        // instead of inflated, and every later findViewById then yields null, which is why each
        // view use below is null-guarded.
        int layoutId = getResources().getIdentifier("xm_activity_style_camera", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmStyleCameraActivity", "Layout not found: xm_activity_style_camera");
        }

        // The "scene" extra is optional. A null intent or a missing extra both leave scene null,
        // which is shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmStyleCameraActivity", "XmStyleCameraActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run in this order before any view is wired. Each one builds its own local
        // instances, calls init on them, and only then calls their step methods.
        processGuideEditList();
        processApiCoreStatus();
        initToolsResultStatus();
        startHtmlModuleDetail();
        updateGroupSqlEntity();
        prepareSortLoginData();
        refreshFontProfileDetail();
        startLogHomeCache();
        createChatOrderStatus();
        syncPayModelCache();
        renderBaseDeviceStatus();
        attachThemeFileConfig();

        // All ids are resolved by name. A result of 0 means the name is absent, so the matching
        // view stays null and every handler skips it.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread started by the action button can hand
        // its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name that onResume opens, which is how the values saved on each
        // action click reach the status text after the screen resumes.
        final SharedPreferences sp = getSharedPreferences("XmStyleCameraActivity", MODE_PRIVATE);

        // onResume runs after onCreate in the Activity lifecycle and rewrites this text, so the
        // scene label is replaced once the screen resumes.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // Offers three fixed choices. With no spinner, or nothing selected, the action click
        // records the type as "none".
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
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
                            // Each input has a fallback so the summary always has four parts:
                            // empty input, enabled false, type "none", mode "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // is also used when the group is absent. Example: if rb_b is checked,
                            // checked equals rbBId and mode becomes "B". If neither id matches,
                            // mode stays "none".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks which setup helper is run again. When checked,
                            // processGuideEditList runs; otherwise processApiCoreStatus runs.
                            if (enabled) {
                                processGuideEditList();
                            } else {
                                processApiCoreStatus();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes the file asynchronously without blocking the click.
                            // The three keys written here are the ones onResume reads back.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // After a short random delay, reset the status and hide the progress view on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus up to 399 ms, so it ranges from
                                        // 200 to 599 ms. For example, Math.random() of 0.5 gives
                                        // 200 + 200 = 400 ms. An interrupt only cuts the wait
                                        // short, and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of being run on this
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("XmStyleCameraActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown before the thread starts skips the remaining
                            // steps of this click. Only the message is logged, so the screen keeps
                            // running.
                            Log.w("XmStyleCameraActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only re-runs processApiCoreStatus and sets the text. It does not touch the
        // progress view or the saved preferences.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            processApiCoreStatus();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmStyleCameraActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Runs after onCreate and again on each return to the screen. It re-runs
        // processGuideEditList and then shows the most recent saved action.
        super.onResume();
        try {
            processGuideEditList();
            SharedPreferences sp = getSharedPreferences("XmStyleCameraActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default when no action has been saved, and it selects
            // "idle". Example: after an action with type "beta" and mode "A", the text reads
            // "last=<millis> type=beta mode=A".
            long last = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The id is looked up again here because onCreate's locals are out of scope. A missing
            // id or view leaves the text unchanged.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("XmStyleCameraActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs at startup, on each resume, and on action clicks with the box checked. init is called
     * on both objects before any step.
     */
    private void processGuideEditList() {
        VipAudioEntity manager = new VipAudioEntity();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        // These labels only group the calls. No break targets them, so the blocks run straight
        // through in textual order.
        firsts:
        {
            manager.cacheEntityStep();
        }

        master:
        {
            manager.chartStepTwice();
        }

        slaves:
        {
            manager.idleLoopE();
        }

        ends:
        {
            task.chainSystemSync();
            task.chainSearchLog();
        }
    }

    /**
     * Runs at startup, on unchecked action clicks, and on every retry click. Its closing group
     * calls applyXmlGen before the three chained task steps.
     */
    private void processApiCoreStatus() {
        ExtGraphData manager = new ExtGraphData();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        firsts:
        {
            manager.bindVipXml();
        }

        master:
        {
            manager.verifySystemState();
        }

        slaves:
        {
            manager.mergeAppData();
            manager.fetchDetailBase();
        }

        ends:
        {
            manager.applyXmlGen();
            task.chainSearchFetch();
            task.chainImageCheck();
            task.chainXmlMerge();
        }
    }

    /**
     * Has no slaves group. Three steps run first, one in the master group, then two chained task
     * steps.
     */
    private void initToolsResultStatus() {
        AppAppData manager = new AppAppData();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        firsts:
        {
            manager.runDoubleAudioPass();
            manager.runSearchStep();
            manager.runAudioTriplePass();
        }

        master:
        {
            manager.runWarmupTwo();
        }

        ends:
        {
            task.chainAdapterBind();
            task.chainGridRefresh();
        }
    }

    /**
     * The master group makes two calls, chartSync and then graphTwiceSync, before genDbSync runs
     * in the slaves group.
     */
    private void startHtmlModuleDetail() {
        VipXmlData manager = new VipXmlData();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        firsts:
        {
            manager.idleOne();
        }

        master:
        {
            manager.chartSync();
            manager.graphTwiceSync();
        }

        slaves:
        {
            manager.genDbSync();
        }

        ends:
        {
            task.chainGridPrint();
            task.chainSystemSync();
            task.chainGridFill();
        }
    }

    /**
     * Starts at the master group with no firsts. Five manager steps follow in a fixed order before
     * the two task steps.
     */
    private void updateGroupSqlEntity() {
        ProChartData manager = new ProChartData();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        master:
        {
            manager.pulseAuxApp();
        }

        slaves:
        {
            manager.cycleAudioToken();
            manager.notifyMainEntity();
            manager.cycleSearchQuery();
            manager.cycleResultInit();
            manager.cycleReportQuery();
        }

        ends:
        {
            task.chainImageCheck();
            task.chainXmlMerge();
        }
    }

    /**
     * Runs once from onCreate. buildVipGrid precedes the two slaves steps, and the task finishes
     * with three chained calls.
     */
    private void prepareSortLoginData() {
        AppFeedbackData manager = new AppFeedbackData();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        master:
        {
            manager.buildVipGrid();
        }

        slaves:
        {
            manager.probeBaseToken();
            manager.dropSearchEntries();
        }

        ends:
        {
            task.chainReportPair();
            task.chainAppBind();
            task.chainReportSend();
        }
    }

    /**
     * The slaves calls run in the listed order, which is not numeric: twenty-three, twenty-one,
     * nineteen, then nine.
     */
    private void refreshFontProfileDetail() {
        VipAdapterData manager = new VipAdapterData();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        master:
        {
            manager.runCycleTwentyTwo();
        }

        slaves:
        {
            manager.runCycleTwentyThree();
            manager.runCycleTwentyOne();
            manager.runCycleNineteen();
            manager.runCycleNine();
        }

        ends:
        {
            task.chainReportSend();
            task.chainSystemCheck();
        }
    }

    /**
     * Four manager steps follow runChartPair. The ends group then makes four task calls, the most
     * of any helper here.
     */
    private void startLogHomeCache() {
        ProPayEntity manager = new ProPayEntity();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        master:
        {
            manager.runChartPair();
        }

        slaves:
        {
            manager.runGraphPairs();
            manager.runSystemPairs();
            manager.runTokenStep();
            manager.runXmlPairs();
        }

        ends:
        {
            task.chainDbSync();
            task.chainImageArchive();
            task.chainGridRefresh();
            task.chainGridPrint();
        }
    }

    /**
     * spinIdleFour runs alone in the master group before the four slaves steps and the three task
     * calls.
     */
    private void createChatOrderStatus() {
        AppImageData manager = new AppImageData();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        master:
        {
            manager.spinIdleFour();
        }

        slaves:
        {
            manager.runOuterChain();
            manager.refreshXmReport();
            manager.runVipResultTask();
            manager.flushChatOrders();
        }

        ends:
        {
            task.chainSystemSync();
            task.chainAppBind();
            task.chainXmlMerge();
        }
    }

    /**
     * The manager's master and closing slaves steps are idleTwoB and idleLoopTwoB. Three sync
     * calls run between them, then two task calls.
     */
    private void syncPayModelCache() {
        XmCacheEntity manager = new XmCacheEntity();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        master:
        {
            manager.idleTwoB();
        }

        slaves:
        {
            manager.tokenAdapterCacheSync();
            manager.dbPairSync();
            manager.feedbackChartSync();
            manager.idleLoopTwoB();
        }

        ends:
        {
            task.chainAppBind();
            task.chainXmlMerge();
        }
    }

    /**
     * exportReport runs before the five slaves steps, so the export comes first in call order.
     */
    private void renderBaseDeviceStatus() {
        XmReportEntity manager = new XmReportEntity();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        master:
        {
            manager.exportReport();
        }

        slaves:
        {
            manager.syncRecords();
            manager.pauseSync();
            manager.commitSettings();
            manager.parseHeader();
            manager.loadSettings();
        }

        ends:
        {
            task.chainSystemSync();
            task.chainAdapterBind();
            task.chainSearchLog();
        }
    }

    /**
     * Last of the startup helpers. Its two firsts calls, loadThemeFiles and then applyThemeConfig,
     * run before mergePayXml and the remaining steps.
     */
    private void attachThemeFileConfig() {
        GenXmlEntity manager = new GenXmlEntity();
        CoreTokenEntity task = new CoreTokenEntity();
        manager.init();
        task.init();

        firsts:
        {
            manager.loadThemeFiles();
            manager.applyThemeConfig();
        }

        master:
        {
            manager.mergePayXml();
        }

        slaves:
        {
            manager.collectReportEntries();
            manager.rebuildAdapterRows();
        }

        ends:
        {
            task.chainReportPair();
            task.chainSearchLog();
        }
    }
}
