// Stand-in for CalendarView's WeekView (com.haibin.calendarview), which no registry serves: one
// week's row, drawn through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import com.app.mobile1.CalendarDay;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Draws the scheme mark of a day. */
    public abstract void onDrawScheme(Canvas canvas, CalendarDay calendar, int x);

    /** Draws the selected day's mark; true also asks for its scheme mark, which no day has here. */
    public abstract boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme);

    public abstract void onDrawText(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    public void drawDay(Canvas canvas, CalendarDay day, int x, int y, boolean isSelected) {
        if (isSelected) {
            onDrawSelected(canvas, day, x, false);
        }
        onDrawText(canvas, day, x, false, isSelected);
    }
}
