package com.app.mobile1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * List adapter over items that a subclass looks up by position. headerIndex is the position of a
 * header row that a subclass may skip. Each row's view comes from the view factory and shows its
 * item as text.
 */
public abstract class BaseWrapperAdapter extends BaseAdapter {
    public final Context context;
    public final int collectionType;
    public final int itemType;
    public final ViewFactory viewFactory;
    public final Alignment alignment;
    public int headerIndex;

    public BaseWrapperAdapter(Context context, int collectionType, int itemType, ViewFactory viewFactory, Alignment alignment) {
        this.context = context;
        this.collectionType = collectionType;
        this.itemType = itemType;
        this.viewFactory = viewFactory;
        this.alignment = alignment;
    }

    public abstract Object getItemAt(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : viewFactory.createView(context, "TextView", null);
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(getItem(position)));
        }
        return view;
    }
}
