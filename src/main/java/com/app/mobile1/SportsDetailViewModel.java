/*
 * View model that loads match lineups, player, coach and referee details and basketball statistics
 * through IndexRepository, and publishes each result into its own ResultLiveData field. Each load
 * method passes a ResultCallback5 built with this view model; onSuccess stores the data with
 * setItem and onFailed stores the code and message with setStatus, so observers of a field see
 * either data or an error status. loadBasketballStatDetails differs: it receives the raw response
 * text and unwraps the code, data and msg envelope itself. Each method writes only its own field,
 * so the calls need no particular order.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.api.data.BasketballPlayerStatBean;
import com.fennevo.mobile.baselib.api.data.BasketballStatDetail;
import com.fennevo.mobile.baselib.api.data.MatchBasketBallLineup;
import com.fennevo.mobile.baselib.api.data.MatchLineup;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.data.bean.BasketballPlayerInfoDetail;
import com.fennevo.mobile.common.data.bean.FootballCoachInfo;
import com.fennevo.mobile.common.data.bean.FootballJudgeInfo;
import com.fennevo.mobile.common.data.bean.FootballPlayerInfo;
import com.fennevo.mobile.common.data.bean.FootballPlayerInfoDetail;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

public class SportsDetailViewModel extends BaseViewModel {
    public IndexRepository repository = new IndexRepository();

    /**
     * Nine independent holders, one per request type, and each load method writes to exactly one
     * of them.
     */
    public ResultLiveData<MatchLineup> matchLineup = new ResultLiveData<>();
    public ResultLiveData<MatchBasketBallLineup> basketballLineup = new ResultLiveData<>();
    public ResultLiveData<FootballPlayerInfo> footballPlayerInfo = new ResultLiveData<>();
    public ResultLiveData<FootballPlayerInfoDetail> footballPlayerDetail = new ResultLiveData<>();
    public ResultLiveData<BasketballPlayerInfoDetail> basketballPlayerDetail = new ResultLiveData<>();
    public ResultLiveData<FootballCoachInfo> footballCoachInfo = new ResultLiveData<>();
    public ResultLiveData<FootballJudgeInfo> footballJudgeInfo = new ResultLiveData<>();
    public ResultLiveData<BasketballPlayerStatBean> basketballPlayerStat = new ResultLiveData<>();
    public ResultLiveData<Map<String, BasketballStatDetail>> basketballStatDetails = new ResultLiveData<>();

    public SportsDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only four of the nine holders have getters; the other five are reached through their public
     * fields.
     */
    public ResultLiveData<MatchBasketBallLineup> getBasketballLineup() {
        return basketballLineup;
    }

    public ResultLiveData<MatchLineup> getMatchLineup() {
        return matchLineup;
    }

    public ResultLiveData<BasketballPlayerStatBean> getBasketballPlayerStat() {
        return basketballPlayerStat;
    }

    public ResultLiveData<Map<String, BasketballStatDetail>> getBasketballStatDetails() {
        return basketballStatDetails;
    }

    /**
     * 请求篮球队员统计数据
     */
    public void loadBasketballPlayerStat(int matchId) {
        // The delivered result goes straight into basketballPlayerStat, with no null check or
        // change.
        repository.getBasketballPlayerStat(matchId, new ResultCallback5<BasketballPlayerStatBean>(this) {
            @Override
            public void onSuccess(BasketballPlayerStatBean result) {
                basketballPlayerStat.setItem(result);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                basketballPlayerStat.setStatus(code, errorMsg);
            }
        });
    }

    /**
     * 获取篮球统计
     */
    public void loadBasketballStatDetails(int mid, String type, boolean refresh) {
        // Unlike the other loads, this one gets the raw JSON text from the repository and passes a
        // refresh flag along with the stat type.
        repository.getPlayerStatDetail(mid, type, refresh, new ResultCallback5<String>(this) {

            @Override
            public void onSuccess(String result) {

                // Any exception from JSON parsing or from Gson, such as a malformed body or a data
                // field of the wrong shape, becomes status -1 with the parse error string instead
                // of escaping the callback.
                try {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject respJson = new JSONObject(result);
                        // Only a body code of 200 counts as success, and a missing code reads as 0
                        // through optInt and takes the error branch; for example
                        // {"code":500,"msg":"x"} sets status 500 with message x.
                        if (200 == respJson.optInt("code")) {
                            // optString turns a nested JSON object into its text so Gson can parse
                            // it; a missing data field yields an empty string, which Gson parses
                            // to null, so the holder then receives a null item.
                            String json = respJson.optString("data");
                            if (json != null) {
                                // The anonymous TypeToken subclass keeps the generic Map<String,
                                // BasketballStatDetail> type at runtime, so Gson builds a map
                                // keyed by the data object's property names.
                                Type type = new TypeToken<Map<String, BasketballStatDetail>>() {
                                }.getType();
                                Map<String, BasketballStatDetail> item = new Gson().fromJson(json, type);
                                basketballStatDetails.setItem(item);
                            } else {
                                basketballStatDetails.setItem(null);
                            }
                        } else {
                            basketballStatDetails.setStatus(respJson.optInt("code"), respJson.optString("msg"));
                        }
                    } else {
                        // A null or empty body is reported as status -1 with the empty-response
                        // string, without attempting to parse it.
                        basketballStatDetails.setStatus(-1, ResourceUtils.getString(StringIds.errorEmptyResponse));
                    }
                } catch (Exception e) {
                    basketballStatDetails.setStatus(-1, ResourceUtils.getString(StringIds.errorParse));
                }

            }

            @Override
            public void onFailed(int code, String errorMsg) {
                basketballStatDetails.setStatus(code, errorMsg);
            }

        });
    }

    /**
     * 获取篮球阵容数据
     *
     * @param mid
     */
    public void loadBasketballLineup(int mid) {
        repository.getBasketballLineup(mid, new ResultCallback5<MatchBasketBallLineup>(this) {
            @Override
            public void onSuccess(MatchBasketBallLineup result) {
                basketballLineup.setItem(result);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                basketballLineup.setStatus(code, errorMsg);
            }
        });
    }


    public void loadMatchLineup(int mid) {
        // Same success and failure handling as the basketball lineup, but calls the soccer lineup
        // endpoint and fills matchLineup.
        repository.getSoccerLineup(mid, new ResultCallback5<MatchLineup>(this) {
            @Override
            public void onSuccess(MatchLineup result) {
                matchLineup.setItem(result);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                matchLineup.setStatus(code, errorMsg);
            }
        });
    }


    /**
     * 获取球员信息
     *
     * @param matchId
     * @param companyId
     * @param teamId
     * @param playerId
     */
    public void loadFootballPlayerInfo(int matchId, int companyId, int teamId, int playerId) {
        // All four ids are passed to the repository unchanged, and the result is stored as
        // delivered.
        repository.getFootballPlayerInfo(matchId, companyId, teamId, playerId, new ResultCallback5<FootballPlayerInfo>(this) {
            @Override
            public void onSuccess(FootballPlayerInfo result) {
                footballPlayerInfo.setItem(result);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                footballPlayerInfo.setStatus(code, errorMsg);
            }
        });
    }

    /**
     * 获取球员详情
     *
     * @param matchId
     * @param companyId
     * @param teamId
     * @param playerId
     */
    public void loadBasketballPlayerDetail(int matchId, int companyId, int teamId, int playerId) {
        repository.getBasketballPlayerInfoDetail(matchId, companyId, teamId, playerId, new ResultCallback5<BasketballPlayerInfoDetail>(this) {
            @Override
            public void onSuccess(BasketballPlayerInfoDetail result) {
                basketballPlayerDetail.setItem(result);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                basketballPlayerDetail.setStatus(code, errorMsg);
            }
        });
    }


    /**
     * 获取球员信息
     *
     * @param matchId
     * @param companyId
     * @param teamId
     * @param playerId
     */
    public void loadFootballPlayerDetail(int matchId, int companyId, int teamId, int playerId) {
        repository.getFootballPlayerDetail(matchId, companyId, teamId, playerId, new ResultCallback5<FootballPlayerInfoDetail>(this) {
            @Override
            public void onSuccess(FootballPlayerInfoDetail result) {
                footballPlayerDetail.setItem(result);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                footballPlayerDetail.setStatus(code, errorMsg);
            }
        });
    }

    /**
     * 获取教练信息
     *
     * @param matchId
     * @param companyId
     * @param coachId
     */
    public void loadFootballCoachInfo(int matchId, int companyId, int coachId, String teamLogo, String coachImg, String coachName) {
        repository.getCoachInfo(matchId, companyId, coachId, new ResultCallback5<FootballCoachInfo>(this) {
            @Override
            public void onSuccess(FootballCoachInfo result) {
                // The team logo always takes the caller's value, even an empty one, while the
                // picture and name replace the server values only when the caller passed non-empty
                // strings; for example, coachName "" keeps the server's name.
                result.setTeamLogo(teamLogo);
                if (!TextUtils.isEmpty(coachImg)) {
                    result.setPicUrl(coachImg);
                }
                if (!TextUtils.isEmpty(coachName)) {
                    result.setName(coachName);
                }
                footballCoachInfo.setItem(result);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                footballCoachInfo.setStatus(code, errorMsg);
            }
        });
    }


    /**
     * 获取裁判信息
     *
     * @param matchId
     * @param companyId
     * @param judgeId
     * @param judgeName
     */
    public void loadFootballJudgeInfo(int matchId, int companyId, int judgeId, String judgeName) {
        repository.getRefereeInfo(matchId, companyId, judgeId, new ResultCallback5<FootballJudgeInfo>(this) {
            @Override
            public void onSuccess(FootballJudgeInfo result) {
                // judgeName is only a fallback, used when the server's name is null or empty, so a
                // non-empty server name always wins.
                if (TextUtils.isEmpty(result.getName())) {
                    result.setName(judgeName);
                }
                footballJudgeInfo.setItem(result);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                footballJudgeInfo.setStatus(code, errorMsg);
            }
        });
    }
}
