/*
 * Carries the filter settings for a selection list. Four string fields are read through
 * StringUtils2.safe, and the int orderBy is returned as stored.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

/**
 * 选号筛选类
 */
public class SelectorFilter {


    /**
     * filters : 1|2|3
     * orderBy : 1
     * payType : -1
     * playType : 2.1.3
     * sportType : -1
     */

    private String filters;
    /**
     * A new instance holds 0 here, which the getter's list treats as a sort order, not as -1.
     * Callers that want no sorting must call setOrderBy(-1).
     */
    private int orderBy;
    private String payType;
    private String playType;
    private String sportType;

    public String getFilters() {
        // Several values share this one string, as the sample 1|2|3 shows. The getter passes it
        // through StringUtils2.safe rather than returning it raw.
        return StringUtils2.safe(filters);
    }

    /** 返回 -1 表示不排序
     * 0 // 时间由近到远
    1 // 人气高到低
    2 // 本金由低到高
    3 // 本金由高到低
    4 // 回报率由高到低
    5 // 回报率由低到高
      6 // 连红由高到低
      7 // 连红由低到高
      8 // 胜出率由高到低
      9 // 胜出率由低到高
     */
    public int getOrderBy() {
        return orderBy;
    }

    /** 1 收费 2 免费 -1 全部 */
    public String getPayType() {
        return StringUtils2.safe(payType);
    }

    public String getPlayType() {
        return StringUtils2.safe(playType);
    }

    public String getSportType() {
        return StringUtils2.safe(sportType);
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
