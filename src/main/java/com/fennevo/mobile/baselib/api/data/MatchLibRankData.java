/*
 * Declares three JSON shapes for ranking data as inner classes of an otherwise empty
 * MatchLibRankData. Extend holds an update time and an isCountry flag, FifaRank holds a team's
 * rank, rank change and current and previous points, and PlayerRank holds team value totals and
 * averages with their unit strings.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibRankData {

    /**
     * Extend, FifaRank and PlayerRank are non-static inner classes, so creating one with new needs
     * an enclosing MatchLibRankData instance.
     */
    public class Extend{
        /**
         * dataUpdateTime is a long and reads as 0 when the key is absent.
         */
        @SerializedName("dataUpdateTime")
        public long dataUpdateTime;
        @SerializedName("isCountry")
        public int isCountry;

        public long getDataUpdateTime() {
            return dataUpdateTime;
        }

        public int getIsCountry() {
            return isCountry;
        }

        public void setDataUpdateTime(long dataUpdateTime) {
            this.dataUpdateTime = dataUpdateTime;
        }

        public void setIsCountry(int isCountry) {
            this.isCountry = isCountry;
        }


    }

    /**
     * FifaRank and PlayerRank expose only public fields, unlike Extend, which also has getters and
     * setters.
     */
    public class FifaRank{
        @SerializedName("rank")
        public int rank;
        @SerializedName("rankChange")
        public int rankChange;
        @SerializedName("teamId")
        public int teamId;
        @SerializedName("teamName")
        public String teamName;
        @SerializedName("teamLogo")
        public String teamLogo;
        @SerializedName("point")
        public int point;
        @SerializedName("prePoint")
        public int prePoint;
    }

    public class PlayerRank{
        @SerializedName("rank")
        public int rank;
        @SerializedName("teamId")
        public int teamId;
        @SerializedName("teamName")
        public String teamName;
        @SerializedName("teamLogo")
        public String teamLogo;
        /**
         * The values are doubles, and each is paired with a separate unit string instead of
         * carrying its unit in the number.
         */
        @SerializedName("totalValue")
        public double totalValue;
        @SerializedName("avgValue")
        public double avgValue;
        @SerializedName("playerNum")
        public int playerNum;
        @SerializedName("totalValueUnit")
        public String totalValueUnit;
        @SerializedName("avgValueUnit")
        public String avgValueUnit;
    }


}
