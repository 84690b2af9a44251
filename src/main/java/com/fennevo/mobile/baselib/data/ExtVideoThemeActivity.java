/*
 * Builds a screen whose layout and widgets are looked up by resource name at runtime, then runs
 * ten private helpers in a fixed order. Each helper makes a new AuxSplashData and one other
 * object, calls init on both, then calls a fixed list of their methods. Afterwards onCreate finds
 * optional widgets and wires an action button and a retry button. The action button reads the
 * inputs, reruns one of two helpers, shows a status line and saves type, mode and a timestamp to a
 * SharedPreferences file named after the activity. onResume reads that file back into the
 * tv_status view.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class ExtVideoThemeActivity extends Activity {
    /**
     * Each helper keeps its objects in locals, calls init on both before any other method and
     * drops them on return, so a helper that runs again, as two of them do from the buttons and
     * onResume, starts from new instances each time.
     */
    private void attachExtensionStatusEntity() {
        ExtHelpEntity helpEntity = new ExtHelpEntity();
        AuxSplashData splashData = new AuxSplashData();
        helpEntity.init();
        splashData.init();
        helpEntity.loadHelpTopics();
        helpEntity.formatHelpText();
        helpEntity.checkHelpVersion();
        helpEntity.syncHelpIndex();
        helpEntity.updateHelpCache();
        helpEntity.clearHelpHistory();
        splashData.syncSplashState();
        splashData.refreshSplashCache();
        splashData.validateSplashConfig();
        splashData.loadSplashImages();
    }

    private void bindBrowserSearchDetail() {
        CoreDetailEntity detailEntity = new CoreDetailEntity();
        AuxSplashData splashData = new AuxSplashData();
        detailEntity.init();
        splashData.init();
        detailEntity.loadDetail();
        detailEntity.parseDetailFields();
        detailEntity.refreshDetail();
        splashData.resetSplashTimer();
        splashData.updateSplashLayout();
        splashData.prepareSplashData();
    }

    private void createApiSearchConfig() {
        ProTokenEntity tokenEntity = new ProTokenEntity();
        AuxSplashData splashData = new AuxSplashData();
        tokenEntity.init();
        splashData.init();
        tokenEntity.readTokenState();
        tokenEntity.updateTokenState();
        tokenEntity.checkTokenState();
        tokenEntity.resetTokenState();
        splashData.checkSplashExpiry();
        splashData.clearSplashQueue();
        splashData.applySplashTheme();
        splashData.fetchSplashList();
    }

    private void fetchSocketTermsData() {
        CoreDetailEntity detailEntity = new CoreDetailEntity();
        AuxSplashData splashData = new AuxSplashData();
        detailEntity.init();
        splashData.init();
        detailEntity.buildDetailHeader();
        detailEntity.queueDetailUpdate();
        detailEntity.refreshDetail();
        detailEntity.checkDetailState();
        splashData.clearSplashQueue();
        splashData.countSplashViews();
        splashData.resetSplashTimer();
        splashData.syncSplashState();
    }

    /**
     * Also run by the retry button, and by the action button when the checkbox is unticked or
     * absent from the layout.
     */
    private void prepareLayoutMediaList() {
        ModResultData resultData = new ModResultData();
        AuxSplashData splashData = new AuxSplashData();
        resultData.init();
        splashData.init();
        resultData.collectResults();
        resultData.sortResults();
        resultData.filterResults();
        resultData.mergeResults();
        resultData.countResults();
        resultData.clearResults();
        splashData.validateSplashConfig();
        splashData.prepareSplashData();
        splashData.cacheSplashResult();
        splashData.refreshSplashCache();
    }

    /**
     * Also run on every onResume and by the action button when the checkbox is ticked.
     */
    private void prepareSystemMessageConfig() {
        VipContactData contactData = new VipContactData();
        AuxSplashData splashData = new AuxSplashData();
        contactData.init();
        splashData.init();
        contactData.loadContacts();
        contactData.sortContacts();
        contactData.groupContacts();
        contactData.syncContacts();
        contactData.updateContactBadges();
        contactData.clearContactCache();
        splashData.countSplashViews();
        splashData.prepareSplashData();
        splashData.applySplashTheme();
    }

    private void renderCommonSystemInfo() {
        ModConfigEntity configEntity = new ModConfigEntity();
        AuxSplashData splashData = new AuxSplashData();
        configEntity.init();
        splashData.init();
        configEntity.readConfig();
        configEntity.parseConfig();
        configEntity.applyConfig();
        configEntity.validateConfig();
        configEntity.mergeConfig();
        configEntity.commitConfig();
        splashData.flushSplashLog();
        splashData.loadSplashImages();
    }

    private void setupFileXmlConfig() {
        XmCacheEntity cacheEntity = new XmCacheEntity();
        AuxSplashData splashData = new AuxSplashData();
        cacheEntity.init();
        splashData.init();
        cacheEntity.warmCache();
        cacheEntity.trimCache();
        cacheEntity.compactCache();
        cacheEntity.indexCache();
        cacheEntity.verifyCache();
        cacheEntity.evictCache();
        splashData.loadSplashImages();
        splashData.updateSplashLayout();
    }

    private void updateChatChartCache() {
        CoreDetailEntity detailEntity = new CoreDetailEntity();
        AuxSplashData splashData = new AuxSplashData();
        detailEntity.init();
        splashData.init();
        detailEntity.refreshDetail();
        detailEntity.validateDetail();
        detailEntity.mergeDetailItems();
        detailEntity.loadDetail();
        detailEntity.clearDetailCache();
        splashData.resetSplashTimer();
        splashData.checkSplashExpiry();
        splashData.buildSplashModel();
        splashData.refreshSplashCache();
    }

    /**
     * The ExtWebData calls here differ in reach: idleFive, spinBriefly and pauseTwice only run a
     * counted loop. syncOrders, loadSettings and flushCachesTwice go on to call methods of other
     * classes, and the first and last of these do so twice per call.
     */
    private void updateHtmlConfigInfo() {
        ExtWebData webData = new ExtWebData();
        AuxSplashData splashData = new AuxSplashData();
        webData.init();
        splashData.init();
        webData.idleFive();
        webData.spinBriefly();
        webData.syncOrders();
        webData.loadSettings();
        webData.flushCachesTwice();
        webData.pauseTwice();
        splashData.buildSplashModel();
        splashData.checkSplashExpiry();
        splashData.applySplashTheme();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Use a resource-backed layout when available
        int layoutId = getResources().getIdentifier("ext_activity_video_theme", "layout", getPackageName());
        // getIdentifier returns 0 when the package has no resource of that name and type, so 0 is
        // the not-found marker tested here and for every view id below.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Fallback to no content view to avoid crashes if missing
            Log.e("ExtVideoThemeActivity", "Layout not found: ext_activity_video_theme");
        }

        // The extra is null when the intent lacks it, and "default" is then used in both the log
        // line and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtVideoThemeActivity", "ExtVideoThemeActivity created, scene=" + (scene != null ? scene : "default"));
        prepareSystemMessageConfig();
        prepareLayoutMediaList();
        bindBrowserSearchDetail();
        setupFileXmlConfig();
        createApiSearchConfig();
        fetchSocketTermsData();
        attachExtensionStatusEntity();
        updateHtmlConfigInfo();
        renderCommonSystemInfo();
        updateChatChartCache();

        // Defensive interactive wiring: obtain views via resources if available
        // and attach simple, safe click handlers that simulate light work.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        // Optional controls (defensive lookups)
        final int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the radio group's checked id, so the radio buttons
        // themselves are never looked up.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each found view must be of the type it is cast to. A view of another type under one of
        // these names throws ClassCastException here, and onCreate has no try block around it.
        final android.widget.TextView tv = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;

        final android.widget.EditText et = etId != 0 ? (android.widget.EditText) findViewById(etId) : null;
        final android.widget.CheckBox cb = cbId != 0 ? (android.widget.CheckBox) findViewById(cbId) : null;
        final android.widget.Spinner sp = spId != 0 ? (android.widget.Spinner) findViewById(spId) : null;
        final android.widget.RadioGroup rg = rgId != 0 ? (android.widget.RadioGroup) findViewById(rgId) : null;

        // The click handler's worker thread uses this handler to get back onto the main thread,
        // because views may only be changed there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, and it reads the keys last_type, last_mode and
        // last_action_ts that the action button writes.
        final android.content.SharedPreferences sp_ = getSharedPreferences("ExtVideoThemeActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // Minimal demo data for spinner
        if (sp != null) {
            // With the fixed three items and no selection made by the user, the spinner sits at
            // position 0, so selectedType reads "alpha" rather than "none".
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The try covers only the input reads, the helper call, the status text
                        // and the prefs edit; the worker thread started at the end runs outside
                        // it.
                        try {
                            // Read inputs defensively
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // With no radio group, as with nothing checked, checkedId is -1,
                            // which matches neither id, even one that getIdentifier left 0, so
                            // mode stays "none".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            String mode = (checkedId == rbAId) ? "A" : (checkedId == rbBId ? "B" : "none");

                            // Run a different initialization depending on the checkbox
                            if (enabled) {
                                prepareSystemMessageConfig();
                            } else {
                                prepareLayoutMediaList();
                            }

                            // Show a brief status
                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            // Stays visible until the posted runnable below hides it.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // Persist the last action so onResume can show it
                            sp_.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate light background work and restore UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast term is 0 to 399
                                        // and the delay is 200 to 599 ms. An interrupt only cuts
                                        // the delay short, and the UI is still restored.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread. With quick
                                            // repeated clicks, the first thread to finish hides
                                            // the progress view and resets the text while later
                                            // clicks are still pending.
                                            if (tv != null) tv.setText("ExtVideoThemeActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });

                                }
                            }).start();

                        } catch (Exception ignored) {
                            // keep defensive: log quietly
                            Log.w("ExtVideoThemeActivity", "Action failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View b2 = findViewById(btnRetryId);
            if (b2 != null) {
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs the alternate initialization
                            prepareLayoutMediaList();
                            // Only the text changes here. The progress view and the saved
                            // preferences are left as they were.
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ignored) {
                            Log.w("ExtVideoThemeActivity", "Retry failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on first start, so the scene text set there is
        // at once replaced by "idle" or by the saved values.
        try {
            // 轻量级初始化并恢复 UI 状态
            prepareSystemMessageConfig();

            // 从 SharedPreferences 恢复上次的简单状态（若存在）
            android.content.SharedPreferences sp = getSharedPreferences("ExtVideoThemeActivity", MODE_PRIVATE);
            // A stored value of 0 means no action has been saved yet. Otherwise the value is shown
            // raw, as milliseconds since the epoch from System.currentTimeMillis.
            long last = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // The view is looked up again because onCreate kept it only in a local variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ignored) {
            Log.w("ExtVideoThemeActivity", "onResume action failed: " + ignored.getMessage());
        }
    }
}
