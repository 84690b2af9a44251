/*
 * Holds one host-versus-away comparison row: a text value for each side, a label, a bar fraction
 * for each side and the colors for the bars. The three-argument constructor derives everything
 * from two raw floats. The larger side gets fraction 1 and its solid color. The smaller side gets
 * its value divided by the larger value and a translucent color. When the values are equal, both
 * sides get fraction 1 and the translucent color. The eight-argument constructor and the setters
 * store precomputed values exactly as given.
 */
package com.fennevo.mobile.baselib.api.data;

import android.graphics.Color;

public class FootballHostAwayValueBean {

    private float hostPercent;
    private String hostValue;
    private String des;
    private float awayPercent;
    private String awayValue;
    private int bgColor;
    private int startColorLeft;
    private int startColorRight;

    public FootballHostAwayValueBean(float hostValue,String des, float awayValue) {

        // The background color is fixed here and does not depend on the two values.
        this.bgColor = Color.parseColor("#f2f4f9");

        int colorHost = Color.parseColor("#ff5d5d");
        // The eight-digit form of Color.parseColor puts an alpha byte first, so the two "Bg"
        // colors are translucent versions of the solid colors above.
        int colorHostBg = Color.parseColor("#4cff5d5d");
        int colorAway = Color.parseColor("#647aef");
        int colorAwayBg = Color.parseColor("#4c647aef");



        // Both fractions start at 1, and each branch lowers at most one of them, so the larger
        // side always fills its whole bar.
        float aPer = 1f, hPer = 1f;

        if (hostValue > awayValue) {
            // Host is larger here. For example, host 8 and away 2 give aPer 0.25 and hPer 1, and
            // only the away bar switches to the translucent color.
            aPer = awayValue / hostValue;
            colorAway = colorAwayBg;
        } else if (hostValue == awayValue) {

            // On a tie, neither side is emphasized: both keep fraction 1 and both use the
            // translucent colors.
            colorHost = colorHostBg;
            colorAway = colorAwayBg;

        } else {

            // Away is larger here. For example, host 3 and away 6 give hPer 0.5, and the host bar
            // switches to the translucent color.
            hPer = hostValue / awayValue;
            colorHost = colorHostBg;

        }

        // The values are shown with one decimal, so 2f becomes "2.0". String.format uses the
        // default locale, so the decimal separator can be a comma.
        String fmt = "%.1f";


        // left
        this.hostPercent = hPer;
        this.hostValue = String.format(fmt, hostValue);
        this.startColorLeft = colorHost;

        // des
        this.des = des;

        // right
        this.awayPercent = aPer;
        this.awayValue = String.format(fmt, awayValue);
        this.startColorRight = colorAway;
    }


    /**
     * Nothing is derived here: the fractions, texts and colors are used as passed.
     */
    public FootballHostAwayValueBean(float hostPercent, String hostValue, String des,
                                     float awayPercent, String awayValue, int bgColor,
                                     int startColorLeft, int startColorRight) {
        this.hostPercent = hostPercent;
        this.hostValue = hostValue;
        this.des = des;
        this.awayPercent = awayPercent;
        this.awayValue = awayValue;
        this.bgColor = bgColor;
        this.startColorLeft = startColorLeft;
        this.startColorRight = startColorRight;
    }

    public float getAwayPercent() {
        return awayPercent;
    }

    public void setAwayPercent(float awayPercent) {
        this.awayPercent = awayPercent;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public void setAwayValue(String awayValue) {
        this.awayValue = awayValue;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public float getHostPercent() {
        return hostPercent;
    }

    public void setHostPercent(float hostPercent) {
        this.hostPercent = hostPercent;
    }

    public String getHostValue() {
        return hostValue;
    }

    public void setHostValue(String hostValue) {
        this.hostValue = hostValue;
    }

    public int getStartColorLeft() {
        return startColorLeft;
    }

    public void setStartColorLeft(int startColorLeft) {
        this.startColorLeft = startColorLeft;
    }

    public int getStartColorRight() {
        return startColorRight;
    }

    public void setStartColorRight(int startColorRight) {
        this.startColorRight = startColorRight;
    }
}
