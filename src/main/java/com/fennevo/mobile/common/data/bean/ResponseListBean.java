package com.fennevo.mobile.common.data.bean;

import java.util.List;

/**
 * 分页列表响应；子类指定 list 的元素类型。list 未返回时为 null。
 */
public class ResponseListBean<T> {

    public int totalCount;//总个数

    public int pageSize;// 页面大小

    public int totalPage;//总页数

    public int pageNum;//当前页

    public List<T> list;//数据集合

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
