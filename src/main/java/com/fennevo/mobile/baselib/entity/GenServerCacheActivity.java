/*
 * Inflates a layout looked up by name at run time. It then runs eleven setup routines, and finally
 * wires whichever status, input and button views exist. Each routine creates a helper object and a
 * VipWidgetData, calls init on both, then runs a fixed method sequence on each. The action button
 * reads the text, checkbox, spinner and radio inputs and reruns one of two routines depending on
 * the checkbox. It shows a summary, saves type, mode and timestamp to SharedPreferences, and
 * resets the status on the main thread after a short random delay. onResume reruns one routine and
 * reads those saved keys back.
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

public class GenServerCacheActivity extends Activity {

    /**
     * Each setup routine keeps its two objects in locals only, so no field of the activity holds
     * them and every call starts from fresh instances; init always comes before the rest of the
     * sequence.
     */
    private void bindCommonListCache() {
        BaseBaseData obj = new BaseBaseData();

        VipWidgetData obj2 = new VipWidgetData();

        obj.init();
        obj2.init();

        obj.syncAppThemeBase();
        obj.syncCoreHelperState();
        obj.recurseScoreXr();
        obj.syncScoreWju();
        obj2.updateCoreEntity();
        obj2.sendFileData();
        obj2.recursiveRetry();
        obj2.primeBuffers();
    }



    /**
     * Same pattern with XmFilterData as the helper; onCreate runs it tenth, just before
     * startCommonUtilsData.
     */
    private void buildPrivacyColorInfo() {
        XmFilterData obj = new XmFilterData();

        VipWidgetData obj2 = new VipWidgetData();

        obj.init();
        obj2.init();

        obj.runModMessagePass();
        obj.runModMapIiPass();
        obj.spinFourTimesTwo();
        obj.runXmPayDhPass();
        obj.runHelperKdPass();
        obj2.buildColorInfo();
        obj2.handleComponent();
        obj2.clearBuffers();
        obj2.applyPayment();
    }

    /**
     * Called from onCreate, from every onResume and from the action button when the checkbox is
     * ticked, so a normal launch runs it twice before any user input.
     */
    private void initGroupToolsConfig() {
        VipToolsEntity obj = new VipToolsEntity();

        VipWidgetData obj2 = new VipWidgetData();

        obj.init();
        obj2.init();

        obj.syncLeaveTwice();
        obj.dispatchX5cSetting();
        obj.dispatchX5cCamera();
        obj2.idleWait();
        obj2.clearBuffers();
        obj2.flushQueue();
    }

    /**
     * Also the unchecked-checkbox branch of the action button and the whole work of the retry
     * button, besides its onCreate call.
     */
    private void prepareAdapterFeedbackDetail() {
        AppFontData obj = new AppFontData();

        VipWidgetData obj2 = new VipWidgetData();

        obj.init();
        obj2.init();

        obj.loadFontMetrics();
        obj.applyFontScale();
        obj.resolveFontFamily();
        obj.refreshFontCache();
        obj.syncFontStyle();
        obj2.playerSync();
        obj2.notifyWeb();
    }


    
/**
 * Runs six GenSensorEntity steps before the two VipWidgetData syncs.
 */
private void prepareReportComponentList() {
GenSensorEntity obj = new GenSensorEntity();

        VipWidgetData obj2 = new VipWidgetData();

        obj.init();
        obj2.init();

        obj.runModMessageSensorPass();
        obj.runThemePassFour();
        obj.runFilterPass();
        obj.runProToolsPass();
        obj.spinTwoC();
        obj.runMessageLinkPass();
        obj2.syncSqlState();
        obj2.colorSync();
}
    
/**
 * Uses VipToolsEntity like initGroupToolsConfig but with a different dispatch sequence; both start
 * their VipWidgetData part with idleWait.
 */
private void prepareUtilsChartData() {
VipToolsEntity obj = new VipToolsEntity();

        VipWidgetData obj2 = new VipWidgetData();

        obj.init();
        obj2.init();

        obj.dispatchLpaa();
        obj.dispatchU1Widget();
        obj.idleOneAlt();
        obj.dispatchGvpWidget();
        obj2.idleWait();
        obj2.fileCameraSync();
        obj2.coreEntitySync();
}
    
    private void refreshServerPluginDetail() {
        XmFileData obj = new XmFileData();

        VipWidgetData obj2 = new VipWidgetData();

        obj.init();
        obj2.init();

        obj.mapStep();
        obj.proLoginWrite();
        obj.helperSync();
        obj.configRead();
        obj.themeWrite();
        obj.loginChunk();
        obj2.mediaStep();
        obj2.toolsCameraSync();
        obj2.pauseAll();
}
    
private void startAboutAudioStatus() {
ExtMediaData obj = new ExtMediaData();

        VipWidgetData obj2 = new VipWidgetData();

        obj.init();
        obj2.init();

        obj.pauseFiveTicks();
        obj.runScoreChain();
        obj.runEditChain();
        obj.pauseOneTick();
        obj.runFeedbackChain();
        obj2.mediaStep();
        obj2.privacySync();
        obj2.messageEntitySync();
}
    private void startCommonAdapterInfo() {
        ExtAuthData obj = new ExtAuthData();

        VipWidgetData obj2 = new VipWidgetData();

        obj.init();
        obj2.init();

        obj.reloadConfigLoop();
        obj.filterHelperItems();
        obj.openBrowserStyle();
        obj.listLoginCheck();
        obj.idleListTick();
        obj.initCameraModule();
        obj2.clearBuffers();
        obj2.primeBuffers();
        obj2.reportCamera();
    }

    /**
     * Shares AppFontData with prepareAdapterFeedbackDetail, but here refreshFontCache runs first
     * and is followed by resetFontState and flushFontQueue.
     */
    private void startCommonUtilsData() {
        AppFontData obj = new AppFontData();

        VipWidgetData obj2 = new VipWidgetData();

        obj.init();
        obj2.init();

        obj.refreshFontCache();
        obj.resetFontState();
        obj.syncFontStyle();
        obj.flushFontQueue();
        obj2.settingSync();
        obj2.cameraVideoSync();
        obj2.updateCoreEntity();
    }

private void updateXmlThemeConfig() {
    ProLoginEntity obj = new ProLoginEntity();

        VipWidgetData obj2 = new VipWidgetData();

        obj.init();
        obj2.init();

        obj.syncAuth();
        obj.vipMapSync();
        obj.settingsSync();
        obj.dispatchTools();
        obj.warmUp();
        obj.syncUsers();
        obj2.messageEntitySync();
        obj2.loginCheck();
}

    /**
     * The eleven routines run outside any try block and before the view lookups, so an exception
     * from one of them ends onCreate before either button gets a listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has this name; in that case no content view is
        // set and the activity continues with only an error log.
        int resId = getResources().getIdentifier("gen_activity_server_cache", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("GenServerCacheActivity", "Layout not found: gen_activity_server_cache");
        }
        // The optional "scene" extra only feeds the log line and the first status text; a null
        // intent and a missing extra both show as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("GenServerCacheActivity", "GenServerCacheActivity created, scene=" + (scene != null ? scene : "default"));
        initGroupToolsConfig();
        prepareAdapterFeedbackDetail();
        refreshServerPluginDetail();
        bindCommonListCache();
        updateXmlThemeConfig();
        startAboutAudioStatus();
        startCommonAdapterInfo();
        prepareUtilsChartData();
        prepareReportComponentList();
        buildPrivacyColorInfo();
        startCommonUtilsData();
        // Every view id is resolved by name, so each control is optional: a 0 id or a failed
        // lookup leaves the variable null, and every later use checks for null first.
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View pb = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEt != 0 ? (EditText) findViewById(idEt) : null;
        final CheckBox cb = idCb != 0 ? (CheckBox) findViewById(idCb) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idGroup != 0 ? (RadioGroup) findViewById(idGroup) : null;
        // Posting through a Handler on the main looper hands the status reset from the worker
        // thread back to the UI thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Preferences file named after the activity; onResume reads back the same three keys that
        // the action button writes.
        final android.content.SharedPreferences sp = getSharedPreferences("GenServerCacheActivity", MODE_PRIVATE);
        // On a fresh launch this text is short-lived, because onResume always follows onCreate and
        // overwrites tv_status with the last-action summary or "idle".
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        // With three fixed options the spinner selects "alpha" by default, so the action handler
        // falls back to type "none" only when sp_type is absent.
        if (spType != null) {
            String[] options = new String[] { "alpha", "beta", "gamma" };
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (idAction != 0) {
            View btnAction = findViewById(idAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input gets a default when its view is missing: empty text, not
                            // enabled, type "none" and checked id -1.
                            String value = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // A checked id of -1 means no radio button is selected and matches
                            // neither looked-up id, so mode becomes "none"; if rb_b is selected,
                            // checkedId equals idRbB and mode is "B".
                            String mode = (checkedId == idRbA) ? "A" : (checkedId == idRbB) ? "B" : "none";
                            // The setup routine runs before the UI update, so if it throws, the
                            // catch skips the status text, progress view and preference write for
                            // this click.
                            if (enabled) {
                                initGroupToolsConfig();
                            } else {
                                prepareAdapterFeedbackDetail();
                            }
                            if (tv != null) tv.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply() stores the values asynchronously; a nonzero last_action_ts
                            // is what makes onResume show the summary instead of "idle".
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Short random delay, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() lies in [0,1), so the cast gives 0 to 399 and
                                    // the sleep lasts 200 to 599 ms; an interrupt only ends the
                                    // wait early, and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread and replaces the action
                                            // summary with the ready text while hiding the
                                            // progress view.
                                            if (tv != null) tv.setText("GenServerCacheActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenServerCacheActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always takes the unchecked-checkbox path of the action button,
                            // but it does not touch the progress view or the saved preferences.
                            prepareAdapterFeedbackDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenServerCacheActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Both the routine and the status refresh sit inside the try, so a failure is logged as a
        // warning instead of escaping onResume.
        super.onResume();
        try {
            initGroupToolsConfig();
            android.content.SharedPreferences sp = getSharedPreferences("GenServerCacheActivity", MODE_PRIVATE);
            // 0 is returned when no action was ever saved, which selects "idle"; after an action
            // with type beta and mode A the text reads "last=<millis> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because onCreate kept its views in locals, not fields.
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) {
            Log.w("GenServerCacheActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
