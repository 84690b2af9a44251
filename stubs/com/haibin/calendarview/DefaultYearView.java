// Stand-in for CalendarView's DefaultYearView (com.haibin.calendarview), which no registry serves.
package com.haibin.calendarview;

import android.content.Context;

public class DefaultYearView extends YearView {

    public DefaultYearView(Context context) {
        super(context);
    }
}
