/*
 * Shows two side-by-side option wheels in a full-width dialog aligned to the bottom. The option
 * lists, the initial selections and two callbacks come from the constructor. initData binds the
 * views, initView fills and styles both pickers and preselects the given options, and initListener
 * wires the buttons. Changing the first wheel hands its value and the second picker to a callback,
 * so the caller can update the second picker. Confirm reads both wheels at that moment and passes
 * them on.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.picker.OptionPickerView;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * 两级选项选择对话框
 */
public class OptionPickerDialog2 extends BaseDialogFragment2 {
    public OptionPickerView<String> firstPicker;
    public OptionPickerView<String> secondPicker;
    public TextView cancelView;
    public TextView confirmView;

    public List<String> firstOptions;
    public List<String> secondOptions;
    public String firstSelected;
    public String secondSelected;

    /**
     * Receives the first and second selected options when the dialog is confirmed; its return
     * value is ignored.
     */
    public Function2<String, String, Integer> onConfirmListener;
    /**
     * Receives the newly chosen first option together with the second picker, so the caller can
     * change what the second picker shows.
     */
    public Function2<String, OptionPickerView<String>, Integer> onFirstSelectedListener;

    public OptionPickerDialog2(List<String> firstOptions, List<String> secondOptions, String firstSelected, String secondSelected, Function2<String, String, Integer> onConfirmListener, Function2<String, OptionPickerView<String>, Integer> onFirstSelectedListener) {
        this.firstOptions = firstOptions;
        this.secondOptions = secondOptions;
        this.secondSelected = secondSelected;
        this.firstSelected = firstSelected;
        this.onConfirmListener = onConfirmListener;
        this.onFirstSelectedListener = onFirstSelectedListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_option_picker;
    }

    @Override
    public void initData() {
        // setupPickers and the listeners use these views, so this binding has to happen before
        // them.
        firstPicker = findView(R.id.opv_first);
        secondPicker = findView(R.id.opv_second);
        cancelView = findView(R.id.tv_cancel);
        confirmView = findView(R.id.tv_confirm);
        setBottomAligned(true);
        setFullWidth(true);
    }

    @Override
    public void initView() {
        setupPickers();
    }

    @Override
    public void initListener() {
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);

        firstPicker.setOnOptionsSelectedListener(new ValueChangeListener2<String>() {
            @Override
            public void onChanged(int indexOpt1, @Nullable String opt1, int indexOpt2, @Nullable String opt2, int indexOpt3, @Nullable String opt3) {
                // The listener is optional; without it, changing the first wheel does nothing
                // else.
                if (onFirstSelectedListener != null) {
                    onFirstSelectedListener.invoke(opt1, secondPicker);
                }
            }
        });
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * The selections are read from the wheels, not from the constructor values, so the user's
     * scrolling is reported. The dialog closes whether or not a listener is set.
     */
    private void onConfirmClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        if (onConfirmListener != null) {
            firstSelected = firstPicker.getOpt1SelectedData();
            secondSelected = secondPicker.getOpt1SelectedData();
            if (onConfirmListener != null) onConfirmListener.invoke(firstSelected, secondSelected);
        }
        dismiss();
    }

    public final void setupPickers() {
        firstPicker.setData(firstOptions);
        firstPicker.setTextSize(16f, true);
        firstPicker.setAutoFitTextSize(true);
        // Picks the night or day text colors for the first picker at setup time; a later mode
        // change does not restyle an open dialog.
        if (AppConfig.getInstance().isNightMode()) {
            firstPicker.setSelectedItemTextColorRes(R.color.picker_selected_text_night);
            firstPicker.setNormalItemTextColorRes(R.color.picker_normal_text_night);
        } else {
            firstPicker.setSelectedItemTextColorRes(R.color.picker_selected_text);
            firstPicker.setNormalItemTextColorRes(R.color.picker_normal_text);
        }
        firstPicker.setLineSpacing(16f, true);
        firstPicker.setVisibleItems(7);
        firstPicker.setShowDivider(true);
        firstPicker.setDividerColorRes(R.color.picker_divider);
        firstPicker.setDividerHeight(1f);
        // The wheel stops at both ends instead of wrapping around.
        firstPicker.getOptionsWv1().setCyclic(false);

        secondPicker.setData(secondOptions);
        secondPicker.setTextSize(16f, true);
        secondPicker.setAutoFitTextSize(true);
        if (AppConfig.getInstance().isNightMode()) {
            secondPicker.setSelectedItemTextColorRes(R.color.picker_selected_text_night);
            secondPicker.setNormalItemTextColorRes(R.color.picker_normal_text_night);
        } else {
            secondPicker.setSelectedItemTextColorRes(R.color.picker_selected_text);
            secondPicker.setNormalItemTextColorRes(R.color.picker_normal_text);
        }
        secondPicker.setLineSpacing(16f, true);
        secondPicker.setVisibleItems(7);
        secondPicker.setShowDivider(true);
        secondPicker.setDividerColorRes(R.color.picker_divider);
        secondPicker.setDividerHeight(1f);
        secondPicker.getOptionsWv1().setCyclic(false);

        // Preselects the first equal entry. If nothing matches, the picker keeps its default
        // position. A null entry in the list would throw at equals.
        for (int i = 0; i < firstOptions.size(); i++) {
            if (firstOptions.get(i).equals(firstSelected)) {
                firstPicker.setOpt1SelectedPosition(i);
                break;
            }
        }

        // Works the same way for the second list; a match is searched only within the list given
        // to the constructor.
        for (int i = 0; i < secondOptions.size(); i++) {
            if (secondOptions.get(i).equals(secondSelected)) {
                secondPicker.setOpt1SelectedPosition(i);
                break;
            }
        }
    }
}
