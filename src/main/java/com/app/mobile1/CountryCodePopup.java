package com.app.mobile1;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennevo.mobile.baselib.data.UserAreaNo;

import java.util.List;

/**
 * A popup that picks a country's calling code from AreaUtils' list: a wheel of the countries
 * under a cancel and a confirm button. Confirm reports the country under the wheel, then both
 * buttons close the popup.
 */
public class CountryCodePopup extends PopupWindow {

    public interface OnCountrySelectedListener {
        void onCountrySelected(UserAreaNo area);
    }

    private final List<UserAreaNo> countryList;

    public CountryCodePopup(Builder builder) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Activity activity = builder.activity;
        countryList = AreaUtils.loadAreaList(activity);

        String[] names = new String[countryList.size()];
        for (int i = 0; i < names.length; i++) {
            UserAreaNo area = countryList.get(i);
            names[i] = area.getZhName() + " +" + area.getStateCode();
        }
        NumberPicker picker = new NumberPicker(activity);
        if (names.length > 0) {
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
        }
        picker.setWrapSelectorWheel(builder.cyclic);

        TextView cancel = new TextView(activity);
        cancel.setText(builder.cancelText);
        cancel.setTextColor(builder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = new TextView(activity);
        confirm.setText(builder.confirmText);
        confirm.setTextColor(builder.confirmColor);
        confirm.setOnClickListener(v -> {
            if (!countryList.isEmpty()) {
                builder.listener.onCountrySelected(countryList.get(picker.getValue()));
            }
            dismiss();
        });

        int padding = DimenUtils.dpToPx(16);
        LinearLayout bar = new LinearLayout(activity);
        bar.setPadding(padding, padding, padding, padding);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirm.setGravity(Gravity.END);
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.addView(bar);
        content.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setFocusable(true);
    }

    public List<UserAreaNo> getCountryList() {
        return countryList;
    }

    public static class Builder {
        private final Activity activity;
        private final OnCountrySelectedListener listener;
        private int cancelColor = 0xFF666666;
        private int confirmColor = 0xFF333333;
        private String cancelText = "";
        private String confirmText = "";
        private boolean cyclic;

        public Builder(Activity activity, OnCountrySelectedListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setConfirmColor(int color) {
            confirmColor = color;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setConfirmText(String text) {
            confirmText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public CountryCodePopup build() {
            return new CountryCodePopup(this);
        }
    }
}
