/*
 * Holds one sub-tab entry inside MatchLibData.list, made of a label and an int state. State stays
 * 0 when the key is absent.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibDataTab2 {


    /**
     * statName : 球队
     * state : 0
     */
    @SerializedName("statName")
    private String statName;
    @SerializedName("state")
    private int state;

    public String getStatName() {
        return statName;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
