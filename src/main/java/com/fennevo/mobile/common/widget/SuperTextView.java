package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 设置行：左侧标题（布局里的 android:text）、右侧文字，需要时右侧换成开关
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftTextView;
    private final TextView rightTextView;
    private final SwitchCompat switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(padding * 3);

        leftTextView = new TextView(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        leftTextView.setText(ta.getText(0));
        ta.recycle();
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftTextView, leftParams);

        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.END);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightParams);

        switchView = new SwitchCompat(context);
        switchView.setVisibility(GONE);
        addView(switchView, rightParams);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setLeftText(String text) {
        leftTextView.setText(text);
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setSwitchIsChecked(boolean checked) {
        showSwitch();
        switchView.setChecked(checked);
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        showSwitch();
        switchView.setOnCheckedChangeListener(listener);
    }

    private void showSwitch() {
        rightTextView.setVisibility(View.GONE);
        switchView.setVisibility(View.VISIBLE);
    }
}
