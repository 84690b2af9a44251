/*
 * Shows a centered, full-width progress dialog with a circular bar that a touch outside does not
 * close. Callers push progress values through setProgress. The bar is only looked up in onCreate,
 * so setProgress works only after show() has created the dialog.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fennevo.mobile.micro_video.widget.CircleProgressBar;
import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ViewIds5;

public class MicroVideoSaveDialog extends Dialog {
    public MicroVideoSaveDialog(@NonNull Context context) {
        super(context, DialogStyleRes.common_dialog);
        this.context = context;
    }

    public Context context;
    public CircleProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes4.h0);
        // Any exception from window setup or the view lookup is caught and printed, and in that
        // case progressBar can stay null.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams windowAttribute =
                    window.getAttributes();
            windowAttribute.gravity = Gravity.CENTER;
            windowAttribute.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowAttribute);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        progressBar = (CircleProgressBar) findViewById(ViewIds5.cbw);
    }

    /**
     * The value is passed to the bar unchanged. Calling this before onCreate hits a null
     * progressBar.
     */
    public void setProgress(int progress) {
        progressBar.setCurrentProgress(progress);
    }


}
