/*
 * Action bar with comment, like and share buttons. setData stores an InfoFunctionItemData, and
 * updateCounts turns its counts and like flag into icons, colors and labels. Calling updateCounts
 * again after itemData changes refreshes the bar. Taps on the three button areas all pass through
 * onClick to one optional external listener, which tells them apart by the tapped view.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.fennevo.mobile.kqd1.data.InfoFunctionItemData;
import com.app.mobile1.AppConstants;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

public class InfoFunctionView extends SkinCompatLinearLayout implements View.OnClickListener {

    public InfoFunctionItemData itemData;
    public TextView commentText;
    public ImageView commentIcon; // 评论
    public TextView commentCountText;
    public RelativeLayout commentLayout;

    public LinearLayout likeLayout;
    public ImageView likeIcon; // 点赞
    public TextView likeCountText;

    public RelativeLayout shareLayout;
    public ImageView shareIcon; // 分享
    public TextView shareCountText;

    /**
     * Receives every tap from the three areas; while it is null, taps are ignored.
     */
    public View.OnClickListener clickListener;

    public InfoFunctionView(Context context) {
        super(context);
        initViews();
    }

    public InfoFunctionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InfoFunctionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void updateCounts() {
        // With no data nothing is changed, so the previous item's values stay visible.
        if (itemData != null) {
            int commentCount = itemData.commentCount;
            // 99 or more comments switches to the hot icon and a fixed color; for example, 120 is
            // hot, while 98 uses the skinned secondary color.
            if (commentCount >= 99) {
                commentIcon.setImageResource(ResourceIds5.ic_comment_hot);
                commentCountText.setTextColor(getContext().getResources().getColor(ColorIds.comment_hot));
            } else {
                commentIcon.setImageResource(ResourceIds5.ic_comment);
                ColorUtils3.setTextColorSkin(commentCountText, StyleRes2.skin_text_9BA7BD_66ffffff, ColorIds.text_secondary);
            }
            // Zero or negative counts show a text label instead of the number.
            commentCountText.setText(commentCount > 0 ? String.valueOf(commentCount) : "评论");

            int likeCount = itemData.likeCount;
            boolean isLike = itemData.isLike;
            // The like flag drives the selected state of both the icon and the count text.
            likeIcon.setSelected(isLike);
            likeCountText.setSelected(isLike);
            likeCountText.setText(likeCount > 0 ? String.valueOf(likeCount) : AppConstants.TEXT_LIKE);

            int shareCount = itemData.shareCount;
            shareCountText.setText(shareCount > 0 ? String.valueOf(shareCount) : AppConstants.TEXT_SHARE);
        }
    }

    public void hideShare() {
        if (shareLayout != null) {
            shareLayout.setVisibility(View.GONE);
        }
    }

    public final void initViews() {
        removeAllViews();
        // Inflated straight into this view; removeAllViews first keeps repeated calls from
        // stacking copies.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.view_info_function, this);
        commentText = findViewById(ViewIds3.tv_comment);
        commentIcon = findViewById(ViewIds3.iv_comment);
        commentCountText = findViewById(ViewIds3.tv_comment_count);
        commentLayout = findViewById(ViewIds3.rl_comment);

        likeLayout = findViewById(ViewIds3.ll_like);
        likeIcon = findViewById(ViewIds3.iv_like);
        likeCountText = findViewById(ViewIds3.tv_like_count);
        // 关联按钮和文字
        likeLayout.setTag(likeIcon);
        // Together with likeLayout's tag this forms the chain likeLayout → likeIcon →
        // likeCountText, so a listener handed likeLayout can reach both through getTag.
        likeIcon.setTag(likeCountText);

        shareLayout = findViewById(ViewIds3.rl_share);
        shareIcon = findViewById(ViewIds3.iv_share);
        shareCountText = findViewById(ViewIds3.tv_share_count);

        // Only the three container layouts are clickable, and the view passed on is the container,
        // so listeners compare its id.
        commentLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setData(InfoFunctionItemData itemData) {
        this.itemData = itemData;
        updateCounts();
    }

    public void setOnClickListeners(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
