/*
 * Schedule list fragment. On init it picks a filter type from filterConfig. On a today response it
 * merges the data into the per-sport match cache off the main thread and reads the item list back.
 * It then hands that list to onDataLoaded. Auto refresh is switched on in onResume and off in
 * onPause.
 */
package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

/**
 * 赛程页面 Fragment
 */
public class MatchScheduleFragment5 extends BaseListFragment2 {

    @Override
    public int getDataType() {
        return 0;
    }

    private void dispatchResult(List<ItemTyped> listItems, LoadingState2 callback) {
        onDataLoaded(listItems, callback);
    }

    @Override
    public void initView() {
        super.initView();

        // A config that is not isAll with id 21 gets type 3, and one with id 10 gets type 2.
        // Everything else, including isAll configs, gets type 1. The returns keep
        // onFilterTypeChanged from running twice.
        if (!filterConfig.isAll) {
            if (filterConfig.getId() == 21) {
                onFilterTypeChanged(3);
                return;
            } else if (filterConfig.getId() == 10) {
                onFilterTypeChanged(2);
                return;
            }
        }
        onFilterTypeChanged(1);
    }

    @Override
    public void onTodayResponse(MatchScheduleTodayResponse mData, LoadingState2 callback) {

        TaskRunner.execute(new ApiTask<MatchScheduleTodayResponse, List<ItemTyped>>(mData) {
            @Override
            public List<ItemTyped> doInBackground(MatchScheduleTodayResponse response) {

                // The response is merged into the current sport's manager before getAllItems reads
                // it. Reading first would return the items from before this response.
                MatchCacheManager.getManager(getSportType()).updateFromResponse(response, callback);

                return MatchCacheManager.getManager(getSportType())
                        .getAllItems(getDataType(), isAllLeagues());
            }

            @Override
            public void onPostExecute(List<ItemTyped> result) {
                // Runs after doInBackground returns. The placeholder is hidden before the list and
                // the original callback are passed on.
                hidePlaceholderLoading();
                dispatchResult(result, callback);
            }
        });

    }

    /**
     * Passed to getAllItems as its second flag. Overriding it changes which items the cache is
     * asked for.
     */
    public boolean isAllLeagues() {
        return false;
    }

    /**
     * index and league id go both into the arguments bundle and onto the fields. league_ids goes
     * only into the bundle.
     */
    public static MatchScheduleFragment5 newInstance(int index, int id1, String ids) {
        MatchScheduleFragment5 fragment = new MatchScheduleFragment5();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", id1);
        args.putString("league_ids", ids);
        fragment.setArguments(args);
        fragment.index  = index;
        fragment.leagueId  = id1;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        autoRefresh = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        autoRefresh = false;
    }
}
