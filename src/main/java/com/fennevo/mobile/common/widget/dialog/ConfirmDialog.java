/*
 * Shows a centered, single-button dialog with a message set at construction; tapping the button
 * calls ConfirmListener.onConfirm. The listener is read at tap time, so it can be set before or
 * after showing.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.LayoutIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

public class ConfirmDialog extends Dialog {

    public Context context;
    public TextView messageView;
    public TextView confirmButton;
    public String message;
    public ConfirmListener listener;

    public ConfirmDialog(@NonNull Context context, String message) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
        this.message = message;
    }

    public final void initViews() {
        messageView = findViewById(ViewIds3.message);
        confirmButton = findViewById(ViewIds3.confirm);
        messageView.setText(message);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * The button does not dismiss the dialog. Since back key and outside touches cannot cancel it
     * either, the listener is responsible for closing it.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_confirm);
        try {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // Inside the try, so a missing view is only printed and leaves the button without a
            // handler.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
