/*
 * Centered dialog in the common_dialog style that shows a lucky-package result layout with a close
 * button. onCreate sets the content view and centers the window. Only then does it call initViews,
 * because the view lookups find nothing before setContentView.
 */
package com.fennevo.mobile.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.StyleRes2;

public class LuckyPkgResultDialog extends Dialog {

    private ViewGroup contentContainer;
    private ViewGroup footerContainer;
    private TextView titleText;
    private TextView messageText;

    public LuckyPkgResultDialog(Context context) {
        super(context, StyleRes2.common_dialog);
    }

    private void initViews() {
        ImageView closeButton = (ImageView) findViewById(IdRes3.cd);

        contentContainer = findViewById(IdRes3.pl);
        footerContainer = findViewById(IdRes3.jpl);
        titleText = findViewById(IdRes3.jt8);
        messageText = findViewById(IdRes3.jtz);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button dismisses; setCancelable(true) in onCreate also lets the back
                // key dismiss.
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.za);

        Window window = getWindow();
        // getWindow can return null, so gravity is set only when a window exists.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        setCancelable(true);
        initViews();
    }
}
