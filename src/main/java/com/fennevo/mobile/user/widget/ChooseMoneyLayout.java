package com.fennevo.mobile.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Grid of preset amounts, one selected at a time. Each item is "value,label": the label is shown
 * and the value is handed to the listener.
 */
public class ChooseMoneyLayout extends GridLayout {

    public interface OnChoseMoneyListener<T> {
        void onChoseMoney(int position, boolean isChose, T val);
    }

    private OnChoseMoneyListener listener;
    private String[] values = new String[0];

    public ChooseMoneyLayout(Context context) {
        super(context);
        setColumnCount(3);
    }

    public ChooseMoneyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setOnChoseMoneyListener(OnChoseMoneyListener listener) {
        this.listener = listener;
    }

    public void setMoneyData(String[] items) {
        removeAllViews();
        values = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            String[] parts = items[i].split(",", 2);
            values[i] = parts[0];
            TextView cell = new TextView(getContext());
            cell.setText(parts.length > 1 ? parts[1] : parts[0]);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 24, 0, 24);
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            params.setMargins(8, 8, 8, 8);
            final int position = i;
            cell.setOnClickListener(v -> choose(position));
            addView(cell, params);
        }
        select(-1);
    }

    public void setDefaultPositon(int position) {
        select(position);
    }

    private void choose(int position) {
        select(position);
        if (listener != null) {
            listener.onChoseMoney(position, true, values[position]);
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView cell = (TextView) getChildAt(i);
            cell.setSelected(i == position);
            cell.setBackgroundColor(i == position ? Color.rgb(255, 96, 96) : Color.rgb(242, 242, 242));
            cell.setTextColor(i == position ? Color.WHITE : Color.rgb(51, 51, 51));
        }
    }
}
