package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

/**
 * The football tab's whole day (index 0) and its hot matches (index 5), the first two pages of
 * MatchTabsFragment3. The day's schedule goes through the football cache, as on the going page.
 */
public class MatchListFragment7 extends FootballMatchFragment {

    public static MatchListFragment7 newInstance(int index, boolean isNeedLeagueFilter) {
        MatchListFragment7 fragment = new MatchListFragment7();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 0 asks for the whole day, 5 for its hot matches.
     */
    @Override
    public int getDataType() {
        return getTabType();
    }

    @Override
    public void onTodayResponse(MatchScheduleTodayResponse response, LoadingState2 loadingState) {
        // Only the page on screen puts its matches into the football cache, where pushes find
        // their rows; a page beside it loads when it is picked (onPageSelected's refresh).
        if (!visibleToUser) {
            return;
        }
        AsyncExecutor.execute(new ApiTask<MatchScheduleTodayResponse, List<ItemTyped>>(response) {
            @Override
            public List<ItemTyped> doInBackground(MatchScheduleTodayResponse response) {
                FootballPushManager.getInstance().updateFromResponse(response, loadingState);
                return filterList(FootballPushManager.getInstance().getAllItems(getDataType(), false));
            }

            @Override
            public void onPostExecute(List<ItemTyped> items) {
                hidePlaceholderLoading();
                onDataLoaded(items, loadingState);
            }
        });
    }
}
