package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * The title of a row: its name and icon.
 */
public class TitleInfo {
    private final String name;
    private final int resId;

    public TitleInfo(String name, int resId, String url) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
