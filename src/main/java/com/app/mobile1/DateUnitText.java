/*
 * Formats a single date or time part with the unit suffix chosen by unitType, 0 to 4. Values below
 * 10 get a leading zero, so unitType 1 with value 3 gives "03月".
 */
package com.app.mobile1;

import java.util.Locale;

public class DateUnitText implements ShowTextProvider {
    public int value;
    public int unitType;

    public DateUnitText(int unitType, int value) {
        this.unitType = unitType;
        this.value = value;
    }

    public final String getFormat() {
        switch (unitType) {
            case 0:
                return "%s年";
            case 1:
                return "%s月";
            case 2:
                return "%s日";
            case 3:
                return "%s时";
            case 4:
                return "%s分";
        }
        // An unknown unitType yields an empty format, so getShowText returns an empty string.
        return "";
    }

    public int getValue() {
        return value;
    }

    @Override
    public String getShowText() {
        return String.format(Locale.CHINA, getFormat(), (value < 10 ? "0" : "") + value);
    }
}
