/*
 * Builds a screen whose layout and views are looked up by resource name at runtime, so a missing
 * layout or view is logged or skipped rather than failing the build. onCreate sets the layout,
 * reads an optional "scene" extra, runs the twelve private helper routines in a fixed order, and
 * then wires an action button and a retry button. The action handler reads the text field,
 * checkbox, spinner and radio group, runs one of two helpers, shows a summary and a progress view,
 * and saves the type, mode and a timestamp to private preferences. A background thread then resets
 * the status after a short delay. onResume reads the same preference keys back into the status
 * text.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class GenLayoutContactActivity extends Activity {
    /**
     * Every helper below has the same shape: it creates one AuxSplashData plus one other object,
     * calls init on both before any other method, and then makes a fixed sequence of calls, first
     * on the other object and then on the AuxSplashData.
     */
    private void applyTextVideoData() {
        AuxWidgetEntity entity = new AuxWidgetEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.clearLayoutCache();
        entity.measureWidgetBounds();
        entity.drawBackground();
        entity.prepareCanvas();
        data.loadImageState();
        data.reviewTeamState();
        data.resyncGuideState();
    }

    private void attachNetworkNotifyInfo() {
        AppLoginData data = new AppLoginData();
        AuxSplashData splashData = new AuxSplashData();
        data.init();
        splashData.init();
        data.startLoginSync();
        data.busyWaitF();
        data.startComponentSync();
        data.startContactSync();
        splashData.spinIdleFive();
        splashData.resyncGuideState();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button, so it may run many times during one activity's life.
     */
    private void createSessionBaseStatus() {
        ExtNetworkEntity entity = new ExtNetworkEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.syncCoreDetail();
        entity.refreshLocation();
        entity.idleWaitLong();
        data.pollTeamStatus();
        data.rebuildTeamTwice();
        data.rebootDeviceState();
    }

    private void fetchCameraMainList() {
        GenOrderEntity entity = new GenOrderEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.runCommonSync();
        entity.runDeviceSync();
        entity.repeatMediaLoad();
        entity.idleFive();
        entity.idleWarmupTwo();
        entity.runNetworkSync();
        data.syncOrderChain();
        data.runComponentSetup();
        data.rebootDeviceState();
        data.rebuildTeamTwice();
    }

    private void loadCacheVideoConfig() {
        ModModelEntity entity = new ModModelEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.modelSessionSync();
        entity.modelCommonSync();
        entity.modelConfigSync();
        data.resyncGuideState();
        data.refreshAndSync();
        data.reviewTeamState();
    }

    private void loadConfigSystemStatus() {
        ExtInfoEntity entity = new ExtInfoEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.runCachePass();
        entity.runModelComponentPass();
        entity.runTeamPass();
        entity.syncComponentRounds();
        entity.runResultPass();
        entity.syncModelRounds();
        data.syncEditChain();
        data.runComponentSetup();
        data.syncOrderChain();
    }

    private void loadPluginOrderCache() {
        AuxWidgetEntity entity = new AuxWidgetEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.layoutRows();
        entity.applyTheme();
        entity.resetPadding();
        entity.updateGeometry();
        data.reviewTeamState();
        data.cycleChatSetup();
    }

    private void refreshBrowserFeedbackConfig() {
        XmImageData data = new XmImageData();
        AuxSplashData splashData = new AuxSplashData();
        data.init();
        splashData.init();
        data.prepareImage();
        data.updateImage();
        data.releaseImage();
        splashData.resyncGuideState();
        splashData.reviewTeamState();
    }

    private void refreshSqlComponentDetail() {
        AppChatEntity entity = new AppChatEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.processCommonBatch();
        entity.processTextSync();
        entity.processEditBatch();
        entity.processModEditBatch();
        entity.processMediaSync();
        entity.processTextBatch();
        data.syncOrderChain();
        data.pollTeamStatus();
        data.spinIdleFive();
        data.applyConfigState();
    }

    private void renderReportEditCache() {
        ModLocationEntity entity = new ModLocationEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.pauseBriefly();
        entity.orderWaitCycle();
        entity.recurseTeamData();
        entity.syncSplashAux();
        data.tickOnce();
        data.runComponentSetup();
        data.resyncGuideState();
    }

    /**
     * Runs from onCreate, from every onResume and from the action button when the checkbox is
     * checked. On first display it therefore runs at least twice, once in onCreate and once in the
     * onResume that follows.
     */
    private void setupScoreClientCache() {
        ExtConfigEntity entity = new ExtConfigEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.recurseSession();
        entity.resetModEdit();
        entity.reloadTextData();
        data.cycleChatSetup();
        data.rebuildTeamTwice();
        data.checkTeamState();
    }

    private void startWebDbList() {
        ProMediaData data = new ProMediaData();
        AuxSplashData splashData = new AuxSplashData();
        data.init();
        splashData.init();
        data.runIdleThreeThenEdit();
        data.runIdleTwoThenTools();
        data.runIdleThreeThenEditB();
        data.runIdleOne();
        splashData.spinIdleTwo();
        splashData.loadImageState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout with this name. In that case no
        // content view is set, and the view lookups below are expected to come back null and be
        // skipped.
        int gen_activity_layout_contactId = getResources().getIdentifier("gen_activity_layout_contact", "layout", getPackageName());
        if (gen_activity_layout_contactId != 0) {
            setContentView(gen_activity_layout_contactId);
        } else {
            android.util.Log.e("GenLayoutContactActivity", "Layout not found: gen_activity_layout_contact");
        }

        // scene stays null when the intent has no "scene" extra. Both the log line and the status
        // text then fall back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("GenLayoutContactActivity", "GenLayoutContactActivity created, scene=" + (scene != null ? scene : "default"));
// These run synchronously on the main thread, in this order, before any view is looked up or any
// listener is attached.
setupScoreClientCache();
createSessionBaseStatus();
startWebDbList();
loadCacheVideoConfig();
loadPluginOrderCache();
fetchCameraMainList();
loadConfigSystemStatus();
renderReportEditCache();
attachNetworkNotifyInfo();
refreshSqlComponentDetail();
applyTextVideoData();
refreshBrowserFeedbackConfig();

        // Every view id is resolved once by name. A 0 means the id does not exist, and the
        // matching view is then treated as absent. rb_a and rb_b are only compared against the
        // checked radio id later.
        final int id_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int id_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int id_et_input = getResources().getIdentifier("et_input", "id", getPackageName());
        final int id_cb_enable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int id_btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int id_sp_type = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int id_rg_mode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int id_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int id_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view with that id has the expected widget type. A view of another
        // type would throw ClassCastException here, outside any try block.
        final TextView tv = (id_tv_status != 0) ? (TextView) findViewById(id_tv_status) : null;
        final View progress = (id_progress != 0) ? findViewById(id_progress) : null;
        final EditText et = (id_et_input != 0) ? (EditText) findViewById(id_et_input) : null;
        final CheckBox cb = (id_cb_enable != 0) ? (CheckBox) findViewById(id_cb_enable) : null;
        final Spinner sp = (id_sp_type != 0) ? (Spinner) findViewById(id_sp_type) : null;
        final RadioGroup rg = (id_rg_mode != 0) ? (RadioGroup) findViewById(id_rg_mode) : null;

        // Bound to the main looper so the worker thread started on click can hand its view updates
        // back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Uses the same preferences name that onResume reads. The key names written on click must
        // match the ones read there.
        final android.content.SharedPreferences sp2 = getSharedPreferences("GenLayoutContactActivity", MODE_PRIVATE);

        // reflect scene to UI
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // populate spinner choices
        if (sp != null) {
            // The three fixed strings are the only values the spinner can yield. The selected one
            // becomes "type" in the click summary and the saved preferences.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (id_btn_action != 0) {
            View btn = findViewById(id_btn_action);
            if (btn != null) {
                // The listener captures these view references when it is attached, so it keeps
                // using the views found here.
                final TextView finalTv = tv;
                final View finalProgress = progress;
                final EditText finalEt = et;
                final CheckBox finalCb = cb;
                final android.widget.Spinner finalSp = sp;
                final android.widget.RadioGroup finalRg = rg;

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // read current inputs on click
                            final String input = (finalEt != null) ? finalEt.getText().toString() : "";
                            final boolean enabled = (finalCb != null) && finalCb.isChecked();
                            // Falls back to "none" when there is no spinner or nothing is
                            // selected.
                            final String type = (finalSp != null && finalSp.getSelectedItem() != null) ? finalSp.getSelectedItem().toString() : "none";
                            // With no radio group, checked is View.NO_ID (-1). An empty group also
                            // reports -1, which matches neither radio id, so mode stays "none".
                            // For example, checked equal to id_rb_b gives "B".
                            int checked = (finalRg != null) ? finalRg.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checked == id_rb_a) mode = "A";
                            else if (checked == id_rb_b) mode = "B";

                            // The checkbox state alone decides which of the two helpers runs on
                            // this click.
                            if (enabled) {
                                setupScoreClientCache();
                            } else {
                                createSessionBaseStatus();
                            }

                            if (finalTv != null) {
                                // For example, input "hi" with the box checked, "beta" and rb_a
                                // gives "Action: hi enable=true type=beta mode=A".
                                finalTv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (finalProgress != null) finalProgress.setVisibility(View.VISIBLE);

                            // remember the last selection and when it was made
                            sp2.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // wait a short random time in the background, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0 to 399,
                                        // and the delay ranges from 200 to 599 ms. An interrupt
                                        // only ends the wait early; the reset below is still
                                        // posted.
                                        final int ms = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(ms);
                                    } catch (InterruptedException ignored) {}
                                    // Views must be changed on the main thread, so the reset is
                                    // posted through mainHandler rather than run on this worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread. When clicks
                                            // overlap, whichever delay ends first resets the
                                            // status and hides the progress view.
                                            if (finalTv != null) finalTv.setText("GenLayoutContactActivity ready");
                                            if (finalProgress != null) finalProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the synchronous part of the click. Exceptions
                            // thrown inside the worker thread are not caught here.
                            android.util.Log.w("GenLayoutContactActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (id_btn_retry != 0) {
            View r = findViewById(id_btn_retry);
            if (r != null) {
                final TextView finalTv = tv;
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Unlike the action button, retry reads no inputs and writes no
                            // preferences. It runs one helper and sets a fixed status.
                            createSessionBaseStatus();
                            if (finalTv != null) finalTv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("GenLayoutContactActivity", "Retry failed: " + e.getMessage());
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
            // The helper runs again on every resume, including the first resume right after
            // onCreate.
            setupScoreClientCache();
            android.content.SharedPreferences sharedPreferences = getSharedPreferences("GenLayoutContactActivity", MODE_PRIVATE);
            long ts = sharedPreferences.getLong("last_action_ts", 0L);
            String last_type = sharedPreferences.getString("last_type", "");
            String last_mode = sharedPreferences.getString("last_mode", "");
            // The status view is looked up again here instead of reusing the reference captured in
            // onCreate.
            int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (id_tv_status != 0) ? (TextView) findViewById(id_tv_status) : null;
            if (tv != null) {
                // Because onResume follows onCreate, this replaces the scene text set there. With
                // a saved click it shows, for example, "last=<millis> type=beta mode=A"; otherwise
                // it shows "idle".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + last_type + " mode=" + last_mode) : "idle");
            }
        } catch (Exception e) {
            // Any exception from the helper or the lookups is only logged, so the activity still
            // resumes.
            android.util.Log.w("GenLayoutContactActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
