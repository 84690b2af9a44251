/*
 * Compound view that shows a user's avatar, nickname and post date from a UserInfoData. setData
 * stores the data and redraws through bindData; a null data object shows the default avatar. Taps
 * on the avatar or nickname are forwarded to a listener set with setOnClickListeners.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.STCircleImageView;
import com.fennevo.mobile.kqd1.data.UserInfoData;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ViewIds3;

/**
 * 类描述：用户信息
 */
public class UserInfoView extends LinearLayout implements View.OnClickListener {
    public View.OnClickListener clickListener;
    public STCircleImageView avatarView;
    public TextView nicknameView;
    public TextView dateView;
    public TextView extraView;
    /**
     * Holds the last value passed to setData; bindData reads only this field.
     */
    public UserInfoData userInfo;

    public UserInfoView(Context context) {
        super(context);
        initView();
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void bindData() {
        if (userInfo != null) {
            nicknameView.setText(userInfo.getNickname());
            dateView.setText(userInfo.getPostDate());
            loadAvatar(getContext(), userInfo.getHeadImgUrl(), avatarView);
        } else {
            // With no data only the avatar is reset; the nickname and date keep whatever text they
            // already had.
            avatarView.setImageDrawable(ColorUtils3.getDrawable(getContext(), ResourceIds5.ic_default_avatar));
        }
    }

    public final void initView() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates straight into this view, so the returned view is this layout and the lookups
        // below search its children.
        View view = inflater.inflate(LayoutIds5.layout_user_info, this);
        avatarView = view.findViewById(ViewIds3.iv_avatar);
        nicknameView = view.findViewById(ViewIds3.tv_nickname);
        dateView = view.findViewById(ViewIds3.tv_post_date);
        extraView = view.findViewById(ViewIds3.tv_info);

        // Only the avatar and nickname forward clicks; the date and extra text do not.
        avatarView.setOnClickListener(this);
        nicknameView.setOnClickListener(this);
    }

    public void loadAvatar(Context context, String imgUrl, ImageView imageView) {
        // An empty or null URL skips the network load; a non-empty URL shows the default avatar as
        // a placeholder until the image arrives.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.loadImageWithPlaceholder(context, imgUrl, imageView, ResourceIds5.ic_default_avatar);
        } else {
            // This branch sets the avatarView field rather than the imageView argument.
            avatarView.setImageDrawable(ColorUtils3.getDrawable(getContext(), ResourceIds5.ic_default_avatar));
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // Passes the tapped child, so the listener can tell avatar and nickname apart by the
            // view.
            clickListener.onClick(v);
        }
    }

    public void setData(UserInfoData data) {
        this.userInfo = data;
        // Redraws at once, so data set after inflation shows without further calls.
        bindData();
    }

    public void setOnClickListeners(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
