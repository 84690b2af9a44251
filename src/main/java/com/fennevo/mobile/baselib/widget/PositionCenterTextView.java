/*
 * Moves itself after measuring and again before each draw by shifting its own frame edges, so the
 * gravities from the attributes hold even after the parent lays it out. Positions are read as
 * dimensions, so they are in pixels. Both gravities default to 0, which leaves the frame alone.
 * The one-argument constructor reads no attributes and keeps these defaults.
 */
package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.mobile1.StyleableAttrs;

/**
 * TextView that moves itself relative to a position read from attributes. Horizontal gravity 1
 * centres it on the position and 3 sets the right edge. Vertical gravity 2 centres it and 4 sets
 * the bottom. Any other value changes nothing.
 */
public class PositionCenterTextView extends AppCompatTextView {

    public float horizontalPosition = 0.0f;
    public float verticalPosition = 0.0f;

    public int horizontalGravity = 0;
    public int verticalGravity = 0;

    public PositionCenterTextView(Context context) {
        super(context);
    }

    public PositionCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public PositionCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Reads the current frame width. In onMeasure before the first layout, that width can still be
     * 0.
     */
    public void applyHorizontalGravity() {
        int width = getWidth();

        switch (getHorizontalGravity()) {
            case 1:
                // Both edges move and the width stays. For example, position 100 and width 40 give
                // left 80 and right 120.
                offsetLeftAndRight((int) (getHorizontalPosition() - width / 2) - getLeft());
                break;
            case 3:
                // Only the right edge moves, so the width changes: position 100 and width 40 give
                // right 120 while left stays put. width / 2 is integer division, so width 41 adds
                // 20.
                setRight((int) (getHorizontalPosition() + width / 2));
                break;
            default:
                break;
        }
    }

    public void applyVerticalGravity() {
        int height = getHeight();

        switch (getVerticalGravity()) {
            case 2:
                // Both edges move and the height stays. For example, position 60 and height 30
                // give top 45 and bottom 75.
                offsetTopAndBottom((int) (getVerticalPosition() - height / 2) - getTop());
                break;
            case 4:
                // Only the bottom moves, so the height changes: position 60 and height 30 give
                // bottom 75 and leave the top.
                setBottom((int) (getVerticalPosition() + height / 2));
                break;
            default:
                break;
        }
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        Context context = getContext();
        // check for attributes
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.positionCenterTextView);

        if (ta != null) {
            // getDimension converts units such as dp to pixels. An absent attribute gives 0.
            setHorizontalPosition(ta.getDimension(StyleableAttrs.positionCenterTextView_horizontalPosition, 0));
            setVerticalPosition(ta.getDimension(StyleableAttrs.positionCenterTextView_verticalPosition, 0));
            setHorizontalGravity(ta.getInt(StyleableAttrs.positionCenterTextView_horizontalGravity, 0));
            setVerticalGravity(ta.getInt(StyleableAttrs.positionCenterTextView_verticalGravity, 0));
            ta.recycle();
        }
    }

    public int getHorizontalGravity() {
        return horizontalGravity;
    }

    public float getHorizontalPosition() {
        return horizontalPosition;
    }

    public int getVerticalGravity() {
        return verticalGravity;
    }

    public float getVerticalPosition() {
        return verticalPosition;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Applied again here because the parent's layout after onMeasure sets the frame again and
        // undoes the shift made in onMeasure.
        applyHorizontalGravity();
        applyVerticalGravity();
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        applyHorizontalGravity();
        applyVerticalGravity();
    }

    public void setHorizontalGravity(int horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
    }

    public void setHorizontalPosition(float horizontalPosition) {
        this.horizontalPosition = horizontalPosition;
    }

    public void setVerticalGravity(int verticalGravity) {
        this.verticalGravity = verticalGravity;
    }

    public void setVerticalPosition(float verticalPosition) {
        this.verticalPosition = verticalPosition;
    }

}
