/*
 * Two-step contract: build a view for a position, then fill that view with the item at that
 * position.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.View;

public interface ItemViewBinder<T> {

    View createView(Context context, int position);

    void bindView(Context context, int position, T item, View view);
}
