package com.app.mobile1;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fennevo.mobile.kqd.data.CompanyWheel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a wheel of odds companies. Confirming hands the company under the wheel to
 * the listener; the wheel starts on the selected company when it is in the list.
 */
public class CompanyWheelDialog extends DialogFragment {

    public interface OnSelectListener {
        void onSelected(CompanyWheel wheel);
    }

    public List<CompanyWheel> wheels = new ArrayList<>();
    public CompanyWheel selected;
    public OnSelectListener listener;

    public CompanyWheelDialog setData(List<CompanyWheel> list) {
        this.wheels = list == null ? new ArrayList<>() : list;
        return this;
    }

    public CompanyWheelDialog setWheels(List<CompanyWheel> list) {
        return setData(list);
    }

    public CompanyWheelDialog setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public CompanyWheelDialog setOnWheelSelectedListener(OnSelectListener listener) {
        return setOnSelectListener(listener);
    }

    public void setSelected(CompanyWheel wheel) {
        this.selected = wheel;
    }

    public void setSelectedWheel(CompanyWheel wheel) {
        setSelected(wheel);
    }

    public void show(FragmentManager manager) {
        show(manager, "CompanyWheelDialog");
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView confirmView = new TextView(requireContext());
        confirmView.setText("确定");
        confirmView.setGravity(Gravity.END);
        confirmView.setPadding(padding, padding, padding, padding);
        root.addView(confirmView);
        NumberPicker wheel = new NumberPicker(requireContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String[] texts = new String[wheels.size()];
        int current = 0;
        for (int i = 0; i < texts.length; i++) {
            texts[i] = wheels.get(i).getWheelText();
            if (selected != null && selected.getBookId().equals(wheels.get(i).getBookId())) {
                current = i;
            }
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length == 0 ? null : texts);
        wheel.setValue(current);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        confirmView.setOnClickListener(v -> {
            if (listener != null && !wheels.isEmpty()) {
                listener.onSelected(wheels.get(wheel.getValue()));
            }
            dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
