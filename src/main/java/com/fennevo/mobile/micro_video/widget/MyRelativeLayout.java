/*
 * Lets a GestureDetector handle this layout's touch events once setGestureDetector has been
 * called. With a detector set, every event goes to it and is reported as consumed. Without one,
 * RelativeLayout's default handling applies.
 */
package com.fennevo.mobile.micro_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

    public GestureDetector gestureDetector;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (null != gestureDetector) {

            gestureDetector.onTouchEvent(event);
            // Returning true no matter what the detector returns keeps later events of the
            // gesture, such as moves, coming to this view, so the detector sees the full sequence.
            return true;
        } else {
            return super.onTouchEvent(event);
        }

    }
}
