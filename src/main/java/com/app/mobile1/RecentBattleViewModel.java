/*
 * Loads recent battles for a match's two teams and turns them into two display lists.
 * loadRecentBattles requests the data by match id, then, off the main thread, decorates each
 * battle in place with a formatted date, achievement badge resources, alternating row colors and a
 * left/right team layout, and puts a header row in front of each non-empty list. The result
 * arrives on the main thread through battleLiveData, either as an item on success or as an error
 * code and message on failure.
 */
package com.app.mobile1;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.AchieveEnum;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.dota.CsDataBattle;
import com.fennevo.mobile.kqd3.model.dota.CsDataBattleRes;

import java.util.ArrayList;
import java.util.List;

public class RecentBattleViewModel extends BaseViewModel {

    /**
     * Carries either the decorated CsDataBattleRes, posted with postItem, or an error status,
     * posted with postStatus.
     */
    public StatefulLiveData<CsDataBattleRes> battleLiveData = new StatefulLiveData<>();

    public RecentBattleViewModel(@NonNull Application application) {
        super(application);
    }

    private void onBattleLoaded(CsDataBattleRes csDataBattleRes) throws Exception {
        Logger3.log("getRecentBattle", csDataBattleRes);
        battleLiveData.postItem(csDataBattleRes);
    }

    private void onBattleError(ApiError2 apiThrowable) throws Exception {
        Logger3.log("getRecentBattle", apiThrowable);
        // Passes the error's code and message on as the live data's status.
        battleLiveData.postStatus(apiThrowable.getErrorCode(),apiThrowable.getErrorMessage());
    }

    public void loadRecentBattles(MatchInfo matchInfo) {
        // Without a match, no request is made and battleLiveData is not updated.
        if (matchInfo == null) return;
        // Parsing and the map step run on the ThreadPools executor, and both subscribe callbacks
        // run on the main thread.
        addDisposable(resolveApi(RequestBuilder.get(ApiUrls.getUrl(ApiUrls.RECENT_BATTLE)))

                .add("matchId", matchInfo.getMatchId())
                .asClass(CsDataBattleRes.class)

                .map(csDataBattleRes -> {
                    if (csDataBattleRes == null) {
                        // A null body becomes an empty response object whose total lists are left
                        // unset rather than empty.
                        return new CsDataBattleRes();
                    }
                    List<CsDataBattle> newListHost = new ArrayList<>();
                    List<CsDataBattle> csDataBattleList = csDataBattleRes.getHostBattleList();

                    if (csDataBattleList != null && csDataBattleList.size() > 0) {
                        // Header row holding both teams' names and logos from the match, typed
                        // with GlobalFlags.mode; it sits at index 0, ahead of the battles.
                        CsDataBattle csDataBattle = new CsDataBattle();
                        csDataBattle.setHostName(matchInfo.getHostName());
                        csDataBattle.setHostLogo(matchInfo.getHostLogo());
                        csDataBattle.setAwayName(matchInfo.getAwayName());
                        csDataBattle.setAwayLogo(matchInfo.getAwayLogo());
                        csDataBattle.setItemType(GlobalFlags.mode);
                        newListHost.add(csDataBattle);

                        for (int i = 0; i < csDataBattleList.size(); i++) {
                            CsDataBattle bean = csDataBattleList.get(i);
                            // matchTime is a string, converted to a long by NumberUtils.toLong
                            // before formatting.
                            bean.setMatchTimeStr(DateFormatter.format(NumberUtils.toLong(bean.getMatchTime()), "yyyy.MM.dd"));

                            // Each badge resource is picked from the match type, the achievement
                            // code and whether the flag equals 1; any other flag value passes
                            // false.
                            bean.setR1Id(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(), AchieveEnum.FIRST_ROUND_WIN.code, bean.getR1() == 1));
                            bean.setR16Id(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(), AchieveEnum.SIXTEEN_ROUND_WIN.code, bean.getR16() == 1));
                            bean.setFirstFiveId(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(), AchieveEnum.FIRST_FIVE_ROUND.code, bean.getWin5() == 1));
                            bean.setFirstTenId(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(), AchieveEnum.FIRST_TEN_ROUND.code, bean.getWin10() == 1));

                            // i counts battles only, not the header, so the first battle (i = 0)
                            // gets the shaded color and rows alternate from there; night mode is
                            // checked per row and swaps in the dark variant.
                            if (i % 2 == 0) {
                                bean.setBgColor(0xFFF8FAFD);
                                if (AppConfig.getInstance().isNightMode()) {
                                    bean.setBgColor(0x0AFFFFFF);
                                }
                            }
                            else {
                                bean.setBgColor(Color.WHITE);
                                if (AppConfig.getInstance().isNightMode()) {
                                    bean.setBgColor(0xFF181920);
                                }
                            }
                            // If the battle's host team id matches the match's host id, the
                            // battle's host goes on the left; otherwise the sides swap, so the
                            // match's host team stays on the left whichever side it played.
                            if (CharsetCodec.contentEquals(bean.getHostTeamId(), matchInfo.getHostId())) {
                                bean.setLeftName(bean.getHostName());
                                bean.setLeftLogo(bean.getHostLogo());
                                bean.setLeftScore(bean.getHostScore());
                                bean.setRightName(bean.getAwayName());
                                bean.setRightLogo(bean.getAwayLogo());
                                bean.setRightScore(bean.getAwayScore());
                            } else {
                                bean.setRightName(bean.getHostName());
                                bean.setRightLogo(bean.getHostLogo());
                                bean.setRightScore(bean.getHostScore());
                                bean.setLeftName(bean.getAwayName());
                                bean.setLeftLogo(bean.getAwayLogo());
                                bean.setLeftScore(bean.getAwayScore());
                            }
                        }
                        // The decorated beans are appended after the header and also remain in the
                        // original host list; for example, three battles give a total list of
                        // four: header, then battles 0 to 2.
                        newListHost.addAll(csDataBattleList);
                    }

                    csDataBattleRes.setTotalHostBattleList(newListHost);

                    List<CsDataBattle> newAwayHost = new ArrayList<>();
                    List<CsDataBattle> csRightDataBattleList = csDataBattleRes.getAwayBattleList();
                    if (csRightDataBattleList != null && csRightDataBattleList.size() > 0) {
                        // The away header carries only the away team's name and logo, stored in
                        // the host fields, with no opponent set.
                        CsDataBattle csDataBattle = new CsDataBattle();
                        csDataBattle.setHostLogo(matchInfo.getAwayLogo());
                        csDataBattle.setHostName(matchInfo.getAwayName());
                        csDataBattle.setItemType(GlobalFlags.mode);
                        newAwayHost.add(0, csDataBattle);
                        for (int i = 0; i < csRightDataBattleList.size(); i++) {
                            CsDataBattle bean = csRightDataBattleList.get(i);

                            bean.setMatchTimeStr(DateFormatter.format(NumberUtils.toLong(bean.getMatchTime()), "yyyy.MM.dd"));

                            bean.setR1Id(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(), AchieveEnum.FIRST_ROUND_WIN.code, bean.getR1() == 1));
                            bean.setR16Id(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(), AchieveEnum.SIXTEEN_ROUND_WIN.code, bean.getR16() == 1));
                            bean.setFirstFiveId(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(), AchieveEnum.FIRST_FIVE_ROUND.code, bean.getWin5() == 1));
                            bean.setFirstTenId(MatchAchieveUtils.getAchieveBadgeStateRes(matchInfo.getMatchType(), AchieveEnum.FIRST_TEN_ROUND.code, bean.getWin10() == 1));
                            if (i % 2 == 0) {
                                bean.setBgColor(0xFFF8FAFD);
                                if (AppConfig.getInstance().isNightMode()) {
                                    bean.setBgColor(0x0AFFFFFF);
                                }
                            } else {
                                bean.setBgColor(Color.WHITE);
                                if (AppConfig.getInstance().isNightMode()) {
                                    bean.setBgColor(0xFF181920);
                                }
                            }
                            // Same side rule as the host list, but keyed on the match's away id,
                            // so the away team stays on the left.
                            if (CharsetCodec.contentEquals(bean.getHostTeamId(), matchInfo.getAwayId())) {
                                bean.setLeftName(bean.getHostName());
                                bean.setLeftLogo(bean.getHostLogo());
                                bean.setLeftScore(bean.getHostScore());
                                bean.setRightName(bean.getAwayName());
                                bean.setRightLogo(bean.getAwayLogo());
                                bean.setRightScore(bean.getAwayScore());
                            } else {
                                bean.setRightName(bean.getHostName());
                                bean.setRightLogo(bean.getHostLogo());
                                bean.setRightScore(bean.getHostScore());
                                bean.setLeftName(bean.getAwayName());
                                bean.setLeftLogo(bean.getAwayLogo());
                                bean.setLeftScore(bean.getAwayScore());
                            }
                        }
                        newAwayHost.addAll(csRightDataBattleList);
                    }

                    // Set even when empty, so a non-null response always carries both total lists.
                    csDataBattleRes.setTotalAwayBattleList(newAwayHost);

                    return csDataBattleRes;
                })
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(csDataBattleRes -> onBattleLoaded(csDataBattleRes), throwable -> onBattleError(throwable)));
    }
}
