/*
 * Shows a bottom-aligned dialog with a list of strings on a non-cyclic wheel and reports the
 * chosen string. Callers set the items, the preselected value and the listener through the chained
 * setters before the views are built, because initViews calls setupWheel, which reads items and
 * selectedValue. Confirm dismisses the dialog and then passes the wheel's current item to the
 * listener; cancel only dismisses.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.common.widget.picker.wheel.WheelView;

import java.util.List;

public class WheelPickerDialog extends BaseDialogFragment {
    public WheelView<String> wheelView;
    public TextView cancelView;
    public TextView confirmView;
    public List<String> items;
    public String selectedValue;
    /**
     * Optional. When it is null, confirm still dismisses the dialog but reports nothing.
     */
    public OnItemPickedListener pickListener;

    @Override
    public int getLayoutId() {
        return LayoutRes2.dialog_wheel_picker;
    }

    @Override
    public void initViews() {
        // An unchecked cast; the layout must hold a WheelView at this id.
        wheelView = (WheelView<String>) findView(IdRes3.wheel_view);
        cancelView = (TextView) findView(IdRes3.tv_cancel);
        confirmView = (TextView) findView(IdRes3.tv_confirm);

        setupWheel();
        setGravityBottom(true);
    }

    @Override
    public void bindListeners() {
        cancelView.setOnClickListener(v -> onCancelClick(v));
        confirmView.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public void loadData() {
        // no-op
    }

    public final void setupWheel() {
        wheelView.setData(items);
        wheelView.setTextSize(17f, true);
        wheelView.setAutoFitTextSize(true);

        // Picks the night or day color pair once, when the wheel is set up; a mode change while
        // the dialog is open is not reflected.
        if (AppConfig.getInstance().isNightMode()) {
            wheelView.setSelectedItemTextColorRes(ColorRes3.wheel_selected_text_night);
            wheelView.setNormalItemTextColorRes(ColorRes3.wheel_normal_text_night);
        } else {
            wheelView.setSelectedItemTextColorRes(ColorRes3.wheel_selected_text);
            wheelView.setNormalItemTextColorRes(ColorRes3.wheel_normal_text);
        }

        wheelView.setLineSpacing(15f, true);
        wheelView.setVisibleItems(7);
        wheelView.setCyclic(false);
        wheelView.setShowDivider(true);
        wheelView.setDividerColor(0xFFE7F0FC);
        wheelView.setDividerHeight(0.5f, true);

        // indexOf compares with equals. A null or unknown selectedValue gives -1, which leaves the
        // wheel at its default position. items must be set before this point, or indexOf throws.
        int position = items.indexOf(selectedValue);
        if (position >= 0) {
            wheelView.setSelectedItemPosition(position);
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Dismisses first and reads the selection afterwards, so the listener runs after the
        // dialog has started closing.
        dismiss();
        if (pickListener != null && wheelView != null) {
            String selectedItemData = wheelView.getSelectedItemData();
            pickListener.onItemPicked(selectedItemData);
        }
    }

    public WheelPickerDialog setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public WheelPickerDialog setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        return this;
    }

    public WheelPickerDialog setOnItemPickedListener(OnItemPickedListener listener) {
        this.pickListener = listener;
        return this;
    }

    public interface OnItemPickedListener {
        void onItemPicked(String item);
    }
}
