package com.app.mobile1;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * BaseQuickAdapter2 for lists that mix several row types. Each type is registered with the layout
 * it inflates through addItemType; an item reports its type through ItemTyped, and an item that
 * is no ItemTyped counts as type 0.
 */
public abstract class MultiItemAdapter<T, K extends BaseViewHolder2> extends BaseQuickAdapter2<T, K> {

    public MultiItemAdapter(@Nullable List<T> data) {
        super(data);
        setMultiTypeDelegate(new TypeResolver<T>() {
            @Override
            public int getItemType(T item) {
                return item instanceof ItemTyped ? ((ItemTyped) item).getItemType() : 0;
            }
        });
    }

    public void addItemType(int type, @LayoutRes int layoutResId) {
        mMultiTypeDelegate.registerItemType(type, layoutResId);
    }
}
