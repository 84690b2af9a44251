package com.app.mobile1;

import android.content.Context;
import android.widget.Toast;

/**
 * Why an item can't be selected, shown to the user.
 */
public class IncapableCause {
    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    /**
     * Shows the cause's message; a null cause shows nothing.
     */
    public static void showIncapableDialog(Context context, IncapableCause cause) {
        if (cause == null) {
            return;
        }
        Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
    }
}
