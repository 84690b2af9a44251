/*
 * Shows a screen whose layout and views are all looked up by resource name, so a missing layout or
 * view leaves that part inactive instead of stopping the activity. onCreate runs fourteen private
 * helpers in a fixed order. Each helper builds fresh data objects, calls init on both and then a
 * fixed sequence of their methods, keeping nothing afterwards. The action button reads the form
 * controls and runs one of two helpers depending on the checkbox. It also records the chosen type,
 * mode and time in a private preferences file, and a background delay then resets the status.
 * onResume reads those same preference keys back to show the last action.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.content.Context;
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

public class CoreTermsPlayerActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package; the activity
        // then logs the problem and keeps running without a content view rather than finishing.
        int layoutId = getResources().getIdentifier("core_activity_terms_player", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreTermsPlayerActivity", "Layout not found: core_activity_terms_player");
        }
        // The optional "scene" extra is used only for the log line and the first status text. A
        // missing intent or a missing extra both show as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreTermsPlayerActivity", "CoreTermsPlayerActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run in this order on every creation, and none of these calls is wrapped in a
        // try. An exception from any of them ends onCreate before the buttons are wired.
        processTeamFeedbackInfo();
        createSessionManagerEntity();
        startUserGroupEntity();
        refreshSessionTermsCache();
        fetchMediaWebData();
        fetchSocketDataCache();
        syncGridSearchInfo();
        renderGraphProfileCache();
        applyMapLayoutConfig();
        refreshLayoutMainData();
        refreshHelpChatCache();
        bindViewSettingList();
        createViewReportStatus();
        buildFeedbackExtensionList();
        // Views are resolved by resource name; any that are missing stay null.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are kept as plain ints and compared with the group's checked id
        // in the click handler. They are never looked up as views.
        int idModeA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idModeB = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView statusView = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        View pv = idProgress != 0 ? findViewById(idProgress) : null;
        EditText inp = idInput != 0 ? (EditText) findViewById(idInput) : null;
        CheckBox cb = idEnable != 0 ? (CheckBox) findViewById(idEnable) : null;
        Spinner sp = idType != 0 ? (Spinner) findViewById(idType) : null;
        RadioGroup rg = idMode != 0 ? (RadioGroup) findViewById(idMode) : null;
        // The anonymous listener classes below can only read final locals, so each looked-up view
        // and id is copied into a final variable. A null copy means that control is absent, and
        // the handler skips it at click time.
        final CheckBox capturedCb = cb;
        final Spinner capturedSp = sp;
        final RadioGroup capturedRg = rg;
        final EditText capturedInp = inp;
        final TextView capturedStatus = statusView;
        final View capturedPv = pv;
        final int capturedRbA = idModeA;
        final int capturedRbB = idModeB;
        // A main-looper Handler lets the worker thread started on each click hand the status reset
        // back to the UI thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file name is opened again in onResume, which reads back the keys
        // the action button writes here.
        final SharedPreferences prefs = getSharedPreferences("CoreTermsPlayerActivity", Context.MODE_PRIVATE);
        // This text is visible only briefly. onResume runs after onCreate and replaces it with
        // either "idle" or the last saved action.
        if (statusView != null) statusView.setText(scene != null ? scene : "default");
        if (sp != null) {
            // There are three fixed choices, and the selected string is what gets saved as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        // Each press runs one helper, shows a summary and the progress view, saves the choices,
        // then starts a thread that clears both after a delay. Overlapping presses each start
        // their own thread, and each thread resets the status when it finishes.
        if (idAction != 0) {
            View v = findViewById(idAction);
            if (v != null) v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Each missing control falls back to a neutral value: empty text,
                        // unchecked, "none" or -1.
                        String txt = capturedInp != null ? capturedInp.getText().toString() : "";
                        boolean checked = capturedCb != null && capturedCb.isChecked();
                        String selected = capturedSp != null && capturedSp.getSelectedItem() != null ? capturedSp.getSelectedItem().toString() : "none";
                        int chosen = capturedRg != null ? capturedRg.getCheckedRadioButtonId() : -1;
                        // getCheckedRadioButtonId gives -1 when nothing is checked, and a missing
                        // group also yields -1 here. getIdentifier returns 0 rather than -1 for a
                        // missing id, so -1 matches neither id and becomes "none". For example,
                        // with rb_b checked, chosen equals capturedRbB and modeStr is "B".
                        String modeStr = chosen == capturedRbA ? "A" : (chosen == capturedRbB ? "B" : "none");
                        // A checked box runs the feedback helper, while an unchecked or missing
                        // box runs the session helper. Exactly one of the two runs per press.
                        if (checked) {
                            CoreTermsPlayerActivity.this.processTeamFeedbackInfo();
                        } else {
                            CoreTermsPlayerActivity.this.createSessionManagerEntity();
                        }
                        if (capturedStatus != null) capturedStatus.setText("Action: " + txt + " enable=" + checked + " type=" + selected + " mode=" + modeStr);
                        if (capturedPv != null) capturedPv.setVisibility(View.VISIBLE);
                        // apply writes asynchronously. The timestamp is in epoch milliseconds, and
                        // onResume treats any value above 0 as a saved action.
                        prefs.edit().putString("last_type", selected).putString("last_mode", modeStr).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // Simulated background work, then reset the status on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The sleep lasts 200 to 599 ms. Math.random is in [0, 1), so
                                // (int)(r * 400) is 0 to 399; for r = 0.5 the wait is 200 + 200 =
                                // 400 ms. An interrupt just ends the wait early.
                                try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                // Views may only be changed on the main thread, so the reset is
                                // posted there instead of running on this worker.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (capturedStatus != null) capturedStatus.setText("CoreTermsPlayerActivity ready");
                                        if (capturedPv != null) capturedPv.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) { Log.w("CoreTermsPlayerActivity", "Action failed: " + e.getMessage()); }
                }
            });
        }
        // Retry runs the session helper regardless of the form state and overwrites the status
        // with "Retry". It does not touch the progress view or the saved preferences.
        if (idRetry != 0) {
            View r = findViewById(idRetry);
            if (r != null) r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        CoreTermsPlayerActivity.this.createSessionManagerEntity();
                        if (capturedStatus != null) capturedStatus.setText("Retry");
                    } catch (Exception e) { Log.w("CoreTermsPlayerActivity", "Retry failed: " + e.getMessage()); }
                }
            });
        }
    }
    /**
     * Runs the feedback helper on every resume, including the first one right after onCreate, then
     * shows the last saved action. A timestamp of 0, the default when nothing was saved, shows
     * "idle"; otherwise the text reads like "last=<ms> type=beta mode=A".
     */
    @Override public void onResume() {
        super.onResume();
        try {
            processTeamFeedbackInfo();
            SharedPreferences prefs = getSharedPreferences("CoreTermsPlayerActivity", Context.MODE_PRIVATE);
            long last = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate kept it only in local
            // variables.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (statusView != null) {
                statusView.setText(last > 0 ? "last=" + last + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) { Log.w("CoreTermsPlayerActivity", "onResume action failed: " + e.getMessage()); }
    }
    /**
     * Like every helper in this class, this builds new instances and calls init on each before any
     * other method, so no state carries over from an earlier run.
     */
    private void buildFeedbackExtensionList() {
        GenConfigData data = new GenConfigData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.authorizeMedia();
        data.stallWait();
        data.fetchDetailRecord();
        data.mergeEditState();
        data.decodeVideo();
        widgetData.colorSync();
        widgetData.syncSqlState();
        widgetData.styleSync();
        widgetData.updateAuxSql();
    }

    private void refreshHelpChatCache() {
        AuxHomeData data = new AuxHomeData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.lengthyWait();
        data.chainSocketSync();
        data.chainConfigSync();
        widgetData.loginEntitySync();
        widgetData.fontSync();
    }

    private void refreshSessionTermsCache() {
        AuxHomeData data = new AuxHomeData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.pauseShort();
        data.syncZoneA();
        data.flushLongZone();
        data.dualIdleWait();
        widgetData.videoStep();
        widgetData.pauseAll();
        widgetData.syncWidgetState();
        widgetData.updateAuxSql();
    }

    private void fetchSocketDataCache() {
        BaseAppData data = new BaseAppData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.pauseThreeTicks();
        data.syncMessageQueue();
        data.syncListState();
        widgetData.toolsCameraSync();
        widgetData.reportCamera();
        widgetData.resetCounters();
    }

    private void applyMapLayoutConfig() {
        AuxSqlData data = new AuxSqlData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.syncWidgetsFromPrepare();
        data.waitBriefly();
        data.syncSqlEntry();
        data.startCameraFlow();
        data.loadEdit();
        widgetData.refreshTheme();
        widgetData.cameraSync();
        widgetData.resetCounters();
        widgetData.pauseAll();
    }

    private void fetchMediaWebData() {
        GenEditData data = new GenEditData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.prepareEdit();
        data.syncEditState();
        data.applyEditChanges();
        widgetData.idleWait();
        widgetData.refreshWidget();
        widgetData.processProTools();
        widgetData.helperDispatch();
    }

    /**
     * The CoreThemeData methods called here each run a short counting loop before delegating to
     * other classes. Calling loadFileState, for instance, reaches syncHomeState four times through
     * syncUserState.
     */
    private void bindViewSettingList() {
        CoreThemeData data = new CoreThemeData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.loadFileState();
        data.syncHomeState();
        data.syncComponents();
        data.applyExtStyle();
        data.tickOnce();
        data.pollAppStatus();
        widgetData.cameraVideoSync();
        widgetData.spinWait();
        widgetData.fileCameraSync();
    }

    private void startUserGroupEntity() {
        GenEditData data = new GenEditData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.loadEditCache();
        data.resetEditState();
        data.commitEdit();
        data.flushEditQueue();
        data.syncEditState();
        widgetData.clearBuffers();
        widgetData.fontSync();
        widgetData.idleWait();
    }

    private void createViewReportStatus() {
        XmFileData data = new XmFileData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.themeWrite();
        data.videoChunkStep();
        data.clearTempStep();
        widgetData.updateAuxSql();
        widgetData.privacySync();
        widgetData.cameraSync();
        widgetData.recursiveRetry();
    }

    private void refreshLayoutMainData() {
        ExtThemeData data = new ExtThemeData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.updateMessageQueue();
        data.applyOilTint();
        data.prepareHomeIndex();
        data.rebuildDetailIndex();
        widgetData.recursiveRetry();
        widgetData.fontSync();
        widgetData.primeBuffers();
        widgetData.loginSync();
    }

    private void renderGraphProfileCache() {
        ExtThemeData data = new ExtThemeData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.refreshMediaSlots();
        data.resetSensorCache();
        data.notifyStyleSync();
        data.syncCameraState();
        data.fetchDetailNodes();
        data.queryCoreHelper();
        widgetData.colorSync();
        widgetData.dispatchAuth();
        widgetData.idleWait();
    }

    /**
     * Runs from three places: onCreate, every onResume, and the action button when the checkbox is
     * checked. Because each call makes fresh instances, the three callers share nothing through
     * this method.
     */
    private void processTeamFeedbackInfo() {
        XmFeedbackEntity entity = new XmFeedbackEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.feedbackStep();
        entity.idleUser();
        entity.toolsStep();
        entity.replyStep();
        entity.videoStep();
        entity.componentStep();
        widgetData.cameraSync();
        widgetData.reportCamera();
        widgetData.styleSync();
    }

    private void syncGridSearchInfo() {
        AuxDetailEntity entity = new AuxDetailEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.repeatFeedbackCycle();
        entity.runScoreSequence();
        entity.runHelperChain();
        widgetData.videoDataSync();
        widgetData.videoStep();
        widgetData.modMessageSync();
    }

    /**
     * Runs from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked or missing.
     */
    private void createSessionManagerEntity() {
        ProCacheEntity entity = new ProCacheEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.chainFontData();
        entity.chainAuthSingle();
        entity.chainVideoData();
        entity.chainSocketData();
        entity.chainToolsDouble();
        entity.chainEditData();
        widgetData.cameraSync();
        widgetData.notifyWeb();
    }
}
