/*
 * Hosts a guide screen that inflates a layout and binds its views by resource name. It reads an
 * optional "scene" extra, then runs a fixed series of private setup routines. Each routine builds
 * fresh helper objects and drives them through a set call order. Two buttons are wired up: the
 * action button collects the form inputs, runs one setup routine, shows a summary and saves the
 * chosen type, mode and a timestamp. After a random delay on a worker thread it resets the status
 * on the main thread. onResume reads those saved values back from the same SharedPreferences file.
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

public class ProGuideSensorActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. The content view is then never
        // set, so every later findViewById lookup finds nothing, and each view reference below is
        // guarded for null.
        int layoutId = getResources().getIdentifier("pro_activity_guide_sensor", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProGuideSensorActivity", "Layout not found: pro_activity_guide_sensor");
        }

        // The scene stays null when there is no intent or no "scene" extra. The log line and the
        // status text then both show "default".
        String guideScene = null;
        if (getIntent() != null) {
            guideScene = getIntent().getStringExtra("scene");
        }
        Log.d("ProGuideSensorActivity", "ProGuideSensorActivity created, scene=" + (guideScene != null ? guideScene : "default"));

        // These setup routines run one after another on the main thread before any view is bound.
        // None of them is inside a try block, so an exception thrown by one ends onCreate.
        bindProfileCameraInfo();

        buildDeviceTermsData();

        syncModelGuideEntity();

        fetchScoreGroupData();

        bindJsonCommonStatus();

        applyCacheTokenData();

        createBrowserGridEntity();

        applySplashHelpList();

        fetchEntityJsonStatus();

        updateEntityMessageData();

        buildFeedbackMessageEntity();

        setupThemeCameraInfo();

        fetchComponentLogCache();

        // Views are resolved by name; a missing id (0) leaves the view null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These ids are final because the click listener captures them. A missing radio button
        // gives id 0, which never equals a checked id: a real id is non-zero, and "nothing
        // checked" or a missing group gives -1.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Posting through a handler bound to the main looper moves the delayed reset off the
        // worker thread and onto the UI thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, so the keys written by the action button are the ones
        // it reads back.
        final SharedPreferences sp = getSharedPreferences("ProGuideSensorActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(guideScene != null ? guideScene : "default");
        }
        if (spType != null) {
            // The spinner offers three fixed labels. Its selection starts on the first one, so an
            // untouched spinner reports "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        View btnAction = btnActionId != 0 ? findViewById(btnActionId) : null;
        if (btnAction != null) {
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each input has a fallback when its view is missing: an empty string for
                        // the text, false for the checkbox and "none" for the spinner.
                        String inputText = etInput != null ? etInput.getText().toString() : "";
                        boolean enableFlag = cbEnable != null && cbEnable.isChecked();
                        String selectedType = (spType != null && spType.getSelectedItem() != null)
                                ? spType.getSelectedItem().toString() : "none";
                        int checkedMode = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                        String selectedMode = "none";
                        // For example, when rb_b is checked, checkedMode equals rbBId and the mode
                        // becomes "B". When no button is checked, -1 matches neither id and "none"
                        // is kept.
                        if (checkedMode == rbAId) {
                            selectedMode = "A";
                        } else if (checkedMode == rbBId) {
                            selectedMode = "B";
                        }

                        // The checkbox decides which single setup routine this click re-runs. The
                        // other routine is not called.
                        if (enableFlag) {
                            bindProfileCameraInfo();
                        } else {
                            buildDeviceTermsData();
                        }

                        if (tvStatus != null) {
                            // The status then reads, for example, "Action: hi enable=true
                            // type=beta mode=A".
                            tvStatus.setText("Action: " + inputText + " enable=" + enableFlag
                                    + " type=" + selectedType + " mode=" + selectedMode);
                        }
                        if (progressLoading != null) {
                            progressLoading.setVisibility(View.VISIBLE);
                        }
                        // apply() queues the write without waiting for it. The timestamp is epoch
                        // milliseconds, and onResume treats 0 as "never acted".
                        sp.edit().putString("last_type", selectedType)
                                .putString("last_mode", selectedMode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                        // Short random delay, then reset the status on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random() is in [0,1), so the product is cast to 0..399
                                    // and the delay falls between 200 and 599 ms.
                                    int jitter = 200 + (int) (Math.random() * 400);
                                    Thread.sleep(jitter);
                                } catch (InterruptedException ignored) {
                                }
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The reset replaces the action summary with a fixed ready
                                        // text and hides the progress view that the click made
                                        // visible.
                                        if (tvStatus != null) {
                                            tvStatus.setText("ProGuideSensorActivity ready");
                                        }
                                        if (progressLoading != null) {
                                            progressLoading.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // A failure anywhere in the click handler is only logged, so one bad click
                        // does not close the activity.
                        Log.w("ProGuideSensorActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        View btnRetry = btnRetryId != 0 ? findViewById(btnRetryId) : null;
        if (btnRetry != null) {
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry re-runs only buildDeviceTermsData and sets the status to "Retry".
                        // It neither saves preferences nor shows the progress view.
                        buildDeviceTermsData();
                        if (tvStatus != null) {
                            tvStatus.setText("Retry");
                        }
                    } catch (Exception e) {
                        Log.w("ProGuideSensorActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch the scene text set there is
        // replaced at once by "idle" or by the last saved action.
        try {
            // This routine already ran in onCreate, so on first launch it runs twice in a row.
            bindProfileCameraInfo();
            SharedPreferences sp = getSharedPreferences("ProGuideSensorActivity", MODE_PRIVATE);
            // The defaults mark "never saved": ts 0 gives "idle", otherwise the text is, for
            // example, "last=<ms> type=gamma mode=B".
            long ts = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + t + " mode=" + m : "idle");
            }
        } catch (Exception e) {
            Log.w("ProGuideSensorActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each setup routine follows the same pattern. It creates new helper instances, calls init on
     * both before any other call, then calls the rest in a fixed order. Nothing is returned or
     * kept, so its effects lie only inside those helper classes.
     */
    private void bindProfileCameraInfo() {
        XmFileData fileData = new XmFileData();
        VipWidgetData widgetData = new VipWidgetData();
        fileData.init();
        widgetData.init();
        fileData.noticeWrite();
        fileData.idleChunk();
        fileData.proLoginWrite();
        widgetData.resetCounters();
        widgetData.clearBuffers();
    }

    /**
     * Besides onCreate, this routine is reached from the action button when the checkbox is
     * unchecked and from the retry button.
     */
    private void buildDeviceTermsData() {
        CoreToolsData toolsData = new CoreToolsData();
        VipWidgetData widgetData = new VipWidgetData();
        toolsData.init();
        widgetData.init();
        toolsData.loadVideoChain();
        toolsData.runProToolsChain();
        toolsData.sendModMessages();
        toolsData.chainLoginSync();
        toolsData.runToolChain();
        widgetData.dispatchAuth();
        widgetData.modMessageSync();
    }

    private void syncModelGuideEntity() {
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        VipWidgetData widgetData = new VipWidgetData();
        videoEntity.init();
        widgetData.init();
        videoEntity.idleTickA();
        videoEntity.filterHelperVideos();
        videoEntity.pingUserData();
        videoEntity.refreshVideoList();
        videoEntity.runVideoTask();
        videoEntity.filterScoreHits();
        widgetData.spinWait();
        widgetData.messageTick();
        widgetData.processProTools();
    }

    private void fetchScoreGroupData() {
        ProPrivacyData privacyData = new ProPrivacyData();
        VipWidgetData widgetData = new VipWidgetData();
        privacyData.init();
        widgetData.init();
        privacyData.runFeedbackCycle();
        privacyData.runBrowserCycle();
        privacyData.runConfigSync();
        privacyData.runMessageCycle();
        widgetData.sensorSync();
        widgetData.sendFileData();
        widgetData.idleWait();
        widgetData.spinWait();
    }

    private void bindJsonCommonStatus() {
        GenEditData editData = new GenEditData();
        VipWidgetData widgetData = new VipWidgetData();
        editData.init();
        widgetData.init();
        editData.prepareEdit();
        editData.applyEdit();
        editData.validateEdit();
        editData.commitEdit();
        editData.refreshEdit();
        editData.clearEdit();
        widgetData.clearBuffers();
        widgetData.messageEntitySync();
    }

    private void applyCacheTokenData() {
        XmFeedbackEntity feedbackEntity = new XmFeedbackEntity();
        VipWidgetData widgetData = new VipWidgetData();
        feedbackEntity.init();
        widgetData.init();
        feedbackEntity.mapStep();
        feedbackEntity.playerStep();
        feedbackEntity.filterStep();
        widgetData.loginEntitySync();
        widgetData.fontSync();
        widgetData.styleSync();
    }

    private void createBrowserGridEntity() {
        XmCameraEntity cameraEntity = new XmCameraEntity();
        VipWidgetData widgetData = new VipWidgetData();
        cameraEntity.init();
        widgetData.init();
        cameraEntity.feedbackRelay();
        cameraEntity.sensorRelay();
        cameraEntity.browserRelay();
        cameraEntity.cameraRelay();
        cameraEntity.spinCount();
        cameraEntity.toolsRelay();
        widgetData.videoDataSync();
        widgetData.primeBuffers();
    }

    private void applySplashHelpList() {
        AppPlayerData playerData = new AppPlayerData();
        VipWidgetData widgetData = new VipWidgetData();
        playerData.init();
        widgetData.init();
        playerData.refreshMessageState();
        playerData.idleBurst();
        playerData.syncProEntity();
        playerData.syncDetailState();
        playerData.syncPlayerState();
        widgetData.coreEntitySync();
        widgetData.loginCheck();
        widgetData.flushQueue();
    }

    private void fetchEntityJsonStatus() {
        XmFilterData filterData = new XmFilterData();
        VipWidgetData widgetData = new VipWidgetData();
        filterData.init();
        widgetData.init();
        filterData.runAppVideoPass();
        filterData.runAppMessagePass();
        filterData.runHelperPass();
        filterData.runVipCoreQaPass();
        widgetData.playerSync();
        widgetData.toolsCameraSync();
        widgetData.clearPending();
        widgetData.pendingSync();
    }

    private void updateEntityMessageData() {
        ExtAuthData authData = new ExtAuthData();
        VipWidgetData widgetData = new VipWidgetData();
        authData.init();
        widgetData.init();
        authData.pollSettings();
        authData.editGenData();
        authData.emptyCacheTick();
        authData.filterHelperItems();
        widgetData.dispatchAuth();
        widgetData.primeBuffers();
        widgetData.loginSync();
    }

    private void buildFeedbackMessageEntity() {
        GenConfigData configData = new GenConfigData();
        VipWidgetData widgetData = new VipWidgetData();
        configData.init();
        widgetData.init();
        configData.loadPaymentRecords();
        configData.resolveStyles();
        configData.captureFrame();
        widgetData.resetCounters();
        widgetData.updateCoreEntity();
        widgetData.sendFileData();
        widgetData.loginCheck();
    }

    /**
     * This uses the same two helper types as createBrowserGridEntity but with new instances, a
     * different subset of relay calls and a different order.
     */
    private void setupThemeCameraInfo() {
        XmCameraEntity cameraEntity = new XmCameraEntity();
        VipWidgetData widgetData = new VipWidgetData();
        cameraEntity.init();
        widgetData.init();
        cameraEntity.feedbackRelay();
        cameraEntity.toolsRelay();
        cameraEntity.emptyStep();
        cameraEntity.sensorRelay();
        widgetData.loginEntitySync();
        widgetData.resetCounters();
        widgetData.flushQueue();
        widgetData.styleSync();
    }

    /**
     * This is the last routine in the onCreate series. It runs once per onCreate and is not
     * reached from any button.
     */
    private void fetchComponentLogCache() {
        GenListEntity listEntity = new GenListEntity();
        VipWidgetData widgetData = new VipWidgetData();
        listEntity.init();
        widgetData.init();
        listEntity.loadList();
        listEntity.sortList();
        listEntity.filterList();
        listEntity.refreshList();
        widgetData.pendingSync();
        widgetData.applyPayment();
        widgetData.clearPending();
        widgetData.colorSync();
    }
}
