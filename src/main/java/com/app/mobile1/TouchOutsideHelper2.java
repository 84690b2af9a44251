/*
 * Keeps shared static lists of weakly held views and listeners for handling taps outside given
 * views. isTouchOutsideViews reports whether a touch misses every live registered view.
 * notifyOutsideTouch hides the soft keyboard and then calls each live listener with a null view.
 * Entries are never removed, so cleared references stay in the lists and are skipped.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TouchOutsideHelper2 {

    public static List<WeakReference<View>> touchViews = new ArrayList<>();
    public static List<WeakReference<View.OnClickListener>> outsideListeners = new ArrayList<>();

    /**
     * Works only with an Activity context, because it needs the window's decor view token. Other
     * contexts return silently.
     */
    public static void hideKeyboard(Context context) {
        if (context == null || !(context instanceof Activity)) {
            return;
        }

        try {
            Activity activity = (Activity) context;
            View decorView = activity.getWindow().getDecorView();
            InputMethodManager imm = (InputMethodManager) decorView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        } catch (Exception e) {
            Logger3.d(e);
        }
    }

    public static void notifyOutsideTouch(Context context) {
        if (context == null) {
            return;
        }

        hideKeyboard(context);
        for (WeakReference<View.OnClickListener> listenerRef : outsideListeners) {
            if (listenerRef == null) {
                continue;
            }

            try {
                View.OnClickListener listener = listenerRef.get();
                if (listener != null) {
                    // Listeners receive null rather than a View, so they must not use their
                    // argument.
                    listener.onClick(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Returns false as soon as the touch lies inside one of the registered views, true otherwise
    public static boolean isTouchOutsideViews(MotionEvent event) {
        for (WeakReference<View> viewRef : touchViews) {
            if (viewRef == null) {
                continue;
            }

            View view = viewRef.get();
            if (view == null) {
                continue;
            }

            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int top = location[1];
            int left = location[0];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Locations are window coordinates, so the event coordinates must be in the same
            // space.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            }
        }
        return true;
    }

    /**
     * The listener is held weakly, so the caller must keep its own reference or it may be skipped.
     * Adding the same listener twice makes it fire twice.
     */
    public static void setOnTouchOutsideListener(View.OnClickListener listener) {
        if (listener == null) {
            return;
        }
        outsideListeners.add(new WeakReference<>(listener));
    }
}
