/*
 * Adapter built on BaseQuickAdapter2 that binds each InfoPublishImgBean item to the layout
 * LayoutIds.uu. For each row it loads the bean's URI string into an image, marks a child view as
 * clickable, and sets a right margin.
 */
package com.app.mobile1;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd1.ui.home.bean.InfoPublishImgBean;

import java.util.List;

public class InfoPublishImageAdapter extends BaseQuickAdapter2<InfoPublishImgBean, BaseViewHolder2> {
    public InfoPublishImageAdapter(@Nullable List<InfoPublishImgBean> list) {
        super(LayoutIds.uu, list);
    }

    @Override
    public void convert(BaseViewHolder2 helper, InfoPublishImgBean infoPublishImageBean, int position) {
        // The URI is passed as its string form, so getUri() must be non-null.
        ImageLoader.loadDefaultImage(mContext,infoPublishImageBean.getUri().toString(),(ImageView)helper.getView(ResIds.cx7));
        helper.addOnClickListener(ResIds.cxu);
        // The cast expects the item's params to be RecyclerView.LayoutParams; getDimension returns
        // a float that the cast truncates to whole pixels.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)helper.itemView.getLayoutParams();
        layoutParams.rightMargin = (int)helper.itemView.getResources().getDimension(DimenRes2.dp_12);
        // Set again so the changed margin is applied to the view.
        helper.itemView.setLayoutParams(layoutParams);
    }
}
