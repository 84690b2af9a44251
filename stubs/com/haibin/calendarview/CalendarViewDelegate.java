// Stand-in for CalendarView's settings (com.haibin.calendarview), which no registry serves: the
// views' classes and colours from the layout, the selectable range, the chosen day and the
// listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.app.mobile1.CalendarDay;

public class CalendarViewDelegate {

    public String monthViewClassPath;
    public String yearViewClassPath;

    public int selectedThemeColor = Color.rgb(0x1E, 0x8A, 0xE8);
    public int selectedTextColor = Color.WHITE;
    public int curMonthTextColor = Color.rgb(0x33, 0x33, 0x33);
    public int otherMonthTextColor = Color.rgb(0xBB, 0xBB, 0xBB);
    public int curDayTextColor = Color.rgb(0xE5, 0x39, 0x35);
    public int schemeColor = Color.rgb(0xE1, 0xE1, 0xE1);
    public int schemeTextColor = Color.rgb(0x33, 0x33, 0x33);

    /** Range ends as year * 10000 + month * 100 + day; 0 leaves that end open. */
    public int minDate;
    public int maxDate;

    public CalendarDay selected;
    public CalendarView.OnCalendarSelectListener selectListener;
    public CalendarView.OnCalendarInterceptListener interceptListener;
    public CalendarView.OnMonthChangeListener monthChangeListener;

    /**
     * Reads the class names from the layout's month_view and year_view attributes.
     */
    public CalendarViewDelegate(Context context, AttributeSet attrs) {
        monthViewClassPath = readString(context, attrs, "month_view");
        yearViewClassPath = readString(context, attrs, "year_view");
    }

    private static String readString(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        String value = array.getString(0);
        array.recycle();
        return value;
    }

    public String getYearViewClassPath() {
        return yearViewClassPath;
    }

    public Class<?> getYearViewClass() throws ClassNotFoundException {
        return Class.forName(yearViewClassPath);
    }

    public static int dateKey(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    public boolean isInRange(CalendarDay day) {
        int key = dateKey(day.getYear(), day.getMonth(), day.getDay());
        return (minDate == 0 || key >= minDate) && (maxDate == 0 || key <= maxDate);
    }

    public boolean isSelected(CalendarDay day) {
        return selected != null && selected.getYear() == day.getYear() && selected.getMonth() == day.getMonth() && selected.getDay() == day.getDay();
    }
}
