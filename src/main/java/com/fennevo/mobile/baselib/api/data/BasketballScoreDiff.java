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

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public int getMaxLeadHost() {
        return maxLeadHost;
    }

    public void setMaxLeadHost(int maxLeadHost) {
        this.maxLeadHost = maxLeadHost;
    }

    public int getMaxLeadGuest() {
        return maxLeadGuest;
    }

    public void setMaxLeadGuest(int maxLeadGuest) {
        this.maxLeadGuest = maxLeadGuest;
    }

    public List<ScoreDiff> getList() {
        return list;
    }

    public void setList(List<ScoreDiff> list) {
        this.list = list;
    }

    public static class ScoreDiff {
        private String statusName;//所在节
        private int diff;//主队领先为正

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public int getDiff() {
            return diff;
        }

        public void setDiff(int diff) {
            this.diff = diff;
        }
    }
}
