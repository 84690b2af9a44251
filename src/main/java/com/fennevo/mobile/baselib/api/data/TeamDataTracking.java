/*
 * Gson-mapped container of team tables keyed by six JSON names, each a TeamDataTrackingV2 holding
 * up to three lists of entries. Each entry carries a typeId, team name and value as strings.
 * getTypeDes turns typeId into a display label from AppConfig2. Any group or list missing from the
 * JSON stays null.
 */
package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.AppConfig2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamDataTracking {

    @SerializedName("win")
    public TeamDataTrackingV2 win;
    @SerializedName("loss")
    public TeamDataTrackingV2 loss;
    @SerializedName("big")
    public TeamDataTrackingV2 big;
    @SerializedName("small")
    public TeamDataTrackingV2 small;
    @SerializedName("adWinB")
    public TeamDataTrackingV2 adWinB;
    @SerializedName("adLoseB")
    public TeamDataTrackingV2 adLoseB;

    public static class TeamDataTrackingV2{
        @SerializedName("teams1")
        public ArrayList<TeamDataTrackingV3> teams1;
        @SerializedName("teams2")
        public ArrayList<TeamDataTrackingV3> teams2;
        @SerializedName("teams3")
        public ArrayList<TeamDataTrackingV3> teams3;


    }

    public static class TeamDataTrackingV3{
        @SerializedName("typeId")
        public String typeId;
        @SerializedName("teamName")
        public String teamName;
        @SerializedName("value")
        public String value;

        public String getTypeDes(){
            // Starting from the empty string means any typeId outside "1" to "6", such as "7",
            // returns an empty label.
            String des = "";
            // typeId must be non-null here, because a switch on a null String throws
            // NullPointerException.
            switch (typeId) {
                case "1":
                    des = AppConfig2.TYPE_DES_1;
                    break;
                case "2":
                    des = AppConfig2.TYPE_DES_2;
                    break;
                case "3":
                    des = AppConfig2.TYPE_DES_3;
                    break;
                case "4":
                    des = AppConfig2.TYPE_DES_4;
                    break;
                case "5":
                    des = AppConfig2.TYPE_DES_5;
                    break;
                case "6":
                    des = AppConfig2.TYPE_DES_6;
                    break;
            }
            return des;
        }
    }
}
