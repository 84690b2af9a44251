package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd3.model.dota.DotaOutsPlayer;
import com.fennevo.mobile.kqd3.model.dota.DotaPlayerRes;
import com.fennevo.mobile.kqd3.model.lol.DotaBattle;

import java.util.List;

/**
 * The players of a DOTA match, one entry a position with both sides' player, and the rows and
 * player statistics of one of its battles.
 */
public class MatchDataViewModel extends BaseViewModel {
    public ResultLiveData<List<DotaPlayerRes>> dotaPlayers = new ResultLiveData<>();
    public ResultLiveData<List<DotaBattle>> battles = new ResultLiveData<>();
    public ResultLiveData<List<DotaOutsPlayer>> outsPlayers = new ResultLiveData<>();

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

    public void fetchBattles(String battleId, String matchId, String hostId) {
        ApiObservable<List<DotaBattle>> subscribe = resolveApi(HttpRequests.buildUrl(ApiUrls.resolve(ApiUrls.DOTA_BATTLES)))
                .addParam("battleId", battleId)
                .addParam("matchId", matchId)
                .addParam("hostId", hostId)
                .asList(DotaBattle.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread());
        addDisposable(subscribe.subscribe(list -> battles.setItem(list),
                (ApiErrorHandler) apiError -> battles.setStatus(apiError.getCode(), apiError.getMsg())));
    }

    public void loadOutsPlayers(String battleId, String matchId) {
        ApiObservable<List<DotaOutsPlayer>> subscribe = resolveApi(HttpRequests.buildUrl(ApiUrls.resolve(ApiUrls.DOTA_OUTS_PLAYERS)))
                .addParam("battleId", battleId)
                .addParam("matchId", matchId)
                .asList(DotaOutsPlayer.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread());
        addDisposable(subscribe.subscribe(list -> outsPlayers.setItem(list),
                (ApiErrorHandler) apiError -> outsPlayers.setStatus(apiError.getCode(), apiError.getMsg())));
    }
}
