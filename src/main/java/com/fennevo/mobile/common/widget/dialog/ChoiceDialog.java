/*
 * Shows a centered, full-width dialog with a message, confirm and cancel buttons and an optional
 * close icon, and reports button taps to a ChoiceListener. initViews reads the public label,
 * message and close-icon fields once, when onCreate runs on first show, so those fields must be
 * set before showing. The listener is read at tap time, so setListener works before or after
 * showing.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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

/**
 * does not have the dismiss button by default
 */
public class ChoiceDialog extends Dialog {

    public Context context;
    public TextView messageView;
    public ImageView closeButton;
    public TextView confirmButton;
    public TextView cancelButton;
    public String message;
    public SpannableStringBuilder spannableMessage;
    public ChoiceListener listener;
    public String cancelText;
    public String confirmText;
    public boolean showCloseButton;

    /**
     * Plain-text message, used when no spannable message is given.
     */
    public ChoiceDialog(@NonNull Context context, String message) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
        this.message = message;
    }

    public ChoiceDialog(@NonNull Context context, SpannableStringBuilder message) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
        this.spannableMessage = message;
    }

    public final void initViews() {
        messageView = findViewById(ViewIds3.message);
        closeButton = findViewById(ViewIds3.close);
        cancelButton = findViewById(ViewIds3.cancel);
        confirmButton = findViewById(ViewIds3.confirm);
        // The plain message is set first and then replaced by a non-empty spannable message, so
        // the spannable one wins when both are present.
        messageView.setText(message);
        if (!TextUtils.isEmpty(spannableMessage)) {
            messageView.setText(spannableMessage);
            // LinkMovementMethod lets ClickableSpans inside the spannable message respond to taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        confirmButton.setOnClickListener(this::onConfirmClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        // A null or empty label keeps the button text defined by the layout.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        // Hidden unless showCloseButton was true before the first show; the close icon dismisses
        // without notifying the listener.
        closeButton.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Neither button dismisses the dialog, so the listener must close it if needed; taps do
     * nothing while no listener is set.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_choice);
        try {
            // Touches outside the dialog are ignored, while the back key still cancels it.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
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

    public interface ChoiceListener {
        void onConfirm();

        void cancel();
    }
}
