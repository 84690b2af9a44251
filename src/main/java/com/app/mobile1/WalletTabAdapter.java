/*
 * Binds wallet tab items into the wallet tab layout. Each item's selected state picks both the
 * name's text color and the indicator background, and the logo image is loaded at 24 by 24 dp.
 */
package com.app.mobile1;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.WalTabList;

import java.util.List;

public class WalletTabAdapter extends BaseQuickAdapter2<WalTabList, BaseViewHolder2> {
    public WalletTabAdapter(@Nullable List<WalTabList> data) {
        super(LayoutRes3.walletTabItem, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, WalTabList item, int position) {
        helper.setText(ViewIds6.tabName, item.getShowName());
        helper.setTextColor(ViewIds6.tabName, ColorUtils3.getColor(mContext, item.isSelect() ? ColorRes5.colorTabSelected : ColorRes5.colorTabNormal));
        ImageView imageView = (ImageView) helper.getView(ViewIds6.tabLogo);
        // Both size arguments are the same 24 dp converted to pixels, so the request is square.
        ImageLoader.loadResizedImage(mContext, item.getLogoUrl(), imageView, ScreenUtils.dp2px(24.0F), ScreenUtils.dp2px(24.0F));
        helper.getView(ViewIds6.tabIndicator).setBackground(ColorUtils3.getDrawable(mContext, item.isSelect() ? DrawableIds2.drawableTabSelected : DrawableIds2.drawableTabNormal));
    }
}
