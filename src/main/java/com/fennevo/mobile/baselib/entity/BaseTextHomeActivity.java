/*
 * Sets up a screen whose layout and widgets are found by resource name at run time, so any missing
 * one is skipped through null and zero checks. onCreate runs all nine private routines in a fixed
 * order. Each routine makes two new local objects, calls init on both, then a set chain of their
 * methods. onCreate then hooks up an action button and a retry button. The action handler gathers
 * the form values, reruns one routine, stores type, mode and time in SharedPreferences named after
 * the class, and shows a progress view that a background thread hides after a random pause.
 * onResume reruns one routine and shows the stored values.
 */
package com.fennevo.mobile.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Keeps no fields; the listeners share state only through the final locals they capture in
 * onCreate, and onResume shares state with them only through the SharedPreferences file.
 */
public class BaseTextHomeActivity extends Activity {



    /**
     * Like each routine here, builds its objects fresh on every call, so nothing is kept between
     * calls, and calls init on both objects before any of their other methods.
     */
    private void applyWebLoginEntity() {
        BaseAppData appData = new BaseAppData();
        VipWidgetData widgetData = new VipWidgetData();
        appData.init();
        widgetData.init();
        appData.syncListState();
        appData.spinFiveLoop();
        appData.pauseThreeTicksC();
        widgetData.fileCameraSync();
        widgetData.pauseAll();
        widgetData.colorSync();

    }


    /**
     * Runs from three places: once in onCreate, on every onResume (twice on first start), and from
     * the action handler when the checkbox is checked.
     */
    private void attachMediaViewList() {
        ProPrivacyData privacyData = new ProPrivacyData();
        VipWidgetData widgetData = new VipWidgetData();
        privacyData.init();
        widgetData.init();
        privacyData.runConfigSync();
        privacyData.runBrowserCycle();
        privacyData.runScoreSync();
        privacyData.runFeedbackCycle();
        widgetData.helperDispatch();
        widgetData.idleWait();

    }


    /**
     * Creates and initialises the VipWidgetData before the ProToolsEntity, then runs all six
     * widget calls before the two entity passes.
     */
    private void buildCommonUtilsList() {
        VipWidgetData widgetData = new VipWidgetData();
        ProToolsEntity entity = new ProToolsEntity();
        widgetData.init();
        entity.init();
        widgetData.reportCamera();
        widgetData.clearBuffers();
        widgetData.spinWait();
        widgetData.mediaStep();
        widgetData.flushQueue();
        widgetData.primeBuffers();
        entity.runPlayerYuwPass();
        entity.runToolsSyncPass();

    }


    private void buildFeedbackSettingList() {
        ProToolsEntity entity = new ProToolsEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.runEditPass();
        entity.runVipToolsPass();
        entity.runFilterPass();
        entity.runMessageSyncPass();
        entity.runBrowserDoublePass();
        entity.runToolsPass();
        widgetData.sensorSync();
        widgetData.videoStep();

    }


    private void createAboutMatchCache() {
        AuxHomeData homeData = new AuxHomeData();
        VipWidgetData widgetData = new VipWidgetData();
        homeData.init();
        widgetData.init();
        homeData.pauseMedium();
        homeData.syncZoneB();
        homeData.idleWait();
        homeData.syncAboutState();
        homeData.chainToolsStep();
        widgetData.cameraSync();
        widgetData.cameraVideoSync();
        widgetData.loginEntitySync();

    }


    /**
     * Runs in onCreate, from the action handler when the checkbox is unchecked or missing, and on
     * each retry click.
     */
    private void createLocationTokenStatus() {
        VipPlayerData playerData = new VipPlayerData();
        VipWidgetData widgetData = new VipWidgetData();
        playerData.init();
        widgetData.init();
        playerData.resetBaseData();
        playerData.refreshToolsEntity();
        playerData.refreshConfig();
        widgetData.settingSync();
        widgetData.updateCoreEntity();
        widgetData.updateAuxSql();
        widgetData.fileCameraSync();

    }


    /**
     * Called once, from onCreate, between createAboutMatchCache and buildFeedbackSettingList.
     */
    private void fetchResultSystemData() {
        XmStatusEntity statusEntity = new XmStatusEntity();
        VipWidgetData widgetData = new VipWidgetData();
        statusEntity.init();
        widgetData.init();
        statusEntity.syncBaseStatus();
        statusEntity.syncToolsStatus();
        statusEntity.refreshVideoEntity();
        statusEntity.syncSocketStatus();
        widgetData.syncSqlState();
        widgetData.loginCheck();
        widgetData.updateCoreEntity();
        widgetData.toolsEntityStep();

    }


    private void setupSettingTeamConfig() {
        ModMessageData messageData = new ModMessageData();
        VipWidgetData widgetData = new VipWidgetData();
        messageData.init();
        widgetData.init();
        messageData.spinIdleFour();
        messageData.refreshToolsProfileTail();
        messageData.refreshHelperState();
        widgetData.resetCounters();
        widgetData.toolsEntityStep();

    }


    /**
     * Called once, from onCreate, just before buildCommonUtilsList.
     */
    private void setupStatusPayCache() {
        XmPayEntity payEntity = new XmPayEntity();
        VipWidgetData widgetData = new VipWidgetData();
        payEntity.init();
        widgetData.init();
        payEntity.refreshFiles();
        payEntity.syncFilters();
        payEntity.retryPendingOrders();
        payEntity.refreshAccounts();
        widgetData.messageTick();
        widgetData.scoreSync();

    }


      @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result of 0 means no layout by this name. The activity then has no content view, so
        // findViewById finds nothing and each view step below is skipped.
        int layoutResID = getResources().getIdentifier("base_activity_text_home", "layout", getPackageName());
        if (layoutResID != 0) {
            setContentView(layoutResID);
        } else {
            Log.e("BaseTextHomeActivity", "Layout not found: base_activity_text_home");
        }
        // Read the optional scene passed in the intent
        String scene = null;
        // With no "scene" extra, scene stays null and both the log and the status text fall back
        // to "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseTextHomeActivity", "BaseTextHomeActivity created, scene=" + (scene != null ? scene : "default"));
        // The nine routines run in this order, on the main thread, before either listener is
        // attached.
        attachMediaViewList();
        createLocationTokenStatus();
        setupSettingTeamConfig();
        createAboutMatchCache();
        fetchResultSystemData();
        buildFeedbackSettingList();
        applyWebLoginEntity();
        setupStatusPayCache();
        buildCommonUtilsList();
        // A view name that the layout lacks resolves to 0; each lookup below is guarded against
        // that.
        final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // These locals are final so the listeners can capture them, and each may be null, so every
        // use checks first.
        final android.widget.TextView status = statusId != 0 ? findViewById(statusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText input = inputId != 0 ? findViewById(inputId) : null;
        final android.widget.CheckBox checkbox = checkId != 0 ? findViewById(checkId) : null;
        final android.widget.Spinner spinnerType = spinnerId != 0 ? findViewById(spinnerId) : null;
        final android.widget.RadioGroup radioGroup = groupId != 0 ? findViewById(groupId) : null;
        // Bound to the main looper so the worker thread can post its UI change back to the main
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file is named "BaseTextHomeActivity" after the class, and onResume reads the same
        // three keys from it.
        final SharedPreferences prefs = getSharedPreferences(BaseTextHomeActivity.class.getSimpleName(), MODE_PRIVATE);
        if (status != null) {
            status.setText(scene == null ? "default" : scene);
        }
        if (spinnerType != null) {
            // The three fixed entries mean selectedType is one of them, or "none" when there is no
            // spinner or no selection.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerType.setAdapter(adapter);
        }
        if (actionBtnId != 0) {
            android.view.View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Without an input field the text is empty; without a checkbox
                            // enableValue is false.
                            String inputValue = input != null ? input.getText().toString() : "";
                            boolean enableValue = checkbox != null && checkbox.isChecked();
                            String selectedType = (spinnerType != null && spinnerType.getSelectedItem() != null) ? spinnerType.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // With no group, as with nothing checked, the id is -1, which
                            // selects neither A nor B.
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }
                            // Checked reruns attachMediaViewList; unchecked or missing reruns
                            // createLocationTokenStatus.
                            if (enableValue) {
                                attachMediaViewList();
                            } else {
                                createLocationTokenStatus();
                            }
                            if (status != null) {
                                // Example: input "hi", unchecked, "alpha" and no radio button
                                // checked give "Action: hi enable=false type=alpha mode=none".
                                status.setText("Action: " + inputValue + " enable=" + enableValue + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply saves asynchronously; the epoch-millisecond timestamp is
                            // always above 0, which is how onResume tells a saved action from
                            // none.
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulate async work on a background thread, then update the UI on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // (int)(Math.random() * 400) is 0..399, so the pause is
                                        // 200 to 599 ms; an interrupt just shortens it and the UI
                                        // update below is still posted.
                                        Thread.sleep(200 + ((int)(Math.random() * 400)));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The UI may only be touched on the main thread, so the update
                                    // is posted through mainHandler rather than made from the
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary, which therefore shows
                                            // only until the pause ends.
                                            if (status != null) {
                                                status.setText("BaseTextHomeActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only errors thrown inside onClick land here; the worker thread and
                            // the posted runnable run later, outside this try.
                            Log.w("BaseTextHomeActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns createLocationTokenStatus and sets "Retry", leaving the stored preferences
        // untouched.
        if (retryBtnId != 0) {
            android.view.View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            createLocationTokenStatus();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseTextHomeActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume follows onCreate, the scene text from onCreate is immediately replaced
        // by the stored summary or "idle".
        try {
            attachMediaViewList();
            SharedPreferences prefs = getSharedPreferences(BaseTextHomeActivity.class.getSimpleName(), MODE_PRIVATE);
            // A timestamp of 0 means nothing was stored yet and yields "idle"; otherwise, for
            // example, "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because onCreate's status local is not in scope here.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView status = statusId != 0 ? findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseTextHomeActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
