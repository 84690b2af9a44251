/*
 * Shows a centered, full-width confirmation dialog with an optional title, a message, and cancel
 * and confirm buttons that both report to one ConfirmListener. The constructor only stores the two
 * strings. Views are looked up and filled in onCreate through initViews, so the title and message
 * must be set before the dialog is first shown. A touch outside does not close it, and neither
 * button closes it by itself; the buttons only call the listener.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ViewIds5;

public class DeleteMicroVideoDialog extends Dialog {

    public Context context;
    public TextView titleView;

    public DeleteMicroVideoDialog(@NonNull Context context, String title, String message) {
        // The dialog style is fixed here at construction, before onCreate changes any window
        // attributes.
        super(context, DialogStyleRes.common_dialog);
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;

    public String title;
    public String message;
    public View dividerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initViews runs, because every findViewById there searches
        // this layout.
        setContentView(LayoutRes4.h8);
        // Any exception from window setup or view binding is caught and printed, so the dialog
        // still shows but the steps after the failing one are not done.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams windowAttribute =
                    window.getAttributes();
            windowAttribute.gravity = Gravity.CENTER;
            // MATCH_PARENT makes the window as wide as the screen, and the CENTER gravity keeps it
            // in the vertical middle.
            windowAttribute.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowAttribute);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        titleView = (TextView) findViewById(ViewIds5.k);
        messageView = (TextView) findViewById(ViewIds5.j38);
        cancelButton = (TextView) findViewById(ViewIds5.jc);
        confirmButton = (TextView) findViewById(ViewIds5.jn);
        dividerView = findViewById(ViewIds5.jy);
        messageView.setText(message);
        // TextUtils.isEmpty treats both null and "" as no title. In that case the title is removed
        // from the layout with GONE, and the message's top margin is set to the dp_25 dimension.
        // The cast assumes the message's parent is a RelativeLayout.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) messageView.getLayoutParams();
            param.topMargin = (int) getContext().getResources().getDimension(DimenRes2.dp_25);
            messageView.setLayoutParams(param);
        } else {
            titleView.setText(title);
        }
        // Button clicks do nothing until setListener is called. The listener field is read at
        // click time, so it can be set before or after the dialog is shown.
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
        cancelButton.setOnClickListener(view -> onCancelClick(view));
    }
    public ConfirmListener listener;

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.cancel();
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm is called only from the confirm button and cancel only from the cancel button. The
     * back key and other ways of closing the dialog call neither.
     */
    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }


}
