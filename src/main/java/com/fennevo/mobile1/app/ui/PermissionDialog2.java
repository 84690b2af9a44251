/*
 * Shows a centred, wrap-content permission dialog on a transparent window. Its confirm button
 * calls the listener's onConfirm, and both the close icon and the cancel text call cancel. Neither
 * back, outside touches nor the buttons dismiss it, so the listener has to.
 */
package com.fennevo.mobile1.app.ui;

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

import com.fennevo.mobile.R;

public class PermissionDialog2 extends Dialog {
    /**
     * Set directly by the caller; while it is null, every button does nothing.
     */
    public ActionListener listener;

    public PermissionDialog2(Context context) {
        super(context, R.style.common_dialog);
    }

    public final void initViews() {
        TextView confirmButton = findViewById(R.id.j0);
        ImageView closeButton = findViewById(R.id.j2);
        TextView cancelButton = findViewById(R.id.jz);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k);
        // Setup errors are printed and not rethrown, which leaves the buttons without handlers.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setBackgroundDrawableResource(R.color.transparent);
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ActionListener {
        void onConfirm();

        void cancel();
    }
}
