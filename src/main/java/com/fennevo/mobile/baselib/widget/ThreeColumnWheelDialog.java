package com.fennevo.mobile.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.mobile1.ShowTextProvider;

/**
 * A bottom sheet with three wheels side by side (such as date, hour and minute), a title, and an
 * action on each side. An action's listener gets the three chosen items; returning true keeps
 * the sheet open.
 */
public class ThreeColumnWheelDialog<T1 extends ShowTextProvider, T2 extends ShowTextProvider, T3 extends ShowTextProvider> extends Dialog {
    public TextView confirmView;
    public TextView titleView;
    public TextView extraView;
    public NumberPicker[] wheels = new NumberPicker[3];
    public T1[] items1;
    public T2[] items2;
    public T3[] items3;

    public interface ColumnSelectListener<T1, T2, T3> {
        boolean onSelect(View view, T1 option1, T2 option2, T3 option3);
    }

    public ThreeColumnWheelDialog(Context context) {
        super(context);
        confirmView = new TextView(context);
        titleView = new TextView(context);
        extraView = new TextView(context);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        ColumnWheelDialog.layoutAsSheet(this, confirmView, titleView, extraView, row);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setItemSpacing(int spacing) {
        for (NumberPicker wheel : wheels) {
            wheel.setPadding(0, spacing, 0, spacing);
        }
    }

    public void setTextSize(float size) {
        for (NumberPicker wheel : wheels) {
            wheel.setTextSize(size);
        }
    }

    /**
     * Fills the three wheels; each starts at the given index.
     */
    public void setItems(T1[] items1, T2[] items2, T3[] items3, int index) {
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
        fill(wheels[0], items1, index);
        fill(wheels[1], items2, index);
        fill(wheels[2], items3, index);
    }

    private void fill(NumberPicker wheel, ShowTextProvider[] items, int index) {
        String[] texts = new String[items.length];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items[i].getShowText();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length == 0 ? null : texts);
        wheel.setValue(Math.min(index, wheel.getMaxValue()));
    }

    public void scrollToIndexes(int index1, int index2, int index3, boolean smooth) {
        wheels[0].setValue(index1);
        wheels[1].setValue(index2);
        wheels[2].setValue(index3);
    }

    public void setConfirmAction(CharSequence text, ColumnSelectListener<T1, T2, T3> listener) {
        bindAction(confirmView, text, listener);
    }

    public void setExtraAction(CharSequence text, ColumnSelectListener<T1, T2, T3> listener) {
        bindAction(extraView, text, listener);
    }

    private void bindAction(TextView action, CharSequence text, ColumnSelectListener<T1, T2, T3> listener) {
        action.setText(text);
        action.setOnClickListener(v -> {
            T1 option1 = items1 == null || items1.length == 0 ? null : items1[wheels[0].getValue()];
            T2 option2 = items2 == null || items2.length == 0 ? null : items2[wheels[1].getValue()];
            T3 option3 = items3 == null || items3.length == 0 ? null : items3[wheels[2].getValue()];
            if (listener == null || !listener.onSelect(v, option1, option2, option3)) {
                dismiss();
            }
        });
    }
}
