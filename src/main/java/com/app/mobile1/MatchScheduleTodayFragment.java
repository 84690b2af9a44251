/*
 * Today's-matches tab of the basketball match list; the factories store an index and an optional
 * league-filter flag in the arguments. onTodayResponse hands the response to BasketballDataManager
 * on a background task, reads back items of data type 2, filters them by league when asked, and on
 * the main thread hides loading and calls onDataLoaded. updateList replaces the adapter's
 * contents, or starts a new load when given nothing.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;

import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 赛程-今日赛事
 */
public class MatchScheduleTodayFragment extends BasketballMatchListFragment {

    public static MatchScheduleTodayFragment newInstance(int index) {
        MatchScheduleTodayFragment fragment = new MatchScheduleTodayFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 带有联赛过滤参数的工厂方法
     */
    public static MatchScheduleTodayFragment newInstanceWithLeagueFilter(int index, boolean isNeedLeagueFilter) {
        MatchScheduleTodayFragment fragment = new MatchScheduleTodayFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * An empty or null list does not clear the screen; it shows the loading placeholder and
     * requests again. Otherwise the data is replaced in place, keeping the adapter's own list
     * object.
     */
    public void updateList(List<ItemTyped> models) {
        // 判断数据是否为空
        if (models == null || models.size() == 0) {
            showPlaceholderLoading();
            loadNetData(LoadingState2.LOADING);
        } else {
            getAdapter().getData().clear();
            getAdapter().getData().addAll(models);
            getAdapter().notifyDataSetChanged();
            checkEmptyState();
        }
    }

    @Override
    public void onPlaceholderLoad() {
        // Starts the async load for this sport and request id, then observes the result: success
        // marks the fragment initialized, closes the refresh header or footer, and either fills
        // the list or checks the empty state.
        scoreViewModel.loadMatchesAsync(getSportType(), getRequestId());
        // 刷新赛事列表
        scoreViewModel.matchListLiveData.observe(this, new ResultObserver2<List<ItemTyped>>() {
            @Override
            public void onSuccess(List<ItemTyped> listItems) {
                // 标记已经初始化数据成功
                markInitialized();
                getRefreshLayout().closeHeaderOrFooter();
                if (listItems != null && listItems.size() > 0) {
                    updateList(listItems);
                } else {
                    checkEmptyState();
                }
            }
        });
    }

    @Override
    public void refreshIfInitialized(LoadingState2 loadType) {
        // A non-timer load in placeholder mode after initialization reloads through
        // onPlaceholderLoad; a filter time newer than the data manager's last update triggers a
        // second reload and returns, otherwise the superclass also handles the load type.
        if (isPlaceholderMode() && isInitialized() && loadType != LoadingState2.TIMER_LOADING) {
            // 刷新数据
            onPlaceholderLoad();
            long filterTime = MatchScoreManager.getInstance().getFilterTime();
            long refreshTime = BasketballDataManager.getInstance().getLastUpdateTime();
            if (filterTime > refreshTime) {
                // 刷新数据
                onPlaceholderLoad();
                return;
            }
        }
        super.refreshIfInitialized(loadType);
    }

    @MainThread
    @Override
    public void onDataLoaded(List<ItemTyped> models, LoadingState2 loadCallback) {
        super.onDataLoaded(models, loadCallback);
    }

    @Override
    public boolean isPlaceholderMode() {
        return false;
    }

    @Override
    public Map<String, Object> createRequestParams() {
        Map<String, Object> params = super.createRequestParams();
        // Today's list requests never send filterType, even when the superclass adds it.
        if (params != null && params.containsKey("filterType")) {
            // 移除过滤类型参数
            params.remove("filterType");
        }
        return params;
    }

    @Override
    public void onPause() {
        super.onPause();
        // scrollOnRefresh is on only while the fragment is resumed.
        scrollOnRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollOnRefresh = true;

    }

    @Override
    public int getDataType() {
        return 2;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onTodayResponse(MatchScheduleTodayResponse response, LoadingState2 loadType) {
        TaskRunner.execute(new ApiTask<MatchScheduleTodayResponse, List<ItemTyped>>(response) {
            @Override
            public List<ItemTyped> doInBackground(MatchScheduleTodayResponse arg) {
                BasketballDataManager.getInstance().updateFromResponse(arg, loadType);
                List<ItemTyped> retList = BasketballDataManager.getInstance().getAllItems(getDataType(), false);
                List<ItemTyped> afterFilterData = new ArrayList<>();
                // Filtering runs only when hasLeagueFilter() is true: each kept item must be a
                // MatchScheduleScoreBean with a match whose league id, as a string, getLeagueKey()
                // contains. Any other item is dropped.
                if (retList != null && hasLeagueFilter()) {
                    for (ItemTyped item : retList) {
                        if (item instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                            if (scoreBean != null && scoreBean.match != null && getLeagueKey().contains(String.valueOf(scoreBean.match.getLeagueId()))) {
                                afterFilterData.add(item);
                            }
                        }
                    }
                    retList = afterFilterData;
                }

                return retList;
            }

            @Override
            public void onPostExecute(List<ItemTyped> result) {
                MatchScheduleTodayFragment.this.hideLoading();
                onDataLoaded(result, loadType);
            }
        });
    }

    @Override
    public MatchFilterConfig createFilterConfig() {
        return MatchScoreManager.getInstance().getFilterConfig();
    }
}
