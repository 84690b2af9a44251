/*
 * Runs a screen whose layout and views are all looked up by resource name at runtime, so a missing
 * layout or view leaves a null reference instead of failing. On creation it reads the "scene"
 * extra, runs ten private helper routines in a fixed order, then wires an action button and a
 * retry button to whatever views were found. The action button reads the input, checkbox, spinner
 * and radio group, shows a summary, saves type, mode and a timestamp to private preferences, and
 * clears the busy state on the main thread after a delay. Each resume reruns one helper and shows
 * what was last saved.
 */
package com.fennevo.mobile1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class ProPrivacyChartActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name and type exists, so this check is
        // what keeps setContentView from being given an invalid id.
        int layoutId1 = getResources().getIdentifier("pro_activity_privacy_chart", "layout", getPackageName());
        if (layoutId1 != 0) {
            setContentView(layoutId1);
        } else {
            Log.e("ProPrivacyChartActivity", "Layout not found: pro_activity_privacy_chart");
        }
        // A missing intent and a missing extra both give null, which the log and the status text
        // then show as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ProPrivacyChartActivity", "ProPrivacyChartActivity created, scene=" + (scene == null ? "default" : scene));

        // The helpers run in this order, and each builds its own fresh objects, so nothing passes
        // from one helper to the next through this class; processWidgetTextDetail runs again from
        // onResume and from a checked action click.
        processWidgetTextDetail();
        syncServerSocketStatus();
        refreshViewClientList();
        attachSettingGraphStatus();
        processScoreFontEntity();
        processContactExtensionCache();
        fetchContactSearchConfig();
        bindEntityPlayerCache();
        attachSessionHtmlInfo();
        initSystemPrivacyDetail();
        // Each view is resolved by name twice, once to test for a zero id and once for the lookup;
        // a zero id or a view absent from the layout leaves the reference null, and every later
        // use checks for null.
        final TextView tv = getResources().getIdentifier("tv_status", "id", getPackageName()) != 0
                ? (TextView) findViewById(getResources().getIdentifier("tv_status", "id", getPackageName()))
                : null;
        final View progress = getResources().getIdentifier("progress_loading", "id", getPackageName()) != 0
                ? findViewById(getResources().getIdentifier("progress_loading", "id", getPackageName()))
                : null;
        final android.widget.EditText et = getResources().getIdentifier("et_input", "id", getPackageName()) != 0
                ? (android.widget.EditText) findViewById(getResources().getIdentifier("et_input", "id", getPackageName()))
                : null;
        final android.widget.CheckBox cb = getResources().getIdentifier("cb_enable", "id", getPackageName()) != 0
                ? (android.widget.CheckBox) findViewById(getResources().getIdentifier("cb_enable", "id", getPackageName()))
                : null;
        final android.widget.Spinner sp = getResources().getIdentifier("sp_type", "id", getPackageName()) != 0
                ? (android.widget.Spinner) findViewById(getResources().getIdentifier("sp_type", "id", getPackageName()))
                : null;
        final android.widget.RadioGroup rg = getResources().getIdentifier("rg_mode", "id", getPackageName()) != 0
                ? (android.widget.RadioGroup) findViewById(getResources().getIdentifier("rg_mode", "id", getPackageName()))
                : null;
        // Kept as raw ids, not views, because they are only compared with the group's checked id;
        // a missing button resolves to 0.
        final int id_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int id_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Bound to the main looper so the worker thread started by the action button can hand view
        // updates back to the main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same file name is opened again in onResume, which reads the last_type, last_mode and
        // last_action_ts keys written by the action button.
        final android.content.SharedPreferences sp_local = getSharedPreferences("ProPrivacyChartActivity", android.content.Context.MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        // The spinner always gets these three fixed entries and starts on position 0, so an
        // untouched spinner reports type "alpha".
        if (sp != null) {
            String[] items = new String[] { "alpha", "beta", "gamma" };
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        // A button is wired only when its id resolves and the view exists; otherwise the screen
        // simply has no such action.
        int id_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        if (id_action != 0) {
            View action = findViewById(id_action);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a neutral value: empty input, enable
                            // false, type "none", and -1 for the radio id, which is also what
                            // getCheckedRadioButtonId returns when nothing is checked.
                            String inputVal = (et != null) ? et.getText().toString() : "";
                            boolean enable = (cb != null) && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int rbId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            // mode stays "none" unless the checked id equals rb_a or rb_b; for
                            // example, input "hi", box checked, "beta" selected and rb_b checked
                            // give "Action: hi enable=true type=beta mode=B".
                            String mode = "none";
                            if (rbId == id_rb_a) mode = "A";
                            else if (rbId == id_rb_b) mode = "B";

                            // The checkbox chooses which helper runs on each click, synchronously
                            // on the main thread and before the status text changes.
                            if (enable) {
                                processWidgetTextDetail();
                            } else {
                                syncServerSocketStatus();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputVal + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply stores the three values in one edit and returns without
                            // waiting for the disk write; the timestamp is what makes onResume
                            // show these values instead of "idle".
                            sp_local.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Short random delay off the UI thread, then reset the status on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 to 599 ms: Math.random gives a value in
                                    // [0,1), times 400 and truncated gives 0 to 399, plus 200. An
                                    // interrupt only ends the sleep early, and the reset below
                                    // still runs.
                                    try { Thread.sleep((int)(Math.random()*400)+200); } catch (InterruptedException ignored) {}
                                    // Views must be touched on the main thread, so the reset is
                                    // posted through mainHandler; with overlapping clicks each
                                    // thread posts its own reset, and the first to finish hides
                                    // the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ProPrivacyChartActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception anywhere in the click, including from the helper call,
                            // skips the remaining steps, so the status text, progress and
                            // preferences may be left unchanged.
                            Log.w("ProPrivacyChartActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs only syncServerSocketStatus and sets the text to "Retry"; it neither shows
        // the progress view nor writes preferences.
        int id_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (id_retry != 0) {
            View retry = findViewById(id_retry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncServerSocketStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ProPrivacyChartActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume also runs right after onCreate on first start, so the scene text is replaced at
     * once by "idle" or the saved values, and processWidgetTextDetail runs twice on launch.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            processWidgetTextDetail();
            android.content.SharedPreferences sp_local = getSharedPreferences("ProPrivacyChartActivity", android.content.Context.MODE_PRIVATE);
            // 0 is the default when nothing was saved, so t > 0 means an action has been recorded;
            // a saved click with no radio checked shows "last=<ms> type=alpha mode=none".
            long t = sp_local.getLong("last_action_ts", 0);
            String type = sp_local.getString("last_type", "");
            String mode = sp_local.getString("last_mode", "");
            int id_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView st = (id_status != 0) ? (TextView) findViewById(id_status) : null;
            if (st != null) {
                st.setText(t > 0 ? ("last=" + t + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("ProPrivacyChartActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Like every helper here, builds new objects, calls init on both, then makes a fixed run of
     * calls and keeps nothing after returning; this one is also used by an unchecked action click
     * and by retry.
     */
    private void syncServerSocketStatus() {
        XmReportEntity report = new XmReportEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        report.init();
        token.init();
        report.resolveLinks();
        report.commitSettings();
        report.flushPending();
        token.chainDbSync();
        token.chainGridPrint();
        token.chainSearchFetch();
    }

    /**
     * Same pattern with ProPayEntity: six calls on the pay object, then three on the token.
     */
    private void processWidgetTextDetail() {
        ProPayEntity pay = new ProPayEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        pay.init();
        token.init();
        pay.runGridDbPairs();
        pay.pauseCycle();
        pay.runGenXmlStep();
        pay.runChartStep();
        pay.runGraphPairs();
        pay.runDetailPairs();
        token.chainImageArchive();
        token.chainAdapterBind();
        token.chainSystemSync();
    }

    /**
     * Four calls on the base token object, then two on the core token.
     */
    private void refreshViewClientList() {
        BaseTokenEntity baseToken = new BaseTokenEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        baseToken.init();
        token.init();
        baseToken.runSystemGridStep();
        baseToken.runDetailChain();
        baseToken.runXmlPassTwice();
        baseToken.runSystemChain();
        token.chainImageCheck();
        token.chainSearchFetch();
    }

    /**
     * Six calls on the GenXmlEntity, then two on the core token.
     */
    private void attachSettingGraphStatus() {
        GenXmlEntity genXml = new GenXmlEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        genXml.init();
        token.init();
        genXml.mergePayXml();
        genXml.searchBaseIndex();
        genXml.startScoreTimer();
        genXml.publishMainGrid();
        genXml.exportGridXml();
        genXml.rebuildAdapterRows();
        token.chainSearchFetch();
        token.chainGridPrint();
    }

    /**
     * Five calls on the AppAppData, then four on the core token.
     */
    private void processScoreFontEntity() {
        AppAppData appData = new AppAppData();
        CoreTokenEntity token = new CoreTokenEntity();
        appData.init();
        token.init();
        appData.runReportStep();
        appData.runDoubleCachePass();
        appData.runDoubleDetailPass();
        appData.runSearchShortPass();
        appData.runGenDbStep();
        token.chainXmlSync();
        token.chainAppBind();
        token.chainDbSync();
        token.chainAdapterBind();
    }

    /**
     * Five calls on the cache object, then two on the core token.
     */
    private void processContactExtensionCache() {
        XmCacheEntity cache = new XmCacheEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        cache.init();
        token.init();
        cache.runCacheStep();
        cache.cacheRecurse();
        cache.searchFeedbackSync();
        cache.feedbackChartSync();
        cache.chartRecurse();
        token.chainAdapterBind();
        token.noOpPulse();
    }

    /**
     * Six calls on its own AppImageData, then three on the core token.
     */
    private void fetchContactSearchConfig() {
        AppImageData imageData = new AppImageData();
        CoreTokenEntity token = new CoreTokenEntity();
        imageData.init();
        token.init();
        imageData.spinIdleFive();
        imageData.spinIdleThree();
        imageData.refreshXmReport();
        imageData.spinIdleSeven();
        imageData.runVipAdapterDouble();
        imageData.runXmReportTask();
        token.chainDbSync();
        token.chainReportSend();
        token.chainXmlSync();
    }

    /**
     * Four calls on the VipMainEntity, then three on the core token.
     */
    private void bindEntityPlayerCache() {
        VipMainEntity vipMain = new VipMainEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        vipMain.init();
        token.init();
        vipMain.waitIdle();
        vipMain.renderGenDetail();
        vipMain.pushXmlRecord();
        vipMain.drawGenXml();
        token.chainSystemCheck();
        token.chainSearchFetch();
        token.chainXmlMerge();
    }

    /**
     * Four calls on the VipResultEntity, then four on the core token.
     */
    private void initSystemPrivacyDetail() {
        VipResultEntity vipResult = new VipResultEntity();
        CoreTokenEntity token = new CoreTokenEntity();
        vipResult.init();
        token.init();
        vipResult.syncAdapterChain();
        vipResult.auxSync();
        vipResult.auxAppSync();
        vipResult.idleLoopTwo();
        token.chainGridPrint();
        token.chainSearchFetch();
        token.chainAppBind();
        token.noOpPulse();
    }

    /**
     * Creates a separate AppImageData from the one in fetchContactSearchConfig, so the two helpers
     * share no instance even though both call runXmReportTask.
     */
    private void attachSessionHtmlInfo() {
        AppImageData imageData = new AppImageData();
        CoreTokenEntity token = new CoreTokenEntity();
        imageData.init();
        token.init();
        imageData.runAuxAppTask();
        imageData.runProChartDouble();
        imageData.spinIdleShort();
        imageData.runVipAudioTask();
        imageData.recurseBaseToken();
        imageData.runXmReportTask();
        token.chainImageArchive();
        token.chainGridPrint();
        token.chainGridRefresh();
        token.chainDbSync();
    }
}
