/*
 * Shows a centred, full-width confirmation dialog for deleting an image, using the
 * dialog_delete_img layout. The constructor stores the message, and onCreate sets the layout and
 * window attributes before initViews fills in the text and wires the buttons. Confirm and cancel
 * are passed to an OnDeleteConfirmListener, and neither button closes the dialog itself.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.LayoutRes4;

public class DeleteImgDialog extends Dialog {

    public TextView titleView;
    public TextView cancelView;
    public TextView confirmView;
    public View divider;

    public Context context;
    public OnDeleteConfirmListener listener;
    public String message;

    public DeleteImgDialog(@NonNull Context context, String message) {
        super(context, DialogStyleRes.common_dialog);
        this.context = context;
        this.message = message;
    }

    public final void initViews() {
        titleView = findViewById(ViewIds5.tv_dialog_message);
        cancelView = findViewById(ViewIds5.tv_dialog_cancel);
        confirmView = findViewById(ViewIds5.tv_dialog_confirm);
        divider = findViewById(ViewIds5.dialog_divider);
        titleView.setText(message);
        // Wired after the message is set; both handlers check for a null listener, so clicks
        // before setOnDeleteConfirmListener are dropped.
        confirmView.setOnClickListener(view -> onConfirmClicked(view));
        cancelView.setOnClickListener(view -> onCancelClicked(view));
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            // The dialog is not dismissed here, so the listener's cancel method must close it if
            // needed.
            listener.cancel();
        }
    }

    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public interface OnDeleteConfirmListener {
        public void onConfirm();
        public void cancel();
    }

    public void setOnDeleteConfirmListener(OnDeleteConfirmListener l) {
        listener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initViews, which looks up the message, button and divider views in this
        // layout.
        setContentView(LayoutRes4.dialog_delete_img);

        try {
            // Outside touches are ignored, so the user has to choose confirm or cancel.
            setCanceledOnTouchOutside(false);
            Window win = this.getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
