/*
 * Builds a screen from resources looked up by name, runs eleven private helper routines at
 * creation, and wires an action button and a retry button. The action handler reads the input
 * text, checkbox, spinner and radio group, re-runs one of two helpers, and records the chosen
 * type, mode and a timestamp in private preferences. It then shows the progress view and starts a
 * short background delay that posts back to the main thread to reset the status and hide the
 * progress. onResume reads the same preference keys to show the last recorded action. Each helper
 * creates fresh local objects, calls init on both, runs a fixed call sequence, and discards them.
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

/**
 * Keeps no fields, so views and preferences are looked up again wherever they are needed, as
 * onResume does.
 */
public class ExtFileVideoActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name, and then no content view is set.
        // Every later findViewById then yields null, and the null checks below skip all wiring.
        int layoutId = getResources().getIdentifier("ext_activity_file_video", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtFileVideoActivity", "Layout not found: ext_activity_file_video");
        }

        // scene stays null when there is no intent or no "scene" extra, and is then shown and
        // logged as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtFileVideoActivity", "ExtFileVideoActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread in this fixed order, before any view is
        // wired, so their cost delays the first frame.
        applyPayCacheStatus();
        syncPlayerListConfig();
        renderSearchCameraEntity();
        refreshTextMessageEntity();
        bindSplashModuleCache();
        attachLoginVideoDetail();
        updateAuthFontEntity();
        initLogUtilsEntity();
        createMainPrivacyList();
        syncCachePayList();
        fetchGraphMatchList();

        // view ids resolved by name at runtime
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

        // An id of 0 leaves the matching view null, and every use below checks for null before
        // touching it.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread in the action handler can hand UI
        // updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is read in onResume, so the keys written here must match the ones
        // read there.
        final SharedPreferences sp = getSharedPreferences("ExtFileVideoActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        // The spinner offers three fixed strings, and whichever one is selected is stored as
        // last_type on each action click.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // Final copies captured by the anonymous listener and by its nested runnables.
                final TextView fTv = tv;
                final View fProgress = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views give neutral defaults: empty input, disabled, and type
                            // "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                selectedType = spType.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // With no RadioGroup this falls back to -1.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and the
                            // fallback above is also -1, so neither case matches a resolved id.
                            // For example, with no button checked, checkedId is -1 and mode stays
                            // "none".
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The checkbox decides which of the two helpers runs again:
                            // applyPayCacheStatus when checked, syncPlayerListConfig otherwise.
                            if (enabled) {
                                applyPayCacheStatus();
                            } else {
                                syncPlayerListConfig();
                            }

                            if (fTv != null) {
                                fTv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (fProgress != null) {
                                fProgress.setVisibility(View.VISIBLE);
                            }

                            // apply() commits asynchronously. A non-zero last_action_ts is what
                            // onResume takes as proof that an action happened.
                            sp.edit().putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // A plain thread, not tied to the activity's lifecycle, so it may
                            // still post after the activity has gone. Each click starts another
                            // one, and each will reset the status independently.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the added part is 0 to 399
                                        // after the int cast, making a delay of 200 to 599 ms. For
                                        // example, 0.5 gives 200 + 200 = 400 ms.
                                        int delay = 200 + (int)(Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The views are touched only inside this posted runnable, so
                                    // the updates happen on the main thread rather than the
                                    // worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (fTv != null) {
                                                fTv.setText("ExtFileVideoActivity ready");
                                            }
                                            if (fProgress != null) {
                                                fProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the synchronous part of the click. Anything
                            // thrown inside the worker thread or the posted runnable is not caught
                            // here.
                            Log.w("ExtFileVideoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only re-runs syncPlayerListConfig and sets the status text. It writes no
        // preferences, so onResume's display is unaffected.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                final TextView fTv = tv;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncPlayerListConfig();
                            if (fTv != null) {
                                fTv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtFileVideoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    /**
     * onResume also runs right after onCreate, so on first start its text replaces the scene text
     * set in onCreate. On first start applyPayCacheStatus therefore runs twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            applyPayCacheStatus();
            SharedPreferences sp = getSharedPreferences("ExtFileVideoActivity", MODE_PRIVATE);
            // The default of 0 means no action has been recorded yet. For example, on a fresh
            // install ts is 0 and the status reads "idle". After a click it reads "last=<millis>
            // type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Resolved again here because onCreate kept its view references only in locals.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("ExtFileVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume, and from the action handler when the checkbox is
     * checked. Like every helper here, it builds two new objects, calls init on both before any
     * other call, makes all calls on the first object before those on VipWidgetData, and keeps
     * nothing afterwards.
     */
    private void applyPayCacheStatus() {
        AuxStatusEntity auxStatusEntity = new AuxStatusEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        auxStatusEntity.init();
        vipWidgetData.init();
        auxStatusEntity.reenterStatus();
        auxStatusEntity.refreshAuxStatus();
        auxStatusEntity.videoSync();
        auxStatusEntity.helperSync();
        vipWidgetData.fontSync();
        vipWidgetData.handleComponent();
    }

    /**
     * The one helper shared by onCreate, the unchecked branch of the action handler, and the retry
     * button. Changing it affects all three paths.
     */
    private void syncPlayerListConfig() {
        XmToolsData xmToolsData = new XmToolsData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmToolsData.init();
        vipWidgetData.init();
        xmToolsData.syncSettingTools();
        xmToolsData.syncStyleTools();
        xmToolsData.syncFontTools();
        xmToolsData.clearPlayerCache();
        xmToolsData.resetToolsCache();
        vipWidgetData.pauseAll();
        vipWidgetData.refreshWidget();
        vipWidgetData.settingSync();
    }

    /**
     * Runs only once, from onCreate, in the same two-object, init-first order.
     */
    private void renderSearchCameraEntity() {
        AuxStatusEntity auxStatusEntity = new AuxStatusEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        auxStatusEntity.init();
        vipWidgetData.init();
        auxStatusEntity.idleShort();
        auxStatusEntity.sqlRefresh();
        auxStatusEntity.fontSync();
        auxStatusEntity.fileSync();
        auxStatusEntity.checkPayment();
        auxStatusEntity.loginSync();
        vipWidgetData.updateCoreEntity();
        vipWidgetData.modMessageSync();
        vipWidgetData.updateAuxSql();
    }

    /**
     * Runs once from onCreate. All four AuxStatusEntity calls happen before any VipWidgetData
     * call.
     */
    private void refreshTextMessageEntity() {
        AuxStatusEntity auxStatusEntity = new AuxStatusEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        auxStatusEntity.init();
        vipWidgetData.init();
        auxStatusEntity.authSync();
        auxStatusEntity.loginSync();
        auxStatusEntity.checkPayment();
        auxStatusEntity.messageSync();
        vipWidgetData.applyPayment();
        vipWidgetData.processProTools();
        vipWidgetData.toolsEntityStep();
        vipWidgetData.playerSync();
    }

    /**
     * Called only from onCreate. Its results are not kept, so nothing else in this class can
     * observe them.
     */
    private void bindSplashModuleCache() {
        ProToolsEntity proToolsEntity = new ProToolsEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        proToolsEntity.init();
        vipWidgetData.init();
        proToolsEntity.runToolsSyncPass();
        proToolsEntity.runFeedbackFlow();
        proToolsEntity.runMapPass();
        proToolsEntity.runVipToolsPass();
        proToolsEntity.runProToolsPass();
        vipWidgetData.resetCounters();
        vipWidgetData.refreshTheme();
        vipWidgetData.modMessageSync();
        vipWidgetData.spinWait();
    }

    /**
     * Runs once during onCreate, on the main thread, with the same init-first order on both
     * objects.
     */
    private void attachLoginVideoDetail() {
        CoreToolsData coreToolsData = new CoreToolsData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        coreToolsData.init();
        vipWidgetData.init();
        coreToolsData.runProLogin();
        coreToolsData.runToolChain();
        coreToolsData.loadVideoChain();
        coreToolsData.sendMessageChain();
        coreToolsData.tickTwice();
        vipWidgetData.sensorSync();
        vipWidgetData.updateCoreEntity();
    }

    /**
     * Called only from onCreate. Both init calls come before the first genConfigData call.
     */
    private void updateAuthFontEntity() {
        GenConfigData genConfigData = new GenConfigData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        genConfigData.init();
        vipWidgetData.init();
        genConfigData.loadFonts();
        genConfigData.refreshStatus();
        genConfigData.readPlayerState();
        genConfigData.drainToolQueue();
        vipWidgetData.playerSync();
        vipWidgetData.modMessageSync();
        vipWidgetData.flushQueue();
        vipWidgetData.loopSelf();
    }

    /**
     * Runs once from onCreate. Its VipWidgetData calls start only after the three xmStatusEntity
     * calls have returned.
     */
    private void initLogUtilsEntity() {
        XmStatusEntity xmStatusEntity = new XmStatusEntity();
        VipWidgetData vipWidgetData = new VipWidgetData();
        xmStatusEntity.init();
        vipWidgetData.init();
        xmStatusEntity.clearStatusCache();
        xmStatusEntity.refreshVideoStatus();
        xmStatusEntity.syncToolsStatus();
        vipWidgetData.spinWait();
        vipWidgetData.scoreSync();
        vipWidgetData.processProTools();
        vipWidgetData.messageEntitySync();
    }

    /**
     * Called only from onCreate, following the same construction and init-first order as the other
     * helpers.
     */
    private void createMainPrivacyList() {
        ExtThemeData extThemeData = new ExtThemeData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        extThemeData.init();
        vipWidgetData.init();
        extThemeData.dispatchToolsTask();
        extThemeData.cleanDetailEntries();
        extThemeData.renewLoginSession();
        vipWidgetData.sendFileData();
        vipWidgetData.messageEntitySync();
    }

    /**
     * Runs once during onCreate. The appFontData sequence completes before VipWidgetData is used
     * past init.
     */
    private void syncCachePayList() {
        AppFontData appFontData = new AppFontData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        appFontData.init();
        vipWidgetData.init();
        appFontData.loopFour();
        appFontData.chainAuth();
        appFontData.chainVideo();
        appFontData.chainStatus();
        appFontData.loopFive();
        vipWidgetData.syncWidgetData();
        vipWidgetData.loopSelf();
        vipWidgetData.loginEntitySync();
    }

    /**
     * The last of the helpers run in onCreate, just before the view ids are resolved.
     */
    private void fetchGraphMatchList() {
        ExtMediaData extMediaData = new ExtMediaData();
        VipWidgetData vipWidgetData = new VipWidgetData();
        extMediaData.init();
        vipWidgetData.init();
        extMediaData.runThemeChain();
        extMediaData.runUserChain();
        extMediaData.runFileChain();
        extMediaData.runUserLoop();
        extMediaData.pauseFourTicks();
        extMediaData.runStatusChain();
        vipWidgetData.colorSync();
        vipWidgetData.loginSync();
    }
}
