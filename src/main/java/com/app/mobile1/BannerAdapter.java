package com.app.mobile1;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;

import java.util.List;

/**
 * The account page's entries: each one's icon, a drawable id kept as text in imgUrl, above its
 * title.
 */
public class BannerAdapter extends BaseQuickAdapter2<CommonBannerInfo, BaseViewHolder2> {

    public BannerAdapter(@Nullable List<CommonBannerInfo> data) {
        super(LayoutIds5.item_banner_small, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, CommonBannerInfo item, int position) {
        helper.setText(ViewIds6.tv_count, item.getTitle());
        ImageView icon = helper.getView(ViewIds6.iv_banner);
        try {
            icon.setImageResource(Integer.parseInt(item.getImgUrl()));
        } catch (NumberFormatException e) {
            // Not a drawable id: the entry shows its title alone.
            icon.setImageDrawable(null);
        }
    }
}
