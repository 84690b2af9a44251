package com.app.mobile1;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.baselib.data.response.MathScheduleTodayResponseItem;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListOdsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchPeriodAndStatsBean;

/**
 * Collects the day's schedule, its periods and stats, and its odds, which arrive in any order.
 * Once all three are held, the periods, stats and odds are merged into the schedule's matches and
 * the schedule and the odds are posted, each with the load state as extra.
 */
public class MatchListResultConsumer implements Consumer2<Object> {
    public final String requestKey;
    public final StatefulLiveData<MatchScheduleTodayResponse> scheduleLiveData;
    public final StatefulLiveData<MatchListOdsResponse> odsLiveData;
    public final LoadingState2 loadingState;

    public MatchScheduleTodayResponse schedule;
    public MatchListPeriodAndStatsResponse periodStats;
    public MatchListOdsResponse ods;

    public MatchListResultConsumer(String requestKey, StatefulLiveData<MatchScheduleTodayResponse> scheduleLiveData,
                                   StatefulLiveData<MatchListOdsResponse> odsLiveData, LoadingState2 loadingState) {
        this.requestKey = requestKey;
        this.scheduleLiveData = scheduleLiveData;
        this.odsLiveData = odsLiveData;
        this.loadingState = loadingState;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (o instanceof MatchScheduleTodayResponse) {
            schedule = (MatchScheduleTodayResponse) o;
        } else if (o instanceof MatchListPeriodAndStatsResponse) {
            periodStats = (MatchListPeriodAndStatsResponse) o;
        } else if (o instanceof MatchListOdsResponse) {
            ods = (MatchListOdsResponse) o;
        }
        if (schedule == null || periodStats == null || ods == null) {
            return;
        }
        AppLogger.debug("scorelist--> result, request=" + requestKey);
        for (MathScheduleTodayResponseItem group : new MathScheduleTodayResponseItem[]{
                schedule.top, schedule.going, schedule.uncoming, schedule.finished, schedule.unknown}) {
            if (group == null || group.getMatches() == null) continue;
            for (MatchScheduleListItemBean match : group.getMatches()) {
                if (!periodStats.isEmpty && periodStats.dataList != null) {
                    MatchPeriodAndStatsBean bean = periodStats.dataList.get(match.matchId);
                    if (bean != null) {
                        MatchExtendsMerger.merge(bean, match);
                    }
                }
                if (!ods.isEmpty && ods.dataList != null && ods.dataList.get(match.matchId) != null) {
                    match.adO = ods.dataList.get(match.matchId);
                }
            }
        }
        scheduleLiveData.setItemWithExtra(schedule, loadingState);
        odsLiveData.setItemWithExtra(ods, loadingState);
    }
}
