/*
 * Activity that finds its layout and views by resource name at runtime, runs a fixed series of
 * private helper routines when created, and wires an action button and a retry button. Each helper
 * routine builds its own fresh objects, calls init on each, runs a fixed sequence of calls and
 * keeps nothing afterwards. The action click reads the form, runs one of two routines and shows
 * the result in the status text. It then saves the choice and a timestamp to private
 * SharedPreferences and shows the progress view. A background thread waits 200 to 599 ms, then
 * posts back to the main thread to reset the status and hide the progress view. onResume reads the
 * saved values back to rebuild the status line.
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

/**
 * Activity bound to layout ext_activity_html_client; views are looked up by resource name.
 */
public class ExtHtmlClientActivity extends Activity {

    /**
     * Runs once per activity instance, before onResume. Any exception from the helper routines or
     * the view casts propagates out of here uncaught, unlike the click handlers and onResume,
     * which catch and log.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name. In that case the content view is
        // never set, and the layout's views are treated as absent: every later id and view lookup
        // is guarded by a non-zero or non-null check.
        int layoutId = getResources().getIdentifier("ext_activity_html_client", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtHtmlClientActivity", "Layout not found: ext_activity_html_client");
        }

        // The scene extra may be absent; null is shown as "default" both in the log and in the
        // status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtHtmlClientActivity", "ExtHtmlClientActivity created, scene=" + (scene != null ? scene : "default"));
        // All fourteen helper routines run in this order on the main thread before any view is
        // looked up. No field of this activity carries data between them, since each keeps its
        // objects in locals.
        startUtilsApiDetail();
        applyDbEntityConfig();
        createNotifyPrivacyEntity();
        refreshAppLocationList();
        renderImageCameraInfo();
        refreshPrivacyLayoutDetail();
        buildModelLoginCache();
        attachApiSortDetail();
        syncSystemServerList();
        createJsonManagerDetail();
        syncDataTextConfig();
        applyEditWebData();
        refreshCommonTermsList();
        updateJsonProfileConfig();

        // Ids are resolved once and captured as finals so the listeners below can use them; 0
        // means the layout has no view with that name.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views with these names must be of these types, or the cast throws here in onCreate.
        final TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = pbLoadingId != 0 ? findViewById(pbLoadingId) : null;
        final EditText input = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread in the action listener can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file that onResume reads; the keys last_type, last_mode and
        // last_action_ts are shared between the two.
        final SharedPreferences prefs = getSharedPreferences("ExtHtmlClientActivity", MODE_PRIVATE);

        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }

        // The spinner gets three fixed choices. A spinner selects the first item of a non-empty
        // adapter by default, so selectedType is "alpha" until the user picks another.
        if (typeSpinner != null) {
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    items
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: no input gives "", no
                            // checkbox gives false, and no spinner or no selection gives "none".
                            String inputText = input != null ? input.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String selectedType = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, giving
                            // mode "none". A missing group gives -1 too, which matches neither,
                            // even a button id that resolved to 0.
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String selectedMode = "none";
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }
                            // The checkbox only chooses which routine runs: checked runs
                            // startUtilsApiDetail, unchecked runs applyDbEntityConfig (the same
                            // routine the retry button uses).
                            if (enabled) {
                                startUtilsApiDetail();
                            } else {
                                applyDbEntityConfig();
                            }
                            if (status != null) {
                                // Example: input "abc", box checked, spinner on "beta", rb_b
                                // checked gives "Action: abc enable=true type=beta mode=B".
                                status.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. The millisecond timestamp is what
                            // onResume tests against 0 to choose between "idle" and the last=
                            // line.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The worker sleeps 200 + (int)(random × 400) ms, so 200 to 599 ms;
                            // for example, random 0.5 gives 400 ms. An interrupt is ignored and
                            // the reset is still posted.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // goes through mainHandler instead of running on the worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("ExtHtmlClientActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged. Changes made before the failure, such as
                            // the status text or a visible progress view, stay as they were.
                            Log.w("ExtHtmlClientActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only applyDbEntityConfig and sets "Retry"; it leaves the preferences and
        // the progress view untouched.
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyDbEntityConfig();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtHtmlClientActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    /**
     * startUtilsApiDetail also runs in onCreate, so a fresh launch runs it twice: once in
     * onCreate, then once here.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            startUtilsApiDetail();
            final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            SharedPreferences prefs = getSharedPreferences("ExtHtmlClientActivity", MODE_PRIVATE);
            // A default of 0 means no action has been recorded yet, which gives "idle". Otherwise
            // the text reads, for example, "last=123456 type=alpha mode=none". Because onResume
            // follows onCreate, this replaces the scene text set there.
            long last = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            if (status != null) {
                status.setText(last > 0 ? "last=" + last + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtHtmlClientActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper routine below, this builds new instances on each call, calls init on each
     * before any other method, and discards them on return. Nothing is returned or stored in the
     * activity.
     */
    private void startUtilsApiDetail() {
        BaseVideoEntity video= new BaseVideoEntity();
        VipWidgetData widget= new VipWidgetData();
        video.init();
        widget.init();

        video.warmVideoCache();
        video.prepareVideoDecoder();
        video.loadVideoFrames();
        video.startVideoPlayback();
        video.pauseVideoPlayback();
        video.releaseVideoDecoder();

        widget.enableWidget();
        widget.startWidgetTimer();
    }

    /**
     * Shared by onCreate, the action click with the box unchecked, and the retry button, so it can
     * run many times per activity instance.
     */
    private void applyDbEntityConfig() {
        VipCoreEntity core= new VipCoreEntity();
        VipWidgetData widget= new VipWidgetData();
        core.init();
        widget.init();

        core.loadCoreConfig();
        core.applyCoreDefaults();
        core.checkCoreState();
        core.flushCoreCache();

        widget.loadWidgetState();
        widget.bindWidgetData();
        widget.drawWidget();
    }

    /**
     * The widget here is a separate instance from those in the other routines; no widget object is
     * passed between routines.
     */
    private void createNotifyPrivacyEntity() {
        VipWidgetData widget= new VipWidgetData();
        ProToolsEntity tools= new ProToolsEntity();
        widget.init();
        tools.init();

        widget.prepareWidget();
        widget.drawWidget();
        widget.validateWidget();
        widget.scheduleWidgetUpdate();
        widget.bindWidgetData();

        tools.loadTools();
        tools.checkToolsPrivacy();
        tools.notifyTools();
    }

    /**
     * The map calls all run first and the widget calls after them; the two objects are never
     * passed to each other.
     */
    private void refreshAppLocationList() {
        ModMapEntity map= new ModMapEntity();
        VipWidgetData widget= new VipWidgetData();
        map.init();
        widget.init();

        map.loadMap();
        map.locateMapCenter();
        map.buildMapList();
        map.refreshMapTiles();
        map.clearMapMarkers();

        widget.syncWidgetLocation();
        widget.refreshWidget();
        widget.sortWidgetItems();
    }

    private void renderImageCameraInfo() {
        GenColorEntity color= new GenColorEntity();
        VipWidgetData widget= new VipWidgetData();
        color.init();
        widget.init();

        color.loadPalette();
        color.decodeColorImage();
        color.mixColors();
        color.applyColorFilter();
        color.renderColorPreview();
        color.releaseColorBuffers();

        widget.refreshWidget();
        widget.resizeWidget();
        widget.pinWidget();
    }

    private void refreshPrivacyLayoutDetail() {
        VipPlayerData player= new VipPlayerData();
        VipWidgetData widget= new VipWidgetData();
        player.init();
        widget.init();

        player.loadPlayerLayout();
        player.preparePlayer();
        player.syncPlayerState();

        widget.expandWidget();
        widget.collapseWidget();
        widget.measureWidget();
        widget.clearWidgetCache();
    }

    /**
     * The widget is created and initialised only for these two calls on a fresh instance.
     */
    private void buildModelLoginCache() {
        ExtAuthData auth= new ExtAuthData();
        VipWidgetData widget= new VipWidgetData();
        auth.init();
        widget.init();

        auth.loadAuthToken();
        auth.checkAuthState();
        auth.refreshAuthSession();
        auth.cacheAuthResult();

        widget.clearWidgetCache();
        widget.resetWidget();
    }

    private void attachApiSortDetail() {
        AuxSocketData socket= new AuxSocketData();
        VipWidgetData widget= new VipWidgetData();
        socket.init();
        widget.init();

        socket.openSocket();
        socket.configureSocket();
        socket.sendSocketPing();
        socket.readSocketReply();
        socket.sortSocketQueue();
        socket.closeSocket();

        widget.attachWidget();
        widget.refreshWidget();
        widget.detachWidget();
    }

    /**
     * Called only once, from onCreate; neither button reaches it.
     */
    private void syncSystemServerList() {
        AppWebData web= new AppWebData();
        VipWidgetData widget= new VipWidgetData();
        web.init();
        widget.init();

        web.loadServerList();
        web.pingWebServer();
        web.sortServerList();
        web.cacheServerList();
        web.syncWebSession();

        widget.loadWidgetState();
        widget.clearWidgetCache();
    }

    private void createJsonManagerDetail() {
        XmFileData file= new XmFileData();
        VipWidgetData widget= new VipWidgetData();
        file.init();
        widget.init();

        file.openFile();
        file.readFileHeader();
        file.parseFileJson();
        file.closeFile();

        widget.measureWidget();
        widget.bindWidgetData();
    }

    private void syncDataTextConfig() {
        AuxStatusEntity statusEntity= new AuxStatusEntity();
        VipWidgetData widget= new VipWidgetData();
        statusEntity.init();
        widget.init();

        statusEntity.loadStatusText();
        statusEntity.formatStatusText();
        statusEntity.syncStatusData();
        statusEntity.publishStatus();
        statusEntity.clearStatus();

        widget.loadWidgetState();
        widget.formatWidgetText();
        widget.refreshWidget();
    }

    private void applyEditWebData() {
        GenEditData edit= new GenEditData();
        VipWidgetData widget= new VipWidgetData();
        edit.init();
        widget.init();

        edit.syncEditCache();
        edit.flushEditBuffers();
        edit.refreshEditTheme();

        widget.bindWidgetData();
        widget.measureWidget();
        widget.updateWidgetLayout();
    }

    private void refreshCommonTermsList() {
        CoreToolsData terms= new CoreToolsData();
        VipWidgetData widget= new VipWidgetData();
        terms.init();
        widget.init();

        terms.loadTerms();
        terms.parseTerms();
        terms.refreshTermsList();
        terms.saveTermsState();

        widget.filterWidgetItems();
        widget.sortWidgetItems();
        widget.commitWidgetChanges();
    }

    /**
     * The last routine in onCreate's sequence, so it runs after every other helper routine has
     * finished.
     */
    private void updateJsonProfileConfig() {
        ProLoginEntity login= new ProLoginEntity();
        VipWidgetData widget= new VipWidgetData();
        login.init();
        widget.init();

        login.loadLoginProfile();
        login.validateLoginProfile();
        login.encodeProfileJson();
        login.saveLoginProfile();

        widget.saveWidgetProfile();
        widget.enableWidget();
        widget.notifyWidgetChanged();
        widget.collapseWidget();
    }
}
