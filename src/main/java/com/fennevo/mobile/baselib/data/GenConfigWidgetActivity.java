/*
 * Builds a screen whose layout and widgets are found by resource name at run time, so a missing
 * resource leaves the matching view null and the code skips it. onCreate runs thirteen private
 * helper routines in a fixed order, then wires an action button and a retry button. The action
 * handler writes the chosen type, the mode and a timestamp to the private preferences file named
 * after the class, and onResume reads those keys back to show the last action. Every helper builds
 * its own fresh objects, so no state passes between helpers through this class.
 */
package com.fennevo.mobile.baselib.data;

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
 * UI Activity，支持布局自动渲染与基础交互
 */
public class GenConfigWidgetActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局与控件均按资源名查找，找不到时为 0
        int layoutId = getResources().getIdentifier("gen_activity_config_widget", "layout", getPackageName());
        // When the layout is missing, the activity still runs with no content view; every later
        // findViewById call then returns null, and each view use below checks for that.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenConfigWidgetActivity", "Layout not found: gen_activity_config_widget");
        }

        // The scene extra is optional; with no intent or no "scene" extra it stays null, and
        // "default" is logged and shown instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenConfigWidgetActivity", "GenConfigWidgetActivity created, scene=" + (scene != null ? scene : "default"));

        // These routines run one after another on the main thread before any view is wired; the
        // first two are also reused by the button handlers and onResume.
        processServerUserInfo();

        processChartMapCache();

        prepareHelpSocketList();

        prepareDataTokenEntity();

        buildSqlAuthEntity();

        startStyleServerInfo();

        applyNetworkHtmlStatus();

        prepareModelMapStatus();

        loadDbGridStatus();

        fetchToolsGridCache();

        createImageCacheEntity();

        syncExtensionInfoCache();

        createSensorStyleEntity();

        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes that the view with that id is of the named widget type; these finals
        // are captured by the click listeners below.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progressBar = progId != 0 ? findViewById(progId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spinner = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // A handler bound to the main looper lets the worker thread started by the action button
        // pass its view updates back to the UI thread, where views must be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same file that onResume reads, with the keys last_type, last_mode and
        // last_action_ts.
        final SharedPreferences sp = getSharedPreferences("GenConfigWidgetActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text lasts only until onResume, which runs after onCreate and replaces it with
            // "idle" or with the last stored action.
            tv.setText(scene != null ? scene : "default");
        }
        if (spinner != null) {
            // A spinner with a non-empty adapter starts with its first item selected, so type
            // reads "alpha" until the user picks another item.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Input is empty when the field is absent, and enabled is false when
                            // there is no checkbox, which sends the click to processChartMapCache
                            // below.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            // With no radio group, checked is -1. When nothing is checked,
                            // getCheckedRadioButtonId returns -1, which matches neither id, so
                            // mode stays "none".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";
                            // The checkbox picks the routine: ticked runs processServerUserInfo
                            // and unticked runs processChartMapCache, either one on the main
                            // thread before the status text changes.
                            if (enabled) {
                                processServerUserInfo();
                            } else {
                                processChartMapCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            // apply() saves in the background without blocking the click; onResume
                            // tests this millisecond timestamp against zero.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only cuts the wait short; the reset below is
                                    // still posted.
                                    try {
                                        // Math.random() returns a value in [0, 1), so the delay
                                        // ranges from 200 to 599 ms; for example, 0.5 gives 200 +
                                        // 200 = 400 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Posting to mainHandler makes the status reset and the hiding
                                    // of the progress view run on the UI thread once the delay
                                    // ends.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("GenConfigWidgetActivity ready");
                                            }
                                            if (progressBar != null) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only errors thrown synchronously inside the handler reach this
                            // catch; the worker thread's code runs after this try has exited.
                            Log.w("GenConfigWidgetActivity", "Action failed: " + e.getMessage());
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
                            // Retry reruns only processChartMapCache and sets the text; it does
                            // not touch the preferences or the progress view.
                            processChartMapCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenConfigWidgetActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, so on first start processServerUserInfo executes twice,
            // once in onCreate and once here.
            processServerUserInfo();
            SharedPreferences sp = getSharedPreferences("GenConfigWidgetActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when no action has been saved, shows "idle";
            // otherwise the text is "last=" followed by the millisecond value, then the type and
            // mode, e.g. type=beta mode=A.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because the onCreate locals are not kept in fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenConfigWidgetActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from every onResume and from the action button when the checkbox is
     * ticked; each call builds new ModEditData and AuxSplashData objects and calls init() on both
     * before the other calls.
     */
    private void processServerUserInfo() {
        ModEditData editData = new ModEditData();
        AuxSplashData splashData = new AuxSplashData();
        editData.init();
        splashData.init();
        editData.runImageTextRounds();
        editData.runTokenRound();
        editData.runAppDataRounds();
        editData.runSqlRounds();
        splashData.notifyChatState();
        splashData.loadImageState();
        splashData.tickOnce();
    }

    /**
     * Called from onCreate, from the retry button and from the action button when the checkbox is
     * unticked.
     */
    private void processChartMapCache() {
        ExtAudioEntity audioEntity = new ExtAudioEntity();
        AuxSplashData splashData = new AuxSplashData();
        audioEntity.init();
        splashData.init();
        audioEntity.syncAuxBase();
        audioEntity.dispatchNetwork();
        audioEntity.syncTokenState();
        splashData.spinIdleTwo();
        splashData.syncOrderChain();
        splashData.notifyChatState();
    }

    private void prepareHelpSocketList() {
        ExtInfoEntity infoEntity = new ExtInfoEntity();
        AuxSplashData splashData = new AuxSplashData();
        infoEntity.init();
        splashData.init();
        infoEntity.prepareHelp();
        infoEntity.prepareSocket();
        infoEntity.prepareList();
        splashData.resyncGuideState();
        splashData.notifyChatState();
        splashData.checkTeamState();
    }

    private void createSensorStyleEntity() {
        AppSearchEntity searchEntity = new AppSearchEntity();
        AuxSplashData splashData = new AuxSplashData();
        searchEntity.init();
        splashData.init();
        searchEntity.startResultSync();
        searchEntity.busyWaitM();
        searchEntity.busyWaitI();
        searchEntity.startTeamSearch();
        searchEntity.runTeamEditSyncTwice();
        splashData.spinIdleFive();
        splashData.resyncGuideState();
    }

    private void fetchToolsGridCache() {
        XmTeamData teamData = new XmTeamData();
        AuxSplashData splashData = new AuxSplashData();
        teamData.init();
        splashData.init();
        teamData.chainTokenEntity();
        teamData.spinFourTimes();
        teamData.chainConfigEntity();
        splashData.runComponentSetup();
        splashData.reviewTeamState();
        splashData.spinIdleFive();
    }

    private void prepareModelMapStatus() {
        AppChatEntity chatEntity = new AppChatEntity();
        AuxSplashData splashData = new AuxSplashData();
        chatEntity.init();
        splashData.init();
        chatEntity.processContactBatch();
        chatEntity.processLoginBatch();
        chatEntity.processCommonBatch();
        splashData.refreshDataPipeline();
        splashData.tickOnce();
    }

    private void createImageCacheEntity() {
        ProTokenEntity tokenEntity = new ProTokenEntity();
        AuxSplashData splashData = new AuxSplashData();
        tokenEntity.init();
        splashData.init();
        tokenEntity.spinOneRound();
        tokenEntity.syncExtWeb();
        tokenEntity.syncModModel();
        tokenEntity.spinFourTicks();
        tokenEntity.spinThreeRounds();
        splashData.notifyChatState();
        splashData.syncEditChain();
    }

    private void syncExtensionInfoCache() {
        AuxFileEntity fileEntity = new AuxFileEntity();
        AuxSplashData splashData = new AuxSplashData();
        fileEntity.init();
        splashData.init();
        fileEntity.runTokenSyncTwice();
        fileEntity.loadNetworkState();
        fileEntity.initComponentTwice();
        splashData.spinIdleThree();
        splashData.refreshAndSync();
        splashData.cycleChatSetup();
    }

    /**
     * Uses AuxBaseEntity like loadDbGridStatus does, but calls loadChatPrefix before
     * loadBaseState, the reverse of that method's order.
     */
    private void prepareDataTokenEntity() {
        AuxBaseEntity baseEntity = new AuxBaseEntity();
        AuxSplashData splashData = new AuxSplashData();
        baseEntity.init();
        splashData.init();
        baseEntity.loadChatPrefix();
        baseEntity.loadBaseState();
        baseEntity.recurseData();
        splashData.notifyChatState();
        splashData.resyncGuideState();
        splashData.spinIdleFive();
        splashData.runComponentSetup();
    }

    /**
     * Uses AuxFileEntity like syncExtensionInfoCache does, but on its own instance, so the two
     * routines share no state of that object.
     */
    private void applyNetworkHtmlStatus() {
        AuxFileEntity fileEntity = new AuxFileEntity();
        AuxSplashData splashData = new AuxSplashData();
        fileEntity.init();
        splashData.init();
        fileEntity.chatStatusCheck();
        fileEntity.syncCommonTwice();
        fileEntity.flushTeamQueue();
        splashData.tickOnce();
        splashData.loadImageState();
    }

    private void startStyleServerInfo() {
        ExtWebData webData = new ExtWebData();
        AuxSplashData splashData = new AuxSplashData();
        webData.init();
        splashData.init();
        webData.flushCachesTwice();
        webData.reconcileTeams();
        webData.pauseFive();
        webData.syncRecords();
        webData.scheduleBatch();
        webData.refreshSession();
        splashData.notifyChatState();
        splashData.loadImageState();
        splashData.rebuildTeamTwice();
    }

    private void buildSqlAuthEntity() {
        XmEditEntity editEntity = new XmEditEntity();
        AuxSplashData splashData = new AuxSplashData();
        editEntity.init();
        splashData.init();
        editEntity.buildSql();
        editEntity.buildAuth();
        editEntity.buildEntity();
        splashData.spinIdleTwo();
        splashData.rebuildTeamTwice();
        splashData.runComponentSetup();
        splashData.applyConfigState();
    }

    /**
     * The longest sequence run from onCreate: six AuxBaseEntity calls followed by four
     * AuxSplashData calls, all after both init() calls.
     */
    private void loadDbGridStatus() {
        AuxBaseEntity baseEntity = new AuxBaseEntity();
        AuxSplashData splashData = new AuxSplashData();
        baseEntity.init();
        splashData.init();
        baseEntity.loadBaseState();
        baseEntity.loadChatPrefix();
        baseEntity.loadCommonChain();
        baseEntity.pollTeamTwice();
        baseEntity.recurseData();
        baseEntity.loadTeamDataChain();
        splashData.rebuildTeamTwice();
        splashData.spinIdleTwo();
        splashData.refreshDataPipeline();
        splashData.spinIdleFive();
    }
}
