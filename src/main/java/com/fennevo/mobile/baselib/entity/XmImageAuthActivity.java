/*
 * Shows a screen whose layout and widgets are looked up by resource name at runtime, then wires an
 * action button and a retry button to entity helper routines and a status line. onCreate runs
 * eleven helper routines; each builds a fresh entity plus a VipWidgetData, calls init on both and
 * then a fixed sequence of their methods. The action button reads the input, checkbox, spinner and
 * radio group, picks a helper by the checkbox and shows progress. It also saves type, mode and a
 * timestamp to private preferences and clears the progress on the main thread after a short random
 * delay. onResume reads those saved values back to render the last action or "idle".
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class XmImageAuthActivity extends Activity {

	/**
	 * Like every helper below, this calls init on both objects before any other method on them.
	 * The objects are dropped on return, so each call starts from newly constructed instances.
	 */
	private void attachFeedbackBrowserCache() {
		VipPlayerData playerData = new VipPlayerData();
		VipWidgetData widgetData = new VipWidgetData();
		playerData.init();
		widgetData.init();
		playerData.refreshUserState();
		playerData.applyBrowserData();
		playerData.resetFilters();
		widgetData.playerSync();
		widgetData.loginSync();
		widgetData.applyPayment();
		widgetData.idleWait();
	}


	/**
	 * This runs in onCreate, in each onResume, and from the action button when the checkbox is
	 * ticked. Because onResume follows onCreate, a first launch runs it twice.
	 */
	private void bindChatFilterInfo() {
		CoreHelperData helperData = new CoreHelperData();
		VipWidgetData widgetData = new VipWidgetData();
		helperData.init();
		widgetData.init();
		helperData.relayJuliet();
		helperData.relayQuebec();
		helperData.relayGrove();
		helperData.relayUniform();
		widgetData.flushQueue();
		widgetData.clearBuffers();
		widgetData.messageEntitySync();
	}


	/**
	 * Callers are onCreate, the action button when the checkbox is cleared or missing, and the
	 * retry button.
	 */
	private void bindDetailStyleData() {
		ModMapEntity mapEntity = new ModMapEntity();
		VipWidgetData widgetData = new VipWidgetData();
		mapEntity.init();
		widgetData.init();
		mapEntity.doubleVideoDispatch();
		mapEntity.relayConfigDispatch();
		mapEntity.relayMessageRelay();
		widgetData.toolsEntityStep();
		widgetData.refreshTheme();
		widgetData.styleSync();
	}


	private void buildLayoutDetailConfig() {
		ModMapEntity mapEntity = new ModMapEntity();
		VipWidgetData widgetData = new VipWidgetData();
		mapEntity.init();
		widgetData.init();
		mapEntity.idlePaddingB();
		mapEntity.relayPlayerRefresh();
		mapEntity.relayWebSetup();
		mapEntity.relayCameraDispatch();
		widgetData.baseDataSync();
		widgetData.idleWait();
	}


	private void createFeedbackGuideEntity() {
		XmPayEntity payEntity = new XmPayEntity();
		VipWidgetData widgetData = new VipWidgetData();
		payEntity.init();
		widgetData.init();
		payEntity.syncBaseHelpers();
		payEntity.syncProTools();
		payEntity.syncMaps();
		payEntity.syncWallet();
		payEntity.syncFilters();
		widgetData.videoStep();
		widgetData.guideStep();
		widgetData.colorSync();
	}


	private void prepareHtmlUserStatus() {
		GenColorEntity colorEntity = new GenColorEntity();
		VipWidgetData widgetData = new VipWidgetData();
		colorEntity.init();
		widgetData.init();
		colorEntity.loadProfile();
		colorEntity.bindSurface();
		colorEntity.dispatchEvents();
		colorEntity.warmCache();
		colorEntity.warmBuffers();
		colorEntity.renderFrame();
		widgetData.pauseAll();
		widgetData.fetchToolsData();
	}


	private void processChatCameraList() {
		XmFeedbackEntity feedbackEntity = new XmFeedbackEntity();
		VipWidgetData widgetData = new VipWidgetData();
		feedbackEntity.init();
		widgetData.init();
		feedbackEntity.playerStep();
		feedbackEntity.configStep();
		feedbackEntity.themeStep();
		feedbackEntity.videoStep();
		widgetData.applyPayment();
		widgetData.videoStep();
		widgetData.processProTools();
	}


	private void processResultLogEntity() {
		ExtThemeData themeData = new ExtThemeData();
		VipWidgetData widgetData = new VipWidgetData();
		themeData.init();
		widgetData.init();
		themeData.applyThemeData();
		themeData.rebindCameraEntity();
		themeData.loadAuxDetail();
		widgetData.spinWait();
		widgetData.notifyWeb();
		widgetData.recursiveRetry();
	}


	private void processScoreGridStatus() {
		ProToolsEntity toolsEntity = new ProToolsEntity();
		VipWidgetData widgetData = new VipWidgetData();
		toolsEntity.init();
		widgetData.init();
		toolsEntity.runPlayerPass();
		toolsEntity.runEditPass();
		toolsEntity.runVideoPass();
		widgetData.notifyWeb();
		widgetData.recursiveRetry();
		widgetData.pauseAll();
		widgetData.colorSync();
	}


	private void renderSensorSettingConfig() {
		AppWebData webData = new AppWebData();
		VipWidgetData widgetData = new VipWidgetData();
		webData.init();
		widgetData.init();
		webData.syncPlayerTask();
		webData.flushConfigTask();
		webData.idleBuffer();
		webData.syncModMessage();
		webData.idleSignal();
		widgetData.colorSync();
		widgetData.playerSync();
		widgetData.messageEntitySync();
		widgetData.videoDataSync();
	}


	private void renderSortNotifyList() {
		CoreSqlData sqlData = new CoreSqlData();
		VipWidgetData widgetData = new VipWidgetData();
		sqlData.init();
		widgetData.init();
		sqlData.runAuthChain();
		sqlData.runFontChain();
		sqlData.runThemeChainA();
		sqlData.runHomeChain();
		sqlData.runVideoChain();
		sqlData.spinThreeB();
		widgetData.videoStep();
		widgetData.cameraVideoSync();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 尝试从资源名称设置布局
        int layoutId = getResources().getIdentifier("xm_activity_image_auth", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmImageAuthActivity", "Layout not found: xm_activity_image_auth");
        }
        
        // Without an intent or a "scene" extra this stays null; the log and the status line then
        // show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmImageAuthActivity", "XmImageAuthActivity created, scene=" + (scene != null ? scene : "default"));

		// These run in a fixed order before any view is looked up, so none of them can rely on
		// widgets. The block has no try, so an exception here propagates out of onCreate.
		bindChatFilterInfo();
		bindDetailStyleData();
		renderSensorSettingConfig();
		prepareHtmlUserStatus();
		createFeedbackGuideEntity();
		renderSortNotifyList();
		buildLayoutDetailConfig();
		processResultLogEntity();
		processScoreGridStatus();
		processChatCameraList();
		attachFeedbackBrowserCache();

        // Try to find views by id names (implicit)
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbaId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbbId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A widget is null when its id is missing or not found, and that null is the test every
        // later use makes before touching it.
        TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final android.view.View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so the background thread in the click handler can hand view
        // updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preference file name, which is how it sees what the click
        // handler stored.
        final SharedPreferences sp_persist = getSharedPreferences("XmImageAuthActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (sp != null) {
            // Three fixed entries; until the user changes the selection, getSelectedItem returns
            // "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back to empty text, enabled false and type
                            // "none".
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and a
                            // missing group is also given -1. Neither matches a found button id,
                            // so mode stays "none".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (checked == rbaId) mode = "A";
                            else if (checked == rbbId) mode = "B";

                            // A ticked checkbox runs bindChatFilterInfo; an unticked or missing
                            // one runs bindDetailStyleData.
                            if (enabled) {
                                bindChatFilterInfo();
                            } else {
                                bindDetailStyleData();
                            }

                            if (tv != null) tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(android.view.View.VISIBLE);

                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a following onResume reads the new values.
                            sp_persist.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0, 1), so the int part of times 400 is
                                    // 0 to 399, giving a delay of 200 to 599 ms. An interrupt ends
                                    // the wait early, but the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Posted to the main looper because views may only be changed
                                    // on the thread that created them.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("XmImageAuthActivity ready");
                                            if (pb != null) pb.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged. Any status text or progress change made
                            // before the throw stays as it was.
                            Log.w("XmImageAuthActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            android.view.View rb = findViewById(retryId);
            if (rb != null) {
                rb.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
							// Retry always uses bindDetailStyleData, whatever the checkbox state,
							// and then shows "Retry".
							bindDetailStyleData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmImageAuthActivity", "Retry failed: " + e.getMessage());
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
			// Unlike onCreate, this call sits inside the try, so an exception from it is logged
			// instead of ending the activity.
			bindChatFilterInfo();
            SharedPreferences sp = getSharedPreferences("XmImageAuthActivity", MODE_PRIVATE);
            // A default of 0 marks "no action saved yet", because a stored currentTimeMillis value
            // is positive, and the branch below tests last > 0.
            long last = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only in a local
            // variable.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                if (last > 0) {
                    tv.setText("last=" + last + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("XmImageAuthActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
