/*
 * Describes a highlight area around a target view: its rectangle, radius, shape kind, pixel margin
 * and an optional tip offset.
 */
package com.app.mobile1;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Nullable;

public interface HighlightShape {

    /*
     * The area of the highlight view
     */
    RectF getRect(View target);

    float getRadius();

    ShapeType getShape();

    int getMarginPx();

    @Nullable HighlightOffset getTip();

    enum ShapeType {
        CIRCLE,
        RECTANGLE,
        OVAL,
        ROUND_RECTANGLE;
    }
}
