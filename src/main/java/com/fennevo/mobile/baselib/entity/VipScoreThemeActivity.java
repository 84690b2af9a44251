/*
 * Shows a screen whose layout and views are found by resource name at run time, runs ten setup
 * routines, and wires up an action button and a retry button. Each setup routine builds a fresh
 * data object and a fresh VipWidgetData, calls init on both, then calls a fixed list of their
 * methods, so the activity keeps no such object in a field. The action button reads the text
 * input, checkbox, spinner and radio group, and runs one of two routines. It then saves the type,
 * mode and a timestamp to shared preferences and shows a busy state, which a background thread
 * clears after a short delay. onResume reads the saved values back into the status text.
 */
package com.fennevo.mobile.baselib.entity;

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

public class VipScoreThemeActivity extends Activity {
    /**
     * Runs from onCreate, from onResume and from the action button when the checkbox is checked.
     * The system calls onResume after onCreate, so on first start this runs twice.
     */
    private void initLocationModuleInfo() {
        XmPayEntity entity = new XmPayEntity();
        VipWidgetData widgetData = new VipWidgetData();
        entity.init();
        widgetData.init();
        entity.tickBaseData();
        entity.syncMaps();
        entity.syncProTools();
        entity.syncRefunds();
        entity.syncSensors();
        widgetData.coreEntitySync();
        widgetData.idleWait();
        widgetData.runSharedPass();
        widgetData.syncSqlState();
    }

    /**
     * Shared by onCreate, by the retry button, and by the action button when the checkbox is
     * clear.
     */
    private void syncResultImageCache() {
        BaseUserData data = new BaseUserData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.refreshThemeChain();
        data.syncVideoChain();
        data.relayGenMessages();
        data.syncThemeState();
        data.idleTickB();
        data.idleTickE();
        widgetData.styleSync();
        widgetData.applyPayment();
    }

    /**
     * Like the other routines, this calls init on both new objects first, then the data object's
     * methods, then the widget object's methods, in a fixed order.
     */
    private void processChatDetailConfig() {
        AuxHomeData data = new AuxHomeData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.shortWait();
        data.syncZoneA();
        data.syncZoneB();
        data.notifyIdle();
        widgetData.runSharedPass();
        widgetData.updateAuxSql();
    }

    private void startTextToolsData() {
        CoreHelperData data = new CoreHelperData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.relayEcho();
        data.relayTango();
        data.relayJuliet();
        widgetData.messageTick();
        widgetData.spinWait();
        widgetData.processProTools();
    }

    private void applyViewVideoCache() {
        GenMessageData data = new GenMessageData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.spinFiveD();
        data.runConfigSocketPassTwice();
        data.runPlayerPass();
        data.runMediaPassTwice();
        widgetData.dispatchAuth();
        widgetData.loginSync();
    }

    private void refreshProfileAudioData() {
        ModMessageData data = new ModMessageData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.pauseIdleOne();
        data.refreshCameraProfileTwice();
        data.pauseIdleFour();
        widgetData.dispatchAuth();
        widgetData.modMessageSync();
    }

    private void createColorImageList() {
        AppFontData data = new AppFontData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.warmupFour();
        data.chainMessageB();
        data.loopFourB();
        data.loopThreeB();
        data.chainSql();
        widgetData.flushQueue();
        widgetData.videoStep();
        widgetData.updateAuxSql();
    }

    private void initCameraSessionInfo() {
        GenConfigData data = new GenConfigData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.applyFilters();
        data.syncBatch();
        data.retryUpload();
        widgetData.processProTools();
        widgetData.handleComponent();
        widgetData.updateAuxSql();
        widgetData.privacySync();
    }

    private void renderAuthHtmlConfig() {
        XmFilterData data = new XmFilterData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.spinFiveTimes();
        data.runProLoginLiPass();
        data.runModMapOaPass();
        data.runToolsPass();
        widgetData.loginSync();
        widgetData.helperDispatch();
    }

    private void applyMatchViewData() {
        AppVideoData data = new AppVideoData();
        VipWidgetData widgetData = new VipWidgetData();
        data.init();
        widgetData.init();
        data.syncHelperState();
        data.idleWindow();
        data.dispatchBrowserState();
        data.flushHelperData();
        data.idlePulse();
        widgetData.dispatchAuth();
        widgetData.syncSqlState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. Then no content view is set, the
        // view lookups below find nothing, and the null checks keep every view use skipped.
        int layoutRes = getResources().getIdentifier("vip_activity_score_theme", "layout", getPackageName());
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            Log.e("VipScoreThemeActivity", "Layout not found: vip_activity_score_theme");
        }

        // scene stays null when there is no intent or no "scene" extra; it is then shown as
        // "default" in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipScoreThemeActivity", "VipScoreThemeActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten routines run in this fixed order before any view is looked up, and an exception
        // from any of them is not caught in this method.
        initLocationModuleInfo();
        syncResultImageCache();
        processChatDetailConfig();
        startTextToolsData();
        applyViewVideoCache();
        refreshProfileAudioData();
        createColorImageList();
        initCameraSessionInfo();
        renderAuthHtmlConfig();
        applyMatchViewData();

        // Each id is resolved by name and is 0 when the app has no such id; a 0 id skips that
        // view's lookup.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id is missing or the current layout has no such view,
        // and every later use checks for null first.
        final TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = (idCheckbox != 0) ? (CheckBox) findViewById(idCheckbox) : null;
        final Spinner spType = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = (idRadioGroup != 0) ? (RadioGroup) findViewById(idRadioGroup) : null;

        // A handler on the main looper lets the background thread started by the action button
        // hand its view updates back to the UI thread, where views must be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same preferences name as onResume, so the values saved by the action button are
        // read back there.
        final SharedPreferences prefs = getSharedPreferences("VipScoreThemeActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text does not last long: onResume runs after onCreate and overwrites it with
            // either the last saved action or "idle".
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // With the adapter set, the spinner selects its first item, "alpha", so the action
            // button saves one of these three strings as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idAction != 0) {
            View btnAction = findViewById(idAction);
            if (btnAction != null) {
                final EditText fEt = et;
                final CheckBox fCb = cb;
                final Spinner fSp = spType;
                final RadioGroup fRg = rgMode;
                final TextView fTv = tv;
                final View fProg = progress;
                final int fIdRadioA = idRadioA;
                final int fIdRadioB = idRadioB;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole handler sits inside one try block. If a step throws, the later
                        // steps, including the save to preferences, are skipped and only a warning
                        // with the message is logged.
                        try {
                            // Missing views fall back to empty text, unchecked, a "none" type and
                            // a "none" mode, so the status line and the saved values always get a
                            // string.
                            String text = fEt != null ? fEt.getText().toString() : "";
                            boolean checked = fCb != null && fCb.isChecked();
                            String sel = "none";
                            if (fSp != null && fSp.getSelectedItem() != null) {
                                sel = fSp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // Without a radio group the checked id counts as -1
                            int checkId = fRg != null ? fRg.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when no button is checked, so
                            // mode stays "none". With no radio group and no rb_a id, the sides
                            // differ and mode stays "none".
                            if (checkId == fIdRadioA) {
                                mode = "A";
                            } else if (checkId == fIdRadioB) {
                                mode = "B";
                            }
                            // The checkbox chooses the routine; when it is unchecked, the handler
                            // runs the same routine as the retry button.
                            if (checked) {
                                initLocationModuleInfo();
                            } else {
                                syncResultImageCache();
                            }
                            if (fTv != null) {
                                fTv.setText("Action: " + text + " enable=" + checked + " type=" + sel + " mode=" + mode);
                            }
                            if (fProg != null) {
                                fProg.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write and returns at once. The timestamp is
                            // milliseconds since the epoch, and onResume treats any value above 0
                            // as a past action.
                            prefs.edit()
                                    .putString("last_type", sel)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits between 200 and 599 ms because Math.random lies in
                                        // [0, 1); for example, 0.5 gives 200 + 200 = 400 ms. An
                                        // interrupt only ends the wait early, and the post below
                                        // still happens.
                                        Thread.sleep((int) (200 + Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                    }
                                    // These view changes go through mainHandler because this code
                                    // runs on the new thread, not on the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Undoes the busy state set on the click. If the
                                            // button is tapped several times, each tap's thread
                                            // does this once, in whatever order the delays finish.
                                            if (fTv != null)
                                                fTv.setText("VipScoreThemeActivity ready");
                                            if (fProg != null)
                                                fProg.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("VipScoreThemeActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                final TextView fTv = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only syncResultImageCache and sets a fixed status text.
                            // It saves nothing to preferences and leaves the progress view alone.
                            syncResultImageCache();
                            if (fTv != null)
                                fTv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("VipScoreThemeActivity", "Retry failed: " + ex.getMessage());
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
            // onResume runs each time the screen comes back to the front as well as right after
            // onCreate, so this routine runs each time too.
            initLocationModuleInfo();
            SharedPreferences p = getSharedPreferences("VipScoreThemeActivity", MODE_PRIVATE);
            // When nothing has been saved yet, the reads fall back to a timestamp of 0 and empty
            // strings, and the status shows "idle". A saved timestamp of 1000 with type "beta" and
            // mode "B" shows "last=1000 type=beta mode=B".
            long ts = p.getLong("last_action_ts", 0L);
            String type = p.getString("last_type", "");
            String mode = p.getString("last_mode", "");
            // The status view is looked up again because the references found in onCreate are
            // locals of that method.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Failures in the routine or in the view lookup are logged as a warning, and the rest
            // of onResume is skipped without passing the exception on.
            Log.w("VipScoreThemeActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
