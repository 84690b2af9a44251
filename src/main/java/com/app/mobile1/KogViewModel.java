/*
 * Loads match history and tournament tables for a match and publishes them to observers.
 * loadKogData fetches head-to-head, host and away history and flattens them into one list where
 * each header row is followed by its records. loadLeagues fetches a league table, sorts it by
 * stage, group and sub-stage, then sets titles, highlighted teams and row colors. Each request
 * runs its map step on a ThreadPools executor, switches to the main thread, and ends in a private
 * callback that writes either the list or an error code and message into the matching
 * StatefulLiveData. Both loaders return without any request when matchInfo is null.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.kog.KogData;
import com.fennevo.mobile.kqd3.model.kog.KogDataRes;
import com.fennevo.mobile.kqd3.model.kog.KogLeague;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class KogViewModel extends BaseViewModel {
    /**
     * Flattened history list built by loadKogData; written only on the main thread by onKogData or
     * onKogDataError.
     */
    public StatefulLiveData<List<KogData>> kogData = new StatefulLiveData<>();
    /**
     * Sorted and decorated league rows built by loadLeagues; written only by onLeagues or
     * onLeaguesError.
     */
    public StatefulLiveData<List<KogLeague>> leagues = new StatefulLiveData<>();
    public KogViewModel(@NonNull Application application) {
        super(application);
    }

    private void onKogData(List<KogData> kogData) throws Exception {
        this.kogData.setItem(kogData);
    }

    /**
     * Turns a failed request into a status on kogData, so observers see the code and message
     * instead of a new list.
     */
    private void onKogDataError(ApiError2 apiError2) throws Exception {
        this.kogData.setStatus(apiError2.getCode(), apiError2.getMessage());
    }

    private void onLeagues(List<KogLeague> leagues) throws Exception {
        this.leagues.setItem(leagues);
    }

    private void onLeaguesError(ApiError2 apiError2) throws Exception {
        this.leagues.setStatus(apiError2.getCode(), apiError2.getMessage());
    }

    /**
     * Null-tolerant ordering used by the league comparator: null ids sort before any non-null id,
     * two nulls are equal, otherwise plain String order, e.g. null < "10" < "9".
     */
    private static int compareIds(String a, String b) {
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }
    /**
     * Requests the history for the host and away ids of matchInfo; the result replaces kogData
     * once the main-thread callback runs.
     */
    public void loadKogData(MatchInfo matchInfo) {
        if (matchInfo == null) return;
        // Registering the subscription with addDisposable ties its lifetime to this view model.
        addDisposable(resolveApi(RequestBuilder.create(ApiUrls.getUrl(ApiUrls.KOG_HISTORY)))
                .addParam("hostId", matchInfo.getHostId())
                .addParam("awayId", matchInfo.getAwayId())
                .asClass(KogDataRes.class)
                .map(new ThrowingFunction<KogDataRes, List<KogData>>() {
                    @Override
                    public List<KogData> apply(KogDataRes data) {
                        // A null response body yields an empty list, so observers receive an empty
                        // item rather than an error.
                        List<KogData> list = new ArrayList<>();
                        if (data == null) return list;
                        KogDataRes.History hostAwayHis = data.getHostAwayHis();
                        KogDataRes.History hostHis = data.getHostHis();
                        KogDataRes.History awayHis = data.getAwayHis();
                        if (hostAwayHis != null && hostAwayHis.getHisData() != null &&
                                !hostAwayHis.getHisData().isEmpty()) {
                            // Header row for the head-to-head section, carrying the win, loss and
                            // draw counts and the rate, shown under the host team's name and logo.
                            KogData kogData = new KogData();
                            kogData.setItemType(GlobalFlags.mode);
                            kogData.setTitle("历史交手记录");
                            kogData.setTitleTeamName(matchInfo.getHostName());
                            kogData.setTitleTeamLogo(matchInfo.getHostLogo());
                            kogData.setWinCount(hostAwayHis.getWinCount());
                            kogData.setLoseCount(hostAwayHis.getLoseCount());
                            kogData.setAvgCount(hostAwayHis.getAvgCount());
                            kogData.setWRate(hostAwayHis.getWRate());
                            kogData.setHostFlag(true);
                            list.add(kogData);
                            // The section's own records follow their header directly, which keeps
                            // the header-then-records layout the list relies on.
                            list.addAll(hostAwayHis.getHisData());
                        }
                        // Remembers whether a host section was added, because the away header
                        // below depends on it.
                        boolean hostData = false;
                        if (hostHis != null && hostHis.getHisData() != null &&
                                !hostHis.getHisData().isEmpty()) {
                            hostData = true;
                        }
                        if (hostData) {
                            KogData kogData = new KogData();
                            kogData.setItemType(GlobalFlags.mode);
                            kogData.setTitle("近期比赛记录");
                            kogData.setTitleTeamName(matchInfo.getHostName());
                            kogData.setTitleTeamLogo(matchInfo.getHostLogo());
                            kogData.setWinCount(hostHis.getWinCount());
                            kogData.setLoseCount(hostHis.getLoseCount());
                            kogData.setAvgCount(hostHis.getAvgCount());
                            kogData.setWRate(hostHis.getWRate());
                            kogData.setHostFlag(true);
                            list.add(kogData);
                            list.addAll(hostHis.getHisData());
                        }
                        if (awayHis != null && awayHis.getHisData() != null &&
                                !awayHis.getHisData().isEmpty()) {
                            KogData kogData = new KogData();
                            kogData.setItemType(GlobalFlags.mode);
                            // The away header gets the recent-matches title only when no host
                            // section precedes it, so the two recent sections share one title.
                            if (!hostData) {
                                kogData.setTitle("近期比赛记录");
                            }
                            kogData.setTitleTeamName(matchInfo.getAwayName());
                            kogData.setTitleTeamLogo(matchInfo.getAwayLogo());
                            kogData.setWinCount(awayHis.getWinCount());
                            kogData.setLoseCount(awayHis.getLoseCount());
                            kogData.setAvgCount(awayHis.getAvgCount());
                            kogData.setWRate(awayHis.getWRate());
                            // A false host flag marks this header as the away team's, whereas the
                            // other headers are marked as the host's.
                            kogData.setHostFlag(false);
                            list.add(kogData);
                            list.addAll(awayHis.getHisData());
                        }
                        // 格式化时间
                        for (KogData kogData : list) {
                            String time = kogData.getMatchTime();
                            if (!TextUtils.isEmpty(time)) {
                                // The stored time is read as a number through NumberUtils.toLong
                                // and rewritten to day precision; entries with an empty time are
                                // left unchanged.
                                kogData.setMatchTime(DateFormatter.format(NumberUtils.toLong(time), "yyyy-MM-dd"));
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> KogViewModel.this.onKogData(list),
                        error -> KogViewModel.this.onKogDataError(error)));
    }

    /**
     * from picks the endpoint by game type; the four checks test distinct values, so at most one
     * of them sets url.
     */
    public void loadLeagues(MatchInfo matchInfo, String from) {
        if (matchInfo == null) return;
        String url = "";
        if (from.equals("ES_League_Type_Dota2")) {
            url = ApiUrls.getUrl(ApiUrls.DOTA2_LEAGUE);
        }
        if (from.equals("ES_League_Type_Lol")) {
            url = ApiUrls.getUrl(ApiUrls.LOL_LEAGUE);
        }
        if (from.equals("ES_League_Type_CsGo")) {
            url = ApiUrls.getUrl(ApiUrls.CSGO_LEAGUE);
        }
        if (from.equals("ES_League_Type_Kog")) {
            url = ApiUrls.getUrl(ApiUrls.KOG_LEAGUE);
        }
        // The tournament is identified by the league id of matchInfo, and the response is parsed
        // as a list of KogLeague rows.
        addDisposable(resolveApi(RequestBuilder.create(url))
                .addParam("tournamentId", matchInfo.getLeagueId())
                .asList(KogLeague.class)
                .map(new ThrowingFunction<List<KogLeague>, List<KogLeague>>() {
                    @Override
                    public List<KogLeague> apply(List<KogLeague> list) {
                        // A null body becomes an empty list, so leagues is still set and the loop
                        // below is skipped.
                        if (list == null) return new ArrayList<>();
                        //默认升序
                        Collections.sort(list, new Comparator<KogLeague>() {
                            @Override
                            public int compare(KogLeague o1, KogLeague o2) {
                                // Null entries compare equal to everything, leaving them where the
                                // sort places them.
                                if (o1 == null || o2 == null) {
                                    return 0;
                                }
                                String stageId1 = o1.getStageId();
                                String stageId2 = o2.getStageId();
                                String groupId1 = o1.getGroupId();
                                String groupId2 = o2.getGroupId();
                                String partStageId1 = o1.getPartStageId();
                                String partStageId2 = o2.getPartStageId();
                                // Sort keys in order: stage id, then group id, then sub-stage id,
                                // each compared through compareIds so null ids come first.
                                if (!StringUtils4.isEqual(stageId1, stageId2)) {
                                    return compareIds(stageId1, stageId2);
                                }
                                if (!StringUtils4.isEqual(groupId1, groupId2)) {
                                    return compareIds(groupId1, groupId2);
                                }
                                return compareIds(partStageId1, partStageId2);
                            }
                        });
                        int groupFirst = 0; //颜色交替起始
                        for (int i = 0; i < list.size(); i++) {
                            KogLeague league = list.get(i);
                            String stageName = league.getStageName();
                            String groupName = league.getGroupName();
                            String partStageName = league.getPartStageName();
                            List<String> titles = new ArrayList<>();
                            if (!TextUtils.isEmpty(stageName)) {
                                titles.add(stageName);
                            }
                            if (!TextUtils.isEmpty(groupName)) {
                                titles.add(groupName);
                            }
                            if (!TextUtils.isEmpty(partStageName)) {
                                titles.add(partStageName);
                            }
                            // Non-empty names are joined with dashes, e.g. stage "S", empty group,
                            // sub-stage "P" gives "S-P".
                            String title = TextUtils.join("-", titles);
                            league.setTitle(title);
                            if (i == 0) { //必显示标题
                                league.setShowTitle(true);
                            } else {
                                KogLeague preLeague = list.get(i - 1);
                                // Two adjacent rows belong to the same group only when all three
                                // ids match, which mirrors the sort keys so each group is
                                // contiguous.
                                boolean isGroupEqual =
                                        StringUtils4.isEqual(league.getStageId(), preLeague.getStageId()) &&
                                                StringUtils4.isEqual(league.getGroupId(), preLeague.getGroupId()) &&
                                                StringUtils4.isEqual(league.getPartStageId(), preLeague.getPartStageId());
                                league.setShowTitle(!isGroupEqual);
                                if (!isGroupEqual) {
                                    // groupFirst records where the current group starts, so the
                                    // color stripe restarts at each new group.
                                    groupFirst = i;
                                }
                            }
                            // Rows for either team in this match are flagged as selected.
                            if (StringUtils4.isEqual(league.getTeamId(), matchInfo.getHostId()) ||
                                    StringUtils4.isEqual(league.getTeamId(), matchInfo.getAwayId())) {
                                league.setShowSelect(true);
                            }
                            // Color parity is counted from the group start: with one group at rows
                            // 0 to 2 and a second at rows 3 and 4, rows 0, 2, 3 get the grey value
                            // and rows 1 and 4 white.
                            league.setItemColor((i - groupFirst)  % 2 == 0 ? 0xFFF6F7F9 : 0xFFFFFFFF);
                        }
                        return list;
                    }
                })
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> KogViewModel.this.onLeagues(list),
                        error -> KogViewModel.this.onLeaguesError(error)));
    }
}
