/*
 * A centred, full-width confirmation dialog that shows a message and reports confirm or cancel
 * taps to a ConfirmListener. The message is copied into the title only once, in initViews during
 * onCreate, so it must be set before the first show. Neither button dismisses the dialog, so the
 * listener has to do that.
 */
package com.fennevo.mobile.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StyleRes2;

public class DeleteImgDialog extends Dialog {
    public TextView titleText;
    public TextView cancelText;
    public TextView confirmText;
    public View closeView;

    public ConfirmListener listener;
    /**
     * Read once when the views are created; changing it later does not update the title.
     */
    public String message;

    public DeleteImgDialog(Context context) {
        super(context, StyleRes2.common_dialog);
    }

    /**
     * Does nothing when no listener has been set, and the dialog stays open either way.
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.cancel();
        }
    }

    public final void initViews() {
        titleText = findViewById(IdRes3.j38);
        cancelText = findViewById(IdRes3.jc);
        confirmText = findViewById(IdRes3.jn);
        closeView = findViewById(IdRes3.jy);
        titleText.setText(message);

        confirmText.setOnClickListener(v -> onConfirmClick(v));
        cancelText.setOnClickListener(v -> onCancelClick(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mh);
        try {
            // Outside touches do not close the dialog.
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window is centred and full width, with its height left unchanged.
            dialogWindow.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }
}
