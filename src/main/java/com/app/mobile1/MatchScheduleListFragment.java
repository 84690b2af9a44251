/*
 * Tennis schedule list that adds a date strip header and loads matches for the chosen day. The
 * getLeagueId2 values 2 and 3 set the default strip index, the data type and how onTodayResponse
 * builds items. Value 2 uses the uncoming list plus the unknown list; value 3 uses an async load
 * of the finished list, bridged by a CountDownLatch. Picking a date in the strip or in the date
 * dialog resets paging and the filter cache and updates selectedDate, which getCurrentKey returns.
 * The strip index is saved in PointPlayHelper and restored in onDataLoaded.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;

import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.baselib.utils.Utils;
import com.fennevo.mobile.common.widget.FilterHeaderView;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MatchScheduleListFragment extends TennisMatchListFragment {
    /**
     * 当前选择的日期
     */
    public String selectedDate;
    public int selectedIndex = 0;
    public List<FilterHeaderView.DateItem> dateRange;
    public FilterHeaderView filterHeader3;
    public boolean dateFiltered = false;

    /**
     * Sets index and leagueId directly on the instance as well as storing them in the arguments.
     */
    public static MatchScheduleListFragment newInstance(int position, int leagueId, String leagueIds) {
        MatchScheduleListFragment fragment = new MatchScheduleListFragment();
        Bundle arg = new Bundle();
        arg.putInt("index", position);
        arg.putInt("league_id", leagueId);
        arg.putString("league_ids", leagueIds);
        fragment.setArguments(arg);
        fragment.index = position;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    @CallSuper
    public void setupListeners() {
        super.setupListeners();
        // createFilterHeader creates the header on its first call and never returns null here, so
        // this branch always runs.
        if (createFilterHeader() != null) {
            if (getRefreshLayout() != null) {
                getRefreshLayout().setPadding(0, 0, 0, 0);
            }
            createFilterHeader().setOnDateItemClickListener(new FilterHeaderView.DateClickListener() {
                @Override
                public void onDateSelected(FilterHeaderView.DateItem dateItem, int index) {
                    // selectedDate is set in initView, which must run before any date tap, or the
                    // equals call below fails on null.
                    selectedIndex = index;
                    String queryDate = AppUtils.formatDate(dateItem.getDate());
                    dateFiltered = true;
                    // Only a different day replaces an existing filter config, with a fresh
                    // all-tennis config for that date; a null config stays null.
                    if (!selectedDate.equals(queryDate)) {
                        if (filterConfig != null) {
                            filterConfig = new MatchFilterConfig(true, "", queryDate, 0, "网球-全部", new ArrayList<>());
                            filterConfig.setName("网球-全部");
                        }
                    }
                    selectedDate = queryDate;
                    // Paging restarts at 1 and the adapter is emptied before the reload, so rows
                    // from the previous day are not kept.
                    MatchFilterUtils.clearFilterCache(getSportType(), getDataType());
                    setPageIndex(1);
                    MatchScoreManager.getInstance().setScoreKey(selectedDate);
                    if (getLeagueId2() != 2) {
                        getLeagueId2();
                    }
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                    showPlaceholderLoading();
                    loadNetData(LoadingState2.LOADING);
                    PointPlayHelper pointHelper = PointPlayHelper.getInstance();
                    // Stores the index as text under key 4; onDataLoaded reads it back to restore
                    // the strip position.
                    pointHelper.putValue(4, selectedIndex + "", false);
                }
            });
            createFilterHeader().setSelectDateListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean showSerialNum;
                    // Only getLeagueId2 value 2 asks the picker to show serial numbers.
                    if (getLeagueId2() == 2) {
                        showSerialNum = true;
                    } else if (getLeagueId2() == 3) {
                        showSerialNum = false;
                    } else {
                        showSerialNum = false;
                    }
                    //打开选择日期赛程
                    MatchScheduleHelper.showDatePicker(getActivity(), showSerialNum, new Utils.Callback<String>() {
                        @Override
                        public void onCall(String obj) {
                            //日期被选中
                            String date = getCurrentKey();
                            // The date changes only when the pick differs from the current one,
                            // but checkMatchDate runs on every pick.
                            if (!date.equals(obj)) {
                                dateFiltered = true;
                                changeDate(obj);
                            }
                            MatchScheduleHelper.checkMatchDate(getLeagueId2(), MatchScheduleListFragment.this, obj, date);
                        }
                    });
                }
            });
        }
    }


    @Override
    public String getCurrentKey() {
        return selectedDate;
    }


    @Override
    public void initView() {
        super.initView();
        // Defaults to today. For value 2 the strip starts at index 0 and for 3 at DAYS_PER_WEEK -
        // 1; any other value keeps selectedIndex at 0.
        selectedDate = AppUtils.getTodayDate();
        if (createFilterHeader() != null) {
            createFilterHeader().setVisibility(View.VISIBLE);
            //设置未开赛和已结束的默认选中位置
            if (getLeagueId2() == 2) {
                selectedIndex = 0;
            } else if (getLeagueId2() == 3) {
                selectedIndex = MatchScheduleHelper.DAYS_PER_WEEK - 1;
            }
            //过滤日期控件
            dateRange = MatchScheduleHelper.buildDateFilterItems(getLeagueId2(), MatchScheduleHelper.DAYS_PER_WEEK);
            createFilterHeader().setDates(dateRange, getCurrentKey());
        }
    }

    /**
     * Does not reload by itself; it resets the filter cache and paging so the next load uses the
     * new date.
     */
    public void changeDate(String date) {
        MatchFilterUtils.clearFilterCache(getSportType(), getDataType());
        setPageIndex(1);
        selectedDate = date;
    }

    /**
     * While this returns false, refreshIfInitialized always delegates to super and onPlaceholderLoad is not
     * reached through it.
     */
    @Override
    public boolean isPlaceholderMode() {
        return false;
    }

    @Override
    public FilterHeaderView createFilterHeader() {
        // Built once and reused, so every caller shares the same header view.
        if (filterHeader3 == null) {
            filterHeader3 = new FilterHeaderView(getContext());
            filterHeader3.showDateList();
        }
        return filterHeader3;
    }

    @Override
    public void refreshIfInitialized(LoadingState2 data) {
        // TIMER_LOADING always goes to super, so timed refreshes never take the placeholder path.
        if (isPlaceholderMode() && isInitialized() && data != LoadingState2.TIMER_LOADING) {
            onPlaceholderLoad();
        } else {
            super.refreshIfInitialized(data);
        }
    }


    /**
     * 数据加载后滚屏到指定的日期位置
     */
    @Override
    public void onDataLoaded(List<ItemTyped> bean, LoadingState2 callback) {
        super.onDataLoaded(bean, callback);
        // Posted to the header's message queue, so the scroll and click run after this call
        // returns.
        createFilterHeader().post(new Runnable() {
            @Override
            public void run() {
                PointPlayHelper pointHelper = PointPlayHelper.getInstance();
                String indexKey = pointHelper.getValue(4);
                // A saved index from a date tap takes precedence: the strip scrolls and clicks
                // there only if it differs from selectedIndex, and the method ends either way.
                // Integer.valueOf needs the stored text to be an integer, which onDateSelected
                // writes.
                if (!TextUtils.isEmpty(indexKey)) {
                    Integer sltIndex = Integer.valueOf(indexKey);
                    if (sltIndex.intValue() != selectedIndex) {
                        createFilterHeader().setScrollTopostion(sltIndex);
                        selectedIndex = sltIndex;
                        createFilterHeader().performClickAt(selectedIndex);
                    }
                    return;
                }
                int scrollTo = -1;
                // Without a saved index, value 2 selects the strip date of the first match's time,
                // or of now when the list is empty. A first item that is not a
                // MatchScheduleScoreBean leaves selectTime at 0. A matched date updates
                // selectedDate and the score key and clears filterConfig.
                if (getLeagueId2() == 2) {
                    if (createFilterHeader() == null) {
                        scrollTo = 0;
                    } else {
                        long selectTime = 0;
                        if (!ListUtils.isEmpty(bean)) {
                            ItemTyped itemFirst = bean.get(0);
                            if (itemFirst instanceof MatchScheduleScoreBean) {
                                selectTime = ((MatchScheduleScoreBean) itemFirst).getMatch().matchTime;
                            }
                        } else {
                            selectTime = System.currentTimeMillis();
                        }
                        FilterHeaderView.DateItem selectDateItem = createFilterHeader().selectDateByMillis(selectTime);
                        if (selectDateItem != null) {
                            selectedDate = AppUtils.formatDate(selectDateItem.getDate());
                            if (filterConfig != null) {
                                filterConfig = null;
                            }
                            MatchScoreManager.getInstance().setScoreKey(selectedDate);
                        }
                        return;
                    }
                }
                // Other values scroll to -1; scrollTo is 0 only when value 2 finds no header.
                createFilterHeader().setScrollTopostion(scrollTo);
            }
        });
    }


    @Override
    public Map<String, Object> createRequestParams() {
        Map<String, Object> params = super.createRequestParams();
        // For value 2 before any date pick, the request spans the whole strip, from its first date
        // to its last.
        if (getLeagueId2() == 2) {
            if (!dateFiltered && dateRange != null) {
                params.put("queryStartDate", AppUtils.formatDate(dateRange.get(0).getDate()));
                params.put("queryEndDate", AppUtils.formatDate(dateRange.get(dateRange.size() - 1).getDate()));
            }
        }
        return params;
    }

    @Override
    public void onPause() {
        super.onPause();
        // autoScrollTop is true only while the fragment is resumed.
        autoScrollTop = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        autoScrollTop = true;
    }

    @Override
    public int getDataType() {
        // Value 3 maps to data type 3; 2 and every other value map to 1.
        return getLeagueId2() == 2 ? 1 :
                getLeagueId2() == 3 ? 3 : 1;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onTodayResponse(MatchScheduleTodayResponse matchListResp, LoadingState2 callback) {
        MatchScheduleListFragment frag = this;
        // Items are built on the io scheduler and delivered on the main thread.
        ApiObservable.just(matchListResp).map(dataPOWrapper -> {
            List[] items2 = {null};
            if (frag.getLeagueId2() == 2) {
                // The unknown-time items are appended only when the main list is non-null.
                items2[0] = MatchCacheManager.toItemList(dataPOWrapper.uncoming);
                if (items2[0] != null) {
                    List<ItemTyped> items3 = MatchCacheManager.toUpcomingList(dataPOWrapper.unknown);//今日时间未确定
                    if (items3 != null) {
                        items2[0].addAll(items3);
                    }
                }
            } else if (frag.getLeagueId2() == 3) {
                //MatchCacheManager.loadScoreItems无法直接返回数据，需用回调+CountDownLatch获取：
                CountDownLatch dbLatch = new CountDownLatch(1);
                MatchCacheManager.loadScoreItems(dataPOWrapper.finished, new LatchCallback(frag, items2, dbLatch));
                try {
                    // Waits at most 3 seconds; on timeout or interruption items2[0] may still be
                    // null.
                    dbLatch.await(3, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Any null result, or a value other than 2 or 3, becomes an empty list, so onDataLoaded
            // always gets a list.
            if (items2[0] == null) {
                items2[0] = new ArrayList<>();
            }
            return items2[0];
        }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(items -> {
            // The placeholder is hidden before onDataLoaded, which also schedules the strip
            // restore.
            hidePlaceholder();
            frag.onDataLoaded(items, callback);
            if (getLeagueId2() == 2 && !dateFiltered) {
                if (frag.createFilterHeader() != null) {
                    long itemTime = ListUtils.isEmpty(items) ? System.currentTimeMillis() : 0;
                    if (!ListUtils.isEmpty(items)) {
                        ItemTyped itemFirst = (ItemTyped) items.get(0);
                        if (itemFirst instanceof MatchScheduleScoreBean) {
                            itemTime = ((MatchScheduleScoreBean) itemFirst).getMatch().matchTime;
                        }
                    }
                }
            }
        });
    }

    public void onListData(List<ItemTyped> item) {
        // A null or empty list triggers a network load; otherwise the items are appended to the
        // adapter.
        if (item == null
                || item.size() == 0) {
            showPlaceholderLoading();
            loadNetData(LoadingState2.LOADING);
        } else {
            getAdapter().getData().addAll(item);
            getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public void onPlaceholderLoad() {
        // Each call adds another observer to matchListLiveData. On success the observer closes the
        // refresh header or footer and passes the list to onListData.
        scoreViewModel.loadMatchesAsync(getSportType(), getLeagueId2());
        scoreViewModel.matchListLiveData.observe(this, new ResultObserver2<List<ItemTyped>>() {
            @Override
            public void onSuccess(List<ItemTyped> item) {
                getRefreshLayout().closeHeaderOrFooter();
                onListData(item);
            }
        });
    }
}
