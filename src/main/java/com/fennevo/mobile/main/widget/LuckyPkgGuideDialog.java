/*
 * Shows a lucky-packet guide dialog in the common dialog style, filling the screen from the top.
 * onCreate sets the content, turns off dismissal on outside touches and stretches the window, then
 * wires the close button so that it dismisses the dialog.
 */
package com.fennevo.mobile.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StyleRes2;

/**
 * 红包引导弹窗
 */

public class LuckyPkgGuideDialog extends Dialog {
    public LuckyPkgGuideDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
    }

    public final void bindCloseButton() {
        // The close button exists only after setContentView, so this must run after onCreate has
        // set the layout.
        ImageView closeButton = findViewById(IdRes3.cd);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.zt);
        // Touches outside do not dismiss the dialog; the close button does.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP;
            layoutParams.height = WindowManager
                    .LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        bindCloseButton();
    }
}
