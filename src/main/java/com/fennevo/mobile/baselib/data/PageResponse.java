package com.fennevo.mobile.baselib.data;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 分页接口的一页：pageNum 从 1 开始。
 */
public class PageResponse<T> {
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("list")
    private List<T> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<T> getList() {
        return list;
    }

}
