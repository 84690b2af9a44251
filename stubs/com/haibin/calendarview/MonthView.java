// Stand-in for CalendarView's MonthView (com.haibin.calendarview), which no registry serves: one
// month's grid, drawn through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import com.app.mobile1.CalendarDay;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** Called before each day is drawn, with its top left corner. */
    public void onLoopStart(int x, int y) {
    }

    /** Draws the scheme mark of a day. */
    public abstract void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y);

    /** Draws the selected day's mark; true also asks for its scheme mark, which no day has here. */
    public abstract boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme);

    public abstract void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    public void drawDay(Canvas canvas, CalendarDay day, int x, int y, boolean isSelected) {
        onLoopStart(x, y);
        if (isSelected) {
            onDrawSelected(canvas, day, x, y, false);
        }
        onDrawText(canvas, day, x, y, false, isSelected);
    }
}
