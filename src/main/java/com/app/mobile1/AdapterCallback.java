/*
 * Abstract callback for list clicks: one method takes an item model and view id, the other an
 * adapter, view and position.
 */
package com.app.mobile1;

import android.view.View;

/**
 * Adapter 条目的点击回调
 */
public abstract class AdapterCallback<T> {
    public abstract void onItemClick(T model, int viewID);

    public abstract void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position);
}
