/*
 * Bottom-aligned, full-width dialog for picking one string from a wheel. Callers set the options,
 * title and listener through the chained setters before the view is built; applyPickerSettings,
 * run from initView, copies those fields into the views that initData looks up. Confirm reports
 * the wheel's current string and its index in options to the listener, then dismisses; cancel only
 * dismisses.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.common.widget.picker.OptionPickerView;
import com.fennevo.mobile.common.widget.picker.wheel.WheelView;

import java.util.List;

public class OptionPickerDialog extends BaseDialogFragment2 {
    public TextView cancelButton;
    public TextView confirmButton;
    public OnOptionSelectedListener listener;
    public OptionPickerView<String> optionPicker;
    public List<String> options;
    public String selectedOption;
    public String title;
    public TextView titleView;

    public interface OnOptionSelectedListener {
        void onSelected(String str, int i);
    }

    public final void applyPickerSettings() {
        // Without options nothing is applied, not even the title, so setOptions must come before
        // the view is built.
        if (this.options == null) {
            return;
        }
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }
        this.optionPicker.setData(this.options);
        this.optionPicker.setTextSize(16.0f, true);
        this.optionPicker.setAutoFitTextSize(true);
        // Text colors follow the app's night mode setting at the time the view is built.
        if (AppConfig.getInstance().isNightMode()) {
            this.optionPicker.setSelectedItemTextColorRes(ColorRes2.cs);
            this.optionPicker.setNormalItemTextColorRes(ColorRes2.c8);
        } else {
            this.optionPicker.setSelectedItemTextColorRes(ColorRes2.zg);
            this.optionPicker.setNormalItemTextColorRes(ColorRes2.zw);
        }
        this.optionPicker.setLineSpacing(16.0f, true);
        this.optionPicker.setVisibleItems(7);
        this.optionPicker.setShowDivider(true);
        this.optionPicker.setDividerColorRes(ColorRes2.y2);
        this.optionPicker.setDividerHeight(1.0f);
        // Seven rows show at once, and the wheel stops at both ends rather than wrapping around.
        WheelView<String> optionsWv1 = this.optionPicker.getOptionsWv1();
        optionsWv1.setCyclic(false);
        // With no preselected option the wheel keeps its default position.
        if (this.selectedOption == null) {
            return;
        }
        // Preselects the first option equal to selectedOption, where TextUtils.equals also matches
        // two nulls; with options A, B, C and selectedOption B, position 1 is set, and with no
        // match the position is left alone.
        int i = 0;
        while (true) {
            if (i >= this.options.size()) {
                break;
            }
            if (TextUtils.equals(this.options.get(i), this.selectedOption)) {
                this.optionPicker.setOpt1SelectedPosition(i);
                break;
            }
            i++;
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        if (this.listener != null) {
            // The index comes from indexOf, so with duplicate strings it is the first copy's
            // index: options A, B, A with the last row chosen report index 0.
            String opt1SelectedData = this.optionPicker.getOpt1SelectedData();
            this.listener.onSelected(opt1SelectedData, this.options.indexOf(opt1SelectedData));
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    @Override
    public void initListener() {
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OptionPickerDialog.this.onCancelClick(view);
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OptionPickerDialog.this.onConfirmClick(view);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.hq;
    }

    @Override
    public void initData() {
        this.optionPicker = (OptionPickerView) findView(ResIds.cb7);
        this.cancelButton = (TextView) findView(ResIds.cb2);
        this.confirmButton = (TextView) findView(ResIds.cbl);
        this.titleView = (TextView) findView(ResIds.gm);
        setBottomAligned(true);
        setFullWidth(true);
    }

    @Override
    public void initView() {
        applyPickerSettings();
    }

    public OptionPickerDialog setListener(OnOptionSelectedListener onOptionSelectedListener) {
        this.listener = onOptionSelectedListener;
        return this;
    }

    public OptionPickerDialog setOptions(List<String> list) {
        this.options = list;
        return this;
    }

    public OptionPickerDialog setTitle(String str) {
        this.title = str;
        return this;
    }
}
