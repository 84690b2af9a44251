/*
 * One date cell of a schedule picker, keeping month, year and day as separate strings plus two
 * display flags. selected marks the chosen cell and showDateIv toggles a date marker; both are
 * bound from JSON under the same names. The four-argument constructor does not set showDateIv,
 * which stays false until setShowDateIv is called, and the getters return raw values, possibly
 * null.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;

public class ScheduleDate {
    // 日期对应的月分 07月 08月...
    @SerializedName("dateMonth")
    private String dateMonth;
    // 日期对应的年
    @SerializedName("dateYear")
    private String dateYear;
    // 具体的日期 00，01，15等
    @SerializedName("dateStr")
    private String dateStr;
    // 是否被选中
    @SerializedName("selected")
    private boolean selected;
    // 是否显示日期标识
    @SerializedName("showDateIv")
    private boolean showDateIv;

    public ScheduleDate() {
    }

    public ScheduleDate(String dateMonth, String dateYear, String dateStr, boolean selected) {
        this.dateMonth = dateMonth;
        this.dateYear = dateYear;
        this.dateStr = dateStr;
        this.selected = selected;
    }

    public String getDateMonth() {
        return dateMonth;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getDateYear() {
        return dateYear;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowDateIv() {
        return showDateIv;
    }

    public void setDateMonth(String dateMonth) {
        this.dateMonth = dateMonth;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDateYear(String dateYear) {
        this.dateYear = dateYear;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowDateIv(boolean showDateIv) {
        this.showDateIv = showDateIv;
    }

    /**
     * showDateIv is omitted here, so two cells differing only in marker state print the same text.
     */
    @Override
    public String toString() {
        return "ScheduleDate{" +
                "dateMonth='" + dateMonth + '\'' +
                ", dateYear='" + dateYear + '\'' +
                ", dateStr='" + dateStr + '\'' +
                ", selected=" + selected +
                '}';
    }
}
