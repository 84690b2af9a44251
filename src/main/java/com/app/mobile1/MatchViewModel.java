package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.MatchItemBean;

/**
 * Loads the match that a live score tab page shows.
 */
public class MatchViewModel extends BaseViewModel {
    public IndexRepository matchRepository = new IndexRepository();
    public ResultLiveData<MatchItemBean> matchLiveData = new ResultLiveData<>();

    public MatchViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadMatchDetail(int matchId) {
        addDisposable(matchRepository.getMatchItem(matchId, deliverTo(matchLiveData)));
    }
}
