/*
 * Clips a LinearLayout's drawing to a circle by default, or to a rounded rectangle when the type
 * attribute is 1. onMeasure rebuilds the clip path from the measured size, and onDraw applies it
 * before the layout's own drawing. setWillNotDraw(false) is what makes the layout run onDraw at
 * all.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.mobile1.DensityUtils2;
import com.app.mobile1.StyleableRes;

public class OvalLinearLayout extends LinearLayout {

    public Path clipPath;
    public RectF clipRect;

    public float borderRadius;
    public int shapeType = 0;

    public OvalLinearLayout(Context context) {
        this(context, null);
    }

    public OvalLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs, defStyleAttr);

        clipPath = new Path();
        clipRect = new RectF();
        setWillNotDraw(false);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Radius defaults to DensityUtils2.dpToPx(4.0F) and type to 0. Any exception is printed
        // and swallowed, leaving the fields as far as they were set, and construction goes on.
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.OvalLinearLayout, defStyleAttr, 0);

            borderRadius = typedArray.getDimensionPixelSize(StyleableRes.OvalLinearLayout_ollBorderRadius, DensityUtils2.dpToPx(4.0F));
            shapeType = typedArray.getInteger(StyleableRes.OvalLinearLayout_ollType, shapeType);

            typedArray.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // A failed clip is printed, and drawing continues unclipped.
            canvas.clipPath(clipPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = this.getMeasuredWidth();
        int height = getMeasuredHeight();

        // Reset before adding so that shapes from earlier measure passes don't pile up.
        clipPath.reset();
        if (shapeType == 1) {
            clipRect.set(0, 0, width, height);
            clipPath.addRoundRect(clipRect, borderRadius, borderRadius, Path.Direction.CCW);
        } else {
            // Centred circle whose radius is half the smaller side: 200 x 100 gives radius 50 at
            // (100, 50), cutting off both ends.
            clipPath.addCircle(width * 1.0f / 2, height * 1.0f / 2, Math.min(width, height) * 1.0f / 2, Path.Direction.CCW);
        }
    }
}
