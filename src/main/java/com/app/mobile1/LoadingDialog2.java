package com.app.mobile1;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short "+1" effect: the text, with the icon on its left, pops up over an anchor view, rises and
 * fades out, then dismisses itself.
 */
public class LoadingDialog2 extends PopupWindow {
    public static final long DURATION = 800;

    public final Context context;
    public final TextView textView;

    public LoadingDialog2(Context context) {
        super(context);
        this.context = context;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setTouchable(false);
        setFocusable(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setIcon(Drawable icon) {
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(icon, null, null, null);
    }

    /**
     * Shows the effect centred above the anchor. A detached anchor shows nothing.
     */
    public void show(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int x = loc[0] + (anchor.getWidth() - textView.getMeasuredWidth()) / 2;
        int y = loc[1] - textView.getMeasuredHeight();
        if (isShowing()) {
            dismiss();
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        textView.setAlpha(1F);
        textView.setTranslationY(0F);
        textView.animate().translationY(-textView.getMeasuredHeight()).alpha(0F).setDuration(DURATION)
                .withEndAction(this::dismiss).start();
    }

    /**
     * Unfollowing has no anchor effect: it shows "-1" as a short toast.
     */
    public void showUnfollowed() {
        Toast.makeText(context, "-1", Toast.LENGTH_SHORT).show();
    }
}
