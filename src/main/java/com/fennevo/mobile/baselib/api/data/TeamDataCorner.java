/*
 * Histogram of one team's matches by corner total for the side and window chosen by hostGuestType
 * and matchSize. The field names split totals into 7 or fewer, exactly 8, 9, 10, 11, and 12 or
 * more. Values are stored and returned without checks.
 */
package com.fennevo.mobile.baselib.api.data;

public class TeamDataCorner extends TeamDataBase {

    /**本方/客方类型 ：1主2客3全场*/
    public int hostGuestType;
    /**近X场 ：1-近4 2-近6、3-近8、4-近10、5-近12*/
    public int matchSize;

    /**
     * Counts matches with exactly 8 corners by its name; summing all six buckets gives how many
     * matches they cover, for example 3+2+1+1+2+1 = 10.
     */
    public int corner8;
    public int corner9;
    public int corner10;
    public int corner11;
    public int cornerLessOrEqual7;
    /**
     * Open-ended top bucket, so a 15-corner match falls here rather than in an exact-total field.
     */
    public int cornerMoreOrEqual12;

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public int getCorner8() {
        return corner8;
    }

    public int getCorner9() {
        return corner9;
    }

    public int getCorner10() {
        return corner10;
    }

    public int getCorner11() {
        return corner11;
    }

    public int getCornerLessOrEqual7() {
        return cornerLessOrEqual7;
    }

    public int getCornerMoreOrEqual12() {
        return cornerMoreOrEqual12;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public void setCorner8(int corner8) {
        this.corner8 = corner8;
    }

    public void setCorner9(int corner9) {
        this.corner9 = corner9;
    }

    public void setCorner10(int corner10) {
        this.corner10 = corner10;
    }

    public void setCorner11(int corner11) {
        this.corner11 = corner11;
    }

    public void setCornerLessOrEqual7(int cornerLessOrEqual7) {
        this.cornerLessOrEqual7 = cornerLessOrEqual7;
    }

    public void setCornerMoreOrEqual12(int cornerMoreOrEqual12) {
        this.cornerMoreOrEqual12 = cornerMoreOrEqual12;
    }
}
