/*
 * Builds a screen from views looked up by resource name, runs ten helper routines at creation, and
 * wires an action button and a retry button that rerun some of those routines and update a status
 * label. Each private routine creates fresh helper instances, calls init on both, then runs a set
 * sequence, so no helper state carries over between routines or between calls. The action listener
 * writes the chosen type, mode and a timestamp to a preferences file named after the activity, and
 * onResume reads those keys back to redraw the label. A background thread only waits a random
 * delay, then posts the label and progress reset to the main thread.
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

public class BaseSocketServerActivity extends Activity {

    /**
     * Runs the grid helper's steps in the order written, then two main-helper steps. Both objects
     * are local and are dropped on return. Called only from onCreate, as the ninth of its ten
     * routines.
     */
    private void applyFileNetworkCache() {
        ExtGridData extGridData = new ExtGridData();
        ExtMainData extMainData = new ExtMainData();
        extGridData.init();
        extMainData.init();

        extGridData.runGridMatchSync();
        extGridData.runGridThemeEntitySync();
        extGridData.runGridHomeSync();
        extGridData.idleGridA();
        extGridData.runGridUserSync();
        extGridData.runGridModelLoop();

        extMainData.refreshGridMain();
        extMainData.recursiveGroupMain();
    }

    /**
     * Runs three widget-state steps, then four main-helper steps. Called once, from onCreate.
     */
    private void buildToolsNotifyList() {
        ExtWidgetData extWidgetData = new ExtWidgetData();
        ExtMainData extMainData = new ExtMainData();
        extWidgetData.init();
        extMainData.init();

        extWidgetData.refreshWidgetState();
        extWidgetData.syncWidgetState();
        extWidgetData.reloadWidgetState();

        extMainData.runChartMain();
        extMainData.refreshUserMain();
        extMainData.refreshJsonMain();
        extMainData.refreshGridMain();
    }

    /**
     * Runs the color helper's four steps before the main helper's three. Called only from
     * onCreate.
     */
    private void createMediaJsonList() {
        AppColorEntity appColorEntity = new AppColorEntity();
        ExtMainData extMainData = new ExtMainData();
        appColorEntity.init();
        extMainData.init();

        appColorEntity.refreshColorData();
        appColorEntity.syncColorCache();
        appColorEntity.applyColorTheme();
        appColorEntity.drainReportQueue();

        extMainData.refreshAppCache();
        extMainData.refreshJsonMain();
        extMainData.refreshChartCache();
    }

    /**
     * The most widely used routine here. It runs from onCreate, from the action button when the
     * checkbox is checked, and as the first step of onResume. On a fresh launch it therefore runs
     * twice, once in onCreate and again in onResume.
     */
    private void createPluginLocationCache() {
        ExtWidgetData extWidgetData = new ExtWidgetData();
        ExtMainData extMainData = new ExtMainData();
        extWidgetData.init();
        extMainData.init();

        extWidgetData.prepareWidgetState();
        extWidgetData.updateWidgetState();
        extWidgetData.loadWidgetState();
        extWidgetData.resetWidgetState();
        extWidgetData.bindWidgetState();
        extWidgetData.applyWidgetState();

        extMainData.refreshConstraintMain();
        extMainData.refreshGridCache();
        extMainData.refreshDbMain();
    }

    /**
     * Runs five match steps, then four main-helper refreshes. Called once, from onCreate.
     */
    private void fetchCommonNetworkStatus() {
        ModMatchData modMatchData = new ModMatchData();
        ExtMainData extMainData = new ExtMainData();
        modMatchData.init();
        extMainData.init();

        modMatchData.runChartMatchStep();
        modMatchData.runThemeStep();
        modMatchData.runMatchStep();
        modMatchData.runScoreStep();
        modMatchData.runSyncStep();

        extMainData.refreshUtilsCache();
        extMainData.refreshModuleMain();
        extMainData.refreshClientMain();
        extMainData.refreshWidgetCache();
    }

    /**
     * The last of the ten routines in onCreate, and not called anywhere else.
     */
    private void fetchLogHelpEntity() {
        VipToolsData vipToolsData = new VipToolsData();
        ExtMainData extMainData = new ExtMainData();
        vipToolsData.init();
        extMainData.init();

        vipToolsData.runWidgetSteps();
        vipToolsData.runNotifySteps();
        vipToolsData.runThemeSteps();

        extMainData.runChartMain();
        extMainData.refreshJsonMain();
        extMainData.refreshGridMain();
    }

    /**
     * Runs four report-helper steps, then two main-helper refreshes. Called only from onCreate.
     */
    private void initTextSessionEntity() {
        ProReportData proReportData = new ProReportData();
        ExtMainData extMainData = new ExtMainData();
        proReportData.init();
        extMainData.init();

        proReportData.refreshUtilsData();
        proReportData.syncVipTools();
        proReportData.syncComponentData();
        proReportData.refreshComponentData();

        extMainData.refreshUserMain();
        extMainData.refreshUtilsMain();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button.
     */
    private void loadAboutPluginStatus() {
        BaseChartData baseChartData = new BaseChartData();
        ExtMainData extMainData = new ExtMainData();
        baseChartData.init();
        extMainData.init();

        baseChartData.syncMatchChart();
        baseChartData.idleChart2();
        baseChartData.syncMainChart();
        baseChartData.syncProfileChart();
        baseChartData.syncMatchWorker();
        baseChartData.activateBaseChart();

        extMainData.refreshClientCache();
        extMainData.refreshConstraintMain();
    }

    /**
     * Runs six report-helper steps, then two main-helper steps. Called only from onCreate.
     */
    private void prepareMatchScoreDetail() {
        ProReportData proReportData = new ProReportData();
        ExtMainData extMainData = new ExtMainData();
        proReportData.init();
        extMainData.init();

        proReportData.refreshWidgets();
        proReportData.runAppController();
        proReportData.syncVipTools();
        proReportData.runComplexTaskSerial();
        proReportData.runReportTask();
        proReportData.refreshReportData();

        extMainData.syncLocationMain();
        extMainData.refreshLogMain();
    }

    /**
     * As in the other routines, init is called on both new instances before any of their other
     * steps. Called only from onCreate.
     */
    private void updatePrivacyListDetail() {
        BaseAppData baseAppData = new BaseAppData();
        ExtMainData extMainData = new ExtMainData();
        baseAppData.init();
        extMainData.init();

        baseAppData.syncChartMatches();
        baseAppData.syncMatchGroups();
        baseAppData.refreshAppCache();
        baseAppData.refreshAppGroups();
        baseAppData.syncAppData();

        extMainData.refreshAppMain();
        extMainData.refreshClientCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, so every view lookup below yields null and the listeners are never attached, but
        // the routines still run.
        int baseLayoutId = getResources().getIdentifier("base_activity_socket_server", "layout", getPackageName());
        if (baseLayoutId != 0) {
            setContentView(baseLayoutId);
        } else {
            Log.e("BaseSocketServerActivity", "Layout not found: base_activity_socket_server");
        }

        // The scene extra is optional; when it is absent it is logged and shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseSocketServerActivity", "BaseSocketServerActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten routines run here in a fixed order on the main thread, before any view is wired.
        createPluginLocationCache();
        loadAboutPluginStatus();
        buildToolsNotifyList();
        initTextSessionEntity();
        fetchCommonNetworkStatus();
        createMediaJsonList();
        updatePrivacyListDetail();
        prepareMatchScoreDetail();
        applyFileNetworkCache();
        fetchLogHelpEntity();

        // Each id is resolved by name at runtime, and 0 means the name is unknown. Every use below
        // checks for 0 or null before touching a view.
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
        // Bound to the main looper so that the background thread in the action listener can hand
        // its view updates back to the thread that owns the views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and keys that onResume reads. MODE_PRIVATE limits the file to this app.
        final SharedPreferences prefs = getSharedPreferences("BaseSocketServerActivity", MODE_PRIVATE);

        if (statusView != null) {
            // onResume runs right after onCreate and sets this label again, so the scene text is
            // replaced on the first resume.
            statusView.setText(scene != null ? scene : "default");
        }

        if (spinnerView != null) {
            // Offers a fixed list of three choices. With a non-empty adapter the spinner starts on
            // "alpha", so type stays "none" only when the spinner or its selection is missing.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                // These final copies give the anonymous listener access to the views and ids found
                // above.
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
                            // A missing input counts as an empty string, and a missing checkbox
                            // counts as unchecked.
                            String val = input != null ? input.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // -1 means there is no group. getCheckedRadioButtonId also returns -1
                            // when nothing is selected. Mode becomes "A" or "B" only when the
                            // checked id equals rb_a or rb_b, and rb_a is tested first. For
                            // example, checking rb_b gives "B".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (checked == rbA) {
                                mode = "A";
                            } else if (checked == rbB) {
                                mode = "B";
                            }

                            // A checked box reruns the location routine; otherwise the
                            // plugin-status routine runs, the same one the retry button uses.
                            if (enabled) {
                                createPluginLocationCache();
                            } else {
                                loadAboutPluginStatus();
                            }

                            if (status != null) {
                                status.setText("Action: " + val + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }

                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // afterwards, so a later onResume sees these values even before the
                            // write finishes.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // The thread only waits 200 to 599 ms. Math.random() falls in [0,1),
                            // times 400 truncates to 0..399, and 200 is added.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupted sleep still reaches this post, just sooner.
                                    // The views are touched only inside the posted runnable, on
                                    // the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("BaseSocketServerActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from a routine or a view update is logged with its
                            // message, and the click does nothing further.
                            Log.w("BaseSocketServerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only the plugin-status routine and sets the label to "Retry". It does not
        // touch the preferences or the progress view.
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                final TextView status = statusView;
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            loadAboutPluginStatus();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseSocketServerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the activity comes to the foreground, including right after onCreate.
        try {
            createPluginLocationCache();
            final SharedPreferences prefs = getSharedPreferences("BaseSocketServerActivity", MODE_PRIVATE);
            // The 0L default marks that no action was ever saved. When ts > 0 the saved values are
            // shown, e.g. type beta and mode A give "last=<ts> type=beta mode=A"; otherwise the
            // label shows "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The label is looked up again here because onCreate keeps its views in local
            // variables only.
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
            // An exception from the routine or the lookup is only logged, so resuming still
            // completes.
            Log.w("BaseSocketServerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
