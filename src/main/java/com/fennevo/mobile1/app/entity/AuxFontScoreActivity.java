/*
 * Runs ten helper routines at creation, each pairing a newly built entity with a CoreTokenEntity,
 * then binds an action button and a retry button to a small form whose views are all found by
 * name. A missing resource becomes a null reference that is skipped rather than an error. The
 * action path picks one of two helpers from the checkbox, shows a summary and a progress view, and
 * saves type, mode and time to private preferences. It then clears the progress after a random
 * delay on a worker thread. onResume reruns one helper and prints the last saved action, or "idle"
 * when none exists.
 */
package com.fennevo.mobile1.app.entity;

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

public class AuxFontScoreActivity extends Activity {
    /**
     * Last of the ten onCreate routines. A new AppAppData and CoreTokenEntity are both
     * initialised, then five entity steps and three token steps run in this order.
     */
    private void attachImageDeviceEntity() {
        AppAppData an1 = new AppAppData();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.runXmlDataStep();
        an1.runWarmupOneB();
        an1.runDoubleAdapterPass();
        an1.runDoubleImagePass();
        an1.runDoubleDetailPass();
        an2.chainAdapterBind();
        an2.chainGridRefresh();
        an2.chainDbSync();
    }

    /**
     * GenSystemData routine with six entity steps followed by four token steps. Both objects are
     * locals, discarded when the method returns.
     */
    private void bindHelpUserList() {
        GenSystemData an1 = new GenSystemData();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.scheduleTokenRefresh();
        an1.dispatchMainUpdate();
        an1.flushAudioQueue();
        an1.rotateAppData();
        an1.searchEntries();
        an1.commitPayment();
        an2.chainImageArchive();
        an2.chainSystemSync();
        an2.chainDbSync();
        an2.chainGridFill();
    }

    /**
     * VipResultEntity routine: six entity steps, then three token steps on a fresh
     * CoreTokenEntity.
     */
    private void createModelWebConfig() {
        VipResultEntity an1 = new VipResultEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.cacheChain();
        an1.syncXmlTwice();
        an1.idleLoopFive();
        an1.genXmlChain();
        an1.extGraphSync();
        an1.gridSync();
        an2.chainReportSend();
        an2.chainSearchFetch();
        an2.chainImageArchive();
    }

    /**
     * XmCacheEntity routine: three sync steps on the entity and three token steps.
     */
    private void createVideoTextDetail() {
        XmCacheEntity an1 = new XmCacheEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.appSearchSync();
        an1.audioPairSync();
        an1.audioXmlSync();
        an2.chainAdapterBind();
        an2.chainDbSync();
        an2.chainGridFill();
    }

    /**
     * GenXmlEntity routine: five entity steps, then three token steps.
     */
    private void prepareAboutChatData() {
        GenXmlEntity an1 = new GenXmlEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.readAuxXml();
        an1.publishMainGrid();
        an1.rebuildAdapterRows();
        an1.fetchVipXml();
        an1.readVipXmlFile();
        an2.chainDbSync();
        an2.chainGridPrint();
        an2.chainSearchFetch();
    }

    /**
     * VipGridEntity routine: four entity steps and two token steps.
     */
    private void syncBaseCameraList() {
        VipGridEntity an1 = new VipGridEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.warmUp();
        an1.restoreCacheEntries();
        an1.graphSweep();
        an1.reportFilterState();
        an2.chainImageCheck();
        an2.chainGridFill();
    }

    /**
     * AuxXmlEntity routine with three entity steps and three token steps.
     */
    private void syncTermsDbDetail() {
        AuxXmlEntity an1 = new AuxXmlEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.bindAdapterViews();
        an1.flushReportBatch();
        an1.renderGraphNodes();
        an2.chainXmlSync();
        an2.chainSearchLog();
        an2.chainReportPair();
    }

    /**
     * Second AuxXmlEntity routine, with a different four-step sequence. It runs in onCreate, on
     * every retry click and on action clicks with the checkbox clear.
     */
    private void updateImageSensorDetail() {
        AuxXmlEntity an1 = new AuxXmlEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.refreshGraphToken();
        an1.decodeImageBatch();
        an1.refreshImageBatch();
        an1.rebuildCacheEntries();
        an2.chainAdapterBind();
        an2.chainSearchFetch();
        an2.chainSearchLog();
    }

    /**
     * VipXmlData routine: six entity steps and four token steps. It is called from onCreate,
     * onResume and checked action clicks, so it runs twice during a first launch.
     */
    private void updateMapEntityData() {
        VipXmlData an1 = new VipXmlData();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.chartSync();
        an1.searchAuxSync();
        an1.gridXmlSync();
        an1.coreTokenSync();
        an1.appRepeatSync();
        an1.graphTwiceSync();
        an2.chainReportSend();
        an2.chainSystemSync();
        an2.chainImageArchive();
        an2.chainImageCheck();
    }

    /**
     * BaseSearchEntity routine: five entity steps, then three token steps.
     */
    private void updateResultSocketList() {
        BaseSearchEntity an1 = new BaseSearchEntity();
        CoreTokenEntity an2 = new CoreTokenEntity();
        an1.init();
        an2.init();
        an1.runAppDataChain();
        an1.runPayTwice();
        an1.idleTwo();
        an1.runAppTwice();
        an1.runXmlDataTwice();
        an2.chainGridFill();
        an2.chainSystemSync();
        an2.chainDbSync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 result means no layout of that name exists. No content view is set then, so every
        // findViewById below returns null and the UI setup is skipped view by view.
        int layoutId = getResources().getIdentifier("aux_activity_font_score", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxFontScoreActivity", "Layout not found: aux_activity_font_score");
        }
        
        // A missing intent or missing extra both leave scene null, which is displayed as
        // "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxFontScoreActivity", "AuxFontScoreActivity created, scene=" + (scene != null ? scene : "default"));

        // All ten routines run in this fixed order on the main thread before any listener exists.
        // No try surrounds them here.
        updateMapEntityData();
        updateImageSensorDetail();
        syncTermsDbDetail();
        updateResultSocketList();
        createModelWebConfig();
        prepareAboutChatData();
        createVideoTextDetail();
        syncBaseCameraList();
        bindHelpUserList();
        attachImageDeviceEntity();

        // Resolve UI ids by name
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The radio ids are needed only to map the group's checked id to "A" or "B" in the click
        // handler.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view stays null when its id is 0. These finals are captured by the listeners below,
        // which is why each use is null-checked.
        final TextView statusView = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText inputView = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        final CheckBox enableBox = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner typeSpinner = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup modeGroup = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;
        // Posting through a main-looper handler lets the worker thread hand its view updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, so its reads see what the action button saved.
        final SharedPreferences prefs = getSharedPreferences("AuxFontScoreActivity", MODE_PRIVATE);

        // Initialize UI with scene info
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // The spinner always holds the same three entries, whatever the scene.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btnView = findViewById(idBtnAction);
            if (btnView != null) {
                btnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input has a fallback for a missing view: empty text, unchecked,
                            // "none" type and "none" mode.
                            String text = (inputView != null) ? inputView.getText().toString() : "";
                            boolean checked = (enableBox != null) && enableBox.isChecked();
                            String typeSel = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no group, or no button checked, id is -1, which matches neither
                            // resolved radio id, so mode remains "none".
                            int id = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (id == idRbA) mode = "A"; else if (id == idRbB) mode = "B";

                            // Logic branching with different calls
                            if (checked) {
                                // The checkbox chooses between the two helpers; either runs before
                                // the status, progress and preferences are touched.
                                updateMapEntityData();
                            } else {
                                updateImageSensorDetail();
                            }

                            // Example: input "hi", checkbox ticked, spinner on beta and rb_a
                            // checked give "Action: hi enable=true type=beta mode=A".
                            if (statusView != null) statusView.setText("Action: " + text + " enable=" + checked + " type=" + typeSel + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // The entered text is shown but not saved; only type, mode and the
                            // current time in milliseconds are stored, asynchronously through
                            // apply().
                            prefs.edit().putString("last_type", typeSel).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The wait is moved off the main thread so the click returns at once
                            // while the progress view is visible.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 + floor(random × 400) ms, between 200 and
                                        // 599. A random value of 0.25 gives 200 + 100 = 300 ms.
                                        // Interruption is ignored and only shortens the wait.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignore) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Overwrites the action summary with the ready text
                                            // and hides the progress. With overlapping clicks, the
                                            // earliest finished delay already hides it.
                                            if (statusView != null) {
                                                statusView.setText("AuxFontScoreActivity ready");
                                            }
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged; the helper call or the view changes made
                            // before the failure stay in effect.
                            Log.w("AuxFontScoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        
        // Retry runs the checkbox-clear helper and sets "Retry", with no progress view, delay or
        // saved state.
        if (idBtnRetry != 0) {
            View retry = findViewById(idBtnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            updateImageSensorDetail();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxFontScoreActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume follows onCreate on first display, so the scene text set there is replaced almost
     * at once by the saved-state text.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // If this throws, the catch below logs it and the status refresh is skipped.
            updateMapEntityData();
            // Read last saved state and reflect
            SharedPreferences prefs = getSharedPreferences("AuxFontScoreActivity", MODE_PRIVATE);
            // A stored timestamp above 0 means an action was saved; the default 0 yields "idle".
            // Otherwise the text reads like "last=<millis> type=gamma mode=none".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is resolved again by name because onCreate held it only in a local
            // captured by its listeners.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView statusView = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxFontScoreActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
