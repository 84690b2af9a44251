package com.app.mobile1;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Adds the touch vibration of ViewTracker to views. A touch that ends on the view vibrates when
 * the switch is on; the view's own click and checked listeners stay as they are.
 */
public final class ExposureHelper {

    private static final View.OnTouchListener SHOCK_ON_TOUCH = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }
            return false;
        }
    };

    private ExposureHelper() {
    }

    public static void attachClickShock(View view) {
        view.setOnTouchListener(SHOCK_ON_TOUCH);
    }

    public static void attachCheckedShock(CompoundButton button) {
        button.setOnTouchListener(SHOCK_ON_TOUCH);
    }

    public static void attach(View view) {
        ViewTracker.INSTANCE.attachShockListeners(view);
    }

    public static void attachView(View view) {
        attach(view);
    }

    public static void bind(View view) {
        attach(view);
    }

    public static void register(View view) {
        attach(view);
    }

    public static void track(View view) {
        attach(view);
    }

    public static void trackExposure(View view) {
        attach(view);
    }
}
