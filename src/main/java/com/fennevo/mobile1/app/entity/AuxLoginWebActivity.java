/*
 * An Android screen that inflates a layout found by name and runs a fixed chain of helper
 * routines. It then wires whichever optional widgets the layout provides and records the last
 * button action in private SharedPreferences, which onResume reads back into the status text. Each
 * helper routine builds fresh helper objects, calls init on both before anything else, then runs a
 * set call order and keeps nothing. The action button also shows a progress view and hides it
 * again from a short-lived background thread, which hands the UI update back through a main-thread
 * Handler.
 */
package com.fennevo.mobile1.app.entity;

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
 * Keeps no fields, so every piece of state lives in locals captured by the click listeners or in
 * the SharedPreferences file.
 */
public class AuxLoginWebActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name, so a missing layout is only
        // logged and creation carries on without a content view.
        int layoutId = getResources().getIdentifier("aux_activity_login_web", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxLoginWebActivity", "Layout not found: aux_activity_login_web");
        }

        String scene = null;
        // The "scene" extra is optional; when it is absent, "default" is logged and shown instead.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AuxLoginWebActivity", "AuxLoginWebActivity created, scene=" + (scene != null ? scene : "default"));
        // All fifteen helper routines run once here in this order, before any view is looked up.
        createImageFontInfo();
        renderSettingMapData();
        setupCoreVideoEntity();
        buildSplashDataCache();
        updateComponentTextInfo();
        attachEntityPrivacyConfig();
        bindCommonToolsList();
        createHtmlFontDetail();
        syncDetailStyleInfo();
        processListChartDetail();
        startToolsHelpDetail();
        initCacheFilterList();
        loadImageGroupList();
        updateSqlInfoData();
        attachWebInfoEntity();
        // Ids are resolved by name; 0 means the resource does not exist.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        // Every widget is optional: an unresolved id or a missing view leaves the local null, and
        // each later use checks for null first.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The radio button ids are kept as raw ints for comparison only. When nothing is checked,
        // getCheckedRadioButtonId returns -1, which matches neither a resolved id nor an
        // unresolved 0.
        final int rbA = rbAId;
        final int rbB = rbBId;
        // Views may only be touched on the main thread, so the background worker below posts its
        // UI changes through this Handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onCreate writes this same preferences file and onResume reads it, so the file name and
        // the three keys must stay in step in both places.
        final SharedPreferences prefs = getSharedPreferences("AuxLoginWebActivity", MODE_PRIVATE);
        // onResume runs right after onCreate and replaces this text, so the scene is shown only
        // briefly.
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");

        if (spType != null) {
            // With no explicit selection a Spinner reports its first item, so a fresh screen
            // yields type "alpha" rather than "none".
            String[] items = new String[] { "alpha", "beta", "gamma" };
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        // The button's id is resolved and its listener is attached once; if the id or the view is
        // missing, the screen has no action handler.
        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String content = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            // "none" is used only when the spinner is missing or has no selected
                            // item.
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            int sel = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // For example, with rb_b checked, sel equals rbB and mode becomes "B";
                            // with nothing checked, sel is -1 and mode stays "none".
                            if (sel == rbA) mode = "A"; else if (sel == rbB) mode = "B";

                            // The checkbox chooses which helper routine runs again on each click.
                            if (enabled) { createImageFontInfo(); } else { renderSettingMapData(); }
                            if (tvStatus != null) tvStatus.setText("Action: " + content + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory values at once and writes to disk
                            // asynchronously, so an onResume straight after still sees the new
                            // timestamp.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // A new thread per click; repeated clicks start overlapping workers,
                            // and whichever finishes last sets the final text.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0, 1), so the cast term is 0 to 399 and
                                    // the delay is 200 to 599 ms. An interrupt only ends the wait
                                    // early and still leads to the post below.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // The worker itself never touches views; it only posts the
                                    // reset of the status text and progress visibility to the main
                                    // looper.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("AuxLoginWebActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // This catch covers only work done on the click's own thread; the
                            // worker thread runs outside it.
                            Log.w("AuxLoginWebActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns a single helper routine and sets a fixed status; it does not touch
        // preferences or the progress view.
        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            renderSettingMapData();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AuxLoginWebActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Also runs from the action button when the checkbox is set, and on every onResume. A normal
     * launch therefore runs it at least twice: once here and once more in the first onResume.
     */
    private void createImageFontInfo() {
        final GenSystemData token = new GenSystemData();
        final CoreTokenEntity base = new CoreTokenEntity();
        token.init();
        base.init();
        token.runSystemStep();
        token.prepareXmlBuffer();
        token.syncAudioTracks();
        token.parseVipXml();
        token.idleTick();
        base.chainSystemCheck();
        base.noOpPulse();
        base.chainXmlSync();
        base.chainReportSend();
    }

    /**
     * Builds a new AppAppData and a new CoreTokenEntity per call, so repeated calls share no state
     * through these objects.
     */
    private void syncDetailStyleInfo() {
        final AppAppData appData = new AppAppData();
        final CoreTokenEntity base = new CoreTokenEntity();
        appData.init();
        base.init();

        appData.runMainStep();
        appData.runWarmupThreeB();
        appData.runTokenShortPass();
        appData.runAudioStep();
        appData.runImageStep();

        base.chainGridFill();
        base.chainAppBind();
        base.chainDbSync();
        base.chainXmlSync();
    }


    /**
     * Shared by onCreate, the action button when the checkbox is clear, and Retry; each call
     * starts from newly built objects.
     */
    private void renderSettingMapData() {
        final AppImageData count = new AppImageData();
        final CoreTokenEntity base = new CoreTokenEntity();
        count.init();
        base.init();

        count.spinIdleFive();
        count.runAuxXmlTask();
        count.runExtGraphDouble();
        count.recurseBaseToken();
        count.runAudioDoubleCheck();

        base.chainAppBind();
        base.chainImageCheck();
        base.noOpPulse();
    }

    private void createHtmlFontDetail() {
        final VipAudioEntity work = new VipAudioEntity();
        final CoreTokenEntity base = new CoreTokenEntity();
        work.init();
        base.init();
        work.idleLoopD();
        work.idleLoopC();
        work.syncAdapterOnce();
        work.gridStepOnce();
        work.payStepOnce();
        work.tokenStepTwice();
        base.noOpPulse();
        base.chainImageCheck();
        base.chainImageArchive();
    }

    private void initCacheFilterList() {
        final AppAppData info = new AppAppData();
        final CoreTokenEntity base = new CoreTokenEntity();
        info.init();
        base.init();
        info.runGenXmlStep();
        info.runPayStep();
        info.runWarmupThree();
        info.runDoubleAudioPass();
        base.chainGridFill();
        base.chainSearchLog();
        base.chainImageArchive();
        base.chainDbSync();
    }

    /**
     * Unlike most routines here, the CoreTokenEntity calls run before the GenDbEntity ones.
     */
    private void buildSplashDataCache() {
        final CoreTokenEntity base = new CoreTokenEntity();
        final GenDbEntity xml = new GenDbEntity();
        base.init();
        xml.init();
        base.chainImageArchive();
        base.chainGridFill();
        base.chainSystemCheck();
        xml.waitForXml();
        xml.checkAppData();
    }

    private void bindCommonToolsList() {
        final XmCacheEntity node = new XmCacheEntity();
        final CoreTokenEntity base = new CoreTokenEntity();
        node.init();
        base.init();
        node.auxXmlSyncB();
        node.genLoopSync();
        node.chartRecurse();
        base.noOpPulse();
        base.chainSearchFetch();
        base.chainReportSend();
    }

    /**
     * The BaseTokenEntity steps finish before any CoreTokenEntity call, which runs last.
     */
    private void loadImageGroupList() {
        final BaseTokenEntity token = new BaseTokenEntity();
        final CoreTokenEntity app = new CoreTokenEntity();
        token.init();
        app.init();

        token.runAppChain();
        token.runSystemChain();
        token.runTokenStep();

        app.chainSystemSync();
        app.noOpPulse();
    }

    private void setupCoreVideoEntity() {
        final BaseTokenEntity com = new BaseTokenEntity();
        final CoreTokenEntity ctrl = new CoreTokenEntity();
        com.init();
        ctrl.init();

        com.runGraphPassTwice();
        com.runTokenStep();
        com.runFeedbackChain();

        ctrl.chainSystemSync();
        ctrl.chainReportSend();
        ctrl.chainGridFill();
    }

    private void updateComponentTextInfo() {
        final GenXmlEntity save = new GenXmlEntity();
        final CoreTokenEntity code = new CoreTokenEntity();
        save.init();
        code.init();
        save.checkCoreToken();
        save.waitFeedbackTick();
        save.parseFeedbackXml();
        save.startScoreTimer();
        code.chainSearchFetch();
        code.chainSearchLog();
        code.chainXmlMerge();
        code.chainGridFill();
    }

    /**
     * The six GenDbEntity steps run first, then three CoreTokenEntity calls.
     */
    private void processListChartDetail() {
        final GenDbEntity box = new GenDbEntity();
        final CoreTokenEntity base = new CoreTokenEntity();
        box.init();
        base.init();

        box.reportXmlDetail();
        box.syncAppPair();
        box.syncSystemPair();
        box.loadAdapterVersion();
        box.checkPayThenApp();
        box.idleStep();

        base.chainGridFill();
        base.chainSystemCheck();
        base.chainGridPrint();
    }

    private void updateSqlInfoData() {
        final VipXmlData data = new VipXmlData();
        final CoreTokenEntity base = new CoreTokenEntity();
        data.init();
        base.init();
        data.gridGenSync();
        data.mainGenSync();
        data.gridXmlSync();
        data.audioSync();
        data.idleThree();
        base.chainReportPair();
        base.chainGridPrint();
        base.chainReportSend();
    }

    /**
     * The VipMainEntity steps run before the two CoreTokenEntity calls, which close the onCreate
     * chain.
     */
    private void attachWebInfoEntity() {
        final VipMainEntity manager = new VipMainEntity();
        final CoreTokenEntity base = new CoreTokenEntity();
        manager.init();
        base.init();
        manager.holdIdle();
        manager.holdPosition();
        manager.refreshGridView();
        manager.markReady();
        base.chainSearchFetch();
        base.chainAppBind();
    }

    private void startToolsHelpDetail() {
        final GenXmlEntity token = new GenXmlEntity();
        final CoreTokenEntity info = new CoreTokenEntity();
        token.init();
        info.init();
        token.runXmlStep();
        token.updateAdapterCache();
        token.verifyCoreToken();
        token.readVipXmlFile();
        token.loadChartBatch();
        info.chainSearchLog();
        info.chainImageCheck();
        info.chainDbSync();
    }

    /**
     * The GenDbEntity steps all run before the CoreTokenEntity steps; both objects are local and
     * released when the method returns.
     */
    private void attachEntityPrivacyConfig() {
        final GenDbEntity store = new GenDbEntity();
        final CoreTokenEntity ctrl = new CoreTokenEntity();
        store.init();
        ctrl.init();
        store.loadXmlEntity();
        store.reloadChartPair();
        store.refreshDetailAndMain();
        store.checkAppData();
        store.applyXmlQuery();
        store.waitBriefly();
        ctrl.chainReportPair();
        ctrl.chainSearchLog();
        ctrl.noOpPulse();
    }

    /**
     * Runs after onCreate and on every return to the foreground, reading back what the action
     * button last stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs inside the try, so a failure here also skips the status refresh below and is
            // only logged.
            createImageFontInfo();
            SharedPreferences prefs = getSharedPreferences("AuxLoginWebActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default when the key was never written, which is how "no
            // action yet" is detected.
            long last = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is looked up again by name because onCreate kept its reference only
            // in a local.
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // For example, after choosing beta and rb_a, the text reads "last=<millis> type=beta
            // mode=A"; before any action it reads "idle".
            if (tvStatus != null) tvStatus.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception ex) {
            Log.w("AuxLoginWebActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
