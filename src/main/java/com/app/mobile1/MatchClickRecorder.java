package com.app.mobile1;

import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;

/**
 * Reports a tap on a match row of the score lists to the analytics, as MatchAnalytics reports the
 * detail tabs.
 */
public final class MatchClickRecorder {

    private MatchClickRecorder() {
    }

    public static void record(MatchScheduleListItemBean match) {
        UmengUtil.reportClick(AppContext.getContext(), "", "比赛id: " + match.matchId, match.sportType,
                "AJ_match_item", "赛事列表-比赛");
    }
}
