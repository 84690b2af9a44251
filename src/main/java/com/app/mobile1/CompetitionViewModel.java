/*
 * Loads team, tournament, player and recent-match data and publishes each result to its own
 * observable holder. Every public load method builds a request with RequestBuilder and parses the
 * response into a typed bean. It runs the network work on the RxJava io scheduler, switches back
 * to the Android main thread, and sends success to an on…Loaded handler and failure to an
 * on…Failed handler that forwards the error code and message. Two loaders reshape the data first:
 * recent matches are merged by day and tournament, and player details are flattened into header
 * and data rows by groupPlayerMatches. Every subscription is handed to addDisposable from the base
 * class.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.CompetetionDataBean;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.PageResponse;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd3.model.CompetetionRecentMatchBean;
import com.fennevo.mobile.kqd3.model.CompetetionTeamHonorStatisticsBean;
import com.fennevo.mobile.kqd3.model.CompetetionTeamInfoBean;
import com.fennevo.mobile.kqd3.model.CompetitionTeamMemberBean;
import com.fennevo.mobile.kqd3.model.PlayerDetailInfoData;
import com.fennevo.mobile.kqd3.model.PlayerDetailMatchBattleInfo;
import com.fennevo.mobile.kqd3.model.PlayerDetailMatchRecord;
import com.fennevo.mobile.kqd3.model.TeamtournamentBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CompetitionViewModel extends BaseViewModel {

    /**
     * Each of the eight holders is fed by exactly one load method. Its Loaded handler calls
     * setItem with the parsed result and its Failed handler calls setStatus with the error code
     * and message, so results from different requests never overwrite each other.
     */
    public StatefulLiveData<List<CompetitionTeamMemberBean>> teamMembers = new StatefulLiveData<>();

    public StatefulLiveData<CompetetionDataBean> competitionData = new StatefulLiveData<>();

    public StatefulLiveData<List<TeamtournamentBean>> teamTournaments = new StatefulLiveData<>();

    public StatefulLiveData<PlayerDetailInfoData> playerInfo = new StatefulLiveData<>();

    public StatefulLiveData<PageResponse<CompetetionRecentMatchBean>> recentMatches = new StatefulLiveData<>();
    public StatefulLiveData<PageResponse<CompetetionTeamInfoBean>> teamInfo = new StatefulLiveData<>();
    /**
     * Kept apart from teamInfo so the unfiltered and the type-filtered pages, which come from
     * different endpoints, can be loaded and observed independently.
     */
    public StatefulLiveData<PageResponse<CompetetionTeamInfoBean>> teamInfoByType = new StatefulLiveData<>();
    public StatefulLiveData<CompetetionTeamHonorStatisticsBean> teamHonorStatistics = new StatefulLiveData<>();


    public CompetitionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Takes Object because the grouping map in loadRecentMatches is declared to emit Object; the
     * cast restores the page type that the map actually returns.
     */
    private void onRecentMatchesLoaded(Object response) throws Exception {
        PageResponse<CompetetionRecentMatchBean> response1 = (PageResponse<CompetetionRecentMatchBean>) response;
        recentMatches.setItem(response1);
    }

    private void onRecentMatchesFailed(ApiError2 error) throws Exception {
        recentMatches.setStatus(error.getCode(), error.getMessage());
    }

    private void onCompetitionDataLoaded(CompetetionDataBean competetionDataBean) throws Exception {
        competitionData.setItem(competetionDataBean);
    }

    private void onCompetitionDataFailed(ApiError2 error) throws Exception {
        competitionData.setStatus(error.getCode(), error.getMessage());
    }

    private void onTeamTournamentsLoaded(List bizResponse) throws Exception {
        teamTournaments.setItem(bizResponse);
    }

    private void onTeamTournamentsFailed(ApiError2 error) throws Exception {
        teamTournaments.setStatus(error.getCode(), error.getMessage());
    }

    private void onTeamHonorLoaded(CompetetionTeamHonorStatisticsBean bizResponse) throws Exception {
        teamHonorStatistics.setItem(bizResponse);
    }

    private void onTeamHonorFailed(ApiError2 error) throws Exception {
        teamHonorStatistics.setStatus(error.getCode(), error.getMessage());
    }


    private void onTeamInfoFailed(ApiError2 error) throws Exception {
        teamInfo.setStatus(error.getCode(), error.getMessage());
    }

    private void onTeamInfoLoaded(PageResponse<CompetetionTeamInfoBean> bizResponse) throws Exception {
        teamInfo.setItem(bizResponse);
    }

    private void onTeamInfoByTypeLoaded(PageResponse<CompetetionTeamInfoBean> bizResponse) throws Exception {
        teamInfoByType.setItem(bizResponse);
    }

    private void onTeamInfoByTypeFailed(ApiError2 error) throws Exception {
        teamInfoByType.setStatus(error.getCode(), error.getMessage());
    }


    private void onTeamMembersLoaded(List bizResponse) throws Exception {
        teamMembers.setItem(bizResponse);
    }

    private void onTeamMembersFailed(ApiError2 error) throws Exception {
        teamMembers.setStatus(error.getCode(), error.getMessage());
    }


    //解析数据
    public static PlayerDetailInfoData groupPlayerMatches(int sportId, PlayerDetailInfoData playerDetailInfoData) throws Exception {
        // Static, and it changes the object passed in. Null input gives null, and a null or empty
        // matchRecord returns the data untouched.
        if (null == playerDetailInfoData) return null;
        List<PlayerDetailMatchRecord> matchRecord = playerDetailInfoData.matchRecord;
        if (matchRecord != null && !matchRecord.isEmpty()) {
            // Builds a flat list in which header rows are interleaved with the original records,
            // replacing matchRecord at the end.
            List<PlayerDetailMatchRecord> newList = new ArrayList<>();
            String tempName = "";
            String tempDate = "";
            for (PlayerDetailMatchRecord record : matchRecord) {
                //大标题
                String format = DateFormatter.format(DateFormatter.parse(record.matchTime), "yyyy-MM-dd");
                // A header row, built from the record's time, the tournament name and 0, is
                // inserted when the tournament differs from the previous one, or when the day
                // changes within the same tournament. E.g. A on day 1, A on day 1, A on day 2, B
                // on day 2 becomes header A, r1, r2, header A, r3, header B, r4.
                if (TextUtils.isEmpty(tempName) || !tempName.equals(record.tournamentName)) {
                    tempName = record.tournamentName;
                    newList.add(new PlayerDetailMatchRecord(record.matchTime, tempName, 0));
                    tempDate = format;
                } else {
                    if (!tempDate.equals(format)) {
                        newList.add(new PlayerDetailMatchRecord(record.matchTime, tempName, 0));
                        tempDate = format;
                    }
                }

                //大标题下数据
                List<PlayerDetailMatchBattleInfo> matchBattleInfo = record.matchBattleInfo;
                if (null != matchBattleInfo) {
                    // The battle entries become the record's expandable children, held as
                    // TreeNode2.
                    List<TreeNode2> childMatchList = new ArrayList<>();
                    for (PlayerDetailMatchBattleInfo info : matchBattleInfo) {
                        // Each child is stamped with the parent record's matchId and with the
                        // sportId passed in.
                        info.matchId = record.matchId;
                        info.matchType = sportId;
                        childMatchList.add(info);
                        // The check follows the add, so at most six children are kept; the seventh
                        // and later entries are dropped.
                        if (childMatchList.size() == 6) break;
                    }
                    record.expandNode = childMatchList;
                }
                // Every data record starts collapsed; header rows are added without this call.
                record.setExpanded(false);
                newList.add(record);
            }
            // The input object is mutated and returned, so any reference to it now sees the
            // flattened list.
            playerDetailInfoData.matchRecord = newList;
        }
        return playerDetailInfoData;
    }

    private void onPlayerInfoLoaded(PlayerDetailInfoData bizResponse) throws Exception {
        Logger3.log("getPlayerInfoListResult", bizResponse);
        playerInfo.setItem(bizResponse);
    }

    private void onPlayerInfoFailed(ApiError2 error) throws Exception {
        // Failures are logged under the same tag as successes before the status is set.
        Logger3.log("getPlayerInfoListResult", error);
        playerInfo.setStatus(error.getCode(), error.getMessage());
    }

    /**
     * isBefore selects the finished-matches endpoint, otherwise the upcoming one. Results come 10
     * per page in descending sort order.
     */
    public void loadRecentMatches(int sportId, int teamId, int page, boolean isBefore) {
        String api;
        if (isBefore) api = ApiUrls.RECENT_MATCHES_FINISHED;
        else api = ApiUrls.RECENT_MATCHES_UPCOMING;

        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.buildUrl(api)))
                .addParam("teamId", teamId)
                .addParam("sportId", sportId)
                .addParam("sort", "desc")
                .addParam("limit", 10)
                .addParam("page", page).parseAs(new GsonResponseConverter<PageResponse<CompetetionRecentMatchBean>>() {
                })
                .map(new ThrowingFunction<PageResponse<CompetetionRecentMatchBean>, Object>() {
                    @Override
                    public PageResponse<CompetetionRecentMatchBean> apply(PageResponse<CompetetionRecentMatchBean> response) {
                        //按日期和赛事分组 同时间同赛事下展示多个
                        if (null != response && null != response.getList() && response.getList().size() != 0) {
                            List<CompetetionRecentMatchBean> recentMatchesList = response.getList();
                            // A LinkedHashMap keeps the groups in the order in which their first
                            // match appears on the page.
                            LinkedHashMap<String, CompetetionRecentMatchBean> tempList = new LinkedHashMap<>();
                            for (int i = 0; i < recentMatchesList.size(); i++) {
                                CompetetionRecentMatchBean bean = recentMatchesList.get(i);
                                // The key is the part of matchTime before the first space (the
                                // whole string if there is none), joined directly to the
                                // tournament name. So two matches at different hours on one day in
                                // one tournament share a key.
                                String time = bean.matchTime.split(" ")[0];
                                String keyStr = time + bean.tournamentName;
                                // The first match for a key stays as the group's main entry. Each
                                // later match with that key only adds its getMatchMainInfo to that
                                // entry, so three same-day, same-tournament matches collapse to
                                // one entry plus two added items.
                                if (tempList.containsKey(keyStr)) {
                                    CompetetionRecentMatchBean mainBean = tempList.get(keyStr);
                                    mainBean.addListItem(bean.getMatchMainInfo());
                                } else {
                                    tempList.put(keyStr, bean);
                                }
                            }
                            // The page's own list is cleared and refilled in place, so the same
                            // PageResponse object is returned with the grouped entries.
                            response.getList().clear();
                            response.getList().addAll(tempList.values());
                            tempList.clear();
                        }
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    onRecentMatchesLoaded(o);
                }, (ApiErrorHandler) error -> {
                    onRecentMatchesFailed(error);
                }));
    }


    /**
     * CS and KOG each override the default URL with their own endpoint; any other sportId keeps
     * COMPETITION_DATA.
     */
    public void loadCompetitionData(int sportId, int teamId, int tournamentId, int type) {
        String dataUrl = ApiUrls.COMPETITION_DATA;
        if (sportId == MatchEnum.CS.code) {
            dataUrl = ApiUrls.COMPETITION_DATA_CS;
        }
        if (sportId == MatchEnum.KOG.code) {
            dataUrl = ApiUrls.COMPETITION_DATA_KOG;
        }

        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.buildUrl(dataUrl)))
                .addParam("sportId", sportId)
                .addParam("teamId", teamId)
                .addParamIf("tournamentId", tournamentId, tournamentId != -1)
                .addParamIf("type", type, type != -1)
                .parseAs(new GsonResponseConverter<CompetetionDataBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(competetionDataBean -> {
                    onCompetitionDataLoaded(competetionDataBean);
                }, (ApiErrorHandler) error -> {
                    onCompetitionDataFailed(error);
                }));
    }

    public void loadTeamTournaments(int sportId, String teamId) {
        // Parsed with ListResponseParser, so the result is a plain list rather than a single bean
        // or a page.
        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.buildUrl(ApiUrls.TEAM_TOURNAMENTS)))
                .addParam("sportId", sportId)
                .addParam("teamId", teamId)
                .parseAs(new ListResponseParser<TeamtournamentBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bizResponse -> {
                    onTeamTournamentsLoaded(bizResponse);
                }, (ApiErrorHandler) error -> {
                    onTeamTournamentsFailed(error);
                }));
    }

    public void loadTeamHonor(int sportId, int teamId) {
        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.buildUrl(ApiUrls.TEAM_HONOR)))
                .addParam("teamId", teamId)
                .addParam("sportId", sportId)
                .parseAs(new GsonResponseConverter<CompetetionTeamHonorStatisticsBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bizResponse -> {
                    onTeamHonorLoaded(bizResponse);
                }, (ApiErrorHandler) error -> {
                    onTeamHonorFailed(error);
                }));
    }


    public void loadTeamInfo(int sportId, int teamId, int page, int limit) {
        // The caller chooses limit and page here, whereas loadRecentMatches fixes limit at 10.
        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.buildUrl(ApiUrls.TEAM_INFO)))
                .addParam("teamId", teamId)
                .addParam("sportId", sportId)
                .addParam("sort", "desc")
                .addParam("limit", limit)
                .addParam("page", page)
                .parseAs(new GsonResponseConverter<PageResponse<CompetetionTeamInfoBean>>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bizResponse -> {
                    onTeamInfoLoaded(bizResponse);
                }, (ApiErrorHandler) error -> {
                    onTeamInfoFailed(error);
                }));
    }

    public void loadTeamInfoByType(int sportId, int teamId, int type, int page, int limit) {
        // Same request as loadTeamInfo plus a type filter, sent to its own endpoint and published
        // to its own holder.
        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.buildUrl(ApiUrls.TEAM_INFO_BY_TYPE)))
                .addParam("teamId", teamId)
                .addParam("sportId", sportId)
                .addParam("sort", "desc")
                .addParam("limit", limit)
                .addParam("type", type)
                .addParam("page", page)
                .parseAs(new GsonResponseConverter<PageResponse<CompetetionTeamInfoBean>>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bizResponse -> {
                    onTeamInfoByTypeLoaded(bizResponse);
                }, (ApiErrorHandler) error -> {
                    onTeamInfoByTypeFailed(error);
                }));
    }

    public void loadTeamMembers(long id, int sportId) {
        // Sends the current user's id from UserSession along with the id and sportId.
        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.buildUrl(ApiUrls.TEAM_MEMBERS)))
                .addParam("id", id)
                .addParam("sportId", sportId)
                .addParam("userId", UserSession.getUserId())
                .parseAs(new ListResponseParser<CompetitionTeamMemberBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bizResponse -> {
                    onTeamMembersLoaded(bizResponse);
                }, (ApiErrorHandler) error -> {
                    onTeamMembersFailed(error);
                }));
    }


    public void loadPlayerInfo(int sportId, String playerId, String teamId,String tournamentId, int sort) {
        // CS uses its own endpoint; every other sportId uses PLAYER_INFO.
        String url=ApiUrls.PLAYER_INFO;
        if (sportId == MatchEnum.CS.code) {
            url=ApiUrls.PLAYER_INFO_CS;
        }
        RequestBuilder builder = RequestBuilder.create(ApiUrls.buildUrl(url))
                .addParam("playerId", playerId)
                .addParam("sportId", sportId)
                .addParam("teamId", teamId);

        // Exactly one filter is sent: a non-empty tournamentId, or otherwise sort under the
        // parameter name type.
        if (!TextUtils.isEmpty(tournamentId)){
            builder.addParam("tournamentId", tournamentId);
        }else {
            builder.addParam("type", sort);
        }

        // The map sits before observeOn, so groupPlayerMatches and its date parsing run on the io
        // thread. Anything it throws goes to the error callback.
        addDisposable(resolveApi(builder)
                .parseAs(new GsonResponseConverter<PlayerDetailInfoData>() {
                })
                .map(playerDetailInfoData -> groupPlayerMatches(sportId, playerDetailInfoData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bizResponse -> {
                    onPlayerInfoLoaded(bizResponse);
                }, (ApiErrorHandler) error -> {
                    onPlayerInfoFailed(error);
                }));
    }

}
