/*
 * An Android screen that looks up its layout by name at run time, runs eight helper routines on
 * creation, and wires optional widgets to two buttons. Each helper builds two entity objects,
 * calls init on both, then invokes a fixed sequence of their methods. The action button picks one
 * of two helpers depending on the checkbox. Clicks and onResume share a private SharedPreferences
 * file named after the class: clicks write the last type, mode and timestamp, and onResume reads
 * them back into the status text. A worker thread and a main-looper Handler hide the progress view
 * again after a delay.
 */
package com.fennevo.mobile1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class ProDetailScoreActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getIdentifier returns 0 when no layout of that name exists, so setContentView is only called
    // when the lookup succeeds; otherwise an error is logged and creation continues.
    int layoutId = getResources().getIdentifier("pro_activity_detail_score", "layout", getPackageName());
    if (layoutId != 0) {
      setContentView(layoutId);
    } else {
      Log.e("ProDetailScoreActivity", "Layout not found: pro_activity_detail_score");
    }
    // scene is null when there is no intent or no "scene" extra, and then "default" is shown in
    // both the log and the status text.
    final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
    Log.d("ProDetailScoreActivity", "ProDetailScoreActivity created, scene=" + (scene != null ? scene : "default"));

    // The eight helpers run synchronously on the main thread, in this fixed order, before any view
    // is looked up.
    fetchFileGridDetail();
    startDeviceConfigInfo();
    startMainWidgetStatus();
    startClientDbCache();
    buildWidgetNetworkList();
    fetchTeamMatchData();
    buildSqlOrderList();
    syncProfileMessageDetail();

    // UI init
    final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
    // Each id is 0 when the layout has no resource of that name; the lookups below test for 0, so
    // a missing widget leaves its reference null instead of calling findViewById with 0.
    final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
    final int idLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
    final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
    final int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
    final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
    final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
    final int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
    final int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
    final int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

    // Any of these references may be null, and each later use checks for null first, so the
    // handlers tolerate a layout holding only some of the widgets.
    final android.widget.TextView tv = idStatus != 0 ? (android.widget.TextView) findViewById(idStatus) : null;
    final android.view.View progress = idLoading != 0 ? findViewById(idLoading) : null;
    final android.widget.EditText et = idInput != 0 ? (android.widget.EditText) findViewById(idInput) : null;
    final android.widget.CheckBox cb = idCheck != 0 ? (android.widget.CheckBox) findViewById(idCheck) : null;
    final android.widget.Spinner spType = idSpinner != 0 ? (android.widget.Spinner) findViewById(idSpinner) : null;
    final android.widget.RadioGroup rgMode = idRadio != 0 ? (android.widget.RadioGroup) findViewById(idRadio) : null;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final android.content.SharedPreferences sp = getSharedPreferences("ProDetailScoreActivity", MODE_PRIVATE);

    if (tv != null) {
      tv.setText(scene != null ? scene : "default");
    }

    if (spType != null) {
      String[] types = new String[] { "alpha", "beta", "gamma" };
      android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spType.setAdapter(adapter);
    }

    if (idAction != 0) {
      android.view.View btn = findViewById(idAction);
      if (btn != null) {
        btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
            String input = et != null ? et.getText().toString() : "";
            boolean enabled = cb != null && cb.isChecked();
            String selType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
            String selMode = "none";
            // getCheckedRadioButtonId gives -1 when nothing is checked, and a missing group also
            // yields -1; since that matches neither radio id, selMode stays "none".
            int id = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
            if (id == idRadioA) selMode = "A";
            else if (id == idRadioB) selMode = "B";
            // A checked box runs fetchFileGridDetail, otherwise startDeviceConfigInfo; a missing
            // checkbox counts as unchecked, so it always takes the second branch.
            if (enabled) {
              fetchFileGridDetail();
            } else {
              startDeviceConfigInfo();
            }
            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
            if (progress != null) progress.setVisibility(View.VISIBLE);
            // apply writes in the background; onResume reads these three keys, and last_action_ts
            // being above 0 is what makes it show the detail line instead of "idle".
            sp.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
            // Restore the status after a short random delay
            new Thread(new Runnable() {
              @Override
              public void run() {
                // The delay is 200 to 599 ms: Math.random() is in [0, 1), times 400 truncates to
                // 0..399. An interrupt is swallowed, so the reset is then posted early rather than
                // skipped.
                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                // View changes must run on the main thread, so the worker posts the reset to the
                // main-looper handler instead of touching tv or progress itself.
                mainHandler.post(new Runnable() {
                  @Override
                  public void run() {
                    if (tv != null) tv.setText("ProDetailScoreActivity ready");
                    if (progress != null) progress.setVisibility(View.GONE);
                  }
                });
              }
            }).start();
            } catch (Exception ex) {
              // Any exception in the click body is only logged, so the screen keeps whatever text
              // or progress state was set before the failure.
              Log.w("ProDetailScoreActivity", "Action failed: " + ex.getMessage());
            }
          }
        });
      }
    }
    if (idRetry != 0) {
      android.view.View retry = findViewById(idRetry);
      if (retry != null) {
        retry.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
            // Retry always runs startDeviceConfigInfo, whatever the checkbox says, and leaves the
            // progress view as it is.
            startDeviceConfigInfo();
            if (tv != null) tv.setText("Retry");
            } catch (Exception ex) {
              Log.w("ProDetailScoreActivity", "Retry failed: " + ex.getMessage());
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
      // onResume also follows onCreate on first launch, so fetchFileGridDetail runs twice then:
      // once from onCreate and once here.
      fetchFileGridDetail();
      android.content.SharedPreferences sp = getSharedPreferences("ProDetailScoreActivity", MODE_PRIVATE);
      // A timestamp of 0 means no action was saved yet; after one click with "beta" and mode A the
      // status reads "last=<millis> type=beta mode=A".
      long ts = sp.getLong("last_action_ts", 0L);
      String type = sp.getString("last_type", "");
      String mode = sp.getString("last_mode", "");
      // The status view is looked up again because onCreate keeps its widget references only as
      // locals.
      int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
      android.widget.TextView tv = idStatus != 0 ? (android.widget.TextView) findViewById(idStatus) : null;
      if (tv != null) {
        tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
      }
    } catch (Exception ex) {
      Log.w("ProDetailScoreActivity", "onResume action failed: " + ex.getMessage());
    }
  }
  /**
   * Like every helper below, this builds fresh instances on each call, calls init on both, then
   * calls the first object's methods before the second's; nothing is stored in fields.
   */
  private void fetchFileGridDetail() {
    VipGridEntity newObj0 = new VipGridEntity();
    CoreTokenEntity newObj1 = new CoreTokenEntity();
    newObj0.init();
    newObj1.init();
    newObj0.syncSystemData();
    newObj0.reloadXmlSection();
    newObj0.graphSweep();
    newObj0.pauseTick();
    newObj0.rebuildChartGroup();
    newObj1.chainDbSync();
    newObj1.chainSearchLog();
    newObj1.chainSystemSync();
  }
  private void startDeviceConfigInfo() {
    VipXmlData newObj0 = new VipXmlData();
    CoreTokenEntity newObj1 = new CoreTokenEntity();
    newObj0.init();
    newObj1.init();
    newObj0.searchTokenSync();
    newObj0.systemSearchSync();
    newObj0.chartSync();
    newObj0.appRepeatSync();
    newObj1.chainSystemSync();
    newObj1.chainGridFill();
    newObj1.chainGridRefresh();
  }
  private void startMainWidgetStatus() {
    AppFeedbackData newObj0 = new AppFeedbackData();
    CoreTokenEntity newObj1 = new CoreTokenEntity();
    newObj0.init();
    newObj1.init();
    newObj0.resolveVipXml();
    newObj0.loadVipXmlBatch();
    newObj0.flushXmCache();
    newObj0.flushPendingEvents();
    newObj0.mergeCacheBatch();
    newObj1.chainSystemCheck();
    newObj1.chainDbSync();
    newObj1.chainReportSend();
    newObj1.chainAdapterBind();
  }
  /**
   * Runs last in onCreate and is called from nowhere else in this class.
   */
  private void syncProfileMessageDetail() {
    BaseSearchEntity newObj0 = new BaseSearchEntity();
    CoreTokenEntity newObj1 = new CoreTokenEntity();
    newObj0.init();
    newObj1.init();
    newObj0.runCacheChain();
    newObj0.runChartOnce();
    newObj0.runPayTwice();
    newObj1.chainDbSync();
    newObj1.chainXmlSync();
    newObj1.chainReportPair();
  }
  private void startClientDbCache() {
    // Unlike the other helpers, CoreTokenEntity is the first object here, so its chain methods run
    // before those of the second object.
    CoreTokenEntity newObj0 = new CoreTokenEntity();
    GenDbEntity newObj1 = new GenDbEntity();
    newObj0.init();
    newObj1.init();
    newObj0.chainGridFill();
    newObj0.chainSystemCheck();
    newObj0.noOpPulse();
    newObj0.chainAppBind();
    newObj0.chainXmlSync();
    newObj1.applyXmlQuery();
    newObj1.playAudioPair();
    newObj1.syncAdapterPair();
  }
  private void buildSqlOrderList() {
    VipResultEntity newObj0 = new VipResultEntity();
    CoreTokenEntity newObj1 = new CoreTokenEntity();
    newObj0.init();
    newObj1.init();
    newObj0.reportXm();
    newObj0.startAudioSync();
    newObj0.cacheAdapterSync();
    newObj0.genXmlChain();
    newObj1.chainSearchLog();
    newObj1.chainImageCheck();
    newObj1.chainAppBind();
  }
  private void buildWidgetNetworkList() {
    VipAudioEntity newObj0 = new VipAudioEntity();
    CoreTokenEntity newObj1 = new CoreTokenEntity();
    newObj0.init();
    newObj1.init();
    newObj0.xmlStepOnce();
    newObj0.cacheStepTwice();
    newObj0.gridStepTwice();
    newObj0.prepareXmlSync();
    newObj1.chainImageArchive();
    newObj1.chainSearchFetch();
  }
  /**
   * Uses the same VipXmlData type as startDeviceConfigInfo, but with a different method sequence
   * and with chainSearchFetch and chainImageCheck on the token object.
   */
  private void fetchTeamMatchData() {
    VipXmlData newObj0 = new VipXmlData();
    CoreTokenEntity newObj1 = new CoreTokenEntity();
    newObj0.init();
    newObj1.init();
    newObj0.systemSearchSync();
    newObj0.coreTokenSync();
    newObj0.graphTokenSync();
    newObj0.idleFour();
    newObj0.gridGenSync();
    newObj1.chainSearchFetch();
    newObj1.chainImageCheck();
  }
}
