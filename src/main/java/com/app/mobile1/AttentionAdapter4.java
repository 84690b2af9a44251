package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.data.entity.AttentionEntity;
import com.fennevo.mobile.common.widget.FollowLayout1;

import java.util.List;

/**
 * The anchors the user follows: name, avatar, fans, live marker and the follow button.
 */
public class AttentionAdapter4 extends BaseQuickAdapter2<AttentionEntity, BaseViewHolder2> {

    public AttentionAdapter4(@Nullable List<AttentionEntity> data) {
        super(LayoutIds6.item_attention_user, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, AttentionEntity item, int position) {
        helper.setText(ViewIds6.tv_nickname, item.getNickname());
        helper.setText(ViewIds6.tv_fans_count, "粉丝数 " + NumberFormatter.formatCount(NumberUtils.toLong(item.getFansCount())));
        FollowLayout1 followLayout = helper.getView(ViewIds6.follow_layout);
        followLayout.setSelected(item.isFollow());
        ImageLoader.loadPlaceholderImage(mContext, item.getHeadImgUrl(), (ImageView) helper.getView(ViewIds6.iv_avatar));
        helper.getView(ViewIds6.live_status).setVisibility("1".equals(item.getIsLive()) ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(ViewIds6.follow_layout);
    }
}
