/*
 * Loads player detail data through IndexRepository and publishes each kind to its own LiveData.
 * Every load method passes a ResultCallback5 bound to this view model and registers the returned
 * handle with addDisposable. On success with non-null data, the callback posts a Resource holding
 * that data. Null data is routed into onFailed(-1, ""). onFailed posts a Resource whose error code
 * is always -1 and whose message is the server text, or a fixed network-error message when that
 * text is empty.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.api.data.BasketBallPlayerCareerStat;
import com.fennevo.mobile.baselib.api.data.BasketBallPlayerInfo;
import com.fennevo.mobile.baselib.api.data.BasketBallPlayerMatch;
import com.fennevo.mobile.baselib.api.data.FootballPlayerAbility;
import com.fennevo.mobile.baselib.api.data.FootballPlayerTransferRecord;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamSeason;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

public class PlayerDetailViewModel extends BaseViewModel {
    
    /**
     * Created in the constructor and shared by all six load methods.
     */
    public IndexRepository repository34;
    
    /**
     * Filled only by loadPlayerInfo.
     */
    public MutableLiveData<Resource<BasketBallPlayerInfo>> playerInfoLiveData;
    
    /**
     * Filled only by loadAbility.
     */
    public MutableLiveData<Resource<FootballPlayerAbility>> footballAbilityLiveData;

    /**
     * Filled only by loadCareerStats.
     */
    public MutableLiveData<Resource<List<BasketBallPlayerCareerStat>>> careerStatsLiveData;

    /**
     * Filled only by loadMatches.
     */
    public MutableLiveData<Resource<List<BasketBallPlayerMatch>>> matchesLiveData;

    /**
     * Filled only by loadTransferRecords.
     */
    public MutableLiveData<Resource<FootballPlayerTransferRecord>> transferRecordLiveData;

    /**
     * Filled only by loadTeamSeasons.
     */
    public MutableLiveData<Resource<List<MatchLibTeamSeason>>> teamSeasonsLiveData;

    /**
     * Every LiveData starts without a value, so observers receive nothing until the first load
     * answers.
     */
    public PlayerDetailViewModel(@NonNull Application application) {
        super(application);
        playerInfoLiveData = new MutableLiveData<>();
        footballAbilityLiveData = new MutableLiveData<>();
        repository34 = new IndexRepository();
        careerStatsLiveData = new MutableLiveData<>();
        matchesLiveData = new MutableLiveData<>();
        transferRecordLiveData = new MutableLiveData<>();
        teamSeasonsLiveData = new MutableLiveData<>();
    }


    /**
     * Loads the transfer record for playerId without a cache flag, unlike the season, stats, info
     * and match loaders.
     */
    public void loadTransferRecords(String playerId) {
        addDisposable(repository34.getPlayerTransfer(playerId, new ResultCallback5<FootballPlayerTransferRecord>(this) {
            @Override
            public void onSuccess(FootballPlayerTransferRecord transferRecord) {
                if (transferRecord != null) {
                    Resource<FootballPlayerTransferRecord> resource = new Resource<>();
                    resource.setData(transferRecord);
                    // setValue must run on the main thread, so the repository has to deliver these
                    // callbacks there.
                    transferRecordLiveData.setValue(resource);
                } else {
                    // A null body is treated as a failure, so observers get an error Resource
                    // instead of nothing.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<FootballPlayerTransferRecord> resource = new Resource<>();
                // The incoming errCode is not forwarded; the Resource always carries -1.
                resource.setError(-1, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                transferRecordLiveData.setValue(resource);
            }
        }));
    }

    // Football: player ability
    public void loadAbility(String playerId) {
        // Follows the same pattern as the transfer loader: there is no cache flag, and
        // footballAbilityLiveData receives either data or an error.
        addDisposable(repository34.getPlayerAbility(playerId, new ResultCallback5<FootballPlayerAbility>(this) {

            @Override
            public void onSuccess(FootballPlayerAbility ability) {
                if (ability != null) {
                    Resource<FootballPlayerAbility> resource = new Resource<>();
                    resource.setData(ability);
                    footballAbilityLiveData.setValue(resource);
                } else {
                    // With an empty message, onFailed substitutes the fixed network-error text.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<FootballPlayerAbility> resource = new Resource<>();
                resource.setError(-1, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                footballAbilityLiveData.setValue(resource);
            }
        }));
    }

    public void loadTeamSeasons(String playerId, boolean useCache) {
        // useCache is passed through to the repository together with playerId.
        addDisposable(repository34.getPlayerRecentMatchSeasons(playerId, useCache, new ResultCallback5<List<MatchLibTeamSeason>>(this) {
            @Override
            public void onSuccess(List<MatchLibTeamSeason> teamSeasons) {
                if (teamSeasons != null) {
                    Resource<List<MatchLibTeamSeason>> resource = new Resource<>();
                    resource.setData(teamSeasons);
                    teamSeasonsLiveData.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<List<MatchLibTeamSeason>> resource = new Resource<>();
                resource.setError(-1, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                teamSeasonsLiveData.setValue(resource);
            }
        }));
    }

    // Basketball: player career stats
    public void loadCareerStats(String playerId, boolean useCache, int competitionId) {
        // competitionId and useCache go to the repository unchanged, and each result replaces the
        // previous value of careerStatsLiveData.
        addDisposable(repository34.getPlayerCareerStat(playerId, useCache, competitionId, new ResultCallback5<List<BasketBallPlayerCareerStat>>(this) {
            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> careerStats) {
                if (careerStats != null) {
                    Resource<List<BasketBallPlayerCareerStat>> resource = new Resource<>();
                    resource.setData(careerStats);
                    careerStatsLiveData.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<List<BasketBallPlayerCareerStat>> resource = new Resource<>();
                resource.setError(-1, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                careerStatsLiveData.setValue(resource);
            }
        }));
    }

    // Basketball: player info
    public void loadPlayerInfo(String playerId, boolean useCache) {
        addDisposable(repository34.getPlayerDetail(playerId, useCache, new ResultCallback5<BasketBallPlayerInfo>(this) {

            @Override
            public void onSuccess(BasketBallPlayerInfo info) {
                if (info != null) {
                    Resource<BasketBallPlayerInfo> resource = new Resource<>();
                    resource.setData(info);
                    // LiveData keeps only the latest value, so an error arriving after a success
                    // hides the earlier data from new observers.
                    playerInfoLiveData.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<BasketBallPlayerInfo> resource = new Resource<>();
                resource.setError(-1, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                playerInfoLiveData.setValue(resource);
            }
        }));
    }

    // Basketball: player matches
    public void loadMatches(String playerId, String year, boolean useCache) {
        // year is passed to the repository together with playerId and useCache.
        addDisposable(repository34.getPlayerRecentMatches(playerId, year, useCache, new ResultCallback5<List<BasketBallPlayerMatch>>(this) {
            @Override
            public void onSuccess(List<BasketBallPlayerMatch> matches) {
                if (matches != null) {
                    Resource<List<BasketBallPlayerMatch>> resource = new Resource<>();
                    resource.setData(matches);
                    matchesLiveData.setValue(resource);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<List<BasketBallPlayerMatch>> resource = new Resource<>();
                resource.setError(-1, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
                matchesLiveData.setValue(resource);
            }
        }));
    }
    
}
