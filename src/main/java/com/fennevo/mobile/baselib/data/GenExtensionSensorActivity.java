/*
 * Builds a screen whose layout and widgets are found by resource name at run time, skipping wiring
 * for anything that is absent. onCreate runs eleven private helper sequences in a fixed order,
 * then wires an action button and a retry button. Each helper builds fresh objects and calls their
 * methods in a set order. The action button reads input, checkbox, spinner and radio group, and
 * runs syncPluginSortDetail or attachClientDeviceStatus depending on the checkbox. It then shows a
 * summary and saves type, mode and time to a preferences file named after the activity. onResume
 * reads those saved values back to fill the status text.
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

/**
 * Has no fields. Widgets, handler and preferences live as locals in onCreate, and the click
 * listeners capture them.
 */
public class GenExtensionSensorActivity extends Activity {

    /**
     * Runs first in onCreate, again in each onResume, and from the action button when the checkbox
     * is checked. Both objects get init before their other calls.
     */
    private void syncPluginSortDetail() {
        AuxWidgetEntity _obj = new AuxWidgetEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.layoutRows(); _obj.recalcSize();
        _obj.computeBorders(); _sup.runComponentSetup();
        _sup.notifyChatState();
    }

    /**
     * Runs in onCreate, from the action button when the checkbox is unchecked, and from the retry
     * button. Each call starts from newly built objects, so repeated clicks share nothing.
     */
    private void attachClientDeviceStatus() {
        ModModelEntity _obj = new ModModelEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.modelComponentLoop(); _obj.modelEditContact();
        _obj.modelTeamSync(); _obj.modelSessionSync();
        _sup.syncOrderChain(); _sup.reviewTeamState();
        _sup.relayAudioChain(); _sup.resyncGuideState();
    }

    /**
     * Called only from onCreate, where it runs after refreshXmlHomeEntity even though it is
     * declared before it.
     */
    private void processLayoutImageStatus() {
        ExtModelEntity _obj = new ExtModelEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.runCachePassRounds(); _obj.runBaseDataPass();
        _obj.runAudioPass(); _sup.rebootDeviceState();
        _sup.loadImageState(); _sup.refreshDataPipeline();
    }

    /**
     * Called only from onCreate, third in its sequence. The ModConfigEntity steps all finish
     * before the AuxSplashData steps begin.
     */
    private void refreshXmlHomeEntity() {
        ModConfigEntity _obj = new ModConfigEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.applyModelConfig(); _obj.spinDelayFive();
        _obj.applySearchModelConfig(); _obj.applyProfileConfig();
        _sup.spinIdleTwo(); _sup.rebootDeviceState();
        _sup.spinIdleThree();
    }

    /**
     * Called only from onCreate. It uses the same XmCommonData type as a helper in
     * GenExtensionJsonActivity, but its own new instance.
     */
    private void startMessageAboutInfo() {
        XmCommonData _obj = new XmCommonData();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.refreshSplashData(); _obj.syncMediaFlow();
        _obj.refreshEditList(); _obj.refreshResultData();
        _obj.recurseOrderSync(); _sup.refreshDataPipeline();
        _sup.rebuildTeamTwice(); _sup.cycleChatSetup();
        _sup.tickOnce();
    }

    /**
     * Called only from onCreate. The BaseDataData steps run in the order shown, with the idle
     * steps placed between chains.
     */
    private void attachLogVideoCache() {
        BaseDataData _obj = new BaseDataData();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.runFileChainA(); _obj.idleStepA();
        _obj.runComponentChainA(); _obj.runToolsChainC();
        _obj.runVipChainB(); _obj.idleStepB();
        _sup.pollTeamStatus(); _sup.syncOrderChain();
    }

    /**
     * Builds its own ProTokenEntity, separate from the one in buildSortServerList, so nothing
     * passes between the two helpers.
     */
    private void buildLoginSplashStatus() {
        ProTokenEntity _obj = new ProTokenEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.spinOneTick(); _obj.prepareLoginStep();
        _obj.prepareSqlChain(); _obj.runComponentChain();
        _obj.spinOneRound(); _sup.notifyChatState();
        _sup.spinIdleThree(); _sup.cycleChatSetup();
    }

    /**
     * Called only from onCreate, after buildSortServerList, which is declared after it.
     */
    private void syncClientStyleStatus() {
        ProTeamEntity _obj = new ProTeamEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.pollToolsOnce(); _obj.relayStyleOnce();
        _obj.relayImageOnce(); _obj.relayAppChat();
        _obj.pollWebBatch(); _sup.notifyChatState();
        _sup.spinIdleTwo(); _sup.syncOrderChain();
        _sup.applyConfigState();
    }

    /**
     * Called only from onCreate. Its ProTokenEntity is new and initialized here, unrelated to the
     * instance in buildLoginSplashStatus.
     */
    private void buildSortServerList() {
        ProTokenEntity _obj = new ProTokenEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.prepareSortStep(); _obj.runSortStep();
        _obj.runNetworkChain(); _obj.runLoginTwice();
        _sup.notifyChatState(); _sup.tickOnce();
        _sup.loadImageState(); _sup.refreshAndSync();
    }

    /**
     * Called only from onCreate, second to last in its sequence.
     */
    private void refreshAuthSearchCache() {
        ExtConfigEntity _obj = new ExtConfigEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.updateModModel(); _obj.reloadTextData();
        _obj.recurseEdit(); _sup.spinIdleTwo();
        _sup.reviewTeamState(); _sup.rebootDeviceState();
        _sup.notifyChatState();
    }

    /**
     * Called only from onCreate, last in its sequence, before any view is looked up.
     */
    private void setupMainServerDetail() {
        VipSqlEntity _obj = new VipSqlEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.runTeamChain(); _obj.spinTwiceSql();
        _obj.runConfigPair(); _sup.rebootDeviceState();
        _sup.spinIdleThree();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result of 0 means no layout with this name exists. The activity then has no content
        // view and every findViewById below gives null.
        int layoutId = getResources().getIdentifier("gen_activity_extension_sensor", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenExtensionSensorActivity", "Layout not found: gen_activity_extension_sensor");
        }

        // Without a scene extra the log and status text fall back to "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenExtensionSensorActivity", "GenExtensionSensorActivity created, scene=" + (scene != null ? scene : "default"));

        // Call order differs from declaration order: refreshXmlHomeEntity runs before
        // processLayoutImageStatus, and buildSortServerList before syncClientStyleStatus. None of
        // these is inside a try, so an exception here ends onCreate.
        syncPluginSortDetail();
        attachClientDeviceStatus();
        refreshXmlHomeEntity();
        processLayoutImageStatus();
        startMessageAboutInfo();
        attachLogVideoCache();
        buildLoginSplashStatus();
        buildSortServerList();
        syncClientStyleStatus();
        refreshAuthSearchCache();
        setupMainServerDetail();

        // Each id is 0 if the package has no resource of that name. The radio button ids are only
        // compared, never used to find views.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts expect each named view to be of the stated widget type. An absent id or view
        // gives null, and every use below checks for that.
        final TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText etInput = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cbEnable = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        // Posting through this handler moves the delayed reset from the worker thread back onto
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is opened in onResume, so renaming it here would make onResume always
        // show "idle".
        final SharedPreferences prefs = getSharedPreferences("GenExtensionSensorActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // The scene text is soon replaced, because onResume runs after onCreate and rewrites
            // the status view.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner only offers these three strings. Without a spinner or a selection, the
            // saved type is "none".
            String[] types = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An absent input field gives an empty string, and an absent checkbox
                            // counts as unchecked.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            final String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            // With no radio group the id is -1, like an empty selection in a group,
                            // and maps to "none".
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // Only an exact id match selects a mode. For example, checking rb_a
                            // gives "A" and checking rb_b gives "B".
                            final String mode = modeId == idRbA ? "A" : (modeId == idRbB ? "B" : "none");

                            // The checkbox decides the helper sequence. It runs synchronously on
                            // the UI thread before the status and progress views change.
                            if (enabled) {
                                syncPluginSortDetail();
                            } else {
                                attachClientDeviceStatus();
                            }

                            if (tvStatus != null) {
                                // For example, "Action: hi enable=true type=alpha mode=A" after
                                // typing hi, checking the box, keeping alpha and picking rb_a.
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without waiting. The timestamp is
                            // wall-clock milliseconds and stays above 0, which is what onResume
                            // tests.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Reset the status on the main thread after a short random delay.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 + (int)(Math.random() * 400.0) ms, so between
                                        // 200 and 599 ms. A random value of 0.25 gives 200 + 100 =
                                        // 300 ms. An interrupt only cuts the wait short.
                                        Thread.sleep(200 + (int) (Math.random() * 400.0));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The status and progress reset happens in this posted
                                    // runnable, because views may only be changed on the UI
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenExtensionSensorActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only the click body. The worker thread's later run is not
                            // inside this try.
                            Log.w("GenExtensionSensorActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View btn = findViewById(idBtnRetry);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry ignores the checkbox and always runs attachClientDeviceStatus.
                            // It leaves preferences and the progress view unchanged.
                            attachClientDeviceStatus();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenExtensionSensorActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate.
            syncPluginSortDetail();
            SharedPreferences prefs = getSharedPreferences("GenExtensionSensorActivity", MODE_PRIVATE);
            // Stays 0 until the action button has saved once. The type and mode strings then
            // default to empty.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // Looked up again here because onCreate's view reference is a local there.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tvStatus != null) {
                if (lastTs > 0) {
                    // Shows the raw millisecond count with the saved type and mode, for example
                    // "last=123456 type=gamma mode=none".
                    tvStatus.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception e) {
            // Any failure, including in syncPluginSortDetail, is only logged, and resuming goes
            // on.
            Log.w("GenExtensionSensorActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
