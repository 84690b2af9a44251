/*
 * Gson-mapped live baseball score message. It holds a Current score, a Normaltime score and ten
 * period entries, Period1 to Period10, plus an mqttName string. Each score is a small nested bean
 * of a match id, two team values and a type code. Unlike BasketballScore, it uses its own nested
 * types instead of the shared match-schedule beans. The class-level match id lives in the matchId
 * field inherited from PsBean, while each nested bean carries its own matchId decoded from the
 * JSON. Nothing here checks that these ids agree.
 */
package com.fennevo.mobile.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class BaseballMatchScore extends PsBean {

    /**
     * Keys start with a capital letter, and Gson matches them case-sensitively, so a differently
     * cased key is skipped and the field stays null.
     */
    @SerializedName("Current")
    private CurrentBean Current;
    /**
     * This is the only key here in lower camel case. The value is stored as received, with no
     * checks.
     */
    @SerializedName("mqttName")
    private String mqttName;
    @SerializedName("Normaltime")
    private NormaltimeBean Normaltime;
    /**
     * The period fields are declared in the string order of their keys (Period1, Period10, Period2
     * and so on), not in play order. Gson maps by name, so declaration order has no effect on
     * decoding.
     */
    @SerializedName("Period1")
    private PeriodBean Period1;
    @SerializedName("Period10")
    private PeriodBean Period10;
    @SerializedName("Period2")
    private PeriodBean Period2;
    @SerializedName("Period3")
    private PeriodBean Period3;
    @SerializedName("Period4")
    private PeriodBean Period4;
    @SerializedName("Period5")
    private PeriodBean Period5;
    @SerializedName("Period6")
    private PeriodBean Period6;
    @SerializedName("Period7")
    private PeriodBean Period7;
    @SerializedName("Period8")
    private PeriodBean Period8;
    @SerializedName("Period9")
    private PeriodBean Period9;

    public CurrentBean getCurrent() {
        return Current;
    }

    /**
     * Returns the field inherited from PsBean. It is separate from the matchId inside Current,
     * Normaltime or any PeriodBean.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    public String getMqttName() {
        return mqttName;
    }

    public NormaltimeBean getNormaltime() {
        return Normaltime;
    }

    public PeriodBean getPeriod1() {
        return Period1;
    }

    public PeriodBean getPeriod10() {
        return Period10;
    }

    public PeriodBean getPeriod2() {
        return Period2;
    }

    public PeriodBean getPeriod3() {
        return Period3;
    }

    public PeriodBean getPeriod4() {
        return Period4;
    }

    public PeriodBean getPeriod5() {
        return Period5;
    }

    public PeriodBean getPeriod6() {
        return Period6;
    }

    public PeriodBean getPeriod7() {
        return Period7;
    }

    public PeriodBean getPeriod8() {
        return Period8;
    }

    public PeriodBean getPeriod9() {
        return Period9;
    }

    public void setCurrent(CurrentBean Current) {
        this.Current = Current;
    }

    /**
     * Writes only the inherited field, so the nested beans keep the matchId they were decoded
     * with.
     */
    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    public void setNormaltime(NormaltimeBean Normaltime) {
        this.Normaltime = Normaltime;
    }

    public void setPeriod1(PeriodBean Period1) {
        this.Period1 = Period1;
    }

    public void setPeriod10(PeriodBean Period10) {
        this.Period10 = Period10;
    }

    public void setPeriod2(PeriodBean Period2) {
        this.Period2 = Period2;
    }

    public void setPeriod3(PeriodBean Period3) {
        this.Period3 = Period3;
    }

    public void setPeriod4(PeriodBean Period4) {
        this.Period4 = Period4;
    }

    public void setPeriod5(PeriodBean Period5) {
        this.Period5 = Period5;
    }

    public void setPeriod6(PeriodBean Period6) {
        this.Period6 = Period6;
    }

    public void setPeriod7(PeriodBean Period7) {
        this.Period7 = Period7;
    }

    public void setPeriod8(PeriodBean Period8) {
        this.Period8 = Period8;
    }

    public void setPeriod9(PeriodBean Period9) {
        this.Period9 = Period9;
    }

    /**
     * CurrentBean, NormaltimeBean and PeriodBean declare the same four fields with the same keys,
     * so the same JSON object shape decodes into any of them. They share no supertype, so code
     * that handles one cannot take the others without conversion.
     */
    public static class CurrentBean {

        /**
         * matchId, team1 and team2 are primitive ints, so a missing key decodes to 0, which cannot
         * be told apart from a real zero.
         */
        @SerializedName("matchId")
        private int matchId;
        @SerializedName("team1")
        private int team1;
        @SerializedName("team2")
        private int team2;
        /**
         * typeCode is the only nullable field in this bean and stays null when its key is absent.
         */
        @SerializedName("typeCode")
        private String typeCode;

        public int getMatchId() {
            return matchId;
        }

        public int getTeam1() {
            return team1;
        }

        public int getTeam2() {
            return team2;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }

    /**
     * Has the same shape as CurrentBean and is bound only to the Normaltime key.
     */
    public static class NormaltimeBean {

        @SerializedName("matchId")
        private int matchId;
        @SerializedName("team1")
        private int team1;
        @SerializedName("team2")
        private int team2;
        @SerializedName("typeCode")
        private String typeCode;

        public int getMatchId() {
            return matchId;
        }

        public int getTeam1() {
            return team1;
        }

        public int getTeam2() {
            return team2;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }

    /**
     * One instance is decoded for each key from Period1 to Period10. team1 and team2 hold that
     * period's values for the two sides.
     */
    public static class PeriodBean {

        @SerializedName("matchId")
        private int matchId;
        @SerializedName("team1")
        private int team1;
        @SerializedName("team2")
        private int team2;
        @SerializedName("typeCode")
        private String typeCode;

        public int getMatchId() {
            return matchId;
        }

        public int getTeam1() {
            return team1;
        }

        public int getTeam2() {
            return team2;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }
}
