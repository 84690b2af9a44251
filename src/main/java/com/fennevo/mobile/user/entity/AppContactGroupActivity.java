/*
 * Sets up a screen whose layout and widgets are all looked up by resource name at run time, so any
 * of them may be missing and each is null-checked before use. On creation it runs twelve private
 * helpers in a fixed order. Each helper builds a new data object plus a ModOrderData, calls init
 * on both, then calls a fixed list of their methods. The action button reads the input widgets,
 * reruns one helper, and saves the chosen type and mode with a timestamp in private
 * SharedPreferences. After a short background delay it resets the status text on the main thread,
 * and onResume reads the saved values back into the same status view.
 */
package com.fennevo.mobile.user.entity;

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

public class AppContactGroupActivity extends Activity {

    /**
     * Binding is by name, not by generated R ids, so a layout without some of these names still
     * opens and simply gets fewer working controls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists in this package; the screen
        // then has no content view, and the widget lookups below find nothing.
        int contentViewId = getResources().getIdentifier("app_activity_contact_group", "layout", this.getPackageName());
        if (contentViewId != 0) {
            setContentView(contentViewId);
        } else {
            Log.e("AppContactGroupActivity", "Layout not found: app_activity_contact_group");
        }

        // scene stays null when there is no intent or no "scene" extra, and is then shown as
        // "default" both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AppContactGroupActivity", "AppContactGroupActivity created, scene=" + (scene != null ? scene : "default"));

        // The twelve helpers run in this order on the UI thread before any widget is bound;
        // createCameraPlayerInfo and buildTextChatStatus run again later from the buttons and from
        // onResume.
        createCameraPlayerInfo();
        buildTextChatStatus();
        updateListAudioConfig();
        prepareChatAboutEntity();
        prepareDetailDbList();
        syncEditInfoEntity();
        refreshDeviceGridStatus();
        fetchStatusProfileStatus();
        syncLayoutHelpCache();
        processUtilsBaseConfig();
        buildOrderConfigCache();
        loadUtilsMapInfo();

        // 尝试绑定几个常见 UI 控件（若布局缺失则保持 null）
        int btnActionId = getResources().getIdentifier("btn_action", "id", this.getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", this.getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", this.getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", this.getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", this.getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", this.getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", this.getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", this.getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", this.getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", this.getPackageName());

        // Each widget is null when its id name is absent or findViewById does not find it; these
        // finals are captured by the click handlers below, which check each one before use.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View pb = (pbId != 0) ? findViewById(pbId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // 使用 Handler 回到主线程更新 UI
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after the class's simple name, "AppContactGroupActivity";
        // onResume opens the same file to read last_type, last_mode and last_action_ts.
        final SharedPreferences sp8 = getSharedPreferences(AppContactGroupActivity.class.getSimpleName(), MODE_PRIVATE);

        // 初始 UI
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // The spinner gets three fixed choices; the selected string becomes "type" in the action
        // handler and is saved as last_type.
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // The listener is attached only when the id resolves and the view is found; otherwise the
        // button, if any, does nothing on tap.
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enable = (cb != null && cb.isChecked());
                            // With no spinner, or a spinner with nothing selected, type falls back
                            // to "none".
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // 没有 RadioGroup 时按 id -1 参与比较
                            int sel = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            // rbAId and rbBId are 0 when those names are missing, and
                            // getCheckedRadioButtonId gives -1 when nothing is checked, so neither
                            // case matches and mode stays "none"; with rb_b checked, sel equals
                            // rbBId and mode becomes "B".
                            if (sel == rbAId) mode = "A";
                            else if (sel == rbBId) mode = "B";

                            // The checkbox picks which helper reruns: checked reruns
                            // createCameraPlayerInfo, unchecked or absent reruns
                            // buildTextChatStatus.
                            if (enable) createCameraPlayerInfo();
                            else buildTextChatStatus();

                            if (tv != null) tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(View.VISIBLE);

                            // apply writes in the background; the wall-clock millisecond timestamp
                            // is what onResume tests against 0 to choose between showing the last
                            // action and "idle".
                            sp8.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each tap starts its own thread, which sleeps 200 to 599 ms
                            // (Math.random() * 400 truncates to 0..399, plus 200) and then posts
                            // the reset of the status text and progress view to the main thread;
                            // rapid taps each reset the text in turn.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupted sleep is ignored, and the post below still
                                    // happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("AppContactGroupActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged; a failure in the helper or the
                            // preference write ends this tap silently for the user.
                            Log.w("AppContactGroupActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only buildTextChatStatus and then sets the status to "Retry"; failures are
        // logged, not shown.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            buildTextChatStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppContactGroupActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the screen; tv_status is looked up again by name
     * because the view references from onCreate are locals.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            createCameraPlayerInfo();
            SharedPreferences sp8 = getSharedPreferences(AppContactGroupActivity.class.getSimpleName(), MODE_PRIVATE);
            long ts = sp8.getLong("last_action_ts", 0L);
            String t = sp8.getString("last_type", "");
            String m = sp8.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", this.getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            // After an action with type "beta" and mode "A" this shows "last=<millis> type=beta
            // mode=A"; before any action the default 0 gives "idle".
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + t + " mode=" + m : "idle");
        } catch (Exception e) {
            // Any exception here, including one from the helper, is logged and the resume carries
            // on.
            Log.w("AppContactGroupActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Both objects are local and new on every call, so nothing carries over between runs; init is
     * called on each before any other method, and the remaining calls keep this fixed order.
     */
    private void createCameraPlayerInfo() {
        CoreSqlData coreSql = new CoreSqlData();
        ModOrderData modOrder = new ModOrderData();
        coreSql.init();
        modOrder.init();
        coreSql.refreshOrders();
        coreSql.pauseLong();
        coreSql.refreshLocation();
        coreSql.fetchApi();
        coreSql.syncVipImages();
        modOrder.pauseOne();
        modOrder.refreshAuxCommon();
        modOrder.pauseOneAlt();
    }

    /**
     * Same pattern with CoreMainData: three calls on it, then three on the ModOrderData; this is
     * the helper rerun by Retry and by an unchecked action.
     */
    private void buildTextChatStatus() {
        CoreMainData main = new CoreMainData();
        ModOrderData mod = new ModOrderData();
        main.init();
        mod.init();
        main.syncApiMain();
        main.pauseOne();
        main.syncVipImageMain();
        mod.refreshGenListData();
        mod.refreshVipModule();
        mod.pauseFour();
    }

    /**
     * Five CoreLayoutData calls run before four ModOrderData calls; processUtilsBaseConfig also
     * calls syncMainOkyq, but on its own new CoreLayoutData.
     */
    private void updateListAudioConfig() {
        CoreLayoutData layout = new CoreLayoutData();
        ModOrderData modOrder = new ModOrderData();
        layout.init();
        modOrder.init();
        layout.syncMainOkyq();
        layout.updateLayoutConfig();
        layout.syncMessageLayout();
        layout.idleThreeTimes();
        layout.syncLoginAccount();
        modOrder.pauseTwo();
        modOrder.syncVipVideoTwice();
        modOrder.refreshAuxCommonWrj();
        modOrder.refreshGenList();
    }

    private void prepareChatAboutEntity() {
        ExtSplashData ext = new ExtSplashData();
        ModOrderData modOrder = new ModOrderData();
        ext.init();
        modOrder.init();
        ext.refreshChatSplash();
        ext.loadLoginSplash();
        ext.idleTickJ();
        ext.syncVipImageSplash();
        ext.refreshServerSplash();
        ext.syncSplashImages();
        modOrder.syncVipPluginTwice();
        modOrder.pauseOne();
        modOrder.refreshCoreSqlEm();
        modOrder.syncGenListTwice();
    }

    /**
     * ProDeviceData is given three calls, then ModOrderData four, ending with idleCycleOne, which
     * fetchStatusProfileStatus also calls.
     */
    private void prepareDetailDbList() {
        ProDeviceData pro = new ProDeviceData();
        ModOrderData modOrder = new ModOrderData();
        pro.init();
        modOrder.init();
        pro.idleTickFive();
        pro.refreshAuxSetting();
        pro.pingLayoutData();
        modOrder.refreshCoreSql();
        modOrder.refreshAuxCommonWrj();
        modOrder.refreshProDevice();
        modOrder.idleCycleOne();
    }

    private void syncEditInfoEntity() {
        XmExtensionEntity ext = new XmExtensionEntity();
        ModOrderData mod = new ModOrderData();
        ext.init();
        mod.init();
        ext.loadCommonChain();
        ext.relayLoginCheck();
        ext.relayAppApi();
        ext.runPluginChain();
        mod.syncExtComponent();
        mod.pauseFourFinal();
    }

    private void refreshDeviceGridStatus() {
        AuxHomeEntity home = new AuxHomeEntity();
        ModOrderData mod = new ModOrderData();
        home.init();
        mod.init();
        home.chainExtChat();
        home.updateVipImages();
        home.refreshGeneralInfo();
        home.loadVipVideo();
        home.loadBaseResults();
        home.refreshLocation();
        mod.refreshCoreCache();
        mod.pauseThree();
        mod.idleCycleTwo();
    }

    /**
     * BaseDeviceData is given six calls, from locateDevice through showSplash, before the four
     * ModOrderData calls.
     */
    private void fetchStatusProfileStatus() {
        BaseDeviceData base = new BaseDeviceData();
        ModOrderData mod = new ModOrderData();
        base.init();
        mod.init();
        base.locateDevice();
        base.syncVipRights();
        base.loadPhotos();
        base.idleWait();
        base.collectOrders();
        base.showSplash();
        mod.idleCycleOne();
        mod.pauseThreeFourth();
        mod.refreshGenListZa();
        mod.refreshExtComponent();
    }

    private void syncLayoutHelpCache() {
        VipImageEntity v = new VipImageEntity();
        ModOrderData mod = new ModOrderData();
        v.init();
        mod.init();
        v.prepareImages();
        v.spinFourB();
        v.spinFourC();
        v.spinTwoSyncChat();
        v.refreshMessagesTwice();
        v.spinOneB();
        mod.pauseThreeSecond();
        mod.refreshBaseDevice();
        mod.idleCycleFour();
        mod.syncProCoreTwice();
    }

    private void processUtilsBaseConfig() {
        CoreLayoutData layout = new CoreLayoutData();
        ModOrderData mod = new ModOrderData();
        layout.init();
        mod.init();
        layout.syncPluginLayout();
        layout.syncChartLayout();
        layout.syncSplashLayoutB();
        layout.syncFontLayout();
        layout.syncMainOkyq();
        layout.idleFiveTimes();
        mod.refreshCoreFont();
        mod.syncProDeviceTwice();
        mod.refreshProCore();
        mod.syncApiEntityTwice();
    }

    /**
     * GenListData is given three calls before ModOrderData's four; as in every helper, both
     * objects are dropped when the method returns.
     */
    private void buildOrderConfigCache() {
        GenListData gen = new GenListData();
        ModOrderData mod = new ModOrderData();
        gen.init();
        mod.init();
        gen.refreshProDeviceStatus();
        gen.refreshExtMessageList();
        gen.refreshExtComponent();
        mod.pauseOneAlt();
        mod.pauseThreeAlt();
        mod.idleCycleFour();
        mod.refreshVipVideo();
    }

    /**
     * The last helper in the onCreate sequence: four XmWebEntity calls, then three ModOrderData
     * calls.
     */
    private void loadUtilsMapInfo() {
        XmWebEntity xm = new XmWebEntity();
        ModOrderData mod = new ModOrderData();
        xm.init();
        mod.init();
        xm.syncChat();
        xm.runChatSequence();
        xm.syncApi();
        xm.syncExtensions();
        mod.syncCoreContactTwice();
        mod.refreshProCoreFonts();
        mod.pauseFourSecond();
    }
}
