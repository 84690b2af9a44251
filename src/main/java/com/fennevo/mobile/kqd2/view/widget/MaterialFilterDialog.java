/*
 * Dialog that hosts a zone filter view owned elsewhere. onCreate sets the layout and a bottom,
 * full-width window, then moves the zone view from its current parent into the dialog's container.
 * show does nothing without a zone view; otherwise it runs super.show, which triggers onCreate on
 * the first call, and then calls zoneView.show after the view is attached.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.LayoutIds5;

public class MaterialFilterDialog extends Dialog {

    public MaterialZoneFilterView zoneView;

    /**
     * Only this constructor sets zoneView; the theme-only one leaves it null, so show does
     * nothing.
     */
    public MaterialFilterDialog(Activity context, MaterialZoneFilterView zoneView) {
        this(context, StyleRes2.common_dialog);
        this.zoneView = zoneView;
    }

    public MaterialFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public final void initContent() {
    }

    /**
     * A view can have only one parent, and Android throws an IllegalStateException when addView
     * gets a view that already has one, so the view is first removed from its old parent.
     */
    public final void attachZoneView() {
        if (zoneView == null) {
            return;
        }
        ViewGroup container = findViewById(ViewIds3.container);
        ViewParent parent = zoneView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(zoneView);
        }

        // The view fills the container's width, wraps its own height and is pinned to the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        container.addView(zoneView, layoutParams);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_material_filter);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        setCancelable(true);

        // Attaching happens here, during the first super.show, which is before show calls
        // zoneView.show.
        attachZoneView();
        initContent();
    }

    @Override
    public void show() {
        // Without a zone view, the dialog is never shown.
        if (zoneView == null) {
            return;
        }
        super.show();
        zoneView.show();
    }

}
