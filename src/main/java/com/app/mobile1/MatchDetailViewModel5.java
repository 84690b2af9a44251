/*
 * Fetches one match item by id and publishes only its sport id through sportIdData. A failure
 * publishes the error code and message instead. The request's disposable is registered with
 * addDisposable, so its lifetime is tied to this view model.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.MatchItemBean;

public class MatchDetailViewModel5 extends BaseViewModel {
    public LiveApiRepository repository56 = new LiveApiRepository();
    public ResultLiveData<Integer> sportIdData = new ResultLiveData<>();

    public MatchDetailViewModel5(@NonNull Application application) {
        super(application);
    }

    public void loadMatchItem(String matchId) {
        addDisposable(repository56.fetchMatchItem(matchId, new ResultCallback5<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                // Only the sport id is kept; the rest of the fetched item is dropped.
                sportIdData.setItem(matchItemBean.getSportId());
            }

            @Override
            public void onFailed(int code, String msg) {
                sportIdData.setStatus(code, msg);
            }
        }));
    }
}
