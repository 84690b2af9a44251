/*
 * Adapter for hot-circle items that binds each circle's name and a placeholder-backed icon. It
 * then gives the item equal left and right margins so that five 54dp icons share the screen width
 * minus 14dp.
 */
package com.app.mobile1;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.circle.model.entity.CircleHotItemBean;

import java.util.List;

public class CircleHotAdapter2 extends BaseQuickAdapter2<CircleHotItemBean, BaseViewHolder2> {
    /**
     * Read once when the adapter is built, so a later change in screen width is not picked up by
     * this instance.
     */
    public int itemWidth = ScreenUtils2.getScreenWidth();

    public CircleHotAdapter2(@Nullable List<CircleHotItemBean> data) {
        super(LayoutRes4.itemCircleHot, data);
    }

    @Override // com.app.mobile1.BaseQuickAdapter2
    public void convert(BaseViewHolder2 baseViewHolder, CircleHotItemBean circleHotItemBean, int position) {
        TextView tvNic = (TextView) baseViewHolder.getView(ViewIds5.circleName);
        tvNic.setText(circleHotItemBean.circleName);
        tvNic.getPaint();
        ImageLoader.loadPlaceholderImage(this.mContext, circleHotItemBean.icon, (ImageView) baseViewHolder.getView(ViewIds5.circleIcon));
        // Spread five items across the width minus their 54dp icons
        int margin = (int) ((((this.itemWidth - ScreenUtils.dp2px(14.0f)) * 1.0f) / 5.0f - DensityUtils2.dp2px(54.0f)) / 2.0f);
        // With a width of 1080 px and dp2px scaling by 3, the margin is ((1080 − 42) / 5 − 162) /
        // 2 = 22.8, truncated to 22 px per side. It is only applied when the item's params are
        // RecyclerView.LayoutParams.
        if (baseViewHolder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
            lp.rightMargin = margin;
            lp.leftMargin = margin;
            baseViewHolder.itemView.setLayoutParams(lp);
        }
    }
}
