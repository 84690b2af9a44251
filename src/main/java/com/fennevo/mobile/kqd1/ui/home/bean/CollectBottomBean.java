package com.fennevo.mobile.kqd1.ui.home.bean;

/**
 * Whether the article in the bottom bar is collected.
 */
public class CollectBottomBean {

    public boolean collect;

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isCollect() {
        return collect;
    }
}
