package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd3.model.CompetitionTeamRankingBean;

import java.util.List;

/**
 * The statistics of a league's teams for one game.
 */
public class TeamRankingViewModel extends BaseViewModel {
    public StatefulLiveData<List<CompetitionTeamRankingBean>> rankingList = new StatefulLiveData<>();

    public TeamRankingViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadTeamRanking(long leagueId, int sportId) {
        addDisposable(resolveApi(RequestBuilder.newRequest(ApiUrls.buildUrl(ApiUrls.TEAM_RANKING)))
                .addParam("id", leagueId)
                .addParam("sportId", sportId)
                .parse(new ListResponseParser<CompetitionTeamRankingBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(list -> rankingList.setItem(list),
                        (ErrorConsumer) apiError -> rankingList.setStatus(apiError.getCode(), apiError.getMessage())));
    }
}
