/*
 * Shows a full-width dialog at the bottom of the screen with a message and an icon, chosen by the
 * collected flag, inside a box offset by fixed margins. The constructor resolves the margins and
 * stores the flags. onCreate sets the window attributes and, only when a window exists, calls
 * initViews. initViews binds the views, picks the text and icon, applies the margins and makes one
 * view close the dialog. A touch outside also closes it.
 */
package com.fennevo.mobile.kqd1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.mobile1.DebouncedClickListener;
import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ViewIds5;

public class ShadowDialog extends Dialog {
    public Context context;
    public View containerView;
    public int leftMargin;
    public int bottomMargin;
    public int mode;
    public ImageView iconView;
    public TextView messageView;
    public boolean isCollected;

    public ShadowDialog(@NonNull Context context, int pointX, int pointY, int mode, boolean isCollected) {
        super(context, DialogStyleRes.common_dialog);
        this.context = context;
        // Both margins are resolved from dimension resources at construction, not passed in by the
        // caller.
        leftMargin = (int) ResourceUtils.getDimension(DimenRes2.dp_83);
        bottomMargin = (int) ResourceUtils.getDimension(DimenRes2.dp_14);
        this.mode = mode;
        this.isCollected = isCollected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes4.he);
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            // If there is no window, the attributes and initViews are both skipped, and the layout
            // shows without text or margins.
            if (window != null) {
                WindowManager.LayoutParams windowAttribute =
                        window.getAttributes();
                windowAttribute.gravity = Gravity.BOTTOM;
                windowAttribute.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(windowAttribute);
                initViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews() {
        try {
            containerView = findViewById(ViewIds5.jld);
            // The closing tap is debounced, and any exception from dismiss is caught and printed.
            findViewById(ViewIds5.cbg).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    try {
                        ShadowDialog.this.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            messageView = (TextView) findViewById(ViewIds5.cbn);
            iconView = (ImageView) findViewById(ViewIds5.jkp);
            // The collected flag chooses both the message string and the icon, so the two always
            // match.
            if (isCollected) {
                messageView.setText(context.getResources().getString(StringRes6.zp));
                iconView.setImageResource(DrawableIds.jg0);
            } else {
                messageView.setText(context.getResources().getString(StringRes6.zm));
                iconView.setImageResource(DrawableIds.jtv);
            }
            // Only the left and bottom margins are replaced; the other layout values stay as the
            // layout defined them. The cast assumes the container's parent is a RelativeLayout.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) containerView.getLayoutParams();
            param.leftMargin = leftMargin;
            param.bottomMargin = bottomMargin;
            containerView.setLayoutParams(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
