/*
 * Multi-type list adapter that hands the binding of each row to a binder chosen by view type.
 * initDelegates must run before any row binds. It installs a type resolver that defers to
 * getItemType, lets the subclass fill the delegate manager through registerDelegates, then gives
 * every binder the adapter's data list and registers that binder's layout under its type key.
 * convert looks up the binder, binds it with a position that excludes header rows, and adds
 * fallback click handlers.
 */
package com.app.mobile1;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseItemDelegateAdapter<T, V extends BaseViewHolder2> extends BaseQuickAdapter2<T, V> {

    public SparseArray<BaseItemBinder> itemDelegates;
    public ItemDelegateManager delegateManager;

    public BaseItemDelegateAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    public void convert(V helper, T item, int position) {
        int itemViewType = helper.getItemViewType();
        // Every view type returned by getItemType must have a registered binder, or delegate is
        // null and the next line throws.
        BaseItemBinder delegate = itemDelegates.get(itemViewType);
        delegate.context = helper.itemView.getContext();
        // Header rows are subtracted, e.g. layout position 3 with 1 header gives item index 2.
        int realPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
        delegate.bindItem(helper, item, realPosition);
        bindClickListeners(helper, item, realPosition, delegate);
    }

    public final void bindClickListeners(V helper, T item, int position, BaseItemBinder binder) {
        BaseQuickAdapter2.OnItemClickListener itemClickListener = getOnItemClickListener();
        BaseQuickAdapter2.OnItemLongClickListener itemLongClickListener = getOnItemLongClickListener();
        // Runs when either adapter-level listener is absent, and only the missing one is replaced
        // by the binder's handler.
        boolean itemListenersNotExist = itemClickListener == null || itemLongClickListener == null;
        if (itemListenersNotExist) {
            View clickView = helper.itemView;
            if (itemClickListener == null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binder.onItemBound(helper, item, position);
                    }
                });
            }
            if (itemLongClickListener == null) {
                clickView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return binder.shouldInterceptItem(helper, item, position);
                    }
                });
            }
        }
    }

    public void initDelegates() {
        delegateManager = new ItemDelegateManager();
        setMultiTypeDelegate(new TypeResolver<T>() {
            @Override
            public int getItemType(T item) {
                return BaseItemDelegateAdapter.this.getItemType(item);
            }
        });
        registerDelegates();
        itemDelegates = delegateManager.getDelegates();
        for (int i = 0; i < itemDelegates.size(); i++) {
            int key = itemDelegates.keyAt(i);
            BaseItemBinder value = itemDelegates.get(key);
            // Each binder gets the same list reference as the adapter.
            value.items = mData;
            getMultiTypeDelegate().registerItemType(key, value.getLayoutId());
        }
    }

    public abstract void registerDelegates();

    public abstract int getItemType(T item);

}
