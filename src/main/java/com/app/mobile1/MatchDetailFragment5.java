/*
 * Shows the detail page for one football match: a header with statistic arcs, a contrast view and
 * tabs, a RecyclerView whose single `displayItems` list is refilled for the timeline, goal-event,
 * phrase or statistics tab, and a footer with stadium and weather text. Requests go through
 * `MatchViewModel3` (`refreshMatchData` fires five of them), and the observers set up in
 * `initObservers` store each result in `eventItems`, `phraseItems` or `statisticsItems` and then
 * call `showTabContent(selectedTab)` to rebuild the visible list. Status pushes from
 * `LiveEventBus` feed `updateMatchStatus`, which toggles `liveMode` and, guarded by
 * `refreshStarted`, starts the first full load and the periodic score refresh only once.
 * `initView` must run before `initObservers` and `initData`, because those read the views, adapter
 * and `matchId` it assigns.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.FootballMatchEventProgress;
import com.fennevo.mobile.baselib.api.data.FootballMatchEventProgressList;
import com.fennevo.mobile.baselib.api.data.FootballMatchStatistics;
import com.fennevo.mobile.baselib.api.data.MatchPhraseBean;
import com.fennevo.mobile.baselib.widget.MatchCompareView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.im.entity.EventPhraseBean;
import com.fennevo.mobile.common.im.entity.FootballStatisticsSoccer;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.im.entity.ScoreBean;
import com.fennevo.mobile.kqd.component.widget.MatchEventView;
import com.fennevo.mobile.kqd.data.DispatchMatchBean;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd.data.WeatherInfoBean;
import com.fennevo.mobile.kqd.ui.detail.activity.BaseMatchActivity;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballMatchArcView;
import com.fennevo.mobile.kqd.ui.detail.widget.FootballMatchContrastSoccerView;
import com.fennevo.mobile.kqd.util.WeatherBgUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Supplies the base fragment's hooks (layout id, refresh layout, placeholder view, pull-to-refresh
 * and the init callbacks) and keeps all per-match state in public fields shared by the observers
 * and the show methods.
 */
public class MatchDetailFragment5 extends BaseFragment6 {

    public RecyclerView recyclerView;
    public int matchId;
    /**
     * Match status code from the arguments; 0 makes `initData` fetch only match info, and it is
     * also handed to the adapter at construction.
     */
    public int statusCode;
    /**
     * Compared with 1 to decide whether weather goes in the header or the footer, and with 2 to
     * add the live marker to the timeline; `updateInjuryTime` can overwrite it.
     */
    public int matchStatus;
    public String hostLogo;
    public String guestLogo;
    public String hostName;
    public String guestName;
    public String weatherDesc;
    /**
     * Added time copied into event-progress data; `updateInjuryTime` sets it to 0 whenever neither
     * added-time case applies.
     */
    public int injuryTime;
    /**
     * Exactly one of this and the second-half text is non-empty after `updateInjuryTime` runs, or
     * both are empty.
     */
    public String injuryTimeFirstHalfText;
    public String injuryTimeSecondHalfText;
    public RadioGroup tabGroup;
    public RadioButton timelineTab;
    public RadioButton statsTab;
    public View statsPanel;
    public RelativeLayout bottomLayout;
    public LinearLayout headerContainer;
    public ImageView expandButton;
    public View timelinePanel;
    public LinearLayout footerContainer;
    public View headerView = null;
    public View footerView;
    public ViewGroup emptyView;
    public LinearLayout footerContent;
    public FootballMatchArcView homeArcView;
    public FootballMatchArcView awayArcView;
    public FootballMatchArcView possessionArcView;
    public FootballMatchContrastSoccerView contrastView;
    public TextView stadiumText;
    public PlaceholderView placeholderView;
    public MatchViewModel3 viewModel;
    public SmartRefreshLayout refreshLayout;
    public String trendAnim;

    public FrameLayout progressView;
    public MatchEventView eventView;
    /**
     * Default tab id for the first data arrival; `tabListener` overwrites it, and every observer
     * redraws whatever tab it holds.
     */
    public int pageIndex = 0;
    public boolean autoRefresh = false;
    public MatchEventAdapter2 adapter;
    public List<ItemTyped> statisticsItems = new ArrayList();
    public long timePlayed = 0;
    /**
     * Set once a full load has begun; before that, observers only adjust header visibility and
     * skip binding data, and it keeps `refreshMatchData` and `observeScoreRefresh` from being
     * started twice by status pushes.
     */
    public boolean refreshStarted = false;
    /**
     * Passed to the adapter through `setLive2`; also decides whether an event-progress error still
     * shows the progress view.
     */
    public boolean liveMode = false;
    public int selectedTab = ViewIds4.rb_timeline;
    public LifecycleHandler lifecycleHandler = null;
    public MatchItemBean matchItem = null;
    /**
     * The adapter is built around this exact list, so every show method clears and refills it
     * instead of assigning a new list.
     */
    public List<ItemTyped> displayItems = new ArrayList<>();
    public List<FootballMatchEventProgressList> progressItems = new LinkedList();
    /**
     * Created in `initData`; a `LinkedHashMap`, so statistic rows come out in `eventTypeNames`
     * order, and later `put` calls on the same keys keep that order.
     */
    public Map<String, ScoreBean> scoreMap;
    /**
     * Becomes true as soon as an event with type id 9 arrives and decides whether the expand
     * button is shown on the timeline and goal tabs.
     */
    public boolean hasGoalEvents = false;
    /**
     * Set true by the events observer once a non-empty event list is processed; together with the
     * next two flags it decides header bottom-layout visibility.
     */
    public boolean statsLoaded = false;
    /**
     * Set true when the phrase or newer-phrase observer adds items.
     */
    public boolean eventsLoaded = false;
    /**
     * Set by `bindStatistics` when any of the twelve list statistics has a value.
     */
    public boolean hasStatsData = false;

    /**
     * Twelve row titles; `buildStatisticsItems` uses index i as the map key for the i-th statistic
     * getter, so the order here must match that method.
     */
    public static final String[] eventTypeNames = {"绝佳机会", "任意球", "边线球", "犯规", "传球", "传球成功", "传中", "传中成功", "长传", "长传成功", "争顶成功", "解围"};
    /**
     * Holds the latest event list itself, not a copy; `showAllEvents` and `showGoalEvents` strip,
     * retag and insert items in it.
     */
    public List<? extends ItemTyped> eventItems = new ArrayList();
    /**
     * Item 0 is the anchor id for fetching newer phrases, and newer batches are inserted in front
     * of it.
     */
    public List<ItemTyped> phraseItems = new ArrayList();

    /**
     * Kept in fields so the same observer instances are registered with the bus in
     * `registerLiveEvents`.
     */
    public Observer dispatchObserver = (data) -> onDispatchMatch((DispatchMatchBean) data);
    public androidx.lifecycle.Observer<PsStatus> statusObserver = this::onStatusChanged;

    /**
     * Stores the bean under the "matchItem" key, which `initView` reads back to fill the match
     * fields.
     */
    public static MatchDetailFragment5 newInstance(MatchItemBean bean) {
        MatchDetailFragment5 f = new MatchDetailFragment5();
        Bundle b = new Bundle();
        b.putParcelable("matchItem", bean);
        f.setArguments(b);
        return f;
    }

    /**
     * Events pushed on the bus arrive here; null payloads are dropped before binding.
     */
    private void onStatisticsEvent(FootballStatisticsSoccer data) {
        if (data != null) {
            bindStatistics(data);
        }
    }

    /**
     * Error-page retry shows the loading placeholder again and repeats every request.
     */
    private void onRetryClick(View v) {
        showPlaceholderLoading();
        refreshMatchData();
    }

    /**
     * Periodic refresh: reloads statistics, events and progress, but for phrases only asks for
     * items newer than the id of `phraseItems[0]`. With an empty phrase list no phrase request is
     * sent.
     */
    private void onScoreRefresh(Placeholder event) {
        viewModel.loadStatistics(matchId);
        viewModel.loadEvents(matchId);
        viewModel.loadEventProgress(matchId);
        if (phraseItems != null && !phraseItems.isEmpty()) {
            ItemTyped firstItem = phraseItems.get(0);
            if (firstItem instanceof MatchPhraseBean) {
                viewModel.loadNewerPhrases(matchId, ((MatchPhraseBean) firstItem).getId());
            }
        }
    }

    /**
     * Turns a dispatch push into a `PsStatus` so it takes the same path as a direct status push.
     */
    private void onDispatchMatch(DispatchMatchBean data) {
        if (data != null) {
            PsStatus status = new PsStatus();
            status.setStatus(data.getMatchStatus());
            status.setMatchId(data.getMatchId());
            updateMatchStatus(status);
        }
    }

    private void onStatusChanged(PsStatus event) {
        if (event != null) {
            updateMatchStatus(event);
        }
    }

    /**
     * Results come back through the LiveData observers registered in `initObservers`; match info
     * takes the id as a string.
     */
    public final void refreshMatchData() {
        viewModel.loadStatistics(matchId);
        viewModel.loadEvents(matchId);
        viewModel.loadPhrases(matchId);
        viewModel.loadEventProgress(matchId);
        viewModel.loadMatchInfo(matchId + "");
    }

    /**
     * Pushes for other match ids leave `liveMode` as it is, though the adapter is still updated.
     * For this match, status 4 ends live mode, and statuses 2 and 3 start the full load and score
     * refresh on the first such push. After that, 2 sets live mode and 3 leaves it false; for
     * example, a push of 3 then 2 loads once and ends with `liveMode` true.
     */
    public final void updateMatchStatus(PsStatus event) {
        if (matchId == event.getMatchId() && event.getStatus() == 4) {
            liveMode = false;
        } else if (matchId == event.getMatchId() && (event.getStatus() == 2 || event.getStatus() == 3)) {
            liveMode = false;
            if (!refreshStarted) {
                refreshStarted = true;
                refreshMatchData();
                observeScoreRefresh();
            }
            if (2 == event.getStatus()) {
                liveMode = true;
            }
        }
        adapter.setLive2(liveMode);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Only index 0 is checked: a type-4 item there is the team header that the show methods
     * prepend. Removing it first lets them run repeatedly without stacking headers. An empty list
     * is left alone.
     */
    public final void removeTimelineHeader(List<ItemTyped> items) {
        if (!items.isEmpty() && (items.get(0) instanceof EventPhraseBean)) {
            EventPhraseBean first = (EventPhraseBean) items.get(0);
            if (4 == first.getItemType()) {
                items.remove(0);
            }
        }
    }

    /**
     * Inflated with attachToRoot false because the adapter, not the RecyclerView, attaches the
     * footer. Weather goes here only when `matchStatus` is not 1; `setupHeader` covers the
     * opposite case, so the weather block is added to exactly one of the two.
     */
    public final void setupFooter(RecyclerView rv) {
        if (footerView != null) {
            rv.removeView(footerView);
        }
        footerView = LayoutInflater.from(getContext()).inflate(LayoutIds6.layout_match_footer, rv, false);
        footerContainer = footerView.findViewById(ViewIds4.ll_footer_container);
        footerContent = footerView.findViewById(ViewIds4.ll_footer_content);
        emptyView = footerView.findViewById(ViewIds4.empty_view);
        stadiumText = footerView.findViewById(ViewIds4.tv_stadium);
        if (footerView != null) {
            adapter.removeFooterView(footerView);
        }
        adapter.setFooterView(footerView);
        if (!isStatsTab(matchStatus)) {
            addWeatherView((ViewGroup) footerView.findViewById(ViewIds4.weather_container));
        }
    }

    @Override
    public void onRefresh() {
        refreshMatchData();
    }

    /**
     * Finds the arc, contrast, tab and panel views that `bindStatistics` and `showTabContent` use
     * later. `statsTab` is bound to the `rb_phrases` button. `onHeaderBound` runs after the logos
     * start loading, and weather is added here only when `matchStatus` is 1.
     */
    public final void setupHeader(RecyclerView rv) {
        if (headerView != null) {
            rv.removeView(headerView);
        }
        headerView = LayoutInflater.from(getContext()).inflate(LayoutIds6.layout_match_header, rv, false);
        homeArcView = headerView.findViewById(ViewIds4.arc_goal_kicks);
        awayArcView = headerView.findViewById(ViewIds4.arc_shoot_on_goal);
        possessionArcView = headerView.findViewById(ViewIds4.arc_possession);
        contrastView = headerView.findViewById(ViewIds4.contrast_view);
        bottomLayout = headerView.findViewById(ViewIds4.rl_bottom);
        tabGroup = headerView.findViewById(ViewIds4.rg_tabs);
        timelineTab = headerView.findViewById(ViewIds4.rb_timeline);
        statsTab = headerView.findViewById(ViewIds4.rb_phrases);
        statsPanel = headerView.findViewById(ViewIds4.stats_panel);
        timelinePanel = headerView.findViewById(ViewIds4.timeline_panel);
        eventView = headerView.findViewById(ViewIds4.match_event_view);
        ImageView hostLogoView = headerView.findViewById(ViewIds4.iv_host_logo);
        ImageView guestLogoView = headerView.findViewById(ViewIds4.iv_guest_logo);
        progressView = headerView.findViewById(ViewIds4.fl_progress);
        if (headerView != null) {
            adapter.removeHeaderView(headerView);
        }
        adapter.setHeaderView(headerView);
        ImageLoader.loadCoverImage(getContext(), hostLogo, hostLogoView);
        ImageLoader.loadCoverImage(getContext(), guestLogo, guestLogoView);
        onHeaderBound();
        if (isStatsTab(matchStatus)) {
            addWeatherView((ViewGroup) headerView.findViewById(ViewIds4.weather_container));
        }
    }

    @Override
    public void initObservers() {
        LiveEventBus.get("statisticsSoccer_single", FootballStatisticsSoccer.class).observe(this, data -> onStatisticsEvent(data));
        
        // Hides the expand button while dragging and restores it when scrolling stops, but only on
        // the timeline or goal tabs and only if a goal event exists.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch(newState){
                    case 0: // SCROLL_STATE_IDLE
                        if (selectedTab == ViewIds4.rb_timeline || selectedTab == ViewIds4.rb_goal_events) {
                            expandButton.setVisibility(hasGoalEvents ? View.VISIBLE : View.GONE);
                        }
                        if (statsLoaded || eventsLoaded) {
                            MatchDetailFragment5.this.onScrollSettled(0);
                        }
                        break;
                    case 1: // SCROLL_STATE_DRAGGING
                        expandButton.setVisibility(View.GONE);
                        if (statsLoaded || eventsLoaded) {
                            MatchDetailFragment5.this.onScrollSettled(4);
                        }
                        break;
                }

            }
        });
        // Selecting routes straight to the goal-events view without changing the checked radio
        // button. Deselecting checks the timeline and also calls the listener directly, because
        // `check` fires no callback when the timeline is already checked.
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandButton.setSelected(!expandButton.isSelected());
                if (expandButton.isSelected()) {
                    tabListener.onCheckedChanged(tabGroup, ViewIds4.rb_goal_events);
                } else {
                    tabGroup.check(ViewIds4.rb_timeline);
                    tabListener.onCheckedChanged(tabGroup, ViewIds4.rb_timeline);
                }
            }
        });
        ViewTracker.INSTANCE.attachShockListeners(expandButton);
        tabGroup.setOnCheckedChangeListener(tabListener);
        // Both outcomes end the loading UI through `loadData`. Before `refreshStarted`, a success
        // only updates header visibility; after it, non-null data is bound.
        viewModel.getStatistics().observe(this, new ResultObserver2<FootballStatisticsSoccer>() {
            @Override
            public void onError(int code, String msg) {
                loadData();
                MatchDetailFragment5.this.showPlaceholderError("");
            }

            @Override
            public void onSuccess(FootballStatisticsSoccer result) {
                loadData();
                if (!refreshStarted) {
                    updateHeaderVisibility(statsLoaded, eventsLoaded, hasStatsData);
                } else if (result != null) {
                    bindStatistics(result);
                }
            }
        });
        // A trailing item with type id 0 carries stadium text and is removed before display. For
        // example, with five items whose last has type id 0, that item's content goes to
        // `stadiumText` and four events remain. An empty result returns before the
        // header-visibility update.
        viewModel.getEvents().observe(this, new ResultObserver2<List<EventPhraseBean>>() {
            @Override
            public void onError(int code, String msg) {
                loadData();
                MatchDetailFragment5.this.showPlaceholderError("");
            }

            @Override
            public void onSuccess(List<EventPhraseBean> result) {
                loadData();
                if (refreshStarted) {
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    int lastIndex = result.size() - 1;
                    EventPhraseBean stadiumBean = result.get(lastIndex);
                    if (stadiumBean.getTypeId() == 0) {
                        String stadiumInfo = stadiumBean.getContent();
                        stadiumText.setText(TextUtils.isEmpty(stadiumInfo) ? "暂无球场信息" : stadiumInfo);
                        result.remove(lastIndex);
                    }
                    // The same list object is kept and then mutated in place by the show methods.
                    eventItems = result;
                    showTabContent(selectedTab);
                    int i2 = 0;
                    while (true) {
                        if (i2 >= result.size()) {
                            break;
                        } else if (9 == result.get(i2).getTypeId()) {
                            hasGoalEvents = true;
                            break;
                        } else {
                            i2++;
                        }
                    }
                    // Re-applied here because `showTabContent` ran before the goal scan above
                    // could set `hasGoalEvents`.
                    if (selectedTab == ViewIds4.rb_timeline || selectedTab == ViewIds4.rb_goal_events) {
                        expandButton.setVisibility(hasGoalEvents ? View.VISIBLE : View.GONE);
                    }
                    statsLoaded = true;
                    MatchDetailFragment5.this.onScrollSettled(0);
                }
                updateHeaderVisibility(statsLoaded, eventsLoaded, hasStatsData);
            }
        });
        // The contents are replaced rather than the list reference, so `phraseItems` stays the
        // same object that the newer-phrase fetch anchors on.
        viewModel.phrases.observe(this, new ResultObserver2<List<MatchPhraseBean>>() {
            @Override
            public void onError(int code, String msg) {
                loadData();
                MatchDetailFragment5.this.showPlaceholderError("");
            }

            @Override
            public void onSuccess(List<MatchPhraseBean> result) {
                loadData();
                if (refreshStarted) {
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    if (phraseItems == null) {
                        return;
                    }
                    if (!phraseItems.isEmpty()) {
                        phraseItems.clear();
                    }
                    phraseItems.addAll(result);
                    showTabContent(selectedTab);
                    eventsLoaded = true;
                    MatchDetailFragment5.this.onScrollSettled(0);
                }
                updateHeaderVisibility(statsLoaded, eventsLoaded, hasStatsData);
            }
        });
        // A newer batch goes in front so it precedes existing items; for example, [A,B] with [X,Y]
        // becomes [X,Y,A,B], and X becomes the next anchor. There is no error override, and
        // `loadData` is not called here.
        viewModel.newerPhrases.observe(this, new ResultObserver2<List<MatchPhraseBean>>() {
            @Override
            public void onSuccess(List<MatchPhraseBean> result) {
                if (refreshStarted) {
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    if (phraseItems == null) {
                        return;
                    }
                    phraseItems.addAll(0, result);
                    showTabContent(selectedTab);
                    eventsLoaded = true;
                    MatchDetailFragment5.this.onScrollSettled(0);
                }
                updateHeaderVisibility(statsLoaded, eventsLoaded, hasStatsData);
            }
        });
        // On error the progress area is still shown in live mode. On success it is visible only
        // when the list has entries, and the data is stamped with the current status and
        // added-time fields before `eventView.setData` runs in a posted runnable after the
        // requested layout.
        viewModel.eventProgress.observe(this, new ResultObserver2<FootballMatchEventProgress>() {
            @Override
            public void onError(int code, String msg) {
                if (liveMode && progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(final FootballMatchEventProgress progressData) {
                if (progressView != null) {
                    if (progressData != null && !ListUtils.isEmpty(progressData.getList())) {
                        progressView.setVisibility(View.VISIBLE);
                        eventView.requestLayout();
                    } else {
                        progressView.setVisibility(View.GONE);
                    }
                }
                if (progressData == null) {
                    return;
                }
                progressData.setMatchStatus(matchStatus);
                progressData.setTimeInjuryAdd45(injuryTimeFirstHalfText);
                progressData.setTimeInjuryAdd90(injuryTimeSecondHalfText);
                progressData.setTimeInjury(injuryTime);
                if (eventView != null) {
                    eventView.post(new Runnable() {
                        @Override
                        public void run() {
                            eventView.setData(progressData, MatchDetailFragment5.this);
                        }
                    });
                }
            }
        });
        // Stadium text is overwritten only by a non-empty value, so the fallback text set by the
        // events observer otherwise stays.
        viewModel.matchInfo.observe(this, new ResultObserver2<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean asFootballMatchBasic) {
                if (!TextUtils.isEmpty(asFootballMatchBasic.getStadiumInfo())) {
                    stadiumText.setText(TextUtils.isEmpty(asFootballMatchBasic.getStadiumInfo()) ? "暂无球场信息" : asFootballMatchBasic.getStadiumInfo());
                }
            }
        });
    }

    /**
     * Does nothing without weather info or with weather type 0. Inflating with attachToRoot true
     * returns the parent, so the lookups search the parent for the new views. The humidity label
     * is prefixed only when the value does not already start with it, and an empty pressure shows
     * "-".
     */
    public final void addWeatherView(ViewGroup parent) {
        if (matchItem == null || matchItem.getWeatherInfo() == null || matchItem.getWeatherInfo().type == 0) {
            return;
        }
        WeatherInfoBean weather = matchItem.getWeatherInfo();
        View weatherView = LayoutInflater.from(getContext()).inflate(LayoutIds6.layout_weather, parent, true);
        TextView humidityText = weatherView.findViewById(ViewIds4.tv_humidity);
        humidityText.setText(weather.humidity != null && weather.humidity.startsWith("湿度") ? weather.humidity : "湿度：" + weather.humidity);
        ((TextView) weatherView.findViewById(ViewIds4.tv_temperature)).setText("温度：" + weather.temperature);
        ((TextView) weatherView.findViewById(ViewIds4.tv_sky)).setText("天气：" + weather.sky);
        ((TextView) weatherView.findViewById(ViewIds4.tv_wind_speed)).setText("风速：" + weather.windSpeed);
        ((TextView) weatherView.findViewById(ViewIds4.tv_pressure)).setText("气压：" + (TextUtils.isEmpty(weather.pressure) ? "-" : weather.pressure));
        ((ImageView) weatherView.findViewById(ViewIds4.iv_weather)).setBackgroundResource(WeatherBgUtil.Companion.getBackgroundRes(weather.type));
        // The weather animation is only requested from a host that is a `BaseMatchActivity`.
        if (getActivity() instanceof BaseMatchActivity) {
            ((BaseMatchActivity) getActivity()).loadWeatherAnimation(weather.type);
        }
    }

    /**
     * Maps the tab id to a list builder and panel visibility: the stats panel is visible only on
     * the statistics tab, and the timeline panel only on the timeline tab. An unknown id changes
     * nothing.
     */
    public final void showTabContent(int tabId) {
        if (ViewIds4.rb_timeline == tabId) {
            showAllEvents((List<ItemTyped>) eventItems);
            expandButton.setVisibility(hasGoalEvents ? View.VISIBLE : View.GONE);
            statsPanel.setVisibility(View.INVISIBLE);
            timelinePanel.setVisibility(View.VISIBLE);
        } else if (ViewIds4.rb_goal_events == tabId) {
            showGoalEvents((List<ItemTyped>) eventItems);
            expandButton.setVisibility(hasGoalEvents ? View.VISIBLE : View.GONE);
            statsPanel.setVisibility(View.INVISIBLE);
            timelinePanel.setVisibility(View.INVISIBLE);
        } else if (ViewIds4.rb_phrases == tabId) {
            showPhrases();
            expandButton.setVisibility(View.GONE);
            statsPanel.setVisibility(View.INVISIBLE);
            timelinePanel.setVisibility(View.INVISIBLE);
        } else if (ViewIds4.rb_statistics == tabId) {
            showStatsList();
            expandButton.setVisibility(View.GONE);
            statsPanel.setVisibility(View.VISIBLE);
            timelinePanel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every item is cast to `EventPhraseBean`. Goal items are retagged as type 3 and collected
     * into a new list, so `eventItems` only loses its header. A header is added only when at least
     * one goal exists, and otherwise the empty view shows.
     */
    public final void showGoalEvents(List<ItemTyped> eventList) {
        removeTimelineHeader(eventList);
        List<ItemTyped> goalEvents = new ArrayList<>();
        for (int i2 = 0; i2 < eventList.size(); i2++) {
            EventPhraseBean bean = (EventPhraseBean) eventList.get(i2);
            if (bean.isGoalEvent()) {
                bean.setItemType(3);
                goalEvents.add(bean);
            }
        }
        if (!goalEvents.isEmpty()) {
            EventPhraseBean header = new EventPhraseBean();
            header.setItemType(4);
            header.setHostTeamName(hostName);
            header.setHostTeamLogo(hostLogo);
            header.setGuestTeamName(guestName);
            header.setGuestTeamLogo(guestLogo);
            goalEvents.add(0, header);
        }
        displayItems.clear();
        displayItems.addAll(goalEvents);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(goalEvents.isEmpty() ? View.VISIBLE : View.GONE);
        footerContainer.setBackgroundResource(DrawableRes2.bg_footer);
        footerContainer.setVisibility(View.VISIBLE);
        footerContent.setVisibility(View.VISIBLE);
    }

    public final void onScrollSettled(int scrollState) {
    }

    /**
     * Mutates `eventItems` directly: each item is retagged type 3, type-id-0 items are dropped, a
     * header is prepended, and with `matchStatus` 2 a live marker (type 8) goes at index 1. For
     * example, [e1,e2] becomes [header, live, e1, e2].
     */
    public final void showAllEvents(List<ItemTyped> eventList) {
        removeTimelineHeader(eventList);
        Iterator<ItemTyped> iterator = eventList.iterator();
        while (iterator.hasNext()) {
            EventPhraseBean event = (EventPhraseBean) iterator.next();
            event.setItemType(3);
            if (event.getTypeId() == 0) {
                iterator.remove();
            }
        }
        if (!eventList.isEmpty()) {
            EventPhraseBean header = new EventPhraseBean();
            header.setItemType(4);
            header.setHostTeamName(hostName);
            header.setHostTeamLogo(hostLogo);
            header.setGuestTeamName(guestName);
            header.setGuestTeamLogo(guestLogo);
            eventList.add(0, header);
        }
        if (matchStatus == 2 && !eventList.isEmpty() && eventList.size() > 0) {
            EventPhraseBean liveEvent = new EventPhraseBean();
            liveEvent.setItemType(8);
            liveEvent.setContent("直播中");
            eventList.add(1, liveEvent);
        }
        displayItems.clear();
        displayItems.addAll(eventList);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(eventList.isEmpty() ? View.VISIBLE : View.GONE);
        footerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Prepends the header to `statisticsItems` itself, so `removeTimelineHeader` must strip it
     * first on each call.
     */
    public final void showStatsList() {
        removeTimelineHeader(statisticsItems);
        if (!statisticsItems.isEmpty()) {
            EventPhraseBean header = new EventPhraseBean();
            header.setItemType(4);
            header.setHostTeamName(hostName);
            header.setHostTeamLogo(hostLogo);
            header.setGuestTeamName(guestName);
            header.setGuestTeamLogo(guestLogo);
            statisticsItems.add(0, header);
        }
        displayItems.clear();
        displayItems.addAll(statisticsItems);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(statisticsItems.isEmpty() ? View.VISIBLE : View.GONE);
        footerContainer.setBackgroundResource(DrawableRes2.bg_footer);
        footerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * True only for status 1; used only to place the weather block in the header or the footer.
     */
    public final boolean isStatsTab(int status) {
        return 1 == status;
    }

    /**
     * Records the tab so later data arrivals, which call `showTabContent(selectedTab)`, redraw the
     * tab the user is on.
     */
    public RadioGroup.OnCheckedChangeListener tabListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            selectedTab = checkedId;
            showTabContent(checkedId);
        }
    };

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragment_match_detail;
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    /**
     * The bottom layout is hidden only when all three flags are false.
     */
    public final void updateHeaderVisibility(boolean statsLoaded2, boolean eventsLoaded2, boolean hasStatsData2) {
        if (!statsLoaded2 && !eventsLoaded2 && !hasStatsData2) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies into a new list so marker items never enter `phraseItems`. Status comes from the
     * argument bean: 2 adds a type-13 item on top, above 2 adds type 12, and any non-empty list
     * gets a type-11 item at the end. For example, three phrases at status 2 give five rows.
     */
    public final void showPhrases() {
        List phrases = new ArrayList<>();
        for (ItemTyped item : phraseItems) {
            phrases.add((MatchPhraseBean) item);
        }
        if (phrases.size() > 0) {
            MatchPhraseBean statusItem;
            if (matchItem.getMatchStatus() == 2) {
                statusItem = new MatchPhraseBean();
                statusItem.setItemType(13);
                phrases.add(0, statusItem);
            } else if (matchItem.getMatchStatus() > 2) {
                statusItem = new MatchPhraseBean();
                statusItem.setItemType(12);
                phrases.add(0, statusItem);
            }
            MatchPhraseBean endItem = new MatchPhraseBean();
            endItem.setItemType(11);
            phrases.add(endItem);
        }
        displayItems.clear();
        displayItems.addAll((List) Arrays.asList(phrases.toArray()));
        adapter.notifyDataSetChanged();
        adapter.setLive2(liveMode);
        emptyView.setVisibility(phraseItems.isEmpty() ? View.VISIBLE : View.GONE);
        footerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Example: status code 1, added time 3 and time played 2800 (not below 2700) give "HT +3'"
     * with empty second-half text. Status code 2 needs time played of at least 5400 instead, and
     * anything else zeroes the added time.
     */
    public void updateInjuryTime(MatchItemBean matchItemBean) {
        injuryTime = matchItemBean.getTimeInjuryAdd();
        // The status is read from the argument passed in.
        matchStatus = matchItemBean.getMatchStatus();
        if (matchItemBean.getMatchStatusCode() == 1 && matchItemBean.getTimeInjuryAdd() > 0 && matchItemBean.getTimePlayed() >= 2700) {
            injuryTimeSecondHalfText = "";
            injuryTimeFirstHalfText = "HT +" + matchItemBean.getTimeInjuryAdd() + "'";
        } else if (matchItemBean.getMatchStatusCode() == 2 && matchItemBean.getTimeInjuryAdd() > 0 && matchItemBean.getTimePlayed() >= 5400) {
            injuryTimeFirstHalfText = "";
            injuryTimeSecondHalfText = "90 +" + matchItemBean.getTimeInjuryAdd() + "'";
        } else {
            injuryTime = 0;
            injuryTimeFirstHalfText = "";
            injuryTimeSecondHalfText = "";
        }
        // The reload needs the view model and a real match id. Both are missing before initViewModel
        // and initViews have run.
        if (viewModel != null && matchId > 0) {
            refreshMatchData();
        }
    }

    /**
     * Fills the map in `eventTypeNames` order and rebuilds `statisticsItems` from it. Null sides
     * count as 0, and a row is kept only when either side is above 0; for example, fouls null vs 4
     * gives a "0" vs "4" row, while 0 vs 0 gives no row. `scoreMap` must already exist from
     * `initData`.
     */
    public final void buildStatisticsItems(FootballStatisticsSoccer stats) {
        scoreMap.put(eventTypeNames[0], stats.getBigChances());
        scoreMap.put(eventTypeNames[1], stats.getFreeKicks());
        scoreMap.put(eventTypeNames[2], stats.getThrowIns());
        scoreMap.put(eventTypeNames[3], stats.getFouls());
        scoreMap.put(eventTypeNames[4], stats.getPass());
        scoreMap.put(eventTypeNames[5], stats.getAccuratePasses());
        scoreMap.put(eventTypeNames[6], stats.getCrosses());
        scoreMap.put(eventTypeNames[7], stats.getCrossesSuccess());
        scoreMap.put(eventTypeNames[8], stats.getLongBalls());
        scoreMap.put(eventTypeNames[9], stats.getLongBallsSuccess());
        scoreMap.put(eventTypeNames[10], stats.getAerialsWon());
        scoreMap.put(eventTypeNames[11], stats.getClearances());
        if (statisticsItems != null && !statisticsItems.isEmpty()) {
            statisticsItems.clear();
        }
        for (String key : scoreMap.keySet()) {
            ScoreBean scoreBean = scoreMap.get(key);
            MatchCompareView compareView = new MatchCompareView(context);
            MatchCompareView.MatchCompareData compareData = new MatchCompareView.MatchCompareData();
            compareData.title = key;
            if (scoreBean != null) {
                compareData.hostText = scoreBean.getTeam1() == null ? "0" : scoreBean.getTeam1().toString();
                compareData.hostValue = scoreBean.getTeam1() == null ? 0 : scoreBean.getTeam1();
                compareData.guestText = scoreBean.getTeam2() == null ? "0" : scoreBean.getTeam2().toString();
                compareData.guestValue = scoreBean.getTeam2() == null ? 0 : scoreBean.getTeam2();
            } else {
                compareData.hostText = "0";
                compareData.hostValue = 0;
                compareData.guestText = "0";
                compareData.guestValue = 0;
            }
            if (compareData.hostValue > 0 || compareData.guestValue > 0) {
                compareView.setData(compareData);
                FootballMatchStatistics stat = new FootballMatchStatistics(compareData);
                statisticsItems.add(stat);
            }
        }
    }

    /**
     * The contrast view is set when any of its five pairs has a value, each arc only when both of
     * its sides are non-null, and the list rows when any of the twelve list statistics is
     * non-null. The rebuilt rows appear on the next `showTabContent` call.
     */
    public final void bindStatistics(FootballStatisticsSoccer data) {
        Integer team1Yellow = null;
        Integer team2Yellow = null;
        if (data.getYellowCards() != null) {
            team1Yellow = data.getYellowCards().getTeam1();
            team2Yellow = data.getYellowCards().getTeam2();
        }
        Integer team1Red = null;
        Integer team2Red = null;
        if (data.getRedCards() != null) {
            team1Red = data.getRedCards().getTeam1();
            team2Red = data.getRedCards().getTeam2();
        }
        Integer team1Corner = null;
        Integer team2Corner = null;
        if (data.getCornerKicks() != null) {
            team1Corner = data.getCornerKicks().getTeam1();
            team2Corner = data.getCornerKicks().getTeam2();
        }
        Integer team1Attack = null;
        Integer team2Attack = null;
        if (data.getAttack() != null) {
            team1Attack = data.getAttack().getTeam1();
            team2Attack = data.getAttack().getTeam2();
        }
        Integer team1Danger = null;
        Integer team2Danger = null;
        if (data.getDangerAttack() != null) {
            team1Danger = data.getDangerAttack().getTeam1();
            team2Danger = data.getDangerAttack().getTeam2();
        }
        if (team1Attack != null || team2Attack != null || team1Danger != null || team2Danger != null || team1Yellow != null || team2Yellow != null || team1Red != null || team2Red != null || team1Corner != null || team2Corner != null) {
            contrastView.setContrastSoccerBean(data);
        }
        if (data.getGoalKicks() != null) {
            Integer team1 = data.getGoalKicks().getTeam1();
            Integer team2 = data.getGoalKicks().getTeam2();
            if (team1 != null && team2 != null) {
                homeArcView.setValues(team1, team2);
            }
        }
        if (data.getShootOnGoal() != null) {
            Integer team1 = data.getShootOnGoal().getTeam1();
            Integer team2 = data.getShootOnGoal().getTeam2();
            if (team1 != null && team2 != null) {
                awayArcView.setValues(team1, team2);
            }
        }
        if (data.getPossession() != null) {
            Integer team1 = data.getPossession().getTeam1();
            Integer team2 = data.getPossession().getTeam2();
            if (team1 != null && team2 != null) {
                possessionArcView.setValues(team1, team2);
            }
        }
        Integer team1BigChance = null;
        Integer team2BigChance = null;
        if (data.getBigChances() != null) {
            team1BigChance = data.getBigChances().getTeam1();
            team2BigChance = data.getBigChances().getTeam2();
        }
        Integer team1FreeKick = null;
        Integer team2FreeKick = null;
        if (data.getFreeKicks() != null) {
            team1FreeKick = data.getFreeKicks().getTeam1();
            team2FreeKick = data.getFreeKicks().getTeam2();
        }
        Integer team1ThrowIn = null;
        Integer team2ThrowIn = null;
        if (data.getThrowIns() != null) {
            team1ThrowIn = data.getThrowIns().getTeam1();
            team2ThrowIn = data.getThrowIns().getTeam2();
        }
        Integer team1Foul = null;
        Integer team2Foul = null;
        if (data.getFouls() != null) {
            team1Foul = data.getFouls().getTeam1();
            team2Foul = data.getFouls().getTeam2();
        }
        Integer team1Pass = null;
        Integer team2Pass = null;
        if (data.getPass() != null) {
            team1Pass = data.getPass().getTeam1();
            team2Pass = data.getPass().getTeam2();
        }
        Integer team1AccPass = null;
        Integer team2AccPass = null;
        if (data.getAccuratePasses() != null) {
            team1AccPass = data.getAccuratePasses().getTeam1();
            team2AccPass = data.getAccuratePasses().getTeam2();
        }
        Integer team1Cross = null;
        Integer team2Cross = null;
        if (data.getCrosses() != null) {
            team1Cross = data.getCrosses().getTeam1();
            team2Cross = data.getCrosses().getTeam2();
        }
        Integer team1CrossSuccess = null;
        Integer team2CrossSuccess = null;
        if (data.getCrossesSuccess() != null) {
            team1CrossSuccess = data.getCrossesSuccess().getTeam1();
            team2CrossSuccess = data.getCrossesSuccess().getTeam2();
        }
        Integer team1LongBall = null;
        Integer team2LongBall = null;
        if (data.getLongBalls() != null) {
            team1LongBall = data.getLongBalls().getTeam1();
            team2LongBall = data.getLongBalls().getTeam2();
        }
        Integer team1LongBallSuccess = null;
        Integer team2LongBallSuccess = null;
        if (data.getLongBallsSuccess() != null) {
            team1LongBallSuccess = data.getLongBallsSuccess().getTeam1();
            team2LongBallSuccess = data.getLongBallsSuccess().getTeam2();
        }
        Integer team1AirDuel = null;
        Integer team2AirDuel = null;
        if (data.getAerialsWon() != null) {
            team1AirDuel = data.getAerialsWon().getTeam1();
            team2AirDuel = data.getAerialsWon().getTeam2();
        }
        Integer team1Clearance = null;
        Integer team2Clearance = null;
        if (data.getClearances() != null) {
            team1Clearance = data.getClearances().getTeam1();
            team2Clearance = data.getClearances().getTeam2();
        }
        if (team1BigChance != null || team2BigChance != null || team1FreeKick != null || team2FreeKick != null || team1ThrowIn != null || team2ThrowIn != null || team1Foul != null || team2Foul != null || team1Pass != null || team2Pass != null || team1AccPass != null || team2AccPass != null || team1Cross != null || team2Cross != null || team1CrossSuccess != null || team2CrossSuccess != null || team1LongBall != null || team2LongBall != null || team1LongBallSuccess != null || team2LongBallSuccess != null || team1AirDuel != null || team2AirDuel != null || team1Clearance != null || team2Clearance != null) {
            buildStatisticsItems(data);
            hasStatsData = true;
        }
        updateHeaderVisibility(statsLoaded, eventsLoaded, hasStatsData);
    }

    /**
     * `scoreMap` is created here, before any statistics can be bound. Status code 0 only fetches
     * match info, and a later status push of 2 or 3 starts the full load. Any other code loads
     * everything now and turns on live mode unless the code is 100 or 40 to 43. Bus status
     * observers are registered in both cases.
     */
    @Override
    public void initData() {
        scoreMap = new LinkedHashMap<>();
        if (statusCode == 0) {
            updateHeaderVisibility(statsLoaded, eventsLoaded, hasStatsData);
            viewModel.loadMatchInfo(matchId + "");
        } else {
            refreshStarted = true;
            showPlaceholderLoading();
            refreshMatchData();
            observeScoreRefresh();
            if (statusCode != 100 && statusCode != 40 && statusCode != 41 && statusCode != 42 && statusCode != 43) {
                liveMode = true;
            }
        }
        registerLiveEvents();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchViewModel3.class);
    }

    /**
     * Match fields come from the arguments before the adapter is built with `displayItems` and the
     * status values. Header and footer are set up last because they register on the adapter.
     */
    @Override
    public void initView() {
        lifecycleHandler = new LifecycleHandler(this);
        if (getArguments() != null) {
            matchItem = (MatchItemBean) getArguments().getParcelable("matchItem");
            if (matchItem != null) {
                matchId = matchItem.getMatchId();
                statusCode = matchItem.getMatchStatusCode();
                matchStatus = matchItem.getMatchStatus();
                hostLogo = matchItem.getHostTeamLogo();
                guestLogo = matchItem.getGuestTeamLogo();
                hostName = matchItem.getHostTeamName();
                guestName = matchItem.getGuestTeamName();
                weatherDesc = matchItem.getWeatherDesc();
                timePlayed = matchItem.getTimePlayed();
                trendAnim = matchItem.getTrendAnim();
            }
        }
        placeholderView = (PlaceholderView) findViewById(ViewIds4.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds4.refresh_layout);
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setRefreshEnabled(true);
        setupPlaceholder();
        recyclerView = (RecyclerView) findViewById(ViewIds4.recycler_view);
        adapter = new MatchEventAdapter2(displayItems, statusCode, matchStatus);
        recyclerView.setAdapter(adapter);
        headerContainer = (LinearLayout) findViewById(ViewIds4.ll_header_container);
        expandButton = (ImageView) findViewById(ViewIds4.iv_expand);
        setupHeader(recyclerView);
        setupFooter(recyclerView);
    }

    @Override
    public void onViewCreated(View view) {
    }

    /**
     * Called by `setupHeader` after the header views are found and the logos start loading.
     */
    public void onHeaderBound() {
        // Hook for subclasses
    }

    /**
     * Registers the router with a room id of 1 and the match id, then subscribes to the status and
     * dispatch push channels with the observers held in fields.
     */
    public final void registerLiveEvents() {
        LiveMessageRouter.setRoomAndServerIds(1, matchId);
        LiveEventBus.get("status_football_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchObserver);
    }

    /**
     * Makes no request; it hides the placeholder and ends the pull-to-refresh animation once a
     * response arrives.
     */
    public final void loadData() {
        hidePlaceholder();
        finishRefresh();
    }

    public final void setupPlaceholder() {
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
    }

    /**
     * Both callers set `refreshStarted` first, so this subscription is added at most once from
     * them.
     */
    public final void observeScoreRefresh() {
        LiveEventBus.get("KEY_TimeToRefreshScoreDataDetial", Placeholder.class).observe(this, data -> onScoreRefresh(data));
    }
}
