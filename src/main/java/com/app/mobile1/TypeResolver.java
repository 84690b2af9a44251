package com.app.mobile1;

import android.util.SparseIntArray;

/**
 * Maps an adapter's items to view types, and each view type to the layout that
 * {@link BaseQuickAdapter2} inflates for it.
 */
public abstract class TypeResolver<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public abstract int getItemType(T item);

    public TypeResolver<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
