/*
 * This Activity finds its layout and view ids by name at run time, runs a fixed sequence of
 * sixteen helper routines when it is created, and wires an action button and a retry button. Each
 * helper builds a fresh package object plus an AuxSplashData, calls init on both, then calls a
 * series of methods, so no helper shares objects with another. The action button reads the form
 * controls, shows them in the status text, saves the last type, mode and time to a private
 * SharedPreferences file, and starts a worker thread. That thread sleeps, then posts back to the
 * main thread to reset the status and hide the progress view. onResume reads the same preferences
 * back into the status text.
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

public class ProUserClientActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, and then no content view is set.
        // The later findViewById calls then return null, so each use of a view is guarded by a
        // null check.
        int contentViewId = getResources().getIdentifier("pro_activity_user_client", "layout", getPackageName());
        if (contentViewId != 0) {
            setContentView(contentViewId);
        } else {
            Log.e("ProUserClientActivity", "Layout not found: pro_activity_user_client");
        }


        // scene stays null when there is no intent or no "scene" extra, and it is then shown as
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProUserClientActivity", "ProUserClientActivity created, scene=" + (scene != null ? scene : "default"));

        // The sixteen helpers run one after another on the main thread before any listener is
        // attached, in this fixed order.
        buildTeamWidgetStatus();
        attachDataColorEntity();
        renderUtilsConfigConfig();
        attachReportCoreInfo();
        bindNetworkGroupStatus();
        buildScoreProfileDetail();
        buildExtensionMessageStatus();
        loadLogManagerData();
        syncPluginApiEntity();
        startWidgetFileData();
        processMessageWebDetail();
        startMapTermsList();
        fetchOrderNotifyData();
        fetchAudioGuideList();
        syncStyleGridDetail();
        startReportFilterConfig();


        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view reference is null when its id was not found or the view is absent from the
        // layout. Every later use checks for null first.
        TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = pbLoadingId != 0 ? findViewById(pbLoadingId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // This Handler is bound to the main looper so that the worker thread can hand UI updates
        // back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same private preferences file that onResume reads, and the click handler
        // writes last_type, last_mode and last_action_ts to it.
        final SharedPreferences sp = getSharedPreferences("ProUserClientActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner gets three fixed choices, so typeText later is "alpha", "beta", "gamma",
            // or "none" if the spinner is missing.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // tvStatus, etInput and cbEnable are not declared final, so they are copied into
                // final locals that the anonymous listener can capture.
                final TextView tv = tvStatus;
                final EditText et = etInput;
                final CheckBox cb = cbEnable;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            String typeText = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String modeText = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // is also used when the group is missing. In both cases neither branch
                            // matches and modeText stays "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                modeText = "A";
                            } else if (checkedId == rbBId) {
                                modeText = "B";
                            }
                            // The checkbox decides which helper runs again: checked runs
                            // buildTeamWidgetStatus, unchecked runs attachDataColorEntity.
                            if (enabled) {
                                buildTeamWidgetStatus();
                            } else {
                                attachDataColorEntity();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeText + " mode=" + modeText);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. A last_action_ts above 0 is how onResume tells
                            // that an action has happened.
                            sp.edit()
                                    .putString("last_type", typeText)
                                    .putString("last_mode", modeText)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Simulate async work then update UI on main thread
                            Thread worker = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the delay ranges from 200
                                        // ms up to but not including 600 ms. For example, a random
                                        // value of 0.5 gives 200 + 200 = 400 ms.
                                        long delay = 200 + (long) (Math.random() * 400.0);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only shortens the sleep; the post still runs.
                                    // Each click starts its own thread, so after quick repeated
                                    // clicks the first thread to finish resets the text and hides
                                    // the progress view while the others are still sleeping.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ProUserClientActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            });
                            worker.start();
                        } catch (Exception ex) {
                            // Only the message is logged. Any status text or progress visibility
                            // set before the failure stays as it was.
                            Log.w("ProUserClientActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView tv = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs attachDataColorEntity again and sets the status to
                            // "Retry", without touching the preferences or the progress view.
                            attachDataColorEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ProUserClientActivity", "Retry failed: " + ex.getMessage());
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
            // onResume runs after onCreate on first launch too, so buildTeamWidgetStatus runs
            // twice when the screen first appears and once more on each later resume.
            buildTeamWidgetStatus();
            android.content.SharedPreferences sp = getSharedPreferences("ProUserClientActivity", MODE_PRIVATE);
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // This replaces the scene text set in onCreate. It shows "idle" until an action
                // has saved a timestamp; after that, type beta and mode A read as "last=<ts>
                // type=beta mode=A".
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception ex) {
            Log.w("ProUserClientActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Besides onCreate, this helper also runs from the action button when the checkbox is checked
     * and from every onResume. Each call builds new objects.
     */
    private void buildTeamWidgetStatus() {
        XmImageData chunkChatData = new XmImageData();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        chunkChatData.init();
        cacheAuxMediaData.init();
        chunkChatData.refreshImageList();
        chunkChatData.syncImageList();
        chunkChatData.flushImageList();
        chunkChatData.pumpImageList();
        chunkChatData.resetImageList();
        chunkChatData.cacheImageList();
        cacheAuxMediaData.runComponentSetup();
        cacheAuxMediaData.tickOnce();
    }

    /**
     * This helper also runs from the action button when the checkbox is unchecked and from the
     * retry button.
     */
    private void attachDataColorEntity() {
        ExtAudioEntity appOrderingData = new ExtAudioEntity();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        appOrderingData.init();
        cacheAuxMediaData.init();
        appOrderingData.rebuildModConfig();
        appOrderingData.resetAppLogin();
        appOrderingData.reloadComponentState();
        appOrderingData.dispatchNetwork();
        cacheAuxMediaData.syncOrderChain();
        cacheAuxMediaData.reviewTeamState();
    }

    private void renderUtilsConfigConfig() {
        ModModelEntity replyIncomingData = new ModModelEntity();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        replyIncomingData.init();
        cacheAuxMediaData.init();
        replyIncomingData.modelTextSync();
        replyIncomingData.modelSessionSync();
        replyIncomingData.modelGuideSync();
        replyIncomingData.modelImageSync();
        replyIncomingData.modelFileSync();
        cacheAuxMediaData.syncEditChain();
        cacheAuxMediaData.cycleChatSetup();
        cacheAuxMediaData.spinIdleThree();
    }

    private void attachReportCoreInfo() {
        CoreDetailEntity appConfigData = new CoreDetailEntity();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        appConfigData.init();
        cacheAuxMediaData.init();
        appConfigData.idleLoopFourAlt();
        appConfigData.callModelTwice();
        appConfigData.callTeamTwice();
        appConfigData.syncCoreState();
        appConfigData.callLoginDataChain();
        appConfigData.flushCoreState();
        cacheAuxMediaData.resyncGuideState();
        cacheAuxMediaData.notifyChatState();
        cacheAuxMediaData.reviewTeamState();
    }

    private void bindNetworkGroupStatus() {
        ModLocationEntity promptCalendarData = new ModLocationEntity();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        promptCalendarData.init();
        cacheAuxMediaData.init();
        promptCalendarData.routeChatTeam();
        promptCalendarData.recurseAuxSplash();
        promptCalendarData.idleLoopOne();
        promptCalendarData.textGuideSync();
        promptCalendarData.pauseBriefly();
        promptCalendarData.syncSplashAux();
        cacheAuxMediaData.tickOnce();
        cacheAuxMediaData.notifyChatState();
        cacheAuxMediaData.spinIdleFive();
    }

    private void buildScoreProfileDetail() {
        ExtModelEntity replyOutgoingData = new ExtModelEntity();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        replyOutgoingData.init();
        cacheAuxMediaData.init();
        replyOutgoingData.runCacheRounds();
        replyOutgoingData.runSearchRecursion();
        replyOutgoingData.runWebPass();
        replyOutgoingData.idleSpin();
        replyOutgoingData.runModelPass();
        cacheAuxMediaData.spinIdleThree();
        cacheAuxMediaData.cycleChatSetup();
    }

    private void buildExtensionMessageStatus() {
        ExtGuideData textTokenData = new ExtGuideData();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        textTokenData.init();
        cacheAuxMediaData.init();
        textTokenData.runStepFive();
        textTokenData.runChainKappa();
        textTokenData.runChainLambda();
        textTokenData.runChainAlpha();
        textTokenData.runChainOmicron();
        cacheAuxMediaData.checkTeamState();
        cacheAuxMediaData.spinIdleFive();
    }

    private void loadLogManagerData() {
        ModUserEntity checkUserData = new ModUserEntity();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        checkUserData.init();
        cacheAuxMediaData.init();
        checkUserData.userModelSync();
        checkUserData.recurseUserMedia();
        checkUserData.userNetworkSync();
        checkUserData.userMediaSync();
        checkUserData.spinUserFour();
        checkUserData.idleUserOne();
        cacheAuxMediaData.spinIdleThree();
        cacheAuxMediaData.reviewTeamState();
        cacheAuxMediaData.notifyChatState();
        cacheAuxMediaData.resyncGuideState();
    }

    private void syncPluginApiEntity() {
        VipAppData vfnTokenData = new VipAppData();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        vfnTokenData.init();
        cacheAuxMediaData.init();
        vfnTokenData.readAppConfig();
        vfnTokenData.writeAppConfig();
        vfnTokenData.pulseAppData();
        vfnTokenData.flushAppData();
        cacheAuxMediaData.cycleChatSetup();
        cacheAuxMediaData.reviewTeamState();
    }

    private void startWidgetFileData() {
        VipAppData groupManageData = new VipAppData();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        groupManageData.init();
        cacheAuxMediaData.init();
        groupManageData.loadAppState();
        groupManageData.refreshAppList();
        groupManageData.syncAppCache();
        groupManageData.flushAppData();
        groupManageData.pulseAppData();
        cacheAuxMediaData.relayAudioChain();
        cacheAuxMediaData.reviewTeamState();
    }

    private void processMessageWebDetail() {
        // The three ProTokenEntity calls fan out into deeper chains: runModelGuideTwice alone
        // reaches two loadModText calls and two modelGuideRoute calls, and runBaseDataTwice
        // reaches two syncExtWeb calls.
        ProTokenEntity packUtilsEntity = new ProTokenEntity();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        packUtilsEntity.init();
        cacheAuxMediaData.init();
        packUtilsEntity.runModelGuideTwice();
        packUtilsEntity.runBaseDataTwice();
        packUtilsEntity.refreshOrderChain();
        cacheAuxMediaData.refreshAndSync();
        cacheAuxMediaData.loadImageState();
        cacheAuxMediaData.rebootDeviceState();
    }

    private void startMapTermsList() {
        VipContactData visitedLinkData = new VipContactData();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        visitedLinkData.init();
        cacheAuxMediaData.init();
        visitedLinkData.loadContacts();
        visitedLinkData.refreshContacts();
        visitedLinkData.syncContacts();
        visitedLinkData.flushContacts();
        cacheAuxMediaData.rebuildTeamTwice();
        cacheAuxMediaData.resyncGuideState();
        cacheAuxMediaData.runComponentSetup();
    }

    private void fetchOrderNotifyData() {
        ProTokenEntity appPageUtilsEntity = new ProTokenEntity();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        appPageUtilsEntity.init();
        cacheAuxMediaData.init();
        // refreshOrderChain, refreshModEdit and runModConfigTwice each lead to fetchAuxBase, once,
        // once and twice, so this helper makes four AuxBaseEntity instances.
        appPageUtilsEntity.refreshOrderChain();
        appPageUtilsEntity.syncExtWeb();
        appPageUtilsEntity.refreshModEdit();
        appPageUtilsEntity.runModConfigTwice();
        appPageUtilsEntity.spinFiveTicks();
        appPageUtilsEntity.spinFourTicks();
        cacheAuxMediaData.notifyChatState();
        cacheAuxMediaData.resyncGuideState();
        cacheAuxMediaData.spinIdleFive();
        cacheAuxMediaData.tickOnce();
    }

    private void fetchAudioGuideList() {
        ExtAudioEntity policyGuideData = new ExtAudioEntity();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        policyGuideData.init();
        cacheAuxMediaData.init();
        policyGuideData.refreshTokenChain();
        policyGuideData.updateModConfig();
        policyGuideData.prepareGuide();
        cacheAuxMediaData.notifyChatState();
        cacheAuxMediaData.applyConfigState();
    }

    private void syncStyleGridDetail() {
        AuxFileEntity contactDetailData = new AuxFileEntity();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        contactDetailData.init();
        cacheAuxMediaData.init();
        contactDetailData.infoRefresh();
        contactDetailData.pumpIdle();
        contactDetailData.detailTwice();
        cacheAuxMediaData.cycleChatSetup();
        cacheAuxMediaData.checkTeamState();
        cacheAuxMediaData.syncEditChain();
        cacheAuxMediaData.syncOrderChain();
    }

    private void startReportFilterConfig() {
        XmTeamData contactExportData = new XmTeamData();
        AuxSplashData cacheAuxMediaData = new AuxSplashData();
        contactExportData.init();
        cacheAuxMediaData.init();
        contactExportData.spinTwice();
        contactExportData.recurseTextData();
        contactExportData.spinFiveTimes();
        cacheAuxMediaData.resyncGuideState();
        cacheAuxMediaData.reviewTeamState();
        cacheAuxMediaData.syncOrderChain();
    }
}
