/*
 * Fetches ranking data for a competition screen: player, hero and map rankings, world ranking
 * types and pages of the world ranking. Every load follows one path: build a request on an ApiUrls
 * address, add parameters, parse the response, run it on the io scheduler and observe on the main
 * thread. It then calls setItem on success, or setStatus with the error code and message on
 * failure. Each subscription is passed to addDisposable, and each LiveData field is written by
 * only one load method.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.HeroRankingBean;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.PageResponse;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd3.model.CompetitionPlayerRankingBean;
import com.fennevo.mobile.kqd3.model.CompetitionTeamWorldRanking;
import com.fennevo.mobile.kqd3.model.CompetitionTeamWorldRankingType;
import com.fennevo.mobile.kqd3.model.MapRankingBean;

import java.util.List;

public class RankingViewModel extends BaseViewModel {

    /**
     * Observers read both data and status from each field, since success and failure post to the
     * same object.
     */
    public StatefulLiveData<List<MapRankingBean>> mapRankingData;
    public StatefulLiveData<List<HeroRankingBean>> heroRankingData;
    public StatefulLiveData<List<CompetitionPlayerRankingBean>> playerRankingData;
    public StatefulLiveData<List<CompetitionTeamWorldRankingType>> tiRanking = new StatefulLiveData<>();
    public StatefulLiveData<PageResponse<CompetitionTeamWorldRanking>> pointsRanking = new StatefulLiveData<>();

    public RankingViewModel(@NonNull Application application) {
        super(application);
        mapRankingData = new StatefulLiveData<>();
        heroRankingData = new StatefulLiveData<>();
        playerRankingData = new StatefulLiveData<>();
    }

    /**
     * The post helpers run on the main thread through observeOn and are called only from the
     * subscribe lambdas below.
     */
    private void postPlayerRanking(List<CompetitionPlayerRankingBean> playerRankingBeans) throws Exception {
        playerRankingData.setItem(playerRankingBeans);
    }

    private void postPlayerError(ApiError2 apiError) throws Exception {
        playerRankingData.setStatus(apiError.getCode(), apiError.getMessage());
    }

    /**
     * subEventId is sent as the id parameter; sportType only selects the endpoint, and any code
     * other than DOTA, CS or LOL uses the OTHER endpoint.
     */
    public void loadPlayerRanking(long subEventId, int sportType) {
        String api = null;
        if (sportType == MatchEnum.DOTA.code) {
            api = ApiUrls.PLAYER_RANKING_DOTA;
        } else if (sportType == MatchEnum.CS.code) {
            api = ApiUrls.PLAYER_RANKING_CS;
        } else if (sportType == MatchEnum.LOL.code) {
            api = ApiUrls.PLAYER_RANKING_LOL;
        } else {
            api = ApiUrls.PLAYER_RANKING_OTHER;
        }

        // Each call starts a fresh request without cancelling the last one, so with overlapping
        // calls the response that arrives last is the one left in playerRankingData.
        addDisposable(resolveApi(RequestBuilder.newRequest(ApiUrls.buildUrl(api)))
                .addParam("id", subEventId)
                .parse(new ListResponseParser<CompetitionPlayerRankingBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(playerRankingBeans -> {
                    postPlayerRanking(playerRankingBeans);
                }, (ErrorConsumer) apiError -> {
                    postPlayerError(apiError);
                }));
    }

    private void postHeroRanking(List<HeroRankingBean> heroRankingBeans) throws Exception {
        heroRankingData.setItem(heroRankingBeans);
    }

    private void postHeroError(ApiError2 apiError) throws Exception {
        heroRankingData.setStatus(apiError.getCode(), apiError.getMessage());
    }

    public void loadHeroRanking(long matchId, int sportType) {

        String api = null;
        // Unlike the player ranking, there is no CS branch here: CS falls through to
        // HERO_RANKING_OTHER.
        if (sportType == MatchEnum.DOTA.code) {
            api = ApiUrls.HERO_RANKING_DOTA;
        } else if (sportType == MatchEnum.LOL.code) {
            api = ApiUrls.HERO_RANKING_LOL;
        } else {
            api = ApiUrls.HERO_RANKING_OTHER;
        }
        addDisposable(resolveApi(RequestBuilder.newRequest(ApiUrls.buildUrl(api)))
                .addParam("id", matchId)
                .parse(new ListResponseParser<HeroRankingBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(heroRankingBeans -> {
                    postHeroRanking(heroRankingBeans);
                }, (ErrorConsumer) apiError -> {
                    postHeroError(apiError);
                }));
    }

    private void postMapRanking(List<MapRankingBean> mapRankingBeans) throws Exception {
        mapRankingData.setItem(mapRankingBeans);
    }

    private void postMapError(ApiError2 apiError) throws Exception {
        mapRankingData.setStatus(apiError.getCode(), apiError.getMessage());
    }

    public void loadMapRanking(long matchId) {
        // The map ranking uses one endpoint for every sport; only matchId is sent.
        addDisposable(resolveApi(RequestBuilder.newRequest(ApiUrls.buildUrl(ApiUrls.MAP_RANKING)))
                .addParam("id", matchId)
                .parse(new ListResponseParser<MapRankingBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(mapRankingBeans -> {
                    postMapRanking(mapRankingBeans);
                }, (ErrorConsumer) apiError -> {
                    postMapError(apiError);
                }));
    }

    /**
     * Loads a sport's team world ranking types into tiRanking: the points types when points is
     * true, else the TI types.
     */
    public void setTiMode(int sportId, boolean points) {
        addDisposable(resolveApi(RequestBuilder.newRequest(ApiUrls.buildUrl(ApiUrls.WORLD_RANKING_TYPES)))
                .addParam("sportId", sportId)
                .addParam("type", points ? 1 : 2)
                .parse(new ListResponseParser<CompetitionTeamWorldRankingType>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(types -> tiRanking.setItem(types),
                        (ErrorConsumer) apiError -> tiRanking.setStatus(apiError.getCode(), apiError.getMessage())));
    }

    /**
     * Loads one page of the world ranking into pointsRanking: of the points type pointsId when
     * points is true, else of the TI type tiId.
     */
    public void loadData(int sportId, int pointsId, int page, int tiId, boolean points) {
        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.buildUrl(ApiUrls.WORLD_RANKING)))
                .addParam("sportId", sportId)
                .addParam("type", points ? 1 : 2)
                .addParam("id", points ? pointsId : tiId)
                .addParam("page", page)
                .addParam("limit", 20)
                .parseAs(new GsonResponseConverter<PageResponse<CompetitionTeamWorldRanking>>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> pointsRanking.setItem(response),
                        (ApiErrorHandler) error -> pointsRanking.setStatus(error.getCode(), error.getMessage())));
    }
}
