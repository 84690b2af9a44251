/*
 * Inflates a layout found by name, runs eleven helper routines in a fixed order, then wires an
 * action button and a retry button to whatever views the layout provides. Each helper builds a
 * fresh pair of objects, calls init on both, and then calls a series of their methods, so no state
 * passes between helpers through this class. The action button reads the input, checkbox, spinner
 * and radio group, reruns one of two helpers, and saves type, mode and a timestamp to private
 * preferences. It also shows a progress view that a worker thread hides again through the main
 * looper. onResume reads those saved values back into the status view.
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

/**
 * Keeps no fields: views live in final locals that the listeners capture, so onResume has to look
 * tv_status up again by name.
 */
public class VipMediaEntityActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are resolved by name at runtime; a missing one yields id 0.
        int layoutId = getResources().getIdentifier("vip_activity_media_entity", "layout",
                getPackageName());
        // Without a layout the activity keeps running; the later findViewById calls find nothing,
        // and every view stays null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipMediaEntityActivity", "Layout not found: vip_activity_media_entity");
        }
        // The scene extra is optional; when it is null, both the log and the status view show
        // "default".
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("VipMediaEntityActivity", "VipMediaEntityActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run synchronously on the main thread before any view is looked up, so slow
        // helper work delays the first frame.
        processViewManagerEntity();
        updateAppLogEntity();
        attachPlayerContactInfo();
        fetchAudioHomeCache();
        setupWidgetBrowserConfig();
        buildJsonHelperDetail();
        syncThemeComponentDetail();
        createMapGroupConfig();
        processMessageVideoStatus();
        initEntityFontInfo();
        createSplashReportDetail();

        // An id of 0 means no resource has that name; rbAId and rbBId are never turned into views
        // and are only compared with the checked radio id.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each lookup is skipped for a zero id, and the casts assume the layout uses matching
        // widget types.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper so the worker thread started on click can hand UI changes back
        // to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is read in onResume, which is how the last action's values show up
        // there.
        final SharedPreferences prefs = getSharedPreferences("VipMediaEntityActivity",
                MODE_PRIVATE);

        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // The spinner offers three fixed strings, and the selected one's toString is what gets
            // saved as the type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionId != 0) {
            View actionBtn = findViewById(actionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to "", false and "none", so the summary and
                            // the saved values are always filled.
                            String inputValue = input != null ? input.getText().toString() : "";
                            boolean enabledValue = enable != null && enable.isChecked();
                            String typeValue = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            String modeValue = "none";
                            // The value is -1 when the group is missing or nothing is checked, and
                            // -1 never equals an id from getIdentifier, so the mode stays "none";
                            // for example, checking rb_b gives "B".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                modeValue = "A";
                            } else if (checkedId == rbBId) {
                                modeValue = "B";
                            }
                            // The checkbox decides which helper reruns: checked reruns
                            // processViewManagerEntity, cleared reruns updateAppLogEntity.
                            if (enabledValue) {
                                processViewManagerEntity();
                            } else {
                                updateAppLogEntity();
                            }
                            if (status != null) {
                                status.setText("Action: " + inputValue
                                        + " enable=" + enabledValue
                                        + " type=" + typeValue
                                        + " mode=" + modeValue);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background; the nonzero timestamp is what later
                            // makes onResume show these values instead of "idle".
                            prefs.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so quick repeated clicks each post
                            // a reset, and an earlier thread's "ready" can replace a later
                            // summary.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a truncated value in [0, 400), so
                                        // between 200 and 599 ms; an interrupt is swallowed and
                                        // the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // of status and progress is posted there.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("VipMediaEntityActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is only logged, and the rest of that
                            // click is dropped.
                            Log.w("VipMediaEntityActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only the cleared-checkbox helper and sets the status;
                            // it leaves the progress view and the preferences alone.
                            updateAppLogEntity();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipMediaEntityActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate on first start, so the scene text set there is replaced
        // at once by saved values or "idle".
        try {
            processViewManagerEntity();
            SharedPreferences prefs = getSharedPreferences("VipMediaEntityActivity", MODE_PRIVATE);
            // A default of 0 means no action was saved; after one click this shows, for example,
            // "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle");
            }
        } catch (Exception e) {
            Log.w("VipMediaEntityActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs from onCreate, from every onResume and from a click with the checkbox checked; both
     * objects are initialised before any other call on them.
     */
    private void processViewManagerEntity() {
        AuxUtilsEntity auxUtilsEntity = new AuxUtilsEntity();
        ExtMainData extMainData = new ExtMainData();
        auxUtilsEntity.init();
        extMainData.init();
        auxUtilsEntity.syncUserProfile();
        auxUtilsEntity.syncCoreUser();
        auxUtilsEntity.syncModClient();
        auxUtilsEntity.flushLocationTwice();
        auxUtilsEntity.refreshUtils();
        auxUtilsEntity.noopWarmup();
        extMainData.refreshLocationMain();
        extMainData.refreshClientMain();
        extMainData.idleProfileMain();
    }

    /**
     * Runs from onCreate, from a click with the checkbox cleared, and from every retry click.
     */
    private void updateAppLogEntity() {
        AppColorEntity appColorEntity = new AppColorEntity();
        ExtMainData extMainData = new ExtMainData();
        appColorEntity.init();
        extMainData.init();
        appColorEntity.refreshLocalIndex();
        appColorEntity.refreshColorEntry();
        appColorEntity.rebuildSocketPool();
        appColorEntity.mergeUtilsEntries();
        extMainData.idleMainB();
        extMainData.refreshLocationMain();
        extMainData.refreshGridCache();
    }

    /**
     * Called only from onCreate; all six BaseAppData calls run before the four ExtMainData calls.
     */
    private void attachPlayerContactInfo() {
        BaseAppData baseAppData = new BaseAppData();
        ExtMainData extMainData = new ExtMainData();
        baseAppData.init();
        extMainData.init();
        baseAppData.syncGroupWidget();
        baseAppData.syncMainData();
        baseAppData.syncVipTools();
        baseAppData.syncLocationTwice();
        baseAppData.syncMainExt();
        baseAppData.syncWidgetPair();
        extMainData.refreshCoreMain();
        extMainData.refreshUtilsCache();
        extMainData.recursiveGroupMain();
        extMainData.refreshAppCache();
    }

    /**
     * Called only from onCreate; the ExtLocationData sequence finishes before the three
     * ExtMainData calls start.
     */
    private void fetchAudioHomeCache() {
        ExtLocationData extLocationData = new ExtLocationData();
        ExtMainData extMainData = new ExtMainData();
        extLocationData.init();
        extMainData.init();
        extLocationData.refreshLocation();
        extLocationData.dispatchDbTasks();
        extLocationData.runMainSync();
        extLocationData.warmUpGrid();
        extLocationData.updateModuleData();
        extLocationData.flushChartData();
        extMainData.idleProfileMain();
        extMainData.idleMainD();
        extMainData.refreshUserMain();
    }

    /**
     * Called only from onCreate; the five ProJsonEntity calls run first, then two on ExtMainData.
     */
    private void setupWidgetBrowserConfig() {
        ProJsonEntity proJsonEntity = new ProJsonEntity();
        ExtMainData extMainData = new ExtMainData();
        proJsonEntity.init();
        extMainData.init();
        proJsonEntity.locationJsonTrack();
        proJsonEntity.homeJsonModule();
        proJsonEntity.syncCoreUserJson();
        proJsonEntity.sessionJsonDispatch();
        proJsonEntity.locationJsonPing();
        extMainData.syncLocationRecords();
        extMainData.refreshUtilsCache();
    }

    /**
     * Called only from onCreate; it uses ExtLocationData like fetchAudioHomeCache, but on its own
     * fresh instance with a different call list.
     */
    private void buildJsonHelperDetail() {
        ExtLocationData extLocationData = new ExtLocationData();
        ExtMainData extMainData = new ExtMainData();
        extLocationData.init();
        extMainData.init();
        extLocationData.runLocationBatch();
        extLocationData.syncLocationEntities();
        extLocationData.updateModuleData();
        extLocationData.runMatchTasks();
        extLocationData.idleTickA();
        extMainData.refreshDataMain();
        extMainData.refreshAppMain();
        extMainData.refreshUserMain();
        extMainData.runChartMain();
    }

    /**
     * Called only from onCreate; the four ModMatchData steps run in order before ExtMainData's
     * location and user calls.
     */
    private void syncThemeComponentDetail() {
        ModMatchData modMatchData = new ModMatchData();
        ExtMainData extMainData = new ExtMainData();
        modMatchData.init();
        extMainData.init();
        modMatchData.runGroupStep();
        modMatchData.runThemeAuxStep();
        modMatchData.runChartBaseStep();
        modMatchData.runProSocketStep();
        extMainData.syncLocationMain();
        extMainData.refreshUserMain();
    }

    /**
     * Called only from onCreate; all six GenBaseEntity calls precede the two ExtMainData calls.
     */
    private void createMapGroupConfig() {
        GenBaseEntity genBaseEntity = new GenBaseEntity();
        ExtMainData extMainData = new ExtMainData();
        genBaseEntity.init();
        extMainData.init();
        genBaseEntity.retryModuleSync();
        genBaseEntity.primeAuxUtils();
        genBaseEntity.drainChartBuffer();
        genBaseEntity.refreshSocketState();
        genBaseEntity.refreshAuxGroup();
        genBaseEntity.idleTick();
        extMainData.idleMainD();
        extMainData.refreshDataMain();
    }

    /**
     * Called only from onCreate, with a third separate ExtLocationData instance; four of its calls
     * run, then two on ExtMainData.
     */
    private void processMessageVideoStatus() {
        ExtLocationData extLocationData = new ExtLocationData();
        ExtMainData extMainData = new ExtMainData();
        extLocationData.init();
        extMainData.init();
        extLocationData.syncLocationEntities();
        extLocationData.resetHomeData();
        extLocationData.flushChartData();
        extLocationData.prepareGrid();
        extMainData.refreshUtilsMain();
        extMainData.refreshJsonMain();
    }

    /**
     * Called only from onCreate; the four ExtGridData calls run before ExtMainData's app-cache and
     * theme calls.
     */
    private void initEntityFontInfo() {
        ExtGridData extGridData = new ExtGridData();
        ExtMainData extMainData = new ExtMainData();
        extGridData.init();
        extMainData.init();
        extGridData.runGridChartLoop();
        extGridData.runGridCacheSync();
        extGridData.runGridLayoutPass();
        extGridData.runGridRefresh();
        extMainData.refreshAppCache();
        extMainData.refreshThemeMain();
    }

    /**
     * Last of the eleven onCreate helpers; the five ModClientEntity calls run before three on
     * ExtMainData.
     */
    private void createSplashReportDetail() {
        ModClientEntity modClientEntity = new ModClientEntity();
        ExtMainData extMainData = new ExtMainData();
        modClientEntity.init();
        extMainData.init();
        modClientEntity.idleStepSix();
        modClientEntity.loadThemeEntity();
        modClientEntity.loadUtils();
        modClientEntity.applyColorTwice();
        modClientEntity.initBaseEntity();
        extMainData.refreshAppCache();
        extMainData.refreshClientMain();
        extMainData.refreshDbMain();
    }
}
