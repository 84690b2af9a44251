package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

/**
 * Measures the soft keyboard's height while it shows, keeps it, and sizes the panel that takes the
 * keyboard's place to it.
 */
public class KeyboardUtil {
    public static final String KEY_KEYBOARD_HEIGHT = "soft_keyboard_height";

    /**
     * The keyboard's height is the part of the window's content area that the visible frame no
     * longer covers; a positive height is kept and given to the panel.
     */
    public static void syncPanelHeight(Activity activity, View panel) {
        View content = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        content.getWindowVisibleDisplayFrame(frame);
        int height = content.getHeight() - frame.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = content.getRootWindowInsets();
            if (insets != null) height -= insets.getStableInsetBottom();
        }
        if (height <= 0) return;
        KvStorage.putInt(KEY_KEYBOARD_HEIGHT, height);
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            panel.setLayoutParams(params);
        }
    }

    public static int getSavedKeyboardHeight(Context context) {
        return KvStorage.getIntOr(KEY_KEYBOARD_HEIGHT, 0);
    }
}
