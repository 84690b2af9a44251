/*
 * Adapts a header/footer list adapter so that rows come from an ItemAdapterDelegate. createItem
 * returns the delegate's onCreateFooterViewHolder result, or null without a delegate, and bindItem
 * hands each holder and position to the delegate's bindHeader.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DelegateAdapter<T> extends BaseHeaderFooterAdapter<T> {

    public ItemAdapterDelegate delegate;

    public DelegateAdapter(Context context, List<T> data, ItemAdapterDelegate delegate) {
        super(context, data);
        this.delegate = delegate;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (delegate != null) {
            delegate.bindHeader(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType) {
        return delegate != null ? delegate.onCreateFooterViewHolder(parent, viewType) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // When the base type is 2, the delegate's getHeaderCount(position) is used as the view
        // type; other types pass through unchanged.
        int type = super.getItemViewType(position);
        if (type == 2) {
            return delegate.getHeaderCount(position);
        }
        return type;
    }
}
