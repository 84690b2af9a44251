/*
 * Shows a screen whose layout and views are found by resource name at run time, runs a fixed chain
 * of helper routines, and wires an action button and a retry button. Every helper builds a fresh
 * pair of local objects, the second always a VipWidgetData, calls init on both, then calls a set
 * list of their methods, so no state passes between helpers or between calls. The action button
 * reads the text field, checkbox, spinner and radio group, shows a summary and stores type, mode
 * and time in private SharedPreferences. A worker thread later restores the status through the
 * main thread, and onResume reads the stored keys back into the status text.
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

public class GenViewScoreActivity extends Activity {
    /**
     * Called once, from onCreate only, third in its sequence.
     */
    private void applyCoreAppCache() {
        BaseVideoEntity s0 = new BaseVideoEntity();
        VipWidgetData s1 = new VipWidgetData();
        // As in every helper here, init on both objects comes before any other call on them.
        s0.init();
        s1.init();
        s0.drivePlayerStatus();
        s0.idleTickC();
        s0.idleTickD();
        s0.refreshVideoList();
        s0.syncVipCoreState();
        s0.idleTickE();
        s1.primeBuffers();
        s1.idleWait();
        s1.privacySync();
        s1.syncWidgetData();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button, so it can run many times per activity, each time on new instances.
     */
    private void loadListViewConfig() {
        BaseUserData s0 = new BaseUserData();
        VipWidgetData s1 = new VipWidgetData();
        s0.init();
        s1.init();
        s0.pingComponents();
        s0.cycleComponents();
        s0.idleTickF();
        s0.dispatchVipEvents();
        s0.idleTickJ();
        s0.relayGenMessages();
        s1.fetchToolsData();
        s1.videoDataSync();
        s1.primeBuffers();
    }

    /**
     * Called once from onCreate, eighth of the ten helpers.
     */
    private void prepareModelDbEntity() {
        AuxSqlData s0 = new AuxSqlData();
        VipWidgetData s1 = new VipWidgetData();
        s0.init();
        s1.init();
        s0.loadEdit();
        s0.runFeedbackTwice();
        s0.syncBrowser();
        s0.prepareUtils();
        s0.startCameraFlow();
        s1.sensorSync();
        s1.cameraSync();
        s1.resetCounters();
        s1.processProTools();
    }

    /**
     * Last helper onCreate runs before it starts looking up views.
     */
    private void refreshListOrderList() {
        ProLoginEntity s0 = new ProLoginEntity();
        VipWidgetData s1 = new VipWidgetData();
        s0.init();
        s1.init();
        s0.retryConfig();
        s0.feedbackSync();
        s0.themeRefresh();
        s0.deviceTools();
        s0.mapSync();
        s1.messageTick();
        s1.refreshTheme();
        s1.clearBuffers();
    }

    /**
     * Called from onCreate, onResume and the action button when the checkbox is ticked; on a first
     * launch it runs twice before any click, since onResume follows onCreate.
     */
    private void renderChatSessionCache() {
        ProPrivacyData s0 = new ProPrivacyData();
        VipWidgetData s1 = new VipWidgetData();
        s0.init();
        s1.init();
        s0.runBrowserCycle();
        s0.runMessageCycle();
        s0.runListSync();
        s0.runLoginCycle();
        s1.scoreSync();
        s1.dispatchAuth();
        s1.toolsCameraSync();
    }

    private void setupColorHelperEntity() {
        GenListEntity s0 = new GenListEntity();
        VipWidgetData s1 = new VipWidgetData();
        s0.init();
        s1.init();
        s0.runListStep();
        s0.runListCycle();
        s0.flushListEntries();
        s1.loginEntitySync();
        s1.fetchToolsData();
        s1.syncWidgetData();
        s1.pauseAll();
    }

    /**
     * Also uses ProPrivacyData, as renderChatSessionCache does, but on its own instance, so
     * neither method sees the other's calls.
     */
    private void setupMediaComponentData() {
        ProPrivacyData s0 = new ProPrivacyData();
        VipWidgetData s1 = new VipWidgetData();
        s0.init();
        s1.init();
        s0.runFeedbackCycle();
        s0.runBrowserCycle();
        s0.runMessageCycle();
        s1.handleComponent();
        s1.loopSelf();
    }

    private void setupWidgetMapDetail() {
        BaseAppData s0 = new BaseAppData();
        VipWidgetData s1 = new VipWidgetData();
        s0.init();
        s1.init();
        s0.pauseFiveTicksB();
        s0.pauseThreeTicksB();
        s0.flushCoreCycle();
        s0.flushVideoBatch();
        s1.privacySync();
        s1.videoStep();
        s1.modMessageSync();
        s1.styleSync();
    }

    private void updateServerTextStatus() {
        AuxDetailEntity s0 = new AuxDetailEntity();
        VipWidgetData s1 = new VipWidgetData();
        s0.init();
        s1.init();
        s0.runAuthSequence();
        s0.runCoreToolsPair();
        s0.listRecurse();
        s1.loginCheck();
        s1.toolsEntityStep();
    }

    private void updateSplashJsonStatus() {
        ExtAuthData s0 = new ExtAuthData();
        VipWidgetData s1 = new VipWidgetData();
        s0.init();
        s1.init();
        s0.applyColorTheme();
        s0.idleTickC();
        s0.resolveComponent();
        s1.fetchToolsData();
        s1.messageTick();
        s1.sensorSync();
        s1.styleSync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; then no content view is set, the
        // views from that layout can't be found, and the null checks further down leave them
        // unwired.
        int layoutId = getResources().getIdentifier("gen_activity_view_score", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenViewScoreActivity", "Layout not found: gen_activity_view_score");
        }

        // The intent and its scene extra are optional; a missing value shows as default in both
        // the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenViewScoreActivity", "GenViewScoreActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten helpers run in this fixed order on the main thread, before any view is looked
        // up.
        renderChatSessionCache();

        loadListViewConfig();

        applyCoreAppCache();

        updateServerTextStatus();

        setupColorHelperEntity();

        setupMediaComponentData();

        updateSplashJsonStatus();

        prepareModelDbEntity();

        setupWidgetMapDetail();

        refreshListOrderList();

        // Each lookup gives 0 when the name is missing; the view ids are checked for 0 before
        // findViewById, while rb_a and rb_b are only compared with the checked radio id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view found here must be of the cast type; a missing id gives null, and every later use
        // checks for null.
        final TextView tvStatus = tvStatusId != 0 ? ((TextView) findViewById(tvStatusId)) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? ((EditText) findViewById(etInputId)) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? ((CheckBox) findViewById(cbEnableId)) : null;
        final Spinner spType = spTypeId != 0 ? ((Spinner) findViewById(spTypeId)) : null;
        final RadioGroup rgMode = rgModeId != 0 ? ((RadioGroup) findViewById(rgModeId)) : null;
        // Bound to the main looper so the worker thread in the click handler can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens this same preferences file and reads the keys the click handler writes.
        final SharedPreferences prefs = getSharedPreferences("GenViewScoreActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs right after onCreate and overwrites this text, so the scene name shows
            // only until then.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Fixed three-entry list; the chosen entry becomes selectedType and is saved as
            // last_type.
            ArrayAdapter<String> a = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(a);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                final EditText _etInput = etInput;
                final CheckBox _cbEnable = cbEnable;
                final Spinner _spType = spType;
                final RadioGroup _rgMode = rgMode;
                final TextView _tvStatus = tvStatus;
                final View _progress = progress;
                final int _rbAId = rbAId;
                final int _rbBId = rbBId;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from the helpers or the view reads is logged as a warning,
                        // and the remaining steps of this click are skipped.
                        try {
                            String t = _etInput != null ? _etInput.getText().toString() : "";
                            boolean toggled = _cbEnable != null && _cbEnable.isChecked();
                            // Falls back to none when the spinner is absent or has nothing
                            // selected.
                            String selectedType = _spType != null && _spType.getSelectedItem() != null ? _spType.getSelectedItem().toString() : "none";
                            String selectedPattern = "none";
                            // -1 stands for no radio group, and a group with nothing checked also
                            // returns -1, so neither matches a button id and the mode stays none;
                            // with rb_b checked the mode is B.
                            int selId = _rgMode != null ? _rgMode.getCheckedRadioButtonId() : -1;
                            if (selId == _rbAId) selectedPattern = "A";
                            else if (selId == _rbBId) selectedPattern = "B";
                            // The checkbox picks the helper: renderChatSessionCache when ticked,
                            // loadListViewConfig otherwise.
                            if (toggled) {
                                renderChatSessionCache();
                            } else {
                                loadListViewConfig();
                            }
                            // For input hi, a ticked box, beta and rb_b this reads Action: hi
                            // enable=true type=beta mode=B.
                            if (_tvStatus != null) _tvStatus.setText("Action: " + t + " enable=" + toggled + " type=" + selectedType + " mode=" + selectedPattern);
                            // Shown here and hidden again by the delayed post below.
                            if (_progress != null) _progress.setVisibility(View.VISIBLE);
                    // apply writes in the background; the time is in epoch milliseconds, and
                    // onResume treats 0 as never set. The typed text and checkbox state are not
                    // saved.
                    prefs.edit().putString("last_type", selectedType).putString("last_mode", selectedPattern).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // simulate async work
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Waits 200 ms plus up to just under 400 more, e.g. 400 ms
                                    // when random returns 0.5; an interrupt only cuts the wait
                                    // short and the post still follows.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the reset
                                    // goes through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread, so after rapid
                                            // clicks the first one to finish resets the status
                                            // while later ones are still pending.
                                            if (_tvStatus != null) _tvStatus.setText("GenViewScoreActivity ready");
                                            if (_progress != null) _progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) { Log.w("GenViewScoreActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }

        // Reruns loadListViewConfig and shows Retry; it leaves the progress view, the preferences
        // and the other inputs untouched.
        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) {
                final TextView _tvStatus = tvStatus;
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            loadListViewConfig();
                            if (_tvStatus != null) _tvStatus.setText("Retry");
                        } catch (Exception e) { Log.w("GenViewScoreActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate; failures here are
        // logged, not thrown.
        try {
            renderChatSessionCache();
            SharedPreferences prefs = getSharedPreferences("GenViewScoreActivity", MODE_PRIVATE);
            // 0 and empty strings are the defaults before any click has been saved, and a zero
            // time selects the idle text.
            long ts = prefs.getLong("last_action_ts", 0L);
            String lt = prefs.getString("last_type", "");
            String lm = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because onCreate keeps its views only in locals.
            TextView tv = tvStatusId != 0 ? ((TextView) findViewById(tvStatusId)) : null;
            // After a click with beta and mode B this shows last=<millis> type=beta mode=B.
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lt + " mode=" + lm) : "idle");
        } catch (Exception e) { Log.w("GenViewScoreActivity", "onResume action failed: " + e.getMessage()); }
    }
}
