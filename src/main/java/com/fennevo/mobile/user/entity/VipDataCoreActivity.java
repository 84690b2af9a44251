/*
 * Runs a fixed set of helper routines when the screen is created, then wires an action button and
 * a retry button whose results show in a status text and are kept in shared preferences. onCreate
 * loads its layout by name, runs nine private helpers in a set order, and resolves each widget by
 * resource name, ignoring the ones that are missing. A click on the action button gathers the
 * input text, checkbox state, spinner choice and radio mode, runs one of two helpers, saves the
 * choice, and hides a progress view after a short delay on a background thread. onResume reruns
 * one helper and shows the last saved action from the preference file the click handler writes.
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

public class VipDataCoreActivity extends Activity {

	/**
	 * Every helper here creates new objects on each call, calls init on both before anything else,
	 * and drops them when it returns, so no two calls share these objects; this one is reached
	 * only from onCreate.
	 */
	private void updateConfigGraphCache() {
		GenListData listData = new GenListData();
		ModOrderData orderData = new ModOrderData();
		listData.init();
		orderData.init();
		listData.refreshExtMessage();
		listData.idleLoop();
		listData.loadAuxImage();
		orderData.refreshAuxCommonWrj();
		orderData.pauseTwo();
		orderData.syncVipImageTwice();
	}

	/**
	 * Called only from onCreate, third in its sequence.
	 */
	private void syncChartUtilsConfig() {
		AuxSettingData settingData = new AuxSettingData();
		ModOrderData orderData = new ModOrderData();
		settingData.init();
		orderData.init();
		settingData.loadChatWeb();
		settingData.loadComponentWeb();
		settingData.retryImage();
		settingData.loginCheck();
		settingData.openWeb();
		settingData.pollLoop();
		orderData.refreshAuxCommon();
		orderData.refreshProCoreFonts();
		orderData.pauseFour();
	}

	private void refreshLocationAboutCache() {
		ExtChatEntity chatEntity = new ExtChatEntity();
		ModOrderData orderData = new ModOrderData();
		chatEntity.init();
		orderData.init();
		chatEntity.saveSessions();
		chatEntity.syncBase();
		chatEntity.saveDevice();
		chatEntity.fetchVideoList();
		orderData.refreshExtComponent();
		orderData.refreshAuxCommon();
		orderData.pauseOneAlt();
		orderData.refreshAuxCommonWrj();
	}

	private void bindSplashSortCache() {
		XmExtensionEntity extensionEntity = new XmExtensionEntity();
		ModOrderData orderData = new ModOrderData();
		extensionEntity.init();
		orderData.init();
		extensionEntity.relayAppApi();
		extensionEntity.relayLoginCheck();
		extensionEntity.cascadeDeviceBase();
		extensionEntity.relayCoreMain();
		extensionEntity.runPluginChain();
		extensionEntity.relayExtComponent();
		orderData.refreshProCore();
		orderData.syncProDeviceTwice();
		orderData.syncApiEntityTwice();
	}

	private void processBrowserGuideEntity() {
		VipModuleData moduleData = new VipModuleData();
		ModOrderData orderData = new ModOrderData();
		moduleData.init();
		orderData.init();
		moduleData.runHomeDeviceSync();
		moduleData.pauseThreeTimes();
		moduleData.runImageMainSync();
		moduleData.pauseFive();
		moduleData.runLoginSync();
		orderData.pauseOneAlt();
		orderData.refreshProCore();
		orderData.idleCycleFour();
		orderData.syncProCoreTwice();
	}

	private void syncImageResultCache() {
		AppServerEntity serverEntity = new AppServerEntity();
		ModOrderData orderData = new ModOrderData();
		serverEntity.init();
		orderData.init();
		serverEntity.chainExtensionEntity();
		serverEntity.spinOneAgain();
		serverEntity.chainModuleRpi();
		orderData.refreshCoreCache();
		orderData.refreshBaseDevice();
		orderData.refreshAuxCommon();
		orderData.idleCycleFour();
	}

	private void syncMatchClientData() {
		ExtMessageEntity messageEntity = new ExtMessageEntity();
		ModOrderData orderData = new ModOrderData();
		messageEntity.init();
		orderData.init();
		messageEntity.refreshLoginMessages();
		messageEntity.pauseMessages();
		messageEntity.syncVipImageMessages();
		orderData.syncProCoreTwice();
		orderData.pauseFour();
	}

	/**
	 * Besides onCreate, this runs when the action button is pressed with the checkbox unchecked or
	 * missing, and on every retry.
	 */
	private void renderNotifyThemeDetail() {
		CoreFontEntity fontEntity = new CoreFontEntity();
		ModOrderData orderData = new ModOrderData();
		fontEntity.init();
		orderData.init();
		fontEntity.idleThree();
		fontEntity.pauseThree();
		fontEntity.syncCoreSqlFont();
		orderData.refreshProCoreFonts();
		orderData.syncVipVideoTwice();
		orderData.refreshCoreSql();
		orderData.pauseOneAlt();
	}

	/**
	 * Runs first in onCreate, again from onResume, and from the action button when the checkbox is
	 * checked.
	 */
	private void fetchSearchDataInfo() {
		VipPluginEntity pluginEntity = new VipPluginEntity();
		ModOrderData orderData = new ModOrderData();
		pluginEntity.init();
		orderData.init();
		pluginEntity.runLayoutStage();
		pluginEntity.runDeviceStage();
		pluginEntity.runLayoutImageStage();
		pluginEntity.idleStage();
		orderData.refreshVipVideo();
		orderData.syncApiEntityTwice();
		orderData.pauseThreeSecond();
		orderData.pauseFourSecond();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing layout gives id 0; without setContentView, every findViewById below returns
		// null and the widget wiring does nothing.
		int layoutId = getResources().getIdentifier("vip_activity_data_core", "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		} else {
			Log.e("VipDataCoreActivity", "Layout not found: vip_activity_data_core");
		}
		// A missing scene extra shows up as "default" in the log and in the status text.
		String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
		Log.d("VipDataCoreActivity", "VipDataCoreActivity created, scene=" + (scene != null ? scene : "default"));

		// The helpers run before any widget is looked up, so they run even without a layout.
		fetchSearchDataInfo();
		renderNotifyThemeDetail();
		syncChartUtilsConfig();
		processBrowserGuideEntity();
		updateConfigGraphCache();
		refreshLocationAboutCache();
		syncImageResultCache();
		bindSplashSortCache();
		syncMatchClientData();


		// getIdentifier yields 0 for any name not found; each view is fetched only when its id is
		// nonzero and checked for null before use.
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
		// Lets the background thread started on click post its view changes back onto the UI
		// thread.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// onResume reads this same file name, which is how a click's saved values reach the resume
		// display.
		final SharedPreferences sp2 = getSharedPreferences("VipDataCoreActivity", MODE_PRIVATE);
		if (tips != null) {
			// Only briefly visible: onResume follows onCreate and sets "idle" or the last action
			// here.
			tips.setText(scene != null ? scene : "default");
		}
		if (sp != null) {
			// The three fixed entries; the chosen one is saved on click as last_type.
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
							// "none" when the spinner is absent or has no selection.
							String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
							String mode = "none";
							// -1 marks no checked button, so mode is "A" or "B" only when the
							// checked id matches one of the two looked-up radio ids.
							int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
							if (checkedId == rbAId) mode = "A"; else if (checkedId == rbBId) mode = "B";
							if (enabled) { fetchSearchDataInfo(); } else { renderNotifyThemeDetail(); }
							if (tips != null) {
								tips.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
							}
							if (progress != null) {
								progress.setVisibility(android.view.View.VISIBLE);
							}
							// Saved in the background by apply; onResume uses a timestamp above 0
							// to know an action happened.
							sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										// Delay is 200 to 599 ms, since Math.random below 1 times
										// 400 truncates to 0..399; an interrupt ends the wait
										// early and the reset still runs.
										Thread.sleep(200 + (int)(Math.random() * 400));
									} catch (InterruptedException ignored){}
									// View changes must happen on the UI thread, so the status
									// reset and progress hiding go through mainHandler.
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											if (tips != null) {
												tips.setText("VipDataCoreActivity ready");
											}
											if (progress != null) {
												progress.setVisibility(android.view.View.GONE);
											}
										}
									});
								}
							}).start();
						} catch (Exception e) {
							// Only the synchronous part of the click is covered; the delayed work
							// inside the thread is outside this try.
							Log.w("VipDataCoreActivity", "Action failed: " + e.getMessage());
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
							// Same helper as an unchecked action, without touching preferences.
							renderNotifyThemeDetail();
							if (tips != null) {
								tips.setText("Retry");
							}
						} catch (Exception e) {
							Log.w("VipDataCoreActivity", "Retry failed: " + e.getMessage());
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
			// Because onResume follows onCreate, this helper runs twice on first launch.
			fetchSearchDataInfo();
			SharedPreferences sp = getSharedPreferences("VipDataCoreActivity", MODE_PRIVATE);
			// The default 0 means no action was ever saved and leads to "idle"; a saved click
			// stores a positive time.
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
			Log.w("VipDataCoreActivity", "onResume action failed: " + e.getMessage());
		}
	}
}
