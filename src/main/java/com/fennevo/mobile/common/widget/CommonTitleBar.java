package com.fennevo.mobile.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.mobile1.Refreshable;

/**
 * 通用标题栏：左侧返回按钮、中间标题、右侧按钮。
 * 布局里写在标题栏内的子 View 按 layout_gravity 作为自定义 View：start 为左、end 为右、
 * center 为中间，并替换该位置的默认控件。
 * 点击回调的 action：2 左侧按钮，3 右侧文字，4 右侧按钮，9 中间标题。
 */
public class CommonTitleBar extends FrameLayout implements Refreshable {

    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;
    public static final int ACTION_CENTER_TEXT = 9;

    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final ImageButton rightImageButton;
    private final TextView rightTextView;
    private final View bottomLine;
    private View leftCustomView;
    private View centerCustomView;
    private View rightCustomView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        leftImageButton = new ImageButton(context);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setImageResource(android.R.drawable.ic_media_previous);
        leftImageButton.setOnClickListener(v -> dispatch(v, ACTION_LEFT_BUTTON));
        addView(leftImageButton, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTextColor(Color.BLACK);
        centerTextView.setSingleLine(true);
        centerTextView.setOnClickListener(v -> dispatch(v, ACTION_CENTER_TEXT));
        addView(centerTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The right text lies under the right button, which takes the taps on its place once shown.
        rightTextView = new TextView(context);
        rightTextView.setPadding(height / 4, 0, height / 4, 0);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setOnClickListener(v -> dispatch(v, ACTION_RIGHT_TEXT));
        addView(rightTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

        rightImageButton = new ImageButton(context) {
            @Override
            public void setImageResource(int resId) {
                super.setImageResource(resId);
                // An image given to the right button shows it.
                setVisibility(VISIBLE);
            }
        };
        rightImageButton.setBackgroundColor(Color.TRANSPARENT);
        rightImageButton.setVisibility(GONE);
        rightImageButton.setOnClickListener(v -> dispatch(v, ACTION_RIGHT_BUTTON));
        addView(rightImageButton, new LayoutParams(height, height, Gravity.END | Gravity.CENTER_VERTICAL));

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(bottomLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == leftImageButton || child == centerTextView || child == rightImageButton
                    || child == rightTextView || child == bottomLine) {
                continue;
            }
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.START || gravity == Gravity.LEFT) {
                leftCustomView = child;
                leftImageButton.setVisibility(GONE);
            } else if (gravity == Gravity.END || gravity == Gravity.RIGHT) {
                rightCustomView = child;
                rightImageButton.setVisibility(GONE);
            } else {
                setCenterView(child);
            }
        }
    }

    private void dispatch(View v, int action) {
        if (listener != null) {
            listener.onClicked(v, action, null);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public void setCenterTitle(CharSequence title) {
        centerTextView.setText(title);
    }

    public void setCenterTextColor(int color) {
        centerTextView.setTextColor(color);
    }

    /**
     * 右侧文字：布局里放在右侧的 TextView，没有时为内置的右侧文字
     */
    public TextView getRightTextView() {
        return rightCustomView instanceof TextView ? (TextView) rightCustomView : rightTextView;
    }

    public void setRightTextColor(int color) {
        getRightTextView().setTextColor(color);
    }

    public void setBottomLineVisible(boolean visible) {
        bottomLine.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 中间换成自定义 View，默认标题隐藏
     */
    public void setCenterView(View view) {
        centerCustomView = view;
        if (view.getParent() == null) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        centerTextView.setVisibility(GONE);
    }

    public void setLeftImageResource(int resId) {
        leftImageButton.setImageResource(resId);
    }

    public void setLeftImageResource(Drawable drawable) {
        leftImageButton.setImageDrawable(drawable);
    }

    public void setRightImageResource(int resId) {
        rightImageButton.setImageResource(resId);
    }

    public void setRightImageResource(Drawable drawable) {
        rightImageButton.setImageDrawable(drawable);
        rightImageButton.setVisibility(VISIBLE);
    }

    /**
     * 状态栏文字颜色：0 深色文字（浅色背景），1 浅色文字（深色背景）
     */
    public void setStatusBarMode(int mode) {
        Activity activity = findActivity();
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (mode == 0) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void setStatusBarColor(int color) {
        Activity activity = findActivity();
        if (activity != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    @Override
    public void refresh() {
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
