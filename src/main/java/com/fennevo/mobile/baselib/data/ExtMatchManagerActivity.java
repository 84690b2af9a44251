/*
 * Shows a screen whose layout and view ids are looked up by name at runtime. During creation it
 * runs a fixed series of private helpers, then wires an action button and a retry button. Each
 * helper creates one entity and one AuxSplashData, calls init on both, then calls a fixed list of
 * their methods. The action button reads the input, checkbox, spinner and radio group, and the
 * checkbox decides which helper runs. It also shows a summary, saves the chosen type and mode with
 * a timestamp in the "ExtMatchManagerActivity" preferences, and shows the progress view. A
 * background thread waits, then resets the status on the main thread. onResume runs one helper
 * again and shows the saved values.
 */
package com.fennevo.mobile.baselib.data;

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

public class ExtMatchManagerActivity extends Activity {
    @Override   
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has that name. The activity then goes on with no
        // content view, and every view lookup below is guarded by an id check and a null check.
        int layoutId = getResources().getIdentifier(
                "ext_activity_match_manager", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtMatchManagerActivity", "Layout not found: ext_activity_match_manager");
        }

        // getStringExtra returns null when the "scene" extra is absent, and "default" is shown in
        // its place in both the log and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtMatchManagerActivity", "ExtMatchManagerActivity created, scene=" + 
              (scene != null ? scene : "default"));

        // All fifteen helpers run synchronously on the main thread, in this order, before any
        // listener is attached. An exception from any of them is not caught here and ends
        // onCreate.
        processServerXmlInfo();
refreshUtilsGuideStatus();
attachDataFilterDetail();
setupTextCacheData();
syncFilePlayerInfo();
initDbSearchStatus();
loadSocketCameraData();
updateJsonNotifyCache();
startUtilsMatchInfo();
bindSortCameraEntity();
syncDetailMediaDetail();
updateGridBaseInfo();
bindBrowserPlayerConfig();
loadPlayerGroupDetail();
setupAudioChartData();

        // The rb_a and rb_b ids are never looked up as views; they are only compared against the
        // radio group's checked id.
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast assumes the view with that id is the named widget type; a different type
        // throws ClassCastException during onCreate.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper, so Runnables posted from the worker thread can touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Mode 0 is MODE_PRIVATE. onResume reads this same preferences file by the same name.
        final SharedPreferences sp2 = getSharedPreferences("ExtMatchManagerActivity", 0);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // Setup spinner default options
        if (sp != null) {
            // A Spinner selects its first item once an adapter is set, so "alpha" is reported
            // until the user picks another option.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An exception raised before the thread starts, including one from the
                        // helper call, is logged at warning level and the rest of the click is
                        // skipped. An exception inside the thread's own run is not covered by this
                        // try.
                        try {
                            // Each missing widget falls back to a fixed value: "" for the input,
                            // false for the checkbox, "none" for the type and -1 for the mode id.
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            final int modeId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // gives "none". If rb_b is checked, the id matches rbBId and the mode
                            // is "B".
                            final String mode = modeId == rbAId ? "A" : modeId == rbBId ? "B" : "none";

                            // Differentiate actions based on states
                            if (enabled) {
                                processServerXmlInfo();
                            } else {
                                refreshUtilsGuideStatus();
                            }

                            // For example, input "x" with the checkbox ticked, "beta" and rb_a
                            // gives "Action: x enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(View.VISIBLE);

                            // persist small run metadata
                            sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the added part is 0 to 399
                                        // and the wait is 200 to 599 ms; a value of 0.5 waits 400
                                        // ms. An interrupt only ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted to the handler. Each press starts its own thread,
                                    // so quick repeated presses each reset the status after their
                                    // own delay.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ExtMatchManagerActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ExtMatchManagerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The retry button always takes the refreshUtilsGuideStatus path,
                            // whatever the checkbox state, and leaves the progress view as it is.
                            refreshUtilsGuideStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtMatchManagerActivity", "Retry failed: " + e.getMessage());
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
            // Ensure UI reflects persisted state when resumed
            processServerXmlInfo();
            SharedPreferences prefs = getSharedPreferences("ExtMatchManagerActivity", 0);
            long ts = prefs.getLong("last_action_ts", 0);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            // With no saved action, ts is 0 and "idle" is shown. Otherwise the text shows the
            // saved millisecond timestamp with the type and mode, for example "type=beta mode=A".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) {
            // Any failure here, including one in the helper, is logged and leaves the screen as it
            // was.
            Log.w("ExtMatchManagerActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Calls init on both objects before any other method, then runs the entity's chain methods and
     * then the support steps. Neither object is kept, so repeated calls start from new instances.
     * This helper also runs for every action press with the checkbox ticked.
     */
    private void processServerXmlInfo() {
        XmTeamData entity = new XmTeamData();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.chainConfigData();
		entity.chainImageLoop();
		entity.chainWidgetEntity();
		entity.chainSearchEntity();
		entity.chainWebData();
		entity.spinFourTimes();
		support.cycleChatSetup();
		support.refreshAndSync();
		support.spinIdleFive();
    }

    /**
     * The same pattern with GenDeviceData. It runs at creation, for action presses with the
     * checkbox clear, and for every retry press.
     */
    private void refreshUtilsGuideStatus() {
        GenDeviceData entity = new GenDeviceData();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.pauseBriefly();
		entity.runTeamCycle();
		entity.retryOrderSync();
		entity.drainTeamQueue();
		entity.lightPrime();
		entity.settleMedia();
		support.rebuildTeamTwice();
		support.notifyChatState();
		support.cycleChatSetup();
    }

    /**
     * The same init-then-steps pattern, with ModLocationEntity as the entity.
     */
    private void attachDataFilterDetail() {
        ModLocationEntity entity = new ModLocationEntity();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.idleLoopOne();
		entity.guideTeamSync();
		entity.editTeamSync();
		support.spinIdleTwo();
		support.runComponentSetup();
		support.applyConfigState();
    }

    /**
     * VipStatusData is used here and again in loadSocketCameraData, but each helper creates its
     * own instance.
     */
    private void setupTextCacheData() {
        VipStatusData entity = new VipStatusData();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.runToolsChain();
		entity.runConfigFlow();
		entity.runEditChain();
		support.rebuildTeamTwice();
		support.syncOrderChain();
		support.tickOnce();
		support.spinIdleFive();
    }

    /**
     * The entity steps run before the support steps, with spinIdleFive last.
     */
    private void syncFilePlayerInfo() {
        AuxWidgetEntity entity = new AuxWidgetEntity();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.applyTheme();
		entity.layoutRows();
		entity.clearLayoutCache();
		entity.resetPadding();
		support.resyncGuideState();
		support.pollTeamStatus();
		support.checkTeamState();
		support.spinIdleFive();
    }

    /**
     * Runs six ModModelEntity steps, then four AuxSplashData steps.
     */
    private void initDbSearchStatus() {
        ModModelEntity entity = new ModModelEntity();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.modelGuideSync();
		entity.spinModelTwo();
		entity.modelSearchSync();
		entity.modelSessionSync();
		entity.modelToolsSync();
		entity.modelEditRemove();
		support.rebuildTeamTwice();
		support.runComponentSetup();
		support.resyncGuideState();
		support.checkTeamState();
    }

    /**
     * A separate VipStatusData instance from setupTextCacheData, with a longer chain ending in
     * runCameraChain and runTeamFour.
     */
    private void loadSocketCameraData() {
        VipStatusData entity = new VipStatusData();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.runToolsChain();
		entity.runProfilePair();
		entity.runCacheChain();
		entity.runEditChain();
		entity.runCameraChain();
		entity.runTeamFour();
		support.loadImageState();
		support.applyConfigState();
    }

    /**
     * CoreSessionData steps run first, then three support steps ending with refreshAndSync.
     */
    private void updateJsonNotifyCache() {
        CoreSessionData entity = new CoreSessionData();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.idleLoopOne();
		entity.callVipSqlOnce();
		entity.callFileEntity();
		entity.callChatTwice();
		support.loadImageState();
		support.resyncGuideState();
		support.refreshAndSync();
    }

    /**
     * Calls three AppChatEntity steps after init.
     */
    private void startUtilsMatchInfo() {
        AppChatEntity entity = new AppChatEntity();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.spinIdleFour();
		entity.processContactBatch();
		entity.syncChatBatch();
		support.cycleChatSetup();
		support.runComponentSetup();
    }

    /**
     * ProTeamEntity steps start and end with idle calls, with relayCacheSync through
     * syncTokenBatch in between.
     */
    private void bindSortCameraEntity() {
        ProTeamEntity entity = new ProTeamEntity();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.idleQuad();
		entity.relayCacheSync();
		entity.syncDeviceBatch();
		entity.pollToolsOnce();
		entity.syncTokenBatch();
		entity.idleBeat();
		support.syncOrderChain();
		support.rebuildTeamTwice();
    }

    /**
     * The same pattern with CoreDetailEntity, ending with refreshDataPipeline on the support
     * object.
     */
    private void syncDetailMediaDetail() {
        CoreDetailEntity entity = new CoreDetailEntity();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.callNetworkTwiceNested();
		entity.idleLoopFour();
		entity.idleLoopFourAlt();
		entity.relayToTeamAndModel();
		support.reviewTeamState();
		support.rebootDeviceState();
		support.refreshDataPipeline();
    }

    /**
     * A second GenDeviceData use with a different step list from refreshUtilsGuideStatus; the two
     * share lightPrime and settleMedia.
     */
    private void updateGridBaseInfo() {
        GenDeviceData entity = new GenDeviceData();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.settleBuffer();
		entity.settleMedia();
		entity.pumpMediaQueue();
		entity.flushTeamState();
		entity.lightPrime();
		support.rebuildTeamTwice();
		support.relayAudioChain();
		support.rebootDeviceState();
    }

    /**
     * Runs the search, result and vip cycles on BaseSearchEntity, then three support steps.
     */
    private void bindBrowserPlayerConfig() {
        BaseSearchEntity entity = new BaseSearchEntity();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.runSearchCycle();
		entity.runResultCycle();
		entity.idleFourTimes();
		entity.runResultOnce();
		entity.runVipCycle();
		support.tickOnce();
		support.applyConfigState();
		support.refreshAndSync();
    }

    /**
     * textTwice here is the same BaseComponentData method that the entity classes reach through
     * their nested passes.
     */
    private void loadPlayerGroupDetail() {
        BaseComponentData entity = new BaseComponentData();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.textTwice();
		entity.pauseShort();
		entity.skipShort();
		entity.pollTools();
		support.resyncGuideState();
		support.rebootDeviceState();
		support.runComponentSetup();
		support.checkTeamState();
    }

    /**
     * Calls the six XmImageData steps in load, resize, cache, flush, refresh and trim order. This
     * is the last helper run during creation.
     */
    private void setupAudioChartData() {
        XmImageData entity = new XmImageData();
		AuxSplashData support = new AuxSplashData();
		entity.init();
		support.init();
		entity.loadImageBatch();
		entity.resizeImageBatch();
		entity.cacheImageBatch();
		entity.flushImageCache();
		entity.refreshImageState();
		entity.trimImageCache();
		support.spinIdleTwo();
		support.runComponentSetup();
		support.tickOnce();
		support.rebootDeviceState();
    }
}
