/*
 * An activity that, on creation, loads a layout looked up by name at runtime and runs fifteen
 * setup routines in a fixed order on the main thread. It then wires optional status, input,
 * checkbox, spinner and radio-group views to an action button and a retry button. Each setup
 * routine builds its own fresh objects, calls init on them and then makes a fixed series of calls,
 * keeping no fields in this class. The action button stores the spinner choice, the mode and a
 * timestamp in private SharedPreferences, and onResume reads these back into the status view.
 * Every view is found by resource name, so a missing one is skipped instead of failing.
 */
package com.fennevo.mobile.user.data;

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
 * 数据缓存页。
 */
public class GenCacheTermsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists, so the content is set only
        // when it is found; otherwise the screen stays empty, the view lookups below find nothing,
        // and the null checks absorb that.
        int layoutId = getResources().getIdentifier("gen_activity_cache_terms", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("GenCacheTermsActivity", "Layout not found: gen_activity_cache_terms");
        }

        // The intent or its extra may be absent; a null scene shows as "default" in both the log
        // and the status text.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("GenCacheTermsActivity", "GenCacheTermsActivity created, scene=" + (scene != null ? scene : "default"));

        // All fifteen routines finish on the main thread before any listener is attached, so a
        // slow routine delays the first frame.
        prepareVideoDetailDetail();
        initDbPrivacyData();
        bindAudioFeedbackData();
        updateOrderComponentList();
        processNetworkAuthStatus();
        setupDbPrivacyInfo();
        renderProfileLoginEntity();
        startReportClientEntity();
        bindModelSocketEntity();
        prepareSqlLogList();
        initImageXmlEntity();
        applyCacheAudioDetail();
        loadMessageSocketData();
        prepareSettingFontData();
        renderModuleModelList();

        // UI 增强
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int sp1Id = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp1 = sp1Id != 0 ? (Spinner) findViewById(sp1Id) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // The background thread in the click handler posts its view updates through this
        // main-looper handler, because views may only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, and the two must match for the last action to show up
        // there.
        final SharedPreferences prefs = getSharedPreferences("GenCacheTermsActivity", Context.MODE_PRIVATE);

        // 初始化占位数据
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp1 != null) {
            // The spinner gets three fixed entries, so the click handler reads one of them, or
            // "none" when there is no spinner or nothing is selected.
            ArrayAdapter<String> sa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp1.setAdapter(sa);
        }

        if (btnId != 0) {
            View v = findViewById(btnId);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any exception from the setup calls or the view updates is only logged as
                        // a warning, so a failing action does not close the activity.
                        try {
                            // gather inputs as local final variables
                            final String inputVal = et != null ? et.getText().toString() : "";
                            final boolean checked = (cb != null && cb.isChecked());
                            // Worked example: with input "x", the box unchecked, "beta" selected
                            // and rb_b checked, the status reads "Action: x enable=false type=beta
                            // mode=B".
                            final String spinnerVal = (sp1 != null && sp1.getSelectedItem() != null) ? sp1.getSelectedItem().toString() : "none";
                            // a missing radio group counts as checked id -1
                            final int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // The mode is "none" when nothing is checked, when there is no group
                            // (-1), or when the checked button is neither rb_a nor rb_b.
                            final String modeVal = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // run one of the setup routines depending on the checkbox
                            if (checked) {
                                // The checkbox decides which routine runs again: checked runs
                                // prepareVideoDetailDetail, and unchecked runs initDbPrivacyData,
                                // the same routine the retry button uses.
                                prepareVideoDetailDetail();
                            } else {
                                initDbPrivacyData();
                            }

                            // UI feedback
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + checked + " type=" + spinnerVal + " mode=" + modeVal);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply writes in the background. The timestamp is wall-clock
                            // milliseconds, and onResume treats any value above 0 as a recorded
                            // action.
                            prefs.edit().putString("last_type", spinnerVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate background work
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The sleep lasts 200 to 599 ms: Math.random()*400 lies in
                                    // [0,400), the cast truncates it to 0–399, and 200 is added.
                                    // An interrupt only ends the wait early, and the reset below
                                    // is still posted.
                                    try { Thread.sleep((int)(Math.random()*400)+200); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Each click starts its own thread. After quick
                                            // repeated clicks, the first thread to finish hides
                                            // the progress view while later actions are still
                                            // pending.
                                            if (tv != null) tv.setText("GenCacheTermsActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            android.util.Log.w("GenCacheTermsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // retry button
        if (btnRetryId != 0) {
            View vr = findViewById(btnRetryId);
            if (vr != null) {
                vr.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // Retry runs only initDbPrivacyData and sets "Retry". It leaves the
                        // progress view and the stored preferences unchanged.
                        try { initDbPrivacyData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) { android.util.Log.w("GenCacheTermsActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }
    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so prepareVideoDetailDetail runs twice on first
        // launch. The scene text set in onCreate is replaced at once by the text below.
        super.onResume();
        try {
            prepareVideoDetailDetail();
            SharedPreferences prefs = getSharedPreferences("GenCacheTermsActivity", Context.MODE_PRIVATE);
            // A default of 0 means no action has been stored yet and gives "idle". Otherwise, a
            // stored beta/A action shows as "last=<ms> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) { android.util.Log.w("GenCacheTermsActivity", "onResume action failed: " + e.getMessage()); }
    }


    /**
     * Every routine follows one shape: a fresh data object and a fresh ExtMainData are built on
     * each call, and both get init before any other call. This one is also called from onResume
     * and from a checked action.
     */
    private void prepareVideoDetailDetail() {
        AppColorEntity dto = new AppColorEntity();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.warmUpCache();
        dto.resumeUserSync();
        dto.drainReportQueue();
        dto.refreshLocalIndex();
        helper.syncHomeMain();
        helper.refreshLogMain();
    }

    private void initDbPrivacyData() {
        // This routine is reached from onCreate, from an unchecked action and from each retry. New
        // instances are built every time, so repeated retries always start from newly initialised
        // objects.
        GenBaseEntity dto = new GenBaseEntity();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.flushDbEntity();
        dto.syncExtUtils();
        dto.dispatchVipTools();
        dto.pauseBriefly();
        dto.spinBriefly();
        helper.refreshAppMain();
        helper.refreshPrivacyMain();
    }

    private void bindAudioFeedbackData() {
        // ProHelpData is also used by setupDbPrivacyInfo, but through a separate instance. Nothing
        // set on this object carries over there through this class.
        ProHelpData dto = new ProHelpData();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.pingWidgetTwice();
        dto.applyWidgetRefresh();
        dto.chainChartLoad();
        dto.syncThemeCore();
        dto.syncUserCore();
        dto.refreshWidgetState();
        helper.refreshAppMain();
        helper.refreshFeedbackMain();
        helper.refreshGridCache();
    }

    private void updateOrderComponentList() {
        // The helper's refresh calls come only after all four ModMatchData steps.
        ModMatchData dto = new ModMatchData();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.runReportDoubleStep();
        dto.runChartBaseStep();
        dto.spinIdle();
        dto.runUtilsStep();
        helper.refreshGroupMain();
        helper.refreshAppMain();
        helper.refreshJsonMain();
    }

    private void processNetworkAuthStatus() {
        // This is one of the two routines that make four helper calls after the data steps.
        ProJsonEntity dto = new ProJsonEntity();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.locationJsonPair();
        dto.locationJsonTrack();
        dto.widgetJsonFetch();
        dto.sessionJsonDispatch();
        dto.dispatchHomeJson();
        helper.refreshCoreMain();
        helper.refreshProfileMain();
        helper.refreshUtilsMain();
        helper.refreshClientMain();
    }

    private void setupDbPrivacyInfo() {
        // chainChartLoad appears here and in bindAudioFeedbackData, each time on its own new
        // ProHelpData.
        ProHelpData dto = new ProHelpData();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.runThemeSync();
        dto.pushLogBatch();
        dto.loadLocationEntity();
        dto.chainChartLoad();
        helper.refreshLocationMain();
        helper.syncLocationRecords();
        helper.refreshProfileMain();
    }

    private void renderProfileLoginEntity() {
        // The helper makes four calls here, starting with idleMainD, after the AppCacheData calls.
        AppCacheData dto = new AppCacheData();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.spinFive();
        dto.reloadAuxGroupState();
        dto.syncMainData();
        dto.syncExtDb();
        helper.idleMainD();
        helper.recursiveGroupMain();
        helper.refreshUtilsCache();
        helper.refreshDbMain();
    }

    private void startReportClientEntity() {
        // XmLogEntity serves three routines, each with its own instance. idleTick runs here and in
        // prepareSqlLogList.
        XmLogEntity dto = new XmLogEntity();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.queueEntries();
        dto.slowTick();
        dto.idleTick();
        helper.syncHomeMain();
        helper.idleMainB();
        helper.refreshProfileMain();
        helper.refreshGroupMain();
    }

    private void bindModelSocketEntity() {
        // syncLocationChain2 is the first BaseAppData call after init, and the helper's two calls
        // follow.
        BaseAppData dto = new BaseAppData();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.syncLocationChain2();
        dto.pauseTick2();
        dto.syncGroupData();
        dto.syncModuleMain();
        helper.refreshLocationMain();
        helper.idleMainB();
    }

    private void prepareSqlLogList() {
        // This second XmLogEntity instance calls retryFlush and rotateFiles before its idleTick.
        XmLogEntity dto = new XmLogEntity();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.retryFlush();
        dto.rotateFiles();
        dto.idleTick();
        helper.refreshClientMain();
        helper.refreshUtilsCache();
        helper.refreshUtilsMain();
    }

    private void initImageXmlEntity() {
        // The third XmLogEntity instance mixes the collectStats and compressLogs calls with two
        // tick calls.
        XmLogEntity dto = new XmLogEntity();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.collectStats();
        dto.spinWait();
        dto.compressLogs();
        dto.pulseTick();
        helper.refreshUtilsMain();
        helper.syncHomeMain();
        helper.refreshUtilsCache();
    }

    private void applyCacheAudioDetail() {
        // The six ExtLocationEntity calls alternate work calls with idle calls, and the helper
        // follows.
        ExtLocationEntity dto = new ExtLocationEntity();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.pushClientRecords();
        dto.renderCoreTheme();
        dto.notifyModuleRecords();
        dto.idleF();
        dto.reloadThemeSession();
        dto.idleB();
        helper.refreshLocationMain();
        helper.refreshGroupMain();
        helper.refreshGridCache();
    }

    private void loadMessageSocketData() {
        // ExtReportData is used here and in renderModuleModelList. syncReportEntries runs in both,
        // on separate instances.
        ExtReportData dto = new ExtReportData();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.syncReportEntries();
        dto.loadReportBatch();
        dto.flushReportQueue();
        dto.pauseReportTick();
        dto.dispatchReportData();
        helper.refreshJsonMain();
        helper.refreshPrivacyMain();
    }

    private void prepareSettingFontData() {
        // The helper's refreshFontMain, syncLocationRecords, refreshClientMain and syncHomeMain
        // run after the four ExtLocationData calls.
        ExtLocationData dto = new ExtLocationData();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.runMatchTasks();
        dto.prepareGrid();
        dto.idleTickA();
        dto.refreshAuxGroup();
        helper.refreshFontMain();
        helper.syncLocationRecords();
        helper.refreshClientMain();
        helper.syncHomeMain();
    }

    private void renderModuleModelList() {
        // This routine runs last in onCreate and makes five ExtReportData calls, ending with
        // renderReportState before the helper's three calls.
        ExtReportData dto = new ExtReportData();
        ExtMainData helper = new ExtMainData();
        dto.init();
        helper.init();
        dto.prepareReportModel();
        dto.syncReportEntries();
        dto.refreshReportList();
        dto.rebuildReportIndex();
        dto.renderReportState();
        helper.refreshJsonMain();
        helper.syncHomeMain();
        helper.refreshLogMain();
    }

}
