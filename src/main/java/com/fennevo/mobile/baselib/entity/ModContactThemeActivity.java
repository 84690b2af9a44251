/*
 * Shows a screen whose layout and views are looked up by name at runtime, displays an optional
 * "scene" string from the launching intent, and wires an action button and a retry button. On
 * creation it runs ten private helpers in a fixed order. Each helper builds new helper objects,
 * calls init on both first and then a fixed series of their methods, so no state carries from one
 * helper call to the next. The action button reads the form controls, saves type, mode and a
 * timestamp in private SharedPreferences, and shows a progress view that a background thread hides
 * after a random delay. onResume reads those same preference keys back to show the last recorded
 * action.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModContactThemeActivity extends Activity {
    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, so on a first launch it runs twice: once in onCreate and again in the onResume
     * that follows.
     */
    private void attachManagerChartInfo() {
        CoreToolsData coreToolsData = new CoreToolsData();
        VipWidgetData methods = new VipWidgetData();
        coreToolsData.init();
        methods.init();
        coreToolsData.runVipTools();
        coreToolsData.loadVideoChain();
        coreToolsData.idleSpin();
        coreToolsData.refreshListChain();
        methods.updateCoreEntity();
        methods.messageTick();
        methods.settingSync();
    }
    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void renderTermsUtilsData() {
        ProLoginEntity utils = new ProLoginEntity();
        VipWidgetData methods = new VipWidgetData();
        utils.init();
        methods.init();
        utils.refreshStyles();
        utils.dispatchTools();
        utils.tokenVips();
        utils.publishMessages();
        methods.playerSync();
        methods.refreshWidgetData();
        methods.cameraVideoSync();
        methods.recursiveRetry();
    }
    /**
     * The helpers from here down run only once, from onCreate, and are not reached by either
     * button or by onResume.
     */
    private void updateDbServerData() {
        BaseVideoEntity playback = new BaseVideoEntity();
        VipWidgetData methods = new VipWidgetData();
        playback.init();
        methods.init();
        playback.drivePlayerStatus();
        playback.idleTickH();
        playback.runSqlSweep();
        playback.checkVipVideo();
        playback.openBrowserPreview();
        playback.releaseVideoEntity();
        methods.prepareWidgetData();
        methods.toolsCameraSync();
        methods.loopSelf();
        methods.refreshWidgetData();
    }
    private void attachContactTokenStatus() {
        GenEditData bridge = new GenEditData();
        VipWidgetData methods = new VipWidgetData();
        bridge.init();
        methods.init();
        bridge.prepareEdit();
        bridge.validateEdit();
        bridge.applyEdit();
        bridge.commitEdit();
        bridge.refreshEdit();
        bridge.clearEdit();
        methods.loginSync();
        methods.styleSync();
    }
    private void updateEditNotifyStatus() {
        XmStatusEntity status = new XmStatusEntity();
        VipWidgetData methods = new VipWidgetData();
        status.init();
        methods.init();
        status.refreshAppStatus();
        status.resetStatus();
        status.syncBaseStatus();
        status.clearStatusCache();
        methods.idleWait();
        methods.colorSync();
        methods.fontSync();
        methods.loopSelf();
    }
    private void fetchResultDataStatus() {
        ProCacheEntity pty = new ProCacheEntity();
        VipWidgetData methods = new VipWidgetData();
        pty.init();
        methods.init();
        pty.chainSocketData();
        pty.chainLoginTwice();
        pty.chainWebAppData();
        pty.chainAuthSingle();
        pty.chainVideoData();
        methods.loginEntitySync();
        methods.recursiveRetry();
        methods.flushQueue();
    }
    private void processHelpAdapterCache() {
        XmPayEntity provider = new XmPayEntity();
        VipWidgetData methods = new VipWidgetData();
        provider.init();
        methods.init();
        provider.refreshOrders();
        provider.syncGlobalTheme();
        provider.syncPayState();
        provider.refreshLedger();
        provider.syncProTools();
        provider.syncThemes();
        methods.dispatchAuth();
        methods.privacySync();
        methods.messageEntitySync();
    }
    private void refreshSessionSortConfig() {
        GenColorEntity sessionSortUtils = new GenColorEntity();
        VipWidgetData methods = new VipWidgetData();
        sessionSortUtils.init();
        methods.init();
        sessionSortUtils.warmCache();
        sessionSortUtils.scanDevices();
        sessionSortUtils.renderFrame();
        sessionSortUtils.bindSurface();
        methods.spinWait();
        methods.privacySync();
        methods.applyPayment();
    }
    private void createWidgetNetworkStatus() {
        GenListEntity widget = new GenListEntity();
        VipWidgetData methods = new VipWidgetData();
        widget.init();
        methods.init();
        widget.loadListItems();
        widget.sortListItems();
        widget.filterListItems();
        widget.refreshListView();
        methods.settingSync();
        methods.notifyWeb();
    }
    private void updateClientFilterDetail() {
        XmFileData metrics = new XmFileData();
        VipWidgetData methods = new VipWidgetData();
        metrics.init();
        methods.init();
        metrics.idleSensor();
        metrics.noticeChunk();
        metrics.toolsEntityWrite();
        metrics.videoChunkStep();
        methods.playerSync();
        methods.reportCamera();
        methods.loginEntitySync();
        methods.videoDataSync();
    }
    
    
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getIdentifier returns 0 when no layout has this name, so the content view is left unset
		// and only an error is logged; the view lookups below then find nothing and every use is
		// guarded.
		int layoutId = getResources().getIdentifier("mod_activity_contact_theme", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("ModContactThemeActivity", "Layout not found: " + "mod_activity_contact_theme");
		}

		// A missing intent or missing extra both leave scene null, which is shown as "default"
		// both in the log and in the status text.
		String scene = null;
		if (getIntent() != null) {
			scene = getIntent().getStringExtra("scene");
		}
		Log.d("ModContactThemeActivity", "ModContactThemeActivity created, scene=" + (scene != null ? scene : "default"));

		// The helpers run in this order on every creation, before any view is looked up, and each
		// one works on fresh objects.
		attachManagerChartInfo();
		renderTermsUtilsData();
		updateDbServerData();
		attachContactTokenStatus();
		updateEditNotifyStatus();
		fetchResultDataStatus();
		processHelpAdapterCache();
		refreshSessionSortConfig();
		createWidgetNetworkStatus();
		updateClientFilterDetail();

		// Each id is 0 when no resource has that name; a view whose id is 0 is never looked up and
		// stays null. rbAId and rbBId are kept as plain ints only so they can be compared with the
		// checked radio button.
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
		final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
		final android.view.View progressView = progressId != 0 ? findViewById(progressId) : null;
		final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
		final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
		final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
		final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
		// Bound to the main looper, so work posted from the background thread below runs on the UI
		// thread, where views may be changed.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// The same preferences file name is opened in onResume, which reads back the keys written
		// by the action button.
		final SharedPreferences prefs = getSharedPreferences("ModContactThemeActivity", Context.MODE_PRIVATE);

		if (tvStatus != null) {
			tvStatus.setText(scene == null ? "default" : scene);
		}

		if (spType != null) {
			// Three fixed labels, so the spinner's selected item and the saved "last_type" are
			// always one of these once the adapter is set.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item,
				new String[]{"alpha","beta","gamma"});
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spType.setAdapter(adapter);
		}

		if (btnActionId != 0) {
			final android.view.View btnAction = findViewById(btnActionId);
			if (btnAction != null) {
				btnAction.setOnClickListener(new android.view.View.OnClickListener() {
					public void onClick(android.view.View v) {
						try {
							// Each control that is missing falls back to a neutral value ("",
							// false, "none") instead of failing the click.
							String text = etInput != null ? etInput.getText().toString() : "";
							boolean enable = cbEnable != null && cbEnable.isChecked();
							String type = (spType != null && spType.getSelectedItem() != null)
								? spType.getSelectedItem().toString() : "none";
							// getCheckedRadioButtonId returns -1 when nothing is checked, which
							// never matches a found id. It is -1 as well when rgMode is absent.
							int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
							// Example: if the radio button named rb_b is checked, checked equals
							// rbBId and mode becomes "B"; with neither button checked, mode stays
							// "none".
							String mode = "none";
							if (checked == rbAId) mode = "A";
							else if (checked == rbBId) mode = "B";

							// The checkbox only chooses which of the two helpers runs; the status
							// text below is set either way.
							if (enable) {
								ModContactThemeActivity.this.attachManagerChartInfo();
							} else {
								ModContactThemeActivity.this.renderTermsUtilsData();
							}

							if (tvStatus != null) {
								tvStatus.setText("Action: " + text + " enable=" + enable + " type=" + type + " mode=" + mode);
							}
							if (progressView != null) {
								progressView.setVisibility(android.view.View.VISIBLE);
							}

							// apply queues the write without blocking the click; the timestamp is
							// what onResume tests to decide between showing the last action and
							// "idle".
							prefs.edit()
								.putString("last_type", type)
								.putString("last_mode", mode)
								.putLong("last_action_ts", System.currentTimeMillis())
								.apply();

							// random delay on a background thread, then update the UI on the main thread
							new Thread(new Runnable() {
								public void run() {
									try {
										// Math.random() is in [0, 1), so the cast gives 0 to 399
										// and the delay is 200 to 599 ms; an interrupt just ends
										// the wait early and the UI update still happens.
										Thread.sleep(200 + (int)(Math.random() * 400));
									} catch (InterruptedException ignored) {}
									// Resets the status and hides the progress view on the main
									// thread, so each click ends with "ModContactThemeActivity
									// ready" regardless of what it showed first.
									mainHandler.post(new Runnable() {
										public void run() {
											if (tvStatus != null) {
												tvStatus.setText("ModContactThemeActivity ready");
											}
											if (progressView != null) {
												progressView.setVisibility(android.view.View.GONE);
											}
										}
									});
								}
							}).start();
						} catch (Exception e) {
							// Any exception from the click is caught here, so the click cannot
							// crash the screen; only its message is logged.
							Log.w("ModContactThemeActivity", "Action failed: " + e.getMessage());
						}
					}
				});
			}
		}

		if (btnRetryId != 0) {
			final android.view.View btnRetry = findViewById(btnRetryId);
			if (btnRetry != null) {
				btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
					public void onClick(android.view.View v) {
						try {
							// Retry ignores the form controls and always runs the same helper.
							ModContactThemeActivity.this.renderTermsUtilsData();
							if (tvStatus != null) {
								tvStatus.setText("Retry");
							}
						} catch (Exception e) {
							Log.w("ModContactThemeActivity", "Retry failed: " + e.getMessage());
						}
					}
				});
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The whole resume work is wrapped so that a failing helper or lookup is logged instead of
		// ending the activity.
		try {
			ModContactThemeActivity.this.attachManagerChartInfo();
			SharedPreferences prefs = getSharedPreferences("ModContactThemeActivity", Context.MODE_PRIVATE);
			// A stored timestamp of 0, the default when no action was ever saved, selects the
			// "idle" text below.
			long lastTs = prefs.getLong("last_action_ts", 0);
			String lastType = prefs.getString("last_type", "");
			String lastMode = prefs.getString("last_mode", "");

			// The view is found again by name because onCreate kept its views in locals, not in
			// fields.
			int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
			if (tvStatus != null) {
				// Example: after an action with type "beta" and mode "A", this shows "last="
				// followed by the saved millisecond time, then " type=beta mode=A"; this replaces
				// the scene text set in onCreate.
				tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
			}
		} catch (Exception e) {
			Log.w("ModContactThemeActivity", "onResume action failed: " + e.getMessage());
		}
	}
}
