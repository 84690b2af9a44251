// Stand-in for CalendarView (com.haibin.calendarview), which no registry serves: a week bar over
// one month's grid (the month_view class named in the layout), with month paging, a selectable
// range, and select, intercept and month change listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.mobile1.CalendarDay;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class CalendarView extends LinearLayout {

    /** Told when a day is selected, or a day outside the range is tapped. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(CalendarDay calendar);

        void onCalendarSelect(CalendarDay calendar, boolean isClick);
    }

    /** Decides which days can't be selected, and is told when one is tapped. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(CalendarDay calendar);

        void onCalendarInterceptClick(CalendarDay calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public final CalendarViewDelegate delegate;
    public final LinearLayout weekBar;
    public final MonthView monthView;
    /** The month shown, 1-based. */
    public int year;
    public int month;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        delegate = new CalendarViewDelegate(context, attrs);
        weekBar = new LinearLayout(context);
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            TextView label = new TextView(context);
            label.setText(weekdays[day]);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, padding, 0, padding);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        try {
            monthView = (MonthView) Class.forName(delegate.monthViewClassPath).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("month_view must name a MonthView class", e);
        }
        monthView.calendarView = this;
        monthView.setup(delegate);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Calendar today = Calendar.getInstance();
        showMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        delegate.selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        delegate.interceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        delegate.monthChangeListener = listener;
    }

    /**
     * Shows the current month and selects today, as a tap would.
     */
    public void scrollToCurrent() {
        Calendar now = Calendar.getInstance();
        showMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, true);
        for (CalendarDay day : monthView.items) {
            if (day.isCurrentDay()) {
                onDayClicked(day);
                break;
            }
        }
    }

    /** Shows the previous month, unless it is before the range. */
    public void scrollToPre(boolean smoothScroll) {
        int y = month == 1 ? year - 1 : year;
        int m = month == 1 ? 12 : month - 1;
        if (delegate.minDate == 0 || CalendarViewDelegate.dateKey(y, m, 31) >= delegate.minDate) {
            showMonth(y, m, true);
        }
    }

    /** Shows the next month, unless it is after the range. */
    public void scrollToNext(boolean smoothScroll) {
        int y = month == 12 ? year + 1 : year;
        int m = month == 12 ? 1 : month + 1;
        if (delegate.maxDate == 0 || CalendarViewDelegate.dateKey(y, m, 1) <= delegate.maxDate) {
            showMonth(y, m, true);
        }
    }

    /**
     * Limits selection to the days from the start date to the end date (months 1-based); the shown
     * month is moved inside the range.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        delegate.minDate = CalendarViewDelegate.dateKey(minYear, minMonth, minDay);
        delegate.maxDate = CalendarViewDelegate.dateKey(maxYear, maxMonth, maxDay);
        int shown = CalendarViewDelegate.dateKey(year, month, 0);
        if (shown < CalendarViewDelegate.dateKey(minYear, minMonth, 0)) {
            showMonth(minYear, minMonth, true);
        } else if (shown > CalendarViewDelegate.dateKey(maxYear, maxMonth, 0)) {
            showMonth(maxYear, maxMonth, true);
        } else {
            monthView.invalidate();
        }
    }

    /** Colours of the selected day's mark and text. */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        delegate.selectedThemeColor = selectedThemeColor;
        delegate.selectedTextColor = selectedTextColor;
        monthView.updateStyle();
    }

    /** Colours of the week bar and its labels. */
    public void setWeeColor(int weekBackground, int weekTextColor) {
        weekBar.setBackgroundColor(weekBackground);
        for (int index = 0; index < weekBar.getChildCount(); index++) {
            ((TextView) weekBar.getChildAt(index)).setTextColor(weekTextColor);
        }
    }

    /**
     * Fills the grid with the weeks that hold the month, from Sunday to Saturday.
     */
    public final void showMonth(int year, int month, boolean notify) {
        this.year = year;
        this.month = month;
        Calendar now = Calendar.getInstance();
        Calendar cursor = Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        cursor.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cursor.get(Calendar.DAY_OF_WEEK));
        monthView.items.clear();
        do {
            for (int index = 0; index < 7; index++) {
                CalendarDay day = new CalendarDay();
                day.setYear(cursor.get(Calendar.YEAR));
                day.setMonth(cursor.get(Calendar.MONTH) + 1);
                day.setDay(cursor.get(Calendar.DAY_OF_MONTH));
                day.setWeek(cursor.get(Calendar.DAY_OF_WEEK) - 1);
                day.setCurrentMonth(cursor.get(Calendar.MONTH) + 1 == month);
                day.setCurrentDay(cursor.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                        && cursor.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR));
                monthView.items.add(day);
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
        } while (cursor.get(Calendar.MONTH) + 1 == month);
        monthView.requestLayout();
        monthView.invalidate();
        if (notify && delegate.monthChangeListener != null) {
            delegate.monthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * A tapped day outside the range is reported as such, one the intercept listener rejects goes
     * to that listener, and any other is selected (moving to its month if needed).
     */
    final void onDayClicked(CalendarDay day) {
        if (!delegate.isInRange(day)) {
            if (delegate.selectListener != null) {
                delegate.selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (monthView.onCalendarIntercept(day)) {
            delegate.interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        delegate.selected = day;
        if (day.getYear() != year || day.getMonth() != month) {
            showMonth(day.getYear(), day.getMonth(), true);
        }
        monthView.invalidate();
        if (delegate.selectListener != null) {
            delegate.selectListener.onCalendarSelect(day, true);
        }
    }
}
