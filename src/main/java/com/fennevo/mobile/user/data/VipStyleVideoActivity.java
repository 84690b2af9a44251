/*
 * Drives a screen built like the other activity in this package: the layout and widgets are
 * resolved by name at runtime, and each missing one is skipped. onCreate runs eight private
 * helpers in an order that differs from their declaration order, then attaches action and retry
 * listeners. Each helper builds fresh local instances of one data class and ExtMainData, inits
 * both, then calls a fixed sequence. The action click chooses between setupTokenSplashStatus and
 * fetchComponentReportStatus by the checkbox, writes type, mode and time to preferences named
 * after this class, and briefly shows a progress view. onResume reruns setupTokenSplashStatus and
 * reports the stored action.
 */
package com.fennevo.mobile.user.data;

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

/**
 * Vip Style Video
 */
public class VipStyleVideoActivity extends Activity {

    /**
     * Called only from onCreate; the match object's five steps run before the two main steps.
     */
    private void bindAudioSqlList() {
        ExtMatchData matchData = new ExtMatchData();
        ExtMainData mainData = new ExtMainData();
        matchData.init();
        mainData.init();
        matchData.refreshUtilsMatches();
        matchData.refreshGroupMatches();
        matchData.idleMatchC();
        matchData.refreshProfileMatches();
        matchData.refreshAppMatches();
        mainData.refreshSocketMain();
        mainData.refreshJsonMain();
    }

    /**
     * Called only from onCreate, third in the startup order.
     */
    private void processManagerChatConfig() {
        GenModuleData moduleData = new GenModuleData();
        ExtMainData mainData = new ExtMainData();
        moduleData.init();
        mainData.init();
        moduleData.runAuxUtilsChain();
        moduleData.runAppProfileBatch();
        moduleData.runExtGridStep();
        mainData.refreshJsonMain();
        mainData.refreshAppCache();
    }

    private void applyScoreStyleList() {
        BaseChartData chartData = new BaseChartData();
        ExtMainData mainData = new ExtMainData();
        chartData.init();
        mainData.init();
        chartData.syncChartLocationMz();
        chartData.idleChart5();
        chartData.syncChartHome();
        mainData.refreshClientMain();
        mainData.idleMainB();
        mainData.syncLocationMain();
        mainData.refreshThemeMain();
    }

    /**
     * Besides onCreate, it runs on every retry click and on each action click made with the
     * checkbox unticked or missing.
     */
    private void fetchComponentReportStatus() {
        XmLogEntity entity = new XmLogEntity();
        ExtMainData mainData = new ExtMainData();
        entity.init();
        mainData.init();
        entity.purgeOld();
        entity.idleSpin();
        entity.pulseTick();
        entity.rotateFiles();
        mainData.refreshUtilsMain();
        mainData.syncLocationMain();
    }

    private void applyCommonResultEntity() {
        ExtWidgetData widgetData = new ExtWidgetData();
        ExtMainData mainData = new ExtMainData();
        widgetData.init();
        mainData.init();
        widgetData.applyWidgetLayout();
        widgetData.refreshWidgetState();
        widgetData.loadWidgetTheme();
        widgetData.syncWidgetCache();
        mainData.syncCoreRecords();
        mainData.idleMainB();
    }

    /**
     * It runs first in onCreate, again on every onResume, and on each action click made with the
     * checkbox ticked.
     */
    private void setupTokenSplashStatus() {
        AppProfileData profileData = new AppProfileData();
        ExtMainData mainData = new ExtMainData();
        profileData.init();
        mainData.init();
        profileData.flushAuxEntries();
        profileData.loadProfileCache();
        profileData.commitMatchCache();
        mainData.refreshGridMain();
        mainData.runChartMain();
        mainData.syncLocationMain();
    }

    /**
     * Called only from onCreate, after createModelFeedbackInfo even though it is declared before
     * it.
     */
    private void startSplashAboutEntity() {
        CoreUserData userData = new CoreUserData();
        ExtMainData mainData = new ExtMainData();
        userData.init();
        mainData.init();
        userData.runThemeLoad();
        userData.resetCoreState();
        userData.runHelpInit();
        mainData.syncHomeMain();
        mainData.refreshBaseMain();
        mainData.idleMainD();
    }

    private void createModelFeedbackInfo() {
        ModClientEntity entity = new ModClientEntity();
        ExtMainData mainData = new ExtMainData();
        entity.init();
        mainData.init();
        entity.refreshSession();
        entity.applyColorCycle();
        entity.refreshUtilsData();
        entity.loadDbEntity();
        entity.idleStepThree();
        mainData.refreshGridMain();
        mainData.syncHomeMain();
        mainData.refreshBaseMain();
        mainData.refreshSocketMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no such layout, so no content view is set and every widget lookup
        // below comes back empty.
        int layoutId = getResources().getIdentifier("vip_activity_style_video", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipStyleVideoActivity", "Layout not found: vip_activity_style_video");
        }
        // Null when the intent has no "scene" extra; the log and status then use "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipStyleVideoActivity", "VipStyleVideoActivity created, scene=" + (scene != null ? scene : "default"));
        // Runs synchronously on the UI thread before any listener is attached; the order here is
        // the startup order the screen relies on.
        setupTokenSplashStatus();
        fetchComponentReportStatus();
        processManagerChatConfig();
        createModelFeedbackInfo();
        startSplashAboutEntity();
        bindAudioSqlList();
        applyCommonResultEntity();
        applyScoreStyleList();
        // Ids resolve to 0 when absent, and the matching view reference is then left null rather
        // than looked up.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Posts from the delay thread must reach the UI thread before they touch views, hence the
        // main looper.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same name is opened in onResume to read back what the click stores.
        final SharedPreferences prefs = getSharedPreferences("VipStyleVideoActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        // Three fixed entries, so type is "alpha", "beta" or "gamma" whenever the spinner exists.
        if (spType != null) {
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" }
            );
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(typeAdapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final EditText capturedInput = etInput;
                final CheckBox capturedEnable = cbEnable;
                final Spinner capturedType = spType;
                final RadioGroup capturedMode = rgMode;
                final TextView capturedStatus = tvStatus;
                final View capturedProgress = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing input, checkbox or spinner give "", false and "none" in
                            // turn.
                            String input = capturedInput != null ? capturedInput.getText().toString() : "";
                            boolean enabled = capturedEnable != null && capturedEnable.isChecked();
                            String type = capturedType != null && capturedType.getSelectedItem() != null
                                    ? capturedType.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // -1 stands in when the group is absent, and it never equals the id of a
                            // missing rb_a, which is 0. A group with nothing checked also
                            // returns -1 and keeps "none".
                            int checkedId = capturedMode != null ? capturedMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // An absent checkbox counts as unticked and leads to
                            // fetchComponentReportStatus.
                            if (enabled) {
                                VipStyleVideoActivity.this.setupTokenSplashStatus();
                            } else {
                                VipStyleVideoActivity.this.fetchComponentReportStatus();
                            }
                            if (capturedStatus != null) {
                                // With input "x", the box unticked, "alpha" selected and rb_a
                                // checked, this shows "Action: x enable=false type=alpha mode=A".
                                capturedStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (capturedProgress != null) {
                                capturedProgress.setVisibility(View.VISIBLE);
                            }
                            // Stores the last type, mode and epoch-millisecond time; apply returns
                            // before the write finishes.
                            prefs.edit()
                                 .putString("last_type", type)
                                 .putString("last_mode", mode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a value from 0 to 399, so 200 to
                                        // 599 ms; a random of 0.25 gives 300 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Hands the reset back to the UI thread, since views cannot be
                                    // changed from this thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (capturedStatus != null) {
                                                capturedStatus.setText("VipStyleVideoActivity ready");
                                            }
                                            if (capturedProgress != null) {
                                                capturedProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only exceptions raised during the click itself land here, not those
                            // on the delay thread.
                            Log.w("VipStyleVideoActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Reruns fetchComponentReportStatus and shows "Retry"; no preferences are written and the
        // progress view is left as it is.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView capturedStatus = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            VipStyleVideoActivity.this.fetchComponentReportStatus();
                            if (capturedStatus != null) {
                                capturedStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("VipStyleVideoActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also runs right after onCreate, so setupTokenSplashStatus runs twice at
            // launch and the scene text is overwritten here.
            setupTokenSplashStatus();
            SharedPreferences prefs2 = getSharedPreferences("VipStyleVideoActivity", MODE_PRIVATE);
            // 0 marks no stored action and leads to "idle"; stored values survive restarts, so an
            // earlier run's action can show.
            long lastTs = prefs2.getLong("last_action_ts", 0L);
            String lastType = prefs2.getString("last_type", "");
            String lastMode = prefs2.getString("last_mode", "");
            // Resolved again because onCreate keeps no view in a field.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId2 != 0 ? (TextView) findViewById(tvStatusId2) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception ex) {
            Log.w("VipStyleVideoActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
