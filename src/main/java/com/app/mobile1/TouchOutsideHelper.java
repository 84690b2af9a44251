/*
 * Static registry for noticing touches outside chosen views. registerViews adds views to
 * touchableViews without duplicates, and isTouchOutside tests a MotionEvent against each
 * registered view's rectangle in window coordinates. onOutsideTouch hides the soft keyboard for an
 * Activity context and then calls each registered OnClickListener. Both lists are static and hold
 * weak references, so entries whose targets are gone are skipped when the lists are walked.
 * showKeyboard requests focus and shows the keyboard after a delay.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TouchOutsideHelper {
    /**
     * Weak references keep the registry from holding views alive.
     */
    public static List<WeakReference<View>> touchableViews = new ArrayList();
    public static List<WeakReference<View.OnClickListener>> outsideTouchListeners = new ArrayList();

    public TouchOutsideHelper() {
    }

    public static void registerViews(View... views) {
        if (views == null) {
            return;
        }

        for(int i = 0; i < views.length; ++i) {
            // Duplicates are detected by identity through containsView.
            if (views[i] != null && !containsView(views[i])) {
                touchableViews.add(new WeakReference(views[i]));
            }
        }

    }

    public static void clearViews() {
        touchableViews.clear();
    }

    public static boolean containsView(View view) {
        if (view == null) {
            return false;
        } else {
            Iterator iterator = touchableViews.iterator();

            // Skips null references and cleared ones, and returns true at the first reference that
            // holds this exact view.
            WeakReference item;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                item = (WeakReference)iterator.next();
            } while(item == null || item.get() != view);

            return true;
        }
    }

    public static void hideKeyboard(Context context) {
        // Only an Activity context is acted on; any failure while reaching the window or the input
        // service is caught and printed.
        if (context != null && context instanceof Activity) {
            try {
                Activity activity = (Activity)context;
                View view = activity.getWindow().getDecorView();
                InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void onOutsideTouch(Context context) {
        if (context != null) {
            hideKeyboard(context);
            Iterator iterator = outsideTouchListeners.iterator();

            while(iterator.hasNext()) {
                WeakReference listener = (WeakReference)iterator.next();
                if (listener != null) {
                    try {
                        View.OnClickListener clickListener = (View.OnClickListener)listener.get();
                        if (clickListener != null) {
                            // Listeners receive a null View, so they must not rely on the click
                            // argument.
                            clickListener.onClick((View)null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    // true when the event lies outside every registered view
    public static boolean isTouchOutside(MotionEvent event) {
        // With no registered or surviving views, the loop does nothing and the touch counts as
        // outside.
        Iterator iterator = touchableViews.iterator();

        while(iterator.hasNext()) {
            WeakReference container = (WeakReference)iterator.next();
            View contentView;
            if (container == null || (contentView = (View)container.get()) == null) {
                continue;
            }

            // Each view's rectangle is in window coordinates, so the event's getX and getY must be
            // in that same window space.
            int[] location = new int[]{0, 0};
            contentView.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + contentView.getHeight();
            int right = left + contentView.getWidth();
            // Edges are excluded: for a view at left 100 with width 50, x must be strictly between
            // 100 and 150, so x = 100 counts as outside.
            if (event.getX() > (float)left && event.getX() < (float)right && event.getY() > (float)top && event.getY() < (float)bottom) {
                return false;
            }
        }

        return true;
    }

    public static void unregisterView(View contentView) {
        if (contentView == null) {
            return;
        }

        WeakReference my_weakReference = null;
        Iterator iterator = touchableViews.iterator();

        // The scan runs to the end and keeps the last match. Since registerViews avoids
        // duplicates, at most one entry is removed.
        while(iterator.hasNext()) {
            WeakReference item = (WeakReference)iterator.next();
            if (item != null && item.get() == contentView) {
                my_weakReference = item;
            }
        }

        if (my_weakReference != null) {
            touchableViews.remove(my_weakReference);
        }

    }

    public static void showKeyboard(View editText) {
        if (editText != null && editText.getContext() != null) {
            try {
                final InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService("input_method");
                editText.requestFocus();
                // The keyboard is requested 200 ms after the focus request. Flag value 2 is
                // InputMethodManager.SHOW_FORCED.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imm.showSoftInput(editText, 2);
                    }
                }, 200L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void setOnTouchOutsideListener(View.OnClickListener onClickListener) {
        // A null listener is ignored. Unlike views, listeners are not checked for duplicates, so
        // adding one twice calls it twice.
        if (onClickListener == null) {
            return;
        }

        outsideTouchListeners.add(new WeakReference(onClickListener));
    }
}
