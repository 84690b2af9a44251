/*
 * Drives chart panning and pinch zoom with inverted direction. The constructor swaps in a gesture
 * detector whose fling and scroll deltas are negated before they reach the base listener. It also
 * adds a scale detector that zooms the shared viewport, and it turns off touch and selection.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class GestureScaleController extends ChartGestureHandler {

    public GestureScaleController(Context context, ChartData chartData) {
        super(context, chartData);

        gestureDetector = new GestureDetector(context, new InvertedGestureListener());
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
        touchEnabled = false;
        selectionEnabled = false;
    }

    /**
     * 继承于底层的手势监听
     * 反向 dx 和 dy，以达到反向拖动的效果
     */
    public class InvertedGestureListener extends BaseGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Negating both axes before delegating reverses the drag direction for flings and
            // scrolls alike.
            return super.onFling(e1, e2, -velocityX, -velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, -distanceX, -distanceY);
        }
    }

    /**
     * 继承于底层的手势缩放监听
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (zoomEnabled) {
                float scale = detector.getCurrentSpan() / detector.getPreviousSpan();
                // A zero previous span gives an infinite ratio, which becomes 1f and means no
                // zoom; otherwise a span growing from 100 to 200 gives a scale of 2.
                scale = Float.isInfinite(scale) ? 1f : scale;

                return zoomer.zoomAt(viewport, detector.getFocusX(), detector.getFocusY(), scale);
            }
            return false;
        }
    }
}
