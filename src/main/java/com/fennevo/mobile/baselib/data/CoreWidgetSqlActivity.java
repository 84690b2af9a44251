/*
 * Builds a screen whose layout and widgets are all looked up by resource name at run time, so any
 * the package lacks are skipped. onCreate runs thirteen private helper routines in a fixed order,
 * then wires an action button and a retry button. The action button reads the text input,
 * checkbox, spinner and radio choice, runs one of two helpers and shows a summary. It also saves
 * type, mode and a timestamp to a private SharedPreferences file, then clears the busy state from
 * a background thread through a main-thread Handler. onResume reads that same file back to show
 * the last saved action.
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

/**
 * Holds no fields; the views, Handler and preferences are captured as final locals in onCreate,
 * and onResume looks its status view up again.
 */
public class CoreWidgetSqlActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout with this name, which is why the
        // result is tested before setContentView.
        int layoutId = getResources().getIdentifier("core_activity_widget_sql", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Without a content view the later findViewById calls find nothing, so the null checks
            // below skip every widget step.
            Log.e("CoreWidgetSqlActivity", "Layout not found: core_activity_widget_sql");
        }
        // The optional scene extra labels the status view and the log line; a missing intent or
        // extra falls back to the text default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreWidgetSqlActivity", "CoreWidgetSqlActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run synchronously on the main thread, in the order written and before any
        // widget is wired; each one creates its own new objects.
        processMainAuthCache();

        refreshHelpSplashCache();

        refreshEntityMainData();

        renderWebMediaCache();

        fetchClientMatchDetail();

        updateCoreChartData();

        fetchTeamFileList();

        syncReportDataConfig();

        prepareAboutThemeDetail();

        createProfileLayoutStatus();

        processSortProfileDetail();

        fetchMatchTokenConfig();

        startHelperTextConfig();

        // Every lookup yields 0 when the id is missing, and a 0 id skips the matching
        // findViewById, so that view stays null.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // These locals are final so the anonymous listeners and Runnables below can capture them;
        // any of them may be null and every use is guarded.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox checkView = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // The radio ids are copied into finals for the same capture reason; an id of 0 never
        // matches, because getCheckedRadioButtonId returns -1 when nothing is checked.
        final int idA = radioAId;
        final int idB = radioBId;
        // Bound to the main Looper so the background thread can hand UI updates back to the thread
        // that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and keys as onResume, so what the action button writes here is what
        // onResume later shows.
        final SharedPreferences sp = getSharedPreferences("CoreWidgetSqlActivity", MODE_PRIVATE);
        if (statusView != null) {
            // On a normal start this text is soon replaced, because onResume runs after onCreate
            // and rewrites the status view.
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // Fixed three-item list; the spinner selects its first entry, alpha, by default, so
            // the type is none only when the spinner is absent or has no selection.
            ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btnView = findViewById(btnId);
            if (btnView != null) {
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to neutral values: empty text, disabled, and
                            // none for the type.
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = checkView != null && checkView.isChecked();
                            String typeValue = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            // -1 means no group or no checked button; with rb_b checked the mode
                            // becomes B, and any other id leaves none.
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String modeValue = "none";
                            if (checkedId == idA) {
                                modeValue = "A";
                            } else if (checkedId == idB) {
                                modeValue = "B";
                            }
                            // The checkbox chooses the helper: checked runs processMainAuthCache,
                            // unchecked runs refreshHelpSplashCache, both on the main thread
                            // before the status text changes.
                            if (enabled) {
                                processMainAuthCache();
                            } else {
                                refreshHelpSplashCache();
                            }
                            if (statusView != null) {
                                // Example: input hi, box checked, beta and rb_a selected give the
                                // text Action: hi enable=true type=beta mode=A.
                                statusView.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume reads these values even
                            // before the write completes.
                            sp.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // A new thread is started per click; rapid clicks start several, and
                            // each resets the status and hides the progress after its own delay.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the cast adds 0 to 399
                                        // and the pause lasts 200 to 599 ms; an interrupt just
                                        // ends the pause early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler rather than run on this
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("CoreWidgetSqlActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception from the click work is logged with its message and goes
                            // no further, so it does not propagate out of the listener.
                            Log.w("CoreWidgetSqlActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns refreshHelpSplashCache regardless of the
                            // checkbox, then shows Retry; it does not touch the progress view or
                            // the preferences.
                            refreshHelpSplashCache();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("CoreWidgetSqlActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on each return to the foreground, so processMainAuthCache runs
        // again here, first launch included.
        super.onResume();
        try {
            processMainAuthCache();
            SharedPreferences sp = getSharedPreferences("CoreWidgetSqlActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved, so the status shows idle until the
            // action button has been pressed once.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // Example: after choosing gamma and rb_b, the text reads last= followed by the
                // saved milliseconds, then type=gamma mode=B.
                statusView.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // Unlike in onCreate, the lookup and cast sit inside the try, so a view of the wrong
            // type is logged here instead of thrown.
            Log.w("CoreWidgetSqlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper below follows one pattern: construct a primary object and an AuxSplashData, call
     * init on both before anything else, make a fixed series of calls, then drop both objects.
     * Here the primary object is an AuxBaseEntity, with six calls on it before two on the
     * AuxSplashData.
     */
    private void processMainAuthCache() {
        AuxBaseEntity aux = new AuxBaseEntity();
        AuxSplashData decoy = new AuxSplashData();
        aux.init();
        decoy.init();
        aux.loadDataChain();
        aux.loadTokenChain();
        aux.idleStepFive();
        aux.refreshCacheState();
        aux.loadCommonChain();
        aux.loadCacheChain();
        decoy.refreshAndSync();
        decoy.runComponentSetup();
    }

    /**
     * Also run by the retry button, and by the action button when the checkbox is clear.
     */
    private void refreshHelpSplashCache() {
        ExtGuideData core = new ExtGuideData();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.runStepTwo();
        core.runChainLambda();
        core.runChainOmicron();
        core.runChainAlpha();
        decoy.spinIdleFive();
        decoy.rebootDeviceState();
    }

    private void refreshEntityMainData() {
        ModTextData core = new ModTextData();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.idleTextSeven();
        core.textOrderSync();
        core.textLocationSync();
        decoy.rebootDeviceState();
        decoy.rebuildTeamTwice();
    }

    private void renderWebMediaCache() {
        VipEntityData core = new VipEntityData();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.runHelpChain();
        core.spinFive();
        core.runTokenPair();
        core.runWidgetHelp();
        core.spinOnce();
        core.pollDataStatus();
        decoy.applyConfigState();
        decoy.rebuildTeamTwice();
        decoy.refreshDataPipeline();
        decoy.syncEditChain();
    }

    private void fetchClientMatchDetail() {
        ProTeamEntity core = new ProTeamEntity();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.relayAppChat();
        core.chainSplashData();
        core.syncToolsRelay();
        core.idlePair();
        decoy.runComponentSetup();
        decoy.applyConfigState();
        decoy.rebootDeviceState();
        decoy.loadImageState();
    }

    private void updateCoreChartData() {
        BaseComponentData core = new BaseComponentData();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.queryAuxBase();
        core.runChartSetup();
        core.refreshSearchTwice();
        core.syncSessionOnce();
        core.applyEditConfig();
        core.textTwice();
        decoy.applyConfigState();
        decoy.rebuildTeamTwice();
        decoy.spinIdleTwo();
        decoy.checkTeamState();
    }

    private void fetchTeamFileList() {
        ProMediaData core = new ProMediaData();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.runIdleTwoThenSplash();
        core.runIdleThreeThenEdit();
        core.runIdleOneThenProfile();
        core.runIdleTwoThenComponent();
        core.runIdleFourB();
        decoy.spinIdleFive();
        decoy.rebuildTeamTwice();
        decoy.checkTeamState();
    }

    private void syncReportDataConfig() {
        VipContactData core = new VipContactData();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.refreshReportData();
        core.syncReportState();
        core.idleReportTick();
        decoy.cycleChatSetup();
        decoy.reviewTeamState();
        decoy.resyncGuideState();
        decoy.rebootDeviceState();
    }

    private void prepareAboutThemeDetail() {
        ExtNetworkEntity core = new ExtNetworkEntity();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.refreshModEdits();
        core.pauseShort();
        core.idleWaitLongest();
        core.updateFileCache();
        core.syncExtTools();
        core.refreshBaseData();
        decoy.spinIdleTwo();
        decoy.syncEditChain();
        decoy.refreshAndSync();
    }

    private void createProfileLayoutStatus() {
        // Uses a new VipEntityData like renderWebMediaCache does, but makes a different series of
        // calls on it.
        VipEntityData core = new VipEntityData();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.runMediaSyncPair();
        core.runGuideWidget();
        core.spinTwice();
        decoy.reviewTeamState();
        decoy.tickOnce();
        decoy.loadImageState();
    }

    private void processSortProfileDetail() {
        XmCommonData core = new XmCommonData();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.idleWaitY();
        core.idleTick();
        core.refreshBaseEntity();
        core.idleWaitX();
        decoy.resyncGuideState();
        decoy.reviewTeamState();
        decoy.refreshAndSync();
    }

    private void fetchMatchTokenConfig() {
        ModResultData core = new ModResultData();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.resultGuideSync();
        core.resultNetworkSync();
        core.resultMediaSync();
        core.resultCommonSync();
        decoy.refreshDataPipeline();
        decoy.rebootDeviceState();
    }

    /**
     * The last helper onCreate runs, just before the widgets are looked up.
     */
    private void startHelperTextConfig() {
        XmTeamData core = new XmTeamData();
        AuxSplashData decoy = new AuxSplashData();
        core.init();
        decoy.init();
        core.chainWebData();
        core.chainSqlEntity();
        core.chainSearchEntityTwo();
        decoy.pollTeamStatus();
        decoy.syncOrderChain();
        decoy.checkTeamState();
    }
}
