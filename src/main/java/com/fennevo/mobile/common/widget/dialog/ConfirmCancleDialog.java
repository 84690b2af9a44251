/*
 * Shows a two-button confirm/cancel dialog that reports the choice through ResultListener and then
 * dismisses itself. After construction, callers may change the public fields for layout, title,
 * colors, labels and message visibility. They must do so before the first show, because onCreate
 * inflates the layout and initViews reads those fields only once. Back-key and outside-touch
 * cancelling are both turned off, so the two buttons are the dialog's own way to close.
 */
package com.fennevo.mobile.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.mobile1.LayoutIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ViewTracker;

public class ConfirmCancleDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public String message;
    public String title;
    public String cancelText;
    public String confirmText;
    public ResultListener listener;
    /**
     * Color resource ids; any value of 0 or below keeps the color from the layout.
     */
    public int cancelColor = 0;
    public int confirmColor = 0;
    public boolean showMessage = true;
    public SpannableString spannableTitle;
    /**
     * Layout resource id; 0 selects the default confirm/cancel layout. A custom layout needs views
     * with the dialog_title, dialog_message, dialog_confirm and dialog_cancel ids, or initViews
     * fails.
     */
    public int layoutRes = 0;



    public ConfirmCancleDialog(Context context, String message, String title, ResultListener listener) {
        super(context, StyleRes2.dialogBlack);
        this.context = context;
        this.message = message;
        this.title = title;
        this.listener = listener;
    }

    public final void initViews() {
        TextView titleView = findViewById(ViewIds3.dialog_title);
        TextView messageView = findViewById(ViewIds3.dialog_message);
        TextView confirmButton = findViewById(ViewIds3.dialog_confirm);
        TextView cancelButton = findViewById(ViewIds3.dialog_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // When showMessage is false, the message view is removed from the layout rather than just
        // emptied.
        if(showMessage){
            messageView.setVisibility(View.VISIBLE);
        }
        else {
            messageView.setVisibility(View.GONE);
        }
        // A non-empty spannableTitle takes precedence over the plain title.
        if(!TextUtils.isEmpty(spannableTitle)){
            titleView.setText(spannableTitle);
        }
        else {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        // An empty message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The field is resolved as a color resource id through the context's resources.
        if(cancelColor > 0){
            cancelButton.setTextColor(context.getResources().getColor(cancelColor));
        }
        if(confirmColor > 0){
            confirmButton.setTextColor(context.getResources().getColor(confirmColor));
        }
        setOnDismissListener( dismiss->{
            onDismissed(dismiss);
        });
    }

    private void onDismissed(DialogInterface dialog){

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons vibrate when allowed, pass this dialog and the choice to the listener, then
        // dismiss. Because the listener runs first, it sees the dialog still showing.
        if (id == ViewIds3.dialog_cancel) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            if (listener != null) {
                listener.onResult(this, false);
            }
            dismiss();
        } else if (id == ViewIds3.dialog_confirm) {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            if (listener != null) {
                listener.onResult(this, true);
            }
            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((layoutRes == 0) ? LayoutIds5.dialog_confirm_cancel : layoutRes);
        setCanceledOnTouchOutside(false);
        try {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initViews sits outside the try, so a view id missing from the layout throws here instead
        // of being printed.
        initViews();
    }


    public interface ResultListener {
        void onResult(Dialog dialog, boolean confirmed);
    }
}
