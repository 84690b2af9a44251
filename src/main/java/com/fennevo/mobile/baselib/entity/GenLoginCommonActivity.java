/*
 * Sets up a login-style screen whose layout and views are all resolved by resource name at
 * runtime. Every view lookup can fail and every use of a view is null-guarded. onCreate reads an
 * optional "scene" extra and runs eleven helper routines once. It then wires an action button and
 * a retry button. The action button saves the chosen type, mode and a timestamp to the
 * "GenLoginCommonActivity" preferences file, and onResume reads them back. The action button also
 * starts a worker thread that waits briefly and then posts a status reset to the main thread.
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

/**
 * GenLoginCommonActivity - demo activity.
 * Responsibility: display basic UI and demonstrate simple actions.
 * Key hints:
 * - Logs via android.util.Log with tag GenLoginCommonActivity
 * - Views are looked up by resource name at runtime
 */
public class GenLoginCommonActivity extends Activity {

    /**
     * Handle onCreate event.
     *
     * @param savedInstanceState Saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name. A missing layout therefore only
        // logs an error. With no content view, every later findViewById finds nothing, so the
        // status text, spinner and buttons are never set up.
        int layoutId = getResources().getIdentifier("gen_activity_login_common", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenLoginCommonActivity", "Layout not found: gen_activity_login_common");
        }

        // scene stays null when there is no intent or no "scene" extra. The log line and the
        // status text both show "default" in that case.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenLoginCommonActivity", "GenLoginCommonActivity created, scene=" + (scene != null ? scene : "default"));
        // The helper routines run in this fixed order before any view is looked up. Each builds
        // its own objects and keeps no reference to them once it returns.
        initListCameraCache();
        setupSocketExtensionEntity();
        buildTermsCacheList();
        refreshChartFontCache();
        processModelComponentCache();
        renderHelperAdapterDetail();
        renderProfileLocationInfo();
        fetchHtmlSortData();
        updateConfigTextList();
        buildNetworkSocketDetail();
        startPlayerGroupEntity();

        // Each id is 0 when its name is absent from the resources. rbA and rbB are kept as raw ids
        // only so the click handler can compare them against the checked radio button.
        int btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id short-circuits to null instead of calling findViewById. Every view below may
        // therefore be null, and each use checks for that first.
        TextView tv = (tvStatus != 0) ? (TextView) findViewById(tvStatus) : null;
        View pb = (pbLoading != 0) ? findViewById(pbLoading) : null;
        EditText et = (etInput != 0) ? (EditText) findViewById(etInput) : null;
        CheckBox cb = (cbEnable != 0) ? (CheckBox) findViewById(cbEnable) : null;
        Spinner sp = (spType != 0) ? (Spinner) findViewById(spType) : null;
        RadioGroup rg = (rgMode != 0) ? (RadioGroup) findViewById(rgMode) : null;
        // mainHandler lets the worker thread started by the action button post its UI changes back
        // to the main thread. sp2 is the same preferences file that onResume reads.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SharedPreferences sp2 = getSharedPreferences("GenLoginCommonActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text does not last: onResume runs right after onCreate and overwrites it with
            // the last saved action or "idle", as long as tv_status exists.
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // The spinner gets three fixed entries. With a non-empty adapter the first entry is
            // selected by default, so the click handler reports type "none" only when no spinner
            // was found.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnAction != 0) {
            View btn = findViewById(btnAction);
            if (btn != null) {
                // Anonymous listener classes can only capture final locals. These copies give the
                // click handler fixed references to the views found above, any of which may be
                // null.
                final EditText et2 = et;
                final CheckBox cb2 = cb;
                final Spinner sp2c = sp;
                final RadioGroup rg2 = rg;
                final TextView tv2 = tv;
                final View pb2 = pb;
                btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            // Missing views fall back to defaults: an empty string for the input,
                            // false for the checkbox, "none" for the type and -1 for the radio id.
                            String inputText = (et2 != null) ? et2.getText().toString() : "";
                            boolean enabled = (cb2 != null) && cb2.isChecked();
                            String itemType = (sp2c != null && sp2c.getSelectedItem() != null)
                                    ? sp2c.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId also returns -1 when nothing is checked, and
                            // any id other than rb_a or rb_b leaves mode as "none". Example: with
                            // rb_b checked, mode becomes "B".
                            int modeId = (rg2 != null) ? rg2.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (modeId == rbA) {
                                mode = "A";
                            } else if (modeId == rbB) {
                                mode = "B";
                            }
                            // A ticked checkbox reruns the routine onResume also uses. An unticked
                            // one runs the routine the retry button uses.
                            if (enabled) {
                                initListCameraCache();
                            } else {
                                setupSocketExtensionEntity();
                            }
                            if (tv2 != null) {
                                tv2.setText("Action: " + inputText + " enable=" + enabled + " type=" + itemType + " mode=" + mode);
                            }
                            if (pb2 != null) { pb2.setVisibility(View.VISIBLE); }
                            // These three keys are exactly what onResume reads back. apply()
                            // updates the in-memory preferences at once and writes to disk in the
                            // background. A stored timestamp above 0 is what makes onResume show
                            // the last action instead of "idle".
                            sp2.edit()
                                    .putString("last_type", itemType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                public void run() {
                                    // Math.random() is in [0, 1), so the delay ranges from 200 to
                                    // 599 ms. An interrupt only cuts the wait short.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) { }
                                    // Views must be touched on the main thread. The reset of the
                                    // status text and the progress view is therefore posted
                                    // through the main-looper handler rather than done on the
                                    // worker.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (tv2 != null) { tv2.setText("GenLoginCommonActivity ready"); }
                                            if (pb2 != null) { pb2.setVisibility(View.GONE); }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown in the handler, including one from the helper
                            // routines, is caught here and only logged as a warning. Whatever UI
                            // updates happened before the failure stay as they are.
                            Log.w("GenLoginCommonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetry != 0) {
            View btnRetryView = findViewById(btnRetry);
            if (btnRetryView != null) {
                final TextView tv3 = tv;
                btnRetryView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            // Retry always runs this routine, whatever the checkbox state. On
                            // failure the status text keeps its previous value and a warning is
                            // logged.
                            setupSocketExtensionEntity();
                            if (tv3 != null) { tv3.setText("Retry"); }
                        } catch (Exception e) {
                            Log.w("GenLoginCommonActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Handle onResume event.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // This also runs on the first resume right after onCreate, so initListCameraCache
            // executes twice when the activity starts.
            initListCameraCache();
            SharedPreferences sp = getSharedPreferences("GenLoginCommonActivity", MODE_PRIVATE);
            // The defaults are 0 and empty strings when nothing has been saved yet. Example: after
            // an action with "beta" and rb_a, the text becomes "last=" plus the saved millisecond
            // timestamp, then " type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again by name here because onCreate keeps it only in a
            // local variable.
            int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatus != 0) ? (TextView) findViewById(tvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("GenLoginCommonActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * This routine is shared by onCreate, onResume and ticked action clicks. Each call creates a
     * new XmFeedbackEntity and a new VipWidgetData and calls init on both before their other
     * methods. Neither object is kept after the routine returns.
     */
    private void initListCameraCache() {
        XmFeedbackEntity feedbackEntity = new XmFeedbackEntity();
        VipWidgetData widgetData = new VipWidgetData();
        feedbackEntity.init();
        widgetData.init();
        feedbackEntity.playerStep();
        feedbackEntity.clearDrafts();
        feedbackEntity.replyStep();
        feedbackEntity.mapStep();
        feedbackEntity.scoreStep();
        feedbackEntity.configStep();
        widgetData.scoreSync();
        widgetData.settingSync();
        widgetData.syncPending();
    }

    /**
     * This routine is reached from onCreate, unticked action clicks and the retry button. Like the
     * other helpers, it initialises fresh objects first and then calls the remaining methods in
     * the listed order.
     */
    private void setupSocketExtensionEntity() {
        AuxHomeData homeData = new AuxHomeData();
        VipWidgetData widgetData = new VipWidgetData();
        homeData.init();
        widgetData.init();
        homeData.syncZoneB();
        homeData.notifyIdle();
        homeData.chainConfigSync();
        homeData.chainToolsStep();
        widgetData.loginSync();
        widgetData.cameraVideoSync();
        widgetData.syncPending();
        widgetData.playerSync();
    }

    /**
     * This routine and those below it run only from onCreate, once per activity instance. Each
     * pairs one object with a new VipWidgetData and calls init on both before anything else.
     */
    private void buildTermsCacheList() {
        GenColorEntity colorEntity = new GenColorEntity();
        VipWidgetData widgetData = new VipWidgetData();
        colorEntity.init();
        widgetData.init();
        colorEntity.loadProfile();
        colorEntity.queueTask();
        colorEntity.waitBriefly();
        colorEntity.openStream();
        colorEntity.resetSession();
        widgetData.settingSync();
        widgetData.toolsEntityStep();
        widgetData.sensorSync();
        widgetData.dispatchAuth();
    }

    private void refreshChartFontCache() {
        ProLoginEntity loginEntity = new ProLoginEntity();
        VipWidgetData widgetData = new VipWidgetData();
        loginEntity.init();
        widgetData.init();
        loginEntity.vipMapSync();
        loginEntity.componentSync();
        loginEntity.warmUp();
        loginEntity.syncUsers();
        loginEntity.feedbackSync();
        loginEntity.filterRefresh();
        widgetData.sensorSync();
        widgetData.videoDataSync();
        widgetData.handleComponent();
    }

    private void processModelComponentCache() {
        CoreSqlData sqlData = new CoreSqlData();
        VipWidgetData widgetData = new VipWidgetData();
        sqlData.init();
        widgetData.init();
        sqlData.spinThreeA();
        sqlData.runVideoChain();
        sqlData.spinThreeB();
        sqlData.runThemeChainA();
        widgetData.flushQueue();
        widgetData.toolsCameraSync();
        widgetData.playerSync();
        widgetData.sendFileData();
    }

    private void renderHelperAdapterDetail() {
        CoreComponentEntity componentEntity = new CoreComponentEntity();
        VipWidgetData widgetData = new VipWidgetData();
        componentEntity.init();
        widgetData.init();
        componentEntity.componentStepA();
        componentEntity.componentStepB();
        componentEntity.componentStepC();
        componentEntity.componentStepD();
        componentEntity.componentStepE();
        widgetData.privacySync();
        widgetData.mediaStep();
    }

    private void renderProfileLocationInfo() {
        BaseHelperData helperData = new BaseHelperData();
        VipWidgetData widgetData = new VipWidgetData();
        helperData.init();
        widgetData.init();
        helperData.refreshWidgetPanel();
        helperData.pollTick();
        helperData.syncPlayerState();
        helperData.loadUserSettings();
        widgetData.applyPayment();
        widgetData.toolsEntityStep();
        widgetData.mediaStep();
    }

    /**
     * This uses a new XmFeedbackEntity, not the one created in initListCameraCache. clearDrafts is
     * called before sendDraft in this sequence.
     */
    private void fetchHtmlSortData() {
        XmFeedbackEntity feedbackEntity = new XmFeedbackEntity();
        VipWidgetData widgetData = new VipWidgetData();
        feedbackEntity.init();
        widgetData.init();
        feedbackEntity.listStep();
        feedbackEntity.noticeStep();
        feedbackEntity.clearDrafts();
        feedbackEntity.sendDraft();
        feedbackEntity.videoStep();
        feedbackEntity.playerStep();
        widgetData.resetCounters();
        widgetData.syncPending();
        widgetData.colorSync();
    }

    private void updateConfigTextList() {
        AppFontData fontData = new AppFontData();
        VipWidgetData widgetData = new VipWidgetData();
        fontData.init();
        widgetData.init();
        fontData.loopTwoC();
        fontData.chainThemeB();
        fontData.chainVipTwice();
        fontData.recurseSensor();
        widgetData.settingSync();
        widgetData.messageEntitySync();
        widgetData.fontSync();
        widgetData.toolsCameraSync();
    }

    /**
     * This uses GenColorEntity like buildTermsCacheList, but with a new instance and a different
     * order: queueTask first and openStream last.
     */
    private void buildNetworkSocketDetail() {
        GenColorEntity colorEntity = new GenColorEntity();
        VipWidgetData widgetData = new VipWidgetData();
        colorEntity.init();
        widgetData.init();
        colorEntity.queueTask();
        colorEntity.scanDevices();
        colorEntity.closeChannel();
        colorEntity.renderFrame();
        colorEntity.openStream();
        widgetData.playerSync();
        widgetData.sendFileData();
    }

    private void startPlayerGroupEntity() {
        AppWebData webData = new AppWebData();
        VipWidgetData widgetData = new VipWidgetData();
        webData.init();
        widgetData.init();
        webData.idleBuffer();
        webData.idleLatch();
        webData.refreshLoginState();
        webData.flushBaseQueue();
        widgetData.settingSync();
        widgetData.notifyWeb();
        widgetData.cameraVideoSync();
        widgetData.mediaStep();
    }
}
