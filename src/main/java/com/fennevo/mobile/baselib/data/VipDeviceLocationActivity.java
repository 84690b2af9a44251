/*
 * Shows a status screen whose layout and views are looked up by resource name at runtime, so any
 * of them may be absent and each use is null-guarded. onCreate runs a fixed series of private
 * routines, each pairing a fresh data object with an AuxSplashData, and then wires an action
 * button and a retry button. The action button reads the input field, checkbox, spinner and radio
 * group, runs one of two routines, and shows a summary. It saves the last type, mode and time to
 * the preference file named after the class, then resets the status from a background thread after
 * a short random delay. onResume reruns one routine and shows what that preference file holds.
 */
package com.fennevo.mobile.baselib.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class VipDeviceLocationActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the screen then carries on
        // without a content view, and every later view lookup below is checked for 0 or null
        // before use.
        int viplayoutId = getResources().getIdentifier("vip_activity_device_location", "layout", getPackageName());
        if (viplayoutId != 0) {
            setContentView(viplayoutId);
        } else {
            android.util.Log.e("VipDeviceLocationActivity", "Layout not found: vip_activity_device_location");
        }
        // The "scene" extra is optional; when it is missing, "default" is used both in the log and
        // as the first status text.
        String viptag = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("VipDeviceLocationActivity", "VipDeviceLocationActivity created, scene=" + (viptag != null ? viptag : "default"));

        // These routines run one after another on the main thread before any view is wired. Each
        // builds its own local objects, so none of them passes state to the next.
        applyInfoComponentCache();
        initGraphPayList();
        initCommonSensorConfig();
        initSqlDeviceCache();
        setupLoginMainStatus();
        applyCameraEntityConfig();
        fetchMapChatCache();
        processTextAdapterDetail();
        setupDetailPlayerEntity();
        syncHelpFilterConfig();
        initPlayerSplashStatus();
        attachImageLogData();
        syncImageBrowserStatus();
        initFileLoginList();

        // Optional views existence guard - if a layout doesn't contain them, do nothing
        int _btn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int _tv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int _pb = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int _et = getResources().getIdentifier("et_input", "id", getPackageName());
        int _cb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int _btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int _spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int _rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // If rb_a or rb_b is missing its id is 0. A checked button always has a positive id, and
        // getCheckedRadioButtonId gives View.NO_ID (-1) when nothing is checked, so a missing id
        // never matches and the mode stays "none".
        int _rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int _rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view with that id has the named type; a zero id gives null instead
        // of a lookup.
        final TextView tv = _tv != 0 ? (TextView) findViewById(_tv) : null;
        final View progress = _pb != 0 ? findViewById(_pb) : null;
        final EditText input = _et != 0 ? (EditText) findViewById(_et) : null;
        final CheckBox enable = _cb != 0 ? (CheckBox) findViewById(_cb) : null;
        final android.widget.Spinner typeSpinner = _spType != 0 ? (android.widget.Spinner) findViewById(_spType) : null;
        final android.widget.RadioGroup modeGroup = _rgMode != 0 ? (android.widget.RadioGroup) findViewById(_rgMode) : null;
        // Bound to the main looper so the delay thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name and keys are read again in onResume, so both places must change
        // together.
        final SharedPreferences sp = getSharedPreferences("VipDeviceLocationActivity", Context.MODE_PRIVATE);

        if (tv != null) tv.setText(viptag != null ? viptag : "default");

        if (typeSpinner != null) {
            // The spinner offers three fixed choices and starts on the first, so a tap before any
            // choice reports type=alpha.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (_btn != 0) {
            View btn = findViewById(_btn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An empty string stands in for a missing input field, and a missing
                            // checkbox counts as unchecked.
                            String txt = input != null ? input.getText().toString() : "";
                            boolean on = enable != null && enable.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checkedId == _rbA) mode = "A";
                            else if (checkedId == _rbB) mode = "B";
                            // The checkbox picks which routine runs, synchronously and before the
                            // status text changes, so a slow routine delays the summary.
                            if (on) applyInfoComponentCache(); else initGraphPayList();
                            // Example: input "x", box checked, spinner on "beta", rb_b checked
                            // gives "Action: x enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + txt + " enable=" + on + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // wait a random delay, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so (int)(Math.random()*400)
                                        // is 0 to 399 and the sleep lasts 200 to 599 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                        // swallow
                                    }
                                    // An interrupt only cuts the sleep short; the reset is still
                                    // posted, because views may only be changed on the main
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each tap starts its own thread, so quick taps each
                                            // post a reset, and the first one to finish hides the
                                            // progress view.
                                            if (tv != null) tv.setText("VipDeviceLocationActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures raised while the click runs land here; the delay
                            // thread runs later, outside this try.
                            android.util.Log.w("VipDeviceLocationActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (_btnRetry != 0) {
            View br = findViewById(_btnRetry);
            if (br != null) br.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry reruns only initGraphPayList and sets the text. It leaves the
                        // progress view and the saved preferences as they are.
                        initGraphPayList();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) {
                        android.util.Log.w("VipDeviceLocationActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so on first launch applyInfoComponentCache runs twice:
        // once from onCreate and once here.
        try {
            applyInfoComponentCache();
            SharedPreferences sp = getSharedPreferences("VipDeviceLocationActivity", Context.MODE_PRIVATE);
            // A stored time of 0, the default when no action has been saved, selects the "idle"
            // text; otherwise the last type and mode are shown.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because the references in onCreate are locals, not
            // fields.
            int vid = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = vid != 0 ? (TextView) findViewById(vid) : null;
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception e) {
            android.util.Log.w("VipDeviceLocationActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each routine follows the same pattern: create, init both objects, then call a fixed
     * sequence. Here runOrderChain calls runMediaPair, which makes two ProMediaData calls, and
     * then makes one AppOrderEntity call.
     */
    private void applyInfoComponentCache() {
        VipEntityData e = new VipEntityData();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.runOrderChain();
        e.runWidgetHelp();
        e.spinOnce();
        a.pollTeamStatus();
        a.refreshDataPipeline();
        a.reviewTeamState();
    }




    /**
     * The routine the action button runs when the box is unchecked, and the only one the retry
     * button runs.
     */
    private void initGraphPayList() {
        AppSearchEntity e = new AppSearchEntity();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.startSqlSearch();
        e.runNetworkSyncTwice();
        e.runComponentSyncTwice();
        e.startTeamSearchSync();
        a.applyConfigState();
        a.spinIdleFive();
        a.reviewTeamState();
        a.resyncGuideState();
    }




    private void initCommonSensorConfig() {
        ExtProfileData e = new ExtProfileData();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.syncEditMods();
        e.syncImageCache();
        e.syncImageTags();
        e.refreshLoginImage();
        e.refreshTokenModel();
        e.refreshGuideData();
        a.reviewTeamState();
        a.checkTeamState();
    }

    private void initSqlDeviceCache() {
        ModResultData e = new ModResultData();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.resultTextRoute();
        e.resultEditSync();
        e.resultCommonSync();
        e.resultSearchBatch();
        e.resultTextSync();
        a.spinIdleTwo();
        a.syncEditChain();
        a.notifyChatState();
    }


    private void setupLoginMainStatus() {
        ModConfigEntity e = new ModConfigEntity();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.applyTextConfig();
        e.applyOrderConfig();
        e.applyNetworkConfig();
        e.spinDelayFive();
        e.spinDelayThree();
        a.spinIdleThree();
        a.applyConfigState();
        a.refreshAndSync();
    }



    private void fetchMapChatCache() {
        ExtHelpEntity e = new ExtHelpEntity();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.runHelpStepFour();
        e.runHelpStepThree();
        e.runHelpChainAlpha();
        e.runHelpStepSix();
        a.syncEditChain();
        a.pollTeamStatus();
        a.notifyChatState();
    }


    private void processTextAdapterDetail() {
        ModConfigEntity e = new ModConfigEntity();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.applyAuxFileConfig();
        e.applyProfileConfig();
        e.applyHelpConfig();
        a.spinIdleFive();
        a.checkTeamState();
    }



    private void setupDetailPlayerEntity() {
        AppOrderEntity e = new AppOrderEntity();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.startConfigSync();
        e.startToolsSync();
        e.startLocationSync();
        e.busyWaitH();
        e.startGuideRefresh();
        e.startOrderSync();
        a.refreshAndSync();
        a.refreshDataPipeline();
        a.applyConfigState();
    }


    private void syncHelpFilterConfig() {
        AppChatEntity e = new AppChatEntity();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.processExtConfigBatch();
        e.processAuthBatch();
        e.processToolsBatch();
        e.spinIdleEight();
        e.processModEditBatch();
        e.spinIdleFour();
        a.resyncGuideState();
        a.rebootDeviceState();
        a.syncOrderChain();
        a.tickOnce();
    }



    private void initPlayerSplashStatus() {
        ModTextData e = new ModTextData();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.spinTextThree();
        e.textContactSync();
        e.textCommonLoop();
        e.textChainSync();
        a.rebuildTeamTwice();
        a.applyConfigState();
        a.relayAudioChain();
    }


    private void attachImageLogData() {
        XmEditEntity e = new XmEditEntity();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.prepareEdit();
        e.loadEditCache();
        e.applyEditState();
        e.syncEditRecords();
        e.flushEditQueue();
        a.rebuildTeamTwice();
        a.rebootDeviceState();
        a.spinIdleFive();
    }


    private void applyCameraEntityConfig() {
        // Counting through VipSqlEntity, runContactChain runs twice in runDataPair, once directly
        // and twice through runConfigChain's runDataDouble. Adding the direct runConfigPair,
        // ModConfigEntity.applyProTeamConfig is called six times, each on a new object.
        VipSqlEntity e = new VipSqlEntity();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.runDataPair();
        e.spinTwiceSql();
        e.runExtChain();
        e.runContactChain();
        e.runConfigChain();
        e.runConfigPair();
        a.syncEditChain();
        a.runComponentSetup();
        a.applyConfigState();
    }


    private void syncImageBrowserStatus() {
        ExtWebData e = new ExtWebData();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.loadSettings();
        e.rebuildIndex();
        e.recursiveFlush();
        e.syncRecords();
        e.spinBriefly();
        e.syncOrders();
        a.refreshAndSync();
        a.relayAudioChain();
        a.rebootDeviceState();
    }



    private void initFileLoginList() {
        ModEditData e = new ModEditData();
        AuxSplashData a = new AuxSplashData();
        e.init();
        a.init();
        e.recursiveSearchRound();
        e.runNetworkRound();
        e.waitThreeTicks();
        e.runHolderRounds();
        e.runWidgetRound();
        e.runTokenWebRounds();
        a.syncOrderChain();
        a.resyncGuideState();
        a.spinIdleThree();
    }



}
