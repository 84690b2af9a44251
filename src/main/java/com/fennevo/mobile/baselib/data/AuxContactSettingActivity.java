/*
 * Screen that loads its layout and widgets by resource name, runs a fixed series of helper
 * routines when it is created, and wires an action button and a retry button. The action handler
 * reads the input text, checkbox, spinner choice and radio mode. It runs one of two helpers
 * depending on the checkbox, shows a summary, and stores the type, mode and a timestamp in private
 * preferences. It then clears the busy indicator from a background thread through the main looper.
 * onResume reads those same preference keys back into the status text, so both parts depend on one
 * file name and one set of key names.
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

public class AuxContactSettingActivity extends Activity {
    /**
     * Resources are looked up by name at run time, so any ID here may come back as 0 and any view
     * reference may be null; each later use checks for that rather than failing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists in this package; the screen
        // then gets no content view and only an error is logged.
        int __layoutId = getResources().getIdentifier(
                "aux_activity_contact_setting", "layout", getPackageName());
        if (__layoutId != 0) {
            setContentView(__layoutId);
        } else {
            Log.e("AuxContactSettingActivity", "Layout not found: aux_activity_contact_setting");
        }

        // The optional "scene" extra only labels the log line and the first status text; a missing
        // extra shows as "default".
        String __scene = null;
        if (getIntent() != null) __scene = getIntent().getStringExtra("scene");
        Log.d("AuxContactSettingActivity", "AuxContactSettingActivity created, scene=" + (__scene != null ? __scene : "default"));

        // These eight helpers run one after another on the main thread before any view is bound,
        // so their combined time delays the first frame; each one builds its own fresh objects and
        // stores nothing in fields.
        buildProfileXmlCache();
        fetchAudioGroupDetail();
        updateSystemFontConfig();
        bindColorMapCache();
        processSortSqlList();
        fetchAudioTextStatus();
        syncLocationDbData();
        processFontBrowserStatus();

        final int __btn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int __tv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int __loading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int __et = getResources().getIdentifier("et_input", "id", getPackageName());
        int __cb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int __btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int __sp = getResources().getIdentifier("sp_type", "id", getPackageName());
        int __rg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Radio IDs are compared with the group's checked ID later on; a name that is not found
        // gives 0 here.
        int __rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        int __rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = (__tv != 0) ? (TextView) findViewById(__tv) : null;
        final View progress = (__loading != 0) ? findViewById(__loading) : null;
        final EditText et = (__et != 0) ? (EditText) findViewById(__et) : null;
        final CheckBox cb = (__cb != 0) ? (CheckBox) findViewById(__cb) : null;
        final Spinner spinner = (__sp != 0) ? (Spinner) findViewById(__sp) : null;
        final RadioGroup rg = (__rg != 0) ? (RadioGroup) findViewById(__rg) : null;

        // Bound to the main looper so the background thread below can hand view updates back to
        // the UI thread, where views must be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Mode 0 is MODE_PRIVATE; onResume opens the same file name and reads the keys that the
        // action button writes.
        final SharedPreferences sp = getSharedPreferences("AuxContactSettingActivity", 0);

        // UI初始化
        if (tv != null) tv.setText(__scene != null ? __scene : "default");
        // The adapter always holds these three entries, so getSelectedItem returns one of them
        // rather than null.
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (__btn != 0) {
            View v = findViewById(__btn);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty input, unchecked,
                            // and type "none".
                            String inputVal = (et != null) ? et.getText().toString() : "";
                            boolean checked = (cb != null) && cb.isChecked();
                            String optType = (spinner != null && spinner.getSelectedItem() != null)
                                    ? spinner.getSelectedItem().toString() : "none";
                            String optMode = "none";
                            // -1 is what getCheckedRadioButtonId returns when nothing is checked,
                            // and it is also used when the group is missing, so optMode stays
                            // "none"; for example, a checked rb_b gives "B".
                            int rbId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            if (rbId == __rb_a) optMode = "A";
                            else if (rbId == __rb_b) optMode = "B";

                            // 业务逻辑
                            if (checked) buildProfileXmlCache();
                            else fetchAudioGroupDetail();

                            // By this point the checkbox has already chosen buildProfileXmlCache
                            // (checked) or fetchAudioGroupDetail (unchecked). Example: input "hi",
                            // box checked, spinner "beta" and rb_a checked show "Action: hi
                            // enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + checked
                                    + " type=" + optType + " mode=" + optMode);
                            // Progress is only hidden again by the runnable posted below. Type,
                            // mode and the current time are then written with apply, which returns
                            // before the disk write finishes.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // 持久化
                            sp.edit().putString("last_type", optType)
                                    .putString("last_mode", optMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // 异步操作
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms, because Math.random is in [0,1) and
                                        // the cast term is therefore 0..399. Each click starts its
                                        // own thread, so overlapping clicks each post their own
                                        // reset.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // Runs even when the sleep was interrupted, because the catch
                                    // above only swallows the exception.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Status text and progress visibility are reset
                                            // together on the UI thread.
                                            if (tv != null) tv.setText("AuxContactSettingActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler ends up here; view and preference
                            // changes made before it are kept.
                            Log.w("AuxContactSettingActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (__btn_retry != 0) {
            View v = findViewById(__btn_retry);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the same helper as an unchecked action, but leaves the
                            // progress view and the stored preferences alone.
                            fetchAudioGroupDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxContactSettingActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on every start and on each return to the foreground, so it overwrites
     * the status text set there. Because it also calls buildProfileXmlCache, that helper runs
     * twice on first launch.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            buildProfileXmlCache();
            SharedPreferences sp = getSharedPreferences("AuxContactSettingActivity", 0);
            long last = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int __tv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (__tv != 0) ? (TextView) findViewById(__tv) : null;
            // A zero timestamp, which is the default before any action has been saved, shows
            // "idle"; otherwise the text reads, for example, "last=<millis> type=beta mode=A".
            if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("AuxContactSettingActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper below follows one pattern: create a new instance of one data class plus a new
     * AuxSplashData, call init on both, then make a fixed series of calls, first on the data
     * object and then on the AuxSplashData.
     */
    private void updateSystemFontConfig() {
        VipEntityData _glue = new VipEntityData();
        AuxSplashData _init = new AuxSplashData();
        _glue.init();
        _init.init();
        _glue.startEntityChain();
        _glue.runFileChainTwo();
        _glue.runMediaSyncPair();
        _init.rebootDeviceState();
        _init.cycleChatSetup();
        _init.tickOnce();
        _init.refreshAndSync();
    }

    /**
     * Called at creation, on every resume, and by the action button when the checkbox is checked.
     */
    private void buildProfileXmlCache() {
        XmTeamData _glue = new XmTeamData();
        AuxSplashData _init = new AuxSplashData();
        _glue.init();
        _init.init();
        _glue.chainComponentData();
        _glue.chainSearchEntity();
        _glue.chainWidgetEntity();
        _init.rebuildTeamTwice();
        _init.loadImageState();
    }

    private void processSortSqlList() {
        XmCommonData _glue = new XmCommonData();
        AuxSplashData _init = new AuxSplashData();
        _glue.init();
        _init.init();
        _glue.syncTeamCache();
        _glue.refreshBaseEntity();
        _glue.idleWaitLong();
        _glue.idleSpin();
        _init.cycleChatSetup();
        _init.rebootDeviceState();
        _init.refreshDataPipeline();
        _init.spinIdleTwo();
    }

    private void fetchAudioTextStatus() {
        ExtNetworkEntity _glue = new ExtNetworkEntity();
        AuxSplashData _init = new AuxSplashData();
        _glue.init();
        _init.init();
        _glue.pauseBriefly();
        _glue.refreshBaseRecords();
        _glue.queryAppSearch();
        _glue.syncModTextBatch();
        _init.pollTeamStatus();
        _init.syncEditChain();
    }

    private void syncLocationDbData() {
        ExtInfoEntity _glue = new ExtInfoEntity();
        AuxSplashData _init = new AuxSplashData();
        _glue.init();
        _init.init();
        _glue.runProfilePass();
        _glue.runCachePass();
        _glue.runDataPass();
        _glue.syncComponentRounds();
        _init.notifyChatState();
        _init.rebuildTeamTwice();
        _init.applyConfigState();
        _init.checkTeamState();
    }

    private void bindColorMapCache() {
        ModTextData _glue = new ModTextData();
        AuxSplashData _init = new AuxSplashData();
        _glue.init();
        _init.init();
        _glue.recurseTextCommon();
        _glue.textChatSync();
        _glue.textCommonDrop();
        _glue.textEditSync();
        _glue.textOrderSync();
        _glue.textLocationRoute();
        _init.rebuildTeamTwice();
        _init.spinIdleFive();
        _init.syncOrderChain();
    }

    private void processFontBrowserStatus() {
        ModResultData _glue = new ModResultData();
        AuxSplashData _init = new AuxSplashData();
        _glue.init();
        _init.init();
        _glue.resultCommonSync();
        _glue.resultEditSync();
        _glue.resultNetworkSync();
        _glue.resultSearchSync();
        _glue.resultTeamSync();
        _glue.resultGuideRoute();
        _init.relayAudioChain();
        _init.spinIdleTwo();
        _init.applyConfigState();
        _init.notifyChatState();
    }

    /**
     * Called at creation, by the retry button, and by the action button when the checkbox is
     * unchecked; the six image calls run in order on one XmImageData before the two AuxSplashData
     * calls.
     */
    private void fetchAudioGroupDetail() {
        XmImageData _glue = new XmImageData();
        AuxSplashData _init = new AuxSplashData();
        _glue.init();
        _init.init();
        _glue.prepareImage();
        _glue.loadImage();
        _glue.decodeImage();
        _glue.resizeImage();
        _glue.cacheImage();
        _glue.bindImage();
        _init.checkTeamState();
        _init.pollTeamStatus();
    }
}
