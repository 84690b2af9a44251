/*
 * Shows a league's basketball match list as a tab that cannot be refreshed. newInstance stores the
 * tab index and league ids in the arguments and also on fields, and getDataType reads the index
 * back from the arguments. onTodayResponse builds list items from the response inside an ApiTask,
 * then dismisses the loading dialog and passes the items to onDataLoaded from onPostExecute.
 */
package com.app.mobile1;

import android.os.Bundle;

import androidx.annotation.MainThread;

import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;

import java.util.List;

public class LeagueScoreFragment extends BasketballMatchListFragment {
    public static LeagueScoreFragment newInstance(int index, int leagueId, String leagueIds) {
        LeagueScoreFragment leagueScoreFragment = new LeagueScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        bundle.putString("league_ids", leagueIds);

        leagueScoreFragment.setArguments(bundle);
        leagueScoreFragment.tabIndex = index;
        leagueScoreFragment.leagueId = leagueId;
        return leagueScoreFragment;
    }

    public int tabIndex;

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    @MainThread
    public void onDataLoaded(List<ItemTyped> list, LoadingState2 statusSetter) {
        super.onDataLoaded(list, statusSetter);
    }

    @Override
    public void initAfterView() {
        super.initAfterView();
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
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Rereading the argument keeps tabIndex right after the fragment is recreated without
            // newInstance setting the field; the field's value is only the fallback.
            this.tabIndex = arguments.getInt("index", this.tabIndex);
        }
        // Tab 0 maps to data type 0, and any other tab maps to 5.
        return this.tabIndex == 0 ? 0 : 5;
    }

    @Override
    public void onTodayResponse(MatchScheduleTodayResponse response, final LoadingState2 statusSetter) {

        AsyncExecutor.execute(
            new ApiTask<MatchScheduleTodayResponse, List<ItemTyped>>(response) {

                @Override
                public List<ItemTyped> doInBackground(MatchScheduleTodayResponse matchScheduleTodayResponse) {
                    Logger3.log("scorelist" + ("--> doInThread, leagueId:" + leagueId));

                    // leagueId appears only in the log lines; the list is built from the response
                    // alone.
                    return ScheduleListBuilder.buildAllList(matchScheduleTodayResponse);
                }

                @Override
                public void onPostExecute(List<ItemTyped> value) {

                    Logger3.log("scorelist" + ("--> doInUIThread, leagueId:" + leagueId));
                    dismissLoadingDialog();
                    onDataLoaded(value, statusSetter);
                }
            }
        );
    }
}
