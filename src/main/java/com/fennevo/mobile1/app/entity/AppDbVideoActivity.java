/*
 * Shows a screen whose layout and widgets are found by resource name at run time, so a missing
 * resource is tolerated instead of failing. On creation it reads an optional scene extra and runs
 * sixteen private setup helpers in a fixed order. It then fills a type spinner and wires an action
 * button and a retry button. The action button gathers the form's values, runs one of two helpers,
 * saves type, mode and a timestamp to private SharedPreferences, and shows a progress view. A
 * background thread hides that view on the main thread after a short random delay. onResume reruns
 * one helper and shows the saved values.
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

public class AppDbVideoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the activity then has no
        // content, and the later view lookups check for a 0 id or a null view instead of crashing.
        int layoutId = getResources().getIdentifier("app_activity_db_video", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppDbVideoActivity", "Layout not found: app_activity_db_video");
        }

        // A missing intent or extra leaves scene null, which the log and the status text show as
        // default.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppDbVideoActivity", "AppDbVideoActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper builds its own fresh entity objects and stores nothing in fields, so nothing
        // passes from one helper to the next through this activity.
        startResultOrderConfig();
        buildApiChatList();
        applyJsonTeamCache();
        updateResultDeviceInfo();
        syncFeedbackLoginInfo();
        renderStatusLayoutEntity();
        updateSearchStatusCache();
        refreshAudioStatusConfig();
        createChartDeviceConfig();
        loadNetworkWidgetData();
        renderHtmlThemeInfo();
        syncPrivacyPluginEntity();
        buildGroupPlayerStatus();
        fetchCoreContactConfig();
        bindLocationAboutConfig();
        applyContactCacheEntity();

        // Each id is resolved by name and is 0 when absent; views below are looked up only for
        // non-zero ids, left null otherwise, and every use checks for null.
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        // The casts assume the views with these names are of these widget types.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // This Handler on the main looper lets the background thread in the action handler pass
        // view updates back to the UI thread, the only thread on which Android views may be
        // changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SharedPreferences sp = getSharedPreferences("AppDbVideoActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and writes either the saved values or idle into this
        // same view, so this scene text is replaced.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Three fixed choices; the selected one is read back as text in the action handler and
            // stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input has a fallback when its widget is missing: empty text,
                            // enabled false, type none, and checkedId -1.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // Example: with rb_b checked, checkedId equals rbBId and mode becomes
                            // B; with nothing checked, getCheckedRadioButtonId gives -1, which
                            // matches neither id, and mode stays none.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks the helper: checked reruns
                            // startResultOrderConfig, and unchecked reruns buildApiChatList, the
                            // same helper the retry button uses.
                            if (enabled) {
                                startResultOrderConfig();
                            } else {
                                buildApiChatList();
                            }
                            if (tv != null) {
                                // Example text: Action: hi enable=true type=beta mode=A.
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes asynchronously; onResume reads these three keys, and a
                            // last_action_ts above 0 switches its display from idle to the saved
                            // values.
                            sp.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The delay runs on a separate thread so the UI thread is not blocked,
                            // and views are touched only inside the posted Runnable.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the delay is 200 plus 0 to
                                        // 399, that is 200 to 599 milliseconds; an interrupt only
                                        // cuts the wait short, and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException _ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread via mainHandler and
                                            // overwrites whatever text the view holds at that
                                            // moment, including text set by a later click or by
                                            // onResume.
                                            if (tv != null) {
                                                tv.setText("AppDbVideoActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // If a step throws before the thread starts, the rest of the click is
                            // skipped and only this warning is logged.
                            Log.w("AppDbVideoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always goes through buildApiChatList, whatever the checkbox
                            // state, then sets the status to Retry.
                            buildApiChatList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppDbVideoActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so
            // startResultOrderConfig executes twice when the screen first opens.
            startResultOrderConfig();
            final SharedPreferences sp = getSharedPreferences("AppDbVideoActivity", MODE_PRIVATE);
            // When nothing has been saved, ts defaults to 0 and type and mode to empty, and ts 0
            // shows idle; after an action that saved beta and A, the text reads last=<millis>
            // type=beta mode=A.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("AppDbVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }

    private void startResultOrderConfig() {
        // Like every helper below, this makes new local objects, calls init on each before any
        // other method, then runs the chain methods in a fixed order; no helper keeps its objects
        // after returning.
        CoreTokenEntity core = new CoreTokenEntity();
        GenDbEntity gen = new GenDbEntity();
        core.init();
        gen.init();
        core.chainGridRefresh();
        core.chainAdapterBind();
        core.chainGridFill();
        core.chainXmlSync();
        core.chainSearchFetch();
        core.chainSearchLog();
        gen.syncSystemPair();
        gen.checkXmlPair();
        gen.extGraphRound();
    }

    private void buildApiChatList() {
        // Called from onCreate, from the action button when the checkbox is clear, and from the
        // retry button.
        ProChartData data = new ProChartData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.cycleAppSync();
        data.cycleExtGraph();
        data.cycleAudioXml();
        data.cycleXmlData();
        data.pulseAppSearch();
        core.chainDbSync();
        core.chainGridFill();
        core.chainImageArchive();
        core.chainSystemSync();
    }

    private void applyJsonTeamCache() {
        AppFeedbackData data = new AppFeedbackData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.warmUpIdle();
        data.collectGenXml();
        data.flushPendingEvents();
        data.readBaseDetail();
        core.chainXmlMerge();
        core.chainGridPrint();
        core.chainXmlSync();
        core.noOpPulse();
    }

    private void updateResultDeviceInfo() {
        VipGridEntity data = new VipGridEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.loadDetailView();
        data.graphSweep();
        data.pauseTick();
        data.refreshGraphBuffer();
        core.chainAppBind();
        core.chainSystemCheck();
        core.chainXmlMerge();
        core.chainSearchFetch();
    }

    private void syncFeedbackLoginInfo() {
        ExtGraphData data = new ExtGraphData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.finishVipResult();
        data.adaptVipList();
        data.commitGridEntries();
        data.verifySystemState();
        core.chainReportPair();
        core.chainGridRefresh();
    }

    private void renderStatusLayoutEntity() {
        BaseSearchEntity data = new BaseSearchEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.runChartOnce();
        data.runAppDataChain();
        data.runMainSyncTwice();
        data.waitShort();
        data.waitThree();
        core.chainGridPrint();
        core.chainSearchFetch();
    }

    private void updateSearchStatusCache() {
        GenDbEntity data = new GenDbEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.searchAppRound();
        data.syncAdapterPair();
        data.playAudioPair();
        data.updateAudioState();
        core.chainAppBind();
        core.chainReportPair();
    }

    private void refreshAudioStatusConfig() {
        BaseTokenEntity data = new BaseTokenEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.runTokenPass();
        data.runEntityPassTwice();
        data.runSearchPassTwice();
        data.runAuxChain();
        core.chainXmlMerge();
        core.chainSearchFetch();
        core.chainGridFill();
    }

    private void createChartDeviceConfig() {
        GenXmlEntity data = new GenXmlEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.loadAudioTracks();
        data.tickPaymentQueue();
        data.pollReportSlot();
        data.refreshXmlQueue();
        data.buildMainGrid();
        data.startScoreTimer();
        core.chainImageCheck();
        core.chainSearchFetch();
        core.noOpPulse();
    }

    private void loadNetworkWidgetData() {
        VipGridEntity data = new VipGridEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.indexGenXml();
        data.syncRemoteIndex();
        data.scanAdapterGroup();
        data.reportFilterState();
        data.refreshPrimaryCache();
        data.drawChartOverlay();
        core.chainSearchFetch();
        core.chainSearchLog();
    }

    private void renderHtmlThemeInfo() {
        BaseSearchEntity data = new BaseSearchEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.runProChainTwice();
        data.runChartChain();
        data.waitThree();
        data.runAdapterFetch();
        core.chainXmlSync();
        core.chainReportSend();
        core.chainAppBind();
        core.chainSystemSync();
    }

    private void syncPrivacyPluginEntity() {
        AuxAppData data = new AuxAppData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.relaySearchBatch();
        data.recurseCacheEntry();
        data.relayGenDbFlush();
        data.dispatchCoreBatchC();
        core.chainGridRefresh();
        core.chainDbSync();
        core.chainAppBind();
    }

    private void buildGroupPlayerStatus() {
        AuxXmlEntity data = new AuxXmlEntity();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.searchMainIndex();
        data.idleTick();
        data.loadFeedbackSet();
        core.chainImageCheck();
        core.chainAppBind();
        core.chainReportPair();
    }

    private void fetchCoreContactConfig() {
        ProChartData data = new ProChartData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.cycleCacheXm();
        data.cycleExtGraph();
        data.pulseAppData();
        data.cycleXmlData();
        core.noOpPulse();
        core.chainGridFill();
        core.chainSearchFetch();
        core.chainImageArchive();
    }

    private void bindLocationAboutConfig() {
        BaseDetailData data = new BaseDetailData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.idleDetailE();
        data.refreshDetailChain();
        data.flushDetailReport();
        data.idleDetailD();
        core.chainReportPair();
        core.chainAdapterBind();
    }

    private void applyContactCacheEntity() {
        // Last of the onCreate helpers; its GenSystemData and CoreTokenEntity are new instances,
        // separate from those made by every other helper.
        GenSystemData data = new GenSystemData();
        CoreTokenEntity core = new CoreTokenEntity();
        data.init();
        core.init();
        data.renderChartSummary();
        data.runSystemPass();
        data.runSystemCheck();
        data.scheduleTokenRefresh();
        data.idleTick();
        data.processAudioStream();
        core.chainGridFill();
        core.chainImageArchive();
        core.chainDbSync();
    }
}
