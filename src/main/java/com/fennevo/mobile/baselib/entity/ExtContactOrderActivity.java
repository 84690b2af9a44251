/*
 * Runs one screen whose layout and views are found by resource name at runtime, so a missing name
 * is logged or skipped instead of stopping the activity. onCreate runs fourteen private routines
 * in a fixed order, and each one builds a fresh pair of helper objects, calls init on both and
 * then makes a fixed series of calls, so no helper state survives between routines. Two buttons
 * rerun some of those routines. The action button also shows a summary, saves the chosen type,
 * mode and a timestamp to private preferences, and clears the status after a random 200 to 599 ms
 * delay, posted back through a main-looper Handler. onResume reads those preferences back to show
 * the last action or "idle".
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * The class has no fields. Per-screen state lives in final locals of onCreate that the click
 * listeners capture, and in the shared preferences file that onResume reads.
 */
public class ExtContactOrderActivity extends Activity {

    /**
     * Every routine below follows one shape: two local objects, init on both first, then calls in
     * a set order, with the first object's calls before the second's. Both objects are dropped on
     * return, so a repeat call starts from new objects. This one also runs on every onResume and
     * on action clicks with the checkbox ticked.
     */
    private void initDbNotifyList() {
        ExtStyleData bussUtil = new ExtStyleData();
        VipWidgetData apiLogic = new VipWidgetData();
        bussUtil.init();
        apiLogic.init();

        bussUtil.loadStyle();
        bussUtil.parseStyle();
        bussUtil.applyStyle();
        bussUtil.cacheStyle();
        bussUtil.clearStyle();

        apiLogic.notifyWidget();
        apiLogic.loadWidget();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is clear, and from the retry
     * button. The open, query and close calls all happen within a single call of this method.
     */
    private void startWebDataList() {
        CoreSqlData netApp = new CoreSqlData();
        VipWidgetData bussUtil = new VipWidgetData();
        netApp.init();
        bussUtil.init();

        netApp.openDatabase();
        netApp.queryDatabase();
        netApp.closeDatabase();

        bussUtil.fetchWidget();
        bussUtil.drawWidget();
        bussUtil.cacheWidget();
    }

    private void loadOrderReportStatus() {
        XmFilterData fileApp = new XmFilterData();
        VipWidgetData authLogic = new VipWidgetData();
        fileApp.init();
        authLogic.init();

        fileApp.loadFilter();
        fileApp.parseFilter();
        fileApp.applyFilter();
        fileApp.sortFilter();
        fileApp.saveFilter();

        authLogic.filterWidget();
        authLogic.reportWidget();
        authLogic.invalidateWidget();
        authLogic.clearWidget();
    }

    /**
     * Only onCreate calls this and the routines after it, each exactly once per creation.
     */
    private void renderAuthDetailEntity() {
        CoreComponentEntity netLogic = new CoreComponentEntity();
        VipWidgetData cfgApp = new VipWidgetData();
        netLogic.init();
        cfgApp.init();

        netLogic.loadComponent();
        netLogic.bindComponent();
        netLogic.renderComponent();

        cfgApp.measureWidget();
        cfgApp.layoutWidget();
        cfgApp.drawWidget();
        cfgApp.invalidateWidget();
    }

    private void renderComponentMainList() {
        AuxHomeData netUtil = new AuxHomeData();
        VipWidgetData appLogic = new VipWidgetData();
        netUtil.init();
        appLogic.init();

        netUtil.loadHome();
        netUtil.parseHome();
        netUtil.buildHome();
        netUtil.bindHome();
        netUtil.renderHome();
        netUtil.refreshHome();

        appLogic.layoutWidget();
        appLogic.invalidateWidget();
    }

    private void prepareLocationColorConfig() {
        ExtAuthData appLogic = new ExtAuthData();
        VipWidgetData bussApp = new VipWidgetData();
        appLogic.init();
        bussApp.init();

        appLogic.loadAuth();
        appLogic.checkAuth();
        appLogic.refreshAuth();
        appLogic.saveAuth();
        appLogic.clearAuth();

        bussApp.styleWidget();
        bussApp.locateWidget();
    }

    private void processSortStyleConfig() {
        CoreHelperData bussLogic = new CoreHelperData();
        VipWidgetData authApp = new VipWidgetData();
        bussLogic.init();
        authApp.init();

        bussLogic.loadHelper();
        bussLogic.parseHelper();
        bussLogic.sortHelper();
        bussLogic.applyHelper();
        bussLogic.cacheHelper();
        bussLogic.releaseHelper();

        authApp.sortWidget();
        authApp.measureWidget();
        authApp.loadWidget();
        authApp.bindWidget();
    }

    private void syncOrderFileList() {
        XmFilterData authApp = new XmFilterData();
        VipWidgetData cfgLogic = new VipWidgetData();
        authApp.init();
        cfgLogic.init();

        authApp.buildFilter();
        authApp.syncFilter();
        authApp.cacheFilter();
        authApp.parseFilter();
        authApp.applyFilter();
        authApp.resetFilter();

        cfgLogic.syncWidget();
        cfgLogic.detachWidget();
    }

    private void preparePrivacyMatchData() {
        XmFilterData bussUtil = new XmFilterData();
        VipWidgetData bussLogic = new VipWidgetData();
        bussUtil.init();
        bussLogic.init();

        bussUtil.resetFilter();
        bussUtil.matchFilter();
        bussUtil.mergeFilter();
        bussUtil.validateFilter();

        bussLogic.filterWidget();
        bussLogic.matchWidget();
    }

    private void prepareAuthSystemStatus() {
        XmToolsData netLogic = new XmToolsData();
        VipWidgetData appApp = new VipWidgetData();
        netLogic.init();
        appApp.init();

        netLogic.loadTools();
        netLogic.checkTools();
        netLogic.updateTools();
        netLogic.releaseTools();

        appApp.checkWidget();
        appApp.reportWidget();
    }

    private void loadEditSessionConfig() {
        BaseLoginEntity appLogic = new BaseLoginEntity();
        VipWidgetData dataUtil = new VipWidgetData();
        appLogic.init();
        dataUtil.init();

        appLogic.loadLogin();
        appLogic.checkLogin();
        appLogic.saveLogin();

        dataUtil.restoreWidget();
        dataUtil.saveWidget();
    }

    private void buildFileMediaList() {
        ExtThemeData dataUtil = new ExtThemeData();
        VipWidgetData bussLogic = new VipWidgetData();
        dataUtil.init();
        bussLogic.init();

        dataUtil.loadTheme();
        dataUtil.applyTheme();
        dataUtil.refreshTheme();
        dataUtil.saveTheme();

        bussLogic.loadWidget();
        bussLogic.bindWidget();
        bussLogic.showWidget();
        bussLogic.refreshWidget();
    }

    private void renderJsonGroupList() {
        AppMessageEntity apiLogic = new AppMessageEntity();
        VipWidgetData fileUtil = new VipWidgetData();
        apiLogic.init();
        fileUtil.init();

        apiLogic.loadMessages();
        apiLogic.parseMessages();
        apiLogic.groupMessages();
        apiLogic.sortMessages();
        apiLogic.renderMessages();

        fileUtil.measureWidget();
        fileUtil.groupWidget();
        fileUtil.attachWidget();
        fileUtil.styleWidget();
    }

    private void initHelpTermsData() {
        VipCoreEntity helpLogic = new VipCoreEntity();
        VipWidgetData helpData = new VipWidgetData();
        helpLogic.init();
        helpData.init();

        helpLogic.loadCore();
        helpLogic.checkCore();
        helpLogic.prepareCore();
        helpLogic.syncCore();
        helpLogic.updateCore();
        helpLogic.releaseCore();

        helpData.prepareWidget();
        helpData.refreshWidget();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name. The code treats 0 as missing and
        // only logs it, so no content view is set, later findViewById calls find nothing, and the
        // null checks below keep the screen running.
        int layoutId = getResources().getIdentifier(
                "ext_activity_contact_order", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtContactOrderActivity", "Layout not found: ext_activity_contact_order");
        }

        // A missing "scene" extra also yields null, which is shown as "default" both in the log
        // and in the status text.
        final String scene = (getIntent() != null)
                ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtContactOrderActivity",
                "ExtContactOrderActivity created, scene=" + (scene != null ? scene : "default"));

        // All fourteen routines run synchronously on the main thread, in this order, before any
        // view is looked up.
        initDbNotifyList();
        startWebDataList();
        loadOrderReportStatus();
        renderAuthDetailEntity();
        renderComponentMainList();
        prepareLocationColorConfig();
        processSortStyleConfig();
        syncOrderFileList();
        preparePrivacyMatchData();
        prepareAuthSystemStatus();
        loadEditSessionConfig();
        buildFileMediaList();
        renderJsonGroupList();
        initHelpTermsData();

        // Any id can resolve to 0 when the layout lacks it, and every view lookup below is guarded
        // on a nonzero id. The rb_a and rb_b ids are never used to find views; they are only
        // compared with the radio group's checked id.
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

        // The casts require each id to name a view of the cast type. A mismatch throws
        // ClassCastException here in onCreate, outside any try block.
        final TextView statusText = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressBar = (progressId != 0) ? findViewById(progressId) : null;
        final EditText inputField = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableCheck = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner typeSpinner = (spTypeId != 0)
                ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Views may only be touched on the main thread, so the background thread started by the
        // action button uses this Handler to post its final UI update.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, and the keys last_type, last_mode and last_action_ts
        // are the only link between the two methods.
        final android.content.SharedPreferences prefs =
                getSharedPreferences("ExtContactOrderActivity", MODE_PRIVATE);

        if (statusText != null) {
            statusText.setText(scene != null ? scene : "default");
        }

        // Three fixed labels fill the spinner. Whichever is selected becomes the type value, and
        // "none" appears only when the spinner is missing or has no selection.
        if (typeSpinner != null) {
            android.widget.ArrayAdapter<String> adapter =
                    new android.widget.ArrayAdapter<String>(this,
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
                            // Each input falls back to a default when its view is missing: empty
                            // text, unchecked, or "none".
                            String inputValue = (inputField != null)
                                    ? inputField.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String typeValue = (typeSpinner != null
                                    && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            int checkedId = (modeGroup != null)
                                    ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            // getCheckedRadioButtonId gives View.NO_ID (-1) when nothing is
                            // checked. A missing rb_a or rb_b resolves to 0, so -1 matches neither
                            // id and yields "none". If rb_b is checked, its id equals rbBId and
                            // the mode is "B".
                            String modeValue = checkedId == rbAId ? "A"
                                    : (checkedId == rbBId ? "B" : "none");

                            // The checkbox chooses exactly one of the two routines for each click.
                            if (enabled) {
                                initDbNotifyList();
                            } else {
                                startWebDataList();
                            }

                            if (statusText != null) {
                                statusText.setText("Action: " + inputValue
                                        + " enable=" + enabled
                                        + " type=" + typeValue
                                        + " mode=" + modeValue);
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }

                            // apply writes asynchronously. The timestamp comes from
                            // currentTimeMillis and is therefore above 0, which is how onResume
                            // tells a recorded action from the default 0.
                            prefs.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The thread only waits and then posts back. Math.random is in [0, 1),
                            // so the delay spans 200 to 599 ms; for example, 0.5 gives 200 + 200 =
                            // 400 ms. An interrupt just ends the wait early.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        long sleepMs = 200 + (long) (Math.random() * 400);
                                        Thread.sleep((int) sleepMs);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The posted Runnable runs on the main thread, clears the
                                    // status to a fixed text and hides the progress view shown
                                    // before the thread started.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusText != null) {
                                                statusText.setText("ExtContactOrderActivity ready");
                                            }
                                            if (progressBar != null) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures in reading inputs, running a routine or writing preferences
                            // are logged with their message and otherwise ignored. Code inside the
                            // started thread runs elsewhere and is not covered by this catch.
                            Log.w("ExtContactOrderActivity", "Action failed: " + e.getMessage());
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
                            // If startWebDataList throws, the status text keeps its old value and
                            // only the log records the failure.
                            startWebDataList();
                            if (statusText != null) {
                                statusText.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtContactOrderActivity", "Retry failed: " + e.getMessage());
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
            // This also runs on the first resume after onCreate, so initDbNotifyList executes
            // twice when the screen opens.
            initDbNotifyList();
            android.content.SharedPreferences prefs =
                    getSharedPreferences("ExtContactOrderActivity", MODE_PRIVATE);
            // The defaults are 0 and empty strings when no action has been saved yet, and lastTs >
            // 0 is the only test for whether one was.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because the references from onCreate were locals
            // and are not reachable here.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusText = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (statusText != null) {
                // After an action with "beta" selected and mode A, this shows "last=" followed by
                // the saved millis, then " type=beta mode=A". Otherwise it shows "idle".
                statusText.setText(lastTs > 0
                        ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                        : "idle");
            }
        } catch (Exception e) {
            // Any exception from the routine, the preferences or the view lookup is logged, and
            // the resume otherwise proceeds.
            Log.w("ExtContactOrderActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
