/*
 * Builds a screen from views looked up by name: onCreate loads the layout, runs eight private
 * setup routines and wires an action button and a retry button, and onResume shows the last saved
 * action. Each setup routine creates new data objects, calls init on them first and then calls a
 * fixed series of their methods, so no state is kept between runs. The action click reads the
 * input, checkbox, spinner and radio group, stores type, mode and time in private preferences, and
 * shows a loading view. A background thread then hides that view through a main-looper Handler
 * after a random delay. Every view may be missing, so each use is null-checked.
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
 * Activity handler that processes display events and user interaction.
 * 处理展示事件与用户交互的活动处理器。
 */
public class CoreImageJsonActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. 加载绑定的布局文件（带容错）/ Load bound layout (with fallback)
        int layoutId = getResources().getIdentifier("core_activity_image_json", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreImageJsonActivity", "Layout not found: core_activity_image_json");
        }

        // 2. 读取调用传参（Intent extra: scene）/ Read call-time arguments (Intent extra: scene)
        String scene = null;
        // A missing extra leaves scene null, which is logged and shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreImageJsonActivity", "CoreImageJsonActivity created, scene=" + (scene != null ? scene : "default"));

        // 3. 初始化配套数据承载对象 / Init companion data objects
        fetchPluginModuleInfo();
        updateMediaBaseStatus();
        prepareScoreMessageData();
        renderHelpFilterList();
        processViewMapStatus();
        renderWebCacheData();
        syncSearchMainData();
        syncCachePrivacyInfo();

        // 4. 资源解析（带容错）/ Resource resolution (with fallback)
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

        // Each view is null when its id is 0 or it is not in the loaded layout; they are final so
        // the click listeners can capture them.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started on click can hand its view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file is reopened in onResume, which reads the three keys written on
        // click.
        final SharedPreferences sp0 = getSharedPreferences("CoreImageJsonActivity", MODE_PRIVATE);

        // 5. UI 初始化 / UI initialization
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // Three fixed entries; the selected entry's text becomes the "type" value on click, or
            // "none" without a spinner.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[] {
                            "alpha",
                            "beta",
                            "gamma"
                    });
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        // 6. 丰富交互 + 安全初始化结束 / Interaction + safe init end
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a
                            // missing group also gives -1, so mode stays "none"; with rb_b
                            // checked, mode becomes "B".
                            int mid = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            if (mid == rbAId) {
                                mode = "A";
                            } else if (mid == rbBId) {
                                mode = "B";
                            }

                            // The checkbox chooses the routine: checked runs
                            // fetchPluginModuleInfo, unchecked or absent runs
                            // updateMediaBaseStatus.
                            if (enabled) {
                                fetchPluginModuleInfo();
                            } else {
                                updateMediaBaseStatus();
                            }
                            if (tv != null) {
                                // For example, input "hi", box checked, "beta" and rb_a give
                                // "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply writes in the background; the values show up the next time
                            // onResume runs.
                            sp0.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), so the wait is 200 to 599 ms;
                                        // an interrupt only shortens the wait, and the reset below
                                        // is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are touched only from the main thread, so the text
                                    // reset and the hiding of the progress view are posted instead
                                    // of being run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("CoreImageJsonActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the click handler is logged and dropped; steps that
                            // already ran, such as the preference write, are not undone.
                            Log.w("CoreImageJsonActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry does not touch the progress view or the preferences; it only
                            // reruns one routine and sets the status text.
                            updateMediaBaseStatus();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("CoreImageJsonActivity", "Retry failed: " + ex.getMessage());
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
            // onResume follows onCreate, so on first start this routine runs twice, and the text
            // set in onCreate is replaced here.
            fetchPluginModuleInfo();

            SharedPreferences sp0 = getSharedPreferences("CoreImageJsonActivity", MODE_PRIVATE);
            long ts = sp0.getLong("last_action_ts", 0);
            String lastType = sp0.getString("last_type", "");
            String lastMode = sp0.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // A timestamp of 0, the default before any click, shows "idle"; otherwise, for
                // example, type gamma and mode none give "last=<ts> type=gamma mode=none".
                String detail = ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(detail);
            }
        } catch (Exception ex) {
            Log.w("CoreImageJsonActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Runs from onCreate, from every onResume and from action clicks with the box checked; both
     * objects are new on each call, and init is called on both before their other methods.
     */
    private void fetchPluginModuleInfo() {
        ExtStyleData d0 = new ExtStyleData();
        VipWidgetData d1 = new VipWidgetData();
        d0.init();
        d1.init();
        d0.rebuildConfigIndex();
        d0.cleanAppData();
        d0.refreshScoreBoard();
        d0.purgeSqlRows();
        d0.repaintVideoBlock();
        d1.applyPayment();
        d1.messageEntitySync();
        d1.updateAuxSql();
        d1.processProTools();
    }

    /**
     * Called only from onCreate; it creates its own pair of objects, so nothing carries over from
     * the other routines.
     */
    private void prepareScoreMessageData() {
        BaseUserData d0 = new BaseUserData();
        VipWidgetData d1 = new VipWidgetData();
        d0.init();
        d1.init();
        d0.notifyAppMessages();
        d0.scanFileTree();
        d0.runAuxSql();
        d0.commitEditBatch();
        d1.toolsCameraSync();
        d1.fontSync();
        d1.messageEntitySync();
    }

    /**
     * Runs six steps on the first object and then two on the second, in fixed order, once per
     * creation.
     */
    private void processViewMapStatus() {
        AuxDetailEntity d0 = new AuxDetailEntity();
        VipWidgetData d1 = new VipWidgetData();
        d0.init();
        d1.init();
        d0.runPlayerSequence();
        d0.recurseHomeLoop();
        d0.runStyleSequence();
        d0.runToolsPair();
        d0.runHelperChain();
        d0.runCoreToolsPair();
        d1.resetCounters();
        d1.handleComponent();
    }

    private void renderHelpFilterList() {
        BaseUserData d0 = new BaseUserData();
        VipWidgetData d1 = new VipWidgetData();
        d0.init();
        d1.init();
        d0.runSqlSync();
        d0.runSettingsSyncChain();
        d0.refreshMapState();
        d0.pulseExternalAuth();
        d0.scanFileTree();
        d1.notifyWeb();
        d1.refreshTheme();
        d1.syncSqlState();
    }

    /**
     * Six pass steps on the first object run before the two steps on the second; both objects are
     * dropped on return.
     */
    private void renderWebCacheData() {
        XmFilterData d0 = new XmFilterData();
        VipWidgetData d1 = new VipWidgetData();
        d0.init();
        d1.init();
        d0.runBaseBasePass();
        d0.runVipWidgetPass();
        d0.runGenMessagePass();
        d0.runAppMessagePass();
        d0.runVipWidgetOxPass();
        d0.runXmFilterPass();
        d1.videoStep();
        d1.notifyWeb();
    }

    /**
     * Called only from onCreate; init runs on both objects before the five steps on the first and
     * the four on the second.
     */
    private void syncSearchMainData() {
        BaseBaseData d0 = new BaseBaseData();
        VipWidgetData d1 = new VipWidgetData();
        d0.init();
        d1.init();
        d0.pauseTwoTicks();
        d0.pauseOneTick();
        d0.recurseScoreXr();
        d0.syncStatusAux();
        d0.syncPlayerScores();
        d1.fetchToolsData();
        d1.idleWait();
        d1.handleComponent();
        d1.clearPending();
    }

    private void syncCachePrivacyInfo() {
        ProToolsEntity d0 = new ProToolsEntity();
        VipWidgetData d1 = new VipWidgetData();
        d0.init();
        d1.init();
        d0.runCameraPass();
        d0.runThemePass();
        d0.runVideoPass();
        d0.runMessagePass();
        d0.runBrowserPass();
        d1.reportCamera();
        d1.settingSync();
    }

    /**
     * Reached from onCreate, from action clicks with the box unchecked or absent, and from every
     * retry click.
     */
    private void updateMediaBaseStatus() {
        BaseHelperData d0 = new BaseHelperData();
        VipWidgetData d1 = new VipWidgetData();
        d0.init();
        d1.init();
        d0.syncToolsPanel();
        d0.syncHelperStatus();
        d0.syncBrowserState();
        d1.scoreSync();
        d1.sendFileData();
    }
}
