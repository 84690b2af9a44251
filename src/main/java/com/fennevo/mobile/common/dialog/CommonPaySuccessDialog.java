/*
 * A centered, full-width payment-success dialog with a message, a close icon and a confirm button.
 * onCreate inflates dialog_pay_success and calls initViews, which sets the message and routes the
 * close icon to cancel() and the confirm button to onConfirm() on the ButtonListener. Neither tap
 * dismisses the dialog, and outside touches are ignored, so the listener must close it.
 */
package com.fennevo.mobile.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.LayoutIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

public class CommonPaySuccessDialog extends Dialog {
    public TextView messageView;
    public ImageView closeButton;
    public TextView confirmButton;
    public String message;
    public ButtonListener listener;

    public CommonPaySuccessDialog(@NonNull Context context, String message) {
        super(context, StyleRes2.common_dialog);
        this.message = message;
    }

    public final void initViews() {
        messageView = findViewById(ViewIds3.tv_dialog_content);
        closeButton = findViewById(ViewIds3.iv_dialog_close);
        confirmButton = findViewById(ViewIds3.tv_dialog_confirm);
        messageView.setText(message);
        // The close icon reports as cancel, the same callback other dialogs here use for a cancel
        // button.
        closeButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener is set, which leaves the dialog open with only the back key to
     * close it.
     */
    private void onCancelClick(View v) {
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_pay_success);
        try {
            // Outside touches are disabled, so the result always comes from a button tap or the
            // back key.
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ButtonListener {
        void onConfirm();
        void cancel();
    }
}
