/*
 * Carries static match information keyed by match id, along with a flag that marks the response as
 * holding nothing. Callers check isEmpty before they read dataList.
 */
package com.fennevo.mobile.kqd.ui.c.bean;

import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntity;

import java.util.HashMap;

/**
 * 赛事静态信息响应
 */
public class MatchListStaticInfoResponse {
    //如果isEmpty==true,表示无数据
    public boolean isEmpty;

    //赛事id -> 赛事静态信息
    public HashMap<Integer, MatchStaticInfoEntity> dataList;


    /**
     * isEmpty keeps its default of false here, so the map counts as data even if it has no
     * entries.
     */
    public MatchListStaticInfoResponse(HashMap<Integer, MatchStaticInfoEntity> dataList) {
        this.dataList = dataList;
    }

    /**
     * This leaves dataList null.
     */
    public MatchListStaticInfoResponse() {
        this.isEmpty = false;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
