/*
 * Shows a short, centred toast built from a custom inflated layout with bold text. The previous
 * toast from this helper is cancelled first, so repeated calls replace the message instead of
 * queueing.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper2 {
    public Toast toast;

    public void showToast (Context context, String msg) {
        // The old toast is cancelled and its view detached before a new one is built, so this
        // helper keeps at most one toast of its own.
        if(toast != null){
            toast.cancel();
            toast.setView(null);
        }

        // makeText supplies the duration; its empty text is replaced by the custom view set below.
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        View toastView = LayoutInflater.from(context).inflate(LayoutIds5.toast_layout,null);
        TextView tvToast = toastView.findViewById(ViewIds3.toast_text);
        tvToast.getPaint().setFakeBoldText(true);
        tvToast.setText(msg);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
