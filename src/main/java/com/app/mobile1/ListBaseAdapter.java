package com.app.mobile1;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base adapter with a replaceable item list. setItems passes the list through
 * MsgContentCodec.safeList and refreshes the views. getCount and getItem treat a null list or an
 * out-of-range position as empty.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
    public List<T> items;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = MsgContentCodec.safeList(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public T getItem(int position) {
        if (items == null || items.size() <= position || position < 0) return null;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow positions rather than items.
        return position;
    }

    public abstract void bindItemChecked(View view, boolean isChecked, int position);

    public void onItemSelectChanged(View view, boolean isChecked, int position) {
    }
}
