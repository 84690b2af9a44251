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
    public void q(int x, int y) {
    }

    /** Called once before the days are drawn, once the item sizes are known. */
    public void r() {
    }

    /** Draws the scheme mark of a day. */
    public abstract void w(Canvas canvas, CalendarDay calendar, int x, int y);

    /** Draws the selected day's mark; true also asks for its scheme mark, which no day has here. */
    public abstract boolean x(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme);

    public abstract void y(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    public void onPreviewHook() {
        r();
    }

    @Override
    public void drawDay(Canvas canvas, CalendarDay day, int x, int y, boolean isSelected) {
        q(x, y);
        if (isSelected) {
            x(canvas, day, x, y, false);
        }
        y(canvas, day, x, y, false, isSelected);
    }
}
