/*
 * Abstract generic holder for one page of results: public paging counters that default to 0, and a
 * records list typed by T.
 */
package com.fennevo.mobile.common.data.bean;

import java.util.List;

public abstract class ResponseListBean1<T> {

    public int totalCount;//总个数

    public int pageSize;// 页面大小

    public int totalPage;//总页数

    public int pageNum;//当前页

    public List<T> records;//数据集合

}
