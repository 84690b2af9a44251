/*
 * Watches an Activity's or Dialog's content view for global layout passes and works out whether
 * the soft keyboard is showing. It subtracts the bottom of the window's visible frame from the
 * display height. The listener is called only when visibility changes. If the constructor gets
 * null, some other type, or cannot find a content view or window, the fields stay null and nothing
 * is registered. Call removeLayoutListener to detach.
 */
package com.app.mobile1;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public boolean keyboardShown = false;

    public View contentView;

    public Window window;

    public OnKeyboardChangedListener listener;

    /**
     * @param obj Activity or Dialog
     */
    public KeyboardWatcher(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Activity) {
            Activity activity = (Activity) obj;
            contentView = findActivityContent(activity);
            window = activity.getWindow();
        } else if (obj instanceof Dialog) {
            Dialog activity = (Dialog) obj;
            contentView = findDialogContent(activity);
            window = activity.getWindow();
        }
        // Registration needs both the content view and the window, because onGlobalLayout reads
        // the view's height and the window's decor frame.
        if (contentView == null || window == null) {
            return;
        }
        addLayoutListener();
    }

    public static KeyboardWatcher attach(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public final void addLayoutListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void removeLayoutListener() {
        if (contentView == null) {
            return;
        }
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public final View findActivityContent(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public final View findDialogContent(Dialog dialog) {
        return dialog.findViewById(android.R.id.content);
    }

    public final int getScreenHeight() {
        WindowManager wm = window.getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }


    /**
     * State is tracked only while a listener is set, so a listener attached later still starts
     * from keyboardShown being false.
     */
    public void setListener(OnKeyboardChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        if (contentView == null || window == null) {
            return;
        }
        // A height of 0 means the content view has not been laid out yet, so the measurement would
        // be meaningless.
        if (contentView.getHeight() == 0) {
            return;
        }

        int screenHeight = getScreenHeight();
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        // Display height 2340 with a visible frame bottom of 1500 gives 840. That is more than the
        // 300-pixel threshold below, so the keyboard counts as shown.
        int keyboardHeight = screenHeight - rect.bottom;
        if (listener != null) {
            boolean keyboardVisible = keyboardHeight > 300;
            // Only transitions are reported. Repeated layouts with the same visibility produce no
            // callback, even when the height changes.
            if (keyboardShown != keyboardVisible) {
                keyboardShown = keyboardVisible;
                listener.onKeyboardChanged(keyboardShown, keyboardHeight);
            }
        }

    }


    public interface OnKeyboardChangedListener {

        void onKeyboardChanged(boolean visible, int height);
    }
}
