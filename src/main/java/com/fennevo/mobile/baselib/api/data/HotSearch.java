package com.fennevo.mobile.baselib.api.data;

/**
 * 一条热门或历史搜索词。
 */
public class HotSearch {
    private String name;

    public String getName() {
        return name;
    }

    public HotSearch(String name) {
        this.name = name;
    }
}
