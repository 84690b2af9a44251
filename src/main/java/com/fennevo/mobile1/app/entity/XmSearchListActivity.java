/*
 * An Android screen that finds its layout and views by resource name at run time and runs a fixed
 * series of setup routines once in onCreate. It then wires an action button and a retry button.
 * The action handler reads the text field, checkbox, spinner and radio group, runs one of two
 * routines, and shows a summary. It saves the type, mode and a timestamp to SharedPreferences and
 * shows a progress view that a background thread hides later through a main-thread Handler.
 * onResume reads the same preference keys back into the status text. Each routine builds fresh
 * objects and calls init on them before anything else.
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

public class XmSearchListActivity extends Activity {
  /**
   * Builds the screen, runs every setup routine in order, then attaches the click listeners, which
   * capture the final locals declared here.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getIdentifier returns 0 when no resource has that name. A missing layout is only logged, and
    // with no content view every later findViewById returns null, so each null check below just
    // skips its widget.
    int layoutId = getResources().getIdentifier("xm_activity_search_list", "layout", getPackageName());
    if (layoutId != 0) {
      setContentView(layoutId);
    } else {
      Log.e("XmSearchListActivity", "Layout not found: xm_activity_search_list");
    }

    // scene stays null when there is no intent or the "scene" extra is absent, and it then appears
    // as "default" in the log and the status text.
    String scene = null;
    if (getIntent() != null) {
      scene = getIntent().getStringExtra("scene");
    }
    Log.d("XmSearchListActivity", "XmSearchListActivity created, scene=" + (scene != null ? scene : "default"));
    // Each routine below makes its own new objects, so no value passes from one call to the next
    // inside this class.
    renderFilterClientEntity();
    prepareClientContactData();
    initSocketJsonStatus();
    renderHomeStatusInfo();
    createStyleChartConfig();
    loadTeamMatchData();
    bindColorOrderEntity();
    prepareCommonDbConfig();
    startChatHelperCache();
    refreshWebThemeList();
    renderSystemTokenData();
    fetchFontReportStatus();
    refreshPluginAboutEntity();
    bindTeamApiCache();
    prepareWebClientConfig();
    startXmlAdapterDetail();

    // Ids are resolved once and held final so the anonymous listeners can use them. A value of 0
    // means the package has no id with that name.
    final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
    final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
    final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
    final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
    final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

    // A view reference is null when its id did not resolve or the view is not in the current
    // layout, and every later use checks for that.
    final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
    final View progress = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
    final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
    final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
    final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
    final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
    // Bound to the main looper so the background thread in the action handler can hand view
    // updates back to the UI thread.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The file name and keys must match what onResume reads, or the resumed status will always
    // show "idle".
    final SharedPreferences sp = getSharedPreferences("XmSearchListActivity", MODE_PRIVATE);

    if (tv != null) {
      tv.setText(scene == null ? "default" : scene);
    }
    if (spType != null) {
      // The spinner always offers these three fixed labels, and the selected label is what gets
      // saved as last_type.
      ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
          new String[] {"alpha", "beta", "gamma"});
      ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spType.setAdapter(ad);
    }
    if (btnActionId != 0) {
      View btnAction = findViewById(btnActionId);
      if (btnAction != null) {
        btnAction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // Missing widgets fall back to an empty text, a disabled flag and the type "none",
              // so the summary can always be built.
              String text = (et != null) ? et.getText().toString() : "";
              boolean enabled = (cb != null) && cb.isChecked();
              String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
              // getCheckedRadioButtonId gives -1 when nothing is checked, and that never equals a
              // resolved id, so mode stays "none". With rb_a checked, mode becomes "A".
              int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
              String mode = "none";
              if (checked == rbAId) {
                mode = "A";
              } else if (checked == rbBId) {
                mode = "B";
              }
              // The checkbox only decides which of two routines runs. These are the same routines
              // onCreate ran first.
              if (enabled) {
                renderFilterClientEntity();
              } else {
                prepareClientContactData();
              }
              if (tv != null) {
                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
              }
              if (progress != null) {
                progress.setVisibility(View.VISIBLE);
              }
              // apply writes in the background. A stored timestamp above 0 is what tells onResume
              // that an action has happened.
              sp.edit()
                  .putString("last_type", type)
                  .putString("last_mode", mode)
                  .putLong("last_action_ts", System.currentTimeMillis())
                  .apply();

              // The delay is 200 plus a value in [0, 400), cast to int, so it falls between 200
              // and 599 ms. For example, Math.random() of 0.5 gives 400 ms. An interrupt only cuts
              // the sleep short, and the reset is still posted.
              new Thread(new Runnable() {
                @Override
                public void run() {
                  try {
                    Thread.sleep((int) (200 + Math.random() * 400));
                  } catch (InterruptedException ignored) {
                  }
                  // The status and progress views are changed through mainHandler because views
                  // must only be touched on the UI thread.
                  mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                      if (tv != null) {
                        tv.setText("XmSearchListActivity ready");
                      }
                      if (progress != null) {
                        progress.setVisibility(View.GONE);
                      }
                    }
                  });
                }
              }).start();
            } catch (Exception e) {
              // This catch only covers the code that runs inside onClick. The background runnable
              // runs after onClick has returned, so its failures are not caught here.
              Log.w("XmSearchListActivity", "Action failed: " + e.getMessage());
            }
          }
        });
      }
    }
    // Retry always runs prepareClientContactData, whatever the checkbox says, and then sets a
    // fixed label.
    if (btnRetryId != 0) {
      View btnRetry = findViewById(btnRetryId);
      if (btnRetry != null) {
        btnRetry.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              prepareClientContactData();
              if (tv != null) {
                tv.setText("Retry");
              }
            } catch (Exception e) {
              Log.w("XmSearchListActivity", "Retry failed: " + e.getMessage());
            }
          }
        });
      }
    }
  }

  /**
   * onResume also runs straight after onCreate, so the scene text set there is replaced at once by
   * "idle" or by the last saved action.
   */
  @Override
  public void onResume() {
    super.onResume();
    try {
      renderFilterClientEntity();
      SharedPreferences sp = getSharedPreferences("XmSearchListActivity", MODE_PRIVATE);
      // A default of 0 marks "no action stored yet". For example, after one action it shows
      // "last=<millis> type=beta mode=A".
      long ts = sp.getLong("last_action_ts", 0);
      String type = sp.getString("last_type", "");
      String mode = sp.getString("last_mode", "");
      // The view is looked up again because onCreate keeps its views in locals, not fields.
      int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
      TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
      if (tv != null) {
        tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
      }
    } catch (Exception e) {
      Log.w("XmSearchListActivity", "onResume action failed: " + e.getMessage());
    }
  }

  /**
   * Called from onCreate, from the action handler when the checkbox is checked, and from every
   * onResume, so it runs more often than any other routine.
   */
  private void renderFilterClientEntity() {
    ExtGraphData obj = new ExtGraphData();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.dispatchResultVip();
    obj.resetFeedbackCache();
    obj.syncGraphData();
    obj.reportXmStatus();
    obj.relayCoreToken();
    helper.noOpPulse();
    helper.chainAdapterBind();
  }

  /**
   * Called from onCreate, from the action handler when the checkbox is unchecked, and from the
   * retry button.
   */
  private void prepareClientContactData() {
    ProChartData obj = new ProChartData();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.pulseGenXml();
    obj.cycleAudioXml();
    obj.cycleSearchQuery();
    obj.cycleCacheXm();
    obj.pulseResult();
    obj.emptyPulseD();
    helper.chainGridPrint();
    helper.chainImageCheck();
  }

  /**
   * Called only once, from onCreate. Its VipGridEntity is a new instance, separate from the ones
   * that createStyleChartConfig and refreshWebThemeList create.
   */
  private void initSocketJsonStatus() {
    VipGridEntity obj = new VipGridEntity();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.pulseWait();
    obj.syncGraphNodes();
    obj.appSync();
    obj.updateMainRecord();
    obj.tickGraph();
    helper.chainGridRefresh();
    helper.chainGridPrint();
    helper.chainSystemCheck();
  }

  private void renderHomeStatusInfo() {
    BaseSearchEntity obj = new BaseSearchEntity();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.waitShort();
    obj.runAdapterTwice();
    obj.waitThree();
    helper.chainImageArchive();
    helper.chainXmlMerge();
    helper.chainAppBind();
  }

  /**
   * Called only from onCreate, with its own VipGridEntity instance and a different sequence of
   * calls on it.
   */
  private void createStyleChartConfig() {
    VipGridEntity obj = new VipGridEntity();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.graphSweep();
    obj.scanAdapterGroup();
    obj.syncSystemData();
    helper.chainGridRefresh();
    helper.chainAdapterBind();
    helper.chainSystemCheck();
    helper.chainGridPrint();
  }

  private void loadTeamMatchData() {
    VipMainEntity obj = new VipMainEntity();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.exportImageData();
    obj.holdPosition();
    obj.markChartDone();
    obj.pushXmlUpdate();
    obj.refreshAppData();
    obj.drawGenXml();
    helper.chainGridFill();
    helper.chainReportPair();
    helper.chainReportSend();
  }

  private void bindColorOrderEntity() {
    GenXmlEntity obj = new GenXmlEntity();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.waitFeedbackTick();
    obj.refreshGridView();
    obj.syncFeedbackData();
    obj.updateChartSeries();
    helper.noOpPulse();
    helper.chainSearchLog();
    helper.chainXmlSync();
    helper.chainSystemCheck();
  }

  /**
   * Called only from onCreate. It uses a new VipMainEntity, not the instance from
   * loadTeamMatchData, although both call pushXmlUpdate.
   */
  private void prepareCommonDbConfig() {
    VipMainEntity obj = new VipMainEntity();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.pushXmlUpdate();
    obj.pushXmlRecord();
    obj.waitIdle();
    helper.chainGridFill();
    helper.chainSystemSync();
    helper.chainXmlSync();
  }

  private void startChatHelperCache() {
    VipResultEntity obj = new VipResultEntity();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.auxAppSync();
    obj.auxSync();
    obj.syncResultData();
    obj.genXmlChain();
    obj.idleLoopFive();
    helper.chainSystemSync();
    helper.chainGridFill();
  }

  private void refreshWebThemeList() {
    VipGridEntity obj = new VipGridEntity();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.syncSystemData();
    obj.updateMainRecord();
    obj.searchDetailRecords();
    obj.syncRemoteIndex();
    obj.reportFilterState();
    helper.noOpPulse();
    helper.chainImageCheck();
  }

  /**
   * Called only from onCreate. It creates a VipXmlData apart from the one in
   * startXmlAdapterDetail, and both run chartSync on their own instance.
   */
  private void renderSystemTokenData() {
    VipXmlData obj = new VipXmlData();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.searchSystemSync();
    obj.chartSync();
    obj.coreTokenSync();
    obj.systemSearchSync();
    obj.audioSync();
    obj.idleOne();
    helper.chainGridPrint();
    helper.chainXmlMerge();
    helper.chainXmlSync();
  }

  private void fetchFontReportStatus() {
    GenDbEntity obj = new GenDbEntity();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.searchDetailRound();
    obj.syncSystemPair();
    obj.checkXmlPair();
    obj.idleStep();
    obj.searchEntityPair();
    obj.reportDetailCache();
    helper.chainGridPrint();
    helper.chainImageCheck();
  }

  private void refreshPluginAboutEntity() {
    BaseDetailData obj = new BaseDetailData();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.idleDetailC();
    obj.rebuildDetailCache();
    obj.idleDetailA();
    obj.loadDetailChart();
    obj.syncDetailApp();
    obj.flushDetailReport();
    helper.chainSearchFetch();
    helper.chainGridPrint();
    helper.chainDbSync();
  }

  private void bindTeamApiCache() {
    AppAppData obj = new AppAppData();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.runDoubleAudioPass();
    obj.runWarmupFour();
    obj.runWarmupOne();
    obj.runGraphShortPass();
    obj.runGenDbStep();
    helper.chainSystemSync();
    helper.chainGridPrint();
  }

  /**
   * Called only from onCreate. Its ExtGraphData is separate from the one in
   * renderFilterClientEntity, though each calls syncGraphData after init.
   */
  private void prepareWebClientConfig() {
    ExtGraphData obj = new ExtGraphData();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.probeGenSearch();
    obj.syncGraphData();
    obj.pushFeedbackHome();
    helper.chainImageArchive();
    helper.chainXmlMerge();
    helper.chainSearchLog();
  }

  /**
   * The last routine in the onCreate series. It runs once, before any view lookup or listener
   * wiring.
   */
  private void startXmlAdapterDetail() {
    VipXmlData obj = new VipXmlData();
    CoreTokenEntity helper = new CoreTokenEntity();
    obj.init();
    helper.init();
    obj.idleFour();
    obj.adapterSync();
    obj.searchTokenSync();
    obj.appSync();
    obj.chartSync();
    helper.chainXmlMerge();
    helper.chainSystemSync();
  }

}
