/*
 * Runs a fixed set of helper routines when the screen is created, then wires an action button and
 * a retry button whose results appear in a status text and are saved to shared preferences.
 * onCreate loads the layout by name, calls nine private helpers in a set order, and looks up every
 * widget by resource name, skipping any that cannot be found. The action button reads the text
 * input, checkbox, spinner and radio group, runs one of two helpers, saves the choice, and hides a
 * progress view after a short background delay. onResume runs one helper again and shows the last
 * saved action from the same preference file the action button writes.
 */
package com.fennevo.mobile.user.entity;

import android.app.Activity;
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

public class ProTextServerActivity extends Activity {

	/**
	 * Each helper in this class builds new objects on every call, calls init on both before any
	 * other method, and keeps no reference afterwards, so repeated calls do not reuse these
	 * objects; this one also runs from onResume and from the action button when the checkbox is
	 * checked.
	 */
	private void setupBrowserColorList() {
		ModChartEntity chartEntity = new ModChartEntity();
		ModOrderData orderData = new ModOrderData();
		chartEntity.init();
		orderData.init();
		chartEntity.reloadSettingsTwice();
		chartEntity.imageRefresh();
		chartEntity.mainCommon();
		chartEntity.loginSyncTwice();
		orderData.refreshProCoreFonts();
		orderData.refreshProDevice();
	}

	/**
	 * Besides onCreate, this runs from the action button when the checkbox is unchecked or
	 * missing, and from the retry button.
	 */
	private void processPrivacyViewStatus() {
		VipImageEntity imageEntity = new VipImageEntity();
		ModOrderData orderData = new ModOrderData();
		imageEntity.init();
		orderData.init();
		imageEntity.spinOneA();
		imageEntity.spinThreeOrder();
		imageEntity.spinFiveCore();
		orderData.syncProDeviceTwice();
		orderData.refreshBaseDevice();
		orderData.refreshProCoreFonts();
		orderData.syncVipPluginTwice();
	}

	/**
	 * Reached only from onCreate, as are the other helpers below it.
	 */
	private void startNotifyWidgetStatus() {
		CoreDbData dbData = new CoreDbData();
		ModOrderData orderData = new ModOrderData();
		dbData.init();
		orderData.init();
		dbData.loadVipModule();
		dbData.syncProDeviceInfo();
		dbData.syncVipModuleStatus();
		dbData.loadChartEntities();
		dbData.syncModLogin();
		dbData.syncExtMessages();
		orderData.idleCycleTwo();
		orderData.refreshBaseDevice();
		orderData.refreshGenListZa();
		orderData.syncApiEntityTwice();
	}

	private void startFeedbackOrderData() {
		BaseDeviceData deviceData = new BaseDeviceData();
		ModOrderData orderData = new ModOrderData();
		deviceData.init();
		orderData.init();
		deviceData.syncDeviceState();
		deviceData.validateLogin();
		deviceData.loadVip();
		deviceData.checkLogin();
		orderData.refreshProCoreFonts();
		orderData.refreshBaseDevice();
		orderData.refreshCoreCache();
		orderData.pauseFourAlt();
	}

	private void attachAuthSqlData() {
		AppApiEntity apiEntity = new AppApiEntity();
		ModOrderData orderData = new ModOrderData();
		apiEntity.init();
		orderData.init();
		apiEntity.runDevicePair();
		apiEntity.runCommonChain();
		apiEntity.runMessageChain();
		orderData.refreshProCore();
		orderData.pauseThree();
	}

	private void applyLayoutApiCache() {
		ExtSplashData splashData = new ExtSplashData();
		ModOrderData orderData = new ModOrderData();
		splashData.init();
		orderData.init();
		splashData.refreshChatSplash();
		splashData.refreshServerSplash();
		splashData.refreshSplashCache();
		splashData.syncVipImageSplash();
		orderData.idleCycleThree();
		orderData.syncApiEntityTwice();
		orderData.syncProCoreTwice();
		orderData.refreshCoreFont();
	}

	private void refreshListScoreDetail() {
		AppServerEntity serverEntity = new AppServerEntity();
		ModOrderData orderData = new ModOrderData();
		serverEntity.init();
		orderData.init();
		serverEntity.spinFiveAgain();
		serverEntity.chainHomeEntity();
		serverEntity.chainPluginEntity();
		serverEntity.chainHomeSkuo();
		serverEntity.chainLayoutData();
		serverEntity.chainGenListTwice();
		orderData.pauseThreeSecond();
		orderData.refreshProDevice();
		orderData.refreshExtComponent();
	}

	private void processPluginConfigCache() {
		ProDeviceData deviceData = new ProDeviceData();
		ModOrderData orderData = new ModOrderData();
		deviceData.init();
		orderData.init();
		deviceData.idleTickEight();
		deviceData.verifyLoginState();
		deviceData.syncAuxSetting();
		deviceData.notifyExtChat();
		deviceData.checkLayoutLink();
		deviceData.refreshLayoutData();
		orderData.pauseFourThird();
		orderData.refreshCoreCache();
		orderData.syncAppLocationTwice();
	}

	private void bindDetailResultList() {
		CoreLayoutData layoutData = new CoreLayoutData();
		ModOrderData orderData = new ModOrderData();
		layoutData.init();
		orderData.init();
		layoutData.syncVideoLayout();
		layoutData.syncSettingLayout();
		layoutData.syncPluginLayout();
		layoutData.syncLoginPanel();
		layoutData.syncVipImageLayout();
		orderData.syncVipVideoTwice();
		orderData.refreshGenList();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no layout of that name exists; the activity then has no
		// content view, every later findViewById returns null, and all widget steps below are
		// skipped.
		int layoutId = getResources().getIdentifier("pro_activity_text_server", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("ProTextServerActivity", "Layout not found: pro_activity_text_server");
		}
		// The scene extra is optional; without it, both the log line and the status text use
		// "default".
		String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
		Log.d("ProTextServerActivity", "ProTextServerActivity created, scene=" + (scene != null ? scene : "default"));

		// These nine calls come before any widget lookup, so they run even when the layout was not
		// found.
		setupBrowserColorList();
		processPrivacyViewStatus();
		startNotifyWidgetStatus();
		startFeedbackOrderData();
		attachAuthSqlData();
		applyLayoutApiCache();
		refreshListScoreDetail();
		processPluginConfigCache();
		bindDetailResultList();


		// Each id is resolved by name and is 0 when absent; a view is looked up only for a nonzero
		// id, and every use below checks the result for null.
		int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
		int tipsId = getResources().getIdentifier("tv_status", "id", getPackageName());
		int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
		int etId = getResources().getIdentifier("et_input", "id", getPackageName());
		int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
		int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
		int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
		int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
		int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
		int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
		TextView tips = (tipsId != 0) ? (TextView) findViewById(tipsId) : null;
		View progress = (progressId != 0) ? findViewById(progressId) : null;
		EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
		CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
		Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
		RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
		// Bound to the main looper so the worker thread started on click can hand its view updates
		// back to the UI thread.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// Same file name that onResume reads, so values saved on click show up on the next resume.
		final SharedPreferences sp2 = getSharedPreferences("ProTextServerActivity", MODE_PRIVATE);
		if (tips != null) {
			// onResume runs right after onCreate and replaces this text with either "idle" or the
			// last saved action.
			tips.setText(scene != null ? scene : "default");
		}
		if (sp != null) {
			// Three fixed choices; the selected one is what gets saved as last_type on click.
			android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp.setAdapter(adapter);
		}
		if (btnId != 0) {
			View btn = findViewById(btnId);
			if (btn != null) {
				btn.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(android.view.View v) {
						try {
							String text = (et != null) ? et.getText().toString() : "";
							boolean enabled = (cb != null && cb.isChecked());
							// Falls back to "none" when there is no spinner or nothing is
							// selected.
							String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
							String mode = "none";
							// -1 stands for no checked button; mode stays "none" unless the
							// checked id equals one of the two looked-up radio button ids.
							int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
							if (checkedId == rbAId) mode = "A"; else if (checkedId == rbBId) mode = "B";
							if (enabled) { setupBrowserColorList(); } else { processPrivacyViewStatus(); }
							if (tips != null) {
								tips.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
							}
							if (progress != null) {
								progress.setVisibility(android.view.View.VISIBLE);
							}
							// apply writes in the background; the millisecond timestamp is what
							// onResume compares with 0 to tell a past action from none.
							sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// Waits 200 to 599 ms: Math.random is below 1, so the
										// product is below 400 and the cast truncates it to
										// 0..399. An interrupt only cuts the wait short, and the
										// reset is still posted.
										Thread.sleep(200 + (int)(Math.random() * 400));
									} catch (InterruptedException ignored){}
									// Views may only change on the UI thread, so resetting the
									// status text and hiding the progress view goes through
									// mainHandler.
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											if (tips != null) {
												tips.setText("ProTextServerActivity ready");
											}
											if (progress != null) {
												progress.setVisibility(android.view.View.GONE);
											}
										}
									});
								}
							}).start();
						} catch (Exception e) {
							// Covers the helper call, widget reads and thread start on the click
							// path; the delayed work inside the thread runs outside this try.
							Log.w("ProTextServerActivity", "Action failed: " + e.getMessage());
						}
					}
				});
			}
		}
		if (retryId != 0) {
			View retry = findViewById(retryId);
			if (retry != null) {
				retry.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(android.view.View v) {
						try {
							// Runs the same helper as an unchecked action but saves nothing to
							// preferences.
							processPrivacyViewStatus();
							if (tips != null) {
								tips.setText("Retry");
							}
						} catch (Exception e) {
							Log.w("ProTextServerActivity", "Retry failed: " + e.getMessage());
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
			// onResume also runs on the first start right after onCreate, so this helper executes
			// twice at launch.
			setupBrowserColorList();
			SharedPreferences sp = getSharedPreferences("ProTextServerActivity", MODE_PRIVATE);
			// 0 is the default when nothing was ever saved and selects the "idle" text; any saved
			// click stores a positive time.
			long last = sp.getLong("last_action_ts", 0);
			String lastType = sp.getString("last_type", "");
			String lastMode = sp.getString("last_mode", "");
			int tipsId = getResources().getIdentifier("tv_status", "id", getPackageName());
			TextView tips = (tipsId != 0) ? (TextView) findViewById(tipsId) : null;
			if (tips != null) {
				if (last > 0) {
					tips.setText("last=" + last + " type=" + lastType + " mode=" + lastMode);
				} else {
					tips.setText("idle");
				}
			}
		} catch (Exception e) {
			Log.w("ProTextServerActivity", "onResume action failed: " + e.getMessage());
		}
	}
}
