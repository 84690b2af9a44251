/*
 * Screen whose onCreate resolves its layout and widgets by resource name, runs nine setup helpers
 * in a fixed order, then wires two buttons. The action button reads the text field, checkbox,
 * spinner and radio group, and runs one of two helpers depending on the checkbox. It then stores
 * the chosen type, mode and a timestamp in private SharedPreferences and shows a progress view,
 * which a background thread hides again after a short random delay by posting to the main looper.
 * onResume reruns one helper and shows those stored values in the status text. Each helper builds
 * fresh step objects plus an ExtMainData, calls init on both, then runs a fixed call sequence, so
 * nothing is kept between helpers.
 */
package com.fennevo.mobile.user.data;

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

public class ModTermsPlayerActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getIdentifier returns 0 when no layout of that name exists; the screen then has no content
    // view, the later findViewById calls return null, and every widget use below is guarded for
    // that.
    int layoutId = getResources().getIdentifier("mod_activity_terms_player", "layout", getPackageName());
    if (layoutId != 0) {
      setContentView(layoutId);
    } else {
      Log.e("ModTermsPlayerActivity", "Layout not found: mod_activity_terms_player");
    }
    // scene stays null without an intent or extra, and is then shown as default in the log and the
    // status text.
    String scene = null;
    if (getIntent() != null) {
      scene = getIntent().getStringExtra("scene");
    }
    Log.d("ModTermsPlayerActivity", "ModTermsPlayerActivity created, scene=" + (scene != null ? scene : "default"));
    // These helpers run synchronously on the main thread before any view is looked up;
    // buildSqlSortCache runs again in onResume soon after.
    buildSqlSortCache();
    buildDataAdapterConfig();
    syncFilterTeamEntity();
    bindUtilsApiList();
    initNotifyXmlCache();
    setupAboutDetailCache();
    startAudioToolsInfo();
    attachImageMainDetail();
    renderSplashFontStatus();

    // IDs are resolved by name; a result of 0 marks a missing view and makes the matching local
    // null.
    int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
    int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
    int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
    int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    // The radio button IDs are only compared with the group's checked ID and are never looked up
    // as views.
    int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

    // Final locals, so the click listeners and the background runnable can capture them.
    final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
    final View progress = progressId != 0 ? findViewById(progressId) : null;
    final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
    final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
    final Spinner spType = typeId != 0 ? (Spinner) findViewById(typeId) : null;
    final RadioGroup rgMode = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

    // Lets the worker thread post view updates back to the UI thread, the only thread allowed to
    // touch views.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Uses the same preferences name that onResume reads, so values written on a click show up on
    // the next resume.
    final SharedPreferences sp = getSharedPreferences("ModTermsPlayerActivity", MODE_PRIVATE);

    if (tv != null) {
      // Shows the scene, but onResume runs after onCreate and replaces this text with the stored
      // state or idle.
      tv.setText(scene != null ? scene : "default");
    }

    if (spType != null) {
      // Three fixed labels; once the adapter is set the spinner selects the first, so selectedType
      // is alpha unless the user picks another.
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
          android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spType.setAdapter(adapter);
    }

    if (btnActionId != 0) {
      View btnAction = findViewById(btnActionId);
      if (btnAction != null) {
        btnAction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              String inputVal = et != null ? et.getText().toString() : "";
              boolean enabled = cb != null && cb.isChecked();
              String selectedType = spType != null && spType.getSelectedItem() != null
                  ? spType.getSelectedItem().toString() : "none";
              // -1 is what getCheckedRadioButtonId returns when nothing is checked, and the value
              // used when the group is missing; neither matches a button ID, so mode stays none.
              int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
              String mode = "none";
              if (checkedId == rbAId) mode = "A";
              else if (checkedId == rbBId) mode = "B";
              // The checkbox chooses which helper reruns: checked runs buildSqlSortCache,
              // unchecked runs buildDataAdapterConfig, both on the main thread inside the click.
              if (enabled) {
                buildSqlSortCache();
              } else {
                buildDataAdapterConfig();
              }
              if (tv != null) {
                tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
              }
              if (progress != null) {
                progress.setVisibility(View.VISIBLE);
              }
              // persist last state
              sp.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

              new Thread(new Runnable() {
                @Override
                public void run() {
                  try {
                    // Math.random is at least 0 and below 1, so the cast gives 0 to 399 and the
                    // sleep lasts 200 to 599 ms; for example 0.5 gives 200 + 200 = 400.
                    Thread.sleep(200 + (int) (Math.random() * 400));
                  } catch (InterruptedException ie) {
                    // ignore
                  }
                  // Runs even if the sleep was interrupted, so the status is reset and the
                  // progress view hidden either way.
                  mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                      if (tv != null) {
                        tv.setText("ModTermsPlayerActivity ready");
                      }
                      if (progress != null) {
                        progress.setVisibility(View.GONE);
                      }
                    }
                  });
                }
              }).start();
            } catch (Exception ex) {
              // Any exception from the reads, helpers or preference edit is logged with its
              // message and the click ends there; code run by the worker thread is outside this
              // try.
              Log.w("ModTermsPlayerActivity", "Action failed: " + ex.getMessage());
            }
          }
        });
      }
    }

    if (retryId != 0) {
      View btnRetry = findViewById(retryId);
      if (btnRetry != null) {
        btnRetry.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // Reruns buildDataAdapterConfig whatever the checkbox state, then marks the status.
              buildDataAdapterConfig();
              if (tv != null) tv.setText("Retry");
            } catch (Exception ex) {
              Log.w("ModTermsPlayerActivity", "Retry failed: " + ex.getMessage());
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
      // Runs on every resume, including the one right after onCreate, so on launch
      // buildSqlSortCache runs twice.
      buildSqlSortCache();
      SharedPreferences sp = getSharedPreferences("ModTermsPlayerActivity", MODE_PRIVATE);
      // 0 is the default when no action was ever saved, and the status then reads idle; otherwise
      // it reads last= with the stored millis, followed by, for example, type=alpha mode=A.
      long ts = sp.getLong("last_action_ts", 0);
      String lastType = sp.getString("last_type", "");
      String lastMode = sp.getString("last_mode", "");
      // Looks the status view up again because onCreate keeps its views only in locals, not
      // fields.
      int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
      TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
      if (tv != null) {
        tv.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
      }
    } catch (Exception ex) {
      Log.w("ModTermsPlayerActivity", "onResume action failed: " + ex.getMessage());
    }
  }

  /**
   * Initializes a new ExtLocationEntity and ExtMainData, then runs six entity calls before four
   * refresh calls on main; called from onCreate, from the action button when checked, and from
   * onResume.
   */
  private void buildSqlSortCache() {
    ExtLocationEntity step = new ExtLocationEntity();
    ExtMainData main = new ExtMainData();
    step.init();
    main.init();
    step.resetMatchRecords();
    step.idleC();
    step.persistAppCache();
    step.idleA();
    step.updateThemeRecords();
    step.idleH();
    main.refreshDbMain();
    main.refreshLocationMain();
    main.refreshLogMain();
    main.refreshCoreMain();
  }

  /**
   * Through ModMatchData this runs the grid spin, the group chain of report, location, db sync and
   * user steps, and runDbDoubleStep, then three ExtMainData calls; called from onCreate, from the
   * action button when unchecked, and from the retry button.
   */
  private void buildDataAdapterConfig() {
    ModMatchData step = new ModMatchData();
    ExtMainData main = new ExtMainData();
    step.init();
    main.init();
    step.runGridSpinStep();
    step.runGroupStep();
    step.runDbDoubleStep();
    main.refreshSqlMain();
    main.refreshUtilsCache();
    main.syncLocationMain();
  }

  private void syncFilterTeamEntity() {
    CoreThemeEntity step = new CoreThemeEntity();
    ExtMainData main = new ExtMainData();
    step.init();
    main.init();
    step.syncUserCache();
    step.clientSessionStep();
    step.rebuildReportsTwice();
    step.pauseOne();
    step.spinTwo();
    step.appCacheStep();
    main.refreshThemeMain();
    main.refreshNotifyMain();
  }

  /**
   * Six ProSocketEntity calls run before the three ExtMainData calls, each helper call using new
   * objects.
   */
  private void bindUtilsApiList() {
    ProSocketEntity step = new ProSocketEntity();
    ExtMainData main = new ExtMainData();
    step.init();
    main.init();
    step.doubleHomeSync();
    step.doubleWidgetSync();
    step.syncCacheAndUser();
    step.runSocketExtra();
    step.pauseFiveSocket();
    step.doubleSessionSync();
    main.runChartMain();
    main.refreshHomeMain();
    main.refreshProfileMain();
  }

  private void initNotifyXmlCache() {
    ExtUtilsEntity step = new ExtUtilsEntity();
    ExtMainData main = new ExtMainData();
    step.init();
    main.init();
    step.refreshUtilsOne();
    step.refreshUtilsTwo();
    step.refreshUtilsThree();
    step.refreshUtilsFour();
    main.refreshNotifyMain();
    main.refreshUtilsCache();
    main.runChartMain();
  }

  private void setupAboutDetailCache() {
    ExtUtilsEntity step = new ExtUtilsEntity();
    ExtMainData main = new ExtMainData();
    step.init();
    main.init();
    step.refreshAboutOne();
    step.refreshAboutTwo();
    step.refreshAboutThree();
    step.refreshAboutFour();
    step.refreshAboutFive();
    main.refreshUserMain();
    main.refreshClientMain();
  }

  private void startAudioToolsInfo() {
    AppProfileData step = new AppProfileData();
    ExtMainData main = new ExtMainData();
    step.init();
    main.init();
    step.fetchGridData();
    step.rebuildFontIndex();
    step.flushReportLog();
    step.retryFontFetch();
    step.spinWaitProfile();
    main.recursiveGroupMain();
    main.refreshAppCache();
    main.refreshUserMain();
  }

  /**
   * Has no separate step entity: ExtMainData and BaseAppData are both initialized first, then six
   * main calls precede the two BaseAppData calls.
   */
  private void attachImageMainDetail() {
    ExtMainData main = new ExtMainData();
    BaseAppData base = new BaseAppData();
    main.init();
    base.init();
    main.syncLocationRecords();
    main.refreshLogMain();
    main.refreshLocationMain();
    main.recursiveGroupMain();
    main.refreshProfileMain();
    main.refreshAppMain();
    base.syncMainExt();
    base.syncWidgetLayout();
  }

  /**
   * Last of the onCreate helpers; six ModClientEntity calls run, then recursiveGroupMain and
   * refreshGridCache.
   */
  private void renderSplashFontStatus() {
    ModClientEntity step = new ModClientEntity();
    ExtMainData main = new ExtMainData();
    step.init();
    main.init();
    step.reportProTwice();
    step.loadProfile();
    step.refreshToolsTwice();
    step.refreshUtilsTwice();
    step.refreshLocation();
    step.refreshUtilsCycle();
    main.recursiveGroupMain();
    main.refreshGridCache();
  }
}
