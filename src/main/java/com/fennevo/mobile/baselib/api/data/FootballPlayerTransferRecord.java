/*
 * A player's transfer history. It has a top-level fee and unit, plus a list of RecordItem entries,
 * each giving the teams, dates, fee and a type code. getTypeReason turns the type codes 1 to 7
 * into Chinese labels.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FootballPlayerTransferRecord {

    @SerializedName("transferFee")
    public String transferFee;
    @SerializedName("transferFeeUnit")
    public String transferFeeUnit;
    public List<RecordItem> list;

    /**
     * Declared static, so Gson can create items without an instance of the outer class.
     */
    public static class RecordItem  {
        @SerializedName("active")
        public int active;
        @SerializedName("type")
        public int type;
        @SerializedName("fromTeamId")
        public int fromTeamId;
        @SerializedName("fromTeamName")
        public String fromTeamName;
        @SerializedName("fromTeamLogo")
        public String fromTeamLogo;
        @SerializedName("startTime")
        public String startTime;
        @SerializedName("endTime")
        public String endTime;
        @SerializedName("teamId")
        public int teamId;
        @SerializedName("teamName")
        public String teamName;
        @SerializedName("teamLogo")
        public String teamLogo;
        @SerializedName("id")
        public int id;
        /**
         * Each item carries its own fee and unit, separate from the top-level transferFee and
         * transferFeeUnit.
         */
        @SerializedName("transferFeeUnit")
        public String transferFeeUnit;
        @SerializedName("transferFee")
        public String transferFee;




        /**
         * 1.租借,2.租借结束,3.转会,4.职业生涯结束,5.选秀,6.解约,7.签约
         */
        public String getTypeReason() {
            // Any code outside 1 to 7 falls to the default case and returns an empty string, not
            // null. This includes the int default 0 when "type" is missing.
            String temp = "";
            switch (type) {
                case 1:
                    temp = "租借";
                    break;
                case 2:
                    temp = "租借结束";
                    break;
                case 3:
                    temp = "转会";
                    break;
                case 4:
                    temp = "职业生涯结束";
                    break;
                case 5:
                    temp = "选秀";
                    break;
                case 6:
                    temp = "解约";
                    break;
                case 7:
                    temp = "签约";
                    break;
                default:
                    break;
            }
            return temp;
        }

    }
}
