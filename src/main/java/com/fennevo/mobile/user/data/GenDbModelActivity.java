/*
 * Runs a fixed series of helper routines when the screen is created, then wires an optional action
 * button and retry button to a status label, a progress view and a small private preferences
 * store. Each private helper builds fresh local instances of two data classes, calls init on both,
 * and then makes a fixed run of their methods. The activity keeps no fields. onCreate looks up the
 * layout and view ids by name at run time and treats every view as optional, so a missing id or
 * view skips only the code that uses it. The action button writes its selection into preferences,
 * and onResume reads it back to show the last action.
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

public class GenDbModelActivity extends Activity {
    /**
     * Called from onCreate, from onResume on every return to the foreground, and from the action
     * button when the checkbox is ticked. On first launch it therefore runs twice, once in
     * onCreate and again in onResume. Both objects are local, so each call starts from newly
     * constructed instances.
     */
    private void bindThemeNetworkDetail() {
        ExtMainData extMainData = new ExtMainData();
        BaseAppData baseAppData;
        baseAppData = new BaseAppData();
        extMainData.init();
        baseAppData.init();
        extMainData.refreshDbMain();
        extMainData.refreshUtilsCache();
        extMainData.idleMainD();
        baseAppData.syncLocationTwice();
        baseAppData.syncGroupData();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button. Like every helper here, it calls init on both objects before any other method on
     * them.
     */
    private void prepareAudioGroupInfo() {
        ProJsonEntity proJsonEntity;
        ExtMainData extMainData;
        proJsonEntity = new ProJsonEntity();
        extMainData = new ExtMainData();
        proJsonEntity.init();
        extMainData.init();
        proJsonEntity.matchJsonReport();
        proJsonEntity.userJsonChain();
        proJsonEntity.noopJson();
        proJsonEntity.noopReport();
        extMainData.runChartMain();
        extMainData.refreshCoreMain();
        extMainData.idleMainD();
    }

    /**
     * Called only once, from onCreate. The four ProHelpData calls all run before the two
     * ExtMainData calls, and both objects are dropped when the method returns.
     */
    private void fetchImageEditList() {
        ProHelpData proHelpData;
        proHelpData = new ProHelpData();
        ExtMainData extMainData = new ExtMainData();
        proHelpData.init();
        extMainData.init();
        proHelpData.applyWidgetRefresh();
        proHelpData.loadLocationEntity();
        proHelpData.loadLocationBatch();
        proHelpData.groupAuxDispatch();
        extMainData.refreshGridCache();
        extMainData.refreshUserMain();
    }

    private void refreshBrowserPluginCache() {
        CoreUserData coreUserData;
        coreUserData = new CoreUserData();
        ExtMainData extMainData = new ExtMainData();
        coreUserData.init();
        extMainData.init();
        coreUserData.runThemeSetup();
        coreUserData.runGridSync();
        coreUserData.runGroupRefresh();
        coreUserData.runBaseSync();
        extMainData.refreshGridMain();
        extMainData.refreshAppCache();
    }

    /**
     * This method and loadSystemNetworkInfo each build their own AuxGroupData and both call
     * clearAppData, so the two calls act on separate instances.
     */
    private void startCommonSocketEntity() {
        AuxGroupData auxGroupData;
        auxGroupData = new AuxGroupData();
        ExtMainData extMainData = new ExtMainData();
        auxGroupData.init();
        extMainData.init();
        auxGroupData.clearAppData();
        auxGroupData.refreshThemes();
        auxGroupData.renewReports();
        extMainData.idleMainD();
        extMainData.syncMainState();
        extMainData.syncLocationRecords();
        extMainData.refreshLocationMain();
    }

    private void applySearchUserData() {
        AppProfileData profileData;
        ExtMainData extMainData;
        profileData = new AppProfileData();
        extMainData = new ExtMainData();
        profileData.init();
        extMainData.init();
        profileData.retryFontFetch();
        profileData.idleProfileTick();
        profileData.writeLogEntries();
        extMainData.refreshUtilsCache();
        extMainData.syncHomeMain();
        extMainData.refreshGroupMain();
    }

    /**
     * Called only from onCreate, and there it runs after loadHtmlMapStatus even though it is
     * declared before it.
     */
    private void buildGroupLoginCache() {
        ExtGridData extGridData;
        extGridData = new ExtGridData();
        ExtMainData extMainData = new ExtMainData();
        extGridData.init();
        extMainData.init();
        extGridData.runGridModelLoop();
        extGridData.runGridReportSync();
        extGridData.runGridCacheSync();
        extGridData.runGridBaseSync();
        extGridData.runGridLogSync();
        extGridData.idleGridA();
        extMainData.runChartMain();
        extMainData.refreshLogMain();
        extMainData.idleProfileMain();
        extMainData.refreshProfileMain();
    }

    private void loadHtmlMapStatus() {
        AppColorEntity appColorEntity;
        ExtMainData extMainData;
        appColorEntity = new AppColorEntity();
        extMainData = new ExtMainData();
        appColorEntity.init();
        extMainData.init();
        appColorEntity.applyLocationUpdates();
        appColorEntity.dispatchJsonBatch();
        appColorEntity.dropCacheEntries();
        extMainData.refreshLocationMain();
        extMainData.idleMainB();
        extMainData.refreshThemeMain();
    }

    private void refreshServerChartData() {
        AuxThemeData auxThemeData;
        auxThemeData = new AuxThemeData();
        ExtMainData extMainData = new ExtMainData();
        auxThemeData.init();
        extMainData.init();
        auxThemeData.refreshTools();
        auxThemeData.noopThemeStep();
        auxThemeData.idleThemeTick();
        extMainData.refreshUtilsMain();
        extMainData.refreshUtilsCache();
        extMainData.idleProfileMain();
        extMainData.refreshJsonMain();
    }

    private void loadSystemNetworkInfo() {
        AuxGroupData auxGroupData;
        ExtMainData extMainData;
        auxGroupData = new AuxGroupData();
        extMainData = new ExtMainData();
        auxGroupData.init();
        extMainData.init();
        auxGroupData.pumpRecords();
        auxGroupData.clearAppData();
        auxGroupData.finishBase();
        auxGroupData.drainQueue();
        extMainData.refreshDbMain();
        extMainData.refreshAppCache();
        extMainData.runChartMain();
        extMainData.refreshAppMain();
    }

    private void fetchUserUtilsConfig() {
        BaseAppData baseAppData;
        baseAppData = new BaseAppData();
        ExtMainData extMainData = new ExtMainData();
        baseAppData.init();
        extMainData.init();
        baseAppData.syncThemeChain();
        baseAppData.syncModuleTwice();
        baseAppData.syncModuleChain();
        baseAppData.syncLocationChain2();
        baseAppData.syncHomeChain();
        baseAppData.syncWidgetTwice();
        extMainData.refreshAppCache();
        extMainData.refreshClientMain();
        extMainData.refreshJsonMain();
        extMainData.syncLocationRecords();
    }

    private void syncSplashConfigDetail() {
        ProJsonEntity proJsonEntity;
        ExtMainData extMainData;
        proJsonEntity = new ProJsonEntity();
        extMainData = new ExtMainData();
        proJsonEntity.init();
        extMainData.init();
        proJsonEntity.themeJsonSession();
        proJsonEntity.moduleJsonClient();
        proJsonEntity.sessionJsonDispatch();
        extMainData.syncLocationRecords();
        extMainData.runChartMain();
        extMainData.refreshClientMain();
        extMainData.idleProfileMain();
    }

    private void initLocationStatusList() {
        CoreThemeEntity coreThemeEntity;
        ExtMainData extMainData;
        coreThemeEntity = new CoreThemeEntity();
        extMainData = new ExtMainData();
        coreThemeEntity.init();
        extMainData.init();
        coreThemeEntity.clearUserSession();
        coreThemeEntity.appDataStep();
        coreThemeEntity.mainDataSync();
        coreThemeEntity.groupDataTwice();
        extMainData.refreshThemeMain();
        extMainData.refreshAppCache();
        extMainData.refreshClientMain();
    }

    private void renderChartUserConfig() {
        VipToolsData vipToolsData;
        ExtMainData extMainData;
        vipToolsData = new VipToolsData();
        extMainData = new ExtMainData();
        vipToolsData.init();
        extMainData.init();
        vipToolsData.idleStepB();
        vipToolsData.runGroupSync();
        vipToolsData.runAppBatchTwice();
        vipToolsData.runBaseEntitySyncTwice();
        vipToolsData.runMatchSync();
        extMainData.syncMainState();
        extMainData.refreshGridCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier resolves the layout by name and returns 0 when no such resource exists. In
        // that case no content view is set, so the view lookups below find nothing and no labels
        // or listeners are wired.
        int layoutId = getResources().getIdentifier("gen_activity_db_model", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenDbModelActivity", "Layout not found: gen_activity_db_model");
        }

        // A missing intent and a missing "scene" extra both yield null, which the log line and the
        // status label show as "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("GenDbModelActivity", "GenDbModelActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in a fixed order that differs from their declaration order. For example,
        // loadHtmlMapStatus runs before buildGroupLoginCache, and initLocationStatusList runs
        // before loadSystemNetworkInfo. All of them finish on the main thread before any view is
        // looked up.
        this.bindThemeNetworkDetail();
        this.prepareAudioGroupInfo();
        this.fetchImageEditList();
        this.refreshBrowserPluginCache();
        this.startCommonSocketEntity();
        this.applySearchUserData();
        this.loadHtmlMapStatus();
        this.buildGroupLoginCache();
        this.initLocationStatusList();
        this.loadSystemNetworkInfo();
        this.refreshServerChartData();
        this.fetchUserUtilsConfig();
        this.syncSplashConfigDetail();
        this.renderChartUserConfig();

        // Each id is 0 when its resource is absent. The rb_a and rb_b ids are never used to find
        // views; they are only compared with the radio group's checked id in the click handler.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A reference is null when its id is 0 or findViewById finds nothing, and every later use
        // checks for null first. The references are final so the anonymous listeners and the
        // posted runnable can capture them.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread below can hand UI updates back to the
        // main thread, where views must be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same preferences file name, which is how the last action survives
        // leaving the screen and coming back.
        final SharedPreferences sp2 = getSharedPreferences("GenDbModelActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text is visible only briefly, because onResume runs after onCreate and replaces
            // it with either the last saved action or "idle".
            tv.setText((scene != null) ? scene : "default");
        }

        if (sp != null) {
            // Once this adapter is set, the spinner selects "alpha" by default. The click handler
            // therefore reports the type as "none" only when the spinner view itself is missing.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btn = findViewById(btnActionId);

            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back when its view is absent: empty text,
                            // unchecked, type "none", and a radio selection of -1.
                            // getCheckedRadioButtonId also returns -1 when nothing is checked.
                            String ev = (et != null) ? et.getText().toString() : "";
                            boolean checked = (cb != null && cb.isChecked());
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int rgSel = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            // Example: with rb_b checked, rgSel equals rbBId and mode is "B". With
                            // no selection, rgSel is -1, which never equals an id from
                            // getIdentifier (0 or a real id), so mode is "none".
                            String mode = (rgSel == rbAId) ? "A" : (rgSel == rbBId) ? "B" : "none";

                            // The checkbox chooses which helper runs. The helper runs on the main
                            // thread before the label and progress view change.
                            if (checked) {
                                GenDbModelActivity.this.bindThemeNetworkDetail();
                            } else {
                                GenDbModelActivity.this.prepareAudioGroupInfo();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + ev + " enable=" + checked + " type=" + type + " mode=" + mode);
                            }

                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume already sees the new values.
                            // The stored timestamp is above 0, and onResume uses that to tell a
                            // saved action from the 0 default.
                            sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a truncated random value from 0 to
                                        // 399, so between 200 and 599 ms. An interrupt only ends
                                        // the wait early; the label is still reset afterwards.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Resetting the label to "GenDbModelActivity ready" and hiding
                                    // the progress view are posted to the main thread. Repeated
                                    // taps each start their own thread, so each tap resets the
                                    // label when its own delay ends.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("GenDbModelActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The try covers only the synchronous work up to starting the thread.
                            // Exceptions thrown later inside the thread or the posted runnable do
                            // not reach this catch.
                            Log.w("GenDbModelActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Простейший обработчик альтернативной кнопки retry, если есть
        if (retryBtnId != 0) {
            // The retry path reuses prepareAudioGroupInfo and shows "Retry". It leaves preferences
            // and the progress view untouched, so onResume still reports the last action-button
            // press.
            final View retry = findViewById(retryBtnId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            GenDbModelActivity.this.prepareAudioGroupInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenDbModelActivity", "Retry failed: " + e.getMessage());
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
            // Everything sits in one try, so a failure in the helper skips the label update below
            // and is only logged.
            this.bindThemeNetworkDetail();
            SharedPreferences sp = getSharedPreferences("GenDbModelActivity", MODE_PRIVATE);
            // Example: before any action-button press, the timestamp is the default 0 and the
            // label shows "idle". After a press with no input views changed, it shows
            // last=<millis> type=alpha mode=none.
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status id and view are looked up again because onCreate kept them only as
            // locals.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText((ts > 0) ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenDbModelActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
