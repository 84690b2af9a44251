/*
 * An Android screen that inflates a layout and looks up its views by resource name, runs eight
 * private setup routines, and wires an action button and a retry button. Each setup routine builds
 * two new helper objects, calls init on both, and then makes a fixed series of calls on them, so
 * no helper state is kept between runs. The action button reads the form, runs one of two routines
 * depending on the checkbox, and shows a status line and a progress view. It then saves the last
 * type, mode and time to a private preferences file and hides the progress view again after a
 * short random delay. onResume reads those saved values back to show the last action, or "idle" if
 * none was saved.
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

public class AppFileHtmlActivity extends Activity {
    /**
     * Both objects are local and are dropped on return, and every init call comes before the other
     * calls on that object; the other routines below follow the same pattern.
     */
    private void bindAudioThemeCache(){
        XmPayEntity app = new XmPayEntity();
        VipWidgetData vipVideo = new VipWidgetData();
        app.init();
        vipVideo.init();
        app.syncWallet();
        app.syncSensors();
        app.refreshLedger();
        app.syncMaps();
        vipVideo.styleSync();
        vipVideo.processProTools();
        vipVideo.messageTick();
        vipVideo.audioThemeSync();
    }
    private void buildSensorFontCache(){
        XmStatusEntity genVideo = new XmStatusEntity();
        VipWidgetData vipVideo = new VipWidgetData();
        genVideo.init();
        vipVideo.init();
        genVideo.refreshAppStatus();
        genVideo.syncBaseStatus();
        genVideo.syncWidgetStatus();
        genVideo.syncSocketStatus();
        genVideo.clearStatusCache();
        vipVideo.loginCheck();
        vipVideo.videoDataSync();
        vipVideo.loginSync();
        vipVideo.toolsCameraSync();
    }
    /**
     * Runs from onCreate, from the action button when the checkbox is clear, and from the retry
     * button, so any change here affects all three paths.
     */
    private void buildSettingApiConfig(){
        AppPlayerData vipTools = new AppPlayerData();
        VipWidgetData vipVideo = new VipWidgetData();
        vipTools.init();
        vipVideo.init();
        vipTools.idleCheck();
        vipTools.reloadCameraEntity();
        vipTools.idleCycle();
        vipTools.reloadPlayerState();
        vipTools.reloadListEntity();
        vipTools.syncToolsState();
        vipVideo.videoDataSync();
        vipVideo.sensorSync();
        vipVideo.resetCounters();
        vipVideo.fetchToolsData();
    }
    /**
     * Runs from onCreate, from the action button when the checkbox is set, and on every onResume,
     * so it runs at least twice on a normal launch.
     */
    private void setupEditSensorEntity(){
        AppMessageEntity vipVideo = new AppMessageEntity();
        VipWidgetData vipFont = new VipWidgetData();
        vipVideo.init();
        vipFont.init();
        vipVideo.reloadLoginState();
        vipVideo.updateComponentState();
        vipVideo.syncProLogin();
        vipVideo.syncMessageState();
        vipVideo.pollCameraState();
        vipVideo.refreshToolsEntity();
        vipFont.settingSync();
        vipFont.clearPending();
        vipFont.toolsEntityStep();
        vipFont.baseDataSync();
    }
    private void fetchHelperServerList(){
        AuxSocketData socketStatus = new AuxSocketData();
        VipWidgetData vipWeb = new VipWidgetData();
        socketStatus.init();
        vipWeb.init();
        socketStatus.chainBrowserStep();
        socketStatus.chainColorDouble();
        socketStatus.idleShortWait();
        socketStatus.chainWebDouble();
        socketStatus.recurseBaseStep();
        vipWeb.fontSync();
        vipWeb.resetCounters();
    }
    private void refreshBrowserCommonConfig(){
        AuxSocketData socketData = new AuxSocketData();
        VipWidgetData vipWidget = new VipWidgetData();
        socketData.init();
        vipWidget.init();
        socketData.refreshSocketLink();
        socketData.syncSocketQueue();
        socketData.pollSocketState();
        socketData.flushSocketBuffer();
        socketData.resetSocketChannel();
        vipWidget.browserSync();
        vipWidget.commonConfigSync();
        vipWidget.configTick();
        vipWidget.cacheSync();
    }
    private void prepareTextConfigData(){
        AuxDetailEntity genApp = new AuxDetailEntity();
        VipWidgetData vipFont = new VipWidgetData();
        genApp.init();
        vipFont.init();
        genApp.runPlayerSequence();
        genApp.runScoreSequence();
        genApp.runSocketChain();
        genApp.runMessageSequence();
        genApp.runThemeChain();
        vipFont.messageEntitySync();
        vipFont.notifyWeb();
        vipFont.helperDispatch();
        vipFont.flushQueue();
    }
    private void fetchCacheSensorCache(){
        XmCameraEntity xmCamera = new XmCameraEntity();
        VipWidgetData vipWeb = new VipWidgetData();
        xmCamera.init();
        vipWeb.init();
        xmCamera.authRelay();
        xmCamera.browserRelay();
        xmCamera.feedbackRelay();
        xmCamera.emptyStep();
        vipWeb.flushQueue();
        vipWeb.videoStep();
        vipWeb.loginSync();
        vipWeb.messageEntitySync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the screen then has no content
        // view, the view lookups below find nothing, and every null check below skips its work.
        int layoutId = getResources().getIdentifier("app_activity_file_html", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppFileHtmlActivity", "Layout not found: app_activity_file_html");
        }
        // scene stays null when there is no intent or no "scene" extra, and is then shown as
        // "default" in the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppFileHtmlActivity", "AppFileHtmlActivity created, scene=" + (scene != null ? scene : "default"));
        // The routines run one after another on the UI thread, before any listener is attached.
        setupEditSensorEntity();
        buildSettingApiConfig();
        buildSensorFontCache();
        bindAudioThemeCache();
        refreshBrowserCommonConfig();
        fetchHelperServerList();
        prepareTextConfigData();
        fetchCacheSensorCache();
        // Each id is 0 when no resource has that name, so each lookup below checks for 0 before
        // calling findViewById.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is read in onResume; the two must match for the saved action to show
        // there.
        final SharedPreferences prefs = getSharedPreferences("AppFileHtmlActivity", Activity.MODE_PRIVATE);

        // Shows the scene at creation, but onResume runs right after and replaces this text with
        // the saved action or "idle".
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // The three fixed entries are the only values typeVal can take apart from "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                // The anonymous listener can only capture final locals, so each view and id is
                // copied into one before the listener is built.
                final TextView tv2 = tv;
                final View progress2 = progress;
                final EditText et2 = et;
                final CheckBox cb2 = cb;
                final Spinner spType2 = spType;
                final RadioGroup rg2 = rgMode;
                final int rbA = rbAId;
                final int rbB = rbBId;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: empty input, false,
                            // "none", and mode -1.
                            String inputVal = et2 != null ? et2.getText().toString() : "";
                            boolean enableVal = cb2 != null && cb2.isChecked();
                            String typeVal = (spType2 != null && spType2.getSelectedItem() != null)
                                    ? spType2.getSelectedItem().toString() : "none";
                            int modeSel = rg2 != null ? rg2.getCheckedRadioButtonId() : -1;
                            // With no radio button checked, getCheckedRadioButtonId gives -1,
                            // which matches neither id, so the mode becomes "none"; a checked rb_b
                            // gives "B".
                            String modeVal = (modeSel == rbA) ? "A" : (modeSel == rbB) ? "B" : "none";

                            // The checkbox picks which routine runs: checked runs
                            // setupEditSensorEntity, clear runs buildSettingApiConfig.
                            if (enableVal) {
                                setupEditSensorEntity();
                            } else {
                                buildSettingApiConfig();
                            }
                            if (tv2 != null) tv2.setText("Action: " + inputVal + " enable=" + enableVal + " type=" + typeVal + " mode=" + modeVal);
                            if (progress2 != null) progress2.setVisibility(View.VISIBLE);

                            // apply writes in the background, and the nonzero timestamp is what
                            // onResume uses to tell a saved action from none.
                            prefs.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread, so quick repeated clicks each
                            // reset the status and hide the progress view when their own delay
                            // ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a whole number from 0 to 399, so
                                    // between 200 and 599 ms; an interrupt ends the sleep early
                                    // and the reset is still posted.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException e) { }
                                    // Views are only touched from the main thread, so the reset
                                    // goes through mainHandler instead of running on the worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (tv2 != null) tv2.setText("AppFileHtmlActivity ready");
                                            if (progress2 != null) progress2.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions thrown during the click are logged and dropped, so a
                            // failed action leaves the screen running; failures on the worker
                            // thread are not caught here.
                            Log.w("AppFileHtmlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                final TextView tvRetry = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only buildSettingApiConfig and sets the status text; it
                            // does not touch the saved preferences or the progress view.
                            buildSettingApiConfig();
                            if (tvRetry != null) tvRetry.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppFileHtmlActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one that follows onCreate.
            setupEditSensorEntity();
            SharedPreferences prefs = getSharedPreferences("AppFileHtmlActivity", Activity.MODE_PRIVATE);
            // The default of 0 means no action has been saved yet; for example, after choosing
            // "beta" and mode A, the status becomes "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The views found in onCreate are held only in its locals, so the status view is
            // looked up again here.
            int statusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = statusId2 != 0 ? (TextView) findViewById(statusId2) : null;
            if (tv2 != null) {
                tv2.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) { Log.w("AppFileHtmlActivity", "onResume action failed: " + e.getMessage()); }
    }

}
