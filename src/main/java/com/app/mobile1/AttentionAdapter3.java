/*
 * Binds each row of a list of followed users: the nickname, a fans-count caption, the follow
 * button's state, a 44dp avatar, an optional level icon and a live indicator. Clicks on the follow
 * view are reported through the adapter's child-click listener. Each optional view gets its
 * visibility set explicitly in both branches, so a reused row does not keep the previous item's
 * state.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.FollowLayout2;
import com.fennevo.mobile.user.data.AttentionItemData;

import java.util.List;

public class AttentionAdapter3 extends BaseQuickAdapter2<AttentionItemData, BaseViewHolder2> {
    public AttentionAdapter3(@Nullable List<AttentionItemData> data) {
        super(LayoutRes3.b7, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, AttentionItemData item, int position) {
        helper.addOnClickListener(ViewIds6.aq);
        helper.setText(ViewIds6.a0, item.getNickname());
        // Joins a string-resource prefix with the count. getFansCount is parsed by
        // NumberUtils.parse and then formatted by NumberFormatter before display.
        helper.setText(ViewIds6.a1, ResourceUtils.getString(StringRes2.j3g) + NumberFormatter.format(NumberUtils.parse(item.getFansCount())));
        FollowLayout2 followTextView = helper.getView(ViewIds6.aq);
        // The selected state mirrors isIsAttention, so the follow layout's selected state marks
        // whether the user is followed.
        followTextView.setSelected(item.isIsAttention());
        ImageLoader.loadResizedPlaceholderImage(mContext, item.getHeadImgUrl(), helper.getView(ViewIds6.az),
                (int) ResourceUtils.getDimension(DimenIds3.dp_44), (int) ResourceUtils.getDimension(DimenIds3.dp_44));
        ImageView ivLevel = helper.getView(ViewIds6.ae);
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            ivLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, item.getLevelImg(), ivLevel);
        } else {
            ivLevel.setVisibility(View.GONE);
        }

        View liveImage = helper.getView(ViewIds6.ah);
        ImageView btnRecentLive = helper.getView(ViewIds6.ai);
        // "1".equals accepts a null live status, which falls through to hiding the indicator.
        if ("1".equals(item.getLiveStatus())) {
            liveImage.setBackgroundResource(DrawableIds2.jkz);
            ImageLoader.loadResourceImage(mContext, DrawableIds2.jc9, btnRecentLive);
            liveImage.setVisibility(View.VISIBLE);
        } else {
            liveImage.setVisibility(View.GONE);
        }
        helper.addOnClickListener(ViewIds6.aq);
    }
}
