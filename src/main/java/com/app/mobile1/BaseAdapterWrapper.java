package com.app.mobile1;

import android.content.Context;
import android.view.View;

import com.chad.library.adapternew.base.BaseProviderMultiAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

/**
 * One item type of a provider adapter: its type and layout, how its items are bound, and what a
 * click on one does. The adapter hands itself over when the provider is registered.
 */
public abstract class BaseAdapterWrapper<T> {
    public BaseProviderMultiAdapter<T> adapter;

    public void setAdapter(BaseProviderMultiAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public BaseProviderMultiAdapter<T> getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return adapter.getContext();
    }

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);

    public void onClick(BaseViewHolder helper, View view, T data, int position) {
    }
}
