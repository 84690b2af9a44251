/*
 * Describes a highlight area around one view: its shape, padding, radius and an optional tip
 * offset. getRect finds the view's bounds with ViewHitRects relative to a cover view, grows them
 * by padding on every side and caches the result. getRadius gives the circle size from the view's
 * current dimensions.
 */
package com.app.mobile1;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * 基本高亮区域形状
 */
public class HighlightOptions implements HighlightShape {

    public View highlightView;
    public HighlightShape.ShapeType shape;
    public int cornerRadius;
    public int padding; // 距视图的间距
    public HighlightOffset relativeGuide;
    public RectF cachedRect;

    public HighlightOptions(View highlightView,
                            HighlightShape.ShapeType shape,
                            int cornerRadius,
                            int padding) {
        this.highlightView = highlightView;
        this.shape = shape;
        this.cornerRadius = cornerRadius;
        this.padding = padding;
    }

    @Override
    public RectF getRect(View viewCover) {
        if (null == highlightView) {
            throw new IllegalArgumentException("the highlight view is null!");
        }

        // The rectangle is computed on the first call only; later calls return the cached one,
        // even if the view has moved or a different viewCover is passed. For example, a view at
        // left 100 and top 40 with padding 8 gives left 92 and top 32.
        if (cachedRect == null) {
            cachedRect = new RectF();
            // 计算高亮视图的区域，并向外扩展 padding
            Rect tempRect = ViewHitRects.getRectInWindow(viewCover, highlightView);

            cachedRect.left = tempRect.left - padding;
            cachedRect.top = tempRect.top - padding;
            cachedRect.right = tempRect.right + padding;
            cachedRect.bottom = tempRect.bottom + padding;

            Logger2.log(highlightView.getClass().getSimpleName() + "'s location:" + cachedRect);
        }
        return cachedRect;
    }

    @Override
    public HighlightOffset getTip() {
        return relativeGuide;
    }

    /**
     * Returns cornerRadius, not padding.
     */
    @Override
    public int getMarginPx() {
        return cornerRadius;
    }

    @Override
    public HighlightShape.ShapeType getShape() {
        return shape;
    }


    public void setRelativeGuide(HighlightOffset relativeGuide) {
        this.relativeGuide = relativeGuide;
    }

    @Override
    public float getRadius() {
        if (null == highlightView) {
            throw new IllegalArgumentException("the highlight view is null!");
        }

        // Uses half the larger dimension, with integer division, plus padding: a 101 by 60 view
        // with padding 4 gives max(50, 30) + 4 = 54.
        return Math.max(highlightView.getWidth() / 2, highlightView.getHeight() / 2) + padding;
    }
}
