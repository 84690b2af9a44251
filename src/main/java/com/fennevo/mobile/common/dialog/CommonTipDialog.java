/*
 * A two-button tip dialog with a title, an optional subtitle and configurable button text, colors
 * and layout. The chainable setters and public fields must be set before show(), because onCreate
 * reads them once: it inflates the chosen layout, then initViews applies the texts, visibility and
 * colors. The cancel button reports false to the ResultListener and dismisses; confirm reports
 * true and leaves dismissing to the listener.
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
public class CommonTipDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public String title;
    public String subText;
    public String negativeText;
    public String positiveText;
    public ResultListener listener;
    /**
     * Color resource ids; only values above 0 are applied, so the default 0 keeps the layout's own
     * colors.
     */
    public int negativeColor = 0;
    public int positiveColor = 0;
    public boolean showSubText = true;
    /**
     * When 0, onCreate uses dialog_common_tip; a custom layout must contain all four tip view ids.
     */
    public int layoutResId = 0;

    public CommonTipDialog(Context context, String title, ResultListener listener) {
        super(context, StyleRes2.dialogWithBg);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public final void initViews() {
        TextView titleTv = findViewById(ViewIds3.tv_tip_title);
        TextView subTv = findViewById(ViewIds3.tv_tip_sub_title);
        TextView confirm = findViewById(ViewIds3.tv_tip_confirm);
        TextView deny = findViewById(ViewIds3.tv_tip_cancel);

        confirm.setOnClickListener(this);
        deny.setOnClickListener(this);

        // Visibility depends only on showSubText; an empty subText with the flag on still shows
        // the layout's default subtitle text.
        subTv.setVisibility(showSubText ? View.VISIBLE : View.GONE);

        titleTv.setText(title);
        // Empty or null texts keep the layout's default labels.
        if (!TextUtils.isEmpty(positiveText)) {
            confirm.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            deny.setText(negativeText);
        }
        if (!TextUtils.isEmpty(subText)) {
            subTv.setText(subText);
        }
        // Runs after the false set in onCreate, so outside taps do dismiss this dialog.
        setCanceledOnTouchOutside(true);

        if (negativeColor > 0) {
            deny.setTextColor(context.getResources().getColor(negativeColor));
        }
        if (positiveColor > 0) {
            confirm.setTextColor(context.getResources().getColor(positiveColor));
        }
        // The dismiss handler is empty, so dismissing triggers no further action.
        setOnDismissListener(dialog -> onDismiss(dialog));
    }

    private void onDismiss(DialogInterface dialog) {
    }

    public CommonTipDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public CommonTipDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public CommonTipDialog setSubText(String subText) {
        this.subText = subText;
        return this;
    }

    public CommonTipDialog setShowSubText(boolean show) {
        this.showSubText = show;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel notifies the listener first and then dismisses, so the listener sees the dialog
        // still showing.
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
        // Picks the custom layout if one was set before show(), otherwise the default tip layout.
        setContentView(layoutResId == 0 ? LayoutIds5.dialog_common_tip : layoutResId);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public interface ResultListener {
        void onResult(Dialog dialog, boolean b);
    }
}
