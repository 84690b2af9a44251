/*
 * An Android screen that loads its layout and views by resource name, runs a fixed series of
 * helper routines, and wires two buttons to re-run some of those routines. Each helper builds its
 * own fresh objects, calls init on them first and then calls their methods in a set order, so no
 * state is shared between helpers. A single SharedPreferences file named after the activity links
 * the action button to onResume. The button writes the last type, mode and a timestamp there, and
 * onResume reads them back into the status text.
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

/**
 * Holds no fields. Views, preference handles and helper objects are looked up or created again
 * inside each method that needs them.
 */
public class XmImageFontActivity extends Activity {

    /**
     * Creates a new VipXmlData and CoreTokenEntity, calls init on each, then calls the VipXmlData
     * steps before the CoreTokenEntity steps.
     */
    private void applyAuthWidgetConfig() {
        VipXmlData vipXmlData = new VipXmlData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        vipXmlData.init();
        coreTokenEntity.init();
        vipXmlData.genDbSync();
        vipXmlData.appSync();
        vipXmlData.appRepeatSync();
        vipXmlData.idleFour();
        coreTokenEntity.chainSearchFetch();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainSystemSync();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button. Each call uses new objects, so repeated clicks do not build on earlier runs.
     */
    private void applyNotifySortCache() {
        XmReportEntity reportEntity = new XmReportEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        reportEntity.init();
        coreTokenEntity.init();
        reportEntity.refreshCache();
        reportEntity.processQueue();
        reportEntity.saveSettings();
        reportEntity.renderPreview();
        reportEntity.validateInput();
        reportEntity.pauseSync();
        coreTokenEntity.chainReportSend();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainXmlSync();
    }

    private void bindLocationProfileDetail() {
        ExtGraphData graphData = new ExtGraphData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        graphData.init();
        coreTokenEntity.init();
        graphData.flushSystemData();
        graphData.bindVipXml();
        graphData.flushTokenBuffer();
        coreTokenEntity.chainXmlMerge();
        coreTokenEntity.chainSearchFetch();
    }

    /**
     * Here the CoreTokenEntity chain runs before the GenDbEntity steps, the opposite of the order
     * in most other helpers.
     */
    private void initColorLocationConfig() {
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        GenDbEntity dbEntity = new GenDbEntity();
        coreTokenEntity.init();
        dbEntity.init();
        coreTokenEntity.chainReportSend();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainXmlMerge();
        coreTokenEntity.chainGridFill();
        coreTokenEntity.chainSearchLog();
        dbEntity.extGraphRound();
        dbEntity.searchDetailRound();
        dbEntity.applyXmlQuery();
    }

    private void initHelperNotifyDetail() {
        AuxAppData appData = new AuxAppData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        appData.init();
        coreTokenEntity.init();
        appData.relaySearchBatch();
        appData.spinShortB();
        appData.relayAudioBatch();
        appData.dispatchCoreBatchC();
        coreTokenEntity.chainSearchLog();
        coreTokenEntity.chainSystemCheck();
    }

    private void initWidgetMediaList() {
        AppFeedbackData feedbackData = new AppFeedbackData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        feedbackData.init();
        coreTokenEntity.init();
        feedbackData.pushAppCache();
        feedbackData.pullFeedbackData();
        feedbackData.dispatchSearchQuery();
        feedbackData.dropSearchEntries();
        coreTokenEntity.chainSearchFetch();
        coreTokenEntity.chainImageCheck();
    }

    private void renderEditHomeCache() {
        VipMainEntity mainEntity = new VipMainEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        mainEntity.init();
        coreTokenEntity.init();
        mainEntity.flushAudioQueue();
        mainEntity.pushXmlRecord();
        mainEntity.syncAuxXml();
        coreTokenEntity.chainSearchLog();
        coreTokenEntity.chainAppBind();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and again on every
     * onResume.
     */
    private void renderSettingSqlData() {
        GenSystemData systemData = new GenSystemData();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        systemData.init();
        coreTokenEntity.init();
        systemData.refreshSystemData();
        systemData.dispatchMainUpdate();
        systemData.syncAudioTracks();
        coreTokenEntity.chainAdapterBind();
        coreTokenEntity.chainImageCheck();
    }

    private void syncSortCacheConfig() {
        XmCacheEntity cacheEntity = new XmCacheEntity();
        CoreTokenEntity coreTokenEntity = new CoreTokenEntity();
        cacheEntity.init();
        coreTokenEntity.init();
        cacheEntity.idleFourB();
        cacheEntity.audioFeedbackSync();
        cacheEntity.reportDbSync();
        cacheEntity.xmlSpSync();
        cacheEntity.gridTokenSync();
        coreTokenEntity.chainXmlSync();
        coreTokenEntity.chainSystemCheck();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case setContentView is
        // skipped, and every later findViewById returns null, so each view-dependent step below is
        // skipped.
        int layoutId = getResources().getIdentifier("xm_activity_image_font", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmImageFontActivity", "Layout not found: xm_activity_image_font");
        }

        String scene = null;
        // The scene extra may be absent. A null scene is shown and logged as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmImageFontActivity", "XmImageFontActivity created, scene=" + (scene != null ? scene : "default"));

        // All nine helpers run once, in this fixed order, before any view is looked up.
        renderSettingSqlData();
        applyNotifySortCache();
        bindLocationProfileDetail();
        initHelperNotifyDetail();
        renderEditHomeCache();
        applyAuthWidgetConfig();
        initWidgetMediaList();
        initColorLocationConfig();
        syncSortCacheConfig();

        // View ids are resolved by name; a missing id yields 0 and the view is skipped
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named id belongs to a widget of that type. A zero id leaves the
        // variable null, which the later code checks for.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // A Handler bound to the main looper, used so the background thread can hand the view
        // reset back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final android.content.SharedPreferences sp = getSharedPreferences("XmImageFontActivity", MODE_PRIVATE);

        // On a normal launch this text is short-lived. onResume runs right after onCreate and
        // replaces it with "idle" or the saved last-action summary.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner gets three fixed string entries. With no spinner, the click handler
            // falls back to "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // The anonymous listener captures these final copies of the views, and any of them
                // may be null.
                final EditText et0 = et;
                final CheckBox cb0 = cb;
                final Spinner spType0 = spType;
                final RadioGroup rgMode0 = rgMode;
                final TextView tv0 = tv;
                final View progress0 = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inVal = et0 != null ? et0.getText().toString() : "";
                            boolean enabled = cb0 != null && cb0.isChecked();
                            String typeVal = spType0 != null && spType0.getSelectedItem() != null ? spType0.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when no button is checked. That
                            // matches neither looked-up id and maps to "none". A checked id equal
                            // to rbAId gives "A", and one equal to rbBId gives "B".
                            int mid = rgMode0 != null ? rgMode0.getCheckedRadioButtonId() : -1;
                            String modeVal = mid == rbAId ? "A" : (mid == rbBId ? "B" : "none");
                            // The checkbox picks which helper runs. An absent checkbox counts as
                            // unchecked, so applyNotifySortCache runs.
                            if (enabled) {
                                renderSettingSqlData();
                            } else {
                                applyNotifySortCache();
                            }
                            if (tv0 != null) {
                                tv0.setText("Action: " + inVal + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            // The progress view is shown here and hidden again only by the delayed
                            // reset posted below.
                            if (progress0 != null) progress0.setVisibility(View.VISIBLE);
                            // apply writes asynchronously. The three keys are the ones onResume
                            // reads back, and the timestamp is the raw millisecond clock value.
                            sp.edit()
                                .putString("last_type", typeVal)
                                .putString("last_mode", modeVal)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Simulated background work, then restore the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the added term truncates to
                                        // 0..399 and the pause is 200 to 599 ms. An interrupt ends
                                        // the pause early, but the reset is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler rather than run here. The
                                    // reset overwrites the "Action:" summary with the ready text.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv0 != null) {
                                                tv0.setText("XmImageFontActivity ready");
                                            }
                                            if (progress0 != null) progress0.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown on the click path are caught here. Anything
                            // thrown later inside the background thread is not covered by this
                            // block.
                            Log.w("XmImageFontActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnR = findViewById(btnRetryId);
            if (btnR != null) {
                final TextView tv0 = tv;
                btnR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs applyNotifySortCache, whatever the checkbox state,
                            // and then marks the status as "Retry".
                            applyNotifySortCache();
                            if (tv0 != null) {
                                tv0.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmImageFontActivity", "Retry failed: " + e.getMessage());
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
            // renderSettingSqlData runs on every resume, including the first one right after
            // onCreate. It therefore runs twice during a normal launch.
            renderSettingSqlData();
            android.content.SharedPreferences sp = getSharedPreferences("XmImageFontActivity", MODE_PRIVATE);
            // The timestamp defaults to 0 when the action button has never been used. The ts > 0
            // test then shows "idle" instead of an empty summary.
            long ts = sp.getLong("last_action_ts", 0);
            String ltype = sp.getString("last_type", "");
            String lmode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + ltype + " mode=" + lmode) : ("idle"));
            }
        } catch (Exception e) {
            // The catch covers the helper call, the preference reads and the view update. A
            // failure in any of them is only logged, and resuming continues.
            Log.w("XmImageFontActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
