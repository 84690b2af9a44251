/*
 * Binds each hot-circle row: loads the item's cover icon, shows its circle name, and resets the
 * row's outer margins so the last row has none and every other row gets a dp_14 left margin.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fennevo.mobile.circle.model.entity.CircleHotItemBean;

import java.util.List;

public class CircleHotAdapter extends BaseQuickAdapter2<CircleHotItemBean, BaseViewHolder2> {

    public CircleHotAdapter(@Nullable List<CircleHotItemBean> data) {
        super(LayoutIds.item_circle_hot, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, CircleHotItemBean item, int position) {
        ImageView ivIcon = helper.getView(ViewIds5.iv_icon);
        ImageLoader.loadCoverImage(mContext,item.icon,ivIcon);
        helper.setText(ViewIds5.tv_name,item.circleName);

        View viewV = helper.getView(ViewIds5.layout_item);

        // The cast needs layout_item's parent to be a LinearLayout; any other parent type makes
        // this throw ClassCastException.
        ViewGroup.MarginLayoutParams linearParams =(LinearLayout.LayoutParams) viewV.getLayoutParams(); //取控件当前的布局参数

        // Both branches set margins because recycled rows keep old params; with 5 items, position
        // 4 gets 0 and positions 0 to 3 get dp_14 truncated to whole pixels.
        if (position == getItemCount()-1) {
            linearParams.setMargins(0, 0, 0, 0); //外边距：左上右下
        } else {
            linearParams.setMargins((int) mContext.getResources().getDimension(DimenRes2.dp_14), 0, 0, 0); //外边距：左上右下
        }
        viewV.setLayoutParams(linearParams); //应用设置好的布局参数


    }
}
