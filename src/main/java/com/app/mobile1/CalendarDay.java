package com.app.mobile1;

/**
 * One day of the calendar grid. m() is the year, g() the month (1 to 12), d() the day of the
 * month and l() the day of the week (0 is Sunday); p() marks today and q() a day of the month
 * that is shown.
 */
public class CalendarDay {
    public int year;
    public int month;
    public int day;
    public int week;
    public boolean currentMonth;
    public boolean currentDay;

    public int m() {
        return year;
    }

    public int g() {
        return month;
    }

    public int d() {
        return day;
    }

    public int l() {
        return week;
    }

    public boolean p() {
        return currentDay;
    }

    public boolean q() {
        return currentMonth;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }
}
