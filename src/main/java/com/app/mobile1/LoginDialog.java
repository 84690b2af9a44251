package com.app.mobile1;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.fennevo.mobile.common.base.LifecycleHandler;

/**
 * 登录弹框
 */
public class LoginDialog extends BaseDialogFragment2 {

    /**
     * All three callbacks are optional; every call site checks for null before invoking one.
     */
    public interface LoginClickListener {
        void onLoginClicked();
    }

    public interface CloseClickListener {
        void onCloseClicked();
    }

    public interface DialogDismissListener {
        void dismiss();
    }

    public Button loginButton;
    public Button closeButton;
    public ImageView loginImage;

    public Handler handler = new LifecycleHandler(this);

    public LoginClickListener loginListener;
    public DialogDismissListener dismissListener2;
    public CloseClickListener closeListener;

    public void setOnLoginClickListener(LoginClickListener loginClickListener) {
        this.loginListener = loginClickListener;
    }

    public void setOnCloseClickListener(CloseClickListener closeClickListener) {
        this.closeListener = closeClickListener;
    }

    public void setOnDialogDismissListener(DialogDismissListener dismissListener) {
        this.dismissListener2 = dismissListener;
    }

    @Override
    public void initView() {

    }

    @Override
    public void configureDialog() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel and outside touch off, and the back key swallowed below, the dialog closes
        // through the close button or a call to dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Swallow the back key so the dialog stays open
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // initListener uses these views without null checks, so it must run after this lookup.
        loginButton = (Button) findView(ViewIds3.btn_login);
        closeButton = (Button) findView(ViewIds3.btn_close);
        loginImage = (ImageView) findView(ViewIds3.iv_login);
    }

    public void setLayoutVisible(final boolean b) {
        // Runs 200 ms later, when the dialog or its window may be gone, so each branch checks
        // again; nothing happens if closeButton was never found.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closeButton != null) {
                    closeButton.setVisibility(b ? View.VISIBLE : View.GONE);
                    // When the close button shows, the dialog is centred; when it is hidden, the
                    // dialog goes to the top, 311 dp wide and 44 dp down.
                    if (b) {
                        if (getDialog() == null || getDialog().getWindow() == null) {
                            return;
                        }
                        getDialog().getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    } else {
                        if (getDialog() == null || getDialog().getWindow() == null) {
                            return;
                        }
                        getDialog().getWindow().setLayout(DensityUtils.dp2px(311), WindowManager.LayoutParams.WRAP_CONTENT);
                        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
                        // With TOP gravity, y is the offset from the top edge, here 44 dp.
                        layoutParams.y = DensityUtils.dp2px(44);
                        getDialog().getWindow().setAttributes(layoutParams);
                        getDialog().getWindow().setGravity(Gravity.TOP);
                    }
                }
            }
        }, 200);
    }

    @Override
    public void initListener() {
        loginButton.setOnClickListener(v -> onLoginClick(v));
        closeButton.setOnClickListener(v -> onCloseClick(v));
        // Tapping the image works like the login button, and neither one dismisses the dialog.
        loginImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginListener != null) {
                    loginListener.onLoginClicked();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.dialog_match_live_login;
    }

    /**
     * Close both dismisses the dialog and notifies its listener; login only notifies.
     */
    private void onCloseClick(View v) {
        dismiss();
        if (closeListener != null) {
            closeListener.onCloseClicked();
        }
    }

    private void onLoginClick(View v) {
        if (loginListener != null) {
            loginListener.onLoginClicked();
        }
    }

    /**
     * Fires on every dismissal, including the one triggered by the close button.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener2 != null) {
            dismissListener2.dismiss();
        }
    }
}
