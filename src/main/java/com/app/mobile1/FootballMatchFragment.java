/*
 * Base for the football schedule list: it reacts to league-filter, setting, followed-match,
 * score-update and refresh events sent through LiveEventBus, and turns the current
 * MatchFilterConfig into request parameters. The filter config is shared state. initAfterView
 * loads it from MatchFilterUtils, and filter or tab events replace it, push it to
 * MatchScoreManager as the secondary filter and save it. createRequestParams resolves it again
 * before each load. Filter id 6 selects filter mode 3, id 9 selects mode 2, and any other id or an
 * all-filter selects mode 1. initObservers registers the observers, and onDestroyView removes the
 * three registered with observeForever.
 */
package com.app.mobile1;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.NotifyItemChangedEvent;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.common.widget.FilterHeaderView;
import com.fennevo.mobile.kqd.data.MatchEventFilterLeagueConfig;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 足球赛程 基类
 */
public abstract class FootballMatchFragment extends MatchListFragment5 {
    /**
     * Current filter; null until initAfterView or a filter event sets it, and overwritten by
     * createRequestParams on every request.
     */
    public MatchFilterConfig matchFilterConfig;
    /**
     * Defaults to false, so KEY_DataRefresh events are ignored until it is set to true.
     */
    public boolean needScrollTop = false;
    /**
     * Held only so onDestroyView can remove this forever-observer; set back to null once removed.
     */
    private Observer<Boolean> dataRefreshObserver;
    /**
     * Built lazily by createFilterHeader and reused on later calls.
     */
    public FilterHeaderView filterHeaderView;

    /**
     * 比赛赛事筛选更改
     */
    @Override
    public void onLeagueConfigChanged(MatchEventFilterLeagueConfig matchEventFilterLeagueConfig, boolean isAllData) {
        // Events for another sport type are ignored. The tab's status name is compared with the
        // status in the event's filter. Only when they match and isPageActive() is false does this
        // fragment adopt the filter, reload and switch filter mode. For example, a non-all filter
        // with id 9 leads to onFilterTypeChanged(2), and an all-filter leads to mode 1 whatever
        // its id.
        super.onLeagueConfigChanged(matchEventFilterLeagueConfig, isAllData);
        if (getSportType() == matchEventFilterLeagueConfig.getSportType()) {
            String key = MatchScheduleHelper.statusNameFromIndex(getTabType());
            String key2 = MatchScheduleHelper.statusNameFromKey(matchEventFilterLeagueConfig.getMacthFilterConfig().getStatus());
            if (key.equals(key2) && !isPageActive()) {//当前页面普通筛选
                matchFilterConfig = matchEventFilterLeagueConfig.getMacthFilterConfig();
                // Data types 0 and 2 publish the filter to MatchScoreManager, stamped with the
                // current time. getDataType returns 0 here, so this branch runs unless a subclass
                // overrides it.
                if (0 == getDataType() || 2 == getDataType()) {
                    MatchScoreManager.getInstance().setSecondaryFilter(matchFilterConfig, System.currentTimeMillis());
                }
                // Saved before loadNetData, so that if createRequestParams falls back to the
                // stored config it reads the new one.
                MatchFilterUtils.saveFilterConfig(getSportType(), getDataType(), matchFilterConfig);
                loadNetData(LoadingState2.FILTER_LOADING);
                if (!matchFilterConfig.isAll) {
                    if (matchFilterConfig.getId() == 6) {
                        onFilterTypeChanged(3);//搜索
                    } else if (matchFilterConfig.getId() == 9) {
                        onFilterTypeChanged(2);//热门
                    } else {
                        onFilterTypeChanged(1);//普通
                    }
                } else {//筛选全部
                    onFilterTypeChanged(1);
                }
            } else if ("going".equals(key)) {
                loadNetData(LoadingState2.FILTER_LOADING);
            }
        }
    }

    /**
     * The league and setting observers are tied to this fragment's lifecycle. The other three use
     * observeForever and stay registered until onDestroyView removes them.
     */
    @CallSuper
    @Override
    public void initObservers() {
        super.initObservers();
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class)
                .observe(this, leagueConfigObserver);
        LiveEventBus.get("key_setting_event_football", SettingEvent.class)
                .observe(this, settingObserver);
        LiveEventBus.get("KEY_MatchAttDatas", AttDataEvent.class)
                .observeForever(attDataObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class)
                .observeForever(notifyItemObserver);
        LiveEventBus.get("KEY_DataRefresh", Boolean.class)
                .observeForever(dataRefreshObserver = new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (needScrollTop && getRecyclerView() != null) {
                            try {
                                // canScrollVertically(-1) is true only when content lies above, so
                                // a list already at the top is not scrolled. autoRefresh still
                                // runs, and any exception is printed and not rethrown.
                                if (getRecyclerView().canScrollVertically(-1)) {
                                    getRecyclerView().scrollToPosition(0);
                                }
                                getRefreshLayout().autoRefresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * When a followed-match list arrives for this sport and isLoadingState is false, focus is
     * rewritten on every MatchScheduleScoreBean row and the whole list is redrawn. For example,
     * with matchIds [101], rows 101 and 102 get focus 1 and 0. Rows of other item types are left
     * untouched.
     */
    public Observer<AttDataEvent> attDataObserver = new Observer<AttDataEvent>() {
        @Override
        public void onChanged(AttDataEvent placeEvent) {
            if (null != placeEvent && placeEvent.sportType == getSportType()) {
                if (!isLoadingState(FootballMatchFragment.this)) {
                    BaseQuickAdapter2 adapter = getAdapterOf(FootballMatchFragment.this);
                    if (null != adapter) {
                        for (ItemTyped model : (List<ItemTyped>) adapter.getData()) {
                            if (model instanceof MatchScheduleScoreBean) {
                                MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) model;
                                matchScheduleScoreBean.getMatch().focus = placeEvent.matchIds.contains(matchScheduleScoreBean.getMatch().matchId) ? 1 : 0;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    public Observer<SettingEvent> settingObserver = settingEvent -> onSettingChanged(settingEvent);

    /**
     * 设置更改
     */
    private void onSettingChanged(SettingEvent settingEvent) {
        // Display keys (rank, cards, language) only redraw the list. f_index_type redraws only on
        // tabs 0 and 2. f_matchSort reloads without a loading indicator. Unknown keys return at
        // once.
        if (null != settingEvent && settingEvent.getSportType() == getSportType()) {
            // Assigned only in the catch blocks. Every other path returns inside the switch, so it
            // is non-null whenever the printStackTrace after the switch is reached.
            Throwable exception;
            switch (settingEvent.getKey()) {
                case "f_matchRankShow":
                case "f_matchRedYellowShow":
                case "f_language":
                    try {
                        getAdapter().notifyDataSetChanged();
                        return;
                    } catch (Exception e) {
                        exception = e;
                    }
                    break;
                // On tabs 0 and 2 this case has no break and falls through into f_matchSort, so a
                // change of odds company reloads the data. On other tabs it is ignored.
                case "f_odd_company_id":
                    if (getTabType() != 0 && 2 != getTabType()) {
                        return;
                    }
                case "f_matchSort":
                    refreshIfInitialized(LoadingState2.NO_LOADING);
                    return;
                case "f_index_type":
                    if (getTabType() != 0 && 2 != getTabType()) {
                        return;
                    }
                    try {
                        getAdapter().notifyDataSetChanged();
                        return;
                    } catch (Exception e) {
                        exception = e;
                    }
                    break;
                default:
                    return;
            }
            exception.printStackTrace();
        }
    }

    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Runs only when the event's sport matches both this fragment and MatchScoreManager's current
     * score type. The row is found by id through notifyItemChangedById, and the event bean's
     * scores, normal-time scores, host and away status and injury time are copied onto it. A null
     * bean in the event changes nothing.
     */
    public Observer<NotifyItemChangedEvent> notifyItemObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(NotifyItemChangedEvent event) {
            if (event != null && event.getSportType() == getSportType() && getSportType() == MatchScoreManager.getInstance().getScoreType()) {
                if (getMatchList(FootballMatchFragment.this) != null) {
                    notifyItemChangedById(getMatchListCopy(FootballMatchFragment.this), event, (bean, changedEvent, index) -> {
                        MatchScheduleListItemBean newVal = event.getMatchListItemBean();
                        if (newVal != null) {
                            MatchScheduleListItemBean match = bean.match;
                            match.hostTeamScore = newVal.hostTeamScore;
                            match.guestTeamScore = newVal.guestTeamScore;
                            match.homeTeamNormalScore = newVal.homeTeamNormalScore;
                            match.awayTeamNormalScore = newVal.awayTeamNormalScore;
                            match.setAwayStatus(newVal.getAwayStatus());
                            bean.match.setHostStatus(newVal.getHostStatus());
                            bean.match.setTimeInjuryAdd(newVal.getTimeInjuryAdd());
                        }
                    });
                }
            }
        }
    };

    /**
     * 展示筛选条件
     */
    @Override
    public FilterHeaderView createFilterHeader() {
        // Created once, shown with its filter hint but hidden (GONE); each later call returns the
        // same instance.
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.showFilterHint();
            filterHeaderView.setVisibility(View.GONE);
        }
        return filterHeaderView;
    }

    @Override
    public void onTabChanged(int sportType) {
        if (null != matchFilterConfig) {
            if (sportType == MatchEnum.ALL_FOOTBALL.code) {//全部
                matchFilterConfig.isAll = true;
                matchFilterConfig.id = 0;
                matchFilterConfig.name = "足球-全部";
            } else if (sportType == MatchEnum.HOT_FOOTBALL.code) {//热门
                matchFilterConfig.isAll = false;
                matchFilterConfig.id = 9;
                matchFilterConfig.name = "足球-热门";
            } else if (sportType == MatchEnum.SEARCH.code) {//搜索
                matchFilterConfig.isAll = false;
                matchFilterConfig.id = 6;
                matchFilterConfig.name = "足球-" + AppConfig2.searchKeyword;
            }
            matchFilterConfig.tabIdList = null;
            matchFilterConfig.leagueIdList = null;
            matchFilterConfig.saveType = 1;
            MatchScoreManager.getInstance().setSecondaryFilter(matchFilterConfig, System.currentTimeMillis());
            MatchFilterUtils.saveFilterConfig(getSportType(), getDataType(), matchFilterConfig);
            // Any non-all id other than 6 goes to mode 2, including an id left over from a tab
            // code not matched above.
            if (matchFilterConfig.isAll) {
                onFilterTypeChanged(1);
            } else if (matchFilterConfig.getId() == 6) {//搜索
                onFilterTypeChanged(3);
            } else {//热门
                onFilterTypeChanged(2);
            }

            // The list is cleared before loading, so rows from the old filter are not shown under
            // the new one.
            resetList();
            loadNetData(LoadingState2.FILTER_LOADING);

            // When the stored preference does not parse to a map, a fresh map is used. Other
            // entries already in it are kept, and only the literal key "1" is overwritten with the
            // new filter name.
            Map<String, Object> filterMap = (Map<String, Object>) JSON.parse(PreferenceStore.getString("KEY_SCORE_FILTER"));
            if (filterMap == null) {
                filterMap = new HashMap<>();
            }
            filterMap.put(String.valueOf(1), matchFilterConfig.name);
            PreferenceStore.putString("KEY_SCORE_FILTER", JSON.toJSONString(filterMap));
        }
    }

    @Override
    public void initAfterView() {
        super.initAfterView();
        // Restores the saved filter for this sport and data type. A missing config or an
        // all-filter gives mode 1.
        matchFilterConfig = loadFilterConfig();
        if (matchFilterConfig != null && !matchFilterConfig.isAll) {//非全部
            if (matchFilterConfig.getId() == 6) {//搜索
                onFilterTypeChanged(3);
            } else if (matchFilterConfig.getId() == 9) {//热门
                onFilterTypeChanged(2);
            } else {//普通筛选
                onFilterTypeChanged(1);
            }
        } else {//全部
            onFilterTypeChanged(1);
        }
    }

    @Override
    public void onFilterTypeSwitched(int mScreenType) {
        // Sets the shared MatchCollectionManager flag to true only for mode 4, then redraws so
        // rows can reflect it.
        MatchCollectionManager.getInstance().started = 4 == mScreenType;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public BaseQuickAdapter2<ItemTyped, BaseViewHolder2> createAdapter() {
        // The adapter is built from the base class's tab index and leagueId together with the
        // current data list.
        return new LeagueScoreAdapter(index, getDataList(), getContext(), leagueId);
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onDestroyView() {
        // The forever-observers are unregistered before super. Nulling dataRefreshObserver makes a
        // repeated call skip its removal.
        LiveEventBus.get("KEY_MatchAttDatas", AttDataEvent.class).removeObserver(attDataObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(notifyItemObserver);
        if (dataRefreshObserver != null) {
            LiveEventBus.get("KEY_DataRefresh", Boolean.class).removeObserver(dataRefreshObserver);
            dataRefreshObserver = null;
        }
        super.onDestroyView();
    }

    /**
     * Uses the same sport-type and data-type key as MatchFilterUtils.saveFilterConfig in this
     * class.
     */
    public final MatchFilterConfig loadFilterConfig() {
        return MatchFilterUtils.loadFilterConfig(getSportType(), getDataType());
    }

    @Override
    public int getDataType() {
        // Data type 0 is one of the two values (0 and 2) for which onLeagueConfigChanged publishes
        // the filter to MatchScoreManager.
        return 0;
    }

    /**
     * 网络请求公共参数
     */
    @Override
    public Map<String, Object> createRequestParams() {
        // The secondary filter held in MatchScoreManager takes priority, and the saved config is
        // the fallback. The chosen filter is also stored in matchFilterConfig. When
        // needLeagueFilter is set, ScoreLeagueTabCache adds its tournament filter to the
        // parameters.
        matchFilterConfig = MatchScoreManager.getInstance().getSecondaryFilter() != null ? MatchScoreManager.getInstance().getSecondaryFilter() : resolveFilterConfig();
        Map<String, Object> params = MatchScheduleHelper.buildScheduleParamsForSport(this, matchFilterConfig);
        if (needLeagueFilter) {
            ScoreLeagueTabCache.INSTANCE.addTournamentFilter(params);
        }
        return params;
    }

    /**
     * Reads the saved config again and caches it in matchFilterConfig before returning it.
     */
    public MatchFilterConfig resolveFilterConfig() {
        matchFilterConfig = loadFilterConfig();
        return matchFilterConfig;
    }

    /**
     * 当前tab 类型
     */
    public int getTabType() {
        // Returns the base class's tab index, which is compared with 0 and 2 for the odds settings
        // and mapped to a status name for league filtering.
        return index;
    }

    @Override
    public int getSportType() {
        // Sport type 1. Every observer here drops events whose sport type differs from this value.
        return 1;
    }

    @Override
    public int getExtraTopOffset() {
        // Returns 1 when the football mode setting is on, otherwise 2.
        return AppSwitches.scoreSettings.isFootballMode() ? 1 : 2;
    }

    /**
     * Returns isPageActive(); attDataObserver skips its update while this is true.
     */
    public static boolean isLoadingState(FootballMatchFragment fragment) {
        return fragment.isPageActive();
    }

    public static BaseQuickAdapter2 getAdapterOf(FootballMatchFragment fragment) {
        return fragment.getAdapter();
    }

    public static List getMatchList(FootballMatchFragment fragment) {
        return fragment.getDataList();
    }

    public static List getMatchListCopy(FootballMatchFragment fragment) {
        return fragment.getDataList();
    }

    public static SmartRefreshLayout getRefreshLayout(FootballMatchFragment fragment) {
        return fragment.getRefreshLayout();
    }
}
