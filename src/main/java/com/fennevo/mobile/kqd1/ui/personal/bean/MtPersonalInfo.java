/*
 * Adds three values to PersonalInfo that Gson reads from the JSON keys continuousRed, redNumber
 * and weekResponseRate. Each is exposed through a plain getter and setter.
 */
package com.fennevo.mobile.kqd1.ui.personal.bean;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.kqd1.data.PersonalInfo;

/**
 * 履历信息
 */
public class MtPersonalInfo extends PersonalInfo {
    /**
     * All three fields are Strings, so numbers from the JSON pass through unparsed and
     * unformatted. An absent key leaves the field null rather than "0".
     */
    @SerializedName("continuousRed")
    private String continuousRed;

    @SerializedName("redNumber")
    private String redNumber;

    @SerializedName("weekResponseRate")
    private String weekResponseRate;

    public String getContinuousRed() {
        return continuousRed;
    }

    public String getRedNumber() {
        return redNumber;
    }

    public String getWeekResponseRate() {
        return weekResponseRate;
    }

    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }
}
