package com.app.mobile1;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The fixed column of an excel panel; cells are created and bound by the delegate.
 */
public class ColumnCellAdapter<T> extends BaseHeaderFooterAdapter<T> {

    public ItemAdapterDelegate delegate;

    public ColumnCellAdapter(Context context, List<T> data, ItemAdapterDelegate delegate) {
        super(context, data);
        this.delegate = delegate;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (delegate != null) {
            delegate.bindFooter(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return delegate != null ? delegate.onCreateItemViewHolder(parent, viewType) : null;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Base type 2 is an ordinary cell: the delegate names its type.
        if (type == 2 && delegate != null) {
            return delegate.getItemType(position);
        }
        return type;
    }
}
