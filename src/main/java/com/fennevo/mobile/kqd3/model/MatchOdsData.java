/*
 * Pairs two MatchOdsItem entries read from the JSON keys "ods1" and "ods2"; either stays null when
 * its key is absent.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;

public class MatchOdsData {
    @SerializedName("ods1")
    private MatchOdsItem ods1;
    @SerializedName("ods2")
    private MatchOdsItem ods2;

    public MatchOdsItem getOds1() {
        return ods1;
    }

    public MatchOdsItem getOds2() {
        return ods2;
    }

    public void setOds1(MatchOdsItem ods1) {
        this.ods1 = ods1;
    }

    public void setOds2(MatchOdsItem ods2) {
        this.ods2 = ods2;
    }

}
