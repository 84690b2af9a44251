/*
 * Shows a centered, full-width modal with two buttons: one routes to the login/register screen
 * with no extras and then dismisses, and the other only dismisses. Unlike RegisterMoneyDialog, it
 * needs no data set beforehand and builds no text, so it can be shown right after construction.
 * Taps outside do not close it.
 */
package com.fennevo.mobile.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.Router;
import com.app.mobile1.StyleRes2;

public class RegisterMoneyDialog1 extends Dialog {
    public RegisterMoneyDialog1(@NonNull Context context) {
        // Defaults to the shared common dialog theme, while the two-argument form lets a caller
        // pass a different style.
        this(context, StyleRes2.common_dialog);
    }

    public RegisterMoneyDialog1(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.zh);
        Window window = getWindow();
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        findViewById( IdRes3.jxi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation();
                dismiss();
            }
        });
        findViewById(IdRes3.jxh).setOnClickListener(this::dismissDialog);
    }

    private void dismissDialog(View view) {
        dismiss();
    }
}
