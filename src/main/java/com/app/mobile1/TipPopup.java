package com.app.mobile1;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Small tip bubble shown relative to an anchor view. Tapping the bubble dismisses it.
 */
public class TipPopup {

    public PopupWindow popupWindow;
    public TextView messageView;
    public View contentView;

    public TipPopup(Context context) {

        contentView = LayoutInflater.from(context).inflate(LayoutIds6.j5x, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissPopup();
            }
        });
        messageView = contentView.findViewById(ViewIds4.j51);

        popupWindow = new PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT);
        // Outside touches dismiss the popup. The transparent background drawable is what lets
        // PopupWindow react to them on older platform versions.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showPopup(final View anchor) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // Posting defers the show until the anchor has been laid out, so getHeight() returns
            // the real height used for the offset.
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    // Shifts 8 dp left and up by about 2.3 anchor heights (truncated toward zero),
                    // so the tip sits above the anchor rather than below it.
                    popupWindow.showAsDropDown(anchor, -DisplayUtils.dpToPixelInt(anchor.getContext(), 8.0F),
                            (int) (-anchor.getHeight() *2.3));
                }
            });
        }
    }

    /**
     * Does nothing if the popup is not showing.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
