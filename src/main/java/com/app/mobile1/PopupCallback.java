/*
 * Callbacks a popup host calls for an anchor view: showing with a height, dismissing, touch down
 * and up, click, long click, and a confirm result with a message.
 */
package com.app.mobile1;

import android.view.MotionEvent;
import android.view.View;

public interface PopupCallback {
    void onShow(View anchorView, boolean downPressed, int height);

    void dismiss();

    void onTouchDown(View anchorView, MotionEvent event);

    void onTouchUp(View anchorView, MotionEvent event);


    void onClick(View anchorView);

    void onLongClick(View anchorView);

    void onConfirm(boolean isSelectCancel, String msg, View view);
}
