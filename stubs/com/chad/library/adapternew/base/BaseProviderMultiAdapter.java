/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseProviderMultiAdapter: each view type has a
 * provider (registered with addItemProvider) that gives its layout, binds its items and takes
 * clicks on them; getItemType tells an item's type.
 */
package com.chad.library.adapternew.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mobile1.BaseAdapterWrapper;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseAdapterWrapper<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    /** The item type of the item at a position. */
    public abstract int getItemType(@NonNull List<? extends T> data, int position);

    /** Registers a provider for the item type it declares. */
    public void addItemProvider(@NonNull BaseAdapterWrapper<T> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseAdapterWrapper<T> provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("No provider for item type " + viewType);
        }
        BaseViewHolder holder = createBaseViewHolder(parent, provider.getLayoutId());
        holder.itemView.setOnClickListener(v -> {
            int position = dataPosition(holder);
            if (position != RecyclerView.NO_POSITION) {
                provider.onClick(holder, v, getData().get(position), position);
            }
        });
        return holder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }
}
