/*
 * Runs the app's main tabbed screen. It builds a bottom tab list and a matching list of fragments
 * from feature checks, shows them in a view pager, and keeps the tab selector, pager, status bar
 * and skin-dependent layout in step. A tab's index is the shared key between tabs, fragments and
 * the pager, so both lists are filled together and in the same order. initData relies on the
 * selector and tabs that initViews sets up, and bindEvents relies on the view model from
 * onPostInit. Network errors with codes 9527, 9528 or 9529 reach a nested listener that runs one
 * token retry at a time and then logs out or returns to login. Clipboard text framed by "$$" and
 * "##" is parsed for channel codes at view setup and again each time the app comes to the
 * foreground.
 */
package com.fennevo.mobile1.app.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.event.MatchBGEvent1;
import com.fennevo.mobile.baselib.data.event.OnActivityResultEvent;
import com.fennevo.mobile.baselib.data.event.PhotoCameraUserAuthenticationBean;
import com.fennevo.mobile.baselib.data.event.PhotoCameraUserIconBean;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.entity.TaskIntegralEvent;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.common.activity.PuSuActivity;
import com.fennevo.mobile.common.manager.TopicFloatManager;
import com.fennevo.mobile.common.manager.levitation.FloatWindowManager;
import com.fennevo.mobile.common.widget.CommonViewPager;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.common.widget.dialog.UpdateDialog;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.launcher.entity.MatchLiveParams;
import com.app.mobile1.AbnormalDeviceReporter;
import com.app.mobile1.AccountFragment;
import com.app.mobile1.ActivityStack;
import com.app.mobile1.ActivityStack2;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.ApiHelper;
import com.app.mobile1.AppContext;
import com.app.mobile1.AudioFocusManager;
import com.app.mobile1.AuthGuard;
import com.app.mobile1.BasketballTimeManager;
import com.app.mobile1.BehaviorReporter;
import com.app.mobile1.CastManager;
import com.app.mobile1.ClipboardUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ConfigManager2;
import com.app.mobile1.CountdownTicker;
import com.app.mobile1.DomainManager;
import com.app.mobile1.FlagChecks;
import com.app.mobile1.FloatPermissionManager;
import com.app.mobile1.GreenLiveManager;
import com.app.mobile1.HomeInformationFragment;
import com.app.mobile1.HomeViewModel;
import com.app.mobile1.UriPathUtils;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ListBaseAdapter;
import com.app.mobile1.ListenerHub;
import com.app.mobile1.LiveApiRepository;
import com.app.mobile1.LiveNavigator;
import com.app.mobile1.LiveNotificationManager;
import com.app.mobile1.LoginHelperProvider;
import com.app.mobile1.LoginStateCheck;
import com.app.mobile1.LoginStateNotifier;
import com.app.mobile1.Logger3;
import com.app.mobile1.MainTabAdapter;
import com.app.mobile1.MatchCollectionManager;
import com.app.mobile1.MatchHomeFragment3;
import com.app.mobile1.MatchReminderManager;
import com.app.mobile1.MatchScoreManager;
import com.app.mobile1.MaterialFragment;
import com.app.mobile1.MissionManager;
import com.app.mobile1.NetworkChecker;
import com.app.mobile1.NetworkConfig;
import com.app.mobile1.NewLiveMainFragment;
import com.app.mobile1.PagerFragmentAdapter;
import com.app.mobile1.PipManager;
import com.app.mobile1.PowerLockManager;
import com.app.mobile1.PushServiceProxy;
import com.app.mobile1.Refreshable;
import com.app.mobile1.RequestBuilder;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.Router;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.SessionHolder;
import com.app.mobile1.SharedPrefsUtils;
import com.app.mobile1.SkinManager;
import com.app.mobile1.AppConfig;
import com.app.mobile1.SkinPrefs;
import com.app.mobile1.StartupTaskRunner;
import com.app.mobile1.StringUtils6;
import com.app.mobile1.SupportApi2;
import com.app.mobile1.SupportChecker;
import com.app.mobile1.ThirdPartyTracker;
import com.app.mobile1.ThreadPoolHolder;
import com.app.mobile1.ThreadPoolManager;
import com.app.mobile1.TimerManager;
import com.app.mobile1.ToastHelper2;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.UmengUtil;
import com.app.mobile1.UpdateInfo;
import com.app.mobile1.UpdateManager;
import com.app.mobile1.UserSession;
import com.app.mobile1.WatermarkManager;
import com.fennevo.mobile1.app.entity.MainTab;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as a foreground/background listener through ListenerHub and as a Refreshable whose
 * refresh rebuilds the tab bar for the current skin.
 */
public class GroupChatBubblePublishActivity extends BaseMainActivity implements ListenerHub.LifecycleListener, Refreshable {
    /**
     * Index-aligned with fragments: tabs.get(i) is shown by fragments.get(i) in the pager.
     * setupTabLayout fills it only once, while it is still empty.
     */
    public List<MainTab> tabs = new ArrayList<>();
    /**
     * Appended to by buildTabs in the same order as the tabs, and passed to the pager adapter in
     * setupPager.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the last clicked tab. refresh re-selects it through setupTabLayout(true), so a skin
     * change keeps the user on the same page.
     */
    public int selectedTabIndex = 0;
    public CommonViewPager viewPager;
    public TabSelector<MainTab> tabSelector;
    public ListBaseAdapter<MainTab> tabAdapter;
    public View headerView;
    /**
     * Assigned in onPostInit. bindEvents calls loadTabs on it and stopSensor calls activate(0), so
     * both need onPostInit to have run first.
     */
    public HomeViewModel integralManager;
    /**
     * True until the first click on index 0. That click posts 1 to KEY_BAR_SCOLL_TOTAST and every
     * later one posts 0.
     */
    public Boolean scrollToastFlag = true;
    public MediaPlayer homePageSound = null;
    public boolean tabSelectable = true;
    public boolean soundDisabled = false;
    /**
     * Counts seconds in steps of 5 for startTimer and resets once it passes 300.
     */
    public int tickCounter = 0;
    public ToastHelper2 toastHelper;

    public RelativeLayout.LayoutParams topLayoutParams;
    public RelativeLayout.LayoutParams tabLayoutParams;

    public ImageView tabIconSmall;
    public ImageView tabIconView;
    public View navDivider;
    public View tabOverlay;
    public RelativeLayout headerLayout;
    public TopicFloatManager floatManager;
    public UpdateDialog updateDialog;
    public Vibrator vibrator;
    public View statusBarView;
    /**
     * Registered with RequestBuilder in initData. onDestroy clears the global listener only if it
     * is still this instance.
     */
    public LoginRetryListener loginRetryListener;

    /* 底部导航切换 */
    @Override
    public void initData() {
        super.initData();
        tabSelector.setOnItemClickListener(new TabSelector.OnItemClickListener<MainTab>() {
            @Override
            public void onItemClick(MainTab tab, int index) {
                // European cup skin only. Each known tab name sets the large icon drawable and the
                // overlay visibility. A name that matches no case leaves the icon drawable as it
                // was.
                if (SkinManager.getInstance().isEuropeanCupSkinSelected()) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                    switch (tab.getName()) {
                        case "数据":
                            tabIconView.setBackgroundResource(R.drawable.j94);
                            tabOverlay.setVisibility(View.VISIBLE);
                            break;
                        case "直播":
                            tabIconView.setBackgroundResource(R.drawable.j9r);
                            tabOverlay.setVisibility(View.VISIBLE);

                            break;
                        case "我的":
                            tabOverlay.setVisibility(View.INVISIBLE);
                            break;
                        case "有料":
                            tabOverlay.setVisibility(View.INVISIBLE);
                            break;
                        case "赛事":
                            tabIconView.setBackgroundResource(R.drawable.jv9);
                            tabOverlay.setVisibility(View.VISIBLE);

                            break;
                    }
                    // Pager margins follow the tab. "我的" and "有料" hide the icon and use a bottom
                    // margin of -40 dp. "赛事" uses a 14 dp top and a bottom of -73 pixels. Any
                    // other tab uses a 14 dp top and -28 dp bottom.
                    if ("我的".equals(tab.getName()) || "有料".equals(tab.getName())) {
                        layoutParams.setMargins(0, ScreenUtils.dpToPx(0), 0, ScreenUtils.dpToPx(-40));
                        tabIconView.setVisibility(View.GONE);
                    } else {
                        tabIconView.setVisibility(View.VISIBLE);
                        if ("赛事".equals(tab.getName())) {
                            layoutParams.setMargins(0, ScreenUtils.dpToPx(14), 0, -73);

                        } else {
                            layoutParams.setMargins(0, ScreenUtils.dpToPx(14), 0, ScreenUtils.dpToPx(-28));
                        }
                    }

                    // The margins were changed on the existing params object, so a layout pass
                    // must be requested for them to take effect.
                    viewPager.requestLayout();
                } else {
                    tabOverlay.setVisibility(View.INVISIBLE);
                }
                // statusBarView is found by the same id as navDivider. Each click restores the 4
                // dp drawable, which undoes a thin line set by updateTabShadow(false).
                statusBarView.setBackground(ColorUtils3.getDrawable(GroupChatBubblePublishActivity.this, R.drawable.jfp));
                statusBarView.getLayoutParams().height = StringUtils6.dpToPx(4);

                disableSoundAndShock();
                tabSelectable = false;
                selectedTabIndex = index;
                updateStatusBar();
                // Persists the chosen index under KEY_MAIN_TBA_SELECTED so other code can read the
                // last selected tab.
                KvStorage.putInt("KEY_MAIN_TBA_SELECTED", index);
                if (index == 0) {
                    Log.d("打印列表totast提示", "主页底部菜单切换");
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(scrollToastFlag ? 1 : 0);
                    scrollToastFlag = false;
                }
                if (tab != null) {
                    // The pager page follows the selector index. This is correct only while tabs
                    // and fragments stay index-aligned.
                    viewPager.setCurrentItem(index);
                    String name = tab.getName();
                    // User and material tabs report a page entry and hide the topic float.
                    // Every other tab restores it.
                    if (MainTab.user.getName().equals(name)) {
                        UmengUtil.reportPageEntry(getActivityContext(), getString(R.string.v));
                        if (floatManager != null) {
                            floatManager.hideFloat();
                        }
                    } else if (MainTab.material.getName().equals(name)) {
                        UmengUtil.reportPageEntry(getActivityContext(), getString(R.string.p));
                        if (floatManager != null) {
                            floatManager.hideFloat();
                        }
                    } else if (MainTab.match.getName().equals(name)) {
                        if (floatManager != null) {
                            floatManager.restoreFloat();
                        }
                    } else if (MainTab.anchor.getName().equals(name)) {
                        if (floatManager != null) {
                            floatManager.restoreFloat();
                        }
                    } else {
                        if (floatManager != null) {
                            floatManager.restoreFloat();
                        }
                    }
                    Log.d("justin4", "MainTab.match.getName():" + MainTab.match.getName().equals(name));
                    // Score clicks are enabled only while the match tab is selected. Every click
                    // sets the flag again, so moving to another tab turns it off.
                    MatchScoreManager.getInstance().setEnabled(MainTab.match.getName().equals(name));
                    Log.d("justin4", "MatchHomeDataManager.getInstance().isClickScore():" + MatchScoreManager.getInstance().isEnabled());

                }


            }

            @Override
            public void onItemReselect(MainTab tab, int index) {
                disableSoundAndShock();
                if (tab != null) {
                    String name = tab.getName();
                    String eventKey;
                    if (MainTab.match.getName().equals(name)) {
                        eventKey = "KEY_DataRefresh";

                    } else if (MainTab.anchor.getName().equals(name)) {

                        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).post(true);

                        UmengUtil.reportPageEntry(getActivityContext(), getString(R.string.v));

                        return;
                    } else if (MainTab.news.getName().equals(name)) {
                        eventKey = "KEY_MAIN_HOME_TAB_SELECTED____";
                    } else if (MainTab.user.getName().equals(name)) {

                        return;
                    } else if (MainTab.material.getName().equals(name)) {
                        eventKey = "KEY_MAIN_MATERIAL_TAB_SELECTED____";
                    } else {
                        return;
                    }
                    LiveEventBus.get(eventKey, Boolean.class).post(true);
                }
            }
        });
        // Selects the anchor tab when it exists, otherwise the last tab, or 0 when there are no
        // tabs.
        tabSelector.setSelectItem(getDefaultTabIndex());
        // The update check is deferred 1.5 s after data setup. handler is emptied in onDestroy, so
        // the check never runs on a destroyed screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateManager.getInstance().checkUpdate(1);
            }
        }, 1500);
        // The listener holds this activity directly and is registered globally. onDestroy removes
        // it only when no newer main screen has replaced it.
        loginRetryListener = new LoginRetryListener(GroupChatBubblePublishActivity.this);
        RequestBuilder.registerErrorListener(loginRetryListener);
// Toast消息通知
        LiveEventBus.get("MAIN_TOAST_TIP", String.class).observe(this, message -> {
            showToast2(message);
        });
        // Shows a forced-update dialog when the event is true. The dialog is built once and
        // reused, and it is shown only if not already showing, so repeated events do not stack
        // dialogs. Confirming finishes the screen and ends the process. Cancel does nothing.
        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o) {
                    if (updateDialog == null) {
                        UpdateInfo updateInfo = new UpdateInfo();
                        updateInfo.setIcon(ResourceUtils.getAppIcon());
                        updateInfo.setAppName(ResourceUtils.getAppName());
                        updateInfo.setTitle(getString(R.string.p3));
                        updateInfo.setContent(getString(R.string.p5));
                        updateDialog = new UpdateDialog(GroupChatBubblePublishActivity.this, updateInfo, true);
                    }
                    updateDialog.setListener(new UpdateDialog.UpdateListener() {
                        @Override
                        public void onConfirm() {
                            GroupChatBubblePublishActivity.this.finish();
                            System.exit(0);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    if (!updateDialog.isShowing()) {
                        updateDialog.show();
                        updateDialog.setConfirmText(context.getString(R.string.vu));
                    }

                }
            }
        });

// 选中赛事tab,参数传没用
        LiveEventBus.get("MAIN_SELECT_MATCH_TAB", Boolean.class).observe(this, isSelectMatchTab -> {

            selectMatchTab(isSelectMatchTab);

        });
        // Starts the abnormal-device reporter 2 s after data setup. Its sensor monitor is
        // unregistered by stopSensor and in onDestroy.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AbnormalDeviceReporter.getInstance().start();
            }
        }, 2000);


        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o) {
                    if (updateDialog == null) {
                        UpdateInfo updateInfo = new UpdateInfo();
                        updateInfo.setIcon(ResourceUtils.getAppIcon());
                        updateInfo.setAppName(ResourceUtils.getAppName());
                        updateInfo.setTitle(getString(R.string.p3));
                        updateInfo.setContent(getString(R.string.p5));
                        updateDialog = new UpdateDialog(GroupChatBubblePublishActivity.this, updateInfo, true);
                    }
                    updateDialog.setListener(new UpdateDialog.UpdateListener() {
                        @Override
                        public void onConfirm() {
                            GroupChatBubblePublishActivity.this.finish();
                            System.exit(0);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    if (!updateDialog.isShowing()) {
                        updateDialog.show();
                        updateDialog.setConfirmText(context.getString(R.string.vu));
                    }

                }
            }
        });

    }

    /**
     * Always selects index 0 and does not read the argument. Index 0 is the match tab only when
     * buildTabs included it.
     */
    private void selectMatchTab(Boolean selectMatchTab) {
        if (tabSelector != null) {
            tabSelector.setSelectItem(0);
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.j;
    }

    /* 返回默认显示的tab ,直播 */
    public final int getDefaultTabIndex() {
        // Example: with tabs [match, news, material, user] there is no anchor, so this returns 3,
        // the last index. With an empty or null list it returns 0.
        int index = indexOfTab(MainTab.anchor.getName());
        return index >= 0 ? index : (tabs == null || tabs.isEmpty() ? 0 : tabs.size() - 1);
    }

    /* 按名称查找tab的下标,找不到返回-1 */
    public final int indexOfTab(String name) {
        // A null or empty list, or an empty name, returns -1 without scanning. Null entries in the
        // list are skipped.
        if (tabs == null || tabs.isEmpty() || TextUtils.isEmpty(name)) {
            return -1;
        }
        for (int i = 0; i < tabs.size(); i++) {
            MainTab tab = tabs.get(i);
            if (tab != null && name.equals(tab.getName())) {
                return i;
            }
        }
        return -1;
    }

    /* 渲染底部导航配置菜单   */
    public final List<MainTab> buildTabs() {
        // Tabs are added in a fixed order: match, news, anchor, material, user. Each enabled check
        // adds one tab and one routed fragment together. Example: with only match and anchor
        // enabled, tabs is [match, anchor] and the fragments are [MatchHomeFragment3,
        // NewLiveMainFragment] at indexes 0 and 1. Fragments go into the field, so a second call
        // would duplicate them. setupTabLayout prevents this by building only while tabs is empty.
        // A routed object of another type makes the cast throw ClassCastException.
        List<MainTab> tabItems = new ArrayList<>();
        boolean isShowMatch = FlagChecks.isMatchTabEnabled();
        boolean isShowInformation = LoginChecker.isInfoTabEnabled();
        boolean isShowAnchor = NetworkChecker.isConnected();
        boolean isShowMaterial = LoginStateCheck.isEnabled();
        boolean isShowUser = SupportChecker.isSupported();
        if (isShowMatch) {
            tabItems.add(MainTab.match);
            MatchHomeFragment3 fragment = (MatchHomeFragment3) Router.getInstance().build("/SCORE/MatchHomeFragment").navigation();
            fragments.add(fragment);
        }
        if (isShowInformation) {
            tabItems.add(MainTab.news);
            HomeInformationFragment fragment = (HomeInformationFragment) Router.getInstance().build("/INFORMATION/HomeInformationFragment").navigation();
            fragments.add(fragment);
        }
        if (isShowAnchor) {
            tabItems.add(MainTab.anchor);
            NewLiveMainFragment fragment = (NewLiveMainFragment) Router.getInstance().build("/LIVE/NewLiveMainFragment").navigation();
            fragments.add(fragment);
        }
        if (isShowMaterial) {
            tabItems.add(MainTab.material);
            MaterialFragment fragment = (MaterialFragment) Router.getInstance().build("/MATERIAL/MaterialFragment").navigation();
            fragments.add(fragment);
        }
        if (isShowUser) {
            tabItems.add(MainTab.user);
            AccountFragment fragment = (AccountFragment) Router.getInstance().build("/USER$USER/AccountFragment").navigation();
            fragments.add(fragment);
        }
        return tabItems;
    }

    public final void handleChannelParams() {
        // Example: the clipboard text "x$$T1$$y##A-B##" gives tempCode "T1" and originCode "A-B".
        // That starts PuSuActivity with "A" and "T1", and "B" becomes the install channel.
        String channelInfo = ClipboardUtils.getClipboardText(getBaseContext());
        if (TextUtils.isEmpty(channelInfo)) {
            return;
        }
        // The clipboard is cleared only when a marker is present, so unrelated text is left alone.
        // Clearing before parsing stops the same text from being handled again on the next return
        // to the foreground.
        if (channelInfo.contains("$$") || channelInfo.contains("##")) {
            ClipboardUtils.clearClipboard(getBaseContext());
        } else {
            return;
        }
        // indexOf returns -1 when the marker is absent, so tag becomes 1. The endTag > tag test is
        // what rejects bad input. With a single "$$", as in "ab$$cd", tag is 4 and endTag is 2, so
        // tempCode stays empty.
        int tag = channelInfo.indexOf("$$") + 2;
        int endTag = channelInfo.lastIndexOf("$$");
        String tempCode = "";
        if (tag >= 0 && endTag > tag) {
            tempCode = channelInfo.substring(tag, endTag);
        }
        int deeplinkTag = channelInfo.indexOf("##") + 2;
        int deeplinkEndTag = channelInfo.lastIndexOf("##");
        String originCode = "";
        if (deeplinkTag >= 0 && deeplinkEndTag > deeplinkTag) {
            originCode = channelInfo.substring(deeplinkTag, deeplinkEndTag);
        }
        // Both a "$$" code and a "##" code are required. If either is missing, nothing is started
        // or stored, although the clipboard has already been cleared.
        if (TextUtils.isEmpty(originCode) || TextUtils.isEmpty(tempCode)) {
            return;
        }
        if (originCode.contains("-")) {
            String startUpCode = "";
            String installCode = "";
            // String.split drops trailing empty parts but keeps leading ones. "A-" gives ["A"], so
            // no install code is read. "-B" gives ["", "B"], which skips the start but still
            // handles install code "B".
            String[] codes = originCode.split("-");
            if (codes.length > 0) {
                startUpCode = codes[0];
                if (!TextUtils.isEmpty(startUpCode)) {
                    PuSuActivity.start(this, startUpCode, tempCode);
                }
            }
            if (codes.length > 1) {
                installCode = codes[1];
                // The install is reported only on the first launch that sees a code. The code is
                // also saved so that onForeground can resend the report until
                // SP_LAUNCH_POST_CHANNEL_SUCCESS is true.
                if (!KvStorage.getBoolean("SP_IS_LAUNCHED_BEFORE")) {
                    KvStorage.putBoolean("SP_IS_LAUNCHED_BEFORE", true);
                    KvStorage.putString("SP_CHANNEL_NUM_FOR_INSTALL", installCode);
                    new SupportApi2().reportInstall(installCode);
                }
                // If the install code equals the stored channel, the method returns without
                // rewriting it. Otherwise the new code replaces SP_CHANNEL_NUM.
                if (installCode.equals(KvStorage.getString("SP_CHANNEL_NUM"))) {
                    return;
                }
                KvStorage.putString("SP_CHANNEL_NUM", installCode);
            }
        } else {
            // Without a dash, the whole "##" code is used as the startup code and no install
            // channel is recorded.
            if (!TextUtils.isEmpty(originCode)) {
                PuSuActivity.start(this, originCode, tempCode);
            }
        }
    }

    /* 配置VP */
    public final void setupPager(List<Fragment> fragments) {
        // The offscreen limit equals the fragment count, so every tab page stays attached once it
        // is created and switching tabs does not rebuild them. This must run after setupTabLayout
        // has filled the fragments.
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /* 停止传感器检测 */
    private void stopSensor(String id) {
        // Triggered by KEY_STOP_SENSOR. It calls activate(0) on the view model, then unregisters
        // sensors only when the reporter has a monitor.
        integralManager.activate(0);

        if (AbnormalDeviceReporter.getInstance().getSensorMonitor() != null) {
            AbnormalDeviceReporter.getInstance().getSensorMonitor().unregisterSensors();
        }
    }

    /**
     * true restores the 4 dp drawable line. false swaps in a flat 0.5 dp colour line under the tab
     * bar.
     */
    private void updateTabShadow(Boolean flag) {

        if (flag) {
            statusBarView.setBackground(ColorUtils3.getDrawable(GroupChatBubblePublishActivity.this, R.drawable.jfp));
            statusBarView.getLayoutParams().height = StringUtils6.dpToPx(4);

        } else {
            statusBarView.setBackgroundColor(ColorUtils3.getColor(GroupChatBubblePublishActivity.this, R.color.tu));
            statusBarView.getLayoutParams().height = StringUtils6.dpToPx(0.5);
        }


    }

    /**
     * Static and independent of any screen state. Only true reports the active user and turns
     * filtering off. false does nothing.
     */
    public static void refreshAnchorNotice(Boolean isAnchor) {
        if (isAnchor) {
            GreenLiveManager.INSTANCE.reportActiveUser();
            GreenLiveManager.INSTANCE.setNeedFilter(false);
        }
    }

    private void onMatchBgEvent(MatchBGEvent1 bg) {
        Logger3.info("MainActivity", "openOrCloseBusObserver message:" + bg);
        isLandscapeMode();

    }

    /**
     * Static handler for KEY_UserLoginSuccess. It re-queries live status, resets the push service,
     * starts auth, missions and audio focus for the new user, then refetches user resources.
     */
    public static void onUserLogin(UserInfo userInfo) {
        GreenLiveManager.INSTANCE.queryGreenLiveStatus();
        UmengUtil.setProfileSignIn();
        Logger3.info("MainActivity", "userLoginSuccessObserver message:" + userInfo);

        PushServiceProxy.getInstance().destroy();
        AuthGuard.INSTANCE.onLoginSuccess();
        MissionManager.getInstance().fetchMissionData();

        AudioFocusManager.getInstance().start();
        AudioFocusManager.getInstance().onAppResume();

        new LiveApiRepository().fetchUserResources();
    }

    /**
     * Does the logout subset of onUserLogin: status query, sign-off, push reset and resource
     * refetch. It does not start missions or audio focus.
     */
    public static void onUserLogout(LogoutEvent logoutEvent) {
        GreenLiveManager.INSTANCE.queryGreenLiveStatus();
        UmengUtil.setProfileSignOff();
        Logger3.info("MainActivity", "userExitBeanObserver message:" + logoutEvent);
        PushServiceProxy.getInstance().destroy();

        new LiveApiRepository().fetchUserResources();
    }

    /**
     * The event's type is used as a tab name. The selector changes only when that tab exists and
     * is not already selected. Every other activity is then finished so that this screen is on
     * top.
     */
    private void selectTaskTab(TaskIntegralEvent taskIntegralEvent) {

        if (taskIntegralEvent != null) {
            int index = indexOfTab(taskIntegralEvent.type);
            if (index >= 0 && index != tabSelector.getCurrentSelected()) {
                tabSelector.setSelectItem(index);
            }
        }
        ActivityStack2.finishAllExcept(GroupChatBubblePublishActivity.class);

    }

    /**
     * Runs 300 ms later on the handler. If onDestroy has already set handler to null, the
     * resulting NullPointerException is caught here.
     */
    private void postTaskTab(final TaskIntegralEvent taskIntegralEvent) {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectTaskTab(taskIntegralEvent);

                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Switches to the anchor tab if it exists, closes other activities, then opens the live page
     * with the event string as the LiveParams id.
     */
    private void selectAnchorTab(String id) {
        int index = indexOfTab(MainTab.anchor.getName());
        if (index >= 0 && index != tabSelector.getCurrentSelected()) {
            tabSelector.setSelectItem(index);
        }

        ActivityStack2.finishAllExcept(GroupChatBubblePublishActivity.class);
        LiveNavigator.start(GroupChatBubblePublishActivity.this, new LiveParams(id));

    }

    /**
     * Same delayed pattern as postTaskTab. A cleared handler ends in the catch block.
     */
    private void openLiveTabDelayed(final String message) {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectAnchorTab(message);

                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty messages are ignored. The helper is created on first use and reused afterwards.
     */
    private void showToast2(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (toastHelper == null) {
                toastHelper = new ToastHelper2();
            }
            toastHelper.showToast(this, message);
        }
    }

    /**
     * Returns true only for the Serie A skin, after it has set a transparent status bar. Dark
     * status icons are used only when the current tab's name equals the R.string.du text.
     * updateStatusBar skips its own styling when this returns true.
     */
    public final boolean applyTransparentBar() {
        if (!AppConfig.getInstance().isSerieASkin()) {
            return false;
        }
        if (tabSelector != null
                && tabSelector.getCurrentItem() != null
                && ResourceUtils.getString(R.string.du).equals(tabSelector.getCurrentItem().getName())) {
            ImmersionBar.with(this).statusBarDarkFont(true).fullScreen(false).statusBarColor(R.color.transparent)
                    .navigationBarColor(ColorUtils3.getColor(GroupChatBubblePublishActivity.this, R.color.yv)).
                    init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).fullScreen(false).statusBarColor(R.color.transparent)
                    .navigationBarColor(ColorUtils3.getColor(GroupChatBubblePublishActivity.this, R.color.yv)).
                    init();
        }
        return true;
    }

    public final void updateStatusBar() {
        if (applyTransparentBar()) {
            return;
        }
        // Night mode uses R.color.mn for the navigation bar with light status icons. Day mode uses
        // white with dark icons.
        int navigationColor = AppConfig.getInstance().isNightMode() ? R.color.mn : R.color.white;
        ImmersionBar.with(this).statusBarDarkFont(!AppConfig.getInstance().isNightMode()).fullScreen(false)
                .statusBarColor(R.color.transparent).navigationBarColor(navigationColor).init();
    }

    /**
     * The toast appears at once, falling back to R.string.g when the message is empty. The action
     * follows 500 ms later. 9527 logs out, posts the RELOGIN state and sends "全部" on
     * switch_tab_event. 9528 and 9529 log out and go back to the login screen. Any other code only
     * shows the toast.
     */
    public final void handleLoginResult(int code, String message, LoginHelperProvider loginHelper) {
        showToast(TextUtils.isEmpty(message) ? getString(R.string.g) : message);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (code == 9527) {
                    loginHelper.logout();
                    LoginStateNotifier.post(LoginStateNotifier.State.RELOGIN);
                    LiveEventBus.get("switch_tab_event", String.class).post("全部");
                } else if (code == 9528 || code == 9529) {
                    loginHelper.logout();
                    ActivityStack.getInstance().backToLogin(GroupChatBubblePublishActivity.this, Boolean.FALSE);
                }
            }
        }, 500);
    }

    public final void disableSoundAndShock() {
        SharedPrefsUtils.getBoolean("KEY_TOUCH_SOUND", false);
        SharedPrefsUtils.getBoolean("KEY_TOUCH_SHOCK", false);
        soundDisabled = true;
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // Must run before bindEvents, which calls loadTabs on this view model.
        integralManager = getViewModel(HomeViewModel.class);
    }

    @Override
    public void initViews() {
        // Views are looked up first because setupTabLayout returns early when the selector or
        // header is missing. setupTabLayout then fills fragments before setupPager reads them.
        viewPager = (CommonViewPager) findViewTyped(R.id.c);

        tabSelector = (TabSelector) findViewTyped(R.id.g);

        headerView = findViewById(R.id.o);
        navDivider = findViewById(R.id.y);
        tabOverlay = findViewById(R.id.j);
        tabIconSmall = (ImageView) findViewById(R.id.p);
        tabIconView = (ImageView) findViewById(R.id.d);
        headerLayout = (RelativeLayout) findViewById(R.id.v);
        homePageSound = MediaPlayer.create(this, R.raw.home_page);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Same id as navDivider, so statusBarView and navDivider are the same view.
        statusBarView = findViewTyped(R.id.y);
        setupTabLayout(false);
        setupPager(fragments);
        ActivityStack.getInstance().register(this);
        MatchCollectionManager.getInstance().init();
        // onAfterInit runs 1 s after view setup.
        ResourceUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                onAfterInit();
            }
        }, 1000);
        // Registers for the onForeground and onBackground callbacks. onDestroy unregisters.
        ListenerHub.getInstance().registerListener(this);
        // The first clipboard channel check. onForeground repeats it after each return.
        handleChannelParams();
    }

    private void checkChannelParams() {
        handleChannelParams();


    }

    @Override
    public void onForeground() {
        // The clipboard check waits 500 ms after the app comes to the foreground. The saved
        // install channel is re-reported each time until the success flag is set.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkChannelParams();
            }
        }, 500);
        String channel = KvStorage.getString("SP_CHANNEL_NUM_FOR_INSTALL");
        if (!TextUtils.isEmpty(channel) && !KvStorage.getBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS")) {
            new SupportApi2().reportInstall(channel);
        }
        Log.e("xxxxx", "前台");
    }

    @Override
    public void onBackground() {
        Log.e("xxxxx", "后台");
    }

    private void showAppTip() {
        // The message depends on whether overlay windows are supported. Used after request 2005
        // returns OK.
        ToastUtils.show(getString(FloatPermissionManager.isOverlaySupported(this) ? R.string.b : R.string.y));
    }


    /**
     * Returns early until both the tab selector and the header view exist. isDark true re-selects
     * selectedTabIndex; refresh uses this to keep the current tab.
     */
    public final void setupTabLayout(boolean isDark) {
        if(tabSelector == null){
            return;
        }
        if(headerView == null){
            return;
        }
        // These params objects are changed in place and set back on the views below.
        // applyTabLayout reads them, so they must be assigned before it is called.
        topLayoutParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
        tabLayoutParams = (RelativeLayout.LayoutParams) tabSelector.getLayoutParams();
        SkinPrefs.getInstance().isSkinNameEmpty();
        tabAdapter = new MainTabAdapter();

        // Default height for both views is dp_63. On the European cup skin, applyTabLayout then
        // changes the header to dp_54 and the tab bar to wrap content.
        topLayoutParams.height = (int) ResourceUtils.getDimension(R.dimen.dp_63);
        tabLayoutParams.height = (int) ResourceUtils.getDimension(R.dimen.dp_63);
        // May replace tabAdapter with a new MainTabAdapter. The lines below use whichever instance
        // is current.
        applyTabLayout();
        tabSelector.setLayoutParams(tabLayoutParams);
        headerView.setLayoutParams(topLayoutParams);
        // Tabs and fragments are built only on the first call. Later refresh calls reuse them, so
        // fragments are not duplicated.
        if (tabs.isEmpty()) {
            tabs = buildTabs();
        }
        tabAdapter.setItems(tabs);
        tabSelector.setAdapter(tabAdapter);
        if (isDark) {
            tabSelector.setSelectItem(selectedTabIndex);
        }
    }

    @Override
    public void setupActivity(@Nullable Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState);
        // Status bar styling is applied after the base activity setup.
        updateStatusBar();
    }

    @Override
    public boolean onBeforeCreate(@Nullable Bundle bundle) {

        // Binds this screen to the session before base creation runs.
        SessionHolder.getInstance().bind(this, GroupChatBubblePublishActivity.class);
        return super.onBeforeCreate(bundle);
    }

    /**
     * Every result is forwarded on the bus before the RESULT_OK check, so listeners see cancelled
     * results too. The local handling below runs only for OK. Requests 2100–2102 post an
     * authentication bean and 2000–2002 post an icon bean. The x00 codes post type 2, x01 posts
     * type 1 with the returned uri and path, and x02 posts type 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class).post(new OnActivityResultEvent(requestCode, resultCode, data));
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 2005) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAppTip();
                }
            }, 500);
            return;
        }
        String filePath = "";
        Uri uri = null;
        switch (requestCode) {
            case 2100:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(2, null, ""));
                break;
            case 2101:
                // A null data intent posts nothing, because no uri can be read.
                if (data != null) {
                    uri = data.getData();
                    filePath = UriPathUtils.getPath(this, uri);
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(1, uri, filePath));
                }
                break;
            case 2102:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(3, null, ""));

                break;
            case 2000:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(2, null, ""));
                break;
            case 2001:
                if (data != null) {
                    uri = data.getData();
                    filePath = UriPathUtils.getPath(this, uri);
                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(1, uri, filePath));
                }
                break;
            case 2002:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(3, null, ""));

                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A launch carrying KEY_START_H5 and a non-empty URL opens that page in WebActivity.
            // Any failure to start it is caught and only printed.
            boolean fromNotification = intent.getBooleanExtra("KEY_START_H5", false);
            String actionUrl = intent.getStringExtra("KEY_H5_URL");
            if (fromNotification && !TextUtils.isEmpty(actionUrl)) {
                try {
                    WebActivity.startWebActivity(GroupChatBubblePublishActivity.this, actionUrl, "", true, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // onCreate subscribes the event-bus observers and starts app-wide managers. The launch
        // report runs on the pool thread so it stays off the main thread.
        refreshFloatingState();
        bindLiveEvents();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                reportLaunch();
            }
        });
        handlePushIntent();
        StartupTaskRunner.getInstance().runAll();
        MissionManager.getInstance().bindActivity(this);
        // Created here, after base creation. The tab click handler null-checks it anyway.
        floatManager = new TopicFloatManager(this);
        new LiveApiRepository().fetchUserResources();
        new SupportApi2().fetchFlowConfig();
        AuthGuard.INSTANCE.checkAuth();
        WatermarkManager.INSTANCE.init();
        PowerLockManager.INSTANCE.init();
        AudioFocusManager.getInstance().start();
        CountdownTicker.INSTANCE.start(1);
        BasketballTimeManager.INSTANCE.start();
        SkinManager.getInstance().observeSkins(this);
        MatchReminderManager.getInstance();
        LiveNotificationManager.getInstance().registerReceiver();
        BehaviorReporter.getInstance().start();
    }

    @Override
    public void onDestroy() {

        // Shared services are stopped before super.onDestroy.
        CastManager.getInstance().disconnect();
        TimerManager.getInstance().stopAll();
        BehaviorReporter.getInstance().stop();

        // Clearing all callbacks drops pending delayed work, such as the update check and the
        // login result action, so it cannot run on a destroyed screen. Setting the field to null
        // makes later posts throw, which the post helpers catch.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (AbnormalDeviceReporter.getInstance().getSensorMonitor() != null) {
            AbnormalDeviceReporter.getInstance().getSensorMonitor().unregisterSensors();
        }

        // Frees the home page sound created in initViews.
        if (homePageSound != null) {
            homePageSound.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        PipManager.getInstance().hide();
        FloatWindowManager.getInstance().release();
        ListenerHub.getInstance().unregisterListener(this);
        ListenerHub.getInstance().clearListeners();
        // A main screen created since keeps the listener it registered.
        if (NetworkConfig.getErrorListener() == loginRetryListener) {
            RequestBuilder.registerErrorListener(null);
        }
        // Shuts down the shared pool that runs the startTimer task.
        ThreadPoolHolder.getInstance().shutdown();
        AudioFocusManager.getInstance().stop();
        CountdownTicker.INSTANCE.stop();
        ThirdPartyTracker.trackEvent(this, DomainManager.getInstance().getApiUrl(), ApiHelper.getHeadMap(), ApiHelper.getAppChannelValue());
        super.onDestroy();
        // The receiver is unregistered after the base destroy has run.
        LiveNotificationManager.getInstance().unregisterReceiver();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After state restore, the pager is moved back to the selector's page. Any failure is
        // caught so that restore cannot crash the screen.
        if (tabSelector != null && viewPager != null) {
            try {
                viewPager.setCurrentItem(tabSelector.getCurrentSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The float is shown only when overlays are supported and it is not already visible, so
        // resuming repeatedly does not add copies.
        if (FloatPermissionManager.isOverlaySupported(this) && !FloatPermissionManager.getInstance().isFloatShowing()) {
            FloatPermissionManager.getInstance().showFloat(getActivityContext());
            FloatPermissionManager.getInstance().bindActivity(this);
        }
        ViewTracker.INSTANCE.attachShockListeners(tabSelector);
        AudioFocusManager.getInstance().onAppResume();
        AppConfig.getInstance().loadSkinList();
    }

    @Override
    public void refresh() {
        // Rebuilds the tab bar for the current skin and re-selects selectedTabIndex. It then
        // restyles the status bar, tells listeners the skin changed, and recolours the live
        // fragment's tabs. A failed cast is caught.
        setupTabLayout(true);
        updateStatusBar();
        LiveEventBus.get("KEY_SKIN_CHANGE").post("");
        try {
            int index = indexOfTab(MainTab.anchor.getName());
            if (index >= 0) {
                ((NewLiveMainFragment) fragments.get(index)).refreshTabTextColor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyTabLayout() {
        //欧冠皮肤
        if (SkinManager.getInstance().isEuropeanCupSkinSelected()) {
            tabAdapter = new MainTabAdapter();

            topLayoutParams.height = (int) ResourceUtils.getDimension(R.dimen.dp_54);

            tabLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            tabIconView.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, ScreenUtils.dpToPx(-50));
            viewPager.requestLayout();
            tabIconSmall.setVisibility(View.VISIBLE);

            navDivider.setVisibility(View.GONE);


        } else {
            tabIconView.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            viewPager.requestLayout();
            tabIconSmall.setVisibility(View.GONE);
            navDivider.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void bindEvents() {
        // Mission data is fetched 3 s later. The timer and loadTabs start right away, and loadTabs
        // needs the view model from onPostInit. App info is reported on the pool thread.
        super.bindEvents();
        ResourceUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                MissionManager.getInstance().fetchMissionData();

            }
        }, 3000);
        ConfigManager2.getInstance().requestChatInfo(this);

        startTimer();
        integralManager.loadTabs();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                reportAppInfo();
            }
        });
    }

    /**
     * Each run adds 5 to the counter. KEY 20 fires at multiples of 20 and KEY 30 at multiples of
     * 30, so 60 fires both. In the background the counter still advances but nothing is posted.
     * After 300, which fires both, the next run reaches 305 and resets to 0, so the cycle starts
     * over at 5.
     */
    public final void startTimer() {
        ThreadPoolHolder.getInstance().schedule(new Runnable() {
            @Override
            public void run() {
                tickCounter = tickCounter + 5;
                if (!AppContext.isForeground()) {
                    return;
                }
                if (tickCounter % 20 == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_20", Boolean.class).post(true);
                }
                if (tickCounter % 30 == 0) {
                    LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).post(true);
                }
                if (tickCounter > 5 * 60) {//秒
                    tickCounter = 0;
                }
            }
        }, 5);
    }

    private void reportAppInfo() {
        ThirdPartyTracker.trackAction(getActivityContext(), DomainManager.getInstance().getApiUrl(), ApiHelper.getHeadMap(), ApiHelper.getAppChannelValue());
    }

    private void reportLaunch() {
        MobclickAgent.onEvent(getActivityContext(), "launcher");
        UmengUtil.setProfileSignIn();

    }

    /**
     * Every observer is bound to this activity as lifecycle owner, so none outlives it.
     * Live-detail events with null params are ignored and open nothing.
     */
    public final void bindLiveEvents() {
        LiveEventBus.get("KEY_MatchBGEvent1", MatchBGEvent1.class).observe(this, bg -> onMatchBgEvent(bg));
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, userInfo -> onUserLogin(userInfo));
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEvent -> onUserLogout(logoutEvent));
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).observe(this, taskIntegralEvent -> postTaskTab(taskIntegralEvent));
        LiveEventBus.get("KEY_MISSION_EVENT", String.class).observe(this, message -> openLiveTabDelayed(message));
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).observe(this, new Observer<LiveParams>() {
            @Override
            public void onChanged(LiveParams liveParams) {
                if (liveParams == null) {
                    return;
                }
                LiveNavigator.start(GroupChatBubblePublishActivity.this, liveParams);
            }
        });
        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class).observe(this, new Observer<MatchLiveParams>() {
            @Override
            public void onChanged(MatchLiveParams matchLiveParams) {
                if (matchLiveParams == null) {
                    return;
                }
                LiveNavigator.openMatchLive(GroupChatBubblePublishActivity.this, matchLiveParams);
            }
        });
        LiveEventBus.get("KEY_STOP_SENSOR", String.class).observe(this, id -> stopSensor(id));
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).observe(this, flag -> updateTabShadow(flag));
        LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean.class).observe(this, isAnchor -> refreshAnchorNotice(isAnchor));
    }

    /**
     * A static nested class, so it holds the activity only through the explicit field. Only codes
     * 9527, 9528 and 9529 are handled, and they are moved to the UI thread. All other codes are
     * ignored.
     */
    private static class LoginRetryListener implements NetworkConfig.ErrorListener {

        private final GroupChatBubblePublishActivity activity;
        /**
         * Makes concurrent errors start at most one retry. Set in LoginRetryTask on the UI thread
         * and cleared when a result is handled.
         */
        private boolean loginInProgress;

        public LoginRetryListener(GroupChatBubblePublishActivity mainActivity) {
            this.activity = mainActivity;
            loginInProgress = false;
        }

        @Override
        public void onError(int code, String message) {
            if (code == 9527 || code == 9528 || code == 9529) {
                activity.runOnUiThread(new LoginRetryTask(this, message, code));
            }
        }
    }

    private static class LoginRetryTask implements Runnable {

        private final LoginRetryListener listener;
        private final String message;
        private final int code;

        public LoginRetryTask(LoginRetryListener listener, String message, int code) {
            this.listener = listener;
            this.message = message;
            this.code = code;
        }

        /**
         * Returns at once while a retry is in progress. With a logged-in user it asks the routed
         * login helper for a fresh token. With no user it clears the flag and handles the error
         * code directly.
         */
        @Override
        public void run() {
            if (listener.loginInProgress) {
                return;
            }
            listener.loginInProgress = true;
            LoginHelperProvider loginHelper = (LoginHelperProvider) Router.getInstance().build("/USER/LoginHelper").navigation();
            if (UserSession.getUserInfo() != null) {
                if (loginHelper != null) {
                    loginHelper.fetchToken(new LoginResultCallback(this, listener.activity, loginHelper));
                }
            } else {
                listener.loginInProgress = false;
                listener.activity.handleLoginResult(code, message, loginHelper);
            }
        }
    }

    /**
     * Bound to the activity's lifecycle through its base constructor. Both outcomes clear the
     * retry flag and pass the triggering error's message to handleLoginResult.
     */
    private static class LoginResultCallback extends ApiCallback<String> {

        private final LoginRetryTask retryTask;
        private final LoginHelperProvider loginHelper;

        public LoginResultCallback(LoginRetryTask retryTask, LifecycleOwner lifecycleOwner, LoginHelperProvider loginHelper) {
            super(lifecycleOwner);
            this.retryTask = retryTask;
            this.loginHelper = loginHelper;
        }

        @Override
        public void onSuccess(String data) {
            // A successful token fetch is handled as code 9527. It runs that branch of
            // handleLoginResult: logout, the RELOGIN notice and the tab switch event.
            onFailed(9527, retryTask.listener.activity.getString(R.string.o));
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            // Cleared first so a later error can start a new retry. The toast shows the message of
            // the error that started the retry.
            retryTask.listener.loginInProgress = false;
            retryTask.listener.activity.handleLoginResult(errorCode, retryTask.message, loginHelper);
        }
    }
}
