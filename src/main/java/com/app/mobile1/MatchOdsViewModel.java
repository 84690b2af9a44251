package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd3.model.MatchOdsItem;
import com.fennevo.mobile.kqd3.model.MatchOdsLogData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * An e-sports match's odds, one group of companies a bet type, and one company's odds history.
 */
public class MatchOdsViewModel extends BaseViewModel {
    public ResultLiveData<List<List<MatchOdsItem>>> oddsData = new ResultLiveData<>();
    public ResultLiveData<List<MatchOdsLogData>> oddsLogData = new ResultLiveData<>();

    public MatchOdsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The current odds of the match; shown is what the page lists now, which an empty reply keeps.
     */
    public void fetchOdds(String matchId, List<List<MatchOdsItem>> shown) {
        ApiObservable<List<List<MatchOdsItem>>> subscribe = resolveApi(HttpRequests.buildUrl(ApiUrls.resolve(ApiUrls.MATCH_ODDS)))
                .addParam("matchId", matchId)
                .asClass(String.class)
                .map(json -> GsonUtil.<List<List<MatchOdsItem>>>fromJson(json, new TypeToken<List<List<MatchOdsItem>>>() {}.getType()))
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread());
        addDisposable(subscribe.subscribe(groups -> oddsData.setItem(groups == null || groups.isEmpty() ? shown : groups),
                (ApiErrorHandler) apiError -> oddsData.setStatus(apiError.getCode(), apiError.getMsg())));
    }

    public void fetchOddsLog(String matchId, String companyId) {
        ApiObservable<List<MatchOdsLogData>> subscribe = resolveApi(HttpRequests.buildUrl(ApiUrls.resolve(ApiUrls.MATCH_ODDS_LOG)))
                .addParam("matchId", matchId)
                .addParam("companyId", companyId)
                .asList(MatchOdsLogData.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread());
        addDisposable(subscribe.subscribe(list -> oddsLogData.setItem(list),
                (ApiErrorHandler) apiError -> oddsLogData.setStatus(apiError.getCode(), apiError.getMsg())));
    }
}
