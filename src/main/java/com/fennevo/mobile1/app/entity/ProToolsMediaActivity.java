/*
 * Hosts a screen whose layout and views are all looked up by resource name at run time, so any of
 * them may be absent and every use is null-guarded. onCreate runs ten private helper routines in a
 * fixed order, each creating fresh entity objects and calling init on them before their other
 * methods. It then wires an action button and a retry button. The action button records the chosen
 * type, mode and a timestamp in a private SharedPreferences file named after the class, and
 * onResume reads that file back to show the last action or "idle". A background thread plus a
 * main-looper Handler restores the status text and hides the progress view after a short random
 * delay.
 */
package com.fennevo.mobile1.app.entity;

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

public class ProToolsMediaActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; in that case no content view
        // is set, every later findViewById returns null, and the guarded view code below does
        // nothing.
        int layoutId = getResources().getIdentifier("pro_activity_tools_media", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("ProToolsMediaActivity", "Layout not found: pro_activity_tools_media");

        // scene stays null when the activity was started without a "scene" extra; it is then shown
        // as "default" both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProToolsMediaActivity", "ProToolsMediaActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run in this order on every creation; setupModuleGroupList runs again in
        // onResume, so on a fresh start it executes twice.
        setupModuleGroupList();
        applyVideoCameraData();
        setupHelpBrowserStatus();
        loadGridBaseInfo();
        prepareChartPayCache();
        attachMapContactList();
        renderChartExtensionStatus();
        createAppFontList();
        startExtensionSettingEntity();
        updateNetworkHelperCache();

        // Each id is 0 when no resource of that name exists; the ternaries below then leave the
        // matching view null instead of calling findViewById with 0.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // UI updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and mode that onResume reads, so the values written by the action button
        // are what the status line shows after the activity resumes.
        final SharedPreferences prefs = getSharedPreferences("ProToolsMediaActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            // onResume runs after onCreate and rewrites this view, so this scene label is replaced
            // by "idle" or the last-action summary as soon as onResume runs.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // Fixed three-item list; the selected item is read back as text in the action handler
            // and stored as last_type.
            ArrayAdapter<String> adp = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adp);
        }

        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String txt = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a
                            // missing rgMode also yields -1, which matches neither id, so modeText
                            // stays "none"; if rb_a is not defined its id is 0, and -1 still never
                            // equals it.
                            int mode = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String modeText = "none";
                            if (mode == rbAId) modeText = "A"; else if (mode == rbBId) modeText = "B";

                            // The checkbox picks which helper reruns: checked reruns
                            // setupModuleGroupList, unchecked reruns applyVideoCameraData.
                            if (enabled) setupModuleGroupList(); else applyVideoCameraData();
                            if (tv != null) tv.setText("Action: " + txt + " enable=" + enabled + " type=" + type + " mode=" + modeText);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() writes asynchronously; the stored timestamp is what onResume
                            // tests against 0 to choose between the summary and "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", modeText)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The wait runs off the UI thread so the progress view stays visible
                            // without blocking input.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms; for example, 0.5 gives
                                        // 200 + 200 = 400 ms.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException e) {
                                    }
                                    // Views may only be touched on the UI thread, so the reset is
                                    // posted through mainHandler instead of being done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ProToolsMediaActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures raised while the click runs on the UI thread,
                            // including from the helper rerun and the preference edit, and logs
                            // only the message.
                            Log.w("ProToolsMediaActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View b = findViewById(btnRetryId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns applyVideoCameraData whatever the checkbox state, then
                            // labels the status "Retry".
                            applyVideoCameraData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProToolsMediaActivity", "Retry failed: " + e.getMessage());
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
            setupModuleGroupList();
            SharedPreferences prefs2 = getSharedPreferences("ProToolsMediaActivity", Context.MODE_PRIVATE);
            long ts = prefs2.getLong("last_action_ts", 0L);
            String lt = prefs2.getString("last_type", "");
            String lm = prefs2.getString("last_mode", "");
            // The view is looked up again because the views found in onCreate are locals of that
            // method.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = tvStatusId2 != 0 ? (TextView) findViewById(tvStatusId2) : null;
            // With no recorded action ts keeps its default 0 and "idle" is shown; after choosing
            // beta and mode A it shows "last=<millis> type=beta mode=A".
            if (tv2 != null) tv2.setText(ts > 0 ? ("last=" + ts + " type=" + lt + " mode=" + lm) : "idle");
        } catch (Exception e) {
            Log.w("ProToolsMediaActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like the other helpers below, this builds new instances on every call and calls init on both
     * before any other method, so this activity holds none of their state between runs; it is also
     * rerun by the action button when the checkbox is unchecked and by the retry button.
     */
    private void applyVideoCameraData() {
        AuxXmlEntity auxXmlEntity = new AuxXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxXmlEntity.init();
        coreTokenEntity.init();
        auxXmlEntity.sendFeedbackOnce();
        auxXmlEntity.prepareDetailSync();
        auxXmlEntity.pushFeedbackPair();
        auxXmlEntity.buildXmlSection();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainSystemSync();
    }

    private void setupHelpBrowserStatus() {
        VipMainEntity vipMainEntity = new VipMainEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipMainEntity.init();
        coreTokenEntity.init();
        vipMainEntity.pushXmlUpdate();
        vipMainEntity.holdIdle();
        vipMainEntity.pushXmlRecord();
        coreTokenEntity.chainSystemCheck();
        coreTokenEntity.chainGridRefresh();
        coreTokenEntity.chainReportSend();
        coreTokenEntity.chainAppBind();
    }

    /**
     * Called from onCreate, from every onResume and from the action button when the checkbox is
     * checked.
     */
    private void setupModuleGroupList() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appFeedbackData.init();
        coreTokenEntity.init();
        appFeedbackData.readBaseDetail();
        appFeedbackData.gatherVipGrid();
        appFeedbackData.stepFeedbackData();
        appFeedbackData.buildVipGrid();
        appFeedbackData.flushFeedbackData();
        appFeedbackData.idleTick();
        coreTokenEntity.chainDbSync();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainImageCheck();
    }

    private void prepareChartPayCache() {
        VipXmlData vipXmlData = new VipXmlData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipXmlData.init();
        coreTokenEntity.init();
        vipXmlData.cacheGraphSync();
        vipXmlData.systemSync();
        vipXmlData.adapterSync();
        vipXmlData.reportSync();
        coreTokenEntity.noOpPulse();
        coreTokenEntity.chainDbSync();
    }

    private void loadGridBaseInfo() {
        ExtGraphData extGraphData = new ExtGraphData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        extGraphData.init();
        coreTokenEntity.init();
        extGraphData.publishImageData();
        extGraphData.fetchDetailData();
        extGraphData.verifySystemState();
        extGraphData.stepGraphData();
        extGraphData.mergeAppData();
        extGraphData.bindVipXml();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainSystemSync();
        coreTokenEntity.chainGridRefresh();
        coreTokenEntity.chainImageCheck();
    }

    private void attachMapContactList() {
        ExtGraphData extGraphData = new ExtGraphData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        extGraphData.init();
        coreTokenEntity.init();
        extGraphData.scanXmlNodes();
        extGraphData.renderXmCache();
        extGraphData.publishImageData();
        extGraphData.batchDbWrites();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainImageCheck();
    }

    private void renderChartExtensionStatus() {
        ExtGraphData extGraphData = new ExtGraphData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        extGraphData.init();
        coreTokenEntity.init();
        extGraphData.forwardAppData();
        extGraphData.mergeAppData();
        extGraphData.settleLayout();
        coreTokenEntity.chainXmlMerge();
        coreTokenEntity.chainImageCheck();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainGridPrint();
    }

    /**
     * Unlike the other helpers, this creates and initialises CoreTokenEntity first and runs all
     * its chain calls before any GenDbEntity method.
     */
    private void createAppFontList() {
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        GenDbEntity genDbEntity = new GenDbEntity();
        coreTokenEntity.init();
        genDbEntity.init();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainXmlMerge();
        coreTokenEntity.chainGridRefresh();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainSearchLog();
        genDbEntity.dispatchAudioToken();
        genDbEntity.loadAdapterVersion();
        genDbEntity.refreshDetailAndMain();
        genDbEntity.syncAppPair();
    }

    private void startExtensionSettingEntity() {
        AuxXmlEntity auxXmlEntity = new AuxXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxXmlEntity.init();
        coreTokenEntity.init();
        auxXmlEntity.pushFeedbackPair();
        auxXmlEntity.syncGraphSet();
        auxXmlEntity.rebuildCacheEntries();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainGridRefresh();
    }

    private void updateNetworkHelperCache() {
        VipAudioEntity vipAudioEntity = new VipAudioEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAudioEntity.init();
        coreTokenEntity.init();
        vipAudioEntity.syncAdapterTwice();
        vipAudioEntity.cacheEntityStep();
        vipAudioEntity.cacheCheckStep();
        coreTokenEntity.chainSystemSync();
        coreTokenEntity.chainSearchFetch();
        coreTokenEntity.noOpPulse();
    }

}
