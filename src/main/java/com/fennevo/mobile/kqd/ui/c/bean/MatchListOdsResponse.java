/*
 * Carries odds data keyed by match id, along with a flag that marks the response as empty. Callers
 * check isEmpty before they read dataList.
 */
package com.fennevo.mobile.kqd.ui.c.bean;

import com.fennevo.mobile.baselib.data.match.MatchOdsBean;

import java.util.HashMap;

public class MatchListOdsResponse {
    //如果isEmpty==true,表示无数据
    public boolean isEmpty;

    //赛事id -> 赛事赔率数据
    public HashMap<Integer, MatchOdsBean> dataList;


    /**
     * isEmpty stays at its default of false, so even an empty map counts as a result.
     */
    public MatchListOdsResponse(HashMap<Integer, MatchOdsBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * This leaves dataList null.
     */
    public MatchListOdsResponse() {
        this.isEmpty = false;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
