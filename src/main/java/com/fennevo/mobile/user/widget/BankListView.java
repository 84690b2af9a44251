package com.fennevo.mobile.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Looping wheel of bank names; tells its listener the index that comes to rest in the middle.
 */
public class BankListView extends NumberPicker {

    public interface LoopListener {
        void onItemSelect(int index);
    }

    public BankListView(Context context) {
        super(context);
    }

    public BankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoopListener(LoopListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelect(newVal));
    }

    public void setDataList(List<String> list) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, list.size() - 1));
        setDisplayedValues(list.isEmpty() ? null : list.toArray(new String[0]));
        setWrapSelectorWheel(true);
    }
}
