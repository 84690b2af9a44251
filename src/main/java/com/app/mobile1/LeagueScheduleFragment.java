package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

/**
 * Baseball matches in progress (tab 1), as the tennis MatchScheduleFragment7 shows them: the
 * response goes into the sport's cache, and the list shows its in-progress items.
 */
public class LeagueScheduleFragment extends BaseListFragment2 {

    public static LeagueScheduleFragment newInstance(int index, int leagueId, String leagueIds) {
        LeagueScheduleFragment fragment = new LeagueScheduleFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("league_id", leagueId);
        args.putString("league_ids", leagueIds);
        fragment.setArguments(args);
        fragment.index = index;
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    public int getDataType() {
        return 2;
    }

    @Override
    public void onTodayResponse(MatchScheduleTodayResponse response, LoadingState2 state) {
        AsyncExecutor.execute(new ApiTask<MatchScheduleTodayResponse, List<ItemTyped>>(response) {
            @Override
            public List<ItemTyped> doInBackground(MatchScheduleTodayResponse param) {
                MatchCacheManager.getManager(getSportType()).updateFromResponse(param, state);
                return MatchCacheManager.getManager(getSportType()).getAllItems(getDataType(), false);
            }

            @Override
            public void onPostExecute(List<ItemTyped> items) {
                hidePlaceholderLoading();
                onDataLoaded(items, state);
            }
        });
    }
}
