/*
 * Shows one screen whose layout and views are found by resource name, and skips each piece it
 * cannot find. On create it runs thirteen private setup helpers in a fixed order on the main
 * thread. Each helper builds new collaborators, calls init on both, then calls a fixed sequence of
 * their methods. After that, onCreate wires an action button and a retry button. The action button
 * reads the inputs, runs one of two helpers, saves the choice to a private preferences file and
 * starts a short background wait that posts the reset back to the main thread. onResume reads that
 * same file to show the last saved action.
 */
package com.fennevo.mobile.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class VipNetworkLogActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The activity then continues
        // with no content view, so every later findViewById returns null and each view below stays
        // null.
        int layoutId = getResources().getIdentifier("vip_activity_network_log", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipNetworkLogActivity", "Layout not found: vip_activity_network_log");
        }
        // The scene extra is optional: with no intent or no extra, the value is null and "default"
        // is logged and shown instead.
        final String sceneValue = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipNetworkLogActivity", "VipNetworkLogActivity created, scene=" + (sceneValue != null ? sceneValue : "default"));
        
        // These helpers run synchronously before any view lookup, so their combined time delays
        // the first frame. processAboutDataConfig runs again in onResume right after onCreate.
        processAboutDataConfig();
        processHelperUserConfig();
        applyXmlDataCache();
        refreshXmlSensorEntity();
        processPluginBrowserStatus();
        loadStyleWidgetData();
        applySettingHtmlList();
        fetchInfoEditData();
        createMatchPrivacyCache();
        prepareAuthGuideData();
        fetchLoginWebConfig();
        syncListDbConfig();
        bindMatchAuthCache();

        // Each id is found by name, and a result of 0 means it is absent. The matching view then
        // stays null, or its listener is not wired.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());

        // Retry button id
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Both ids are used only to compare against the checked radio id in the click handler.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These casts run outside the click handlers' try blocks, so each view type must match the
        // layout declaration.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper, so the background thread started on click can hand view
        // updates back to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same file name that onResume reads; this is how the last action reaches the next
        // resume.
        final android.content.SharedPreferences sp_prefs = getSharedPreferences("VipNetworkLogActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(sceneValue != null ? sceneValue : "default");
        }
        if (sp != null) {
            // Three fixed choices. The selected string is what gets stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View b = findViewById(btnId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String val = et != null ? et.getText().toString() : "";
                            final boolean enable = cb != null && cb.isChecked();
                            // Each input falls back when its view is absent: empty text, disabled,
                            // type "none" and radio id -1.
                            final String selType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            final int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when nothing is checked. With rb_b
                            // checked, selMode is "B"; with nothing checked it is "none". A
                            // missing rb_a id is 0, which never equals -1, so it cannot yield "A".
                            final String selMode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // The checkbox decides which of the two helpers runs on this click.
                            if (enable) {
                                processAboutDataConfig();
                            } else {
                                processHelperUserConfig();
                            }
                            if (tv != null) tv.setText("Action: " + val + " enable=" + enable + " type="+selType+" mode="+selMode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // 持久化最后一次行为，使后续 onResume 能反映真实状态
                            sp_prefs.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // 模拟异步完成并更新 UI
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random() is below 1, so the cast yields 0 to 399 and
                                    // the wait lasts 200 to 599 ms. An interrupt just ends the
                                    // wait early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    // run on main thread
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // Each click starts its own thread. After several
                                            // quick clicks, each wait that ends resets the status
                                            // and hides the progress view again, in whatever order
                                            // the waits finish.
                                            if (tv != null) tv.setText("VipNetworkLogActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures from reading the inputs, the helper calls, the preference
                            // write or starting the thread are logged as warnings and not
                            // rethrown.
                            Log.w("VipNetworkLogActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Wire retry button to rerun the helper config and show short status
        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs only the helper config, whatever the checkbox says, and writes
                            // nothing to preferences, so the next onResume still shows the last
                            // action.
                            processHelperUserConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipNetworkLogActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate, so on launch this helper runs a second time and the
            // scene text set in onCreate is replaced below.
            processAboutDataConfig();
            // 读取最后一次保存的行为并在 UI 上更新
            android.content.SharedPreferences sp = getSharedPreferences("VipNetworkLogActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // A stored timestamp of 0, the default when nothing was saved, shows "idle". After
                // a click with beta and mode A, it shows last= followed by the milliseconds, then
                // type=beta mode=A.
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipNetworkLogActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every setup helper here, it creates its objects locally, calls init on both before
     * anything else, and keeps nothing once it returns.
     */
    private void processPluginBrowserStatus() {
        AppApiEntity apiEntity = new AppApiEntity();
        ModOrderData apiModule = new ModOrderData();
        apiEntity.init();
        apiModule.init();
        apiEntity.loopThreeTimesB();
        apiEntity.runOrderChain();
        apiEntity.runDevicePairB();
        apiEntity.recurseLogin();
        apiModule.syncVipPluginTwice();
        apiModule.refreshVipModule();
    }

    /**
     * Runs all five CoreMainData steps before the two ModOrderData refreshes.
     */
    private void refreshXmlSensorEntity() {
        CoreMainData arBaseData = new CoreMainData();
        ModOrderData arModule = new ModOrderData();
        arBaseData.init();
        arModule.init();
        arBaseData.syncExtMessageMain();
        arBaseData.pauseFour();
        arBaseData.syncOrderLayoutMain();
        arBaseData.syncDeviceDeep();
        arBaseData.syncComponentData();
        arModule.refreshProCoreFonts();
        arModule.refreshGenListZa();
    }

    /**
     * The six ProDeviceData steps all finish before any of the four ModOrderData steps start.
     */
    private void applyXmlDataCache() {
        ProDeviceData plData = new ProDeviceData();
        ModOrderData plModule = new ModOrderData();
        plData.init();
        plModule.init();
        plData.bindCoreMain();
        plData.refreshAuxSetting();
        plData.syncGlobalSql();
        plData.postExtChat();
        plData.verifyLoginState();
        plData.pushVipVideo();
        plModule.pauseFour();
        plModule.syncProDeviceTwice();
        plModule.pauseOneAlt();
        plModule.refreshGenListData();
    }

    /**
     * The five AuxCommonData chain steps run first, then three ModOrderData pauses.
     */
    private void loadStyleWidgetData() {
        AuxCommonData fModule = new AuxCommonData();
        ModOrderData fData = new ModOrderData();
        fModule.init();
        fData.init();
        fModule.chainLocationTj();
        fModule.chainServerJr();
        fModule.chainComponentData();
        fModule.chainImageWAt();
        fModule.chainDeviceTG();
        fData.pauseFourSecond();
        fData.pauseOne();
        fData.pauseOneAlt();
    }

    /**
     * Uses AuxImageEntity like createMatchPrivacyCache, but with a separate instance, so the two
     * helpers share no object.
     */
    private void applySettingHtmlList() {
        AuxImageEntity vsData = new AuxImageEntity();
        ModOrderData vsModule = new ModOrderData();
        vsData.init();
        vsModule.init();
        vsData.syncMainDashboard();
        vsData.noopImageStep();
        vsData.updateProDevice();
        vsData.checkApiStatus();
        vsModule.pauseFour();
        vsModule.refreshGenList();
        vsModule.idleCycleOne();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, so it runs on each return to the screen.
     */
    private void processAboutDataConfig() {
        GenInfoData protoEntity = new GenInfoData();
        ModOrderData protoModule = new ModOrderData();
        protoEntity.init();
        protoModule.init();
        protoEntity.refreshGenListData();
        protoEntity.rebuildDeviceState();
        protoEntity.refreshProCore();
        protoEntity.refreshProDevice();
        protoEntity.refreshOrderModule();
        protoModule.refreshVipVideo();
        protoModule.syncCoreContactTwice();
        protoModule.syncAppLocationTwice();
    }

    /**
     * The six AuxImageEntity loads and refreshes come first, followed by the two ModOrderData
     * double syncs and a pause.
     */
    private void createMatchPrivacyCache() {
        AuxImageEntity spMessage = new AuxImageEntity();
        ModOrderData spData = new ModOrderData();
        spMessage.init();
        spData.init();
        spMessage.loadLoginAuth();
        spMessage.loadVideoStatus();
        spMessage.refreshDeviceInfo();
        spMessage.refreshModuleSettings();
        spMessage.loadSplashPremium();
        spMessage.noopImageStep();
        spData.syncApiEntityTwice();
        spData.syncVipImageTwice();
        spData.pauseThreeSecond();
    }

    /**
     * ModOrderData steps run before the four ExtMessageEntity calls here.
     */
    private void prepareAuthGuideData() {
        ModOrderData agData = new ModOrderData();
        ExtMessageEntity agBiz = new ExtMessageEntity();
        agData.init();
        agBiz.init();
        agData.refreshProCoreFonts();
        agData.pauseOne();
        agData.pauseThree();
        agBiz.sendSplashMessage();
        agBiz.syncPluginChain();
        agBiz.syncExtComponents();
        agBiz.syncModuleMessages();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void processHelperUserConfig() {
        ExtSplashData userEntity = new ExtSplashData();
        ModOrderData userData = new ModOrderData();
        userEntity.init();
        userData.init();
        userEntity.prepareSplash();
        userEntity.syncVipImageSplash();
        userEntity.refreshServerSplash();
        userEntity.loadLoginSplash();
        userEntity.syncSplashImages();
        userEntity.refreshChatSplash();
        userData.syncExtComponentTwice();
        userData.pauseFourThird();
        userData.refreshExtComponent();
    }

    /**
     * The ExtComponentData order sync and server refresh run before the ModOrderData SQL refresh.
     */
    private void syncListDbConfig() {
        ExtComponentData listComp = new ExtComponentData();
        ModOrderData listModule = new ModOrderData();
        listComp.init();
        listModule.init();
        listComp.syncOrders();
        listComp.refreshServerComponent();
        listComp.pauseTiny();
        listModule.refreshCoreSqlEm();
        listModule.pauseFourThird();
    }

    /**
     * runApiImageSync runs the splash-image chain and AppApiEntity.runChainB twice each.
     * runImageSync alternates pauseFourTimes with VipImageEntity.spinTwoSyncChat for two rounds.
     * Both run before the ModOrderData refreshes.
     */
    private void fetchInfoEditData() {
        VipModuleData editModule = new VipModuleData();
        ModOrderData editData = new ModOrderData();
        editModule.init();
        editData.init();
        editModule.runApiImageSync();
        editModule.runImageSync();
        editModule.spinFiveTimes();
        editData.refreshExtComponent();
        editData.refreshCoreFont();
    }

    /**
     * The last helper onCreate calls before it looks up the ids and wires the buttons.
     */
    private void bindMatchAuthCache() {
        VipPluginEntity freeEntity = new VipPluginEntity();
        ModOrderData FreeData = new ModOrderData();
        freeEntity.init();
        FreeData.init();
        freeEntity.idleStage();
        freeEntity.runCommonRefresh();
        freeEntity.runDeviceStage();
        freeEntity.runLayoutStage();
        FreeData.pauseOneAlt();
        FreeData.syncVipVideoTwice();
        FreeData.refreshVipModule();
    }

    /**
     * AppApiEntity runs its location, setting and chart steps before the ModOrderData component
     * and plugin syncs.
     */
    private void fetchLoginWebConfig() {
        AppApiEntity webEntity = new AppApiEntity();
        ModOrderData webModule = new ModOrderData();
        webEntity.init();
        webModule.init();
        webEntity.runLocationPair();
        webEntity.runSettingChain();
        webEntity.runChartPair();
        webModule.syncExtComponent();
        webModule.syncVipPluginTwice();
    }
}
