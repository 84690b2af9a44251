/*
 * Centered popup that lets the user pick one day inside a date range and reports it on confirm.
 * initContentView binds the views, applies colors and wires the calendar's month-change, select
 * and intercept callbacks. setDateRange uses calendarView and the arrow views, so it must be
 * called after initContentView. The selection is kept in fields that each select callback updates,
 * and it is delivered through OnDateSelectListener only when the confirm button is clicked. The
 * displayed month, tracked in shownYear and shownMonth, decides which arrow images updateArrows
 * shows.
 */
package com.fennevo.mobile.common.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.haibin.calendarview.CalendarView;
import com.fennevo.mobile.common.widget.xpopup.core.CenterPopupView;
import com.app.mobile1.CalendarDay;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DateUtils;
import com.app.mobile1.DimenRes;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.AppConfig;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.ViewTracker;

import java.util.Calendar;

public class CalendarDialog extends CenterPopupView implements View.OnClickListener {

    public CalendarView calendarView;
    public ImageView prevArrow;
    public ImageView nextArrow;
    public TextView titleText;
    public TextView selectedDateText;
    public TextView cancelButton;
    public TextView confirmButton;

    /**
     * These stay 0 until a day is selected, and onClick passes them to the listener as they are.
     */
    public int selectedYear, selectedMonth, selectedDay, selectedWeek;
    /**
     * Range bounds with months numbered 1-12, set by setDateRange and compared with the calendar's
     * year, month and day values.
     */
    public int startYear, startMonth, startDay;
    public int endYear, endMonth, endDay;

    /**
     * The month currently shown, updated by onMonthChanged. Both fields start at 0.
     */
    private int shownYear, shownMonth;

    public OnDateSelectListener onDateSelectListener;

    public interface OnDateSelectListener {
        void onDateSelected(int year, int month, int day, int week);
    }

    public CalendarDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflater.inflate(LayoutIds5.d8, parent, false);
    }

    @Override
    public void initContentView(@NonNull View view) {
        super.initContentView(view);

        calendarView = view.findViewById(ViewIds3.g9);
        prevArrow = view.findViewById(ViewIds3.o1);
        nextArrow = view.findViewById(ViewIds3.o4);
        titleText = view.findViewById(ViewIds3.oq);
        selectedDateText = view.findViewById(ViewIds3.oi);
        cancelButton = view.findViewById(ViewIds3.gv);
        confirmButton = view.findViewById(ViewIds3.gk);

        // applyTheme also calls updateArrows. At this point the shown-month and range fields are
        // all 0, so both conditions match and both arrows get their range-edge images until a
        // month change or setDateRange updates them.
        applyTheme();

        prevArrow.setOnClickListener(this);
        nextArrow.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        ViewTracker.INSTANCE.attachShockListeners(cancelButton, confirmButton);

        calendarView.setOnMonthChangeListener(this::onMonthChanged);

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(CalendarDay calendarDay) {
                updateArrows();
            }

            @Override
            public void onCalendarSelect(CalendarDay calendarDay, boolean isClick) {
                selectedYear = calendarDay.getYear();
                selectedMonth = calendarDay.getMonth();
                selectedDay = calendarDay.getDay();
                selectedWeek = calendarDay.getWeek();
                // Shows year, month and day, each followed by its unit character, then the weekday
                // name from DateUtils.
                selectedDateText.setText(selectedYear + "年" + selectedMonth + "月" + selectedDay + "日  " + DateUtils.weekdayName(selectedWeek));
            }
        });

        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(CalendarDay calendarDay) {
                int day = calendarDay.getDay();
                int month = calendarDay.getMonth();
                int year = calendarDay.getYear();
                // Only the start and end months are checked: days before startDay in the start
                // month and days after endDay in the end month are blocked. Example: with a range
                // starting on day 10, days 1-9 of that month return true.
                if (year == startYear && month == startMonth && day < startDay) return true;
                if (year == endYear && month == endMonth && day > endDay) return true;
                return false;
            }

            @Override
            public void onCalendarInterceptClick(CalendarDay calendarDay, boolean isClick) {

            }
        });

        calendarView.scrollToCurrent();
    }

    /**
     * Splits both millisecond times with the default Calendar instance, which uses the device time
     * zone. It stores the parts, passes them to calendarView.setRange and refreshes the arrows.
     */
    public void setDateRange(long startMs, long endMs) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new java.util.Date(startMs));
        startYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-12 months that shownMonth and the
        // intercept check use.
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(new java.util.Date(endMs));
        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DAY_OF_MONTH);

        calendarView.setRange(startYear, startMonth, startDay, endYear, endMonth, endDay);
        updateArrows();
    }

    private void onMonthChanged(int year, int month) {
        titleText.setText(year + "年" + month + "月");
        shownYear = year;
        shownMonth = month;
        updateArrows();
    }

    public final void updateArrows() {
        // The alternate images mark the first and last month of the range. The displayed year and
        // month are compared.
        if (shownYear == startYear && shownMonth == startMonth) {
            prevArrow.setImageResource(ResourceIds5.jyc);
        } else {
            prevArrow.setImageDrawable(ColorUtils3.getDrawable(getContext(), ResourceIds5.jyy));
        }

        if (shownYear == endYear && shownMonth == endMonth) {
            nextArrow.setImageResource(ResourceIds5.jy2);
        } else {
            nextArrow.setImageDrawable(ColorUtils3.getDrawable(getContext(), ResourceIds5.jyl));
        }
    }

    public final void applyTheme() {
        selectedDateText.setBackground(ColorUtils3.getDrawable(getContext(), ResourceIds5.dx));
        updateArrows();

        calendarView.setSelectedColor(
                ColorUtils3.getColor(getContext(), ColorIds.go),
                ColorUtils3.getColor(getContext(), ColorIds.jp),
                ResourceUtils.getColor(ColorIds.ir)
        );

        // Picks one of two color pairs for setWeeColor, depending on AppConfig's night-mode flag.
        if (AppConfig.getInstance().isNightMode()) {
            calendarView.setWeeColor(Color.parseColor("#0affffff"), Color.parseColor("#66ffffff"));
        } else {
            calendarView.setWeeColor(Color.parseColor("#FBFBFB"), Color.parseColor("#74829B"));
        }
    }

    @Override
    public int getMaxWidth() {
        // Dialog width is capped at the screen width minus the dp_64 dimension.
        return DisplayUtils.getScreenWidth(getContext()) - ResourceUtils.getDimensionPixelSize(DimenRes.dp_64);
    }

    @Override
    public void onClick(View view) {
        // Cancel and confirm share the dismiss path. Only the id bound to confirmButton reports
        // the selection, and only when a listener is set. The ids bound to prevArrow and nextArrow
        // scroll the calendar backward or forward with animation.
        if (view.getId() == ViewIds3.gv || view.getId() == ViewIds3.gk) {
            if (view.getId() == ViewIds3.gk && onDateSelectListener != null) {
                onDateSelectListener.onDateSelected(selectedYear, selectedMonth, selectedDay, selectedWeek);
            }
            dismiss();
        } else if (view.getId() == ViewIds3.o1) {
            calendarView.scrollToPre(true);
        } else if (view.getId() == ViewIds3.o4) {
            calendarView.scrollToNext(true);
        }
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.onDateSelectListener = listener;
    }
}
