/*
 * Configures each row of a horizontally scrolling list of hot anchors, showing a round head image
 * and a bold nickname. The constructor works out, once, a left and right margin per item from the
 * screen width so that about five and a half items fit across the screen. convert then applies
 * that margin to every bound row before loading the text and the resized head image.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHot;

import java.util.ArrayList;

public class AnchorHotAdapter extends BaseQuickAdapter2<AnchorHot, BaseViewHolder2> {
    /**
     * Pixel edge of the square the head image is resized to; convert reloads it if it is still
     * zero.
     */
    public int imageSize;
    public int horiMargin;

    public AnchorHotAdapter(Context context) {
        super(LayoutIds.item_anchor_hot, new ArrayList<>());
        imageSize = (int) ResourceUtils.getDimension(DimenIds2.dp_40);
        //计算横向间距，根据屏幕宽度/5.5个item-item宽度-2边距的宽度
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // Screen width less dp_24, divided by 5.5 items, less the dp_44 item width. At 1080 px and
        // 3x density: (1080 - 72) / 5.5 - 132 ≈ 51.3 px of free space per item.
        float margin = (screenWidth- ResourceUtils.getDimension(DimenIds2.dp_24))/5.5f - ResourceUtils.getDimension(DimenIds2.dp_44);
        // Half of the free space goes on each side of the item; 51.3 becomes 25 px after
        // truncation.
        horiMargin = (int) (margin/2);
        // On narrow screens the item width is more than the per-item share, so the margin would be
        // negative; it is clamped to zero.
        if(horiMargin < 0){
            horiMargin = 0;
        }
    }


    @Override
    public void convert(BaseViewHolder2 holder, AnchorHot item, int position) {
        // The cast needs the row to be attached to a RecyclerView, whose layout params carry the
        // margins.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Margins are set on every bind because rows are recycled and may come back from another
        // layout pass.
        params.rightMargin = params.leftMargin = horiMargin;
        holder.itemView.setLayoutParams(params);

        ImageView header = (ImageView) holder.itemView.findViewById(IdRes3.iv_head);
        header.setBackground(ColorUtils3.getDrawable(header.getContext(), DrawableIds.bg_anchor_head));
        ((TextView) holder.itemView.findViewById(IdRes3.tv_nick_name)).setText(item.getNickName());
        ((TextView) holder.itemView.findViewById(IdRes3.tv_nick_name)).getPaint().setFakeBoldText(true);

        if (imageSize == 0) {
            imageSize = (int) ResourceUtils.getDimension(DimenIds2.dp_40);
        }
        // Loads into the same square size on both axes, so the image keeps the size set in the
        // constructor.
        ImageLoader.loadResizedPlaceholderImage(holder.itemView.getContext(), item.getHeadImageUrl(), header, imageSize, imageSize);
    }
}
