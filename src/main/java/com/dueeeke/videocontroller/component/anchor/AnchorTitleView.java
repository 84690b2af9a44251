package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.fennevo.mobile.R;

/**
 * 主播直播标题栏：主播头像、名称、关注、更多和投屏
 */
public class AnchorTitleView extends NewsTitleView {

    private final View mMoreView;
    private final View mFollowView;
    private final ImageView mIvAnchor;
    private final TextView mAnchorNameView;

    public AnchorTitleView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMoreView = findViewById(R.id.iv_more);
        mFollowView = findViewById(R.id.tv_follow);
        mIvAnchor = findViewById(R.id.iv_anchor);
        mAnchorNameView = findViewById(R.id.tv_anchor_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_anchor_title_view;
    }

    /**
     * False hides the more button.
     */
    public AnchorTitleView setFlag(boolean flag) {
        mMoreView.setVisibility(flag ? VISIBLE : GONE);
        return this;
    }

    public View getMoreView() {
        return mMoreView;
    }

    public View getFollowView() {
        return mFollowView;
    }

    public ImageView getIvAnchor() {
        return mIvAnchor;
    }

    public TextView getAnchorNameView() {
        return mAnchorNameView;
    }
}
