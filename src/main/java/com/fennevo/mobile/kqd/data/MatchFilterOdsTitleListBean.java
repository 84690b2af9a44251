/*
 * Pairs a display title with its list of FilterOdsBean filters, built either by Gson or by the
 * two-argument constructor.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 过滤器的指数分类
 */
public class MatchFilterOdsTitleListBean {
    /**
     * 显示的标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 分类下的过滤器
     */
    @SerializedName("resultList")
    private List<FilterOdsBean> resultList;

    /**
     * Neither argument is checked, and the list is stored by reference, so later changes to the
     * caller's list appear here and nulls come back from the getters unchanged.
     */
    public MatchFilterOdsTitleListBean(String title, List<FilterOdsBean> resultList) {
        this.title = title;
        this.resultList = resultList;
    }

    public List<FilterOdsBean> getResultList() {
        return resultList;
    }

    public String getTitle() {
        return title;
    }

    public void setResultList(List<FilterOdsBean> resultList) {
        this.resultList = resultList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
