/*
 * Binds two kinds of rows in a multi-type list: a special group and a hot match group. The
 * constructor registers one layout per view type. convert picks a branch from the holder's view
 * type, casts the item to the matching group class and builds a nested adapter over that group's
 * list and the current click listener.
 */
package com.app.mobile1;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatch;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorSpecial;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorSpecialGroup;

import java.util.ArrayList;

public class AnchorGroupAdapter extends MultiItemAdapter<ItemTyped, BaseViewHolder2> {

    public ItemSource<CommonBannerInfo> bannerClickListener;
    /**
     * Read when a row is bound: each nested adapter gets the listener held at that moment, so a
     * listener set later reaches only rows bound afterwards.
     */
    public ItemSource specialClickListener;
    public ItemSource hotMatchClickListener;


    public AnchorGroupAdapter() {
        super(new ArrayList<ItemTyped>());
        // 2: special group, 13: hot match group
        addItemType(2, LayoutIds.item_anchor_special_group);
        addItemType(13, LayoutIds.item_anchor_hot_match_group);

    }

    @Override
    public void convert(BaseViewHolder2 holder, ItemTyped item, int position) {
        int type = holder.getItemViewType();

        switch (type) {
            case 2:
                // Type 2 uses the row's root view as the list, so its layout root has to be a
                // RecyclerView or this cast throws; type 13 instead looks up rv_hot_match inside
                // the row.
                RecyclerView recyclerView = (RecyclerView) holder.itemView;
                AnchorSpecialGroup specialGroup = (AnchorSpecialGroup) item;
                // A fresh adapter is built on every bind, including each rebind of a recycled row.
                SpecialAdapter specialAdapter = new SpecialAdapter(recyclerView, specialGroup.getSpecials(), specialClickListener);
                break;
            case 13:
                RecyclerView hotRecycler = (RecyclerView) holder.getView(IdRes3.rv_hot_match);
                AnchorHotMatchGroup hotMatchGroup = (AnchorHotMatchGroup) item;
                HotMatchAdapter adapter = new HotMatchAdapter(hotRecycler, hotMatchGroup.getHotMatchs(), hotMatchClickListener);
                break;
        }

    }

    public void setOnBannerClickListener(ItemSource<CommonBannerInfo> listener) {
        this.bannerClickListener = listener;
    }

    public void setSpecailListener(ItemSource<AnchorSpecial> listener) {
        this.specialClickListener = listener;
    }

    public void setHotMatchListener(ItemSource<AnchorHotMatch> listener) {
        this.hotMatchClickListener = listener;
    }
}
