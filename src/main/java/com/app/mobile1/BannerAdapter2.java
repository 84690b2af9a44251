/*
 * Shows a list of banner entries in item_banner rows and loads each entry's image URL into the
 * row's circular image view. The adapter base class calls convert once for each row it binds.
 */
package com.app.mobile1;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.common.widget.STCircleImageView;

import java.util.List;

public class BannerAdapter2 extends BaseQuickAdapter2<CommonBannerInfo, BaseViewHolder2> {
    public Context context;
    public BannerAdapter2(Context context, @Nullable List<CommonBannerInfo> data) {
        super(LayoutRes3.item_banner,data);
        this.context=context;
    }
    @Override
    public void convert(BaseViewHolder2 helper, CommonBannerInfo item, int position) {
        STCircleImageView imageView=helper.getView(ViewIds6.iv_banner);
        // The image comes from the base adapter's mContext, not the context field set in the
        // constructor.
        ImageLoader.loadFallbackImage(mContext,item.getImgUrl(),imageView);
    }
}
