/*
 * Shows a screen whose layout and widgets are looked up by resource name at runtime, wires an
 * action and a retry button, and remembers the last action in private shared preferences. onCreate
 * runs ten setup helpers in a fixed order on the main thread before touching any view; each helper
 * builds fresh objects, calls init on each, then a fixed method sequence. The action button picks
 * a helper from the checkbox, stores type, mode and a timestamp, and shows a progress view that a
 * worker thread hides after a random delay by posting to the main looper. onResume fills the
 * status text from the stored values.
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

public class CoreGuideColorActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name is packaged; the screen then has no
        // content, and every view lookup below is guarded so the activity still starts.
        int layoutId = getResources().getIdentifier("core_activity_guide_color", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreGuideColorActivity", "Layout not found: core_activity_guide_color");
        }
        // The intent may be absent or lack the scene extra; both cases fall back to showing
        // "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreGuideColorActivity", "CoreGuideColorActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run synchronously on the main thread before any view is looked up, so
        // their combined time delays the first frame of this screen.
        syncFilterAppConfig();
        refreshModelCommonList();
        startCacheInfoEntity();
        refreshMessageModelList();
        syncLoginDbCache();
        fetchNetworkModuleInfo();
        fetchMediaStyleStatus();
        createContactViewStatus();
        loadModuleNotifyList();
        syncJsonReportConfig();
        // A missing id resolves to 0, which each lookup below turns into a null view instead of
        // calling findViewById.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText inputField = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand UI
        // updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name; the keys last_type, last_mode and last_action_ts
        // written below must match its reads.
        final SharedPreferences sp = getSharedPreferences("CoreGuideColorActivity", MODE_PRIVATE);
        if (statusView != null) {
            // This text lasts only until onResume, which follows onCreate in the lifecycle and
            // replaces it with the stored values or "idle".
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // Three fixed choices; the selected entry's string becomes the type value stored on
            // each action.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputText = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            // Falls back to "none" when the spinner is missing or has no selected
                            // item.
                            String typeValue = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                            String modeValue = "none";
                            // View.NO_ID is -1, a value getIdentifier never returns, so without a
                            // radio group the mode stays "none"; checking the button whose id
                            // equals rbBId yields "B".
                            int selectedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (selectedId == rbAId) {
                                modeValue = "A";
                            } else if (selectedId == rbBId) {
                                modeValue = "B";
                            }
                            // Checked reruns syncFilterAppConfig, unchecked reruns
                            // refreshModelCommonList; exactly one of the two runs per click.
                            if (enabled) {
                                syncFilterAppConfig();
                            } else {
                                refreshModelCommonList();
                            }
                            if (statusView != null) {
                                // Example: input "hi", box checked, spinner on beta and the A
                                // button checked give "Action: hi enable=true type=beta mode=A".
                                statusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume sees these values even before
                            // the write reaches storage.
                            sp.edit().putString("last_type", typeValue).putString("last_mode", modeValue).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the delay is 200 plus 0 to
                                        // 399, that is 200 to 599 ms; an interrupt just ends the
                                        // wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so resetting
                                    // the status text and hiding the progress view is posted
                                    // through mainHandler rather than done on this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("CoreGuideColorActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception is logged at warning level and swallowed, so UI
                            // changes made before the failure, such as a visible progress view,
                            // stay in place.
                            Log.w("CoreGuideColorActivity", "Action failed: " + e.getMessage());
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
                            // Retry ignores the checkbox and always reruns refreshModelCommonList;
                            // it leaves preferences and the progress view untouched.
                            refreshModelCommonList();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreGuideColorActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so
            // syncFilterAppConfig runs twice when the screen opens.
            syncFilterAppConfig();
            SharedPreferences sp = getSharedPreferences("CoreGuideColorActivity", MODE_PRIVATE);
            // A stored timestamp of 0 means no action has been recorded and selects "idle";
            // otherwise the text reads "last=" plus the stored milliseconds, then type and mode,
            // e.g. type=beta mode=A.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because onCreate holds the status view only in a local variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreGuideColorActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * auxFileEntity holds an AuxSplashData. Both objects are new per call, init runs on each
     * before their other methods, and no reference outlives the method.
     */
    private void syncFilterAppConfig() {
        ExtConfigEntity data = new ExtConfigEntity();
        AuxSplashData auxFileEntity = new AuxSplashData();
        data.init();
        auxFileEntity.init();
        data.flushFileEntity();
        data.clearSqlEntity();
        data.updateModModel();
        data.recurseEdit();
        data.flushCacheEntity();
        auxFileEntity.cycleChatSetup();
        auxFileEntity.spinIdleThree();
    }

    /**
     * Reached from onCreate, from the action button when the box is unchecked, and from retry,
     * each time with new objects.
     */
    private void refreshModelCommonList() {
        VipSqlEntity vipSqlEntity = new VipSqlEntity();
        AuxSplashData auxSplashData = new AuxSplashData();
        vipSqlEntity.init();
        auxSplashData.init();
        vipSqlEntity.loadSqlState();
        vipSqlEntity.spinThrice();
        vipSqlEntity.updateSqlState();
        vipSqlEntity.flushSqlState();
        auxSplashData.spinIdleTwo();
        auxSplashData.spinIdleFive();
        auxSplashData.resyncGuideState();
        auxSplashData.pollTeamStatus();
    }

    private void startCacheInfoEntity() {
        XmCommonData commonData = new XmCommonData();
        AuxSplashData auxSplashData = new AuxSplashData();
        commonData.init();
        auxSplashData.init();
        commonData.idleWaitX();
        commonData.refreshSearchIndex();
        commonData.prepareCacheInfo();
        commonData.idleWaitShort();
        auxSplashData.spinIdleFive();
        auxSplashData.relayAudioChain();
        auxSplashData.runComponentSetup();
        auxSplashData.rebootDeviceState();
    }

    private void refreshMessageModelList() {
        AuxSplashData auxSplashData = new AuxSplashData();
        ProTeamEntity proTeamEntity = new ProTeamEntity();
        auxSplashData.init();
        proTeamEntity.init();
        auxSplashData.loadImageState();
        auxSplashData.runComponentSetup();
        auxSplashData.tickOnce();
        auxSplashData.refreshAndSync();
        auxSplashData.cycleChatSetup();
        proTeamEntity.pollToolsOnce();
        proTeamEntity.relayChatOnce();
    }

    /**
     * normData holds an AuxSplashData; all six help steps run before any of its four calls.
     */
    private void syncLoginDbCache() {
        ExtHelpEntity helpEntity = new ExtHelpEntity();
        AuxSplashData normData = new AuxSplashData();
        helpEntity.init();
        normData.init();
        helpEntity.runHelpStepOne();
        helpEntity.runHelpChainGamma();
        helpEntity.runHelpStepSix();
        helpEntity.runHelpChainAlpha();
        helpEntity.runHelpChainEpsilon();
        helpEntity.runHelpStepFour();
        normData.rebuildTeamTwice();
        normData.rebootDeviceState();
        normData.runComponentSetup();
        normData.syncOrderChain();
    }

    private void fetchNetworkModuleInfo() {
        XmImageData imageData = new XmImageData();
        AuxSplashData auxSplashData = new AuxSplashData();
        imageData.init();
        auxSplashData.init();
        imageData.fetchImageOne();
        imageData.fetchImageTwo();
        imageData.fetchImageThree();
        imageData.fetchImageFour();
        auxSplashData.rebootDeviceState();
        auxSplashData.relayAudioChain();
        auxSplashData.checkTeamState();
    }

    private void fetchMediaStyleStatus() {
        XmEditEntity xmEditEntity = new XmEditEntity();
        // xmImageData is declared and built as an AuxSplashData, not an XmImageData.
        AuxSplashData xmImageData = new AuxSplashData();
        xmEditEntity.init();
        xmImageData.init();
        xmEditEntity.loadEditStyle();
        xmEditEntity.applyEditStyle();
        xmEditEntity.saveEditStyle();
        xmEditEntity.reviewEditStyle();
        xmImageData.pollTeamStatus();
        xmImageData.applyConfigState();
    }

    private void syncJsonReportConfig() {
        ExtWebData extWebData = new ExtWebData();
        AuxSplashData auxSplashData = new AuxSplashData();
        extWebData.init();
        auxSplashData.init();
        extWebData.flushCachesTwice();
        extWebData.warmUp();
        extWebData.recursiveFlush();
        extWebData.reconcileTeams();
        auxSplashData.pollTeamStatus();
        auxSplashData.rebuildTeamTwice();
        auxSplashData.relayAudioChain();
    }

    private void createContactViewStatus() {
        ExtNetworkEntity networkEntity = new ExtNetworkEntity();
        // commonData holds an AuxSplashData; the five network calls all finish before its three
        // calls start.
        AuxSplashData commonData = new AuxSplashData();
        networkEntity.init();
        commonData.init();
        networkEntity.refreshModEdits();
        networkEntity.syncVipContacts();
        networkEntity.refreshLocation();
        networkEntity.refreshCommonData();
        networkEntity.updateFileCache();
        commonData.refreshDataPipeline();
        commonData.relayAudioChain();
        commonData.resyncGuideState();
    }

    private void loadModuleNotifyList() {
        ExtProfileData extProfileData = new ExtProfileData();
        // extInfoEntity holds an AuxSplashData, not an ExtInfoEntity.
        AuxSplashData extInfoEntity = new AuxSplashData();
        extProfileData.init();
        extInfoEntity.init();
        extProfileData.syncToolsBatch();
        extProfileData.refreshBaseSearch();
        extProfileData.syncTeamEdits();
        extProfileData.idleLoopFour();
        extProfileData.refreshNetworkEntries();
        extInfoEntity.spinIdleTwo();
        extInfoEntity.reviewTeamState();
        extInfoEntity.relayAudioChain();
        extInfoEntity.checkTeamState();
    }
}
