/*
 * Shows a screen whose layout and widgets are looked up by resource name at runtime, so a missing
 * resource leaves that widget null and its code skipped instead of failing. onCreate runs a fixed
 * chain of private helpers, then wires two buttons. The action button reads the input, checkbox,
 * spinner and radio group, writes a status line, saves the chosen type, mode and a timestamp to
 * the activity's SharedPreferences file, and shows the progress view, which is hidden again after
 * a short random delay. onResume reads those saved values back to rebuild the status text. Each
 * helper builds new instances of other classes, calls init on each, then calls a fixed series of
 * their methods, so no state is kept in fields between calls.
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
 * Holds no fields; every widget reference lives in final locals that the listeners created in
 * onCreate capture.
 */
public class ProReportPrivacyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package; then only an
        // error is logged and the rest of onCreate still runs, relying on the null checks below.
        int layoutId = getResources().getIdentifier("pro_activity_report_privacy", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProReportPrivacyActivity", "Layout not found: pro_activity_report_privacy");
        }
        // The optional "scene" extra is both logged and shown in the status view; when the intent
        // has none, the text "default" is used in both places.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProReportPrivacyActivity", "ProReportPrivacyActivity created, scene=" + (scene == null ? "default" : scene));
        // The helpers run in this fixed order before any widget lookup; none of them reads or
        // changes the widgets, so they do not affect the view setup below.
        bindWidgetSettingList();
        bindGridStyleInfo();
        prepareVideoHelpEntity();
        updateConfigGraphEntity();
        fetchFeedbackJsonCache();
        processPlayerTokenDetail();
        loadGraphAppInfo();
        fetchConfigHelpStatus();
        setupAppListStatus();
        startMapClientEntity();
        initMediaAuthStatus();
        bindProfileDeviceList();
        fetchOrderLayoutList();
        buildLayoutListEntity();

        // Widget ids are resolved by name; a name with no matching id gives 0, and each lookup
        // below is guarded so that widget is treated as absent.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These ids are final because the click listener compares the checked radio button against
        // them; if a name is missing its id is 0.
        final int rbModeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbModeBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Final so the anonymous listeners and the delayed Runnable can capture them; each cast
        // assumes the view with that id has that type.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Posting through this handler moves work from the background thread back to the main
        // thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file that onResume reads, so the last action is still there on the
        // next resume or restart.
        final SharedPreferences prefs = getSharedPreferences("ProReportPrivacyActivity", Activity.MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // A fixed three-entry list; the action button reads the selected string back, falling
            // back to "none" only when there is no spinner or no selection.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each absent widget yields a neutral value: empty input, enabled
                            // false, type "none".
                            final String input = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = (cb != null) && cb.isChecked();
                            final String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            final String mode;
                            // With no radio group, checkedId is -1, the same value
                            // getCheckedRadioButtonId gives when nothing is checked; -1 matches
                            // neither radio id, so mode becomes "none".
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbModeAId) {
                                mode = "A";
                            } else if (checkedId == rbModeBId) {
                                mode = "B";
                            } else {
                                mode = "none";
                            }
                            // The checkbox picks which helper chain runs again on this click: the
                            // first chain when checked, the second otherwise.
                            if (enabled) {
                                bindWidgetSettingList();
                            } else {
                                bindGridStyleInfo();
                            }
                            // Update layout visible elements: status + progress
                            if (tv != null) {
                                // For example, with input "x", the box checked, "beta" selected
                                // and rb_a checked, the status reads "Action: x enable=true
                                // type=beta mode=A".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // persist last action and params for later
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Wait a random short delay in the background, then reset the status on the main thread
                            new Thread(new Runnable() {
                                // Runs off the main thread so the sleep does not block the screen.
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms: Math.random() is in [0,1), so
                                        // after the int cast the added part is 0 to 399. An
                                        // interrupt just ends the wait early and the reset still
                                        // happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                        // ignore
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted there instead of run here. Each click starts its
                                    // own thread, so with rapid clicks an earlier reset can hide
                                    // the progress view while a later wait is still running.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // After the delay, update UI: status + hide progress
                                            if (tv != null) {
                                                tv.setText("ProReportPrivacyActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception from reading the widgets, running a helper chain or
                            // saving preferences is logged with its message only; the click is
                            // then dropped, and if it was thrown after the progress view was
                            // shown, that view stays visible.
                            Log.w("ProReportPrivacyActivity", "Action failed: " + ex.getMessage());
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
                            // Retry reruns only the second helper chain and overwrites the status;
                            // it neither shows the progress view nor changes the saved
                            // preferences.
                            bindGridStyleInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ProReportPrivacyActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Like every helper below, this creates fresh objects, calls init on each before any other
     * method, then calls the rest in a fixed order; the objects are dropped on return. This chain
     * also runs from onResume and from the action button when the checkbox is checked.
     */
    private void bindWidgetSettingList() {
        AuxDetailEntity auxDetailEntity = new AuxDetailEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        auxDetailEntity.init();
        vipWidgetData.init();
        auxDetailEntity.runPlayerSequence();
        auxDetailEntity.runToolsPair();
        auxDetailEntity.notifyMessage();
        vipWidgetData.syncSqlState();
        vipWidgetData.styleSync();
        vipWidgetData.dispatchAuth();
        vipWidgetData.spinWait();
    }

    /**
     * Besides onCreate, this chain runs on retry and on an action click with the checkbox
     * unchecked.
     */
    private void bindGridStyleInfo() {
        VipWidgetData vipWidgetData = new VipWidgetData();
        ProToolsEntity proToolsEntity = new ProToolsEntity();
        vipWidgetData.init();
        proToolsEntity.init();
        vipWidgetData.settingSync();
        vipWidgetData.clearPending();
        vipWidgetData.privacySync();
        vipWidgetData.mediaStep();
        vipWidgetData.fetchToolsData();
        proToolsEntity.runHomeLoop();
        proToolsEntity.runThemePass();
    }

    /**
     * Called only from onCreate, as are the other helpers from here through buildLayoutListEntity.
     */
    private void prepareVideoHelpEntity() {
        VipPlayerData vipPlayerData = new VipPlayerData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        vipPlayerData.init();
        vipWidgetData.init();
        vipPlayerData.loadPlayerSettings();
        vipPlayerData.updatePlayerEntity();
        vipPlayerData.syncMessages();
        vipPlayerData.refreshVideos();
        vipPlayerData.applyExtraTheme();
        vipPlayerData.refreshTools();
        vipWidgetData.styleSync();
        vipWidgetData.messageEntitySync();
        vipWidgetData.recursiveRetry();
    }

    /**
     * The VipWidgetData calls start only after all ProPrivacyData calls, keeping the same
     * object-by-object grouping as the other helpers.
     */
    private void updateConfigGraphEntity() {
        ProPrivacyData proPrivacyData = new ProPrivacyData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        proPrivacyData.init();
        vipWidgetData.init();
        proPrivacyData.runToolkitCycle();
        proPrivacyData.runMessageCycle();
        proPrivacyData.runFeedbackCycle();
        proPrivacyData.runLoginCycle();
        proPrivacyData.runFileSync();
        vipWidgetData.clearPending();
        vipWidgetData.applyPayment();
        vipWidgetData.loginCheck();
    }

    private void fetchFeedbackJsonCache() {
        AppVideoData appVideoData = new AppVideoData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        appVideoData.init();
        vipWidgetData.init();
        appVideoData.syncMessageModel();
        appVideoData.idleBaseTask();
        appVideoData.syncSensorState();
        vipWidgetData.spinWait();
        vipWidgetData.messageTick();
    }

    private void processPlayerTokenDetail() {
        AppVideoData appVideoData = new AppVideoData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        appVideoData.init();
        vipWidgetData.init();
        appVideoData.dispatchGenMessage();
        appVideoData.syncGenMessageTask();
        appVideoData.refreshWebState();
        appVideoData.refreshFileQueue();
        appVideoData.syncSensorState();
        vipWidgetData.videoStep();
        vipWidgetData.settingSync();
    }

    private void loadGraphAppInfo() {
        GenSettingEntity genSettingEntity = new GenSettingEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        genSettingEntity.init();
        vipWidgetData.init();
        genSettingEntity.recurseToolsFour();
        genSettingEntity.chainFontSpin();
        genSettingEntity.pulseFive();
        genSettingEntity.refreshGenSetting();
        genSettingEntity.loadGenSettingCache();
        genSettingEntity.recurseProPrivacy();
        vipWidgetData.styleSync();
        vipWidgetData.notifyWeb();
    }

    private void fetchConfigHelpStatus() {
        AppVideoData appVideoData = new AppVideoData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        appVideoData.init();
        vipWidgetData.init();
        appVideoData.refreshFileQueue();
        appVideoData.idleWindow();
        appVideoData.idleVersion();
        appVideoData.dispatchAuthTask();
        appVideoData.syncLoginState();
        appVideoData.reloadFontEntity();
        vipWidgetData.privacySync();
        vipWidgetData.fetchToolsData();
    }

    private void setupAppListStatus() {
        BaseBaseData baseBaseData = new BaseBaseData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        baseBaseData.init();
        vipWidgetData.init();
        baseBaseData.syncSensorState();
        baseBaseData.syncAppMessage();
        baseBaseData.syncAppThemeBase();
        vipWidgetData.videoStep();
        vipWidgetData.updateCoreEntity();
        vipWidgetData.fileCameraSync();
    }

    private void startMapClientEntity() {
        ExtAuthData extAuthData = new ExtAuthData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        extAuthData.init();
        vipWidgetData.init();
        extAuthData.syncConfigBatch();
        extAuthData.processFileBatch();
        extAuthData.fetchCacheEntry();
        vipWidgetData.dispatchAuth();
        vipWidgetData.modMessageSync();
        vipWidgetData.refreshWidgetQueue();
        vipWidgetData.pauseAll();
    }

    private void initMediaAuthStatus() {
        CoreThemeData coreThemeData = new CoreThemeData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        coreThemeData.init();
        vipWidgetData.init();
        coreThemeData.applyStyleSync();
        coreThemeData.syncComponents();
        coreThemeData.pollAppStatus();
        coreThemeData.chainPaymentSync();
        coreThemeData.applySettings();
        vipWidgetData.spinWait();
        vipWidgetData.settingSync();
    }

    private void bindProfileDeviceList() {
        CoreSqlData coreSqlData = new CoreSqlData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        coreSqlData.init();
        vipWidgetData.init();
        coreSqlData.runFileChain();
        coreSqlData.runAppChainA();
        coreSqlData.runThemeChainA();
        coreSqlData.spinFourB();
        coreSqlData.spinOne();
        coreSqlData.runHomeChain();
        vipWidgetData.resetCounters();
        vipWidgetData.recursiveRetry();
    }

    private void fetchOrderLayoutList() {
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        baseCameraEntity.init();
        vipWidgetData.init();
        baseCameraEntity.pauseOneTickCam();
        baseCameraEntity.syncVideoCamera();
        baseCameraEntity.syncSensorLogin();
        vipWidgetData.applyPayment();
        vipWidgetData.toolsEntityStep();
    }

    /**
     * The last helper onCreate runs before the widgets are looked up.
     */
    private void buildLayoutListEntity() {
        XmScoreData xmScoreData = new XmScoreData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmScoreData.init();
        vipWidgetData.init();
        xmScoreData.scoreStepOne();
        xmScoreData.scoreStepTwo();
        xmScoreData.scoreStepThree();
        xmScoreData.scoreStepFour();
        xmScoreData.scoreStepFive();
        vipWidgetData.idleWait();
        vipWidgetData.fetchToolsData();
        vipWidgetData.pauseAll();
    }

    /**
     * Runs after onCreate and on every return to this screen, so the first helper chain runs again
     * each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            bindWidgetSettingList();
            SharedPreferences prefs = getSharedPreferences("ProReportPrivacyActivity", Activity.MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, which selects the "idle" text;
            // otherwise the raw epoch milliseconds are shown with the saved type and mode. On a
            // first start this replaces the scene text that onCreate just set.
            long last = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                if (last > 0) {
                    tv.setText("last=" + last + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            // An exception from the helper chain, the preferences or the view lookup is logged by
            // message and swallowed, so it does not propagate out of onResume.
            Log.w("ProReportPrivacyActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
