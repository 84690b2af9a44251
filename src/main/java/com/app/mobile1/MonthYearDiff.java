/*
 * Serializable data holder for a month and a year with getters and setters, plus count and diff
 * values that can be set.
 */
package com.app.mobile1;

import java.io.Serializable;

/** 月份差实体类 */
public final class MonthYearDiff implements Serializable {
    private int count;
    private int diff;
    private int month;
    private int year;

    // Getters and setters
    public int getMonth() { return month; }
    public int getYear() { return year; }

    public void setMonth(int month) { this.month = month; }
    public void setYear(int year) { this.year = year; }
    public void setDiff(int diff) { this.diff = diff; }
    public void setCount(int count) { this.count = count; }
}
