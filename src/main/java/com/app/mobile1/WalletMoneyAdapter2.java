/*
 * Binds wallet top-up amounts into list rows; each item's selected flag picks the text colors and
 * the row background.
 */
package com.app.mobile1;

import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.WalletMoneyList;

import java.util.List;

public class WalletMoneyAdapter2 extends BaseQuickAdapter2<WalletMoneyList, BaseViewHolder2> {

    public WalletMoneyAdapter2(@Nullable List<WalletMoneyList> data) {
        super(LayoutRes3.item_wallet_money, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, WalletMoneyList item, int position) {
        helper.setText(ViewIds6.tv_money, item.getMoney())
                .setText(ViewIds6.tv_price,"\uffe5"+item.getMoney());
        // Selected rows use one shared selected color for all three labels; unselected rows use a
        // normal color, with a separate normal color for the price.
        helper.setTextColor(ViewIds6.tv_money,item.isSelect()?ColorUtils3.getColor(mContext,ColorRes5.color_selected):ColorUtils3.getColor(mContext,ColorRes5.color_normal))
                .setTextColor(ViewIds6.tv_unit,item.isSelect()?ColorUtils3.getColor(mContext,ColorRes5.color_selected):ColorUtils3.getColor(mContext,ColorRes5.color_normal))
                .setTextColor(ViewIds6.tv_price,item.isSelect()?ColorUtils3.getColor(mContext,ColorRes5.color_selected):ColorUtils3.getColor(mContext,ColorRes5.color_price_normal));
        View background = helper.getView(ViewIds6.layout_item);
        background.setBackground(item.isSelect() ? ColorUtils3.getInstance().getDrawable(DrawableIds2.bg_selected) : ColorUtils3.getInstance().getDrawable(DrawableIds2.bg_normal));
    }
}
