/*
 * An Android screen that loads its layout and views by resource name, runs a fixed batch of helper
 * routines, and wires an action button and a retry button. On creation it runs thirteen private
 * helpers in a fixed order, reads an optional "scene" string from the launching intent, and looks
 * up each view it needs, tolerating any that are missing. The action button reads the form inputs,
 * runs one helper and saves the chosen type, mode and a timestamp to SharedPreferences. A
 * background thread then restores the status text after a short random delay. onResume reads those
 * saved values back to fill the status text.
 */
package com.fennevo.mobile.user.entity;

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
 * The activity declares no fields. Its state lives in onCreate locals captured by the click
 * listeners, and in a private SharedPreferences file named after the class.
 */
public class AppModuleNotifyActivity extends Activity {
    /**
     * Every one of the thirteen private helpers follows the same shape: it creates two fresh local
     * objects, calls init on both, then makes a fixed sequence of calls. Nothing is returned or
     * kept, so each call starts from new instances, and any effect lies inside those classes.
     */
    private void bindImageOrderStatus() {
        VipVideoEntity obj0 = new VipVideoEntity();
        ModOrderData obj1 = new ModOrderData();
        // In every helper, init runs on both objects before any other call on them, so calls added
        // to a helper should come after these.
        obj0.init();
        obj1.init();
        obj0.prepareVideo();
        obj0.syncVideo();
        obj0.refreshVideo();
        obj0.loadVideo();
        obj0.finishVideo();
        obj1.syncApiEntityTwice();
        obj1.refreshBaseDevice();
        obj1.syncExtComponent();
    }

    private void buildDeviceConfigEntity() {
        BaseDeviceData obj0 = new BaseDeviceData();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.syncModules();
        obj0.querySql();
        obj0.loadCommonComponents();
        obj0.syncVipRights();
        obj0.refreshVideo();
        obj0.fetchModules();
        obj1.refreshAuxCommon();
        obj1.refreshCoreSql();
        obj1.refreshCoreFont();
        obj1.refreshAuxCommonWrj();
    }

    private void buildEditPayConfig() {
        ProCoreData obj0 = new ProCoreData();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.publishGenList();
        obj0.refreshCoreState();
        obj0.syncExtComponent();
        obj0.applySplashConfig();
        obj1.refreshCoreFont();
        obj1.syncAppLocationTwice();
        obj1.syncExtComponent();
    }

    private void createComponentSystemList() {
        ExtSplashData obj0 = new ExtSplashData();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.loadDeviceSplash();
        obj0.loadInfoSplash();
        obj0.loadLoginSplash();
        obj0.refreshServerSplash();
        obj0.refreshSplashState();
        obj0.syncSplashImages();
        obj1.pauseThree();
        obj1.syncApiEntityTwice();
        obj1.pauseFour();
        obj1.syncVipVideoTwice();
    }

    private void createHelpSocketDetail() {
        CoreMainData obj0 = new CoreMainData();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.syncComponentDeep();
        obj0.syncFontMain();
        obj0.syncImageChainMain();
        obj0.syncApiMain();
        obj1.pauseOne();
        obj1.refreshCoreCache();
    }

    private void fetchHomeCacheDetail() {
        CoreContactEntity obj0 = new CoreContactEntity();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.refreshCommon();
        obj0.pauseLong();
        obj0.syncContact();
        obj0.pauseBrief();
        obj0.refreshComponent();
        obj0.refreshSplash();
        obj1.idleCycleTwo();
        obj1.syncVipPluginTwice();
        obj1.pauseThreeAlt();
    }

    private void fetchScoreServerDetail() {
        XmExtensionEntity obj0 = new XmExtensionEntity();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.chainBarsCheck();
        obj0.cascadeVipImage();
        obj0.runPluginChain();
        obj0.syncLoginChain();
        obj0.relayAuxImage();
        obj1.refreshVipVideo();
        obj1.refreshAuxCommonWrj();
    }

    private void initLoginGuideCache() {
        AuxCommonData obj0 = new AuxCommonData();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.chainComponentData();
        obj0.chainLocationData();
        obj0.chainLocationTj();
        obj0.chainApiEntityThree();
        obj0.spinOne();
        obj0.chainDeviceTG();
        obj1.refreshCoreFont();
        obj1.pauseOneAlt();
        obj1.syncApiEntityTwice();
        obj1.syncProCoreTwice();
    }

    private void initNetworkNotifyCache() {
        BaseResultData obj0 = new BaseResultData();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.runFontChain();
        obj0.runWidgetPass();
        obj0.runLocationPass();
        obj0.runChartPass();
        obj0.waitIdle();
        obj1.syncApiEntityTwice();
        obj1.refreshProCore();
    }

    /**
     * This helper runs from three places: onCreate, the action button when the checkbox is
     * checked, and onResume. On first launch it therefore runs twice, once in onCreate and again
     * in onResume.
     */
    private void loadMediaPrivacyDetail() {
        BaseResultData obj0 = new BaseResultData();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.runModulePass();
        obj0.waitIdle();
        obj0.runFontChain();
        obj0.runWidgetPass();
        obj0.runModuleCheck();
        obj0.runFontPasses();
        obj1.pauseFourSecond();
        obj1.refreshGenList();
        obj1.refreshCoreFont();
        obj1.refreshVipVideo();
    }

    private void processCommonGroupInfo() {
        XmWebEntity obj0 = new XmWebEntity();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.syncChat();
        obj0.chartCycle();
        obj0.runChatSequence();
        obj0.syncSettings();
        obj0.syncReports();
        obj0.pauseChat();
        obj1.syncProCoreTwice();
        obj1.syncVipImageTwice();
        obj1.refreshVipModule();
    }

    private void processFontAdapterInfo() {
        ExtSplashData obj0 = new ExtSplashData();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.loadDeviceSplash();
        obj0.idleTickK();
        obj0.syncVipImageSplash();
        obj0.idleTickJ();
        obj1.idleCycleTwo();
        obj1.refreshProCoreFonts();
    }

    private void refreshModuleTokenConfig() {
        GenInfoData obj0 = new GenInfoData();
        ModOrderData obj1 = new ModOrderData();
        obj0.init();
        obj1.init();
        obj0.refreshOrderModule();
        obj0.refreshAuxSettingData();
        obj0.applySplashState();
        obj0.rebuildDeviceState();
        obj0.loadExtSplash();
        obj0.reloadVipImages();
        obj1.syncProCoreTwice();
        obj1.pauseFourSecond();
        obj1.refreshAuxCommonWrj();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run before anything else here.
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set and the activity carries on, so every later findViewById may return null, which is
        // why each view is checked before use.
        int layoutId = getResources().getIdentifier("app_activity_module_notify", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppModuleNotifyActivity", "Layout not found: app_activity_module_notify");
        }
        // scene stays null when there is no intent or no "scene" extra, and is then shown as
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppModuleNotifyActivity", "AppModuleNotifyActivity created, scene=" + (scene != null ? scene : "default"));
        // All thirteen helpers run once each, in this order, on the main thread before any view is
        // wired. Exceptions from them are not caught here.
        loadMediaPrivacyDetail();
        bindImageOrderStatus();
        initNetworkNotifyCache();
        buildDeviceConfigEntity();
        fetchScoreServerDetail();
        fetchHomeCacheDetail();
        refreshModuleTokenConfig();
        createHelpSocketDetail();
        createComponentSystemList();
        initLoginGuideCache();
        processCommonGroupInfo();
        buildEditPayConfig();
        processFontAdapterInfo();
        // Each id is found by name, and 0 means no such id exists. rbAId and rbBId are only
        // compared against the radio group's checked id, so a 0 simply never matches.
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
        // Each view is null when its id is 0 or the view is absent from the layout. The listeners
        // capture these final locals.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the worker thread in the action listener can
        // hand view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This file name must match the one onResume reads, or the saved action will not be found
        // there.
        final SharedPreferences prefs = getSharedPreferences("AppModuleNotifyActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume runs soon after onCreate, so this text is quickly replaced by "idle" or by
            // the last saved action.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // With this adapter the spinner starts on "alpha", so type reads "alpha" unless the
            // user picks another entry.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: input becomes "", enabled
                            // becomes false, and type becomes "none".
                            String in = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // Without a radio group the checked id counts as -1
                            int id = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // The first match wins. For example, if rb_b is checked, id equals
                            // rbBId and mode becomes "B". If nothing is checked the group reports
                            // -1, which matches neither and leaves "none".
                            if (id == rbAId) {
                                mode = "A";
                            } else if (id == rbBId) {
                                mode = "B";
                            }
                            // The checkbox decides which single helper runs on each press.
                            if (enabled) {
                                loadMediaPrivacyDetail();
                            } else {
                                bindImageOrderStatus();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + in + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume sees these values. The
                            // nonzero timestamp is what makes onResume show them instead of
                            // "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast adds 0 to 399 and
                                        // the delay falls between 200 and 599 ms. An interrupt
                                        // only shortens the wait; the update below is still
                                        // posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted through mainHandler rather than done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AppModuleNotifyActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers the helper call, the view reads and the preference
                            // write. If it triggers after the progress view was shown, the thread
                            // that hides it never starts.
                            Log.w("AppModuleNotifyActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs only this helper and sets a fixed label. It writes no
                            // preferences and leaves the progress view alone.
                            bindImageOrderStatus();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppModuleNotifyActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Android requires the superclass onResume to be called.
        super.onResume();
        try {
            // This runs on every resume, including the first one right after onCreate.
            loadMediaPrivacyDetail();
            SharedPreferences prefs = getSharedPreferences("AppModuleNotifyActivity", MODE_PRIVATE);
            // Before any action has been saved, the defaults are 0 and "". The ts > 0 check below
            // then chooses "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // The view is looked up again because the onCreate locals are not kept in fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // For example, after an action with alpha and A, this shows "last=<epoch millis>
                // type=alpha mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            // Any failure in the helper or the lookups is only logged, so resuming still
            // completes.
            Log.w("AppModuleNotifyActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
