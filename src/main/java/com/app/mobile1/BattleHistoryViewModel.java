/*
 * Loads a match's battle history over the network and publishes it, reshaped for a list, through a
 * stateful LiveData. loadHistoryBattle builds a request carrying the match id and parses the reply
 * as CsDataBattleRes. A map step then puts a header row with both teams' names and logos first. It
 * gives each battle row a formatted date, four achievement badge resources, a striped background
 * and left/right sides keyed to the viewed match's host team. The result reaches battleLiveData
 * through setItem, or an error code and message through setStatus.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.AchieveEnum;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.dota.CsDataBattle;
import com.fennevo.mobile.kqd3.model.dota.CsDataBattleRes;

import java.util.ArrayList;
import java.util.List;

public class BattleHistoryViewModel extends BaseViewModel {
    /**
     * Written only by the two callbacks below: setItem with the reshaped response, or setStatus
     * with an error code and message.
     */
    public StatefulLiveData<CsDataBattleRes> battleLiveData = new StatefulLiveData<>();

    public BattleHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A null match returns before any request is built, leaving battleLiveData untouched.
     */
    public void loadHistoryBattle(MatchInfo mMatchInfo) {
        if (mMatchInfo == null) {
            return;
        }

        // Final copy captured by the anonymous map function, which reads team names, logos, host
        // id and match type from it.
        final MatchInfo matchInfo = mMatchInfo;

        final String host = ApiUrls.getUrl(ApiUrls.HISTORY_BATTLE);

        RequestBuilder requestBuilder = RequestBuilder.create(host);

        // The rest of the chain runs on the builder that resolveApi returns, not on requestBuilder
        // itself.
        RequestBuilder abstractWebServices = resolveApi(requestBuilder);

        final ApiObservable<CsDataBattleRes> single = abstractWebServices
                .addParam("matchId", matchInfo.getMatchId())
                .asClass(CsDataBattleRes.class)
                .map(new ThrowingFunction<CsDataBattleRes, CsDataBattleRes>() {
                    @Override
                    public CsDataBattleRes apply(CsDataBattleRes res) {
                        // A null parsed body becomes an empty response so onHistoryLoaded still
                        // gets an object; its total list is never set on this path.
                        if (res == null) {
                            res = new CsDataBattleRes();
                            return res;
                        }

                        // Ends up as the header row plus every host battle, or stays empty when
                        // there are none.
                        final List<CsDataBattle> battleList = new ArrayList<>();
                        final List<CsDataBattle> hostBattleList = res.getHostBattleList();

                        if (hostBattleList != null && !hostBattleList.isEmpty()) {
                            // Header row placed at index 0 with GlobalFlags.mode as its item type;
                            // the battle rows keep whatever item type they were parsed with.
                            CsDataBattle infoWhiteWrapper = new CsDataBattle();
                            infoWhiteWrapper.setHostName(matchInfo.getHostName());
                            infoWhiteWrapper.setHostLogo(matchInfo.getHostLogo());
                            infoWhiteWrapper.setAwayName(matchInfo.getAwayName());
                            infoWhiteWrapper.setAwayLogo(matchInfo.getAwayLogo());
                            infoWhiteWrapper.setItemType(GlobalFlags.mode);
                            battleList.add(infoWhiteWrapper);

                            int count = hostBattleList.size();

                            for (int i = 0; i < count; i++) {
                                CsDataBattle item = hostBattleList.get(i);

                                // Rows are changed in place, so the same objects appear in both
                                // hostBattleList and the total list returned.
                                item.setMatchTimeStr(DateFormatter.format(NumberUtils.toLong(item.getMatchTime()), "yyyy.MM.dd"));

                                // achieve icon by MatchType

                                item.setR1Id(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_ROUND_WIN.code, item.getR1() == 1));

                                // Each flag counts as achieved only when it equals exactly 1; any
                                // other value selects the not-achieved resource for the match
                                // type.
                                item.setR16Id(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(),
                                        AchieveEnum.SIXTEEN_ROUND_WIN.code, item.getR16() == 1));

                                item.setFirstFiveId(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_FIVE_ROUND.code, item.getWin5() == 1));

                                item.setFirstTenId(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(),
                                        AchieveEnum.FIRST_TEN_ROUND.code, item.getWin10() == 1));

                                // change bg stripe

                                if (i % 2 == 0) {
                                    // Even indexes (0, 2, 4) get the light stripe and odd ones
                                    // white. Index 0 is the first battle, because the header is
                                    // not part of hostBattleList.
                                    item.setBgColor(0xFFF8FAFD);

                                    // Night mode replaces the day colour just written, so the day
                                    // value must be set first.
                                    if (AppConfig.getInstance().isNightMode()) {
                                        item.setBgColor(0x0AFFFFFF);
                                    }
                                } else {
                                    item.setBgColor(0xFFFFFFFF);

                                    if (AppConfig.getInstance().isNightMode()) {
                                        item.setBgColor(0xFF181920);
                                    }
                                }

                                // If this row's host team id matches the viewed match's host id,
                                // the row's host goes left. Otherwise the row's away team goes
                                // left. Example: viewed host A, past battle B (host) vs A (away)
                                // puts A on the left.
                                if (CharsetCodec.contentEquals(item.getHostTeamId(), matchInfo.getHostId())) {
                                    item.setLeftName(item.getHostName());
                                    item.setLeftLogo(item.getHostLogo());
                                    item.setLeftScore(item.getHostScore());

                                    item.setRightName(item.getAwayName());
                                    item.setRightLogo(item.getAwayLogo());
                                    item.setRightScore(item.getAwayScore());
                                } else {
                                    item.setRightName(item.getHostName());
                                    item.setRightLogo(item.getHostLogo());
                                    item.setRightScore(item.getHostScore());

                                    item.setLeftName(item.getAwayName());
                                    item.setLeftLogo(item.getAwayLogo());
                                    item.setLeftScore(item.getAwayScore());
                                }
                            }

                            // Appended after the header, so the header stays first.
                            battleList.addAll(hostBattleList);
                        }

                        // Set even when there were no host battles, giving an empty list rather
                        // than null in that case.
                        res.setTotalHostBattleList(battleList);
                        return res;
                    }
                });


        // Work is subscribed on the ThreadPools executor while results are observed on the Android
        // main thread. setItem and setStatus therefore run there, and the subscription is
        // registered through addDisposable.
        addDisposable(single.subscribeOn(ThreadPools.getExecutor()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    onHistoryLoaded(res);
                }, (ApiErrorHandler) e -> {
                    onHistoryFailed(e);
                }));
    }

    private void onHistoryLoaded(CsDataBattleRes res) throws Exception {
        AppLogger.dump("getHistoryBattle", res);

        battleLiveData.setItem(res);
    }

    /**
     * Only the status is written; any item set by an earlier success is not cleared here.
     */
    private void onHistoryFailed(ApiError2 e) throws Exception {
        AppLogger.dump("getHistoryBattle", e);

        battleLiveData.setStatus(e.getCode(), e.getMessage());
    }
}
