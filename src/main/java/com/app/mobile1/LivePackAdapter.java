/*
 * Binds each LivePackData item to one list row. The row background shows whether the item is
 * selected, text views show its rank and count, and three image views load its left, bottom and
 * right barrage images. The adapter keeps no state of its own; everything comes from the item
 * passed to convert.
 */
package com.app.mobile1;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.match.LivePackData;

import java.util.List;

public class LivePackAdapter extends BaseQuickAdapter2<LivePackData, BaseViewHolder2> {
    public LivePackAdapter(@Nullable List<LivePackData> data) {
        // The list may be null, as the annotation allows. Rows use the LivePackLayouts.z0 layout.
        super(LivePackLayouts.z0, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, LivePackData item, int position) {
        RelativeLayout rl = (RelativeLayout) helper.getView(LivePackViewIds.jxl);
        ImageView iv_left = (ImageView) helper.getView(LivePackViewIds.jx7);
        ImageView iv_bottom = (ImageView) helper.getView(LivePackViewIds.jxu);
        ImageView iv_right = (ImageView) helper.getView(LivePackViewIds.jxs);
        TextView tv_rank = (TextView) helper.getView(LivePackViewIds.jxz);
        TextView tv_count = (TextView) helper.getView(LivePackViewIds.jx8);

        // Passing null for unselected items matters because rows are reused: it clears a highlight
        // left over from the item the row showed before.
        rl.setBackground(item.isSelected() ? ColorUtils4.getDrawable(mContext, DrawableIds.lx) : null);
        // For example, getSorted() of 3 gives "V3". The count below is shown the same way, so a
        // count of 5 gives "X5".
        tv_rank.setText("V" + item.getSorted());

        ImageLoader.loadImageWithFade(mContext, item.getColorBarrageLeftUrl(), iv_left, 0);
        ImageLoader.loadImageWithFade(mContext, item.getColorBarrageBottomUrl(), iv_bottom, 0);
        ImageLoader.loadImageWithFade(mContext, item.getColorBarrageRightUrl(), iv_right, 0);

        tv_count.setText("X" + item.getCount());
    }
}
