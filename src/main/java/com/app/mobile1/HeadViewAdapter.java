/*
 * Base list adapter that subclasses extend to supply an optional empty view and header view; both
 * hooks return null unless overridden. A boolean set through setHasHeadView and read by
 * hasHeadView records whether a header is present.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 带头布局的适配器
 */
public abstract class HeadViewAdapter extends BaseAdapter {
    /**
     * 是否有头布局
     */
    private boolean hasHaedView;

    /**
     * 获取空数据View
     *
     * @param convertView View
     * @param parent      ViewGroup
     * @return View
     */
    public View getEmptyView(View convertView, ViewGroup parent) {
        return null;
    }


    /**
     * 获取头View
     */
    public View getHeadView(View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * 是否有头布局
     */
    public boolean hasHeadView() {
        return hasHaedView;
    }

    public void setHasHeadView(boolean hasHead) {
        this.hasHaedView = hasHead;
    }
}
