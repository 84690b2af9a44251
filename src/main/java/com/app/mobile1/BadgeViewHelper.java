/*
 * Resizes and labels a tab badge view from an unread count, converting dp sizes to pixels with the
 * display density. The view's layout params must be RelativeLayout.LayoutParams, or the cast
 * fails.
 */
package com.app.mobile1;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeViewHelper {

    public static void updateBadge(MsgView msgView, int unreadCount) {
        if (msgView == null) return;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);
        // Zero or negative counts show a bare dot, 10 by 10 pixels at density 2.0; the int cast
        // truncates, so density 1.5 gives 7 pixels.
        if (unreadCount <= 0) {
            msgView.setStrokeWidth(0);
            msgView.setText("");

            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
        } else {
            lp.height = (int) (18 * dm.density);
            // Counts 1 to 9 get a fixed 18dp square, counts 10 to 99 wrap their text, and counts
            // of 100 and up show 99+.
            if (unreadCount > 0 && unreadCount < 10) {
                lp.width = (int) (18 * dm.density);
                msgView.setText(unreadCount + "");
            } else if (unreadCount > 9 && unreadCount < 100) {
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText(unreadCount + "");
            } else {
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText("99+");
            }
        }
        msgView.setLayoutParams(lp);
    }
}
