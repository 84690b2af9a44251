package com.fennevo.mobile.common.im.entity;

/**
 * 网球各盘比分及抢七比分；current 为当前盘，side 为发球方
 */
public class TennisMatchScore extends PsBean {

    public PeriodBean current;
    public PeriodBean period1;
    public PeriodBean period2;
    public PeriodBean period3;
    public PeriodBean period4;
    public PeriodBean period5;
    public PeriodBean period1TieBreak;
    public PeriodBean period2TieBreak;
    public PeriodBean period3TieBreak;
    public PeriodBean period4TieBreak;
    public PeriodBean period5TieBreak;

    public static class PeriodBean {
        public int team1;
        public int team2;
        public int side;

        public int getTeam1() {
            return team1;
        }

        public int getTeam2() {
            return team2;
        }

        public int getSide() {
            return side;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }
    }

    public PeriodBean getCurrent() {
        return current;
    }

    public PeriodBean getPeriod1() {
        return period1;
    }

    public PeriodBean getPeriod2() {
        return period2;
    }

    public PeriodBean getPeriod3() {
        return period3;
    }

    public PeriodBean getPeriod4() {
        return period4;
    }

    public PeriodBean getPeriod5() {
        return period5;
    }

    public PeriodBean getPeriod1TieBreak() {
        return period1TieBreak;
    }

    public PeriodBean getPeriod2TieBreak() {
        return period2TieBreak;
    }

    public PeriodBean getPeriod3TieBreak() {
        return period3TieBreak;
    }

    public PeriodBean getPeriod4TieBreak() {
        return period4TieBreak;
    }

    public PeriodBean getPeriod5TieBreak() {
        return period5TieBreak;
    }
}
