/*
 * Shows a centred, full-width dialog with a close icon and a confirm button, each reporting to an
 * optional AppointmentListener. onCreate sets the layout and window, then wires the buttons
 * through initViews.
 */
package com.fennevo.mobile.baselib.widget;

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

import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.LayoutIds5;

/**
 * 预约弹窗
 */
public class AppointmentDialog extends Dialog {
    public ImageView closeButton;

    public TextView confirmButton;

    /**
     * Read at click time, so setListener works before or after the dialog is shown; while it is
     * null, both buttons do nothing.
     */
    public AppointmentListener listener;

    public AppointmentDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
    }

    /**
     * 关闭
     *
     * @param view 关闭按钮
     */
    private void onCloseClick(View view) {
        // Only notifies the listener; the dialog is not dismissed here, so closing it is left to
        // the listener.
        if (listener != null) {
            listener.cancel();
        }
    }

    /**
     * 确定
     *
     * @param view 确认按钮
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public final void initViews() {
        closeButton = findViewById(ViewIds3.iv_close);
        confirmButton = findViewById(ViewIds3.tv_confirm);

        // 点击关闭
        closeButton.setOnClickListener(this::onCloseClick);
        // 点击确定
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    public void setListener(AppointmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_appointment);
        try {
            // Touching outside cancels the dialog without calling the listener.
            this.setCanceledOnTouchOutside(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // Runs inside the try after the window setup, so an exception there leaves both
            // buttons without click handlers; the error is printed, not rethrown.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预约弹窗交互
     */
    public interface AppointmentListener {
        /**
         * 关闭预约弹窗
         */
        void cancel();

        /**
         * 确定预约
         */
        void onConfirm();
    }
}
