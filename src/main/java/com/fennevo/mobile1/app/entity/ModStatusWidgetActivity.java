/*
 * Android screen that inflates a layout found by name, runs a fixed chain of helper routines, and
 * wires an action button and a retry button to the status text. Each helper makes two fresh entity
 * objects, calls init on both, then calls a set sequence of methods on each. The action click
 * reads the input field, checkbox, spinner and radio group, picks one of two helpers by the
 * checkbox and shows a summary. It saves type, mode and time to private preferences, then a
 * background thread resets the status after a short delay. onResume reads those same preference
 * keys back to show the last action or "idle".
 */
package com.fennevo.mobile1.app.entity;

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

public class ModStatusWidgetActivity extends Activity {

    /**
     * Used in more places than the other helpers: once in onCreate, on every onResume, and on each
     * action click while the checkbox is checked. Both objects are local, so each call builds new
     * instances, and init runs on both before any other call on them.
     */
    private void prepareOrderHtmlList() {
        XmCacheEntity v = new XmCacheEntity();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.resultSync();
        v.feedbackSync();
        v.chartRecurse();
        v.adapterChartSync();
        v.genChainSync();
        v.idleThreeD();
    w.chainSystemSync();
    w.chainSearchLog();
    w.chainGridFill();
    w.chainReportSend();
    }

    /**
     * Runs once from onCreate, again on each action click while the checkbox is unchecked or
     * absent, and on every retry click.
     */
    private void initDeviceToolsConfig() {
        VipMainEntity v = new VipMainEntity();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.spinWait();
        v.pushXmlUpdate();
        v.submitFeedback();
    w.chainSearchLog();
    w.chainReportPair();
    w.chainXmlSync();
    w.chainDbSync();
    }

    /**
     * This and the helpers below it are called only once each, from onCreate, and follow the same
     * pattern: init on both objects first, then the fixed call sequence.
     */
    private void renderPayTextStatus() {
        ProPayEntity v = new ProPayEntity();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.pauseCycle();
        v.runChartPair();
        v.runXmlPairs();
        v.runSearchAudit();
    w.chainGridFill();
    w.chainReportPair();
    }

    private void processFeedbackResultDetail() {
        VipAudioEntity v = new VipAudioEntity();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.appStepOnce();
        v.graphStepTwice();
        v.cacheEntityStep();
        v.xmlStepOnce();
    w.noOpPulse();
    w.chainSearchFetch();
    w.chainSystemSync();
    w.chainXmlSync();
    }

    private void refreshAboutModelConfig() {
        VipResultEntity v = new VipResultEntity();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.reportXm();
        v.idleLoopFive();
        v.cacheChain();
        v.syncAdapterData();
    w.chainAppBind();
    w.chainImageCheck();
    w.chainXmlSync();
    w.chainSearchFetch();
    }

    private void initPrivacyUtilsData() {
        AuxXmlEntity v = new AuxXmlEntity();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.applyTokenRefresh();
        v.syncGraphSet();
        v.idleWait();
        v.idleTick();
        v.syncChartFeed();
        v.loadFeedbackSet();
    w.chainDbSync();
    w.chainSystemSync();
    }

    private void initSensorAuthList() {
        GenXmlEntity v = new GenXmlEntity();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.updateAdapterCache();
        v.startScoreTimer();
        v.tickPaymentQueue();
        v.mergePayXml();
        v.loadAudioInfo();
    w.chainGridRefresh();
    w.chainAppBind();
    w.chainReportSend();
    }

    /**
     * The roles are swapped here: the token entity is v and gets its chain calls before the other
     * object's calls.
     */
    private void createGuideJsonList() {
        CoreTokenEntity v = new CoreTokenEntity();
        GenDbEntity w = new GenDbEntity();
        v.init();
        w.init();
    v.chainSystemCheck();
    v.chainReportSend();
    v.chainSearchLog();
    v.noOpPulse();
    v.chainAppBind();
        w.checkAppData();
        w.syncAppPair();
        w.dispatchAudioToken();
    }

    private void updateColorCameraConfig() {
        XmCacheEntity v = new XmCacheEntity();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.genChainSync();
        v.imageChainSync();
        v.resultSync();
        v.imageTwiceSync();
    w.chainXmlMerge();
    w.chainReportPair();
    w.chainImageCheck();
    w.chainSystemCheck();
    }

    private void loadSplashHelperConfig() {
        AppAppData v = new AppAppData();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.runWarmupOneB();
        v.runXmlStep();
        v.runDoubleFeedbackPass();
        v.runAudioTriplePass();
        v.runWarmupThree();
    w.chainXmlSync();
    w.chainImageArchive();
    w.chainReportPair();
    w.chainXmlMerge();
    }

    private void applyComponentInfoData() {
        ProPayEntity v = new ProPayEntity();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.runSearchPairs();
        v.idleStep();
        v.runReportSteps();
        v.runXmlStep();
        v.runGraphStep();
    w.chainImageCheck();
    w.chainXmlMerge();
    w.chainGridPrint();
    }

    private void bindConfigHelpList() {
        AppAppData v = new AppAppData();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.runImageStep();
        v.runDoubleGraphTriplePass();
        v.runAudioStep();
        v.runWarmupFive();
        v.runDoubleMainPass();
        v.runDoubleDetailPass();
    w.chainSystemSync();
    w.chainDbSync();
    w.chainAdapterBind();
    }

    private void loadHtmlSortData() {
        GenSystemData v = new GenSystemData();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.sendFeedbackReport();
        v.resetSearchIndex();
        v.mixAudioFrames();
        v.refreshSettings();
        v.releaseTokenLock();
    w.chainReportPair();
    w.chainSystemCheck();
    w.chainGridPrint();
    }

    private void fetchSessionLocationData() {
        BaseDetailData v = new BaseDetailData();
        CoreTokenEntity w = new CoreTokenEntity();
        v.init();
        w.init();
        v.idleDetailB();
        v.pollDetailMain();
        v.idleDetailD();
        v.loadDetailMain();
    w.chainSearchLog();
    w.chainGridFill();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the screen then has no content
        // view and is only logged, so every later view lookup must tolerate a missing view.
        int layoutId = getResources().getIdentifier("mod_activity_status_widget", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModStatusWidgetActivity", "Layout not found: mod_activity_status_widget");
        }

        // The intent may carry no "scene" extra, so "default" stands in both in the log line and
        // in the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModStatusWidgetActivity", "ModStatusWidgetActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run synchronously on the main thread in this fixed order, before any view is
        // looked up or listener attached.
        prepareOrderHtmlList();
        initDeviceToolsConfig();
        renderPayTextStatus();
        initPrivacyUtilsData();
        processFeedbackResultDetail();
        refreshAboutModelConfig();
        initSensorAuthList();
        createGuideJsonList();
        updateColorCameraConfig();
        loadSplashHelperConfig();
        applyComponentInfoData();
        bindConfigHelpList();
        loadHtmlSortData();
        fetchSessionLocationData();

        // View ids are resolved by name at run time; a 0 result means the id does not exist, which
        // is why each findViewById below is guarded.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText etInput = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox cbEnable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        Spinner spType = typeSpinnerId != 0 ? (Spinner) findViewById(typeSpinnerId) : null;
        RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // The handler is bound to the main looper so the worker thread started on each click can
        // hand its UI updates back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file name is used in onResume, so the values written on click are
        // what onResume reads back.
        SharedPreferences prefs = getSharedPreferences("ModStatusWidgetActivity", Context.MODE_PRIVATE);
        if (tvStatus != null) {
            // Because onResume runs right after onCreate, this scene text is replaced almost at
            // once by the last-action text or "idle".
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // A fixed list of three entries; with this adapter the spinner normally has "alpha"
            // selected until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btnAction = findViewById(actionId);
            if (btnAction != null) {
                // Final copies let the anonymous listener capture the view references; any of them
                // may be null if its id or view was not found.
                final EditText inputCopy = etInput;
                final CheckBox enableCopy = cbEnable;
                final Spinner spTypeCopy = spType;
                final RadioGroup rgModeCopy = rgMode;
                final TextView statusCopy = tvStatus;
                final View progressCopy = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each control has a fallback when absent: empty input, enabled false,
                            // type "none".
                            String input = inputCopy != null ? inputCopy.getText().toString() : "";
                            boolean enabled = enableCopy != null && enableCopy.isChecked();
                            String type = (spTypeCopy != null && spTypeCopy.getSelectedItem() != null)
                                    ? spTypeCopy.getSelectedItem().toString()
                                    : "none";
                            // -1 is what getCheckedRadioButtonId returns when nothing is checked,
                            // and it is also used when the group is missing; mode stays "none"
                            // unless the id matches rb_a or rb_b.
                            int checkedId = rgModeCopy != null ? rgModeCopy.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox decides which helper runs on this click: checked runs
                            // prepareOrderHtmlList, unchecked or missing runs
                            // initDeviceToolsConfig.
                            if (enabled) {
                                prepareOrderHtmlList();
                            } else {
                                initDeviceToolsConfig();
                            }
                            if (statusCopy != null) {
                                // With input "hi", the box checked, "beta" selected and rb_a
                                // checked, this shows "Action: hi enable=true type=beta mode=A".
                                statusCopy.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressCopy != null) {
                                progressCopy.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background without blocking the click; the
                            // stored time is epoch milliseconds, and a positive value is what
                            // tells onResume that an action has happened.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Reset the status and hide the progress after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so after the int cast the
                                        // sleep lasts from 200 to 599 ms; an interrupt just cuts
                                        // the wait short.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler rather than done on this
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusCopy != null) {
                                                statusCopy.setText("ModStatusWidgetActivity ready");
                                            }
                                            if (progressCopy != null) {
                                                progressCopy.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures in the click handler itself are caught here; the click
                            // is then dropped with a warning. Anything thrown later on the worker
                            // thread is outside this try.
                            Log.w("ModStatusWidgetActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                final TextView statusCopy = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs initDeviceToolsConfig, whatever the checkbox
                            // state, and only then sets the status text.
                            initDeviceToolsConfig();
                            if (statusCopy != null) {
                                statusCopy.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModStatusWidgetActivity", "Retry failed: " + e.getMessage());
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
            // prepareOrderHtmlList runs on every resume, including the first one straight after
            // onCreate, so on first start it runs twice in a row.
            prepareOrderHtmlList();
            SharedPreferences prefs = getSharedPreferences("ModStatusWidgetActivity", Context.MODE_PRIVATE);
            // A default of 0 means no action has been saved yet, which selects "idle" below;
            // otherwise the text reads "last=" with the stored milliseconds, then the saved type
            // and mode.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is looked up again here instead of kept in a field; it is null when
            // the id or the layout is missing.
            TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any failure while resuming, including inside the helper call, is logged and the
            // screen stays as it was.
            Log.w("ModStatusWidgetActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
