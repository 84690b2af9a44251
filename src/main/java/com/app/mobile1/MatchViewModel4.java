/*
 * Loads match data for one game title through separate requests and publishes each result into a
 * ResultLiveData. Each load builds a URL from an ApiUrls key, sets query parameters and maps the
 * response to model types. It runs the request on the ThreadPools executor and delivers on the
 * main thread. Success goes to setItem and failure to setStatus with the error code and message.
 * loadOuts chains two requests: match statistics first, then player statistics. Every subscription
 * is handed to addDisposable.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.cs.CsLogData;
import com.fennevo.mobile.kqd3.model.cs.CsMap;
import com.fennevo.mobile.kqd3.model.cs.CsOutsHalf;
import com.fennevo.mobile.kqd3.model.cs.CsOutsMatch;
import com.fennevo.mobile.kqd3.model.cs.CsOutsPlayer;
import com.fennevo.mobile.kqd3.model.cs.CsOutsPlayerRes;
import com.fennevo.mobile.kqd3.model.cs.CsOutsRound;
import com.fennevo.mobile.kqd3.model.cs.CsPlayerRes;

import java.util.ArrayList;
import java.util.List;

public class MatchViewModel4 extends BaseViewModel {
    /**
     * Each field is fed by one load method: maps by loadMaps, logs by loadLogs, the match and the
     * player lists by loadOuts, and the single player result by loadPlayer.
     */
    public ResultLiveData<List<CsMap>> matchMaps = new ResultLiveData<>();
    public ResultLiveData<List<CsLogData>> matchLogs = new ResultLiveData<>();
    public ResultLiveData<CsOutsMatch> matchOuts = new ResultLiveData<>();
    public ResultLiveData<List<CsOutsPlayerRes>> playerResList = new ResultLiveData<>();
    public ResultLiveData<CsPlayerRes> playerRes = new ResultLiveData<>();

    public MatchViewModel4(@NonNull Application application) {
        super(application);
    }

    public void loadMaps(String matchId) {
        ApiObservable<List<CsMap>> subscribe = resolveApi(HttpRequests.buildUrl(ApiUrls.resolve(ApiUrls.CS_MAPS)))
                .addParam("matchId", matchId)
                .asList(CsMap.class)
                .subscribeOn(ThreadPools.getExecutor()) // 子线程
                .observeOn(AndroidSchedulers.mainThread());// 主线程
        // The ApiErrorHandler cast routes failures to the error handler, which keeps the code and
        // message.
        addDisposable(subscribe.subscribe(list -> handleMaps(list),
                (ApiErrorHandler) apiError -> handleMapsError(apiError)));
    }

    private void handleMaps(List<CsMap> list) throws Exception {
        matchMaps.setItem(list);
    }

    /**
     * Observers see the failure as a status on the same LiveData that would carry the list.
     */
    private void handleMapsError(ApiError apiError) throws Exception {
        matchMaps.setStatus(apiError.getCode(), apiError.getMsg());
    }


    public void loadLogs(String matchId) {
        ApiObservable<List<CsLogData>> subscribe = resolveApi(HttpRequests.buildUrl(ApiUrls.resolve(ApiUrls.CS_LOGS)))
                .addParam("matchId", matchId)
                .asList(CsLogData.class)
                .map(new ThrowingFunction<List<CsLogData>, List<CsLogData>>() {
                    @Override
                    public List<CsLogData> apply(List<CsLogData> data) {
                        // A null response becomes an empty list.
                        if (data == null) {
                            return new ArrayList<>();
                        }

                        // Walks backwards so that removing index i does not shift entries not yet
                        // visited. Entries with type ids 3 and 4 are removed from the received
                        // list in place. For example, type ids [1, 3, 2, 4] leave [1, 2].
                        for (int i = data.size() - 1; i >= 0; i--) {
                            CsLogData bean = data.get(i);
                            if (bean.getTypeId() == 4 || bean.getTypeId() == 3) {
                                data.remove(i);
                            }
                        }
                        return data;
                    }
                })
                .subscribeOn(ThreadPools.getExecutor()) // 子线程
                .observeOn(AndroidSchedulers.mainThread());// 主线程
        addDisposable(subscribe.subscribe(list -> handleLogs(list),
                (ApiErrorHandler) apiError -> handleLogsError(apiError)));
    }

    private void handleLogs(List<CsLogData> list) throws Exception {
        matchLogs.setItem(list);
    }

    private void handleLogsError(ApiError apiError) throws Exception {
        matchLogs.setStatus(apiError.getCode(), apiError.getMsg());
    }

    public void loadOuts(String matchId, MatchInfo matchInfo) {
        // Without match info no request is made and no LiveData changes.
        if (matchInfo == null) return;

        // Built here but only run when the flatMap below returns it. Both requests send matchId as
        // battleId; this one also sends the matchInfo id as matchId.
        ApiObservable<List<CsOutsPlayerRes>> subPlayerRes = resolveApi(HttpRequests.buildUrl(ApiUrls.resolve(ApiUrls.CS_OUTS_PLAYERS)))
                .addParam("battleId", matchId)
                .addParam("matchId", matchInfo.getMatchId())
                .asList(CsOutsPlayerRes.class)
                .map(new ThrowingFunction<List<CsOutsPlayerRes>, List<CsOutsPlayerRes>>() {
                    @Override
                    public List<CsOutsPlayerRes> apply(List<CsOutsPlayerRes> data) {
                        if (data == null || matchInfo == null) return new ArrayList<>();

                        for (CsOutsPlayerRes playerRes : data) {
                            List<CsOutsPlayer> totalList = new ArrayList<>();
                            List<CsOutsPlayer> players = playerRes.getPlayers();
                            // A team with no players is skipped and keeps whatever total list it
                            // already had.
                            if (players == null || players.isEmpty()) continue;

                            // The host team's list starts with a header row titled with the host
                            // name; the header and every player get hostFlag true.
                            if (CharsetCodec.contentEquals(playerRes.getTeamId(), matchInfo.getHostId())) {
                                // 主队成员数据
                                CsOutsPlayer player = new CsOutsPlayer();
                                player.setHostFlag(true);
                                player.setTitle(matchInfo.getHostName() + "队员数据");
                                player.setItemType(GlobalFlags.mode);
                                totalList.add(player);
                                for (int j = 0; j < players.size(); j++) {
                                    CsOutsPlayer bean = players.get(j);
                                    bean.setHostFlag(true);
                                    // Each player's color index is its position within its team,
                                    // starting at 0.
                                    bean.setColorIndex(j);
                                }
                                totalList.addAll(players);
                            } else if (CharsetCodec.contentEquals(playerRes.getTeamId(), matchInfo.getAwayId())) {
                                // 客队成员数据
                                CsOutsPlayer player = new CsOutsPlayer();
                                // The away team's header and players keep hostFlag unset.
                                player.setTitle(matchInfo.getAwayName() + "队员数据");
                                player.setItemType(GlobalFlags.mode);
                                totalList.add(player);
                                for (int j = 0; j < players.size(); j++) {
                                    CsOutsPlayer bean = players.get(j);
                                    bean.setColorIndex(j);
                                }
                                totalList.addAll(players);
                            }
                            // A team that matches neither id gets an empty total list.
                            playerRes.setTotalList(totalList);
                        }
                        return data;
                    }
                });

        ApiObservable<List<CsOutsPlayerRes>> subscribe = resolveApi(HttpRequests.buildUrl(ApiUrls.resolve(ApiUrls.CS_OUTS_MATCH)))
                .addParam("battleId", matchId)
                .asObject(CsOutsMatch.class)
                .map(new ThrowingFunction<CsOutsMatch, CsOutsMatch>() {
                    @Override
                    public CsOutsMatch apply(CsOutsMatch data) {
                        // A null response becomes an empty match object.
                        if (data == null) return new CsOutsMatch();
                        if (data.getHalfList() == null) return data;

                        for (CsOutsHalf item : data.getHalfList()) {
                            if (item.getRounds() == null) continue;

                            // Halves 1 and 2 keep at most their first 15 rounds and half 3 at most
                            // its first 6; other halves are left uncut. For example, 18 rounds in
                            // half 1 are cut to 15.
                            if (item.getHalf() == 1 || item.getHalf() == 2) {
                                if (item.getRounds().size() > 15)
                                    item.setRounds(item.getRounds().subList(0, 15));
                            } else if (item.getHalf() == 3) {
                                if (item.getRounds().size() > 6)
                                    item.setRounds(item.getRounds().subList(0, 6));
                            }

                            List<CsOutsRound> rounds = item.getRounds();
                            for (CsOutsRound round : rounds) {
                                // Every kept round copies its half's host and away camp.
                                round.setHostCamp(item.getHostCamp());
                                round.setAwayCamp(item.getAwayCamp());
                            }
                        }
                        // The fallback item from onErrorReturnItem reaches the flatMap below in
                        // the same way as a real match.
                        return data;
                    }
                })
                .onErrorReturnItem(new CsOutsMatch(true))
                .flatMap(new ThrowingFunction<CsOutsMatch, ApiObservableSource<List<CsOutsPlayerRes>>>() {
                    @Override
                    public ApiObservableSource<List<CsOutsPlayerRes>> apply(CsOutsMatch dataRes) {
                        // This runs on the executor thread, so results are posted. With no data,
                        // matchOuts gets status 200 and "暂无数据", and nothing follows. Otherwise it
                        // gets the match, and the player request follows.
                        if (dataRes.isFailed() && dataRes.getAwayAchieveList() == null) {
                            matchOuts.postStatus(200, "暂无数据");
                            return ApiObservable.empty();
                        } else {
                            matchOuts.postItem(dataRes);
                            // The player request starts only after the match has been posted, and
                            // its list reaches handleOuts.
                            return subPlayerRes;
                        }
                    }
                });

        // Here subscribeOn and observeOn apply to the whole chain, including the flatMap, so the
        // player request also starts on the executor.
        addDisposable(subscribe.subscribeOn(ThreadPools.getExecutor()) // 子线程
                .observeOn(AndroidSchedulers.mainThread())// 主线程
                .subscribe(list -> handleOuts(list),
                        (ApiErrorHandler) apiError -> handleOutsError(apiError)));
    }

    private void handleOuts(List<CsOutsPlayerRes> list) throws Exception {
        playerResList.setItem(list);
    }

    /**
     * Failures that reach this point are stored on playerResList, not on matchOuts.
     */
    private void handleOutsError(ApiError apiError) throws Exception {
        playerResList.setStatus(apiError.getCode(), apiError.getMsg());
    }

    public void loadPlayer(String matchId) {
        // Requests one player result object for the match and delivers it like the other loads.
        ApiObservable<CsPlayerRes> subscribe = resolveApi(HttpRequests.buildUrl(ApiUrls.resolve(ApiUrls.CS_PLAYERS)))
                .addParam("matchId", matchId)
                .asObject(CsPlayerRes.class)
                .subscribeOn(ThreadPools.getExecutor()) // 子线程
                .observeOn(AndroidSchedulers.mainThread());// 主线程
        addDisposable(subscribe.subscribe(item -> handlePlayer(item),
                (ApiErrorHandler) apiError -> handlePlayerError(apiError)));
    }

    private void handlePlayer(CsPlayerRes data) throws Exception {
        playerRes.setItem(data);
    }

    private void handlePlayerError(ApiError apiError) throws Exception {
        playerRes.setStatus(apiError.getCode(), apiError.getMsg());
    }
}
