/*
 * Carries extended match information keyed by match id, along with a flag that marks the response
 * as having no data. Callers check isEmpty before they read dataList.
 */
package com.fennevo.mobile.kqd.ui.c.bean;

import com.fennevo.mobile.baselib.entity.MatchExtendsEntity;

import java.util.HashMap;

/**
 * 赛事扩展信息响应
 */
public class MatchListExtendsResponse {
    //如果isEmpty==true,表示无数据
    public boolean isEmpty;

    //赛事id -> 赛事扩展信息
    public HashMap<Integer, MatchExtendsEntity> dataList;


    /**
     * isEmpty stays false, so an empty map still counts as data unless setEmpty(true) is called.
     */
    public MatchListExtendsResponse(HashMap<Integer, MatchExtendsEntity> dataList) {
        this.dataList = dataList;
    }

    /**
     * This leaves dataList null.
     */
    public MatchListExtendsResponse() {
        this.isEmpty = false;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
