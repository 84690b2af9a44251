/*
 * Sets up a configuration screen whose layout and widgets are looked up by resource name at run
 * time, so any that cannot be found leave a null reference that later code skips. On creation it
 * runs nine private helpers in a fixed order. Each helper builds a new pair of objects, calls init
 * on both before anything else, then runs a fixed call sequence, and keeps nothing in fields. The
 * action button reads the form, runs one helper chosen by the checkbox, saves type, mode and time
 * to preferences, and resets the status after a short delay. onResume reads those preferences back
 * into the status text.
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

public class CoreConfigNotifyActivity extends Activity {
    /**
     * Six GenBaseEntity steps run before two ExtMainData steps; both objects are locals, so
     * repeated calls never share state between runs.
     */
    private void applyCommonSystemData() {
        GenBaseEntity entityRef0 = new GenBaseEntity();
        ExtMainData mgrRef1 = new ExtMainData();
        entityRef0.init();
        mgrRef1.init();
        entityRef0.syncHelpState();
        entityRef0.drainChartBuffer();
        entityRef0.idleTick();
        entityRef0.refreshSocketState();
        entityRef0.processHelpData();
        entityRef0.finalizeAuxCache();
        mgrRef1.refreshThemeMain();
        mgrRef1.runChartMain();
    }

    /**
     * Pairs a new AppSessionData with ExtMainData: six session steps, ending with
     * pruneSessionHomes, then four ExtMainData steps.
     */
    private void attachSortWidgetStatus() {
        AppSessionData sessRef0 = new AppSessionData();
        ExtMainData mgrRef1 = new ExtMainData();
        sessRef0.init();
        mgrRef1.init();
        sessRef0.renewSessionTokens();
        sessRef0.reportHelpSession();
        sessRef0.idleSessionSpin();
        sessRef0.verifyToolsSession();
        sessRef0.resolveGroupSlots();
        sessRef0.pruneSessionHomes();
        mgrRef1.refreshAppMain();
        mgrRef1.refreshCoreState();
        mgrRef1.syncLocationRecords();
        mgrRef1.refreshUtilsCache();
    }

    private void createGroupListStatus() {
        ModClientEntity entityRef0 = new ModClientEntity();
        ExtMainData mgrRef1 = new ExtMainData();
        entityRef0.init();
        mgrRef1.init();
        entityRef0.initBaseApp();
        entityRef0.matchModuleAlt();
        entityRef0.refreshUserTwice();
        entityRef0.applyThemeCycle();
        entityRef0.loadGrid();
        mgrRef1.syncLocationRecords();
        mgrRef1.refreshLogMain();
        mgrRef1.syncHomeMain();
    }

    private void createSocketLoginStatus() {
        ExtGridData gridRef0 = new ExtGridData();
        ExtMainData mgrRef1 = new ExtMainData();
        gridRef0.init();
        mgrRef1.init();
        gridRef0.runGridUserSync();
        gridRef0.runGridModelLoop();
        gridRef0.runGridLogSync();
        gridRef0.runGridSocketSync();
        gridRef0.runGridThemeSync();
        mgrRef1.syncLocationRecords();
        mgrRef1.refreshUserMain();
    }

    private void loadChartNotifyStatus() {
        VipFontEntity entityRef0 = new VipFontEntity();
        ExtMainData mgrRef1 = new ExtMainData();
        entityRef0.init();
        mgrRef1.init();
        entityRef0.processLogEntry();
        entityRef0.chartSequence();
        entityRef0.matchSequence();
        entityRef0.homeSequence();
        entityRef0.matchHomeSequence();
        mgrRef1.refreshClientMain();
        mgrRef1.refreshUserMain();
        mgrRef1.idleMainB();
    }

    /**
     * The helper called most often: first in onCreate, again from the action button when the
     * checkbox is checked, and on every onResume, each time with brand-new objects.
     */
    private void loadSortVideoInfo() {
        ExtReportData reportRef0 = new ExtReportData();
        ExtMainData mgrRef1 = new ExtMainData();
        reportRef0.init();
        mgrRef1.init();
        reportRef0.loadReportSession();
        reportRef0.syncReportCache();
        reportRef0.flushReportLog();
        reportRef0.cleanReportTemp();
        reportRef0.pollReportState();
        reportRef0.finalizeReportData();
        mgrRef1.syncLocationMain();
        mgrRef1.syncHomeMain();
        mgrRef1.refreshCoreMain();
    }

    /**
     * Runs second at creation, and again from the action button when the checkbox is unchecked and
     * from the retry button.
     */
    private void prepareSystemBaseStatus() {
        AppCacheData cacheRef0 = new AppCacheData();
        ExtMainData mgrRef1 = new ExtMainData();
        cacheRef0.init();
        mgrRef1.init();
        cacheRef0.loadAuxTheme();
        cacheRef0.reloadVipFonts();
        cacheRef0.loadProSocket();
        mgrRef1.refreshAppMain();
        mgrRef1.refreshUtilsMain();
    }

    /**
     * Called only at creation; its ExtMainData sequence calls both syncLocationRecords and
     * syncLocationMain, in that order.
     */
    private void processStatusBrowserStatus() {
        AppColorEntity entityRef0 = new AppColorEntity();
        ExtMainData mgrRef1 = new ExtMainData();
        entityRef0.init();
        mgrRef1.init();
        entityRef0.refreshLocalIndex();
        entityRef0.idleSpinWait();
        entityRef0.warmUpCache();
        entityRef0.finalizeChartRender();
        entityRef0.syncRemoteState();
        mgrRef1.refreshDbMain();
        mgrRef1.refreshUserMain();
        mgrRef1.syncLocationRecords();
        mgrRef1.syncLocationMain();
    }

    private void setupChatLayoutStatus() {
        AppSessionData sessRef0 = new AppSessionData();
        ExtMainData mgrRef1 = new ExtMainData();
        sessRef0.init();
        mgrRef1.init();
        sessRef0.trimGroupMembers();
        sessRef0.relinkJsonNodes();
        sessRef0.pruneSessionHomes();
        sessRef0.matchGroupLayout();
        mgrRef1.refreshUtilsMain();
        mgrRef1.idleMainD();
        mgrRef1.refreshUtilsCache();
    }

    /**
     * setContentView has to run before any findViewById, because the views are only reachable once
     * a layout is set. The nine helpers run before the widgets are wired, so they run even when
     * the layout is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String layoutName = "core_activity_config_notify";
        // getIdentifier returns 0 when no resource of that name and type exists in this package;
        // the screen is then left without content, and only an error is logged.
        int layoutResId = getResources().getIdentifier(layoutName, "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("CoreConfigNotifyActivity", "Layout not found: " + layoutName);
        }
        // The optional "scene" extra only labels the log line and the first status text; a missing
        // intent or extra falls back to "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreConfigNotifyActivity", "CoreConfigNotifyActivity created, scene=" + (scene != null ? scene : "default"));
        loadSortVideoInfo();
        prepareSystemBaseStatus();
        attachSortWidgetStatus();
        applyCommonSystemData();
        createSocketLoginStatus();
        loadChartNotifyStatus();
        processStatusBrowserStatus();
        setupChatLayoutStatus();
        createGroupListStatus();
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The rb_a and rb_b ids are only compared with the group's checked id; their views are
        // never fetched.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = loadingId != 0 ? findViewById(loadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Handler on the main looper, so the delayed reset, which runs on a worker thread, can
        // update the views on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Preferences file named after the activity; onResume opens the same name to read back the
        // keys written here.
        final SharedPreferences prefs = getSharedPreferences("CoreConfigNotifyActivity", MODE_PRIVATE);
        if (tv != null) {
            // This text does not last long, since onResume runs right after onCreate and writes
            // its own status.
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // Three fixed choices; the spinner starts on its first entry, so the type is "alpha"
            // until the user picks another.
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, new CharSequence[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any runtime exception in the handler is logged as a warning instead of
                        // crashing the activity.
                        try {
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, as does a
                            // missing group, so both give "none"; a checked rb_b gives "B".
                            String selectedMode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // A checked checkbox runs loadSortVideoInfo; an unchecked or absent
                            // one runs prepareSystemBaseStatus.
                            if (checked) {
                                loadSortVideoInfo();
                            } else {
                                prepareSystemBaseStatus();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputVal + " enable=" + checked + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the three keys in memory at once and writes to disk
                            // in the background; the epoch-millis timestamp is what onResume
                            // compares with zero.
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Wait a short random time in the background, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() lies in [0,1), so the wait is 200 to 599 ms;
                                    // for example 0.5 gives 200 + 200 = 400 ms. An interrupt just
                                    // ends the wait early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Each click starts its own thread, so quick repeated clicks
                                    // each post a reset, and the first one to finish hides the
                                    // progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("CoreConfigNotifyActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("CoreConfigNotifyActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs prepareSystemBaseStatus, whatever the checkbox
                            // says, and neither saves preferences nor shows the progress view.
                            prepareSystemBaseStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreConfigNotifyActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs loadSortVideoInfo on every resume, then looks tv_status up again, because the view
     * found in onCreate is only a local there.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            loadSortVideoInfo();
            SharedPreferences prefs = getSharedPreferences("CoreConfigNotifyActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when the key is missing, means no action has been
            // saved yet and shows "idle"; otherwise the text is like "last=<millis> type=beta
            // mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                String info = ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tv.setText(info);
            }
        } catch (Exception e) {
            Log.w("CoreConfigNotifyActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
