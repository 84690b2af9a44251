/*
 * Binds MaterialBuy rows: each row shows the buyer's nickname, price and creation date, plus a
 * mode icon. The icon is chosen by one iconMode value shared by every row rather than by anything
 * stored in the item.
 */
package com.app.mobile1;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd2.model.entity.MaterialBuy;

import java.util.List;

public class MaterialBuyAdapter extends BaseQuickAdapter2<MaterialBuy, BaseViewHolder2> {
    public String iconMode = "1";

    /**
     * Only rows bound after this call use the new mode; rows already on screen keep their icon
     * until they are rebound.
     */
    public void setIconMode(String iconMode) {
        this.iconMode = iconMode;
    }

    public MaterialBuyAdapter(@Nullable List<MaterialBuy> data) {
        super(MaterialLayouts.item_material_buy, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MaterialBuy item, int position) {
        TextView timeText = helper.getView(MaterialIds.time_text);
        TextView nickNameText = helper.getView(MaterialIds.nickname_text);
        TextView contentText = helper.getView(MaterialIds.price_text);
        ImageView titleMenuIcon = helper.getView(MaterialIds.mode_icon);

        nickNameText.setText(item.getNickName());
        contentText.setText(item.getPrice());
        timeText.setText(item.getCreatedDate());
        // Only the exact string "1" picks the first icon; any other value, including null, picks
        // the other.
        titleMenuIcon.setImageDrawable(ColorUtils3.getDrawable(mContext, "1".equals(iconMode) ? MaterialDrawables.icon_mode_one : MaterialDrawables.icon_mode_other));
    }
}
