package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.im.entity.BaseballAllScore;

/**
 * Loads a baseball match's score by innings; a failure is reported through the live data's
 * status.
 */
public class BaseballViewModel extends BaseViewModel {

    public IndexRepository repository = new IndexRepository();
    public ResultLiveData<BaseballAllScore> scoreLiveData = new ResultLiveData<>();

    public BaseballViewModel(@NonNull Application application) {
        super(application);
    }

    public ResultLiveData<BaseballAllScore> getScoreLiveData() {
        return scoreLiveData;
    }

    public void loadScore(int matchId) {
        addDisposable(repository.getBaseballScore(matchId, deliverTo(scoreLiveData)));
    }
}
