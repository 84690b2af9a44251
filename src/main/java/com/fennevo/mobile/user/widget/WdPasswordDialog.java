/*
 * Centered full-width dialog for entering a password. onCreate inflates the layout, positions the
 * window, finds the password field, close icon and confirm button, and attaches click handlers
 * that report to the listener set through setListener. Neither button dismisses the dialog, so the
 * listener decides when to close it, and clearText can reset the field for another attempt.
 */
package com.fennevo.mobile.user.widget;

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

import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.app.mobile1.IdRes4;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.AnimationRes;

import java.util.Objects;

public class WdPasswordDialog extends Dialog {

    public CommonEditText passwordEdit;
    public OnPasswordListener listener;


    public WdPasswordDialog(@NonNull Context context) {
        super(context, AnimationRes.common_dialog);
    }

    /**
     * The null check lets this run before onCreate assigns the field, in which case it does
     * nothing.
     */
    public void clearText() {
        if (passwordEdit != null) {
            passwordEdit.setText("");
        }
    }

    public final void initViews() {
        passwordEdit = findViewById(IdRes4.et_password);
        ImageView cancelView = findViewById(IdRes4.iv_password_close);
        TextView confirmView = findViewById(IdRes4.tv_password_confirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, tapping close does nothing.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the field's text untrimmed; requireNonNull throws a
                    // NullPointerException if the field returns no Editable.
                    listener.onConfirm(Objects.requireNonNull(passwordEdit.getText()).toString());
                }
            }
        });
    }

    public interface OnPasswordListener {
        void onCancel();

        void onConfirm(String password);
    }

    public void setListener(OnPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ItemLayouts.dialog_wd_password);

        try {
            setCanceledOnTouchOutside(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            // initViews runs inside the try, so a failure there is printed and leaves the buttons
            // without handlers.
            initViews();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
