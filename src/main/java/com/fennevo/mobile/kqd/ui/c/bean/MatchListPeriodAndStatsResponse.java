package com.fennevo.mobile.kqd.ui.c.bean;

import java.util.HashMap;

public class MatchListPeriodAndStatsResponse {
    //如果isEmpty==true,表示无数据
    public boolean isEmpty;

    //赛事id -> 赛事period与stats
    public HashMap<Integer, MatchPeriodAndStatsBean> dataList;

    public MatchListPeriodAndStatsResponse(HashMap<Integer, MatchPeriodAndStatsBean> dataList) {
        this.dataList = dataList;
    }

    public MatchListPeriodAndStatsResponse() {
        this.isEmpty = false;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
