/*
 * Builds a screen whose layout and widgets are found by resource name at runtime, then runs a
 * fixed series of private helper routines on creation, on button taps and on resume. Each helper
 * makes a fresh local pair of helper objects, calls init on both, then calls a fixed list of their
 * methods. The class keeps no fields, so helpers share no state through it, and the only thing
 * kept between calls is a private preferences file. The action button reads the input widgets,
 * runs one of two helpers, shows a summary, and saves the chosen type and mode with a timestamp.
 * onResume reads those saved values back to show the last action or "idle".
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

public class GenBaseScoreActivity extends Activity {

    /**
     * Both objects are locals created on every call and dropped when it returns, so a second call
     * starts from new instances. init runs on each one before any of its other methods. Only
     * onCreate calls this routine.
     */
    private void applyTokenDeviceDetail() {
        AuxXmlEntity auxXmlEntity = new AuxXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxXmlEntity.init();
        coreTokenEntity.init();
        auxXmlEntity.idleWait();
        auxXmlEntity.renderGraphNodes();
        auxXmlEntity.retryMainSync();
        auxXmlEntity.sendTokenFeedback();
        auxXmlEntity.pushFeedbackPair();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainImageCheck();
    }

    /**
     * Same shape as the other helpers: two new objects, init on both, then the GenXmlEntity steps
     * before the CoreTokenEntity steps. Only onCreate calls it.
     */
    private void attachPlayerCoreDetail() {
        GenXmlEntity genXmlEntity = new GenXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genXmlEntity.init();
        coreTokenEntity.init();
        genXmlEntity.loadChartBatch();
        genXmlEntity.refreshXmlEntries();
        genXmlEntity.updateAdapterCache();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainReportPair();
    }

    /**
     * Runs five VipResultEntity steps and then three CoreTokenEntity steps, in that fixed order,
     * after both objects are initialised. Only onCreate calls it.
     */
    private void fetchOrderImageDetail() {
        VipResultEntity vipResultEntity = new VipResultEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipResultEntity.init();
        coreTokenEntity.init();
        vipResultEntity.audioTwice();
        vipResultEntity.refreshAppData();
        vipResultEntity.auxAppSync();
        vipResultEntity.syncXmlTwice();
        vipResultEntity.flushResultCache();
        coreTokenEntity.chainXmlMerge();
        coreTokenEntity.chainSystemCheck();
        coreTokenEntity.chainImageCheck();
    }

    /**
     * Only onCreate calls this. It is not inside a try block, so an exception thrown by any step
     * here propagates out of onCreate.
     */
    private void fetchPlayerCacheEntity() {
        BaseSearchEntity baseSearchEntity = new BaseSearchEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        baseSearchEntity.init();
        coreTokenEntity.init();
        baseSearchEntity.runSystemDataChain();
        baseSearchEntity.runPayChain();
        baseSearchEntity.runAppDataChain();
        coreTokenEntity.chainImageCheck();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.noOpPulse();
    }

    /**
     * Last helper in onCreate's startup sequence, so its steps run after every other helper and
     * before any view lookup or listener wiring.
     */
    private void fetchProfileGridList() {
        AuxXmlEntity auxXmlEntity = new AuxXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxXmlEntity.init();
        coreTokenEntity.init();
        auxXmlEntity.bindAdapterViews();
        auxXmlEntity.applyTokenRefresh();
        auxXmlEntity.retryMainSync();
        auxXmlEntity.buildXmlSection();
        coreTokenEntity.chainSystemSync();
        coreTokenEntity.chainXmlMerge();
        coreTokenEntity.chainGridFill();
    }

    /**
     * Called from three places: once during onCreate, from the action button when the checkbox is
     * unchecked, and from the retry button. Each call builds new objects, so repeated taps never
     * reuse state from an earlier tap.
     */
    private void initAdapterDeviceInfo() {
        AuxXmlEntity auxXmlEntity = new AuxXmlEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        auxXmlEntity.init();
        coreTokenEntity.init();
        auxXmlEntity.applyTokenRefresh();
        auxXmlEntity.idleTick();
        auxXmlEntity.loadXmlConfig();
        coreTokenEntity.chainReportPair();
        coreTokenEntity.chainSystemSync();
        coreTokenEntity.chainGridPrint();
        coreTokenEntity.chainXmlMerge();
    }

    /**
     * Initialises both objects and then alternates nothing: all four ProChartData steps finish
     * before the four CoreTokenEntity steps begin. Only onCreate calls it.
     */
    private void initNotifyCoreInfo() {
        ProChartData proChartData = new ProChartData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        proChartData.init();
        coreTokenEntity.init();
        proChartData.cycleAdapterSync();
        proChartData.cycleGraphData();
        proChartData.cycleGenXmlAudio();
        proChartData.emptyPulseE();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainSystemCheck();
        coreTokenEntity.noOpPulse();
        coreTokenEntity.chainSystemSync();
    }

    /**
     * Only onCreate calls this. It runs five AppFeedbackData steps and then four CoreTokenEntity
     * steps.
     */
    private void loadAboutManagerDetail() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appFeedbackData.init();
        coreTokenEntity.init();
        appFeedbackData.fetchGenSystem();
        appFeedbackData.pushAppCache();
        appFeedbackData.dropSearchEntries();
        appFeedbackData.flushProPay();
        appFeedbackData.scanBaseDetail();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainSystemCheck();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.noOpPulse();
    }

    /**
     * Only onCreate calls this, as the twelfth helper in its sequence.
     */
    private void processTermsVideoCache() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appFeedbackData.init();
        coreTokenEntity.init();
        appFeedbackData.flushPendingEvents();
        appFeedbackData.gatherVipGrid();
        appFeedbackData.mergeCacheBatch();
        appFeedbackData.loadVipXmlBatch();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainSearchFetch();
    }

    /**
     * Only onCreate calls this, as the thirteenth helper in its sequence.
     */
    private void refreshLocationChartDetail() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appFeedbackData.init();
        coreTokenEntity.init();
        appFeedbackData.warmUpIdle();
        appFeedbackData.flushXmCache();
        appFeedbackData.pushAppCache();
        appFeedbackData.purgeExtGraph();
        coreTokenEntity.chainDbSync();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainSearchFetch();
        coreTokenEntity.chainSearchLog();
    }

    /**
     * Only onCreate calls this. Its six AppFeedbackData steps run before its four CoreTokenEntity
     * steps.
     */
    private void renderBaseSocketEntity() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appFeedbackData.init();
        coreTokenEntity.init();
        appFeedbackData.fetchGenSystem();
        appFeedbackData.queryChartRows();
        appFeedbackData.purgeExtGraph();
        appFeedbackData.renderAuxXml();
        appFeedbackData.syncGraphLayer();
        appFeedbackData.flushProPay();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainSearchFetch();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainImageCheck();
    }

    /**
     * Only onCreate calls this, as the third helper in its sequence.
     */
    private void startThemeFileInfo() {
        GenSystemData genSystemData = new GenSystemData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        genSystemData.init();
        coreTokenEntity.init();
        genSystemData.processAudioStream();
        genSystemData.syncTokenBase();
        genSystemData.syncAudioTracks();
        genSystemData.refreshSettings();
        genSystemData.commitPayment();
        coreTokenEntity.chainReportSend();
        coreTokenEntity.noOpPulse();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainSystemSync();
    }

    /**
     * The six VipAdapterData steps run in the listed order, which is not numeric by name. Only
     * onCreate calls it.
     */
    private void syncVideoLayoutList() {
        VipAdapterData vipAdapterData = new VipAdapterData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipAdapterData.init();
        coreTokenEntity.init();
        vipAdapterData.runCycleTwelve();
        vipAdapterData.runCycleNine();
        vipAdapterData.runCycleOne();
        vipAdapterData.runCycleTwentySeven();
        vipAdapterData.runCycleTwenty();
        vipAdapterData.runAdapterCycle();
        coreTokenEntity.chainAppBind();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainSearchFetch();
    }

    /**
     * Called from three places: first in onCreate, from the action button when the checkbox is
     * checked, and at the start of every onResume. Because onResume follows onCreate when the
     * screen first opens, this runs twice on launch.
     */
    private void updateHelpGridDetail() {
        VipXmlData vipXmlData = new VipXmlData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipXmlData.init();
        coreTokenEntity.init();
        vipXmlData.graphTwiceSync();
        vipXmlData.cacheGraphSync();
        vipXmlData.searchTokenSync();
        vipXmlData.xmlMainSync();
        vipXmlData.systemSync();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainXmlMerge();
        coreTokenEntity.chainDbSync();
        coreTokenEntity.chainGridFill();
    }

    /**
     * Only onCreate calls this, and the same ProChartData type is also used by initNotifyCoreInfo
     * through a separate instance.
     */
    private void updateResultPrivacyInfo() {
        ProChartData proChartData = new ProChartData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        proChartData.init();
        coreTokenEntity.init();
        proChartData.pulseVipXml();
        proChartData.emptyPulseD();
        proChartData.cycleAudioToken();
        proChartData.cycleImageLoads();
        proChartData.cycleCacheXm();
        coreTokenEntity.chainImageArchive();
        coreTokenEntity.chainAppBind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case the error is logged
        // and no content view is set, so every later findViewById finds nothing and each widget
        // stays null.
        int __layoutId = getResources().getIdentifier("gen_activity_base_score", "layout", getPackageName());
        if (__layoutId != 0) {
            setContentView(__layoutId);
        } else {
            Log.e("GenBaseScoreActivity", "Layout not found: gen_activity_base_score");
        }
        // The optional "scene" extra is only used for the log line and the initial status text.
        // When it is absent, "default" is shown instead.
        String __scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("GenBaseScoreActivity",
                "GenBaseScoreActivity created, scene=" + (__scene != null ? __scene : "default"));
        // All fifteen helpers run on the main thread, one after another, before any widget is
        // looked up or any listener is attached. They are not wrapped in a try block, unlike the
        // calls in the click handlers and onResume.
        this.updateHelpGridDetail();
        this.initAdapterDeviceInfo();
        this.startThemeFileInfo();
        this.fetchPlayerCacheEntity();
        this.loadAboutManagerDetail();
        this.fetchOrderImageDetail();
        this.updateResultPrivacyInfo();
        this.renderBaseSocketEntity();
        this.attachPlayerCoreDetail();
        this.applyTokenDeviceDetail();
        this.syncVideoLayoutList();
        this.processTermsVideoCache();
        this.refreshLocationChartDetail();
        this.initNotifyCoreInfo();
        this.fetchProfileGridList();
        // View ids are resolved by name at runtime; 0 means the id does not exist
        int __actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int __statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int __progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int __inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int __checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int __retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int __spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int __radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int __radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int __radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each lookup is skipped when its id is 0, and every later use checks for null. If a view
        // with one of these names has a different widget type, the cast throws ClassCastException
        // out of onCreate.
        TextView tv = (__statusId != 0) ? (TextView) findViewById(__statusId) : null;
        View progress = (__progressId != 0) ? findViewById(__progressId) : null;
        EditText et = (__inputId != 0) ? (EditText) findViewById(__inputId) : null;
        CheckBox cb = (__checkId != 0) ? (CheckBox) findViewById(__checkId) : null;
        Spinner spType = (__spinnerId != 0) ? (Spinner) findViewById(__spinnerId) : null;
        RadioGroup rgMode = (__radioId != 0) ? (RadioGroup) findViewById(__radioId) : null;
        // These final copies are what the click listeners and background runnables below capture,
        // so the listeners see the widgets as they were found here.
        final TextView tvFinal = tv;
        final View progressFinal = progress;
        final EditText etFinal = et;
        final CheckBox cbFinal = cb;
        final Spinner spTypeFinal = spType;
        final RadioGroup rgModeFinal = rgMode;
        // Bound to the main looper so the background thread can hand view updates back to the UI
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final int __rbAId = __radioAId;
        final int __rbBId = __radioBId;
        // The same file name is read in onResume, and the keys written in the action handler must
        // match the keys read there.
        final SharedPreferences prefs = getSharedPreferences("GenBaseScoreActivity", MODE_PRIVATE);
        if (tvFinal != null)
            tvFinal.setText((__scene != null ? __scene : "default"));
        if (spTypeFinal != null) {
            // The three fixed strings become the spinner entries. The selected entry's text is
            // what the action handler saves as "type".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spTypeFinal.setAdapter(adapter);
        }
        if (__actionId != 0) {
            View btn = findViewById(__actionId);
            if (btn != null)
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every step of the tap is inside this try block. A failure is logged with
                        // its message and stops the remaining steps, so the status, progress view
                        // and preferences may only be partly updated.
                        try {
                            String text = (etFinal != null) ? etFinal.getText().toString() : "";
                            boolean enabled = (cbFinal != null && cbFinal.isChecked());
                            String type = (spTypeFinal != null && spTypeFinal.getSelectedItem() != null)
                                    ? spTypeFinal.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked. Because
                            // -1 matches neither button id, mode stays "none". For example, if
                            // rb_b is checked, m equals __rbBId and mode becomes "B".
                            int m = (rgModeFinal != null) ? rgModeFinal.getCheckedRadioButtonId() : -1;
                            if (m == __rbAId)
                                mode = "A";
                            else if (m == __rbBId)
                                mode = "B";
                            // The checkbox chooses which helper runs, and it runs synchronously on
                            // the UI thread before the status text changes.
                            if (enabled) {
                                GenBaseScoreActivity.this.updateHelpGridDetail();
                            } else {
                                GenBaseScoreActivity.this.initAdapterDeviceInfo();
                            }
                            // For example, input "hi" with the box checked, "beta" selected and
                            // rb_a checked shows "Action: hi enable=true type=beta mode=A".
                            if (tvFinal != null)
                                tvFinal.setText("Action: " + text + " enable=" + enabled + " type=" + type
                                        + " mode=" + mode);
                            if (progressFinal != null)
                                progressFinal.setVisibility(View.VISIBLE);

                            // apply() writes in the background. A missing spinner or radio group
                            // is saved as "none", and the current time in milliseconds gives
                            // onResume a nonzero timestamp.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each tap starts its own thread. If taps come quickly, the reset
                            // posted for an earlier tap can arrive after a later tap's summary has
                            // been shown.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast part is 0 to 399
                                        // and the delay is 200 to 599 ms. If the sleep is
                                        // interrupted, the exception is ignored and the reset is
                                        // still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are only changed here, on the main looper, after the
                                    // delay. This restores the ready text and hides the progress
                                    // view that the tap showed.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvFinal != null)
                                                tvFinal.setText("GenBaseScoreActivity ready");
                                            if (progressFinal != null)
                                                progressFinal.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenBaseScoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
        }
        // Retry runs the same helper as an unchecked action. It only sets the status to "Retry"
        // and leaves the progress view and the saved preferences unchanged.
        if (__retryId != 0) {
            View btnRetry = findViewById(__retryId);
            if (btnRetry != null)
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            GenBaseScoreActivity.this.initAdapterDeviceInfo();
                            if (tvFinal != null)
                                tvFinal.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenBaseScoreActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
        }
    }

    @Override
    public void onResume() {
        // onResume runs after onCreate and again each time the screen returns to the foreground.
        // Its work is wrapped so that a failure is logged instead of thrown.
        super.onResume();
        try {
            this.updateHelpGridDetail();
            SharedPreferences prefs = getSharedPreferences("GenBaseScoreActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action has ever been saved, selects "idle".
            // Otherwise the text looks like "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable, not in a field.
            int __statusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (__statusId2 != 0) ? (TextView) findViewById(__statusId2) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenBaseScoreActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
