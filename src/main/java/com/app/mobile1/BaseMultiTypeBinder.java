package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.kqd.data.HotMatchScoreBean;

import java.util.List;

/**
 * A list of typed rows whose view types and layouts the subclass declares in getItemTypes; match
 * rows are bound by bindMatchItem.
 */
public abstract class BaseMultiTypeBinder extends BaseQuickAdapter2<ItemTyped, BaseViewHolder2> {
    public Context context;

    /** A view type and the layout its rows use. */
    public static class ItemType {
        public final int itemType;
        public final int layoutId;

        public ItemType(int itemType, int layoutId) {
            this.itemType = itemType;
            this.layoutId = layoutId;
        }
    }

    public BaseMultiTypeBinder(Context context) {
        super(null);
        this.context = context;
        mContext = context;
        TypeResolver<ItemTyped> resolver = new TypeResolver<ItemTyped>() {
            @Override
            public int getItemType(ItemTyped item) {
                return item.getItemType();
            }
        };
        for (ItemType type : getItemTypes()) {
            resolver.registerItemType(type.itemType, type.layoutId);
        }
        setMultiTypeDelegate(resolver);
    }

    public abstract List<ItemType> getItemTypes();

    public abstract void bindMatchItem(BaseViewHolder2 holder, HotMatchScoreBean item, int position);

    @Override
    protected void convert(BaseViewHolder2 helper, ItemTyped item, int position) {
        if (item instanceof HotMatchScoreBean) {
            bindMatchItem(helper, (HotMatchScoreBean) item, position);
        }
    }
}
