package com.app.mobile1;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Soft keyboard state of an activity's window.
 */
public class SoftKeyboardUtils {

    public static boolean isKeyboardShown(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    }
}
