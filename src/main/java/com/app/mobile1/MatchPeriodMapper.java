package com.app.mobile1;

import com.fennevo.mobile.kqd.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.fennevo.mobile.kqd.ui.c.bean.MatchPeriodAndStatsBean;

import java.util.HashMap;
import java.util.List;

/**
 * Reads the list's period and stats lines, "matchId^sportType^period^stats", with the period and
 * stats fields written as in a schedule line. Never returns null: no lines give a response
 * flagged empty.
 */
public class MatchPeriodMapper implements ThrowingFunction<List<String>, MatchListPeriodAndStatsResponse> {

    public static MatchListPeriodAndStatsResponse emptyResponse() {
        MatchListPeriodAndStatsResponse response = new MatchListPeriodAndStatsResponse();
        response.setEmpty(true);
        return response;
    }

    @Override
    public MatchListPeriodAndStatsResponse apply(List<String> lines) throws Exception {
        if (lines == null || lines.isEmpty()) {
            return emptyResponse();
        }
        MatchScheduleParser parser = new MatchScheduleParser("");
        HashMap<Integer, MatchPeriodAndStatsBean> dataList = new HashMap<>();
        for (String line : lines) {
            String[] fields = StringParseUtils.splitString(line, "\\^");
            // A line without its four fields is skipped.
            if (fields == null || fields.length < 4) continue;
            int matchId = StringParseUtils.parseIntSafe(fields[0]);
            int sportType = StringParseUtils.parseIntSafe(fields[1]);
            dataList.put(matchId, new MatchPeriodAndStatsBean(matchId,
                    parser.parsePeriod(sportType, fields[2]), parser.parseStatsItem(fields[3])));
        }
        return new MatchListPeriodAndStatsResponse(dataList);
    }
}
