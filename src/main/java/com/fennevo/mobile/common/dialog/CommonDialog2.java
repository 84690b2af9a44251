/*
 * A centered, full-width confirm dialog with an optional bold title, a message and cancel/confirm
 * buttons, built on the same dialog_common layout and flow as CommonDialog. onCreate inflates the
 * layout and calls initViews, and taps go straight to the ButtonListener with no vibration and no
 * dismiss. Unlike CommonDialog, the message wraps its content with a minimum height, so long text
 * grows the dialog instead of being held to a fixed height.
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

public class CommonDialog2 extends Dialog {
    public TextView titleView;
    public TextView contentView;
    public TextView cancelButton;
    public TextView confirmButton;
    public Context context;
    public String title;
    public String message;
    public ButtonListener listener;
    public boolean hideCancel;

    public CommonDialog2(@NonNull Context context, String title, String message) {
        this(context, title, message, false);
    }

    public CommonDialog2(@NonNull Context context, String title, String message, boolean hideCancel) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.hideCancel = hideCancel;
    }

    public final void initViews() {
        titleView = findViewById(ViewIds3.tv_dialog_title);
        titleView.getPaint().setFakeBoldText(true);
        contentView = findViewById(ViewIds3.tv_dialog_content);
        cancelButton = findViewById(ViewIds3.tv_dialog_cancel);
        confirmButton = findViewById(ViewIds3.tv_dialog_confirm);
        // With no title, the message gets a dp_25 top margin, wrap-content height and 16sp text.
        // The cast assumes a LinearLayout parent.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            lp.topMargin = (int) getContext().getResources().getDimension(DimenRes.dp_25);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            contentView.setLayoutParams(lp);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            titleView.setText(title);
        }
        // Applied in both branches, so even a one-line message keeps at least dp_56 of height.
        contentView.setMinHeight((int) getContext().getResources().getDimension(DimenRes.dp_56));
        contentView.setText(message);
        // When hideCancel is set, the cancel button is hidden and never gets a listener.
        if (hideCancel) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setOnClickListener(this::onCancelClick);
        }
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Has no null check, so it must be called after show() has run onCreate; before that,
     * confirmButton is still null.
     */
    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    /**
     * Forwards to the listener only; the listener must dismiss the dialog itself.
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
        setContentView(LayoutIds5.dialog_common);
        // Errors during window setup or view lookup are printed and swallowed, leaving the dialog
        // without listeners.
        try {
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
