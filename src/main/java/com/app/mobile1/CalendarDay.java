package com.app.mobile1;

/**
 * One day of the calendar grid. getYear() is the year, getMonth() the month (1 to 12), getDay()
 * the day of the month and getWeek() the day of the week (0 is Sunday); isCurrentDay() marks today
 * and isCurrentMonth() a day of the month that is shown.
 */
public class CalendarDay {
    public int year;
    public int month;
    public int day;
    public int week;
    public boolean currentMonth;
    public boolean currentDay;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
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
