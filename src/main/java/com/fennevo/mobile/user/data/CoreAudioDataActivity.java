/*
 * Builds a screen from views looked up by resource name, runs eight helper routines at creation,
 * and wires an action button and a retry button that rerun some of them and update a status label.
 * Each private routine creates its own helper instances, initialises them, then calls a fixed
 * sequence, so no helper state outlives a call. The action listener stores type, mode and a
 * timestamp in a preferences file named after the activity; onResume reads these back into the
 * label. A background thread waits a random delay before posting the label and progress reset to
 * the main thread.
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

public class CoreAudioDataActivity extends Activity {

    /**
     * Runs five color-helper steps, then three main-helper refreshes. Called only from onCreate,
     * fourth of the eight routines.
     */
    private void buildUtilsLocationList() {
        AppColorEntity appColorEntity = new AppColorEntity();
        ExtMainData extMainData = new ExtMainData();
        appColorEntity.init();
        extMainData.init();

        appColorEntity.refreshComponentData();
        appColorEntity.drainReportQueue();
        appColorEntity.clearChartCache();
        appColorEntity.rebuildTileGrid();
        appColorEntity.dropCacheEntries();

        extMainData.refreshProfileMain();
        extMainData.refreshConstraintMain();
        extMainData.refreshUserMain();
    }

    /**
     * The most widely used routine here. It runs first in onCreate, from the action button when
     * the checkbox is checked, and at the start of each onResume. On a fresh launch it therefore
     * runs twice.
     */
    private void createConfigSettingInfo() {
        ExtMatchData extMatchData = new ExtMatchData();
        ExtMainData extMainData = new ExtMainData();
        extMatchData.init();
        extMainData.init();

        extMatchData.refreshWidgetMatches();
        extMatchData.refreshModuleMatches();
        extMatchData.refreshUtilsMatches();
        extMatchData.refreshAppMatches();

        extMainData.refreshDbMain();
        extMainData.refreshProfileMain();
        extMainData.refreshLocationMain();
        extMainData.recursiveGroupMain();
    }

    /**
     * Runs five base-entity steps, then four main-helper refreshes. Called only from onCreate.
     */
    private void fetchGroupReportDetail() {
        GenBaseEntity genBaseEntity = new GenBaseEntity();
        ExtMainData extMainData = new ExtMainData();
        genBaseEntity.init();
        extMainData.init();

        genBaseEntity.refreshAuxUtils();
        genBaseEntity.resetTestState();
        genBaseEntity.syncMainData();
        genBaseEntity.syncExtUtils();
        genBaseEntity.clearChartState();

        extMainData.refreshUtilsCache();
        extMainData.refreshConstraintMain();
        extMainData.refreshCoreMain();
        extMainData.refreshUtilsMain();
    }

    /**
     * Runs the log helper's six steps in order, then four main-helper refreshes. Called once, from
     * onCreate.
     */
    private void initComponentFilterStatus() {
        XmLogEntity xmLogEntity = new XmLogEntity();
        ExtMainData extMainData = new ExtMainData();
        xmLogEntity.init();
        extMainData.init();

        xmLogEntity.writeBatch();
        xmLogEntity.idleTick();
        xmLogEntity.syncLogs();
        xmLogEntity.purgeOld();
        xmLogEntity.delayStep();
        xmLogEntity.renderLines();

        extMainData.refreshUtilsCache();
        extMainData.refreshProfileMain();
        extMainData.refreshGridMain();
        extMainData.refreshDbMain();
    }

    /**
     * Called only from onCreate, sixth of the eight routines.
     */
    private void loadFilterSensorCache() {
        GenModuleData genModuleData = new GenModuleData();
        ExtMainData extMainData = new ExtMainData();
        genModuleData.init();
        extMainData.init();

        genModuleData.spinOnce();
        genModuleData.spinTwoTimesD();
        genModuleData.runAuxGroupStep();
        genModuleData.runModMatchChainB();
        genModuleData.runExtUtilsChainC();
        genModuleData.spinTwoTimes();

        extMainData.refreshProfileMain();
        extMainData.refreshLogMain();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button.
     */
    private void refreshInfoMediaList() {
        AuxThemeData auxThemeData = new AuxThemeData();
        ExtMainData extMainData = new ExtMainData();
        auxThemeData.init();
        extMainData.init();

        auxThemeData.refreshWidgetData();
        auxThemeData.syncAppCache();
        auxThemeData.reloadUserData();
        auxThemeData.refreshMatches();
        auxThemeData.refreshTools();

        extMainData.refreshLocationMain();
        extMainData.syncLocationMain();
        extMainData.refreshAppCache();
        extMainData.refreshUtilsCache();
    }

    /**
     * Unlike the other routines, this one creates and initialises the main helper before the
     * app-data helper, and runs the main helper's steps first. Called last in onCreate.
     */
    private void renderDataThemeCache() {
        ExtMainData extMainData = new ExtMainData();
        BaseAppData baseAppData = new BaseAppData();
        extMainData.init();
        baseAppData.init();

        extMainData.refreshGroupCache();
        extMainData.refreshUtilsMain();
        extMainData.refreshUtilsCache();
        extMainData.refreshJsonMain();
        extMainData.refreshAppCache();
        extMainData.refreshModuleCache();

        baseAppData.refreshAppData();
        baseAppData.syncAppCache();
    }

    /**
     * Runs six report-state steps, then two main-helper steps. Called only from onCreate.
     */
    private void startMediaUserData() {
        ExtReportData extReportData = new ExtReportData();
        ExtMainData extMainData = new ExtMainData();
        extReportData.init();
        extMainData.init();

        extReportData.refreshReportState();
        extReportData.syncReportState();
        extReportData.loadReportState();
        extReportData.prepareReportState();
        extReportData.updateReportState();
        extReportData.flushReportState();

        extMainData.syncLocationMain();
        extMainData.refreshRunnerCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When getIdentifier returns 0 no content view is set, so the view lookups below give
        // null, no listener is attached, and the routines still run.
        int coreLayoutId = getResources().getIdentifier("core_activity_audio_data", "layout", getPackageName());
        if (coreLayoutId != 0) {
            setContentView(coreLayoutId);
        } else {
            Log.e("CoreAudioDataActivity", "Layout not found: core_activity_audio_data");
        }

        // A missing intent or scene extra is logged and shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreAudioDataActivity", "CoreAudioDataActivity created, scene=" + (scene != null ? scene : "default"));

        // All eight routines run here, in order on the main thread, before any view is wired.
        createConfigSettingInfo();
        refreshInfoMediaList();
        initComponentFilterStatus();
        buildUtilsLocationList();
        fetchGroupReportDetail();
        loadFilterSensorCache();
        startMediaUserData();
        renderDataThemeCache();

        // Every id is resolved by name at runtime; 0 means the name is unknown, and each use below
        // is guarded for 0 or null.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView statusView = statusTvId != 0 ? findViewById(statusTvId) : null;
        View progressView = progressId != 0 ? findViewById(progressId) : null;
        EditText inputView = inputId != 0 ? findViewById(inputId) : null;
        CheckBox checkView = checkId != 0 ? findViewById(checkId) : null;
        Spinner spinnerView = spinnerId != 0 ? findViewById(spinnerId) : null;
        RadioGroup radioGroupView = radioGroupId != 0 ? findViewById(radioGroupId) : null;
        // Lets the background thread in the action listener post its view changes back to the main
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file and keys are read back in onResume.
        final SharedPreferences prefs = getSharedPreferences("CoreAudioDataActivity", MODE_PRIVATE);

        if (statusView != null) {
            // The scene text lasts only until onResume, which runs next and sets the label again.
            statusView.setText(scene != null ? scene : "default");
        }

        if (spinnerView != null) {
            // Offers three fixed choices; the spinner selects the first one, "alpha", by default.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                // Final copies captured by the anonymous click listener.
                final EditText input = inputView;
                final CheckBox cb = checkView;
                final Spinner sp = spinnerView;
                final RadioGroup rg = radioGroupView;
                final TextView status = statusView;
                final View progress = progressView;
                final int rbA = radioAId;
                final int rbB = radioBId;
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input gives an empty string, and a missing checkbox counts
                            // as unchecked.
                            String val = input != null ? input.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // -1 stands for a missing group and also matches what
                            // getCheckedRadioButtonId returns when nothing is selected. In either
                            // case neither id matches and mode stays "none".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (checked == rbA) {
                                mode = "A";
                            } else if (checked == rbB) {
                                mode = "B";
                            }

                            // A checked box reruns the config routine, otherwise the media-list
                            // routine, which is also the one behind retry.
                            if (enabled) {
                                createConfigSettingInfo();
                            } else {
                                refreshInfoMediaList();
                            }

                            if (status != null) {
                                status.setText("Action: " + val + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }

                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply changes the in-memory values at once and writes the file in
                            // the background, so onResume can read them right away.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // The delay is 200 to 599 ms: 200 plus a truncated Math.random() *
                            // 400, which lies in 0..399.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupted sleep still posts, just earlier. The label
                                    // and progress change only inside this runnable, on the main
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("CoreAudioDataActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from a routine or a view update is logged, and the
                            // click does nothing further.
                            Log.w("CoreAudioDataActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only the media-list routine and sets the label to "Retry"; the preferences
        // and progress view are left alone.
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                final TextView status = statusView;
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            refreshInfoMediaList();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreAudioDataActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the foreground.
        try {
            createConfigSettingInfo();
            final SharedPreferences prefs = getSharedPreferences("CoreAudioDataActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, and the label shows "idle". Any
            // positive value shows "last=<ts>" with the stored type and mode.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The label is found again by name because onCreate does not keep its views in fields.
            int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusTvId != 0 ? findViewById(statusTvId) : null;
            if (statusView != null) {
                if (ts > 0) {
                    statusView.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            // An exception from the config routine or the label update is logged, and the resume
            // goes on.
            Log.w("CoreAudioDataActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
