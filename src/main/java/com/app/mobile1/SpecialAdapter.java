package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.live.data.entity.AnchorSpecial;

import java.util.List;

/**
 * The live tab's row of special entries (a live room, a match or a news item), one picture each;
 * a tap hands the entry to the listener.
 */
public class SpecialAdapter extends RecyclerListHelper<AnchorSpecial> {

    public SpecialAdapter(RecyclerView recyclerView, List<AnchorSpecial> list, ItemSource<AnchorSpecial> dataSource) {
        super(recyclerView, list, dataSource);
    }

    @Override
    public void convertItem(BaseViewHolder2 holder, AnchorSpecial item, int position) {
        ImageLoader.loadImage(context, item.getImgUrl(), (ImageView) holder.getView(R.id.special_image));
        holder.itemView.setOnClickListener(v -> {
            if (dataSource != null) {
                dataSource.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_anchor_special;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public void bindHeader(View headerView) {
    }

    @Override
    public void bindFooter(View footerView) {
    }
}
