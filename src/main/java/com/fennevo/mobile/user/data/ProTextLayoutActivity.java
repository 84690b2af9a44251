/*
 * Screen that inflates a layout looked up by name, runs a fixed series of helper routines, then
 * wires a form of optional views to an action button and a retry button. Each private routine
 * builds two helper objects, calls init on both, then calls a fixed list of their methods.
 * onCreate runs all ten routines once, each action click runs one of two of them, and onResume
 * runs one again. The action button reads the form, shows a summary, and saves the chosen type and
 * mode with a timestamp to private preferences. After a short background delay it resets the
 * status text, and onResume later reads those preferences back into the status view.
 */
package com.fennevo.mobile.user.data;

import android.app.Activity;
import android.content.Context;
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

public class ProTextLayoutActivity extends Activity {
    /**
     * Builds an ExtWidgetData and an ExtMainData and calls init on both before anything else. It
     * then runs six widget calls followed by four main calls, returns nothing and keeps no
     * reference to either helper.
     */
    private void applyChartDbStatus() {
        ExtWidgetData helperQ0 = new ExtWidgetData();
        ExtMainData helperQ1 = new ExtMainData();
        helperQ0.init();
        helperQ1.init();
        helperQ0.refreshWidgetSource();
        helperQ0.refreshWidgetState();
        helperQ0.syncWidgetCache();
        helperQ0.syncWidgetRecords();
        helperQ0.refreshWidgetTheme();
        helperQ0.idleWidgetMain();
        helperQ1.refreshLogMain();
        helperQ1.refreshGridCache();
        helperQ1.refreshUtilsCache();
        helperQ1.refreshClientMain();
    }

    /**
     * Runs a CoreUserData sequence, then an ExtMainData sequence, after init on each. Besides its
     * run in onCreate, it runs on every retry click and on every action click made with the
     * checkbox clear.
     */
    private void fetchModulePrivacyStatus() {
        CoreUserData helperC0 = new CoreUserData();
        ExtMainData helperC1 = new ExtMainData();
        helperC0.init();
        helperC1.init();
        helperC0.spinFourLater();
        helperC0.runMainSync();
        helperC0.runDbSync();
        helperC0.runThemeApply();
        helperC0.runLogSync();
        helperC1.refreshUserMain();
        helperC1.refreshAppMain();
        helperC1.refreshUtilsMain();
        helperC1.recursiveGroupMain();
    }

    /**
     * Same init-then-call pattern with ExtGridData: four grid calls, then three ExtMainData calls.
     * Runs only from onCreate.
     */
    private void initManagerComponentCache() {
        ExtGridData helperL0 = new ExtGridData();
        ExtMainData helperL1 = new ExtMainData();
        helperL0.init();
        helperL1.init();
        helperL0.refreshGridSource();
        helperL0.runGridHomeSync();
        helperL0.runGridUserSync();
        helperL0.runGridMatchSync();
        helperL1.refreshLogMain();
        helperL1.refreshAppMain();
        helperL1.refreshUtilsCache();
    }

    /**
     * Inits a ProHelpData and an ExtMainData, then makes three ProHelpData calls and four
     * ExtMainData calls. Runs only from onCreate.
     */
    private void initUtilsAppConfig() {
        ProHelpData helperE0 = new ProHelpData();
        ExtMainData helperE1 = new ExtMainData();
        helperE0.init();
        helperE1.init();
        helperE0.idleSpin();
        helperE0.pushLogBatch();
        helperE0.applyWidgetRefresh();
        helperE1.refreshCoreMain();
        helperE1.refreshUtilsSource();
        helperE1.refreshAppMain();
        helperE1.refreshClientMain();
    }

    /**
     * Inits a GenModuleData and an ExtMainData, then makes three GenModuleData calls and two
     * ExtMainData calls. It is the last of the ten routines run in onCreate.
     */
    private void loadUserContactInfo() {
        GenModuleData helperVmr0 = new GenModuleData();
        ExtMainData helperVmr1 = new ExtMainData();
        helperVmr0.init();
        helperVmr1.init();
        helperVmr0.spinTwoTimesE();
        helperVmr0.runLocationChainC();
        helperVmr0.spinOnce();
        helperVmr1.idleMainD();
        helperVmr1.refreshJsonMain();
    }

    /**
     * Inits a ProJsonEntity and an ExtMainData, then makes four ProJsonEntity calls and two
     * ExtMainData calls. Runs only from onCreate.
     */
    private void prepareBaseCacheData() {
        ProJsonEntity helperF0 = new ProJsonEntity();
        ExtMainData helperF1 = new ExtMainData();
        helperF0.init();
        helperF1.init();
        helperF0.homeJsonModule();
        helperF0.moduleJsonClient();
        helperF0.themeJsonSession();
        helperF0.sendMatchJson();
        helperF1.syncLocationMain();
        helperF1.syncLocationRecords();
    }

    /**
     * Runs four CoreUserData calls and three ExtMainData calls after init on each. It runs first
     * in onCreate, again on an action click with the checkbox ticked, and on every onResume, so a
     * fresh launch runs it twice.
     */
    private void processLocationTeamInfo() {
        CoreUserData helperM0 = new CoreUserData();
        ExtMainData helperM1 = new ExtMainData();
        helperM0.init();
        helperM1.init();
        helperM0.runDbLoad();
        helperM0.runCacheSync();
        helperM0.runWidgetSync();
        helperM0.runBaseLoad();
        helperM1.syncHomeMain();
        helperM1.idleProfileMain();
        helperM1.syncLocationMain();
    }

    /**
     * Inits a CoreUserData and an ExtMainData, then makes six CoreUserData calls and three
     * ExtMainData calls. Runs only from onCreate.
     */
    private void processProfileAboutStatus() {
        CoreUserData helperJ0 = new CoreUserData();
        ExtMainData helperJ1 = new ExtMainData();
        helperJ0.init();
        helperJ1.init();
        helperJ0.runThemeApply();
        helperJ0.runGridSync();
        helperJ0.runJsonSync();
        helperJ0.runCacheSync();
        helperJ0.runCacheLoad();
        helperJ0.runGroupSync();
        helperJ1.syncHomeMain();
        helperJ1.syncLocationRecords();
        helperJ1.refreshCoreCache();
    }

    /**
     * Inits an AppColorEntity and an ExtMainData, then makes three AppColorEntity calls and four
     * ExtMainData calls. Runs only from onCreate.
     */
    private void refreshEditGridList() {
        AppColorEntity helperP0 = new AppColorEntity();
        ExtMainData helperP1 = new ExtMainData();
        helperP0.init();
        helperP1.init();
        helperP0.rebuildColorList();
        helperP0.rebuildTileGrid();
        helperP0.reconcileThemeData();
        helperP1.refreshUtilsCache();
        helperP1.idleProfileMain();
        helperP1.idleMainD();
        helperP1.syncLocationRecords();
    }

    /**
     * Inits a ProJsonEntity and an ExtMainData, then makes six ProJsonEntity calls and three
     * ExtMainData calls. Runs only from onCreate.
     */
    private void updateColorCameraCache() {
        ProJsonEntity helperK0 = new ProJsonEntity();
        ExtMainData helperK1 = new ExtMainData();
        helperK0.init();
        helperK1.init();
        helperK0.syncCoreUserJson();
        helperK0.chartJsonLoad();
        helperK0.matchJsonReport();
        helperK0.locationJsonTrack();
        helperK0.groupBaseChain();
        helperK0.moduleJsonClient();
        helperK1.refreshCoreCache();
        helperK1.refreshCoreMain();
        helperK1.idleProfileMain();
    }

    /**
     * Layout and view ids are resolved by name, so a missing resource yields id 0 and its view
     * stays null instead of failing. Every later use of a view is guarded by a null check, but a
     * view found under an id must match its cast type: tv_status, for example, must be a TextView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int __layoutId = getResources().getIdentifier(
                "pro_activity_text_layout",
                "layout",
                getPackageName()
        );
        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set and the error is logged. Every later findViewById then returns null, so the
        // routines below still run but no listener gets attached.
        if (__layoutId != 0) {
            setContentView(__layoutId);
        } else {
            Log.e("ProTextLayoutActivity", "Layout not found: pro_activity_text_layout");
        }
        String __sceneKey = "scene";
        // The scene extra is optional. When it is absent, or there is no intent, both the log and
        // the status text fall back to default.
        String __scene = getIntent() != null ? getIntent().getStringExtra(__sceneKey) : null;
        Log.d("ProTextLayoutActivity", "ProTextLayoutActivity created, scene=" + (__scene != null ? __scene : "default"));
        // All ten routines run once, in this order, before any view is looked up. An exception
        // from any of them is not caught here and aborts onCreate.
        processLocationTeamInfo();
        fetchModulePrivacyStatus();
        processProfileAboutStatus();
        refreshEditGridList();
        updateColorCameraCache();
        applyChartDbStatus();
        initManagerComponentCache();
        prepareBaseCacheData();
        initUtilsAppConfig();
        loadUserContactInfo();

        // Views are resolved by name at runtime
        // view: btn_action
        int __id_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        // view: tv_status
        int __id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        // view: progress_loading
        int __id_progress_loading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        // view: et_input
        int __id_et_input = getResources().getIdentifier("et_input", "id", getPackageName());
        // view: cb_enable
        int __id_cb_enable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        // view: btn_retry
        int __id_btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        // view: sp_type
        int __id_sp_type = getResources().getIdentifier("sp_type", "id", getPackageName());
        // view: rg_mode
        int __id_rg_mode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // view: rb_a
        int __id_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        // view: rb_b
        int __id_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is looked up only when its id resolved. These locals are captured by the
        // listeners below and kept nowhere else, which is why onResume must look tv_status up
        // again.
        TextView tv = __id_tv_status != 0 ? (TextView) findViewById(__id_tv_status) : null;
        View progress = __id_progress_loading != 0 ? findViewById(__id_progress_loading) : null;
        EditText et = __id_et_input != 0 ? (EditText) findViewById(__id_et_input) : null;
        CheckBox cb = __id_cb_enable != 0 ? (CheckBox) findViewById(__id_cb_enable) : null;
        Spinner spType = __id_sp_type != 0 ? (Spinner) findViewById(__id_sp_type) : null;
        RadioGroup rgMode = __id_rg_mode != 0 ? (RadioGroup) findViewById(__id_rg_mode) : null;
        // Bound to the main looper, so the Runnable posted from the worker thread touches views on
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This private preferences file is shared with onResume, which reads back the three keys
        // written on each action click.
        SharedPreferences prefs = getSharedPreferences("ProTextLayoutActivity", Context.MODE_PRIVATE);

        if (tv != null) tv.setText(__scene != null ? __scene : "default");

        // Fills the spinner with three fixed entries. With the default selection, a click reads
        // alpha until the user picks another entry.
        if (spType != null) {
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (__id_btn_action != 0) {
            View btnAction = findViewById(__id_btn_action);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to neutral values: empty input, unchecked,
                            // and none for the type.
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String typeVal = spType != null && spType.getSelectedItem() != null ?
                                    spType.getSelectedItem().toString() : "none";

                            // A value of -1 means there is no group or nothing is checked; it
                            // matches neither radio id and leaves the mode as none. For example,
                            // with rb_b checked the id equals __id_rb_b and the mode becomes B.
                            int selectedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String modeVal = "none";
                            if (selectedId == __id_rb_a) modeVal = "A";
                            else if (selectedId == __id_rb_b) modeVal = "B";


                            if (checked) {
                                processLocationTeamInfo();
                            } else {
                                fetchModulePrivacyStatus();
                            }


                            if (tv != null) {
                                tv.setText("Action: " + inputVal + " enable=" + checked + " type=" + typeVal + " mode=" + modeVal);
                            }
                            // The progress view stays visible until the delayed Runnable below
                            // hides it.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously. The timestamp is what onResume uses
                            // to tell a past action from none.
                            prefs.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the added part is 0 to
                                        // 399 and the delay is 200 to 599 ms. An interrupt only
                                        // ends the wait early, and the reset still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // A second click before this runs starts another thread, and
                                    // each thread resets the views when its own delay ends.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ProTextLayoutActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click path, including one from the routine
                            // call, is logged with its message and swallowed, so the click does
                            // not crash the activity.
                            Log.w("ProTextLayoutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs fetchModulePrivacyStatus whatever the checkbox state, then shows Retry.
        // Failures are logged the same way as for the action button.
        if (__id_btn_retry != 0) {
            View btnRetry = findViewById(__id_btn_retry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchModulePrivacyStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProTextLayoutActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on each return to the screen. It reruns processLocationTeamInfo,
     * then shows the last saved action, all inside one catch that logs and continues.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {

            processLocationTeamInfo();

            SharedPreferences prefs = getSharedPreferences("ProTextLayoutActivity", Context.MODE_PRIVATE);
            // A stamp of 0 is the default when no action was ever saved and gives idle. Otherwise
            // the text reads like last=<millis> type=alpha mode=A.
            long ts = prefs.getLong("last_action_ts", 0L);
            String typeVal = prefs.getString("last_type", "");
            String modeVal = prefs.getString("last_mode", "");
            int __id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvResume = __id_tv_status != 0 ? (TextView) findViewById(__id_tv_status) : null;
            if (tvResume != null) {
                tvResume.setText(ts > 0L ? ("last=" + ts + " type=" + typeVal + " mode=" + modeVal) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProTextLayoutActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
