/*
 * Builds a screen from a layout and views looked up by resource name, runs a fixed series of
 * helper routines at creation, and wires an action button and a retry button. Each helper method
 * creates fresh helper objects, calls init on them, then calls a fixed run of their methods and
 * keeps nothing afterwards. The action button reads the form controls, shows a summary, and saves
 * the chosen type, mode and a timestamp to private preferences. A worker thread then waits briefly
 * and posts a "ready" message back to the main thread. onResume reads the same preference keys to
 * show the last action, or "idle".
 */
package com.fennevo.mobile1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModMatchContactActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is resolved by name at runtime; getIdentifier returns 0 when no such resource
        // exists, and in that case the content view is never set and only an error is logged.
        int layoutId = getResources().getIdentifier("mod_activity_match_contact", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModMatchContactActivity", "Layout not found: mod_activity_match_contact");
        }
        // The scene extra is optional: a missing intent or extra leaves it null, and "default" is
        // shown in its place both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModMatchContactActivity", "ModMatchContactActivity created, scene=" + ((scene == null) ? "default" : scene));
        // These eleven helpers run synchronously on the main thread in this fixed order before any
        // view is wired, so the screen does not finish creation until all of them return.
        prepareStatusGroupEntity();
        renderHelperExtensionList();
        syncLogGridInfo();
        loadNetworkApiEntity();
        attachSettingPayEntity();
        updateTokenColorEntity();
        loadDetailBaseInfo();
        startClientMainDetail();
        applyCacheLocationConfig();
        refreshPayCacheStatus();
        createUtilsScoreList();
        // Every view id is looked up by name, and 0 means not found; each view below is fetched
        // only for a nonzero id, and every later use is guarded by a null check.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int toggleId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView status = (statusTextId != 0) ? (TextView) findViewById(statusTextId) : null;
        View progress = (progressId != 0) ? findViewById(progressId) : null;
        EditText input = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        CheckBox toggle = (toggleId != 0) ? (CheckBox) findViewById(toggleId) : null;
        Spinner spType = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        RadioGroup rgMode = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;
        // The handler is bound to the main looper so the worker thread started on click can hand
        // its view updates back to the UI thread.
        final android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper());
        // Mode 0 opens a private preferences file whose name matches the one onResume opens, so
        // both methods share the last_type, last_mode and last_action_ts keys.
        final android.content.SharedPreferences modPrefs = getSharedPreferences("ModMatchContactActivity", 0);
        if (status != null) {
            // This text is short-lived, because onResume runs right after onCreate and overwrites
            // the status with either the saved last action or "idle".
            status.setText((scene == null) ? "default" : scene);
        }

        if (spType != null) {
            // The spinner holds three fixed entries, and its selected item becomes the type value
            // reported and saved on click.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View btn = findViewById(actionBtnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each click takes a fresh snapshot of the controls, and a missing
                            // control falls back to an empty text, false, or "none".
                            String text = (input != null) ? input.getText().toString() : "";
                            boolean enabled = (toggle != null) && toggle.isChecked();
                            String type = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // A missing group, or a group with nothing checked, yields -1, which
                            // matches neither resolved radio id, so mode stays "none".
                            int sel = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            if (sel == radioAId) {
                                mode = "A";
                            } else if (sel == radioBId) {
                                mode = "B";
                            }
                            // The checkbox picks which helper routine runs on this click:
                            // prepareStatusGroupEntity when checked, and renderHelperExtensionList
                            // otherwise.
                            if (enabled) {
                                prepareStatusGroupEntity();
                            } else {
                                renderHelperExtensionList();
                            }
                            if (status != null) {
                                // For example, input "hi", box checked, "beta" selected and rb_b
                                // checked gives "Action: hi enable=true type=beta mode=B".
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // The timestamp is stored with the choices so onResume can tell a
                            // recorded action (ts > 0) from none; apply writes in the background
                            // and does not block the click.
                            modPrefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // mock async work
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a truncated value from 0 to 399, so
                                    // 200 to 599 ms; an interrupt only cuts the wait short, and
                                    // the update is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the final
                                    // status and progress changes are posted through the
                                    // main-looper handler.
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("ModMatchContactActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the work done on the main thread during the
                            // click; code in the worker thread or in the posted runnable runs
                            // later, outside this try.
                            Log.w("ModMatchContactActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                // Retry reruns renderHelperExtensionList and sets the status to "Retry" without
                // reading the controls or touching preferences.
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            renderHelperExtensionList();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModMatchContactActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, so on first launch prepareStatusGroupEntity runs twice:
            // once in onCreate and again here.
            prepareStatusGroupEntity();
            android.content.SharedPreferences modPrefs = getSharedPreferences("ModMatchContactActivity", 0);
            // The defaults make a first run, with no saved action, read as ts 0 and show "idle";
            // after a click the status reads like "last=<millis> type=beta mode=B".
            long ts = modPrefs.getLong("last_action_ts", 0L);
            String type = modPrefs.getString("last_type", "");
            String mode = modPrefs.getString("last_mode", "");
            int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is resolved again here because the references found in onCreate are
            // locals and are not kept in fields.
            TextView status = (statusTextId != 0) ? (TextView) findViewById(statusTextId) : null;
            if (status != null) {
                status.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModMatchContactActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper method follows the same pattern: it creates new instances, calls init on both
     * before anything else, then calls a fixed sequence of methods. All results are discarded, so
     * no state carries over between calls.
     */
    private void prepareStatusGroupEntity() {
        XmCacheEntity cacheEntity = new XmCacheEntity();
        CoreTokenEntity tokenEntity = new CoreTokenEntity();
        cacheEntity.init();
        tokenEntity.init();
        cacheEntity.genChainSync();
        cacheEntity.idleThreeD();
        cacheEntity.idleOneB();
        cacheEntity.auxXmlSyncB();
        tokenEntity.chainAppBind();
        tokenEntity.chainAdapterBind();
        tokenEntity.chainDbSync();
        tokenEntity.chainSystemCheck();
    }

    /**
     * Besides startup, this sequence also runs on an action click with the box unchecked and on
     * every retry click.
     */
    private void renderHelperExtensionList() {
        AuxAppData auxData = new AuxAppData();
        CoreTokenEntity tokenEntity = new CoreTokenEntity();
        auxData.init();
        tokenEntity.init();
        auxData.relayGenDbFlush();
        auxData.dispatchCoreBatchC();
        auxData.relaySystemBatchTriple();
        auxData.relayAudioBatch();
        auxData.recurseCacheEntry();
        tokenEntity.chainXmlSync();
        tokenEntity.chainXmlMerge();
        tokenEntity.chainAdapterBind();
        tokenEntity.chainGridRefresh();
    }

    /**
     * This method calls five runCycle steps in a fixed, non-numeric order on the adapter object,
     * then two token calls.
     */
    private void syncLogGridInfo() {
        VipAdapterData adapterData = new VipAdapterData();
        CoreTokenEntity tokenEntity = new CoreTokenEntity();
        adapterData.init();
        tokenEntity.init();
        adapterData.runCycleTwo();
        adapterData.runCycleFourteen();
        adapterData.runCycleNineteen();
        adapterData.runCycleNine();
        adapterData.runCycleTwentyEight();
        tokenEntity.chainSystemSync();
        tokenEntity.chainAppBind();
    }

    private void loadNetworkApiEntity() {
        XmCacheEntity cacheEntity = new XmCacheEntity();
        CoreTokenEntity tokenEntity = new CoreTokenEntity();
        cacheEntity.init();
        tokenEntity.init();
        cacheEntity.primeCacheSync();
        cacheEntity.tokenAdapterCacheSync();
        cacheEntity.audioFeedbackSync();
        cacheEntity.searchFeedbackSync();
        cacheEntity.imageTwiceSync();
        tokenEntity.chainDbSync();
        tokenEntity.chainAppBind();
    }

    /**
     * The base token steps all run before the three token-entity calls that follow.
     */
    private void attachSettingPayEntity() {
        BaseTokenEntity baseToken = new BaseTokenEntity();
        CoreTokenEntity tokenEntity = new CoreTokenEntity();
        baseToken.init();
        tokenEntity.init();
        baseToken.idleWaitTwo();
        baseToken.runAudioCachePassTwice();
        baseToken.runIdleXmlStep();
        baseToken.runGridPassTwice();
        baseToken.idleWaitSingle();
        tokenEntity.chainReportPair();
        tokenEntity.chainSearchFetch();
        tokenEntity.chainImageCheck();
    }

    private void updateTokenColorEntity() {
        BaseSearchEntity searchEntity = new BaseSearchEntity();
        CoreTokenEntity tokenEntity = new CoreTokenEntity();
        searchEntity.init();
        tokenEntity.init();
        searchEntity.runDbChain();
        searchEntity.runGenXmlTwice();
        searchEntity.runCacheChain();
        tokenEntity.chainImageCheck();
        tokenEntity.chainXmlMerge();
        tokenEntity.chainReportSend();
        tokenEntity.chainSystemCheck();
    }

    /**
     * imageTwiceSync is also called in loadNetworkApiEntity, but on a separate fresh
     * XmCacheEntity, so the two calls share no instance.
     */
    private void loadDetailBaseInfo() {
        XmCacheEntity cacheEntity = new XmCacheEntity();
        CoreTokenEntity tokenEntity = new CoreTokenEntity();
        cacheEntity.init();
        tokenEntity.init();
        cacheEntity.idleFourC();
        cacheEntity.imageChainSync();
        cacheEntity.reportSearchSync();
        cacheEntity.imageTwiceSync();
        cacheEntity.chartRecurse();
        tokenEntity.chainSearchLog();
        tokenEntity.chainAppBind();
        tokenEntity.noOpPulse();
        tokenEntity.chainImageCheck();
    }

    /**
     * runCycleTwo is also called in syncLogGridInfo, again on a new VipAdapterData instance
     * created here.
     */
    private void startClientMainDetail() {
        VipAdapterData adapterData = new VipAdapterData();
        CoreTokenEntity tokenEntity = new CoreTokenEntity();
        adapterData.init();
        tokenEntity.init();
        adapterData.runCycleTwenty();
        adapterData.runCycleTwo();
        adapterData.runCycleOne();
        tokenEntity.chainAppBind();
        tokenEntity.noOpPulse();
    }

    /**
     * Six graph steps run before four token calls, all on objects created for this single call.
     */
    private void applyCacheLocationConfig() {
        ExtGraphData graphData = new ExtGraphData();
        CoreTokenEntity tokenEntity = new CoreTokenEntity();
        graphData.init();
        tokenEntity.init();
        graphData.renderChartFrame();
        graphData.applyXmlGen();
        graphData.drawDoubleGrid();
        graphData.probeGenSearch();
        graphData.scanXmlNodes();
        graphData.mergeAppData();
        tokenEntity.chainSearchLog();
        tokenEntity.chainXmlSync();
        tokenEntity.chainSystemCheck();
        tokenEntity.chainAdapterBind();
    }

    /**
     * The token calls here repeat the chainSystemSync and chainAppBind pair used in
     * syncLogGridInfo, followed by chainDbSync.
     */
    private void refreshPayCacheStatus() {
        VipResultEntity resultEntity = new VipResultEntity();
        CoreTokenEntity tokenEntity = new CoreTokenEntity();
        resultEntity.init();
        tokenEntity.init();
        resultEntity.extGraphSync();
        resultEntity.genXmlChain();
        resultEntity.idleLoopFive();
        tokenEntity.chainSystemSync();
        tokenEntity.chainAppBind();
        tokenEntity.chainDbSync();
    }

    /**
     * This is the last helper run during onCreate; only after it returns are the views resolved
     * and the listeners attached.
     */
    private void createUtilsScoreList() {
        VipGridEntity gridEntity = new VipGridEntity();
        CoreTokenEntity tokenEntity = new CoreTokenEntity();
        gridEntity.init();
        tokenEntity.init();
        gridEntity.syncRemoteIndex();
        gridEntity.flushChartBuffer();
        gridEntity.refreshPrimaryCache();
        tokenEntity.chainGridPrint();
        tokenEntity.chainAppBind();
        tokenEntity.chainXmlMerge();
        tokenEntity.chainImageArchive();
    }

}
