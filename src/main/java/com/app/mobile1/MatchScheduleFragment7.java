/*
 * Extends TennisMatchListFragment with a list fed from today's schedule response. onTodayResponse
 * updates the sport's MatchCacheManager in the background, reads back the items for data type 2,
 * hides the placeholder loading and hands the items to onDataLoaded. A placeholder path through
 * scoreViewModel exists, but isPlaceholderMode returns false here, so refreshIfInitialized defers
 * to the parent class. autoScrollTop is on only while the fragment is resumed.
 */
package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MatchScheduleFragment7 extends TennisMatchListFragment {

    @Override
    public boolean isPlaceholderMode() {
        return false;
    }

    @Override
    public void refreshIfInitialized(LoadingState2 state) {
        // Taken only when placeholder mode is reported, the fragment is initialised and the
        // refresh is not a timer refresh; TIMER_LOADING always goes to the parent.
        if (isPlaceholderMode() && isInitialized() && state != LoadingState2.TIMER_LOADING) {
            onPlaceholderLoad();
        } else {
            super.refreshIfInitialized(state);
        }
    }

    @Override
    public void onPlaceholderLoad() {
        // Each call starts a load and registers an observer on matchListLiveData.
        scoreViewModel.loadMatchesAsync(getSportType(), getLeagueId2());
        scoreViewModel.matchListLiveData.observe(this, new ResultObserver2<List<ItemTyped>>() {
            @Override
            public void onSuccess(List<ItemTyped> floatWindowBeans) {
                markInitialized();
                getRefreshLayout(MatchScheduleFragment7.this).finishRefresh();
                // A null or empty result goes to the empty-state check rather than to showMatches,
                // whose empty path would start another network load.
                if (floatWindowBeans != null && floatWindowBeans.size() > 0) {
                    showMatches(floatWindowBeans);
                } else {
                    showEmptyState(MatchScheduleFragment7.this);
                }
            }
        });
    }

    /**
     * The league ids string travels only in the arguments bundle, while index and leagueId are
     * also set directly on the fields.
     */
    public static MatchScheduleFragment7 newInstance(int index, int leagueId, String leagueIds) {
        MatchScheduleFragment7 fragment = new MatchScheduleFragment7();
        Bundle extras = new Bundle();
        extras.putInt("index", index);
        extras.putInt("league_id", leagueId);
        extras.putString("league_ids", leagueIds);
        fragment.setArguments(extras);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    public int getDataType() {
        return 2;
    }

    @Override
    public void onPause() {
        super.onPause();
        autoScrollTop = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        autoScrollTop = true;
    }

    /**
     * A non-empty list replaces the adapter data in place; a null or empty list resets the list
     * and starts a LOADING network fetch.
     */
    public void showMatches(List<ItemTyped> itemsList) {
        if (itemsList != null && itemsList.size() != 0) {
            getAdapter().getData().clear();
            getAdapter().getData().addAll(itemsList);
            getAdapter().notifyDataSetChanged();
            checkEmptyState();
            return;
        }
        resetList();
        loadNetData(LoadingState2.LOADING);
    }


    public static void updateList(MatchScheduleFragment7 fragment, List<ItemTyped> bvVar, LoadingState2 state) {
        fragment.onDataLoaded(bvVar, state);
    }


    @Override
    public void onTodayResponse(MatchScheduleTodayResponse response, LoadingState2 state) {
        AsyncExecutor.execute(new ApiTask<MatchScheduleTodayResponse, List<ItemTyped>>(response) {
            @Override
            public List<ItemTyped> doInBackground(MatchScheduleTodayResponse param) {
                // The manager update and read run off the main thread; the loading view is hidden before
                // the list is replaced.
                MatchCacheManager.getManager(getSportType()).updateFromResponse(param, state);
                return MatchCacheManager.getManager(getSportType()).getAllItems(getDataType(), false);
            }

            @Override
            public void onPostExecute(List<ItemTyped> item) {
                hidePlaceholderLoading();
                updateList(MatchScheduleFragment7.this, item, state);
            }
        });

    }

    public static void showEmptyState(MatchScheduleFragment7 fragment) {
        fragment.checkEmptyState();
    }


    public static SmartRefreshLayout getRefreshLayout(MatchScheduleFragment7 fragment) {
        return fragment.getRefreshLayout();
    }
}
