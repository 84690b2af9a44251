/*
 * Shows one screen whose layout and views are looked up by resource name at run time, so every
 * view is optional and each use checks for a zero id or a null view. Nine private helpers each
 * create one entity or data object plus a ModOrderData, call init on both, then run a fixed
 * sequence of steps. onCreate runs all nine once in a set order; the action and retry buttons
 * rerun setupHelpSystemConfig or createContactInfoData, and onResume reruns setupHelpSystemConfig.
 * The action button saves its choices and a timestamp in the activity's private SharedPreferences,
 * and onResume reads them back into the status line.
 */
package com.fennevo.mobile.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

public class AuxProfileNetworkActivity extends Activity {
  /**
   * Called only from onCreate. init runs on both objects before any other step, and the three
   * plugin stages finish before the two ModOrderData pauses.
   */
  private void applyCameraHomeConfig() {
    VipPluginEntity pluginEntity = new VipPluginEntity();
    ModOrderData modOrderData = new ModOrderData();
    pluginEntity.init();
    modOrderData.init();
    pluginEntity.runApiSyncStage();
    pluginEntity.runImageStage();
    pluginEntity.runApiStage();
    modOrderData.pauseFour();
    modOrderData.idleCycleThree();
  }
  private void applySettingInfoDetail() {
    GenInfoData genInfoData = new GenInfoData();
    ModOrderData modOrderData = new ModOrderData();
    genInfoData.init();
    modOrderData.init();
    genInfoData.refreshProCoreData();
    genInfoData.reloadVipVideos();
    genInfoData.refreshProDevice();
    genInfoData.syncSplashData();
    genInfoData.refreshAuxSettings();
    modOrderData.syncVipVideoTwice();
    modOrderData.refreshCoreFont();
    modOrderData.pauseFourSecond();
    modOrderData.refreshAuxCommon();
  }
  /**
   * Called from three places: onCreate, the action button when the checkbox is unchecked or
   * absent, and the retry button. The video is played, bound and released, in that order, on one
   * new VipVideoEntity.
   */
  private void createContactInfoData() {
    VipVideoEntity vipVideoEntity = new VipVideoEntity();
    ModOrderData modOrderData = new ModOrderData();
    vipVideoEntity.init();
    modOrderData.init();
    vipVideoEntity.playVipVideo();
    vipVideoEntity.bindVipVideo();
    vipVideoEntity.releaseVipVideo();
    modOrderData.refreshGenListEntries();
    modOrderData.refreshBaseDevice();
  }
  private void fetchFileDetailDetail() {
    CoreMainData coreMainData = new CoreMainData();
    ModOrderData modOrderData = new ModOrderData();
    coreMainData.init();
    modOrderData.init();
    coreMainData.syncVipPluginMain();
    coreMainData.stallFive();
    coreMainData.syncImageMainB();
    coreMainData.syncPluginMain();
    coreMainData.syncFontMain();
    modOrderData.idleCycleThree();
    modOrderData.refreshBaseDevice();
    modOrderData.pauseFourSecond();
  }
  private void fetchGuideUserInfo() {
    VipSplashData vipSplashData = new VipSplashData();
    ModOrderData modOrderData = new ModOrderData();
    vipSplashData.init();
    modOrderData.init();
    vipSplashData.runLocationStage();
    vipSplashData.runImageSync();
    vipSplashData.runVideoSync();
    vipSplashData.runLayoutRefresh();
    vipSplashData.runChatSync();
    vipSplashData.waitStage();
    modOrderData.pauseThreeSecond();
    modOrderData.syncCoreContactTwice();
    modOrderData.syncProDeviceTwice();
    modOrderData.syncAppLocationTwice();
  }
  /**
   * Last of the nine onCreate helpers. Its objects are created fresh on each call, so nothing
   * carries over from the earlier helpers.
   */
  private void initTokenReportStatus() {
    ModChartEntity modChartEntity = new ModChartEntity();
    ModOrderData modOrderData = new ModOrderData();
    modChartEntity.init();
    modOrderData.init();
    modChartEntity.commonRefresh();
    modChartEntity.idleFive();
    modChartEntity.genListPoll();
    modChartEntity.layoutSyncTwice();
    modChartEntity.splashLink();
    modChartEntity.mainCommon();
    modOrderData.syncVipImageTwice();
    modOrderData.refreshAuxCommonState();
  }
  private void prepareSettingLoginDetail() {
    ExtMessageEntity extMessageEntity = new ExtMessageEntity();
    ModOrderData modOrderData = new ModOrderData();
    extMessageEntity.init();
    modOrderData.init();
    extMessageEntity.syncModuleMessages();
    extMessageEntity.pauseMessagesB();
    extMessageEntity.syncApiServerMessages();
    modOrderData.syncVipImageTwice();
    modOrderData.refreshGenList();
    modOrderData.pauseOneAlt();
  }
  private void refreshHtmlAuthList() {
    AuxCommonData auxCommonData = new AuxCommonData();
    ModOrderData modOrderData = new ModOrderData();
    auxCommonData.init();
    modOrderData.init();
    auxCommonData.chainCoreDataTwice();
    auxCommonData.chainLocationData();
    auxCommonData.chainPictureEntity();
    auxCommonData.recurseInfoData();
    modOrderData.pauseThreeSecond();
    modOrderData.refreshBaseDevice();
    modOrderData.pauseFourFinal();
    modOrderData.pauseFourThird();
  }
  /**
   * Runs from onCreate, again from onResume, and from the action button when the checkbox is
   * ticked. On first start onCreate and onResume both run, so it executes twice.
   */
  private void setupHelpSystemConfig() {
    CoreSqlData coreSqlData = new CoreSqlData();
    ModOrderData modOrderData = new ModOrderData();
    coreSqlData.init();
    modOrderData.init();
    coreSqlData.pauseLong();
    coreSqlData.fetchPlugin();
    coreSqlData.fetchImages();
    modOrderData.refreshCoreFont();
    modOrderData.pauseThree();
    modOrderData.pauseFour();
    modOrderData.pauseFourSecond();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getIdentifier returns 0 when no layout of that name exists. The activity then has no content
    // and only logs, so the view lookups below find nothing and the null checks take over.
    int layoutId = getResources().getIdentifier("aux_activity_profile_network", "layout", getPackageName());
    if (layoutId != 0) {
      setContentView(layoutId);
    } else {
      android.util.Log.e("AuxProfileNetworkActivity", "Layout not found: aux_activity_profile_network");
    }

    // scene is null when the activity was started without a "scene" string extra; the log and the
    // status line then show "default".
    final String scene = (getIntent() != null && getIntent().getStringExtra("scene") != null)
        ? getIntent().getStringExtra("scene")
        : null;
    android.util.Log.d("AuxProfileNetworkActivity", "AuxProfileNetworkActivity created, scene=" + (scene != null ? scene : "default"));
    // The nine helpers run in this fixed order on the main thread, before any view is looked up.
    // Nothing here catches a throw, so a helper that throws ends onCreate.
    setupHelpSystemConfig();
    createContactInfoData();
    applyCameraHomeConfig();
    prepareSettingLoginDetail();
    fetchFileDetailDetail();
    fetchGuideUserInfo();
    applySettingInfoDetail();
    refreshHtmlAuthList();
    initTokenReportStatus();

    // Each id is resolved by name and is 0 when the layout defines no such id. A 0 id makes the
    // matching view count as absent below.
    final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
    final int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
    final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
    final int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
    final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

    final TextView tv = statusTextId != 0 ? (TextView) findViewById(statusTextId) : null;
    final View progress = progressId != 0 ? findViewById(progressId) : null;
    final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
    final CheckBox cb = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
    final android.widget.Spinner sp = spinnerId != 0 ? (android.widget.Spinner) findViewById(spinnerId) : null;
    final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
    // Bound to the main looper so the worker thread started on each action click can hand its UI
    // update back to the main thread.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    SharedPreferences sp0 = getSharedPreferences("AuxProfileNetworkActivity", MODE_PRIVATE);
    // Initialize UI if present
    if (tv != null) tv.setText(scene != null ? scene : "default");
    // The spinner gets three fixed entries, and the selected entry's text is what the action
    // button stores as last_type.
    if (sp != null) {
      String[] items = new String[] {"alpha", "beta", "gamma"};
      android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      sp.setAdapter(adapter);
    }

    if (actionBtnId != 0) {
      View actionBtn = findViewById(actionBtnId);
      if (actionBtn != null) {
        actionBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The whole handler sits in one try, so an exception from a helper or a view call is
            // logged as a warning and the rest of the click is skipped.
            try {
              // Missing views fall back to "", false, "none" and -1. The status line and prefs are
              // still written.
              String inputText = et != null ? et.getText().toString() : "";
              boolean enabled = (cb != null && cb.isChecked());
              String sel = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
              int checked = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
              String mode = "none";
              // With no button checked, or no radio group, checked is -1, which matches neither id
              // (a missing id is 0), so mode stays "none".
              if (checked == rbAId) mode = "A";
              else if (checked == rbBId) mode = "B";

              // The helper runs before the status text, the progress view and the prefs write, so
              // if it throws, none of those happen.
              if (enabled) {
                setupHelpSystemConfig();
              } else {
                createContactInfoData();
              }

              if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + sel + " mode=" + mode);
              if (progress != null) progress.setVisibility(View.VISIBLE);

              // store last action in prefs and schedule a delayed UI update
              sp0.edit()
                 .putString("last_type", sel)
                 .putString("last_mode", mode)
                 .putLong("last_action_ts", System.currentTimeMillis())
                 .apply();

              {
                // Each click starts a new thread. After rapid clicks each thread posts its own
                // update, and whichever wakes last sets the final text and hides the progress
                // view.
                new Thread(new Runnable() {
                  @Override
                  public void run() {
                    // (int)(Math.random() * 400) lies in 0..399, so the sleep is 200 to 599 ms;
                    // for example, a random value of 0.5 gives 400 ms. An interrupt only cuts the
                    // sleep short, and the update still posts.
                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                    final String out = "AuxProfileNetworkActivity ready";
                    mainHandler.post(new Runnable() {
                      @Override
                      public void run() {
                        // Runs on the main thread through mainHandler. It replaces the action
                        // summary with the ready message and hides the progress view shown at
                        // click time.
                        if (tv != null) tv.setText(out);
                        if (progress != null) progress.setVisibility(View.GONE);
                      }
                    });
                  }
                }).start();
              }
            } catch (Exception e) {
              android.util.Log.w("AuxProfileNetworkActivity", "Action failed: " + e.getMessage());
            }
          }
        });
      }
    }

    if (btnRetryId != 0) {
      View retryBtn = findViewById(btnRetryId);
      if (retryBtn != null) {
        retryBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // Retry only reruns createContactInfoData and writes no prefs, so onResume keeps
              // showing the values from the last action-button click.
              createContactInfoData();
              if (tv != null) tv.setText("Retry");
            } catch (Exception e) {
              android.util.Log.w("AuxProfileNetworkActivity", "Retry failed: " + e.getMessage());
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
      // Runs before the prefs are read. If it throws, the catch below logs and the status line is
      // left as it was.
      setupHelpSystemConfig();
      SharedPreferences prefs = getSharedPreferences("AuxProfileNetworkActivity", MODE_PRIVATE);
      // 0L is the default when no action has been saved yet, and that is what selects "idle"
      // below.
      long last = prefs.getLong("last_action_ts", 0L);
      String type = prefs.getString("last_type", "");
      String mode = prefs.getString("last_mode", "");
      int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
      if (statusId != 0) {
        TextView t = (TextView) findViewById(statusId);
        // onResume runs after onCreate, so on first display this replaces the scene text. For
        // example, a saved type of beta with mode A shows as last=<millis> type=beta mode=A, and
        // with no saved action it shows "idle".
        if (t != null) t.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
      }
    } catch (Exception e) {
      android.util.Log.w("AuxProfileNetworkActivity", "onResume action failed: " + e.getMessage());
    }
  }

}
