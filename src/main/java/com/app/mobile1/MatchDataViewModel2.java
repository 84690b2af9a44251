/*
 * Requests match-library data through IndexRepository and publishes each answer as a Resource in
 * one of the MutableLiveData fields. Each load method passes a ResultCallback5 whose onSuccess
 * wraps non-null data in a successful Resource. A null response is routed to that callback's own
 * onFailed with code -1. onFailed posts an error Resource and substitutes a default network-error
 * message when err is empty. For methods that take kind or leagueId, the value 1 selects a primary
 * field and 2 a secondary one. Other values still send the request, but nothing is posted.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.api.data.AttentionResultBean;
import com.fennevo.mobile.baselib.api.data.LeagueInfo;
import com.fennevo.mobile.baselib.api.data.MatchLibBest;
import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.baselib.api.data.MatchLibSeasonResponse;
import com.fennevo.mobile.baselib.api.data.RoundInfoResponse;
import com.fennevo.mobile.baselib.api.data.ScheduleMatchResponse;
import com.fennevo.mobile.baselib.api.data.TeamArchive;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

/**
 * 数据看点 ViewModel
 */
public class MatchDataViewModel2 extends BaseViewModel {

    /**
     * Single repository instance through which every load in this view model is sent.
     */
    public IndexRepository repository55 = new IndexRepository();

    /**
     * 球队档案
     */
    public MutableLiveData<Resource<List<TeamArchive>>> teamArchivesPrimary = new MutableLiveData<>();

    /**
     * Receives archive results when leagueId is 2, from either the soccer or the basketball
     * archive loader. teamArchivesPrimary receives them when it is 1.
     */
    public MutableLiveData<Resource<List<TeamArchive>>> teamArchivesSecondary = new MutableLiveData<>();

    /**
     * Receives best-match results requested with kind 1. The Resource tag holds the size that was
     * requested.
     */
    public MutableLiveData<Resource<List<MatchLibBest>>> bestMatchesPrimary = new MutableLiveData<>();

    /**
     * Receives best-match results requested with kind 2, from either the basketball or the soccer
     * loader.
     */
    public MutableLiveData<Resource<List<MatchLibBest>>> bestMatchesSecondary = new MutableLiveData<>();

    /**
     * Holds only the season list taken out of MatchLibSeasonResponse, not the whole response.
     */
    public MutableLiveData<Resource<List<MatchLibSeason>>> seasons = new MutableLiveData<>();

    public MutableLiveData<Resource<LeagueInfo>> leagueInfo = new MutableLiveData<>();

    public MutableLiveData<Resource<RoundInfoResponse>> roundInfo = new MutableLiveData<>();

    public MutableLiveData<Resource<ScheduleMatchResponse>> scheduleMatches = new MutableLiveData<>();

    /**
     * Receives results of toggleAttention, which calls addHotTournament. Removal results go to
     * attentionResultAlt.
     */
    public MutableLiveData<Resource<AttentionResultBean>> attentionResult = new MutableLiveData<>();
    //取消关注结果
    public MutableLiveData<Resource<AttentionResultBean>> attentionResultAlt = new MutableLiveData<>();

    public MatchDataViewModel2(@NonNull Application application) {
        super(application);
    }

    /**
     * 联赛赛历看点
     * @param size 数量
     * @param kind 1主看点 2次看点
     */
    public void loadBestMatches(String leagueId, final int size, final int kind) {
        // kind is sent to the repository and is also read again in both callbacks to pick the
        // target LiveData.
        addDisposable(repository55.getBasketballBestStat(leagueId, size, kind, new ResultCallback5<List<MatchLibBest>>(this) {
            @Override
            public void onSuccess(List<MatchLibBest> data) {
                if (data == null) {
                    // Sending null data through onFailed with an empty message makes the observer
                    // receive the default network-error text and code -1.
                    onFailed(-1, "");
                    return;
                }
                Resource<List<MatchLibBest>> result = new Resource<>();
                result.setData(data);
                result.setSuccessed(true);
                // The size is recorded as the tag on success and on failure alike. Example: a call
                // with size 10 and kind 2 posts a Resource tagged 10 to bestMatchesSecondary
                // either way.
                result.setTag(size);
                if (kind == 1) {
                    bestMatchesPrimary.setValue(result);
                } else if (kind == 2){
                    bestMatchesSecondary.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String err) {
                Resource<List<MatchLibBest>> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(err) ? "网络异常,请稍后再试" : err);
                result.setTag(size);
                if (kind == 1) {
                    bestMatchesPrimary.setValue(result);
                } else if (kind == 2){
                    bestMatchesSecondary.setValue(result);
                }
            }
        }));
    }

    /**
     * 加载球队档案
     */
    public void loadTeamArchives(final int leagueId) {
        // leagueId is sent to getSoccerBestTypes and also decides which archive field receives the
        // result.
        addDisposable(repository55.getSoccerBestTypes(leagueId, new ResultCallback5<List<TeamArchive>>(this) {
            @Override
            public void onSuccess(List<TeamArchive> data) {
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource<List<TeamArchive>> result = new Resource<>();
                result.setData(data);
                result.setSuccessed(true);
                if (leagueId == 1) {
                    teamArchivesPrimary.setValue(result);
                } else if (leagueId == 2){
                    teamArchivesSecondary.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String err) {
                Resource<List<TeamArchive>> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(err) ? "网络异常,请稍后再试" : err);
                if (leagueId == 1) {
                    teamArchivesPrimary.setValue(result);
                } else if (leagueId == 2){
                    teamArchivesSecondary.setValue(result);
                }
            }
        }));
    }

    /**
     * 联赛赛历看点
     * @param size 数量
     * @param index 未使用
     * @param kind 1主看点 2次看点
     */
    public void loadBestMatchesPaged(String ter, final int size, int index, final int kind, final int type) {
        // index is not used; size, kind and type are forwarded unchanged.
        loadBestMatchesFiltered(ter, size, kind, type);
    }

    /**
     * 赛历联赛按时间获取看点
     * @param size 数量
     * @param kind 1主看点 2次看点
     */
    public void loadBestMatchesFiltered(String ter, final int size, final int kind, final int type) {
        // Uses the soccer best-stat endpoint with an extra type parameter. Routing and tagging are
        // the same as in loadBestMatches.
        addDisposable(repository55.getSoccerBestStat(ter, size, kind, type, new ResultCallback5<List<MatchLibBest>>(this) {
            @Override
            public void onSuccess(List<MatchLibBest> data) {
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource<List<MatchLibBest>> result = new Resource<>();
                result.setData(data);
                result.setSuccessed(true);
                result.setTag(size);
                if (kind == 1) {
                    bestMatchesPrimary.setValue(result);
                } else if (kind == 2){
                    bestMatchesSecondary.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String err) {
                Resource<List<MatchLibBest>> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(err) ? "网络异常,请稍后再试" : err);
                result.setTag(size);
                if (kind == 1) {
                    bestMatchesPrimary.setValue(result);
                } else if (kind == 2){
                    bestMatchesSecondary.setValue(result);
                }
            }
        }));
    }

    /**
     * 数据看点信息
     * @param tournamentId 联赛id
     */
    public void loadLeagueInfo(String tournamentId) {
        // Identity sent with the request: the logged-in user's id as a string, otherwise the
        // device id.
        String uid = UserSession.isLogin() ? String.valueOf(UserSession.getUserId()) : AppContext2.getDeviceId();
        repository55.getLeagueInfo(tournamentId, uid, new ResultCallback5<LeagueInfo>(this) {
            @Override
            public void onSuccess(LeagueInfo data) {
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource<LeagueInfo> result = new Resource<>();
                result.setData(data);
                result.setSuccessed(true);
                leagueInfo.setValue(result);
            }

            @Override
            public void onFailed(int code, String err) {
                Resource<LeagueInfo> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(err) ? "网络异常,请稍后再试" : err);
                leagueInfo.setValue(result);
            }
        });
    }

    /**
     * 轮次信息
     * @param tournamentId 赛事ID
     */
    public void loadRoundInfo(String tournamentId, int type) {
        repository55.getRoundSelect(tournamentId, type, new ResultCallback5<RoundInfoResponse>(this) {
            @Override
            public void onSuccess(RoundInfoResponse data) {
                if (data == null) {
                    // Unlike most loaders here, a null response carries the message 暂无数据 instead
                    // of the default network text.
                    onFailed(-1, "暂无数据");
                    return;
                }
                Resource<RoundInfoResponse> result = new Resource<>();
                result.setData(data);
                result.setSuccessed(true);
                roundInfo.setValue(result);
            }

            @Override
            public void onFailed(int code, String err) {
                Resource<RoundInfoResponse> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(err) ? "网络异常,请稍后再试" : err);
                roundInfo.setValue(result);
            }
        });
    }

    /**
     * 获取赛日赛事
     * @param tournamentId 赛事id
     * @param seasonId 赛季ID
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param num 赛日号
     */
    public void loadScheduleMatches(String tournamentId, String seasonId, String startTime, String endTime, int num) {
        repository55.getRoundDetail(tournamentId, seasonId, startTime, endTime, num, new ResultCallback5<ScheduleMatchResponse>(this) {
            @Override
            public void onSuccess(ScheduleMatchResponse sourceModel) {
                if (sourceModel == null) {
                    onFailed(-1, "暂无数据");
                    return;
                }
                // Before publishing, each match's asiaRate2ndStr is rewritten in place through
                // OddsFormatter. getMatches() must not be null, because only sourceModel itself is
                // checked.
                for (int i = 0; i < sourceModel.getMatches().size(); i++) {
                    sourceModel.getMatches().get(i).setAsiaRate2ndStr(OddsFormatter.format(
                            sourceModel.getMatches().get(i).getAsiaRate2ndStr()
                    ));
                }
                Resource<ScheduleMatchResponse> result = new Resource<>();
                result.setData(sourceModel);
                result.setSuccessed(true);
                scheduleMatches.setValue(result);
            }

            @Override
            public void onFailed(int code, String err) {
                Resource<ScheduleMatchResponse> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(err) ? "网络异常,请稍后再试" : err);
                scheduleMatches.setValue(result);
            }
        });
    }

    /**
     * 联赛赛季
     * @param tournamentId 赛事ID
     */
    public void loadSeasons(String tournamentId) {
        repository55.getLeagueSeasons(tournamentId, new ResultCallback5<MatchLibSeasonResponse>(this) {
            @Override
            public void onSuccess(MatchLibSeasonResponse data) {
                // A response without a season list is treated the same as a missing response.
                if (data == null || data.getSeasons() == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource<List<MatchLibSeason>> result = new Resource<>();
                result.setData(data.getSeasons());
                result.setSuccessed(true);
                seasons.setValue(result);
            }

            @Override
            public void onFailed(int code, String err) {
                Resource<List<MatchLibSeason>> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(err) ? "网络异常,请稍后再试" : err);
                seasons.setValue(result);
            }
        });
    }

    /**
     * 取消关注赛事
     * @param operation 操作
     */
    public void toggleAttentionRemote(String uid, int operation) {
        // The uid parameter is passed as the repository's first argument, and the session-derived
        // identity is passed as the second.
        String userId = UserSession.isLogin() ? String.valueOf(UserSession.getUserId()) : AppContext2.getDeviceId();
        repository55.removeHotTournament(uid, userId, operation, new ResultCallback5<AttentionResultBean>(this) {
            @Override
            public void onSuccess(AttentionResultBean attentionResultBean) {
                if (attentionResultBean == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource<AttentionResultBean> result = new Resource<>();
                result.setData(attentionResultBean);
                result.setSuccessed(true);
                // Removal results go to their own LiveData, so observers of attentionResult never
                // see them.
                attentionResultAlt.setValue(result);
            }

            @Override
            public void onFailed(int code, String err) {
                Resource<AttentionResultBean> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(err) ? "网络异常,请稍后再试" : err);
                attentionResultAlt.setValue(result);
            }
        });
    }

    /**
     * 关注赛事
     * @param operation 操作
     */
    public void toggleAttention(String uid, int operation) {
        // Same identity rule as toggleAttentionRemote, but the request goes to addHotTournament.
        String userId = UserSession.isLogin() ? String.valueOf(UserSession.getUserId()) : AppContext2.getDeviceId();
        repository55.addHotTournament(uid, userId, operation, new ResultCallback5<AttentionResultBean>(this) {
            @Override
            public void onSuccess(AttentionResultBean attentionResultBean) {
                if (attentionResultBean == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource<AttentionResultBean> result = new Resource<>();
                result.setData(attentionResultBean);
                result.setSuccessed(true);
                attentionResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String err) {
                Resource<AttentionResultBean> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(err) ? "网络异常,请稍后再试" : err);
                attentionResult.setValue(result);
            }
        });
    }

    /**
     * 加载球队档案
     */
    public void loadTeamArchivesByType(int type, int leagueId) {
        // leagueId picks the endpoint: 1 uses the soccer archive loader and 2 the basketball one.
        // type is passed on as that loader's leagueId, which both goes into the request and picks
        // the target field. Example: loadTeamArchivesByType(2, 1) asks getSoccerBestTypes with 2
        // and posts to teamArchivesSecondary.
        if (leagueId == 1) {
            loadTeamArchives(type);
        } else if (leagueId == 2){
            loadTeamArchivesAlt(type);
        }
    }

    /**
     * 加载球队档案
     */
    public void loadTeamArchivesAlt(final int leagueId) {
        // Basketball counterpart of loadTeamArchives, with the same null handling and the same
        // routing by leagueId.
        addDisposable(repository55.getBasketballBestTypes(leagueId, new ResultCallback5<List<TeamArchive>>(this) {
            @Override
            public void onSuccess(List<TeamArchive> data) {
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                Resource<List<TeamArchive>> result = new Resource<>();
                result.setData(data);
                result.setSuccessed(true);
                if (leagueId == 1) {
                    teamArchivesPrimary.setValue(result);
                } else if (leagueId == 2){
                    teamArchivesSecondary.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String err) {
                Resource<List<TeamArchive>> result = new Resource<>();
                result.setError(code, TextUtils.isEmpty(err) ? "网络异常,请稍后再试" : err);
                if (leagueId == 1) {
                    teamArchivesPrimary.setValue(result);
                } else if (leagueId == 2){
                    teamArchivesSecondary.setValue(result);
                }
            }
        }));
    }

}
