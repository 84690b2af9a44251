/*
 * Binds each followed-anchor entry to a list row that shows its avatar and nickname, and makes the
 * whole row open that anchor's live room on tap. The row layout is passed to the super
 * constructor, and convert fills one row per call.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fennevo.mobile.baselib.data.live.data.entity.AttentionLivingEntity;
import com.fennevo.mobile.launcher.entity.LiveParams;

import java.util.List;

public class AttentionLivingAdapter extends BaseQuickAdapter2<AttentionLivingEntity.ListBean, BaseViewHolder2> {
    /**
     * Set from the constructor, but the row binding below loads images and navigates with the
     * inherited mContext, not with this field.
     */
    public Context context;

    public AttentionLivingAdapter(List<AttentionLivingEntity.ListBean> data,Context context) {
        super(ItemLayoutIds.item_attention_living, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, AttentionLivingEntity.ListBean item,int position) {
        ImageLoader.loadImageWithPlaceholder(mContext,item.getHeadImageUrl(),(ImageView) helper.getView(ItemViewIds.head_image),MipmapIds.default_avatar);
        helper.setText(ItemViewIds.nick_name,item.getNickName());
        helper.getView(ItemViewIds.item_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anchor id becomes a string by concatenation with an empty string, and a
                // fixed label is passed with it into the live-room parameters.
                LiveNavigator.start(mContext,new LiveParams(item.getAnchorId()+"","聊天"));
            }
        });
    }
}
