package com.app.mobile1;

import android.view.View;

/**
 * Hears the clicks of a list's items: on an item, and, for lists whose items have clickable
 * child views, on one of those.
 */
public interface ItemSource<T> {
    void onItemClick(T item, int position);

    default void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
    }
}
