/*
 * An Activity whose screen layout and views are looked up by resource name, so a missing layout or
 * view turns the matching step into a no-op instead of failing. onCreate runs eleven private setup
 * routines in a fixed order, then wires an action button and a retry button. A click on the action
 * button reads the input controls, runs one of two routines, shows a summary, saves the last type,
 * mode and time to SharedPreferences, and shows progress until a background thread posts a reset.
 * onResume reads those saved values back into the same status view, so the file name and keys must
 * match in both places.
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

public class BaseColorFilterActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set
        // and every later view lookup yields null.
        int resId = getResources().getIdentifier("base_activity_color_filter", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("BaseColorFilterActivity", "Layout not found: base_activity_color_filter");
        }
        // A missing intent or missing "scene" extra gives null, which the log and status text show
        // as "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseColorFilterActivity", "BaseColorFilterActivity created, scene=" + (scene != null ? scene : "default"));
        // These routines run synchronously on the main thread before any view is wired, so their
        // cost delays the first frame. On first launch refreshChartHelperConfig runs twice, here
        // and again in onResume.
        refreshChartHelperConfig();
        refreshXmlEntityDetail();
        loadSessionListCache();
        prepareSearchNetworkData();
        startInfoCacheStatus();
        renderUserAuthConfig();
        applyJsonLoginConfig();
        applyFileGridInfo();
        bindLogInfoStatus();
        buildSystemSocketInfo();
        buildMatchModuleConfig();
        // Views are resolved by name; any of them may be missing from the layout.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each view found must be of the cast type; a view of another type under that id throws
        // ClassCastException, which onCreate does not catch.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started on each click can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences file that onResume reads; the keys last_type, last_mode and
        // last_action_ts are shared between the two.
        final SharedPreferences prefs = getSharedPreferences("BaseColorFilterActivity", MODE_PRIVATE);
        // onResume follows onCreate and overwrites this text, so on first launch the scene name is
        // soon replaced by "idle" or the last saved action.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // The chosen label is what the action click saves as last_type.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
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
                            // Each missing control falls back to a neutral value: empty text,
                            // false, "none" or View.NO_ID.
                            final String inputVal = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            // getSelectedItem is null when the adapter holds no items, which also
                            // maps to "none".
                            final String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            final int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            // Example: if the checked button's id equals rbBId, mode is "B". With
                            // no radio group, checkedId is View.NO_ID (-1), which never equals a
                            // looked-up id, so mode is "none".
                            final String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // The check box decides which setup routine reruns: checked runs
                            // refreshChartHelperConfig, unchecked runs refreshXmlEntityDetail.
                            if (enabled) {
                                refreshChartHelperConfig();
                            } else {
                                refreshXmlEntityDetail();
                            }
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background. The wall-clock timestamp in
                            // milliseconds is what lets onResume tell a past action (value above
                            // 0) from none.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click starts a new thread, so quick repeated clicks overlap.
                            // The first thread to finish hides the progress view while later ones
                            // are still sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps 200 to 599 ms (200 plus 0 to 399). An interrupt is
                                    // swallowed and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the reset
                                    // goes through mainHandler rather than running on this worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("BaseColorFilterActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures thrown on the click path are caught here; anything
                            // thrown inside the worker thread or the posted Runnable is not.
                            Log.w("BaseColorFilterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only refreshXmlEntityDetail. It leaves the progress
                            // view and the saved preferences unchanged.
                            refreshXmlEntityDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseColorFilterActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground; the view is looked up again
        // because the locals from onCreate are out of scope.
        try {
            refreshChartHelperConfig();
            final SharedPreferences prefs = getSharedPreferences("BaseColorFilterActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // Example: with no saved action, lastTs is 0 and the text is "idle"; after
                // choosing beta and A it shows "last=<millis> type=beta mode=A".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseColorFilterActivity", "onResume action failed: " + e.getMessage());
        }
    }
    /**
     * Called from onCreate, from every onResume and from action clicks with the check box checked.
     * It builds fresh GenDeviceData and AuxSplashData objects each time, calls init on both before
     * anything else, and keeps no state between runs.
     */
    private void refreshChartHelperConfig() {
        GenDeviceData obj = new GenDeviceData();
        AuxSplashData aux = new AuxSplashData();

        obj.init();
        aux.init();

        obj.runTeamCycle();
        obj.retryOrderSync();
        obj.spinTeamLoop();
        obj.pauseBriefly();
        obj.flushTeamState();

        aux.loadImageState();
        aux.spinIdleFive();
    }

    /**
     * Called from onCreate, from unchecked action clicks and from retry; like the other routines
     * it uses only new local instances.
     */
    private void refreshXmlEntityDetail() {
        XmCommonData obj = new XmCommonData();
        AuxSplashData aux = new AuxSplashData();

        obj.init();
        aux.init();

        obj.rebuildTextData();
        obj.refreshCommonData();
        obj.flushToolsState();
        obj.refreshSearchLists();

        aux.syncOrderChain();
        aux.relayAudioChain();
        aux.notifyChatState();
    }

    /**
     * This routine and the ones below run once each from onCreate, in the order listed there, each
     * pairing one object with its own AuxSplashData.
     */
    private void loadSessionListCache() {
        ModUserEntity obj = new ModUserEntity();
        AuxSplashData aux = new AuxSplashData();

        obj.init();
        aux.init();

        obj.userMediaSync();
        obj.userNetworkSync();
        obj.recurseUserMedia();
        obj.spinUserFour();
        obj.recurseUserConfig();
        obj.spinUserThree();

        aux.spinIdleTwo();
        aux.syncEditChain();
        aux.notifyChatState();
    }

    private void prepareSearchNetworkData() {
        VipSqlEntity obj = new VipSqlEntity();
        AuxSplashData aux = new AuxSplashData();

        obj.init();
        aux.init();

        obj.runConfigChain();
        obj.runTeamChain();
        obj.runExtChain();
        obj.spinOnceSql();
        aux.loadImageState();
        aux.spinIdleFive();
    }

    private void startInfoCacheStatus() {
        XmTeamData obj = new XmTeamData();
        AuxSplashData aux = new AuxSplashData();

        obj.init();
        aux.init();

        obj.chainImageData();
        obj.chainTextIdle();
        obj.chainImageLoop();
        obj.chainTeamState();
        obj.chainTokenEntity();
        obj.chainToolsDataTwice();

        aux.applyConfigState();
        aux.spinIdleThree();
    }

    /**
     * Here the AuxSplashData is initialised and used before the ProTeamEntity, the reverse of the
     * other routines.
     */
    private void renderUserAuthConfig() {
        AuxSplashData aux = new AuxSplashData();
        ProTeamEntity obj = new ProTeamEntity();

        aux.init();
        obj.init();

        aux.notifyChatState();
        aux.refreshAndSync();
        aux.tickOnce();
        aux.spinIdleTwo();
        aux.applyConfigState();
        obj.relayChatOnce();
        obj.retryChain();
        obj.syncModelBatch();
        obj.syncMediaBatch();
    }

    private void applyJsonLoginConfig() {
        XmCacheEntity obj = new XmCacheEntity();
        AuxSplashData aux = new AuxSplashData();

        obj.init();
        aux.init();

        obj.rebuildContactCache();
        obj.syncToolBatch();
        obj.spinCacheIdle();

        aux.reviewTeamState();
        aux.spinIdleFive();
        aux.pollTeamStatus();
    }

    private void applyFileGridInfo() {
        ProTeamEntity ctrl = new ProTeamEntity();
        AuxSplashData svc = new AuxSplashData();

        ctrl.init();
        svc.init();

        ctrl.loadTeamGrid();
        ctrl.syncTeamGrid();
        ctrl.refreshTeamGrid();
        ctrl.syncTeamState();
        ctrl.flushTeamGrid();
        ctrl.applyTeamGrid();

        svc.cycleChatSetup();
        svc.applyConfigState();
        svc.pollTeamStatus();
        svc.syncOrderChain();
    }

    private void bindLogInfoStatus() {
        ModLocationEntity ctrl = new ModLocationEntity();
        AuxSplashData svc = new AuxSplashData();

        ctrl.init();
        svc.init();

        ctrl.syncLocationState();
        ctrl.textGuideSync();
        ctrl.resultModelSync();

        svc.checkTeamState();
        svc.cycleChatSetup();
        svc.relayAudioChain();
        svc.rebuildTeamTwice();
    }

    private void buildSystemSocketInfo() {
        ModUserEntity ctrl = new ModUserEntity();
        AuxSplashData svc = new AuxSplashData();

        ctrl.init();
        svc.init();

        ctrl.recurseUserConfig();
        ctrl.resultSyncTwice();
        ctrl.userMediaSync();

        svc.refreshAndSync();
        svc.spinIdleTwo();
        svc.tickOnce();
    }

    private void buildMatchModuleConfig() {
        BaseDataData ctrl = new BaseDataData();
        AuxSplashData svc = new AuxSplashData();

        ctrl.init();
        svc.init();

        ctrl.runModelChainA();
        ctrl.runEditChainE();
        ctrl.runToolsChainC();
        ctrl.runBaseChainA();
        ctrl.runToolsChainB();

        svc.spinIdleTwo();
        svc.rebootDeviceState();
        svc.refreshAndSync();
    }

}
