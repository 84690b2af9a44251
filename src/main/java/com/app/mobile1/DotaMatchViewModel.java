/*
 * Loads a match's recent head-to-head battles and each team's recent matches from the API, and
 * reshapes the responses into flat row lists for display. Each load method builds a GET request
 * from the MatchInfo. A mapping step runs on the ThreadPools executor: it prepends a header row
 * per team, formats dates and durations, assigns alternating stripe colours and, for battles,
 * decides which team sits on the left. Results are delivered on the main thread into the two
 * StatefulLiveData fields, either as the mapped item or as an error code and message. Each request
 * is registered through addDisposable, so its lifetime is left to the base view model.
 */
package com.app.mobile1;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.AchieveEnum;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.dota.DotaDataBattle;
import com.fennevo.mobile.kqd3.model.dota.DotaDataBattleRes;
import com.fennevo.mobile.kqd3.model.dota.DotaDataMatch;
import com.fennevo.mobile.kqd3.model.dota.DotaDataMatchRes;
import com.fennevo.mobile.kqd3.model.dota.DotaRecentMatchRes;
import com.fennevo.mobile.kqd3.model.dota.TournamentNmVoListDTO;

import java.util.ArrayList;
import java.util.List;

public class DotaMatchViewModel extends BaseViewModel {
    /**
     * Receives the mapped battle response; its total host and away lists are the rows to render,
     * and each non-empty list starts with a header row.
     */
    public StatefulLiveData<DotaDataBattleRes> recentBattleData = new StatefulLiveData<>();
    /**
     * One flat list mixing header rows and match rows for both teams, with the host section before
     * the away section.
     */
    public StatefulLiveData<List<DotaDataMatch>> recentMatchData = new StatefulLiveData<>();

    public DotaMatchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Does nothing for a null MatchInfo. The mapping step reads the MatchInfo's team names, logos,
     * ids and match type, so these must be filled in before calling.
     */
    public void loadRecentBattle(MatchInfo dataBean) {
        if(dataBean==null) return;
        String battleUrl=ApiUrls.RECENT_BATTLE_URL;
        addDisposable(resolveApi(RequestBuilder.get(ApiUrls.fullUrl(battleUrl)))
                .add("matchId", dataBean.getMatchId())
                .asClass(DotaDataBattleRes.class)
                .map(new ThrowingFunction<DotaDataBattleRes, DotaDataBattleRes>() {
                    @Override
                    public DotaDataBattleRes apply(DotaDataBattleRes t) {
                        // A null body maps to an empty response object instead of an error, so
                        // observers still receive it through setItem.
                        if (t == null) {
                            return new DotaDataBattleRes();
                        }
                        // Host section: one header row built from the MatchInfo teams, then every
                        // host battle row. When the server list is null or empty the section stays
                        // empty, so a header never appears on its own.
                        List<DotaDataBattle> tempList = new ArrayList<>();
                        List<DotaDataBattle> hostBattleList = t.getHostBattleList();
                        if (hostBattleList != null && !hostBattleList.isEmpty()) {
                            DotaDataBattle headBean = new DotaDataBattle();
                            headBean.setHostName(dataBean.getHostName());
                            headBean.setHostLogo(dataBean.getHostLogo());
                            headBean.setAwayName(dataBean.getAwayName());
                            headBean.setAwayLogo(dataBean.getAwayLogo());
                            // Only the header rows are given item type GlobalFlags.mode here;
                            // battle rows keep whatever item type the response carried.
                            headBean.setItemType(GlobalFlags.mode);
                            tempList.add(headBean);
                            for (int i = 0; i < hostBattleList.size(); i++) {
                                DotaDataBattle itemBean = hostBattleList.get(i);
                                // matchTime is converted with NumberUtils.toLong and rendered with
                                // the pattern yyyy.MM.dd; timePlayed is formatted separately into
                                // the duration string.
                                itemBean.setMatchTimeStr(DateFormatter.format(NumberUtils.toLong(itemBean.getMatchTime()), "yyyy.MM.dd"));
                                itemBean.setDurationStr(DurationUtils.format(itemBean.getTimePlayed()));
                                // Each badge resource comes from MatchAchieveUtils, using the
                                // match type, the achievement code and whether the server flag
                                // equals exactly 1. Any other flag value, including 0, is treated
                                // as not achieved.
                                itemBean.setFirstBloodId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.FIRST_BLOOD.code, itemBean.getIsFirstBlood()==1));
                                itemBean.setFiveKillId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.FIVE_KILL.code, itemBean.getIsFiveKills()==1));
                                itemBean.setTenKillId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.TEN_KILL.code, itemBean.getIsTenKills()==1));
                                itemBean.setFirstTowerId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.FIRST_TOWER.code, itemBean.getIsFirstTower()==1));
                                itemBean.setSmallDragonId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.FIRST_SMALL_DRAGON.code, itemBean.getIsFirstDragon()==1));
                                itemBean.setBigDragonId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.FIRST_NASHOR.code, itemBean.getIsFirstNashor()==1));
                                // Stripes follow the index in the server list. Indices 0, 2 and 4
                                // get the light stripe colour and odd indices get white, and in
                                // night mode both are replaced by dark colours. The header row is
                                // not counted, so the first battle row always gets the even
                                // stripe.
                                if (i % 2 == 0) {
                                    itemBean.setBgColor(0xfff8fafd);
                                    if(AppConfig.getInstance().isNightMode()){
                                        itemBean.setBgColor(0x0affffff);
                                    }
                                } else {
                                    itemBean.setBgColor(Color.WHITE);
                                    if(AppConfig.getInstance().isNightMode()){
                                        itemBean.setBgColor(0xff181920);
                                    }
                                }
                                // Puts the team being viewed on the left. If the battle's host
                                // team id equals the match host id, the host name, logo and score
                                // go left and the away values go right; otherwise the sides are
                                // swapped. Example: match host id "7", battle host "9" and away
                                // "7" gives left = away team 7, right = host team 9.
                                if(TextUtils.equals(itemBean.getHostTeamId(),dataBean.getHostId())){
                                    itemBean.setLeftName(itemBean.getHostName());
                                    itemBean.setLeftLogo(itemBean.getHostLogo());
                                    itemBean.setLeftScore(itemBean.getHostScore());

                                    itemBean.setRightName(itemBean.getAwayName());
                                    itemBean.setRightLogo(itemBean.getAwayLogo());
                                    itemBean.setRightScore(itemBean.getAwayScore());
                                }else{
                                    itemBean.setRightName(itemBean.getHostName());
                                    itemBean.setRightLogo(itemBean.getHostLogo());
                                    itemBean.setRightScore(itemBean.getHostScore());

                                    itemBean.setLeftName(itemBean.getAwayName());
                                    itemBean.setLeftLogo(itemBean.getAwayLogo());
                                    itemBean.setLeftScore(itemBean.getAwayScore());
                                }

                            }
                            // Rows are changed in place, so the response's own host list and the
                            // total list share the same objects.
                            tempList.addAll(hostBattleList);
                        }
                        // Set even when empty, so consumers can read the total list without
                        // checking for null.
                        t.setTotalHostBattleList(tempList);

                        // The away section mirrors the host section, except that its header
                        // carries only the away team, stored in the host name and logo slots.
                        tempList = new ArrayList<>();
                        List<DotaDataBattle> awayBattleList = t.getAwayBattleList();
                        if (awayBattleList != null && !awayBattleList.isEmpty()) {
                            DotaDataBattle headBean = new DotaDataBattle();
                            headBean.setHostLogo(dataBean.getAwayLogo());
                            headBean.setHostName(dataBean.getAwayName());
                            headBean.setItemType(GlobalFlags.mode);
                            tempList.add(headBean);
                            // This loop repeats the host loop's date, duration, badge and stripe
                            // steps for the away rows.
                            for (int i = 0; i < awayBattleList.size(); i++) {
                                DotaDataBattle itemBean = awayBattleList.get(i);
                                itemBean.setMatchTimeStr(DateFormatter.format(NumberUtils.toLong(itemBean.getMatchTime()), "yyyy.MM.dd"));
                                itemBean.setDurationStr(DurationUtils.format(itemBean.getTimePlayed()));
                                itemBean.setFirstBloodId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.FIRST_BLOOD.code, itemBean.getIsFirstBlood()==1));
                                itemBean.setFiveKillId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.FIVE_KILL.code, itemBean.getIsFiveKills()==1));
                                itemBean.setTenKillId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.TEN_KILL.code, itemBean.getIsTenKills()==1));
                                itemBean.setFirstTowerId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.FIRST_TOWER.code, itemBean.getIsFirstTower()==1));
                                itemBean.setSmallDragonId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.FIRST_SMALL_DRAGON.code, itemBean.getIsFirstDragon()==1));
                                itemBean.setBigDragonId(MatchAchieveUtils.getAchieveBadgeStateRes(dataBean.getMatchType(), AchieveEnum.FIRST_NASHOR.code, itemBean.getIsFirstNashor()==1));
                                if (i % 2 == 0) {
                                    itemBean.setBgColor(0xfff8fafd);
                                    if(AppConfig.getInstance().isNightMode()){
                                        itemBean.setBgColor(0x0affffff);
                                    }
                                } else {
                                    itemBean.setBgColor(Color.WHITE);
                                    if(AppConfig.getInstance().isNightMode()){
                                        itemBean.setBgColor(0xff181920);
                                    }
                                }
                                // Orientation is compared against the away id here, so in the away
                                // team's rows the away team is shown on the left.
                                if(TextUtils.equals(itemBean.getHostTeamId(),dataBean.getAwayId())){
                                    itemBean.setLeftName(itemBean.getHostName());
                                    itemBean.setLeftLogo(itemBean.getHostLogo());
                                    itemBean.setLeftScore(itemBean.getHostScore());

                                    itemBean.setRightName(itemBean.getAwayName());
                                    itemBean.setRightLogo(itemBean.getAwayLogo());
                                    itemBean.setRightScore(itemBean.getAwayScore());
                                }else{
                                    itemBean.setRightName(itemBean.getHostName());
                                    itemBean.setRightLogo(itemBean.getHostLogo());
                                    itemBean.setRightScore(itemBean.getHostScore());

                                    itemBean.setLeftName(itemBean.getAwayName());
                                    itemBean.setLeftLogo(itemBean.getAwayLogo());
                                    itemBean.setLeftScore(itemBean.getAwayScore());
                                }
                            }
                            tempList.addAll(awayBattleList);
                        }
                        // The mapped response carries both total lists, and each is possibly
                        // empty.
                        t.setTotalAwayBattleList(tempList);
                        return t;
                    }
                })
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(s1 ->onBattleSuccess(s1),
                    (ApiErrorHandler) apiError -> onBattleFailed(apiError)));
    }

    /**
     * Runs on the main thread because of observeOn; it logs the mapped response, then publishes
     * it.
     */
    private void onBattleSuccess(DotaDataBattleRes t) throws Exception {
        Logger3.dump("getRecentBattle",t);
        this.recentBattleData.setItem(t);
    }

    /**
     * Publishes only the server error code and message through setStatus; this method does not
     * touch the item.
     */
    private void onBattleFailed(ApiError2 apiError) throws Exception {
        Logger3.dump("getRecentBattle",apiError);
        this.recentBattleData.setStatus(apiError.getErrorCode(),apiError.getErrorMsg());
    }

    /**
     * filter is forwarded unchanged as a query parameter. A CS match type switches to the CS
     * endpoint, and every other type uses the common recent-match endpoint.
     */
    public void loadRecentMatch(MatchInfo dataBean, int filter) {
        if(dataBean==null) return;
        String matchUrl=ApiUrls.RECENT_MATCH_URL;
        if(dataBean.getMatchType()==MatchEnum.CS.code){
            matchUrl=ApiUrls.CS_RECENT_MATCH_URL;
        }
        addDisposable(resolveApi(RequestBuilder.get(ApiUrls.fullUrl(matchUrl)))
                .add("filter", filter)
                .add("matchId",dataBean.getMatchId())
                .asClass(DotaRecentMatchRes.class)
                .map(new ThrowingFunction<DotaRecentMatchRes, List<DotaDataMatch>>() {
                    @Override
                    public List<DotaDataMatch> apply(DotaRecentMatchRes t) {
                        // A null body becomes an empty list, which observers receive as a success.
                        if(t==null){
                            //无数据
                            return new ArrayList<>();
                        }
                        // Result order is host header, host match rows, away header, away match
                        // rows. A header is added whenever that team's totals exist, even if the
                        // team has no matches.
                        List<DotaDataMatch> tempList = new ArrayList<>();
                        DotaDataMatchRes hostMatchTotal = t.getHostMatchTotal();
                        if (hostMatchTotal != null) {
                            DotaDataMatch headBean = new DotaDataMatch();
                            headBean.setItemType(GlobalFlags.mode);
                            // Only the host header is given the host flag here; the filter step at
                            // the end relies on it to find this row.
                            headBean.setHostFlag(true);
                            headBean.setTitleTeamLogo(t.getHostLogo());
                            headBean.setTitleTeamName(t.getHostName());
                            // The header copies the team's win, loss, match and draw counts
                            // straight from the totals.
                            headBean.setWinCount(hostMatchTotal.getWinCount());
                            headBean.setFailCount(hostMatchTotal.getFailCount());
                            headBean.setMatchCount(hostMatchTotal.getMatchCount());
                            headBean.setDrawCount(hostMatchTotal.getDrawCount());
                            tempList.add(headBean);

                            if (hostMatchTotal.getTournamentNmVoList() != null && !hostMatchTotal.getTournamentNmVoList().isEmpty()) {
                                List<DotaDataMatch> itemTempList = new ArrayList<>();
                                // Flattens every league's matches into one list and copies the
                                // league id, name and logo onto each match, so that later passes
                                // can group rows by league.
                                for (TournamentNmVoListDTO league : hostMatchTotal.getTournamentNmVoList()) {
                                    List<DotaDataMatch> matchList = league.getMatchList();
                                    if (matchList != null && !matchList.isEmpty()) {
                                        for (int i = 0; i < matchList.size(); i++) {
                                            DotaDataMatch itemBean = matchList.get(i);
                                            itemBean.setLeagueId(league.getId());
                                            itemBean.setLeagueName(league.getName());
                                            itemBean.setLeagueLogo(league.getLogoUrl());

                                            itemBean.setMatchTimeStr(DateFormatter.format(NumberUtils.toLong(itemBean.getMatchTime()), "yyyy.MM.dd"));
                                            // Striping restarts for each league because i indexes
                                            // that league's own list. Here even indices are white,
                                            // which is the reverse of the battle rows.
                                            if (i % 2 == 0) {
                                                itemBean.setBgColor(Color.WHITE);
                                                if (AppConfig.getInstance().isNightMode()) {
                                                    itemBean.setBgColor(0xff181920);
                                                }
                                            } else {
                                                itemBean.setBgColor(0xfff8fafd);
                                                if (AppConfig.getInstance().isNightMode()) {
                                                    itemBean.setBgColor(0x0affffff);
                                                }
                                            }
                                            itemTempList.add(itemBean);
                                        }
                                    }
                                }
                                // The second pass over the flattened list decides which rows show
                                // a league heading. A row shows one when it is first, when its
                                // league id is empty, or when its id differs from the previous
                                // row's. Example: ids A, A, B, B give true, false, true, false.
                                for (int i = 0; i < itemTempList.size(); i++) {
                                    DotaDataMatch itemBean = itemTempList.get(i);
                                    boolean isShowLeague=true;
                                    if(i!=0){
                                        String leagueId=itemTempList.get(i-1).getLeagueId();
                                        String tempLeagueId=itemTempList.get(i).getLeagueId();
                                        isShowLeague=TextUtils.isEmpty(tempLeagueId)||!tempLeagueId.equals(leagueId);
                                    }
                                    itemBean.setShowLeague(isShowLeague);

                                    // The host win flag is 1 when the home score is higher and -1
                                    // when it is lower. On a tie it is not set, so the row keeps
                                    // whatever value it already had.
                                    int hostScore = itemBean.getHomeTeamScore();
                                    int awayScore = itemBean.getAwayTeamScore();
                                    if(hostScore>awayScore){
                                        itemBean.setHostWinFlag(1);
                                    }else if(hostScore<awayScore){
                                        itemBean.setHostWinFlag(-1);
                                    }
                                }
                                tempList.addAll(itemTempList);
                            }
                        }

                        DotaDataMatchRes awayMatchTotal = t.getAwayMatchTotal();
                        // Repeats the host steps for the away team, except that the header is not
                        // given the host flag.
                        if (awayMatchTotal != null) {
                            DotaDataMatch headBean = new DotaDataMatch();
                            headBean.setItemType(GlobalFlags.mode);
                            headBean.setTitleTeamLogo(t.getAwayLogo());
                            headBean.setTitleTeamName(t.getAwayName());
                            headBean.setWinCount(awayMatchTotal.getWinCount());
                            headBean.setFailCount(awayMatchTotal.getFailCount());
                            headBean.setMatchCount(awayMatchTotal.getMatchCount());
                            headBean.setDrawCount(awayMatchTotal.getDrawCount());
                            tempList.add(headBean);

                            if (awayMatchTotal.getTournamentNmVoList() != null && !awayMatchTotal.getTournamentNmVoList().isEmpty()) {
                                List<DotaDataMatch> itemTempList = new ArrayList<>();
                                for (TournamentNmVoListDTO league : awayMatchTotal.getTournamentNmVoList()) {
                                    List<DotaDataMatch> matchList = league.getMatchList();
                                    if (matchList != null && !matchList.isEmpty()) {
                                        for (int i = 0; i < matchList.size(); i++) {
                                            DotaDataMatch itemBean = matchList.get(i);
                                            itemBean.setLeagueId(league.getId());
                                            itemBean.setLeagueName(league.getName());
                                            itemBean.setLeagueLogo(league.getLogoUrl());
                                            itemBean.setMatchTimeStr(DateFormatter.format(NumberUtils.toLong(itemBean.getMatchTime()), "yyyy.MM.dd"));
                                            if (i % 2 == 0) {
                                                itemBean.setBgColor(Color.WHITE);
                                                if (AppConfig.getInstance().isNightMode()) {
                                                    itemBean.setBgColor(0xff181920);
                                                }
                                            } else {
                                                itemBean.setBgColor(0xfff8fafd);
                                                if (AppConfig.getInstance().isNightMode()) {
                                                    itemBean.setBgColor(0x0affffff);
                                                }
                                            }
                                            itemTempList.add(itemBean);
                                        }
                                    }
                                }
                                // Applies the same league-heading rule as the host pass, written
                                // as an if/else.
                                for (int i = 0; i < itemTempList.size(); i++) {
                                    DotaDataMatch itemBean = itemTempList.get(i);
                                    if(i==0){
                                        itemBean.setShowLeague(true);
                                    }else{
                                        String leagueId = itemTempList.get(i-1).getLeagueId();
                                        String tempLeagueId = itemTempList.get(i).getLeagueId();
                                        itemBean.setShowLeague(TextUtils.isEmpty(tempLeagueId)||!tempLeagueId.equals(leagueId));
                                    }
                                    int hostScore = itemBean.getHomeTeamScore();
                                    int awayScore = itemBean.getAwayTeamScore();
                                    if(hostScore>awayScore){
                                        itemBean.setHostWinFlag(1);
                                    }else if(hostScore<awayScore){
                                        itemBean.setHostWinFlag(-1);
                                    }
                                }
                                tempList.addAll(itemTempList);
                            }
                        }
                        // Decides whether the host header offers the league filter: it does when
                        // any row's league id equals the MatchInfo's league id.
                        boolean isShowFilter=false;
                        DotaDataMatch recentTemp = null;
                        // The loop stops at the first matching league. When host totals exist, the
                        // host header is the first row and has no league id set, so it is recorded
                        // before any break can happen.
                        for (DotaDataMatch item : tempList) {
                            if (dataBean != null) {
                                if (item.isHostFlag() && item.getItemType() == GlobalFlags.mode) {
                                    recentTemp = item;
                                }
                                String tempLeagueId = item.getLeagueId();
                                if (!TextUtils.isEmpty(tempLeagueId) && tempLeagueId.equals(dataBean.getLeagueId())) {
                                    isShowFilter = true;
                                    break;
                                }
                            }
                        }
                        // When no host header was found, no row is updated.
                        if(recentTemp!=null) recentTemp.setShowFilterLeague(isShowFilter);
                        //成功数据
                        return tempList;
                    }
                })
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(s1 ->onMatchSuccess(s1),
                        (ApiErrorHandler) apiError -> onMatchFailed(apiError)));

    }

    /**
     * Takes a raw List; it receives the mapped row list on the main thread and publishes it.
     */
    private void onMatchSuccess(List t) throws Exception {
        Logger3.dump("getRecentMatch",t);
        this.recentMatchData.setItem(t);
    }

    /**
     * Failure handling for recent matches works the same way as onBattleFailed, but targets
     * recentMatchData.
     */
    private void onMatchFailed(ApiError2 apiError) throws Exception {
        Logger3.dump("getRecentMatch",apiError);
        this.recentMatchData.setStatus(apiError.getErrorCode(),apiError.getErrorMsg());
    }
}
