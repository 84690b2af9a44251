/*
 * Drives a match detail screen: a header with league, start time, one or two names and logos per
 * side, the match score, the current game score and a serving marker, plus a play bar for
 * animation and video and a tab pager. initData subscribes to matchViewModel.getMatchInfo, and
 * loadMatchData triggers the request. The result reaches onMatchLoaded, which calls bindMatch to
 * fill the header. Live pushes arrive on three LiveEventBus channels set up in registerLiveEvents;
 * each handler edits the shared matchItem in place and then the header texts and pages are
 * refreshed. initViews must run before any binding, because every view field is assigned there,
 * and initData fills notStartedCodes, which isNotStarted reads.
 */
package com.fennevo.mobile.kqd.ui.detail.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.common.im.entity.BaseballScore;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.im.entity.TennisballScore;
import com.fennevo.mobile.common.webview.MatchWebView;
import com.fennevo.mobile.kqd.data.DispatchMatchBean;
import com.fennevo.mobile.kqd.data.IndexParams;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.app.mobile1.AppContext;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.MatchLiveChatFragment;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.MatchTabsFragment;
import com.app.mobile1.TennisMatchFragment;
import com.app.mobile1.FragmentTitleAdapter;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringUtils5;
import com.app.mobile1.LiveMessageRouter;
import com.app.mobile1.TennisStatsFragment;
import com.app.mobile1.LiveFragmentFactory;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringRes5;
import com.app.mobile1.Logger3;
import com.app.mobile1.FeatureConfig;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ViewUtils2;
import com.app.mobile1.DrawableIds6;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fields such as matchItem, matchId, videoView, webView, wasPaused and canPlayVideo are not
 * declared here, so they come from BaseMatchActivity, and the overridden hooks below feed views
 * and texts back to it.
 */
public class QrCResActivity extends BaseMatchActivity {


    public LinearLayout playBar;
    public FrameLayout animButton;
    public FrameLayout videoButton;
    public TextView hostNameText;
    public TextView hostName2Text;
    public TextView guestNameText;
    public TextView guestName2Text;
    public ImageView hostLogo;
    public ImageView hostLogo2;
    public ImageView guestLogo;
    public ImageView guestLogo2;
    public TextView vsText;
    public TextView statusText;
    public TextView leagueText;
    public TextView timeText;
    public LinearLayout scoreLayout;
    public LinearLayout gameScoreLayout;
    public ConstraintLayout headerLayout;

    public TextView hostScoreText;
    public TextView guestScoreText;
    public TextView hostGameScoreText;
    public TextView guestGameScoreText;
    public TextView servingText;
    public ImageView hostServeIcon;
    public ImageView guestServeIcon;
    /**
     * Status codes that isNotStarted treats as not started. The list stays empty until initData
     * fills it, so before that only matchStatus 1 counts; duplicates from a repeated initData do
     * not change contains().
     */
    public List<Integer> notStartedCodes = new ArrayList<Integer>();
    /**
     * Last recorded point-total snapshot. It stays null until onScoreChanged stores its first
     * PsScore, and updateTotalScore compares new totals against it.
     */
    public PsScore lastScore = null;
    @NotNull
    @Override
    public RelativeLayout getToolbarLayout() {
        // Looks the view up on every call instead of caching it, so this works before or after
        // initViews.
        return findViewById(ViewIds4.rl_header);
    }

    @NotNull
    @Override
    public MatchWebView getWebView() {
        return webView;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public String getCenterText() {
        return null != matchItem ? matchItem.getGuestTeamFullName() : super.getCenterText();
    }


    @Override
    public int getSportType() {
        // The same value 5 is passed as the sport argument to getSCString,
        // LiveMessageRouter.setRoomAndServerIds and IndexParams.setMatchType in this class.
        return 5;
    }

    @Override
    public void resetViews() {
        // Hides the header and the play bar; onPlayerClosed makes both visible again after a
        // player is dismissed.
        super.resetViews();
        headerLayout.setVisibility(View.GONE);
        playBar.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        animButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
    }

    @Override
    public void setupTabs() {
        // Clearing first and building a fresh adapter lets setupTabs run again without duplicate
        // titles. Each title is added together with its fragment, so their indexes stay aligned.
        // Statistics is the only unconditional tab; with only the chat and index flags on, the
        // order is chat, statistics, index.
        tabNames.clear();
        pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), tabNames);
        if (FeatureConfig.isMatchTabEnabled()) {
            tabNames.add(ResourceUtils.getString(StringRes5.tab_match));
            pagerAdapter.addFragment(TennisMatchFragment.newInstance(matchItem));
        }
        if (FeatureConfig.isChatEnabled()) {
            tabNames.add(ResourceUtils.getString(StringRes5.tab_chat));
            pagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()), roomParams));
        }
        if (FeatureConfig.isLiveTabEnabled()) {
            // A literal title, unlike the resource-based titles of the other tabs.
            tabNames.add("直播");
            pagerAdapter.addFragment(LiveFragmentFactory.newInstance(getMatchId(), ""));
        }
        tabNames.add(ResourceUtils.getString(StringRes5.tab_stats));
        pagerAdapter.addFragment(TennisStatsFragment.newInstance(matchItem));
        if (FeatureConfig.isIndexEnabled()) {
            tabNames.add(StringConstants.INDEX_TAB_TITLE);
            IndexParams params= new IndexParams();
            // The id is turned into a string by concatenation; the match time is set only once
            // matchItem is loaded, otherwise IndexParams keeps its own default.
            params.setMatchId(""+matchId);
            params.setMatchType(5);
            if(matchItem!=null){
                params.setMatchTime(matchItem.getMatchTime());
            }
            pagerAdapter.addFragment(MatchTabsFragment.newInstance( params,matchItem));
        }
    }

    public boolean isSpecialLayout() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // These codes are added on each initData call, before the observer is attached.
        notStartedCodes.add(0);
        notStartedCodes.add(404);
        notStartedCodes.add(42);
        notStartedCodes.add(41);
        notStartedCodes.add(40);
        // The observer is bound to this activity's lifecycle; errors go to onLoadError and a
        // successful result to onMatchLoaded.
        matchViewModel.getMatchInfo().observe(this, new ResultObserver2<MatchItemBean>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                onLoadError(code, msg);
            }

            @Override
            public void onSuccess(@NotNull MatchItemBean data) {
                onMatchLoaded(data);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        initVoteViews();
        // These two containers are base fields; onViewClick later attaches a new web view to
        // webContainer.
        videoContainer = findView(ViewIds4.fl_video);
        webContainer = findView(ViewIds4.fl_anim);
        vsText = findView(ViewIds4.tv_vs);
        headerLayout = findView(ViewIds4.cl_header);
        statusText = findView(ViewIds4.tv_status);
        hostNameText = findView(ViewIds4.tv_host_name);
        hostName2Text = findView(ViewIds4.tv_host_name2);
        guestNameText = findView(ViewIds4.tv_guest_name);
        guestName2Text = findView(ViewIds4.tv_guest_name2);
        hostLogo = findView(ViewIds4.iv_host_logo);
        hostLogo2 = findView(ViewIds4.iv_host_logo2);
        guestLogo = findView(ViewIds4.iv_guest_logo);
        guestLogo2 = findView(ViewIds4.iv_guest_logo2);
        scoreLayout = findView(ViewIds4.ll_score);
        gameScoreLayout = findView(ViewIds4.ll_game_score);
        playBar = findView(ViewIds4.ll_play_bar);
        animButton = findView(ViewIds4.fl_anim_button);
        videoButton = findView(ViewIds4.fl_video_button);
        leagueText = findView(ViewIds4.tv_league);
        timeText = findView(ViewIds4.tv_time);
        hostScoreText = findView(ViewIds4.tv_host_score);
        guestScoreText = findView(ViewIds4.tv_guest_score);
        servingText=findView(ViewIds4.tv_serve);
        hostGameScoreText=findView(ViewIds4.tv_host_game_score);
        guestGameScoreText=findView(ViewIds4.tv_guest_game_score);
        hostServeIcon=findView(ViewIds4.iv_host_serve);
        guestServeIcon=findView(ViewIds4.iv_guest_serve);
        // The extra info block is always hidden on this screen.
        findView(ViewIds4.layout_extra_info).setVisibility(View.GONE);
    }

    @Override
    public void registerLiveEvents() {
        super.registerLiveEvents();
        // The router is given sport type 5 and this match id before the three subscriptions are
        // made. Each subscription is tied to the activity lifecycle through observe(this, ...).
        LiveMessageRouter.setRoomAndServerIds(5, matchId);
        LiveEventBus.get("status_tennisball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_tennisball_single", TennisballScore.class).observe(this, scoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchObserver);
    }
    /**
     * Returns true without storing anything when there is no snapshot yet. Otherwise it accepts
     * only a strictly larger total and writes it into lastScore. Example: stored 5, new 6 stores 6
     * and returns true; new 5 or 4 returns false, so a repeated push creates no new snapshot.
     */
    public final boolean updateTotalScore(int totalScore) {
        if (lastScore != null) {
            if (lastScore.getTotalScore() < totalScore) {
                lastScore.setTotalScore(totalScore);
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
    /**
     * Each of the three observers ignores null, runs its handler and then calls refreshHeaderTexts
     * and refreshPages. This ensures the texts from getLeftText, getRightText and similar hooks
     * are read after matchItem has changed.
     */
    public Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            if (psStatus != null) {
                onStatusChanged(psStatus);
                refreshHeaderTexts();
                refreshPages();
            }
        }
    };
    public Observer<TennisballScore> scoreObserver = new Observer<TennisballScore>() {
        @Override
        public void onChanged(TennisballScore score) {
            if (score != null) {
                onScoreChanged(score);
                refreshHeaderTexts();
                refreshPages();
            }
        }
    };
    /**
     * A combined push that carries both status and score; onDispatchMatch splits it into the two
     * other handlers.
     */
    public Observer<DispatchMatchBean> dispatchObserver = new Observer<DispatchMatchBean>() {
        @Override
        public void onChanged(DispatchMatchBean score) {
            if (score != null) {
                onDispatchMatch(score);
                refreshHeaderTexts();
                refreshPages();
            }
        }
    };

    public void onPlayerClosed() {
        restoreVideoState();
        headerLayout.setVisibility(View.VISIBLE);
        playBar.setVisibility(View.VISIBLE);
    }

    /**
     * The video player has priority over the web view. A full-screen video only leaves full screen
     * and keeps playing, so a second back press is needed to release and hide it. The web view is
     * only hidden here. Returns true when something was closed, which onBackPressed uses to
     * consume the press.
     */
    public final boolean closePlayer() {
        if (ViewUtils2.INSTANCE.isVisible(videoView)) {
            if (videoView.isFullScreen()) {
                toggleFullScreenIfNeeded();
                videoView.stopFullScreen();
                return true;
            } else {
                videoView.release();
                setViewVisible(videoView,false);
                onPlayerClosed();
                return true;
            }
        } else if (ViewUtils2.INSTANCE.isVisible(webView)) {
            setViewVisible(webView,false);
            onPlayerClosed();
            return true;
        }
        return false;
    }

    @Override
    public void loadMatchData() {
        // The result does not come back here; it arrives through the getMatchInfo observer
        // registered in initData.
        matchViewModel.loadMatchInfo(matchId);
    }

    /**
     * Reads matchItem without a null check, so it needs a loaded match. Status 1 or any status
     * above 3 shows a toast and blocks playback; statuses 2 and 3 pass.
     */
    public boolean checkCanPlay() {
        if (matchItem.getMatchStatus() > 3) {
            showToast(getString(StringRes5.match_ended_tip));
            return false;
        }
        if (matchItem.getMatchStatus() == 1) {
            showToast(getString(StringRes5.match_not_started_tip));
            return false;
        }
        return true;
    }

    @Override
    public void onMatchLoaded(MatchItemBean data) {
        // The super call runs first. bindMatch is then given the matchItem field rather than data.
        // Any exception thrown while binding is caught and printed, so a bad field leaves the
        // header partly filled instead of closing the screen.
        super.onMatchLoaded(data);
        try {
            bindMatch(matchItem);
            refreshMatch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns host score, guest score and who scored: 1 host, 2 guest, 0 none.
    public final List<Integer> compareGameScore(int hostGameScore, int hostGameScore2, int guestGameScore, int guestGameScroe2) {
        // The arguments come in the order old host, new host, old guest, new guest. If either new
        // value is lower, a fresh game has begun, so the old pair is kept and 0 is reported. If
        // the host rose, the new pair and 1 are returned; if only the guest rose, the new pair and
        // 2. Host is checked first, so a double rise reports 1. Examples: 15-30 to 30-30 gives
        // [30,30,1]; 40-30 to 0-0 gives [40,30,0]; equal values give 0.
        int needAnimal = 0;
        int hostScore = hostGameScore, guestScore = guestGameScore;
        if (hostGameScore2 < hostGameScore || guestGameScroe2 < guestGameScore) {
            needAnimal = 0;
        } else {
            if (hostGameScore2 > hostGameScore) {
                hostScore = hostGameScore2;
                guestScore = guestGameScroe2;
                needAnimal = 1;
            } else if (guestGameScroe2 > guestGameScore) {
                hostScore = hostGameScore2;
                guestScore = guestGameScroe2;
                needAnimal = 2;
            }
        }
        List<Integer> list = new ArrayList<>();
        list.add(hostScore);
        list.add(guestScore);
        list.add(needAnimal);
        return list;
    }

    /**
     * Null or empty gives 0, and any string containing "A" gives 50, which ranks above 40 in
     * compareGameScore. Anything else goes through Integer.parseInt, so a non-numeric value throws
     * NumberFormatException to the caller. Examples: "30" gives 30 and "A" gives 50.
     */
    public final int parseGameScore(String scoreStr) {
        int result = 0;
        if (!TextUtils.isEmpty(scoreStr)) {
            if (scoreStr.contains("A")) {
                result = 50;
            } else {
                result = Integer.parseInt(scoreStr);
            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // An open player is closed first, and the activity is left only when closePlayer had
        // nothing to close.
        if (closePlayer()) {
            return;
        }
        super.onBackPressed();
    }

    @NotNull
    @Override
    public DKVideoView getVideoView() {
        return videoView;
    }

    /**
     * A null match only clears the field and changes no views. The status string from getSCString
     * sets both canPlayVideo and the stored status description before the header is filled.
     */
    public final void bindMatch(MatchItemBean match) {
        matchItem = match;
        if (match != null) {
            setFocusState(focusState = matchItem.getFocus());
            if (TextUtils.isEmpty(matchItem.getLeagueNick())) {
                leagueText.setText(getString(StringRes5.default_league));
            } else {
                setViewText(leagueText, matchItem.getLeagueNick());
            }
            long ttp = match.getTimePlayed();
            // Time played is a long that is narrowed to int for getSCString.
            String status = ConstantStatusCode.getSCString(match.getMatchTime(), match.getMatchStatus(), match.getMatchStatusCode(), (int) ttp, match.getTimeInjuryAdd(), 5);
            canPlayVideo = ConstantStatusCode.isCanPlayVideo(status);
            matchItem.setMatchStatusDesc(status);
            updateMatchStatus();
            timeText.setText(StringUtils2.formatDisplayTime(DateFormatter.format(match.getMatchTime(), "yyyy-MM-dd HH:mm")));
            setTextMarquee(hostNameText, matchItem.getHostTeamName());
            setViewText(hostNameText, matchItem.getHostTeamName());
            ViewUtils2.INSTANCE.dipToPx(24f);
            ImageLoader.loadPlaceholderImage(this, matchItem.getHostTeamLogo(), hostLogo);
            // The second name and logo of a side appear only when that side's second name is
            // non-empty; otherwise both are hidden. The same rule applies to the guest side below.
            if (!TextUtils.isEmpty(matchItem.getHostTeamName2())) {
                setViewVisible(hostName2Text, true);
                setViewVisible(hostLogo2,true);
                setTextMarquee(hostName2Text, matchItem.getHostTeamName2());
                setViewText(hostName2Text, matchItem.getHostTeamName2());
                ImageLoader.loadPlaceholderImage(this, matchItem.getHostTeamLogo2(), hostLogo2);
            } else {
                setViewVisible(hostName2Text,false);
                setViewVisible(hostLogo2,false);
            }
            setTextMarquee(guestNameText, matchItem.getGuestTeamName());
            setViewText(guestNameText, matchItem.getGuestTeamName());
            ImageLoader.loadPlaceholderImage(this, matchItem.getGuestTeamLogo(), guestLogo);

            if (!TextUtils.isEmpty(matchItem.getGuestTeamName2())) {
                setViewVisible(guestName2Text,true);
                setViewVisible(guestLogo2,true);
                setTextMarquee(guestName2Text, matchItem.getGuestTeamName2());
                setViewText(guestName2Text, matchItem.getGuestTeamName2());
                ImageLoader.loadPlaceholderImage(this, matchItem.getGuestTeamLogo2(), guestLogo2);
            } else {
                setViewVisible(guestName2Text,false);
                setViewVisible(guestLogo2,false);
            }
            // The score layout is made visible here only for a positive status code; this branch
            // never hides it.
            if (matchItem.getMatchStatusCode() > 0) {
                scoreLayout.setVisibility(View.VISIBLE);
                setViewText(hostScoreText, String.valueOf(matchItem.getHostTeamScore()));
                setViewText(guestScoreText, String.valueOf(matchItem.getGuestTeamScore()));
            }
            // The game score row is hidden for ended or not-started matches; the living branch
            // below can show it again.
            if (isMatchEnded(match.getMatchStatusCode(), match.getMatchStatus()) || isNotStarted(match.getMatchStatusCode(), match.getMatchStatus())) {
                setViewVisibility(gameScoreLayout,View.INVISIBLE);
            }
            //比分
            setViewText(guestGameScoreText, matchItem.getGuestGameScore());
            setViewText(hostGameScoreText, matchItem.getHostGameScore());
            showScoreHeader(true);
            // Side 1 marks the host as serving and side 2 the guest; any other value hides both
            // icons while still showing the serving label.
            if (match.isMatchLiving()) {
                if (match.getSide() == 1) {
                    setViewVisibility(hostServeIcon,View.VISIBLE);
                    setViewVisibility(guestServeIcon,View.INVISIBLE);
                } else if (match.getSide() == 2) {
                    setViewVisibility(hostServeIcon,View.INVISIBLE);
                    setViewVisibility(guestServeIcon,View.VISIBLE);
                } else {
                    setViewVisibility(hostServeIcon,View.INVISIBLE);
                    setViewVisibility(guestServeIcon,View.INVISIBLE);
                }
                setViewVisibility(servingText,View.VISIBLE);
                setViewVisibility(gameScoreLayout,View.VISIBLE);
            }
            // Each button needs both its feature flag and the match's own availability flag.
            showPlayButtons(FeatureConfig.isAnimEnabled() && matchItem.isHasAnimLive(), FeatureConfig.isVideoEnabled() && matchItem.isHasVideoLive());
            Logger3.debug("直播地址:", "flv格式:" + match.getLiveFlvUrl() + "===\n  M3u8格式:" + match.getLiveM3u8Url());
            updateMatchStatus();
            // A countdown starts only for an unstarted match that begins within the next 24 hours,
            // a window of 86,400,000 ms. Example: a start 3 hours ahead counts down, while a start
            // 2 days ahead or one already past hides the score and shows the vs text. The outer
            // test also admits isNotStarted codes, but only isMatchUnStarted acts.
            if (matchItem.isMatchUnStarted() || isNotStarted(match.getMatchStatusCode(), match.getMatchStatus())) {
                if (matchItem.isMatchUnStarted()) {
                    long matchTime = matchItem.getMatchTime();
                    long now = new Date().getTime();
                    long cha = matchTime - now;
                    if (cha > 0 && cha < (1000 * 60 * 60 * 24)) {
                        startCountdown(matchItem.getMatchTime());
                    } else {
                        showScoreHeader(false);
                    }
                }
            }
            if (matchItem.isMatchLiving()) {
                // The status description is pushed to the header only while the match is live and
                // the text is non-empty.
                if (!TextUtils.isEmpty(matchItem.getMatchStatusDesc())) {
                    setStatusDesc(matchItem.getMatchStatusDesc());
                }
            }
        }
    }
    @Override
    public void onViewClick(@org.jetbrains.annotations.Nullable View v) {
        super.onViewClick(v);
        // A new MatchWebView is built with the application context on each click and attached to
        // webContainer. When at most one of the two animation URLs is non-empty, that one plays
        // directly; if both are empty, the oblique URL is passed as it is. When both are present,
        // the user picks one.
        if (v.getId() == ViewIds4.fl_anim_button) {     //播放动画
            if (!checkCanPlay()) {
                return;
            }
            webContainer.setVisibility(View.VISIBLE);
            webView = new MatchWebView(AppContext.getContext());
            attachView(webContainer, webView);

            if (StringUtils5.nullToEmpty(matchItem.getAnimUrl()).equals("") || StringUtils5.nullToEmpty(matchItem.getObliqueAnimUrl()).equals(""))  {
                showWebAnimation(StringUtils5.nullToEmpty(matchItem.getAnimUrl()).equals("") ? matchItem.getObliqueAnimUrl() : matchItem.getAnimUrl(), matchItem.is45AnimUrl());
            } else {
                showAnimationPicker();
            }
            playStarted = true;
        } else if (v.getId() == ViewIds4.fl_video_button) {  //播放视频
            if (!checkCanPlay()) {
                return;
            }
            // More than one source opens the source switcher. A single source of kind 0 plays
            // directly. Kind 1 first needs a vid to request the stream URL through the view model.
            // Any other kind shows a toast.
            if ( checkMatchAvailable(matchItem)) {
                if (matchItem.getVideoSources() > 1) {
                    switchDefinition(false); //多直播
                } else {
                    switch (matchItem.whichOneVideoSource()) {
                        case 0:
                            sourceType = 0;
                            showVideoPlayer();
                            break;

                        case 1:
                            sourceType = 1;
                            if (!TextUtils.isEmpty(matchItem.getVid())) {
                                matchViewModel.loadVideoUrl(matchItem.getVid(), matchItem.getM3u8Uri());
                            } else {
                                showToast(ResourceUtils.getString(StringRes5.no_video_source));
                            }
                            break;

                        default:
                            showToast(ResourceUtils.getString(StringRes5.no_video_source));
                            break;
                    }
                }
            }
        }
    }
    /**
     * Status code 100 or 43, or match status 3, counts as ended.
     */
    public final boolean isMatchEnded(int code, int matchStatus) {
        boolean isBreak = false;
        if (code == 100 || matchStatus == 3) {
            isBreak = true;
        } else if (code == 43) {
            isBreak = true;
        }
        return isBreak;
    }

    @NotNull
    @Override
    public String getBottomText() {
        // Returns the text currently shown in the guest score view rather than a model value, so
        // it reflects the last setViewText; getRightText does the same with the host score view.
        if (null != matchItem && (matchItem.isMatchLiving() || matchItem.isMatchFinished())) {
            return guestScoreText.getText().toString();
        }
        return super.getBottomText();
    }

    public final boolean isLivingOrFinished() {
        return matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished());
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutIds6.activity_tennis_detail;
    }

    /**
     * Match status 1, or any code in notStartedCodes, counts as not started.
     */
    public final boolean isNotStarted(int code, int matchStatus) {
        boolean isBreak = false;
        if (matchStatus == 1) {
            isBreak = true;
        } else if (notStartedCodes.contains(code)) {
            isBreak = true;
        }
        return isBreak;
    }

    @NotNull
    @Override
    public String getRightText() {
        if (null != matchItem && (matchItem.isMatchLiving() || matchItem.isMatchFinished())) {
            return hostScoreText.getText().toString();
        }
        return super.getRightText();
    }

    /**
     * Video is forced off once the match status is above 2. The divider needs both buttons, and
     * the bar needs either one. Example: both requested at status 3 gives animation only, no
     * divider, and a visible bar.
     */
    public void showPlayButtons(boolean showAnm, boolean showLive) {
        setViewVisible(animButton,showAnm && showAnm);
        if (matchItem != null && matchItem.getMatchStatus() > 2) {
            showLive = false;
        }
        setViewVisible(videoButton,showLive);
        setViewVisible(findView(ViewIds4.v_play_divider),showAnm && showLive);
        if (showAnm || showLive) {
            setViewVisible(playBar,true);
        } else {
            setViewVisible(playBar,false);
        }
    }
    /**
     * Ignored when no match is loaded, while paused, or for another match id. The stored game
     * points are compared with the pushed ones before they are overwritten. When one side rose,
     * the returned pair is saved as the team scores. Outside status 3 and code 100, a larger total
     * also becomes the new lastScore, built from guest, host, whether the host scored, and the
     * total.
     */
    public final void onScoreChanged(TennisballScore score) {
        if (matchItem != null && !wasPaused) {
            if (matchItem.getMatchId() == score.getMatchId()) {
                List<Integer> tBscore = compareGameScore(parseGameScore(matchItem.getHostGameScore()), parseGameScore(score.getHostGameScore()), parseGameScore(matchItem.getGuestGameScore()), parseGameScore(score.getGuestGameScore()));
                int isDoubleScore = tBscore.get(2);
                if (isDoubleScore > 0) {
                    matchItem.setHostTeamScore(tBscore.get(0));
                    matchItem.setGuestTeamScore(tBscore.get(1));
                    if (matchItem.getMatchStatus() != 3 && matchItem.getMatchStatusCode() != 100) {
                        if (updateTotalScore(tBscore.get(0) + tBscore.get(1))) {
                            PsScore ps = new PsScore(tBscore.get(1), tBscore.get(0),matchItem.getMatchId(), isDoubleScore == 1,tBscore.get(0) + tBscore.get(1) );
                            lastScore = ps;
                        }
                    }
                }
                onScoreUpdated(score);
                // These copies must follow the comparison above, which reads the old game points
                // from matchItem.
                matchItem.setGuestGameScore(score.getGuestGameScore());
                matchItem.setHostGameScore(score.getHostGameScore());
                matchItem.setSide(score.getSide());
                matchItem.setGuestCurrentDisk(String.valueOf(score.getGuestCurrentDisk()));
                matchItem.setHostCurrentDisk(String.valueOf(score.getHostCurrentDisk()));
                setViewText(guestGameScoreText,score.getGuestGameScore());
                setViewText(hostGameScoreText,score.getHostGameScore());
                long ttp = matchItem.getTimePlayed();
                // The status text is recomputed because the handlers that run before this one can
                // change status and code.
                String status = ConstantStatusCode.getSCString(matchItem.getMatchTime(), matchItem.getMatchStatus(), matchItem.getMatchStatusCode(), (int) ttp, matchItem.getTimeInjuryAdd(), 5);
                canPlayVideo = ConstantStatusCode.isCanPlayVideo(status);
                matchItem.setMatchStatusDesc(status);
                updateMatchStatus();
                // The serving side decides the icons. Without a side, the label and game row stay
                // visible only while the match is live.
                if (score.getSide() == 1) {
                    setViewVisibility(gameScoreLayout,View.VISIBLE);
                    setViewVisibility(hostServeIcon,View.VISIBLE);
                    setViewVisibility(guestServeIcon,View.INVISIBLE);
                    setViewVisibility(servingText,View.VISIBLE);
                } else if (score.getSide() == 2) {
                    setViewVisibility(gameScoreLayout,View.VISIBLE);
                    setViewVisibility(hostServeIcon,View.INVISIBLE);
                    setViewVisibility(guestServeIcon,View.VISIBLE);
                    setViewVisibility(servingText,View.VISIBLE);
                } else {
                    setViewVisibility(hostServeIcon,View.INVISIBLE);
                    setViewVisibility(guestServeIcon,View.INVISIBLE);
                    if (matchItem.isMatchLiving()) {
                        setViewVisibility(servingText,View.VISIBLE);
                        setViewVisibility(gameScoreLayout,View.VISIBLE);
                    } else {
                        setViewVisibility(servingText,View.INVISIBLE);
                        setViewVisibility(gameScoreLayout,View.INVISIBLE);
                    }
                }
                if (Integer.valueOf(matchItem.getHostTeamScore()) != null) {
                    scoreLayout.setVisibility(View.VISIBLE);
                    // The header shows the team scores carried by the push, not the values just
                    // stored from the comparison.
                    setViewText(hostScoreText, score.getHostTeamScore() + "");
                    setViewText(guestScoreText, score.getGuestTeamScore() + "");
                }
                // A status code of 100 or a finished match hides the game score row after every
                // other visibility change in this handler.
                if (score.getStatusCode() == 100 || matchItem.isMatchFinished()) {   //完场
                    setViewVisibility(gameScoreLayout,View.INVISIBLE);
                }
            }
        }
    }
    @NotNull
    @Override
    public String getLeftText() {
        return null != matchItem ? matchItem.getHostTeamFullName() : super.getLeftText();
    }

    public final void onDispatchMatch(DispatchMatchBean score) {
        // Only pushes for this match are used. Status is applied before score, so the score
        // handler sees the new status when it decides what to show.
        if (score.getMatchId() == matchId) {
            onStatusChanged(new PsStatus(score.getMatchId(), score.getSportId(), score.getMatchStatus(), score.getMatchStatusCode(), score.getMatchStatusDesc(), score.getTimePlayed()));
            onScoreChanged(new BaseballScore(score.getHostTeamScore(), score.getGuestTeamScore(), score.getHostCurrentDisk(), score.getGuestCurrentDisk(), score.getHostGameScore(), score.getGuestGameScore(), score.getMatchId(), score.getSide(), score.getMatchStatusCode()));
        }
    }

    @NotNull
    @Override
    public View getBottomLayout() {
        return playBar;
    }

    public final void showScoreHeader(boolean show) {
        // Nothing changes while paused. Showing acts only for a live or finished match and
        // otherwise leaves the views as they are. Hiding brings back the vs text and makes both
        // score rows INVISIBLE, which keeps their space in the layout.
        if (wasPaused) {
            return;
        }
        if (show) {
            if (isLivingOrFinished()) {
                vsText.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        } else {
            vsText.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.INVISIBLE);
            gameScoreLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getContentResId() {
        return DrawableIds6.bg_match_header;
    }

    public final void onScoreUpdated(TennisballScore score) {
        // Any accepted score push asks for the score header, which showScoreHeader grants only for
        // a live or finished match.
        showScoreHeader(true);
    }

    public final void onStatusChanged(PsStatus score) {
        // The match status is derived from the pushed code. Zero is passed as time played to
        // getSCString, unlike the other callers. The three-way branch tests the push's own status
        // value, not the derived one: ended shows the score with the game row hidden, not started
        // shows vs, and any other state shows both rows.
        if (score.getMatchId() == matchId && matchItem != null) {
            matchItem.setMatchStatus(ConstantStatusCode.getMatchStatus(score.getStatusCode()));
            matchItem.setMatchStatusCode(score.getStatusCode());
            matchItem.setTimePlayed(score.getTimePlayed());
            String status = ConstantStatusCode.getSCString(matchItem.getMatchTime(), matchItem.getMatchStatus(), matchItem.getMatchStatusCode(), 0, matchItem.getTimeInjuryAdd(), 5);
            canPlayVideo = ConstantStatusCode.isCanPlayVideo(status);
            matchItem.setMatchStatusDesc(status);
            updateMatchStatus();
            if (isMatchEnded(score.getStatusCode(), score.getStatus())) {
                showScoreHeader(true);
                setViewVisibility(gameScoreLayout,View.INVISIBLE);
            } else if (isNotStarted(score.getStatusCode(), score.getStatus())) {
                showScoreHeader(false);
                gameScoreLayout.setVisibility(View.INVISIBLE);
            } else {
                showScoreHeader(true);
                setViewVisible(gameScoreLayout,true);
            }
        }
    }

    @NotNull
    @Override
    public View getBottomView() {
        return headerLayout;
    }
}
