/*
 * Carries event data keyed by match id, along with a flag that tells callers whether the response
 * holds nothing. Callers check isEmpty before they read dataList.
 */
package com.fennevo.mobile.kqd.ui.c.bean;

import com.fennevo.mobile.baselib.data.match.MatchEventBean;

import java.util.HashMap;

/**
 * 赛事event响应
 */
public class MatchEventListResponse {
    //如果isEmpty==true,表示无数据
    public boolean isEmpty;

    //赛事id -> 赛事event
    public HashMap<Integer, MatchEventBean> dataList;


    /**
     * isEmpty stays false here, so a map passed in counts as data even if it is empty.
     */
    public MatchEventListResponse(HashMap<Integer, MatchEventBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * This leaves dataList null.
     */
    public MatchEventListResponse() {
        this.isEmpty = false;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
