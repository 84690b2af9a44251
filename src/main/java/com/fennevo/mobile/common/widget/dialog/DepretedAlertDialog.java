/*
 * Shows a centered, non-cancellable alert whose single button forwards taps to a
 * View.OnClickListener supplied by the caller. The message view is found only in onCreate, so
 * setMessage takes effect only after the dialog has been shown.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.LayoutIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

public class DepretedAlertDialog extends Dialog {
    public TextView confirmButton;
    public TextView messageView;

    public View.OnClickListener clickListener;

    public DepretedAlertDialog(@NonNull Activity activity) {
        super(activity, StyleRes2.common_dialog);
    }

    public final void initViews() {
        confirmButton = findViewById(ViewIds3.alert_confirm);
        messageView = findViewById(ViewIds3.alert_message);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is only forwarded and the dialog does not dismiss itself, so the
                // listener must close it.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setMessage(String message) {
        // Calls made before creation, and empty messages, are ignored and leave the current text.
        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_deprecated_alert);
        try {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored and read at tap time, so it can be set before or after showing.
     */
    public void setSureOrCancelListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
