package com.fennevo.mobile.baselib.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.widget.ColumnWheelDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * A bottom sheet for picking a date inside a range: year, month and day wheels, or in display mode
 * 1 only year and month. A button's callback gets the chosen date; returning true keeps the sheet
 * open.
 */
public class DateTimeWheelDialog extends Dialog {
    public TextView cancelView;
    public TextView titleView;
    public TextView okView;
    public LinearLayout content;
    public NumberPicker yearWheel;
    public NumberPicker monthWheel;
    public NumberPicker dayWheel;
    public Calendar start;
    public Calendar end;
    public boolean clampSelected;

    public interface OnClickCallback {
        boolean callBack(View view, @NonNull Date selectedDate);
    }

    public interface ClickCallBack extends OnClickCallback {
    }

    public interface OnButtonClickListener {
        boolean onClick(View view, @NonNull Date date);
    }

    public DateTimeWheelDialog(Context context) {
        super(context);
        cancelView = new TextView(context);
        titleView = new TextView(context);
        okView = new TextView(context);
        content = new LinearLayout(context);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        ColumnWheelDialog.layoutAsSheet(this, cancelView, titleView, okView, content);
        start = Calendar.getInstance();
        start.add(Calendar.YEAR, -10);
        end = Calendar.getInstance();
        end.add(Calendar.YEAR, 10);
        yearWheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateLimits());
        monthWheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateLimits());
        setSelectedDate(new Date());
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        content.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContentMargin(int margin) {
        content.setPadding(margin, 0, margin, 0);
    }

    public void setContentPadding(int padding) {
        setContentMargin(padding);
    }

    public void setMargin(int margin) {
        setContentMargin(margin);
    }

    /**
     * Mode 1 picks a month (year and month); any other mode picks a day.
     */
    public void setDisplayMode(int mode) {
        dayWheel.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setShowType(int type) {
        setDisplayMode(type);
    }

    public void setShowMode(int mode) {
        setDisplayMode(mode);
    }

    /**
     * Only dates from start to end can be picked. With clampSelected a selected date outside the
     * range is moved to its nearest end.
     */
    public void setDateRange(Date startDate, Date endDate, boolean clampSelected) {
        Date selected = getSelectedDate();
        start.setTime(startDate);
        end.setTime(endDate);
        this.clampSelected = clampSelected;
        setSelectedDate(selected);
    }

    public void setSelectedDate(Date date) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(date);
        if (clampSelected && selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (clampSelected && selected.after(end)) {
            selected.setTime(end.getTime());
        }
        yearWheel.setMinValue(start.get(Calendar.YEAR));
        yearWheel.setMaxValue(end.get(Calendar.YEAR));
        yearWheel.setValue(selected.get(Calendar.YEAR));
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(selected.get(Calendar.MONTH) + 1);
        dayWheel.setMinValue(1);
        dayWheel.setMaxValue(31);
        dayWheel.setValue(selected.get(Calendar.DAY_OF_MONTH));
        updateLimits();
    }

    /**
     * Keeps the month and day wheels to what the range and the chosen year and month allow.
     */
    private void updateLimits() {
        int year = yearWheel.getValue();
        int firstMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        monthWheel.setMinValue(firstMonth);
        monthWheel.setMaxValue(lastMonth);
        int month = monthWheel.getValue();
        Calendar days = Calendar.getInstance();
        days.clear();
        days.set(year, month - 1, 1);
        boolean startMonth = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
        dayWheel.setMinValue(startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1);
        dayWheel.setMaxValue(endMonth ? end.get(Calendar.DAY_OF_MONTH) : days.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The chosen day at midnight; in mode 1 the first day of the chosen month.
     */
    public Date getSelectedDate() {
        Calendar selected = Calendar.getInstance();
        selected.clear();
        int day = dayWheel.getVisibility() == View.VISIBLE ? dayWheel.getValue() : 1;
        selected.set(yearWheel.getValue(), monthWheel.getValue() - 1, day);
        return selected.getTime();
    }

    public void setCancelButton(CharSequence text, OnClickCallback callback) {
        bindButton(cancelView, text, callback);
    }

    public void setOkButton(CharSequence text, OnClickCallback callback) {
        bindButton(okView, text, callback);
    }

    public void setCancelCallBack(CharSequence text, ClickCallBack callback) {
        setCancelButton(text, callback);
    }

    public void setConfirmCallBack(CharSequence text, ClickCallBack callback) {
        setOkButton(text, callback);
    }

    public void setCancelButton(CharSequence text, OnButtonClickListener listener) {
        setCancelButton(text, (OnClickCallback) listener::onClick);
    }

    public void setOkButton(CharSequence text, OnButtonClickListener listener) {
        setOkButton(text, (OnClickCallback) listener::onClick);
    }

    private void bindButton(TextView button, CharSequence text, OnClickCallback callback) {
        button.setText(text);
        button.setOnClickListener(v -> {
            if (callback == null || !callback.callBack(v, getSelectedDate())) {
                dismiss();
            }
        });
    }
}
