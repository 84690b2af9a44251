/*
 * A centered, full-width confirm dialog with an optional bold title, a message and cancel/confirm
 * buttons. onCreate inflates the layout and calls initViews, which hides the title when it is
 * empty and reshapes the message area for that case. initViews also hides the cancel button when
 * hideCancel is set. Button taps vibrate through ViewTracker when allowed and forward to the
 * ButtonListener without dismissing, so the listener decides when to close. Touches outside do not
 * cancel it.
 */
package com.fennevo.mobile.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.DimenRes;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ViewTracker;

public class CommonDialog extends Dialog {
    public TextView titleView;
    public TextView contentView;
    public TextView cancelButton;
    public TextView confirmButton;
    public Context context;
    public String title;
    public String message;
    public ButtonListener listener;
    public boolean hideCancel;

    /**
     * Shows both buttons by default.
     */
    public CommonDialog(@NonNull Context context, String title, String message) {
        this(context, title, message, false);
    }

    public CommonDialog(@NonNull Context context, String title, String message, boolean hideCancel) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.hideCancel = hideCancel;
    }

    /**
     * Views exist only after onCreate has inflated dialog_common, so this must not be called
     * earlier.
     */
    public final void initViews() {
        titleView = findViewById(ViewIds3.tv_dialog_title);
        titleView.getPaint().setFakeBoldText(true);
        contentView = findViewById(ViewIds3.tv_dialog_content);
        cancelButton = findViewById(ViewIds3.tv_dialog_cancel);
        confirmButton = findViewById(ViewIds3.tv_dialog_confirm);
        // Without a title, the message gets a top margin of dp_25, a fixed height of dp_56 and
        // 16sp text. The cast assumes the message view sits in a LinearLayout.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            lp.topMargin = (int) getContext().getResources().getDimension(DimenRes.dp_25);
            lp.height = (int) getContext().getResources().getDimension(DimenRes.dp_56);
            contentView.setLayoutParams(lp);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            titleView.setText(title);
        }
        contentView.setText(message);
        // A hidden cancel button gets no click listener, so cancel() can only be reached when it
        // is shown.
        if (hideCancel) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setOnClickListener(this::onCancelClick);
        }
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Has an effect only after the dialog has been created; before show() the button is null and
     * the text is dropped silently.
     */
    public void setCancelText(String text) {
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    public void setConfirmText(String text) {
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    /**
     * Only notifies the listener; the dialog stays open unless the listener dismisses it.
     */
    private void onCancelClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_common);
        try {
            // Outside touches are ignored, so the only ways out are the buttons (through the
            // listener) or the back key.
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

    /**
     * onConfirm and cancel are called on the matching button taps; neither call dismisses the
     * dialog.
     */
    public interface ButtonListener {
        void onConfirm();
        void cancel();
    }
}
