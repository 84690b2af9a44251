/*
 * Shows a full-width dialog with a close control. onCreate inflates the layout, widens the window,
 * allows cancel by back and by touching outside, then calls initView to make the close view
 * dismiss.
 */
package com.fennevo.mobile.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.app.mobile1.StyleRes2;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.IdRes3;

public class LiveRoomGestureDialog extends Dialog {
    public Context context;

    public View closeButton;

    public LiveRoomGestureDialog(@NonNull Context context) {
        super(context, StyleRes2.common_dialog);
        this.context = context;
    }

    public void initView() {
        closeButton = findViewById(IdRes3.view_gesture_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomGestureDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_live_room_gesture);
        // Any failure in window setup or view lookup is printed and swallowed, so the dialog still
        // shows but the close view may stay unwired.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowParams);

            setCancelable(true);
            setCanceledOnTouchOutside(true);

            initView();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
