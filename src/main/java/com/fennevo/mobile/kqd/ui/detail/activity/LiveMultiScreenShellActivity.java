/*
 * Drives the header of a match detail screen: team names, logos, ranks, total and half scores,
 * status, a pre-start countdown and the animation and video buttons, plus the tab pager beneath
 * it. Match data arrives from three view-model streams (first load, timed poll, live info) and
 * from LiveEventBus pushes for status, score, period score and dispatch events. Every path writes
 * into the shared matchItem, then redraws through bindMatch or the narrower update methods. Score
 * pushes are accepted only for this matchId, and score and period-score pushes must not be older
 * than the item's update timestamp. initViews must run before any binding, because the update
 * methods dereference the view fields directly.
 */
package com.fennevo.mobile.kqd.ui.detail.activity;

import android.os.Message;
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
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.im.entity.BasketballScore;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.webview.MatchWebView;
import com.fennevo.mobile.kqd.data.DispatchMatchBean;
import com.fennevo.mobile.kqd.data.IndexParams;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.app.mobile1.CountdownTicker;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.BasketballMatchDetailFragment;
import com.app.mobile1.MatchLiveChatFragment;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.MatchTabsFragment;
import com.app.mobile1.BasketballDetailFragment;
import com.app.mobile1.FragmentTitleAdapter;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringUtils5;
import com.app.mobile1.LiveMessageRouter;
import com.app.mobile1.FeatureCheck;
import com.app.mobile1.Router;
import com.app.mobile1.LiveFragmentFactory;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringRes5;
import com.app.mobile1.BaseFragment6;
import com.app.mobile1.Logger3;
import com.app.mobile1.MatchTabFragment3;
import com.app.mobile1.BasketballTimeManager;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.StringConstants;
import com.app.mobile1.MatchDetailFragment2;
import com.app.mobile1.FeatureFlags;
import com.app.mobile1.Ticker2;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.TextFormatUtils;

import java.util.Date;

public class LiveMultiScreenShellActivity extends BaseMatchActivity {
    /**
     * Header views, each looked up in initViews; nothing here checks them for null before use,
     * except clockText's id in the countdown code.
     */
    public ConstraintLayout contentLayout;
    public ImageView hostLogoView;
    public ImageView guestLogoView;
    public TextView hostNameText;
    public TextView guestNameText;
    public TextView hostRankText;
    public TextView guestRankText;
    public LinearLayout infoLayout;
    public FrameLayout animButtonFrame;
    public FrameLayout videoButtonFrame;
    public TextView clockText;
    public TextView matchTimeText;
    public TextView statusText;
    public TextView leagueText;
    public LinearLayout scoreLayout;
    public TextView hostScoreText;
    public TextView guestScoreText;
    public TextView halfScoreText;
    public View periodTabView;
    public LinearLayout scoreDiffLayout;
    public TextView scoreDiffText;
    public TextView totalScoreText;
    public String logTag = "=======XXXXXXXXXX=========";
    /**
     * The observers are kept as fields so that one instance per event key is passed to
     * LiveEventBus.observe with this activity as lifecycle owner.
     */
    public Observer<PsStatus> liveStatusObserver = status -> handleLiveStatusPush(status);
    public Observer<PsScore> scoreObserver = score -> handleScorePush(score);
    public Observer<BasketballScore> basketballScoreObserver = score -> handleBasketballScorePush(score);
    public Observer<DispatchMatchBean> dispatchObserver = bean -> handleDispatchPush(bean);

    /**
     * Listens on the per-match key returned by BasketballTimeManager.setFocusMatchId, and only
     * routes to updateStatus.
     */
    public Observer<PsStatus> statusObserver = status -> handleStatusPush(status);

    /**
     * Unlike the other push handlers, this one does not call refreshHeaderTexts or refreshPages
     * after updating.
     */
    private void handleStatusPush(PsStatus status) {
        if (status != null) {
            updateStatus(status);
        }
    }

    /**
     * Redraws the half score from the pushed periods, then refreshes the header texts and pages
     * even when updateBasketballScore rejected the push.
     */
    private void handleBasketballScorePush(BasketballScore score) {
        if (score != null) {
            updateBasketballScore(score);
            refreshHeaderTexts();
            refreshPages();
        }
    }

    /**
     * The refresh calls run for any non-null score. The matchId check only gates the log line,
     * because updateScore does its own match filtering.
     */
    private void handleScorePush(PsScore score) {
        if (score != null) {
            updateScore(score);
            refreshHeaderTexts();
            refreshPages();
        }
        if (score != null && matchId == score.matchId) {
            Logger3.log( logTag + score);
        }
    }

    /**
     * The pushed remaining time is copied into timePlayed before the comparison.
     * shouldUpdateStatus then treats a smaller value under the same status code as newer.
     */
    private void handleLiveStatusPush(PsStatus status) {
        if (status != null) {

            status.setTimePlayed(status.getTimeRemaining());

            updateStatusFromPush(status);
            refreshHeaderTexts();
            refreshPages();
            Logger3.debug(logTag + " 推送数据 "+status.getTimePlayed() +"  "+status.getTimeRunning());
        }
    }

    /**
     * Dispatch pushes are split into a status and a score update by handleDispatchMatch, and then
     * the header and pages are refreshed.
     */
    private void handleDispatchPush(DispatchMatchBean bean) {
        if (bean != null) {
            handleDispatchMatch(bean);
            refreshHeaderTexts();
            refreshPages();
        }
    }
    /**
     * Cleared on the first updateVisibility call, so bottomLayoutShown is derived from the
     * switches only once per activity.
     */
    public boolean firstBind = true;

    @Override
    public RelativeLayout getToolbarLayout() {
        return findViewById(ViewIds4.toolbar_layout);
    }

    /**
     * Redraws the whole header from one item. It is called from refreshMatch and from both polling
     * streams, so it must tolerate being re-run with fresh data.
     */
    public final void bindMatch(MatchItemBean matchitem) {
        this.matchItem = matchitem;

        // The clock is cleared before the null check, so a null item still leaves "-" showing.
        clockText.setText("-");
        if (this.matchItem == null) return;
        // For an unstarted match, timePlayed is preset before the status string is built: 715 when
        // the league nick is NBA or CBA (case-insensitive), 595 for any other league.
        if(matchItem.isMatchUnStarted()){
            if(!"NBA".equalsIgnoreCase(matchItem.getLeagueNick()) && !"CBA".equalsIgnoreCase(matchItem.getLeagueNick())) {
                matchItem.setTimePlayed(595L);
            }else{
                matchItem.setTimePlayed(715L);
            }
        }
        // The focus state from the item is stored in the field and pushed to the UI together.
        focusState = this.matchItem.getFocus();
        setFocusState(focusState);

        // League text is the nick followed directly by the group name with no separator. When the
        // nick is empty, a default string resource is shown instead.
        String pureLeagueTitle = "";
        if (TextUtils.isEmpty(this.matchItem.getLeagueNick())) {
            pureLeagueTitle = getString(StringRes5.default_league_name);
        } else {
            pureLeagueTitle = this.matchItem.getLeagueNick() + this.matchItem.getGroupName();
        }
        leagueText.setText(pureLeagueTitle);
        // The status string built here drives both canPlayVideo and the stored status description.
        String str = ConstantStatusCode.getSCString(this.matchItem.getMatchTime(), this.matchItem.getMatchStatus(), this.matchItem.getMatchStatusCode(), (int) this.matchItem.getTimePlayed(), this.matchItem.getTimeInjuryAdd(),2);
        this.canPlayVideo = ConstantStatusCode.isCanPlayVideo(str);
        this.matchItem.setMatchStatusDesc(str);
        // matchTime is treated as epoch milliseconds, consistent with the Date comparison further
        // down.
        String matchTimeStr = DateFormatter.format(matchitem.getMatchTime(), "yyyy-MM-dd HH:mm");

        matchTimeText.setText(StringUtils2.formatDisplayTime(matchTimeStr));
        setTextSafe(hostNameText, this.matchItem.getHostTeamFullName());
        setTextSafe(guestNameText, this.matchItem.getGuestTeamFullName());
        // Ranks are written only if at least one is non-empty. Otherwise the rank views keep
        // whatever text they had before.
        if (
                !TextUtils.isEmpty(this.matchItem.getHostRank()) ||
                        !TextUtils.isEmpty(this.matchItem.getGuestRank())
        ) {
            guestRankText.setText(TextFormatUtils.formatRankLabel("", String.valueOf(this.matchItem.getGuestRank()), ""));
            hostRankText.setText(TextFormatUtils.formatRankLabel("", String.valueOf(this.matchItem.getHostRank()), ""));
        }

        ImageLoader.loadImage(this, this.matchItem.getHostTeamLogo(), this.hostLogoView);
        ImageLoader.loadImage(this, this.matchItem.getGuestTeamLogo(), this.guestLogoView);


        // The live scores are used only when both are above zero. Example: a host score of 12 and
        // a guest score of 0 falls back to the normal scores.
        Integer hs = null;
        Integer gs = null;
        if (this.matchItem.getHostTeamScore() > 0 && this.matchItem.getGuestTeamScore() > 0) {
            hs = this.matchItem.getHostTeamScore();
            gs = this.matchItem.getGuestTeamScore();
        }else{
            hs = this.matchItem.getHostTeamNormalScore();
            gs = this.matchItem.getGuestTeamNormalScore();
        }
        // updateTotalScore draws nothing while a countdown is running or while isLiveOrFinished is
        // false.
        updateTotalScore(hs, gs, true);

        Logger3.log( logTag + " 半场 数据 定时刷接口 "+this.matchItem.getHostHalfScore() + "  " + this.matchItem.getGuestHalfScore());
        updateHalfScore(this.matchItem.getHostHalfScore(), this.matchItem.getGuestHalfScore(), true);

        //全局开关 &&  具体某个赛事开关
        boolean wSwitch = false;
        boolean cSwitch = false;

        // Each button needs both a global switch and the item's own flag. The video switch is also
        // checked against the league id.
        wSwitch = FeatureCheck.isOptionW()  && this.matchItem.isHasAnimLive();
        cSwitch = FeatureCheck.isOptionC(matchItem.leagueId) && this.matchItem.isHasVideoLive();

        updateVisibility(wSwitch, cSwitch);
        Logger3.logWithTag( "直播地址:", "flv格式:" + matchitem.getLiveFlvUrl() + "===\n  M3u8格式:" + matchitem.getLiveM3u8Url());
        updateMatchStatus();
        // A countdown starts only when kickoff is strictly in the future and less than 86400000 ms
        // (one day) away. Example: 3 hours ahead counts down, while 2 days ahead or already past
        // shows the status description.
        if (matchItem.isMatchUnStarted()) {
            long currentTimeMillis = this.matchItem.getMatchTime() - new Date().getTime();
            if (currentTimeMillis <= 0L || currentTimeMillis >= 86400000L) {
                updateStatusDesc(this.matchItem.getMatchStatus(), str);
            } else {
                startCountdown(this.matchItem.getMatchTime());
            }
        }


    }

    @Override
    public MatchWebView getWebView() {
        return this.webView;
    }

    public boolean isVideoEnabled() {
        return  false;
    }

    /**
     * A canceled match counts only when the caller's flag is true. updateTotalScore passes "total
     * above zero", so a canceled 0-0 match shows no score.
     */
    public final boolean isLiveOrFinished(boolean isFinished) {
        return this.matchItem != null && (this.matchItem.isMatchLiving() || this.matchItem.isMatchFinished() || (this.matchItem.isMatchCanceled() && isFinished));
    }

    @Override
    public String getCenterText() {
        return  this.matchItem != null ? this.matchItem.getGuestTeamFullName() : super.getCenterText();
    }

    @Override
    public int getSportType() {
        // The same sport value 2 is passed to the router, LiveMessageRouter, the data and index
        // tabs and the material params.
        return 2;
    }

    /**
     * Hides the header and button row and clears bottomLayoutShown, which updateVisibility then
     * uses to keep the button row hidden.
     */
    @Override
    public void resetViews() {
        super.resetViews();
        this.bottomLayoutShown = false;
        this.contentLayout.setVisibility(View.GONE);
        this.infoLayout.setVisibility(View.GONE);
    }

    /**
     * Applies a status push without timestamp or match id checks. It assumes a non-null status
     * because it reads it before checking matchItem.
     */
    public final void updateStatus(PsStatus matchstaus) {
        // The push is skipped when the status is unchanged and both played times are zero, so a
        // repeated pre-start status causes no redraw.
        if (this.matchItem != null && matchstaus.getStatus() == this.matchItem.getMatchStatus()
                && matchstaus.getTimePlayed() == 0
                && this.matchItem.getTimePlayed() == 0) {
            return;
        }
        // The status is stored as pushed. updateStatusFromPush instead derives it from the status
        // code.
        if (this.matchItem != null) {
            this.matchItem.setMatchStatus(matchstaus.getStatus());
            this.matchItem.setMatchStatusCode(matchstaus.getStatusCode());
            this.matchItem.setTimePlayed(matchstaus.getTimePlayed());
            String str = ConstantStatusCode.getSCString(
                    this.matchItem.getMatchTime(),
                    this.matchItem.getMatchStatus(),
                    this.matchItem.getMatchStatusCode(),
                    (int) this.matchItem.getTimePlayed(),
                    this.matchItem.getTimeInjuryAdd(),2);

            this.matchItem.setMatchStatusDesc(str);
            Logger3.log( "xxxxxoooooooxxxxx " + this.matchItem.getMatchStatus() + "   " + this.matchItem.getMatchStatusCode() + "      " + this.matchItem.getTimePlayed() + "   ");
            updateMatchStatus();
        }


    }

    public void updateVisibility(boolean wSwitch, boolean cSwitch) {
        // bottomLayoutShown is taken from the switches only on the first bind. Later polls change
        // button visibility but not this flag, except through showContent and resetViews.
        if (this.firstBind) {
            this.firstBind = false;
            this.bottomLayoutShown = wSwitch || cSwitch;
        }
        setViewVisible(this.animButtonFrame, wSwitch);
        // The video button is hidden whenever matchStatus is above 2, whatever the switch says.
        // The divider and button row below use this adjusted value.
        if (this.matchItem != null && this.matchItem.getMatchStatus() > 2) {
            cSwitch = false;
        }
        setViewVisible(this.videoButtonFrame, cSwitch);

        // The divider between the buttons appears only when both buttons are visible.
        setViewVisible(getViewById(ViewIds4.media_divider), wSwitch && cSwitch);
        // The row shows only if at least one button is on and bottomLayoutShown is set. Example:
        // after resetViews, the row stays hidden until showContent sets the flag again.
        setViewVisible(this.infoLayout, ((wSwitch || cSwitch) && this.bottomLayoutShown));
    }

    /**
     * The two media buttons use the activity as their click listener, and onViewClick handles
     * their ids. Logo clicks open team pages.
     */
    @Override
    public void initData() {
        super.initData();
        animButtonFrame.setOnClickListener(this);
        videoButtonFrame.setOnClickListener(this);

        hostLogoView.setOnClickListener(v -> onHostTeamClick(v));
        guestLogoView.setOnClickListener(v -> onGuestTeamClick(v));


    }

    /**
     * Opens the team page for the host. The team id string is parsed with Integer.parseInt, so a
     * non-numeric id throws here.
     */
    private void onHostTeamClick(View v) {
        if (null == matchItem) {
            return;
        }
        Router.getInstance()
                .build("/SCORE/MatchLibDetailTeamActivity")
                .withSerializable("sportId", 2)
                .withSerializable("teamId", Integer.parseInt(matchItem.hostTeamId))
                .navigation(context);
    }


    private void onGuestTeamClick(View v) {
        if (null == matchItem) {
            return;
        }
        Router.getInstance()
                .build("/SCORE/MatchLibDetailTeamActivity")
                .withSerializable("sportId", 2)
                .withSerializable("teamId", Integer.parseInt(matchItem.guestTeamId))
                .navigation(context);
    }


    /**
     * Dispatch events for another match, or for one whose matchTime is still in the future, are
     * ignored.
     */
    public final void handleDispatchMatch(DispatchMatchBean d) {
        if (d.getMatchId() != matchId) {
            return;
        }
        if (d.getMatchTime() > new Date().getTime()) {
            return;
        }

        // Both derived objects carry the dispatch's update timestamp, so updateScore's staleness
        // check compares against the dispatch time.
        PsStatus psStatus = new PsStatus(d.getMatchId(), d.getSportId(), d.getMatchStatus(), d.getMatchStatusCode(), d.getMatchStatusDesc(), d.getTimePlayed());
        psStatus.setUpdateTimestamp(d.getUpdateTimestamp());
        updateStatusFromPush(psStatus);
        PsScore psScore = new PsScore(d.getGuestTeamScore(), d.getHostTeamScore(), d.getMatchId(), d.getSportId(), d.getTimePlayed(), d.getMatchTime());
        psScore.setUpdateTimestamp(d.getUpdateTimestamp());
        updateScore(psScore);
    }

    /**
     * Each enabled feature adds a title and a fragment in the same step, keeping tabNames and the
     * adapter in the same order. getDefaultTabIndex relies on that order.
     */
    @Override
    public void setupTabs() {
        // The titles are cleared before the adapter is built on the same list, so repeated setup
        // does not duplicate titles.
        this.tabNames.clear();

        this.pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), this.tabNames);
        if (FeatureCheck.isOptionA()) {
            this.tabNames.add(ResourceUtils.getString(StringRes5.tab_detail));
            this.pagerAdapter.addFragment(BasketballDetailFragment.newInstance(this.matchItem));
        }
        if (FeatureCheck.isOptionY()) {
            this.tabNames.add("聊球");
            this.pagerAdapter.addFragment(MatchLiveChatFragment.newInstance("" + this.getMatchId(), this.roomParams));
        }
        if (FeatureCheck.isOptionB()) {
            this.tabNames.add(StringConstants.DATA_TAB_TITLE);
            this.pagerAdapter.addFragment(MatchDetailFragment2.Companion.newInstance( this.matchItem, 2));
        }
        if (FeatureCheck.isOptionV()) {
            this.tabNames.add("直播");
            this.pagerAdapter.addFragment(LiveFragmentFactory.newInstance(this.getMatchId(), ""));
        }
        // The player statistics tab also needs the item's player-stat flag to equal the string
        // "1".
        if (FeatureCheck.isOptionX() && "1".equals(this.matchItem.getHasPlayerStat())) {
            this.tabNames.add(ResourceUtils.getString(StringRes5.tab_player_stats));
            this.pagerAdapter.addFragment(BasketballMatchDetailFragment.newInstance(this.matchItem));
        }
        if (FeatureCheck.isOptionZ()) {
            this.tabNames.add(StringConstants.INDEX_TAB_TITLE);
            IndexParams indexParams = new IndexParams();
            indexParams.setMatchId("" + this.matchId);
            indexParams.setMatchType(2);
            // The index tab is still added when matchItem is null, only without a match time.
            if (this.matchItem != null) {
                indexParams.setMatchTime(this.matchItem.matchTime);
            }
            this.pagerAdapter.addFragment(MatchTabsFragment.newInstance(indexParams, this.matchItem));
        }

        if (FeatureCheck.isOptionU()) {
            this.tabNames.add(ResourceUtils.getString(StringRes5.tab_overview));
            this.pagerAdapter.addFragment(MatchTabFragment3.newInstance(matchItem));
        }

        // The material fragment is built through the router by path and cast to BaseFragment6.
        // matchItem is dereferenced here with no null check.
        if (FeatureFlags.isMaterialEnabled()) {
            this.tabNames.add("有料");
            MaterialParams materialParams = new MaterialParams();
            materialParams.setMatchId("" + this.getMatchId());
            materialParams.setSportType("2");
            materialParams.setMatchTime("" + matchItem.getMatchTime());
            this.pagerAdapter.addFragment((BaseFragment6) Router.getInstance().build("/MATERIAL/MaterialMatchFragment").withSerializable("params", materialParams).navigation());
        }

    }


    /**
     * Derives the half score from pushed periods. It compares against the item's timestamp but,
     * unlike updateScore, does not store the new one.
     */
    public void updateBasketballScore(BasketballScore score) {
        if (score.getMatchId() == matchId) {
            // Pushes older than the last accepted update are dropped, and so is everything while
            // matchItem is null.
            if(matchItem == null || score.updateTimestamp < matchItem.getUpdateTimestamp()){
                return;
            }
            MatchScheduleTodayPeriodItemBean onePeriod = score.getPeriod1();
            MatchScheduleTodayPeriodItemBean twoPeriod = score.getPeriod2();
            int hs = 0;
            int gs = 0;

            // Period 1 alone is the base. A missing period 1 leaves 0-0.
            if (onePeriod != null) {
                hs = onePeriod.getTeam1();
                gs = onePeriod.getTeam2();
            }

            Logger3.log(logTag +" 半场1 数据 推送 " + hs + "  " + gs + "   \n" + score.toString());


            // Period 2 is added unless the current status code is a half-play type. Example:
            // periods 20-18 and 25-22 give 45-40, or 20-18 under a half-play code.
            if (!ConstantStatusCode.isHalfPlayType(this.matchItem.matchStatusCode) && twoPeriod != null) {
                hs = hs + twoPeriod.getTeam1();
                gs = gs + twoPeriod.getTeam2();
            }
            Logger3.log(logTag +" 半场2 数据 推送 " + hs + "  " + gs + "   \n" + score.toString());

            updateHalfScore(hs, gs, true);
        }
    }



    /**
     * The half score stays hidden until the match has started.
     */
    public final boolean isHalfScoreHidden() {
        return this.matchItem == null || this.matchItem.isMatchUnStarted();
    }

    /**
     * With the flag set, the text is "host-guest" and is visible only once the match has started.
     * Without the flag, the view is simply hidden.
     */
    public final void updateHalfScore(Integer hs, Integer gs, boolean what) {

            if (what) {
                String halfScoreText = hs + "-" + gs;
                setTextSafe(this.halfScoreText, halfScoreText);
                this.halfScoreText.setVisibility(this.isHalfScoreHidden() ? View.GONE : View.VISIBLE);
            } else {
                this.halfScoreText.setVisibility(View.GONE);
            }
    }


    /**
     * Draws the totals, the score difference and the combined total. A false flag switches to the
     * placeholder and hides the score row instead.
     */
    public final void updateTotalScore(Integer hs, Integer gs, boolean what) {
        // While the countdown owns the header, score updates are ignored, so the placeholder it
        // hid stays hidden.
        if (this.countdownRunning) {
            return;
        }
        if (what) {
            // Null scores count as zero. Example: null and 7 give "0", "7", a difference of -7 and
            // a total of 7.
            final int hss = null == hs ? 0 : hs;
            final int gss = null == gs ? 0 : gs;
            final int total = hss + gss;


            // Nothing is drawn for unstarted matches, or for canceled matches with a zero total.
            // The views keep their old content.
            if (isLiveOrFinished((total > 0))) {
                setTextSafe(this.hostScoreText, String.valueOf(hss));
                setTextSafe(this.guestScoreText, String.valueOf(gss));
                setViewVisible(this.getViewById(ViewIds4.score_placeholder), false);
                this.scoreLayout.setVisibility(View.VISIBLE);
                setViewVisible(this.scoreDiffLayout, true);
                // The difference is host minus guest, so it is negative when the guest leads.
                String scoreDiffText = "分差" + (hss - gss);
                setTextSafe(this.scoreDiffText, scoreDiffText);
                String totalScoreText = "总分" + (total);
                setTextSafe(this.totalScoreText, totalScoreText);
            }
        } else {
            setViewVisible(this.scoreDiffLayout, false);
            setViewVisible(this.getViewById(ViewIds4.score_placeholder), true);
            this.scoreLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Status 1 blanks both score displays. The header status is then redrawn in every case.
     */
    public final void updateStatusDesc(int matchStatus, String str) {
        if (matchStatus == 1) {
            updateTotalScore(0, 0, false);
            updateHalfScore(0, 0, false);

        }
        updateMatchStatus();
    }

    /**
     * Applies a score push. It is dropped if its matchTime is in the future, if it belongs to
     * another match, or if it is older than the stored timestamp.
     */
    public final void updateScore(PsScore psScore) {

        if (psScore.getMatchTime() > new Date().getTime()) {
            return;
        }
        if (psScore.getMatchId() == matchId) {
            if(this.matchItem != null && psScore.updateTimestamp < matchItem.getUpdateTimestamp()){
                return;
            }
            // Scores and timestamp are stored before redrawing, so later pushes are checked
            // against this one.
            if (this.matchItem != null) {
                this.matchItem.setHostTeamScore(psScore.getHostTeamScore());
                this.matchItem.setGuestTeamScore(psScore.getGuestTeamScore());
                this.matchItem.setUpdateTimestamp(psScore.getUpdateTimestamp());

                updateTotalScore(psScore.getHostTeamScore(), psScore.getGuestTeamScore(), true);
            }
        }
    }


    /**
     * Decides from the status text on screen whether playback may start. It shows a long toast
     * with the matching tip and returns false for ended or not-started texts.
     */
    public boolean checkPlayable() {
        int resId;
        if (this.statusText != null && ResourceUtils.getString(StringRes5.status_ended).equals(this.statusText.getText().toString())) {
            resId = StringRes5.match_ended_tip;
        } else if (this.statusText != null && ResourceUtils.getString(StringRes5.status_not_started).equals(this.statusText.getText().toString())) {
            resId = StringRes5.match_not_started_tip;
        } else if (this.statusText != null && "完".equals(this.statusText.getText().toString())) {
            resId = StringRes5.match_ended_tip;
        } else if (this.statusText == null || !"未".equals(this.statusText.getText().toString())) {
            return true;
        } else {
            resId = StringRes5.match_not_started_tip;
        }
        showLongToast(getString(resId));
        return false;
    }


    /**
     * Applies a status push only for this match and only when shouldUpdateStatus accepts it.
     * Played times are compared and stored as absolute values.
     */
    public final void updateStatusFromPush(PsStatus matchstaus) {
        if (this.matchItem != null) {
            long timePlayed = this.matchItem.getTimePlayed();
            if (matchstaus.getMatchId() == matchId && shouldUpdateStatus(this.matchItem.getMatchStatusCode(), matchstaus.getStatusCode(),Math.abs(timePlayed),Math.abs(matchstaus.getTimePlayed()))) {
                this.matchItem.setTimePlayed(Math.abs(matchstaus.getTimePlayed()));
                this.matchItem.setMatchStatus(ConstantStatusCode.getMatchStatus(matchstaus.getStatusCode()));
                this.matchItem.setMatchStatusCode(matchstaus.getStatusCode());
                // The description uses the pushed status and time, while the stored status comes
                // from mapping the status code through ConstantStatusCode.getMatchStatus.
                String str = ConstantStatusCode.getSCString(this.matchItem.getMatchTime(), matchstaus.getStatus(), matchstaus.getStatusCode(), (int) matchstaus.getTimePlayed(), matchstaus.getTimeInjuryAdd(),2);
                this.canPlayVideo = ConstantStatusCode.isCanPlayVideo(str);
                updateStatusDesc(matchstaus.getStatus(), str);
            }
        }
    }

    /**
     * Shows the countdown in place of the score placeholder, half score and clock until a what=2
     * message restores them. The running flag makes repeated calls no-ops.
     */
    @Override
    public void startCountdown(long matchTime) {
        if (this.countdownRunning) {
            return;
        }
        this.countdownRunning = true;
        this.endTimeMillis = matchTime;
        this.getViewById(ViewIds4.score_placeholder).setVisibility(View.INVISIBLE);
        this.getViewById(ViewIds4.half_score_text).setVisibility(View.INVISIBLE);
        this.getViewById(ViewIds4.countdown_layout).setVisibility(View.VISIBLE);

        if(getViewById(ViewIds4.clock_text) != null) {
            getViewById(ViewIds4.clock_text).setVisibility(View.INVISIBLE);
        }

        // The handler is tied to this activity through LifecycleHandler. A what=1 message carries
        // the countdown text in obj.
        this.countdownHandler = new LifecycleHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                View findViewById = LiveMultiScreenShellActivity.this.getViewById(ViewIds4.countdown_text);
                // If the countdown text view is gone, the countdown stops and the flag is cleared,
                // so a later startCountdown can run again.
                if (findViewById == null) {
                    LiveMultiScreenShellActivity.this.stopCountdown();
                    countdownRunning = false;
                    return;
                }
                switch (msg.what) {
                    case 1:
                        ((TextView) LiveMultiScreenShellActivity.this.getViewById(ViewIds4.countdown_text)).setText(msg.obj.toString());
                        return;
                    // Restores the views hidden at the start. countdownRunning is not cleared in
                    // this branch.
                    case 2:
                        LiveMultiScreenShellActivity.this.getViewById(ViewIds4.countdown_layout).setVisibility(View.INVISIBLE);
                        LiveMultiScreenShellActivity.this.getViewById(ViewIds4.half_score_text).setVisibility(View.VISIBLE);
                        LiveMultiScreenShellActivity.this.getViewById(ViewIds4.score_placeholder).setVisibility(View.VISIBLE);

                        if(getViewById(ViewIds4.clock_text) != null) {
                            getViewById(ViewIds4.clock_text).setVisibility(View.VISIBLE);
                        }

                        return;
                    default:
                        return;
                }
            }
        };
        // tickListener is added to the shared CountdownTicker here, separately from timerListener,
        // which registerLiveEvents adds.
        CountdownTicker.INSTANCE.addListener(tickListener);
    }

    @Override
    public void bindEvents() {
        super.bindEvents();
        // First load: the result replaces matchItem and goes through refreshMatch. Errors go to
        // onLoadError.
        this.matchViewModel.getMatchInfo().observe(this, new ResultObserver2<MatchItemBean>() {
            @Override
            public void onError(int errorCode, String str) {
                onLoadError(errorCode, str);
            }

            @Override
            public void onSuccess(MatchItemBean matchgoallive) {
                matchItem = matchgoallive;
                refreshMatch();
            }
        });

        // Timed poll results, driven by timerListener, rebind the header directly. Errors are
        // ignored.
        this.matchViewModel.getMatchInfoTimed().observe(this, new ResultObserver2<MatchItemBean>() {
            @Override
            public void onError(int errorCode, String str) {
            }

            @Override
            public void onSuccess(MatchItemBean matchgoallive) {
                matchItem = matchgoallive;
                bindMatch(matchgoallive);
            }
        });
        // Live-info results also rebind. Exceptions from bindMatch are caught and printed so that
        // the observer keeps running.
        this.matchViewModel.getMatchLive().observe(this, new ResultObserver2<MatchItemBean>() {
            @Override
            public void onError(int errorCode, String str) {
            }

            @Override
            public void onSuccess(MatchItemBean matchgoallive) {
                matchItem = matchgoallive;
                try {
                    bindMatch(matchgoallive);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Every header field must be assigned here before bindMatch or any update method runs.
     */
    @Override
    public void initViews() {
        super.initViews();

        initVoteViews();
        this.scoreLayout = (LinearLayout) getViewById(ViewIds4.score_layout);

        this.videoContainer = (FrameLayout) getViewById(ViewIds4.media_container);

        this.webContainer = (FrameLayout) getViewById(ViewIds4.header_container);
        this.hostScoreText = (TextView) getViewById(ViewIds4.host_score_text);
        this.guestScoreText = (TextView) getViewById(ViewIds4.guest_score_text);
        this.halfScoreText = (TextView) getViewById(ViewIds4.half_score_text);
        this.periodTabView = getViewById(ViewIds4.period_tab_view);

        this.statusText = (TextView) getViewById(ViewIds4.status_text);

        this.hostLogoView = (ImageView) getViewById(ViewIds4.host_logo);
        this.guestLogoView = (ImageView) getViewById(ViewIds4.guest_logo);
        this.contentLayout = (ConstraintLayout) getViewById(ViewIds4.header_layout);
        this.hostNameText = (TextView) getViewById(ViewIds4.host_name_text);
        this.guestNameText = (TextView) getViewById(ViewIds4.guest_name_text);
        this.hostRankText = (TextView) getViewById(ViewIds4.host_rank_text);
        this.guestRankText = (TextView) getViewById(ViewIds4.guest_rank_text);

        this.infoLayout = (LinearLayout) getViewById(ViewIds4.media_button_layout);
        this.animButtonFrame = (FrameLayout) getViewById(ViewIds4.anim_button);
        this.videoButtonFrame = (FrameLayout) getViewById(ViewIds4.video_button);

        this.clockText = (TextView) getViewById(ViewIds4.clock_text);
        this.leagueText = (TextView) getViewById(ViewIds4.league_text);
        this.matchTimeText = (TextView) getViewById(ViewIds4.match_time_text);
        this.scoreDiffLayout = (LinearLayout) getViewById(ViewIds4.score_diff_layout);
        this.scoreDiffText = (TextView) getViewById(ViewIds4.score_diff_text);
        this.totalScoreText = (TextView) getViewById(ViewIds4.total_score_text);
    }

    /**
     * Points LiveMessageRouter at this match, subscribes the push observers under fixed keys plus
     * a per-match key, and starts the polling timer.
     */
    @Override
    public void registerLiveEvents() {
        super.registerLiveEvents();
        Logger3.log( logTag +" 当前赛事id " + matchId);
        LiveMessageRouter.setRoomAndServerIds(2, matchId);
        LiveEventBus
                .get("status_basketball_single", PsStatus.class)
                .observe(this, liveStatusObserver);

        LiveEventBus
                .get("score_basketball_single", PsScore.class)
                .observe(this, scoreObserver);
        LiveEventBus
                .get("matchScoreBasketball_single", BasketballScore.class)
                .observe(this, basketballScoreObserver);
        LiveEventBus
                .get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class)
                .observe(this, dispatchObserver);

        // The return value of setFocusMatchId is used as the event key, so the focus id is set as
        // a side effect of subscribing.
        LiveEventBus
                .get(BasketballTimeManager.INSTANCE.setFocusMatchId(Integer.valueOf(matchId)), PsStatus.class)
                .observe(this, statusObserver);
        CountdownTicker.INSTANCE.addListener(timerListener);
    }

    /**
     * Sets bottomLayoutShown again, so the button row may reappear on the next updateVisibility.
     */
    @Override
    public void showContent() {
        super.showContent();
        this.bottomLayoutShown = true;
        this.contentLayout.setVisibility(View.VISIBLE);
        this.infoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMatchData() {
        matchViewModel.loadMatchInfo(this.matchId);
    }

    /**
     * Exceptions from binding or checkRoomState are caught and printed, so a bad item does not
     * stop the refresh.
     */
    @Override
    public void refreshMatch() {
        super.refreshMatch();
        try {
            bindMatch(this.matchItem);
            checkRoomState();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns true if the new status code is higher, or if the code is unchanged and the time is
     * strictly lower. Example: code 2 at 300 then code 2 at 280 is accepted, but 2 at 300 again is
     * not.
     */
    public final boolean shouldUpdateStatus(int currentStatus,
                                       int newStatus,
                                       long currentTimePlayed,
                                       long newTimePlayed) {
        // Code 10 on either side is compared as 0. Example: current 10 and new 0 then depend only
        // on the times.
        if (currentStatus == 10) {
            currentStatus = 0;
        }
        if (newStatus == 10) {
            newStatus = 0;
        }
        return (currentStatus == newStatus && newTimePlayed < currentTimePlayed) || newStatus > currentStatus;
    }


    /**
     * On each tick it polls the timed match info, sending the running time from readRunningTime.
     * Results arrive through getMatchInfoTimed.
     */
    public Ticker2 timerListener = new Ticker2() {
        @Override
        public void onTick(long n) {
            LiveMultiScreenShellActivity.this.matchViewModel.loadTimedMatchInfo(
                    LiveMultiScreenShellActivity.this.matchId,readRunningTime());
        }
        @Override
        public int getCount() {
            return 10;
        }
    };
    /**
     * The listener is nulled after removal so that a second onDestroy skips it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerListener!=null) {
            CountdownTicker.INSTANCE.removeListener(timerListener);
            timerListener = null;
        }
    }

    @Override
    public DKVideoView getVideoView() {
        return this.videoView;
    }

    @Override
    public void onRefreshDone() {
        super.onRefreshDone();
    }

    /**
     * Media button clicks start only after checkPlayable passes. The animation branch also
     * dereferences matchItem without a null check.
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId()==ViewIds4.anim_button) {
            if (checkPlayable()) {
                //没有45和斜45其中一个动画才直接弹窗展示，否则要弹出选择列表。
                if (StringUtils5.nullToEmpty(this.matchItem.getAnimUrl()).equals("") ||
                        StringUtils5.nullToEmpty(this.matchItem.getObliqueAnimUrl()).equals("")
                ) {
                        // When at least one animation URL is empty, the regular URL is played if
                        // it is non-empty, otherwise the oblique one. A picker appears only when
                        // both are present.
                        showWebAnimation(StringUtils5.nullToEmpty(this.matchItem.getAnimUrl()).equals("") ? this.matchItem.getObliqueAnimUrl() : this.matchItem.getAnimUrl(), this.matchItem.is45AnimUrl());
                } else {
                    showAnimationPicker();
                }
                this.playStarted = true;
            }
        } else if (view.getId()==ViewIds4.video_button) {
            if (checkPlayable()) {
                if (checkMatchAvailable(this.matchItem)) {
                    // More than one video source opens the definition switcher. Otherwise
                    // whichOneVideoSource picks direct playback (0) or a URL request by vid (1).
                    if(this.matchItem.getVideoSources() > 1){
                        this.switchDefinition(false);
                    }else {
                        int nwhichOneVideoSource = this.matchItem.whichOneVideoSource();
                        if (nwhichOneVideoSource == 0) {
                            this.sourceType = 0;
                            this.showVideoPlayer();
                        } else if (nwhichOneVideoSource == 1) {
                            this.sourceType = 1;
                            // Source 1 requires a non-empty vid. The URL comes back through the
                            // view model rather than starting playback here.
                            if (!TextUtils.isEmpty(this.matchItem.getVid())) {
                                this.matchViewModel.loadVideoUrl(this.matchItem.getVid(), this.matchItem.getM3u8Uri());
                            } else {
                                this.showLongToast(ResourceUtils.getString(StringRes5.no_video_source));
                            }
                        } else {
                            this.showLongToast(ResourceUtils.getString(StringRes5.no_video_source));
                        }
                    }
                }
            }
        }

    }


    /**
     * An intent "tabName" wins if it matches a built tab title. Otherwise status codes 40 to 43 or
     * 0 open the overview tab when that tab exists. Otherwise the first tab opens.
     */
    @Override
    public int getDefaultTabIndex() {
        String stringExtra = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(stringExtra) && this.tabNames.contains(stringExtra)) {
            return this.tabNames.indexOf(stringExtra);
        } else if (this.matchItem != null && (this.matchItem.getMatchStatusCode() == 40 || this.matchItem.getMatchStatusCode() == 41 || this.matchItem.getMatchStatusCode() == 43 || this.matchItem.getMatchStatusCode() == 42 || this.matchItem.getMatchStatusCode() == 0) && this.tabNames.contains(ResourceUtils.getString(StringRes5.tab_overview))) {
            return this.tabNames.indexOf(ResourceUtils.getString(StringRes5.tab_overview));
        } else {
            return 0;
        }
    }

    /**
     * While the match is live or finished, this returns the guest score view's text as drawn by
     * updateTotalScore.
     */
    @Override
    public String getBottomText() {
        if (this.matchItem != null && (this.matchItem.isMatchLiving() ||this.matchItem.isMatchFinished())) {
            return guestScoreText.getText().toString();
        } else {
            return super.getBottomText();
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return LayoutIds6.activity_live_multi_screen;
    }

    /**
     * While the match is live or finished, this returns the host score view's text.
     */
    @Override
    public String getRightText() {
        if (this.matchItem != null && (this.matchItem.isMatchLiving() || this.matchItem.isMatchFinished())) {
            return hostScoreText.getText().toString();
        } else {
            return super.getRightText();
        }
    }

    @Override
    public String getLeftText() {
        return this.matchItem != null ? this.matchItem.getHostTeamFullName() : super.getLeftText();
    }

    @Override
    public View getBottomLayout() {
        return this.infoLayout;
    }

    @Override
    public int getContentResId() {
        return DrawableIds6.content;
    }

    @Override
    public View getBottomView() {
        return this.contentLayout;
    }


    /**
     * Reads the stored status for this match from BasketballTimeManager. It returns 0 when none is
     * stored, and the long time is cast to int.
     */
    public final int readRunningTime(){
        PsStatus status = BasketballTimeManager.INSTANCE.findStatus(BasketballTimeManager.INSTANCE.keyFor(matchId));
        return status != null ? (int) status.getTimePlayed() : 0;
    }
}
