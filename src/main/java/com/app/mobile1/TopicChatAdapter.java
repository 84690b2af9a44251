/*
 * Lists topic chat rooms with two row types. Type 0 shows the room name, the online count, a
 * cropped cover image and a row of member avatars; type 1 shows only the name. Both layouts are
 * registered in the constructor, and createAvatarView builds each small circular avatar that
 * convert adds.
 */
package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fennevo.mobile.common.widget.STCircleImageView;
import com.fennevo.mobile.kqd2.model.entity.TopicChatConversation;

import java.util.List;

/**
 * 话题聊天室Adapter
 *
 */
public class TopicChatAdapter extends MultiItemAdapter<TopicChatConversation, BaseViewHolder2> {


    public TopicChatAdapter() {
        super(null);
        addItemType(0, LayoutRes4.jv3);
        addItemType(1, LayoutRes4.jv5);
    }


    @Override
    public void convert(BaseViewHolder2 helper, TopicChatConversation item, int position) {
        if (getItemViewType(position) == 0) {
            helper.setText(ViewIds5.cng, item.name);
            helper.setText(ViewIds5.jkv, (item.onlineCount + "人在线"));
            LinearLayout ll_heads = (LinearLayout) helper.getView(ViewIds5.cnn);

            ImageLoader.loadCroppedImage(helper.itemView.getContext(), item.cover, (ImageView) helper.getView(ViewIds5.cnw), DrawableIds3.cfs, ll_heads.getContext().getResources().getDimensionPixelSize(DimenIds2.dp_8), false);


            // Recycled rows still hold the previous room's avatars, so those are removed before
            // new ones are added.
            ll_heads.removeAllViews();
            if (item.userHeadImgUrls != null && item.userHeadImgUrls.size() > 0) {
                for (int i = 0; i < item.userHeadImgUrls.size(); i++) {//头像
                    // At most five avatars are shown; the last URL, or the fifth avatar, is
                    // flagged so it gets no negative right margin.
                    if (i < 5) {
                        STCircleImageView imageView = createAvatarView(helper.itemView.getContext(), item.userHeadImgUrls.get(i), i == (item.userHeadImgUrls.size() - 1) || i == 4);
                        ll_heads.addView(imageView);
                    }
                }
            }
        } else {
            helper.setText(ViewIds5.cnc, item.name);
        }
    }


    public final STCircleImageView createAvatarView(Context context, String imageUrl, boolean isLast) {
        STCircleImageView imageView = new STCircleImageView(context);
        imageView.setBorderColorRes(ColorIds2.white);
        imageView.setCornerRadius(DisplayUtils.dpToPixelInt(context, 8));
        imageView.setBorderWidth(DisplayUtils.dpToPixelInt(context, 1));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPixelInt(context, 16), DisplayUtils.dpToPixelInt(context, 16));
        // All other avatars get a -5dp right margin so each overlaps the next; every avatar is
        // 16dp square with a 1dp white border.
        layoutParams.rightMargin = DisplayUtils.dpToPixelInt(context, isLast ? 0 : -5);
        imageView.setLayoutParams(layoutParams);
        ImageLoader.loadImage(context, imageUrl, imageView);
        return imageView;
    }
}
