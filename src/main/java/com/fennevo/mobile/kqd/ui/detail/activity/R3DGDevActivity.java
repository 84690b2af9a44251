/*
 * Shows a baseball match detail screen: a header with league, teams, ranks, logos, score and an
 * attack-side marker, buttons for animation and video, and a set of tabs below. loadMatchData asks
 * matchViewModel for the match, and the observer set up in bindEvents hands the result to
 * onMatchLoaded and then bindMatchInfo. After that, three LiveEventBus streams (status, score and
 * a combined dispatch) keep the shared matchItem current. Each push updates matchItem and the
 * header views, then calls refreshHeaderTexts and refreshPages. Back presses close an open video
 * or web animation before the screen itself is left.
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

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.common.im.entity.BaseballScore;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.im.entity.TennisballScore;
import com.fennevo.mobile.kqd.data.DispatchMatchBean;
import com.fennevo.mobile.kqd.data.IndexParams;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.app.mobile1.BaseballScoreFragment;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.FeatureChecks;
import com.app.mobile1.FragmentTitleAdapter;
import com.app.mobile1.IdRes2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.LayoutRes;
import com.app.mobile1.LiveFragmentFactory;
import com.app.mobile1.LiveMessageRouter;
import com.app.mobile1.Logger3;
import com.app.mobile1.MatchLiveChatFragment;
import com.app.mobile1.MatchTabsFragment;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringConstants;
import com.app.mobile1.StringRes5;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.StringUtils5;
import com.app.mobile1.TextFormatUtils;
import com.app.mobile1.ViewUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fields used below but not declared here, such as matchItem, matchId, playStarted, videoView and
 * matchViewModel, come from the superclass chain.
 */
public class R3DGDevActivity extends BaseMatchActivity {
    public LinearLayout liveInfoLayout;
    public TextView guestScoreText;
    public TextView hostScoreText;
    public FrameLayout soundButton;
    public FrameLayout videoButton;
    public ConstraintLayout infoLayout;
    public LinearLayout scoreLayout;
    public TextView leagueNameText;
    public TextView leagueText;
    public TextView hostTeamText;
    public TextView guestTeamText;
    public TextView hostRankText;
    public TextView guestRankText;
    public TextView matchStatusText;
    public ImageView hostLogo;
    public ImageView guestLogo;

    public ImageView hostAnimIcon;
    public ImageView guestAnimIcon;

    public TextView liveText;
    public TextView hostDiskText;
    public TextView guestDiskText;
    public TextView notStartedText;

    public LinearLayout scoreboardLayout;
    /**
     * Status codes that isSpecialStatus treats as special. The list is filled in bindEvents, so
     * before that only matchStatus 1 counts as special; a second bindEvents call would add
     * duplicates, which contains() tolerates.
     */
    public List<Integer> specialStatusCodes = new ArrayList<>();
    /**
     * Last score hint sent to scoreOverlay. It stays null until the first rising score, and its
     * total score is the bar that updateTotalScore compares against.
     */
    public PsScore lastPsScore = null;

    /**
     * Handles baseball status pushes. Exceptions are printed and swallowed so one bad push does
     * not stop the observer from handling later ones.
     */
    public Observer<PsStatus> psStatusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus psStatus) {
            Logger3.log("pushStatus:" + psStatus);
            try {
                if (psStatus != null) {
                    updateMatchStatus(psStatus);
                    refreshHeaderTexts();
                    refreshPages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles baseball score pushes. parseScore can throw NumberFormatException on a non-numeric
     * game score, and the catch below keeps that from escaping the observer.
     */
    public Observer<BaseballScore> baseballScoreObserver = new Observer<BaseballScore>() {
        @Override
        public void onChanged(BaseballScore baseballScore) {
            try {
                if (baseballScore != null) {
                    updateBaseballScore(baseballScore);
                    refreshHeaderTexts();
                    refreshPages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Handles combined match pushes by splitting them into a status update and a score update.
     * There is no catch here; updateMatchStatus catches its own exceptions, but
     * updateBaseballScore does not.
     */
    public Observer<DispatchMatchBean> dispatchMatchObserver = new Observer<DispatchMatchBean>() {
        @Override
        public void onChanged(DispatchMatchBean dispatchMatchBean) {
            if(dispatchMatchBean!=null) {
                updateFromDispatch(dispatchMatchBean);
                refreshHeaderTexts();
                refreshPages();
            }
        }
    };


    /**
     * The toolbar texts pair the guest with the center slot and the host with the left slot;
     * getBottomText and getRightText give the guest and host scores in the same way.
     */
    @Override
    public String getCenterText() {
        if (matchItem != null) {
            return matchItem.getGuestTeamFullName();
        }
        return super.getCenterText();
    }

    @Override
    public String getLeftText() {
        if (matchItem != null) {
            return matchItem.getHostTeamFullName();
        }
        return super.getLeftText();
    }

    @Override
    public String getBottomText() {
        // Scores are read back from the header TextViews, so these return whatever bindMatchInfo
        // or updateBaseballScore last drew, and only once the match is live or finished.
        if (matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished())) {
            return guestScoreText.getText().toString();
        }
        return super.getBottomText();
    }

    @Override
    public String getRightText() {
        if (matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished())) {
            return hostScoreText.getText().toString();
        }
        return super.getRightText();
    }

    @Override
    public int getSportType() {
        // Sport type 3 is the same value used as matchType in setupTabs, as the sport argument to
        // getSCString, and in LiveMessageRouter.setRoomAndServerIds. Keep them aligned if it
        // changes.
        return 3;
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutRes.activity_baseball_detail;
    }

    @Override
    public void resetViews() {
        super.resetViews();
        // Hides the info and scoreboard areas; showLiveViews makes them visible again after a
        // video or web animation closes.
        infoLayout.setVisibility(View.GONE);
        scoreboardLayout.setVisibility(View.GONE);
    }
    @Override
    public void initData() {
        super.initData();
        // Both buttons use the activity as their listener; onViewClick below tells them apart by
        // view id.
        soundButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
    }

    @Override
    public void setupTabs() {
        // Clearing tabNames and building a new adapter keeps repeated calls from stacking tabs.
        // Each title is added together with its fragment, so index i in tabNames names fragment i.
        this.tabNames.clear();
        this.pagerAdapter = new FragmentTitleAdapter(this.getSupportFragmentManager(), this.tabNames);
        if (FeatureChecks.isLoggedIn()) {
            this.tabNames.add(this.getString(StringRes5.tab_score));
            this.pagerAdapter.addFragment(BaseballScoreFragment.newInstance(this.matchItem));
        }

        if (FeatureChecks.isAutoRefreshOn()) {
            this.tabNames.add(this.getString(StringRes5.tab_chat));
            this.pagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(this.getMatchId()), this.roomParams));
        }

        if (FeatureChecks.isVibrationOn()) {
            this.tabNames.add("直播");
            this.pagerAdapter.addFragment(LiveFragmentFactory.newInstance(this.getMatchId(), ""));
        }

        if (FeatureChecks.isNotifyOn()) {
            this.tabNames.add(StringConstants.INDEX_TAB_TITLE);
            // The index tab gets the match id as a string and match type 3. It gets the kick-off
            // time only when matchItem is already loaded; otherwise the time is left unset.
            IndexParams indexParams = new IndexParams();
            indexParams.setMatchId("" + this.matchId);
            indexParams.setMatchType(3);
            if (this.matchItem != null) {
                indexParams.setMatchTime(this.matchItem.matchTime);
            }
            this.pagerAdapter.addFragment(MatchTabsFragment.newInstance(indexParams, this.matchItem));
        }

    }

    /**
     * Always false, so the pager in this screen is not swiped.
     */
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void showRoomState() {
        if (matchItem != null) {
            if (matchItem.isMatchLiving() || !matchItem.isMatchFinished()) {
                if (getVideoView() != null && getVideoView().getVisibility() == View.VISIBLE) {
                    return;
                }
                if (getWebView() != null) {
                    getWebView().getVisibility();
                }
            }
        }
    }

    @Override
    public void bindEvents() {
        super.bindEvents();
        // Codes 0, 404, 42, 41 and 40 make isSpecialStatus true, which hides the score and the
        // live info in bindMatchInfo and updateMatchStatus.
        specialStatusCodes.add(0);
        specialStatusCodes.add(404);
        specialStatusCodes.add(42);
        specialStatusCodes.add(41);
        specialStatusCodes.add(40);

        // The observer follows this activity's lifecycle. Errors go to onLoadError, and successful
        // loads go to onMatchLoaded, which binds the header.
        matchViewModel.getMatchInfo().observe(this, new ResultObserver2<MatchItemBean>() {
            @Override
            public void onError(int code, String message) {
                R3DGDevActivity.this.onLoadError(code, message);
            }

            @Override
            public void onSuccess(MatchItemBean data) {
                onMatchLoaded(data);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        initVoteViews();
        // Every header field is looked up here. Later methods dereference these fields without
        // null checks, so this must run before any binding or push handling.
        liveContentView = (FrameLayout) getViewById(LayoutIds6.live_layout);  //直播layout
        videoContainer = (FrameLayout) getViewById(LayoutIds6.player_container);  //播放画面容器
        webContainer = (FrameLayout) getViewById(IdRes2.webContainer);  //动画容器
        notStartedText = (TextView) getViewById(LayoutIds6.not_started_text);
        infoLayout = (ConstraintLayout) getViewById(LayoutIds6.info_layout);
        leagueText = (TextView) getViewById(LayoutIds6.league_text);
        hostTeamText = (TextView) getViewById(LayoutIds6.host_team_text);
        guestTeamText = (TextView) getViewById(LayoutIds6.guest_team_text);
        hostRankText = (TextView) getViewById(LayoutIds6.host_rank_text);
        guestRankText = (TextView) getViewById(LayoutIds6.guest_rank_text);
        hostLogo = (ImageView) getViewById(LayoutIds6.host_logo);
        guestLogo = (ImageView) getViewById(LayoutIds6.guest_logo);
        scoreLayout = (LinearLayout) getViewById(LayoutIds6.score_layout);
        liveInfoLayout = (LinearLayout) getViewById(LayoutIds6.live_info_layout);
        scoreboardLayout = (LinearLayout) getViewById(LayoutIds6.scoreboard_layout);
        soundButton = (FrameLayout) getViewById(LayoutIds6.anim_button);
        videoButton = (FrameLayout) getViewById(LayoutIds6.video_button);
        leagueNameText = (TextView) getViewById(LayoutIds6.league_name_text);
        matchStatusText = (TextView) getViewById(LayoutIds6.match_time_text);
        hostScoreText = (TextView) getViewById(LayoutIds6.host_score_text);
        guestScoreText = (TextView) getViewById(LayoutIds6.guest_score_text);
        liveText = (TextView) getViewById(LayoutIds6.live_text);
        guestDiskText = (TextView) getViewById(LayoutIds6.guest_disk_text);
        hostDiskText = (TextView) getViewById(LayoutIds6.host_disk_text);
        hostAnimIcon = (ImageView) getViewById(LayoutIds6.host_anim_icon);
        guestAnimIcon = (ImageView) getViewById(LayoutIds6.guest_anim_icon);
        // Both attack icons get the same drawable. Which side is attacking is shown only by making
        // one icon visible and the other invisible.
        hostAnimIcon.setImageResource(DrawableIds6.ic_attack_indicator);
        guestAnimIcon.setImageResource(DrawableIds6.ic_attack_indicator);

    }

    @Override
    public void registerLiveEvents() {
        super.registerLiveEvents();
        // The router gets sport 3 and the match id before the three subscriptions are made. Each
        // subscription is tied to this activity's lifecycle through observe(this, ...).
        LiveMessageRouter.setRoomAndServerIds(3, matchId);
        LiveEventBus.get("status_baseball_single", PsStatus.class)
                .observe(this, psStatusObserver);
        LiveEventBus.get("score_baseball_single", BaseballScore.class)
                .observe(this, baseballScoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class)
                .observe(this, dispatchMatchObserver);
    }

    /**
     * Decides whether a new total is worth a hint. With no earlier hint it always returns true.
     * Otherwise it stores and accepts only a strictly higher total: last total 5 and new 6 gives
     * true and stores 6, while a new total of 5 or 4 gives false.
     */
    public final boolean updateTotalScore(int i) {
        if (lastPsScore != null) {
            if (lastPsScore.getTotalScore() < i) {
                lastPsScore.setTotalScore(i);
                return true;
            }
            return false;
        } else {
            return true;
        }
    }


    public void showLiveViews() {
        // Restores the video state, then shows the info and scoreboard areas again, which
        // resetViews may have hidden.
        restoreVideoState();
        infoLayout.setVisibility(View.VISIBLE);
        scoreboardLayout.setVisibility(View.VISIBLE);


    }


    @Override
    public void onBackPressed() {
        if (handleBackNavigation()) return;
        super.onBackPressed();
    }

    /**
     * Returns true when it consumed the back press. A full-screen video only leaves full screen
     * and stays open. A small video is released, hidden, and the live header is restored. A
     * visible web animation container is hidden. Otherwise it returns false and the default back
     * handling runs.
     */
    public final boolean handleBackNavigation() {
        // 全屏?  小屏?
        ViewUtils2 viewUtils = ViewUtils2.INSTANCE;
        if (viewUtils.isVisible(videoView)) {
            if (videoView.isFullScreen()) {
                toggleFullScreenIfNeeded();
                videoView.stopFullScreen();
                return true;
            }
            videoView.release();
            setViewVisible(videoView, false);
            showLiveViews();
            return true;
        } else if (viewUtils.isVisible(webContainer)) {
            setViewVisible(webContainer, false);
            showLiveViews();
            return true;
        }
        return false;
    }

    @Override
    public void loadMatchData() {
        // The result arrives through the getMatchInfo observer registered in bindEvents.
        matchViewModel.loadMatchInfo(matchId);
    }


    /**
     * Needs a non-null matchItem, which both callers check first. Status above 3 or equal to 1
     * shows a toast and returns false; statuses 2 and 3 pass.
     */
    public boolean checkMatchPlayable() {
        if (matchItem.getMatchStatus() > 3) {
            showLongToast(getString(StringRes5.match_unavailable));
            return false;
        }
        if (matchItem.getMatchStatus() == 1) {
            showLongToast(getString(StringRes5.match_not_started));
            return false;
        }
        return true;
    }


    @Override
    public void onMatchLoaded(MatchItemBean data) {
        // Binds the matchItem field rather than data, so it depends on what the superclass call
        // left in matchItem. Binding errors are printed, not thrown.
        super.onMatchLoaded(data);
        try {
            bindMatchInfo(matchItem);
            refreshMatch();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns [host, guest, tip]. Tip is 1 when the host score rose, 2 when only the guest score
     * rose, and 0 otherwise, in which case the old scores come back. Example: (3,4,2,2) gives
     * [4,2,1], and (3,3,2,3) gives [3,3,2].
     */
    public final List<Integer> compareScores(int hostScore, int newHostScore, int guestScore, int newGuestScore) {
        int tip = 0;
        // A drop on either side discards the whole update, even if the other side rose: (3,4,2,1)
        // gives [3,2,0]. When both sides rise, tip is 1.
        if (newHostScore < hostScore || newGuestScore < guestScore) {
            // a lower score than before is ignored
        } else if (newHostScore > hostScore) {
            tip = 1;
            hostScore = newHostScore;
            guestScore = newGuestScore;

        } else if (newGuestScore > guestScore) {
            tip = 2;
            hostScore = newHostScore;
            guestScore = newGuestScore;
        }

        List<Integer> list = new ArrayList<Integer>();
        list.add(hostScore);
        list.add(guestScore);
        list.add(tip);
        return list;
    }

    /**
     * Empty or null gives 0, and any value containing "A" gives 50. Anything else must parse as an
     * int, or NumberFormatException reaches the caller.
     */
    public final int parseScore(String str) {
        int score = 0;
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("A")) {//金球
                score = 50;
            } else {
                score = Integer.parseInt(str);
            }
        }
        return score;
    }

    public final void setScoreVisible(boolean hasScore) {
        // Once playback has started, the header score area is left as it is.
        if (playStarted) {
            return;
        }
        // With hasScore true, nothing changes unless the match is live or finished, so an
        // unstarted match keeps the not-started text. Hiding uses INVISIBLE, so the score and live
        // info still take up layout space.
        if (hasScore) {
            if (!isLiveOrFinished()) return;
            notStartedText.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);
        } else {
            notStartedText.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.INVISIBLE);
            liveInfoLayout.setVisibility(View.INVISIBLE);
        }

    }

    public final boolean isLiveOrFinished() {
        return matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished());
    }


    /**
     * Fills the whole header from one match bean and stores it as matchItem. A null bean only
     * clears matchItem and touches no views. Later pushes change matchItem in place instead of
     * calling this again.
     */
    public final void bindMatchInfo(MatchItemBean matchBean) {
        matchItem = matchBean;
        if (matchBean != null) {
            focusState = matchBean.getFocus();
            setFocusState(focusState);
            if (TextUtils.isEmpty(matchItem.getLeagueNick())) {
                leagueNameText.setText(getString(StringRes5.default_league_name));
            } else {
                setTextSafe(leagueNameText, matchItem.getLeagueNick());
            }
            long timePlayed = matchBean.getTimePlayed();
            // The status description is built from kick-off time, status, status code, time
            // played, injury time and sport 3. It decides canPlayVideo and is stored back on
            // matchItem for the setStatusDesc call at the end.
            String playLive = ConstantStatusCode.getSCString(matchBean.getMatchTime(), matchBean.getMatchStatus(), matchBean.getMatchStatusCode(), (int) timePlayed, matchBean.getTimeInjuryAdd(), 3);
            canPlayVideo = ConstantStatusCode.isCanPlayVideo(playLive);
            matchItem.setMatchStatusDesc(playLive);

            String matchTime = DateFormatter.format(matchBean.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchStatusText.setText(StringUtils2.toDisplayText(matchTime));
            setTextSafe(hostTeamText, matchItem.getHostTeamFullName());
            setTextSafe(guestTeamText, matchItem.getGuestTeamFullName());
            setTextSafe(hostRankText, TextFormatUtils.formatRankLabel("",
                    String.valueOf(matchItem.getHostRank()), matchItem.getHostRankName()));
            setViewVisible(hostRankText, true);
            ImageLoader.loadPlaceholderImage(this, matchItem.getHostTeamLogo(), hostLogo);
            setTextSafe(guestRankText, TextFormatUtils.formatRankLabel(matchItem.getGuestRankName(),
                    String.valueOf(matchItem.getGuestRank()), ""));
            setViewVisible(guestRankText, true);
            ImageLoader.loadPlaceholderImage(this, matchItem.getGuestTeamLogo(), guestLogo);
            // A status code above 0 shows the score from the bean and hides the not-started text.
            if (matchBean.getMatchStatusCode() > 0) {
                scoreLayout.setVisibility(View.VISIBLE);
                notStartedText.setVisibility(View.GONE);
                setTextSafe(hostScoreText, String.valueOf(matchBean.getHostTeamScore()));
                setTextSafe(guestScoreText, String.valueOf(matchBean.getGuestTeamScore()));
            }
            // Ended or special matches hide the live info and both attack icons. Only matches that
            // have not ended go on to showRoomState.
            if (isMatchEnded(matchBean.getMatchStatusCode(), matchBean.getMatchStatus())
                    || isSpecialStatus(matchBean.getMatchStatusCode(), matchBean.getMatchStatus())) {
                setViewVisible(liveInfoLayout, false);
                setViewVisibility(hostAnimIcon, View.INVISIBLE);
                setViewVisibility(guestAnimIcon, View.INVISIBLE);
            }
            if (!isMatchEnded(matchBean.getMatchStatusCode(), matchBean.getMatchStatus())) {
                showRoomState();
            }
            setTextSafe(hostDiskText, matchItem.getGuestCurrentDisk());
            setTextSafe(guestDiskText, matchItem.getHostCurrentDisk());
            // For an unstarted match this does nothing, because setScoreVisible only shows scores
            // when the match is live or finished.
            setScoreVisible(true);
            if (matchBean.isMatchLiving()) {
                setViewVisibility(liveText, View.VISIBLE);
                setViewVisibility(liveInfoLayout, View.VISIBLE);
                // Side 1 marks the host as attacking; any other value marks the guest.
                if (matchBean.getSide() != 1) {
                    setViewVisibility(hostAnimIcon, View.INVISIBLE);
                    setViewVisibility(guestAnimIcon, View.VISIBLE);
                } else {
                    setViewVisibility(hostAnimIcon, View.VISIBLE);
                    setViewVisibility(guestAnimIcon, View.INVISIBLE);
                }
            } else {
                setViewVisibility(hostAnimIcon, View.INVISIBLE);
                setViewVisibility(guestAnimIcon, View.INVISIBLE);
                setViewVisibility(liveText, View.INVISIBLE);
                setViewVisibility(liveInfoLayout, View.INVISIBLE);
            }
            // The animation button needs the sound feature flag and an animation stream. The video
            // button needs a valid token for the league and a video stream. setLiveVideoVisibility
            // may still hide video for later statuses.
            boolean hasAnim = FeatureChecks.isSoundOn() && matchItem.isHasAnimLive();
            boolean hasNet = FeatureChecks.isTokenValid(matchItem.leagueId) && matchItem.isHasVideoLive();
            setLiveVideoVisibility(hasAnim, hasNet);

            Logger3.e("直播地址:", "flv格式:" + matchBean.getLiveFlvUrl() + "===\n  M3u8格式:" + matchBean.getLiveM3u8Url());
            updateMatchStatus();

            if (matchItem.isMatchUnStarted()) {
                // The countdown runs only when kick-off is in the next 24 hours (86,400,000 ms).
                // Kick-off 2 hours away gives 7,200,000 and starts the countdown. A kick-off 30
                // hours away, or one already past, hides the score and shows the not-started text.
                long interval = matchItem.getMatchTime() - new Date().getTime();
                if (interval > 0 && interval < 24 * 60 * 60 * 1000) {
                    startCountdown(matchItem.getMatchTime());
                } else {
                    setScoreVisible(false);
                }
            }
            if (matchItem.isMatchLiving() && !TextUtils.isEmpty(matchItem.getMatchStatusDesc())) {
                setStatusDesc(matchItem.getMatchStatusDesc());
            }

        }

    }


    /**
     * A match counts as ended for status code 100 or 43, or for match status 3.
     */
    public final boolean isMatchEnded(int matchStatusCode, int matchStatus) {
        return matchStatusCode == 100 || matchStatus == 3 || matchStatusCode == 43;
    }

    /**
     * Match status 1 or any code in specialStatusCodes counts as special. isMatchEnded is checked
     * first wherever both are used.
     */
    public final boolean isSpecialStatus(int matchStatusCode, int matchStatus) {
        return matchStatus == 1 || specialStatusCodes.contains(matchStatusCode);
    }

    /**
     * Status above 2 forces the video button off. The divider shows only when both buttons show,
     * and the scoreboard shows when either does. Example: both requested with status 3 gives
     * animation shown, video hidden, divider hidden, scoreboard shown.
     */
    public void setLiveVideoVisibility(boolean animVisible, boolean videoVisible) {
        setViewVisible(soundButton, animVisible);
        if (matchItem != null && matchItem.getMatchStatus() > 2) {
            videoVisible = false;
        }
        setViewVisible(videoButton, videoVisible);
        setViewVisible(getViewById(LayoutIds6.button_divider), animVisible && videoVisible);
        setViewVisible(scoreboardLayout, animVisible || videoVisible);
    }


    @Override
    public View getBottomView() {
        return infoLayout;
    }


    public final void refreshScoreVisibility(TennisballScore baseballScore) {
        // Ignores its argument and only re-runs setScoreVisible(true).
        setScoreVisible(true);
    }

    public final void updateBaseballScore(BaseballScore psScore) {
        // Skipped while playback runs or before the match loads. Pushes for other match ids are
        // ignored.
        if (matchItem != null && !playStarted) {
            if (matchItem.getMatchId() == psScore.getMatchId()) {
                // Game scores are compared, not team scores. A hint is made only when
                // compareScores reports a rise, the match has not ended, and the new total beats
                // the previous hint total.
                int prevHost = parseScore(matchItem.getHostGameScore());
                int newHost = parseScore(psScore.getHostGameScore());
                int prevGuest = parseScore(matchItem.getGuestGameScore());
                int newGuest = parseScore(psScore.getGuestGameScore());
                List<Integer> resultList = compareScores(prevHost, newHost, prevGuest, newGuest);
                int tip = resultList.get(2);
                if (tip > 0) {
                    matchItem.setHostTeamScore(resultList.get(0));
                    matchItem.setGuestTeamScore(resultList.get(1));
                    if (matchItem.getMatchStatus() != 3 && matchItem.getMatchStatusCode() != 100 && updateTotalScore(resultList.get(0) + resultList.get(1))) {
                        PsScore goalHintScore;
                        goalHintScore = new PsScore(resultList.get(1), resultList.get(0),
                                matchItem.getMatchId(), tip == 1, resultList.get(0) + resultList.get(1));
                        lastPsScore = goalHintScore;
                        scoreOverlay.updateBaseballScore(lastPsScore, false);
                    }
                }
                refreshScoreVisibility(psScore);
                // Side and the current disk values are stored on matchItem before the live-state
                // check below reads them. The disk texts come from the push as strings.
                matchItem.setSide(psScore.getSide());
                matchItem.setGuestCurrentDisk(String.valueOf(psScore.getGuestCurrentDisk()));
                matchItem.setHostCurrentDisk(String.valueOf(psScore.getHostCurrentDisk()));
                setTextSafe(hostDiskText, String.valueOf(psScore.getGuestCurrentDisk()));
                setTextSafe(guestDiskText, String.valueOf(psScore.getHostCurrentDisk()));

                long timePlayed = matchItem.getTimePlayed();
                // Recomputes the status description and canPlayVideo from matchItem, including the
                // time played already stored on it.
                String playLive = ConstantStatusCode.getSCString(matchItem.getMatchTime(), matchItem.getMatchStatus(), matchItem.getMatchStatusCode(), (int) timePlayed, matchItem.getTimeInjuryAdd(), 3);
                canPlayVideo = ConstantStatusCode.isCanPlayVideo(playLive);
                matchItem.setMatchStatusDesc(playLive);
                if (matchItem.isMatchLiving()) {
                    setViewVisibility(liveText, View.VISIBLE);
                    setViewVisibility(liveInfoLayout, View.VISIBLE);
                    if (psScore.getSide() != 1) {
                        setViewVisibility(hostAnimIcon, View.INVISIBLE);
                        setViewVisibility(guestAnimIcon, View.VISIBLE);
                    } else {
                        setViewVisibility(hostAnimIcon, View.VISIBLE);
                        setViewVisibility(guestAnimIcon, View.INVISIBLE);

                    }
                } else {
                    setViewVisibility(hostAnimIcon, View.INVISIBLE);
                    setViewVisibility(guestAnimIcon, View.INVISIBLE);
                    setViewVisibility(liveText, View.INVISIBLE);
                    setViewVisibility(liveInfoLayout, View.INVISIBLE);

                }
                if (Integer.valueOf(matchItem.getHostTeamScore()) != null) {
                    notStartedText.setVisibility(View.GONE);
                    scoreLayout.setVisibility(View.VISIBLE);
                    setTextSafe(hostScoreText, psScore.getHostTeamScore() + "");
                    setTextSafe(guestScoreText, psScore.getGuestTeamScore() + "");
                } else {
                    scoreLayout.setVisibility(View.INVISIBLE);
                }
                // A push with status code 100, or a finished match, hides the live info after the
                // live-state block may have shown it.
                if (psScore.getStatusCode() == 100 || matchItem.isMatchFinished()) {
                    setViewVisibility(liveInfoLayout, View.INVISIBLE);

                }

            }
        }
    }

    public final void updateFromDispatch(DispatchMatchBean dispatchMatchBean) {
        // Other match ids are ignored. The status part is applied before the score part, so
        // updateBaseballScore already sees the new status when it checks for a finished match and
        // for live play.
        if (dispatchMatchBean.getMatchId() == matchId) {
            PsStatus psStatus = new PsStatus(dispatchMatchBean.getMatchId(), dispatchMatchBean.getSportId(), dispatchMatchBean.getMatchStatus(),
                    dispatchMatchBean.getMatchStatusCode(), dispatchMatchBean.getMatchStatusDesc(), dispatchMatchBean.getTimePlayed());
            updateMatchStatus(psStatus);
            BaseballScore baseballScore = new BaseballScore(dispatchMatchBean.getHostTeamScore(), dispatchMatchBean.getGuestTeamScore(),
                    dispatchMatchBean.getHostCurrentDisk(), dispatchMatchBean.getGuestCurrentDisk(),
                    dispatchMatchBean.getHostGameScore(), dispatchMatchBean.getGuestGameScore(), dispatchMatchBean.getMatchId(),
                    dispatchMatchBean.getSide(), dispatchMatchBean.getMatchStatusCode());
            updateBaseballScore(baseballScore);
        }

    }

    /**
     * Maps the pushed status code to a match status and stores both on matchItem. It then updates
     * the header for three cases: ended keeps the score and hides live info, special hides both,
     * and any other case shows both.
     */
    public final void updateMatchStatus(PsStatus psStatus) {
        try {
            if (psStatus.getMatchId() == matchId && matchItem != null) {
                matchItem.setMatchStatus(ConstantStatusCode.getMatchStatus(psStatus.getStatusCode()));
                matchItem.setMatchStatusCode(psStatus.getStatusCode());
                // Time played is passed as 0 here, unlike bindMatchInfo and updateBaseballScore,
                // which pass matchItem's value.
                int timePlayed = 0;
                String playLive = ConstantStatusCode.getSCString(matchItem.getMatchTime(), matchItem.getMatchStatus(), matchItem.getMatchStatusCode(), timePlayed, matchItem.getTimeInjuryAdd(), 3);
                canPlayVideo = ConstantStatusCode.isCanPlayVideo(playLive);
                matchItem.setMatchStatusDesc(playLive);
                updateMatchStatus();
                if (isMatchEnded(psStatus.getStatusCode(), psStatus.getStatus())) {

                    setScoreVisible(true);
                    setViewVisible(liveInfoLayout, false);

                } else if (isSpecialStatus(psStatus.getStatusCode(), psStatus.getStatus())) {

                    // setScoreVisible(false) also hides liveInfoLayout; the next line repeats that
                    // with INVISIBLE.
                    setScoreVisible(false);
                    liveInfoLayout.setVisibility(View.INVISIBLE);
                } else {
                    setScoreVisible(true);
                    setViewVisible(liveInfoLayout, true);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public View getBottomLayout() {
        return scoreboardLayout;
    }

    @Override
    public RelativeLayout getToolbarLayout() {
        return findViewById(LayoutIds6.main_layout);
    }


    @Override
    public int getContentResId() {
        return DrawableIds6.bg_title;
    }


    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Both buttons first require a loaded match that passes checkMatchPlayable.
        if (v.getId() == LayoutIds6.anim_button) {//动画
            if (matchItem == null || !checkMatchPlayable()) {
                return;
            }
            // If at most one animation URL is set, that one is shown: an empty main URL falls back
            // to the oblique URL. Only when both are set does the picker open.
            if (StringUtils5.nullToEmpty(matchItem.getAnimUrl()).equals("") || StringUtils5.nullToEmpty(matchItem.getObliqueAnimUrl()).equals("")) {
                showWebAnimation(StringUtils5.nullToEmpty(matchItem.getAnimUrl()).equals("") ? matchItem.getObliqueAnimUrl() : matchItem.getAnimUrl(), matchItem.is45AnimUrl());
            } else {//两个都有显示切换动画布局
                showAnimationPicker();
            }
        } else if (v.getId() == LayoutIds6.video_button) {//  视频

            if (matchItem == null || !checkMatchPlayable()) {
                return;
            }
            if (!checkMatchAvailable(matchItem)) return;
            // More than one video source starts at source 0 through switchDefinition(false). With
            // one source, type 0 plays directly, type 1 needs a vid to load the URL through the
            // view model, and any other type shows the no-source toast.
            if (matchItem.getVideoSources() > 1) {
                sourceType = 0;
                switchDefinition(false);
            } else {
                int videoSource = matchItem.whichOneVideoSource();
                if (videoSource == 0) {
                    sourceType = videoSource;
                    showVideoPlayer();
                } else if (videoSource == 1) {
                    sourceType = 1;
                    if (!TextUtils.isEmpty(matchItem.getVid())) {
                        matchViewModel.loadVideoUrl(matchItem.getVid(), matchItem.getM3u8Uri());
                    } else {
                        showLongToast(getString(StringRes5.no_video_source));
                    }
                } else {
                    showLongToast(getString(StringRes5.no_video_source));
                }
            }
        }
    }
}
