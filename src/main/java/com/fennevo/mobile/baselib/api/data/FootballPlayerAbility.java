/*
 * A Gson-mapped set of a player's ability values, each held as a string. Each @SerializedName
 * matches its field name. The two helpers work on any string passed in, not only on this object's
 * fields: one turns empty text into "-", the other turns numeric text into a fraction of 100.
 */
package com.fennevo.mobile.baselib.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class FootballPlayerAbility {

    @SerializedName("advantages")
    public String advantages;
    @SerializedName("att")
    public String att;
    @SerializedName("cre")
    public String cre;
    @SerializedName("def")
    public String def;
    @SerializedName("positions")
    public String positions;
    @SerializedName("statisticsTime")
    public String statisticsTime;
    @SerializedName("tac")
    public String tac;
    @SerializedName("tec")
    public String tec;
    @SerializedName("weaknesses")
    public String weaknesses;

    /**
     * 为空时返回-
     */
    public String getDefaultData(String s) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one gives "-".
        if (!TextUtils.isEmpty(s)) {

            return s;
        }
        return "-";
    }

    /**
     * 返回数值除以100的结果，为空时返回0
     */
    public double getDoubleData(String s) {

        // Null and "" give 0. Any other text goes to Double.parseDouble, which throws
        // NumberFormatException for non-numeric text such as "-".
        if (!TextUtils.isEmpty(s)) {

            // For example, "85" gives 0.85 and "120" gives 1.2. The result is not capped at 1.
            return Double.parseDouble(s)/100;
        }
        return 0d;
    }

    @Override
    public String toString() {
        return "FootballPlayerAbility{" +
                "advantages='" + advantages + '\'' +
                ", att='" + att + '\'' +
                ", cre='" + cre + '\'' +
                ", def='" + def + '\'' +
                ", positions='" + positions + '\'' +
                ", statisticsTime='" + statisticsTime + '\'' +
                ", tac='" + tac + '\'' +
                ", tec='" + tec + '\'' +
                ", weaknesses='" + weaknesses + '\'' +
                '}';
    }
}
