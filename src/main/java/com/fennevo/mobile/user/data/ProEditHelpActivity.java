/*
 * Screen that loads its layout by name, runs a fixed series of helper routines and wires a few
 * optional views to record and show the user's last choice. onCreate reads the scene extra, calls
 * all eleven private routines in a set order, then finds each view by resource name and skips any
 * that is missing. The action button picks one of two routines from the checkbox, writes a summary
 * to the status text, saves type, mode and time to SharedPreferences, and resets the status after
 * a short background delay. onResume reruns one routine and shows the saved values from those
 * preferences.
 */
package com.fennevo.mobile.user.data;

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

public class ProEditHelpActivity extends Activity {

	/**
	 * Each of these routines builds fresh helper objects, calls init on both before anything else,
	 * then runs a fixed call sequence; nothing is kept on the activity between calls. This one is
	 * also rerun from onResume and from the action button when the checkbox is ticked.
	 */
	private void attachExtensionHelpCache() {
		AppSessionData instance = new AppSessionData();
		ExtMainData main = new ExtMainData();
		instance.init();
		main.init();
		instance.matchGroupLayout();
		instance.purgeJsonEntries();
		instance.pruneSessionHomes();
		instance.reportHelpSession();
		instance.resolveGroupSlots();
		instance.backoffSessionRetry();
		main.refreshGridMain();
		main.refreshAppCache();
	}

	private void startFeedbackLoginCache() {
		ExtUtilsEntity instance = new ExtUtilsEntity();
		ExtMainData main = new ExtMainData();
		instance.init();
		main.init();
		instance.prepareUtilsEntity();
		instance.loadUtilsEntity();
		instance.syncUtilsEntity();
		instance.flushUtilsEntity();
		main.refreshMediaMain();
		main.refreshLoginMain();
		main.refreshDbMain();
	}

	private void initWebDeviceStatus() {
		GenBaseEntity instance = new GenBaseEntity();
		ExtMainData main = new ExtMainData();
		instance.init();
		main.init();
		instance.retryModuleSync();
		instance.flushDbEntity();
		instance.refreshBaseApp();
		main.syncLocationMain();
		main.refreshClientMain();
	}

	private void prepareModelStatusDetail() {
		ExtMatchData instance = new ExtMatchData();
		ExtMainData main = new ExtMainData();
		instance.init();
		main.init();
		instance.refreshHomeMatches();
		instance.refreshMatchDetail();
		instance.refreshModuleMatches();
		main.syncLocationRecords();
		main.refreshGroupMain();
		main.refreshUtilsCache();
	}

	private void refreshScoreVideoInfo() {
		AppCacheData instance = new AppCacheData();
		ExtMainData main = new ExtMainData();
		instance.init();
		main.init();
		instance.refreshHome();
		instance.syncGenModule();
		instance.refreshAuxUtils();
		instance.recurseAux();
		instance.loadAuxTheme();
		main.refreshMediaMain();
		main.refreshClientMain();
		main.refreshUtilsCache();
	}

	private void buildXmlListDetail() {
		GenBaseEntity instance = new GenBaseEntity();
		ExtMainData main = new ExtMainData();
		instance.init();
		main.init();
		instance.applySessionProfile();
		instance.drainChartBuffer();
		instance.syncExtUtils();
		instance.retryModuleSync();
		instance.runGroupModule();
		instance.pollMainData();
		main.refreshGroupMain();
		main.idleProfileMain();
		main.recursiveGroupMain();
		main.syncLocationRecords();
	}

	private void applyAboutPrivacyList() {
		ExtGridData instance = new ExtGridData();
		ExtMainData main = new ExtMainData();
		instance.init();
		main.init();
		instance.runGridCacheTwoSync();
		instance.runGridChartLoop();
		instance.refreshGridList();
		main.refreshGridCache();
		main.refreshThemeMain();
		main.refreshLocationMain();
	}

	private void processImagePluginStatus() {
		GenModuleData instance = new GenModuleData();
		ExtMainData main = new ExtMainData();
		instance.init();
		main.init();
		instance.spinThreeTimesF();
		instance.runProHelpStep();
		instance.runExtUtilsChainB();
		instance.runAppCacheBatch();
		main.refreshClientMain();
		main.refreshUtilsCache();
		main.refreshJsonMain();
	}

	private void buildMediaToolsStatus() {
		AppCacheData instance = new AppCacheData();
		ExtMainData main = new ExtMainData();
		instance.init();
		main.init();
		instance.recurseAux();
		instance.syncAppProfile();
		instance.flushLocation();
		main.refreshJsonMain();
		main.refreshMediaMain();
	}

	private void refreshSplashClientStatus() {
		XmHomeData instance = new XmHomeData();
		ExtMainData main = new ExtMainData();
		instance.init();
		main.init();
		instance.primeLocations();
		instance.scanDirectory();
		instance.refreshLayoutCache();
		instance.resolveRoutes();
		main.refreshGridCache();
		main.runChartMain();
		main.idleMainB();
	}

	/**
	 * Runs on create, from the action button when the checkbox is clear, and on every retry tap,
	 * so it may execute many times per visit.
	 */
	private void fetchNotifyProfileData() {
		GenBaseEntity instance = new GenBaseEntity();
		ExtMainData main = new ExtMainData();
		instance.init();
		main.init();
		instance.refreshMainData();
		instance.runGroupModule();
		instance.refreshExtUtils();
		main.refreshProfileMain();
		main.refreshAppMain();
		main.runChartMain();
		main.refreshAppCache();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no layout of that name exists; the screen then logs an
		// error and carries on without a content view.
		int layoutId = getResources().getIdentifier("pro_activity_edit_help", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("ProEditHelpActivity", "Layout not found: pro_activity_edit_help");
		}

		// Stays null when there is no intent or no scene extra, and is then shown as "default"
		// both in the log and in the status text.
		String scene = null;
		if (getIntent() != null) {
			scene = getIntent().getStringExtra("scene");
		}
		Log.d("ProEditHelpActivity", "ProEditHelpActivity created, scene=" + (scene != null ? scene : "default"));

		// All eleven routines run synchronously on the main thread before any view is wired, so
		// the listeners below are attached only after they return.
		attachExtensionHelpCache();
		fetchNotifyProfileData();
		refreshSplashClientStatus();
		buildMediaToolsStatus();
		startFeedbackLoginCache();
		initWebDeviceStatus();
		prepareModelStatusDetail();
		refreshScoreVideoInfo();
		buildXmlListDetail();
		applyAboutPrivacyList();
		processImagePluginStatus();

		// Views are resolved by name; a missing id yields 0 and the view is skipped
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

		// The casts assume each id names a view of that type. They are final so the click
		// listeners can capture them, and each may be null.
		final TextView tv = (tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null);
		final View progress = (progressId != 0 ? findViewById(progressId) : null);
		final EditText et = (etInputId != 0 ? (EditText) findViewById(etInputId) : null);
		final CheckBox cb = (cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null);
		final Spinner spType = (spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null);
		final RadioGroup rgMode = (rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null);

		// Bound to the main looper so the worker thread started by the action button can hand its
		// UI updates back to the main thread.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// Same file name that onResume reads, so values saved by the action button show up there.
		final SharedPreferences prefs = getSharedPreferences("ProEditHelpActivity", MODE_PRIVATE);

		if (tv != null) {
			tv.setText(scene != null ? scene : "default");
		}

		if (spType != null) {
			// Fixed three-item list; the selected item's text is what gets saved as last_type.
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
							// Each input falls back when its view is missing: empty text, enabled
							// false, type "none", mode -1.
							final String text = (et != null ? et.getText().toString() : "");
							final boolean enabled = (cb != null && cb.isChecked());
							final String selected = (spType != null && spType.getSelectedItem() != null)
									? spType.getSelectedItem().toString() : "none";
							final int mode = (rgMode != null ? rgMode.getCheckedRadioButtonId() : -1);
							// Compares the checked button id with the ids looked up by name; e.g.
							// rb_b checked gives "B", while no selection, where the group returns
							// -1, gives "none".
							final String modeName = mode == rbAId ? "A" : (mode == rbBId ? "B" : "none");

							if (enabled) {
								attachExtensionHelpCache();
							} else {
								fetchNotifyProfileData();
							}

							if (tv != null) {
								tv.setText("Action: " + text + " enable=" + enabled + " type=" + selected + " mode=" + modeName);
							}
							if (progress != null) {
								progress.setVisibility(View.VISIBLE);
							}
							// apply writes asynchronously. The timestamp is in epoch milliseconds,
							// and onResume treats any value above 0 as a recorded action.
							prefs.edit().putString("last_type", selected).putString("last_mode", modeName).putLong("last_action_ts", System.currentTimeMillis()).apply();

							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// Sleeps between 200 and 599 ms: Math.random()*400 lies in
										// [0,400), and the int cast truncates it to 0..399 before
										// 200 is added.
										Thread.sleep(200 + (int)(Math.random() * 400));
									} catch (InterruptedException ignored) {}
									// Views may only be touched on the main thread, so the reset
									// to the ready text and hidden progress is posted rather than
									// done here.
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											if (tv != null) {
												tv.setText("ProEditHelpActivity ready");
											}
											if (progress != null) {
												progress.setVisibility(View.GONE);
											}
										}
									});
								}
							}).start();
						} catch (Exception e) {
							Log.w("ProEditHelpActivity", "Action failed: " + e.getMessage());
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
							// Retry always reruns this same routine, whatever the checkbox state,
							// then overwrites the status text.
							fetchNotifyProfileData();
							if (tv != null) {
								tv.setText("Retry");
							}
						} catch (Exception e) {
							Log.w("ProEditHelpActivity", "Retry failed: " + e.getMessage());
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
			attachExtensionHelpCache();
			SharedPreferences prefs = getSharedPreferences("ProEditHelpActivity", MODE_PRIVATE);
			// Defaults of 0 and empty strings stand for no recorded action, which shows as "idle".
			long ts = prefs.getLong("last_action_ts", 0L);
			String type = prefs.getString("last_type", "");
			String mode = prefs.getString("last_mode", "");
			int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tv = (tvId != 0 ? (TextView) findViewById(tvId) : null);
			if (tv != null) {
				// onResume follows onCreate, so this text replaces the scene label set there; e.g.
				// ts=5000 with type beta and mode A shows "last=5000 type=beta mode=A".
				tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
			}
		} catch (Exception e) {
			Log.w("ProEditHelpActivity", "onResume action failed: " + e.getMessage());
		}
	}
}
