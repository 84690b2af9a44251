/*
 * Shows a centered, full-width dialog with a close icon, a cancel button and a confirm button, and
 * reports taps to an ActionCallback. The close icon and the cancel button both call cancel(), and
 * confirm calls onConfirm(). None of the handlers dismisses the dialog itself, and taps outside
 * the dialog do not close it.
 */
package com.fennevo.mobile.widget;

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

public class HornRightDialog extends Dialog {
    public ImageView closeIcon;
    public TextView confirmButton;
    public TextView cancelButton;

    //回调信息
    public interface ActionCallback {
        void cancel();

        void onConfirm();
    }

    /**
     * Read at click time, so it can be set before or after the dialog is shown; while it is null,
     * taps do nothing.
     */
    public ActionCallback callback;

    public HornRightDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载界面展示
        setContentView(LayoutIds5.dialog_horn_right);

        // The content view must be set before bindViews, because its findViewById lookups read it;
        // any failure in window setup or binding is printed and swallowed, which leaves unbound
        // buttons without listeners.
        try {
            //点击弹窗外部不关闭
            setCanceledOnTouchOutside(false);

            Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);

            bindViews();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找页面元素绑定功能
     */
    public final void bindViews() {
        // Each id must exist in the content layout; a missing view leaves a null field, and
        // setting its listener then throws into the catch in onCreate.
        closeIcon = findViewById(ViewIds3.close_icon);
        cancelButton = findViewById(ViewIds3.cancel_button);
        confirmButton = findViewById(ViewIds3.confirm_button);

        cancelButton.setOnClickListener(this::onCancelClicked);
        closeIcon.setOnClickListener(this::onCloseClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    private void onCancelClicked(View view) {
        ActionCallback callback = this.callback;
        if (callback != null) {
            callback.cancel();
        }
    }

    private void onCloseClicked(View view) {
        ActionCallback callback = this.callback;
        if (callback != null) {
            callback.cancel();
        }
    }

    private void onConfirmClicked(View view) {
        ActionCallback callback = this.callback;
        if (callback != null) {
            callback.onConfirm();
        }
    }

}
