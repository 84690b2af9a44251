/*
 * A single-button tip dialog with a title and one button whose text and color can be changed.
 * Fields must be set before show(), since onCreate inflates the chosen layout once and initViews
 * applies the title, button text, color and outside-touch setting. The button, found as
 * tv_tip_cancel, reports false to the ResultListener and then dismisses.
 */
package com.fennevo.mobile.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.mobile1.LayoutIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

@SuppressWarnings("ALL")
public class CommonTipSingleDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public String title;
    public String buttonText;
    public ResultListener listener;
    public int buttonColor = 0;
    public int spareInt = 0;
    /**
     * Read in initViews; set it to false before show() to keep outside taps from closing the
     * dialog.
     */
    public boolean dismissOnOutsideTouch = true;

    /**
     * When 0, dialog_common_tip_single is used; a custom layout needs tv_tip_title and
     * tv_tip_cancel.
     */
    public int layoutResId = 0;


    public CommonTipSingleDialog(Context context, String title) {
        super(context, StyleRes2.dialog);
        this.context = context;
        this.title = title;
    }

    public final void initViews() {
        TextView titleTv = findViewById(ViewIds3.tv_tip_title);
        TextView deny = findViewById(ViewIds3.tv_tip_cancel);

        deny.setOnClickListener(this);

        titleTv.setText(title);
        // An empty or null buttonText keeps the layout's default label.
        if (!TextUtils.isEmpty(buttonText)) {
            deny.setText(buttonText);
        }
        // Runs after the false set in onCreate, so dismissOnOutsideTouch decides whether taps outside dismiss this dialog.
        setCanceledOnTouchOutside(dismissOnOutsideTouch);

        // Only values above 0 are treated as a color resource id; 0 keeps the layout's color.
        if (buttonColor > 0) {
            deny.setTextColor(context.getResources().getColor(buttonColor));
        }
        setOnDismissListener(dialog -> onDismiss(dialog));
    }

    private void onDismiss(DialogInterface dialog) {
    }

    public CommonTipSingleDialog setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is notified before dismiss, so it may still act on the showing dialog.
        if (id == ViewIds3.tv_tip_cancel) {
            if (listener != null) {
                listener.onResult(this, false);
            }
            dismiss();
        }
        else if (id == ViewIds3.tv_tip_confirm) {
            if (listener != null) {
                listener.onResult(this, true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId == 0 ? LayoutIds5.dialog_common_tip_single : layoutResId);
        // Overridden by the value set in initViews, which runs next.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public interface ResultListener {
        void onResult(Dialog dialog, boolean b);
    }
}
