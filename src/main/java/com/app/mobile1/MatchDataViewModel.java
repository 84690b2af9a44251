package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd3.model.dota.DotaPlayerRes;

import java.util.List;

/**
 * The players of a DOTA match, one entry a position with both sides' player.
 */
public class MatchDataViewModel extends BaseViewModel {
    public ResultLiveData<List<DotaPlayerRes>> dotaPlayers = new ResultLiveData<>();

    public MatchDataViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadDotaPlayers(String matchId, String hostId, String awayId) {
        ApiObservable<List<DotaPlayerRes>> subscribe = resolveApi(HttpRequests.buildUrl(ApiUrls.resolve(ApiUrls.DOTA_PLAYERS)))
                .addParam("matchId", matchId)
                .addParam("hostId", hostId)
                .addParam("awayId", awayId)
                .asList(DotaPlayerRes.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread());
        addDisposable(subscribe.subscribe(list -> dotaPlayers.setItem(list),
                (ApiErrorHandler) apiError -> dotaPlayers.setStatus(apiError.getCode(), apiError.getMsg())));
    }
}
