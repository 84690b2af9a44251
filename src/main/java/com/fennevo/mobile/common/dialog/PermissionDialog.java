/*
 * A centered permission prompt that back presses and outside taps cannot close. Its three buttons
 * only call the PermissionCallback: settings calls onConfirm, and both the close icon and "later"
 * call cancel. The dialog never dismisses itself on a click, so the callback decides when it
 * closes.
 */
package com.fennevo.mobile.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.mobile1.ColorIds;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

public class PermissionDialog extends Dialog {
    public PermissionDialog(Context context) {
        super(context, StyleRes2.common_dialog);
    }

    /**
     * May stay null; each click checks it first, so clicks then do nothing.
     */
    public PermissionCallback callback;

    /**
     * Static accessor to the callback of the given dialog.
     */
    public static PermissionCallback getCallback(PermissionDialog dialog) {
        return dialog.callback;
    }

    @Override
    public void onBackPressed() {
        //禁止调用系统返回键，禁止关闭弹窗
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_permission_layout);
        // If window setup or view lookup throws, the error is logged and bindButtons may not have
        // run, leaving the buttons without listeners.
        try {
            this.setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            getWindow().setBackgroundDrawableResource(ColorIds.transparent);

            // The width wraps the content, so the layout decides how wide the prompt is.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            bindButtons();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void bindButtons() {

        TextView settingButton = findViewById(ViewIds3.tv_permission_setting);
        ImageView closeImage = findViewById(ViewIds3.iv_permission_close);

        TextView laterButton = findViewById(ViewIds3.tv_permission_later);

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cancel();
                }
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cancel();
                }
            }
        });
    }

    public interface PermissionCallback {

        void onConfirm();

        void cancel();
    }
}
