/*
 * Draws a rounded-rectangle bubble with a curved arrow stub in a strip along its bottom edge. It
 * then mirrors the whole layout, and each direct child, through view scale chosen from the arrow
 * side and position pair. onDraw builds the rectangle from the measured size, appends the curve
 * from buildArrowPath, and fills the combined path with the shared paint before picking the scale.
 * setArrow stores the three arrow values and invalidates, so the next onDraw applies them.
 */
package com.fennevo.mobile.baselib.widget.bfpop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BFPopupWindowLayout extends RelativeLayout {
    /**
     * Anti-aliased fill paint created in the constructor with a transparent color; onDraw fills
     * the combined bubble path with it.
     */
    public Paint paint;
    /**
     * The defaults 3 and 4 match the second branch in onDraw, which flips the bubble vertically
     * with scale (1, -1).
     */
    public int arrowSide=3;
    public int arrowPosition=4;
    /**
     * Pixels from the left edge where the arrow curve starts; buildArrowPath uses it as the x of
     * the start point and of both control points.
     */
    public int arrowOffset=20;
    public Path rectPath = new Path();
    public Path trianglePath = new Path();

    public BFPopupWindowLayout(Context context) {
        this(context, null);
    }

    public BFPopupWindowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BFPopupWindowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * Height of the strip kept below the rounded rectangle for the arrow; the rectangle stops this
     * many pixels above the bottom.
     */
    private int arrowHeight = 50;
    /**
     * Reads getMeasuredHeight, so it only gives a real shape after measure. For example, with
     * height 200 and offset 20, the curve runs from (20,150), bends toward (20,200) and ends at
     * (70,150) on the rectangle's bottom line.
     */
    public final Path buildArrowPath() {
        trianglePath.moveTo(arrowOffset, getMeasuredHeight() - arrowHeight);    // 小箭头的一个顶点
        trianglePath.cubicTo(arrowOffset, getMeasuredHeight(), arrowOffset, getMeasuredHeight() - arrowHeight, arrowOffset + arrowHeight, getMeasuredHeight() - arrowHeight);
        return trianglePath;
    }
    /**
     * Applies the given scale to each direct child only; deeper descendants inherit it through
     * their parents.
     */
    public final void scaleChildren(float x,float y) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setScaleX(x);
            getChildAt(i).setScaleY(y);
        }
    }
    public void setArrow(int side, int arrowPosition,int arrowOffset) {         // 设置小箭头的位置和偏移量
        this.arrowSide = side;
        this.arrowPosition = arrowPosition;
        this.arrowOffset = arrowOffset;
        // Only invalidates; the new side and position pair becomes a scale the next time onDraw
        // runs.
        invalidate();
    }
    @Override
    public void onDraw(Canvas canvas) {
        float radius = 10;
        // Spans the full measured width with 10 px corners and leaves the bottom arrowHeight strip
        // for the curve.
        rectPath.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()-arrowHeight), radius, radius, Path.Direction.CW);
        Path tempPath = buildArrowPath();
        rectPath.addPath(tempPath);
        canvas.drawPath(rectPath, paint);

        // Mirror the bubble for the arrow placement; children get the same scale so their content is not shown mirrored
        if (arrowSide == 3 && arrowPosition == 1) {
            setScaleX(1);
            setScaleY(1);
            scaleChildren(1,1);
        } else if (arrowSide == 3 && arrowPosition == 4) {
            setScaleX(1);
            setScaleY(-1);
            scaleChildren(1,-1);
        } else if (arrowSide == 2 && arrowPosition == 1) {
            setScaleX(-1);
            setScaleY(1);
            scaleChildren(-1,1);
        } else if (arrowSide == 2 && arrowPosition == 4) {
            setScaleX(-1);
            setScaleY(-1);
            scaleChildren(-1,-1);
        }
    }

}
