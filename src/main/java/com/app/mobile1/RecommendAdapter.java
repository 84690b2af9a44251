package com.app.mobile1;

import android.widget.ImageView;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;

import java.util.List;

/**
 * The anchors recommended in a room whose live has ended, in the rows of the anchor list.
 */
public class RecommendAdapter extends BaseQuickAdapter2<LiveDetailEntityV4.RecommendAnchorBean, BaseViewHolder2> {

    public RecommendAdapter(List<LiveDetailEntityV4.RecommendAnchorBean> data) {
        super(LayoutIds.i5, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, LiveDetailEntityV4.RecommendAnchorBean item, int position) {
        helper.setText(IdRes3.jd9, "进入");
        ImageLoader.loadImage(mContext, item.getHeadImageUrl(), (ImageView) helper.getView(IdRes3.nc));
        helper.setText(IdRes3.ou, item.getNickName());
        helper.setText(IdRes3.jor, "");
    }
}
