/*
 * Wraps an inflated layout in a PopupWindow and places it beside an anchor view. The calls run in
 * order: setContentView inflates the layout, the setters store settings in fields, apply builds
 * the window from them, and showAtAnchorView measures the content and places it. Settings changed
 * after apply do not reach the window already built.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class ClickableItem extends BaseDialog<ClickableItem> {
    public interface OnItemClickListener {
        void onClick(View view, ClickableItem item);
    }

    public OnItemClickListener listener;
    public PopupWindow popupWindow;
    public View contentView;
    public int animationStyle;
    /**
     * One flag drives both focusable and outside-touchable, so the popup gets both behaviours or
     * neither.
     */
    public boolean focusAndOutsideEnable;

    public static ClickableItem create() {
        return new ClickableItem();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onItemClick(View view, ClickableItem item) {
        if (this.listener != null) {
            listener.onClick(view, item);
        }
    }

    public ClickableItem setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public ClickableItem setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public ClickableItem setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    /**
     * Builds the popup window around the content view with the settings given so far.
     */
    public ClickableItem apply() {
        // Needs setContentView first. popupWindow stays null until this runs, so showAtAnchorView
        // must come after it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(animationStyle);
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        // Colour 0 is fully transparent, so only the content view's own drawing shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Vertical gravity: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom. Horizontal
     * gravity: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right. x and y are added
     * to the computed offset.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        // Measuring without constraints gives the popup's natural size before it is attached,
        // which the offset tables need.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // Offsets are relative to the anchor's bottom-left corner, where showAsDropDown puts the
        // popup's top-left. Example for centre: a popup 100 high and an anchor 40 high give
        // -(140)/2 = -70, so the popup's middle sits at -20, the anchor's middle.
        int[] yOffsets = {-(height + anchor.getHeight()) / 2, -(height + anchor.getHeight()), 0, -anchor.getHeight(), -height};
        int[] xOffsets = {(anchor.getWidth() - width) / 2, -width, anchor.getWidth(), 0, anchor.getWidth() - width};
        // A gravity outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        popupWindow.showAsDropDown(anchor, xOffsets[horizGravity] + x, yOffsets[vertGravity] + y);
    }
}
