/*
 * Sets up a screen that loads its layout and views by resource name, so each piece is optional and
 * every later use is null-checked. On create it logs the optional "scene" intent extra and runs
 * fourteen private helpers once each. It then wires an action button and a retry button. The
 * action button reads the input field, checkbox, spinner and radio group and runs one of two
 * helpers depending on the checkbox. It also saves the choice to private SharedPreferences, shows
 * a progress view and clears it from a short background delay. On each resume the screen reruns
 * one helper and shows the last saved action, read back from the same preferences file and keys.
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

public class VipAuthJsonActivity extends Activity {

    /**
     * Each helper of this shape builds one fresh data object and one fresh VipWidgetData, calls
     * init on both before any other call, then runs a fixed sequence on them. Both objects are
     * locals, so nothing carries over between calls. This one runs from onCreate, from the action
     * button when the checkbox is off, and from the retry button.
     */
    private void prepareJsonColorEntity() {
        ExtStyleData auxStyleData = new ExtStyleData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        auxStyleData.init();
        vipWidgetData.init();
        auxStyleData.cleanAppData();
        auxStyleData.dispatchComponents();
        auxStyleData.closeAuthSession();
        auxStyleData.loadWebCache();
        vipWidgetData.handleComponent();
        vipWidgetData.fontSync();
        vipWidgetData.modMessageSync();
    }
    private void startEditGroupCache() {
        CoreSqlData coreSqlData = new CoreSqlData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        coreSqlData.init();
        vipWidgetData.init();
        coreSqlData.spinOne();
        coreSqlData.runCoreChain();
        coreSqlData.runCameraChain();
        coreSqlData.runHomeChain();
        vipWidgetData.styleSync();
        vipWidgetData.helperDispatch();
        vipWidgetData.reportCamera();
    }
    private void startAdapterMessageCache() {
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        baseVideoEntity.init();
        vipWidgetData.init();
        baseVideoEntity.scoreVideoHits();
        baseVideoEntity.syncHelperVideos();
        baseVideoEntity.idleTickD();
        baseVideoEntity.mapVideoUpdate();
        baseVideoEntity.syncVideoCache();
        vipWidgetData.messageEntitySync();
        vipWidgetData.helperDispatch();
    }
    /**
     * Runs from three places: first in onCreate, again in every onResume, and from the action
     * button when the checkbox is on. On a first launch it therefore runs twice before the user
     * does anything.
     */
    private void initExtensionSocketConfig() {
        AuxStatusEntity auxStatusEntity = new AuxStatusEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        auxStatusEntity.init();
        vipWidgetData.init();
        auxStatusEntity.checkPayment();
        auxStatusEntity.mapSync();
        auxStatusEntity.checkSocketRelay();
        vipWidgetData.notifyWeb();
        vipWidgetData.coreEntitySync();
        vipWidgetData.recursiveRetry();
    }
    private void buildResultAudioList() {
        ProPrivacyData proPrivacyData = new ProPrivacyData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        proPrivacyData.init();
        vipWidgetData.init();
        proPrivacyData.runToolkitCycle();
        proPrivacyData.runBrowserCycle();
        proPrivacyData.runFileSync();
        proPrivacyData.runFontCycle();
        proPrivacyData.runMessageCycle();
        vipWidgetData.updateCoreEntity();
        vipWidgetData.settingSync();
    }
    private void buildSocketLayoutDetail() {
        GenSettingEntity genSettingEntity = new GenSettingEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        genSettingEntity.init();
        vipWidgetData.init();
        genSettingEntity.chainEditSpin();
        genSettingEntity.chainBaseSpin();
        genSettingEntity.recurseFive();
        vipWidgetData.clearBuffers();
        vipWidgetData.notifyWeb();
        vipWidgetData.syncSqlState();
    }
    private void createDataTokenStatus() {
        GenSensorEntity genSensorEntity = new GenSensorEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        genSensorEntity.init();
        vipWidgetData.init();
        genSensorEntity.runVideoLinkPass();
        genSensorEntity.runSocketSensorPass();
        genSensorEntity.runToolsPassTwiceSensor();
        genSensorEntity.runModMessageDoublePass();
        genSensorEntity.runVideoSelfPass();
        vipWidgetData.messageTick();
        vipWidgetData.notifyWeb();
    }
    private void initBrowserFileEntity() {
        XmFilterData xmFilterData = new XmFilterData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmFilterData.init();
        vipWidgetData.init();
        xmFilterData.idleStepOne();
        xmFilterData.runCoreHelperPass();
        xmFilterData.runModMapF7Pass();
        xmFilterData.runAppMessagePass();
        vipWidgetData.cameraSync();
        vipWidgetData.privacySync();
    }
    /**
     * Shares the XmScoreData type with loadDbStatusStatus but builds its own instance and mixes
     * refresh and load calls, while that method only loads, A through F.
     */
    private void renderDetailUserConfig() {
        XmScoreData xmScoreData = new XmScoreData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmScoreData.init();
        vipWidgetData.init();
        xmScoreData.refreshScoreA();
        xmScoreData.refreshScoreB();
        xmScoreData.loadScoreC();
        xmScoreData.loadScoreE();
        xmScoreData.refreshScoreC();
        vipWidgetData.recursiveRetry();
        vipWidgetData.coreEntitySync();
        vipWidgetData.cameraSync();
    }
    private void syncManagerVideoDetail() {
        ModMapEntity modMapEntity = new ModMapEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        modMapEntity.init();
        vipWidgetData.init();
        modMapEntity.doubleBrowserDispatch();
        modMapEntity.relayPlayerRefresh();
        modMapEntity.relayToolsRefresh();
        vipWidgetData.cameraVideoSync();
        vipWidgetData.mediaStep();
        vipWidgetData.loginCheck();
        vipWidgetData.primeBuffers();
    }
    private void loadGroupGraphData() {
        GenMessageData genMessageData = new GenMessageData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        genMessageData.init();
        vipWidgetData.init();
        genMessageData.spinFiveE();
        genMessageData.runStatusPass();
        genMessageData.runPlayerMessagePass();
        vipWidgetData.settingSync();
        vipWidgetData.fileCameraSync();
        vipWidgetData.fontSync();
        vipWidgetData.resetCounters();
    }
    private void loadDbStatusStatus() {
        XmScoreData xmScoreData = new XmScoreData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmScoreData.init();
        vipWidgetData.init();
        xmScoreData.loadScoreA();
        xmScoreData.loadScoreB();
        xmScoreData.loadScoreC();
        xmScoreData.loadScoreD();
        xmScoreData.loadScoreE();
        xmScoreData.loadScoreF();
        vipWidgetData.fetchToolsData();
        vipWidgetData.privacySync();
    }
    private void prepareCacheHelperData() {
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        baseVideoEntity.init();
        vipWidgetData.init();
        baseVideoEntity.scoreVideoHits();
        baseVideoEntity.idleTickA();
        baseVideoEntity.syncAppStatus();
        baseVideoEntity.drivePlayerStatus();
        vipWidgetData.messageEntitySync();
        vipWidgetData.loginSync();
        vipWidgetData.messageTick();
    }
    private void loadSortUserConfig() {
        ExtMediaData extMediaData = new ExtMediaData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        extMediaData.init();
        vipWidgetData.init();
        extMediaData.runUserChain();
        extMediaData.runStyleChain();
        extMediaData.pauseFourTicks();
        vipWidgetData.handleComponent();
        vipWidgetData.fileCameraSync();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set layout only if the resource exists
        int layoutId = getResources().getIdentifier("vip_activity_auth_json", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. With no content view set, every
        // later findViewById returns null, which is why each view below is null-checked.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipAuthJsonActivity", "Layout not found: vip_activity_auth_json");
        }

        // The extra is optional. A missing intent or extra leaves scene null, which is logged and
        // shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipAuthJsonActivity", "VipAuthJsonActivity created, scene=" + (scene != null ? scene : "default"));

        initExtensionSocketConfig();
        prepareJsonColorEntity();
        buildSocketLayoutDetail();
        buildResultAudioList();
        initBrowserFileEntity();
        renderDetailUserConfig();
        startEditGroupCache();
        syncManagerVideoDetail();
        loadGroupGraphData();
        loadDbStatusStatus();
        prepareCacheHelperData();
        createDataTokenStatus();
        loadSortUserConfig();
        startAdapterMessageCache();

        // Basic UI hooks (if resources exist)
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view found under that name has the matching widget type. A missing
        // id gives 0 and the field stays null instead of calling findViewById.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0 ? findViewById(progressId) : null);
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // UI updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts must match the ones
        // onResume reads, or it will always fall back to "idle".
        final SharedPreferences prefs = getSharedPreferences("VipAuthJsonActivity", MODE_PRIVATE);
        // onResume runs right after onCreate and rewrites this same TextView, so the scene text is
        // replaced at once on a normal start.
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (sp != null) {
            // Three fixed choices. Once the adapter is set the spinner normally selects the first
            // one, so type below is "none" only when the spinner is missing or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View v = findViewById(btnActionId);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Missing widgets fall back to fixed values: empty input, enable=false
                            // and type "none". The click therefore still completes on a partial
                            // layout.
                            final String input = (et != null) ? et.getText().toString() : "";
                            final boolean flag = (cb != null) && cb.isChecked();
                            final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // When rg_mode is absent, checkedId is the same -1 that
                            // getCheckedRadioButtonId returns for no selection. If rb_a or rb_b
                            // also failed to resolve, its id is 0, so mode still stays
                            // "none".
                            final int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            // rb_a is tested before rb_b. For example, a checkedId equal to rbBId
                            // fails the first test and yields "B".
                            final String mode = (checkedId == rbAId) ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox picks which helper runs. Checked runs
                            // initExtensionSocketConfig; unchecked runs prepareJsonColorEntity,
                            // the same helper the retry button uses.
                            if (flag) { initExtensionSocketConfig(); } else { prepareJsonColorEntity(); }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. A quick onResume therefore already sees the new
                            // values. The timestamp is wall-clock milliseconds, so it is always
                            // above 0 and onResume treats it as "an action happened".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random() is in [0,1), so the wait is 200 to 599 ms. For
                                    // example, 0.5 gives 200 + 200 = 400 ms. An interrupt just
                                    // ends the wait early and the reset below still runs.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the reset
                                    // of the status text and hiding of progress is posted through
                                    // mainHandler rather than done on the worker.
                                    mainHandler.post(new Runnable() { @Override public void run() { if (tv != null) tv.setText("VipAuthJsonActivity ready"); if (progress != null) progress.setVisibility(View.GONE); } });
                                }
                            }).start();
                        } catch (Exception e) { Log.w("VipAuthJsonActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View v = findViewById(btnRetryId);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry always takes the unchecked path of the action button: it runs
                        // prepareJsonColorEntity and sets the status to "Retry", without touching
                        // preferences or progress.
                        try { prepareJsonColorEntity(); if (tv != null) tv.setText("Retry"); } catch (Exception e) { Log.w("VipAuthJsonActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every return to the foreground, not only after the action button.
            initExtensionSocketConfig();
            SharedPreferences prefs = getSharedPreferences("VipAuthJsonActivity", MODE_PRIVATE);
            // The defaults cover a first run with no saved action. A timestamp of 0 selects "idle"
            // below.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view references from onCreate are locals there, so the status view is looked up
            // again by name here.
            final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            // Shows the last saved action, for example "last=12345 type=beta mode=A". When no
            // timestamp above 0 was stored it shows "idle".
            if (tv != null) tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // Any failure while resuming, including in the helper, is logged as a warning instead
            // of crashing the resume.
            Log.w("VipAuthJsonActivity", "onResume action failed: " + e.getMessage());
        }

    }
}
