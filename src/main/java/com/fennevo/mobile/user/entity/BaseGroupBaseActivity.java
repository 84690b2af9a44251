/*
 * Builds a screen whose layout and widgets are looked up by resource name, so each missing widget
 * is skipped rather than causing a crash. Sixteen private routines share one shape: create a fresh
 * helper object and a ModOrderData, call init on both, then run a fixed list of their methods.
 * onCreate runs all sixteen in order, then wires an action button and a retry button, and those
 * buttons run some of the same routines again. The action button saves the chosen type and mode
 * and a timestamp to private SharedPreferences. onResume reads those values back into the status
 * text.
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
 * No instance fields are kept, so each routine starts from new objects and nothing carries over
 * between calls except what the helper classes hold themselves.
 */
public class BaseGroupBaseActivity extends Activity {
    /**
     * Runs from three places: once in onCreate, again in every onResume, and from the action
     * button when the checkbox is ticked. On first launch it therefore runs twice, because Android
     * calls onResume right after onCreate.
     */
    private void setupAudioVideoCache() {
        AuxImageEntity helper = new AuxImageEntity();
        ModOrderData ext = new ModOrderData();
        // Every routine in this class calls init on both objects before any other method on them,
        // and keeps helper calls ahead of ModOrderData calls.
        helper.init();
        ext.init();

        helper.prepareImageCache();
        helper.loadImageCache();
        helper.trimImageCache();
        helper.flushImageCache();
        ext.syncExtComponentTwice();
        ext.syncProCoreTwice();
        ext.refreshVipModule();
        ext.idleCycleFour();
    }

    /**
     * Also runs from the retry button, and from the action button when the checkbox is unticked or
     * absent.
     */
    private void initReportCoreList() {
        AuxHomeEntity helper = new AuxHomeEntity();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.chainExtChat();
        helper.updateVipImages();
        helper.loadBaseResults();
        helper.syncCoreMain();
        ext.syncVipVideoTwice();
        ext.refreshCoreFont();
        ext.syncVipImageTwice();
        ext.refreshProDevice();
    }

    private void renderSettingManagerDetail() {
        VipVideoEntity helper = new VipVideoEntity();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.loadVideoState();
        helper.refreshVideoState();
        helper.syncVideoState();
        ext.refreshProDevice();
        ext.refreshCoreCache();
        ext.refreshGenList();
        ext.refreshAuxCommon();
    }

    private void updateReportDeviceData() {
        ModOrderData order = new ModOrderData();
        ExtMessageEntity helper = new ExtMessageEntity();
        order.init();
        helper.init();

        order.pauseThreeSecond();
        order.syncApiEntityTwice();
        order.syncExtComponentTwice();
        helper.syncImageMessages();
        helper.idleTickI();
        helper.syncApiBatch();
        helper.syncModuleMessages();
    }

    private void fetchOrderAboutDetail() {
        XmWebEntity helper = new XmWebEntity();
        ModOrderData order = new ModOrderData();
        helper.init();
        order.init();

        helper.syncExtensions();
        helper.syncDevices();
        helper.syncChat();
        order.pauseThreeAlt();
        order.refreshProCoreFonts();
    }

    private void applyComponentAuthData() {
        AuxImageEntity helper = new AuxImageEntity();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.prepareAuxData();
        helper.refreshProDevice();
        helper.chainReportModule();
        ext.pauseFourThird();
        ext.refreshCoreCache();
        ext.idleCycleOne();
    }

    private void createSearchClientConfig() {
        BaseResultData coach = new BaseResultData();
        ModOrderData ext = new ModOrderData();
        coach.init();
        ext.init();

        coach.runDeviceProbe();
        coach.runSettingPass();
        coach.queryProbeTwice();
        ext.syncProCoreTwice();
        ext.idleCycleOne();
        ext.syncExtComponent();
        ext.refreshProCore();
    }

    private void syncTokenLayoutData() {
        AuxCommonData helper = new AuxCommonData();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.spinFive();
        helper.chainApiEntity();
        helper.spinOne();
        helper.spinThreeAgain();
        ext.pauseFourSecond();
        ext.syncGenListTwice();
        ext.syncExtComponentTwice();
        ext.idleCycleThree();
    }

    private void initGroupLocationStatus() {
        AppServerEntity helper = new AppServerEntity();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.chainImageEntity();
        helper.spinFiveAgain();
        helper.chainApiEntity();
        helper.chainListDataOnce();
        helper.recurseCoreData();
        helper.chainModuleRpi();
        ext.refreshProDevice();
        ext.refreshVipModule();
    }

    private void fetchLoginMessageCache() {
        CoreLayoutData helper = new CoreLayoutData();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.idleTwo();
        helper.syncOrderState();
        helper.syncLoginPanel();
        ext.refreshBaseDevice();
        ext.refreshProCoreFonts();
        ext.pauseFourSecond();
        ext.idleCycleFour();
    }

    private void startComponentAuthData() {
        CoreSqlData helper = new CoreSqlData();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.updateLocation();
        helper.idleTickA();
        helper.loadLocation();
        helper.refreshChat();
        helper.syncDevice();
        ext.pauseOneAlt();
        ext.refreshExtComponent();
    }

    private void updatePlayerComponentList() {
        ModSplashEntity helper = new ModSplashEntity();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.refreshModReport();
        helper.syncCoreContact();
        helper.syncVipModule();
        helper.refreshModReportOne();
        helper.syncAppLocation();
        ext.pauseFourFinal();
        ext.refreshExtComponent();
        ext.pauseThreeSecond();
        ext.refreshVipVideo();
    }

    private void bindFilterOrderConfig() {
        ProCoreData helper = new ProCoreData();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.syncExtComponent();
        helper.ensureServerLink();
        helper.loadFontEntity();
        ext.refreshGenListData();
        ext.refreshVipModule();
        ext.refreshCoreFont();
        ext.refreshCoreSqlEm();
    }

    private void createCacheJsonData() {
        ProDeviceData helper = new ProDeviceData();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.idleTickSix();
        helper.fetchVipModule();
        helper.idleTickSeven();
        helper.handleAuxCommon();
        ext.refreshExtComponent();
        ext.pauseFour();
        ext.refreshVipVideo();
        ext.syncAppLocationTwice();
    }

    private void createBrowserModuleList() {
        ProDeviceData helper = new ProDeviceData();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.pushModReport();
        helper.syncExtComponentData();
        helper.dispatchServerSync();
        helper.syncAuxSetting();
        helper.queryFontEntity();
        helper.syncGlobalSql();
        ext.refreshProCore();
        ext.refreshBaseDevice();
    }

    private void renderExtensionPluginEntity() {
        VipSplashData helper = new VipSplashData();
        ModOrderData ext = new ModOrderData();
        helper.init();
        ext.init();

        helper.pauseStage();
        helper.runDeviceInfoStage();
        helper.waitStage();
        helper.runSplashSync();
        helper.runComponentStage();
        ext.refreshGenList();
        ext.refreshVipVideo();
        ext.refreshCoreFont();
        ext.pauseThreeSecond();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. In that case the content view is
        // never set, only an error is logged, and the later view lookups yield null, which every
        // widget guard below tolerates.
        int layoutId = getResources().getIdentifier("base_activity_group_base",
                "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseGroupBaseActivity", "Layout not found: base_activity_group_base");
        }

        // The scene is null when there is no intent or no "scene" extra. It is then shown as
        // "default" both in the log and in the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseGroupBaseActivity", "BaseGroupBaseActivity created, scene="
                + (scene != null ? scene : "default"));

        // All sixteen routines run synchronously on the main thread before any view is looked up.
        // If one throws, onCreate stops and no button listeners get attached.
        setupAudioVideoCache();
        initReportCoreList();
        renderSettingManagerDetail();
        updateReportDeviceData();
        fetchOrderAboutDetail();

        applyComponentAuthData();
        createSearchClientConfig();
        syncTokenLayoutData();
        initGroupLocationStatus();
        fetchLoginMessageCache();

        startComponentAuthData();
        updatePlayerComponentList();
        bindFilterOrderConfig();
        createCacheJsonData();
        createBrowserModuleList();
        renderExtensionPluginEntity();

        // Each id is 0 when the name is not in the resources. Each widget below is fetched only
        // for a non-zero id, and every later use checks for null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These locals are final so the anonymous listener and the Runnables can capture them.
        // They stay null when the widget is absent.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is bound to the main looper so the background thread below can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same preferences file name that onResume reads. The keys written here are
        // last_type, last_mode and last_action_ts.
        final SharedPreferences sp = getSharedPreferences("BaseGroupBaseActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // The spinner gets three fixed entries, and its selected text is what the action button
        // records as the type.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" }
            );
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
                            // Missing widgets fall back to defaults: an empty value without the
                            // input field, enabled=false without the checkbox, and type "none"
                            // without the spinner or a selection.
                            String value = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // maps to "none" below. Without a radio group the id is taken as -1.
                            int selectedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // Example: if the checked button's id equals rbBId, mode is "B". If
                            // the checked id is -1, or matches neither id, mode is "none".
                            String mode = selectedId == rbAId ? "A" : (selectedId == rbBId ? "B" : "none");

                            // The checkbox decides which routine runs before the status text is
                            // updated.
                            if (enabled) {
                                setupAudioVideoCache();
                            } else {
                                initReportCoreList();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + value
                                        + " enable=" + enabled
                                        + " type=" + type
                                        + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background and does not block the click. Only
                            // type, mode and the time are stored; the typed value and the checkbox
                            // state are not.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Short random delay, then reset the status view on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms, because Math.random() is
                                        // below 1, so the random part casts to 0–399. An interrupt
                                        // simply ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted to mainHandler rather than run on this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("BaseGroupBaseActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click path is only logged as a warning. The
                            // status text and progress view may then be left half-updated.
                            Log.w("BaseGroupBaseActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns initReportCoreList and then sets the status to "Retry", but it does not
        // touch the progress view or the preferences.
        if (btnRetryId != 0) {
            View b = findViewById(btnRetryId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initReportCoreList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseGroupBaseActivity", "Retry failed: " + e.getMessage());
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
            // setupAudioVideoCache runs before the saved values are read. If it throws, the status
            // text is not restored and only a warning is logged.
            setupAudioVideoCache();
            SharedPreferences sp = getSharedPreferences("BaseGroupBaseActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // If last_action_ts was never saved, it reads as 0 and the text becomes "idle".
                // Otherwise it becomes, for example, "last=<millis> type=alpha mode=A". Either way
                // this replaces the scene text that onCreate set.
                String restore = ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle";
                tv.setText(restore);
            }
        } catch (Exception e) {
            Log.w("BaseGroupBaseActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
