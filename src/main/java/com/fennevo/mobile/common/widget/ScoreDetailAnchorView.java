/*
 * Inflates a layout with an animated indicator, a circular avatar and a circular badge. Callers
 * can then load the avatar from a URL and show or remove the badge. The indicator's frame
 * animation drawable is read once at inflation and held in animDrawable.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.DimenRes;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds3;

public class ScoreDetailAnchorView extends FrameLayout {

    public int avatarSize;

    public ImageView animView;
    public STCircleImageView avatarView;
    public STCircleImageView badgeView;
    public AnimationDrawable animDrawable;

    public ScoreDetailAnchorView(@NonNull Context context) {
        this(context,null);
    }

    public ScoreDetailAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScoreDetailAnchorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }

    public final void initViews(Context context){
        LayoutInflater.from(context).inflate(LayoutIds5.score_detail_anchor_view,this,true);

        animView =  findViewById(ViewIds3.anim_view);
        avatarView =  findViewById(ViewIds3.anchor_view);
        badgeView =  findViewById(ViewIds3.badge_view);


        // There is no editor-preview fallback here; the size always comes from the dp_38 resource.
        avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_38);

        animDrawable = (AnimationDrawable) animView.getDrawable();


    }



    public void setBadgeVisible(boolean visible){
        // GONE rather than INVISIBLE, so a hidden badge frees its layout space.
        badgeView.setVisibility(visible?VISIBLE:GONE);
    }

    public void setAnchor(String url){

        // Requests a square image that is avatarSize pixels on each side.
        ImageLoader.loadResizedPlaceholderImage(getContext(),url,avatarView,avatarSize,avatarSize);
    }



}
