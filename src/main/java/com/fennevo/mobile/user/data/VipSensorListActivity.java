/*
 * Builds a screen whose layout and views are looked up by resource name at runtime, so each view
 * is optional and every use is guarded by a zero-id or null check. On creation it runs fifteen
 * private helper routines in a fixed order. Each routine creates its own fresh helper objects,
 * calls init on them, then calls a fixed list of their methods. An action button reads the form
 * inputs, stores type, mode and a timestamp in private preferences, shows a progress view, and
 * hides it again from the main thread after a short background delay. onResume reads those
 * preference keys back to show the last action, or "idle" if none is stored.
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

public class VipSensorListActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has this name, so the content view is then left
        // unset and only the error is logged; every later view lookup is guarded by its own id and
        // null checks.
        int layoutId = getResources().getIdentifier("vip_activity_sensor_list", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipSensorListActivity", "Layout not found: vip_activity_sensor_list");
        }

        // scene stays null when there is no intent or no "scene" extra, and it is then shown as
        // "default" in both the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipSensorListActivity", "VipSensorListActivity created, scene=" + (scene == null ? "default" : scene));

        // These calls run synchronously on the main thread, one after another, before any view is
        // wired. In the shown code each builds its own objects, so none passes state to the next.
        processAuthHelperConfig();
        buildFontMatchStatus();
        attachFontWidgetData();
        renderContactJsonStatus();
        renderBaseInfoList();
        buildDbEditInfo();
        createContactInfoStatus();
        applyJsonCameraDetail();
        refreshPrivacyUtilsList();
        applyHelperWidgetInfo();
        syncPrivacyThemeDetail();
        startContactHomeConfig();
        loadApiMediaCache();
        applyScoreDeviceConfig();
        loadServerNetworkConfig();

        // A Handler bound to the main looper lets the worker thread started by the action button
        // post its view updates back onto the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts must match the ones
        // onResume reads, or the resumed status line will always show "idle".
        final SharedPreferences sp = getSharedPreferences("VipSensorListActivity", MODE_PRIVATE);

        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // These ids are final because the anonymous click listener captures them. An id of 0 means
        // the resource is absent, and that radio choice then never yields its mode.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        // The views are assigned conditionally, so they are held in non-final temporaries first.
        // They are then copied into the final locals below, which the anonymous listeners can
        // capture.
        TextView tvTmp = null;
        View pbTmp = null;
        EditText etTmp = null;
        CheckBox cbTmp = null;
        Spinner spTmp = null;
        RadioGroup rgTmp = null;
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        if (tvId != 0) tvTmp = (TextView) findViewById(tvId);
        if (progressId != 0) pbTmp = findViewById(progressId);
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        if (etId != 0) etTmp = (EditText) findViewById(etId);
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        if (cbId != 0) cbTmp = (CheckBox) findViewById(cbId);
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        if (spId != 0) spTmp = (Spinner) findViewById(spId);
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        if (rgId != 0) rgTmp = (RadioGroup) findViewById(rgId);

        final TextView tv = tvTmp;
        final View progress = pbTmp;
        final EditText et = etTmp;
        final CheckBox cb = cbTmp;
        final Spinner spType = spTmp;
        final RadioGroup rgMode = rgTmp;

        if (tv != null) {
            // This text is short-lived. onResume runs right after onCreate and overwrites the
            // status with either the last stored action or "idle".
            tv.setText(scene == null ? "default" : scene);
        }

        // simple spinner data
        if (spType != null) {
            // A fixed three-entry list. The Spinner selects position 0 by default, so "alpha" is
            // the type saved unless the user picks another entry.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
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
                            // Each missing view falls back to a default: no EditText gives "", no
                            // CheckBox gives false, and no Spinner or no selection gives "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // The value is -1 when the group is missing or nothing is checked.
                            // That matches neither resolved id, so mode stays "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox decides which helper routine runs again. Checked reruns
                            // processAuthHelperConfig, the same one onResume runs; unchecked
                            // reruns buildFontMatchStatus, the same one Retry runs.
                            if (enable) {
                                processAuthHelperConfig();
                            } else {
                                buildFontMatchStatus();
                            }

                            // Example: input "x", box checked, "beta" selected and rb_b checked
                            // give "Action: x enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // Only type, mode and the current time are stored; the input text and
                            // the checkbox state are not. apply() commits in the background, and
                            // onResume uses the timestamp to tell a recorded action from none.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread. With several clicks in quick
                            // succession, each thread posts its own reset, so the first to finish
                            // hides the progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // mock background work
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the UI thread, so the reset is
                                    // posted through the main handler. An interrupted sleep still
                                    // falls through to this post.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("VipSensorListActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("VipSensorListActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                // Retry reruns buildFontMatchStatus and sets the status text. It does not touch
                // preferences or the progress view.
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            buildFontMatchStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipSensorListActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after the first onCreate, so processAuthHelperConfig runs twice when
        // the screen is launched.
        try {
            processAuthHelperConfig();
            SharedPreferences sp = getSharedPreferences("VipSensorListActivity", MODE_PRIVATE);
            // A default of 0 means no action has been stored, which shows "idle". Example:
            // ts=12345, type "beta", mode "A" show "last=12345 type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again here because the finals from onCreate are local to that
            // method.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvId != 0) {
                TextView tv = (TextView) findViewById(tvId);
                if (tv != null) {
                    tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
                }
            }
        } catch (Exception e) {
            Log.w("VipSensorListActivity", "onResume action failed: " + e.getMessage());
        }
    }


    /**
     * Each helper routine follows the same pattern: create new instances, call init on both, then
     * call a fixed sequence on each. Nothing is kept in fields, so each call starts from fresh
     * objects.
     */
    private void processAuthHelperConfig() {
        AuxUtilsEntity gobj = new AuxUtilsEntity();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.syncLocationChain();
        gobj.syncUserProfile();
        gobj.refreshLocation();
        gobj.cacheAppData();
        gobj.syncMatchTwice();
        gobj.pauseTick();
        mainData.recursiveGroupMain();
        mainData.refreshJsonMain();
        mainData.refreshGridMain();
        mainData.refreshProfileMain();
    }

    /**
     * Runs at creation, when the action button is clicked with the box unchecked, and on every
     * Retry click.
     */
    private void buildFontMatchStatus() {
        BaseAppData gobj = new BaseAppData();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.syncGroupData();
        gobj.syncWidgetMain();
        gobj.syncLocationChain2();
        gobj.syncModuleChain();
        gobj.syncGroupWidget();
        mainData.refreshMainData();
        mainData.refreshDbMain();
        mainData.updateMainState();
        mainData.idleMainD();
    }

    /**
     * Pairs an XmLogEntity with a fresh ExtMainData. Its six entity calls run in order before the
     * three ExtMainData calls.
     */
    private void attachFontWidgetData() {
        XmLogEntity gobj = new XmLogEntity();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.waitTick();
        gobj.rotateFiles();
        gobj.filterEntries();
        gobj.emitSummary();
        gobj.indexEntries();
        gobj.slowTick();
        mainData.refreshProfileMain();
        mainData.idleMainD();
        mainData.runChartMain();
    }

    /**
     * Uses CoreUserData, as applyHelperWidgetInfo does, but with separate instances and a
     * different call sequence.
     */
    private void renderContactJsonStatus() {
        CoreUserData gobj = new CoreUserData();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.runCacheRefresh();
        gobj.runReportSync();
        gobj.runChartRefresh();
        mainData.refreshClientMain();
        mainData.runChartMain();
        mainData.refreshJsonMain();
        mainData.refreshUserMain();
    }

    /**
     * Uses VipFontEntity, as startContactHomeConfig does, but each routine creates its own
     * instance and runs its own sequence.
     */
    private void renderBaseInfoList() {
        VipFontEntity gobj = new VipFontEntity();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.cycleToolsTwice();
        gobj.jsonSequence();
        gobj.repeatHelpSteps();
        gobj.runModuleSequence();
        gobj.warmUpAndSync();
        mainData.syncLocationMain();
        mainData.refreshUtilsCache();
    }

    /**
     * init is called on both objects before any other method, as in every routine here.
     */
    private void buildDbEditInfo() {
        AppCacheData gobj = new AppCacheData();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.syncGenModule();
        gobj.reloadVipFonts();
        gobj.loadAuxTheme();
        gobj.syncMainData();
        gobj.noopVip();
        mainData.refreshLogMain();
        mainData.refreshClientMain();
        mainData.syncMainCache();
    }

    /**
     * The four ProSocketEntity calls run before the three ExtMainData calls.
     */
    private void createContactInfoStatus() {
        ProSocketEntity gobj = new ProSocketEntity();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.pauseFiveSocket();
        gobj.syncThemeAndMod();
        gobj.syncLocationEntity();
        gobj.syncSessionLog();
        mainData.idleMainD();
        mainData.runChartMain();
        mainData.syncLocationRecords();
    }

    /**
     * Shares ExtUtilsEntity with loadServerNetworkConfig through separate instances; this routine
     * runs the prepare, load, sync, refresh, validate and flush sequence.
     */
    private void applyJsonCameraDetail() {
        ExtUtilsEntity gobj = new ExtUtilsEntity();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.prepareUtils();
        gobj.loadUtilsCache();
        gobj.syncUtilsState();
        gobj.refreshUtilsData();
        gobj.validateUtilsData();
        gobj.flushUtilsCache();
        mainData.refreshUtilsCache();
        mainData.refreshMainData();
        mainData.refreshAppCache();
        mainData.idleProfileMain();
    }

    /**
     * Unlike the other routines, this one constructs and inits ExtMainData first and runs its
     * calls before those on BaseAppData.
     */
    private void refreshPrivacyUtilsList() {
        ExtMainData mainData = new ExtMainData();
        BaseAppData gobj = new BaseAppData();
        mainData.init();
        gobj.init();
        mainData.runChartMain();
        mainData.idleMainB();
        mainData.refreshProfileMain();
        mainData.refreshUserMain();
        mainData.refreshGridCache();
        gobj.syncWidgetLayout();
        gobj.syncWidgetPair();
        gobj.syncMainData();
    }

    /**
     * Calls spinFourLast before the two refresh calls on the same CoreUserData instance.
     */
    private void applyHelperWidgetInfo() {
        CoreUserData gobj = new CoreUserData();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.spinFourLast();
        gobj.runCacheRefresh();
        gobj.runWidgetRefresh();
        mainData.refreshLocationMain();
        mainData.refreshJsonMain();
    }

    /**
     * Six AppProfileData calls run before four ExtMainData calls, all on objects created in this
     * call.
     */
    private void syncPrivacyThemeDetail() {
        AppProfileData gobj = new AppProfileData();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.invalidateExtCache();
        gobj.refreshGenSnapshot();
        gobj.retryFontFetch();
        gobj.pumpSocketFrames();
        gobj.attachClientGroup();
        gobj.idleProfileTick();
        mainData.refreshDbMain();
        mainData.refreshAppMain();
        mainData.syncLocationMain();
        mainData.recursiveGroupMain();
    }

    /**
     * Runs warmUp, then themeSequence, then homeSequence on a fresh VipFontEntity.
     */
    private void startContactHomeConfig() {
        VipFontEntity gobj = new VipFontEntity();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.warmUp();
        gobj.themeSequence();
        gobj.homeSequence();
        mainData.idleMainB();
        mainData.refreshUserMain();
        mainData.refreshClientMain();
    }

    /**
     * Uses a fresh GenBaseEntity, calling loadModuleRecords before reconcileModuleClient.
     */
    private void loadApiMediaCache() {
        GenBaseEntity gobj = new GenBaseEntity();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.loadModuleRecords();
        gobj.pauseBriefly();
        gobj.reconcileModuleClient();
        gobj.waitIdle();
        mainData.refreshUtilsCache();
        mainData.idleProfileMain();
        mainData.refreshGridCache();
    }

    /**
     * Uses a new AuxUtilsEntity separate from the one processAuthHelperConfig creates. It shares
     * refreshLocation and pauseTick with that routine but runs its own sequence around them.
     */
    private void applyScoreDeviceConfig() {
        AuxUtilsEntity gobj = new AuxUtilsEntity();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.syncMatchData();
        gobj.flushDbEntity();
        gobj.refreshLocation();
        gobj.pauseTick();
        gobj.syncAppProfile();
        mainData.refreshGroupMain();
        mainData.refreshMainData();
        mainData.syncMainCache();
    }

    /**
     * Opens a session on the new ExtUtilsEntity, runs the fetch, apply, task and status calls,
     * then closes the session, all within this one call.
     */
    private void loadServerNetworkConfig() {
        ExtUtilsEntity gobj = new ExtUtilsEntity();
        ExtMainData mainData = new ExtMainData();
        gobj.init();
        mainData.init();
        gobj.openUtilsSession();
        gobj.fetchUtilsConfig();
        gobj.applyUtilsConfig();
        gobj.runUtilsTask();
        gobj.updateUtilsStatus();
        gobj.closeUtilsSession();
        mainData.refreshProfileMain();
        mainData.recursiveGroupMain();
    }

}
