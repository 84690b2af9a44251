package com.app.mobile1;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows and closes a plain, non-cancelable progress dialog.
 */
public class LoadingUtils {

    public static ProgressDialog show(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * A null or already closed dialog is left alone.
     */
    public static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
