/*
 * Sets up a screen whose layout and views are all looked up by resource name at run time, so any
 * missing piece is skipped instead of failing. Twelve private helpers each build two data objects,
 * call init on both, run a fixed sequence of their methods and then drop them. onCreate runs all
 * twelve in turn, then wires a spinner, a status line, an action button and a retry button. The
 * action handler reads the form, runs one helper chosen by the checkbox, saves type, mode and time
 * to private SharedPreferences, and resets the status from a worker thread after a short random
 * delay. onResume runs one helper and shows the saved values.
 */
package com.fennevo.mobile.user.data;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Generic Activity with common UI wiring and interactions.
 * This Activity attempts to set a layout named 'vip_activity_team_message'. If the layout
 * is not present, it logs an error but does not crash.
 */
public class VipTeamMessageActivity extends android.app.Activity {

    /**
     * Every helper from here to syncLoginAppConfig follows one pattern: build a fresh data object
     * and a fresh ExtMainData, call init on both before any other method, run a fixed list of
     * calls, and let both objects go out of scope on return. Because nothing is stored in fields,
     * no state carries from one helper call to the next.
     */
    private void applyCoreSearchCache() {
        GenModuleData genModuleData = new GenModuleData();
        ExtMainData extMainData = new ExtMainData();
        genModuleData.init();
        extMainData.init();
        genModuleData.spinThreeTimesC();
        genModuleData.runAuxGroupStep();
        genModuleData.runGenBaseChain();
        extMainData.idleMainD();
        extMainData.refreshClientMain();
    }

    private void applySocketColorEntity() {
        ProJsonEntity proJsonEntity = new ProJsonEntity();
        ExtMainData extMainData = new ExtMainData();
        proJsonEntity.init();
        extMainData.init();
        proJsonEntity.chartJsonLoad();
        proJsonEntity.dispatchHomeJson();
        proJsonEntity.noopJson();
        proJsonEntity.groupJsonSync();
        proJsonEntity.sessionJsonDispatch();
        extMainData.runChartMain();
        extMainData.recursiveGroupMain();
    }

    private void attachAudioThemeConfig() {
        AppSessionData appSessionData = new AppSessionData();
        ExtMainData extMainData = new ExtMainData();
        appSessionData.init();
        extMainData.init();
        appSessionData.backoffSessionRetry();
        appSessionData.renewSessionTokens();
        appSessionData.emitReportDigest();
        appSessionData.purgeJsonEntries();
        appSessionData.trimGroupMembers();
        appSessionData.matchGroupLayout();
        extMainData.refreshGroupMain();
        extMainData.idleProfileMain();
    }

    private void attachTermsJsonDetail() {
        ModMatchData modMatchData = new ModMatchData();
        ExtMainData extMainData = new ExtMainData();
        modMatchData.init();
        extMainData.init();
        modMatchData.runWidgetStep();
        modMatchData.runGroupStep();
        modMatchData.spinIdleSeven();
        modMatchData.runAuxUtilsStep();
        modMatchData.runReportDoubleStep();
        modMatchData.spinIdleFive();
        extMainData.refreshGroupMain();
        extMainData.runChartMain();
        extMainData.idleMainD();
    }

    /**
     * Runs from three places: once in onCreate, on every onResume, and from the action button when
     * the checkbox is ticked. On first launch it therefore runs twice, because onResume always
     * follows onCreate.
     */
    private void buildClientGraphEntity() {
        ProReportData proReportData = new ProReportData();
        ExtMainData extMainData = new ExtMainData();
        proReportData.init();
        extMainData.init();
        proReportData.syncVipTools();
        proReportData.refreshBaseStats();
        proReportData.refreshBaseData();
        proReportData.flushSession();
        proReportData.syncCache();
        extMainData.refreshAppCache();
        extMainData.refreshGridMain();
        extMainData.refreshGroupMain();
        extMainData.refreshUtilsMain();
    }

    private void buildHtmlViewCache() {
        BaseChartData baseChartData = new BaseChartData();
        ExtMainData extMainData = new ExtMainData();
        baseChartData.init();
        extMainData.init();
        baseChartData.idleChart();
        baseChartData.syncChartTwice();
        baseChartData.idleChart5();
        baseChartData.syncProfileChart();
        baseChartData.syncChartHome();
        baseChartData.syncChartFontTwice();
        extMainData.refreshProfileMain();
        extMainData.runChartMain();
    }

    private void fetchPrivacyLayoutList() {
        ExtLocationData extLocationData = new ExtLocationData();
        ExtMainData extMainData = new ExtMainData();
        extLocationData.init();
        extMainData.init();
        extLocationData.flushChartData();
        extLocationData.resetHomeData();
        extLocationData.runMainSync();
        extLocationData.warmUpGrid();
        extLocationData.dispatchDbTasks();
        extLocationData.refreshLocation();
        extMainData.refreshLocationMain();
        extMainData.idleMainD();
    }

    private void prepareApiMatchCache() {
        ProJsonEntity proJsonEntity = new ProJsonEntity();
        ExtMainData extMainData = new ExtMainData();
        proJsonEntity.init();
        extMainData.init();
        proJsonEntity.widgetJsonFetch();
        proJsonEntity.userJsonChain();
        proJsonEntity.sessionJsonDispatch();
        proJsonEntity.syncCoreUserJson();
        proJsonEntity.dbJsonPush();
        extMainData.refreshGridCache();
        extMainData.refreshLocationMain();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked, and from the retry
     * button.
     */
    private void prepareSensorMatchDetail() {
        AuxUtilsEntity auxUtilsEntity = new AuxUtilsEntity();
        ExtMainData extMainData = new ExtMainData();
        auxUtilsEntity.init();
        extMainData.init();
        auxUtilsEntity.syncLocationChain();
        auxUtilsEntity.syncCoreChain();
        auxUtilsEntity.recurseMain();
        auxUtilsEntity.noopWarmup();
        extMainData.recursiveGroupMain();
        extMainData.refreshClientMain();
    }

    private void refreshDataSensorData() {
        ProHelpData proHelpData = new ProHelpData();
        ExtMainData extMainData = new ExtMainData();
        proHelpData.init();
        extMainData.init();
        proHelpData.pollUserCore();
        proHelpData.groupAuxDispatch();
        proHelpData.refreshWidgetState();
        proHelpData.pingWidgetTwice();
        extMainData.refreshLogMain();
        extMainData.syncLocationMain();
        extMainData.idleMainD();
    }

    private void renderMediaPrivacyConfig() {
        ProSocketEntity proSocketEntity = new ProSocketEntity();
        ExtMainData extMainData = new ExtMainData();
        proSocketEntity.init();
        extMainData.init();
        proSocketEntity.pauseTwoSocket();
        proSocketEntity.syncSessionLog();
        proSocketEntity.doubleGridSync();
        extMainData.refreshUtilsCache();
        extMainData.recursiveGroupMain();
        extMainData.refreshProfileMain();
        extMainData.refreshGroupMain();
    }

    private void syncLoginAppConfig() {
        AuxGroupData auxGroupData = new AuxGroupData();
        ExtMainData extMainData = new ExtMainData();
        auxGroupData.init();
        extMainData.init();
        auxGroupData.reloadModules();
        auxGroupData.notifySocket();
        auxGroupData.tickBase();
        auxGroupData.noopStep();
        auxGroupData.flushThemeCache();
        auxGroupData.finishBase();
        extMainData.syncLocationRecords();
        extMainData.idleProfileMain();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. Without a content view, every
        // later findViewById finds nothing, so all the view references below end up null and their
        // null checks skip the UI work.
        int layoutId = getResources().getIdentifier("vip_activity_team_message", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("VipTeamMessageActivity", "Layout not found: vip_activity_team_message");
        }
        // Stays null when there is no intent or no "scene" extra, and the status text then falls
        // back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("VipTeamMessageActivity", "VipTeamMessageActivity created, scene=" + (scene != null ? scene : "default"));
        // All twelve helpers run synchronously on the main thread before any view is wired, so the
        // screen's listeners are not attached until the last one returns.
        buildClientGraphEntity();
        prepareSensorMatchDetail();
        attachAudioThemeConfig();
        attachTermsJsonDetail();
        buildHtmlViewCache();
        syncLoginAppConfig();
        applySocketColorEntity();
        applyCoreSearchCache();
        renderMediaPrivacyConfig();
        fetchPrivacyLayoutList();
        refreshDataSensorData();
        prepareApiMatchCache();
        // Common UI wiring: find views by optional ids
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pb = pbId != 0 ? findViewById(pbId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume opens the same preferences file and reads the three keys the action handler
        // writes here.
        SharedPreferences prefs = getSharedPreferences("VipTeamMessageActivity", MODE_PRIVATE);
        if (tv != null) tv.setText(scene != null ? scene : "default");
        // Setup spinner with generic items
        if (spType != null) {
            // The three items are fixed strings, and the selected one becomes typeVal through
            // toString in the click handler.
            android.widget.ArrayAdapter<String> adp = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adp);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Every missing control falls back to a neutral value: empty text,
                            // enabled false, type "none" and checkedId -1. This keeps the handler
                            // working even when the layout has none of these views.
                            String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            String typeVal = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                Object sel = spType.getSelectedItem();
                                typeVal = sel.toString();
                            }
                            String modeVal = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and the
                            // missing-group case uses -1 too. Example: with rb_b checked,
                            // checkedId equals rbBId and modeVal becomes "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) modeVal = "A";
                            else if (checkedId == rbBId) modeVal = "B";
                            // The enable checkbox selects which background operation runs
                            if (enabled) {
                                buildClientGraphEntity();
                            } else {
                                prepareSensorMatchDetail();
                            }
                            if (tv != null) {
                                // Example: with input "hi", the box ticked, "beta" selected and
                                // rb_a checked, the text reads "Action: hi enable=true type=beta
                                // mode=A".
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply writes in the background without blocking the click. Only
                            // type, mode and the time in milliseconds are saved, so the input text
                            // and the enabled flag are not restored by onResume.
                            prefs.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Generic background operation with jitter and safe UI updates
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), so the product lies in [0,400)
                                        // and the int cast truncates it to 0..399. The delay is
                                        // therefore 200 to 599 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        // An interrupt only cuts the wait short. The post below
                                        // still runs, so the status is reset either way.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the update is
                                    // queued on the main looper instead of being done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary shown a moment earlier
                                            // and hides the progress view that the click made
                                            // visible.
                                            if (tv != null) tv.setText("VipTeamMessageActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only failures in the synchronous part of the click. Anything
                            // thrown inside the worker thread or the posted runnable is not caught
                            // here.
                            android.util.Log.w("VipTeamMessageActivity", "Action failed: " + e.getMessage());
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
                        // Unlike the action button, retry shows no progress, writes no preferences
                        // and does not vary with the checkbox.
                        try {
                            // Retry path executes alternate background operation
                            prepareSensorMatchDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("VipTeamMessageActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Generic lifecycle operations executed on resume
        try {
            // Runs on every return to the foreground, not only the first, and it runs before the
            // saved state is read.
            buildClientGraphEntity();
            SharedPreferences prefs = getSharedPreferences("VipTeamMessageActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default for a missing key, so it means no action has been
            // recorded yet and the status shows "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because the references from onCreate are locals, not
            // fields. On first display this text replaces the scene value that onCreate set.
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // Example: after an action with "beta" and mode A, the status reads "last=<millis>
                // type=beta mode=A", which also overwrites any "ready" text left by the worker.
                if (lastTs > 0) tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                else tv.setText("idle");
            }
        } catch (Exception e) {
            android.util.Log.w("VipTeamMessageActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
