/*
 * Loads three kinds of tennis match data by uid through IndexRepository and publishes each into
 * its own ResultLiveData: the score contrast, the statistics and a map of event lists. Each load
 * method passes a callback that writes either the response or the failure code and message into
 * the matching live data. The three calls are independent and may be made in any order.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.api.data.TennisMatchEventBean;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.im.entity.TennisMatchScore;
import com.fennevo.mobile.common.im.entity.TennisStat;

import java.util.List;
import java.util.Map;

public class TennisViewModel extends BaseViewModel {

    public IndexRepository repository24 = new IndexRepository();
    public ResultLiveData<TennisMatchScore> scoreLiveData = new ResultLiveData<>();
    public ResultLiveData<TennisStat> statLiveData = new ResultLiveData<>();
    public ResultLiveData<Map<String, List<TennisMatchEventBean>>> eventsLiveData = new ResultLiveData<>();

    public TennisViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * These static accessors return the raw ResultLiveData, and the load callbacks reach the
     * fields through them.
     */
    public static ResultLiveData scoreLiveDataOf(TennisViewModel viewModel) {
        return viewModel.scoreLiveData;
    }

    public static ResultLiveData statLiveDataOf(TennisViewModel viewModel) {
        return viewModel.statLiveData;
    }

    public ResultLiveData<TennisMatchScore> getScoreLiveData() {
        return scoreLiveData;
    }

    public ResultLiveData<TennisStat> getStatLiveData() {
        return statLiveData;
    }

    /**
     * Starts the events request and returns nothing; observe eventsLiveData for the map or the
     * failure.
     */
    public void getEventsLiveData(int uid) {
        repository24.getTennisEvents(uid, new ResultCallback5<Map<String, List<TennisMatchEventBean>>>(this) {
            @Override
            public void onSuccess(Map<String, List<TennisMatchEventBean>> response) {
                // The response is published as given, so a null map reaches observers as a null
                // item.
                eventsLiveData.setItem(response);
            }

            @Override
            public void onFailed(int code, String message) {
                eventsLiveData.setStatus(code, message);
            }
        });
    }

    public void loadStat(int uid) {
        repository24.getTennisStat(uid, new ResultCallback5<TennisStat>(this) {
            @Override
            public void onSuccess(TennisStat response) {
                TennisViewModel.statLiveDataOf(TennisViewModel.this).setItem(response);
            }

            @Override
            public void onFailed(int code, String message) {
                TennisViewModel.statLiveDataOf(TennisViewModel.this).setStatus(code, message);
            }
        });
    }

    public void loadScore(int uid) {
        // getTennisContrast supplies the score data that is published in scoreLiveData.
        repository24.getTennisContrast(uid, new ResultCallback5<TennisMatchScore>(this) {
            @Override
            public void onSuccess(TennisMatchScore response) {
                TennisViewModel.scoreLiveDataOf(TennisViewModel.this).setItem(response);
            }

            @Override
            public void onFailed(int code, String message) {
                TennisViewModel.scoreLiveDataOf(TennisViewModel.this).setStatus(code, message);
            }
        });
    }
}
