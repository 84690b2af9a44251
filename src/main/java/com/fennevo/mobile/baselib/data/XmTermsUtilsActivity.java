/*
 * Shows a screen whose layout and views are looked up by resource name, and runs a fixed series of
 * helper routines at startup. onCreate sets the content view, runs fifteen private helpers in
 * order and wires the optional action and retry buttons. The action button reads the input views,
 * picks one of two helpers, shows a summary, stores the last type, mode and time in the private
 * preferences file, and schedules a delayed reset on the main thread. onResume reads that same
 * file to show the last action, which links the two lifecycle methods through stored state. Each
 * private helper builds its own short-lived objects, so the helpers share nothing.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class XmTermsUtilsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout by name; log an error if it is missing.
        int layoutId = getResources().getIdentifier("xm_activity_terms_utils", "layout", getPackageName());
        // getIdentifier returns 0 for an unknown name. With no content view set, the later
        // findViewById calls return null, and the null checks below absorb that.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmTermsUtilsActivity", "Layout not found: xm_activity_terms_utils");
        }

        // scene is null when there is no intent or no "scene" extra; the log and the status text
        // then both show "default".
        String scene = getIntent()!=null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmTermsUtilsActivity", "XmTermsUtilsActivity created, scene=" + (scene==null?"default":scene));

        // These fifteen helpers run in this fixed order. Each builds new objects, so no result
        // passes between them. startPlayerWidgetStatus runs again in onResume right after, and
        // buildExtensionProfileInfo runs again from the buttons.
        startPlayerWidgetStatus();
        buildExtensionProfileInfo();
        renderConfigTextInfo();
        updateAboutSettingEntity();
        refreshInfoApiInfo();
        syncModelFilterDetail();
        syncConfigFeedbackStatus();
        attachSettingModelConfig();
        processThemeGuideConfig();
        loadContactMediaData();
        prepareImageToolsStatus();
        updateModuleReportCache();
        syncBaseWidgetEntity();
        initDevicePluginList();
        applyCacheApiList();

        // Attempt to find common view IDs by name; if not present, skip.
        int idButton = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idABtn = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idBBtn = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id is unknown or absent from the loaded layout, and every
        // later use checks for that.
        final TextView tv = idStatus!=0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress!=0 ? findViewById(idProgress) : null;
        final android.widget.EditText et = idInput!=0 ? (android.widget.EditText) findViewById(idInput) : null;
        final android.widget.CheckBox cb = idCheckbox!=0 ? (android.widget.CheckBox) findViewById(idCheckbox) : null;
        final android.widget.Spinner sp = idSpinner!=0 ? (android.widget.Spinner) findViewById(idSpinner) : null;
        final android.widget.RadioGroup rg = idRadio!=0 ? (android.widget.RadioGroup) findViewById(idRadio) : null;
        // A Handler on the main looper lets the worker thread below hand UI updates back to the
        // main thread, since views may only be touched there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, which is how it finds the last stored action.
        final SharedPreferences sp_prefs = getSharedPreferences("XmTermsUtilsActivity", MODE_PRIVATE);

        if (tv!=null) tv.setText(scene==null?"default":scene);

        // prepare spinner options if spinner exists
        if (sp!=null) {
            // With these fixed options, the selected type recorded by the action button is one of
            // these three strings, or "none" when there is no spinner.
            String[] opts = new String[]{"alpha","beta","gamma"};
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, opts);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        // main action button
        if (idButton!=0) {
            View b = findViewById(idButton);
            if (b!=null) {
                final TextView tv_ = tv;
                final View progress_ = progress;
                final android.widget.EditText et_ = et;
                final android.widget.CheckBox cb_ = cb;
                final android.widget.Spinner sp_ = sp;
                final android.widget.RadioGroup rg_ = rg;
                // The rb_a and rb_b ids stay 0 when those names are missing; 0 never equals the -1
                // from an empty group, so mode stays "none".
                final int idABtn_ = idABtn;
                final int idBBtn_ = idBBtn;
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: empty input, not enabled,
                            // type "none", checked id -1. The mode comes from comparing the checked
                            // id with the rb_a and rb_b ids; with no match it stays "none".
                            // getCheckedRadioButtonId gives -1 when nothing is checked.
                            String input = et_ != null ? et_.getText().toString() : "";
                            boolean enabled = cb_ != null ? cb_.isChecked() : false;
                            String selected = (sp_ != null && sp_.getSelectedItem()!=null) ? sp_.getSelectedItem().toString() : "none";
                            int sel = rg_ != null ? rg_.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (sel == idABtn_) mode = "A";
                            else if (sel == idBBtn_) mode = "B";

                            // choose initialization based on the enabled checkbox
                            if (enabled) startPlayerWidgetStatus(); else buildExtensionProfileInfo();

                            // Example: input "hi", box checked, spinner on beta and rb_a checked
                            // gives "Action: hi enable=true type=beta mode=A".
                            if (tv_ != null) tv_.setText("Action: " + input + " enable=" + enabled + " type=" + selected + " mode=" + mode);
                            // The progress view stays visible until the delayed reset hides it;
                            // the type, mode and timestamp are stored before the worker starts.
                            if (progress_ != null) progress_.setVisibility(View.VISIBLE);

                            // persist the last action to prefs
                            sp_prefs.edit().putString("last_type", selected).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // The worker sleeps 200 to 599 ms: Math.random() times 400 is below
                            // 400, and the int cast truncates it to 0..399. Then it posts the
                            // reset to the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // If interrupted, the sleep ends early and the reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own worker. After quick
                                            // repeated clicks, the first worker to finish shows
                                            // "ready" and hides progress while later workers are
                                            // still sleeping.
                                            if (tv_ != null) tv_.setText("XmTermsUtilsActivity ready");
                                            if (progress_ != null) progress_.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Covers only exceptions thrown on the main thread in this handler,
                            // not inside the worker's run.
                            Log.w("XmTermsUtilsActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // retry button behavior
        if (idRetry!=0) {
            View r = findViewById(idRetry);
            if (r!=null) {
                final TextView tv_ = tv;
                r.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Always calls buildExtensionProfileInfo whatever the checkbox state.
                            // It leaves progress and preferences untouched.
                            buildExtensionProfileInfo();
                            if (tv_ != null) tv_.setText("Retry");
                        } catch (Exception e) { Log.w("XmTermsUtilsActivity","Retry failed: "+e.getMessage()); }
                    }
                });
            }
        }
    }

    /**
     * onResume follows onCreate on every launch, so the startup text set in onCreate is replaced
     * here at once, and startPlayerWidgetStatus runs twice at startup.
     */
    @Override public void onResume() {
        super.onResume();
        try {
            startPlayerWidgetStatus();
            // show the last saved action, or idle if none
            SharedPreferences p = getSharedPreferences("XmTermsUtilsActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever stored, because stored values come from
            // System.currentTimeMillis.
            long ts = p.getLong("last_action_ts", 0L);
            String t = p.getString("last_type", "");
            String mo = p.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus!=0 ? (TextView) findViewById(idStatus) : null;
            // Example: before any click this shows "idle"; after the action above it shows "last="
            // plus the stored milliseconds, then " type=beta mode=A".
            if (tv!=null) tv.setText(ts>0 ? ("last="+ts+" type="+t+" mode="+mo) : "idle");
        } catch (Exception e) { Log.w("XmTermsUtilsActivity","onResume action failed: "+e.getMessage()); }
    }

    /**
     * Like each helper below, it creates a main object plus an AuxSplashData, calls init on both
     * before any other call, then runs a fixed sequence. The objects are local, so nothing
     * outlives the call.
     */
    private void applyCacheApiList() {
        ModTextData data = new ModTextData();
        AuxSplashData data1 = new AuxSplashData();
        data.init();
        data1.init();
        data.recurseTextCommon();
        data.textCacheSync();
        data.textChatSync();
        data.spinTextThree();
        data1.notifyChatState();
        data1.loadImageState();
    }

    private void attachSettingModelConfig() {
        ModUserEntity entity = new ModUserEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.userNetworkSync();
        entity.recurseUserMedia();
        entity.userModelSync();
        entity.userCommonSync();
        entity.userWebSync();
        entity.recurseUserConfig();
        data.spinIdleTwo();
        data.syncEditChain();
        data.syncOrderChain();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is off, and from retry, so
     * it can run many times. Each run starts from new objects.
     */
    private void buildExtensionProfileInfo() {
        ModModelEntity entity = new ModModelEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.modelLoginSync();
        entity.spinModelTwo();
        entity.modelConfigSync();
        entity.modelTextSync();
        entity.modelComponentSync();
        data.spinIdleFive();
        data.checkTeamState();
        data.runComponentSetup();
    }

    /**
     * runTeamStep runs before syncNetworkBatch on the same ProTeamEntity, after the AuxSplashData
     * sequence.
     */
    private void initDevicePluginList() {
        AuxSplashData data = new AuxSplashData();
        ProTeamEntity entity = new ProTeamEntity();
        data.init();
        entity.init();
        data.applyConfigState();
        data.cycleChatSetup();
        data.runComponentSetup();
        data.spinIdleFive();
        data.syncEditChain();
        entity.runTeamStep();
        entity.syncNetworkBatch();
    }

    private void loadContactMediaData() {
        VipAppData data = new VipAppData();
        AuxSplashData data1 = new AuxSplashData();
        data.init();
        data1.init();
        data.syncAppConfig();
        data.loadAppCache();
        data.refreshAppState();
        data.prepareAppData();
        data.updateAppStatus();
        data.applyAppSettings();
        data1.checkTeamState();
        data1.cycleChatSetup();
    }

    private void prepareImageToolsStatus() {
        ExtGuideData data = new ExtGuideData();
        AuxSplashData data1 = new AuxSplashData();
        data.init();
        data1.init();
        data.runChainIota();
        data.runChainEpsilon();
        data.runChainKappa();
        data.runStepThree();
        data.runChainLambda();
        data1.pollTeamStatus();
        data1.tickOnce();
        data1.applyConfigState();
        data1.refreshDataPipeline();
    }

    private void processThemeGuideConfig() {
        ProTokenEntity entity = new ProTokenEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.flushAuxFiles();
        entity.warmUpAppCache();
        entity.runComponentChain();
        entity.runAuxFileTwice();
        entity.runModelNotify();
        data.reviewTeamState();
        data.syncOrderChain();
        data.refreshAndSync();
        data.cycleChatSetup();
    }

    private void refreshInfoApiInfo() {
        ExtProfileData data = new ExtProfileData();
        AuxSplashData data1 = new AuxSplashData();
        data.init();
        data1.init();
        data.syncAuxImages();
        data.refreshTextModel();
        data.syncVipNetwork();
        data.loadLoginOrders();
        data1.applyConfigState();
        data1.relayAudioChain();
        data1.spinIdleTwo();
        data1.rebootDeviceState();
    }

    /**
     * Through XmTeamData, chainWebData gives two pauseBriefly calls and chainImageLoop one more,
     * so three in all, while chainToolsData gives two textEditApply calls.
     */
    private void renderConfigTextInfo() {
        XmTeamData data = new XmTeamData();
        AuxSplashData data1 = new AuxSplashData();
        data.init();
        data1.init();
        data.chainWebData();
        data.chainMediaData();
        data.chainToolsData();
        data.chainImageLoop();
        data1.cycleChatSetup();
        data1.syncOrderChain();
        data1.loadImageState();
    }

    /**
     * Runs from onCreate, on every onResume, and from the action button when the checkbox is
     * checked. pauseBriefly is called directly on GenDeviceData here, after settleMedia.
     */
    private void startPlayerWidgetStatus() {
        GenDeviceData data = new GenDeviceData();
        AuxSplashData data1 = new AuxSplashData();
        data.init();
        data1.init();
        data.settleBuffer();
        data.retryOrderSync();
        data.settleMedia();
        data.pauseBriefly();
        data.pumpMediaQueue();
        data.spinTeamLoop();
        data1.spinIdleTwo();
        data1.tickOnce();
        data1.syncOrderChain();
    }

    private void syncBaseWidgetEntity() {
        ProMediaData data = new ProMediaData();
        AuxSplashData data1 = new AuxSplashData();
        data.init();
        data1.init();
        data.runIdleFourThenToken();
        data.refreshMediaState();
        data.runIdleFourThenWidget();
        data1.refreshDataPipeline();
        data1.spinIdleTwo();
    }

    /**
     * warmupEditIdle here is the same call chainToolsData makes in XmTeamData, run once on its own
     * ExtToolsData.
     */
    private void syncConfigFeedbackStatus() {
        ExtToolsData data = new ExtToolsData();
        AuxSplashData data1 = new AuxSplashData();
        data.init();
        data1.init();
        data.warmupLong();
        data.refreshChatTwice();
        data.warmupEditIdle();
        data.warmupTeamIdle();
        data1.checkTeamState();
        data1.notifyChatState();
        data1.tickOnce();
    }

    private void syncModelFilterDetail() {
        ModTextData data = new ModTextData();
        AuxSplashData data1 = new AuxSplashData();
        data.init();
        data1.init();
        data.prepareTextState();
        data.textTokenLoop();
        data.textCacheSync();
        data.idleTextSix();
        data.recurseTextTeam();
        data.spinTextThree();
        data1.spinIdleFive();
        data1.rebuildTeamTwice();
        data1.pollTeamStatus();
        data1.spinIdleTwo();
    }

    /**
     * spinOnceSql runs first here, the same call chainSqlEntity makes twice.
     */
    private void updateAboutSettingEntity() {
        VipSqlEntity entity = new VipSqlEntity();
        AuxSplashData data = new AuxSplashData();
        entity.init();
        data.init();
        entity.spinOnceSql();
        entity.runConfigChain();
        entity.runTextChain();
        entity.runDataDouble();
        data.tickOnce();
        data.refreshAndSync();
    }

    /**
     * Runs second to last in onCreate. It makes six CoreSessionData calls in order, then two
     * AuxSplashData calls.
     */
    private void updateModuleReportCache() {
        CoreSessionData data = new CoreSessionData();
        AuxSplashData data1 = new AuxSplashData();
        data.init();
        data1.init();
        data.callMediaChain();
        data.callOrderOnce();
        data.callSearchTwice();
        data.callInfoTwiceSession();
        data.callFileEntity();
        data.callVipSqlOnce();
        data1.spinIdleTwo();
        data1.relayAudioChain();
    }

}
