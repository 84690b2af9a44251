package com.fennevo.mobile.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.mobile1.ShowTextProvider;

import java.util.Arrays;
import java.util.List;

/**
 * A bottom sheet with one wheel of choices, a title, and a button on each side of it. A button's
 * listener gets the chosen item; returning true keeps the sheet open.
 */
public class ColumnWheelDialog<T extends ShowTextProvider> extends Dialog {
    public TextView cancelView;
    public TextView titleView;
    public TextView confirmView;
    public NumberPicker wheel;
    public List<T> items;

    public interface OnButtonClickListener<T> {
        boolean onClick(View view, T item);
    }

    public ColumnWheelDialog(Context context) {
        super(context);
        cancelView = new TextView(context);
        titleView = new TextView(context);
        confirmView = new TextView(context);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        layoutAsSheet(this, cancelView, titleView, confirmView, wheel);
    }

    /**
     * Lays a dialog out as a bottom sheet across the window, on white: a bar with a view on each
     * side of a centred title, over the content.
     */
    public static void layoutAsSheet(Dialog dialog, TextView left, TextView title, TextView right, View content) {
        Context context = dialog.getContext();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setPadding(padding, padding, padding, padding);
        title.setGravity(Gravity.CENTER);
        bar.addView(left);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(right);
        root.addView(bar);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setWheelHeight(int height) {
        wheel.getLayoutParams().height = height;
        wheel.requestLayout();
    }

    /**
     * The wheel is made tall enough for count rows of its text.
     */
    public void setVisibleItemCount(int count) {
        setWheelHeight((int) (count * wheel.getTextSize() * 2));
    }

    public void setItemPadding(int padding) {
        wheel.setPadding(0, padding, 0, padding);
    }

    public void setItemSpacing(int spacing) {
        setItemPadding(spacing);
    }

    public void setTextSize(float size) {
        wheel.setTextSize(size);
    }

    public void setItems(T[] items) {
        setItems(Arrays.asList(items));
    }

    public void setItems(List<T> items) {
        this.items = items;
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i).getShowText();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length == 0 ? null : texts);
        wheel.setValue(0);
    }

    public void setCancelButton(CharSequence text, OnButtonClickListener<T> listener) {
        bindButton(cancelView, text, listener);
    }

    public void setConfirmButton(CharSequence text, OnButtonClickListener<T> listener) {
        bindButton(confirmView, text, listener);
    }

    private void bindButton(TextView button, CharSequence text, OnButtonClickListener<T> listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            T item = items == null || items.isEmpty() ? null : items.get(wheel.getValue());
            if (listener == null || !listener.onClick(v, item)) {
                dismiss();
            }
        });
    }
}
