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

    /** Called once before the days are drawn, once the item sizes are known. */
    public void q() {
    }

    /** Draws the scheme mark of a day. */
    public abstract void w(Canvas canvas, CalendarDay calendar, int x);

    /** Draws the selected day's mark; true also asks for its scheme mark, which no day has here. */
    public abstract boolean x(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme);

    public abstract void y(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    public void onPreviewHook() {
        q();
    }

    @Override
    public void drawDay(Canvas canvas, CalendarDay day, int x, int y, boolean isSelected) {
        if (isSelected) {
            x(canvas, day, x, false);
        }
        y(canvas, day, x, false, isSelected);
    }
}
