/*
 * Shows a wrapped ListAdapter without its header row: the count is one less, and getItem shifts
 * positions at or after headerIndex by one. For example, with headerIndex 0, position 0 returns
 * wrapped item 1. getItemAt passes the position through unshifted.
 */
package com.app.mobile1;

import android.content.Context;
import android.widget.ListAdapter;

public class HeaderSkippingAdapter extends BaseWrapperAdapter {
    public final ListAdapter wrapped;


    public HeaderSkippingAdapter(Context context, ListAdapter wrapped, int collectionType, int itemType, ViewFactory viewFactory, Alignment fillParent) {
        super(context, collectionType, itemType, viewFactory, fillParent);
        this.wrapped = wrapped;
    }

    @Override
    public Object getItemAt(int position) {
        return wrapped.getItem(position);
    }

    @Override
    public int getCount() {
        return wrapped.getCount() - 1;
    }

    @Override
    public Object getItem(int position) {
        if (position >= headerIndex) {
            ++position;
        }
        return wrapped.getItem(position);
    }
}
