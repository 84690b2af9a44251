/*
 * Hosts a configuration screen whose layout and views are found by resource name at runtime, so
 * each missing layout or view simply turns its feature off. onCreate reads an optional "scene"
 * extra, runs nine setup helpers, fills a type spinner and wires an action button and a retry
 * button. The action button reads the form, runs one of two helpers, saves the chosen type, mode
 * and a timestamp to private preferences, and shows a progress view that a short background delay
 * then hides again on the main thread. onResume reruns one helper and shows the last saved action
 * from the same preferences file.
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

public class AuxConfigJsonActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; then no content view is set and
        // the screen falls back to logging an error.
        int layoutId = getResources().getIdentifier("aux_activity_config_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxConfigJsonActivity", "Layout not found: aux_activity_config_json");
        }


        // With no intent or no "scene" extra, scene stays null and both the log line and the
        // status text show "default" instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxConfigJsonActivity", "AuxConfigJsonActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs each setup helper once, in this fixed order, before any view is wired; each helper
        // builds its own new objects, so the order of calls within a helper is kept but no objects
        // pass between helpers.
        setupExtensionChatDetail();
        applyServerProfileEntity();
        buildImageDataEntity();
        setupLoginCacheConfig();
        startGridLocationInfo();
        processColorAdapterDetail();
        applyTextLayoutInfo();
        syncSearchCacheInfo();
        initModulePayInfo();


        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idModeGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idModeA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idModeB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 means the name was not found, so the lookup is skipped and the reference
        // stays null; every later use of these views checks for null first.
        final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = idCheckbox != 0 ? (CheckBox) findViewById(idCheckbox) : null;
        final Spinner spType = idType != 0 ? (Spinner) findViewById(idType) : null;
        final RadioGroup rgMode = idModeGroup != 0 ? (RadioGroup) findViewById(idModeGroup) : null;

        // Views may only be changed on the main thread, so the worker thread started by the action
        // button posts its UI update through this main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after this class; onResume opens the same file and reads
        // the keys the action button writes.
        final SharedPreferences sp = getSharedPreferences("AuxConfigJsonActivity", MODE_PRIVATE);


        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner offers three fixed strings; the selected one is shown in the status text
            // and saved as "last_type".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }


        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // Each missing view gives a fallback value: empty input, enabled
                            // false, type "none", and radio id -1.
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String typeVal = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int selectedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // The checked radio id is matched against the ids of rb_a and rb_b;
                            // for example, if rb_b is checked this yields "B", and with nothing
                            // checked (-1) it yields "none".
                            String modeVal = selectedId == idModeA ? "A" : (selectedId == idModeB ? "B" : "none");


                            // The checkbox picks which of two helpers runs on each click: checked
                            // runs the same helper as onResume, unchecked runs the one the retry
                            // button uses.
                            if (enabled) {
                                setupExtensionChatDetail();
                            } else {
                                applyServerProfileEntity();
                            }
                            if (tv != null) {
                                // For example, input "hi" with the box checked, "beta" and rb_a
                                // selected gives "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }


                            // apply() commits the edit in memory at once and writes to disk in the
                            // background; these three keys are what onResume later shows.
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();


                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms; an interrupt just
                                        // ends the sleep early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignore) {}
                                    // Posting back to the main thread resets the status text and
                                    // hides the progress view; this overwrites the "Action: …"
                                    // text set by the click.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("AuxConfigJsonActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ignore) {
                            // Only exceptions thrown while the click itself runs land here; the
                            // worker thread's body runs later, outside this try.
                            Log.w("AuxConfigJsonActivity", "Action failed: " + ignore.getMessage());
                        }
                    }
                });
            }
        }


        // The retry button runs only the profile helper and sets the text to "Retry"; it does not
        // touch preferences or the progress view.
        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyServerProfileEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ignore) {
                            Log.w("AuxConfigJsonActivity", "Retry failed: " + ignore.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so the status text set there from the scene is
        // at once replaced by this one.
        super.onResume();
        try {

            setupExtensionChatDetail();


            // ts defaults to 0 when no action has been saved yet, which selects "idle"; after a
            // click the text becomes "last=<millis> type=gamma mode=none" or similar.
            SharedPreferences sp = getSharedPreferences("AuxConfigJsonActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");

            // The views from onCreate are locals, not fields, so the status view is looked up
            // again here.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxConfigJsonActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs on create, on every resume and on a click with the box checked; both new objects get
     * init() before any other call on them.
     */
    private void setupExtensionChatDetail() {
        CoreThemeData p = new CoreThemeData();
        VipWidgetData helper = new VipWidgetData();
        p.init();
        helper.init();
        p.applySettings();
        p.syncComponents();
        p.applyStyleSync();
        p.chainPaymentSync();
        helper.loginSync();
        helper.refreshTheme();
    }

    /**
     * Shared by onCreate, an unchecked action click and the retry button; each call starts from
     * fresh instances.
     */
    private void applyServerProfileEntity() {
        XmStatusEntity e = new XmStatusEntity();
        VipWidgetData t = new VipWidgetData();
        e.init();
        t.init();
        e.syncToolsStatus();
        e.refreshAppStatus();
        e.resetStatus();
        t.loginEntitySync();
        t.toolsEntityStep();
        t.messageTick();
    }

    /**
     * As in the other helpers, both objects are initialised first, and then the camera object's
     * calls run before the widget object's.
     */
    private void buildImageDataEntity() {
        BaseCameraEntity i = new BaseCameraEntity();
        VipWidgetData t = new VipWidgetData();
        i.init();
        t.init();
        i.pauseOneTickCam();
        i.pauseThreeTicksCam();
        i.syncBrowserCamera();
        i.syncSensorLogin();
        i.pauseThreeTicksCam2();
        i.syncSensorCamera();
        t.fetchImageCache();
        t.loadImageSettings();
        t.privacySync();
    }

    private void setupLoginCacheConfig() {
        ExtStyleData s = new ExtStyleData();
        VipWidgetData t = new VipWidgetData();
        s.init();
        t.init();
        s.syncAppState();
        s.reloadLoginProfile();
        s.notifySocketPeer();
        t.styleSync();
        t.loginSync();
    }

    private void startGridLocationInfo() {
        CoreSqlData g = new CoreSqlData();
        VipWidgetData t = new VipWidgetData();
        g.init();
        t.init();
        g.runHelperFaChain();
        g.runVideoChain();
        g.spinTwoA();
        t.refreshTheme();
        t.videoDataSync();
    }

    private void processColorAdapterDetail() {
        ModMessageData c = new ModMessageData();
        VipWidgetData t = new VipWidgetData();
        c.init();
        t.init();
        c.refreshFontSettingsTwice();
        c.refreshToolsProfileTail();
        c.refreshMapRecordRecursive();
        c.refreshMessageRecordTwice();
        c.refreshPlayerState();
        t.messageEntitySync();
        t.flushQueue();
        t.fileCameraSync();
    }

    private void applyTextLayoutInfo() {
        ExtThemeData t = new ExtThemeData();
        VipWidgetData m = new VipWidgetData();
        t.init();
        m.init();
        t.loadAuxDetail();
        t.queryCoreHelper();
        t.resyncFilterData();
        t.syncCameraState();
        t.renewLoginSession();
        m.messageEntitySync();
        m.modMessageSync();
        m.playerSync();
    }

    private void syncSearchCacheInfo() {
        XmFeedbackEntity c = new XmFeedbackEntity();
        VipWidgetData t = new VipWidgetData();
        c.init();
        t.init();
        c.playerStep();
        c.clearDrafts();
        c.configStep();
        c.componentStep();
        c.videoStep();
        c.flushFeedback();
        t.cameraVideoSync();
        t.colorSync();
    }

    /**
     * Last of the nine setup helpers run by onCreate; it never runs again from a click or from
     * onResume.
     */
    private void initModulePayInfo() {
        AppPlayerData f = new AppPlayerData();
        VipWidgetData t = new VipWidgetData();
        f.init();
        t.init();
        f.syncStyleTask();
        f.updateAuthState();
        f.retryAuthToken();
        t.pauseAll();
        t.recursiveRetry();
        t.spinWait();
    }
}
