package com.fennevo.mobile.common.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.app.mobile1.ValueChangeListener2;
import com.fennevo.mobile.common.widget.picker.wheel.WheelView;

import java.util.List;

/**
 * 单列选项选择器：包着一个 WheelView，选中变化时按（位置，数据）三组回调，第二、三组为空
 */
public class OptionPickerView<T> extends LinearLayout {

    private final WheelView<T> optionsWv1;
    private boolean resetSelectedPosition;
    private ValueChangeListener2<T> onOptionsSelectedListener;

    public OptionPickerView(Context context) {
        this(context, null);
    }

    public OptionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        optionsWv1 = new WheelView<>(context);
        addView(optionsWv1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        optionsWv1.setOnItemSelectedListener((wheelView, data, position) -> {
            if (onOptionsSelectedListener != null) {
                onOptionsSelectedListener.onChanged(position, data, -1, null, -1, null);
            }
        });
    }

    public WheelView<T> getOptionsWv1() {
        return optionsWv1;
    }

    /**
     * 设置数据；resetSelectedPosition 为 true 时选中第一项
     */
    public void setData(List<T> data) {
        optionsWv1.setData(data);
        if (resetSelectedPosition) {
            optionsWv1.setSelectedItemPosition(0);
        }
    }

    public void setResetSelectedPosition(boolean resetSelectedPosition) {
        this.resetSelectedPosition = resetSelectedPosition;
    }

    public void setOpt1SelectedPosition(int position) {
        optionsWv1.setSelectedItemPosition(position);
    }

    public T getOpt1SelectedData() {
        return optionsWv1.getSelectedItemData();
    }

    public void setOnOptionsSelectedListener(ValueChangeListener2<T> listener) {
        this.onOptionsSelectedListener = listener;
    }

    public void setVisibleItems(int visibleItems) {
        optionsWv1.setVisibleItems(visibleItems);
    }

    public void setTextSize(float textSize, boolean isDp) {
        optionsWv1.setTextSize(textSize, isDp);
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        optionsWv1.setLineSpacing(lineSpacing, isDp);
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        optionsWv1.setTextBoundaryMargin(margin, isDp);
    }

    public void setShowDivider(boolean showDivider) {
        optionsWv1.setShowDivider(showDivider);
    }

    public void setDividerHeight(float dividerHeight) {
        optionsWv1.setDividerHeight(dividerHeight);
    }

    public void setDividerColorRes(int colorRes) {
        optionsWv1.setDividerColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setAutoFitTextSize(boolean autoFitTextSize) {
        optionsWv1.setAutoFitTextSize(autoFitTextSize);
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        optionsWv1.setSelectedItemTextColorRes(colorRes);
    }

    public void setNormalItemTextColorRes(int colorRes) {
        optionsWv1.setNormalItemTextColorRes(colorRes);
    }
}
