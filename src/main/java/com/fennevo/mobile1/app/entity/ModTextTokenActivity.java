/*
 * Builds a screen whose layout and widgets are all looked up by resource name at run time, so any
 * of them may be missing and each use is null-guarded. onCreate runs twelve private helpers in a
 * fixed order, then wires an action button and a retry button. The action handler reads the input
 * widgets and picks one of two helpers by the checkbox. It then saves the chosen type and mode
 * with a timestamp to a private preferences file, and a background thread resets the status after
 * a short delay. onResume reruns one helper and shows the saved values. Each helper builds its own
 * objects, calls init on them before anything else and keeps nothing afterwards.
 */
package com.fennevo.mobile1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModTextTokenActivity extends Activity {
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // getIdentifier returns 0 when no layout has that name; then only an error is logged and
        // the activity carries on with no content view, so every later lookup has to cope with a
        // null view.
        int layoutId = getResources().getIdentifier("mod_activity_text_token", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModTextTokenActivity", "Layout not found: mod_activity_text_token");
        }

        // The intent or its scene extra may be absent, which leaves scene null; it is then logged
        // and shown as default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModTextTokenActivity", "ModTextTokenActivity created, scene=" + (scene == null ? "default" : scene));
        // These twelve helpers run synchronously on the main thread before any listener is
        // attached. Each one makes fresh objects, so reordering them changes only the order of the
        // calls made on the other classes.
        setupListMessageConfig();
        createPrivacyModuleCache();
        applyGraphOrderInfo();
        renderApiMessageStatus();
        prepareModulePrivacyDetail();
        fetchGraphSearchConfig();
        processLogHtmlEntity();
        refreshDeviceSystemList();
        initWidgetOrderList();
        syncXmlExtensionCache();
        fetchManagerSystemInfo();
        initDetailModuleData();
        // Any id that resolves to 0 leaves the matching widget null below, and the code that uses
        // it checks for null instead of failing.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The delayed reset below runs on a worker thread, and views may only be changed on the UI
        // thread, so this handler is bound to the main looper.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume reads back the same file name and the same keys, so any rename here must be
        // made there as well.
        final android.content.SharedPreferences sp = getSharedPreferences("ModTextTokenActivity", MODE_PRIVATE);
        // This text does not last: onResume runs after onCreate and replaces it with the saved
        // summary or idle.
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The three labels are fixed. The selected one is saved verbatim as last_type, and
            // with no selection the handler uses none instead.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // The widgets are copied into final locals so the anonymous listener can capture
                // them; any of them may still be null.
                final EditText e = et;
                final CheckBox c = cb;
                final Spinner sp1 = spType;
                final RadioGroup rg = rgMode;
                final TextView tv1 = tv;
                final View p = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String txt = e != null ? e.getText().toString() : "";
                            boolean ck = c != null && c.isChecked();
                            String type = sp1 != null && sp1.getSelectedItem() != null ? sp1.getSelectedItem().toString() : "none";
                            // With no radio group, sel is -1 and the mode comes out from the
                            // comparisons below.
                            int sel = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // Example: if rb_b is checked, sel equals rbBId and mode is B; if no
                            // button is checked, the group reports -1, which matches neither id,
                            // so mode is none.
                            String mode = sel == rbAId ? "A" : (sel == rbBId ? "B" : "none");
                            // Checked runs the same helper that onResume runs; unchecked runs the
                            // one the retry button uses.
                            if (ck) {
                                setupListMessageConfig();
                            } else {
                                createPrivacyModuleCache();
                            }
                            if (tv1 != null) {
                                tv1.setText("Action: " + txt + " enable=" + ck + " type=" + type + " mode=" + mode);
                            }
                            if (p != null) {
                                p.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes them to
                            // disk in the background, so a later onResume in the same process sees
                            // these values. The timestamp is always above 0, which turns the
                            // resume summary on.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a whole number from 0 to 399, so
                                        // 200 to 599 ms. An interrupt only ends the wait early,
                                        // and the reset is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The status text and the progress view are the ones captured
                                    // at click time; the reset only shows the ready text and hides
                                    // the progress.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv1 != null) {
                                                tv1.setText("ModTextTokenActivity ready");
                                            }
                                            if (p != null) {
                                                p.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e2) {
                            // Any failure inside the handler is logged at warning level, and the
                            // click has no further effect.
                            Log.w("ModTextTokenActivity", "Action failed: " + e2.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View btn = findViewById(retryId);
            if (btn != null) {
                final TextView tv2 = tv;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only this helper and sets the status text; it leaves
                            // the saved preferences alone.
                            createPrivacyModuleCache();
                            if (tv2 != null) {
                                tv2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModTextTokenActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, including the one right after onCreate, so this helper
            // runs at least twice per launch.
            setupListMessageConfig();
            android.content.SharedPreferences sp = getSharedPreferences("ModTextTokenActivity", MODE_PRIVATE);
            // A key that was never written reads as 0, so the status shows idle until the first
            // action click. After one, for example with type beta and mode A, it reads
            // last=<millis> type=beta mode=A.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // onCreate kept the view only in a local variable, so it is looked up again here.
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                String summary = ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tv.setText(summary);
            }
        } catch (Exception e) {
            Log.w("ModTextTokenActivity", "onResume action failed: " + e.getMessage());
        }
    }

    private void setupListMessageConfig() {
        // Both objects are local, initialised first and dropped on return. The XmCacheEntity calls
        // come before the CoreTokenEntity calls.
        XmCacheEntity d0 = new XmCacheEntity();
        CoreTokenEntity tk = new CoreTokenEntity();
        d0.init();
        tk.init();
        d0.resultSync();
        d0.chartRecurse();
        d0.tokenChainSync();
        d0.audioFeedbackSync();
        d0.searchFeedbackSync();
        tk.chainGridFill();
        tk.chainGridPrint();
        tk.chainAdapterBind();
    }

    private void createPrivacyModuleCache() {
        ExtGraphData e1 = new ExtGraphData();
        CoreTokenEntity tk = new CoreTokenEntity();
        e1.init();
        tk.init();
        e1.renderChartFrame();
        e1.commitGridEntries();
        e1.reportXmStatus();
        e1.pollAudioCore();
        tk.chainSystemSync();
        tk.chainSearchLog();
    }

    private void applyGraphOrderInfo() {
        XmReportEntity e2 = new XmReportEntity();
        CoreTokenEntity tk = new CoreTokenEntity();
        e2.init();
        tk.init();
        e2.syncRecords();
        e2.renderPreview();
        e2.parseHeader();
        e2.pauseSync();
        tk.chainReportPair();
        tk.chainReportSend();
        tk.chainImageCheck();
    }

    private void renderApiMessageStatus() {
        BaseDetailData e3 = new BaseDetailData();
        CoreTokenEntity tk = new CoreTokenEntity();
        e3.init();
        tk.init();
        e3.idleDetailE();
        e3.idleDetailD();
        e3.prepareDetailApp();
        e3.flushDetailReport();
        e3.syncDetailApp();
        tk.chainAdapterBind();
        tk.noOpPulse();
        tk.chainXmlSync();
        tk.chainReportSend();
    }

    private void prepareModulePrivacyDetail() {
        BaseDetailData e4 = new BaseDetailData();
        CoreTokenEntity tk = new CoreTokenEntity();
        e4.init();
        tk.init();
        e4.refreshDetailChain();
        e4.idleDetailE();
        e4.idleDetailC();
        e4.prepareDetailApp();
        e4.loadDetailMain();
        tk.chainSystemSync();
        tk.chainImageCheck();
        tk.chainXmlSync();
        tk.chainAdapterBind();
    }

    private void fetchGraphSearchConfig() {
        VipResultEntity e5 = new VipResultEntity();
        CoreTokenEntity tk = new CoreTokenEntity();
        e5.init();
        tk.init();
        e5.genXmlChain();
        e5.auxAppSync();
        e5.audioTwice();
        e5.cacheChain();
        e5.extGraphSync();
        tk.chainReportPair();
        tk.chainReportSend();
        tk.chainGridPrint();
    }

    private void processLogHtmlEntity() {
        VipAudioEntity e6 = new VipAudioEntity();
        CoreTokenEntity tk = new CoreTokenEntity();
        e6.init();
        tk.init();
        e6.chartStepOnce();
        e6.syncAdapterTwice();
        e6.gridStepOnce();
        e6.tokenStepTwice();
        e6.chartStepTwice();
        tk.chainGridRefresh();
        tk.chainSystemSync();
    }

    private void refreshDeviceSystemList() {
        AppFeedbackData e7 = new AppFeedbackData();
        CoreTokenEntity tk = new CoreTokenEntity();
        e7.init();
        tk.init();
        e7.fetchGenSystem();
        e7.openAuxAccount();
        e7.noopWait();
        e7.warmUpIdle();
        tk.chainXmlMerge();
        tk.chainGridRefresh();
    }

    private void initWidgetOrderList() {
        // This is a separate XmCacheEntity from the one in setupListMessageConfig; the two helpers
        // share no state.
        XmCacheEntity e8 = new XmCacheEntity();
        CoreTokenEntity tk = new CoreTokenEntity();
        e8.init();
        tk.init();
        e8.reportDbSync();
        e8.gridTokenSync();
        e8.idleFourC();
        e8.chartMainSync();
        e8.cacheRecurse();
        e8.dbPairSync();
        tk.chainSystemCheck();
        tk.chainXmlSync();
        tk.chainGridRefresh();
    }

    private void syncXmlExtensionCache() {
        AuxXmlEntity e9 = new AuxXmlEntity();
        CoreTokenEntity tk = new CoreTokenEntity();
        e9.init();
        tk.init();
        e9.updateCacheGrid();
        e9.syncTokenPair();
        e9.buildXmlSection();
        e9.syncChartFeed();
        tk.chainGridPrint();
        tk.chainXmlMerge();
        tk.noOpPulse();
        tk.chainXmlSync();
    }

    private void fetchManagerSystemInfo() {
        // Unlike the other helpers, this one makes all of its CoreTokenEntity calls before those
        // on the second object.
        CoreTokenEntity tk = new CoreTokenEntity();
        GenDbEntity e10 = new GenDbEntity();
        tk.init();
        e10.init();
        tk.chainGridPrint();
        tk.chainXmlSync();
        tk.chainAdapterBind();
        tk.chainXmlMerge();
        e10.idleStep();
        e10.extGraphRound();
        e10.checkAppData();
        e10.reportDetailPair();
    }

    private void initDetailModuleData() {
        // This uses the same class as syncXmlExtensionCache and also calls syncChartFeed, but on a
        // fresh instance.
        AuxXmlEntity e11 = new AuxXmlEntity();
        CoreTokenEntity tk = new CoreTokenEntity();
        e11.init();
        tk.init();
        e11.idleTick();
        e11.loadFeedbackSet();
        e11.loadXmlConfig();
        e11.syncChartFeed();
        e11.retryMainSync();
        tk.chainImageArchive();
        tk.chainDbSync();
    }
}
