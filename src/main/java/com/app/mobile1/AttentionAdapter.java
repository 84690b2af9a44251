/*
 * Binds each followed-user item to a row: name, a fans line built from the formatted count, follow
 * button state, avatar, an optional level icon and an optional live badge. Each optional view gets
 * both its visible and its gone state, so a reused row keeps nothing from an earlier item.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.FollowLayout1;
import com.fennevo.mobile.user.data.AttentionItemData;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter2<AttentionItemData, BaseViewHolder2> {


    public AttentionAdapter(@Nullable List<AttentionItemData> data) {
        super(LayoutIds6.item_attention_user ,data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, AttentionItemData item, int position) {
        helper.setText(ViewIds6.tv_nickname,item.getNickname());
        // The raw count is converted to a long and then formatted, behind the fans label.
        helper.setText(ViewIds6.tv_fans_count,"粉丝数 "+ NumberFormatter.formatCount(NumberUtils.toLong(item.getFansCount())));
        FollowLayout1 followLayout = helper.getView(ViewIds6.follow_layout);
        followLayout.setTextTheme(1);
        followLayout.setSelected(item.isIsAttention());
        ImageLoader.loadPlaceholderImage(mContext,item.getHeadImgUrl(),(ImageView) helper.getView(ViewIds6.iv_avatar));
        ImageView ivLevel = helper.getView(ViewIds6.iv_level);
        if(!TextUtils.isEmpty(item.getLevelImg())){
            ivLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext,item.getLevelImg(),ivLevel);
        }else{
            ivLevel.setVisibility(View.GONE);
        }
        View liveView = helper.getView(ViewIds6.live_status);
        // Only the exact string "1" shows the badge; null or any other value hides it.
        if("1".equals(item.getLiveStatus())){
            liveView.setVisibility(View.VISIBLE);
        }else{
            liveView.setVisibility(View.GONE);
        }
        helper.addOnClickListener(ViewIds6.follow_layout);
    }
}
