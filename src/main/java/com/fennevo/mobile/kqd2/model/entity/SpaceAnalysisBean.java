/*
 * Models a statistics payload read by Gson: overall counters and ranks held as strings, plus five
 * lists whose elements use four nested static types. MatchStatistics serves two of those lists,
 * adMatchWRStatistics and matchResponseRateStatistics. Several accessors are named differently
 * from their fields; for example, getWRate reads adWR and getOdsStatistics reads adOStatistics.
 * Gson binds JSON keys through the annotated fields, while callers go through the renamed methods.
 * In the outer class only getWinCount and getContinuousRed pass through StringUtils2.safe; every
 * other outer getter returns the field as stored, which is null when its key was absent.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

import java.util.List;

public class SpaceAnalysisBean {
    /**
     * Each annotation value equals its field name, so renaming a field alone keeps the JSON key.
     * Changing the key requires editing the annotation.
     */
    @SerializedName("playStatistics")
    private List<PlayStatistics> playStatistics;
    @SerializedName("adMatchWRStatistics")
    private List<MatchStatistics> adMatchWRStatistics;
    /**
     * This list is read through getOdsStatistics and written through setOdsStatistics, whose names
     * differ from the key adOStatistics.
     */
    @SerializedName("adOStatistics")
    private List<OdsDistributions> adOStatistics;
    @SerializedName("trendStatistics")
    private List<TrendStatistics> trendStatistics;
    @SerializedName("matchResponseRateStatistics")
    private List<MatchStatistics> matchResponseRateStatistics;


    /**
     * Counters arrive as JSON numbers, and Gson's String adapter keeps the number's text. A rate
     * of 0.98 becomes "0.98", so callers parse these values themselves.
     */
    @SerializedName("winCount")
    private String winCount;//": 0,
    /**
     * Exposed only through getWRate and setWRate, not under an accessor named after the key.
     */
    @SerializedName("adWR")
    private String adWR;//": 1.5,
    @SerializedName("winRank")
    private String winRank;//": 1,
    @SerializedName("lostCount")
    private String lostCount;//": 0,
    @SerializedName("responseRate")
    private String responseRate;//": 0.98,
    @SerializedName("responseRank")
    private String responseRank;//": 1,
    @SerializedName("drawCount")
    private String drawCount;//": 2,
    @SerializedName("continuousRed")
    private String continuousRed;//": 0,
    @SerializedName("maxStreakCount")
    private String maxStreakCount;//": 0,
    @SerializedName("maxStreakRank")
    private String maxStreakRank;//": 1


    public List<OdsDistributions> getOdsStatistics() {
        return adOStatistics;
    }

    public String getWinCount() {
        // Goes through StringUtils2.safe, unlike the neighbouring getLostCount and getDrawCount,
        // which return null when the key is absent.
        return StringUtils2.safe(winCount);
    }

    public String getWRate() {
        // Returns the adWR text unchanged, for example "1.5"; no parsing or formatting happens
        // here.
        return adWR;
    }

    public String getWinRank() {
        return winRank;
    }

    public String getLostCount() {
        return lostCount;
    }

    public String getResponseRate() {
        return responseRate;
    }

    public String getResponseRank() {
        return responseRank;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public String getContinuousRed() {
        return StringUtils2.safe(continuousRed);
    }

    public String getMaxStreakCount() {
        return maxStreakCount;
    }

    public String getMaxStreakRank() {
        return maxStreakRank;
    }

    public List<PlayStatistics> getPlayStatistics() {
        return playStatistics;
    }

    /**
     * Returns the list stored under the key adMatchWRStatistics, although the method is named
     * getMatchWRateStatistics. Its elements are the same MatchStatistics type as those of
     * matchResponseRateStatistics.
     */
    public List<MatchStatistics> getMatchWRateStatistics() {
        return adMatchWRStatistics;
    }

    /**
     * Replaces the list reference returned by getMatchWRateStatistics; the argument is stored
     * without copying.
     */
    public void setMatchWRateStatistics(List<MatchStatistics> matchWrateStatistics) {
        this.adMatchWRStatistics = matchWrateStatistics;
    }

    public List<TrendStatistics> getTrendStatistics() {
        return trendStatistics;
    }

    public List<MatchStatistics> getMatchResponseRateStatistics() {
        return matchResponseRateStatistics;
    }

    public void setMatchResponseRateStatistics(List<MatchStatistics> matchResponseRateStatistics) {
        this.matchResponseRateStatistics = matchResponseRateStatistics;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setLostCount(String lostCount) {
        this.lostCount = lostCount;
    }

    public void setMaxStreakCount(String maxStreakCount) {
        this.maxStreakCount = maxStreakCount;
    }

    public void setWRate(String wrate) {
        this.adWR = wrate;
    }

    public void setMaxStreakRank(String maxStreakRank) {
        this.maxStreakRank = maxStreakRank;
    }

    public void setOdsStatistics(List<OdsDistributions> odsStatistics) {
        this.adOStatistics = odsStatistics;
    }

    public void setPlayStatistics(List<PlayStatistics> playStatistics) {
        this.playStatistics = playStatistics;
    }

    public void setResponseRate(String responseRate) {
        this.responseRate = responseRate;
    }

    public void setResponseRank(String responseRank) {
        this.responseRank = responseRank;
    }

    public void setTrendStatistics(List<TrendStatistics> trendStatistics) {
        this.trendStatistics = trendStatistics;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public void setWinRank(String winRank) {
        this.winRank = winRank;
    }


    /**
     * playType : 2.1
     * adWR : 1
     * winCount : 3
     * count : 19
     * responseRate : 0.18000001
     */
    public static class PlayStatistics {
        /**
         * playType is an int, so an absent key leaves it 0, while the string fields of this type
         * stay null.
         */
        @SerializedName("playType")
        private int playType;
        @SerializedName("adWR")
        private String adWR;
        @SerializedName("winCount")
        private String winCount;
        @SerializedName("count")
        private String count;
        @SerializedName("responseRate")
        private String responseRate;


        public String getCount() {
            return count;
        }

        public int getPlayType() {
            return playType;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        public String getWinCount() {
            // The winCount getters here, in MatchStatistics and in OdsDistributions use
            // StringUtils2.safe, while their count and rate getters return raw fields.
            return StringUtils2.safe(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }

    /**
     * Row type shared by both match lists of the outer class. It holds a name, such as the sport
     * in the sample, plus adWR, winCount, count and responseRate, all as strings.
     */
    public static class MatchStatistics {
        /**
         * name : 足球
         * adWR : 5
         * winCount : 2
         * count : 35
         * responseRate : 0.24
         */

        @SerializedName("name")
        private String name;
        @SerializedName("adWR")
        private String adWR;
        @SerializedName("winCount")
        private String winCount;
        @SerializedName("count")
        private String count;
        @SerializedName("responseRate")
        private String responseRate;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        public String getWinCount() {
            return StringUtils2.safe(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }

    /**
     * id : 0
     * date : 08/25
     * adWR : 1
     * responseRate : 0.06666667
     */
    public static class TrendStatistics {
        /**
         * id is an int, so a missing key gives 0. date stays whatever text the payload carries,
         * with no date parsing here.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("date")
        private String date;
        @SerializedName("adWR")
        private String adWR;
        /**
         * Kept as the full text Gson reads, for example "0.06666667", so any rounding for display
         * is up to the caller.
         */
        @SerializedName("responseRate")
        private String responseRate;

        public int getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public String getWRate() {
            return adWR;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }
    }

    /**
     * Row type for the adOStatistics list. Its name holds a range text, as in the sample
     * 3.20-4.50, and its other fields mirror MatchStatistics.
     */
    public static class OdsDistributions {
        /**
         * name : 3.20-4.50
         * adWR : 5
         * winCount : 2
         * count : 35
         * responseRate : 0.24
         */

        @SerializedName("name")
        private String name;
        @SerializedName("adWR")
        private String adWR;
        private String winCount;
        @SerializedName("count")
        private String count;
        @SerializedName("responseRate")
        private String responseRate;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getResponseRate() {
            return responseRate;
        }

        public String getWRate() {
            return adWR;
        }

        public String getWinCount() {
            return StringUtils2.safe(winCount);
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResponseRate(String responseRate) {
            this.responseRate = responseRate;
        }

        public void setWRate(String adWR) {
            this.adWR = adWR;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }

}
