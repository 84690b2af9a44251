/*
 * Inflates a layout with an animated indicator image and an anchor image, lets callers set the
 * anchor from a URL or a drawable resource, and hides the indicator on refresh. The indicator's
 * frame animation is read once in initViews and is later stopped by hideAnimation. refresh and
 * hideAnimation share the stopWhenHidden flag: refresh hides only outside night mode while the
 * flag is true, and hiding resets it, so one setting of the flag leads to at most one hide.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.DimenRes;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.Refreshable;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.AppConfig;
import com.app.mobile1.ViewIds3;

public class ScoreAnchorView extends FrameLayout implements Refreshable {

    public int anchorSize;

    public ImageView animView;
    public ImageView anchorView;
    public AnimationDrawable animDrawable;

    /**
     * Read by refresh, and cleared each time hideAnimation actually hides.
     */
    public boolean stopWhenHidden = false;

    public ScoreAnchorView(@NonNull Context context) {
        this(context,null);
    }

    public ScoreAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScoreAnchorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }

    public final void initViews(Context context){
        LayoutInflater.from(context).inflate(LayoutIds5.score_anchor_view,this,true);

        animView =  findViewById(ViewIds3.anim_view);
        anchorView =  findViewById(ViewIds3.anchor_view);


        // The layout editor preview uses a fixed 48 rather than the dp_18 resource lookup.
        anchorSize = isInEditMode()?48: (int)ResourceUtils.getDimension(DimenRes.dp_18);

        // A null drawable casts to null, and hideAnimation checks for that before stopping.
        animDrawable = (AnimationDrawable) animView.getDrawable();


    }


    /**
     * When hide is true, clears stopWhenHidden, stops any running animation and makes the view
     * INVISIBLE, keeping its layout space; otherwise does nothing.
     */
    public void hideAnimation(boolean hide){
        if (!hide) {
            return;
        }
        stopWhenHidden = false;
        if (animDrawable != null) {
            animDrawable.stop();
        }
        animView.setVisibility(INVISIBLE);
    }

    public void setAnchor(String url){

        ImageLoader.loadResizedPlaceholderImage(getContext(),url,anchorView,anchorSize,anchorSize);
    }



    public void setAnchor2(@DrawableRes int resId){
        anchorView.setImageResource(resId);
    }


    @Override
    public void refresh() {

        if (animView != null) {
            // Example: day mode with stopWhenHidden true hides the indicator; night mode or a
            // false flag passes false, so nothing changes.
            boolean isNightMode = AppConfig.getInstance().isNightMode();
            //判断是否隐藏动画
            hideAnimation(!isNightMode && stopWhenHidden);

        }


    }

}
