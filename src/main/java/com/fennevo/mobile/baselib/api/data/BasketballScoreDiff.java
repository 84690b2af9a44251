package com.fennevo.mobile.baselib.api.data;

import java.util.List;

/**
 * 篮球比赛的分差走势：list 为按时间排列的分差点。
 */
public class BasketballScoreDiff {
    private int periodType;
    private int maxLeadHost;
    private int maxLeadGuest;
    private List<ScoreDiff> list;

    public int getPeriodType() {
        return periodType;
    }

    public int getMaxLeadHost() {
        return maxLeadHost;
    }

    public int getMaxLeadGuest() {
        return maxLeadGuest;
    }

    public List<ScoreDiff> getList() {
        return list;
    }

    public static class ScoreDiff {
        private String statusName;//所在节
        private int diff;//主队领先为正

        public String getStatusName() {
            return statusName;
        }

        public int getDiff() {
            return diff;
        }

    }
}
