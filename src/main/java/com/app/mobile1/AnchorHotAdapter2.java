package com.app.mobile1;

import android.widget.ImageView;

import com.fennevo.mobile.anchor.AnchorInfo;

import java.util.List;

/**
 * Live rooms as cards: the room's cover, title, anchor and heat.
 */
public class AnchorHotAdapter2 extends BaseQuickAdapter2<AnchorInfo, BaseViewHolder2> {

    public AnchorHotAdapter2(List<AnchorInfo> data) {
        super(LayoutIds.item_live_search, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, AnchorInfo item, int position) {
        if (item == null) {
            return;
        }
        ImageLoader.loadImageWithPlaceholder(mContext, item.getRoomImg(), (ImageView) helper.getView(IdRes3.siv_cover), ResourceIds2.cover_placeholder);
        helper.setText(IdRes3.tv_title, item.getTitle());
        helper.setText(IdRes3.tv_nick, item.getNickName());
        helper.setText(IdRes3.tv_heat, NumberFormatter.format(NumberUtils.parse(item.getAnchorHot())));
    }
}
