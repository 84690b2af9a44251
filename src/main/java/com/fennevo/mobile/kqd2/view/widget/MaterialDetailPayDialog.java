/*
 * Bottom-aligned, full-width payment confirmation dialog. onCreate sets the layout and window,
 * then initViews wires the close and confirm controls to the listener and caches the text views
 * for callers to fill. Both handlers do nothing while the listener is null, and closing calls
 * listener.cancel instead of dismissing, so dismissal is left to the listener.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.mobile1.ColorRes2;
import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.ResIds;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.LayoutIds;

public class MaterialDetailPayDialog extends Dialog {

    /**
     * onConfirm runs after the confirm tap's vibration, and cancel runs when the close icon is
     * tapped.
     */
    public interface PayDialogListener {
        void onConfirm();

        void cancel();
    }


    /**
     * These stay null until onCreate has run, which happens on the first show, so callers must
     * show the dialog before setting texts.
     */
    public TextView titleText;
    public TextView contentText;
    public TextView amountText;
    public TextView tipText;
    public TextView confirmText;

    public PayDialogListener listener;

    public MaterialDetailPayDialog(Context context) {
        super(context, DialogStyleRes.common_dialog);
    }

    public void initViews() {
        this.findViewById(ResIds.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        // The same id is used for the click listener and for confirmText, so both refer to one
        // view.
        int res = ResIds.tvConfirm;
        this.findViewById(res).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The vibration happens only when a listener is set, and always before
                    // onConfirm.
                    ViewTracker.INSTANCE.vibrateIfAllowed();

                    listener.onConfirm();
                }
            }
        });

        titleText = this.findViewById(ResIds.tvTitle);
        contentText = this.findViewById(ResIds.tvContent);
        amountText = this.findViewById(ResIds.tvAmount);
        tipText = this.findViewById(ResIds.tvTip);
        confirmText = this.findViewById(res);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(LayoutIds.dialog_material_pay);

        // Exceptions during setup are only printed, leaving the text views null.
        try {

            Window window = this.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(ColorRes2.transparent);
            window.setWindowAnimations(DialogStyleRes.dialog_bottom);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
