/*
 * Shows a centred, full-width dialog about an expiry date, with a close view and a confirm view.
 * onCreate sets the layout and window attributes, then initViews binds the views and builds the
 * message. Confirming dismisses the dialog and then calls the listener.
 */
package com.fennevo.mobile.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.ResIds;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils4;

public class NobilityWillExpireDialog extends Dialog {
    public NobilityWillExpireDialog(@NonNull Context context,
                                    String name, String expireDate, ConfirmListener listener) {
        super(context, StyleRes2.common_dialog);
        this.name = name;
        this.expireDate = expireDate;
        this.listener = listener;
    }
    public String name;
    public String expireDate;
    public ConfirmListener listener;
    public ImageView closeView;
    public TextView contentView;
    public TextView confirmView;


    private void onCancelClick(View v){
        dismiss();
    }

    /**
     * Dismisses first, then notifies; the listener must be non-null by the time confirm is
     * clicked.
     */
    private void onConfirmClick(View v){
        dismiss();
        listener.onConfirm();
    }

    public final void initViews() {

        closeView = findViewById(ViewIds3.bv);
        contentView = findViewById(ViewIds3.bk);
        confirmView = findViewById(ViewIds3.b3);
        closeView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);

        int color = ColorUtils4.getColor(getContext(), ColorIds.so);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The message alternates three string resources with expireDate, which appears twice, all
        // in one colour.
        ssb.append(SpanUtils2.colorText(ResourceUtils.getString(ResIds.sb), color));
        ssb.append(SpanUtils2.colorText(expireDate, color));
        ssb.append(SpanUtils2.colorText(ResourceUtils.getString(ResIds.s6), color));
        ssb.append(SpanUtils2.colorText(expireDate, color));
        ssb.append(SpanUtils2.colorText(ResourceUtils.getString(ResIds.sf), color));
        contentView.setText(ssb);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls depend on it.
        setContentView(LayoutIds5.v6);
        // Any failure in window setup or view binding is printed, and the dialog still shows its
        // layout.
        try {
            // Tapping outside does not dismiss the dialog; the close view dismisses it.
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ConfirmListener{
        void onConfirm();
    }
}
