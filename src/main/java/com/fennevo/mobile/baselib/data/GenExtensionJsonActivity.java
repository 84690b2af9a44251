/*
 * Builds a screen whose layout and widgets are looked up by resource name at run time, so a
 * missing layout or view leads to a log line or a skipped step rather than a crash in the wiring
 * code. On creation it runs eight private helper sequences, then wires an action button and a
 * retry button. Each helper builds fresh objects and calls their methods in a fixed order. The
 * action button reads the input widgets and runs one of two helpers depending on the checkbox. It
 * then writes a summary to the status text and saves type, mode and a timestamp to private
 * preferences. onResume reads those values back from the same preferences file, so the file name
 * and key names must match in both places.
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
 * Holds no fields. All state lives in onCreate's local variables, which the listeners capture, and
 * in the preferences file.
 */
public class GenExtensionJsonActivity extends Activity {

    /**
     * Each call builds new instances and calls init on both before any other method, so nothing
     * carries over from an earlier call. Used by onCreate, by the action button when the checkbox
     * is unchecked, and by the retry button.
     */
    private void applyAdapterHelpCache() {
        AppChatEntity _obj = new AppChatEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.processTokenRecursive(); _obj.spinIdleOne();
        _obj.processToolsBatch(); _obj.processInfoBatch();
        _obj.processFileBatch(); _obj.processNetworkSync();
        _sup.tickOnce(); _sup.cycleChatSetup();
    }

    /**
     * Runs first in onCreate, again in every onResume, and from the action button when the
     * checkbox is checked. Because onResume always follows onCreate, a normal launch runs it at
     * least twice.
     */
    private void bindDbMediaDetail() {
        XmEditEntity _obj = new XmEditEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.loadMediaDetail(); _obj.bindMediaDetail();
        _obj.applyDbState(); _obj.syncDbMedia();
        _obj.refreshMediaDetail(); _sup.spinIdleTwo();
        _sup.refreshAndSync(); _sup.spinIdleThree();
        _sup.refreshDataPipeline();
    }

    /**
     * Called only from onCreate. Both objects are initialized before any of their steps run.
     */
    private void processViewLocationInfo() {
        AppSearchEntity _obj = new AppSearchEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.startNetworkRefresh(); _obj.startGuideSearch();
        _obj.startTextSearch(); _sup.syncEditChain();
        _sup.rebuildTeamTwice(); _sup.spinIdleTwo();
    }

    /**
     * Called only from onCreate, fourth in its sequence.
     */
    private void initHelpViewData() {
        ProTokenEntity _obj = new ProTokenEntity();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.spinThreeRounds(); _obj.fetchAuxBase();
        _obj.syncModModel(); _obj.pumpBaseChain();
        _obj.refreshModEdit(); _sup.applyConfigState();
        _sup.relayAudioChain(); _sup.cycleChatSetup();
    }

    private void applyFileBaseConfig() {
        XmCommonData _obj = new XmCommonData();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.syncToolsHelper(); _obj.refreshFileIndex();
        _obj.syncExtSettings(); _sup.syncEditChain();
        _sup.pollTeamStatus(); _sup.loadImageState();
    }

    private void createSystemFontDetail() {
        VipEntityData _obj = new VipEntityData();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.spinTwice(); _obj.runGuideFileChain();
        _obj.runTokenPair(); _sup.cycleChatSetup();
        _sup.loadImageState();
    }

    private void updateApiReportEntity() {
        ModTextData _obj = new ModTextData();
        AuxSplashData _sup = new AuxSplashData();
        _obj.init();
        _sup.init();
        _obj.textFileSync(); _obj.textReportSync();
        _obj.textMediaSync(); _sup.notifyChatState();
        _sup.rebootDeviceState(); _sup.tickOnce();
        _sup.loadImageState();
    }

    /**
     * Unlike the other helpers, the AuxSplashData instance is created and initialized before the
     * ProTeamEntity one. All of its steps also run before the ProTeamEntity steps.
     */
    private void initHelperUtilsInfo() {
        AuxSplashData _sup = new AuxSplashData();
        ProTeamEntity _obj = new ProTeamEntity();
        _sup.init();
        _obj.init();
        _sup.relayAudioChain(); _sup.cycleChatSetup();
        _sup.refreshAndSync(); _sup.applyConfigState();
        _sup.notifyChatState(); _obj.syncNetworkBatch();
        _obj.idleFive();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has this name, which is why every id below is
        // checked against 0 before use.
        int layoutId = getResources().getIdentifier("gen_activity_extension_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Without a content view every later findViewById returns null. All widget wiring
            // below is then skipped, but the helper sequences still run.
            Log.e("GenExtensionJsonActivity", "Layout not found: gen_activity_extension_json");
        }

        // The scene extra is optional. A null value shows as "default" in both the log and the
        // status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenExtensionJsonActivity", "GenExtensionJsonActivity created, scene=" + (scene != null ? scene : "default"));

        // These run on the main thread before any widget is wired. An exception from any of them
        // is not caught here and would end onCreate.
        bindDbMediaDetail();
        applyAdapterHelpCache();
        processViewLocationInfo();
        initHelpViewData();
        applyFileBaseConfig();
        createSystemFontDetail();
        updateApiReportEntity();
        initHelperUtilsInfo();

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

        // The casts assume each named view has the matching widget type. A missing view gives
        // null, and every later use checks for null.
        final TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText etInput = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cbEnable = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        // A handler on the main looper lets the worker thread started by the action button hand
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name to read what the action button writes here.
        final SharedPreferences prefs = getSharedPreferences("GenExtensionJsonActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs after onCreate and replaces this text with the saved summary or
            // "idle", so the scene is shown only briefly.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The selected string, for example "beta", is what the action button saves as
            // last_type.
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
                            // Each absent widget has a fallback: empty input, unchecked, type
                            // "none" and mode "none".
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            final String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither id and maps to "none". Checking rb_b gives "B".
                            final String mode = modeId == idRbA ? "A" : (modeId == idRbB ? "B" : "none");

                            // The checkbox picks which helper sequence runs. It runs on the UI
                            // thread before the status text changes.
                            if (enabled) {
                                bindDbMediaDetail();
                            } else {
                                applyAdapterHelpCache();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes asynchronously. The millisecond timestamp is what
                            // onResume compares with 0 to choose between the summary and "idle".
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
                                        // The delay is 200 plus a whole number from 0 to 399, so
                                        // 200 to 599 ms. For Math.random() = 0.5 it is 200 + 200 =
                                        // 400 ms. An interrupt just ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400.0));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are touched only inside this posted runnable, never on
                                    // the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("GenExtensionJsonActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures in the click handling itself. Code running later on
                            // the worker thread is outside this try.
                            Log.w("GenExtensionJsonActivity", "Action failed: " + e.getMessage());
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
                            // Retry runs the same sequence whatever the checkbox state. It does
                            // not write preferences or show the progress view.
                            applyAdapterHelpCache();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenExtensionJsonActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // Runs after onCreate and on every return to the screen, so bindDbMediaDetail runs again
        // each time.
        super.onResume();
        try {
            bindDbMediaDetail();
            SharedPreferences prefs = getSharedPreferences("GenExtensionJsonActivity", MODE_PRIVATE);
            // A default of 0 means no action has been saved yet. Type and mode then default to
            // empty strings.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // The status view is looked up again because the one found in onCreate is a local
            // there.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tvStatus != null) {
                if (lastTs > 0) {
                    // Shows raw epoch milliseconds, for example "last=123456 type=alpha mode=A".
                    tvStatus.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception e) {
            // Any failure here, including one in the helper sequence, is only logged, so resuming
            // continues.
            Log.w("GenExtensionJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
