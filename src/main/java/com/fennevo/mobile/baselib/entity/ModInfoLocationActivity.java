/*
 * Builds a screen whose layout and widgets are all found by resource name at runtime, then runs a
 * fixed series of private helpers during creation. Each helper creates a fresh VipWidgetData plus
 * one other object, calls init() on both, and then calls a fixed sequence of their methods. Every
 * object is a local, so the activity keeps nothing in fields. The action button reads the text
 * field, checkbox, spinner and radio group, reruns one of two helpers chosen by the checkbox, and
 * shows a status line and progress view. It also saves the choice to SharedPreferences and starts
 * a background thread that later posts a reset to the main thread. onResume reads the same
 * preference keys back to show the last recorded action.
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
 * The class has no fields: views, the handler and the preferences are captured as final locals in
 * onCreate so the anonymous listeners can reach them.
 */
public class ModInfoLocationActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, and then setContentView is
        // skipped. The later lookups check for a zero id or a null view, so a missing layout
        // leaves an empty screen instead of throwing.
        int layoutId = getResources().getIdentifier("mod_activity_info_location", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModInfoLocationActivity", "Layout not found: mod_activity_info_location");
        }
        // The "scene" extra may be missing or the intent may be null. Both cases give null, which
        // the log line and the status text both show as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModInfoLocationActivity", "ModInfoLocationActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run once here in this order. renderLocationMatchData and
        // attachApiGuideDetail also run again from onResume and from the buttons.
        renderLocationMatchData();
        attachApiGuideDetail();
        renderJsonContactEntity();
        initMapSplashConfig();
        prepareLocationPayDetail();
        fetchSearchToolsStatus();
        attachChatScoreCache();
        applyFileSearchDetail();
        processGroupClientStatus();
        buildManagerAuthList();
        loadHomeAuthDetail();
        bindCoreExtensionConfig();
        setupSettingChatInfo();
        applyReportComponentStatus();
        bindTokenPrivacyConfig();

        // A result of 0 means the name does not exist, and each view below is fetched only for a
        // non-zero id. rbAId and rbBId are never used to find views; they are compared with the
        // radio group's checked id in the click handler.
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

        // The casts assume the layout uses these widget types under these names. A different type
        // under the same id would make the cast throw here during onCreate.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;

        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // This handler is tied to the main looper so the worker thread in the action listener can
        // hand its view changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts written by the action
        // listener are the same ones that onResume reads.
        final SharedPreferences prefs = getSharedPreferences("ModInfoLocationActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // The spinner gets three fixed entries. If it has no selection, getSelectedItem is null
        // and the click handler records "none" as the type.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Values are read when the button is clicked, so each click reflects
                            // the current widget state. A missing widget falls back to empty text,
                            // unchecked, or "none".
                            String txt = et != null ? et.getText().toString() : "";
                            final boolean checked = cb != null && cb.isChecked();
                            final String selType = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            final String selMode;
                            // -1 stands in for an absent group, the same value
                            // getCheckedRadioButtonId returns when nothing is checked. It matches
                            // neither resolved id, so the mode becomes "none". For example, with
                            // rb_b checked, checkedId equals rbBId and the mode is "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId)
                                selMode = "A";
                            else if (checkedId == rbBId)
                                selMode = "B";
                            else
                                selMode = "none";

                            // A checked box reruns renderLocationMatchData. An unchecked box
                            // reruns attachApiGuideDetail, the same helper the retry button calls.
                            if (checked) {
                                renderLocationMatchData();
                            } else {
                                attachApiGuideDetail();
                            }

                            // Minimal status update
                            if (tv != null)
                                tv.setText("Action: " + txt + " enable=" + checked + " type=" + selType + " mode="
                                        + selMode);
                            // The progress view is shown here and hidden again only by the
                            // runnable that the worker thread posts.
                            if (progress != null)
                                progress.setVisibility(View.VISIBLE);

                            // apply() writes asynchronously. Any positive timestamp makes onResume
                            // show the stored type and mode instead of "idle".
                            prefs.edit().putString("last_type", selType).putString("last_mode", selMode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Reset the status after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random() is in [0,1),
                                        // so the product is below 400 and truncation gives 0 to
                                        // 399. An interrupt only cuts the sleep short, and the
                                        // reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The worker thread never touches views itself. The status
                                    // text and progress visibility are changed only inside this
                                    // posted runnable, on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null)
                                                tv.setText("ModInfoLocationActivity ready");
                                            if (progress != null)
                                                progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from any step, including the helper calls, is logged
                            // with its message and ends this click. Steps that already ran, such
                            // as the status text, stay as they were left.
                            Log.w("ModInfoLocationActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View rtn = findViewById(btnRetryId);
            if (rtn != null) {
                rtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns attachApiGuideDetail, whatever the checkbox
                            // state, and then overwrites the status with "Retry".
                            attachApiGuideDetail();
                            if (tv != null)
                                tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModInfoLocationActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        // On first display this runs right after onCreate, so the text set from the scene extra is
        // replaced at once by the stored-action text or by "idle".
        super.onResume();
        try {
            renderLocationMatchData();
            // Restore last recorded action state
            SharedPreferences prefs = getSharedPreferences("ModInfoLocationActivity", MODE_PRIVATE);
            // If no click was ever recorded, the defaults 0 and "" apply and the status shows
            // "idle". After a click with type beta and mode A, it shows "last=<millis> type=beta
            // mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up by name again because onCreate kept its references only in
            // locals.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModInfoLocationActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs from onCreate, from every onResume, and from each action click with the box checked. It
     * creates new objects on every run, and all feedback calls finish before the widget calls
     * begin.
     */
    private void renderLocationMatchData() {
        XmFeedbackEntity feedback = new XmFeedbackEntity();
        VipWidgetData widget = new VipWidgetData();
        feedback.init();
        widget.init();
        feedback.scoreStep();
        feedback.videoStep();
        feedback.filterStep();
        feedback.idleUser();
        feedback.messageStep();
        feedback.closeFeedback();
        widget.settingSync();
        widget.pauseAll();
        widget.syncSqlState();
        widget.fetchToolsData();
    }

    /**
     * Shared by onCreate, unchecked action clicks and retry clicks. The font sequence runs before
     * the widget sequence, each on a newly created instance.
     */
    private void attachApiGuideDetail() {
        AppFontData font = new AppFontData();
        VipWidgetData widget = new VipWidgetData();
        font.init();
        widget.init();
        font.chainSocket();
        font.chainVideo();
        font.chainLogin();
        widget.loopSelf();
        widget.loginEntitySync();
        widget.helperDispatch();
    }

    /**
     * This helper and all the helpers below it are called only once, from onCreate, in the order
     * listed there.
     */
    private void renderJsonContactEntity() {
        BaseHelperData helper = new BaseHelperData();
        VipWidgetData widget = new VipWidgetData();
        helper.init();
        widget.init();
        helper.refreshAuthToken();
        helper.startCoreEngine();
        helper.refreshModMessages();
        widget.clearPending();
        widget.loginSync();
        widget.videoDataSync();
    }

    private void initMapSplashConfig() {
        ProLoginEntity login = new ProLoginEntity();
        VipWidgetData widget = new VipWidgetData();
        login.init();
        widget.init();
        login.publishMessages();
        login.emptyTick();
        login.resetUser();
        login.loadTools();
        login.themeRefresh();
        widget.mediaStep();
        widget.modMessageSync();
    }

    /**
     * fetchToolsData is also called from renderLocationMatchData and attachChatScoreCache, each
     * time on a separate VipWidgetData instance.
     */
    private void prepareLocationPayDetail() {
        BaseVideoEntity video = new BaseVideoEntity();
        VipWidgetData widget = new VipWidgetData();
        video.init();
        widget.init();
        video.pollVipTools();
        video.chainHelperBoot();
        video.idleTickF();
        widget.loginEntitySync();
        widget.fetchToolsData();
        widget.privacySync();
        widget.scoreSync();
    }

    private void fetchSearchToolsStatus() {
        XmFeedbackEntity feedback = new XmFeedbackEntity();
        VipWidgetData widget = new VipWidgetData();
        feedback.init();
        widget.init();
        feedback.openFeedback();
        feedback.configStep();
        feedback.themeStep();
        feedback.noticeStep();
        widget.clearPending();
        widget.reportCamera();
        widget.mediaStep();
        widget.helperDispatch();
    }

    private void attachChatScoreCache() {
        ExtThemeData theme = new ExtThemeData();
        VipWidgetData widget = new VipWidgetData();
        theme.init();
        widget.init();
        theme.renewLoginSession();
        theme.updateMessageQueue();
        theme.dispatchToolsTask();
        theme.forwardExtAuth();
        theme.fetchDetailNodes();
        widget.loginSync();
        widget.clearBuffers();
        widget.fetchToolsData();
    }

    private void applyFileSearchDetail() {
        BaseHelperData helper = new BaseHelperData();
        VipWidgetData widget = new VipWidgetData();
        helper.init();
        widget.init();
        helper.syncToolsPanel();
        helper.syncBrowserPlayer();
        helper.refreshStyleAuth();
        helper.updateStatusIndicator();
        helper.idleSpin();
        widget.resetCounters();
        widget.privacySync();
        widget.pauseAll();
        widget.fontSync();
    }

    /**
     * All five sensor calls run before any of the widget calls.
     */
    private void processGroupClientStatus() {
        GenSensorEntity sensor = new GenSensorEntity();
        VipWidgetData widget = new VipWidgetData();
        sensor.init();
        widget.init();
        sensor.runToolsPassTwiceSensor();
        sensor.spinTwoC();
        sensor.runScorePass();
        sensor.runProToolsPass();
        sensor.runBaseAppPass();
        widget.updateAuxSql();
        widget.settingSync();
        widget.toolsEntityStep();
    }

    private void buildManagerAuthList() {
        XmToolsData tools = new XmToolsData();
        VipWidgetData widget = new VipWidgetData();
        tools.init();
        widget.init();
        tools.syncFileEntityTools();
        tools.syncComponentTools();
        tools.syncSettingTools();
        tools.syncStyleTools();
        widget.loginEntitySync();
        widget.primeBuffers();
        widget.videoDataSync();
        widget.handleComponent();
    }

    /**
     * loadHomeAuthDetail has the longest sequence here: six theme calls followed by four widget
     * calls.
     */
    private void loadHomeAuthDetail() {
        ExtThemeData theme = new ExtThemeData();
        VipWidgetData widget = new VipWidgetData();
        theme.init();
        widget.init();
        theme.reloadFontBundle();
        theme.applyCameraMode();
        theme.bindVipWidget();
        theme.loadAuxDetail();
        theme.syncCameraState();
        theme.refreshMediaSlots();
        widget.videoDataSync();
        widget.spinWait();
        widget.loginSync();
        widget.settingSync();
    }

    private void bindCoreExtensionConfig() {
        VipCoreEntity core = new VipCoreEntity();
        VipWidgetData widget = new VipWidgetData();
        core.init();
        widget.init();
        core.flushCoreCache();
        core.queryHelperData();
        core.runProToolsChain();
        core.verifyUserState();
        widget.toolsCameraSync();
        widget.dispatchAuth();
    }

    private void setupSettingChatInfo() {
        GenMessageData message = new GenMessageData();
        VipWidgetData widget = new VipWidgetData();
        message.init();
        widget.init();
        message.spinTwoA();
        message.runHelperPassTwice();
        message.spinFiveC();
        message.runThemePassTwice();
        message.spinThreeB();
        message.runStatusPass();
        widget.syncSqlState();
        widget.styleSync();
    }

    private void applyReportComponentStatus() {
        BaseVideoEntity video = new BaseVideoEntity();
        VipWidgetData widget = new VipWidgetData();
        video.init();
        widget.init();
        video.dispatchModMessages();
        video.idleTickD();
        video.bootAppChain();
        widget.clearBuffers();
        widget.refreshWidget();
        widget.mediaStep();
        widget.updateCoreEntity();
    }

    /**
     * The last helper in onCreate's sequence. Its five cache calls run before the two widget
     * calls.
     */
    private void bindTokenPrivacyConfig() {
        ProCacheEntity cache = new ProCacheEntity();
        VipWidgetData widget = new VipWidgetData();
        cache.init();
        widget.init();
        cache.chainMessageCore();
        cache.chainToolsLookup();
        cache.chainBrowserTwice();
        cache.chainSqlData();
        cache.chainVideoTwice();
        widget.updateCoreEntity();
        widget.messageEntitySync();
    }
}
