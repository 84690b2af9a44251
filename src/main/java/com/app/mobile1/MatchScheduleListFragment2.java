/*
 * Loads and shows a football match schedule list, with an optional league filter. When the page is
 * visible, onTodayResponse feeds the response to FootballPushManager on a background task. It then
 * reads that manager's items for data type 2, keeps only listed leagues when a filter is on, runs
 * filterList, and passes the result to onDataLoaded. onPlaceholderLoad takes another path: it asks
 * the score view model to load, and then shows matchListLiveData through updateList or
 * checkEmptyState. Requests drop "filterType", and the filter config comes from
 * MatchScoreManager's secondary filter.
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

public class MatchScheduleListFragment2 extends FootballMatchFragment {
    public static MatchScheduleListFragment2 newInstance(int index, boolean isNeedLeagueFilter) {

        MatchScheduleListFragment2 fragment = new MatchScheduleListFragment2();
        Bundle args = new Bundle();
        args.putInt("index", index);
        // The index and the filter flag are stored under the keys "index" and
        // "isNeedLeagueFilter".
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPlaceholderLoad() {
        scoreViewModel.loadMatchesAsync(getSportType(), getTabType());
        scoreViewModel.matchListLiveData.observe(this, new ResultObserver2<List<ItemTyped>>() {
            @Override
            public void onSuccess(List<ItemTyped> data) {
                // The page is marked initialized before rendering, which lets refreshIfInitialized
                // choose this load path later.
                markInitialized();

                MatchScheduleListFragment2.this.getRefreshLayout().closeHeaderOrFooter();
                // From here updateList gets only a non-empty list, and an empty or null result
                // goes to checkEmptyState.
                if (data != null && data.size() > 0) {
                    updateList(data);
                } else {
                    checkEmptyState();
                }
            }
        });
    }

    @Override
    public void refreshIfInitialized(LoadingState2 loadingState) {
        // The placeholder load reruns only when all four conditions hold: placeholder mode is on,
        // the page is initialized, the trigger is not TIMER_LOADING, and the filter time is newer
        // than the push manager's last update. Every other case goes to the base class.
        if (isPlaceholderMode() && isInitialized() && loadingState != LoadingState2.TIMER_LOADING
                && MatchScoreManager.getInstance().getFilterTime() > FootballPushManager.getInstance().getLastUpdateTime()) {
            onPlaceholderLoad();
        } else {
            super.refreshIfInitialized(loadingState);
        }
    }

    @Override
    public boolean isPlaceholderMode() {
        return false;
    }

    @Override
    public MatchFilterConfig resolveFilterConfig() {
        return MatchScoreManager.getInstance().getSecondaryFilter();
    }

    @Override
    public Map<String, Object> createRequestParams() {
        // The base params are reused with "filterType" taken out. A null map is returned as it is.
        Map<String, Object> params = super.createRequestParams();
        if (null != params && params.containsKey("filterType")) {
            params.remove("filterType");
        }
        return params;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.needScrollTop = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set after super.onResume(), so the base class's resume handling runs before
        // it becomes true. onPause turns it back off.
        this.needScrollTop = true;
    }



    public void updateList(List<ItemTyped> allList) {
        // An empty list starts a network load with a loading placeholder. A non-empty list
        // replaces the adapter's rows in place and redraws them all.
        if (allList == null || allList.size() == 0) {
            //本地赛程下拉刷新没数据，新增请求后台操作
            showPlaceholderLoading();
            loadNetData(LoadingState2.LOADING);
        } else {
            getAdapter().getData().clear();
            getAdapter().getData().addAll(allList);
            getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public int getDataType() {
        return 2;
    }

    @MainThread
    @Override
    public void onDataLoaded(List<ItemTyped> data, LoadingState2 loadingState) {
        super.onDataLoaded(data, loadingState);

    }

    @Override
    @SuppressLint("CheckResult")
    public void onTodayResponse(MatchScheduleTodayResponse response, LoadingState2 loadingState) {
        // Only the page on screen puts its matches into the football cache, where pushes find
        // their rows; a page beside it loads when it is picked (onPageSelected's refresh).
        if (!visibleToUser) {
            return;
        }
        AsyncExecutor.execute(new ApiTask<MatchScheduleTodayResponse, List<ItemTyped>>(response) {
            @Override
            public List<ItemTyped> doInBackground(MatchScheduleTodayResponse response) {
                //数据处理
                FootballPushManager.getInstance().updateFromResponse(response, loadingState);
                // The push manager's cache is updated first, so the items read back include this
                // response.
                List<ItemTyped> allList = FootballPushManager.getInstance().getAllItems(getDataType(), false);

                List<ItemTyped> leagueList = new ArrayList<>();
                if (allList != null && hasLeagueFilter()) {
                    //过滤联赛数据
                    for (ItemTyped itemTyped : allList) {
                        if (itemTyped instanceof MatchScheduleScoreBean) {
                            MatchScheduleScoreBean data = (MatchScheduleScoreBean) itemTyped;
                            if (data != null && data.match != null) {
                                int leagueId = data.match.getLeagueId();
                                // A match is kept when getLeagueKey() contains its league id as
                                // text, for example "17" for league 17.
                                if (getLeagueKey().contains(String.valueOf(leagueId))) {
                                    leagueList.add(itemTyped);
                                }
                            }

                        }
                    }
                    return filterList(leagueList);
                }
                // Without a filter, the full list, even null, still goes through filterList.
                return filterList(allList);
            }

            @Override
            public void onPostExecute(List<ItemTyped> obj) {
                hidePlaceholderLoading();
                onDataLoaded(obj, loadingState);
            }
        });
    }

}
