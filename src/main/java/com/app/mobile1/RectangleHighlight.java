/*
 * Describes a highlight over a fixed RectF: getRect ignores the view it receives and returns the
 * stored rectangle. The shape callback and tip offset are returned as stored.
 */
package com.app.mobile1;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

public class RectangleHighlight implements HighlightShape {

    public RectF highlightRect;
    public int shapeType;
    public HighlightOffset offset;
    public ShapeType callback;

    public RectangleHighlight(@NonNull RectF rect, @NonNull ShapeType callback, int shapeType) {
        this.highlightRect = rect;
        this.callback = callback;
        this.shapeType = shapeType;
    }

    @Override
    public RectF getRect(View view) {
        return highlightRect;
    }

    @Override
    public HighlightOffset getTip() {
        // Stays null until setOffset is called.
        return offset;
    }

    @Override
    public int getMarginPx() {
        // The margin reported is the int passed to the constructor as shapeType.
        return shapeType;
    }

    @Override
    public ShapeType getShape() {
        return callback;
    }

    public void setOffset(HighlightOffset offset) {
        this.offset = offset;
    }

    @Override
    public float getRadius() {
        // Half the shorter side; a 100 by 40 rectangle gives a radius of 20.
        return Math.min(highlightRect.width() / 2, highlightRect.height() / 2);
    }
}
