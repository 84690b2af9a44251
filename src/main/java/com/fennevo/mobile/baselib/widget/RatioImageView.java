/*
 * ImageView that can fix its height from its width by a ratio and that grays its image while
 * touched. Only the two-argument constructor reads ratio from attributes. The others keep 0 until
 * setRatio is called, and 0 leaves measuring to ImageView.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.app.mobile1.StyleableAttrs;

public class RatioImageView extends ImageView {

    //宽高的比例
    public float ratio = 0f;


    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.RatioImageView);
        ratio = ta.getFloat(StyleableAttrs.RatioImageView_ratio, 0f);
        ta.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize =  MeasureSpec.getSize(widthMeasureSpec);
        /**
         * 如果没有设置ratio属性，该控件的高度仍然有父布局确定；
         * 如果设置了ratio属性，会根据宽度重新测量，并将此控件的高度调整为重新测量的高度
         */
        heightMeasureSpec = (ratio != 0f)
                ? MeasureSpec.makeMeasureSpec((int) (widthSize / ratio), MeasureSpec.EXACTLY)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                // Only a view that takes the touch gets the up or cancel that clears the gray.
                if (drawable != null && (isClickable() || isLongClickable())) {
                    // mutate keeps the filter on this drawable rather than on others that share
                    // its state.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Drawable drawable_up = getDrawable();
                if (drawable_up != null) {
                    // The filter is cleared on every up or cancel, without the clickable check.
                    drawable_up.mutate().clearColorFilter();
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Takes effect at the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

}
