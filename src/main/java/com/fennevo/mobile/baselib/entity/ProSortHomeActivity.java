/*
 * Builds a screen whose layout and views are looked up by resource name at run time, so a missing
 * layout or id only switches off the parts that need it. onCreate runs a fixed sequence of private
 * helpers. Each helper creates a VipWidgetData plus one other object, calls init on both and then
 * a fixed list of their methods. The action and retry buttons rerun some of these helpers. The
 * action button saves the chosen type, mode and a timestamp in the private SharedPreferences file
 * named after the class, and onResume reads those keys back into the status text.
 */
package com.fennevo.mobile.baselib.entity;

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

public class ProSortHomeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; setContentView is then skipped,
        // every later findViewById yields null, and the null checks below skip all view work.
        int layoutId = getResources().getIdentifier("pro_activity_sort_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProSortHomeActivity", "Layout not found: pro_activity_sort_home");
        }
        // The "scene" extra may be absent; a null scene is shown as "default" both in the log and
        // in the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProSortHomeActivity", "ProSortHomeActivity created, scene=" + (scene != null ? scene : "default"));
                // These helpers run one after another on the main thread before any view is bound.
                // Each one builds only local objects, so nothing passes between them through this
                // class.
                refreshLayoutGuideList();
        buildLayoutFilterCache();
        bindFontHelpStatus();
        prepareUserApiData();
        prepareScoreMapConfig();
        initAuthNotifyCache();
        processJsonSearchConfig();
        prepareDeviceLoginStatus();
        fetchThemeMatchData();
        attachConfigManagerInfo();
        attachCameraSocketStatus();
        refreshTermsPlayerCache();
        attachUtilsNetworkList();
        createContactMatchList();

        // Each id is 0 when the layout resources have no view of that name; a 0 id leaves the
        // matching view null or skips its listener.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are never looked up as views; their ids are only compared with the radio
        // group's checked id to pick the mode.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

                // These are final so the anonymous listeners and the posted runnable can capture
                // them; each stays null if its id is 0 or the view is not in the layout.
                final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // 简单异步收尾：不阻塞，不弹框
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and MODE_PRIVATE match onResume, and the keys written here must keep the
        // same names that onResume reads.
        final SharedPreferences sp = getSharedPreferences(
                "ProSortHomeActivity",
                MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }


        // 初始化 spinner
        if (spType != null) {
            // The spinner offers three fixed strings, and the selected one is what gets stored as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // When a view is missing, its value falls back to a neutral
                                    // one: input "", enabled false, type "none", mode "none".
                                    String input = et != null ? et.getText().toString() : "";
                                    boolean enabled = cb != null && cb.isChecked();
                                    String type = spType != null && spType.getSelectedItem() != null
                                            ? spType.getSelectedItem().toString() : "none";
                                    String mode = "none";
                                    // -1 stands in when the radio group is missing; it is also
                                    // what getCheckedRadioButtonId returns when no button is
                                    // checked, so the mode stays "none".
                                    int sel = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                                    if (sel == rbAId) {
                                        mode = "A";
                                    } else if (sel == rbBId) {
                                        mode = "B";
                                    }
                                    // The checkbox chooses the helper: checked reruns
                                    // refreshLayoutGuideList, unchecked reruns
                                    // buildLayoutFilterCache.
                                    if (enabled) {
                                        refreshLayoutGuideList();
                                    } else {
                                        buildLayoutFilterCache();
                                    }
                                    if (tv != null) {
                                        tv.setText("Action: " + input
                                                + " enable=" + enabled
                                                + " type=" + type
                                                + " mode=" + mode);
                                    }
                                    if (progress != null) {
                                        progress.setVisibility(View.VISIBLE);
                                    }
                                    // apply writes in the background without blocking the click.
                                    // The millisecond timestamp is above 0, which makes onResume
                                    // show "last=..." instead of "idle".
                                    sp.edit()
                                            .putString("last_type", type)
                                            .putString("last_mode", mode)
                                            .putLong("last_action_ts", System.currentTimeMillis())
                                            .apply();
                                    // The worker sleeps 200 plus a random 0 to 399 ms, so between
                                    // 200 and 599 ms. It then posts back to the main thread to
                                    // reset the status text and hide the progress view. An
                                    // interrupt only cuts the sleep short.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(200 + (int) (Math.random() * 400));
                                            } catch (InterruptedException ignore) {
                                            }
                                            mainHandler.post(new Runnable() {
                                                @Override
                            public void run() {
                                                    if (tv != null) {
                                                        tv.setText("ProSortHomeActivity ready");
                                                    }
                                                    if (progress != null) {
                                                        progress.setVisibility(View.GONE);
                                                    }
                                                }
                                            });
                                        }
                                    }).start();
                                } catch (Exception ex) {
                                    // This catch covers only the click's own steps; the runnable
                                    // posted later runs outside it.
                                    Log.w("ProSortHomeActivity", "Action failed: " + ex.getMessage());
                                }
                            }
                        });
            }
        }

        // Retry reruns only buildLayoutFilterCache and sets the status text to "Retry", leaving
        // the saved preferences untouched.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    buildLayoutFilterCache();
                                    if (tv != null) {
                                        tv.setText("Retry");
                                    }
                                } catch (Exception ex) {
                                    Log.w("ProSortHomeActivity", "Retry failed: " + ex.getMessage());
                                }
                            }
                        });
            }
        }
    }

    /**
     * onResume follows onCreate each time the screen is shown, so it replaces the scene text at
     * once. It shows either the last saved action or "idle" when no timestamp is stored (default
     * 0). Example: after an action with beta and mode A, the text reads "last=<ms> type=beta
     * mode=A".
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Together with the call in onCreate, refreshLayoutGuideList runs twice on first
            // launch.
            refreshLayoutGuideList();
            SharedPreferences sp = getSharedPreferences(
                    "ProSortHomeActivity",
                    MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0
                        ? "last=" + ts + " type=" + type + " mode=" + mode
                        : "idle");
            }
        } catch (Exception ex) {
            Log.w("ProSortHomeActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Runs from onCreate, from onResume and from the action button when the checkbox is ticked. It
     * calls init on both objects before their other methods, then runs the XmPayEntity steps
     * before the VipWidgetData steps.
     */
    private void refreshLayoutGuideList() {
        XmPayEntity entity = new XmPayEntity();
        VipWidgetData data = new VipWidgetData();
        entity.init();
        data.init();
        entity.flushPayments();
        entity.syncGlobalTheme();
        entity.syncFilters();
        entity.resetPayState();
        entity.refreshPlayerState();
        entity.clearSqlCache();
        data.loginSync();
        data.idleWait();
        data.pauseAll();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is clear, and from the retry
     * button. It is the only helper reached from all three places.
     */
    private void buildLayoutFilterCache() {
        ModMessageData data1 = new ModMessageData();
        VipWidgetData data2 = new VipWidgetData();
        data1.init();
        data2.init();
        data1.refreshPlayerState();
        data1.refreshMessageBatchTwice();
        data1.refreshToolsProfile();
        data1.syncVideoRecordTwice();
        data1.refreshFilterRulesTwice();
        data2.fontSync();
        data2.fileCameraSync();
    }

    /**
     * This and the remaining helpers run once each, only from onCreate, and follow the same
     * init-then-steps order on fresh objects.
     */
    private void bindFontHelpStatus() {
        BaseCameraEntity entity = new BaseCameraEntity();
        VipWidgetData data = new VipWidgetData();
        entity.init();
        data.init();
        entity.syncVideoCamera();
        entity.syncFileCamera();
        entity.syncBrowserCamera();
        entity.syncSensorCamera();
        entity.syncComponentCamera();
        entity.syncSensorLogin();
        data.sensorSync();
        data.pauseAll();
        data.cameraVideoSync();
        data.fetchToolsData();
    }

    private void prepareUserApiData() {
        GenListEntity entity = new GenListEntity();
        VipWidgetData data = new VipWidgetData();
        entity.init();
        data.init();
        entity.loadEntries();
        entity.sortEntries();
        entity.filterEntries();
        entity.cacheEntries();
        data.pauseAll();
        data.sendFileData();
        data.cameraVideoSync();
        data.dataStep();
    }

    private void prepareScoreMapConfig() {
        AppFontData data1 = new AppFontData();
        VipWidgetData data2 = new VipWidgetData();
        data1.init();
        data2.init();
        data1.chainConfig();
        data1.chainFeedback();
        data1.chainSql();
        data1.chainHelper();
        data1.loopTwice();
        data2.recursiveRetry();
        data2.loopSelf();
        data2.loginCheck();
        data2.sensorSync();
    }

    private void initAuthNotifyCache() {
        GenColorEntity entity = new GenColorEntity();
        VipWidgetData data = new VipWidgetData();
        entity.init();
        data.init();
        entity.bindSurface();
        entity.closeChannel();
        entity.resetSession();
        entity.dispatchEvents();
        entity.loadProfile();
        entity.syncPlayback();
        data.idleWait();
        data.baseDataSync();
    }

    private void processJsonSearchConfig() {
        BaseBaseData data1 = new BaseBaseData();
        VipWidgetData data2 = new VipWidgetData();
        data1.init();
        data2.init();
        data1.syncCoreComponent();
        data1.syncWidgetLayout();
        data1.syncWidgetState();
        data2.dataStep();
        data2.spinWait();
        data2.coreEntitySync();
        data2.reportCamera();
    }

    private void prepareDeviceLoginStatus() {
        BaseBaseData data = new BaseBaseData();
        VipWidgetData data2 = new VipWidgetData();
        data.init();
        data2.init();
        data.syncFilterHelper();
        data.syncHelperState();
        data.pauseFiveTicks();
        data.pauseOneTick();
        data2.messageTick();
        data2.updateAuxSql();
    }

    private void fetchThemeMatchData() {
        AppVideoData data = new AppVideoData();
        VipWidgetData data2 = new VipWidgetData();
        data.init();
        data2.init();
        data.syncGenMessage();
        data.syncLoginState();
        data.refreshSqlState();
        data.idleVersion();
        data2.applyPayment();
        data2.styleSync();
        data2.toolsCameraSync();
    }

    private void attachConfigManagerInfo() {
        AuxSqlData data1 = new AuxSqlData();
        VipWidgetData data2 = new VipWidgetData();
        data1.init();
        data2.init();
        data1.reloadThemes();
        data1.loadThemes();
        data1.prepareUtils();
        data2.reportCamera();
        data2.clearPending();
        data2.modMessageSync();
        data2.applyPayment();
    }

    private void attachCameraSocketStatus() {
        VipToolsEntity entity = new VipToolsEntity();
        VipWidgetData data = new VipWidgetData();
        entity.init();
        data.init();
        entity.syncLeaveTwice();
        entity.dispatchCoreTask();
        entity.syncLeaveFive();
        entity.dispatchThemeTask();
        entity.dispatchMediaTask();
        data.privacySync();
        data.loginCheck();
        data.videoDataSync();
        data.processProTools();
    }

    private void refreshTermsPlayerCache() {
        AuxSocketData data1 = new AuxSocketData();
        VipWidgetData data2 = new VipWidgetData();
        data1.init();
        data2.init();
        data1.chainMapStep();
        data1.chainConfigStep();
        data1.idleShortWait();
        data1.chainMessageDouble();
        data1.chainStatusStep();
        data2.dataStep();
        data2.mediaStep();
        data2.flushStep();
        data2.primeBuffers();
    }

    private void attachUtilsNetworkList() {
        GenSettingEntity entity = new GenSettingEntity();
        VipWidgetData data = new VipWidgetData();
        entity.init();
        data.init();
        entity.recurseProPrivacy();
        entity.spinOne();
        entity.runFontPairs();
        entity.chainPlayerPairs();
        data.updateAuxSql();
        data.loopSelf();
    }

    private void createContactMatchList() {
        VipCoreEntity entity = new VipCoreEntity();
        VipWidgetData data = new VipWidgetData();
        entity.init();
        data.init();
        entity.resolveSettingChain();
        entity.refreshHelperCache();
        entity.refreshAppState();
        entity.idleCycleStep();
        data.settingSync();
        data.fontSync();
        data.videoStep();
    }

}
