/*
 * Shows a centred, full-width message dialog with confirm and cancel buttons that report to an
 * OnConfirmListener. The message is passed to the constructor and written into the title view in
 * initViews, which onCreate calls after setting the layout. The buttons do not dismiss the dialog
 * themselves; closing it is left to the listener.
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

public class ComInfoDialog extends Dialog {

    public TextView titleView;
    public TextView cancelView;
    public TextView confirmView;
    public View divider;

    public Context context;
    public OnConfirmListener listener;
    public String message;

    public ComInfoDialog(@NonNull Context context,String message) {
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
        // Both handlers are no-ops while no listener is set, so the buttons do nothing until
        // setOnConfirmListener is called.
        confirmView.setOnClickListener(view -> onConfirmClicked(view));
        cancelView.setOnClickListener(view -> onCancelClicked(view));
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            // The dialog stays open after this call unless the listener closes it.
            listener.cancel();
        }
    }

    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public interface OnConfirmListener {
        public void onConfirm();
        public void cancel();
    }

    public void setOnConfirmListener(OnConfirmListener l) {
        listener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes4.dialog_com_info);

        try {
            // Outside touches do not close the dialog, so its buttons are the way to respond.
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
