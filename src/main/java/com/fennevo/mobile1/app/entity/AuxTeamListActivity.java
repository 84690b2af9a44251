/*
 * Sets up a screen whose layout and views are found by resource name at runtime, so any view may
 * be missing and each use is null-guarded. onCreate reads an optional "scene" extra and runs
 * fourteen helper routines in a fixed order. It then fills a spinner and wires an action button
 * and a retry button. The action button reads the input widgets, runs one of two helpers, and
 * saves the type, mode and a timestamp to private preferences. It shows a progress view that a
 * background thread hides after a short random delay. onResume reruns one helper and shows the
 * saved values, so the two lifecycle methods are linked only through those preference keys.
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

public class AuxTeamListActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String scene = null;
        // getIdentifier returns 0 when no layout has this name; the screen then has no content
        // view, so each later findViewById returns null and the null guards below let the rest of
        // onCreate still run.
        int layoutId = getResources().getIdentifier("aux_activity_team_list", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxTeamListActivity", "Layout not found: aux_activity_team_list");
        }
// The extra is optional; a null scene is shown as "default" both in this log line and in the
// status text.
if (getIntent() != null) { scene = getIntent().getStringExtra("scene"); }
Log.d("AuxTeamListActivity", "AuxTeamListActivity created, scene=" + (scene != null ? scene : "default"));

// These helpers run synchronously on the main thread in this order, before any view is bound. Each
// one builds its own new objects, initializes both, and then runs their steps.
// applyLocationResultInfo runs first here and again in every onResume.
applyLocationResultInfo();
startFeedbackDeviceData();
startPluginHomeList();
updateDeviceDbConfig();
setupXmlDeviceStatus();
setupProfileChatConfig();
prepareExtensionEditDetail();
buildSplashLoginInfo();
refreshSqlAuthConfig();
applyLayoutApiConfig();
attachMapWebDetail();
renderToolsViewEntity();
loadNotifyResultData();
fetchHelperVideoDetail();

// Each id is resolved by name and is 0 when missing; a 0 id skips findViewById and leaves the view
// null. A view under one of these names that is not of the cast widget type would throw
// ClassCastException here.
int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
final TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
final View progress = (progressId != 0) ? findViewById(progressId) : null;
int etId = getResources().getIdentifier("et_input", "id", getPackageName());
final EditText input = (etId != 0) ? (EditText) findViewById(etId) : null;
int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
final CheckBox checkBox = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
final Spinner spinner = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
final RadioGroup modeGroup = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;
// Bound to the main looper so the worker thread in the click handler can post view updates back to
// the UI thread, the only thread allowed to touch views.
final Handler mainHandler = new Handler(Looper.getMainLooper());
// The preferences file is named after the class's simple name, "AuxTeamListActivity". onResume
// opens the same file to read the last_type, last_mode and last_action_ts keys that the action
// button writes.
final SharedPreferences prefs = getSharedPreferences(AuxTeamListActivity.class.getSimpleName(), AuxTeamListActivity.MODE_PRIVATE);

// Android calls onResume after onCreate, and onResume replaces this text, so the scene name is
// shown only briefly.
if (tvStatus != null) { tvStatus.setText(scene == null ? "default" : scene); }

if (spinner != null) {
	// Fixed choices. The selected one is read as the type on each click, and falls back to "none"
	// when the spinner is missing or has no selection.
	String[] items = new String[] { "alpha", "beta", "gamma" };
	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	spinner.setAdapter(adapter);
}

if (btnId != 0) {
	View btn = findViewById(btnId);
	if (btn != null) {
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Wrapped so that an exception from a helper or a view call is logged as a warning
				// instead of escaping the click handler.
				try {
					String text = (input != null) ? input.getText().toString() : "";
					boolean enabled = (checkBox != null && checkBox.isChecked());
					String type = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
					String mode = "none";
					// A missing group gives -1. That matches neither rbAId nor rbBId, even ids
					// that were not found, and the mode stays "none".
					int checkedId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : -1;
					if (checkedId == rbAId) { mode = "A"; }
					else if (checkedId == rbBId) { mode = "B"; }
					// The checkbox picks the helper: checked runs applyLocationResultInfo, while
					// unchecked or a missing checkbox runs startFeedbackDeviceData.
					if (enabled) { applyLocationResultInfo(); }
					else { startFeedbackDeviceData(); }
					// For example, input "x", box checked, "gamma" selected and rb_b checked give
					// "Action: x enable=true type=gamma mode=B".
					if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
					if (progress != null) progress.setVisibility(View.VISIBLE);
					final String rType = type;
					final String rMode = mode;
						// apply() updates the in-memory preferences at once and writes to disk in
						// the background, so a later onResume sees these values even before the
						// write ends. The timestamp, in epoch milliseconds, is what onResume uses
						// to tell a saved action from none.
						prefs.edit()
									.putString("last_type", rType)
									.putString("last_mode", rMode)
									.putLong("last_action_ts", System.currentTimeMillis())
									.apply();
					// The worker thread only waits and never touches views itself; the UI reset is
					// handed to mainHandler.
					new Thread(new Runnable() {
						@Override public void run() {
							try {
								// Math.random() is in [0,1), so the delay is 200 to 599 ms; for
								// example, 0.5 gives 200 + 200 = 400.
								int delay = 200 + (int) (Math.random() * 400);
								Thread.sleep(delay);
							} catch (InterruptedException ignored) { }
							// The interruption is swallowed above, so this reset is posted whether
							// or not the sleep finished.
							mainHandler.post(new Runnable() {
								@Override public void run() {
									// This overwrites the "Action: ..." summary set on click; a
									// later onResume replaces it again with the saved values.
									if (tvStatus != null) tvStatus.setText("AuxTeamListActivity ready");
									if (progress != null) progress.setVisibility(View.GONE);
								}
							});
						}
					}).start();
				} catch (Exception e) {
					Log.w("AuxTeamListActivity", "Action failed: " + e.getMessage());
				}
			}
		});
	}
}

if (retryId != 0) {
	View retry = findViewById(retryId);
	if (retry != null) {
		// Retry runs only startFeedbackDeviceData and sets the status text; it leaves the
		// preferences and the progress view as they are.
		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					startFeedbackDeviceData();
					if (tvStatus != null) tvStatus.setText("Retry");
				} catch (Exception e) {
					Log.w("AuxTeamListActivity", "Retry failed: " + e.getMessage());
				}
			}
		});
	}
}

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes to the foreground, including right after onCreate, so
        // applyLocationResultInfo runs twice on first launch.
        try {
			applyLocationResultInfo();
			SharedPreferences prefs = getSharedPreferences(AuxTeamListActivity.class.getSimpleName(), AuxTeamListActivity.MODE_PRIVATE);
			// 0 is the default when no action has been saved yet, and shows "idle". Otherwise, for
			// example, ts 1000, type "beta" and mode "A" show "last=1000 type=beta mode=A".
			long ts = prefs.getLong("last_action_ts", 0L);
			String type = prefs.getString("last_type", "");
			String mode = prefs.getString("last_mode", "");
			// The status view is looked up again here because onCreate keeps its views in local
			// variables, not in fields.
			int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
			if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
		} catch (Exception e) {
			Log.w("AuxTeamListActivity", "onResume action failed: " + e.getMessage());
		}
    }


    private void buildSplashLoginInfo() {
        VipXmlData vipXmlData = new VipXmlData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipXmlData.init();
        coreTokenEntity.init();
        vipXmlData.auxCycle();
        vipXmlData.reportGraphSync();
        vipXmlData.xmlMainSync();
        coreTokenEntity.chainGridRefresh();
        coreTokenEntity.chainSystemCheck();
    }


    private void updateDeviceDbConfig() {
        BaseTokenEntity baseTokenEntity = new BaseTokenEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        baseTokenEntity.init();
        coreTokenEntity.init();
        baseTokenEntity.runAuxChain();
        baseTokenEntity.runGraphChain();
        baseTokenEntity.runCacheChain();
        baseTokenEntity.runSystemGridStep();
        baseTokenEntity.idleWaitThree();
        baseTokenEntity.runIdleXmlStep();
        coreTokenEntity.chainSearchFetch();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainAppBind();
    }


    /**
     * Shared by onCreate, the action button when the box is unchecked, and the retry button, so a
     * change here affects all three paths.
     */
    private void startFeedbackDeviceData() {
        AppAppData appAppData = new AppAppData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appAppData.init();
        coreTokenEntity.init();
        appAppData.runDoubleAdapterPass();
        appAppData.runWarmupThreeC();
        appAppData.runXmlStep();
        appAppData.runDoubleDetailPass();
        appAppData.runTokenStep();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainSearchFetch();
    }


    private void startPluginHomeList() {
        ExtGraphData extGraphData = new ExtGraphData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        extGraphData.init();
        coreTokenEntity.init();
        extGraphData.resolveVipXml();
        extGraphData.searchBaseEntries();
        extGraphData.flushSystemData();
        extGraphData.resetFeedbackCache();
        coreTokenEntity.noOpPulse();
        coreTokenEntity.chainXmlMerge();
    }


    /**
     * BaseDetailData.loadDetailChart itself starts with loadDetailMain, so with the direct call
     * below, loadDetailMain runs twice per call of this method.
     */
    private void setupXmlDeviceStatus() {
        BaseDetailData baseDetailData = new BaseDetailData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        baseDetailData.init();
        coreTokenEntity.init();
        baseDetailData.prepareDetailApp();
        baseDetailData.loadDetailChart();
        baseDetailData.flushDetailReport();
        baseDetailData.loadDetailMain();
        baseDetailData.idleDetailD();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainXmlMerge();
    }


    private void setupProfileChatConfig() {
        ExtGraphData extGraphData = new ExtGraphData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        extGraphData.init();
        coreTokenEntity.init();
        extGraphData.syncGraphCache();
        extGraphData.pauseRenderLoop();
        extGraphData.syncDbTables();
        coreTokenEntity.chainSystemCheck();
        coreTokenEntity.chainImageCheck();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainGridPrint();
    }


    private void prepareExtensionEditDetail() {
        ProChartData proChartData = new ProChartData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        proChartData.init();
        coreTokenEntity.init();
        proChartData.pulseAppSearch();
        proChartData.emptyPulseG();
        proChartData.emptyPulseE();
        proChartData.pulseAuxApp();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainSystemCheck();
    }


    private void refreshSqlAuthConfig() {
        VipAudioEntity vipAudioEntity = new VipAudioEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAudioEntity.init();
        coreTokenEntity.init();
        vipAudioEntity.tokenChainStep();
        vipAudioEntity.auxStepTwice();
        vipAudioEntity.xmlStepOnce();
        vipAudioEntity.reportStepAlt();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainReportPair();
        coreTokenEntity.chainXmlMerge();
    }


    private void fetchHelperVideoDetail() {
        VipAudioEntity vipAudioEntity = new VipAudioEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAudioEntity.init();
        coreTokenEntity.init();
        vipAudioEntity.tokenStepTwice();
        vipAudioEntity.chartStepOnce();
        vipAudioEntity.appStepOnce();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainSearchLog();
        coreTokenEntity.chainAdapterBind();
    }


    private void renderToolsViewEntity() {
        GenXmlEntity genXmlEntity = new GenXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genXmlEntity.init();
        coreTokenEntity.init();
        genXmlEntity.mergeGraphCache();
        genXmlEntity.buildMainGrid();
        genXmlEntity.pollReportSlot();
        genXmlEntity.fetchGraphSettings();
        genXmlEntity.verifyCoreToken();
        genXmlEntity.rebuildAdapterRows();
        coreTokenEntity.chainSearchFetch();
        coreTokenEntity.chainXmlMerge();
    }


    private void attachMapWebDetail() {
        AuxAppData auxAppData = new AuxAppData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxAppData.init();
        coreTokenEntity.init();
        auxAppData.dispatchTokenBatchD();
        auxAppData.relaySearchBatch();
        auxAppData.relayReportBatch();
        coreTokenEntity.noOpPulse();
        coreTokenEntity.chainImageArchive();
    }


    private void applyLayoutApiConfig() {
        VipMainEntity vipMainEntity = new VipMainEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipMainEntity.init();
        coreTokenEntity.init();
        vipMainEntity.refreshGridView();
        vipMainEntity.submitFeedback();
        vipMainEntity.exportImageData();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainSearchFetch();
    }


    /**
     * Called from onCreate, every onResume, and the action button when the box is checked, so it
     * can run many times while the screen is open.
     */
    private void applyLocationResultInfo() {
        ProChartData proChartData = new ProChartData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        proChartData.init();
        coreTokenEntity.init();
        proChartData.pulseAuxApp();
        proChartData.pulseVipXml();
        proChartData.cycleAppSync();
        proChartData.cycleAuxCache();
        proChartData.cycleMainEntity();
        proChartData.cycleExtGraph();
        coreTokenEntity.chainImageCheck();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainAppBind();
    }


    private void loadNotifyResultData() {
        AuxAppData auxAppData = new AuxAppData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxAppData.init();
        coreTokenEntity.init();
        auxAppData.dispatchTokenBatchA();
        auxAppData.recurseCacheEntry();
        auxAppData.relayGenDbFlush();
        auxAppData.relayCacheDbBatch();
        auxAppData.relayGenDbBatch();
        auxAppData.dispatchCoreBatchC();
        coreTokenEntity.chainSystemCheck();
        coreTokenEntity.chainDbSync();
    }

}
