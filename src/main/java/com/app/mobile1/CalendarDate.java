/*
 * Mutable holder for one day cell of a calendar, with no behavior apart from a debug string.
 */
package com.app.mobile1;

public class CalendarDate {

    public long timestamp;
    public String weekName; //星期几
    public int weekNumber;
    public String date;
    public boolean isToday;
    public String dayLabel; //日期
    public boolean selected;
    public String note;

    @Override
    public String toString() {
        // The debug string omits selected and note, and prints timestamp under the label "million"
        // and dayLabel under the label "day".
        return "CalendarDateEntity{" +
                "million=" + timestamp +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNumber +
                ", date='" + date + '\'' +
                ", isToday=" + isToday +
                ", day='" + dayLabel + '\'' +
                '}';
    }
}
