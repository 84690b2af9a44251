/*
 * Shows a centered, full-width confirmation with cancel and confirm buttons and an SVGA animation
 * decoded from an asset. onCreate sets up the window and calls initViews, which wires the buttons
 * to the Callback2, fills the message text and starts loading the animation through the shared
 * parser. Decoding finishes in a callback that sets the drawable on the image view and starts it.
 * The dialog never dismisses itself on a button press, so the callback has to close it.
 */
package com.fennevo.mobile.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.AnimDrawable;
import com.app.mobile1.AppContext;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.StringConstants;
import com.app.mobile1.SvgaSource;
import com.fennevo.mobile7.svgalib.SVGAImageView;

/**
 * 主播注册弹窗
 */
public class AnchorRegisterDialog extends Dialog {

    public com.fennevo.mobile7.svgalib.SVGAParser svgaParser;
    public SVGAImageView svgaImage;

    /**
     * Static accessor used by the anonymous parse callback to reach the image view.
     */
    public static SVGAImageView getSvgaImage(AnchorRegisterDialog dialog) {
        return dialog.svgaImage;
    }

    /**
     * May be null; button clicks without a callback do nothing.
     */
    public Callback2 callback;

    public View cancelButton;

    public View confirmButton;

    public AnchorRegisterDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.m0);
        // A failure anywhere in window setup or initViews is printed and swallowed, so the dialog
        // can still show with some views unwired.
        try {
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        cancelButton = findViewById(IdRes3.j5m);
        confirmButton = findViewById(IdRes3.j55);
        svgaImage = findViewById(IdRes3.j3e);
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        TextView contentView = findViewById(IdRes3.j53);
        contentView.setText(StringConstants.w2);
        // The shared parser is stored and initialised with the application context before
        // decoding; loadSvga returns early if it is null.
        svgaParser = com.fennevo.mobile7.svgalib.SVGAParser.Companion.shareParser();
        com.fennevo.mobile7.svgalib.SVGAParser.Companion.shareParser().init(AppContext.getContext());
        loadSvga();
    }

    private void onCancelClick(View view) {
        if(callback != null) {
            callback.cancel();
        }
    }

    private void onConfirmClick(View view) {
        if(callback != null) {
            callback.onConfirm();
        }
    }

    public final void loadSvga() {
        if(svgaParser == null) {
            return;
        }
        try {
            // Results arrive through ParseCompletion; onError is empty, so a failed decode leaves
            // the image view without an animation.
            svgaParser.decodeFromAssets("jv5.svga", new com.fennevo.mobile7.svgalib.SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SvgaSource source) {
                    AnimDrawable drawable = new AnimDrawable(source);
                    // If the image view is missing from the layout, the decoded drawable is
                    // dropped.
                    if(getSvgaImage(AnchorRegisterDialog.this) == null) {
                        return;
                    }
                    getSvgaImage(AnchorRegisterDialog.this).setImageDrawable(drawable);
                    getSvgaImage(AnchorRegisterDialog.this).startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }


    /**
     * Callbacks for the two buttons; neither click dismisses the dialog, so the implementer must
     * close it.
     */
    public interface Callback2 {
        /**
         * 确认按钮
         */
        void onConfirm();

        /**
         * 取消按钮
         */
        void cancel();
    }
}
