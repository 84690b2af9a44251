package com.app.mobile1;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.response.MatchRelateResponse;
import com.fennevo.mobile.baselib.entity.MatchExtendsEntity;
import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntity;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListExtendsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListOdsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListStaticInfoResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchPeriodAndStatsBean;

import java.util.HashMap;
import java.util.List;

/**
 * Merges the partial match data that arrives apart from the list (extends, odds, periods and
 * stats, static info) into the list's matches, each by match id. A match the data lacks, and
 * data that is missing or flagged empty, leave the match as it was.
 */
public final class MatchExtendsMerger {

    private MatchExtendsMerger() {
    }

    /** The match's live, video, news, tips, anchor and hot marks. */
    public static void merge(MatchExtendsEntity entity, MatchScheduleListItemBean match) {
        match.hasAnchor = entity.hasAnchor;
        match.anchorImg = entity.anchorImg;
        match.hasNews = entity.hasNews;
        match.hasTips = entity.hasTips;
        match.hasHot = entity.hasHot;
        match.hasLive = entity.hasLive;
        match.hasVid = entity.hasVid;
        match.jcRound = entity.jcRound;
        match.hotValue = entity.hotValue;
    }

    /** The league's and the teams' names, logos, colours and ranks. */
    public static void merge(MatchStaticInfoEntity entity, MatchScheduleListItemBean match) {
        match.leagueName = entity.leagueName;
        match.enLeagueName = entity.enLeagueName;
        match.tcLeagueName = entity.tcLeagueName;
        match.leagueLevelColor = entity.leagueLevelColor;
        match.leagueLogo = entity.leagueLogo;
        match.level = entity.level;
        match.seasonId = entity.seasonId;
        match.enHostTeamName = entity.enHostTeamName;
        match.tcHostTeamName = entity.tcHostTeamName;
        match.hostTeamLogo = entity.hostTeamLogo;
        match.hostTeamRank = entity.hostTeamRank;
        match.enGuestTeamName = entity.enGuestTeamName;
        match.tcGuestTeamName = entity.tcGuestTeamName;
        match.guestTeamLogo = entity.guestTeamLogo;
        match.guestTeamRank = entity.guestTeamRank;
        match.animUrl = entity.aniUrl;
        match.anchorImg = entity.anchorImg;
        match.hasHot = entity.hasHot;
    }

    public static void merge(MatchPeriodAndStatsBean bean, MatchScheduleListItemBean match) {
        match.period = bean.period;
        match.penalty = bean.penalty;
    }

    public static void mergeExtends(List<ItemTyped> items, MatchListExtendsResponse data) {
        if (data == null || data.isEmpty || data.dataList == null) return;
        for (ItemTyped item : items) {
            MatchScheduleListItemBean match = matchOf(item);
            if (match != null && data.dataList.get(match.matchId) != null) {
                merge(data.dataList.get(match.matchId), match);
            }
        }
    }

    public static void mergeOds(List<ItemTyped> items, MatchListOdsResponse data) {
        if (data == null || data.isEmpty || data.dataList == null) return;
        for (ItemTyped item : items) {
            MatchScheduleListItemBean match = matchOf(item);
            if (match != null && data.dataList.get(match.matchId) != null) {
                match.adO = data.dataList.get(match.matchId);
            }
        }
    }

    public static void mergePeriodAndStats(List<ItemTyped> items, MatchListPeriodAndStatsResponse data) {
        if (data == null || data.isEmpty || data.dataList == null) return;
        for (ItemTyped item : items) {
            MatchScheduleListItemBean match = matchOf(item);
            if (match != null && data.dataList.get(match.matchId) != null) {
                merge(data.dataList.get(match.matchId), match);
            }
        }
    }

    public static void mergeStaticInfo(List<ItemTyped> items, MatchListStaticInfoResponse data) {
        if (data == null || data.isEmpty || data.dataList == null) return;
        for (ItemTyped item : items) {
            MatchScheduleListItemBean match = matchOf(item);
            if (match != null && data.dataList.get(match.matchId) != null) {
                merge(data.dataList.get(match.matchId), match);
            }
        }
    }

    /** The odds of the live and the coming matches. */
    public static void mergeOdds(MatchRelateResponse response, MatchListOdsResponse data) {
        if (data == null || data.isEmpty || data.dataList == null) return;
        for (List<MatchScheduleListItemBean> list : new List[]{response.getGoing(), response.getUncoming()}) {
            if (list == null) continue;
            for (MatchScheduleListItemBean match : list) {
                if (data.dataList.get(match.matchId) != null) {
                    match.adO = data.dataList.get(match.matchId);
                }
            }
        }
    }

    public static void mergePeriodStats(MatchRelateResponse response, MatchListPeriodAndStatsResponse data) {
        if (data == null || data.isEmpty || data.dataList == null) return;
        HashMap<Integer, MatchPeriodAndStatsBean> beans = data.dataList;
        for (List<MatchScheduleListItemBean> list : new List[]{response.getGoing(), response.getUncoming()}) {
            if (list == null) continue;
            for (MatchScheduleListItemBean match : list) {
                if (beans.get(match.matchId) != null) {
                    merge(beans.get(match.matchId), match);
                }
            }
        }
    }

    private static MatchScheduleListItemBean matchOf(ItemTyped item) {
        return item instanceof MatchScheduleScoreBean ? ((MatchScheduleScoreBean) item).match : null;
    }
}
