/*
 * Runs a match detail screen whose header can show match info, a live video player or a web
 * animation page, with tabbed pages, voting, following and a floating-window shortcut below it.
 * Match data comes either from a preloaded result named by the intent's preloader id or from the
 * match view model; both paths end in refreshMatch, which builds the tabs, header texts and
 * chat-room subscription. showVideoPlayer or showLiveUrl move the header to the player and
 * showWebAnimation or showAnimationOverlay move it to the web page, while showContent,
 * restoreVideoState and onBackPressed move it back. The videoResumable, webResumable and
 * webVisible flags record which mode to restore after a pause, and onPause can hand the player or
 * web view to a floating window that onResume dismisses again. Subclasses supply the sport type,
 * toolbar, header layout, sport icon and setupTabs, which must fill tabNames and pagerAdapter
 * before refreshMatch reads them.
 */
package com.fennevo.mobile.kqd.ui.detail.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videocontroller.LivePIPController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchLiveControlView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videocontroller.component.match.MatchTitleView;
import com.dueeeke.videocontroller.component.match.MatchWatermarkView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchSurvey;
import com.fennevo.mobile.baselib.data.match.FollowedResultBean;
import com.fennevo.mobile.baselib.entity.BaseBehavior;
import com.fennevo.mobile.baselib.entity.BehaviorEntity;
import com.fennevo.mobile.baselib.widget.FlickerClock;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.dialog.CommonTipSingleDialog;
import com.fennevo.mobile.common.manager.VideoPlayManager;
import com.fennevo.mobile.common.manager.levitation.FloatWindowManager;
import com.fennevo.mobile.common.manager.levitation.LivePIPViewMatch;
import com.fennevo.mobile.common.webview.MatchWebView;
import com.fennevo.mobile.common.widget.AppBarLayoutWrapper;
import com.fennevo.mobile.common.widget.CustomBehavior;
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;
import com.fennevo.mobile.common.widget.dialog.VideoDialog;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd.ui.match.dialog.UniversalWidgetPreviewActivity;
import com.fennevo.mobile.kqd.util.WeatherBgUtil;
import com.fennevo.mobile.kqd5.entity.PreloaderResult;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;
import com.fennevo.mobile.launcher.entity.MatchLiveParams;
import com.app.mobile1.DomainManager;
import com.app.mobile1.ValueCallback2;
import com.app.mobile1.CountdownTicker;
import com.app.mobile1.SharedIntStore;
import com.app.mobile1.Placeholder;
import com.app.mobile1.AppContext;
import com.app.mobile1.BehaviorReporter;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.AnimationRes;
import com.app.mobile1.ScreenUtils2;
import com.app.mobile1.ClickableItem;
import com.app.mobile1.NetworkTraffic;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.NewsApi2;
import com.app.mobile1.UmengUtil;
import com.app.mobile1.ScoreOverlay;
import com.app.mobile1.MatchLiveChatFragment;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ChatRoomManager;
import com.app.mobile1.FollowViewModel;
import com.app.mobile1.BaseDialogFragment2;
import com.app.mobile1.WatermarkManager;
import com.app.mobile1.MatchAnalytics;
import com.app.mobile1.FragmentTitleAdapter;
import com.app.mobile1.FloatPlayerManager;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringUtils5;
import com.app.mobile1.LiveNavigator;
import com.app.mobile1.SvgaSource;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.PendingString;
import com.app.mobile1.BridgeProvider;
import com.app.mobile1.Router;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.ChatRoomSwitchConfig;
import com.app.mobile1.CastManager;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringRes5;
import com.app.mobile1.LoginNavigator;
import com.app.mobile1.Resource;
import com.app.mobile1.TradeRecord;
import com.app.mobile1.DensityUtils;
import com.app.mobile1.ServiceFacade;
import com.app.mobile1.SuspensionWindowStore;
import com.app.mobile1.TwoButtonDialog;
import com.app.mobile1.DensityUtils2;
import com.app.mobile1.LiveAnimationFragment;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.AudioFocusManager;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.MatchViewModel6;
import com.app.mobile1.AnimDrawable;
import com.app.mobile1.BasketballDataManager;
import com.app.mobile1.StringConstants;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.CollectEvent;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.CastDeviceListener;
import com.app.mobile1.FloatPermissionManager;
import com.app.mobile1.Ticker2;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.BundleUtil;
import com.app.mobile1.UserSession;
import com.app.mobile1.ColorRes7;
import com.fennevo.mobile7.svgalib.SVGAImageView;
import com.fennevo.mobile7.svgalib.SVGAParser;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Device;

/**
 * 直播相关页面基类
 */
public abstract class BaseMatchActivity extends BaseRefreshActivity {

    /**
     * Static, so it is shared by every instance; onBeforeCreate and onNewIntent write it, and
     * onNewIntent drops any intent arriving within 1300 ms of the last value.
     */
    public static long lastOpenTime;
    public RelativeLayout contentLayout;
    /**
     * 伤停
     */
    public TextView pendingText;
    public AppBarLayoutWrapper appBarLayout;
    /**
     * 投票信息
     */
    public MatchSurvey survey;
    public TextView leftText;
    /**
     * 关注/投票ViewModel
     */
    public FollowViewModel followViewModel;
    public TextView centerText;
    public String leagueId;
    public String leagueLogo;
    public String leagueName;
    /**
     * 选择状态值
     */
    public String pendingValue;
    public int seasonId;
    public FrameLayout webContainer;
    public MatchWebView webView;
    public FrameLayout videoContainer;
    public DKVideoView videoView;
    public RelativeLayout coverLayout;
    /**
     * Built in refreshMatch from the room params' anchor id plus room record id, and used as the
     * key when handing the player or web view to the floating window.
     */
    public String roomKey;
    public StandardVideoController standbyController;
    public View liveContentView;
    public MatchWatermarkView watermarkView;
    /**
     * Parsed from the launch intent; when its play type is 1 or 2 and its match id equals this
     * match, onResumeRefresh restores that playback and initPlayer reuses the saved URL and
     * headers, after which onResumeRefresh clears it.
     */
    public MatchLiveParams pendingLiveParams;
    public ClickableItem popup;
    public ViewGroup popupContent;
    /**
     * Treated the same as a finished match by finishRunnable and by the player state listener.
     */
    public boolean forceFinished;
    public ImageView favoriteIcon;
    /**
     * Total received kilobytes at the previous bandwidth report, so each report sends only the
     * growth since then.
     */
    public long lastRxBytes;
    /**
     * Last URL given to the player; onPause passes it to the floating player and initPlayer reuses
     * it when restoring a floating session.
     */
    public String currentPlayUrl;
    /**
     * Headers sent with currentPlayUrl, always including a Referer entry when built by initPlayer.
     */
    public Map<String, String> currentPlayHeaders;
    /**
     * 播放器控制
     */
    public StandardVideoController videoController;
    public MatchTitleView titleView;
    public MatchLiveControlView liveControlView;
    /**
     * 网页动画地址
     */
    public String startAnimUrl;
    public TextView rightText;
    public FrameLayout headerContainer;
    public TextView bottomText;
    public RelativeLayout backLayout;
    public TextView matchStatusText;
    /**
     * Recreated by each startCountdown; message 1 carries the formatted remaining time and message
     * 2 means the countdown has reached zero.
     */
    public LifecycleHandler countdownHandler;
    public RelativeLayout moreLayout;
    public FlickerClock liveClock;
    public ImageView coverImage;
    /**
     * Stream address offered to casting in the share-screen click handler; an empty value makes
     * that handler show a toast instead of casting.
     */
    public String rtmpUrl;
    public ImageView sportIcon;
    public RelativeLayout widgetEntry;
    /**
     * Time of the last onStart; onBackPressed ignores presses within 600 ms after it.
     */
    public long lastStartTime;
    public SVGAImageView weatherView;
    /**
     * Report entry point obtained by router path in bindEvents; may be null, so every use checks
     * it first.
     */
    public BridgeProvider reportProvider;
    public LinearLayout extraContainer;// 额外内容
    public ImageView collectIcon;
    public SlidingTabLayout tabLayout;
    public MatchViewModel6 matchViewModel;
    public ViewPager viewPager;
    public NewsApi2 newsApi;
    public PlaceholderView placeholderView;
    /**
     * 关注/取消关注ViewModel
     */
    public FollowViewModel matchFollowViewModel;
    /**
     * Set once onPause has handed the video view to the floating player.
     */
    public boolean pipStarted;
    public FragmentTitleAdapter pagerAdapter;
    public View topSpacer;
    /**
     * True while the video player is the header mode, so onResume resumes the player; showing a
     * web page sets it false.
     */
    public boolean videoResumable;
    public View middleSpacer;
    /**
     * True while the web animation is the header mode, so onResume reshows it with startAnimUrl
     * and is45; showing the player sets it false.
     */
    public boolean webResumable;
    public View bottomSpacer;
    /**
     * Created in onPostInit with this instance's hashCode as the live id, which also scopes the
     * kick-out event key in initListeners.
     */
    public LiveRoomParams roomParams;
    public ScoreOverlay scoreOverlay;
    public TextView homeVoteText;
    public CollapsingToolbarLayout collapsingLayout;
    public TextView awayVoteText;
    public CoordinatorLayout coordinatorLayout;
    public ProgressBar voteProgress;
    /**
     * Tab标题列表
     */
    public List<String> tabNames = new ArrayList<>();
    /**
     * 比赛ID
     */
    public int matchId = 0;
    /**
     * 关注状态
     */
    public int focusState = 0;
    public MatchItemBean matchItem = null;
    public int screenType = 0;// 横竖排版
    public String liveUrl = null;// 直播地址
    public int sourceType = 0;// 当前清晰度：0超清1高清
    public boolean playStarted = false;// 是否切换到播放器
    /**
     * Last height applied to the ViewPager; onOffsetChanged compares new heights against it to
     * skip duplicate updates.
     */
    public int baseOffset = 0;// 之前的偏移
    /**
     * Height derived from the latest AppBar offset, before it is compared with baseOffset and
     * applied.
     */
    public int trackedOffset = 0;
    /**
     * ViewPager height with the AppBar fully expanded, computed once the layout has been measured.
     */
    public int contentHeight = 0;// 头部内容高度
    public int currentTab = 0;// 某个Tab的位置
    /**
     * Tab to fall back to when the AI tab needs login and the login screen returns without a
     * session.
     */
    public int lastTab = 0;
    public int statusHeight = 0;// 状态栏高度
    /**
     * Values seen here: -1 before the first start, 1 after onStart, 2 after onResume, 0 after
     * onStop; a resume while already at 2 (pause and resume without a stop) reloads match data.
     */
    public int lifecycleState = -1;// 记录生命周期
    /**
     * One counter shared by two retry paths: video URL refetches stop at 15 and chat-room
     * subscribe retries stop at 3, both reading this same value.
     */
    public int retryCount = 0;// 视频刷新次数
    /**
     * Kept in step with the AppBar state listener and expand/collapse calls; dispatchTouchEvent
     * and the widget entry click branch on it.
     */
    public boolean appBarExpanded = true;// AppBar是否展开
    /**
     * When true, checkMatchAvailable accepts any match without showing a tip.
     */
    public boolean skipAvailabilityCheck = false;// 跳过可用性校验
    /**
     * Set in onPause so that onResume knows to dismiss the floating window and restore the header
     * mode.
     */
    public boolean wasPaused = false;
    public float touchDownX = 0.0F;// 记录按下X坐标
    public float touchDownY = 0.0F;
    /**
     * Set on finger lift: 1 when the finger moved right more than 30 dp, 2 when it moved left more
     * than 30 dp; after a collapse, 1 selects the previous tab and 2 the next.
     */
    public int swipeDirection = 0;// 0:初始状态  1:向左  2:向右
    /**
     * Created with no looper argument, so it runs its posts on the looper of the thread that
     * constructs the activity.
     */
    public Handler handler = new Handler();
    public boolean videoResumableUnused = false;
    public boolean webResumableUnused = false;
    public boolean bottomLayoutShown = false;
    /**
     * Guards startCountdown so a second call while a countdown is running registers no extra
     * listener.
     */
    public boolean countdownRunning = false;
    /**
     * Set when onNewIntent finishes this screen to reopen it, so onPause does not start a floating
     * window for the closing instance.
     */
    public boolean relaunching = false;// 是否正在重建Activity
    /**
     * Set when this user is kicked from the room; like relaunching it stops shouldShowFloat from
     * allowing a floating window.
     */
    public boolean kickedOut = false;
    public int definitionIndex = -1;
    /**
     * Index the animation picker shows as selected: 0 for the normal page, 1 for the oblique one,
     * -1 before any choice.
     */
    public int selectedOption = -1;
    /**
     * True once a web page with a non-empty URL is shown; showContent and onPause check it before
     * acting on the web view.
     */
    public boolean webVisible = false;
    public boolean is45 = false;
    public boolean canPlayVideo = false;// 当前状态可否播放视频

    /**
     * Posted 30 s after a finished match's player enters state 6 or 1; if the screen is still open
     * and the match still counts as finished it returns to the content view, and any exception is
     * only logged.
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                Activity activity = BaseMatchActivity.this;
                if (activity != null && !activity.isFinishing()) {
                    if ((matchItem != null && matchItem.isMatchFinished()) || forceFinished) {
                        showContent();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Bandwidth reporter that reschedules itself before reporting, so a later failure in the
     * report still leaves the next run scheduled; matchItem must be non-null while it runs.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // getUpIntervalMs is read on every run, so a changed setting applies from the next
            // report.
            handler.postDelayed(refreshRunnable, getUpIntervalMs());
            // 上报两次刷新之间的下行流量
            long nowTime = NetworkTraffic.getTotalRxKilobytes(BaseMatchActivity.this);
            // Example: a previous snapshot of 10240 KB and a current 10752 KB sends 512 KB for
            // this interval, then the snapshot moves to 10752.
            newsApi.reportBandwidth(1, 0, matchItem.getMatchId(),
                    matchItem.getLeagueId(), nowTime - lastRxBytes);
            lastRxBytes = nowTime;
        }
    };

    public CastDeviceListener castListener = new CastDeviceListener() {
        @Override
        public void onConnectStateChanged(Device device, int state) {
            // A connect state of 2 marks the share-screen button selected; any other state clears
            // it.
            if (titleView != null && titleView.getShareSreenView() != null) {
                titleView.getShareSreenView().setSelected(state == 2);
            }
        }
    };

    public long endTimeMillis = 0L;

    /**
     * Turns the remaining time into HH:MM:SS on each tick and hands it to countdownHandler rather
     * than writing to views itself.
     */
    public Ticker2 tickListener = new Ticker2() {
        @Override
        public void onTick(long count) {
            // Whole seconds left, using integer division; a deadline 1500 ms away gives 1.
            long diff = (endTimeMillis - new Date().getTime()) / 1000L;
            if (diff >= 0L) {
                // Example: diff 3725 gives hour 1 ("01"), rest 125, min 2 ("02"), second 5 ("05"),
                // so "01:02:05"; hours are not capped, so 100 hours prints "100".
                long hour = diff / 3600L;
                String hourStr = hour < 10L ? "0" + hour : String.valueOf(hour);
                long rest = diff - hour * 60L * 60L;
                long min = rest / 60L;
                String minStr = min < 10L ? "0" + min : String.valueOf(min);
                long second = rest - min * 60L;
                String secondStr = second < 10L ? "0" + second : String.valueOf(second);
                countdownHandler.sendMessage(countdownHandler.obtainMessage(1, hourStr + ":" + minStr + ":" + secondStr));
            } else {
                // Past the deadline: the listener removes itself, clears the running flag and
                // sends message 2 so the handler swaps the countdown layout for the started
                // layout.
                stopCountdown();
                countdownRunning = false;
                countdownHandler.sendMessage(countdownHandler.obtainMessage(2, null));
            }
        }

        @Override
        public int getCount() {
            return 1;
        }
    };

    /**
     * Receives the dialog result posted on the event bus, stores it both here and in
     * PendingString, and turns the arrow back to its collapsed form.
     */
    private void onDialogDismissed(String result) {
        pendingValue = result;
        PendingString.setPending(result);
        pendingText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.arrowCollapsed, 0);
    }

    /**
     * Pending list result: a non-empty value other than "[]" enables the widget entry with a
     * collapsed arrow, while an empty one or "[]" removes the arrow and disables the entry; a
     * failed result only shows its error.
     */
    private void handlePendingResult(Resource result) {
        if (result.isSuccessed()) {
            PendingString.setPending(pendingValue = (String) result.getData());
            if (!TextUtils.isEmpty(pendingValue) && !"[]".equals(pendingValue)) {
                widgetEntry.setEnabled(true);
                pendingText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.arrowCollapsed, 0);
            } else {
                pendingText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                widgetEntry.setEnabled(false);
            }
        } else {
            ToastUtils.show(result.getErrorMsg());
        }
    }

    private void retryLoad(View view) {
        loadMatchData();
    }

    /**
     * 预加载动画页面
     */
    private void preloadAnimation() {
        MatchItemBean item = matchItem;
        if (item != null && item.getAnimUrl() != null && !matchItem.getAnimUrl().isEmpty() && getWebView() != null
                && getWebView().getVisibility() != View.VISIBLE) {
            getWebView().loadUrl(appendTimestamp(matchItem.getAnimUrl()), getSportType(), false);
        }
    }

    /**
     * Keeps a positive, in-range currentTab (for example 2 of 4 tabs when refreshMatch runs
     * again); otherwise it falls back to the tab named in the intent.
     */
    private void selectInitialTab() {
        if (currentTab < tabNames.size()) {
            int tab = currentTab;
            if (tab > 0) {
                tabLayout.setCurrentTab(tab);
                return;
            }
        }
        // 默认显示传入的Tab
        tabLayout.setCurrentTab(getDefaultTabIndex());
    }

    /**
     * Shows both percentages, fills the bar to the home share and sets the secondary progress to
     * 100 so the remainder reads as the away share.
     */
    private void updateSurvey(Resource result) {//投票结果
        if (result.isSuccessed()) {
            survey = (MatchSurvey) result.getData();
            int homeTeam = survey.getHomeTeam();
            int awayTeam = survey.getAwayTeam();
            homeVoteText.setText(homeTeam + "%");
            awayVoteText.setText(awayTeam + "%");
            voteProgress.setProgress(homeTeam);
            voteProgress.setSecondaryProgress(100);
            int type = survey.getType();
            int isHight = survey.getIsHight();
            int homeIcon;
            // Icon choice: type 1 with isHight 1 highlights home, type 2 with isHight 1 highlights
            // away, and any other combination shows both icons unselected.
            if (type == 1 && isHight == 1) {
                homeIcon = DrawableIds6.homeVoteSelected;
            } else {
                if (type == 2 && isHight == 1) {
                    awayVoteText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds6.awayVoteSelected, 0);
                    homeVoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds6.homeVoteNormal, 0, 0, 0);
                    return;
                }
                homeIcon = DrawableIds6.homeVoteNormal;
            }
            homeVoteText.setCompoundDrawablesWithIntrinsicBounds(homeIcon, 0, 0, 0);
            awayVoteText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds6.awayVoteNormal, 0);
        } else {
            ToastUtils.show(result.getErrorMsg());
        }
    }

    /**
     * Confirm action of the overlay-permission prompt; the mask is hidden whether or not
     * permission is later granted.
     */
    private void requestFloatPermission() {
        FloatWindowManager.getInstance().requestPermission(getActivityContext());
        setOverlayVisible(false);
    }

    /**
     * Runs when the prompt is dismissed by any path and stores the flag that stops onBackPressed
     * from showing the prompt again.
     */
    private void markFloatPromptShown() {
        KvStorage.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
        setOverlayVisible(false);
    }

    /**
     * 重试页面URL加载
     */
    private void retryPageUrl(String url, boolean is45, View action) {
        // Reloads with a fresh timestamp so a retry does not reuse a cached failure of the same
        // URL.
        if (webView != null) {
            getWebView().showUrl(appendTimestamp(url), getSportType(), is45);
        }
    }

    /**
     * 头部内容高度
     */
    private void computeContentHeight() {
        // Example: root content 2000 px, header 300 px and tabs 120 px give 1580 px; the header
        // height counts only when the subclass declares a header layout.
        int tabHeight = tabLayout.getHeight();
        int headerHeight = getHeaderLayoutId() > 0 ? headerContainer.getHeight() : 0;
        int height = findViewById(android.R.id.content).getHeight() - headerHeight - tabHeight;
        contentHeight = height;
        // Setting all three to the same value makes the offset listener treat the AppBar as fully
        // expanded and already applied.
        baseOffset = height;
        trackedOffset = height;
        postApplyHeight(height);
    }

    /**
     * 应用内容高度到ViewPager
     */
    private void applyContentHeight(int height) {
        // Heights are applied only when the ViewPager sits in a LinearLayout; with any other
        // parent the call does nothing.
        if (viewPager.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.height = height;
            viewPager.setLayoutParams(layoutParams);
        }
    }

    /**
     * Receives the URL fetched for the HD source; a non-empty one is kept in liveUrl and starts
     * the player, while null or empty only shows the no-source toast.
     */
    private void onVideoUrlLoaded(String url) {
        if (!TextUtils.isEmpty(url)) {
            liveUrl = url;
            showVideoPlayer();
        } else {
            showToast(getString(StringRes5.noLiveSource));
        }
    }

    /**
     * Picker choice for the normal animation page; the selection index is saved so the picker
     * reopens with it marked.
     */
    private void toggleAnimationUrl(VideoDialog dialog) {
        selectedOption = 0;
        showWebAnimation(matchItem.getAnimUrl(), false);
        dialog.dismiss();
    }

    /**
     * Picker choice for the oblique animation page, shown with the is45 flag set.
     */
    private void toggleObliqueUrl(VideoDialog dialog) {
        selectedOption = 1;
        showWebAnimation(matchItem.getObliqueAnimUrl(), true);
        dialog.dismiss();
    }

    private void onFavoriteClick(View view) {
        if (matchItem == null) {
            return;
        }
        toggleFollow();
    }

    /**
     * Opens the report flow for this match with the match id as text and the fixed code 7.
     */
    private void onReportClick(View view) {
        BridgeProvider provider = this.reportProvider;
        if (provider != null) {
            provider.navigateTo("" + matchId, 7);
        }
    }

    /**
     * 重试页面URL加载
     */
    private void retryWebUrl(String url, boolean is45, View action) {
        if (webView != null) {
            getWebView().showUrl(appendTimestamp(url), getSportType(), is45);
        }
    }

    /**
     * Subclass toolbar container; adjustHeights sizes it to a 16:9 box.
     */
    public abstract RelativeLayout getToolbarLayout();

    /**
     * 恢复视频播放状态
     */
    public final void restoreVideoState() {
        if (liveContentView.getVisibility() == View.GONE) {
            liveContentView.setVisibility(View.VISIBLE);
            topSpacer.setBackgroundColor(ColorUtils4.getColor(this, ColorRes7.transparent));
            showTopView(false);
            setOverlayVisible(true);
            showRoomState();
            enableAppBarScroll();
            // Stops the manager's automatic source switching while no player is on screen.
            VideoPlayManager.getInstance().setAutoSwitchEnabled(false);
            if (getBottomView() != null) {
                getBottomView().setVisibility(View.VISIBLE);
            }
            if (getBottomLayout() != null) {
                getBottomLayout().setVisibility(View.VISIBLE);
                bottomLayoutShown = true;
            }
        }
    }

    public MatchWebView getWebView() {
        return webView;
    }

    /**
     * Records a tab click by tab name; positions outside the tab list are ignored.
     */
    public final void trackTab(int position) {
        if (tabNames.size() <= position) {
            return;
        }
        MatchAnalytics.trackTabClick(context, tabNames.get(position), matchId, getSportType());
    }

    public String getCenterText() {
        return "0";
    }

    public void disableAppBarScroll() {
        // Clearing the scroll flags pins the header so it cannot collapse while a player or web
        // page fills it.
        AppBarLayout.LayoutParams mLayoutParams1 = (AppBarLayout.LayoutParams) collapsingLayout.getLayoutParams();
        mLayoutParams1.setScrollFlags(0);
        collapsingLayout.setLayoutParams(mLayoutParams1);
    }

    /**
     * Only index 1 maps to the HD label; 0, 2, -1 and any other value map to the ultra label.
     */
    public String getDefinitionName(int index) {
        return getString(index == 0 || index != 1 ? StringRes5.definitionUltra : StringRes5.definitionHigh);
    }

    public void enableAppBarScroll() {
        AppBarLayout.LayoutParams mLayoutParams1 = (AppBarLayout.LayoutParams) collapsingLayout.getLayoutParams();
        // Restores collapsing: the header scrolls off, stops at its collapsed height and snaps to
        // either end.
        mLayoutParams1.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        collapsingLayout.setLayoutParams(mLayoutParams1);
    }

    /**
     * Sport code of the subclass; codes 1 and 2 get prediction loading in refreshMatch and the
     * calendar tip in handleFollowResult.
     */
    public abstract int getSportType();

    /**
     * Shows or hides the translucent mask over the header; layouts without the mask view are left
     * unchanged.
     */
    public final void setOverlayVisible(boolean visible) {
        int maskId = ViewIds4.liveCoverMask;
        if (findViewById(maskId) != null) {//半透明遮罩
            findViewById(maskId).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Checks the subclasses in this order and returns 3, 2, 1 or 0; the code is stored in the
     * floating-window record created by onViewClick.
     */
    public final int getSourceCode() {
        if (this instanceof R3DGDevActivity) {
            return 3;
        }
        if (this instanceof QrCResActivity) {
            return 2;
        }
        if (this instanceof LiveMultiScreenShellActivity) {
            return 1;
        }
        return 0;
    }

    public final void postComputeHeight() {
        tabLayout.post(() -> computeContentHeight());
    }

    /**
     * Sent as the Referer header with every stream request initPlayer makes.
     */
    public String getReferer() {
        return DomainManager.getInstance().getAppUrl();
    }

    /**
     * 在主线程中应用高度
     */
    public final void postApplyHeight(int height) {
        // Lets the offset listener and the posted height calculation change layout params on the
        // UI thread.
        runOnUiThread(() -> applyContentHeight(height));
    }

    /**
     * 恢复视频刷新
     */
    public void onResumeRefresh() {
        if (getWebView() != null && getWebView().getVisibility() == View.VISIBLE) {
            MatchItemBean item = matchItem;
            // A finished match whose player is not playing goes back to the content view; any
            // other state keeps the web page and pins the header again.
            if (item != null && item.isMatchFinished()) {  // 比赛结束
                if (getVideoView() != null && !getVideoView().isPlaying()) {
                    showContent();
                }
            } else {
                resetViews();
            }
        }
        if (getVideoView() != null && getVideoView().getVisibility() == View.VISIBLE) {
            MatchItemBean item = matchItem;
            // For a finished match that is not playing, the player is hidden and released, and
            // release failures are only logged.
            if (item != null && item.isMatchFinished() && !getVideoView().isPlaying()) {
                showContent();
                getVideoView().setVisibility(View.GONE);
                showTopView(false);
                try {
                    getVideoView().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                resetViews();
                // Ultra source or an already fetched HD URL can restart the player at once;
                // otherwise the HD URL is fetched and onVideoUrlLoaded restarts it.
                if (sourceType == 0 || !TextUtils.isEmpty(liveUrl)) {
                    showVideoPlayer();
                } else {
                    MatchItemBean item1 = matchItem;
                    if (item1 != null) {
                        matchViewModel.loadVideoUrl(item1.getVid(), matchItem.getM3u8Uri());
                    }
                }
            }
        }
        // Replaces any animation fragment under the same tag so resuming does not stack a second
        // copy.
        replaceFragment2(LiveAnimationFragment.newInstance(roomParams), ViewIds4.animationContainer,
                LiveAnimationFragment.class.getName());
        if (pendingLiveParams != null) { // 浮窗显示的该场比赛切回来
            // Waits 500 ms before restoring from the floating window; play type 1 resumes the
            // saved stream and type 2 reopens the saved animation page, both only for this match
            // id.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MatchLiveParams params = pendingLiveParams;
                    if (params != null && params.getPlayType() == 1
                            && pendingLiveParams.getMatchId() == getMatchId()) {
                        FloatPlayerManager.getInstance().dismiss();
                        showLiveUrl(pendingLiveParams.getPlayUrl(), pendingLiveParams.getMap());
                    } else {
                        MatchLiveParams params1 = pendingLiveParams;
                        if (params1 != null && params1.getPlayType() == 2
                                && pendingLiveParams.getMatchId() == getMatchId()) {
                            FloatPlayerManager.getInstance().dismiss();
                            showAnimationOverlay(pendingLiveParams.getStartAnimUrl(), pendingLiveParams.isIs45());
                        }
                    }
                    // Cleared after one use so later resumes do not restore the floating session
                    // again.
                    pendingLiveParams = null;
                }
            }, 500L);
        }
        refreshFavoriteState();
    }

    public void setFocusState(int focused) {
        if (getFavoriteView() != null) {
            focusState = focused;
            getFavoriteView().setSelected(focused == 1);
            MatchItemBean item = matchItem;
            if ((item == null || item.getMatchStatus() < 3) && matchItem != null) {
                if (getWebView() != null && getWebView().getVisibility() == View.VISIBLE
                        || getWebView() != null && getVideoView().getVisibility() == View.VISIBLE) {
                    return;
                }
                if (getVideoView() != null) {
                    getVideoView().isPlaying();
                }
            }
        }
    }

    /**
     * screenType comes from the follow-result observer in observeData; 1 means landscape.
     */
    public boolean isLandscapeVideo() {
        return 1 == screenType;
    }

    /**
     * 重置垂直间距
     */
    public void resetSpacers() {
        // Gives each spacer the status bar height; each spacer must have LinearLayout params or
        // setViewHeight fails its cast.
        setViewHeight(topSpacer);
        setViewHeight(middleSpacer);
        setViewHeight(bottomSpacer);
    }

    /**
     * Starts the periodic bandwidth report only for live sources when the stored switch is on and
     * the interval is non-zero; any other case removes pending reports.
     */
    public void toggleRefreshTimer(boolean paused) {
        // 直播源且开启了流量上报时才定时上报
        if (!paused && isLiveSource() && isFlowConfigEnabled() && getUpIntervalMs() != 0) {
            // Takes a fresh snapshot so the first report covers only traffic after the timer
            // starts.
            lastRxBytes = NetworkTraffic.getTotalRxKilobytes(this);
            handler.postDelayed(refreshRunnable, getUpIntervalMs());
        } else {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @CallSuper
    public void resetViews() {
        topSpacer.setBackgroundColor(ColorUtils4.getColor(this, ColorRes7.playerBackground));
        setOverlayVisible(false);
        disableAppBarScroll();
    }

    /**
     * 初始化控制器
     */
    public void initPlayer() {
        if (getVideoView() != null) {
            if (videoController == null) {
                videoController = new StandardVideoController(this) {
                    @Override
                    public void setPlayState(int playState) {
                        super.setPlayState(playState);
                    }
                };
                // Position changes are off because the streams here are live.
                videoController.setEnableOrientation(true);
                videoController.setAdaptCutout(true);
                videoController.setCanChangePosition(false);

                MatchPrepareView pv = new MatchPrepareView(this);
                MatchErrorView ev = new MatchErrorView(this);// 错误状态
                liveControlView = new MatchLiveControlView(this);// 播放中控制条
                titleView = new MatchTitleView(this);// 标题栏
                titleView.setOnBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

                CompleteView cv = new CompleteView(this);// 播放完成状态
                MatchGestureView gestureView = new MatchGestureView(this);// 手势控制
                watermarkView = new MatchWatermarkView(this);
                // The watermark view only exists after this point, which is why updateWatermark
                // returns early while it is null.
                WatermarkManager.INSTANCE.setListener(new WatermarkManager.Listener() {
                    @Override
                    public void onWatermarkChanged(boolean show, @Nullable String url) {
                        updateWatermark(show, url);
                    }
                });
                // Components are added in this order on one controller; the watermark view is
                // added first.
                videoController.addControlComponent(watermarkView, pv, ev, liveControlView, titleView, cv, gestureView);

                getVideoView().setVideoController(videoController);
                getVideoView().setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                    public boolean finishScheduled;

                    @Override
                    public void onPlayStateChanged(int playState) {
                        // Playing state is shared with the watermark and audio-focus managers on
                        // every state change.
                        WatermarkManager.INSTANCE.setPlaying(getVideoView().isPlaying());
                        AudioFocusManager.getInstance().setPlaying(getVideoView().isPlaying());

                        // State 5 for a match still running triggers an HD URL refetch, up to 15
                        // tries and only when the match has a vid; for example the third such
                        // event raises retryCount from 2 to 3 and fetches again.
                        if (playState == 5) {
                            MatchItemBean item = matchItem;
                            if (item != null && !item.isMatchFinished()) {
                                if (sourceType == 1 && retryCount < 15 && !TextUtils.isEmpty(matchItem.getVid())) {
                                    retryCount++;
                                    matchViewModel.loadVideoUrl(matchItem.getVid(), matchItem.getM3u8Uri());
                                    handler.removeCallbacksAndMessages(refreshRunnable);
                                }
                            }
                        }

                        MatchItemBean item = matchItem;
                        // For a finished or force-finished match: states 6 and 1 schedule the
                        // return to content once, 5 and -1 return at once, and any other state
                        // cancels the pending return.
                        if (item != null && item.isMatchFinished() || forceFinished) {
                            if (playState != 5 && playState != -1) {
                                if (playState != 6 && playState != 1) {
                                    if (handler != null && finishRunnable != null) {
                                        handler.removeCallbacks(finishRunnable);
                                        handler.removeCallbacksAndMessages(refreshRunnable);
                                        finishScheduled = false;
                                    }
                                } else {
                                    // 已结束的比赛缓冲过久则回到内容页
                                    if (handler != null && finishRunnable != null && !finishScheduled) {
                                        // finishScheduled stops repeated buffering events from
                                        // queuing several 30 s returns.
                                        handler.postDelayed(finishRunnable, 30000L);
                                        finishScheduled = true;
                                    }
                                }
                            } else {
                                if (handler != null && finishRunnable != null) {
                                    handler.removeCallbacks(finishRunnable);
                                    handler.removeCallbacksAndMessages(refreshRunnable);
                                    finishScheduled = false;
                                }
                                showContent();
                            }
                        }
                    }

                    @Override
                    public void onPlayerStateChanged(int playerState) {
                        // State 11 refreshes the screen state and hides the app's floating
                        // control; every other player state shows it again.
                        if (11 == playerState) {
                            VideoPlayManager.getInstance().onScreenChanged();
                            FloatPermissionManager.getInstance().hideFloat(BaseMatchActivity.this);
                        } else {
                            FloatPermissionManager.getInstance().showFloat(BaseMatchActivity.this);
                        }
                    }
                });

                if (titleView != null) {
                    MatchItemBean item = matchItem;
                    if (item != null && !TextUtils.isEmpty(item.getLeagueName())) {
                        titleView.setTitle(matchItem.getLeagueName());
                    }
                }
                // Wires the share-screen button once, together with the rest of the first-time
                // setup.
                bindShareButton();
            }

            if (titleView != null) {
                MatchItemBean item = matchItem;
                if (item != null) {
                    item.getVideoSources();
                }
                titleView.showSignalNameView(false);
                if (liveControlView != null) {
                    MatchItemBean item1 = matchItem;
                    // The definition label appears only when the match has more than one video
                    // source.
                    if (item1 != null && item1.getVideoSources() > 1) {
                        liveControlView.setDefinitionTxt(getDefinitionName(sourceType));
                    }
                }
                // Both the control bar and the title bar switch definition through
                // switchDefinition(true).
                liveControlView.setSelectDefinitionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchDefinition(true);
                    }
                });
                titleView.setOnSwitchListener(new MatchTitleView.OnSwitchListener() {
                    @Override
                    public void onSwitch(TextView switchCamera) {
                        switchDefinition(true);
                    }
                });
            }

            videoController.setEnableOrientation(true);
            // Reattaches the main controller when onPause left the player without it.
            if (getVideoView().getVideoController() == null) {
                getVideoView().setVideoController(videoController);
            }

            int type = sourceType;
            String currentUrl = "";
            String targetURL;
            // sourceType 0 or 2 uses the item's video URL and its rtmp URL, falling back to
            // liveUrl for casting; sourceType 1 uses liveUrl; anything else leaves an empty URL;
            // matchItem must be non-null for the first branch.
            if (type != 0 && type != 2) {
                if (type != 1 || TextUtils.isEmpty(liveUrl)) {
                    targetURL = "";
                } else {
                    targetURL = liveUrl;
                    rtmpUrl = targetURL;
                    if (TextUtils.isEmpty(targetURL)) {
                        MatchItemBean item = matchItem;
                        if (item != null) {
                            rtmpUrl = item.getRtmpUrl();
                        }
                    }
                }
            } else if (TextUtils.isEmpty(matchItem.getVideoUrl())) {
                targetURL = "";
            } else {
                targetURL = matchItem.getVideoUrl();
                rtmpUrl = matchItem.getRtmpUrl();
                if (TextUtils.isEmpty(rtmpUrl)) {
                    rtmpUrl = liveUrl;
                }
            }
            // 检查当前播放器URL，如果不同则释放
            String playingUrl = getVideoView().getmUrl();
            // A null player URL counts as empty, so the player is released.
            if (playingUrl != null) {
                currentUrl = playingUrl;
            }
            // Releasing only on a change lets the same stream keep playing across repeated calls.
            if (TextUtils.isEmpty(currentUrl) || !currentUrl.equals(targetURL)) {
                getVideoView().release();
            }

            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", getReferer());
            // The Exo engine is used for an HD URL, or when the item has no FLV URL but has an
            // rtmp URL; every other case uses the Ijk engine.
            if (!TextUtils.isEmpty(targetURL) && sourceType == 1
                    || TextUtils.isEmpty(matchItem.getLiveFlvUrl()) && !TextUtils.isEmpty(matchItem.getRtmpUrl())) {
                getVideoView().setPlayerFactory(ExoMediaPlayerFactory.create());
            } else {
                getVideoView().setPlayerFactory(IjkPlayerFactory.create());
            }
            MatchLiveParams params = pendingLiveParams;
            // Returning from the floating player for this match plays the exact URL and headers
            // the floating player used.
            if (params != null && params.getPlayType() == 1 && pendingLiveParams.getMatchId() == getMatchId()) {
                targetURL = currentPlayUrl;
                headers = currentPlayHeaders;
            }

            // Saved so that onPause can pass the same stream to the floating player.
            currentPlayUrl = targetURL;
            currentPlayHeaders = headers;
            getVideoView().setUrl(targetURL, headers);// 设置视频地址
            getVideoView().start();// 开始播放

            // The play manager is bound to this player on every call, with automatic switching on
            // and its countdown restarted.
            VideoPlayManager.getInstance().init(this, getSupportFragmentManager(), getVideoView(), false);
            VideoPlayManager.getInstance().setAutoSwitchEnabled(true);
            VideoPlayManager.getInstance().restartCountDown();
        }
    }

    /**
     * 绑定投屏按钮
     */
    public final void bindShareButton() {
        // The share-screen button stays hidden but is kept selected to match the cast state for
        // this match.
        MatchTitleView title = titleView;
        if (title != null && title.getShareSreenView() != null) {
            titleView.getShareSreenView().setVisibility(View.GONE);
            titleView.getShareSreenView().setSelected(CastManager.getInstance().isConnected()
                    && CastManager.getInstance().isCasting("" + matchId));
            titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                        // Click time used to ignore presses less than 800 ms apart.
                        public long lastClick;

                        @Override
                        public void onClick(View v) {
                            if (System.currentTimeMillis() - lastClick < 800L) {
                                return;
                            }
                            lastClick = System.currentTimeMillis();
                            // Leaves full screen first so the cast dialog or device picker shows
                            // in the normal layout.
                            toggleFullScreenIfNeeded();
                            // A selected button means this match is casting, so the click offers
                            // to disconnect; otherwise it starts casting rtmpUrl under this match
                            // id.
                            if (titleView.getShareSreenView().isSelected()) {
                                ChoiceDialog dialog = new ChoiceDialog(BaseMatchActivity.this, "");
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
                            } else {
                                if (TextUtils.isEmpty(rtmpUrl)) {
                                    ToastUtils.showRes(StringRes5.castUrlEmpty);
                                    return;
                                }
                                CastManager.getInstance().startCast(rtmpUrl, "" + matchId, getSupportFragmentManager());
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * The activity itself is the click listener for these views, and onViewClick dispatches on
     * their ids.
     */
    public void initListeners() {
        homeVoteText.setOnClickListener(this);
        awayVoteText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        widgetEntry.setOnClickListener(this);
        collectIcon.setOnClickListener(this);

        // Despite its name this stream carries the pending list, which handlePendingResult
        // applies.
        matchViewModel.errorData.observe(this, sl -> handlePendingResult(sl));

        // The key ends with this instance's live id, so only this screen reacts; kickedOut stops
        // onPause from opening a floating window while finishing.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + roomParams.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showToast("您已被踢出房间");
                kickedOut = true;
                finish();
            }
        });

        LiveEventBus.get("key_cast_connect_state", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (titleView != null && titleView.getShareSreenView() != null) {
                    titleView.getShareSreenView().setSelected(aBoolean);
                }
            }
        });

        LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                // Finds the AI tab by name; when it is absent the status is ignored, otherwise
                // true shows a dot with a 10 px horizontal margin and false hides it.
                int aiPosition = tabNames.indexOf(StringConstants.aiTabName);
                if (aiPosition != -1) {
                    if (b) {
                        tabLayout.showDot(aiPosition);
                        tabLayout.setMsgMargin(aiPosition, 10.0F, 0.0F);
                    } else {
                        tabLayout.hideMsg(aiPosition);
                    }
                }
            }
        });
    }

    /**
     * The favorite icon exists only after the popup is first shown, so before that only the
     * floating-window icon updates.
     */
    public final void refreshFavoriteState() {
        ImageView icon = favoriteIcon;
        if (icon != null) {
            MatchItemBean item = matchItem;
            if (item != null && item.focus == 1) {
                icon.setSelected(true);
            } else {
                icon.setSelected(false);
            }
        }

        // Three states: this match already saved, store full at 5 entries, or room to add; the
        // limit of 5 matches the check in onViewClick.
        if (matchItem != null && SuspensionWindowStore.getInstance().containsEntry(String.valueOf(matchItem.matchId))) {
            collectIcon.setImageResource(DrawableRes2.floatWindowAdded);
        } else if (SuspensionWindowStore.getInstance().size() >= 5) {
            collectIcon.setImageResource(DrawableRes2.floatWindowFull);
        } else {
            collectIcon.setImageResource(DrawableRes2.floatWindowAdd);
        }
    }

    /**
     * Sets the status text in both views, then blanks the status-desc view for an unstarted 0-0
     * match and for statuses 3 and 4.
     */
    public void updateMatchStatus() {
        if (matchItem != null) {
            int statusId = ViewIds4.matchStatusDesc;
            setViewText((TextView) findView(statusId), matchItem.getMatchStatusDesc());
            setViewText(matchStatusText, matchItem.getMatchStatusDesc());
            MatchItemBean item = matchItem;
            // Example: status 1 with a 0-0 score clears the field; status 1 with 1-0 keeps the
            // text.
            if (item.matchStatus == 1 && item.getHostTeamScore() == 0 && matchItem.getGuestTeamScore() == 0) {// 未开始时
                setViewText((TextView) findView(statusId), "");
            } else {
                int matchStatus = matchItem.matchStatus;
                if (matchStatus == 3) {
                    setViewText((TextView) findView(statusId), "");
                } else if (matchStatus == 4) {
                    setViewText((TextView) findView(statusId), "");
                }
            }
        }
    }

    @Override
    public void applyStatusBar() {
        ImmersionBar.with(this).statusBarColor(getStatusBarColor()).init();
    }

    /**
     * Must fill tabNames and pagerAdapter; refreshMatch reads both right after calling it.
     */
    public abstract void setupTabs();

    public final void setViewText(TextView view, String text) {
        setTextSafe(view, text);
    }

    public void setStatusDesc(String status) {
        setViewText((TextView) findView(ViewIds4.matchStatusDesc), status);
    }

    /**
     * The pending label starts with no arrow until handlePendingResult reports a non-empty pending
     * list.
     */
    public void initVoteViews() {
        homeVoteText = (TextView) getViewById(ViewIds4.voteHomeText);
        awayVoteText = (TextView) getViewById(ViewIds4.voteAwayText);
        voteProgress = (ProgressBar) getViewById(ViewIds4.voteProgress);
        pendingText = (TextView) getViewById(ViewIds4.pendingText);
        pendingText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        liveContentView = getViewById(ViewIds4.liveContentLayout);
    }

    /**
     * 显示顶部视图
     */
    public final void showTopView(boolean isTransparent) {
        // Makes the top spacer visible; the flag is not read.
        View spacer = topSpacer;
        if (spacer != null) {
            spacer.setVisibility(View.VISIBLE);
        }
    }

    public final boolean isFlowConfigEnabled() {
        return KvStorage.getBooleanOr("flow_config_switch", false);
    }

    /**
     * Sets the view to the status bar height; the view must use LinearLayout params.
     */
    public void setViewHeight(View view) {
        int height = statusHeight;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Used by shouldShowFloat; checkMatchAvailable can show a tip toast as a side effect when the
     * match is not live.
     */
    public final boolean isPlayingLive() {
        return checkMatchAvailable(matchItem) && getVideoView() != null && getVideoView().isPlaying();
    }

    /**
     * 应用视频地址到UI
     */
    public void applyVideoUrlOnUi(String url) {
        runOnUiThread(() -> onVideoUrlLoaded(url));
    }

    /**
     * Sources 0 and 2 count as live; only they get bandwidth reports.
     */
    public final boolean isLiveSource() {
        int type = sourceType;
        return type == 0 || type == 2;
    }

    /**
     * 按16:9设置视图高度
     */
    public final void setVideoAspectHeight(View view) {
        try {
            if (view == null) {
                Log.e("BaseMatchActivity", "setViewHeight: view is null");
                return;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Integer division truncates first: a 1080 px width gives 1080 / 16 = 67, times 9 =
            // 603 px rather than 607.5; exceptions here, such as missing params, are swallowed.
            params.height = ScreenUtils.getScreenWidth(context) / 16 * 9;
            view.setLayoutParams(params);
        } catch (Exception e) {
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void parseIntent() {
        // An absent match id stays 0 and is then taken from the live params.
        matchId = getIntent().getIntExtra("matchId", 0);
        focusState = getIntent().getIntExtra("focus", 0);
        // getLiveParams never returns null, so pendingLiveParams is always set after this runs.
        MatchLiveParams params = getLiveParams(getIntent());
        pendingLiveParams = params;
        if (params != null && matchId == 0) {
            matchId = params.getMatchId();
        }
    }

    /**
     * Subclasses return true to show a flickering live clock in the header.
     */
    public boolean isFullScreenSupported() {
        return false;
    }

    /**
     * Closes any floating player first, then offers the normal and oblique animation pages plus
     * cancel, marking the last choice.
     */
    public void showAnimationPicker() {
        if (FloatPlayerManager.getInstance().isShowing()) {
            FloatPlayerManager.getInstance().dismiss();
        }
        VideoDialog dialog = new VideoDialog(this);
        dialog.setTitleText("请选择动画直播间");
        dialog.setSelectedIndex(selectedOption);
        dialog.setFirstOption("", () -> toggleAnimationUrl(dialog));
        dialog.setSecondOption("", () -> toggleObliqueUrl(dialog));
        dialog.setFourthOption(ResourceUtils.getString(StringRes5.cancel), new VideoDialog.OptionCallback() {
            @Override
            public void onOptionSelected() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * True when the survey shows a highlighted side with type 1 or 2, which the vote handlers read
     * as already voted.
     */
    public final boolean isSurveyVisible() {
        MatchSurvey current = survey;
        return current != null && current.getIsHight() == 1 && (survey.getType() == 1 || survey.getType() == 2);
    }

    public final void showArrowPopup(View v) {
        // The popup is built once and reused, but the follow icon and both listeners are bound
        // again on each show.
        if (popup == null) {
            popup = ClickableItem.create().setContentView(this, LayoutIds6.popupMatchMore)
                    .setAnimationStyle(AnimationRes.AnimationArrowRight).setFocusAndOutsideEnable(true).apply();
            popupContent = (ViewGroup) popup.getContentView().findViewById(ViewIds4.popupContentLayout);
        }
        favoriteIcon = (ImageView) popupContent.findViewById(ViewIds4.popupFollowIcon);
        favoriteIcon.setOnClickListener(view -> onFavoriteClick(view));
        MatchItemBean item = matchItem;
        favoriteIcon.setSelected(item != null && item.focus == 1);
        popupContent.findViewById(ViewIds4.popupReportView).setOnClickListener(view -> onReportClick(view));

        // Example at a density of 3: 18 dp is 54 px, so a 60 px anchor gives offsetX 24; 35 dp is
        // 105 px, so offsetY is (105 - 60) / 2 = 22.
        int offsetX = DensityUtils.dp2px(18.0F) - v.getWidth() / 2;
        int offsetY = (DensityUtils.dp2px(35.0F) - v.getHeight()) / 2;
        popup.showAtAnchorView(v, 2, 4, offsetX, offsetY);
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds6.activityBaseMatch;
    }

    /**
     * Subscribes only when a match is loaded, the chat manager is active and the match has a room
     * id; retries run through the subscribe-result observer.
     */
    public final void subscribeRoom() {
        if (matchItem != null && ChatRoomManager.getInstance().isActive() && !TextUtils.isEmpty(matchItem.getRoomId())) {
            matchViewModel.subscribeRoom(matchItem);
        }
    }

    public void showRoomState() {
        MatchItemBean item = matchItem;
        if (item != null && item.isMatchLiving()) {
            if (getWebView() != null && getWebView().getVisibility() == View.VISIBLE) {
                return;
            }
            if (getVideoView() != null) {
                getVideoView().getVisibility();
            }
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Starts the header countdown to endTime in epoch milliseconds; the running flag makes repeat
     * calls no-ops until stopCountdown and a flag reset.
     */
    public void startCountdown(long endTime) {
        if (countdownRunning) {
            return;
        }
        countdownRunning = true;

        getViewById(ViewIds4.countdownTitle).setVisibility(View.INVISIBLE);
        int layoutId = ViewIds4.countdownLayout;
        getViewById(layoutId).setVisibility(View.VISIBLE);
        getViewById(layoutId).setVisibility(View.VISIBLE);
        int startedId = ViewIds4.startedLayout;
        if (getViewById(startedId) != null) {
            getViewById(startedId).setVisibility(View.INVISIBLE);
        }

        this.endTimeMillis = endTime;
        // The handler is created before the tick listener is added, so every tick finds it set.
        countdownHandler = new LifecycleHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // Skips updates once the activity is finishing or destroyed, and stops the
                // countdown if the text view is missing.
                if (!isFinishing() && !isDestroyed()) {
                    int textId = ViewIds4.countdownText;
                    if (getViewById(textId) == null) {
                        stopCountdown();
                        countdownRunning = false;
                        return;
                    }
                    if (msg.what == 1) {
                        ((TextView) getViewById(textId)).setText(msg.obj.toString());
                    } else if (msg.what == 2) {
                        if (getViewById(ViewIds4.countdownLayout) != null) {
                            getViewById(ViewIds4.countdownLayout).setVisibility(View.INVISIBLE);
                        }
                        if (getViewById(ViewIds4.startedLayout) != null) {
                            getViewById(ViewIds4.startedLayout).setVisibility(View.VISIBLE);
                        }
                        if (getViewById(ViewIds4.countdownTitle) != null) {
                            getViewById(ViewIds4.countdownTitle).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        CountdownTicker.INSTANCE.addListener(tickListener);
    }

    /**
     * Moves the web animation into the floating window with play type 2, carrying the page URL and
     * is45 so the floating view can reopen the same page.
     */
    public final void attachPipController() {
        BaseVideoController controller = new LivePIPController(ResourceUtils.getContext());
        controller.disableOrientation();
        LivePIPViewMatch pipView = new LivePIPViewMatch(ResourceUtils.getContext());
        pipView.setMatchInfo(getMatchId(), getSportType());
        pipView.setPlayType(2);
        pipView.setStartAnimUrl(startAnimUrl);
        pipView.setIs45(is45);
        controller.addControlComponent(pipView);
        getWebView().setVideoController(controller);
        FloatPlayerManager.getInstance().showWebView(roomKey, getWebView());
    }

    /**
     * Only codes 200 and 100200 pass their message through; any other code shows a blank message,
     * which includes the -1 used by onErrorMessage.
     */
    public void onLoadError(int errorCode, String errorMsg) {
        if (errorCode != 200 && errorCode != 100200) {
            showErrorMessage("");
        } else {
            showErrorMessage(errorMsg);
        }
    }

    /**
     * Only statuses 2, 3 and 4 produce a toast; any other status returns without one.
     */
    public final void showStatusToast(int status) {
        String message;
        if (status == 2) {
            message = "";
        } else if (status == 3) {
            message = "";
        } else if (status == 4) {
            message = "";
        } else {
            return;
        }
        ToastUtils.show(message);
    }

    /**
     * 显示动画直播
     */
    public void showWebAnimation(String url, boolean is45) {
        liveContentView.setVisibility(View.GONE);
        webContainer.setVisibility(View.VISIBLE);
        if (webView == null) {
            webView = new MatchWebView(this);
        }
        webContainer.removeView(webView);
        webView.reset();

        // 两种动画地址都有时才可切换
        boolean hasSource;
        // Switching is offered only when both animation URLs are non-empty; the switch listener
        // reads this flag as it was computed here.
        if (!StringUtils5.nullToEmpty(matchItem.getAnimUrl()).equals("")
                && !StringUtils5.nullToEmpty(matchItem.getObliqueAnimUrl()).equals("")) {
            hasSource = true;
        } else {
            hasSource = false;
        }
        if (hasSource) {
            webView.setSignalVisible(true);
        } else {
            webView.setSignalVisible(false);
        }
        webView.setSignalName(is45 ? "" : "");
        webView.setOnSwitchListener(new MatchWebView.OnSwitchListener() {
            @Override
            public void onSwitch(TextView switchCamera) {
                if (matchItem == null) {
                    return;
                }
                if (hasSource) {
                    showAnimationPicker();
                }
            }
        });
        webView.setAutoRotateEnabled(true, this);
        attachView(webContainer, webView);

        if (getWebView() == null) {
            return;
        }
        resetViews();
        setOverlayVisible(false);
        getWebView().setVisibility(View.VISIBLE);
        showTopView(true);
        // appendTimestamp is empty only for an empty URL, so an empty URL leaves the page blank
        // and webVisible unchanged.
        if (!TextUtils.isEmpty(appendTimestamp(url))) {
            webVisible = true;
            getWebView().setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            webView.setPageErrorRetryListener(view -> retryWebUrl(url, is45, view));
            // Saved so onResume and attachPipController can reopen the same page.
            this.is45 = is45;
            this.startAnimUrl = url;
            getWebView().showUrl(appendTimestamp(url), getSportType(), is45);
        }
        webResumable = true;
        videoResumable = false;
    }

    @Override
    @CallSuper
    public void bindEvents() {
        // Order matters: listeners and observers are registered, heights set and the animation
        // fragment placed before loadMatchData starts the first request.
        initListeners();
        observeData();
        adjustHeights();
        registerLiveEvents();
        resetSpacers();
        replaceFragment2(LiveAnimationFragment.newInstance(roomParams), ViewIds4.animationContainer,
                LiveAnimationFragment.class.getName());
        loadMatchData();
        SharedIntStore.setValue(0);

        // The report provider is optional; when the route yields nothing the report actions are
        // skipped.
        reportProvider = (BridgeProvider) Router.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.onActivityAttached(this);
        }

        // Voting data loads once here and again after every successful vote.
        followViewModel.loadSurvey(String.valueOf(matchId));
    }

    /**
     * 显示直播内容
     */
    public void showVideoPlayer() {
        toggleRefreshTimer(false);
        liveContentView.setVisibility(View.GONE);
        MatchItemBean item = matchItem;
        if (item != null && checkMatchAvailable(item)) {
            View cover = coverLayout;
            if (cover != null) {
                cover.setVisibility(View.GONE);
            }
            videoContainer.setVisibility(View.VISIBLE);
            if (videoView == null) {
                videoView = new DKVideoView<>(AppContext.getContext());
            }
            videoContainer.removeView(videoView);
            attachView(videoContainer, videoView);
            if (getVideoView() != null) {
                if (getVideoView() == null) {
                    return;
                }
                int type = sourceType;
                boolean hasLiveUrl;
                // Source 0 checks for a live URL, with exceptions treated as no URL, source 1
                // checks for a vid URL, and any other source counts as having none.
                if (type == 0) {//直播
                    try {
                        hasLiveUrl = matchItem.isHasVideoLiveUrl();
                    } catch (Exception e) {
                        e.printStackTrace();
                        hasLiveUrl = false;
                    }
                } else if (type == 1) {//切换高清值变为1
                    hasLiveUrl = matchItem.isHasVideoVidUrl();
                } else {
                    hasLiveUrl = false;
                }
                if (!hasLiveUrl) {
                    showToast(getString(StringRes5.noLiveSource));
                    return;
                }
                playStarted = true;
                resetViews();
                setViewVisible(getVideoView(), true);
                setOverlayVisible(false);
                initPlayer();
                // Marks the player as the mode onResume must restore.
                videoResumable = true;
                webResumable = false;
            }
        }
    }

    public void loadWeatherAnimation(int weather) {
        // Weather codes without an animation name skip loading; parse errors are ignored, leaving
        // the view unchanged.
        String name = WeatherBgUtil.INSTANCE.getSvgaName(weather);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        SVGAParser.Companion companion = SVGAParser.Companion;
        SVGAParser parser = companion.shareParser();
        companion.shareParser().init(AppContext.getContext());
        parser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SvgaSource entity) {
                AnimDrawable drawable = new AnimDrawable(entity);
                weatherView.setImageDrawable(drawable);
                weatherView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Leaves full screen only when it is active; errors are only logged.
     */
    public final void toggleFullScreenIfNeeded() {
        if (getVideoView() != null) {
            try {
                if (videoController != null && getVideoView().isFullScreen()) {
                    videoController.toggleFullScreen(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void openLogin() {
        // The request code is matched in onActivityResult to restore the tab.
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this, 3888888);
    }

    public void onLifecycleStart() {
        lifecycleState = 1;
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // View models and room params must exist before bindEvents registers observers on them;
        // matchId must already be parsed because it becomes the anchor id.
        matchViewModel = getViewModel(MatchViewModel6.class);
        matchFollowViewModel = getViewModel(FollowViewModel.class);
        matchFollowViewModel.setLifecycleOwner(this);
        followViewModel = getViewModel(FollowViewModel.class);
        roomParams = new LiveRoomParams();
        roomParams.setAnchorId("" + matchId);
        roomParams.setLiveUUID(hashCode());
        roomParams.setRandomUserId(matchViewModel.getSessionId());
        roomParams.setScreenWidth(ScreenUtils2.getScreenWidth(this));
        newsApi = new NewsApi2();
    }

    /**
     * Removes any fragment already under the tag before adding the new one, so repeated calls do
     * not stack copies; exceptions are logged and not rethrown.
     */
    public final void replaceFragment2(Fragment fragment, int containerViewId, String tag) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            Fragment oldFragment = manager.findFragmentByTag(tag);
            FragmentTransaction ft = manager.beginTransaction();
            if (oldFragment != null) {
                ft.remove(oldFragment);
                ft.commitAllowingStateLoss();
            }
            ft.add(containerViewId, fragment, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void expandAppBar() {
        // Expands without animation and updates the flag at once, since the touch handler reads it
        // on the next gesture.
        appBarLayout.setExpanded(true, false);
        appBarLayout.setActivated(true);
        appBarExpanded = true;
    }

    /**
     * Turns an upward drag on the lower page into an AppBar collapse while the AppBar is expanded,
     * and records the horizontal direction for the tab switch that follows.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下操作
                // 记录坐标
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;

            case MotionEvent.ACTION_UP:// 弹起操作
                float touchUpX = ev.getX();
                float touchUpY = ev.getY();

                // Example at a density of 3 with a 72 px status bar: the drag must start below 738
                // + 72 = 810 px and move upward.
                if (touchDownY > touchUpY && appBarExpanded && touchDownY > DensityUtils2.dp2px(246.0F) + statusHeight) {
                    if (touchUpX - touchDownX > DensityUtils2.dp2px(30.0F)) {
                        swipeDirection = 1;
                    } else if (touchDownX - touchUpX > DensityUtils2.dp2px(30.0F)) {
                        swipeDirection = 2;
                    } else {
                        swipeDirection = 0;
                    }

                    // An upward move under 6 dp that is mostly vertical is consumed without
                    // collapsing.
                    if (touchDownY - touchUpY < DensityUtils2.dp2px(6.0F)
                            && Math.abs(touchUpX - touchDownX) < Math.abs(touchDownY - touchUpY)) {
                        return true;
                    }
                    // An upward move over 6 dp that is mostly vertical collapses the AppBar and is
                    // consumed; any other move goes on to the normal dispatch.
                    if (touchDownY - touchUpY > DensityUtils2.dp2px(6.0F)
                            && Math.abs(touchUpX - touchDownX) < Math.abs(touchDownY - touchUpY)) {
                        collapseAppBar();
                        return true;
                    }
                    if (!(touchUpY - touchDownY > DensityUtils2.dp2px(6.0F)) && !(touchDownX - touchUpX > DensityUtils2.dp2px(6.0F))) {
                        DensityUtils2.dp2px(6.0F);
                    }
                } else {
                    swipeDirection = 0;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reloads only when the previous state was already a resume, which happens on a pause and
     * resume with no stop in between; a stop and start resets the state to 1 first.
     */
    public void onLifecycleResume() {
        if (lifecycleState == 2) {
            loadMatchData();
        }
        lifecycleState = 2;
    }

    @Override
    public void initViews() {
        // Binds header, AppBar, tab and pager views, inflates the optional header layout, attaches
        // cast listening, schedules the height calculation and installs the AppBar listener that
        // drives header fading and pager height.
        scoreOverlay = new ScoreOverlay(this);
        statusHeight = getStatusBarHeight();
        headerContainer = (FrameLayout) getViewById(ViewIds4.headerContainer);
        collapsingLayout = (CollapsingToolbarLayout) getViewById(ViewIds4.collapsingToolbar);
        coordinatorLayout = (CoordinatorLayout) getViewById(ViewIds4.coordinatorLayout);
        appBarLayout = (AppBarLayoutWrapper) getViewById(ViewIds4.appBarLayout);
        widgetEntry = (RelativeLayout) getViewById(ViewIds4.widgetEntry);
        backLayout = (RelativeLayout) getViewById(ViewIds4.backLayout);
        moreLayout = (RelativeLayout) getViewById(ViewIds4.moreLayout);
        collectIcon = (ImageView) getViewById(ViewIds4.floatWindowIcon);

        topSpacer = getViewById(ViewIds4.topSpacer);
        middleSpacer = getViewById(ViewIds4.middleSpacer);
        bottomSpacer = getViewById(ViewIds4.bottomSpacer);

        leftText = (TextView) getViewById(ViewIds4.leftText);
        centerText = (TextView) getViewById(ViewIds4.centerText);
        rightText = (TextView) getViewById(ViewIds4.rightText);
        bottomText = (TextView) getViewById(ViewIds4.bottomText);
        matchStatusText = (TextView) getViewById(ViewIds4.matchStatusText);
        liveClock = (FlickerClock) getViewById(ViewIds4.liveClock);
        coverImage = (ImageView) getViewById(ViewIds4.coverImage);

        extraContainer = (LinearLayout) findViewById(ViewIds4.extraContainer);
        sportIcon = (ImageView) findViewById(ViewIds4.sportIcon);
        weatherView = (SVGAImageView) findViewById(ViewIds4.weatherSvga);
        tabLayout = (SlidingTabLayout) findViewById(ViewIds4.tabLayout);//获得Tab
        viewPager = (ViewPager) findViewById(ViewIds4.viewPager);
        placeholderView = (PlaceholderView) findViewById(ViewIds4.placeholderView);
        contentLayout = (RelativeLayout) getViewById(ViewIds4.contentLayout);

        if (getContentResId() > 0) {
            sportIcon.setImageResource(getContentResId());
        }
        // 关注标记图标
        setFocusState(focusState);

        // Subclasses with a header layout get it inflated into the extra container; its height is
        // then subtracted in computeContentHeight.
        if (getHeaderLayoutId() > 0) {
            // 顶部附加内容
            View extra = newLayoutInflater().inflate(getHeaderLayoutId(), null);
            extraContainer.addView(extra);
        }

        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(view -> retryLoad(view));
        }

        CastManager.getInstance().init();
        CastManager.getInstance().addOnConnectListener(castListener);
        postComputeHeight();

        CoordinatorLayout.LayoutParams layoutParams2 = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The custom behavior replaces the default AppBar behavior in the coordinator layout.
        layoutParams2.setBehavior(new CustomBehavior());
        appBarLayout.setLayoutParams(layoutParams2);

        // 通过AppBarLayout添加折叠监听事件
        appBarLayout.setAppBarStateChangeListener(new AppBarLayoutWrapper.AppBarStateChangeListener() {
            // Runs after a collapse to move one tab in the recorded swipe direction: 1 goes back
            // while above 0, 2 goes forward; failures from setCurrentTab are only logged.
            private void switchTabBySwipe() {
                if (swipeDirection == 1) {
                    if (currentTab > 0) {
                        currentTab = currentTab - 1;
                    }
                } else if (swipeDirection == 2) {
                    if (tabNames != null && currentTab < tabNames.size()) {
                        currentTab = currentTab + 1;
                    }
                }
                try {
                    tabLayout.setCurrentTab(currentTab);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStateChanged(AppBarLayout layout, AppBarLayoutWrapper.AppBarStateChangeListener.AppBarState state) {
                if (state == AppBarLayoutWrapper.AppBarStateChangeListener.AppBarState.EXPANDED) {
                    appBarExpanded = true;
                } else if (state == AppBarLayoutWrapper.AppBarStateChangeListener.AppBarState.COLLAPSED
                        || state == AppBarLayoutWrapper.AppBarStateChangeListener.AppBarState.IDLE) {
                    appBarExpanded = false;
                    refreshHeaderTexts();
                    runOnUiThread(() -> switchTabBySwipe());
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout layout, int offset) {
                super.onOffsetChanged(layout, offset);
                if (!isFinishing()) {
                    int totalSpaceRange = layout.getTotalScrollRange();
                    float percentage = 0.0F;
                    float percentage1 = 1.0F;
                    // Example: total range 600 and offset -150 give percentage1 = 450 / 600 = 0.75
                    // for the header and 0.25 for the widget entry; offset 0 keeps them at 1 and
                    // 0.
                    if (offset != 0) {
                        percentage1 = (float) (offset + totalSpaceRange) / totalSpaceRange;
                        percentage = 1.0F - percentage1;
                    }
                    headerContainer.setAlpha(percentage1);
                    widgetEntry.setAlpha(percentage);

                    int height;
                    // Back at offset 0 after a change, the pager returns to the expanded content
                    // height.
                    if (offset == 0 && trackedOffset != baseOffset) {
                        trackedOffset = contentHeight;
                        height = contentHeight;
                    } else {
                        if (Math.abs(offset) >= totalSpaceRange) {
                            // 完全折叠
                            trackedOffset = contentHeight + totalSpaceRange;
                            if (trackedOffset == baseOffset) {
                                return;// 已应用过则跳过
                            }
                        } else {
                            // Offset is negative while collapsing, so offset -150 with content
                            // 1580 gives 1730 px.
                            trackedOffset = contentHeight - offset;
                            if (Math.abs(trackedOffset - baseOffset) <= 0) {
                                return;// 已应用过则跳过
                            }
                        }
                        height = trackedOffset;
                    }
                    // Posted to the UI thread; baseOffset then records it so the same height is
                    // not applied twice.
                    postApplyHeight(height);
                    baseOffset = trackedOffset;
                }
            }
        });

        // The header starts pinned, and refreshMatch enables collapsing once data is shown.
        disableAppBarScroll();
        BasketballDataManager.getInstance().currentMatchId = getMatchId();
    }

    /**
     * 直播相关事件监听
     */
    @CallSuper
    public void registerLiveEvents() {
        // 弹窗结果
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).observe(this, s -> onDialogDismissed(s));

        // 计时器刷新比分
        LiveEventBus.get("KEY_TimeToRefreshScoreData", Placeholder.class).observe(this, new Observer<Placeholder>() {
            @Override
            public void onChanged(Placeholder obj) {
                // Hook for subclasses to refresh scores on the timer event; empty here.
                onRefreshDone();
            }
        });

        matchViewModel.videoUrlData.observe(this, new ResultObserver2<String>() {
            @Override
            public void onSuccess(String url) {
                applyVideoUrlOnUi(url);
            }
        });

        followViewModel.voteResult.observe(this, new ResultObserver2<Integer>() {
            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(Integer integer) {
                // A successful vote reloads the survey so percentages and highlighted icons
                // update.
                dismissLoading();
                followViewModel.loadSurvey(String.valueOf(matchId));
            }
        });

        matchViewModel.subscribeResult.observe(this, new ResultObserver2<Boolean>() {
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                try {
                    if (isFinishing()) {
                        return;
                    }
                    // Code 415 is never retried; any other error resubscribes while retryCount is
                    // below 3.
                    if (errorCode != 415 && retryCount < 3) {
                        retryCount++;
                        subscribeRoom();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                try {
                    ChatRoomManager manager = ChatRoomManager.getInstance();
                    // Notifies the chat manager with the room type parsed from the match that this
                    // room is now subscribed.
                    int roomType = matchViewModel.parseRoomId(matchItem).intValue();
                    manager.notifyStateChanged(roomType, matchItem.matchId, matchItem.sportId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Acts only when a video view exists and neither the player nor the web page is visible.
     */
    public void checkRoomState() {
        if (getVideoView() != null) {
            if (getVideoView() != null && getVideoView().getVisibility() == View.VISIBLE) {
                return;
            }
            if (getWebView() != null && getWebView().getVisibility() == View.VISIBLE) {
                return;
            }
            showRoomState();
        }
    }

    /**
     * A view can have only one parent in Android, so it is detached from any current parent before
     * being added.
     */
    public void attachView(ViewGroup container, View view) {
        if (container != null && view != null) {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.addView(view);
        }
    }

    /**
     * 刷新头部文本
     */
    public void refreshHeaderTexts() {
        leftText.setText(getLeftText());
        centerText.setText(getCenterText());
        rightText.setText(getRightText());
        bottomText.setText(getBottomText());
        updateMatchStatus();
        liveClock.setVisibility(isFullScreenSupported() ? View.VISIBLE : View.GONE);
        liveClock.setFlickering(isFullScreenSupported());
    }

    /**
     * 推送更新后刷新各Tab页
     */
    public void refreshPages() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the tick listener only; callers reset countdownRunning themselves.
     */
    public void stopCountdown() {
        CountdownTicker.INSTANCE.removeListener(tickListener);
    }

    /**
     * 切换清晰度
     */
    public void switchDefinition(boolean isForceOver) {
        sourceType = isForceOver && sourceType == 0 ? 1 : 0;// 0超清1高清
        MatchItemBean item = matchItem;
        // With one source or none nothing reloads; otherwise HD without a fetched URL requests
        // one, and every other case restarts the player at once.
        if (item != null && item.getVideoSources() > 1) {
            if (sourceType == 1 && TextUtils.isEmpty(liveUrl)) {
                MatchItemBean item1 = matchItem;
                if (item1 != null) {
                    matchViewModel.loadVideoUrl(item1.getVid(), matchItem.getM3u8Uri());
                }
            } else {
                showVideoPlayer();
            }
        }
        if (liveControlView != null) {
            MatchItemBean item1 = matchItem;
            if (item1 != null && item1.getVideoSources() > 1) {
                liveControlView.setDefinitionTxt(getDefinitionName(sourceType));
            }
        }
    }

    public void onLifecycleStop() {
        lifecycleState = 0;
    }

    /**
     * 检查比赛是否可用
     */
    public boolean checkMatchAvailable(MatchItemBean item) {
        if (skipAvailabilityCheck) {
            return true;
        }
        try {
            if (item != null && !item.isMatchLiving()) {
                int tipRes;
                if (item.isMatchFinished()) {
                    tipRes = StringRes5.matchFinishedTip;
                } else if (item.isMatchCanceled()) {
                    tipRes = StringRes5.matchCanceledTip;
                } else if (item.isMatchUnStarted()) {
                    tipRes = StringRes5.matchNotStartedTip;
                } else {
                    tipRes = 0;
                }
                if (tipRes != 0) {
                    showToast(getString(tipRes));
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 更新水印
     */
    public void updateWatermark(boolean show, String url) {
        MatchWatermarkView view = watermarkView;
        if (view == null) {
            return;
        }
        if (show) {
            ImageLoader.loadImageWithPlaceholder(getActivityContext(), url, watermarkView.getWatermarkIv(), DrawableRes2.defaultWatermark);
        } else {
            view.getWatermarkIv().setImageResource(DrawableRes2.defaultWatermark);
        }
    }

    /**
     * Only code 200 changes state; any other code is ignored with no toast.
     */
    public void handleFollowResult(int code, boolean success) {
        if (code == 200) {
            String msg;
            if (success) {
                focusState = 1;
                // 未开始并且距开赛超过5分钟
                if (matchItem.getMatchStatus() == 1 && matchItem.getMatchTime() - System.currentTimeMillis() > 300000L) {
                    int sportType = getSportType();
                    if (sportType == 1 || getSportType() == 2) {
                        msg = getString(StringRes5.followCalendarTip);
                    } else {
                        msg = "";
                    }
                } else {
                    msg = "";
                }
            } else {
                focusState = 0;
                msg = "";
            }
            ToastUtils.show(msg);
            matchItem.setFocus(focusState);
            // The collect event is posted only when the popup's follow icon exists.
            if (getFavoriteView() != null) {
                getFavoriteView().setSelected(success);
                LiveEventBus.get("KEY_MatchCollectEvent").post(new CollectEvent(matchId, matchItem.getFocus(), matchItem.sportId));
            }
        }
    }

    public void observeData() {

        // Loaded match data goes to onMatchLoaded, and errors go to onErrorMessage.
        matchViewModel.focusedMatch.observe(this, new ResultObserver2<MatchItemBean>() {
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                onErrorMessage(msg);
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                onMatchLoaded(data);
            }
        });

        matchViewModel.followResult.observe(this, new ResultObserver2<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // This stream carries the screen layout type, stored as screenType.
                onScreenTypeChanged(integer);
            }
        });

        matchViewModel.roomStatus.observe(this, new ResultObserver2<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // Room status changes rebuild the tabs and header through refreshMatch.
                onRoomStateChanged();
            }
        });

        matchFollowViewModel.followResult.observe(this, new ResultObserver2<FollowedResultBean>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {
                // Error codes pass through, so an error other than 200 leaves the follow state
                // unchanged.
                handleFollowResult(errorCode, true);
            }

            @Override
            public void onSuccess(FollowedResultBean data) {
                handleFollowResult(200, true);
            }
        });

        matchFollowViewModel.cancelResult.observe(this, new ResultObserver2<Integer>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {
                handleFollowResult(errorCode, false);
            }

            @Override
            public void onSuccess(Integer data) {
                handleFollowResult(200, false);
            }
        });

        matchViewModel.getVideoUrlData().observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // A failed fetch is handled as an empty URL, which shows the no-source toast.
                applyVideoUrlOnUi(null);
            }

            @Override
            public void onSuccess(String url) {
                applyVideoUrlOnUi(url);
            }
        });

        matchViewModel.getMatchInfo().observe(this, new ResultObserver2<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                loadMatchRelate(data);
            }
        });

        followViewModel.surveyResult.observe(this, sl -> updateSurvey(sl));

        followViewModel.aiStatus.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> sl) {
                // The event carries the negated value, so data true hides the AI dot and false
                // shows it; the data must be non-null.
                LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean.class).post(!sl.getData().booleanValue());
            }
        });
    }

    /**
     * Allows a floating window only when playing live, not relaunching, not kicked out and with
     * overlay permission.
     */
    public boolean shouldShowFloat() {
        return isPlayingLive() && !relaunching && !kickedOut
                && FloatWindowManager.getInstance().hasOverlayPermission(getBaseContext());
    }

    @CallSuper
    public void showContent() {
        liveContentView.setVisibility(View.VISIBLE);
        topSpacer.setBackgroundColor(ColorUtils4.getColor(this, ColorRes7.transparent));
        showTopView(false);
        setOverlayVisible(true);
        showRoomState();// 显示房间状态
        enableAppBarScroll();
        VideoPlayManager.getInstance().setAutoSwitchEnabled(false);

        if (getVideoView() != null) {
            // 隐藏直播视频播放器
            if (getVideoView().getVisibility() == View.VISIBLE) {
                getVideoView().setVisibility(View.GONE);
                showTopView(false);
            }
            try {
                if (getVideoView().isFullScreen()) {
                    if (videoController != null) {
                        videoController.toggleFullScreen(this);
                    }
                }
                videoController.setEnableOrientation(false);
                getVideoView().release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getWebView() != null && webVisible) {
            onBackPressed();
        }
    }

    /**
     * Leaves the chat room and tells the chat manager this room is no longer subscribed, under the
     * same conditions as subscribeRoom.
     */
    public final void unregisterChatRoom() {
        if (matchItem != null && ChatRoomManager.getInstance().isActive() && !TextUtils.isEmpty(matchItem.getRoomId())) {
            ChatRoomManager.getInstance().leaveRoom(String.valueOf(matchItem.getRoomId()), null);
            ChatRoomManager manager = ChatRoomManager.getInstance();
            int roomType = matchViewModel.parseRoomId(matchItem).intValue();
            manager.notifyStateChanged(roomType, matchItem.matchId, matchItem.sportId, false);
        }
    }

    @Override
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Records the open time so onNewIntent can ignore a new intent arriving right after this
        // one.
        lastOpenTime = System.currentTimeMillis();
        return false;
    }

    /**
     * Returns an empty string for a null or empty URL so callers can test emptiness; otherwise it
     * appends the current time in milliseconds so each load gets a distinct URL, and a malformed
     * URL makes URI.create throw IllegalArgumentException.
     */
    public final String appendTimestamp(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder builder;
        String separator;
        if (TextUtils.isEmpty(URI.create(url).getQuery())) {
            builder = new StringBuilder();
            builder.append(url);
            separator = "";
        } else {
            builder = new StringBuilder();
            builder.append(url);
            separator = "";
        }
        return builder.append(separator).append(System.currentTimeMillis()).toString();
    }

    /** The league's other matches, for the panel, and the league it opens them under. */
    public final void loadMatchRelate(MatchItemBean data) {
        // The league, season, logo and name saved here are later passed to the preview screen
        // opened from the widget entry.
        matchViewModel.loadMatchRelate(data.getLeagueId(), matchId, getSportType());
        leagueId = data.leagueId;
        seasonId = data.seasonId;
        leagueLogo = data.getLeagueLogo();
        leagueName = data.getLeagueName();
    }

    /**
     * 加载比赛数据，优先读取预加载结果
     */
    public void loadMatchData() {
        int preloaderId = getIntent().getIntExtra("preloader_id", 0);
        if (preloaderId > 0) {
            ServiceFacade.isTypeEnabledFor(preloaderId, new ValueCallback2<PreloaderResult<MatchItemBean>>() {
                @Override
                public void accept(PreloaderResult<MatchItemBean> result) {
                    if (result != null && result.isSucceed()) {
                        matchItem = result.getData();
                        loadMatchRelate(matchItem);
                        refreshMatch();
                    } else {
                        matchViewModel.loadMatchInfo(matchId);//没有，网络请求
                    }
                }
            });
        } else {
            matchViewModel.loadMatchInfo(matchId);
        }
    }

    /**
     * Interval in milliseconds from storage; 0 disables the bandwidth timer.
     */
    public final int getUpIntervalMs() {
        return KvStorage.getIntOr("flow_config_up_Intervals", 0);
    }

    /**
     * Rebuilds tabs, pager, header texts and chat subscription from matchItem, which must be
     * non-null, then schedules tab selection and animation preloading.
     */
    public void refreshMatch() {
        int sportType = getSportType();
        if (sportType == 1 || getSportType() == 2) {
            followViewModel.loadPrediction(String.valueOf(matchId));
        }

        swipeDirection = 0;
        if (matchItem.isTest()) {
            ChatRoomSwitchConfig.getInstance().enable(String.valueOf(getMatchId()), String.valueOf(matchItem.getShowImType()));
        }

        setupTabs();
        tabLayout.setSnapOnTabClick(true);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive; five tabs give a limit of 4.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        pagerAdapter.setTitles(tabNames);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                trackTab(position);

                // After currentTab is stored and tracked, positions past the adapter's count are
                // ignored.
                if (position >= pagerAdapter.getCount()) {
                    return;
                }

                List<String> names = tabNames;
                if (names != null && position < names.size()) {
                    findView(ViewIds4.animationContainer).setVisibility(
                            tabNames.get(position).equals("") ? View.VISIBLE : View.GONE);
                }

                // Selecting the chat page lets its fragment enter the room if it is ready.
                Fragment fragment = pagerAdapter.getItem(position);
                if (fragment instanceof MatchLiveChatFragment) {
                    ((MatchLiveChatFragment) fragment).enterRoomIfReady();
                }
            }
        });
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onHide(int position) {
            }

            @Override
            public void onShow(int position) {
                // AI标签需要登录
                if (tabNames.get(currentTab).equals(StringConstants.aiTabName) && !UserSession.isLogin()) {
                    openLogin();
                } else {
                    lastTab = position;
                }
                currentTab = position;
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }
        });
        tabLayout.setViewPager(viewPager, tabNames);

        MatchItemBean item = matchItem;
        if (item != null) {
            matchId = item.getMatchId();
        }
        enableAppBarScroll();

        // Example: a 1080 px screen at a density of 3 gives (1080 - 360) / 2 = 360 px each for the
        // left and center texts.
        int maxWidth2 = (DisplayUtils.getScreenWidth(this) - DensityUtils2.dp2px(120.0F)) / 2;

        // 更新左右文本的宽度
        ((RelativeLayout.LayoutParams) leftText.getLayoutParams()).width = maxWidth2;
        ((RelativeLayout.LayoutParams) centerText.getLayoutParams()).width = maxWidth2;

        refreshHeaderTexts();
        hidePlaceholder();
        subscribeRoom();

        runOnUiThread(() -> selectInitialTab());
        handler.postDelayed(() -> preloadAnimation(), 100L);

        // Same key used when the floating window shows this room's player or page.
        roomKey = roomParams.getAnchorId() + roomParams.getRoomRecordId();
        reportBehavior(1);
    }

    public ImageView getFavoriteView() {
        return favoriteIcon;
    }

    /**
     * 折叠AppBar
     */
    public void collapseAppBar() {
        // Collapses without animation and updates the flag at once.
        appBarLayout.setExpanded(false, false);
        appBarLayout.setActivated(false);
        appBarExpanded = false;
    }

    // 登录界面返回，已登录切到当前tab，未登录切回之前的tab
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the AI tab login: logged in keeps the chosen tab, otherwise the previous
        // tab is restored.
        if (requestCode == 3888888) {
            if (UserSession.isLogin()) {
                tabLayout.setCurrentTab(currentTab);
            } else {
                tabLayout.setCurrentTab(lastTab);
            }
        }
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = this.lastStartTime;
        // Presses within 600 ms of onStart are ignored.
        if (currentTimeMillis > startTime && currentTimeMillis - startTime < 600L) {
            return;
        }

        // Full screen is left first, and that press goes no further.
        if (getVideoView() != null && getVideoView().isFullScreen()) {
            toggleFullScreenIfNeeded();
            return;
        }

        // Until the prompt has been shown once and while overlay permission is missing, the press
        // only shows the permission prompt.
        if (!KvStorage.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT") && !FloatWindowManager.getInstance().hasOverlayPermission(this)) {
            BaseDialogFragment2 dialog = new TwoButtonDialog()
                    .setMessageText("开启悬浮窗权限可使用\n小屏播放功能")
                    .setConfirmText("")
                    .setCancelText("").setConfirmListener(() -> requestFloatPermission());
            dialog.setOnDismissListener(() -> markFloatPromptShown());
            dialog.showDialog(getSupportFragmentManager());
        } else {
            setOverlayVisible(true);

            if (getWebView() != null) {
                getWebView().setVisibility(View.GONE);
            }

            // With a player, the press releases it and either finishes (content already showing)
            // or returns to the content view.
            if (getVideoView() != null) {
                // 处理视频播放器相关的返回逻辑
                if (getVideoView().getVisibility() == View.VISIBLE) {
                    getVideoView().setVisibility(View.GONE);
                    showTopView(false);
                }

                try {
                    if (getVideoView().isFullScreen()) {
                        if (videoController != null) {
                            videoController.toggleFullScreen(this);
                        }
                    }
                    videoController.setEnableOrientation(false);
                    getVideoView().release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (liveContentView.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    restoreVideoState();
                }
                return;
            }
            // With only a web page, the press hides it and either finishes or returns to the
            // content view.
            if (getWebView() != null) {
                getWebView().setVisibility(View.GONE);
                if (liveContentView.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    restoreVideoState();
                }
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown: cancels queued callbacks, leaves the chat room, releases the play and cast
        // managers, clears the watermark, releases the preloader entry, stops the countdown and
        // detaches the report provider.
        ChatRoomSwitchConfig.getInstance().disable(String.valueOf(getMatchId()));

        if (matchItem != null) {
            UmengUtil.reportPageView(context, "" + matchItem.getMatchId(), matchItem.sportId, "match");
        }
        if (handler != null && finishRunnable != null) {
            handler.removeCallbacks(finishRunnable);
        }
        // A null token removes every pending callback and message, including the bandwidth timer.
        handler.removeCallbacksAndMessages(null);
        unregisterChatRoom();
        VideoPlayManager.getInstance().release();

        CastManager.getInstance().release();//释放投屏缓存

        WatermarkManager.INSTANCE.clear();

        int preloaderId = getIntent().getIntExtra("preloader_id", 0);
        if (preloaderId > 0) {
            ServiceFacade.isTypeEnabled(preloaderId);
        }
        stopCountdown();

        if (reportProvider != null) {
            reportProvider.onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MatchLiveParams liveParams = getLiveParams(intent);

        long time = System.currentTimeMillis();
        long lastTime = lastOpenTime;
        // A new intent within 1300 ms of the last open is ignored; otherwise this screen finishes
        // and reopens with the new live params.
        if (time > lastTime && time - lastTime < 1300L) {// 限制点击
            return;
        }

        lastOpenTime = time;
        // 重建页面
        relaunching = true;
        finish();
        LiveNavigator.openMatchLive(this, liveParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 切后台处理视频播放状态
        if (getVideoView() != null) {
            if (ViewUtils2.INSTANCE.isVisible(getVideoView())) {
                if (getVideoView().isFullScreen()) {
                    if (videoController != null) {
                        videoController.toggleFullScreen(this);
                    }
                }
                // Playback continues only when a floating window will show it outside full screen.
                if (!shouldShowFloat() || getVideoView().isFullScreen()) {
                    getVideoView().pause();
                }
            }

            // 切换为小窗播放
            if (shouldShowFloat() && getVideoView() != null && !getVideoView().isFullScreen()) {
                // The floating controller gets play type 1 plus the current URL and headers so it
                // can resume the same stream.
                BaseVideoController controller = new LivePIPController(ResourceUtils.getContext());
                controller.disableOrientation();
                LivePIPViewMatch pipView = new LivePIPViewMatch(ResourceUtils.getContext());
                pipView.setMatchInfo(getMatchId(), getSportType());
                pipView.setPlayType(1);
                pipView.setMap(currentPlayHeaders);
                pipView.setPlayUrl(currentPlayUrl);
                controller.addControlComponent(pipView);

                getVideoView().setVideoController(controller);

                FloatPlayerManager.getInstance().showVideo(roomKey, getVideoView());
                pipStarted = true;
                backLayout.setVisibility(View.GONE);
            }
        } else if (getWebView() != null && webVisible
                && FloatWindowManager.getInstance().hasOverlayPermission(getBaseContext())) {
            getWebView().setVisibility(View.VISIBLE);
            attachPipController();
        }

        // Ends the match-detail behavior timing that onResume starts.
        wasPaused = true;
        BehaviorReporter.getInstance().endBehavior(BaseBehavior.BehaviorType.MATCH_DETAIL);
    }

    @Override
    public void onResume() {
        super.onResume();
        onLifecycleResume();
        VideoPlayManager.getInstance().onScreenChanged();
        // After a pause, the floating window closes and the web page or player is reattached to
        // this screen before onResumeRefresh tidies the header.
        if (wasPaused) {
            // 回到页面时关闭悬浮窗
            if (FloatPlayerManager.getInstance().isShowing()) {
                FloatPlayerManager.getInstance().dismiss();
            }

            if (getWebView() != null && ViewUtils2.INSTANCE.isVisible(getWebView()) && webResumable) {
                // Removing the floating controller before showing the page again returns the web
                // view to this screen.
                getWebView().setVideoController(null);
                showWebAnimation(startAnimUrl, is45);
            }

            if (getVideoView() != null && ViewUtils2.INSTANCE.isVisible(getVideoView()) && videoResumable) {
                // Same for the player, which then resumes in place.
                getVideoView().setVideoController(null);
                getVideoView().resume();
            }

            onResumeRefresh();
            wasPaused = false;
        }

        refreshFavoriteState();
        BehaviorReporter.getInstance().startBehavior(BaseBehavior.BehaviorType.MATCH_DETAIL);
    }

    @Override
    public void onStart() {
        super.onStart();
        onLifecycleStart();
        // Stored for the onBackPressed debounce.
        lastStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        onLifecycleStop();
    }

    public DKVideoView getVideoView() {
        return videoView;
    }

    /**
     * Hook for subclasses, called by the score refresh timer event.
     */
    public void onRefreshDone() {
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == ViewIds4.backLayout) {//左上箭头返回
            // Bypasses this class's back handling and goes straight to the base behavior.
            super.onBackPressed();
        } else if (v.getId() == ViewIds4.moreLayout) {
            showArrowPopup(v);
        } else if (v.getId() == ViewIds4.floatWindowIcon) {// 加入悬浮窗
            // Needs overlay permission; with a loaded match it removes a saved match, shows a
            // cleanup dialog at 5 entries, or saves a new record and finishes the screen.
            if (!FloatPermissionManager.checkPermission(this)) {
                return;
            }
            if (matchItem == null) {
                return;
            }

            if (SuspensionWindowStore.getInstance().containsEntry(String.valueOf(matchItem.matchId))) {
                SuspensionWindowStore.getInstance().remove(String.valueOf(matchItem.matchId));
                collectIcon.setImageResource(DrawableRes2.floatWindowAdd);
                return;
            }

            if (SuspensionWindowStore.getInstance().size() >= 5) {
                CommonTipSingleDialog dialog = new CommonTipSingleDialog(this, "浮窗已满，清理后继续新增");
                dialog.setListener(new CommonTipSingleDialog.ResultListener() {
                    @Override
                    public void onResult(Dialog tipDialog, boolean confirm) {
                        FloatPermissionManager.getInstance().openManager();// 去清理
                    }
                });
                dialog.show();
                return;
            }

            // The record fields carry team names, scores, match time and status codes as text,
            // with getSourceCode marking the screen type.
            TradeRecord record = new TradeRecord(String.valueOf(matchItem.matchId), matchItem.getHostTeamLogo(),
                    matchItem.getHostTeamFullName() + "" + matchItem.getGuestTeamFullName(), getSourceCode(),
                    System.currentTimeMillis());
            record.setTitle(matchItem.getHostTeamFullName());
            record.setMessage(matchItem.getGuestTeamFullName());
            record.setUrl(String.valueOf(matchItem.getHostTeamScore()));
            record.setReason(String.valueOf(matchItem.getGuestTeamScore()));
            record.setTimestamp(matchItem.getMatchTime());
            record.setResultCode(String.valueOf(matchItem.getMatchStatus()));
            record.setStatus(String.valueOf(matchItem.getMatchStatusCode()));

            SuspensionWindowStore.getInstance().save(record);
            reportBehavior(2);

            collectIcon.setImageResource(DrawableRes2.floatWindowAdded);

            finish();
        } else if (v.getId() == ViewIds4.widgetEntry) {// 底部伤停
            // Expanded, the entry opens the preview screen when there is pending data; collapsed,
            // the click only expands the AppBar.
            if (appBarExpanded) {
                if (!TextUtils.isEmpty(pendingValue) || "[]".equals(pendingValue)) {
                    pendingText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.arrowExpanded, 0);
                    // 打开预览Activity
                    Intent intent = new Intent(this, UniversalWidgetPreviewActivity.class);
                    intent.putExtra("leagueId", leagueId);
                    intent.putExtra("leagueLogo", leagueLogo);
                    intent.putExtra("leagueName", leagueName);
                    intent.putExtra("seasonId", seasonId);
                    intent.putExtra("sportType", getSportType());
                    startActivity(intent);
                }
            } else {
                expandAppBar();
            }
        } else {
            // Votes need login; only matches with status 1 can be voted on, other statuses show
            // their toast, and a visible survey counts as already voted.
            if (v.getId() == ViewIds4.voteHomeText) {//投票主
                if (UserSession.isLogin()) {
                    MatchItemBean item = matchItem;
                    if (item != null && item.getMatchStatus() != 1) {
                        showStatusToast(matchItem.getMatchStatus());
                        return;
                    }
                    if (!isSurveyVisible()) {
                        showLoadingDialogMessage("");
                        followViewModel.vote(String.valueOf(matchId), 1);
                        return;
                    }
                    ToastUtils.show("你已经投过票啦");
                    return;
                }
            } else {
                if (v.getId() != ViewIds4.voteAwayText) {
                    return;
                }
                //投票客
                if (UserSession.isLogin()) {
                    MatchItemBean item = matchItem;
                    if (item != null && item.getMatchStatus() != 1) {
                        showStatusToast(matchItem.getMatchStatus());
                        return;
                    }
                    if (!isSurveyVisible()) {
                        showLoadingDialogMessage("");
                        followViewModel.vote(String.valueOf(matchId), 2);
                        return;
                    }
                    ToastUtils.show("你已经投过票啦");
                    return;
                }
            }
            // Reached only by a vote click without login.
            LoginNavigator.navigateToLogin(this);
        }
    }

    /**
     * Uses the intent's tab name when it is among the tabs, otherwise the first tab.
     */
    public int getDefaultTabIndex() {
        String tabName = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(tabName) && tabNames.contains(tabName)) {
            return tabNames.indexOf(tabName);
        }
        return 0;
    }

    /**
     * Status 1 with a 0-0 score counts as not started.
     */
    public boolean isMatchNotStarted() {
        MatchItemBean item = matchItem;
        return item != null && item.matchStatus == 1 && item.getHostTeamScore() == 0 && matchItem.getGuestTeamScore() == 0;
    }

    public String getBottomText() {
        return "-";
    }

    /**
     * Sizes the toolbar, player and web view to 16:9; views still null are logged and skipped.
     */
    public final void adjustHeights() {
        try {
            setVideoAspectHeight(getToolbarLayout());
            setVideoAspectHeight(getVideoView());
            setVideoAspectHeight(getWebView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 头部Layout ID
     */
    public abstract int getHeaderLayoutId();

    /**
     * Without a user, opens login with request 3003 to follow or 3004 to unfollow; otherwise
     * follows or unfollows by the current focusState.
     */
    public void toggleFollow() {
        if (matchItem != null) {
            if (UserSession.getUserInfo() == null) {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this, focusState == 0 ? 3003 : 3004);
            } else if (focusState == 0) {
                matchFollowViewModel.addFollow(getMatchId(), matchItem.getSportId(),
                        matchItem.leagueId, matchItem.matchTime, matchItem.matchStatus);
            } else {
                matchFollowViewModel.cancelFollow(getMatchId(), matchItem.getSportId());
            }
        }
    }

    public String getRightText() {
        return "-";
    }

    public void onRoomStateChanged() {
        if (matchItem != null) {
            refreshMatch();
        }
    }

    /**
     * Never returns null: a missing extra gives a new default params object.
     */
    public final MatchLiveParams getLiveParams(Intent intent) {
        MatchLiveParams liveParams = BundleUtil.getExtra(intent, MatchLiveParams.class);
        return liveParams == null ? new MatchLiveParams() : liveParams;
    }

    public void onErrorMessage(String msg) {
        onLoadError(-1, msg);
    }

    public String getLeftText() {
        return "0";
    }

    /**
     * Stores the loaded match and refreshes only the status texts; tabs are rebuilt by
     * refreshMatch elsewhere.
     */
    public void onMatchLoaded(MatchItemBean data) {
        this.matchItem = data;
        updateMatchStatus();
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {
        // Reconnecting resubscribes to the chat room while the screen is open.
        if (connected && !isFinishing()) {
            subscribeRoom();
        }
    }

    public View getBottomLayout() {
        return null;
    }

    public void onScreenTypeChanged(Integer screen) {
        this.screenType = screen;
    }

    /**
     * 运动图标Res ID
     */
    public abstract int getContentResId();

    /**
     * 显示动画内容
     */
    public void showAnimationOverlay(String url, boolean is45) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        liveContentView.setVisibility(View.GONE);
        webContainer.setVisibility(View.VISIBLE);
        if (webView == null) {
            webView = new MatchWebView(this);
        }
        webContainer.removeView(webView);

        webView.reset();
        webView.setSignalVisible(true);
        webView.setSignalName(is45 ? "" : "");
        webView.setOnSwitchListener(new MatchWebView.OnSwitchListener() {
            @Override
            public void onSwitch(TextView switchCamera) {
                MatchItemBean item = matchItem;
                if (item == null) {
                    return;
                }
                if (!StringUtils5.nullToEmpty(item.getAnimUrl()).equals("")
                        && !StringUtils5.nullToEmpty(matchItem.getObliqueAnimUrl()).equals("")) {
                    showAnimationPicker();
                }
            }
        });
        webView.setAutoRotateEnabled(true, this);
        attachView(webContainer, webView);

        if (getWebView() == null) {
            return;
        }
        resetViews();
        setOverlayVisible(false);
        getWebView().setVisibility(View.VISIBLE);
        showTopView(true);
        if (!TextUtils.isEmpty(appendTimestamp(url))) {
            webVisible = true;
            getWebView().setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            webView.setPageErrorRetryListener(view -> retryPageUrl(url, is45, view));
            this.is45 = is45;
            this.startAnimUrl = url;
            getWebView().showUrl(appendTimestamp(url), getSportType(), is45);
        }
        webVisible = true;
        webResumable = true;
        videoResumable = false;
    }

    public int getMatchId() {
        return matchId;
    }

    /**
     * 显示播放器内容
     */
    public void showLiveUrl(String liveURL, Map<String, String> headers) {
        currentPlayUrl = liveURL;
        currentPlayHeaders = headers;
        liveContentView.setVisibility(View.GONE);//隐藏封面

        MatchItemBean item = matchItem;
        if (item != null && checkMatchAvailable(item)) {
            View cover = coverLayout;
            if (cover != null) {
                cover.setVisibility(View.GONE);
            }
            videoContainer.setVisibility(View.VISIBLE);

            if (videoView == null) {
                videoView = new DKVideoView<>(AppContext.getContext());
            }
            videoContainer.removeView(videoView);
            attachView(videoContainer, videoView);

            if (getVideoView() != null) {
                if (getVideoView() == null) {
                    return;
                }
                playStarted = true;
                resetViews();
                setViewVisible(getVideoView(), true);
                setOverlayVisible(false);
                initPlayer();
                videoResumable = true;
                webResumable = false;
            }
        }
    }

    public View getBottomView() {
        return null;
    }

    /**
     * Reports only for a logged-in user with a loaded match; type 1 marks a detail view, type 2 a
     * floating-window open, and any other value leaves the behavior type unset.
     */
    public final void reportBehavior(int behaviorType) {
        if (matchItem != null && UserSession.isLogin()) {
            HashMap params = new HashMap<>();
            params.put("matchId", "" + matchItem.getMatchId());
            params.put("sportsId", "" + matchItem.getSportId());
            // The league id is omitted when empty or the literal text "null".
            if (!TextUtils.isEmpty(matchItem.getLeagueId()) && !matchItem.getLeagueId().equalsIgnoreCase("null")) {
                params.put("tournamentIds", "" + matchItem.getLeagueId());
            }
            params.put("operateStatus", "1");
            BehaviorEntity behaviorEntity = new BehaviorEntity();
            behaviorEntity.setUserId("" + UserSession.getUserId());
            behaviorEntity.setReservedField1("" + matchItem.getMatchId());
            behaviorEntity.setParam(params);
            if (behaviorType == 1) {
                behaviorEntity.setBehaviorType(BaseBehavior.BehaviorType.MATCH_DETAIL.getType());
            } else if (behaviorType == 2) {
                behaviorEntity.setBehaviorType(BaseBehavior.BehaviorType.FLOAT_WINDOW_OPEN.getType());
            }
            BehaviorReporter.getInstance().report(behaviorEntity);
        }
    }
}
