/*
 * Drives a live-stream room screen: it loads the room detail through the view model, fills the
 * shared LiveRoomParams, mounts the info, chat and danmu fragments plus a tabbed pager, and builds
 * a DanmukuVideoView with a controller and its overlay components. Playback picks a URL from a
 * DefinitionSource, and later definition switches go through DefinitionChangeHandler, fed both by
 * the resolution menu and by NetworkSpeedMonitor readings. Most LiveEventBus keys carry the
 * activityHash suffix, so their events reach only this room instance. On pause the player may be
 * handed to PipManager under playKey as a floating window, and onResume takes it back. Setup needs
 * onPostInit before initViews, and initViews (which calls createVideoController) before
 * bindEvents, because each reads state the earlier step creates.
 */
package com.fennevo.mobile.main.liveroom.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videocontroller.FullScreenListener;
import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorDanmuSettingView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.anchor.ResolutionOptionsView;
import com.dueeeke.videocontroller.component.anchor.ResolutionPromptView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.util.SideBlackBarManager;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.data.live.data.entity.BtingRequest;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveAd;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.common.data.bean.LiveVideo;
import com.fennevo.mobile.common.data.bean.RangeL;
import com.fennevo.mobile.common.dialog.InputTextMsgDialog;
import com.fennevo.mobile.common.manager.levitation.FloatWindowManager;
import com.fennevo.mobile.common.manager.levitation.LivePIPView;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.common.webview.LiveWebview;
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;
import com.fennevo.mobile.main.widget.AnchorAdView;
import com.fennevo.mobile.main.widget.LiveFollowLayout;
import com.fennevo.mobile.main.widget.TextViewVertical;
import com.fennevo.mobile.widget.QrCodeDownloadView;
import com.app.mobile1.AnchorZoneFragment;
import com.app.mobile1.AppConfig3;
import com.app.mobile1.AppContext;
import com.app.mobile1.AppLogger;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.AttentionManager;
import com.app.mobile1.AudioFocusManager;
import com.app.mobile1.BaseChecker;
import com.app.mobile1.BaseDialogFragment2;
import com.app.mobile1.BaseFragment6;
import com.app.mobile1.BettingFragment;
import com.app.mobile1.BridgeProvider;
import com.app.mobile1.CastDeviceListener;
import com.app.mobile1.CastManager;
import com.app.mobile1.CircleCrop;
import com.app.mobile1.ClickDebounce;
import com.app.mobile1.DoubleClickUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DefinitionManager;
import com.app.mobile1.DefinitionSource;
import com.app.mobile1.DeviceKeyMonitor;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.DlnaManager;
import com.app.mobile1.DomainManager;
import com.app.mobile1.FragmentRegistry;
import com.app.mobile1.FragmentTitleAdapter;
import com.app.mobile1.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LiveAnimationFragment;
import com.app.mobile1.LiveChatFragment;
import com.app.mobile1.LiveDefinitionLoader;
import com.app.mobile1.LiveRoomFragment3;
import com.app.mobile1.LiveNavigator;
import com.app.mobile1.LiveNotificationManager;
import com.app.mobile1.LiveRoomDataProvider;
import com.app.mobile1.LiveRoomFragment;
import com.app.mobile1.LiveRoomFragment4;
import com.app.mobile1.LiveRoomViewModel5;
import com.app.mobile1.LoginNavigator;
import com.app.mobile1.LoginNavigator2;
import com.app.mobile1.MatchDetailFragment;
import com.app.mobile1.NetworkSpeedMonitor;
import com.app.mobile1.NetworkTraffic;
import com.app.mobile1.NewsApi2;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.PipManager;
import com.app.mobile1.PowerLockManager;
import com.app.mobile1.PrivateChatSettings;
import com.app.mobile1.R;
import com.app.mobile1.RankTabFragment;
import com.app.mobile1.RelatedVideosFragment;
import com.app.mobile1.Resource;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.RobotVideoSource;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.ShareParams;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.SharedIntStore;
import com.app.mobile1.SharedPrefsUtils;
import com.app.mobile1.SkinManager;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.StringUtils6;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.TwoButtonDialog;
import com.app.mobile1.UmengUtil;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.WebViewFragment2;
import com.tencent.superplayer.SuperPlayerView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Device;

/**
 * 视频播放页
 */
public class GroupChainCreateActivity extends BaseLiveActivity implements DeviceKeyMonitor.KeyListener {
    private LiveRoomViewModel5 viewModel;
    private DanmukuVideoView player;
    private FrameLayout videoContainer;
    private ViewGroup playerContainer;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private List<String> tabTitles = new ArrayList<>();
    private LiveFollowLayout followLayout;
    private FragmentManager fragmentManager;
    private ImageView closeButton;
    private ImageView coverImage;
    private TextView hotCountText;
    private View topView;
    private TextViewVertical verticalText;
    /**
     * Set from the detail response and from the live-status event; gates playback, the focus
     * animation, danmu handling and whether the floating window may open.
     */
    private boolean canPlay;//是否正在播放
    private String animUrl;
    private boolean isHidden;//是否是隐藏主播

    private boolean isFullScreen;
    private ObjectAnimator focusAlphaAnimator;
    private AnimatorSet focusAnimatorSet;
    /**
     * Wall-clock time from the start of one focus enter animation to the end of its fade-out,
     * written only by FocusEndListener; once it reaches 9000 the focus banner is never shown
     * again.
     */
    private long elapsedMillis;
    private View focusView;
    /**
     * The last URL handed to the player, reapplied to CastManager in onResume so casting follows
     * the current stream.
     */
    private String currentPlayUrl;

    private InputTextMsgDialog inputDialog;
    private List<LiveDetailEntityV4.RecommendAnchorBean> recommendAnchors;
    /**
     * Raised by onBackPressed and cleared in onResume; while raised, play-state changes are not
     * mirrored to the cast session.
     */
    private boolean isBackPressed = false;
    private LiveDetailEntityV4 liveDetail;//直播详情
    /**
     * Set when onPause hands the player to PipManager; onDestroy then skips releasing the player
     * and stopping DLNA, because the floating window still owns them.
     */
    private boolean enteredPip;
    /**
     * Raised by the home and recent-apps keys so onPause leaves the player running; cleared again
     * in onResume.
     */
    private boolean isStopped = false;//是否停止
    /**
     * PipManager key for this stream, the anchor id concatenated with the room record id, so a
     * floating player can be found again for the same broadcast.
     */
    private String playKey;
    private boolean kicked;//是否踢出


    /**
     * Applies a definition choice to the activity's player; held by DefinitionManager and called
     * directly from the resolution menu and from NetworkListener. The weak reference lets the
     * activity be collected while these holders still reference the handler; get() then yields
     * null, which the guard below checks.
     */
    public static class DefinitionChangeHandler implements LiveVideo.OnDefinitionChangeListener {
        private WeakReference<GroupChainCreateActivity> activityRef = null;


        public DefinitionChangeHandler(GroupChainCreateActivity activity) {
            activityRef = new WeakReference<GroupChainCreateActivity>(activity);
        }

        /**
         * Returns true only when the player was actually restarted on a different URL. Trace:
         * current URL A, name maps to URL B, so release, setUrl(B) with the old headers and start,
         * and true is returned; if the name maps to A or to nothing, the name may still change but
         * false is returned.
         */
        @Override
        public boolean onChange(String name, int from) {
            // The name is cleaned first so both the equality check and the definitionSource lookup
            // work on the same value.
            name = StringUtils2.clean(name);
            boolean isHandled = false;
            GroupChainCreateActivity activity = activityRef.get();
            if (null != activity && null != activity.definitionSource && !TextUtils.isEmpty(name) && null != activity.player) {
                // The displayed name and the highlighted menu entry are updated even when the URL
                // ends up unchanged.
                if (!name.equals(activity.player.getDefinitionName())) {
                    activity.player.setDefinitionName(name);
                    if (null != activity.resolutionOptionsView) {
                        activity.resolutionOptionsView.setCurrentDefinition(name);
                    }

                }
                String url = activity.definitionSource.getUrl(name);
                if (!TextUtils.isEmpty(url) && !url.equals(activity.player.getmUrl())) {
                    // The headers are read before release and passed back in, so a Referer set for
                    // the first URL stays on the new one.
                    Map<String, String> headers = activity.player.getHeaders();
                    activity.player.release();
                    activity.player.setUrl(url, headers);
                    activity.player.start();
                    isHandled = true;
                    AppLogger.info("0xAuto/change", "defintion=" + StringUtils2.clean(name) + "url=" + StringUtils2.clean(url) + "/from=" + from);


                }
            }
            // Every call reports to the prompt logic, whether or not playback changed, so the menu
            // or prompt reflects the outcome.
            activity.updateDefinitionPrompt(isHandled, name, from);
            return isHandled;
        }
    }

    /**
     * Picks the feedback for a definition change by its source: 1 is the resolution menu, 2 is the
     * speed listener, and 0 covers other callers. For 0 and 1, a handled switch shows the prompt
     * with the new name, while an unhandled switch to "自动" just closes the options list. For 2
     * nothing is shown unless the switch happened, so silent automatic checks do not pop up UI.
     */
    private void updateDefinitionPrompt(boolean isHandled, String name, int from) {
        if (from == 0) {
            if (!isHandled) {
                if ("自动".equals(name)) {
                    if (null != resolutionOptionsView) {
                        resolutionOptionsView.showResolutionOptions(false);
                    }
                }
            } else {
                if (null != resolutionPromptView) {
                    resolutionPromptView.show(name);
                }
            }

        } else if (1 == from) {
            if (!isHandled) {
                if ("自动".equals(name)) {
                    if (null != resolutionOptionsView) {
                        resolutionOptionsView.showResolutionOptions(false);
                    }
                }
            } else {
                if (null != resolutionPromptView) {
                    resolutionPromptView.show(name);
                }
            }

        } else if (2 == from) {
            if (isHandled) {
                if (null != resolutionPromptView) {
                    resolutionPromptView.show(name);
                }
            }
        }
    }


    /**
     * Shared by the speed listener, the resolution menu and DefinitionManager, so every path
     * switches definitions the same way.
     */
    private DefinitionChangeHandler definitionChangeHandler = new DefinitionChangeHandler(this);

    private DefinitionManager definitionManager;
    private DefinitionSource definitionSource;
    private AttentionManager attentionManager;
    private AnchorLiveControlView liveControlView;//控制条
    private AnchorTitleView titleView;
    private AnchorBackView backView;
    private AnchorCompleteView completeView;
    private MatchErrorView errorView;
    private MatchPrepareView prepareView;
    private WatermarkView watermarkView;
    private AnchorAdView adView;
    private MatchGestureView gestureView;

    private PlaceholderView placeholderView; //加载站位页
    private ShareParams streamInfo; //分享数据源
    private StandardVideoController videoController; //播放器控制

    /**
     * Receives average-speed samples from NetworkSpeedMonitor; the weak reference serves the same
     * purpose as in DefinitionChangeHandler.
     */
    private static class NetworkListener implements NetworkSpeedMonitor.SpeedListener {
        private WeakReference<GroupChainCreateActivity> activityRef = null;

        public NetworkListener(GroupChainCreateActivity activity) {
            activityRef = new WeakReference<GroupChainCreateActivity>(activity);
        }

        @Override
        public void onAverageSpeed(long avgSpeed) {
            GroupChainCreateActivity activity = activityRef.get();
            if (null != activity && null != activity.definitionSource && null != activity.player) {
                // The sample is given to definitionSource before any lookup, so the automatic URL
                // chosen below reflects this speed.
                activity.definitionSource.updateSpeed(avgSpeed);
                String name = StringUtils2.clean(activity.player.getDefinitionName());
                AppLogger.info("0xAuto/change", "currentDefinition=" + name);
                // In automatic mode a new URL is applied only when the source now maps "自动" to a
                // URL different from the one playing; it goes through the handler with source 2.
                if ("自动".equals(name)) {
                    if (null != activity.definitionChangeHandler) {
                        String url = activity.definitionSource.getUrl("自动");
                        if (!TextUtils.isEmpty(url) && !url.equals(activity.player.getmUrl())) {
                            activity.definitionChangeHandler.onChange("自动", 2);
                        }
                    }
                } else {

                    // For a fixed definition, getSpeedRange gives its speed bounds; a sample below
                    // the lower bound x only triggers a toast. Example: x = 500 and avgSpeed = 300
                    // shows the warning; avgSpeed = 600 does not.
                    final RangeL range = DefinitionSource.getSpeedRange(activity.player.getDefinitionName());
                    if (null != range && range.x > avgSpeed) {
                        activity.showToast("您当前网络不佳，建议调整清晰度或选择自动切换");
                    }
                }
            }
        }
    }

    private NetworkListener networkListener = new NetworkListener(this);
    private NetworkSpeedMonitor networkMonitor;

    /**
     * Exposes live values of canPlay and recommendAnchors to other components through the
     * activityRefs registry filled in onPostInit; the anonymous class reads the fields on each
     * call, not a snapshot.
     */
    private LiveRoomDataProvider roomDataProvider = new LiveRoomDataProvider() {
        @Override
        public boolean isCanPlay() {
            return canPlay;
        }

        @Override
        public List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors() {
            return recommendAnchors;
        }
    };

    /**
     * Closes the input dialog if open and reopens it with the keyboard off; exceptions from the
     * dialog are logged and swallowed.
     */
    private void onEmojiBtClick(View view) {
        try {
            if (null != inputDialog) {
                if (inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
                inputDialog.showWithKeyboard(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same close-and-reopen sequence as onEmojiBtClick, but reopens with the keyboard on.
     */
    private void onKeyboardDismiss(View view) {
        try {
            if (null != inputDialog) {
                if (inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
                inputDialog.showWithKeyboard(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebroadcasts a successful online count on the bus only while the control bar exists and the
     * player is visible, so hidden or released players produce no updates.
     */
    private void onOnlineCountChanged(Resource<String> res) {
        try {
            if (null != res && res.isSuccessed()) {
                if (liveControlView != null && player != null && player.getVisibility() == View.VISIBLE) {
                    LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).post(res.getData());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds a fetched stream URL to definitionSource, then starts playback on the source's default
     * URL with a Referer header; even with empty data it still plays whatever default the source
     * already holds.
     */
    private void onPlayUrlLoaded(Resource<String> res) {
        //观察视频数据
        if (null != res && null != definitionSource) {
            String data = res.getData();
            if (!TextUtils.isEmpty(data)) {
                definitionSource.addVideoUrl(data);
            }
            Map<String, String> header = new HashMap<>();
            header.put("Referer", DomainManager.getInstance().getAppUrl());
            playUrl(definitionSource.getDefaultUrl(), header);
        }
    }

    /**
     * Reacts to the room's live flag. A true value only updates canPlay; false shows the close
     * button, tells DefinitionManager, stops the heartbeat and speed monitor, leaves full screen,
     * disables rotation and releases the player. A null status fails on unboxing and the catch
     * swallows it, leaving canPlay as it was.
     */
    private void onLiveStatusChanged(Boolean status) {
        try {
            canPlay = status;
            if (!canPlay) {
                closeButton.setVisibility(View.VISIBLE);
                definitionManager.setLiveStatus(canPlay);
                viewModel.stopHeartbeat();
                if (null != networkMonitor) {
                    networkMonitor.stop();
                    networkMonitor.setListener(null);
                }
                if (null != player) {
                    // Full screen is left before release so the player is not torn down while in
                    // the full-screen layout, and orientation is then locked so rotating does not
                    // bring it back.
                    exitFullScreenIfNeeded();
                    if (null != videoController) {
                        videoController.setEnableOrientation(false);
                    }
                    player.pause();
                    player.release();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onBackButtonClick(View v) {
        onBackPressed();
    }

    private void onPlayBackClick(View v) {
        onBackPressed();
    }

    private DeviceKeyMonitor presenter;

    private AnchorDanmuSettingView danmuSettingView;
    private ResolutionOptionsView resolutionOptionsView;
    private ResolutionPromptView resolutionPromptView;

    /**
     * Builds roomParams from the launch params; initViews reads the screen width stored here, so
     * this step has to come first.
     */
    @Override
    public void onPostInit() {
        viewModel = getViewModel(LiveRoomViewModel5.class);
        // Registers the data provider under this instance's hash through a weak reference, so the
        // registry does not keep the provider alive.
        activityRefs.put(activityHash, new WeakReference<LiveRoomDataProvider>(roomDataProvider));
        roomParams = new LiveRoomParams();
        roomParams.setAnchorId(params.getAnchorId());
        // The activity hash doubles as the room UUID, the same value appended to this instance's
        // LiveEventBus keys.
        roomParams.setLiveUUID(activityHash);
        roomParams.setRandomUserId(viewModel.getSessionId());
        roomParams.setScreenWidth(DisplayUtils.getScreenWidth(this));//屏幕宽度
    }

    private void keyMonitorInit() {
        presenter = new DeviceKeyMonitor(this, this);
    }

    /**
     * Creates helpers and views and sizes the layout; createVideoController runs here, so
     * titleView, liveControlView and the other components exist before bindEvents uses them.
     */
    @Override
    public void initViews() {
        keyMonitorInit();
        fragmentManager = getSupportFragmentManager();
        inputDialog = new InputTextMsgDialog(GroupChainCreateActivity.this);
        attentionManager = new AttentionManager(context, fragmentManager, this);
        definitionManager = new DefinitionManager(this, fragmentManager);
        definitionManager.setDefinitionChangeListener(definitionChangeHandler);
        networkMonitor = new NetworkSpeedMonitor();
        networkMonitor.setListener(networkListener);
        CastManager.getInstance().init();
        // The cast listener keeps the screen-cast button's selected state in step with the device
        // connection.
        CastManager.getInstance().addOnConnectListener(castConnectListener);

        playerContainer = findViewById(R.id.fl_container);
        closeButton = findViewById(R.id.ll_close);
        placeholderView = findViewById(R.id.placeholder_view);
        coverImage = findViewById(R.id.iv_cover);
        tabLayout = findViewById(R.id.tabs);
        followLayout = findViewById(R.id.fl_follow);
        followLayout.setBackground(ColorUtils3.getDrawable(getActivityContext(), R.drawable.bg_follow_layout));
        viewPager = findViewById(R.id.vp_pager);
        topView = findViewById(R.id.headerBar);
        createVideoController();
        videoContainer = (FrameLayout) findView(R.id.video_container);
        // The header spacer is set to the status bar height so content starts below the bar.
        ViewGroup.LayoutParams params = topView.getLayoutParams();
        params.height = getStatusBarHeight();
        topView.setLayoutParams(params);
        // The player area keeps a 16:9 ratio from the screen width; for a width of 1080 px, 1080 *
        // 9 / 16f = 607.5, cast to 607 px, is stored in roomParams and in SharedIntStore.
        int height = (int) (roomParams.getScreenWidth() * 9 / 16f);
        roomParams.setVideoHeight(height);
        params = playerContainer.getLayoutParams();
        params.height = height;
        playerContainer.setLayoutParams(params);
        SharedIntStore.setValue(height);
        verticalText = findViewById(R.id.tvClickMore);
        hotCountText = findViewById(R.id.tvFollow2);
        // The European Cup skin shifts the hot-count label 20 dp to the right.
        if (SkinManager.getInstance().isEuropeanCupSkinSelected()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) hotCountText.getLayoutParams();
            layoutParams.leftMargin = StringUtils6.dpToPx(20);
            hotCountText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Wires UI listeners, view-model observers and bus events; all observers are bound to this
     * activity's lifecycle.
     */
    @Override
    public void bindEvents() {
        // The tab layout listener interface is KeyboardStateListener; only its onHide callback
        // forwards the tab position to onTabSelected.
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int position) {
            }

            @Override
            public void onHide(int position) {
                onTabSelected(position);
            }
        });
        // Every detail result, including retries, goes through handleDetailResult, which rebuilds
        // fragments and tabs.
        viewModel.liveDetail.observe(this, res -> handleDetailResult(res));
        setPageErrorRetryListener(v -> onErrorRetryClick(v));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A position beyond the title list posts an empty title instead of failing.
                String title = tabTitles != null && tabTitles.size() > position ? tabTitles.get(position) : "";
                LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + activityHash, String.class).post(StringUtils2.clean(title));
            }
        });
        // Danmu messages come only through this room's hash-scoped key.
        LiveEventBus.get("event_danma" + activityHash, ChatMsgBody.class).observe(this, msgBody -> onDanmuMessage(msgBody));
        closeButton.setOnClickListener(v -> onBackButtonClick(v));
        titleView.getMoreView().setOnClickListener(v -> onMoreClick(v));
        backView.setOnBackClickListener(v -> onPlayBackClick(v));
        titleView.getFollowView().setOnClickListener(v -> onFollowButtonClick(v));
        titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
            // Per-listener timestamp; a second tap within 800 ms of the last accepted tap is
            // ignored.
            private long lastClickTime;

            @Override
            public void onClick(View view) {
                if (System.currentTimeMillis() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                exitFullScreenIfNeeded();
                // A selected button means a cast is active, so the tap asks to disconnect;
                // otherwise the player's current URL is cast.
                if (titleView.getShareSreenView().isSelected()) {
                    ChoiceDialog dialog = new ChoiceDialog(GroupChainCreateActivity.this, "关闭投屏?");
                    dialog.setListener(new ChoiceDialog.ChoiceListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            CastManager.getInstance().disconnect();
                        }

                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (null != player) {
                    String url = player.getmUrl();
                    startScreenCastUrl(url);
                }
            }
        });
        if (null != inputDialog) {
            inputDialog.setOnTextSendListener(new InputTextMsgDialog.TextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Typed text is posted on a key without the activity hash, so every observer
                    // of that key receives it.
                    LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).post(msg);
                }
            });
        }
        liveControlView.setOnEmojiBtListener(v -> onEmojiBtClick(v));
        liveControlView.setOnKeyboardListner(v -> onKeyboardDismiss(v));
        // When the control bar reports a change with hidden false, an open input dialog is closed.
        liveControlView.setOnScreenOrientationListener(new AnchorLiveControlView.ScreenOrientationChangeListener() {
            @Override
            public void onChange(boolean hidden) {
                dismissInputDialog(hidden);
            }
        });
        viewModel.onlineCount.observe(this, res -> onOnlineCountChanged(res));
        // The toastMessage stream carries play URLs here; onPlayUrlLoaded adds them to
        // definitionSource and plays.
        viewModel.toastMessage.observe(this, res -> onPlayUrlLoaded(res));
        LiveEventBus.get("KEY__LIVE_STATUS__" + activityHash, Boolean.class).observe(this, status -> onLiveStatusChanged(status));
        LiveEventBus.get("KEY_LIVE_MODIFY_TITLE__" + activityHash, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                if (null != titleView && !TextUtils.isEmpty(title)) {
                    titleView.setTitle(title);
                }
            }
        });
        // Any value on the kick key ends the room: canPlay stays as it is, but kicked blocks the
        // floating window in isPipActive before finish runs.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + activityHash, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                showLongToast("您已被踢出房间");
                kicked = true;
                finish();
            }
        });
        resolutionOptionsView.setOnDefinitionClickListener(new ResolutionOptionsView.OnDefinitionClickListener() {
            @Override
            public boolean onChangeDefinition(String name) {
                // Logged-out users cannot switch definition; the menu callback then returns false,
                // as it does when the handler is missing.
                if (!UserSession.isLogin()) {
                    ToastUtils.show("请登录后设置分辨率");
                } else if (null != definitionChangeHandler) {
                    return definitionChangeHandler.onChange(name, 1);
                }
                return false;
            }
        });
        // Receives the heartbeat counter. Every multiple of 30 reports watch time in milliseconds,
        // and every multiple of 60 also refreshes the online count if the player is visible.
        // Example: time 60 reports 60000 and reloads the count; time 90 only reports 90000.
        viewModel.heartbeatTick.observe(this, new Observer<Resource<Long>>() {
            @Override
            public void onChanged(Resource<Long> res) {
                Long time = res.getData();
                AppLogger.info("0xLiveTimer", "time=" + time);
                if (time % 30L == 0L) {
                    AppLogger.info("0xLiveTimer", "执行每30秒上报");
                    viewModel.reportWatchTime(params.getAnchorId(), time * 1000L);
                }
                if (time % 60L == 0L && null != player && player.getVisibility() == View.VISIBLE) {
                    viewModel.loadOnlineCount(roomParams.getRoomId());
                }
            }
        });
        // Other components ask for full screen to end through this key.
        LiveEventBus.get("KEY_LIVE_EXIT_FULL_SCREEN_x" + activityHash, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                exitFullScreenIfNeeded();
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            private void refreshDefinitionState() {
                if (null != definitionManager) {
                    definitionManager.setLoggedIn(true);
                }
            }

            @Override
            public void onChanged(UserInfo info) {
                viewModel.loadWealth();
                viewModel.loadFansType(params.getAnchorId());
                // The 500 ms delay before DefinitionManager is marked logged in runs on uiHandler,
                // which onDestroy clears.
                uiHandler.postDelayed(() -> refreshDefinitionState(), 500L);
            }
        });
        // Follow query results, follow/unfollow action results and global follow-change events all
        // converge on updateFollowUi.
        viewModel.isFollowingAnchor.observe(this, res -> onFollowResult(res));
        viewModel.followResult.observe(this, res -> onFollowActionResult(res));
        FollowState.registerFollowChangeEvent(this, e -> onFollowStateChanged(e));
        attentionManager.setDialogShowListener(new AttentionManager.DialogShowListener() {
            @Override
            public void onShowChanged(boolean show) {
                LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class).post(show);
            }
        });
        // Both the follow prompt dialog and the follow layout lead to requestFollow.
        attentionManager.addAttentionListener(v -> onAttentionClick(v));
        followLayout.setOnClickListener(v -> onFollowLayoutClick(v));
        ViewTracker.INSTANCE.attachShockListeners(followLayout);
        // An ad-state change reloads the ad; the loaded ad reaches adView only on success and
        // while adView exists.
        LiveEventBus.get("KEY_LIVE_AD_STATE_CHANGED_X" + activityHash, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                viewModel.loadLiveAd(roomParams.getAnchorId());
            }
        });
        viewModel.liveAd.observe(this, new Observer<Resource<LiveAd>>() {
            @Override
            public void onChanged(Resource<LiveAd> res) {
                if (res.isSuccessed() && null != adView) {
                    adView.setAd(res.getData());
                }
            }
        });
        LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + activityHash, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(params.getAnchorId());
                // Reopens the live screen for the same anchor with REORDER_TO_FRONT, which brings
                // an existing instance forward instead of stacking a new one.
                liveParams.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                LiveNavigator.start(GroupChainCreateActivity.this, liveParams);
            }
        });
        // A reconnect event restarts playback through the error view's replay.
        LiveEventBus.get("KEY_LIVE_RECONTION_ONLINE_X" + activityHash, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                errorView.replay();
            }
        });
        LiveEventBus.get("key_cast_connect_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                if (null != titleView && null != titleView.getShareSreenView()) {
                    titleView.getShareSreenView().setSelected(connected);
                }
            }
        });
        // The badge goes on whichever tab is titled "有料"; if that tab was not added, the event is
        // ignored.
        LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                int indexOf = tabTitles.indexOf("有料");
                if (indexOf != -1) {
                    tabLayout.showBadge(indexOf, status, R.drawable.ic_tab_badge);
                    tabLayout.setMsgMargin(indexOf, 14.0F, -7.0F);
                }
            }
        });
        // A bet request adds BettingFragment under tag "Gs_Bt"; the close event below finds that
        // tag and removes it.
        LiveEventBus.get("KEY_GS_BT", BtingRequest.class).observe(this, request -> onBtingRequest(request));
        LiveEventBus.get("KEY_GS_BT_CLOSE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // The current tab is reselected before the bet fragment is removed.
                onTabSelected(tabLayout.getCurrentTab());
                Fragment fragment = fragmentManager.findFragmentByTag("Gs_Bt");
                if (fragment != null) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
            }
        });
        // A false status restarts both the floating player and a visible main player by release
        // and start. A true status pauses the floating player, and pauses the main player under
        // the same rule onPause uses: only when the floating window is not available or the player
        // is full screen.
        LiveEventBus.get("KEY_LIVE_NATIFICATION_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                if (!status) {
                    if (PipManager.getInstance().isActive()) {
                        PipManager.getInstance().getPlayer(playKey).release();
                        PipManager.getInstance().getPlayer(playKey).start();
                    }
                    if (null != player && ViewUtils2.INSTANCE.isVisible(player)) {
                        player.release();
                        player.start();
                    }
                } else {
                    if (PipManager.getInstance().isActive()) {
                        PipManager.getInstance().getPlayer(playKey).pause();
                    }
                    if (null != player && (!isPipActive() || player.isFullScreen())) {
                        player.pause();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chain_create;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initData() {
        showPageLoading();
        viewModel.loadLiveDetail(params.getAnchorId());
        if (UserSession.isLogin()) {
            viewModel.loadWealth();
        }
    }

    /**
     * Builds the controller and every overlay component once; bindPlayer attaches them, and
     * full-screen callbacks from both the controller and the control bar go to fullScreenListener.
     */
    private void createVideoController() {
        videoController = new AnchorVideoController(this) {
            @Override
            public void setPlayState(int playState) {
                super.setPlayState(playState);
                // Play state 4 marks the cast session paused and 3 marks it resumed, but only
                // while no back press is in progress.
                switch (playState) {
                    case 4:
                        if (!isBackPressed) {
                            CastManager.getInstance().setPaused(true);
                        }
                        break;
                    case 3:
                        if (!isBackPressed) {
                            CastManager.getInstance().setPaused(false);
                        }
                        break;
                }
            }
        };

        // Rotation stays off until playUrl enables it, so the screen cannot rotate before a stream
        // exists.
        videoController.setEnableOrientation(false);
        videoController.setAdaptCutout(true);
        videoController.setCanChangePosition(false);


        prepareView = new MatchPrepareView(this);
        errorView = new MatchErrorView(this);
        liveControlView = new AnchorLiveControlView(this);
        videoController.setFullScreenListener(fullScreenListener);
        liveControlView.setFullScreenListener(fullScreenListener);
        // The title view flag is the negated riskFlag, whose default is true, so it is false
        // unless riskFlag is stored as false; the related-videos tab uses the same condition.
        titleView = new AnchorTitleView(this).setFlag(!KvStorage.getBooleanOr("riskFlag", true));
        backView = new AnchorBackView(this);
        completeView = new AnchorCompleteView(this);
        gestureView = new MatchGestureView(this);
        danmuSettingView = new AnchorDanmuSettingView(this);
        resolutionOptionsView = new ResolutionOptionsView(this);
        resolutionPromptView = new ResolutionPromptView(this);
        watermarkView = new WatermarkView(this);
        adView = new AnchorAdView(this);

        // The resolution button opens the options list; choices come back through the listener set
        // in bindEvents.
        liveControlView.getResolutionFl().setOnClickListener(v -> onResolutionClick(v));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Debounced; flags the stop so onPause keeps the player running, and hands the current detail
     * to the notification manager.
     */
    @Override
    public void onHomeKey() {
        if (ClickDebounce.isFastDoubleClick()) {
            return;
        }

        isStopped = true;
        if (null != liveDetail) {
            LiveNotificationManager.getInstance().setLiveDetail(liveDetail);
        }
    }

    /**
     * Same handling as onHomeKey, for the recent-apps key.
     */
    @Override
    public void onRecentApps() {
        if (ClickDebounce.isFastDoubleClick()) {
            return;
        }
        isStopped = true;
        if (null != liveDetail) {
            LiveNotificationManager.getInstance().setLiveDetail(liveDetail);
        }
    }

    /**
     * Replaces any fragment with the same tag in two transactions: remove, then add. State-loss
     * commits let this run after state is saved, and exceptions are logged and swallowed.
     */
    private void replaceFragment(Fragment fragment, int containerId, String tag) {
        try {
            FragmentManager fragmentManager = this.fragmentManager;
            Fragment preFragment = fragmentManager.findFragmentByTag(tag);
            if (preFragment != null) {
                FragmentTransaction transaction3 = fragmentManager.beginTransaction();
                transaction3.remove(preFragment);
                transaction3.commitAllowingStateLoss();
            }
            FragmentTransaction transaction2 = fragmentManager.beginTransaction();
            transaction2.add(containerId, fragment, tag);
            transaction2.commitAllowingStateLoss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the opening message banner with the enter animation. Any running focus animation is
     * cancelled first. The banner appears only while elapsedMillis is below 9000 and the detail
     * has a non-empty opening message with status "1".
     */
    public void executeFocusAnimation(View view) {
        resetFocusAnimation();
        if (elapsedMillis < 9000) {
            if (liveDetail != null && !TextUtils.isEmpty(liveDetail.getOpeningMessage()) && "1".equals(liveDetail.getOpeningMessageStatus())) {
                long startTimeMillis = System.currentTimeMillis();
                focusView = view;
                ((EditText) view.findViewById(R.id.tvFocusText)).setText(liveDetail.getOpeningMessage());
                focusView.setVisibility(View.VISIBLE);
                // The animation starts in post so the view is laid out and getWidth returns its
                // real width.
                focusView.post(() -> {
                    startFocusEnterAnimation(startTimeMillis);
                });
            }
        }

    }

    /**
     * Toggles only when the player is currently full screen, so it never enters full screen;
     * exceptions are swallowed.
     */
    private void exitFullScreenIfNeeded() {
        try {
            if (videoController != null && player != null && player.isFullScreen()) {
                videoController.toggleFullScreen(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Slides the banner from the right edge to the centre while fading it in, both over 4000 ms;
     * its listener then chains the fade-out.
     */
    private void startFocusEnterAnimation(long startTimeMillis) {
        int width = focusView.getWidth();
        int screenWidth = 0;
        // In full screen the display height is used as the horizontal extent.
        if (isFullScreen) {
            screenWidth = getResources().getDisplayMetrics().heightPixels;
        } else {
            screenWidth = getResources().getDisplayMetrics().widthPixels;
        }
        // Worked example: a 1080 px width and a 400 px banner move x from 1080 to 1080 / 2 - 400 /
        // 2 = 340, using integer division.
        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(focusView, "x", new float[]{screenWidth, (screenWidth / 2 - width / 2)});
        ObjectAnimator animator = ObjectAnimator.ofFloat(focusView, "alpha", new float[]{0.0F, 1.0F});
        animator.setDuration(4000);
        topAnimator.setInterpolator(new AccelerateInterpolator());
        animator.setInterpolator(new AccelerateInterpolator());
        topAnimator.setDuration(4000);
        focusAnimatorSet = new AnimatorSet();
        focusAnimatorSet.playTogether(topAnimator, animator);
        focusAnimatorSet.start();
        focusAnimatorSet.addListener(new FocusEnterListener(this, startTimeMillis));

    }

    /**
     * Retrying from the error page reruns the whole initial load.
     */
    private void onErrorRetryClick(View view) {
        initData();
    }

    @Override
    public void onViewClick(View v) {

    }


    /**
     * Toggles only when not already full screen, mirroring exitFullScreenIfNeeded.
     */
    private void enterFullScreen() {

        try {
            if (null != videoController && null != player) {
                if (!player.isFullScreen()) {
                    videoController.toggleFullScreen(this);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Both callbacks do nothing unless canPlay is set. Closing uses the portrait banner view;
     * opening inflates the full-screen banner once, adds it to the player, and caches it in the
     * player tag for later calls.
     */
    private FullScreenListener fullScreenListener = new FullScreenListener() {

        @Override
        public void closeFullScreen() {
            if (canPlay) {
                isFullScreen = false;
                exitFullScreenIfNeeded();
                executeFocusAnimation(findViewById(R.id.ll_focus_land));
            }
        }

        @Override
        public void openFullScreen() {
            if (canPlay) {
                isFullScreen = true;
                View jView = null;
                if (null == player.getTag()) {
                    jView = LayoutInflater.from(context).inflate(R.layout.layout_focus_entry_no_big2, null);
                    player.addFocusView(jView);
                    player.setTag(jView);
                } else {
                    jView = (View) player.getTag();
                }
                executeFocusAnimation(jView);
            }
        }
    };

    /**
     * The floating window is allowed only for a playable room that was neither relaunched nor
     * kicked, and only when FloatWindowManager allows floating windows.
     */
    private boolean isPipActive() {
        return canPlay && !relaunched && !kicked && FloatWindowManager.getInstance().canShowFloat(getBaseContext());
    }

    /**
     * Clears the stop flags, re-registers the key monitor and removes the notification. A visible
     * player is released and reattached to this screen; if a floating window is active, its player
     * is taken back under playKey and given the main controller.
     */
    @Override
    public void onResume() {
        super.onResume();
        isBackPressed = false;
        isStopped = false;
        presenter.register();
        LiveNotificationManager.getInstance().cancelNotification();
        enteredPip = false;
        // isVisible is checked before the null checks below, and every branch ends in start, so
        // playback resumes with the main controller after each one.
        if (ViewUtils2.INSTANCE.isVisible(player)) {
            player.release();
            if (PipManager.getInstance().isActive()) {
                PipManager.getInstance().dismiss(false);
                player = (DanmukuVideoView) PipManager.getInstance().getPlayer(playKey);
                player.setVideoController(videoController);
                attachView(videoContainer, player);
            } else {
                if (null != player) {
                    player.setVideoController(videoController);
                    attachView(videoContainer, player);
                }
            }

            player.start();
        }

        if (!UserSession.isLogin()) {
            if (null != definitionManager) {
                definitionManager.showLoginTip();
            }
        }
        // Casting follows currentPlayUrl, which playUrl sets.
        CastManager.getInstance().setCurrentUrl(currentPlayUrl);

        // The wake lock and audio focus are enabled only while the screen is in the foreground;
        // onPause turns them off.
        PowerLockManager.INSTANCE.setEnabled(true);
        AudioFocusManager.getInstance().setEnabled(true);

    }

    /**
     * Turns off the wake lock and audio focus, leaves full screen, and may hand the player to a
     * floating window. The key monitor is unregistered and DLNA search and playback stop.
     */
    @Override
    public void onPause() {
        super.onPause();
        PowerLockManager.INSTANCE.setEnabled(false);
        AudioFocusManager.getInstance().setEnabled(false);


        if (ViewUtils2.INSTANCE.isVisible(player)) {
            if (null != videoController && null != player && player.isFullScreen()) {
                videoController.toggleFullScreen(this);
            }
            if (null != player) {
                // Home and recent-apps presses set isStopped, and then the player is not paused
                // here.
                if (!isStopped) {

                    // Otherwise the player pauses unless the floating window is about to take it
                    // over while not in full screen.
                    if (!isPipActive() || null == player || player.isFullScreen()) {
                        player.pause();

                    }
                }
            }
        }

        //小窗
        if (isPipActive()) {
            // The hand-off gives the player a floating controller with rotation disabled, clears
            // on-screen danmu and shows it in PipManager under playKey. enteredPip then keeps
            // onDestroy from releasing the player.
            if (null != player && !player.isFullScreen()) {
                BaseVideoController pipVideoController = new LivePIPController(ResourceUtils.getContext());
                pipVideoController.disableOrientation();
                LivePIPView pipView = new LivePIPView(ResourceUtils.getContext());
                pipView.setAnchorId(params.getAnchorId());
                pipVideoController.addControlComponent(pipView);
                player.setVideoController(pipVideoController);
                player.clearDanmuOnScreen();
                PipManager.getInstance().show(playKey, player);
                enteredPip = true;
                // The notification manager gets the anchor id and detail so the floating stream
                // can be described.
                if (null != liveDetail) {
                    LiveNotificationManager.getInstance().setAnchorId(params.getAnchorId());
                    LiveNotificationManager.getInstance().setLiveDetail(liveDetail);
                }
            }

        }
        if (null != presenter) {

            presenter.unregister();
        }
        DlnaManager.getInstance().stopSearchAndPlayback();
    }

    /**
     * Open definition dialogs are closed whenever the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (null != definitionManager) {
            definitionManager.dismissDialogs();
        }
    }

    /**
     * After finishing, a finish event goes out on this room's key and the speed monitor stops, so
     * no more samples reach the listener.
     */
    @Override
    public void finish() {
        super.finish();
        LiveEventBus.get("KEY_LIVE_ACTIVITY_FINISH__" + activityHash, String.class).post("");
        if (null != networkMonitor) {
            networkMonitor.stop();
            networkMonitor.setListener(null);
        }
    }

    /**
     * Applies a follow state to the follow layout (with the fans count visible only when the
     * stored flag allows it) and to the title bar button, whose selected state decides follow or
     * unfollow on the next tap.
     */
    private void updateFollowUi(boolean isKeepState, String anchorId) {
        boolean showFansCount = KvStorage.getBooleanOr("anchor_fans_count_show", false);
        followLayout.setFansCountVisibility(showFansCount);
        followLayout.updateFollowState(isKeepState, LiveRoomViewModel5.isCurrentUser(anchorId));

        if (titleView != null && titleView.getFollowView() != null) {
            titleView.getFollowView().setSelected(isKeepState);
        }
    }


    /**
     * Bound to the main looper; holds the delayed detail binding and the login refresh, both
     * cleared in onDestroy.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Consumes a successful detail: fills roomParams, mounts the fragments and tabs, sets follow
     * state and may show the follow prompt. Playback is only set up when the room can play;
     * otherwise any floating window is hidden and a toast is shown.
     */
    private void handleLiveDetail(LiveDetailEntityV4 ent) {
        liveDetail = ent;
        recommendAnchors = ent.getNoPlayRecommendList();
        roomParams.setChatId(ent.getChatId());
        roomParams.setRoomId(ent.getRoomId());
        // The record id is turned into a string because playKey is built from it by concatenation.
        roomParams.setRoomRecordId(ent.getRoomRecordId() + "");
        roomParams.setRoomNotice(ent.getRoomDesc());
        roomParams.setMatchId(ent.getMatchId());
        roomParams.setSportId(ent.getSportId());
        roomParams.setShowImType(ent.getShowImType());
        roomParams.setTitle(ent.getLiveTitle());
        roomParams.setTest(ent.isTest());
        roomParams.setStb(ent.getStb());
        errorView.setPlayDomains(liveDetail.getPlayDomains());
        LiveDetailEntityV4.AnchorDetailBean anchorDetailBean = ent.getAnchorDetail();
        if (null != anchorDetailBean) {
            roomParams.setAnchorUserId(anchorDetailBean.getUserId());
            roomParams.setAnchorLevelUrl(anchorDetailBean.getLevelImg());
            roomParams.setAnchorHeadUrl(anchorDetailBean.getHeadImageUrl());
            roomParams.setAnchorName(anchorDetailBean.getNickname());
            // When the detail has no room id, the anchor's own room id is used.
            if (TextUtils.isEmpty(roomParams.getRoomId())) {
                roomParams.setRoomId(anchorDetailBean.getRoomId());
            }
        }
        // Fragments are created only after roomParams is filled, because each one receives it.
        addFragments();
        // Following means fansType parses to 1; a missing anchor detail means not following with
        // zero fans.
        boolean isFollow = null != anchorDetailBean && NumberUtils.toInt(anchorDetailBean.getFansType()) == 1;
        long followCount = null != anchorDetailBean ? NumberUtils.toLong(anchorDetailBean.getFans()) : 0L;//粉丝数量
        followLayout.setLastFollowState(isFollow);
        followLayout.setFansCount(followCount);
        updateFollowUi(isFollow, roomParams.getAnchorUserId());
        // The follow prompt shows only to a logged-in viewer who is not following and is not the
        // anchor.
        if (!isFollow && UserSession.isLogin()) {
            if (!LiveRoomViewModel5.isCurrentUser(roomParams.getAnchorUserId())) {
                attentionManager.setAnchorInfo(roomParams.getAnchorName(), roomParams.getAnchorHeadUrl(), roomParams.getAnchorLevelUrl());
                attentionManager.setFrom(params.getFrom());
                attentionManager.show();
            }
        }
        canPlay = ent.canPlay();
        // Example: anchor "12" and record "34" give the key "1234".
        playKey = roomParams.getAnchorId() + roomParams.getRoomRecordId();
        if (canPlay) {
            executeFocusAnimation(findViewById(R.id.ll_focus_land));
            // Player setup is deferred by 100 ms on uiHandler; onDestroy removes it if the screen
            // closes first.
            uiHandler.postDelayed(() -> applyLiveDetail(ent), 100);
            titleView.setTitle(ent.getLiveTitle());
            loadAnchorAvatar(roomParams.getAnchorHeadUrl(), ScreenUtils.dp2px(36.0F), ScreenUtils.dp2px(36.0F), titleView.getIvAnchor());
            titleView.getAnchorNameView().setText(roomParams.getAnchorName());
            // A missing hot count or the literal text "null" shows as "0".
            liveControlView.getFollowCountView().setText(ent.getHotCount() == null ? "0" : (ent.getHotCount().equals("null") ? "0" : ent.getHotCount()));
            closeButton.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
            viewModel.startHeartbeat();
            viewModel.loadLiveAd(roomParams.getAnchorId());
            streamInfo = viewModel.buildShareParams(ent, roomParams);
        } else {
            PipManager.getInstance().hide();
            showLongToast("房主主播暂时离开了");
        }
        updateHotCount(ent);


        // Each detail load rechecks the bandwidth report settings and may start the report loop.
        scheduleReport();

        //绿色直播
        showDownloadQrCode(ent.getIsGreenLive());
    }

    /**
     * Loads a circle-cropped avatar at the given size, using the default avatar as both
     * placeholder and error image.
     */
    public void loadAnchorAvatar(String url, int width, int height, ImageView target) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar).override(width, height);
        ImageLoader.loadImageWithTransform(context, url, target, R.drawable.ic_default_avatar, requestOptions);
    }

    /**
     * Total received kilobytes at the last report; each report sends the increase since then.
     */
    private long lastSyncTime;

    private boolean isFlowConfigOn() {
        return KvStorage.getBooleanOr("flow_config_switch", false);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread.
     */
    private Handler mainHandler = new Handler();

    /**
     * Starts the report loop only when the flow switch is on and the interval is nonzero;
     * otherwise pending reports are removed. The baseline is taken before the first delay.
     */
    private void scheduleReport() {
        if (!isFlowConfigOn() || getUpIntervalSetting() == 0) {
            mainHandler.removeCallbacks(reportRunnable);
            return;
        }
        lastSyncTime = NetworkTraffic.getTotalRxKilobytes(this);
        mainHandler.postDelayed(reportRunnable, getUpIntervalSetting());
    }

    private NewsApi2 timeReporter = new NewsApi2();
    private Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {

            // The next run is posted before the checks, so the loop keeps going even while the
            // detail lacks ids and no report is sent.
            mainHandler.postDelayed(reportRunnable, getUpIntervalSetting());
            if (liveDetail == null || StringUtils4.isNullOrEmpty(liveDetail.getAnchorId()) || StringUtils4.isNullOrEmpty(liveDetail.getMatchId()) || liveDetail == null || liveDetail.getLeagueId() == null) {
                return;
            }
            long value = NetworkTraffic.getTotalRxKilobytes(GroupChainCreateActivity.this);
            // Reports the traffic since the previous run; with a baseline of 5000 and a reading of
            // 5600, it sends 600 and stores 5600.
            timeReporter.reportBandwidth(0, Integer.valueOf(liveDetail.getAnchorId()), Integer.valueOf(liveDetail.getMatchId()), String.valueOf(liveDetail.getLeagueId()), value - lastSyncTime);
            lastSyncTime = value;
        }
    };

    private int getUpIntervalSetting() {
        return KvStorage.getIntOr("flow_config_up_Intervals", 0);
    }

    /**
     * Maps the title at the given position to per-tab hooks; the position must be within
     * tabTitles.
     */
    private void onTabSelected(int position) {
        String tabTitle = tabTitles.get(position);
        if (tabTitle.equals(LiveNavigator.MATCH_TAB)) {
            emptyHook();
        }
        switch (tabTitle) {
            case "主播":
                emptyHook();
                break;
            case "在线观众":
                emptyHook();
                break;
            case "有料":
                emptyHook();
                break;
            case "贵宾席":
                emptyHook();
                break;
            case "相关视频":
                emptyHook();
                break;
            case "排行榜":
                emptyHook();
                break;
            default:
                noopHook();
                break;
        }
    }

    private void emptyHook() {
    }

    private void noopHook() {
    }

    /**
     * Selects the named tab if it exists; a null list, an empty name or an unknown name leaves the
     * pager as it is.
     */
    private void selectTabByName(String name) {
        if (tabTitles == null || TextUtils.isEmpty(name)) {
            return;
        }
        if (tabTitles.contains(name)) {
            int p = tabTitles.indexOf(name);
            if (viewPager != null) {
                viewPager.setCurrentItem(p);
            }
        }
    }

    /**
     * Mounts the fixed fragments, each replacing any earlier copy under its class-name tag, so
     * repeated detail loads do not stack duplicates.
     */
    private void addFragments() {
        replaceFragment(LiveRoomFragment3.newInstance(roomParams), R.id.fl_infomation, LiveRoomFragment3.class.getName());
        replaceFragment(LiveRoomFragment.newInstance(roomParams), R.id.fl_chat, LiveRoomFragment.class.getName());
        // The extra chat fragment needs the muted setting and a match id that is non-empty and not
        // "0".
        if (PrivateChatSettings.isPrivateChatMuted()) {
            String matchId = roomParams.getMatchId();
            if (!TextUtils.isEmpty(matchId) && !"0".equals(matchId)) {
                replaceFragment(LiveRoomFragment4.newInstance(roomParams), R.id.fl_chat2, LiveRoomFragment4.class.getName());
            }

        }

        replaceFragment(LiveAnimationFragment.newInstance(roomParams), R.id.fl_danmu, LiveAnimationFragment.class.getName());
        setupTabs();
    }

    /**
     * Rebuilds the tab pager. tabTitles is cleared first and handed to the adapter, and each title
     * is added together with its fragment, so the title order always matches the page order.
     */
    private void setupTabs() {
        tabTitles.clear();
        FragmentRegistry.reset(this);
        FragmentTitleAdapter viewPagerAdapter = new FragmentTitleAdapter(fragmentManager, tabTitles);
        if (PrivateChatSettings.isPrivateChatVisible()) {
            tabTitles.add("聊天");
            viewPagerAdapter.addFragment(LiveChatFragment.newInstance(roomParams));
        }
        if (PrivateChatSettings.isShowPrivateChat()) {
            tabTitles.add("私聊");
            viewPagerAdapter.addFragment(WebViewFragment2.newInstance(PrivateChatSettings.getPrivateLink()));
        }

        if (BaseChecker.isEnabled(AppConfig3.getAnchorTabConfig())) {
            tabTitles.add("主播");
            viewPagerAdapter.addFragment(AnchorZoneFragment.newInstance(roomParams.getAnchorUserId(), params.getAnchorId()));
        }
        // The match tab needs the setting to be on and a sport id of "1" or "2".
        boolean isMatchDialogOpen = "1".equals(roomParams.getSportId()) || "2".equals(roomParams.getSportId());
        if (PrivateChatSettings.isPrivateChatEnabled() && isMatchDialogOpen) {
            // 比赛
            tabTitles.add(LiveNavigator.MATCH_TAB);
            viewPagerAdapter.addFragment(MatchDetailFragment.newInstance(roomParams.getMatchId()));
        }
        if (BaseChecker.isEnabled(AppConfig3.getRankTabConfig())) {
            tabTitles.add("排行榜");
            viewPagerAdapter.addFragment(RankTabFragment.newInstance(roomParams));
        }
        if (PrivateChatSettings.isPrivateChatPinned()) {
            tabTitles.add("有料");
            MaterialParams materialParams = new MaterialParams();
            materialParams.setMatchId(roomParams.getMatchId());
            materialParams.setAnchorUserId(roomParams.getAnchorUserId());
            materialParams.setType(1);
            // The material page is obtained from the router by path, with match id, anchor user id
            // and type 1 passed as params.
            BaseFragment6 materialMatchFragment = (BaseFragment6) ArouterHelper.getInstance().build("/MATERIAL/MaterialMatchFragment").withSerializable("params", materialParams).navigation();
            viewPagerAdapter.addFragment(materialMatchFragment);
        }

        if (!KvStorage.getBooleanOr("riskFlag", true)) {
            tabTitles.add("相关视频");
            viewPagerAdapter.addFragment(RelatedVideosFragment.newInstance(roomParams));
        }
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps every page alive: with six tabs, five neighbours of the current page stay loaded.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setTabLayoutGravity(Gravity.CENTER);
        // The tab name from the launch params picks the first tab, once all titles exist.
        selectTabByName(params.getTabName());
        ViewTracker.INSTANCE.attachShockListeners(tabLayout);
    }


    /**
     * Only a successful true result is broadcast as a follow event; false or failure changes
     * nothing.
     */
    private void onFollowResult(Resource<Boolean> res) {
        boolean success = res.isSuccessed();
        if (success) {
            if (res.getData()) {
                FollowState.postFollowChangeEvent(true, roomParams.getAnchorUserId());
            }
        }
    }


    /**
     * An empty URL gives a toast instead of a cast attempt; otherwise casting is tied to this
     * room's id.
     */
    private void startScreenCastUrl(String mvideoUrl) {
        if (TextUtils.isEmpty(mvideoUrl)) {
            ToastUtils.showRes(R.string.cast_url_empty);
            return;
        }
        CastManager.getInstance().startCast(mvideoUrl, roomParams.getRoomId(), fragmentManager);
    }

    /**
     * The screen-cast button is selected only while the reported state equals 2.
     */
    private CastDeviceListener castConnectListener = new CastDeviceListener() {
        @Override
        public void onConnectStateChanged(Device mediaRenderer, int state) {
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(state == 2);
            }
        }
    };

    private void stopDlnaServer() {
        DlnaManager.getInstance().destroy();
    }

    /**
     * Runs 100 ms after the detail arrives: sets up the source and player, then refreshes the hot
     * count, which needs a visible player.
     */
    private void applyLiveDetail(LiveDetailEntityV4 entity) {
        bindLiveInfo(entity);
        updateHotCount(entity);
    }

    /**
     * Chooses a DefinitionSource by anchor type and starts playback. Robot anchors use
     * RobotVideoSource with a Referer header; others use LiveDefinitionLoader without headers.
     */
    private void bindLiveInfo(LiveDetailEntityV4 entity) {

        isHidden = "1".equals(entity.getIsHide());
        animUrl = entity.getAnimUrl();
        // The masking page for hidden anchors falls back to a bundled asset when no animation URL
        // is given.
        if (TextUtils.isEmpty(animUrl)) {
            animUrl = "file:///android_asset/empty_page.html";
        }

        String playAddr = entity.getPlayAddr();

        if (null != entity.getAnchorDetail() && "1".equals(entity.getAnchorDetail().getIsRobot())) {
            definitionSource = new RobotVideoSource();
            definitionSource.setPlayAddr(playAddr);
            String vid = entity.getVid();
            // A robot stream plays right away unless hasHighVideo is "2" and a vid exists; in that
            // case video info is requested and no playback starts here.
            if (!"2".equals(entity.getHasHighVideo()) || TextUtils.isEmpty(vid)) {
                Map<String, String> header = new HashMap<>();
                header.put("Referer", DomainManager.getInstance().getAppUrl());
                playUrl(definitionSource.getDefaultUrl(), header);
            } else {
                viewModel.loadVideoInfo(vid);
            }
        } else {
            definitionSource = new LiveDefinitionLoader();
            definitionSource.setPlayAddr(playAddr);
            String url;
            // The assignment sits inside the condition: logged-out users get the "高清" URL when one
            // exists; logged-in users, or a missing "高清" entry, get "原画质".
            if (!UserSession.isLogin() && !TextUtils.isEmpty(url = definitionSource.getUrl("高清"))) {
                // 未登录时优先使用高清
            } else {
                url = definitionSource.getUrl("原画质");
            }
            playUrl(url, null);

        }
    }

    /**
     * Installs a player for the URL and updates the UI that depends on it. A launch source of 100
     * with an active floating player for playKey reuses that player; otherwise a new player is
     * built. Afterwards the definition menu, speed monitor, cast button and login tip are
     * refreshed.
     */
    private void playUrl(String url, Map<String, String> header) {
        final String playUrl = StringUtils2.clean(url);
        // Rotation is unlocked here, once a stream exists.
        videoController.setEnableOrientation(true);
        //播放器初始化

        if (params.getFrom() == 100 && PipManager.getInstance().isActive() &&
                PipManager.getInstance().getPlayer(playKey) != null) {
            // The reused player keeps its stream; the controller takes its current player and play
            // states, so controls match without restarting.
            PipManager.getInstance().dismiss(false);
            player = (DanmukuVideoView) PipManager.getInstance().getPlayer(playKey);
            if (isHidden) {
                player.setMute(true); //是隐藏主播的话，静音
            } else {
                player.setMute(false);
            }
            bindPlayer(player);
            videoController.setPlayerState(player.getCurrentPlayerState());
            videoController.setPlayState(player.getCurrentPlayState());

            attachView(videoContainer, player);
        } else {
            // Any floating window is hidden first so two players are not running at once.
            PipManager.getInstance().hide();
            // The application context is used, so the player view does not hold this activity.
            player = new DanmukuVideoView(AppContext.getContext());
            if (SkinManager.getInstance().isEuropeanCupSkinSelected()) {
                player.setDanmuContainerMarginTop(getStatusBarHeight() + StringUtils6.dpToPx(10));
            }
            player.setDefinitionName(definitionSource.getDefinitionName(playUrl));
            player.setUrl(playUrl, header);
            bindPlayer(player);

            // A hidden anchor's video is covered by a black web view that shows animUrl, and is
            // muted once started.
            if (isHidden) {
                LiveWebview liveWebview = new LiveWebview(AppContext.getContext());
                liveWebview.setBackgroundColor(Color.BLACK);
                liveWebview.loadUrl(animUrl);
                player.addMask(liveWebview);
            }

            attachView(videoContainer, player);

            player.start();
            if (isHidden) {
                player.setMute(true); //是隐藏主播的话，静音
            }
        }
        // A launch source of 100 may request full screen directly.
        if (params.getFrom() == 100) {
            if (params.isOpenFullScreen()) {
                enterFullScreen();
            }
        }

        if (null != resolutionOptionsView && null != definitionManager && null != player) {
            resolutionOptionsView.setResolutionList(definitionSource.getDefinitionList());//清晰度
            resolutionOptionsView.setCurrentDefinition(player.getDefinitionName());
        }
        // Hidden anchors get no speed monitoring, so no automatic switches or weak-network toasts
        // happen for them.
        if (null != networkMonitor && null != player && !isHidden) {
            networkMonitor.start();
        }
        if (null != titleView && titleView.getShareSreenView() != null) {
            // A stream that needs headers hides the screen-cast button.
            if (header != null && !header.isEmpty()) {
                titleView.getShareSreenView().setVisibility(View.GONE);
            }
            // The button shows as selected only if casting is active for this same room.
            boolean isRoomLive = CastManager.getInstance().isConnected() && CastManager.getInstance().isCasting(roomParams.getRoomId());
            titleView.getShareSreenView().setSelected(isRoomLive);
            currentPlayUrl = playUrl;
            CastManager.getInstance().setCurrentUrl(playUrl);
        }
        if (!UserSession.isLogin()) {
            if (null != definitionManager) {
                definitionManager.showLoginTip();
            }
        }

    }

    /**
     * Attaches controller components to the player: only the back view for hidden anchors,
     * otherwise the full overlay set. Player-state changes let DefinitionManager react.
     */
    private void bindPlayer(SuperPlayerView player) {
        if (player != null) {
            if (isHidden) {
                videoController.addControlComponent(backView);
            } else {
                videoController.addControlComponent(backView, prepareView, errorView, liveControlView, titleView, completeView,
                        gestureView, danmuSettingView, resolutionOptionsView, resolutionPromptView,
                        adView, watermarkView);
            }
            player.setVideoController(videoController);
            player.setOnStateChangeListener(new SuperPlayerView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    //监听播放器状态
                    if (null != definitionManager) {
                        definitionManager.onPlayerStateChanged();
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                }
            });
        }

    }


    /**
     * Always restarts the banner animation when playable. It then ignores a press within 600 ms of
     * startTimeMillis, leaves full screen if needed, and may show the floating-window prompt once;
     * only then does it go back.
     */
    @Override
    public void onBackPressed() {
        isBackPressed = true;
        if (canPlay) {
            isFullScreen = false;
            executeFocusAnimation(findViewById(R.id.ll_focus_land));
        }
        long mCurrentClickTime = System.currentTimeMillis();
        // The first condition also rejects a startTimeMillis later than now.
        if (mCurrentClickTime > startTimeMillis && mCurrentClickTime - startTimeMillis < 600) {
            return;
        }

        // In full screen, back only leaves full screen.
        if (null != player && player.isFullScreen()) {
            exitFullScreenIfNeeded();
            return;
        } else {
            // The overlay-permission prompt appears while it has not yet been marked shown and
            // permission is missing; dismissing it marks it shown, so later presses go straight
            // back.
            boolean isShown = KvStorage.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT");
            if (!isShown && !FloatWindowManager.getInstance().hasOverlayPermission(this)) {
                BaseDialogFragment2 newInstance = new TwoButtonDialog().setMessageText("开启悬浮窗权限可使用" + "\n小屏播放功能").setConfirmText("去设置").setCancelText("我知道了").setConfirmListener(() -> openFloatWindowSettings());//跳转设置页

                newInstance.setOnDismissListener(() -> markFloatPromptShown());
                newInstance.showDialog(fragmentManager);
                return;
            }
        }

        super.onBackPressed();
    }

    private void markFloatPromptShown() {
        KvStorage.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
    }

    private void openFloatWindowSettings() {
        FloatWindowManager.getInstance().requestOverlayPermission(getActivityContext());
    }

    /**
     * Broadcasts whether the new orientation is landscape to this room's listeners.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + activityHash, Boolean.class).post(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Closes dialogs, detaches controller components, cancels handler work, releases the follow
     * helper and player, and cancels the banner animation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != definitionManager) {
            definitionManager.dismissDialogs();
        }
        if (null != videoController) {
            videoController.removeAllControlComponent();
        }
        // Stops the bandwidth report loop and any other pending runnables on mainHandler, and the
        // delayed player setup on uiHandler.
        mainHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        try {
            attentionManager.release();
            releasePlayer();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // DLNA is destroyed only when the player was not handed to a floating window.
        if (!enteredPip) {
            stopDlnaServer();
        }
        resetFocusAnimation();


    }

    /**
     * Cancels both banner animators and removes their listeners, then hides the banner. After a
     * full run (elapsedMillis at least 9000) it also removes the view from its parent and drops
     * the reference, so executeFocusAnimation can no longer show it.
     */
    private void resetFocusAnimation() {
        if (null != focusAnimatorSet) {
            focusAnimatorSet.cancel();
            focusAnimatorSet.removeAllListeners();
        }
        if (null != focusAlphaAnimator) {
            focusAlphaAnimator.cancel();
            focusAlphaAnimator.removeAllListeners();
        }
        if (null != focusView) {
            focusView.clearAnimation();
            focusView.setVisibility(View.GONE);
            if (elapsedMillis >= 9000) {
                ((ViewGroup) focusView.getParent()).removeView(focusView);
                focusView = null;
            }
        }
    }

    /**
     * Reports the page view, stops the heartbeat, releases definitions and monitoring, and closes
     * the input dialog. The player is released only when no floating window took it; the
     * controller is reset and nulled, so the null-checked paths skip it afterwards.
     */
    private void releasePlayer() {
        UmengUtil.reportPageView(context, roomParams.getMatchId(), 0, "live");
        viewModel.stopHeartbeat();
        if (null != definitionManager) {
            definitionManager.release();
        }
        if (null != networkMonitor) {
            networkMonitor.stop();
            networkMonitor.setListener(null);
        }
        if (null != inputDialog) {
            inputDialog.dismiss();
        }


        if (null != player && !enteredPip) {
            player.release();
        }


        if (null != videoController) {
            videoController.reset();
            videoController = null;
        }
    }

    /**
     * Only a false argument closes an open input dialog; true leaves it as it is.
     */
    private void dismissInputDialog(boolean hidden) {
        if (!hidden) {
            if (inputDialog != null && inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
        }
    }

    /**
     * Always shows the anchor stb in the header label. The hot count is written only while the
     * player is visible. Above 10000 it is shown in units of 10000 with two decimals, rounded half
     * up.
     */
    public void updateHotCount(LiveDetailEntityV4 entity) {
        if (hotCountText != null && roomParams != null) {
            hotCountText.setText("主播ID:" + roomParams.getStb());
        }

        if (liveControlView != null && player != null && player.getVisibility() == View.VISIBLE) {
            try {
                String hotCount = entity.getHotCount();
                // Worked examples: "25000" becomes 2.50, shown as "2.5万"; "12345.6" has intValue
                // 12345, becomes 1.23, shown as "1.23万"; "10000" is not above the limit and is
                // shown as is. Non-numeric text throws and is caught.
                BigDecimal biBigDecimal = new BigDecimal(TextUtils.isEmpty(hotCount) ? "0" : hotCount);
                if (biBigDecimal.intValue() > 10000) {
                    BigDecimal divideBigDecimal = biBigDecimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);

                    liveControlView.getFollowCountView().setText(divideBigDecimal.floatValue() + "万");
                } else {
                    liveControlView.getFollowCountView().setText(entity.getHotCount() != null ? entity.getHotCount() : "0");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }


    /**
     * A view can have only one parent, so the player is detached from any earlier container before
     * it is added.
     */
    private void attachView(ViewGroup container, View player) {
        if (container != null && player != null) {
            ViewParent parent = player.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(player);
            }
            container.addView(player);
        }
    }

    /**
     * The placeholder is hidden either way; a failure shows the error message and hides any
     * floating window.
     */
    private void handleDetailResult(Resource<LiveDetailEntityV4> res) {
        boolean success = res.isSuccessed();
        hidePlaceholder();
        if (success) {
            LiveDetailEntityV4 entity = res.getData();
            handleLiveDetail(entity);
        } else {
            showErrorMessage(res.getErrorMsg());
            PipManager.getInstance().hide();
        }
    }


    /**
     * Created on the first share dialog and then reused.
     */
    private BridgeProvider reportProvider;

    /**
     * Share option 7 opens the report flow for the anchor with argument 4; other types do nothing
     * here.
     */
    private void onShareSelected(int shareType) {
        switch (shareType) {
            case 7:
                if (null != reportProvider) {
                    reportProvider.navigateTo(roomParams.getAnchorUserId(), 4);
                }
                break;
        }

    }

    /**
     * Logged-in users get the share dialog once streamInfo exists, which happens only after a
     * playable detail; logged-out users go to login.
     */
    private void onMoreClick(View view) {
        //点击更多
        if (UserSession.isLogin()) {
            if (null != streamInfo) {
                ShareHelper.showShareDialog(this, streamInfo, StyleRes2.LiveGiftDialog, this::onShareSelected); //分享对话框
                if (null == reportProvider) {
                    reportProvider = (BridgeProvider) ArouterHelper.getInstance().build("/INFORMATION/ireport_provider").navigation();
                    if (null != reportProvider) {
                        reportProvider.onActivityAttached(this);
                    }
                }
            } else {
                showLongToast("网络异常,请稍后再试！");
            }

        } else {
            LoginNavigator.navigateToLogin(GroupChainCreateActivity.this);
        }

    }

    //关注的处理逻辑
    private void onAttentionClick(View view) {
        // The prompt is dismissed before the follow request so it does not stay over the result
        // toast.
        attentionManager.dismiss();
        requestFollow();
    }

    /**
     * Requires a user, and never follows the viewer's own anchor account; with no user it opens
     * login.
     */
    public void requestFollow() {
        if (UserSession.getUserInfo() != null) {
            if (LiveRoomViewModel5.isCurrentUser(roomParams.getAnchorUserId())) {
                return;
            }
            viewModel.followAnchor(roomParams.getAnchorUserId());
        } else {
            LoginNavigator2.navigateToLogin(this);
        }
    }


    //点击关注/取消关注
    private void onFollowButtonClick(View view) {
        // The button's selected state mirrors the follow state, so a selected button unfollows and
        // an unselected one follows; the viewer's own anchor is skipped.
        if (UserSession.isLogin()) {
            if (LiveRoomViewModel5.isCurrentUser(roomParams.getAnchorUserId())) {
                return;
            }
            if (view.isSelected()) {
                viewModel.unfollowAnchor(roomParams.getAnchorUserId());
            } else {
                viewModel.followAnchor(roomParams.getAnchorUserId());
            }
        } else {
            LoginNavigator.navigateToLogin(this);
        }

    }

    //清晰度切换
    private void onResolutionClick(View view) {
        // Opens the options list; the definition actually changes only through the click listener
        // set in bindEvents.
        resolutionOptionsView.showResolutionOptions(true);
    }

    /**
     * Only events for this room's anchor user id update the UI.
     */
    private void onFollowStateChanged(FollowState e) {
        if (null != e) {
            String anchorId = e.getUserId();
            if (roomParams.getAnchorUserId().equals(anchorId)) {
                updateFollowUi(e.isFollow(), e.getUserId());
            }
        }
    }


    /**
     * A successful follow or unfollow shows a toast and broadcasts the new state, which reaches
     * onFollowStateChanged here and any other listener; follow success also notifies the prompt
     * helper.
     */
    private void onFollowActionResult(Resource<Boolean> res) {

        boolean success = res.isSuccessed();
        if (success) {
            boolean result = res.getData();
            showToast(result ? "关注成功" : "已取消");
            if (result) {
                attentionManager.onFollowed();
            }
            FollowState.postFollowChangeEvent(result, roomParams.getAnchorUserId());
        } else {
            showToast(res.getErrorMsg());
        }
    }

    /**
     * Debounced by view id so a double tap sends a single follow request.
     */
    private void onFollowLayoutClick(View view) {
        if (DoubleClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        requestFollow();
    }

    /**
     * The bet fragment goes into rl_bt under the tag the close event looks for.
     */
    private void onBtingRequest(BtingRequest request) {
        noopHook();
        request.setAnchorId(params.getAnchorId());
        BettingFragment bFragment = BettingFragment.newInstance(request);
        fragmentManager.beginTransaction().add(R.id.rl_bt, bFragment, "Gs_Bt").commit();
    }

    /**
     * The three bitmaps are used as the left, centre and right parts of a bubble; any other count
     * is ignored, as is a finishing screen or a hidden player.
     */
    private void addBubbleDanmu(String content, List<Bitmap> bitmaps) {
        if (isFinishing()) return;
        if (bitmaps != null && bitmaps.size() == 3) {
            if (null != player && player.getVisibility() == View.VISIBLE) {
                player.addBubbleDanma(content, bitmaps.get(0), bitmaps.get(1), bitmaps.get(2));
            }
        }
    }

    /**
     * Turns chat messages into danmu only while the room can play. Type 0 becomes coloured text
     * and type 11 becomes a bubble with three loaded images; other types are dropped.
     */
    private void onDanmuMessage(ChatMsgBody msgBody) {
        if (!canPlay) return;
        if (null == msgBody || TextUtils.isEmpty(msgBody.getContent())) return;
        String content;
        if ("1".equals(msgBody.getIsLink())) {
            content = StringUtils2.clean(msgBody.getContent());
            // Link messages lose their "**" markers; other messages lose "&nbsp;" entities.
            if (content.contains("**")) {
                content = content.replace("**", "");
            }
        } else {
            content = msgBody.getContent();
            if (content.contains("&nbsp;")) {
                content = content.replaceAll("&nbsp;", "");
            }
        }
        if (msgBody.getMsgType() == 0) {
            int color = Color.WHITE;
            String colorCode = msgBody.getContentColor();
            if (!TextUtils.isEmpty(colorCode)) {
                // These three dark colours fall back to white, as does an unparsable code.
                if (!"#32343a".equalsIgnoreCase(colorCode) && !"#ff32343a".equalsIgnoreCase(colorCode) && !"#505B71".equalsIgnoreCase(colorCode)) {
                    try {
                        color = Color.parseColor(colorCode);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            if (null != player && player.getVisibility() == View.VISIBLE) {
                player.addDanmu(content, color);
            }
        } else if (msgBody.getMsgType() == 11) {
            // The content is copied into a final variable so the bitmap callback can use it.
            String finalContent = content;
            viewModel.loadShareBitmaps(msgBody.getLeftUrl(), msgBody.getCenterUrl(), msgBody.getRightUrl(), (bitmaps) -> {
                addBubbleDanmu(finalContent, bitmaps);
            });
        }
    }

    /**
     * Always clears side-bar content first; the QR view appears only when the argument is 0 and a
     * stored download URL exists.
     */
    private void showDownloadQrCode(int from) {
        SideBlackBarManager.getInstance().clear();
        String url = SharedPrefsUtils.getString("SP_IM_DOWNLOAD_URL", ""); //下载地址
        if (from != 0 || TextUtils.isEmpty(url))
            return;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (!url.contains("www")) {
                url = "https://www." + url;
            } else {
                url = "https://" + url;
            }
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        // Logged-in users add their user id as channel; everyone adds the stb as tag.
        if (UserSession.isLogin()) {
            url += "?channel=" + UserSession.getUserId() + "&tag=" + roomParams.getStb();
        } else {
            url += "?tag=" + roomParams.getStb();
        }

        String qrCodeUrl = SharedPrefsUtils.getString("SP_IM_DOWNLOAD_LOGO", "");
        String logoUrl = SharedPrefsUtils.getString("SP_IM_DOWNLOAD_LOCATION", "");
        String downloadText = SharedPrefsUtils.getString("SP_IM_DOWNLOAD_TEXT", "");

        QrCodeDownloadView qrCodeDownloadView = new QrCodeDownloadView(this);
        qrCodeDownloadView.showQrCode(url, qrCodeUrl, downloadText, logoUrl);
        // The same QR view is given to the controller and the control bar.
        videoController.setQrCodeViewTarget(qrCodeDownloadView);
        liveControlView.setQrCodeViewTarget(qrCodeDownloadView);


    }

    /**
     * Starts the 5000 ms fade-out once the enter animation ends. It holds the activity and the
     * start time that FocusEndListener needs, with a strong reference rather than a weak one.
     */
    private static class FocusEnterListener extends AnimatorListenerAdapter {
        private final GroupChainCreateActivity activity;
        private final long startTime;

        FocusEnterListener(GroupChainCreateActivity activity, long startTime) {
            this.activity = activity;
            this.startTime = startTime;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            GroupChainCreateActivity activity = this.activity;
            activity.focusAlphaAnimator = ObjectAnimator.ofFloat(activity.focusView, "alpha", new float[]{1.0F, 0.0F});
            activity.focusAlphaAnimator.setInterpolator(new AccelerateInterpolator());
            activity.focusAlphaAnimator.setDuration(5000);
            activity.focusAlphaAnimator.start();
            // The fade-out listener is added after start; the animation still runs on later
            // frames, so its end is still seen.
            activity.focusAlphaAnimator.addListener(new FocusEndListener(this));
        }
    }

    /**
     * At the end of the fade-out it records the elapsed time and resets the banner. Example: a
     * 4000 ms enter plus a 5000 ms fade gives at least 9000, so the reset removes the banner for
     * good.
     */
    private static class FocusEndListener extends AnimatorListenerAdapter {
        private final FocusEnterListener enterListener;

        FocusEndListener(FocusEnterListener enterListener) {
            this.enterListener = enterListener;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            enterListener.activity.elapsedMillis = System.currentTimeMillis() - enterListener.startTime;
            enterListener.activity.resetFocusAnimation();
        }
    }


}
