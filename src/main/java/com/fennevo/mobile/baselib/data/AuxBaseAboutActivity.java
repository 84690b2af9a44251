/*
 * Builds a screen whose layout and views are found by resource name at runtime, runs a fixed
 * series of private helper routines, and wires two buttons. Each helper creates two fresh local
 * objects, calls init on both, then runs a fixed sequence of methods on each, and keeps nothing in
 * fields. The action button reads the form controls and runs one of two helpers. It then saves the
 * chosen type and mode with a timestamp to private preferences and resets the status text after a
 * short background delay. onResume reads those saved values back into the status text.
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

public class AuxBaseAboutActivity extends Activity {
  /**
   * Like every helper in this class, both objects are locals, so each call starts from newly
   * constructed instances, and init runs on each object before any other call on it.
   */
  private void bindSettingTermsData() {
       ProTokenEntity modConfigEntity = new ProTokenEntity();
       AuxSplashData modTokenData = new AuxSplashData();
    
       modConfigEntity.init();
       modTokenData.init();
    
       modConfigEntity.runSearchChain();
       modConfigEntity.runModConfigTwice();
       modConfigEntity.syncModModel();
       modConfigEntity.refreshModEdit();
       modConfigEntity.runComponentChain();
       modConfigEntity.flushAuxFiles();
    
       modTokenData.syncOrderChain();
       modTokenData.spinIdleTwo();
  }
    
     
 private void buildThemeFontConfig() {
        ModLocationEntity xmLocationEntity = new ModLocationEntity();
        AuxSplashData modLocationData = new AuxSplashData();
    
        xmLocationEntity.init();
        modLocationData.init();
    
        xmLocationEntity.prepareLocationCache();
        xmLocationEntity.chatOrderSync();
        xmLocationEntity.syncSplashAux();
    
        modLocationData.pollTeamStatus();
        modLocationData.runComponentSetup();
        modLocationData.spinIdleThree();
        modLocationData.loadImageState();
 }
    
     
 private void createCameraViewConfig() {
        XmCommonData xmCommonData = new XmCommonData();
        AuxSplashData xmToolData = new AuxSplashData();
    
        xmCommonData.init();
        xmToolData.init();
    
        xmCommonData.flushCommonBase();
        xmCommonData.idleTiny();
        xmCommonData.refreshFileIndex();
        xmCommonData.refreshSearchIndex();
    
        xmToolData.reviewTeamState();
        xmToolData.pollTeamStatus();
        xmToolData.refreshAndSync();
        xmToolData.cycleChatSetup();
 }
    
     
 private void fetchCoreSessionInfo() {
        ModUserEntity videoPauseEntity = new ModUserEntity();
        AuxSplashData videoChainData = new AuxSplashData();
    
        videoPauseEntity.init();
        videoChainData.init();
    
        videoPauseEntity.idleUserOne();
        videoPauseEntity.recurseUserMedia();
        videoPauseEntity.userCommonSync();
        videoPauseEntity.spinUserFour();
    
        videoChainData.relayAudioChain();
        videoChainData.spinIdleThree();
        videoChainData.pollTeamStatus();
 }
    
     
 private void fetchDataHelperStatus() {
        ModTextData videoEditData = new ModTextData();
        AuxSplashData videoLikeData = new AuxSplashData();
    
        videoEditData.init();
        videoLikeData.init();
    
        videoEditData.idleTextFour();
        videoEditData.refreshTextCache();
        videoEditData.textTokenSync();
        videoEditData.idleTextTwo();
    
        videoLikeData.reviewTeamState();
        videoLikeData.rebootDeviceState();
 }
    
 private void prepareSocketEntityList() {
   ExtWebData modSocketData = new ExtWebData();
   AuxSplashData modTokenData = new AuxSplashData();
    
   modSocketData.init();
   modTokenData.init();
    
   modSocketData.loadSettings();
   modSocketData.refreshSession();
   modSocketData.pauseFive();
    
   modTokenData.rebootDeviceState();
   modTokenData.spinIdleTwo();
   modTokenData.tickOnce();
   modTokenData.loadImageState();
 }
    
     
 private void refreshWidgetSocketList() {
        XmEditEntity modResourceEntity = new XmEditEntity();
        AuxSplashData xmCacheData = new AuxSplashData();
    
        modResourceEntity.init();
        xmCacheData.init();
    
        modResourceEntity.prepareEditOne();
        modResourceEntity.prepareEditTwo();
        modResourceEntity.prepareEditThree();
        modResourceEntity.prepareEditFour();
        modResourceEntity.prepareEditFive();
    
        xmCacheData.reviewTeamState();
        xmCacheData.runComponentSetup();
        xmCacheData.rebuildTeamTwice();
        xmCacheData.applyConfigState();
 }
    
 private void renderPrivacyCameraDetail() {
        CoreDetailEntity baseRoomEntity = new CoreDetailEntity();
        AuxSplashData modMediaData = new AuxSplashData();
    
        baseRoomEntity.init();
        modMediaData.init();
    
        baseRoomEntity.callModelTwice();
        baseRoomEntity.callConfigTwice();
        baseRoomEntity.callInfoAndChat();
        baseRoomEntity.idleLoopFour();
    
        modMediaData.spinIdleFive();
        modMediaData.spinIdleTwo();
 }
    
     
 private void syncUserServerEntity() {
        ModUserEntity editImageEntity = new ModUserEntity();
        AuxSplashData modToolData = new AuxSplashData();
    
        editImageEntity.init();
        modToolData.init();
    
        editImageEntity.userNetworkSync();
        editImageEntity.recurseUserConfig();
        editImageEntity.idleUserOne();
        editImageEntity.spinUserThree();
        editImageEntity.recurseUserMedia();
        editImageEntity.userCommonSync();
    
        modToolData.resyncGuideState();
        modToolData.refreshDataPipeline();
        modToolData.syncEditChain();
     }
    
     private void updateDataChatDetail() {
        ExtAudioEntity videoFilterEntity = new ExtAudioEntity();
        AuxSplashData videoToolData = new AuxSplashData();
    
        videoFilterEntity.init();
        videoToolData.init();
    
        videoFilterEntity.refreshTokenChain();
        videoFilterEntity.pauseForFrames();
        videoFilterEntity.dispatchNetwork();
        videoFilterEntity.syncAuxBase();
        videoFilterEntity.prepareGuide();
    
        videoToolData.tickOnce();
        videoToolData.refreshDataPipeline();
        videoToolData.pollTeamStatus();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier resolves the layout by name and returns 0 when no such resource exists; in
        // that case no content view is set, the views looked up below are not found, and each null
        // check skips its step.
        int layoutId = getResources().getIdentifier("aux_activity_base_about", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxBaseAboutActivity", "Layout not found: aux_activity_base_about");
        }
        // scene stays null when there is no intent or no "scene" extra; null is shown as "default"
        // in both the log line and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxBaseAboutActivity", "AuxBaseAboutActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten helpers run once, in this fixed order, before any view is looked up;
        // syncUserServerEntity and fetchDataHelperStatus run again later from the buttons and from
        // onResume.
        syncUserServerEntity();
        fetchDataHelperStatus();
        buildThemeFontConfig();
        renderPrivacyCameraDetail();
        bindSettingTermsData();
        refreshWidgetSocketList();
        fetchCoreSessionInfo();
        createCameraViewConfig();
        updateDataChatDetail();
        prepareSocketEntityList();
    
        // Each id is 0 when its name is missing, and every findViewById below is guarded by a
        // check against 0.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each id names a view of that type, and they run outside any try block;
        // the references are final locals so the click listeners below can capture them.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // A handler on the main looper lets the background thread started by the action button
        // hand its view update back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file name is opened in onResume, which reads back the keys written
        // by the action button.
        final SharedPreferences prefs = getSharedPreferences("AuxBaseAboutActivity", Activity.MODE_PRIVATE);

        // This text is replaced right away, because Android calls onResume after onCreate before
        // the screen is shown, and onResume writes to the same view.
        if (tv != null) {
            String initText = (scene != null ? scene : "default");
            tv.setText(initText);
        }

        // With this fixed three-item adapter set, the spinner selects "alpha" until the user
        // changes it, so getSelectedItem is non-null in the click handler.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to fixed values: empty input, not
                            // enabled, and type "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // View.NO_ID is -1 and matches no looked-up id, so with no group or no
                            // checked button the mode stays "none"; checking rb_b, for example,
                            // makes checked equal rbBId and the mode "B".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";
                            // The checkbox chooses the helper: checked runs syncUserServerEntity,
                            // unchecked runs fetchDataHelperStatus, and either runs on the UI
                            // thread before the status text changes.
                            if (enabled) {
                                syncUserServerEntity();
                            } else {
                                fetchDataHelperStatus();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write and returns without waiting; onResume reads
                            // these three keys, and a nonzero last_action_ts is how it tells a
                            // saved action from none.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The thread sleeps 200 to 599 ms off the UI thread: Math.random() is
                            // in [0,1), so the cast gives 0 to 399, which is added to 200. An
                            // interrupt only cuts the wait short, and the reset is still posted.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // goes through mainHandler; every click starts its own thread,
                                    // and each one posts its own reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AuxBaseAboutActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged as a warning with its
                            // message; steps already done, such as the helper call or the
                            // preferences write, are not undone.
                            Log.w("AuxBaseAboutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs only fetchDataHelperStatus, whatever the checkbox state,
                            // and touches neither the preferences nor the progress view.
                            fetchDataHelperStatus();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxBaseAboutActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, including the first one right after onCreate, so
            // syncUserServerEntity has already run twice before the first button press.
            syncUserServerEntity();
            SharedPreferences prefs = getSharedPreferences("AuxBaseAboutActivity", Activity.MODE_PRIVATE);
            // A stored timestamp of 0 means no action has been saved, which gives "idle"; after an
            // action with type beta and mode A, the text reads "last=" followed by the millisecond
            // timestamp, then "type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            String text = lastTs > 0L ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
            // The view is looked up again because the onCreate references are locals, not fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(text);
            }
        } catch (Exception e) {
            // Failures here are logged as warnings and do not propagate out of onResume.
            Log.w("AuxBaseAboutActivity", "onResume action failed: " + e.getMessage());
        }
     }
}
