/*
 * Builds a screen whose layout and views are all looked up by resource name at run time, so a
 * missing layout or view leaves that part inert instead of crashing. On creation it runs nine
 * private helpers in a fixed order, then wires an action button and a retry button. Each helper
 * creates fresh helper objects, calls init on each, then calls a fixed sequence of their methods.
 * The action button reads the form inputs, saves the chosen type, mode and a timestamp to private
 * preferences, and waits on a background thread before resetting the status on the main thread.
 * onResume reads those same preference keys back and shows them.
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
 * The activity keeps no fields; state shared between onCreate and its click listeners lives in
 * final locals captured by the anonymous classes, and state shared with onResume lives in the
 * preferences file.
 */
public class XmDbCacheActivity extends Activity {

    /**
     * Like every helper below, it builds one object of a data class plus one AuxSplashData and
     * calls init on both before any other call on them. The remaining calls then run strictly in
     * the order written, first on the data object, then on the AuxSplashData.
     */
    private void initGraphFeedbackStatus() {
        AuxBaseEntity loadGraphObject = new AuxBaseEntity();
        AuxSplashData db = new AuxSplashData();
        loadGraphObject.init();
        db.init();
        loadGraphObject.loadDeviceTokens();
        loadGraphObject.loadResultChain();
        loadGraphObject.loadDeviceChain();
        loadGraphObject.loadTeamDataChain();
        loadGraphObject.recurseBase();
        loadGraphObject.loadTokenChain();
        db.notifyChatState();
        db.refreshDataPipeline();
    }

    /**
     * Calls five ModModelEntity methods, then two AuxSplashData methods; it is run once from
     * onCreate.
     */
    private void loadChatModuleConfig() {
        ModModelEntity receiveMetricsObject = new ModModelEntity();
        AuxSplashData analyzeScoreBundle = new AuxSplashData();
        receiveMetricsObject.init();
        analyzeScoreBundle.init();
        receiveMetricsObject.modelEditRemove();
        receiveMetricsObject.modelWebSync();
        receiveMetricsObject.modelTextSync();
        receiveMetricsObject.modelCommonSync();
        receiveMetricsObject.idleModelOne();
        analyzeScoreBundle.spinIdleTwo();
        analyzeScoreBundle.spinIdleThree();
    }

    /**
     * Calls six GenDeviceData methods, then two AuxSplashData methods; it is run once from
     * onCreate.
     */
    private void setupMatchModuleConfig() {
        GenDeviceData fetchRatingBatch = new GenDeviceData();
        AuxSplashData loadScoreSnapshot = new AuxSplashData();
        fetchRatingBatch.init();
        loadScoreSnapshot.init();
        fetchRatingBatch.retryOrderSync();
        fetchRatingBatch.settleMedia();
        fetchRatingBatch.settleBuffer();
        fetchRatingBatch.spinTeamLoop();
        fetchRatingBatch.drainTeamQueue();
        fetchRatingBatch.flushTeamState();
        loadScoreSnapshot.notifyChatState();
        loadScoreSnapshot.loadImageState();
    }

    /**
     * Calls six ExtModelEntity methods, then three AuxSplashData methods; it is run once from
     * onCreate.
     */
    private void updateUserDataEntity() {
        ExtModelEntity loadMatchHeader = new ExtModelEntity();
        AuxSplashData trackReadingTimes = new AuxSplashData();
        loadMatchHeader.init();
        trackReadingTimes.init();
        loadMatchHeader.pauseOnce();
        loadMatchHeader.runCachePassRounds();
        loadMatchHeader.runOrderRounds();
        loadMatchHeader.runModelPass();
        loadMatchHeader.runSearchRecursion();
        loadMatchHeader.runAudioPass();
        trackReadingTimes.reviewTeamState();
        trackReadingTimes.rebootDeviceState();
        trackReadingTimes.rebuildTeamTwice();
    }

    /**
     * Runs last in onCreate: three AuxBaseEntity chain calls, then two AuxSplashData calls.
     */
    private void fetchLoginAboutData() {
        AuxBaseEntity loadTextList = new AuxBaseEntity();
        AuxSplashData loadMatchList = new AuxSplashData();
        loadTextList.init();
        loadMatchList.init();
        loadTextList.loadChatChain();
        loadTextList.loadModelChain();
        loadTextList.loadMediaChain();
        loadMatchList.rebootDeviceState();
        loadMatchList.syncOrderChain();
    }

    /**
     * Runs from onCreate, from onResume, and from the action button when the checkbox is ticked,
     * so on a first launch it runs at least twice before any tap.
     */
    private void attachProfileSessionStatus() {
        VipAppData getOnlineCount = new VipAppData();
        AuxSplashData fetchOpenRound = new AuxSplashData();
        getOnlineCount.init();
        fetchOpenRound.init();
        getOnlineCount.runAppStepA();
        getOnlineCount.runAppStepB();
        getOnlineCount.runAppStepC();
        getOnlineCount.runAppStepD();
        fetchOpenRound.tickOnce();
        fetchOpenRound.cycleChatSetup();
        fetchOpenRound.spinIdleThree();
        fetchOpenRound.syncEditChain();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is clear or missing, and on
     * every retry tap.
     */
    private void attachContactApiData() {
        ProMediaData getAuxCount = new ProMediaData();
        AuxSplashData saveEntityData = new AuxSplashData();
        getAuxCount.init();
        saveEntityData.init();
        getAuxCount.runIdleOneThenModEdit();
        getAuxCount.runIdleOneThenEdit();
        getAuxCount.runIdleFiveThenSearch();
        getAuxCount.runIdleFiveC();
        getAuxCount.runIdleFiveB();
        saveEntityData.pollTeamStatus();
        saveEntityData.cycleChatSetup();
    }

    /**
     * Calls five AppChatEntity methods, then three AuxSplashData methods.
     */
    private void prepareProfileTextDetail() {
        AppChatEntity setupWidgets = new AppChatEntity();
        AuxSplashData setupTabientStates = new AuxSplashData();
        setupWidgets.init();
        setupTabientStates.init();
        setupWidgets.processConfigSync();
        setupWidgets.processMediaSync();
        setupWidgets.processLocationBatch();
        setupWidgets.spinIdleTwo();
        setupWidgets.processSyncBatch();
        setupTabientStates.syncEditChain();
        setupTabientStates.reviewTeamState();
        setupTabientStates.relayAudioChain();
    }

    /**
     * Calls six XmTeamData methods, then four AuxSplashData methods.
     */
    private void attachHelperPayCache() {
        XmTeamData editTabientStatus = new XmTeamData();
        AuxSplashData getOnlineNumber = new AuxSplashData();
        editTabientStatus.init();
        getOnlineNumber.init();
        editTabientStatus.chainTokenEntity();
        editTabientStatus.spinIdleOnce();
        editTabientStatus.chainNetworkEntity();
        editTabientStatus.chainTextLoop();
        editTabientStatus.chainImageLoop();
        editTabientStatus.chainSqlEntity();
        getOnlineNumber.loadImageState();
        getOnlineNumber.syncOrderChain();
        getOnlineNumber.tickOnce();
        getOnlineNumber.refreshDataPipeline();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the content view is then
        // left unset, and every findViewById below finds nothing, so the widgets stay null.
        int layoutId = getResources().getIdentifier("xm_activity_db_cache", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmDbCacheActivity", "Layout not found: xm_activity_db_cache");
        }

        // The scene extra is optional; null is shown as "default" both in the log line and on the
        // status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmDbCacheActivity", "XmDbCacheActivity created, scene=" + (scene != null ? scene : "default"));
        // The nine helpers run synchronously on the main thread before any view is wired, in this
        // exact order.
        attachProfileSessionStatus();
        attachContactApiData();
        prepareProfileTextDetail();
        loadChatModuleConfig();
        updateUserDataEntity();
        initGraphFeedbackStatus();
        setupMatchModuleConfig();
        attachHelperPayCache();
        fetchLoginAboutData();

        // Each id is 0 when that name is not in the resources; a 0 id is treated as "view absent"
        // rather than passed to findViewById.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        // These four ids are final because the click listener compares against them or uses them
        // after onCreate returns.
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Every widget may be null: either its id was 0 or the layout did not contain it. All
        // later code checks for null before use.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so work posted from the background thread below runs on the UI
        // thread, where views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name and keys are read in onResume, so the two methods must agree on
        // last_type, last_mode and last_action_ts.
        final SharedPreferences sp = getSharedPreferences("XmDbCacheActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            String suffix = scene;
            if (suffix == null) {
                suffix = "default";
            }
            // On a normal launch onResume runs right after onCreate and replaces this text with
            // "idle" or the last saved action.
            tvStatus.setText(suffix);
        }

        if (spType != null) {
            // Three fixed entries; with no user change the spinner selects the first, so typeVal
            // is usually "alpha" rather than "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            final View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input has a fallback when its view is absent: empty text,
                            // enabled false, type "none", and checkedId -1.
                            String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String typeVal = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String modeVal = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and
                            // missing ids are 0, so with nothing checked neither branch matches
                            // and modeVal stays "none".
                            if (checkedId == rbAId) {
                                modeVal = "A";
                            } else if (checkedId == rbBId) {
                                modeVal = "B";
                            }

                            // The checkbox picks which helper runs; a missing checkbox counts as
                            // unchecked and selects attachContactApiData.
                            if (enabled) {
                                attachProfileSessionStatus();
                            } else {
                                attachContactApiData();
                            }

                            if (tvStatus != null) {
                                // For example, input "hi", box ticked, spinner on "beta" and rb_b
                                // checked give "Action: hi enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes the three values asynchronously; the timestamp is what
                            // makes onResume show "last=..." instead of "idle".
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the product is 0 to 399
                                        // after the int cast, and the delay is 200 to 599 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The views are updated through the main handler because this
                                    // code runs on the worker thread; an interrupted sleep still
                                    // reaches this post, just earlier.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("XmDbCacheActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any runtime exception in the handler is logged with its message, and
                            // the rest of that tap's work is skipped.
                            Log.w("XmDbCacheActivity", "Action failed: " + e.getMessage());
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
                            // Retry always takes the attachContactApiData path, whatever the
                            // checkbox state.
                            attachContactApiData();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmDbCacheActivity", "Retry failed: " + e.getMessage());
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
            // Runs on the first start as well as on every return to the foreground, after onCreate
            // has already called it once.
            attachProfileSessionStatus();
            SharedPreferences sp = getSharedPreferences("XmDbCacheActivity", MODE_PRIVATE);
            // A default of 0 marks "no action saved yet"; only a positive timestamp produces the
            // "last=" text.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // For example, after a tap with type "beta" and mode "A" the text reads
                // "last=<millis> type=beta mode=A"; with no saved tap it reads "idle".
                String text = (ts > 0L) ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tvStatus.setText(text);
            }
        } catch (Exception e) {
            Log.w("XmDbCacheActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
