/*
 * Runs an e-sports match detail screen. It loads match data through view models and renders the
 * header with teams, scores, countdown, vote bar and an extra header during live play. It builds a
 * tabbed pager from pages that a subclass supplies and switches the top area between the normal
 * header, a live video player and a web animation view. Subclasses provide the sport id, live and
 * animation support, the MatchEnum and loadPages. Match info flows from matchInfoData into
 * bindMatchInfo, updateExtHeader and updateStatusView, and is refreshed on each
 * COMMON_TIMER_POST_30 event. onPause hands the player or web view to a floating window and
 * onResume reclaims them, while resetLayout is the common way back to the header.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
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
import com.dueeeke.videoplayer.player.PlayerFactory;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.baselib.data.MatchSurvey;
import com.fennevo.mobile.baselib.entity.BaseBehavior;
import com.fennevo.mobile.baselib.entity.BehaviorEntity;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.common.data.bean.TwitchBean;
import com.fennevo.mobile.common.dialog.CommonTipSingleDialog;
import com.fennevo.mobile.common.manager.VideoPlayManager;
import com.fennevo.mobile.common.manager.levitation.FloatWindowManager;
import com.fennevo.mobile.common.manager.levitation.LivePIPViewMatch;
import com.fennevo.mobile.common.webview.MatchWebView;
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;
import com.fennevo.mobile.common.widget.dialog.VideoDialog;
import com.fennevo.mobile.common.widget.dialog.VideoTwitchDialog;
import com.fennevo.mobile.kqd3.base.BaseESportsActivity;
import com.fennevo.mobile.kqd3.model.MatchStatus;
import com.fennevo.mobile.kqd3.ui.dialog.IntelliRecommendDialogActivity;
import com.fennevo.mobile.kqd3.widget.MatchExtHeaderLayout;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;
import com.fennevo.mobile.launcher.entity.MatchLiveParams;
import com.app.mobile1.SharedIntStore;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.ResourceIds;
import com.app.mobile1.AppContext;
import com.app.mobile1.BehaviorReporter;
import com.app.mobile1.ScreenUtils2;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.ScreenUtils2;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ClickableItem;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.KvStorage;
import com.app.mobile1.FollowViewModel;
import com.app.mobile1.BaseDialogFragment2;
import com.app.mobile1.FloatPlayerManager;
import com.app.mobile1.ErrorMessageUtils;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.SingleClickListener;
import com.app.mobile1.GsonUtil2;
import com.app.mobile1.CountDownTimer2;
import com.app.mobile1.IdRes2;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.PendingString;
import com.app.mobile1.BridgeProvider;
import com.app.mobile1.Router;
import com.app.mobile1.TabPagerAdapter;
import com.app.mobile1.TimeFormatUtil;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.CastManager;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.LoginNavigator;
import com.app.mobile1.Resource;
import com.app.mobile1.TradeRecord;
import com.app.mobile1.DensityUtils;
import com.app.mobile1.SuspensionWindowStore;
import com.app.mobile1.StringRes7;
import com.app.mobile1.MatchPushAnimManager;
import com.app.mobile1.TwoButtonDialog;
import com.app.mobile1.LiveAnimationFragment;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.CastDeviceListener;
import com.app.mobile1.FloatPermissionManager;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.FieldCopier;
import com.app.mobile1.DrawableRes4;
import com.app.mobile1.MatchListViewModel2;
import com.app.mobile1.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.cybergarage.upnp.Device;

public abstract class MatchDetailESportsActivity extends BaseESportsActivity {
    public DKVideoView videoView;
    public StandardVideoController videoController;
    public MatchWebView webView;
    public FrameLayout videoContainer;
    public MatchInfo matchInfo;
    public MatchInfo currentMatchInfo;
    public int randomUserId;
    public LiveRoomParams liveRoomParams;
    public MatchLiveControlView liveControlView;
    public MatchTitleView titleView;
    public ImageView hostLogoSmall;
    public ImageView awayLogoSmall;
    public ImageView backButton;
    public ImageView moreButton;
    public ImageView menuButton;
    public FollowViewModel matchViewModel;
    public TextView hostScoreSmall;
    public TextView awayScoreSmall;
    public TextView hostNameText;
    public TextView awayNameText;
    public View contentView;
    public TextView leagueNameText;
    public TextView matchTimeText;
    public LinearLayout animationButton;
    public LinearLayout liveButton;
    public LinearLayout shareLayout;
    public View bottomDivider;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Tab titles and their fragments are filled in parallel by loadPages; setupViewPager only
     * builds the pager when both lists are non-empty and the same size.
     */
    public final List<String> tabNames = new ArrayList<>();
    public final List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Used for the delayed auto-play, the 30-second refresh and the back-button restore; onDestroy
     * clears every pending callback on it.
     */
    public final Handler handler = new Handler();
    /**
     * Height given to the data page, computed by updatePagerHeight as availableHeight minus
     * appBarOffset.
     */
    public int pagerHeight = 0;
    /**
     * Content height minus app bar height, measured after layout in onLayoutMeasured.
     */
    public int availableHeight = 0;
    public int currentPageIndex = 0;
    /**
     * Index of the one page whose height is pinned to pagerHeight; setupViewPager resets it to 1,
     * and other pages use MATCH_PARENT.
     */
    public int dataPageIndex = 1;
    /**
     * Latest AppBarLayout offset, zero when expanded and negative as the bar collapses.
     */
    public int appBarOffset = 0;
    public TextView daysText;
    public TextView countdownText;
    public TextView minuteText;
    public View countdownDivider;
    public View scoreDivider;
    public ImageView hostLogoBig;
    public ImageView awayLogoBig;
    public TextView hostScoreBig;
    public TextView awayScoreBig;
    public TextView versusText;
    public AppBarLayout appBar;
    public MatchListViewModel2 matchListViewModel;
    public BridgeProvider reportService;
    public String matchId;
    /**
     * True while the web animation view owns the top area; set by playAnimation and
     * playStartAnimation, cleared by resetLayout, back handling and playVideo.
     */
    public boolean webVisible = false;
    public ClickableItem tipPopup;
    public ViewGroup popupContainer;
    public ImageView popupFollowButton;
    /**
     * Set when onPause hands the video view to the floating player; RestoreRunnable then skips
     * resetLayout so the floating video is left alone.
     */
    public boolean pipShown;
    /**
     * Marks that onPause ran past the playability check, so onResume must dismiss the float and
     * reattach the video or web view.
     */
    public boolean pipActive = false;
    /**
     * True while the native player, not the web view, was last shown; onResume uses it to decide
     * whether to replay video.
     */
    public boolean dkVideoShowing = false;
    public Toolbar toolbar;
    public ConstraintLayout headerLayout;
    public FrameLayout webContainer;
    public PlaceholderView placeholderView;
    public List<MatchItem> matchItems;
    public String matchListJson;
    public MatchExtHeaderLayout extHeader;
    public FrameLayout extHeaderContainer;
    public CollapsingToolbarLayout collapsingToolbar;
    public String chatRoomId;
    /**
     * Chosen Twitch stream URL; empty means initVideoPlayer picks a default resolution from the
     * list.
     */
    public String twitchUrl = "";
    /**
     * Posted with a 30-second delay by the player state listener; when it runs it only resets the
     * layout if the activity is not finishing and the match is still in MATCHING status at that
     * moment.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (isFinishing() || matchInfo == null || matchInfo.getStatus() != MatchStatus.MATCHING.code) {
                    return;
                }
                resetLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Re-renders the countdown or score on every tick and at finish, always reading the current
     * matchInfo rather than a captured copy.
     */
    public final CountDownTimer2 countDownTimer = new CountDownTimer2() {
        @Override
        public void onFinish() {
            super.onFinish();
            MatchDetailESportsActivity.this.updateCountdown(MatchDetailESportsActivity.this.matchInfo);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            MatchDetailESportsActivity.this.updateCountdown(MatchDetailESportsActivity.this.matchInfo);
        }
    };

    public ImageView favoriteButton;
    public MatchSurvey surveyInfo;
    public TextView homeRateText;
    public TextView awayRateText;
    public ProgressBar rateProgress;
    public String battleId;
    public MatchLiveParams liveParams;
    /**
     * -1 means no signal chosen yet; 0, 1 and 2 pick push URL 1, 2 or 3 in initVideoPlayer, and a
     * value other than 0 also steers the player factory choice.
     */
    public int signalIndex = -1;

    public abstract int getSportsId();

    public abstract boolean hasLiveSupport();

    public abstract boolean isAnimationSupported();

    /**
     * Must add matching entries to tabNames and tabFragments; setupViewPager clears both lists
     * before calling it.
     */
    public abstract void loadPages();


    public abstract MatchEnum getMatchEnum();


    /**
     * Empty hook; playVideo calls it with false just before starting the player.
     */
    public final void onVideoVisibilityChanged(boolean visible) {
    }


    /**
     * A vote counts as cast only when the survey marks a highlight (isHight 1) for the home side
     * (type 1) or the away side (type 2); onSurveyChanged uses the same pair to pick the
     * highlighted icons.
     */
    public final boolean hasVoted() {
        return this.surveyInfo != null && this.surveyInfo.getIsHight() == 1 && (this.surveyInfo.getType() == 1 || this.surveyInfo.getType() == 2);
    }

    /**
     * Requires both a playable match status for currentMatchInfo, checked without toasts, and a
     * video view that reports it is playing.
     */
    public final boolean isPlayingLive() {
        if (!this.canPlay(this.currentMatchInfo, false)) {
            return false;
        } else {
            return this.videoView != null && this.videoView.isPlaying();
        }
    }

    /**
     * FINISH falls through to MATCHING, so a finished match still returns true after its toast;
     * CANCEL and every other status, including not started, return false. For example, with
     * showToast true, a finished match shows the match-ended toast and returns true, while a
     * cancelled one shows the cancelled toast and returns false.
     */
    public final boolean canPlay(MatchInfo info, boolean showToast) {
        if (info == null) {
            return false;
        } else {
            MatchStatus status = MatchStatus.typeOfValue(info.getStatus());
            switch (status) {
                case FINISH:
                    if (showToast) {
                        ToastUtils.showToast("比赛已结束");
                    }
                case MATCHING:
                    return true;
                case CANCEL:
                    if (showToast) {
                        ToastUtils.showToast("比赛已取消");
                    }

                    return false;
                default:
                    if (showToast) {
                        ToastUtils.showToast("比赛未开始");
                    }

                    return false;
            }
        }
    }

    /**
     * Builds the domain sent as the Referer header on every stream request in initVideoPlayer.
     */
    public final String getVideoDomain() {
        return "https://video." + StringConstants.videoHost + ".com";
    }

    /**
     * Checks playability with toasts, then requires hasLive equal to 1 and a live URL flag before
     * taking over the top area with the player. A failure while reading the URL flag is treated as
     * no URL.
     */
    public final void playVideo() {
        if (canPlay(this.matchInfo, true)) {
            if (this.matchInfo.getHasLive() != 1) {
                ToastUtils.showToast("暂无比赛信息");
            } else {
                boolean hasVideoLiveUrl;
                try {
                    hasVideoLiveUrl = this.matchInfo.isHasVideoLiveUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                    hasVideoLiveUrl = false;
                }

                if (!hasVideoLiveUrl) {
                    ToastUtils.showToast(this.getString(StringRes7.noLiveUrl));
                    return;
                }

                // Only one floating player is shown at a time, so an existing one is closed before
                // playback moves into the page.
                if (FloatPlayerManager.getInstance().isShowing()) {
                    FloatPlayerManager.getInstance().dismiss();
                }

                this.contentView.setVisibility(View.GONE);
                this.hideHeaderAndContent();
                if (this.webView != null) {
                    this.webView.setVisibility(View.GONE);
                }

                this.videoContainer.setVisibility(View.VISIBLE);
                // The player view is created once with the application context and reused across
                // calls.
                if (this.videoView == null) {
                    this.videoView = new DKVideoView<>(AppContext.getContext());
                }

                // Removing before attachView keeps a single child in the container; attachView
                // also detaches the view from whatever parent holds it, such as the floating
                // window.
                this.videoContainer.removeView(this.videoView);
                this.attachView(this.videoContainer, this.videoView);
                this.setViewVisible(this.videoView, true);
                this.onVideoVisibilityChanged(false);
                // Runs after the view is attached so the controller and URL are applied to the
                // visible player.
                this.initVideoPlayer();
                this.dkVideoShowing = true;
                this.webVisible = false;
            }
        }
    }


    /**
     * 19 sets the flags used while the header should collapse with scrolling; 0 clears every flag,
     * so the header stays fixed while video or animation is shown.
     */
    public final void setHeaderScrollable(boolean scrollable) {
        if (this.collapsingToolbar != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) this.collapsingToolbar.getLayoutParams();
            params.setScrollFlags(scrollable ? 19 : 0);
            this.collapsingToolbar.setLayoutParams(params);
        }

    }

    /**
     * Hides the header and toolbar and stops the app bar from scrolling, so the 16:9 player area
     * is not pushed off screen.
     */
    public final void hideHeaderAndContent() {
        this.headerLayout.setVisibility(View.GONE);
        this.toolbar.setVisibility(View.GONE);
        this.setHeaderScrollable(false);
    }

    /**
     * The cast button starts selected only when a cast device is connected and casting this match
     * id. The first tap replaces the listener with a debounced one and replays itself through it.
     */
    public final void setupShareButton() {
        if (this.titleView != null && this.titleView.getShareSreenView() != null) {
            this.titleView.getShareSreenView().setSelected(CastManager.getInstance().isConnected() && CastManager.getInstance().isCasting("" + this.matchId));
            this.titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This inner listener stays installed for all later taps, so the outer
                    // listener runs only once.
                    MatchDetailESportsActivity.this.titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
                        public long lastClickTime;

                        @Override
                        public void onClick(View view) {
                            // Taps less than 800 ms after the last accepted tap are dropped.
                            if (System.currentTimeMillis() - this.lastClickTime < 800L) {
                                return;
                            }

                            this.lastClickTime = System.currentTimeMillis();
                            // Leaves full screen first so the confirmation dialog or cast picker
                            // shows over the normal layout.
                            MatchDetailESportsActivity.this.exitFullScreen();
                            // When selected, a cast is active, so the tap asks before
                            // disconnecting; otherwise it starts casting currentStreamUrl, which
                            // stays empty until initVideoPlayer has run.
                            if (MatchDetailESportsActivity.this.titleView.getShareSreenView().isSelected()) {
                                final ChoiceDialog dialog = new ChoiceDialog(MatchDetailESportsActivity.this, "关闭投屏?");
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
                                if (TextUtils.isEmpty(MatchDetailESportsActivity.this.currentStreamUrl)) {
                                    ToastUtils.showToastRes(StringRes7.noCastUrl);
                                    return;
                                }

                                CastManager.getInstance().startCast(MatchDetailESportsActivity.this.currentStreamUrl, "" + MatchDetailESportsActivity.this.matchId, MatchDetailESportsActivity.this.getSupportFragmentManager());
                            }

                        }
                    });
                    // Replays the first tap through the new listener so the user's first press is
                    // not lost.
                    view.performClick();
                }
            });
        }

    }

    /**
     * A View can have only one parent, so the view is removed from any current ViewGroup parent
     * before being added; a null group or view makes the call do nothing.
     */
    public void attachView(ViewGroup group, View view) {
        if (group != null && view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }

            group.addView(view);
        }

    }

    /**
     * Subtracting the negative offset makes the pager taller as the bar collapses: availableHeight
     * 1500 and offset -300 give a height of 1800. The height is applied only while the data page
     * is current.
     */
    public final void updatePagerHeight() {
        this.pagerHeight = this.availableHeight - this.appBarOffset;
        if (this.currentPageIndex == this.dataPageIndex) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.viewPager.getLayoutParams();
            params.height = this.pagerHeight;
            this.viewPager.setLayoutParams(params);
        }

    }

    /**
     * The extra header exists only while the match status is MATCHING. It is created once and
     * added only into an empty container, and it is removed and nulled for every other status.
     * Each add or removal triggers a remeasure because it changes the app bar height.
     */
    public final void updateExtHeader() {
        if (this.extHeaderContainer != null && this.matchInfo != null) {
            if (this.matchInfo.getStatus() == MatchStatus.MATCHING.code) {
                if (this.extHeader == null) {
                    this.extHeader = new MatchExtHeaderLayout(this);
                    if (this.extHeaderContainer.getChildCount() == 0) {
                        this.extHeaderContainer.addView(this.extHeader);
                        this.updateHeaderLayout();
                    }
                }
            } else {
                if (this.extHeaderContainer.getChildCount() > 0) {
                    this.extHeaderContainer.removeAllViews();
                    this.updateHeaderLayout();
                }
                this.extHeader = null;
            }

            // Fresh match data is pushed into the extra header on every call while it exists.
            if (this.extHeader != null) {
                this.extHeader.setData(this.matchInfo);
            }
        }

    }

    /**
     * Posted to the app bar so the height is read after the next layout pass, when new header
     * children have been measured.
     */
    public final void updateHeaderLayout() {
        this.appBar.post(() -> MatchDetailESportsActivity.this.onLayoutMeasured());
    }

    /**
     * The live button needs subclass live support and hasLive 1, and the animation button needs
     * subclass support and a non-empty animation URL. The whole share row hides when neither
     * applies, and the divider shows only when both do.
     */
    public final void updateLiveButtons(MatchInfo info) {
        boolean animationSupported = this.isAnimationSupported();
        boolean hasLive = false;
        boolean hasAnimation;
        if (!animationSupported) {
            hasAnimation = false;
        } else {
            hasAnimation = !TextUtils.isEmpty(info.getAnimationUrl());
        }

        if (this.hasLiveSupport() && info.getHasLive() == 1) {
            hasLive = true;
        }

        this.liveButton.setVisibility(hasLive ? View.VISIBLE : View.GONE);
        this.animationButton.setVisibility(hasAnimation ? View.VISIBLE : View.GONE);
        this.shareLayout.setVisibility(!hasAnimation && !hasLive ? View.GONE : View.VISIBLE);
        this.bottomDivider.setVisibility(hasAnimation && hasLive ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the controller, its components and listeners once, then on every call refreshes the
     * signal label, picks a stream URL and player factory, and restarts playback. matchInfo must
     * be non-null by the time the URL is chosen.
     */
    public void initVideoPlayer() {
        if (this.videoView == null) {
            return;
        }
        if (this.videoController == null) {
            // Mirrors playback into the cast manager: play state 3 clears its paused flag and
            // state 4 sets it.
            this.videoController = new StandardVideoController(this) {
                @Override
                public void setPlayState(int playState) {
                    super.setPlayState(playState);
                    switch (playState) {
                        case 3:
                            CastManager.getInstance().setPaused(false);
                            break;
                        case 4:
                            CastManager.getInstance().setPaused(true);
                    }

                }
            };
            this.videoController.setEnableOrientation(true);
            this.videoController.setAdaptCutout(true);
            this.videoController.setCanChangePosition(false);
            MatchPrepareView prepareView = new MatchPrepareView(this);
            MatchErrorView errorView = new MatchErrorView(this);
            this.liveControlView = new MatchLiveControlView(this);
            this.liveControlView.setSelectDefinitionListener(view -> MatchDetailESportsActivity.this.onDefinitionClicked(view));
            this.titleView = new MatchTitleView(this);
            this.titleView.setOnBackListener(view -> MatchDetailESportsActivity.this.onBackClicked(view));
            CompleteView completeView = new CompleteView(this);
            MatchGestureView gestureView = new MatchGestureView(this);
            MatchWatermarkView watermarkView = new MatchWatermarkView(this);
            // Components are added in one call, with the watermark first and the gesture layer
            // last.
            this.videoController.addControlComponent(watermarkView, prepareView, errorView, this.liveControlView, this.titleView, completeView, gestureView);
            this.videoView.setVideoController(this.videoController);
            // Only acts while the match status is FINISH. States -1 and 5 cancel the pending
            // refresh and reset the layout. States 3 and 6 schedule the 30-second refresh once,
            // guarded by prompted. Any other state cancels it and re-arms the guard.
            this.videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                public boolean prompted;

                @Override
                public void onPlayStateChanged(int playState) {
                    if (MatchDetailESportsActivity.this.matchInfo != null && MatchDetailESportsActivity.this.matchInfo.getStatus() == MatchStatus.FINISH.code) {
                        switch (playState) {
                            case -1:
                            case 5:
                                MatchDetailESportsActivity.this.handler.removeCallbacks(MatchDetailESportsActivity.this.refreshRunnable);
                                this.prompted = false;
                                MatchDetailESportsActivity.this.resetLayout();
                                return;
                            case 3:
                            case 6:
                                if (!this.prompted) {
                                    MatchDetailESportsActivity.this.handler.postDelayed(MatchDetailESportsActivity.this.refreshRunnable, 30000L);
                                    this.prompted = true;
                                }
                                return;
                            default:
                                MatchDetailESportsActivity.this.handler.removeCallbacks(MatchDetailESportsActivity.this.refreshRunnable);
                                this.prompted = false;
                        }
                    }

                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    // Player state 11 notifies the play manager of a screen change and hides the
                    // float permission prompt; every other player state shows it again.
                    if (11 == playerState) {
                        VideoPlayManager.getInstance().onScreenChanged();
                        FloatPermissionManager.getInstance().hideFloat(MatchDetailESportsActivity.this);
                    } else {
                        FloatPermissionManager.getInstance().showFloat(MatchDetailESportsActivity.this);
                    }

                }
            });
            if (this.matchInfo != null && !TextUtils.isEmpty(this.matchInfo.getLeagueName())) {
                this.titleView.setTitle(this.matchInfo.getLeagueName());
            }

            this.setupShareButton();
        }

        // Re-runs on every call so the signal label and switch button follow the current
        // signalIndex and source count.
        if (this.titleView != null) {
            if (this.matchInfo != null && this.matchInfo.getVideoSources() > 1) {
                this.titleView.showSignalNameView(true);
            } else {
                this.titleView.showSignalNameView(false);
            }

            this.titleView.setSignalName(this.getSignalName());
            this.titleView.setOnSwitchListener(new MatchTitleView.OnSwitchListener() {
                @Override
                public void onSwitch(TextView view) {
                    if (MatchDetailESportsActivity.this.matchInfo != null && MatchDetailESportsActivity.this.matchInfo.getVideoSources() > 1) {
                        MatchDetailESportsActivity.this.showSignalDialog();
                    }

                }
            });
        }

        // The player may have been given a floating-window controller in onPause, so the page
        // controller is re-attached when none is set.
        this.videoController.setEnableOrientation(true);
        if (this.videoView.getVideoController() == null) {
            this.videoView.setVideoController(this.videoController);
        }

        int resolution = -1;
        String currentUrl = "";
        String streamUrl;
        // 0: live stream source, 1: blive source
        int sourceType;
        // Chooses the stream. With the first live source flag, signalIndex picks push URL 1 to 3,
        // or an empty URL when no signal is chosen. Without a Twitch flag it uses the blive URL
        // with sourceType 1. Otherwise it uses the stored or default Twitch URL.
        if (this.matchInfo.isHasNaMiVideoLiveUrl()) {
            switch (this.signalIndex) {
                case 0:
                    streamUrl = this.matchInfo.getPushUrl1();
                    break;
                case 1:
                    streamUrl = this.matchInfo.getPushUrl2();
                    break;
                case 2:
                    streamUrl = this.matchInfo.getPushUrl3();
                    break;
                default:
                    streamUrl = "";
            }
            sourceType = 0;
        } else if (!this.matchInfo.isHasTwitchLiveUrl()) {
            streamUrl = this.matchInfo.getBliveUrl();
            sourceType = 1;
        } else {
            List<TwitchBean> twitchList = this.matchInfo.getTwitchLiveUrl();
            // A default is picked only when no Twitch URL was chosen yet: the first entry whose
            // resolution contains "720", or else the last entry. resolution is set only on this
            // path and stays -1 when a stored URL is reused.
            if (TextUtils.isEmpty(this.twitchUrl) && twitchList != null && !twitchList.isEmpty()) {
                for (TwitchBean bean : twitchList) {
                    if (!TextUtils.isEmpty(bean.resolution) && bean.resolution.contains("720")) {
                        this.liveControlView.setDefinitionTxt(bean.resolution);
                        resolution = NumberUtils.toInt(bean.resolution);
                        this.twitchUrl = bean.url;
                        break;
                    }
                }

                if (TextUtils.isEmpty(this.twitchUrl)) {
                    this.twitchUrl = twitchList.get(twitchList.size() - 1).url;
                    String lastResolution = twitchList.get(twitchList.size() - 1).resolution;
                    this.liveControlView.setDefinitionTxt(lastResolution);
                    resolution = NumberUtils.toInt(lastResolution);
                }
            }
            streamUrl = this.twitchUrl;
            sourceType = 0;
        }

        // The player is released only when it holds no URL or a different one, so re-entering with
        // the same stream does not tear it down first.
        String playingUrl = this.videoView.getmUrl();
        if (playingUrl != null) {
            currentUrl = playingUrl;
        }

        if (TextUtils.isEmpty(currentUrl) || !currentUrl.equals(streamUrl)) {
            this.videoView.release();
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", this.getVideoDomain());
        PlayerFactory factory;
        // Exo is used when signalIndex is not 0, sourceType is 0, and resolution is at least 720
        // or unknown. For example, signal 1 with resolution -1 uses Exo, signal 0 uses Ijk, the
        // blive source uses Ijk, and a Twitch pick of 480 uses Ijk.
        if (this.signalIndex != 0 && (resolution >= 720 || resolution <= 0) && sourceType == 0) {
            factory = ExoMediaPlayerFactory.create();
        } else {
            factory = IjkPlayerFactory.create();
        }

        this.videoView.setPlayerFactory(factory);
        // Kept for the cast button, which refuses to cast while it is empty.
        this.currentStreamUrl = streamUrl;
        this.videoView.setUrl(streamUrl, headers);
        this.videoView.start();
        // The play manager is re-initialised after every start, with auto-switching on and its
        // countdown restarted.
        VideoPlayManager.getInstance().init(this, this.getSupportFragmentManager(), this.videoView, false);
        VideoPlayManager.getInstance().setAutoSwitchEnabled(true);
        VideoPlayManager.getInstance().restartCountDown();
    }

    /**
     * Lists every Twitch resolution and preselects the one whose URL equals twitchUrl, or index -1
     * when none match; picking one stores its URL and label and restarts the player.
     */
    public final void showTwitchDialog() {
        List<TwitchBean> twitchList = this.matchInfo.getTwitchLiveUrl();
        if (twitchList != null && !twitchList.isEmpty()) {
            VideoTwitchDialog dialog = new VideoTwitchDialog(this);
            dialog.setTitleText("请选择清晰度");
            List<String> resolutionList = new ArrayList<>();
            int defaultIndex = -1;

            for (int i = 0; i < twitchList.size(); ++i) {
                TwitchBean bean = twitchList.get(i);
                resolutionList.add(bean.resolution);
                if (this.twitchUrl.equals(bean.url)) {
                    defaultIndex = i;
                }
            }

            dialog.setSelectedIndex(defaultIndex);
            dialog.setItems(resolutionList);
            dialog.setItemOnclickListener(index -> MatchDetailESportsActivity.this.onTwitchDefinitionSelected(twitchList, index));
            dialog.show();
        }
    }

    private void onDefinitionClicked(View view) {
        this.showTwitchDialog();
    }

    /**
     * A tab name from the intent wins only when it is found at an index above 0. Otherwise a match
     * that has not started opens the "数据" tab, and a started or finished match, or a missing tab,
     * falls back to 0. For example, tabs ["直播","数据"] with no extra and an unstarted match give 1.
     */
    public final int getInitialTabIndex() {
        String tabName = this.getIntent().getStringExtra("tabName");
        int index = -1;
        if (!TextUtils.isEmpty(tabName)) {
            index = this.tabNames.indexOf(tabName);
        }

        if (index > 0) {
            return index;
        } else {
            MatchStatus status = MatchStatus.typeOfValue(this.matchInfo.getStatus());
            boolean started = status == MatchStatus.MATCHING || status == MatchStatus.FINISH;
            // For a started or finished match the index kept here is -1 or 0, and both end up as 0
            // below.
            index = started ? index : this.tabNames.indexOf("数据");
            if (index < 0) {
                index = 0;
            }

            return index;
        }
    }

    /**
     * Restores the header, toolbar and content, makes the app bar scrollable again, and releases
     * the player after leaving full screen. Exceptions from the player are logged and ignored so
     * the layout is still restored.
     */
    public final void resetLayout() {
        this.headerLayout.setVisibility(View.VISIBLE);
        this.toolbar.setVisibility(View.VISIBLE);
        this.contentView.setVisibility(View.VISIBLE);
        this.setHeaderScrollable(true);
        if (this.videoView != null) {
            try {
                // Auto-rotation is switched off after leaving full screen so the released player
                // cannot rotate the page again.
                if (this.videoView.isFullScreen() && this.videoController != null) {
                    this.videoController.toggleFullScreen(this);
                    this.videoController.setEnableOrientation(false);
                }

                this.videoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The web view is hidden only if it was showing an animation, which leaves it ready for
        // the next playAnimation.
        if (this.webView != null && this.webVisible) {
            this.webView.setVisibility(View.GONE);
            this.webVisible = false;
        }

    }

    /**
     * Looks up the vote row and content view through getViewById; subclasses can override this to
     * bind extra views, and initViews calls it first.
     */
    public void findViews() {
        this.homeRateText = (TextView) this.getViewById(IdRes2.homeRateText);
        this.awayRateText = (TextView) this.getViewById(IdRes2.awayRateText);
        this.rateProgress = (ProgressBar) this.getViewById(IdRes2.rateProgress);
        this.contentView = this.getViewById(IdRes2.contentView);
    }

    /**
     * Binds all header views, applies a transparent status bar, and sizes the web container, web
     * view and video container to a 16:9 area under the status bar. It then sets the
     * sport-specific header image and registers for cast connection changes.
     */
    @Override
    public void initViews() {
        this.findViews();
        ImageView headerImage = (ImageView) this.findViewTyped(IdRes2.headerImage);
        this.hostLogoSmall = (ImageView) this.findViewTyped(IdRes2.hostLogoSmall);
        this.awayLogoSmall = (ImageView) this.findViewTyped(IdRes2.awayLogoSmall);
        this.backButton = (ImageView) this.findViewTyped(IdRes2.backButton);
        this.moreButton = (ImageView) this.findViewTyped(IdRes2.moreButton);
        this.menuButton = (ImageView) this.findViewTyped(IdRes2.menuButton);
        this.hostScoreSmall = (TextView) this.findViewTyped(IdRes2.hostScoreSmall);
        this.awayScoreSmall = (TextView) this.findViewTyped(IdRes2.awayScoreSmall);
        this.hostNameText = (TextView) this.findViewTyped(IdRes2.hostNameText);
        this.awayNameText = (TextView) this.findViewTyped(IdRes2.awayNameText);
        this.leagueNameText = (TextView) this.findViewTyped(IdRes2.leagueNameText);
        this.leagueNameText.setCompoundDrawables(null, null, null, null);
        this.matchTimeText = (TextView) this.findViewTyped(IdRes2.matchTimeText);
        this.animationButton = (LinearLayout) this.findViewTyped(IdRes2.animationButton);
        this.liveButton = (LinearLayout) this.findViewTyped(IdRes2.liveButton);
        this.shareLayout = (LinearLayout) this.findViewTyped(IdRes2.shareLayout);
        this.bottomDivider = this.findViewTyped(IdRes2.bottomDivider);
        this.tabLayout = (SlidingTabLayout) this.findViewTyped(IdRes2.tabLayout);
        this.viewPager = (ViewPager) this.findViewTyped(IdRes2.viewPager);
        this.countdownText = (TextView) this.findViewTyped(IdRes2.countdownText);
        this.minuteText = (TextView) this.findViewTyped(IdRes2.minuteText);
        this.daysText = (TextView) this.findViewTyped(IdRes2.daysText);
        this.countdownDivider = this.findViewTyped(IdRes2.countdownDivider);
        this.scoreDivider = this.findViewTyped(IdRes2.scoreDivider);
        this.hostLogoBig = (ImageView) this.findViewTyped(IdRes2.hostLogoBig);
        this.awayLogoBig = (ImageView) this.findViewTyped(IdRes2.awayLogoBig);
        this.hostScoreBig = (TextView) this.findViewTyped(IdRes2.hostScoreBig);
        this.awayScoreBig = (TextView) this.findViewTyped(IdRes2.awayScoreBig);
        this.versusText = (TextView) this.findViewTyped(IdRes2.versusText);
        this.appBar = (AppBarLayout) this.findViewTyped(IdRes2.appBar);
        this.videoContainer = (FrameLayout) this.findViewTyped(IdRes2.videoContainer);
        this.webView = (MatchWebView) this.findViewTyped(IdRes2.webView);
        this.headerLayout = (ConstraintLayout) this.findViewTyped(IdRes2.headerLayout);
        this.toolbar = (Toolbar) this.findViewTyped(IdRes2.toolbar);
        this.webContainer = (FrameLayout) this.findViewTyped(IdRes2.webContainer);
        this.placeholderView = (PlaceholderView) this.findViewTyped(IdRes2.placeholderView);
        this.extHeaderContainer = (FrameLayout) this.findViewTyped(IdRes2.extHeaderContainer);
        this.collapsingToolbar = (CollapsingToolbarLayout) this.findViewTyped(IdRes2.collapsingToolbar);
        this.favoriteButton = (ImageView) this.findViewTyped(IdRes2.favoriteButton);
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).statusBarColor(ColorRes3.transparent).navigationBarColor(ColorRes3.white).navigationBarDarkIcon(true).init();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        int screenWidth = ScreenUtils2.getScreenWidth(this.getActivity());
        // Integer division truncates before scaling: a 1080-pixel-wide screen gives 1080 / 16 =
        // 67, then 67 * 9 = 603 pixels.
        int videoHeight = screenWidth / 16 * 9;
        CollapsingToolbarLayout.LayoutParams toolbarParams = (CollapsingToolbarLayout.LayoutParams) this.toolbar.getLayoutParams();
        toolbarParams.setMargins(0, statusBarHeight, 0, 0);
        this.toolbar.setLayoutParams(toolbarParams);
        CollapsingToolbarLayout.LayoutParams webContainerParams = (CollapsingToolbarLayout.LayoutParams) this.webContainer.getLayoutParams();
        webContainerParams.width = screenWidth;
        // The web container also covers the status bar because the toolbar above it is pushed down
        // by the same height.
        webContainerParams.height = statusBarHeight + videoHeight;
        this.webContainer.setLayoutParams(webContainerParams);
        FrameLayout.LayoutParams playerParams = (FrameLayout.LayoutParams) this.webView.getLayoutParams();
        playerParams.width = screenWidth;
        playerParams.height = videoHeight;
        this.webView.setLayoutParams(playerParams);
        // The web view and the video container receive the same LayoutParams instance, so both
        // share one width and height.
        this.videoContainer.setLayoutParams(playerParams);

        int headerBgRes;
        // LOL, CS and KOG each have their own header background; every other MatchEnum uses the
        // default one.
        switch (this.getMatchEnum()) {
            case LOL:
                headerBgRes = DrawableRes4.headerBgLol;
                break;
            case CS:
                headerBgRes = DrawableRes4.headerBgCs;
                break;
            case KOG:
                headerBgRes = DrawableRes4.headerBgKog;
                break;
            default:
                headerBgRes = DrawableRes4.headerBgDefault;
                break;
        }

        headerImage.setImageResource(headerBgRes);
        // The header height depends on the views just sized, so the pager height is remeasured
        // after layout.
        this.updateHeaderLayout();
        CastManager.getInstance().init();
        CastManager.getInstance().addOnConnectListener(this.castDeviceListener);
    }

    /**
     * Cast connection state 2 marks the share button selected, and any other state clears it; the
     * title view may not exist yet before the first video start.
     */
    public CastDeviceListener castDeviceListener = new CastDeviceListener() {
        @Override
        public void onConnectStateChanged(Device device, int state) {
            if (MatchDetailESportsActivity.this.titleView != null && MatchDetailESportsActivity.this.titleView.getShareSreenView() != null) {
                MatchDetailESportsActivity.this.titleView.getShareSreenView().setSelected(state == 2);
            }

        }
    };

    /**
     * Subscribes to the shared timer tick, which refreshes match data, and to the launch event,
     * which closes this screen. A successful vote reloads the survey so the percentages and
     * highlight update.
     */
    @Override
    public void afterInit() {
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observe(this, (value) -> MatchDetailESportsActivity.this.onCountdownTick(value));
        LiveEventBus.get("MATCH_DETAIL_ACTIVITY_LAUNCH", Boolean.class).observe(this, (value) -> MatchDetailESportsActivity.this.onLaunchFinished(value));
        this.matchViewModel.voteResult.observe(this, new ResultObserver2<Integer>() {
            @Override
            public void onError(int code, String message) {
                MatchDetailESportsActivity.this.dismissLoading();
                MatchDetailESportsActivity.this.showLongToast(message);
            }

            @Override
            public void onSuccess(Integer result) {
                MatchDetailESportsActivity.this.dismissLoading();
                MatchDetailESportsActivity.this.matchViewModel.loadSurvey(String.valueOf(MatchDetailESportsActivity.this.matchId));
            }
        });
    }

    /**
     * Wires every view-model result to the UI: match info drives the pager, headers and auto-play;
     * follow and unfollow update the popup and broadcast a collection change; the league match
     * list feeds the recommend dialog; and survey results fill the vote bar.
     */
    @Override
    public void onPrepare() {
        this.matchViewModel.matchInfoData.observe(this, new ResultObserver2<MatchInfo>() {
            @Override
            public void onError(int code, String message) {
                MatchDetailESportsActivity.this.showErrorMessage(message);
            }

            @Override
            public void onSuccess(MatchInfo info) {
                if (info == null) {
                    MatchDetailESportsActivity.this.showNoData();
                    return;
                }
                // The first result becomes matchInfo. Later results go through FieldCopier
                // together with the held object instead of replacing the reference, so code that
                // captured matchInfo keeps the same instance.
                if (MatchDetailESportsActivity.this.matchInfo == null) {
                    MatchDetailESportsActivity.this.matchInfo = info;
                } else {
                    FieldCopier.copyFields(info, MatchDetailESportsActivity.this.matchInfo);
                }
                // A time-only refresh skips rebuilding the pager and tells listening pages through
                // MATCH_TIME_REFRESH; other results rebuild all tabs.
                if (!info.isTimeRefresh()) {
                    MatchDetailESportsActivity.this.setupViewPager();
                } else {
                    LiveEventBus.get("MATCH_TIME_REFRESH", Boolean.class).post(Boolean.TRUE);
                }
                MatchDetailESportsActivity.this.updateExtHeader();
                MatchDetailESportsActivity.this.bindMatchInfo(info);
                MatchDetailESportsActivity.this.updateStatusView(info);
                // When the screen was opened with launch params, playback starts 500 ms later if
                // the params' match id equals the loaded one. Play type 1 starts video and type 2
                // starts the given animation; any floating player is closed first.
                if (MatchDetailESportsActivity.this.liveParams != null) {
                    MatchDetailESportsActivity.this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MatchLiveParams params = MatchDetailESportsActivity.this.liveParams;
                            if (params != null && params.getPlayType() == 1
                                    && String.valueOf(params.getMatchId()).equals(MatchDetailESportsActivity.this.matchInfo.getMatchId())) {
                                FloatPlayerManager.getInstance().dismiss();
                                MatchDetailESportsActivity.this.playVideo();
                            } else {
                                MatchLiveParams animParams = MatchDetailESportsActivity.this.liveParams;
                                if (animParams != null && animParams.getPlayType() == 2
                                        && String.valueOf(animParams.getMatchId()).equals(MatchDetailESportsActivity.this.matchInfo.getMatchId())) {
                                    FloatPlayerManager.getInstance().dismiss();
                                    MatchDetailESportsActivity.this.playStartAnimation(animParams.getStartAnimUrl(), animParams.isIs45());
                                }
                            }
                        }
                    }, 500L);
                }
                MatchDetailESportsActivity.this.refreshFavoriteState();
            }
        });
        // A follow success sets hasFollow to 1 locally and selects the popup button, so the state
        // shows without a reload, then broadcasts MATCH_COLLECTION_ADD_CHANGE.
        this.matchViewModel.followSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.showToast("收藏成功");
                if (MatchDetailESportsActivity.this.matchInfo != null) {
                    MatchDetailESportsActivity.this.matchInfo.setHasFollow(1);
                }
                if (MatchDetailESportsActivity.this.popupFollowButton != null) {
                    MatchDetailESportsActivity.this.popupFollowButton.setSelected(true);
                }
                LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(Boolean.TRUE);
            }
        });
        // The unfollow path mirrors follow, setting hasFollow to 0 and deselecting the popup
        // button.
        this.matchViewModel.unfollowSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(String result) {
                ToastUtils.showToast("取消成功");
                if (MatchDetailESportsActivity.this.matchInfo != null) {
                    MatchDetailESportsActivity.this.matchInfo.setHasFollow(0);
                }
                if (MatchDetailESportsActivity.this.popupFollowButton != null) {
                    MatchDetailESportsActivity.this.popupFollowButton.setSelected(false);
                }
                LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).post(Boolean.TRUE);
            }
        });
        // Keeps other matches of the same league for the recommend dialog, both as a list and as
        // cached JSON, and shows the down arrow on the league name when any remain.
        this.matchListViewModel.matchItems.observe(this, new ResultObserver2<List<MatchItem>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                // The error is shown only when the observer's last value is Boolean false; any
                // other last value ignores the error silently.
                if (getLastValue() instanceof Boolean && !(Boolean) getLastValue()) {
                    MatchDetailESportsActivity.this.showErrorMessage(ErrorMessageUtils.getErrorMessage(message));
                }
            }

            @Override
            public void onSuccess(List<MatchItem> list) {
                List<MatchItem> otherMatches = new ArrayList<>();
                for (MatchItem item : list) {
                    // Excludes the current match and every item with status 3.
                    if (!MatchDetailESportsActivity.this.matchId.equals(item.getMatchId()) && item.getStatus() != 3) {
                        otherMatches.add(item);
                    }
                }
                MatchDetailESportsActivity.this.matchListJson = GsonUtil2.toJson(otherMatches);
                MatchDetailESportsActivity.this.matchItems = otherMatches;
                if (MatchDetailESportsActivity.this.matchItems.size() > 0) {
                    MatchDetailESportsActivity.this.leagueNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes4.recommendArrowDown, 0);
                }
            }
        });
        this.matchViewModel.surveyResult.observe(this, result -> MatchDetailESportsActivity.this.onSurveyChanged(result));
    }

    /**
     * Binds taps on the header, menu, favourite, live and animation buttons and the vote rates.
     * The app bar offset listener fades the header text, and recommend-dialog dismissal events are
     * observed.
     */
    @Override
    public void bindListeners() {
        this.placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry re-runs bindEvents, which reloads match info and the survey.
                MatchDetailESportsActivity.this.bindEvents();
            }
        });
        this.backButton.setOnClickListener(view -> MatchDetailESportsActivity.this.onCloseClicked(view));
        this.favoriteButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // SingleClickListener filters repeated taps before the floating-window toggle
                // runs.
                MatchDetailESportsActivity.this.toggleFavoriteFloat();
            }
        });
        this.animationButton.setOnClickListener(view -> MatchDetailESportsActivity.this.onAnimationClicked(view));
        this.liveButton.setOnClickListener(view -> MatchDetailESportsActivity.this.onLiveClicked(view));
        this.menuButton.setOnClickListener(view -> MatchDetailESportsActivity.this.onMenuClicked(view));
        // The ratio is the collapse fraction: league and time text fade out as it grows, and the
        // big logos and scores fade in at half that rate, jumping to full opacity only at full
        // collapse. For example, an offset of -100 with a range of 200 gives ratio 0.5, text alpha
        // 0.5 and big-view alpha 0.25.
        this.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int offset) {
                float ratio = (float) Math.abs(offset) / layout.getTotalScrollRange();
                float alpha = 1.0F - ratio;
                MatchDetailESportsActivity.this.leagueNameText.setAlpha(alpha);
                MatchDetailESportsActivity.this.matchTimeText.setAlpha(alpha);
                if (ratio != 1.0F) {
                    float halfRatio = ratio / 2.0F;
                    MatchDetailESportsActivity.this.hostLogoBig.setAlpha(halfRatio);
                    MatchDetailESportsActivity.this.hostScoreBig.setAlpha(halfRatio);
                    MatchDetailESportsActivity.this.versusText.setAlpha(halfRatio);
                    MatchDetailESportsActivity.this.awayLogoBig.setAlpha(halfRatio);
                    MatchDetailESportsActivity.this.awayScoreBig.setAlpha(halfRatio);
                } else {
                    MatchDetailESportsActivity.this.hostLogoBig.setAlpha(1.0F);
                    MatchDetailESportsActivity.this.hostScoreBig.setAlpha(1.0F);
                    MatchDetailESportsActivity.this.versusText.setAlpha(1.0F);
                    MatchDetailESportsActivity.this.awayLogoBig.setAlpha(1.0F);
                    MatchDetailESportsActivity.this.awayScoreBig.setAlpha(1.0F);
                }
                // The offset is stored before recomputing so the pinned data page height follows
                // the collapse.
                MatchDetailESportsActivity.this.appBarOffset = offset;
                MatchDetailESportsActivity.this.updatePagerHeight();
            }
        });
        this.homeRateText.setOnClickListener(view -> MatchDetailESportsActivity.this.onHostVoteClicked(view));
        this.awayRateText.setOnClickListener(view -> MatchDetailESportsActivity.this.onAwayVoteClicked(view));
        this.leagueNameText.setOnClickListener(view -> MatchDetailESportsActivity.this.onRecommendClicked(view));
        this.matchTimeText.setOnClickListener(view -> MatchDetailESportsActivity.this.onRecommendTextClicked(view));
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).observe(this, json -> MatchDetailESportsActivity.this.onMatchDialogDismissed(json));
    }

    /**
     * Reads matchId and battleId. When no matchId is given, the launch params must be present;
     * their match id becomes matchId, and their presence later triggers auto-play in onPrepare.
     */
    @Override
    public void parseIntent() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }
        this.matchId = intent.getStringExtra("matchId");
        this.battleId = intent.getStringExtra("battleId");
        if (TextUtils.isEmpty(this.matchId)) {
            this.liveParams = (MatchLiveParams) intent.getSerializableExtra("params");
            this.matchId = "" + this.liveParams.getMatchId();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activityMatchDetail;
    }

    /**
     * Any launch of another match detail screen closes this one.
     */
    private void onLaunchFinished(Boolean launched) {
        this.finish();
    }

    /**
     * Loads match info only for a non-empty id, resets SharedIntStore to 0, resolves the report
     * provider by route and attaches it, then loads the survey even when the id is empty.
     */
    @Override
    public void bindEvents() {
        if (!TextUtils.isEmpty(this.matchId)) {
            this.matchViewModel.loadMatchInfo(this.matchId);
        }

        SharedIntStore.setValue(0);
        BridgeProvider provider = (BridgeProvider) Router.getInstance().build("/INFORMATION/ireport_provider").navigation();
        this.reportService = provider;
        if (provider != null) {
            provider.onActivityAttached(this);
        }

        this.matchViewModel.loadSurvey(String.valueOf(this.matchId));
    }

    /**
     * Goes through the normal back handling, then 200 ms later restores the header unless the
     * video was handed to the floating player.
     */
    private void onBackClicked(View view) {
        this.onBackPressed();
        this.handler.postDelayed(new RestoreRunnable(this), 200L);
    }

    /**
     * Offers an option only for each non-empty push URL, plus a cancel option that is always
     * present; each option sets signalIndex and restarts playback.
     */
    public void showSignalDialog() {
        final VideoDialog dialog = new VideoDialog(this);
        dialog.setTitleText(this.getString(StringRes7.selectSignal));
        if (!TextUtils.isEmpty(this.matchInfo.getPushUrl1())) {
            dialog.setFirstOption("标清直播", () -> MatchDetailESportsActivity.this.onSignalOneSelected(dialog));
        }

        if (!TextUtils.isEmpty(this.matchInfo.getPushUrl2())) {
            dialog.setSecondOption("中文高清直播", () -> MatchDetailESportsActivity.this.onSignalTwoSelected(dialog));
        }

        if (!TextUtils.isEmpty(this.matchInfo.getPushUrl3())) {
            dialog.setThirdOption("英文高清直播", () -> MatchDetailESportsActivity.this.onSignalThreeSelected(dialog));
        }

        dialog.setFourthOption(ResourceUtils.getString(StringRes7.cancel), () -> dismissDialog(dialog));
        dialog.show();
    }

    /**
     * Maps signalIndex to its label; -1 and any other unknown value get the same label as index 0.
     */
    public String getSignalName() {
        if (this.signalIndex == 0) {
            return "标清直播";
        } else if (this.signalIndex == 1) {
            return "中文高清直播";
        } else {
            return this.signalIndex == 2 ? "英文高清直播" : "标清直播";
        }
    }

    /**
     * With no match loaded yet it does a full load; for not-started or live matches it calls
     * refreshMatchInfo with true. Finished or cancelled matches are not polled.
     */
    private void onCountdownTick(Boolean tick) {
        if (this.matchInfo == null) {
            this.matchViewModel.loadMatchInfo(this.matchId);
        } else if (this.matchInfo.getStatus() == MatchStatus.UN_START.code || this.matchInfo.getStatus() == MatchStatus.MATCHING.code) {
            this.matchViewModel.refreshMatchInfo(this.matchId, true);
        }

    }


    /**
     * Ends the behaviour timer, then does nothing more unless the match is playable. A visible
     * player leaves full screen and is paused unless it can move to the floating window. When it
     * can, it gets a floating controller and is shown by FloatPlayerManager.
     */
    @Override
    public void onPause() {
        super.onPause();
        BehaviorReporter.getInstance().endBehavior(BaseBehavior.BehaviorType.MATCH_DETAIL);
        if (!this.canPlay(this.matchInfo, false)) {
            return;
        }

        BaseVideoController controller;
        LivePIPViewMatch pipView;
        if (this.videoView != null) {
            if (ViewUtils2.INSTANCE.isVisible(this.videoView)) {
                if (this.videoView.isFullScreen() && this.videoController != null) {
                    this.videoController.toggleFullScreen(this);
                }

                // canPipPlay needs the player to be playing, so pausing here also makes the later
                // floating check fail; the two checks agree.
                if (!this.canPipPlay() || this.videoView.isFullScreen()) {
                    this.videoView.pause();
                }
            }

            // Play type 1 marks this floating view as video; the web branch uses type 2 together
            // with the current animation URL.
            if (this.canPipPlay() && this.videoView != null && !this.videoView.isFullScreen()) {
                controller = new LivePIPController(ResourceUtils.getContext());
                controller.disableOrientation();
                pipView = new LivePIPViewMatch(ResourceUtils.getContext());
                pipView.setMatchInfo(NumberUtils.toInt(this.matchId), this.getSportsId());
                pipView.setPlayType(1);
                controller.addControlComponent(pipView);
                this.videoView.setVideoController(controller);
                FloatPlayerManager.getInstance().showVideo(this.chatRoomId, this.videoView);
                this.pipShown = true;
            }
        } else if (this.webView != null && this.webVisible && FloatWindowManager.getInstance().canShowFloat(this.getBaseContext())) {
            this.backButton.setVisibility(View.GONE);
            this.webView.setVisibility(View.VISIBLE);
            controller = new LivePIPController(ResourceUtils.getContext());
            controller.disableOrientation();
            pipView = new LivePIPViewMatch(ResourceUtils.getContext());
            pipView.setMatchInfo(Integer.parseInt(this.matchId), this.getSportsId());
            pipView.setPlayType(2);
            pipView.setStartAnimUrl(this.startAnimUrl);
            pipView.setIs45(false);
            controller.addControlComponent(pipView);
            this.webView.setVideoController(controller);
            FloatPlayerManager.getInstance().showWebView(this.chatRoomId, this.webView);
        }

        // Set whenever the playability check passed, even if nothing was floated, so onResume
        // always runs its reattach checks afterwards.
        this.pipActive = true;
    }

    /**
     * The launch event is posted before super.onCreate; this instance subscribes to it only later
     * in afterInit, and other detail screens that receive it finish.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LiveEventBus.get("MATCH_DETAIL_ACTIVITY_LAUNCH", Boolean.class).post(Boolean.TRUE);
        super.onCreate(savedInstanceState);
    }

    /**
     * Releases casting, drops pending refreshes and every other handler message, and stops the
     * countdown, so no callback runs on the destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CastManager.getInstance().release();
        this.handler.removeCallbacks(this.refreshRunnable);
        this.handler.removeCallbacksAndMessages(null);
        this.countDownTimer.cancelTimer();
    }

    /**
     * Back presses within 600 ms after startTime are ignored. Then, in order, full screen is left;
     * a one-time overlay permission prompt is shown; a visible animation is closed; with no player
     * the screen finishes; and otherwise the player is hidden and released and the header
     * restored.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now > this.startTime && now - this.startTime < 600L) {
            return;
        }

        if (this.videoView != null && this.videoView.isFullScreen()) {
            this.exitFullScreen();
        } else if (!KvStorage.getBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT") && !FloatWindowManager.getInstance().hasOverlayPermission(this)) {
            // The prompt appears until it has been dismissed once, because dismissal stores
            // SP_LIVE_FLOAT_WINDOW_PROMPT, and only while overlay permission is missing.
            BaseDialogFragment2 dialog = (new TwoButtonDialog()).setMessageText("开启悬浮窗权限可使用\n小屏播放功能").setConfirmText("去设置").setCancelText("我知道了").setConfirmListener(() -> {
                MatchDetailESportsActivity.this.openFloatWindowSettings();
            });
            dialog.setOnDismissListener(() -> {
                markFloatWindowPromptShown();
            });
            dialog.showDialog(this.getSupportFragmentManager());
        } else if (this.videoView == null) {
            if (this.webView != null && this.webVisible) {
                this.webView.setVisibility(View.GONE);
                this.headerLayout.setVisibility(View.VISIBLE);
                this.toolbar.setVisibility(View.VISIBLE);
                this.contentView.setVisibility(View.VISIBLE);
                this.setHeaderScrollable(true);
                // This repeats the earlier hide and also clears webVisible, so the next back press
                // finishes the screen.
                if (this.webView != null && this.webVisible) {
                    this.webView.setVisibility(View.GONE);
                    this.webVisible = false;
                }
            } else {
                super.onBackPressed();
            }
        } else {
            if (this.videoView.getVisibility() == View.VISIBLE) {
                this.videoView.setVisibility(View.GONE);
            }

            try {
                if (this.videoView.isFullScreen() && this.videoController != null) {
                    this.videoController.toggleFullScreen(this);
                }

                // Rotation is disabled before release so the page does not rotate after the player
                // is gone; errors are logged so the header is still restored.
                this.videoController.setEnableOrientation(false);
                this.videoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.headerLayout.setVisibility(View.VISIBLE);
            this.toolbar.setVisibility(View.VISIBLE);
            this.contentView.setVisibility(View.VISIBLE);
            this.setHeaderScrollable(true);
        }

    }

    /**
     * Stores that the float window prompt was shown, so onBackPressed does not show it again.
     */
    public static void markFloatWindowPromptShown() {
        KvStorage.putBoolean("SP_LIVE_FLOAT_WINDOW_PROMPT", true);
    }

    private void openFloatWindowSettings() {
        FloatWindowManager.getInstance().requestOverlayPermission(this.getActivityContext());
    }

    /**
     * Plays the animation URL passed in from the launch params; unlike playAnimation it first
     * requires a playable match, and both need a web view and a non-empty URL.
     */
    public void playStartAnimation(String url, boolean is45) {
        if (this.canPlay(this.matchInfo, true) && this.webView != null) {
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToast("未获取到动画地址");
            } else {
                if (FloatPlayerManager.getInstance().isShowing()) {
                    FloatPlayerManager.getInstance().dismiss();
                }

                this.contentView.setVisibility(View.GONE);
                // The web view replaces the header and video area; its back listener resets the
                // layout.
                this.hideHeaderAndContent();
                this.webView.setVisibility(View.VISIBLE);
                this.webView.setAutoRotateEnabled(true, this);
                this.videoContainer.setVisibility(View.GONE);
                this.webView.showBackButton();
                this.webView.setSignalVisible(false);
                this.webView.setBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MatchDetailESportsActivity.this.resetLayout();
                    }
                });
                // The URL is kept so onPause can pass it to the floating web view.
                this.startAnimUrl = url;
                this.webView.showUrl(url, this.getSportsId(), false);
                this.webVisible = true;
                this.dkVideoShowing = false;
            }
        }

    }

    private void onMenuClicked(View view) {
        this.showPopupMenu(view);
    }

    /**
     * The popup is built once and reused. The follow button is rebound on every show and its
     * selection mirrors hasFollow, and the second button is rebound to the report provider.
     * Offsets centre the popup against an 18 dp arrow on the anchor.
     */
    public final void showPopupMenu(View anchor) {
        if (this.tipPopup == null) {
            this.tipPopup = ClickableItem.create().setContentView(this, LayoutRes2.popupMatchMenu).setAnimationStyle(StyleRes2.AnimationArrowRight).setFocusAndOutsideEnable(true).apply();
            this.popupContainer = (ViewGroup) this.tipPopup.getContentView().findViewById(IdRes2.popupContainer);
        }

        this.popupFollowButton = (ImageView) this.popupContainer.findViewById(IdRes2.popupFollowButton);
        this.popupFollowButton.setOnClickListener((view) -> this.onPopupFollowClicked(view));

        if (this.matchInfo != null && this.matchInfo.getHasFollow() == 1) {
            this.popupFollowButton.setSelected(true);
        } else {
            this.popupFollowButton.setSelected(false);
        }

        this.popupContainer.findViewById(IdRes2.popupReportButton).setOnClickListener((view) -> this.onPopupCastClicked(view));
        // For example, with 18 dp at 54 pixels and a 48-pixel anchor, x is 54 - 24 = 30; with 35
        // dp at 105 pixels and a 48-pixel tall anchor, y is (105 - 48) / 2 = 28.
        int offsetX = DensityUtils.dp2px(18.0F) - anchor.getWidth() / 2;
        int offsetY = (DensityUtils.dp2px(35.0F) - anchor.getHeight()) / 2;
        this.tipPopup.showAtAnchorView(anchor, 2, 4, offsetX, offsetY);
    }

    private void onPopupFollowClicked(View view) {
        if (this.matchInfo == null) {
            return;
        }

        this.toggleFollow();
    }

    /**
     * Logged-out users are sent to login with request code 3000; otherwise hasFollow 0 follows and
     * any other value unfollows. matchInfo must be non-null.
     */
    public final void toggleFollow() {
        if (!UserSession.isLogin()) {
            Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this.getActivity(), 3000);
        } else if (this.matchInfo.getHasFollow() == 0) {
            this.matchViewModel.follow(this.matchInfo.getMatchType(), this.matchId);
        } else {
            this.matchViewModel.unfollow(this.matchInfo.getMatchType(), this.matchId);
        }
    }

    /**
     * Opens the report provider for this match id with code 7, and does nothing if the provider
     * route did not resolve.
     */
    private void onPopupCastClicked(View view) {
        if (this.reportService != null) {
            this.reportService.navigateTo("" + this.matchId, 7);
        }
    }

    /**
     * Lazily creates an empty MatchInfo so callers always get an object.
     */
    public MatchInfo getMatchInfoOrNew() {
        if (this.matchInfo == null) {
            this.matchInfo = new MatchInfo();
        }

        return this.matchInfo;
    }

    /**
     * Requests the league's other matches, stores the info as currentMatchInfo before reporting
     * the detail view, then fills the league, time, names and logos. It also derives the chat room
     * id.
     */
    public final void bindMatchInfo(MatchInfo info) {
        if (info == null) {
            return;
        }

        this.matchListViewModel.loadTodayMatches(this.getMatchEnum().code, info.getLeagueId());
        this.currentMatchInfo = info;
        this.reportBehavior(1);
        this.leagueNameText.setText(info.getLeagueName());
        if (this.matchItems != null && this.matchItems.size() > 0) {
            this.leagueNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes4.recommendArrowDown, 0);
        }

        // The time text is empty when matchTime is 0, and a non-empty bo appends "  BO" plus its
        // value, so a bo of 3 adds "  BO3".
        String time = "";
        if (info.getMatchTime() > 0L) {
            time = DateFormatter.format(info.getMatchTime(), "yyyy-MM-dd  HH:mm");
        }

        if (!TextUtils.isEmpty(info.getBo())) {
            time = time + "  BO" + info.getBo();
        }

        this.matchTimeText.setText(time);
        Glide.with(this.getActivity()).load(info.getHostLogo()).into(this.hostLogoSmall);
        Glide.with(this.getActivity()).load(info.getAwayLogo()).into(this.awayLogoSmall);
        this.hostNameText.setText(info.getHostName());
        this.awayNameText.setText(info.getAwayName());
        Glide.with(this.getActivity()).load(info.getHostLogo()).into(this.hostLogoBig);
        Glide.with(this.getActivity()).load(info.getAwayLogo()).into(this.awayLogoBig);
        if (this.popupFollowButton != null) {
            this.popupFollowButton.setSelected(info.getHasFollow() == 1);
        }

        // Needs liveRoomParams, which onPostInit creates; the id joins two of its values and is
        // passed to the floating player.
        this.chatRoomId = this.liveRoomParams.getMatchId() + this.liveRoomParams.getRoomRecordId();
    }

    private void onAnimationClicked(View view) {
        this.playAnimation();
    }

    /**
     * For the first live source, several sources open the signal picker and a single one picks its
     * index from whichOneVideoSource; other sources play directly.
     */
    private void onLiveClicked(View view) {
        if (this.matchInfo.isHasNaMiVideoLiveUrl()) {
            if (this.matchInfo.getVideoSources() > 1) {
                this.showSignalDialog();
            } else {
                this.signalIndex = this.matchInfo.whichOneVideoSource();
                this.playVideo();
            }
        } else {
            this.playVideo();
        }

    }

    /**
     * Plays the match's own animation URL in the web view in place of the header and video; it has
     * no playability check and needs matchInfo to be non-null.
     */
    public final void playAnimation() {
        if (this.webView != null) {
            String url = this.matchInfo.getAnimationUrl();
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToast("未获取到动画地址");
            } else {
                if (FloatPlayerManager.getInstance().isShowing()) {
                    FloatPlayerManager.getInstance().dismiss();
                }

                this.contentView.setVisibility(View.GONE);
                this.hideHeaderAndContent();
                this.webView.setVisibility(View.VISIBLE);
                this.webView.setAutoRotateEnabled(true, this);
                this.videoContainer.setVisibility(View.GONE);
                this.webView.showBackButton();
                this.webView.setSignalVisible(false);
                this.webView.setBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MatchDetailESportsActivity.this.resetLayout();
                    }
                });
                this.startAnimUrl = url;
                this.webView.showUrl(url, this.getSportsId(), false);
                this.webVisible = true;
                this.dkVideoShowing = false;
            }
        }
    }

    private void onCloseClicked(View view) {
        this.finish();
    }

    /**
     * After a float handoff it closes the floating player. It swaps in a fresh 16:9 web view with
     * software rendering, bottom-aligned, and replays the animation, or it clears the float
     * controller and replays video. Every resume then re-attaches push animations, refreshes the
     * favourite icon and restarts the behaviour timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        VideoPlayManager.getInstance().onScreenChanged();
        if (this.pipActive) {
            if (FloatPlayerManager.getInstance().isShowing()) {
                FloatPlayerManager.getInstance().dismiss();
            }

            // the web view was handed to the floating window, so a fresh one is attached here
            if (this.webView != null && ViewUtils2.INSTANCE.isVisible(this.webView) && this.webVisible) {
                this.webContainer.removeView(this.webView);
                this.webView = new MatchWebView(this.getApplicationContext());
                this.webContainer.addView(this.webView);
                int screenWidth = ScreenUtils2.getScreenWidth(this.getActivity());
                int videoHeight = screenWidth / 16 * 9;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.webView.getLayoutParams();
                params.width = screenWidth;
                params.height = videoHeight;
                params.gravity = Gravity.BOTTOM;
                this.webView.setLayoutParams(params);
                this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                this.playAnimation();
            }

            if (this.videoView != null && ViewUtils2.INSTANCE.isVisible(this.videoView) && this.dkVideoShowing) {
                // Clearing the floating controller makes initVideoPlayer put the page controller
                // back.
                this.videoView.setVideoController(null);
                this.playVideo();
            }

            this.pipActive = false;
        }

        MatchPushAnimManager.getInstance().attachToActivity(this);
        this.refreshFavoriteState();
        BehaviorReporter.getInstance().startBehavior(BaseBehavior.BehaviorType.MATCH_DETAIL);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Push animations are attached in onResume and detached here, so they show only while the
        // screen is visible.
        MatchPushAnimManager.getInstance().removeFromActivity(this);
    }

    /**
     * Floating playback needs live playback in progress, the base class's initialized flag to be
     * false, and permission to show a floating window.
     */
    public final boolean canPipPlay() {
        return this.isPlayingLive() && !this.initialized && FloatWindowManager.getInstance().canShowFloat(this.getBaseContext());
    }

    private void onRecommendClicked(View view) {
        this.showRecommendDialog();
    }

    private void onRecommendTextClicked(View view) {
        this.showRecommendDialog();
    }

    /**
     * Voting needs login and a status of 1, or no match loaded yet. A repeat vote only toasts;
     * otherwise the loading dialog stays until the vote result observer dismisses it. Side 1 is
     * the home team and 2 the away team.
     */
    private void onHostVoteClicked(View view) {
        if (UserSession.isLogin()) {
            if (this.matchInfo == null || this.matchInfo.getStatus() == 1) {
                if (this.hasVoted()) {
                    ToastUtils.showToast("你已经投过票啦");
                } else {
                    this.showLoadingDialogMessage("主队投票中...");
                    this.matchViewModel.vote(String.valueOf(this.matchId), 1);
                }
            } else {
                this.showMatchStateToast(this.matchInfo.getStatus());
            }
        } else {
            LoginNavigator.navigateToLogin(this);
        }

    }

    /**
     * Same rules as the home vote, sending side 2.
     */
    private void onAwayVoteClicked(View view) {
        if (UserSession.isLogin()) {
            if (this.matchInfo == null || this.matchInfo.getStatus() == 1) {
                if (this.hasVoted()) {
                    ToastUtils.showToast("你已经投过票啦");
                } else {
                    this.showLoadingDialogMessage("客队投票中...");
                    this.matchViewModel.vote(String.valueOf(this.matchId), 2);
                }
            } else {
                this.showMatchStateToast(this.matchInfo.getStatus());
            }
        } else {
            LoginNavigator.navigateToLogin(this);
        }

    }

    /**
     * Only statuses 2, 3 and 4 produce a toast; any other status returns silently.
     */
    public final void showMatchStateToast(int status) {
        String message;
        switch (status) {
            case 2:
                message = "比赛已经开始啦";
                break;
            case 3:
                message = "比赛已经结束啦";
                break;
            case 4:
                message = "比赛已经取消啦";
                break;
            default:
                return;
        }

        ToastUtils.showToast(message);
    }

    /**
     * The icon has three states: this match is already stored, the store is full at 5 or more
     * entries, or adding is possible.
     */
    public final void refreshFavoriteState() {
        if (this.popupFollowButton != null) {
            this.popupFollowButton.setSelected(this.matchInfo != null && this.matchInfo.getHasFollow() == 1);
        }

        if (this.matchInfo != null && SuspensionWindowStore.getInstance().containsEntry(String.valueOf(this.matchInfo.getMatchId()))) {
            this.favoriteButton.setImageResource(DrawableRes4.floatWindowAdded);
        } else if (SuspensionWindowStore.getInstance().size() >= 5) {
            this.favoriteButton.setImageResource(DrawableRes4.floatWindowFull);
        } else {
            this.favoriteButton.setImageResource(DrawableRes4.floatWindowAdd);
        }

    }

    /**
     * Opens only when cached matches exist and the league text is fully opaque, which means the
     * header is expanded. The arrow flips up, and the list is handed over through PendingString
     * instead of the intent.
     */
    public final void showRecommendDialog() {
        if (!TextUtils.isEmpty(this.matchListJson) && this.leagueNameText.getAlpha() == 1.0F) {
            List matchList = GsonUtil2.jsonToList(this.matchListJson, MatchItem.class);
            if (matchList.isEmpty()) {
                return;
            }

            this.leagueNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes4.recommendArrowUp, 0);
            Intent intent = new Intent(this, IntelliRecommendDialogActivity.class);
            intent.putExtra("matchInfo", this.currentMatchInfo);
            PendingString.setPending(this.matchListJson);
            this.startActivity(intent);
        }

    }

    /**
     * Requires float permission and loaded match info. Tapping again removes a stored match; a
     * full store of 5 or more shows a dialog that opens the manager; otherwise a record is saved,
     * reported and the screen closes.
     */
    public final void toggleFavoriteFloat() {
        if (FloatPermissionManager.checkPermission(this)) {
            if (this.matchInfo == null) {
                return;
            }

            if (SuspensionWindowStore.getInstance().containsEntry(String.valueOf(this.matchInfo.getMatchId()))) {
                SuspensionWindowStore.getInstance().remove(String.valueOf(this.matchInfo.getMatchId()));
                this.favoriteButton.setImageResource(DrawableRes4.floatWindowAdd);
            } else if (SuspensionWindowStore.getInstance().size() >= 5) {
                CommonTipSingleDialog tipDialog = new CommonTipSingleDialog(this, "浮窗已满，清理后继续新增");
                tipDialog.setListener(new CommonTipSingleDialog.ResultListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirmed) {
                        FloatPermissionManager.getInstance().openManager();
                    }
                });
                tipDialog.show();
            } else {
                // The record stores the host and away names in the title and message fields, their
                // scores in the url and reason fields, the match time as timestamp, and status and
                // status code as strings.
                TradeRecord record = new TradeRecord(String.valueOf(this.matchInfo.getMatchId()), this.matchInfo.getHostLogo(), this.matchInfo.getHostName() + " VS " + this.matchInfo.getAwayName(), this.getBehaviorType(), System.currentTimeMillis());
                record.setTitle(this.matchInfo.getHostName());
                record.setMessage(this.matchInfo.getAwayName());
                record.setUrl(this.matchInfo.getHostScore());
                record.setReason(this.matchInfo.getAwayScore());
                record.setTimestamp(this.matchInfo.getMatchTime());
                record.setResultCode(String.valueOf(this.matchInfo.getStatus()));
                record.setStatus(String.valueOf(this.matchInfo.getStatusCode()));
                SuspensionWindowStore.getInstance().save(record);
                this.favoriteButton.setImageResource(DrawableRes4.floatWindowAdded);
                this.reportBehavior(2);
                // The screen closes right after adding, so the match continues in the floating
                // store.
                this.finish();
            }
        }

    }

    /**
     * Maps the concrete activity class to a record type: 7, 8 and 9 for three listed classes, and
     * 6 for the first class and for any other.
     */
    public final int getBehaviorType() {
        if (this instanceof MomentsSettingActivity) {
            return 6;
        } else if (this instanceof TemplateDetailPrepareActivity) {
            return 7;
        } else if (this instanceof SafetyTipsActivity) {
            return 8;
        } else {
            return this instanceof ScheduleSpecialActivity ? 9 : 6;
        }
    }

    /**
     * Called when the recommend dialog closes: it stores the returned JSON as the new list and
     * turns the arrow back down.
     */
    private void onMatchDialogDismissed(String json) {
        this.matchListJson = json;
        this.matchItems = GsonUtil2.jsonToList(json, MatchItem.class);
        this.leagueNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes4.recommendArrowDown, 0);
    }

    /**
     * On success the percentages and progress are filled, with home share as primary progress over
     * a full secondary bar, so 60 draws 60 % home. The highlight icon marks the side voted for. On
     * failure the error message is shown.
     */
    private void onSurveyChanged(Resource result) {
        if (result.isSuccessed()) {
            this.surveyInfo = (MatchSurvey) result.getData();
            int homeTeam = this.surveyInfo.getHomeTeam();
            int awayTeam = this.surveyInfo.getAwayTeam();
            this.homeRateText.setText(homeTeam + "%");
            this.awayRateText.setText(awayTeam + "%");
            this.rateProgress.setProgress(homeTeam);
            this.rateProgress.setSecondaryProgress(100);
            int type = this.surveyInfo.getType();
            int isHight = this.surveyInfo.getIsHight();
            if (type == 1 && isHight == 1) {
                this.homeRateText.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.voteHomeHighlight, 0, 0, 0);
                this.awayRateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, ResourceIds.voteAwayNormal, 0);
            } else if (type == 2 && isHight == 1) {
                this.awayRateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, ResourceIds.voteAwayHighlight, 0);
                this.homeRateText.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.voteHomeNormal, 0, 0, 0);
            } else {
                this.homeRateText.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.voteHomeNormal, 0, 0, 0);
                this.awayRateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, ResourceIds.voteAwayNormal, 0);
            }
        } else {
            ToastUtils.showToast(result.getErrorMsg());
        }

    }

    /**
     * Sends a behaviour event only for logged-in users with loaded match info, built from
     * currentMatchInfo. League ids that are empty or the text "null" are left out. Type 1 reports
     * a detail view, type 2 a floating-window open, and other types leave the behaviour type
     * unset.
     */
    public final void reportBehavior(int type) {
        if (UserSession.isLogin() && this.matchInfo != null) {
            HashMap params = new HashMap<>();
            params.put("matchId", this.currentMatchInfo.getMatchId());
            params.put("sportsId", "" + this.currentMatchInfo.getMatchType());
            if (!TextUtils.isEmpty(this.currentMatchInfo.getLeagueId()) && !this.currentMatchInfo.getLeagueId().equalsIgnoreCase("null")) {
                params.put("tournamentIds", "" + this.currentMatchInfo.getLeagueId());
            }

            params.put("operateStatus", "1");
            BehaviorEntity entity = new BehaviorEntity();
            entity.setUserId("" + UserSession.getUserId());
            entity.setParam(params);
            entity.setReservedField1("" + this.currentMatchInfo.getMatchId());
            switch (type) {
                case 1:
                    entity.setBehaviorType(BaseBehavior.BehaviorType.MATCH_DETAIL.getType());
                    break;
                case 2:
                    entity.setBehaviorType(BaseBehavior.BehaviorType.FLOAT_WINDOW_OPEN.getType());
            }

            BehaviorReporter.getInstance().report(entity);
        }

    }

    /**
     * The content height minus the app bar height is the room the pinned data page may fill when
     * the bar is expanded.
     */
    private void onLayoutMeasured() {
        this.availableHeight = this.findViewById(android.R.id.content).getHeight() - this.appBar.getHeight();
        this.updatePagerHeight();
    }

    /**
     * Rebuilds every tab from loadPages. It keeps all fragments alive offscreen, opens the initial
     * tab and installs the chat fragment, replacing any previous one by tag.
     */
    public final void setupViewPager() {
        this.tabNames.clear();
        this.tabFragments.clear();
        this.loadPages();
        this.dataPageIndex = 1;
        if (!this.tabNames.isEmpty() && !this.tabFragments.isEmpty() && this.tabNames.size() == this.tabFragments.size()) {
            this.viewPager.setAdapter(new TabPagerAdapter(this.getSupportFragmentManager(), this.tabFragments));
            this.viewPager.setOffscreenPageLimit(this.tabFragments.size());
            this.tabLayout.setViewPager(this.viewPager, this.tabNames);
            this.tabLayout.setSnapOnTabClick(true);
            this.tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
                @Override
                public void onShow(int position) {
                }

                @Override
                public void onHide(int position) {
                    // Re-selecting the current tab vibrates when allowed; first selections do
                    // nothing.
                    ViewTracker.INSTANCE.vibrateIfAllowed();
                }
            });
            this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The chat container is visible only on the "聊天" tab.
                    MatchDetailESportsActivity.this.findViewTyped(IdRes2.chatContainer).setVisibility(MatchDetailESportsActivity.this.tabNames.get(position).equals("聊天") ? View.VISIBLE : View.GONE);
                    // The layout is touched only when entering or leaving the data page: that page
                    // gets pagerHeight and every other page gets MATCH_PARENT (-1).
                    if (MatchDetailESportsActivity.this.currentPageIndex == MatchDetailESportsActivity.this.dataPageIndex || position == MatchDetailESportsActivity.this.dataPageIndex) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) MatchDetailESportsActivity.this.viewPager.getLayoutParams();
                        params.height = position == MatchDetailESportsActivity.this.dataPageIndex ? MatchDetailESportsActivity.this.pagerHeight : -1;
                        MatchDetailESportsActivity.this.viewPager.setLayoutParams(params);
                    }

                    MatchDetailESportsActivity.this.currentPageIndex = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // When scrolling settles (ViewPager's idle state, 0), the selected index is
                    // broadcast so pages can react.
                    if (state == 0) {
                        LiveEventBus.get("MATCH_DETAIL_PAGE_SELECT", Integer.class).post(MatchDetailESportsActivity.this.currentPageIndex);
                    }

                }
            });
            this.viewPager.setCurrentItem(this.getInitialTabIndex());
            this.replaceFragment(LiveAnimationFragment.newInstance(this.liveRoomParams), IdRes2.chatContainer, LiveAnimationFragment.class.getName());
        }

    }

    /**
     * Removes any fragment already under the tag before adding the new one, and commits allowing
     * state loss so the swap works after state is saved; errors are logged and the swap is
     * skipped.
     */
    public final void replaceFragment(Fragment fragment, int containerId, String tag) {
        try {
            FragmentManager fm = this.getSupportFragmentManager();
            Fragment existingFragment = fm.findFragmentByTag(tag);
            FragmentTransaction transaction = fm.beginTransaction();
            if (existingFragment != null) {
                transaction.remove(existingFragment);
            }

            transaction.add(containerId, fragment, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates both view models and the live room params. The room and anchor ids come from
     * matchId, which concatenation turns into "null" if it is not set yet.
     */
    @Override
    public void onPostInit() {
        this.matchViewModel = this.getViewModel(FollowViewModel.class);
        this.matchViewModel.setLifecycleOwner(this);
        this.matchListViewModel = this.getViewModel(MatchListViewModel2.class);
        this.liveRoomParams = new LiveRoomParams();
        this.liveRoomParams.setAnchorId("" + this.matchId);
        this.liveRoomParams.setRoomId("" + this.matchId);
        this.liveRoomParams.setLiveUUID(this.hashCode());
        this.liveRoomParams.setRandomUserId(this.getRandomUserId());
        this.liveRoomParams.setScreenWidth(ScreenUtils2.getScreenWidth(this));
    }

    /**
     * Drawn once per activity and then reused: nextInt(899999) + 100000 gives a value from 100000
     * to 999998.
     */
    public int getRandomUserId() {
        if (this.randomUserId == 0) {
            this.randomUserId = new Random().nextInt(899999) + 100000;
        }

        return this.randomUserId;
    }

    /**
     * Never returns null; a missing battle id becomes an empty string and is stored.
     */
    public String getBattleId() {
        if (this.battleId == null) {
            this.battleId = "";
        }

        return this.battleId;
    }

    /**
     * m is whole seconds left. At or below 0 it shows the scores. Otherwise it splits m into days
     * and hh:mm:ss, so 90061 seconds shows "1天" and "01:01:01". A zero match time leaves the view
     * unchanged.
     */
    public final void updateCountdown(MatchInfo info) {
        if (info != null && info.getMatchTime() != 0L) {
            long nowTime = System.currentTimeMillis();
            long m = (info.getMatchTime() - nowTime) / 1000L;
            if (m < 1L) {
                this.hostScoreSmall.setVisibility(View.VISIBLE);
                this.awayScoreSmall.setVisibility(View.VISIBLE);
                this.minuteText.setVisibility(View.VISIBLE);
                this.countdownDivider.setVisibility(View.INVISIBLE);
                this.scoreDivider.setVisibility(View.INVISIBLE);
                this.daysText.setVisibility(View.INVISIBLE);
                this.countdownText.setVisibility(View.INVISIBLE);
                String hostScore = info.getHostScore();
                String awayScore = info.getAwayScore();
                this.minuteText.setText("-");
                this.hostScoreSmall.setText(hostScore);
                this.awayScoreSmall.setText(awayScore);
            } else {
                this.hostScoreSmall.setVisibility(View.INVISIBLE);
                this.awayScoreSmall.setVisibility(View.INVISIBLE);
                this.minuteText.setVisibility(View.INVISIBLE);
                this.countdownText.setVisibility(View.VISIBLE);
                long day = m / 86400L;
                long hour = m % 86400L / 3600L;
                long minute = m % 3600L / 60L;
                long second = m % 60L;
                String times = TimeFormatUtil.twoDigits(hour) + ":" + TimeFormatUtil.twoDigits(minute) + ":" + TimeFormatUtil.twoDigits(second);
                if (day > 0L) {
                    this.daysText.setVisibility(View.VISIBLE);
                    this.countdownDivider.setVisibility(View.VISIBLE);
                    this.scoreDivider.setVisibility(View.VISIBLE);
                    this.daysText.setText(day + "天");
                } else {
                    this.daysText.setVisibility(View.INVISIBLE);
                    this.countdownDivider.setVisibility(View.INVISIBLE);
                    this.scoreDivider.setVisibility(View.INVISIBLE);
                }

                this.countdownText.setText(times);
                if (info.isTimeRefresh()) {
                    return;
                }

                // The timer starts only from state 0 and not for time-only refreshes, so repeated
                // updates do not restart a running countdown.
                if (this.countDownTimer.getState() == 0) {
                    this.countDownTimer.setMillisInFuture(m * 1000L);
                    this.countDownTimer.setCountDownInterval(1000L);
                    this.countDownTimer.start();
                }
            }

        }
    }



    /**
     * Refreshes the live and animation buttons, then the score area by status. Not started shows
     * the countdown, live shows the scores, finished shows the scores with "完", and cancelled or
     * any other status shows its description with "VS".
     */
    public final void updateStatusView(MatchInfo info) {
        if (info == null) {
            return;
        }

        this.updateLiveButtons(info);
        MatchStatus status = MatchStatus.typeOfValue(info.getStatus());
        String hostScore = info.getHostScore();
        String awayScore = info.getAwayScore();
        TextView textView;
        String text;
        switch (status) {
            case UN_START:
                this.updateCountdown(info);
                break;
            case MATCHING:
                this.countdownDivider.setVisibility(View.INVISIBLE);
                this.scoreDivider.setVisibility(View.INVISIBLE);
                this.daysText.setVisibility(View.INVISIBLE);
                this.countdownText.setVisibility(View.INVISIBLE);
                this.hostScoreSmall.setVisibility(View.VISIBLE);
                this.awayScoreSmall.setVisibility(View.VISIBLE);
                this.minuteText.setVisibility(View.VISIBLE);
                this.minuteText.setText("-");
                this.hostScoreSmall.setText(hostScore);
                this.awayScoreSmall.setText(awayScore);
                this.versusText.setText("-");
                this.hostScoreBig.setText(hostScore);
                this.awayScoreBig.setText(awayScore);
                break;
            case FINISH:
                this.countdownDivider.setVisibility(View.INVISIBLE);
                this.scoreDivider.setVisibility(View.INVISIBLE);
                this.daysText.setVisibility(View.VISIBLE);
                this.countdownText.setVisibility(View.INVISIBLE);
                this.hostScoreSmall.setVisibility(View.VISIBLE);
                this.awayScoreSmall.setVisibility(View.VISIBLE);
                this.minuteText.setVisibility(View.VISIBLE);
                this.minuteText.setText("-");
                this.hostScoreSmall.setText(hostScore);
                this.awayScoreSmall.setText(awayScore);
                this.versusText.setText("-");
                this.hostScoreBig.setText(hostScore);
                this.awayScoreBig.setText(awayScore);
                textView = this.daysText;
                text = "完";
                textView.setText(text);
                break;
            default:
                this.countdownDivider.setVisibility(View.INVISIBLE);
                this.scoreDivider.setVisibility(View.INVISIBLE);
                this.daysText.setVisibility(View.VISIBLE);
                this.countdownText.setVisibility(View.INVISIBLE);
                this.hostScoreSmall.setVisibility(View.INVISIBLE);
                this.awayScoreSmall.setVisibility(View.INVISIBLE);
                this.minuteText.setVisibility(View.VISIBLE);
                this.daysText.setText(status.desc);
                textView = this.minuteText;
                text = "VS";
                textView.setText(text);
                this.versusText.setText(text);
        }

    }

    /**
     * Stores the chosen Twitch URL and label, then re-enters initVideoPlayer, which releases the
     * player because the URL changed.
     */
    private void onTwitchDefinitionSelected(List list, int index) {
        this.twitchUrl = ((TwitchBean) list.get(index)).url;
        this.liveControlView.setDefinitionTxt(((TwitchBean) list.get(index)).resolution);
        this.initVideoPlayer();
    }

    /**
     * Each signal handler sets its index before restarting playback, because initVideoPlayer reads
     * signalIndex.
     */
    private void onSignalOneSelected(VideoDialog videoDialog) {
        this.signalIndex = 0;
        this.playVideo();
        videoDialog.dismiss();
    }

    private void onSignalTwoSelected(VideoDialog videoDialog) {
        this.signalIndex = 1;
        this.playVideo();
        videoDialog.dismiss();
    }

    private void onSignalThreeSelected(VideoDialog videoDialog) {
        this.signalIndex = 2;
        this.playVideo();
        videoDialog.dismiss();
    }

    /**
     * Leaves full screen only when it is active; errors are logged so callers continue.
     */
    public final void exitFullScreen() {
        try {
            if (this.videoController != null && this.videoView != null && this.videoView.isFullScreen()) {
                this.videoController.toggleFullScreen(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static helper used as the cancel option's action in the signal dialog.
     */
    public static void dismissDialog(VideoDialog dialog) {
        dialog.dismiss();
    }

    /**
     * URL last given to the player, used as the cast source.
     */
    public String currentStreamUrl;
    /**
     * Animation URL last shown, handed to the floating web view in onPause.
     */
    public String startAnimUrl;
}
