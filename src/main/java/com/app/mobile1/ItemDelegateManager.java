package com.app.mobile1;

import android.util.SparseArray;

/**
 * The item binders of a BaseItemDelegateAdapter by view type. A binder added for a type that
 * already has one replaces it; addDelegate without a type is for type 0.
 */
public class ItemDelegateManager {
    public final SparseArray<BaseItemBinder> delegates = new SparseArray<>();

    public void addDelegate(BaseItemBinder binder) {
        addDelegate(0, binder);
    }

    public void addDelegate(int viewType, BaseItemBinder binder) {
        if (binder != null) {
            delegates.put(viewType, binder);
        }
    }

    public SparseArray<BaseItemBinder> getDelegates() {
        return delegates;
    }
}
