/*
 * Draws a filled circle centred in the view with a radius of half the view width. Its color comes
 * from the color attribute or is set later.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.StyleableRes;

/**
 * 自定义圆形
 */
public class RoundShapeView extends View {
    public int color = 0xDDFFFFFF;
    public Paint paint = new Paint();

    public RoundShapeView(Context context) {
        this(context, null);
    }

    public RoundShapeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.RoundShapeView);

        // Falls back to the field's initial color when the attribute has no value.
        color = a.getColor(StyleableRes.RoundShapeView_color, color);
        a.recycle();

        paint.setColor(color);
        paint.setStrokeWidth(10);//画笔宽度
        paint.setAntiAlias(true);//设置画笔的锯齿效果
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(0x00000000);//透明
        // The radius follows the width only, so if the view is shorter than it is wide, the top
        // and bottom of the circle are cut off at the view bounds.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
    }

    /**
     * Updates the paint but does not invalidate, so the new color appears on the next draw.
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }
}
