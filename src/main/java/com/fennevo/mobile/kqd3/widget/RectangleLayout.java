/*
 * Linear container that clips its own drawing to a path with diagonal cuts at its corners, each
 * cut sized by cornerAngle pixels. init reads cornerAngle from the corner_angle styled attribute,
 * falling back to the dp_6 dimension, and sets a transparent background. onLayout caches the view
 * size, and onDraw uses it to rebuild the path before every draw.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.DimenRes3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StyleableRes2;

public class RectangleLayout extends LinearLayout {

    /**
     * Set in onLayout from getWidth and getHeight; onDraw relies on them to place the path.
     */
    public float width;
    public float height;
    public float cornerAngle;  //切角大小
    public Path clipPath;

    public RectangleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RectangleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(@NonNull Context context, AttributeSet attrs) {
        clipPath = new Path();
        //从xml获取
        cornerAngle = ResourceUtils.getDimension(DimenRes3.dp_6);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes2.RectangleLayout);
        // getDimensionPixelSize yields whole pixels, so the fallback is cast to int; this value
        // replaces the one read just above.
        cornerAngle = typedArray.getDimensionPixelSize(StyleableRes2.RectangleLayout_corner_angle,
                (int) ResourceUtils.getDimension(DimenRes3.dp_6));

        // Recycled right after reading, since the TypedArray is not used again.
        typedArray.recycle();
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        //开始剪裁
        clipPath.reset();
        clipPath.moveTo(cornerAngle, 0);//左上
        clipPath.lineTo(width - cornerAngle, 0);//右上
        clipPath.lineTo(width, cornerAngle);//右上

        clipPath.lineTo(width, height - cornerAngle);//右下
        clipPath.lineTo(width - cornerAngle, height);//右下

        clipPath.lineTo(cornerAngle, height);//左下
        clipPath.lineTo(0, height - cornerAngle);//左下

        clipPath.lineTo(0, height);//左下
        clipPath.lineTo(0, cornerAngle);//左上


        // The path is rebuilt on every draw, so a size change picked up in onLayout is reflected
        // in the next clip.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        height = getHeight();
    }

}
