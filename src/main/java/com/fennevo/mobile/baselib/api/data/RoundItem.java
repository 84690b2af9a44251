/*
 * Pairs a round string with a list of bo strings. The only constructor takes the list first, then
 * the round, and stores both references as given.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoundItem implements Serializable {

    @SerializedName("round")
    public String round;
    @SerializedName("boList")
    public List<String> boList;

    public RoundItem(List<String> boList, String round) {
        this.boList = boList;
        this.round = round;
    }
}
