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

/**
 * Every view and the layout are looked up by resource name at runtime, and any that is missing is
 * skipped. The screen still opens and simply does less.
 */
public class GenInfoNetworkActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. The activity then keeps running
        // with no content view, so every later findViewById yields null.
        int layoutId = getResources().getIdentifier("gen_activity_info_network", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenInfoNetworkActivity", "Layout not found: gen_activity_info_network");
        }

        // The "scene" extra is optional. Null, whether from no intent or no extra, is shown and
        // logged as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("GenInfoNetworkActivity", "GenInfoNetworkActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run in this order on the main thread before any view is bound. Each one
        // builds fresh local instances and calls init() on each before its other steps, so no
        // state carries over between helpers.
        initUserMatchDetail();
        processTermsStyleCache();
        attachFontPluginDetail();
        attachDbFileList();
        setupCommonSplashInfo();
        initAppReportList();
        updateGuideSensorConfig();
        createGridBaseStatus();
        updateFileBaseDetail();
        setupStatusXmlData();
        prepareImageApiEntity();
        loadToolsReportConfig();
        bindPrivacyGraphInfo();
        syncPlayerGroupInfo();

        // UI binding (resolved by name)
        int idActionBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatusTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idSwitch = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These views are final so the click listeners and the posted Runnable can capture them.
        final TextView tvStatus = (idStatusTv != 0) ? findViewById(idStatusTv) : null;
        final View progressLoading = (idLoading != 0) ? findViewById(idLoading) : null;
        final EditText etInput = (idInput != 0) ? findViewById(idInput) : null;
        final CheckBox cbEnable = (idSwitch != 0) ? findViewById(idSwitch) : null;
        final Spinner spType = (idSpinner != 0) ? findViewById(idSpinner) : null;
        final RadioGroup rgMode = (idRadioGroup != 0) ? findViewById(idRadioGroup) : null;
        // This handler is bound to the main looper so the background thread below can hand UI
        // updates back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and keys must match the ones onResume reads, or the summary there falls
        // back to "idle".
        final android.content.SharedPreferences sp = getSharedPreferences("GenInfoNetworkActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // Optional spinner initialization (no-op if null)
        if (spType != null) {
            // The entries are fixed. The click handler reads the selection back as one of these
            // strings, or "none" when nothing is selected.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Primary CTA bindings (IDs resolved by name)
        if (idActionBtn != 0) {
            View btnAction = findViewById(idActionBtn);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing view falls back to a default value: "" for the input,
                            // false for the checkbox, "none" for the type.
                            String current = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // The checked id is compared with the radio ids resolved above. Any
                            // other id, including -1 for no selection, maps to "none".
                            String mode = checkedId == idRadioA ? "A" : (checkedId == idRadioB ? "B" : "none");

                            // The checkbox only picks which helper runs again on this click. Both
                            // create new instances on every call.
                            if (enabled) {
                                initUserMatchDetail();
                            } else {
                                processTermsStyleCache();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + current + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }

                            // apply() writes asynchronously. A stored last_action_ts above 0 is
                            // what makes onResume show the summary instead of "idle".
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The delay runs off the main thread. (int)(random*400) gives 0..399,
                            // so the wait is 200..599 ms, for example 0.5 → 200+200 = 400 ms.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are touched only on the main thread. If the activity
                                    // has gone, the null-checked views are still updated but no
                                    // longer shown.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenInfoNetworkActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenInfoNetworkActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry only reruns this helper and sets the text. It writes no
                            // preferences and does not touch the progress view.
                            processTermsStyleCache();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenInfoNetworkActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Android calls this after onCreate and on every return to the foreground, so the scene text
     * set in onCreate is replaced by this summary.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            initUserMatchDetail();
            android.content.SharedPreferences sp = getSharedPreferences("GenInfoNetworkActivity", MODE_PRIVATE);
            // The defaults cover a first run. With no saved action, the timestamp is 0 and the
            // text is "idle".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate's locals are not kept in fields.
            int idStatusTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatusTv != 0) ? findViewById(idStatusTv) : null;
            if (tv != null) {
                String summary = lastTs > 0
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle";
                tv.setText(summary);
            }
        } catch (Exception e) {
            // Failures here are logged and swallowed so resuming the activity is never aborted.
            Log.w("GenInfoNetworkActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * This runs at startup, on every resume, and on clicks with the box checked, each time with
     * new objects.
     */
    private void initUserMatchDetail() {
        ExtWidgetData widgetData = new ExtWidgetData();
        ExtMainData mainData = new ExtMainData();
        widgetData.init();
        mainData.init();
        widgetData.refreshWidgetMatch();
        widgetData.syncWidgetMatch();
        widgetData.loadWidgetMatch();
        mainData.syncLocationRecords();
        mainData.recursiveGroupMain();
    }

    /**
     * This runs at startup, on clicks with the box unchecked, and on retry.
     */
    private void processTermsStyleCache() {
        ExtWidgetData widgetData = new ExtWidgetData();
        ExtMainData mainData = new ExtMainData();
        widgetData.init();
        mainData.init();
        widgetData.refreshWidgetStyle();
        widgetData.syncWidgetStyle();
        widgetData.loadWidgetStyle();
        mainData.refreshJsonMain();
        mainData.idleProfileMain();
        mainData.syncLocationRecords();
        mainData.refreshCoreMain();
    }

    private void attachFontPluginDetail() {
        ExtMainData mainData = new ExtMainData();
        BaseAppData appData = new BaseAppData();
        mainData.init();
        appData.init();
        mainData.recursiveGroupMain();
        mainData.idleProfileMain();
        mainData.refreshAppMain();
        mainData.refreshGridMain();
        mainData.refreshUserMain();
        appData.syncWidgetLayout();
        appData.syncWidgetTwice();
        appData.pauseTick2();
        appData.syncGroupData();
    }

    private void attachDbFileList() {
        ProReportData reportData = new ProReportData();
        ExtMainData mainData = new ExtMainData();
        reportData.init();
        mainData.init();
        reportData.refreshBaseData();
        reportData.pauseFive();
        reportData.pauseTwo();
        reportData.refreshLocations();
        reportData.syncCache();
        mainData.refreshGroupMain();
        mainData.refreshGridCache();
    }

    private void setupCommonSplashInfo() {
        ModClientEntity clientEntity = new ModClientEntity();
        ExtMainData mainData = new ExtMainData();
        clientEntity.init();
        mainData.init();
        clientEntity.refreshHomeData();
        clientEntity.matchModuleAlt();
        clientEntity.refreshSession();
        clientEntity.loadMainData();
        clientEntity.loadMatchData();
        clientEntity.reloadModulesTwice();
        mainData.refreshJsonMain();
        mainData.syncHomeMain();
        mainData.refreshAppCache();
    }

    private void initAppReportList() {
        ExtMatchData matchData = new ExtMatchData();
        ExtMainData mainData = new ExtMainData();
        matchData.init();
        mainData.init();
        matchData.idleMatchB();
        matchData.refreshUtilsSync();
        matchData.refreshHelpMatches();
        mainData.refreshAppMain();
        mainData.refreshReportMain();
        mainData.refreshUserMain();
    }

    private void updateGuideSensorConfig() {
        AppSessionData sessionData = new AppSessionData();
        ExtMainData mainData = new ExtMainData();
        sessionData.init();
        mainData.init();
        sessionData.backoffSessionRetry();
        sessionData.verifyToolsSession();
        sessionData.emitReportDigest();
        sessionData.idleSessionSpin();
        sessionData.purgeJsonEntries();
        mainData.refreshDbMain();
        mainData.refreshClientMain();
        mainData.refreshUtilsCache();
    }

    private void createGridBaseStatus() {
        VipToolsData toolsData = new VipToolsData();
        ExtMainData mainData = new ExtMainData();
        toolsData.init();
        mainData.init();
        toolsData.runBaseEntitySyncTwice();
        toolsData.runWidgetNotify();
        toolsData.runMatchSync();
        toolsData.runClientLogSync();
        mainData.refreshLogMain();
        mainData.refreshDbMain();
    }

    private void updateFileBaseDetail() {
        ExtReportData reportData = new ExtReportData();
        ExtMainData mainData = new ExtMainData();
        reportData.init();
        mainData.init();
        reportData.refreshReportFile();
        reportData.syncReportFile();
        reportData.loadReportFile();
        mainData.syncHomeMain();
        mainData.refreshFileMain();
        mainData.refreshReportMain();
        mainData.refreshProfileMain();
    }

    private void setupStatusXmlData() {
        ModClientEntity clientEntity = new ModClientEntity();
        ExtMainData mainData = new ExtMainData();
        clientEntity.init();
        mainData.init();
        clientEntity.matchModuleData();
        clientEntity.idleStepOne();
        clientEntity.refreshUtilsData();
        mainData.refreshDbMain();
        mainData.refreshJsonMain();
        mainData.syncLocationMain();
    }

    private void prepareImageApiEntity() {
        ExtLocationData locationData = new ExtLocationData();
        ExtMainData mainData = new ExtMainData();
        locationData.init();
        mainData.init();
        locationData.refreshImageLocation();
        locationData.runLocationBatch();
        locationData.dispatchDbTasks();
        locationData.idleTickB();
        locationData.runMainSync();
        mainData.refreshClientMain();
        mainData.refreshProfileMain();
        mainData.refreshImageMain();
        mainData.refreshLogMain();
    }

    private void loadToolsReportConfig() {
        ExtGridData gridData = new ExtGridData();
        ExtMainData mainData = new ExtMainData();
        gridData.init();
        mainData.init();
        gridData.runGridSocketSync();
        gridData.runGridModelLoop();
        gridData.runGridUserSync();
        gridData.runGridToolsSync();
        gridData.runGridThemeSync();
        mainData.refreshUserMain();
        mainData.syncHomeMain();
        mainData.syncLocationMain();
    }

    private void bindPrivacyGraphInfo() {
        AppCacheData cacheData = new AppCacheData();
        ExtMainData mainData = new ExtMainData();
        cacheData.init();
        mainData.init();
        cacheData.refreshModMatchAll();
        cacheData.noopVip();
        cacheData.refreshAuxUtils();
        cacheData.refreshExtLocation();
        cacheData.idleFive();
        cacheData.syncMainData();
        mainData.refreshDbMain();
        mainData.refreshLogMain();
        mainData.refreshThemeMain();
        mainData.refreshGridMain();
    }

    private void syncPlayerGroupInfo() {
        CoreUserData userData = new CoreUserData();
        ExtMainData mainData = new ExtMainData();
        userData.init();
        mainData.init();
        userData.spinFive();
        userData.spinFourLast();
        userData.runWidgetRefresh();
        mainData.refreshJsonMain();
        mainData.refreshLogMain();
    }
}
