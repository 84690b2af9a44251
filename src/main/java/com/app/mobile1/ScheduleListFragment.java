/*
 * Match schedule list built on TennisMatchListFragment. newInstance writes the status, league id
 * and league ids into the arguments and also sets index and leagueId directly. A today response is
 * merged into the sport's MatchCacheManager inside an AsyncExecutor task, then the full item list
 * is read back and shown once the placeholder is hidden. autoScrollTop is on only between onResume
 * and onPause.
 */
package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

public class ScheduleListFragment extends TennisMatchListFragment {
    public static void showSchedules(ScheduleListFragment fragment, List<ItemTyped> list, LoadingState2 loadingState2) {
        fragment.onDataLoaded(list, loadingState2);
    }

    /**
     * matchStatus is stored under "index", scope under "league_id" and matchIds under
     * "league_ids"; matchIds is kept only in the bundle.
     */
    public static ScheduleListFragment newInstance(int matchStatus, int scope, String matchIds) {
        ScheduleListFragment fragment = new ScheduleListFragment();
        Bundle args = new Bundle();
        args.putInt("index", matchStatus);
        args.putInt("league_id", scope);
        args.putString("league_ids", matchIds);
        fragment.setArguments(args);
        fragment.index = matchStatus;
        fragment.leagueId = scope;
        return fragment;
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

    @Override
    public int getDataType() {
        return 0;
    }

    @Override
    public void onTodayResponse(final MatchScheduleTodayResponse matchScheduleTodayResponse, final LoadingState2 loadingState2) {
        AsyncExecutor.execute(new ApiTask<MatchScheduleTodayResponse, List<ItemTyped>>(matchScheduleTodayResponse) {
            @Override
            public List<ItemTyped> doInBackground(MatchScheduleTodayResponse response) {
                // The cache must be updated before getAllItems runs, so the list read back
                // includes this response.
                MatchCacheManager.getManager(getSportType()).updateFromResponse(response, loadingState2);
                return MatchCacheManager.getManager(getSportType()).getAllItems(getDataType(), shouldShowAll());
            }

            @Override
            public void onPostExecute(List<ItemTyped> list) {
                hidePlaceholderLoading();
                showSchedules(ScheduleListFragment.this, list, loadingState2);
            }
        });
    }

    /**
     * Passed to getAllItems together with getDataType (0 here); a subclass can override either to
     * change which items are read.
     */
    public boolean shouldShowAll() {
        return false;
    }
}
