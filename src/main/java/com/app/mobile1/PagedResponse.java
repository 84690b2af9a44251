/*
 * Gson-mapped page of results, read from the JSON keys totalPage, totalCount and list.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 分页列表响应
 */
public class PagedResponse<T> {

    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("totalCount")
    private int totalCount;
    /**
     * A missing list key leaves items null.
     */
    @SerializedName("list")
    private List<T> items;


    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<T> getItems() {
        return items;
    }
}
