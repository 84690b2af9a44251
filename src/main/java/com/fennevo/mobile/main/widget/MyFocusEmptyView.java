/*
 * Empty-state view for a followed list that shows either a message or a login prompt, in a normal
 * or compact style. setNormalStyle and setCompactStyle change the root height and background and
 * set the compact flag. showMessage reads that flag to decide whether to show a top icon, so a
 * style method should be called before showMessage for the icon to match. showLoginHint hides the
 * icon and shows a login link.
 */
package com.fennevo.mobile.main.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DimenIds2;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.Router;

/**
 * 我关注的空布局视图
 */
public class MyFocusEmptyView extends FrameLayout {

    private TextView messageText;
    private TextView loginText;
    private View rootView;
    /**
     * False by default, so showMessage shows the icon until setCompactStyle is called.
     */
    private boolean compact;


    public MyFocusEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public MyFocusEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MyFocusEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added explicitly; the style methods rely on
        // the layout params it gets from this parent.
        rootView = LayoutInflater.from(context).inflate(LayoutIds.zw, this, false);
        addView(rootView);
        messageText = rootView.findViewById(IdRes3.hl);
        loginText = rootView.findViewById(IdRes3.jao);
        loginText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login/register route for a result with request code 3000; the cast
                // requires this view's context to be an Activity.
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation((Activity) getContext(), 3000);
            }
        });
    }

    public void setNormalStyle() {
        compact = false;
        rootView.getLayoutParams().height = getResources().getDimensionPixelSize(DimenIds2.dp_237);
        rootView.setBackgroundResource(DrawableIds.jd2);
    }

    public void showMessage(String message) {
        messageText.setText(message);
        // A plain message hides any login link that showLoginHint showed earlier.
        loginText.setVisibility(View.GONE);
        if (compact) {
            messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ColorUtils3.getDrawable(getContext(), DrawableIds.c3c), null, null);
        }
    }

    public void showLoginHint() {
        // Unlike showMessage, this always clears the top drawable, whatever the style.
        messageText.setText("还没有关注，请先");
        loginText.setVisibility(View.VISIBLE);
        messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    public void setCompactStyle() {
        compact = true;
        rootView.getLayoutParams().height = getResources().getDimensionPixelSize(DimenIds2.dp_80);
        rootView.setBackgroundResource(DrawableIds.jdy);
    }
}
