/*
 * Builds a screen whose layout and widgets are all found by resource name at runtime, so a missing
 * resource gives id 0 and the related view is skipped rather than used. onCreate runs a fixed
 * series of private helper routines, each of which makes fresh helper objects, calls init on them
 * and then a set sequence of their methods, and then wires an action button and a retry button.
 * The action button reads the input field, checkbox, spinner and radio group, shows a summary, and
 * stores type, mode and a timestamp in a private preferences file. A background thread then hides
 * the progress view after a short delay, and onResume reads the same preference keys back to show
 * the last action or "idle".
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

public class VipClientWebActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; then no content view is set and
        // every later findViewById returns null, which is why each view below is null-checked
        // before use.
        int layoutId = getResources().getIdentifier("vip_activity_client_web", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipClientWebActivity", "Layout not found: vip_activity_client_web");
        }
        // An absent intent or extra leaves scene null, which is later shown as "default" both in
        // the log and in the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("VipClientWebActivity", "VipClientWebActivity created, scene=" + (scene != null ? scene : "default"));
        // These routines run synchronously on the main thread in this order before any listener is
        // attached; each builds its own objects, so nothing passes between them through this
        // class.
        setupThemeDataDetail();
        initBrowserFileDetail();
        startVideoVideoConfig();
        bindPayUtilsStatus();
        startAboutChatInfo();
        updateGuideBaseConfig();
        syncViewFilterDetail();
        refreshUserTeamEntity();
        renderStyleWidgetInfo();
        prepareHomeLayoutData();
        prepareLocationToolsStatus();
        syncThemeAdapterEntity();
        applyXmlTokenList();
        initEntitySplashList();
        updateImageSystemEntity();

        // Each id is resolved by name, and a result of 0 marks that view as absent; the code
        // treats every view as optional.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int switchId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are never looked up as views; they are only compared with the
        // group's checked id in the click handler.
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require each named view to really be of the cast type; a view of another type
        // under that name would throw here, outside any try block.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (loadingId != 0) ? findViewById(loadingId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (switchId != 0) ? (CheckBox) findViewById(switchId) : null;
        final Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;
        // The background thread in the action handler posts through this main-looper handler,
        // because views may only be changed on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and mode as in onResume, so both sides share the keys last_type,
        // last_mode and last_action_ts.
        final SharedPreferences sp = getSharedPreferences("VipClientWebActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The entries are fixed, so getSelectedItem yields one of these strings; a spinner
            // with items starts on position 0, so "alpha" is read until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                // The listener captures the final locals above, so it keeps using the views and
                // preferences resolved once in onCreate.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // -1 stands in when there is no group, and getCheckedRadioButtonId
                            // also returns -1 when nothing is checked; neither matches a real
                            // button id, so mode stays "none". With rb_b checked, modeId equals
                            // radioBId and mode becomes "B".
                            int modeId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            if (modeId == radioAId) {
                                mode = "A";
                            } else if (modeId == radioBId) {
                                mode = "B";
                            }

                            // The checkbox picks which helper routine runs again: checked reruns
                            // setupThemeDataDetail, unchecked reruns initBrowserFileDetail, both
                            // before the status text changes.
                            if (enabled) {
                                setupThemeDataDetail();
                            } else {
                                initBrowserFileDetail();
                            }

                            if (tv != null) {
                                // Example: input "hi", box checked, "beta" selected and rb_a
                                // checked give "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply writes in the background; the nonzero timestamp is what later
                            // makes onResume show this action instead of "idle".
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread, so rapid clicks schedule several
                            // resets, and the progress view hides and the ready text appears when
                            // the first delay ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay falls between 200 and 599 ms: Math.random is
                                        // in [0, 1), so times 400 and truncated it gives 0 to 399.
                                        // An interrupt only shortens the wait.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // View changes must run on the UI thread, so the reset is
                                    // posted there; it replaces the action summary with the ready
                                    // text.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("VipClientWebActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged and dropped, so steps done
                            // before the failure, such as setting the text, stay in effect while
                            // later ones, such as saving preferences, are skipped.
                            Log.w("VipClientWebActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View btnRetry = findViewById(retryBtnId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only initBrowserFileDetail and sets the text; it does
                            // not touch the preferences or the progress view.
                            initBrowserFileDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipClientWebActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so the scene text set there is replaced at once
        // by the text chosen below.
        super.onResume();
        try {
            // Together with the call in onCreate, this routine runs at least twice on first launch
            // and again on every return to the foreground.
            setupThemeDataDetail();
            SharedPreferences sp = getSharedPreferences("VipClientWebActivity", MODE_PRIVATE);
            // A stored 0 or no entry means no action was ever saved; then the text is "idle",
            // otherwise e.g. "last=<millis> type=gamma mode=none".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is resolved again here instead of being kept from onCreate, with the
            // same 0 and null guards.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle");
            }
        } catch (Exception e) {
            Log.w("VipClientWebActivity", "onResume action failed: " + e.getMessage());
        }
    }


    /**
     * Runs from onCreate, from onResume and from the action button when the box is checked; each
     * call creates new objects, calls init on both before anything else, and keeps nothing
     * afterward.
     */
    private void setupThemeDataDetail() {
        ProSocketEntity socketEntity = new ProSocketEntity();
        ExtMainData mainData = new ExtMainData();
        socketEntity.init();
        mainData.init();
        socketEntity.prepareSocketEntity();
        socketEntity.doubleSessionSync();
        socketEntity.doubleWidgetSync();
        socketEntity.pauseTwoSocket();
        socketEntity.refreshSocketEntity();
        socketEntity.pauseFourShort();
        mainData.refreshDbMain();
        mainData.refreshAppCache();
        mainData.refreshCoreMain();
    }

    /**
     * Runs from onCreate, from the retry button and from the action button when the box is
     * unchecked; like the other routines it calls init first and then a fixed order of methods.
     */
    private void initBrowserFileDetail() {
        ProSocketEntity socketEntity = new ProSocketEntity();
        ExtMainData mainData = new ExtMainData();
        socketEntity.init();
        mainData.init();
        socketEntity.doubleWidgetSync();
        socketEntity.doubleSessionSync();
        socketEntity.syncSessionLog();
        socketEntity.pauseTwoSocket();
        socketEntity.pauseFourShort();
        socketEntity.syncThemeEntity();
        mainData.refreshClientMain();
        mainData.refreshVideoMain();
        mainData.refreshGridCache();
    }

    /**
     * Like every routine below, it is called only from onCreate; the object pair is created,
     * initialised and used only inside this call.
     */
    private void startVideoVideoConfig() {
        ExtLocationEntity locationEntity = new ExtLocationEntity();
        ExtMainData mainData = new ExtMainData();
        locationEntity.init();
        mainData.init();
        locationEntity.loadUserSession();
        locationEntity.refreshDbRecords();
        locationEntity.pushClientRecords();
        mainData.refreshCoreMain();
        mainData.runChartMain();
    }

    /**
     * ExtMainData methods run only after the other object's steps, so each routine ends with its
     * ExtMainData calls.
     */
    private void bindPayUtilsStatus() {
        ExtMatchData matchData = new ExtMatchData();
        ExtMainData mainData = new ExtMainData();
        matchData.init();
        mainData.init();
        matchData.refreshProfileMatches();
        matchData.refreshHelpMatches();
        matchData.refreshGroupMatches();
        matchData.refreshCacheMatches();
        matchData.refreshWidgetMatches();
        mainData.refreshUserMain();
        mainData.idleMainD();
        mainData.refreshGridCache();
        mainData.refreshGridMain();
    }

    private void startAboutChatInfo() {
        CoreUserData userData = new CoreUserData();
        ExtMainData mainData = new ExtMainData();
        userData.init();
        mainData.init();
        userData.runCacheRefresh();
        userData.spinFour();
        userData.runModuleMatch();
        userData.runMatchSync();
        userData.runThemeRefresh();
        userData.runReportSync();
        mainData.refreshAppMain();
        mainData.syncLocationMain();
        mainData.recursiveGroupMain();
        mainData.refreshGridCache();
    }

    private void updateGuideBaseConfig() {
        ExtUtilsEntity utilsEntity = new ExtUtilsEntity();
        ExtMainData mainData = new ExtMainData();
        utilsEntity.init();
        mainData.init();
        utilsEntity.syncExtUtils();
        utilsEntity.warmExtUtils();
        utilsEntity.cycleExtUtils();
        utilsEntity.pollExtUtils();
        utilsEntity.drainExtUtils();
        utilsEntity.trimExtUtils();
        mainData.refreshCoreMain();
        mainData.refreshAppCache();
    }

    private void syncViewFilterDetail() {
        AppCacheData cacheData = new AppCacheData();
        ExtMainData mainData = new ExtMainData();
        cacheData.init();
        mainData.init();
        cacheData.syncExtDb();
        cacheData.syncGenModule();
        cacheData.syncExtMatch();
        cacheData.pollWidget();
        cacheData.recurseAux();
        cacheData.refreshAuxUtils();
        mainData.refreshFilterMain();
        mainData.refreshProfileMain();
        mainData.refreshClientMain();
        mainData.refreshUserMain();
    }

    private void refreshUserTeamEntity() {
        GenBaseEntity baseEntity = new GenBaseEntity();
        ExtMainData mainData = new ExtMainData();
        baseEntity.init();
        mainData.init();
        baseEntity.finalizeAuxCache();
        baseEntity.refreshBaseApp();
        baseEntity.refreshAuxGroup();
        baseEntity.pushGridData();
        baseEntity.refreshProfileLog();
        baseEntity.rebuildXmLog();
        mainData.recursiveGroupMain();
        mainData.syncLocationMain();
    }

    /**
     * The GenBaseEntity routines here and around it call methods such as finalizeAuxCache and
     * refreshAuxGroup in different orders, so moving a call between them changes the sequence that
     * runs.
     */
    private void renderStyleWidgetInfo() {
        GenBaseEntity baseEntity = new GenBaseEntity();
        ExtMainData mainData = new ExtMainData();
        baseEntity.init();
        mainData.init();
        baseEntity.refreshMainData();
        baseEntity.refreshExtUtils();
        baseEntity.flushHomeData();
        baseEntity.clearAuxUtils();
        baseEntity.finalizeAuxCache();
        baseEntity.refreshAuxGroup();
        mainData.refreshUtilsCache();
        mainData.refreshStyleMain();
        mainData.refreshAppCache();
    }

    private void prepareHomeLayoutData() {
        GenBaseEntity baseEntity = new GenBaseEntity();
        ExtMainData mainData = new ExtMainData();
        baseEntity.init();
        mainData.init();
        baseEntity.waitIdle();
        baseEntity.idleTick();
        baseEntity.pollMainData();
        baseEntity.refreshProfileLog();
        baseEntity.reconcileModuleClient();
        baseEntity.finalizeAuxCache();
        mainData.refreshFilterMain();
        mainData.refreshStyleMain();
        mainData.refreshAppCache();
    }

    private void prepareLocationToolsStatus() {
        ExtLocationEntity locationEntity = new ExtLocationEntity();
        ExtMainData mainData = new ExtMainData();
        locationEntity.init();
        mainData.init();
        locationEntity.cleanDbRecords();
        locationEntity.resetColorCache();
        locationEntity.logCacheRecords();
        locationEntity.scanLocationRecords();
        locationEntity.finalizeUtilsRecords();
        locationEntity.refreshDbRecords();
        mainData.refreshLocationMain();
        mainData.refreshUserMain();
        mainData.refreshGridMain();
    }

    private void syncThemeAdapterEntity() {
        BaseAppData appData = new BaseAppData();
        ExtMainData mainData = new ExtMainData();
        appData.init();
        mainData.init();
        appData.syncWidgetTwice();
        appData.syncLocationTwice();
        appData.syncModuleChain();
        mainData.refreshDbMain();
        mainData.refreshUserMain();
        mainData.refreshLocationMain();
        mainData.refreshLogMain();
    }

    private void applyXmlTokenList() {
        ModMatchData matchData = new ModMatchData();
        ExtMainData mainData = new ExtMainData();
        matchData.init();
        mainData.init();
        matchData.runDbSyncStep();
        matchData.runDbDoubleStep();
        matchData.runUtilsStep();
        mainData.refreshLogMain();
        mainData.idleProfileMain();
    }

    private void initEntitySplashList() {
        ExtUtilsEntity utilsEntity = new ExtUtilsEntity();
        ExtMainData mainData = new ExtMainData();
        utilsEntity.init();
        mainData.init();
        utilsEntity.loadExtUtils();
        utilsEntity.pingExtUtils();
        utilsEntity.flushExtUtils();
        utilsEntity.syncExtUtils();
        utilsEntity.resetExtUtils();
        utilsEntity.closeExtUtils();
        mainData.refreshAppMain();
        mainData.refreshThemeMain();
        mainData.refreshUtilsCache();
        mainData.idleMainD();
    }

    private void updateImageSystemEntity() {
        BaseChartData chartData = new BaseChartData();
        ExtMainData mainData = new ExtMainData();
        chartData.init();
        mainData.init();
        chartData.syncChartTheme();
        chartData.syncChartDbTheme();
        chartData.recurseChartAux();
        mainData.refreshVideoMain();
        mainData.refreshThemeMain();
        mainData.refreshAppCache();
        mainData.refreshGridMain();
    }
}
