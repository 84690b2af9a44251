/*
 * Builds a screen whose layout and views are resolved by resource name at runtime, so a name with
 * no match gives id 0 and is tolerated instead of failing. onCreate runs fourteen helper routines
 * in a fixed order, then wires an action button and a retry button. The action reads the optional
 * text field, checkbox, spinner and radio group, and the checkbox decides which of two helpers to
 * run. It then shows a summary and saves type, mode and a timestamp to private SharedPreferences.
 * onResume reads those three keys back into the status text, so a saved action shows up the next
 * time the screen resumes.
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

public class ProDeviceUtilsActivity extends Activity {

    /**
     * Runs on creation. Lookups, helper calls and listener wiring all happen here, and the views
     * are held only as final locals that the click listeners capture.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                // Layout is looked up by name: pro_activity_device_utils
        int layoutId = getResources().getIdentifier("pro_activity_device_utils", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. In that case no content view is
        // set, later findViewById calls return null, and the null checks below keep the screen
        // running with no views.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProDeviceUtilsActivity", "Layout not found: pro_activity_device_utils");
        }
                // The scene extra may be absent or there may be no intent; null is logged and
                // shown in the status view as "default".
                String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProDeviceUtilsActivity", "ProDeviceUtilsActivity created, scene=" + (scene != null ? scene : "default"));
        
        // Each helper creates its own new objects and keeps nothing in fields, so running them
        // here leaves no state on the activity.
        attachHelperSearchInfo();
        initFilePlayerEntity();
        attachGuideOrderCache();
        renderCameraPayList();
        applyAudioTextCache();
        processSortTokenCache();
        attachFilterDeviceCache();
        bindAdapterServerEntity();
        setupSessionCameraData();
        bindModuleHtmlStatus();
        buildExtensionPayStatus();
        prepareBrowserPrivacyData();
        refreshPluginGuideList();
        createNotifySqlList();
        
                // Optional views, looked up by name; any of them may be missing from the layout
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The rb_a and rb_b ids are only compared with the checked radio id in the click handler
        // and are never looked up as views.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 skips findViewById entirely and yields null. Every later use of these views
        // is guarded by a null check.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand UI
        // updates back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file name is opened again in onResume, which reads the keys written
        // here.
        final SharedPreferences prefs = getSharedPreferences("ProDeviceUtilsActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // The spinner offers three fixed strings, and the selected one is saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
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
                            // With no input view the summary shows an empty input.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // With no spinner, or nothing selected, the type becomes "none".
                            String selectedType = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, so -1
                            // matches neither id and the mode is "none". If rb_b is checked,
                            // modeId equals rbBId and the mode is "B".
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                    String mode = modeId == rbAId ? "A" : modeId == rbBId ? "B" : "none";

                    // A checked box runs attachHelperSearchInfo; an unchecked or missing box runs
                    // initFilePlayerEntity.
                    if (enabled) {
                        attachHelperSearchInfo();
                    } else {
                        initFilePlayerEntity();
                    }

                    // With input "abc", the box checked, "beta" selected and rb_a checked, the
                    // text reads "Action: abc enable=true type=beta mode=A".
                    if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                    if (progress != null) progress.setVisibility(View.VISIBLE);
                    
                    // apply() queues the write without blocking the click, and these are the three
                    // keys onResume turns into its status line.
                    prefs.edit().putString("last_type", selectedType)
                            .putString("last_mode", mode)
                            .putLong("last_action_ts", System.currentTimeMillis()).apply();
                    
                    // Simulate brief processing and reset
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the pause lasts 200 to 599 ms.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted through mainHandler rather than run on the worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                    if (tv != null) tv.setText("ProDeviceUtilsActivity ready");
                                    if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                        }
                    }).start();
                        } catch (Exception e) {
                            // This catch covers only the click path itself; anything thrown later
                            // on the worker thread is outside it.
                            Log.w("ProDeviceUtilsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btn2 = findViewById(btnRetryId);
            if (btn2 != null) {
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                        // Retry runs only initFilePlayerEntity and writes no preferences.
                        initFilePlayerEntity();
                        if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProDeviceUtilsActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // onResume follows onCreate on first start and runs again on each return to the
        // foreground, so attachHelperSearchInfo runs at least twice for one launch.
        super.onResume();
        try {
            attachHelperSearchInfo();
            SharedPreferences prefs = getSharedPreferences("ProDeviceUtilsActivity", MODE_PRIVATE);
            // A default of 0 means no action was ever saved and the text is "idle". A saved action
            // with type "beta" and mode "A" shows "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only as a local.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                String info = lastTs > 0
                    ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                    : "idle";
                statusView.setText(info);
            }
        } catch (Exception e) {
            Log.w("ProDeviceUtilsActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper below, it creates one object plus a CoreTokenEntity, calls init() on both
     * before anything else, then runs a fixed call sequence. The objects are discarded when it
     * returns. The action button also calls this helper when the box is checked.
     */
    private void attachHelperSearchInfo() {
        ExtGraphData info1 = new ExtGraphData();
        CoreTokenEntity info2 = new CoreTokenEntity();
        info1.init();
        info2.init();
        {
            info1.updateAudioPanel();
            info1.renderChartFrame();
            info1.fetchDetailBase();
            info1.renderXmCache();
            info1.searchBaseEntries();
            info2.chainSystemSync();
            info2.chainAppBind();
            info2.chainGridPrint();
            info2.chainGridRefresh();
        }
    }

    /**
     * Besides onCreate, this helper runs from the action button when the box is unchecked and from
     * the retry button.
     */
    private void initFilePlayerEntity() {
        ProChartData pay1 = new ProChartData();
        CoreTokenEntity pay2 = new CoreTokenEntity();
        pay1.init();
        pay2.init();
        {
            pay1.emptyPulseC();
            pay1.cycleCacheXm();
            pay1.pulseGenXml();
            pay2.chainGridRefresh();
            pay2.chainImageArchive();
        }
    }

    private void attachGuideOrderCache() {
        // VipResultEntity also backs bindAdapterServerEntity, which likewise calls startAudioSync
        // followed by syncXmlTwice, on a separate instance.
        VipResultEntity cache1 = new VipResultEntity();
        CoreTokenEntity cache2 = new CoreTokenEntity();
        cache1.init();
        cache2.init();
        {
            cache1.startAudioSync();
            cache1.syncXmlTwice();
            cache1.extGraphSync();
            cache1.idleLoopTwo();
            cache2.chainImageArchive();
            cache2.chainReportPair();
        }
    }

    private void renderCameraPayList() {
        BaseSearchEntity entity1 = new BaseSearchEntity();
        CoreTokenEntity entity2 = new CoreTokenEntity();
        entity1.init();
        entity2.init();
        {
            entity1.runXmlDataTwice();
            entity1.runPayChain();
            entity1.runTokenInit();
            entity1.runAdapterChain();
            entity1.runAdapterTwice();
            entity1.runGenXmlTwice();
            entity2.chainReportSend();
            entity2.chainXmlSync();
            entity2.chainGridPrint();
        }
    }

    private void applyAudioTextCache() {
        // XmReportEntity is also used by refreshPluginGuideList and createNotifySqlList. Each
        // helper builds its own instance, so no instance state passes between them.
        XmReportEntity usage1 = new XmReportEntity();
        CoreTokenEntity usage2 = new CoreTokenEntity();
        usage1.init();
        usage2.init();
        {
            usage1.exportReport();
            usage1.flushPending();
            usage1.openSession();
            usage1.resolveLinks();
            usage1.commitSettings();
            usage1.finishReport();
            usage2.chainXmlSync();
            usage2.chainReportSend();
            usage2.chainSystemCheck();
            usage2.chainDbSync();
        }
    }

    private void processSortTokenCache() {
        GenDbEntity tool1 = new GenDbEntity();
        CoreTokenEntity tool2 = new CoreTokenEntity();
        tool1.init();
        tool2.init();
        {
            tool1.syncMainPair();
            tool1.refreshDetailAndMain();
            tool1.checkPayThenApp();
            tool1.reportDetailCache();
            tool1.dispatchAudioToken();
            tool1.reportXmlDetail();
            tool2.chainSystemCheck();
            tool2.chainGridRefresh();
            tool2.chainAdapterBind();
        }
    }

    private void attachFilterDeviceCache() {
        // VipGridEntity is also used by setupSessionCameraData, again through a separate instance.
        VipGridEntity media1 = new VipGridEntity();
        CoreTokenEntity media2 = new CoreTokenEntity();
        media1.init();
        media2.init();
        {
            media1.drawChartOverlay();
            media1.idleSpin();
            media1.indexGenXml();
            media1.reportFilterState();
            media1.rebuildChartGroup();
            media1.tickGraph();
            media2.chainSystemSync();
            media2.chainGridPrint();
        }
    }

    private void bindAdapterServerEntity() {
        // Calls on core1 run before any call on core2, matching the order the other helpers use.
        VipResultEntity core1 = new VipResultEntity();
        CoreTokenEntity core2 = new CoreTokenEntity();
        core1.init();
        core2.init();
        {
            core1.cacheAdapterSync();
            core1.audioTwice();
            core1.flushResultQueue();
            core1.startAudioSync();
            core1.syncXmlTwice();
            core1.idleLoopFive();
            core2.chainSearchLog();
            core2.noOpPulse();
            core2.chainGridFill();
            core2.chainGridRefresh();
        }
    }

    private void setupSessionCameraData() {
        VipGridEntity dev1 = new VipGridEntity();
        CoreTokenEntity dev2 = new CoreTokenEntity();
        dev1.init();
        dev2.init();
        {
            dev1.graphSweep();
            dev1.searchBaseIndex();
            dev1.flushXmlData();
            dev1.warmUp();
            dev1.flushChartBuffer();
            dev2.chainGridPrint();
            dev2.chainReportSend();
            dev2.chainAdapterBind();
            dev2.chainImageCheck();
        }
    }

    private void bindModuleHtmlStatus() {
        // Three calls run on the VipMainEntity, then three on the token object.
        VipMainEntity client1 = new VipMainEntity();
        CoreTokenEntity client2 = new CoreTokenEntity();
        client1.init();
        client2.init();
        {
            client1.syncAuxXml();
            client1.flushAudioQueue();
            client1.markChartDone();
            client2.chainXmlSync();
            client2.chainImageCheck();
            client2.chainAppBind();
        }
    }

    private void buildExtensionPayStatus() {
        // Four calls run on the XmCacheEntity, then two on the token object.
        XmCacheEntity handler1 = new XmCacheEntity();
        CoreTokenEntity handler2 = new CoreTokenEntity();
        handler1.init();
        handler2.init();
        {
            handler1.idleTwoB();
            handler1.feedbackSync();
            handler1.audioPairSync();
            handler1.cacheRecurse();
            handler2.chainSystemCheck();
            handler2.chainXmlMerge();
        }
    }

    private void prepareBrowserPrivacyData() {
        // Four calls run on the VipAudioEntity, then two on the token object.
        VipAudioEntity frame1 = new VipAudioEntity();
        CoreTokenEntity frame2 = new CoreTokenEntity();
        frame1.init();
        frame2.init();
        {
            frame1.reportStepAlt();
            frame1.syncAdapterTwice();
            frame1.cacheStepOnce();
            frame1.mainStepTwice();
            frame2.chainAdapterBind();
            frame2.chainSearchLog();
        }
    }

    private void refreshPluginGuideList() {
        // Three calls run on the report object, then three on the token object.
        XmReportEntity bridge1 = new XmReportEntity();
        CoreTokenEntity bridge2 = new CoreTokenEntity();
        bridge1.init();
        bridge2.init();
        {
            bridge1.resolveLinks();
            bridge1.commitSettings();
            bridge1.renderPreview();
            bridge2.chainGridFill();
            bridge2.chainGridPrint();
            bridge2.chainReportPair();
        }
    }

    private void createNotifySqlList() {
        // This is the last helper onCreate runs, so its calls finish before any view lookup or
        // listener wiring.
        XmReportEntity controller1 = new XmReportEntity();
        CoreTokenEntity controller2 = new CoreTokenEntity();
        controller1.init();
        controller2.init();
        {
            controller1.flushLog();
            controller1.loadSettings();
            controller1.reloadRecords();
            controller1.exportReport();
            controller1.flushPending();
            controller1.syncRecords();
            controller2.chainAppBind();
            controller2.chainReportSend();
            controller2.noOpPulse();
            controller2.chainDbSync();
        }
    }
}
