/*
 * A basketball tab of the match schedule list, one tab per status index. It loads a filter config
 * saved under sport type 2 and data type 0, passes it to MatchScoreManager, requests the list, and
 * picks a filter type from the config. Events arriving over LiveEventBus then keep rows current:
 * attention flags, replaced items, pushed status and time, setting changes and a short-lived score
 * popup per match. The filterConfig field is shared state: it is reloaded from storage on every
 * request, replaced by league-config events and changed in place by tab changes. initAfterView
 * sets filterConfig before the first request and builds statusAdapter last. The two observers
 * registered with observeForever are removed in onDestroy, while the rest follow the fragment
 * lifecycle.
 */
package com.app.mobile1;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.NotifyItemChangedEvent;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.common.im.entity.PsScoreBasketball;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.widget.FilterHeaderView;
import com.fennevo.mobile.kqd.data.MatchEventFilterLeagueConfig;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description：tab列表页
 */
public abstract class BasketballMatchListFragment extends MatchListFragment5 {
    /**
     * Only when this is true does a KEY_DataRefresh event scroll to the top and auto-refresh;
     * while it stays false those events do nothing.
     */
    public boolean scrollOnRefresh = false;
    /**
     * Null until the first load; onTabChanged returns early while it is null.
     */
    public MatchFilterConfig filterConfig;
    public FilterHeaderView filterHeaderView;
    /**
     * Wraps the adapter; itemChangedObserver passes it a row index and new status when an event
     * carries a status change.
     */
    public ItemStatusUpdater statusAdapter;

    /**
     * The attention, setting, item-change and league-config handlers compare an event's sport type
     * with this 2 and drop other sports; 2 is also the game key for collected matches and the key
     * in KEY_SCORE_FILTER.
     */
    @Override
    public int getSportType() {
        return 2;
    }

    /**
     * onLeagueConfigChanged pushes a new config to MatchScoreManager only for data type 0 or 2, so
     * this value includes it.
     */
    @Override
    public int getDataType() {
        return 0;
    }

    /**
     * Reads the saved config again on each call and caches it in the field, so each request built
     * by createRequestParams uses the latest saved filter.
     */
    public MatchFilterConfig createFilterConfig() {
        filterConfig = loadFilterConfig();
        return filterConfig;
    }

    /**
     * Returns the tab index; onLeagueConfigChanged turns it into a status name to decide whether
     * an event targets this tab.
     */
    public int getRequestId() {
        return index;
    }
    /**
     * Keyed by sport and data type, the same pair onTabChanged saves under, so a tab change is
     * read back by the next load.
     */
    public final MatchFilterConfig loadFilterConfig(){
        MatchFilterConfig filterConfig = MatchFilterUtils.loadFilterConfig(getSportType(), getDataType());
        return  filterConfig;
    }
    @Override
    public void initAfterView() {
        super.initAfterView();
        filterConfig = loadFilterConfig();
        MatchScoreManager.getInstance().setFilterConfig(filterConfig, System.currentTimeMillis());
        loadNetData(LoadingState2.FILTER_LOADING);
        Log.d("matchFilterConfig", filterConfig != null ? JSON.toJSONString(filterConfig) : "null");
        // A null config or one with isAll gives filter type 1; otherwise id 21 gives 3 and any
        // other id gives 2, so the hot id 10 gives 2. onLeagueConfigChanged differs here: a
        // non-all id other than 10 or 21 gives 1 there.
        onFilterTypeChanged(filterConfig != null && !filterConfig.isAll ? (filterConfig.getId() == 21 ? 3 : 2) : 1);
        statusAdapter = new ItemStatusUpdater(getAdapter());
    }

    /**
     * The adapter gets the tab index and shares the fragment's data list.
     */
    @Override
    public BaseQuickAdapter2<ItemTyped, BaseViewHolder2> createAdapter() {
        return  new ScheduleAdapter(index, getDataList());
    }

    @Override
    public void onFilterTypeSwitched(int filterType) {
        // Filter type 4 pauses MatchCollectionManager and any other type resumes it; the whole
        // list is then redrawn.
        MatchCollectionManager.getInstance().paused = filterType == 4;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Observers registered with observe(this, …) stop with this fragment's lifecycle;
     * matchAttObserver and itemChangedObserver use observeForever and depend on onDestroy to
     * remove them.
     */
    @CallSuper
    @Override
    public void initObservers() {
        super.initObservers();
        LiveEventBus.get("key_MatchEventFilterLeagueConfig", MatchEventFilterLeagueConfig.class).observe(this, leagueConfigObserver);
        LiveEventBus.get("key_setting_event_basketball", SettingEvent.class).observe(this, settingObserver);
        LiveEventBus.get("KEY_MatchAttDatas", AttDataEvent.class).observeForever(matchAttObserver);

        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class)
                .observeForever(itemChangedObserver);

        LiveEventBus.get("KEY_REFRESH_BASKETBALL_LIST_TIME", PsStatus.class)
                .observe(this, refreshTimeObserver2);

        // The Boolean payload is ignored. The list scrolls to the top only when it is not already
        // there, and then a pull-refresh starts.
        LiveEventBus.get("KEY_DataRefresh", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean refresh) {
                if (scrollOnRefresh && getRecyclerView() != null) {
                    try {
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

        // Football setting keys reach this tab without any sport-type check.
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(
                this, pp -> onFootballSettingChanged(pp));

        // Shows a five-second score popup for a pushed basketball score. Each match id is handled
        // at most once through ScoreOverlay.sharedCache.
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASKETBALL", PsScoreBasketball.class)
                .observe(this, new Observer<PsScoreBasketball>() {
                    // Same steps as the close button: animate the view out and drop the match id
                    // from singleScores.
                    private void dismissOverlay(View scoreView, PsScoreBasketball score) {
                        liveDetailPopup.animateOut(scoreView);
                        liveDetailPopup.singleScores.remove(Integer.valueOf(score.pushScore.getMatchId()));
                    }
                    @Override
                    public void onChanged(PsScoreBasketball score) {
                        // The key is the match id as a string and the stored value is empty, so
                        // only the key's presence counts. The key is recorded before
                        // canShowScorePopup runs, so a match whose popup was refused is not tried
                        // again.
                        if (ScoreOverlay.sharedCache.containsKey(score.getMatchId() + "")) {
                            return;
                        }
                        ScoreOverlay.sharedCache.put(score.getMatchId() + "", "");
                        List<MatchItem> matchesByGame = MatchCollectionManager.getInstance().getMatchesByGame(2);
                        boolean hasCollect = false;
                        // The loop does not break; it only sets hasCollect when any collected
                        // basketball match has the same id.
                        for (MatchItem matchItem : matchesByGame) {
                          if (matchItem.getMatchId().equals(score.getMatchId()+"")) {
                            hasCollect = true;
                          }
                        }

                        if (!ScoreOverlay.canShowScorePopup(score.getMatchId(), 2, hasCollect, getActivity())) {
                           return;
                        }
                        // Created on the first popup this fragment shows and reused for later
                        // ones.
                        if (liveDetailPopup == null) {
                            liveDetailPopup = new ScoreOverlay(getActivity());
                        }
                        View scoreView = getActivity().getLayoutInflater().inflate(R.layout.score_overlay, null);
                        scoreView.findViewById(R.id.backgroundView).setBackground(ColorUtil.getDrawable(context, R.drawable.d_corners_r5_4c202124));
                        TextView chapterView = scoreView.findViewById(R.id.chapterView);
                        chapterView.setText(score.basketBallChapter+"");

                        liveDetailPopup.bindScoreView(score.pushScore, scoreView);
                        // Schedules dismissal after 5000 ms whether or not the user has closed the
                        // popup first.
                        AppContext2.postDelayed(() -> dismissOverlay(scoreView, score), 5000L);
                        liveDetailPopup.pushView(scoreView);
                        scoreView.findViewById(R.id.detailButton).setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                MatchRouter.openMatchTab(getContext(), score.matchId, 2);
                            }
                        });
                        scoreView.findViewById(R.id.closeButton).setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                liveDetailPopup.animateOut(scoreView);
                                liveDetailPopup.singleScores.remove(Integer.valueOf(score.pushScore.getMatchId()));

                            }
                        });


                    }
                });


    }

    /**
     * f_index_type only redraws rows. f_odd_company_id refetches without a loading indicator,
     * through refreshIfInitialized. Other keys are ignored.
     */
    private void onFootballSettingChanged(SettingEvent pp) {
        switch (pp.getKey()) {
            case "f_index_type":
                getAdapter().notifyDataSetChanged();
                break;

            case "f_odd_company_id":
                refreshIfInitialized(LoadingState2.NO_LOADING);
                break;

            default:
                break;
        }
    }

    public ScoreOverlay liveDetailPopup = null;

    public PageHelper pageHelper = new PageHelper();


    /**
     * Sets focus on each MatchScheduleScoreBean row to 1 when the event's id list contains the
     * row's match id and to 0 otherwise, then redraws everything. For example, ids {7} with rows 7
     * and 9 give focus 1 and 0.
     */
    public Observer<AttDataEvent> matchAttObserver = new Observer<AttDataEvent>() {

        @Override
        public void onChanged(@Nullable AttDataEvent evt) {
            // Does nothing for a null event, another sport, or while isPageActive() returns true.
            if (evt == null || evt.sportType != getSportType() || isPageActive()) {
                return;
            }
            BaseQuickAdapter2 adapter = getAdapter();
            if (adapter == null) {
                return;
            }
            List data = adapter.getData();
            if (data == null) {
                return;
            }
            for (Object obj : data) {
                if (obj instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean item = (MatchScheduleScoreBean) obj;
                    item.getMatch().focus = evt.matchIds.contains(item.getMatch().matchId) ? 1 : 0;
                }
            }

            adapter.notifyDataSetChanged();
        }
    };

    public Observer<SettingEvent> settingObserver = pp -> onSettingChanged(pp);

    /**
     * b_matchSort_basket changes row order and needs a refetch; rank display and language only
     * need a redraw; other keys are ignored.
     */
    private void onSettingChanged(SettingEvent pp) {
        if (pp == null || pp.getSportType() != getSportType()) {
            return;
        }
        switch (pp.getKey()) {
            case "b_matchSort_basket":
                //顺序变化 更新adapter列表
                refreshIfInitialized(LoadingState2.NO_LOADING);
                break;
            case "b_matchRankShow_basket":
            case "b_language_basket":
                getAdapter().notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * notifyItemChangedById finds the row that matches the event and calls back with its index.
     * The callback swaps in the event's match bean and, for status events, updates that row
     * through statusAdapter. A null bean leaves the row untouched, and exceptions are caught.
     */
    public Observer<NotifyItemChangedEvent> itemChangedObserver = new Observer<NotifyItemChangedEvent>() {
        @Override
        public void onChanged(final NotifyItemChangedEvent changedEvent) {
            if (changedEvent != null && changedEvent.getSportType() == getSportType()) {
                notifyItemChangedById(getDataList(), changedEvent, new ItemChangeCallback<MatchScheduleScoreBean, NotifyItemChangedEvent>() {
                    @Override
                    public void onItemChanged(@NonNull MatchScheduleScoreBean matchScheduleScoreBean, @NonNull NotifyItemChangedEvent item, int index2) {
                        MatchScheduleListItemBean newItem = changedEvent.getMatchListItemBean();
                        if (newItem == null) {
                            return;
                        }
                        try {
                            matchScheduleScoreBean.match = newItem;
                            if (changedEvent.isStatus()) {
                                statusAdapter.updateStatus(index2, newItem.getStatus());
                            }
                            AppLogger.log("=======>>>>> 比分变化 " + ConstantStatusCode.getBallNameBySportType(getSportType()) + "  角标：" + index2 + "   " + newItem.hostTeamScore + " " + newItem.guestTeamScore);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    };

    /**
     * Copies a pushed match status, time played and status code into visible rows in the
     * background, then redraws only the matched rows with CHANGE_TIME_PAYLOAD. It acts only while
     * the fragment is RESUMED and the list is non-empty. For example, visible rows 5 to 8 with the
     * match at row 6 scan rows 4 to 8 and notify row 6.
     */
    public Observer<PsStatus> refreshTimeObserver2 = new Observer<PsStatus>() {
        @Override
        public void onChanged(final PsStatus status) {
            if (status == null) {
                return;
            }
            if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }
            if (ListUtils.isEmpty(getDataList())) {
                return;
            }

            // One row before the first visible position, clamped at 0; for example, firstVisibleItem 5
            // gives 4 and firstVisibleItem 0 gives 0.
            final int startIndex = firstVisibleItem > 0 ? (firstVisibleItem - 1) : 0;
            // lastVisibleItem capped at the last list position; for example, size 10 with lastVisibleItem 12
            // gives 9.
            final int endOffset = getDataList().size() > lastVisibleItem ? lastVisibleItem : (getDataList().size() - 1);
            TaskRunner.execute(new ApiTask<List<ItemTyped>, List<Integer>>(getDataList()) {
                @Override
                public List<Integer> doInBackground(List<ItemTyped> dataList) {
                    List<Integer> nums = new ArrayList<>();
                    for (int i = startIndex; i <= endOffset; i++) {
                        ItemTyped item = dataList.get(i);
                        if (item instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean score = (MatchScheduleScoreBean) item;
                            // A row with no match is skipped rather than compared.
                            if (score.match == null) {
                                continue;
                            }
                            if (status.getMatchId() == score.match.matchId) {
                                try {
                                    score.match.status = status.getStatus();
                                    score.match.timePlayed = status.getTimePlayed();
                                    score.match.statusCode = status.getStatusCode();
                                    nums.add(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    return nums;
                }

                @Override
                public void onPostExecute(List<Integer> list) {
                    if (getAdapter() != null) {
                        for (Integer num : list) {
                            getAdapter().notifyItemChanged(num, ScheduleAdapter.CHANGE_TIME_PAYLOAD);
                        }
                    }
                }
            });
        }
    };

    /**
     * The parent handles the event first, and events for other sports are then ignored. When this
     * tab's status name matches the config's status and isPageActive() is false, the tab adopts
     * the config, reloads and sets the filter type. Otherwise only the "going" tab reloads. For
     * example, a non-all config with id 5 ends at filter type 1.
     */
    @Override
    public void onLeagueConfigChanged(@NonNull MatchEventFilterLeagueConfig evt, boolean isReset) {
        super.onLeagueConfigChanged(evt, isReset);
        if (getSportType() != evt.getSportType()) {
            return;
        }
        String name = MatchScheduleHelper.statusNameFromIndex(getRequestId());
        if (name.equals(MatchScheduleHelper.statusNameFromKey(evt.getMacthFilterConfig().getStatus())) && !isPageActive()) {
            filterConfig = evt.getMacthFilterConfig();
            if (getDataType() == 0 || 2 == getDataType()) {
                MatchScoreManager.getInstance().setFilterConfig(filterConfig, System.currentTimeMillis());
            }
            loadNetData(LoadingState2.FILTER_LOADING);
            if (!filterConfig.isAll) {
                if (filterConfig.getId() == 21) {
                    onFilterTypeChanged(3);
                    return;
                }
                if (filterConfig.getId() == 10) {
                    onFilterTypeChanged(2);
                    return;
                }
            }
            onFilterTypeChanged(1);
        } else {
            if ("going".equals(name) ) {
                loadNetData(LoadingState2.FILTER_LOADING);
            }
        }
    }

    /**
     * Changes the saved config in place for the chosen tab: all gives isAll with id 0, hot gives
     * id 10, and search gives id 21 named after the search keyword. Any other index keeps the
     * current id and name but still clears the lists and saves. The tab then resets, reloads, and
     * records the config name under key 2 in KEY_SCORE_FILTER.
     */
    @Override
    public void onTabChanged(int index) {
        if (filterConfig == null) {
            return;
        }
        if (index == MatchEnum.ALL_BASKETBALL.code) {
            filterConfig.isAll = true;
            filterConfig.id = 0;
            filterConfig.name = "篮球-全部";
        } else if (index == MatchEnum.HOT_BASKETBALL.code) {
            filterConfig.isAll = false;
            filterConfig.id = 10;
            filterConfig.name = "篮球-热门";
        } else if (index == MatchEnum.SEARCH.code) {
            filterConfig.isAll = false;
            filterConfig.id = 21;
            filterConfig.name = "篮球-" + AppConfig2.searchKeyword;
        }
        // Clearing tab and league id lists drops any league selection carried over from the
        // previous tab.
        filterConfig.tabIdList = null;
        filterConfig.leagueIdList = null;
        filterConfig.saveType = 1;
        MatchFilterUtils.saveFilterConfig(getSportType(), getDataType(), filterConfig);
        if (filterConfig.isAll) {
            onFilterTypeChanged(1);
        } else if (filterConfig.getId() == 21) {
            onFilterTypeChanged(3);
        } else {
            onFilterTypeChanged(2);
        }
        resetList();
        loadNetData(LoadingState2.FILTER_LOADING);
        Map<String, String> scoreFilters = (Map) JSON.parse(
                PreferenceStore.getString("KEY_SCORE_FILTER"));
        // A null parse result starts a new map; entries under other sport keys are kept and only
        // key 2 is overwritten.
        if (scoreFilters == null) {
            scoreFilters = new HashMap<>();
        }
        scoreFilters.put(String.valueOf(2), filterConfig.name);
        PreferenceStore.putString(
                "KEY_SCORE_FILTER", JSON.toJSONString(scoreFilters));
    }

    /**
     * Built once and hidden with GONE, with the filter hint turned on; later calls return the same
     * view.
     */
    @Override
    public FilterHeaderView createFilterHeader() {
        if (filterHeaderView == null) {
            filterHeaderView = new FilterHeaderView(getContext());
            filterHeaderView.showFilterHint();
            filterHeaderView.setVisibility(View.GONE);
        }
        return filterHeaderView;
    }

    /**
     * The empty body replaces the parent's onViewCreated(View), so nothing runs at this hook.
     */
    @Override
    public void onViewCreated(@NonNull View view) {

    }

    @Override
    public void onDestroy() {
        // Both observers were registered with observeForever; removing them here ends their
        // references to this fragment before the parent tears down.
        LiveEventBus.get("KEY_MatchAttDatas", AttDataEvent.class).removeObserver(matchAttObserver);
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).removeObserver(itemChangedObserver);
        super.onDestroy();
    }

    /**
     * Reloads the saved filter before building params, so the request reflects the latest saved
     * config; league-tab filters are added only when needLeagueFilter is set.
     */
    @Override
    public Map<String, Object> createRequestParams() {
        filterConfig = createFilterConfig();
        Map<String, Object> params = MatchScheduleHelper.buildScheduleParamsForSport(this, filterConfig);
        if (needLeagueFilter) {
            ScoreLeagueTabCache.INSTANCE.addLeagueFilter(params);
        }

        return params;
    }

    @Override
    public int getExtraTopOffset() {
        // Returns 1 when the fusion feature flag is on and 2 otherwise.
        return FeatureRegistry.flags.isFusionFeatureEnabled() ? 1 : 2;
    }
}
