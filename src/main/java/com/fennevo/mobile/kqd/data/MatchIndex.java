package com.fennevo.mobile.kqd.data;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * One odds row of a match: a company's initial (value0, ovalue0) and current values for one odds
 * type. The min, max and average summary rows carry the book ids "min", "max" and "avg".
 * isSelected, showIcon, fisertJS and the flashing flags are local display state.
 */
public class MatchIndex {

    public String matchId;
    public String typeId;
    public String bookId;
    public String bookName;
    public String oddTime;
    public String oddType;
    public String vsScore;
    public String ovalue;
    public String ovalue0;
    public String ovalueNum;
    public String ovalue0Num;
    public String ovalueSlash;
    public String ovalue0Slash;
    public String value2;
    public String valueForType1;
    public String valueForType2;
    public String valueForTypeX;
    public String value0ForType1;
    public String value0ForType2;
    public String value0ForTypeX;
    public boolean majorFlag;
    public boolean showIcon;
    public boolean fisertJS;
    public boolean isSelected;
    public boolean flashing1;
    public boolean flashing2;
    public boolean flashing3;
    public long startTime;

    public String getTypeId() {
        return typeId;
    }

    public String getOvalueSlash() {
        return ovalueSlash;
    }

    public String getOvalue0Slash() {
        return ovalue0Slash;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getOvalue0() {
        return ovalue0;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public String getOvalue0Num() {
        return ovalue0Num;
    }

    public String getOvalueNum() {
        return ovalueNum;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public String getValue2() {
        return value2;
    }

    public String getValueForType1ForEurope() {
        return toEurope(valueForType1);
    }

    public String getValueForType2ForEurope() {
        return toEurope(valueForType2);
    }

    /**
     * Odds as European (decimal) odds. Handicap and over/under odds leave out the stake, so one is
     * added; the 1X2 odds of type 2 are European already. Text that is no number stays as it is.
     */
    public final String toEurope(String value) {
        if ("2".equals(typeId) || TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            return new BigDecimal(value.trim()).add(BigDecimal.ONE).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public String getOddTime() {
        return oddTime;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookId() {
        return bookId;
    }

    public boolean isMajorFlag() {
        return majorFlag;
    }

    public String getOddType() {
        return oddType;
    }

    public boolean isFisertJS() {
        return fisertJS;
    }

    public String getOvalue() {
        return ovalue;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    public String getVsScore() {
        return vsScore;
    }

    public String getValue0ForTypeX() {
        return value0ForTypeX;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setFisertJS(boolean fisertJS) {
        this.fisertJS = fisertJS;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setOvalueSlash(String ovalueSlash) {
        this.ovalueSlash = ovalueSlash;
    }

    public void setOvalue0Slash(String ovalue0Slash) {
        this.ovalue0Slash = ovalue0Slash;
    }

    public boolean isMinBookId() {
        return "min".equals(bookId);
    }

    public boolean isMaxBookId() {
        return "max".equals(bookId);
    }

    public boolean isAvgBookId() {
        return "avg".equals(bookId);
    }

    /**
     * The odds type sent to the detail query; half-time odds are asked for as typeId + "_half".
     */
    public String getTypeId4Query(boolean half) {
        return half ? typeId + "_half" : typeId;
    }

    /** How each value moved since the previous poll: 1 down, -1 up, 0 unchanged or not a number. */
    public int homeOdsChange;
    public int awayOdsChange;
    public int drawOdsChange;

    public int getHomeOdsChange() {
        return homeOdsChange;
    }

    public int getAwayOdsChange() {
        return awayOdsChange;
    }

    public int getDrawOdsChange() {
        return drawOdsChange;
    }

    private static int oddsChange(String value, String oldValue) {
        try {
            return -Double.compare(Double.parseDouble(value), Double.parseDouble(oldValue));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Compares this poll's values with the previous poll's entry and flags each one that changed
     * so that it flashes for three seconds: 1 the middle value, 2 the first and 3 the second.
     */
    public void doJiChange(MatchIndex old) {
        String middle = valueForTypeX != null ? valueForTypeX : ovalue;
        String oldMiddle = old.valueForTypeX != null ? old.valueForTypeX : old.ovalue;
        flashing1 = !TextUtils.equals(middle, oldMiddle);
        flashing2 = !TextUtils.equals(valueForType1, old.valueForType1);
        flashing3 = !TextUtils.equals(valueForType2, old.valueForType2);
        homeOdsChange = oddsChange(valueForType1, old.valueForType1);
        awayOdsChange = oddsChange(valueForType2, old.valueForType2);
        drawOdsChange = oddsChange(valueForTypeX, old.valueForTypeX);
        if (flashing1 || flashing2 || flashing3) {
            startTime = System.currentTimeMillis() + 3000;
        }
    }
}
