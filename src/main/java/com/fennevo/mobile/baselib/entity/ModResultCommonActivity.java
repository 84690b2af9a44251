/*
 * Shows a result screen whose layout and views are looked up by name at run time, so any of them
 * may be absent and every view use is null-guarded. onCreate runs eleven private helper routines
 * in a fixed order; each builds its own local objects, calls init on them first and then a fixed
 * series of calls. The action button reads the input field, checkbox, spinner and radio group,
 * re-runs one of two helpers, and stores the choice in this activity's own SharedPreferences. A
 * background thread then restores the status text on the main thread, and onResume reads the
 * stored values back into the status view.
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
 * Holds no fields; every view, id and preference handle lives in locals of onCreate or onResume
 * and is captured by the click listeners.
 */
public class ModResultCommonActivity extends Activity {
    /**
     * Runs from onCreate, again on every onResume, and on an action click when the checkbox is
     * ticked, so it executes at least twice when the screen first opens. Both objects are new on
     * each call and get init before any other method.
     */
    private void syncThemeLoginData() {
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        ProToolsEntity proToolsEntity0 = new ProToolsEntity();
        vipWidgetData0.init();
        proToolsEntity0.init();
        vipWidgetData0.loginCheck();
        vipWidgetData0.privacySync();
        vipWidgetData0.applyPayment();
        vipWidgetData0.updateCoreEntity();
        proToolsEntity0.runHomeLoop();
        proToolsEntity0.runStatusPass();
        proToolsEntity0.idleWait();
    }

    /**
     * Runs at launch, on an action click with the checkbox clear or missing, and on every retry
     * click. As in every helper here, both objects are inited before their other calls.
     */
    private void fetchTextViewCache() {
        VipToolsEntity vipToolsEntity0 = new VipToolsEntity();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        vipToolsEntity0.init();
        vipWidgetData0.init();
        vipToolsEntity0.dispatchActions();
        vipToolsEntity0.syncLeaveFive();
        vipToolsEntity0.dispatchUpdates();
        vipWidgetData0.reportCamera();
        vipWidgetData0.clearPending();
        vipWidgetData0.colorSync();
    }

    /**
     * Calls the component steps in prepare, attach, measure, layout, refresh, release order;
     * nothing is read back from either object.
     */
    private void buildHomeLocationInfo() {
        CoreComponentEntity coreComponentEntity0 = new CoreComponentEntity();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        coreComponentEntity0.init();
        vipWidgetData0.init();
        coreComponentEntity0.prepareComponents();
        coreComponentEntity0.attachComponents();
        coreComponentEntity0.measureComponents();
        coreComponentEntity0.layoutComponents();
        coreComponentEntity0.refreshComponents();
        coreComponentEntity0.releaseComponents();
        vipWidgetData0.spinWait();
        vipWidgetData0.clearBuffers();
        vipWidgetData0.privacySync();
        vipWidgetData0.clearPending();
    }

    private void createCommonStyleData() {
        AuxDetailEntity auxDetailEntity0 = new AuxDetailEntity();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        auxDetailEntity0.init();
        vipWidgetData0.init();
        auxDetailEntity0.listRecurse();
        auxDetailEntity0.runFilterToolsPair();
        auxDetailEntity0.runMessageSequence();
        auxDetailEntity0.repeatFeedbackCycle();
        auxDetailEntity0.runPlayerSequence();
        auxDetailEntity0.runCoreToolsPair();
        vipWidgetData0.colorSync();
        vipWidgetData0.coreEntitySync();
        vipWidgetData0.loginEntitySync();
        vipWidgetData0.syncSqlState();
    }

    private void prepareMessageResultEntity() {
        BaseUserData baseUserData0 = new BaseUserData();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        baseUserData0.init();
        vipWidgetData0.init();
        baseUserData0.idleTickD();
        baseUserData0.pulseExternalAuth();
        baseUserData0.refreshUserState();
        vipWidgetData0.sensorSync();
        vipWidgetData0.userEntitySync();
    }

    private void attachColorFilterEntity() {
        XmPayEntity xmPayEntity0 = new XmPayEntity();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        xmPayEntity0.init();
        vipWidgetData0.init();
        xmPayEntity0.syncWallet();
        xmPayEntity0.syncInvoices();
        xmPayEntity0.syncRefunds();
        vipWidgetData0.applyPayment();
        vipWidgetData0.clearPending();
        vipWidgetData0.modMessageSync();
    }

    private void bindAudioTeamEntity() {
        BaseHelperData baseHelperData0 = new BaseHelperData();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        baseHelperData0.init();
        vipWidgetData0.init();
        baseHelperData0.refreshAuthToken();
        baseHelperData0.loadComponentRegistry();
        baseHelperData0.loadStyleConfig();
        baseHelperData0.syncAuthData();
        baseHelperData0.idleWait();
        vipWidgetData0.baseDataSync();
        vipWidgetData0.styleSync();
    }

    private void applyMediaWebData() {
        XmFeedbackEntity xmFeedbackEntity0 = new XmFeedbackEntity();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        xmFeedbackEntity0.init();
        vipWidgetData0.init();
        xmFeedbackEntity0.replyStep();
        xmFeedbackEntity0.componentStep();
        xmFeedbackEntity0.configStep();
        vipWidgetData0.updateAuxSql();
        vipWidgetData0.mediaStep();
        vipWidgetData0.dispatchAuth();
    }

    private void syncMatchChartConfig() {
        BaseLoginEntity baseLoginEntity0 = new BaseLoginEntity();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        baseLoginEntity0.init();
        vipWidgetData0.init();
        baseLoginEntity0.syncVipTools();
        baseLoginEntity0.idleShort();
        baseLoginEntity0.refreshBaseHelper();
        baseLoginEntity0.syncXmFilter();
        baseLoginEntity0.syncGenConfigCall();
        baseLoginEntity0.syncBaseUser();
        vipWidgetData0.scoreSync();
        vipWidgetData0.helperDispatch();
        vipWidgetData0.messageEntitySync();
    }

    private void initChartNotifyList() {
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        ProToolsEntity proToolsEntity0 = new ProToolsEntity();
        vipWidgetData0.init();
        proToolsEntity0.init();
        vipWidgetData0.cameraVideoSync();
        vipWidgetData0.loginCheck();
        vipWidgetData0.toolsCameraSync();
        vipWidgetData0.refreshTheme();
        vipWidgetData0.toolsEntityStep();
        vipWidgetData0.updateCoreEntity();
        proToolsEntity0.runVideoPass();
        proToolsEntity0.runThemePass();
        proToolsEntity0.runMessageSyncPass();
        proToolsEntity0.runPlayerPass();
    }

    private void updateAudioSystemDetail() {
        AppVideoData appVideoData0 = new AppVideoData();
        VipWidgetData vipWidgetData0 = new VipWidgetData();
        appVideoData0.init();
        vipWidgetData0.init();
        appVideoData0.idleCountdown();
        appVideoData0.idlePulse();
        appVideoData0.syncAuthCache();
        appVideoData0.updateToolsState();
        appVideoData0.flushHelperData();
        vipWidgetData0.pauseAll();
        vipWidgetData0.styleSync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name is packaged. In that case no content
        // view is set, every later findViewById yields null, and the null checks below keep the
        // screen from crashing while it shows no layout.
        int layoutId = getResources().getIdentifier("mod_activity_result_common", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModResultCommonActivity", "Layout not found: mod_activity_result_common");
        }

        // The optional "scene" extra is only logged and shown in the status view; null is shown as
        // "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModResultCommonActivity", "ModResultCommonActivity created, scene=" + (scene != null ? scene : "default"));
	// Each helper runs once, in this order, on the main thread, before any view is looked up.
	syncThemeLoginData();
        fetchTextViewCache();
        buildHomeLocationInfo();
        createCommonStyleData();
        prepareMessageResultEntity();
        attachColorFilterEntity();
        bindAudioTeamEntity();
        applyMediaWebData();
        syncMatchChartConfig();
        initChartNotifyList();
        updateAudioSystemDetail();

        // Any name that is not found resolves to 0, and the matching view is then treated as
        // absent.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never used to find views; they are only compared with the group's
        // checked id in the click handler.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require the named views to have these widget types; a view of another type
        // would throw here, outside any try block.
        final TextView status = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText input = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox enable = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner typeSpinner = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup radioGroup = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        // Bound to the main looper so the worker thread started on a click can hand its UI updates
        // back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after this activity, so its stored choices are kept apart
        // from the other activity's; onResume reads the same file.
        final SharedPreferences prefs = getSharedPreferences("ModResultCommonActivity", MODE_PRIVATE);

        if (status != null) {
            // On a fresh launch this text lasts only until onResume, which runs right after
            // onCreate and replaces it with the stored summary or "idle".
            status.setText(scene == null ? "default" : scene);
        }

        if (typeSpinner != null) {
            // The spinner always offers these three fixed entries; the selected string is what
            // gets stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty text, unchecked,
                            // type "none".
                            String text = input != null ? input.getText().toString() : "";
                            boolean isChecked = enable != null && enable.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a
                            // missing group also gives -1; getIdentifier never returns -1, so mode
                            // stays "none". Example: with rb_b checked, mode becomes "B".
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == idRbA) mode = "A";
                            else if (checkedId == idRbB) mode = "B";

                            // A ticked checkbox re-runs syncThemeLoginData; otherwise
                            // fetchTextViewCache runs, the same helper the retry button uses.
                            if (isChecked) {
                                ModResultCommonActivity.this.syncThemeLoginData();
                            } else {
                                ModResultCommonActivity.this.fetchTextViewCache();
                            }

                            if (status != null) {
                                // Example: input "hello", box ticked, "beta" selected and rb_a
                                // checked shows "Action: hello enable=true type=beta mode=A".
                                status.setText("Action: " + text + " enable=" + isChecked + " type=" + type + " mode=" + mode);
                            }
                            // The progress view stays visible until the runnable posted by the
                            // worker thread hides it.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply writes asynchronously. The typed text is not stored, only
                            // type, mode and a millisecond timestamp, which onResume treats as
                            // present when it is above 0.
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread, so quick repeated clicks run
                            // several at once and the first to finish resets the status and hides
                            // the progress.
                            Thread busyThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), so the cast adds 0 to 399 and
                                        // the delay runs from 200 to 599 ms.
                                        int time = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(time);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Posted even when the sleep was interrupted; the handler is
                                    // needed because views may only be changed on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) status.setText("ModResultCommonActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                            busyThread.start();
                        } catch (Exception e) {
                            // Any runtime failure in the click path is logged with its message and
                            // the rest of that click is skipped.
                            Log.w("ModResultCommonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View retry = findViewById(idBtnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry re-runs only fetchTextViewCache and sets the status to
                            // "Retry"; it leaves preferences and the progress view untouched.
                            ModResultCommonActivity.this.fetchTextViewCache();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModResultCommonActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate.
            ModResultCommonActivity.this.syncThemeLoginData();
            SharedPreferences prefs = getSharedPreferences("ModResultCommonActivity", MODE_PRIVATE);
            // A missing or zero timestamp shows "idle"; otherwise the text reads, for example,
            // "last=<millis> type=gamma mode=none".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because onCreate keeps the id and view only in local variables.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (status != null) {
                status.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModResultCommonActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
