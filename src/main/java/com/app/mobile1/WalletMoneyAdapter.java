/*
 * Binds each WalletMoneyList item into item_wallet_money, showing its amount. The item's select
 * flag picks the colour of both the amount and unit texts and the row background, choosing between
 * the selected and unselected resources. The adapter only reads that flag, so changing a selection
 * means updating the items and notifying the adapter to rebind.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.WalletMoneyList;

import java.util.List;

public class WalletMoneyAdapter extends BaseQuickAdapter2<WalletMoneyList, BaseViewHolder2> {

    public WalletMoneyAdapter(@Nullable List<WalletMoneyList> data) {
        super(ItemLayouts.item_wallet_money, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, WalletMoneyList item, int position) {
        helper.setText(IdRes4.tv_money, item.getMoney());
        helper.setTextColor(IdRes4.tv_money, ColorUtil.getColor(mContext, item.isSelect() ? ColorRes5.color_selected : ColorRes5.color_unselected))
                .setTextColor(IdRes4.tv_money_unit, ColorUtil.getColor(mContext, item.isSelect() ? ColorRes5.color_selected : ColorRes5.color_unselected));
        helper.getView(IdRes4.layout_money).setBackgroundDrawable(item.isSelect() ?ColorUtil.getInstance().getDrawable(DrawableIds2.bg_money_selected):ColorUtil.getInstance().getDrawable(DrawableIds2.bg_money_unselected));
    }
}
