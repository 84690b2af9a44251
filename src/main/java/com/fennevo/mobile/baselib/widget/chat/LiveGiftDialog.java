/*
 * Full-width, bottom-anchored dialog that hosts an existing GiftLayout view instead of inflating
 * its own gift content. On creation it moves that layout into its content frame at a fixed height.
 * It also wires both its close view and the layout's own dismiss callback to close the dialog.
 * show() does nothing without a gift layout, and once visible it asks the layout to
 * confirmSelection.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import com.app.mobile1.DimenRes;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.StyleRes2;
import com.app.mobile1.ViewIds3;

public class LiveGiftDialog extends Dialog {

    public Activity activity;

    public GiftLayout giftLayout;

    public LiveGiftDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    public LiveGiftDialog(Activity activity, GiftLayout giftLayout) {
        this(activity, StyleRes2.LiveGiftDialog);
        this.giftLayout = giftLayout;
    }

    @Override
    public void show() {
        // With no gift layout the dialog is not shown at all, because onCreate attaches and wires
        // that layout.
        if (giftLayout == null) return;
        super.show();
        if (giftLayout != null) giftLayout.confirmSelection();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.dialog_live_gift);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        attachGiftLayout();
        bindListeners();
    }

    public final void attachGiftLayout() {
        ViewGroup root = findViewById(ViewIds3.fl_content);
        // A view can have only one parent, so the gift layout is first removed from any earlier
        // parent before being added here.
        ViewParent parent = giftLayout.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(giftLayout);
        }
        // Height is the dp_294 dimension read from the activity's resources; width fills the
        // frame.
        int height = (int) activity.getResources().getDimension(DimenRes.dp_294);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        root.addView(giftLayout, lp);
    }

    public final void bindListeners() {
        View closeBtn = findViewById(ViewIds3.view_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        giftLayout.setDismissListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift layout may ask to close after the dialog is already gone, so dismiss
                // runs only while showing.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }
}
