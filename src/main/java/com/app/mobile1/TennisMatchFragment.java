/*
 * Shows one tennis match: the players and team header, per-set scores with tiebreaks, serve and
 * break statistics with proportional bars, and a tabbed list of events for each set. refreshAll
 * asks TennisViewModel for score, statistics and events. The results come back through the
 * LiveData observers set in setupListeners and are drawn by handleScore, handleStat and
 * handlePageData. Reloads happen on resume, in initData, on a 60-second bus tick, and on status or
 * dispatch pushes for this match. matchItem must be set through newInstance or setMatchItem before
 * initView and initData, because nearly every method reads it.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.TennisMatchEventBean;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.im.entity.TennisMatchScore;
import com.fennevo.mobile.common.im.entity.TennisStat;
import com.fennevo.mobile.kqd.data.DispatchMatchBean;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballMatchArcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TennisMatchFragment extends BaseFragment6 {
    // 每盘标题及对应的事件数据
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Events grouped by set, keyed by the set number as a string ("1", "2", …). It stays null
     * until the first events result arrives, and the tab listener ignores taps until then.
     */
    public Map<String, List<TennisMatchEventBean>> pageData = null;
    /**
     * A single adapter is shared by all tabs; switching tabs swaps its data to another set's list.
     */
    public TennisEventAdapter eventAdapter = new TennisEventAdapter();
    public TennisViewModel viewModel;
    public MatchItemBean matchItem;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SlidingTabLayout tabLayout;

    // 观察者
    public Observer<PsStatus> statusObserver = bean -> onStatus(bean);
    /**
     * The observers are kept in fields so that registerObservers attaches these exact instances.
     */
    public Observer<TennisMatchScore> scoreObserver = bean -> onScore(bean);
    public Observer<TennisStat> statObserver = bean -> onStat(bean);
    public Observer<DispatchMatchBean> dispatchObserver = (Observer<DispatchMatchBean>) bean -> onDispatch(bean);

    /**
     * This is the usual way to create the fragment, since it sets matchItem before any lifecycle
     * callback reads it.
     */
    public static TennisMatchFragment newInstance(MatchItemBean matchItem) {
        TennisMatchFragment fragment = new TennisMatchFragment();
        fragment.setMatchItem(matchItem);
        return fragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tennis_match;
    }

    /**
     * With lazy loading, onResumeLoad reloads all three data sets whenever the base class triggers
     * it.
     */
    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onResumeLoad() {
        refreshAll();
    }

    public final void registerObservers() {
        // The message router is pointed at this match id before the bus subscriptions are added.
        LiveMessageRouter.setRoomAndServerIds(5, matchItem.getMatchId());

        // The fragment is passed as lifecycle owner, so each bus observer follows the fragment's
        // lifecycle and needs no manual removal.
        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class).observe(this, scoreObserver);
        LiveEventBus.get("tennisStat_single", TennisStat.class).observe(this, statObserver);
        LiveEventBus.get("status_tennisball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchObserver);
    }

    @Override
    public void initView() {
        placeholderView = (PlaceholderView) findViewById(R.id.placeholderView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.foot_ball_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(eventAdapter);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        initRefreshLayout();
        // An empty host name leaves the layout's default icon and text in place.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName())) {
            ImageLoader.loadImageNoFade(getContext(), matchItem.getHostTeamLogo(), (ImageView) findViewById(R.id.team_home_icon));
            ((TextView) findViewById(R.id.team_home_name)).setText(matchItem.getHostTeamName());
        }
        // With no second host name, the whole row that holds the second icon is hidden.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName2())) {
            ImageLoader.loadImageNoFade(getContext(), matchItem.getHostTeamLogo2(), (ImageView) findViewById(R.id.home_icon2));
            ((TextView) findViewById(R.id.home_name2)).setText(matchItem.getHostTeamName2());
        } else {
            ((LinearLayout) findViewById(R.id.home_icon2).getParent()).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName())) {
            ImageLoader.loadImageNoFade(getContext(), matchItem.getGuestTeamLogo(), (ImageView) findViewById(R.id.team_away_icon));
            ((TextView) findViewById(R.id.team_away_name)).setText(matchItem.getGuestTeamName());
        }
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName2())) {
            ImageLoader.loadImageNoFade(getContext(), matchItem.getGuestTeamLogo2(), (ImageView) findViewById(R.id.away_icon2));
            ((TextView) findViewById(R.id.away_name_en2)).setText(matchItem.getGuestTeamName2());

        } else {
            ((LinearLayout) findViewById(R.id.away_name_en2).getParent()).setVisibility(View.GONE);
        }
        // periodType 为 3 时三盘两胜，否则五盘三胜
        if (matchItem.getPeriodType() == 3) {
            ((TextView) findViewById(R.id.status_playing)).setText("BO3");
        } else {
            ((TextView) findViewById(R.id.status_playing)).setText("BO5");
            // The five-set layout shows the rows for sets 4 and 5 here, but bindPeriod hides them
            // again when a score arrives without those sets.
            findViewById(R.id.ll_team_grade4).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_team_grade5).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupListeners() {
        // The 60-second refresh tick comes over the event bus; its payload is not used.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", Placeholder.class).observe(this, s -> {
            onRefreshTick(s);
        });
        // The tab listener reuses this interface: onHide receives the selected tab position, and
        // onShow does nothing.
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int keyboardHeight) {
            }

            @Override
            public void onHide(int hideHeight) {
                if (pageData == null) {
                    return;
                }
                // Tab positions start at 0 and map keys start at "1", so tab 2 shows the events
                // under "3". Positions beyond the map size are ignored.
                if (hideHeight < pageData.size()) {
                    eventAdapter.setNewData(pageData.get((hideHeight + 1) + ""));
                }
            }
        });
        // viewModel is assigned in initViewModel, and these calls need it to be set already.
        viewModel.getScoreLiveData().observe(this, scoreRes -> {
            handleScore(scoreRes);
        });
        viewModel.getStatLiveData().observe(this, statRes -> {
            handleStat(statRes);
        });
        viewModel.eventsLiveData.observe(this, resource -> {
            handlePageData(resource);
        });
    }

    @Override
    public void initData() {
        registerObservers();
        // The observers are registered whatever the status. A status code of 0 shows the
        // not-started message and skips the first load.
        if (matchItem.getMatchStatusCode() == 0) {
            showPlaceholderMessage(ResourceUtils.getString(StringRes5.match_not_started));
        } else {
            refreshAll();
        }
    }

    @Override
    public void onViewCreated(View view) {
    }

    /**
     * 定时刷新
     */
    private void onRefreshTick(Placeholder p) {
        // The tick reloads everything, just as a resume does.
        refreshAll();
    }

    public final void refreshAll() {
        // The three requests are independent, and each result arrives separately at its own
        // handler.
        viewModel.loadScore(matchItem.getMatchId());
        viewModel.loadStat(matchItem.getMatchId());
        viewModel.getEventsLiveData(matchItem.getMatchId());
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(TennisViewModel.class);
    }

    // 接收比分推送
    private void onScore(TennisMatchScore push) {
        // A push is dropped when it is null or has no set-1 score. onScoreUpdated is empty, so an
        // accepted push only hides the placeholder and enables loading; the score views change
        // only through handleScore.
        if (push == null) {
            return;
        }
        if (isEmptyScore(push)) {
            return;
        }
        hidePlaceholder();
        onScoreUpdated(push);
        setLoadMoreEnabled(true);
    }

    // 接收统计推送
    private void onStat(TennisStat push) {
        // The same rule applies as for score pushes: an accepted statistics push hides the
        // placeholder, while the statistics views are drawn by handleStat.
        if (push == null) {
            return;
        }
        if (isEmptyStat(push)) {
            return;
        }
        hidePlaceholder();
        setLoadMoreEnabled(true);
        onStatUpdated(push);
    }

    // 接收状态推送
    private void onStatus(PsStatus push) {
        if (push == null) {
            return;
        }
        refreshIfMatched(push);
    }

    /**
     * A dispatch push is turned into a PsStatus with the same id and status, so both kinds of push
     * go through refreshIfMatched.
     */
    private void onDispatch(DispatchMatchBean push) {
        if (push == null) {
            return;
        }
        PsStatus status = new PsStatus();
        status.setStatus(push.getMatchStatus());
        status.setMatchId(push.getMatchId());
        refreshIfMatched(status);
    }

    private void handleScore(Resource<TennisMatchScore> resource) {
        // The refresh header or footer is closed first, so a pull-to-refresh finishes even when
        // the result has no data.
        refreshLayout.closeHeaderOrFooter();
        if (resource.getData() != null) {
            TennisMatchScore data = resource.getData();
            if (data.getCurrent() != null) {
                // The highlighted set is the highest-numbered set that has a score, and only while
                // the match status is 2; otherwise it stays 0 and no set is highlighted. Example:
                // sets 1–3 present and set 4 missing gives 3.
                int matchStatus = 0;
                if (matchItem.getMatchStatus() == 2) {
                    if (data.getPeriod1() != null) {
                        matchStatus = 1;
                    }
                    if (data.getPeriod2() != null) {
                        matchStatus = 2;
                    }
                    if (data.getPeriod3() != null) {
                        matchStatus = 3;
                    }
                    if (data.getPeriod4() != null) {
                        matchStatus = 4;
                    }
                    if (data.getPeriod5() != null) {
                        matchStatus = 5;
                    }
                }
                // Each set is bound in turn, and current doubles as the child index of that set's
                // cell in the home and away rows.
                bindPeriod(data.getPeriod1(), data.getPeriod1TieBreak(), 1, matchStatus);
                bindPeriod(data.getPeriod2(), data.getPeriod2TieBreak(), 2, matchStatus);
                bindPeriod(data.getPeriod3(), data.getPeriod3TieBreak(), 3, matchStatus);
                bindPeriod(data.getPeriod4(), data.getPeriod4TieBreak(), 4, matchStatus);
                bindPeriod(data.getPeriod5(), data.getPeriod5TieBreak(), 5, matchStatus);
                // getCurrent is already known to be non-null here, so only a match status below 3
                // shows the indicators. Side 1 shows the arrow and hides the away light, and the
                // early return keeps the arrow visible. Any other side shows the away light and
                // hides the arrow. A status of 3 or above hides both.
                if (data.getCurrent() != null && matchItem.getMatchStatus() < 3) {
                    if (data.getCurrent().getSide() == 1) {
                        findViewById(R.id.imagelight_away).setVisibility(View.INVISIBLE);
                        findViewById(R.id.imageView_Arrow).setVisibility(View.VISIBLE);
                        return;
                    }
                    findViewById(R.id.imagelight_away).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.imagelight_away).setVisibility(View.INVISIBLE);
                }
                findViewById(R.id.imageView_Arrow).setVisibility(View.INVISIBLE);
            }
        }
    }

    private void handleStat(Resource<TennisStat> resource) {
        // As with scores, the refresh state is closed before the null check.
        refreshLayout.closeHeaderOrFooter();
        TennisStat data = resource.getData();
        if (data == null) {
            return;
        }
        ((FootballMatchArcView) findViewById(R.id.flowAnalysis)).setValues(data.getHostServeScore(), data.getGuestServeScore());
        ((FootballMatchArcView) findViewById(R.id.arcViewAttack)).setValues(data.getHostServeCatchScore(), data.getGuestServeCatchScore());
        ((FootballMatchArcView) findViewById(R.id.arcViewAttackDefense)).setValues(data.getHostDoubleHairMistake(), data.getGuestDoubleHairMistake());
        ((TextView) findViewById(R.id.tv_ace_home)).setText(data.getHostServeDirectScore() + "");
        ((TextView) findViewById(R.id.tv_ace_away)).setText(data.getGuestServeDirectScore() + "");
        ((TextView) findViewById(R.id.tv_first_hit_rate_home)).setText(data.getHostFirstServeRate() + "%");
        ((TextView) findViewById(R.id.tv_first_hit_rate_away)).setText(data.getGuestFirstServeRate() + "%");
        // The larger first-serve rate gets a bar sized by its share of the row width. Example:
        // width 300, rates 60 and 40 give 60*300/100 = 180 px, red and aligned left. A larger
        // guest rate is blue and aligned right. Equal rates, including 0 and 0, leave the previous
        // bar unchanged, so the division never sees a zero sum. Before layout the row width is 0,
        // and so is the bar.
        if (data.getHostFirstServeRate() > data.getGuestFirstServeRate()) {
            int width = findViewById(R.id.ll_tennis_serve_rate).getWidth();
            // The bar keeps view_rate_home's current height.
            int bestRate = data.getHostFirstServeRate() * width / (data.getHostFirstServeRate() + data.getGuestFirstServeRate());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bestRate, findViewById(R.id.view_rate_home).getHeight());
            findViewById(R.id.view_rate_home).setLayoutParams(layoutParams);
            findViewById(R.id.view_rate_home).setBackgroundColor(Color.parseColor("#ff4343"));
        } else if (data.getHostFirstServeRate() < data.getGuestFirstServeRate()) {
            int width = findViewById(R.id.ll_tennis_serve_rate).getWidth();
            int bestRate = data.getGuestFirstServeRate() * width / (data.getHostFirstServeRate() + data.getGuestFirstServeRate());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bestRate, findViewById(R.id.view_rate_home).getHeight());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            findViewById(R.id.view_rate_home).setLayoutParams(layoutParams);
            findViewById(R.id.view_rate_home).setBackgroundColor(Color.parseColor("#647aef"));
        }
        ((TextView) findViewById(R.id.tv_break_home)).setText(data.getHostBreakScore() + "");
        ((TextView) findViewById(R.id.tv_break_away)).setText(data.getGuestBreakCount() + "");
        ((TextView) findViewById(R.id.tv_break_hit_rate_home)).setText(data.getHostBreakSuccessRate() + "%");
        ((TextView) findViewById(R.id.tv_break_hit_rate_away)).setText(data.getGuestBreakSuccessRate() + "%");
        // Break success rates use the same share rule and colours on view_break_rate_home. The bar
        // width and height are still measured from the serve-rate row and view_rate_home.
        if (data.getHostBreakSuccessRate() > data.getGuestBreakSuccessRate()) {
            int width = findViewById(R.id.ll_tennis_serve_rate).getWidth();
            int hostRate = data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate() == 0 ? 0 : data.getHostBreakSuccessRate() * width / (data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(hostRate, findViewById(R.id.view_rate_home).getHeight());
            findViewById(R.id.view_break_rate_home).setLayoutParams(layoutParams);
            findViewById(R.id.view_break_rate_home).setBackgroundColor(Color.parseColor("#ff4343"));
        } else if (data.getHostBreakSuccessRate() < data.getGuestBreakSuccessRate()) {
            // This mirrors the branch above for a higher guest rate, with the bar aligned to the
            // right.
            int can = findViewById(R.id.ll_tennis_serve_rate).getWidth();
            int hostRate = data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate() == 0 ? 0 : data.getGuestBreakSuccessRate() * can / (data.getHostBreakSuccessRate() + data.getGuestBreakSuccessRate());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(hostRate, findViewById(R.id.view_rate_home).getHeight());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            findViewById(R.id.view_break_rate_home).setLayoutParams(layoutParams);
            findViewById(R.id.view_break_rate_home).setBackgroundColor(Color.parseColor("#647aef"));
        }
    }

    private void handlePageData(Resource<Map<String, List<TennisMatchEventBean>>> resource) {
        // Only a non-null result changes anything; null data keeps the old tabs and pageData.
        refreshLayout.closeHeaderOrFooter();
        if (resource.getData() != null) {
            Map<String, List<TennisMatchEventBean>> dataMap = resource.getData();
            // pageData is replaced as a whole, so the tab listener then reads this result.
            pageData = resource.getData();
            int dataSize = dataMap.size();
            boolean hasData = false;
            if (dataSize == 0) {
                // An empty map hides the tabs and leaves the placeholder and the adapter's current
                // list as they were.
                tabLayout.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
                hidePlaceholder();
                tabTitles.clear();
                // One title is built per map entry, numbered from 1. The hasData flag lets only
                // the first pass load data, so the adapter starts on key "1".
                for (int i = 0; i < dataSize; i++) {
                    tabTitles.add("第" + NumberUtils.toChineseNumber(i + 1) + "盘");
                    if (!hasData) {
                        eventAdapter.setNewData(dataMap.get(i + 1 + ""));
                        hasData = true;
                    }
                }
                tabLayout.setTitles(tabTitles);
            }
        }
    }
    /**
     * 设置比赛数据
     */
    public void setMatchItem(MatchItemBean matchItem) {
        this.matchItem = matchItem;
    }

    /**
     * A reload happens only when the push is for this match, its status is 2 or 3, and the local
     * match status is not 0.
     */
    public final void refreshIfMatched(PsStatus status) {
        if (matchItem.getMatchId() == status.getMatchId()) {
            if (status.getStatus() == 2 || status.getStatus() == 3) {
                if (matchItem.getMatchStatus() != 0) {
                    refreshAll();
                }
            }
        }
    }

    /**
     * A score counts as empty when set 1 is missing or stands at 0–0, even if later sets carry
     * scores.
     */
    public final boolean isEmptyScore(TennisMatchScore score) {
        TennisMatchScore.PeriodBean periodBean = score.getPeriod1();
        // 没有更新过比分
        if (periodBean == null) {
            return true;
        }
        int homeScore = periodBean.getTeam1();
        int awayScore = periodBean.getTeam2();
        return homeScore == 0 && awayScore == 0;
    }

    /**
     * Only these eight fields are checked; aces and break counts are not, so a push where only
     * those are non-zero is still treated as empty.
     */
    public final boolean isEmptyStat(TennisStat stat) {
        // 各项统计均为 0 时视为空数据
        int hostServeScore = stat.getHostServeScore();
        int guestServeScore = stat.getGuestServeScore();
        int hostFirstServeRate = stat.getHostFirstServeRate();
        int guestFirstServeRate = stat.getGuestFirstServeRate();
        int hostDoubleHairMistake = stat.getHostDoubleHairMistake();
        int guestDoubleHairMistake = stat.getGuestDoubleHairMistake();
        int hostBreakSuccessRate = stat.getHostBreakSuccessRate();
        int guestBreakSuccessRate = stat.getGuestBreakSuccessRate();

        return hostServeScore == 0 &&
                guestServeScore == 0 &&
                hostFirstServeRate == 0 &&
                guestFirstServeRate == 0 &&
                hostDoubleHairMistake == 0 &&
                guestDoubleHairMistake == 0 &&
                hostBreakSuccessRate == 0 &&
                guestBreakSuccessRate == 0;
    }

    /**
     * 比分更新回调
     */
    public final void onScoreUpdated(TennisMatchScore score) {

    }

    /**
     * 统计更新回调
     */
    public final void onStatUpdated(TennisStat stat) {

    }

    /**
     * period and periodTB are the set score and the tiebreak score for set number current (1–5),
     * and state is the set to highlight. When the match status is 2 and a set has no score but the
     * status code is 500 plus that set number, a 0–0 score is drawn for it. Example: code 502 with
     * set 2 missing shows 0:0 in the set-2 cells.
     */
    public void bindPeriod(TennisMatchScore.PeriodBean period, TennisMatchScore.PeriodBean periodTB, int current, int state){
        if (period == null && this.matchItem.getMatchStatus() == 2){
            if (current == 1 &&this.matchItem.getMatchStatusCode()==501){
                period=new TennisMatchScore.PeriodBean();
                period.setTeam1(0);
                period.setTeam2(0);
            }
            if (current == 2 &&this.matchItem.getMatchStatusCode()==502){
                period=new TennisMatchScore.PeriodBean();
                period.setTeam1(0);
                period.setTeam2(0);
            }
            if (current == 3 &&this.matchItem.getMatchStatusCode()==503){
                period=new TennisMatchScore.PeriodBean();
                period.setTeam1(0);
                period.setTeam2(0);
            }
            if (current == 4 &&this.matchItem.getMatchStatusCode()==504){
                period=new TennisMatchScore.PeriodBean();
                period.setTeam1(0);
                period.setTeam2(0);
            }
            if (current == 5 &&this.matchItem.getMatchStatusCode()==505){
                period=new TennisMatchScore.PeriodBean();
                period.setTeam1(0);
                period.setTeam2(0);
            }
        }
        // Child 0 of each set cell holds the set score and child 1 holds the tiebreak.
        if (period != null) {
            RelativeLayout ll1 = (RelativeLayout) ((LinearLayout) findViewById(R.id.ll_home)).getChildAt(current);
            ((TextView) ll1.getChildAt(0)).setText(period.getTeam1() + "");
            RelativeLayout ll2 = (RelativeLayout) ((LinearLayout) findViewById(R.id.ll_away)).getChildAt(current);
            ((TextView) ll2.getChildAt(0)).setText(period.getTeam2() + "");

            // The highlighted set is red on both sides. Otherwise the winner of the set uses the
            // primary skin colour and the loser the secondary one, and a tie uses primary for
            // both.
            if (current == state) {
                ((TextView) ll1.getChildAt(0)).setTextColor(Color.parseColor("#ff4343"));
                ((TextView) ll2.getChildAt(0)).setTextColor(Color.parseColor("#ff4343"));
            } else {
                if (period.getTeam1() == period.getTeam2()) {
                    ColorUtils3.setSkinTextColor((TextView) ll1.getChildAt(0), AnimationRes.skin_text_333333_e6ffffff, ColorRes7.text_primary);
                    ColorUtils3.setSkinTextColor((TextView) ll2.getChildAt(0), AnimationRes.skin_text_333333_e6ffffff, ColorRes7.text_primary);
                } else if (period.getTeam1() > period.getTeam2()) {
                    ColorUtils3.setSkinTextColor((TextView) ll1.getChildAt(0), AnimationRes.skin_text_333333_e6ffffff, ColorRes7.text_primary);
                    ColorUtils3.setSkinTextColor((TextView) ll2.getChildAt(0), AnimationRes.skin_text_9BA7BD_66ffffff, ColorRes7.text_secondary);
                } else {
                    ColorUtils3.setSkinTextColor((TextView) ll1.getChildAt(0), AnimationRes.skin_text_9BA7BD_66ffffff, ColorRes7.text_secondary);
                    ColorUtils3.setSkinTextColor((TextView) ll2.getChildAt(0), AnimationRes.skin_text_333333_e6ffffff, ColorRes7.text_primary);
                }
            }
            View view1 = ll1.getChildAt(1);
            // With no tiebreak the tiebreak views are INVISIBLE rather than GONE, so the cell
            // keeps its size.
            if (periodTB == null) {
                view1.setVisibility(View.INVISIBLE);
                ll2.getChildAt(1).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) view1).setText(periodTB.getTeam1() + "");
                ((TextView) ll2.getChildAt(1)).setText(periodTB.getTeam2() + "");
                view1.setVisibility(View.VISIBLE);
                ll2.getChildAt(1).setVisibility(View.VISIBLE);
            }
            ((LinearLayout) findViewById(R.id.ll_home)).getChildAt(current).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.ll_away)).getChildAt(current).setVisibility(View.VISIBLE);
            // A set with a score shows its cells and, for sets 4 and 5, the row's grade header as
            // well.
            if (current == 4) {
                findViewById(R.id.ll_team_grade4).setVisibility(View.VISIBLE);
            }
            if (current == 5) {
                findViewById(R.id.ll_team_grade5).setVisibility(View.VISIBLE);
            }
        } else {
            // Sets 4 and 5 without a score are removed entirely. Sets 1–3 without a score keep
            // whatever they showed before.
            if (current == 4) {
                findViewById(R.id.ll_team_grade4).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.ll_home)).getChildAt(current).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.ll_away)).getChildAt(current).setVisibility(View.GONE);
            }
            if (current == 5) {
                findViewById(R.id.ll_team_grade5).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.ll_home)).getChildAt(current).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.ll_away)).getChildAt(current).setVisibility(View.GONE);
            }
        }
    }
}
