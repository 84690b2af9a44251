/*
 * Drives a football match detail screen: it loads the match, fills the header (teams, logos,
 * ranks, league, kick-off time, scores, status and flicker clock), builds the detail tabs, and
 * keeps all of it current from live push events. Match data arrives from a preloader, from the
 * view model's two LiveData streams, or from four LiveEventBus channels that registerLiveEvents
 * subscribes. Each push handler writes into the shared matchItem, recomputes the status string
 * with ConstantStatusCode.getSCString, and redraws the header. It then calls refreshPages and
 * checkMatchEnd. Score changes go through updateScoreEvent, which compares them against lastScore
 * and hands goal events to the FootballPushManager listener.
 */
package com.fennevo.mobile.kqd.ui.detail.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.widget.FlickerClock;
import com.fennevo.mobile.common.im.entity.EventBean;
import com.fennevo.mobile.common.im.entity.FootballStatisticsSoccer;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.im.entity.ScoreBean;
import com.fennevo.mobile.common.webview.MatchWebView;
import com.fennevo.mobile.kqd.data.DispatchMatchBean;
import com.fennevo.mobile.kqd.data.IndexParams;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd.ui.match.widget.FootBallEventView;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.fennevo.mobile.kqd5.entity.PreloaderResult;
import com.app.mobile1.ValueCallback2;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.MatchLineupFragment;
import com.app.mobile1.MatchLiveChatFragment;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.MatchTabsFragment;
import com.app.mobile1.PipManager;
import com.app.mobile1.FragmentTitleAdapter;
import com.app.mobile1.MatchDetailFragment5;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringUtils5;
import com.app.mobile1.LiveMessageRouter;
import com.app.mobile1.MatchTabFragment3;
import com.app.mobile1.AppLogger;
import com.app.mobile1.Router;
import com.app.mobile1.LiveFragmentFactory;
import com.app.mobile1.StringParseUtils;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringRes5;
import com.app.mobile1.BaseFragment6;
import com.app.mobile1.Logger3;
import com.app.mobile1.ServiceFacade;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.FootballPushManager;
import com.app.mobile1.MatchDetailFragment2;
import com.app.mobile1.MatchTipsFragment;
import com.app.mobile1.FeatureFlags;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.TextFormatUtils;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Football-only variant of BaseMatchActivity; getSportType returns 1, and every push handler
 * filters on sport id 1 and on matchId.
 */
public class CollectionManageActivity extends BaseMatchActivity {
    public TextView hostScoreText;
    public TextView guestScoreText;
    public TextView halfScoreText;
    public TextView overtimeText;
    public TextView statusText;
    public ImageView hostLogo;
    public ImageView guestLogo;
    public TextView hostNameText;
    public TextView guestNameText;
    public TextView hostRankText;
    public TextView guestRankText;

    public LinearLayout scoreLayout;
    public LinearLayout tabContainer;
    public FootBallEventView eventView;
    public ConstraintLayout contentLayout;
    
    public FrameLayout  animLayout;
    public FrameLayout  videoLayout;
    /**
     * The observers are stored in fields so registerLiveEvents can pass these same instances to
     * LiveEventBus; each only forwards to its on... handler.
     */
    public Observer scoreObserver = (Observer<PsScore>) this::onScoreUpdate;
    public Observer dispatchObserver = (Observer<DispatchMatchBean>) this::onDispatchMatch;
    public Observer statisticsObserver = (Observer<FootballStatisticsSoccer>) this::onStatisticsUpdate;
    public Observer statusObserver = (Observer<PsStatus>) this::onStatusUpdate;
    /**
     * Last score seen by updateScoreEvent, seeded in initViews from the push listener. It is
     * compared with each incoming score to decide whether a goal event is announced.
     */
    public ScoreBean lastScore;
    /**
     * Values of matchItem.timePlayed and matchTime taken at the end of the previous checkMatchEnd
     * call; 0 means no earlier call, which turns the forced-finish check off.
     */
    public long lastTimePlayed = 0;
    public long lastMatchTime = 0;
    public static final String TAG = CollectionManageActivity.class.getSimpleName();

    /**
     * 解析比赛时间的正则表达式
     */
    public static String regex = "^\\d{1,3}\\s?\\+?\\d?$";
    /**
     * Compiled once when the class loads, so assigning a new value to regex later does not change
     * what isFlickerTime matches.
     */
    public static  Pattern pattern = Pattern.compile(regex);

    /**
     * Receives the preloaded match. On success it binds it right away and also requests the timed
     * match info; on failure or a null result it falls back to a normal loadMatchInfo request.
     */
    public ValueCallback2<PreloaderResult<MatchItemBean>> preloaderCallback = new ValueCallback2<PreloaderResult<MatchItemBean>>() {
        @Override
        public void accept(PreloaderResult<MatchItemBean> result) {
            if (result != null && result.isSucceed()) {
                onMatchLoaded(result.getData());
                loadMatchRelate(result.getData());
                matchViewModel.loadTimedMatchInfo(matchId, 0);
            } else {
                matchViewModel.loadMatchInfo(matchId);
            }
        }

    };

    @Override
    public RelativeLayout getToolbarLayout() {
        return findViewById(ViewIds4.csk);
    }


     
    @Override
    public MatchWebView getWebView() {
        return webView;
    }


    /**
     * Toolbar centre text is the guest team's full name once the match is known.
     */
    @Override
    public String getCenterText() {
        if (matchItem != null) {
            return matchItem.getGuestTeamFullName();
        }
        return super.getCenterText();
    }

    @Override
    public int getSportType() {
        return 1;
    }

    public static void onAnimClick(View view) {

    }

    /**
     * Opens the team library page for the host team; hostTeamId is parsed with Integer.parseInt,
     * so it must hold a number.
     */
    private void openHostTeam(View view){
        if(matchItem != null) {
            Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                    .withSerializable("sportId", 1)
                    .withSerializable("teamId", Integer.parseInt(matchItem.hostTeamId))
                    .navigation(context);
        }
    }

    private void openGuestTeam(View view){
        if(matchItem != null){
            Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                    .withSerializable("sportId", 1)
                    .withSerializable("teamId", Integer.parseInt(matchItem.guestTeamId))
                    .navigation(context);
        }
    }


    /**
     * Null score pushes are ignored; applyScore does the sport and match id filtering.
     */
    private void onScoreUpdate(PsScore score) {
        if (score != null) {
            applyScore(score);

        }
    }

    /**
     * Push of a whole match snapshot. The steps run in a fixed order: matchItem is updated first
     * so that the header texts, pages and end check all read the new values. Any exception is
     * printed and swallowed, so one bad push leaves the screen as it was.
     */
    private void onDispatchMatch(DispatchMatchBean dispatchMatchBean) {
        try {
            if (dispatchMatchBean != null && matchItem != null) {

                applyDispatchMatch(dispatchMatchBean);

                refreshHeaderTexts();

                refreshPages();

                checkMatchEnd();

            }
        } catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Statistics push: only its score bean is used, via updateCornerKicks, followed by the same
     * refresh sequence as the other handlers.
     */
    private void onStatisticsUpdate(FootballStatisticsSoccer statisticsSoccer) {
        if (statisticsSoccer != null) {

            updateCornerKicks(statisticsSoccer);

            refreshHeaderTexts();

            refreshPages();

            checkMatchEnd();
        }
    }


    /**
     * Status push: applyStatus writes the new status into matchItem before the header and pages
     * are redrawn and the end of the match is checked.
     */
    private void onStatusUpdate(PsStatus status) {

        if (status != null) {

            applyStatus(status);

            refreshHeaderTexts();

            refreshPages();

            checkMatchEnd();
        }
    }

    public FlickerClock clockView;
    public TextView scoreText;
    public TextView timeText;
    public TextView leagueText;

    /**
     * Only statuses 3 and 4 change the label, to "完场" and "比赛取消"; any other value leaves the
     * current text as it is.
     */
    public void updateStatusText(int status) {
        if (status == 3 || status == 4) {
            if (status == 3) {
                this.statusText.setText("完场");
            } else {
                this.statusText.setText("比赛取消");
            }

        }
    }

    @Override
    public void resetViews() {
        super.resetViews();
        this.contentLayout.setVisibility(View.GONE);
        this.tabContainer.setVisibility(View.GONE);
    }

    /**
     * The first flag controls the animation entry and the second the video entry; the tab
     * container shows when either one is on, and playStarted mirrors the animation flag.
     */
    public void updateLiveVisibility(boolean setSizeColor, boolean showVideoContainer) {
        setViewVisible(this.animLayout, setSizeColor);
        // Once the match status is above 2, the video entry is hidden whatever the caller asked
        // for.
        if (matchItem != null && matchItem.getMatchStatus() > 2) {
            showVideoContainer = false;

        }

        setViewVisible(this.videoLayout, showVideoContainer);
        // This view shows only when both entries are visible.
        setViewVisible(this.getViewById(ViewIds4.cs5), setSizeColor && showVideoContainer);
        setViewVisible(this.tabContainer, setSizeColor || showVideoContainer);
        playStarted = setSizeColor;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Forwards the score bean that the statistics push carries under getCornerKicks, but only for
     * the current match and while the screen is not paused.
     */
    public void updateCornerKicks(FootballStatisticsSoccer statisticsSoccer) {   
        if (matchItem != null && !wasPaused && (matchItem.getMatchId() == statisticsSoccer.getMatchId())) {
            updateScoreEvent(lastScore, statisticsSoccer.getCornerKicks());
            
            
        }
    }

    /**
     * Decides whether a score change is a goal and hands an EventBean (event type 30) to the push
     * listener. Callers reach this with matchItem set: updateCornerKicks and applyDispatchMatch
     * both check it first.
     */
    public final void updateScoreEvent(ScoreBean beforeUpdate, ScoreBean afterUpdate) {
        if(afterUpdate == null) {
            return;
        }
            
        
        
        // A missing or non-positive time in the push falls back to the match's own timePlayed.
        long timePlayed = afterUpdate.getTime();
        if(timePlayed <= 0) {
            timePlayed = matchItem.getTimePlayed();
        }
        // With a baseline, scoreType 1 means the host count rose and 2 means the guest count rose.
        // Example: 1-0 to 2-0 gives 1; 0-0 to 0-1 gives 2.
        if (beforeUpdate != null) {
            int scoreType = 0;
            if (beforeUpdate.getTeam1() < afterUpdate.getTeam1()) {
                scoreType = 1;
            } else if (beforeUpdate.getTeam2() < afterUpdate.getTeam2()) {
                scoreType = 2;
            }

            // A host count of 0 forces type 2 even when nothing changed, so the equality check
            // below is what stops a repeat of 0-1 from being announced.
            if(afterUpdate.getTeam1() == 0) {
                scoreType = 2;
            }

            if (scoreType > 0) {
                // Example: before 0-1, after 0-1. scoreType is 2 from the line above, the counts
                // are equal, and the method only stores the new score and returns.
                if (beforeUpdate.getTeam1() == afterUpdate.getTeam1()
                        && beforeUpdate.getTeam2() == afterUpdate.getTeam2()) {
                    lastScore = afterUpdate;
                    return;
                }
                lastScore = afterUpdate;

                // The event carries the host and guest names in all three language forms plus the
                // new counts, time and kick-off time; the listener is passed true for a real score
                // change.
                if (matchItem != null) {
                    EventBean eventBean = new EventBean(matchId, scoreType, matchItem.getHostTeamName()
                            ,matchItem.getTcHostTeamName(),matchItem.getEnHostTeamName(), matchItem.getGuestTeamName()
                            ,matchItem.getTcGuestTeamName(),matchItem.getEnGuestTeamName(),afterUpdate.getTeam1(), afterUpdate.getTeam2(), timePlayed, matchItem.getMatchTime());
                    eventBean.setEventType(30);
                    eventBean.sportId = matchItem.sportId;
                    if (FootballPushManager.getInstance().getListener() != null) {
                        FootballPushManager.getInstance().getListener().showEvent(eventBean, true);
                    }

                }
            }
        } else {
            // With no baseline, the first score seen becomes lastScore and is passed on with
            // scoreType 0 and false, instead of being counted as a goal.
            this.lastScore = afterUpdate;
            EventBean eventBean = new EventBean(matchId, 0, matchItem.getHostTeamName(),matchItem.getTcHostTeamName(),
                    matchItem.getEnHostTeamName(),matchItem.getGuestTeamName(),matchItem.getTcGuestTeamName(), matchItem.getEnGuestTeamName(),
                    afterUpdate.getTeam1(), afterUpdate.getTeam2(), timePlayed, matchItem.getMatchTime());
            eventBean.setEventType(30);
            if (FootballPushManager.getInstance().getListener() != null) {
                FootballPushManager.getInstance().getListener().showEvent(eventBean, false);
            }
        }
    }

    /**
     * Besides the base setup, makes this activity the click handler for the animation and video
     * entries, which onViewClick then routes by view id. It also watches a per-room kick-out key
     * that shows a toast, sets kickedOut and closes the screen.
     */
    @Override
    public void initData() {
        super.initData();
        this.animLayout.setOnClickListener(this);
        this.videoLayout.setOnClickListener(this);
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + roomParams.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean kickOutRoom) {
                CollectionManageActivity.this.showLongToast("您已被踢出房间");
                CollectionManageActivity.this.kickedOut = true;
                CollectionManageActivity.this.finish();
            }
        });
        hostLogo.setOnClickListener(view -> onAnimClick(view));
        // A tap on the host logo opens the host team page, and a tap on the guest logo opens the
        // guest team page.
        hostLogo.setOnClickListener(this::openHostTeam);
        guestLogo.setOnClickListener(this::openGuestTeam);

    }

    /**
     * Merges a match snapshot push into matchItem and redraws the header from it. Pushes older
     * than the stored updateTimestamp, or for another match, are dropped.
     */
    public final void applyDispatchMatch(DispatchMatchBean dispatchMatchBean) {
        if (dispatchMatchBean == null) return;

        if (matchItem != null) {
            if (dispatchMatchBean.updateTimestamp < matchItem.getUpdateTimestamp()) {
                return;
            }
            long beforeTimePlayed = matchItem.getTimePlayed();
            if (dispatchMatchBean.getMatchId() == matchId) {
                // Accepted when the played time does not go backwards or when the status code
                // changed. Example: stored 1200, pushed 1150 with the same code is ignored; with a
                // new code it is applied.
                if (dispatchMatchBean.getTimePlayed() >= beforeTimePlayed
                        || dispatchMatchBean.getMatchStatusCode() != matchItem.getMatchStatusCode()
                ) {
                    Logger3.info(TAG, String.format("updateDispatchMatch: half scode : %s - %s", dispatchMatchBean.getHostHalfScore(), dispatchMatchBean.getGuestHalfScore()));

                    // maxTimePlayed keeps the larger magnitude, so the stored time cannot shrink
                    // even when a changed status code let an older time through.
                    matchItem.setTimePlayed(maxTimePlayed(beforeTimePlayed, dispatchMatchBean.getTimePlayed()));
                    matchItem.setMatchStatus(dispatchMatchBean.getMatchStatus());
                    matchItem.setMatchStatusCode(dispatchMatchBean.getMatchStatusCode());
                    matchItem.setUpdateTimestamp(dispatchMatchBean.updateTimestamp);
                    matchItem.setHostHalfScore(dispatchMatchBean.getHostHalfScore());
                    matchItem.setGuestHalfScore(dispatchMatchBean.getGuestHalfScore());
                    matchItem.setGuestTeamScore(dispatchMatchBean.getGuestTeamScore());
                    matchItem.setHostTeamScore(dispatchMatchBean.getHostTeamScore());

                    if (AppLogger.enabled){
                        AppLogger.log("updateDispatchMatch:" + new Gson().toJson(dispatchMatchBean));
                    }
                    // The status string is rebuilt from the merged fields, but with the time from
                    // the push itself, and it also decides canPlayVideo.
                    String sStatusCodName = ConstantStatusCode.getSCString(matchItem.getMatchTime(), matchItem.getMatchStatus(), matchItem.getMatchStatusCode(), (int) dispatchMatchBean.getTimePlayed(), matchItem.getTimeInjuryAdd(), 1);
                    this.canPlayVideo = ConstantStatusCode.isCanPlayVideo(sStatusCodName);

                    if (AppLogger.enabled){
                        AppLogger.log("updateDispatchMatch, scString:" + sStatusCodName);
                    }

                    matchItem.setMatchStatusDesc(sStatusCodName);

                    matchItem.getMatchStatusDesc();
                    updateMatchStatus();
                    Logger3.log("KKKKKK=>>>>> updateDispatchMatch 足球列表  MatchStatus:" + matchItem.getMatchStatus() + " ,MatchStatusCode:" + matchItem.getMatchStatusCode());
                    // Statuses 1 and 4 take the not-live path; every other status shows the live
                    // score, half-time line and clock.
                    boolean isMatchLiving = matchItem.getMatchStatus() != 1 && matchItem.getMatchStatus() != 4;
                    if (isMatchLiving) {
                       
                        // The clock flickers only while the status string looks like a minute
                        // count (see isFlickerTime).
                        boolean isMinuteTime = isFlickerTime(matchItem.getMatchStatusDesc());
                        this.setViewVisible(this.clockView, isMinuteTime);
                        this.clockView.setFlicker(isMinuteTime);

                        updateScoreText(matchItem.getHostTeamScore(), matchItem.getGuestTeamScore(), true);
                        updateHalfScoreText(matchItem.getHostHalfScore(), matchItem.getGuestHalfScore(), isOvertimeStatus(matchItem.getMatchStatus(), matchItem.matchStatusCode));
                    } else {
                        // Milliseconds until kick-off, measured against the current time; the
                        // countdown is used only when it is positive and under 86,400,000 (24
                        // hours) and the status is 1.
                        long timeToStart = (matchItem.getMatchTime() - new Date().getTime());
                        if (matchItem.getMatchStatus() == 1 && timeToStart > 0 && timeToStart < 24 * 60 * 60 * 1000) {
                            startCountdown(matchItem.getMatchTime());
                        } else {
                            updateScoreText(0, 0, false);
                            updateHalfScoreText(0, 0, false);
                        }
                    }

                    // Restarts the refresh timer unless the match is finished.
                    updateTimer();

                    // The snapshot's score bean also goes through goal detection against
                    // lastScore.
                    updateScoreEvent(lastScore, dispatchMatchBean.getCornerKicks());

                    if (this.getDetailFragment() != null) {
                        this.getDetailFragment().updateInjuryTime(matchItem);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the tab list from scratch: tabNames is cleared and a new adapter is created, and
     * each feature flag adds a title and its fragment in step, so title index and fragment index
     * stay aligned for getDefaultTabIndex and getDetailFragment.
     */
    @Override
    public void setupTabs() {
        this.tabNames.clear();
        this.pagerAdapter = new FragmentTitleAdapter(this.getSupportFragmentManager(), this.tabNames);
        Logger3.debug("===>>>>  initTabPages");

        if (FeatureFlags.isDetailTabEnabled()) {
            this.tabNames.add(ResourceUtils.getString(StringRes5.xd));
            this.pagerAdapter.addFragment(MatchDetailFragment5.newInstance(matchItem));
        }

        if (FeatureFlags.isChatTabEnabled()) { 
            this.tabNames.add(ResourceUtils.getString(StringRes5.x6));
            this.pagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()), this.roomParams));
        }

        if (FeatureFlags.isSummaryTabEnabled()) { 
            this.tabNames.add(StringConstants.TAB_SUMMARY);
            this.pagerAdapter.addFragment(MatchDetailFragment2.Companion.newInstance(matchItem, 1));
        }

        if (FeatureFlags.isLiveTabEnabled()) { 
            this.tabNames.add("直播");
            this.pagerAdapter.addFragment(LiveFragmentFactory.newInstance(getMatchId(), ""));
        }

        if (FeatureFlags.isLineupTabEnabled()) {
            // The lineup tab is added only when hasLineup is "1" or "2".
            if ("1".equals(matchItem.getHasLineup()) || "2".equals(matchItem.getHasLineup())) {
                this.tabNames.add(ResourceUtils.getString(StringRes5.xa));
                this.pagerAdapter.addFragment(MatchLineupFragment.newInstance(matchItem, 1));
            }
        }
        // The index tab gets the match id as a string, type 1, and the kick-off time when
        // matchItem is present.
        if (FeatureFlags.isIndexTabEnabled()) { 
            this.tabNames.add(StringConstants.TAB_INDEX);

            IndexParams indexParams = new IndexParams();
            indexParams.setMatchId(matchId + "");

            indexParams.setMatchType(1);
            if(matchItem != null){
                indexParams.setMatchTime(matchItem.matchTime);
            }

            this.pagerAdapter.addFragment(MatchTabsFragment.newInstance(indexParams,matchItem));
        }
        if (FeatureFlags.isPreviewTabEnabled()) {
            this.tabNames.add(ResourceUtils.getString(StringRes5.xc));
            this.pagerAdapter.addFragment(MatchTabFragment3.newInstance(matchItem));
        }

        if (FeatureFlags.isTipsTabEnabled()) {
            this.tabNames.add(ResourceUtils.getString(StringRes5.xy));
            this.pagerAdapter.addFragment(MatchTipsFragment.newInstance(this.getMatchId(), matchItem.getHostTeamName(), matchItem.getGuestTeamName()));
        }
        // The material fragment comes from the router by path; the cast assumes that route returns
        // a BaseFragment6.
        if (FeatureFlags.isMaterialTabEnabled()) {
            this.tabNames.add("有料");
            MaterialParams params = new MaterialParams();
            params.setMatchId(this.getMatchId()+"");
            params.setSportType("1");
            params.setMatchTime(matchItem.getMatchTime()+"");
            BaseFragment6 fragment = (BaseFragment6) Router.getInstance().build("/MATERIAL/MaterialMatchFragment")
                    .withSerializable("params", params).navigation();
            this.pagerAdapter.addFragment(fragment);
        }
    }

    /**
     * Writes the "半场X-Y" half-time line and, when isOvertime is set, the extra-time and penalty
     * line.
     */
    public final void updateHalfScoreText(int team1, int team2, boolean isOvertime) {
        String halfScoreText = this.halfScoreText.getText().toString();
        int oldScore1 = 0;
        int oldScore2 = 0;
        // The current label is parsed back into numbers, with the "半场" prefix removed and the rest
        // split on "-"; text that does not split into exactly two parts counts as 0-0.
        if (!TextUtils.isEmpty(halfScoreText)) {
            halfScoreText = halfScoreText.replaceAll("半场", "");
            String[] scores = halfScoreText.split("-");
            if (scores.length == 2) {
                oldScore1 = StringParseUtils.parseIntSafe(scores[0]);
                oldScore2 = StringParseUtils.parseIntSafe(scores[1]);
            }

        }

        // Each side takes the larger of shown and new value, so the half-time line never goes
        // down. Example: shown "半场1-0", new 0-1, result "半场1-1". Calls with 0-0 therefore leave an
        // earlier score in place.
        int realScore1 = Math.max(oldScore1, team1);
        int realScore2 = Math.max(oldScore2, team2);
        Logger3.info(TAG, String.format("updateMatchHalfScoreText: old half score : %s - %s, and new half score: %s - %s ", oldScore1, oldScore2, realScore1, realScore2));

        String scoreString = "半场" + realScore1 + "-" + realScore2;
        this.setTextSafe(this.halfScoreText, scoreString);
        // When isOvertime is false, both the half-time and extra-time lines are hidden, although
        // the text is still updated above.
        if (isOvertime) {
            this.halfScoreText.setVisibility(View.VISIBLE);
            String overtimeScore = "";
            if (matchItem.getFootballOvertime()) {
                // The extra-time figure is the overtime total minus the regular score. Example:
                // host overtime 3, host score 2 gives 1.
                overtimeScore = "加时" + (matchItem.getHostOvertime() - matchItem.getHostTeamScore()) + "-" + (matchItem.getGuestOvertime() - matchItem.getGuestTeamScore());
            }

            // Penalties are appended after a comma when an extra-time part is already there, for
            // example "加时1-0,点球4-3".
            if (matchItem.getFootballPenalties()) {
                if (!overtimeScore.equals("")) {
                    overtimeScore = overtimeScore + ",";
                }

                overtimeScore = overtimeScore + "点球" + matchItem.getHostPenalty() + "-" + matchItem.getGuestPenalty();
            }

            if (!overtimeScore.equals("")) {
                this.overtimeText.setText(overtimeScore);
                this.overtimeText.setVisibility(View.VISIBLE);
            } else {
                this.overtimeText.setVisibility(View.GONE);
            }
        } else {
            this.halfScoreText.setVisibility(View.GONE);
            this.overtimeText.setVisibility(View.GONE);
        }

    }

    /**
     * Shows or hides the main score. When setSizeColor is false, the score row becomes INVISIBLE,
     * keeping its space, and another view takes its place.
     */
    public final void updateScoreText(Integer team1NormalScore, Integer team2NormalScore, boolean setSizeColor) {
        // While paused, no score change reaches the screen.
        if (wasPaused) return;
        if (setSizeColor) {
            // Null scores count as 0, so the sum below cannot throw on unboxing.
            if (team1NormalScore == null) {
                team1NormalScore = 0;
            }

            if (team2NormalScore == null) {
                team2NormalScore = 0;
            }

            // Shown only for live or finished matches, or for a cancelled match with at least one
            // goal. Example: a cancelled 0-0 leaves the view as it was.
            if (shouldShowLive((team1NormalScore + team2NormalScore) > 0)) {
                this.setTextSafe(this.hostScoreText, String.valueOf(team1NormalScore));
                this.setTextSafe(this.guestScoreText, String.valueOf(team2NormalScore));
                this.setViewVisible(this.getViewById(ViewIds4.cub), false);
                this.scoreLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.setViewVisible(this.getViewById(ViewIds4.cub), true);
            this.scoreLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Redraws the header after a status push. Live statuses update the half-time line only when
     * isOvertimeStatus holds, while statuses 1 and 4 clear the score lines.
     */
    public final void updateStatusDisplay(int status, String sStatusCodName) {


        if (status != 1 && status != 4) {
            if (isOvertimeStatus(matchItem.getMatchStatus(), matchItem.matchStatusCode)) {
                updateHalfScoreText(matchItem.getHostHalfScore(), matchItem.getGuestHalfScore(), true);
            }
        } else {
            updateScoreText(0, 0, false);
            updateHalfScoreText(0, 0, false);
        }

        this.updateMatchStatus();


        // Clock visibility and flicker both follow whether the status string is a minute count.
        boolean isMinuteTime = isFlickerTime(sStatusCodName);
        this.setViewVisible(this.clockView, isMinuteTime);
        this.clockView.setFlicker(isMinuteTime);
    }

    /**
     * Applies a score push for football and the current match: the regular-time scores go into
     * matchItem, then to the score row and the pages.
     */
    public final void applyScore(PsScore score) {

        if (score.getSportId() == 1 && score.getMatchId() == matchId) {
            if (matchItem != null) {
                matchItem.setHostTeamScore(score.getHostTeamNormalTimeScore());
                matchItem.setGuestTeamScore(score.getGuestTeamNormalTimeScore());


                updateScoreText(score.getHostTeamNormalTimeScore(), score.getGuestTeamNormalTimeScore(), true);

                refreshPages();
            }

        }

    }

    /**
     * Same acceptance rule as applyDispatchMatch: sport 1, same match, and time not going
     * backwards unless the status code changed. Unlike there, the status string uses the push's
     * own injury time.
     */
    public final void applyStatus(PsStatus newStatus) {
        if (matchItem != null) {
            long beforeTimePlayed = matchItem.getTimePlayed();


            if (newStatus.getSportId() == 1 && newStatus.getMatchId() == matchId
                    && (newStatus.getTimePlayed() >= beforeTimePlayed || newStatus.getStatusCode() != matchItem.getMatchStatusCode())) {
                matchItem.setTimePlayed(maxTimePlayed(beforeTimePlayed, newStatus.getTimePlayed()));
                matchItem.setMatchStatus(newStatus.getStatus());
                matchItem.setMatchStatusCode(newStatus.getStatusCode());
                String info = ConstantStatusCode.getSCString(matchItem.getMatchTime(), newStatus.getStatus(), newStatus.getStatusCode(), (int) newStatus.getTimePlayed(), newStatus.getTimeInjuryAdd(), 1);
                this.canPlayVideo = ConstantStatusCode.isCanPlayVideo(info);
                matchItem.setMatchStatusDesc(info);
                updateStatusDisplay(newStatus.getStatus(), info);


                Logger3.log("KKKKKK=>>>>> updateStatus 足球推送  MatchStatus:" + matchItem.getMatchStatus() + ",MatchStatusCode:" + matchItem.getMatchStatusCode());



                // The detail fragment gets the new injury time only when it exists and its adapter
                // is set.
                if (getDetailFragment() != null && getDetailFragment().adapter != null) {
                    Logger3.log("KKKKKK=22222>>>>> updateStatus 足球推送  MatchStatus:" + matchItem.getMatchStatus() + ",MatchStatusCode:" + matchItem.getMatchStatusCode());

                    getDetailFragment().updateInjuryTime(matchItem);
                }

            }

        }
    }

    /**
     * Full screen is offered only while the match clock is showing.
     */
    @Override
    public boolean isFullScreenSupported() {
        return clockView.getVisibility() == View.VISIBLE;
    }

    /**
     * Connects the view model's two match streams. The normal load recomputes the status string
     * and runs the whole onMatchLoaded path, including a refresh. The timed load only rebinds the
     * header, and its errors are only logged.
     */
    @Override
    public void bindEvents() {
        super.bindEvents();
        matchViewModel.getMatchInfo().observe(this, new ResultObserver2<MatchItemBean>() {
            @Override
            public void onError(int errCode, String errMsg) {
                Logger3.error(CollectionManageActivity.getTag(), "errCode:, errMsg:" + errMsg);
                onLoadError(errCode, errMsg);
            }

            @Override
            public void onSuccess(final MatchItemBean bean) {

                // matchItem is replaced with the new bean before its status string is rebuilt, so
                // later reads see the new data.
                matchItem = bean;
                String info = ConstantStatusCode.getSCString(bean.getMatchTime(), matchItem.getMatchStatus(), matchItem.getMatchStatusCode(), (int) matchItem.getTimePlayed(), matchItem.getTimeInjuryAdd(), 1);
                matchItem.setMatchStatusDesc(info);

                onMatchLoaded(bean);

            }
        });

        matchViewModel.getMatchInfoTimed().observe(this, new ResultObserver2<MatchItemBean>() {
            @Override
            public void onError(int errCode, String errMsg) {
                Logger3.error(CollectionManageActivity.getTag(), "errCode:, errMsg:" + errMsg);
 
            }

            @Override
            public void onSuccess(final MatchItemBean bean) {
                // The timed result replaces matchItem and rebinds the header; exceptions are
                // printed and dropped.
                matchItem = bean;
                try {
                    bindMatch(bean);
                    
                } catch (Exception e) {
                    
                    e.printStackTrace();
                }

 
            }
        });
    }

    /**
     * Reads the "isNeedShowGoalHint" extra, defaulting to true when absent; without an intent, or
     * if reading it throws, the base class decides.
     */
    @Override
    public boolean isEventBusEnabled() {
        Intent intent = getIntent();
        if (intent == null) {
            return super.isEventBusEnabled();
        } else {
            try {
                return intent.getBooleanExtra("isNeedShowGoalHint", true);
            } catch (Exception e) {
                return super.isEventBusEnabled();
            }
        }
    }

    /**
     * Looks up every header view, wires the video controller, and opens the player at once when
     * the pending live params ask for full screen.
     */
    @Override
    @RequiresApi(
            api = 21
    )
    public void initViews() { 
        super.initViews();

        // lastScore is seeded from the push listener's stored score for this match, so a score
        // that was already known is not announced again as a first event.
        if (FootballPushManager.getInstance().getListener() != null) {
            this.lastScore = FootballPushManager.getInstance().getListener().getScoreBean(matchId);
        }



        initVoteViews();

        this.scoreLayout = (LinearLayout) this.getViewById(ViewIds4.cup);
        this.videoContainer = (FrameLayout) this.getViewById(ViewIds4.j1k);
        this.webContainer = (FrameLayout) this.getViewById(ViewIds4.csv);

        this.hostScoreText = (TextView) this.getViewById(ViewIds4.cuj);
        this.guestScoreText = (TextView) this.getViewById(ViewIds4.cud);
        this.halfScoreText = (TextView) this.getViewById(ViewIds4.cuz);
        this.overtimeText = (TextView) this.getViewById(ViewIds4.cu6);
        this.statusText = (TextView) this.getViewById(ViewIds4.cu7);
        this.hostLogo = (ImageView) this.getViewById(ViewIds4.c79);
        this.guestLogo = (ImageView) this.getViewById(ViewIds4.c7v);
        this.contentLayout = (ConstraintLayout) this.getViewById(ViewIds4.c71);
        this.hostNameText = (TextView) this.getViewById(ViewIds4.ac);
        this.guestNameText = (TextView) this.getViewById(ViewIds4.cus);
        this.hostRankText = (TextView) this.getViewById(ViewIds4.cu9);
        this.guestRankText = (TextView) this.getViewById(ViewIds4.cu3);

        this.tabContainer = (LinearLayout) this.getViewById(ViewIds4.cs3);
        this.animLayout = (FrameLayout) this.getViewById(ViewIds4.csp);
        this.videoLayout = (FrameLayout) this.getViewById(ViewIds4.csm);

        this.scoreText = (TextView) this.getViewById(ViewIds4.cuo);

        this.timeText = (TextView) this.getViewById(ViewIds4.cum);
        this.leagueText = (TextView) this.getViewById(ViewIds4.league_text);
        this.clockView = (FlickerClock) this.getViewById(ViewIds4.cuu);

        this.eventView = (FootBallEventView) this.getViewById(ViewIds4.cur);
        // The event view is made visible here, and loadMatchData later binds it to the match.
        this.eventView.setVisibility(View.VISIBLE);

        this.coverLayout = (RelativeLayout) getViewById(ViewIds4.kx);
  
        initVideoController();
        // pendingLiveParams is filled elsewhere; when it asks for full screen, the player is shown
        // right after the views exist.
        if (pendingLiveParams != null) {
            if (pendingLiveParams.isOpenFullScreen()) {
                showVideoPlayer();
            }
        }
    }

    /**
     * Registers the room and server ids and marks this match as current in FootballPushManager,
     * then subscribes the four push observers. They are tied to this activity's lifecycle through
     * observe(this, ...).
     */
    @Override
    public void registerLiveEvents() {

        super.registerLiveEvents();

        LiveMessageRouter.setRoomAndServerIds(1, matchId);
        FootballPushManager.getInstance().setCurrentMatchId(matchId);

        LiveEventBus.get("status_football_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_football_single", PsScore.class).observe(this, scoreObserver);
        LiveEventBus.get("statisticsSoccer_single", FootballStatisticsSoccer.class).observe(this, statisticsObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchObserver);

    }

    /**
     * Clears the current match in FootballPushManager (0) and asks the listener to forget this
     * match, so pushes are no longer tracked for it.
     */
    @Override
    public void finish() {
        super.finish();
        FootballPushManager.getInstance().setCurrentMatchId(0L);
        if (FootballPushManager.getInstance().getListener() != null) {
            FootballPushManager.getInstance().getListener().clearMatch(matchId);
        }

    }

    @Override
    public void showContent() {
        super.showContent();
        this.contentLayout.setVisibility(View.VISIBLE);
        this.tabContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A positive "preloader_id" extra means data may already be loading: the id and
     * preloaderCallback go to ServiceFacade.isTypeEnabledFor. Otherwise a normal request is made.
     * In both cases the event view is set up with the match id.
     */
    @Override
    public void loadMatchData() {
    
        int preloaderId = getIntent().getIntExtra("preloader_id", 0);
        if (preloaderId > 0) {
            ServiceFacade.isTypeEnabledFor(preloaderId, preloaderCallback);
        } else {
            matchViewModel.loadMatchInfo(matchId);
        }
        this.eventView.setupMatch(this, matchId);
    }

    /**
     * After the base class stores the data, sets the status label from the match status, then
     * binds the header and refreshes. A failure is printed and does not stop the screen.
     */
    @Override
    public void onMatchLoaded(MatchItemBean data) {
        super.onMatchLoaded(data);
        updateStatusText(matchItem.getMatchStatus());
        try {
            bindMatch(matchItem);
            this.refreshMatch();  
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        
    }

    @Override
    public DKVideoView getVideoView() {
        return this.videoView;
    }

    @Override
    public void onResumeRefresh() {
        super.onResumeRefresh();
      
    }

    /**
     * Handles the animation (csp) and video (csm) entries; both first pass checkVideoAvailable,
     * which rejects finished and not-started matches with a toast.
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == ViewIds4.csp) {
            if (this.checkVideoAvailable()) {
                // With both animation URLs present the user picks one; otherwise the non-empty one
                // is used, preferring getAnimUrl.
                if (!StringUtils5.nullToEmpty(this.matchItem.getAnimUrl()).equals("") && !StringUtils5.nullToEmpty(this.matchItem.getObliqueAnimUrl()).equals("")) {
                    showAnimationPicker();
                } else {
                    showWebAnimation(StringUtils5.nullToEmpty(this.matchItem.getAnimUrl()).equals("") ? this.matchItem.getObliqueAnimUrl() : this.matchItem.getAnimUrl(), this.matchItem.is45AnimUrl());
                }

                playStarted = true;
            }
        } else if (view.getId() == ViewIds4.csm) {
            if (this.checkVideoAvailable()) {
                // Without video live for the match, a toast is shown and nothing else happens.
                if (!this.matchItem.isHasVideoLive()) {
                    ToastUtils.show(ResourceUtils.getString(StringRes5.x7));
                    return;
                }

                if (checkMatchAvailable(this.matchItem)) {
                    // More than one video source opens the definition switch. With a single
                    // source, whichOneVideoSource chooses between playing directly (0) and
                    // resolving a URL from the vid (1).
                    if (this.matchItem.getVideoSources() > 1) {
                        switchDefinition(false);
                    } else {
                        int videoSources = this.matchItem.whichOneVideoSource();
                        if (videoSources == 0) {
                            sourceType = 0;
                            showVideoPlayer();
                        } else if (videoSources == 1) {
                            sourceType = 1;
                            // An empty vid falls through to the same toast as an unknown source.
                            if (!TextUtils.isEmpty(this.matchItem.getVid())) {
                                matchViewModel.loadVideoUrl(this.matchItem.getVid(), this.matchItem.getM3u8Uri());
                                return;
                            }

                            showLongToast(ResourceUtils.getString(StringRes5.xn));
                        } else {
                            showLongToast(ResourceUtils.getString(StringRes5.xn));
                        }

                    }
                }
            }
        }
    }

    /**
     * A "tabName" extra selects that tab when it exists. Otherwise the match status code decides:
     * 0, 40, 41, 42 and 43 open the StringRes5.xc tab if it was added, and anything else opens the
     * first tab.
     */
    @Override
    public int getDefaultTabIndex() {
        String tabName = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(tabName) && this.tabNames.contains(tabName)) {
            return this.tabNames.indexOf(tabName);
        } else {
            int index = 0;
            if (matchItem != null && (matchItem.getMatchStatusCode() == 0 || matchItem.getMatchStatusCode() == 40 || matchItem.getMatchStatusCode() == 41 || matchItem.getMatchStatusCode() == 43 || matchItem.getMatchStatusCode() == 42)) {
                if (this.tabNames.contains(ResourceUtils.getString(StringRes5.xc))) {
                    index = this.tabNames.indexOf(ResourceUtils.getString(StringRes5.xc));
                }
            }

            return index;
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutIds6.j3o;
    }

    /**
     * True for status 3, for status code 100, or for status 2 with a code other than 0, 1 and 10.
     * Example: status 2 code 1 gives false, so the half-time line stays hidden.
     */
    public final boolean isOvertimeStatus(int matchStatus, int matchStatusCode) {
        if(matchStatus==3 || matchStatusCode == 100 || (matchStatus==2 && matchStatusCode != 1 && matchStatusCode != 0 && matchStatusCode !=10 )){
            return true;
        }else {
            return false;
        }


    }


    /**
     * During and after the match the bottom text is the guest score as shown on screen; before it,
     * the base class decides.
     */
    @Override
    public String getBottomText() {
        return matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished()) ? this.guestScoreText.getText().toString() : super.getBottomText();
    }

    /**
     * Judged from the visible status label: "完场" or "完" and "未开" or "未" each block playback with
     * their own toast; any other label allows it.
     */
    public boolean checkVideoAvailable() {
        if (!"完场".equals(this.statusText.getText().toString()) && !"完".equals(this.statusText.getText().toString())) {
            if (!"未开".equals(this.statusText.getText().toString()) && !"未".equals(this.statusText.getText().toString())) {
                return true;
            } else {
                showLongToast(this.getString(StringRes5.hm));
                return false;
            }
        } else {
            showLongToast(this.getString(StringRes5.h5));
            return false;
        }
    }

    @Override
    public int getContentResId() {
        return DrawableIds6.i;
    }

    /**
     * Scans the adapter in tab order and returns the first MatchDetailFragment5, or null when
     * there is no adapter or no such tab.
     */
    public final MatchDetailFragment5 getDetailFragment() {
        if (this.pagerAdapter != null && this.pagerAdapter.getCount() > 0) {
            for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                Fragment fragment = this.pagerAdapter.getItem(i);
                if (fragment instanceof MatchDetailFragment5) {
                    return (MatchDetailFragment5) fragment;
                }
            }
        }

        return null;
    }

    /**
     * During and after the match the right text is the host score as shown on screen.
     */
    @Override
    public String getRightText() {
        return matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished()) ? this.hostScoreText.getText().toString() : super.getRightText();
    }

    /**
     * Returns the larger absolute value, keeping the old one on ties. Example: old -300, new 120
     * gives 300; old 100, new 200 gives 200.
     */
    public final long maxTimePlayed(long oldTime, long newTime) {
        long oldAbs = Math.abs(oldTime);
        long newAbs = Math.abs(newTime);
        return oldAbs < 0 || newAbs < 0 || newAbs <= oldAbs ? oldAbs : newAbs;
    }

    /**
     * Shows the content area once the match is finished and the video is not playing.
     */
    public final void checkMatchEnd() {
        if (this.matchItem != null && this.matchItem.isMatchFinished()) {
            if (!this.getVideoView().isPlaying()) {
                this.showContent();
            }
        } else {
            // Forced finish: with an earlier sample, a label containing "90+" or "点球", and
            // timePlayed moved by 1800 or more since the previous call, the label is set to "完场"
            // and forceFinished is set.
            if (this.matchItem != null && !this.matchItem.isMatchFinished() && this.statusText != null && this.lastTimePlayed > 0 && this.lastMatchTime > 0) {
                String statusTextString = this.statusText.getText().toString();
                if (!TextUtils.isEmpty(statusTextString) && (statusTextString.contains("90+") || statusTextString.contains("点球")) && !this.matchItem.isMatchFinished() && Math.abs(this.matchItem.timePlayed - this.lastTimePlayed) >= 1800) {
                    this.statusText.setText("完场");
                    this.forceFinished = true;
                    if (!this.getVideoView().isPlaying()) {
                        this.showContent();
                    }
                }
            }
        }

        // The sample is taken after the checks, so the next call compares against this call's
        // values.
        if (this.matchItem != null) {
            this.lastTimePlayed = this.matchItem.timePlayed;
            this.lastMatchTime = this.matchItem.matchTime;
        }

        if (this.matchItem != null)
            Logger3.log("KKKKKK=>>>>> handlerMatchEnd  MatchStatus:" + matchItem.getMatchStatus() + ",MatchStatusCode" + matchItem.getMatchStatusCode());
    }

    @Override
    public String getLeftText() {
        if (matchItem != null) {
            return matchItem.getHostTeamFullName();

        }
        return super.getLeftText();
    }

    /**
     * Fills every header field from matchBean and makes it the current match. The score row,
     * half-time line or countdown are chosen by status the same way as in applyDispatchMatch.
     */
    public final void bindMatch(MatchItemBean matchBean) {
        this.matchItem = matchBean;

        // Cleared to "-" before the match is checked, so a null bean leaves a placeholder.
        this.scoreText.setText("-");

        if (this.matchItem != null) {
            // The focus state is stored in the field and applied to the view in one step.
            this.setFocusState(this.focusState = this.matchItem.getFocus());
            if (TextUtils.isEmpty(this.matchItem.getLeagueNick())) {
                this.leagueText.setText(this.getString(StringRes5.hj));
            } else {
                // League nickname followed by the round; an empty nickname falls back to a fixed
                // string resource.
                String leagueName = this.matchItem.getLeagueNick() + this.matchItem.getRound();
                this.leagueText.setText(leagueName);
            }

            String time = DateFormatter.format(matchBean.getMatchTime(), "yyyy-MM-dd HH:mm");
            this.timeText.setText(StringUtils2.toDisplayText(time));
            String guestTeamFullName = this.matchItem.getGuestTeamFullName();
            this.guestNameText.setText(guestTeamFullName);
            this.guestRankText.setText(TextFormatUtils.formatRankLabel("", String.valueOf(this.matchItem.getGuestRank()), ""));
            this.guestRankText.setVisibility(View.VISIBLE);
            String hostTeamFullName = this.matchItem.getHostTeamFullName();
            this.hostNameText.setText(hostTeamFullName);
            this.hostRankText.setText(TextFormatUtils.formatRankLabel("", String.valueOf(this.matchItem.getHostRank()), ""));
            this.hostRankText.setVisibility(View.VISIBLE);
            ImageLoader.loadCoverImage(this, this.matchItem.getGuestTeamLogo(), this.guestLogo);
            ImageLoader.loadCoverImage(this, this.matchItem.getHostTeamLogo(), hostLogo);

            // The status string is rebuilt here so the clock and canPlayVideo match the data just
            // bound, not an earlier push.
            String info = ConstantStatusCode.getSCString(matchItem.getMatchTime(), matchItem.getMatchStatus(), matchItem.getMatchStatusCode(), (int) matchItem.getTimePlayed(), matchItem.getTimeInjuryAdd(), 1);
            this.canPlayVideo = ConstantStatusCode.isCanPlayVideo(info);
            matchItem.setMatchStatusDesc(info);
            updateMatchStatus();
            boolean isMinuteTime = isFlickerTime(info);
            this.setViewVisible(this.clockView, isMinuteTime);
            this.clockView.setFlicker(isMinuteTime);


            // Live and finished matches use the regular-time scores. Statuses 1 and 4 show a
            // countdown when kick-off is less than 24 hours away, and otherwise clear the scores.
            if (matchItem.getMatchStatus() != 1 && matchItem.getMatchStatus() != 4) {
                this.updateScoreText(matchItem.getHostTeamNormalScore(), matchItem.getGuestTeamNormalScore(), true);
                this.updateHalfScoreText(matchItem.getHostHalfScore(), matchItem.getGuestHalfScore(), isOvertimeStatus(matchItem.getMatchStatus(), matchItem.matchStatusCode));
            } else {
                // The same 86,400,000 ms window and status-1 condition as in applyDispatchMatch.
                long timeToStart = (matchItem.getMatchTime() - new Date().getTime());
                if (matchItem.getMatchStatus() == 1 && timeToStart > 0 && timeToStart < 24 * 60 * 60 * 1000) {
                    startCountdown(matchItem.getMatchTime());
                } else {
                    this.updateScoreText(0, 0, false);
                    this.updateHalfScoreText(0, 0, false);
                }
            }


            // Each entry is shown only when both its feature flag and the match's own availability
            // are on.
            this.updateLiveVisibility(FeatureFlags.isAnimLiveEnabled() && matchItem.isHasAnimLive(), (FeatureFlags.isVideoLiveEnabled()) && matchItem.isHasVideoLive());
            Logger3.error("直播地址:", "flv格式:" + matchBean.getLiveFlvUrl() + "===\n  M3u8格式:" + matchBean.getLiveM3u8Url());

            // The room key is the anchor id and the room record id joined as strings.
            this.roomKey = roomParams.getAnchorId() + roomParams.getRoomRecordId();


            // Null on the first load, before refreshMatch has built the tabs.
            if (this.getDetailFragment() != null) {
                this.getDetailFragment().updateInjuryTime(matchItem);
            }
        }

    }
 
    @Override
    public View getBottomView() {
        return tabContainer;
    }

    /**
     * The controller keeps the orientation fixed, adapts to display cutouts and disables seeking;
     * any picture-in-picture window is hidden.
     */
    public final void initVideoController() {
        videoController = new AnchorVideoController(this);
        videoController.setEnableOrientation(false);
        videoController.setAdaptCutout(true);
        videoController.setCanChangePosition(false);

        PipManager.getInstance().hide();
    }


    /**
     * Returns early when there is no match or when ConstantStatusCode reports it finished;
     * otherwise it calls toggleRefreshTimer(false).
     */
    public final void updateTimer() {
        if (this.matchItem == null) {
            return;
        }

        if (ConstantStatusCode.isFinish(this.matchItem.getMatchStatus(), this.matchItem.getMatchStatusCode())) {
            return;
        }

        this.toggleRefreshTimer(false);
    }

    @Override
    public int getMatchId() {
        return matchId;
    }

    /**
     * True for live or finished matches; cancelled matches count only when the caller passes true.
     */
    public final boolean shouldShowLive(boolean defaultIfUnknown) {
        return matchItem != null && (matchItem.isMatchLiving() || matchItem.isMatchFinished() || (matchItem.isMatchCanceled() && defaultIfUnknown));
    }

    @Override
    public View getBottomLayout() {
        return contentLayout;
    }



    /**
     * Matches one to three digits, optionally a space, a plus sign and one more digit, for example
     * "45", "90+3" or "90 +2". Labels such as "半场" or "完场" do not match, and a null argument
     * throws.
     */
    public final boolean isFlickerTime(String sStatusCodName) {


        Matcher matcher = pattern.matcher(sStatusCodName);
        return  matcher.matches();

    }

}
